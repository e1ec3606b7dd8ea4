/*
 * Requests a verification code with CODE_URL or checks one with CHECK_CODE. Both send getPackage()
 * through the inherited request, and other index values are ignored.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class VerificationCodeUseCase  extends UseCase {

	public VerificationCodeUseCase(Context context) {
		super(context);
	}

	@Override
	public void execute(RequestIndex index) {
		switch (index) {
		
		case CODE_URL:
			request.getVerficaCode(getPackage());
			break;
		case CHECK_CODE:
			request.checkCode(getPackage());
			break;
		}
	}

}

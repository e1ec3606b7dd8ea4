/*
 * Covers the merchant-side presenters: password and refund-password changes, contract terms,
 * resent photos, the company form and its pickers, verification codes and the notice picture.
 * Presenters take the Probe as their view. Requests that report back are read from probe.await.
 * Those that fill widgets or close the screen are checked by waiting on spinner adapters, toasts,
 * probe.isFinishing or rows stored in StandIn. Picture paths come from
 * PaymentCoreStoresTest.picture and reach the presenters through SharedPreferencesUtil or
 * SharedUtil keys, not as arguments. Several tests make two calls in a row where the second
 * depends on what the first changed.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.AppCompatSpinner;

import com.braridex.data.bean.BrandImageBean;
import com.braridex.data.bean.ChangePasswordBean;
import com.braridex.data.bean.IndustryBean;
import com.braridex.data.bean.MerchantManageBean;
import com.braridex.data.bean.SetPassWordBean;
import com.braridex.data.bean.SingInfoBean;
import com.braridex.data.bean.VerificationCodeBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.BankListPresenter;
import com.braridex.yirongma.payment.presenter.BrandImagePresenter;
import com.braridex.yirongma.payment.presenter.ChangePasswordPresenter;
import com.braridex.yirongma.payment.presenter.CompanyMerchantPresenter;
import com.braridex.yirongma.payment.presenter.IndustryPresenter;
import com.braridex.yirongma.payment.presenter.MerchantManagePresenter;
import com.braridex.yirongma.payment.presenter.MySearchPersenter;
import com.braridex.yirongma.payment.presenter.SetPasswordPresenter;
import com.braridex.yirongma.payment.presenter.SingInfoPresenter;
import com.braridex.yirongma.payment.presenter.UplodPicPresenter;
import com.braridex.yirongma.payment.presenter.VerificationCodePresenter;
import com.braridex.yirongma.payment.view.SearchView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The merchant's passwords, contract, forms and pictures, and the lists the forms pick from.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCoreMerchantTest {

    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void passwordChangeReadsTheSignedInMerchant() {
        ChangePasswordPresenter presenter = new ChangePasswordPresenter(probe);
        // The new password comes first and the old one second, so the second call, which still
        // passes abc123 as the old password, must fail.
        presenter.changePassword("newpass9", "abc123");
        assertEquals("0", ((ChangePasswordBean) probe.await(null).get("changePasswordBean")).getStatus());
        assertEquals("newpass9", StandIn.find("merchants", "merchantID", Probe.MER_ID).get("password"));
        presenter.changePassword("other77", "abc123");
        assertEquals("原密码错误", ((ChangePasswordBean) probe.await(null).get("changePasswordBean")).getMessage());
    }

    @Test
    public void refundPasswordIsSetThenChecked() {
        MerchantManagePresenter manage = new MerchantManagePresenter(probe);
        // Before any refund password is set the query answers 2; once 135790 is set, it answers 0
        // for that password and 1 for 000000.
        manage.queryIsRefoundPawd(Probe.MER_ID, "");
        assertEquals("2", ((MerchantManageBean) probe.await(null).get("merchantManageBean")).getStatus());
        new SetPasswordPresenter(probe).setNewPassword(Probe.MER_ID, "135790");
        assertEquals("0", ((SetPassWordBean) probe.await(null).get("setPassWordBean")).getStatus());
        manage.queryIsRefoundPawd(Probe.MER_ID, "135790");
        assertEquals("0", ((MerchantManageBean) probe.await(null).get("merchantManageBean")).getStatus());
        manage.queryIsRefoundPawd(Probe.MER_ID, "000000");
        assertEquals("1", ((MerchantManageBean) probe.await(null).get("merchantManageBean")).getStatus());
    }

    @Test
    public void contractTerms() {
        // The request body is built by hand as a form holding only mid, and the quota is read from
        // the dataInfo entry.
        new SingInfoPresenter(probe).querySignInfoRequest(new FormBody.Builder().add("mid", Probe.MID).build());
        Map info = probe.await(RequestIndex.QUERY_SING_INFO);
        assertEquals(true, info.get("success"));
        assertEquals("50000", ((SingInfoBean.ObjBean.DataBean) info.get("dataInfo")).getQuotaAmt());
        // a merchant with no terms: the flag alone
        new SingInfoPresenter(probe).querySignInfoRequest(new FormBody.Builder().add("mid", "864100000009999").build());
        assertEquals(false, probe.await(RequestIndex.QUERY_SING_INFO).get("success"));
    }

    @Test
    public void rejectedPhotosAreSentAgain() throws Exception {
        // Only slots 1 and 4 are filled, and two uploads are recorded, one for each filled slot,
        // before the toast and the finishing screen.
        SharedPreferencesUtil.getInstance(probe).putKey("pictureNum1", PaymentCoreStoresTest.picture("licence.png"));
        SharedPreferencesUtil.getInstance(probe).putKey("pictureNum4", PaymentCoreStoresTest.picture("shop.png"));
        new UplodPicPresenter(probe).personalPresenter();
        StandIn.toast("资料已重新提交，请等待审核");
        assertTrue(probe.isFinishing());
        assertEquals(2, StandIn.data("uploads").size());
    }

    @Test
    public void companyFormAndTheListsItPicksFrom() {
        CompanyMerchantPresenter presenter = new CompanyMerchantPresenter(probe);
        AppCompatSpinner province = new AppCompatSpinner(probe);
        // The spinners are filled asynchronously, so each check waits for an adapter before
        // reading its items.
        presenter.provincePresenter(province);
        StandIn.waitFor("provinces", () -> province.getAdapter() != null);
        assertEquals("北京市", province.getAdapter().getItem(0));
        AppCompatSpinner city = new AppCompatSpinner(probe);
        presenter.cityPresenter(city);
        StandIn.waitFor("cities", () -> city.getAdapter() != null);
        assertEquals(4, city.getAdapter().getCount());
        AppCompatSpinner mcc = new AppCompatSpinner(probe);
        // getHmap maps a business type's name to its code and is filled by the same request that
        // fills the mcc spinner.
        presenter.merChantInfoPresenter(mcc);
        StandIn.waitFor("business types", () -> mcc.getAdapter() != null);
        assertEquals("5499", presenter.getHmap().get("便利店"));

        Map<String, String> form = new HashMap<>();
        form.put("manageName", "示例便利店");
        form.put("phone", "13800000001");
        // The form's manageName value is what StandIn stores as rname for the submitted merchant
        // form.
        presenter.companyPresenter(form);
        StandIn.toast("资料已提交");
        assertEquals("示例便利店", StandIn.data("merchantForms").get(0).get("rname"));
    }

    @Test
    public void searchBoxGetsTheBusinessTypes() {
        MySearchPersenter presenter = new MySearchPersenter(probe);
        SearchView searchView = new SearchView(probe);
        // The search view lists entries as name and code joined by a colon, and the presenter
        // keeps the same name-to-code map.
        presenter.merChantInfoPresenter(searchView);
        StandIn.waitFor("business types", () -> searchView.getAdapter() != null);
        assertEquals("便利店:5499", searchView.getAdapter().getItem(0));
        assertEquals("5812", presenter.getHmap().get("餐馆"));
    }

    @Test
    public void industryAndBankLists() {
        new IndustryPresenter(probe).getindustry();
        assertEquals("0", ((IndustryBean) probe.await(RequestIndex.GET_INDUSTRY_LIST).get("industryBean")).getStatus());
        // The bank list call returns nothing through await, so the test only waits for its loading
        // dialog to close.
        new BankListPresenter(probe).getgetBankList();
        StandIn.waitFor("the bank list", () -> !org.robolectric.shadows.ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void codeIsSentEncryptedAndTheIssuedOneIsAccepted() {
        VerificationCodePresenter presenter = new VerificationCodePresenter(probe);
        // Sending a code answers status 1 and stores the code for the phone in StandIn's smsCodes.
        presenter.getCode("13800000001", 0);
        assertEquals("1", ((VerificationCodeBean) probe.await(RequestIndex.CODE_URL).get("verificationCodeBean")).getStatus());
        String code = StandIn.find("smsCodes", "phone", "13800000001").get("code").toString();
        // A wrong code is made by taking whichever of 000000 and 111111 differs from the issued
        // code, so the check answers 0; the issued code then answers 1.
        presenter.checkCode("13800000001", "000000".equals(code) ? "111111" : "000000");
        assertEquals("0", ((VerificationCodeBean) probe.await(RequestIndex.CHECK_CODE).get("result")).getStatus());
        presenter.checkCode("13800000001", code);
        assertEquals("1", ((VerificationCodeBean) probe.await(RequestIndex.CHECK_CODE).get("result")).getStatus());
    }

    @Test
    public void noticePictureIsUploadedToItsSlot() throws Exception {
        // The picture path is read from SharedUtil's pictureNum1 key, and the first argument, 2,
        // becomes the slot order stored with the merchant's notice picture.
        SharedUtil.getInstance(probe).putString("pictureNum1", PaymentCoreStoresTest.picture("notice.png"));
        new BrandImagePresenter(probe).personalPresenter(2, "");
        assertEquals("1", ((BrandImageBean) probe.await(RequestIndex.BRANDIMAGE).get("bean")).getStatus());
        assertEquals(2, StandIn.find("noticePictures", "merId", Probe.MER_ID).get("order"));
    }
}

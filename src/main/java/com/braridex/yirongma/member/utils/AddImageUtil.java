/*
 * Offers a bottom popup for choosing an image from the album or the camera, with one variant for
 * an activity and one for a support fragment. Each choice dismisses the popup before it starts the
 * pick. The request codes TAKE_FROM_PHOTO (1) and TAKE_FROM_CAMERA (2) are passed along, so the
 * caller's onActivityResult can tell which source answered. The album pick is built here as an
 * ACTION_PICK intent over external images, and the camera pick is handed to CommonMethod.
 * getSDCardStatus separately reports whether external storage is mounted and writable.
 */
package com.braridex.yirongma.member.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;

public class AddImageUtil {
	
	/**
	 * The file name under the application's cache root is fixed, so each write to this path
	 * replaces the previous file.
	 */
	public static final String DEFAULT_IMAGE_PATH = HRTApplication.cache_root_path +"/temp_head.jpg" ;
	
	/**
	 * Request codes are compared in the caller's result handler, so TAKE_FROM_PHOTO and
	 * TAKE_FROM_CAMERA must stay distinct.
	 */
	public static final int TAKE_FROM_PHOTO = 1;//相册
	
	public static final int TAKE_FROM_CAMERA = 2;//相机（系统相机）
	
	/**
	 * 显示图片上传方式选择栏
	 */
	public static void showImageuploadPopwindow(final Activity activity,String title) {
		// Inflating with a null parent drops the root layout's own layout params; the popup's
		// MATCH_PARENT sizes below take their place.
		View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.common_pop_window_upload_photo, null);
		
		// The popup covers the whole window, so the inflated layout alone decides where the title
		// and buttons sit.
		final PopupWindow mPopupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		TextView tvTitle = (TextView) popupWindowView.findViewById(R.id.pop_title);
		
		Button btnPhoto = (Button) popupWindowView.findViewById(R.id.pop_ablum_take_pic);
		
		Button btnCamear = (Button) popupWindowView.findViewById(R.id.pop_camera_take_pic);
		
		Button btnCancel = (Button) popupWindowView.findViewById(R.id.pop_cancel_take_pic);
		
		// A null or empty title leaves the layout's default title text in place.
		if (title != null && title.length() > 0) {
			tvTitle.setText(title);
		}
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				
			}
		});
		
		btnPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is dismissed first, so it is gone when the picker activity returns.
				mPopupWindow.dismiss();
				pickImageFromPhoto(activity, TAKE_FROM_PHOTO);
			}
		});
		
		btnCamear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				CommonMethod.pickImageFromCamera(activity, TAKE_FROM_CAMERA);//相机
			}
		});
		
		// A non-null background drawable is what lets setOutsideTouchable dismiss the popup on
		// outside touches on older platform versions; transparent keeps it invisible.
		ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);  
        mPopupWindow.update();  
        mPopupWindow.setTouchable(true);  
        // Focusable lets the popup take key events, so the back key closes it instead of reaching
        // the activity.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true); 
        mPopupWindow.setBackgroundDrawable(cd);  
        mPopupWindow.setAnimationStyle(R.style.popupWindowAnim);  
        // anchored on the activity's window, which has a token; the popup's own view has none
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	    mPopupWindow.showAsDropDown(popupWindowView);
	}
	
	
	/**
	 * 跳转到系统的相册中获取图片。
	 * 
	 * @param activity
	 *            调用该活动
	 */
	public static void pickImageFromPhoto(final Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// The result goes to this activity's onActivityResult with requestCode, not to any
		// fragment it hosts.
		activity.startActivityForResult(intent, requestCode);
	}
	
	
	/**
	 * 显示图片上传方式选择栏, 调用自碎片里的方式
	 */
	public static void showImageuploadPopwindowForFragment(final Activity activity, 
							final Fragment fragment, String title) {
		// Same popup as showImageuploadPopwindow; the activity is still used for inflating and for
		// the decor-view anchor, while results are routed to the fragment.
		View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.common_pop_window_upload_photo, null);
		
		final PopupWindow mPopupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		TextView tvTitle = (TextView) popupWindowView.findViewById(R.id.pop_title);
		
		Button btnPhoto = (Button) popupWindowView.findViewById(R.id.pop_ablum_take_pic);
		
		Button btnCamear = (Button) popupWindowView.findViewById(R.id.pop_camera_take_pic);
		
		Button btnCancel = (Button) popupWindowView.findViewById(R.id.pop_cancel_take_pic);
		
		if (title != null && title.length() > 0) {
			tvTitle.setText(title);
		}
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				
			}
		});
		
		btnPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// Going through the fragment makes the fragment's own onActivityResult receive
				// TAKE_FROM_PHOTO.
				pickImageFromPhotoForFragment(fragment, TAKE_FROM_PHOTO);
			}
		});
		
		btnCamear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				CommonMethod.pickImageFromCameraForFragment(fragment, TAKE_FROM_CAMERA);
			}
		});
		
		ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);  
        mPopupWindow.update();  
        mPopupWindow.setTouchable(true);  
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true); 
        mPopupWindow.setBackgroundDrawable(cd);  
        mPopupWindow.setAnimationStyle(R.style.popupWindowAnim);  
        // anchored on the activity's window, which has a token; the popup's own view has none
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	    mPopupWindow.showAsDropDown(popupWindowView);
	}
	
	/**
	 * Returns true only when the state is MEDIA_MOUNTED and the storage root reports writable; a
	 * read-only mount or a missing card gives false.
	 */
	public static boolean getSDCardStatus()
	{
		String sdStatus=Environment.getExternalStorageState();
		return sdStatus.equals(Environment.MEDIA_MOUNTED)? Environment.getExternalStorageDirectory().canWrite():false;
	}
	
	
	/**
	 * 跳转到系统的相册中获取图片。Fragment
	 * 
	 * @param fragment
	 *            调用该碎片
	 */
	public static void pickImageFromPhotoForFragment(Fragment fragment, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// The fragment must be attached to an activity when this runs; the result then arrives in
		// the fragment's onActivityResult under requestCode.
		fragment.startActivityForResult(intent, requestCode);
	}
	
}

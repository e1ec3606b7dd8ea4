/*
 * Lets the user fill up to eight photo slots and then submit them. Tapping a slot records its
 * number in flag and opens a camera-or-album picker. onActivityResult then turns the returned
 * image into a file path, saves a compressed copy as pictureNumN under external storage or the
 * cache directory, and shows a thumbnail in that slot. It also stores the path under preference
 * key pictureNumN and appends it to list. commit only calls the presenter once list holds at least
 * one path, and onDestroy blanks all eight preference keys.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.TestImageUtils;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.UplodPicPresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class UploadPhotosActivity extends BasicActivity<UplodPicPresenter> implements View.OnClickListener{
    private LinearLayout ll_back;
    private ImageView img_pic1, img_pic2, img_pic3, img_pic4, img_pic5, img_pic6, img_pic7, img_pic8;
    /**
     * Absolute path of the saved image for each slot. These are filled from preferences by
     * valuepicture and overwritten when a slot receives a new image.
     */
    private String pic1Num1, pic1Num2, pic1Num3, pic1Num4,
            pic1Num5, pic1Num6, pic1Num7, pic1Num8;
    /**
     * Slot number 1 to 8 from the last slot tap. It must be set before the picker opens, because
     * onActivityResult reads it to decide which slot the returned image belongs to; while it is
     * still 0, no slot branch matches and the image is dropped.
     */
    private int flag;
    private TextView tv_head;
    private RequestIndex mRequestIndex;
    /**
     * Paths appended in this activity instance, one per successfully handled pick. commit refuses
     * to proceed while it is empty.
     */
    List<String> list;
    private TextView tv_rejected_infor;
    @Override
    protected UplodPicPresenter getPresenter() {
        return new UplodPicPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_upload_photos;
    }


    @Override
    public void initView() {
        // valuepicture only reads preferences and does not use list, so it can run before list is
        // created.
        valuepicture();
        list = new ArrayList<>();
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_rejected_infor = (TextView) findViewById(R.id.tv_rejected_infor);
        Intent intent=getIntent();
        // The processContext extra is shown as-is; if the intent lacks it, getStringExtra returns
        // null and the TextView shows empty text.
        String rejected_infor=intent.getStringExtra("processContext");
        tv_rejected_infor.setText(rejected_infor);
        tv_head.setText("上传照片");
        img_pic1 = (ImageView) findViewById(R.id.img_pic1);
        img_pic2 = (ImageView) findViewById(R.id.img_pic2);
        img_pic3 = (ImageView) findViewById(R.id.img_pic3);
        img_pic4 = (ImageView) findViewById(R.id.img_pic4);
        img_pic5 = (ImageView) findViewById(R.id.img_pic5);
        img_pic6 = (ImageView) findViewById(R.id.img_pic6);
        img_pic7 = (ImageView) findViewById(R.id.img_pic7);
        img_pic8 = (ImageView) findViewById(R.id.img_pic8);
        // All eight slots and the back button share this activity's onClick, which dispatches by
        // view id.
        img_pic1.setOnClickListener(this);
        img_pic2.setOnClickListener(this);
        img_pic3.setOnClickListener(this);
        img_pic4.setOnClickListener(this);
        img_pic5.setOnClickListener(this);
        img_pic6.setOnClickListener(this);
        img_pic7.setOnClickListener(this);
        img_pic8.setOnClickListener(this);
    }

    @OnClick(R.id.button)
    public void commit(){
        // Example: if no slot has been filled since the screen opened, size is 0, so a toast asks
        // for at least one image and the presenter is not called.
        if(list.size()<1){
            ToastUtil.longShow("至少上传一张图片");
            return;
        }
        presenter.personalPresenter();
    }
    @Override
    public void onClick(View v) {
        // Each slot case stores its number in flag and then opens the same two-option picker. The
        // chosen image comes back through onActivityResult, where flag is read.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_pic1:
                flag = 1;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});

                break;
            case R.id.img_pic2:
                flag = 2;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.img_pic3:
                flag = 3;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.img_pic4:
                flag = 4;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});

                break;
            case R.id.img_pic5:
                flag = 5;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.img_pic6:
                flag = 6;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.img_pic7:
                flag = 7;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});

                break;
            case R.id.img_pic8:
                flag = 8;
                TestImageUtils.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel is examined, but only request codes 4097 and 4098 lead to
        // work; other codes fall to default.
        if (resultCode != RESULT_CANCELED) {
                // 拍照或相册选图返回
                switch (requestCode) {
                    case 4097:
                    case 4098:
                        Uri newUri1 = null;
                        // A result intent that carries a data Uri is resolved through imageuri.
                        // Otherwise the file named by tempName in the private temp preferences,
                        // under the external storage root, is taken as the image.
                        if (data != null&&data.getData()!=null) {
                            newUri1 = TestImageUtils.imageuri(data.getData(),this);
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("temp", MODE_PRIVATE);
                            String tempName = sharedPreferences.getString("tempName", "");
                            File f = new File(Environment.getExternalStorageDirectory(), tempName );
                            newUri1 = Uri.fromFile(f);
                        }
                        if (newUri1 != null) {
                            String imagePath = null;
                            File imaeFile;
                            try {
                                // Turns the Uri into a filesystem path for the thumbnail and
                                // compression helpers. A URISyntaxException is printed and the
                                // break leaves the switch, so no slot, preference or list entry
                                // changes.
                                imaeFile = new File(new URI(newUri1.toString()));
                                imagePath = imaeFile.getAbsolutePath();
                            } catch (URISyntaxException e1) {
                                e1.printStackTrace();
                                break;
                            }
                            String storage = null;
                            // 判断SD卡是否存在
                            boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(
                                    Environment.getExternalStorageState());
                            // 如果SD卡存在
                            if (sdCardExist) {
                                // 得到SD卡根目录
                                storage = Environment.getExternalStorageDirectory().getAbsolutePath();
                            } else {
                                // Without mounted external storage, the image is saved in the
                                // app's private cache directory instead. The recorded path uses
                                // the same directory.
                                storage = getCacheDir().getAbsolutePath();
                            }
                            // A 300x200 thumbnail is used only for display. The saved file comes
                            // from compressed below.
                            Bitmap thumbnail = TestImageUtils.getImageThumbnail(imagePath, 300, 200);
                            // 进行尺寸压缩
                            Bitmap compressed = TestImageUtils.compressImage(TestImageUtils.getimage(imagePath,480f,800f ), 0);
                            // flag selects the slot. Each branch saves the compressed bitmap as
                            // pictureNumN in storage, records storage/pictureNumN.png in the field
                            // and under preference key pictureNumN, shows the thumbnail in that
                            // slot's ImageView and appends the path to list. Example: with flag 3
                            // and storage /x, the recorded path is /x/pictureNum3.png.
                            if (flag == 1) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum1");
                                // The path is built here with a .png suffix rather than taken from
                                // savePhotoToSDCard, so it must match the file name that method
                                // writes for the same base name.
                                pic1Num1 = storage + "/pictureNum1.png";
                                img_pic1.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum1",pic1Num1);
                                list.add(pic1Num1);
                            } else if (flag == 2) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum2");
                                pic1Num2 = storage + "/pictureNum2.png";
                                img_pic2.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum2",pic1Num2);
                                list.add(pic1Num2);
                            } else if (flag == 3) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum3");
                                pic1Num3 = storage + "/pictureNum3.png";
                                img_pic3.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum3",pic1Num3);
                                list.add(pic1Num3);
                            } else if (flag == 4) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum4");
                                pic1Num4 = storage + "/pictureNum4.png";
                                img_pic4.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum4",pic1Num4);
                                list.add(pic1Num4);
                            } else if (flag == 5) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum5");
                                pic1Num5 = storage + "/pictureNum5.png";
                                img_pic5.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum5",pic1Num5);
                                list.add(pic1Num5);
                            } else if (flag == 6) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum6");
                                pic1Num6 = storage + "/pictureNum6.png";
                                img_pic6.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum6",pic1Num6);
                                list.add(pic1Num6);
                            } else if (flag == 7) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum7");
                                pic1Num7 = storage + "/pictureNum7.png";
                                img_pic7.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum7",pic1Num7);
                                list.add(pic1Num7);
                            } else if (flag == 8) {
                                TestImageUtils.savePhotoToSDCard(compressed, storage,
                                        "pictureNum8");
                                pic1Num8 = storage + "/pictureNum8.png";
                                img_pic8.setImageBitmap(thumbnail);
                                SharedPreferencesUtil.getInstance(context()).putKey("pictureNum8",pic1Num8);
                                list.add(pic1Num8);
                            }
                        }
                        // This break ends both request codes, including the case where newUri1
                        // ended up null and nothing was saved.
                        break;
                    default:
                        break;
                }
        }
    }


    /**
     * Restores each slot's path from the same preference keys that onActivityResult writes and
     * onDestroy blanks. These fields are read-only here; list is not changed.
     */
    private void valuepicture() {
        pic1Num1 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum1");
        pic1Num2 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum2");
        pic1Num3 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum3");
        pic1Num4 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum4");
        pic1Num5 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum5");
        pic1Num6 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum6");
        pic1Num7 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum7");
        pic1Num8 = SharedPreferencesUtil.getInstance(context()).getKey("pictureNum8");
    }

    @Override
    protected void onDestroy() {
        // Writing empty strings to all eight keys means a later valuepicture reads blanks rather
        // than the paths from this instance. The saved image files themselves are not removed
        // here.
        super.onDestroy();
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum1","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum2","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum3","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum4","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum5","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum6","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum7","");
        SharedPreferencesUtil.getInstance(context()).putKey("pictureNum8","");
    }
}

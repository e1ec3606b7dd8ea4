/*
 * Shows up to five notice image slots for the merchant and lets the user replace one with a camera
 * or album picture. onCreate restores the tapped slot, wires the five previews and calls
 * getNotice, which fills the slots from the server's image list. Tapping a preview records its
 * slot in order and opens the picker. onActivityResult then turns the returned picture into a
 * thumbnail and a compressed file at newPicUrl, and showDialog asks for confirmation before
 * handing order and newPicUrl to the presenter. Leaving by the back view or the back key returns
 * flag to the caller.
 */
package com.braridex.yirongma.member.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridex.data.bean.BrandImageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.member.model.Notice;
import com.braridex.yirongma.member.utils.CommonMethod;
import com.braridex.yirongma.member.utils.ImageUtil;
import com.braridex.yirongma.member.utils.LogUtils;
import com.braridex.yirongma.member.utils.cache.ImageLoader;
import com.braridex.yirongma.member.volley.VolleySingleton;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.BrandImagePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one merchant's notice images, driven by a BrandImagePresenter whose replies arrive in
 * showInfo.
 */
public class NoticeActivity extends BasicActivity<BrandImagePresenter> implements View.OnClickListener
{
    private String[] strings;
    private LinearLayout ibBack;
    private Context context;
    private InputMethodManager manager;
    private Button btnUpload;
    private EditText etCode;
    private EditText etNotice;
    private Button btnNotice;

    protected static final int CHOOSE_PICTURE = 13;
    protected static final int TAKE_PICTURE = 11;
    protected static final int CROP = 12;
    private static final int CROP_PICTURE = 14;

    private static final int PHOTO_REQUEST_CUT = 0;
    /**
     * Small thumbnail of the last picked picture, shown in the tapped preview.
     */
    Bitmap bitmap2;
    private double maxSize = 500;
    private ImageLoader imageLoader;
    /**
     * Becomes 1 once getNotice has loaded at least one real image into a slot. It is returned as a
     * string extra named flag when the screen closes.
     */
    public int flag = 0;
    private Bitmap tempPhoto = null;
    /**
     * Local path of the compressed picture that will be uploaded. The upload button refuses to go
     * on while it is empty.
     */
    private String newPicUrl;
    private ImageView ivPicture;
    /**
     * 1-based slot number of the last tapped preview. onActivityResult uses it as
     * imageViewIds[order - 1], and the upload sends it. While it is still 0, that lookup is index
     * -1. It is kept across a recreation while the camera or album is open.
     */
    private int order;

    /**
     * Saves the tapped slot so that onCreate can restore it if the activity is recreated while the
     * picker is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("order", order);
    }

    /**
     * The presenter is built around this activity, so its results come back through showInfo.
     */
    @Override
    protected BrandImagePresenter getPresenter()
    {
        return new BrandImagePresenter((NoticeActivity) context());
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // Without this, a result delivered after recreation would see order as 0.
        if (savedInstanceState != null) {
            order = savedInstanceState.getInt("order");
        }
        ibBack = (LinearLayout) findViewById(R.id.ib_back);
        ibBack.setOnClickListener(this);
        findViewById(R.id.image_prev1).setOnClickListener(this);
        findViewById(R.id.image_prev2).setOnClickListener(this);
        findViewById(R.id.image_prev3).setOnClickListener(this);
        findViewById(R.id.image_prev4).setOnClickListener(this);
        findViewById(R.id.image_prev5).setOnClickListener(this);
        imageLoader = ImageLoader.getInstance(context);
        strings = new String[]{
                getString(R.string.activity_setting_name_and_head_take_pic_camera), getString(R.string.album)};
        // Starts loading the current notice images as soon as the views are wired.
        getNotice();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ib_back:
                // The same result is sent by onKeyDown, so both ways out report flag the same way.
                Intent intent=new Intent();
                intent.putExtra("flag", String.valueOf(flag));
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.image_prev1:
                // The slot number must be set before the picker opens, because onActivityResult
                // reads it to choose which preview to update.
                order = 1;
                ImageUtil.showPicturePicker(NoticeActivity.this, false,new String[]{getString(R.string.take_photos),getString(R.string.album)});
                break;
            case R.id.image_prev2:
                order = 2;
                ImageUtil.showPicturePicker(NoticeActivity.this, false,new String[]{getString(R.string.take_photos),getString(R.string.album)});
                break;
            case R.id.image_prev3:
                order = 3;
                ImageUtil.showPicturePicker(NoticeActivity.this, false,new String[]{getString(R.string.take_photos),getString(R.string.album)});
                break;
            case R.id.image_prev4:
                order = 4;
                ImageUtil.showPicturePicker(NoticeActivity.this, false,new String[]{getString(R.string.take_photos),getString(R.string.album)});
                break;
            case R.id.image_prev5:
                order = 5;
                ImageUtil.showPicturePicker(NoticeActivity.this, false,new String[]{getString(R.string.take_photos),getString(R.string.album)});
                break;
            // Both the order code and a picked picture are required. Either one empty shows a
            // toast and stops here.
            case R.id.btn_upload:
                String orderCode = etCode.getText().toString();
                if(CommonMethod.isEmpty(orderCode)){
                    Toast.makeText(NoticeActivity.this, R.string.input_is_null, Toast.LENGTH_LONG).show();
                    return;                }
                if(CommonMethod.isEmpty(newPicUrl)) {
                    Toast.makeText(NoticeActivity.this, R.string.no_image_selected, Toast.LENGTH_LONG).show();
                    return;                }
                // This only shows the loading indicator on a new thread. The picture itself is
                // sent from the confirmation dialog.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showLoading();
                        } catch ( Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
                break;
        }
    }


    /**
     * Handles presenter results. For BRANDIMAGE the server message is shown as a long toast,
     * whether or not the status is "1".
     */
    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map ,type);
        switch (type){
            case BRANDIMAGE:
                BrandImageBean brandImageBean= (BrandImageBean) map.get("bean");
                if("1".equals(brandImageBean.getStatus())){
                    ToastUtil.longShow(brandImageBean.getMsg());
                }else{
                    ToastUtil.longShow(brandImageBean.getMsg());
                }
                break;
        }

    }

    /**
     * Handles a picture returned by the camera or the album, using ImageUtil's request codes.
     * Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("feed_onActivityResult==" + requestCode + "," + ImageUtil.TAKE_PICTURE + "," + resultCode);
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                default:
                    break;
                case ImageUtil.TAKE_PICTURE:
                case ImageUtil.CHOOSE_PICTURE:

                    Uri imageUri ;
                    // An album pick carries a content Uri in data, which ImageUtil.imageuri turns
                    // into a usable Uri.
                    if(data!=null&&data.getData()!=null){
                        imageUri = ImageUtil.imageuri(data.getData(),NoticeActivity.this);
                    }else{
                        // A camera shot carries no data, so the file is rebuilt from the name
                        // stored as tempName in the "temp" preferences, under external storage.
                        SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
                        String tempName = sp.getString("tempName", "");
                        imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                    }

                    LogUtils.d("uri=="+imageUri);
                    if (imageUri != null)
                    {
                        File file =null;
                        try {
                             // The Uri is converted through java.net.URI to get a File. A
                             // malformed URI leaves the switch without updating anything.
                             file= new File(new URI(imageUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            break;
                        }
                        String path = file.getAbsolutePath();
                        LogUtils.d("path=="+path);
                        String cachePath;
                        // The compressed copy goes to external storage when it is mounted,
                        // otherwise to the app cache directory.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        else
                            cachePath = this.getCacheDir().getAbsolutePath();

                        LogUtils.d("cachePath=="+cachePath);

                        // Thumbnail of at most 100 by 200, used only for the preview.
                        bitmap2  = ImageUtil.getImageThumbnail(path, 100, 200);
                        // The upload copy is scaled against 400 by 480 before compression and
                        // saved under the name "update". Every slot uses that same name, so a
                        // later pick replaces the earlier file.
                        ImageUtil.savePhotoToSDCard(ImageUtil.compressImage(ImageUtil.getimage(path,400f,480f),0), cachePath, "update");
                        // Example: with external storage mounted at /storage/emulated/0, newPicUrl
                        // becomes /storage/emulated/0/update.png.
                        newPicUrl = cachePath + "/update.png";
                        SharedUtil.getInstance(context()).putString("pictureNum1",newPicUrl);
                        // Slot numbers 1 to 5 map to indices 0 to 4 of imageViewIds.
                        ImageView imageView = (ImageView) findViewById(imageViewIds[order - 1]);
                        imageView.setImageBitmap(bitmap2);
                        // The picture is not sent until the user confirms in this dialog.
                        showDialog();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the merchant's current notice images and fills the preview slots. The loading
     * indicator is hidden on success, on a parse error and on a network error.
     */
    private void getNotice(){
        showLoading();
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                LogUtils.dlyj(response+"返回数据");
                hideLoading();
                try
                {
                    // A non-numeric status throws and is caught below. Any status other than 1
                    // leaves the slots unchanged.
                    int status = Integer.parseInt(response.getString("status"));
                    if(status == 1){
                        String json_String = response.getString("imgList");
                        Log.e("PL", json_String);
                        Gson gson = new Gson();
                        // imgList arrives as a JSON string, which Gson parses into a list of
                        // Notice.
                        ArrayList<Notice> imgList = gson.fromJson(json_String, new TypeToken<ArrayList<Notice>>() {}.getType());
                        for(int i=0; i < imgList.size(); i++){
                            String strUrl =  imgList.get(i).getImgUrl();
                            String order = imgList.get(i).getUrlOrder();
                            // matches needs the whole string to be one digit, so values such as
                            // "12" or " 3" are skipped.
                            if(order == null || !order.matches("\\d")){ //进行正则表达式匹配，如果order是数字，返回true，然后进行转换成数字
                                continue;
                            }
                            // Example: urlOrder "3" gives orderNumber 3, and the image goes into
                            // imageViewIds[2], the third preview.
                            int orderNumber = Integer.parseInt(order);
                            // A URL containing "default" or an empty URL marks an unused slot,
                            // which gets the upload placeholder as its background instead of a
                            // loaded image.
                            if( strUrl.contains("default") || TextUtils.isEmpty(strUrl)){
                                ((ImageView)findViewById(imageViewIds[orderNumber-1])).setBackgroundResource(R.drawable.img_upload_notice);
                                continue;
                            }
                            imageLoader.DisplayImage(strUrl,((ImageView)findViewById(imageViewIds[orderNumber-1])),false);
                            // Set only when a real image is displayed, so flag stays 0 if every
                            // slot is a placeholder.
                            flag = 1;
                        }
                        hideLoading();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    hideLoading();
                }
            }

        };
        // A network failure is only printed, and the slots keep their layout state.
        Response.ErrorListener errorlistener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                System.out.println(error.toString());
                hideLoading();
            }
        };
        JSONObject jsonRequest = new JSONObject();
        try{
            // The merchant id comes from the merchantID preference and is sent under the key
            // merchanId.
            String merchantId = SharedPreferencesUtil.getInstance(context).getKey("merchantID");
            jsonRequest.put("merchanId", merchantId);
            String url = "https://merchant-api.example/JHAdminConsole/MerchantNotice/queryNotice.do";
            VolleySingleton.getInstance(this).addJsonObjectRequest(listener,errorlistener,jsonRequest,url);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Preview ids in slot order. The index is always the slot number minus one.
     */
    int[] imageViewIds = new int[]{R.id.image_prev1,R.id.image_prev2,R.id.image_prev3,R.id.image_prev4,R.id.image_prev5};
    /**
     * 弹窗
     */
    private void showDialog() {
        // Confirmation dialog shown after a picture is picked. Only the positive button starts the
        // upload.
        AlertDialog.Builder builder = new AlertDialog.Builder(NoticeActivity.this);
        builder.setMessage("点击“确定”上传信息，请等待审核\n谢谢！");
        builder.setTitle(getResources().getString(R.string.hint));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog,int which) {
                // The presenter call runs on a new thread, and the dialog is dismissed from that
                // thread after the call returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // It sends the current slot number and the compressed file path from
                            // onActivityResult.
                            presenter.personalPresenter(order, newPicUrl);

                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });
        // Cancelling keeps newPicUrl and the preview, so the upload button check still passes
        // afterwards.
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * The first back press returns flag exactly as the back view does. Repeated key events fall
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            Intent intent=new Intent();
            intent.putExtra("flag", String.valueOf(flag));
            setResult(RESULT_OK,intent);
            finish();
            return true;
        }
        return super .onKeyDown(keyCode, event);
    }
}

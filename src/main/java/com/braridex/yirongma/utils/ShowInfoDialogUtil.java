package com.braridex.yirongma.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braridex.yirongma.R;

/***
 * 用于制作信息请求仪表盘
 *
 */
public class ShowInfoDialogUtil implements View.OnClickListener {

    /**
     * Only the latest dialog is kept here; each dialog's own view holds it as its tag.
     */
    private Activity mContext;
    private Dialog mDialog;

    public void showPopWindow(Activity context, String title, String content) {
        mContext = context;
        // A new Dialog each call; its buttons close the dialog that their view's tag names.
        mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = layoutInflater.inflate(R.layout.info_dialog_layout, null);
        mDialog.setContentView(popupWindowView);
        popupWindowView.setTag(mDialog);
        // Touching outside the dialog also closes it.
        mDialog.setCanceledOnTouchOutside(true);
        // The close icon and the has_know button both go to onClick and close the dialog the same
        // way.
        popupWindowView.findViewById(R.id.cancel_iv).setOnClickListener(this);
        popupWindowView.findViewById(R.id.has_know).setOnClickListener(this);
        TextView tv_content = (TextView) popupWindowView.findViewById(R.id.content);
        TextView tv_title = (TextView) popupWindowView.findViewById(R.id.title);
        // Title and content are parsed as HTML, so markup in them is rendered.
        tv_title.setText(Html.fromHtml(title));
        tv_content.setText(Html.fromHtml(content));
        mDialog.show();
    }


    @Override
    public void onClick(View v) {
        // Dismisses the button's own dialog, only if it is still showing.
        Dialog dialog = (Dialog) ((View) v.getParent()).getTag();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

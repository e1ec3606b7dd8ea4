/*
 * Builder-style wrapper around a Dialog. builder inflates the layout, finds the views and creates
 * the Dialog; every setter and show uses what it creates, so builder must be called first. Setters
 * return this for chaining. Only the left button is wired: pressing it dismisses the dialog and
 * then runs the caller's listener.
 */
package com.braridex.yirongma.payment.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braridex.yirongma.R;

/**
 * 提示对话框：标题、内容和按钮，按下按钮后关闭
 */
public class TwoButtonDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnLeft;

    public TwoButtonDialog(Context context) {
        this.context = context;
    }

    public TwoButtonDialog builder() {
        // Inflating with a null parent leaves the root without layout params from a parent;
        // setContentView then gives it the dialog window's own.
        View view = LayoutInflater.from(context).inflate(R.layout.view_two_button_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        btnLeft = (Button) view.findViewById(R.id.btn_left);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    public TwoButtonDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TwoButtonDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public TwoButtonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * listener must be non-null, because it is called without a check when the button is pressed.
     */
    public TwoButtonDialog setLeftButton(String text, final View.OnClickListener listener) {
        btnLeft.setText(text);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the dialog already closing, so it
                // can finish the page or open another dialog.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}

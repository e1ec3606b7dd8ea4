/*
 * Shows an image file in a centered popup, holding at most one popup in a static field shared by
 * all callers. showPopupWindow reuses a held popup with fresh content. The close button or
 * dissPopupWindow dismisses it and clears the field, so the next call builds a new one.
 */
package com.braridex.yirongma.payment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braridex.yirongma.R;

public class PopWindow {

    private static PopupWindow popupWindow;

    private PopWindow() {

    }


    public static void showPopupWindow(Context context, View v, String path) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.preview_img, null);

        // Created only when none is held; a held popup is reused with the new content.
        if (popupWindow == null) {
            // The last argument makes the popup focusable. Width and height wrap the inflated
            // layout.
            popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow.setContentView(contentView);
        }

        final TextView tv_close = (TextView) contentView.findViewById(R.id.close);
        View imageView = contentView.findViewById(R.id.iv_preview_image);

        // createFromPath gives null for a file it cannot decode, which leaves the view with no
        // background.
        imageView.setBackground(Drawable.createFromPath(path));

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        tv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This acts on whichever popup the static field holds at click time.
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

    }

    public static boolean dissPopupWindow() {
        // Returns true only when a held popup was dismissed, and false when none was held.
        boolean dismiss = false;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            dismiss = true;
        }
        return dismiss;
    }
}

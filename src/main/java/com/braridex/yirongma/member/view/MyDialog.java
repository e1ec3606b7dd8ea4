/*
 * Builds and shows platform AlertDialogs in one call: confirm-and-cancel, a titled prompt, a
 * titled warning with a change button, a single-button dialog and a single-choice list. Each
 * method creates a fresh dialog and keeps no reference to it. The canceled flag controls both
 * outside-touch and back-key dismissal.
 */
package com.braridex.yirongma.member.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.braridex.yirongma.R;

/**
 * @Description：弹出Dialog,无缓存功能，用于单个或两个按钮，点击响应取消
 */
public class MyDialog {
    
    /**
     * 两个按钮，点击响应取消
     * 
     * @param context
     * @param msg
     * @param canceled    是否可以取消
     * @param onClickListener
     */
    public static void showAlertDialog(Context context, String msg, boolean canceled, DialogInterface.OnClickListener onClickListener) {
		// Only the positive button runs onClickListener; the cancel button has a null listener, so
		// pressing it just dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg).setPositiveButton(context.getString(R.string.ok), onClickListener).setNegativeButton(context.getString(R.string.cancel), null);

		AlertDialog alertDialog = builder.create();
		// Both calls take the same flag, so false makes the user press a button to close the
		// dialog.
		alertDialog.setCanceledOnTouchOutside(canceled);
		alertDialog.setCancelable(canceled);
		alertDialog.show();
    }
    
    
    /**
     * 带标题的提示：一个按钮，点击只关闭，不调用onClickListener
     *
     * @param context
     * @param msg
     * @param canceled    是否可以取消
     * @param onClickListener
     */
    public static void showPromptAlertDialog(Context context, String msg, boolean canceled, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提 示");
        builder.setMessage(msg).setPositiveButton(context.getString(R.string.ok), null);
        
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceled);
        alertDialog.setCancelable(canceled);
        alertDialog.show();
    }
    
    
    /**
     * 重要提示，带去修改按钮
     * @param context
     * @param msg
     * @param canceled
     * @param onClickListener
     */
    
    public static void showEssentialAlertDialog(Context context, String msg, boolean canceled, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("重要提示");
        // The positive button shows the go_changer text and runs onClickListener; cancel only
        // dismisses.
        builder.setMessage(msg).setPositiveButton(context.getString(R.string.go_changer), onClickListener).setNegativeButton(context.getString(R.string.cancel), null);
        
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceled);
        alertDialog.setCancelable(canceled);
        alertDialog.show();
    }
    
    
    /**
     * 一个按钮，点击响应
     *
     * @param context
     * @param msg
     * @param canceled    是否可以取消
     * @param onClickListener
     */
    public static void showAlertDialogOneButton(Context context, String msg, boolean canceled, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With no negative button and canceled false, pressing this button is the only way to
        // close the dialog.
        builder.setMessage(msg).setPositiveButton(context.getString(R.string.ok), onClickListener);
        
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceled);
        alertDialog.setCancelable(canceled);
        alertDialog.show();
    }


    /**
     * 单选话费dialog
     * @param context              上下文
     * @param resource             数组资源
     * @param choiceListener       事件监听
     */
    public static void showSingeDialog(Context context, int resource,DialogInterface.OnClickListener  choiceListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("话费列表");
        // Item 0 starts checked, and choiceListener receives each tapped index as which; a tap
        // does not close the dialog, since no button is set.
        builder.setSingleChoiceItems(resource,0, choiceListener);
        builder.show();
    }
}

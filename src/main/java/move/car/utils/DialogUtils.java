/*
 * Builds SweetAlertDialog pop-ups. There is a single tracked progress dialog, held in a static
 * field, and untracked confirm dialogs in warning, normal and success styles that all go through
 * one private builder. showProgressDialog and hideDialog pair up through that field.
 */
package move.car.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogUtils {

    public enum LoadCompleteType {
        Success, Fail
    }

    /**
     * The progress dialog now on screen, or null. Because it is static, it also keeps the dialog's
     * Context reachable until hideDialog clears it.
     */
    private static SweetAlertDialog sProgressDialog;

    /**
     * One progress dialog at a time; hiding it closes it.
     */
    public static void showProgressDialog(Context context, String loadingText, String successText, String failText) {
        // Closing the earlier dialog first keeps at most one progress dialog on screen, and none
        // is left showing after the field is overwritten.
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
        }
        sProgressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(loadingText);
        sProgressDialog.show();
    }

    public static void hideDialog(LoadCompleteType type) {
        // A call without a matching show, or a second hide, does nothing.
        if (sProgressDialog == null) {
            return;
        }
        sProgressDialog.dismiss();
        // Clearing the field lets the next show start fresh and makes any later hide a no-op.
        sProgressDialog = null;
    }

    /**
     * Warning-style confirm dialog; a null cancel listener leaves out the cancel button.
     */
    public static void alertDialog(Context context, String title, String content,
                                   SweetAlertDialog.OnSweetClickListener cancel, SweetAlertDialog.OnSweetClickListener confirm) {
        show(context, SweetAlertDialog.WARNING_TYPE, title, content, cancel, confirm);
    }

    public static void alertDialogNormal(Context context, String title, String content,
                                         SweetAlertDialog.OnSweetClickListener cancel, SweetAlertDialog.OnSweetClickListener confirm) {
        show(context, SweetAlertDialog.NORMAL_TYPE, title, content, cancel, confirm);
    }

    /**
     * One button, and neither back nor an outside tap closes it.
     */
    public static void alertDialogNoCancel(Context context, String title, String content, SweetAlertDialog.OnSweetClickListener confirm) {
        // Passing a null cancel listener means only the confirm button appears.
        // setCancelable(false) is applied to the returned dialog after it has already been shown.
        show(context, SweetAlertDialog.NORMAL_TYPE, title, content, null, confirm).setCancelable(false);
    }

    public static void successDialog(Context context, String title, String content,
                                     SweetAlertDialog.OnSweetClickListener cancel, SweetAlertDialog.OnSweetClickListener confirm) {
        show(context, SweetAlertDialog.SUCCESS_TYPE, title, content, cancel, confirm);
    }

    /**
     * Sets the title, the content and a confirm button, and adds a cancel button only when a
     * cancel listener is given. It then shows the dialog and returns it so callers can adjust it
     * further.
     */
    private static SweetAlertDialog show(Context context, int type, String title, String content,
                                         SweetAlertDialog.OnSweetClickListener cancel, SweetAlertDialog.OnSweetClickListener confirm) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText("确定")
                .setConfirmClickListener(confirm);
        // The cancel button needs its text, its listener and showCancelButton(true) together.
        // Without a cancel listener the dialog keeps the confirm button alone.
        if (cancel != null) {
            dialog.setCancelText("取消").setCancelClickListener(cancel).showCancelButton(true);
        }
        dialog.show();
        return dialog;
    }
}

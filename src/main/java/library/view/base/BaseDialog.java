/*
 * Holds an AlertDialog with success and error callbacks; dismissal tolerates a null or hidden
 * dialog and always drops the reference.
 */
package library.view.base;

import android.app.AlertDialog;

import library.RequBean.ResponseBean;

public abstract class BaseDialog {
  public AlertDialog dialog;

  public abstract void onSuccess(ResponseBean str);

  public abstract void onError(int code, String msg);


  public void hideDialog() {
    dismissDialog();
  }


  public void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
  }
}

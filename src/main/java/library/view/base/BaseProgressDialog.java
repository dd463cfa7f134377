/*
 * Shows a progress dialog and receives a result through abstract success and error callbacks. The
 * context is held weakly, so showOnStart shows nothing once it has been collected, and it shows
 * only when autoShow was true. showDialog reuses a hidden dialog, builds one from
 * R.layout.progress when none exists, and does nothing while one is showing. dismissDialog drops
 * the dialog, so the next show builds a new one.
 */
package library.view.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.welretra.ccpark.R;

import java.lang.ref.WeakReference;

import library.RequBean.ResponseBean;
import library.tools.http.util.HttpLogger;

public abstract class BaseProgressDialog {
    private WeakReference<Context> contextRef;
    public AlertDialog progressDialog = null;
    private boolean autoShow;
    /**
     * Counts the show calls that reach show(), for the debug log; nothing resets it.
     */
    int showCount=0;

    public BaseProgressDialog(Context context, boolean autoShow) {
        this.contextRef = new WeakReference<>(context);
        this.autoShow = autoShow;
    }


    public abstract void onSuccess(ResponseBean str);

    public abstract void onError(int code, String msg);


    public void hideDialog() {
        dismissDialog();
    }

    public void showOnStart() {
        if (autoShow) {
            showDialog(contextRef.get());
        }
    }

    public void showDialog(Context context) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            showCount++;
            HttpLogger.debug(showCount+"======");
            progressDialog.show();
        } else if (progressDialog == null || !progressDialog.isShowing()) {
            if (context != null) {
                showCount++;
                HttpLogger.debug(showCount+"======");
                View view = LinearLayout.inflate(context, R.layout.progress, null);
                progressDialog = new AlertDialog.Builder(context).setView(view).create();
                progressDialog.show();
                progressDialog.setCancelable(true);
                Window window = progressDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setContentView(R.layout.progress);
            }
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}

// Stand-in for the KProgressHUD library (com.kaopiz.kprogresshud), which no registry serves here:
// a small progress dialog, a spinning ProgressBar over an optional label, built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * The enum holds only the spinning style; the library also offers determinate pie, annulus and
     * bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private String mLabel;
    private boolean mCancellable = true;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    /** The dialog is built on show, so a HUD made and never shown needs no window. */
    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** SPIN_INDETERMINATE is the only style, and the one the dialog draws. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        int padding = dp(20);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(10));
        content.setBackground(background);

        content.addView(new ProgressBar(mContext));
        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setText(mLabel);
            label.setTextColor(Color.WHITE);
            label.setPadding(0, dp(8), 0, 0);
            content.addView(label);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(mCancellable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}

/*
 * Builds the timed ad dialog on top of the shared base flow. It sizes the close label from two
 * config values and shows "跳过" with a count that starts at 5 and drops by one each second on
 * FuMiAd's main handler. The dialog is dismissed when the label is tapped or the count reaches
 * zero. Every base callback is passed to the given listener unchanged.
 */
package fumi.ad.support;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdManager;

import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiUserBean;
import pro.elrevio.fumiad.FumiAdDialogListener;

/**
 * 展示广告弹窗：右上角"跳过 N"从5秒倒数，点击跳过或倒数到0时关闭
 */
public class FumiAdDialog extends FumiBaseAdDialog {
    public static final int SECONDS = 5;

    private final FumiAdDialogListener listener;

    public FumiAdDialog(Activity activity, FuMiUserBean config, TTAdManager ttAdManager, FumiAdDialogListener listener) {
        super(activity, config, ttAdManager);
        this.listener = listener;
    }

    @Override
    void setUpClose(final TextView close) {
        setSize(close, config.getXin_daXiao_tanchaung_kuan(), config.getXin_daXiao_tanchaung_gao());
        // This is a one-element array so that the anonymous Runnable can change the count; a
        // captured local variable must be effectively final.
        final int[] left = {SECONDS};
        close.setText("跳过 " + left[0]);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // One tick runs each 1000 ms. Starting from 5, the first tick shows 4, and the fifth tick
        // brings the count to 0 and dismisses the dialog, about five seconds after it was shown.
        // setUpClose runs just before dialog.show(), so the first tick finds the dialog showing.
        FuMiAd.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the dialog has been dismissed, for example by a tap, the chain stops and
                // nothing is posted again, so no second dismiss comes from a later tick.
                if (!dialog.isShowing()) {
                    return;
                }
                left[0]--;
                if (left[0] <= 0) {
                    dialog.dismiss();
                } else {
                    close.setText("跳过 " + left[0]);
                    FuMiAd.mainHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    void onError(String msg) {
        listener.onError(msg);
    }

    @Override
    void onAdShow() {
        listener.onAdShow();
    }

    @Override
    void onAdClick() {
        listener.onAdClick();
    }

    @Override
    void onAdClose() {
        listener.onAdClose();
    }
}

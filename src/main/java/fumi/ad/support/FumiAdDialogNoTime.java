/*
 * Builds the untimed ad dialog on the shared base flow. It puts a "×" close label on the dialog,
 * and the dialog stays up until that label is tapped or the dialog is dismissed some other way.
 * Every base callback is passed unchanged to the given listener.
 */
package fumi.ad.support;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdManager;

import pro.elrevio.fumiad.FuMiUserBean;
import pro.elrevio.fumiad.FumiAdDialogNoTimeListener;

/**
 * 展示带广告的弹窗 没有时间限制：点击右上角"×"或取消弹窗时关闭
 */
public class FumiAdDialogNoTime extends FumiBaseAdDialog {
    private final FumiAdDialogNoTimeListener listener;

    public FumiAdDialogNoTime(Activity activity, FuMiUserBean config, TTAdManager ttAdManager, FumiAdDialogNoTimeListener listener) {
        super(activity, config, ttAdManager);
        this.listener = listener;
    }

    @Override
    void setUpClose(TextView close) {
        // Width and height both come from the same config value, so the close area is square; for
        // example, 24 dp becomes 48 px at density 2.
        setSize(close, config.getXin_daXiao_tanChuang_x(), config.getXin_daXiao_tanChuang_x());
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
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

/*
 * Holds the flow shared by both ad dialogs. show() asks the given TTAdManager for one express
 * native ad, using the config's yuanShengShu code id, and then renders it. Only when rendering
 * succeeds does showDialog inflate the dialog layout, put the ad view in its container, let the
 * subclass set up the close label, show the dialog and report onAdShow. Load failures, render
 * failures and exceptions thrown while starting the load all go to onError. Each dismissal of the
 * dialog reaches onAdClose through its dismiss listener.
 */
package fumi.ad.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.FuMiUserBean;
import pro.elrevio.fumiad.R;

/**
 * 两种广告弹窗共用：加载csj竖版原生广告，渲染成功后在弹窗中展示，关闭弹窗时回调一次onAdClose
 */
abstract class FumiBaseAdDialog {
    protected final Activity activity;
    protected final FuMiUserBean config;
    private final TTAdManager ttAdManager;
    /**
     * This stays null until a render succeeds. Subclasses use it only from their close handlers
     * and ticks, which exist only after showDialog has set it.
     */
    protected Dialog dialog;

    FumiBaseAdDialog(Activity activity, FuMiUserBean config, TTAdManager ttAdManager) {
        this.activity = activity;
        this.config = config;
        this.ttAdManager = ttAdManager;
    }

    abstract void onError(String msg);

    abstract void onAdShow();

    abstract void onAdClick();

    abstract void onAdClose();

    /**
     * 设置右上角的跳过或关闭
     *
     * @param close 跳过或关闭按钮
     */
    abstract void setUpClose(TextView close);

    public void show() {
        try {
            // Requests a single ad with deep links allowed, using the config's yuanShengShu code
            // id.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(config.getCsj_yuanShengShu()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(300, 0).setImageAcceptedSize(640, 320).build();
            ttAdManager.createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Load failures carry the prefix "adDialog", and render failures carry
                    // "adDialogRenderFail", so the listener can tell the two apart.
                    FumiBaseAdDialog.this.onError("adDialog" + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // Only the first ad is used, matching the ad count of one that was requested.
                    TTNativeExpressAd nativeExpressAd = list.get(0);
                    nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            onAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            FumiBaseAdDialog.this.onError("adDialogRenderFail" + s);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // The dialog is built only after rendering succeeds, so a failed
                            // render produces onError and no dialog.
                            showDialog(view);
                        }
                    });
                    nativeExpressAd.render();
                }
            });
        } catch (Exception e) {
            // This catches only what is thrown while building the slot or starting the load.
            // Callbacks that run later are outside this try block.
            onError("adDialog未知错误" + FuMiAd.exceptionToString(e));
            e.printStackTrace();
        }
    }

    private void showDialog(View adView) {
        View root = View.inflate(activity, R.layout.fumi_dialog_ad, null);
        ((ViewGroup) root.findViewById(R.id.fumi_dialog_container)).addView(adView);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        // The listener is set before show(), so dismissal by the label, by the countdown or by
        // cancelling the dialog reaches onAdClose.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onAdClose();
            }
        });
        // The subclass hook runs before show(), so a countdown it posts starts at about the moment
        // the dialog appears.
        setUpClose(root.findViewById(R.id.fumi_dialog_close));
        dialog.show();
        // This is reported after show() returns, so the listener hears onAdShow only once the
        // dialog is on screen.
        onAdShow();
    }

    /** 按dp设置宽高 */
    void setSize(View view, int widthDp, int heightDp) {
        // This changes the view's existing layout params in place without calling setLayoutParams.
        // It takes effect because setSize runs before the dialog is shown and first laid out.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, 40 dp at density 2.0 gives (int)(80 + 0.5) = 80 px.
        layoutParams.width = DensityUtil.dpToPx(activity, widthDp);
        layoutParams.height = DensityUtil.dpToPx(activity, heightDp);
    }
}

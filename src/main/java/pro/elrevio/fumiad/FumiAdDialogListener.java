/*
 * Receives the timed ad dialog's callbacks, which FumiAdDialog forwards unchanged from the base
 * flow.
 */
package pro.elrevio.fumiad;

/**
 * 广告弹窗监听
 */
public interface FumiAdDialogListener {
    void onError(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}

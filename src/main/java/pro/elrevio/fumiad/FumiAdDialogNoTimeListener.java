/*
 * Receives the untimed ad dialog's callbacks, which FumiAdDialogNoTime forwards unchanged from the
 * base flow.
 */
package pro.elrevio.fumiad;

/**
 * 无时间限制的广告弹窗监听
 */
public interface FumiAdDialogNoTimeListener {
    void onError(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}

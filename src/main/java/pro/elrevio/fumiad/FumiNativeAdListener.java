/*
 * Receives native ad callbacks: an error with a message, or show, click and close.
 */
package pro.elrevio.fumiad;

/**
 * 原生广告监听
 */
public interface FumiNativeAdListener {
    void onError(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}

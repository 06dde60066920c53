/*
 * Receives banner callbacks: an error with a message, or show, click and close.
 */
package pro.elrevio.fumiad;

/**
 * banner广告监听
 */
public interface FumiBannerListener {
    void onError(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}

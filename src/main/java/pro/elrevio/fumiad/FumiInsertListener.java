/*
 * Receives callbacks of the insert ad. The tests show it in a dialog, and its close follows the
 * dialog's dismissal.
 */
package pro.elrevio.fumiad;

/**
 * 插屏广告监听
 */
public interface FumiInsertListener {
    void onError(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}

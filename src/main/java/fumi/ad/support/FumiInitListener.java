/*
 * Receives init results; the tests show one init can produce onSuccess then onError.
 */
package fumi.ad.support;

/**
 * 初始化监听
 */
public interface FumiInitListener {
    void onSuccess();

    void onError(String msg);
}

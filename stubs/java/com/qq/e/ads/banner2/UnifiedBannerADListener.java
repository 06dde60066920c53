/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();

    void onADClicked();

    void onADClosed();

    void onADExposure();
}

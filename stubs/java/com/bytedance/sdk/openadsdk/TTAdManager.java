/*
 * Stand-in (stubs/) for the CSJ ad SDK, com.bytedance.sdk.openadsdk: only the members that this project
 * calls; not the SDK itself.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

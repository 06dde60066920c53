/*
 * Stand-in (stubs/) for the CSJ ad SDK, com.bytedance.sdk.openadsdk: only the members that this project
 * calls; not the SDK itself.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    /** 用户关闭（不感兴趣）广告 */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}

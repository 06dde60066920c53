/*
 * Stand-in (stubs/) for the GDT ad SDK, com.qq.e: only the members that this project calls; not the SDK
 * itself.
 */
package com.qq.e.ads.nativ;

/** 模板广告的宽高 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}

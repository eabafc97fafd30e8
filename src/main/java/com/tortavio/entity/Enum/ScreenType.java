/*
 * String constants identifying three screens, each value being its lowercase name.
 */
package com.tortavio.entity.Enum;

/**
 * 屏幕标识
 */
public class ScreenType {

    public static final String Screen1 = "screen1";
    public static final String Screen2 = "screen2";
    public static final String Screen3 = "screen3";

}

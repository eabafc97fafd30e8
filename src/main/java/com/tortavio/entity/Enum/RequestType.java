/*
 * Request-kind strings: load data, invoke a layer method, and show or hide a layer.
 */
package com.tortavio.entity.Enum;

/**
 * 定义请求标识
 */
public class RequestType {

    public static final String LOAD = "load"; // 加载数据
    public static final String INVOKE = "invoke"; // 调用图层方法
    public static final String OPEN = "open";  // 显示图层
    public static final String HIDE = "hide"; // 隐藏图层


}

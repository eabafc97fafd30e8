/*
 * String constants naming pages to load: a map and module pair, plus a city-level pair.
 */
package com.tortavio.entity.Enum;

/**
 * 定义页面加载标识
 */
public class MapType {

    public static final String Map = "AKT-Map";  // 综合服务数据地图
    public static final String Module = "ServiceTotal";  // 综合服务数据模块

    public static final String MapCity = "AKT-MapCity";  // 市
    public static final String ModuleCity = "WorkStation";  // 市

}

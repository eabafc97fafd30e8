package com.tortavio.net;

/**
 * 接口URL 类，如果有新的接口请求，默认写在这里，方便管理
 */
public class HttpAPI {

    /**
     * Every request path below is appended to this base, so each must have no leading slash. The
     * system property api.address, when set, points it at another server.
     */
    public static final String ANKANGTONG_IP = System.getProperty("api.address", "http://10.40.200.107:8081/akt/api/"); // 服务器ip

    public static final String GET_MENU = "remote/getMenu";
    public static final String GET_CITY = "remote/getCity";
    public static final String GET_DISTRICTBYCITY = "remote/getDistrictByCity";

}

package com.tortavio.net;

/**
 * 网络回调，获取到的 String类型json 或者 网络状态
 */
public interface HttpCallBack {

    /**
     * statusCode is 200 on success; on failure it carries the library error number and data holds
     * its message.
     */
    void httpResult(int statusCode, String data);
}

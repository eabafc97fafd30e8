/*
 * Sends HTTP requests through one shared FinalHttp client, prefixing each path with HttpAPI's base
 * address. A post adds req, ts and nonce parameters before sending, while a get sends the given
 * params unchanged. Both translate afinal's callbacks into HttpCallBack: success is reported as
 * status 200 with the body, and failure as afinal's error number with its message. The client is
 * static and configured once with a 30-second timeout when the first instance is built.
 */
package com.tortavio.net;

import cn.ellafen.library.util.LogUtil;

import com.google.gson.JsonObject;

import java.util.Random;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 网络请求方法，底层  ，不建议直接调用
 */
public class HttpInvoke {
    /**
     * afinalHttp请求对象
     */
    private static FinalHttp finalHttp;

    /**
     * Created lazily on the first getInstance call; its constructor also sets up the static
     * client.
     */
    private static HttpInvoke httpInvoke;

    /**
     * token失效
     */
    public static final int LOGIN_SESSION_CODE = 71003;

    /**
     * 网络请求链接超时等待连接时间
     */
    private final int HTTP_TIME_OUT = 30000;

    private HttpInvoke() {
        initAfinalHttp();
    }

    public static HttpInvoke getInstance() {
        if (httpInvoke == null) httpInvoke = new HttpInvoke();
        return httpInvoke;
    }

    /**
     * 初始化afinal框架
     */
    private void initAfinalHttp() {
        // The guard keeps the static client and its timeout from being rebuilt, even if the
        // constructor ran again.
        if (finalHttp == null) {
            finalHttp = new FinalHttp();
            finalHttp.configTimeout(HTTP_TIME_OUT);
        }
    }


    /**
     * post 请求（带参数）
     *
     * @param apiurl     请求url
     * @param jsonObject 请求数据
     * @param callBack   返回数据
     */
    public void post(String apiurl, JsonObject jsonObject, HttpCallBack callBack) {
        // Passing null params makes the full overload create an empty AjaxParams.
        post(apiurl, jsonObject, null, callBack);
    }

    /**
     * post 请求（带参数）
     *
     * @param apiurl     请求url
     * @param jsonObject 请求数据
     * @param ajaxParams 附加参数
     * @param callBack   返回数据
     */
    public void post(String apiurl, JsonObject jsonObject, AjaxParams ajaxParams, final HttpCallBack callBack) {

        // Because the path is appended directly to the base, apiurl must be relative and have no
        // leading slash.
        apiurl = HttpAPI.ANKANGTONG_IP + apiurl;
        LogUtil.w("http_url", apiurl);
        LogUtil.w("request===>", apiurl);

        // A fresh millisecond timestamp and random int are taken for each call, so no two posts
        // carry the same pair by design.
        String ts = String.valueOf(System.currentTimeMillis());
        String nonce = String.valueOf(new Random().nextInt());

        if (ajaxParams == null) ajaxParams = new AjaxParams();
        // jsonObject must be non-null, since toString() is called on it; for example, an empty
        // object is sent as req={}.
        ajaxParams.put("req", jsonObject.toString());
        ajaxParams.put("ts", ts);
        ajaxParams.put("nonce", nonce);


        LogUtil.w("http_url", apiurl);
        LogUtil.w("http_params", ajaxParams.toString());

        finalHttp.post(apiurl, ajaxParams, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The callback runs before the log line, so an exception in the callback skips
                // that log.
                callBack.httpResult(errorNo, strMsg);
                LogUtil.w("result===>", strMsg);
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                LogUtil.w("result===>", string);
                // Any success reaches the callback as 200, whatever the real status was, so other
                // 2xx codes cannot be told apart.
                callBack.httpResult(200, string);
            }

        });


    }

    /**
     * get 请求
     *
     * @param apiurl
     * @param callBack
     */
    public void get(String apiurl, AjaxParams ajaxParams, final HttpCallBack callBack) {
        // ajaxParams must be non-null here because it is concatenated through toString(); HttpData
        // always supplies one.
        apiurl = HttpAPI.ANKANGTONG_IP + apiurl;
        LogUtil.w("http_url", apiurl + "?" + ajaxParams.toString());
        LogUtil.w("request===>", apiurl + "?" + ajaxParams.toString());
        finalHttp.get(apiurl, ajaxParams, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogUtil.w("result===>", strMsg);
                callBack.httpResult(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String string) {
                super.onSuccess(string);
                LogUtil.w("result===>", string);
                callBack.httpResult(200, string);
            }

        });

    }


}

/*
 * Sends form POST requests with AsyncHttpClient and routes success and failure alike into one
 * HttpCallback.onResponse call, with the status code and either the body text or the error
 * message. Each call builds its own client and returns it to the caller.
 */
package cn.ellafen.library.net;

import cn.ellafen.library.util.LogUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class BaseHttpInvoke {
    /**
     * Connect timeout in milliseconds, so 10 seconds.
     */
    protected static final int TIME_OUT = 10000;
    /**
     * @describe 回调
     * @param http
     * @param httpcallBack 回调接口
     */
    protected static void httpInvoke(int code, byte[] http,
                                     HttpCallback httpcallBack) {
        // No callback, or a successful response with a null body, reports nothing. The body is
        // decoded with the platform default charset.
        if (httpcallBack != null && http != null) {
            LogUtil.w("网络请求返回数据",new String(http));
            httpcallBack.onResponse(code, new String(http));
        }
    }
    /**
     * @describe 回调
     * @param code 错误码
     * @param throwable 异常
     * @param httpcallBack
     */
    protected static void httpInvoke(int code, Throwable throwable,
                                     HttpCallback httpcallBack) {
        if (httpcallBack != null && throwable != null) {
            LogUtil.w("网络请求失败",throwable.toString());
            // Failures reuse onResponse, so callers tell them apart only by status code; the
            // message text takes the place of the body.
            httpcallBack.onResponse(code, throwable.getMessage());
        }
    }
    public static AsyncHttpClient post(final String url, RequestParams params,
                                       final HttpCallback httpcallBack) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(TIME_OUT);
        // params must not be null, because its toString is used in this log line.
        LogUtil.w("网络请求post地址",url+"?"+params.toString());
        client.post(url,params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                httpInvoke(statusCode, responseBody, httpcallBack);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                httpInvoke(statusCode,error,httpcallBack);
            }
        });
        return client;
    }
}

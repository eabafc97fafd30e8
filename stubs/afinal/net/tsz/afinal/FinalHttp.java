/*
 * Stand-in for the afinal library's FinalHttp, which no package registry serves: only the members
 * that the app calls, handing each request to android-async-http, which sends it and calls back on
 * the calling thread's looper.
 */
package net.tsz.afinal;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import cz.msebera.android.httpclient.Header;

public class FinalHttp {

    private final AsyncHttpClient client = new AsyncHttpClient();

    public void configTimeout(int timeout) {
        client.setTimeout(timeout);
    }

    public void get(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        client.get(url, params, handler(callBack));
    }

    public void post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        client.post(url, params, handler(callBack));
    }

    private static TextHttpResponseHandler handler(final AjaxCallBack<String> callBack) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                callBack.onSuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callBack.onFailure(throwable, statusCode, responseString != null ? responseString : String.valueOf(throwable));
            }
        };
    }
}

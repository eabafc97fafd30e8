/*
 * Bridges presenters to HttpInvoke by showing a progress dialog on the current activity, sending a
 * get or a post, and routing the reply through one shared callback factory. On status 200 the body
 * is parsed into the requested ResultBean subclass and handed to the caller's callback only when
 * isSuccess() is true. Otherwise the current activity shows either the server message or the HTTP
 * error code. The single instance keeps no request state, so calls may overlap.
 */
package com.tortavio.net;

import com.google.gson.JsonObject;
import com.tortavio.base.BaseActivity;
import com.tortavio.entity.ResultBean;
import com.tortavio.presenter.interfaces.ResultBeanCallBack;
import com.tortavio.util.ActivityManager;

import net.tsz.afinal.http.AjaxParams;

/**
 * 处理网络回调，统一处理网络错误提示，以及根据不同modle的json返回bean
 */
public class HttpData {

    /**
     * Created lazily by getInstance on its first call, without synchronization.
     */
    private static HttpData instance = null;

    public static HttpData getInstance() {
        if (instance == null) {
            instance = new HttpData();
        }
        return instance;
    }


    public void getData(String postUrl, Class<? extends ResultBean> cls, final ResultBeanCallBack callBack) {
        getData(postUrl, null, cls, callBack);
    }

    public void getData(String postUrl, AjaxParams ajaxParams, final Class<? extends ResultBean> cls, final ResultBeanCallBack callBack) {

        // HttpInvoke.get calls toString() on the params, so a null here would throw before any
        // request is sent.
        if (ajaxParams == null) {
            ajaxParams = new AjaxParams();
        }

        // The dialog is shown before the request goes out, and the returned callback captures this
        // same activity to dismiss it.
        BaseActivity activity = currentActivity();
        activity.showProgressDialog();

        HttpInvoke.getInstance().get(postUrl, ajaxParams, resultCallBack(activity, cls, callBack));
    }

    /**
     * Handles the reply of a get or a post the same way.
     */
    private HttpCallBack resultCallBack(final BaseActivity activity, final Class<? extends ResultBean> cls, final ResultBeanCallBack callBack) {
        return new HttpCallBack() {

            @Override
            public void httpResult(int httpResult, String result) {

                // Dismissed on the activity that showed it, even if another is current by now.
                activity.dismissProgressDialog();

                // HttpInvoke reports every success as 200; on failure it passes the afinal error
                // number, which lands in httpError.
                if (httpResult == 200) {
                    // If the body is not valid JSON, ParseJson.fromJson returns a ResultBean built
                    // from "false" instead of throwing.
                    ResultBean newBean = ParseJson.fromJson(result, cls);
                    // Exceptions raised by isSuccess or by the caller's callback are printed and
                    // swallowed, so the listener gets no further notice.
                    try {
                        if (newBean.isSuccess()) {
                            callBack.getResult(newBean);
                        } else {
                            // The error goes to whichever activity is current now, which may
                            // differ from the one that showed the dialog.
                            currentActivity().msgError(newBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    currentActivity().httpError(httpResult);
                }
            }
        };
    }

    /**
     * Posts through HttpInvoke.post, with an empty request body beside the params; the reply is
     * handled as getData's.
     */
    public void postData(String postUrl, Class<? extends ResultBean> cls, final ResultBeanCallBack callBack) {
        postData(postUrl, null, cls, callBack);
    }

    /**
     * No null check is needed here, because HttpInvoke.post replaces null params itself.
     */
    public void postData(String postUrl, AjaxParams ajaxParams, final Class<? extends ResultBean> cls, final ResultBeanCallBack callBack) {
        BaseActivity activity = currentActivity();
        activity.showProgressDialog();
        // The empty JsonObject is serialized into the req parameter as "{}".
        HttpInvoke.getInstance().post(postUrl, new JsonObject(), ajaxParams, resultCallBack(activity, cls, callBack));
    }

    private BaseActivity currentActivity() {
        return ActivityManager.getInstance().getCurrentActivity();
    }


}

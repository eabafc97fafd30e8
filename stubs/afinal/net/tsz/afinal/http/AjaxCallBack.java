/*
 * Stand-in for the afinal library's AjaxCallBack: the two callbacks that FinalHttp makes.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}

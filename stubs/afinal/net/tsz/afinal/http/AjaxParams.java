/*
 * Stand-in for the afinal library's AjaxParams: request parameters, sent as android-async-http's
 * RequestParams (put, and toString as a query string).
 */
package net.tsz.afinal.http;

import com.loopj.android.http.RequestParams;

public class AjaxParams extends RequestParams {
}

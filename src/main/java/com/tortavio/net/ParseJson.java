/*
 * Static JSON helpers: two use Gson, one for ResultBean subclasses and one for any class, and two
 * use fastjson, for single objects and for lists. Each logs the input first, then parses it. On
 * failure the fastjson helpers and fromJsonObject return null, while fromJson returns a fallback
 * ResultBean.
 */
package com.tortavio.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortavio.entity.ResultBean;

import java.util.List;

/**
 * 底层json创建工具
 */
public class ParseJson {


    /**
     * json数据转换为对象
     *
     * @param json
     * @param cls
     * @return
     */
    public static ResultBean fromJson(String json, Class<? extends ResultBean> cls) {
        Gson gson = new Gson();
        ResultBean bean = null;
        Log.w("返回的数据", json);
        try {
            // Only JsonSyntaxException is caught, so other Gson exceptions propagate to the
            // caller.
            bean = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Callers such as HttpData get a non-null bean for malformed JSON, while well-formed
            // input still yields whatever Gson returns.
            bean = new ResultBean("false");
        }
        return bean;
    }

    /**
     * json数据转换为对象
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> T fromJsonObject(String json, Class<T> cls) {
        Gson gson = new Gson();
        T bean = null;
        Log.w("返回的数据", json);
        try {
            bean = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * json字符串转换为对象实体类
     *
     * @return
     */

    public static <T extends ResultBean> T json2Beans(String json, Class<T> cls) {
        Log.w("返回的json", json);
        T ret = null;
        try {
            // Any parse exception is printed, and null is returned.
            ret = JSON.parseObject(json, cls);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * json字符串转换为对象实体列表
     *
     * @param json
     * @return
     */
    public static <T> List<T> json2BeansList(String json, Class<T> cls) {
        Log.w("返回的json", json);
        List<T> beansList = null;
        try {
            // A JSON array maps to a List of cls; a parse error yields null rather than an empty
            // list.
            beansList = JSON.parseArray(json, cls);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return beansList;
    }

}

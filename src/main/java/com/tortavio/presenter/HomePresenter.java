/*
 * Builds request parameters for the home screen and delegates to HttpData, which shows progress,
 * sends a GET and parses the reply. City and district lookups parse into CityAreaResult, while the
 * menu parses into HomeMenuResult. The caller's callback receives only successful beans.
 */
package com.tortavio.presenter;

import com.tortavio.entity.CityAreaResult;
import com.tortavio.entity.HomeMenuResult;
import com.tortavio.net.HttpAPI;
import com.tortavio.net.HttpData;
import com.tortavio.presenter.interfaces.ResultBeanCallBack;

import java.util.UUID;

import net.tsz.afinal.http.AjaxParams;

/**
 * 主页presenter，处理逻辑网络请求
 */
public class HomePresenter {
    private static HomePresenter instance = null;

    public static HomePresenter getInstance() {
        if (instance == null) {
            instance = new HomePresenter();
        }
        return instance;
    }

    public void getCityAll(String citytype, ResultBeanCallBack callBack) {
        AjaxParams ajaxParams = new AjaxParams();
        // The caller chooses the type value, whereas getDistrictByCity always sends "4".
        ajaxParams.put("type", citytype);
        HttpData.getInstance().getData(HttpAPI.GET_CITY, ajaxParams, CityAreaResult.class, callBack);
    }

    public void getDistrictByCity(String parentId, ResultBeanCallBack callBack) {
        AjaxParams ajaxParams = new AjaxParams();
        // parentId is sent as given, with no check for null or empty values.
        ajaxParams.put("parentId", parentId);
        ajaxParams.put("type", "4");
        HttpData.getInstance().getData(HttpAPI.GET_DISTRICTBYCITY, ajaxParams, CityAreaResult.class, callBack);
    }

    public void getMenu(ResultBeanCallBack callBack) {
        AjaxParams ajaxParams = new AjaxParams();
        // A new uppercase random UUID is sent as callback on each call, so repeated menu requests
        // never share a value.
        ajaxParams.put("callback", UUID.randomUUID().toString().toUpperCase());
        HttpData.getInstance().getData(HttpAPI.GET_MENU, ajaxParams, HomeMenuResult.class, callBack);
    }

}

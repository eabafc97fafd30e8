package com.tortavio.presenter.interfaces;

/**
 * @description 描述：获取市回调
 */

public interface CityDataCallBack {

}

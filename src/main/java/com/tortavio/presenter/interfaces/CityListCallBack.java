/*
 * Callback interface handing one CityAreaEntity from a CityAreaResult to listeners.
 */
package com.tortavio.presenter.interfaces;

import com.tortavio.entity.CityAreaResult;

/**
 * 区域获取回调
 */

public interface CityListCallBack {
    void getAreaList(CityAreaResult.CityAreaEntity area);
}

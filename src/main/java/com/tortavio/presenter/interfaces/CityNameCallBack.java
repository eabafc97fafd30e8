/*
 * Callback interface delivering an area name as a plain string.
 */
package com.tortavio.presenter.interfaces;

public interface CityNameCallBack {
    void getAreaName(String area);
}

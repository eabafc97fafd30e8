/*
 * Adds nothing to CityAdapter, so district rows are built exactly like city rows, showing each
 * entry's name.
 */
package com.tortavio.adpater;

import android.content.Context;

import com.tortavio.entity.CityAreaResult;

import java.util.List;

/**
 * 区县列表适配器，行与城市列表相同
 */
public class AreaAdapter extends CityAdapter {

    public AreaAdapter(Context context, List<CityAreaResult.CityAreaEntity> list) {
        super(context, list);
    }
}

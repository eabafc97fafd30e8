/*
 * Shows each city entry's name in a single-choice list row, reusing recycled rows.
 */
package com.tortavio.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortavio.base.ListBaseAdapter;
import com.tortavio.entity.CityAreaResult;

import java.util.List;

/**
 * 城市列表适配器，每行显示名称
 */
public class CityAdapter extends ListBaseAdapter<CityAreaResult.CityAreaEntity> {

    public CityAdapter(Context context, List<CityAreaResult.CityAreaEntity> list) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is given. The platform single-choice
        // layout's root is a CheckedTextView, which the TextView cast relies on.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getName());
        return convertView;
    }
}

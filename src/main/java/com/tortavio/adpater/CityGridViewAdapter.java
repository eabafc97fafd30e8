/*
 * Supplies a grid of four fixed cells, each a TextView with an icon drawn above a title. Both come
 * by position from two parallel resource arrays, and no data list is involved.
 */
package com.tortavio.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavio.ankangtong.R;

/**
 * 城市详情GridView适配器
 */

public class CityGridViewAdapter extends BaseAdapter {

  private static final String TAG = "CityGridViewAdapter";

  private Context mContext;

  /**
   * Icons, in the same order as titleId; position n takes imgId[n] and titleId[n].
   */
  int imgId[] = {
      R.drawable.total,
      R.drawable.customer,
      R.drawable.expert,
      R.drawable.service
  };

  /**
   * getCount uses only imgId's length, so this array must be at least as long to avoid an index
   * error in getView.
   */
  int titleId[] = { R.string.total, R.string.customer, R.string.expert, R.string.service };

  public CityGridViewAdapter(Context mContext) {
    this.mContext = mContext;
  }

  @Override public int getCount() {
    return imgId.length;
  }

  @Override public Object getItem(int position) {
    // No data object backs a cell, so callers always get null here.
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder vh = null;

    // A new cell is inflated only when none is recycled; its TextView is cached in the tag so
    // later reuse skips findViewById.
    if (convertView == null) {
      vh = new ViewHolder();
      convertView = LayoutInflater.from(mContext).inflate(R.layout.city_gridview_item, parent, false);
      vh.tv = (TextView) convertView.findViewById(R.id.city_item_gv_item_tv);
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }

    Drawable drawable = mContext.getResources().getDrawable(imgId[position]);
    // setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
    // own minimum size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    // The drawable goes in the top slot, putting the icon above the text.
    vh.tv.setCompoundDrawables(null, drawable, null, null);

    vh.tv.setText(titleId[position]);
    return convertView;
  }

  class ViewHolder {
    TextView tv;
  }
}

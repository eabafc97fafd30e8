/*
 * Lists map items by their "name" value and highlights one chosen row through the TextView's
 * selected state. getView records the view shown for each position, and setSelected uses those
 * records to move the highlight at once, while selectedPosition keeps it correct when rows are
 * rebound.
 */
package com.tortavio.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavio.ankangtong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户画像列表适配器
 */

public class UserPortaitApapter extends BaseAdapter {

  private Context mContext;

  /**
   * Each map must hold a non-null "name", or getView throws on toString.
   */
  private List<Map<String, Object>> mapList;

  /**
   * Position to shown TextView; a recycled view appears under several positions.
   */
  private Map<Integer, TextView> mapView = new HashMap<>();

  /**
   * The selected position, so a reused row shows its own item's state.
   */
  private int selectedPosition = -1;

  public UserPortaitApapter(Context mContext, List<Map<String, Object>> mapList) {
    this.mapList = mapList;
    this.mContext = mContext;
  }

  @Override public int getCount() {
    return mapList.size();
  }

  @Override public Map<String, Object> getItem(int position) {
    return mapList.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TextView ageNameTV = null;

    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.user_portait_list_item, parent, false);
      ageNameTV = (TextView) convertView.findViewById(R.id.user_age_list_tv);
      // The tag holds the TextView itself rather than a holder object.
      convertView.setTag(ageNameTV);
    } else {
      ageNameTV = (TextView) convertView.getTag();
    }

    mapView.put(position, ageNameTV);
    // Rebinding a reused view resets its highlight to match this position.
    ageNameTV.setSelected(position == selectedPosition);

    ageNameTV.setText(mapList.get(position).get("name").toString());

    return convertView;
  }

  /**
   * The position must already have been shown by getView, since its view is fetched from mapView;
   * the loop clears keys 0 to size-1 before selecting it.
   */
  public void setSelected(int position) {
    selectedPosition = position;
    for (int i = 0; i < mapView.size(); i++) {
      if (position != i) {
        mapView.get(i).setSelected(false);
      }
    }
    mapView.get(position).setSelected(true);
  }
}

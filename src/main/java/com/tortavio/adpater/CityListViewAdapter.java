/*
 * Shows a list of city areas where each row is a checkbox title that expands to four count
 * buttons, and only one row is open at a time. The open row's index, levelPosition, is written by
 * the checkbox listener and read by onClick for that row's area data. Clicking a count button
 * reads "area_type" from preferences, picks a page name, shuts the socket down, then sends a
 * Screen2 page load, a Screen3 map load only for type "3", and a Screen1 back-page load. Last, it
 * passes the button's tag to itemChangeClick.
 */
package com.tortavio.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellafen.library.util.SpUtil;

import com.tortavio.ankangtong.R;
import com.tortavio.base.ListBaseAdapter;
import com.tortavio.entity.BusinessData;
import com.tortavio.entity.CityAreaResult;
import com.tortavio.entity.Enum.MapType;
import com.tortavio.entity.Enum.RequestType;
import com.tortavio.entity.Enum.ScreenType;
import com.tortavio.net.socket.SocketThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 所有城市列表Adapter
 */

public class CityListViewAdapter extends ListBaseAdapter<CityAreaResult.CityAreaEntity>
    implements View.OnClickListener {
  private static final String TAG = "CityListViewAdapter";

  /**
   * Index of the expanded row, 0 until a checkbox is checked; every message in onClick takes its
   * area id and title from this row.
   */
  private int levelPosition;

  /**
   * Keyed by view id, and all rows share the same four ids, so only the last clicked view for each
   * id is held for highlighting.
   */
  private Map<Integer, View> cityViews = new HashMap<>();

  /**
   * Optional callback, null by default; onClick calls it last with the clicked view's tag as a
   * string.
   */
  public ClickChangeEventListener itemChangeClick;
  /**
   * Position to checkbox; a recycled checkbox is stored under each position it has shown.
   */
  private Map<Integer, CheckBox> mMap = new HashMap<>();

  public interface ClickChangeEventListener {
    void clickChange(String tag);
  }

  public CityListViewAdapter(List<CityAreaResult.CityAreaEntity> mList, Context mContext) {
    super(mList, mContext);
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {

    ViewHolder vh;

    if (convertView == null) {
      vh = new ViewHolder();
      convertView = inflater.inflate(R.layout.city_listview_item, parent, false);
      vh.titleBox = (CheckBox) convertView.findViewById(R.id.title_cb);
      vh.cityItemLine = (LinearLayout) convertView.findViewById(R.id.city_item_line);
      vh.service_tv = (TextView) convertView.findViewById(R.id.city_service_total_tv);
      vh.customer_tv = (TextView) convertView.findViewById(R.id.city_customer_total_tv);
      vh.expert_tv = (TextView) convertView.findViewById(R.id.city_expert_total_tv);
      vh.station_tv = (TextView) convertView.findViewById(R.id.city_station_total_tv);
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }

    // Only the row at levelPosition (0 on first show) is checked and expanded; the old listener is
    // dropped first, so a reused row does not answer for its previous position.
    vh.titleBox.setOnCheckedChangeListener(null);
    vh.titleBox.setChecked(position == levelPosition);
    vh.cityItemLine.setVisibility(position == levelPosition ? View.VISIBLE : View.GONE);

    // The listener is set only after setChecked above, so binding the row does not fire the expand
    // logic.
    vh.titleBox.setText(mList.get(position).getName());
    mMap.put(position, vh.titleBox);
    initListener(vh, position, mMap);

    // 给item添加点击事件
    vh.service_tv.setOnClickListener(this);
    vh.customer_tv.setOnClickListener(this);
    vh.expert_tv.setOnClickListener(this);
    vh.station_tv.setOnClickListener(this);

    return convertView;
  }

  /**
   * item选项监听事件
   */

  @Override public void onClick(View v) {
    // Stays empty if the id matches none of the four cases.
    String pageName = "";
    String itemType = SpUtil.readString(mContext, "area_type");

    cityViews.put(v.getId(), v);
    setButtonSelected(v.getId());

    switch (v.getId()) {
      case R.id.city_service_total_tv:
        //服务总数
        pageName = "3".equals(itemType) ? "AKT-ServiceTotalCity" :"AKT-ServiceTotalArea";
        break;

      case R.id.city_customer_total_tv:
        //客户总数
        pageName = "3".equals(itemType) ? "AKT-CustomerCity" : "AKT-CustomerArea";
        break;

      case R.id.city_expert_total_tv:
        //专家团队总数
        pageName = "3".equals(itemType) ? "AKT-ExpertTeamCity" : "AKT-ExpertTeamArea";
        break;

      case R.id.city_station_total_tv:
        //工作站总数
        pageName = "3".equals(itemType) ? "AKT-WorkStationCity" : "AKT-WorkStationArea";
        break;
    }

    //关闭服务长连接
    SocketThread.getInstance().runShutdown();

    //发送点击事件
    String outData = BusinessData.getInstance()
        .mergeOutData(ScreenType.Screen2, RequestType.LOAD, pageName,
            BusinessData.getInstance().getBusinessByKey(pageName)
                .replace("$versionAreaId$", mList.get(levelPosition).getVersionAreaId())
                .replace("$type$", itemType)
                .replace("$title$", mList.get(levelPosition).getName()));
    // The page template has $versionAreaId$, $type$ and $title$ filled from the expanded row and
    // the stored type; this send passes no delay, while the later two pass 600L and 1200L.
    SocketThread.getInstance().sendMessage(outData);

    //三级列表页面同时加载地图城市
    if ("3".equals(itemType)) {
      // Turns the page name into a module name, for example "AKT-ServiceTotalCity" into
      // "ServiceTotalCity" and then "ServiceTotal", which fills $module$ in the map template.
      String mapPage = pageName.replace("AKT-", "").replace("City", "");
      outData = BusinessData.getInstance()
          .mergeOutData(ScreenType.Screen3, RequestType.LOAD, MapType.MapCity,
              BusinessData.getInstance().getBusinessByKey(MapType.MapCity)
                  .replace("$versionAreaId$", mList.get(levelPosition).getVersionAreaId())
                  .replace("$type$", itemType)
                  .replace("$module$", mapPage)
                  .replace("$title$", mList.get(levelPosition).getName()));
      SocketThread.getInstance().sendMessage(outData, 600L);
    }

    //设置返回上一级列表
    String prevPageTag = BusinessData.getInstance().getCityPrevTag(pageName);

    // The previous-page tag is looked up from pageName, and its template is filled with the same
    // row data and sent to Screen1 with 1200L.
    String outPrevCityData = BusinessData.getInstance()
        .mergeOutData(ScreenType.Screen1, RequestType.LOAD, prevPageTag,
            BusinessData.getInstance().getBusinessByKey(prevPageTag)
                .replace("$versionAreaId$", mList.get(levelPosition).getVersionAreaId())
                .replace("$type$", itemType)
                .replace("$title$", mList.get(levelPosition).getName()));
    SocketThread.getInstance().sendMessage(outPrevCityData, 1200L);

    //点击item事件
    if (itemChangeClick != null) itemChangeClick.clickChange(v.getTag().toString());
  }

  /**
   * Each row's checkbox captures its own position and holder, so checking it records that position
   * as levelPosition.
   */
  private void initListener(final ViewHolder vh, final int position, final Map<Integer, CheckBox> map) {
    vh.titleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          levelPosition = position;

          // Unchecks every other stored position from 0 to size-1, but never this row's own box,
          // which a reused row also stores under earlier positions; this expects the map keys to
          // be exactly those indexes.
          for (int i = 0; i < map.size(); i++) {
            if (position != i && map.get(i) != buttonView) {
              map.get(i).setChecked(false);
            }
          }

          // Opening this row while the loop closes the others keeps one expanded row.
          vh.cityItemLine.setVisibility(View.VISIBLE);
        } else {
          // Unchecking only hides this row's buttons; levelPosition keeps its last value.
          vh.cityItemLine.setVisibility(View.GONE);
        }
      }
    });
  }

  class ViewHolder {
    CheckBox titleBox;
    LinearLayout cityItemLine;
    TextView service_tv;
    TextView customer_tv;
    TextView expert_tv;
    TextView station_tv;
  }

  /**
   * Clears the selected state on every stored view, then selects the one under buttonId; if that
   * id was never stored, all stay unselected.
   */
  public void setButtonSelected(int buttonId) {
    Iterator iter = cityViews.keySet().iterator();
    while (iter.hasNext()) {
      Object key = iter.next();
      cityViews.get(key).setSelected(false);
    }
    if (cityViews.containsKey(buttonId)) {
      cityViews.get(buttonId).setSelected(true);
    }
  }
}

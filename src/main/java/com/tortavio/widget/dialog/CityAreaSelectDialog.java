/*
 * Shows a popup that dims the activity window and lets the user pick a city, then either one of
 * its districts or the whole city. Building the dialog loads the city list from HomePresenter and
 * binds it. It restores the selected row from the stored "area_position" and requests that city's
 * districts; the district list is rebound each time a city is picked. Picking a district row hands
 * the chosen entity to both callbacks, stores "area_type" and closes the popup. The context must
 * be an Activity, and both callbacks must be set before a district row is tapped.
 */
package com.tortavio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ellafen.library.util.SpUtil;

import com.tortavio.adpater.AreaAdapter;
import com.tortavio.adpater.CityAdapter;
import com.tortavio.ankangtong.R;
import com.tortavio.entity.CityAreaResult;
import com.tortavio.entity.ResultBean;
import com.tortavio.presenter.HomePresenter;
import com.tortavio.presenter.interfaces.CityListCallBack;
import com.tortavio.presenter.interfaces.CityNameCallBack;
import com.tortavio.presenter.interfaces.ResultBeanCallBack;

import java.util.List;

/**
 * 城市区县选择
 */
public class CityAreaSelectDialog {
    private CityAdapter adapter;
    private Context mContext;
    private View parent;
    private String cityId;
    private List<CityAreaResult.CityAreaEntity> cityList;// 市级列表数据
    private List<CityAreaResult.CityAreaEntity> areaList;// 区县列表数据
    private ListView cityListView;
    private ListView countyListView;
    private PopupWindow popWnd;
    /**
     * Index into cityList of the city whose districts are shown; the district list's header row
     * reports this city.
     */
    private int selectedCityPosition;
    private TextView menu_city_tv;
    private CityNameCallBack nameCallBack;
    private CityListCallBack listCallBack;
    private String areaName;// 当前区县名称

    /**
     * Construction already inflates, loads and shows the popup, so showDialog is not needed to
     * display it the first time.
     */
    public CityAreaSelectDialog(Context context, View parent, String cityId, String areaName){
        this.mContext = context;
        this.cityId = cityId;
        this.parent = parent;
        this.areaName = areaName;
        initDialog();
    }

    public void setCallBack(CityNameCallBack callBack){
        this.nameCallBack = callBack;
    }

    public void setCallBack(CityListCallBack callBack){
        this.listCallBack = callBack;
    }

    private void initDialog() {
        // Views and data are built only once per instance, while the display steps below run on
        // every call.
        if (popWnd == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.city_area_dialog, null);
            popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menu_city_tv = (TextView) contentView.findViewById(R.id.menu_city_tv);
            cityListView = (ListView) contentView.findViewById(R.id.city_select_lv);
            countyListView = (ListView) contentView.findViewById(R.id.area_select_lv);
            // The inflated "all" layout becomes header row 0 of the district list, which shifts
            // every district index by one in dataBindArea.
            View view = LayoutInflater.from(mContext).inflate(R.layout.all, null);
            countyListView.addHeaderView(view);

            startInvoke();
            getCityAll();
        }

        // A colour value with zero alpha bits gives a fully transparent background.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popWnd.setBackgroundDrawable(cd);
        // Dims the whole activity window to 40 percent opacity, and the dismiss listener restores
        // 1, so every way of closing the popup undoes the dimming; the cast requires the context
        // to be an Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);

        popWnd.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        popWnd.update();

        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
    }

    /** 事件回调 */
    private void startInvoke() {
        // The top text shows the area name passed in, and tapping it closes the popup without
        // choosing anything.
        menu_city_tv.setText(areaName);
        menu_city_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * 城市列表
     */
    public void getCityAll(){
        HomePresenter.getInstance().getCityAll("3", new ResultBeanCallBack() {
            @Override
            public void getResult(ResultBean result) {
                // The reply is cast to CityAreaResult, and the first city is used below, so the
                // list must hold at least one entry.
                cityList = ((CityAreaResult)result).getT();
                // Resets the saved city row to 0 before binding, so each load starts on the first
                // city rather than on a row saved earlier.
                SpUtil.writeInt(mContext, "area_position", 0);
                dataBindCity();
                getDistrictByCity(cityList.get(0).getId());
            }
        });
    }


    /**
     * 获取区县
     * @param parentId  城市ID
     */
    public void getDistrictByCity(String parentId){
        HomePresenter.getInstance().getDistrictByCity(parentId, new ResultBeanCallBack() {
            @Override
            public void getResult(ResultBean result) {
                // Replaces the field with the new reply list; adapters created earlier keep the
                // list object they were given.
                areaList = ((CityAreaResult)result).getT();
                dataBindArea();
            }
        });
    }

    private void dataBindCity(){
        cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row checked before the adapter refreshes so the single-choice
                // highlight follows the tap, and the row is saved so later binds restore it.
                cityListView.setItemChecked(position, true);
                adapter.notifyDataSetChanged();
                SpUtil.writeInt(mContext, "area_position", position);
                selectedCityItem(position);
            }
        });
        // Kept in a field so the click listener above can refresh it.
        adapter = new CityAdapter(mContext, cityList);
        cityListView.setAdapter(adapter);
        // Reads back the saved row, which is 0 after getCityAll, to check it and load its
        // districts.
        cityListView.setItemChecked(SpUtil.readInt(mContext, "area_position"), true);
        selectedCityItem(SpUtil.readInt(mContext, "area_position"));
    }

    private void dataBindArea(){
        AreaAdapter adapterArea = new AreaAdapter(mContext, areaList);
        countyListView.setAdapter(adapterArea);
        countyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "all" header, so the whole selected city is reported with area_type
                // "3"; other rows subtract one for the header, so row 2 reports areaList.get(1)
                // with area_type "4".
                if(position==0){
                    nameCallBack.getAreaName(cityList.get(selectedCityPosition).getName());
                    listCallBack.getAreaList(cityList.get(selectedCityPosition));
                    SpUtil.writeString(mContext, "area_type", "3");
                }else{
                    nameCallBack.getAreaName(areaList.get(position-1).getName());
                    listCallBack.getAreaList(areaList.get(position-1));
                    SpUtil.writeString(mContext, "area_type", "4");
                }
                dismissDialog();
            }
        });
    }

    private void resetAreaListView(){
        // Skipped before the first district reply, while areaList is still null; clearing empties
        // the list the current adapter shows, so old districts vanish while the new request is
        // pending.
        if(areaList != null){
            areaList.clear();
            AreaAdapter adapterArea = new AreaAdapter(mContext, areaList);
            countyListView.setAdapter(adapterArea);
        }
    }

    public void showDialog() {
        if (popWnd != null) {
            popWnd.showAsDropDown(parent);
        }
    }

    public void dismissDialog() {
        if (popWnd != null) {
            popWnd.dismiss();
        }
    }

    public boolean isShow(){
        // popWnd is set in the constructor, so this never sees null after construction.
        return popWnd.isShowing();
    }

    public void selectedCityItem(int position){
        resetAreaListView();
        // Position must be a valid index into cityList; it is stored before the request so the
        // header row reports this city.
        selectedCityPosition = position;
        getDistrictByCity(cityList.get(position).getId());
    }
}

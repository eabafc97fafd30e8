/*
 * Main screen whose area label opens a city-area picker. The picker's callbacks put the chosen
 * name on the label, show the chosen area as the list's only row and remember its versionAreaId.
 * Any other clicked view opens the user-portrait dialog with that id. startInvoke places one
 * ScreenFragment in the fragment container.
 */
package com.tortavio.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.adpater.CityGridViewAdapter;
import com.tortavio.adpater.CityListViewAdapter;
import com.tortavio.ankangtong.R;
import com.tortavio.base.BaseActivity;
import com.tortavio.base.BaseFragment;
import com.tortavio.entity.CityAreaResult;
import com.tortavio.presenter.interfaces.CityListCallBack;
import com.tortavio.presenter.interfaces.CityNameCallBack;
import com.tortavio.widget.dialog.CityAreaSelectDialog;
import com.tortavio.widget.dialog.UserPortraitDialog;

import java.util.Collections;

/**
 * 主界面：功能选择、区域选择及其统计列表、统计宫格、用户画像
 */
public class MainActivity extends BaseActivity {

    private TextView areaNameTv;
    private ListView cityListView;
    // 已选区域的versionAreaId
    private String versionAreaId = "";

    @Override
    public void setView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initWidget() {
        areaNameTv = (TextView) findViewById(R.id.area_name_tv);
        cityListView = (ListView) findViewById(R.id.city_lv);
        ((GridView) findViewById(R.id.city_gv)).setAdapter(new CityGridViewAdapter(this));
        // Both listeners are this activity, so onClick's else branch is reached by the
        // user-portrait view.
        areaNameTv.setOnClickListener(this);
        findViewById(R.id.user_portrait_tv).setOnClickListener(this);
    }

    @Override
    public void startInvoke() {
        addFragmentStack(Collections.<BaseFragment>singletonList(new ScreenFragment()), R.id.fragment_container, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.area_name_tv) {
            // The label's current text is handed to the picker as its starting area.
            CityAreaSelectDialog dialog = new CityAreaSelectDialog(this, v, null, areaNameTv.getText().toString());
            dialog.setCallBack(new CityNameCallBack() {
                @Override
                public void getAreaName(String area) {
                    areaNameTv.setText(area);
                }
            });
            dialog.setCallBack(new CityListCallBack() {
                @Override
                public void getAreaList(CityAreaResult.CityAreaEntity area) {
                    versionAreaId = area.getVersionAreaId();
                    // Each pick replaces the adapter, so the list never holds more than the latest
                    // area.
                    cityListView.setAdapter(new CityListViewAdapter(Collections.singletonList(area), MainActivity.this));
                }
            });
        } else {
            // versionAreaId stays empty until an area is picked, so the dialog may receive an
            // empty id.
            new UserPortraitDialog(this, v, "AKT-CustomerLR", versionAreaId);
        }
    }
}

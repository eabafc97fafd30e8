/*
 * Shows a centred popup that dims the activity window and lists five fixed age bands, with a radio
 * group choosing an age offset. Tapping a band marks it in the adapter and calls runShutdown on
 * the shared SocketThread. It then sends three LOAD messages that BusinessData builds from
 * templates keyed by tagCode, the map type and the home page tag before tagCode, each with its
 * placeholders replaced. The popup closes through its close text or an outside touch, and the
 * dimming is undone on dismiss.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortavio.adpater.UserPortaitApapter;
import com.tortavio.ankangtong.R;
import com.tortavio.entity.BusinessData;
import com.tortavio.entity.Enum.MapType;
import com.tortavio.entity.Enum.RequestType;
import com.tortavio.entity.Enum.ScreenType;
import com.tortavio.net.socket.SocketThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户画像
 */
public class UserPortraitDialog{

    private Context mContext;
    private View parent;
    private PopupWindow popWnd;
    private TextView closeBtn;
    private ListView mListView;
    private RadioGroup radioGroup;
    /**
     * Substituted for $versionAreaId$ in every template sent.
     */
    private String versionAreaId;
    private String tagCode;
    /**
     * Backing list for the adapter; list rows map to it directly by index because the list has no
     * header row.
     */
    private List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

    public UserPortraitDialog(Context context, View parent, String tagCode, String versionAreaId){
        this.mContext = context;
        this.parent = parent;
        this.tagCode = tagCode;
        this.versionAreaId = versionAreaId;
        initDialog();
    }

    private void initDialog(){
        // Content is built only once per instance, while the display steps below run on every
        // call.
        if(popWnd == null){
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.user_portait_dialog, null);
            popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mListView = (ListView) contentView.findViewById(R.id.user_age_list_view);
            closeBtn = (TextView) contentView.findViewById(R.id.user_age_close_tv);
            radioGroup = (RadioGroup) contentView.findViewById(R.id.user_radioGroup);

            // getData appends to mapList, so it runs only here, once per instance; a second call
            // would duplicate every band.
            final UserPortaitApapter adapter = new UserPortaitApapter(mContext, getData());
            mListView.setAdapter(adapter);
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelected(position);
                    adapter.notifyDataSetChanged();

                    SocketThread.getInstance().runShutdown();
                    // The offset is 0 when the male button is checked and 5 otherwise, including
                    // when no button is checked (id -1); for example, band "71 - 80" has id 3,
                    // giving $ageType$ 3 for male and 8 otherwise.
                    int ageOffset = 5;
                    if(radioGroup.getCheckedRadioButtonId() == R.id.user_radioMale){
                        ageOffset = 0;
                    }

                    int ageType = (Integer) mapList.get(position).get("id");
                    // The first message targets Screen2 with the tagCode template, with $type$ set
                    // to "1".
                    String outData = BusinessData.getInstance().mergeOutData(
                            ScreenType.Screen2,
                            RequestType.LOAD,
                            tagCode,
                            BusinessData.getInstance().getBusinessByKey(tagCode).replace("$versionAreaId$", versionAreaId).replace("$ageType$", String.valueOf(ageType+ageOffset)).replace("$type$", "1")
                    );
                    SocketThread.getInstance().sendMessage(outData);

                    // The map template takes $module$ as tagCode with every "AKT-" and "LR"
                    // removed, so "AKT-ABLR" gives "AB".
                    String outDataMap = BusinessData.getInstance().mergeOutData(
                            ScreenType.Screen3,
                            RequestType.LOAD,
                            MapType.Map,
                            BusinessData.getInstance().getBusinessByKey(MapType.Map).replace("$versionAreaId$", versionAreaId).replace("$module$", tagCode.replace("AKT-", "").replace("LR", "")).replace("$type$", "1")
                    );
                    // Passed 600L, and the next message 1200L, so the three sends go out in a
                    // fixed order with increasing Long arguments.
                    SocketThread.getInstance().sendMessage(outDataMap, 600L);

                    // The previous page tag comes from BusinessData for this tagCode, and its own
                    // template and stripped module name fill the Screen1 message.
                    String prevPageTag = BusinessData.getInstance().getHomePrevTag(tagCode);
                    String outPrevMap = BusinessData.getInstance().mergeOutData(
                            ScreenType.Screen1,
                            RequestType.LOAD,
                            prevPageTag,
                            BusinessData.getInstance().getBusinessByKey(prevPageTag).replace("$versionAreaId$", versionAreaId).replace("$module$", prevPageTag.replace("AKT-", "").replace("LR", "")).replace("$type$", "1")
                    );
                    SocketThread.getInstance().sendMessage(outPrevMap, 1200L);
                }
            });
        }

        // A colour value with zero alpha bits gives a fully transparent background.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popWnd.setBackgroundDrawable(cd);
        // Dims the activity window to 40 percent until the dismiss listener restores 1; the cast
        // requires the context to be an Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);

        popWnd.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popWnd.update();

        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });

        // 关闭
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private List<Map<String, Object>> getData() {
        // The ids 1 to 5 are the values added to the age offset, and the names are the row labels.
        Map<String, Object> map = new HashMap<>();
        map.put("id", 1);
        map.put("name", "50 - 60 岁");
        mapList.add(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", 2);
        map1.put("name", "61 - 70 岁");
        mapList.add(map1);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("id", 3);
        map2.put("name", "71 - 80 岁");
        mapList.add(map2);

        Map<String, Object> map3 = new HashMap<>();
        map3.put("id", 4);
        map3.put("name", "81 - 90 岁");
        mapList.add(map3);

        Map<String, Object> map4 = new HashMap<>();
        map4.put("id", 5);
        map4.put("name", "90 岁以上");
        mapList.add(map4);

        return mapList;
    }

    public void showDialog() {
        // The constructor already shows the popup centred, while this shows it anchored below
        // parent.
        if (popWnd != null) {
            popWnd.showAsDropDown(parent);
        }
    }

    public void dismissDialog() {
        if (popWnd != null) {
            popWnd.dismiss();
        }
    }

}

/*
 * Shows a menu of item views grouped under five checkboxes, and turns each item press into a
 * request string sent over a socket. The checkboxes act as exclusive section toggles:
 * onCheckedChanged shows the matching layout, and setChecked unchecks the rest, which hides their
 * layouts. Each press goes through onClick, which records the view in screenViews, marks it
 * selected, builds a load request from its tag through BusinessData, updates the preview image and
 * sends the request. startInvoke depends on the views looked up by initWidget, and the @Bind
 * fields hold views only between onCreateView and onDestroyView.
 */
package com.tortavio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavio.ankangtong.R;
import com.tortavio.base.BaseFragment;
import com.tortavio.entity.BusinessData;
import com.tortavio.entity.Enum.RequestType;
import com.tortavio.entity.Enum.ScreenType;
import com.tortavio.net.socket.SocketThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Project Name:ankangtong
 * Package Name:com.tortavio.activity
 * 描述：此Fragment类是功能选择界面的Fragment
 */
public class ScreenFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

    /**
     * Shown or hidden by mServiceCb in onCheckedChanged. The other four layouts below pair with
     * their checkbox the same way.
     */
    private LinearLayout mServiceItemLayout;
    // 主动关爱项布局
    private LinearLayout mProactiveCareLayout;
    private LinearLayout mLifeServiceLayout;
    private LinearLayout mHealthManageLayout;
    private LinearLayout mUrgentSalvationLayout;
    CheckBox mServiceCb;
    private CheckBox mProactiveCareCb;
    private CheckBox mLifeServiceCb;
    private CheckBox mHealthManageCb;
    private CheckBox mUrgentSalvationCb;

    /**
     * Keyed by view id. A view enters only when it is first clicked, so setButtonSelected can
     * change the selected state only of items clicked at least once.
     */
    private Map<Integer, View> screenViews = new HashMap<>();

    // 显示大图部分变量声明
    ImageView smallImageIv;

    /**
     * Assigned when onCreateView calls ButterKnife.bind and set back to null in onDestroyView.
     */
    @Bind(R.id.active_caring_tv)
    TextView activeCaringTv;
    @Bind(R.id.active_caring_1_tv)
    TextView activeCaring1Tv;
    @Bind(R.id.active_caring_2_tv)
    TextView activeCaring2Tv;
    @Bind(R.id.active_caring_3_tv)
    TextView activeCaring3Tv;
    @Bind(R.id.active_caring_pic_1_tv)
    TextView activeCaringPic1Tv;
    @Bind(R.id.urgentCall_1_tv)
    TextView urgentCall1Tv;
    @Bind(R.id.urgentCall_2_tv)
    TextView urgentCall2Tv;
    @Bind(R.id.urgentCall_3_tv)
    TextView urgentCall3Tv;
    @Bind(R.id.urgentCall_4_tv)
    TextView urgentCall4Tv;
    @Bind(R.id.urgentCall_5_tv)
    TextView urgentCall5Tv;
    @Bind(R.id.active_caring_pic_2_tv)
    TextView activeCaringPic2Tv;
    @Bind(R.id.active_caring_pic_3_tv)
    TextView activeCaringPic3Tv;
    @Bind(R.id.healthy_manage_tv)
    TextView healthyManageTv;
    @Bind(R.id.healthy_manage_2_tv)
    TextView healthyManage2Tv;
    @Bind(R.id.healthy_manage_1_tv)
    TextView healthyManage1Tv;
    @Bind(R.id.healthy_manage_3_tv)
    TextView healthyManage3Tv;
    @Bind(R.id.urgentCall_tv)
    TextView urgentCallTv;
    @Bind(R.id.medical_services_tv)
    TextView medicalServicesTv;
    @Bind(R.id.medical_services_1_tv)
    TextView medicalServices1Tv;
    @Bind(R.id.medical_services_2_tv)
    TextView medicalServices2Tv;
    @Bind(R.id.medical_services_3_tv)
    TextView medicalServices3Tv;
    @Bind(R.id.medical_services_4_tv)
    TextView medicalServices4Tv;
    @Bind(R.id.medical_services_5_tv)
    TextView medicalServices5Tv;
    @Bind(R.id.life_service_tv)
    TextView lifeServiceTv;
    @Bind(R.id.life_service_1_tv)
    TextView lifeService1Tv;
    @Bind(R.id.life_service_2_tv)
    TextView lifeService2Tv;
    @Bind(R.id.life_service_3_tv)
    TextView lifeService3Tv;
    @Bind(R.id.life_service_4_tv)
    TextView lifeService4Tv;
    @Bind(R.id.life_service_5_tv)
    TextView lifeService5Tv;
    @Bind(R.id.life_service_6_tv)
    TextView lifeService6Tv;

    /**
     * Inflates screen_fragment with attachToRoot false and returns the root without adding it to
     * container.
     */
    @Override
    public View onCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.screen_fragment, container, false);
    }

    /**
     * 初始化UI控件
     *
     * @param view
     */
    @Override
    public void initWidget(View view) {
        // findViewById returns null for an id missing from the layout, and startInvoke
        // dereferences each checkbox, so every id looked up here must exist in screen_fragment.
        mServiceCb = (CheckBox) view.findViewById(R.id.service_cb);
        mServiceItemLayout = (LinearLayout) view.findViewById(R.id.service_item);

        mUrgentSalvationCb = (CheckBox) view.findViewById(R.id.urgent_salvation_cb);
        mUrgentSalvationLayout = (LinearLayout) view.findViewById(R.id.urgent_salvation_item);

        mHealthManageCb = (CheckBox) view.findViewById(R.id.health_manage_cb);
        mHealthManageLayout = (LinearLayout) view.findViewById(R.id.health_manage_item);

        mLifeServiceCb = (CheckBox) view.findViewById(R.id.life_service_cb);
        mLifeServiceLayout = (LinearLayout) view.findViewById(R.id.life_service_item);

        mProactiveCareCb = (CheckBox) view.findViewById(R.id.proactive_care_cb);
        mProactiveCareLayout = (LinearLayout) view.findViewById(R.id.proactive_care_item);

        // setSmallImage writes to this view, so it must be assigned before the first setSmallImage
        // call in startInvoke.
        smallImageIv = (ImageView) view.findViewById(R.id.small_image_iv);
    }

    /**
     * 控件初始化后随即调用该方法功能业务逻辑代码
     *
     * @param view
     */
    @Override
    public void startInvoke(View view) {
        // Sets the preview image before any item is clicked, using the same lookup as later
        // clicks.
        setSmallImage("AKT-MedicalServices");
        // Listeners are attached only here, so a checked state that changes before this point
        // opens or closes no layout.
        mServiceCb.setOnCheckedChangeListener(this);
        mUrgentSalvationCb.setOnCheckedChangeListener(this);
        mHealthManageCb.setOnCheckedChangeListener(this);
        mLifeServiceCb.setOnCheckedChangeListener(this);
        mProactiveCareCb.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.active_caring_tv, R.id.active_caring_1_tv, R.id.active_caring_2_tv, R.id.active_caring_3_tv,
            R.id.life_service_tv, R.id.life_service_1_tv, R.id.life_service_2_tv, R.id.life_service_3_tv,
            R.id.life_service_4_tv, R.id.life_service_5_tv, R.id.life_service_6_tv,
            R.id.active_caring_pic_1_tv, R.id.active_caring_pic_2_tv, R.id.active_caring_pic_3_tv,
            R.id.healthy_manage_tv, R.id.healthy_manage_2_tv, R.id.healthy_manage_1_tv, R.id.healthy_manage_3_tv,
            R.id.urgentCall_tv, R.id.urgentCall_1_tv, R.id.urgentCall_2_tv, R.id.urgentCall_3_tv,
            R.id.urgentCall_4_tv, R.id.urgentCall_5_tv,
            R.id.medical_services_tv, R.id.medical_services_1_tv, R.id.medical_services_2_tv, R.id.medical_services_3_tv,
            R.id.medical_services_4_tv, R.id.medical_services_5_tv})
    public void onClick(View view) {
        // Recording the view first lets setButtonSelected find it on its very first click. In the
        // reverse order, a first click would clear the others but leave this item unselected.
        screenViews.put(view.getId(), view);
        setButtonSelected(view.getId());
        // Stays empty when a tag is empty or the id matches no case. That empty string is still
        // passed to sendMessage below.
        String outData = "";
        switch (view.getId()) {
            case R.id.active_caring_tv:
            case R.id.active_caring_1_tv:
            case R.id.active_caring_2_tv:
            case R.id.active_caring_3_tv:
            case R.id.life_service_tv:
            case R.id.life_service_1_tv:
            case R.id.life_service_2_tv:
            case R.id.life_service_3_tv:
            case R.id.life_service_4_tv:
            case R.id.life_service_5_tv:
            case R.id.life_service_6_tv:
            case R.id.healthy_manage_tv:
            case R.id.healthy_manage_2_tv:
            case R.id.healthy_manage_1_tv:
            case R.id.healthy_manage_3_tv:
            case R.id.medical_services_tv:
            case R.id.medical_services_1_tv:
            case R.id.medical_services_2_tv:
            case R.id.medical_services_3_tv:
            case R.id.medical_services_4_tv:
            case R.id.medical_services_5_tv:
            case R.id.urgentCall_tv:
            case R.id.urgentCall_1_tv:
            case R.id.urgentCall_2_tv:
            case R.id.urgentCall_3_tv:
            case R.id.urgentCall_4_tv:
            case R.id.urgentCall_5_tv:

                // Each of these views must carry a non-null tag. The tag is both the request key
                // and the lookup key for getBusinessByKey.
                if (!view.getTag().equals("")) {
                    // Builds a Screen2 LOAD request from the tag and the business text stored
                    // under that same tag: tag K yields mergeOutData(Screen2, LOAD, K,
                    // getBusinessByKey(K)).
                    outData = BusinessData.getInstance().mergeOutData(ScreenType.Screen2,
                            RequestType.LOAD, view.getTag().toString(),
                            BusinessData.getInstance().getBusinessByKey(view.getTag().toString()));

                }
                // Runs whether or not the tag was empty, unlike the picture branch, which changes
                // the image only for a non-empty tag.
                setSmallImage(view.getTag().toString());
                break;
            case R.id.active_caring_pic_1_tv:
            case R.id.active_caring_pic_2_tv:
            case R.id.active_caring_pic_3_tv:

                if (!view.getTag().equals("")) {
                    // Picture tags must have the form key_number. For tag abc_2, curTag is abc and
                    // curNum is 2, every $imageId$ in the text stored under abc_more becomes 2,
                    // and the image switches to abc. A tag without an underscore throws at index
                    // 1, and parts after a second underscore are ignored.
                    String curTag = view.getTag().toString().split("_")[0];
                    String curNum = view.getTag().toString().split("_")[1];

                    outData = BusinessData.getInstance().mergeOutData(ScreenType.Screen2,
                            RequestType.LOAD, curTag,
                            BusinessData.getInstance().getBusinessByKey(curTag + "_more").replace("$imageId$", curNum));
                    setSmallImage(curTag);
                }
                break;
        }
        // 向平台发送指令
        SocketThread.getInstance().sendMessage(outData);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // A box turned on shows its layout and then calls setChecked, which unchecks the other
        // boxes. Each box that was on comes back through this method with isChecked false and
        // hides its layout, leaving one section open. CompoundButton does not re-deliver changes
        // to the box whose change is being delivered, so the uncheck and recheck of that box do
        // not re-enter here. A box turned off only hides its own layout.
        switch (buttonView.getId()){
            case R.id.service_cb:
            if (isChecked){
                mServiceItemLayout.setVisibility(View.VISIBLE);
                setChecked(mServiceCb);
            }
            else {
                mServiceItemLayout.setVisibility(View.GONE);
            }
            break;
            case R.id.urgent_salvation_cb:
                if (isChecked){
                    mUrgentSalvationLayout.setVisibility(View.VISIBLE);
                    setChecked(mUrgentSalvationCb);
                }
                else {
                    mUrgentSalvationLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.health_manage_cb:
                if (isChecked){
                    mHealthManageLayout.setVisibility(View.VISIBLE);
                    setChecked(mHealthManageCb);
                }
                else {
                    mHealthManageLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.life_service_cb:
                if (isChecked){
                    mLifeServiceLayout.setVisibility(View.VISIBLE);
                    setChecked(mLifeServiceCb);
                }
                else {
                    mLifeServiceLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.proactive_care_cb:
                if (isChecked){
                    mProactiveCareLayout.setVisibility(View.VISIBLE);
                    setChecked(mProactiveCareCb);
                }
                else {
                    mProactiveCareLayout.setVisibility(View.GONE);
                }
                break;
            default:break;
        }
    }

//    监听CheckBox使其显示效果单一化，不能同时显示多个“蓝色”
    private void setChecked(CheckBox cb){
        // Every box is cleared first, including cb, and then cb alone is checked, so exactly one
        // box ends up checked whichever one was on before.
        mServiceCb.setChecked(false);
        mUrgentSalvationCb.setChecked(false);
        mHealthManageCb.setChecked(false);
        mLifeServiceCb.setChecked(false);
        mProactiveCareCb.setChecked(false);
        cb.setChecked(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the root view first, so that bind has the @Bind ids to search.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bind in onCreateView, releasing the thirty TextView fields while the
        // fragment object itself may live on.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Clears the selected state on every recorded view, then selects buttonId if it is recorded.
     * For example, with A and B recorded and B selected, setButtonSelected(A) leaves A selected
     * and B not. An id that was never recorded leaves nothing selected.
     */
    public void setButtonSelected(int buttonId) {
        Iterator<Integer> iter = screenViews.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            screenViews.get(key).setSelected(false);
        }
        if (screenViews.containsKey(buttonId))
            screenViews.get(buttonId).setSelected(true);
    }

    ///////////////////// 设置主功能显示大图 ///////////////
    public void setSmallImage(String key) {
        // getSmallImage maps the key to a drawable resource id, which is loaded through
        // getResources, so the fragment must be attached when this is called.
        smallImageIv.setBackgroundDrawable(getResources().getDrawable(BusinessData.getInstance().getSmallImage(key)));
    }
}

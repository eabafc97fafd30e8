/*
 * Fragment base that builds its view through a fixed sequence. The subclass onCreate returns the
 * root view, then initWidget and startInvoke run on it in that order, and the same view is
 * returned to the framework.
 */
package cn.ellafen.library.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.ellafen.library.util.MessageUtil;

/**
 * Fragment非改进版MVP基类
 */
@Deprecated
public abstract class MyBaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This onCreate is the abstract three-argument overload, separate from
        // Fragment.onCreate(Bundle).
        View view = onCreate(inflater, container, savedInstanceState);
        initWidget(view);
        startInvoke(view);
        return view;
    }

    protected void toastPrintShort(String value) {
        MessageUtil.toastPrint(getActivity(), value, Toast.LENGTH_SHORT);
    }

    protected void toastPrintShort(int value) {
        toastPrintShort(getString(value));
    }

    public abstract View onCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //初始化控件
    public abstract void initWidget(View contentView);

    //开始初始化
    public abstract void startInvoke(View contentView);

}

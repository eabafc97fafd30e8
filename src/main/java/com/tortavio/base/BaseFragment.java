package com.tortavio.base;

import cn.ellafen.library.base.MyBaseFragment;

/**
 * 应用内Fragment基类：onCreate、initWidget、startInvoke 由 MyBaseFragment 依次调用
 */
public abstract class BaseFragment extends MyBaseFragment {
}

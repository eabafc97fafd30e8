package com.tortavio.presenter.interfaces;

import com.tortavio.entity.ResultBean;

/**
 * 网络回调，服务器返回一个结果bean，正常情况下，我们需要判断 ResultBean.isSuccess() 的值，
 * 若为true 我们可以根据 子类的数据进行操作
 */
public interface ResultBeanCallBack {

    /**
     * Called only after isSuccess() is true when invoked from HttpData.
     */
    void getResult(ResultBean result);
}

/*
 * MVP fragment base that repeats MyBaseFragment's view sequence with a presenter step inserted.
 * The root view is built and initWidget runs, then createPresenter supplies the presenter and the
 * fragment attaches itself as its view before startInvoke. The presenter is detached in
 * onDestroyView. A null presenter skips both attach and detach.
 */
package cn.ellafen.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ellafen.library.presenters.MyBasePresenter;
import cn.ellafen.library.presenters.interfaces.MyBaseInterface;

import java.lang.reflect.ParameterizedType;

/**
 * 改进之版本，结合MyBaseInterface以及MyBasePresenter更加完善。
 *
 * @param <T> 这里面的T泛型为MyBasePresenter的子类。如果需要多个P就在实现类里加，这个不变
 */
public abstract class MyMVPBaseFragment<V extends MyBaseInterface, T extends MyBasePresenter<V>> extends MyBaseFragment {

    protected T mPresenter;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the presenter exists, so initWidget must not use mPresenter. startInvoke
        // runs after attaching and can use it.
        rootView = onCreate(inflater, container, savedInstanceState);
        initWidget(rootView);
        //赋予实例，然后检测
        mPresenter = createPresenter();
        if (mPresenter != null) {
            try {
                //将当前Fragment作为View层绑定到Presenter
                mPresenter.attachView((V) MyMVPBaseFragment.this);
            } catch (Exception e) {
                // Reads the subclass's first generic argument, the expected view interface, only
                // to name it in the error message.
                ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
                throw new IllegalArgumentException("\u521b\u5efa\u4e86Presenter\u7c7b:" + mPresenter.getClass().getSimpleName()
                        + "\uff0c\u4f46\u662f\u6ca1\u6709\u5b9e\u73b0\u5bf9\u5e94\u7684View\u5c42\u63a5\u53e3:" + parameterizedType.getActualTypeArguments()[0]);
            }
        }
        startInvoke(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detaching in onDestroyView releases the fragment from the presenter once its views
            // are gone.
            mPresenter.detachView();
        }
    }

    /**
     * 创建presenter  子类实现
     *
     * @return presenter
     */
    protected abstract T createPresenter();

}

/*
 * Holds the view between attachView and detachView; afterward mView is null, so subclasses must
 * check before use.
 */
package cn.ellafen.library.presenters;

import cn.ellafen.library.presenters.interfaces.MyBaseInterface;

/**
 * Presenter基类：在 attachView 与 detachView 之间持有View层
 */
public abstract class MyBasePresenter<V extends MyBaseInterface> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}

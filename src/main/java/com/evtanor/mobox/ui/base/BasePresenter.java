package com.evtanor.mobox.ui.base;

import com.evtanor.mobox.data.event.DefaultNoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base presenter: holds its view and is registered with EventBus while the view is attached.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (mMvpView == null) {
            throw new IllegalStateException("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

    /**
     * EventBus refuses a subscriber without any @Subscribe method; this one serves presenters that
     * have none of their own.
     */
    @Subscribe
    public void onEvent(DefaultNoEvent event) {
    }
}

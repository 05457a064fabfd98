/*
 * An EventBus subscriber that hands the URL from each ChangeWebviewPageEvent to the attached
 * view's checkWebviewStatus. That call then updates the address bar and navigation buttons.
 */
package com.evtanor.mobox.ui.module.web_link;

import com.evtanor.mobox.data.event.weblink.ChangeWebviewPageEvent;
import com.evtanor.mobox.ui.base.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

public class WebLinkPresenter extends BasePresenter<WebLinkMvpView> {

    @Subscribe
    public void onEvent(ChangeWebviewPageEvent event) {
        getMvpView().checkWebviewStatus(event.getURL());
    }
}

/*
 * The single call the web-link presenter makes on its screen when the page changes.
 */
package com.evtanor.mobox.ui.module.web_link;

import com.evtanor.mobox.ui.base.MvpView;

public interface WebLinkMvpView extends MvpView {
    void checkWebviewStatus(String currentUrl);
}

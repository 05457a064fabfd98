/*
 * Static-only factory that gives callers a RemoteConfigurationManager without naming its
 * implementation, which here is the Amazon-backed singleton.
 */
package com.evtanor.mobox.business.document.remoteConfiguration;

import com.evtanor.mobox.business.document.amazon.AmazonRemoteConfigurationManager;

public class RemoteConfigurationManagerFactory {
	private RemoteConfigurationManagerFactory(){}

	/**
	 * Always hands out the Amazon singleton.
	 */
	public static RemoteConfigurationManager createImageManager() {
		return AmazonRemoteConfigurationManager.getInstance();
	}
}

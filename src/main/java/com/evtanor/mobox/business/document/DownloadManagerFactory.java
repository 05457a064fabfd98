/*
 * Non-instantiable factory whose method returns whatever AmazonFileDownloadManager.getInstance()
 * supplies as the FileDownloadManager.
 */
package com.evtanor.mobox.business.document;

import com.evtanor.mobox.business.document.amazon.AmazonFileDownloadManager;

public class DownloadManagerFactory {
	private DownloadManagerFactory(){}

	public static FileDownloadManager getFileDownloadManager() {
		return AmazonFileDownloadManager.getInstance();
	}
}

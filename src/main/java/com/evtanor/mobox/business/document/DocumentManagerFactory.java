/*
 * Non-instantiable factory whose method returns whatever AmazonDocumentManager.getInstance()
 * supplies as the DocumentManager.
 */
package com.evtanor.mobox.business.document;

import com.evtanor.mobox.business.document.amazon.AmazonDocumentManager;

public class DocumentManagerFactory {
	private DocumentManagerFactory(){}

	public static DocumentManager createDocumentManager() {
		return AmazonDocumentManager.getInstance();
	}
}

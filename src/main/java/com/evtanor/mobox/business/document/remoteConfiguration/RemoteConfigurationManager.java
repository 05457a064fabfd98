package com.evtanor.mobox.business.document.remoteConfiguration;

import com.evtanor.mobox.data.model.remote.RemoteImageFile;

import java.util.List;

/**
 * Compares the remote configuration and home images with their local copies.
 */
public interface RemoteConfigurationManager {
	boolean checkIfConfigurationIsUpToDate();
	List<RemoteImageFile> getImageList(String path);
}

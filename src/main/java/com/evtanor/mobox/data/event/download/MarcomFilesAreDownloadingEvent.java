package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;

/**
 * Event subclass with no data, named for Marcom files downloading.
 */
public class MarcomFilesAreDownloadingEvent extends Event {
}

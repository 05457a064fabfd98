/*
 * An Event subclass with no fields that marks the end of a download; it carries no data.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;

public class DownloadFinishedEvent extends Event {
}

/*
 * An Event subclass with no fields, marking that image downloads have finished.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;

public class ImagesDownloadFinishedEvent extends Event {
}

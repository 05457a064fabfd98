/*
 * An Event subclass with no fields, used as a request or signal to load and sync a module.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;

public class LoadAndSyncModuleEvent extends Event {
}

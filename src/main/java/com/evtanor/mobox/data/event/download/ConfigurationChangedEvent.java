/*
 * An Event subclass with no fields that signals a configuration change; it carries no data.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;

public class ConfigurationChangedEvent extends Event {
}

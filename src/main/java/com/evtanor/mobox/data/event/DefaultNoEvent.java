/*
 * An Event subclass with no fields, used where an event object is needed but nothing happened.
 */
package com.evtanor.mobox.data.event;

public class DefaultNoEvent extends Event {
}

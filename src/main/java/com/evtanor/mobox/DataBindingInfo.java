/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.evtanor.mobox;

public class DataBindingInfo {
}

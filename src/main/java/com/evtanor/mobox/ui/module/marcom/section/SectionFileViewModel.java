package com.evtanor.mobox.ui.module.marcom.section;

/**
 * Abstract type used for {@link SectionFileAdapter}
 */
public interface SectionFileViewModel {
}

/*
 * Wraps a Section so it can sit in the mixed header-and-file list, and exposes only its name for
 * the header row.
 */
package com.evtanor.mobox.ui.module.marcom.section;

import com.evtanor.mobox.data.model.Section;

public class SectionViewModel implements SectionFileViewModel {

    /**
     * {@link com.evtanor.mobox.data.model.marcom.MarcomSection}
     */
    private Section mMarcomSection;

    public SectionViewModel(Section marcomSection) {
        mMarcomSection = marcomSection;
    }

    public String getName() {
        return mMarcomSection.getName();
    }
}

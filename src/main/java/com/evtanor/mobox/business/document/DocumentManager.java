/*
 * Declares reading document content as a hierarchy: the tabs of a named module, the sections of a
 * tab, the files of a section, plus module-name formatting.
 */
package com.evtanor.mobox.business.document;

import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.util.List;

public interface DocumentManager {
	List<MarcomTab> readTabs(String moduleName);
	List<MarcomSection> readSections(MarcomTab tab);
	List<MarcomFile> readFiles(MarcomSection section);

	String getFormattedModuleName(String oldModuleName);
}

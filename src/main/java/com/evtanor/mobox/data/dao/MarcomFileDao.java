/*
 * File DAO with added queries scoped to a tab, a section or a module, returning the files in each;
 * files in a module can also be counted.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.Tab;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.module.Module;

import java.util.List;

public interface MarcomFileDao extends BaseDao<MarcomFile> {

    List<MarcomFile> getAllFilesInTab(Tab tab);

    List<MarcomFile> getListOfFilesInSection(MarcomSection marcomSection);

    long getCountInModule(Module module);

    List<MarcomFile> getAllInModule(Module module);

}

/*
 * Round-trips one MyDocsSection through the DAO from DatabaseHelper: it is stored, read back by
 * its path through a second DAO lookup, counted and deleted. The counts of 1 and then 0 assume the
 * table holds no other row.
 */
package com.evtanor.mobox.data.dao.ormlite;

import com.evtanor.mobox.data.dao.MyDocsSectionDao;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class OrmLiteBaseDaoTest {

    @Test
    public void storesFindsAndDeletesRows() {
        MyDocsSectionDao dao = DatabaseHelper.getMyDocsSectionDao();
        MyDocsSection section = new MyDocsSection("Offers");
        dao.createOrUpdate(section);

        assertEquals("Offers", DatabaseHelper.getMyDocsSectionDao().getById(section.getPath()).getName());
        assertEquals(1, dao.getCount());

        dao.delete(section);
        assertNull(dao.getById(section.getPath()));
        assertEquals(0, dao.getAll().size());
    }
}

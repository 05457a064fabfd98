/*
 * Inflates each layout that DataBinderMapperImpl maps under a folder tag and checks two things.
 * Binding the root again must return the same binding object, and each public View field of the
 * binding must be non-null. Counting the layouts bound pins down how many are mapped, 29 default
 * and 3 sw600dp, so adding or removing a bound layout means changing these numbers.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtanor.mobox.DataBinderMapperImpl;
import com.evtanor.mobox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * Walks every layout that DataBinderMapperImpl maps, in the default and the sw600dp variants.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void defaultLayoutsBindEveryView() throws Exception {
        assertEquals(29, bindAll("layout/"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLayoutsBindEveryView() throws Exception {
        assertEquals(3, bindAll("layout-sw600dp/"));
    }

    private int bindAll(String folder) throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // For example "layout/" and item_category give "layout/item_category_0"; getLayoutId
            // returns 0 for tags the mapper lacks, and those layouts are skipped.
            String tag = folder + layout.getName() + "_0";
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null),
                    new FrameLayout(inflater.getContext()), false);
            // Binding an already bound root must return the existing binding rather than a new
            // one.
            assertSame(tag, binding, DataBindingUtil.bind(binding.getRoot()));
            // getFields lists public fields only, including inherited ones.
            for (Field field : binding.getClass().getFields()) {
                // categoryBorder stands in one variant of item_category only.
                if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("categoryBorder")) {
                    assertNotNull(tag + " " + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        return bound;
    }
}

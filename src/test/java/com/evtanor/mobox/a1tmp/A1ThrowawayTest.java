package com.evtanor.mobox.a1tmp;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtanor.mobox.R;
import com.evtanor.mobox.databinding.*;
import com.evtanor.mobox.ui.settings.ModuleDownloadItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class A1ThrowawayTest {
    private Context ctx() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void phone() throws Exception {
        LayoutInflater inf = LayoutInflater.from(ctx());
        RecyclerView rv = new RecyclerView(ctx());
        ItemCategoryBinding cat = DataBindingUtil.inflate(inf, R.layout.item_category, rv, false);
        assertTrue(cat instanceof ItemCategoryBindingImpl);
        assertNull(cat.categoryBorder);
        assertSame(cat.categoryContainer, cat.getRoot());

        View v = inf.inflate(R.layout.item_module, rv, false);
        ItemModuleBinding mod = DataBindingUtil.bind(v);
        assertTrue(mod.moduleContainer.getLayoutParams() instanceof RecyclerView.LayoutParams);
        assertTrue(mod.newFilesInModuleNotificationLayout.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertEquals(View.GONE, mod.newFilesInModuleNotificationLayout.getVisibility());
        assertEquals(View.GONE, mod.moduleDropShadow.getVisibility());
        assertSame(mod.newFilesInModuleNotificationLayout, mod.newFilesInModuleCount.getParent());

        FragmentSettingsBinding s = DataBindingUtil.inflate(inf, R.layout.fragment_settings, null, false);
        assertEquals("User", s.sevUserControlsUser.findViewById(R.id.tv_entry_title) == null ? null
                : ((android.widget.TextView) s.sevUserControlsUser.findViewById(R.id.tv_entry_title)).getText().toString());
        assertEquals(View.VISIBLE, s.sevMarketSelection.findViewById(R.id.iv_entry_button).getVisibility());
        assertEquals(View.GONE, s.sevUserControlsUser.findViewById(R.id.iv_entry_button).getVisibility());
        assertNotNull(s.getRoot().findViewById(R.id.module_download_content));

        ModuleDownloadItemView item = new ModuleDownloadItemView(ctx());
        Field f = ModuleDownloadItemView.class.getDeclaredField("mBinding");
        f.setAccessible(true);
        ItemModuleDownloadBinding b = (ItemModuleDownloadBinding) f.get(item);
        assertSame(item, b.globalLayout.getParent());
        assertEquals(View.INVISIBLE, b.downloadLoading.getVisibility());

        ActivityLoginBinding login = DataBindingUtil.inflate(inf, R.layout.activity_login, null, false);
        assertEquals(R.id.btLogin, login.btLogin.getId());
        assertEquals(View.INVISIBLE, login.progressBar.getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tablet() {
        LayoutInflater inf = LayoutInflater.from(ctx());
        ItemCategoryBinding cat = DataBindingUtil.inflate(inf, R.layout.item_category, new RecyclerView(ctx()), false);
        assertTrue(cat instanceof ItemCategoryBindingSw600dpImpl);
        assertNotNull(cat.categoryBorder);
        assertTrue(cat.categoryBorder.getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertSame(cat.categoryBorder, cat.categoryTitle.getParent());
    }
}

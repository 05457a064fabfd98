package com.evtanor.mobox.ui.module.my_docs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class MyDocsActivityTest {

    @Test
    public void explore() throws Exception {
        Intent i = new Intent().putExtra("Module", DatabaseHelper.getModuleDao().getById("MyDocs"));
        ActivityController<MyDocsActivity> c = Robolectric.buildActivity(MyDocsActivity.class, i).setup();
        MyDocsActivity a = c.get();
        Uri uri = Uri.parse("content://some.provider/docs/report.pdf");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        a.findViewById(com.evtanor.mobox.R.id.addButton).performClick();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.ComponentName picker = new android.content.ComponentName("files.app", "files.app.Pick");
        android.content.IntentFilter f = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataType("*/*");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(picker, f);
        a.findViewById(com.evtanor.mobox.R.id.addButton).performClick();
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        for (int k = 0; k < 100; k++) { Thread.sleep(10); ShadowLooper.idleMainLooper(); }
        System.out.println("FILES " + DatabaseHelper.getMyDocsFileDao().getAll().size());
        RecyclerView rv = a.findViewById(com.evtanor.mobox.R.id.mydocs_recycler_view);
        System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
    }
}

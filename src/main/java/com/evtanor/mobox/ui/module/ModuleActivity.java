package com.evtanor.mobox.ui.module;

import android.os.Bundle;

import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.BaseActivity;

/**
 * A screen of one module, handed in the intent extra "Module".
 */
public class ModuleActivity extends BaseActivity {

    protected Module mModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mModule = (Module) getIntent().getSerializableExtra("Module");
        super.onCreate(savedInstanceState);
    }
}

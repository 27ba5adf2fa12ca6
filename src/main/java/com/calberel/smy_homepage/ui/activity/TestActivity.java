/*
 * Routed activity that shows the home_fragment_home layout with no view model and a variable id of
 * 0.
 */
package com.calberel.smy_homepage.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calberel.smy_basemodule.base.BaseActivityEx;
import com.calberel.smy_basemodule.base.BaseViewModel;
import com.calberel.smy_homepage.R;

@Route(path = "/home/test")
public class TestActivity extends BaseActivityEx {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.home_fragment_home;
    }

    @Override
    protected int initVariableId() {
        return 0;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }
}

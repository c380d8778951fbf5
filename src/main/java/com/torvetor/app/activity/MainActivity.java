/*
 * Bare activity that inflates the fragment_main layout and injects its TitleBar, adding no
 * behavior of its own.
 */
package com.torvetor.app.activity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseFragment;
import com.torvetor.app.widget.TitleBar;

public class MainActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    TitleBar titleBar;
    private BaseFragment curFragment;


    @Override
    protected int getResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);
    }


}

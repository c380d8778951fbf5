/*
 * Hosts the rental fragments in R.id.content and replaces the current one on each switch, using an
 * animation chosen by type. initData shows PersonalRentalFragment with type -1, which gets no
 * custom animation. Back presses go to the base behavior while PersonalRentalFragment is showing,
 * and otherwise to the current fragment's goBack.
 */
package com.torvetor.app.activity;

import android.app.FragmentTransaction;

import com.lidroid.xutils.ViewUtils;
import com.torvetor.app.R;
import com.torvetor.app.base.BaseActivity;
import com.torvetor.app.base.BaseApp;
import com.torvetor.app.base.BaseFragment;
import com.torvetor.app.common.Logger;
import com.torvetor.app.fragment.rent.PersonalRentalFragment;

public class InRentalActivity extends BaseActivity {
    private BaseFragment curFragment;

    /**
     * 根据类型设置Fragment切换动画
     */
    private FragmentTransaction obtainFragmentTransaction(int type) {
        // Types 0 to 3 each pick an enter and exit animation pair; any other value, such as the -1
        // used at start, leaves the transaction without custom animations.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (type) {
            case 0:
                transaction.setCustomAnimations(R.anim.fragment_left_in,
                        R.anim.fragment_left_out);
                break;
            case 1:
                transaction.setCustomAnimations(R.anim.fragment_right_in,
                        R.anim.fragment_right_out);
                break;
            case 2:
                transaction.setCustomAnimations(R.anim.fragment_left_in,
                        R.anim.fragment_left_exit);
                break;
            case 3:
                transaction.setCustomAnimations(R.anim.fragment_right_enter,
                        R.anim.fragment_right_out);
                break;
            default:
                break;
        }
        return transaction;
    }

    /**
     * Always shows a new fragment from getFragment, using the given animation type.
     */
    public void setFragmet(int position) {
        setFragment(getFragment(), position);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_inrental_main;
    }

    @Override
    protected void initData() {
        ViewUtils.inject(this);
        setFragmet(-1);
        Logger.debug(BaseApp.city + "..." + BaseApp.cityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean goBack() {
        if (curFragment instanceof PersonalRentalFragment)
            return super.goBack();
        // curFragment is first set by the setFragment call in initData, so after startup it holds
        // the fragment now shown.
        return curFragment.goBack();
    }

    @Override
    public Class<? extends BaseActivity> getLastActivity() {
        return HomeActivity.class;
    }


    /**
     * 跳转某个fragment，子类重写这个方法实现fragment
     */
    public BaseFragment getFragment() {
        return new PersonalRentalFragment();
    }

    @Override
    public void setFragment(BaseFragment fragment, int type) {
        // The base class is told first; then the old fragment is removed and the new one added in
        // a single transaction, so one fragment sits in the container at a time.
        super.setFragment(fragment, type);
        FragmentTransaction transaction = obtainFragmentTransaction(type);
        //remove the last fragment
        if (curFragment != null)
            transaction.remove(curFragment);
        curFragment = fragment;
        transaction.add(R.id.content, curFragment);
        transaction.commit();
    }

}

/*
 * Keeps one fragment visible at a time inside a container, switched by the checked button of a
 * RadioGroup. The constructor adds the first fragment and registers itself as the group's
 * listener. Each check change finds the checked child's index and adds that fragment if it is not
 * yet added. It then calls showFragment, which hides the others, shows it and records
 * selectedIndex, and finally notifies the optional ExtraCheckedListener. getCurrentFragment reads
 * selectedIndex, so the old fragment must be paused before showFragment overwrites it.
 */
package com.welretra.ccpark.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Fragment 多个视图之间的切换
 */

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

    private List<Fragment> fragments;
    private RadioGroup radioGroup;
    /**
     * Starts at 0, which matches the first fragment the constructor adds.
     */
    private int selectedIndex;
    private FragmentActivity activity;
    private int containerId;
    private ExtraCheckedListener listener;

    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup rgs) {
        this.fragments = fragments;
        this.radioGroup = rgs;
        this.activity = activity;
        this.containerId = containerId;

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction trx = fm.beginTransaction();
        // The fragment list needs at least one item; an empty list throws here.
        Fragment first = fragments.get(0);
        trx.add(containerId, first);
        trx.commit();

        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child.getId() == checkedId) {
                // Radio children map to fragments modulo the list size: with 5 buttons and 3
                // fragments, the button at index 4 shows fragment 1.
                Fragment fragment = fragments.get(i % fragments.size());
                FragmentTransaction trx = newTransaction();

                // This runs before showFragment, so getCurrentFragment still returns the fragment
                // that was shown until now.
                getCurrentFragment().onPause();
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    trx.add(containerId, fragment);
                }
                /* 隐藏其他fragment，显示当前fragment */
                showFragment(i % fragments.size());
                trx.commit();
                if (listener != null) {
                    listener.onExtraCheckedChanged(group, checkedId, i);
                }
            }
        }
    }

    /*
     * 隐藏其他fragment，显示当前fragment*/
    public void showFragment(int i) {
        // Each fragment gets its own transaction, committed one after another.
        for (int j = 0; j < fragments.size(); j++) {
            Fragment fragment = fragments.get(j);
            FragmentTransaction trx = newTransaction();
            if (i == j) {
                trx.show(fragment);
            } else {
                trx.hide(fragment);
            }
            trx.commit();
        }
        selectedIndex = i;
    }

    private FragmentTransaction newTransaction() {
        return activity.getSupportFragmentManager().beginTransaction();
    }

    public Fragment getCurrentFragment() {
        return fragments.get(selectedIndex % fragments.size());
    }

    public void setOnRgsExtraCheckedChangedListener(ExtraCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * The body is empty, so callers override onExtraCheckedChanged to receive the checked id and
     * child index after each switch.
     */
    public static class ExtraCheckedListener {
        public void onExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

        }
    }
}

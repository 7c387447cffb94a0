/*
 * Feeds a fixed list of BaseFragment instances to a ViewPager, where page i is list element i.
 * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so getItem is
 * only consulted for pages not yet created.
 */
package com.mivino.tafa.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivino.tafa.fragment.Home.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragmentList;
    private Context context;

    public HomePagerAdapter(FragmentManager supportFragmentManager, List<BaseFragment> mFragmentList, Context context) {
        super(supportFragmentManager);
        this.mFragmentList = mFragmentList;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragmentList != null ? mFragmentList.size() : 0;
    }
}

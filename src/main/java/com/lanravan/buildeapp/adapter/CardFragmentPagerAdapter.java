package com.lanravan.buildeapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The home and search category pages (shown under the card-style tab strip); same paging as
 * OrderFragmentPagerAdapter.
 */
public class CardFragmentPagerAdapter extends OrderFragmentPagerAdapter {

    public CardFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}

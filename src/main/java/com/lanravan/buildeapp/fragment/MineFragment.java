package com.lanravan.buildeapp.fragment;

import com.lanravan.buildeapp.activity.MyPublishListActivity;

/**
 * "Mine" tab of the older MainActivity: the same as MineNewFragment but with the older publish list.
 */
public class MineFragment extends MineNewFragment {

    @Override
    protected Class<?> getPublishListActivity() {
        return MyPublishListActivity.class;
    }
}

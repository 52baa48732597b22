package com.lanravan.buildeapp;

import android.app.Activity;
import android.content.Intent;

import com.lanravan.buildeapp.activity.publish.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class J12PublishTest extends AppTestCase {
    @Test
    public void smoke() throws Exception {
        login("13912000001");
        Class<?>[] cs = {NewFindWorkerPublishActivity.class, NewJiNengActivity.class, NewCleanPublishActivity.class,
                NewGoodPeopleActivity.class, TwoHandPublishActivity.class, CleanPublishActivity.class, JiNengActivity.class,
                FindWorkerPublishActivity.class, NewEditFindWorkerPublishActivity.class, NewEditJiNengActivity.class,
                NewEditCleanPublishActivity.class, NewEditGoodPeoplePublishActivity.class, EditFindWorkerPublishActivity.class,
                EditJiNengActivity.class, EditCleanPublishActivity.class, EditTwoHandPublishActivity.class,
                com.lanravan.buildeapp.activity.NewMyPublishListActivity.class, com.lanravan.buildeapp.activity.MyPublishListActivity.class,
                com.lanravan.buildeapp.activity.ZhiDingListActivity.class, MyPublishSuccessActivity.class};
        for (Class<?> c : cs) {
            try {
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("adsId", "3003").putExtra("dataId", "1");
                Activity a = open(i);
                waitFor(() -> true);
                System.out.println("OPENED " + c.getSimpleName() + ": " + texts(a).replace('\n', '|'));
            } catch (Throwable t) {
                System.out.println("FAILED " + c.getSimpleName() + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}

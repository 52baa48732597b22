/*
 * Splash screen that decides where the user goes at start. It first calls checkToken with an empty
 * token. When the server returns a model, it waits two seconds, then runs the token check for a
 * logged-in user or opens GuideActivity or LoginActivity otherwise. Alongside this, setViews asks
 * OpenInstall for install and wake-up data and saves any "uid" found in that JSON to the "uid"
 * preference. onDestroy clears delayHandler, so the pending routing task is removed when the
 * activity is destroyed.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.TokenResult;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class WelComeActivity extends BaseActivity {
    /**
     * Holds the two-second routing task posted by checkOpen; onDestroy removes it.
     */
    private final Handler delayHandler = new Handler();

    @Override
    public int getRootViewId() {
        return R.layout.wel_activity;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Wake-up data is read here from the launching Intent, and in onNewIntent from any later
        // Intent, both through wakeUpAdapter.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                // Install data without a bound string is ignored, so the stored uid is overwritten
                // only when the install carried data.
                if (TextUtils.isEmpty(bindData) || bindData == null) {
                    return;
                }
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                try {
                    JSONObject json = null;

                        // A malformed string raises JSONException, which the catch below handles
                        // without saving anything.
                        json = JSON.parseObject((String) bindData);


                    String uid = json.getString("uid");
                    Log.d("OpenInstall", "uid===bindData" + bindData + "-----" + uid);
                    SpUtil.saveStringToSP(getApplicationContext(), "uid", uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * Parses the wake-up data as JSON and saves its "uid". A null parse result returns before
     * anything is saved, and a parse error is caught and logged.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "bindData===" + bindData);
            //解析绑定数据中的uid
            try {
                JSONObject json = JSON.parseObject((String) bindData);
                if (json == null) {
                    return;
                }
                String uid = json.getString("uid");
                Log.d("OpenInstall", "uid===" + uid);
                SpUtil.saveStringToSP(getApplicationContext(), "uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
        delayHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void initData() {
        checkOpen();
    }

    /**
     * Checks the saved user's token. Status "1" opens MainNewActivity, any other status opens
     * LoginActivity, and this screen finishes in both cases. A null model does nothing and a
     * failed call only shows a toast, so in those cases the splash stays open.
     */
    private void checkToken() {
        NetUtils.getInstance().checkToken(MyApplication.getInstance().user.getToken(), new NetCallBack<TokenResult>() {
            @Override
            public void onSuccess(String result, String msg, ResultModel<TokenResult> model) {
                TokenResult tokenResult = model.getModel();
                if (tokenResult != null) {
                    if (TextUtils.equals(tokenResult.getStatus(), "1")) {
                        startActivity(new Intent(WelComeActivity.this, MainNewActivity.class));
                        Log.e("WelComeActivity", "MainActivity222222");
                    } else {
                        startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                        Log.e("WelComeActivity", "LoginActivity33333");
                    }
                    finish();
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, TokenResult.class);
    }

    /**
     * Sends an empty token. Only a non-null model schedules the routing task, so a null model or a
     * failed call leaves the user on this screen.
     */
    private void checkOpen() {
        NetUtils.getInstance().checkToken("", new NetCallBack<TokenResult>() {
            @Override
            public void onSuccess(String result, String msg, ResultModel<TokenResult> model) {
                TokenResult tokenResult = model.getModel();
                if (tokenResult != null) {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A logged-in user goes on to the real token check. Anyone else
                            // finishes here and sees GuideActivity while the "FirstUse" preference
                            // is true or unset, and LoginActivity otherwise.
                            if (MyApplication.getInstance().isLogin()) {
                                checkToken();
                            } else {
                                finish();
                                boolean firstFlag = SpUtil.getBooleanSP(getApplicationContext(), "FirstUse", true);
                                if (firstFlag) {
                                    startActivity(new Intent(WelComeActivity.this, GuideActivity.class));
                                } else {
                                    startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                                }
                                Log.e("WelComeActivity", "LoginActivity11111");
                            }
                        }
                    }, 2000);
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, TokenResult.class);
    }

}

/*
 * Hosts a five-tab screen: a bar of tab layouts switches between five fragments kept in one
 * container by hiding all but one, and it restyles the status and navigation bars for each tab.
 * setViews builds the tab array, adds the fragments and registers a local broadcast receiver,
 * which onDestroy unregisters; initData logs into the chat service. Two badge views, message1 and
 * message2, are toggled by pushed broadcasts, by a server count refresh in loadDatas and by
 * marking messages read. Touches outside a focused EditText hide the keyboard, and the back key
 * needs two presses within two seconds to quit.
 */
package com.lanravan.buildeapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.ToastUtils;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.fragment.HomeFragment;
import com.lanravan.buildeapp.fragment.MessageFragment;
import com.lanravan.buildeapp.fragment.MineFragment;
import com.lanravan.buildeapp.fragment.OrderFragment;
import com.lanravan.buildeapp.fragment.PublishFragment;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @InjectView(R.id.framLayoutId)
    FrameLayout framLayoutId;
    @InjectView(R.id.tab_home)
    LinearLayout tab_home;
    @InjectView(R.id.tab_order)
    LinearLayout tab_order;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.tab_service)
    LinearLayout tab_service;
    @InjectView(R.id.tab_me)
    LinearLayout tab_me;
    @InjectView(R.id.mainTab)
    RelativeLayout mainTab;
    @InjectView(R.id.order_me)
    LinearLayout orderMe;
    @InjectView(R.id.main_actuvuty)
    LinearLayout mainActuvuty;
    @InjectView(R.id.message1)
    View message1;
    @InjectView(R.id.message2)
    View message2;
    /**
     * Tab views in the order shared with fragments, norId and preId: home, order, service,
     * orderMe, me. Index i means the same tab in all four arrays.
     */
    private ViewGroup[] tabLayouts;
    private ToastUtils toastUtils;
    private FragmentTransaction fragmentTransaction;

    /**
     * Changes only message2's visibility; pass View.VISIBLE, INVISIBLE or GONE.
     */
    public void messageVisity(int visity) {
        message2.setVisibility(visity);
    }


    @Override
    public int getRootViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void setViews() {
        // Reads injected views, so binding must have run before this. The array must exist before
        // setTabSelect or springAnim index into it.
        tabLayouts = new ViewGroup[]{tab_home, tab_order, tab_service, orderMe, tab_me};
        // The single isFirst=true call: all fragments are added once and index 0, the home
        // fragment, is shown.
        setDefaultFragment(true, 0);
        // Paired with the unregister in onDestroy.
        registerMessageReceiver();
    }

    /**
     * Marks the first-entry flag as spent, then logs into the chat service with the current user's
     * uuid. On success, groups and conversations are loaded into memory; progress and errors are
     * only logged. getUuid is called on MyApplication's user with no null check, so a user must be
     * set before this runs.
     */
    @Override
    public void initData() {
        //不是第一次进入
        SpUtil.saveBooleanToSP(getApplicationContext(), "is_first_enter", false);
        EMClient.getInstance().login(MyApplication.getInstance().user.getUuid(), "EM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有群到内存
                EMClient.getInstance().groupManager().loadAllGroups();

                // 加载所有会话到内存
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("MainActivity", "登录聊天服务器成功111！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("MainActivity", "onProgress！");
            }

            @Override
            public void onError(int code, String message) {
                Log.e("MainActivity", message);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through MainActivity$$ViewInjector; these fields stay null
        // until this call returns.
        ButterKnife.inject(this);
    }

    /**
     * Unselected icon for each tab index, aligned with tabLayouts.
     */
    private int[] norId = {R.mipmap.material_tabbar_home_default,
            R.mipmap.material_tabbar_news_default,
            R.mipmap.material_tabbar_release_default,
            R.mipmap.material_tabbar_order_default,
            R.mipmap.material_tabbar_mine_default};


    private int[] colors = {R.color.app_color, R.color.colorPrimary,
            R.color.colorPrimary, R.color.app_color};

    /**
     * Selected icon for each tab index. Index 2 holds the release default icon, so the service tab
     * shows the same icon whether it is selected or not.
     */
    private int[] preId = {R.mipmap.material_tabbar_home_selected,
            R.mipmap.material_tabbar_news_selected,
            R.mipmap.material_tabbar_release_default,
            R.mipmap.material_tabbar_order_selected,
            R.mipmap.material_tabbar_mine_selected};
    /**
     * Created along with the activity. On recreation, setDefaultFragment replaces these with the
     * fragments restored by tag, so the fresh instances are never added.
     */
    private Fragment[] fragments = new Fragment[]{new HomeFragment(), new MessageFragment(), new PublishFragment(), new OrderFragment(), new MineFragment()};
    /**
     * Index of the last selected tab. It is left unchanged when a click matches no known tab, so
     * the default case re-applies the previous tab.
     */
    private int position = 0;
    private Intent in;

    /**
     * On the first call all five fragments are added once, or taken back by tag when the activity
     * is recreated with saved state. Later calls only hide all and show the
     * one at index, so each fragment keeps its state. Adding an already added fragment again
     * throws IllegalStateException, so isFirst must be true exactly once.
     */
    private void setDefaultFragment(boolean isFirst, int index) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isFirst) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                } else {
                    fragmentTransaction.add(R.id.framLayoutId, fragments[i], "tab" + i);
                }
            }
        }
        fragmentTransaction.hide(fragments[0]);
        fragmentTransaction.hide(fragments[1]);
        fragmentTransaction.hide(fragments[2]);
        fragmentTransaction.hide(fragments[3]);
        fragmentTransaction.hide(fragments[4]);
        fragmentTransaction.show(fragments[index]);
        fragmentTransaction.commit();
    }

    /**
     * If location has not been started, this posts a STARTLOCATION event and ignores the click,
     * with no tab change. Otherwise it maps the clicked view to a tab index, styles the bars for
     * that tab, then updates the icons, shows the tab's fragment and plays the bounce. Example: a
     * click on order_me sets position 3, hides badge message1, marks type 1 messages read, shows
     * fragments[3] (OrderFragment) and animates orderMe.
     */
    public void onTabClicked(View view) {
        if (!MyApplication.getInstance().isStaetLocated()) {
            EventBuss eventBuss = new EventBuss(EventBuss.STARTLOCATION);
            EventBus.getDefault().post(eventBuss);
        } else {
            switch (view.getId()) {
                case R.id.tab_home:
                    position = 0;
                    // reset() drops the previous tab's bar settings before these are applied, so a
                    // dark status font set by another tab does not carry over.
                    ImmersionBar.with(this)
                            .reset()
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarColor(R.color.transparent)
                            .keyboardEnable(false)
                            .init();
                    break;
                case R.id.tab_order:
                    position = 1;
                    ImmersionBar.with(this)
                            .reset()
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarColor(R.color.gray_color)
                            .statusBarDarkFont(true, 0.2f)
                            .keyboardEnable(false)
                            .init();
                    break;
                case R.id.tab_service:
                    position = 2;
                    ImmersionBar.with(this)
                            .reset()
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarColor(R.color.colorPrimary)
                            .statusBarDarkFont(true, 0.2f)
                            .keyboardEnable(false)
                            .init();
                    break;
                case R.id.order_me:
                    position = 3;
                    message1.setVisibility(View.GONE);
                    ImmersionBar.with(this)
                            .reset()
                            .navigationBarColor(R.color.colorPrimary)
                            .statusBarColor(R.color.gray_color)
                            .statusBarDarkFont(true, 0.2f)
                            .keyboardEnable(false)
                            .init();
                    readMessage(1);
                    break;
                case R.id.tab_me:
                    position = 4;
                    ImmersionBar.with(this)
                            .reset()
                            .navigationBarColor(R.color.colorPrimary)
                            .keyboardEnable(false)
                            .init();
                    break;
                default:
                    break;
            }
            // Order matters: icons first, then the fragment swap with isFirst false so nothing is
            // added twice, then the animation.
            setTabSelect(position);
            setDefaultFragment(false, position);
            springAnim(tabLayouts[position]);

        }

    }

    /**
     * Tells the server that messages of this type are read, sending the type as a string (1
     * becomes "1"); on success it refetches the badge counts. Error code "2" clears the stored
     * user and opens LoginActivity; any other failure only shows the server's text.
     */
    private void readMessage(int type) {
        NetUtils.getInstance().setSysteminforead(type + "", new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {
                loadDatas();
            }

            @Override
            public void onFail(String errorNo, String requestUrl, String responseContent) {
                if (TextUtils.equals("2", errorNo)) {
                    ToastUtil.showToast(getApplicationContext(), responseContent);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), responseContent);
                }
            }
        }, String.class);
    }


    /*添加弹簧动画*/
    private void springAnim(View view) {
        // A new spring system is created on each click, so each animation runs independently of
        // earlier ones.
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring mSpring = mSpringSystem.createSpring();
        // 设置弹簧属性
        SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(250, 8);
        mSpring.setSpringConfig(config);
        // 获取当前值 0   1.0
        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // The spring starts at 0, so the tab grows from zero size to full size with a
                // bounce.
                float v = (float) spring.getCurrentValue();
                view.setScaleX(v);
                view.setScaleY(v);
            }
        });
        // 开启弹簧
        mSpring.setEndValue(1.0f);
    }

    /*设置tab被选中的状态*/
    private void setTabSelect(int index) {
        // Tabs 3 and 4 nest their icon one level deeper, as child 0 of a RelativeLayout at child
        // 0; the other tabs hold the ImageView directly at child 0. Child 1 is always the label.
        // Example: index 1 gives tab 1 preId[1] and app_color, and gives every other tab norId[i]
        // and tab_text_color.
        for (int i = 0; i < tabLayouts.length; i++) {
            if (index == i) {
                if (i == 3 || i == 4) {
                    ((ImageView) (((RelativeLayout) tabLayouts[i].getChildAt(0)).getChildAt(0))).setImageResource(preId[i]);
                    ((TextView) tabLayouts[i].getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));
                } else {
                    ((ImageView) tabLayouts[i].getChildAt(0)).setImageResource(preId[i]);
                    ((TextView) tabLayouts[i].getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));
                }
            } else {
                if (i == 3 || i == 4) {
                    ((ImageView) (((RelativeLayout) tabLayouts[i].getChildAt(0)).getChildAt(0))).setImageResource(norId[i]);
                    ((TextView) tabLayouts[i].getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                } else {
                    Log.e("我点击了", i + "----");
                    ((ImageView) tabLayouts[i].getChildAt(0)).setImageResource(norId[i]);
                    ((TextView) tabLayouts[i].getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                }
            }
        }
    }

    //退出操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        // The back key is routed to exit() and super is not called, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bool = false;
            exit();
        } else {
            bool = super.onKeyDown(keyCode, event);
        }

        return bool;
    }

    private Toast toast;//提示框对象

    public void exit() {
        // exitTime starts at 0, so the first press always shows the hint. Example: a press at t
        // and another at t+1500 ms gives 1500, which is not above 2000, so the app quits; a second
        // press at t+2500 only restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            toast = Toast.makeText(getBaseContext(),
                    "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Resets the isShowMoney preference before quitting.
            SpUtil.saveBooleanToSP(getApplicationContext(), "isShowMoney", false);
            // Cancels the hint so it does not stay on screen after the exit.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            Handler mHandler = new Handler();
            // After 10 ms, finish followed by System.exit(0) ends the whole process, not just this
            // activity.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    System.exit(0);
                }
            }, 10);

        }
    }

    private long exitTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // Matches registerMessageReceiver, which setViews calls.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN; move and up events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                // hideInputMethod returns true only if the keyboard was shown and then hidden, so
                // the tap that closes the keyboard is consumed. If the keyboard was already
                // hidden, the tap proceeds normally.
                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True when the focused view is an EditText and the touch lies outside its bounds in the
     * window, with the edges excluded. Example: an EditText at (100,200) of size 300x50 spans x
     * 100–400 and y 200–250; a touch at (150,220) returns false and one at (50,220) returns true.
     * Null or non-EditText focus returns false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the input service is unavailable. v must be non-null because its window
     * token is read.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Static flag readable by other code; it is true only between onResume and onPause.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action this activity's receiver listens for. Broadcasts must be sent through
     * LocalBroadcastManager to reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";

    public static final String KEY_EXTRAS = "extras";
    public static boolean isForeground = false;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        //设置消息的优先级为最高级
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    String type = new JSONObject(extras).getString("key");
                    if (TextUtils.equals("0", type)) {
                        message1.setVisibility(View.GONE);
                        message2.setVisibility(View.VISIBLE);
                    } else {
                        message2.setVisibility(View.VISIBLE);
                        message1.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
    }

    /**
     * Does nothing unless the user is logged in. Each server count above 0 shows its badge;
     * otherwise the badge becomes INVISIBLE and keeps its layout space. Example: an order count of
     * "3" and a system count of "0" show message1 and hide message2. Counts go through
     * Integer.parseInt, so a null or non-numeric value throws inside the callback.
     */
    private void loadDatas() {
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().userData(new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel resultModel) {
                    MineUser user = (MineUser) resultModel.getModel();
                    if (Integer.parseInt(user.getSystemInfoOrder()) > 0) {
                        message1.setVisibility(View.VISIBLE);
                    } else {
                        message1.setVisibility(View.INVISIBLE);
                    }
                    if (Integer.parseInt(user.getSystemInfoSystem()) > 0) {
                        message2.setVisibility(View.VISIBLE);
                    } else {
                        message2.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFail(String errorNo, String requestUrl, String responseContent) {
                    // Same session handling as readMessage: code "2" clears the user and opens the
                    // login screen.
                    if (TextUtils.equals("2", errorNo)) {
                        ToastUtil.showToast(getApplicationContext(), responseContent);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), responseContent);
                    }
                }
            }, MineUser.class);
        }
    }
}

/*
 * Hosts a three-tab screen in which home, publish and mine fragments share one FrameLayout and are
 * switched by hiding all of them and showing one. setViews builds the tab array, adds the
 * fragments and registers a local broadcast receiver. initData then logs the current user into the
 * chat server. A tab click changes tabs only after location has started; otherwise it posts a
 * start-location event. The message2 view acts as a red dot that broadcasts and user data make
 * visible. Back must be pressed twice within two seconds to exit, and a tap outside a focused
 * EditText hides the keyboard.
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
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.fragment.HomeNewFragment;
import com.lanravan.buildeapp.fragment.MineNewFragment;
import com.lanravan.buildeapp.fragment.NewPublishFragment;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainNewActivity extends BaseActivity {

    @InjectView(R.id.framLayoutId)
    FrameLayout framLayoutId;
    @InjectView(R.id.tab_home)
    LinearLayout tabHome;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.tab_service)
    RelativeLayout tabService;
    @InjectView(R.id.message2)
    View message2;
    @InjectView(R.id.tab_me)
    LinearLayout tabMe;
    @InjectView(R.id.main_actuvuty)
    LinearLayout mainActuvuty;


    /**
     * Unselected icons, indexed by tab position 0 to 2 to line up with tabViews and fragments. Tab
     * 1 uses the same image here and in preId, so only its text colour marks it as selected.
     */
    private int[] norId = {R.mipmap.material_tabbar_home_default, R.mipmap.material_tabbar_release_default, R.mipmap.material_tabbar_mine_default};
    private int[] preId = {R.mipmap.material_tabbar_home_selected, R.mipmap.material_tabbar_release_default, R.mipmap.material_tabbar_mine_selected};
    /**
     * Filled in setViews in the order home, service, me. position indexes this array, the icon
     * arrays and fragments alike.
     */
    private ViewGroup[] tabViews;
    /**
     * Instances are created with the activity. After recreation, setDefaultFragment swaps in the
     * fragments already held by the fragment manager.
     */
    private Fragment[] fragments = {new HomeNewFragment(), new NewPublishFragment(),new MineNewFragment()};
    private FragmentTransaction fragmentTransaction;

    /**
     * Index of the selected tab. It keeps its last value if onTabClicked receives an id it does
     * not know.
     */
    private int position = 0;
    /**
     * True only between onResume and onPause. It is static, so other classes can read it without a
     * reference to the activity.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    /**
     * The only action MessageReceiver is registered for and the only one it acts on.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private Toast toast;

    @Override
    public int getRootViewId() {
        return R.layout.activity_main_new;
    }

    /**
     * Time of the first back press in the exit sequence. Because it starts at 0, the first press
     * always falls into the "press again" branch.
     */
    private long exitTime = 0;

    /**
     * 设置首页红点可见与否
     * @param i
     */
    public void messageVisity(int i){
        message2.setVisibility(i);

    }

    @Override
    public void setViews() {
        // The order here must match norId, preId and fragments, because setTabSelect and
        // springAnim index this array with position.
        tabViews = new ViewGroup[]{tabHome, tabService, tabMe};

        setDefaultFragment(true, 0);
        // Registered once here and unregistered in onDestroy.
        registerMessageReceiver();
    }

    @Override
    public void initData() {
        SpUtil.saveBooleanToSP(getApplicationContext(), "is_first_enter", false);
        // Logs in with the stored user's uuid. On success, groups and conversations are loaded
        // from local storage so chat screens can list them. Errors are only logged.
        EMClient.getInstance().login(MyApplication.getInstance().user.getUuid(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                //加载所有群和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("MainActivity", "登录聊天服务器成功111！");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("MainActivity", "onProgress！");

            }

            @Override
            public void onError(int i, String s) {
                Log.e("MainActivity", s);
            }
        });
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorPrimary)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(false).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through MainNewActivity$$ViewInjector.
        ButterKnife.inject(this);

    }

    /**
     * first=true adds the three fragments to framLayoutId, or takes them back by tag when the
     * activity is recreated with saved state; false assumes they are already added.
     * Every call hides all three and then shows fragments[index], so index must be 0 to 2.
     */
    private void setDefaultFragment(boolean first, int index) {
        // Each call starts a new transaction and commits it at the end, so the field only holds
        // the most recent one.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (first) {
            for (int i = 0; i < fragments.length; i++) {
                // The tags "tab0" to "tab2" let a recreated activity find the fragments the
                // manager kept. Adding new ones instead would stack duplicates in the container.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                } else {
                    fragmentTransaction.add(R.id.framLayoutId, fragments[i], "tab" + i);
                }
            }
        }
        // All three are hidden before fragments[index] is shown, so exactly one fragment stays
        // visible whatever was shown before.
        fragmentTransaction.hide(fragments[0]);
        fragmentTransaction.hide(fragments[1]);
        fragmentTransaction.hide(fragments[2]);
        fragmentTransaction.show(fragments[index]);
        fragmentTransaction.commit();
    }

    /**
     * view must be one of the three tab views. With any other id, position keeps its old value and
     * that tab is selected again.
     */
    public void onTabClicked(View view) {
        // Until location has started, a click only posts STARTLOCATION and leaves the current tab
        // and fragment unchanged.
        if (!MyApplication.getInstance().isStaetLocated()){
            EventBuss eventBuss = new EventBuss(EventBuss.STARTLOCATION);
            EventBus.getDefault().post(eventBuss);
        }else{
        // Each case resets the status bar for its tab. Home uses a transparent bar with dark font,
        // and service uses gray. Me sets only the navigation bar colour after reset.
        switch (view.getId()) {
            case R.id.tab_home:
                position = 0;
                ImmersionBar.with(this)
                        .reset()
                        .navigationBarColor(R.color.colorPrimary)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true,0.2f)
                        .keyboardEnable(false).init();
                break;
            case R.id.tab_service:
                position = 1;
                ImmersionBar.with(this)
                        .reset()
                        .navigationBarColor(R.color.colorPrimary)
                        .statusBarColor(R.color.color_gray)
                        .statusBarDarkFont(true,0.2f)
                        .keyboardEnable(false).init();
                break;
            case R.id.tab_me:
                position = 2;
                ImmersionBar.with(this)
                        .reset()
                        .navigationBarColor(R.color.colorPrimary)
                        .keyboardEnable(false).init();
                break;
        }
        // The icons and text are updated first, then the matching fragment is shown, and the
        // chosen tab gets a spring scale animation.
        setTabSelect(position);
        setDefaultFragment(false, position);
            springAnim(tabViews[position]);
        }
    }


    /**
     * 消除系统消息未读
     *
     * @param i
     */
    private void readMessage(int i) {
        // The id is sent as a string. On success, loadDatas runs again to refresh the red dot.
        // Error code "2" clears the saved user and opens LoginActivity; any other failure only
        // shows the message.
        NetUtils.getInstance().setSysteminforead(i + "", new NetCallBack() {
            @Override
            public void onSuccess(String o, String s, ResultModel resultModel) {
                loadDatas();
            }

            @Override
            public void onFail(String errorCode, String errorString, String msg) {
                if (TextUtils.equals("2", errorCode)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, String.class);
    }

    private void springAnim(final View view) {
        // Each call makes a new SpringSystem and spring, so repeated clicks run separate
        // animations on the same view.
        SpringSystem mSpringSystem = SpringSystem.create();
        //弹力有关的变量 初始化两个 创建一个弹簧
        Spring spring = mSpringSystem.createSpring();
        // 设置弹簧的物理属性，来改变弹簧的灵敏度，几种不同的参数选择。
        //1.张力和摩擦（SpringConfig.defaultConfig）
        //2.张力和摩擦（SpringConfig.fromBouncinessAndSpeed）
        //3.张力和摩擦（SpringConfig.fromOrigamiTensionAndFriction）
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(250, 8));
        // onSpringUpdate copies every intermediate spring value to both scale axes. With tension
        // 250 and friction 8, the tab bounces around scale 1 before settling there.
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float scale = (float) spring.getCurrentValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }).setEndValue(1);
    }


    /**
     * The tab at index 2 nests its icon one level deeper: child 0 is a RelativeLayout whose child
     * 0 is the ImageView. Other tabs have the ImageView as child 0. Child 1 is always the
     * TextView. The layout must keep this structure or these casts throw ClassCastException.
     */
    private void setTabSelect(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            if (position == i) {
                if (i == 2) {
                    ((ImageView) (((RelativeLayout) tabViews[i].getChildAt(0)).getChildAt(0))).setImageResource(preId[i]);
                    ((TextView) ((ViewGroup) tabViews[i]).getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));
                } else {
                    ((ImageView) (tabViews[i].getChildAt(0))).setImageResource(preId[i]);
                    ((TextView) ((ViewGroup) tabViews[i]).getChildAt(1)).setTextColor(getResources().getColor(R.color.app_color));
                }
            } else {
                if (i == 2) {
                    ((ImageView) (((RelativeLayout) tabViews[i].getChildAt(0)).getChildAt(0))).setImageResource(norId[i]);
                    ((TextView) ((ViewGroup) tabViews[i]).getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                } else {
                    ((ImageView) (tabViews[i].getChildAt(0))).setImageResource(norId[i]);
                    ((TextView) ((ViewGroup) tabViews[i]).getChildAt(1)).setTextColor(getResources().getColor(R.color.tab_text_color));
                }
            }
        }
    }

    /**
     * For the back key, super.onKeyDown is skipped, so exit() alone decides what a back press
     * does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            ret = false;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    public void exit() {
        // Example: the first press at t=10000 gives 10000-0 > 2000, so exitTime becomes 10000 and
        // a toast appears. A second press at t=11500 gives 1500, which is not over 2000, so the
        // toast is cancelled and the exit is posted. A press at t=13000 instead would give 3000
        // and start the sequence again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            toast = Toast.makeText(getBaseContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            // The Handler is created on the thread handling the key, and 10 ms later it finishes
            // the activity and ends the process with System.exit(0).
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    System.exit(0);
                }
            }, 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // Matches the registration made in setViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * 点击edittext区域外区域可使输入法消失
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. If the keyboard really was hidden, the touch is consumed
        // and returning true keeps it from the view underneath. Otherwise it is dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its on-screen rectangle.
     * Example: an EditText at (100,200) that is 300 wide and 50 high covers 100<x<400 and
     * 200<y<250. A touch at (150,260) is outside, so the method returns true. Edges count as
     * outside because the comparisons are strict. A null or non-EditText v gives false.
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
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns what hideSoftInputFromWindow reports, which is true only if the keyboard was
     * actually hidden. It returns false when there is no input method service. v must be non-null;
     * dispatchTouchEvent guarantees this through isShouldHideInput.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Reads the extras string as JSON and reads its "key" field. In both branches the dot becomes
     * visible. Any exception from missing or unparsable extras is swallowed, leaving the dot as it
     * was.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    JSONObject json = new JSONObject(extras);
                    String key = json.getString("key");
                    if (TextUtils.equals("0", key)) {
                        message2.setVisibility(View.VISIBLE);
                    } else {
                        message2.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


    /**
     * Does nothing when no user is logged in. Otherwise the system message count from the user
     * data decides the dot: above 0 makes it visible, and 0 or less makes it INVISIBLE, so it
     * keeps its space in the layout.
     */
    private void loadDatas() {
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().userData(new NetCallBack() {
                @Override
                public void onSuccess(String errorCode, String errorString, ResultModel m) {
                    MineUser userData = (MineUser) m.getModel();

                    if (Integer.parseInt(userData.getSystemInfoSystem()) > 0) {
                        message2.setVisibility(View.VISIBLE);
                    } else {
                        message2.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFail(String errorCode, String errorString, String msg) {
                    // Error code "2" clears the saved user and sends the user to LoginActivity.
                    // Any other failure only shows the message.
                    if (TextUtils.equals("2", errorCode)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, MineUser.class);
        }
    }

}

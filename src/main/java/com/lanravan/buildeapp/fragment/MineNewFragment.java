/*
 * Shows the signed-in user's account figures and routes taps to the user's own screens. setViews
 * binds the text views, makes this fragment the click listener of every id in ENTRIES and
 * registers with EventBus; initData, onHiddenChanged when shown and a REFRESH_USER event then each
 * call loadDatas. On success loadDatas fills the views and keeps the answer in userData, which
 * onClick reads to choose the store screen. A failed fetch with status "2" clears the saved user
 * and opens login as logout does, though only logout finishes the host activity.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AboutUsActivity;
import com.lanravan.buildeapp.activity.ChangePhoneActivity;
import com.lanravan.buildeapp.activity.EditStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MessageEaseUiActivity;
import com.lanravan.buildeapp.activity.MyMessageActivity;
import com.lanravan.buildeapp.activity.MyMoneyActivity;
import com.lanravan.buildeapp.activity.MyStoreActivity;
import com.lanravan.buildeapp.activity.NewMyPublishListActivity;
import com.lanravan.buildeapp.activity.PersonalActivity;
import com.lanravan.buildeapp.activity.SaveMoneyActivity;
import com.lanravan.buildeapp.activity.ShareListActivity;
import com.lanravan.buildeapp.activity.SuggestBackActivity;
import com.lanravan.buildeapp.activity.YouHuiCardActivity;
import com.lanravan.buildeapp.activity.publish.MyTGMoneyActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Mine" tab of MainNewActivity: the user's data from userData, the entries to the user's own
 * screens, and log out. Reloads whenever it is shown and on REFRESH_USER.
 */
public class MineNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Every clickable id; each must exist in fragment_mine or findViewById returns null and
     * setViews throws. mine_message is here and is also the message TextView, so the count label
     * itself is the tap target.
     */
    private static final int[] ENTRIES = {R.id.mine_head, R.id.mine_money_ll, R.id.mine_tg_ll, R.id.mine_save_money,
            R.id.mine_publish, R.id.mine_store, R.id.mine_message, R.id.mine_chat, R.id.mine_card, R.id.mine_share,
            R.id.mine_change_phone, R.id.mine_suggest, R.id.mine_about, R.id.mine_logout};

    private SimpleDraweeView headImg;
    private TextView name, phone, vip, money, tgMoney, bonds, release, message;
    /** Last answer of userData; null until one arrives. */
    private MineUser userData;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setViews() {
        // Each lookup below assumes getView is non-null, so setViews must run once the root view
        // exists.
        View view = getView();
        headImg = (SimpleDraweeView) view.findViewById(R.id.mine_head_img);
        name = (TextView) view.findViewById(R.id.mine_name);
        phone = (TextView) view.findViewById(R.id.mine_phone);
        vip = (TextView) view.findViewById(R.id.mine_vip);
        money = (TextView) view.findViewById(R.id.mine_money);
        tgMoney = (TextView) view.findViewById(R.id.mine_tg_money);
        bonds = (TextView) view.findViewById(R.id.mine_bonds);
        release = (TextView) view.findViewById(R.id.mine_release);
        message = (TextView) view.findViewById(R.id.mine_message);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // When logged out nothing is requested and the views keep whatever they last showed.
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        NetUtils.getInstance().userData(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // userData is set before the view check, so a null model also clears it and a
                // later store tap reloads instead of navigating; an answer arriving after the view
                // is gone is still kept for onClick.
                userData = (MineUser) model.getModel();
                if (userData == null || getView() == null) {
                    return;
                }
                headImg.setImageURI(userData.getHeadUrl());
                name.setText(userData.getName());
                phone.setText(userData.getPhone());
                // Only vipType "0" gives the first label; any other value, null included, gives
                // the VIP label.
                vip.setText(TextUtils.equals("0", userData.getVipType()) ? "普通用户" : "VIP会员");
                // A null money shows "0.00", as does a null recomMoney below, while a null bonds
                // shows "0".
                money.setText(userData.getMoney() == null ? "0.00" : userData.getMoney());
                tgMoney.setText(userData.getRecomMoney() == null ? "0.00" : userData.getRecomMoney());
                bonds.setText(userData.getBonds() == null ? "0" : userData.getBonds());
                // With releaseDataNum "3" the line reads 今日还可发布3条.
                release.setText("今日还可发布" + userData.getReleaseDataNum() + "条");
                message.setText("系统消息(" + count(userData.getSystemInfoSystem()) + ")");
            }

            @Override
            public void onFail(String result, String info, String msg) {
                ToastUtil.showToast(getActivity(), msg);
                // Status "2" is an expired login.
                if (TextUtils.equals("2", result)) {
                    // The saved user is cleared before the login screen starts; unlike logout, the
                    // host activity is not finished, so back returns to it.
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        }, MineUser.class);
    }

    /** The unread system messages, a number as text (null counts as 0); the message centre lists only these. */
    private static int count(String system) {
        // With "4" this gives 4; text that is not a decimal integer makes parseInt throw
        // NumberFormatException inside the success callback.
        return system == null ? 0 : Integer.parseInt(system);
    }

    /** The publish list this tab opens. */
    protected Class<?> getPublishListActivity() {
        return NewMyPublishListActivity.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_head:
                open(PersonalActivity.class);
                break;
            case R.id.mine_money_ll:
                open(MyMoneyActivity.class);
                break;
            case R.id.mine_tg_ll:
                open(MyTGMoneyActivity.class);
                break;
            case R.id.mine_save_money:
                open(SaveMoneyActivity.class);
                break;
            case R.id.mine_publish:
                open(getPublishListActivity());
                break;
            case R.id.mine_store:
                // Type "0": no store yet, so the store application opens instead.
                if (userData == null) {
                    // With no answer yet, the tap only starts a reload; the user has to tap again
                    // once it arrives.
                    loadDatas();
                } else {
                    open(TextUtils.equals("0", userData.getType()) ? EditStoreActivity.class : MyStoreActivity.class);
                }
                break;
            case R.id.mine_message:
                open(MyMessageActivity.class);
                break;
            case R.id.mine_chat:
                open(MessageEaseUiActivity.class);
                break;
            case R.id.mine_card:
                open(YouHuiCardActivity.class);
                break;
            case R.id.mine_share:
                open(ShareListActivity.class);
                break;
            case R.id.mine_change_phone:
                open(ChangePhoneActivity.class);
                break;
            case R.id.mine_suggest:
                open(SuggestBackActivity.class);
                break;
            case R.id.mine_about:
                open(AboutUsActivity.class);
                break;
            case R.id.mine_logout:
                logout();
                break;
        }
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    private void logout() {
        // Order: clear the user, start login, then finish the host so back does not return to the
        // account tab.
        MyApplication.getInstance().saveUser(null);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread; only REFRESH_USER reloads and every other state
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_USER) {
            loadDatas();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown by a show transaction, so figures changed on
        // other screens appear; hiding it does nothing.
        if (!hidden) {
            loadDatas();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is gone so no event reaches views that no longer exist;
        // setViews registers again when a new view is built.
        EventBus.getDefault().unregister(this);
    }
}

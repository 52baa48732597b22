/*
 * Shows the cached user's setup state as a checklist of name and phone, bond amount, store type
 * and the isNoreturn flag, with tick or cross icons beside each item. Each onResume calls
 * initData, which fetches the user record from the server and redraws icons and buttons in its
 * success callback. The fetched record is kept in userData and read again when the store button is
 * tapped. Clicks on the pay, store and noKaiText views all arrive in onViewClicked. That handler
 * either opens another screen or, for the store button, first asks the server for the store's
 * review state.
 */
package com.lanravan.buildeapp.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.BaoZhengJiaoActivity;
import com.lanravan.buildeapp.activity.BecomeStoreActivity;
import com.lanravan.buildeapp.activity.BecomeStoreAddShopActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class DoneAllInfromationActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.jiao)
    TextView jiao;
    @InjectView(R.id.isSelect_image)
    ImageView isSelectImage;
    @InjectView(R.id.no_kai)
    TextView noKai;
    @InjectView(R.id.no_image_kai)
    ImageView noImageKai;

    @InjectView(R.id.no_kai_text)
    TextView noKaiText;
    @InjectView(R.id.no_image1_kai)
    ImageView noImage1Kai;
    @InjectView(R.id.store_became)
    TextView storeBecame;
    @InjectView(R.id.isNoreturn_ll)
    LinearLayout isNoreturnLl;
    @InjectView(R.id.getMoney)
    TextView getMoney;


    /**
     * Holds the MineUser from the latest successful initData fetch; it stays null until a fetch
     * succeeds, and the store_became click reads its type.
     */
    private MineUser userData;


    @Override
    public int getRootViewId() {
        return R.layout.done_aii_bao_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("完善信息");
        setBottomViewVisity(View.VISIBLE);

        // This text comes from the user cached in MyApplication rather than from the fetched
        // userData, and initData never changes it.
        getMoney.setText(MyApplication.getInstance().user.getNoreturnDescs());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

        // The callbacks below write to the injected view fields, so they depend on
        // ButterKnife.inject having run in onCreate.
        NetUtils.getInstance().userData(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // model is cast to MineUser, the class passed as the last argument of this
                // userData call.
                userData = (MineUser) model.getModel();
                // Name and phone come from the cached MyApplication user, while bonds, type and
                // isNoreturn come from the freshly fetched userData.
                name.setText(MyApplication.getInstance().user.getUserName());
                phone.setText(MyApplication.getInstance().user.getMobile());
                // Bonds arrives as a string and is parsed as a decimal number; no value counts as
                // zero. Any value above 0, such as "500", hides the pay button and shows a tick.
                // "0" or a negative value shows the button and a cross.
                price.setText(userData.getBonds() + "元");
                String bonds = userData.getBonds();
                // A bonds string that is not a number makes parseDouble throw
                // NumberFormatException inside this callback.
                if (!TextUtils.isEmpty(bonds) && Double.parseDouble(bonds.trim()) > 0) {
                    jiao.setVisibility(View.GONE);
                    isSelectImage.setBackgroundResource(R.mipmap.material_news_information_right);
                } else {
                    jiao.setVisibility(View.VISIBLE);
                    isSelectImage.setBackgroundResource(R.mipmap.material_news_information_error);
                }

                // Type "0" shows the store as not opened, with red "未开通" text, the store button
                // visible and the isNoreturn row hidden. Any other type, null included, takes the
                // else branch.
                if (TextUtils.equals(userData.getType(), "0")) {
                    noKai.setText("未开通");
                    noKai.setVisibility(View.VISIBLE);
                    noKai.setTextColor(getResources().getColor(R.color.colorred));
                    storeBecame.setVisibility(View.VISIBLE);
                    isNoreturnLl.setVisibility(View.GONE);
                } else {
                    // Only this branch sets the noImageKai and noImage1Kai icons, and the type "0"
                    // branch leaves both as they were from the layout or an earlier fetch.
                    noKai.setTextColor(getResources().getColor(R.color.buyer_green));
                    noKai.setText("正常");
                    storeBecame.setVisibility(View.GONE);
                    noImageKai.setBackgroundResource(R.mipmap.material_news_information_right);
                    // Only the exact string "1" counts as done, and null or any other value shows
                    // the row with a cross.
                    if (TextUtils.equals("1", userData.getIsNoreturn())) {
                        isNoreturnLl.setVisibility(View.GONE);
                        noImage1Kai.setBackgroundResource(R.mipmap.material_news_information_right);
                    } else {
                        isNoreturnLl.setVisibility(View.VISIBLE);
                        noImage1Kai.setBackgroundResource(R.mipmap.material_news_information_error);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A result of "2" shows the message, clears the cached user with saveUser(null)
                // and opens LoginActivity. Any other failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, MineUser.class);
    }


    @OnClick({R.id.jiao, R.id.store_became, R.id.no_kai_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiao:
                Intent intent = new Intent(getApplicationContext(), BaoZhengJiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.store_became:
                // The store button does not navigate at once: it asks the server for the store
                // list and picks the action from the store's isStatus and the user's type.
                NetUtils.getInstance().getStoreList(new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        StoreMainList baseModel = (StoreMainList) model.getModel();

                        // isStatus "0" only shows a pending-review toast and opens nothing.
                        if (TextUtils.equals("0", baseModel.getStore().getIsStatus())) {

                            ToastUtil.showToast(getApplicationContext(), "商家申请审核中...");
                        } else {
                            // userData here is the record stored by the latest successful initData
                            // fetch. Type "1" only shows a toast, while type "2" and every other
                            // type open BecomeStoreActivity.
                            if (TextUtils.equals("1", userData.getType())) {
                                ToastUtil.showToast(getApplicationContext(), "商家申请已经通过");
                            } else if (TextUtils.equals("2", userData.getType())) {
                                startActivity(new Intent(getApplicationContext(), BecomeStoreActivity.class));
                            } else {
                                startActivity(new Intent(getApplicationContext(), BecomeStoreActivity.class));
                            }
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Same failure handling as in initData, where result "2" also clears the
                        // cached user and sends the user to LoginActivity.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, StoreMainList.class);


                break;
            case R.id.no_kai_text:
                // Opens BecomeStoreAddShopActivity directly, without a server check.
                startActivity(new Intent(DoneAllInfromationActivity.this, BecomeStoreAddShopActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        // Calling initData here refetches the user each time the screen comes back to the
        // foreground, so changes made in the screens opened from here appear on return.
        super.onResume();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate returns, and ButterKnife.inject(this) searches the
        // activity's own views, so the layout must already be in place by then.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}

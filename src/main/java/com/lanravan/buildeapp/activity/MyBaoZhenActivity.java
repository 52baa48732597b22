/*
 * Shows the user's deposit amount from userData and offers to pay or refund it. initData also
 * reruns on onRestart, and it fetches only when the user is logged in, setting the amount, status
 * label and pay button text. The pay button opens BaoZhengJiaoActivity and finishes this screen.
 * The refund button first shows a confirmation popup that dims the window, and confirming calls
 * actRaplyBonds. On success it opens MyTixianSuccessActivity titled "退还保证金" and finishes. The
 * header next button opens BaseWebActivity with an explanation page.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class MyBaoZhenActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and stay null before it runs.
     */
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
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.jiaocun_re)
    TextView jiaocunRe;
    @InjectView(R.id.tui_re)
    TextView tuiRe;
    @InjectView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getRootViewId() {
        // This layout has to contain every id injected above, since findRequiredView fails on a
        // missing one.
        return R.layout.baozhen_my;
    }

    @Override
    public void setViews() {
        setTitleTv("保证金");
        setBottomViewVisity(0);
        setNextTv("说明");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url", "http://www.buildapp.example/api/tool/h5/32");
                intent.putExtra("title","保证金说明");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the amount each time the activity comes back from the stopped state.
        initData();
    }

    @Override
    public void initData() {
        // When not logged in, no request is made and the views keep their layout values.
        if (MyApplication.getInstance().isLogin()) {

            NetUtils.getInstance().userData(new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    // A null model leaves all three views unchanged.
                    MineUser userData = (MineUser) model.getModel();
                    if (userData != null) {
                        // getBonds is parsed as a decimal number; no value counts as zero. Above zero counts as paid and the
                        // server string is shown as is, so "150" shows 150 with the "继续缴纳" button.
                        // Zero or less shows "0.00".
                        String bonds = userData.getBonds();
                        if(!TextUtils.isEmpty(bonds) && Double.parseDouble(bonds.trim())>0){
                            text1.setText("已缴纳(元)");
                            jiaocunRe.setText("继续缴纳");
                            money.setText(userData.getBonds());
                            }else{
                            text1.setText("未缴纳(元)");
                            jiaocunRe.setText("缴纳");
                            money.setText("0.00");
                        }
                    }
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    // Code "2" clears the saved user and sends the user to LoginActivity. Other
                    // failures only toast.
                    if (TextUtils.equals("2", code)) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick method on this activity.
        ButterKnife.inject(this);

    }

    @OnClick({R.id.jiaocun_re, R.id.tui_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiaocun_re:
                startActivity(new Intent(MyBaoZhenActivity.this, BaoZhengJiaoActivity.class));
                // Closes this screen once payment starts, so the onRestart reload does not apply
                // on that path.
                finish();

                break;
            case R.id.tui_re:
                showPop();
                break;
        }
    }

    private void showPop() {
        // Inflated with a null parent, so the popup's size comes from the PopupWindow arguments
        // below: full width and content height.
        View layout = View.inflate(getApplicationContext(), R.layout.pop_cj_dialog, null);
        TextView call = (TextView) layout.findViewById(R.id.call);
        TextView no = (TextView) layout.findViewById(R.id.no);
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("您确定要退还保证金吗？\n保证金将退还到账户余额");


        final PopupWindow popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        /*当点击pop外部Dismiss popupwindow*/
        popWindow.setOutsideTouchable(true);
        // A background drawable goes with setOutsideTouchable so that touches outside the popup
        // can dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the window to 0.6 while the popup shows. The dismiss listener restores 1f whether
        // the popup closes by a button or by an outside touch.
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复亮度
                backgroundAlpha(1f);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before the request, which lifts the dimming regardless of how the
                // request ends.
                popWindow.dismiss();
                getBounds();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window. The change only takes effect once the
     * attributes are written back with setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = MyBaoZhenActivity.this.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        MyBaoZhenActivity.this.getWindow().setAttributes(lp);
    }

    private void getBounds() {

        // String.class is passed and the success model is never read. Only success versus failure
        // decides what happens next.
        NetUtils.getInstance().actRaplyBonds(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Intent mIntent = new Intent(MyBaoZhenActivity.this, MyTixianSuccessActivity.class);
                mIntent.putExtra("title", "退还保证金");
                startActivity(mIntent);
                finish();

            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Same handling as initData: code "2" clears the saved user and opens login, and
                // anything else toasts msg.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, String.class);
    }

}

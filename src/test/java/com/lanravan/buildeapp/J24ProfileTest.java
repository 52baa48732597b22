/*
 * Robolectric tests of the profile screens. The first test checks the empty-name refusal, picks a
 * generated PNG through the gallery picker, waits for the upload dialog to close and saves, then
 * checks the server row's userName and faces URL. The second test checks that the phone change
 * screen refuses the 7-digit 1392400 locally and sends a code for 13924000009. The third test sets
 * a pay password from the pay popup: mismatched entries are refused, equal ones are accepted, and
 * the new password then passes on the popup keyboard.
 */
package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.ChangePasswordActivity;
import com.lanravan.buildeapp.activity.ChangePhoneActivity;
import com.lanravan.buildeapp.activity.PersonalActivity;
import com.lanravan.buildeapp.activity.SaveMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.AccountApi;
import cn.finalteam.galleryfinal.GalleryHelperActivity;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: profile name and avatar, changing the phone number and setting the pay password. */
public class J24ProfileTest extends AppTestCase {

    @Test
    public void pickedAvatarIsUploadedAndSavedWithName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The live server row is kept so the saved name and avatar can be read back after the UI
        // saves them.
        JSONObject row = server.db.find("users", "uuid", login("13924000001").getUuid());
        PersonalActivity p = open(PersonalActivity.class);
        waitText(p, "13924000001");
        p.findViewById(R.id.next_tv).performClick();
        // Saving with an empty name is refused with a toast.
        assertEquals("请填写用户名", latestToast());
        // Cleared so that nextStarted returns the picker's Intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        p.findViewById(R.id.mNameRv).performClick();
        find("从相册选择").performClick();
        // The picker is built from the captured Intent, and its pending request is answered with a
        // 60x40 PNG written to the cache directory.
        Activity picker = Robolectric.buildActivity(GalleryHelperActivity.class, nextStarted()).setup().get();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Waits until the latest dialog is a ProgressDialog that is no longer showing, which is
        // taken as the upload having finished.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        p.<EditText>findViewById(R.id.mNickName).setText("李工");
        p.findViewById(R.id.next_tv).performClick();
        waitForToast("保存成功");
        assertEquals("李工", row.getString("userName"));
        // faces must hold a URL under the test server's /uploads/ path.
        assertTrue(row.getString("faces"), row.getString("faces").startsWith(server.url() + "/uploads/"));
    }

    @Test
    public void changePhoneAsksForACodeForAValidNumberOnly() throws Exception {
        login("13924000002");
        ChangePhoneActivity c = open(ChangePhoneActivity.class);
        c.<EditText>findViewById(R.id.usename).setText("1392400");
        c.findViewById(R.id.getcode_text).performClick();
        assertEquals("请先输入正确的手机号码...", latestToast());
        c.<EditText>findViewById(R.id.usename).setText("13924000009");
        c.findViewById(R.id.getcode_text).performClick();
        waitForToast("验证码已发送");
        assertNotNull(AccountApi.lastCode("13924000009"));
    }

    @Test
    public void payPasswordIsSetFromThePayPopupAndTwoDifferentOnesRefused() throws Exception {
        login("13924000003");
        SaveMoneyActivity pay = open(SaveMoneyActivity.class);
        waitText(pay, "500");
        // The balance option is chosen, and paying opens the popup whose 设置密码 entry leads to
        // ChangePasswordActivity for this user.
        pay.findViewById(R.id.aLiPayRv).performClick();
        pay.findViewById(R.id.re_bottom).performClick();
        find("设置密码").performClick();
        ChangePasswordActivity c = open(nextStarted());
        assertTrue(texts(c).contains("13924000003"));
        c.findViewById(R.id.getcode_text).performClick();
        waitForToast("验证码已发送");
        // The real code sent to this mobile is typed, so the only error left is the mismatch
        // between 112233 and 112234.
        c.<EditText>findViewById(R.id.code).setText(AccountApi.lastCode("13924000003"));
        c.<EditText>findViewById(R.id.password).setText("112233");
        c.<EditText>findViewById(R.id.password_again).setText("112234");
        c.findViewById(R.id.re_login).performClick();
        waitForToast("两次输入的密码不一致");
        c.<EditText>findViewById(R.id.password_again).setText("112233");
        c.findViewById(R.id.re_login).performClick();
        waitForToast("支付密码设置成功");
        // On success the password screen finishes, which leaves the pay popup's keys for typeKeys.
        assertTrue(c.isFinishing());
        typeKeys("112233"); // the new password passes; the balance of 0.00 is then too low
        waitForToast("余额不足");
    }
}

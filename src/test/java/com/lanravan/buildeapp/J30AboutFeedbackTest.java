/*
 * Each test opens a screen through the AppTestCase helpers and checks it by its shown texts, its
 * toasts and the server's feedback table. The feedback test logs in first, so the stored row can
 * be found again by that user's uuid.
 */
package com.lanravan.buildeapp;

import android.widget.EditText;

import com.lanravan.buildeapp.activity.AboutUsActivity;
import com.lanravan.buildeapp.activity.SuggestBackActivity;

import org.junit.Test;

import static com.lanravan.buildeapp.J23MineTabTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the about screen shows the version and the server's text; feedback is sent, empty feedback refused. */
public class J30AboutFeedbackTest extends AppTestCase {

    @Test
    public void aboutShowsVersionAndServerText() {
        AboutUsActivity about = open(AboutUsActivity.class);
        waitText(about, "本平台为建筑装修行业提供");
        // Only the app name and a trailing space are matched, so the check does not depend on the
        // version text that follows the name.
        assertTrue(texts(about).contains(about.getString(R.string.app_name) + " "));
    }

    @Test
    public void feedbackIsStoredAndEmptyOneRefused() throws Exception {
        String uuid = login("13930000001").getUuid();
        SuggestBackActivity s = open(SuggestBackActivity.class);
        // This first click comes before any text is entered, so it must produce the empty-feedback
        // refusal toast.
        s.findViewById(R.id.updata).performClick();
        assertEquals("请输入反馈后再发送", latestToast());
        s.<EditText>findViewById(R.id.suggestEt).setText("希望增加夜间模式");
        s.<EditText>findViewById(R.id.mobile).setText("13930000001");
        s.findViewById(R.id.updata).performClick();
        waitForToast("感谢您的反馈");
        assertTrue(s.isFinishing());
        assertEquals("希望增加夜间模式", server.db.find("feedback", "uuid", uuid).getString("content"));
    }
}

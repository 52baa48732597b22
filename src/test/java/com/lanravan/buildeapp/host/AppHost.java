/*
 * The run method builds the first Intent from system properties and launches it. It then loops
 * until the time limit. Each pass advances the main looper by 200 ms and, when the app has started
 * another activity with a component, launches that one the same way. What is reported at the end
 * is the last activity launched, with its texts and the latest toast.
 */
package com.lanravan.buildeapp.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanravan.buildeapp.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: launches WelComeActivity (or the activity named by -Dactivity, with -Dextras=k=v,...)
 * under Robolectric against the backend stand-in at -Dbuildeapp.server, follows the screens it opens
 * for -Dseconds (10 by default) and prints where it lands and the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        String name = System.getProperty("activity", "com.lanravan.buildeapp.activity.WelComeActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("extras", "");
        // Extras are split on commas and then at the first '='. A value may therefore contain '='
        // but not ','. Pairs without '=' are skipped, including the single empty piece from the
        // default "". Every value is put as a String.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity current = launch(intent);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 10);
        while (System.currentTimeMillis() < end) {
            // idleFor runs main-looper tasks due within the next 200 ms of looper time. The sleep
            // below lets work on other threads progress in real time between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component, such as an implicit one, is not launched, and the
            // current activity stays the last one launched.
            if (next != null && next.getComponent() != null) {
                current = launch(next);
            }
            Thread.sleep(50);
        }
        System.out.println("== landed on " + current.getClass().getName()
                + (current.isFinishing() ? " (finishing)" : ""));
        System.out.println(AppTestCase.texts(current.getWindow().getDecorView()));
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("== opening " + intent.getComponent().getClassName() + " " + intent.getExtras());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}

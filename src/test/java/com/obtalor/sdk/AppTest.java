package com.obtalor.sdk;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.channelpay.ChannelPayAdapter;
import com.gameserver.GameServer;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a player would: from the launcher intent, with the game server stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    /**
     * The running activity, the uid and the channel's answer are reset here so that none of them
     * carries over from the test before.
     */
    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A real device has an ANDROID_ID; Robolectric's starts without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        SDKConfig.setActivity(null);
        SdkAPI.setUid("");
        ChannelPayAdapter.answerPaid(false);
        // The config has to be loaded before the server URL is read from it.
        GameBaseConfig.getInstance().load(app);
        // start does nothing while a server is already up, so the server and the uids it handed
        // out carry over from earlier tests.
        GameServer.start(GameBaseConfig.getInstance().getServerUrl());
    }

    /**
     * setup() runs the splash through create, start and resume with the manifest's launcher
     * intent.
     */
    protected SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Starts the activity that the last started intent resolves to, or null when none was started. */
    protected Activity startNext() throws Exception {
        // This takes the intent off the queue, so a second call gives the next intent or null.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The intent is resolved through the manifest, so an intent with only an action is
        // followed too, and one that nothing declares fails here.
        ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull("nothing resolves " + next, info);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Launches the app, agrees to the privacy policy and waits through the logo. */
    protected GameActivity startGame() throws Exception {
        launch();
        press("同意");
        // The logo shows for 2000 ms of looper time before the game screen is started.
        idleFor(2000);
        // This throws ClassCastException if anything other than the game screen was started.
        return (GameActivity) startNext();
    }

    protected static void idleFor(long millis) {
        // The paused main looper's clock moves on, and posts that fall due within millis are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the action and the main looper, while background requests go on, until a toast comes. */
    protected static String toastAfter(Runnable action) throws InterruptedException {
        // Only toasts after this count is taken are counted, so earlier toasts don't end the wait.
        int before = ShadowToast.shownToastCount();
        action.run();
        // The network runs on real threads, so each round sleeps in real time before it runs the
        // looper; after 500 rounds, about 5 s, the assertion below fails.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals("no toast", before, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialogOnTop() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so a dialog that is not showing counts
        // as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Presses the button with this text on the dialog on top, else on the game screen. */
    protected static void press(String text) {
        Dialog dialog = dialogOnTop();
        // The first view in tree order whose whole text equals this one wins.
        TextView button = dialog == null ? null : find(dialog.getWindow().getDecorView(), text, false);
        if (button == null && SDKConfig.getActivity() != null) {
            button = find(SDKConfig.getActivity().getWindow().getDecorView(), text, false);
        }
        assertNotNull("no button " + text, button);
        button.performClick();
        // This runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the field with this hint on the dialog on top. */
    protected static void type(String hint, String value) {
        // There must be a dialog on top that holds a field whose hint is exactly this text.
        find(dialogOnTop().getWindow().getDecorView(), hint, true).setText(value);
    }

    /**
     * The search is depth first with the parent before its children; buttons and edit fields are
     * included because they are TextViews.
     */
    protected static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static TextView find(View root, String text, boolean byHint) {
        for (TextView view : textViews(root)) {
            CharSequence shown = byHint ? view.getHint() : view.getText();
            if (shown != null && text.equals(shown.toString())) {
                return view;
            }
        }
        return null;
    }
}

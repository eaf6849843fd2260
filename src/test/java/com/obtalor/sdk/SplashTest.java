/*
 * Launches SplashActivity under different saved consent, channel, appId and SDK activity settings
 * and checks which path it takes: the privacy dialog, a permission request or neither, then the
 * logo and, after 2000 ms of looper time, GameActivity. Agreeing saves consent and fires the
 * __allow_privacy__ event, declining exits the process, and without begin_logo nothing follows.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.splashlogo.LogoConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class SplashTest extends AppTest {

    /** The splash shows the logo image, and after its time the game screen opens. */
    private void assertLogoThenGame(Activity splash) throws Exception {
        // The content view's first child is taken to be the logo ImageView, and a drawable shows
        // that its image was set.
        ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(logo.getDrawable());
        // Nothing may start before the logo time has run.
        assertNull(startNext());
        idleFor(2000);
        assertTrue(splash.isFinishing());
        assertTrue(startNext() instanceof GameActivity);
    }

    @Test
    public void agreeingToPrivacySavesItDispatchesTheEventAndShowsTheLogo() throws Exception {
        final List<JSONObject> events = new ArrayList<>();
        GEventsDispatcher.addEventListener("__allow_privacy__", new GAction<JSONObject>() {
            @Override
            public void onResult(JSONObject obj) {
                events.add(obj);
            }
        });
        SplashActivity splash = launch();
        assertNotNull(dialogOnTop());
        press("同意");
        assertEquals(1, (int) SharePreSaver.get(app, "__allow_privacy__", 0));
        assertEquals(1, events.size());
        assertLogoThenGame(splash);
    }

    @Test
    public void decliningPrivacyEndsTheProcess() {
        launch();
        SecurityManager previous = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException so the test JVM survives. Its
        // empty checkPermission lets every other check pass, including restoring the old manager
        // in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            press("不同意");
            fail("the process goes on");
        } catch (SecurityException e) {
            // The message shows that the process would have exited with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, (int) SharePreSaver.get(app, "__allow_privacy__", 0));
    }

    @Test
    public void savedConsentOrChannel0000843SkipsThePrivacyDialog() throws Exception {
        SharePreSaver.set(app, "__allow_privacy__", 1);
        SplashActivity splash = launch();
        assertNull(dialogOnTop());
        assertLogoThenGame(splash);

        SharePreSaver.set(app, "__allow_privacy__", 0);
        // A set SDK activity makes the splash forward straight to the game, as the last test
        // shows, so it is cleared before the second launch.
        SDKConfig.setActivity(null);
        // With consent reset to 0, the channel id alone now skips the dialog.
        GameBaseConfig.getInstance().getConfig().put("channelId", "0000843");
        splash = launch();
        assertNull(dialogOnTop());
        assertLogoThenGame(splash);
    }

    @Test
    public void otherGameIdsAskForPermissionsAndAnyAnswerLeadsToTheLogo() throws Exception {
        GameBaseConfig.getInstance().getConfig().put("appId", "20001");
        SplashActivity splash = launch();
        assertNull(dialogOnTop());
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // The permission request shows up as a started activity. Taking it here leaves nothing for
        // the first startNext in assertLogoThenGame to find.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Both answers are -1, which is a denial, yet the logo still follows.
        splash.onRequestPermissionsResult(100, asked, new int[]{-1, -1});
        assertLogoThenGame(splash);
    }

    @Test
    public void grantedPermissionsLeadStraightToTheLogo() throws Exception {
        GameBaseConfig.getInstance().getConfig().put("appId", "20001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertLogoThenGame(splash);
    }

    @Test
    public void withoutBeginLogoNothingFollows() throws Exception {
        // The config is loaded here so the entry can be removed before launch. LogoConfig is
        // shared, so finally puts the entry back for later tests.
        LogoConfig.getIntance().loadConfigFile("joy_logo.chg", app);
        Object beginLogo = LogoConfig.getIntance().getConfig().remove("begin_logo");
        try {
            SplashActivity splash = launch();
            press("同意");
            // Even 10000 ms, five times the logo time, starts nothing and leaves the splash open.
            idleFor(10000);
            assertNull(startNext());
            assertTrue(!splash.isFinishing());
        } finally {
            LogoConfig.getIntance().getConfig().put("begin_logo", beginLogo);
        }
    }

    @Test
    public void aRunningSdkForwardsStraightToTheGame() throws Exception {
        SDKConfig.setActivity(Robolectric.buildActivity(Activity.class).get());
        SplashActivity splash = launch();
        assertTrue(splash.isFinishing());
        assertTrue(startNext() instanceof GameActivity);
    }
}

/*
 * Starts the game and presses three of its buttons: 实名 must log a line under the GSDK tag, 退出 must
 * finish the activity and kill the process, and 闪退 must leave no trace at all.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class GameScreenTest extends AppTest {

    @Test
    public void realNameLogsWhatTheSupportLibraryHandsBack() throws Exception {
        startGame();
        // Clearing the log makes get(0) the first GSDK line written by the press itself, not one
        // written during startup.
        ShadowLog.clear();
        press("实名");
        assertEquals("ZrBXp9OQMpLfaPEpF54FerocYI39V6FpRP2sDAQSe6I=", ShadowLog.getLogsForTag("GSDK").get(0).msg);
    }

    @Test
    public void exitFinishesTheGameAndEndsTheProcess() throws Exception {
        GameActivity game = startGame();
        press("退出");
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void crashButtonDoesNothing() throws Exception {
        GameActivity game = startGame();
        ShadowLog.clear();
        press("闪退");
        assertFalse(game.isFinishing());
        // The toast count covers the whole test, so startup must show no toast either.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogsForTag("GSDK").isEmpty());
    }
}

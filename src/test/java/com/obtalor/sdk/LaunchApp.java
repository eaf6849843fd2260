/*
 * Drives the app through AppTest's helpers and reports what the game screen does, one step for
 * each comma-separated entry of the press property, and stops early once a step kills the process.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app from its launcher intent, agrees to the privacy policy, waits through the logo and
 * prints the game screen's buttons; -Dpress=a,b,... presses those in order (hint=value types into
 * the dialog's field) and prints what each brought: toasts, dialogs and log lines.
 */
public class LaunchApp extends AppTest {

    @Test
    public void startsToTheGameScreen() throws Exception {
        GameActivity game = startGame();
        List<String> buttons = new ArrayList<>();
        // textViews walks the views depth first, parent before children, so both this list and the
        // expected order below follow the layout order.
        for (TextView view : textViews(game.getWindow().getDecorView())) {
            if (view instanceof Button) {
                buttons.add(view.getText().toString());
            }
        }
        System.out.println("game screen: " + buttons);
        assertEquals(Arrays.asList("实名", "支付", "退出", "闪退", "网游登录", "网游模拟选服登录", "心跳", "显示uid"), buttons);

        String presses = System.getProperty("press", "");
        // An empty property gives no steps; splitting it would yield one empty step, and pressing
        // a button with empty text would fail its assertion.
        for (String step : presses.isEmpty() ? new String[0] : presses.split(",")) {
            List<Toast> toasts = shadowOf(app).getShownToasts();
            int toastsBefore = toasts.size();
            int logsBefore = ShadowLog.getLogs().size();
            Dialog dialogBefore = dialogOnTop();
            System.out.println("> " + step);
            if (step.contains("=")) {
                // Only the first = splits the step, so "真实姓名=a=b" types "a=b" into the field whose
                // hint is 真实姓名.
                type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            } else {
                press(step);
            }
            // Waits at most 100 rounds of a 10 ms sleep plus 10 ms of looper time, then reports
            // whatever came, with no failure. The loop reads toasts.size() again each round, so it
            // relies on this list growing as toasts are shown.
            for (int i = 0; i < 100 && toasts.size() == toastsBefore; i++) {
                Thread.sleep(10);
                idleFor(10);
            }
            for (Toast toast : toasts.subList(toastsBefore, toasts.size())) {
                System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
            Dialog dialog = dialogOnTop();
            // Only a dialog that was not already on top is printed.
            if (dialog != null && dialog != dialogBefore) {
                List<String> texts = new ArrayList<>();
                for (TextView view : textViews(dialog.getWindow().getDecorView())) {
                    texts.add(view.getText() + (view.getHint() == null ? "" : "[" + view.getHint() + "]"));
                }
                System.out.println("  dialog: " + texts);
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logsBefore, ShadowLog.getLogs().size())) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
            // A step such as 退出 ends the process, so later steps would have no screen to press.
            if (ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("  the game has ended");
                break;
            }
        }
    }
}

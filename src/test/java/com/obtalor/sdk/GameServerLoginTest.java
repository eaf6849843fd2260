/*
 * Logs in against the in-process GameServer and checks the toasts: the uid shown matches SdkAPI's,
 * a second login gets the same uid, heartbeats fail until a login, and a stopped server fails the
 * login.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gameserver.GameServer;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

import org.junit.Test;

public class GameServerLoginTest extends AppTest {

    @Test
    public void loginShowsTheUidAndTheServerLoginGetsTheSameOne() throws Exception {
        startGame();
        String login = toastAfter(() -> press("网游登录"));
        assertTrue(login, login.matches("登录成功 uid=\\d+"));
        String uid = SdkAPI.getUid();
        assertEquals("uid=" + uid, toastAfter(() -> press("显示uid")));
        // The server keeps one uid per device id, so this second login toasts the same text.
        assertEquals(login, toastAfter(() -> press("网游模拟选服登录")));
    }

    @Test
    public void heartbeatAnswersOkAfterALoginAndTheServersErrorBefore() throws Exception {
        startGame();
        assertEquals("心跳: 未知用户", toastAfter(() -> press("心跳")));
        toastAfter(() -> press("网游登录"));
        assertEquals("心跳: ok", toastAfter(() -> press("心跳")));
    }

    @Test
    public void anUnreachableServerFailsTheLogin() throws Exception {
        startGame();
        // Stopping lasts only until the next setUp, whose start builds a new server because this
        // call cleared the old one.
        GameServer.stop();
        assertEquals("登录失败", toastAfter(() -> press("网游登录")));
        assertEquals("uid=", toastAfter(() -> press("显示uid")));
    }
}

/*
 * Drives charges through the pay button or PaymentJoy.doCharge against the ChannelPayAdapter stub,
 * and judges each one by its toast, the last GSDK "charge " log line and the month total kept in
 * SharePreSaver. Each test either logs in first or sets the certified age directly with
 * CertifiactionConfig.save.
 */
package com.obtalor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.channelpay.ChannelPayAdapter;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.config.CertifiactionConfig;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.certification.CertificationAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PaymentTest extends AppTest {
    private GameActivity game;

    private void loggedInGame() throws Exception {
        game = startGame();
        toastAfter(() -> press("网游登录"));
    }

    /** An ID number of someone who is this old today. */
    private static String idOfAge(int age) {
        // For age 30 the year part is the current year minus 30. With month and day 0101 the
        // birthday has already passed, so the age holds for the whole year.
        return "110101" + (Calendar.getInstance().get(Calendar.YEAR) - age) + "0101" + "1234";
    }

    private void certify(String name, String id) {
        type("真实姓名", name);
        type("身份证号", id);
        press("提交");
    }

    /** Charges after the guard of the last charge is over; answers the toast the player sees. */
    private String charge(final int index) throws Exception {
        // Without this wait, a charge right after another is refused as 快速点击, as the closed-point
        // test shows.
        idleFor(3000);
        return toastAfter(() -> PaymentJoy.doCharge(index));
    }

    private static String resultLog() {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GSDK")) {
            last = item.msg.startsWith("charge ") ? item.msg : last;
        }
        return last;
    }

    private float monthTotal() {
        // The key carries the current year and month, so the total covers this month only.
        return SharePreSaver.get(app, "pay_month_" + new SimpleDateFormat("yyyyMM").format(new Date()), 0f);
    }

    @After
    public void endGuard() {
        idleFor(3000);
    }

    @Test
    public void payButtonAfterLoginIsCancelledUnpaidAndPaidWhenTheChannelSaysSo() throws Exception {
        loggedInGame();
        press("支付");
        // Pressing 支付 opens the real-name dialog, and submitting it lets the charge reach the
        // stub. The stub answers unpaid unless answerPaid(true) was called, and setUp resets that
        // for each test.
        assertEquals("取消支付", toastAfter(() -> certify("张三", idOfAge(30))));
        assertEquals("charge 1 code=4 取消支付", resultLog());
        assertEquals(0f, monthTotal(), 0f);

        ChannelPayAdapter.answerPaid(true);
        idleFor(3000);
        assertEquals("支付成功", toastAfter(() -> press("支付")));
        assertTrue(resultLog().startsWith("charge 1 code=1"));
        // The paid charge at point 1 adds 6 to the month total.
        assertEquals(6f, monthTotal(), 0f);
    }

    @Test
    public void chargesStopBeforeTheChannelOnAClosedPointNoLoginAQuickTapOrNoModule() throws Exception {
        game = startGame();
        assertEquals("该计费点暂未开放", charge(9));
        // Point 9 is refused before any login check, and point 1 then fails because there has been
        // no login.
        assertEquals("登录失败", charge(1));
        assertEquals("快速点击", toastAfter(() -> PaymentJoy.doCharge(1)));
        JSONObject platform = GameBaseConfig.getInstance().getConfig().getJSONObject("platforms").getJSONObject("channelpay");
        platform.put("adapter", "com.channelpay.Missing");
        assertEquals("找不到模块", charge(1));
    }

    @Test
    public void realNameRefusesAWrongNameOrIdAndClosingFailsTheCharge() throws Exception {
        loggedInGame();
        press("支付");
        certify("", idOfAge(30));
        assertEquals("请输入正确的姓名和身份证号", ShadowToast.getTextOfLatestToast());
        // Resetting makes the next check see only the toast from the second submit.
        ShadowToast.reset();
        certify("张三", "110101199002301234");
        assertEquals("请输入正确的姓名和身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(CertifiactionConfig.isIsRealName());
        assertEquals("防沉迷失败", toastAfter(() -> press("关闭")));
        assertNull(dialogOnTop());
    }

    @Test
    public void minorsSpendingRulesHoldAsTheirAgeSays() throws Exception {
        loggedInGame();
        CertifiactionConfig.save(app, 7, "channelpay");
        assertEquals("防沉迷失败", charge(1));
        assertTrue(ShadowToast.showedToast("未满8周岁的用户不能充值"));

        CertifiactionConfig.save(app, 15, "channelpay");
        assertEquals("防沉迷失败", charge(3));
        assertTrue(ShadowToast.showedToast("8-15周岁的用户单次充值不能超过50元"));
        CertificationAPI.addGamePrice(game, 198f);
        // 198 already spent plus 6 for point 1 gives 204, which is over the 200 monthly cap for
        // this age.
        assertEquals("防沉迷失败", charge(1));
        assertTrue(ShadowToast.showedToast("8-15周岁的用户每月充值不能超过200元"));

        CertifiactionConfig.save(app, 16, "channelpay");
        // At 16, the same point 3 that was refused at 15 reaches the channel, which answers
        // unpaid.
        assertEquals("取消支付", charge(3));
    }

    @Test
    public void underOneYuanOnAChannelPlatformNeedsTheSmallPaymentList() throws Exception {
        loggedInGame();
        CertifiactionConfig.save(app, 30, "channelpay");
        assertEquals("不支持1元下计费", charge(2));
        GameBaseConfig.getInstance().getConfig().put("channelpaysmall", "channelpay");
        assertEquals("取消支付", charge(2));
    }

    @Test
    public void anOrderThatFailsEndsTheCharge() throws Exception {
        loggedInGame();
        CertifiactionConfig.save(app, 30, "channelpay");
        // The stub server's uids count up from 10001, so "404" is never a uid it knows, and /order
        // returns no order id.
        SdkAPI.setUid("404");
        assertEquals("下单失败", charge(1));
    }
}

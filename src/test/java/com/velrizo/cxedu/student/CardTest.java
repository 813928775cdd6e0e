/*
 * Robolectric tests of the card screens against SchoolServer, whose tables the tests read and
 * change directly to check orders and card state. Each test logs in first and closes every
 * activity afterwards. Payments go through the screen's buttons, and each paying SDK's answer is
 * fed back by hand: UnionPay as an activity result, WeChat as an intent to WXPayEntryActivity,
 * Alipay as a message to the screen's handler. A toast reports each outcome.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayResultActivity;
import com.velrizo.cxedu.student.ui.cardreportloss.CardReportLossActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptiondetail.ConsumptionDetailActivity;
import com.velrizo.cxedu.student.ui.consumption.consumptionrecharge.ConsumptionRechargeActivity;
import com.velrizo.cxedu.student.ui.consumption.recharge.RechargeActivity;
import com.velrizo.cxedu.student.ui.consumption.rechargerecord.RechargeRecordActivity;
import com.velrizo.cxedu.student.wxapi.WXPayEntryActivity;

import com.velrizo.cxedu.student.manager.FunctionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import schoolserver.CardRoutes;
import schoolserver.SchoolServer;

/** Card home, day detail, recharge and its payment results, recharge records, report loss, message lists. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private SchoolServer mServer;
    private Activity mMain;

    @Before
    public void setUp() {
        // The server is kept so tests can read and change tables such as payOrders and cards.
        mServer = ScreenDriver.server();
        mMain = ScreenDriver.login("13800000001", "123456");
    }

    /** Screens of an earlier test would still answer the WeChat pay event. */
    @After
    public void tearDown() {
        ScreenDriver.closeAll();
    }

    /**
     * Matches the whole text of a view exactly; showsPart accepts a substring.
     */
    private static boolean shows(Activity a, String text) {
        return ScreenDriver.texts(a.getWindow().getDecorView()).contains(text);
    }

    private static boolean showsPart(Activity a, String part) {
        for (String t : ScreenDriver.texts(a.getWindow().getDecorView())) {
            if (t.contains(part)) return true;
        }
        return false;
    }

    private static int rows(Activity a, int id) {
        // Running the looper first lets pending list updates reach the adapter before the rows are
        // counted.
        ScreenDriver.run(100);
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static void clickRow(Activity a, int id, int position) {
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so the caller
        // must wait for the list first.
        ScreenDriver.click(((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Clicks every TextView in the tree whose text equals the given text, not just the first one.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            ScreenDriver.click(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private Activity cardHome() {
        ConsumptionRechargeActivity.startAction(mMain);
        Activity home = ScreenDriver.awaitNext();
        assertTrue(home instanceof ConsumptionRechargeActivity);
        return home;
    }

    private Activity recharge() {
        Activity home = cardHome();
        ScreenDriver.click(home.findViewById(R.id.consumptionRechargeButton));
        Activity recharge = ScreenDriver.awaitNext();
        assertTrue(recharge instanceof RechargeActivity);
        // The pay button turns enabled once the screen has loaded its options; waiting keeps the
        // test from clicking a disabled button.
        assertTrue(ScreenDriver.waitFor(() -> recharge.findViewById(R.id.rechargeButton).isEnabled()));
        return recharge;
    }

    /** Picks amount and channel rows, pays, and returns the order the server made. */
    private JsonObject pay(Activity recharge, int amount, int channel) {
        // The count before paying is the index of the new order, assuming orders are appended:
        // with 3 orders, the new one is get(3).
        int before = mServer.table("payOrders").size();
        // Clears recorded toasts so that earlier payments do not affect what this one shows.
        ShadowToast.reset();
        ScreenDriver.run(100);
        // amount and channel are row positions in the two lists, not money values or channel
        // codes.
        clickRow(recharge, R.id.rechargeAmountRecycler, amount);
        clickRow(recharge, R.id.rechargeWayRecycler, channel);
        ScreenDriver.click(recharge.findViewById(R.id.rechargeButton));
        assertTrue(ScreenDriver.waitFor(() -> mServer.table("payOrders").size() > before));
        return mServer.table("payOrders").get(before);
    }

    /** Lets the UnionPay stand-in answer and hands its answer back to the recharge screen. */
    private void unionPayAnswers(Activity recharge, Intent answer) {
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        // Polls until the screen has started the plugin for a result; the one-slot array lets the
        // lambda store the request.
        assertTrue(ScreenDriver.waitFor(() -> (req[0] = shadowOf(recharge).getNextStartedActivityForResult()) != null));
        Activity plugin = Robolectric.buildActivity(UPPayResultActivity.class, req[0].intent).setup().get();
        // When no answer is given, whatever result the plugin activity set is passed on.
        if (answer == null) answer = shadowOf(plugin).getResultIntent();
        // RESULT_OK is passed in every case, so the outcome depends only on the answer intent's
        // extras.
        shadowOf(recharge).receiveResult(req[0].intent, Activity.RESULT_OK, answer);
    }

    private static void awaitToast(String text) {
        assertTrue("latest toast: " + ScreenDriver.latestToast(), ScreenDriver.waitFor(() -> text.equals(ScreenDriver.latestToast())));
    }

    @Test
    public void cardHomeShowsBalanceUnclaimedAndDailyTotals() {
        Activity home = cardHome();
        JsonObject card = mServer.find("cards", "cardUserId", "st1"); // payments of other tests add to it
        // The displayed balance is balance plus subsidy with two decimals; for example, 100.5 and
        // 20 give "120.50".
        String balance = String.format("%.2f", card.get("cardLeftBalance").getAsFloat() + card.get("cardLeftSubsidy").getAsFloat());
        assertTrue(ScreenDriver.waitFor(() -> shows(home, balance) && shows(home, "待领取金额：50.00元")));
        assertTrue(shows(home, "张小明"));
        // The row count grows with the chosen period: 4 rows by default, 6 for one month, 8 for
        // three months.
        assertTrue(ScreenDriver.waitFor(() -> rows(home, R.id.commonRefreshRecycler) == 4));
        ScreenDriver.click(home.findViewById(R.id.consumptionRechargeOneMonth));
        assertTrue(ScreenDriver.waitFor(() -> rows(home, R.id.commonRefreshRecycler) == 6));
        ScreenDriver.click(home.findViewById(R.id.consumptionRechargeThreeMonths));
        assertTrue(ScreenDriver.waitFor(() -> rows(home, R.id.commonRefreshRecycler) == 8));
    }

    @Test
    public void dayRowOpensThatDaysSpends() {
        Activity home = cardHome();
        assertTrue(ScreenDriver.waitFor(() -> rows(home, R.id.commonRefreshRecycler) == 4));
        clickRow(home, R.id.commonRefreshRecycler, 1); // yesterday: three spends
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof ConsumptionDetailActivity);
        assertTrue(ScreenDriver.waitFor(() -> rows(detail, R.id.commonRefreshRecycler) == 3));
        assertTrue(showsPart(detail, "07:25"));
    }

    @Test
    public void orderCarriesTheChosenAmountAndChannel() {
        Activity recharge = recharge();
        // Three channels: row 0 is WeChat, row 1 Alipay and row 2 UnionPay, as the pay calls in
        // these tests use them.
        assertEquals(3, rows(recharge, R.id.rechargeWayRecycler));
        JsonObject order = pay(recharge, 2, 1); // 200元, Alipay
        assertEquals("alipay", order.get("payType").getAsString());
        // Amount row 2 yields a 200 order here, and row 0 yields a 50 order below.
        assertEquals(200f, order.get("orderMoney").getAsFloat(), 0f);
        assertEquals("st1", order.get("cardUserId").getAsString());
        awaitToast("支付未完成"); // the Alipay stand-in answers unpaid
        JsonObject wx = pay(recharge, 0, 0); // 50元, WeChat: no WeChat app here, nothing is paid
        assertEquals("wxpay", wx.get("payType").getAsString());
        assertEquals(50f, wx.get("orderMoney").getAsFloat(), 0f);
        // The WeChat order stays at payStatus 0 because nothing is paid.
        assertEquals(0, wx.get("payStatus").getAsInt());
        ShadowToast.reset();
        wechatAnswers(); // WeChat's pay answer: the screen asks the server, which has no payment
        awaitToast("支付未完成");
    }

    /** What WeChat sends back to WXPayEntryActivity after a payment (signed as the SDK checks it). */
    private static void wechatAnswers() {
        // The PayResp with ERR_OK is written into the bundle that the SDK reads back in
        // handleIntent.
        Bundle b = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.toBundle(b);
        String content = "weixin://pay", pkg = "com.tencent.mm";
        // The extras make the intent look like a message from the WeChat package, with command
        // type COMMAND_PAY_BY_WX, so onResp posts the pay event.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.PAY_SUPPORTED_SDK_INT)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.PAY_SUPPORTED_SDK_INT, pkg))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // setup runs onCreate, which hands the intent to the SDK; the activity then finishes
        // itself.
        Robolectric.buildActivity(WXPayEntryActivity.class, i).setup();
    }

    @Test
    public void unionPayResults() {
        Activity recharge = recharge();
        // Each of the four cases pays with amount row 1 over channel row 2, UnionPay.
        pay(recharge, 1, 2);
        unionPayAnswers(recharge, null); // stand-in: unpaid
        awaitToast("支付未完成");

        pay(recharge, 1, 2);
        unionPayAnswers(recharge, new Intent().putExtra("pay_result", "cancel"));
        awaitToast("已取消支付");

        pay(recharge, 1, 2);
        // An answer without pay_result gets the same toast as an unpaid one.
        unionPayAnswers(recharge, new Intent()); // no pay_result: not paid
        awaitToast("支付未完成");

        // paid: the test hands the screen the plugin's answer as its own result
        JsonObject order = pay(recharge, 1, 2);
        // The order is marked paid on the server before the answer, so the screen's following
        // order query finds it paid.
        CardRoutes.markPaid(mServer, order.get("orderId").getAsString());
        unionPayAnswers(recharge, new Intent().putExtra("pay_result", "success"));
        awaitToast("支付成功");
    }

    @Test
    public void alipayPaidIsConfirmedByTheServer() {
        Activity recharge = recharge();
        JsonObject order = pay(recharge, 0, 1);
        awaitToast("支付未完成"); // the stand-in answers unpaid
        CardRoutes.markPaid(mServer, order.get("orderId").getAsString()); // the provider's notice
        // the test answers the screen's handler as the paying SDK would (SDK_PAY_FLAG 100)
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        Message answer = Message.obtain();
        answer.what = 100;
        answer.obj = paid;
        ((RechargeActivity) recharge).handlerMessage(answer);
        awaitToast("支付成功");
    }

    @Test
    public void rechargeRecordsArePaged() {
        Activity recharge = recharge();
        clickText(recharge.getWindow().getDecorView(), "充值记录");
        Activity records = ScreenDriver.awaitNext();
        assertTrue(records instanceof RechargeRecordActivity);
        // The first page holds 20 records, while st1 has more than that on the server.
        assertTrue(ScreenDriver.waitFor(() -> rows(records, R.id.commonRefreshRecycler) == 20));
        ((RecyclerView) records.findViewById(R.id.commonRefreshRecycler)).scrollBy(0, 100000);
        View refresh = records.findViewById(R.id.commonRefreshLayout);
        // A down at y 400 followed by an up at y 100 makes an upward drag on the refresh layout,
        // meant to load the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 100, 0));
        int all = mServer.filter("rechargeRecords", "cardUserId", "st1").size();
        assertTrue(all > 20);
        // Expects every record of st1, so all remaining pages must load.
        assertTrue(ScreenDriver.waitFor(() -> rows(records, R.id.commonRefreshRecycler) == all));
    }

    @Test
    public void reportCardLost() {
        Activity home = cardHome();
        ScreenDriver.click(home.findViewById(R.id.consumptionRechargeRightTextView));
        Activity loss = ScreenDriver.awaitNext();
        assertTrue(loss instanceof CardReportLossActivity);
        assertTrue(ScreenDriver.waitFor(() -> rows(loss, R.id.cardReportLossRecycler) == 1));
        // The single card starts out in the normal state.
        assertTrue(shows(loss, "C20240101") && shows(loss, "正常"));
        clickRow(loss, R.id.cardReportLossRecycler, 0);
        clickText(ScreenDriver.latestDialog().getWindow().getDecorView(), "确定");
        awaitToast("挂失成功");
        assertTrue(ScreenDriver.waitFor(() -> shows(loss, "已挂失")));
        // Reporting the loss sets cardStatus to -1 on the server.
        assertEquals(-1, mServer.find("cards", "cardNo", "C20240101").get("cardStatus").getAsInt());
        clickRow(loss, R.id.cardReportLossRecycler, 0);
        // A second report on a card already lost only shows a toast.
        awaitToast("该卡已挂失");
        // Puts status 0 back on the shared card row so later tests find the card normal; this runs
        // only when the asserts above pass.
        mServer.find("cards", "cardNo", "C20240101").addProperty("cardStatus", 0);
    }

    /** The message lists, reached through their menu keys. */
    @Test
    public void messageListsShowTheirOwnMessages() throws Exception {
        // Menu key std_mk0312 opens the card message list and std_mk0313 the book message list,
        // each showing two messages.
        FunctionManager.switchActivity("std_mk0312", mMain);
        Activity card = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> rows(card, R.id.commonRefreshRecycler) == 2));
        assertTrue(shows(card, "充值到账"));
        FunctionManager.switchActivity("std_mk0313", mMain);
        Activity book = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> rows(book, R.id.commonRefreshRecycler) == 2));
        List<String> texts = ScreenDriver.texts(book.getWindow().getDecorView());
        assertTrue(texts.contains("《小王子》") && texts.contains("借阅中"));
    }
}

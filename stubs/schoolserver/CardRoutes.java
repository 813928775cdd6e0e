/*
 * Stand-in for the school's server, card and payment part (AccountPayApi): card balance, daily spends,
 * one day's spends, cards and their loss, payment channels, pay orders and recharge records.
 * Seed: seed-card.json (spend rows carry "daysAgo" and "time", dated from today when loaded).
 * No payment provider reaches this server, so orders stay unpaid; markPaid is what the provider's
 * notice would do (tests only).
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class CardRoutes {

    static void register(SchoolServer s) {
        s.seed("seed-card.json");
        for (JsonObject o : s.table("spends")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -o.get("daysAgo").getAsInt());
            o.addProperty("spendTime", day(c.getTime()) + " " + o.get("time").getAsString());
        }
        s.route("pay/payment/findPaymentChannels", r -> s.table("payChannels"));
        s.route("hw/card/cardUser/findUserCardBalanceAndUnclaimedMoney", r -> {
            JsonObject card = myCard(s, r, r.need("cardUserId"));
            JsonObject o = card.deepCopy();
            o.addProperty("cardTotalMoney", num(card, "cardLeftBalance") + num(card, "cardLeftSubsidy"));
            o.addProperty("unclaimedTotalMoney", num(card, "unclaimedRechargeBalance") + num(card, "unclaimedSubsidyBalance"));
            return o;
        });
        s.route("hw/spendMoney/daySpendSummay", r -> {
            String id = r.need("cardUserId"), begin = r.str("beginDay"), end = r.str("endDay");
            myCard(s, r, id);
            Map<String, JsonObject> days = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject sp : s.filter("spends", "cardUserId", id)) {
                String d = sp.get("spendTime").getAsString().substring(0, 10);
                if (d.compareTo(begin) < 0 || !end.isEmpty() && d.compareTo(end) > 0) continue;
                JsonObject o = days.computeIfAbsent(d, k -> dayRow(id, k));
                for (String f : new String[]{"spendBalance", "spendSubsidy"}) o.addProperty(f, num(o, f) + num(sp, f));
                o.addProperty("totalSpend", num(o, "spendBalance") + num(o, "spendSubsidy"));
            }
            return new ArrayList<>(days.values());
        });
        s.route("hw/spendMoney/findCardUserSomeDaySpends", r -> {
            String id = r.need("cardUserId"), d = r.need("someDay");
            myCard(s, r, id);
            JsonObject o = dayRow(id, d);
            JsonArray list = new JsonArray();
            float total = 0;
            for (JsonObject sp : s.filter("spends", "cardUserId", id)) {
                String t = sp.get("spendTime").getAsString();
                if (!t.startsWith(d)) continue;
                JsonObject v = sp.deepCopy();
                v.addProperty("simpleSpendTime", t.substring(11, 16));
                v.addProperty("totalSpend", num(sp, "spendBalance") + num(sp, "spendSubsidy"));
                total += num(v, "totalSpend");
                list.add(v);
            }
            o.addProperty("totalSpend", total);
            o.add("spendMoneyVos", list);
            return o;
        });
        s.route("hw/card/findCardAndUserInfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.need("cardUserIds").split(",")) {
                JsonObject card = myCard(s, r, id);
                JsonObject st = s.find("students", "studentId", id);
                JsonObject o = card.deepCopy();
                o.addProperty("cardUserName", st == null ? "" : st.get("name").getAsString());
                out.add(o);
            }
            return out;
        });
        s.route("hw/card/lossCardOfMy", r -> {
            JsonObject card = cardByNo(s, r);
            if (card.get("cardStatus").getAsInt() == -1) throw new SchoolServer.Fail(SchoolServer.FAILED, "该卡已挂失");
            card.addProperty("cardStatus", -1);
            card.addProperty("lossChannel", r.num("lossChannel", 0));
            return null;
        });
        s.route("hw/card/cancelLossCard", r -> {
            JsonObject card = cardByNo(s, r);
            if (card.get("cardStatus").getAsInt() != -1) throw new SchoolServer.Fail(SchoolServer.FAILED, "该卡未挂失");
            card.addProperty("cardStatus", 0);
            return null;
        });
        s.route("pay/cardUserAccount/pageRechargeRecord", r -> {
            List<String> ids = Arrays.asList(r.need("cardUserIds").split(","));
            for (String id : ids) myCard(s, r, id);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("rechargeRecords")) {
                if (ids.contains(o.get("cardUserId").getAsString())) rows.add(o);
            }
            return s.page(SchoolServer.newest(rows, "changeTime"), r);
        });
        s.route("pay/wxpay/createPayOrder", r -> {
            JsonObject order = order(s, r, "wxpay");
            JsonObject info = new JsonObject();
            info.addProperty("appid", r.need("appId"));
            info.addProperty("partnerid", order.get("paymentMerchantId").getAsString());
            // The prepay id is built from the order id here rather than issued by WeChat Pay.
            info.addProperty("prepayid", "wx" + order.get("orderId").getAsString());
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex String.hashCode of the other fields as JSON, not a WeChat Pay
            // signature made with a merchant key.
            info.addProperty("sign", Integer.toHexString(info.toString().hashCode()));
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            o.add("orderInfo", info);
            return o;
        });
        s.route("pay/alipay/createPayOrder", r -> {
            JsonObject order = order(s, r, "alipay");
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            // The order string carries only the order id and amount, without the app id, method or
            // sign that an Alipay order string holds.
            o.addProperty("orderInfo", "out_trade_no=" + order.get("orderId").getAsString()
                    + "&total_amount=" + order.get("orderMoney").getAsString());
            return o;
        });
        s.route("pay/unionpay/createPayOrder", r -> {
            JsonObject order = order(s, r, "unionpay");
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            // The tn is built from the order id, not a transaction number issued by UnionPay.
            o.addProperty("tn", "tn" + order.get("orderId").getAsString());
            return o;
        });
        s.route("pay/payment/isOrderHasPay", r -> {
            JsonObject order = s.find("payOrders", "orderId", r.need("orderId"));
            if (order == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "订单不存在");
            return order.get("payStatus").getAsInt();
        });
    }

    /** What the payment provider's notice does: the order is paid, the card credited, a record added. */
    public static void markPaid(SchoolServer s, String orderId) {
        JsonObject order = s.find("payOrders", "orderId", orderId);
        if (order.get("payStatus").getAsInt() == 1) return;
        order.addProperty("payStatus", 1);
        JsonObject card = s.find("cards", "cardUserId", order.get("cardUserId").getAsString());
        float money = num(order, "orderMoney");
        card.addProperty("cardLeftBalance", num(card, "cardLeftBalance") + money);
        JsonObject rec = new JsonObject();
        rec.addProperty("cardRechargeRecordId", "card-rr-" + orderId);
        rec.add("cardNo", card.get("cardNo"));
        rec.add("cardUserId", card.get("cardUserId"));
        rec.addProperty("changeType", 5);
        rec.addProperty("rechargeMoney", money);
        rec.addProperty("balanceChange", num(card, "cardLeftBalance"));
        rec.addProperty("changeRemark", order.get("payType").getAsString());
        rec.addProperty("changeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        s.add("rechargeRecords", rec);
    }

    /** A new unpaid order of the calling parent for one of his students' cards. */
    private static JsonObject order(SchoolServer s, SchoolServer.Req r, String payType) {
        JsonObject card = myCard(s, r, r.need("cardUserId"));
        JsonObject channel = s.find("payChannels", "paymentMerchantId", r.need("paymentMerchantId"));
        if (channel == null || !payType.equals(channel.get("payType").getAsString())) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "支付渠道不可用");
        }
        float money = Float.parseFloat(r.need("orderMoney"));
        if (money <= 0) throw new SchoolServer.Fail(SchoolServer.FAILED, "充值金额有误");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "card-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        o.addProperty("payType", payType);
        o.add("paymentMerchantId", channel.get("paymentMerchantId"));
        o.add("cardUserId", card.get("cardUserId"));
        o.addProperty("orderMoney", money);
        o.addProperty("orderChannel", r.str("orderChannel"));
        o.addProperty("payStatus", 0);
        s.add("payOrders", o);
        return o;
    }

    /** The card of a student bound to the calling parent. */
    private static JsonObject myCard(SchoolServer s, SchoolServer.Req r, String studentId) {
        JsonObject card = s.find("cards", "cardUserId", studentId);
        if (!r.isMyStudent(studentId) || card == null) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "未找到该学生的卡");
        }
        return card;
    }

    private static JsonObject cardByNo(SchoolServer s, SchoolServer.Req r) {
        JsonObject card = s.find("cards", "cardNo", r.need("cardNo"));
        if (card == null) throw new SchoolServer.Fail(SchoolServer.FAILED, "卡号不存在");
        return myCard(s, r, card.get("cardUserId").getAsString());
    }

    private static JsonObject dayRow(String cardUserId, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("cardUserId", cardUserId);
        o.addProperty("spendDay", day);
        try {
            o.addProperty("chsWeek", SchoolServer.weekday(day));
        } catch (java.text.ParseException e) {
            throw new SchoolServer.Fail(SchoolServer.FAILED, "日期格式有误");
        }
        o.addProperty("spendBalance", 0f);
        o.addProperty("spendSubsidy", 0f);
        o.addProperty("totalSpend", 0f);
        return o;
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    private static float num(JsonObject o, String f) {
        return o.has(f) ? o.get(f).getAsFloat() : 0f;
    }
}

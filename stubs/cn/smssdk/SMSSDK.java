// Stand-in for Mob SMSSDK, the SMS sign-in service: getVerificationCode makes a random 4-digit code per
// phone and writes it to the log instead of texting it; submitVerificationCode checks the code.
// Handlers are answered on the main looper.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        if (!isPhone(phone)) {
            answer(EVENT_GET_VERIFICATION_CODE, error(603, "手机号码格式错误", "phone number is illegal."));
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(phone, code);
        }
        String line = "verification code for +" + country + " " + phone + ": " + code;
        Log.i("SMSSDK", line);
        System.out.println("SMSSDK: " + line);
        answer(EVENT_GET_VERIFICATION_CODE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (CODES) {
            sent = CODES.get(phone);
        }
        if (sent == null || !sent.equals(code)) {
            answer(EVENT_SUBMIT_VERIFICATION_CODE,
                    error(468, "验证码输入错误", "the pair of verification code is not matched."));
            return;
        }
        synchronized (CODES) {
            CODES.remove(phone);
        }
        answer(EVENT_SUBMIT_VERIFICATION_CODE, null);
    }

    /** The code last made for phone, or null; lets tests read the "SMS". */
    public static String getSentCode(String phone) {
        synchronized (CODES) {
            return CODES.get(phone);
        }
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{5,15}");
    }

    private static Throwable error(int status, String detail, String message) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail
                + "\",\"error message\":\"" + message + "\"}");
    }

    /** error null means success. */
    private static void answer(int event, Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler h : HANDLERS) {
                h.afterEvent(event, error == null ? RESULT_COMPLETE : RESULT_ERROR, error);
            }
        });
    }
}

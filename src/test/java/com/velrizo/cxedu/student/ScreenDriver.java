package com.velrizo.cxedu.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.ui.login.loginaccount.LoginAccountActivity;
import com.velrizo.cxedu.student.util.PreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/**
 * Does the host's part for the start and the tests: runs the stand-in server, points the app at it,
 * lets the main looper run, starts the activities the app asks for and reads the screen.
 */
public final class ScreenDriver {

    private static SchoolServer sServer;
    /** The screens that next() showed, closed by closeAll(). */
    private static final List<ActivityController<? extends Activity>> sShown = new ArrayList<>();

    private ScreenDriver() {
    }

    /** Starts the stand-in server once per JVM and points the app at it. */
    public static SchoolServer server() {
        if (sServer == null) {
            sServer = new SchoolServer(0);
            sServer.start();
        }
        System.setProperty(RetrofitManager.BASE_URL_SETTING, sServer.baseUrl());
        PreferencesHelper.release();
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
        // ButterKnife's click debouncing is static: a click left pending by an earlier test would eat the next one
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sServer;
    }

    /** Logs in through the account login screen and returns the main hub it opens. */
    public static Activity login(String phone, String password) {
        Activity account = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.phoneInputEdit)).setText(phone);
        ((EditText) account.findViewById(R.id.loginPwdEdit)).setText(password);
        click(account.findViewById(R.id.loginButton));
        return awaitNext();
    }

    /** Taps a view as a user does: after what the app queued before has run. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Lets the main looper run for the given time while requests finish on their threads. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
    }

    /** Runs until the condition holds, at most twenty seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    /** Creates and shows the activity that the app started last, or null when it started none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(cls, intent).setup();
            sShown.add(shown);
            return shown.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the screens shown so far, as leaving the app does; open ones would still hear app-wide events. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> shown : sShown) {
            shown.pause().stop().destroy();
        }
        sShown.clear();
    }

    /** Waits for the app to start an activity and shows it. */
    public static Activity awaitNext() {
        Activity[] started = new Activity[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first shown view in a tree whose text is the given one, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Drives the app's launch under Robolectric: each test first points the app at the local
 * SchoolServer through ScreenDriver.server(), then builds SplashActivity from the package's launch
 * intent and walks the screens by clicking views and letting the main looper run. Robolectric does
 * not pass results between activities, so the permission guide is built from the intent the splash
 * asked to start and its result code is handed back to the splash by hand. The screens that follow
 * are picked up with ScreenDriver.next(), which shows the last activity the app started.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.cxedu.student.ui.guide.GuideActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.splash.GuidePageActivity;
import com.velrizo.cxedu.student.ui.splash.PermissionGuideActivity;
import com.velrizo.cxedu.student.ui.splash.SplashActivity;
import com.velrizo.cxedu.student.util.PreferencesHelper;
import com.velrizo.cxedu.student.widget.dialog.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The launch: privacy dialog, permission guide, intro pages, login choice; later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // This must come before each launch: it sets the app's base URL to the server and
        // re-enables ButterKnife's static click debounce for this test.
        ScreenDriver.server();
    }

    private SplashActivity launch() {
        // The package manager's launch intent carries the MAIN action and LAUNCHER category, so
        // the splash starts as it would from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void firstStartAgreesAndGoesThroughTheIntroPagesToTheLoginChoice() {
        SplashActivity splash = launch();
        Dialog privacy = ScreenDriver.latestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        ScreenDriver.click(privacy.findViewById(R.id.privacyGuideAgreeTextView));
        // getBoolean answers its default true when the key is absent, so reading false proves that
        // agreeing wrote the key.
        assertFalse(PreferencesHelper.getBoolean("sp_key_is_first_read_splash_privacy", true));

        ShadowActivity.IntentForResult forResult = shadowOf(splash).getNextStartedActivityForResult();
        // The splash asks the permission guide for a result with request code 128; the guide is
        // then built from that same intent to play the round trip.
        assertEquals(128, forResult.requestCode);
        // Both storage permissions are granted before the click, so the agree click can end with
        // the guide finishing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity permission = Robolectric.buildActivity(PermissionGuideActivity.class, forResult.intent).setup().get();
        ScreenDriver.click(permission.findViewById(R.id.permissionGuideAgreeTextView));
        assertTrue(ScreenDriver.waitFor(permission::isFinishing));
        // The guide's result code goes back to the splash with null data, standing in for
        // Android's delivery.
        shadowOf(splash).receiveResult(forResult.intent, shadowOf(permission).getResultCode(), null);

        // This gives 600 ms of looper time for the splash to close the dialog and start the intro
        // pages.
        ScreenDriver.run(600);
        assertFalse(privacy.isShowing());
        Activity pages = ScreenDriver.next();
        assertTrue(pages instanceof GuidePageActivity);
        RecyclerView recycler = pages.findViewById(R.id.guidePageRecycler);
        assertEquals(5, recycler.getAdapter().getItemCount());
        // Five pages are expected; scrolling to index 4 and running 100 ms lays out the last page,
        // so findViewByPosition(4) is not null.
        recycler.scrollToPosition(4);
        ScreenDriver.run(100);
        ScreenDriver.click(recycler.getLayoutManager().findViewByPosition(4).findViewById(R.id.guidePageButton));
        assertTrue(ScreenDriver.next() instanceof GuideActivity);
    }

    @Test
    public void disagreeingAndClosingEndsTheApp() {
        SplashActivity splash = launch();
        // Disagreeing opens a second dialog that is not a PrivacyDialog; closing it finishes the
        // splash and leaves the privacy key absent, so the privacy dialog would show again.
        ScreenDriver.click(ScreenDriver.latestDialog().findViewById(R.id.privacyGuideDisagreeTextView));
        Dialog second = ScreenDriver.latestDialog();
        assertFalse(second instanceof PrivacyDialog);
        ScreenDriver.click(second.findViewById(R.id.privacyGuideCloseButton));
        assertTrue(splash.isFinishing());
        assertTrue(PreferencesHelper.getBoolean("sp_key_is_first_read_splash_privacy", true));
    }

    @Test
    public void laterStartsSkipTheIntroPagesOrGoStraightToTheHub() {
        // With privacy already agreed and the first-start flag true, the splash shows no dialog
        // and goes to the login choice.
        PreferencesHelper.putBoolean("sp_key_is_first_read_splash_privacy", false);
        PreferencesHelper.putBoolean("sp_is_first_start_app", true);
        launch();
        // 1600 ms covers the splash's wait before it starts the next screen.
        ScreenDriver.run(1600);
        assertTrue(ScreenDriver.next() instanceof GuideActivity);

        // After a login, the same launch leads to MainActivity instead, so the stored login
        // decides the route.
        ScreenDriver.login("13800000001", "123456");
        launch();
        ScreenDriver.run(1600);
        assertTrue(ScreenDriver.next() instanceof MainActivity);
    }
}

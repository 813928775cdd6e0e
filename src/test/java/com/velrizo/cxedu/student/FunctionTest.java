/*
 * Tests FunctionManager's menu-key rules and unread counts, and the function editor opened from
 * the home grid's more cell. Each test logs in afresh with a saved quick set holding only
 * std_mk0301, so the home grid shows that function plus the more cell. Editor tests go through
 * openEditor, change the quick set with the add and remove buttons, and use save to check both the
 * server's menuKeys string and the editor's RESULT_OK. Helpers that count, reach and click list
 * items are shared from HomeTest.
 */
package com.velrizo.cxedu.student;

import static com.velrizo.cxedu.student.HomeTest.click;
import static com.velrizo.cxedu.student.HomeTest.count;
import static com.velrizo.cxedu.student.HomeTest.item;
import static com.velrizo.cxedu.student.HomeTest.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.enity.cmd.CmdExtInfo;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.function.FunctionEditActivity;
import com.velrizo.cxedu.student.ui.main.MainActivity;
import com.velrizo.cxedu.student.ui.notification.NotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** FunctionManager's rules and the function editor reached from the home grid's "more". */
@RunWith(RobolectricTestRunner.class)
public class FunctionTest {

    /**
     * The activity shown after login; it serves as the caller for FunctionManager and as the home
     * screen whose grid is checked.
     */
    private Activity main;

    @Before
    public void setUp() {
        // the user's saved quick set: the notices alone
        JsonObject saved = ScreenDriver.server().find("quickMenus", "userId", "u1");
        // Creates the quick-menu record if it is missing and then overwrites its keys, so every
        // test starts from the same saved set whatever earlier tests saved.
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("userId", "u1");
            ScreenDriver.server().add("quickMenus", saved);
        }
        saved.addProperty("menuKeys", "std_mk0301");
        main = ScreenDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Lets pending work run after each test so queued callbacks finish before the next test
        // starts.
        ScreenDriver.run(100);
    }

    /**
     * Builds a model for a key and sets its type, which decides whether getSaveMenukeys keeps it.
     */
    private static FunctionModel typed(String key, int type) {
        FunctionModel m = HomeTest.model(key);
        m.setType(type);
        return m;
    }

    @Test
    public void menuKeysOpenTheirScreens() {
        FunctionManager.switchActivity("std_mk911", main);
        // An unknown key starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        FunctionManager.switchActivity("std_mk0301", main);
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        FunctionManager.switchActivity("more", main);
        // The more key opens the editor for a result, using the request code that MainActivity
        // uses to refresh its grid.
        ShadowActivity.IntentForResult more = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FunctionEditActivity.class.getName(), more.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_HOME_CHANGE_FUNCTION, more.requestCode);

        assertTrue(FunctionManager.currentVersionHasThisMenuKey("std_mk0301"));
        assertFalse(FunctionManager.currentVersionHasThisMenuKey("std_mk911"));
        // An empty FunctionAllInfo yields no normal children.
        assertTrue(FunctionManager.getNormalFunctionChildren(new FunctionAllInfo()).isEmpty());
        // The type 2 models are joined with commas in list order, while the model with type -1 and
        // a null key is skipped, which leaves the two keys.
        assertEquals("std_mk0301,std_mk0399", FunctionManager.getSaveMenukeys(Arrays.asList(
                typed("std_mk0301", 2), typed(null, -1), typed("std_mk0399", 2))));
    }

    @Test
    public void unreadCountsAndTheMoreDot() {
        // Stores two unread command messages for std_mk0301, with data ids a and b, so the count
        // for that key becomes 2.
        for (String dataId : new String[]{"a", "b"}) {
            CmdExtInfo info = new CmdExtInfo();
            info.setActionMenuKey("std_mk0301");
            info.setDataId(dataId);
            CatchManager.saveCmdMessageExtLocalInfo(main, "action", info);
        }
        assertEquals(2, FunctionManager.getUnReadMessageCount(main, model("std_mk0301")));
        // The more dot shows when the list passed in lacks the function that has the unread
        // messages; with std_mk0301 in that list, no dot is needed.
        assertTrue(FunctionManager.getIsNeedShowMoreReadPoint(main, Arrays.asList(model("more"))));
        assertFalse(FunctionManager.getIsNeedShowMoreReadPoint(main, Arrays.asList(model("std_mk0301"), model("more"))));
        // Marking one id read lowers the count from 2 to 1; marking all read brings it to 0 and
        // also clears the more dot.
        IMManager.getInstance().doSingleReadCmdMessage("std_mk0301", "a");
        assertEquals(1, FunctionManager.getUnReadMessageCount(main, model("std_mk0301")));
        IMManager.getInstance().doAllReadCmdMessage("std_mk0301");
        assertEquals(0, FunctionManager.getUnReadMessageCount(main, model("std_mk0301")));
        assertFalse(FunctionManager.getIsNeedShowMoreReadPoint(main, Arrays.asList(model("more"))));
    }

    private Activity openEditor() {
        RecyclerView grid = main.findViewById(R.id.homeMessageFunctionRecyclerView);
        // The grid holds the saved function plus the more cell, so item 1 is more.
        assertTrue(ScreenDriver.waitFor(() -> count(grid) == 2));
        ScreenDriver.click(item(grid, 1));
        Activity editor = ScreenDriver.awaitNext();
        assertTrue(editor instanceof FunctionEditActivity);
        RecyclerView groups = editor.findViewById(R.id.editRecycler);
        assertTrue(ScreenDriver.waitFor(() -> count(groups) == 2));
        item(groups, 0);
        assertTrue(ScreenDriver.texts(groups).containsAll(Arrays.asList("校园服务", "学校通知")));
        // The enter button puts the editor into edit mode, where the add and remove buttons are
        // used.
        ScreenDriver.click(editor.findViewById(R.id.editEnterButton));
        return editor;
    }

    private void save(Activity editor, String keys) {
        // Clicks the done button, then waits until the server's menuKeys equal the keys exactly;
        // an empty string means no quick functions.
        assertTrue(click(editor.getWindow().getDecorView(), "完成"));
        assertTrue(ScreenDriver.waitFor(() -> keys.equals(
                ScreenDriver.server().find("quickMenus", "userId", "u1").get("menuKeys").getAsString())));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void editorRemovesAddsAndSavesTheQuickFunctions() {
        Activity editor = openEditor();
        RecyclerView drag = editor.findViewById(R.id.editWrapperRecycler);
        assertEquals(2, count(drag));
        // Removing the only saved function leaves one cell in the edit grid, and saving then
        // stores an empty key string.
        ScreenDriver.click(item(drag, 0).findViewById(R.id.functionAddReduceImage));
        assertEquals(1, count(drag));
        save(editor, "");
        assertEquals(1, count((RecyclerView) editor.findViewById(R.id.editedRecyclerView)));

        // Edit mode is entered again after the save so that a function can be added back.
        ScreenDriver.click(editor.findViewById(R.id.editEnterButton));
        RecyclerView groups = editor.findViewById(R.id.editRecycler);
        RecyclerView children = item(groups, 0).findViewById(R.id.editWrapperRecycler);
        // Adding the first child of the first group puts std_mk0301 back, as the saved keys then
        // show.
        ScreenDriver.click(item(children, 0).findViewById(R.id.functionAddReduceImage));
        assertEquals(2, count(drag));
        save(editor, "std_mk0301");

        // Because results are not delivered automatically, the editor's RESULT_OK is handed to the
        // home screen, which then reloads its grid.
        shadowOf(main).receiveResult(editor.getIntent(), Activity.RESULT_OK, new Intent());
        RecyclerView grid = main.findViewById(R.id.homeMessageFunctionRecyclerView);
        assertTrue(ScreenDriver.waitFor(() -> count(grid) == 2));
        // After the reload, the restored notices function comes first, ahead of the more cell.
        assertEquals("学校通知", ((android.widget.TextView) item(grid, 0).findViewById(R.id.functionTitleTextView)).getText().toString());
    }

    @Test
    public void editGridHoldsAtMostEightCells() {
        Activity editor = openEditor();
        RecyclerView drag = editor.findViewById(R.id.editWrapperRecycler);
        for (int i = 0; i < 9; i++) {
            // the add buttons' event, handed to this editor only (editors of earlier tests stay registered)
            ((FunctionEditActivity) editor).functionEdit(new FunctionEditActivity.FunctionEditEvent(typed("std_mk03x" + i, 2)));
        }
        // Starting from 2 cells, nine additions would give 11, but the edit grid stops at 8.
        assertEquals(8, count(drag));
    }
}

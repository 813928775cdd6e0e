/*
 * Exercises the location picker, the location viewer and the media grid widget from a plain
 * AppCompatActivity host, the way the chat and other screens open them. The location tests start
 * each screen through its static start method, wait on ScreenDriver for it and then read its texts
 * and result intent. The grid test builds the widget directly, sets its data and checks its
 * adapter counts, the intents its cells start and the lists it reports back.
 */
package com.velrizo.cxedu.student;

import static com.velrizo.cxedu.student.ScreenDriver.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.AlbumPickerActivity;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.ui.location.LocationActivity;
import com.velrizo.cxedu.student.ui.location.LocationShowActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.recycler.PictureGridAddDeleteRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Location pick and show as the chat opens them; the media grid the screens embed. */
@RunWith(RobolectricTestRunner.class)
public class MediaLocationGridTest {
    /**
     * Caller for the start methods, and in the grid test the activity the widget is set into. It
     * is rebuilt before every test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        ScreenDriver.server();
        // Grants location and storage permissions up front so the screens go ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }


    @Test
    public void pickANearbyPlaceAndSendIt() {
        LocationActivity.startActionForResult(host, 1);
        Activity picker = ScreenDriver.awaitNext();
        // Lets the location and the nearby-place search arrive before the list is read.
        ScreenDriver.run(500);
        View root = picker.getWindow().getDecorView();
        // the fix is the school in Guangzhou; the places come from its neighbourhood
        assertTrue(ScreenDriver.texts(root).toString().contains("地图中心 23.15300,113.34500"));
        assertTrue(ScreenDriver.texts(root).contains("五山东门"));
        RecyclerView list = picker.findViewById(R.id.locationRecycler);
        // Position 1 is the second row. The extras checked below place it at a latitude above the
        // centre's 23.153, with longitude within 0.01 of the centre.
        ScreenDriver.click(list.findViewHolderForAdapterPosition(1).itemView);
        ScreenDriver.run(100);
        ScreenDriver.click(withText(root, "发送"));
        // Sending finishes the picker with RESULT_OK and returns address, latitude and longitude
        // as extras under IntentParamKey names.
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(data.getStringExtra(IntentParamKey.LOCATION_ADDRESS).startsWith("广州市五山附近"));
        assertTrue(data.getDoubleExtra(IntentParamKey.LOCATION_LATITUDE, 0) > 23.153);
        assertEquals(113.345, data.getDoubleExtra(IntentParamKey.LOCATION_LONGITUDE, 0), 0.01);
    }

    @Test
    public void showAReceivedPlace() {
        LocationShowActivity.startAction(host, 23.125, 113.27, "广州市北京路");
        Activity show = ScreenDriver.awaitNext();
        ScreenDriver.run(200);
        String texts = ScreenDriver.texts(show.getWindow().getDecorView()).toString();
        assertTrue(texts.contains("广州市北京路"));
        // Coordinates are shown with five decimals, so 23.125 and 113.27 appear as 23.12500 and
        // 113.27000.
        assertTrue(texts.contains("标记 23.12500,113.27000"));
    }

    /**
     * A 10 by 10 PNG media entry named by its own path; that path is the text the grid's data
     * lists print in the assertions below.
     */
    private static Media picture(String path) {
        return new Media(path, null, path, 0, 10, 10, 0, 0, "image/png");
    }

    @Test
    public void gridAddsDeletesAndPreviews() {
        MediaGridAddDeleteRecyclerView grid = new MediaGridAddDeleteRecyclerView(host);
        host.setContentView(grid);
        ArrayList<Media> mine = new ArrayList<>();
        mine.add(picture("/sdcard/a.png"));
        mine.add(picture("/sdcard/b.png"));
        grid.setMediaData(mine);
        ScreenDriver.run(100);
        // the add cell stays out of the screen's own list
        assertEquals(2, mine.size());
        // Two pictures give three adapter items, the last being the add cell, while both the
        // caller's list and getMediaData stay at two.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, grid.getMediaData().size());

        // add: the album opens with the current pictures picked and room for 8
        ScreenDriver.click(grid.findViewHolderForAdapterPosition(2).itemView);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumPickerActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(8, album.getIntExtra(AlbumPickerActivity.EXTRA_COUNT, 0));
        // The album receives the paths already in the grid as its selection.
        assertEquals("[/sdcard/a.png, /sdcard/b.png]", album.getStringArrayListExtra(AlbumPickerActivity.EXTRA_SELECTED).toString());
        // Media entries go into a Photo list, and the grid is handed all three as the album would
        // return them; getData then lists them in that order.
        ArrayList<Photo> picked = new ArrayList<>(mine);
        picked.add(picture("/sdcard/c.png"));
        grid.setPhotoData(picked);
        ScreenDriver.run(100);
        assertEquals("[/sdcard/a.png, /sdcard/b.png, /sdcard/c.png]", grid.getData().toString());

        // delete the first
        ScreenDriver.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mediaDeleteImage));
        ScreenDriver.run(100);
        // Deleting position 0 shifts the rest up, leaving b and c.
        assertEquals("[/sdcard/b.png, /sdcard/c.png]", grid.getData().toString());

        // preview the second
        ScreenDriver.click(grid.findViewHolderForAdapterPosition(1).itemView);
        // Tapping position 1 opens the preview at index 1 over the two pictures; the add cell does
        // not count toward the preview list.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(IntentParamKey.PHOTO_PREVIEW_INDEX, -1));
        assertEquals(2, preview.getParcelableArrayListExtra(IntentParamKey.PHOTO_PREVIEW_LISTS).size());

        // the picture grid reads its layout's switches and spacing each from its own attribute
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pictureGridWithAdd, "false")
                .addAttribute(R.attr.pictureGridDividerV, "8px").build();
        // With adding turned off and no data, the adapter has no add cell and therefore no items.
        assertEquals(0, new PictureGridAddDeleteRecyclerView(host, attrs).getAdapter().getItemCount());
    }
}

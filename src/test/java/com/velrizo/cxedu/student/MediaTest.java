/*
 * Opens each media screen and dialog through the static start methods its callers use, from a
 * plain AppCompatActivity host, and checks what it shows and returns. A playable file is only
 * registered with ShadowMediaPlayer under a duration, while a picture is a real PNG written to the
 * cache directory. Tests advance the main looper with ScreenDriver.run, so playback can reach its
 * end and a recorder can count time. Assertions check texts under the decor view, button
 * visibility and the result an activity finishes with.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrizo.cxedu.student.adapter.media.PreviewPhotosAdapter;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.MediaBitmap;
import com.velrizo.cxedu.student.ui.mediapreview.BitmapPreviewActivity;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.ui.video.AudioPlayActivity;
import com.velrizo.cxedu.student.ui.video.GSYVideoPlayActivity;
import com.velrizo.cxedu.student.ui.video.TextureVideoPlayActivity;
import com.velrizo.cxedu.student.ui.video.VideoPlayActivity;
import com.velrizo.cxedu.student.ui.video.VideoRecorderActivity;
import com.velrizo.cxedu.student.widget.dialog.AudioBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Previews, players, voice note and video recorder, opened the way their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Caller for every start method; it is rebuilt before each test.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        ScreenDriver.server();
        // Camera, microphone and storage are granted before each test so the recorder, the voice
        // note and saving can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A media file the stand-in device can play for the given time. */
    static String playable(String name, int millis) {
        // Registers the path with ShadowMediaPlayer as media of the given length with no
        // preparation delay; no file is written at that path.
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return path;
    }

    /**
     * Writes a real w by h PNG into the cache directory and returns its absolute path. The file
     * name does not set the format, so b.gif below holds PNG data and takes its kind from the mime
     * type given to it.
     */
    static String picture(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * True when any text under the window contains the given text as a substring, so partial
     * labels such as the counter or a time match.
     */
    private static boolean shows(Activity activity, String text) {
        return ScreenDriver.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    // ButterKnife's bound buttons take one tap per main-loop turn: the tests let the loop run
    // between taps.
    @Test
    public void previewSwipesPhotoGifLongImageVideoAndAudio() throws Exception {
        // The five items mix Photo and Media. They cover a 40 by 30 picture, a GIF-typed one, a 20
        // by 100 picture five times taller than wide, a 5000 ms video, and a 3000 ms audio item
        // built with the leading 2 and an empty mime type.
        ArrayList<Photo> items = new ArrayList<>();
        items.add(new Photo("a.png", null, picture("a.png", 40, 30), 0, 40, 30, 0, 0, "image/png"));
        items.add(new Media("b.gif", null, picture("b.gif", 40, 30), 0, 40, 30, 0, 0, "image/gif"));
        items.add(new Photo("c.png", null, picture("c.png", 20, 100), 0, 20, 100, 0, 0, "image/png"));
        items.add(new Media("d.mp4", null, playable("d.mp4", 5000), 0, 0, 0, 0, 5000, "video/mp4"));
        items.add(new Media(2, "e.m4a", null, playable("e.m4a", 3000), 0, 0, 0, 0, 3000, ""));
        MediaPreviewActivity.startAction(host.getWindow().getDecorView(), host, 0, items);
        Activity preview = ScreenDriver.awaitNext();
        assertTrue(preview instanceof MediaPreviewActivity);
        // Opening at index 0 of five items shows the counter 1/5.
        assertTrue(shows(preview, "1/5"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.previewDownloadButton).getVisibility());

        RecyclerView pager = preview.findViewById(R.id.previewRecycler);
        int[] types = new int[5];
        for (int i = 0; i < 5; i++) types[i] = pager.getAdapter().getItemViewType(i);
        // The expected view types put both pictures and the tall one at 0, the video at 1, the
        // audio at 2 and the GIF at 3. The tall image shares type 0 and is told apart inside its
        // holder.
        assertEquals("[0, 3, 0, 1, 2]", java.util.Arrays.toString(types));

        // the long image goes to the tiling view
        pager.scrollToPosition(2);
        // Running the looper after the scroll lets the pager bind the holder before it is looked
        // up.
        ScreenDriver.run(200);
        PreviewPhotosAdapter.PreviewPhotosViewHolder longHolder =
                (PreviewPhotosAdapter.PreviewPhotosViewHolder) pager.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, longHolder.ivLongPhoto.getVisibility());

        // the video plays inline
        pager.scrollToPosition(3);
        ScreenDriver.run(200);
        View video = pager.findViewHolderForAdapterPosition(3).itemView;
        ScreenDriver.click(((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) video).getStartButton());
        assertTrue(ScreenDriver.waitFor(() -> shows(preview, "播放中")));

        // the audio plays with its own buttons
        pager.scrollToPosition(4);
        ScreenDriver.run(200);
        View audio = pager.findViewHolderForAdapterPosition(4).itemView;
        ScreenDriver.click(audio.findViewById(R.id.previewAudioPlayButton));
        // 300 ms into the 3000 ms clip, the pause button shows.
        ScreenDriver.run(300);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.previewAudioPauseButton).getVisibility());
        // After 3500 ms more the clip has ended, and the play button is back.
        ScreenDriver.run(3500);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.previewAudioPlayButton).getVisibility());
    }

    @Test
    public void bitmapPreviewSavesTheQrCode() {
        Bitmap qr = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        BitmapPreviewActivity.startAction(host.getWindow().getDecorView(), host, 0, new MediaBitmap("qr_visit.png", qr));
        Activity preview = ScreenDriver.awaitNext();
        ScreenDriver.click(preview.findViewById(R.id.bitmapPreviewDownloadButton));
        assertTrue(ScreenDriver.waitFor(() -> "已保存到本地".equals(ScreenDriver.latestToast())));
        // The saved file takes the MediaBitmap's name and sits in the picture cache path.
        assertTrue(new File(com.velrizo.cxedu.student.manager.CacheManager.getPicCachePath(preview) + "qr_visit.png").exists());
    }

    @Test
    public void gsyPlayerPlaysPausesAndGoesBack() {
        GSYVideoPlayActivity.startAction(host, false, playable("chat.mp4", 4000), "班级视频");
        Activity player = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> shows(player, "播放中")));
        assertTrue(shows(player, "班级视频"));
        // Running 4500 ms outlasts the 4000 ms clip, so the player shows that playback completed.
        ScreenDriver.run(4500);
        assertTrue(shows(player, "播放完成"));
        ((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) player.findViewById(R.id.videoView))
                .getBackButton().performClick();
        // The back button was clicked directly rather than through ScreenDriver, and that alone
        // finishes the activity.
        assertTrue(player.isFinishing());
    }

    @Test
    public void texturePlayerPlaysPausesAndClosesOnABadFile() {
        TextureVideoPlayActivity.startAction(host, playable("album.mp4", 6000));
        Activity player = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> shows(player, "播放中")));
        // The 6000 ms clip shows its length as 00:06.
        assertTrue(shows(player, "00:06"));
        // While playing, the start button pauses playback.
        ScreenDriver.click(player.findViewById(R.id.textureStartButton));
        assertTrue(shows(player, "已暂停"));
        ScreenDriver.run(50);
        ScreenDriver.click(player.findViewById(R.id.textureCloseButton));
        ScreenDriver.run(50);
        assertTrue(player.isFinishing());

        // A path never registered with ShadowMediaPlayer fails to open, so the screen closes
        // itself and shows a toast.
        TextureVideoPlayActivity.startAction(host, "/no/such/file.mp4");
        Activity bad = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(bad::isFinishing));
        assertEquals("打开视频失败", ScreenDriver.latestToast());
    }

    @Test
    public void videoViewPlaysAndPausesWithItsController() {
        VideoPlayActivity.startAction(host, playable("plain.mp4", 8000));
        Activity player = ScreenDriver.awaitNext();
        assertTrue(ScreenDriver.waitFor(() -> shows(player, "播放中")));
        View pause = player.findViewById(R.id.videoPlayPauseButton);
        assertEquals(View.VISIBLE, pause.getVisibility());
        ScreenDriver.click(pause);
        assertTrue(shows(player, "已暂停"));
        ScreenDriver.run(50);
        ScreenDriver.click(player.findViewById(R.id.videoPlayBack));
        ScreenDriver.run(50);
        assertTrue(player.isFinishing());
    }

    @Test
    public void audioPlayerPlaysToTheEnd() {
        AudioPlayActivity.startAction(host.getWindow().getDecorView(), host, playable("voice.m4a", 2000), 2000);
        Activity player = ScreenDriver.awaitNext();
        ScreenDriver.run(500);
        // For the 2000 ms clip, the pause button shows at 500 ms.
        assertEquals(View.VISIBLE, player.findViewById(R.id.audioPauseButton).getVisibility());
        ScreenDriver.run(2000);
        // At 2500 ms the clip has ended and the play button is back.
        assertEquals(View.VISIBLE, player.findViewById(R.id.audioPlayButton).getVisibility());
    }

    @Test
    public void voiceNoteDialogRecordsAFile() {
        // One-slot array so the listener lambda can hand the recorded path out.
        String[] got = new String[1];
        AudioBottomDialog dialog = AudioBottomDialog.create(host.getSupportFragmentManager()).setCancelOutside(true);
        dialog.setOnAudioRecordSuccessListener((path, duration) -> got[0] = path);
        dialog.show();
        ScreenDriver.run(100);
        View root = dialog.getView();
        // The same button starts recording here and stops it 1200 ms later.
        ScreenDriver.click(root.findViewById(R.id.widget2_audio_record));
        ScreenDriver.run(1200);
        // Nothing runs between this click and the check, so the listener must already have fired
        // by the time the click returns.
        ScreenDriver.click(root.findViewById(R.id.widget2_audio_record));
        assertNotNull(got[0]);
        assertTrue(got[0].endsWith(".m4a"));
    }

    @Test
    public void recorderReturnsPathAndDuration() {
        VideoRecorderActivity.startActionForResult(host, 108);
        Activity recorder = ScreenDriver.awaitNext();
        ScreenDriver.click(recorder.findViewById(R.id.mediaRecorderButton));
        // After 1500 ms of recording the timer shows 00:01.
        ScreenDriver.run(1500);
        assertTrue(shows(recorder, "00:01"));
        // The second tap stops recording and finishes the screen with RESULT_OK, the .mp4 path and
        // a duration of at least the 1500 ms that ran.
        ScreenDriver.click(recorder.findViewById(R.id.mediaRecorderButton));
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Intent data = shadowOf(recorder).getResultIntent();
        assertTrue(data.getStringExtra("path").endsWith(".mp4"));
        assertTrue(data.getIntExtra("duration", 0) >= 1500);
        assertFalse(Uri.parse(data.getStringExtra("path")).toString().isEmpty());
    }
}

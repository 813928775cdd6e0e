/*
 * A bottom sheet that records audio from the microphone to a file in the audio cache directory.
 * One button handles both actions: it starts the recorder when mRecorder is null and finishes when
 * it is not. stopRecorder is the single place that stops the timer and frees the recorder. The
 * cancel button, finishRecord and onDestroy all go through it, and each then decides whether the
 * file is kept. A main-thread Handler drives the elapsed-time display for as long as recording
 * runs.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.manager.CacheManager;

import java.io.File;
import java.util.Locale;

/**
 * 底部录音框：点“开始录音”用 MediaRecorder 录 AAC（.m4a）到音频缓存目录，点“完成”停止并把
 * 文件路径和时长（毫秒）交给回调；取消则删除录到一半的文件。
 */
public class AudioBottomDialog extends BottomDialog {

    public interface OnAudioRecordSuccessListener {
        void onSuccess(String path, long duration);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private TextView mTimeView;
    private TextView mHintView;
    private Button mRecordButton;
    private OnAudioRecordSuccessListener mListener;

    /**
     * Reposts itself every 500ms so the shown seconds never lag by more than half a second; 75
     * seconds reads "01:15".
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            mTimeView.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            mHandler.postDelayed(this, 500);
        }
    };

    public static AudioBottomDialog create(FragmentManager fragmentManager) {
        AudioBottomDialog dialog = new AudioBottomDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Narrows the return type so chained calls keep the AudioBottomDialog type.
     */
    @Override
    public AudioBottomDialog setCancelOutside(boolean cancelOutside) {
        super.setCancelOutside(cancelOutside);
        return this;
    }

    @Override
    public AudioBottomDialog setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public void setOnAudioRecordSuccessListener(OnAudioRecordSuccessListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.widget2_dialog_audio_record;
    }

    @Override
    public void bindView(View view) {
        mTimeView = view.findViewById(R.id.widget2_audio_time);
        mHintView = view.findViewById(R.id.widget2_audio_hint);
        mRecordButton = view.findViewById(R.id.widget2_audio_record);
        mRecordButton.setOnClickListener(v -> {
            if (mRecorder == null) {
                startRecord();
            } else {
                finishRecord();
            }
        });
        // Cancel discards any file produced so far, whether or not recording finished.
        view.findViewById(R.id.widget2_audio_cancel).setOnClickListener(v -> {
            stopRecorder();
            if (mFile != null) {
                mFile.delete();
            }
            dismiss();
        });
    }

    private void startRecord() {
        mFile = new File(CacheManager.getAudioCachePath(requireContext()),
                "audio_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure mRecorder stays null, so the next tap tries a fresh start.
            recorder.release();
            Toast.makeText(requireContext(), R.string.widget2_audio_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        mRecorder = recorder;
        // Elapsed realtime is unaffected by wall-clock changes, so the duration stays correct.
        mStartTime = SystemClock.elapsedRealtime();
        mHandler.post(mTicker);
        mHintView.setText(R.string.widget2_audio_hint_recording);
        mRecordButton.setText(R.string.widget2_audio_finish);
    }

    private void finishRecord() {
        // Duration is taken before stopping, so the time spent in stop is not counted.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean ok = stopRecorder();
        if (!ok) {
            mFile.delete();
        }
        dismiss();
        // The listener runs after dismiss, and only when stop succeeded and the file was kept.
        if (ok && mListener != null) {
            mListener.onSuccess(mFile.getAbsolutePath(), duration);
        }
    }

    /** 停止并释放录音机；录得太短（stop 抛异常）时返回 false */
    private boolean stopRecorder() {
        // Removing the ticker first stops the timer even if no recorder exists.
        mHandler.removeCallbacks(mTicker);
        if (mRecorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        // Released whether stop succeeded or not, and nulled so the button goes back to starting.
        mRecorder.release();
        mRecorder = null;
        return ok;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read before stopRecorder clears it: only a recording still running at destruction is
        // deleted, so a file already finished and handed to the listener stays.
        boolean recording = mRecorder != null;
        stopRecorder();
        if (recording && mFile != null) {
            mFile.delete();
        }
    }
}

/*
 * A hold-to-talk button that records microphone audio as AAC into a new cache file while it is
 * pressed. Touch down starts the recorder and notes the start time. Touch up sends the recording
 * only if the finger ends at or below the button's top edge, stop succeeded and the clip lasted at
 * least one second; a cancel always discards it. Sent files go to the listener with their length
 * in milliseconds, and every other outcome deletes the file.
 */
package com.pelvobex.friend.sincerely.friend.view.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvobex.friend.sincerely.friend.utils.ToastUtils;

import java.io.File;

/**
 * 按住说话的录音按钮：按下开始录音，松开结束并交给 OnFinishedRecordListener，移出或取消则丢弃
 */
public class RecordButton extends AppCompatButton {

    /**
     * A recording shorter than this, for example 800 ms, is rejected with a toast and its file
     * deleted.
     */
    private static final long MIN_MILLIS = 1000;

    private OnFinishedRecordListener mListener;
    private MediaRecorder mRecorder;
    private String mPath;
    private long mStartTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                // A negative y means the finger was lifted above the button, which counts as
                // cancelling.
                finishRecord(event.getY() >= 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(false);
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture, so UP and CANCEL
        // arrive here.
        return true;
    }

    private void startRecord() {
        // Each press gets a fresh file in the cache directory, named with the current time in
        // milliseconds.
        mPath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac").getPath();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (Exception e) {
            // On failure the recorder is dropped, so the later finishRecord returns at once and
            // nothing is sent or deleted.
            mRecorder.release();
            mRecorder = null;
            ToastUtils.show("无法录音");
        }
    }

    private void finishRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        setText("按住 说话");
        long millis = System.currentTimeMillis() - mStartTime;
        try {
            // stop throws if no valid audio was captured, as with a release right after the press;
            // that recording is then discarded.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && millis < MIN_MILLIS) {
            ToastUtils.show("说话时间太短");
            send = false;
        }
        if (send && mListener != null) {
            mListener.onFinishedRecord(mPath, millis);
        } else {
            new File(mPath).delete();
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, long time);
    }
}

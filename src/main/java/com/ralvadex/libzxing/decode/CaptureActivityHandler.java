package com.ralvadex.libzxing.decode;

import carmodel.presenter.CameraManager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvadex.libzxing.R;
import com.ralvadex.libzxing.ResultListener;
import com.google.zxing.Result;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 * 
 */
public final class CaptureActivityHandler extends Handler {

  private static final String TAG = CaptureActivityHandler.class.getName();

  private final ResultListener      resultListener;
  private final DecodeThread        decodeThread;
  private State                     state;

  private enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  public CaptureActivityHandler(ResultListener callback) {
    resultListener = callback;
    decodeThread = new DecodeThread(callback);
    decodeThread.start();
    // Starts as SUCCESS, not PREVIEW, so the guard in restartPreviewAndDecode passes and the first
    // preview and decode request are actually issued.
    state = State.SUCCESS;

    // Start ourselves capturing previews and decoding.
    restartPreviewAndDecode();
  }

  @Override public void handleMessage(Message message) {
    if (message.what == R.id.zxing_auto_focus) {
      // When one auto focus pass finishes, start another.
      if (state == State.PREVIEW) {
        // Auto focus is chained only while previewing. After a success or quitSynchronously, the
        // next focus callback ends the loop.
        CameraManager.getInstance().requestAutoFocus(this, R.id.zxing_auto_focus);
      }
    } else if (message.what == R.id.zxing_decode_succeeded) {
      Log.e(TAG, "Got decode succeeded message");
      state = State.SUCCESS;
      // state stays SUCCESS until restartPreviewAndDecode is called, so no more frames are
      // requested and focus stops re-arming.
      resultListener.handleResult((Result) message.obj);
    } else if (message.what == R.id.zxing_decode_failed) {
      // We're decoding as fast as possible, so when one decode fails, start
      // another.
      state = State.PREVIEW;
      // Each failed frame asks for exactly one new frame for the decode thread, so at most one
      // frame is in flight at a time.
      CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.zxing_decode);
    }
  }

  public void quitSynchronously() {
    // DONE is set first so that focus callbacks still queued on this handler do not request more
    // auto focus.
    state = State.DONE;
    CameraManager.getInstance().stopPreview();
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.zxing_quit);
    quit.sendToTarget();
    try {
      // Returns once the decode looper has quit on zxing_quit. An interrupt is ignored and
      // shutdown goes on.
      decodeThread.join();
    } catch (InterruptedException e) {
      // continue
    }

    // Be absolutely sure we don't send any queued up messages
    removeMessages(R.id.zxing_decode_succeeded);
    removeMessages(R.id.zxing_decode_failed);
  }

  public void restartPreviewAndDecode() {
    // Makes a second call while already previewing do nothing, so frames and focus requests are
    // not doubled.
    if (state != State.PREVIEW) {
      CameraManager.getInstance().startPreview();
      state = State.PREVIEW;
      CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.zxing_decode);
      CameraManager.getInstance().requestAutoFocus(this, R.id.zxing_auto_focus);
    }
  }

}

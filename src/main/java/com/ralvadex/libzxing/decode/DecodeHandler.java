/*
 * Runs on the decode thread, taking preview frames posted as zxing_decode messages, turning their
 * luminance bytes a quarter turn and passing them to one reused ZXing MultiFormatReader limited by
 * the hints built in the constructor. A decode attempt that returns normally sends one reply to
 * the handler the ResultListener returns: zxing_decode_succeeded carrying the Result, or
 * zxing_decode_failed. CaptureActivityHandler answers a failure by asking for the next frame, so
 * decoding repeats until a code is read. A zxing_quit message, sent by quitSynchronously before it
 * joins the decode thread, stops this thread's looper.
 */
package com.ralvadex.libzxing.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvadex.libzxing.R;
import com.ralvadex.libzxing.ResultListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

final class DecodeHandler extends Handler {

  private final ResultListener        callback;
  /**
   * The same hints go with every frame: UTF-8 text, TRY_HARDER, and only QR Code plus Code 39, 93
   * and 128, so no other symbology is reported.
   */
  private final Map<DecodeHintType, Object> hints;
  private final com.google.zxing.MultiFormatReader          reader;
  /**
   * Grown only when a frame needs more room and otherwise reused, so frames of a steady size
   * allocate nothing.
   */
  private byte[]                      rotatedBuffer;

  DecodeHandler(ResultListener callback) {
    this.callback = callback;
    reader = new com.google.zxing.MultiFormatReader();
    hints = new Hashtable<DecodeHintType, Object>();
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    hints.put(DecodeHintType.TRY_HARDER, true);
    Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
    decodeFormats.add(BarcodeFormat.QR_CODE);
    decodeFormats.add(BarcodeFormat.CODE_39);
    decodeFormats.add(BarcodeFormat.CODE_93);
    decodeFormats.add(BarcodeFormat.CODE_128);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
  }

  @Override public void handleMessage(Message message) {
    if (message.what == R.id.zxing_decode) {
      // The sender packs the frame bytes in obj, the width in arg1 and the height in arg2.
      decode((byte[]) message.obj, message.arg1, message.arg2);
    } else if (message.what == R.id.zxing_quit) {
      Looper looper = Looper.myLooper();
      if (looper != null) {
        looper.quit();
      }
    }
  }

  /**
   * Decode the data within the viewfinder rectangle.
   * For efficiency, reuse the same reader objects from one decode to the next.
   * 
   * @param data
   *          The YUV preview frame.
   * @param width
   *          The width of the preview frame.
   * @param height
   *          The height of the preview frame.
   */
  private void decode(byte[] data, int width, int height) {
    Result rawResult = null;

    // A buffer larger than needed is kept, because the luminance source reads only its first width
    // * height bytes.
    if (rotatedBuffer == null) {
      rotatedBuffer = new byte[(width * height)];
    } else if (rotatedBuffer.length < (width * height)) {
      rotatedBuffer = new byte[(width * height)];
    }

    // Zeroing first means any byte not copied below, from data shorter than width * height or from
    // a buffer left over from a larger frame, reads as 0 and not as an older frame's pixel.
    Arrays.fill(rotatedBuffer, (byte) 0);

    // Copies only the first width * height bytes, the Y plane, turned 90 degrees clockwise: pixel
    // (row, col) lands at row col, column height - 1 - row. With width 4 and height 3, pixel (0,
    // 0) goes to index 0 * 3 + 3 - 0 - 1 = 2, the right end of the new top row.
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        if ((row * width) + col < data.length) {
          rotatedBuffer[((col * height) + height) - row - 1] = data[(row * width) + col];
        }
      }
    }

    try {
      // Width and height are swapped because the rotated image is height pixels wide and width
      // pixels tall; the crop covers the whole image.
      PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotatedBuffer, height, width, 0, 0, height, width, false);
      com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
      rawResult = reader.decode(bitmap, hints);
    } catch (ReaderException re) {
      // continue
    } finally {
      // Reset in finally, so reader state is cleared even when decode throws.
      reader.reset();
    }

    if (rawResult != null) {
      Message message = Message.obtain(callback.getHandler(), R.id.zxing_decode_succeeded, rawResult);
      message.sendToTarget();
    } else {
      Message message = Message.obtain(callback.getHandler(), R.id.zxing_decode_failed);
      message.sendToTarget();
    }
  }

}

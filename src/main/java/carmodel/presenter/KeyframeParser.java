/*
 * Parses a Lottie animated-property object into a list of KeyframeData. Only the "k" entry is
 * read, and its form decides how KeyframeEntryParser is called; linkKeyframes then chains the
 * frame ranges of the resulting keyframes. A string in place of the object is treated as an
 * expression, which only adds a composition warning and yields an empty list.
 */
package carmodel.presenter;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframeParser {

  private KeyframeParser() {}

  static <T> List<KeyframeData<T>> parseKeyframes(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition, float scale, ValueReader<T> valueReader)
      throws IOException {
    List<KeyframeData<T>> keyframes = new ArrayList<>();
    if (reader.peek() == JsonToken.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "k":
          // "k" can take three shapes: an array starting with a number is one keyframe (flag
          // false), an array of anything else is one keyframe per element (flag true), and a bare
          // value is one keyframe (flag false).
          if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonToken.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(
                  KeyframeEntryParser.parse(reader, composition, scale, valueReader,
                      false));
            } else {
              while (reader.hasNext()) {
                keyframes.add(
                    KeyframeEntryParser.parse(reader, composition, scale, valueReader,
                        true));
              }
            }
            reader.endArray();
          } else {
            keyframes.add(
                KeyframeEntryParser
                    .parse(reader, composition, scale, valueReader, false));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    linkKeyframes(keyframes);
    return keyframes;
  }

  // Each keyframe ends where the next one starts; a last keyframe without a value is dropped.
  public static void linkKeyframes(List<? extends KeyframeData<?>> keyframes) {
    int size = keyframes.size();
    // For example, start frames 0, 10 and 20 give end frames 10 and 20, and the last end frame is
    // left as it was. Removal happens after linking, so if the third keyframe is dropped the
    // second keeps its end frame of 20.
    for (int i = 0; i < size - 1; i++) {
      KeyframeData<?> keyframe = keyframes.get(i);
      KeyframeData<?> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;
    }
    // An empty list has no last keyframe to check.
    if (size == 0) {
      return;
    }
    KeyframeData<?> lastKeyframe = keyframes.get(size - 1);
    if (lastKeyframe.startValue == null) {
      keyframes.remove(lastKeyframe);
    }
  }
}

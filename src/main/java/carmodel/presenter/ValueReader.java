/*
 * Package-private callback that reads one value of type V from an Android JsonReader, given a
 * float dpi, and may throw IOException.
 */
package carmodel.presenter;

import android.util.JsonReader;

import java.io.IOException;

interface ValueReader<V> {

    V readValue(JsonReader reader, float dpi) throws IOException;

}

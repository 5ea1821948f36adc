package com.ralvadex.libcommon;

import android.content.res.Resources;

import com.drarono.autofast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The app's written texts: a string or array item whose text is its own resource name (or that
 * name with its format arguments) is what a page shows in place of words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourceTextsTest {

    @Test
    public void noStringOrArrayItemShowsItsOwnName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        List<String> named = new ArrayList<>();
        for (Field field : R.string.class.getFields()) {
            if (resources.getString(field.getInt(null)).startsWith(field.getName())) {
                named.add(field.getName());
            }
        }
        for (Field field : R.array.class.getFields()) {
            for (CharSequence item : resources.getTextArray(field.getInt(null))) {
                if (item != null && item.toString().startsWith(field.getName())) {
                    named.add(field.getName());
                }
            }
        }
        assertEquals(new ArrayList<String>(), named);
    }
}

/*
 * Checks the emoji input on a plain EditText and the shared recents store. Each test starts with
 * the recents preferences cleared, so pushes count from an empty list.
 */
package com.ralvadex.emoji;

import android.app.Application;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.EmojiconRecentsManager;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;
import com.ralvadex.emoji.emojicon.emoji.People;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Rules of the emoji input: an emoji replaces the selection (or goes at the cursor), delete takes a
 * whole emoji, recent emojis are listed newest first without repeats and at most 21.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EmojiInputRulesTest {

    private EditText field;
    private EmojiconRecentsManager recents;

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
        recents = EmojiconRecentsManager.getInstance(RuntimeEnvironment.getApplication());
        // The manager is a shared instance whose preferences persist, so clearing them keeps one
        // test's pushes out of the next.
        recents.getPreferences().edit().clear().commit();
    }

    @Test
    public void anEmojiReplacesTheSelectionAndDeleteTakesItWhole() {
        Emojicon smile = Emojicon.fromCodePoint(0x1F600);
        field.setText("好车不错");
        // Selects the last two characters; input replaces them with the emoji, stored as a
        // surrogate pair.
        field.setSelection(2, 4);
        EmojiconsFragment.input(field, smile);
        assertEquals("好车\uD83D\uDE00", field.getText().toString());

        // One backspace removes both surrogate units, not just one.
        EmojiconsFragment.backspace(field);
        assertEquals("好车", field.getText().toString());
    }

    @Test
    public void recentEmojisAreNewestFirstWithoutRepeatsAndAtMost21() {
        for (int i = 0; i < 25; i++) {
            recents.push(People.DATA[i]);
        }
        // Pushing item 10 again moves it to the front rather than adding a second copy.
        recents.push(People.DATA[10]);

        List<Emojicon> list = recents.getRecents();
        assertEquals(EmojiconRecentsManager.MAX_RECENTS, list.size());
        assertEquals(People.DATA[10], list.get(0));
        assertEquals(People.DATA[24], list.get(1));
        // Traced: after 0 to 24 the 21 newest are 24 down to 4; moving 10 to the front leaves 10,
        // 24, 23 … 11, 9 … 4, so index 20 is item 4.
        assertEquals(People.DATA[4], list.get(20));
        // The stored string starts with the two newest emojis joined by a comma.
        assertEquals(list.get(0).getEmoji() + "," + list.get(1).getEmoji(),
                recents.getPreferences().getString("recent_emojis", "").substring(0,
                        list.get(0).getEmoji().length() + 1 + list.get(1).getEmoji().length()));
    }
}

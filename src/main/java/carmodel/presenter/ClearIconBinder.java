/*
 * Each field and icon pair is wired on its own. The icon starts hidden, and text changes and focus
 * changes both recompute its visibility by the same rule. A tap empties the field, which fires the
 * text watcher and hides the icon again.
 */
package carmodel.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Clear buttons of the name and phone fields of the clue forms: each icon shows while its field
 * has focus and holds text, and a tap on it empties the field.
 */
public class ClearIconBinder {

    public static void bind(EditText nameInput, EditText phoneInput, ImageView nameClear, ImageView phoneClear) {
        bind(nameInput, nameClear);
        bind(phoneInput, phoneClear);
    }

    private static void bind(final EditText input, final ImageView clearIcon) {
        // A missing field or icon skips only that pair; the other pair is still bound.
        if (input == null || clearIcon == null) {
            return;
        }
        // Hidden at first even if the field already holds text, since no listener has fired yet.
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(input, clearIcon);
            }
        });
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field must hide the icon although its text does not change, so focus
                // is watched as well as text.
                update(input, clearIcon);
            }
        });
    }

    private static void update(EditText input, ImageView clearIcon) {
        // For example, focused with "abc" shows the icon; focused but empty, or unfocused with
        // text, hides it.
        boolean show = input.hasFocus() && input.length() > 0;
        clearIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

/*
 * Implements the SMS code input as a row of six equal boxes above one numeric EditText. The
 * EditText's text and background are transparent, so the boxes are the only visible copy of the
 * digits. Every text change redraws all six boxes from the field's content. The same change then
 * tells the listener whether the length is exactly six.
 */
package com.ralvadex.clues.widget.verificationview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input of a six-digit SMS code: one field taking the digits, shown one per box; the listener hears
 * when all six are in and when one is taken away again.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int LENGTH = 6;
    private final EditText input;
    /**
     * Index i shows the character at position i of the input.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Optional, and may be set at any time. Changes made before it is set notify nobody.
     */
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#222222"));
            box.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // A width of 0 with weight 1 gives the six boxes equal shares of the row. The 6 side
            // margins are raw pixels.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(6, 0, 6, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the field at six characters. A paste of eight digits keeps only
        // the first six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setTextColor(Color.TRANSPARENT);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All boxes are rewritten on every change, so deleting from the middle shifts the
                // later digits left. For example, input "12345" fills boxes 0 to 4 and empties box
                // 5.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener != null) {
                    // Every length below six, including while the first digits are typed, calls
                    // onInputIncomplete. The listener can therefore hear many incomplete calls in
                    // a row.
                    if (s.length() == LENGTH) {
                        listener.onInputComplete();
                    } else {
                        listener.onInputIncomplete();
                    }
                }
            }
        });
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far. */
    public String getInputContent() {
        return input.getText().toString();
    }

    public void clear() {
        // Setting empty text goes through the watcher, so the boxes are blanked and the listener
        // gets onInputIncomplete.
        input.setText("");
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }
}

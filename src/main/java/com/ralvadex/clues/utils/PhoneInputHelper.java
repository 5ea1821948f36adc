package com.ralvadex.clues.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bdp.ClueItemCallback;

/**
 * Phone fields of the clue forms. A prefilled number is shown masked ("138****5678") while the
 * field is not being edited (state 0) and in full while it is (state 1); the full number is kept
 * in realMobile, which callers send whenever the field text holds the mask.
 */
public class PhoneInputHelper {
    /** The number behind a masked phone field. */
    public static String realMobile = "";

    public static final int STATE_SHOWN = 0;
    public static final int STATE_EDIT = 1;

    /** "13812345678" gives "138****5678"; other text is returned as it is ("" for null). */
    public static String maskMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() == 11 && !mobile.contains("*")) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    public static String formatPhone(String mobile) {
        return maskMobile(mobile);
    }

    /**
     * Reports each change of the field to the callback and shows the clear icon while the field
     * has text; the icon empties the field.
     */
    public static void bind(Context context, final EditText editText, final ImageView clearIcon, final ClueItemCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearIcon != null) {
                    clearIcon.setVisibility(s.length() > 0 && editText.hasFocus() ? View.VISIBLE : View.GONE);
                }
                if (callback != null) {
                    callback.onPhoneChanged(editText, s.toString().trim());
                }
            }
        });
        if (clearIcon != null) {
            clearIcon.setVisibility(View.GONE);
            clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    realMobile = "";
                    editText.setText("");
                }
            });
        }
    }

    /**
     * The name field of a form: each change is reported as the contact name, and the clear icon
     * shows while the field has text.
     */
    public static void bindName(Context context, final EditText editText, final ImageView clearIcon, final ClueItemCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearIcon != null) {
                    clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
                if (callback != null) {
                    callback.onNameChanged(s.toString().trim());
                }
            }
        });
        if (clearIcon != null) {
            clearIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
            clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });
        }
    }

    /**
     * As bind; the change link, shown while the field is not being edited, starts editing it.
     */
    public static void bind(final Context context, final EditText editText, final ImageView clearIcon,
                            ClueItemCallback callback, final TextView changeLink) {
        bind(context, editText, clearIcon, callback);
        if (changeLink == null) {
            return;
        }
        changeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                changeLink.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                applyState(context, editText, hasFocus ? STATE_EDIT : STATE_SHOWN);
                if (clearIcon != null) {
                    clearIcon.setVisibility(hasFocus && editText.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public static void bindPhoneInput(Context context, EditText editText, ImageView clearIcon, ClueItemCallback callback, TextView changeLink) {
        bind(context, editText, clearIcon, callback, changeLink);
    }

    public static void bindMobileInput(Context context, EditText editText, ImageView clearIcon, ClueItemCallback callback, TextView changeLink) {
        bind(context, editText, clearIcon, callback, changeLink);
    }

    /**
     * State 0 keeps a full number in realMobile and shows it masked; state 1 puts the full number
     * back for editing.
     */
    public static void applyState(Context context, EditText editText, int state) {
        String text = editText.getText().toString().trim();
        if (state == STATE_SHOWN) {
            if (text.length() > 0 && !text.contains("*")) {
                realMobile = text;
                editText.setText(maskMobile(text));
            }
        } else if (text.contains("*")) {
            editText.setText(realMobile);
            editText.setSelection(editText.length());
        }
    }

    public static void switchMobileMode(Context context, EditText editText, int state) {
        applyState(context, editText, state);
    }

    public static void setInputState(Context context, EditText editText, int state) {
        applyState(context, editText, state);
    }

    public static void updateMobileState(Context context, EditText editText, int state) {
        applyState(context, editText, state);
    }
}

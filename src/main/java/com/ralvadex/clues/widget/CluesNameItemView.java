/*
 * Binds the contact-name input of the clue form. bindData hands the EditText and its clear icon to
 * PhoneInputHelper.bindName together with the callback, fills in a name and tracks taps on the
 * field. On the first bind only, an empty name is prefilled from a value in the CluesBundle store
 * or, failing that, from CarParamsCache. Later binds set the given name as it is.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bdp.ClueItemCallback;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleStore;

public class CluesNameItemView extends LinearLayout {

    Context context;
    private View rootView;
    EditText nameEditText;
    ImageView closeImage;
    private ClueItemCallback listener;
    /**
     * Stays true until the first bindData returns, which limits the stored-value prefill to that
     * first bind.
     */
    private boolean firstBind = true;

    public CluesNameItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CluesNameItemView(Context context) {
        this(context, null);
    }

    public CluesNameItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_name_item, this);
        nameEditText = (EditText) rootView.findViewById(R.id.clues_edittext_name);
        closeImage = rootView.findViewById(R.id.clues_iv_name_close);
    }

    public void bindData(Context context, final CluesUserInfo info, final ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;
        String name = info.name;
        // fillName reads the context and listener fields, so they are assigned before this call.
        fillName(nameEditText, closeImage, name);
        nameEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder().id(ClueTextUtils.orEmpty(info.serialId)).event("xingmingkuang").type(Eventor.Type.CLICK).build().send();
            }
        });
        firstBind = false;
    }

    private void fillName(EditText nameEditText, ImageView closeImage, String name) {
        PhoneInputHelper.bindName(context, nameEditText, closeImage, listener);
        if (TextUtils.isEmpty(name) && firstBind) {
            String carParamsName =
                    BundleStore.forClass(CluesBundle.class)
                            .getString("CAR_CLUES_CAR_PARAMS_CALL");
            if (!TextUtils.isEmpty(carParamsName)) {
                nameEditText.setText(carParamsName);
            } else if (CarParamsCache.hasCarParams()) {
                String carParamsPhone = CarParamsCache.getCarParams();
                if (!TextUtils.isEmpty(carParamsPhone)) {
                    nameEditText.setText(carParamsPhone);
                }
            }
        } else {
            // At this point either the name is non-empty or this is a repeat bind, so an empty
            // name on a later bind clears whatever the field held.
            nameEditText.setText(name);
        }
    }

}

/*
 * Shows a home-page tile with an image and a title, and routes to the bean's URL schema on tap
 * when one is present. The image and title fall back to empty values through ValueUtils.orEmpty.
 * Child views are found lazily in a layout inflated once into this frame.
 */
package com.ralvadex.taoche.widget.taoche;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeTangDouBean;
import com.ralvadex.taoche.utils.ValueUtils;

public class TangDouView extends FrameLayout implements DataBindable<TaoCheHomeTangDouBean> {
    private View mainView;
    private ImageView image;
    private TextView text;

    public TangDouView(@NonNull Context context) {
        super(context);
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_home_tangdou, this);
        }
        return mainView;
    }

    private ImageView getImage() {
        if (image == null) {
            image = (ImageView) getMainView().findViewById(R.id.taoche_tangdou_img);
        }
        return image;
    }

    private TextView getText() {
        if (text == null) {
            text = (TextView) getMainView().findViewById(R.id.taoche_tangdou_text);
        }
        return text;
    }

    @Override
    public void bind(String id, TaoCheHomeTangDouBean data) {
        // A null bean leaves the previous image, title and click target untouched.
        if (data == null) return;

        ImageLoader3.load(ValueUtils.orEmpty(data.getImage())).into(getImage());
        // Declared final so the click listener can capture it; each bind installs a new listener
        // that holds that bind's schema.
        final String urlSchema = data.getUrlschema();
        String text = data.getTitle();
        getText().setText(ValueUtils.orEmpty(text));
        // An empty schema clears any listener from an earlier bind and returns.
        if (TextUtils.isEmpty(urlSchema)) {
            getMainView().setOnClickListener(null);
            getMainView().setClickable(false);
            return;
        }
        getMainView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.buildAliasRouter(urlSchema)
                        .go(getContext());
            }
        });
    }
}

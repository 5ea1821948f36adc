/*
 * Shows one VR entry as a vertical row with a title, a rounded image, an optional date and an
 * optional split line, and reports taps to a VRItemClickListener. The constructors inflate the
 * layout once, and bindData fills it from an IVRItemBean. Title keyword highlighting is applied
 * inside bindData, so setTitleHighlight must be called before bindData to take effect. The setters
 * return this for chaining.
 */
package com.drarono.viewmodel.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.HighlightHelper;

import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.R;
import com.drarono.viewmodel.carmodel.model.IVRItemBean;

public class VRItemView extends LinearLayout {
    private TextView titleView;
    private TextView dateView;
    private ImageView imageView;
    private View splitLine;
    private View rootView;

    private VRItemClickListener listener;

    /**
     * -1 means no highlight. Because -1 is the ARGB value of opaque white (0xFFFFFFFF), white
     * cannot be used as a highlight colour.
     */
    private int highlightColor = -1;
    private String[] highlightKeywords;

    private Context context;
    private LayoutInflater inflater;

    public VRItemView(@NonNull Context context) {
        this(context, null);
    }

    public VRItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VRItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        int padding = (int) context.getResources().getDimension(R.dimen.x20);
        setPadding(padding, 0, padding, 0);
        // With this as root, the layout is attached and this view itself is returned. So the
        // layout params below and rootView both refer to this VRItemView.
        View view = inflate(getContext(), R.layout.viewmodel_item_vr, this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.image);
        dateView = view.findViewById(R.id.date);
        splitLine = view.findViewById(R.id.split_line);
        rootView = view;
    }

    /**
     * Shows the line when true and hides it when false.
     */
    public void setShowSplitLine(boolean isShow) {
        splitLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * A null bean leaves the previous content and click handler unchanged. The split line's
     * visibility comes from the bean and overrides any earlier setShowSplitLine call.
     */
    public VRItemView bindData(IVRItemBean data) {
        if (data == null) {
            return this;
        }
        setDataToTitle(data.getTitle());
        int round = (int) context.getResources().getDimension(R.dimen.x16);
        ImageLoader.load(data.getImage())
                .roundCorner(round)
                .defaultImage(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                .into(imageView);
        setDataToDate(data.getDate());
        setShowSplitLine(data.isShowSplitLine());
        // The listener field is read at tap time, so setOnItemClickListener may be called before
        // or after binding.
        rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(rootView, data);
            }
        });
        return this;
    }

    private void setDataToTitle(String title) {
        // 如果设置高亮的关键词，则需要进行高亮设置
        if (highlightColor != -1 && highlightKeywords != null && highlightKeywords.length != 0) {
            Spanned spanned = HighlightHelper.highlight(title, highlightKeywords, highlightColor);
            titleView.setText(spanned);
        } else {
            titleView.setText(title == null ? "" : title);
        }
    }

    private void setDataToDate(String date) {
        if (StringUtils.isEmpty(date)) {
            dateView.setVisibility(GONE);
        } else {
            dateView.setVisibility(VISIBLE);
            dateView.setText(date);
        }
    }

    public VRItemView setTitleHighlight(int color, String... keywords) {
        this.highlightColor = color;
        this.highlightKeywords = keywords;
        return this;
    }

    public VRItemView setOnItemClickListener(VRItemClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface VRItemClickListener {
        void onItemClick(View v, IVRItemBean data);
    }
}

/*
 * A horizontal row that shows a user's name, an owner tag, a car name and a comment count, filled
 * in through the Builder that builder() returns. The Builder gathers values with chained setters,
 * and show() passes them all to bindData in one step. bindData shows or hides each child according
 * to its value. A positive link id also makes the name open a comment page when tapped.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.tools.LoginHelper;

public class FootPrintUserView extends LinearLayout {

    private TextView ownerView, nameView, commentView, carNameView;

    public FootPrintUserView(Context context) {
        super(context);
        initView(context, null);
    }

    public FootPrintUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Each call returns a new Builder with empty values, so every field to be shown must be set
     * again before show().
     */
    public Builder builder() {
        return new Builder(this);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(R.layout.personcenter_foot_print_user_view, FootPrintUserView.this, true);
        ownerView = (TextView) view.findViewById(R.id.tv_owner);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        commentView = (TextView) view.findViewById(R.id.tv_comment);
        carNameView = (TextView) view.findViewById(R.id.tv_car_name);
    }

    /**
     * Each child's visibility follows its own value: an empty name or car name hides that view,
     * and a count of 0 or less hides the comment.
     */
    private void bindData(String name, Drawable rightDrawable, boolean isOwner,
                          int commentCount, final int linkId, String format, String carName) {
        nameView.setVisibility(StringUtils.isEmpty(name) ? GONE : VISIBLE);
        nameView.setText(name);
        // Passing a null rightDrawable removes any drawable on the right side of the name.
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

        ownerView.setVisibility(isOwner ? VISIBLE : GONE);

        carNameView.setVisibility(StringUtils.isEmpty(carName) ? GONE : VISIBLE);
        carNameView.setText(carName);

        // An empty format falls back to the default comment string, which receives the
        // ResourceUtils output.
        format = StringUtils.isEmpty(format) ?
                ResourceUtils.getString(R.string.personcenter_comment_with_count) : format;

        commentView.setVisibility(commentCount > 0 ? VISIBLE : GONE);
        // The text is set even when the view is hidden. The format must not ask for more than one
        // argument, since only the formatCount result is passed.
        commentView.setText(String.format(format, ResourceUtils.formatCount(commentCount)));
        // When linkId is 0 or less, no listener is set, so a listener from an earlier show stays
        // on nameView.
        if (linkId > 0) {
            nameView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginHelper.openCommentPage(getContext(), 0, linkId);
                }
            });
        }
    }

    public static class Builder {

        private FootPrintUserView host;
        private String name;
        private Drawable rightDrawable;
        private boolean showOwner;
        private int commentCount, linkId;
        private String commentFormat;
        private String carName;
        /**
         * Names longer than this are cut in show(); for example, "abcdefg" becomes "abcde...".
         */
        private int maxNameLength = 5;

        Builder(FootPrintUserView host) {
            this.host = host;
        }

        public String getName() {
            return name;
        }

        public Builder setName(String name) {
            // Null and empty both become "", which bindData treats as empty and so hides the name.
            this.name = StringUtils.isEmpty(name) ? "" : name;
            return this;
        }

        public Builder setRightDrawable(Drawable drawable) {
            this.rightDrawable = drawable;
            return this;
        }

        public Builder setShowOwner(boolean showOwner) {
            this.showOwner = showOwner;
            return this;
        }

        public Builder setCommentCount(int commentCount) {
            // An empty format makes bindData fall back to the default comment string.
            return setComment(commentCount, "");
        }

        public Builder setComment(int commentCount, String format) {
            this.commentCount = commentCount;
            this.commentFormat = StringUtils.isEmpty(format) ? "" : format;
            return this;
        }

        public void show() {
            // name stays null unless setName was called, and length() would then throw, so setName
            // is required before show().
            if (name.length() > maxNameLength) {
                // The cut name is stored back. A second show leaves it unchanged, because
                // "abcde..." cut to 5 gives "abcde" plus "..." again.
                name = name.substring(0, maxNameLength).concat("...");
            }
            host.bindData(name, rightDrawable, showOwner, commentCount, linkId, commentFormat, carName);
        }

        public Builder setLinkId(int linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setCarName(String carName) {
            this.carName = StringUtils.isEmpty(carName) ? "" : carName;
            return this;
        }
    }

}

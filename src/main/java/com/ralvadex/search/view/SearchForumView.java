/*
 * Shows a single forum card with a logo and a name cut to eight characters, hidden until setData
 * receives a non-null card. Tapping the card logs an event built from the fields set by
 * setTrackParams and opens the forum. Those fields are read at click time, so setTrackParams can
 * be called before or after setData.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ForumInfoCardVo;
import com.ralvadex.search.utils.StringTruncateUtils;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.SearchNavigator;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class SearchForumView extends FrameLayout {
    private View rootView;
    private ImageView logoView;
    private TextView nameView;
    private String pageRegion;
    /**
     * Position reported in the click event. It is taken as given, with no offset added.
     */
    private int position;
    private String pfrom;
    private ForumInfoCardVo forumInfo;

    public SearchForumView(@NonNull Context context) {
        this(context, null);
    }

    public SearchForumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.search_view_forum, this, true);
        rootView = findViewById(R.id.rootView);
        logoView = findViewById(R.id.iv_car_logo);
        nameView = findViewById(R.id.tv_forum_name);

        rootView.setVisibility(GONE);

        rootView.setOnClickListener(view -> {
            // forumInfo stays null until the first non-null setData, so earlier taps do nothing. A
            // later null setData hides the card but keeps the previous forumInfo.
            if (forumInfo != null){
                SearchStatistics.newEvent()
                        .setModule("luntan")
                        .setRegion(pageRegion)
                        .setPfrom(pfrom)
                        .setPfromSub(pfrom)
                        .setTarget("forum")
                        .setObjectId(forumInfo.forumId)
                        .setPosition(position)
                        .setSource("search")
                        .track();
                // The context must be an Activity for this cast. The forum id is narrowed to int
                // for navigation.
                SearchNavigator.openForum((Activity) getContext(), (int)forumInfo.forumId, forumInfo.forumName);
            }

        });
    }

    public void setTrackParams(String pfrom, String pageRegion, int position) {
        this.position = position;
        this.pfrom = pfrom;
        this.pageRegion = pageRegion;
    }


    public void setData(ForumInfoCardVo forumInfoCardVo){
        if (forumInfoCardVo == null) {
            rootView.setVisibility(GONE);
            return;
        }
        forumInfo = forumInfoCardVo;
        nameView.setText(StringTruncateUtils.truncate(forumInfoCardVo.forumName, 8));
        ImageLoader.load(forumInfoCardVo.imagePath).type(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into(logoView);
        rootView.setVisibility(VISIBLE);
    }
}

/*
 * Renders one user result card for search: a header with avatar, highlighted name, fan and opus
 * counts, description and identity badge, plus a RecyclerView of that user's opus items. initView
 * inflates the layout, binds the views, sets up the adapter with a type-to-layout mapping and
 * leaves the card hidden. bindData filters the bean's news list down to the routable types, fills
 * the header and then reveals the card. Header taps open the user's home page, while follow taps
 * go to the OnConcernClickListener given by the owner. setConcernState switches the follow
 * controls by followType and, when asked, adjusts the displayed fan count.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchUserOpusAdapter;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.bean.SearchYchUserBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.superadapter.ItemTypeSupport;
import com.ralvadex.search.superadapter.OnItemClickListener;
import com.ralvadex.search.utils.ImageUrlHelper;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.UserNameFormatter;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchUserCardView extends LinearLayout implements OnItemClickListener {

    /**
     * Callback for taps on the follow button; it receives the user from the latest bindData, which
     * is still null if no user has been bound yet.
     */
    public interface OnConcernClickListener {
        void onConcernClick(SearchResultUserBean resultUserBean);
    }

    /**
     * Set only by the two-argument constructor; the XML constructors leave it null, and follow
     * taps are then ignored.
     */
    private OnConcernClickListener concernListener;

    @BindView(R2.id.user_recycler)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cl_root)
    View rootView;
    @BindView(R2.id.user_iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.user_iv_big_v)
    ImageView mIvBigV;
    @BindView(R2.id.user_tv_name)
    TextView mTvUserName;
    @BindView(R2.id.user_tv_fans)
    TextView mTvUserFans;
    @BindView(R2.id.user_tv_description)
    TextView mTvUserDescription;
    @BindView(R2.id.user_ll_identify)
    View mViewIdentify;
    @BindView(R2.id.user_master_logo)
    ImageView mIvMasterLogo;
    @BindView(R2.id.clude)
    View flRefresh;
    @BindView(R2.id.search_program)
    ProgressBar searchProgram;
    @BindView(R2.id.search_tv_sd_art_concern)
    TextView tvUserConcern;
    @BindView(R2.id.search_tv_sd_live_selcet_true)
    ImageView tvUserSelectTrue;

    /**
     * Page names from the latest bindData call, passed to SearchStatistics on every header and
     * item click.
     */
    private String pageName;
    private String sourcePage;

    private SearchUserOpusAdapter opusAdapter;

    /**
     * User from the latest bindData that had one; null until then.
     */
    private SearchResultUserBean user;
    /**
     * The constructor context must be an Activity, because initView casts it and the cast throws
     * otherwise.
     */
    private Activity activity;

    public SearchUserCardView(Context context, OnConcernClickListener listener) {
        super(context);
        this.concernListener = listener;
        initView(context);
    }

    public SearchUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchUserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor and must finish before bindData or setConcernState, which rely
     * on the bound view fields and the adapter.
     */
    private void initView(Context context) {
        this.activity = (Activity) context;
        View view = ResourceUtils.inflate(context, R.layout.search_result_user_card, this, true);
        ButterKnife.bind(view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The item view type is the bean's type code, and getLayoutId maps it: 2, 4 and 33 get the
        // video item, 23 the image item, and 20, 21, 38 and every other code the single-picture
        // article layout.
        opusAdapter = new SearchUserOpusAdapter(activity, new ItemTypeSupport<SearchInformationBean>() {
            @Override
            public int getItemViewType(int position, SearchInformationBean bean) {
                return bean.type;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 2
                        || itemType == 4
                        || itemType == 33) {
                    return R.layout.search_user_video_item;
                } else if (itemType == 20
                        || itemType == 21
                        || itemType == 38) {
                    return R.layout.search_view_article_single_pic;
                } else if (itemType == 23) {
                    return R.layout.search_user_image_item;
                } else {
                    //其它类型的单图，兜底也使用这个布局
                    return R.layout.search_view_article_single_pic;
                }
            }

            @Override
            public int getSpanCount() {
                return 3;
            }
        });
        mRecyclerView.setAdapter(opusAdapter);
        opusAdapter.setOnItemClickListener(this);

        // The card stays hidden until bindData finds a user.
        rootView.setVisibility(View.GONE);
    }

    /**
     * Page names are stored before the null checks, so click statistics use them even when the
     * card ends up hidden. A null bean hides the card and leaves the opus list and user from the
     * previous bind in place.
     */
    public void bindData(SearchYchUserBean searchYchUserBean, String pageName, String sourcePage, String[] keywords) {
        this.pageName = pageName;
        this.sourcePage = sourcePage;

        if (searchYchUserBean == null) {
            rootView.setVisibility(View.GONE);
            return;
        }

        // only the supported opus types are shown
        List<SearchInformationBean> opusList = new ArrayList<>();
        // Keeps only the seven type codes that onItemChildClick routes; for example, items of
        // types 2, 5 and 23 yield a list of the two items of types 2 and 23.
        if (!CollectionUtils.isEmpty(searchYchUserBean.newsList)) {
            for (SearchInformationBean bean : searchYchUserBean.newsList) {
                if (bean.type == 2
                        || bean.type == 4
                        || bean.type == 20
                        || bean.type == 21
                        || bean.type == 23
                        || bean.type == 38
                        || bean.type == 33) {
                    opusList.add(bean);
                }
            }
        }
        // The adapter is refreshed before the user check, so a bean with opus items but no user
        // still replaces the list while the card is hidden.
        opusAdapter.setData(opusList);

        this.user = searchYchUserBean.user;
        // Hides the card so no earlier user's details stay visible.
        if (user == null) {
            rootView.setVisibility(View.GONE);
            return;
        }

        // Sets the follow controls from the new user's followType; false leaves the fan count
        // unchanged.
        setConcernState(false);
        ImageLoader.load(ImageUrlHelper.buildUrl(user.avatarpath, ImageUrlHelper.AVATAR))
                .circleCrop(true)
                .into(mIvAvatar);
        mIvBigV.setImageDrawable(UserNameFormatter.getBigVDrawable(user));
        mTvUserName.setText(KeywordHighlighter.highlight(user.showname, keywords));
        // Shows the formatted fan count and the raw opus count; setConcernState rebuilds the same
        // text after a follow change.
        mTvUserFans.setText(String.format(Locale.getDefault(), "%s粉丝 %d作品", UserNameFormatter.formatCount(user.fanscount), user.opusCount));
        mTvUserDescription.setText(UserNameFormatter.getDescription(user));
        UserNameFormatter.showIdentity(user, mViewIdentify, mIvMasterLogo);

        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Taps on the user area or the more link open the user's home page and log a statistics event;
     * the follow tap only forwards the current user to the listener and leaves any follow request
     * to it.
     */
    @OnClick({R2.id.user_view, R2.id.user_tv_more, R2.id.search_tv_sd_art_concern})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_view || id == R.id.user_tv_more) {
            if (user == null) {
                return;
            }
            SearchNavigator.openUserHome(activity, 0, user.uid);
            SearchStatistics.onUserClick(sourcePage, pageName, String.valueOf(user.uid), DTypeEnum.getValueByKey(10001));
        }
        else if (id == R.id.search_tv_sd_art_concern){
            if (concernListener != null) {
                concernListener.onConcernClick(user);
            }
        }
    }

    /**
     * dataIndex indexes the adapter's filtered list. Each routed type opens its own screen, and a
     * statistics event with the 1-based position (dataIndex 0 reports 1) is sent for every tap,
     * including when a null activity meant nothing opened.
     */
    @Override
    public void onItemChildClick(View view, int itemType, int dataIndex) {
        SearchInformationBean bean = opusAdapter.getData().get(dataIndex);
        if (itemType == 33) {
            if (activity != null) {
                SearchNavigator.openVideo(activity, 0, "5", 0, bean.firstFrame, new long[]{bean.id});
            }
        } else if (itemType == 20 || itemType == 21){
            SearchNavigator.openInformation(activity, bean.type, 0, bean.id, 0);
        } else if (itemType == 23) {
            if (activity != null) {
                SearchNavigator.openImage(activity, 0, String.valueOf(bean.id));
            }
        } else if(itemType == 38) {
            // Type 38 is opened through UrlRouter, with newsId and sourceRequest=0 as query
            // parameters, and not through SearchNavigator.
            String args = "newsId="+bean.id+"&sourceRequest=0";
            UrlRouter.open("ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail?" + args)
                    .go(getContext());
        } else if (itemType == 2 || itemType == 4) {
            if(activity != null) {
                SearchNavigator.openDetail(activity,1,bean.type,0,bean.id,0,0);
            }
        }

        SearchStatistics.onItemClick(sourcePage, pageName, String.valueOf(bean.id),
                dataIndex + 1, DTypeEnum.getValueByKey(bean.type));
    }

    /**
     * Returns the user from the last bindData that had one, or null.
     */
    public SearchResultUserBean getUserBean() {
        return user;
    }

    /**
     * A followType of 0 shows the follow button, 1 hides it (with a one-second check mark when
     * isAddAnimation and singleState are both 1), and any other value shows the progress bar. A
     * user must already be bound, because the method reads its fields first.
     */
    public void setConcernState(boolean isUpdate) {
        int status = user.followType;
        int isAddAnimation = user.isAddAnimation;
        if (status == 0) {
            flRefresh.setVisibility(View.VISIBLE);
            searchProgram.setVisibility(View.GONE);
            tvUserConcern.setVisibility(View.VISIBLE);
            tvUserSelectTrue.setVisibility(View.GONE);
        } else if (status == 1) {
            searchProgram.setVisibility(View.GONE);
            tvUserConcern.setVisibility(View.GONE);

            if (isAddAnimation == 1 && user.singleState == 1) {
                tvUserSelectTrue.setVisibility(View.VISIBLE);
                // After one second, hide the whole container and clear isAddAnimation so a later
                // rebind does not replay the check mark. The action clears the flag of the user it
                // was posted for and leaves the views alone if the card shows another user by then.
                final SearchResultUserBean animUser = user;
                tvUserSelectTrue.postDelayed(() -> {
                    animUser.isAddAnimation = 0;
                    if (user != animUser) {
                        return;
                    }
                    // INVISIBLE keeps the container's space in the layout, so the row does not
                    // shift when the check mark goes away.
                    flRefresh.setVisibility(View.INVISIBLE);
                    tvUserSelectTrue.setVisibility(View.GONE);
                }, 1000);

            } else {
                flRefresh.setVisibility(View.INVISIBLE);
                tvUserSelectTrue.setVisibility(GONE);
            }

        } else {
            flRefresh.setVisibility(View.VISIBLE);
            searchProgram.setVisibility(View.VISIBLE);
            tvUserConcern.setVisibility(View.GONE);
            tvUserSelectTrue.setVisibility(View.GONE);
        }

        // With isUpdate true, the count moves one step toward the new state: fanscount 99 with
        // followType 1 becomes 100, followType 0 makes it 98, and any other value leaves it at 99.
        if (!isUpdate) {
            return;
        }
        if (user.followType == 1) {
            user.fanscount += 1;
        }else if(user.followType == 0){
            user.fanscount -= 1;
        }
        mTvUserFans.setText(String.format(Locale.getDefault(), "%s粉丝 %d作品", UserNameFormatter.formatCount(user.fanscount), user.opusCount));
    }
}

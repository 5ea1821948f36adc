/*
 * Builds an emoji panel: a ViewPager of emoji grids, three tabs whose array index is also the
 * group id (0, 1, 2), and a delete button. Tab clicks go through onClick into changeToGroup, which
 * has the inner EmojiPagerAdapter rebuild its page list in setEmojiData and then sets the adapter
 * on the pager again. Group 0 comes from EmojiDataHolder and group 2 from the recent_emojis
 * preference. Group 1 is a list of EmojiListBeen taken from UpdateModel's static cache, a local
 * file, or a network update, and its callbacks refresh the pager only if tab 1 is still selected.
 * Group 1 taps are reported by position through GifSendListener; other taps update recents and the
 * click listener.
 */
package com.ralvadex.emoji.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.emoji.down.EmojiListBeen;
import com.ralvadex.emoji.down.FileUtils;
import com.ralvadex.emoji.down.GetEmojiConfigListener;
import com.ralvadex.emoji.emojicon.EmojiconAdapter;
import com.ralvadex.emoji.emojicon.EmojiconGridFragment;
import com.ralvadex.emoji.emojicon.EmojiconRecents;
import com.ralvadex.emoji.emojicon.EmojiconRecentsManager;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;
import com.ralvadex.emoji.model.UpdateModel;
import com.ralvadex.emoji.net.WifiUtils;
import com.ralvadex.funcemoji.R;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情布局
 */
public class EmojiPanelLayout extends LinearLayout implements View.OnClickListener, EmojiconRecents {

    /**
     * Ninety days in milliseconds is 7,776,000,000, which is larger than an int can hold, so the
     * 90L literal keeps the whole product in long arithmetic.
     */
    private static final long day90 =  90L * 24 * 60 * 60  * 1000 ;

    private LayoutInflater mInflater;
    private EmojiDataHolder mEmojiDataHolder;
    private EmojiPagerAdapter mPagerAdapter;
    private ViewPager mVp;
    private ImageButton[] mEmojiTabs;
    private ImageButton mDeleteBtn;
    private EmojiconsFragment.OnEmojiconBackspaceClickedListener mOnEmojiconBackspaceClickedListener;
    private EmojiconGridFragment.OnEmojiconClickedListener mOnEmojiconClickedListener;
    private EmojiconRecents mRecents;

    /**
     * Items for group 1, one per grid cell; null or empty until one of the loads in onClick fills
     * it.
     */
    ArrayList<EmojiListBeen> mEmojiListBeens;

    private GifSendListener gifSendListener;

    private EmojiconRecentsManager mRecentsManager;

    private ImageView ivNew;
    private ProgressView sectorProgressView;

    private RelativeLayout rlEmoji;
    private TextView mTvEmojiHistory;

    /**
     * Runs the network update for group 1; released in onDestory.
     */
    private UpdateModel updateModel;

    public interface GifSendListener {
        void sendGif(int position);
    }


    public EmojiPanelLayout(Context context) {
        this(context, null);
    }

    public EmojiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        // Must be set before the adapter is created further down, because the adapter's
        // constructor calls setEmojiData, which reads this holder for group 0.
        mEmojiDataHolder = EmojiDataHolder.getInstance();
        updateModel = new UpdateModel(getContext());

        View emojiPanelLayout = mInflater.inflate(R.layout.emoji_component_emoji_panel, this);

        mVp = (ViewPager) emojiPanelLayout.findViewById(R.id.emoji_panel_vp);
        ivNew = (ImageView) emojiPanelLayout.findViewById(R.id.iv_new);
        long timeNew = EmojiconRecentsManager.getInstance(getContext()).getPreferences().getLong("EMOJI_NEW", 0L);
        // The badge shows when more than 90 days have passed since the stored EMOJI_NEW time; when
        // the key is missing, the default 0 makes the difference huge, so the badge shows.
        if(System.currentTimeMillis() - timeNew > day90){
            ivNew.setVisibility(View.VISIBLE);
        }else{
            ivNew.setVisibility(View.GONE);
        }
        rlEmoji = (RelativeLayout) emojiPanelLayout.findViewById(R.id.fl_emoji_panel_1);
        mTvEmojiHistory = (TextView) emojiPanelLayout.findViewById(R.id.tv_emoji_history);

        sectorProgressView = (ProgressView) emojiPanelLayout.findViewById(R.id.sector_pro_view);

        mEmojiTabs = new ImageButton[3];
        mEmojiTabs[0] = (ImageButton) emojiPanelLayout.findViewById(R.id.emoji_panel_0);
        mEmojiTabs[1] = (ImageButton) emojiPanelLayout.findViewById(R.id.emoji_panel_1);
        // Tab 1's icon depends on whether FileUtils finds its file; changeToGroup later switches
        // the same two icons based on whether mEmojiListBeens has items.
        if(FileUtils.fileIsExists(getContext())){
            mEmojiTabs[1].setImageResource(R.drawable.emoji_small_comment_ico_yixiaoshas);
        }else{
            mEmojiTabs[1].setImageResource(R.drawable.emoji_comment_ico_xiazaibiaoqing);
        }
        mEmojiTabs[2] = (ImageButton) emojiPanelLayout.findViewById(R.id.emoji_panel_5);
        // Every tab goes to onClick, which tells them apart by view id.
        for (ImageButton emojiTab : mEmojiTabs) {
            emojiTab.setOnClickListener(this);
        }

        mDeleteBtn = (ImageButton) emojiPanelLayout.findViewById(R.id.emoji_panel_del_ib);
        // Touches are turned into repeated backspace callbacks by RepeatListener; nothing happens
        // while no backspace listener is set.
        mDeleteBtn.setOnTouchListener(new EmojiconsFragment.RepeatListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmojiconBackspaceClickedListener != null) {
                    mOnEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
                }
            }
        }));


        String emojiStr = EmojiconRecentsManager.getInstance(emojiPanelLayout.getContext()).getPreferences().getString("recent_emojis", "");
        // With no stored recents the panel opens on group 0; otherwise it opens on the recents
        // group 2, which matches the tab marked selected.
        if (TextUtils.isEmpty(emojiStr)) {//没有最近使用过得表情
            mEmojiTabs[0].setSelected(true);
            mPagerAdapter = new EmojiPagerAdapter(getContext(), 0);
        } else {
            mEmojiTabs[2].setSelected(true);
            mPagerAdapter = new EmojiPagerAdapter(getContext(), 2);
        }
        // The pager starts at page 0 here, because setCurrentItem is only called in changeToGroup.
        mVp.setAdapter(mPagerAdapter);
    }

    public void showHistoryOrNot() {
    }

    // 设置删除监听器
    public void setOnEmojiconBackspaceClickedListener(
            EmojiconsFragment.OnEmojiconBackspaceClickedListener listener) {
        this.mOnEmojiconBackspaceClickedListener = listener;
    }

    // 设置表情点击监听器
    public void setOnEmojiconClickedListener(EmojiconGridFragment.OnEmojiconClickedListener listener) {
        this.mOnEmojiconClickedListener = listener;
    }

    /**
     * This receiver gets every emoji tapped outside group 1, after the tap has already been pushed
     * to the recents manager.
     */
    public void setRecents(EmojiconRecents recents) {
        mRecents = recents;
    }

    @Override
    public void addRecentEmoji(Context context, Emojicon emojicon) {
        EmojiconRecentsManager.getInstance(context).push(emojicon);
    }


    //设置表情符号可见性
    public void setEmojiVisible(boolean visible) {
        if(rlEmoji != null){
            if (visible) {
                rlEmoji.setVisibility(VISIBLE);
            } else {
                rlEmoji.setVisibility(GONE);
            }
        }
    }

    /**
     * The host has to call this for UpdateModel to be released; the view never calls it on its
     * own.
     */
    public void onDestory(){
        if(updateModel != null){
            updateModel.destory();
        }
    }

    /**
     * 初始化射鱼蛋表情数据
     */
    private void initShayuData(ArrayList<EmojiListBeen> emojiListBeens) {
        // Each bean's fixedFile becomes an Emojicon with type 1, and all of them go on a single
        // page; with 5 beans the adapter has one page of 5 cells. A null or empty list still
        // yields one empty page, so the adapter count is 1 and instantiateItem shows the empty
        // text.
        if(emojiListBeens != null && emojiListBeens.size() > 0){
            Emojicon[] datas = new Emojicon[emojiListBeens.size()];
            for(int i=0;i<emojiListBeens.size();i++){
                EmojiListBeen been  = emojiListBeens.get(i);
                Emojicon emojicon = new Emojicon(been.fixedFile, 1);
                datas[i] = emojicon;
            }
            mPagerAdapter.initEmojiData(datas);
        }else{
            mPagerAdapter.initEmptyEmojiData();
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Tab 1 switches right away with whatever data is on hand, which may be an empty page. It
        // then tries three sources in order: UpdateModel's static cache, the local config file
        // read through FileUtils, and finally a network update.
        if(resId == R.id.emoji_panel_1){
            for (int i = 0; i < mEmojiTabs.length; i++) {
                if (mEmojiTabs[i].getId() == resId) {
                    changeToGroup(1, false);
                    mEmojiTabs[i].setSelected(true);
                } else {
                    mEmojiTabs[i].setSelected(false);
                }
            }
            if(UpdateModel.mEmojiListBeens != null && UpdateModel.mEmojiListBeens.size() > 0){
                mEmojiListBeens = UpdateModel.mEmojiListBeens;//获取缓存的射鱼蛋表情配置文件
                // The flag forces a reload, because the group is already 1 after the switch above.
                changeToGroup(1, true);
            }else if(FileUtils.fileIsExists(getContext())){
                FileUtils.getJsonData(getContext(), new GetEmojiConfigListener() {
                    @Override
                    public void getEmojiConfigStart() {

                    }

                    @Override
                    public void getEmojiConfigSuccess(ArrayList<EmojiListBeen> list) {
                        mEmojiListBeens = list;
                        // The file is read asynchronously, so the pager is refreshed only if the
                        // user has not moved to another tab in the meantime.
                        if(mEmojiTabs[1].isSelected()){
                            changeToGroup(1, true);
                        }
                    }

                    @Override
                    public void getEmojiConfigFail() {

                    }
                });

            }else{
                // A network type of 0 from WifiUtils is treated as no connection, and the user
                // only sees a toast.
                if(WifiUtils.getNetWorkType(getContext()) == 0){
                    ToastUtils.show("当前网络不可用，请检查网络设置");

                }else{
                    sectorProgressView.setVisibility(VISIBLE);
                    sectorProgressView.setMax(10);
                    // The background thread moves the sector view from 1 to 10 in ten 100 ms steps
                    // (about one second). The progress is timed and not tied to the download. Each
                    // step is posted to the view so the UI is changed on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for(int i=1;i<=10;i++) {
                                SystemClock.sleep(100);
                                final int finalI = i;
                                sectorProgressView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sectorProgressView.setProgressAndText(finalI, "");
                                    }
                                });
                            }
                        }
                    }).start();

                    if(updateModel != null){
                        updateModel.update(getContext(), new UpdateModel.UpdateFinished() {
                            @Override
                            public void finished(boolean success) {
                                // The progress view is hidden once the update finishes, whether or
                                // not it succeeds.
                                if(success){
                                    ArrayList<EmojiListBeen> emojiList = UpdateModel.mEmojiListBeens;
                                    if(emojiList != null && emojiList.size() > 0){
                                        mEmojiListBeens = emojiList;

                                        // The selection check follows the same rule as the file
                                        // callback: a late result does not take over another tab.
                                        if(mEmojiTabs[1].isSelected()){
                                            changeToGroup(1, true);
                                        }
                                    }

                                }
                                sectorProgressView.setVisibility(GONE);

                            }
                        });
                    }


                }


            }
        }
        // This is a separate if rather than else, but the ids differ, so only one of the two
        // branches runs for a click.
        if (resId == R.id.emoji_panel_0 || resId == R.id.emoji_panel_5) { //默认表情和最近使用表情
            for (int i = 0; i < mEmojiTabs.length; i++) {
                if (mEmojiTabs[i].getId() == resId) {
                    // The loop index is passed as the group id: emoji_panel_0 sits at index 0
                    // (default group) and emoji_panel_5 at index 2 (recents).
                    changeToGroup(i, false);
                    mEmojiTabs[i].setSelected(true);
                } else {
                    mEmojiTabs[i].setSelected(false);
                }
            }
        }
    }

    // 切换表情分组
    private void changeToGroup(int groupId, boolean user) {
        // A click on the tab that is already showing does nothing unless user is true; callers
        // pass true when new group 1 data has arrived and the pages must be rebuilt.
        if (user || groupId != mPagerAdapter.currentGroupId) {
            if(1 == groupId){
                if(mEmojiListBeens != null && mEmojiListBeens.size() > 0){
                    mEmojiTabs[1].setImageResource(R.drawable.emoji_small_comment_ico_yixiaoshas);
                }else{
                    mEmojiTabs[1].setImageResource(R.drawable.emoji_comment_ico_xiazaibiaoqing);
                }
            }

            mPagerAdapter.setEmojiData(groupId);
            // Setting the adapter again makes the ViewPager rebuild every page;
            // notifyDataSetChanged alone would keep pages that already exist, since
            // getItemPosition is not overridden.
            mVp.setAdapter(mPagerAdapter);

            // Each group opens on a fixed page index: recents on 0, the default group on 1, group
            // 1 on 2.
            if(2 == groupId){//最近使用 则跳转到第一页展示，不做改变
                mVp.setCurrentItem(0);
            }
            if(groupId == 0){//默认表情默认展示第二页
                mVp.setCurrentItem(1);
            }
            if(1 == groupId){//射鱼蛋表情展示第三页
                mVp.setCurrentItem(2);
            }
        }
    }

    public void setOnGifSendListener(GifSendListener gifSendListener) {
        this.gifSendListener = gifSendListener;
    }

    public class EmojiPagerAdapter extends PagerAdapter {

        /**
         * Each array is one page of the grid; getCount is the number of arrays.
         */
        private List<Emojicon[]> mData = new ArrayList<>();
        private Context mContext;
        /**
         * Stays -1 until the constructor's setEmojiData runs; changeToGroup reads it to skip
         * reloads, and instantiateItem reads it to pick the group 1 layout.
         */
        private int currentGroupId = -1;


        public EmojiPagerAdapter(Context context, int groupId) {
            this.mContext = context;
            setEmojiData(groupId);
        }

        /**
         * Copies every page of a built-in group into mData, replacing the previous group's pages.
         */
        public void initEmojiData(EmojiDataHolder.EmojiData data) {
            mData.clear();
            mData.addAll(data.getGroupData());
            notifyDataSetChanged();
        }

        //初始化空的表情数据
        public void initEmptyEmojiData() {
            // A single zero-length page keeps the pager at one page, so instantiateItem still has
            // a position 0 to render.
            mData.clear();
            List<Emojicon[]> data = new ArrayList<>();
            data.add(new Emojicon[0]);
            mData.addAll(data);
            notifyDataSetChanged();
        }

        public void initEmojiData(Emojicon[] datas) {//最近使用只有一页

            mData.clear();
            mData.add(datas);
            notifyDataSetChanged();
        }

        /**
         * The group id is stored before any data is loaded, so instantiateItem sees the new group
         * as soon as the pager asks for pages.
         */
        public void setEmojiData(int groupId) {
            currentGroupId = groupId;

            if (2 == currentGroupId) {//最近使用

                EmojiconRecentsManager recentManager = EmojiconRecentsManager
                        .getInstance(getContext());
                String recentEmoji =recentManager.getPreferences().getString(
                        "recent_emojis", "");
                if(!TextUtils.isEmpty(recentEmoji)){
                    // The recents preference is a comma-separated list, and each entry becomes one
                    // Emojicon on a single page. A stored value of only "," splits into zero
                    // entries, because trailing empty strings are dropped, so that case gets the
                    // empty page.
                    String[] recentEmojisArray = recentEmoji.split(",");
                    if (recentEmojisArray.length > 0) {
                        Emojicon[] recentEmojis = new Emojicon[recentEmojisArray.length];
                        for (int i = 0; i < recentEmojisArray.length; i++) {
                            recentEmojis[i] = new Emojicon(recentEmojisArray[i]);
                        }
                        initEmojiData(recentEmojis);
                    }else{
                        initEmptyEmojiData();
                    }
                }else{
                    initEmptyEmojiData();
                }

            }else if(1 == currentGroupId){//射鱼蛋

                if(mEmojiListBeens != null && mEmojiListBeens.size() > 0){
                    initShayuData(mEmojiListBeens);
                }else{
                    initShayuData(null);
                }


            }else{
                // Any id other than 1 or 2 indexes emojiGroup directly, so it must be a valid
                // index of that array.
                initEmojiData(mEmojiDataHolder.emojiGroup[groupId].getData());
            }

        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so identity is enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            View itemView = View.inflate(mContext, R.layout.emoji_emotion_page_item, null);

            GridView gridItemView = (GridView) itemView.findViewById(R.id.page_item_grid);
            TextView tvEmpty = (TextView) itemView.findViewById(R.id.tv_empty);

            // Group 1 pages use four columns, and a tap reports only the cell position; with a
            // single page, that position is also the index into mEmojiListBeens.
            if(1 == currentGroupId){

                if(mData != null && mData.size() > 0
                        && mData.get(position) != null && mData.get(position).length > 0){
                    gridItemView.setVisibility(VISIBLE);
                    tvEmpty.setVisibility(GONE);
                    gridItemView.setAdapter(new EmojiconAdapter(
                            mContext, mData.get(position), false));
                    gridItemView.setNumColumns(4);

                    gridItemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(gifSendListener != null){
                                gifSendListener.sendGif(position);
                            }
                        }
                    });
                }else{//加载失败数据为空

                    // An empty group 1 page hides the grid and shows the empty text instead.
                    gridItemView.setVisibility(GONE);
                    tvEmpty.setVisibility(VISIBLE);

                }

            }else{

                gridItemView.setVisibility(VISIBLE);
                tvEmpty.setVisibility(GONE);

                // Default and recent emojis use seven columns, and a tap goes first to the shared
                // recents manager, then to the click listener, then to the optional mRecents
                // receiver.
                gridItemView.setNumColumns(7);

                gridItemView
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                // The inner position here is the grid cell position, which hides
                                // the page position of instantiateItem.
                                Emojicon emojicon = (Emojicon) parent.getItemAtPosition(position);
                                EmojiconRecentsManager
                                        .getInstance(getContext()).push(emojicon);
                                if (mOnEmojiconClickedListener != null) {
                                    mOnEmojiconClickedListener.onEmojiconClicked(emojicon);
                                }
                                if (mRecents != null) {
                                    mRecents.addRecentEmoji(view.getContext(), emojicon);
                                }
                            }
                        });

                gridItemView.setAdapter(new EmojiconAdapter(
                        mContext, mData.get(position), false));
            }
            // The view is added to the container here and taken out again in destroyItem.
            container.addView(itemView);
            return itemView;
        }

    }

}

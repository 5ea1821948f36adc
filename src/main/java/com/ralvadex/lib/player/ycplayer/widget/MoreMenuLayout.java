/*
 * Shows a "more" panel for the player, with volume and brightness seek bars above a three-column
 * grid of menu actions. setupMenu must run first: it builds the item list from a flag bitmask and
 * the selection map, then installs the grid adapter. Clicks in the grid become MenuActionListener
 * callbacks. The host reports results back through updateMenuItem, which records them in
 * selectedStates and rebuilds the list while the panel is visible. Showing the panel starts the
 * auto-hide timer, and every touch goes to the same handler.
 */
package com.ralvadex.lib.player.ycplayer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import common.AutoHideHandler;
import player.DimensUtil;

import com.ralvadex.lib.player.R;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuLayout extends LinearLayout {

    /** 创建更多菜单时，指定使能哪些菜单项的flag */
    public static final int FLAG_COLLECT = 0x1;
    /**
     * Each flag is a separate bit, so callers OR them together (for example FLAG_COLLECT |
     * FLAG_CAST = 0x9). The same values also serve as item ids and as selectedStates keys.
     */
    public static final int FLAG_REPORT = 0x2;
    public static final int FLAG_DISLIKE = 0x4;
    public static final int FLAG_CAST = 0x8;
    public static final int FLAG_BACKGROUND_PLAY = 0x10;

    /**
     * Remembered from setupMenu so updateMenuItem can rebuild the list with the same collect and
     * report visibility.
     */
    private boolean collectEnabled;
    private AutoHideHandler autoHideHandler = new AutoHideHandler(this);
    /**
     * Holds the selection state for each menu action, keyed by its FLAG value. It outlives each
     * rebuild of the item list and is what the adapter reads when binding icons.
     */
    private SparseArray<Boolean> selectedStates = new SparseArray<>();
    RecyclerView menuRecycler;
    SeekBarWithIcon volumeSeekBar;
    SeekBarWithIcon brightnessSeekBar;

    public MoreMenuLayout(Context context) {
        this(context, null);
    }

    public MoreMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MoreMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is converted to pixels once and captured by the decoration below.
        int deviderLineHeight = DimensUtil.dpToPx(30);
        inflate(context, R.layout.videoplayer_yc_view_more_menu, this);
        menuRecycler = this.findViewById(R.id.rv_menu_container);
        menuRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 0 to 2 form the first row and get no gap. From position 3 on, integer
                // division gives at least 1, so every later row gets the 30dp top offset. A view
                // with no adapter position yields -1, and -1/3 is 0, so it gets none.
                if(parent.getChildAdapterPosition(view)/3 > 0) {
                    outRect.top = deviderLineHeight;
                }
            }
        });
        volumeSeekBar = this.findViewById(R.id.seekbar_volume);
        brightnessSeekBar = this.findViewById(R.id.seekbar_light);

        // 防止点击穿透
        this.setClickable(true);
    }


    public void setupMenu(int flag, final MenuActionListener listener, boolean collectEnabled) {
        // Each call builds a new adapter, which replaces any earlier listener and item list; the
        // grid always has three columns.
        menuAdapter = new MenuAdapter(
                MenuItem2.buildMenuItems(flag, selectedStates, collectEnabled), listener);
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        menuRecycler.setAdapter(menuAdapter);
        this.collectEnabled = collectEnabled;
    }

    public void setVolumeParcent(int parcent) {
        // Forwards a 0-100 percentage, which SeekBarWithIcon scales to the seek bar's own max.
        if(volumeSeekBar != null)
            volumeSeekBar.setParcent(parcent);
    }

    public void setBrightnessParcent(int parcent) {
        if(brightnessSeekBar != null)
            brightnessSeekBar.setParcent(parcent);
    }

    public void setVolumeSeekbarListener(SeekBar.OnSeekBarChangeListener listener) {
        if(volumeSeekBar != null) {
            if(volumeSeekBar.getSeekBar() != null) {
                volumeSeekBar.getSeekBar().setOnSeekBarChangeListener(listener);
            }
        }
    }

    public void setLightSeekbarListener(SeekBar.OnSeekBarChangeListener listener) {
        if(brightnessSeekBar != null) {
            if(brightnessSeekBar.getSeekBar() != null) {
                brightnessSeekBar.getSeekBar().setOnSeekBarChangeListener(listener);
            }
        }
    }

    public void updateMenuItem(int flag, int menuAction, boolean selected) {
        // The state is stored even while the panel is hidden, so later binds pick it up.
        this.selectedStates.put(menuAction, selected);
        // While the panel is hidden, only the map changes and the adapter keeps its old items.
        // Icons read selectedStates when they are bound. The flag passed here should match the one
        // given to setupMenu, or items will appear or vanish.
        if(menuAdapter != null && this.getVisibility() == View.VISIBLE) {
            menuAdapter.updateItems(
                    MenuItem2.buildMenuItems(flag, selectedStates, this.collectEnabled));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only showing the panel schedules auto-hide; hiding it does not cancel the timer here.
        if (visibility == View.VISIBLE) {
            autoHideHandler.scheduleAutoHide();
        }

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the handler before normal dispatch, whether or not a child consumes
        // it.
        if (autoHideHandler != null) {
            autoHideHandler.onUserTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stays null until setupMenu runs, which is why updateMenuItem checks it.
     */
    private MenuAdapter menuAdapter;

    public interface MenuActionListener {
        /**
         * 收藏状态改变
         * @param collected true-已收藏; false-取消收藏
         */
        void onCollectChanged(boolean collected);

        /** 不喜欢被点击 */
        void onDislikeClicked();

        /** 举报按钮被点击 */
        void onReportClicked();

        /** 投屏状态改变 */
        void onCastChanged(boolean casting);

        /** 后台播放状态改变 */
        void onBackgroundPlayChanged(boolean isBackgroundPlay);
    }

    static class MenuItem2 {
        int id;
        int iconRes;
        String title;
        int selected;
        public MenuItem2(int id,int iconRes, String title,boolean selected) {
            this.id = id;
            this.iconRes = iconRes;
            this.title = title;
            this.selected = selected ?1:0;
        }
        public String getTitle() {
            return title;
        }

        public static List<MenuItem2> buildMenuItems(int flag, SparseArray<Boolean> selectedState, boolean collectEnabled) {
            // Items are appended in a fixed order, which becomes the grid order: collect, dislike,
            // cast, background play, report.
            List<MenuItem2> items = new ArrayList<>();
            // The > 0 bit test works because every flag is a small positive bit. Collect needs
            // both its flag and collectEnabled.
            if((flag & FLAG_COLLECT) > 0 && collectEnabled) {
                items.add(new MenuItem2(FLAG_COLLECT, R.drawable.videoplayer_yc_selector_collection,
                    "收藏", isChecked(selectedState, FLAG_COLLECT)));
            }
            if((flag & FLAG_DISLIKE) > 0) {
                items.add(new MenuItem2(FLAG_DISLIKE, R.drawable.videoplayer_yc_ico_dislike,
                    "不喜欢", isChecked(selectedState, FLAG_COLLECT)));
            }
            // The cast item appears only when its flag is set and selectedStates already holds
            // true for FLAG_CAST; with no entry it is left out.
            if((flag & FLAG_CAST) > 0 && isChecked(selectedState, FLAG_CAST)) {
                items.add(new MenuItem2(FLAG_CAST, R.drawable.videoplayer_yc_selector_airplay,
                    "投屏", isChecked(selectedState, FLAG_COLLECT)));
            }
            if((flag & FLAG_BACKGROUND_PLAY) > 0) {
                items.add(new MenuItem2(FLAG_BACKGROUND_PLAY, R.drawable.videoplayer_yc_selector_audioplay,
                    "后台播放", isChecked(selectedState, FLAG_COLLECT)));
            }
            // Report is gated on collectEnabled as well as on its own flag.
            if((flag & FLAG_REPORT) > 0 && collectEnabled) {
                items.add(new MenuItem2(FLAG_REPORT, R.drawable.videoplayer_yc_ico_report,
                    "举报", isChecked(selectedState, FLAG_COLLECT)));
            }
            return items;
        }

        private static boolean isChecked(SparseArray<Boolean> selectedState, int menuAction) {
            if(selectedState != null) {
                // A null map and a missing key both count as not checked.
                Boolean isCollected = selectedState.get(menuAction);
                if(isCollected != null) {
                    return isCollected;
                }
            }
            return false;
        }
    }

    class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<MenuItem2> items;
        public MenuActionListener listener;

        public MenuAdapter(List<MenuItem2> initialItems,  MenuActionListener listener) {
            super();
            this.items = initialItems;
            this.listener = listener;
        }

        public void updateItems(List<MenuItem2> newItems) {
            // The list reference is swapped rather than merged, and notifyDataSetChanged rebinds
            // every visible row.
            this.items = newItems;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplayer_yc_menu_item, parent, false);
            return new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            final View itemView = viewHolder.itemView;
            final MenuItem2 item = items.get(position);
            final ImageView icon = itemView.findViewById(R.id.menu_item_icon);
            TextView title = itemView.findViewById(R.id.menu_item_title);
            icon.setImageResource(item.iconRes);

            // The icon state comes from selectedStates at bind time, not from MenuItem2.selected.
            // With no entry, the icon is shown as not selected.
            if(selectedStates != null) {
                Boolean selected = selectedStates.get(item.id);
                icon.setSelected(selected != null && selected);
            }

            title.setText(item.getTitle());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only collect and background play toggle: they report the opposite of the
                    // icon's current state, so a selected collect icon sends
                    // onCollectChanged(false). Cast reports its current icon state unchanged, and
                    // report and dislike pass no state.
                    boolean isSelectable = (item.id & (FLAG_COLLECT | FLAG_BACKGROUND_PLAY)) > 0;
                    boolean selected = icon.isSelected();
                    if(isSelectable) selected = !icon.isSelected();
                    // Any menu click stops the auto-hide timer.
                    autoHideHandler.cancelAutoHide();
                    // The icon is not flipped here. The view changes only when the host calls
                    // updateMenuItem with the new state.
                    switch(item.id) {
                        case FLAG_COLLECT:
                            if(listener != null) listener.onCollectChanged(selected);
                            break;
                        case FLAG_REPORT:
                            if(listener != null) listener.onReportClicked();
                            break;
                        case FLAG_DISLIKE:
                            if(listener != null) listener.onDislikeClicked();
                            break;
                        case FLAG_BACKGROUND_PLAY:
                            if(listener != null) listener.onBackgroundPlayChanged(selected);
                            break;
                        case FLAG_CAST:
                            if(listener != null) listener.onCastChanged(selected);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items != null? items.size() : 0;
        }
    }


    public void onMenuWidthChanged(int width) {

    }

    public void onMenuHeightChanged(int height) {

    }
}

/*
 * Shows a vertical RecyclerView of ten rows and, whenever scrolling comes to rest, picks a row for
 * the video player. onCreate attaches the layout manager, the adapter and a scroll listener.
 * onScrolled copies the visible position range into the public firstVisible and lastVisible
 * fields. On idle, onScrollIdle asks findPlayableIndex for the first position in that range that
 * still has an attached view. It clears the shared video view and looks up that row's frame when
 * VideoPlayUtils reports nothing playing, and clears the video view when no row is found.
 * VideoOutwardHelper reads the public recyclerView and layoutManager fields.
 */
package cn.mf.app.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.mf.app.R;

import com.ralvadex.carmodel.utils.VideoPlayUtils;
import com.ralvadex.carmodel.widget.KobeiFrameLayout;

import java.util.ArrayList;

public class TestPlayerActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate, so both are null before then; VideoOutwardHelper resolves rows through
     * them.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private int scrollLimit = 100;
    String videoUrl = "http://video.example/vod/v.f30.mp4";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_player);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Vertical is already LinearLayoutManager's default, so setting it after setLayoutManager
        // does not change the layout.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter reads only the size of this list, never its values, so it yields ten rows.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        MyAdapter myAdapter = new MyAdapter(list);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        VideoOutwardHelper videoOutwardHelper = new VideoOutwardHelper(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // State kept by the listener itself: totalScrollY sums every dy, and lastIdleScrollY
            // holds that sum at the last idle. For example, after an idle at 300, a dy of 40 and
            // then a dy of 25 give scrollDistance 0 and then 40, while totalScrollY ends at 365.
            int lastIdleScrollY = 0;
            int scrollDistance = 0;
            int totalScrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The total is saved before onScrollIdle runs, so the next drag measures
                        // its scrollDistance from this resting point.
                        lastIdleScrollY = totalScrollY;
                        onScrollIdle(recyclerView);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Computed before dy is added, so it trails the real offset by one callback.
                scrollDistance = totalScrollY - lastIdleScrollY;
                totalScrollY += dy;
                // These writes feed findPlayableIndex; until the first scroll callback both fields
                // keep their default of 0.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // One less than the number of visible rows; for example, rows 2 to 5 give 3.
                visibleSpan = lastVisible - firstVisible;
            }
        });
    }

    /**
     * Instance fields written from the scroll listener in onCreate, despite being declared after
     * it.
     */
    public int firstVisible;
    public int lastVisible;
    public int visibleSpan;

    private void onScrollIdle(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int index = findPlayableIndex(manager);
        if (index >= 0) {
            // Only when nothing is playing is the video view cleared before the row's tv_1 frame
            // is looked up.
            if (!VideoPlayUtils.isPlaying()) {
                VideoPlayUtils.cleanVideoView();
                View view = manager.findViewByPosition(index).findViewById(R.id.tv_1);
                KobeiFrameLayout startFrameLayout =
                        (KobeiFrameLayout) manager.findViewByPosition(index).findViewById(R.id.tv_1);
            }
        } else {
            VideoPlayUtils.cleanVideoView();
        }
    }

    /**
     * Walks firstVisible to lastVisible inclusive and returns the first position that still has an
     * attached item view, or -1 when none does.
     */
    public int findPlayableIndex(RecyclerView.LayoutManager manager) {
        for (int i = firstVisible; i <= lastVisible; i++) {
            int wid = manager.getChildCount();
            int height = manager.O0000Oo(i);
            manager.findViewByPosition(i);

            if (manager != null && manager.findViewByPosition(i) != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Raw adapter, so the two framework callbacks cast to and from VH. It keeps the caller's list
     * reference rather than a copy.
     */
    public class MyAdapter extends RecyclerView.Adapter {

        private ArrayList<Integer> items;

        public MyAdapter(ArrayList<Integer> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns holders built by
            // createItemHolder.
            bindItemHolder((VH) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public VH createItemHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false applies the row's XML layout params and
            // leaves adding the view to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_play_v, parent, false);
            return new VH(view);
        }

        public void bindItemHolder(VH holder, int position) {
            FrameLayout cl = holder.container;
            // Stores the position as of this bind; a recycled holder gets the new position on its
            // next bind.
            cl.setTag(position);
            // Setting any listener makes the container clickable, even with an empty handler.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Caches the row's frame so that binding does not search the view tree again.
         */
        public class VH extends RecyclerView.ViewHolder {
            private KobeiFrameLayout container;

            public VH(View itemView) {
                super(itemView);
                // The tv_1 view in activity_item_play_v must be a KobeiFrameLayout, or this cast
                // throws ClassCastException.
                container = (KobeiFrameLayout) itemView.findViewById(R.id.tv_1);
            }
        }
    }
}

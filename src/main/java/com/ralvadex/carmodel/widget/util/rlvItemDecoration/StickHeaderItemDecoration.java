package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.support.v7.widget.RecyclerView;

public class StickHeaderItemDecoration {
    public static class HeaderProvider {
        public void bindHeaderViewHolder(ViewHolder viewHolder, int arg1) {
        }

        public ViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
            return null;
        }

        public long getHeaderId(int value) {
            return 0;
        }

        public static class ViewHolder {
        }
    }
}

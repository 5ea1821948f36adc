/*
 * Builds and caches sticky header views for a RecyclerView: getHeaderView asks the header provider
 * for the header id at a position and returns the cached view for that id. On a miss it creates
 * and binds a view holder, measures and lays out its view, and stores it. clearCache drops every
 * cached view, so the next request builds them again.
 */
package carmodel.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.widget.util.rlvItemDecoration.StickHeaderItemDecoration;

public class StickyHeaderView implements StickyHeaderProvider {

    private final StickHeaderItemDecoration.HeaderProvider headerProvider;
    /**
     * Keyed by header id, so all adapter positions that share an id get the same view, bound only
     * once with the position that first created it.
     */
    private final android.support.v4.util.LongSparseArray<View> viewCache;
    private final StickyOrientation orientationProvider;

    public StickyHeaderView(StickHeaderItemDecoration.HeaderProvider headerProvider, StickyOrientation orientationProvider) {
        this.viewCache = new android.support.v4.util.LongSparseArray<View>();
        this.headerProvider =headerProvider;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int adapterPosition) {
        long id = headerProvider.getHeaderId(adapterPosition);

        View convertView = viewCache.get(id);
        if (convertView == null) {
            RecyclerView.ViewHolder viewHolder = headerProvider.createHeaderViewHolder(parent);
            headerProvider.bindHeaderViewHolder(viewHolder, adapterPosition);
            convertView = viewHolder.itemView;

            //为头部view生成布局参数
            if (convertView.getLayoutParams() == null) {
                // getChildMeasureSpec below reads the params' width and height, so a view without
                // params would fail there.
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec;
            int heightSpec;
            // The axis the list scrolls along is left UNSPECIFIED so the header takes its natural
            // size there, while the cross axis is fixed to the parent's size; in a vertical list
            // the header spans the parent's width.
            if (orientationProvider.getOrientation(parent) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // getChildMeasureSpec subtracts the parent's padding and combines the result with the
            // header's own size, so a WRAP_CONTENT header is bounded by the padded width while a
            // fixed size stays exact.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    convertView.getLayoutParams().width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    convertView.getLayoutParams().height);
            convertView.measure(childWidthSpec, childHeightSpec);

            // Laying out at the origin gives the view its measured bounds so it can be drawn as
            // is.
            convertView.layout(0, 0, convertView.getMeasuredWidth(), convertView.getMeasuredHeight());

            viewCache.put(id, convertView);
        }
        return convertView;
    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }
}

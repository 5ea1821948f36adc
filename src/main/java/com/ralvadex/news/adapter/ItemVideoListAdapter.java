/*
 * Shows news videos as rows with a cover image and title, and opens a merged video player when a
 * row is tapped. setNewsList measures every title to decide whether new rows reserve one or two
 * title lines. onBindViewHolder stores each row's News as its view tag, and the shared onClick
 * reads that tag back. The click passes the ids and source type from setVideoIds to the player,
 * marks the item read, and sends an analytics event.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.ArrayList;
import java.util.List;

public class ItemVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
	private Context context;
	private List<News> newsList;
	/**
	 * Passed whole to the player on every click. It may be null, in which case an empty list is
	 * sent.
	 */
	private long[] videoIds;
	private int sourceType;
	private boolean multiLineTitle;
	private String referer;


	public ItemVideoListAdapter(Context context) {
		this.context = context;
	}
	
	public void setVideoIds(long[] videoIds, int sourceType){
		this.videoIds = videoIds;
		this.sourceType = sourceType;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemvideo_list_view,null);
		// The line count is read when the holder is created. Recycled holders keep the setting
		// that was in force when they were first inflated.
		ViewHolder viewHodler = new ViewHolder(view,multiLineTitle);
		viewHodler.itemView.setOnClickListener(this);
		return viewHodler;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder)holder;
		viewHolder.bindNews(newsList.get(position));
		// onClick relies on this tag to know which News was tapped.
		viewHolder.itemView.setTag(newsList.get(position));

	}

	@Override
	public int getItemCount() {
		return !CollectionUtils.isEmpty(newsList)?newsList.size():0;
	}

	public void setNewsList(List<News> datas){
		Paint paint = new Paint();//标题宽度超过120dp时使用两行显示
		// For example, if any title measured at 14dp text is wider than 120dp, every holder
		// created afterwards gets two minimum lines. If all titles fit, it gets one.
		paint.setTextSize(ResourceUtils.dp2px(14));
		multiLineTitle = false;
		// datas must not be null, or this loop throws before newsList is replaced.
		for(News news:datas){
			if(paint.measureText(news.title) > ResourceUtils.dp2px(120)){
				// The flag is cleared before each scan, so it reflects only the titles in this
				// list.
				multiLineTitle = true;
				break;
			}
		}
		newsList = datas;
		notifyDataSetChanged();
	}

	public List<News> getNewsList() {
		return newsList;
	}

	static class ViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.iv_video_bg)ImageView mIvVideoBg;
		@BindView(R.id.tv_title)MarkReadTextView mTvTitle;


		ViewHolder(View view,boolean multipleLine) {
			super(view);
			ButterKnife.bind(this,view);
			int line = multipleLine?2:1;
			mTvTitle.setMinLines(line);
		}

		public void bindNews(News news){
			mTvTitle.setText(news.title);
			if(!CollectionUtils.isEmpty(news.coverImgs)){
				ImageLoader.display(news.coverImgs.get(0), ResourceUtils.dp2pxFloat(8), mIvVideoBg);
			}else{
				// With no cover image, an empty URL is passed so the loader still handles the
				// view.
				ImageLoader.display("", ResourceUtils.dp2pxFloat(8), mIvVideoBg);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The Long list the player takes is built by boxing each entry of the primitive videoIds
		// array.
		ArrayList<Long> videoId = new ArrayList<Long>();
		try {
			if (!CollectionUtils.isEmpty(newsList)) {
				News news = (News) view.getTag();
				if (news != null){
					// A non-numeric id throws NumberFormatException, which is caught below, so the
					// tap does nothing.
					long newsId = Long.parseLong(news.id);
					newsList.indexOf(news);
					if (videoIds != null) {
						for (long id : videoIds) {
							videoId.add(id);
						}
					}
					// sourceType is handed over as its decimal string.
					CarVideoMergeActivity.startByVideoIds(context, newsId,videoId,sourceType+"",
							NewsTools.getCoverImage(news),0,0);
					// Records the read state first, then recolors this row's title after a delay.
					DensityUtils.getInstance().markRead(news.id, news.type);
					((MarkReadTextView)view.findViewById(R.id.tv_title)).applyReadColorDelayed();
					AnalyticsTracker.create()
							.setNewsId(news.id).setChannel("xinxiliu").referer(referer).setAction("video_manual").send();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

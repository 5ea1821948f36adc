/*
 * Shows local car price entries as rows with an image, series name, local minimum price, price
 * reduction and invoice count, and opens the series page for a tapped row. Data comes in through
 * setNewsList. bindNakedCarViewHolder tags each row with its position, and onClick maps that
 * position back to the News item. onClick then opens the series with the car id through
 * LoginHelper and sends an analytics event carrying the page set through setSourcePage. Use the
 * Context constructor and pass an Activity, because binding reads resources from context and
 * onClick casts it to Activity.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ItemNakedCarPriceAdapter extends RecyclerView.Adapter
		implements View.OnClickListener {
	private Context context;
	private List<News> newsList = new ArrayList<>();
	/**
	 * Added to each click's analytics event. It stays null until setSourcePage is called.
	 */
	private String sourcePage;

	public ItemNakedCarPriceAdapter() {

	}

	public ItemNakedCarPriceAdapter(Context context) {
		this.context = context;
	}

	public void setSourcePage(String sourcePage) {
		this.sourcePage = sourcePage;
	}

	public NakedCarViewHolder inflateNakedCarViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_view_nakedcar_price, parent, false);
		return new NakedCarViewHolder(view);
	}

	public void bindNakedCarViewHolder(NakedCarViewHolder nakedCarViewHolder, int position) {
		try{
			News news = newsList.get(position);
			// The first cover image is loaded as given, without the compression the other car
			// adapters apply. With no images, the loader gets an empty URL.
			if (!CollectionUtils.isEmpty(news.coverImgs)) {
				ImageLoader.load(news.coverImgs.get(0), ResourceUtils.dp(8), nakedCarViewHolder.carImage);
			} else {
				ImageLoader.load("", ResourceUtils.dp(8), nakedCarViewHolder.carImage);
			}
			nakedCarViewHolder.nameText.setText(news.serialName);
			nakedCarViewHolder.priceText.setText("当地" + news.minCarPriceText);
			if (!StringUtils.isEmpty(news.reducePrice)) {
				Drawable downDrawable = context.getResources().getDrawable(R.drawable.news_comm_ico_price_down);
				// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
				// to its minimum size here. Without them the arrow would not be drawn.
				downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
				nakedCarViewHolder.downPriceText.setCompoundDrawables(downDrawable, null, null, null);
				// reducePrice gets a unit suffix, so "1.2" is shown as "1.2万".
				nakedCarViewHolder.downPriceText.setText(news.reducePrice + "万");
			} else {
				// Clearing the drawable matters because a recycled row may still carry the arrow
				// from an entry that had a reduction.
				nakedCarViewHolder.downPriceText.setCompoundDrawables(null, null, null, null);
				nakedCarViewHolder.downPriceText.setText("暂无");
			}
			// invoiceCount is shown with a fixed suffix. Example: 15 is shown as "15条发票价".
			nakedCarViewHolder.invoiceText.setText(news.invoiceCount + "条发票价");
			nakedCarViewHolder.itemView.setOnClickListener(this);
			nakedCarViewHolder.itemView.setTag(position);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return newsList.size();
	}

	public void setNewsList(List<News> newsList) {
		this.newsList = newsList;
		notifyDataSetChanged();
	}

	public List<News> getNewsList() {
		return newsList;
	}

	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		if (object == null) return;
		int index = (int) object;
		// The index is checked against the current list because it was captured at bind time, and
		// the list may have been replaced or shortened since.
		if (CollectionUtils.isEmpty(newsList) || index < 0 || index >= newsList.size()) {
			return;
		}
		News news = newsList.get(index);
		if (news == null) {
			return;
		}
		LoginHelper.openSerialWithCar((Activity) context, news.serialId+"", news.serialName, news.carId + "");
		AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
		// rc_para is serialised to JSON only when it is present. Entries without it send the event
		// with no rc value set here.
		if(news.rc_para != null) {
			analyticsTracker
					.setRcPara(new Gson().toJson(news.rc_para));
		}
		// Channel and module are fixed for this adapter, so only the serial id and the source page
		// change from click to click.
		analyticsTracker
				.setSerialId(Integer.valueOf(news.serialId))
				.setSourcePage(sourcePage)
				.setChannel("xinxiliu")
				.setModule("car_price")
				.send();
	}

	class NakedCarViewHolder extends RecyclerView.ViewHolder {

		private ImageView carImage;
		private TextView nameText;
		private TextView priceText;
		private TextView downPriceText;
		private TextView invoiceText;

		NakedCarViewHolder(View itemView) {
			super(itemView);

			carImage = (ImageView) itemView.findViewById(R.id.iv_car);
			nameText = (TextView) itemView.findViewById(R.id.tv_car_name);
			priceText = (TextView) itemView.findViewById(R.id.tv_car_price);
			downPriceText = (TextView) itemView.findViewById(R.id.tv_car_downprice);
			invoiceText = (TextView) itemView.findViewById(R.id.tv_car_fpnums);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindNakedCarViewHolder((NakedCarViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateNakedCarViewHolder(parent, viewType);
	}
}

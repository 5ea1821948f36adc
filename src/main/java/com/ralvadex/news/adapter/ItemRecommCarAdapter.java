/*
 * Binds recommended car series as rows with a compressed cover image, series name, price and a
 * favourite toggle, and opens the series page when a row is tapped. setCarList supplies the data.
 * bindCarViewHolder tags each row with its position and the favourite view with its model. onClick
 * maps the position back to the model, opens the series through LoginHelper and sends an analytics
 * event that counts positions from one.
 */
package com.ralvadex.news.adapter;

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
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.FavView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ItemRecommCarAdapter extends RecyclerView.Adapter
		implements View.OnClickListener {

	private boolean showAskPrice;
	private ItemCarModelAdapter.OnCarModelClickListener carClickListener;

	/**
	 * setCarList replaces this list wholesale and keeps the caller's reference.
	 */
	private List<NewsCarModel> carList = new ArrayList<>();

	public ItemRecommCarAdapter setShowAskPrice(boolean isShow) {
		this.showAskPrice = isShow;
		return this;
	}

	public RecommCarViewHolder inflateCarViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemview_recomm_car, parent, false);
		return new RecommCarViewHolder(view);
	}

	public void bindCarViewHolder(RecommCarViewHolder carViewHolder, int position) {
		try {
			NewsCarModel news = carList.get(position);
			// pic_url goes through compressImageUrl with 240, the same value the car model cards
			// use.
			ImageLoader.load(NewsTools.compressImageUrl(news.getPic_url(), 240), ResourceUtils.dp(8), carViewHolder.coverImage);
			carViewHolder.nameText.setText(news.getSerialName());
			String price = news.getPrice();
			String displayPrice = StringUtils.isEmpty(price) ? "暂无报价" : price;
			carViewHolder.priceText.setText(displayPrice);
			carViewHolder.itemView.setOnClickListener(this);
			// The row is tagged with its position for onClick, while favView is tagged with the
			// model itself.
			carViewHolder.itemView.setTag(position);
			carViewHolder.favView.setTag(news);
			carViewHolder.favView.setSeriesId(news.getSerialId());
			// Only status 1 counts as favourited. Any other value, including 0, shows the
			// non-favourite state.
			carViewHolder.favView.setState(news.status == 1 ? FavView.State.STATE_FAVED : FavView.State.STATE_NON_FAV);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ItemRecommCarAdapter setOnCarClickListener(ItemCarModelAdapter.OnCarModelClickListener carClickListener) {
		this.carClickListener = carClickListener;

		return this;
	}

	@Override
	public int getItemCount() {
		return carList.size();
	}

	public void setCarList(List<NewsCarModel> carList) {
		this.carList = carList;
		notifyDataSetChanged();
	}

	public List<NewsCarModel> getCarList() {
		return carList;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag == null) return;
		int position = (int) tag;
		// Ignores positions that are out of range after the list was replaced or shortened, and
		// ignores any click while the list is empty.
		if (CollectionUtils.isEmpty(carList) || position < 0 || position >= carList.size())
			return;
		NewsCarModel model = carList.get(position);
		if (model == null)
			return;
		LoginHelper.openSerial(v.getContext(), model.getSerialId() + "", model.getSerialName());
		AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
		if (model.rc_para != null) {
			analyticsTracker.setRcPara(new Gson().toJson(model.rc_para));
		}
		// position + 1 reports a one-based rank, so the first row is sent as 1.
		analyticsTracker.setSerialId(Integer.valueOf(model.getSerialId()))
				.setPosition(position + 1)
				.setChannel("chexingkapian")
				.setModule("car_model")
				.send();
	}

	class RecommCarViewHolder extends RecyclerView.ViewHolder {

		private ImageView coverImage;
		private TextView nameText;
		private TextView priceText;
		private FavView favView;

		RecommCarViewHolder(View itemView) {
			super(itemView);

			coverImage = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
			nameText = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
			priceText = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
			favView = (FavView) itemView.findViewById(R.id.fav_view);
			// The favourite channel is set once per created holder because every row in this
			// adapter uses the same value, the same one onClick sends as the analytics channel.
			favView.setFavCrgn("chexingkapian");
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindCarViewHolder((RecommCarViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateCarViewHolder(parent, viewType);
	}
}

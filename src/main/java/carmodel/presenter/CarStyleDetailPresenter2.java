/*
 * Loads the full data for one car style and fills a fixed header layout from it. The fragment
 * calls loadCarStyleAllData, and the model reports the result back to that view. The fragment then
 * hands the result to onCarStyleLoaded, which either shows an empty state or binds the header.
 * Binding sets the title, the guide and owner prices, and the down-payment text, and fills up to
 * three media slots with images, a video or VR. Taps on these views go to the injected
 * OnItemChildClickListener, tagged with a numeric code and the bean behind the view.
 */
package carmodel.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarModelCarStyleAllInfoBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleSmallMapViewBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.BaiduMapHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.PriceUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.view.fragment.CarStyleDetailFragment;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarStyleDetailPresenter2 extends BasePresenter<CarStyleDetailFragment> {
    /**
     * Shared model instance taken from CarDealerModel.getsInstance() rather than created per
     * presenter.
     */
    private final CarDealerModel dealerModel;
    /**
     * Created lazily by getViewHolder and then reused for every later header bind.
     */
    private BaseWrapperMultiTypeViewHolder viewHolder;
    /**
     * Holds the last header bound by bindHeader; it stays null until a non-null header arrives.
     */
    private MultiTypeCarStyleHeaderBean headerBean;
    /**
     * May be null; every click handler below checks it before forwarding, so taps are then
     * ignored.
     */
    private OnItemChildClickListener clickListener;


    public CarStyleDetailPresenter2(CarStyleDetailFragment view, OnItemChildClickListener itemChildClickListener) {
        super(view);
        dealerModel = CarDealerModel.getsInstance();
        clickListener = itemChildClickListener;
    }


    /**
     * The request result goes to the fragment view, which is expected to pass it back into
     * onCarStyleLoaded.
     */
    public void loadCarStyleAllData(String cityId, String specId, String seriesId) {
        dealerModel.getCarStyleAllData(cityId, specId, seriesId,view);
    }

    /**
     * The result arrives as Object and is cast straight to CarModelCarStyleAllInfoBean, so any
     * other type throws ClassCastException. A missing header shows the "暂无经销商" empty status and
     * binds nothing; seriesId is not used here.
     */
    public void onCarStyleLoaded(String seriesId, Loading loading, Object o, View headerView, Context context) {
        CarModelCarStyleAllInfoBean allInfoBean = (CarModelCarStyleAllInfoBean)o;
        if (allInfoBean.headResponseBean == null) {
            loading.setStatus(Loading.Status.EMPTY, "暂无经销商", "");
        } else {
            bindHeader(allInfoBean, headerView, context);
        }

    }

    //小地图展示
    private void bindSmallMapView(CarModelCarStyleAllInfoBean allInfoBean, String cityId, MapView view) {
        // The vendor list is copied into the map bean only when the response exists and has at
        // least one entry; otherwise the bean keeps whatever list it starts with.
        CarSerialVendorListResponseBean vendorBean = allInfoBean.NearVendorList;
        MultiTypeCarStyleSmallMapViewBean mapViewBean = new MultiTypeCarStyleSmallMapViewBean();
        if (vendorBean != null) { //经销商列表不为空
            final List<CarModelCommonVendorBean> list = vendorBean.getList();
            if (list != null && list.size() > 0) {
                mapViewBean.setList(list);
            }
        }
        mapViewBean.setCityId(cityId);

        // Vendor markers are drawn before the user's own location marker, and both use the map
        // view's context.
        BaiduMapHelper.drawVendorMarkers(LayoutInflater.from(view.getContext()), view, mapViewBean.getList(), 2);
        BaiduMapHelper.addMyLocationMarker(view.getContext(), view, 2);
    }


    //头部展示
    private void bindHeader(CarModelCarStyleAllInfoBean allInfoBean, View headerView, Context context) {
        // Stores the header before binding so getHeaderBean returns the same bean that the click
        // handlers carry.
        final MultiTypeCarStyleHeaderBean headResponseBean = allInfoBean.headResponseBean;
        if (headResponseBean != null) {
            setHeaderBean(headResponseBean);
            bindHeaderInfo(getViewHolder(headerView), headResponseBean, context);
        }
    }

    /**
     * Returns null until a header with data has been bound.
     */
    public MultiTypeCarStyleHeaderBean getHeaderBean() {
        return headerBean;
    }

    public void setHeaderBean(MultiTypeCarStyleHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    /**
     * The first headerView passed in decides the holder; later calls ignore their argument and
     * return the cached holder.
     */
    private BaseWrapperMultiTypeViewHolder getViewHolder(View headerView) {
        if (viewHolder == null) {
            viewHolder = new BaseWrapperMultiTypeViewHolder(headerView.getContext(), headerView);
        }
        return viewHolder;
    }

    //绑定头部信息
    private void bindHeaderInfo(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarStyleHeaderBean headerBean, Context context) {
        // StrUtils.orEmpty guards the title, so a null car name leaves the title blank instead of
        // failing.
        final TextView titleTxt = (TextView) holder.getView(R.id.carmodel_title);
        titleTxt.setText(StrUtils.orEmpty(headerBean.getCarName()));
        // An empty or null guide price shows "暂无"; otherwise PriceUtils builds a styled price from
        // the raw string.
        final String officalGuidePrice = headerBean.getReferPriceRange();
        if (TextUtils.isEmpty(officalGuidePrice)) {
            final TextView officalPriceTxt = (TextView) holder.getView(R.id.carmodel_0fficial_guide_price);
            officalPriceTxt.setText("暂无");
        } else {
            final TextView officalPriceTxt = (TextView) holder.getView(R.id.carmodel_0fficial_guide_price);
            officalPriceTxt.setText(PriceUtils.createPriceSpannable(context, officalGuidePrice));
        }
        // car_arrow(涨降标识 0：暂无 1：涨 其他：降)
        int carArrow = headerBean.getCarArrow();
        // The owner price is shown only when carArrow is non-zero.
        final String carOwnerPrice = headerBean.getCarOwnerPrice();
        final TextView ownerPriceView = (TextView) holder.getView(R.id.carmodel_car_owner_price);
        // Case 0 sets only the text: the color and icons are left as they were and no click
        // listener is added. Value 1 gets the red color and up icon. Any other value, such as 2 or
        // -1, gets the green color and down icon. Both non-zero branches attach the same click
        // code 925.
        if (carArrow == 0) {
            ownerPriceView.setText("暂无");
        } else if (carArrow == 1) {
            ownerPriceView.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
            ownerPriceView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, context.getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindOwnerPriceClicks(holder.getView(R.id.carmodel_car_owner), holder.getView(R.id.carmodel_car_owner_price), headerBean, holder);
            ownerPriceView.setText(StrUtils.orEmpty(carOwnerPrice));
        } else {
            ownerPriceView.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
            ownerPriceView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, context.getResources().getDrawable(R.drawable.carmodel_common_black_right_arrow_icon), null);
            bindOwnerPriceClicks(holder.getView(R.id.carmodel_car_owner), holder.getView(R.id.carmodel_car_owner_price), headerBean, holder);
            ownerPriceView.setText(StrUtils.orEmpty(carOwnerPrice));
        }
        bindImages(holder, headerBean);

        // The down-payment figure comes from getDealerCount. When it is empty the text reads
        // "首付暂无" and no click listener is set on the loan row.
        final String loanPrice = headerBean.getDealerCount();
        String price = "";
        if (TextUtils.isEmpty(loanPrice)) {
            price = "暂无";
        } else {
            bindLoanClick(holder.getView(R.id.carmodel_loan_buy_car),headerBean,holder);
            price = loanPrice;
        }

        // The string resource is used as a format pattern, and "首付" plus the price fills its
        // placeholder.
        String loanTxt = context.getResources().getString(R.string.carmodel_s_car_style_detail_loan);
        String loanStr = "首付" + price;
        loanTxt = String.format(loanTxt, loanStr);

        // start and end both hold the position of loanStr, and the span end adds its length. For
        // example, if "首付3万" sits at index 2, the colored range is 2 to 6. If the formatted text
        // lacks loanStr, both indexes are -1.
        int start = loanTxt.indexOf(loanStr);
        int end = loanTxt.indexOf(loanStr) ;
        final SpannableString span = SpanUtils.setForegroundColor((CharSequence) loanTxt, start, end + loanStr.length(), context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
        final TextView loanPriceView = (TextView) holder.getView(R.id.carmodel_loan_buy_car);
        loanPriceView.setText(span);

        //参数配置列表
        holder.getView(R.id.carmodel_params_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parameter-list button reports code 32 with the header bean.
                if (clickListener != null) {
                    clickListener.onItemChildClick(32, headerBean, v, 1);
                }
            }
        });
    }

    /**
     * Makes the owner label and the owner price one tap target: both report code 925 with the
     * header bean.
     */
    private void bindOwnerPriceClicks(View carOwnerView, View ownerPriceView, final MultiTypeCarStyleHeaderBean headerBean, BaseWrapperMultiTypeViewHolder holder) {
        carOwnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(925, headerBean, v, 1);
                }
            }
        });

        ownerPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(925, headerBean, v, 1);
                }
            }
        });
    }

    /**
     * Loan row taps report code 33 with the header bean. This is bound only when a down-payment
     * value exists.
     */
    private void bindLoanClick(View loanNums, final MultiTypeCarStyleHeaderBean headerBean, BaseWrapperMultiTypeViewHolder holder){
        loanNums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(33, headerBean, v, 1);
                }
            }
        });
    }

    /**
     * Builds up to three media items, with images placed before video and VR. With no video or VR,
     * all images are used in order. With one of them, up to two images go in front, so images [a,
     * b, c] plus a video give [a, b, video]. With both, only the first image goes in front, giving
     * [a, video, vr].
     */
    private void bindImages(BaseWrapperMultiTypeViewHolder holder, final MultiTypeCarStyleHeaderBean headerBean) {
        final List<MultiTypeCarStyleHeaderBean.ImagesBean> images = headerBean.getImages();
        final MultiTypeCarStyleHeaderBean.VideoBean video = headerBean.getVideo();
        final MultiTypeCarStyleHeaderBean.VrInfoBean vrInfo = headerBean.getVrInfo();
        final List<Object> showImage = new ArrayList<>();
        if (video != null) {
            showImage.add(video);
        }
        if (vrInfo != null) {
            showImage.add(vrInfo);
        }

        if (showImage.size() == 0) {
            if (images != null) {
                showImage.addAll(images);
            }
        } else if (showImage.size() == 1) {
            if (images != null) {
                if (images.size() >= 2) {
                    // Inserting index 1 first and then index 0 at the front keeps the images in
                    // their original order, ahead of the video or VR item.
                    showImage.add(0, images.get(1));
                    showImage.add(0, images.get(0));
                } else {
                    showImage.addAll(0, images);
                }
            }
        } else if (showImage.size() == 2) {
            if (images != null && images.size() > 0) {
                showImage.add(0, images.get(0));
            }
        }

        // Only indexes 0 to 2 are bound, so extra images are dropped. Slots beyond the list size
        // are not hidden here, so with a single item slots 2 and 3 keep their layout visibility.
        if (showImage.size() > 0) {
            holder.getView(R.id.carmodel_image_content).setVisibility(View.VISIBLE);
            for (int i = 0; i < showImage.size(); i++) {
                final Object item = showImage.get(i);
                if (i == 0) {
                    bindFirstImage(holder, item);
                } else if (i == 1) {
                    bindSecondImage(holder, item);
                } else if (i == 2) {
                    bindThirdImage(holder, item);
                }
            }
        } else {
            holder.getView(R.id.carmodel_image_content).setVisibility(View.GONE);
        }
    }

    /**
     * Shows slot 1 and sends code 34 with the item itself on tap, so the listener receives an
     * image, video or VR bean. The thumbnail loader is chosen by the item's runtime type, and any
     * other type gets no thumbnail.
     */
    private void bindFirstImage(BaseWrapperMultiTypeViewHolder holder, final Object item) {
        final View firstImage = holder.getView(R.id.carmodel_image_content_1);
        firstImage.setVisibility(View.VISIBLE);
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(34, item, v, 1);
                }
            }
        });
        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            loadImageThumb((MultiTypeCarStyleHeaderBean.ImagesBean) item, (ImageView) holder.getView(R.id.carmodel_image_1),
                    (ImageView) holder.getView(R.id.carmodel_small_image_1));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            loadVideoThumb((MultiTypeCarStyleHeaderBean.VideoBean) item, (ImageView) holder.getView(R.id.carmodel_image_1),
                    (ImageView) holder.getView(R.id.carmodel_small_image_1), holder.getView(R.id.carmodel_shadow_1));
        }
        else if(item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean){
            loadVrThumb((MultiTypeCarStyleHeaderBean.VrInfoBean) item, (ImageView) holder.getView(R.id.carmodel_image_1),
                    (ImageView) holder.getView(R.id.carmodel_small_image_1), holder.getView(R.id.carmodel_shadow_1));
        }
    }

    /**
     * Same as bindFirstImage, but uses the slot-2 views.
     */
    private void bindSecondImage(BaseWrapperMultiTypeViewHolder holder, final Object item) {
        final View secondImage = holder.getView(R.id.carmodel_image_content_2);
        secondImage.setVisibility(View.VISIBLE);
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(34, item, v, 1);
                }
            }
        });

        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            loadImageThumb((MultiTypeCarStyleHeaderBean.ImagesBean) item, (ImageView) holder.getView(R.id.carmodel_image_2),
                    (ImageView) holder.getView(R.id.carmodel_small_image_2));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            loadVideoThumb((MultiTypeCarStyleHeaderBean.VideoBean) item, (ImageView) holder.getView(R.id.carmodel_image_2),
                    (ImageView) holder.getView(R.id.carmodel_small_image_2), holder.getView(R.id.carmodel_shadow_2));
        }
        else if(item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean){
            loadVrThumb((MultiTypeCarStyleHeaderBean.VrInfoBean) item, (ImageView) holder.getView(R.id.carmodel_image_2),
                    (ImageView) holder.getView(R.id.carmodel_small_image_2), holder.getView(R.id.carmodel_shadow_2));
        }
    }

    /**
     * Same as bindFirstImage, but uses the slot-3 views.
     */
    private void bindThirdImage(BaseWrapperMultiTypeViewHolder holder, final Object item) {
        final View thirdImage = holder.getView(R.id.carmodel_image_content_3);
        thirdImage.setVisibility(View.VISIBLE);
        thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemChildClick(34, item, v, 1);
                }
            }
        });
        if (item instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
            loadImageThumb((MultiTypeCarStyleHeaderBean.ImagesBean) item, (ImageView) holder.getView(R.id.carmodel_image_3),
                    (ImageView) holder.getView(R.id.carmodel_small_image_3));
        } else if (item instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
            loadVideoThumb((MultiTypeCarStyleHeaderBean.VideoBean) item, (ImageView) holder.getView(R.id.carmodel_image_3),
                    (ImageView) holder.getView(R.id.carmodel_small_image_3), holder.getView(R.id.carmodel_shadow_3));
        }
        else if(item instanceof MultiTypeCarStyleHeaderBean.VrInfoBean){
            loadVrThumb((MultiTypeCarStyleHeaderBean.VrInfoBean) item, (ImageView) holder.getView(R.id.carmodel_image_3),
                    (ImageView) holder.getView(R.id.carmodel_small_image_3), holder.getView(R.id.carmodel_shadow_3));
        }
    }

    /**
     * Loads only when the path is non-empty, with 6dp rounded corners, and then hides the badge
     * icon. The shadow view is not touched.
     */
    private void loadImageThumb(MultiTypeCarStyleHeaderBean.ImagesBean image, ImageView imageView, ImageView smallIcon) {
        if (!TextUtils.isEmpty(image.getPath())) {
            ImageLoader3.load(image.getPath()).roundedCorners(CommonUtils.dpToPx(6.0F)).into(imageView);
            smallIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty picture is loaded with rounded corners, and both the video badge and the shadow
     * overlay are shown. An empty picture changes nothing.
     */
    private void loadVideoThumb(MultiTypeCarStyleHeaderBean.VideoBean video, ImageView imageView, ImageView smallIcon, View shadow) {
        if (!TextUtils.isEmpty(video.getPicture())) {
            ImageLoader3.load(video.getPicture()).roundedCorners(CommonUtils.dpToPx(6.0F)).into(imageView);
            smallIcon.setVisibility(View.VISIBLE);
            smallIcon.setImageResource(R.drawable.carmodel_car_style_header_video_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like loadVideoThumb but uses the VR image and the VR badge.
     */
    private void loadVrThumb(MultiTypeCarStyleHeaderBean.VrInfoBean vrInfoBean, ImageView imageView, ImageView smallIcon, View shadow) {
        if (!TextUtils.isEmpty(vrInfoBean.getImage())) {
            ImageLoader3.load(vrInfoBean.getImage()).roundedCorners(CommonUtils.dpToPx(6.0F)).into(imageView);
            smallIcon.setVisibility(View.VISIBLE);
            smallIcon.setImageResource(R.drawable.carmodel_car_style_header_vr_icon);
            shadow.setVisibility(View.VISIBLE);
        }
    }

}

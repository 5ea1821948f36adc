/*
 * Binds one picture row of the review list. It loads the bean's pic URL into the row's image view.
 * A tap opens a gallery of the bean's bigPicList, starting at picPos, with downloading allowed.
 * The constructor passes the row type, layout and bean class to DetailRowDelegate.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.KobeiImageBean;
import com.ralvadex.interaction_evaluation.utils.PictureSelectHelper;

import carmodel.presenter.ImageLoader;

/**
 * A picture of the review (602); tapping it shows all the review's pictures from this one.
 */
public class ReviewDelegate extends DetailRowDelegate<KobeiImageBean> {

    public ReviewDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_SERIAL_DETAIL, R.layout.interaction_evaluation_detail_image_item,
                KobeiImageBean.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, final KobeiImageBean bean, int position) {
        ImageView image = holder.findView(R.id.interaction_evaluation_iv_detail_image);
        // A layout without this image view binds nothing, so no tap handler is set either.
        if (image == null) {
            return;
        }
        // With an empty pic no load is started, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(bean.pic)) {
            ImageLoader.load(bean.pic).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured when the row binds, so the tap uses that bean's list. A
                // null or empty list makes the tap do nothing.
                if (bean.bigPicList != null && !bean.bigPicList.isEmpty()) {
                    PictureSelectHelper.previewImages(activity, bean.bigPicList, bean.picPos, true);
                }
            }
        });
    }
}

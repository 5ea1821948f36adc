package shared;

import android.view.View;

import com.drarono.ssp.ad.bean.AdBean;
import com.luck.picture.lib.photoview.OnViewTapListener;

/**
 * What an album's photo pages tell their screen: a tap on a photo (toggles the texts), a long
 * press (the save/collect/report menu), an ad page's click and other row events.
 */
public interface AlbumItemListener extends OnViewTapListener, View.OnLongClickListener {

    void onItemEvent(int position, int eventType, int extra);

    void onAdClick(AdBean bean);
}

/*
 * Loads imported car details through the HomeImportModel singleton and drives the detail page's
 * scroll effects. updateHeaderAlpha fades in a gradient view and tints the back icon from white
 * toward black over the first 280dp of scroll. updateHeaderOffset slides the top content up with a
 * negative top margin while the tracked element is shorter than the 44dp title bar. Both return
 * early when view is null, and the pixel sizes are computed once at construction.
 */
package carmodel.presenter;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.HomeImportModel;
import com.ralvadex.carmodel.view.activity.ImportCarDetailActivity;
import com.ralvadex.libcommon.tools.CommonUtils;

public class ImportCarDetailPresenter extends BasePresenter<ImportCarDetailActivity> {

    int headerHeight = CommonUtils.dpToPx(280.0F);
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    int startColor = Color.WHITE;
    int endColor = Color.BLACK;

    /**
     * 标题的高度
     */
    int titleBarHeight = CommonUtils.dpToPx(44.0F);

    private HomeImportModel carDetailModel;
    public boolean flagged;

    public ImportCarDetailPresenter(ImportCarDetailActivity view) {
        super(view);
        carDetailModel = HomeImportModel.getsInstance();

    }

    public void loadCarDetail(String serialId, String modelId, CarModelView carModelView) {
        // Results go to the CarModelView passed in, not to the presenter's own view.
        addDisposable(carDetailModel.getCarDetail(serialId, modelId, carModelView));
    }

    /**
     * 从白色到黑色有一个渐变的动画
     */
    public void updateHeaderAlpha(int scrollY, int height) {
        if (view == null) return;
        // Example: scrollY equal to half of headerHeight gives 0.5, so the gradient is half opaque
        // and the icon is mid-grey; values outside 0 to 1 are clamped.
        float fraction = scrollY / (float) headerHeight;

        if (fraction > 1.0f) {
            fraction = 1.0f;
        } else if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        int currentColor = (int) argbEvaluator.evaluate(fraction, startColor, endColor);

        // Above 0.8 the header snaps to fully opaque and pure black. At or below 0.8, alpha
        // follows fraction and the icon takes the blended color.
        if (fraction > 0.8) {
            view.getGradientView().setAlpha(1f);
            view.getIvBack().setColorFilter(endColor);
        } else {
            if (fraction < 0.8) {
                view.getGradientView().setAlpha(fraction);
                view.getIvBack().setColorFilter(currentColor);
            } else {
                view.getGradientView().setAlpha(fraction);
                view.getIvBack().setColorFilter(currentColor);
            }
        }
    }

    /**
     * @param currentBottom 当前控件的底部
     * @param originalTop   api中最初的top
     */
    public void updateHeaderOffset(int originalTop, int currentBottom) {
        if (view == null) return;
        // Example: with a 132px title bar and a visible height of 100, the top margin becomes -32
        // and the content moves up 32px; heights of 132 or more reset the margin to 0.
        int height = currentBottom - originalTop;
        if (height < titleBarHeight) {
            // The top content's layout params must be RelativeLayout params, or this cast throws.
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) view.getTopContent().getLayoutParams();
            headerLayoutParams.setMargins(0, height - titleBarHeight, 0, 0);
            view.getTopContent().setLayoutParams(headerLayoutParams);
        } else {
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) view.getTopContent().getLayoutParams();
            headerLayoutParams.setMargins(0, 0, 0, 0);
            view.getTopContent().setLayoutParams(headerLayoutParams);
        }
    }

}

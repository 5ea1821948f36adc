/*
 * Backs the car-series summary screen. Favourite, share and favourite-check requests go to model
 * objects, and adding a favourite first passes through a login gate. It also bolds tabs and
 * animates a tab title's text size between 17 and 24 over 150 ms. Two cached ValueAnimators share
 * the size fields. clearDisposables cancels both before either zoom starts, so a newly selected
 * tab and the old one never animate at the same time.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.TextView;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.libcommon.widgets.navigation.BpTabItem;
import com.drarono.library.ylog.YLog;
import io.reactivex.Observable;

public class SummarizePresenter2 extends BasePresenter<SummarizeActivity> {

    /**
     * Sizes passed to TextView.setTextSize(float), which uses sp. The animated range is their
     * difference, 7.
     */
    private float smallTextSize = 17;
    private float largeTextSize = 24;
    /**
     * Each animator is kept with the TextView it was built for. It is rebuilt when a different
     * view is passed.
     */
    ValueAnimator showAnimator;
    ValueAnimator hideAnimator;
    TextView showTarget;
    TextView hideTarget;
    long animDuration = 150;
    /**
     * Used only by checkFavouriteSerial.
     */
    SummarizeModel summarizeModel = new SummarizeModel();

    private final CarFavoriteModel favoriteModel;
    private final CarShareModel shareModel;

    public SummarizePresenter2(SummarizeActivity view) {
        super(view);
        favoriteModel = CarFavoriteModel.getsInstance();
        shareModel = new CarShareModel();
    }

    public void checkLoginThenFavorite(SummarizeActivity context, final String serialId, final String imageUrl) {
        // A logged-in user adds the favourite at once. Otherwise the login dialog's result adds it
        // on success. A login error, or a null observable, leaves it unadded.
        if (CarModuleRouter.isLoggedIn()) {
            addFavoriteCar(serialId, imageUrl);
        } else {
            Observable<Intent> intentObservable = CarModuleRouter.showGoLoginDialogForResult(context);
            if (null != intentObservable) {
                intentObservable.subscribe(new ResultObserver<Intent>() {
                    @Override
                    public void handleSuccess(Intent data) {
                        addFavoriteCar(serialId, imageUrl);
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
            }
        }

    }

    public void addFavoriteCar(String serialId, String imageUrl) {

        // The model's return value goes to onDataLoaded, which does nothing with it.
        onDataLoaded(favoriteModel.addFavoriteCar(serialId, imageUrl, view));
    }

    public void deleteFavoriteCar(String serialId, String imageUrl) {
        onDataLoaded(favoriteModel.deleteFavoriteCar(serialId, imageUrl, view));
    }


    public void checkFavouriteSerial(String serialId, RequestListener listener, String masterId) {
        summarizeModel.checkfavouriteserial(serialId, listener, masterId);
    }

    public void shareSerial(String masterId, RequestListener listener, String serialId) {
        onDataLoaded(shareModel.getSerialShare(masterId, listener, serialId));
    }


    public void onDataLoaded(Object object) {

    }

    public void boldTab(BpTabItem tabItem) {
        tabItem.getPaint().setFakeBoldText(true);
    }

    public void unboldTab(BpTabItem tabItem) {
        tabItem.getPaint().setFakeBoldText(false);
    }

    /**
     * Both animators are cancelled first so only one size change runs at a time. Each animator is
     * built again whenever the passed TextView differs from the one it was built for, so every
     * call animates its argument.
     */
    public void zoomIn(final TextView textView) {
        clearDisposables();

        if (showAnimator == null || showTarget != textView) {
            showTarget = textView;
            // The value runs from 0 to 7, and the text size is 24 minus that value. Halfway
            // through, at 3.5, the size is 20.5, so the text shrinks from 24 to 17.
            showAnimator = ValueAnimator.ofFloat(0, largeTextSize - smallTextSize);
            showAnimator.setDuration(animDuration);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cur = (float) animation.getAnimatedValue();
                    YLog.debug("jdoe ", "inde【" + textView.getText().toString() + "】zoomIn  onAnimationUpdate:   " + cur);
                    textView.setTextSize(largeTextSize - cur);
                }
            });
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Starting at 24 means the first frame does not jump from whatever size the
                    // view had.
                    textView.setTextSize(largeTextSize);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textView.setTextSize(smallTextSize);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancel, including one from clearDisposables, snaps the text to 17 as if
                    // the animation had finished.
                    textView.setTextSize(smallTextSize);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        showAnimator.start();
    }

    public void zoomOut(final TextView textView) {
        clearDisposables();
        if (hideAnimator == null || hideTarget != textView) {
            hideTarget = textView;
            // The same range as zoomIn, but the size is 17 plus the value, so the text grows from
            // 17 to 24.
            hideAnimator = ValueAnimator.ofFloat(0, largeTextSize - smallTextSize);
            hideAnimator.setDuration(animDuration);
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cur = (float) animation.getAnimatedValue();
                    YLog.debug("jdoe ", "inde【" + textView.getText().toString() + "】zoomOut  onAnimationUpdate:   " + cur);
                    textView.setTextSize(cur + smallTextSize);
                }
            });
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    textView.setTextSize(smallTextSize);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textView.setTextSize(largeTextSize);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancel snaps the text to the full 24.
                    textView.setTextSize(largeTextSize);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        hideAnimator.start();
    }

    /**
     * Cancelling a running animator runs its onAnimationCancel, which puts that animator's
     * TextView at its end size. For example, zoomOut on tab B first sets tab A, mid-shrink,
     * straight to 17.
     */
    public void clearDisposables() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
    }
}

/*
 * Exposes this module's screens, fragments and dialogs to other modules through routing
 * annotations. Each @ServiceMethod names a route, and each @Parameter key names the argument that
 * the router fills. The service keeps one CarModelIndexFragment, created in init and dropped in
 * release, and hands it out as the home tab. Most route methods build an Intent with the target
 * activity's factory and start it through ActivityResultUtils. A few instead return a new fragment
 * or dialog, or forward a call to an instance passed in when its type matches.
 */
package com.ralvadex.carmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.view.activity.ImportConditionsCarActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.widget.dialog.CarInvoiceExampleDialog;
import com.ralvadex.carmodel.widget.dialog.CarStyleExitDialog;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.tools.ActivityResultUtils;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import io.reactivex.Observable;

@ModuleService(value = "ralvadex://draronoApp/automodel.core")
public class CarModelService implements BusinessService {

    /**
     * Null before init and after release; both getters return it as is, so callers must handle
     * null.
     */
    private CarModelIndexFragment indexFragment;

    /**
     * BPMainTabFragment is returned where a HomeTabContainer is expected, so the index fragment
     * itself serves as the home tab container.
     */
    @Override
    public HomeTabContainer getHomeTabContainer() {
        return getIndexFragment();
    }

    public BPMainTabFragment getIndexFragment() {
        return indexFragment;
    }

    /**
     * The null check makes repeated init calls reuse one fragment; after release the next init
     * creates a fresh one.
     */
    @Override
    public void init(Application application) {
        if (indexFragment == null) {
            indexFragment = new CarModelIndexFragment();
        }
    }

    /**
     * Always true, whether or not init has run.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    /**
     * Only drops the reference; getIndexFragment returns null until init runs again.
     */
    @Override
    public void release() {
        indexFragment = null;
    }

    /**
     * Each opener that returns Observable<Intent> builds the target Intent and returns exactly what
     * ActivityResultUtils.startActivityForResult gives for it.
     */
    @ServiceMethod(value = "openCity")
    public Observable<Intent> openCityChooser(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_from") String from,
                                           @Parameter(value = "key_paramKey") String paramKey,
                                           @Parameter(value = "key_type") int actionType) {
        // actionType is passed unchanged as the factory's type argument, along with the from and
        // paramKey strings.
        Intent intent = CarCityChooseActivity.createIntentWithType(activity,
                from, paramKey, actionType);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    /**
     * Callers use the route name "openCarModel", not the method name. The level, sale-state and
     * source ints are forwarded unchanged in that order.
     */
    @ServiceMethod(value = "openCarModel")
    public Observable<Intent> openCarSelector(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_from") String from,
                                           @Parameter(value = "key_paramKey") String paramKey,
                                           @Parameter(value = "key_level") int levelType,
                                           @Parameter(value = "key_saleState") int salesState,
                                           @Parameter(value = "key_source") int source) {
        Intent intent = CarSelectorActivity.createIntent(activity, from, paramKey,
                levelType, salesState, source);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    /**
     * The annotations mark carId, serialId and fullName as nullable, so the calculator can be
     * opened with only the activity and paramKey.
     */
    @ServiceMethod(value = "openCarCalculator")
    public Observable<Intent> openCarCalculator(@Parameter(value = "key_activity") Activity activity,
                                             @Parameter(value = "key_paramKey") String paramKey,
                                             @Parameter(value = "key_carId") @Nullable String carId,
                                             @Parameter(value = "key_serialId") @Nullable String serialId,
                                             @Parameter(value = "key_fullName") @Nullable String fullName) {
        Intent intent = CarCalculatorActivity.createIntent(activity, paramKey,
                carId, serialId, fullName);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    /**
     * Route strings must be matched exactly as written, including "openImagevVrVideo", or the
     * router will not find this method.
     */
    @ServiceMethod(value = "openImagevVrVideo")
    public Observable<Intent> openImageVideoVr(@Parameter(value = "key_activity") Activity activity,
                                            @Parameter(value = "key_serialId") @Nullable String serialID) {
        Intent intent = CarImageVideoVrActivity.newIntent(activity, serialID);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    /**
     * Uses the two-argument newIntent overload; the two routes below reach the same page through
     * the four-argument overload.
     */
    @ServiceMethod(value = "openSummarize")
    public Observable<Intent> openSerialSummary(@Parameter(value = "key_activity") Activity activity,
                                             @Parameter(value = "key_serialId") @Nullable String serialID,
                                             @Parameter(value = "key_serialName") @Nullable String serialName) {
        Intent intent = CarModelIntroduceActivity.newIntent(activity, serialID, serialName);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openSummarizeWithCrgn")
    public Observable<Intent> openSerialSummaryWithRegion(@Parameter(value = "key_activity") Activity activity,
                                                       @Parameter(value = "key_serialId") @Nullable String serialID,
                                                       @Parameter(value = "key_serialName") @Nullable String serialName,
                                                       @Parameter(value = "key_pfrom_rgn") @Nullable String pfromRgn) {
        // Fills the fourth factory argument with an empty string, the slot that
        // openIntroduceWithTag fills from key_chooseTag, and passes the caller's region as the
        // fifth.
        Intent intent = CarModelIntroduceActivity.newIntent(activity, serialID, serialName, "", pfromRgn);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openSummarizeKobei")
    public Observable<Intent> openSerialSummaryKobei(@Parameter(value = "key_activity") Activity activity,
                                                  @Parameter(value = "key_serialId") @Nullable String serialID,
                                                  @Parameter(value = "key_serialName") @Nullable String serialName) {
        // Presets the choose-tag slot to "CarModel_Appraise" and leaves the region empty, so the
        // page opens with that tag chosen.
        Intent intent = CarModelIntroduceActivity.newIntent(activity, serialID, serialName, "CarModel_Appraise", "");
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openCarParams")
    public Observable<Intent> openCarParams(@Parameter(value = "key_activity") Activity activity,
                                         @Parameter(value = "key_serialId") @Nullable String serialID,
                                         @Parameter(value = "key_serialName") @Nullable String serialName,
                                         @Parameter(value = "key_saleState") @Nullable String sellState) {
        // The factory takes serial id, serial name and an empty string as its last argument.
        Intent intent = CarParamActivity.createIntent(activity, serialID, serialName, "");
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openCarAlbumBigMode")
    public Observable<Intent> openCarAlbumBigMode(@Parameter(value = "key_activity") Activity activity,
                                               @Parameter(value = "key_photoId") String photoId,
                                               @Parameter(value = "key_modelId") String modelID,
                                               @Parameter(value = "key_groupId") String groupID,
                                               @Parameter(value = "key_styleId") String styleID,
                                               @Parameter(value = "key_colorId") String colorID,
                                               @Parameter(value = "key_innerColorId") String innerColorID) {
        // The six ids go to the factory in the same order as the route parameters: photo, model,
        // group, style, colour, inner colour.
        Intent intent = CarBigImageModeWithTabsActivity.createIntent(activity,
                photoId, modelID, groupID, styleID, colorID, innerColorID);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openPriceAskActivityNoDealear")
    public Observable<Intent> openPriceAskNoDealer(@Parameter(value = "key_activity") Activity activity,
                                                @Parameter(value = "key_serialId") String serialID,
                                                @Parameter(value = "key_carId") String carID,
                                                @Parameter(value = "key_ctitle") String ctitle,
                                                @Parameter(value = "key_ptitle") String ptitle,
                                                @Parameter(value = "key_crgn") String crgn) {
        // The six-argument buildIntent overload carries no dealer id; openPriceAsk below calls the
        // seven-argument overload with dealerID placed after carID.
        Intent intent = PriceAskActivity.buildIntent(activity, serialID, carID, ctitle, ptitle, crgn);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    //询价
    @ServiceMethod(value = "openPriceAskActivity")
    public Observable<Intent> openPriceAsk(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_serialId") String serialID,
                                        @Parameter(value = "key_carId") String carID,
                                        @Parameter(value = "key_dealerId") String dealerID,
                                        @Parameter(value = "key_ctitle") String ctitle,
                                        @Parameter(value = "key_ptitle") String ptitle,
                                        @Parameter(value = "key_crgn") String crgn) {
        // Same ids, titles and region as the no-dealer route, plus dealerID, so one activity
        // serves both cases.
        Intent intent = PriceAskActivity.buildIntent(activity, serialID, carID, dealerID, ctitle, ptitle, crgn);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    //买车计划
    @ServiceMethod(value = "openPriceLoanActivityOnlySerialId")
    public Observable<Intent> openPriceLoanBySerial(@Parameter(value = "key_activity") Activity activity,
                                                 @Parameter(value = "key_serialId") String serialId) {
        // Only the serial id is given here; openPriceLoan uses newIntentWithCar to also preset a
        // car.
        Intent intent = PriceLoanActivity.newIntent(activity, serialId);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    // 买车计划有车款值
    @ServiceMethod(value = "openPriceLoanActivity")
    public Observable<Intent> openPriceLoan(@Parameter(value = "key_activity") Activity activity,
                                         @Parameter(value = "key_serialId") String serialId,
                                         @Parameter(value = "key_carId") String carId) {
        Intent intent = PriceLoanActivity.newIntentWithCar(activity, serialId, carId);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    //口碑评价打开详情
    @ServiceMethod(value = "openSummarizeKobeiDetail")
    public Observable<Intent> openSerialKobeiDetail(@Parameter(value = "key_activity") Activity activity,
                                                 @Parameter(value = "isGoComment") boolean isGoComment,
                                                 @Parameter(value = "key_topcid") @Nullable String targtCid) {
        // isGoComment and the nullable key_topcid value go straight to the detail factory.
        Intent intent = CarAppraiseDetailActivity.createIntent(activity, isGoComment, targtCid);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "getCarAppraiseFragment")
    public Fragment getCarAppraiseFragment(@Parameter(value = "key_skipLazy") String skipLazy,
                                           @Parameter(value = "key_source") String source,
                                           @Parameter(value = "key_userId") String userId) {
        // Builds a new fragment on each call; its second factory argument is the constant "1", and
        // skipLazy and userId are passed through.
        return CarAppraiseFragment.newInstanceWithUser(skipLazy, "1", userId);
    }

    @ServiceMethod(value = "refreshCarAppraiseFragment")
    public void refreshCarAppraiseFragment(@Parameter(value = "key_fragment") Fragment
                                                   fragment, @Parameter(value = "key_userId") String userId) {
        // instanceof is false for null and for any other fragment type, so in those cases the call
        // does nothing.
        if (fragment instanceof CarAppraiseFragment)
            ((CarAppraiseFragment) fragment).loadMyReviews(userId);
    }

    //车闻 打开详情
    @ServiceMethod(value = "openCarDescriptionDetail")
    public Observable<Intent> openCarDescriptionDetail(@Parameter(value = "key_activity") Activity activity,
                                                    @Parameter(value = "key_newsId") String newsId,
                                                    @Parameter(value = "sourceRequest") int sourceRequest) {
        // sourceRequest is forwarded as an int alongside the news id.
        Intent intent = CarDescriptionListDetailActivity.createIntent(activity, newsId, sourceRequest);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openCarBrandListActivity")
    public void openCarBrandList(@Parameter(value = "key_activity") Activity activity,
                                 @Parameter(value = "key_masterId") String masterId,
                                 @Parameter(value = "key_masterName") String masterName,
                                 @Parameter(value = "key_mEn") int mEn) {
        // Unlike the Observable openers, this method returns nothing, so the caller cannot observe
        // a result Intent.
        Intent intent = SerialListActivity.newIntent(activity, masterId, masterName, mEn);
        ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openCarOnMarketRemindActivity")
    public void openCarOnMarketRemind(@Parameter(value = "key_activity") Activity activity,
                                      @Parameter(value = "key_serialId") String serialId,
                                      @Parameter(value = "key_carId") String carId,
                                      @Parameter(value = "key_from") String from) {
        // Result handling is the same as openCarBrandList: nothing is returned to the caller.
        Intent intent = CarOnMarketRemindActivity.createIntent(activity, serialId, carId, from);
        ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openCarStyleDetailActivity")
    public void openCarStyleDetail(@Parameter(value = "key_activity") Activity activity,
                                   @Parameter(value = "key_carId") String carId,
                                   @Parameter(value = "key_tabType") String tabType) {
        // tabType is passed as a string to the factory that takes a tab.
        Intent intent = CarStyleDetailActivity.newIntentWithTab(activity, carId, tabType);
        ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openDealerDetailActivity")
    public void openDealerDetail(@Parameter(value = "key_activity") Activity activity,
                                 @Parameter(value = "key_type") int type,
                                 @Parameter(value = "key_cityId") String cityId,
                                 @Parameter(value = "key_id") String id,
                                 @Parameter(value = "key_dealerId") int dealerId) {
        // The factory's last argument is an empty string; type and dealerId are ints, while cityId
        // and id are strings.
        Intent intent = CarDealerDetailActivity.createIntent(activity, type, cityId, id, dealerId, "");
        ActivityResultUtils.startActivityForResult(activity, intent);
    }


    @ServiceMethod(value = "openSelectCarBySerialId")
    public Observable<Intent> openSelectCarBySerialId(@Parameter(value = "key_activity") Activity activity,
                                                   @Parameter(value = "key_serialId") String serialId,
                                                   @Parameter(value = "key_from") String from,
                                                   @Parameter(value = "key_paramKey") String paramKey,
                                                   @Parameter(value = "key_saleState") String saleState,
                                                   @Parameter(value = "key_source") String source) {
        // Integer.valueOf needs saleState and source as decimal strings. For example, "2" becomes
        // 2, but null or "abc" throws NumberFormatException before any activity starts. The second
        // and third factory arguments are fixed as "" and null.
        Intent intent = CarSelectorDetailActivity.newIntent(activity, serialId, "", null, from, paramKey, Integer.valueOf(saleState
        ), Integer.valueOf(source));
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openImportConditionsCar")
    public Observable<Intent> openImportConditionsCar(@Parameter(value = "key_activity") Activity activity,
                                                   @Parameter(value = "key_modelId") String modelId,
                                                   @Parameter(value = "key_carId") String carId,
                                                   @Parameter(value = "key_exteriorColor") String color,
                                                   @Parameter(value = "key_allCarItem") boolean isAllCar) {
        // The exterior colour string and the isAllCar flag are forwarded unchanged.
        Intent intent = ImportConditionsCarActivity.createIntent(activity, modelId, carId, color, isAllCar);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openOrderDriverActivity")
    public Observable<Intent> openOrderDriver(@Parameter(value = "key_activity") Activity activity,
                                           @Parameter(value = "key_serialId") String serialId,
                                           @Parameter(value = "key_carId") String carId,
                                           @Parameter(value = "key_ctitle") String ctitle,
                                           @Parameter(value = "key_ptitle") String ptitle,
                                           @Parameter(value = "key_crgn") String crgn) {
        // Takes the same serial, car, title and region arguments as the no-dealer price-ask route,
        // but builds an OrderDriverActivity intent.
        Intent intent = OrderDriverActivity.newIntent(activity, serialId, carId, ctitle, ptitle, crgn);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "showCarImageVideoVrActivityShowBottom")
    public void showCarImageVideoVrBottom(@Parameter(value = "key_activity") Context context,
                                          @Parameter(value = "key_is_show_bottom_price") boolean flags) {
        // The parameter is typed Context although it is keyed key_activity. Only a running
        // CarImageVideoVrActivity receives the flag; any other context, or null, is ignored.
        if (context instanceof CarImageVideoVrActivity) {
            ((CarImageVideoVrActivity) context).onScrollDirectionChanged(flags);
        }
    }

    @ServiceMethod(value = "openIntroduceActivityWithTag")
    public Observable<Intent> openIntroduceWithTag(@Parameter(value = "key_activity") Activity activity,
                                                @Parameter(value = "key_serialId") @Nullable String serialId,
                                                @Parameter(value = "key_serialName") @Nullable String serialName,
                                                @Parameter(value = "key_chooseTag") String chooseTag,
                                                @Parameter(value = "key_pfrom_rgn") String pfromRgn) {
        // Both the choose tag and the region come from the caller, unlike the fixed values in the
        // summary routes above.
        Intent intent = CarModelIntroduceActivity.newIntent(activity, serialId, serialName, chooseTag, pfromRgn);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    @ServiceMethod(value = "openImagevVrVideoActivityWithTag")
    public Observable<Intent> openImageVideoVrWithTag(@Parameter(value = "key_activity") Activity activity,
                                                   @Parameter(value = "key_serialId") String serialID,
                                                   @Parameter(value = "key_tabType") @Nullable String tabType,
                                                   @Parameter(value = "key_carId") @Nullable String Id,
                                                   @Parameter(value = "key_carName") @Nullable String name) {
        // tabType, car id and car name may be null; the serial id is the only required id.
        Intent intent = CarImageVideoVrActivity.newIntentWithStyle(activity, serialID, tabType, Id, name);
        return ActivityResultUtils.startActivityForResult(activity, intent);
    }

    /** The exit dialog of a price ask: the series' price cut with a phone form (source = page source). */
    @ServiceMethod(value = "getCarStyleExitDialog")
    public Dialog getCarStyleExitDialog(@Parameter(value = "key_activity") Activity activity,
                                        @Parameter(value = "key_serialId") String serialId,
                                        @Parameter(value = "key_carId") String carId,
                                        @Parameter(value = "key_downPrice") String downPrice,
                                        @Parameter(value = "key_source") Integer source) {
        CarStyleExitDialog dialog = new CarStyleExitDialog(activity);
        // setDialogData takes carId before serialId, the reverse of the route parameter order. The
        // dialog is returned without show(), so the caller must show it.
        dialog.setDialogData(carId, serialId, downPrice, source);
        return dialog;
    }

    /** The dialog showing what an invoice photo should look like. */
    @ServiceMethod(value = "getInvoiceExample")
    public Dialog getInvoiceExample(@Parameter(value = "key_activity") Activity activity) {
        // A new dialog on each call, returned unshown for the caller to display.
        return new CarInvoiceExampleDialog(activity);
    }
}

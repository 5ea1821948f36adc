/*
 * Serves the filter home page. The header loaders send query strings to HomeHeaderModel, and
 * loadSelectList routes a select-car query to one of four model singletons by tab type.
 * hasSwitched is shared by the energy and luxury tabs; it is passed to those models and then set
 * true, so only the first such call sees false. The picker launchers start activities from the
 * fragment with request code 2222 and put the caller's where value under "S_KEY_WHERE".
 */
package carmodel.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.FiltrateCarModel;
import com.ralvadex.carmodel.model.HomeHeaderModel;
import com.ralvadex.carmodel.model.LuxuryBrandFiltrateModel;
import com.ralvadex.carmodel.model.NewCarFiltrateModel;
import com.ralvadex.carmodel.model.NewEnergyFiltrateModel;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.view.activity.FiltrateBrandActivity;
import com.ralvadex.carmodel.view.activity.FiltrateConfigActivity;

public class HomeFiltratePresenter extends BasePresenter<CarModelView> {


    private boolean hasSwitched = false; // 首次加载后置为true

    FiltrateCarModel filtrateModel;
    NewCarFiltrateModel newCarModel;
    NewEnergyFiltrateModel energyModel;
    LuxuryBrandFiltrateModel luxuryModel;
    HomeHeaderModel headerModel;


    public HomeFiltratePresenter(CarModelView view) {
        super(view);
        filtrateModel = FiltrateCarModel.getsInstance();
        newCarModel = NewCarFiltrateModel.getsInstance();
        energyModel = NewEnergyFiltrateModel.getsInstance();
        luxuryModel = LuxuryBrandFiltrateModel.getsInstance();
        headerModel = HomeHeaderModel.getsInstance();

    }

    public void loadNewCarHeader(String query) {
        // The new-car header and the price-reduce list use ConfigStrings.getFirstConfig(), while
        // the energy and luxury headers take a timestamp from the caller.
        addDisposable(headerModel.getHomeNewCarHeaderData(query, ApiUrls.carHomeHeadUrl, ConfigStrings.getFirstConfig(), view));

    }

    public void loadNewEnergyHeader(String query, String timestamp) {
        addDisposable(headerModel.getHomeNewEnergyHeaderData(query, ApiUrls.newEnergyHeadUrl, timestamp, view));
    }

    public void loadPriceReduceList(String cityId, String sort, String fromSource) {
        addDisposable(headerModel.getPriceReduceList(cityId, sort, ConfigStrings.getFirstConfig(), fromSource, view));
    }

    public void loadLuxuryHeader(String query, String timestamp) {
        addDisposable(headerModel.getHomeLuxuryHeaderData(query, ApiUrls.grandBrandHeadUrl, timestamp, view));
    }

    public void loadSelectList(String query, int goTopFlag, int futureCarFlag, int tabType) {
        // 2: 新车，4: 新能源，6: 豪华品牌，其余走通用筛选
        switch (tabType) {
            case 2:
                addDisposable(newCarModel.getselectListNetData(query, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, view));
                break;
            case 4:
                // hasSwitched is read before it is flipped, so tab 4 then tab 6 passes false and
                // then true.
                addDisposable(energyModel.getselectListNetData(query, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, view, hasSwitched));
                if (!hasSwitched) hasSwitched = true;
                break;
            case 6:
                addDisposable(luxuryModel.getselectListNetData(query, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, view, hasSwitched));
                if (!hasSwitched) hasSwitched = true;
                break;
            // Any other value, for example 3, takes the generic path, and tabType is forwarded as
            // the model's last int argument.
            default:
                addDisposable(filtrateModel.getselectListNetData(query, ApiUrls.selectCarForAppUrl, goTopFlag, futureCarFlag, tabType, view));
        }

    }

    public void openBrandFilter(Context context, Fragment fragment, int where) {
        Intent intent = new Intent(context, FiltrateBrandActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        // Both pickers use request code 2222, so their results reach the fragment with the same
        // code; the context only builds the intent.
        fragment.startActivityForResult(intent, 2222);
    }

    public void openConfigFilter(Context context, Fragment fragment, int where) {
        Intent intent = new Intent(context, FiltrateConfigActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        fragment.startActivityForResult(intent, 2222);
    }
}

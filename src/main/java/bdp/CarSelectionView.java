/*
 * Shows one centred, clickable label. A tap opens the car picker through LoginHelper.selectCar
 * when the context is an Activity. The picked car is then kept, its series name replaces the label
 * and the listener is told. Afterwards getSelections yields one answer holding that series name,
 * isSelected turns true, and getSelectionData returns a new empty list every time.
 */
package bdp;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drarono.viewmodel.carmodel.i.ICarBean;
import com.drarono.viewmodel.carmodel.model.CarBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GroupItem1;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/** The second interest page for a car owner who reads about their car: "which car is yours?". */
public class CarSelectionView implements CollectionContentView {

    /** The picked car changed. */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    private final TextView view;
    private CarBean car;

    public CarSelectionView(final Context context, final SelectionListener listener) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // 20 dp converted to pixels and used on all four sides.
        int pad = ResourceUtils.dp(20.0F);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setText("选择我的爱车");
        view.setOnClickListener(v -> {
            // With a non-Activity context the tap does nothing.
            if (context instanceof Activity) {
                LoginHelper.selectCar((Activity) context, "collection", 3, 0, 1, picked -> {
                    car = picked;
                    view.setText(picked.getSerialName());
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                });
            }
        });
    }

    /**
     * Null until a car has been picked.
     */
    public ICarBean getCarModel() {
        return car;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public List<GroupItem1> getSelectionData() {
        return new ArrayList<>();
    }

    @Override
    public List<CollectionPostData> getSelections() {
        List<CollectionPostData> list = new ArrayList<>();
        // No car yet gives an empty list, so this page contributes no saved answer.
        if (car != null) {
            list.add(new CollectionPostData().setTitle("我的爱车").setContent(car.getSerialName()));
        }
        return list;
    }

    @Override
    public boolean isSelected() {
        return car != null;
    }
}

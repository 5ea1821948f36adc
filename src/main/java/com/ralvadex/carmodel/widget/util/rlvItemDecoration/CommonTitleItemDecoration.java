package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import com.ralvadex.carmodel.database.model.Master;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import java.util.List;

public class CommonTitleItemDecoration {
    public CommonTitleItemDecoration(CarSelectorActivity carSelectorActivity, List<Master> list) {
    }
}

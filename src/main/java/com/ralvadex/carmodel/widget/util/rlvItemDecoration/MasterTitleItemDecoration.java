package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import com.ralvadex.carmodel.database.model.Master;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import java.util.List;

public class MasterTitleItemDecoration {
    public MasterTitleItemDecoration(CarSelectorActivity carSelectorActivity, List<Master> list) {
    }
}

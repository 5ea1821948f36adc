package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;

import java.util.List;

/**
 * The series head card's row of entrances (at most four, side by side), as the car-style page's
 * entrance row shows them.
 */
public class CarModelIntroduceEntranceLayout extends CarStyleEntranceNewLayout {

    public CarModelIntroduceEntranceLayout(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindHeadData(String tag, List<SummarizeCarCardEntranceBean> cards) {
        bindData(tag, cards);
    }
}

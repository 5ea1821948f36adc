/*
 * Home filter entry with three boxes, chosen by condition id: 1 price, 2 range, 3 configuration.
 * setDataToView puts each condition's title in child 0 of its box and four option labels in
 * children 1 to 4. Tapping an option splits its title into key=value pairs, marks the matching
 * options as selected in the shared tertiaryConfigs of ConfigManager, records a tracking event and
 * starts FiltrateSelectCarActivity with S_KEY_WHERE set to 3. The selection is therefore written
 * into the shared config state before the activity opens.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;

import java.util.List;

public class ConditionsView extends LinearLayout {

    private Context context;

    //价格box
    private LinearLayout priceLayout;
    //续航box
    private LinearLayout enduranceLayout;
    //配置box
    private LinearLayout configLayout;

    public ConditionsView(@NonNull Context context) {
        this(context, null);
    }

    public ConditionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        int dx=(int)context.getResources().getDimension(R.dimen.x20);
        int dy=(int)context.getResources().getDimension(R.dimen.y20);
        setPadding(dx, dy, dx, dy);
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_conditions, this);

        priceLayout = (LinearLayout) findViewById(R.id.ll_price);

        enduranceLayout = (LinearLayout) findViewById(R.id.ll_endurance);

        configLayout = (LinearLayout) findViewById(R.id.ll_config);

    }


    /**
     * A null or empty list hides the whole view.
     */
    public void setDataToView(List<HomeHeaderBean.SelectConditionsBean> conditions)
    {

        if(conditions==null||conditions.size()==0)
        {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        for(int i=0;i<conditions.size();i++)
        {
            final HomeHeaderBean.SelectConditionsBean bean = conditions.get(i);

            // A null entry hides the whole view and later entries are still bound, but nothing in
            // the loop makes the view visible again.
            if(bean==null)
            {
                setVisibility(GONE);
                continue;
            }

            int id = bean.getId();

            LinearLayout box = null;
            // Ids other than 1, 2 and 3 leave box null, so that entry is skipped.
            if(id==1)
            {
                box = priceLayout;
            }else if(id==2)
            {
                box = enduranceLayout;
            }else if(id==3)
            {
                box = configLayout;
            }

            if(box!=null)
            {
                final TextView title = (TextView) box.getChildAt(0);
                title.setText(bean.getTitle());

                // A missing condition list hides only this box; the others stay as bound.
                if(bean.getConditions()==null)
                {
                    box.setVisibility(GONE);
                }
                else
                {
                    box.setVisibility(VISIBLE);
                    if(id==1)
                    {
                        // Reads exactly four conditions, so the list must hold at least four and
                        // the box must have at least five children.
                        for (int k = 0; k < 4; k++) {
                            final HomeHeaderBean.SelectConditionsBean.ConditionsBean condition = bean.getConditions().get(k);
                            final TextView text = (TextView) box.getChildAt(k+1);
                            text.setText(condition.getValue());

                            text.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(condition.getTitle()!=null) {
                                        String conditionParam = condition.getTitle();

                                        // For example a title of "a=1&b=2" gives "a=1" and "b=2",
                                        // and each of these then splits into key and value.
                                        String[] params = conditionParam.split("&");

                                        for (String param : params)
                                        {
                                            String[] p = param.split("=");

                                            // Price passes parse=true and the label shown, so a
                                            // price that matches no listed option can still be
                                            // stored as a custom entry.
                                            applyCondition(p, true, text.getText().toString());
                                        }
                                        EventorUtils2.trackClick("rukoujiage");

                                        Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
                                        intent.putExtra("S_KEY_WHERE", 3);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                    else if(id==2)
                    {
                        for (int k = 0; k < 4; k++) {
                            final HomeHeaderBean.SelectConditionsBean.ConditionsBean condition = bean.getConditions().get(k);
                            final TextView text = (TextView) box.getChildAt(k+1);
                            text.setText(condition.getValue());

                            text.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(condition.getTitle()!=null) {
                                        String conditionParam = condition.getTitle();

                                        String[] params = conditionParam.split("&");

                                        for (String param : params)
                                        {
                                            String[] p = param.split("=");

                                            // Range uses parse=false, which only adds selections;
                                            // options already selected stay selected.
                                            applyCondition(p, false, "");
                                        }

                                        EventorUtils2.trackClick("rukouxuhang");

                                        Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
                                        intent.putExtra("S_KEY_WHERE", 3);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                    else
                    {
                        for (int k = 0; k < 4; k++) {
                            final HomeHeaderBean.SelectConditionsBean.ConditionsBean condition = bean.getConditions().get(k);
                            final TextView text = (TextView) box.getChildAt(k+1);
                            text.setText(condition.getValue());

                            text.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if(condition.getTitle()!=null) {
                                        String conditionParam = condition.getTitle();

                                        String[] params = conditionParam.split("&");

                                        for (String param : params)
                                        {
                                            String[] p = param.split("=");

                                            // Configuration also uses parse=false, so several
                                            // options can add up across taps.
                                            applyCondition(p, false, "");
                                        }
                                        EventorUtils2.trackClick("rukoupeizhi");

                                        Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
                                        intent.putExtra("S_KEY_WHERE", 3);
                                        context.startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                }
            }
        }


    }

    /**
     * 解析数据，记录数据。
     */
    private void applyCondition(String[] param, boolean parse,  String stringValue)
    {
        // Parts without an "=" value are ignored. Every config group is searched and each option
        // whose key equals param[0] is updated, so a key present in several groups changes all of
        // them.
        if(param==null||param.length<2)
        {
            return;
        }

        // This list belongs to the ConfigManager singleton, so the flags set below are seen by
        // every other user of it.
        List<ConfigBean>  optionBeens=  ConfigManager.getInstance().tertiaryConfigs;
        if(optionBeens!=null&&optionBeens.size()>0)
        {

            for (ConfigBean optionBeen : optionBeens)
            {
                List<ConfigBean.CarOptionBean> optionList = optionBeen.optionList;

                if(optionList!=null&&optionList.size()>0)
                {

                    for (ConfigBean.CarOptionBean car : optionList)
                    {
                        if ((param[0]).equals(car.key))
                        {
                            // For a matching key the detail list must not be null, as it is
                            // iterated without a check.
                            List<ConfigBean.CarOptionDetailBean> optionDetailBeans = car.optionDetailBeans;
                            // With parse=true the choice is exclusive: the detail whose value
                            // equals param[1] is selected and all others are cleared.
                            if(parse)
                            {
                                boolean has = false;
                                for (ConfigBean.CarOptionDetailBean oBean : optionDetailBeans)
                                {
                                    if (param[1].equals(oBean.value))
                                    {
                                        has = true;
                                        oBean.isSetelect = true;
                                    }
                                    else
                                    {
                                        oBean.isSetelect = false;
                                    }
                                }
                                //价格特殊处理
                                if(!has&car.key.equals("p"))
                                {
                                    // When no price detail matched, the last detail is overwritten
                                    // with the value and the tapped label and selected; e.g. key p
                                    // with a value not in the list becomes that last entry.
                                    ConfigBean.CarOptionDetailBean bean = optionDetailBeans.get(optionDetailBeans.size() - 1);
                                    bean.value = param[1];
                                    bean.tip = stringValue;
                                    bean.isSetelect = true;
                                }
                            }
                            else
                            {
                                // With parse=false only matching details are set to selected;
                                // nothing is cleared.
                                for (ConfigBean.CarOptionDetailBean oBean : optionDetailBeans)
                                {
                                    if (param[1].equals(oBean.value))
                                    {
                                        oBean.isSetelect = true;
                                    }
                                }
                            }

                        }
                    }
                }
                else
                {
                    // A group with a null or empty option list is skipped, so groups after it
                    // are still checked.
                    continue;
                }


            }
        }

    }


}

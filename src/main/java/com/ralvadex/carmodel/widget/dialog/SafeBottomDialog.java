/*
 * Shows a bottom-anchored dialog, as wide as the screen, that summarizes an NcapDataBeen: a
 * colored total score, a star rating with a "plus" marker above five stars, four group scores and
 * up to three "+1" remark lines. The constructor inflates the layout and looks up every view once.
 * setData then writes into those cached views, so it can be called before or after show(). show()
 * sizes and positions the window before it is added. show() and dismiss() catch the exceptions the
 * window manager may throw. Colors for all highlighted spans are resolved through the activity
 * passed to the constructor.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

public class SafeBottomDialog extends Dialog {
    private View contentView;
    private TextView tvTotalScore;
    private String sourceName;
    private RatingBar ratingBar;
    private View starPlusView;
    private TextView tvLeft1, tvRight1, tvLeft2, tvRight2, tvRemark1, tvRemark2, tvRemark3;
    private View addStoreView, closeView;
    /**
     * Kept from the constructor so that setData and buildRemarkSpan can resolve the highlight
     * color; setScoreSpan receives the same activity again as a parameter.
     */
    private Activity activity;

    public SafeBottomDialog(@NonNull Activity context) {
        super(context, R.style.libadapter_bottom_dialog);
        activity = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent and not attached, so the root's own layout size is not applied;
        // the window size is set separately in adjustWindow.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_summarize_pop_view, null, false);
        setContentView(contentView);
        // Touching outside the dialog cancels it, in addition to the close view.
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ratingBar = (RatingBar) contentView.findViewById(R.id.carmodel_rb_rank_score_star);
        tvTotalScore = (TextView) contentView.findViewById(R.id.tv_store);
        starPlusView = (View) contentView.findViewById(R.id.carmodel_iv_rank_star_plus);
        tvLeft1 = (TextView) contentView.findViewById(R.id.tv_left1);
        tvLeft2 = (TextView) contentView.findViewById(R.id.tv_left2);
        tvRight1 = (TextView) contentView.findViewById(R.id.tv_right1);
        tvRight2 = (TextView) contentView.findViewById(R.id.tv_right2);
        addStoreView = (View) contentView.findViewById(R.id.tv_add_store);
        tvRemark1 = (TextView) contentView.findViewById(R.id.tv_remrk);
        tvRemark2 = (TextView) contentView.findViewById(R.id.tv_remrk2);
        tvRemark3 = (TextView) contentView.findViewById(R.id.tv_remrk3);
        // Same tv_close view that bindViews already gave a dismiss listener; setData later
        // reassigns its listener through this field.
        closeView = (View) contentView.findViewById(R.id.tv_close);
    }

    @Override
    public void show() {
        // The attribute object is edited before super.show(), because show() adds the window using
        // those attributes, so the new width, height and gravity apply from the first layout.
        adjustWindow();
        // Any exception from super.show() is discarded, such as the window-token error raised when
        // the activity is finishing, so the dialog just does not appear.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    private void adjustWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Full screen width; the height comes from the x434 dimension resource, converted to
        // pixels and truncated to int.
        lp.width = CommonUtils.getScreenWidth();
        lp.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        win.setGravity(Gravity.BOTTOM);
    }


    OnItemChildClickListener listener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int position, Object data, View child, int childPos) {

        }
    };


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null bean leaves every view unchanged and installs no close listener.
     */
    public void setData(NcapDataBeen been) {
        if (been != null) {
            if (been != null) {
                String t = been.totalScore;
                if (!TextUtils.isEmpty(t)) {
                    // Example: totalScore "55" gives "55" followed by the fixed suffix; both spans
                    // cover indices 0 to 2, so only the score digits are recolored.
                    String targetText = t + "分 总分61分";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(targetText);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_FE4b3a)) , 0 , t.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // The true flag makes 20 a dip size, so the score scales with screen density.
                    ssb.setSpan(new AbsoluteSizeSpan(20 , true) , 0 ,  t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalScore.setText(ssb);
                }
                String star = been.starLevel;
                if (!TextUtils.isEmpty(star)) {
                    // Must be integer text: a value such as "4.5" makes parseInt throw
                    // NumberFormatException, which leaves setData before the group scores and
                    // remarks are filled.
                    int starLevel = Integer.parseInt(star);
                    // Example: 4 shows four stars and hides the plus marker, while 6 shows the
                    // full five stars with the plus marker visible; INVISIBLE keeps the marker's
                    // space in the layout.
                    if (starLevel <= 5) {
                        ratingBar.setStar(starLevel);
                        starPlusView.setVisibility(View.INVISIBLE);
                    } else {
                        ratingBar.setStar(5.0F);
                        starPlusView.setVisibility(View.VISIBLE);
                    }
                }

                String posiGroup = been.posiGroup;
                String posi40Group = been.posi40Group;
                String sideGroup = been.sideGroup;
                String whipGroup = been.whipGroup;
                // Mapping: posiGroup goes to the upper-left view, sideGroup to the lower-left,
                // posi40Group to the upper-right and whipGroup to the lower-right, each with its
                // own suffix. An empty field keeps whatever text that view already had.
                if (!TextUtils.isEmpty(posiGroup)) setScoreSpan(tvLeft1,posiGroup,"/18分",activity);
                if (!TextUtils.isEmpty(sideGroup)) setScoreSpan(tvLeft2,sideGroup,"/18分",activity);
                if (!TextUtils.isEmpty(posi40Group)) setScoreSpan(tvRight1,posi40Group,"/18分",activity);
                if (!TextUtils.isEmpty(whipGroup)) setScoreSpan(tvRight2,whipGroup,"/4分",activity);


                String remark = been.remark;
                if (TextUtils.isEmpty(remark)) {
                    addStoreView.setVisibility(View.GONE);
                    tvRemark1.setVisibility(View.GONE);
                } else {
                    // Splits on the full-width semicolon, and Java drops trailing empty pieces.
                    // Example: "a；b；" gives two remarks and "a；b；c；d" gives four.
                    String[] remarks = remark.split("；");
                    if (remarks.length == 1) {
                        addStoreView.setVisibility(View.VISIBLE);
                        tvRemark1.setVisibility(View.VISIBLE);
                        tvRemark1.setText(buildRemarkSpan(remarks[0]));
                    } else if (remarks.length == 2) {
                        addStoreView.setVisibility(View.VISIBLE);
                        tvRemark1.setVisibility(View.VISIBLE);
                        tvRemark2.setVisibility(View.VISIBLE);
                        tvRemark1.setText(buildRemarkSpan(remarks[0]));
                        tvRemark2.setText(buildRemarkSpan(remarks[1]));
                    } else if (remarks.length == 3) {
                        addStoreView.setVisibility(View.VISIBLE);
                        tvRemark1.setVisibility(View.VISIBLE);
                        tvRemark2.setVisibility(View.VISIBLE);
                        tvRemark3.setVisibility(View.VISIBLE);
                        tvRemark1.setText(buildRemarkSpan(remarks[0]));
                        tvRemark2.setText(buildRemarkSpan(remarks[1]));
                        tvRemark3.setText(buildRemarkSpan(remarks[2]));
                    } else {
                        addStoreView.setVisibility(View.GONE);
                        tvRemark1.setVisibility(View.GONE);
                    }
                }

            }
            // Replaces the listener that bindViews set on the same view; a tap still just
            // dismisses.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * Example: text "16" with other "/18分" gives "16/18分", where the first two characters are
     * colored and set to 22 dip.
     */
    public void setScoreSpan(TextView view, String text,String other,Activity activity){
        String targetText = text + other;
        SpannableStringBuilder ssb = new SpannableStringBuilder(targetText);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_FE4b3a)) , 0 , text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22 , true) , 0 ,  text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    /**
     * Null or empty input is stored as "", so sourceName is never null after this call.
     */
    public void setSourceName(String name) {
        if (!StringUtils.isEmpty(name)) {
            sourceName = name;
        } else {
            sourceName = "";
        }
    }

    /**
     * Prefixes "+1 " and colors only indices 0 to 2, so the "+1" stands out while the space and
     * remark keep the default style. Example: "airbags" becomes "+1 airbags".
     */
    public SpannableStringBuilder buildRemarkSpan(String remark){
        String targetText = "+1 " + remark;
        SpannableStringBuilder ssb = new SpannableStringBuilder(targetText);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_FE4b3a)) , 0 , 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}

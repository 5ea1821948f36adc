/*
 * Shows up to three dealer rows from a vendor list, each with a name and optional right-hand text.
 * setDealers rewrites the rows on each call, choosing a branch by list size. With more than three
 * vendors, the third row shows a total count and forwards clicks to the registered
 * OnClickMoreDataListener. The fromType argument controls whether each row shows its right-hand
 * text (1) and whether the drive-test entry appears for a single vendor (100).
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.view.activity.CluesDriverTestAvtivity;
import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class SelectDealerLinearLayout extends LinearLayout {

    private View rootView;
    private TextView dealer1Text;
    private TextView dealer2Text;
    private TextView dealer3Text;

    private LinearLayout dealer1Layout;
    private LinearLayout dealer2Layout;
    private LinearLayout dealer3Layout;

    private TextView right1Text;
    private TextView right2Text;
    private TextView right3Text;

    /**
     * Holds the list from the last setDealers call; rows read from it only while setDealers runs.
     */
    private List<GetVendorListBean> vendors;
    /**
     * Read when the third row is clicked rather than when it is set up, so the listener can be
     * registered before or after setDealers.
     */
    private OnClickMoreDataListener moreListener;
    private LinearLayout driveTestLayout;
    private TextView driveTestTextView;


    public SelectDealerLinearLayout(Context context) {
        this(context, null);
    }

    public SelectDealerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDealerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = View.inflate(getContext(), R.layout.clues_select_dealer_list, this);
        dealer1Text = (TextView) rootView.findViewById(R.id.clues_select_1);
        dealer2Text = (TextView) rootView.findViewById(R.id.clues_select_2);
        dealer3Text = (TextView) rootView.findViewById(R.id.clues_select_3);
        dealer1Layout = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_1);
        dealer2Layout = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_2);
        dealer3Layout = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_3);

        right1Text = (TextView) rootView.findViewById(R.id.clues_select_right_1);
        right2Text = (TextView) rootView.findViewById(R.id.clues_select_right_2);
        right3Text = (TextView) rootView.findViewById(R.id.clues_select_right_3);
        driveTestLayout = (LinearLayout) rootView.findViewById(R.id.clues_show_yysj);
        driveTestTextView = (TextView) rootView.findViewById(R.id.clues_tv_yysj);
    }

    /**
     * Rows use INVISIBLE rather than GONE so hidden rows keep their space and the block keeps its
     * height. Right-hand texts use GONE so a hidden one frees its width.
     */
    public void setDealers(List<GetVendorListBean> vendors, int fromType) {
        this.vendors = vendors;
        // Hidden up front so that every size except a single vendor with fromType 100 ends with
        // the drive-test entry hidden.
        driveTestLayout.setVisibility(GONE);
        if (!CollectionUtils.isEmpty(this.vendors)) {
            int size = vendors.size();
            // This branch sets the first row and hides rows two and three, but leaves right2Text,
            // right3Text and the third row's click listener as an earlier call left them.
            if (1 == size) {
                dealer1Layout.setVisibility(VISIBLE);
                dealer2Layout.setVisibility(INVISIBLE);
                dealer3Layout.setVisibility(INVISIBLE);
                dealer1Text.setVisibility(VISIBLE);
                dealer2Text.setVisibility(INVISIBLE);
                dealer3Text.setVisibility(INVISIBLE);
                dealer1Text.setText(vendors.get(0).getVenderName());
                if (1 == fromType) {
                    right1Text.setVisibility(VISIBLE);
                    right1Text.setText(vendors.get(0).getShowText());
                } else {
                    right1Text.setVisibility(GONE);
                }
                if (100 == fromType) {//运营试驾
                    String yysjText = vendors.get(0).testDriveText;
                    driveTestLayout.setVisibility(VISIBLE);
                    driveTestTextView.setText(yysjText);
                    // A new listener replaces any earlier one on each call. It sends a tracking
                    // event and then opens CluesDriverTestAvtivity from this view's context.
                    driveTestLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClueTracker.track("quanyishuoming");
                            Intent intent = new Intent(getContext(), CluesDriverTestAvtivity.class);
                            getContext().startActivity(intent);
                        }
                    });
                } else {
                    driveTestLayout.setVisibility(GONE);
                }
            } else if (2 == size) {
                dealer1Text.setVisibility(VISIBLE);
                dealer2Text.setVisibility(VISIBLE);
                dealer3Text.setVisibility(INVISIBLE);
                dealer1Text.setText(vendors.get(0).getVenderName());
                dealer2Text.setText(vendors.get(1).getVenderName());
                if (1 == fromType) {
                    right1Text.setVisibility(VISIBLE);
                    right2Text.setVisibility(VISIBLE);

                    right1Text.setText(vendors.get(0).getShowText());
                    right2Text.setText(vendors.get(1).getShowText());
                } else {
                    right1Text.setVisibility(GONE);
                    right2Text.setVisibility(GONE);
                }
                dealer1Layout.setVisibility(VISIBLE);
                dealer2Layout.setVisibility(VISIBLE);
                dealer3Layout.setVisibility(INVISIBLE);
            } else if (3 == size) {
                // 3个经销商直接显示
                dealer1Text.setVisibility(VISIBLE);
                dealer2Text.setVisibility(VISIBLE);
                dealer3Text.setVisibility(VISIBLE);
                dealer1Layout.setVisibility(VISIBLE);
                dealer2Layout.setVisibility(VISIBLE);
                dealer3Layout.setVisibility(VISIBLE);
                dealer1Text.setText((vendors.get(0)).getVenderName());
                dealer2Text.setText((vendors.get(1)).getVenderName());
                dealer3Text.setText((vendors.get(2)).getVenderName());

                // Clears a "more" listener that an earlier call with four or more vendors may have
                // set, so tapping a real third dealer does nothing.
                dealer3Layout.setOnClickListener(null);
                if (1 == fromType) {
                    right1Text.setVisibility(VISIBLE);
                    right2Text.setVisibility(VISIBLE);
                    right3Text.setVisibility(VISIBLE);

                    right1Text.setText(vendors.get(0).getShowText());
                    right2Text.setText(vendors.get(1).getShowText());
                    right3Text.setText(vendors.get(2).getShowText());
                } else {
                    right1Text.setVisibility(GONE);
                    right2Text.setVisibility(GONE);
                    right3Text.setVisibility(GONE);
                }
            } else {
                // Four or more vendors: rows one and two show the first two vendors, and row three
                // turns into a count. With seven vendors, for example, it reads "共7家" and its
                // right-hand text is hidden.
                dealer1Text.setVisibility(VISIBLE);
                dealer2Text.setVisibility(VISIBLE);
                dealer3Text.setVisibility(VISIBLE);
                dealer1Layout.setVisibility(VISIBLE);
                dealer2Layout.setVisibility(VISIBLE);
                dealer3Layout.setVisibility(VISIBLE);
                dealer1Text.setText(vendors.get(0).getVenderName());
                dealer2Text.setText(vendors.get(1).getVenderName());
                dealer3Text.setText("共" + size + "家");
                if (1 == fromType) {
                    right1Text.setVisibility(VISIBLE);
                    right2Text.setVisibility(VISIBLE);

                    right1Text.setText(vendors.get(0).getShowText());
                    right2Text.setText(vendors.get(1).getShowText());
                } else {
                    right1Text.setVisibility(GONE);
                    right2Text.setVisibility(GONE);
                }
                right3Text.setVisibility(GONE);
                // Clicks are forwarded only when a listener is registered; with none, the tap is
                // ignored.
                dealer3Layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreListener != null) {
                            moreListener.onMoreClick();
                        }
                    }
                });
            }
        } else {
            // The empty-list case hides the texts but leaves the row layouts' visibility and any
            // third-row click listener unchanged.
            dealer1Text.setVisibility(INVISIBLE);
            dealer2Text.setVisibility(INVISIBLE);
            dealer3Text.setVisibility(INVISIBLE);
            right1Text.setVisibility(GONE);
            right2Text.setVisibility(GONE);
            right3Text.setVisibility(GONE);
        }
    }

    public void setOnClickMoreDataListener(OnClickMoreDataListener listener) {
        moreListener = listener;
    }

    public interface OnClickMoreDataListener {
        void onMoreClick();
    }
}

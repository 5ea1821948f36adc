/*
 * Shows one ranked hot-search word as a checkbox. The background and the default text color are
 * set at construction. bind stores a 1-based rank and the bean, then sets text of the form "rank
 * word". Only the first character is colored, with a color chosen by rank.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.BpAdBean;

import java.util.Locale;

public class HotCheckBox extends AppCompatCheckBox {

    private int position;
    private BpAdBean adBean;

    public HotCheckBox(Context context) {
        this(context, null);
    }

    public HotCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.search_hot_bag);
        setTextColor(ResourceUtils.getColor(R.color.search_c_222222));
    }

    public void bind(int position, BpAdBean adBean) {
        // A null bean leaves the earlier text, rank and bean in place.
        if (adBean == null) {
            return;
        }
        // Callers pass a 0-based position, so position 0 is shown as "1 word".
        this.position = position + 1;
        this.adBean = adBean;
        SpannableString spannableString = new SpannableString(
                String.format(Locale.getDefault(), "%d %s", this.position, adBean.word)
        );
        // The rank digit gets its own color for the top four entries
        int color;
        // Ranks 1 to 4 each get their own color. Rank 5 and above use the same color the
        // constructor sets as the text color.
        switch (this.position) {
            case 1:
                color = ResourceUtils.getColor(R.color.search_c_FF4B3B);
                break;
            case 2:
                color = ResourceUtils.getColor(R.color.search_c_3377FF);
                break;
            case 3:
                color = ResourceUtils.getColor(R.color.search_c_FFB53B);
                break;
            case 4:
                color = ResourceUtils.getColor(R.color.search_c_24E2FF);
                break;
            default:
                color = ResourceUtils.getColor(R.color.search_c_222222);
        }
        // The span covers only index 0. Ranks 1 to 4 are single digits, so their whole number is
        // colored. For rank 12 only the "1" would be covered, but that rank falls to the default
        // color anyway.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private String getCtrgn() {
        String ctrgn = "reci";
        if (adBean.type == 3) {
            ctrgn = "suv_reci";
        } else if (adBean.type == 2) {
            ctrgn = "jiaoche_reci";
        }
        return ctrgn;
    }
}

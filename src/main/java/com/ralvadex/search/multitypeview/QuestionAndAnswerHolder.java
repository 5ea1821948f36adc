/*
 * Binds a question-and-answer search result into one list row: a question line with an ask icon,
 * an optional answer line with one or two icons, up to three cover images, and a footer of image
 * count, car name, answer count, date and resolved mark. ButterKnife fills the fields through
 * QuestionAndAnswerHolder_ViewBinding in the constructor. Each bindData call resets every view,
 * including hidden states, because the holder is reused for other rows. It also installs a click
 * handler that reports a statistic and then opens the detail page.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.KeywordSpanUtils;
import com.ralvadex.search.utils.TextCleanUtils;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionAndAnswerHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.qa_tv_ask)
    TextView qaTvAsk;
    @BindView(R2.id.qa_tv_answer)
    TextView qaTvAnswer;
    @BindView(R2.id.qa_image1)
    ImageView qaImageOne;
    @BindView(R2.id.qa_image2)
    ImageView qaImageTwo;
    @BindView(R2.id.qa_image3)
    ImageView qaImageThree;
    @BindView(R2.id.qa_tv_image_count)
    TextView qaTvImageCount;
    @BindView(R2.id.qa_tv_car_name)
    TextView qaTvCarName;
    @BindView(R2.id.qa_tv_count)
    TextView qaTvCount;
    @BindView(R2.id.qa_tv_date)
    TextView qaTvDate;
    @BindView(R2.id.qa_tv_resolved)
    TextView qaTvResolved;
    @BindView(R2.id.view_answer)
    View viewAnswer;
    @BindView(R2.id.view_bottom)
    View viewBottom;

    /**
     * Passed to highlightWithIcons as its length argument for the answer text; the question text
     * gets no such limit.
     */
    private static final int MAX_ANSWER_LENGTH = 100;

    public QuestionAndAnswerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final SearchInformationBean bean, final Context context, final String pageName, final int position, final String sourceName, String[] keywords) {
        Drawable drawableAsk = ResourceUtils.getDrawable(R.drawable.search_ask);
        drawableAsk.setBounds(0, 0, ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F));
        // Newlines become spaces before cleaning, so the question stays on one line of text. The
        // icon's bounds, 20dp square, are set before the drawable is handed to the span helper.
        qaTvAsk.setText(KeywordSpanUtils.highlightWithIcon(TextCleanUtils.clean(bean.title.replaceAll("\n", " ")), keywords, true, drawableAsk));

        if (!TextUtils.isEmpty(bean.content)) {
            Drawable drawableAnswer = ResourceUtils.getDrawable(R.drawable.search_answer);
            drawableAnswer.setBounds(0, 0, ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F));
            List<Drawable> drawableList = new ArrayList<>();
            drawableList.add(drawableAnswer);
            // The best-answer badge is added after the answer icon and is wider, at 32 by 20dp, so
            // the array passed on holds the answer icon first and then the badge.
            if (bean.answerSignGood) {
                Drawable drawableBestAnswer = ResourceUtils.getDrawable(R.drawable.search_best_answer);
                drawableBestAnswer.setBounds(0, 0, ResourceUtils.dpToPx(32.0F), ResourceUtils.dpToPx(20.0F));
                drawableList.add(drawableBestAnswer);
            }
            qaTvAnswer.setText(KeywordSpanUtils.highlightWithIcons(TextCleanUtils.clean(bean.content.replaceAll("\n", " ")), keywords, MAX_ANSWER_LENGTH, false, drawableList.toArray(new Drawable[0])));
            qaTvAnswer.setVisibility(View.VISIBLE);
        } else {
            qaTvAnswer.setVisibility(View.GONE);
        }

        // With one image, the other two slots are INVISIBLE rather than GONE, so they still take
        // space. Two images are rounded left and right; with three, the middle one stays square.
        // Images beyond the third are not drawn.
        if (CollectionUtils.isEmpty(bean.coverImgs)) {
            qaImageOne.setVisibility(View.GONE);
            qaImageTwo.setVisibility(View.GONE);
            qaImageThree.setVisibility(View.GONE);
        } else if (bean.coverImgs.length == 1) {
            ImageLoader.load(bean.coverImgs[0]).rounded(ResourceUtils.cornerDpToPx(8.0F)).into(qaImageOne);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.INVISIBLE);
            qaImageThree.setVisibility(View.INVISIBLE);
        } else if (bean.coverImgs.length == 2) {
            ImageLoader.load(bean.coverImgs[0]).roundedCorners(ResourceUtils.cornerDpToPx(8.0F), CornerType.LEFT).into(qaImageOne);
            ImageLoader.load(bean.coverImgs[1]).roundedCorners(ResourceUtils.cornerDpToPx(8.0F), CornerType.RIGHT).into(qaImageTwo);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.VISIBLE);
            qaImageThree.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.load(bean.coverImgs[0]).roundedCorners(ResourceUtils.cornerDpToPx(8.0F), CornerType.LEFT).into(qaImageOne);
            ImageLoader.load(bean.coverImgs[1]).into(qaImageTwo);
            ImageLoader.load(bean.coverImgs[2]).roundedCorners(ResourceUtils.cornerDpToPx(8.0F), CornerType.RIGHT).into(qaImageThree);
            qaImageOne.setVisibility(View.VISIBLE);
            qaImageTwo.setVisibility(View.VISIBLE);
            qaImageThree.setVisibility(View.VISIBLE);
        }

        // The text is set on every bind but shown only for more than three images, which matches
        // the three slots above.
        qaTvImageCount.setText(String.format(Locale.getDefault(), "%d图", bean.imgCount));
        qaTvImageCount.setVisibility(bean.imgCount > 3 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(bean.serialName)) {
            // The 12dp end padding separates the car name from the next footer item. Clearing both
            // the padding and the text keeps a recycled row from showing the previous name.
            qaTvCarName.setPadding(0, 0, ResourceUtils.dpToPx(12.0F), 0);
            qaTvCarName.setText(bean.serialName);
        } else {
            qaTvCarName.setPadding(0, 0, 0, 0);
            qaTvCarName.setText("");
        }

        if (bean.commentCount <= 0) {
            qaTvCount.setVisibility(View.GONE);
        } else {
            qaTvCount.setText(String.format(Locale.getDefault(), "%d回答", bean.commentCount));
            qaTvCount.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.publishTime)) {
            qaTvDate.setVisibility(View.GONE);
        } else {
            qaTvDate.setText(bean.publishTime);
            qaTvDate.setVisibility(View.VISIBLE);
        }

        qaTvResolved.setVisibility(bean.answerResolved == 1 ? View.VISIBLE : View.GONE);

        // context must be an Activity. The cast runs only when the row is tapped, so any other
        // Context type fails at click time, not at bind time.
        itemView.setOnClickListener(v -> openDetail(bean, (Activity) context, pageName, position, sourceName));
    }

    /**
     * Reports the click with the bean id, its type mapped through DTypeEnum, and the caller's
     * page, position and source names. It then opens the detail screen, passing the id as a string
     * and the fixed argument 1.
     */
    private void openDetail(final SearchInformationBean bean, final Activity activity, String pageName, int position, String sourceName) {
        SearchStatistics.reportClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, position, sourceName);
        SearchNavigator.openDetail(activity, String.valueOf(bean.id), 1);
    }

}

/*
 * Maps an article's body cards to display blocks by their numeric type and exposes the sizes those
 * blocks are laid out with. parse and parseWithModel both run parseContents, which walks the card
 * list twice: once to gather every image URL, then again to build the blocks in order.
 * parseWithModel puts a title block and an author-head block in front of the body when the model
 * and user allow. The size getters read the font preference and screen metrics on each call, while
 * the margin and spacing fields are fixed once when the class loads.
 */
package com.ralvadex.news.newstruct;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardVideo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.LArticleDesc;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LLegend;
import com.ralvadex.news.model.conetentmodel.LOrderedList;
import com.ralvadex.news.model.conetentmodel.LTableNew;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.model.conetentmodel.LTitle;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.model.conetentmodel.LVote;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.conetentmodel.Statement;

import java.util.ArrayList;
import java.util.List;

import prefs.FontSizePrefs;

/**
 * Turns the cards of an article's body (Card.type) into the blocks the detail list shows, and
 * holds the sizes the blocks are laid out with.
 */
public final class DetailContentParser {

    /**
     * Values of Card.type matched by the switch in parseContents; a card with any other value is
     * dropped.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TABLE = 4;
    public static final int TYPE_LIST = 5;
    public static final int TYPE_VOTE = 6;
    public static final int TYPE_LEGEND = 7;
    public static final int TYPE_DESC = 8;
    public static final int TYPE_STATEMENT = 9;

    /** Padding inside a table cell, gap between the blocks of a cell, gap between body blocks. */
    public static final int PADDING = dpToPx(8);
    public static final int SPACING = dpToPx(6);
    public static final int ITEM_SPACING = dpToPx(8);
    /**
     * Like the other dp fields, this is converted once when the class loads, so it does not follow
     * later changes to display density.
     */
    public static final int LEFT_MARGIN = dpToPx(20);
    public static final int RIGHT_MARGIN = dpToPx(20);

    private DetailContentParser() {
    }

    /**
     * All the dp sizes of this class go through this single conversion.
     */
    public static int dpToPx(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    /** The body text size in sp, as the reader set it (NewsFontSizeDialog). */
    public static float getBodyTextSize() {
        return FontSizePrefs.getFontSize();
    }

    /** The body text size in pixels. */
    public static int getDefaultTextSize() {
        // Reads the preference on every call, so a new font size takes effect the next time a
        // block asks for it.
        return ResourceUtils.sp2px(getBodyTextSize());
    }

    /**
     * Table text stays at 14sp whatever body font size the reader picked.
     */
    public static int getTableTextSize() {
        return ResourceUtils.sp2px(14);
    }

    public static int getScreenWidth() {
        return ResourceUtils.getScreenWidth();
    }

    /** The width a table takes between the body's margins. */
    public static int getTableWidth() {
        // Example: if dpToPx(20) gives 60, a 1080-px screen leaves 1080 - 60 - 60 = 960 px for a
        // table.
        return getScreenWidth() - LEFT_MARGIN - RIGHT_MARGIN;
    }

    /**
     * With no model, tables get a null news id and content type 0, and no title or author head is
     * added.
     */
    public static List<INewDetailData> parse(List<Card> content, UserInfo user) {
        return parseContents(null, content, user, false);
    }

    /** The article's title and author head, then its body. */
    public static List<INewDetailData> parseWithModel(NewsDetailModel model, List<Card> content, UserInfo user) {
        List<INewDetailData> result = new ArrayList<>();
        // The title block is only added when the title is non-empty; its publish time comes from
        // the same model.
        if (model != null && !TextUtils.isEmpty(model.title)) {
            LTitle title = new LTitle();
            title.content = model.title;
            title.publishTime = model.publishTime;
            result.add(title);
        }
        // The author head needs both the model and the user, so a missing user drops it while the
        // title and body still appear.
        if (model != null && user != null) {
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.userInfo = user;
            mediaInfo.id = model.newsId;
            mediaInfo.type = model.contentType;
            mediaInfo.publishtime = model.publishTime;
            // Any non-zero followType counts as followed.
            mediaInfo.followState = user.followType != 0;
            result.add(mediaInfo);
        }
        // The body is always parsed as top level here (inTable false), so every block type can
        // appear.
        result.addAll(parseContents(model, content, user, false));
        return result;
    }

    /**
     * The blocks of the cards in order; a card of an unknown type is skipped. Inside a table cell
     * (inTable) only text and images are kept.
     */
    public static List<INewDetailData> parseContents(NewsDetailModel model, List<Card> content, UserInfo user, boolean inTable) {
        List<INewDetailData> result = new ArrayList<>();
        if (content == null) {
            return result;
        }
        // The first pass collects every non-null image URL, including cards inside a table, so
        // each image block can page through all of the body's images.
        ArrayList<String> allImages = new ArrayList<>();
        for (Card card : content) {
            if (card != null && card.type == TYPE_IMAGE && card.content != null) {
                allImages.add(card.content);
            }
        }
        // This counter rises only for image cards that pass the same null check as the first pass,
        // so an image's index matches its place in allImages.
        int imageIndex = 0;
        // Read once so that every table block in this body gets the same article id and type.
        String newsId = model == null ? null : model.newsId;
        int contentType = model == null ? 0 : model.contentType;
        for (Card card : content) {
            if (card == null) {
                continue;
            }
            INewDetailData item = null;
            // Inside a table cell only text and images survive; every other type yields null and
            // is skipped below.
            switch (card.type) {
                case TYPE_TEXT:
                    LText text = new LText(card.content);
                    text.slpAd = card.slpAd;
                    item = text;
                    break;
                case TYPE_IMAGE:
                    // Image cards with no URL are left out of both passes, so they don't shift the
                    // indices. Example: cards [image A, image null, image B] give allImages [A, B]
                    // and indices 0 and 1.
                    if (card.content == null) {
                        break;
                    }
                    LImage image = new LImage();
                    image.imageUrl = card.content;
                    image.originUrl = card.content;
                    // Only the first style entry sizes the image; with no style, width and height
                    // keep their defaults.
                    if (card.style != null && !card.style.isEmpty()) {
                        CardVideo.StyleBean style = card.style.get(0);
                        image.width = style.width;
                        image.height = style.height;
                    }
                    image.index = imageIndex;
                    // All image blocks share the same allImages list rather than each getting a
                    // copy.
                    image.setMyIndexInAllImages(imageIndex).setAllImages(allImages);
                    imageIndex++;
                    item = image;
                    break;
                case TYPE_VIDEO:
                    // A video card with no videoData is dropped rather than shown empty; table and
                    // vote cards below follow the same rule with their own data.
                    item = inTable || card.videoData == null ? null : LVideo.from(card);
                    break;
                case TYPE_TABLE:
                    item = inTable || card.tableData == null ? null : LTableNew.from(card, newsId, contentType);
                    break;
                case TYPE_LIST:
                    item = inTable ? null : LOrderedList.from(card);
                    break;
                case TYPE_VOTE:
                    item = inTable || card.voteData == null ? null : LVote.from(card, user);
                    break;
                case TYPE_LEGEND:
                    item = inTable ? null : LLegend.from(card);
                    break;
                case TYPE_DESC:
                    item = inTable ? null : LArticleDesc.from(card);
                    break;
                case TYPE_STATEMENT:
                    // A statement block is built even when the card's content is null.
                    if (!inTable) {
                        Statement statement = new Statement();
                        statement.mContent = card.content;
                        item = statement;
                    }
                    break;
                default:
                    break;
            }
            // Null items come from skipped types, table-only exclusions and missing data; none of
            // them leaves a gap in the result.
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}

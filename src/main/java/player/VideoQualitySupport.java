/*
 * initQualities rebuilds the list from scratch on each call, filters and sorts it, then picks the
 * selected index in three passes that each stop at the first match. The getters and
 * setSelectedIndex read or move that index afterwards. select, getCurrentQuality and
 * isQualitySwitchEnabled only forward to other methods.
 */
package player;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The qualities of the playing video, best first, and which one is chosen: the one the user
 * last chose (PlayerConfig) when the video has it, else the one of the video's own URL, else the
 * first.
 */
public class VideoQualitySupport {

    private final List<IVideoQuality> qualities = new ArrayList<>();
    /**
     * -1 means nothing is selected; after initQualities it stays -1 only when no quality passed
     * the filter.
     */
    private int selectedIndex = -1;

    public void initQualities(Context context, String videoUrl, List<? extends IVideoQuality> list) {
        qualities.clear();
        selectedIndex = -1;
        if (list != null) {
            for (IVideoQuality quality : list) {
                // Drops null entries, negative sort weights and empty URLs.
                if (quality != null && quality.getSortWeight() >= 0 && !TextUtils.isEmpty(quality.getQualityUrl())) {
                    qualities.add(quality);
                }
            }
        }
        // Sorts by the qualities' own compareTo order.
        Collections.sort(qualities);
        if (qualities.isEmpty()) {
            return;
        }
        String preferred = PlayerConfig.getInstance().getSavedQuality(context);
        for (int i = 0; i < qualities.size() && selectedIndex < 0; i++) {
            // The saved name matches getQualitySrcName without regard to case, while the URL pass
            // below needs an exact match.
            if (preferred != null && preferred.equalsIgnoreCase(qualities.get(i).getQualitySrcName())) {
                selectedIndex = i;
            }
        }
        for (int i = 0; i < qualities.size() && selectedIndex < 0; i++) {
            if (videoUrl != null && videoUrl.equals(qualities.get(i).getQualityUrl())) {
                selectedIndex = i;
            }
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<IVideoQuality> getQualities() {
        return qualities;
    }

    public boolean isMultiQuality() {
        return qualities.size() > 1;
    }

    public boolean isQualitySwitchEnabled() {
        return isMultiQuality();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // An out-of-range index is ignored and the current choice is kept.
        if (index >= 0 && index < qualities.size()) {
            selectedIndex = index;
        }
    }

    public void select(int index) {
        setSelectedIndex(index);
    }

    public IVideoQuality getSelectedQuality() {
        return selectedIndex >= 0 && selectedIndex < qualities.size() ? qualities.get(selectedIndex) : null;
    }

    public IVideoQuality getCurrentQuality() {
        return getSelectedQuality();
    }
}

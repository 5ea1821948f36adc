/*
 * Turns "[_Attention:name,uid]" tags back into "@name" display text. It records for each tag the
 * uid and the start and end offsets of "@name" in the rewritten text, in the format getSendData
 * produces.
 */
package com.ralvadex.emoji.attention;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AttentionUtil {

    public static final String DEFAULT_MENTION_PATTERN_1 = "\\[_Attention:[\\u4e00-\\u9fa5\\w\\-]+,([\\u4e00-\\u9fa5\\w\\-]+)]";

    public static AttentionShowBean getShowText(String showText) {
        List<AttentionShowBean.PointAndId> pointAndId = new ArrayList<>();
        AttentionShowBean attentionShowBean = new AttentionShowBean();
        Pattern pattern = Pattern.compile(DEFAULT_MENTION_PATTERN_1);
        Matcher matcher = pattern.matcher(showText);
        int i = 0;
        while (matcher.find()) {
            String attention = matcher.group();
            // Offsets are taken in the text already rewritten for earlier tags, so
            // "[_Attention:tom,42] hi" becomes "@tom hi" with start 0 and end 4. The matcher keeps
            // scanning the original string.
            int position = showText.indexOf(attention);
            if (position != -1) {
                String s = attention.replace("[_Attention:", "").replace("]", "");
                Log.e("TTT", attention);
                String[] split = s.split(",");
                AttentionShowBean.PointAndId temp = new AttentionShowBean.PointAndId();
                temp.uId = split[1];
                temp.start = position;
                temp.end = temp.start + ("@" + split[0]).length();
                showText = showText.replaceFirst(DEFAULT_MENTION_PATTERN_1, "@" + split[0]);
                pointAndId.add(temp);
            }
            i++;
        }
        attentionShowBean.pointAndIds = pointAndId;
        attentionShowBean.showText = showText;
        return attentionShowBean;
    }

}

/*
 * Turns text into uppercase letters by joining the PinyinEngine tokens of the text, taking each
 * type 2 token's target and every other token's source.
 */
package com.ralvadex.carmodel.utils;

import java.util.ArrayList;

/**
 * 获取汉字拼音
 */
public class PinyinHelper {
    /**
     * 获取文本的拼音(大写)
     */
    public static String toPinyin(String chineseText) {
        PinyinEngine pinyinEngine = PinyinEngine.getInstance();

        ArrayList<PinyinEngine.PinyinToken> tokensList = pinyinEngine.getTokens(chineseText);

        StringBuilder sb = new StringBuilder();
        // A null or empty token list yields an empty string.
        if (tokensList != null && tokensList.size() > 0) {
            for (PinyinEngine.PinyinToken token : tokensList) {
                // 类型为 2 的片段使用拼音，其余保留原文
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        // Uppercasing runs on the joined result, so source text kept as is is uppercased too.
        return sb.toString().toUpperCase();
    }
}

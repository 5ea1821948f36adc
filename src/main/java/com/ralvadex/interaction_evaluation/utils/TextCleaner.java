/*
 * clean hands the text to CipherUtils.decryptPrimary and returns its result; null handling is up
 * to that method.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.ralvadex.carmodel.utils.CipherUtils;

/**
 * 点评文字:接口下发的点评内容是加密的,与车型模块同样用 CipherUtils.decryptPrimary 解开
 */
public class TextCleaner {

    public static String clean(String text) {
        return CipherUtils.decryptPrimary(text);
    }
}

/*
 * Serializable holder pairing a payment info string with a numeric payment type.
 */
package com.ralvadex.libcommon.webview.model;

import java.io.Serializable;

public class RalvadexAppPayInfo implements Serializable{
    public String payInfo;
    public int payType;
}

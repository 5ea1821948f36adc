package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * A marked point of a listing video; it travels with the video bean.
 */
public class TaoChePromptSpotBean implements Serializable {
}

package com.ralvadex.clues.bean;

/**
 * Answer of the sell-clue dealer lookup; the loan forms only wait for it and read no field.
 */
public class GetDealerBean {
}

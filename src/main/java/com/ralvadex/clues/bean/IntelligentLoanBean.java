package com.ralvadex.clues.bean;

/**
 * Answer of the intelligent-loan query; no caller reads a field of it.
 */
public class IntelligentLoanBean {
}

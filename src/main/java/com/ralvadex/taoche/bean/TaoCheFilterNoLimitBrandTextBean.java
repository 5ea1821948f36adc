package com.ralvadex.taoche.bean;

/**
 * The "whole brand" row at the top of the series list; isSelect when no series is chosen.
 */
public class TaoCheFilterNoLimitBrandTextBean {
    public boolean isSelect;
}

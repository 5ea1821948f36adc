package com.ralvadex.msgcenter.model;

/**
 * Whether the assistant entry is open (1) or not.
 */
public class XiaoAiStatusModel {
    public int aiStatus;
}

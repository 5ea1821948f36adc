package com.ralvadex.news.model.event;

/**
 * An inquiry was sent from another module: the news feeds refresh their inquiry rows.
 */
public class UpdateInquiry {
}

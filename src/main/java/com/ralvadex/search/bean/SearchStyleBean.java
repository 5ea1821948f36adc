package com.ralvadex.search.bean;

public class SearchStyleBean {
}

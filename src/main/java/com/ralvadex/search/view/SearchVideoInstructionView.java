package com.ralvadex.search.view;

public class SearchVideoInstructionView {
}

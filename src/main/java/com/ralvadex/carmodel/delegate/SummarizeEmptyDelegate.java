package com.ralvadex.carmodel.delegate;

public class SummarizeEmptyDelegate {
}

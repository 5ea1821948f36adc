package com.ralvadex.carmodel.delegate;

public class ParamDividerDelegate {
}

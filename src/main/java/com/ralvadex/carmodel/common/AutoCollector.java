package com.ralvadex.carmodel.common;

public class AutoCollector {
}

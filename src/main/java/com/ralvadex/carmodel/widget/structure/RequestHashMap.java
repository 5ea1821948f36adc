package com.ralvadex.carmodel.widget.structure;

public class RequestHashMap {
}

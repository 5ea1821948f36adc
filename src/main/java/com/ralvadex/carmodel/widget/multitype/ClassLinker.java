package com.ralvadex.carmodel.widget.multitype;

public class ClassLinker<T> {
}

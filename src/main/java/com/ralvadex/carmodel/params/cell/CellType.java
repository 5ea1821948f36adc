package com.ralvadex.carmodel.params.cell;

public class CellType {
    public static Object COLOR;
    public static Object TEXT;
}

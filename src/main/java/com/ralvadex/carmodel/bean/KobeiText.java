/*
 * Wraps one nested object that carries a single text string.
 */
package com.ralvadex.carmodel.bean;

public class KobeiText {

    public DianPingTest dianpingtest;
    public static class DianPingTest
    {
        public  String text;
    }
}

package com.ralvadex.taoche.bean;

/**
 * Which listing sources the city has: certified, direct sale, checked and nationwide cars.
 */
public class TaoCheCarResourceInfo {
    public boolean authority;
    public boolean directory;
    public boolean real;
    public boolean country;
}

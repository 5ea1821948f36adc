package com.ralvadex.carmodel.bean.carparam;

public class CarParamNetChoosePacBean {
}

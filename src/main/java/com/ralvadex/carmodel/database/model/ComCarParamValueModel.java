package com.ralvadex.carmodel.database.model;

public class ComCarParamValueModel {
}

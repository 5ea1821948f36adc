package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class CarmodelBaseBeen extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
}

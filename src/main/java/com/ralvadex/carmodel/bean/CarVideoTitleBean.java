/*
 * Combines one CarRelatedVideoBean with a collection id, a title and a car id typed Object; every
 * field has a setter. The video, collection id and title can be read back through getters.
 */
package com.ralvadex.carmodel.bean;

public class CarVideoTitleBean {
    private CarRelatedVideoBean carRelatedVideoBean;
    /**
     * collectionId is an int that reads as 0 until setCollectionId runs.
     */
    private int collectionId;
    private String title;
    private Object carId;

    public CarRelatedVideoBean getCarRelatedVideoBean() {
        return carRelatedVideoBean;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public void setCarRelatedVideoBean(CarRelatedVideoBean carRelatedVideoBean) {
        this.carRelatedVideoBean = carRelatedVideoBean;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

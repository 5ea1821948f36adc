/*
 * One line of a car cost calculation: a name, a description, an int payment, a choice flag and an
 * int state code. Payment, state and description can be changed after construction; name and
 * choice are fixed once built.
 */
package com.ralvadex.carmodel.bean;

public class CarCalculatePayDetailBean {
    private String detailDes;
    private String detailName;
    /**
     * Whole-number amount; as an int it holds no fractional part.
     */
    private int payment;
    private int state;
    private boolean choice;

    public CarCalculatePayDetailBean(String detailName, Object detailDes, int payment, boolean choice, int state) {
        // Accepts any object as the description and stores its toString text, or null when it is
        // null. For example, passing the Integer 5000 stores the string "5000".
        this(detailName, detailDes == null ? null : detailDes.toString(), payment, choice, state);
    }

    public CarCalculatePayDetailBean(String detailName, String detailDes, int payment, boolean choice, int state) {
        this.detailName = detailName;
        this.detailDes = detailDes;
        this.payment = payment;
        this.choice = choice;
        this.state = state;
    }

    public String getDetailDes() {
        return detailDes;
    }

    public String getDetailName() {
        return detailName;
    }

    public int getPayment() {
        return payment;
    }

    public int getState() {
        return state;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setDetailDes(String detailDes) {
        this.detailDes = detailDes;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setState(int state) {
        this.state = state;
    }
}

package com.ralvadex.carmodel.bean;

public class CarCalculatePayDetailBean {
    private String detailDes;
    private String detailName;
    private int payment;
    private int state;
    private boolean choice;

    public CarCalculatePayDetailBean(String arg0, Object arg1, int arg2, boolean arg3, int arg4) {
        this(arg0, arg1 == null ? null : arg1.toString(), arg2, arg3, arg4);
    }

    public CarCalculatePayDetailBean(String arg0, String arg1, int arg2, boolean arg3, int arg4) {
        detailName = arg0;
        detailDes = arg1;
        payment = arg2;
        choice = arg3;
        state = arg4;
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

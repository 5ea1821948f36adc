/*
 * The picture data of one car series, keyed by serialId: the number of pictures, the cover,
 * white-background and VR image addresses, and ver. All fields are boxed, so any can be null; the
 * empty constructor leaves them all null, and the full one sets them in declaration order.
 */
package com.ralvadex.cardao.bean;

/**
 * The pictures of a car series (table SerialImg): count, cover, white-background and VR image.
 */
public class SerialImg {
    private Long serialId;
    /**
     * imgsNum is an Integer, so unboxing it to int when it is null throws NullPointerException.
     */
    private Integer imgsNum;
    private String coverImg;
    private String whiteImg;
    private String vrImg;
    private Integer ver;

    public SerialImg(Long serialId, Integer imgsNum, String coverImg, String whiteImg, String vrImg, Integer ver) {
        this.serialId = serialId;
        this.imgsNum = imgsNum;
        this.coverImg = coverImg;
        this.whiteImg = whiteImg;
        this.vrImg = vrImg;
        this.ver = ver;
    }

    public SerialImg() {
    }

    public Long getSerialId() {
        return serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
    }

    public Integer getImgsNum() {
        return imgsNum;
    }

    public void setImgsNum(Integer imgsNum) {
        this.imgsNum = imgsNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getWhiteImg() {
        return whiteImg;
    }

    public void setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg;
    }

    public String getVrImg() {
        return vrImg;
    }

    public void setVrImg(String vrImg) {
        this.vrImg = vrImg;
    }

    public Integer getVer() {
        return ver;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }
}

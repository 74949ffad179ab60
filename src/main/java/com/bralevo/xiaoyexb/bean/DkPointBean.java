/*
 * One punch point placed on a map, using numeric coordinates. Unlike the string coordinates in
 * ActivityDetailsBean, these are doubles, so a point that never had coordinates set reads as 0.0,
 * 0.0 rather than null.
 */
package com.bralevo.xiaoyexb.bean;

/**
 * 打卡点，type 1起点 2终点 3途经点
 */
public class DkPointBean {

    private int number;
    private String name;
    private double latitude;
    private double longitude;
    /**
     * An unset type is 0, which matches none of 1, 2 or 3.
     */
    private int type;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one rectangle's horizontal extent (left, right), an average, a pm value, the class label
 * banjiName and a flag for showing the change hint. It is Serializable, so a whole instance can be
 * passed as one value. The floats default to 0 and the flag to false.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

/**
 * 矩形视图的坐标与显示数据
 */
public class RectangleViewBean implements Serializable {

    private String banjiName; //班级名称
    private float left;
    private float right;
    private float average;
    private boolean isDisplayTishi = false;  //是否显示行为变化提示框，默认false
    private float pm;

    public float getPm() {
        return pm;
    }

    public void setPm(float pm) {
        this.pm = pm;
    }

    public boolean isDisplayTishi() {
        return isDisplayTishi;
    }

    /**
     * The boolean property is exposed as isDisplayTishi()/setDisplayTishi(), and both act on the
     * isDisplayTishi field.
     */
    public void setDisplayTishi(boolean displayTishi) {
        isDisplayTishi = displayTishi;
    }

    public String getBanjiName() {
        return banjiName;
    }

    public void setBanjiName(String banjiName) {
        this.banjiName = banjiName;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }
}

/*
 * Defines refresh directions, each tied to an int code; getFromInt maps a code back to its
 * constant and returns BOTH for any unknown code.
 */
package com.bralevo.xiaoyexb.customview.refreshlayout;

/**
 * <p>Description: 刷新布局的方向 </p>
 *
 */
public enum RefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    RefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static RefreshLayoutDirection getFromInt(int value) {
        for (RefreshLayoutDirection state : RefreshLayoutDirection.values()) {
            if (state.mValue == value) {
                return state;
            }
        }
        return BOTH;
    }
}

/*
 * Holds an activity list under xyActivityList using MyActListBean's item type directly, with no
 * subclass. Its lists can therefore be handed unchanged to code that takes that item type.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class MyFjActListBean {

    /**
     * xyActivityList : [{"id":15,"activityTitle":"…","url":"http://…","startTime":"2024-03-05 08:00:00","endTime":"2024-03-05 18:00:00","state":1,"number":50,"receivdCount":12,"fee":0}]
     */

    private List<MyActListBean.XyActivityListBean> xyActivityList;

    public List<MyActListBean.XyActivityListBean> getXyActivityList() {
        return xyActivityList;
    }

    public void setXyActivityList(List<MyActListBean.XyActivityListBean> xyActivityList) {
        this.xyActivityList = xyActivityList;
    }
}

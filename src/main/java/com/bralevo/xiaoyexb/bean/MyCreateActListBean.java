/*
 * Holds an activity list under the same xyActivityList key. Its items subclass MyActListBean's
 * item without adding members, so they inherit every field and Serializable. Even so, a List of
 * these is not assignable to a List of the parent item type.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class MyCreateActListBean {

    /**
     * xyActivityList : [{"id":15,"activityTitle":"…","url":"http://…","startTime":"2024-03-05 08:00:00","endTime":"2024-03-05 18:00:00","state":1,"number":50,"receivdCount":12,"fee":0}]
     */

    private List<XyActivityListBean> xyActivityList;

    public List<XyActivityListBean> getXyActivityList() {
        return xyActivityList;
    }

    public void setXyActivityList(List<XyActivityListBean> xyActivityList) {
        this.xyActivityList = xyActivityList;
    }

    /**
     * 字段与我报名的活动列表相同
     */
    public static class XyActivityListBean extends MyActListBean.XyActivityListBean {
    }
}

/*
 * Wraps the list under the xyStudentLeaveList key. Its items reuse every field and accessor of the
 * leave item type in QingjiaListBean through an empty subclass. Because that parent is not
 * Serializable, neither are these items.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class LaoshiQingjiaListBean {

    /**
     * xyStudentLeaveList : [{"id":9,"type":2,"status":1,"createTime":"2024-03-05 10:20:00","stuName":"张三","reason":"感冒","startTime":"2024-03-06"}]
     */

    private List<XyStudentLeaveListBean> xyStudentLeaveList;

    public List<XyStudentLeaveListBean> getXyStudentLeaveList() {
        return xyStudentLeaveList;
    }

    public void setXyStudentLeaveList(List<XyStudentLeaveListBean> xyStudentLeaveList) {
        this.xyStudentLeaveList = xyStudentLeaveList;
    }

    /**
     * 字段与家长请假列表相同
     */
    public static class XyStudentLeaveListBean extends QingjiaListBean.XyActivityListBean {
    }
}

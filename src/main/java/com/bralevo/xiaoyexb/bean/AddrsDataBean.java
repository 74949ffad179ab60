/*
 * One region record from the bundled address list. Records form a tree through area_parent_id, and
 * area_deep gives the level. In the sample, id 110000 has parent 0 and depth 1, so it is a
 * top-level entry.
 */
package com.bralevo.xiaoyexb.bean;

public class AddrsDataBean {

    /**
     * assets/addrs.json
     * id : 110000
     * area_name : 北京市
     * area_parent_id : 0
     * area_deep : 1
     */

    private String id;
    private String area_name;
    private String area_parent_id;
    /**
     * All four fields are strings, so compare ids and depths with equals, not ==.
     */
    private String area_deep;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public String getArea_deep() {
        return area_deep;
    }

    public void setArea_deep(String area_deep) {
        this.area_deep = area_deep;
    }
}

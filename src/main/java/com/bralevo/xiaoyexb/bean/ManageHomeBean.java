/*
 * Holds the grade list under the xyGrades key. Each entry carries a numeric grade id with its
 * grade and school names, and the accessors only store and return them.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class ManageHomeBean {

    /**
     * xyGrades : [{"gid":3,"gname":"三年级","sname":"实验小学"}]
     */

    private List<XyGradesBean> xyGrades;

    public List<XyGradesBean> getXyGrades() {
        return xyGrades;
    }

    public void setXyGrades(List<XyGradesBean> xyGrades) {
        this.xyGrades = xyGrades;
    }

    public static class XyGradesBean {

        /**
         * An int here, whereas ManageSqBean keeps gid as a String, so matching the two needs a
         * conversion.
         */
        private int gid;
        private String gname;
        private String sname;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }
}

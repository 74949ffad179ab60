/*
 * Models a binding-confirmation reply carrying a type, a bound flag, an account id and the matched
 * person under xyParent. The object and its nested class are both Serializable, so the whole reply
 * can be placed in a Bundle as one extra.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

public class InfoConfirmBean implements Serializable {

    /**
     * type : 1
     * isBind : 0
     * accId : 12
     * xyParent : {"id":7,"stuName":"张三","schName":"实验小学","gname":"三年级","cname":"2班"}
     */

    private int type;
    /**
     * This is an int rather than a boolean. Compare it with explicit numbers, and note it defaults
     * to 0 when missing.
     */
    private int isBind;
    /**
     * The sample gives this as the bare number 12 while the field is a String, so the parser must
     * accept a number for a string field.
     */
    private String accId;
    private XyParentBean xyParent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public XyParentBean getXyParent() {
        return xyParent;
    }

    public void setXyParent(XyParentBean xyParent) {
        this.xyParent = xyParent;
    }

    public static class XyParentBean implements Serializable {

        private int id;
        private String stuName;
        private String name;
        /**
         * name and nickName are absent from the sample, so they are null there.
         */
        private String nickName;
        /**
         * The school name key here is schName, not the sname used in the other school replies.
         */
        private String schName;
        private String gname;
        private String cname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSchName() {
            return schName;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}

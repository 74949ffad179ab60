/*
 * Holds a user profile payload as one wrapper object around a nested record, read and written only
 * through plain getters and setters.
 */
package com.bralevo.xiaoyexb.bean;

public class UserInfoBean {

    /**
     * map : {"memberName":"小叶","memberAvatar":"http://…/a.jpg","memberMobile":"13800000000","invitationCode":"A8K2Q9","shareUrl":"http://…"}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * All five fields are strings and start as null; nothing here validates or formats a value
     * when it is set.
     */
    public static class MapBean {

        private String memberName;
        private String memberAvatar;
        private String memberMobile;
        private String invitationCode;
        private String shareUrl;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public void setMemberAvatar(String memberAvatar) {
            this.memberAvatar = memberAvatar;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}

/*
 * Models the upJson punch record: a start entry, a list of sign entries and an end entry. Each
 * entry carries a point number and an epoch time in milliseconds. Sign entries also carry space.
 * In the sample, 1709604060000 − 1709604000000 = 60000, so space is the gap since the preceding
 * entry. Start and end are separate classes even though they share the same two fields.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class DakaJsonBean {

    /**
     * upJson 打卡详情，time/space 为毫秒
     * start : {"num":"1","time":1709604000000}
     * signInfo : [{"num":"2","time":1709604060000,"space":60000}]
     * end : {"num":"3","time":1709604128000}
     */

    private StartBean start;
    private List<SignInfoBean> signInfo;
    private EndBean end;

    public StartBean getStart() {
        return start;
    }

    public void setStart(StartBean start) {
        this.start = start;
    }

    public List<SignInfoBean> getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(List<SignInfoBean> signInfo) {
        this.signInfo = signInfo;
    }

    public EndBean getEnd() {
        return end;
    }

    public void setEnd(EndBean end) {
        this.end = end;
    }

    public static class StartBean {

        private String num;
        /**
         * A long is needed, since millisecond times such as 1709604000000 exceed int's maximum of
         * 2147483647.
         */
        private long time;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public static class SignInfoBean {

        private String num;
        private long time;
        private long space;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getSpace() {
            return space;
        }

        public void setSpace(long space) {
            this.space = space;
        }
    }

    public static class EndBean {

        private String num;
        /**
         * The total span is end.time − start.time. In the sample that is 1709604128000 −
         * 1709604000000 = 128000 ms, which is 128 s.
         */
        private long time;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}

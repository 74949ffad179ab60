/*
 * Wraps one attendance object whose figures are two BigDecimal rates, qqRate and avaRate, and
 * three int counts. getAttendance() is null until setAttendance runs, so any read through it needs
 * that step first.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;

public class OneBjChengjiBean {

    /**
     * attendance : {"qqRate":97.84,"avaCount":5,"leaveCount":0,"qqCount":224,"avaRate":53.76}
     */

    private AttendanceBean attendance;

    public AttendanceBean getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceBean attendance) {
        this.attendance = attendance;
    }

    /**
     * Rates start at BigDecimal.ZERO and counts at 0, so untouched fields read as zero. BigDecimal
     * can hold decimal values like the sample's 97.84 and 53.76 exactly, which a float cannot.
     */
    public static class AttendanceBean {
        /**
         * qqRate : 97.84
         * avaCount : 5
         * leaveCount : 0
         * qqCount : 224
         * avaRate : 53.76
         */

        private BigDecimal qqRate=BigDecimal.ZERO;
        private int avaCount;
        private int leaveCount;
        private int qqCount;
        private BigDecimal avaRate=BigDecimal.ZERO;

        public BigDecimal getQqRate() {
            return qqRate;
        }

        public void setQqRate(BigDecimal qqRate) {
            this.qqRate = qqRate;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(int leaveCount) {
            this.leaveCount = leaveCount;
        }

        public int getQqCount() {
            return qqCount;
        }

        public void setQqCount(int qqCount) {
            this.qqCount = qqCount;
        }

        public int getAvaCount() {
            return avaCount;
        }

        public void setAvaCount(int avaCount) {
            this.avaCount = avaCount;
        }

        public BigDecimal getAvaRate() {
            return avaRate;
        }

        public void setAvaRate(BigDecimal avaRate) {
            this.avaRate = avaRate;
        }
    }
}

/*
 * Holds a ranking list under rankList, with plain accessors. Each item carries a student's ids,
 * name, numbers, sex, a type, a time, a score and a rank. Time and score are BigDecimal, so they
 * keep the sent decimals exactly.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;
import java.util.List;

public class OneBjPaimingBean {

    /**
     * rankList : [{"id":7,"gid":3,"name":"张三","stuNo":"20240107","chNumber":"CH0007","sex":1,"type":1,"times":128.5,"score":95,"ranking":1}]
     */

    private List<RankListBean> rankList;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    /**
     * type 同出勤类型；times 为秒
     */
    public static class RankListBean {

        /**
         * id, gid, sex, type and ranking are ints that read 0 when their key is missing; the
         * sample gives ranking as 1.
         */
        private int id;
        private int gid;
        /**
         * Read from the name key, not stuName as in the other student beans.
         */
        private String name;
        private String stuNo;
        private String chNumber;
        private int sex;
        private int type;
        /**
         * A value of 128.5 means two minutes and 8.5 seconds, since divideAndRemainder by 60 gives
         * 2 with 8.5 left over.
         */
        private BigDecimal times;
        /**
         * Compare scores with compareTo rather than equals, because equals treats 95 and 95.0 as
         * different scales.
         */
        private BigDecimal score;
        private int ranking;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getChNumber() {
            return chNumber;
        }

        public void setChNumber(String chNumber) {
            this.chNumber = chNumber;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BigDecimal getTimes() {
            return times;
        }

        public void setTimes(BigDecimal times) {
            this.times = times;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}

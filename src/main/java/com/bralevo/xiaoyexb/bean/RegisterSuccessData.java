/*
 * Carries an account record: name and pwd, a mnemonic, a string id and a numeric pid, two
 * address/balance pairs with their coin ids, level and node counters, status values and long
 * timestamps. It extends BaseValue and so is Serializable through that parent; every field type
 * here is a String, a BigDecimal or a primitive. The only key-mapping rule is on mnemonic.
 */
package com.bralevo.xiaoyexb.bean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RegisterSuccessData extends BaseValue{
    private String name;
    private String pwd;
    /**
     * Gson fills this field from input under either "mnemonic" or "word", and writes it out only
     * as "mnemonic"; renaming the field does not change these keys.
     */
    @SerializedName(value = "mnemonic", alternate = {"word"})
    private String mnemonic;
    /**
     * id is a String while pid is a long, so the two cannot be compared directly without
     * converting one of them.
     */
    private String id;
    private String btcAddress;
    /**
     * Balances are BigDecimal with no default, unlike the zero-initialised figures in the
     * attendance beans, so they are null until set and need a null check before arithmetic.
     */
    private BigDecimal btcBalance;
    private String ajmAddress;
    private BigDecimal ajmBalance;
    private int level;
    private int littleNode;
    private int luckyLittleNode;
    private int superNode;
    /**
     * limitTime, createTime and updateTime are longs that default to 0, so an unset time cannot be
     * told apart from a supplied 0.
     */
    private long limitTime;
    private long relationshipLevelId;
    private int status;
    private long createTime;
    private long updateTime;

    private int ajmCoinId;
    private int btcCoinId;
    /**
     * Although named like flags, isSourceExit and isLittleNodeExit are longs, not booleans, and
     * read 0 when absent.
     */
    private long isSourceExit;
    private long isLittleNodeExit;
    private int outType;
    private long pid;

    /**
     * This getter and setter act on the field whichever input key supplied it.
     */
    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBtcAddress() {
        return btcAddress;
    }

    public void setBtcAddress(String btcAddress) {
        this.btcAddress = btcAddress;
    }

    public BigDecimal getBtcBalance() {
        return btcBalance;
    }

    public void setBtcBalance(BigDecimal btcBalance) {
        this.btcBalance = btcBalance;
    }

    public String getAjmAddress() {
        return ajmAddress;
    }

    public void setAjmAddress(String ajmAddress) {
        this.ajmAddress = ajmAddress;
    }

    public BigDecimal getAjmBalance() {
        return ajmBalance;
    }

    public void setAjmBalance(BigDecimal ajmBalance) {
        this.ajmBalance = ajmBalance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLittleNode() {
        return littleNode;
    }

    public void setLittleNode(int littleNode) {
        this.littleNode = littleNode;
    }

    public int getLuckyLittleNode() {
        return luckyLittleNode;
    }

    public void setLuckyLittleNode(int luckyLittleNode) {
        this.luckyLittleNode = luckyLittleNode;
    }

    public int getSuperNode() {
        return superNode;
    }

    public void setSuperNode(int superNode) {
        this.superNode = superNode;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public long getRelationshipLevelId() {
        return relationshipLevelId;
    }

    public void setRelationshipLevelId(long relationshipLevelId) {
        this.relationshipLevelId = relationshipLevelId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getAjmCoinId() {
        return ajmCoinId;
    }

    public void setAjmCoinId(int ajmCoinId) {
        this.ajmCoinId = ajmCoinId;
    }

    public int getBtcCoinId() {
        return btcCoinId;
    }

    public void setBtcCoinId(int btcCoinId) {
        this.btcCoinId = btcCoinId;
    }

    public long getIsSourceExit() {
        return isSourceExit;
    }

    public void setIsSourceExit(long isSourceExit) {
        this.isSourceExit = isSourceExit;
    }

    public long getIsLittleNodeExit() {
        return isLittleNodeExit;
    }

    public void setIsLittleNodeExit(long isLittleNodeExit) {
        this.isLittleNodeExit = isLittleNodeExit;
    }

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}

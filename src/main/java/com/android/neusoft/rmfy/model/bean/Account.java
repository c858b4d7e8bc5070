/*
 * Gson-mapped account of the logged-in user: name, account, ID number and four notification
 * switches. Only the switches have setters, so they are the only part a screen can change on this
 * object.
 */
package com.android.neusoft.rmfy.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 登录用户的账户信息
 */
public class Account {

    /**
     * Each SerializedName must match the server's JSON key exactly, spelling included; a key that
     * does not match leaves a String null and an int switch at 0.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("userAccount")
    private String userAccount;
    @SerializedName("IDNumber")
    private String IDNumber;
    /**
     * Each switch is 1 for on and 0 for off.
     */
    @SerializedName("informatonSwitch")
    private int informatonSwitch;
    @SerializedName("journalSwitch")
    private int journalSwitch;
    @SerializedName("expireSwitch")
    private int expireSwitch;
    @SerializedName("sameNameSwitch")
    private int sameNameSwitch;

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public int getInformatonSwitch() {
        return informatonSwitch;
    }

    /**
     * Changes only this object; nothing here sends the new value to the server.
     */
    public void setInformatonSwitch(int informatonSwitch) {
        this.informatonSwitch = informatonSwitch;
    }

    public int getJournalSwitch() {
        return journalSwitch;
    }

    public void setJournalSwitch(int journalSwitch) {
        this.journalSwitch = journalSwitch;
    }

    public int getExpireSwitch() {
        return expireSwitch;
    }

    public void setExpireSwitch(int expireSwitch) {
        this.expireSwitch = expireSwitch;
    }

    public int getSameNameSwitch() {
        return sameNameSwitch;
    }

    public void setSameNameSwitch(int sameNameSwitch) {
        this.sameNameSwitch = sameNameSwitch;
    }
}

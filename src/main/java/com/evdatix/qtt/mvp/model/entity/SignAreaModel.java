/*
 * Mutable holder for one person's sign records on a date: identity and department fields, then
 * paired in and out fields for state, time, address and the x and y values. Every field is a
 * String that starts null. Each accessor only reads or writes its field with no checks, so any
 * parsing or validation of times or numbers falls to the caller.
 */
package com.evdatix.qtt.mvp.model.entity;

public class SignAreaModel {
    /**
     * userId, name and userName are three separate fields; setting one leaves the others null.
     */
    private String userId;
    private String name;//名字
    private String userName;
    private String userImId;
    private String userPhoto;
    /**
     * department and deptName are independent, and nothing here keeps them in step.
     */
    private String department;
    private String deptName;
    private String signstateout;
    private String signout;
    private String signstatein;
    private String signinx;
    /**
     * Times are Strings, so ordering signintime against signouttime needs parsing first; as text,
     * "9:05" compares greater than "10:00".
     */
    private String signintime;
    /**
     * The x and y values are Strings too; a null or blank one fails Double.parseDouble.
     */
    private String signoutx;
    private String signouty;
    private String signiny;
    /**
     * date is a String with no format fixed here.
     */
    private String date;
    private String signouttime;
    private String signin;
    /**
     * signinaddr pairs with signoutaddr; each side is filled on its own, so one may be null while
     * the other is set.
     */
    private String signinaddr;
    private String signoutaddr;

    public String getUserImId() {
        return userImId;
    }

    public void setUserImId(String userImId) {
        this.userImId = userImId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSignoutaddr() {
        return signoutaddr;
    }

    public void setSignoutaddr(String signoutaddr) {
        this.signoutaddr = signoutaddr;
    }

    public String getSignout() {
        return signout;
    }

    /**
     * Setters return void, so they cannot be chained.
     */
    public void setSignout(String signout) {
        this.signout = signout;
    }

    public String getSigninx() {
        return signinx;
    }

    public void setSigninx(String signinx) {
        this.signinx = signinx;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSigniny() {
        return signiny;
    }

    public void setSigniny(String signiny) {
        this.signiny = signiny;
    }

    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSignouttime() {
        return signouttime;
    }

    public void setSignouttime(String signouttime) {
        this.signouttime = signouttime;
    }

    public String getSignouty() {
        return signouty;
    }

    public void setSignouty(String signouty) {
        this.signouty = signouty;
    }

    public String getSignin() {
        return signin;
    }

    public void setSignin(String signin) {
        this.signin = signin;
    }

    public String getSigninaddr() {
        return signinaddr;
    }

    public void setSigninaddr(String signinaddr) {
        this.signinaddr = signinaddr;
    }

    public String getSignstateout() {
        return signstateout;
    }

    public void setSignstateout(String signstateout) {
        this.signstateout = signstateout;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignstatein() {
        return signstatein;
    }

    public void setSignstatein(String signstatein) {
        this.signstatein = signstatein;
    }

    public String getSignoutx() {
        return signoutx;
    }

    public void setSignoutx(String signoutx) {
        this.signoutx = signoutx;
    }
}

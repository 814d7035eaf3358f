/*
 * Holds one entry of a name list: a name, a following status, a mobile number and a rider ID, all
 * set together by the four-argument constructor.
 */
package com.brisavan.chaukabara.Model;

public class LikedNameModel {
   public String name;
    public String followingstatus;
    /**
     * Unlike the other three fields, mobileno has package access, so code outside this package
     * must go through getMobileno and setMobileno.
     */
    String mobileno;
    public   String mriderid;

    public LikedNameModel(String name, String followingstatus, String mobileno,String mriderid) {
        this.name = name;
        this.followingstatus = followingstatus;
        this.mobileno=mobileno;
        this.mriderid=mriderid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMriderid() {
        return mriderid;
    }

    public void setMriderid(String mriderid) {
        this.mriderid = mriderid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getFollowingstatus() {
        return followingstatus;
    }

    public void setFollowingstatus(String followingstatus) {
        this.followingstatus = followingstatus;
    }
}

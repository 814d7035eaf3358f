/*
 * Holds one comment: its text, the author name and two related IDs. It is built once through the
 * five-argument constructor and can be changed afterwards through the setters.
 */
package com.brisavan.chaukabara.Model;

public class CommentModel {
    private String comment;
    private String name;
    private String actID;
    private String rider_ID;
    private String id;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameters come in the order id, comment, name, actID, rider_ID, which differs from the
     * field order. All five are Strings, so swapped arguments compile without error. There is no
     * no-argument constructor.
     */
    public CommentModel(String id,String comment, String name,String actID,String rider_ID) {
        this.comment = comment;
        this.name = name;
        this.actID=actID;
        this.rider_ID=rider_ID;
        this.id=id;
    }

    public String getActID() {
        return actID;
    }

    public void setActID(String actID) {
        this.actID = actID;
    }

    public String getRider_ID() {
        return rider_ID;
    }

    public void setRider_ID(String rider_ID) {
        this.rider_ID = rider_ID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

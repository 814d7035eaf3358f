/*
 * Plain holder for one stored notification: its text, display time string, a picture address that
 * MessageAdapter treats as absent when null, and the sender name.
 */
package com.brisavan.chaukabara.pushnotification;

public class Message {
    String message, time,pic, name;
    public Message(String message, String time,String pic, String name){
        this.message = message;
        this.time = time;
        this.pic = pic;
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

}

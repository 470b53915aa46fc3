/*
 * Collects one user feedback submission: text content, a contact email, an attached log and
 * picture reference, and a remove flag, all set through setters before sending.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

@Keep
public class Feedback {

    private String content;
    private String email;
    private String log;
    private String pic;
    /**
     * Named isRemove, so its getter is isRemove() and its setter setRemove; the field starts
     * false.
     */
    private boolean isRemove;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

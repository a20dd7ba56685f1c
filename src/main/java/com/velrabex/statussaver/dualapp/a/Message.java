/*
 * Holds one message text and a numeric type, which JsonParser sets to 1.
 */
package com.velrabex.statussaver.dualapp.a;

public class Message {
    public String text;
    public int type;

    public String getText() {
        return text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

}

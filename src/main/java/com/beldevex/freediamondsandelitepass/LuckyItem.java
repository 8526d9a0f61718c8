/*
 * Mutable pair of a label and an int colour. The fields are public and also have getters and
 * setters, so both paths change the same values.
 */
package com.beldevex.freediamondsandelitepass;

public class LuckyItem {
    public String text;
    public int color;

    public LuckyItem(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

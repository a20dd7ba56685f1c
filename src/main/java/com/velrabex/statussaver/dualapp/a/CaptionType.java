/*
 * Holds one caption entry's title and url, as filled in by JsonParser from the "captiontypes"
 * array.
 */
package com.velrabex.statussaver.dualapp.a;

public class CaptionType {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}

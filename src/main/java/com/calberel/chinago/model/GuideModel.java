/*
 * Immutable value holder for one guide page. The four fields are final, set once by the
 * constructor and only read by the getters, so a page never changes after it is built.
 */
package com.calberel.chinago.model;

/**
 * One page of the first-run guide: its picture, background, title and text.
 */
public class GuideModel {
    private final int pic;
    private final int picBg;
    private final String title;
    private final String intro;

    public GuideModel(int pic, int picBg, String title, String intro) {
        this.pic = pic;
        this.picBg = picBg;
        this.title = title;
        this.intro = intro;
    }

    public int getPic() {
        return pic;
    }

    public int getPicBg() {
        return picBg;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }
}

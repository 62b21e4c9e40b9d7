/*
 * Keeps a title and a page number that may be null; the id and icon given to the constructor are
 * dropped.
 */
package common;

import android.graphics.drawable.Drawable;

public class Session {
    private final String title;
    private final Integer page;

    public Session(int id, String title, Integer page, Drawable icon) {
        this.title = title;
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPage() {
        return page;
    }
}

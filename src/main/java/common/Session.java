package common;

import android.graphics.drawable.Drawable;

public class Session {
    private final int id;
    private final String title;
    private final Integer page;
    private final Drawable icon;

    public Session(int id, String title, Integer page, Drawable icon) {
        this.id = id;
        this.title = title;
        this.page = page;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPage() {
        return page;
    }
}

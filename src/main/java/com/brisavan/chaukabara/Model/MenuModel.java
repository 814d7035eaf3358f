/*
 * A menu entry with an icon, a name and a count; the icon id is kept as its decimal text in url.
 */
package com.brisavan.chaukabara.Model;

public class MenuModel {
    private String url, name;
    private int count;

    public MenuModel(int icon, String name, int count) {
        this.url = String.valueOf(icon);
        this.name = name;
        this.count = count;
    }

    public MenuModel(int icon, String name) {
        // Entries built without a count get 0.
        this(icon, name, 0);
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

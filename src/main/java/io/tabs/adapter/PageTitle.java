/*
 * Wraps one title string, set in the constructor and only read afterward.
 */
package io.tabs.adapter;

public class PageTitle {
    private String title;

    public PageTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

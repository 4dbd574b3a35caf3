/*
 * A titled group of law items, with an expanded flag that the adapter restores by title.
 */
package app.law;

import java.util.ArrayList;

public final class LawGroup {
    public final String title;
    public final ArrayList<LawItem> children = new ArrayList<>();
    public boolean expanded;

    public LawGroup(String title) {
        this.title = title;
    }
}

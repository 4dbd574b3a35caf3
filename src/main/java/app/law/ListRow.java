package app.law;

/**
 * One row of the law list: type 3 is a group card (group set), 1 a law title (item set), other
 * types a text row with a title and a note.
 */
public final class ListRow {
    public final int type;
    public final String title;
    public final String note;
    public final LawItem item;
    public final LawGroup group;

    public ListRow(int type, String title, String note, LawItem item, LawGroup group) {
        this.type = type;
        this.title = title;
        this.note = note;
        this.item = item;
        this.group = group;
    }
}

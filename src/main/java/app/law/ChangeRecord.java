/*
 * Immutable change record tying a law id and an article id to three pieces of display text.
 */
package app.law;

public final class ChangeRecord {
    public final long lawId;
    public final long articleId;
    public final String title;
    public final String subtitle;
    public final String note;

    public ChangeRecord(long lawId, long articleId, String title, String subtitle, String note) {
        this.lawId = lawId;
        this.articleId = articleId;
        // Null title, subtitle and note all become empty strings, so renderers never receive null
        // text.
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        this.note = note == null ? "" : note;
    }
}

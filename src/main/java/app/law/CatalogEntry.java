/*
 * Immutable catalog entry holding a name, subtitle, code and timestamp; only the subtitle is
 * normalized, with null stored as empty.
 */
package app.law;

public final class CatalogEntry {
    public final String name;
    public final String subtitle;
    public final String code;
    public final long timestamp;

    public CatalogEntry(String name, String subtitle, String code, long timestamp) {
        this.name = name;
        this.subtitle = subtitle == null ? "" : subtitle;
        this.code = code;
        this.timestamp = timestamp;
    }
}

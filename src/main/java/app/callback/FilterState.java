package app.callback;

/**
 * The study feed's filter: content kind ("article"/"video"), category, sort key, tag and format.
 */
public final class FilterState {
    public final int type;
    public String kind;
    public String category;
    public String sort;
    public String tag;
    public String format;

    public FilterState(int type) {
        this.type = type;
    }
}

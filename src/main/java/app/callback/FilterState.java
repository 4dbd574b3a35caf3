package app.callback;

/**
 * The study feed's filter: content kind ("article"/"video"), category and sort key.
 */
public final class FilterState {
    /**
     * type is fixed at creation; kind, category and sort stay null until set.
     */
    public final int type;
    public String kind;
    public String category;
    public String sort;

    public FilterState(int type) {
        this.type = type;
    }
}

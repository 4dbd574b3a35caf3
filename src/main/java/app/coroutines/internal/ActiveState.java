/*
 * Stateless singleton whose only behavior is printing as Active.
 */
package app.coroutines.internal;

public final class ActiveState
        implements PointsListViewHolder {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override public final String toString() { return "Active"; }
}

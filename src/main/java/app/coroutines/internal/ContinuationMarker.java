/*
 * Marker interface that adds no members to b1.b_2.
 */
package app.coroutines.internal;

public interface ContinuationMarker extends
        b1.b_2 {
}

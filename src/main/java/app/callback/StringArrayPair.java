/*
 * Pairs a labels array with a values array. Both references are stored as given, without copying.
 */
package app.callback;

public final class StringArrayPair {
  public final String[] labels;
  public final String[] values;

  public StringArrayPair(String[] labels, String[] values) {
    this.labels = labels;
    this.values = values;
  }
}

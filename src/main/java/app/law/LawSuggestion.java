/*
 * Holds a suggestion's text, its hint and an integer type as public fields.
 */
package app.law;

public final class LawSuggestion {
    public String text;
    public String hint;
    public int type;
}

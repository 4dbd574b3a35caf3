/*
 * Pairs a law header with a raw list of page entries.
 */
package app.law;

import java.util.ArrayList;

public final class LawPage {
    public LawHeader header;
    public ArrayList entries;
}

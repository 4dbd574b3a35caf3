package ui.casestudy.handlers;

import org.json.JSONArray;

/** Text and images collected for one section of a case. */
public final class SectionBuffer {
    /**
     * Both references are final; a section's text and images are appended to, never replaced.
     */
    public final StringBuilder text = new StringBuilder();
    public final JSONArray images = new JSONArray();
}

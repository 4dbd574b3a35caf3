package app.home;

/**
 * One entry of the home menu grid; action names what a tap opens.
 */
public final class ActionItem {
    public final String title;
    /**
     * A fixed key such as "quiz" or "checkin", not the shown title.
     */
    public final String action;
    /**
     * A drawable resource id, unlike the two colour ints below.
     */
    public final int iconRes;
    /**
     * Colour ints, not resource ids.
     */
    public final int backgroundColor;
    public final int textColor;
    public final boolean showBadge;

    public ActionItem(String title, String action, int iconRes, int backgroundColor, int textColor, boolean showBadge) {
        this.title = title;
        this.action = action;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.showBadge = showBadge;
    }
}

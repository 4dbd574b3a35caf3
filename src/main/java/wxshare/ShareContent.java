/*
 * Holds the link code, title, summary and cover address read by the share dialog, the copy action
 * and the WeChat card.
 */
package wxshare;

public final class ShareContent {
    public final String code;
    public final String title;
    public final String summary;
    public final String coverUrl;

    /**
     * contentType and contentId are not stored; a null title, summary or coverUrl becomes "",
     * while code is kept as given.
     */
    public ShareContent(String contentType, long contentId, String code, String title, String summary, String coverUrl) {
        this.code = code;
        this.title = title == null ? "" : title;
        this.summary = summary == null ? "" : summary;
        this.coverUrl = coverUrl == null ? "" : coverUrl;
    }

    /**
     * Stores all four values as given, nulls included.
     */
    public ShareContent(String code, String title, String summary, String coverUrl) {
        this.code = code;
        this.title = title;
        this.summary = summary;
        this.coverUrl = coverUrl;
    }
}

/*
 * Plain holder for one picked file's name, MIME type and byte size.
 */
package app.consult.callback;

public final class AttachmentInfo {
    public String name;
    public String mime;
    public long size;
}

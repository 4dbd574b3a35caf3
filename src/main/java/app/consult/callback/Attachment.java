/*
 * Plain mutable holder for a MIME type, a name and a size.
 */
package app.consult.callback;

public final class Attachment { public String mime; public String name; public long size; }

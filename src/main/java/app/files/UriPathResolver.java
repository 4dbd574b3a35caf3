/*
 * Turns a content URI's encoded path into a File under one of the directories in roots, keyed by
 * the path's first segment. getFileForUri splits and decodes the path, looks up the root and
 * builds the canonical file. It then uses isSubPath to reject any result outside that root by
 * throwing SecurityException; a missing root or a canonicalization failure throws
 * IllegalArgumentException.
 */
package app.files;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriPathResolver {
    /**
     * Maps a root name, which is the URI's first path segment, to its directory; getFileForUri
     * only reads it, so entries must be put in before any lookup.
     */
    public final HashMap roots = new HashMap();
    public final String authority;

    public UriPathResolver(String str) {
        this.authority = str;
    }

    public static boolean isSubPath(String str, String str2) {
        String normalizedPath = FileProvider.a(str);
        String normalizedRoot = FileProvider.a(str2);
        // Equal strings match; otherwise the root plus a slash must prefix the path, so a path
        // that merely continues the root's last name without a separator is rejected.
        return normalizedPath.equals(normalizedRoot) || normalizedPath.startsWith(normalizedRoot + "/");
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The path must start with a separator and hold a second one: for "/docs/a%20b.txt" the
        // key is "docs" and the decoded rest is "a b.txt"; with no second slash indexOf gives -1
        // and substring throws.
        int iIndexOf = encodedPath.indexOf('/', 1);
        String strDecode = Uri.decode(encodedPath.substring(1, iIndexOf));
        String strDecode2 = Uri.decode(encodedPath.substring(iIndexOf + 1));
        File file = (File) this.roots.get(strDecode);
        if (file != null) {
            File file2 = new File(file, strDecode2);
            try {
                // The canonical form resolves ".." segments and symbolic links, so the containment
                // check sees where the file really points.
                File canonicalFile = file2.getCanonicalFile();
                String path = file.getPath();
                if (isSubPath(canonicalFile.getPath(), path)) {
                    return canonicalFile;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException unused) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}

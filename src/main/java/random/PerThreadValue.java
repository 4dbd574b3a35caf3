/*
 * Gives each thread its own value on its first get(): kind 0 gets a Random, and any other kind
 * gets a SimpleDateFormat for GMT HTTP dates. SimpleDateFormat is not thread-safe. Being
 * non-lenient, it rejects fields such as day 32.
 */
package random;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import util.HttpUtil;

public final class PerThreadValue extends ThreadLocal {
    public final int kind;

    public PerThreadValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            default:
                DateFormat rfc822DateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                rfc822DateFormat.setLenient(false);
                rfc822DateFormat.setTimeZone(HttpUtil.TIME_ZONE_GMT);
                return rfc822DateFormat;
        }
    }
}

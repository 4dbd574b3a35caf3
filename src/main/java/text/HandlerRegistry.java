/*
 * Holds four shared ResponseDispatcher direction estimators used through isRtlText: LTR and RTL
 * take no locale source, LOCALE_LTR and LOCALE_RTL use ListenerHost.INSTANCE, and each pair
 * differs only in its flag.
 */
package text;

import app.callback.ResponseDispatcher;

public abstract class HandlerRegistry {
    public static final ResponseDispatcher LTR = new ResponseDispatcher(null, false);
    public static final ResponseDispatcher RTL = new ResponseDispatcher(null, true);
    public static final ResponseDispatcher LOCALE_LTR;
    public static final ResponseDispatcher LOCALE_RTL;

    static {
        ListenerHost theGeneralStrongLocale = ListenerHost.INSTANCE;
        LOCALE_LTR = new ResponseDispatcher(theGeneralStrongLocale, false);
        LOCALE_RTL = new ResponseDispatcher(theGeneralStrongLocale, true);
    }
}

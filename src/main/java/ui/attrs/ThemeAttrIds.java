package ui.attrs;

/**
 * Holds attribute resource ids in a fixed order; code that reads them depends on the position of
 * each id.
 */
public abstract class ThemeAttrIds {
    // Attribute resource ids, in declaration order.
    public static final int[] attrIds = {
        16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745,
        2130968746, 2130968906, 2130968907, 2130968909, 2130968910, 2130968912
    };
}

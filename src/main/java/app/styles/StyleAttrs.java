/*
 * Constant attribute id arrays, one with two entries and one with seven.
 */
package app.styles;

public abstract class StyleAttrs {
    public static final int[] themeAttrs = {2130969226, 2130969671};
    public static final int[] listAttrs = {
        16842931, 2130969239, 
        2130969240, 2130969241, 
        2130969290, 2130969303, 2130969304
    };
}

/*
 * Holds two string arrays, options and subOptions, that are passed together; it has no behaviour.
 */
package app.mall.handlers;

public final class RegionOptions {
    public final String[] options;
    public final String[] subOptions;
    public RegionOptions(final String[] options, final String[] subOptions) {
        this.options = options;
        this.subOptions = subOptions;
    }
}

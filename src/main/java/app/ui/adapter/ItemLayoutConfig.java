/*
 * Layout settings for an item adapter. spanCount starts at 3, but getEffectiveSpanCount reports 1
 * until setSpanCount is called; after that, both getters return the value passed. setSpanCount
 * returns this for chaining.
 */
package app.ui.adapter;

public class ItemLayoutConfig<NATIVE_TYPE> {

    private boolean spanCountSet;
    private int spanCount = 3;
    private int defaultSpanCount = 1;
    private boolean enabled;

    public ItemLayoutConfig<NATIVE_TYPE> setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        this.spanCountSet = true;
        return this;
    }

    int getSpanCount() {
        return spanCount;
    }

    int getEffectiveSpanCount() {
        if (spanCountSet) {
            return spanCount;
        } else {
            return 1;
        }
    }

    int getDefaultSpanCount() {
        return defaultSpanCount;
    }

    boolean isEnabled() {
        return enabled;
    }

}

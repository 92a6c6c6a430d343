package ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import ads2.AdEventLogger.AdEvent;
import config.RemoteConfig;
import premium.AdDebug;
import ui.ThemeColors;

/**
 * A base class for displaying native ad placeholders.
 *
 * This class handles the placeholder layout, its visibility and the registration
 * of activity lifecycle callbacks.
 *
 * @param <L> The type of the placeholder for method chaining.
 */
public abstract class NativeAdPlaceholder<L extends NativeAdPlaceholder> {
    /**
     * Listener interface for placeholder events.
     */
    public interface Listener {
    }

    public static final int DEFAULT_COLOR = ThemeColors.colorPrimary;

    private String logTag = getClass().getSimpleName();
    protected Activity activity;
    protected LinearLayout container;
    protected long loadStartTime;
    // When the activity it shows in is destroyed, it lets go of that activity and its container.
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, android.os.Bundle state) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle state) {}

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a != activity) return;
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity = null;
            container = null;
        }
    };
    protected boolean showPlaceholder;
    private Listener listener;
    private int gravity;
    private String label;
    private String placementKey;
    private View adView;
    private int margin;
    private int height;
    private Integer topDividerHeight;
    private Integer topDividerColor;
    private Integer bottomDividerHeight;
    private Integer bottomDividerColor;

    /**
     * Gets the associated activity.
     *
     * @return The activity.
     */
    protected Activity getActivity() {
        return activity;
    }

    /**
     * Utility method to unbox an Integer, returning 0 if null.
     *
     * @param value The integer value.
     * @return The integer value or 0 if null.
     */
    public int unboxOrZero(Integer value) {
        return value != null ? value : 0;
    }

    /**
     * Creates a divider and adds it to a container.
     *
     * @param height   The height of the divider.
     * @param color    The color of the divider.
     * @param parent   The parent layout.
     */
    private void addDivider(Integer height, Integer color, LinearLayout parent) {
        // A divider is added only when both height and color are set.
        if (color == null || height == null)
            return;

        LinearLayout linearLayout = new LinearLayout(getActivity());
        // The height is in dp and is converted to pixels.
        int h = (int) ActivityUtils.dpToPx(getActivity(), height);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The color is resolved as a color resource id, not used as a raw ARGB value.
        linearLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), color));
        parent.addView(linearLayout);
    }

    /**
     * Creates and returns a new container.
     *
     * @return A LinearLayout container.
     */
    private LinearLayout createContainer() {
        LinearLayout c = new LinearLayout(getActivity());
        c.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        c.setOrientation(LinearLayout.VERTICAL);
        return c;
    }

    /**
     * Gets the placeholder label.
     *
     * @return The label.
     */
    private String getLabel() {
        return label;
    }

    /**
     * Hides the ad container.
     */
    private void hideContainer() {
        if (container == null)
            return;

        // Views may only be changed on the main thread. Off it, the change is posted to the UI
        // thread, and it is dropped if the activity is missing or finishing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            container.setVisibility(View.GONE);
        } else {
            if ((getActivity() == null) || getActivity().isFinishing()) return;
            getActivity().runOnUiThread(() -> container.setVisibility(View.GONE));
        }
    }

    /**
     * Checks if the given activity is the same as the current activity.
     *
     * @param a The activity to check.
     * @return True if it's the same activity.
     */
    private boolean isSameActivity(Activity a) {
        // This compares instances, so a new instance of the same activity class (after rotation,
        // say) is registered in place of the old one.
        return getActivity() != null && a == getActivity();
    }

    /**
     * Loads the placeholder.
     */
    private void loadPlaceholder() {
        Log.d(logTag, "loadPlaceholder");
        // The container is hidden when placeholder mode has no ad view yet, or when the placement
        // is disabled.
        if (((adView == null) && showPlaceholder) || (!isEnabled())) {
            hideContainer();
            return;
        }
        container.setVisibility(View.VISIBLE);

        LinearLayout parent;
        // The inner layout is built once; later calls reuse child 0, so repeated calls do not
        // stack layouts.
        if (container.getChildCount() == 0) {
            parent = createContainer();
            if (!isEnabled()) {
                Log.i(logTag, getLabel() + ": not enabled");
                hideContainer();
            } else {
                setLayoutHeight(activity, parent, getHeight());
            }

            container.addView(parent);
        } else {
            parent = (LinearLayout) container.getChildAt(0);
        }
        // The old dividers and content are cleared before rebuilding, so each call leaves exactly
        // one set.
        parent.removeAllViews();


        LinearLayout adContent = createContainer();

        // The margin is in dp and is applied to all four sides.
        if (margin > 0) {
            ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int m = (int) ActivityUtils.dpToPx(activity, margin);
            marginParams.setMargins(m, m, m, m);
            adContent.setLayoutParams(marginParams);
        }

        // The order here is the display order: top divider, content, then bottom divider.
        addDivider(topDividerHeight, topDividerColor, parent);
        parent.addView(adContent);
        addDivider(bottomDividerHeight, bottomDividerColor, parent);

        if (adView != null) {
            // A view may have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is detached from its old parent first.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            adContent.addView(adView);
            styleContainer(adContent);
            Log.d(logTag, getLabel() + ": moved");
        }

    }

    /**
     * Applies styling to the container.
     *
     * @param container The LinearLayout container.
     */
    private void styleContainer(LinearLayout container) {
        container.setGravity(this.gravity);
    }

    /**
     * Returns the placeholder height.
     *
     * @return The height.
     */
    protected int getHeight() {
        return height;
    }

    /**
     * Checks if the ad should be displayed.
     *
     * @return True if enabled.
     */
    protected final boolean isEnabled() {
        // True only when RemoteConfig is initialized and the placement is enabled; it is always
        // false in debug mode.
        boolean enabled = RemoteConfig.isInitialized() && RemoteConfig.getInstance().isPlacementEnabled(this.placementKey);
        boolean isDebug = AdDebug.INSTANCE.isDebug();
        if (!enabled || isDebug)
            Log.d(logTag, getLabel() + ": not enabled");
        return enabled && !isDebug;
    }

    /**
     * Sets the ad height.
     *
     * @param parent The parent layout.
     * @param height The height value; negative values are used as they are.
     */
    private void setLayoutHeight(Activity a, LinearLayout parent, int height) {
        // Negative values such as -1 (MATCH_PARENT) or -2 (WRAP_CONTENT) pass through unchanged;
        // otherwise the height 100 with dividers 2 and 1 gives 103.
        int h = (height < 0) ? height : height + unboxOrZero(this.bottomDividerHeight) + unboxOrZero(this.topDividerHeight);
        parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
    }

    /**
     * Returns the placement key for the ad.
     *
     * @return The placement key.
     */
    public String getPlacementKey() {
        return this.placementKey;
    }

    public L setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
        return (L) this;
    }

    /** The loaded native ad's view; it is moved into the container when shown. */
    public L setAdView(View adView) {
        this.adView = adView;
        return (L) this;
    }

    public L setLayout(int gravity, int marginDp, int height) {
        this.gravity = gravity;
        this.margin = marginDp;
        this.height = height;
        return (L) this;
    }

    /** Heights in dp, colours as colour resources; a null pair draws no divider. */
    public L setDividers(Integer topHeight, Integer topColor, Integer bottomHeight, Integer bottomColor) {
        this.topDividerHeight = topHeight;
        this.topDividerColor = topColor;
        this.bottomDividerHeight = bottomHeight;
        this.bottomDividerColor = bottomColor;
        return (L) this;
    }

    /**
     * Sets the listener for this placeholder.
     *
     * @param listener The listener instance.
     * @return The placeholder instance.
     */
    public L setListener(Listener listener) {
        this.listener = listener;
        // This is an unchecked cast; it holds only when the subclass declares itself as L.
        return (L) this;
    }

    /**
     * Displays the ad in a specified activity and container.
     *
     * @param newActivity The activity to show the ad in.
     * @param container   The container layout.
     */
    public void showIn(Activity newActivity, LinearLayout container) {
        if (ActivityUtils.isActivityInvalid(newActivity))
            return;
        if (container == null)
            return;

        this.container = container;
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setGravity(this.gravity);

        // This must run before loadPlaceholder, which builds its views from the activity, and
        // before the event, which is logged through it.
        registerActivity(newActivity);
        // This is logged on every showIn call with a valid activity and container, even if the
        // placement later turns out to be disabled.
        logEvent(AdEvent.AD_SHOWED_NATIVE, Calendar.getInstance().getTimeInMillis() - this.loadStartTime);
        loadPlaceholder();
    }

    /**
     * Registers the given activity.
     * Does nothing if it is the current activity; otherwise
     * moves the lifecycle callbacks from the previous activity to the new one.
     */
    protected void registerActivity(final Activity newActivity) {
        if (isSameActivity(newActivity))
            return;
        // Callbacks are unregistered from the old application before registering again, so they
        // are never registered twice.
        if (activity != null)
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        activity = newActivity;
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    protected void logEvent(AdEvent event, long delay) {
        logEventWithCpm(event, delay, -1);
    }


    protected void logEventWithCpm(AdEvent event, long delay, double cpm) {
        AdEventLogger.logEventWithCpm(getActivity(), event, delay, cpm);
    }
}

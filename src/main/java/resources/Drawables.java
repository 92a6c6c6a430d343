package resources;

import com.renviren.android.coinidentifier.app.R;

/** Drawable resources, as the R table holds them. */
public final class Drawables {
    public static final int imid_ic_arrow_back = R.drawable.imid_ic_arrow_back;

    private Drawables() {}
}

package extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import ads2.ActivityUtils

/** True when there is no activity, or it is finishing or destroyed. */
val Activity?.isActivityGone: Boolean
    get() = ActivityUtils.isActivityInvalid(this)

/** True when there is no context, or its activity is gone. */
val Context?.isContextGone: Boolean
    get() = ActivityUtils.isContextInvalid(this)

/** True when the fragment is not added, is detached or has no view. */
fun Fragment.isFragmentGone(): Boolean = ActivityUtils.isFragmentInvalid(this)

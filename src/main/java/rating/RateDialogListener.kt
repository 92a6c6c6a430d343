package rating

/** How a rate prompt ended; it is told on every call, also when no prompt showed. */
interface RateDialogListener {
    /** logEvent is the whole star rating given, 0 when none was. */
    fun onResult(wasFeedback: Boolean, wasRated: Boolean, logEvent: Int)
}

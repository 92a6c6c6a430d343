/*
 * Implementations must read each call's flags by parameter name, because onPageChanged lists
 * isFirstPage before isLastPage while the other three list isLastPage first.
 */
package navigation

/**
 * What a story page tells its host. Each call carries (is this the last story, is this the last page
 * of its story).
 */
interface PageNavigationListener {
    fun onPageStarted(isLastPage: Boolean, isFirstPage: Boolean)

    /** Continue was pressed. */
    fun onPageCompleted(isLastPage: Boolean, isFirstPage: Boolean)

    /** The page's timer ran out. */
    fun onPageChanged(isFirstPage: Boolean, isLastPage: Boolean)

    /** Skip was pressed. */
    fun onSkip(isLastPage: Boolean, isFirstPage: Boolean)
}

/*
 * Guards navigation actions against firing from the wrong screen; navigate is the form of
 * navigateSafely without options.
 */
package com.renviren.android.coinidentifier.app.apputils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

object AppNavigator {
    /**
     * Follows the action only while the graph stands at the expected destination, so a second tap
     * during a transition does not navigate twice.
     */
    @JvmStatic
    fun navigateSafely(nav: NavController, actionId: Int, expectedCurrentDestId: Int, args: Bundle, options: NavOptions? = null) {
        // A graph with no current destination also fails this check, so nothing is navigated.
        if (nav.currentDestination?.id != expectedCurrentDestId) return
        nav.navigate(actionId, args, options)
    }

    /**
     * Same as navigateSafely with options left null.
     */
    @JvmStatic
    fun navigate(nav: NavController, actionId: Int, expectedCurrentDestId: Int, args: Bundle) =
        navigateSafely(nav, actionId, expectedCurrentDestId, args)
}

package com.renviren.android.coinidentifier.app.apputils

import android.os.Bundle
import androidx.navigation.NavController

object AppNavigator {
    /**
     * Follows the action only while the graph stands at the expected destination, so a second tap
     * during a transition does not navigate twice.
     */
    @JvmStatic
    fun navigateSafely(nav: NavController, actionId: Int, expectedCurrentDestId: Int, args: Bundle) {
        if (nav.currentDestination?.id != expectedCurrentDestId) return
        nav.navigate(actionId, args)
    }

    @JvmStatic
    fun navigate(nav: NavController, actionId: Int, expectedCurrentDestId: Int, args: Bundle) =
        navigateSafely(nav, actionId, expectedCurrentDestId, args)
}

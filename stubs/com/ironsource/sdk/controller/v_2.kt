// Stand-in for ironSource SDK's internal web controller com.ironsource.sdk.controller.v_2 (not
// served): with no SDK there is no controller page, so an event handed to it goes nowhere.
package com.ironsource.sdk.controller

import com.ironsource.vh

open class v_2 {
    companion object {
        /** Hands event to controller; the stand-in has no page to pass it to. */
        @JvmStatic
        fun k(controller: v_2, event: vh) = Unit
    }
}

// Stand-in for ironSource SDK's internal controller event com.ironsource.vh (not served): the event
// a controller callback hands on.
package com.ironsource

open class vh

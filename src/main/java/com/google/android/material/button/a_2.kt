package com.google.android.material.button

// A MixedDelegate role with no callbacks of its own.
interface a_2

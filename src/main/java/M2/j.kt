package M2

import androidx.lifecycle.l0_2

// Pairs a source with its component builder.
class j(@JvmField val a: m_2, @JvmField val b: l0_2)

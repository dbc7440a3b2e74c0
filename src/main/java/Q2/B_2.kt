package Q2

import java.io.InputStream

// A model loader that hands its models on to the URL loader [a]; kind tells the variant.
class B_2(@JvmField val a: t_2<i, InputStream>, @JvmField val kind: Int) : t_2<i, InputStream>

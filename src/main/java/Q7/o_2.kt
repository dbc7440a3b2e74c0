package Q7

// A class found by a class finder.
class o_2(@JvmField val klass: Class<*>)

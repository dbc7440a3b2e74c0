package M9

/** The parameters handed to a Koin definition. */
typealias a_2 = org.koin.core.parameter.ParametersHolder

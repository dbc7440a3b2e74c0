package E0

// Makes a started codec adapter from a codec configuration.
interface m_2 {
    fun k(configuration: A0.l_2): n_2
}

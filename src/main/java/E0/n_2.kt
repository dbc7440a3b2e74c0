package E0

// A configured and started codec, as the player drives it.
interface n_2

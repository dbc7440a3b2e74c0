package B0

// Keeps a codec's output loudness in step with the platform's loudness settings.
class z_2

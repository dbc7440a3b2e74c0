package M2

// An empty holder that a pool hands out.
class B_2

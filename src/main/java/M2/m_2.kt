package M2

// The source a j is built from.
interface m_2

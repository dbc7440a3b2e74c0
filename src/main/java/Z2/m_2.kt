package Z2

// A source of values of type T.
interface m_2<T>

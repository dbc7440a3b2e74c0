package Q2

// Builds a model loader from the loaders already registered.
interface u_2<Model, Data> {
    fun p(multiFactory: z_2): t_2<Model, Data>
}

package Q2

// The registered model loaders, looked up by model and data class.
interface z_2 {
    fun <Model, Data> a(modelClass: Class<Model>, dataClass: Class<Data>): t_2<Model, Data>
}

package Q2

// Loads Data for a Model.
interface t_2<Model, Data>

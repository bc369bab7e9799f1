// Stand-in for the code maker's annotations module: the annotation types that the library uses.
module com.e1c.annotations {
    exports com.e1c.annotations;
}

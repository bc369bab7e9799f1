// Stand-in for the code maker's jcip module: hands on the served net.jcip annotations.
module com.e1c.jcip.annotations {
    requires transitive jcip.annotations;
}

// Stand-in for the code maker's i18n module: messages answer their default strings.
module com.e1c.g5i18n {
    exports com.e1c.g5.i18n;
}

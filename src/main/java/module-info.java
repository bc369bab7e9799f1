/**
 * Declares the gears module, exporting its base, io and process packages and passing logging and
 * annotation dependencies on to its users.
 */
module com.e1c.chassis.gears {
	requires java.desktop;
	// slf4j-api
	requires transitive org.slf4j;

	// annotations
	requires transitive com.e1c.annotations;
	requires transitive com.e1c.jcip.annotations;
	requires com.e1c.g5i18n;

	exports com.e1c.chassis.gears.base;
	exports com.e1c.chassis.gears.io;
	exports com.e1c.chassis.gears.process;

	// Gives the i18n module reflective access to io, where ZipUtil's package-private message
	// interface is built by LocalizableFactory.
	opens com.e1c.chassis.gears.io to com.e1c.g5i18n;
}

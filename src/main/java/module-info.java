module com.e1c.chassis.gears {
	requires java.desktop;
	// slf4j-api
	requires transitive org.slf4j;

	// annotations
	requires transitive com.e1c.annotations;
	// Transitive, so modules reading this one also read the logging and annotation modules that
	// appear on its exported API.
	requires transitive com.e1c.jcip.annotations;
	requires com.e1c.g5i18n;

	exports com.e1c.chassis.gears.base;
	exports com.e1c.chassis.gears.beans;
	exports com.e1c.chassis.gears.bytesize;
	exports com.e1c.chassis.gears.classloader;
	exports com.e1c.chassis.gears.concurrent;
	exports com.e1c.chassis.gears.digest;
	exports com.e1c.chassis.gears.env;
	exports com.e1c.chassis.gears.frequency;
	exports com.e1c.chassis.gears.io;
	exports com.e1c.chassis.gears.net;
	exports com.e1c.chassis.gears.operation;
	exports com.e1c.chassis.gears.process;
	exports com.e1c.chassis.gears.process.executors;
	exports com.e1c.chassis.gears.process.misc;
	exports com.e1c.chassis.gears.string;
	exports com.e1c.chassis.gears.time;
	exports com.e1c.chassis.gears.value;
	exports com.e1c.chassis.gears.versions;

	// Deep reflective access is granted only to com.e1c.g5i18n, which needs to reach
	// package-private message interfaces such as ZipUtil.IMessagesList.
	opens com.e1c.chassis.gears.beans to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.concurrent to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.digest to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.env to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.io to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.operation to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.process.executors to com.e1c.g5i18n;
	opens com.e1c.chassis.gears.time to com.e1c.g5i18n;
}

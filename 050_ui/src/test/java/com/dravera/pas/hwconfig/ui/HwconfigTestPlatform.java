/*
 * Prepares an install area before starting the Equinox workspace. The method is synchronized and
 * guarded by the system property, so only the first call in a JVM creates the area, and a property
 * already set from outside is left untouched.
 */
package com.dravera.pas.hwconfig.ui;

import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the platform for the tests with an install area holding the product's controller
 * description (order number 312000), as the program has it.
 */
public final class HwconfigTestPlatform {

	private HwconfigTestPlatform() {
	}

	public static synchronized void start() throws Exception {
		if (System.getProperty("osgi.install.area") == null) {
			File install = Files.createTempDirectory("hwconfig-install").toFile();
			File devices = new File(install, "PASConfig/devices");
			devices.mkdirs();
			// The source path is resolved against the working directory, so the tests must run
			// where ../product exists.
			Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
					new File(devices, "controller.ddf.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.setProperty("osgi.install.area", install.toURI().toString());
		}
		EquinoxWorkspace.start();
	}
}

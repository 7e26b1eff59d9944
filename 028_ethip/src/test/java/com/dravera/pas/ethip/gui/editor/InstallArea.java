/*
 * Builds a temporary install area once per JVM, holding a copy of the product's empty device
 * description, and points osgi.install.area at it.
 */
package com.dravera.pas.ethip.gui.editor;

import java.io.File;
import java.nio.file.Files;

/**
 * The install area the tests start the platform with, as the launcher gives the program's: it
 * holds the product's empty device description, which the device description service reads from
 * PASConfig/devices.
 */
final class InstallArea {

	private static boolean set;

	private InstallArea() {
	}

	static synchronized void set() throws Exception {
		// The static flag turns repeat calls from several tests into no-ops; synchronized stops
		// two threads from building two areas.
		if (set) {
			return;
		}
		File install = Files.createTempDirectory("install").toFile();
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(devices, "empty.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		set = true;
	}
}

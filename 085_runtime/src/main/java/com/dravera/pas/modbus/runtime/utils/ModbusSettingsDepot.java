/*
 * Reads the Modbus build settings once, lazily, and keeps them for the life of the class. On its
 * first call, getInstance creates the single depot. The constructor loads the settings file next
 * to this class and unmarshals it with JAXB. getSettings then returns that same object to every
 * caller.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.platform.core.utils.JAXBContextFactory;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.ModbusSettings;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBException;

/**
 * Holds the Modbus build settings (base cycle time in microseconds, cycle multiplier of the connections), read once
 * from the settings file {@value #SETTINGS_FILE} that ships with this bundle.
 */
public class ModbusSettingsDepot {

	/** The settings file, next to this class. */
	public static final String SETTINGS_FILE = "ModbusSettings.xml"; //$NON-NLS-1$

	/**
	 * Stays null until the first successful getInstance; if the constructor throws, it stays null
	 * and the next call tries to read the file again.
	 */
	private static ModbusSettingsDepot instance;

	private final ModbusSettings settings;

	private ModbusSettingsDepot() {
		// The name is relative, so the file is looked up in this class's package, and
		// try-with-resources closes the stream whether or not unmarshalling succeeds.
		try (InputStream in = ModbusSettingsDepot.class.getResourceAsStream(SETTINGS_FILE)) {
			// getResourceAsStream returns null rather than throwing when the file is missing, so
			// this check turns that case into a clear failure.
			if (in == null) {
				throw new IllegalStateException("Modbus settings file not found: " + SETTINGS_FILE); //$NON-NLS-1$
			}
			// The cast relies on the file's root element mapping to ModbusSettings.
			settings = (ModbusSettings) JAXBContextFactory.getInstance().getJaxBContext(ModbusSettings.class).createUnmarshaller()
					.unmarshal(in);
		} catch (JAXBException | IOException e) {
			// Both read errors and parse errors become an unchecked IllegalStateException that
			// keeps the cause, so callers of getInstance need no throws clause.
			throw new IllegalStateException("Modbus settings file cannot be read: " + SETTINGS_FILE, e); //$NON-NLS-1$
		}
	}

	/**
	 * Synchronized so that two threads calling it for the first time at once still create only one
	 * depot and read the file only once.
	 */
	public static synchronized ModbusSettingsDepot getInstance() {
		if (instance == null) {
			instance = new ModbusSettingsDepot();
		}
		return instance;
	}

	/**
	 * Returns the same unmarshalled object to every caller, not a copy, so a change made to it is
	 * seen by all callers.
	 */
	public ModbusSettings getSettings() {
		return settings;
	}

}

package com.dravera.pas.device.model.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * DeviceRailModeUtil Handles rail mode related functionality for Devices and
 * connections at design time as well as runtime
 */
public class DeviceRailModeUtil {

	// ///////////////////////////////////////////////////////////////////////////
	// / Enums
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * RailMode Whether rail support is enabled or not.
	 */
	private enum RailMode {
		RAIL,
		NON_RAIL,
	}
	
	// ///////////////////////////////////////////////////////////////////////////
	// / Static attributes
	// ///////////////////////////////////////////////////////////////////////////
	
	/**
	 * The current rail mode state.
	 */
	private static RailMode railMode = null;
	
	// ///////////////////////////////////////////////////////////////////////////
	// / Static init block
	// ///////////////////////////////////////////////////////////////////////////
	static {
		
		// Runs once on first use of the class, so the properties file is read once; later changes
		// need enableRailMode or disableRailMode.
		readRailMode();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// / Member functions
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * @return The logger of this class.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceRailModeUtil.class);
	}

	/**
	 * Will load the proper mode from the railConfig.properties file.
	 */
	private static void readRailMode() {
		
		// Set before reading so that any failure below leaves NON_RAIL rather than null.
		railMode = RailMode.NON_RAIL;
		
		try {
			InputStream ins = DeviceRailModeUtil.class.getClassLoader()
					.getResourceAsStream("/PASConfig/railConfig.properties");
			if (ins == null) {
				// getResourceAsStream returns null instead of throwing, so a missing file is
				// turned into an exception to share the fallback path.
				throw new FileNotFoundException("/PASConfig/railConfig.properties");
			}
			Properties railProps = new Properties();
			railProps.load(ins);
			
			// Only the value "yes", in any letter case, enables rail mode; a missing key or any
			// other value keeps NON_RAIL.
			if ((railProps.getProperty("rail_release") != null) 
					&& (railProps.getProperty("rail_release").equalsIgnoreCase("yes"))) {
				enableRailMode();
			}

			// Skipped when load throws, so the stream stays open on that path.
			ins.close();
		} catch (FileNotFoundException fnfe) {
			ExceptionLogger.handledException(
					"rail.properties file not found, defaulting to NON Rail support!", fnfe);
		} catch (IOException ioe) {
			// Any IOException, such as a read or parse failure, lands here although the message
			// says the file was not found.
			getLogger().error(
					"rail.properties file not found, defaulting to NON Rail support!", ioe);
			ExceptionLogger.logException(ioe);
		}
	}	
	
	/**
	 * @return The currently active rail mode.
	 */
	public static RailMode getRailMode() {
		// Never null after class initialisation, because readRailMode sets NON_RAIL first.
		return railMode;
	}
	
	/**
	 * Will enable the Rail Mode.
	 */
	public static void enableRailMode() {

		// Changes the mode for every caller in this class loader; no synchronisation guards it.
		railMode = RailMode.RAIL;
		getLogger().debug("Rail mode has been enabled!");
	}
		
	/**
	 * Will disable the rail mode.
	 */
	public static void disableRailMode() {
		
		railMode = RailMode.NON_RAIL;
		getLogger().debug("Rail mode has been disabled!");
	}
	
	/**
	 * @return <code>true</code> if the rail mode is active.
	 */
	public static boolean isRailMode() {
		
		if (getRailMode() == RailMode.RAIL) {
			return true;
		}
		
		return false;
	}
}

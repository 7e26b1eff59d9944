package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/**
 * Static preference accessors read from the preferences service under this class's package name as
 * qualifier.
 */
public class Preferences {

	private static boolean _enableOutputAll1131Vars = false;
	private static boolean enableWhiteList = false;

    /**
     * Get the maximum number of header modules (PSSuniversal devices).
     * 
     * @return the maximum number of headmodules
     */
    public static int maximumNumberOfHeadModules() {
        // Defaults are passed as strings and parsed by getIntPref, so a stored non-numeric value
        // throws NumberFormatException.
        return getIntPref("maximumNumberOfHeadModules", "128");
    }

    /**
     * A preference indicating whether PAS is running with the PCPlcSim data
     * flow.
     * 
     * @return True when running with the PCPlcSim data flow.
     */
    public static boolean runningDDTWithPCSimDataFlow() {
        return getBoolPref("runningDDTWithPCSimDataFlow", false);
    }

    /**
     * Get the default baseCycleTime to be used in case of PC simulation.
     * 
     * @return the default baseCycleTime to be used into an S-Net network.
     */
    public static int pcSimDefaultNetworkBaseCycleTime() {
        return getIntPref("pcSimDefaultNetworkBaseCycleTime", "100000");
    }

    /**
     * Get the default maximumDelayTime to be used in case of PC simulation.
     * 
     * @return the default maximumDelayTime to be used into an S-Net network.
     */
    public static int pcSimDefaultMaximumDelayTime() {
        return getIntPref("pcSimDefaultMaximumDelayTime", "500000");
    }

    /**
     * A preference indicating whether the S-Net FS packet info file is printed.
     * 
     * @return True when the S-Net FS packet info file is printed.
     */
    public static boolean printSnetFsPacketInfoFile() {
        return getBoolPref("printSnetFsPacketInfoFile", false);
    }

    
	/*
	 * Preference to enable the 1131vars_* files.
	 * 
	 * @return True when 1131vars_* files are going to be exported
	 */

	public static boolean outputAll1131Vars() {
		// A true runtime override wins. When the override is false, the stored preference decides,
		// so setting false cannot force the feature off.
		return _enableOutputAll1131Vars ? _enableOutputAll1131Vars : getBoolPref("outputAll1131Vars", false);
	}

	public static void setEableOutputAll1131Vars(boolean enableOutputAll1131Vars) {
		_enableOutputAll1131Vars = enableOutputAll1131Vars;
	}

	public static boolean applyWhitelist() {
		// Same override rule as outputAll1131Vars: only a true override bypasses the stored
		// preference.
		return enableWhiteList ? enableWhiteList : getBoolPref("applyWhitelist", false);
	}
	
	public static void setWhiteList(boolean applyWhiteList) {
		enableWhiteList = applyWhiteList;
	}
	
    private static Logger logger = null;

    /**
     * Created lazily without synchronisation. Concurrent first calls may each fetch a logger, and
     * the last assignment is kept. It is registered under BuildManager's class, not this one.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(BuildManager.class);
        }

        return logger;
    }

    /**
     * Accessor to the preferences service.
     * 
     * @param IPreferenceName
     *            The name of the preference to be retrieved.
     * @param defaultValue
     *            The default value to be assigned to the preference.
     * @return The determined value of the preference.
     */
    private static boolean getBoolPref(String IPreferenceName, boolean defaultValue) {
        // A null lookup-order argument makes the service use its default scope order.
        boolean retPref = Platform.getPreferencesService().getBoolean(Preferences.class.getPackage().getName(), IPreferenceName, defaultValue, null);

        getLogger().debug(IPreferenceName + " = " + retPref);
        return retPref;
    }

    private static int getIntPref(String IPreferenceName, String defaultValue) {
        // The stored string is parsed into an int and unboxed. The value is also logged at debug
        // level on each read.
        int retPref = new Integer(Platform.getPreferencesService().getString(Preferences.class.getPackage().getName(), IPreferenceName, defaultValue, null));
        getLogger().debug(IPreferenceName + " = " + retPref);
        return retPref;
    }
}

package com.dravera.pas.platform.logic.online.validator;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports online activities that must not run at the same time as an online change, and lets a
 * caller ignore certain activity kinds via ExclusionType. The two IDs identify the firmware update
 * activity and the network online editor among the IDs returned by openOnlineActivityIds. When a
 * set of exclusions is passed, only the types it contains are ignored; NONE excludes nothing.
 */
public interface IOnlineActivityValidator {
	/**
	 * enumeration containing all activities that can exist alongside an online change
	 *
	 */
	public static enum ExclusionType {NONE, DIAGNOSTIC_LED, NON_ONLINE_CHANGE_BLOCKING, FIRMWARE_UPDATE, POWERFLOW_OPEN};
	
	/** ID of firmware update online activity*/
	static final String FIRMWARE_UPDATE_ONLINE_ACTIVITY_ID = "com.dravera.pas.network.firmware1.service";
	/** ID of the network online editor*/
	static final String NETWORK_ONLINE_EDITOR_ACTIVITY_ID = "com.dravera.pas.network.online.editor";
	
	
	/**
	 * returns if an online activity is in progress that cannot exist concurrently with an online change
	 * 
	 * @return true if an online activity is in progress that cannot exist concurrently with an online change
	 */
	public boolean isOnlineActivityInProgress();

	
	/**
	 * returns if an online activity is in progress that cannot exist concurrently with an online change
	 * if the exclusionType is not NONE, the given online activity is excluded
	 * 
	 * @param exclusionType the type that should be excluded
	 * @return true if an online activity is in progress that cannot exist concurrently with an online change
	 */
	public boolean isOnlineActivityInProgress(Set<ExclusionType> exclusionType);
	
	
	/**
	 * get a warning message describing the open activities
	 * 
	 * @return a warning message describing the open activities
	 */
	public String getWarningMesssage();


	/**
	 * returns all open online activities
	 * 
	 * @return a set with the id of all open online activities, empty set if no online activity is open
	 * 
	 */
	public HashSet<String> openOnlineActivityIds();


	/**
	 * returns whether the currently running online activity can be stopped
	 * 
	 * @return true if an online activity can be stopped
	 * 
	 */
	public boolean canStopOnlineActivity();

	
	/**
	 * stop the currently running online activity
	 */
	public void stopOnlineActivity();
}

/*
 * Declares the EMF-modelled network settings object as getter and setter pairs. NetworkFactory
 * creates its instances, and NetworkPackage numbers its features in the order declared here. The
 * SHB cycle time is split into a manual int value, an auto flag and a separate auto value.
 */
package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PVersionObject;

/**
 * The network settings of a project: the SafetyNET p wait time, the project key that binds the
 * project to its devices, and the cycle time and delay of the safe heartbeat (SHB).
 */
public interface NetworkContainer extends PVersionObject {

	String getFsSafetyNetpWaitTime();

	void setFsSafetyNetpWaitTime(String value);

	String getProjectKey();

	void setProjectKey(String value);

	boolean isProjectKeyEnabled();

	void setProjectKeyEnabled(boolean value);

	int getSHBCycleTime();

	void setSHBCycleTime(int value);

	boolean isSHBCycleTimeAuto();

	void setSHBCycleTimeAuto(boolean value);

	int getSHBCycleTimeAutoValue();

	void setSHBCycleTimeAutoValue(int value);

	int getMaxSafetyNETDelay();

	void setMaxSafetyNETDelay(int value);

	/**
	 * This is stored as its own feature, apart from getSHBCycleTime, so a migration result and the
	 * current setting can both be kept.
	 */
	long getSHBCycleTimeCalculatedOnMigration();

	void setSHBCycleTimeCalculatedOnMigration(long value);

	long getMaxSafetyNETDelayCalculatedOnMigration();

	void setMaxSafetyNETDelayCalculatedOnMigration(long value);

} // NetworkContainer

package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

/**
 * This class is resposnabile for aggregating network manager non-connection
 * related settings through each connections.
 */
public class NetworkManagerSNpAggregator {

	/**
	 * Zero means "not yet read from XML"; a real value of zero cannot be told apart and falls back
	 * to project settings.
	 */
	private long _waitTime = 0;
	private long _snpVersion = 0;
	private static String MULTIPLE_WAIT_TIMES_ERROR = "Multiple wait times read in reverse builder: %d and %d";
	private static String MULTIPLE_SNP_VERSIONS_ERROR = "Multiple SNp versions read in reverse builder: %d and %d";

	/**
	 * The first nonzero version is kept; a later differing nonzero one throws. Passing zero after
	 * a value is set also throws, since it differs.
	 */
	public void processSNpVersion(long snpVersion) {
		if (_snpVersion == 0) {
			_snpVersion = snpVersion;
		} else if (snpVersion != _snpVersion) {
			throw new RuntimeException(String.format(MULTIPLE_SNP_VERSIONS_ERROR, _snpVersion, snpVersion));
		}
	}

	/**
	 * Same rule as processSNpVersion: all connections must agree on one wait time.
	 */
	public void processWaitTime(long waitTime) {
		if (_waitTime == 0) {
			_waitTime = waitTime;
		} else if (_waitTime != waitTime) {
			throw new RuntimeException(String.format(MULTIPLE_WAIT_TIMES_ERROR, _waitTime, waitTime));
		}
	}

	/**
	 * Checks whether the SNp version was read from XML, and derrive it from the
	 * project settings otherwise.
	 *
	 * @param currentProject
	 *            the project.
	 * @param shadowRuntimeModel
	 *            the model being populated.
	 */
	private void populateSNpVersion(IPasProject currentProject, NetworkRuntime shadowRuntimeModel) {
		if (_snpVersion != 0) {
			shadowRuntimeModel.setSnpVersion(_snpVersion);
		} else {
			// Get value from the project settings
			shadowRuntimeModel.setSnpVersion(SNpVersionsManager.getCurrentSNpVersion(currentProject));
		}
	}

	/**
	 * Checks whether the wait time was read from XML, and derrive it from the
	 * project settings otherwise.
	 *
	 * @param currentProject
	 *            the project.
	 * @param shadowRuntimeModel
	 *            the model being populated.
	 */
	private void populateWaitTime(IPasProject currentProject, NetworkRuntime shadowRuntimeModel) {
		// Only a wait time read from XML is used as is; the project setting is scaled by 1000, so
		// a setting of "5" gives 5000.
		if (_waitTime != 0) {
			shadowRuntimeModel.setWaitTime(_waitTime);
		} else {
			// Get value from the project settings
			String waitTimeSetting = FsSafetyNetpUtil.getCurrentSNpWaitTime(currentProject);
			// A non-numeric project setting leaves the model's wait time untouched.
			if (FsSafetyNetpUtil.isNumeric(waitTimeSetting)) {
				shadowRuntimeModel.setWaitTime(FsSafetyNetpUtil.getNumeric(waitTimeSetting) * 1000l);
			}
		}
	}

	/**
	 * Populates the SNp version and wait time.
	 *
	 * @param project
	 *            the project.
	 * @param shadowRuntimeModel
	 *            the model being populated.
	 */
	public void populateNetworkRuntime(IPasProject project, NetworkRuntime shadowRuntimeModel) {
		// Call only after every connection has been processed, otherwise the project defaults may
		// be used in place of XML values.
		populateSNpVersion(project, shadowRuntimeModel);
		populateWaitTime(project, shadowRuntimeModel);
	}
}

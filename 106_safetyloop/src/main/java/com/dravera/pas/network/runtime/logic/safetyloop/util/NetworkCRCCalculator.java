/*
 * Derives a single int checksum for one device's fail-safe network setup by turning its
 * network-manager settings and task scheduling values into decimal text and hashing that text with
 * MD5. getFSCRC reads the project's version and picks one of two schemes. Up to R11, the network
 * text and the scheduling text are concatenated and hashed once. Later versions hash the network
 * text, XOR it with a per-entity XOR of scheduling hashes and the cycle times, then hash the
 * decimal text of that result. Every hash keeps only the leading bytes of the MD5 digest, read
 * big-endian, and no state is kept between calls.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

/**
 * network CRC calculator according to PAS version
 */
public class NetworkCRCCalculator {

	// The latest PASVersion that requires the older CRC calculation based on
	// adding strings
	private final int PASVersion_R11 = 11;

	/**
	 * Computes the scheduling crc for the safe devices of the network runtime
	 * model
	 * 
	 * @param shadowRuntimeModel
	 *            The shadow network runtime model
	 * 
	 */
	public int getFSCRC(IPasProject activeProject,
			NetworkRuntime shadowRuntimeModel, PilzDevice shadowDevice) {
		// A project whose version string does not start with an "R" part gets 0, which also falls
		// into the string scheme below.
		int pasVersion = getPASVersion(activeProject);
		int fsCRCValue = 0;

		// Up to PAS version R11: backwards compatibility - do String hashing
		// Else, do XOR hashing
		try {
			// R11 itself still uses the string scheme; R12 and later use the XOR scheme.
			if (pasVersion <= PASVersion_R11)
				fsCRCValue = calculateCRCByString(shadowRuntimeModel,
						shadowDevice);
			else
				fsCRCValue = calculateCRCByXOR(shadowRuntimeModel, shadowDevice);
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the error is logged and 0 is returned as the checksum instead
			// of propagating the exception.
			ExceptionLogger.logException(e);
			getLogger().error("Unable to output scheduling crc", e);
		}

		return fsCRCValue;
	}

	/**
	 * Create integer crc from String concatenation of all values
	 * 
	 * @param shadowRuntimeModel
	 * @param shadowDevice
	 */
	private int calculateCRCByString(NetworkRuntime shadowRuntimeModel,
			PilzDevice shadowDevice) throws NoSuchAlgorithmException {
		// Calculate Network Entity crc
		StringBuilder crcCollector = calculateCRCForNetworkManagerByString(shadowDevice);

		// Calculate Scheduling crc
		StringBuilder crcSchedulingCollector = calculateCRCForDeviceSchedulingByString(shadowDevice);
		// The base cycle time is appended only when some end-point entity produced scheduling
		// text, so a device without such tasks contributes nothing for scheduling.
		if (crcSchedulingCollector.length() != 0) {
			Long baseCycleTime = shadowRuntimeModel.getBaseCycleTime();
			crcSchedulingCollector.append(baseCycleTime.intValue());
		}

		// Calculate final crc
		StringBuilder networkAndScheduling = new StringBuilder(crcCollector
				.toString()).append(crcSchedulingCollector.toString());

		// Example: network text "2003" and scheduling text "1001" plus a base cycle time of 10
		// hash the string "2003100110"; the int is the first four digest bytes.
		int fsCRCValue = calculateIntegerCRCFromString(networkAndScheduling
				.toString());

		// Create debug string
		if (networkAndScheduling.length() != 0) {
			// The scheduling-only hash is computed just for the debug log and does not feed the
			// returned value.
			int schedulingCRC = calculateIntegerCRCFromString(crcSchedulingCollector
					.toString());
			getLogger()
					.debug(new StringBuilder(
							"Scheduling CRC for device: ")
							.append(shadowDevice.getDeviceName())
							.append(", string: ")
							.append(crcSchedulingCollector.toString())
							.append(", value: ")
							.append(schedulingCRC)
							.append(", crc:  ")
							.append(Integer.toHexString(schedulingCRC))
							.toString());
		}

		return fsCRCValue;
	}

	/**
	 * Combines a hash of the network-manager text with the XOR scheduling value. The int network
	 * hash is sign-extended to long before the XOR, and the long result is rehashed from its
	 * decimal text so the return value fits an int.
	 */
	private int calculateCRCByXOR(NetworkRuntime shadowRuntimeModel,
			PilzDevice shadowDevice) throws NoSuchAlgorithmException {
		// Calculate Network Entity crc
		StringBuilder networkEntityCRCCollector = calculateCRCForNetworkManagerByString(shadowDevice);
		long networkEntityCRC = calculateIntegerCRCFromString(networkEntityCRCCollector
				.toString());

		// Calculate Scheduling crc
		long schedulingCRC = calculateCRCForDeviceSchedulingByXOR(
				shadowRuntimeModel, shadowDevice);

		// Calculate final crc
		long networkingAndSchedulingCRC = networkEntityCRC ^ schedulingCRC;

		// Create debug string
		getLogger()
				.debug(new StringBuilder("Scheduling CRC for device: ")
						.append(shadowDevice.getDeviceName())
						.append(", value: ").append(schedulingCRC)
						.append(", crc:  ")
						.append(Integer.toHexString((int) schedulingCRC))
						.toString());
		// Rehashing the decimal text, for example "-5" for -5L, folds all 64 bits of the combined
		// value into the 32-bit result.
		return calculateIntegerCRCFromString(String
				.valueOf(networkingAndSchedulingCRC));
	}

	/**
	 * Parses the project's PAS_VERSION property by splitting on dots: "R.12.0" gives
	 * {"R","12","0"} and returns 12, while any first part other than R (ignoring case) returns 0.
	 */
	private int getPASVersion(IPasProject activeProject) {
		int versionNumber = 0;
		String createInVersion = activeProject
				.getProperty(IPasProject.Prop.PAS_VERSION);

		String[] versionParts = createInVersion.split("[.]");
		// first part should be R - followed by the version number
		if (versionParts[0].equalsIgnoreCase("R") && versionParts[1] != null) {
			versionNumber = Integer.valueOf(versionParts[1]);
		}

		return versionNumber;
	}

	/**
	 * Concatenates the task text of every end-point entity except the network manager, in the
	 * order getSystemEntities returns them.
	 */
	private StringBuilder calculateCRCForDeviceSchedulingByString(
			PilzDevice shadowDevice) {
		StringBuilder crcCollector = new StringBuilder();
		for (ISystemEntity entity : shadowDevice.getSystemEntities()) {
			if (entity instanceof SSPEndPointSystemEntity
					&& !(entity instanceof NetworkManagerSystemEntity))
				crcCollector.append(calculateCRCForTaskByString(entity));
		}
		return crcCollector;
	}

	/**
	 * Creates String concatenation of all task values for a system entity
	 * 
	 * @param entity
	 */
	private StringBuilder calculateCRCForTaskByString(ISystemEntity entity) {
		// For each task, the text is its cycle time followed by each production's valid time and
		// cycle multiplier, then each consumption's grace time and cycle multiplier, with the
		// digits joined directly.
		StringBuilder crcCollector = new StringBuilder();
		// The cast assumes the entity passed in is an SSPSystemEntity.
		for (Task task : ((SSPSystemEntity) entity).getTasks()) {
			long taskTime = task.getCycleTime();
			crcCollector.append(taskTime);
			for (Production production : task.getProductions()) {
				long validTime = production.getValidTime();
				crcCollector.append(validTime);
				long cycleMultiplier = production.getCycleMultiplier();
				crcCollector.append(cycleMultiplier);
			}
			for (Consumption consumption : task.getConsumptions()) {
				long graceTime = consumption.getGraceTime();
				crcCollector.append(graceTime);
				long cycleMultiplier = consumption.getCycleMultiplier();
				crcCollector.append(cycleMultiplier);
			}
		}
		return crcCollector;
	}

	/**
	 * Computes the scheduling crc for the safe devices of the network runtime
	 * model
	 * 
	 * @param shadowRuntimeModel
	 *            The shadow network runtime model
	 * 
	 */
	private long calculateCRCForDeviceSchedulingByXOR(
			NetworkRuntime shadowRuntimeModel, PilzDevice shadowDevice)
			throws NoSuchAlgorithmException {
		// XOR makes the result independent of entity order; each entity's task text is hashed to a
		// long separately.
		long schedulingCRC = 0;
		for (ISystemEntity entity : shadowDevice.getSystemEntities()) {
			// A fresh collector for each entity means that skipped entities still XOR in the hash
			// of empty text.
			StringBuilder crcCollector = new StringBuilder();
			if (entity instanceof SSPEndPointSystemEntity
					&& !(entity instanceof NetworkManagerSystemEntity))
				crcCollector.append(calculateCRCForTaskByString(entity));

			schedulingCRC ^= calculateLongCRCFromString(crcCollector
					.toString());
		}
		// Cycle times are mixed in only when the scheduling value is nonzero, so a zero result
		// stays zero and leaves the network hash unchanged in the final XOR.
		if (schedulingCRC != 0) {
			long deviceCycleTime = shadowDevice.getDeviceCycleTime();
			schedulingCRC ^= deviceCycleTime;
			Long baseCycleTime = shadowRuntimeModel.getBaseCycleTime();
			// getBaseCycleTime returns a Long, which is unboxed for the XOR.
			schedulingCRC ^= baseCycleTime;
		}
		return schedulingCRC;
	}

	/**
	 * Creates String concatenation of all values for a NetworkManager
	 * 
	 * @param shadowDevice
	 */
	private StringBuilder calculateCRCForNetworkManagerByString(
			PilzDevice shadowDevice) {
		// Network Entity
		StringBuilder crcCollector = new StringBuilder();
		// The device is expected to own a network-manager entity, and its fail-safe configuration
		// supplies every value below.
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) shadowDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);

		NetworkFailSafeConfiguration fsConfiguration = networkManagerSystemEntity
				.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration();

		FailSafeCommunicationFrameworkInterface fsCommunication = fsConfiguration
				.getFailSafeCommunicationFrameworkInterface();

		// When the fail-safe interface has no production and no consumption, the empty collector
		// is returned and the network part hashes empty text.
		if (fsCommunication.getProductionList().size() == 0
				&& fsCommunication.getConsumptionList().size() == 0) {
			// No PASconnect : Do not calculate crc for the NetworkManager
			return crcCollector;
		}

		// The append order is fixed: timeout tolerance, resend count, RxSPDO count, then each
		// RxSPDO's number, PID and sender cycle multiplier, then TxSPDO count and each TxSPDO's
		// number and PID. Reordering these changes every checksum.
		long timeOutTolerance = fsCommunication.getTimeOutTolerance();
		crcCollector.append(timeOutTolerance);

		long numberOfResends = fsCommunication.getNumberOfResends();
		crcCollector.append(numberOfResends);

		int numberRXSPDOs = fsConfiguration.getSpdo_Configuration()
				.getFs_rx_spdo_list().size();
		crcCollector.append(numberRXSPDOs);

		for (RxSPDO rxSPDO : fsConfiguration.getSpdo_Configuration()
				.getFs_rx_spdo_list()) {
			int spdoNumber = rxSPDO.getSpdoNumber();
			crcCollector.append(spdoNumber);

			int pid = rxSPDO.getPid();
			crcCollector.append(pid);

			// The sender consumption's cycle multiplier is narrowed to int before appending.
			int pdoCycleTime = (int) rxSPDO.getSenderConsumption()
					.getCycleMultiplier();
			crcCollector.append(pdoCycleTime);
		}
		int numberTXSPDOs = fsConfiguration.getSpdo_Configuration()
				.getFs_tx_spdo_list().size();
		crcCollector.append(numberTXSPDOs);
		for (TxSPDO txSPDO : fsConfiguration.getSpdo_Configuration()
				.getFs_tx_spdo_list()) {
			int spdoNumber = txSPDO.getSpdoNumber();
			crcCollector.append(spdoNumber);

			int pid = txSPDO.getPid();
			crcCollector.append(pid);
		}
		return crcCollector;
	}

	private int calculateIntegerCRCFromString(String str)
			throws NoSuchAlgorithmException {
		// A new MessageDigest is created on each call, so no digest state is shared between calls.
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.reset();
		md5.update(str.getBytes());
		byte[] bytes = md5.digest();
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		// Reads the first four of the 16 digest bytes as a big-endian int, so the value can be
		// negative.
		int crc = bb.getInt();
		return crc;
	}

	private long calculateLongCRCFromString(String str)
			throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.reset();
		md5.update(str.getBytes());
		byte[] bytes = md5.digest();
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		// Uses the same digest as the int variant but keeps the first eight bytes as a big-endian
		// long.
		long crc = bb.getLong();
		return crc;
	}

	private Logger getLogger() {
		return PlatformCorePlugin.getLogger(NetworkCRCCalculator.class);
	}
}

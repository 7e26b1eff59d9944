/*
 * Turns raw drive sections into validated DriveSectionData, one per input and in the same order,
 * converting each field from its string form and enforcing required fields and allowed values.
 * Within a section, fields are checked in a fixed order, and the first ValidationException stops
 * that section, is stored on its result and leaves later fields unset. A failed section still
 * appears in the output. The finished list is then passed to DriveSectionDataListValidator for
 * checks over the whole list.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BasicDriveSectionDataValidator {
	/**
	 * Reused for every section; its parse works on a single working map, so calls on one validator
	 * handle one section at a time.
	 */
	private DriveAxisInfoParser _driveAxisInfoParser;

	public BasicDriveSectionDataValidator() {
		_driveAxisInfoParser = new DriveAxisInfoParser();
	}

	public List<DriveSectionData> validate(final List<BasicDriveSectionData> basicDriveSectionDataList) {
		final ArrayList<DriveSectionData> rslt = new ArrayList<>(basicDriveSectionDataList.size());

		for (final BasicDriveSectionData basicDriveSectionData : basicDriveSectionDataList) {
			// The raw data's hash is stored with the result; it is built from the section name and
			// all entries, so equal raw sections give equal hashes.
			final DriveSectionData validatedSectionData = new DriveSectionData(basicDriveSectionData.getSectionName(),
					basicDriveSectionData.hashCode());
			try {
				validatedSectionData.setId(validateID(basicDriveSectionData.getDCSDriveID()));
				validatedSectionData.setDriveName(validateDriveName(basicDriveSectionData.getDriveName()));
				validatedSectionData.setModuleName(validateModuleName(basicDriveSectionData.getModuleName()));
				validatedSectionData.setAxisCount(validateAxisCount(basicDriveSectionData.getAxisCount()));
				validatedSectionData.setDriveOnlineStatus(validateDriveStatus(basicDriveSectionData.getDriveStatus()));
				validatedSectionData.setSyncFlag(validateSyncFlag(basicDriveSectionData.getSyncFlag()));
				// Port is checked after drive status because its check depends on the online
				// status already stored on the result.
				validatedSectionData
						.setPort(validateDrivePortNumber(basicDriveSectionData.getTcpPort(), validatedSectionData.isDriveOnlineStatus()));
				validatedSectionData.setDriveTypeLabel(validateDriveType(basicDriveSectionData.getDriveType()));
				validatedSectionData.setSafetyCardType(validateSafetyCardType(basicDriveSectionData.getSafetyCardType()));
				validatedSectionData
						.setSafetyCardReadOnly(validateSafetyCardReadonly(basicDriveSectionData.getSafetyCardReadOnly()));
				validatedSectionData.setXmlPath(validateXmlFilePath(basicDriveSectionData.getSafetyCardXMLFilePath()));
				validatedSectionData
						.setFsoeSlaveAddress(validateFsoeSlaveAddress(basicDriveSectionData.getFsoeSlaveAddress()));

				// Axis data is parsed last, from the whole raw section rather than from one key.
				validatedSectionData.setAxisInfo(validateAxisInfo(basicDriveSectionData));
			} catch (final ValidationException ve) {
				validatedSectionData.setValidationException(ve);
			}

			rslt.add(validatedSectionData);
		}

		// Runs once every section is built, over the whole list including sections that failed.
		DriveSectionDataListValidator.validate(rslt);
		return rslt;
	}

	public String validateID(final String id) throws ValidationException {
		validateNotNullOrBlank(id, Messages.BasicDriveSectionDataValidator_NoDriveIDProvided);
		return id;
	}

	public String validateDriveName(final String name) throws ValidationException {
		validateNotNullOrBlank(name, Messages.BasicDriveSectionDataValidator_NoDriveNameProvided);
		return name;
	}

	public String validateModuleName(final String module) {
		// Optional field: null or blank becomes the empty string, never null.
		return (module == null || module.isBlank()) ? "" : module; //$NON-NLS-1$
	}

	/**
	 * Case-insensitive: "Online" gives true, "OFFLINE" false, "idle" throws.
	 */
	public boolean validateDriveStatus(final String driveStatus) throws ValidationException {
		validateNotNullOrBlank(driveStatus, Messages.BasicDriveSectionDataValidator_NoDriveStatusProvided);
		if (driveStatus.equalsIgnoreCase("offline")) { //$NON-NLS-1$
			return false;
		} else if (driveStatus.equalsIgnoreCase("online")) { //$NON-NLS-1$
			return true;
		} else {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InvalidDriveStatus, driveStatus));
		}
	}

	/**
	 * A missing flag is allowed and means NONE; "Read" and "WRITE" map case-insensitively, and
	 * anything else throws.
	 */
	public SyncFlagType validateSyncFlag(final String syncFlag) throws ValidationException {
		if (syncFlag == null || syncFlag.isBlank()) {
			return SyncFlagType.NONE;
		} else if (syncFlag.equalsIgnoreCase("read")) { //$NON-NLS-1$
			return SyncFlagType.READ;
		} else if (syncFlag.equalsIgnoreCase("write")) { //$NON-NLS-1$
			return SyncFlagType.WRITE;
		} else {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InvalidSyncFlag, syncFlag));
		}
	}

	public int validateDrivePortNumber(final String portNumber, final boolean driveStatusOnline) throws ValidationException {
		// -1 marks no port and is returned only when the value is blank and the drive is offline.
		int port = -1;
		// A port is parsed when one is given or the drive is online; an online drive with a null
		// or blank value reaches parseInt and fails as a format error.
		if (!(portNumber == null || portNumber.isBlank()) || driveStatusOnline) {
			try {
				port = Integer.parseInt(portNumber);
				// Range is 0 to 65535: "8080" passes and "70000" throws; this ValidationException
				// is not caught by the NumberFormatException handler below.
				if (port < 0 || port > 65535) {
					throw new ValidationException(ResourceStringFormatter
							.formatResource(Messages.BasicDriveSectionDataValidator_InvalidPortNumber, portNumber));
				}
			} catch (final NumberFormatException e) {
				throw new ValidationException(ResourceStringFormatter
						.formatResource(Messages.BasicDriveSectionDataValidator_InvalidPortFormat, portNumber));
			}
		}

		return port;
	}

	public int validateAxisCount(final String axisCount) throws ValidationException {
		// An absent count defaults to one axis, but a present empty or non-numeric value fails,
		// and "0" or "-2" fails the lower bound.
		if (axisCount == null) {
			return 1;
		} else {
			int axis = 1;
			try {
				axis = Integer.parseInt(axisCount);
			} catch (final NumberFormatException e) {
				throw new ValidationException(ResourceStringFormatter
						.formatResource(Messages.BasicDriveSectionDataValidator_InvalidPortNumberFormat, axisCount));
			}
			if (axis < 1) {
				throw new ValidationException(ResourceStringFormatter
						.formatResource(Messages.BasicDriveSectionDataValidator_InvalidAxisCount, axisCount));
			}
			return axis;
		}
	}

	public String validateDriveType(final String driveType) {
		return (driveType == null || driveType.isBlank()) ? "" : driveType; //$NON-NLS-1$
	}

	public String validateXmlFilePath(final String xmlFilePath) throws ValidationException {
		validateNotNullOrBlank(xmlFilePath, Messages.BasicDriveSectionDataValidator_InvalidPathToXMLFile_NullOrBlank);
		try {
			// Paths.get checks only path syntax, not whether the file exists.
			Paths.get(xmlFilePath);
		} catch (final InvalidPathException e) {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InvalidPathToXMLFile, xmlFilePath));
		}
		return xmlFilePath;
	}

	public String validateFsoeSlaveAddress(final String fsoeSlaveAddress) throws ValidationException {
		return (fsoeSlaveAddress == null || fsoeSlaveAddress.isBlank()) ? "" : fsoeSlaveAddress; //$NON-NLS-1$
	}

	public StoberSafetyCardType validateSafetyCardType(final String safetyCardType) throws ValidationException {
		validateNotNullOrBlank(safetyCardType, Messages.BasicDriveSectionDataValidator_NoSafetyCardTypeProvided);

		// Matching is case-sensitive, unlike the status and flag checks, so "se6" throws.
		if (safetyCardType.equals("SE6")) { //$NON-NLS-1$
			return StoberSafetyCardType.SE6;
		} else if (safetyCardType.equals("SX6")) { //$NON-NLS-1$
			return StoberSafetyCardType.SX6;
		} else {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InvalidSafetyCardType, safetyCardType));
		}
	}

	public boolean validateSafetyCardReadonly(final String safetyCardReadOnly) throws ValidationException {
		validateNotNullOrBlank(safetyCardReadOnly,
				Messages.BasicDriveSectionDataValidator_NoReadOnlySafetyCardStatusProvided);
		// Only "yes" and "no", in any case, are accepted.
		if (safetyCardReadOnly.equalsIgnoreCase("yes")) { //$NON-NLS-1$
			return true;
		} else if (safetyCardReadOnly.equalsIgnoreCase("no")) { //$NON-NLS-1$
			return false;
		} else {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InvalidReadOnlySafetyCardStatus, safetyCardReadOnly));
		}
	}

	/**
	 * Shared guard for required fields: whitespace-only values count as missing.
	 */
	private void validateNotNullOrBlank(final String value, final String validationErrorMessage) throws ValidationException {
		if (value == null || value.isBlank()) {
			throw new ValidationException(validationErrorMessage);
		}
	}

	/**
	 * Parses the per-axis keys and checks them against the section; on failure it rethrows with
	 * the axis-information message wrapping the original text and keeps the original as cause.
	 */
	public Map<Integer, AxisInfo> validateAxisInfo(final BasicDriveSectionData basicDriveSectionData)
			throws ValidationException {
		try {
			final Map<Integer, AxisInfo> driveAxisInfoData = _driveAxisInfoParser.parse(basicDriveSectionData);
			DriveAxisInfoValidator.validate(basicDriveSectionData, driveAxisInfoData);
			return driveAxisInfoData;
		} catch (final ValidationException e) {
			throw new ValidationException(ResourceStringFormatter
					.formatResource(Messages.BasicDriveSectionDataValidator_InValidDriveAxisInformation,
							e.getLocalizedMessage()),
					e);
		}
	}
}

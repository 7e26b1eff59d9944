package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Validator class for a set of {@link DriveSectionData} objects.
 */
public class DriveSectionDataListValidator {
	
	/**
	 * Validates the list of all {@link DriveSectionData} elements against each other
	 * Invalid elements will be marked so as well as an excpetion telling the reason of the invalidation
	 * is set in the corresponding {@link ValidationException} variable. 
	 * 
	 * @param _driveSectionDataList list of {@link DriveSectionData}
	 */
	public static void validate(List<DriveSectionData> _driveSectionDataList) {

		// Sections already invalid are skipped, and a section that fails is invalid before later
		// sections compare against it, so later ones still compare against it but it is no longer
		// checked itself.
		for (DriveSectionData driveSection : _driveSectionDataList) {

			if (driveSection.isValid()) {

				try {

					validateAgainstList(driveSection, _driveSectionDataList);

				} catch (ValidationException ve) {

					driveSection.setValidationException(ve);
				}
			}
		}
	}
	
	/**
	 * Validates a {@link DriveSectionData} object against a list of {@link DriveSectionData} elements
	 * Throws a {@link ValidationException} if a failure is detected.
	 * 
	 * @param driveSection the {@link DriveSectionData} to be validated
	 * @param sectionDataList the list of {@link DriveSectionData} against which to validate
	 * 
	 * @throws ValidationException if the {@link DriveSectionData} is not valid against the list
	 */
	public static void validateAgainstList(DriveSectionData driveSection,
			List<DriveSectionData> sectionDataList) throws ValidationException {
		
		if (driveSection.isValid()) {
			
			for (DriveSectionData elementToValidateAgainst : sectionDataList) {

				validateAgainstElement(driveSection, elementToValidateAgainst);
			}
		}
	}
	
	/**
	 * Validates a single {@link DriveSectionData} object against another
	 * Throws a {@link ValidationException} if a failure is detected.
	 * 
	 * @param driveSection the {@link DriveSectionData} to be validated
	 * @param elementToValidateAgainst the {@link DriveSectionData} against which to validate
	 * 
	 * @throws ValidationException if the two {@link DriveSectionData} objects are not valid against each other
	 */
	private static void validateAgainstElement(DriveSectionData driveSection,
			DriveSectionData elementToValidateAgainst) throws ValidationException {
		
		// Identity comparison lets the list contain the section itself without it clashing with
		// its own ID, port and path.
		if (driveSection.isValid() && driveSection != elementToValidateAgainst) {

			// Assumes the ID of the validated section is non-null; the other side's ID may be
			// null.
			if (driveSection.getId().equals(elementToValidateAgainst.getId())) {

				throw new ValidationException(Messages.DriveSectionDataListValidator_DriveIDNotUnique);
			}

			// Port clashes only count when both drives are online; offline drives may share a
			// port.
			if (driveSection.isDriveOnlineStatus()) {

				if (elementToValidateAgainst.isDriveOnlineStatus()) {

					int port1 = driveSection.getPort();
					int port2 = elementToValidateAgainst.getPort();

					if (port1 == port2) {

						throw new ValidationException(Messages.DriveSectionDataListValidator_PortNumberNotUnique);					}
				}
			}

			// The own path must parse; a failure here propagates instead of being swallowed.
			Path path1 = Paths.get(driveSection.getXmlPath());
			Path path2 = null;

			// An unparsable or failing path on the other side leaves path2 null, so equals returns
			// false and no path clash is reported.
			try {
				path2 = Paths.get(elementToValidateAgainst.getXmlPath());
			} catch (Exception e) {
				// do nothing, null as path2 is handled properly
			}

			if (path1.equals(path2)) {

				throw new ValidationException(Messages.DriveSectionDataListValidator_XMLFilePathNotUnique);
			}
		}
	}
}

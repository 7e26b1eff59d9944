package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.drive.StoberDrive;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;
import com.dravera.pas.motion.safetycard.stober.logic.internal.resources.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Class which validates the {@link DriveSectionData} elements of a {@link StoberProject} against the {@link DriveSectionData}
 * elements of all other projects in the Safety Configurator
 */
public class DriveSectionDataListVsProjectsValidator {
	
	/**
	 * Validates the {@link DriveSectionData} of a {@link StoberProject} against all {@link DriveSectionData} of all opened
	 * {@link StoberProject} elements. Possible validation errors are written into the {@link DriveSectionData} violating the
	 * uniqueness determined by {@link DriveSectionDataListValidator}.
	 * 
	 * @param ownProject the {@link StoberProject} of which the {@link DriveSectionData}s will be validated against all others
	 * @param driveSectionDataList the {@link DriveSectionData} list to be checked
	 */
	public static void validate(StoberProject ownProject, List<DriveSectionData> driveSectionDataList) {

		List<MotionProject> motionProjects = MotionProjectManager.getAllProjects();

		for (MotionProject motionProject : motionProjects) {

			// Skips the own project here, and validateAgainstStoberProject checks it again as a
			// guard for direct callers.
			if (!motionProject.equals(ownProject)) {

				if (motionProject instanceof StoberProject) {

					StoberProject otherStoberProject = (StoberProject) motionProject;
					
					validateAgainstStoberProject(ownProject, otherStoberProject, driveSectionDataList);
				}
			}
		}
	}
	
	/**
	 * Validates the {@link DriveSectionData} of a {@link StoberProject} against all {@link DriveSectionData} of another
	 * {@link StoberProject} elements.
	 * 
	 * @param ownProject the {@link StoberProject} of which the {@link DriveSectionData}s will be validated against all others
	 * @param otherProject the {@link StoberProject} against which the {@link DriveSectionData} elements will be validated
	 * @param driveSectionDataList the {@link DriveSectionData} list to be checked
	 */
	private static void validateAgainstStoberProject(StoberProject ownProject,
			StoberProject otherProject, List<DriveSectionData> driveSectionDataList) {
		
		if (!ownProject.equals(otherProject)) {
			
			List<DriveSectionData> otherSections = getStoberProjectsDriveSectionData(otherProject);
			
			for (DriveSectionData ownSection : driveSectionDataList) {
				
				// Stops after the first failing project, because an invalid section is not checked
				// against later projects.
				if (ownSection.isValid()) {
					
					try {
						DriveSectionDataListValidator.validateAgainstList(ownSection, otherSections);
					} catch (ValidationException ve) {
						// Wraps the underlying message with the other project's name so the clash
						// can be located; the original exception is not kept as a cause.
						ownSection.setValidationException(new ValidationException(ResourceStringFormatter.formatResource(
								Messages.DriveSectionDataListVsProjectsValidator_ValidationVsExistingProjectsFailed,
								new String[] {otherProject.getName(), ve.getMessage()})));
					}
				}
			}
		}
	}
	
	/**
	 * Extracts and returns the {@link DriveSectionData} objects of a {@link StoberProject}
	 * 
	 * @param stoberProject the {@link StoberProject} for which to extract the list of {@link DriveSectionData} objects 
	 * @return the list of {@link DriveSectionData} objects of an existing {@link StoberProject}
	 */
	private static List<DriveSectionData> getStoberProjectsDriveSectionData(StoberProject stoberProject) {

		Set<StoberDrive> stoberDrives = StoberDriveManager.INSTANCE.getStoberDrives(stoberProject);

		// Built fresh on each call, so the other project's sections are read in their current
		// state.
		List<DriveSectionData> sections = new ArrayList<>();

		for (StoberDrive stoberDrive : stoberDrives) {

			sections.add(stoberDrive.getDriveSection());
		}

		return sections;
	}
	
}

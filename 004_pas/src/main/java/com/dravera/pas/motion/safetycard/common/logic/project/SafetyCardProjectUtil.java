package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.AddSafetyCardConfigModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Static helpers that query or extend a project's card configurations.
 */
public class SafetyCardProjectUtil {

	public static List<String> getAllNamesOfSafetyCardsInProject(
			SafetyCardProject project) {
		List<String> result = new ArrayList<String>();
		List<SafetyCard> safetyCards = project.getAllSafetyCardConfigs();

		for (SafetyCard sc : safetyCards) {
			result.add(sc.getInformation().getName());
		}

		return result;
	}

	public static List<String> getAllSerialNumberOfSafetyCardsInProject(
			SafetyCardProject project) {
		List<String> result = new ArrayList<String>();
		List<SafetyCard> safetyCards = project.getAllSafetyCardConfigs();

		for (SafetyCard sc : safetyCards) {
			result.add(sc.getInformation().getSerialNumber());
		}

		return result;
	}

	/**
	 * This method check the given safety card name and return {@code true} if
	 * no other safety card with the same name already exists, return
	 * {@code false} otherwise.
	 */
	public static boolean isSafetyCardNameUnique(
			SafetyCardProject safetyCardProject, String newName) {
		return isSafetyCardNameUnique(safetyCardProject, newName, null);
	}

	/**
	 * This method check the given safety card name and return {@code true} if
	 * no other safety card with the same name already exists, return
	 * {@code false} otherwise. In this method the safety card {@code
	 * excludedSafetycard} will not be checked if it already exists.
	 */
	public static boolean isSafetyCardNameUnique(
			SafetyCardProject safetyCardProject, String newName,
			SafetyCard excludedSafetyCard) {
		boolean result = true;
		// Names are compared case-insensitively, so "Card1" clashes with "card1".
		String newSafetyCardName = newName.toLowerCase();
		String excludedSafetyCardName = "";
		if (excludedSafetyCard != null) {
			excludedSafetyCardName = excludedSafetyCard.getInformation()
					.getName().toLowerCase();
		}

		for (String name : getAllNamesOfSafetyCardsInProject(safetyCardProject)) {
			String safetyCardName = name.toLowerCase();
			// The exclusion is by name, not identity. Renaming a card to its own current name,
			// including a change only in case, stays unique. Any other card with the excluded name
			// is also ignored.
			if (safetyCardName.equals(newSafetyCardName)
					&& !newSafetyCardName.equals(excludedSafetyCardName)) {
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * This method check the given serial number of safety card and return
	 * {@code true} if no other safety card with the same serial number already
	 * exists, return {@code false} otherwise.
	 */
	public static boolean isSafetyCardSerialNumberUnique(
			SafetyCardProject safetyCardProject, String serial) {
		boolean result = true;
		List<String> serialNumbers = getAllSerialNumberOfSafetyCardsInProject(safetyCardProject);
		for (String serialNumber : serialNumbers) {
			// Serial numbers are compared exactly, including case; a null entry in the list would
			// throw here.
			if (serialNumber.equals(serial)) {
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * This command adds the dis3 specified to the {@code project} specified
	 * which may be local or online.
	 * 
	 * @param project
	 *            , the {@link SafetyCardProject}
	 * @param safetyCard
	 *            , the {@link SafetyCard} which should be added
	 * @param updateIndividualProjectData
	 *            , Our safety card can be loaded from connected devices, and it
	 *            might contain only partial information about the project. When
	 *            the safety card is added to an existing project, this boolean
	 *            tells us whether updating of the individual data is also
	 *            necessary. For example, when a card is loaded
	 *            ONLINE(connected) , we do not add it to a project, and the
	 *            individual data is not updated
	 * @throws ExecutionException
	 */
	public static void addCardToProject(SafetyCardProject project,
			SafetyCard safetyCard, boolean updateIndividualProjectData)
			throws ExecutionException {
		// Add the new SafetyCardConfig
		AddSafetyCardConfigModifier modifier = new AddSafetyCardConfigModifier(
				project.getSafetyCardProjectDataContainer()
						.getSafetyCardConfigurations(), safetyCard,updateIndividualProjectData);

		// Unlike SafetyCardProjectManager.addCardToProject, this only changes the model and does
		// not save the project.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);

	}
	
}

/*
 * Adds a safety card to a configuration container and then saves it straight away. modify appends
 * the card, looks up the SafetyCardProject registered for that card, and runs a
 * SaveSafetyCardResourceModifier through EMFResourceModifier.modifyWithoutUndoRedoSupport. The
 * save is therefore not an entry of its own on the undo stack. The container is the modifiable
 * object, and the undo label joins a message text with the card name.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SaveSafetyCardResourceModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class AddSafetyCardConfigModifier extends AEMFModifier {

	private SafetyCard _safetyCard;
	private SafetyCardConfigContainer _safetyCardConfigContainer;
	/**
	 * Passed on to the save step unchanged; the two-argument constructor sets it to true.
	 */
	private final boolean _updateIndividualProjectData;

	public AddSafetyCardConfigModifier(SafetyCardConfigContainer safetyCardConfigContainer, SafetyCard safetyCard) {
		this(safetyCardConfigContainer, safetyCard, true);
	}

	public AddSafetyCardConfigModifier(SafetyCardConfigContainer safetyCardConfigContainer, SafetyCard safetyCard,
			boolean updateIndividualProjectData) {
		_safetyCardConfigContainer = safetyCardConfigContainer;
		_safetyCard = safetyCard;
		_updateIndividualProjectData = updateIndividualProjectData;
	}

	@Override
	public IStatus modify() throws ExecutionException {

		_safetyCardConfigContainer.getSafetyCards().add(_safetyCard);

		// The project is looked up only after the card is in the container, and it is handed to
		// the save modifier without any check.
		SafetyCardProject project = SafetyCardProjectManager.getInstance()
				.getRegisteredSafetyCardProject(_safetyCard);
		SaveSafetyCardResourceModifier modifier = new SaveSafetyCardResourceModifier(_safetyCard, project, _updateIndividualProjectData);
		EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		// Reads the card's information, so the card needs it set before the label is built.
		return Messages.AddSafetyCardConfigModifier_DescriptionForUndo + " " + _safetyCard.getInformation().getName();
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCardConfigContainer;
	}
}

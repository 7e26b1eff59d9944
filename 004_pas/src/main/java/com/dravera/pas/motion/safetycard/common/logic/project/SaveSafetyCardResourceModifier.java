/*
 * Saves one safety card to its own file and records the change in the project's data container, as
 * a model modifier run through AEMFModifier. modify() places the card in a new resource within the
 * container's resource set and, when asked, refreshes the card's individual project info. It then
 * stamps CRCs on card and container, saves both resources, refreshes the workspace project,
 * validates model constraints and notifies save listeners, in that order. A SafetyLoopException
 * from that sequence goes to SafetyLoopExceptionHandler.InformAndExit instead of to the caller;
 * the only status modify returns is OK.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ISaveDISListener;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCStamper;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import java.io.File;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class SaveSafetyCardResourceModifier extends AEMFModifier {
	/**
	 * Subfolder of the project's SafetyCard folder that holds one .scard file per card.
	 */
	public static final String CARDS_SUB_DIRECTORY = "cards";
	private final SafetyCard _card;
	private final SafetyCardProject _project;
	/**
	 * When true, modify updates the card's individual project info from its motion project before
	 * the CRCs are stamped.
	 */
	private final boolean _updateIndividualProjectData;


	/**
	 * 
	 * @param safetyCard
	 * @param project
	 * @param updateIndividualProjectData
	 *            , Our safety card can be loaded from connected devices, or
	 *            might contain only partial information about the project. When
	 *            the safety card is added to an existing project, this boolean
	 *            tells us whether updating of the individual data is also
	 *            necessary
	 */
	public SaveSafetyCardResourceModifier(SafetyCard safetyCard,
			SafetyCardProject project, boolean updateIndividualProjectData) {
		super();
		this._card = safetyCard;
		this._project = project;
		this._updateIndividualProjectData = updateIndividualProjectData;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// iproject per handle aquirieren
		IProject iproj = ResourcesPlugin.getWorkspace().getRoot().getProject(_project
				.getMotionProject().getEclipseProject().getName());

		// The card ID is the file name, so a card with ID X is written to
		// <project>/SafetyCard/cards/X.scard; cards sharing an ID map to the same file.
		String FILENAME = _card.getInformation().getCardID();
		String loc = "SafetyCard" + File.separator + CARDS_SUB_DIRECTORY
				+ File.separator + FILENAME + ".scard";

		IPath projectLocation = iproj.getLocation();
		projectLocation = projectLocation.append(loc);

		URI safetyCardFileURI = URI.createFileURI(projectLocation
				.toOSString());

		SafetyCardProjectDataContainer container = _project
				.getSafetyCardProjectDataContainer();

		// The card resource joins the container's resource set, so references between card and
		// container resolve within one set.
		ResourceSet resSet = container.eResource().getResourceSet();
		Resource cardResource = resSet.createResource(safetyCardFileURI);
		// Resource contents are a containment list, so adding the card moves it out of any
		// resource or container that held it before.
		cardResource.getContents().add(_card);
		
		
		//Update individual project data if enabled
		if (_updateIndividualProjectData) {
			// A failed update is only logged; saving goes on with the project info the card
			// already carries.
			try {
				MotionProject motionProject = MotionProjectManager
						.getMotionProject(_card);
				SafetyCardConfigUtil.updateIndividualProjectInfo(_card,
						motionProject);
			} catch (ExecutionException e) {
				MotionLogger
						.logError(
								"Failed to update safety card individual project information: "
										+ e.getMessage(),
								"com.dravera.pas.motion.safetycard.common.logic", e);
			}
		}

		// Stamping comes before saving so the written files carry checksums of the content
		// actually stored.
		try {
			CRCStamper.stampCRC(_card);
			CRCStamper.stampCRC(container);

			EMFUtils.saveResource(cardResource);
			EMFUtils.saveResource(container.eResource());
			// refresh the resources
			EMFUtils.refreshWorkspaceProject(iproj);
			
			//validate the card, project with all project unique id
			_project.validateAllModelConstraints(_card);
			//Notify all listeners that the safety card was saved
			notifySaveListeners();

		} catch (SafetyLoopException e) {
			// Safety loop failures are reported through the handler rather than thrown from
			// modify.
			SafetyLoopExceptionHandler
					.InformAndExit(e.getMessage());
		}

		return Status.OK_STATUS;
	}

	/**
	 * Notifies all registered safety card save listeners
	 * 
	 * @throws SafetyLoopException
	 */
	private void notifySaveListeners() throws SafetyLoopException {
		// Listeners are reached only after saving, refresh and validation finish without a
		// SafetyLoopException; one listener throwing it skips the remaining listeners.
		for (ISaveDISListener saveListener : SafetyCardConfigUtil
				.getSafetycardSaveListeners()) {
			saveListener.onSafetyCardSaved(_project, _card);
		}

	}

	public String getDescriptionForUndoableStack() {
		return "Save safety card" + _card.getInformation().getName();
	}

	/**
	 * Reports the project data container, not the card, as the modified object, since modify saves
	 * the container resource too.
	 */
	public EObject getModifiableObject() {
		return _project.getSafetyCardProjectDataContainer();
	}

}

package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.common.gui.extwizard.APASmotionWizard;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.handler.OpenSafetyCardPartHandler;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.swt.SWT;

/**
 * This wizard is used to create a new safety card configuration.
 * Uses: {@link SafetyCardConfigTypeWizardPage} for choosing the type of the
 * configuration and {@link SafetyCardConfigPasswordsWizardPage} for the
 * passwords the safetycard should be configured with. On finish the new card
 * is opened and selected in the navigator.
 */
public class CreateNewSafetyCardConfigurationWizard extends APASmotionWizard {

	// Wizard pages
	private SafetyCardConfigTypeWizardPage _configTypeWizardPage;
	private SafetyCardConfigPasswordsWizardPage _passwordsWizardPage;
	private CreateNewSafetyCardConfigController _createNewConfigController;
	private final SafetyCardProject _safetyCardProject;
	private String _deviceID;

	public CreateNewSafetyCardConfigurationWizard(SafetyCardProject safetyCardProject, String deviceID) {

		setWindowTitle(Messages.CreateNewSafetyCardConfigWizard_WindowTitle);
		_safetyCardProject = safetyCardProject;
		_deviceID = deviceID;
		// Pages are created in the constructor, but addPages registers them with the wizard later.
		init();
	}

	/**
	 * Initializes all wizard pages
	 */
	private void init() {
		_createNewConfigController = new CreateNewSafetyCardConfigController(_safetyCardProject);

		_configTypeWizardPage = new SafetyCardConfigTypeWizardPage(_createNewConfigController, "configTypePage"); //NON-NLS-1$
		_passwordsWizardPage = new SafetyCardConfigPasswordsWizardPage(_createNewConfigController, "passwordsPage"); //NON-NLS-1$

	}

	public void addPages() {
		// The order of addPage sets the page order: configuration type first, then passwords.
		addPage(_configTypeWizardPage);
		addPage(_passwordsWizardPage);
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = false;
		// Prevents finishing from the type page even when every page reports complete.
		if (isCurrentPageLastPage()) {
			// finishing is only possible on the last wizard page
			canFinish = super.canFinish();
		}
		return canFinish;
	}

	/**
	 * Called when the wizard is finished by the user
	 * 
	 * @return True if it was finished without error.
	 */
	public boolean performFinish() {
		boolean result = true;

		try {
			final SafetyCard card = this._createNewConfigController.createNewSafetyCardWithCurrentSettings(_deviceID);

			// A null card from the controller counts as success but opens nothing.
			if (card != null) {
				_safetyCardProject.validateAllModelConstraints(card);

				// Opening and selecting the card is queued to run after the wizard dialog has
				// finished closing.
				GUIUtils.getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						OpenSafetyCardPartHandler.openSafetyCardPart(card);

						GUIUtils.selecetRootObject(SafetyCardUIUtils.getOutlineTreeViewer());

						GUIUtils.expandCommonNavigatorNode(card);

						GUIUtils.selectCommonNavigatorNode(card);

						GUIUtils.getCommonNavigator().getCommonViewer().getTree().setFocus();
					}
				});

			}

		} catch (Exception ex) {
			// Any failure, including a model constraint violation, returns false so the wizard
			// stays open.
			result = false;
			MotionLogger.logError(ex);
			MotionMessageBox.showMessage(Messages.PWDChange_NotCreationError, SWT.ICON_ERROR);
		}
		return result;
	}

}

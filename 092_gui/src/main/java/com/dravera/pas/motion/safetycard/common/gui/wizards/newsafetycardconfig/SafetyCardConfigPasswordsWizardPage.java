/*
 * Collects a password for each password level the controller requires and passes every entry to
 * the controller, keeping the last validation result for each level. The constructor seeds each
 * required level with NONE so that the status loop covers all levels before any input. The
 * PasswordSettingsComposite calls back through setPassword, which records the result and
 * recomputes the page message and completion. On activation the composite refreshes its status,
 * and completion is taken only from the controller's own check.
 */
package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.wizards.PasswordSettingsComposite;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.ISafetyCardPasswordSetEditorController;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SafetyCardConfigPasswordsWizardPage extends ACreateNewSafetyCardConfigWizardPage
		implements ISafetyCardPasswordSetEditorController {

	/**
	 * Holds the latest validation result for each level. Keys start as the required levels, but
	 * setPassword adds whatever level it is given.
	 */
	private Map<PasswordLevel, SafetyCardPasswordValidationResult> _validationResults;

	private PasswordSettingsComposite _passwordSettingsComposite;
	
	/**
	 * Create the wizard page.
	 */
	public SafetyCardConfigPasswordsWizardPage(CreateNewSafetyCardConfigController controller, String pageName) {
		super(controller, pageName);

		setDescription(Messages.SafetyCardConfigPasswordsWizardPage_this_description);

		_validationResults = new HashMap<PasswordLevel, SafetyCardPasswordValidationResult>();
		// init map
		List<PasswordLevel> requiredLevels = _controller.getRequiredPasswordLevels();
		for (PasswordLevel passwordLevel: requiredLevels) {
			// NONE matches no case in the status switch, so an untouched level raises no message
			// and completion then rests on isPasswordDefinitionComplete.
			_validationResults.put(passwordLevel, SafetyCardPasswordValidationResult.NONE);
		}
	}

	/**
	 * Create contents of the wizard page.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		
			GridLayout gl_container = new GridLayout(1, false);
			gl_container.marginLeft = 10;
			gl_container.marginRight = 10;
			gl_container.marginTop = 25;
			gl_container.horizontalSpacing = 0;
			gl_container.marginWidth = 0;
			gl_container.verticalSpacing = 0;
			gl_container.marginHeight = 0;
			container.setLayout(gl_container);
		
		// Passing this page as the editor controller routes the composite's edits back through
		// setPassword and getEncryptedPassword.
		_passwordSettingsComposite = new PasswordSettingsComposite(container, SWT.NONE, this);
			_passwordSettingsComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
	}

	public String getEncryptedPassword(PasswordLevel passwordLevel) {
		return _controller.getEncryptedPassword(passwordLevel);
	}
	
	@Override
	public SafetyCardPasswordValidationResult setPassword(PasswordLevel passwordLevel, String password,
			String confirmation, String otherLevelPassword) {
		// set password in controller
		SafetyCardPasswordValidationResult result = _controller.setPassword(passwordLevel, password, confirmation, otherLevelPassword);
		// store result
		_validationResults.put(passwordLevel, result);
		// updateStatus
		updateStatusOnChangedData();
		// return result
		return result;
	}

	private void updateStatusOnChangedData() {

		// init local status data
		String message = getDescription();
		int type = IMessageProvider.NONE;
		
		boolean infoCondition = false;
		boolean errorCondition = false;
		boolean levelErrorCondition = false;
		
		// loop over results and set page states
		for (PasswordLevel passwordLevel : _validationResults.keySet()) {
			switch(_validationResults.get(passwordLevel)){
				case NO_CONFIRMATION :
				case TOO_SHORT :
				case CONFIRMATION_INCOMPLETE: {
					infoCondition = true;
					break;
				}
				case TOO_LONG :
				case INVALID : 
				case CONFIRMATION_NOT_MATCHING: {
					errorCondition = true;
					break;
				}
				case SAME_LEVEL_PASSWORD_ERROR: {
					levelErrorCondition = true;
					break;
				}
			}
		}
		// check error message
		if (errorCondition) {
			message = Messages.SafetyCardConfigPasswordsWizardPage_PasswordSettingsInvalid;
			type = IMessageProvider.WARNING;
		}
		else if (levelErrorCondition) {
			message = Messages.SafetyCardConfigPasswordsWizardPage_PasswordsLevelSameError;
			type = IMessageProvider.WARNING;
		}
		// check info message
		else if (infoCondition) {
			message = Messages.SafetyCardConfigPasswordsWizardPage_PasswordsSettingsIncomplete;
			type = IMessageProvider.INFORMATION;
		}

		setMessage(message, type);

		// The page is complete only when no level is flagged and the controller also reports the
		// definition complete.
		setPageComplete(!infoCondition && !errorCondition && !levelErrorCondition && _controller.isPasswordDefinitionComplete());
	}

	@Override
	public void pageActivated() {
		super.pageActivated();
		this._passwordSettingsComposite.updateStatus();
		// On activation, completion ignores the stored results and uses only the controller's
		// check.
		setPageComplete(this._controller.isPasswordDefinitionComplete());
		_passwordSettingsComposite.initFocusAndSelection();
	}

	public List<SecurityData> getPasswords() {
		return _controller.getPasswords();
	}
}

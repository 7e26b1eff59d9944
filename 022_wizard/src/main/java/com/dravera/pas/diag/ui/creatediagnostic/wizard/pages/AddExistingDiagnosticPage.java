/*
 * A wizard page that wraps a DiagnosticComposite, from which the wizard reads the selected
 * diagnostic, the new name and the DID. Each key release in the name field or in either DID part
 * calls setPageComplete. That method checks the name when its field is enabled, then checks the
 * DID, stores the result in isPageComplete and asks the container to refresh its buttons. The
 * Next/Finish state therefore follows each keystroke.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.did.DidValidationResult;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class AddExistingDiagnosticPage extends WizardPage
{
	public static final String PAGE_NAME = "Add from Existing Diagnostic";
	private DiagnosticComposite _diagnosticComposite;
	/**
	 * Starts true, so the page counts as complete until the first key release runs
	 * setPageComplete.
	 */
	private boolean isPageComplete = true;
	private IMInterface _im;
	public AddExistingDiagnosticPage(IMInterface im)
	{
		super(PAGE_NAME);
		_im = im;
		setDescription(Messages.getString("AddExistingDiagnosticPage_description_WIZARD_PAGE_TITLE_HELP_TEXT"));
	}

	@Override
	public void createControl(Composite parent_p)
	{		
		parent_p.setLayout(new GridLayout());
		_diagnosticComposite = new DiagnosticComposite(this, parent_p, _im, SWT.NONE);	
		_diagnosticComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		_diagnosticComposite.setLayout(new GridLayout());
		_diagnosticComposite.getDiagnosticNameTextControl().addKeyListener(new KeyListener(){

			@Override
			public void keyPressed(KeyEvent e) { }

			@Override
			public void keyReleased(KeyEvent e) 
			{
				setPageComplete();
			}});
		setControl(_diagnosticComposite);		
		// One listener instance is shared by the DID class part and the number part, and both
		// rerun the full check.
		KeyListener listner = new KeyListener()
		{
			@Override
			public void keyPressed(KeyEvent e) { }

			@Override
			public void keyReleased(KeyEvent e) 
			{
				setPageComplete();
			}};
			_diagnosticComposite.getDidComposite().getClassPart().addKeyListener(listner);
			_diagnosticComposite.getDidComposite().getNumberPart().addKeyListener(listner);
			_diagnosticComposite.getDidComposite().populate(null);
		}


	/**
	 * On a clash it sets the not-unique error and returns false. On success it leaves the current
	 * error message in place for validateDID to clear.
	 */
	private boolean validateName() 
	{
		String diagnosticName = _diagnosticComposite.getDiagnosticNameInput();
		boolean nameIsUnique = true;
		/*
		 * Diagnostic items cant have the same name even if they relate to different physical variables,
		 * hence validating the diagnostic name against the existing diagnostics of the interface.
		 */
		if (DiagUtils.diagnosticNameExists(diagnosticName, _im)){
			nameIsUnique = false;
		}
		
		if (!nameIsUnique){
			setErrorMessage (Messages.getString("AddExistingDiagnosticPage_DiagnosticNameNotUnique_ERROR_MESSAGE"));
			return false;
		}
		
		return true;
	}

	/**
	 * This also updates the page error as a side effect: a null selection shows the no-selection
	 * error and any other selection clears it.
	 */
	public DiagnosticItem getSelectedDiagnostic()
	{
		if (_diagnosticComposite.getSelectedDiagnostic() == null){
			setErrorMessage(Messages.getString("AddExistingDiagnosticPage_NoDiagnosticSelected_ERROR_MESSAGE"));
		}
		else{
			setErrorMessage(null);
		}
		return _diagnosticComposite.getSelectedDiagnostic();
	}

	/**
	 * The validator's own error text becomes the page error.
	 */
	private boolean validateNameField() {
		A61131NameValidation  nameValidator = new A61131NameValidation();
		if (!nameValidator.isValid(((Text)_diagnosticComposite.getDiagnosticNameTextControl()).getText(), true)){
			setErrorMessage(nameValidator.getErrorText());
			return false;
		}
		return true;
	}

	/**
	 * The name checks run first and short-circuit, syntax before uniqueness, and the first failure
	 * skips the DID check. With the name field disabled, only the DID decides. Example: a name
	 * that is valid but already used sets isPageComplete to false and returns before validateDID
	 * runs.
	 */
	public void setPageComplete() {
		if (_diagnosticComposite.getDiagnosticNameTextControl().isEnabled()){
			if (!validateNameField()){
				isPageComplete=false;
			}
			else if (!validateName()){
				isPageComplete=false;
			}
			else{
				isPageComplete=true;
			}
			// The buttons must be refreshed on this early return too, because the container reads
			// isPageComplete to enable them.
			if (!isPageComplete){
				//NOTE: this should stop the execution from going ahead.
				getWizard().getContainer().updateButtons();
				return;
			}
		}
		isPageComplete = validateDID() ;
		if (isPageComplete){
			setErrorMessage(null);
		}
		getWizard().getContainer().updateButtons();
	}

	@Override
	public boolean isPageComplete() { 
		return isPageComplete;
	}

	public String getDiagnosticName() {
		return _diagnosticComposite.getDiagnosticNameInput();
	}

	public DiagnosticID getDID() {
		return _diagnosticComposite.getDidComposite().getDID();
	}

	/**
	 * A DID error fails the page. A warning is shown but still passes, and with neither the
	 * warning line is cleared. Every passing result clears the error message.
	 */
	private boolean validateDID() {
		DidValidationResult didResult = _diagnosticComposite.getDidComposite().validateDID();
		if (didResult.isError()){
			setErrorMessage(didResult.getMessage());
			return false;
		}
		else if (didResult.isWarning()){
			setMessage(didResult.getMessage(),WizardPage.WARNING);
		}
		else{
			this.setMessage(null, WizardPage.WARNING);
		}
		setErrorMessage(null);
		return true;
	}
}

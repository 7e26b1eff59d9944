/*
 * Wizard page that collects certification details: company, authority, number and a free-text
 * justification. Every control is a static field, created in createControl and read afterwards by
 * the wizard through the static getters, so only the most recently created page's values are
 * visible. All text fields share one listener that asks the wizard container to refresh its
 * buttons, which makes the framework call isPageComplete again. The only rule enforced is that a
 * non-empty authority needs a non-empty number.
 */
package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import java.util.Date;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CertifyPage extends WizardPage
{
	
	/**
	 * Windows line break; getJustification turns each occurrence into SPACE.
	 */
	private static String EOL = "\r\n";
	
	private static String SPACE = " ";
	
	// Holds the controls
	private static Text _company;
	private static Text _certifiedDate;
	private static Date _certificationDate;
	private static Text _certifiedAuthority;
	private static Text _certifiedNumber;
	private static Text _justification;
	
	
	/**
	 * Get the company control.
	 * @return
	 */
	public static Text getCompany ( ) {
		return _company;
	}
	
	/**
	 * Get the date control.
	 * @return
	 */
	public static Text getCertifiedDate()
    {
    	return _certifiedDate;
    }
	
	/**
	 * Get the lastCertificationDate.
	 * @return
	 */
	public static Date getCertificationDate()
    {
    	return _certificationDate;
    }
	

	/**
	 * Get the authority control.
	 * @return
	 */
	public static Text getCertifiedAuthority()
    {
    	return _certifiedAuthority;
    }

	
	/**
	 * Get the certified number control
	 * @return
	 */
	public static Text getCertifiedNumber()
    {
    	return _certifiedNumber;
    }

	
	/**
	 * Get the justification text
	 * @return
	 */
	public static String getJustification()
    {
		//replace EOL with SPACE
		String justification = _justification.getText();
		// replaceAll treats EOL as a regex, but \r\n contains no special characters, so it matches
		// literally; a lone \n is left unchanged. Example: "a\r\nb " becomes "a b" after trim.
		justification = justification.replaceAll(EOL, SPACE);
    	return justification.trim();
    }

	
	/**
	 * Create a new instance of the wizard page
	 */
	public CertifyPage() {
		// The page name is the certification title; the title and image arguments are left null.
		super(ResourceMessages.Certification_Certify_Title,null,null);
	}

	/**
	 * Create the required UI controls
	 * @param parent
	 */
	public void createControl(Composite parent) {
		
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		comp.setLayout(gridLayout);
		TextFieldListener validationListener = new TextFieldListener();

		// This one GridData is used by the company, authority and number fields, and gd is then
		// reassigned for the justification label and text.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		// Company Name
		Label companyNameLabel = new Label(comp, SWT.LEFT);
		companyNameLabel.setText(ResourceMessages.Certification_Company + ":");

		_company = new Text(comp, SWT.SINGLE | SWT.BORDER);
		_company.setLayoutData(gd);
		// The company and authority fields are capped at 200 characters and the justification at
		// 1000; the number field has no limit set.
		_company.setTextLimit(200);
		
		_company.addModifyListener(validationListener);


		// authority
		Label certAuthorityLabel = new Label(comp, SWT.LEFT);
		certAuthorityLabel.setText(ResourceMessages.Certification_Authority + ":");

		_certifiedAuthority = new Text(comp, SWT.SINGLE | SWT.BORDER);
		_certifiedAuthority.setLayoutData(gd);
		_certifiedAuthority.setTextLimit(200);
		_certifiedAuthority.addModifyListener(validationListener);

		
		// Number
		Label certNumberLabel = new Label(comp, SWT.LEFT);
		certNumberLabel.setText(ResourceMessages.Certification_Number + ":");

		_certifiedNumber = new Text(comp, SWT.SINGLE | SWT.BORDER);
		_certifiedNumber.setLayoutData(gd);
		_certifiedNumber.addModifyListener(validationListener);

		// justification
		Label justificationLabel = new Label(comp, SWT.LEFT);
		justificationLabel.setText(ResourceMessages.Certification_Justification + ":");

		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		justificationLabel.setLayoutData(gd);

		// MULTI with WRAP lets the justification span several lines; getJustification later
		// flattens its \r\n breaks.
		_justification = new Text(comp, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		gd = new GridData(GridData.FILL_BOTH);
		_justification.setLayoutData(gd);
		_justification.setTextLimit(1000);
		_justification.addModifyListener(validationListener);
		// Runs the completeness check once every field exists, so the initial message is set. It
		// reads _certifiedAuthority and _certifiedNumber, which are still null before this point.
		isPageComplete();
		

		setControl(comp);
	}
	
	private class TextFieldListener implements ModifyListener {

		/**
		 * @param the event
		 */
		@Override
		public void modifyText(ModifyEvent e) {
			// updateButtons makes the container ask isPageComplete again, so the error message and
			// the Finish state follow each keystroke.
			getWizard().getContainer().updateButtons();
		}
	}
	
	@Override
	public boolean isPageComplete ( )
	{
		String certifiedAuthority=_certifiedAuthority.getText();
		String certifiedNumber=_certifiedNumber.getText();
		// Fails only when the authority is filled and the number is empty. Example: authority "A"
		// with number "" returns false; both fields empty, or only a number, passes.
		if (!certifiedAuthority.isEmpty()&&(certifiedNumber.equalsIgnoreCase("") || certifiedNumber.isEmpty()))
			{
				setMessage(ResourceMessages.Certification_MESSAGE_NUMBER_REQUIRED,IMessageProvider.ERROR);
				return false;
			}		
		// Clearing the message removes an earlier error once the rule holds again.
		setMessage("");
		return true;
	}
	
	@Override
	public void setPageComplete( boolean complete ){
		super.setPageComplete(complete);
	}

}

/*
 * Builds the wizard page that collects a new diagnostic's name, its DID, a mandatory free text
 * with a grey placeholder, and a condition. The constructor resolves the context link to its
 * interface and copies that interface's existing diagnostic names once. createControl wires key
 * and modify listeners to validatePage, which recomputes three validity flags and shows at most
 * one message per pass. The ConditionComposite reports back through the IConditionAdapter
 * callbacks, which set the page error message. isPageComplete combines the flags, that error and
 * the free text, and the getters supply the values the wizard reads at the end.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import com.dravera.pas.diag.ui.aspect.did.DIDComposite;
import com.dravera.pas.diag.ui.aspect.did.DidValidationResult;
import com.dravera.pas.diag.ui.aspect.editors.pages.ConditionComposite;
import com.dravera.pas.diag.ui.aspect.editors.pages.IConditionAdapter;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diag.ui.aspect.util.Range.Type;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Displays the basic details of the new diagnostic i.e Label, Diagnostic Identifier(DID) and free text.
 * 
 */
public class BasicDetailsPage extends WizardPage implements IConditionAdapter {

	private static final String EMPTY_STRING = "";

	// Diagnostic name max length
	private static final int MAX_DIAG_NAME_LEN = 255;

	public static final String PAGE_NAME = "BasicDetails";

	private Text _nameField;

	private DIDComposite _didComposite;

	private Text _messageText;

	/**
	 * Fixed when the page is constructed, so getCreationDate reports page creation time rather
	 * than finish time.
	 */
	private final Date _date;

	/**
	 * Holds the last error text from validateNameField, which validatePage reads right after a
	 * failing check.
	 */
	private String _errorMessage;

	private final BasicDetailsPageKeyListener _keyListener;

	/**
	 * The three flags start false, so isPageComplete is false until validatePage has run.
	 */
	private boolean _nameIsUnique = false;

	private boolean _nameIsAlphaNumberic = false;

	private boolean _didValid = false;

	private ConditionComposite _conditionComposite = null;

	private Link _selectedVariable;

	private IMInterface _im;

	
	/**
	 * A copy filled once in the constructor; duplicate names are checked against this list rather
	 * than reread on each keystroke.
	 */
	private ArrayList<String> currDiagnosticNames;

	/**
	 * The unresolved context link, which is handed to the ConditionComposite.
	 */
	private Link _condContext;

	private final IPasProject _project;

	/**
	 * Constructor.
	 * 
	 * @param im
	 *            link to the context the diagnostic is created for
	 * @param selectedVariable
	 *            the selected variable
	 * @param project
	 *            the project
	 */
	public BasicDetailsPage(Link im, Link selectedVariable, IPasProject project) {
		
		
		
		super(PAGE_NAME, Messages.getString("BasicDetailsPage_WIZARD_PAGE_TITLE"), null);
		
		this.setTitle(Messages.getString("BasicDetailsPage_WIZARD_PAGE_TITLE"));
		_condContext=im;
		_selectedVariable = selectedVariable;
		
		/*
		 * getting im interface of the selected physical variable from the context 
		 */

		_im = LinkResolverService.getInstance().resolve(PlatformLogicPlugin.getProjectManager().getActivePasProject(), im).getInterface();
		this.setDescription(Messages.getString("BasicDetailsPage_description_WIZARD_PAGE_TITLE_HELP_TEXT") + " " + _im.getDisplayName());
		
		_keyListener = new BasicDetailsPageKeyListener();
		_date = new Date();
		_project = project;
		createComposite();
	}

	private void createComposite() {
		currDiagnosticNames = new ArrayList<String> ();
		currDiagnosticNames.addAll(DiagUtils.getDiagnosticNamesForPOU(_im));
	}


	@Override
	public void createControl(final Composite parent) {
		// Set up the composite
		final Composite comp = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		comp.setLayout(gridLayout);

		// Diagnostic name
		final Label nameLabel = new Label(comp, SWT.LEFT);
		nameLabel.setText(Messages.BasicDetailsPage_diagnosticName_LABEL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		_nameField = new Text(comp, SWT.BORDER | SWT.SINGLE);
		_nameField.setLayoutData(gd);
		_nameField.addKeyListener(_keyListener);
		// The name is revalidated on both modify and key release. validatePage recomputes
		// everything from the current widget text, so running it twice per keystroke gives the
		// same outcome.
		_nameField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
		_nameField.setTextLimit(MAX_DIAG_NAME_LEN);

		// DID
		final Label DIDLabel = new Label(comp, SWT.LEFT);
		DIDLabel.setText(Messages.BasicDetailsPage_DID_LABEL);
		Project project = PlatformUIPlugin.getProjectManager().getActiveProject();
		_didComposite = new DIDComposite(comp, SWT.NONE, project);
		_didComposite.createContent();
		
		_didComposite.populate(null);
		_didComposite.getClassPart().addKeyListener(_keyListener);
		_didComposite.getNumberPart().addKeyListener(_keyListener);
		// Preselects the DID class part from the resolved interface.
		_didComposite.setSelectedClassPart(_im);

		final Label messageTextLabel = new Label(comp, SWT.LEFT);
		messageTextLabel.setText(Messages.BasicDetailsPage_TextLabel);
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		messageTextLabel.setLayoutData(gd);
		_messageText = new Text(comp, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		_messageText.setLayoutData(gd);
		_messageText.setTextLimit(512);
		_messageText.addKeyListener(_keyListener);
		// assign default text
		setMessageDefaultText();

		// The placeholder is written before this listener is attached, so the initial default text
		// does not run validatePage. Later setText calls from the focus handlers do run it.
		_messageText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
        
        _messageText.addFocusListener(new FocusListener() {
        	
        	
        	// The content counts as a placeholder while it equals the default message. Gaining
        	// focus clears it to empty black text, and leaving the field empty puts the grey
        	// default back. validatePage and isPageComplete both reject the default text.
        	@Override
        	public void focusGained(FocusEvent e) {
        		 if (_messageText.getText().contentEquals(Messages.BasicDetailsPage_mandatoryTextDefault_ERROR_MESSAGE)) {
                     
            		 _messageText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
            		 _messageText.setText(EMPTY_STRING);
            	}
			}
			
        	@Override
			public void focusLost(FocusEvent e) {
        		 if (_messageText.getText().isEmpty()) {
 			        setMessageDefaultText();
 			    }	
				
			}
        	
		});

		Group conditionGroup = new Group(comp, SWT.NONE);
		conditionGroup.setText(Messages.BasicDetailsPage_ConditionLabel);
		conditionGroup.setLayout(new GridLayout(2, false));
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		gridData.verticalIndent = 10;
		conditionGroup.setLayoutData(gridData);

		final Label conditionSectionDescLabel = new Label(conditionGroup, SWT.NONE);
		conditionSectionDescLabel.setText(AspectMessages.DiagnosticItemDetailsPage_conditionSection_DESCRIPTION);
		
		// The page passes itself as the IConditionAdapter, so the composite reports condition
		// input through the validate callbacks below.
		_conditionComposite = new ConditionComposite(
				conditionGroup,  _condContext, 
				_selectedVariable, this, () -> this._project);
		GridData cgd = new GridData();
		cgd.horizontalSpan = 2;
		_conditionComposite.setLayoutData(cgd);
		
		GridLayout gl = new GridLayout();
        gl.marginWidth = 0;
        gl.marginHeight = 1;
        _conditionComposite.setLayout(gl);
        // An error of the condition type shown before is dropped when the type changes, and the
        // new type is checked again; a type without checks of its own then leaves no error.
        _conditionComposite.registerTypeSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		setErrorMessage(null);
        		_conditionComposite.arrangeCompositeOnConditionType();
        		getWizard().getContainer().updateButtons();
        	}
        });

		// Set completion
		setControl(comp);
		// Before any input, the first hint is shown as information rather than as an error.
		this.setMessage(Messages.BasicDetailsPage_nameMandatory_ERROR_MESSAGE,
				WizardPage.INFORMATION);
	}

	private void setMessageDefaultText()
	{
		_messageText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		_messageText.setText(Messages.getString("BasicDetailsPage_mandatoryTextDefault_ERROR_MESSAGE"));
		
	}
	/**
	 * Returns the name of the diagnostic.
	 * 
	 * @return the name of the diagnostic
	 */
	public String getDiagnosticName() {
		return _nameField.getText();
	}

	public String getMessageText() {
		return _messageText.getText();
	}

	/**
	 * Returns creation date.
	 * 
	 * @return creation date
	 */
	public Date getCreationDate() {
		return _date;
	}

	/**
	 * The author is the JVM's user.name system property.
	 */
	public String getAuthor() {
		return System.getProperty("user.name");
	}

	public String getComment() {
		return EMPTY_STRING;
	}

	/**
	 * Checks if the page is complete or not.
	 * 
	 * @return flag to describe the page is complete (true if all details for
	 *         the diagnostic is entered, false otherwise)
	 */
	@Override
	public boolean isPageComplete() {
		// All three validatePage flags, no page error, and real free text are required. The page
		// error comes from setErrorMessage, which the condition callbacks and the type listener
		// call. validatePage reports only through setMessage, even with the ERROR type, and never
		// sets the error message.
		if (_nameIsUnique && _nameIsAlphaNumberic && _didValid && getErrorMessage() == null
				&& !this.getMessageText().trim().isEmpty()
				&& !this.getMessageText().contentEquals(Messages.getString("BasicDetailsPage_mandatoryTextDefault_ERROR_MESSAGE"))) {
			// Page complete without any errors
			return true;
		}
		return false;
	}

	/**
	 * Revalidates the page whenever a key is released.
	 */
	private class BasicDetailsPageKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			validatePage();
		}
	}

	/*
	 * Validates all the fields in the dialog to see if they are filled in correctly.
	 */
	public void validatePage()
	{
		// Every pass starts with all flags true and lets the first failing check clear its own
		// flags, so no state from a previous pass carries over.
		_nameIsUnique = true;
		_nameIsAlphaNumberic = true;
		_didValid = true;
		boolean displayAsErrorMessage = true;
		String messageText = null;
		
		DidValidationResult validation = _didComposite.validateDID();
		
		
		// The DID warning is shown at once and may be replaced by a message from the checks below.
		if (validation.isWarning())
		{
			setMessage(validation.getMessage(), IMessageProvider.WARNING);
		}
		else
		{
			clearWarning();
		}

		// Diagnostic Label:
		// Validate if empty
		if (_nameField.getText().isEmpty())
		{
			// An empty name fails both name flags but is shown as information rather than as an
			// error.
			_nameIsUnique = false;
			_nameIsAlphaNumberic = false;
			displayAsErrorMessage = false;
			messageText = Messages.getString("BasicDetailsPage_nameMandatory_ERROR_MESSAGE");
		}
		else if (validation.isError())
		{
			// The checks form a priority chain in which only the first failure sets messageText.
			// Example: an empty name plus a DID error shows only the name hint and leaves
			// _didValid true. isPageComplete still fails through the name flags.
			_didValid = false;
			messageText = validation.getMessage(); 
		}
		// Validate that name is unique
		else if (DiagUtils.doesDiagnosticNameExist(_nameField.getText(), currDiagnosticNames))
		{
			messageText = Messages.getString("BasicDetailsPage_uniqueName_ERROR_MESSAGE");
			_nameIsUnique = false;
		}
		// Check if label contains valid characters
		else if (!validateNameField(_nameField.getText()))
		{
			messageText = _errorMessage;
			_nameIsAlphaNumberic = false;
		}
		else if(_messageText.getText().trim().isEmpty() || _messageText.getText().contentEquals(Messages.getString("BasicDetailsPage_mandatoryTextDefault_ERROR_MESSAGE")))
		{
			// Missing free text sets no flag; isPageComplete checks the text itself, so this
			// branch only picks the information message.
			messageText = Messages.getString("BasicDetailsPage_mandatoryText_ERROR_MESSAGE");
			displayAsErrorMessage = false;
		}
		
		// When nothing failed, a DID warning takes precedence. Otherwise messageText is shown with
		// ERROR or INFORMATION type. A null messageText with no warning makes setMessage(null,
		// ERROR) clear the message line.
		if (messageText == null && validation.isWarning())
		{
			setMessage(validation.getMessage(), IMessageProvider.WARNING);
		}
		else if (displayAsErrorMessage)
		{
			setMessage(messageText, IMessageProvider.ERROR);
		}
		else
		{
			setMessage(messageText, IMessageProvider.INFORMATION);
		}
		
		// The container rereads isPageComplete to enable its buttons.
		this.getWizard().getContainer().updateButtons();
	}
	
	private void clearWarning() {
	    setMessage(null, IMessageProvider.WARNING);
    }

	/**
	 * Stores the validator's error text in _errorMessage before returning false.
	 */
	private boolean validateNameField(String name_p) {
		A61131NameValidation nameValidation = new A61131NameValidation();
		if (!nameValidation.isValid(name_p, true))
		{
			_errorMessage = nameValidation.getErrorText();
			return false;
		}
		return true;
	}
	public Condition getSetCondition() {
		return _conditionComposite.getSetCondition();
	}

	@Override
	public void validateRangeValue(int errorCode) {
		validateCode(errorCode, Type.Range);
	}

	@Override
	public void validateHysteresisValue(int errorCode) {
		
		validateCode(errorCode, Type.Hysteresis);
		
	}
	@Override
	public void validateAnalValue(boolean valid) {
		// true maps to code 0 and false to code 5, and both are checked against Type.Range.
		int code= (valid) ? 0 : 5;
	    validateCode(code, Type.Range);
	}

	@Override
	public void validateBooleanValue(int conditionState) {
		//TODO need to take the master condition state to validate.
		validateCode(0, Type.Range);
		
	}
	
	@Override
	public void updateExistingDiagnosticItem() {
	}

	/**
	 * The button refresh runs only once the container has a current page; before that, only the
	 * error is set.
	 */
	@Override
	public void setErrorDescription(String description) {
		setErrorMessage(description);
		if (getWizard().getContainer().getCurrentPage() !=null){
		getWizard().getContainer().updateButtons();
		}
	}
	 /**
	  * The text that Range.validateCode returns for the code becomes the page error message, which
	  * isPageComplete requires to be null.
	  */
	 private void validateCode(int valid, Type type) {
	        this.setErrorMessage(Range.validateCode(valid, type));
	        if (getWizard().getContainer().getCurrentPage() !=null){
	        	getWizard().getContainer().updateButtons();
	        }
	    }

	
	public IMInterface getIMInterface()
	{
		return _im;
	}
	
	public DiagnosticID getDID()
	{
		return _didComposite.getDID();
	}
	
	/**
	 * The delay time in seconds, read from the condition composite.
	 */
	public double getSuppressionTime()
	{
		return _conditionComposite.getDelayTimeSecs();
	}
}

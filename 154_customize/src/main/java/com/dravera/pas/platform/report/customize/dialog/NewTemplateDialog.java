/*
 * Builds a JFace title-area dialog that asks for a name for a new report template, shows the
 * template file path derived from that name, and lets the user base the template on an existing
 * one. createDialogArea builds the name and location fields, then the existing-template checkbox
 * and combo, and only then attaches listeners, because the listeners read those widgets. Each key
 * release in the name field runs validateFields, which records pageComplete, enables or disables
 * OK and updates the message area. okPressed validates again before storing the name and closing.
 * After the dialog closes, callers read getTemplateName, useExistingTemplate and
 * getExistingTemplate.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.File;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * This class is used for creating a new Template by using the Eclipse Dialog
 */

public class NewTemplateDialog extends TitleAreaDialog {

	

	private Text				templateTxt;

	private Text 				templateLocTxt;

	private Button				useTemplateBtn;

	private CCombo				useTemplatesCb;
	
	private Spinner 			hdrHeightSpn;
	
	private Spinner 			ftrHeightSpn; 
	
	private CCombo				hdrHgtUnitsCb;
	
	private CCombo 				ftrHgtUnitsCb;

	/**
	 * Accepts one or more letters, digits, underscores or hyphens and nothing else, so
	 * "Q3-summary" passes while an empty name or "my report" (with its space) fails.
	 */
	private final String		NAME_VALIDATION_REGEX	= "^[\\w\\-]+$"; //$NON-NLS-1$

	private String 				templateName;

	/**
	 * Mirrors the checkbox state; it is updated only by the checkbox selection listener.
	 */
	private boolean 			useExistingTemplate;

	/**
	 * Starts as the default template's name, so a user who ticks the checkbox but never touches
	 * the combo still gets the combo's initial selection.
	 */
	private String				existingTemplate;

	/**
	 * False until validateFields first runs, so isPageComplete reports false before the user types
	 * anything.
	 */
	private boolean				pageComplete;
	
	/**
	 * Holds the text of the last validation failure; validateFields sets it to null after a
	 * successful check.
	 */
	private String 				errorMessage 	= ""; //$NON-NLS-1$
	
	private final String					tite;
	
	private static final int   			TEMPLATE_NAME_LENGTH_LIMIT = 50;

	private final Logger logger = Logger.getLogger(NewTemplateDialog.class.getName());

	
	/**
	 * Constructor for initializing the New Template Dialog
	 * 
	 * @param shell  Parent shell for the New Template Dialog
	 * @param title  Title of the dialog shell
	 */
	public NewTemplateDialog(final Shell shell, final String title) {
		super(shell);
		this.tite = title;
	}

	@Override
	public void create() {
		super.create();
		// Must follow super.create(), because the title area that shows this message exists only
		// after the contents are built.
		setMessage(Messages.NewTemplateDialog_Message_Name, IMessageProvider.NONE);
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		// Uses the title passed to the constructor as the shell caption.
		newShell.setText(this.tite);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		/*******************************************************************************************************************************
		 *                          Code for Template Name and Location
		 *******************************************************************************************************************************/

		createTemplateNameField(composite);

		/*******************************************************************************************************************************
		 *                          Code for adding existing Template
		 *******************************************************************************************************************************/
		createExistingTemplateField(composite);

		/*******************************************************************************************************************************
		 *                           Code for adding the Event Listeners here
		 *******************************************************************************************************************************/
		addEventListeners();

		// Applies the dialog font to every control created under this composite, so it has to run
		// after all the fields are built.
		Dialog.applyDialogFont(composite);

		return composite;
	}

	/**
	 * Creates and initializes template name and template file location text fields and <br/>
	 * add it to the container
	 * 
	 * @param parent
	 *            Composite container
	 */
	private void createTemplateNameField(final Composite parent) {

		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		final Label tempNameLbl = new Label(composite, SWT.NONE);
		tempNameLbl.setLayoutData(new GridData(SWT.FILL));
		tempNameLbl.setText(Messages.NewTemplateDialog_Label_TemplateName);

		templateTxt = new Text(composite, SWT.BORDER);
		// The regex sets no upper bound on the name's length, so this 50-character limit is the
		// only cap.
		templateTxt.setTextLimit(TEMPLATE_NAME_LENGTH_LIMIT);
		templateTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		final Label tempNameLbl1 = new Label(composite, SWT.NONE);
		tempNameLbl1.setLayoutData(new GridData(SWT.FILL));
		tempNameLbl1.setText(Messages.NewTemplateDialog_Label_TemplateFile);

		templateLocTxt = new Text(composite, SWT.BORDER);
		// Shows a placeholder path ending in ".template" under the default resource location until
		// a valid name has been typed.
		templateLocTxt.setText(new File(IProperties.DEFAULT_RESOURCE_LOCATION, ".template").getAbsolutePath()); //$NON-NLS-1$
		templateLocTxt.setTextLimit(255);
		// The user cannot edit the path; the name listener rewrites it.
		templateLocTxt.setEditable(false);
		templateLocTxt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Creates the option to base the new template on an existing one and <br/>
	 * adds it to the container
	 * 
	 * @param parent
	 *            Composite container
	 */
	private void createExistingTemplateField(final Composite parent) {

		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		useTemplateBtn = new Button(composite, SWT.CHECK);
		useTemplateBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		useTemplateBtn.setText(Messages.NewTemplateDialog_Button_UseExisting);
		useTemplateBtn.setSelection(false);

		final Label selTemplateLbl = new Label(composite, SWT.NONE);
		selTemplateLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		selTemplateLbl.setText(Messages.NewTemplateDialog_Label_ChooseTemplate);

		final String[] templates = TemplateManager.getTemplateManager().getAllTemplateNames();
		Arrays.sort(templates);
		
		useTemplatesCb = new CCombo(composite, SWT.BORDER | SWT.READ_ONLY | SWT.FLAT | SWT.DOUBLE_BUFFERED);
		useTemplatesCb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Preselects the default template; initCombo falls back to the first item if that name is
		// not in the list.
		existingTemplate = TemplateUtil.getDefaultTemplate().getName();
		initCombo(useTemplatesCb, TemplateManager.getTemplateManager().getAllTemplateNames(), existingTemplate);
		// The combo stays disabled until the checkbox is ticked.
		useTemplatesCb.setEnabled(false);
	}

	@Override
	protected Control createButtonBar(final Composite parent) {

		final Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setFont(parent.getFont());

		// Puts a separator line in its own composite, which is added to the parent before the
		// standard button bar and so appears above the buttons.
		final Label titleBarSeparator = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Returns the button bar built by the superclass, not the separator composite.
		return super.createButtonBar(parent);
	}

	/**
	 * Adds Listeners to the Template Name field
	 */
	private void addEventListeners() {

		// Validation runs on key release, after the keystroke has already changed the text, so it
		// always checks the current name.
		templateTxt.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(final KeyEvent e) {

				validateFields();
				// setPageComplete has already shown the error, and this also logs it and flags the
				// message area as an error; the path is left unchanged while the name is invalid.
				if (!isPageComplete()) {
					logger.log(Level.INFO, errorMessage);
					setMessage(errorMessage, IMessageProvider.ERROR);
					return;
				}

				// The field is read-only, so it is made editable for the update and then restored.
				// For example, the name "invoice" gives "custom-invoice.template" under the
				// default resource location.
				if (!templateLocTxt.getEditable()) {
					templateLocTxt.setEditable(!templateLocTxt.getEditable());
					final String fileName = "custom-" + templateTxt.getText() + ".template"; //$NON-NLS-1$ //$NON-NLS-2$
					templateLocTxt.setText(new File(IProperties.DEFAULT_RESOURCE_LOCATION, fileName).getAbsolutePath());
					templateLocTxt.setEditable(!templateLocTxt.getEditable());
				}
			}
		});

		useTemplateBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final boolean selection = useTemplateBtn.getSelection();
				useExistingTemplate = selection;
				// Enables the combo only while the checkbox is ticked.
				useTemplatesCb.setEnabled(selection);
			}
		});
		
		useTemplatesCb.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The combo is read-only, so a selection event always comes with an index that
				// points into its item list.
				existingTemplate = useTemplatesCb.getItem(useTemplatesCb.getSelectionIndex());
			}
		});
	}

	/**
	 * Enables and disables Ok button based on the passed boolean flag
	 * 
	 * @param pageComplete boolean flag
	 */
	private void setPageComplete(final boolean pageComplete) {
		this.pageComplete = pageComplete;
		// Needs the OK button to exist. It is only called through validateFields, from the key
		// listener and from okPressed, and both of these run after the button bar has been built.
		getButton(IDialogConstants.OK_ID).setEnabled(pageComplete);
		if (pageComplete) {
			// Clears any earlier error first, so the create prompt is not hidden behind a stale
			// error.
			setErrorMessage(null);
			setMessage(Messages.NewTemplateDialog_Message_Create);
		} else {
			setMessage(null);
			setErrorMessage(errorMessage);
		}
	}

	private void setHeadeFooterHeight(final float headerHeight, final float footerHeight, final PrintConstants.Scale headerUnit, final PrintConstants.Scale footerUnit) {

		hdrHeightSpn.setSelection((int) (headerHeight * 100f));
		hdrHgtUnitsCb.select(Arrays.asList(TemplateUtil.getAllUnits()).indexOf(headerUnit.getUnit()));

		ftrHeightSpn.setSelection((int) (footerHeight * 100f));
		ftrHgtUnitsCb.select(Arrays.asList(TemplateUtil.getAllUnits()).indexOf(footerUnit.getUnit()));
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {

		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected boolean isResizable() {
		// The dialog keeps a fixed size.
		return false;
	}

	@Override
	protected void okPressed() {
		// Validates again here so that OK never accepts a name that was not checked against the
		// current template list.
		validateFields();
		if (!isPageComplete()) {
			logger.log(Level.INFO, errorMessage);
			setMessage(errorMessage, IMessageProvider.ERROR);
			return;
		}

		templateName = templateTxt.getText();
		// Setting OK before close() makes the dialog's open() return OK, which callers use to tell
		// creation apart from cancel.
		setReturnCode(OK);
		close();
	}

	public boolean isPageComplete() {
		return pageComplete;
	}

	/**
	 * Validates the entered template name
	 */
	private void validateFields() {

		/*****************************************************************************
		 * ------Validation for Template Fields---------------
		 *****************************************************************************/
		final String newName = templateTxt.getText();
		// Because \w already covers upper- and lower-case letters, the match result is the same
		// with or without the case-insensitive flag.
		final Pattern pattern = Pattern.compile(NAME_VALIDATION_REGEX, Pattern.CASE_INSENSITIVE);
		final Matcher matcher = pattern.matcher(newName);
		final boolean matches = matcher.matches();
		if (!matches) {
			errorMessage = Messages.NewTemplateDialog_ErrorMessage_InValidName;
			setPageComplete(matches);
			return;
		}

		final String[] templateNames = TemplateManager.getTemplateManager().getAllTemplateNames();
		for (final String templateName : templateNames) {
			// The comparison ignores case, so "Invoice" is rejected when "invoice" already exists.
			// The trim has no effect on a name that passed the regex, since that name contains no
			// spaces.
			final boolean contains = templateName.equalsIgnoreCase(newName.trim());
			if (contains) {
				errorMessage = Messages.NewTemplateDialog_ErrorMessage_TemplateExists;
				setPageComplete(!contains);
				return;
			}
		}
		// Reached only when the name matches the pattern and no existing name equals it;
		// setPageComplete(true) then clears the error display.
		errorMessage = null;
		setPageComplete(true);
	}

	/**
	 * return template name entered/selected by user
	 * @return templateName Name of the template
	 */
	public String getTemplateName() {
		// Stays null unless OK succeeded, because only okPressed assigns it.
		return templateName;
	}

	/**
	 * returns whether existing template is used or not
	 * @return useExistingTemplate boolean flag indicating whether existing template is used or not
	 */
	public boolean useExistingTemplate() {
		return useExistingTemplate;
	}

	/**
	 * The existing template to use, returns null if existing template is not used
	 * 
	 * @return The template to use, otherwise null.
	 */
	public String getExistingTemplate() {
		// Returns null while the checkbox is unticked, even though existingTemplate still holds a
		// name.
		return useExistingTemplate() ? existingTemplate : null;
	}
	
	/**
	 * Initializing the ComboBox with values and select the item <br/>
	 * which the user wants to show as selected
	 * 
	 * @param combo  reference to the combobox
	 * @param values possible list of values for the combobox
	 * @param selection String to select(default if not found)
	 */
	private void initCombo(final CCombo combo, final String[] values, final String selection) {

		// On a null or disposed combo, or a null or empty value list, the method does nothing and
		// the combo keeps no items.
		if (combo == null || combo.isDisposed() || values == null || values.length <= 0) {
			return;
		}

		combo.setItems(values);
		int index = Arrays.asList(values).indexOf(selection);
		

		// If the requested selection is not in the list, the first item is selected; for example,
		// values {"A","B"} with selection "C" selects "A".
		if (index == -1 || index >= values.length) { /* not found -1 */
			index = 0;
		}
		
		combo.select(index);
		// Gives the read-only flat combo a white background so it looks like the editable text
		// fields.
		combo.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
	}
}

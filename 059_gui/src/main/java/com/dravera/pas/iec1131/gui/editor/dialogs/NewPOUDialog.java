/*
 * Builds a dialog that collects a new POU's name, programming language, POU type, optional
 * function return type and header comment, then creates the POU in the given container and opens
 * it in an editor. The dialog area is built in a fixed order: the name field, the language radios,
 * the type radios with a return-type combo, and the comment box. The language radios must exist
 * before the type area is built, because that area reads the selected language. Edits to the name
 * or comment re-run validation, which toggles the OK button through the shared page-complete flag.
 * Radio clicks pass through widgetSelected, which keeps SFC, Function and the return-type combo
 * consistent.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.prefs.TaskPreferencesInitializer;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class NewPOUDialog extends TitleAreaDialog implements SelectionListener {

	/**
	 * Set by setPouText; when true, the name field shows defaultPouName unchanged instead of a
	 * generated numbered name.
	 */
	boolean nameSet = false;
	
	/**
	 * Mirrors the OK button's enabled state and is written only by setPageComplete, so a failed
	 * name check leaves it false.
	 */
	private boolean _pageComplete = false;

	private Button _buttonOK;
	private Button _buttonCancel;

	/**
	 * When true, the Program radio is created disabled; it is read only while the dialog area is
	 * built, so setAspectBlock must be called before open.
	 */
	private boolean _aspectBlock = false;
	
	/**
	 * Decides whether the Function radio starts enabled; like _aspectBlock, it is read once when
	 * the type area is built.
	 */
	private boolean _function = true;

	private Text _pouText;

	/**
	 * Holds the combo text captured when OK is pressed; it stays null if the dialog is cancelled.
	 */
	private String _returnType;

	private Combo _returnTypeText;

	private POUContainer _folder;

	/**
	 * Used as the window title by configureShell.
	 */
	private String _page_name;

	private Text _commentText;

	private A61131NameValidation _nameValidation = null;
	
	private List<Button> _languageButtons = null;
	private List<Button> _typeButtons = null;
	
	/**
	 * Prefix for generated names, or the complete caller-supplied name once setPouText has
	 * replaced it.
	 */
	private String defaultPouName = "POU_";	/* Default POU Name. */
	
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(NewPOUDialog.class);
		}
		return logger;
	}
	
	public NewPOUDialog( Shell parent, String page_name, POUContainer folder ) {
		super( parent );
		_folder = folder;
		_page_name = page_name;
		_nameValidation = new A61131NameValidation( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	protected Point getInitialSize( ) {
		// The width is fixed; only the height comes from the default size computation.
		int width = 340;
		int height = super.getInitialSize( ).y;
		return new Point( width, height );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.
	 * Shell)
	 */
	protected void configureShell( Shell newShell ) {
		super.configureShell( newShell );
		newShell.setText( _page_name );
	}

	private Composite createComposite(final Composite container) {
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected Control createDialogArea( Composite parent ) {
		
		// Runs before any widget is built, ahead of selectDefaultLanguage reading pouLanguage from
		// the same preference store.
		TaskPreferencesInitializer.initPreferences(PlatformUI.getPreferenceStore());
		
		Composite container = (Composite) super.createDialogArea( parent );

		GridLayout gridLayout_1 = new GridLayout();
		container.setLayout(gridLayout_1);

		Composite composite_1 = createComposite(container);

		createPOUNameComposite(composite_1);
		
		createPOUComposite(composite_1);
		
		return container;
	}

	private void createPOUNameComposite(final Composite composite_1) {
		Composite gorup = new Composite(composite_1, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gorup.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(GridData.END, GridData.CENTER, false, false, 2, 1);
		gridDataGroup.widthHint = 290;
		gorup.setLayoutData(gridDataGroup);

		Label _pouLabel = new Label(gorup, SWT.LEFT);
		_pouLabel.setText(ResourceMessages.NEWPOUDialog_NAME_LABEL);
	
		/* Use the default pou name if no name has been set by the caller. */
		String pouName = defaultPouName;
		// When nameSet is true, the caller's name is shown as given, with no uniqueness search;
		// otherwise the first free numbered name for the active project is computed.
		if (!nameSet) pouName = getNextPouName();
		
		_pouText = new Text(gorup, SWT.SINGLE | SWT.BORDER);
		_pouText.setText(pouName);
		// Caps typed input at 256 characters.
		_pouText.setTextLimit(256);

		GridData gridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		_pouText.setLayoutData(gridData);
		_pouText.setFocus();
		
		// The listener is attached after setText, so the initial value does not trigger validation
		// before the OK button exists; setPageComplete needs getButton(OK).
		_pouText.addModifyListener(new ModifyListener() {

			public void modifyText( ModifyEvent e ) {
				validateAllFields( );
			}
		} );
	}
	
	public void createPOUComposite(final Composite composite_1) {
		Composite group = new Composite(composite_1, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		group.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(GridData.END, GridData.CENTER, false, false, 3, 1);
		gridDataGroup.widthHint = 290;
		group.setLayoutData(gridDataGroup);

		// Order matters: createPOUTypeArea calls getSelectedLanguage, which throws unless the
		// language radios already exist with one of them selected.
		createLanguageArea(group);
		createPOUTypeArea(group);
		createCommentArea(group); 
	}

	protected void createLanguageArea(final Composite parent) {
		Group programmingLanguageGroup = new Group(parent, SWT.NONE);
		programmingLanguageGroup.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LABEL);

		GridData gridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		gridData.widthHint = 275;

		programmingLanguageGroup.setLayoutData(gridData);
		GridLayout gridLayout_2 = new GridLayout(2, false);
		programmingLanguageGroup.setLayout(gridLayout_2);

		_languageButtons = new ArrayList<>( );

		// IL Programming Language		
		Button ilButton = new Button(programmingLanguageGroup, SWT.RADIO);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		ilButton.setLayoutData(data);
		ilButton.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL);
		ilButton.setData(POULanguage.IL);
		ilButton.addSelectionListener(this);
		ilButton.setEnabled(true);
		// IL is the fallback selection; selectDefaultLanguage replaces it only when the stored
		// preference names a language that has a button here.
		ilButton.setSelection(true);
		_languageButtons.add(ilButton);
		

		// ST Programming Language
		Button stButton = new Button(programmingLanguageGroup, SWT.RADIO);
		data = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		stButton.setLayoutData(data);
		stButton.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_ST_LABEL);
		stButton.setData(POULanguage.ST);
		stButton.addSelectionListener(this);
		_languageButtons.add(stButton);
		

		// LD Programming Language
		Button ldButton = new Button(programmingLanguageGroup, SWT.RADIO);
		data = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		ldButton.setLayoutData(data);
		ldButton.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL);
		ldButton.setData(POULanguage.LD);
		ldButton.addSelectionListener(this);
		_languageButtons.add(ldButton);
		
		
		// SFC Programming Language
		Button sfcButton = new Button(programmingLanguageGroup, SWT.RADIO);
		sfcButton.setText(ResourceMessages.NEWPOUDialog_PROGRAMMING_LANGUAGE_SFC_LABEL);
		sfcButton.setData(POULanguage.SFC);
		sfcButton.addSelectionListener(this);
		_languageButtons.add(sfcButton);
		
		selectDefaultLanguage();
	}


	private void selectDefaultLanguage() {
		// The preference holds a language name; an unrecognised value makes getByName return null
		// and keeps the IL default.
		String defaultLanguage = PlatformUI.getPreferenceStore().getString("pouLanguage");
		if (POULanguage.getByName(defaultLanguage) != null) {
			// Confirms that some radio actually carries the named language before any selection is
			// changed; otherwise the loop below would clear every radio and getSelectedLanguage
			// would throw.
			boolean isLanguageAvailable = false;
			for (Button button : _languageButtons) {
					if (((POULanguage) button.getData()).getName().equals(defaultLanguage)) {
						isLanguageAvailable = true;
						break;
					}
			}
			if (isLanguageAvailable) {
				// SWT does not deselect sibling radios on a programmatic setSelection, so every
				// non-matching button is cleared explicitly.
				for (Button button : _languageButtons) {
						if (((POULanguage) button.getData()).getName().equals(defaultLanguage)) {
						button.setSelection(true);
						continue;
					}
					button.setSelection(false);
				}	
			}	
		}
		
	}

	protected void createPOUTypeArea(final Composite parent) {
		Group pouTypeGroup = new Group(parent, SWT.NONE);
		GridLayout gridLayout_2 = new GridLayout();
		// Three columns: Program and Function Block each span two, with a spacer label in the
		// third, while Function and the return-type combo fill two cells of their row.
		gridLayout_2.numColumns = 3;
		pouTypeGroup.setLayout(gridLayout_2);
		GridData gridData2 = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
		gridData2.widthHint = 275;
		pouTypeGroup.setLayoutData(gridData2);

		pouTypeGroup.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_LABEL);
		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);

		_typeButtons = new ArrayList<>( );
		
		// Program Radio Button
		Button programButton = new Button(pouTypeGroup, SWT.RADIO);
		programButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		programButton.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_PROGRAM_LABEL);
		programButton.setData("PROGRAM");

		//temp label for spacing
		new Label(pouTypeGroup, SWT.NONE);
		programButton.addSelectionListener(this);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(2, 1); // span=2 provides additional padding after button
		// applyTo replaces the GridData given to the button when it was created.
		gdf.applyTo(programButton);
		programButton.setEnabled(!_aspectBlock);
		_typeButtons.add(programButton);
		 
		//FunctionBlock Radio Button
		Button functionBlockButton = new Button(pouTypeGroup, SWT.RADIO);
		functionBlockButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		functionBlockButton.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL);
		functionBlockButton.setData("FUNCTION_BLOCK");

		//temp label for spacing
		new Label(pouTypeGroup, SWT.NONE);
		functionBlockButton.addSelectionListener(this);
		// Function Block is the default type, which matches the return-type combo starting
		// disabled.
		functionBlockButton.setSelection(true);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(2, 1); // span=2 provides additional padding after button
		gdf.applyTo(functionBlockButton);
		_typeButtons.add(functionBlockButton);
				
		// Function Radio Button
		Button functionButton = new Button(pouTypeGroup, SWT.RADIO);
		functionButton.setLayoutData(new GridData(SWT.DEFAULT, 25));
		functionButton.setText(ResourceMessages.NEWPOUDialog_POU_TYPE_FUNCTION_LABEL);
		functionButton.setData("FUNCTION");
		functionButton.addSelectionListener(this);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
		gdf.applyTo(functionButton);
		// Evaluated only once, at build time; from then on, widgetSelected alone decides this
		// button's enabled state.
		functionButton.setEnabled(_function && getSelectedLanguage() != POULanguage.SFC);	
		_typeButtons.add(functionButton);

		// Return type combo box //
		_returnTypeText = new Combo(pouTypeGroup, SWT.READ_ONLY);
		GridData gridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
		gridData.widthHint = 85;
		_returnTypeText.setLayoutData(gridData);
		
		// A sorted list of the standard types minus ARRAY, plus the active project's data types.
		ArrayList<String> standardKeyWords = getAllDataTypes();
		String[] stringArray = LogicUtils.toStringArray( standardKeyWords );
		_returnTypeText.setItems( stringArray );
		_returnTypeText.select(0); // By default the first type is selected.
		_returnTypeText.setEnabled( false ); // by default it is disabled

		_returnTypeText.addSelectionListener(new SelectionAdapter( ) {
			public void widgetSelected( SelectionEvent e ) {
				int selectedItem = _returnTypeText.getSelectionIndex();
				// Re-selects the index that is already selected, so the visible choice does not
				// change; the lasting effect is the user-action log entry.
				_returnTypeText.select(selectedItem);
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
															  "Type of FUNCTION Selected is " + _returnTypeText.getText());
			}
		} );
			
	}

	private ArrayList<String> getAllDataTypes() {
		ArrayList<String> validTypeForFunction = new ArrayList<String>();
		// Standard keywords go in first and project types are appended; duplicates between the two
		// are not removed.
		validTypeForFunction.addAll(getStandardTypesAsArrayList());
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager( );
		// Data types come from the AST of the currently active project.
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter( AccessHalUtility.getInstance().getASTController( 
				pManager.getActiveProject()));
		validTypeForFunction.addAll(dtGetter.getAllDTsExceptPOUs(false));
		// Uses natural String order, so upper-case names sort before lower-case ones (BOOL before
		// myType), and index 0 selected later is the first name in that order.
		Collections.sort(validTypeForFunction);
		return validTypeForFunction;
	}


	/**
	 * Calls <code>StandardKeywordsProvider</code> to get standard types.
	 * Filters them and prepares a set of types that are useful as a return type of functions. Returns it in an ArrayList<String>
	 */
	private ArrayList<String> getStandardTypesAsArrayList() {
		StandardKeywordProvider SKP = new StandardKeywordProvider();
		ArrayList<String> allTypes = new ArrayList<String>(SKP.getKeywords()); // array list is easy to add/remove types.
		removeUnwantedkeywords(allTypes);
		return allTypes;
	}

	private void removeUnwantedkeywords(ArrayList<String> allTypes) {
		// List.remove(Object) drops only the first ARRAY entry and does nothing if the list has
		// none.
		allTypes.remove("ARRAY");
	}

	protected void createCommentArea(final Composite parent) {
		Composite group = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		group.setLayout(gridLayout);
		GridData gridDataGroup = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
		gridDataGroup.widthHint = 290;
		group.setLayoutData(gridDataGroup);
		
		GridData gridDataComment = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridDataComment.widthHint = 290;
		gridDataComment.heightHint = 55;
		gridDataComment.verticalAlignment = SWT.FILL;
		gridDataComment.grabExcessVerticalSpace = true;
		
		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
		
		_commentText = new Text( group, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP); 
		_commentText.setLayoutData(gridDataComment);
		// Typing stops at 1000 characters, so the warning in validateComment appears exactly when
		// this limit is reached.
		_commentText.setTextLimit(1000);
		
		// When the header-comment compliance rule is on for this container, the box starts out
		// holding its template text.
		if(ComplianceUtil.isHeaderCommentRuleEnabled(_folder)){
			_commentText.setText(ComplianceUtil.getHeaderCommentTemplate(_folder));
		}
		
		// Attached after the template text is set, for the same reason as the name listener:
		// validation must not run before the OK button exists.
		_commentText.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent e) {
				validateAllFields();
			}
		});
	}
	
	protected void createButtonsForButtonBar( Composite parent ) {

		_buttonOK = createButton( parent, OK, IDialogConstants.OK_LABEL, true );
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.widthHint = 92;
		_buttonOK.setLayoutData( data );
		// Registering the dialog on the push buttons routes their clicks through widgetSelected as
		// well, where getSelection is false for push buttons, so nothing happens there.
		_buttonOK.addSelectionListener( this );
		_buttonCancel = createButton( parent, CANCEL, IDialogConstants.CANCEL_LABEL, false );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.widthHint = 92;
		_buttonCancel.setLayoutData( data );
		_buttonCancel.addSelectionListener( this );

		// The first validation runs only here, once getButton(OK) can return the button; it sets
		// the initial OK state and message.
		validateAllFields( );
	}

	protected void buttonPressed( int buttonId ) {
		if( buttonId == OK ) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
														  "OK is pressed on new POU dialog, POU name " + _pouText.getText());
			// Captured even when the type is not Function; in that case it holds the text of the
			// disabled combo's first entry.
			_returnType = _returnTypeText.getText( );
			// Ladder POUs require the R2 library in the folder's project; without it the user is
			// notified and the dialog stays open so another language can be chosen.
			if (getSelectedLanguage().equals(POULanguage.LD) && !LibraryUpdateUtils.withinProjectWithR2Library(_folder)) {
				GUIUtilities.notifyRequiresR2Library(_folder);
				return;
			}
			// Disabling OK before creation keeps a further press from creating a second POU.
			_buttonOK.setEnabled(false);
			// The type argument is the PROGRAM, FUNCTION_BLOCK or FUNCTION string stored on the
			// selected radio.
			POU pou = POUController.newPOU(_folder, _pouText.getText(), getSelectedLanguage(), getSelectedType(), _returnTypeText.getText(), _commentText.getText());
			ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
			// Problem markers are refreshed for the new POU before its editor opens.
			markerUtils.updateProblemMarkers(pou.getProject(), pou);
			EditorHelper.openEditor(pou);
		}

		// Reached for Cancel and after a successful OK; the LD check above is the only path that
		// keeps the dialog open.
		close( );
	}
	
	protected POULanguage getSelectedLanguage() {
		for(Button button : _languageButtons) {
			if(button.getSelection()) {
				return (POULanguage)button.getData();
			}
		}

		// Not normally reachable, because IL starts selected and selectDefaultLanguage changes the
		// selection only when a matching button exists.
		throw new IllegalStateException("Unable to find selected POU language");
	}

	protected String getSelectedType() {
		for(Button button : _typeButtons) {
			if(button.getSelection()) {
				// Returns PROGRAM, FUNCTION_BLOCK or FUNCTION.
				return (String)button.getData();
			}
		}

		throw new IllegalStateException("Unable to find selected POU type");
	}
	
	public String getReturnType( ) {
		// Null until OK is pressed.
		return _returnType;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.
	 * swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Language radios, type radios, OK and Cancel all report here.
		Button button = (Button) e.getSource();
		// SWT also sends this event to the radio being deselected; requiring getSelection keeps
		// only the newly chosen one, and push buttons never get past this check.
		if (!button.isDisposed() && button.getSelection()) {
			String buttonName = button.getData().toString();
			
			// Language data are POULanguage values compared by identity, while type data are
			// strings compared with equals.
			Button sfcButton = _languageButtons.stream().filter( b -> b.getData( ) == POULanguage.SFC ).findFirst( ).orElse( null );
			Button functionButton = _typeButtons.stream( ).filter( b -> b.getData( ).equals( "FUNCTION" ) ).findFirst( ).orElse( null );

			// Example: choosing Function disables SFC and enables the combo; switching to ST
			// leaves SFC disabled because Function is still selected; choosing Program then
			// re-enables both radios and disables the combo.
			if( sfcButton.getSelection( ) ) {
				functionButton.setEnabled( false );
			} else if( functionButton.getSelection( ) ) {
				sfcButton.setEnabled( false );
			} else {
				sfcButton.setEnabled( true );
				functionButton.setEnabled( true );
			}

			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User creating a POU of type: " + buttonName);	
			_returnTypeText.setEnabled( functionButton.getSelection( ) );
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.
	 * eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected( SelectionEvent e ) {
	}

	/**
	 * The name is checked first, and the comment only when the name passes, so the comment warning
	 * can replace the finish message but never disables OK.
	 */
	private void validateAllFields( ) {
		if (!validateName( ))
			return;
		if (!validateComment( ))
			return;
	}
	
	private boolean validateName( ) {
		// OK is disabled up front, so every early return below leaves the dialog incomplete.
		setPageComplete( false );

		// Guards calls made before the name field exists.
		if( _pouText == null )
			return false;

		String pouName = _pouText.getText();
		// Checks the typed name against the target container _folder.
		boolean isValid = _nameValidation.isPathAndNameValid( pouName, _folder );
		if( !isValid ) {
			setErrorMessage( _nameValidation.getErrorText( ) );
			return false;
		}
		setPageComplete( true );
		
		return true;
	}

	private boolean validateComment( ){
		String comment = _commentText.getText();

		if( comment == null )
			return true;

		// Reached at exactly 1000 characters because of the text limit; the result is only a
		// warning message, and OK stays enabled.
		if( comment.length( ) >= 1000 ) {
			String message = NLS.bind( ResourceMessages.MSG_POU_COMMENT_GREATER, 1000);
			this.setMessage( message, IMessageProvider.WARNING );
			return false;
		}

		return true;
	}

	public boolean isPageComplete( ) {
		return _pageComplete;
	}

	private void setPageComplete( boolean pageComplete ) {
		_pageComplete = pageComplete;
		// Requires the button bar to exist, which is why the first validation waits until
		// createButtonsForButtonBar.
		getButton( OK ).setEnabled( pageComplete );

		if( _pageComplete ) {
			// A passing check clears any earlier error and shows the finish hint.
			setErrorMessage( null );
			this.setMessage( PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION );
		}
	}

	/**
	 * Finds the first default POU name with a numeric suffix that is not yet used in the active project.
	 */
	private String getNextPouName( ) {
		// Numbering effectively starts at 1, because the loop increments before its first check.
		int pouNumber = 0;
		int listSize = 0;
		List<POU> pous = new ArrayList< POU >( );
		
		pous = ProjectNavigation.getPOUsFromProject( PlatformLogicPlugin.getProjectManager( ).getActiveProject( ) );
		listSize = pous.size( );
		
		String pouName;
		// Stops at the first unused number; with n POUs, at most n+1 candidates are tried, since
		// each taken candidate matches a different POU.
		while( true ) {
			++pouNumber;
			pouName = defaultPouName + pouNumber;
			boolean pouExists = false;
			for( int i = 0; i < listSize; i++ ) {
				// The match ignores case, so pou_2 also blocks POU_2; for example, with POU_1 and
				// pou_2 in the project, the result is POU_3.
				if( pouName.equalsIgnoreCase( pous.get( i ).getName( ) ) ) {
					pouExists = true;
					break;
				}
			}
			
			if( !pouExists ) {
				break;
			}
		}
		
		return pouName;
	}

	/**
	 * Must be called before the dialog opens, because the value only affects the Program radio
	 * when that radio is built.
	 */
	public void setAspectBlock( boolean _aspectBlock ) {
		this._aspectBlock = _aspectBlock;
	}
	
	/**
	 * Also read only at build time, to set the Function radio's initial enabled state.
	 */
	public void setFunctionElement( boolean _function ) {
		this._function = _function;
	}
	
	/**
	 * This allows the calling routine to specify a name for the code block.
	 */
	public void setPouText(String pouName) {
		// The given name becomes the full initial text, not a prefix, and no numbering is applied;
		// call this before open, because the name field reads these fields when it is built.
		this.nameSet = true;
		this.defaultPouName = pouName;
	}

}

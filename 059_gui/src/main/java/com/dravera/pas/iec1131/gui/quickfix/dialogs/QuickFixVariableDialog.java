/*
 * Shows a dialog in which the user declares a variable that a quick fix found undeclared, and
 * builds the declaration text from the chosen class, qualifier, type, location, initial value,
 * valid bit and comment. The constructor asks a QuickfixTypeGuesser for a likely type, the
 * variable classes to exclude and a generic type, and these fill the combo lists before any widget
 * exists. createDialogArea then builds the widgets in a fixed order, and listeners chain the
 * update methods so that a change of class, qualifier, type or location recomputes which later
 * controls are enabled; most changes end by refreshing the preview. Initial values and array
 * subscripts are checked by parsing a throwaway PROGRAM through ParserFactory, and a set of
 * failing field labels decides whether OK is enabled. On OK, the header, the declaration and the
 * full VAR block go to the QuickFixGUIHelper with its fix flag set.
 */
package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.quickfix.QuickfixTypeGuesser;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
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

public class QuickFixVariableDialog extends TitleAreaDialog 
{
	/**
	 * Subscript shown in the array field when the guessed type is not an array, giving for example
	 * "ARRAY [0..9] OF INT".
	 */
	private static final String DEFAULT_SUBSCRIPT = "[0..9]";
	
	/**
	 * Creates the logger on first use and reuses it afterwards; buttonPressed logs its exceptions
	 * through it.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(QuickFixVariableDialog.class);
		return logger;
	}
	
	private Text _nameText;
	private Combo _varCombo;
	private Combo _varQualifierCombo;
	private Combo _varLocateCombo;
	private Combo _typeText;
	private Text _valueText;
	private Text _commentText;
	private StyledText _previewText;
	/**
	 * Variable classes offered in the class combo; the first entry is the default and also seeds
	 * the initial qualifier and location lists.
	 */
	private String [] _classTypes;
	/**
	 * Qualifiers valid for the current class; when the list is not empty, index 0 is the "none"
	 * label, so a selection index above 0 means a real qualifier.
	 */
	private String [] _qualifierTypes;
	/**
	 * Location choices, either empty or "none", "AT %I*", "AT %Q*", so index 1 is the input
	 * location that allows a valid bit.
	 */
	private String [] _locatedTypes;
	private static Logger logger = null;
	
	/** Marker object given on variable dialog creation. */
	private IMarker _marker;
	
	/** Status check if page is completed. */
	private boolean _pageComplete;
	
	/** Variable name to be declared. */
	private String _variable;
	
	/** Variable reference node. */
	private PVariableReference _varRef;
	
	/** Helper class for giving back all user data to the main quick fix class */
	private QuickFixGUIHelper _control;
	
	/** POU program which is opened in the dialog. */
	private Program _pou;
	
	/** To denote whether a valid bit variable is declared or not */
	private Button _isValidCheck;
	
	/** Text which holds the defintion of the Valid bit. */
	private Text _validVariableName;
	
	/** Fields which currently contain erroneous syntax */
	private HashSet<String> _errorStack = new HashSet<String>();
	
	/** To denote whether the variable is a array value or not */
	private Button _isArrayCheck;
	
	/** Text which holds the array declaration. */
	private Text _arrayDetails;
	
	/**
	 * Type guessed from the reference's context; null when the guesser found none, which sends
	 * updateTypeDropDown and updateArrayCheckBox into their fallback branches.
	 */
	private IType _guessedType;

	/**
	 * Variable classes the guesser ruled out; QuickFixUtils.getClassTypes builds the offered class
	 * list from it.
	 */
	private HashSet<String> _varClassItCantBe;
	
	/**
	 * Generic type reported by the guesser, possibly null; it selects the context-based branch of
	 * the type drop-down and is passed to the type selection dialog.
	 */
	private String _genericTypeItShouldBe;
	
	/**
	 * Parent shell, reused as the parent of the type selection dialog.
	 */
	private Shell _shell;
	
	/**
	 * Constructor for the variable definition dialog.
	 * 
	 * @param parentShell The parent shell for this dialog.
	 * @param marker The marker for the quick fix.
	 * @param pou Pou in which the new variable is declared.
	 * @param control The quick fix gui helper for setting all user data.
	 */
	public QuickFixVariableDialog(Shell parentShell, IMarker marker, 
								  String variable, Program pou, 
								  PVariableReference varRef,
								  QuickFixGUIHelper control)
	{
		super(parentShell);
		_shell = parentShell;
		_pageComplete = false;
		_marker = marker;
		_variable = variable;
		_pou = pou;
		_varRef = varRef;
		_control = control;
		// The type guess runs here, before createDialogArea, because the widget setup reads
		// _classTypes[0], _qualifierTypes[0] and _guessedType.
		initialize(_marker);
	}

	private void initialize(IMarker marker)
	{
		// The guesser needs the reference's AST controller, the program that contains the
		// reference (looked up by the reference's id in the project model) and the POU that
		// receives the declaration.
		AstController astCtrler = (AstController) _varRef.getAstControllerFor();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		QuickfixTypeGuesser qftg = new QuickfixTypeGuesser(astCtrler, 
				                                           ProjectNavigation.getProgramFromID(_varRef.getId(), project.getModel()), 
				                                           _varRef, 
				                                           _pou);
		_guessedType = qftg.getTypePotentialTypesFor();
		_varClassItCantBe = qftg.getVarClass();
		_genericTypeItShouldBe = qftg.getGenericType();
		_classTypes = QuickFixUtils.getClassTypes(_varClassItCantBe);
		// Qualifiers and locations are computed for the default class; the location list starts
		// from BOOL, the type updateTypeDropDown picks for ordinary references when there is no
		// guess.
		calculateQualifiers(_classTypes[0]);
		calculateLocatedVars(_classTypes[0], "BOOL");
	}

	/**
	 * Initializes the qualifier combo box with all types which are possible to use 
	 * for the current selected variable class. Only allowed values are: 
	 * 	CONSTANT : allowed for VAR (not for POU calls) and VAR_EXTERNAL
	 *  RETAIN PERSISTENT : allowed for VAR, VAR_INPUT and VAR_OUTPUT
	 */
	private void calculateQualifiers(String varClass)
	{
		// Any class not named below, for example VAR_IN_OUT, yields an empty array, which
		// updateQualifierCombobox turns into a disabled combo.
		if (varClass.equals("VAR"))
			if (QuickFixUtils.isVariableRefForPOUCall(_varRef))
				_qualifierTypes = new String [] {ResourceMessages.QUICKFIXDIALOG_NONE_LABEL, "RETAIN PERSISTENT" };
			else
				_qualifierTypes = new String [] {ResourceMessages.QUICKFIXDIALOG_NONE_LABEL, "CONSTANT", "RETAIN PERSISTENT" };
		else if (varClass.equals("VAR_INPUT") || varClass.equals("VAR_OUTPUT"))
			_qualifierTypes = new String [] {ResourceMessages.QUICKFIXDIALOG_NONE_LABEL, "RETAIN PERSISTENT" };
		else if (varClass.equals("VAR_EXTERNAL"))
			_qualifierTypes = new String [] {ResourceMessages.QUICKFIXDIALOG_NONE_LABEL, "CONSTANT" };
		else
			_qualifierTypes = new String [] {};		
	}

    private void calculateLocatedVars(String varClass, String type)
	{
		// Hardware locations are offered only for a plain VAR that is not a POU call reference and
		// whose type is not a POU type; every other case gets an empty list, which
		// updateLocatedCombobox turns into a disabled combo.
		if (varClass.equals("VAR") && !QuickFixUtils.isVariableRefForPOUCall(_varRef) &&
				                       !QuickFixUtils.isPOUType(type, _pou))
			_locatedTypes =  new String [] {ResourceMessages.QUICKFIXDIALOG_NONE_LABEL, "AT %I*","AT %Q*" };
		else
			_locatedTypes = new String [] {};
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{   
        // Disable the standard help button
		setHelpAvailable(false);

		
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout());
		
		// Composite for the variable
		Group composite = new Group(container, SWT.NONE);
		composite.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_LABEL);
		GridLayout compositeLayout = new GridLayout();
		compositeLayout.marginWidth = 3;
		// Five columns per row; the filler labels created after some rows bring each row to
		// exactly five cells so that the next control starts a new row.
		compositeLayout.numColumns = 5;
		composite.setLayout(compositeLayout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// Text for the variable name
		Label variableNameLabel = new Label(composite, SWT.NONE);
		variableNameLabel.setLayoutData(new GridData());
		variableNameLabel.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_NAME_LABEL);	
		
		_nameText = new Text(composite, SWT.BORDER | SWT.MULTI);
		
		GridData gridData = new GridData(SWT.FILL, GridData.CENTER, false, true,3,1);
		_nameText.setLayoutData(gridData);
		// Shows the undeclared name given to the constructor; the field is read-only, so every
		// declaration and probe parse uses that name.
		_nameText.setText(_variable);
		_nameText.setEditable(false);
		
		new Label(composite, SWT.NONE);	
		
		// Combo box for the variable class
		Label variableClassLabel = new Label(composite, SWT.NONE);
		variableClassLabel.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_CLASS_LABEL);	 				
		_varCombo = new Combo(composite, SWT.READ_ONLY);
		_varCombo.setItems(_classTypes);
		// Preselects the first class; the qualifier and location lists computed in initialize
		// already match it.
		_varCombo.setText(_classTypes[0]);
		_varCombo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false,1,1));
		_varCombo.setFocus();
		
		_varCombo.addModifyListener(new ModifyListener(){
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e)
			{
				// When combo is changed we have to handle all dependencies changes
				String varType = _varCombo.getText();
				// Order matters: qualifiers first because updateLocatedCombobox reads the
				// qualifier selection, types before locations because locations depend on the
				// type, and the initial-value box last because it reads both the location and the
				// type. Setting the type text also fires the type combo's own listener.
				updateQualifierCombobox(varType);
				updateTypeDropDown();
				updateLocatedCombobox();
				updateInitValueTextBox();
			};
		});
		
		// Combo box for the variable qualifier
		Label variableQualifierLabel = new Label(composite, SWT.NONE);
		variableQualifierLabel.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_QUALIFIER_LABEL);	 				
		_varQualifierCombo = new Combo(composite, SWT.READ_ONLY);
		_varQualifierCombo.setItems(_qualifierTypes);
		// Preselects "none"; this needs the qualifier list of the default class to be non-empty.
		_varQualifierCombo.setText(_qualifierTypes[0]);
		_varQualifierCombo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER,true, false,1,1));
		
		new Label(composite, SWT.NONE);	

		// Text for the variable type
		Label variableTypeLabel = new Label(composite, SWT.NONE);
		variableTypeLabel.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_TYPE_LABEL);						
		_typeText = new Combo(composite, SWT.READ_ONLY);
		GridData typeTextComboLayoutData = new GridData(SWT.FILL, GridData.CENTER,true, false,3,1);
		// A zero width hint keeps long type names from widening the dialog; the combo takes its
		// width from the three grabbed columns it fills.
		typeTextComboLayoutData.widthHint = 0;
		_typeText.setLayoutData(typeTextComboLayoutData);
		// The drop-down is filled before its modify listener is added, so this first fill does not
		// start the location, value and array updates, whose controls do not exist yet.
		updateTypeDropDown();
		
		_typeText.addModifyListener(new ModifyListener(){
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e)
			{
				// A new type can change whether a location, an initial value and the array option
				// are allowed, so those are recomputed first and the preview is refreshed last.
				updateLocatedCombobox();
				updateInitValueTextBox();
				updateArrayCheckBox();
				displayPreview();
			};
		});
		
		// Button for the type selection in a new dialog
        Button typeButton = new Button(composite, SWT.NONE);
        typeButton.addSelectionListener(new SelectionAdapter()
        {
    		/* (non-Javadoc)
    		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
    		 */
    		public void widgetSelected(SelectionEvent e)
    		{
    		    // Opens the type selection dialog for the current class and generic type; Cancel
    		    // leaves the current type untouched.
    		    QuickFixVariableTypeDialog typeDialog = new QuickFixVariableTypeDialog(_shell, 
    		    		_pou, _varRef, _varCombo.getText(), _genericTypeItShouldBe);
    		    int dialogReturnCode = typeDialog.open();
    		    if (dialogReturnCode == Window.CANCEL)
    		    	return;
    		    //Set the selection of the type dialog as our default selection
    		    if (_typeText.indexOf(typeDialog.getSelection()) < 0)
    		    	_typeText.add(typeDialog.getSelection());
    		    // The selection is added to the items first because a read-only SWT combo only
    		    // takes text that matches one of its items.
    		    _typeText.setText(typeDialog.getSelection());
				// The chosen type may rule out a location, for example a POU or edge type.
				updateLocatedCombobox();
    		    displayPreview();
    		}
        });
        typeButton.setText("...");
        
        //Create data type array information
        createArrayDataType(composite);
        
        // Combo box for the address location
        Label variableLocatedLabel = new Label(composite, SWT.NONE);
        variableLocatedLabel.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_LOCATE_LABEL);	 				
        _varLocateCombo = new Combo(composite, SWT.READ_ONLY);
        _varLocateCombo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false,1,1));
        // Fills the location list for the initial class and type; the valid-bit update it triggers
        // does nothing yet because that checkbox has not been created.
        updateLocatedCombobox();
        		
		_varLocateCombo.addModifyListener(new ModifyListener(){
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e){
			    // Choosing a real location disables the initial value, so the value box is
			    // re-evaluated on every change.
			    updateInitValueTextBox();
			};
		});
		
        new Label(composite, SWT.NONE);
		
		// Text for the value label
		Label valueLabel = new Label(composite, SWT.NONE);
		valueLabel.setText(ResourceMessages.QUICKFIXDIALOG_INITIAL_VALUE_LABEL);	 				
		_valueText = new Text(composite, SWT.BORDER);
		_valueText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER,true, false,1,1));
		_valueText.setTextLimit(255);
		// Sets the initial enabled state of the value box from the class, location and type chosen
		// so far.
		updateInitValueTextBox();
		
		//Validate the input
		_valueText.addModifyListener(new ModifyListener()
		{
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e)
			{
			    // Every edit re-parses the value; the label string is both the key in _errorStack
			    // and the field name in the error message.
			    parseInputForInitialValue(ResourceMessages.QUICKFIXDIALOG_INITIAL_VALUE_LABEL);
			}
		});
        
        // Text for the valid name   
		_isValidCheck = new Button(composite, SWT.CHECK);
		_isValidCheck.setText(ResourceMessages.QUICKFIXDIALOG_VARIABLE_IS_VALID_LABEL);
		_isValidCheck.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false,1,1));
		
		_validVariableName = new Text(composite, SWT.BORDER);
		_validVariableName.setEnabled(false); // Per Default not enabled
		_validVariableName.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false,1,1));
		_validVariableName.setTextLimit(255);
		new Label(composite, SWT.NONE);	
		// Disables the valid-bit checkbox unless "AT %I*" is already selected.
		updateVaildBitCheckBox();

		// The keyword check runs only while the name field is enabled, which happens when the
		// valid-bit box is ticked; typed characters are also filtered by the verify listener added
		// in registerListeners.
		final A61131NameValidation nameValidation = new A61131NameValidation();
		_validVariableName.addModifyListener(new ModifyListener(){
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e)
			{
				if (_validVariableName.isEnabled())
				{
					if (nameValidation.isReservedCompilerKeyword(_validVariableName.getText()))
						setSyntaxError(ResourceMessages.QUICKFIXDIALOG_VARIABLE_IS_VALID_LABEL);
					else
						resetSyntaxError(ResourceMessages.QUICKFIXDIALOG_VARIABLE_IS_VALID_LABEL);
				}
			};
		});
		
		// Label for the comment
		createComment(composite);	 				

	
        // The preview group is created after the variable group so it sits below it; until it
        // exists displayPreview returns without doing anything.
        createPreview(container);
        
        // These listeners touch the array and valid-bit checkboxes and the preview, so they are
        // registered only after every control they use exists.
        registerListeners();
        
        setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish,IMessageProvider.INFORMATION);
        displayPreview();  
        // Sizes the dialog from the controls' preferred sizes, including the preview's width and
        // height hints.
        parent.pack();
        return container;
	}   
	
	//GUI Preparation
	private void createArrayDataType(Group composite) {
		// The checkbox and subscript field take two cells of the row shared with the location
		// controls.
		_isArrayCheck = new Button(composite, SWT.CHECK);
		_isArrayCheck.setText("ARRAY");
		_isArrayCheck.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1));

		_arrayDetails = new Text(composite, SWT.BORDER);
		_arrayDetails.setEnabled(false); // Per Default not enabled
		_arrayDetails.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1));
		_arrayDetails.setTextLimit(255);
		
		//If the guess is of type array then display its dimensions
		String currentArrayRange = DEFAULT_SUBSCRIPT;
		// For a guessed array type the subscript is read from the type's AST node and wrapped in
		// square brackets; other guesses keep the default "[0..9]".
		if(_guessedType != null && _guessedType instanceof AArrayType)
		{
			ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_varRef.getAstControllerFor());
			_guessedType.getNode().apply(asiv);
			currentArrayRange = new StringBuilder("[").append(Utilities.getStringForSubrange(asiv)).append("]").toString(); 
		}
		_arrayDetails.setText(currentArrayRange);
		// Decides whether the checkbox starts ticked and enabled; see updateArrayCheckBox.
		updateArrayCheckBox();

		// Validate the input
		_arrayDetails.addModifyListener(new ModifyListener() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse
			 * .swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				// The label "Array Subscript" is this field's key in the error set.
				parseInputForArraySubscript("Array Subscript");
			};
		});
	}
	private void parseInputForArraySubscript(String field)
	{
		// Checks only when the array option is ticked and the subscript is not blank; otherwise
		// any earlier subscript error is cleared.
		if(_isArrayCheck.getSelection() && _arrayDetails.getText().trim().length() > 0)
		{
			// Wraps the declaration in a throwaway program so the VAR parser sees a complete unit;
			// for name x, subscript [0..9] and type INT the line is "x : ARRAY [0..9] OF INT;"
			// between VAR and END_VAR.
			String vardef = "PROGRAM dummyPOU \r\n VAR \r\n"; // NON-NLS-1
			vardef = vardef + _nameText.getText() + " : " + getTypeText() + ";\r\n " + "END_VAR"; // NON-NLS-1
			ParserFactory factory = new ParserFactory();
			Start node = factory.Parse(ParserType.VAR, vardef);
			// The visitor reports whether the parsed tree contains any ATextSyntaxError node.
			HasErrorVisitor errVis = new HasErrorVisitor();
			node.apply(errVis);
			if(errVis.hasError())
			{
				setSyntaxError(field);
			}
			else
			{
				resetSyntaxError(field);
			}
		}
		else
		{
			resetSyntaxError(field);
		}
	}
	private void parseInputForInitialValue(String field)
	{
		// A blank value is not checked and clears any earlier error for this field, since no
		// initial value is then written.
		if(_valueText.getText().trim().length() > 0 )
		{
		    String vardef = "PROGRAM dummyPOU \r\n VAR \r\n"; // NON-NLS-1
		    // The probe uses the plain type text without the ARRAY wrapper; for name x, type INT
		    // and value 5 the line is "x : INT := 5;".
		    vardef = vardef + _nameText.getText() + " : " + _typeText.getText() + " := " + _valueText.getText() +";\r\n " + "END_VAR"; // NON-NLS-1
		    ParserFactory factory = new ParserFactory();
		    Start node = factory.Parse(ParserType.VAR, vardef);
		    HasErrorVisitor errVis = new HasErrorVisitor();
		    node.apply(errVis);
		    if(errVis.hasError())
		    {
		        setSyntaxError(field);
		    }
	        else
	        {
	        	resetSyntaxError(field);
	        }
		}
		else
		{
			resetSyntaxError(field);
		}
	}
	
	/**
	 * Depth-first visitor that sets a flag on reaching any ATextSyntaxError node; the flag is
	 * never reset, so each parse uses a new instance.
	 */
	private class HasErrorVisitor extends DepthFirstAdapter
	{
		private boolean _hasErrorCount;

		public void caseATextSyntaxError(ATextSyntaxError node)
		{
			this._hasErrorCount = true;
		}

		public boolean hasError()
		{
			return _hasErrorCount;
		}
	}
	
	private void updateTypeDropDown()
	{
		// type with the error from quick fix type check
		if (_guessedType != null)
		{
			// user type
			if (_genericTypeItShouldBe != null)
			{
				// With a generic type, the list comes from the reference's context and the guessed
				// type's name is selected.
				String [] stringArray = QuickFixUtils.getTypesForDropDownBasedOnContext(_pou, _varRef, _varCombo.getText(), _genericTypeItShouldBe);
				updateTypeDropDown(_guessedType.getTypeName(),stringArray);	
			}
			else if (_guessedType.getTypeName() == null)
			{
				// A guessed type without a name gets its printable form from a visitor, and that
				// becomes the only choice.
				PrintableTypeNameGetter ptng = new PrintableTypeNameGetter();
				_guessedType.recogniseType(ptng);
				updateTypeDropDown(ptng.getPrintableTypeName(), ptng.getPrintableTypeName());
			}
			else if (_guessedType instanceof AArrayType || _guessedType instanceof AStructureType)
				updateTypeDropDown(_guessedType.getTypeName(),_guessedType.getTypeName());
			else  // symbolic type error
			{
				// Otherwise the named type is resolved through user-defined types to its
				// elementary type, which becomes the only choice.
				AstController astCtrler = (AstController) _varRef.getAstControllerFor();
				UserDefinedResolver udtr = new UserDefinedResolver(astCtrler);
				_guessedType.recogniseType(udtr);
				updateTypeDropDown(udtr.getElementaryType(),udtr.getElementaryType());
			}
		}
		else
		{
			// Without a guess the context list is shown; references used as POU calls or as POU or
			// structure references take its first entry, all others default to BOOL.
			String [] stringArray = QuickFixUtils.getTypesForDropDownBasedOnContext(_pou, _varRef, _varCombo.getText(), _genericTypeItShouldBe);
			_typeText.setItems(stringArray);
			if (QuickFixUtils.isVariableRefForPOUCall(_varRef) ||
					QuickFixUtils.isVariableRefForPOUOrStruct(_varRef))
				_typeText.setText(stringArray[0]);
			else
				_typeText.setText("BOOL");
		}
	}
	
	/**
	 * Replaces all items and then selects the given text; the single-item callers pass the same
	 * string as text and item.
	 */
	private void updateTypeDropDown(String text, String... items)
	{
		_typeText.setItems(items);
		_typeText.setText(text);
	}
	
	private void updateArrayCheckBox()
	{
	    // _isArrayCheck is null until the array controls have been created
	    if (_isArrayCheck != null)
	    {
	    	// Starts unticked and disabled, then enables the option in one of the cases below.
	    	_isArrayCheck.setSelection(false);
	    	_isArrayCheck.setEnabled(false);
	    	_arrayDetails.setEnabled(false);
	    	// The reference sits inside an array element access, so an array is needed and the
	    	// option is ticked and enabled.
	    	if(_varRef.parent() instanceof AArrayVariableReference)
	    	{
	    		_isArrayCheck.setSelection(true);
				_isArrayCheck.setEnabled(true);
				_arrayDetails.setEnabled(true);
	    	}
	    	else
	    	{
	    		// Otherwise the option is ticked when the guessed type resolves to an array whose
	    		// element type matches the chosen type, ignoring case; a type found in the
	    		// internal library by its upper-case name only enables the box and leaves it
	    		// unticked.
	    		AstController astCtrler = (AstController) _varRef.getAstControllerFor();
				if(_guessedType != null)
				{
					UserDefinedResolver udtr = new UserDefinedResolver(astCtrler);
					_guessedType.recogniseType(udtr);
					if(udtr.getAggregateType() instanceof AArrayType
							&& _typeText.getText().equalsIgnoreCase(udtr.getElementaryType()))
					{
						_isArrayCheck.setSelection(true);
						_isArrayCheck.setEnabled(true);
						_arrayDetails.setEnabled(true);						
					}
					else if (astCtrler.getLibManager().getTypeFromInternalLibraryByName(_typeText.getText().toUpperCase()) != null)
						_isArrayCheck.setEnabled(true);
				}		
				else 
					if (astCtrler.getLibManager().getTypeFromInternalLibraryByName(_typeText.getText().toUpperCase()) != null)							
						_isArrayCheck.setEnabled(true);								    
	    	}
	    }
	}
	
	/**
	 * Creates the group layout for the comment.
	 */
	private void createComment(Composite composite)
	{
        Label commentLabel = new Label(composite, SWT.NONE);
        commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
        _commentText = new Text(composite, SWT.BORDER | SWT.WRAP);
        // The comment box spans three columns and three rows; the two filler labels complete the
        // grid cells around it.
        _commentText.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true, false,3,3));
        _commentText.setTextLimit(1000);
        new Label(composite, SWT.NONE);
        new Label(composite, SWT.NONE);  
	}	
	
	private void updateQualifierCombobox(String varType)
	{
	    // calculateQualifiers replaces the array, so the combo items are reloaded from it and,
	    // when there are any, "none" is selected.
	    calculateQualifiers(varType);
	    _varQualifierCombo.removeAll();
	    _varQualifierCombo.setItems(_qualifierTypes);
	    // If there are no items to display then, the combobox needs to be disabled
	    _varQualifierCombo.setEnabled((_qualifierTypes.length > 0) ? true : false);
	    if(_qualifierTypes.length > 0)
	    	_varQualifierCombo.setText(_varQualifierCombo.getItem(0));
	}
	
	private void updateLocatedCombobox()
	{

		// A location is refused when a real qualifier is selected, when the POU is a FUNCTION or
		// when the type is an edge type; otherwise the list is recomputed for the current class
		// and type, with "none" preselected.
		if ((_varQualifierCombo.getSelectionIndex() > 0) || _pou.getType().equals(ProgramType.FUNCTION_LITERAL) ||
			QuickFixUtils.isEdge(_typeText.getText()))
		{
			_varLocateCombo.removeAll();
		    _varLocateCombo.setEnabled(false);
		}
		else
		{
	    	calculateLocatedVars(_varCombo.getText(), _typeText.getText());
	    	_varLocateCombo.removeAll();
	    	_varLocateCombo.setItems(_locatedTypes);
	    	// If there are no items to display then, the combobox needs to be disabled
	    	_varLocateCombo.setEnabled((_locatedTypes.length > 0) ? true : false);
	    	if(_locatedTypes.length > 0)
	    		_varLocateCombo.setText(_varLocateCombo.getItem(0));
		}
		// The valid bit depends on the location, so it is re-evaluated after every location
		// change.
		updateVaildBitCheckBox();
	}
	
	private void updateInitValueTextBox()
	{
	    // The initial value is disabled for VAR_EXTERNAL and VAR_IN_OUT, for any real location,
	    // and for POU and edge types; addInitialValue skips disabled boxes, so their text never
	    // reaches the declaration.
	    if((_varCombo.getText().equalsIgnoreCase("VAR_EXTERNAL") ||
	        _varCombo.getText().equalsIgnoreCase("VAR_IN_OUT")) ||
	        _varLocateCombo.getSelectionIndex() > 0 ||
	        QuickFixUtils.isPOUType(_typeText.getText(), _pou) ||
	        QuickFixUtils.isEdge(_typeText.getText()))
		{
	        _valueText.setEditable(false);
	        _valueText.setEnabled(false);
		}
	    else
	    {
	        _valueText.setEditable(true);
	        _valueText.setEnabled(true);	        
	    }
	}
	
	private void updateVaildBitCheckBox()
	{
		// _isValidCheck is null until the valid bit controls have been created
		if(_isValidCheck != null)
		{
			// Index 1 is "AT %I*", so only input-located variables can get a valid bit; any other
			// choice also unticks the box and disables the name field.
			if (_varLocateCombo.getSelectionIndex() == 1)
				_isValidCheck.setEnabled(true);
			else
			{
				_isValidCheck.setSelection(false);
				_isValidCheck.setEnabled(false);
				_validVariableName.setEnabled(false);
			}
		}
	}
	
	/**
	 * Creates the composite which shows the preview of the variable
	 * declaration.
	 */
	private void createPreview(Composite container)
	{
	    Group previewGroup = new Group(container, SWT.NONE);
	    GridData gridData = new GridData(SWT.FILL, SWT.FILL, false,true);
	    previewGroup.setLayoutData(gridData);
	    // The group title includes the POU's name, bound into the message with NLS.bind.
	    String previewLabel = NLS.bind(ResourceMessages.QUICKFIXDIALOG_PREVIEW_LABEL, _pou.getName());
	    previewGroup.setText(previewLabel);
	    previewGroup.setLayout(new GridLayout());
		_previewText = new StyledText(previewGroup, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		_previewText.setEditable(false);
		gridData = new GridData(SWT.FILL,SWT.FILL,true,true);
		// The hints give the preview an initial size of 370 by 150 pixels; the scrollbars handle
		// longer text.
		gridData.widthHint = 370;
		gridData.heightHint = 150;
		_previewText.setLayoutData(gridData);
	}

	
	/**
	 * Checks if the page is completed 
	 * @return <true> if page is completed
	 */
	public boolean isPageComplete()
	{
		return _pageComplete;
	}

	
	/* #################################################################
 	 *                  Methods for the setup of the dialog
	 * #################################################################*/

	/**
	 * Method which covers the setup of all needed listener in this class.
	 */
	private void registerListeners()
	{
		// Picking a class refreshes the preview, since the class modify listener only updates the
		// dependent controls.
		_varCombo.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent e)
		    {
		        displayPreview();
		    }
		});

		// A real qualifier rules out a location, so the location combo is recomputed before the
		// preview.
		_varQualifierCombo.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent e)
		    {
		    	updateLocatedCombobox();
		        displayPreview();
		    }
		});
		
		_varLocateCombo.addSelectionListener(new SelectionAdapter()
		{
		    public void widgetSelected(SelectionEvent e)
		    {
    	        updateVaildBitCheckBox();
		        displayPreview();
		    }
		});
		
		// Ticking enables the subscript field and validates it at once; unticking disables it, and
		// the same call then clears any subscript error because the check is skipped while the
		// option is off.
		_isArrayCheck.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	if(_isArrayCheck.getSelection())
            	{
            	    _arrayDetails.setEnabled(true);
            	    _arrayDetails.setEditable(true);
                    parseInputForArraySubscript("Array Subscript");
            	    _arrayDetails.setFocus();
            		_arrayDetails.selectAll();
            	}
            	else
            	{
            	    _arrayDetails.setEnabled(false);
            	    _arrayDetails.setEditable(false);
            	    parseInputForArraySubscript("Array Subscript");
            	}
            	displayPreview();
            }
        });
		
		_isValidCheck.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
            	if(_isValidCheck.getSelection())
            	{
            	    // The default valid-bit name is the variable name plus "Ex", for example
            	    // "motorEx". Unchecking clears and disables the field.
            	    _validVariableName.setText(_nameText.getText() + "Ex");
            	    _validVariableName.setEnabled(true);
            	    _validVariableName.setEditable(true);
            	    _validVariableName.setFocus();
            		_validVariableName.selectAll();
            	}
            	else
            	{
            		// Clearing the text while the field is still enabled makes its modify listener
            		// run the keyword check once more, on the empty name, before the field is
            		// disabled.
            		_validVariableName.setText("");
            		_validVariableName.setEnabled(false);
            		_validVariableName.setEditable(false);
            	}
            	displayPreview();
            }
        });
		
		// Name and comment edits only change the preview text.
		ModifyListener txtListener = new ModifyListener()
		{
			public void modifyText(final ModifyEvent e)
			{
				displayPreview();
			}
		};
		_nameText.addModifyListener(txtListener);
		_commentText.addModifyListener(txtListener);
		
		VerifyListener verifyListener = new VerifyListener() 
		{			
			@Override
			public void verifyText(VerifyEvent event)
			{
				// Each typed character is rejected unless it is a Unicode identifier part or a
				// backspace, so spaces and punctuation cannot enter the valid-bit name.
				event.doit = false;
				char myChar = event.character;
				if(Character.isUnicodeIdentifierPart(myChar))
					event.doit =  true;
				if (myChar == SWT.BS)
					event.doit = true;
			}
		};
			
		_validVariableName.addVerifyListener(verifyListener);
	}
	
	/**
	 * Updates the preview text 
	 */
	private void displayPreview()
	{
		// Listeners can fire during createDialogArea before the preview exists; this guard makes
		// those calls do nothing.
		if (_previewText == null)
			return;
		_previewText.setText(getFullPreviewDefinition());
	}
    	
	/**
	 * @return the text shown in the preview: the new declaration together with
	 * the existing declarations of the same variable section.
	 */
	private String getFullPreviewDefinition()
	{
		// The preview shows the header, the new declaration, then the existing body lines of
		// sections with the same header, and closes with END_VAR; for example header VAR,
		// "\tx:INT;" and an existing "\ty:BOOL;" line.
		final StringBuffer buffer = new StringBuffer(getVariableClassDefinition());
		StringBuffer docInfo = getInforForPreview();
		buffer.append(ICommonKeywords.EOL);
		buffer.append(getVarDefinition());
		buffer.append(ICommonKeywords.EOL);
		// Existing lines are added only when the matching sections have any.
		if (!docInfo.toString().equalsIgnoreCase(""))
		{
			buffer.append(docInfo);
		}	
		buffer.append("END_VAR" + ICommonKeywords.EOL);
		return buffer.toString();
	}
	
	/**
	 * @return the resulting text which is use in the text editor
	 */
	private String getFullBlockDefinition()
	{
		// Unlike the preview, this block holds only the new declaration, for example "VAR",
		// "\tx:INT;" and "END_VAR", each followed by a line break; it is what the helper receives
		// on OK.
		final StringBuffer buffer = new StringBuffer(getVariableClassDefinition());
		buffer.append(ICommonKeywords.EOL);
		buffer.append(getVarDefinition());
		buffer.append(ICommonKeywords.EOL+"END_VAR"+ICommonKeywords.EOL);		
		return buffer.toString();
	}
	
	/**
	 * @return the resulting text which is used to show the variable declaration
	 */
	private StringBuffer getInforForPreview()
	{
		StringBuffer insertText = new StringBuffer();
		// Collects the body lines of every section in the POU's variable text whose header line
		// equals the current header, ignoring case but not leading or trailing spaces.
		String searchString = getVariableClassDefinition();	
		String source = findSource(searchString);
		// StringTokenizer splits on each character of the EOL string and drops empty tokens, so
		// blank lines are not copied into the preview.
		StringTokenizer buf = new StringTokenizer(source, ICommonKeywords.EOL);
	
		String nexttoken;
		if (buf.countTokens() != 0)
		{
			while (buf.hasMoreTokens())
			{
				nexttoken = buf.nextToken();
				// Body lines are copied up to a line that is END_VAR once trimmed, and the outer
				// loop then goes on; for header "VAR CONSTANT" and lines "VAR CONSTANT",
				// "\tc:INT:=1;", "END_VAR" the result is "\tc:INT:=1;" plus a line break.
				if (nexttoken.equalsIgnoreCase(searchString))  
				{
					while (buf.hasMoreTokens() )
					{
						nexttoken=buf.nextToken();
						if(nexttoken.trim().equalsIgnoreCase("END_VAR"))
							break;
						else
						{
							insertText.append(nexttoken);
							insertText.append(ICommonKeywords.EOL);			
						}													
					}
				}				
			}
			return insertText;	
		}
		return insertText;		
	}
	
	/**
	 * @return the the variable section from the source for the preview
	 */
	private String findSource(String searchString)
	{
		String source = "";
		// Returns the whole text of the document for the POU's variable section.
		final IDocument document = SourceFileUtils.getDocumentsForEditorSection(_pou, EditorSections.VAR_SECTION);
		source  = document.get();
		return source;
	}
	
	/**
	 * @return the the tag (VAR, VAR_INPUT...) of the variable which must be created,
	 *	including the qualifier (CONSTANT, RETAIN PERSISTENT...)
	 */
	private String getVariableClassDefinition()
	{
		// For example, class VAR with qualifier RETAIN PERSISTENT gives "VAR RETAIN PERSISTENT";
		// the "none" label or an empty qualifier from a disabled combo adds nothing.
		StringBuffer buffer = new StringBuffer(_varCombo.getText());
		final String qualifier = _varQualifierCombo.getText();
		if (!qualifier.isEmpty() && !qualifier.equalsIgnoreCase(ResourceMessages.QUICKFIXDIALOG_NONE_LABEL))
			buffer.append(" "+qualifier);
		return buffer.toString();
	}

	/**
	 * @return the variable declaration, with added (TAB) to the front
	 */
	private String getVarDefinition()
	{
        // Examples for name x and type BOOL: no location gives "\tx:BOOL;", "AT %I*" gives "\tx AT
        // %I* :BOOL;", and with valid bit xEx the result is "\tx WITH VALID AT %I* :BOOL;", a
        // newline, then "\txEx EXTENSION VALID OF x :BOOL;".
        final StringBuffer buffer = new StringBuffer("\t");
        buffer.append(_nameText.getText());

        // A location counts only when the combo text is neither empty, as for a cleared or
        // disabled combo, nor the "none" label.
        if(!(_varLocateCombo.getText().equalsIgnoreCase("") ||
        	_varLocateCombo.getText().equalsIgnoreCase(ResourceMessages.QUICKFIXDIALOG_NONE_LABEL)))
        {
        	if(_isValidCheck.getSelection())
        	{
	            buffer.append(" ");
	            buffer.append("WITH VALID");
	        	buffer.append(" ");
	        	buffer.append(_varLocateCombo.getText());
                buffer.append(" ");
	            buffer.append(":");
	        	buffer.append(getTypeText());	        
        	    addInitialValue(buffer);
	        	buffer.append(";");
	        	buffer.append("\n");
				buffer.append("\t");
        		buffer.append(_validVariableName.getText());
        		buffer.append(" ");
            	buffer.append("EXTENSION VALID OF");
            	buffer.append(" ");
            	buffer.append(_nameText.getText());
        		buffer.append(" ");
            	buffer.append(":");
            	buffer.append("BOOL"); 
        	}
        	else
        	{
        		buffer.append(" ");
        		buffer.append(_varLocateCombo.getText());
        		buffer.append(" ");
            	buffer.append(":");
            	buffer.append(getTypeText());
            	addInitialValue(buffer);
        	}
        }
        else
        {
        	buffer.append(":");
        	buffer.append(getTypeText());
        	addInitialValue(buffer);
        }
              
        // The comment goes after the final semicolon, so with a valid bit it follows the extension
        // line, as in ":BOOL;\t\t(* text *)".
        if (_commentText != null && _commentText.getText() != null &&  _commentText.getText().length() > 0)
        {
        	buffer.append(";\t\t(* ");
        	buffer.append(_commentText.getText());
        	buffer.append(" *)");
        }
        else
        	buffer.append(";");
        return buffer.toString();
    }

	private void addInitialValue(StringBuffer buffer)
	{
		// A disabled value box is skipped even if it still holds text; the value is trimmed and
		// written without spaces, as in ":=5".
		if(_valueText.getText() != null && _valueText.getText().length()  > 0  && _valueText.isEnabled())
		{
		    buffer.append(":=");
		    buffer.append(_valueText.getText().trim());
		}
	}
    
	/**
	 * @return The complete type declaration for the current variable
	 * 		definition. If it is an array the result is for example
	 * 		ARRAY [0..9] OF Integer, else the result is 
	 * 		only Integer for example
	 */
	private String getTypeText()
	{
		String buffer = new String();
		// For example, when ticked with subscript "[0..9]" and type INT the result is "ARRAY
		// [0..9] OF INT"; the subscript text is used as typed.
		if(_isArrayCheck.getSelection())
		{
			buffer = "ARRAY " + _arrayDetails.getText() + " OF " + _typeText.getText();
		}
		else
		{
			buffer = _typeText.getText();
		}
		return buffer;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId)
	{
		try
		{
			// On OK the header, the single declaration and the complete VAR block are handed to
			// the helper and the fix flag is set; any other button only clears the flag, and both
			// paths then close the dialog.
			if (buttonId == Dialog.OK)
			{
				_control.setVariableClassDefinition(getVariableClassDefinition());
				_control.setVarDefinition(getVarDefinition());
				_control.setFullBlockDefinition(getFullBlockDefinition());
				_control.setFix(true);
				close();			
			}
			else
			{
				_control.setFix(false);
			}
	
			close();
		}
		catch (Exception e)
		{
			// Exceptions are logged and not rethrown, so a failure before close() leaves the
			// dialog open.
			ExceptionLogger.logException(e);
			getLogger().error(e,e.fillInStackTrace());
		}
	}

	public void dispose()
	{
	}

	/**
	 * Convenience method for setting the syntax error
	 * message.
	 */
	private void setSyntaxError(String field)
	{
		// Any failing field disables OK.
		getButton(Dialog.OK).setEnabled(false);
		// The message is replaced only when the field is new to the set, so a field already in it
		// leaves the current message as it is.
		if(_errorStack.isEmpty() || !_errorStack.contains(field))
		{
			setErrorMessage(NLS.bind(ResourceMessages.QUICKFIXDIALOG_VARIABLE_MESSAGE_INVALID_SYNTAX, field));
			_errorStack.add(field);
		}
	}
	
	/**
	 * Convenience method for reset the syntax error
	 * message.
	 */
	private void resetSyntaxError(String field)
	{
		// Removes the field; with no field left, OK is re-enabled, the message cleared and the
		// preview refreshed; otherwise the message names whichever remaining field the hash set
		// returns first. A field not in the set only refreshes the preview.
		if(_errorStack.contains(field))
		{
			_errorStack.remove(field);
			if(_errorStack.isEmpty())
			{
			    getButton(Dialog.OK).setEnabled(true);
				setErrorMessage(null);
				displayPreview();
			}
			else
				setErrorMessage(NLS.bind(ResourceMessages.QUICKFIXDIALOG_VARIABLE_MESSAGE_INVALID_SYNTAX, _errorStack.iterator().next()));
		}
		else
			displayPreview();
	}
}

/*
 * Shows a resizable selection dialog where the user picks a library function or function block for
 * the POU open in the active editor. While the dialog area is built, setupPousMap fills two maps
 * from category label to sorted POU names, one for functions and one for blocks, using the
 * project's AST library manager and its own and referenced libraries; getCategories and getPous
 * then feed the category list and the POU list. Typing in the name filter or choosing a category
 * refilters the list, and each change ends in verifyComplete, which sets the message line and the
 * OK button. In All mode executeAllMode runs setup and category collection once per concrete mode
 * by switching _displayMode, so both maps and the union of their categories are filled; only there
 * can a function block be chosen, which enables an instance name field. After OK, getSelectedPou
 * and getInstanceName give the result.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 *         This Class represents the Library Dialog
 */
public class SelectFromLibraryDialog extends PilzTitleAreaDialog {

	/**
	 * Filter text; each key release refilters the POU list by case-insensitive prefix of this
	 * text.
	 */
	private Text _name;
	/**
	 * Instance name input; handlePouSelected enables it only while a function block is selected in
	 * All mode, and otherwise clears and disables it.
	 */
	private Text _instanceName;

	/*
	 * A list of pou names to be shown in the pou list (filtered by the text in
	 * the Name text field)
	 */
	private List _pousList;
	/**
	 * Sorted category labels that have at least one POU in some pass of executeAllMode; its first
	 * selected label drives getPous.
	 */
	private List _categories;
	/**
	 * Null until createButtonsForButtonBar runs, which is why verifyComplete checks it before use.
	 */
	private Button _okButton;
	/**
	 * Set only in okPressed from the first selected item; stays empty if the dialog is cancelled.
	 */
	private String _selectedPou = "";

	/**
	 * All lists functions and blocks together; Functions lists functions only; R1Library and
	 * R2Library list blocks and differ in extra categories: R1Library adds one fixed extra
	 * category and omits top-level R2 library elements, R2Library adds the location-based
	 * categories.
	 */
	public static enum DisplayMode {
		All,
		Functions,
		R1Library,
		R2Library
	}
	
	/**
	 * Replaced by the constructor argument; executeAllMode changes it temporarily while lists are
	 * built and then restores All.
	 */
	protected DisplayMode _displayMode = DisplayMode.Functions;
	
	/*
	 * Contains maps of all FBs and functions belonging to a specifc category.
	 */
	protected Map<String, ArrayList<String>> _mapFunctions = new HashMap<String, ArrayList<String>>();
	/**
	 * Block names per category label, filled by setupPousMap in any mode other than Functions. In
	 * All mode the R2Library pass replaces the lists the R1Library pass wrote under the same
	 * labels, while the R1Library extra category stays.
	 */
	protected Map<String, ArrayList<String>> _mapFbs = new HashMap<String, ArrayList<String>>();
	/**
	 * True by default; with it, a POU whose getPouType result is 2 gets no blocks.
	 * disableFBRestrictionInFunctions clears it.
	 */
	private boolean _enforceFBRestrictionInFunctions;

	/**
	 * Cached result of setIfFB, read by isFunctionBlock; keeps its last value once the POU list is
	 * disposed.
	 */
	private boolean _isFunctionBlock = false;

	/**
	 * Instance text as of the last key release in the instance field; null until one occurs, and
	 * not updated when handlePouSelected clears the field.
	 */
	private String _instanceNameString;

	/**
	 * Checks the identifier syntax of instance names; its error text becomes the dialog's error
	 * message.
	 */
	private A61131NameValidation _nameValidation = new A61131NameValidation();

	/**
	 * Variables of the edited POU keyed by name; filled only by the POU constructor, so with the
	 * other constructors the type check in isValidInstanceAndTypeName always passes.
	 */
	private final HashMap<String, ArrayList<? extends ITypeReference>> _localVariableInPOU = new HashMap<>();

	/**
	 * Library dialog with the given display mode
	 * 
	 * @param parentShell
	 * @param displayMode
	 */
	public SelectFromLibraryDialog(Shell parentShell, DisplayMode displayMode) {
		// Delegates with the default title from the resource messages.
		this(parentShell, displayMode, ResourceMessages.LIBRARY_DIALOG_SelFromLib);
	}
	
	/**
	 * Library dialog with the given display mode, validating instance names
	 * against the local and external variables of the given pou
	 * 
	 * @param parentShell
	 * @param displayMode
	 * @param pou
	 */
	public SelectFromLibraryDialog(Shell parentShell, DisplayMode displayMode, POU pou) {
		this(parentShell, displayMode, ResourceMessages.LIBRARY_DIALOG_SelFromLib);
		_nameValidation = new A61131NameValidation();
		// The AST controller of the POU's project resolves the POU by id to its parse element so
		// the declaration collector can list its variables.
		AstController _astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
		PElem pouBeingEdited = _astCtlr.getElemById(pou.getId());
		HashMap<String, ArrayList<PVariable>> localVariables = _astCtlr.getVariableDeclCollectorProxy().getLocalsFor(pouBeingEdited); 
		if(localVariables != null) {
			// Locals go in first; putAll with the externals below replaces any list stored under
			// the same name, so an external declaration wins over a local one with that name.
			_localVariableInPOU.putAll(_astCtlr.getVariableDeclCollectorProxy().getLocalsFor(pouBeingEdited));
		}
		HashMap<String, ArrayList<PExternalVariable>> externalVariables = _astCtlr.getVariableDeclCollectorProxy().getExternalsFor(pouBeingEdited); 
		if(externalVariables != null) {
			_localVariableInPOU.putAll(_astCtlr.getVariableDeclCollectorProxy().getExternalsFor(pouBeingEdited));
		}}
	
	/**
	 * Library dialog with specific mode
	 * 
	 * @param parentShell
	 * @param displayMode
	 * @param dialogName
	 */
	public SelectFromLibraryDialog(Shell parentShell,DisplayMode displayMode, String dialogName) {
		super(parentShell, dialogName);
		// Adds SWT.RESIZE to the inherited shell style; the lists take up extra space through
		// their fill layout data.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		_displayMode = displayMode;
		// Read by setupPousMap and getCategories while the dialog area is built, so
		// disableFBRestrictionInFunctions only has effect if called before that.
		_enforceFBRestrictionInFunctions = true;
	}

	/**
	 * Builds the left column with the name filter and the category list; it must run after
	 * setupPousMap because which categories appear depends on the filled maps.
	 */
	private void createFilterGroup(Composite composite) {
		final Group filterGroup = new Group(composite, SWT.NONE);
		filterGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		final GridLayout filterGridLayout = new GridLayout();
		filterGridLayout.marginWidth = 3;
		filterGridLayout.numColumns = 1;
		filterGroup.setLayout(filterGridLayout);
		filterGroup.setText(ResourceMessages.LIBRARY_DIALOG_FilterOn_LABEL);
		final Label nameLabel = new Label(filterGroup, SWT.NONE);
		nameLabel.setText(ResourceMessages.LIBRARY_DIALOG_Name_LABEL);
		_name = new Text(filterGroup, SWT.BORDER);
		_name.setText("");
		_name.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		// keyReleased sees the text after the key took effect; the list is refiltered, then the
		// instance field and messages follow the new first item.
		_name.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				handleNameEntered(_name.getText());
				handlePouSelected();
			}
		});
		final Label categoryLabel = new Label(filterGroup, SWT.NONE);
		categoryLabel.setText(ResourceMessages.LIBRARY_DIALOG_Category_LABEL);

		_categories = new List(filterGroup, SWT.BORDER | SWT.V_SCROLL);
		final ArrayList<String> categoriesShown = new ArrayList<String>();
		// In All mode getCategories and getPous run under each pass's _displayMode, so a label
		// appears if any pass has POUs for it; contains() keeps a label repeated across passes
		// once, as with the Timer label from both block passes.
		executeAllMode(() -> Arrays.stream(getCategories()).forEach(c -> {
			if (!categoriesShown.contains(c) && getPous(c).length > 0) {
				categoriesShown.add(c);
			}
		}));
		// Natural String order, so the All label sorts wherever its text falls and is not forced
		// first.
		categoriesShown.sort(null);
		_categories.setItems(categoriesShown.toArray(new String[categoriesShown.size()]));
		_categories.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				handleCategorySelected(_categories);
				handlePouSelected();
			}
		});
		// Selects the first category after sorting; an empty list leaves nothing selected, and the
		// handlers then list no POU.
		_categories.select(0);
		_categories.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/**
	 * Rebuilds the POU list from the selected category and filter text, then selects the first
	 * match so setIfFB and okPressed have a selection.
	 */
	private void handleNameEntered(String name) {
		name = name.toLowerCase();
		// With no category (an empty category list) no POU matches. The match is a case insensitive
		// prefix, so "ct" keeps "CTU" and "CTD" but not "ACT".
		final String[] categories = _categories.getSelection();
		String[] pous = categories.length == 0 ? new String[0] : getPous(categories[0]);
		final ArrayList<String> filteredPousList = new ArrayList<String>();
		for (final String pou : pous) {
			String pouName = pou.toLowerCase();
			if (pouName.startsWith(name)) {
				filteredPousList.add(pou);
			}
		}
		final String[] filteredPous = new String[filteredPousList.size()];
		_pousList.setItems(filteredPousList.toArray(filteredPous));
		if (_pousList.getItemCount() > 0) {
			_pousList.select(0);
		}
		verifyComplete();
	}

	private void handleInstanceNameEntered() {
		// Stores the raw text; verifyComplete reads the field itself for validation.
		_instanceNameString = _instanceName.getText();
		verifyComplete();
	}

	/**
	 * Instance names are checked only in All mode with a block selected; in other modes
	 * isFunctionBlock is false anyway.
	 */
	private boolean isToValidateInstanceName() {
		if (!isAllMode())
			return false;
		return isFunctionBlock();
	}
	
	/**
	 * Looks up the upper-cased instance text among the edited POU's variables; no variable of that
	 * name passes, else some such variable's type name must contain the selected POU name.
	 * Example: "t1" with TON selected passes when key "T1" has type TON and fails when its only
	 * type is CTU. Reached only after isFunctionBlock returned true, which needs a selection, so
	 * index 0 exists.
	 */
	private boolean isValidInstanceAndTypeName() {
		final ArrayList<? extends ITypeReference> variablesInPouSameInstanceName = _localVariableInPOU == null ? null : _localVariableInPOU.get(_instanceName.getText().toUpperCase());
		if(variablesInPouSameInstanceName == null)
			return true;

		return variablesInPouSameInstanceName.stream().anyMatch(p -> {
			if (p.getType() != null && p.getType().getTypeName() != null)
				return p.getType().getTypeName().contains(_pousList.getSelection()[0]);

			return false;
		});
	}

	/**
	 * Checks in order a non-empty POU list, then, in All mode with a block selected, instance name
	 * syntax and instance-to-type match; the first failure sets the error. Returns false only for
	 * invalid input while the OK button does not exist yet; otherwise it sets the button's enabled
	 * state and returns true.
	 */
	private boolean verifyComplete() {
		boolean isValid = true;
		if (_pousList.getItemCount() == 0) {
			isValid = false;
			setErrorMessage(ResourceMessages.MSG_NoMatchingPOUS);
		}

		// The isValid guard keeps the no-matching-POUs message from being overwritten by later
		// checks.
		if (isValid && isToValidateInstanceName()) {
			final boolean isValidName = _nameValidation.isValid(_instanceName.getText(), true);
			if (!isValidName) {
				isValid = false;
				setErrorMessage(_nameValidation.getErrorText());
			}
			if (isValid && !isValidInstanceAndTypeName()) {
				isValid = false;
				setErrorMessage(ResourceMessages.MSG_DifferentInstanceAndType);
			} 
		}

		if (_okButton == null || isValid) {
			setErrorMessage(null);
			setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION);
		}
		if (isValid) {
			if(_okButton != null)
				_okButton.setEnabled(true);
			return true;
		} else if(_okButton != null) {
			_okButton.setEnabled(false);
			return true;
		}

		return false;
	}

	/**
	 * Shows every POU of the first selected category, then lets handleNameEntered narrow them by
	 * the current filter text; with no selection the list is emptied.
	 */
	private void handleCategorySelected(final List categories) {
		final String[] selection = categories.getSelection();
		if (selection.length == 0) {
			_pousList.removeAll();
			verifyComplete();
			return;
		}
		final String category = selection[0];
		final String[] pous = getPous(category);
		_pousList.setItems(pous);
		handleNameEntered(_name.getText());
		verifyComplete();
	}

	private boolean isFunctionMode() {
		if (_displayMode == DisplayMode.Functions)
			return true;
		return false;
	}

	/**
	 * All mode is the only mode where the list mixes functions and blocks and the instance field
	 * can be enabled.
	 */
	private boolean isAllMode() {
		if (_displayMode == DisplayMode.All)
			return true;
		return false;
	}

	/**
	 * Builds the right column; its label names the list kind: POU name in All, function in
	 * Functions, function block in R1Library and R2Library.
	 */
	private void createPOUList(final Composite composite) {
		Composite pouComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		pouComposite.setLayout(layout);
		pouComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Label pousLabel = new Label(pouComposite, SWT.NONE);
		String labelText = isAllMode() ? ResourceMessages.LIBRARY_DIALOG_POU_NAME_LABEL
				: (isFunctionMode() ? ResourceMessages.LIBRARY_DIALOG_FUN_LABEL : ResourceMessages.LIBRARY_DIALOG_FB_LABEL);
		pousLabel.setText(labelText + ":");

		_pousList = new List(pouComposite, SWT.BORDER | SWT.V_SCROLL);
		_pousList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_pousList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				// Double-click acts as OK only while verifyComplete has left the button enabled.
				if (_okButton.isEnabled()) {
					okPressed();
				}
			}
		});

		_pousList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				handlePouSelected();
			}
		});
	}

	/**
	 * Placed in the outer composite below both columns, with label and text side by side in two
	 * columns.
	 */
	private void createInstanceName(final Composite composite) {
		final Composite variableComposite = new Composite(composite, SWT.NONE);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.numColumns = 2;
		variableComposite.setLayout(gridLayout);
		variableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		final Label variableNameLabel = new Label(variableComposite, SWT.NONE);
		variableNameLabel.setText(ResourceMessages.LIBRARY_DIALOG_INSTANCE_Name_LABEL);
		variableNameLabel.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, true, 1, 1));

		_instanceName = new Text(variableComposite, SWT.BORDER);
		_instanceName.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, true, 1, 1));
		_instanceName.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				handleInstanceNameEntered();
			}
		});
	}

	/**
	 * Returns the sorted POU names of one category for the current mode. In All mode functions
	 * then blocks are merged into a new list, so a name in both maps appears twice; otherwise the
	 * stored list is used and sorted in place. A label missing from the map yields an empty array.
	 */
	private String[] getPous(final String category) {
		final java.util.List<String> pousList;
		if (isAllMode()) {
			pousList = new ArrayList<String>();
			if (_mapFunctions.containsKey(category))
				pousList.addAll(_mapFunctions.get(category));
			if (_mapFbs.containsKey(category))
				pousList.addAll(_mapFbs.get(category));
		} else {
			pousList = isFunctionMode() ? _mapFunctions.get(category) : _mapFbs.get(category);
		}
		if (pousList == null) {
			return new String[0];
		}
		// Natural case-sensitive order, so "TON" sorts before "Tp" because uppercase letters come
		// before lowercase ones.
		pousList.sort(null);
		return pousList.toArray(new String[pousList.size()]);
	}

	/**
	 * Returns the stored list itself, or null while the blocks map holds no All entry, as in
	 * Functions mode.
	 */
	public ArrayList<String> getAllFBs() {
		return _mapFbs.get(ResourceMessages.LIBRARY_DIALOG_All);
	}

	/**
	 * Returns the stored list itself, or null while the functions map holds no All entry.
	 */
	public ArrayList<String> getAllFunctions() {
		return _mapFunctions.get(ResourceMessages.LIBRARY_DIALOG_All);
	}

	/**
	 * Takes the POU of the first editor in the active editor's EditorCollection; the casts and
	 * calls assume an active page whose editor adapts to EditorCollection with an ASourceEditor
	 * first.
	 */
	private POU getPou() {
		final IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getActiveEditor();
		final EditorCollection editors = (EditorCollection) editorPart.getAdapter(EditorCollection.class);
		final ASourceEditor topEditor = ((ASourceEditor) editors.getFirst().get());

		return (POU) topEditor.getPOU();
	}

	/**
	 * Fills _mapFunctions in Functions mode or _mapFbs in any other mode, keyed by the same labels
	 * getCategories returns; in All mode executeAllMode calls it once per pass.
	 */
	public void setupPousMap(final POU pou) {
		final AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
		if (isFunctionMode()) {
			final ArrayList<String> all = new ArrayList<String>();
			final ArrayList<String> conversion = new ArrayList<String>();
			final ArrayList<String> datetime = new ArrayList<String>();
			final ArrayList<String> bitshift = new ArrayList<String>();
			final ArrayList<String> pilz = new ArrayList<String>();
			final ArrayList<String> selection = new ArrayList<String>();
			final ArrayList<String> trigonometric = new ArrayList<String>();
			final ArrayList<String> logarithmic = new ArrayList<String>();
			final ArrayList<String> generalCalculation = new ArrayList<String>();


			// Each built-in category is queried separately; the All list below concatenates them
			// in this fixed order before the final sort.
			conversion.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.TYPE_CONVERSION)));
			datetime.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.TIME_AND_DATE)));
			bitshift.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.BIT_SHIFT)));
			pilz.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.PILZ_SYSTEM)));
			selection.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.SELECTION)));
			trigonometric.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.TRIGONOMETRIC)));
			logarithmic.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.LOGARITHMIC)));
			generalCalculation.addAll(controller.getLibManager()
					.getLibElementsByCategory(Collections.singletonList(Category.GENERAL_CALCULATION)));

			all.addAll(conversion);
			all.addAll(datetime);
			all.addAll(bitshift);
			all.addAll(pilz);
			all.addAll(selection);
			all.addAll(trigonometric);
			all.addAll(logarithmic);
			all.addAll(generalCalculation);


			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_All, all);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_TypeConversion, conversion);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_DateandTime, datetime);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_BitShift, bitshift);
			_mapFunctions.put(ResourceMessages.PilzFunctions, pilz);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_Selection, selection);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_Trigonometric, trigonometric);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_Logarithmic, logarithmic);
			_mapFunctions.put(ResourceMessages.LIBRARY_DIALOG_GeneralCalculation, generalCalculation);
			
			// A set so an element present in both the project and referenced library is handled
			// once, by LibraryElement equality.
			Set<LibraryElement> r2FunctionLibraryElements = new HashSet<>();

			final IProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou).getEclipseProject();
			Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
			if (projectLibrary != null) {
				r2FunctionLibraryElements.addAll(projectLibrary.getElements());
			}
			Library systemLibrary = LibraryManagement.getDefault().getLibraryManager()
					.getProjectReferencedLibrary(project);
			if (systemLibrary != null) {
				r2FunctionLibraryElements.addAll(systemLibrary.getElements());
			}
			// Only FUNCTION elements are added, by type name, under the label chosen from their
			// location; contains() keeps each name once per list and once in All.
			r2FunctionLibraryElements.forEach(le -> {
				if (le.getElementType() == ElementType.FUNCTION) {
					String typeKey = getTypeKey(le);
					ArrayList<String> categoryCollection = _mapFunctions.get(typeKey);
					if (categoryCollection == null) {
						categoryCollection = new ArrayList<String>();
						_mapFunctions.put(typeKey, categoryCollection);
					}
					String libElemType = le.getType();
					if (!categoryCollection.contains(libElemType)) {
						categoryCollection.add(libElemType);
					}
					if (!all.contains(libElemType)) {
						all.add(libElemType);
					}
				}
			});
			
			// Sorts every function list, including the built-in ones filled above.
			alphaSortListsInMap(_mapFunctions, null);
		} else {
			// Function blocks
			if(_enforceFBRestrictionInFunctions && (HALNavigation.getPouType(pou) == 2)) {
				// Leaves _mapFbs untouched, so getPous finds no blocks for any category in this
				// mode.
				return;// for functions, dont list anything.
			}
			
			// A set so each library block name is handled once, in no fixed order; the lists are
			// sorted at the end.
			final Set<String> fbNames = new HashSet<>(controller.getLibManager().getAllLibFBsForDeclaration());
			final ArrayList<String> all = new ArrayList<String>();
			final ArrayList<String> counter = new ArrayList<String>();
			final ArrayList<String> edgeDetectionElements = new ArrayList<String>();
			final ArrayList<String> flipFlopElements = new ArrayList<String>();
			final ArrayList<String> timer = new ArrayList<String>();
			final ArrayList<String> unprocessed = new ArrayList<String>();

			// Tests run in this order and a name goes only to the first matching fixed category;
			// all others wait for the library lookup below.
			for (final String fbName : fbNames) {
				all.add(fbName);
				if (isEdgeDetectionName(fbName)) {
					edgeDetectionElements.add(fbName);
				} else if (isFlipFlopName(fbName)) {
					flipFlopElements.add(fbName);
				} else if (isCounterName(fbName)) {
					counter.add(fbName);
				} else if (isTimeName(fbName)) {
					timer.add(fbName);
				} else {
					// The name was already added to All above, so skipping here only keeps it out
					// of the R1 extra category.
					if (controller.getLibManager().isTopLevelR2LibraryElement(fbName)
							&& _displayMode == DisplayMode.R1Library) {
						// Do not show element
						continue;
					}
					unprocessed.add(fbName);
				}
			}

			// put replaces any lists an earlier pass stored under these labels.
			_mapFbs.put(ResourceMessages.LIBRARY_DIALOG_All, all);
			_mapFbs.put(ResourceMessages.LIBRARY_DIALOG_EdgeDetection, edgeDetectionElements);
			_mapFbs.put(ResourceMessages.LIBRARY_DIALOG_FlipFlop, flipFlopElements);
			_mapFbs.put(ResourceMessages.LIBRARY_DIALOG_Counter, counter);
			_mapFbs.put(ResourceMessages.LIBRARY_DIALOG_Timer, timer);

			if (_displayMode != DisplayMode.R1Library) {
				final IProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou).getEclipseProject();

				Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
				Library systemLibrary = LibraryManagement.getDefault().getLibraryManager()
						.getProjectReferencedLibrary(project);
				for (String name : unprocessed) {
					// Names that are not user visible are removed from All and get no category.
					if (!LibraryElementUtils.isUserVisibleElement(name)) {
						all.remove(name);
						continue;
					}
					// The project library is searched first, the referenced library only when it
					// has no element with that id; the first element returned decides the
					// category.
					java.util.List<LibraryElement> elements = projectLibrary == null ? null
							: projectLibrary.getElementById(name);
					if ((elements == null || elements.isEmpty()) && systemLibrary != null) {
						elements = systemLibrary.getElementById(name);
					}

					if ((elements != null) && !elements.isEmpty()) {
						LibraryElement e = elements.get(0);
						String key = getTypeKey(e);
						// A location type without a label leaves the name in All but in no other
						// list.
						if (key == null) {
							continue;
						}

						ArrayList<String> blockList;
						if (_mapFbs.containsKey(key)) {
							blockList = _mapFbs.get(key);
						} else {
							blockList = new ArrayList<String>();
							_mapFbs.put(key, blockList);
						}

						blockList.add(name);
					} else {
						// A name found in neither library is removed from All.
						all.remove(name);
					}
				}
			} else {
				// Every remaining name goes into one list for the R1 extra category.
				final ArrayList<String> pilz = new ArrayList<String>(unprocessed);
				_mapFbs.put(ResourceMessages.PilzFunctionBlocks, pilz);
			}
			alphaSortListsInMap(_mapFbs, null);
		}
	}

	/**
	 * Maps an element's location type to its R2 category label; any other location type gives
	 * null.
	 */
	private String getTypeKey(LibraryElement libraryElement) {
		ElementLocationType locationType = LibraryElementUtils.getElementLocationType(libraryElement);
		switch (locationType) {
		case HARDWARE_RELATED_BLOCKS:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_HardwareBlocks;
		case GENERAL_FS_BLOCKS:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_FSBlocks;
		case GENERAL_ST_BLOCKS:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_STBlocks;
		case PRESS_BLOCKS:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_PressBlocks;
		case USER_DEFINED:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_UserDefinedBlocks;
		case BURNER_MANAGEMENT_BLOCKS:
			return ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_BurnerManagementBlocks;
		default:
			return null;
		}

	}

	/**
	 * alphabetically sort a list inside a map
	 * 
	 * @param map
	 * @param customComparator
	 */
	protected void alphaSortListsInMap(final Map<String, ArrayList<String>> map,
			final Comparator<String> customComparator) {
		// Sorts each list in place; a null comparator means natural String order.
		for (final String key : map.keySet()) {
			if (customComparator == null) {
				Collections.sort(map.get(key));
			} else {
				Collections.sort(map.get(key), customComparator);
			}
		}
	}

	/**
	 * Matches R_TRIG and F_TRIG, ignoring case.
	 */
	boolean isEdgeDetectionName(final String fbName) {
		if (fbName.equalsIgnoreCase("R_TRIG") || fbName.equalsIgnoreCase("F_TRIG")) {
			return true;
		}
		return false;
	}

	boolean isFlipFlopName(final String fbName) {
		if (fbName.equalsIgnoreCase("RS") || fbName.equalsIgnoreCase("SR")) {
			return true;
		}
		return false;
	}

	/**
	 * Case-sensitive prefix, so "CTUD" counts and "ctu" does not.
	 */
	boolean isCounterName(final String fbName) {
		if (fbName.startsWith("CTD") || fbName.startsWith("CTU")) {
			return true;
		}
		return false;
	}

	boolean isTimeName(final String fbName) {

		// TOF and TP match ignoring case, TON only as a case-sensitive prefix, so "TON_1" matches
		// and "ton" does not.
		if (fbName.equalsIgnoreCase("TOF") || fbName.startsWith("TON") || fbName.equalsIgnoreCase("TP")) {
			return true;
		}
		return false;
	}

	/**
	 * Lists category labels for the current mode, starting with All; createFilterGroup later drops
	 * labels with no POUs. Calls getPou, so the active editor must hold the POU.
	 */
	protected String[] getCategories() {
		final ArrayList<String> pous = new ArrayList<String>();
		final POU pou = getPou();
		pous.add(ResourceMessages.LIBRARY_DIALOG_All);
		
		// R2 categories
		String[] categories = {
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_FSBlocks,
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_STBlocks,
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_HardwareBlocks,
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_PressBlocks,
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_BurnerManagementBlocks,
			ResourceMessages.LIBRARY_DIALOG_Category_R2Lib_UserDefinedBlocks,
		};
		if(isFunctionMode()) {
			pous.add(ResourceMessages.LIBRARY_DIALOG_BitShift);
			pous.add(ResourceMessages.LIBRARY_DIALOG_DateandTime);
			pous.add(ResourceMessages.PilzFunctions);
			pous.add(ResourceMessages.LIBRARY_DIALOG_Selection);
			pous.add(ResourceMessages.LIBRARY_DIALOG_TypeConversion);
			pous.add(ResourceMessages.LIBRARY_DIALOG_Trigonometric);
			pous.add(ResourceMessages.LIBRARY_DIALOG_Logarithmic);
			pous.add(ResourceMessages.LIBRARY_DIALOG_GeneralCalculation);
			// R2 categories are offered for functions only when the POU belongs to a project with
			// an R2 library.
			final boolean isR2Project = LibraryUpdateUtils.isPartOfProjectWithR2Library(pou);
			if (isR2Project) {
				for (String category : categories) {
					pous.add(category);
				}
			}
		} else {
			pous.add(ResourceMessages.LIBRARY_DIALOG_EdgeDetection);
			pous.add(ResourceMessages.LIBRARY_DIALOG_FlipFlop);
			pous.add(ResourceMessages.LIBRARY_DIALOG_Counter);
			pous.add(ResourceMessages.LIBRARY_DIALOG_Timer);
			if(_enforceFBRestrictionInFunctions && (HALNavigation.getPouType(pou) == 2)) {
				// setupPousMap left the block map empty in this case, so in a block-only mode
				// createFilterGroup shows none of these labels.
				return pous.toArray(new String[pous.size()]);// for functions, dont list anything.
			}
			if (_displayMode != DisplayMode.R1Library) {
				for (String category : categories) {
					pous.add(category);
				}
			} else {
				pous.add(ResourceMessages.PilzFunctionBlocks);
			}
		}
		return pous.toArray(new String[pous.size()]);
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// The OK button is made the default button; verifyComplete toggles it from here on.
		_okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		// The dialog closes only when verifyComplete returns true and a POU is selected; with an
		// empty list verifyComplete has already shown the message and disabled OK.
		if(!verifyComplete())
			return;
		final String[] selectedPous = _pousList.getSelection();
		if (selectedPous.length == 0)
			return;
		_selectedPou = selectedPous[0];
		// Records the chosen POU in the user actions log before the base class closes the dialog.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Ok is pressed on Select from library dialog, " + _selectedPou + "is selected");
		super.okPressed();
	}

	public String getInstanceName() {
		return _instanceNameString;
	}

	/**
	 * Recomputes from the current selection on every call while the list exists; after disposal it
	 * returns the last computed value.
	 */
	public boolean isFunctionBlock() {
		setIfFB();
		return _isFunctionBlock;
	}

	/**
	 * Outside All mode the result is false. In All mode it is true when the first selected name
	 * appears in any block list; a name found only in _mapFunctions, or no selection, gives false.
	 */
	private void setIfFB() {
		if (_pousList.isDisposed())
			return;
		if (!isAllMode()) {
			_isFunctionBlock = false;
			return;
		}
		final String[] selectedPous = _pousList.getSelection();
		if (selectedPous.length > 0) {
			final String pouSelected = selectedPous[0];
			for (final String key : _mapFbs.keySet()) {
				if (!_mapFbs.get(key).stream().anyMatch(p -> p.equals(pouSelected)))
					continue;
				_isFunctionBlock = true;
				return;
			}
			_isFunctionBlock = false;
		} else {
			_isFunctionBlock = true;
			_isFunctionBlock = false;
		}
	}

	/**
	 * Enables the instance field for a selected block, otherwise clears and disables it, then
	 * re-runs verifyComplete because validity depends on whether a block is selected.
	 */
	private void handlePouSelected() {
		if (isFunctionBlock()) {
			_instanceName.setEnabled(true);
		} else {
			_instanceName.setEnabled(false);
			_instanceName.setText("");
		}
		verifyComplete();
	}

	public String getSelectedPou() {
		return _selectedPou;
	}

	/**
	 * Two-column composite filling its parent; createPilzDialogArea replaces its layout right
	 * after.
	 */
	private Composite createComposite(final Composite container) {
		final Composite composite = new Composite(container, SWT.NONE);
		final GridLayout layout = new GridLayout();
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size of 530 by 500 pixels; the shell stays resizable.
		final int width = 530;
		final int height = 500;
		return new Point(width, height);
	}

	/**
	 * Order matters: the maps must be filled before createFilterGroup queries categories, the POU
	 * list must exist before handleCategorySelected fills it, and the instance field before
	 * handlePouSelected enables or clears it.
	 */
	@Override
	protected Control createPilzDialogArea(final Composite parent) {
		final Composite composite = createComposite(parent);// container
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		composite.setLayout(gridLayout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Read once for setup; getCategories reads the active editor again on each call.
		final POU pou = getPou();

		final Composite libraryComposite = createComposite(composite);	
		gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.numColumns = 2;
		gridLayout.makeColumnsEqualWidth = true;
		libraryComposite.setLayout(gridLayout);
		libraryComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// In All mode this fills both maps through three passes; otherwise one pass for the
		// current mode.
		executeAllMode( ()-> {setupPousMap(pou );});
	
		createFilterGroup(libraryComposite);
		createPOUList(libraryComposite);
		createInstanceName(composite);
		// Fills the list for the category preselected in createFilterGroup, which also selects its
		// first POU.
		handleCategorySelected(_categories);
		handlePouSelected();
		// Has no effect on an empty list and keeps the first item selected otherwise.
		_pousList.select(0);

		String title = isAllMode() ? ResourceMessages.LIBRARY_DIALOG_POU_TITLE
				: (isFunctionMode() ? ResourceMessages.LIBRARY_DIALOG_FUN_TITLE : ResourceMessages.LIBRARY_DIALOG_FB_TITLE);
		setTitle(title);
		return parent;
	}

	/**
	 * Allows function blocks to be listed even when the edited pou is a function.
	 */
	protected void disableFBRestrictionInFunctions() {
		_enforceFBRestrictionInFunctions = false;
	}

	/**
	 * Execute runnable for all modes of display
	 * 
	 * @param runnable
	 */
	private void executeAllMode(final Runnable runnable) {
		// Switches _displayMode because getPous, getCategories and setupPousMap branch on it;
		// passes run Functions, R1Library, R2Library, so the R2Library pass writes the final
		// shared block lists. There is no finally block, so an exception leaves _displayMode at
		// the mode of the pass that threw.
		if (isAllMode()) {
			_displayMode = DisplayMode.Functions;
			runnable.run();
			_displayMode = DisplayMode.R1Library;
			runnable.run();
			_displayMode = DisplayMode.R2Library;
			runnable.run();
			_displayMode = DisplayMode.All;
		} else {
			runnable.run();
		}
	}
}

/*
 * Shows the remedy list of a diagnostic item, or of a selected diagnostic instance, as a
 * single-column tree with add, delete and move buttons. Next to the tree is a details area for the
 * selected remedy, with its text, a scope combo, a responsibility combo and location details.
 * setInput turns the workbench selection into _diagItem (and _selectedDiagInstance for instances),
 * then refreshButtonsAndTree and refreshSections rebuild button states and details from the
 * selected tree row. Add, move and delete are EMF operations that change the same index in every
 * decider config's remedy list of the item and then persist the aspect; all three are refused
 * while an instance is selected. Typing in the text field or picking a combo value calls save at
 * once, and for an instance save may first convert the remedy and rebind the tree. createControls
 * builds the widgets that setInput, aboutToBeShown and the listeners depend on.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.propertiesview.remedies.RemedyTreeContentProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.remedies.RemedyTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.propertiesview.saveutils.TextAndRemedySectionSaveUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Diagnostic Remedy section. This section is a contributed property
 * section.
 */
public class TextAndRemedySection extends AbstractDiagnosticPropertySection {

	/**
	 * Step added to a remedy's index when it is moved: BACKWARD adds -1 and moves it toward index
	 * 0 (up in the tree), FORWARD adds +1 and moves it down.
	 */
	private static enum MoveDirection {
		FORWARD {
			@Override
			public int getValue() {
				return 1;
			}
		},
		BACKWARD {
			@Override
			public int getValue() {
				return -1;
			}
		};

		public abstract int getValue();
	}

	/**
	 * Character limit applied to the remedy text field through setTextLimit, so typed or pasted
	 * text is cut at 512 characters.
	 */
	public static final int MAX_REMEDY_SIZE = 512;
	private static final String ID = "com.dravera.pas.diag.ui.aspect.propertiesview.remedySection";
	/**
	 * Cap on remedies per list. The add button is disabled at this count, the add handler rechecks
	 * the tree row count, and addNewRemedy skips any list that already holds this many.
	 */
	public static final int MAX_NO_OF_REMEDIES = 8;

	/**
	 * Read once in the constructor. It is the target of the authentication feature check and is
	 * persisted after every model change made here.
	 */
	private volatile DiagnosticAspect _diagAspect;
	/**
	 * Item whose first decider config holds the type-level remedy list; when an instance is
	 * selected this is the instance's parent item.
	 */
	private volatile DiagnosticItem _diagItem;
	/**
	 * True while the selection is a diagnostic instance wrapper. It blocks add, delete and move,
	 * disables those buttons, and sends save down its instance conversion path.
	 */
	private volatile boolean _instanceDiagSelected;
	/**
	 * Information of the selected instance; its remedy list is shown instead of the item's while
	 * _instanceDiagSelected is set.
	 */
	private volatile DiagnosticInformation _selectedDiagInstance;

	// Buttons and Tree composite
	private ScrolledForm _scrolledForm;
	private Composite _buttonsAndTreeComposite;
	private Tree _treeRemedy;
	private TreeViewer _treeViewerRemedy;
	private Button _buttonAddRemedy;
	private Button _buttonDelRemedy;
	private Button _buttonMoveUp;
	private Button _buttonMoveDown;

	// Details
	private Section _generalDetailsSection;
	private Label _labelRemedyText;
	private Text _textRemedy;
	private Label _labelResponsibility;
	private Combo _comboResponsibility;
	private Label _labelScope;
	private Combo _comboScope;
	private LocationInfoSection _locationDetails;
	private FormToolkit _toolkit;
	private Composite _parent;

	/**
	 * Map from stored remedy text to display text, consulted before library resources in
	 * refreshDetails.
	 */
	private Map<String, String> _textsLanguage;
	/**
	 * Text last loaded into or saved from the text field. saveRemedy writes the model only when
	 * the field differs from it, so a key release that leaves the text unchanged, such as an arrow
	 * key, does not overwrite a stored text key with its translated display form.
	 */
	private String _displayedRemedyText;
	private LibraryResourceManager _libraryResources = null;

	/**
	 * Edit permission cached for widget enablement; recomputed in setInput and on each
	 * refreshButtons call.
	 */
	private boolean _diagnosticsEditEnable;

	/**
	 * Default Constructor.
	 */
	public TextAndRemedySection() {
		super();
		// The aspect, library resource manager and text map are fetched once per section instance
		// and kept until dispose clears them.
		_diagAspect = DiagPersistenceUtils.getDiagnosticsAspect();
		_libraryResources = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
		_textsLanguage = DiagUtils.getInstance().getText();

	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		// Two-column grid on the parent: the scrolled form with buttons and tree on the left, and
		// the details composite added by createDetails on the right.
		_parent = parent;
		_parent.setLayout(new GridLayout(2, false));
		_parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ManagedForm managedForm = new ManagedForm(_parent);
		_toolkit = managedForm.getToolkit();

		// The order matters: createListeners attaches to widgets made by both builders, so both
		// must run first.
		createButtonsAndTree(managedForm);
		createDetails();
		createListeners();

		// install mouse wheel scroll listeners
		DiagPropertySectionFocusManager.getInstance().installMouseWheelScrollRecursively(parent);
	}

	/**
	 * Builds the left column: a row of four buttons above the remedy tree inside the managed
	 * form's scrolled body.
	 */
	private void createButtonsAndTree(ManagedForm managedForm) {

		// scrollable composite - left half area
		_scrolledForm = managedForm.getForm();
		_scrolledForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		_toolkit.decorateFormHeading(_scrolledForm.getForm());

		_buttonsAndTreeComposite = _scrolledForm.getBody();
		_buttonsAndTreeComposite.setLayout(new GridLayout());
		_buttonsAndTreeComposite.setLayoutData(new GridData(GridData.END, SWT.FILL, false, true));

		// button composite
		Composite buttonsComposite = _toolkit.createComposite(_buttonsAndTreeComposite);
		// Four columns keep add, delete, move up and move down in a single row.
		buttonsComposite.setLayout(new GridLayout(4, false));
		buttonsComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

		_buttonAddRemedy = _toolkit.createButton(buttonsComposite, AspectMessages.getString("Add_Remedy_Button_LABEL"),
				SWT.NONE);
		_buttonAddRemedy.setLayoutData(new GridData(SWT.LEFT, SWT.BEGINNING, false, false));

		_buttonDelRemedy = _toolkit.createButton(buttonsComposite,
				AspectMessages.getString("RemedyProperties_DeleteButton"), SWT.NONE);
		_buttonDelRemedy.setLayoutData(new GridData(SWT.LEFT, SWT.BEGINNING, false, false));

		_buttonMoveUp = _toolkit.createButton(buttonsComposite, "", SWT.NONE);
		_buttonMoveUp.setLayoutData(new GridData(SWT.LEFT, SWT.BEGINNING, false, false));
		_buttonMoveUp.setToolTipText(AspectMessages.Move_Remedy_Up);
		// The move buttons have no label text, only an icon loaded from the bundle plus a tooltip.
		_buttonMoveUp.setImage(new Image(Display.getDefault(),
				this.getClass().getResourceAsStream("/icons/upYellow.gif")));

		_buttonMoveDown = _toolkit.createButton(buttonsComposite, "", SWT.NONE);
		_buttonMoveDown.setLayoutData(new GridData(SWT.LEFT, SWT.BEGINNING, false, false));
		_buttonMoveDown.setToolTipText(AspectMessages.Move_Remedy_Down);
		_buttonMoveDown.setImage(new Image(Display.getDefault(),
				this.getClass().getResourceAsStream("/icons/downYellow.gif")));

		// tree composite
		Composite treeComposite = _toolkit.createComposite(_buttonsAndTreeComposite);
		treeComposite.setLayout(new GridLayout());
		treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// SINGLE style allows at most one selected row, which is why getRemedy and
		// getRemedyPosition only read selection index 0.
		_treeRemedy = _toolkit.createTree(treeComposite, SWT.BORDER | SWT.SINGLE);

		// The only column; the label provider fills its text, and the PaintItem listener replaces
		// empty texts with a grey placeholder.
		TreeColumn _textColumn = new TreeColumn(_treeRemedy, SWT.LEFT_TO_RIGHT);
		_textColumn.setText(AspectMessages.Remedy_Title);
		_textColumn.setAlignment(SWT.LEFT);
		_textColumn.setWidth(565);

		TableLayout tableLayout = new TableLayout();
		_treeRemedy.setLayout(tableLayout);

		// Size hints keep the tree near 560 by 170 pixels, with minimums of 520 by 160.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData.minimumHeight = 160;
		gridData.heightHint = 170;
		gridData.minimumWidth = 520;
		gridData.widthHint = 560;

		_treeRemedy.setLayoutData(gridData);
		_treeRemedy.setHeaderVisible(true);
		_treeRemedy.setLinesVisible(true);

		// The viewer's input is a RemedyList, set in refreshButtonsAndTree or updateForInstance;
		// the content provider turns it into rows.
		_treeViewerRemedy = new TreeViewer(_treeRemedy);
		_treeViewerRemedy.setContentProvider(new RemedyTreeContentProvider());
		_treeViewerRemedy.setLabelProvider(new RemedyTreeLabelProvider());
	}

	/**
	 * Builds the right column: a titleless section with the text field and two combos, followed by
	 * the location details section.
	 */
	private void createDetails() {
		Composite detailsComposite = _toolkit.createComposite(_parent);
		detailsComposite.setLayout(new GridLayout());
		detailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// general details section
		_generalDetailsSection = _toolkit.createSection(detailsComposite, Section.NO_TITLE | Section.EXPANDED);
		_generalDetailsSection.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

		// sections content

		Composite generalDetailsComposite = _toolkit.createComposite(_generalDetailsSection);
		generalDetailsComposite.setLayout(new GridLayout(2, false));
		generalDetailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		_labelRemedyText = _toolkit.createLabel(generalDetailsComposite,
				AspectMessages.getString("RemedyText_LABEL") + ":");
		_textRemedy = _toolkit.createText(generalDetailsComposite, "",
				SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		_textRemedy.setTextLimit(MAX_REMEDY_SIZE);
		GridData remedyTextData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		remedyTextData.heightHint = 110;
		remedyTextData.widthHint = 100;
		_textRemedy.setLayoutData(remedyTextData);

		_labelScope = _toolkit.createLabel(generalDetailsComposite,
				AspectMessages.getString("DiagnosticItemDetailsPage_scope_COMBO_BOX_LABEL") + " : ", SWT.LEFT);
		// Read-only combos accept only the names populateCombos inserts; each name is mapped
		// through setData to its item number, stored as a string.
		_comboScope = new Combo(generalDetailsComposite, SWT.READ_ONLY);
		_comboScope.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

		_labelResponsibility = _toolkit.createLabel(generalDetailsComposite,
				AspectMessages.getString("DiagnosticItemDetailsPage_responsibility_COMBO_BOX_LABEL") + " : ",
				SWT.LEFT);
		_comboResponsibility = new Combo(generalDetailsComposite, SWT.READ_ONLY);
		_comboResponsibility.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

		_toolkit.adapt(generalDetailsComposite);
		_generalDetailsSection.setClient(generalDetailsComposite);
		// Hidden until a remedy row is selected; refreshButtons and refreshSections switch its
		// visibility.
		_generalDetailsSection.setVisible(false);

		_locationDetails = new LocationInfoSection(_toolkit, _generalDetailsSection.getFont(), detailsComposite, 320,
				true);
		_locationDetails.setText(AspectMessages.getString("RemedyLocn_Title"));
		_locationDetails.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		// Hidden for the same reason as the general section, and toggled together with it.
		_locationDetails.setVisible(false);
	}

	private void createListeners() {
		// A single handler serves all four buttons and branches on the event source. After any
		// press it rebuilds the tree and, where needed, restores a selection.
		SelectionListener buttonPress = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
				Object button = e.getSource();
				boolean itemAdded = false;
				int deletedRemedyIndex = -1;
				if (button == _buttonAddRemedy) {
					// The add limit is checked here against the visible row count and again per
					// list inside addNewRemedy.
					if (_treeRemedy.getItemCount() < MAX_NO_OF_REMEDIES && !_instanceDiagSelected) {
						addNewRemedy();
						itemAdded = true;
					}
				} else if (button == _buttonDelRemedy) {
					if (!_instanceDiagSelected && _treeRemedy != null && _treeRemedy.getSelection().length > 0) {
						Remedy remedyToDelete = getRemedy();
						// The index is read before the delete so the row above can be selected
						// afterwards. Deleting index 2 selects the new row 1; deleting index 0
						// leaves nothing selected, because the later check requires an index above
						// 0.
						deletedRemedyIndex = ((RemedyList) remedyToDelete.eContainer()).getRemedies()
								.indexOf(remedyToDelete);
						deleteRemedy(remedyToDelete);
					}
				} else if (button == _buttonMoveUp) {
					// getRemedy requires a selected row; refreshButtons enables the move buttons
					// only when the viewer selection is not empty.
					moveRemedy(getRemedy(), MoveDirection.BACKWARD);
				} else if (button == _buttonMoveDown) {
					moveRemedy(getRemedy(), MoveDirection.FORWARD);
				}
				// The tree is always rebuilt from the item's first config list. The button actions
				// only change lists while no instance is selected, so that list matches what was
				// shown.
				RemedyList refreshedRemedyList = _diagItem.getDiagnosticInfoDeciderConfigs().get(0)
						.getDiagnosticInformation().getRemedyList();
				refreshButtonsAndTree(refreshedRemedyList);

				if (itemAdded) {
					// The new remedy is appended, so it is the last row: with 3 existing rows, the
					// 4th row at index 3 is selected.
					int index = _treeRemedy.getItemCount() - 1;
					TreeItem selectionItem = _treeRemedy.getItem(index);
					// A programmatic viewer selection does not raise the tree's SWT selection
					// event, so refreshSections is called explicitly to fill the details.
					_treeViewerRemedy.setSelection(new StructuredSelection(selectionItem.getData()));
					refreshSections();
				} else if (deletedRemedyIndex > 0) {
					TreeItem selectionItem = _treeRemedy.getItem(deletedRemedyIndex - 1);
					_treeViewerRemedy.setSelection(new StructuredSelection(selectionItem.getData()));
					refreshSections();
				}
			}
		};

		_buttonAddRemedy.addSelectionListener(buttonPress);
		_buttonDelRemedy.addSelectionListener(buttonPress);
		_buttonMoveUp.addSelectionListener(buttonPress);
		_buttonMoveDown.addSelectionListener(buttonPress);

		// Shows a placeholder label in gray for remedies without text
		Listener itemPaint = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				// Runs each time a row is painted. Rows whose remedy text is empty get the
				// placeholder label in grey, and other rows are set back to black so a row that
				// has since been given text no longer shows grey.
				TreeItem item = (TreeItem) event.item;
				Remedy remedy = (Remedy) item.getData();
				if (remedy.getText().length() == 0) {
					item.setText(AspectMessages.getString("BlankRemedy_LABEL"));
					item.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
				} else {
					item.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
				}
			}
		};
		// Shared refresh for tree selection. Button states are computed from the selected remedy's
		// own containing list, so for an instance it is the instance's list.
		final Runnable refresh = new Runnable() {
			@Override
			public void run() {
				refreshButtons((RemedyList) getRemedy().eContainer());
				refreshSections();
			}
		};
		SelectionListener treeSelection = new SelectionAdapter() {
			@Override
			public synchronized void widgetSelected(SelectionEvent e) {
				// Display.getCurrent is null off the UI thread; in that case the refresh runs
				// directly without a busy cursor.
				final Display d = Display.getCurrent();
				if (d != null) {
					BusyIndicator.showWhile(d, refresh);
				} else {
					refresh.run();
				}
			}
		};
		_treeRemedy.addListener(SWT.PaintItem, itemPaint);
		_treeRemedy.addSelectionListener(treeSelection);

		// There is no explicit save action: every combo change and every key release in the text
		// field writes the selected remedy through save.
		SelectionListener comboSelectionListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		};
		_textRemedy.addListener(SWT.KeyUp, new Listener() {
			@Override
			public void handleEvent(Event event) {
				save();
			}
		});
		_comboResponsibility.addSelectionListener(comboSelectionListener);
		_comboScope.addSelectionListener(comboSelectionListener);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Reset before the selection is examined, so an empty selection or one of another type is
		// treated as type-level.
		_instanceDiagSelected = false;
		super.setInput(part, selection);
		RemedyList remedyList = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection iSS = (IStructuredSelection) selection;
			if (!iSS.isEmpty()) {
				Object selected = iSS.getFirstElement();
				if (selected instanceof DiagnosticItem) {
					_diagItem = (DiagnosticItem) selected;
					// The type-level remedies come from the first decider config only; the other
					// configs' lists are kept aligned by index through add, move and delete.
					remedyList = ((DiagnosticBase) selected).getDiagnosticInfoDeciderConfigs().get(0)
							.getDiagnosticInformation().getRemedyList();
					_locationDetails.refreshForDiagnosticItemSelection(_diagItem, false);
				} else if (selected instanceof DiagnosticTreeInstanceWrapper) {
					_instanceDiagSelected = true;
					DiagnosticInfoDeciderConfig diagInstanceData = ((DiagnosticTreeInstanceWrapper) selected)
							.getDiagInstanceModelObject();
					// If the wrapper has no model object, _diagItem and _selectedDiagInstance keep
					// their previous values and remedyList stays null. refreshButtons then stops
					// in its catch block and the viewer gets a null input.
					if (diagInstanceData != null) {
						_diagItem = ((DiagnosticTreeInstanceWrapper) selected).getParentDiagnosticItem();
						_selectedDiagInstance = diagInstanceData.getDiagnosticInformation();
						remedyList = _selectedDiagInstance.getRemedyList();
					}
					if (_locationDetails != null) {
						_locationDetails
								.refreshForDiagnosticInstanceSelection((DiagnosticTreeInstanceWrapper) selected, false);
					}
				}
			}
		}

		// Permission is computed before the refresh so that widget enablement uses the current
		// item.
		_diagnosticsEditEnable = getDiagnosticsEnable();
		// _treeRemedy is null before createControls and after dispose; in those states only the
		// fields are updated.
		if (_treeRemedy != null) {
			refreshButtonsAndTree(remedyList);
			refreshSections();
		}

	}

	/**
	 * Editing is allowed only when the EDIT_FS_ST_PROJECT feature expression evaluates true for
	 * the aspect (false is the default passed in) and the current item is in the active project.
	 */
	private boolean getDiagnosticsEnable() {
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_diagAspect, "EDIT_FS_ST_PROJECT", false);

		if (ProjectUtils.isInActiveProject(_diagItem) && isEnable)
			return true;
		else
			return false;
	}

	/**
	 * Refills both combos from the project's PSR lists, skipping entries with empty names, and
	 * selects the remedy's current value. If that name is not listed, indexOf returns -1 and
	 * select leaves the combo without a selection. When two entries share a display name, the
	 * later one's number overwrites the setData value.
	 */
	private void populateCombos(Remedy remedy) {
		_comboResponsibility.removeAll();
		Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();

		for (PSRListItem item : PSRModelObjectRetriever.getInstance()
				.getPSRList(PSRTableContentProvider.PSRType.RESPONSIBILITY, project)) {
			if (!item.getName().isEmpty()) {
				String responsibilityName = DiagUtils.getInstance().getName(item,
						PSRTableContentProvider.PSRType.RESPONSIBILITY);
				_comboResponsibility.add(responsibilityName);
				_comboResponsibility.setData(responsibilityName, Integer.toString(item.getNumber()));
			}
			_comboResponsibility.select(_comboResponsibility.indexOf(DiagUtils.getInstance()
					.getName(remedy.getResponsibility(), PSRTableContentProvider.PSRType.RESPONSIBILITY)));
		}
		// Enablement follows the cached permission, so combos stay visible but read-only for users
		// without edit rights.
		_comboResponsibility.setEnabled(_diagnosticsEditEnable);

		_comboScope.removeAll();
		for (PSRListItem item : PSRModelObjectRetriever.getInstance().getPSRList(PSRTableContentProvider.PSRType.SCOPE,
				project)) {
			if (!item.getName().isEmpty()) {
				String scopeName = DiagUtils.getInstance().getName(item, PSRTableContentProvider.PSRType.SCOPE);
				_comboScope.add(scopeName);
				_comboScope.setData(scopeName, Integer.toString(item.getNumber()));
			}
			_comboScope.select(_comboScope.indexOf(
					DiagUtils.getInstance().getName(remedy.getScope(), PSRTableContentProvider.PSRType.SCOPE)));
		}

		_comboScope.setEnabled(_diagnosticsEditEnable);

	}

	/**
	 * Buttons are refreshed before the new input is set, so the move buttons are judged against
	 * the viewer selection as it was before the input changed.
	 */
	private void refreshButtonsAndTree(RemedyList remedyList) {
		refreshButtons(remedyList);
		_treeViewerRemedy.setInput(remedyList);
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_treeRemedy);
	}

	/**
	 * Derives each button's state from the list and the current row. With 3 remedies and row 0
	 * selected, up is disabled (index 0 is not above 0) and down is enabled (0 < 2). With 8
	 * remedies, add is disabled. When nothing is selected, the isEmpty check short-circuits before
	 * getRemedy is reached.
	 */
	private void refreshButtons(RemedyList remedyList) {
		try {
			_diagnosticsEditEnable = getDiagnosticsEnable();

			final List<Remedy> remedies = remedyList.getRemedies();
			_buttonAddRemedy.setEnabled(
					_diagnosticsEditEnable && !_instanceDiagSelected && remedies.size() < MAX_NO_OF_REMEDIES);
			_buttonDelRemedy.setEnabled(_diagnosticsEditEnable && !_instanceDiagSelected && !remedies.isEmpty());
			_buttonMoveUp.setEnabled(_diagnosticsEditEnable && !_instanceDiagSelected
					&& !_treeViewerRemedy.getSelection().isEmpty() && (remedies.indexOf(getRemedy()) > 0));
			_buttonMoveDown.setEnabled(_diagnosticsEditEnable && !_instanceDiagSelected
					&& !_treeViewerRemedy.getSelection().isEmpty()
					&& (remedies.indexOf(getRemedy()) < (remedies.size() - 1)));
			// Details become visible whenever the list has entries, but refreshSections hides them
			// again if no row is selected.
			_generalDetailsSection.setVisible(!remedies.isEmpty());
			_locationDetails.setVisible(!remedies.isEmpty());

		} catch (Exception e) {
			System.out.println();
		}

	}

	/**
	 * With a selected row, fills the combos, text and location from that remedy; without one,
	 * hides both detail areas. Location enablement follows the permission in both cases.
	 */
	private void refreshSections() {
		DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(_diagItem, false);
		boolean enable = false;
		TreeItem[] selection = _treeRemedy.getSelection();
		if (selection != null && selection.length > 0) {
			enable = true;
			Remedy remedy = getRemedy();
			populateCombos(remedy);
			refreshDetails(remedy);
			_locationDetails.refresh(remedy, _instanceDiagSelected);
		}
		_generalDetailsSection.setVisible(enable);
		_locationDetails.setVisible(enable);
		_locationDetails.setEnabled(_diagnosticsEditEnable);
	}

	/**
	 * Precondition: a row is selected. With an empty selection, reading index 0 throws
	 * ArrayIndexOutOfBoundsException, so callers check the selection or rely on button enablement.
	 */
	private Remedy getRemedy() {
		TreeItem selection = _treeRemedy.getSelection()[0];
		return (Remedy) selection.getData();
	}

	/**
	 * Finds the selected row by identity among the top-level items only; it returns 0 if the row
	 * is not found. It has the same precondition as getRemedy.
	 */
	private int getRemedyPosition() {
		TreeItem selection = _treeRemedy.getSelection()[0];
		for (int i = 0; i < _treeRemedy.getItemCount(); i++) {
			if (selection == _treeRemedy.getItem(i)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The stored text may be a lookup key. It is resolved first through _textsLanguage, then
	 * through the library resources for the current locale, and otherwise shown as stored. A null
	 * result gives an empty field.
	 */
	private void refreshDetails(Remedy remedy) {

		String textInRemedy = remedy.getText();
		String displayText = textInRemedy;
		Locale locale = LanguageSwitchHelper.getLocale();
		if (_textsLanguage.get(textInRemedy) != null)
			displayText = _textsLanguage.get(textInRemedy);
		else if (_libraryResources.getResourceValue(textInRemedy, locale) != null)
			displayText = _libraryResources.getResourceValue(textInRemedy, locale);
		if (displayText != null) {
			_textRemedy.setText(displayText);
		} else {
			_textRemedy.setText("");
		}
		// Taken from the widget after setText, so the value already reflects the text limit and is
		// what saveRemedy compares against.
		_displayedRemedyText = _textRemedy.getText();
		_textRemedy.setEnabled(_diagnosticsEditEnable);
		_labelRemedyText.setEnabled(_diagnosticsEditEnable);
		_labelResponsibility.setEnabled(_diagnosticsEditEnable);
		_labelScope.setEnabled(_diagnosticsEditEnable);

	}

	/**
	 * Disposes all controls of the section.
	 */
	@Override
	public void dispose() {
		// Each widget is disposed only if it still exists and is alive, and its field is then
		// nulled, so repeated calls do no harm. The parent composite passed to createControls is
		// disposed as well.
		super.dispose();

		if (_buttonAddRemedy != null && !_buttonAddRemedy.isDisposed()) {
			_buttonAddRemedy.dispose();
		}
		_buttonAddRemedy = null;

		if (_buttonDelRemedy != null && !_buttonDelRemedy.isDisposed()) {
			_buttonDelRemedy.dispose();
		}
		_buttonDelRemedy = null;

		if (_buttonMoveUp != null && !_buttonMoveUp.isDisposed()) {
			_buttonMoveUp.dispose();
		}
		_buttonMoveUp = null;

		if (_buttonMoveDown != null && !_buttonMoveDown.isDisposed()) {
			_buttonMoveDown.dispose();
		}
		_buttonMoveDown = null;

		if (_treeRemedy != null && !_treeRemedy.isDisposed()) {
			_treeRemedy.dispose();
		}
		_treeRemedy = null;

		if (_buttonsAndTreeComposite != null && !_buttonsAndTreeComposite.isDisposed()) {
			_buttonsAndTreeComposite.dispose();
		}
		_buttonsAndTreeComposite = null;

		if (_scrolledForm != null && !_scrolledForm.isDisposed()) {
			_scrolledForm.dispose();
		}
		_scrolledForm = null;

		if (_labelRemedyText != null && !_labelRemedyText.isDisposed()) {
			_labelRemedyText.dispose();
		}
		_labelRemedyText = null;

		if (_textRemedy != null && !_textRemedy.isDisposed()) {
			_textRemedy.dispose();
		}
		_textRemedy = null;

		if (_labelResponsibility != null && !_labelResponsibility.isDisposed()) {
			_labelResponsibility.dispose();
		}
		_labelResponsibility = null;

		if (_comboResponsibility != null && !_comboResponsibility.isDisposed()) {
			_comboResponsibility.dispose();
		}
		_comboResponsibility = null;

		if (_labelScope != null && !_labelScope.isDisposed()) {
			_labelScope.dispose();
		}
		_labelScope = null;

		if (_comboScope != null && !_comboScope.isDisposed()) {
			_comboScope.dispose();
		}
		_comboScope = null;

		if (_generalDetailsSection != null && !_generalDetailsSection.isDisposed()) {
			_generalDetailsSection.dispose();
		}
		_generalDetailsSection = null;

		if (_locationDetails != null && !_locationDetails.isDisposed()) {
			_locationDetails.dispose();
		}
		_locationDetails = null;

		// The viewer has no dispose of its own here; its Tree was disposed above.
		_treeViewerRemedy = null;

		_toolkit = null;

		if (_parent != null && !_parent.isDisposed()) {
			_parent.dispose();
		}
		_parent = null;

		// Clearing the item makes aboutToBeShown skip its refresh after dispose.
		_diagItem = null;

		_textsLanguage = null;

		_libraryResources = null;
	}

	/**
	 * Reloads whichever list the tab was last showing, instance or type-level, so changes made
	 * while the tab was hidden appear when it is shown again.
	 */
	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		if (null != _diagItem) {
			RemedyList remedyList = _instanceDiagSelected ? _selectedDiagInstance.getRemedyList()
					: _diagItem.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getRemedyList();
			refreshButtonsAndTree(remedyList);
			refreshSections();
		}
	}

	/**
	 * Writes the text and both PSR combos in one EMF operation on the workspace editing domain.
	 * The widget values are read inside doExecute, which runs synchronously on the calling UI
	 * thread through executeOperation.
	 */
	private void saveRemedy(final Remedy remedy) {

		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save remedy") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				TextAndRemedySectionSaveUtils trSectionSaveUtils = new TextAndRemedySectionSaveUtils();
				String newText = _textRemedy.getText();
				// Only a real change is written, and the new value becomes the comparison baseline
				// for the next key release.
				if (!newText.equals(_displayedRemedyText)) {
					remedy.setText(newText);
					_displayedRemedyText = newText;
				}
				trSectionSaveUtils.savePSRItem(_comboScope, _diagItem, remedy, PSRTableContentProvider.PSRType.SCOPE);
				trSectionSaveUtils.savePSRItem(_comboResponsibility, _diagItem, remedy,
						PSRTableContentProvider.PSRType.RESPONSIBILITY);

				return Status.OK_STATUS;
			}
		};
		executeOperation(operation);
	}

	/**
	 * Saves the selected remedy and persists the aspect; a row must be selected. Then the viewer
	 * is refreshed so row labels and the grey placeholder follow the edit.
	 */
	private void save() {
		Remedy remedy = getRemedy();
		//Code Related to Diagnostic Instance
		if (_instanceDiagSelected) {
			// For an instance, the type-level remedy at the same row position is looked up, e.g.
			// row 1 pairs with the first config's remedy at index 1.
			int pos = getRemedyPosition();
			//to get diagnostic instance selected from tree structure
			IStructuredSelection selectedInstance = (IStructuredSelection) getSelection();
			DiagnosticTreeInstanceWrapper diagInstance = (DiagnosticTreeInstanceWrapper) selectedInstance
					.getFirstElement();
			Remedy typeRemedy = _diagItem.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation()
					.getRemedyList().getRemedies().get(pos);

			// When conversion reports true, the tree is rebound to the instance's current list and
			// the remedy is read again from the new selection, so the save lands on the converted
			// object.
			if (DiagnosticLogicController.convertPotentialInstanceForRemedy(remedy, diagInstance, typeRemedy)) {
				updateForInstance(diagInstance, pos);
				remedy = getRemedy();
			}

		}
		//save the remedy selected
		saveRemedy(remedy);
		
		//save diagnostic aspect
		if (null != _diagAspect) {
			DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
		}
		_treeViewerRemedy.refresh();

	}

	/**
	 * Reads the instance's information from the wrapper again, because conversion may have
	 * replaced it, then reselects the same position and refreshes the location details.
	 */
	private void updateForInstance(DiagnosticTreeInstanceWrapper instance, int remedyPosition) {
		_selectedDiagInstance = instance.getDiagInstanceModelObject().getDiagnosticInformation();
		_treeViewerRemedy.setInput(_selectedDiagInstance.getRemedyList());
		_treeViewerRemedy.setSelection(
				(new StructuredSelection(_selectedDiagInstance.getRemedyList().getRemedies().get(remedyPosition))));
		_locationDetails.refreshForDiagnosticInstanceSelection(instance, true);
	}

	/**
	 * Builds a remedy with empty text (shown as the grey placeholder). Its location is set by
	 * running SetRemedyLocationOperation directly; if that fails, the failure is logged and
	 * construction continues. Responsibility and scope are PSR number 1 of the current project.
	 */
	private Remedy createDefaultRemedy() {
		Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();

		try {
			SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(remedy);
			setLocationOper.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
		}
		remedy.setResponsibility(PSRModelObjectRetriever.getInstance().getPSRObject(
				PSRTableContentProvider.PSRType.RESPONSIBILITY, 1,
				PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel()));
		remedy.setScope(PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE, 1,
				PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel()));
		remedy.setText("");
		Link defaultVariable = DiagnosticLocationInformationUtils
				.getDefaultPIVariable(_diagItem.getSetCondition().getVariableLogicalAddress(),
						PlatformLogicPlugin.getProjectManager().getPasProject(_diagItem));
		// When the item's set condition yields a default variable, the location kind is stored as
		// TERMINAL's ordinal and that variable becomes the secondary variable.
		if (defaultVariable != null) {
			remedy.getLocation().setLocationInformationType(LocationInfoSection.Kind.TERMINAL.ordinal());
			remedy.getLocation().setSecondaryVar(defaultVariable);
		}

		return remedy;
	}

	/**
	 * Appends a separately created default remedy to each decider config's list that is still
	 * below the cap, then persists the aspect, all within one EMF operation.
	 */
	private void addNewRemedy() {
		if (!_instanceDiagSelected) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add new remedy") { //$NON-NLS-1$

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : _diagItem
							.getDiagnosticInfoDeciderConfigs()) {
						EList<Remedy> instanceRemedies = diagnosticInfoDeciderConfig.getDiagnosticInformation()
								.getRemedyList().getRemedies();
						if (instanceRemedies.size() < MAX_NO_OF_REMEDIES)
							instanceRemedies.add(createDefaultRemedy());
					}
					if (_diagAspect != null) {
						DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
					}
					return Status.OK_STATUS;
				}
			};
			executeOperation(operation);
		}
	}

	private void moveRemedy(final Remedy remedy, final MoveDirection moveDirection) {
		if (!_instanceDiagSelected) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Move remedy") { //$NON-NLS-1$

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					RemedyList remedyList = (RemedyList) remedy.eContainer();
					int fromPosition = remedyList.getRemedies().indexOf(remedy);
					// The target index comes from the remedy's own list. Moving index 2 BACKWARD
					// gives 1; moving index 0 BACKWARD gives -1, which fails the range check, so
					// nothing is moved or saved.
					int toPosition = fromPosition + moveDirection.getValue();
					if (toPosition >= 0 && toPosition <= remedyList.getRemedies().size() - 1) {
						for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : _diagItem
								.getDiagnosticInfoDeciderConfigs()) {
							EList<Remedy> instanceRemedies = diagnosticInfoDeciderConfig.getDiagnosticInformation()
									.getRemedyList().getRemedies();
							// The same remove and insert by index is applied to every config's
							// list, which keeps the lists aligned position by position.
							Remedy moveRemedy = instanceRemedies.remove(fromPosition);
							instanceRemedies.add(toPosition, moveRemedy);
						}
						if (_diagAspect != null) {
							DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
						}

					}
					return Status.OK_STATUS;
				}
			};
			executeOperation(operation);
		}
	}

	private void deleteRemedy(final Remedy remedy) {
		if (!_instanceDiagSelected) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Delete remedy") { //$NON-NLS-1$

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					RemedyList remedyList = (RemedyList) remedy.eContainer();
					// The index in the remedy's own list is removed from every config's list, so
					// each list loses the entry at that position.
					int remedyPosition = remedyList.getRemedies().indexOf(remedy);
					for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : _diagItem
							.getDiagnosticInfoDeciderConfigs()) {
						EList<Remedy> instanceRemedies = diagnosticInfoDeciderConfig.getDiagnosticInformation()
								.getRemedyList().getRemedies();
						instanceRemedies.remove(remedyPosition);
					}
					if (_diagAspect != null) {
						DiagPersistenceUtils.saveDiagnosticsAspect(_diagAspect);
					}
					return Status.OK_STATUS;
				}
			};
			executeOperation(operation);
		}
	}

	/**
	 * Runs the operation synchronously with no monitor or adaptable. An ExecutionException is
	 * logged and not rethrown, so callers go on to refresh from whatever state the model is in.
	 */
	private void executeOperation(IUndoableOperation operation) {
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Selects Remedy Text and details is shown (Note: In case of multiple
	 * Remedy with same text only the first one is selected)
	 * 
	 * @param remedy
	 *            Remedy Text to be selected and details to be shown
	 */
	public void selectRemedyText(String remedy) {
		
		// Compares against each top-level item's displayed text rather than the model text; for a
		// blank remedy that text is the placeholder set during painting.
		TreeItem itemFound = null;
		//Linear search for remedy with the given name in tree
		for (int i = 0; i < _treeViewerRemedy.getTree().getItems().length; i++) {
			TreeItem item = _treeViewerRemedy.getTree().getItems()[i];
			if (item.getText().equals(remedy)) {
				itemFound = item;
				break;
			}
		}
		if (itemFound != null) {
			// Builds the full path from the top-level row; in this flat tree the path holds just
			// the remedy.
			TreePath path = getTreePath(itemFound);
			TreeSelection selection = new TreeSelection(path);
			((TreeViewer) _treeViewerRemedy).setSelection(selection);
			// A programmatic selection does not fire the tree's selection listener, so the details
			// are refreshed here.
			refreshSections();
		}
	}

	/**
	 * Walks up the parent items and inserts each item's data at the front, so the path runs from
	 * the top-level element down to the node; a top-level item gives a one-element path.
	 */
	public TreePath getTreePath(TreeItem node) {
		List<Object> path = new ArrayList<Object>();
		while (node != null) {
			path.add(0, node.getData());
			node = node.getParentItem();
		}
		TreePath treePath = new TreePath(path.toArray());
		return treePath;
	}
	
}

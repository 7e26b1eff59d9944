/*
 * Provides the editor page for a PROFINET configuration, where the user picks an input or output
 * module type, sets how many modules to add (and, for array types, how many elements each holds),
 * sees the receive and send bytes this would need and what remains, and adds modules to or deletes
 * them from a table. createFormContent must run first: it builds the cycle time section and the
 * module widgets, then fills them, and every refresh method relies on the widgets it creates.
 * Changing the module type, count or element count recomputes the required bytes and asks
 * ProfinetPreEventValidationUtils whether the addition fits. The first failure is shown through
 * the error manager under key 2, and the Add button is disabled. Adds and deletes go to
 * ProfinetEditUtil against the editor's live configuration, and updateElements redraws the page
 * from it. Controls whose enabled state follows editability are collected in one map, which
 * activateGUIComponents switches as a group.
 */
package com.dravera.pas.profinet.ui.editor;

import static com.dravera.pas.device.utils.ui.SwtBuilder.FILL;
import static com.dravera.pas.device.utils.ui.SwtBuilder.HEIGHT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.HORIZONTALALIGNMENT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.PACK;
import static com.dravera.pas.device.utils.ui.SwtBuilder.TYPE;
import static com.dravera.pas.device.utils.ui.SwtBuilder.WIDTHHINT;
import static com.dravera.pas.device.utils.ui.SwtBuilder.createGridLayout;
import static com.dravera.pas.device.utils.ui.SwtBuilder.layout;
import static com.dravera.pas.device.utils.ui.SwtBuilder.layoutData;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.utils.ui.ErrorManagerMultiPage;
import com.dravera.pas.device.utils.ui.SelectionProviderIntermediate;
import com.dravera.pas.device.utils.ui.SwtBuilder;
import com.dravera.pas.device.utils.ui.Tag;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The ProfinetForm class consist the form construction and logic. The GUI is
 * constructed to allow manipulation of the "ProfinetConfiguration" object
 * containing all current configuration information. The user is able to add,
 * delete and modify both globabl and module settings.
 */
public class ProfinetForm extends FormPage implements Observer {

	/**
	 * Header form taken from the editor in createFormContent; it backs the error manager and
	 * receives the page title.
	 */
	protected IManagedForm headerProfinetForm;
	private ProfinetEditor _profinetEditor;
	private ErrorManagerMultiPage _errorManager;
	private FormToolkit _toolkit;
	/**
	 * Controls keyed by their tag name, including those returned by the cycle time group;
	 * activateGUIComponents enables or disables every entry, and dispose clears the map.
	 */
	private Map<String, Control> _manageEnabledComponents = new HashMap<String, Control>();
	private TableViewer _moduleTableViewer;
	private Table _moduleTable;

	private Button _deleteModuleButton;

	private Button _addModuleButton;
	/**
	 * Input and output type lists; their selection listeners clear each other, so a type comes
	 * from only one list, and getSelectedModuleType prefers the input list.
	 */
	private List _i_modules;
	private List _o_modules;
	/**
	 * Forwards selection from whichever viewer has focus; the module table sets itself as delegate
	 * when it gains focus.
	 */
	final SelectionProviderIntermediate selectionProvider = new SelectionProviderIntermediate();

	/**
	 * Entries that ProfinetEditorUtils.isArrayModule accepts have every "n" replaced by the chosen
	 * element count, e.g. "IBAn" with 8 elements becomes "IBA8"; the first entry also tells
	 * refreshInputAndOutputTableSection whether the list still needs filling.
	 */
	public static final String[] _inputModuleList = { "8IX", "16IX", "32IX", "IB", "IBAn", "IW", "IWAn", "ID", "IDAn" };
	public static final String[] _outputModuleList = { "8OX", "16OX", "32OX", "OB", "OBAn", "OW", "OWAn", "OD", "ODAn" };
	private static final String WARNING = "WARNING";
	private static final String EMPTY_STRING = "";
	/**
	 * Placeholder in array module type names that is replaced by the element count from the combo
	 * before validation, byte calculation or adding.
	 */
	private static final String N_COUNT_HOLDER = "n";
	private Spinner _numberOfModulesSpinner;
	private Combo _numberOfElementsCombo;
	private Text _modulesAvailable;
	private Text _receiveBytesRemaining;
	private Text _sendBytesRemaining;
	private Text _receiveBytesRequired;
	private Text _sendBytesRequired;
	/**
	 * Set by activateGUIComponents; gates deleteModule and the enabling of the Add and Delete
	 * buttons.
	 */
	private boolean isEditable = true;
	/**
	 * This form's hash code, used as the tag bucket for the SwtBuilder and passed to Tag.untagAll
	 * in dispose to drop those tags again.
	 */
	private final Integer _idBucket = hashCode();
	private ProfinetCycleTimeGroup _profinetCycleTimeGroup;
	private SwtBuilder _swtBuilder;
	private ModuleTableSelectionChangeListener _moduleTableSelectionListener;

	/**
	 * Constructor ProfinetForm(FormEditor, String, String) The ProfinetForm
	 * form is added as a page on a FormEditor.
	 * 
	 * @param editor
	 *            the form editor on which this page will appear
	 * @param id
	 *            the id of the page
	 * @param title
	 *            the title shown for the page on the tab
	 */
	public ProfinetForm(FormEditor editor, String id, String title) {
		super(editor, id, title);
		// The cast makes this page usable only inside a ProfinetEditor; any other FormEditor
		// causes a ClassCastException here.
		_profinetEditor = (ProfinetEditor) editor;
	}

	public ProfinetConfiguration getProfinetConfiguration() {
		// Read from the editor on every call instead of being cached, so the form always works on
		// the editor's current configuration.
		return _profinetEditor.getProfinetConfiguration();
	}

	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * Creates the form content.
	 * 
	 * @param managedForm
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		_toolkit = managedForm.getToolkit();
		// The managed form's container is cast to this page's type to reach the editor whose
		// header form is used below.
		ProfinetForm page = (ProfinetForm) managedForm.getContainer();
		ProfinetEditor editor = (ProfinetEditor) page.getEditor();
		headerProfinetForm = editor.getHeaderForm();
		// Bound to the header form; isAddModuleAllowed and the cycle time group report their
		// validation messages through it.
		_errorManager = new ErrorManagerMultiPage(headerProfinetForm);
		editor.setEditorPageTitle(headerProfinetForm, Messages.ProfinetConfigurator);

		// Managed Form and scrolled form
		ScrolledForm scrolledForm = managedForm.getForm();
		Composite body = scrolledForm.getBody();
		// Two columns, non-equal widths, for the page body.
		body.setLayout(new GridLayout(2, false));

		// Create a ROW Layout for each sub-section
		final RowLayout verticalRow = new RowLayout(SWT.VERTICAL);
		verticalRow.marginBottom = 0;
		verticalRow.marginTop = 0;
		verticalRow.marginRight = 5;
		verticalRow.marginHeight = 0;
		verticalRow.marginWidth = 0;
		// Fill makes every child of the vertical row take the same width.
		verticalRow.fill = true;

		// The builder nests widgets through add and end calls, so the order of these calls decides
		// which container receives each later widget.
		_swtBuilder = new SwtBuilder(managedForm, _idBucket);
		_swtBuilder.add(Composite.class, body, verticalRow);

		/* Cycle Time Section */
		Section cycletimeSection = _swtBuilder.add(Section.class,
				Messages.ProfinetCycleTimeConfiguration, Section.TITLE_BAR);
		// The cycle time section builds its own client composite through the toolkit rather than
		// through the builder.
		createCycleTimeSection(cycletimeSection);
		_swtBuilder.end();

		/* Build Module Configuration */
		topLevelModuleConfiguration(_swtBuilder);

		_swtBuilder.end();

		scrolledForm.setExpandHorizontal(true);
		scrolledForm.setExpandVertical(true);
		// Size is computed and packed after all widgets exist, so the scrolled form knows the full
		// content size.
		scrolledForm.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledForm.pack();

		// Initial population of the objects.
		refreshCycleTime();
		setModuleTableInput();
		refreshModuleTable();
		updateBytesAndModulesRemaining();
		refreshInputAndOutputTableSection();

		// Preselect last element in table
		if (getProfinetConfiguration().getModules().size() > 0) {
			_moduleTableViewer.setSelection(new StructuredSelection(getProfinetConfiguration().getModules().get(
					getProfinetConfiguration().getModules().size() - 1)));
		}

		// Internal checks if certain GUI parts can be active or not
		if (PlatformLogicPlugin.getProjectManager().getPasProject(getProfinetConfiguration()).isActive()
				&& _profinetEditor.isFormEditorInputAllowedToBeActive()) {
			activateGUIComponents(true);
		} else {
			activateGUIComponents(false);
		}

		// Add Paint Listener to adjust scroll rate
		body.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				// Reapplied on every paint so the scroll rate of the enclosing ScrolledForm
				// follows content size changes.
				DeviceUiUtils.setScrollRateOnFirstParentOfClass(body, ScrolledForm.class);
			}
		});

	}

	/**
	 * Construct the top level Module Configuration
	 * 
	 * @param builder
	 */
	private void topLevelModuleConfiguration(final SwtBuilder builder) {

		/***** Module Type *****/
		builder.add(
				Composite.class,
				layout(RowLayout.class, TYPE(SWT.HORIZONTAL), FILL(true), PACK(true)));
		builder.add(Section.class, Messages.ProfinetModuleType, Section.TITLE_BAR);
		// Four-column grid: the two type lists occupy the first two columns, and the label and
		// control pairs of the selected-module details fill columns three and four beside them.
		final Composite virtualModuleComposite = builder.add(Composite.class, createGridLayout(4));

		addModuleLists(builder);
		addSelectedModuleDetails(builder, virtualModuleComposite);

		/***** Bytes Available Section *****/
		final Section sectionBytes = builder.add(Section.class, Messages.Profinet_Title_AvailableBytes,
				Section.TITLE_BAR);
		// Spans all four columns of the grid so the section sits below the lists and details.
		GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		sectionBytes.setLayoutData(sectionGridData);

		Composite numberOfBytesComposite = builder.add(Composite.class, createGridLayout(2));

		builder.add(Label.class, Messages.Profinet_Field_ReceiveData);
		// Created directly on the composite rather than through the builder; filled by
		// updateBytesAndModulesRemaining.
		_receiveBytesRemaining = new Text(numberOfBytesComposite, SWT.READ_ONLY | SWT.RIGHT);
		final GridData receiveGridData = new GridData();
		receiveGridData.widthHint = 25;
		_receiveBytesRemaining.setData(receiveGridData);

		builder.add(Label.class, Messages.Profinet_Field_SendData);
		_sendBytesRemaining = new Text(numberOfBytesComposite, SWT.READ_ONLY | SWT.RIGHT);
		final GridData sendGridData = new GridData();
		sendGridData.widthHint = 25;
		_sendBytesRemaining.setData(sendGridData);

		builder.end();
		builder.end();

		/***** Modules Available Section *****/
		final Section sectionModules = builder.add(Section.class, Messages.Profinet_Title_AvailableModules,
				Section.TITLE_BAR);
		GridData sectionModsGridData = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		// Also spans all four columns, like the bytes section above.
		sectionModules.setLayoutData(sectionModsGridData);

		final Composite noOfModules = builder.add(Composite.class, createGridLayout(2));

		builder.add(Label.class, Messages.Profinet_Field_StandardModules);

		// Modules Available textbox
		_modulesAvailable = new Text(noOfModules, SWT.READ_ONLY | SWT.RIGHT);
		GridData modulesData = new GridData();
		modulesData.widthHint = 25;
		_modulesAvailable.setLayoutData(modulesData);

		builder.end();

		builder.end();

		builder.end();

		builder.end();
		/***** Modules Table *****/
		builder.add(Composite.class, layout(RowLayout.class, TYPE(SWT.VERTICAL), FILL(false), PACK(false)));
		builder.add(Section.class, Messages.Profinet_Title_ConfVirtualModules, Section.TITLE_BAR);
		// Table section with a fixed row height of 255 in the vertical row layout.
		builder.add(Table.class, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION,
				layoutData(RowData.class, HEIGHT(255)));
		addModulesTable(builder);

		builder.end();
		builder.end();

		builder.end();
		builder.end();
	}

	/***** Modules list *****/
	private void addModuleLists(SwtBuilder builder) {
		// LABELS
		builder.add(Label.class, Messages.Profinet_List_IModules);
		builder.add(Label.class, Messages.Profinet_List_OModules);
		// Two empty labels complete the first four-column row so the lists start on the next row.
		builder.add(Label.class, EMPTY_STRING);
		builder.add(Label.class, EMPTY_STRING);

		/* LISTS */
		// Input Module List
		_i_modules = builder.add(List.class,
				SWT.V_SCROLL | SWT.BORDER,
				ProfinetUiTags.InputModuleTypes);
		final GridData gridDataInput = new GridData(GridData.FILL, GridData.FILL, false, false);
		// Spanning nine rows lets the detail label and control pairs stack beside the list instead
		// of below it.
		gridDataInput.verticalSpan = 9;
		gridDataInput.heightHint = 135;
		gridDataInput.widthHint = 60;
		_i_modules.setLayoutData(gridDataInput);
		// A single empty placeholder item; refreshInputAndOutputTableSection sees that it differs
		// from the first real entry and replaces it.
		_i_modules.add("");
		// Enter and double click both try to add a module, and selecting a type clears the other
		// list.
		_i_modules.addKeyListener(new ModuleListKeyListener());
		_i_modules.addSelectionListener(new IModuleListSelectionListener());
		_i_modules.addMouseListener(new ModuleListMouseListener());
		// Registered so activateGUIComponents can enable or disable the list.
		_manageEnabledComponents.put(ProfinetUiTags.InputModuleTypes.toString(), _i_modules);

		// Output Module List
		_o_modules = builder.add(List.class,
				SWT.V_SCROLL | SWT.BORDER,
				ProfinetUiTags.OutputModuleTypes);
		final GridData gridDataOutput = new GridData(GridData.FILL, GridData.FILL, false, false);
		gridDataOutput.verticalSpan = 9;
		gridDataOutput.heightHint = 135;
		gridDataOutput.widthHint = 60;
		_o_modules.setLayoutData(gridDataOutput);
		_o_modules.add("");
		_o_modules.addKeyListener(new ModuleListKeyListener());
		_o_modules.addSelectionListener(new OModuleListSelectionListener());
		_o_modules.addMouseListener(new ModuleListMouseListener());
		_manageEnabledComponents.put(ProfinetUiTags.OutputModuleTypes.toString(), _o_modules);
	}

	/***** Selected Module Details *****/
	private void addSelectedModuleDetails(SwtBuilder builder, Composite addModuleComposite) {
		// Required Modules
		builder.add(Label.class, Messages.Profinet_Field_NumModulesReq);
		_numberOfModulesSpinner = new Spinner(addModuleComposite, SWT.BORDER);
		// Allows 1 to 64 modules per addition; a two-character text limit matches the largest
		// value.
		_numberOfModulesSpinner.setMinimum(1);
		_numberOfModulesSpinner.setMaximum(64);
		_numberOfModulesSpinner.setTextLimit(2);
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		_numberOfModulesSpinner.setLayoutData(gridData);

		// Any change of the count recomputes the required bytes and re-runs validation, which
		// updates the Add button and error message.
		_numberOfModulesSpinner.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				if (e.getSource() instanceof Spinner) {
					final Spinner source = (Spinner) e.getSource();
					final int spinnerValue = ProfinetEditorUtils.getInteger(source.getText());
					// -1 marks text that is not a number
					if (spinnerValue == -1) {
						return;
					}
					updateBytesRequired();
					isAddModuleAllowed();
				}
			}
		});
		_manageEnabledComponents.put(ProfinetUiTags.NumberOfModules.toString(), _numberOfModulesSpinner);

		// Number of Array Size
		builder.add(Label.class, Messages.Profinet_Field_NumElementsReq);
		// Read-only with fixed power-of-two values, so its text is always numeric, which lets
		// Integer.valueOf parse it elsewhere without a check.
		_numberOfElementsCombo = builder.add(Combo.class, ProfinetUiTags.NumberOfElements,
				SWT.DROP_DOWN | SWT.READ_ONLY,
				Arrays.asList("2", "4", "8", "16", "32", "64"),
				"2",
				layoutData(GridData.class, HORIZONTALALIGNMENT(SWT.RIGHT)));
		_numberOfElementsCombo.select(0);
		_manageEnabledComponents.put(ProfinetUiTags.NumberOfElements.toString(), _numberOfElementsCombo);
		_numberOfElementsCombo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				if (e.getSource() instanceof Combo) {
					final Combo source = (Combo) e.getSource();
					final int comboValue = ProfinetEditorUtils.getInteger(source.getText());
					// -1 marks text that is not a number
					if (comboValue == -1) {
						return;
					}
					updateBytesRequired();
					isAddModuleAllowed();
				}
			}
		});
		// Starts disabled; refreshInputAndOutputTableSection enables it only when the selected
		// type is an array module.
		_numberOfElementsCombo.setEnabled(false);

		// Receive Bytes Required
		builder.add(Label.class, Messages.ProfinetForm_ReceiveBytesRequired);
		// Filled by updateBytesRequired with the receive bytes for the pending addition, or blank
		// when no type is selected.
		_receiveBytesRequired = new Text(addModuleComposite, SWT.READ_ONLY | SWT.RIGHT);
		final GridData receiveGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		receiveGridData.widthHint = 40;
		_receiveBytesRequired.setLayoutData(receiveGridData);

		// Send Bytes Required
		builder.add(Label.class, Messages.ProfinetForm_SendBytesRequired);
		_sendBytesRequired = new Text(addModuleComposite, SWT.READ_ONLY | SWT.RIGHT);
		final GridData sendGridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		sendGridData.widthHint = 40;
		_sendBytesRequired.setLayoutData(sendGridData);

		// Empty label takes column three so the Add button lands in column four.
		builder.add(Label.class, ProfinetForm.EMPTY_STRING);
		_addModuleButton = builder.add(Button.class,
				Messages.Profinet_Add_Module,
				ProfinetUiTags.AddModule,
				layoutData(GridData.class, WIDTHHINT(83)));
		_manageEnabledComponents.put(ProfinetUiTags.AddModule.toString(), _addModuleButton);
		_addModuleButton.addSelectionListener(new AddModuleButtonListener());
	}

	/***** Module Table *****/
	private void addModulesTable(SwtBuilder builder) {
		// Module Table Composite
		Composite moduleTableComposite = builder.add(Composite.class, layout(GridLayout.class));
		// Multi selection lets one delete or drag act on several modules.
		_moduleTableViewer = new TableViewer(moduleTableComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER
				| SWT.FLAT);
		_moduleTable = _moduleTableViewer.getTable();
		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		gridData.heightHint = 270;
		gridData.widthHint = 316;
		// Tags the table under index 0 and stores its tag name as the "name" data for lookup by
		// name.
		ProfinetUiTags.ConfiguredModules.tag(0, _moduleTable);
		_moduleTable.setData("name", Tag.getTagName(ProfinetUiTags.ConfiguredModules));
		_moduleTable.setLayoutData(gridData);
		_moduleTable.setLinesVisible(true);
		_moduleTable.setHeaderVisible(true);
		// Handles the Delete key and Ctrl+A on the table.
		_moduleTable.addKeyListener(new ModulesTableKeyListener());

		createModuleTableColumns();
		// The array content provider shows each element of the module EList set by
		// setModuleTableInput as one row.
		final ArrayContentProvider contentProvider = new ArrayContentProvider();
		_moduleTableViewer.setContentProvider(contentProvider);

		// Drag and Drop
		final int operations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		final Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		_moduleTableViewer.addDragSupport(operations, transfers, new ModuleTableItemDragAdapter(_moduleTableViewer,
				this));
		_moduleTableViewer.addDropSupport(operations, transfers, new ModuleTableItemDropAdapter(_moduleTableViewer,
				this));
		// The editor builds the context menu for the table.
		_profinetEditor.createContextMenuFor(_moduleTableViewer);
		_moduleTableViewer.getTable().select(0);

		// Custom erase handling for table rows.
		_moduleTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		_moduleTableSelectionListener = new ModuleTableSelectionChangeListener();
		_moduleTableViewer.addSelectionChangedListener(_moduleTableSelectionListener);
		// Selection Provider
		_moduleTable.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				selectionProvider.setSelectionProviderDelegate(_moduleTableViewer);
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});

		/*****
		 * Composite below the table holding the delete button
		 *****/
		builder.add(Composite.class, createGridLayout(2));

		// Delete Module
		_deleteModuleButton = builder.add(Button.class, Messages.Profinet_Delete_Module, ProfinetUiTags.DeleteModule,
				layoutData(GridData.class, WIDTHHINT(83)));
		// Deleting acts on the current table selection through deleteModule.
		_deleteModuleButton.addSelectionListener(new DeleteModuleButtonSelectionListener());
		_manageEnabledComponents.put(ProfinetUiTags.DeleteModule.toString(), _deleteModuleButton);
		builder.end();
		builder.end();
	}

	private class ModuleTableSelectionChangeListener implements ISelectionChangedListener {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// Recomputes button and menu state on every table selection change; enabling delete
			// also requires table focus.
			updateButtonsAndMenuState();
		}
	}

	private class ModulesTableKeyListener implements KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// The Delete key removes the selected modules through deleteModule, which does nothing
			// when the page is not editable.
			if (e.keyCode == SWT.DEL) {
				deleteModule();
			}
			// The state mask must equal CONTROL exactly, so Ctrl+Shift+A does not select all;
			// selection goes through the editor with all configured modules.
			if (e.stateMask == SWT.CONTROL && e.keyCode == 'a') {
				_profinetEditor.setTableSelection(_profinetEditor.getProfinetConfiguration().getModules());
			}
		}
	}

	/**
	 * Sets the ProfinetConfiguration as input for the module table viewer.
	 * 
	 */
	protected void setModuleTableInput() {
		// The input is the configuration's live module list, so later model changes appear after
		// refreshModuleTable without setting the input again.
		_moduleTableViewer.setInput(getProfinetConfiguration().getModules());
	}

	/**
	 * Refreshes (repaints) the module table viewer.
	 * 
	 */
	protected void refreshModuleTable() {
		// Passing true also updates the labels of existing rows, e.g. renumbered slots.
		_moduleTableViewer.refresh(true);
	}

	/**
	 * Creates the modules table columns. Used within the function {@link #addModulesTable(SwtBuilder)}.
	 * 
	 */
	private void createModuleTableColumns() {

		/*
		 * Create hidden first column with zero width
		 */
		TableViewerColumn SWT_FIX = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		SWT_FIX.getColumn().setWidth(0);
		SWT_FIX.getColumn().setResizable(false);
		SWT_FIX.getColumn().setMoveable(false);
		SWT_FIX.getColumn().setToolTipText("");
		SWT_FIX.getColumn().setText("");
		SWT_FIX.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell dummyCell) {
				// nothing to implement
			}
		});

		/*
		 * Create Second Column VirtualSlot
		 */
		TableViewerColumn moduleSlotColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		moduleSlotColumn.getColumn().setText(Messages.Profinet_Column_VirtualSlot);
		moduleSlotColumn.getColumn().setWidth(100);
		moduleSlotColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell nameCell) {
				// Each row element must be an IProfinetModule; its slot number is shown as text.
				final IProfinetModule element = (IProfinetModule) nameCell.getElement();
				nameCell.setText(Integer.toString(element.getSlotNumber()));
			}
		});

		/*
		 * Create third Column Module
		 */
		TableViewerColumn moduleNameColumn = new TableViewerColumn(_moduleTableViewer, SWT.CENTER);
		moduleNameColumn.getColumn().setText(Messages.Profinet_Column_Module);
		moduleNameColumn.getColumn().setWidth(200);
		moduleNameColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell nameCell) {
				// This column requires ProfinetModuleCCA elements; any other module type in the
				// list causes a ClassCastException here.
				final String moduleName = ((ProfinetModuleCCA) nameCell.getElement()).getModuleName();
				nameCell.setText(moduleName);
			}
		});

	}

	public class IModuleListSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Clearing the output list keeps a single type selected; the refresh then recalculates
			// required bytes and combo enablement before the button state is updated.
			_o_modules.deselectAll();
			refreshInputAndOutputTableSection();
			updateButtonsAndMenuState();
		}
	}

	private class OModuleListSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Mirror of the input listener: clears the input list so the output selection is the
			// one used.
			_i_modules.deselectAll();
			refreshInputAndOutputTableSection();
			updateButtonsAndMenuState();
		}
	}

	private class ModuleListMouseListener implements MouseListener {

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			// A double click on either type list tries to add the selected type with the current
			// count and element settings.
			doFormAddModule();

		}

		@Override
		public void mouseDown(MouseEvent e) {
		}

		@Override
		public void mouseUp(MouseEvent e) {
		}
	}

	/**
	 * This class is a KeyListener for List.
	 */
	private class ModuleListKeyListener implements KeyListener {
		@Override
		public void keyPressed(KeyEvent e) {
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// Both the main Enter key and the keypad Enter key trigger an add attempt.
			if (e.keyCode == SWT.KEYPAD_CR || e.keyCode == SWT.CR) {
				doFormAddModule();
			}
		}
	}

	/**
	 * The AddModuleButtonListener is a listener for a selection on the Button
	 * Add Module.
	 */
	private class AddModuleButtonListener implements SelectionListener {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// A click on Add runs the same path as Enter or double click in the lists.
			doFormAddModule();
		}
	}

	/**
	 * Builds the final type name and asks the validator whether that many modules fit; e.g. "IWAn"
	 * with 16 elements is checked as "IWA16" when it is an array type. It always sets the Add
	 * button and the error message under key 2 for the active page, even when called only as a
	 * check.
	 */
	private boolean isAddModuleAllowed() {
		if (!isModuleTypeSelected()) {
			return false;
		}
		// The combo must hold numeric text here; Integer.valueOf throws on anything else,
		// unlike the modify listeners, which check for -1 first.
		final int elements = Integer.valueOf(_numberOfElementsCombo.getText());
		final int modules = _numberOfModulesSpinner.getSelection();
		String moduleType = getSelectedModuleType();
		if (ProfinetEditorUtils.isArrayModule(moduleType)) {
			moduleType = moduleType.replace(ProfinetForm.N_COUNT_HOLDER, String.valueOf(elements));
		}

		// An empty result list means the addition is allowed; otherwise only the first result's
		// message is shown.
		final java.util.List<BaseValidator.ValidationResult> results = ProfinetPreEventValidationUtils.canAddModuleToConfig(
				getProfinetConfiguration(), moduleType, modules);

		if (results.isEmpty()) {
			_errorManager
					.removeMessage(_profinetEditor.getActivePageInstance().getId(), 2);
			_addModuleButton.setEnabled(true);
			return true;
		} else {
			_errorManager.addMessage(_profinetEditor.getActivePageInstance().getId(),
					2, results.get(0).getMessage());
			_addModuleButton.setEnabled(false);
			return false;
		}
	}

	/**
	 * Adds only when a type is selected and validation passes; this method does not refresh the
	 * form, updateElements does that.
	 */
	private void doFormAddModule() {
		if (isModuleTypeSelected()) {
			final int elements = Integer.valueOf(_numberOfElementsCombo.getText());
			final int modules = _numberOfModulesSpinner.getSelection();
			String moduleType = getSelectedModuleType();
			if (ProfinetEditorUtils.isArrayModule(moduleType)) {
				moduleType = moduleType.replace(ProfinetForm.N_COUNT_HOLDER, String.valueOf(elements));
			}

			// Re-validates just before adding, which also updates the button and the error
			// message.
			if (isAddModuleAllowed()) {
				ProfinetEditUtil.addModule(getProfinetConfiguration(), moduleType,
						modules);
			}
		}
	}

	private boolean isModuleTypeSelected() {
		// True when either list has a selection; callers check it before getSelectedModuleType,
		// which needs one.
		if (_i_modules.getSelectionCount() == 0 && _o_modules.getSelectionCount() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * The DeleteModuleButton is a listener for a selection on the Button Delete
	 * Module.
	 */
	private class DeleteModuleButtonSelectionListener implements SelectionListener {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			deleteModule();
		}
	}

	/**
	 * This method deletes the current selected element in the module table.
	 * 
	 */
	public void deleteModule() {
		// Only acts when the page is editable and the table selection is non-empty; all selected
		// modules go to ProfinetEditUtil in one call.
		if (isEditable) {
			IStructuredSelection structuredSelection = (IStructuredSelection)_moduleTableViewer.getSelection(); 
			if(!structuredSelection.isEmpty()){
				Object[] selected = structuredSelection.toArray();
				final java.util.List<IProfinetModule> selectedModules = new ArrayList<IProfinetModule>(); 
				for (Object obj : selected) {
					selectedModules.add((IProfinetModule) obj);
				}
				ProfinetEditUtil.deleteModule(getProfinetConfiguration(), selectedModules);
			}
		}
	}

	private boolean isModuleTableViewerContentEmpty() {
		// Relies on setModuleTableInput having set the module EList as input; a different input
		// type fails the cast.
		final Object o = _moduleTableViewer.getInput();
		@SuppressWarnings("unchecked")
		final EList<IProfinetModule> e = (EList<IProfinetModule>) o;
		return e.isEmpty();
	}

	/**
	 * Returns the modules table viewer.
	 * 
	 */
	public TableViewer getModuleTable() {
		return _moduleTableViewer;
	}

	/**
	 * The createCycleTimeSection will construct all the GUI components required
	 * for the Cycle Time Configuration sub section.
	 * 
	 * @param cycletimeSection
	 * @return cycletimeSection
	 */
	private Composite createCycleTimeSection(Section cycletimeSection) {

		// Main composite holds all other composites and components
		final Composite cycletimeConfigClientComposite = _toolkit.createComposite(cycletimeSection);
		cycletimeConfigClientComposite.setLayout(new GridLayout());
		cycletimeConfigClientComposite.setLayoutData(new GridData(SWT.LEFT,
				SWT.TOP, false, false));

		// Cycle Time configuration
		_profinetCycleTimeGroup = new ProfinetCycleTimeGroup(this);

		// The group returns its controls keyed by name so they are enabled and disabled together
		// with this form's controls.
		Map<String, Control> cycleTimeGUIComponents = _profinetCycleTimeGroup.createCycleTimeGroup(_errorManager,
				_toolkit, cycletimeConfigClientComposite);

		// Store enabled GUI components managed by cycle time group
		_manageEnabledComponents.putAll(cycleTimeGUIComponents);

		// Add Section Client to Section
		cycletimeSection.setClient(cycletimeConfigClientComposite);

		return cycletimeSection;
	}

	/**
	 * Observer notifications are ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}

	/**
	 * Updates all elements within the Profinet Form UI.
	 * 
	 */
	public void updateElements() {
		// Redraws the page from the current configuration: cycle time, table, remaining bytes and
		// modules, type lists, then buttons and menu state.
		this.refreshCycleTime();
		this.refreshModuleTable();
		this.updateBytesAndModulesRemaining();
		this.refreshInputAndOutputTableSection();
		this.updateButtonsAndMenuState();
	}

	private void updateBytesRequired() {
		// With no type selected both required-bytes fields are blanked instead of calculated.
		if (isModuleTypeSelected()) {
			_receiveBytesRequired.setText(String.valueOf(calculateReceiveBytesRequired()));
			_sendBytesRequired.setText(String.valueOf(calculateSendBytesRequired()));
		} else {
			_receiveBytesRequired.setText(EMPTY_STRING);
			_sendBytesRequired.setText(EMPTY_STRING);
		}
	}

	private int calculateReceiveBytesRequired() {

		// The calculation uses the current module count, the spinner count and the resolved type
		// name, e.g. 5 existing modules, 3 to add of "8IX".
		final int modulesCountTotal = getProfinetConfiguration().getModules().size();
		final int modulesToAdd = _numberOfModulesSpinner.getSelection();
		final int elements = Integer.valueOf(_numberOfElementsCombo.getText());
		String moduleType = getSelectedModuleType();
		if (ProfinetEditorUtils.isArrayModule(moduleType)) {
			moduleType = moduleType.replace(ProfinetForm.N_COUNT_HOLDER, String.valueOf(elements));
		}
		int requiredBytes = ProfinetPreEventValidationUtils.calculateReceiveBytesRequired(modulesCountTotal,
				modulesToAdd,
				moduleType);
		return requiredBytes;
	}

	private int calculateSendBytesRequired() {

		// Same inputs as the receive calculation, passed to the send bytes calculation.
		final int modulesCountTotal = getProfinetConfiguration().getModules().size();
		final int modulesToAdd = _numberOfModulesSpinner.getSelection();
		final int elements = Integer.valueOf(_numberOfElementsCombo.getText());
		String moduleType = getSelectedModuleType();
		if (ProfinetEditorUtils.isArrayModule(moduleType)) {
			moduleType = moduleType.replace(ProfinetForm.N_COUNT_HOLDER, String.valueOf(elements));
		}
		int requiredBytes = ProfinetPreEventValidationUtils.calculateSendBytesRequired(modulesCountTotal, modulesToAdd,
				moduleType);
		return requiredBytes;
	}

	private String getSelectedModuleType() {
		String moduleType;
		// The input list wins when it has a selection; with neither list selected, reading element
		// 0 of the empty output selection throws, so callers check isModuleTypeSelected first.
		if (_i_modules.getSelectionCount() != 0) {
			moduleType = _i_modules.getSelection()[0];
		} else {
			moduleType = _o_modules.getSelection()[0];
		}
		return moduleType;
	}

	/**
	 * Updates the Receive Bytes Remaining, Send Byes Remaining and the
	 * Virtual Modules Remaining.
	 * These information details are displayed within
	 * the form.
	 * 
	 */

	private void updateBytesAndModulesRemaining() {
		// Remaining bytes and module counts come from the model, so they reflect additions and
		// deletions after the next updateElements.
		final int receiveBytesRemaining = ProfinetModelUtils.getReceiveBytesRemaining(getProfinetConfiguration());
		final int sendBytesRemaining = ProfinetModelUtils.getSendBytesRemaining(getProfinetConfiguration());
		_receiveBytesRemaining.setText(Integer.toString(receiveBytesRemaining));
		_sendBytesRemaining.setText(Integer.toString(sendBytesRemaining));
		_modulesAvailable.setText(String.valueOf(ProfinetModelUtils.getModulesRemaining(getProfinetConfiguration())));
	}

	/**
	 * Refreshes the
	 * <ul>
	 * <li>Input Modules</li>
	 * <li>Output Modules</li>
	 * </ul>
	 * tables lists.
	 * 
	 */

	private void refreshInputAndOutputTableSection() {
		// Items are reset only when the list is empty or its first item differs from the expected
		// first entry, so an existing selection survives normal refreshes; on reset the first
		// input type is selected.
		if (_i_modules.getItemCount() == 0 || _inputModuleList[0].compareTo(_i_modules.getItem(0)) != 0) {
			_i_modules.setItems(_inputModuleList);
			_i_modules.select(0);
		}
		if (_o_modules.getItemCount() == 0 || _outputModuleList[0].compareTo(_o_modules.getItem(0)) != 0) {
			_o_modules.setItems(_outputModuleList);
		}
		updateBytesRequired();

		if (isModuleTypeSelected()) {
			final String selected = getSelectedModuleType();
			// The element count combo is enabled only for array types, e.g. "IBAn", and keeps its
			// last state when no type is selected.
			_numberOfElementsCombo.setEnabled(ProfinetEditorUtils.isArrayModule(selected));
		}
	}

	/**
	 * Updates the state of:
	 * <ul>
	 * <li>Add module button</li>
	 * <li>Delete module button</li>
	 * <li>Delete menue action</li>
	 * <li>Select all menue action</li>
	 * </ul>
	 * 
	 */
	public void updateButtonsAndMenuState() {
		// Add requires the first editor page to be active, the form to be editable and validation
		// to pass; short-circuiting skips validation when either of the first two fails.
		_addModuleButton.setEnabled(_profinetEditor.getActivePage() == 0 && isEditable && isAddModuleAllowed());
		// Delete also requires rows in the table and keyboard focus on the table; the button and
		// the editor's delete action share this state.
		final boolean enableDelete = _profinetEditor.getActivePage() == 0 && isEditable
				&& !isModuleTableViewerContentEmpty() && _moduleTableViewer.getControl().isFocusControl();
		_deleteModuleButton.setEnabled(enableDelete);
		_profinetEditor.getDeleteAction().setEnabled(enableDelete);
		// Select all depends only on the first page being active and the table having rows, not on
		// editability.
		_profinetEditor.getSelectAllAction().setEnabled(
				_profinetEditor.getActivePage() == 0 && _moduleTableViewer.getTable().getItemCount() > 0);

	}

	/**
	 * Refeshes the cycle time text.
	 * 
	 */
	private void refreshCycleTime() {
		// Delegates to the cycle time group, which owns the cycle time controls.
		_profinetCycleTimeGroup.refreshCycleTime();
	}

	/**
	 * Sets enable or disable state for the controls on form. The parameter
	 * isActive specifys the state. This enable or disable takes place when the
	 * form editor is active and/or inactive.
	 * 
	 * @param isActive
	 *            enable or disable state
	 */
	public void activateGUIComponents(boolean isActive) {
		// Sets isEditable before switching controls; null or disposed controls are skipped.
		isEditable = isActive;
		for (Iterator<Control> iterator = _manageEnabledComponents.values().iterator(); iterator.hasNext();) {
			final Control guiComponentControler = iterator.next();

			if (guiComponentControler != null && !guiComponentControler.isDisposed()) {
				guiComponentControler.setEnabled(isActive);
			}
		}
		// Only activation refreshes the page; among others this resets the element combo, which
		// the loop above has just enabled, to match the selected type.
		if (isActive) {
			updateElements();
		}

	}

	/**
	 * Disposes all resources used by the current Profinet form object.
	 * 
	 */
	@Override
	public void dispose() {
		// Besides the superclass dispose, the toolkit is disposed, references are released and the
		// tags registered under this form's bucket are removed.
		super.dispose();

		if (_toolkit != null) {
			_toolkit.dispose();
		}
		_manageEnabledComponents.clear();
		_profinetEditor = null;

		_swtBuilder = null;
		Tag.untagAll(_idBucket, ProfinetUiTags.class);
	}

	/**
	 * Set focus to widget referred by property, when property is passed.
	 * 
	 * @param property
	 */
	protected void setFocusToWidget(Object property) {

		// Accepts either an Integer slot index for the module table or a configuration feature
		// mapped to a cycle time control; other values are ignored.
		if (property == null) {
			return;
		}

		// An Integer is not a key of the feature map, so after focusing the module row the lookup
		// below finds nothing and returns.
		if (isVirtualModuleIndex(property)) {
			setFocusToVirtualModule(property);
		}

		HashMap<Object, Object> labelToWidgetMap = populateLabelToControlMap();
		Object widget = labelToWidgetMap.get(property);

		if (widget == null) {
			return;
		}

		// Compared by identity with the group's controls; the control is scrolled into view before
		// it gets focus.
		if (widget == _profinetCycleTimeGroup.getCycleTimeText()) {
			DeviceUiUtils.showWithinOverallScrolledForm(_profinetCycleTimeGroup.getCycleTimeText());
			_profinetCycleTimeGroup.getCycleTimeText().setFocus();
		} else if (widget == _profinetCycleTimeGroup.getCycleTimeAutoButton()) {
			DeviceUiUtils.showWithinOverallScrolledForm(_profinetCycleTimeGroup.getCycleTimeAutoButton());
			_profinetCycleTimeGroup.getCycleTimeAutoButton().setFocus();
		}

	}

	/*
	 * Maps the cycle time features of the configuration to their controls
	 */
	private HashMap<Object, Object> populateLabelToControlMap() {
		// Keys are the EMF features of ProfinetConfiguration for cycle time and its
		// auto-calculated flag.
		HashMap<Object, Object> labelToWidgetMap = new HashMap<Object, Object>();
		labelToWidgetMap
				.put(ProfinetPackage.eINSTANCE.getProfinetConfiguration_Cycletime(),
						_profinetCycleTimeGroup.getCycleTimeText());

		labelToWidgetMap.put(ProfinetPackage.eINSTANCE.getProfinetConfiguration_CycleTimeAutoCalculated(),
				_profinetCycleTimeGroup.getCycleTimeAutoButton());
		return labelToWidgetMap;
	}

	/*
	 * Sets focus to virtual slot index
	 */
	private void setFocusToVirtualModule(Object property) {
		// The table is scrolled into view before selecting the row.
		DeviceUiUtils.showWithinOverallScrolledForm(_moduleTableViewer.getControl());
		Integer index = (Integer) property;
		// The index is 1-based, e.g. property 3 selects row 2; setting the viewer selection to its
		// own value then runs the viewer's selection listeners.
		_moduleTableViewer.getTable().setSelection(index - 1);
		_moduleTableViewer.setSelection(_moduleTableViewer.getSelection());
		// Forcing focus also makes the table the selection provider's delegate through its focus
		// listener.
		_moduleTableViewer.getTable().forceFocus();
	}

	/*
	 * Check if property is instance of Integer.
	 */
	private boolean isVirtualModuleIndex(Object property) {
		// Any Integer is treated as a module row index.
		if (property instanceof Integer) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return Returns manage error for the form
	 **/
	public ErrorManagerMultiPage getMultiPageErrorManager() {
		// The same error manager created in createFormContent; null before that method runs.
		return _errorManager;
	}

}

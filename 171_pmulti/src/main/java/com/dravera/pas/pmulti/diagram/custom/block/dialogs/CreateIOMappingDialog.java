/*
 * Shows a dialog where the user picks an I/O point to map to the interface variable of a
 * multi-block, or picks one for an empty input or output container so that a block is created
 * first. createPilzDialogArea builds the filter widgets, restores the saved data type filter,
 * resolves the target variable and candidate list through initialiseData, and then builds the
 * table. Each aspect radio button sets _aspectId, which drives both the candidate list and
 * getMappingType. selectionChanged checks the chosen pair and enables the Map button. okPressed
 * creates the block if needed, changes the data type, applies the mapping and refreshes the page.
 * The flags _filterToggled and _filterTextCleared coordinate the filter listeners with
 * IOPointContentProvider.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.filters.IOMappingDialogFilter;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.AbstractCreateSafeStandardBlockAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateBlockAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiNameServiceUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The Class CreateIOMappingDialog.
 */
public class CreateIOMappingDialog extends PilzTitleAreaDialog
		implements ISelectionChangedListener, IDoubleClickListener {

	/**
	 * Keys inside this dialog's own settings section. RememberFilter holds the checkbox state and
	 * DataTypeFilter holds the combo text saved in updateDialogSettings.
	 */
	private static final String PREF_KEY_REMEMBER_FILTER = "RememberFilter"; //$NON-NLS-1$
	private static final String PREF_KEY_DATA_TYPE_FILTER = "DataTypeFilter"; //$NON-NLS-1$
	/**
	 * Safety status column text. getSafetytypeStr returns FS only for Safetytype.SAFE and ST for
	 * any other value, including null.
	 */
	private static final String FS = "FS";
	private static final String ST = "ST";
	
	/**
	 * Stored with setData("name", ...) on the data type combo and on the filter text respectively.
	 */
	public static final String NAME_DATA_TYPE_FILTER = "dataTypeFilter"; //$NON-NLS-1$
	public static final String NAME_DATA_FILTER = "dataFilter"; //$NON-NLS-1$

	/** The _selected multi obj. */
	private Object _selectedMultiObj = null;
	/**
	 * The elementObj passed to the constructor. initialiseData checks its type (BlockInterface,
	 * InputMulti or OutputMulti) together with the selected edit part to decide how the target
	 * variable is found.
	 */
	private Object _iface = null;
	/**
	 * Remains null when no interface instance is resolved. In that case selectionChanged skips
	 * validation and enables Map only for empty containers, and isMappingPossible skips
	 * validation.
	 */
	private TInterfaceInstance _multiVariable = null; // Multifunctional block variable to be mapped.
	/**
	 * Set only in the OutputContainerEditPart branch. isMappingPossible then hides I/O points that
	 * are already mapped, because no target variable exists yet to validate against.
	 */
	private boolean _isMultiOutput = false;

	/**
	 * Taken from _iface in initialiseData, or set by initialiseMutiObjects after createBlock made
	 * a new InputMulti.
	 */
	private InputMulti _inputMultiBlock = null;
	/**
	 * Assigned only in initialiseMutiObjects. okPressed refreshes its label and colour after
	 * mapping.
	 */
	private InputMultiEditPart _inputEditPart = null;

	/** The Output multi block. */
	private OutputMulti _outputMultiBlock = null;
	private OutputMultiEditPart _outputEditPart = null;

	/**
	 * Unfiltered candidate list for the current _aspectId. initialiseData reloads it from the
	 * input or output point list depending on the branch taken.
	 */
	private List<IMAbstractVariable> _ioPoints = null;
	/**
	 * Last I/O variable picked in the table. It is used as the right-hand side of validation and
	 * mapping, and as the source of safety type and data type for a new block.
	 */
	private IMAbstractVariable _selectedIOVariable = null;

	/**
	 * Set by setInitialMessage when the target's block interface is already mapped.
	 * removeExistingConnection acts only when this is true.
	 */
	private boolean _connectionExist = false;
	/**
	 * The action and selection are handed unchanged to CreateBlockAction in createBlock, which
	 * places the new block.
	 */
	private IAction _action = null;
	private ISelection _selection = null;
	/**
	 * True when the dialog was opened on an empty input or output container. okPressed then
	 * creates a block before mapping, and selectionChanged may enable Map without a target
	 * variable.
	 */
	private boolean _emptyBlock = false;
	private InputContainerEditPart _inputContainerEditPart = null;
	private OutputContainerEditPart _outputContainerEditPart = null;

	private Text _filterText;
	private MultiCombo _dataTypeCmbBx;
	/**
	 * Holds one IOMappingDialogFilter reading the text, combo and dot-data checkbox. Each filter
	 * listener calls setFilters with this same array so that the viewer refreshes.
	 */
	private ViewerFilter[] filters;

	private MultiButton _modulebusBtn;
	private MultiButton _ipConnectionsBtn;
	private MultiButton _profibusBtn;
	private MultiButton _ethipBtn;
	private MultiButton _profinetBtn;
	private MultiButton _varMultiBtn;
	private MultiButton _var1131Btl;
	private Button _dotDataFilterButton;
	
	/**
	 * Matches the module bus radio button, which is preselected. Each button writes its key here
	 * from _aspectBtnKeyMap; initialiseData and getMappingType read it.
	 */
	private int _aspectId=3; // Aspect VarVar by default.
	/**
	 * Radio button to aspect id. The listener looks up the event source here, so each aspect
	 * button must be registered before it can fire.
	 */
	private final Map<Button, Integer> _aspectBtnKeyMap = new HashMap<>();
	private TableViewer tableViewer = null;

	private Composite _mainPanel = null;
	private Table _table = null;
	private Button _rememberFilterButton;

	/**
	 * When true, the next getElements call rebuilds the row list. The filter listeners set it, and
	 * the content provider clears it.
	 */
	private boolean _filterToggled ;
	/**
	 * Set just before the aspect handler clears the filter text, so the modify listener swallows
	 * that one event instead of refreshing.
	 */
	private boolean _filterTextCleared;

	/**
	 * Instantiates a new creates the IO mapping dialog.
	 * 
	 * @param selectedObj the selected obj
	 * @param action      the action
	 * @param selection   the selection
	 */
	public CreateIOMappingDialog(Object selectedObj, IAction action, ISelection selection, Object elementObj) {
		// The parent is the current display's active shell. Display.getCurrent() returns null off
		// the UI thread, so the dialog must be constructed on the UI thread.
		super(Display.getCurrent().getActiveShell(), PASmultiMessages.CreateIOMappingDialog_TITLE);
		// Only selectedObj is checked; elementObj, action and selection may be null, and
		// initialiseData simply matches no branch that needs them.
		if (selectedObj == null)
			throw new IllegalArgumentException("selectedObj cant be null"); //$NON-NLS-1$
		this._selectedMultiObj = selectedObj;
		this._iface = elementObj; 
		// Starts true so the first getElements call builds the list, alongside the content
		// provider's own input-changed flag.
		_filterToggled = true;
		this._action = action;
		this._selection = selection;
	}

	/**
	 * Initialise data.
	 */
	private void initialiseData() {
		// The branches are tested in order and the first match wins. Containers mark an empty
		// block and have no target yet. Interface edit parts resolve the instance from the current
		// page's block. Multi blocks resolve it from the top page or by name.
		if (_selectedMultiObj instanceof InputContainerEditPart) {
			_emptyBlock = true;
			this._inputContainerEditPart = (InputContainerEditPart) this._selectedMultiObj;
			// For containers, no target variable is set here. It is filled in later by
			// initialiseMutiObjects once createBlock has made the block.
			this._ioPoints = PmultiInterfaceModelController.getInstance().getInputIOPointsList(_aspectId);
		} else if (_selectedMultiObj instanceof OutputContainerEditPart) {
			_emptyBlock = true;
			this._outputContainerEditPart = (OutputContainerEditPart) this._selectedMultiObj;
			this._ioPoints = PmultiInterfaceModelController.getInstance().getOutputIOPointsList(_aspectId);
			this._isMultiOutput = true;
		} else if (_selectedMultiObj instanceof InputInterfaceEditPart && _iface instanceof BlockInterface) {
			// The interface instance is looked up against the block that the current page refers
			// to. A null result leaves any earlier _multiVariable in place.
			TInterfaceInstance iiface = ComponentUpdater.getInterfaceInstance((BlockInterface) _iface,
					PageEditPart.getCurrent().getTypeOrInstanceReferredTBlock());
			if (iiface != null)
				this._multiVariable = iiface;
			this._ioPoints = PmultiInterfaceModelController.getInstance().getInputIOPointsList(_aspectId);
		} else if (_selectedMultiObj instanceof OutputInterfaceEditPart && _iface instanceof BlockInterface) {
			TInterfaceInstance iiface = ComponentUpdater.getInterfaceInstance((BlockInterface) _iface,
					PageEditPart.getCurrent().getTypeOrInstanceReferredTBlock());
			if (iiface != null)
				this._multiVariable = iiface;
			this._ioPoints = PmultiInterfaceModelController.getInstance().getOutputIOPointsList(_aspectId);

		} else if (_selectedMultiObj instanceof InputMultiEditPart && _iface instanceof InputMulti) {
			this._inputMultiBlock = (InputMulti) this._iface;
			Page page = MultiModelUtils.getPageFromChild(_inputMultiBlock);
			if (page.isTopPage()) {
				OutputInterface oi = this._inputMultiBlock.getOutput();
				// On the top page, the first interface instance found for the block's output
				// interface becomes the target.
				_multiVariable = MultiInstanceController.getInstance(oi.getProject()).findInterfaceInstances(oi).get(0);
			} else {
				// Below the top page, the target is the interface instance of the referenced block
				// instance whose name equals the block's name. In a type editor, nothing is
				// assigned.
				PageEditPart pep = PageEditPart.getCurrent();
				if (!pep.isTypeEditor()) {
					TBlockInstance bi = pep.getTypeOrInstanceReferredTBlock();
					List<TInterfaceInstance> bii = bi.getInterfaceInstances();
					for (TInterfaceInstance inst : bii) {
						if (_inputMultiBlock.getName().equals(inst.getName())) {
							_multiVariable = inst;
							break;
						}
					}
				}
			}
			this._ioPoints = PmultiInterfaceModelController.getInstance().getInputIOPointsList(_aspectId);
		} else if (_iface instanceof OutputMulti) {
			this._outputMultiBlock = (OutputMulti) this._iface;
			Page page = MultiModelUtils.getPageFromChild(_outputMultiBlock);
			if (page.isTopPage()) {
				InputInterface oi = null;
				oi = this._outputMultiBlock.getInput();
				// Same top-page rule as the input case, using the block's input interface and
				// taking the first instance found.
				_multiVariable = MultiInstanceController.getInstance(oi.getProject()).findInterfaceInstances(oi).get(0);
			} else {
				PageEditPart pep = PageEditPart.getCurrent();
				if (!pep.isTypeEditor()) {
					TBlockInstance bi = pep.getTypeOrInstanceReferredTBlock();
					List<TInterfaceInstance> bii = bi.getInterfaceInstances();
					for (TInterfaceInstance inst : bii) {
						if (_outputMultiBlock.getName().equals(inst.getName())) {
							_multiVariable = inst;
							break;
						}
					}

				}
			}
			// Output-side targets draw candidates from the output I/O point list for the current
			// aspect.
			this._ioPoints = PmultiInterfaceModelController.getInstance().getOutputIOPointsList(_aspectId);
		}
	}

	/**
	 * Called automatically by the {@link TitleAreaDialog#createDialogArea(Composite)} method<br>
	 * {@inheritDoc}.
	 *
	 * @param parent the parent
	 * @return the control
	 * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// The order matters. The filter widgets must exist before restoreDialogSettings writes to
		// them, and initialiseData must run before setInitialMessage and createTableViewer, which
		// read _multiVariable and _ioPoints.
		_mainPanel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		_mainPanel.setLayout(layout);
		GridData mainPanelGD = new GridData(SWT.FILL, SWT.TOP, true, false);
		_mainPanel.setLayoutData(mainPanelGD);
		createFilterGroup(_mainPanel);
		restoreDialogSettings();
		initialiseData();
		setInitialMessage();
		createTableViewer(_mainPanel);
		return _mainPanel;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		Button okBtn = getButton(IDialogConstants.OK_ID);
		// Map starts disabled. Only selectionChanged enables it, after a row passes validation.
		okBtn.setEnabled(false);
		okBtn.setText(PASmultiMessages.CreateIOMappingDialog_BUTTON_Map);
		setButtonLayoutData(okBtn);
	}

	/**
	 * Sets the initial message.
	 */
	private void setInitialMessage() {
		// The title is always set. The remaining checks only decide whether an existing mapping
		// must be removed on OK.
		setTitleMessage();
		if (_multiVariable == null)
			return;
		// With no target, or a target whose block interface is not mapped, _connectionExist stays
		// false.
		if (!PmultiInterfaceModelController.getInstance().isMapped(_multiVariable.getBlockInterface()))
			return;
		_connectionExist = true;
		return;
	}

	/**
	 * Sets the title message.
	 */
	private void setTitleMessage() {
		// An empty name is shown while no target variable is known, as with empty containers
		// before the block exists.
		final String name = _multiVariable == null ? "" : MultiNameServiceUtils.getInstanceName(_multiVariable); // Set interface
																			// name
		setTitle(PASmultiMessages.CreateIOMappingDialog_LABEL_TitlePrefix + ": " + name); //$NON-NLS-1$
	}

	/**
	 * Creates the table viewer.
	 *
	 * @param parent the parent
	 * @return the table viewer
	 */
	private TableViewer createTableViewer(Composite parent) {
		// Any earlier table is disposed before a new one is created in the same parent.
		if (_table != null)
			_table.dispose();
		_table = createTable(parent);
		tableViewer = new TableViewer(_table);
		
		filters = new ViewerFilter[1];
		filters[0] = new IOMappingDialogFilter(_filterText, _dataTypeCmbBx, _dotDataFilterButton, this);
		// Candidates are pre-filtered with isMappingPossible against the current target and
		// mapping type. The viewer filter then narrows them further by text, data type and dot
		// data.
		List<IMAbstractVariable> filtered = _ioPoints.stream().filter(p -> isMappingPossible(p)).collect(Collectors.toList());
		tableViewer.setFilters(filters);
		tableViewer.setLabelProvider(new IOPointLabelProvider());
		tableViewer.setContentProvider(new IOPointContentProvider());
		// Setting the input calls the content provider's inputChanged, so the next getElements
		// call rebuilds the row list.
		tableViewer.setInput(filtered);
		// The dialog itself handles selection (to validate and enable Map) and double-click (to
		// map at once).
		tableViewer.addPostSelectionChangedListener(this);
		tableViewer.addDoubleClickListener(this);

		// A programmatic clear by the aspect handler is swallowed once and resets the flag. Any
		// other text change marks the filter toggled and reapplies the filters, which refreshes
		// the viewer.
		_filterText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					if (!_filterTextCleared) {
						_filterToggled = true;						
						tableViewer.setFilters(filters);
					} else 
						_filterTextCleared = false;
								
				}
			});
			// Picking a data type marks the filter toggled and refreshes, so the content provider
			// rebuilds the rows before filtering.
			_dataTypeCmbBx.getCCombo().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					_filterToggled = true;
					tableViewer.setFilters(filters);
				}
			});
			
		// Toggling the dot-data checkbox refreshes in the same way as the other filter widgets.
		_dotDataFilterButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {					
					_filterToggled = true;
					tableViewer.setFilters(filters);
				}
			});
		
		// The EraseItem listener applies the shared look-and-feel painting to the table rows.
		tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
		return tableViewer;
	}

	/**
	 * Create the filter group
	 * 
	 * @param composite the composite
	 */
	private void createFilterGroup(Composite composite) {
		// Aspect radio buttons go on top. Below them, a two-column composite holds the I/O point
		// text, data type combo, dot-data checkbox and remember checkbox in that order.
		Group filterGrp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.CreateIOMappingDialog_LABEL_Filter, 1);
		filterGrp.setBackground(ColorConstants.menuBackground);
		createAspectRadioBtns(filterGrp);

		Composite ioPointsDataTypeComposite = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(filterGrp, 2, true);
		ioPointsDataTypeComposite.setBackground(ColorConstants.menuBackground);
		createIOPointsGrp(ioPointsDataTypeComposite);
		createDataTypeGrp(ioPointsDataTypeComposite);
		createDotDataFilter(ioPointsDataTypeComposite);

		createRememberFilter(ioPointsDataTypeComposite);
	}

	/**
	 * Create the filter group radio buttons.
	 * 
	 * @param composite the composite
	 */
	private void createAspectRadioBtns(Composite composite) {
		// Seven columns, so all seven aspect radio buttons sit in one row.
		Group aspectBtnGrp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, "", 7); //$NON-NLS-1$
		aspectBtnGrp.setBackground(ColorConstants.menuBackground);
		_modulebusBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_ModuleBus);
		_modulebusBtn.setBackground(ColorConstants.menuBackground);
		// Preselected to match the default _aspectId of 3, which is stored for this button below.
		_modulebusBtn.setSelection(true);
		_aspectBtnKeyMap.put(_modulebusBtn, 3);
		addListenerToAspectRadioBtn(_modulebusBtn);

		_ipConnectionsBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_IPConnections);
		_ipConnectionsBtn.setBackground(ColorConstants.menuBackground);
		_aspectBtnKeyMap.put(_ipConnectionsBtn, 9);
		addListenerToAspectRadioBtn(_ipConnectionsBtn);

		_profibusBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_ProfiBus);
		_profibusBtn.setBackground(ColorConstants.menuBackground);
		_aspectBtnKeyMap.put(_profibusBtn, 12);
		addListenerToAspectRadioBtn(_profibusBtn);

		_ethipBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_EthernetIP);
		_ethipBtn.setBackground(ColorConstants.menuBackground);
		_aspectBtnKeyMap.put(_ethipBtn, 13);
		addListenerToAspectRadioBtn(_ethipBtn);

		_profinetBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_Profinet);
		_profinetBtn.setBackground(ColorConstants.menuBackground);
		_aspectBtnKeyMap.put(_profinetBtn, 14);
		addListenerToAspectRadioBtn(_profinetBtn);

		_varMultiBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_PMultiVar);
		_varMultiBtn.setBackground(ColorConstants.menuBackground);
		// The keys 5 and 4 for the last two buttons have no case in getMappingType, so they reach
		// its final return and map as VAR_VAR.
		_aspectBtnKeyMap.put(_varMultiBtn, 5);
		addListenerToAspectRadioBtn(_varMultiBtn);

		_var1131Btl = (MultiButton) MultiWidgetFactory.getInstance().createMultiRadioButton(aspectBtnGrp,
				PASmultiMessages.CreateIOMappingDialog_LABEL_Iec1131Var);
		_var1131Btl.setBackground(ColorConstants.menuBackground);
		_aspectBtnKeyMap.put(_var1131Btl, 4);
		addListenerToAspectRadioBtn(_var1131Btl);
	}

	/**
	 * Adds Listener to aspect radio buttons.
	 * 
	 * @param aspectBtn the aspect button
	 */
	private void addListenerToAspectRadioBtn(MultiButton aspectBtn) {
		// The same listener is attached to every aspect button. It reads the new key from
		// _aspectBtnKeyMap through the event source.
		aspectBtn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				Object src = e.getSource();
				// SWT radio buttons also fire a selection event when they lose selection. The
				// getSelection check lets only the newly selected button act.
				if (src instanceof Button && ((Button) src).getSelection()) {
					_aspectId = (int) _aspectBtnKeyMap.get(src);
					// Rerunning initialiseData reloads _ioPoints for the new aspect. It also
					// re-resolves the target, which is kept when no branch assigns a new one.
					initialiseData();
					// The flag must be set before setText, so the modify listener treats the clear
					// as programmatic rather than as a user filter change.
					_filterTextCleared = true;
					_filterText.setText(""); //$NON-NLS-1$
					_dataTypeCmbBx.select(""); //$NON-NLS-1$
					// The new aspect's candidates are pre-filtered exactly as in
					// createTableViewer. setInput marks the provider's input as changed so the
					// rows are rebuilt.
					List<IMAbstractVariable> filtered = _ioPoints.stream().filter(p -> isMappingPossible(p)).collect(Collectors.toList());
					tableViewer.setInput(filtered);
				}

			}
		});
	}

	/**
	 * Creates the multi group for IO filter text.
	 *
	 * @param composite the composite
	 */
	private void createIOPointsGrp(Composite composite) {
		Composite panel = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3, true);
		panel.setBackground(ColorConstants.menuBackground);

		MultiLabel label = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(panel);
		label.setBackground(ColorConstants.menuBackground);
		label.getCLabel().setBackground(ColorConstants.menuBackground);
		label.setText(PASmultiMessages.CreateIOMappingDialog_LABEL_IOPoints + ":"); //$NON-NLS-1$

		// SEARCH with CANCEL asks the platform for a native clear icon inside the field.
		_filterText = new Text(panel, SWT.SEARCH | SWT.CANCEL);
		GridData ftGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		ftGridData.widthHint = 120;
		_filterText.setLayoutData(ftGridData);
		_filterText.setData("name", NAME_DATA_FILTER); //$NON-NLS-1$

		Image image = null;
		// Add an own clear button when the platform does not provide a native cancel icon
		if ((_filterText.getStyle() & SWT.CANCEL) == 0) {
			image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/pf_and_menus/rem_co.gif"); //$NON-NLS-1$
			ToolBar toolBar = new ToolBar(panel, SWT.FLAT);
			ToolItem item = new ToolItem(toolBar, SWT.PUSH);
			item.setToolTipText(PASmultiMessages.CreateIOMappingDialog_ClearFilter_TOOLTIP);
			item.setImage(image);
			item.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// This clear goes through the modify listener as a normal user change, because
					// _filterTextCleared is not set here.
					_filterText.setText(""); //$NON-NLS-1$
				}
			});
		}
		// Runs before createTableViewer attaches the modify listener, so it triggers no refresh.
		_filterText.setText(""); //$NON-NLS-1$
	}

	/**
	 * Creates the multi group for data type.
	 *
	 * @param composite the composite
	 */
	private void createDataTypeGrp(Composite composite) {
		Composite panel = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3, true);
		panel.setBackground(ColorConstants.menuBackground);

		MultiLabel label = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(panel);
		label.setBackground(ColorConstants.menuBackground);
		label.getCLabel().setBackground(ColorConstants.menuBackground);
		label.setText(PASmultiMessages.HardwarePointsView_COLUMN_DataType + ":"); //$NON-NLS-1$

		_dataTypeCmbBx = MultiWidgetFactory.getInstance().createMultiCombo(panel);
		_dataTypeCmbBx.setBackground(ColorConstants.menuBackground);
		_dataTypeCmbBx.setEditable(false);
		_dataTypeCmbBx.setData("name", NAME_DATA_TYPE_FILTER); //$NON-NLS-1$
		// The list holds the standard data type names without ANY, followed by all predefined
		// struct names. An empty first entry is the value the aspect handler selects to reset the
		// combo.
		List<String> stdDataTypes = ConfigureInterfaceHelper.getStandardDataTypeNamesWithoutANY();
		stdDataTypes.addAll(StructUtils.getAllPredefinedStructs());
		stdDataTypes.add(0, ""); //$NON-NLS-1$
		String[] dataTypeNames = stdDataTypes.toArray(new String[0]);
		
		for (String dataName : dataTypeNames) {
			_dataTypeCmbBx.add(dataName);
		}
	}

	/**
	 * Creates the remember filter.
	 *
	 * @param parent the parent
	 */
	private void createRememberFilter(Composite parent) {
		// Its state is restored in restoreDialogSettings and saved on OK by updateDialogSettings.
		_rememberFilterButton = new Button(parent, SWT.CHECK);
		_rememberFilterButton.setText(PASmultiMessages.CreateIOMappingDialog_BUTTON_RememberFilter);
		_rememberFilterButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
	}
	
	private void createDotDataFilter(Composite parent) {
		_dotDataFilterButton = new Button(parent, SWT.CHECK);
		_dotDataFilterButton.setText(PASmultiMessages.CreateIOMappingDialog_BUTTON_HideDotData);
		_dotDataFilterButton.setBackground(ColorConstants.menuBackground);
		_dotDataFilterButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		// Checked by default. The button is handed to IOMappingDialogFilter, which reads its
		// state.
		_dotDataFilterButton.setSelection(true);
	}

	/**
	 * Creates the table.
	 *
	 * @param parent the composite
	 * @return {@link Table}
	 */
	private Table createTable(Composite parent) {
		// SINGLE selection matches selectionChanged, which only looks at the first selected
		// element.
		Table table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The four columns are created in the order the label provider expects: I/O point name
		// (0), data type (1), safety status (2) and equipment id (3).
		TableColumn ioPointCol = new TableColumn(table, SWT.CENTER);
		ioPointCol.setText(PASmultiMessages.CreateIOMappingDialog_LABEL_IOPoints);
		ioPointCol.setWidth(300);
		TableColumn dataTypeCol = new TableColumn(table, SWT.CENTER);
		dataTypeCol.setText(PASmultiMessages.CreateIOMappingDialog_LABEL_DataType);
		dataTypeCol.setWidth(90);
		TableColumn safetyStatusCol = new TableColumn(table, SWT.CENTER);
		safetyStatusCol.setText(PASmultiMessages.CreateIOMappingDialog_LABEL_SafetyStatus);
		safetyStatusCol.setWidth(80);
		TableColumn equipIdCol = new TableColumn(table, SWT.CENTER);
		equipIdCol.setText(PASmultiMessages.CreateIOMappingDialog_LABEL_EquipId);
		equipIdCol.setWidth(130);
		table.setLayout(new GridLayout());
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The height hint keeps the table tall even though the main panel is laid out with a top
		// alignment and no vertical grab.
		gd.heightHint = 450;
		table.setLayoutData(gd);
		table.pack();
		return table;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		// Selections that are not structured, or whose first element is not a variable, are
		// ignored and leave the Map button as it was.
		if (!(selection instanceof IStructuredSelection))
			return;
		Object selectedElement = ((IStructuredSelection) selection).getFirstElement();
		if (!(selectedElement instanceof IMAbstractVariable))
			return;
		this._selectedIOVariable = (IMAbstractVariable) selectedElement;
		setTitleMessage();
		// Map is disabled first, so that only the branches below can turn it back on.
		getButton(IDialogConstants.OK_ID).setEnabled(false);

		ValidationResult validationResult = null;

		// Validation is done for the pair (target domain object, chosen I/O point) under the
		// current mapping type, and only when a target exists.
		if (_multiVariable != null) {
			EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
			lhs.add(this._multiVariable.getDomainObject());
			EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
			rhs.add(this._selectedIOVariable);
			validationResult = MappingTableUtils.validate(null, getMappingType(), lhs, rhs);
		}
		// An error keeps Map disabled, and a warning enables it. With no result or no message, Map
		// is enabled if there is a target or an empty block. For example, on an empty container
		// the target is null and the result is null, so Map is enabled.
		if (validationResult != null && !validationResult.isResult())
			setMessage(validationResult.getErrorString(), IMessageProvider.ERROR);
		else if (validationResult != null && validationResult.getWarningString() != null) {
			setMessage(validationResult.getWarningString(), IMessageProvider.WARNING);
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		} else {
			setMessage(null);
			getButton(IDialogConstants.OK_ID).setEnabled(_multiVariable != null || _emptyBlock);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Map button clicked on Create IO Mapping dialog, mapping Type: " + getMappingType() + ", variable: " //$NON-NLS-1$ //$NON-NLS-2$
						+ getMultiVariable());
		// Settings are stored before any model change, so they are kept even when a later step
		// returns early.
		updateDialogSettings();

		boolean blockExists = true;
		// For empty containers, createBlock creates the block and fills _multiVariable. A false
		// result leaves blockExists false, so nothing is mapped and the dialog stays open.
		if (_emptyBlock) {
			blockExists = createBlock();
		} else {
			// Existing connections are removed only on the input side: when there is no
			// OutputMulti and the target's block interface is not an OutputInterface. Removal also
			// requires _connectionExist.
			if (_outputMultiBlock == null && !(_multiVariable != null
					&& _multiVariable.getBlockInterface() instanceof OutputInterface))
				removeExistingConnection();
			// The data type change targets, in order, the InputMulti, the OutputMulti, or the
			// block that owns the target interface when that interface's parent is a
			// CompoundBlock. Otherwise no command is made.
			ChangeDataTypeCommand changeDataTypeCmd = null;
			if (_inputMultiBlock != null) {
				changeDataTypeCmd = new ChangeDataTypeCommand(_selectedIOVariable, _inputMultiBlock, null);
			} else if (_outputMultiBlock != null) {
				changeDataTypeCmd = new ChangeDataTypeCommand(_selectedIOVariable, _outputMultiBlock, null);
			} else {
				if (_multiVariable.getBlockInterface().getParent() instanceof CompoundBlock) {
					AbstractBlock block = ComponentUtils.getMultiBlockByInterface(
							(CompoundBlock) _multiVariable.getBlockInterface().getParent(),
							_multiVariable.getBlockInterface());
					changeDataTypeCmd = new ChangeDataTypeCommand(_selectedIOVariable, block,
							_multiVariable.getBlockInterface());
				}
			}
			// If the command throws, the exception is logged and its message shown, and the method
			// returns before mapping, so the dialog stays open.
			if (changeDataTypeCmd != null) {
				try {
					changeDataTypeCmd.executeCommand();
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					setMessage(e.getLocalizedMessage(), IMessageProvider.ERROR);
					return;
				}
			}
		}

		// The mapping is applied in the active project using the same left and right lists and
		// mapping type that selectionChanged validated.
		if (blockExists) {
			EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
			lhs.add(this._multiVariable.getDomainObject());
			EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
			rhs.add(this._selectedIOVariable);
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			MappingTableUtils.apply(project, getMappingType(), lhs, rhs);
			// Only edit parts recorded by initialiseMutiObjects (that is, after block creation)
			// are refreshed directly. Other labels are refreshed after the dialog closes.
			if (this._inputEditPart != null)
				this._inputEditPart.refereshLabelAndColor();
			else if (this._outputEditPart != null)
				this._outputEditPart.refereshLabelAndColor();
			// super.okPressed closes the dialog, so the global label refresh and live validation
			// below run after it is gone.
			super.okPressed();

			// Refresh the input output labels and colors
			PmultiGUIUtil.refeshInputOutputLabelColors();

			// Live validation runs only when the current page edit part's model is a View whose
			// element is a Page.
			PageEditPart pep = PageEditPart.getCurrent();
			if (pep.getModel() != null && pep.getModel() instanceof View
					&& ((View) pep.getModel()).getElement() != null
					&& ((View) pep.getModel()).getElement() instanceof Page) {
				Page page = (Page) ((View) pep.getModel()).getElement();
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			}
		}
	}

	/**
	 * Uses a section named after this class's simple name, created on first use, so the keys do
	 * not clash with other dialogs.
	 */
	private IDialogSettings getDialogSettings() {
		IDialogSettings settings = PmultiDiagramEditorPlugin.getInstance().getDialogSettings();
		final String sectionName = CreateIOMappingDialog.class.getSimpleName();
		IDialogSettings section = settings.getSection(sectionName);
		if (section == null) {
			section = settings.addNewSection(sectionName);
		}
		return section;
	}

	private void restoreDialogSettings() {
		IDialogSettings settings = getDialogSettings();
		// Defaults to true when nothing is stored, so on first use the data type filter is
		// remembered.
		boolean rememberFilter = true;
		if (settings.get(PREF_KEY_REMEMBER_FILTER) != null) {
			rememberFilter = settings.getBoolean(PREF_KEY_REMEMBER_FILTER);
		}
		_rememberFilterButton.setSelection(rememberFilter);

		if (rememberFilter) {
			// Only the data type combo is restored; the filter text always starts empty.
			restoreDataTypeFilter(settings);
		}
	}

	private void restoreDataTypeFilter(IDialogSettings settings) {
		String dataTypeFilter = ""; //$NON-NLS-1$
		// With no stored key, the combo keeps its initial selection.
		if (settings.get(PREF_KEY_DATA_TYPE_FILTER) != null) {
			dataTypeFilter = settings.get(PREF_KEY_DATA_TYPE_FILTER);
			_dataTypeCmbBx.select(dataTypeFilter);
		}
	}

	private void updateDialogSettings() {
		IDialogSettings settings = getDialogSettings();
		settings.put(PREF_KEY_REMEMBER_FILTER, _rememberFilterButton.getSelection());
		// Both values are always written. The checkbox only decides, at the next opening, whether
		// the data type is restored.
		settings.put(PREF_KEY_DATA_TYPE_FILTER, _dataTypeCmbBx.getSelection());
	}

	/**
	 * Creates the block.
	 */
	private boolean createBlock() {
		// The new block gets the chosen I/O point's safety type and a copy of its data type made
		// by EcoreUtil.copy, so the block does not hold the I/O variable's own data type object.
		final AbstractCreateSafeStandardBlockAction createBlockAction = new CreateBlockAction(
				_selectedIOVariable.getSafetytype(),
				(AIfaceDataType) EcoreUtil.copy(_selectedIOVariable.getDatatype()));
		// The stored action and selection are passed to selectionChanged before run, so the action
		// works on the container the dialog was opened from.
		createBlockAction.selectionChanged(this._action, this._selection);
		createBlockAction.run(this._action);
		CreateBlockCommand cmd = createBlockAction.getCreateBlockCommand();
		// The editor is saved whether or not a block was created.
		PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
		// Success needs both a command and a created block. Only then are the target variable and
		// edit part filled in.
		if (cmd != null && cmd.getCreatedBlock() != null) {
			initialiseMutiObjects(cmd.getCreatedBlock());
			return true;
		}
		return false;
	}

	/**
	 * Initialise muti objects.
	 *
	 * @param newlyCreatedBlock the newly created block
	 */
	private void initialiseMutiObjects(AbstractBlock newlyCreatedBlock) {
		// The instance tree is refreshed first, so that the new block's interface instance can be
		// found just below.
		MultiInstanceController.getInstance(newlyCreatedBlock.getProject()).refreshTree();
		if (newlyCreatedBlock instanceof InputMulti) {
			_inputMultiBlock = (InputMulti) newlyCreatedBlock;
			_multiVariable = ComponentUpdater.getInterfaceInstance(_inputMultiBlock, null);
			// The container's first child edit part is taken as the new block's edit part.
			_inputEditPart = (InputMultiEditPart) _inputContainerEditPart.getChildren().get(0);
		} else {
			// Every block that is not an InputMulti is cast to OutputMulti and paired with the
			// output container.
			_outputMultiBlock = (OutputMulti) newlyCreatedBlock;
			_multiVariable = ComponentUpdater.getInterfaceInstance(_outputMultiBlock, null);
			_outputEditPart = (OutputMultiEditPart) _outputContainerEditPart.getChildren().get(0);
		}
	}

	/**
	 * Removes the existing connection.
	 */
	private void removeExistingConnection() {
		// Removes every connection of the target's domain object, but only when setInitialMessage
		// found the target already mapped.
		if (_connectionExist)
			PmultiInterfaceModelController.getInstance().removeAllConnections(_multiVariable.getDomainObject());
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
	 */
	@Override
	public void doubleClick(DoubleClickEvent event) {
		// Mapping on double-click happens only when the Map button is enabled, that is, when the
		// row passed the checks in selectionChanged.
		if (getButton(IDialogConstants.OK_ID).isEnabled()) {
			okPressed();
		}
	}

	/**
	 * Gets the mapping type.
	 *
	 * @return the mapping type
	 */
	public CompleteMappingEditorConstants.MappingType getMappingType() {
		// Maps the aspect key to a mapping type: 3 to VAR_VAR, 9 to VAR_MODBUS, 12 to
		// VAR_PROFIBUS, 13 to VAR_ETHIP and 14 to VAR_PROFINET. Any other key gives VAR_VAR.
		if (_aspectId == 3)
			return CompleteMappingEditorConstants.MappingType.VAR_VAR;
		else if (_aspectId == 9)
			return CompleteMappingEditorConstants.MappingType.VAR_MODBUS;
		else if (_aspectId == 12)
			return CompleteMappingEditorConstants.MappingType.VAR_PROFIBUS;
		else if (_aspectId == 13)
			return CompleteMappingEditorConstants.MappingType.VAR_ETHIP;
		else if (_aspectId == 14)
			return CompleteMappingEditorConstants.MappingType.VAR_PROFINET;

		return CompleteMappingEditorConstants.MappingType.VAR_VAR;
	}

	/**
	 * Gets the multi variable.
	 *
	 * @return the multi variable
	 */
	public TInterfaceInstance getMultiVariable() {
		return _multiVariable;
	}

	/**
	 * Checks if is multi output.
	 *
	 * @return true, if is multi output
	 */
	public boolean isMultiOutput() {
		return _isMultiOutput;
	}

	/**
	 * Get Safetytype string from Enum.
	 * 
	 * @param safetytype
	 * @return Safety type string
	 */
	private String getSafetytypeStr(Safetytype safetytype) {
		if (safetytype == Safetytype.SAFE)
			return FS;
		else
			return ST;

	}

	/**
	 * The Class IOPointLabelProvider.
	 */
	class IOPointLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		@Override
		public String getColumnText(final Object element, int columnIndex) {
			// Array index proxies are detected through the EMF class. Their name comes from the
			// proxy's link, resolved in the project of the parent variable, and their equipment id
			// comes from that parent.
			if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
				ArrayIndexVarProxy var = (ArrayIndexVarProxy) element;
				IMAbstractVariable domainObj = var.getVariableParent();
				switch (columnIndex) {
				case 0:
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(domainObj);
					return LinkResolverService.getInstance().getDisplayableFormat(pasProject,
							ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, var.getLink());
				case 1:
					return DatatypeUtilities.getStringForDatatype(var.getDatatype());
				case 2:
					Safetytype safetytype = var.getSafetytype();
					return getSafetytypeStr(safetytype);
				case 3:
					String equipId = PmultiGUIUtil.getEquipId(domainObj);
					return equipId;
				}
			} else if (element instanceof IMAbstractVariable) {
				switch (columnIndex) {
				case 0:
					return ICMNamespaceService.getInstance().getGeneralNamespaceName((IMAbstractVariable) element);
				case 1:
					AIfaceDataType datatype = ((IMAbstractVariable) element).getDatatype();
					String fullStringForDataType = DatatypeUtilities.getFullStringForDataType(datatype, false);
					return fullStringForDataType;
				case 2:
					Safetytype safetytype = ((IMAbstractVariable) element).getSafetytype();
					return getSafetytypeStr(safetytype);
				case 3:
					String equipId = PmultiGUIUtil.getEquipId(((IMInterface) element));
					return equipId;
				}
			}
			// Returned for a column index outside 0 to 3, or for an element that is neither a
			// proxy nor a variable.
			return "-"; //$NON-NLS-1$
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			// Proxies are measured by their parent variable. Every other element is cast directly
			// to IMAbstractVariable.
			IMAbstractVariable domainObj = null;
			if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
				ArrayIndexVarProxy var = (ArrayIndexVarProxy) element;
				domainObj = var.getVariableParent();
			} else
				domainObj = (IMAbstractVariable) element;
			switch (columnIndex) {
			// Only the name column is coloured. It gets the mapped colour when the variable, or
			// any ancestor reached while it is part of a complex variable, has user connections.
			case 0:
				boolean isMapped = false;
				List<LinkResult> mappings = PmultiInterfaceModelController.getInstance().getUserConnectedInterfaces(domainObj, domainObj.getProject());
				if (mappings != null && !mappings.isEmpty())
					isMapped = true;

				IMAbstractVariable processVar = domainObj;
				// Walks up through the parent variables and stops at the first mapped one, or when
				// a variable is no longer part of a complex variable.
				while (processVar != null && processVar.isPartOfComplexVariable() && !isMapped) {
					processVar = processVar.getVariableParent();
					List<LinkResult> parMap = PmultiInterfaceModelController.getInstance().getUserConnectedInterface(processVar, processVar.getProject());
					if (parMap != null && !parMap.isEmpty())
						isMapped = true;
				}
				if (isMapped)
					return Activator.MAPPED_AND_ENABLED;

			}
			// Null keeps the table's default background for unmapped rows and for every other
			// column.
			return null;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object,
		 *      int)
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * The Class IOPointContentProvider.
	 */
	class IOPointContentProvider implements IStructuredContentProvider {
		/**
		 * Set true at construction and on each inputChanged, and cleared when getElements rebuilds
		 * the list.
		 */
		private boolean _isInputChanged;

		/**
		 * To initialise the variables.
		 */
		IOPointContentProvider() {
			_isInputChanged = true;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List objects = new ArrayList();
				// The list is rebuilt only when the input changed or a filter widget set
				// _filterToggled. Both flags are cleared here, so a later call with neither flag
				// set returns an empty array.
				if (_isInputChanged || _filterToggled) {
					_isInputChanged = false;
					_filterToggled = false;
					objects = addProxyElementsInList((List) inputElement);
				}
				return objects.toArray();
			}
			// Any input that is not a List yields null.
			return null;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			_isInputChanged = true;
		}

		/**
		 * Keeps only variables that MappingUtilities.isMappable accepts, then drops duplicates by
		 * equals while keeping the first occurrence and the order.
		 */
		private List<Object> addProxyElementsInList(List<IMAbstractVariable> objects) {
			final List<Object> allObjects = new ArrayList<Object>();			
			for (IMAbstractVariable object : objects) {
				if (MappingUtilities.isMappable(object))
					allObjects.add(object);
			}
			return allObjects.stream().distinct().collect(Collectors.toList());
		}
	}

	private boolean isMappingPossible(IMAbstractVariable selectedIOVariable) {
		// This local shadows the field and holds the target's domain object rather than the
		// interface instance.
		IMAbstractVariable _multiVariable = null;
		if(getMultiVariable() != null)
			_multiVariable = getMultiVariable().getDomainObject();
		ValidationResult validationResult = null;
		// With a target, a point is kept unless validation under the current mapping type returns
		// a failed result.
		if (_multiVariable != null) {
			EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
			lhs.add(_multiVariable);
			EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
			rhs.add(selectedIOVariable);
			validationResult = MappingTableUtils.validate(null, getMappingType(), lhs, rhs);
		} else if (isMultiOutput()) {
			if (PmultiInterfaceModelController.getInstance().isMapped(selectedIOVariable)) {
				return false;
			}
		}
		if (validationResult != null && !validationResult.isResult())
			return false;
		return true;
	}
}

/*
 * Builds one page of a mapping editor as an SWT form: a combo picks the mapping type, two trees
 * show the left and right sides, and a collapsible table lists the existing connections. Changing
 * the type rebuilds the tree filters, the drop adapters and the table columns from services keyed
 * by that type. Selecting elements on both trees runs validation and enables the map tool item.
 * Applying runs a transactional EMF operation that deletes the selected existing mappings and
 * creates new ones. Workbench, project and save-all events switch the sections between enabled,
 * out-of-sync and no-access states. The constructor only builds widgets, so loadState must run
 * before the editor is usable and saveState undoes its registrations.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor.ComposedCommonMappingViewerSelectionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.hover.ConnectionNodeWrapperHoverListener;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappableTargetVariablesService;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerService;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableService;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.SelectAllKeyListener;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.MappingViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.tree.dnd.ICMTreeViewerDragAdapter;
import com.dravera.pas.platform.interaspect.mapping.tree.dnd.MappingTreeViewerDropAdapter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Holds all widgets and view state for the page. It listens to the Save All action, the workspace
 * operation history, workbench part visibility and multi-page page changes, and registers itself
 * for each in loadState or initializeGraphicalEditor.
 */
public class CompleteMappingEditor
			implements IPropertyChangeListener, IMappingEditorState, IOperationHistoryListener,
					   IPartListener2, IPageChangedListener {
	
	public static final String CAN_MAP_FEATURE = "canMap"; 
	
	/**
	 * Ids handed to the two MappingCommonViewer instances, one for the left tree and one for the
	 * right tree.
	 */
	private static final String LEFT_VIEWER_ID = "com.dravera.pas.mapping.tree.lhs";
	private static final String RIGHT_VIEWER_ID = "com.dravera.pas.mapping.tree.rhs";

	/**
	 * Memento child tag under which saveState writes, and loadState reads, the mapping type enum
	 * name.
	 */
	private static final String TAG_MAPPINGEDITORROOT = "complete-mapping-editor";
	
	private static final String TAG_MAPPINGTYPE = "mapping-type";
	
	/**
	 * Property name from the Save All action, compared case-insensitively in propertyChange.
	 */
	private static final String IS_SAVEALL_ENABLED = "IS_SAVEALL_ENABLED";
	/**
	 * Headers for the narrow spacer columns and for the divider column between the left and right
	 * column groups of the connection table.
	 */
	private static final String EMPTY_COLUMN_NAME = "";
	private static final String CENTRAL_COLUMN_NAME = " ::: ";
	
	private Project _project;

	private FormToolkit _toolkit;

	private ScrolledForm _overallForm;

	private MappingCommonViewer _lhsCommonICMViewer;
	private MappingCommonViewer _rhsCommonICMViewer;

	private MappingFilteredTree _lhsFilteredTree;
	private MappingFilteredTree _rhsFilteredTree;
	
	
	private TableViewer _connectionsTableViewer;
	private SashForm _treeSash;

	private MappingTreeViewerDropAdapter _lhsTreeDropListener;
	private MappingTreeViewerDropAdapter _rhsTreeDropListener;

	private Section _mappingSection;
	private Section _connectionSection;
	private Composite _overallSectionComposite;
	private Composite _mappingTypeComposite;
	private Combo _mappingTypeCombo;
	private MappingTypeComboListener _mtcListener;
	/**
	 * Drives the filters, the drop adapters, the table columns and the section titles. It is null
	 * until loadState assigns it.
	 */
	private MappingType _currentMappingType;
	private ToolItem _mapToolItem;
	private Form _treeFeedback;
	/**
	 * Mirrors whether Save All is enabled. When this is true and the project is active, both
	 * sections are disabled and titled as out of sync.
	 */
	private boolean _saveAllState;
	/**
	 * Expansion state of the mapping section, saved before the section is collapsed and disabled
	 * and restored when it is re-enabled. It starts true because the section is created expanded.
	 */
	private boolean _interimState = true;
	/**
	 * The same saved expansion state for the connection section. It starts false because that
	 * section is created collapsed.
	 */
	private boolean _conInterimState = false;
	
	/**
	 * Project event listener. loadState adds it to the notifier and saveState removes it, both
	 * using its EVENTS list.
	 */
	private ProjectNotifier _mappingEditorProjectNotifier = new ProjectNotifier();
	private IEditorSite _editorSite;

	private ComposedCommonMappingViewerSelectionProvider _compoundDelegatingProvider;
	private Section _lhsSection;
	private Section _rhsSection;
	private SashForm _overallSash;
	/**
	 * True once the connection table has received the project as input. setTableInput uses it to
	 * do that costly step only once.
	 */
	private boolean tableInputSet;
	/**
	 * Set when a refresh was asked for while the control was hidden. refreshIfNeeded consumes it
	 * on partVisible or pageChanged.
	 */
	private boolean refreshNeeded;
	
	/**
	 * Display labels in combo order. addMappingTypeCombo keys each label to its MappingType with
	 * setData, so the labels must be distinct. The index passed to selectMappingTypeCombo counts
	 * in this order.
	 */
	private static final String[] MAPPING_TYPES = { Messages.ICMGeneralEditor_MappingType_VARIO,
													Messages.ICMGeneralEditor_MappingType_VARVAR,
													Messages.ICMGeneralEditor_MappingType_VARMODBUS,
													Messages.ICMGeneralEditor_MappingType_IOMODBUS,
													Messages.ICMGeneralEditor_MappingType_VARPROFIBUS,
													Messages.ICMGeneralEditor_MappingType_IOPROFIBUS,
													Messages.ICMGeneralEditor_MappingType_VARETHIP,
													Messages.ICMGeneralEditor_MappingType_IOETHIP,
													Messages.ICMGeneralEditor_MappingType_VARPROFINET,
													Messages.ICMGeneralEditor_MappingType_IOPROFINET };

	private static Logger logger = null; 

   /**
    * Creates the logger on first use and caches it in the static field.
    */
   public static Logger getLogger() {

        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CompleteMappingEditor.class);
        }        
        
        return logger;
            
    }  

	
	/**
	 * Builds the whole widget tree but leaves the mapping type unset, so the viewers and the table
	 * get no type-specific configuration until loadState calls initializeGraphicalEditor.
	 */
	public CompleteMappingEditor(Composite parent, Project project, IEditorSite editorSite, ComposedCommonMappingViewerSelectionProvider compoundDelegatingProvider) {
		
		_project = project;

		_toolkit = new FormToolkit(parent.getDisplay());
		_overallForm = _toolkit.createScrolledForm(parent);
		// The heading shows the project name bound into the title pattern. resetViewableStuff
		// rebinds it the same way.
		_overallForm.setText(NLS.bind(PluginTexts.ICMGeneralEditor_GeneralTitle, PlatformLogicPlugin.getProjectManager().getPasProject(_project).getName()));
		_toolkit.decorateFormHeading(_overallForm.getForm());
		// The site and the selection provider must be stored before createOutlay, which registers
		// the context menu with the site and attaches the provider to every viewer.
		_editorSite = editorSite;
		_compoundDelegatingProvider = compoundDelegatingProvider;
		
		
		createOutlay();

		// Needs _treeFeedback, which createOutlay creates, to show the inactive-project warning.
		checkIfActive();
		
	}

	public Control getControl() {
		return _overallForm;
	}

	public MappingType getCurrentMappingType() {
		return _currentMappingType;
	}

	public boolean getCurrentSaveAllState() {
		return _saveAllState;
	}
	
	
	// IMappingEditorState implementation

	public void loadState(IMemento memento) {
		
		// Registration for the project events. saveState removes it with the same event list.
		PasNotifier.getInstance().addListener(_mappingEditorProjectNotifier, _mappingEditorProjectNotifier.EVENTS);	
		
		// Listens to Save All and copies its current state, so the first updateAbility already
		// knows whether the projects are out of sync.
		if (PlatformUI.isWorkbenchRunning()) {
			
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			PASSaveAllAction savAction = PASSaveAllAction.getInstance(window);
			savAction.addPropertyChangeListener(this);
			
			_saveAllState = savAction.isEnabled();
			
			window.getActivePage().addPartListener(this);
		}
		
		if (memento != null) {
			IMemento childMemento = memento.getChild(TAG_MAPPINGEDITORROOT);

			if (childMemento != null) {
				// mapping type 
				String shortName = childMemento.getString(TAG_MAPPINGTYPE);
				// Restores the type from the enum name that saveState wrote.
				_currentMappingType = MappingType.valueOf(shortName);
				
				if (_currentMappingType == null) {
					_currentMappingType = MappingType.VAR_IO;
				}

				// Finds the combo row whose setData value is the restored type. Combo.select does
				// not fire selection events, so the listener is not run here, and
				// initializeGraphicalEditor applies the type instead.
				int length = MAPPING_TYPES.length;
				for (int i = 0; i < length; i++) {
					if (_currentMappingType == _mappingTypeCombo.getData(MAPPING_TYPES[i])) {
						_mappingTypeCombo.select(i);
						break;
					}
				}

			} else {
				// Creates the child so that saveState finds it later with getChild.
				childMemento = memento.createChild(TAG_MAPPINGEDITORROOT);

				_currentMappingType = MappingType.VAR_IO;
			}
		} else {
			_currentMappingType = MappingType.VAR_IO;
		}
		// Gives each tree an initial selection on its first root item before the type is applied.
		initSelection(_lhsCommonICMViewer);
		initSelection(_rhsCommonICMViewer);
		// Registers the history listener and applies the chosen type to the viewers, the table and
		// the enablement.
		initializeGraphicalEditor();
	}

	/**
	 * Selects the first top-level item, if any. An empty tree, or an item without data, leaves the
	 * selection unchanged.
	 */
	private void initSelection(CommonViewer viewer) {
		Tree tree = viewer.getTree();
		if (tree.getItemCount() > 0) {
			Object firstItem = tree.getItem(0).getData();
			if (firstItem != null) {
				viewer.setSelection(new StructuredSelection(firstItem));
			}
		}
	}

	
	/**
	 * Removes every listener that loadState and initializeGraphicalEditor added, then stores the
	 * current type name.
	 */
	public void saveState(IMemento memento) {

		PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(this);
		PasNotifier.getInstance().removeListener(_mappingEditorProjectNotifier, _mappingEditorProjectNotifier.EVENTS);
		if (PlatformUI.isWorkbenchRunning()) {
			
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			PASSaveAllAction savAction = PASSaveAllAction.getInstance(window);
			savAction.removePropertyChangeListener(this);
			
			// The window may have no active page while closing, so the part listener is removed
			// only if one exists.
			if (window.getActivePage() != null) {
				window.getActivePage().removePartListener(this);
			}
		}

		
		// Without a saved state (loadState got a null memento) there is nothing to write to.
		if (memento == null) {
			return;
		}
		IMemento childMemento = memento.getChild(TAG_MAPPINGEDITORROOT);

		// Writes into the child that loadState read or created on the same memento.
		childMemento.putString(TAG_MAPPINGTYPE, _currentMappingType.name());
	}
	
	
	// IPropertyChangeListener implementation

	public void propertyChange(PropertyChangeEvent event) {
		if (event.getSource() instanceof PASSaveAllAction) {
			if (event.getProperty().equalsIgnoreCase(IS_SAVEALL_ENABLED)) {
				Boolean newState = (Boolean) event.getNewValue();
				if(!newState.equals(_saveAllState)) {
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					// newState = Save All state enabled,
					// if newState == false then there could not be any dirty editors (or no page),
					// if newState == true then state of the editors should be ignored.
					if (newState || window.getActivePage().getDirtyEditors().length == 0) {
						_saveAllState = newState;
						updateAbility();
					}
				}
			}
		}
	}

	/**
	 * Order matters: createOverallSection creates _overallSash, which the mapping and connection
	 * sections use as their parent. Listeners are attached only after all three viewers exist.
	 */
	private void createOutlay() {
		_overallForm.getBody().setLayout(new GridLayout());
		_overallForm.getBody().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createOverallSection(_overallForm.getBody());
		createMappingSection(_overallSash);
		createConnectionSection(_overallSash);
		
		ApplyButtonEnablementListener applyButtonEnablementListener = new ApplyButtonEnablementListener();
		_lhsCommonICMViewer.addSelectionChangedListener(applyButtonEnablementListener);
		_rhsCommonICMViewer.addSelectionChangedListener(applyButtonEnablementListener);
		_connectionsTableViewer.getTable().addKeyListener(new SelectAllKeyListener(_connectionsTableViewer));
		// The composed provider gets both selection and focus events, so it can forward the
		// selection of whichever viewer has focus.
		_lhsCommonICMViewer.addSelectionChangedListener(_compoundDelegatingProvider);
		_lhsCommonICMViewer.getControl().addFocusListener(_compoundDelegatingProvider);
		_rhsCommonICMViewer.addSelectionChangedListener(_compoundDelegatingProvider);
		_rhsCommonICMViewer.getControl().addFocusListener(_compoundDelegatingProvider);
		_connectionsTableViewer.addSelectionChangedListener(_compoundDelegatingProvider);
		_connectionsTableViewer.getControl().addFocusListener(_compoundDelegatingProvider);
		// One listener serves both trees and tells them apart by the event source.
		RememberSelectionListener slChg = new RememberSelectionListener();
		_lhsCommonICMViewer.addSelectionChangedListener(slChg);
		_rhsCommonICMViewer.addSelectionChangedListener(slChg);
	    _overallForm.reflow(true);

	}
	
	/**
	 * Rebuilds the viewer's filter list for the given type and side. Filters not of the mapping
	 * filter kind are kept. Any previous mapping filters are dropped, and the service's filters
	 * are inserted at the front. Because each is added at index 0, they end up in reverse service
	 * order ahead of the kept ones. Example: kept [P], service [A, B] gives [B, A, P]. The
	 * contains check stops one filter instance from being added twice.
	 */
	private void updateCommonViewerFilters(CommonViewer commonViewer, MappingType mappingType, MappingSide side) {
		List<ViewerFilter> newfilters = new ArrayList<ViewerFilter>();
		for (ViewerFilter filter : commonViewer.getFilters()) {
			if (!(filter instanceof AbstractMappingCommonViewerFilter)) {
				newfilters.add(filter);
			}
		}
		
		MappingCommonViewerService service = MappingCommonViewerService.getInstance();
		List<AbstractMappingCommonViewerFilter> extensionFilters = service.getFilters(mappingType, side);
		for (AbstractMappingCommonViewerFilter commonViewerFilter : extensionFilters) {
			if(!newfilters.contains(commonViewerFilter)) {
				newfilters.add(0, commonViewerFilter);				
			}
		}
		ViewerFilter[] resultantNewFilters = new ViewerFilter[newfilters.size()];
		for (int i = 0, Size = newfilters.size(); i < Size; i++) {
			resultantNewFilters[i] = newfilters.get(i);
		}
		commonViewer.setFilters(resultantNewFilters);
	}

	/**
	 * Creates the top row that holds the mapping type combo, and the vertical sash that later
	 * holds the mapping section above the connection section.
	 */
	private void createOverallSection(Composite parent) {
		_overallSectionComposite = _toolkit.createComposite(parent, SWT.NONE);
		_overallSectionComposite.setLayout(new GridLayout(1, false));
		_overallSectionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite setupComposite = _toolkit.createComposite(_overallSectionComposite, SWT.NONE);
		setupComposite.setLayout(new GridLayout());
		GridData gd = new GridData(SWT.FILL,SWT.FILL, true, false);
		gd.widthHint = 200;
		setupComposite.setLayoutData(gd);
		
		setupComposite.setLayout(new GridLayout(3, false));
		setupComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		addMappingTypeCombo(setupComposite);
		
		// The weights of this sash are set by updateWeights and by the two expansion listeners.
		_overallSash = new SashForm(_overallSectionComposite, SWT.VERTICAL);
		_overallSash.setLayout(new GridLayout());
		_overallSash.setBackground(getControl().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdata.widthHint = 400;
		gdata.heightHint = 10;
		_overallSash.setLayoutData(gdata);
	}

	/**
	 * Creates the expandable section with the feedback form and the two trees. Its title bar
	 * carries the map and legend tool items.
	 */
	private void createMappingSection(Composite parent) {
		_mappingSection = _toolkit.createSection(parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSection);
		Composite thisSectionComposite = _toolkit.createComposite(_mappingSection, SWT.NONE);
		_mappingSection.setClient(thisSectionComposite);
		_mappingSection.setLayout(new GridLayout());
		_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		thisSectionComposite.setLayout(new GridLayout());
		thisSectionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The flag flips on every expansion event and starts true to match the EXPANDED style.
		// Weights follow the same rule as updateWeights: 50/50 when both sections are open, 95/5
		// when only mapping is open, 5/95 when mapping is closed.
		_mappingSection.addExpansionListener(new ExpansionAdapter() {
			private boolean _isMappingSectionExpanded = true;
			
			public void expansionStateChanged(ExpansionEvent e) {
				_isMappingSectionExpanded = !_isMappingSectionExpanded; 
				if (_isMappingSectionExpanded) {
					_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
					if (_connectionSection.isExpanded()) {
						_overallSash.setWeights(new int[] {50, 50});
					} else {
						_overallSash.setWeights(new int[] {95, 5});
					}
				} else {
					_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
					_overallSash.setWeights(new int[] {5, 95});
				}
			    _overallForm.reflow(true);
			}
		});
		
		// Section tool bar
		final ToolBar toolBar = new ToolBar(_mappingSection, SWT.FLAT | SWT.HORIZONTAL);
		_mappingSection.setTextClient(toolBar);
		// Starts disabled. refreshApplyButtonEnablement enables it only after the selections on
		// both trees pass validation.
		_mapToolItem = new ToolItem(toolBar, SWT.NONE);
		_mapToolItem.addSelectionListener(new ApplyButtonListener());
		_mapToolItem.setEnabled(false);
		_mapToolItem.setImage(Activator.getDefault().getImageFromRegistry("icons/full/mapping.png")); //$NON-NLS-1$
		_mapToolItem.setToolTipText(PluginTexts.ICMGeneralEditor_ApplyButton);
		
		final ToolItem showLegendToolItem = new ToolItem(toolBar, SWT.NONE);
		showLegendToolItem.setImage(Activator.getDefault().getImageFromRegistry("icons/full/show_legend.png")); //$NON-NLS-1$
		showLegendToolItem.setToolTipText(PluginTexts.ICMMappingLegend_ShowLegend);
		showLegendToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LegendDialog legendDlg = new LegendDialog();
				legendDlg.open();
			}
		});
		
		// Fixed 40-pixel strip that holds the feedback form. treeErrorAdd, treeErrorRemove, the
		// validation and the project events write their messages into it.
		Composite feedbackComposite = _toolkit.createComposite(thisSectionComposite);
		feedbackComposite.setLayout(new GridLayout());
		GridData feedbackCompositeGD = new GridData(SWT.FILL,SWT.FILL, true, false);
		feedbackCompositeGD.widthHint = 400;
		feedbackCompositeGD.heightHint = 40;
		feedbackComposite.setLayoutData(feedbackCompositeGD);
		_treeFeedback = _toolkit.createForm(feedbackComposite);
		_treeFeedback.setLayout(new GridLayout());
		_treeFeedback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createTreeSection(thisSectionComposite);
	}

	/**
	 * Builds a vertical sash, a composite and a horizontal sash, then hands that sash to the
	 * createTreeSection(SashForm) overload. The static type SashForm picks that overload, so this
	 * is not a recursive call.
	 */
	private void createTreeSection(Composite parent) {
		_treeSash = new SashForm(parent, SWT.VERTICAL);
		_treeSash.setLayout(new GridLayout());
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdata.widthHint = 200;
		gdata.heightHint = -1;
		_treeSash.setLayoutData(gdata);

		Composite treeComposite = _toolkit.createComposite(_treeSash);
		treeComposite.setLayout(new GridLayout());
		treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		SashForm treeSash = new SashForm(treeComposite, SWT.HORIZONTAL);
		createTreeSection(treeSash);
	}

	/**
	 * Creates the overview section collapsed. Expanding it through the twistie sets the table
	 * input lazily, so the project's connections are loaded only when first shown.
	 */
	private void createConnectionSection(Composite parent) {
		_connectionSection = _toolkit.createSection(parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		_connectionSection.setText(PluginTexts.ICMGeneralEditor_ConnectionSection);
		Composite connectionSectionComposite = _toolkit.createComposite(_connectionSection, SWT.NONE);
		_connectionSection.setClient(connectionSectionComposite);
		_connectionSection.setLayout(new GridLayout());
		_connectionSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		connectionSectionComposite.setLayout(new GridLayout());
		connectionSectionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_connectionSection.setExpanded(false);
		_connectionSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				if (_connectionSection.isExpanded()) {
					setTableInput();
					_connectionSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));					
					if (_mappingSection.isExpanded()) {
						_overallSash.setWeights(new int[] {50, 50});
					} else {
						_overallSash.setWeights(new int[] {5, 95});
					}
					
				} else {
					_connectionSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
					if (_mappingSection.isExpanded()) {
						_overallSash.setWeights(new int[] {95, 5});
					} else {
						_overallSash.setWeights(new int[] {5, 95});				
					}
				}
			    _overallForm.reflow(true);
			}
		});
		
		// overview filter text widget
		final Text filterText = _toolkit.createText(connectionSectionComposite, ""); //$NON-NLS-1$
		// Each key release refreshes the table, and ConnectionsTableTextFilter reads the text
		// again on every refresh.
		filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		filterText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				_connectionsTableViewer.refresh();
			}
		});
		
		// overview table viewer
		Composite connectionTableComposite = _toolkit.createComposite(connectionSectionComposite);
		connectionTableComposite.setLayout(new GridLayout());
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdata.widthHint = 200;
		gdata.heightHint = 10;
		connectionTableComposite.setLayoutData(gdata);
		
		// MULTI and FULL_SELECTION let several mapping rows be selected. SelectAllKeyListener is
		// added to this table in createOutlay.
		Table table = _toolkit.createTable(connectionTableComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
		_connectionsTableViewer = new TableViewer(table);
		_connectionsTableViewer.setContentProvider(new MappingContentProvider());
		_connectionsTableViewer.addFilter(new ConnectionsTableTextFilter(filterText));
		
        MenuManager menuMgr = new MenuManager("#PopupMenu", "com.dravera.pas.mapping.tree.connections");
        
        // The menu is rebuilt on each show with only an "additions" separator. Further entries
        // come from contributions registered through the editor site.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
				
			public void menuAboutToShow(IMenuManager manager) {
				manager.add(new Separator("additions"));
			}
		});
        
        Menu menu = menuMgr.createContextMenu(_connectionsTableViewer.getControl());
        _connectionsTableViewer.getControl().setMenu(menu);
        // Double-click and open both navigate to the selected mapping's ends in the two trees
        // through setSelection.
        _connectionsTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				setSelection(event.getSelection());
			}
		});
        _connectionsTableViewer.addOpenListener(new IOpenListener() {
			
			public void open(OpenEvent event) {
				setSelection(event.getSelection());	
			}
		});
        
		// Adds custom painting on erase events for the table rows.
		_connectionsTableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    	_editorSite.registerContextMenu(menuMgr, _connectionsTableViewer);
	}

	/**
	 * Rebuilds the table columns for the current mapping type. The layout is: column 0 (width 0),
	 * column 1 (width 17), the left side's columns, the centre divider (width 35), a width-17
	 * column, then the right side's columns. centre is the divider's index, 2 plus the number of
	 * left columns. Example: three left columns put the divider at 5, the narrow column at 6 and
	 * the right columns from 7. The service must return name, size and sortability lists of equal
	 * length for a side type, because each is read by the same index.
	 */
	private void updateConnectionTable() {
		final TableViewer tableViewer = _connectionsTableViewer;
		
		// Redraw is off while columns are disposed and recreated, and is switched back on at the
		// end.
		tableViewer.getControl().setRedraw(false);
		TableColumn[] columnArray = tableViewer.getTable().getColumns();
		for (TableColumn col : columnArray) {
			col.dispose();
		}
		ViewerFilter[] filters = tableViewer.getFilters();
		tableViewer.setSorter(null);
		
		// Keeps the text filter, whose widget lives across type changes, and drops the old type
		// filter. A new MappingViewerFilter for the current type is added after the columns are
		// built.
		for (ViewerFilter filter : filters) {
			if(!(filter instanceof ConnectionsTableTextFilter)) {
				tableViewer.removeFilter(filter);
			}
		}

		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = true;

		tableViewer.getTable().setLayout(gridLayout);
		tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		MappingSideType leftType = _currentMappingType.getSideType(MappingSide.LEFT);
		MappingSideType rightType = _currentMappingType.getSideType(MappingSide.RIGHT);

		ICMSharedTableService service = ICMSharedTableService.getInstance();
		List<String> colNames = new LinkedList<String>();
		colNames.add(EMPTY_COLUMN_NAME);
		colNames.add(EMPTY_COLUMN_NAME);


		colNames.addAll(service.getColNames(leftType));
		int centre = colNames.size();
		colNames.add(CENTRAL_COLUMN_NAME);
		colNames.add(EMPTY_COLUMN_NAME);
		colNames.addAll(service.getColNames(rightType));

		List<Integer> colSizes = new LinkedList<Integer>();

		colSizes.add(0);
		colSizes.add(17);
		colSizes.addAll(service.getColSizes(leftType));
		colSizes.add(35);
		colSizes.add(17);
		colSizes.addAll(service.getColSizes(rightType));

		List<Boolean> colSort = new LinkedList<Boolean>();

		colSort.add(false);
		colSort.add(true);
		colSort.addAll(service.getColSortablity(leftType));
		colSort.add(false);
		colSort.add(true);
		colSort.addAll(service.getColSortablity(rightType));

		// The sorter and the label provider both get the centre index, so they can tell which side
		// a column index belongs to.
		final ComposedViewerSorter composedSorter = new ComposedViewerSorter(_project, _currentMappingType, centre);
		tableViewer.setSorter(null);
		tableViewer.setSorter(composedSorter);

		for (int i = 0, size = colNames.size(); i < size; i++) {
			final int sortIndex = i;

			TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			final TableColumn column = viewerColumn.getColumn();


			column.setText(colNames.get(i));
			// Only columns from left-side or right-side data can be resized. The hidden first
			// column, the narrow second column, the divider and the narrow column after it keep
			// fixed widths.
			column.setResizable(i > 1 && (i != centre) && (i != centre + 1));
			column.setMoveable(false);
			column.setWidth(colSizes.get(i));

			if (colSort.get(i)) {

				// Clicking the column that is already sorted reverses its direction. Clicking any
				// other column starts at DOWN. Example: click column 3 twice to get DOWN then UP.
				column.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						composedSorter.setColumn(sortIndex);
						int arrow = tableViewer.getTable().getSortDirection();

						if (tableViewer.getTable().getSortColumn() == column) {
							arrow = (arrow == SWT.UP) ? SWT.DOWN : SWT.UP;
						} else {
							arrow = SWT.DOWN;
						}

						tableViewer.getTable().setSortDirection(arrow);
						tableViewer.getTable().setSortColumn(column);
						tableViewer.refresh();
					}
				});
			}
		}

		tableViewer.setLabelProvider(new ComposedLabelProvider(_project, _currentMappingType, centre));
		tableViewer.addFilter(new MappingViewerFilter(_currentMappingType));
		tableViewer.getControl().setRedraw(true);
	}

	/**
	 * Builds the left and right tree sections the same way, each with a viewer, a filter box, a
	 * hover listener, the Alt+M key listener, drag and drop, and a section toolbar.
	 */
	private void createTreeSection(SashForm sash) {
		sash.setLayout(new GridLayout(3, false));
		GridData upperCompositeSashFormGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		sash.setLayoutData(upperCompositeSashFormGD);

		_lhsSection = _toolkit.createSection(sash, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);

		final Composite lhsComposite = _toolkit.createComposite(_lhsSection);

		_lhsSection.setClient(lhsComposite);
		lhsComposite.setLayout(new GridLayout());
		GridData varInstanceTreeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Both tree composites get the sash's preferred height as their height hint, so the two
		// sides start at the same size.
		int heightHint = sash.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		varInstanceTreeGD.heightHint = heightHint;
		
		lhsComposite.setLayoutData(varInstanceTreeGD);
		
		_lhsCommonICMViewer = new MappingCommonViewer(LEFT_VIEWER_ID, lhsComposite,	
				MappingSide.LEFT, _editorSite, _project);
		
		_lhsFilteredTree = createFilteredTree(_lhsCommonICMViewer, lhsComposite);
		
		Tree leftTree = _lhsCommonICMViewer.getTree();
		leftTree.addListener(SWT.MouseHover, new ConnectionNodeWrapperHoverListener(_overallForm.getDisplay(), leftTree));
		
		ApplyKeyListener applyKeyListener = new ApplyKeyListener();
		leftTree.addKeyListener(applyKeyListener);
		// Drag and drop uses only the local EMF transfer, with default, link and move operations,
		// on both trees.
		int ops = DND.DROP_DEFAULT | DND.DROP_LINK | DND.DROP_MOVE; 
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() };
		
		
		// lhs drag and drop support
		_lhsTreeDropListener = new MappingTreeViewerDropAdapter(
				_lhsCommonICMViewer, _project, _treeFeedback, _currentMappingType);
		_lhsCommonICMViewer.addDragSupport(ops, transfers, new ICMTreeViewerDragAdapter(_project,
				_lhsCommonICMViewer, _treeFeedback));
		_lhsCommonICMViewer.addDropSupport(ops, transfers, _lhsTreeDropListener);
		
		
		createSectionToolBar(_lhsSection, _lhsCommonICMViewer);
		
		_rhsSection = _toolkit.createSection(sash, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);

		final Composite rhsComposite = _toolkit.createComposite(_rhsSection);

		_rhsSection.setClient(rhsComposite);
		rhsComposite.setLayout(new GridLayout());
		varInstanceTreeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		varInstanceTreeGD.heightHint = heightHint;
		rhsComposite.setLayoutData(varInstanceTreeGD);
		
		_rhsCommonICMViewer = new MappingCommonViewer(RIGHT_VIEWER_ID, rhsComposite,
				MappingSide.RIGHT, _editorSite, _project);
		
		_rhsFilteredTree = createFilteredTree(_rhsCommonICMViewer, rhsComposite);
		
		Tree rightTree = _rhsCommonICMViewer.getTree();
		rightTree.addListener(SWT.MouseHover, new ConnectionNodeWrapperHoverListener(_overallForm.getDisplay(), rightTree));

		rightTree.addKeyListener(applyKeyListener);

		_rhsTreeDropListener = new MappingTreeViewerDropAdapter(
				_rhsCommonICMViewer, _project, _treeFeedback, _currentMappingType);
		_rhsCommonICMViewer.addDragSupport(ops, transfers, new ICMTreeViewerDragAdapter(_project,
				_rhsCommonICMViewer, _treeFeedback));
		_rhsCommonICMViewer.addDropSupport(ops, transfers, _rhsTreeDropListener);

		createSectionToolBar(_rhsSection, _rhsCommonICMViewer);
	}

	/**
	 * Wraps an existing viewer in a filter box. The override disposes the composite that the
	 * filtered tree made for its own tree and returns the prepared viewer, so typing in the box
	 * filters that viewer.
	 */
	private MappingFilteredTree createFilteredTree(final MappingCommonViewer viewer, Composite parent) {
		MappingFilteredTree ft = new MappingFilteredTree(parent) {
			@Override
			protected CommonViewer doCreateTreeViewer(Composite parent, int style) {
				treeComposite.dispose();
				treeComposite = null;
				return viewer;
			}
		};
		
		PatternFilter patternFilter = ft.getPatternFilter();
		// Only a MappingPatternFilter gets caching and is passed to the viewer. Any other pattern
		// filter is left as the filtered tree made it.
		if (patternFilter instanceof MappingPatternFilter) {
			MappingPatternFilter mappingPatternFilter = (MappingPatternFilter) patternFilter;
			mappingPatternFilter.setUseCache(true);
			
			viewer.setPatternFilter(mappingPatternFilter);
		}

		// Places the filter box above the tree inside the same composite and keeps it at its
		// natural height.
		ft.moveAbove(viewer.getControl());
		ft.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

		return ft;
	}

	/**
	 * Adds a collapse button and a hide-simple-structs toggle to a tree section's title bar.
	 */
	private void createSectionToolBar(Section section, final MappingCommonViewer viewer) {
		final ToolBar toolBar = new ToolBar(section, SWT.FLAT | SWT.HORIZONTAL);
		section.setTextClient(toolBar);

		ToolItem toolItemcollapse = new ToolItem(toolBar, SWT.NO_FOCUS);
		toolItemcollapse.setImage(Activator.getDefault().getImageFromRegistry("icons/full/collapseButton.png")); //$NON-NLS-1$
		toolItemcollapse.setToolTipText(Messages.ImprovePerformanceAndCollapseNodes);
		toolItemcollapse.setSelection(true);
		toolItemcollapse.addSelectionListener(new SelectionAdapter() {
			// Collapses everything, then opens the first selected element one level. A selected
			// connection wrapper is replaced by its parent interface in the selection, since the
			// wrapper is no longer visible after collapsing.
			public void widgetSelected(SelectionEvent e) {
				TreeSelection selection = (TreeSelection) viewer.getSelection();
				Object firstElement = selection.getFirstElement();
				viewer.getControl().setRedraw(false);
				viewer.collapseAll();
				viewer.expandToLevel(firstElement, 1);
				if (selection.getFirstElement() instanceof ConnectionNodeWrapper) {
					IMInterface parentSelection = ((ConnectionNodeWrapper) firstElement).getParent();
					viewer.setSelection(new StructuredSelection(parentSelection), false);
				} else {
					viewer.setSelection(selection, false);
				}
				viewer.getControl().setRedraw(true);
			}
		});
		
		final ToolItem toolItem = new ToolItem(toolBar, SWT.CHECK);
		toolItem.setImage(Activator.getDefault().getImageFromRegistry("icons/full/hide.png")); //$NON-NLS-1$
		toolItem.setToolTipText(PluginTexts.ICMTreeLabel_HideOneElementStructs);
		toolItem.addSelectionListener(new SelectionAdapter() {
			// The toggle state decides whether simple structs are hidden. The viewer is refreshed
			// with redraw off so the tree is redrawn only once.
			public void widgetSelected(SelectionEvent selectionEvent) {
				ToolItem source = (ToolItem) selectionEvent.getSource();

				viewer.getControl().setRedraw(false);
				viewer.setHideSimpleStucts(source.getSelection());
				viewer.refresh();
				viewer.getControl().setRedraw(true);
			}
		});
	}

	/**
	 * Creates the label and the read-only combo. Each combo row's label is used as a setData key
	 * mapping to its MappingType, and MappingTypeComboListener reads that key back.
	 */
	private void addMappingTypeCombo(Composite parent) {
		final Color WHITE = getControl().getDisplay().getSystemColor(SWT.COLOR_WHITE);
	
		_mappingTypeComposite = new Composite(parent, SWT.NONE);
		GridLayout setConditionGroupLayout = new GridLayout();
		setConditionGroupLayout.numColumns = 2;
		setConditionGroupLayout.marginWidth = 0;
		setConditionGroupLayout.marginHeight = 1;
		_mappingTypeComposite.setLayout(setConditionGroupLayout);
		_mappingTypeComposite.setBackground(WHITE);
	
		final Label mappingTypeLabel = new Label(_mappingTypeComposite, SWT.NONE);
		mappingTypeLabel.setText(Messages.ICMGeneralEditor_MappingType_Label + ":"); //$NON-NLS-1$
		mappingTypeLabel.setBackground(WHITE);
	
		_mappingTypeCombo = new Combo(_mappingTypeComposite, SWT.READ_ONLY|SWT.DROP_DOWN);
		_mappingTypeCombo.setItems(MAPPING_TYPES);
		_mappingTypeCombo.setData(MAPPING_TYPES[0], MappingType.VAR_IO);
		_mappingTypeCombo.setData(MAPPING_TYPES[1], MappingType.VAR_VAR);
		_mappingTypeCombo.setData(MAPPING_TYPES[2], MappingType.VAR_MODBUS);
		_mappingTypeCombo.setData(MAPPING_TYPES[3], MappingType.IO_MODBUS);
		_mappingTypeCombo.setData(MAPPING_TYPES[4], MappingType.VAR_PROFIBUS);
		_mappingTypeCombo.setData(MAPPING_TYPES[5], MappingType.IO_PROFIBUS);
		_mappingTypeCombo.setData(MAPPING_TYPES[6], MappingType.VAR_ETHIP);
		_mappingTypeCombo.setData(MAPPING_TYPES[7], MappingType.IO_ETHIP);
		_mappingTypeCombo.setData(MAPPING_TYPES[8], MappingType.VAR_PROFINET);
		_mappingTypeCombo.setData(MAPPING_TYPES[9], MappingType.IO_PROFINET);
		_mtcListener= new MappingTypeComboListener();
		_mappingTypeCombo.addSelectionListener(_mtcListener);
		// Shows the first row (VAR_IO) without firing the selection listener.
		_mappingTypeCombo.select(0);
	}
	
	/**
	 * Adds an error or warning to the feedback form, along with the element counts of both trees.
	 * Nothing is shown for an inactive project.
	 */
	public void treeErrorAdd(int errorLevel, String errorText) {
		if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project)) {
			int lhsSize = getSelectionSize(_lhsCommonICMViewer);
			int rhsSize = getSelectionSize(_rhsCommonICMViewer);
			
			MappingTableUtils.addError(_treeFeedback, errorText, errorLevel, lhsSize, rhsSize, false);
		}
	}
	
	public void treeErrorRemove() {
		if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project)) {
			int lhsSize = getSelectionSize(_lhsCommonICMViewer);
			int rhsSize = getSelectionSize(_rhsCommonICMViewer);
			
			// The information message carries the left and right selection counts, as computed by
			// getSelectionSize.
			String text = NLS.bind(PluginTexts.ICMGeneralEditor_Selections, lhsSize, rhsSize);
			_treeFeedback.setMessage(text, IMessageProvider.INFORMATION);
		}
	}
	
	/**
	 * Counts the variables that the selection resolves to. If any element cannot be resolved,
	 * getVariables returns null and the raw number of selected elements is used instead. Example:
	 * one struct that an extension expands to four variables counts as 4.
	 */
	private int getSelectionSize(CommonViewer viewer) {
		int size = 0;
		ISelection selection = viewer.getSelection();
		if (selection instanceof StructuredSelection) {
			StructuredSelection structuredSelection = (StructuredSelection) selection;
			Object[] elements = structuredSelection.toArray();
			List<IMAbstractVariable> variables = getVariables(viewer, elements);
			
			size = variables == null ?  structuredSelection.size() : variables.size();
		}
		
		return size;
	}
	
	/**
	 * Updates the mapping section first and the connection section second. Both end with
	 * updateWeights.
	 */
	private void updateAbility() {
		updateMappingAbility();
		updateConnectionAbility();
	}

	/**
	 * Puts the mapping section into one of three states. If the project is active and Save All is
	 * enabled, the section is collapsed, disabled and titled out of sync. If the project is active
	 * otherwise, the section is re-expanded and enabled. For an inactive project neither branch
	 * runs. Independently, the section is collapsed and disabled when the user lacks the edit
	 * feature.
	 */
	private void updateMappingAbility() {
		_overallForm.setRedraw(false);
		_mappingSection.setRedraw(false);
		_connectionSection.setRedraw(false);

		boolean isActive = ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project) ? true : false;
		if (isActive && _saveAllState) { // Projects out of sync?
			
			// The current expansion is saved so the active branch can restore it once Save All
			// turns off.
			_interimState = _mappingSection.isExpanded();
			_mappingSection.setExpanded(false);
			_mappingSection.setEnabled(false);
			_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSectionOutOfSyncError);
			GridData gd2 = new GridData(SWT.FILL, SWT.FILL, true, false);
			_mappingSection.setLayoutData(gd2);
			_mappingSection.layout();
			
			// Stops the refresh below from overwriting the preserved selections. The flag stays
			// true until the next pass through the active branch.
			_dontRememberSelection = true;

			_lhsCommonICMViewer.refresh(false);
			_rhsCommonICMViewer.refresh(false);
			
		} else if (isActive) {

			_lhsCommonICMViewer.refresh(false);
			_rhsCommonICMViewer.refresh(false);
			
			_mappingSection.setExpanded(_interimState);
			_mappingSection.setEnabled(true);
			_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSection);
			if (_interimState) {
				_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			}
			_mappingSection.layout();
			
			// If the refresh cleared a tree's selection, the preserved selection is restored. If
			// the first selected element is not a PBaseObject, the first root item is selected
			// instead.
			ISelection newselL = _lhsCommonICMViewer.getSelection();
			if(newselL.isEmpty()) {
				restoreSelection(_lhsCommonICMViewer, _preservedSelL);
			} else {
				if(!(((TreeSelection)newselL).getFirstElement() instanceof PBaseObject)) {
					_lhsCommonICMViewer.setSelection(new StructuredSelection(_lhsCommonICMViewer.getTree().getItem(0).getData()));
				}
			}
			ISelection newselR = _rhsCommonICMViewer.getSelection();
			if(newselR.isEmpty()) {
				restoreSelection(_rhsCommonICMViewer, _preservedSelR);
			} else {
				if(!(((TreeSelection)newselR).getFirstElement() instanceof PBaseObject)) {
					_rhsCommonICMViewer.setSelection(new StructuredSelection(_rhsCommonICMViewer.getTree().getItem(0).getData()));
				}
			}
			// Selection changes are remembered again from here on.
			_dontRememberSelection = false;
		}
		
		updateWeights();
		
		IAuthenticationService authenticationService =
			(IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
		
		// Checks the EDIT_FS_ST_PROJECT feature, defaulting to false. Without it, the section is
		// locked whatever the sync state.
		boolean isEnable = authenticationService.evaluateFeatureExpression(_project,
			"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		
		if (!isEnable) {
			_interimState = _mappingSection.isExpanded();
			_mappingSection.setExpanded(false);
			_mappingSection.setEnabled(false);
			_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSectionNoAccessError);
			GridData gd2 = new GridData(SWT.FILL, SWT.FILL, true, false);
			_mappingSection.setLayoutData(gd2);
			_mappingSection.layout();
			_overallSash.setWeights(new int[] {5, 95});
			
			// Keeps the current selections so they can be restored when access returns.
			_preservedSelL = rememberSelection(_lhsCommonICMViewer);
			_preservedSelR = rememberSelection(_rhsCommonICMViewer);
		} 
		
		// Redraw was turned off at the start for the form and both sections, and is turned back on
		// in reverse order after the reflow.
		_overallForm.reflow(true);
		
		_connectionSection.setRedraw(true);
		_mappingSection.setRedraw(true);
		_overallForm.setRedraw(true);

	}


	/**
	 * A tree selection together with the link of its first element. restoreSelection uses the link
	 * to check whether that element still exists.
	 */
	private final class MappingSelection {
		Link link;
		TreeSelection selection;
	}
	
	/**
	 * Only an ILinkable first element is stored. Otherwise the holder has a null link, which
	 * restoreSelection skips.
	 */
	private MappingSelection rememberSelection(MappingCommonViewer viewer) {
		MappingSelection preservedSel = new MappingSelection();
		TreeSelection tSel = (TreeSelection) viewer.getSelection();
		if (tSel != null && !tSel.isEmpty()) {
	    	 Object selObj = tSel.getFirstElement();
	    	 if(selObj instanceof ILinkable) {
	    		 preservedSel.link = ((ILinkable)selObj).getLink();
				 preservedSel.selection = tSel;
			 }
		}
		return preservedSel;
	}
	
	/**
	 * Resolves the stored link. If it still resolves, the old selection is reapplied as it was. If
	 * not, tail segments are stripped until the link resolves or only two elements are left, and
	 * the nearest resolved ancestor is expanded. Example: a five-element link whose leaf was
	 * deleted is cut to four elements, resolves, and that parent is expanded.
	 */
	private void restoreSelection(MappingCommonViewer viewer, MappingSelection preservedSel) {
		try {
			if(preservedSel != null && preservedSel.link != null) {
			   IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			   LinkResult result = LinkResolverService.getInstance().resolve(pasProject, preservedSel.link);
			   if(result.getInterface() == null) {
				   Link li = preservedSel.link;
				   do {
					   li = li.removeTail();
					   result = LinkResolverService.getInstance().resolve(pasProject, li);
				   } while (result.getInterface() == null && li.getElements().length > 2);
				   if (result.getInterface() != null) {
					   viewer.expand(result.getInterface());
				   }
			   } else {
				   viewer.setSelection(preservedSel.selection);
			   }
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			ExceptionLogger.handledException("Trying to restore selection to a deleted tree item", e);
		}
	}

	/**
	 * Weights: both sections open gives 50/50, only the mapping section open gives 95/5, mapping
	 * closed gives 5/95.
	 */
	private void updateWeights() {
		_overallSash.setWeights(_mappingSection.isExpanded() ?
				_connectionSection.isExpanded() ? new int[] {50, 50} : new int[] {95, 5} :
				new int[] {5, 95});
	}

	/**
	 * Same out-of-sync handling as the mapping section, using _conInterimState. Here a missing
	 * edit feature only changes the title and leaves the section enabled.
	 */
	private void updateConnectionAbility() {
	    _connectionSection.setRedraw(false);

	    IAuthenticationService authenticationService =
					(IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class);
	    boolean isEnable = authenticationService.evaluateFeatureExpression(_project,
				"EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

		if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project) && _saveAllState) {
			_conInterimState = _connectionSection.isExpanded();
			_connectionSection.setExpanded(false);
			_connectionSection.setEnabled(false);
			_connectionSection.setText(PluginTexts.ICMGeneralEditor_ConnectionSectionOutOfSyncError);
			_connectionSection.layout();
		} else {
			_connectionSection.setExpanded(_conInterimState);
			_connectionSection.setEnabled(true);
			_connectionSection.setText(PluginTexts.ICMGeneralEditor_ConnectionSection);
			_connectionSection.layout();
		}
		
		updateWeights();
		
		if (!isEnable) {
			_connectionSection.setText(PluginTexts.ICMGeneralEditor_MappingSectionNoAccessError);
			_connectionSection.layout();
			
		} 

		_connectionSection.setRedraw(true);
	}

	/**
	 * Adds the history listener that saveState removes, then applies the current type to the trees
	 * and the table before computing enablement.
	 */
	private void initializeGraphicalEditor() {
		PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(this);
		updateCommonViewers();
		updateConnectionTable();
	    updateAbility();
		_overallForm.reflow(true);
	}

	/**
	 * Applies the current type to both viewers, their filters and both drop adapters. Any
	 * exception is logged, and the finally block always turns redraw back on.
	 */
	private void updateCommonViewers() {
		try {
			_lhsCommonICMViewer.getControl().setRedraw(false);
			_rhsCommonICMViewer.getControl().setRedraw(false);

			validateICMEditorView();

			_lhsCommonICMViewer.setMappingType(_currentMappingType);
			_rhsCommonICMViewer.setMappingType(_currentMappingType);
			updateCommonViewerFilters(_lhsCommonICMViewer, _currentMappingType, MappingSide.LEFT);
			updateCommonViewerFilters(_rhsCommonICMViewer, _currentMappingType, MappingSide.RIGHT);
			_lhsTreeDropListener.setMappingType(_currentMappingType);
			_rhsTreeDropListener.setMappingType(_currentMappingType);
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} finally {
			_lhsCommonICMViewer.getControl().setRedraw(true);
			_rhsCommonICMViewer.getControl().setRedraw(true);
		}
	}
	
    /**
     * For an active project, section titles are set through asyncExec on the default display, so
     * they run after the current event. An inactive project only gets the warning in the feedback
     * form.
     */
    private void validateICMEditorView() {
    	// x versus y direction
    	if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project)) {
   			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					switch (_currentMappingType) {
						case VAR_IO:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_Variables);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_IOs);
							break;
						case VAR_VAR:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_VariablesOutput);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_VariablesInput);
							break;
						case VAR_MODBUS:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_Variables);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Modbus);
							break;
						case IO_MODBUS:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_IOs);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Modbus);
							break;
						case VAR_PROFIBUS:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_Variables);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Profibus);
							break;
						case IO_PROFIBUS:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_IOs);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Profibus);
							break;
						case VAR_ETHIP:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_Variables);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Ethip);
							break;
						case IO_ETHIP:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_IOs);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Ethip);
							break;
						case VAR_PROFINET:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_Variables);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Profinet);
							break;
						case IO_PROFINET:
							_lhsSection.setText(PluginTexts.ICMTreeLabel_IOs);
							_rhsSection.setText(PluginTexts.ICMTreeLabel_Profinet);
							break;
						default:
							_treeFeedback.setMessage(null);
							break;
					}
					_lhsSection.layout();
					_rhsSection.layout();
				}
			});
    	} else {
    		_treeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
    	}
    }
    


	/**
	 * Decides whether the map tool item is enabled. Both trees empty: disabled with no error. One
	 * tree empty: selection error. An element that cannot be resolved to variables: selection
	 * error. Otherwise validation runs only for an active project, and its result sets the
	 * enablement.
	 */
	private void refreshApplyButtonEnablement(boolean isProjectActive) {
		// check count of selected elements if "directly mapable"
		StructuredSelection leftSelection = (StructuredSelection) _lhsCommonICMViewer.getSelection();
		StructuredSelection rightSelection = (StructuredSelection) _rhsCommonICMViewer.getSelection();
		
		// Resets the feedback to the plain selection counts before any new error is written.
		treeErrorRemove();
		
		if (leftSelection.isEmpty() && rightSelection.isEmpty()) {
			_mapToolItem.setEnabled(false);
			return;
		}
		
		if (leftSelection.isEmpty() || rightSelection.isEmpty()) {
			treeErrorAdd(IMessageProvider.ERROR, PluginTexts.ICMGeneralEditor_TableSelectionError);
			_mapToolItem.setEnabled(false);
			return;
		}
		
		Object[] leftElements = leftSelection.toArray();
		Object[] rightElements = rightSelection.toArray();
		
		List<IMAbstractVariable> leftVariables = getVariables(_lhsCommonICMViewer, leftElements);
		List<IMAbstractVariable> rightVariables = getVariables(_rhsCommonICMViewer, rightElements);
		
		if (leftVariables == null || rightVariables == null) {
			treeErrorAdd(IMessageProvider.ERROR, PluginTexts.ICMGeneralEditor_TableSelectionError);
			_mapToolItem.setEnabled(false);
			return;
		}
		
		if (isProjectActive) {
			// Existing mappings among the selected connection wrappers are passed as excluded
			// during validation, because applying deletes exactly these mappings first. The
			// exclusion is static, so it is cleared right after validation.
			List<Mapping> excludedMappings = getMappings(leftElements, rightElements);
			AvailabilityValidation.addExcludedMappings(excludedMappings);
			ValidationResult result = MappingTableUtils.validate(_treeFeedback, _currentMappingType,
					leftVariables, rightVariables);
			AvailabilityValidation.clearExcludedMappings();
			
			// validate writes into _treeFeedback. A clean result without a warning replaces that
			// output with the selection counts again.
			if (result.getWarningString() == null && result.isResult()) {
				treeErrorRemove();
			}
			
			_mapToolItem.setEnabled(result.isResult());
		} else {
			_mapToolItem.setEnabled(false);
		}
	}

	/**
	 * Collects mappable variables. A variable is taken as is, a connection wrapper contributes its
	 * parent variable, and any other element is handed to the extension service. The first element
	 * that cannot be resolved makes the whole result null. Example: [variable, wrapper under a
	 * variable, element that an extension expands to 2 variables] gives 4 variables.
	 */
	private List<IMAbstractVariable> getVariables(CommonViewer viewer, Object[] elements) {
		List<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();
		
		for (Object element : elements) {
			if (element instanceof IMAbstractVariable) {
				variables.add((IMAbstractVariable) element);
			} else if (element instanceof ConnectionNodeWrapper) {
				IMInterface parent = ((ConnectionNodeWrapper) element).getParent();
				if (parent instanceof IMAbstractVariable) {
					variables.add((IMAbstractVariable) parent);
				} else {
					return null;
				}
			} else { // check if element handled by extension
				MappableTargetVariablesService service = MappableTargetVariablesService.getInstance();
				List<IMAbstractVariable> mappableVariables =
					service.getMappableTargetVariables(viewer, element);
				if (mappableVariables == null || mappableVariables.isEmpty()) {
					return null;
				} else {
					variables.addAll(mappableVariables);
				}
			}
		}
		
		return variables;
	}
	
	/**
	 * Gathers the Mapping objects behind connection wrappers in both selections. Other elements,
	 * and non-Mapping base mappings, are skipped.
	 */
	private List<Mapping> getMappings(Object[] leftElements, Object[] rightElements) {
		List<Mapping> mappings = new ArrayList<Mapping>();
		
		addMappings(mappings, leftElements);
		addMappings(mappings, rightElements);		
		
		return mappings;
	}
	
	private void addMappings(Collection<Mapping> mappings, Object[] elements) {
		for (Object element : elements) {
			if (element instanceof ConnectionNodeWrapper) {
				BaseMapping baseMapping = ((ConnectionNodeWrapper) element).getMapping();
				if (baseMapping instanceof Mapping) {
					mappings.add((Mapping) baseMapping);
				}
			}
		}
	}
	
	/**
	 * Alt+M, with MOD3 as the only modifier, triggers the map action on either tree, but only
	 * while the tool item is enabled.
	 */
	private final class ApplyKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
				if (e.character == 'm' && e.stateMask == SWT.MOD3) {
					if(_mapToolItem.isEnabled()) {
						_mapToolItem.notifyListeners(SWT.Selection, null);
					}
				}
			}
	}

	/**
	 * Performs the mapping for the current selections. It relies on the enablement check having
	 * confirmed that both selections resolve to variables.
	 */
	private class ApplyButtonListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		public void widgetSelected(SelectionEvent e) {
			
			StructuredSelection lhsStructuredSelection = (StructuredSelection) _lhsCommonICMViewer.getSelection();
			StructuredSelection rhsStructuredSelection = (StructuredSelection) _rhsCommonICMViewer.getSelection(); 
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),String.format("Mapping %s to %s", //$NON-NLS-1$ //$NON-NLS-2$
					lhsStructuredSelection,rhsStructuredSelection));
			Object[] leftElements = lhsStructuredSelection.toArray();
			Object[] rightElements = rhsStructuredSelection.toArray();

			List<IMAbstractVariable> leftVariables = getVariables(_lhsCommonICMViewer, leftElements);
			// The variable lists are copied into final locals so the operation's doExecute can use
			// them.
			final List<IMAbstractVariable> lhsAbsVars = new ArrayList<IMAbstractVariable>(leftVariables);	
			List<IMAbstractVariable> rightVariables = getVariables(_rhsCommonICMViewer, rightElements);
			final List<IMAbstractVariable> rhsAbsVars = new ArrayList<IMAbstractVariable>(rightVariables);
			final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
			
			long start = System.nanoTime();
			
			// Inside the EMF transaction, the selected existing mappings are deleted first and
			// then the new mappings are created for the current type.
			IUndoableOperation operation = new PASAbstractEMFOperation(ted, "Create mappings") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException  {
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
					List<Mapping> mappings = getMappings(leftElements, rightElements);
					MapperFactory.getMapper(pasProject).deleteMappings(mappings);

					MappingTableUtils.apply(_project, _currentMappingType, lhsAbsVars, rhsAbsVars);
					
					return Status.OK_STATUS;
				}
			};
			
			// A failed execution is only logged. The enablement is recomputed in either case.
			try {
				operation.execute(null, null);
			} catch (ExecutionException exception) {
				ExceptionLogger.logException(exception);
			}
			
			refreshApplyButtonEnablement(ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project));
			
			long end = System.nanoTime(); // If there was "slowdown" then refreshing was also slowed down.
			// Nanoseconds to seconds. Example: 6,200,000,000 ns gives 6.2 s, which exceeds the 5.0
			// threshold and shows the slowdown note. The time includes the enablement refresh.
			double duration = (end - start) / 1.0e9;
			
			if (duration > PERFORMANCE_SLOWDOWN_THRESHOLD_DIRECT) {
				_treeFeedback.setMessage(PluginTexts.MappingEditorSlowdownDetected, IMessageProvider.INFORMATION);
			}
		}
	}
	
	/**
	 * Recomputes the map item's enablement on any selection change in either tree.
	 */
	private class ApplyButtonEnablementListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			refreshApplyButtonEnablement(ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project));
		}
	}
	
	/**
	 * Applies a newly chosen mapping type. The previous type is filled from _currentMappingType on
	 * the first event. Choosing the same type again logs the user action but rebuilds nothing.
	 */
	private class MappingTypeComboListener extends SelectionAdapter {
		private MappingType previousMappingType;
		
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof Combo) {
				if(previousMappingType == null) {
					previousMappingType = _currentMappingType;
				}
				
				Combo combo = (Combo) e.getSource();
				// Looks up the type by the row's label, the key set in addMappingTypeCombo.
				String selected = combo.getItem(combo.getSelectionIndex());
				_currentMappingType = (MappingType) combo.getData(selected);
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Changing Mapping type to "+_currentMappingType.name()); //$NON-NLS-1$ //$NON-NLS-2$
				
				if (previousMappingType == _currentMappingType) {
					return;
				}
				
				previousMappingType = _currentMappingType;
				updateCommonViewers();
				updateConnectionTable();
			}
		}
		
	}
	
	/**
	 * Dispatches project events by type. Every UI change is posted with asyncExec to the display
	 * captured at construction, so the events may arrive on any thread.
	 */
	private class ProjectNotifier implements IPasEventListener{

		private Display display;
		
		ProjectNotifier(){
			this.display = Display.getDefault();
		}
		
		public void activateProjectInitialisation(final IPasProject pasProject) {

			
			display.asyncExec(new Runnable(){
				@Override
				public void run() {
					// Reacts only when the activated project is this editor's project, compared by
					// the per-instance unique id. It then clears the warning and re-enables the
					// UI.
					if (_project != null && pasProject != null && _project.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) == 0)
					{
						_treeFeedback.setMessage(null);
						validateICMEditorView();
						updateAbility();
						
						//refresh enablement of Apply button
						refreshApplyButtonEnablement(true);
					}
				}
			});
		}

		public void inactiveProjectFinalisation(final IPasProject projectBeingMadeInactive) {
			
			// The ids are read on the notifying thread before posting, and compared on the UI
			// thread with the plain project id.
			final String id = projectBeingMadeInactive.getModel().getId();
			final String projectId = _project.getId();
			
			display.asyncExec(new Runnable(){
				@Override
				public void run() {
					
					if(_project != null && projectBeingMadeInactive != null && projectId.compareTo(id) == 0)
					{
						_treeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
						updateAbility();
						
						//refresh enablement of Apply button
						refreshApplyButtonEnablement(false);
					}
				}
			});
			
		}

		public void newProjectInitialisation(final IPasProject pasProject) {

			display.asyncExec(new Runnable(){
				@Override
				public void run() {
					
					// A new project whose unique id differs from this editor's project means this
					// one is no longer current, so the warning is shown and mapping is disabled.
					if (_project != null && pasProject != null && _project.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) != 0)
					{
						_treeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);	
						updateAbility();
						
						//refresh enablement of Apply button
						refreshApplyButtonEnablement(false);
					}
					
				}
			});		
		}

		/**
		 * Event types passed to the notifier in loadState and saveState. handleEvent branches on
		 * the same four strings.
		 */
		public final String[] EVENTS = { "com.dravera.pas.platform.logic.project.activate",
				"com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.new",
				"com.dravera.pas.platform.logic.project.login" };
		
		public void handleEvent(IPasEvent event) {
			if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
				activateProjectInitialisation(event.getProject());
			} else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
				inactiveProjectFinalisation(event.getProject());
			} else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
				newProjectInitialisation(event.getProject());
			} else if (event.getType().equals("com.dravera.pas.platform.logic.project.login")) {
				// On login only the enablement is re-evaluated, since the user's feature rights
				// can differ.
				updateAbility();
			}
		}

	}


	/**
	 * Shows the inactive-project warning in the feedback form, or clears it for an active project.
	 */
	private void checkIfActive() {
		if(ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project)) {
			_treeFeedback.setMessage(null);
		} else {
			_treeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
		}
	}
	
	/**
	 * Rebinds the heading to the project name and refreshes all viewers, or defers that while the
	 * page is hidden.
	 */
	public void resetViewableStuff()
	{
		_overallForm.setText(NLS.bind(PluginTexts.ICMGeneralEditor_GeneralTitle, PlatformLogicPlugin.getProjectManager().getPasProject(_project).getName()));
		refreshViewers();
	}
	
	/**
	 * Does nothing once disposed. While hidden it only sets refreshNeeded, so the refresh runs
	 * later. While visible it refreshes, recomputes the map enablement and logs the time at info
	 * level.
	 */
	private void refreshViewers() {
		if (getControl().isDisposed()) {
			return;
		}

		if (getControl().isVisible()) {
			long start = System.currentTimeMillis();
			
			refreshTreeViewers();
			
			refreshApplyButtonEnablement(PlatformLogicPlugin.getProjectManager().getPasProject(_project).isActive());
			
			long end = System.currentTimeMillis();
			if (getLogger().isInfoEnabled()) {
				long time = end - start;
				getLogger().info(String.format("Mapping viewers refreshed in %s ms", time));
			}
		} else {
			refreshNeeded = true;
		}
	}

	/**
	 * Same visibility rule as refreshViewers, but touches only the three viewers, and each only if
	 * it was created.
	 */
	public void refreshTreeViewers() {
		if (getControl().isDisposed()) {
			return;
		}
		
		if (getControl().isVisible()) {
			if (_lhsCommonICMViewer != null) {
				_lhsCommonICMViewer.refresh();
			}
			
			if (_rhsCommonICMViewer != null) {
				_rhsCommonICMViewer.refresh();
			}
			
			if (_connectionsTableViewer != null) {
				_connectionsTableViewer.refresh();
			}
		} else {
			refreshNeeded = true;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.operations.IOperationHistoryListener#historyNotification(org.eclipse.core.commands.operations.OperationHistoryEvent)
	 */
	public void historyNotification(final OperationHistoryEvent event) {
		
		if (PlatformUI.isWorkbenchRunning()) {
			
			final Display display = PlatformUI.getWorkbench().getDisplay();
			
			display.syncExec(new Runnable() {
				public void run() {
					
					if (event.getEventType() == OperationHistoryEvent.OPERATION_ADDED || event.getEventType() == OperationHistoryEvent.DONE) {
						
						if (event
								.getOperation()
								.getLabel()
								.equalsIgnoreCase("CHANGE_DEVICE_OPERATION_ID")
								|| event.getOperation().getLabel().equalsIgnoreCase("PROFIBUS_AUTOMAP_OPERATION_ID")) {
							
							resetViewableStuff();
						}
					}
				}
			});
		}


	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partActivated(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partActivated(IWorkbenchPartReference partRef) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partBroughtToTop(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partBroughtToTop(IWorkbenchPartReference partRef) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partClosed(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partClosed(IWorkbenchPartReference partRef) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partDeactivated(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partDeactivated(IWorkbenchPartReference partRef) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partOpened(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partOpened(IWorkbenchPartReference partRef) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partHidden(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partHidden(IWorkbenchPartReference partRef) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partVisible(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partVisible(IWorkbenchPartReference partRef) {
		// Runs a refresh that was deferred while the part was hidden.
		refreshIfNeeded();	
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPartListener2#partInputChanged(org.eclipse.ui.IWorkbenchPartReference)
	 */
	public void partInputChanged(IWorkbenchPartReference partRef) {

	}

	/**
	 * Called when the surrounding multi-page editor switches pages, so a deferred refresh runs
	 * once this page is shown.
	 */
	public void pageChanged(PageChangedEvent event) {
		refreshIfNeeded();	
	}

	/**
	 * The flag is cleared before refreshing. If the control is still hidden, refreshViewers sets
	 * it again.
	 */
	private void refreshIfNeeded() {
		if (refreshNeeded) {
			refreshNeeded = false;
			refreshViewers();
		}
	}
	
	/**
	 * When true, RememberSelectionListener keeps the stored selections unchanged.
	 * updateMappingAbility sets and clears it around its refreshes.
	 */
	public boolean _dontRememberSelection;
	private MappingSelection _preservedSelL;
	private MappingSelection _preservedSelR;

    /**
     * Stores the new selection of whichever tree changed. Any source other than the left viewer is
     * treated as the right one, since only the two trees register this listener.
     */
    private final class RememberSelectionListener implements ISelectionChangedListener {
        public void selectionChanged(SelectionChangedEvent event) {
            if(!_dontRememberSelection) {
                if(event.getSource() == _lhsCommonICMViewer) {
                    _preservedSelL = rememberSelection(_lhsCommonICMViewer);
                } else {
                    _preservedSelR = rememberSelection(_rhsCommonICMViewer);
                }
            }
        }
    }

	
	
	/**
	 * Seconds an apply may take before the slowdown note appears.
	 */
	private static final double PERFORMANCE_SLOWDOWN_THRESHOLD_DIRECT = 5.0;

	/**
	 * Shows a mapping's two ends in the trees. For each Mapping in the selection, both links are
	 * resolved and selected left and right. If one side cannot show its element and the other end
	 * lies in the PASCONNECT domain, the element is selected on the opposite tree instead and
	 * processing stops.
	 */
	private void setSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			@SuppressWarnings("rawtypes")
			List list = ((IStructuredSelection) selection).toList();
			for (Object object : list) {
				if (object instanceof Mapping) {
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
					Mapping mapping = (Mapping) object;
					LinkResolverService service = LinkResolverService.getInstance();
					Object one = service.resolve(pasProject, mapping.getOne()).getInterface();
					Object two = service.resolve(pasProject, mapping.getTwo()).getInterface();
					if (one != null) {
						_lhsCommonICMViewer.select(one);
						//special case -- if only one location provided in mapping display in the correct mapping side 
						if(_lhsCommonICMViewer.getSelection().isEmpty()) {
							if(mapping.getTwo().getDomain().equals(Link.Domain.PASCONNECT)) {
								_rhsCommonICMViewer.select(one);
								return;
							}
						}
					}
					if (two != null) {
						_rhsCommonICMViewer.select(two);
						//special case -- if only one location provided in mapping display in the correct mapping side 
						if(_rhsCommonICMViewer.getSelection().isEmpty()) {
							if(mapping.getOne().getDomain().equals(Link.Domain.PASCONNECT)) {
								_lhsCommonICMViewer.select(two);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Loads the table only once and logs the time taken. It is called on the first expansion and
	 * from ensureOverviewSectionExpanded.
	 */
	private void setTableInput() {
		if ( !tableInputSet ) {
			long start = System.currentTimeMillis();
			_connectionsTableViewer.setInput(_project);
			tableInputSet = true;
			long end = System.currentTimeMillis();
			
	        if (getLogger().isInfoEnabled()) {
	        	long time = end - start;
	            getLogger().info(String.format("Table input set in %s ms", time));
	        }			
		}
	}
	

	/**
	 * Maps the widget that gained focus to its viewer: a tree maps to the left or right viewer,
	 * the table maps to the connection viewer, anything else maps to null.
	 */
	public StructuredViewer getFocusedStructuredViewer(FocusEvent e) {
		StructuredViewer rv = null;
		
		if (e.getSource() instanceof Tree) {

			Tree tree = (Tree)e.getSource();
			if (_lhsCommonICMViewer.getTree() == tree) {
				rv = _lhsCommonICMViewer;
			}
			else if (_rhsCommonICMViewer.getTree() == tree) {
				rv = _rhsCommonICMViewer;
			}

		}
		else {

			if (e.getSource() instanceof Table) {
				
				Table table = (Table)e.getSource();
				if (_connectionsTableViewer.getTable() == table) {
					rv = _connectionsTableViewer;
				}

			}
			
		}
		return rv;
	}

	public MappingCommonViewer getLHSMappingCommonViewer(){
		return _lhsCommonICMViewer;
	}
	
	public MappingCommonViewer getRHSMappingCommonViewer(){
		return _rhsCommonICMViewer;		
	}

	public void setLHSFilterText(String filterText) {
		_lhsFilteredTree.setFilterText(filterText);
	}

	public void setRHSFilterText(String filterText) {
		_rhsFilteredTree.setFilterText(filterText);
	}
	
	/**
	 * Selects a row by index in MAPPING_TYPES order. Combo.select fires no event, so the listener
	 * is called directly with a synthetic event whose widget is the combo, which passes its Combo
	 * source check.
	 */
	public void selectMappingTypeCombo(int index) {
		if(_mappingTypeCombo.getSelectionIndex() != index) {
			_mappingTypeCombo.select(index);
			Event e = new Event();
			e.widget = _mappingTypeCombo;
			_mtcListener.widgetSelected(new SelectionEvent(e));
		}
	}

	public void selectMappingInOverviewTable(Object mapping) {
		// The control is the scrolled form. Showing the focused control is switched on temporarily
		// so forcing focus scrolls the table into view, and the previous setting is restored
		// afterwards.
		ScrolledComposite control = (ScrolledComposite) this.getControl();
	    boolean showFocusedControl = control.getShowFocusedControl();
	    if(!showFocusedControl) {
	    	control.setShowFocusedControl(true);
	    }
	    _connectionsTableViewer.getControl().forceFocus();
	    _connectionsTableViewer.setSelection(new StructuredSelection(mapping), true);
	    if(!showFocusedControl) {
	    	control.setShowFocusedControl(false);
	    }
	}
	
	/**
	 * Matches rows by case-insensitive substring over the text of all columns joined by spaces.
	 * Example: "db1" matches a row with a column "DB1.X". An empty filter, a disposed text widget
	 * or a non-table label provider lets every row through.
	 */
	private class ConnectionsTableTextFilter extends ViewerFilter {
		private final Text filterText;

		public ConnectionsTableTextFilter(Text filterText) {
			this.filterText = filterText;
		}
		
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean result = true;
			if (!filterText.isDisposed()) {
				String textString = filterText.getText().toLowerCase();
				if (!textString.isEmpty() && viewer instanceof TableViewer) {
					TableViewer tableViewer = (TableViewer) viewer; 
					IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
					if (labelProvider instanceof ITableLabelProvider) {
						ITableLabelProvider tableLabelProvider = (ITableLabelProvider) labelProvider;
						int columnCount = tableViewer.getTable().getColumnCount();
						StringBuilder builder = new StringBuilder();
						for (int i = 0; i < columnCount; i++) {
							if (i > 0) {
								builder.append(' ');
							}
							builder.append(tableLabelProvider.getColumnText(element, i));
						}
						result = builder.toString().toLowerCase().contains(textString);
					}
				}
			}
			return result;
		}
	}

	/**
	 * Sets the input before expanding so the table has rows when it appears, then recomputes the
	 * weights and reflows. Does nothing if the section is already open.
	 */
	public void ensureOverviewSectionExpanded() {
        if(!_connectionSection.isExpanded()) {
        	setTableInput();
			_connectionSection.setExpanded(true);
			updateWeights();
		    _overallForm.reflow(true);
        }
	}
}

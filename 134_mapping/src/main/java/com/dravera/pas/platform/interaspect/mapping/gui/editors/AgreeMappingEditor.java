/*
 * Builds a form page with three mapping trees: standard and safe input variables on the left,
 * agree outputs on the right. A toolbar button creates an agree mapping from exactly one selected
 * element in each tree. The constructor builds the widgets and filters. loadState then registers
 * the project event, Save All property and part listeners, and saveState removes them again. Every
 * selection change runs refreshApplyButtonEnablement, which validates the candidate mapping and
 * switches the map button on or off. Pressing the button runs an EMF operation that deletes any
 * agree mapping the selected nodes share and then applies the new one. Save All enablement and
 * project activation control whether the mapping section is usable. Viewer refreshes requested
 * while the form is hidden are deferred until the part becomes visible or the page changes.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor.ComposedCommonMappingViewerSelectionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerService;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeAvailabilityValidation;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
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
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Agree Mapping Editor. This view contains three trees for input standard,
 * input safe and the agree output. The functionality of this editor is to map
 * a standard and a safe variable to an agree output.
 */
public class AgreeMappingEditor implements IPropertyChangeListener, IMappingEditorState, IPartListener2, IPageChangedListener
{
	/**
	 * Viewer ids given to MappingCommonViewer as its first constructor argument, one for each
	 * tree.
	 */
	private static final String STANDARD_VIEWER_ID = "com.dravera.pas.mapping.tree.agree.standard";
	private static final String SAFE_VIEWER_ID = "com.dravera.pas.mapping.tree.agree.safe";
	private static final String COMMON_VIEWER_ID = "com.dravera.pas.mapping.tree.agree.common";
	

	/** The PAS project. */
	private Project _project;
	

	/** Toolkit to use for widget creation. */
	private FormToolkit _toolkit;
	 
	/** The overall form */
	private ScrolledForm _overallForm;

	/** The viewers of the agree editor. */
	private MappingCommonViewer _standardCommonViewer;	
	/**
	 * Tree for the safe-side input variables, built with MappingSide.SAFE.
	 */
	private MappingCommonViewer _safeCommonViewer;
	/**
	 * Tree for the common side, holding the agree outputs that a standard and a safe variable are
	 * mapped to.
	 */
	private MappingCommonViewer _agreeCommonViewer;
	
	/** The sash form to hold the tree elements. */
	private SashForm _treeVsTableSash;

	/** The Section to holds the tree. */
	private Section _mappingSection;

	/** The mapping toolbar item. */
	private ToolItem _mapToolItem;

	/** Feedback form. */
	private Form _agreeFeedback;

	/** The Save All action state. */
	private boolean _currentState;

	/**
	 * Stores whether the mapping section was expanded before updateMappingAblity collapsed it, so
	 * the section can be restored later. It starts true, so a section that was never collapsed
	 * comes back expanded.
	 */
	private boolean _interimState = true;
	
	/** The editor site. */
	private IEditorSite _editorSite;
	/**
	 * One instance is shared by all three viewers, so a selection change in any tree re-runs the
	 * map button check.
	 */
	private ApplyButtonEnablementListener _applyButtonEnablementListener = new ApplyButtonEnablementListener();
	/**
	 * Receives selection and focus events from all three viewers; the listeners are attached in
	 * createOutlay.
	 */
	private ComposedCommonMappingViewerSelectionProvider _compoundDelegatingProvider;
	/**
	 * Added to PasNotifier in loadState and removed in saveState. Both calls pass this same
	 * instance and its EVENTS array, so the removal matches the registration.
	 */
	private ProjectNotifier mappingEditorProjectNotifier = new ProjectNotifier();

	/**
	 * Set by refreshViewers when the form is not visible, and cleared by refreshIfNeeded when the
	 * deferred refresh runs.
	 */
	private boolean refreshNeeded;
	private static Logger logger;

	/**
	 * Fetches the class logger on the first call and caches it in the static field.
	 */
	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(AgreeMappingEditor.class);
		}
		return logger;
	}

	/**
	 * Constructor for AgreeMappingEditor
	 * 
	 * @param parent
	 *            to which this is a part
	 * @param project
	 *            PAS project whose variables are mapped.
	 */
	public AgreeMappingEditor(Composite parent, Project project, IEditorSite editorSite, ComposedCommonMappingViewerSelectionProvider compoundDelegatingProvider)
	{
		// Order matters here: _editorSite and _compoundDelegatingProvider must be assigned before
		// createOutlay, which passes them to the viewers and listeners. createOutlay must run
		// before setFilters and validateAgreeMappingEditorView, which use the viewers and the
		// feedback form it creates.
		_project = project;
		_toolkit = new FormToolkit(parent.getDisplay());
		_overallForm = _toolkit.createScrolledForm(parent);
		_overallForm = _toolkit.createScrolledForm(parent);

		// The localized title template is filled with the name of the PAS project that the project
		// manager resolves for _project.
		_overallForm.setText(NLS.bind(PluginTexts.ICMGeneralEditor_AgreeTitle, PlatformLogicPlugin.getProjectManager().getPasProject(_project).getName()));
		_toolkit.decorateFormHeading(_overallForm.getForm());
		_editorSite = editorSite;
		_compoundDelegatingProvider = compoundDelegatingProvider;
		createOutlay();
		setFilters();
		validateAgreeMappingEditorView();
	}

	/**
	 * Re-applies the title from the project's current name, then refreshes the trees. The refresh
	 * is only recorded as pending when the form is hidden.
	 */
	public void resetViewableStuff()
	{
		_overallForm.setText(NLS.bind(PluginTexts.ICMGeneralEditor_AgreeTitle, PlatformLogicPlugin.getProjectManager().getPasProject(_project).getName()));
		refreshViewers();
	}

	/**
	 * Called just after creation to register the listeners and set up the
	 * viewers.
	 * 
	 * @param memento
	 *            the memento
	 */
	public void loadState(IMemento memento)
	{
		// register for events on the given project
		PasNotifier.getInstance().addListener(mappingEditorProjectNotifier, mappingEditorProjectNotifier.EVENTS);

		// The workbench-specific listeners are only registered when a workbench is running.
		// _currentState is seeded with the current Save All enablement, so propertyChange reacts
		// only to real transitions.
		if (PlatformUI.isWorkbenchRunning())
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			PASSaveAllAction action = PASSaveAllAction.getInstance(window);
			action.addPropertyChangeListener(this);
			_currentState = action.isEnabled();
			window.getActivePage().addPartListener(this);
		}

		try
		{
			// Redraw is suspended on all three trees while the mapping type is set. The finally
			// block turns redraw back on even if one of the calls throws.
			_standardCommonViewer.getControl().setRedraw(false);
			_safeCommonViewer.getControl().setRedraw(false);
			_agreeCommonViewer.getControl().setRedraw(false);
			// set mapping type for filtering
			_standardCommonViewer.setMappingType(MappingType.AGREE);
			_safeCommonViewer.setMappingType(MappingType.AGREE);
			_agreeCommonViewer.setMappingType(MappingType.AGREE);

		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			_standardCommonViewer.getControl().setRedraw(true);
			_safeCommonViewer.getControl().setRedraw(true);
			_agreeCommonViewer.getControl().setRedraw(true);
		}

		// Applies the initial locked or unlocked state of the mapping section now that
		// _currentState is known.
		updateMappingAblity();
	}

	
	/**
	 * Removes the listeners registered in {@link #loadState(IMemento)}.
	 * 
	 * @param memento
	 */
	public void saveState(IMemento memento)
	{
		// remove the listener which was added on the given project.
		PasNotifier.getInstance().removeListener(mappingEditorProjectNotifier, mappingEditorProjectNotifier.EVENTS);

		// Undoes the registrations from loadState. The active page is checked for null before the
		// part listener is removed.
		if (PlatformUI.isWorkbenchRunning())
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			PASSaveAllAction action = PASSaveAllAction.getInstance(window);
			action.removePropertyChangeListener(this);
			if (window.getActivePage() != null)
			{
				window.getActivePage().removePartListener(this);
			}
		}
	}

	/**
	 * Sets the mapping filters of the trees.
	 */
	private void setFilters()
	{
		// standard
		updateCommonViewerFilters(_standardCommonViewer, MappingType.AGREE, MappingSide.STANDARD);

		// failsafe
		updateCommonViewerFilters(_safeCommonViewer, MappingType.AGREE, MappingSide.SAFE);
		
		// agree
		updateCommonViewerFilters(_agreeCommonViewer, MappingType.AGREE, MappingSide.COMMON);
		
	}

	/**
	 * Returns the overall form.
	 * 
	 * @return overall form
	 */
	public Control getControl()
	{
		return _overallForm;
	}

	/**
	 * Called on change in Save All enablement and control if mapping is allowed or not.
	 * 
	 * @param event
	 *            the event
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		// Reacts only to the IS_SAVEALL_ENABLED property of the Save All action, and only when the
		// value differs from the stored state. Clearing the agree output selection fires the
		// enablement listener with an incomplete selection, so the map button stays off until the
		// user selects again.
		if (event.getSource() instanceof PASSaveAllAction && event.getProperty().equalsIgnoreCase("IS_SAVEALL_ENABLED"))
		{
			Boolean newState = (Boolean) event.getNewValue();
			if (!newState.equals(_currentState))
			{
				_currentState = newState;
				_agreeCommonViewer.setSelection(TreeSelection.EMPTY);
				updateMappingAblity();
			}
		}
	}

	public void partActivated(IWorkbenchPartReference partRef)
	{

	}

	public void partBroughtToTop(IWorkbenchPartReference partRef)
	{

	}

	public void partClosed(IWorkbenchPartReference partRef)
	{

	}

	public void partDeactivated(IWorkbenchPartReference partRef)
	{

	}

	public void partOpened(IWorkbenchPartReference partRef)
	{

	}

	public void partHidden(IWorkbenchPartReference partRef)
	{

	}

	/**
	 * partVisible and pageChanged are the only part and page callbacks that do work; both replay a
	 * refresh that was deferred while the form was hidden.
	 */
	public void partVisible(IWorkbenchPartReference partRef)
	{
		refreshIfNeeded();

	}

	public void partInputChanged(IWorkbenchPartReference partRef)
	{

	}

	public void pageChanged(PageChangedEvent event)
	{
		refreshIfNeeded();
	}

	/**
	 * Runs a pending refresh at most once. The flag is cleared first; refreshViewers sets it again
	 * if the form is still invisible.
	 */
	private void refreshIfNeeded()
	{
		if (refreshNeeded)
		{
			refreshNeeded = false;
			refreshViewers();
		}
	}

	/**
	 * Creates the outlay.
	 */
	private void createOutlay()
	{
		// The body fills its parent so that the mapping section can grab the extra space.
		_overallForm.getBody().setLayout(new GridLayout());
		_overallForm.getBody().setLayoutData(new GridData(GridData.FILL_BOTH));
		createMappingSection(_overallForm.getBody());
		
		  //Register selection provider 
		_agreeCommonViewer.addSelectionChangedListener(_compoundDelegatingProvider);
		_agreeCommonViewer.getControl().addFocusListener(_compoundDelegatingProvider);
        
		// Each tree feeds its selection and focus events to the composed provider, so the provider
		// sees activity in all three trees, not only the agree tree.
		_safeCommonViewer.addSelectionChangedListener(_compoundDelegatingProvider);
        _safeCommonViewer.getControl().addFocusListener(_compoundDelegatingProvider);

        _standardCommonViewer.addSelectionChangedListener(_compoundDelegatingProvider);
        _standardCommonViewer.getControl().addFocusListener(_compoundDelegatingProvider);
            
		// Reflows once all widgets exist, so the scrolled form computes its size from the finished
		// content.
		_overallForm.reflow(true);
	}

	/**
	 * First removes only the filters that are AbstractMappingCommonViewerFilter instances and
	 * keeps all others. It then adds the filters the service returns for this mapping type and
	 * side. A null list leaves the viewer without any mapping filters.
	 */
	private void updateCommonViewerFilters(CommonViewer commonViewer, MappingType mappingType, MappingSide side)
	{
		for (ViewerFilter filter : commonViewer.getFilters())
		{
			if (filter instanceof AbstractMappingCommonViewerFilter)
			{
				commonViewer.removeFilter(filter);
			}
		}
		List<AbstractMappingCommonViewerFilter> newFilters = MappingCommonViewerService.getInstance().getFilters(mappingType, side);
		if (newFilters != null)
		{
			for (AbstractMappingCommonViewerFilter filter : newFilters)
			{
				commonViewer.addFilter(filter);
			}
		}
	}

	
	/**
	 * Creates the mapping section.
	 * 
	 * @param parent
	 *            the parent composite.
	 */
	private void createMappingSection(Composite parent)
	{
		// Starts expanded with a title bar. Its expanded state is later toggled by the user or by
		// updateMappingAblity.
		_mappingSection = _toolkit.createSection(parent, ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR);
		_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSection);
		final Composite thisSectionComposite = _toolkit.createComposite(_mappingSection, SWT.NONE);

		_mappingSection.setClient(thisSectionComposite);
		_mappingSection.setLayout(new GridLayout());
		_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		thisSectionComposite.setLayout(new GridLayout());
		thisSectionComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		


		// A collapsed section stops grabbing vertical space, and an expanded one grabs it again.
		// The reflow makes the scrolled form pick up the new size.
		_mappingSection.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				if (_mappingSection.isExpanded())
				{
					_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				}
				else
				{
					_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
				}

				_overallForm.reflow(true);
			}
		});

		// A height hint of 40 reserves a fixed strip above the trees for feedback messages from
		// validation and project state.
		Composite feedbackComposite = _toolkit.createComposite(thisSectionComposite);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		data.heightHint = 40;
		feedbackComposite.setLayout(new GridLayout());
		feedbackComposite.setLayoutData(data);

		// add forms and tables for feedback
		_agreeFeedback = _toolkit.createForm(feedbackComposite);
		_agreeFeedback.setLayout(new GridLayout());
		_agreeFeedback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// create the toolbar
		ToolBar toolBar = new ToolBar(_mappingSection, SWT.FLAT | SWT.HORIZONTAL);
		// The toolbar is placed in the section's title row as its text client.
		_mappingSection.setTextClient(toolBar);

        // The map button starts disabled. refreshApplyButtonEnablement turns it on only for a
        // complete selection that passes validation.
        _mapToolItem = new ToolItem(toolBar, 0);
		_mapToolItem.addSelectionListener(new ApplyButtonListener());
		_mapToolItem.setEnabled(false);
		_mapToolItem.setImage(Activator.getDefault().getImageFromRegistry("icons/full/mapping.png"));
		_mapToolItem.setToolTipText(PluginTexts.ICMGeneralEditor_ApplyButton);

		// The legend button opens a LegendDialog each time it is pressed.
		ToolItem showLegendToolItem = new ToolItem(toolBar, 0);
		showLegendToolItem.setImage(Activator.getDefault().getImageFromRegistry("icons/full/show_legend.png"));
		showLegendToolItem.setToolTipText(PluginTexts.ICMMappingLegend_ShowLegend);
		showLegendToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				new LegendDialog().open();
			}
		});

		
		createTreeAndTableSection(thisSectionComposite);
	}

	/**
	 * Creates the sash form for the tree viewers.
	 * 
	 * @param parent
	 *            the parent form widget
	 */
	private void createTreeAndTableSection(final Composite parent)
	{
		// A vertical sash with a single child composite that holds the horizontal tree sash. The
		// 400 by 450 hints set its preferred initial size.
		_treeVsTableSash = new SashForm(parent, SWT.VERTICAL);
		_treeVsTableSash.setLayout(new GridLayout());
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdata.widthHint = 400;
		gdata.heightHint = 450;
		_treeVsTableSash.setLayoutData(gdata);

		final Composite treeComposite = _toolkit.createComposite(_treeVsTableSash);
		treeComposite.setLayout(new GridLayout());
		treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		SashForm treeSash = new SashForm(treeComposite, SWT.HORIZONTAL);
		createTreeSection(treeSash);
	}

	/**
	 * The pop-up menu is emptied and rebuilt on every show, leaving only an "additions" separator.
	 * Registering the menu with the editor site under the given id lets contributions be added to
	 * that slot.
	 */
	protected void initContextMenu(final TreeViewer treeViewer, final String id)
	{
		MenuManager menuMgr = new MenuManager("#PopupMenu", id);
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{

			public void menuAboutToShow(IMenuManager manager)
			{
				manager.add(new Separator("additions"));
			}

		});
		Menu menu = menuMgr.createContextMenu(treeViewer.getControl());
		treeViewer.getControl().setMenu(menu);
		_editorSite.registerContextMenu(menuMgr, treeViewer);
	}

	/**
	 * Creates the standard, safe and agree output tree sections.
	 * 
	 * @param sash
	 *            the sash form.
	 */
	private void createTreeSection(SashForm sash)
	{
		// The left composite stacks the standard and safe sections vertically with FillLayout. The
		// agree output section is the sash's second child, so it appears to their right.
		sash.setLayout(new GridLayout(1, true));
		GridData upperCompositeSashFormGD = new GridData(GridData.FILL, GridData.FILL, true, true);
		upperCompositeSashFormGD.grabExcessHorizontalSpace = true;
		upperCompositeSashFormGD.grabExcessVerticalSpace = true;
		sash.setLayoutData(upperCompositeSashFormGD);

		final Composite leftHandComp = _toolkit.createComposite(sash);
		FillLayout varTreeLayout = new FillLayout(SWT.VERTICAL);
		leftHandComp.setLayout(varTreeLayout);

		GridData varInstanceTreeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The height hint is taken from the sash's preferred size at this point, before any tree
		// has been added to it.
		varInstanceTreeGD.heightHint = sash.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		leftHandComp.setLayoutData(varInstanceTreeGD);

		final Section std = _toolkit.createSection(leftHandComp, ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR);
		std.setText(PluginTexts.ICMAgreeEditor_StandardLabel);

		final Composite c1 = _toolkit.createComposite(std);
		std.setClient(c1);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(varInstanceTreeGD);

		// The viewer is created before createFilteredTree, which puts a filter field above this
		// existing viewer instead of building a new one.
		_standardCommonViewer = new MappingCommonViewer(STANDARD_VIEWER_ID, c1, MappingSide.STANDARD, _editorSite, _project);    
		createFilteredTree(_standardCommonViewer, c1);

		// Now the failsafe 
		final Section safe = _toolkit.createSection(leftHandComp, ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR);
		safe.setText(PluginTexts.ICMAgreeEditor_SafeLabel);

		final Composite c1_safe = _toolkit.createComposite(safe);
		safe.setClient(c1_safe);
		c1_safe.setLayout(new GridLayout());
		c1_safe.setLayoutData(varInstanceTreeGD);
		
		_safeCommonViewer = new MappingCommonViewer(SAFE_VIEWER_ID, c1_safe, MappingSide.SAFE, _editorSite, _project);   
		
		createFilteredTree(_safeCommonViewer, c1_safe);

		
		// Created directly in the horizontal sash, so it forms the right-hand pane beside the
		// standard and safe stack.
		Section fsOut = _toolkit.createSection(sash, ExpandableComposite.EXPANDED | ExpandableComposite.TITLE_BAR);
		fsOut.setText(PluginTexts.ICMAgreeEditor_FSOutLabel);

		final Composite c2 = _toolkit.createComposite(fsOut);
		fsOut.setClient(c2);
		c2.setLayout(new GridLayout());
		c2.setLayoutData(varInstanceTreeGD);

		
		_agreeCommonViewer = new MappingCommonViewer(COMMON_VIEWER_ID, c2, MappingSide.COMMON, _editorSite, _project); 
		createFilteredTree(_agreeCommonViewer, c2);
		
       
		// The enablement listener is attached only after all three viewers exist, because every
		// check reads all three selections.
		_standardCommonViewer.addSelectionChangedListener(_applyButtonEnablementListener);
		_safeCommonViewer.addSelectionChangedListener(_applyButtonEnablementListener);
		_agreeCommonViewer.addSelectionChangedListener(_applyButtonEnablementListener);
		
		

	}

	/**
	 * Creates the filtered tree.
	 * 
	 * @param viewer
	 *            the viewer shown in the filtered tree.
	 * @param parent
	 *            the parent composite.
	 */
	@SuppressWarnings({ "serial" })
	private void createFilteredTree(final MappingCommonViewer viewer, Composite parent)
	{
		// The anonymous subclass returns the viewer that already exists from doCreateTreeViewer.
		// It disposes the inherited treeComposite and clears the field so that only the given
		// viewer is used.
		MappingFilteredTree ft = new MappingFilteredTree(parent)
		{
			@Override
			protected CommonViewer doCreateTreeViewer(Composite parent, int style)
			{
				treeComposite.dispose();
				treeComposite = null;
				return viewer;
			}
		};

		// When the filtered tree supplies a MappingPatternFilter, caching is switched on and the
		// same filter instance is handed to the viewer.
		PatternFilter patternFilter = ft.getPatternFilter();
		if (patternFilter instanceof MappingPatternFilter)
		{
			MappingPatternFilter mappingPatternFilter = (MappingPatternFilter) patternFilter;
			mappingPatternFilter.setUseCache(true);
			viewer.setPatternFilter(mappingPatternFilter);
		}
		// Moving the filter tree above the viewer control puts its text field before the tree in
		// the GridLayout. It fills the width but does not grab height.
		ft.moveAbove(viewer.getControl());
		ft.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
	}

	/**
	 * Updates the mapping ability based on the project state and dirty in the
	 * model. Disabling mapping if a project is out of sync or a model is dirty.
	 */
	private void updateMappingAblity()
	{
		// There are three cases. Active project with Save All enabled: the section's expansion is
		// remembered, then it is collapsed, disabled and retitled with the out-of-sync message.
		// Active with Save All disabled: the section is re-enabled and restored to the remembered
		// expansion. Inactive: the section is left as it is and only the button is disabled. For
		// example, an expanded section is collapsed when Save All turns on (_interimState becomes
		// true) and expands again when it turns off.
		boolean isActive = ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project);
		if (isActive && _currentState)
		{

			_interimState = _mappingSection.isExpanded();
			_mappingSection.setExpanded(false);
			_mappingSection.setEnabled(false);
			_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSectionOutOfSyncError);
			_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			_mappingSection.pack();
		}
		else if (isActive)
		{
			_mappingSection.setExpanded(_interimState);
			_mappingSection.setEnabled(true);
			_mappingSection.setText(PluginTexts.ICMGeneralEditor_MappingSection);
			if (_interimState)
			{
				_mappingSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			}
			_mappingSection.pack();
		}

		// Runs in all three cases, so the map button always reflects the new active and Save All
		// state.
		refreshApplyButtonEnablement(isActive);

		_overallForm.reflow(true);
	}

	/**
	 * Returns the viewer whose Tree is the focus event's source, compared by identity. It returns
	 * null for any source that is not one of the three trees.
	 */
	public StructuredViewer getFocusedStructuredViewer(FocusEvent e)
	{
		MappingCommonViewer viewer = null;
		if (e.getSource() instanceof Tree)
		{
			Tree tree = (Tree) e.getSource();
			if (_standardCommonViewer.getTree() == tree)
			{
				viewer =  _standardCommonViewer;
			}
			else if (_safeCommonViewer.getTree() == tree)
			{
				viewer =  _safeCommonViewer;
			}
			else if (_agreeCommonViewer.getTree() == tree)
			{
				viewer =  _agreeCommonViewer;
			}
		}

		return viewer;
	}

	/**
	 * Creates the mapping from the current three selections when the map button is pressed.
	 */
	private class ApplyButtonListener implements SelectionListener
	{

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}

		public void widgetSelected(SelectionEvent e)
		{
			// Does nothing once the feedback form has been disposed.
			if (!_agreeFeedback.isDisposed())
			{
				StructuredSelection stdSelection = (StructuredSelection) _standardCommonViewer.getSelection();
				StructuredSelection safeSelection = (StructuredSelection) _safeCommonViewer.getSelection();
				StructuredSelection agreeOutputSelection = (StructuredSelection) _agreeCommonViewer.getSelection();
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
						"Creating mapping of " + stdSelection + ", " + safeSelection + " and " + agreeOutputSelection);

				// Only the first element of each selection is used. The button is enabled only
				// when each tree has exactly one selected element.
				Object[] stdElems = stdSelection.toArray();
				Object[] safeElems = safeSelection.toArray();
				Object[] agreeOutElems = agreeOutputSelection.toArray();

				final IMAbstractVariable std = getVariable(stdElems[0]);
				final IMAbstractVariable safe = getVariable(safeElems[0]);
				final IMAbstractVariable agreeOut = getVariable(agreeOutElems[0]);

				// When all the selected connection nodes belong to one agree mapping, that mapping
				// is deleted inside the operation before applyAgree runs, so the new mapping takes
				// its place.
				final AgreeMapping agreeMapping = getAgreeMapping(stdElems[0], safeElems[0], agreeOutElems[0]);
				
				TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
				// The delete and the create run together in one PASAbstractEMFOperation on the
				// workspace editing domain. The operation is executed directly with a null monitor
				// and null info.
				IUndoableOperation operation = new PASAbstractEMFOperation(ted, "Create agree mapping")
				{
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{
						if (agreeMapping != null)
						{
							IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
							MapperFactory.getMapper(pasProject).deleteMapping(agreeMapping);
						}
						
						MappingTableUtils.applyAgree(_project, std, safe, agreeOut);
						return Status.OK_STATUS;
					}
				};
				try
				{
					operation.execute(null, null);
					
				}
				catch (ExecutionException exception)
				{
					ExceptionLogger.logException(exception);
				}


				// The button is disabled after every attempt; only a later selection change can
				// enable it again.
				_mapToolItem.setEnabled(false);
			}
		}
	}

	/**
	 * Listener to enable/disable mapping button accordingly when selection is
	 * changed.
	 */

	private class ApplyButtonEnablementListener implements ISelectionChangedListener
	{
		@Override
		public void selectionChanged(SelectionChangedEvent event)
		{
			// Asks for the project's active state again on every selection change rather than
			// caching it.
			refreshApplyButtonEnablement(ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project));
		}
	}

	/**
	 * The button is enabled only when all of these hold: the project is active, the feature
	 * expression evaluates true (false by default), each tree has exactly one selection, each
	 * selection resolves to a variable, and validation passes. For example, one variable in
	 * standard, a connection node whose parent is a variable in safe, and one variable in agree
	 * passes the selection check. Two selected standard elements fail it and show the "complete
	 * selections" message.
	 */
	private void refreshApplyButtonEnablement(boolean isProjectActive)
	{
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_project, "EDIT_FS_ST_PROJECT", false);
		if (isProjectActive && isEnable)
		{
			StructuredSelection stdSelection = (StructuredSelection) _standardCommonViewer.getSelection();
			StructuredSelection safeSelection = (StructuredSelection) _safeCommonViewer.getSelection();
			StructuredSelection agreeOutputSelection = (StructuredSelection) _agreeCommonViewer.getSelection();
			Object[] stdElems = stdSelection.toArray();
			Object[] safeElems = safeSelection.toArray();
			Object[] agreeOutElems = agreeOutputSelection.toArray();

			boolean allgood = false;
			if (stdElems.length == 1 && safeElems.length == 1 && agreeOutElems.length == 1)
			{
				allgood = isValid(stdElems[0]) && isValid(safeElems[0]) && isValid(agreeOutElems[0]);
			}

			if (allgood)
			{
				// Standard and safe variables form the left-hand list and the agree output forms
				// the right-hand list passed to validation.
				List<IMAbstractVariable> lhsAbsVars = new ArrayList<IMAbstractVariable>(2);
				lhsAbsVars.add(getVariable(stdElems[0]));
				lhsAbsVars.add(getVariable(safeElems[0]));
				List<IMAbstractVariable> rhsAbsVars = new ArrayList<IMAbstractVariable>(1);
				rhsAbsVars.add(getVariable(agreeOutElems[0]));

				
				if (isProjectActive)
				{
					// The agree mapping the selected nodes already share, or null, is registered
					// with AgreeAvailabilityValidation as excluded for this one validate call
					// only. It is cleared right after the call.
					AgreeMapping agreeMapping = getAgreeMapping(stdElems[0], safeElems[0], agreeOutElems[0]);
					AgreeAvailabilityValidation.addExcludedMapping(agreeMapping);

					// Validation receives the feedback form. When it succeeds, the message is
					// cleared here and the button is enabled.
					ValidationResult vresult = MappingTableUtils.validate(_agreeFeedback, MappingType.AGREE, lhsAbsVars, rhsAbsVars);

					AgreeAvailabilityValidation.clearExcludedMappings();

					if (vresult.isResult())
					{
						_agreeFeedback.setMessage(null);
						_mapToolItem.setEnabled(true);
					}
					else
					{
						_mapToolItem.setEnabled(false);
					}
				}
				else
				{
					_mapToolItem.setEnabled(false);
				}
			}
			else
			{
				// The disposal check keeps this from writing to a feedback form that has already
				// been torn down.
				if (!_agreeFeedback.isDisposed())
				{
					_agreeFeedback.setMessage(PluginTexts.ICMAgreeEditor_CompleteSelections, IMessageProvider.INFORMATION);
				}
				_mapToolItem.setEnabled(false);
			}
		}
		else
		{
			_mapToolItem.setEnabled(false);
		}
	}

	/**
	 * An element is valid exactly when getVariable resolves it to a variable.
	 */
	private boolean isValid(Object element)
	{
		if (getVariable(element) != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Follows ConnectionNodeWrapper parents upward until it reaches a variable. For example, a
	 * wrapper whose parent is another wrapper whose parent is a variable resolves to that
	 * variable. Any other element resolves to null.
	 */
	private IMAbstractVariable getVariable(Object element)
	{
		if (element instanceof IMAbstractVariable)
		{
			return (IMAbstractVariable) element;
		}
		else if (element instanceof ConnectionNodeWrapper)
		{
			return getVariable(((ConnectionNodeWrapper) element).getParent());
		}

		return null;
	}

	/**
	 * Returns the one agree mapping that the wrapper elements share, comparing by identity.
	 * Non-wrapper elements and non-agree mappings are ignored. For example, (variable, wrapper of
	 * M1, wrapper of M1) gives M1, (wrapper of M1, wrapper of M2) gives null, and three plain
	 * variables give null.
	 */
	private AgreeMapping getAgreeMapping(Object... elements)
	{
		AgreeMapping agreeMapping = null;
		for(Object element : elements)
		{
			if (element instanceof ConnectionNodeWrapper)
			{
				BaseMapping baseMapping = ((ConnectionNodeWrapper) element).getMapping();
				if (baseMapping instanceof AgreeMapping)
				{
					if (agreeMapping == null)
					{
						agreeMapping = (AgreeMapping) baseMapping;
					}
					else if (agreeMapping != baseMapping)
					{
						// all found mappings have to have the same (i.e. the only one) agree mapping,
						// but here agree mappings were found of two ore more different agree mappings.
						agreeMapping = null;
						break;
					}
				}
			}
		}
		return agreeMapping;
	}
	
	/**
	 * After any changes in the model this method should be called to update the
	 * viewers.
	 */
	public void refreshViewers()
	{
		// A disposed control is skipped. A hidden one only sets refreshNeeded, so the refresh runs
		// when the part becomes visible or the page changes. A visible one refreshes each non-null
		// viewer and logs the elapsed milliseconds at info level.
		if (getControl().isDisposed())
		{
			return;
		}

		if (this.getControl().isVisible())
		{
			long startTime = System.currentTimeMillis();
	
			if (_standardCommonViewer != null)
			{
				_standardCommonViewer.refresh();
			}

			if (_safeCommonViewer != null)
			{
				_safeCommonViewer.refresh();
			}

			if (_agreeCommonViewer != null)
			{
				_agreeCommonViewer.refresh();
			}

			long finishTime = System.currentTimeMillis();
			if (getLogger().isInfoEnabled())
			{
				long totalTime = (finishTime - startTime);
				getLogger().info(String.format("Agree Mapping viewers refreshed in %s ms", totalTime));
			}
		}
		else
		{
			refreshNeeded = true;
		}
	}


	public MappingCommonViewer getStandardCommonViewer()
	{
		return _standardCommonViewer;
	}
	
	public MappingCommonViewer getFailsafeCommonViewer()
	{
		return _safeCommonViewer;
	}

	public MappingCommonViewer getAgreeCommonViewer()
	{
		return _agreeCommonViewer;
	}

	

	/**
	 * Sets the feedback form once at construction: no message for an active project, otherwise the
	 * inactive-project warning.
	 */
	private void validateAgreeMappingEditorView()
	{
		if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(_project))
		{
			_agreeFeedback.setMessage(null);
		}
		else
		{
			_agreeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
		}
	}

	/**
	 * The local project notifier to listen to events on the current
	 * project.
	 */
	private class ProjectNotifier implements IPasEventListener
	{
		/**
		 * The display is captured when the notifier is created. Each handler posts its UI work
		 * with asyncExec, so the widgets are updated on that display's thread whatever thread
		 * sends the event.
		 */
		private Display display = Display.getDefault();

		public void activateProjectInitialisation(final IPasProject pasProject)
		{
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					// if the current project is same as the project being
					// activated, change the validation status
					if (_project != null && pasProject != null && _project.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) == 0)
					{
						_agreeFeedback.setMessage(null);
						refreshApplyButtonEnablement(true);
					}
				}
			});
		}

		public void inactiveProjectFinalisation(final IPasProject projectBeingMadeInactive)
		{
			// The ids are read on the calling thread before the runnable is posted. Unlike
			// activation and new-project events, this case compares getId values.
			final String id = projectBeingMadeInactive.getModel().getId();
			final String projectId = _project.getId();
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					// if the current project is same as the project being
					// finalized, change the validation status
					if (_project != null && projectBeingMadeInactive != null && projectId.compareTo(id) == 0 && _agreeFeedback != null)
					{
						_agreeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
						refreshApplyButtonEnablement(false);
					}
				}
			});
		}

		public void newProjectInitialisation(final IPasProject pasProject)
		{
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					// if the current project is same as the new
					// project, change the validation status
					if (_project != null && pasProject != null && _project.getIdUniquePerInstance().compareTo(pasProject.getModel().getIdUniquePerInstance()) == 0)
					{
						// A newly created matching project is treated as inactive: the warning is
						// shown and the button is disabled.
						_agreeFeedback.setMessage(PluginTexts.ICMGeneralEditor_InActiveProjectWarning, IMessageProvider.WARNING);
						refreshApplyButtonEnablement(false);
					}
				}
			});
		}

		/**
		 * Event type names passed to PasNotifier when registering and unregistering. handleEvent
		 * dispatches on the same four strings.
		 */
		public final String[] EVENTS = new String[]
		{ "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.new", "com.dravera.pas.platform.logic.project.login" };

		@Override
		public void handleEvent(IPasEvent event)
		{
			// Types not in the list are ignored. The login event calls updateMappingAblity
			// directly, without asyncExec.
			if (event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
			{
				activateProjectInitialisation(event.getProject());
			}
			else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation"))
			{
				inactiveProjectFinalisation(event.getProject());
			}
			else if (event.getType().equals("com.dravera.pas.platform.logic.project.new"))
			{
				newProjectInitialisation(event.getProject());
			}
			else if (event.getType().equals("com.dravera.pas.platform.logic.project.login"))
			{
				updateMappingAblity();
			}
		}
	}
}

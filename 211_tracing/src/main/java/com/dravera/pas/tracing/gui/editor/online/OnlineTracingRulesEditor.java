/*
 * Shows the online tracing rules of one project in an Eclipse editor, as a four-column tree with
 * action buttons in the form heading. init records the input's project, creates the action
 * handler, sets the title image and registers for three project event types; dispose removes those
 * listeners. createPartControl builds the form, the tree and its context menu. Project events go
 * through handleEvent to refreshEditor, which updates the title image, the button states and the
 * tree content. The UI helpers check Display.getCurrent() and move the work onto the UI thread
 * when they are called from another thread.
 */
package com.dravera.pas.tracing.gui.editor.online;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;

public class OnlineTracingRulesEditor extends EditorPart implements IPasEventListener, IContextHelpProvider{
	
	/**
	 * Defines the tree columns: createColumns adds them in declaration order, so TREE is always
	 * the first column, and each width is in pixels (for example 300 for TREE and 100 for ACTIVE).
	 */
	public enum Columns {
		
		TREE(Messages.TRACE_OP_RESULT_DEVICE_NAME, 300),
		ACTIVE(Messages.TRACE_OP_TRACE_RULE_ACTIVE, 100),
   		SWITCHED_ON(Messages.TRACE_OP_TRACE_RULE_SWITCHED_ON, 100),
   		RESULT(Messages.TRACE_OP_TRACE_RULE_RESULT, 300);

		
		private final String _name;
		private final int _width;

		Columns(final String name, final int width) {
			_name = name;
			_width = width;
		}
		
		public int getWidth(){
			return _width;
		}
		
		public String getDisplayName(){
			return _name;
		}
	}

	/**
	 * Joins the editor label and the filter name in the form heading, giving label + " - " +
	 * filter name.
	 */
	private static final String WITH_FILTER_HYPHEN =	" - ";
	
	public static final String ID = "com.dravera.pas.tracing.gui.online.editor";
	
	/**
	 * The project event types this editor subscribes to. handleEvent switches on the same literal
	 * strings rather than on these constants, so both must be kept in step.
	 */
	private enum PasEventSpecifier {
		EVENT_PROJECT_ACTIVATE("com.dravera.pas.platform.logic.project.activate"),
		EVENT_PROJECT_INACTIVEFINALISATION("com.dravera.pas.platform.logic.project.inactivefinalisation"),
		EVENT_PROJECT_CLOSE("com.dravera.pas.platform.logic.project.close");

		private final String _type;
		private PasEventSpecifier(final String type) {
			_type = type;
		}
	}
	
	private ManagedForm _managedForm;
	private FormToolkit _toolkit;
	private static Image oldImage = null;
	
	private Label _updateTime;
	private ScrolledForm _scrolledForm;
	private TreeViewer _treeViewer;
	private OnlineActionHandler _actionHandler;
	/**
	 * Shared with ActionsComposite in createPartControl and read by setActionEnabled. Its initial
	 * capacity is the number of actions.
	 */
	private Map<OnlineActionHandler.Actions, Button> _actionToButtonMap = new HashMap<OnlineActionHandler.Actions, Button>(OnlineActionHandler.Actions.values().length);
	private IPasProject _pasProject;
	
	public OnlineTracingRulesEditor(){
		super();
	}

	/**
	 * setInput must run before getEditorInput(), which casts to OnlineTracingRulesEditorInput, so
	 * any other input type fails with a ClassCastException here. Listeners are registered at the
	 * lowest notifier priority.
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		
		setPartName(Messages.OnlineEditorLabel);
		_pasProject = getEditorInput().getProject();
		_actionHandler = new OnlineActionHandler(_pasProject, this);
		// The initial title icon reflects whether the project is active when the editor opens.
		updateTitleImage(_pasProject.isActive());
		for(final PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().addListener(this, pasEvent._type, PasNotifier.Priority.LOWEST);
		}
	}
	
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void setFocus() {}

	@Override
	public void doSave(final IProgressMonitor monitor) {}

	@Override
	public void doSaveAs() {}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void createPartControl(final Composite parent) {
		_managedForm = new ManagedForm(parent);
		_toolkit = _managedForm.getToolkit();
		_scrolledForm = _managedForm.getForm();
		
		//Basic window settings
		_toolkit.decorateFormHeading(_scrolledForm.getForm());
		_scrolledForm.setText(Messages.OnlineEditorLabel + WITH_FILTER_HYPHEN + getEditorInput().getFilterName());
		
		ToolBar toolbar = new ToolBar(_scrolledForm, SWT.CENTER);
		toolbar.pack();
		
		Composite body = _scrolledForm.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The action composite gets the same button map that setActionEnabled later looks up.
		ActionsComposite actionsComposite = new ActionsComposite(_managedForm, _actionHandler, _actionToButtonMap);
		
		//Add tree and its context menu
		createTree(body);
		// Must follow createTree because the context menu is attached to _treeViewer's tree.
		createContextMenu();
		
		_scrolledForm.getForm().setHeadClient(actionsComposite);
	}

	/**
	 * Nests a status row that holds the last-update time label above a composite that holds the
	 * tree. Both outer composites grab all free space.
	 */
	private void createTree(final Composite body) {
		Composite onlineComposite = _toolkit.createComposite(body);
		onlineComposite.setLayout(new GridLayout());
		onlineComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite statusComposite = _toolkit.createComposite(onlineComposite);
		statusComposite.setLayout(new GridLayout(2, false));
		_updateTime = _toolkit.createLabel(statusComposite, NLS.bind(Messages.ONLINE_STATUS_UPDATE_LABEL, Utils.formatDate(new Date())), SWT.LEFT);
		Composite rulesComposite = _toolkit.createComposite(onlineComposite);
		rulesComposite.setLayout(new GridLayout());
		rulesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Tree tree = _toolkit.createTree(rulesComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		tree.setLayout(new GridLayout());
		tree.setData("name", "OnlineStatus");
		// A minimal height hint of 10 with grab in both directions makes the tree fill the space
		// it is given, instead of setting the editor's size by its own row count.
		GridDataFactory.fillDefaults().grab(true, true).hint(-1, 10).applyTo(tree);
		
		createColumns(tree);
		
		// The action handler receives the tree's selection events, so it can react when the
		// selected rows change.
		tree.addListener(SWT.Selection, _actionHandler);
		
		_treeViewer = new TreeViewer(tree);
		// Hash lookup speeds up mapping from element to tree item. It requires the provider's
		// elements to have consistent equals and hashCode.
		_treeViewer.setUseHashlookup(true);
		OnlineTraceRulesContentProvider contentProvider = new OnlineTraceRulesContentProvider(getEditorInput());
		_treeViewer.setContentProvider(contentProvider);
		_treeViewer.setInput(contentProvider.getElements(null));
		_treeViewer.setLabelProvider(new OnlineTraceRulesLabelProvider(contentProvider));
		tree.addTreeListener(new PilzLookAndFeelTreeListener());
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);
		_treeViewer.expandToLevel(2);
		// Focus is deferred through asyncExec so that it runs after part creation has finished.
		Display.getDefault().asyncExec(() -> _treeViewer.getTree().forceFocus());
	}

	private void createColumns(final Tree tree) {
		for(final Columns columnDef : Columns.values()) {
			final TreeColumn column = new TreeColumn(tree, SWT.NONE);
			column.setText(columnDef.getDisplayName());
			column.setWidth(columnDef.getWidth());
		}
	}
	
	/**
	 * Throws a NullPointerException if the map holds no button for the given action.
	 */
	public void setActionEnabled(final OnlineActionHandler.Actions action, final boolean enabled) {
		_actionToButtonMap.get(action).setEnabled(enabled);
	}
	
	/**
	 * Because removeAllWhenShown is set, the menu is emptied each time it opens, and the action
	 * handler, added as menu listener, fills it again. The menu is registered with the site so
	 * that contributions can extend it, and the viewer becomes the site's selection provider.
	 */
	private void createContextMenu() {
		final MenuManager menuManager = new MenuManager("#PopupMenu");
		menuManager.setRemoveAllWhenShown(true);
		_treeViewer.getTree().setMenu(menuManager.createContextMenu(_treeViewer.getTree()));
		getSite().registerContextMenu(menuManager, _treeViewer);
		getSite().setSelectionProvider(_treeViewer);
		menuManager.addMenuListener(_actionHandler);
	}
	
	@Override
	public OnlineTracingRulesEditorInput getEditorInput() {
		return (OnlineTracingRulesEditorInput) super.getEditorInput();
	}
	
	/**
	 * Unregisters the same three event types that init registered.
	 */
	@Override
	public void dispose() {
		_managedForm = null;
		_toolkit = null;
		_updateTime = null;
		_actionHandler = null;
		
		for(final PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
			PasNotifier.getInstance().removeListener(this, pasEvent._type);
		}
		
		super.dispose();
	}

	/**
	 * Off the UI thread the work is queued with asyncExec, so the caller does not wait and the
	 * tree refreshes before the title. On the UI thread the title is updated first.
	 */
	protected void updateUIElements(final boolean active, final boolean maintainSelection) {
		if(org.eclipse.swt.widgets.Display.getCurrent() == null) {
			Display.getDefault().asyncExec(() -> {
				refreshOnlineState(active, maintainSelection);
				updateTitleText();
			});
		}
		else {
			updateTitleText();
			refreshOnlineState(active, maintainSelection);
		}
	}
	
	/**
	 * Unlike updateUIElements, this passes active = true, so the tree is always rebuilt. Off the
	 * UI thread it uses syncExec, which blocks the caller until the refresh is done.
	 */
	public void updateUIElementsNow(final boolean maintainSelection) {
		if(org.eclipse.swt.widgets.Display.getCurrent() == null) {
			Display.getDefault().syncExec(() -> {
				refreshOnlineState(true, maintainSelection);
				updateTitleText();
			});
		}
		else {
			refreshOnlineState(true, maintainSelection);
			updateTitleText();
		}
	}

	/**
	 * Does nothing when the project is inactive, so the tree keeps its last content. The expanded
	 * elements are captured before the content is reloaded, because setInput collapses the tree.
	 * maintainSelection restores that expansion, not the selection.
	 */
	private void refreshOnlineState(final boolean active, final boolean maintainSelection) {
		if(active){
			Object[] expandedElements = _treeViewer.getExpandedElements();
			
			OnlineTraceRulesContentProvider contentProvider = (OnlineTraceRulesContentProvider) _treeViewer.getContentProvider();
			contentProvider.refresh();

			_treeViewer.refresh();
			_treeViewer.setInput(contentProvider.getElements(null));
			if(maintainSelection)
				_treeViewer.setExpandedElements(expandedElements);
			
			// Stamps the status label with the current time, so the user can see when the data was
			// last loaded.
			_updateTime.setText(NLS.bind(Messages.ONLINE_STATUS_UPDATE_LABEL, Utils.formatDate(new Date())));
			_treeViewer.getTree().forceFocus();
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_treeViewer.getTree());
		}
	}
	
	/**
	 * Ignores events until the editor site exists, and also in shadow mode or when the project is
	 * hidden in the GUI. For activate and inactive finalisation the event's project is not
	 * compared, so any project's change triggers a refresh using this editor's project state. A
	 * close event shuts the editor without a save prompt, and only when the closed project equals
	 * the editor's project.
	 */
	@Override
	public void handleEvent(final IPasEvent event) {
		if(getEditorSite() != null){
			final IPasProject pasProject = getEditorInput().getProject();
			if(PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui())
				return;
			
				switch(event.getType()){
				case "com.dravera.pas.platform.logic.project.inactivefinalisation":
				case "com.dravera.pas.platform.logic.project.activate":
					refreshEditor(pasProject.isActive());
					break;
				case "com.dravera.pas.platform.logic.project.close":
					if(pasProject.equals(event.getProject())){
						getEditorSite().getPage().closeEditor(this, false);
					}
					break;
			}
		}
	}
	
	/**
	 * Updates the title icon, then the buttons, then the tree, which is reloaded only when active
	 * is true.
	 */
	private void refreshEditor(final boolean active) {
		updateTitleImage(active);
		updateButtons();
		updateUIElements(active, false);
	}

	private void updateButtons() {
		if(org.eclipse.swt.widgets.Display.getCurrent() == null) {
			// Calling the action handler with a null event makes it recompute the buttons outside
			// any real SWT event.
			Display.getDefault().asyncExec(() -> _actionHandler.handleEvent(null));
		}
		else {
			_actionHandler.handleEvent(null);
		}
	}

	/**
	 * Picks the online icon for an active project and the inactive icon otherwise. Off the UI
	 * thread the icon is set later through asyncExec.
	 */
	private void updateTitleImage(final boolean active) {
		Image titleImage;
		if(active) {
			titleImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.TRACING_ONLINE_EDITOR_KEY);
		}
		else {
			titleImage = TracingRulesPlugin.getImage(TracingRulesPlugin.Images.INACTIVE_EDITOR_ICON);
		}
		
		if(org.eclipse.swt.widgets.Display.getCurrent() == null) {
			final Image finalImage = titleImage;
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					setTitleImage(finalImage);
				}
			});
		}
		else {
			setTitleImage(titleImage);
		}
	}

	/**
	 * Replaces the editor input and rebuilds the tree content from it.
	 * @param input the new editor input
	 */
	public void updateEditorInput(final OnlineTracingRulesEditorInput input){
		setInput(input);
		OnlineTraceRulesContentProvider contentProvider = new OnlineTraceRulesContentProvider(getEditorInput());
		_treeViewer.setContentProvider(contentProvider);
		_treeViewer.setLabelProvider(new OnlineTraceRulesLabelProvider(contentProvider));
		_treeViewer.setInput(contentProvider.getElements(null));
		// Called on the UI thread, since the viewer is touched directly above, so refreshEditor
		// runs synchronously. For an active project it sets the input again, which collapses the
		// tree; expandToLevel therefore comes afterwards.
		refreshEditor(input.getProject().isActive());
		_treeViewer.expandToLevel(2);
	}

	/**
	 * _scrolledForm is null until createPartControl has run, so title updates before that are
	 * skipped.
	 */
	private void updateTitleText() {
		if(_scrolledForm != null)
			_scrolledForm.setText(Messages.OnlineEditorLabel + WITH_FILTER_HYPHEN + getEditorInput().getFilterName());
	}
	
	/**
	 * The site id serves as the context help ID.
	 */
	@Override
	public String getHelpID() {
		return getSite().getId();
	}

	/**
	 * Returns raw SWT items, which UploadOnlineActionHandler checks to decide whether it is
	 * enabled.
	 */
	public TreeItem[] getTreeSelection() {
		return _treeViewer.getTree().getSelection();
	}
}

/*
 * Shows the application parameters of one project in an Eclipse editor: a filterable, multi-column
 * tree with comment editing, initial-value editing through a mouse adapter, drag and drop,
 * tooltips and a form heading with a toolbar. init registers the editor for project events, part
 * events and workspace changes, and dispose removes each of them again. Each notification ends in
 * the same few update paths (tree refresh, title image, form message), which move work onto the UI
 * thread when called from elsewhere. A refresh asked for while the tree is hidden is only recorded
 * in _pendingRefresh and run once partVisible sees this editor again. init must run before
 * createPartControl, because the widget value controller it builds is handed to the mouse adapter.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.TreeColumnMouseAdapter;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.dnd.ApplicationParameterNodeTransfer;
import com.dravera.pas.iec1131.aparameters.dnd.ApplicationParametersDragListener;
import com.dravera.pas.iec1131.aparameters.dnd.ApplicationParametersDropAdapter;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.treeview.InstanceTreeViewNodeTransfer;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor part with nothing to save; every refresh, title and message update is driven by events
 * from the notifier, the workbench page and the workspace.
 */
public class ApplicationParametersEditor extends EditorPart implements IPasEventListener, IPartListener2,
        IResourceChangeListener, IContextHelpProvider {

    /**
     * Also used as the id of the tree's context menu in createContextMenu.
     */
    public static final String ID = "com.dravera.pas.iec1131.aparameters.editor"; //$NON-NLS-1$

    /**
     * Activated in activateContext once the part control exists.
     */
    public static final String CONTEXT_ID = "com.dravera.pas.iec1131.aparameters.context"; //$NON-NLS-1$

    /**
     * Tree columns with header text and pixel width. createPartControl creates them in declaration
     * order, so each ordinal is also the column index used by createTreeViewerColumn and by the
     * mouse adapter; reordering the constants reorders the columns.
     */
    private enum Column {

        VARIABLE(Messages.ApplicationParametersEditorColumn_Variable, 250),

        DATA_TYPE(Messages.ApplicationParametersEditorColumn_DataType, 130),

        INITIALISE_VALUE(Messages.ApplicationParametersEditorColumn_InitiliseValue, 175),

        COMMENT(Messages.ApplicationParametersEditorColumn_Comment, 300);

        private final String _name;
        private final int _width;

        private Column(String name, int width) {
            _name = name;
            _width = width;
        }

    }

    /**
     * Makes the comment cell editable for parameter rows; changes are written through the
     * project's APController, not set on the model directly.
     */
    private class CommentEditingSupport extends EditingSupport {

        private CommentEditingSupport(TreeViewer viewer) {
            super(viewer);
        }

        @Override
        public TreeViewer getViewer() {
            return (TreeViewer) super.getViewer();
        }

        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof ApplicationParameter) {
                ApplicationParameter parameter = (ApplicationParameter) element;
                // Only changed text is passed on, so confirming an unchanged cell makes no
                // controller call.
                if (!value.equals(parameter.getComment())) {
                    getAPController().setApplicationParameterComment(parameter, value.toString());
                }
            }
        }

        @Override
        protected Object getValue(Object element) {
        	// TextCellEditor takes String values, so groups and parameters without a comment map
        	// to an empty string.
        	if (element instanceof ApplicationParameter) {	
        		String comment = ((ApplicationParameter) element).getComment();
                if (comment != null) {
                    return comment;
                }
            }
            return ""; //$NON-NLS-1$
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            // A fresh editor is built per edit; the 500-character limit is set after
            // super.createControl because the text widget only exists from then on.
            return new TextCellEditor(getViewer().getTree()) {
                @Override
                protected Control createControl(Composite parent) {
                    Control control = super.createControl(parent);
                    text.setTextLimit(500);
                    return control;
                }
            };
        }

        @Override
        protected boolean canEdit(Object element) {
            // Editing needs both the project's value-edit right (the same check that selects
            // LEVEL3_USER) and a parameter row; groups are never editable.
            if (ApplicationParameterUtils.canEditValues(getPasProject()) && element instanceof ApplicationParameter) {
                return true;
            }
            return false;
        }

    }

    /**
     * Heading message text and IMessageProvider type chosen by getFormMessage. WARNING and ERROR
     * carry empty text, so only the heading's severity icon shows marker problems; NONE clears the
     * heading.
     */
    private enum FormMessage {

        NONE("", IMessageProvider.NONE), //$NON-NLS-1$

        LEVEL2_USER(Messages.ApplicationParametersEditor_Level2UserWarning, IMessageProvider.WARNING),

        LEVEL3_USER(Messages.ApplicationParametersEditor_Level3UserWarning, IMessageProvider.WARNING),

        WARNING("", IMessageProvider.WARNING), //$NON-NLS-1$

        ERROR("", IMessageProvider.ERROR); //$NON-NLS-1$

        private final String _message;
        private final int _type;

        private FormMessage(String message, int type) {
            _message = message;
            _type = type;
        }

    }

    /**
     * Event types init subscribes to and dispose unsubscribes from. The one-argument constructor
     * uses LOWEST priority; only the removed event gets LOW. handleEvent switches on the same
     * literal strings, so a changed type string must be changed there as well.
     */
    private enum PasEventSpecifier {

        EVENT_PROJECT_ACTIVATE("com.dravera.pas.platform.logic.project.activate"), //$NON-NLS-1$

        EVENT_USER_LOGGED_IN("com.dravera.pas.platform.logic.project.login"), //$NON-NLS-1$

        EVENT_PROJECT_INACTIVEFINALISATION("com.dravera.pas.platform.logic.project.inactivefinalisation"), //$NON-NLS-1$

        EVENT_PROJECT_CLOSE("com.dravera.pas.platform.logic.project.close"), //$NON-NLS-1$

        APP_PARAMETER_ADDED_TYPE("com.dravera.pas.iec1131.aparameters.control.event.ap.object.added"), //$NON-NLS-1$

        APP_PARAMETER_CHANGED_TYPE("com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed"), //$NON-NLS-1$

        APP_PARAMETER_REMOVED_TYPE("com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed", //$NON-NLS-1$
                PasNotifier.Priority.LOW),

        EVENT_USER_MANAGEMENT_SAVE("com.dravera.pas.platform.usermanagement.save"); //$NON-NLS-1$

        private final String _type;
        private final PasNotifier.Priority _priority;

        private PasEventSpecifier(String type) {
            this(type, PasNotifier.Priority.LOWEST);
        }

        private PasEventSpecifier(String type, PasNotifier.Priority priority) {
            _type = type;
            _priority = priority;
        }

    }

    /**
     * Commands added to the form heading toolbar as pulldown items, in this order.
     */
    private static String[] FORM_HEADING_TOOLBAR_COMMAND_IDS = {

            "com.dravera.pas.iec1131.application.parameters.editor.addGroup", //$NON-NLS-1$

            "com.dravera.pas.iec1131.aparameters.addApplicationParameter", //$NON-NLS-1$

            "com.dravera.pas.iec1131.aparameters.exportCommandId", //$NON-NLS-1$

            "com.dravera.pas.iec1131.application.parameters.editor.import" //$NON-NLS-1$

    };

    /**
     * Built in init for the input's project and shared with the mouse adapter that edits the
     * initial-value column.
     */
    private ApplicationParametersWidgetValueController _widgetValueController;
    private ManagedForm _managedForm;
    private TreeViewer _treeViewer;
    /**
     * True while a refresh asked for while the tree was hidden is still owed; cleared when a
     * refresh runs or the tree is disposed.
     */
    private boolean _pendingRefresh;

    /**
     * isDirty always returns false, so the workbench never asks this editor to save.
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
        // nothing to save for an application parameters editor
    }

    @Override
    public void doSaveAs() {
        // nothing to save for an application parameters editor

    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Site and input come first because getPasProject reads the project from the input, and
        // the calls below all use it.
        setSite(site);
        setInput(input);

        updatePartName();
        updateTitleImage();

        // One registration per event type, each with its own priority.
        for (PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
            PasNotifier.getInstance().addListener(this, pasEvent._type, pasEvent._priority);
        }
        site.getPage().addPartListener(this);

        // Only post-change events are received; resourceChanged then keeps just those that touch
        // application parameter markers.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

        // Bound to the input's project once; the project of an open editor does not change.
        _widgetValueController = new ApplicationParametersWidgetValueController(getPasProject());
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void createPartControl(Composite parent) {
        // The form must exist before updateFormMessage runs, since internalUpdateFormMessage
        // writes into _managedForm.
        _managedForm = new ManagedForm(parent);
        FormToolkit toolkit = _managedForm.getToolkit();

        ScrolledForm scrolledForm = _managedForm.getForm();
        toolkit.decorateFormHeading(scrolledForm.getForm());
        scrolledForm.setText(NLS.bind(Messages.ApplicationParametersEditor_Title, getProjectName()));
        updateFormMessage();

        Composite body = scrolledForm.getBody();
        body.setLayout(new GridLayout());
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        final Text filterText = toolkit.createText(body, ""); //$NON-NLS-1$
        filterText.setMessage(Messages.ApplicationParametersEditor_FilterMessage);
        filterText.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

        // Each key release refreshes the viewer so APTreeTextFilter reapplies the current text. A
        // non-empty filter expands everything so matches inside groups show; clearing it collapses
        // the tree again.
        filterText.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                _treeViewer.refresh();
                if (!filterText.isDisposed()) {
                    if (!filterText.getText().isEmpty()) {
                        _treeViewer.expandAll();
                    } else {
                        _treeViewer.collapseAll();
                    }
                }
            }
        });

        Tree tree = toolkit.createTree(body, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL
                | SWT.V_SCROLL);
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);
        tree.setLayout(new GridLayout());
        // The small height hint keeps the tree's preferred height from growing with its item
        // count, so grab sizes it to the space left and scrolling happens inside the tree.
        GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 10).applyTo(tree);

        for (Column column : Column.values()) {
            // Passing the ordinal as index places each column at its enum position.
            TreeColumn treeColumn = new TreeColumn(tree, 8, column.ordinal());
            if (column._name != null) {
                treeColumn.setText(column._name);
            }
            treeColumn.setWidth(column._width);
        }

        _treeViewer = new TreeViewer(tree);
        _treeViewer.setContentProvider(new ApplicationParametersEditorContentProvider());
        // The viewer's root is the model root container of this project's controller.
        _treeViewer.setInput(getAPController().getModelRootContainer());

        // Only COMMENT and VARIABLE get TreeViewerColumn wrappers; the other columns take their
        // text from the viewer-wide label provider set next.
        createTreeViewerColumn(Column.COMMENT).setEditingSupport(new CommentEditingSupport(_treeViewer));

        _treeViewer.setLabelProvider(new ApplicationParametersEditorLabelProvider(getPasProject()));

        // The filter is given the text widget itself, so each refresh uses whatever text it holds
        // then.
        _treeViewer.addFilter(new APTreeTextFilter(filterText));
        // One transfer instance serves drop and drag, so both sides use the same transfer type.
        // Drops accept instance-tree nodes and parameter nodes; drags offer parameter nodes only;
        // both allow moves only.
        ApplicationParameterNodeTransfer apTransferType = new ApplicationParameterNodeTransfer(getAPController());
        Transfer[] types = {

                InstanceTreeViewNodeTransfer.getInstance(),

                apTransferType

        };

        ApplicationParametersDropAdapter dropAdapter = new ApplicationParametersDropAdapter(_treeViewer,
                getPasProject(), apTransferType);
        _treeViewer.addDropSupport(DND.DROP_MOVE, types, dropAdapter);
        _treeViewer.addDragSupport(DND.DROP_MOVE, new Transfer[] {

                apTransferType

        }, new ApplicationParametersDragListener(_treeViewer));

        // Without this tooltip support, the tooltip text and image of
        // VariableColumnViewerLabelProvider would never be shown; RECREATE builds a new tooltip
        // for each cell.
        ColumnViewerToolTipSupport.enableFor(_treeViewer, ToolTip.RECREATE);

        // Wraps the provider set a few lines above, so it must come after setLabelProvider.
        createTreeViewerColumn(Column.VARIABLE).setLabelProvider(
                new VariableColumnViewerLabelProvider(_treeViewer.getLabelProvider()));

        // Mouse handling for editing the initial values
        TreeColumnMouseAdapter<ApplicationParameter> mouseListener = new TreeColumnMouseAdapter<ApplicationParameter>(
                _widgetValueController, getSite().getShell(), Column.INITIALISE_VALUE.ordinal());
        // Clicks in the initial-value column (found by its ordinal) are handed to the widget value
        // controller.
        tree.addMouseListener(mouseListener);

        // Apply the look and feel
        tree.addTreeListener(new PilzLookAndFeelTreeListener());
        // The look and feel is applied once here and again after every refresh in internalRefresh.
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_treeViewer.getTree());

        createToolbarActions(scrolledForm);
        activateContext();
        createContextMenu();
        setSelectAllGlobalActionHandler();

        // Reflow after adding the toolbar items so the heading's layout includes them.
        scrolledForm.reflow(true);
    }

    private void createToolbarActions(ScrolledForm scrolledForm) {
        IToolBarManager toolBarManager = scrolledForm.getToolBarManager();
        for (String commandId : FORM_HEADING_TOOLBAR_COMMAND_IDS) {
            // A null contribution id is passed; the command id identifies each item.
            toolBarManager
                    .add(new CommandContributionItem(new CommandContributionItemParameter(getSite(), null, commandId,
                            CommandContributionItem.STYLE_PULLDOWN)));
        }
        scrolledForm.updateToolBar();
    }

    private void activateContext() {
        // The service may be missing, so the context is activated only when it is there.
        IContextService contextService = (IContextService) getSite().getService(IContextService.class);
        if (contextService != null) {
            contextService.activateContext(CONTEXT_ID);
        }
    }

    private void createContextMenu() {
        // The MB_ADDITIONS separator is where menu contributions registered for this menu id get
        // inserted; setSelectionProvider lets workbench handlers see the tree selection.
        MenuManager menuManager = new MenuManager(null, ID);
        menuManager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
        _treeViewer.getTree().setMenu(menuManager.createContextMenu(_treeViewer.getTree()));
        getSite().registerContextMenu(menuManager, _treeViewer);
        getSite().setSelectionProvider(_treeViewer);
    }

    private void setSelectAllGlobalActionHandler() {
        IActionBars bars = getEditorSite().getActionBars();

        // need to update the selection firing as it is not fired on select all -> handler
        bars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), new Action() {

            @Override
            public void run() {
                _treeViewer.getTree().selectAll();
                ISelection selection = _treeViewer.getSelection();
                try {
                    // Viewer.fireSelectionChanged is protected, so it is called by reflection to
                    // tell selection listeners about the full selection.
                    Method method = Viewer.class.getDeclaredMethod("fireSelectionChanged", SelectionChangedEvent.class); //$NON-NLS-1$
                    method.setAccessible(true);
                    method.invoke(_treeViewer, new SelectionChangedEvent(_treeViewer, selection));
                }
                catch (Exception e) {
                    ExceptionLogger.logException(e);
                    // When reflection fails, the selection is set again through the viewer's
                    // public API.
                    _treeViewer.setSelection(selection);
                }
            }
        });
    }

    @Override
    public void setFocus() {
        // Focus goes to the tree, the only interactive control apart from the filter text.
        _treeViewer.getTree().setFocus();
    }

    @Override
    public ApplicationParametersEditorInput getEditorInput() {
        // The cast requires the input to be an ApplicationParametersEditorInput; getPasProject
        // depends on it.
        return (ApplicationParametersEditorInput) super.getEditorInput();
    }

    @Override
    public void dispose() {
        // Undoes each registration made in init before the part is torn down.
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        getSite().getPage().removePartListener(this);
        for (PasEventSpecifier pasEvent : PasEventSpecifier.values()) {
            PasNotifier.getInstance().removeListener(this, pasEvent._type);
        }
        super.dispose();
    }

    @Override
    public void handleEvent(IPasEvent event) {
        IPasProject pasProject = event.getProject();
        // Events are ignored in shadow mode, for projects hidden in the GUI, and while this
        // editor's Eclipse project is closed.
        if (PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
            return;
        }
        if (getPasProject().isEclipseProjectOpen()) {
            // Comparing unique per-instance ids lets only this editor's project through; with
            // editors open for projects A and B, an added event for B refreshes only B's editor.
            String id = getPasProject().getModel().getIdUniquePerInstance();
            String eventId = pasProject.getModel().getIdUniquePerInstance();
            if (!id.equals(eventId)) {
                return;
            }
        } else {
            return;
        }

        switch (event.getType()) {
            case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added": //$NON-NLS-1$
            case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed": //$NON-NLS-1$
                refresh();
                break;
            // refresh(true) clears the selection before refreshing, so no removed object stays
            // selected.
            case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed": //$NON-NLS-1$
                refresh(true);
                break;
            // Saving user management and logging in can change edit rights, which getFormMessage
            // reads through canEdit and canEditValues.
            case "com.dravera.pas.platform.usermanagement.save": //$NON-NLS-1$
            case "com.dravera.pas.platform.logic.project.login": //$NON-NLS-1$
                updateFormMessage();
                refresh();
                break;
            case "com.dravera.pas.platform.logic.project.activate": //$NON-NLS-1$
            case "com.dravera.pas.platform.logic.project.inactivefinalisation": //$NON-NLS-1$
                // Activation passes true and inactive finalisation passes false, choosing the
                // active or inactive title image.
                updateTitleImage(event.getType() == "com.dravera.pas.platform.logic.project.activate"); //$NON-NLS-1$
                updateFormMessage();
                refresh();
                break;
            case "com.dravera.pas.platform.logic.project.close": //$NON-NLS-1$
                // Closed without saving, since there is never anything to save.
                getEditorSite().getPage().closeEditor(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void partActivated(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partBroughtToTop(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partClosed(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partDeactivated(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partOpened(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partHidden(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    public void partVisible(IWorkbenchPartReference partRef) {
        // Reacts only to this part becoming visible, then replays a refresh deferred while it was
        // hidden.
        if (equals(partRef.getPart(false))) {
            if (_pendingRefresh) {
                refresh();
            }
        }
    }

    @Override
    public void partInputChanged(IWorkbenchPartReference partRef) {
        // noop
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void resourceChanged(IResourceChangeEvent event) {
        // Only changes to application parameter markers matter: they can change the error overlay,
        // the heading severity and the rows' marker state.
        if (APMarkerUtil.containsAPMarkerChange(event)) {
            updateTitleImage();
            updateFormMessage();
            refresh();
        }
    }

    public void select(APObject apObject) {
        // Wraps the single object so both overloads share one selection path.
        select(Collections.<APObject> singleton(apObject));
    }

    public void select(Collection<APObject> apObjects) {
        // showFocusedControl is switched on for the duration so the form scrolls to the focused
        // tree, then switched back only if it was off before.
        ScrolledForm form = _managedForm.getForm();
        boolean showFocusedControl = form.getShowFocusedControl();
        if (!showFocusedControl) {
            form.setShowFocusedControl(true);
        }
        _treeViewer.getControl().forceFocus();
        ISelection selection = new StructuredSelection(apObjects.toArray());
        // reveal true expands and scrolls so every selected object is visible.
        _treeViewer.setSelection(selection, true);
        if (!showFocusedControl) {
            form.setShowFocusedControl(false);
        }
    }

    private TreeViewerColumn createTreeViewerColumn(Column column) {
        // Relies on the tree columns having been created in enum order in createPartControl.
        return new TreeViewerColumn(_treeViewer, _treeViewer.getTree().getColumn(column.ordinal()));
    }

    private APController getAPController() {
        // Looked up from the plugin on each call rather than stored in a field.
        return APModelPlugin.getDefault().getAPController(getPasProject());
    }

    private IPasProject getPasProject() {
        return getEditorInput().getPasProject();
    }

    private String getProjectName() {
        return getPasProject().getName();
    }

    /**
     * Inactive projects always get NONE. Missing edit rights take precedence over markers:
     * value-edit rights alone give LEVEL3_USER, no rights give LEVEL2_USER. With full rights, a
     * warning marker severity gives WARNING, an error gives ERROR, any other severity NONE.
     */
    private FormMessage getFormMessage() {
        if (getPasProject().isActive()) {
            if (!ApplicationParameterUtils.canEdit(getPasProject())) {
                if (ApplicationParameterUtils.canEditValues(getPasProject())) {
                    return FormMessage.LEVEL3_USER;
                }
                return FormMessage.LEVEL2_USER;
            }
            int severity = APMarkerUtil.getSeverity(getPasProject());
            switch (severity) {
                case IMarker.SEVERITY_WARNING:
                    return FormMessage.WARNING;

                case IMarker.SEVERITY_ERROR:
                    return FormMessage.ERROR;
                default:
                    break;
            }
        }
        return FormMessage.NONE;
    }

    private void refresh() {
        refresh(false);
    }

    /**
     * Calls from a non-UI thread (no current Display) are posted asynchronously to the default
     * display; on the UI thread the refresh runs at once. The update methods below follow the same
     * pattern.
     */
    private void refresh(final boolean clearSelection) {
        if (Display.getCurrent() == null) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    internalRefresh(clearSelection);
                }
            });
        } else {
            internalRefresh(clearSelection);
        }
    }

    private void internalRefresh(boolean clearSelection) {
        // A disposed tree drops any pending refresh; a hidden tree only sets the flag for
        // partVisible.
        if (_treeViewer.getTree().isDisposed()) {
            _pendingRefresh = false;
        } else if (_treeViewer.getTree().isVisible()) {
            BusyIndicator.showBusy();
            // Redraw stays off during the refresh to avoid flicker; the finally block turns redraw
            // back on and frees the busy indicator even if the refresh throws.
            _treeViewer.getControl().setRedraw(false);
            try {
                if (clearSelection) {
                    _treeViewer.setSelection(TreeSelection.EMPTY);
                }
                _treeViewer.refresh();
                // Reapplied so items created or updated by the refresh get the look and feel too.
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_treeViewer.getTree());
                _pendingRefresh = false;
            }
            finally {
                _treeViewer.getControl().setRedraw(true);
                BusyIndicator.showFree();
            }
        } else {
            _pendingRefresh = true;
        }
    }

    private void updatePartName() {
        if (Display.getCurrent() == null) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    internalUpdatePartName();
                }
            });
        } else {
            internalUpdatePartName();
        }
    }

    private void updateTitleImage() {
        updateTitleImage(getPasProject().isActive());
    }

    private void updateTitleImage(boolean active) {
        // The base image is chosen on the calling thread; the error overlay is added later, on the
        // UI thread.
        final Image titleImage;
        if (active) {
            titleImage = AParametersPlugin.getApplicationParametersImage();
        } else {
            titleImage = AParametersPlugin.getInactiveEditorImage();
        }
        if (Display.getCurrent() == null) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    internalUpdateTitleImage(titleImage);
                }
            });
        } else {
            internalUpdateTitleImage(titleImage);
        }
    }

    private void updateFormMessage() {
        if (Display.getCurrent() == null) {
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {
                    internalUpdateFormMessage();
                }
            });
        } else {
            internalUpdateFormMessage();
        }
    }

    private void internalUpdatePartName() {
        setPartName(NLS.bind(Messages.ApplicationParametersEditor_PartName, getProjectName()));
        // The tooltip comes from the editor input.
        setTitleToolTip(getEditorInput().getToolTipText());
    }

    private void internalUpdateTitleImage(Image titleImage) {
        Image image = titleImage;
        // Only active projects with an error marker get the bottom-left overlay on the title
        // image.
        if (getPasProject().isActive()) {
            if (APMarkerUtil.containsError(getPasProject())) {
                image = AParametersPlugin.getOverlayedImage(image, IDecoration.BOTTOM_LEFT);
            }
        }
        setTitleImage(image);
    }

    private void internalUpdateFormMessage() {
        FormMessage formMessage = getFormMessage();
        // Sets message and type together; NONE with its empty text clears the heading.
        _managedForm.getForm().setMessage(formMessage._message, formMessage._type);
    }

    /**
     * Column label provider for the variable column that adds marker-based tooltip images and
     * texts.
     */
    private class VariableColumnViewerLabelProvider extends TreeColumnViewerLabelProvider {

        private VariableColumnViewerLabelProvider(IBaseLabelProvider labelProvider) {
            super(labelProvider);
        }

        @Override
        public Image getToolTipImage(Object object) {
            // Active projects show the marker image for the parameter's severity; otherwise the
            // wrapped provider's image for the element is used.
            if (getPasProject().isActive() && object instanceof ApplicationParameter) {
                int severity = APMarkerUtil.getSeverity(getPasProject(), (ApplicationParameter) object);
                return AParametersPlugin.getMarkerImage(severity);
            }

            return super.getImage(object);
        }

        @Override
        public String getToolTipText(Object element) {
            if (element instanceof APObject) {
                APObject apObject = (APObject) element;
                // return the message of the corresponding marker, if any
                if (getPasProject().isActive()) {
                    // A marker message takes precedence; with none, a parameter's tooltip is its
                    // instance link in USER_PRG display format, and groups fall back to the
                    // wrapped provider.
                    String message = APMarkerUtil.getMessage(getPasProject(), apObject);
                    if (message != null) {
                        return message;
                    }
                }
                // resolve and return the displayable format of the instance link (in USER_PRG format)
                if (element instanceof ApplicationParameter) {
                    Link link = ((ApplicationParameter) element).getInstanceLink();
                    return LinkResolverService.getInstance().getDisplayableFormat(getPasProject(),
                            ILinkResolver.DisplayFormat.USER_PRG, link);
                }
            }
            return super.getToolTipText(element);
        }

    }

    @Override
    public String getHelpID() {
        // The help id is the editor's site id.
        return getSite().getId();
    }

}

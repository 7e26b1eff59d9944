package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableCellModifier;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableLabelProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This is the base class for all tables that are used as part of the diagnostics editor. <br>
 * It provides the table, its columns and the editing support for the PSR tabs.
 */
public class AbstractDiagTableSection extends Section {
    /** The table widget. */
    protected Table _table;
    /** The table viewer instance. */
    private TableViewer _tableViewer;
    /** The toolkit for the tables. */
    private FormToolkit _toolkit;
    /** The names of the columns. */
    protected String[] _columnPropertiesName;
    /** The name for all column headers. */
    protected String[] _columnNames;
    /** The sizes of the columns. */
    protected int[] _columnSizes;
    /** The current diagnostics aspect. */
    private DiagnosticAspect _diagAspect;
    /** The instance of the listener on projects. */
    private Listener _projectListener;
    /** The number of the name column. */
    protected final int NAME_COLUMN = 1;
    /** The type of the content provider. */
    private PSRType _contentType;

    /**
     * Creates the section with the given style.
     * 
     * @param parent
     *            parent widget
     * @param style
     *            style
     */
    private AbstractDiagTableSection(Composite parent, int style) {
        super(parent, style);
    }

    public AbstractDiagTableSection(Composite parent, String labelText, boolean addPilzZoomCapabilityOfTable, PSRType contentType) {
        // Both PSR constructors share this style, and createComponents receives the same flags so
        // that the title bar colors are applied.
        this(parent, Section.TITLE_BAR | Section.EXPANDED);

        setText(labelText);

        // remember the content type
        _contentType = contentType;

        _toolkit = new FormToolkit(Display.getDefault());

        // Only responsibility and scope types set the column names. Any other type leaves
        // _columnNames null, and createTable then fails on the length check.
        if (contentType.equals(PSRType.RESPONSIBILITY) || contentType.equals(PSRType.RESPONSIBILITY_SYSTEM) || contentType.equals(PSRType.RESPONSIBILITY_USER)) {

            _columnNames = new String[] { AspectMessages.getString("Responsibility_Number_Table_COLUMN_TITLE"),
                    AspectMessages.getString("Responsibility_Name_Table_COLUMN_TITLE") };
        } else if (contentType.equals(PSRType.SCOPE) || contentType.equals(PSRType.SCOPE_SYSTEM) || contentType.equals(PSRType.SCOPE_USER)) {
            _columnNames = new String[] { AspectMessages.getString("Scope_Number_Table_COLUMN_TITLE"),
                    AspectMessages.getString("Scope_Name_Table_COLUMN_TITLE") };
        }

        // These property names must stay parallel to _columnNames and _columnSizes. createTable
        // throws when the three array lengths differ.
        _columnPropertiesName = new String[] { "number", "name" };

        // column widths
        _columnSizes = new int[] { 80, 400 };

        // This must run after the three column arrays are set, because createTable reads them to
        // build the columns.
        createComponents(parent.getFont(), Section.TITLE_BAR | Section.EXPANDED);
    }

    /**
     * The cell editors or the entry fields for editing.
     * 
     * @return A list of cell editors.
     */
    protected CellEditor[] createCellEditors() {
        // The array is sized from the columns already created on the table, so it has two slots.
        // Slot 0 stays null, which leaves the number column read-only.
        CellEditor[] editors = new CellEditor[_table.getColumnCount()];

        // entry fields within table
        editors[0] = null;
        // Only the name column is editable, and its input is capped at 64 characters.
        TextCellEditor textCellEditor = new TextCellEditor(_table);
        ((Text) textCellEditor.getControl()).setTextLimit(64);
        editors[NAME_COLUMN] = textCellEditor;


        return editors;
    }

    /**
     * Create a listener that is listening to all user actions in the project tree. 
     */
    private void createListernerToProjectTree() {
        _projectListener = new Listener() {
            public void handleEvent(final Event event) {

                // The project tree event can arrive before the tree state settles, so the update
                // is queued to run later on the UI thread.
                Display.getDefault().asyncExec(new Runnable() {

                    public void run() {
                        // fetch the aspect of the current project
                        updateDiagAspect();
                        DiagnosticAspectEditor.refreshDiagnosticEditorTabImageAndTooltip(PlatformLogicPlugin.getProjectManager()
                                .getCurrentPasProject());

                        // The section may have been disposed before the queued runnable runs, so
                        // the table is checked first. A collapsed section skips the refresh.
                        if (isExpanded() && !_table.isDisposed()) {
                            AbstractDiagTableSection.this.refresh();
                        }

                    }
                });

            }
        };

    }

    /**
     * Adapt the section to the toolkit and apply the form colors and the font.
     * 
     * @param font
     *            the font of the section
     * @param style
     *            the style of the section
     */
    private void maintainSectionAspect(Font font, int style) {
        // Toolkit adaptation must come before the colors below are set. Otherwise the toolkit
        // defaults would overwrite them.
        _toolkit.adapt(this, true, true);

        // this section follows the appearance of forms
        FormColors colors = _toolkit.getColors();
        // The toggle exists only for styles that include a twistie or tree node, so it can be null
        // here.
        if (toggle != null) {
            toggle.setHoverDecorationColor(colors.getColor(IFormColors.TB_TOGGLE_HOVER));
            toggle.setDecorationColor(colors.getColor(IFormColors.TB_TOGGLE));
        }
        setFont(font);
        // Title bar colors are applied only when the style asks for a title bar or a short title
        // bar.
        if (((style & ExpandableComposite.TITLE_BAR) != 0 || (style & ExpandableComposite.SHORT_TITLE_BAR) != 0)) {
            colors.initializeSectionToolBarColors();
            setTitleBarBackground(colors.getColor(IFormColors.TB_BG));
            setTitleBarBorderColor(colors.getColor(IFormColors.TB_BORDER));
        }
    }

    /**
     * Create the table, the project listener and the section appearance.
     * 
     * @param font
     *            the font of the section
     * @param style
     *            the style of the section
     */
    protected void createComponents(Font font, int style) {
        // The order matters. The table must exist before maintainSectionAspect adapts the section,
        // and the listener is only created here, not registered.
        createTable();

        createListernerToProjectTree();

        maintainSectionAspect(font, style);
    }

    /**
     * @param activateListener
     *            if <code>true</code> the listener will be added, otherwise removed
     */
    public void enableListeners(boolean activateListener) {

        if (activateListener) {
            // The aspect is refreshed before the listener is attached so the first event sees the
            // current project.
            updateDiagAspect();

            GUIUtils.addListenersToProjectTree(_projectListener);
        } else {
            GUIUtils.removeListenersFromProjectTree(_projectListener);
        }

    }

    /**
     * Create the table and the header columns.
     */
    private final void createTable() {

        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // The three column arrays must have equal lengths, because each index selects a header, a
        // property and a width together.
        if (_columnNames.length != _columnPropertiesName.length || _columnPropertiesName.length != _columnSizes.length) {
            throw new RuntimeException("Usage in " + this.getClass().getName() + " is incorrect!");
        }

        int style = SWT.FULL_SELECTION | SWT.V_SCROLL;

        _table = _toolkit.createTable(this, style);

        _table.setHeaderVisible(true);
        _table.setLinesVisible(true);
        _table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

        _tableViewer = new TableViewer(_table);

        // field widths
        for (int idx = 0; idx < _columnNames.length; idx++) {
            TableColumn tableColumn = new TableColumn(_table, SWT.NONE);
            tableColumn.setWidth(_columnSizes[idx]);

            tableColumn.setText(_columnNames[idx]);
            tableColumn.setResizable(false);
            // Every column has a fixed width except the last one, which can be resized and takes
            // the remaining width.
            if (idx == _columnNames.length - 1) {
                tableColumn.setAlignment(SWT.LEFT);
                tableColumn.setResizable(true);
            }

        }

        // create the entry fields
        createCellEditors();

        _tableViewer.setColumnProperties(_columnPropertiesName);
        // createCellEditors is called a second time here, so two sets of editors are built. Only
        // this second set is attached to the viewer.
        _tableViewer.setCellEditors(createCellEditors());
        // set the modifier class to make modifications on the table
        // this activates the edit function

        addContentProviders();

        // make the table into the table of the form
        setClient(_table);

        // add some (pilz)colors
        _tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

    }

    /**
     * Add all various content needed to the table action.
     */
    protected void addContentProviders() {
        // update the diag aspect member, because we need the current pas project
        updateDiagAspect();

        getTableViewer().setCellModifier(new PSRTableCellModifier(_tableViewer, _contentType));
        getTableViewer().setContentProvider(new PSRTableContentProvider());
        getTableViewer().setLabelProvider(new PSRTableLabelProvider(_contentType));

        // This dereferences _diagAspect without a null check. It fails when no project model is
        // loaded at construction.
        getTableViewer().setInput(PSRModelObjectRetriever.getInstance().getPSRList(_contentType, _diagAspect.getProject()));

    }

    /**
     * Return the tableviewer instance.
     * 
     * @return the table viewer instance
     */
    protected final TableViewer getTableViewer() {
        return _tableViewer;
    }

    /**
     * Return the current diagnostics aspect.
     * 
     * @return the current diag aspect.
     */
    protected final DiagnosticAspect getDiagnosticAspect() {
        return _diagAspect;
    }

    /**
     * Update the tableviewer input and its enabled state.
     */
    protected final void refresh() {
        // With no loaded project the table keeps its previous input and enabled state.
        if (_diagAspect != null) {
            getTableViewer().setInput(PSRModelObjectRetriever.getInstance().getPSRList(_contentType, _diagAspect.getProject()));

            boolean diagnosticsEnable = getDiagnosticsEnable();
            _table.setEnabled(diagnosticsEnable);

            _tableViewer.refresh();
        }

    }

    /**
     * Determine the current state of the widget. If the corresponding project is in the state of editable,
     * then return <code>true</code>, otherwise <code>false</code>.
     * 
     * @return <code>true</code> if the table should be enabled, otherwise <code>false</code>.
     */
    private boolean getDiagnosticsEnable() {

        if (!isProjectLoaded()) {
            return false;
        }

        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
        // Editing requires the EDIT_FS_ST_PROJECT feature, and false is passed as the default
        // result. The project must also be the active one.
        boolean isEnable = authenticationService.evaluateFeatureExpression(_diagAspect, "EDIT_FS_ST_PROJECT", false);

        if (ProjectUtils.isInActiveProject(_diagAspect) && isEnable) {
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {

        // The listener is removed before super.dispose so that no queued refresh is triggered by a
        // tree event that arrives afterwards.
        GUIUtils.removeListenersFromProjectTree(_projectListener);

        _projectListener = null;

        super.dispose();

        // super.dispose normally disposes the client table as well. The check avoids disposing it
        // twice.
        if (!_table.isDisposed()) {
            _table.dispose();
        }

        _table = null;
        _tableViewer = null;
        _toolkit = null;
        _columnPropertiesName = null;
        _columnNames = null;
        _columnSizes = null;
        _diagAspect = null;

    }

    /**
     * Check the current pas project and gives an indication if the model is already loaded.
     * 
     * @return <code>true</code> if the model of the current project is loaded, otherwise <code>false</code>.
     */
    private boolean isProjectLoaded() {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();

        if (pasProject != null && pasProject.isModelLoaded()) {
            return true;
        }

        return false;
    }

    /**
     * Update of the diag current aspect member.
     */
    private void updateDiagAspect() {
        if (isProjectLoaded()) {
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
            // The aspect is read from the current project, not from the project this editor was
            // opened on.
            _diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel());
        } else {
            _diagAspect = null;
        }

    }

}

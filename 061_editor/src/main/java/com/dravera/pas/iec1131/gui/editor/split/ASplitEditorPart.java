/*
 * Hosts two or more contained editors stacked vertically in one SashForm, typically a variable
 * section above a code section of the same POU. It remembers the split weights in the workbench
 * preference store under keys built from the project name and part name. Subclasses build the
 * pages in createPages and call addPage for each. addPage gives each page a nested site, forwards
 * its property changes, and makes this part listen for "Gained" events, which switch the active
 * editor and key bindings. setFocus re-runs reconciling for contained text editors of an active
 * project, dispose tears the pages down, and getAdapter routes each adapter request to the editor
 * collection, the active page or the first page that supplies it.
 */
package com.dravera.pas.iec1131.gui.editor.split;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.logic.split.LadderReconciler;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.views.palette.PalettePage;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.INestableKeyBindingService;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.internal.EditorHistory;
import org.eclipse.ui.internal.NavigationHistory;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.operations.OperationHistoryActionHandler;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.TextSelectionNavigationLocation;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class ASplitEditorPart extends EditorPart
        implements IGotoMarker, PropertyChangeListener, IReusableEditor, ITabbedPropertySheetPageContributor {

    /**
     * Created on first use by getLogger and shared by all split editor parts.
     */
    private static Logger logger = null;

    /**
     * ID of the edited POU, resolved through ProjectNavigation.getPOUByID in setFocus and in the
     * POU adapter branch; cleared in dispose.
     */
    protected String _pouID;

    public static Logger getLogger() {
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(ASplitEditorPart.class);
        }
        return logger;
    }

    /**
     * Static, so shared by every split editor. setFocus sets it when it restores the cursor offset
     * and clears it on the next focus call, so the offset is restored on alternating focus calls
     * rather than every time.
     */
    private static boolean done = false;


    protected TabbedPropertySheetPage _propertySheetPage;

    /**
     * Static and shared; the constructor sets it, and the first setFocus afterwards clears it and
     * passes true as the folding flag to the reconcilers.
     */
    static boolean onOpening = true;

    /**
     * Suffix appended to "<project>.<partName>"; for project P and part Main the key is
     * "P.Main.variable.section.weight".
     */
    public final static String VAR_SECTION_WEIGHT_PREFERENCE_KEY = ".variable.section.weight";

    public final static String CODE_SECTION_WEIGHT_PREFERENCE_KEY = ".code.section.weight";

    /**
     * Parent of every page control; weights are read as [0] for the variable section and [1] for
     * the code section, so at least two pages are expected.
     */
    private SashForm _sash;

    /**
     * Active contained editor: the last page passed to addPage, later replaced by the source of
     * each "Gained" event.
     */
    private IEditorPart _editor;

    protected EditorCollection _editorCollection;

    /**
     * Resets the shared opening flag so the next setFocus counts as the first focus of a newly
     * opened editor.
     */
    public ASplitEditorPart() {
        onOpening = true;
    }

    private Composite createContainer(Composite parent) {

        _sash = new SashForm(parent, SWT.VERTICAL);

        return _sash;
    }

    /**
     * Only records site and input; the pages are created later in createPartControl.
     */
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
    }

    /**
     * Dirty if any contained editor is dirty; an empty collection yields false.
     */
    @Override
    public boolean isDirty() {
        Iterator iterator = getContainedEditors().iterator();
        while (iterator.hasNext()) {
            IEditorPart editor = (IEditorPart) iterator.next();
            if (editor.isDirty()) {
                return true;
            }
        }
        return false;

    }

    /**
     * With no project there is no key prefix, so nothing is stored. If either key is missing, the
     * current weights are only registered as defaults; otherwise they are written as values, and
     * only while the sash is still alive.
     */
    protected void storeSashPosition(POU pou) {
        IPreferenceStore prefs = PlatformUI.getPreferenceStore();

        if (pou.getProject() == null) {
            return;
        }

        String projectName = pou.getProject().getName();
        String varSectionWeightPrefKey = projectName + "." + getPartName() + VAR_SECTION_WEIGHT_PREFERENCE_KEY;
        String codeSectionWeightPrefKey = projectName + "." + getPartName() + CODE_SECTION_WEIGHT_PREFERENCE_KEY;

        if (!prefs.contains(varSectionWeightPrefKey) || !prefs.contains(codeSectionWeightPrefKey)) {
            if (_sash != null) {
                prefs.setDefault(varSectionWeightPrefKey, _sash.getWeights()[0]);
                prefs.setDefault(codeSectionWeightPrefKey, _sash.getWeights()[1]);
            }
        } else if (_sash != null && !_sash.isDisposed()) {
            prefs.setValue(varSectionWeightPrefKey, _sash.getWeights()[0]);
            prefs.setValue(codeSectionWeightPrefKey, _sash.getWeights()[1]);
        }
    }

    /**
     * Order matters: addPage draws pages into _sash, so the sash must exist first, and SWT's
     * setWeights needs one weight per child, so weights are applied only after the pages exist.
     */
    @Override
    public final void createPartControl(Composite parent) {
        createContainer(parent);
        createPages();
        setSashPosition();
    }

    /**
     * Only applies when the active page is an ASourceEditor whose POU has a project. Stored
     * weights win. Otherwise the 1:2 split is used and registered as the default, so
     * storeSashPosition later finds both keys present.
     */
    private void setSashPosition() {
        IEditorPart activeEditor = getActiveEditor();

        if (activeEditor instanceof ASourceEditor) {
            ASourceEditor sourceEditor = (ASourceEditor) activeEditor;
            Project project = ((POU) sourceEditor.getPOU()).getProject();
            if (project == null) {
                return;
            }
            String projectName = project.getName();
            String varSectionWeightPrefKey = projectName + "." + getPartName() + VAR_SECTION_WEIGHT_PREFERENCE_KEY;
            String codeSectionWeightPrefKey = projectName + "." + getPartName() + CODE_SECTION_WEIGHT_PREFERENCE_KEY;
            if (_sash != null) {
                int[] weights = new int[2];

                IPreferenceStore prefs = PlatformUI.getPreferenceStore();

                if (prefs.contains(varSectionWeightPrefKey) && prefs.contains(codeSectionWeightPrefKey)) {
                    weights[0] = prefs.getInt(varSectionWeightPrefKey);
                    weights[1] = prefs.getInt(codeSectionWeightPrefKey);
                } else {
                    // default split: variable section one third, code section two thirds
                    weights[0] = 1;
                    weights[1] = 2;
                    prefs.setDefault(varSectionWeightPrefKey, weights[0]);
                    prefs.setDefault(codeSectionWeightPrefKey, weights[1]);
                }
                _sash.setWeights(weights);
            }
        }
    }

    protected abstract void createPages();

    /**
     * Creates a nested site, initialises the editor, and draws it into the sash. Its workbench
     * property events are re-fired on this part through handlePropertyChange. Graphical and source
     * editors also get this part as a bean listener, which lets propertyChange see their "Gained"
     * events.
     */
    public void addPage(int index, IEditorPart editor, IEditorInput input) throws PartInitException {
        IEditorSite site = createSite(editor);
        editor.init(site, input);
        editor.createPartControl(_sash);

        editor.addPropertyListener(new IPropertyListener() {
            @Override
            public void propertyChanged(Object source, int propertyId) {
                handlePropertyChange(propertyId);
            }
        });
        // Each added page becomes the active editor, so after createPages the last page is active
        // until a "Gained" event arrives.
        _editor = editor;

        if (_editor instanceof AGraphicalEditor) {
            AGraphicalEditor aGraphicalEditor = (AGraphicalEditor) _editor;
            aGraphicalEditor.addPropertyChangeListener(this);
        }
        if (_editor instanceof ASourceEditor) {
            ASourceEditor abstractEditor = (ASourceEditor) _editor;
            abstractEditor.addPropertyChangeListener(this);
        }

    }

    /**
     * Re-fires a page's property id (dirty state, for example) on the outer part so the workbench
     * updates it.
     */
    protected void handlePropertyChange(int propertyId) {
        firePropertyChange(propertyId);
    }

    /**
     * Wraps this part's own site so each page gets its own SplitEditorSite, which dispose later
     * casts back and disposes.
     */
    protected IEditorSite createSite(IEditorPart editor) {
        return new SplitEditorSite(super.getSite(), this, editor);
    }

    /**
     * Activates the active page's key bindings, then updates the shared cursor flags. It
     * reconciles the contained text editors when their project is active, focuses the first page
     * and refreshes the property sheet labels.
     */
    @Override
    public void setFocus() {
        setUpKeyBinding();

        // Captured before the flag is cleared below, so only the first focus after construction
        // asks the reconcilers to update folding.
        final boolean updateFolding = onOpening;
        if (!onOpening) {
            if (this.equals(getSite().getPage().getActivePart()) && !done) {
                done = true;
                if (getActiveEditor() instanceof ASourceEditor) {
                    ASourceEditor ed = (ASourceEditor) getActiveEditor();
                    ed.setCursorOffset();
                }
            } else if (done) {
                done = false;
            }
        } else {
            onOpening = false;
        }
        firePropertyChange(1);

        List<IEditorPart> editorParts = getContainedEditors();

        // The project is resolved from the first page's POU, so the first page must be an
        // ASourceEditor.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                .getPasProject((POU) ((ASourceEditor) editorParts.get(0)).getPOU());

        // Reconciling only runs for the active project; inactive projects skip straight to
        // focusing.
        if (pasProject.isActive()) {

            for (int i = 0; i < editorParts.size(); ++i) {
                IEditorPart editor = editorParts.get(i);
                POUEditorInput pouInput = (POUEditorInput) editor.getEditorInput();
                IReconcilingStrategy rec = pouInput.getReconcilingStrategy();
                // Only text editors whose input carries a Reconciler are refreshed; the POU is
                // looked up again by _pouID so the current model instance is used.
                if ((rec instanceof Reconciler) && (editor instanceof A1131TextEditor)) {
                    final POU pou = ProjectNavigation.getPOUByID(pasProject.getModel(), _pouID);
                    // A ladder reconciler with no parsed code section yet forces a full reconcile.
                    // Once the AST section exists, it fancifies using its own variable editor
                    // rather than this loop's editor.
                    if (rec instanceof LadderReconciler) {
                        final PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou,
                                EditorSections.CODE_SECTION.name());
                        if (astNode == null) {
                            pouInput.forceReconcile();
                        } else {
                            ((LadderReconciler) rec).fancify(pou, ((LadderReconciler) rec).getVariableEditor(),
                                    updateFolding);
                        }
                    } else {
                        ((Reconciler) rec).fancify(pou, (A1131TextEditor) editor, updateFolding);
                    }
                }
            }
        }
        // Focus goes to the first page, the variable section, whichever page is active.
        if (!editorParts.isEmpty() && editorParts.get(0) instanceof IEditorPart) {
            ((IEditorPart) editorParts.get(0)).setFocus();
        }
        // The page exists only after getAdapter has been asked for a property sheet, and its
        // control may already be disposed.
        if (_propertySheetPage != null && !_propertySheetPage.getControl().isDisposed()) {
            _propertySheetPage.labelProviderChanged(null);
        }
    }

    /**
     * Activates the nested key binding service of the active page's site so its bindings apply
     * inside this part; passes null when there is no active page.
     */
    private void setUpKeyBinding() {

        IKeyBindingService service = getSite().getKeyBindingService();
        if (service instanceof INestableKeyBindingService) {
            INestableKeyBindingService nestableService = (INestableKeyBindingService) service;
            if (getActiveEditor() != null) {
                nestableService.activateKeyBindingService(getActiveEditor().getEditorSite());
            } else {
                nestableService.activateKeyBindingService(null);
            }
        }
    }

    protected IEditorPart getActiveEditor() {
        return _editor;
    }

    private void setActiveEditor(IEditorPart part) {
        _editor = part;
    }

    public List<IEditorPart> getContainedEditors() {
        return this._editorCollection.getEditorParts();
    }

    /**
     * Compares the marker's EDITOR_CLASS_NAME attribute as a substring of each page's
     * Class.toString() value, such as "class a.b.CodeEditor". Every matching page receives the
     * marker.
     */
    @Override
    public void gotoMarker(IMarker marker) {
        try {
            for (IEditorPart editor : getContainedEditors()) {
                String editorClass = editor.getClass().toString();
                String markerEditorClass = (String) marker.getAttribute("EDITOR_CLASS_NAME");
                if (editorClass.contains(markerEditorClass)) {
                    IDE.gotoMarker(editor, marker);
                }
            }
        } catch (CoreException e) {
            // A CoreException from reading the marker attribute is logged both through the
            // exception logger and this class's logger; no page is opened.
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }
    }

    /**
     * Handles "Gained" events from pages registered in addPage; other property names are ignored.
     */
    @Override
    public void propertyChange(java.beans.PropertyChangeEvent evt) {

        if (evt.getPropertyName().equals("Gained")) {
            IEditorPart partBefore = getActiveEditor();
            setActiveEditor((IEditorPart) evt.getSource());
            IEditorPart partAfter = getActiveEditor();
            // When focus moves between two source editors, the hover target follows the new
            // editor, the previous editor's hover is turned off and the shared hover text is
            // cleared.
            if ((partBefore instanceof ASourceEditor) && (partAfter instanceof ASourceEditor)) {
                ASourceEditor previousEditor = (ASourceEditor) partBefore;
                SSPTextEditorTextHover._editor = (ASourceEditor) partAfter;
                previousEditor.hoverText = false;
                ASourceEditor._text = "";
                Point pt = previousEditor.getAbstractSourceViewer().getSelectedRange();
                // The previous selection is collapsed to its caret only when the editor really
                // changed and the selection starts past offset 0 with a non-zero length. A
                // selection at offset 5 of length 3 is collapsed; one starting at 0 is kept.
                if (!partBefore.equals(partAfter) && (pt.x != 0) && (pt.y != 0)) {
                    previousEditor.selectAndReveal(previousEditor.getCaretOffset(), 0);
                }
            }

            setUpKeyBinding();
        }
    }

    public abstract void setErrorTitleImage(String name);

    /**
     * The array length must equal the number of pages in the sash, or SWT rejects it.
     */
    protected void setContainedEditorWeights(int[] weights) {
        this._sash.setWeights(weights);
    }

    /**
     * The outer part, its split input and the page list are read before super.dispose. History
     * entries are removed next. Each page then loses its undo and redo handlers, is disposed, has
     * its input's reconciling strategy cleared and its input and nested site disposed. Finally the
     * split input is disposed and all fields are nulled.
     */
    @Override
    public void dispose() {

        // The site's part is expected to be a SplitEditorMain whose input is a SplitEditorInput.
        SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
        SplitEditorInput splitInput = (SplitEditorInput) seMain.getEditorInput();
        List<IEditorPart> editorParts = getContainedEditors();
        super.dispose();

        removeFromHistory(splitInput);

        for (int i = 0; i < editorParts.size(); ++i) {
            IEditorPart editor = editorParts.get(i);

            // Operation history action handlers are disposed before being detached, so they stop
            // listening to the operation history once the page is gone.
            if (editor instanceof ITextEditor) {
                IAction oldAction = ((ITextEditor) editor).getAction(ITextEditorActionConstants.UNDO);

                if (oldAction instanceof OperationHistoryActionHandler) {
                    ((OperationHistoryActionHandler) oldAction).dispose();
                }
                ((ITextEditor) editor).setAction(ITextEditorActionConstants.UNDO, null);

                oldAction = ((ITextEditor) editor).getAction(ITextEditorActionConstants.REDO);

                if (oldAction instanceof OperationHistoryActionHandler) {
                    ((OperationHistoryActionHandler) oldAction).dispose();
                }
                ((ITextEditor) editor).setAction(ITextEditorActionConstants.REDO, null);
            }
            editor.dispose();
            // The input is still read from the page after the page's dispose and is torn down
            // here, not by the page.
            POUEditorInput pouInput = (POUEditorInput) editor.getEditorInput();
            pouInput.setReconcilingStrategy(null);
            pouInput.dispose();

            ((SplitEditorSite) editor.getEditorSite()).dispose();
            setPartName(null);
            editor = null;
        }
        splitInput.dispose();
        _sash = null;
        _editor = null;
        _editorCollection = null;
        _pouID = null;
    }

    /**
     * Finds the open editor for the POU; ref.getEditor(true) may restore it. If it is a dirty
     * split editor, the top page is saved when dirty. The bottom page is saved when dirty, or else
     * its input's saved properties are updated.
     */
    protected void preSaveICMChanges(POU pou) {
        Project project = pou.getProject();
        if (project == null) {
            project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        }
        if (PlatformUI.isWorkbenchRunning()) {
            IEditorReference ref = EditorController.getCurrentEditorRef(pou);
            IEditorPart editorPart = (ref != null) ? ref.getEditor(true) : null;
            if ((ref != null) && (editorPart != null) && (editorPart.getEditorInput() instanceof SplitEditorInput)) {
                SplitEditorMain editor = (SplitEditorMain) ref.getEditor(false);
                if (editorPart.isDirty()) {
                    if (editor.getTopEditor().isDirty()) {
                        editor.getTopEditor().doSave(null);
                    }
                    IEditorPart bottomEditor = editor.getBottomEditor();
                    if (bottomEditor.isDirty()) {
                        bottomEditor.doSave(null);
                    } else {
                        POUController.updateSavedProperties((POUEditorInput) bottomEditor.getEditorInput());
                    }
                }
            }
        }
    }

    /**
     * Removes the closed input from the workbench editor history and disposes the current
     * navigation location when it is a text selection location.
     */
    private void removeFromHistory(SplitEditorInput splitInput) {
        // Relies on the workbench's internal Workbench and NavigationHistory classes through
        // casts.
        EditorHistory history = ((Workbench) PlatformUI.getWorkbench()).getEditorHistory();
        history.remove(splitInput);
        NavigationHistory navHistory = (NavigationHistory) getSite().getPage().getNavigationHistory();
        Object location = navHistory.getCurrentLocation();
        TextSelectionNavigationLocation currentLocation = (location instanceof TextSelectionNavigationLocation)
                ? (TextSelectionNavigationLocation) location : null;
        if (currentLocation != null) {
            currentLocation.dispose();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object getAdapter(Class adapterType) {
        // Each branch answers one adapter type; anything unmatched falls through to EditorPart.
        if (EditorCollection.class.equals(adapterType)) {
            return _editorCollection;
        }
        if (IEditorPart.class.equals(adapterType)) {
            return getActiveEditor();
        }
        if (IOverviewRulerGotoProvider.class.equals(adapterType)) {
            // The first page implementing the goto provider interface answers, or null when none
            // does.
            final Optional<IOverviewRulerGotoProvider> gotoProviderOptional = getContainedEditors().stream()
                    .filter(e -> e instanceof IOverviewRulerGotoProvider).map(e -> (IOverviewRulerGotoProvider) e)
                    .findFirst();
            return gotoProviderOptional.orElse(null);
        }
        // Find and replace works on the active page only.
        if (IFindReplaceTarget.class.equals(adapterType)) {
            return getActiveEditor().getAdapter(adapterType);
        }
        if (IPropertySheetPage.class.equals(adapterType)) {
            // A new page is built on each request and kept so setFocus can refresh its labels.
            _propertySheetPage = new TabbedPropertySheetPage(this);
            return _propertySheetPage;
        }
        // Pages are asked in order, and the first non-null outline is returned.
        if (IContentOutlinePage.class.equals(adapterType)) {
            List<IEditorPart> editors = getContainedEditors();
            for (Object e : editors) {
                Object outline = ((IAdaptable) e).getAdapter(adapterType);
                if (outline != null) {
                    return outline;
                }
            }
            return null;
        }

        // The palette always comes from the second page, so at least two pages must exist.
        if (adapterType == PalettePage.class) {
            List<IEditorPart> editors = getContainedEditors();
            return ((EditorPart) editors.get(1)).getAdapter(adapterType);
        }

        // Like the outline, the first page with a command stack supplies it.
        if (CommandStack.class.equals(adapterType)) {
            List<IEditorPart> editors = getContainedEditors();
            for (Object e : editors) {
                Object adapted = ((IAdaptable) e).getAdapter(adapterType);
                if (adapted != null) {
                    return adapted;
                }
            }
            return null;
        }

        // The project comes from the first page of the outer SplitEditorMain, and the POU is then
        // looked up by _pouID.
        if (POU.class.equals(adapterType)) {
            SplitEditorMain seMain = (SplitEditorMain) getSite().getPart();
            List<IEditorPart> editorParts = seMain.getContainedEditors();
            final Project project = ((POU) ((ASourceEditor) editorParts.get(0)).getPOU()).getProject();
            return ProjectNavigation.getPOUByID(project, _pouID);
        }

        return super.getAdapter(adapterType);
    }

    public void saveEditor() {
        doSave(null);
    }

    /**
     * The first call, made from init while no collection exists, stores the input. Later calls
     * keep the input and reload the variable and code section text from the POU straight into the
     * two pages' text widgets. PROP_INPUT is fired in both cases, before any change.
     */
    @Override
    public void setInput(IEditorInput input) {
        super.firePropertyChange(IEditorPart.PROP_INPUT);

        if (_editorCollection != null) {
            List<IEditorPart> editorParts = getContainedEditors();

            ASourceEditor variableEditor = (ASourceEditor) editorParts.get(0);
            POU pou = (POU) variableEditor.getPOU();

            ISourceViewer variableView = variableEditor.getAbstractSourceViewer();

            String topString = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);

            variableView.getTextWidget().setText(topString);

            ASourceEditor sourceEditor = (ASourceEditor) editorParts.get(1);

            ISourceViewer codeView = sourceEditor.getAbstractSourceViewer();

            String bottomString = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);

            codeView.getTextWidget().setText(bottomString);
        } else {
            super.setInput(input);
        }
    }

    /**
     * Compares case-insensitively, so renaming "Main" to "MAIN" is skipped. Only a real rename
     * updates the part name and refreshes the properties view for the POU.
     */
    public void setThePartName(SplitEditorMain splitEditorMain, String name) {
        if (!splitEditorMain.getTitle().equalsIgnoreCase(name)) {
            splitEditorMain.setPartName(name);
            PropertySheetRefresh.refreshPropsView(splitEditorMain.getPOU(), false);
        }
    }

    /**
     * Tabbed property sheet pages created in getAdapter use this ID to look up their registered
     * tabs.
     */
    @Override
    public String getContributorId() {
        return "com.dravera.pas.platform.gui.internal.control.ProjView";
    }

}

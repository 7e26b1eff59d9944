/*
 * Hosts the graphical ladder-diagram editor for one POU. setInput loads the diagram through a
 * ModelLoader on the project's transactional editing domain. createPartControl and
 * configureGraphicalViewer then build the GEF viewer with its drop targets, key bindings and
 * context menu, while createActions fills the action registry those bindings look up. Edits run
 * through a LadderCommandStack tied to a private undo context, and a workspace history listener
 * forces reconciliation after each finished operation. Project events, preference changes and
 * workspace marker changes feed back into the palette, layout and overview ruler, and dispose
 * detaches the listeners added along the way.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.iec1131.gui.editor.LadderStatusLineContributionItem;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.actions.AddNoteAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.AndAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.ChangeNodeTypeAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewCommentAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewRungAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewRungFromEditorAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.ExtensibleInputAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.FoldAllAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LDSelectAllAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderCommonPasteAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderCopyAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderCutAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderOpenPOUAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderPasteAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderPasteRungAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderQuickFixAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderSyncPOUAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.OrAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.actions.RemoveComplianceSuppressionAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.ToggleAllNotesVisibilityAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.ToggleNegationAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.TogglePageBreakAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.UnFoldAllAction;
import com.dravera.pas.iec1131.gui.editor.ld.callTree.SelectInLadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.LadderContextMenuProvider;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.HideUnusedInterfacesAllBlocksAction;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.ShowHideUnusedInterfacesSelectedBlockAction;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.ShowUnusedInterfacesAllBlocksAction;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.LadderCommandStack;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.ContextHistoryListener;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.LadderContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.LadderMinimalRungSelectionManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.LadderConnectionRouter;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderScalableRootEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop.IReverseProxyManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop.ReverseProxyManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.SelectionUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.outline.LadderOutlinePage;
import com.dravera.pas.iec1131.gui.editor.ld.overviewruler.LDOverviewRulerHandler;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LDPaletteRoot;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderBlockCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderEditorPaletteFactory;
import com.dravera.pas.iec1131.gui.editor.ld.palette.POUInstanceDrop;
import com.dravera.pas.iec1131.gui.editor.ld.palette.PaletteElementDropTarget;
import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SelectInEditor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LibraryElementIconUtils;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGenerator;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesPartListener;
import com.dravera.pas.platform.gui.palette.filter.IEditorWithPalette;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.gef.tools.PanningSelectionTool;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.SaveAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.operations.OperationHistoryActionHandler;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class LadderEditor extends LDGraphicalEditorWithFlyoutPalette implements IGotoMarker, IFindReplaceTarget, IFindReplaceTargetExtension3,
      IOverviewRulerGotoProvider, IEditorWithPalette {

   /**
    * Loads and saves the diagram for the POU's code section. Created in setInput and read by
    * getEditorContents, doSave, the find methods and node selection, so all of these depend on
    * setInput having run.
    */
   private ModelLoader _modelLoader;
   /**
    * Built on the first request in getOverviewOutlinePage and reused after that.
    */
   private LadderOutlinePage _ladderOutlinePage;
   /**
    * Undo context shared by the command stack, the history listener and the undo/redo handlers
    * built on focus gain.
    */
   private IUndoContext _undoContext;
   private LadderEditorPaletteFactory _paletteFactory;
   /**
    * Holds only the undo and redo handlers, keyed by action id. The public getAction reads this
    * map, not the action registry.
    */
   private Map<String, IAction> undoRedoActions;
   private TransactionalEditingDomain _editingDomain;
   private IReverseProxyManager _reverseProxyManager;
   /**
    * Last colouring data pushed by setColoringInfo. The same map instance is cleared and refilled
    * on each update.
    */
   private HashMap<String, ColoringInfo> _coloringInfoMap;
   /**
    * True while setColoringInfo is replacing the map contents, so getColoringMap can return null
    * instead of a half-filled map.
    */
   private AtomicBoolean _updateCInfoInProgress; // used for thread safe
   /**
    * Cursor position captured each time a context menu is requested on the viewer; null until the
    * first menu-detect event.
    */
   private Point _menulocation;
   /**
    * Cell editor currently used for direct editing; its dirty state counts toward isDirty.
    */
   private CellEditor _activeCellEditor;
   private FocusListener focusListener;
   /**
    * Matches a whole status text made of a minus sign and digits, such as "-3", which
    * updateStatusLine treats as an error. "12" or "-3 left" do not match, because matches() needs
    * the full string.
    */
   private static final Pattern PATTERN_NEGATIVE_NUMBER = Pattern.compile("[-]\\d+");
   private FavouritesPartListener _favouritesPartListener;
   /**
    * Created lazily by getMarkerChangeListener and nulled again by removeMarkerChangeListener.
    */
   private LadderMarkerChangeListener _ladderMarkerChangeListener;

   /**
    * Reaches the problem marker helper through the input's reconciling strategy. Returns null when
    * the input is not a POUEditorInput or its strategy is not a Reconciler.
    */
   private ProblemMarkerUtils getProblemMarkerUtils() {
      ProblemMarkerUtils pmu = null;
      if (getEditorInput() instanceof POUEditorInput) {
         IReconcilingStrategy rec = ((POUEditorInput) getEditorInput()).getReconcilingStrategy();
         if (rec instanceof Reconciler) {
            pmu = ((Reconciler) rec).getProblemMarkerUtils();
         }
      }
      return pmu;
   }

   public static final String EDITOR_ID = EditorClassNames.LD_EDITOR;

   private static Logger logger;

   /**
    * Created on the first call and reused on later calls.
    */
   public static Logger getLogger() {
      if (logger == null) {
         logger = PlatformCorePlugin.getLogger(LadderEditor.class);
      }
      return logger;
   }

   /**
    * Project event types this editor subscribes to in createPartControl; _projectNotifier compares
    * incoming types against these same two strings.
    */
   public static final String[] EVENTS = { "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.inactivefinalisation" };

   /**
    * Forces reconciliation after a finished operation in this editor's undo context, but only when
    * LadderUtility allows the POU, so edits, undo and redo are all followed by a reconcile.
    */
   private class PContextHistoryListener extends ContextHistoryListener {
      /**
       * contructor
       * 
       * @param undoContext
       */
      public PContextHistoryListener(final IUndoContext undoContext) {
         super(undoContext);
      }

      @Override
      protected void notification(final OperationHistoryEvent event) {
         if (isOperationFinished(event)) {
            if (LadderUtility.isAllowed(getPou())) {
               forceReconcile(getEditorInput());
            }
         }
      }
   }

   /**
    * Reacts to project activation and inactive finalisation; any other event type matches neither
    * branch and is ignored.
    */
   private IPasEventListener _projectNotifier = new IPasEventListener() {

      @Override
      public void handleEvent(final IPasEvent event) {
         if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
            activateProjectInitialisation(event.getProject());
         } else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
            inactiveProjectFinalisation(event.getProject());
         }
      }

      /**
       * Listener for Project activation. Adds palette entries for current project.
       * 
       * @param pasProject
       *           current active project
       */
      public void activateProjectInitialisation(final IPasProject pasProject) {
         // Acts only when the event's project owns this editor's POU; events for other projects
         // change nothing.
         final POUEditorInput input = (POUEditorInput) getEditorInput();
         if ((input.getPOU() != null) && (pasProject.getModel().equals(input.getPOU().getProject()))) {
            // The palette root update is queued on the UI thread with asyncExec, so it runs after
            // this handler returns. The palette preferences, marker listener and reconcile below
            // run at once on the calling thread.
            Display.getDefault().asyncExec(new Runnable() {

               @Override
               public void run() {
                  ((LadderEditDomain) getEditDomain()).updatePaletteRoot(_paletteFactory.addPaletteEntries(pasProject));
               }
            });

            showPalette(pasProject);
            addMarkerChangeListener();
            forceReconcile(input);
         }
      }

      /**
       * Listener for Project inactivation.
       * 
       * @param pasProject
       *           currently being deactivated
       */
      public void inactiveProjectFinalisation(final IPasProject pasProject) {
         // Like activation, this only reacts to the project that owns the POU. The marker listener
         // and ruler annotations are cleared only when a marker helper is reachable through the
         // input.
         final POUEditorInput input = (POUEditorInput) getEditorInput();
         if ((input.getPOU() != null) && pasProject.getModel().equals((input.getPOU().getProject()))) {
            if (getProblemMarkerUtils() != null) {
               removeMarkerChangeListener();
               ((LDOverviewRulerHandler) _overviewRulerHandler).clearAllAnnotations();
            }
         }
      }
   };

   /**
    * Sets palette state 4 on every call. Width 175 is applied only once per preference store,
    * because the PALETTE_SIZE_SET key is stored as a marker, so a width changed later by the user
    * is kept. The project argument is not read.
    */
   private void showPalette(final IPasProject project) {
      getPalettePreferences().setPaletteState(4);
      if (!PlatformUI.getPreferenceStore().contains("PALETTE_SIZE_SET")) {
         getPalettePreferences().setPaletteWidth(175);
         PlatformUI.getPreferenceStore().putValue("PALETTE_SIZE_SET", "");
      }
   }

   private PContextHistoryListener _historyListener;

   private IPropertyChangeListener _preferencesListener;

   private IOverviewRulerHandler _overviewRulerHandler;

   private LDFindReplaceHandler _findReplaceHandler;

   private SelectionSynchronizer synchronizer;

   /**
    * Empty contructor
    */
   public LadderEditor() {
      // Delegates with a null input; the real input arrives later through setInput.
      this(null);
   }

   /**
    * Constructor
    * 
    * @param input
    *           for the LadderEditor
    */
   public LadderEditor(final IEditorInput input) {
      // Creates the palette factory, undo context and history listener before any viewer exists.
      // The listener is added to the shared workspace operation history here and removed in
      // dispose. The input argument is not read, and showOutlineView opens the Outline view as
      // soon as the editor is constructed.
      super();
      _paletteFactory = new LadderEditorPaletteFactory();
      undoRedoActions = new HashMap<String, IAction>(3);
      _undoContext = new LadderContext();
      _historyListener = new PContextHistoryListener(_undoContext);
      PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(_historyListener);
      _reverseProxyManager = new ReverseProxyManager();
      _coloringInfoMap = new HashMap<String, ColoringInfo>();
      _updateCInfoInProgress = new AtomicBoolean();
      _menulocation = null;
      showOutlineView();
   }

   @Override
   public IOverviewRulerHandler getOverviewRulerHandler() {
      // Created on the first call, with this editor registered as its goto-marker provider.
      // getMarkerChangeListener later casts this same handler to IProblemMarkerListener.
      if (_overviewRulerHandler == null) {
         _overviewRulerHandler = new LDOverviewRulerHandler();
         _overviewRulerHandler.setGotoMarkerProvider(this);
      }
      return _overviewRulerHandler;
   }

   @Override
   public void createPartControl(final Composite parent) {
      // Runs after the superclass has built the viewers, so the graphical viewer's control exists
      // when the menu-detect listener is added.
      super.createPartControl(parent);
      // Subscribes to the two EVENTS types; dispose removes the subscription.
      PasNotifier.getInstance().addListener(_projectNotifier, EVENTS);
      final GraphicalViewer graphicalViewer = getGraphicalViewer();
      graphicalViewer.getControl().addMenuDetectListener(new MenuDetectListener() {

         @Override
         public void menuDetected(final MenuDetectEvent e) {
            _menulocation = GEFUtils.getCursorPosition(getGraphicalViewer());
         }
      });
      _favouritesPartListener = new FavouritesPartListener(this, getEditDomain());
      // The marker listener is attached here only for an already active project; otherwise
      // activateProjectInitialisation attaches it later.
      if (getPasProject().isActive()) {
         addMarkerChangeListener();
      }
   }

   public IReverseProxyManager getReverseProxyManager() {
      return _reverseProxyManager;
   }

   private DefaultEditDomain createGefEditDomain() {
      // Pairs a LadderEditDomain for the POU with a LadderCommandStack on the same editing domain
      // and undo context the rest of the editor uses. It needs _editingDomain, so setInput calls
      // it only after reading the project's domain.
      final LadderEditDomain domain = new LadderEditDomain(this, getPou());
      final LadderCommandStack commandStack = new LadderCommandStack(_editingDomain, getUndoContext(), this);
      domain.setCommandStack(commandStack);
      return domain;
   }

   @Override
   public DefaultEditDomain getEditDomain() {
      return super.getEditDomain();
   }

   @Override
   protected void configureGraphicalViewer() {
      super.configureGraphicalViewer();

      final GraphicalViewer viewer = getGraphicalViewer();
      // Default editor preferences are initialised in the workbench store before the viewer reads
      // layout settings.
      LadderEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());

      // Grid snapping and grid display are switched off. The grid layer is only re-spaced to the
      // page size by handleGridLayer when page preferences change.
      viewer.setProperty(SnapToGrid.PROPERTY_GRID_ENABLED, false);
      viewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, false);
      // Two drop targets: palette templates dragged in as TemplateTransfer data, and POU instances
      // handled by POUInstanceDrop.
      viewer.addDropTargetListener(new PaletteElementDropTarget(viewer, TemplateTransfer.getInstance()));
      viewer.addDropTargetListener(new POUInstanceDrop(viewer));

      // The palette viewer may not exist yet, so the drag source that feeds the template drop
      // target is added only when it does.
      final PaletteViewer paletteViewer = getEditDomain().getPaletteViewer();
      if (paletteViewer != null) {
         paletteViewer.addDragSourceListener(new TemplateTransferDragSourceListener(getEditDomain().getPaletteViewer()));
      }

      viewer.setEditPartFactory(new LadderEditPartFactory(this, getPasProject()));

      // The root edit part's connection layer is given the ladder router before the root is
      // installed and before initializeGraphicalViewer sets the contents.
      final LadderScalableRootEditPart rootEditPart = new LadderScalableRootEditPart(true);

      //Set up the connection layer to have a different connection router (to avoid collision of connection)
      setUpConnectionLayer((ConnectionLayer) rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER));

      viewer.setRootEditPart(rootEditPart);

      //grid layer
      final GridLayer gridLayer = (GridLayer) rootEditPart.getLayer(LayerConstants.GRID_LAYER);
      // The preference listener keeps this grid layer so that page-size and orientation changes
      // can re-space it later.
      listenPrefenceStoreChanges(gridLayer);

      // The focus listener drives quick-fix and undo/redo registration, so it must be in place
      // before the user first focuses the viewer.
      addFocusListener(viewer);

      // The action takes the viewer, so it can only be built once the viewer exists.
      final IAction togglePageBreakAction = new TogglePageBreakAction(viewer);
      getActionRegistry().registerAction(togglePageBreakAction);

      // Set a context menu for the viewer
      viewer.setContextMenu(new LadderContextMenuProvider(viewer, getActionRegistry(), getPou()));
      // Selection inside the viewer is handled by the ladder's rung selection manager rather than
      // GEF's default one.
      viewer.setSelectionManager(new LadderMinimalRungSelectionManager());

      addKeyShortCuts(viewer);
   }

   /**
    * One listener instance serves both the graphical viewer and, when it exists, the palette
    * control. Gaining focus in either re-creates the undo/redo handlers and registers the quick
    * fix, and losing focus in either unregisters it.
    */
   private void addFocusListener(final GraphicalViewer viewer) {
      focusListener = new FocusAdapter() {

         @Override
         public void focusGained(final FocusEvent e) {
            // Undo/redo handlers are rebuilt on every focus gain; registerUndoRedoAction disposes
            // the previous pair first so handlers do not accumulate.
            createUndoRedoActions();
            // Notifies listeners held by the superclass through a "Gained" property change with
            // old value 0 and new value 1.
            listeners.firePropertyChange("Gained", 0, 1);
            registerQuickFix();
            // For a protected program, the history of this editor's undo context is cleared on
            // each focus gain, leaving nothing to undo or redo.
            if (LadderUtility.isProtected((Program) getPou())) {
               ((PASOperationHistory) PlatformTransactionUtils.getWorkspaceOperationHistory()).clearStack(getUndoContext());
            }
            // Any active find session is dropped, so its highlighting and cached matches do not
            // outlive a focus change. The next search rebuilds them.
            if (_findReplaceHandler != null) {
               _findReplaceHandler.dispose();
               _findReplaceHandler = null;
            }

            // Refreshes the enablement of selection and stack actions now that the quick fix is
            // registered again.
            updateActions();
         }

         @Override
         public void focusLost(final FocusEvent e) {
            super.focusLost(e);
            // Paired with registerQuickFix in focusGained. unregisterQuickFix looks the action up
            // by its fixed id.
            unregisterQuickFix();
         }

      };
      viewer.getControl().addFocusListener(focusListener);

      // Both the palette viewer and its control are checked, since either may be absent.
      if ((viewer.getEditDomain().getPaletteViewer() != null) && (viewer.getEditDomain().getPaletteViewer().getControl() != null)) {
         viewer.getEditDomain().getPaletteViewer().getControl().addFocusListener(focusListener);
      }

   }

   /**
    * Registers one listener on the workbench preference store, and dispose removes it. Spacing and
    * node-size keys trigger a full content refresh, page-size and orientation keys re-space the
    * grid layer, and hiding all notes drops a selected note. Every other key falls to the default
    * branch and is ignored.
    */
   private void listenPrefenceStoreChanges(final GridLayer gridLayer) {
      _preferencesListener = new IPropertyChangeListener() {

         @Override
         public void propertyChange(final PropertyChangeEvent event) {
            switch (event.getProperty()) {
               case "verticalSpacing":
               case "horizontalSpacing":
               case "fixedNodeSize":
                  refreshEditor();
                  break;
               case "pageSizePreferences":
               case "pageOrientation":
                  handleGridLayer(gridLayer);
                  break;
               case "ld.all.notes.hidden.preference":

                  // The new value is read back from the store instead of from the event, so only
                  // the value now stored decides whether notes are hidden.
                  final boolean allNotesHidden = PlatformUI.getPreferenceStore().getBoolean("ld.all.notes.hidden.preference");
                  if (allNotesHidden) {
                     //if the notes should change to hidden and a note is currently selected --> deselect all
                     final ISelection s = getGraphicalViewer().getSelection();
                     // Deselection happens only when the first selected element is a note; a
                     // selection that starts with another kind of part is left as it is.
                     if (s instanceof StructuredSelection && ((StructuredSelection) s).getFirstElement() instanceof NoteEditPart) {
                        getGraphicalViewer().getSelectionManager().deselectAll();
                     }
                  }
                  break;
               default:
                  break;
            }
         }
      };
      PlatformUI.getPreferenceStore().addPropertyChangeListener(_preferencesListener);
   }

   /**
    * Does nothing while the grid layer is hidden. When the layer is visible, its spacing follows
    * the preferred print page size, the layer is repainted and revalidated, and the viewer is
    * switched to print mode.
    */
   private void handleGridLayer(final GridLayer gridLayer) {
      if (gridLayer.isVisible()) {
         gridLayer.setSpacing(PrintUtility.getPreferredPageSize());
         // need to refresh the layouts
         gridLayer.repaint();
         gridLayer.revalidate();
         LadderUtility.setPrintMode(getGraphicalViewer(), true);
      }
   }

   /**
    * Set up the connection layer to have a different connection router (to avoid collision of connection)
    * 
    * @param connectionLayer
    */
   private void setUpConnectionLayer(final ConnectionLayer connectionLayer) {
      // The router is shared by every connection on this layer, so ladder connections are routed
      // the same way throughout the diagram.
      connectionLayer.setConnectionRouter(new LadderConnectionRouter());
   }

   /**
    * Add LadderEditor keyshortcuts to the viewer
    * 
    * @param viewer
    */
   private void addKeyShortCuts(final GraphicalViewer viewer) {
      // Binds Delete, F4 to F7 for AND insertion, Shift with F4 to F7 for OR insertion, and
      // Ctrl+F3 for negation. The ids must match those set in addAndActions and addORActions,
      // because ActionRegistry.getAction returns null for an id it does not hold.
      final KeyHandler keyHandler = new LadderKeyHandler(viewer);
      // The stroke pairs the DEL character with the DEL key code, so the Delete key reaches the
      // DeleteAction registered in createActions.
      keyHandler.put(KeyStroke.getPressed((char) SWT.DEL, SWT.DEL, 0), getActionRegistry().getAction(ActionFactory.DELETE.getId()));
      keyHandler.put(KeyStroke.getPressed(SWT.F4, 0), getActionRegistry().getAction("ladderaction.add.normalcontact"));
      keyHandler.put(KeyStroke.getPressed(SWT.F5, 0), getActionRegistry().getAction("ladderaction.add.negatedcontact"));
      keyHandler.put(KeyStroke.getPressed(SWT.F4, SWT.SHIFT), getActionRegistry().getAction("ladderaction.or.normalcontact"));
      keyHandler.put(KeyStroke.getPressed(SWT.F5, SWT.SHIFT), getActionRegistry().getAction("ladderaction.or.negatedcontact"));
      keyHandler.put(KeyStroke.getPressed(SWT.F6, SWT.SHIFT), getActionRegistry().getAction("ladderaction.or.normalcoil"));
      keyHandler.put(KeyStroke.getPressed(SWT.F7, SWT.SHIFT), getActionRegistry().getAction("ladderaction.or.negatedcoil"));
      keyHandler.put(KeyStroke.getPressed(SWT.F6, 0), getActionRegistry().getAction("ladderaction.add.normalcoil"));
      keyHandler.put(KeyStroke.getPressed(SWT.F7, 0), getActionRegistry().getAction("ladderaction.add.negatedcoil"));
      keyHandler.put(KeyStroke.getPressed(SWT.F3, SWT.CTRL), getActionRegistry().getAction("ladder.negate.action"));
      viewer.setKeyHandler(keyHandler);
   }

   /**
    * Used form LadderOutline API to return an instance of the LadderOutlinePage
    * 
    * @return LadderOutlinePage instance of the LadderOutlinePage
    */
   protected LadderOutlinePage getOverviewOutlinePage() {
      // Built on the first request from the root edit part's viewport and printable layers; later
      // calls return the same page. It needs the graphical viewer, so it can only be requested
      // after the part control exists.
      if (_ladderOutlinePage == null) {
         final Viewport viewport = getViewPort((GraphicalEditPart) getGraphicalViewer().getRootEditPart());
         final IFigure layers = getPrintableLayers((LayerManager) getGraphicalViewer().getRootEditPart());
         _ladderOutlinePage = new LadderOutlinePage(layers, viewport, getGraphicalViewer());
      }
      return _ladderOutlinePage;
   }

   /**
    * the printable layers for the Ladder editor
    * 
    * @param layoutManager
    *           to get the printable layers in
    * @return printable figure of LadderEditor
    */
   private IFigure getPrintableLayers(final LayerManager layoutManager) {
      return layoutManager.getLayer(LayerConstants.PRINTABLE_LAYERS);
   }

   /**
    * return the view port for the LadderEditor
    * 
    * @param rootEditPart
    *           of the given GraphicalEditPart
    * @return the view port of the given GraphicalEditPart
    */
   private Viewport getViewPort(final GraphicalEditPart rootEditPart) {
      // Returns null when the root figure is not a Viewport, and the outline page then receives
      // null.
      final GraphicalEditPart gep = rootEditPart;
      if (gep.getFigure() instanceof Viewport) {
         final Viewport viewport = (Viewport) gep.getFigure();
         return viewport;
      }
      return null;
   }

   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
   public Object getAdapter(final Class type) {
      // Both find/replace adapters resolve to this editor itself. IPartListener yields the
      // favourites listener created in createPartControl, which is null before that call and after
      // dispose.
      if (type == IContentOutlinePage.class) {
         return getOverviewOutlinePage();
      } else if (type == SelectInEditor.class) {
         return new SelectInLadderEditor(this);
      } else if (IFindReplaceTarget.class.equals(type)) {
         return this;
      } else if (IFindReplaceTargetExtension3.class.equals(type)) {
         return this;
      } else if (IPartListener.class.equals(type)) {
         return _favouritesPartListener;
      } else {
         return super.getAdapter(type);
      }
   }

   @Override
   protected void initializeGraphicalViewer() {
      super.initializeGraphicalViewer();
      // Contents come from the model that setInput loaded, so the input must be set before the
      // viewer is initialised.
      getGraphicalViewer().setContents(getEditorContents());
   }

   /**
    * Reconciles this editor's current input. The argument is not read, so a caller passing another
    * input still reconciles this editor's own.
    */
   public void forceReconcile(final IEditorInput input) {
      if (getEditorInput() instanceof POUEditorInput) {
         ((POUEditorInput) getEditorInput()).forceReconcile();
      }
   }

   public LadderDiagram getEditorContents() {
      // Returns the loader's in-memory model, including edits that have not been saved.
      return _modelLoader.getModel();
   }

   @Override
   protected void setInput(final IEditorInput input) {
      // The input must be a POUEditorInput, or the cast below fails. The project's editing domain
      // is read before the ModelLoader is built on it, and it must be set before
      // createGefEditDomain, which uses it for the command stack.
      super.setInput(input);

      final POUEditorInput pouInput = (POUEditorInput) input;
      final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pouInput.getPOU());
      _editingDomain = project.getTransactionalEditingDomain();
      // The loader reads the code section of the input file, keyed by the POU id.
      _modelLoader = new ModelLoader(_editingDomain, pouInput.getFile(), EditorSections.CODE_SECTION.name(), pouInput.getPOU().getId());
      initialiseModel(_modelLoader);

      // The edit domain and its command stack are created only once. A later setInput keeps them,
      // while the palette root below is replaced on every call.
      if (getEditDomain() == null) {
         setEditDomain(createGefEditDomain());
      }
      getEditDomain().setPaletteRoot(_paletteFactory.createPaletteRoot());
      // Project palette entries are added only for an active project; an inactive one only has its
      // palette state set to 2.
      if (project.isActive()) {
         ((LadderEditDomain) getEditDomain()).updatePaletteRoot(_paletteFactory.addPaletteEntries(project));
         showPalette(project);
      } else {
         getPalettePreferences().setPaletteState(2);
      }
   }

   public TransactionalEditingDomain getTED() {
      return _editingDomain;
   }

   private void initialiseModel(final ModelLoader modelLoader) {
      // An empty resource gets an initial model saved to it, after which ladder ids are checked. A
      // save failure is logged and rethrown unchecked, which aborts setInput.
      modelLoader.loadModel();
      if (modelLoader.isResourceEmpty()) {
         try {
            modelLoader.createInitialModelAndSaveToResource();
            final IEditorInput input = getEditorInput();
            if (input instanceof POUEditorInput) {
               final POUEditorInput pouInput = (POUEditorInput) input;
               checkUpdateLadderIds(pouInput);
            }
         } catch (final IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public void doSave(final IProgressMonitor monitor) {
      // Saves the model, updates the POU's saved properties and refreshes its problem markers.
      // After that the command stack's save location is marked and PROP_DIRTY is fired, so isDirty
      // turns false unless a dirty cell editor remains. An IOException skips those last steps and
      // is rethrown unchecked, so the editor stays dirty.
      try {
         _modelLoader.save();
         final IEditorInput input = getEditorInput();
         if (input instanceof POUEditorInput) {
            POUController.updateSavedProperties((POUEditorInput) input);
         }
         getProblemMarkerUtils().updateMarkers(getPou());

         getCommandStack().markSaveLocation();
         firePropertyChange(IEditorPart.PROP_DIRTY);

      } catch (final IOException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Fetches the program's ladder model through SourceFileUtils and lets LadderModelUtil update
    * its ids in the project's editing domain. The reconciling strategy runs, with a null region,
    * only when that call reports a change.
    */
   private void checkUpdateLadderIds(final IEditorInput iEditorInput) {
      if (iEditorInput instanceof POUEditorInput) {
         final POUEditorInput editorInput = (POUEditorInput) iEditorInput;
         final POU pou = editorInput.getPOU();
         final LadderDiagram ldModel = SourceFileUtils.getLadderDiagramModel((Program) pou);
         if (ldModel != null) {
            final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
            final TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
            if (LadderModelUtil.checkUpdateLadderIds(ldModel, editingDomain) == true) {
               editorInput.getReconcilingStrategy().reconcile(null);
            }
         }
      }
   }

   @Override
   protected PaletteRoot getPaletteRoot() {
      // Builds a new palette root on each call rather than returning the one set in setInput.
      return _paletteFactory.createPaletteRoot();
   }

   public LadderEditorPaletteFactory getPaletteFactory() {
      return _paletteFactory;
   }

   public List getPaletteSelection() {
      // Returns the palette viewer's selected edit parts as a raw list; this needs a palette
      // viewer to exist.
      return (getEditDomain().getPaletteViewer().getSelectedEditParts());
   }

   private boolean isPaletteInFocus() {
      // Tells populateHelpID whether to take the help key from the palette or from the diagram
      // selection.
      return getEditDomain().getPaletteViewer().getControl().isFocusControl();
   }

   @Override
   public void commandStackChanged(final EventObject event) {
      // Dirty state is announced before the superclass updates its stack actions. The status-line
      // counters are then refreshed, since an edit can change the remaining rung and element
      // counts.
      firePropertyChange(IEditorPart.PROP_DIRTY);
      super.commandStackChanged(event);
      updateStatusLine();
   }

   /**
    * Method to return the current model as a String for comparison
    * 
    * @return String representation of model
    */
   public String getCurrentModelAsText() {

      // Generates LD source text from the in-memory model for the program's type, so the result
      // reflects unsaved edits. Returns null when no model is loaded.
      final LadderDiagram model = _modelLoader.getModel();
      if (model != null) {
         final ProgramType pt = ((Program) getPou()).getType();
         final LDSourceGenerator ldSourceGenerator = new LDSourceGenerator();
         return ldSourceGenerator.generateLDSource(model, pt);
      }
      return null;
   }

   /**
    * A dirty active cell editor counts, so typing into a label marks the editor dirty before any
    * command has run.
    */
   @Override
   public boolean isDirty() {
      // at the moment the dirty state of _modelLoader is not considered
      if (((_activeCellEditor != null) && _activeCellEditor.isDirty()) || getCommandStack().isDirty()) {
         return true;
      } else {
         return false;
      }
   }

   public ISelectionProvider getSelectionProvider() {
      // The graphical viewer is the selection provider; refreshEditorParts and
      // getSelectedNodeEditPart cast it and read from it.
      return getGraphicalViewer();
   }

   @Override
   protected void createActions() {
      // Ids added to the selection actions are updated when the selection changes, the Save id is
      // updated on property changes, and setGlobalAction hands an action to the workbench's global
      // handlers. Registering under an id that is already present replaces the earlier action in
      // the registry.
      final ActionRegistry registry = getActionRegistry();
      IAction action;
      action = new DeleteAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      action = new LDSelectAllAction(this);
      registry.registerAction(action);
      setGlobalAction(action.getId(), action);

      action = new SaveAction(this);
      registry.registerAction(action);
      getPropertyActions().add(action.getId());

      addAndActions();
      addORActions();
      addChangeNodeTypeActions();
      addNewRungActions();
      addNewCommentActions();
      addEditActions();
      addPasteRungActions();
      // A second ToggleNegationAction is registered under "ladder.negate.action" in addORActions;
      // this one keeps the action's own id.
      action = new ToggleNegationAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      action = new ExtensibleInputAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      action = new LadderOpenPOUAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      registerSyncPOU();
      registerAddNoteAction();
      registerRemoveComplianceSuppressionAction();
      registerToggleAllNotesVisibilityAction();
      registerShowAndHideUnusedInterfacesActions();

      addFoldUnfoldActions();

      addOtherPluginMenus();
   }

   private void addOtherPluginMenus() {
      // Registers the actions contributed through the LadderMenuExtension point in this editor's
      // registry, and returns quietly when the registry or the extension point is absent.
      // Contributed actions are not added to the selection or global lists, so this editor never
      // refreshes their enablement.
      final IExtensionRegistry registry = Platform.getExtensionRegistry();
      if (registry == null) {
         return; // extension registry is not defined
      }
      final IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.iec1131.gui.editor.ld.LadderMenuExtension");
      if (extensionPoint == null) {
         return; // extension point is not defined
      }

      final IConfigurationElement implementorsLadderMenuExtension[] = extensionPoint.getConfigurationElements();
      final List<ILadderMenuExtension> ladderMenuExtensions = new ArrayList<ILadderMenuExtension>();
      if (implementorsLadderMenuExtension != null) {
         for (int i = 0; i < implementorsLadderMenuExtension.length; i++) {
            // An element whose class attribute is missing or fails to load is skipped and adds
            // nothing to the list.
            final ILadderMenuExtension ladderMenuExtension = getExtensionImplementationLadderMenuExtension(implementorsLadderMenuExtension[i]);
            if (ladderMenuExtension != null) {
               ladderMenuExtensions.add(ladderMenuExtension);
            }
         }
      }
      final ActionRegistry actionRegistry = getActionRegistry();

      for (final ILadderMenuExtension actionExt : ladderMenuExtensions) {
         final IAction action = actionExt.getActionMenu();
         action.setId(action.getId());
         actionRegistry.registerAction(action);
      }
   }

   public Point getMenuRootLocation() {
      // Gives actions the cursor position recorded at the last context-menu request, or null if no
      // menu has been opened yet.
      return _menulocation;
   }

   private static ILadderMenuExtension getExtensionImplementationLadderMenuExtension(final IConfigurationElement element) {
      // Instantiates the class named by the element's ladderMenuExtensionClass attribute. Returns
      // null when the attribute is absent or when creation throws CoreException, which is logged.
      if (element.getAttribute("ladderMenuExtensionClass") != null) {
         ILadderMenuExtension ladderMenuExtensionProvider = null;
         try {
            ladderMenuExtensionProvider = (ILadderMenuExtension) element.createExecutableExtension("ladderMenuExtensionClass");
            return ladderMenuExtensionProvider;
         } catch (final CoreException e) {
            ExceptionLogger.logException(e);
            return null;
         }
      }
      return null;
   }

   /**
    * @return the ldEditor id
    */
   public String getEditorId() {
      return EDITOR_ID;
   }

   private void addPasteRungActions() {
      final ActionRegistry registry = getActionRegistry();

      LadderPasteRungAction newRungAfterAction;
      // The same action class pastes a rung after the selection when given true and before it when
      // given false; the two are told apart by the ids set here.
      newRungAfterAction = new LadderPasteRungAction(this, true);
      newRungAfterAction.setId("ladderaction.paste.rung.after");
      registry.registerAction(newRungAfterAction);
      getSelectionActions().add(newRungAfterAction.getId());

      LadderPasteRungAction newRungBeforeAction;
      newRungBeforeAction = new LadderPasteRungAction(this, false);
      newRungBeforeAction.setId("ladderaction.paste.rung.before");
      registry.registerAction(newRungBeforeAction);
      getSelectionActions().add(newRungBeforeAction.getId());
   }

   private void addEditActions() {
      final ActionRegistry registry = getActionRegistry();
      IAction action;
      // cut
      action = new LadderCutAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      setGlobalAction(action.getId(), action);
      // copy
      action = new LadderCopyAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      setGlobalAction(action.getId(), action);
      // paste AND
      action = new LadderPasteAction(this, true);
      action.setId("pasteAND");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      // paste OR
      action = new LadderPasteAction(this, false);
      action.setId("pasteOR");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      // common paste
      action = new LadderCommonPasteAction(this, true);
      action.setId(ActionFactory.PASTE.getId());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      setGlobalAction(action.getId(), action);
   }

   private void addNewRungActions() {
      final ActionRegistry registry = getActionRegistry();

      CreateNewRungAction newRungAfterAction;
      // As with paste, true creates the rung after the selection and false before it; the third
      // action works without a selected rung, as its id suggests.
      newRungAfterAction = new CreateNewRungAction(this, true);
      newRungAfterAction.setId("ladderaction.add.rung.after");
      registry.registerAction(newRungAfterAction);
      getSelectionActions().add(newRungAfterAction.getId());

      CreateNewRungAction newRungBeforeAction;
      newRungBeforeAction = new CreateNewRungAction(this, false);
      newRungBeforeAction.setId("ladderaction.add.rung.before");
      registry.registerAction(newRungBeforeAction);
      getSelectionActions().add(newRungBeforeAction.getId());

      CreateNewRungFromEditorAction newRungAction;
      newRungAction = new CreateNewRungFromEditorAction(this);
      newRungAction.setId("ladderaction.add.rung.noSel");
      registry.registerAction(newRungAction);
      getSelectionActions().add(newRungAction.getId());
   }

   private void addNewCommentActions() {
      final ActionRegistry registry = getActionRegistry();

      //create comment before ladder nodes
      CreateNewCommentAction newCommentBeforeAction;
      // The before-comment action is the only comment action and is registered with the selection
      // actions.
      newCommentBeforeAction = new CreateNewCommentAction(this);
      newCommentBeforeAction.setId("ladderaction.add.comment.before");
      registry.registerAction(newCommentBeforeAction);
      getSelectionActions().add(newCommentBeforeAction.getId());
   }

   private void addAndActions() {
      final ActionRegistry registry = getActionRegistry();
      IAction action;
      // negcontact
      action = new AndAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedContact()));
      action.setId("ladderaction.add.negatedcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // noccontact
      action = new AndAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalContact()));
      action.setId("ladderaction.add.normalcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // negcoil
      action = new AndAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedCoil()));
      action.setId("ladderaction.add.negatedcoil");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // noccoil
      action = new AndAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalCoil()));
      action.setId("ladderaction.add.normalcoil");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // eqcontact
      action = new AndAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getEQContact()));
      action.setId("ladderaction.add.eqcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
   }

   private void addORActions() {
      final ActionRegistry registry = getActionRegistry();

      IAction action;

      // negcontact
      action = new OrAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedContact()));
      action.setId("ladderaction.or.negatedcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // noccontact
      action = new OrAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalContact()));
      action.setId("ladderaction.or.normalcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // noccoil
      action = new OrAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalCoil()));
      action.setId("ladderaction.or.normalcoil");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // negcoil
      action = new OrAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedCoil()));
      action.setId("ladderaction.or.negatedcoil");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // eqcontact
      action = new OrAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getEQContact()));
      action.setId("ladderaction.or.eqcontact");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // negate action
      action = new ToggleNegationAction(this);
      action.setId("ladder.negate.action");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
   }

   /**
    * Each action is built from a factory for the target node type, a label from the palette
    * messages and, for the fixed element kinds, the matching system icon. All of them follow the
    * selection.
    */
   private void addChangeNodeTypeActions() {
      final ActionRegistry registry = getActionRegistry();

      IAction action;

      // noccontact
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalContact()),
            ResourceMessages.LadderPalette_OpenContact);
      action.setId("change.node.type.to.noc");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("NORMAL_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // negcontact
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedContact()),
            ResourceMessages.LadderPalette_ClosedContact);
      action.setId("change.node.type.to.ncc");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("NEGATED_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // noccoil
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNormalCoil()), ResourceMessages.LadderPalette_OpenCoil);
      action.setId("change.node.type.to.coil");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("NORMAL_COIL").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // negcoil
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNegatedCoil()), ResourceMessages.LadderPalette_ClosedCoil);
      action.setId("change.node.type.to.ncoil");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("NEGATED_COIL").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // scoil
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getSetCoil()), ResourceMessages.LadderPalette_LatchCoil);
      action.setId("change.node.type.to.scoil");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("SET_COIL").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // rscoil
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getResetCoil()),
            ResourceMessages.LadderPalette__UnLatchCoil);
      action.setId("change.node.type.to.rscoil");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("RESET_COIL").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // eq
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getEQContact()), ResourceMessages.LadderPalette_EQContact);
      action.setId("change.node.type.to.eq");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("EQ_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      //ne
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getNEContact()), ResourceMessages.LadderPalette_NEContact);
      action.setId("change.node.type.to.ne");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("NE_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      //gt
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getGTContact()), ResourceMessages.LadderPalette_GTContact);
      action.setId("change.node.type.to.gt");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("GT_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      //lt
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getLTContact()), ResourceMessages.LadderPalette_LTContact);
      action.setId("change.node.type.to.lt");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("LT_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      //ge
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getGEContact()), ResourceMessages.LadderPalette_GEContact);
      action.setId("change.node.type.to.ge");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("GE_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      //le
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getLEContact()), ResourceMessages.LadderPalette_LEContact);
      action.setId("change.node.type.to.le");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("LE_CONTACT").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // jmp
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getJmp()), ResourceMessages.LadderPalette_JMP);
      action.setId("change.node.type.to.jmp");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("JMP").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // return
      action = new ChangeNodeTypeAction(this, LadderUtility.createFactory(LldPackage.eINSTANCE.getReturn()), ResourceMessages.LadderPalette_RET);
      action.setId("change.node.type.to.ret");
      action.setImageDescriptor(LibraryElementIconUtils.getSystemIcon("RET").getSmallIcon());
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // FUNCTION
      LadderBlockCreationFactory callCreationFactory = new LadderBlockCreationFactory();
      final IPasProject project = getPasProject();
      callCreationFactory.setPasProject(project);
      action = new ChangeNodeTypeAction(this, callCreationFactory, ResourceMessages.Ladder_Function_To, ChangeNodeTypeAction.ChangeMode.Function);
      action.setId("change.node.type.to.func");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

      // FUNCTION BLOCK
      callCreationFactory = new LadderBlockCreationFactory();
      callCreationFactory.setPasProject(project);
      action = new ChangeNodeTypeAction(this, callCreationFactory, ResourceMessages.Ladder_Function_Block_To, ChangeNodeTypeAction.ChangeMode.FunctionBlock);
      action.setId("change.node.type.to.funcblock");
      registry.registerAction(action);
      getSelectionActions().add(action.getId());

   }

   /**
    * Called on every focus gain. Setting the definition id to the action id lets a key binding for
    * that command reach the action, and the global handler exposes it to the workbench.
    * unregisterQuickFix removes the list and global entries but leaves the registry entry, which
    * the next call replaces.
    */
   private void registerQuickFix() {
      final ActionRegistry registry = getActionRegistry();
      final IAction action = new LadderQuickFixAction(this);
      registry.registerAction(action);
      action.setActionDefinitionId(action.getId());
      getSelectionActions().add(action.getId());
      setGlobalAction(action.getId(), action);
   }

   private void registerSyncPOU() {
      final ActionRegistry registry = getActionRegistry();
      // The sync action follows the selection and is also offered to the workbench as a global
      // handler.
      final IAction action = new LadderSyncPOUAction(this);
      registry.registerAction(action);
      getSelectionActions().add(action.getId());
      setGlobalAction(action.getId(), action);
   }

   private void registerAddNoteAction() {
      // The note action is registered without a global handler; it reacts only to selection
      // changes.
      final IAction action = new AddNoteAction(this);
      getActionRegistry().registerAction(action);
      getSelectionActions().add(action.getId());

   }

   private void registerRemoveComplianceSuppressionAction() {
      final IAction action = new RemoveComplianceSuppressionAction(this);
      getActionRegistry().registerAction(action);
      getSelectionActions().add(action.getId());
   }

   private void registerToggleAllNotesVisibilityAction() {
      // Registered both as a global handler and as a selection action, so its enablement is
      // updated when the selection changes.
      final IAction action = new ToggleAllNotesVisibilityAction(this);
      getActionRegistry().registerAction(action);
      setGlobalAction(action.getId(), action);
      getSelectionActions().add(action.getId());

   }

   private void registerShowAndHideUnusedInterfacesActions() {
      final ActionRegistry registry = getActionRegistry();

      // Only the per-block show/hide action follows the selection; the two all-blocks actions are
      // registered without selection tracking.
      final IAction hideAllAction = new HideUnusedInterfacesAllBlocksAction(this);
      final IAction showAllAction = new ShowUnusedInterfacesAllBlocksAction(this);

      final IAction showHideSelectedAction = new ShowHideUnusedInterfacesSelectedBlockAction(this);

      registry.registerAction(hideAllAction);
      registry.registerAction(showAllAction);
      registry.registerAction(showHideSelectedAction);
      getSelectionActions().add(showHideSelectedAction.getId());

   }

   private void addFoldUnfoldActions() {
      final ActionRegistry registry = getActionRegistry();
      // Both fold actions are registered without selection tracking or global handlers.
      registry.registerAction(new FoldAllAction(this));
      registry.registerAction(new UnFoldAllAction(this));
   }

   /**
    * Reverses registerQuickFix on focus loss. The quick fix id is assumed to be
    * "com.dravera.pas.iec1131.gui.quickfix"; if no action was registered under it, the cast succeeds
    * on null and getId throws.
    */
   private void unregisterQuickFix() {
      final ActionRegistry registry = getActionRegistry();
      final LadderQuickFixAction action = (LadderQuickFixAction) registry.getAction("com.dravera.pas.iec1131.gui.quickfix");
      getSelectionActions().remove(action.getId());
      setGlobalAction(action.getId(), null);
   }

   protected void createUndoRedoActions() {
      // Builds workbench undo and redo handlers on this editor's undo context, so the Undo and
      // Redo commands act only on operations in that context. Nothing happens when there is no
      // context.
      final IUndoContext undoContext = getUndoContext();
      if (undoContext != null) {
         final OperationHistoryActionHandler undoAction = new UndoActionHandler(getEditorSite(), undoContext);
         undoAction.setId(ActionFactory.UNDO.getId());
         undoAction.setActionDefinitionId(ActionFactory.UNDO.getCommandId());
         registerUndoRedoAction(undoAction.getId(), undoAction);

         final OperationHistoryActionHandler redoAction = new RedoActionHandler(getEditorSite(), undoContext);
         redoAction.setActionDefinitionId(ActionFactory.REDO.getCommandId());
         redoAction.setId(ActionFactory.REDO.getId());
         registerUndoRedoAction(redoAction.getId(), redoAction);
         // the main menu's Edit > Undo and Redo take the new handlers only when the action bars are updated
         getEditorSite().getActionBars().updateActionBars();
      }
   }

   private void registerUndoRedoAction(final String actionId, final OperationHistoryActionHandler action) {
      // Disposes any previous handler under the same id before storing the new one in the
      // undo/redo map, the registry and the global handlers. A null action only disposes the old
      // handler and leaves its map entry in place.
      final IAction oldAction = getAction(actionId);
      if (oldAction instanceof OperationHistoryActionHandler) {
         ((OperationHistoryActionHandler) oldAction).dispose();
      }
      if (action == null) {
         return;
      }
      setAction(actionId, action);
      final ActionRegistry registry = getActionRegistry();
      registry.registerAction(action);
      setGlobalAction(actionId, action);
   }

   private void unregisterUndoRedoAction() {
      // Called from dispose. The handlers are disposed, but their map and registry entries remain.
      final IAction oldAction = getAction(ActionFactory.UNDO.getId());
      if (oldAction instanceof OperationHistoryActionHandler) {
         ((OperationHistoryActionHandler) oldAction).dispose();
      }
      final IAction redoAction = getAction(ActionFactory.REDO.getId());
      if (redoAction instanceof OperationHistoryActionHandler) {
         ((OperationHistoryActionHandler) redoAction).dispose();
      }
   }

   private void setGlobalAction(final String actionId, final IAction action) {
      // Skips quietly when the site has no action bars; passing null as the action clears the
      // handler for that id.
      final IActionBars actionBars = getEditorSite().getActionBars();
      if (actionBars != null) {
         actionBars.setGlobalActionHandler(actionId, action);
      }
   }

   private void setAction(final String actionID, final IAction action) {
      undoRedoActions.put(actionID, action);

   }

   /**
    * @param actionID
    * @return the IAction instance of the actionID
    */
   public IAction getAction(final String actionID) {
      // Covers only ids stored by registerUndoRedoAction; any other id yields null.
      return undoRedoActions.get(actionID);
   }

   public IUndoContext getUndoContext() {
      return _undoContext;
   }

   @Override
   public void gotoMarker(final IMarker marker) {
      // The marker's LOCATION attribute carries the ladder node id, and a marker without it passes
      // the empty string. Selection goes through selectLDNode with post-editing enabled.
      final String id = marker.getAttribute(IMarker.LOCATION, ""); //$NON-NLS-1$
      selectLDNode(id);
   }

   public void selectLDNode(final String id) {
      // Post-editing is enabled here; gotoMarkerSource selects the same way with it disabled.
      selectLDNode(id, true);
   }

   public void selectLDNode(final String id, final boolean enablePostEditing) {
      // Looks the id up in the loader's current model and selects the matching node in the viewer
      // through SelectionUtil.
      final GraphicalViewer viewer = getGraphicalViewer();
      final LadderDiagram ladderModel = _modelLoader.getModel();
      SelectionUtil.selectLDNode(viewer, ladderModel, id, enablePostEditing);
   }

   public void selectEditPart(final EditPart editPart) {
      final GraphicalViewer viewer = getGraphicalViewer();
      SelectionUtil.selectEditPart(viewer, editPart);
   }

   public IMarker[] getMarkers() {
      // Passes a null marker type for the loader's file, while getProblemMarkersOnly restricts the
      // search to IMarker.PROBLEM.
      return ProblemMarkerUtils.findMarkers(_modelLoader.getFile(), null);
   }

   public IMarker[] getProblemMarkersOnly() {
      return ProblemMarkerUtils.findMarkers(_modelLoader.getFile(), IMarker.PROBLEM);
   }

   public void refreshEditor() {
      // a refresh the reconciler queued before the editor closed finds no viewer to refresh
      if (getGraphicalViewer().getControl() == null) {
         return;
      }
      // Refreshes the whole contents edit part, which is broader than refreshEditorParts.
      getGraphicalViewer().getContents().refresh();
   }

   /**
    * refreshes only the editParts which have an element corresponding
    * to an object in partsToRefresh.
    * 
    * @param partsToRefresh
    */
   @Override
   public <T> void refreshEditorParts(final Set<T> partsToRefresh) {
      final Display display = Display.getDefault();
      // syncExec blocks the calling thread until the UI thread has run the refresh, so a caller on
      // a background thread sees refreshed parts when it returns. Elements with no edit part are
      // skipped, and nothing runs when the workbench is not running.
      display.syncExec(new Runnable() {

         @Override
         public void run() {
            if (PlatformUI.isWorkbenchRunning()) {
               final GraphicalViewer viewer = (GraphicalViewer) getSelectionProvider();
               for (final Object o : partsToRefresh) {
                  final EditPart part = GEFUtils.findEditPart(viewer, o);
                  if (part != null) {
                     part.refresh();
                  }
               }
            }
         }
      });

   }

   public POU getPou() {
      // Casts the current input, so the input must be a POUEditorInput; many methods here reach
      // the POU through this call.
      return ((POUEditorInput) getEditorInput()).getPOU();
   }

   @Override
   public void dispose() {
      // Removes the project subscription, history listener and preference listener registered in
      // createPartControl, the constructor and configureGraphicalViewer. It expects
      // createPartControl to have run, since the synchronizer and the palette viewer are used
      // directly.
      PasNotifier.getInstance().removeListener(_projectNotifier, EVENTS);
      PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(_historyListener);
      PlatformUI.getPreferenceStore().removePropertyChangeListener(_preferencesListener);
      _projectNotifier = null;
      _historyListener = null;
      _preferencesListener = null;
      _overviewRulerHandler = null;
      getSite().setSelectionProvider(null);
      synchronizer.removeViewer(getGraphicalViewer());
      synchronizer = null;
      // The undo and redo handlers are disposed before the model loader and command stack they act
      // on are released.
      unregisterUndoRedoAction();
      _modelLoader.dispose();
      _paletteFactory = null;
      if (_findReplaceHandler != null) {
         _findReplaceHandler.dispose();
         _findReplaceHandler = null;
      }
      getEditDomain().getCommandStack().dispose();

      // The palette root set in setInput is torn down through the palette viewer, which still
      // exists at this point.
      final LDPaletteRoot paletteRoot = ((LDPaletteRoot) getEditDomain().getPaletteViewer().getPaletteRoot());
      paletteRoot.tearDown();
      if (getGraphicalViewer().getControl() != null) {
         getGraphicalViewer().getControl().removeFocusListener(focusListener);
      }
      // Viewer selection and the edit-part registry are cleared before super.dispose, so no part
      // is still referenced through them.
      getGraphicalViewer().setSelection(null);
      getGraphicalViewer().getSelectionManager().setSelection(null);
      getGraphicalViewer().getEditPartRegistry().clear();
      _favouritesPartListener = null;
      // Detaches the workspace marker listener; this does nothing when the project was never
      // active.
      removeMarkerChangeListener();
      super.dispose();
      // Runs after super.dispose; EditorController decides whether the Outline view opened by the
      // constructor should now be hidden.
      EditorController.hideOutlineViewIfApplicable();
   }

   private void showOutlineView() {
      // Any exception raised while opening the view, including one from a missing active window or
      // page, is logged and not rethrown.
      try {
         PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.ui.views.ContentOutline");
      } catch (final Exception e) {
         ExceptionLogger.logException(e);
      }
   }

   public boolean isPanningSelectionToolActive() {
      // Reads the edit domain's active tool; isMarqueeSelectionToolActive does the same for the
      // marquee tool.
      final org.eclipse.gef.Tool tool = getGraphicalViewer().getEditDomain().getActiveTool();
      return tool instanceof PanningSelectionTool;
   }

   public boolean isMarqueeSelectionToolActive() {
      final org.eclipse.gef.Tool tool = getGraphicalViewer().getEditDomain().getActiveTool();
      return tool instanceof MarqueeSelectionTool;
   }

   @Override
   public boolean canPerformFind() {
      // Find is always reported as possible, even before a model is loaded.
      return true;
   }

   @Override
   public int findAndSelect(final int widgetOffset, final String findString, final boolean searchForward, final boolean caseSensitive, final boolean wholeWord) {
      // Searches nothing and returns 0; the six-argument overload below does the actual search.
      return 0;
   }

   @Override
   public String getSelectionText() {
      // Returns the text of the last match, or the empty string when no find session or match
      // exists.
      if ((_findReplaceHandler != null) && (_findReplaceHandler.getLastMatch() != null)) {
         return _findReplaceHandler.getLastMatch().toString();
      } else {
         return "";
      }
   }

   @Override
   public boolean isEditable() {
      // Editable only when LadderUtility allows the POU and the program is not protected.
      if (LadderUtility.isAllowed(getPou()) && !LadderUtility.isProtected((Program) getPou())) {
         return true;
      }
      return false;
   }

   @Override
   public void replaceSelection(final String text) {
      // Do nothing as we don't have a standard editor
   }

   @Override
   public org.eclipse.swt.graphics.Point getSelection() {
      // Reports the cursor position in diagram coordinates, ignoring viewport scrolling, as an SWT
      // point.
      final Point location = GEFUtils.getCursorPositionWithoutViewport(getGraphicalViewer());
      return new org.eclipse.swt.graphics.Point(location.x, location.y);
   }

   @Override
   public int findAndSelect(final int offset, final String findString, final boolean searchForward, final boolean caseSensitive, final boolean wholeWord,
         final boolean regExSearch) {
      // search options as bit flags: 1 = case sensitive, 2 = whole word, 4 = regular expression
      int flags = 0;
      flags |= caseSensitive ? 1 : 0;
      flags |= wholeWord ? 2 : 0;
      flags |= regExSearch ? 4 : 0;
      if (_findReplaceHandler == null) {
         _findReplaceHandler = new LDFindReplaceHandler(getGraphicalViewer(), _modelLoader.getModel());
         _findReplaceHandler.findAllOnce(findString, flags, searchForward);
      } else if ((_findReplaceHandler.getFlags() != flags) || !_findReplaceHandler.getSearchString().equals(findString)) {
         _findReplaceHandler.dispose();
         _findReplaceHandler = new LDFindReplaceHandler(getGraphicalViewer(), _modelLoader.getModel());
         _findReplaceHandler.findAllOnce(findString, flags, searchForward);
      }
      return _findReplaceHandler.selectNext(searchForward);
   }

   @Override
   public void replaceSelection(final String replaceText, final boolean regExReplace) {
      // Does nothing until a find has created a handler.
      if (_findReplaceHandler != null) {
         _findReplaceHandler.replaceSelection(replaceText, regExReplace);
      }
   }

   public void updateActions() {
      // Updates both the selection-dependent and the command-stack-dependent action lists.
      updateActions(getSelectionActions());
      updateActions(getStackActions());
   }

   public void clearHighlighting() {
      // Dropping the handler also resets the find session, so the next findAndSelect starts a
      // fresh search.
      if (_findReplaceHandler != null) {
         _findReplaceHandler.dispose();
         _findReplaceHandler = null;
      }
   }

   /**
    * The method's lock excludes concurrent writers only. Readers in getColoringMap check the
    * progress flag instead of locking and get null while the map is being replaced, and a map
    * reference returned earlier sees the new contents because the same instance is refilled.
    */
   public synchronized void setColoringInfo(final Map<String, ColoringInfo> colouringMap) {
      _updateCInfoInProgress.compareAndSet(false, true);
      if ((_coloringInfoMap != null) && !_coloringInfoMap.isEmpty()) {
         _coloringInfoMap.clear();
      }
      _coloringInfoMap.putAll(colouringMap);
      _updateCInfoInProgress.compareAndSet(true, false);
   }

   public Map<String, ColoringInfo> getColoringMap() {
      // Callers must handle null, which is returned while setColoringInfo is running.
      if (!_updateCInfoInProgress.get()) {
         return _coloringInfoMap;
      } else {
         return null;
      }
   }

   public void gotoMarkerSource(final String id) {
      // Selects the node with post-editing disabled, unlike gotoMarker.
      selectLDNode(id, false);
   }

   @Override
   protected SelectionSynchronizer getSelectionSynchronizer() {

      // Created on the first call; dispose removes the viewer from it and nulls the field.
      if (synchronizer == null) {
         synchronizer = new LadderSelectionSynchronizer();
      }
      return synchronizer;
   }

   /**
    * Makes each added viewer the site's selection provider and turns a click on a node, anchor or
    * rung into direct editing. That happens when exactly one such part is selected, the default
    * selection tool is active and the left mouse button is down; the request is sent at the cursor
    * position. Any structured selection change then refreshes the actions and the status line.
    */
   class LadderSelectionSynchronizer extends SelectionSynchronizer {

      @Override
      public void addViewer(final EditPartViewer viewer) {
         super.addViewer(viewer);
         getSite().setSelectionProvider(viewer);
      }

      @Override
      public void selectionChanged(final SelectionChangedEvent event) {

         if (event.getSelection() instanceof StructuredSelection) {
            final StructuredSelection structuredSelection = (StructuredSelection) event.getSelection();
            if (structuredSelection.getFirstElement() instanceof EditPart && structuredSelection.size() == 1) {
               final EditPart editPart = (EditPart) structuredSelection.getFirstElement();
               if ((editPart instanceof LadderNodeEditPart) || (editPart instanceof AnchorEditPart) || (editPart instanceof RungEditPart)) {
                  final EditPartViewer partViewer = editPart.getViewer();
                  final EditDomain editDomain = partViewer.getEditDomain();
                  final DomainToolType activeTool = LadderUtility.getActiveTool(editDomain);
                  if ((activeTool == DomainToolType.DEFAULT_SELECTION) && (editDomain instanceof LadderEditDomain)) {
                     final LadderEditDomain led = (LadderEditDomain) editDomain;
                     if (led.isCurrentLeftMouseDown()) {
                        final DirectEditRequest req = new DirectEditRequest("direct edit");
                        final org.eclipse.draw2d.geometry.Point location = GEFUtils.getCursorPositionWithoutViewport((GraphicalViewer) partViewer);
                        req.setLocation(location);
                        editPart.performRequest(req);
                     }
                  }
               }
            }
            updateActions();
            updateStatusLine();
         }
      }
   }

   public void setActiveCellEditor(final CellEditor _activeCellEditor) {
      // Passing null clears the editor, so isDirty then depends on the command stack alone.
      this._activeCellEditor = _activeCellEditor;
   }

   public void refreshEditorImage() {
      // Firing PROP_TITLE makes the workbench read the title and title image again.
      firePropertyChange(IWorkbenchPartConstants.PROP_TITLE);
   }

   /*
    * Refresh the status line entries.
    */
   public void updateStatusLine() {
      // Walks the status-line items and fills the ROW_COUNT and ELEMENT_COUNT entries. The rung
      // counter is always updated, while the element counter is updated only when the selection's
      // first element is an edit part; otherwise it keeps its old text. A text that is just a
      // negative number, such as "-2", goes to the error text and image, and anything else, such
      // as "5", goes to the normal text.
      final IEditorSite site = (IEditorSite) getSite();
      final IStatusLineManager statusLineManager = site.getActionBars().getStatusLineManager();
      final IContributionItem[] array = statusLineManager.getItems();
      String remainingItems = "---";
      for (final IContributionItem contributionItem : array) {
         LadderStatusLineContributionItem item = null;
         if (isRemainingRungsContribItem(contributionItem)) {
            item = (LadderStatusLineContributionItem) contributionItem;
            remainingItems = LadderUtility.getRemainingRungStatusLine((Program) getPou());
         } else if (isRemainingElementsContribItem(contributionItem)) {
            final ISelection selection = getEditorSelection();
            if (selection instanceof StructuredSelection) {
               final StructuredSelection structuredSelection = (StructuredSelection) selection;
               if (structuredSelection.getFirstElement() instanceof EditPart) {
                  EditPart editPart = null;
                  if (!structuredSelection.isEmpty()) {
                     editPart = (EditPart) structuredSelection.getFirstElement();
                     remainingItems = LadderUtility.getRemainingElementsStatusLine((Program) getPou(), editPart, structuredSelection.size() == 1);
                     item = (LadderStatusLineContributionItem) contributionItem;
                  }
               }
            }
         }

         if (item != null) {
            // Error text and image are cleared first, so a counter that goes from negative back to
            // a valid value stops showing the error.
            item.setErrorImage(null);
            item.setErrorText(null);

            final Matcher matcher = PATTERN_NEGATIVE_NUMBER.matcher(remainingItems);
            final String imgKey;

            if (isRemainingRungsContribItem(contributionItem)) {
               imgKey = "icon.num_remaining_rungs";
            } else {
               imgKey = "icon.num_remaining_elems";
            }

            // check for -xx, negative elements count/rungs count = error
            final Image image = LadderDiagramPlugin.getDefault().getImageRegistry().get(imgKey);
            if (matcher.matches()) {
               item.setErrorText(remainingItems);
               item.setErrorImage(image);
            } else {
               item.setText(remainingItems);
               item.setImage(image);
            }
         }
      }
   }

   private boolean isRemainingRungsContribItem(final IContributionItem ci) {
      return "ROW_COUNT".equals(ci.getId());
   }

   private boolean isRemainingElementsContribItem(final IContributionItem ci) {
      return "ELEMENT_COUNT".equals(ci.getId());
   }

   @Override
   public String getHelpID() {
      // Uses the key from populateHelpID and falls back to the editor site id when none is found.
      final String cshKey = populateHelpID();
      return cshKey != null ? cshKey : getSite().getId();
   }

   private String populateHelpID() {
      // With the palette focused, a palette viewer that provides help supplies the id. Otherwise
      // the single selected edit part whose model is a ProxyModel wrapping an EObject is mapped to
      // a key by LDNodeHelpKeySwitch, which gets the library manager only when the project has an
      // AST controller.
      if (isPaletteInFocus()) {
         final PaletteViewer pv = getEditDomain().getPaletteViewer();
         if (pv instanceof IContextHelpProvider) {
            return ((IContextHelpProvider) pv).getHelpID();
         }
      } else { // GraphicalViewer is in focus
         final EditPart selectedPart = getSelectedNodeEditPart();
         if ((selectedPart != null) && (selectedPart.getModel() instanceof ProxyModel)) {

            final Object node = ((ProxyModel) selectedPart.getModel()).getModel();
            if (node instanceof EObject) {
               final AstController astCtlr = AstControllerFactory.getInstance().getAstController(getPou().getProject());
               final LDNodeHelpKeySwitch<EObject> sw = new LDNodeHelpKeySwitch<EObject>(astCtlr != null ? astCtlr.getLibManager() : null);
               return sw.doSwitch((EObject) node);
            }
         }
      }
      return null;
   }

   /**
    * @return the selected node as {@link EditPart} if present, else returns null
    */
   public EditPart getSelectedNodeEditPart() {
      // A multiple selection, an empty selection or a selected element that is not an edit part
      // all yield null.
      EditPart selectedEditPart = null;
      final ISelection selection = getSelectionProvider().getSelection();
      if (!selection.isEmpty()) {
         if (selection instanceof StructuredSelection) {
            final StructuredSelection structuredSelection = (StructuredSelection) selection;
            if (structuredSelection.size() == 1) {
               final Object ep = structuredSelection.getFirstElement();
               selectedEditPart = (ep instanceof EditPart) ? (EditPart) ep : null;
            }
         }
      }
      return selectedEditPart;
   }

   public FocusListener getPaletteFocusListener() {
      // The same listener that addFocusListener attached to the viewer; null before
      // configureGraphicalViewer.
      return focusListener;
   }

   public void updateFancification() {
      ((Reconciler) (((POUEditorInput) getEditorInput()).getReconcilingStrategy())).fancify(getPou(), null, false);
   }

   private IPasProject getPasProject() {
      // Looks the project up for the current POU on each call, so it follows the editor input.
      return PlatformLogicPlugin.getProjectManager().getPasProject(getPou());
   }

   private LadderMarkerChangeListener getMarkerChangeListener() {
      // Built once, from the overview ruler handler as problem-marker listener and the POU id, and
      // reused until removeMarkerChangeListener clears it.
      if (_ladderMarkerChangeListener == null) {
         final IProblemMarkerListener problemMarkerListener = (IProblemMarkerListener) getOverviewRulerHandler();
         final String pouId = getPou().getId();
         _ladderMarkerChangeListener = new LadderMarkerChangeListener(problemMarkerListener, pouId);
      }
      return _ladderMarkerChangeListener;
   }

   private void addMarkerChangeListener() {
      // Listens only for POST_CHANGE events, which the workspace sends after a change has
      // completed.
      ResourcesPlugin.getWorkspace().addResourceChangeListener(getMarkerChangeListener(), IResourceChangeEvent.POST_CHANGE);
   }

   private void removeMarkerChangeListener() {
      // Nulling the field makes the next add build a fresh listener; a second removal finds null
      // and does nothing.
      if (_ladderMarkerChangeListener != null) {
         ResourcesPlugin.getWorkspace().removeResourceChangeListener(_ladderMarkerChangeListener);
         _ladderMarkerChangeListener = null;
      }
   }
}

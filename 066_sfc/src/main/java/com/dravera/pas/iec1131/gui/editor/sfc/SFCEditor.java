/*
 * Shows an SFC diagram in a GEF graphical viewer and connects it to the workbench: command stack,
 * actions, outline, problem markers, overview ruler and find/replace. setInput builds the edit
 * domain and the model loader, and initializeGraphicalViewer then puts the loader's diagram into
 * the viewer, so the input must be set before the viewer is filled. Each executed, undone or
 * redone command reaches stackChanged, which fires the dirty flag, updates actions, selects the
 * objects the command reports and forces a reconcile of the POU input. Workspace marker changes go
 * through SFCMarkerChangeListener to the overview ruler handler. Platform events for project
 * activation and IEC1131 renames start or stop that listener, or re-run fancification.
 */
package com.dravera.pas.iec1131.gui.editor.sfc;

import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.sfc.actions.CopySfcElementAction;
import com.dravera.pas.iec1131.gui.editor.sfc.actions.CutSfcElementAction;
import com.dravera.pas.iec1131.gui.editor.sfc.actions.PasteSfcElementAction;
import com.dravera.pas.iec1131.gui.editor.sfc.actions.SFCQuickFixAction;
import com.dravera.pas.iec1131.gui.editor.sfc.callTree.SelectInSfcEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.GefOperationDelegate;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.IWithObjectsForSelection;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.SFCCommandStack;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCGraphicalEditorWithFlyoutPalette;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.contextMenu.ISfcMenuExtension;
import com.dravera.pas.iec1131.gui.editor.sfc.contextMenu.SFCContextMenuProvider;
import com.dravera.pas.iec1131.gui.editor.sfc.factory.SFCEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.handlers.SFCFindAndReplaceHandler;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao.SfcModelLoader;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.JumpImpl;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.StepImpl;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;
import com.dravera.pas.iec1131.gui.editor.sfc.outline.SFCOutlinePage;
import com.dravera.pas.iec1131.gui.editor.sfc.overviewruler.SFCOverviewRulerHandler;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCSelectionTool;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCUtility;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SelectInEditor;
import com.dravera.pas.iec1131.logic.utils.SFCSourceGenerator;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.IsProjectActiveByEObjectSupplier;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Viewport;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * SFCEditor is a top level editor which uses a SFCGraphicalEditorWithFlyoutPalette 
 * to interact with the SFC graphical model.
 */
public class SFCEditor extends SFCGraphicalEditorWithFlyoutPalette implements CommandStackEventListener,
		IOverviewRulerGotoProvider, IGotoMarker, IFindReplaceTarget, IFindReplaceTargetExtension3, IContextHelpProvider {
	/**
	 * Created on first use in getOverviewRulerHandler; the project-deactivation handler casts it
	 * to SFCOverviewRulerHandler to clear annotations.
	 */
	private IOverviewRulerHandler _overviewRulerHandler = null;
	/**
	 * Owns the SFCDiagram and its file; replaced on each setInput, torn down and set to null in
	 * dispose, so the getters that use it only work between those two points.
	 */
	private SfcModelLoader _dao;
	/**
	 * Kept so that dispose can remove the same listener instance from the viewer control.
	 */
	private FocusListener _focusListener;
	private SFCOutlinePage _sfcOutlinePage;
	/**
	 * Colouring per key, with all contents replaced together in setColoringAndErrorInfo; the map
	 * object itself is never replaced.
	 */
	private HashMap<String, List<ColoringInfo>> _coloringInfoMap = new HashMap<String, List<ColoringInfo>>();
	private HashMap<String, List<Map<String, Object>>> _errorInfoMap = new HashMap<String, List<Map<String, Object>>>();
	/**
	 * True while setColoringAndErrorInfo rewrites the two maps; getColoringMap and getErrorMap
	 * return null during that time instead of a half-filled map.
	 */
	private AtomicBoolean _updateCInfoInProgress = new AtomicBoolean();
	/**
	 * Built lazily by getMarkerChangeListener and set back to null on removal, so the next add
	 * creates a fresh listener.
	 */
	private SFCMarkerChangeListener _sfcMarkerChangeListener;
	/**
	 * Exists from the first find until focus is gained or clearHighlighting runs; its flags and
	 * search string decide whether a later find can keep using it.
	 */
	private SFCFindAndReplaceHandler _findReplaceHandler;
	/**
	 * Set when refreshEditorParts refreshes at least one edit part; the next IEC1131
	 * objects-changed or objects-refactored event runs updateFancification once and clears it
	 * again.
	 */
	private boolean _refreshFancifyForRename = false;
	/**
	 * An Array of String containing the event constants for
	 * which the editor is registered/listening.
	 */
	public static final String[] EVENTS = {
		"com.dravera.pas.platform.logic.project.activate", 
		"com.dravera.pas.platform.logic.project.inactivefinalisation",
		"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent",
		"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent"};

	/**
	 * Registered for EVENTS in createPartControl and removed in dispose; the project events act
	 * only when the event's project is the one that holds this editor's POU.
	 */
	private IPasEventListener _sfcEditorPasEventListener = new IPasEventListener() {
		
		// When the owning project becomes active, marker listening starts and a forced reconcile
		// rebuilds markers and colouring for the open POU.
		private void activateProjectInitialisation(IPasProject pasProject) {
			final POUEditorInput input = 
					(POUEditorInput) getEditorInput();
			// A POU without a value gives no project to compare, so the event is ignored.
			if(input.getPOU() != null && 
				pasProject.getModel().equals(input.getPOU().getProject())) {
				addMarkerChangeListener();
				forceReconcile(input);
			}
		}
		
		// When the owning project goes inactive, marker listening stops and all ruler annotations
		// are cleared, but only if the input's reconciler supplies ProblemMarkerUtils.
		private void inactiveProjectFinalisation(IPasProject pasProject) {
			final POUEditorInput input = 
					(POUEditorInput) getEditorInput();
			if(input.getPOU() != null && 
				pasProject.getModel().equals(input.getPOU().getProject())) {
				ProblemMarkerUtils pmu = getProblemMarkerUtils();
				if(pmu != null) {
					removeMarkerChangeListener();
					((SFCOverviewRulerHandler) _overviewRulerHandler).clearAllAnnotations();
				}
			}
		}

		@Override
		public void handleEvent(IPasEvent event) {
			// The case strings are the same as the entries of EVENTS; any other type falls through
			// and is ignored.
			switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.activate":
				activateProjectInitialisation(event.getProject());
				break;
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
				inactiveProjectFinalisation(event.getProject());
				break;
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
				// Only IEC1131 changes that follow a part refresh re-run fancification, so address
				// changes in other domains leave the colouring as it is.
				if(((ObjectsChangedEvent)event).getDomain() == Link.Domain.IEC1131 && _refreshFancifyForRename) {
					updateFancification();
					_refreshFancifyForRename = false;
				}
				break;
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
				if(((ObjectsRefactoredEvent)event).getDomain() == Link.Domain.IEC1131 && _refreshFancifyForRename) {
					updateFancification();
					_refreshFancifyForRename = false;
				}
				break;
			}
		}

	};


	/**
	 * Construct a graphical SFC editor 
	 * 
	 * @param input the underlying input from the framework	 
	 */
	public SFCEditor(IEditorInput input) {
	}

	/**
	 * Runs before the viewer is created; the edit domain is built only once, while a new model
	 * loader is built for every input.
	 */
	@Override
	protected void setInput(IEditorInput input) {
		super.setInput(input);
		// The input must be a POUEditorInput; the cast fails for any other kind of input.
		final POUEditorInput pouInput = (POUEditorInput) input;
		final IPasProject project = PlatformLogicPlugin
				.getProjectManager().getPasProject(pouInput.getPOU());
        // The editing domain of the project.
        TransactionalEditingDomain transactionalEditingDomain = project.getTransactionalEditingDomain();
        
		//set the edit domain once
		if (getEditDomain() == null) {
			// Only on the first call: the command stack reports to this editor, so stackChanged
			// sees every execute, undo and redo, and SFCSelectionTool becomes the default tool.
			DefaultEditDomain domain = new DefaultEditDomain(this);
			SFCCommandStack commandStack = new SFCCommandStack(project.getTransactionalEditingDomain());
			commandStack.addCommandStackEventListener(this);
			domain.setCommandStack(commandStack);
			domain.setDefaultTool(new SFCSelectionTool());
			setEditDomain(domain);
		}

		//set an empty palette root
		final PaletteRoot paletteRoot = new PaletteRoot();
		// An empty palette root is set on every input, so the flyout palette has no entries.
		getEditDomain().setPaletteRoot(paletteRoot);
		getPalettePreferences().setPaletteState(2);
		final BooleanSupplier isProjectActiveSupplier = new IsProjectActiveByEObjectSupplier(pouInput.getPOU());
		// The loader gets the project's editing domain, the POU file and a supplier built from the
		// POU that tells whether its project is active.
		_dao = new SfcModelLoader(transactionalEditingDomain, pouInput.getFile(), isProjectActiveSupplier);
	}
	
	/**
	 * The argument is not used; the current input is reconciled, and nothing happens for inputs
	 * that are not a POUEditorInput.
	 */
	public void forceReconcile(IEditorInput input) {
		if (getEditorInput() instanceof POUEditorInput) {
			((POUEditorInput) getEditorInput()).forceReconcile();
		}
	}

	/**
	 * A null type asks for markers of every type on the model file, while getProblemMarkersOnly
	 * restricts the search to IMarker.PROBLEM.
	 */
	public IMarker[] getMarkers() {
		return ProblemMarkerUtils.findMarkers(_dao.getFile(), null);
	}

	public IMarker[] getProblemMarkersOnly () {
		return ProblemMarkerUtils.findMarkers(_dao.getFile(), IMarker.PROBLEM);
	}

	/**
	 * This is where the EditPart Viewer is prepared for use with SFC graphical model
	 */
	@Override
	protected void initializeGraphicalViewer() {
		// super runs first so that configureGraphicalViewer has set the edit part factory and root
		// before the loader's diagram is turned into edit parts.
		super.initializeGraphicalViewer();
		//from the dao retrieve the contents and set it.
		getGraphicalViewer().setContents(_dao.getSFCDiagram());
	}
	
	public ISelectionProvider getSelectionProvider() {
		return this.getGraphicalViewer();
	}

	/**
	 * Getter method to retrieve the data model associated with the
	 * editor. This can be used by Edit parts to reach the model to
	 * inspect changes for refresh.
	 * 
	 * @return the data model
	 */
	public SFCDiagram getEditorContents() {
		return _dao.getSFCDiagram();
	}
	
	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		// The ScalableRootEditPart set here provides the Viewport and the printable layers that
		// getViewPort and getOverviewOutlinePage read.
		GraphicalViewer viewer = getGraphicalViewer();
		//set the edit part factory
		EditPartFactory sfcEditPartFactory = new SFCEditPartFactory();
		viewer.setEditPartFactory(sfcEditPartFactory);
		//set the root for Scaleable view that allows zooming
		ScalableRootEditPart rootEditPart = new ScalableRootEditPart();
		viewer.setRootEditPart(rootEditPart);
		//set the context menu provider, which shows the quick fix also before the viewer had the focus
		getActionRegistry().registerAction(new SFCQuickFixAction(this));
		viewer.setContextMenu(new SFCContextMenuProvider(viewer, getActionRegistry(), getPou()));
		// The focus listener registers the quick fix action on focus gain and unregisters it on
		// focus loss.
		addFocusListener(viewer);
		showOutlineView();

	}
	
	public void refreshEditorImage() {
	}
	
	public String getHelpID() {
		// The help context is the id of the editor site.
		return getSite().getId();
	}
	@Override
	public void createPartControl(Composite parent) {
		// The event listener is added once the controls exist; the marker listener is added now
		// only if the project is already active, and otherwise the activation event adds it later.
		super.createPartControl(parent);
		//subscribe/register for events here
		PasNotifier.getInstance().addListener(_sfcEditorPasEventListener, EVENTS);
		if (getPasProject().isActive()) {
			addMarkerChangeListener();
		}
	}

	private IPasProject getPasProject() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(getPou());
	}

	/**
	 * create actions and register them with the action registry
	 */
	@Override
	protected void createActions() {
		// Delete, cut, copy, paste and extension actions are selection actions, updated on
		// selection changes; undo and redo are stack actions, updated on command stack changes.
		ActionRegistry registry = getActionRegistry();
		IAction action = new DeleteAction(this);
		registry.registerAction(action);
		getSelectionActions().add(action.getId());
		
		action = new UndoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());

		action = new RedoAction(this);
		registry.registerAction(action);
		getStackActions().add(action.getId());
		
		// cut
		action = new CutSfcElementAction(this);
		// The workbench's standard ids are used so that the global Edit commands and key bindings
		// reach these actions.
		action.setId(ActionFactory.CUT.getId());
		registry.registerAction(action);
		getSelectionActions().add(action.getId());		
		
		// copy
		action = new CopySfcElementAction(this);
		action.setId(ActionFactory.COPY.getId());
		registry.registerAction(action);
		getSelectionActions().add(action.getId());	
		
		//paste
		action = new PasteSfcElementAction(this);
		action.setId(ActionFactory.PASTE.getId());
		registry.registerAction(action);
		getSelectionActions().add(action.getId());	
		
		addOtherPluginMenus();
		
	}

	/**
	 * Each contribution to the SfcMenuExtension point adds one selection-sensitive action. An
	 * element whose class cannot be created gives null and is skipped.
	 */
	private void addOtherPluginMenus() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}

		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.iec1131.gui.editor.sfc.SfcMenuExtension");
		if (extensionPoint == null) {
			return;
		}
		// Elements without a sfcMenuExtensionClass attribute also give null and add no action.
		IConfigurationElement[] implementorsSfcMenuExtension = extensionPoint.getConfigurationElements();
		List<ISfcMenuExtension> sfcMenuExtensions = new ArrayList<ISfcMenuExtension>();
		if (implementorsSfcMenuExtension != null) {
			for (int i = 0; i < implementorsSfcMenuExtension.length; i++) {
				ISfcMenuExtension sfcMenuExtension = getExtensionImplementationSfcMenuExtension(implementorsSfcMenuExtension[i]);
				if (sfcMenuExtension != null) {
					sfcMenuExtensions.add(sfcMenuExtension);
				}
			}
		}
		ActionRegistry actionRegistry = getActionRegistry();	
		for (ISfcMenuExtension actionExt : sfcMenuExtensions) {
			// ActionRegistry keys actions by id, so an extension action with an id already in use
			// replaces the earlier action.
			IAction action = actionExt.getActionMenu();
			action.setId(action.getId());
			actionRegistry.registerAction(action);
			getSelectionActions().add(action.getId());
		}
	}
	
	/**
	 * Returns null when the class attribute is missing, or when creating the class throws a
	 * CoreException, which is logged.
	 */
	private ISfcMenuExtension getExtensionImplementationSfcMenuExtension(IConfigurationElement element) {
		if (element.getAttribute("sfcMenuExtensionClass") != null) {
			try {
				ISfcMenuExtension sfcMenuExtensionProvider = (ISfcMenuExtension) element
						.createExecutableExtension("sfcMenuExtensionClass");
				return sfcMenuExtensionProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// A null active editor means there is nothing to compare, so no actions are updated.
		IEditorPart iEditorPart = this.getSite().getPage().getActiveEditor();
		// if nested editors then may not be us 
		if (iEditorPart == null) {
			return;
		}
		
		// Actions are updated only when the active editor hands out this editor's command stack,
		// which covers this editor itself and any editor that adapts to its stack.
		if (getCommandStack() == iEditorPart.getAdapter(CommandStack.class)) {
			updateActions();
		}
	}
	
	/**
	 * Update the actions
	 */
	public void updateActions() {
		// Selection actions and stack actions are updated separately, so a selection change and a
		// stack change each reach every registered action.
		updateActions(getSelectionActions());
		updateActions(getStackActions());
	}
	
	/**
	 * Called on each focus gain; the action's id doubles as its definition id, and it becomes the
	 * global handler for that id so the workbench command reaches this editor.
	 */
	private void registerQuickFix() {
		ActionRegistry registry = getActionRegistry();
		IAction action = new SFCQuickFixAction(this);
		registry.registerAction(action);
		action.setActionDefinitionId(action.getId());
		this.getSelectionActions().add(action.getId());
		this.setGlobalAction(action.getId(), action);
	}
	
	/**
	 * Looks up the quick fix by its fixed id, which must match the id SFCQuickFixAction uses; the
	 * action stays in the registry but stops reacting to selection and loses its global handler.
	 */
	private void unregisterQuickFix() {
		ActionRegistry registry = getActionRegistry();
		SFCQuickFixAction action = (SFCQuickFixAction) registry.getAction("com.dravera.pas.iec1131.gui.quickfix");
		getSelectionActions().remove(action.getId());
		setGlobalAction(action.getId(), null);
	}
	
	private void setGlobalAction(String actionId, IAction action) {
	    // With no action bars, nothing is set.
	    IActionBars actionBars = getEditorSite().getActionBars();
	    if (actionBars != null) {
	    	actionBars.setGlobalActionHandler(actionId, action);
	    }
	}
	

	@Override
	public IOverviewRulerHandler getOverviewRulerHandler() {
		// Created on the first request; this editor is its goto provider, so ruler navigation ends
		// in gotoMarkerSource.
		if (_overviewRulerHandler == null) {
			_overviewRulerHandler = new SFCOverviewRulerHandler();
			_overviewRulerHandler.setGotoMarkerProvider(this);
		}
		return _overviewRulerHandler;
	}
	
	@Override
	protected PaletteRoot getPaletteRoot() {
		//this will not show any palette
		return null;
	}
	
	public POU getPou() {
		// Reads the POU from the input on every call, so it reflects the current input.
		return ((POUEditorInput) getEditorInput()).getPOU();
	}
	
	@Override
	public void dispose() {
		// After the parent has disposed, the editor stops receiving events, drops its ruler
		// handler and marker listener, and tears down the loader; the focus listener is removed
		// only if the viewer control still exists.
		super.dispose();
		PasNotifier.getInstance().removeListener(_sfcEditorPasEventListener, EVENTS);
		_sfcEditorPasEventListener = null;
		_overviewRulerHandler = null;
		removeMarkerChangeListener();
		_dao.teardown();
		_dao = null;
		if(getGraphicalViewer().getControl() != null)
			getGraphicalViewer().getControl().removeFocusListener(_focusListener);
		EditorController.hideOutlineViewIfApplicable();
	}

	public SfcModelLoader getDao() {
		return _dao;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class type) {
		// The outline page is cached; a SelectInEditor adapter is built fresh on each request; the
		// command stack comes from the edit domain; the diagram comes from the loader.
		if (type == IContentOutlinePage.class) {
			return getOverviewOutlinePage();
		} else if (type == SelectInEditor.class) {
			return new SelectInSfcEditor(this);
		} else if (CommandStack.class.equals(type)) {
			return getEditDomain().getCommandStack();
		} else if (SFCDiagram.class.equals(type)) {
			return _dao.getSFCDiagram();
		}
		return super.getAdapter(type);
	}
	
	public Viewport getViewPort() {
		// Returns the root figure when it is a Viewport, as it is for a ScalableRootEditPart; any
		// other root gives null.
		GraphicalEditPart gep = (GraphicalEditPart) getGraphicalViewer().getRootEditPart();
		Viewport viewport;
		if (gep.getFigure() instanceof Viewport) {
			viewport = (Viewport) gep.getFigure();
		} else {
			return null;
		}
		return viewport;
	}
	
	protected SFCOutlinePage getOverviewOutlinePage() {
		Viewport viewport;
		IFigure layers;
		
		// Built on the first request and cached, drawing the printable layers of the root's
		// LayerManager inside the viewport.
		if (_sfcOutlinePage == null) {
			viewport = getViewPort();
			layers = ((LayerManager) getGraphicalViewer().getRootEditPart()).getLayer(LayerConstants.PRINTABLE_LAYERS);
			_sfcOutlinePage = new SFCOutlinePage(layers, viewport, getGraphicalViewer());
		}
		return _sfcOutlinePage;
	}
	
	public void clearHighlighting() {
		// Disposing the handler removes its highlighting, and the next find starts a fresh search.
		if (_findReplaceHandler != null) {
			_findReplaceHandler.dispose();
			_findReplaceHandler = null;
		}
	}
	
	public void refreshEditor() {
		// Refreshes the edit part for the diagram contents.
		getGraphicalViewer().getContents().refresh();
	}

	public <T> void refreshEditorParts(final Set<T> partsToRefresh) {
		// syncExec makes the caller wait until the UI thread has refreshed the parts; objects
		// without an edit part in the viewer are skipped, and nothing happens once the workbench
		// has stopped.
		Display display = Display.getDefault();
		display.syncExec(new Runnable() {
			public void run() {
				if (!PlatformUI.isWorkbenchRunning()) {
					return;
				}
				GraphicalViewer viewer = (GraphicalViewer) getSelectionProvider();
				EditPart part;
				for (Object o : partsToRefresh) {
					part = SFCUtility.findEditPart(viewer, o);
					if (part != null) {
						_refreshFancifyForRename = true;
						part.refresh();
					}
				}
			}
		});
	}
	/*
	 * Saves the model resource, updates the markers and marks the save location.
	 * @param monitor
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(final IProgressMonitor monitor) {
		// The resource is saved first; markers are then updated for the saved POU, and the save
		// location is marked before the dirty property is fired, so listeners read the clean
		// state.
		_dao.saveResource();
		final IEditorInput input = getEditorInput();
		if (input instanceof POUEditorInput) {
			POUController.updateSavedProperties((POUEditorInput) input);
		}
		getProblemMarkerUtils().updateMarkers(getPou());
		getCommandStack().markSaveLocation();
		firePropertyChange(IWorkbenchPartConstants.PROP_DIRTY);
	}
	
	private void addFocusListener(GraphicalViewer viewer) {
		_focusListener = new FocusAdapter() {
			
			@Override
			public void focusGained(FocusEvent e) {
				// Reports focus gain to the property listeners as a change of "Gained" from 0 to
				// 1.
				listeners.firePropertyChange("Gained", 0, 1);
				registerQuickFix();
				// Gaining focus drops any find handler, so the next find searches the diagram
				// again.
				if (_findReplaceHandler != null) {
					_findReplaceHandler.dispose();
					_findReplaceHandler = null;
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				unregisterQuickFix();
			}
				
		};
		
		viewer.getControl().addFocusListener(_focusListener);
	}
	
	private void showOutlineView() {
		try {
			// Any failure, such as no active window or page, is logged and does not stop the
			// viewer from being configured.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().showView(IPageLayout.ID_OUTLINE);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/*
	 * Called once the command stack changes. Fires the dirty property
	 * and updates the actions and the selection.
	 * @see org.eclipse.gef.commands.CommandStackEventListener#stackChanged(org.eclipse.gef.commands.CommandStackEvent)
	 */
	public void stackChanged(CommandStackEvent event) {
		// Pre-undo and pre-redo are ignored, and only post events act.
		int eventType = event.getDetail();
		switch (eventType) {
		case CommandStack.PRE_UNDO:
			//do nothing
			break;
		case CommandStack.PRE_REDO:
			//do nothing
			break;
		case CommandStack.POST_EXECUTE:
			handleChange(event);
			break;
		case CommandStack.POST_UNDO:
		case CommandStack.POST_REDO:
			// After undo or redo the whole diagram edit part is refreshed first, so the viewer
			// matches the restored model before handleChange looks up edit parts to select.
			final Optional<EditPart> sfcDiagramOpt =
				SFCUIUtilities.getEditPartForModelInstance(_dao.getSFCDiagram(), getGraphicalViewer());
			sfcDiagramOpt.ifPresent(d -> d.refresh());
			handleChange(event);
			break;
		default:
			break;
		}
	}
	
	private void handleChange(CommandStackEvent event) {
		// The dirty flag and actions are updated for every post event, before the selection is
		// worked out.
		firePropertyChange(IWorkbenchPartConstants.PROP_DIRTY);
		updateActions();
		final Command command = event.getCommand();	
		// A command that reports nothing, or objects with no edit part, leave the current
		// selection unchanged.
		Collection<Object> objectsForSelection = collectObjectsForSelection(command, event.getDetail());
		if(!objectsForSelection.isEmpty()) {
			EditPartViewer viewer = (EditPartViewer)getGraphicalViewer();
			List<EditPart> editPartsForSelection = new ArrayList<EditPart>();
			objectsForSelection.forEach(o -> {
				SFCUIUtilities.getEditPartForModelInstance(o, viewer)
					.ifPresent(editPart -> editPartsForSelection.add(editPart));});

			if(!editPartsForSelection.isEmpty()) {
				viewer.getSelectionManager().setSelection(new StructuredSelection(editPartsForSelection));
				// The last edit part in the list is scrolled into view in a later UI run, after
				// the new selection has been set.
				Display.getDefault().asyncExec(() -> viewer.reveal(editPartsForSelection.get(editPartsForSelection.size() -1)));
			}
		}
		//here we pass a signal onwards to the marker listeners
		if (getEditorInput() instanceof POUEditorInput)
			((POUEditorInput) getEditorInput()).forceReconcile();
	}
	
	/**
	 * Only a direct IWithObjectsForSelection, or the direct children of a CompoundCommand, give
	 * providers; a GefOperationDelegate is unwrapped recursively and any other command yields an
	 * empty list.
	 */
	private Collection<Object> collectObjectsForSelection(final Command command, int eventType) {
		Collection<IWithObjectsForSelection> providers = new ArrayList<>();
		if (command instanceof IWithObjectsForSelection) {
			providers.add((IWithObjectsForSelection) command);
		} else if (command instanceof CompoundCommand) {
			final List<Object> commands = ((CompoundCommand) command).getCommands();
			final List<IWithObjectsForSelection> withSelections = commands.stream()
					.filter(c -> c instanceof IWithObjectsForSelection)
					.map(c -> (IWithObjectsForSelection) c).collect(Collectors.toList());
			providers.addAll(withSelections);
		}
		else if (command instanceof GefOperationDelegate) {
			Command innerCommand = ((GefOperationDelegate) command).getCommand();
			return innerCommand != null
					? collectObjectsForSelection(innerCommand, eventType)
					: Collections.emptyList();
		}
		// Execute and redo select the objects after the change, undo the objects before it; any
		// other event type selects nothing.
		switch (eventType) {
		case CommandStack.POST_EXECUTE:
		case CommandStack.POST_REDO:
			return getObjectsToSelect(providers, true);
		case CommandStack.POST_UNDO:
			return getObjectsToSelect(providers, false);
		default:
			return Collections.emptyList();
		}
	}
	
	private Collection<Object> getObjectsToSelect(Collection<IWithObjectsForSelection> objects, boolean isPostSelection) {
		// A LinkedHashSet drops duplicates and keeps first-seen order; collections are flattened
		// one level, so providers giving [s1, s2] and s2 yield s1, s2.
		Collection<Object> objectsToSelect = new LinkedHashSet<Object>();
		for (IWithObjectsForSelection obj : objects) {
			Optional<Object> o = isPostSelection ? obj.getObjectForPostSelection() : obj.getObjectForPreSelection();
			if (o.isPresent()) {
				if (o.get() instanceof Collection) {
					((Collection<?>) o.get()).stream().forEachOrdered(item -> {objectsToSelect.add(item);});
				}
				else {
					objectsToSelect.add(o.get());
				}
			}
		}
		return objectsToSelect;
	}
	
	public EditPart getSelectedNodeEditPart() {
		// Returns null unless exactly one element is selected and that element is an EditPart.
		EditPart selectedEditPart = null;
		ISelection selection = getGraphicalViewer().getSelection();
		if (!selection.isEmpty()
				&& selection instanceof StructuredSelection
				&& ((StructuredSelection) selection).size() == 1) {
			final Object ep = ((StructuredSelection) selection).getFirstElement(); 
			selectedEditPart = ep instanceof EditPart ? (EditPart)ep: null;
		}
		return selectedEditPart;
	}
	
	/*
	 * Generates the textual SFC source of the current model.
	 */
	public String getCurrentModelAsText() {
		// Returns null when the loader has no diagram; otherwise the POU must be a Program, since
		// its type selects how the source is generated.
		String sfcModelAsText = null;
		SFCDiagram sfcModel = _dao.getSFCDiagram();
		if (sfcModel != null) {
			ProgramType pouKind = ((Program)getPou()).getType();
			SFCSourceGenerator sfcTextGenerator = new SFCSourceGenerator();
			sfcModelAsText = sfcTextGenerator.generateSFCSource(sfcModel, pouKind);
		}
		return sfcModelAsText;
	}
	
	public synchronized void setColoringAndErrorInfo(
			Map<String, List<ColoringInfo>> colouringMap, Map<String, List<Map<String, Object>>> errorInfo) {
		// The flag is raised while both maps are cleared and refilled with the given entries, and
		// lowered afterwards; the map objects stay the same, so references handed out earlier see
		// the new content.
		_updateCInfoInProgress.compareAndSet(false, true);
		if (_coloringInfoMap != null && !_coloringInfoMap.isEmpty()) {
			_coloringInfoMap.clear();
		}
		if (_errorInfoMap != null && !_errorInfoMap.isEmpty()) {
			_errorInfoMap.clear();
		}
		_coloringInfoMap.putAll(colouringMap);
		_errorInfoMap.putAll(errorInfo);
		_updateCInfoInProgress.compareAndSet(true, false);
	}

	public Map<String, List<ColoringInfo>> getColoringMap() {
		// Returns null while an update is running, so callers must allow for a missing map.
		if (!_updateCInfoInProgress.get()) {
			return _coloringInfoMap;
		} else {
			return null;
		}
	}
	
	public Map<String, List<Map<String, Object>>> getErrorMap() {
		if (!_updateCInfoInProgress.get()) {
			return _errorInfoMap;
		} else {
			return null;
		}
	}

	@Override
	public void gotoMarkerSource(final String id) {
		// The id comes from the ruler; the edit part that belongs to it is shown in the viewer.
		SFCUIUtilities.showEditPartRelatedToID(id, getEditorContents(), getGraphicalViewer(), true, true);
	}
	
	private SFCMarkerChangeListener getMarkerChangeListener() {
		if (_sfcMarkerChangeListener == null) {
			final IProblemMarkerListener problemMarkerListener = (IProblemMarkerListener) getOverviewRulerHandler();
			String pouId = getPou().getId();
			_sfcMarkerChangeListener = new SFCMarkerChangeListener(problemMarkerListener, pouId);
		}
		return _sfcMarkerChangeListener;
	}

	private void addMarkerChangeListener() {
		ResourcesPlugin.getWorkspace().addResourceChangeListener(getMarkerChangeListener(), IResourceChangeEvent.POST_CHANGE);
	}
	
	private void removeMarkerChangeListener() {
		if (_sfcMarkerChangeListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(_sfcMarkerChangeListener);
			_sfcMarkerChangeListener = null;
		}
	}
	
	private ProblemMarkerUtils getProblemMarkerUtils() {
		if (getEditorInput() instanceof POUEditorInput) {
			final IReconcilingStrategy rec = ((POUEditorInput) getEditorInput()).getReconcilingStrategy();
			if (rec instanceof Reconciler) {
				return ((Reconciler) rec).getProblemMarkerUtils();
			}
		}
		return null;
	}
	
	@Override
	public void gotoMarker(final IMarker marker) {
		// The marker's "location" attribute holds the node id, with an empty string when it is
		// absent; the node is shown before its text is highlighted.
		String id = marker.getAttribute("location", "");//$NON-NLS-1$ //$NON-NLS-2$
		SFCUIUtilities.showEditPartRelatedToID(id, getEditorContents(), getGraphicalViewer(), true, true);
		IWithID iWithId = SfcModelUtil.findNodeById(getEditorContents(), id);
		if (iWithId != null) {
			// The highlight goes on the nearest labelled container, matching the marker's
			// NODE_NAME text at the offset worked out from the marker's position.
			IWithLabel container = reverseUpToContainerWithID(iWithId);
			if (container != null) {
				String errorText = marker.getAttribute("NODE_NAME", ""); //$NON-NLS-1$
				SFCFindAndReplaceMatcher match = new SFCFindAndReplaceMatcher(container, errorText);
				match.addMatchOffsets(getMarkerOffset(container, marker));
				SFCUIUtilities.highlightTextInNode(match, true, getGraphicalViewer(), true);
			}
		}
	}
	
	/**
	 * Walks eContainer upward until it reaches an IWithLabel or the SFCDiagram, and returns null
	 * when the diagram comes first.
	 */
	protected IWithLabel reverseUpToContainerWithID(IWithID withId) {
		Object o = withId;
		while (!(o instanceof IWithLabel) && !(o instanceof SFCDiagram)) {
			o = ((EObject)o).eContainer();
		}
		return o instanceof IWithLabel ? (IWithLabel) o : null;
	}

	private int getMarkerOffset(IWithID withId, IMarker marker) {
		// Jumps and steps are highlighted from the start of their text, so the offset is 0.
		if (withId instanceof JumpImpl || withId instanceof StepImpl) {
			return 0;
		}
		int line = marker.getAttribute(IMarker.LINE_NUMBER, 0) - 1;
		int pos = marker.getAttribute(IMarker.CHAR_START, 0) - 1;
		String fullText = "";
		if (withId instanceof IWithLabel) {
			fullText = ((IWithLabel)withId).getAssignment().getName();
		}
		Document doc = new Document(fullText);
		int offset = 0;
		try {
			// A line outside the text throws BadLocationException, which is logged, and the offset
			// stays 0.
			offset = doc.getLineOffset(line) + pos;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
		return offset;
		}

	public void updateFancification() {
		((Reconciler)((POUEditorInput)getEditorInput()).getReconcilingStrategy()).fancify(getPou(), null,false);
	}
	
	public boolean isEditable() {
		POU pou = getPou();
		IPasProject proy = getPasProject();
		// Editable only when the diagram is not in pf mode, the program is not protected, the user
		// is authorized and the project is active.
		return !_dao.getSFCDiagram().getPfMode()
				&& !POUController.isProtected((Program) pou) && POUController.isUserAuthorized(pou)
				&& proy.isActive() ? true : false;
	}
	
	/* Inspect and update begin here */
	@Override
	public boolean canPerformFind() {
		return true;
	}

	@Override
	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, final boolean caseSensitive,
			final boolean wholeWord) {
		return findAndSelect(widgetOffset, findString, searchForward, caseSensitive, wholeWord, false);
	}
	@Override
	public int findAndSelect(int offset, String findString, boolean searchForward, final boolean caseSensitive,
			final boolean wholeWord, final boolean regExSearch) {
		// search flags: 1 = case sensitive, 2 = whole word, 4 = regular expression
		int flags = 0;
		// Flags are combined as bits, so a case-sensitive regular expression search gives 1 + 4 =
		// 5.
		flags |= caseSensitive ? 1 : 0;
		flags |= wholeWord ? 2 : 0;
		flags |= regExSearch ? 4 : 0;	
		// A search with the same string and flags as the current handler keeps it and just steps
		// to the next match; a change in either builds a new handler that finds all matches once.
		if (_findReplaceHandler == null) {
			_findReplaceHandler = new SFCFindAndReplaceHandler(getGraphicalViewer(), _dao.getSFCDiagram());
			_findReplaceHandler.findAllOnce(findString, flags, searchForward);
		}
		else if (_findReplaceHandler.getFlags() != flags
			|| !_findReplaceHandler.getSearchString().equals(findString)) {
			_findReplaceHandler.dispose();
			_findReplaceHandler = new SFCFindAndReplaceHandler(getGraphicalViewer(), _dao.getSFCDiagram());
			_findReplaceHandler.findAllOnce(findString, flags, searchForward);
		}
		return _findReplaceHandler.selectNext(searchForward);
	}

	@Override
	public Point getSelection() {
		// The draw2d cursor position, taken without the viewport, is returned as an SWT point.
		org.eclipse.draw2d.geometry.Point location = SFCUIUtilities.getCursorPositionWithoutViewport(getGraphicalViewer());
		return new Point(location.x, location.y);
	}

	@Override
	public String getSelectionText() {
		 // Returns an empty string when no search has run or it has no last match.
		 return _findReplaceHandler != null && _findReplaceHandler.getLastMatch() != null
			? _findReplaceHandler.getLastMatch().toString() : "";
	}

	@Override
	public void replaceSelection(final String replaceText, boolean regExReplace) {
		// Replacing works only on the last match of an active search and only while the diagram is
		// editable.
		if(_findReplaceHandler != null && isEditable()) {
			SFCUIUtilities.replaceTextSelection(replaceText, regExReplace, _findReplaceHandler.getLastMatch(),
					getGraphicalViewer());
		}
	}
	
	@Override
	public void replaceSelection(final String replaceText) {
		// A plain replace is the same as a replace with regular expressions turned off.
		replaceSelection(replaceText, false);
	}
	
	public void selectSfcNode(SFCFindAndReplaceMatcher match, boolean enablePostEditing) {
		// The matched node is selected, optionally for direct editing, and then its matching text
		// is highlighted.
		SFCUIUtilities.selectNode(match.getWithLabel(), _dao.getSFCDiagram(), 
				getGraphicalViewer(), enablePostEditing);
		SFCUIUtilities.highlightTextInNode(match, true, getGraphicalViewer(), true);
	}
	
}

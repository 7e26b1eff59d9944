/*
 * Shows the live power flow of a ladder POU: a read-only variable text editor sits above a GEF
 * graphical viewer in a vertical sash, and both are bound to a PowerflowVWInstanceLD that
 * PowerflowVWController looks up by the view's secondary id. createPartControl builds the view in
 * a fixed order: it takes the instance and manager, then builds the toolbar, the variable editor,
 * the decoration info and the diagram. It then binds source elements to figures, adds default
 * displayers and rung colouring, and finally drops the POU reference. Highlighting a displayer or
 * source element drives the quick-look panel, which reads current values from the powerflow
 * manager by Link. Find/replace searches the variable text first and then the diagram.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDefaultDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayersFormatButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ClearDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionGraphical;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ExpandDisplayersLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ShowHideVariableSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StopPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider.PowerFlowLDContextMenuProvider;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderEditPartFactoryPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderScalableRootEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.RungEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.WithConnectionsEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowReconciler;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowViewSite;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.LDFindReplaceHandler;
import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.enablement.ICanBeDisabled;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarContainerFigureAccess;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.LadderConnectionRouter;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Displayers are typed as ADisplayerLD; most state is held by the PowerflowVWInstanceLD registered
 * under this view's tool handle, and several methods fetch it again from the controller instead of
 * keeping a field.
 */
public class LadderPowerFlowView extends APowerflowViewGraphical<ADisplayerLD>{

	/** The action registry. */
	private ActionRegistry _actionRegistry;
	/**
	 * Filled from the instance in createActiveSourceElements; it is null until that step runs, and
	 * getDisplayerActiveSourceElement searches it.
	 */
	private List<ASourceElementLD> _sourceElements;

	/**
	 * Taken from the instance just before the graphical viewer is built, because
	 * initializeGraphicalViewer only sets viewer contents when this is non-null.
	 */
	private LadderDiagram _ladderDiagram;

	/**
	 * Element whose value and rung the quick-look panel shows; null when nothing is highlighted.
	 */
	private ASourceElementLD _focusedElement;
	
	/**
	 * After each highlight call it holds exactly the focused element; unhighlighting empties it.
	 */
	private List<ASourceElementLD> _highlightedElements = new ArrayList<ASourceElementLD>();
	
	/**
	 * Created lazily by getLogger.
	 */
	private static Logger logger = null;

	private KeyListener _pagingListener;
	
	/**
	 * Decoration info keyed by string, produced by FancifyVisitor in ladderFancify; emptied again
	 * by cleanupOnOpening once the view is built.
	 */
	private Map<String, DecoratingVarsInfo> _fancifyInfo;
	

	/**
	 * Looked up from the POU, so it must be fetched while getPOU is still set, that is, before
	 * cleanupOnOpening.
	 */
	IPasProject _pasProject;



	/**
	 * Get the general Logger
	 * 
	 * @return general Logger
	 */
	public static Logger getLogger() {
		// The logger is created on first use, and its category is PowerflowView rather than this
		// class.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PowerflowView.class);
		}
		return logger;
	}
	
	/**
	 * Returns the action registry.
	 * 
	 * @return the action registry
	 */
	public ActionRegistry getActionRegistry() {
		// createActions runs on every call, not only when the registry is first created.
		if (_actionRegistry == null)
			_actionRegistry = new ActionRegistry();
		createActions(_actionRegistry);
		return _actionRegistry;
	}

	@Override
	public Object getAdapter(Class adapter) {
		// Control and EditPartViewer requests are answered with the graphical viewer, so workbench
		// services that adapt the view reach the diagram; all other types go to the superclass.
		if (Control.class.equals(adapter)) {
			return getGraphicalViewer().getControl();
		}
		if (EditPartViewer.class.equals(adapter)) {
			return getGraphicalViewer();
		}
		return super.getAdapter(adapter);
	}

	public void createPartControl(Composite parent) {
		registerPartListener();
		
		// The secondary id of the view site is the key under which the controller keeps this
		// view's powerflow instance.
		setToolHandle(this.getViewSite().getSecondaryId());
		
		setPowerflowInstance((PowerflowVWInstanceLD) PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()));
		// With no tool handle the method returns before any widget is created, leaving the view
		// empty.
		if(getToolHandle() == null) {
			return;
		}
		setPowerflowManager(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()).getPowerflowManager());
		
		// Two columns with no margins or vertical spacing; the sash below takes the whole area
		// through GridData.FILL_BOTH.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);
		DebugUIPlugin.getDefault().getImageRegistry();
		
		// The POU is held only while the view is built: newTopEditorInput, fancifyLadder, the
		// project lookups and the context menu read it, and cleanupOnOpening sets it back to null
		// at the end.
		setPOU(getPowerflowInstance().getPou());
		
		createToolbar();

		setSash(new SashForm(parent, SWT.VERTICAL));
		getSash().setLayoutData(new GridData(GridData.FILL_BOTH));

		POUEditorInput editorInput = newTopEditorInput(getPowerflowInstance().getPou());
		
		setVar(new PowerflowVariableTextEditor(editorInput));	
		
		// The reconciler is attached to the editor input before the variable editor is initialised
		// with it.
		editorInput.setReconcilingStrategy(new PowerflowReconciler(getPowerflowInstance().getPou(), getVar()));
		
		// The view site wraps the workbench site so the variable editor can be hosted inside this
		// view rather than in an editor area.
		setPFViewSite(new PowerflowViewSite(super.getSite(), this, getVar()));
		
		// Runs while the POU is still set; the resulting map stays reachable through
		// getFancifyInfo until cleanupOnOpening clears it.
		this.fancifyLadder();
		
		// A PartInitException is logged and the build goes on, so the rest of the view is still
		// created.
		try {
			getVar().init(getPFViewSite(), editorInput);
		} catch (PartInitException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
		
		getVar().createPartControl(getSash());
		// The caret is disabled because the variable section is for display only.
		getVar().disableCaret();
		
		
		LadderEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());
		
		// Must be assigned before initializeGraphicalViewer, which hands this diagram to the
		// viewer as its contents.
		_ladderDiagram = ((PowerflowVWInstanceLD)getPowerflowInstance()).getLadderDiagram();
		initializeGraphicalViewer(getSash());
		
		setParent(getGraphicalViewer().getControl());	
		
		showHideVariablePart();	
		
		// Both widgets are tracked for focus; find/replace uses the focused widget to decide
		// whether to search the text or the diagram.
		addFocusedWidgetTracker(getVar().getAbstractSourceViewer().getTextWidget(), getGraphicalViewer().getControl());
		
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPOU());
		String tooltip = getToolTipText(_pasProject);
		setTitleToolTip(tooltip);
		
		setViewName();
		
		PowerFlowLDUtilility.UpdateTextOnce(_ladderDiagram);
		// Source elements can be bound only now, because their edit parts and figures exist only
		// after the viewer received the diagram.
		createActiveSourceElements();
		
		addQuicklook(parent);

		// The instance gets its view before the split labels are built and the default displayers
		// are added.
		getPowerflowInstance().setView(this);
		
		// Array element parts skipped by createActiveSourceElements are laid out here as split
		// labels, before default displayers attach to their figures.
		handleArrayVarIndexVarParts();		
		getPowerflowInstance().addDefaultDisplayers(false);
		_ladderDiagram.getRungs();
		// Rung colouring is optional; when the instance has a controller, every rung is evaluated
		// once at opening.
		if(getRungColouringController() != null) {
			getRungColouringController().evaluateAllRungs(true);
		}
		
		((PowerflowVWInstanceLD)getPowerflowInstance()).cleanupOnOpening();
		this.cleanupOnOpening();

	}
	
	/**
	 * Releases the POU reference and the decoration info that were only
	 * needed while the view was being built.
	 **/
	public void cleanupOnOpening() {
		// fancifyLadder and the project lookups read getPOU, so in createPartControl they run
		// before this call.
		this.setPOU(null);
		this.resetFancifyInfo();		
	}

	/**
	 * For each active element that is not an array reference, this maps the element's AST node to
	 * the ladder model node with the same id and then to its edit part. It picks the variable
	 * container figure inside that symbol, installs the element on the edit part and links it to
	 * this view. Passive elements and array references are left to handleArrayVarIndexVarParts.
	 */
	private void createActiveSourceElements() {
		_sourceElements = ((PowerflowVWInstanceLD)getPowerflowInstance()).getSourceElements();
		
		for(ASourceElementLD element: _sourceElements) {
			
			if (element instanceof ActiveSourceElementLD && !((ActiveSourceElementLD)element).getIsArrayVarRef()) {
				ActiveSourceElementLD activeSourceElement = (ActiveSourceElementLD)element;
				INode iNode = getLadderNode(activeSourceElement.getNode());
				
				GraphicalEditPart symbolEditPart = (GraphicalEditPart) GEFUtils.findModelOrPrimeEditPart(getGraphicalViewer(), iNode);
				activeSourceElement.setEditPart(symbolEditPart);
				
				IWithID modelObject = (IWithID) ((WithConnectionsEditPartPF)symbolEditPart).getModel().getModel();
				if(modelObject instanceof IWithTwoVars) {
					IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;
					String varID = getLadderLabelNode(activeSourceElement.getNode());
					// A two-variable symbol uses the top container when the element's label id
					// matches the first variable and the bottom one otherwise; for example, a
					// label id equal to the second variable's id selects getVarContainer(false).
					if (twoVarInput.getFirstVar().getId().equals(varID)) {
						activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure()).getVarContainer(true));	
					} else {
						activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure()).getVarContainer(false));
					}
				} else {
					activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure()).getVarContainer(true));
				}
				activeSourceElement.install(symbolEditPart);

				activeSourceElement.setView(this);
			}
		}
	}
	
	
	
	/**
	 * Walks up from the text AST node to the enclosing PLDNode and finds the ladder model node
	 * with the same id text; that shared id is the only link between the text AST and the
	 * graphical model.
	 */
	public INode getLadderNode(TextNode node) {
		
		PLDNode pLDNode = Utilities.ReverseUpToPLDNode(node);
		String id = pLDNode.getNodeId().getText();
		INode iNode = LadderModelUtils.findNodeById(_ladderDiagram, id);	
		return iNode;
	}
	
	/**
	 * Like getLadderLabelNode's sibling above, but it stops at the nearest PIdable node and
	 * returns only its id, which tells apart the two variables of one symbol.
	 */
	public String getLadderLabelNode(TextNode node) {
		PIdable iDableNode = Utilities.ReverseUpToPIdableLDNode(node);
		String id = iDableNode.getNodeId().getText();
		return id;
	}
	

	/**
	 * The viewer is set up with this view's edit part factory, a root edit part whose connection
	 * layer uses the ladder router, and a context menu provider that shares the action registry.
	 */
	private void initializeGraphicalViewer(Composite parent) {
		setUpGraphicalViewer(new ScrollingGraphicalViewer(), parent);
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPOU());

		getGraphicalViewer().setEditPartFactory(new LadderEditPartFactoryPF(this));
		
		LadderScalableRootEditPartPF rootEditPart = new LadderScalableRootEditPartPF();	
		// The router, in POWERFLOW context, is put on the root's connection layer before the root
		// edit part is installed in the viewer.
		setUpConnectionLayer((ConnectionLayer) rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER));
		getGraphicalViewer().setRootEditPart(rootEditPart);

		PowerflowVWInstanceLD pfInstance = (PowerflowVWInstanceLD) PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
		// getActionRegistry registers the displayer actions here, and the context menu provider
		// offers them from that registry.
		ContextMenuProvider contextMenuProvider = new PowerFlowLDContextMenuProvider(getGraphicalViewer(), getActionRegistry(), getPOU(), pfInstance);
		getGraphicalViewer().setContextMenu(contextMenuProvider);

		if (_ladderDiagram != null){
			getGraphicalViewer().setContents(_ladderDiagram);
		}
	}
	
	private void setUpConnectionLayer(ConnectionLayer connectionLayer) {
		connectionLayer.setConnectionRouter(new LadderConnectionRouter(UIContext.POWERFLOW));
	}
	
	/**
	 * Registers the four displayer actions, each bound to this view and to the instance found
	 * under the current tool handle.
	 */
	protected void createActions(ActionRegistry registry) {
		PowerflowVWInstanceLD pfInstance = 
				(PowerflowVWInstanceLD) PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
		registry.registerAction(new AddDisplayerActionLD(this, pfInstance));
		registry.registerAction(new RemoveDisplayerActionLD(this, pfInstance));
		registry.registerAction(new EditorDisplayerActionLD(this, pfInstance));
		registry.registerAction(new ComplexDisplayerActionGraphical(this, pfInstance));
	}
	
	@Override
	public void dispose() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Closing the Dynamic Program Display");
		
		// When the controller still holds an instance, powerflow is stopped first; the number of
		// source elements is read before pfInstance.cleanup() runs and is then passed to
		// removePowerflow.
		PowerflowVWInstanceLD pfInstance =  (PowerflowVWInstanceLD)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
		if (pfInstance != null) {
			getPowerflowManager().stopPowerflow(true);
			int numElemsToRemove = pfInstance.getSourceElements().size();
			pfInstance.cleanup();
			PowerflowVWController.getInstance().removePowerflow(getToolHandle(), numElemsToRemove);
		}

		// The variable editor and the view site are disposed, and the site reference is cleared,
		// before the superclass disposes the view itself.
		if (getVar() != null) {
			getVar().dispose();
		}
		if (getPFViewSite() != null) {
			((PowerflowViewSite)getPFViewSite()).dispose();
		}
		setPFViewSite(null);
	
		
		super.dispose();
	}
	
	/**
	 * Only disposes the displayer; any bookkeeping in the instance is left to the caller.
	 */
	@Override
	public void removeDisplayerFromView(ADisplayerLD displayer){
		displayer.dispose();
	}


	/**
	 * Dropping the highlighted displayer makes the next updateQuickLook look up the watched
	 * variable from the focused element instead.
	 */
	private void darkenDisplayer() {
		getQuickLookDisplayer().darken();
		setHightlightedDisplayer(null);
	}

	/**
	 * Does nothing while the quick-look displayer is error-locked or no element is focused. The
	 * rung text is " <number> - <label>", so rung 3 labelled Start gives " 3 - Start" after the
	 * prefix "@ rung:". Complex elements show only the rung. Other active elements show the value
	 * that the manager's map holds under a Link, taken from the highlighted displayer's watched
	 * variable when one is set and from the element's watched variable otherwise.
	 */
	@Override
	public void updateQuickLook() {
		if (getQuickLookDisplayer().isErrorLocked){
			return;
		}
		if (_focusedElement != null) {
			EditPart editPart = _focusedElement.getEditPart();
			RungEditPartPF rungEditPart = PowerFlowLDUtilility.findParentRung(editPart);
			String rungNumberAndLabelName = new StringBuilder(" ").append(rungEditPart.getRungFigure().getRungNumber()).
					append(" - ").append(rungEditPart.getRungFigure().getRungLabelText()).toString();
			String rungPrefix = "@ rung:";
			// The complex type is tested first, so an element that matches both types takes this
			// branch.
			if (_focusedElement instanceof ComplexActiveSourceElementLD) {
				getQuickLookDisplayer().setDetailedValue(null, null, rungPrefix,rungNumberAndLabelName, null);
				getQuickLook().layout(true, true);
			} else if (_focusedElement instanceof ActiveSourceElementLD) {
				Figure containerFigure = ((ActiveSourceElementLD)_focusedElement).getContainerFigure();
				String varNameText = PowerFlowLDUtilility.getVarNameText(containerFigure);
				
				Map<Link,AFormattableValue> values = getPowerflowManager().getVWValues(getToolHandle());
				if (values != null ) {
					AFormattableValue val = null;
					if (getHightlightedDisplayer() != null ) {
						val = values.get(getHightlightedDisplayer().getWatchedVariable().getLink());
					}
					else {
						WatchedVariable var = ((PowerflowVWInstanceLD)getPowerflowInstance()).findWatchedVariable(_focusedElement);
						if (var != null)
							val = values.get(var.getLink());
					}
					
					// With no value map or no value for the link, the panel keeps its previous
					// content.
					if ( val != null ) {
						FormatTypes qdFormat = null;
						// The highlighted displayer's format is used when it has one; otherwise
						// null is passed.
						if (getHightlightedDisplayer() != null && getHightlightedDisplayer() instanceof IFormattableDisplay) {
							qdFormat = ((IFormattableDisplay)getHightlightedDisplayer()).getFormat();
						}
						getQuickLookDisplayer().setDetailedValue(val.getValue(),
								varNameText, rungPrefix, rungNumberAndLabelName, qdFormat);
						getQuickLook().layout(true, true);
					}
				}
			}
		}
	}
	
	/**
	 * Maps the displayer to its source element through the shared container figure and keeps the
	 * displayer, so the quick look uses its link and format.
	 */
	@Override
	public void displayerHighlighted(ADisplayerLD element){
		_focusedElement = getDisplayerActiveSourceElement(element);
		setHightlightedDisplayer(element);
		
		_highlightedElements.clear();	
		_highlightedElements.add(_focusedElement);
		updateQuickLook();
	}
		
	
	
	/**
	 * Unlike the displayer overload, this leaves the highlighted displayer as it is, and
	 * updateQuickLook takes that displayer's link whenever one is set.
	 */
	public void displayerHighlighted(ActiveSourceElementLD element){
		_focusedElement = element;
		_highlightedElements.clear();	
		_highlightedElements.add(_focusedElement);
		updateQuickLook();
	}
	
	/**
	 * Clears both focus fields, darkens the quick-look displayer and lays out the panel again so
	 * the change shows.
	 */
	public void displayerUnhighlighted() {
		_highlightedElements.clear();	
		_focusedElement = null;
		darkenDisplayer();
		getQuickLook().layout(true, true);

	}



	
	/**
	 * Linear search for the first active element whose container figure equals the displayer's;
	 * returns null when there is none. The figures match because createActiveSourceElements and
	 * handleArrayVarIndexVarParts set them on the elements.
	 */
	public ActiveSourceElementLD getDisplayerActiveSourceElement(ADisplayerLD displayer) {
		ActiveSourceElementLD targetSourceElment = null;
		Figure containerFigure = displayer.getContainerFigure();
		for(ASourceElementLD sourceElement: _sourceElements) {
			if(sourceElement instanceof ActiveSourceElementLD) {
				if(((ActiveSourceElementLD)sourceElement).getContainerFigure().equals(containerFigure)) {
					targetSourceElment = (ActiveSourceElementLD)sourceElement;	
					break;
				}
			}
		}
		return targetSourceElment;
	}
	
	
 
	public LadderDiagram getLadderDiagram() {
		return _ladderDiagram;
	}
	
	
	/**
	 * Finds the watched variable figure that PowerFlowLDUtilility reports for the viewer and maps
	 * its container figure to an active source element. A complex element is handed to a new
	 * PowerFlowDDTVWController. A plain element gets a default displayer only when it has none
	 * yet; when no element matches, nothing happens.
	 */
	public void checkComplexVarDbleClick() {
		// check for a double click on a watched variable figure
		Figure watchedVarFigure = PowerFlowLDUtilility.checkIfWatchedVarFigure(getGraphicalViewer());
		if (watchedVarFigure != null){
			APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
			IFigure varContainer = ((IVarName)watchedVarFigure).getContainer();
			ActiveSourceElementLD element = ((PowerflowVWInstanceLD)pfInstance).findSourceElementFromVarNameFigure((Figure) varContainer, false);
			if(element == null){ //direkt Links or RECHT
				return;
			}else { //is var or Neg or set/reset
				if( element instanceof ComplexActiveSourceElementLD){
					new PowerFlowDDTVWController().handleComplexElementAction(element, getPowerflowInstance());
				} else if (element instanceof ActiveSourceElementLD) {
					if (element.getDisplayers().size() < 1) {
						((PowerflowVWInstanceLD)pfInstance).addDefaultDisplayer(element);	
					}
				}
				
			}
		}	
	}

	
	
	/**
	 * Clears the stored map in place, so a map obtained earlier from getFancifyInfo is emptied
	 * too.
	 */
	public void resetFancifyInfo() {
		if(_fancifyInfo != null) {
			_fancifyInfo.clear();
		}
	}
	
	/**
	 * Stores the given map by reference; later calls to resetFancifyInfo clear that same map.
	 */
	public void setFancifyInfo(Map<String, DecoratingVarsInfo> allFancifyElements) {
		_fancifyInfo  = allFancifyElements;
	}
	
	
	public Map<String, DecoratingVarsInfo> getFancifyInfo() {
		return _fancifyInfo;
	}
	
	/**
	 * Searches markers on the file that SourceFileUtils gives for the POU's code section; it reads
	 * getPOU.
	 */
	public IMarker[] getMarkers() {
		String allTypes = null;
		IMarker[] markers = ProblemMarkerUtils.findMarkers(SourceFileUtils.getEditorFile(getPOU(), EditorSections.CODE_SECTION), allTypes);
		return markers;
	}
	
	
	/**
	 * Uses the AST controller of the POU's project, so the POU must still be set when this runs.
	 */
	public void fancifyLadder() {
		AstController astController = AccessHalUtility.
				getInstance().
				getASTController(getPOU().getProject());
		
		ladderFancify(getPOU(),astController);

	}

	
	/**
	 * Clears the previous info, then applies a FancifyVisitor to the code section AST with the
	 * read lock held, leaving out TEMP_VAR variables, and stores the visitor's map. When no
	 * section is found, the info stays cleared. A NullPointerException is logged and swallowed,
	 * and the finally block releases the read lock on every path.
	 */
	private void ladderFancify(POU pou, AstController astCtrler) {
		resetFancifyInfo();
		try{
			astCtrler.setReadLock(true);
			PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());
			if(astNode != null) {
				ArrayList<VarContextGetter.VariableContext> excludeLists = new ArrayList<>();
				excludeLists.add(VarContextGetter.VariableContext.TEMP_VAR);
				FancifyVisitor fv = new FancifyVisitor(pou.getProject() , excludeLists );
				astNode.apply(fv);
				Map<String, DecoratingVarsInfo> allFancifyElements = fv.getFancifyInfoAsMap();				
				setFancifyInfo(allFancifyElements);
			}
		}catch (NullPointerException nulla){
			ExceptionLogger.logException(nulla);
			nulla.printStackTrace();
			getLogger().error(nulla, nulla.fillInStackTrace());
			return	;
		}finally{
			astCtrler.setReadLock(false);
		}
		
	}
	
	/**
	 * Toolbar order: start, stop, separator, show/hide variables, add default displayers, clear,
	 * expand, change format, separator, open POU. The actions built with the secondary id find
	 * this view's instance through it; updateActionBars makes the additions visible.
	 */
	protected void createToolbar(){
		IToolBarManager tbm = this.getViewSite().getActionBars().getToolBarManager();
		
		_startButton = new StartPowerflow(this.getViewSite().getSecondaryId());
		
		_openButton = new OpenPOUButton(getPowerflowInstance());
		
		tbm.add(_startButton);
		tbm.add(new StopPowerflow(this.getViewSite().getSecondaryId()));
		tbm.add(this._separator);
		
		tbm.add(new ShowHideVariableSection(this.getViewSite().getSecondaryId()));
		tbm.add(new AddDefaultDisplayers(this.getViewSite().getSecondaryId()));
		tbm.add(new ClearDisplayers(this.getViewSite().getSecondaryId()));
		tbm.add(new ExpandDisplayersLD(this.getViewSite().getSecondaryId()));
		tbm.add(new ChangeDisplayersFormatButton(getPowerflowInstance()));
		tbm.add(new Separator());
		tbm.add(_openButton);
		this.getViewSite().getActionBars().updateActionBars();

	}
	
	public IPasProject getPasProject() {
		return _pasProject;
	}
	
	
	/**
	 * May return null; createPartControl checks for that before evaluating rungs.
	 */
	public RCController getRungColouringController() {
		PowerflowVWInstanceLD pi = (PowerflowVWInstanceLD) getPowerflowInstance();
		return pi.getRungColouringController();
	}
	
	
	/**
	 * The instance maps a text node id to a list of passive and active parts that together make
	 * one split label. For each id it finds the symbol edit part that holds the model node and
	 * picks its top or bottom variable container as in createActiveSourceElements. It empties that
	 * container and refills it with plain labels for passive parts and sub-labels for active
	 * parts. Ids without a model node are logged and skipped.
	 */
	public void handleArrayVarIndexVarParts() {
		PowerflowVWInstanceLD  pi = (PowerflowVWInstanceLD)getPowerflowInstance();
		Map<String, List> map = pi.getGuiElemParts();
		Iterator<String> iter = map.keySet().iterator();
		while(iter.hasNext()){
			String keyTextNodeId = (String) iter.next();		
			List mixedSourceElementsLD = (List) map.get(keyTextNodeId);
			IWithID iWithId = LadderModelUtils.findIDableNodeById(_ladderDiagram, keyTextNodeId);
			if(iWithId == null){
				getLogger().error(new StringBuilder("Could not find iWithID Node im Ladder Diagram, id =  : ").append(keyTextNodeId).toString());
				System.out.println(new StringBuilder("Could not find iWithID Node im Ladder Diagram, id =  : ").append(keyTextNodeId).toString());
				continue;
			}
			IWithID inode2 = LadderModelUtils.findIDableNodeById(_ladderDiagram, keyTextNodeId);
			// The edit part belongs to the node's container, the symbol that draws the variable,
			// not to the variable node itself.
			GraphicalEditPart symbolEditPart = (GraphicalEditPart) GEFUtils.findModelOrPrimeEditPart(getGraphicalViewer(), inode2.eContainer());
			IWithID modelObject = (IWithID) ((WithConnectionsEditPartPF)symbolEditPart).getModel().getModel();
			boolean isTopContainer = true;
			Figure symbolEditPartFigure = (Figure) symbolEditPart.getFigure();
			LDLabelDataContainer varPartsContainer;
			if(modelObject instanceof IWithTwoVars) {
				IWithTwoVars  twoVarInput = (IWithTwoVars) modelObject;
				if(!twoVarInput.getFirstVar().getId().equals(keyTextNodeId)) {
					isTopContainer = false;		
				} 	
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(isTopContainer);
			}else{
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(true);
			}
			
			// Spacing is set to zero so the parts of the split label join without gaps.
			if(varPartsContainer.getLayoutManager() instanceof ToolbarLayout){
				((ToolbarLayout)varPartsContainer.getLayoutManager()).setSpacing(0);
			}
			
			// The colouring of the original name label is saved before removeAll deletes it, and
			// is reused for every new part; it stays null when the container has no default name
			// label.
			IVarName varNameFigure = varPartsContainer.getDefaultVarNameFigure();
			ColoringInfo coloringInfo  = null;
			if(varNameFigure != null){
				ULabel origULabel = varNameFigure.getVarNameLabel();
				coloringInfo = origULabel.getProperties();
			}	
			varPartsContainer.setIsSplit(true);
			// The removeAll flag is true only when the symbol's edit part is an AnchorEditPartPF.
			varPartsContainer.removeAll(symbolEditPart instanceof AnchorEditPartPF);
		
			
			
			
			// fetch the container again after its contents were removed
			if(modelObject instanceof IWithTwoVars) {
				IWithTwoVars  twoVarInput = (IWithTwoVars) modelObject;
				if(!twoVarInput.getFirstVar().getId().equals(keyTextNodeId)) {
						isTopContainer = false;		
				} 	
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(isTopContainer);
			}else{
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(true);
			}
			

			// The split flag is set again on the container fetched after removal.
			varPartsContainer.setIsSplit(true);

			varPartsContainer.setOpaque(false);
		
			for(Object object: mixedSourceElementsLD) {
				if(object instanceof ASourceElementLD){
					if(object instanceof PassiveSourceElementLD) {
						PassiveSourceElementLD passiveSourceElementLD = (PassiveSourceElementLD) object;
						((IVarContainerFigureAccess) symbolEditPartFigure).addPlainLabel(varPartsContainer, passiveSourceElementLD.getText(), coloringInfo);
					}else { //ActiveSourceElement
						ActiveSourceElementLD activeSourceElementLD = (ActiveSourceElementLD) object;
 						// Each active part gets its own sub-container, which becomes its container
 						// figure, so displayers and the quick look match this part instead of the
 						// whole label.
 						LDLabelDataContainer subVarContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).addSubVarNameLabel(varPartsContainer, isTopContainer,activeSourceElementLD.getText(), coloringInfo );
						activeSourceElementLD.setContainerFigure(subVarContainer);
						activeSourceElementLD.setEditPart(symbolEditPart);
						activeSourceElementLD.setView(this);
					}
				}else{
					// Entries that are not source elements are logged and skipped, and the other
					// parts are still laid out.
					getLogger().error(new StringBuilder("Unhandled Type of Object in guiElement Parts + key = ").append(keyTextNodeId).append(", Object = ").append(object.toString()).toString());
					System.out.println(new StringBuilder("Unhandled Type of Object in guiElement Parts + key = ").append(keyTextNodeId).append(", Object = ").append(object.toString()).toString());
					continue;
				}
			}
		}
	}

	/**
	 * Reveals the edit part of the model element with the given id, or of its
	 * nearest container that has an edit part.
	 * @param modelID
	 */
	public void getAndShowEditPart(String modelID){
	
		// A null or empty id shows nothing. When the model element has no edit part, the search
		// moves up to its container and repeats while containers carry ids, so the nearest drawn
		// ancestor is revealed.
		if((modelID == null) || modelID.isEmpty()){
			return;
		}
		LadderDiagram ladderDiagram = (LadderDiagram) getGraphicalViewer().getContents().getModel();
		IWithID modelItem = LadderModelUtils.findIDableNodeById(ladderDiagram, modelID);
		EditPart editPart = GEFUtils.findEditPart(getGraphicalViewer(), modelItem);
		if(editPart == null){
			Object container = modelItem.eContainer();
			if(container instanceof IWithID){
				getAndShowEditPart(((IWithID)container).getId());
			}	
		}else {
			showEditPartInView(editPart);
		}		
	}



	/**
	 * The edit part is selected only so it can be revealed; deselecting afterwards scrolls the
	 * view without leaving a selection behind.
	 */
	private void showEditPartInView(EditPart editPart) {
		if(editPart != null) {
			SelectionManager selectionManager = getGraphicalViewer().getSelectionManager();
			selectionManager.deselectAll();
			selectionManager.appendSelection(editPart);
			getGraphicalViewer().reveal(editPart);
			selectionManager.deselectAll();
		}
	}
	
	@Override
	public void greyOutScreen() {
		// asyncExec runs the change on the display thread, so callers on other threads can use it;
		// the change happens after this method returns.
		Display.getDefault().asyncExec(() -> performLadderDiagramEnablement(false));
	}

	@Override
	public void unGreyOutScreen() {
		Display.getDefault().asyncExec(() -> performLadderDiagramEnablement(true));
	}

	/**
	 * Performs the enablement or disablement of the whole screen
	 * 
	 * @param enable
	 *            if {@code true}, the screen is enabled; otherwise it is disabled
	 */
	private void performLadderDiagramEnablement(boolean enable) {
		Control control = getGraphicalViewer().getControl();
		// Without a control there is nothing to grey out or restore.
		if (control == null) {
			return;
		}

		// White background when enabled, light gray when disabled; the same flag picks
		// performEnable or performDisable for each row.
		final Color bgColor = enable ? ColorConstants.white : ColorConstants.lightGray;
		final Consumer<ICanBeDisabled> modeChanger = 
				enable ? (r -> r.performEnable()) : (r -> r.performDisable());
		// set main control
		control.setBackground(bgColor);

		// apply to the main ladder figure
		EditPart mainEditPart = GEFUtils.findEditPart(getGraphicalViewer(), _ladderDiagram);
		if (mainEditPart instanceof AbstractGraphicalEditPart) {
			IFigure mainLadderFigure = ((AbstractGraphicalEditPart) mainEditPart).getFigure();
			mainLadderFigure.setBackgroundColor(bgColor);

			//disable/enable all rungs
			List<?> ladderRows = mainLadderFigure.getChildren();
			// Only direct children of the main ladder figure that implement ICanBeDisabled are
			// switched; other children keep their state.
			ladderRows.stream()
					 .filter(r -> r instanceof ICanBeDisabled)
					 .map(r -> (ICanBeDisabled)r)
					 .forEach(modeChanger);
		}
	}
	/**
	 * Also deselects the graphical viewer, so neither the text nor the diagram keeps a selection.
	 */
	@Override
	protected void clearSelection() {
		super.clearSelection();
		getGraphicalViewer().deselectAll();
	}
	
	@Override
	protected AFindReplaceTarget createFindReplaceTarget() {
		return new LadderFindReplaceTarget();
	}

	/**
	 * Encapsulates access to the Ladder editor and text editor part of the
	 * Ladder power flow view needed for the find/replace functionality.
	 */
	protected class LadderFindReplaceTarget extends APowerflowView<ADisplayerLD>.AFindReplaceTarget {
		private final IDocument _document;
		private final FindReplaceDocumentAdapter _findReplaceDocumentAdapter;
		/**
		 * Created on the first graphical search; it is discarded on a new search, on a change of
		 * search string or flags, and when the document is updated.
		 */
		private LDFindReplaceHandler _findReplaceHandler;

		public LadderFindReplaceTarget() {
			super();
			_document = getVar().getDocument();
			_findReplaceDocumentAdapter = new FindReplaceDocumentAdapter(_document);
		}

		/**
		 * When the superclass has no selection, the x value signals a graphical match: 1 when the
		 * handler holds a last match and 0 otherwise.
		 */
		@Override
		public Point getSelection() {
			Point selection = super.getSelection();
			if (selection != null) {
				return selection;
			}
			Object lastMatch = _findReplaceHandler == null ? null : _findReplaceHandler.getLastMatch();
			return new Point(lastMatch == null ? 0 : 1, 0);
		}

		@Override
		public int findAndSelect(final int offset, String findString, boolean searchForward, boolean caseSensitive,
				boolean wholeWord, boolean regExSearch) {
			// An offset of -1 starts a new search: graphical state is dropped, and when the
			// variable part is visible, focus moves from the diagram to the text so the search
			// begins in the text.
			if (offset == -1) {
				// new search: reset the graphical search state
				resetFindReplaceHandler();
				if (isVariablePartVisible() && getFocusedWidget() == getGraphicalViewer().getControl()) {
					setFocusedWidget(getVar().getAbstractSourceViewer().getTextWidget());
				}
			}

			StyledText widget = getVarTextWidget();
			if (widget != null) {
				try {
					// A text match clears both selections, selects the region in the variable
					// editor and returns its offset; the diagram is searched only when the text
					// has no match.
					IRegion region = _findReplaceDocumentAdapter.find(offset, findString, searchForward, caseSensitive,
							wholeWord, regExSearch);
					if (region != null) {
						LadderPowerFlowView.this.clearSelection();
						getVar().selectAndReveal(region.getOffset(), region.getLength());
						setFocusedWidget(widget);
						return region.getOffset();
					}
				} catch (BadLocationException e) {
					ExceptionLogger.logException(e);
				}
			}

			// Search options are packed into bits, for example case-sensitive with regular
			// expressions gives 1 | 4 = 5.
			int flags = (caseSensitive ? 1 : 0) | (wholeWord ? 2 : 0) | (regExSearch ? 4 : 0);
			if (_findReplaceHandler == null) {
				// first search
				_findReplaceHandler = new LDFindReplaceHandler(getGraphicalViewer(), getLadderDiagram());
				_findReplaceHandler.findAllOnce(findString, flags, searchForward);
			} else if (_findReplaceHandler.getFlags() != flags
					|| !_findReplaceHandler.getSearchString().equals(findString)) {
				_findReplaceHandler.dispose();
				_findReplaceHandler = new LDFindReplaceHandler(getGraphicalViewer(), getLadderDiagram());
				_findReplaceHandler.findAllOnce(findString, flags, searchForward);
			}
			int result = _findReplaceHandler.selectNext(searchForward);
			if (result >= 0) {
				// Only the superclass selection is cleared here, so the diagram selection that
				// selectNext just made remains; the text match path instead calls the view's own
				// clearSelection, which also deselects the diagram.
				LadderPowerFlowView.super.clearSelection();
				setFocusedWidget(getGraphicalViewer().getControl());
			}
			return result;
		}

		@Override
		protected void updateDocument() {
			resetFindReplaceHandler();
		}

		private void resetFindReplaceHandler() {
			if (_findReplaceHandler != null) {
				_findReplaceHandler.dispose();
			}
			_findReplaceHandler = null;
		}
	}

}

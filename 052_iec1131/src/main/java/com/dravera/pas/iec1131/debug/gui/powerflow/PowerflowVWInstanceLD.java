package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.CallNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCFqvnGetter;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.GenerateSourceElementsVisitorLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.Figure;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Class which controls a PowerflowView instance for a binding PowerflowVW.
 * Every PowerflowVW will have its own Instance of this class attached to it,
 * in order to remember its pous, fields and the variables it has
 * 
 *
 */
public class PowerflowVWInstanceLD extends APowerflowVWInstance {
	
	private static Logger _logger = null;
	
	/**
	 * List of source code elements to be used in the Litename part of the view
	 */
	private List<ASourceElementLD> _aSourceElements;	
	
	/** This maps gui elements to their edit parts. The hierarchy almost directly matches
	 * the containment structure of the ladder diagram.  There are mappings from
	 * 		parallel node -> parallel edit part
	 * 		series node -> series edit part
	 * 		call node -> call node edit part
	 * 		while node -> while node edit part
	 * We accept that this mapping is based on the identifer of the parallel&series
	 * containing nodes.  This is different from the adoption of the identifier in
	 * the ast node. Child nodes are not considered.
	 * 
	 * This mapping is for query only, no gui updates are required after the initial
	 * mapping.
	 */
	private Map<String, List> _guiElemParts;
	
	/** Reference to the ladder diagram model used for the POU in this ViewInstance */
	private LadderDiagram _ladderDiagram;
	
	/** Reference to the rung colouring controller associated with this view instance */
	private RCController _rcController;
	
	/**
	 * Constructor
	 * @param toolHandle tool handle used for watchlist connection
	 * @param pou the program for the instance
	 */
	public PowerflowVWInstanceLD(String toolHandle, Program pou, IPlatformInstanceTreeNode root) {
		super(toolHandle, pou, root);
		
		// make note of the ladder diagram model being used for this view instance
		// we get a copy so that the model doesn't change during operation
		this._ladderDiagram = SourceFileUtils.getLadderDiagramModelCopy(pou);
		
		// initialize the source elements and related structures
		initializeSourceElements();
		
		// Rung colouring is set up after the source elements because it uses the same ladder
		// diagram and code section AST.
		initializeRungColouring();
		
		// connect the watchlist
		createWatchList(getToolHandle());
		
		setVariableWatch();
	}
	
	/**
	 * View will always be a LadderPowerFlowView
	 */
	public EditPartViewer getEditPartViewer()
	{
		// This cast fails if the view is not a LadderPowerFlowView.
		LadderPowerFlowView ladderPowerFlowView = (LadderPowerFlowView)getView();
		return ladderPowerFlowView.getGraphicalViewer();
	}

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PowerflowVWInstanceLD.class);
		}
		return _logger;
	}
	
	@Override
	public void addDefaultDisplayer(AASourceElement sourceElement) {
		addNewDisplayer(null, (ActiveSourceElementLD)sourceElement, null);
		
		// refresh gef viewer
		this.getEditPartViewer().getContents().refresh();
	}

	/**
	 * Create a default displayer for all active source elements in this view
	 * @param doCreateDisplayers whether or not the existing displayers are cleared first
	 */
	@Override
	public void addDefaultDisplayers(boolean doCreateDisplayers) {
		if (doCreateDisplayers) {
			/* Clear before Add */
			clearDisplayers();
		}
		for (ASourceElementLD element : this._aSourceElements) {
			if (element instanceof ActiveSourceElementLD) {
				addNewDisplayer(null, (ActiveSourceElementLD)element, null);
			}
		}
		
		// refresh the GEF viewer
		this.getEditPartViewer().getContents().refresh();
	}
	
	/**
	 * Call cleanup on opening of a new program.
	 * Clear additional data structures not needed until there is a new program
	 */
	@Override
	public void cleanupOnOpening() {
		super.cleanupOnOpening();
		this.getGuiElemParts().clear();
		
		// get rid of ladder diagram
		this._ladderDiagram = null;
	}
	
	/**
	 * Kept as a convenience for modelless powerflow.  Call addDefaultDisplayers(true) for
	 * model based powerflow.
	 */
	@Override
	public void addDefaultDisplayers() {
		addDefaultDisplayers(true);
	}

	/**
	 * Creates a new displayer of the given type and attaches it into the view
	 * and creates a watchable node for it.
	 * 
	 * if displayerType is null then we must fetch the displayer ourselves....
	 * 
	 * @param displayerType type of displayer to use.
	 * @param sourceElement containing variable name and other relevant information
	 */
	public void addNewDisplayer(Class<ADisplayerLD> displayerType,
			ActiveSourceElementLD sourceElement, FormatTypes format) {
		ADisplayerLD displayer = null;
		
		try {
			if (displayerType == null) {
				Class dispClass = PowerflowVWController.getInstance().getDisplayerClass(sourceElement);
				// If instantiation fails, displayer stays null and the type check below throws
				// NullPointerException.
				displayer = (ADisplayerLD) dispClass.newInstance();
			}
			else {
				displayer = displayerType.newInstance();
			}
		} catch (InstantiationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		if (!displayer.isTypeSupported(sourceElement.getType())) {
			displayer.dispose();
			return;
		}
		displayer.setPowerflowInstance(this);
		
		/* Set the format */
		if ((displayer instanceof IFormattableDisplay) && (format != null))
		{
			((IFormattableDisplay) displayer).setFormat(format);
		}
		
		// create the diplayer UI
		displayer.create(sourceElement);
		
		if (!(displayer instanceof EmptyDisplayerLD)) {
			getView().setDrag(displayer, true); // set moving/cloning.
		}
		getDisplayers().add(displayer);
		
		// create var ref from source element representing watched variable
		Link link = sourceElement.getLink(getRoot());
		WatchedVariable var = sourceElement.createWatchedVariables(link, 
					getWatchedNodesMap(), getWatchList());
		
		if (var != null) {
			displayer.setWatchedVariable(var);
			
			// A value already cached by the powerflow manager is shown at once instead of waiting
			// for the next update.
			if (getPowerflowManager().getMapVal().get(var.getLink()) != null)
			{
				AFormattableValue val = (AFormattableValue) getPowerflowManager().getMapVal().get(var.getLink());
				
				displayer.setValue(val.getValue());
			}
		}
	}

	/**
	 * Given a LabeledTextNode (part of ast), find corresponding node in ladder diagram model 
	 * @param node 
	 * @return
	 */
	public INode getLadderNode(TextNode node) {
		
		// find pldnode above the tstnode
		PLDNode pldNode = Utilities.ReverseUpToPLDNode(node);
		// This relies on a PLDNode above the given node; without one this line throws
		// NullPointerException.
		String nodeId = pldNode.getNodeId().getText();
		INode ladderNode = LadderModelUtils.findNodeById(_ladderDiagram, nodeId);
		
		return ladderNode;
	}
	
	/**
	 * Return reference to the List of source elements 
	 * associated with this view
	 */
	public List<ASourceElementLD> getSourceElements() {
		return _aSourceElements;
	}
	
	/**
	 * Initialize the source elements and associated maps for this view instance.
	 */
	@Override
	protected void initializeSourceElements() 
	{
		// create a visitor which will construct the source elements and mappings for us
		GenerateSourceElementsVisitorLD visitor = new GenerateSourceElementsVisitorLD();
		
		// run visitor against the appropriate AST
		TextNode pouNode = AccessHalUtility.getInstance().getCorrrectAstSection(
				getPou(), EditorSections.CODE_SECTION.name());
		pouNode.apply(visitor);
		
		// get the list of source elements
		this._aSourceElements = visitor.getSourceElements();
		this._guiElemParts = visitor.getGuiElemParts();
		
		// inspect the elements and handle special cases
		visitor.handleVarVefArrayIndexes(this._ladderDiagram);
	}
	


	/**
	 * Rung colouring is handled by a RungColouringController.  It is more easily dealt
	 * with in separation.	 
	 * 
	 * This function finds all of the visible logic gates and visible variable bars
	 * under the ladder diagram being handled by this view instance and puts appropriate
	 * records in a data structure.
	 *
	 */
	private void initializeRungColouring() {

		// In fake debug mode no controller is created, so _rcController stays null, and the value
		// handler and cleanup check for that.
		if(isFakeDebugMode())
			return;
		
		// get the ast
		ACodeSection cs = (ACodeSection) (Object) AccessHalUtility
				.getInstance().getCorrrectAstSection(getPou(),
						EditorSections.CODE_SECTION.name());
		
		// create the controller - with our ast and ladder diagram model
		this._rcController = new RCController(_ladderDiagram, cs);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPou());
		RCFqvnGetter fqvnGetter = new RCFqvnGetter(getRoot(), pasProject);
		this._rcController.setFqvnGetter(fqvnGetter);
		
		// populate the view with logical gates
		this._rcController.populateLogicalGates();
	}

	/**
	 * The LD view does not use viewport refreshes.
	 */
	@Override
	public void refreshViewPort() {
		// DO NOTHING
	}

	
	@Override
	public void refreshView() {

		if(getView() != null)
			getView().refresh();
	}

	/**
	 * Remove a displayer from the watchlist and the view
	 * @param displayer
	 */
	@Override
	public void removeDisplayer(AADisplayer displayer) {

		getDisplayers().remove(displayer);
		displayer.setWatchedVariable(null);
		
		// Removing a displayer from a call symbol changes the symbol's width, so its size and type
		// information must be recomputed.
		getView().removeDisplayerFromView(displayer); // this might not refresh the widths of call symbols
		
		// if we have deleted a displayer from a call symbol we must update the symbol's size infomation
		if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF) {
			AnchorEditPartPF anchorEditPart = (AnchorEditPartPF) ((ADisplayerLD)displayer).getEditPart();
			// An anchor edit part is expected to have a CallNodeEditPartPF as its parent.
			CallNodeEditPartPF callSymbol =  (CallNodeEditPartPF)anchorEditPart.getParent();
			
			callSymbol.updateMaxWidthInformation();
			callSymbol.updateTypeInformation();
		}
		
		this.getEditPartViewer().getContents().refresh();
	}

	/**
	 * Clear all displayers from the diagram - this will refresh any call blocks
	 * that were affected.
	 * @see addNewDisplayer
	 */
	@Override
	public void clearDisplayers() {
		// Affected call blocks are gathered before the superclass clears the list, because
		// afterwards the displayers can no longer be found.
		Set<CallNodeEditPartPF> callBlocksAffected = new HashSet<CallNodeEditPartPF>();
		
		// find call blocks which are affected
		List<AADisplayer> displayers = getDisplayers();
		for (AADisplayer d : displayers) {
			GraphicalEditPart editPart = ((ADisplayerLD)d).getEditPart();
			if (editPart instanceof AnchorEditPartPF) {
				AnchorEditPartPF anchorEditPart = (AnchorEditPartPF) editPart;
				CallNodeEditPartPF cs = (CallNodeEditPartPF)anchorEditPart.getParent();
				callBlocksAffected.add(cs);
			}
		}
		
		// call superclass to clear displayers and refresh the contents
		super.clearDisplayers();
		
		// if there are call blocks which were affected - get GEF to refresh
		if (!callBlocksAffected.isEmpty()) {
			// The set ensures each block is updated once, even if it held several displayers.
			for (CallNodeEditPartPF cs : callBlocksAffected) {
				cs.updateMaxWidthInformation();
				cs.updateTypeInformation();
			}
			
			// The GEF viewer is refreshed only when some call block changed.
			this.getEditPartViewer().getContents().refresh();
		}
	}
	
	/**
	 * Check for referenced displayers visibility when updating power flow values coming from target
	 * @param displayer
	 * @return
	 */
	@Override
	public Boolean isDisplayerVisible(AADisplayer displayer) {
		/* Check for referenced displayers' visibility from parent */
		Boolean figureVisible = false;
		if (displayer instanceof ADisplayerLD) {
			// The visibility of the parent figure decides whether the displayer gets new values;
			// non-LD displayers always count as not visible.
			figureVisible = ((ADisplayerLD)displayer).getFigure().getParent().isVisible();
		}
		
		return figureVisible;
	}
	
	
	/**
	 * Clears the resources of a Powerflow
	 */
	@Override
	public void cleanup() {
		super.cleanup();
		
		for(ASourceElementLD elem : getSourceElements())
			elem.setView(null);
		
		getSourceElements().clear();

		// Dispose is skipped when rung colouring was never initialised.
		if (this.getRungColouringController() != null) {
			this.getRungColouringController().dispose();
		}
		
		// get rid of ladder diagram
		this._ladderDiagram = null;
	}

	/**
	 * Semantic search method.  Search all ASourceElements in this view instance
	 * for a displayer whose figure equals the given figure.  If found, then
	 * return the associated displayer.
	 * 
	 * Otherwise return null, if not found.
	 * 
	 * @param figure
	 * @return
	 */
	public AADisplayer findDisplayerFromVarValue(Figure figure) {
		
		for (ASourceElementLD e : this._aSourceElements) {
			
			if (!(e instanceof ActiveSourceElementLD))
				continue;
			
			List<AADisplayer> displayers = e.getDisplayers();
			for (AADisplayer d : displayers) {
				Figure dispFigure = ((ADisplayerLD)d).getFigure();
				// Figures are compared with equals, but in findSourceElementFromVarNameFigure
				// below they are compared by identity.
				if (figure.equals(dispFigure)) {
					// we have found the correct displayer 
					return d;
				}
			}

		}
		
		return null;
	}
	
	/**
	 * Find a source element from the variable name figure encountered when
	 * right clicking on a variable symbol.
	 * 
	 * @param containerFigure as part of IFigure of VariableSymbolEditPartPF
	 * @param isTopLabel is a flag to indicate whether containerFigure is top or mid
	 */
	public ActiveSourceElementLD findSourceElementFromVarNameFigure(Figure containerFigure, Boolean isTopLabel) {
		// The isTopLabel argument is not used in the search.
		for (ASourceElementLD element : _aSourceElements) {
			if (element instanceof ActiveSourceElementLD) {				
				Figure figure = ((ActiveSourceElementLD) element).getContainerFigure();
				if (containerFigure == figure) {
					return (ActiveSourceElementLD)element;
				}
			}
		}
		
		return null;
	}

	/**
	 * Reference to the ladder diagram being handled by this view instance
	 * @return
	 */
	public LadderDiagram getLadderDiagram() {
		return this._ladderDiagram;
	}
	
	public RCController getRungColouringController() {
		return this._rcController;
	}
	
	/**
	 * This function will be called when new values are received from a control
	 * connected to this view.  
	 * 
	 * It is an extension for LD views to perform some extra rendering based on
	 * the outcome of this method.
	 */
	@Override
	public void handleValuesReceived(WatchedValues watchedValues) {
		// ask the rung colouring controller to handle values events - it will dispatch
		// to the appropriate gui colouring components
		if (this._rcController != null) {
			// The update runs asynchronously against the current GEF contents.
			this._rcController.updateValuesASync(watchedValues, this.getEditPartViewer().getContents());
		}
	}

	public Map<String, List> getGuiElemParts() {
		return _guiElemParts;
	}
	
	/**
	 * Unlike the text variant, this does not set the large-displayer flag and does not refresh the
	 * viewer.
	 */
	public void useLargeDisplayers() {
		
		// Call symbols are gathered into a set so that each one recomputes its width and type only
		// once, however many displayers it holds.
		HashSet<CallNodeEditPartPF> callSymbols = new HashSet<CallNodeEditPartPF>();
		CallNodeEditPartPF callSymbol;
		for (AADisplayer displayer : this.getDisplayers()) {

			((ADisplayerLD) displayer).useLarge();
			
			if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF) {
				AnchorEditPartPF anchorEditPart = (AnchorEditPartPF) ((ADisplayerLD)displayer).getEditPart();
				callSymbol = (CallNodeEditPartPF) anchorEditPart.getParent();
				callSymbols.add(callSymbol);
			}
		}
		
		// we want to refresh only once for each call block if using large displayers
		for (Iterator<CallNodeEditPartPF> iterator = callSymbols.iterator(); iterator.hasNext();) {	
			callSymbol = iterator.next();	
			callSymbol.updateMaxWidthInformation();
			callSymbol.updateTypeInformation();
		}
	}
	
	public void useSmallDisplayers() {
		
		// Call symbols are collected into a set so that each one is updated only once, as in
		// useLargeDisplayers.
		HashSet<CallNodeEditPartPF> callSymbols = new HashSet<CallNodeEditPartPF>();
		CallNodeEditPartPF callSymbol;
		for (AADisplayer displayer : this.getDisplayers()) {

			((ADisplayerLD) displayer).useSmall();
			
			if (((ADisplayerLD)displayer).getEditPart() instanceof AnchorEditPartPF) {
				AnchorEditPartPF anchorEditPart = (AnchorEditPartPF) ((ADisplayerLD)displayer).getEditPart();
				callSymbol = (CallNodeEditPartPF) anchorEditPart.getParent();
				callSymbols.add(callSymbol);
			}
		}
		
		// we want to refresh only once for each call block if using small displayers
		for (Iterator<CallNodeEditPartPF> iterator = callSymbols.iterator(); iterator.hasNext();) {	
			callSymbol = iterator.next();	
			callSymbol.updateMaxWidthInformation();
			callSymbol.updateTypeInformation();
		}
	}
}

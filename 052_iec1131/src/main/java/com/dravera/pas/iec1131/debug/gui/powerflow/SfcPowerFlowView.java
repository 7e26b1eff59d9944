/*
 * Shows a running SFC program as a live diagram: a read-only variable text editor and a GEF
 * graphical viewer of the SFC diagram sit one above the other in a vertical sash, and a quick look
 * panel shows details of the focused element. createPartControl finds the powerflow instance by
 * the view's secondary id and builds the pieces in a fixed order: variable editor, graphical
 * viewer, AST-based colouring, toolbar, then binding of active source elements to their edit
 * parts, with default displayers added last. Which element is focused and which displayer is
 * highlighted decide what updateQuickLook shows. Grey-out requests run on the UI thread, and
 * dispose stops the powerflow and unregisters the instance from the controller.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SFCDoNotForget;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDefaultDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayersFormatButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ClearDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionGraphical;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.FollowActiveStep;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ShowHideVariableSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StopPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider.PowerFlowSFCContextMenuProvider;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowReconciler;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowViewSite;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCScrollingGraphicalViewer;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.factory.SFCEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.IWithFlowPageFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.IWithFlowPagePart;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.SFCDiagramEditPart;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Level;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;

/**
 * Typed on ADisplayerSFC so the inherited displayer handling works with SFC displayers.
 */
public class SfcPowerFlowView extends APowerflowViewGraphical<ADisplayerSFC> {

	private KeyListener _pagingListener;
	private IPasProject _pasProject;
	/**
	 * Built lazily by getActionRegistry; stays null until the first call.
	 */
	private ActionRegistry _actionRegistry;
	/**
	 * Diagram model taken from the powerflow instance; it is also the key used to look up the
	 * diagram edit part in the viewer's edit part registry.
	 */
	private SFCDiagram _sfcPfDiagram;
	/**
	 * Filled by createActiveSourceElements; until then it is null, and the methods that loop over
	 * it would throw a NullPointerException.
	 */
	private List<ASourceElementSFC> _sourceElements;
	
	/**
	 * Element whose value the quick look shows; null means nothing is focused, and updateQuickLook
	 * then does nothing.
	 */
	private ASourceElementSFC _focusedElement;
	
    @Override
    public void createPartControl(Composite parent) {
        registerPartListener();
		// The secondary view id doubles as the tool handle that keys this view's powerflow
		// instance in PowerflowVWController.
		setToolHandle(getViewSite().getSecondaryId());
        setPowerflowInstance(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()));
		// Without a tool handle no instance can be resolved, so the view is left with no content.
		if(getToolHandle() == null) {
			return;
		}
        setPowerflowManager(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()).getPowerflowManager());
        // Two columns with no margins or vertical spacing, so the sash and the quick look added
        // later sit flush.
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth=0;
        layout.marginHeight=0;
        layout.verticalSpacing=0;
        parent.setLayout(layout);
		DebugUIPlugin.getDefault().getImageRegistry();
		parent.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
		// The POU must be set first, because the editor input, the colouring, the project lookup
		// and the tooltip all read it.
		setPOU(getPowerflowInstance().getPou());

		// Vertical sash: the variable editor is created in it first and the graphical viewer
		// second, so they stack top to bottom.
		setSash(new SashForm(parent, SWT.VERTICAL));
		getSash().setLayoutData(new GridData(GridData.FILL_BOTH));
		
		POUEditorInput editorInput = newTopEditorInput(getPowerflowInstance().getPou());
        setVar(new PowerflowVariableTextEditor(editorInput));
		// The reconciler is bound to both the POU and the variable editor, so reconciling updates
		// that editor.
		editorInput.setReconcilingStrategy(new PowerflowReconciler(getPowerflowInstance().getPou(), getVar()));
		// Wraps the view's own site so the embedded editor is hosted inside this view and not
		// opened as a separate part.
		setPFViewSite(new PowerflowViewSite(super.getSite(), this, getVar()));
        try {
            // An init failure is only logged; building the control still goes on with the editor
            // in whatever state init left it.
            getVar().init(getPFViewSite(), editorInput);
        } catch (PartInitException e1) {
            ExceptionLogger.logException(e1);
            e1.printStackTrace();
        }
        getVar().createPartControl(getSash());
		getVar().disableCaret();
		
        // Must be read before initializeGraphicalViewer, which only sets viewer contents when this
        // field is non-null.
        _sfcPfDiagram = ((PowerflowVWInstanceSFC)getPowerflowInstance()).getSfcPfDiagram();
        initializeGraphicalViewer();
		// Needs the viewer contents already set, since it looks up the diagram edit part through
		// the registry.
		fancifyPowerflowView();
		setParent(getGraphicalViewer().getControl());
        showHideVariablePart();
		addFocusedWidgetTracker(getVar().getAbstractSourceViewer().getTextWidget(), getGraphicalViewer().getControl());
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPOU());

		// The instance is given the view before the toolbar and source elements are built, so
		// those can reach it.
		getPowerflowInstance().setView(this);
		String tooltip = getToolTipText(_pasProject);
		setTitleToolTip(tooltip);
		createToolbar();
		setViewName();
		// Runs after the viewer has its contents, because binding looks up edit parts by model id.
		createActiveSourceElements();
		
		addQuicklook(parent);
		// Added last, once source elements are bound to their edit parts and figures.
		getPowerflowInstance().addDefaultDisplayers(false);
    }

	private void fancifyPowerflowView()
	{

		// Colours the diagram from the POU's code section; the AST read lock is held for the whole
		// walk.
		AstController astCtrler = AccessHalUtility.getInstance().getASTController(getPOU().getProject());

		try
		{
			// Released in the finally block, so the lock is freed even when the walk fails.
			astCtrler.setReadLock(true);

			PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(
					getPOU(), EditorSections.CODE_SECTION.name());
			if (astNode != null)
			{
				// Temporary variables are excluded from decoration.
				ArrayList<VarContextGetter.VariableContext> excludeLists = new ArrayList<VarContextGetter.VariableContext>();
				excludeLists.add(VarContextGetter.VariableContext.TEMP_VAR);

				FancifyVisitor fv = new FancifyVisitor(getPOU().getProject(), excludeLists);
				astNode.apply(fv);
				Map<String, List<DecoratingVarsInfo>> fancifyInfo = fv.getSfcFancifyInfoAsMap();
				Map<String, List<ColoringInfo>> colouringMap = ColoringInfoUtils
						.getAllInfoForFullSfcRefresh(fancifyInfo, getPOU());
				// The colouring map only reaches the diagram if its edit part exists and is an
				// SFCDiagramEditPart; otherwise it is dropped.
				Object editPart = getGraphicalViewer().getEditPartRegistry().get(_sfcPfDiagram);
				if(editPart instanceof SFCDiagramEditPart) {
					SFCDiagramEditPart diagramEditPart = (SFCDiagramEditPart)editPart;					
					diagramEditPart.setPfFancifyInfo(colouringMap);
				}
				// Edit parts must be refreshed so figures pick up the new colouring.
				refreshAllPfEditParts();
			}
		}		
		catch (NullPointerException npe)
		{
			ExceptionLogger.logException(npe);
			npe.printStackTrace();
			getLogger().error(npe, npe.fillInStackTrace());
		}
		finally
		{
			astCtrler.setReadLock(false);
		}
	}
	
	private void refreshAllPfEditParts() {
		EditPart root = this.getGraphicalViewer().getRootEditPart();		
		Display display = Display.getDefault();		
		// syncExec blocks the caller until the UI thread has refreshed the whole tree.
		display.syncExec(() -> refresh(root.getChildren()));
	}

	/**
	 * Depth-first: each edit part is refreshed before its children; every child is assumed to be
	 * an AbstractEditPart.
	 */
	private void refresh(List children) {
		Iterator i = children.iterator();
		while (i.hasNext()) {
			AbstractEditPart p = (AbstractEditPart) i.next();
			p.refresh();
			refresh(p.getChildren());
		}
	}
	
	private void createActiveSourceElements() {
		_sourceElements = ((PowerflowVWInstanceSFC)getPowerflowInstance()).getSourceElements();
		for (ASourceElementSFC element : _sourceElements){
			// Only active elements carry live values and need an edit part and text flows.
			if (!(element instanceof ActiveSourceElementSFC)) {
				continue;
			}
			ActiveSourceElementSFC activeSourceElement = (ActiveSourceElementSFC)element;
			//look up the edit part for the element through the EMF model id of its AST node
			String modelID = getEMFModelId(activeSourceElement
					.getAstNodeExpression());			
			if (modelID == null) {
				// A missing id stops creation of the view with this exception instead of leaving
				// an element silently unbound.
				throw new IllegalStateException("Could not derive the EMF model identifier for the AST node associated with an active source element.");
			}
			// Both flags are false here, unlike getAndShowEditPart, which passes true as the first
			// one.
			Optional<EditPart> gEditPartOptional = SFCUIUtilities.showEditPartRelatedToID(modelID, _sfcPfDiagram, getGraphicalViewer(), false, false);			
			// An element whose edit part is not found or is not graphical keeps no edit part, text
			// flows or view.
			if(gEditPartOptional.isPresent() && gEditPartOptional.get() instanceof GraphicalEditPart) {
				GraphicalEditPart graphicalEditPart = (GraphicalEditPart)gEditPartOptional.get();
				activeSourceElement.setEditPart(graphicalEditPart);
				// Assumes every graphical edit part found this way has a figure with a flow page.
				IWithFlowPageFigure figure = (IWithFlowPageFigure)graphicalEditPart.getFigure();				
				activeSourceElement.setUpTextFlows(figure.getFlowPage());	
				activeSourceElement.setView(this);
			}						
		}
	}

	private String getEMFModelId(TextNode ref) {
		// Climbs from the text node to its nearest PIdable ancestor; null when there is none,
		// which the caller treats as an error.
		PIdable idable = Utilities.ReverseUpToPIdableLDNode(ref);
		return idable != null ?
				idable.getNodeId().getText() :
					null;
	}
    
    protected void createActions(ActionRegistry registry) {
        // Instance is looked up again by tool handle; getActionRegistry calls this once while
        // initializeGraphicalViewer runs, after the tool handle is set.
        PowerflowVWInstanceSFC pfInstance = (PowerflowVWInstanceSFC)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
	    registry.registerAction(new EditorDisplayerActionSFC(this, pfInstance));
	    registry.registerAction(new RemoveDisplayerActionSFC(this, pfInstance));
	    registry.registerAction(new AddDisplayerActionSFC(this, pfInstance));
	    registry.registerAction(new ComplexDisplayerActionGraphical(this, pfInstance));    
    }
	
    protected void createToolbar() {
		IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		// The start and open buttons go into inherited fields; the stop button and the other
		// actions are not kept.
		_startButton = new StartPowerflow(getViewSite().getSecondaryId());
		_openButton = new OpenPOUButton(getPowerflowInstance());
		tbm.add(_startButton);
		tbm.add(new StopPowerflow(getViewSite().getSecondaryId()));
		tbm.add(_separator);
		tbm.add(new FollowActiveStep(this));
		tbm.add(new ShowHideVariableSection(getViewSite().getSecondaryId()));
		tbm.add(new AddDefaultDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ClearDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ChangeDisplayersFormatButton(getPowerflowInstance()));
		tbm.add(new Separator());
		tbm.add(_openButton);
		// Makes the newly added toolbar items appear.
		getViewSite().getActionBars().updateActionBars();
    }

    @Override
	public void updateQuickLook() {
		// An error lock keeps the quick look frozen on its current content.
		if (getQuickLookDisplayer().isErrorLocked || _focusedElement == null) { return; }
			
		// Checked before the plain active case, so a complex element never takes the value path
		// even if it is also an ActiveSourceElementSFC.
		if (_focusedElement instanceof ComplexActiveSourceElementSFC) {
			// Complex elements show no single value; the detail is cleared to empty text.
			getQuickLookDisplayer().setDetailedValue(null, null, "", "", null);
			getQuickLook().layout(true, true);
		} else if (_focusedElement instanceof ActiveSourceElementSFC) {
			((ActiveSourceElementSFC)_focusedElement).getFlowPage();
			
            Map<Link, AFormattableValue> values = getPowerflowManager().getVWValues(getToolHandle());
            if (values != null) {
            	AFormattableValue val = null;
					// A highlighted displayer takes precedence: its link selects the value;
					// otherwise the watched variable matched to the focused element is used.
					if(getHightlightedDisplayer() != null) {
						val = values.get(getHightlightedDisplayer().getWatchedVariable().getLink());
					} else {					
						WatchedVariable var = ((PowerflowVWInstanceSFC)getPowerflowInstance()).findWatchedVariable(_focusedElement);
						if(var != null) {
							val = values.get(var.getLink());							
						}
					}
                // When no value is found for the link, the quick look is left as it was.
                if (val != null) {
		            FormatTypes qdFormat = null;
					// Only formattable displayers supply a format; otherwise null is passed.
					if(getHightlightedDisplayer() != null && getHightlightedDisplayer() instanceof IFormattableDisplay) {
						qdFormat = ((IFormattableDisplay)getHightlightedDisplayer()).getFormat();
					}                	
                    getQuickLookDisplayer().setDetailedValue(val.getValue(), _focusedElement.getText(), "", "", qdFormat);
                    getQuickLook().layout(true, true);
                }
            }

        }
	}
    
    @Override
    public void dispose() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Closing the SFC Dynamic Program Display");
        PowerflowVWInstanceSFC pfInstance = (PowerflowVWInstanceSFC)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
        // The controller may already have dropped the instance; then stopping and cleanup are
        // skipped.
        if (pfInstance != null) {
        	getPowerflowManager().stopPowerflow(true);
        	pfInstance.cleanup();
        	// Unregisters the instance so its tool handle no longer resolves.
        	PowerflowVWController.getInstance().removePowerflow(getToolHandle(),0);
        }
        if (getVar() != null) {
        	getVar().dispose();
        }
        if (getPFViewSite() != null) {
        	((PowerflowViewSite) getPFViewSite()).dispose();
        }
        setPFViewSite(null);
        // Parent disposal comes last, after the embedded editor and site are released.
        super.dispose();
	}
    
    @Override
    @SFCDoNotForget(comment = "To be implemented at a later date.", milestone = SFCDoNotForget.SFCMilestone.UNDEFINED)
    protected APowerflowView<ADisplayerSFC>.AFindReplaceTarget createFindReplaceTarget() {
		return null;
	}
    
    @Override
    public void greyOutScreen() {
        // asyncExec lets callers off the UI thread request the change; it runs later on the UI
        // thread.
        Display.getDefault().asyncExec( new Runnable() {
            
            public void run() {
                setPfViewToActive(false);
            }
        });
    }
    
    private void setPfViewToActive(boolean active) {
        Control control = getGraphicalViewer().getControl();
        // Returns quietly when the viewer has no control, for example before it is set up.
        if (control == null) {
            return;
        }
        // Light grey marks the view inactive; white marks it active again.
        Color bgColor = active ? ColorConstants.white : ColorConstants.lightGray;
        control.setBackground( bgColor );
    }
    
    @Override
    public void unGreyOutScreen() {
        Display.getDefault().asyncExec( new Runnable() {
            
            public void run() {
                setPfViewToActive(true);
            }
        });
    }
    
    private void initializeGraphicalViewer() {
        // The viewer is created inside the sash, below the variable editor.
        setUpGraphicalViewer(new SFCScrollingGraphicalViewer(), getSash());
        _pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPOU());
        getGraphicalViewer().setEditPartFactory(new SFCEditPartFactory());
        // Factory and root edit part are set before contents, because setContents builds edit
        // parts through them.
        ScalableRootEditPart rootEditPart = new ScalableRootEditPart();
        getGraphicalViewer().setRootEditPart(rootEditPart);
        PowerflowVWInstanceSFC pfInstance = (PowerflowVWInstanceSFC)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
        // Calling getActionRegistry here creates the registry and its actions on first use.
        ContextMenuProvider contextMenuProvider = new PowerFlowSFCContextMenuProvider(getGraphicalViewer(), getActionRegistry(), pfInstance);
        getGraphicalViewer().setContextMenu(contextMenuProvider);
        if(_sfcPfDiagram != null) {
        	getGraphicalViewer().setContents(_sfcPfDiagram);
        }
    }
    
    public ActionRegistry getActionRegistry() {
        // Lazy creation: the first caller triggers createActions and later callers share the same
        // registry.
        if (_actionRegistry == null) {
            _actionRegistry = new ActionRegistry();
            createActions(_actionRegistry);
        }
        return _actionRegistry;
    }
    
    private void darkenDisplayer() {
        getQuickLookDisplayer().darken();
	    // Clearing the highlighted displayer makes a later updateQuickLook fall back to the
	    // focused element's watched variable.
	    setHightlightedDisplayer(null);
	}
    
	public void getAndShowEditPart( String modelID ) {
        // A null or empty id is ignored.
        if( (modelID != null) && !modelID.isEmpty() ) {
            SFCUIUtilities.showEditPartRelatedToID(modelID, _sfcPfDiagram, getGraphicalViewer(), true, false);
        } else {
            return;
        }
		
	}
    
    public Viewport getViewPort() {
        Viewport viewport = null;
        GraphicalEditPart gep = (GraphicalEditPart) getGraphicalViewer().getRootEditPart();
        // Null is returned when the root figure is not a Viewport.
        if( gep.getFigure() instanceof Viewport ) {
            viewport = (Viewport) gep.getFigure();
        }
        return viewport;
    }

	public boolean isFollowingActiveStep() {
		boolean followingActiveSteps = false;
		// Reports false when the diagram edit part is missing or has another type.
		Object editPart = getGraphicalViewer().getEditPartRegistry().get(_sfcPfDiagram);
		if(editPart instanceof SFCDiagramEditPart) {
			SFCDiagramEditPart diagramEditPart = (SFCDiagramEditPart)editPart;
			followingActiveSteps = diagramEditPart.isFollowingActiveSteps();
		}
		return followingActiveSteps;
	}

	public void followActiveStep(boolean follow) {
		Object editPart = getGraphicalViewer().getEditPartRegistry().get(_sfcPfDiagram);
		// Does nothing when the diagram edit part is missing or has another type.
		if(editPart instanceof SFCDiagramEditPart) {
			SFCDiagramEditPart diagramEditPart = (SFCDiagramEditPart)editPart;
			diagramEditPart.setFollowActiveSteps(follow);
		}
	}

	public void displayerUnhighlighted() {
		// Clearing focus before darkening means updateQuickLook will not refill the panel until
		// something is focused again.
		_focusedElement = null;
		darkenDisplayer();
        getQuickLook().layout(true, true);

	}

	/**
	 * Leaves the highlighted displayer unchanged, so a displayer highlighted earlier still decides
	 * the value shown.
	 */
	public void displayerHighlighted(ActiveSourceElementSFC activeSourceElementSFC) {
		_focusedElement = activeSourceElementSFC;
		updateQuickLook();
	}
    
    @Override
	public void displayerHighlighted(ADisplayerSFC element) {
		// Null when no active element owns this displayer; updateQuickLook then returns early.
		_focusedElement = getActiveSourceElementForDisplayer(element);
		setHightlightedDisplayer(element);
        updateQuickLook();
	}

	/**
	 * Ownership is checked by identity (==), not equals; the first active element owning the
	 * displayer wins.
	 */
	public ActiveSourceElementSFC getActiveSourceElementForDisplayer(ADisplayerSFC displayer) {
			for (ASourceElementSFC sourceElement : _sourceElements){
				if (!(sourceElement instanceof ActiveSourceElementSFC)) {
					continue;
				}		
				for (Object object : sourceElement.getDisplayers()){
					if (object == displayer){
						return (ActiveSourceElementSFC) sourceElement;
					}
				}
			}
			return null;
	}

	public void handleDoubleClick(EditPart part) {
		// Both casts assume the viewer is a GraphicalViewer and the part is a GraphicalEditPart.
		Optional<ASourceElementSFC> validSourceElement = validSourceElementUnderCoursor((GraphicalViewer)getViewer(), (GraphicalEditPart)part);
		if (!validSourceElement.isPresent()) {
			return;
		}
		
		ASourceElementSFC sourceElement = validSourceElement.get();
		if (sourceElement instanceof ComplexActiveSourceElementSFC) {
			// Complex elements are handed to the DDT controller instead of getting a displayer.
			new PowerFlowDDTVWController().handleComplexElementAction(sourceElement, getPowerflowInstance());
		} else if (sourceElement instanceof ActiveSourceElementSFC && sourceElement.getDisplayers().size() < 1) {
				getPowerflowInstance().addDefaultDisplayer(sourceElement);
			}
		}

	private Optional<ASourceElementSFC> validSourceElementUnderCoursor(GraphicalViewer graphicalViewer, GraphicalEditPart part) {
		// Cursor position in figure coordinates, compared below with bounds moved into the same
		// space.
		Point cursorPosition = PowerFlowLDUtilility.getFigureCursorPosition(graphicalViewer);
		// Only parts that carry a flow page can hold source elements; any other part yields an
		// empty result.
		if (part instanceof IWithFlowPagePart){
			for (ASourceElementSFC aSourceElementSFC : _sourceElements) {
				// Only the element bound to the double-clicked edit part is tested.
				if (aSourceElementSFC.getEditPart() == part) {
					Point parentLocation = aSourceElementSFC.getFlowPage().getLocation();
					List displayers = aSourceElementSFC.getDisplayers();
					for (Object object : displayers) {
						ADisplayerSFC aDisplayer = (ADisplayerSFC) object;
						// Empty displayers draw nothing, so they are never hit.
						if (aDisplayer instanceof EmptyDisplayerSFC) {
							continue;
						}

						// Displayer bounds are relative to the flow page, so they are shifted by
						// its location: page at (100,40) and bounds (5,2,30,10) give
						// (105,42,30,10), which contains a cursor at (110,45).
						Rectangle actualChildBounds = aDisplayer.getPfVarValueFigure().getBounds().getTranslated(parentLocation);
						if (actualChildBounds.contains(cursorPosition)) {
							return Optional.of(aSourceElementSFC);
						}
					}
					//if the user didn't select a displayer, then iterate through all text flows for an AST node and check if any lie within the bounds
					List<Rectangle> textFlowBounds = new ArrayList<>();
					// Text flow bounds are shifted by the same flow page location as the
					// displayers.
					for (TextFlow textFlow : aSourceElementSFC.getTextFlowsForASTNode()){
						textFlowBounds.add(textFlow.getBounds().getTranslated(parentLocation));
					}
					
					if (isWithinBounds(cursorPosition, textFlowBounds)){
						return Optional.of(aSourceElementSFC);
					}					
				}
			}
		}
		return Optional.empty();
	}

	/**
	 * True as soon as one rectangle contains the point; an empty list gives false.
	 */
	private boolean isWithinBounds(Point cursorPosition, List<Rectangle> textFlowBounds)
	{
		for (Rectangle bounds : textFlowBounds){
			if (bounds.contains(cursorPosition)) {
				return true;
			}
		}
		return false;
	}

	private org.eclipse.gef.EditPart findEditPartUnderCursor() {
		EditPart editPart = null;
		Display display = Display.getDefault();
		// Converts the screen cursor position into the viewer control's coordinates before
		// hit-testing.
		org.eclipse.swt.graphics.Point cor = getViewer().getControl().toControl(display.getCursorLocation());
		new org.eclipse.draw2d.geometry.Point(cor.x, cor.y);
		editPart = ((EditPartViewer) getViewer()).findObjectAt(new org.eclipse.draw2d.geometry.Point(cor.x, cor.y));
		return editPart;
	}
}

/*
 * Edit part for an action attached to an SFC step, showing its qualifier label and assignment text
 * in an ActionContainerFigure. Two EMF adapters, attached while the part is active, refresh the
 * visuals on model changes. refreshVisuals updates the qualifier and then decorates the flow page
 * with the coloring and error info supplied through decorateAndFancify. Double-clicks open an
 * inline styled-text editor for the assignment or a combo editor for the qualifier. Only the first
 * action of a step draws the association line from the step.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.sfc.SFCGetLineNumber;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.DeleteActionCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.ActionContainerFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.WithTextColorPropertiesFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.policies.StyledTextAttributeDirectEditPolicy;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.jface.viewers.ComboBoxCellEditor;

/*
 * A trivial wrapper over the ActionContainerFigure. And a very fancy flow page.
 */
public class ActionContainerEditPart 	
	extends AbstractSFCGraphicalEditPart 
	implements 	NodeEditPart, SfcEditPartWithID, 
				WithStyledTextEditPart, IWithFlowPagePart {
	
	/**
	 * Listens on the ActionContainer; the second adapter listens on its assignment, so name edits
	 * also trigger a refresh.
	 */
	private ActionContainerAdapter _adapter;
	private WithNameAdapter 	   _withNameAdapter;
	
	/**
	 * Coloring last applied by decorateAndFancify; null until that method first runs.
	 */
	private List<ColoringInfo> _colourInfoList; 
	
	public ActionContainerEditPart(ActionContainer actionContainer) {
		setModel(actionContainer);
		
		_adapter 	     = new ActionContainerAdapter();
		_withNameAdapter = new WithNameAdapter();		
		
		createListeners();
	}

	private void createListeners() {
		// Flow page highlights are cleared when a selection change leaves the part without focus
		// and when the part is deactivated, so none linger.
		super.addEditPartListener(new EditPartListener() {
			
			@Override
			public void selectedStateChanged(EditPart part) {
				
				if(!ActionContainerEditPart.this.hasFocus()) {
					
					ActionContainerEditPart.this.clearHighlights();
				}
			}
			
			@Override
			public void removingChild(EditPart child, int index) {}
			
			@Override
			public void partDeactivated(EditPart part) {
				
				ActionContainerEditPart.this.clearHighlights();
			}
			
			@Override
			public void partActivated(EditPart part) {}
			
			@Override
			public void childAdded(EditPart child, int index) {}
		});
	}

	/*
	 * Clear all highlighting from all flow page items
	 */
	private void clearHighlights() {
		
		SfcCustomFlowPage flowPage = getFlowPage();
		if(flowPage != null) {
			
			flowPage.clearAllSelections();
		}
	}

	public void createEditPolicies() {
		
		// PF parts get no direct-edit policy, and performRequest likewise opens no editor for
		// them.
		if (!isPfEditPart()) {
			installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new StyledTextAttributeDirectEditPolicy());
		}
		
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new SFCActionContainerLayoutEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new SFCDeleteActionComponentEditPolicy());
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, getDefaultSFCSelectionPolicy());
	}

	protected IFigure createFigure() {
		ActionContainer actionContainer = getModel();
		// The figure is built from the qualifier and assignment name at creation; refreshVisuals
		// later resets only the qualifier text from the model.
		return new ActionContainerFigure(actionContainer.getQualifier(), actionContainer.getAssignment().getName());
	}

	public ActionContainerFigure getActionContainerFigure() {
		return (ActionContainerFigure) getFigure();
	}

	public void activate() {
		
		// The isActive guard keeps a repeated activate from adding each adapter twice; deactivate
		// removes them only while active, for the same reason.
		if (!isActive()) {
			getModel().eAdapters().add(_adapter);
			getModel().getAssignment().eAdapters().add(_withNameAdapter);
		}
		
		super.activate();
	}
	
	public void deactivate() {
		if (isActive()) {
			getModel().eAdapters().remove(_adapter);
			getModel().getAssignment().eAdapters().remove(_withNameAdapter);
		}
		
		super.deactivate();
	}
	
	public ActionContainer getModel() {
		return (ActionContainer) super.getModel();
	}
	
	public Label getQualifierLabel() {
		return ((ActionContainerFigure)getFigure()).getQualifierLabel();
	}
	
	public void refreshTargetConnections()	{
		super.refreshTargetConnections();
	}
	
	protected List<Connection> getModelTargetConnections() {
		
		// Only the first action under its parent gets a connection from its containing Step, so a
		// step with several actions draws a single association line. The cast requires the
		// action's container to be a Step.
		int thisActionIndex = getParent().getChildren().indexOf(this);
		if (thisActionIndex == 0) {
			ActionContainer actionContainer = getModel();
			Step step = (Step) actionContainer.eContainer();
			return Collections.singletonList((Connection)new AssociationConnection(step, actionContainer));
		}
		
		return Collections.emptyList();
	}
	
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		
		// Only target anchors are supplied, for the association line; every other anchor query
		// returns null.
		return new ActionConnectionAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return null;
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return null;
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return null;
	}
	
	private class ActionConnectionAnchor extends AbstractConnectionAnchor{

		public ActionConnectionAnchor(IFigure owner) {
			super(owner);
		}
		
		/**
		 * The anchor is the figure's top-left corner in absolute coordinates moved 10 pixels down,
		 * whatever the reference point; absolute bounds at (40, 100) give (40, 110).
		 */
		public Point getLocation(Point reference) {
			IFigure actionFigure = getOwner();
			Rectangle bounds = actionFigure.getBounds().getCopy();
			actionFigure.translateToAbsolute(bounds);
			Point anchorPoint = bounds.getTopLeft();
			anchorPoint.y = anchorPoint.y + 10;
			return anchorPoint;
		}
	}
	
	@Override
	protected void refreshVisuals() {
		ActionContainerFigure actionContainerFigure = (ActionContainerFigure) getFigure();
		actionContainerFigure.getQualifierLabel().setText(getModel().getQualifier().getName());
		getFigure().revalidate();
			
		// Decoration runs on every refresh, so each model change also reapplies the coloring and
		// error annotations.
		decoratePartInEditor();
	}
	
	public void performRequest(Request req) {
		
		// The styled-text region is the flow page's parent. It is tested first, so where it
		// overlaps the qualifier area the assignment editor wins.
		IFigure figureForStyledText = ((WithTextColorPropertiesFigure)getFigure()).getFlowPage().getParent();
		Label qualifierLabel = getQualifierLabel();
		
		if(req instanceof LocationRequest && 
				SFCUIUtilities.isRequestWithinBoundsOf(figureForStyledText, (LocationRequest)req)) { 
			
			// An editor opens only on REQ_OPEN, when the model may be modified and the part is not
			// PF; other requests have no effect.
			if (req.getType() == RequestConstants.REQ_OPEN &&
				SFCUIUtilities.isModificationAllowed(getModel()) &&
				!isPfEditPart()) 
			{
				LabelDirectEditManger manager = 
					new LabelDirectEditManger(this, 
											  StyledTextCellEditor.class, 
											  new StyledTextCellEditorLocator(figureForStyledText),
											  getModel().getAssignment().getName());
				manager.show();
			}
		}
		else if(req instanceof LocationRequest && 
				SFCUIUtilities.isRequestWithinBoundsOf(qualifierLabel.getParent(), (LocationRequest)req)) {
			
			if(req.getType() == RequestConstants.REQ_OPEN &&
					SFCUIUtilities.isModificationAllowed(getModel()) &&
					!isPfEditPart()) 
			{
				
				ComboDirectEditManager manager = 
						new ComboDirectEditManager(this, 
												   ComboBoxCellEditor.class, 
												   new LabelAligningCellEditorLocator(qualifierLabel),
												   qualifierLabel);
				manager.show();
			}
		}
	}

	public SfcCustomFlowPage getFlowPage() {
		ActionContainerFigure actionContainerFigure = (ActionContainerFigure) getFigure();
		return actionContainerFigure.getFlowPage();
	}
 
	@Override
	public void decorateAndFancify(Map<String, List<ColoringInfo>> allColoringInfo,
			Map<String, List<Map<String, Object>>> errorMap) {
		ActionContainer actionContainer 	= (ActionContainer) getModel();
		String actionContainerLabelId 		= actionContainer.getAssignment().getId();
		
		// Reset to empty on each call so colours from an earlier pass do not persist when the map
		// no longer has an entry for this assignment.
		this._colourInfoList = Collections.emptyList();
		
		// check if there are coloring annotations for the current action container
		if(allColoringInfo.containsKey(actionContainerLabelId)) {
			this._colourInfoList = allColoringInfo.get(actionContainerLabelId);
		}
		
		// Errors are looked up by the same assignment id; with no entry the flow page gets an
		// empty list.
		List<Map<String, Object>> errors = Collections.emptyList();
		if(errorMap.containsKey(getModel().getAssignment().getId())) {
			errors = errorMap.get(getModel().getAssignment().getId());
		}
		
		getFlowPage().setAssignmentColorProperties(this._colourInfoList, 
				actionContainer.getAssignment().getName(), 
				errors);
	}

	public int getLineNumber() {
		// Stays -1 when no AST controller exists for the project's model. Otherwise the
		// SFCGetLineNumber visitor walks the editor's POU element for the assignment id and
		// reports the line it found.
		int lineNumber = -1;
		String actionContainerLabelId = getModel().getAssignment().getId();
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getModel());
		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		
		SFCEditor sfcEditor = (SFCEditor) ((DefaultEditDomain) getViewer().getEditDomain()).getEditorPart();
		
		if(astController != null) {
			PElem pElem = astController.getElemById(sfcEditor.getPou().getId());
			SFCGetLineNumber sfcGetLineNumber = new SFCGetLineNumber(actionContainerLabelId);
			pElem.apply(sfcGetLineNumber);
			
			lineNumber = sfcGetLineNumber.getLineNumber();
		}
		
		return lineNumber;
	}

	public String getAssignmentText() {
		return getModel().getAssignment().getName();
	}
	
	
	@Override
	public List<ColoringInfo> getColourInfoList() {
		return this._colourInfoList;
	}
	
	@Override
	public String getAssociatedModelID() {
		return getModel().getId();
	}
	
	private class ActionContainerAdapter implements Adapter {

		public void notifyChanged(Notification notification) {
			ActionContainerEditPart.this.refreshVisuals();
		}

		public Notifier getTarget() {
			return ActionContainerEditPart.this.getModel();
		}

		public void setTarget(Notifier newTarget) {}

		public boolean isAdapterForType(Object type) {
			return type.equals(ActionContainer.class);
		}
		
	}
	
	private class WithNameAdapter implements Adapter {

		public void notifyChanged(Notification notification) {
			ActionContainerEditPart.this.refreshVisuals();
		}

		public Notifier getTarget() {
			return ActionContainerEditPart.this.getModel().getAssignment();
		}

		public void setTarget(Notifier newTarget) {}

		public boolean isAdapterForType(Object type) {
			return type.equals(WithName.class);
		}		
	}
	
	
	private class SFCActionContainerLayoutEditPolicy extends LayoutEditPolicy {

		protected Command getCreateCommand(CreateRequest request) {
			
			CreateRequest cr = (CreateRequest) request;
			// Only ActionContainer creations are accepted, and the parent edit part supplies their
			// command; any other type gets null, meaning not allowed here.
			if (cr.getNewObjectType() == ActionContainer.class) {
				Command createActionCommand = getParent().getCommand(request);
				return createActionCommand;
			}
			return null;
		}

		/**
		 * No child policies and no move command, so nothing can be moved inside this container.
		 */
		protected EditPolicy createChildEditPolicy(EditPart child) {
			// ignore
			return null;
		}

		protected Command getMoveChildrenCommand(Request request) {
			// ignore
			return null;
		}
		
	}
	
	private class SFCDeleteActionComponentEditPolicy extends ComponentEditPolicy {

		protected Command getDeleteCommand(GroupRequest request) {

			// Deletion is offered only when the model may be modified; a null command leaves GEF
			// with nothing to execute.
			if (SFCUIUtilities.isModificationAllowed(getModel())) {
				return new DeleteActionCommand(getModel());
			} else {
				return null;
			}
		}		
	}
}

package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.CreateActionContainerCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigureContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.handlers.BaseCommandRequestHandler;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.swt.graphics.Color;

/**
 * The EditPart associated with a {@link Step} model object. It is associated with the main figure
 * (the {@link StepFigure}) and will contain children for any {@link ActionContainer}s associated
 * with this step.
 * <p>
 * The listening to model changes is provided by the subclasses
 * {@link StepEditPartOffline} and {@link StepEditPartOnline},
 * while the actions contained in the step are handled here.
 */
public abstract class StepEditPart extends WithEditableTextFlowEditPart {

	/**
	 * Adapter for listening to the {@link Step} model object for changes.
	 */
	protected Adapter _stepAdapter;

	/**
	 * Initialises a {@link StepEditPart} for the given {@link Step}.
	 *
	 * @param step
	 *            The {@link Step} mode object to which this connects.
	 */
	protected StepEditPart(Step step) {
	    super();
		setModel(step);
		initialiseStepAdapter();
	}

	/**
	 * Initialises the {@link #_stepAdapter} to handle changes in model objects
	 * related to steps.
	 */
	protected abstract void initialiseStepAdapter();

	@Override
	protected IFigure createFigure() {
		Step step = getModel();
		// The figure reads the name at creation; offline, refreshVisuals later rewrites the text.
		return new StepFigureContainer(step.getAssignment().getName(), step.getInitial());
	}

	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();
		installEditPolicy( LayoutEditPolicy.LAYOUT_ROLE, new SFCStepLayoutEditPolicy() );
	}

	@Override
	protected List<ActionContainer> getModelChildren() {
		Step step = getModel();
		return step.getActions();
	}

	@Override
	protected List<Connection> getModelSourceConnections() {
		List<Connection> outgoingConnections = super.getModelSourceConnections();

		// Add in connections between the step and the first set of actions in the step to act
		// as if it was an outgoing connection
		List<ActionContainer> actionContainers = getModelChildren();
		if( !actionContainers.isEmpty() ) {
			// A pseudo connection links the step only to its first action container, so it is
			// drawn as an outgoing line; it is absent when there are no actions.
			outgoingConnections.add( new AssociationConnection( getModel(), actionContainers.get( 0 ) ));
		}
		return outgoingConnections;
	}

	@Override
	protected EditPart createChild(Object model) {
		if( model instanceof ActionContainer ) {
			return new ActionContainerEditPart( (ActionContainer) model );
		}
		throw new IllegalArgumentException( "Unsupported model type below 'Step': " + model );
	}

	/**
	 * Adds a new figure (for an {@link ActionContainer}) to the figure holding
	 * all action figures, creating that figure first if needed.
	 */
	@Override
	protected void addChildVisual(EditPart childEditPart, int index) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();

		StepFigureContainer stepFigureContainer = (StepFigureContainer)getFigure();
		IFigure allActionsContainer;
		// Child 0 of the container is the step figure itself; child 1, the actions holder, is
		// created lazily when the first action arrives.
		if( stepFigureContainer.getChildren().size() == 1) {
			// To create all actions container only if there is an action child
			allActionsContainer = new Figure();
			ToolbarLayout actionsLayout = new ToolbarLayout(false);
			actionsLayout.setSpacing(0);
			allActionsContainer.setLayoutManager(actionsLayout);
			stepFigureContainer.add(allActionsContainer);
		}
		else {
			// Reuses the existing actions holder so all actions share one vertical layout.
			allActionsContainer = (IFigure) stepFigureContainer.getChildren().get(1);
		}
		allActionsContainer.add(child, index);
	}

	/**
	 * Removes an {@link IFigure} of an {@link ActionContainer}
	 * from the main {@link StepFigure}.
	 */
	@Override
	protected void removeChildVisual(EditPart childEditPart) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		StepFigureContainer stepFigureContainer = (StepFigureContainer)getFigure();
		if( stepFigureContainer.getChildren().size() > 1 && stepFigureContainer.getChildren().get(1) instanceof IFigure) {
			IFigure allActionsContainer = (IFigure)stepFigureContainer.getChildren().get(1);
			allActionsContainer.remove(child);
			// The actions holder is dropped with its last action, restoring the single-child state
			// addChildVisual expects.
			if (allActionsContainer.getChildren().isEmpty()) {
				stepFigureContainer.remove(allActionsContainer);
			}
		}
		else throw new IllegalStateException("Could not remove an ActionContainerFigure to a StepContainerFigure as the children of the "
				+ "StepContainerFigure are not in the expected form.");
	}

	/**
	 * Handles any requests sent to this editpart, such as opening the edit field for renaming.
	 */
	@Override
	public void performRequest(Request req) {

		// Requests are only handled when located inside the parent of the step's flow page, the
		// area holding the name text.
		IFigure figureForStyledText = ((StepFigureContainer) getFigure()).getFlowPage().getParent();

		if( req instanceof LocationRequest && SFCUIUtilities.isRequestWithinBoundsOf(
				figureForStyledText, (LocationRequest)req ) ) {

			// Renaming opens only on a double-click style open request, when modification is
			// allowed and in offline mode.
			if( req.getType() == RequestConstants.REQ_OPEN && SFCUIUtilities.isModificationAllowed( getModel() )
					&& !isPfEditPart() ) {
				LabelDirectEditManger manager = new LabelDirectEditManger(
						this,
						StyledTextCellEditor.class,
						new StyledTextCellEditorLocator( figureForStyledText ),
						getModel().getAssignment().getName() );
				manager.show();
			}
		}
	}

	@Override
	public void activate() {
        if( !isActive() ) {
        	// Adapter added only on the inactive-to-active transition to avoid duplicate
        	// registration.
        	getModel().eAdapters().add( _stepAdapter );
        }
        super.activate();
	}

	@Override
	public void deactivate() {
		if( isActive() ) {
			getModel().eAdapters().remove( _stepAdapter );
		}
		super.deactivate();
	}

	@Override
	public Step getModel() {
		return (Step) super.getModel( );
	}

	@Override
	public TextFlow getEditableTextFlow() {
		return ((StepFigureContainer)getFigure()).getStepFigure().getStepTextFlow();
	}

	@Override
	public String getAssociatedModelID() {
		return getModel().getId();
	}

	@Override
	public void decorateAndFancify(Map<String, List<ColoringInfo>> allColoringInfo,
			Map<String, List<Map<String, Object>>> errorMap) {

		Step step = getModel();

		// The name is underlined when errors exist for the assignment id, while the border
		// reflects errors for the step id itself.
		Color underlineColour = errorMap.containsKey(step.getAssignment().getId()) ? SWTConstants.ERROR_COLOR : null;

		Color borderColour = errorMap.containsKey(step.getId()) ? SWTConstants.ERROR_COLOR
				: SWTConstants.NO_ERROR_COLOR;

		getStepFigure().getStepTextFlow().setUnderLineColor(underlineColour);
		getStepFigure().setBorderColor(borderColour);
	}

	/**
	 * @return The {@link StepFigure} giving the main visual representation
	 *         of this {@link StepEditPart}.
	 */
	private StepFigure getStepFigure() {
		return ((StepFigureContainer) getFigure()).getStepFigure();
	}

	/**
	 * LayoutEditPolicy for managing the creation of ActionContainer children
	 * for the step
	 */
	private class SFCStepLayoutEditPolicy extends LayoutEditPolicy {
		@Override
		protected Command getCreateCommand( CreateRequest request ) {
			CreateRequest cr = request;
			// Only creations of ActionContainer objects are handled; other requests return null
			// and are not executable here.
			if( cr.getNewObjectType() == ActionContainer.class ) {
				Object newAction = cr.getNewObject( );
				if( newAction instanceof ActionContainer ) {
					Optional<Object> selectedModelOpt = BaseCommandRequestHandler.getFirstSelectedModelObject( cr );
					// The currently selected model object is passed on to position the new action container
					return new CreateActionContainerCommand( (Step) getHost().getModel( ) , (ActionContainer) newAction, selectedModelOpt);
				}
			}
			return null;
		}

		@Override
		protected EditPolicy createChildEditPolicy(EditPart child) {
			return null;
		}

		@Override
		protected Command getMoveChildrenCommand(Request request) {
			// No action
			return null;
		}

	}

	@Override
	public SfcCustomFlowPage getFlowPage() {
		SfcCustomFlowPage flowPage = null;
		IFigure figure = getFigure();
		if(figure instanceof StepFigureContainer) {
			StepFigure stepFigure = ((StepFigureContainer) figure).getStepFigure();
			flowPage = stepFigure.getFlowPage();
		}
		return flowPage;
	}

}

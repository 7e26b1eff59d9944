package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.SetInitialAndRegularStepCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigureContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

/**
 * The EditPart associated with a Step model object in the edit mode. It is associated with the main figure
 * (the {@link StepFigure}).
 * <p>
 * It listens for changes to the step and its name, and handles requests
 * to modify the initial attribute of the step.
 */
public class StepEditPartOffline extends StepEditPart {

    /**
     * The role of the EditPolicy for controlling the behaviour when users attempt to modify the
     * initial property of the {@link Step}.
     */
    private final String MODIFY_INITIAL_POLICY = "ModifyInitialStepPolicy";

	/**
	 * An {@link Adapter} to listen for changes to the name assignment
	 * associated with this step.
	 */
	protected Adapter _withNameAdapter;

	/**
	 * Initialises a {@link StepEditPartOffline} for the given {@link Step}.
	 * @param step The {@link Step} mode object to which this connects.
	 */
	public StepEditPartOffline(Step step) {
		super(step);
		// The name adapter is bound to the assignment present at construction; a later replacement
		// of the assignment is not tracked.
		_withNameAdapter = new WithConnectionsEditPart.WithNameAdapter(getModel().getAssignment());
	}

	@Override
	public void activate() {
        if( !isActive() ) {
        	// Listening on the assignment object catches renames that do not notify the step
        	// itself.
        	getModel().getAssignment().eAdapters().add( _withNameAdapter );
        }
        super.activate();
	}

	@Override
	public void deactivate() {
		if( isActive() ) {
			getModel().getAssignment().eAdapters().remove( _withNameAdapter );
		}
		super.deactivate();
	}

	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();
		installEditPolicy( MODIFY_INITIAL_POLICY, new SFCModifyInitialPolicy() );
	}

	/**
	 * An {@link Adapter} that listens for changes to the {@link Step} model:
	 * <ul>
	 * 	<li>When sources or targets are added or removed, calls
	 * 	refreshSourceConnections() and refreshTargetConnections().</li>
	 * 	<li>When children are added or removed, calls refreshChildren().</li>
	 * 	<li>When the initial attribute is changed, calls {@link #refreshVisuals()}.</li>
	 * </ul>
	 */
	private class StepAdapterOffline implements Adapter {
		@Override
		public void notifyChanged(Notification notification) {
			switch( notification.getFeatureID( Step.class )) {
			// Features 1 and 2 of Step change incoming or outgoing links, so both connection sets
			// are refreshed.
			case 1:
			case 2:
				refreshSourceConnections();
				refreshTargetConnections();
				break;
			// Feature 4 triggers only a visual refresh, covering the initial-step marker.
			case 4:
				refreshVisuals();
				break;
			// Feature 5 changes the action list; order matters, since children must exist before
			// source connections are rebuilt and before actions refresh their targets.
			case 5:
			    refreshChildren();
			    // Refresh source connections to ensure the connection exists between the step and
			    // its first action element
			    refreshSourceConnections();
			    // Also refresh target connections from actions to targets, in case an action
			    // has just been added to the first slot of this step.
			    for( Object c : getChildren() ) {
			        if( c instanceof ActionContainerEditPart) {
			            ((ActionContainerEditPart)c).refreshTargetConnections();
			        }
			    }
	            break;
			default:
				break;
			}
		}

		@Override
		public Notifier getTarget() {
			return getModel();
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type.equals(Step.class);
		}
	}

	@Override
	protected void refreshVisuals() {
		EditPart parent = getParent();
		// Figure updates are skipped until the part is attached under a graphical parent.
		if( parent instanceof GraphicalEditPart ) {
			IFigure figure = getFigure();
			//we need to refresh the step figure to initialise it correctly
			//when being initialised, the name is empty
			if(figure instanceof StepFigureContainer) {
				StepFigure stepFigure = ((StepFigureContainer) figure).getStepFigure();
				stepFigure.getStepTextFlow().setText(getModel().getAssignment().getName());
				stepFigure.setInitial(getModel().getInitial());
				figure.revalidate();
			}
		}
		// Error decoration runs even when the figure update is skipped.
		decoratePartInEditor();
	}

	/**
	 * Creates the adapter listening to changes of the step in the edit mode.
	 */
	@Override
	protected void initialiseStepAdapter() {
		_stepAdapter = new StepAdapterOffline();
	}

	/**
	 * A ComponentEditPolicy that handles requests to modify the
	 * initial property of the {@link Step}.
	 */
	private class SFCModifyInitialPolicy extends ComponentEditPolicy {

		@Override
		public Command getCommand( Request request ) {
            // Only the "ModifyInitialAttribute" request type toggles the step between initial and
            // regular; all others fall back to the default policy.
            if ("ModifyInitialAttribute".equals(request.getType())) {
                SetInitialAndRegularStepCommand setInitialRegularStepCommand
                    = new SetInitialAndRegularStepCommand(getModel());
                return setInitialRegularStepCommand;
            }
            return super.getCommand(request);
		}
	}

}

package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Handles project close, delete, activation and inactivation events.
 */
public class ProjectNotifier implements IPasEventListener {

	public void closeProjectFinalisation(IPasProject pasProject) {
		disposeDeploymentController(pasProject);
	}

	/**
	 * Sets up the marker problem providers of the activated project and
	 * invalidates its {@link DeploymentController}.
	 */
	public void activateProjectInitialisation(IPasProject pasProject) {
		// Marker providers are set before invalidation so the rebuilt state reports problems
		// through them.
		DeploymentController controller = DeploymentController.getInstance( pasProject );
		MarkerHandler handler = controller.getMarkerHandler();
		handler.setMarkerProblemProviders( pasProject );

		controller.invalidate( true );
	}

	/**
	 * Clears errors and marker problem providers when the project becomes inactive.
	 */
	public void inactiveProjectFinalisation(IPasProject pasProject) {
		// Clears errors before removing providers, leaving no markers from this project's
		// controller.
		DeploymentController controller = DeploymentController.getInstance( pasProject );
		MarkerHandler handler = controller.getMarkerHandler();
		handler.clearErrors();
		handler.clearMarkerProblemProviders();
	}



	/**
	 * Disposes the project's {@link DeploymentController} before the project is deleted.
	 */
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {
		disposeDeploymentController( pasProjectDeleted );
	}

	/**
	 * Null projects are ignored, so close or delete events without a project do nothing.
	 */
	private void disposeDeploymentController(IPasProject pasProject) {
		if ( pasProject != null ) {
			DeploymentController.dispose( pasProject );
		}
	}

	/**
	 * Dispatches on the event type string; unknown types are ignored and only the first matching
	 * handler runs.
	 */
	@Override
	public void handleEvent(IPasEvent event) {
		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.close" ) ) {
			closeProjectFinalisation( event.getProject() );
			return;
		} 

		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.activate" ) ) {
			activateProjectInitialisation( event.getProject() );
			return;
		}

		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.inactivefinalisation" ) ) {
			inactiveProjectFinalisation( event.getProject() );
			return;
		}

		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.predelete" ) ) {
			prePasProjectDelete( event.getProject() );
			return;
		}

		// a project deleted without the pre-delete event (the build's hidden shadow project)
		if ( event.getType().equals( "com.dravera.pas.platform.logic.project.postdelete" ) ) {
			disposeDeploymentController( event.getProject() );
			return;
		}
	}
}

/*
 * Sends a request of a fixed type to each selected edit part and runs the commands returned as one
 * compound command.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import org.eclipse.gef.Request;

public class AddStepTransitionHandler extends BaseCommandRequestHandler {
	
	public static final String CREATE_STEP_TRANSITION_REQUEST = "CreateStepTransitionRequest";
	
	
	
	@Override
	public Request createRequest() {
		Request createRequest = new Request();
		createRequest.setType(CREATE_STEP_TRANSITION_REQUEST);
		return createRequest;
	}


}

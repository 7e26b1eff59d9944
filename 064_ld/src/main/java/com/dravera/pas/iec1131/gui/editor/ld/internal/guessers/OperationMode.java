/*
 * Classifies a GEF request as a create or a move, either by its Java class or by its request type
 * string.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * The mode of operation.
 *
 */
public enum OperationMode {

	CREATE,
	
	MOVE; 
	
	/**
	 * The mode comes from the request's class alone, and any other request class gives null.
	 */
	public static OperationMode getCurrentMode(Request request) {
		
		if (request instanceof CreateRequest) {
			return CREATE;
		}

		if (request instanceof ChangeBoundsRequest) {
			return MOVE;
		}

		return null;
	}
	
	/**
	 * This checks the type string rather than the class, so it can disagree with getCurrentMode.
	 */
	public static boolean isCreateRequest(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType());
	}
	
	public static boolean isMoveRequest(Request request) {
		// Both a plain move and a move of children count as a move.
		if ((RequestConstants.REQ_MOVE.equals(request.getType()) ||
		    (RequestConstants.REQ_MOVE_CHILDREN.equals(request.getType())))) {
			
			return true;
		}
		return false;
	}
}

/*
 * Collects what a guesser needs about a GEF edit in progress: the create or drag-and-drop request,
 * the host edit part, a line-drop flag and the target edit part found by an operation. Callers
 * fill it in through the setters, and operations then read it back. getRequest and
 * getCursorPosition look at the create request first and the drag-and-drop request second.
 * getCursorPosition uses the host's figure, so the host must be set before it is called while a
 * request carries a location.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Context containing additional information of {@link IGuesser}. 
 */
public class GuesserContext {

	private CreateRequest _createRequest;
	
	private ChangeBoundsRequest _dndRequest;
	
	private GraphicalEditPart _host;
	
	private boolean _lineDrop = false;
	
	private GraphicalEditPart _targetEditPart;
	
	public void setRequest(CreateRequest createRequest) {
		
		_createRequest = createRequest;
	}

	public void setRequest(ChangeBoundsRequest request) {
		_dndRequest = request;
	}
	
	/**
	 * Returns the current request.
	 */
	public Request getRequest() {
		
		// Setting one request never clears the other, so if both are set the create request is
		// always returned.
		if (_createRequest != null) {
			return _createRequest;
		}

		if (_dndRequest != null) {
			return _dndRequest;
		}
		
		return null;
	}
	
	/**
	 * Sets the host EditPart.
	 * @param host - see above.
	 */
	public void setHost(GraphicalEditPart host) {
		
		_host = host;
	}

	/**
	 * Returns the host EditPart.
	 */
	public GraphicalEditPart getHost() {
		return _host;
	}
	
	/**
	 * Returns the cursor position relative to the host figure.
	 */
	public Point getCursorPosition() {
		
		if (_createRequest != null && _createRequest.getLocation() != null) {
			
			// The location is copied because translateToRelative changes the point in place, and
			// the request's own location must stay absolute.
			Point p = new Point(_createRequest.getLocation());
			_host.getFigure().translateToRelative(p);

			return p;
		}
		
		if (_dndRequest != null && _dndRequest.getLocation() != null) {
			
			Point p = new Point(_dndRequest.getLocation());
			_host.getFigure().translateToRelative(p);

			return p;
		}
		
		// (-1,-1) is returned when neither request has a location, so callers always get a point
		// and never null.
		return new Point(-1,-1);
	}
	
	public boolean isLineDrop() {
		return _lineDrop;
	}

	public void setLineDrop(boolean _lineDrop) {
		this._lineDrop = _lineDrop;
	}

	public GraphicalEditPart getTargetEditPart() {
		return _targetEditPart;
	}

	public void setTargetEditPart(GraphicalEditPart editPart) {
		_targetEditPart = editPart;
	}
}

package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.WithAnchor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;

import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;

/**
 * Edit part for a node that has connections; the wrapped model inside the ProxyModel is registered
 * too, so lookups by either object find this part.
 */
public abstract class WithConnectionsEditPart  extends CommonBaseEditPart implements NodeEditPart {

	public WithConnectionsEditPart(final ProxyModel model) {
		super();
		setModel(model);
	}

	@Override
	public ProxyModel getModel() {
		return (ProxyModel) super.getModel();
	}

	/**
	 * Registers the wrapped model as well, so it can be found
	 * in the viewer's edit part registry.
	 */
	@Override
	protected final void registerModel() {
		// super call first
		super.registerModel();
		// The inner model object maps to this part as well, so code that only knows the inner
		// model can find its edit part.
		getViewer().getEditPartRegistry().put(getModel().getModel(), this);
	}

	/**
	 * Unregisters the model.
	 */
	@Override
	protected final void unregisterModel() {
		// Removes the entry only if it still points to this part, so an entry put there by another
		// part for the same inner model is kept.
		final Map registry = getViewer().getEditPartRegistry();
		if (registry.get(getModel().getModel()) == this) {
			registry.remove(getModel().getModel());
		}
		// super call last 
		super.unregisterModel();
	}
	
	/**
	 * <p>Updates the model. This edit part will be reregistered for the new model.</p>
	 * @param model new model
	 */
	public void updateModel(final ProxyModel model) {
		// Unregistering must run before setModel, since it uses the current model to find the
		// registry entries to remove.
		unregisterModel();
		setModel(model);
		registerModel();
	}

	/**
	 * Create a ConnectionAnchor
	 * @param position the position
	 * @return the anchor of the figure for the given position, or a chopbox anchor
	 */
	protected ConnectionAnchor createConnectionAnchor(final WithAnchor.Position position) {
		// Figures that supply their own anchors decide where the line attaches; all others get a
		// chopbox anchor on their bounds.
		if (getFigure() instanceof WithAnchor) {
			WithAnchor withAnchor = (WithAnchor) getFigure();
			return withAnchor.getAnchor(position);
		} else {
			return new ChopboxAnchor(getFigure());
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(final ConnectionEditPart connection) {
		return createConnectionAnchor(WithAnchor.Position.DYNAMIC);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(final ConnectionEditPart connection) {
		return createConnectionAnchor(WithAnchor.Position.DYNAMIC);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * More precisely it is specified that for a request which is a create connection request
	 * a specific anchor will be returned only if
	 * such a connection is valid.
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(final Request request) {
		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest creationRequest = 
					(CreateConnectionRequest)request;
			// Only a start command of the ladder connection type can say if this node is a valid
			// source; any other start gives no anchor.
			Command cmd = creationRequest.getStartCommand();
			if (!(cmd instanceof ConnectionModificationCommand)) {
				return null;
			}
			// Returning null for an invalid source means no anchor is shown for it while the
			// connection is being created.
			if (!((ConnectionModificationCommand) cmd).isValidSource(getModel().getModel())) {
				return null;
			}
			// While a connection is being created, the source attaches on the right side of the
			// node.
			return createConnectionAnchor(WithAnchor.Position.FORCED_RIGHT);
		}
		
		return createConnectionAnchor(WithAnchor.Position.DYNAMIC);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * More precisely it is specified that for a request which is a create connection request
	 * a specific anchor will be returned only if
	 * such a connection is valid.
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(final Request request) {
		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest creationRequest = 
					(CreateConnectionRequest)request;
			Command cmd = creationRequest.getStartCommand();
			if (!(cmd instanceof ConnectionModificationCommand)) {
				return null;
			}
			if (!((ConnectionModificationCommand) cmd).isValidTarget(getModel().getModel())) {
				return null;
			}
			// A new connection's target attaches on the left, so lines run from left to right.
			return createConnectionAnchor(WithAnchor.Position.FORCED_LEFT);
		}
		
		// Requests other than creation get no target anchor, unlike the source, which falls back
		// to a dynamic anchor.
		return null;
	}
}

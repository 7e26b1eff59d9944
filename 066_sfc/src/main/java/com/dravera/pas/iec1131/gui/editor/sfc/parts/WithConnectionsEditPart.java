/*
 * Base edit part for SFC nodes joined by connections. It derives at most one outgoing and one
 * incoming connection from the first entries of the model's outputs and inputs. It chooses anchors
 * by side and installs the component policy outside powerflow mode. It also clears the flow page's
 * selections when the part is deactivated, or when its selected state changes while it lacks
 * focus. WithNameAdapter refreshes visuals on any change to a named model element.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.editPolicy.SFCWithConnectionsComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor.AnchorPosition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;

/**
 * Abstract edit part that holds common information for the following/preceding connections.
 * 
 */
public abstract class WithConnectionsEditPart extends AbstractSFCGraphicalEditPart implements NodeEditPart, IWithFlowPagePart {

	public WithConnectionsEditPart() {
		// Registering the listener in the constructor gives each instance exactly one listener for
		// its whole life.
		createListeners();
	}

	private void createListeners() {
		super.addEditPartListener(new EditPartListener() {

			@Override
			public void childAdded(EditPart editPart, int index) {
			}

			@Override
			public void partActivated(EditPart editPart) {
			}

			@Override
			public void partDeactivated(EditPart editPart) {
				clearHighlights();
			}

			@Override
			public void removingChild(EditPart editPart, int index) {
			}

			@Override
			public void selectedStateChanged(EditPart editPart) {
				// A selection change while the part has focus leaves the flow-page selections in
				// place.
				if (!hasFocus()) {
					clearHighlights();
				}
			}
		});
	}

	private void clearHighlights() {
		SfcCustomFlowPage flowPage = getFlowPage();
		// A subclass's getFlowPage may return null, and that case is skipped.
		if (flowPage != null) {
			flowPage.clearAllSelections();
		}
	}

	/**
	 * Only the first output is considered; a null first slot yields an empty list. A new
	 * PrimaryConnection is built on every call.
	 */
	protected List<Connection> getModelSourceConnections() {
		IWithMultipleConnections w = (IWithMultipleConnections) getModel();
		List<Connection> outgoingConnections = new ArrayList<>();
		if (w.getOutputs().get(0) != null) {
			outgoingConnections.add(new PrimaryConnection(w, (IWithMultipleConnections) w.getOutputs().get(0)));
		}
		return outgoingConnections;
	}

	/**
	 * Mirror of the source side: one connection from the first input to this model, or none when
	 * that slot is null.
	 */
	protected List<Connection> getModelTargetConnections() {
		IWithMultipleConnections w = (IWithMultipleConnections) getModel();
		List<Connection> incomingConnections = new ArrayList<>();
		if (w.getInputs().get(0) != null) {
			incomingConnections.add(new PrimaryConnection((IWithMultipleConnections) w.getInputs().get(0), w));
		}
		return incomingConnections;
	}

	@Override
	protected void createEditPolicies() {
		if (!isPfEditPart()) {
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new SFCWithConnectionsComponentEditPolicy());
		}

	}
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		EditPart target = connection.getTarget();
		// Connections into an action container leave from the right side and all others from the
		// bottom. Incoming connection parts attach at the top.
		AnchorPosition position = target != null && target.getModel() instanceof ActionContainer
				? AnchorPosition.RIGHT : AnchorPosition.BOTTOM;
		return createConnectionAnchor(position);
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return createConnectionAnchor(AnchorPosition.TOP);
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		// No anchor is given for request-based feedback; both request variants return null.
		return null;
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return null;
	}

	protected ConnectionAnchor createConnectionAnchor(AnchorPosition position) {
		// Figures implementing WithConnectionAnchor pick their own anchor per side. Others get a
		// ChopboxAnchor, which ignores the requested side and places the end on the figure's
		// border toward the other end.
		if (getFigure() instanceof WithConnectionAnchor) {
			WithConnectionAnchor withAnchor = (WithConnectionAnchor) getFigure();
			return withAnchor.getAnchor(position);
		}

		return new ChopboxAnchor(getFigure());
	}

	protected class WithNameAdapter implements Adapter {
		private WithName _withName;

		public WithNameAdapter(WithName withName) {
			_withName = withName;
		}

		@Override
		public void notifyChanged(Notification notification) {
			// Any notification, whatever the feature, triggers a full refreshVisuals.
			refreshVisuals();
		}

		@Override
		public Notifier getTarget() {
			return _withName;
		}

		@Override
		public void setTarget(Notifier newTarget) {
			//not used
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return type.equals(WithName.class);
		}
	}
}

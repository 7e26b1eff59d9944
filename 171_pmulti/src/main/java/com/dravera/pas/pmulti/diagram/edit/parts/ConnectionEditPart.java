package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a wire of the page between an output interface and an input interface (the
 * edit part's source is the input, its target the output). A wire of
 * failsafe data is drawn thicker. While the editor's inter resource filter is on, the wires are
 * hidden; the wires of a block the block filter hides are greyed. Its delete command (the editor's
 * Delete) destroys the wire's connection.
 * 
 * @generated NOT
 */
public class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "4001"; //$NON-NLS-1$

	private boolean filterOnConnection;

	private final Adapter listener = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			if (!msg.isTouch() && isActive()) {
				refreshVisuals();
			}
		}
	};

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	/**
	 * @return the connection the wire shows
	 */
	public Connection getConnection() {
		Object model = getModel();
		return model instanceof View && ((View) model).getElement() instanceof Connection ? (Connection) ((View) model).getElement() : null;
	}

	@Override
	protected IFigure createFigure() {
		PolylineConnection figure = new PolylineConnection();
		figure.setConnectionRouter(new ManhattanConnectionRouter());
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
			@Override
			protected Command createDeleteCommand(GroupRequest request) {
				return new ICommandProxy(new DestroyElementCommand(new DestroyElementRequest(getEditingDomain(), getConnection())));
			}
		});
	}

	public EObject resolveSemanticElement() {
		return getConnection();
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain(getModel());
	}

	@Override
	protected void refreshVisuals() {
		PolylineConnection figure = (PolylineConnection) getFigure();
		Connection connection = getConnection();
		OutputInterface out = connection == null ? null : connection.getOutputInterface();
		boolean safe = out != null && out.getSafetytype() == Safetytype.SAFE;
		figure.setLineWidth(safe ? 2 : 1);
		boolean greyed = isAttachedToFilteredOutBlock();
		figure.setForegroundColor(greyed ? ColorConstants.lightGray : ColorConstants.black);
		figure.setVisible(!filterOnConnection);
	}

	/**
	 * @return whether one end of the wire is on a block the editor's block filter hides
	 */
	public boolean isAttachedToFilteredOutBlock() {
		return isFilteredOut(getSource()) || isFilteredOut(getTarget());
	}

	private static boolean isFilteredOut(EditPart end) {
		EditPart block = end == null ? null : end.getParent();
		return block instanceof AbstractBlockEditPart && ((AbstractBlockEditPart) block).isFilteredOut();
	}

	/**
	 * Hides the wire (the editor's inter resource filter) or shows it again.
	 */
	public void setFilterOnConnection(boolean filter) {
		filterOnConnection = filter;
		refreshVisuals();
	}

	/**
	 * @return the interface the wire starts at (an output) or ends at (an input)
	 */
	public BlockInterface getInterface(boolean input) {
		Connection connection = getConnection();
		if (connection == null) {
			return null;
		}
		InputInterface in = connection.getInputInterface();
		return input ? in : connection.getOutputInterface();
	}

	@Override
	public void activate() {
		super.activate();
		if (getConnection() != null) {
			getConnection().eAdapters().add(listener);
		}
	}

	@Override
	public void deactivate() {
		if (getConnection() != null) {
			getConnection().eAdapters().remove(listener);
		}
		super.deactivate();
	}

	/**
	 * @return the view of the wire
	 */
	public Edge getEdge() {
		return (Edge) getModel();
	}
}

/*
 * Draws one model connection as a polyline between the edit parts of its two ends and colours it
 * by power flow. The model's function IO type decides which end is the source and which is the
 * target, and the parts are looked up in the viewer's edit part registry. An adapter on the
 * connection and a device online-state listener both trigger a colour update. A listener on the
 * source and target parts widens the line when either end is selected. Activation attaches the
 * adapters and listener, and deactivation detaches them again.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.safetycard.common.gui.io.AutoDeleteConnectionsAdapter;
import com.dravera.pas.motion.safetycard.common.gui.io.PowerFlowLineColorUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * EditPart for {Connection}
 */
public class IOConnectionEditPart extends AbstractConnectionEditPart {

	/**
	 * Model object for this part; getModel returns it directly.
	 */
	private final Connection _connection;
	private final AutoDeleteConnectionsAdapter _autoDeleteAdapter;
	private final int DEFAULT_LINE_WIDTH = 2;
	private final int SELECTED_LINE_WIDTH = 3;
	private final SafetyCard _safetyCard;
	private final RootEditPart _root;
	/**
	 * Changes on the connection reach handleNotifyChanged through this adapter, which calls
	 * updatePowerFlow so the colour follows the model.
	 */
	private EContentAdapter _connectionAdapter;
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;
	/**
	 * One shared instance, so setSource and setTarget can remove it from the old end before adding
	 * it to the new one.
	 */
	private final EditPartListener _endPartListener = new ConnectionEditPartListener();

	/**
	 * C'tor
	 *
	 * @param root RootEditPart
	 * @param safetyCard SafetyCard
	 * @param connection Connection
	 * @param theme Theme
	 */
	public IOConnectionEditPart(RootEditPart root, SafetyCard safetyCard, Connection connection, ITheme theme) {
		_safetyCard = safetyCard;
		_connection = connection;
		_root = root;
		_autoDeleteAdapter = new AutoDeleteConnectionsAdapter(this);
		// The model is set before activate, because activate reads _connection and the observed
		// objects.
		setModel(connection);
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(safetyCard);
		_connectionAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.BEFORE) {

			@Override
			protected void handleNotifyChanged(Notification notification) {
				updatePowerFlow();
			}
		};
		// Calling activate here attaches the adapters and online-state listener as soon as the
		// part is built.
		activate();

		addEditPartListener(new ConnectionEditPartListener());
	}


	protected void onDeviceConnectionStateChanged(ConnectionState connectionState) {
		// The callback is posted to the display thread because the figure's colour must be changed
		// on the SWT UI thread.
		GUIUtils.getDisplay().asyncExec(() -> {
			updatePowerFlow();
		});
	}


	@Override
	protected void createEditPolicies() {
		// Connection move and resize policy
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
	}


	@Override
	public void setSource(EditPart eparts) {
		if (getSource() != null) {
			getSource().removeEditPartListener(_endPartListener);
		}
		super.setSource(eparts);
		if (eparts != null) {
			// The listener is moved from the previous source, so each end part holds it only once.
			eparts.addEditPartListener(_endPartListener);
		}
	}


	@Override
	public void setTarget(EditPart eparts) {
		if (getTarget() != null) {
			getTarget().removeEditPartListener(_endPartListener);
		}
		super.setTarget(eparts);
		if (eparts != null) {
			eparts.addEditPartListener(_endPartListener);
		}
	}


	@Override
	protected IFigure createFigure() {
		// The line starts at the default width of 2 and widens to 3 on selection.
		PolylineConnection connection = new PolylineConnection();
		connection.setLineWidth((DEFAULT_LINE_WIDTH));
		connection.setAntialias(SWT.ON);
		connection.addMouseListener(new ConnectionEditPartMouseListener());
		return connection;
	}


	/**
	 * Updates the view
	 */
	@Override
	protected void refreshVisuals() {
		// The ends are rebuilt before the colour is set, so a redraw uses both the new endpoints
		// and the current power-flow colour.
		refreshSourceAndTarget();	
		updatePowerFlow();
	}


	protected void updatePowerFlow() {
		// The colour depends on both the card's online state and the connection's power flow, so a
		// change to either calls this method again.
		boolean online = SafetyCardConfigUtil.isSafetyCardOnline(_safetyCard);
		Color color = PowerFlowLineColorUtil.determineColor(online, _connection.getPowerFlow());
		PolylineConnection polylineConnection = (PolylineConnection) getFigure();
		polylineConnection.setForegroundColor(color);
	}


	/**
	 * Refresh source and target edit parts
	 */
	private void refreshSourceAndTarget() {
		// get the source and the target using the registry
		GraphicalViewer viewer = (GraphicalViewer) _root.getViewer();
		// With no viewer there is no registry, and the ends are left as they are.
		if (viewer != null) {
			Map<Object, EditPart> editPartRegistry = viewer.getEditPartRegistry();
			NodeEditPart src = null;
			NodeEditPart target = null;
			if (ConnectionType.CARD.equals(_connection.getType())) {
				//this is in -> card or card -> out
				src = (AMotionNodeEditPart) editPartRegistry.get(_connection.getFunction());
				target = (IOEditPart) editPartRegistry.get(_connection.getSafetyCardIO());
			} else {
				// this is a in -> out connection
				src = (AMotionNodeEditPart) editPartRegistry.get(_connection.getFunction());
				target = (AMotionNodeEditPart) editPartRegistry.get(_connection.getOtherFunction());

			}
			// The direction comes from the function IO. For an INPUT, the function's part is the
			// target and the source is the card IO part for CARD connections or the other
			// function's part otherwise. For example, a CARD connection on an input gives card IO
			// → function. In every other case the function is the source.
			if (IOType.INPUT.equals(_connection.getFunctionIO().getIoType())) {
				//this is either card -> in or out -> in ... reorder start and target
				target = (AMotionNodeEditPart) editPartRegistry.get(_connection.getFunction());
				if (ConnectionType.CARD.equals(_connection.getType())) {
					//card is source
					src = (IOEditPart) editPartRegistry.get(_connection.getSafetyCardIO());
				} else {
					//other function is source
					src = (AMotionNodeEditPart) editPartRegistry.get(_connection.getOtherFunction());
				}
			} else {
				// this is either out -> card or out -> in
				src = (AMotionNodeEditPart) editPartRegistry.get(_connection.getFunction());
				if (ConnectionType.CARD.equals(_connection.getType())) {
					target = (IOEditPart) editPartRegistry.get(_connection.getSafetyCardIO());
				} else {
					target = (AMotionNodeEditPart) editPartRegistry.get(_connection.getOtherFunction());
				}

			}
			// Edit policies are switched off while the ends are replaced and back on afterwards,
			// so the endpoint policy works on the new source, target and points.
			if ((src != null) && (target != null)) {
				// refresh source
				deactivateEditPolicies();
				setSource(src);
				// Each anchor's reference point becomes the fixed start or end of the polyline.
				ConnectionAnchor sourceConnectionAnchor = src.getSourceConnectionAnchor(this);
				Point sourceReferencePoint = sourceConnectionAnchor.getReferencePoint();
				// refresh target
				setTarget(target);
				ConnectionAnchor targetConnectionAnchor = target.getTargetConnectionAnchor(this);
				Point targetReferencePoint = targetConnectionAnchor.getReferencePoint();
				// set the start and end for the connection
				PolylineConnection polylineConnection = (PolylineConnection) getFigure();
				polylineConnection.setStart(sourceReferencePoint);
				polylineConnection.setEnd(targetReferencePoint);
				activateEditPolicies();
			} else {
				// If either end part is missing from the registry, the previous ends and points
				// stay in place and only a warning is logged.
				MotionLogger.logWarning(
						"Failed to find source or target EditPart for a Connection. FunctionIO: " + _connection.getFunctionIO()  + " Function: " + _connection.getFunction());
			}
		}
	}


	/**
	 * MouseListener
	 */
	private class ConnectionEditPartMouseListener extends MouseListener.Stub {

		@Override
		public void mousePressed(MouseEvent me) {
			// Always activate the selection tool in the palette when the
			// connection line is pressed
			PaletteViewer viewer = getViewer().getEditDomain().getPaletteViewer();
			PaletteUtil.activateToolInPalette(viewer, PaletteUtil.Tooltype.SELECTION);
		}
	}


	/**
	 * Provide feedback when the Connection selection changes.
	 */
	private class ConnectionEditPartListener implements EditPartListener {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.gef.EditPartListener#partActivated(org.eclipse.gef.EditPart)
		 */
		@Override
		public void partActivated(EditPart editpart) {
			// do nothing
		}


		/*
		 * (non-Javadoc)
		 * @see org.eclipse.gef.EditPartListener#partDeactivated(org.eclipse.gef.EditPart)
		 */
		@Override
		public void partDeactivated(EditPart editpart) {
			// do nothing

		}


		/*
		 * (non-Javadoc)
		 * @see org.eclipse.gef.EditPartListener#selectedStateChanged(org.eclipse.gef.EditPart)
		 */
		@Override
		public void selectedStateChanged(EditPart editpart) {
			// The listener sits on both end parts, so selecting either end node, or the connection
			// itself as SELECTED, widens the line to 3. Deselecting the end returns it to 2.
			if ((editpart.getSelected() == EditPart.SELECTED) || (editpart.getSelected() == EditPart.SELECTED_PRIMARY)
					|| getSelected() == EditPart.SELECTED) {
				// increase the line width by 1
				PolylineConnection lineFigure = (PolylineConnection) getFigure();
				lineFigure.setLineWidth(SELECTED_LINE_WIDTH);
				lineFigure.repaint();
			} else {
				// set default line width
				PolylineConnection lineFigure = (PolylineConnection) getFigure();
				lineFigure.setLineWidth(DEFAULT_LINE_WIDTH);
				lineFigure.repaint();
			}
		}


		@Override
		public void childAdded(EditPart child, int index) {
			// do nothing

		}


		@Override
		public void removingChild(EditPart child, int index) {
			// do nothing

		}
	}


	/**
	 * Collects the EMF objects whose changes need to be observed
	 *
	 * @return the connection and the connections container of the safety card
	 */
	private List<EObject> getModelObjectsToObserve() {
		// The auto-delete adapter is placed on both the connection and the card's connections
		// container.
		List<EObject> observationList = new ArrayList<>();
		observationList.add(_connection);
		observationList.add(_safetyCard.getConnectionsContainer());
		return observationList;
	}


	/**
	 * Returns the Connection object
	 *
	 * @return the connection
	 */
	public Connection getConnection() {
		return _connection;
	}


	@Override
	@SuppressWarnings("synthetic-access")
	public void activate() {
		if (!isActive()) {
			_connection.eAdapters().add(_connectionAdapter);
			_onlineStatusListenerHelper.attachListenerToDriveOnlineState(this::onDeviceConnectionStateChanged);
			List<EObject> modelObjectList = getModelObjectsToObserve();
			for (EObject eObject : modelObjectList) {
				// The contains check keeps each observed object holding the auto-delete adapter at
				// most once, even across repeated activation.
				if (!eObject.eAdapters().contains(_autoDeleteAdapter)) {
					eObject.eAdapters().add(_autoDeleteAdapter);
				}
			}
		}
		super.activate();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getModel() {
		return _connection;
	}


	@SuppressWarnings("synthetic-access")
	@Override
	public void deactivate() {
		// Undoes what activate attached, but only while active, so a second call does nothing
		// before super.deactivate.
		if (isActive()) {
			List<EObject> modelObjectList = getModelObjectsToObserve();
			for (EObject eObject : modelObjectList) {
				if (eObject.eAdapters().contains(_autoDeleteAdapter)) {
					eObject.eAdapters().remove(_autoDeleteAdapter);
				}
				if (eObject.eAdapters().contains(this)) {
					eObject.eAdapters().remove(this);
				}
			}
			_connection.eAdapters().remove(_connectionAdapter);
			// Releases the online-state listener attached in activate.
			_onlineStatusListenerHelper.onDestroyUIControls();
		}
		super.deactivate();
	}


	@Override
	public boolean isSelectable() {
		// Like the placeholder, a connection can be selected only with full access to the card.
		return SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
	}
}

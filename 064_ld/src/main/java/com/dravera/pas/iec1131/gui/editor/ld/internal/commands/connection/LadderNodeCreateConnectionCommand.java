package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

/**
 * The implementation class for the creation of a new {@link ProxyConnection} between {@link ProxyNode}s or
 * {@link ProxySocket}s
 */
public class LadderNodeCreateConnectionCommand extends ConnectionModificationCommand {

	/** The source node */
	private INode sourceNode;

	/** The target node */
	private INode targetNode;

	/** The main edit part */
	private MainEditPart mainEditPart;

	/** The rung edit part */ 
	private RungEditPart rungEditPart;
	
	/**
	 * Default Constructor
	 * 
	 * @param node
	 *            the source socket being dragged
	 * @param mainEditPart
	 *            the main edit part
	 * @param rungEditPart
	 *            the rung edit part
	 */
	public LadderNodeCreateConnectionCommand(INode node, MainEditPart mainEditPart, RungEditPart rungEditPart) {
		sourceNode = node;
		this.mainEditPart = mainEditPart;
		this.rungEditPart = rungEditPart;
		this.setLabel("Create Command: Ladder Node Connection");
	}

	/**
	 * Rejects null, anything that is not a node, and power or ground rails. Position checks are
	 * left to the full validation.
	 */
	@Override
	public boolean isValidSource(Object source) {
		if (source == null) {
			return false;
		}
		
		if (!(source instanceof INode)) {
			return false;
		}
		
		// 'start Power Rail' element can't have connections starting from it
		if (ConnectionUtils.isPowerRailOrGroundRail(source)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public void setSource(Object source) {
		this.sourceNode = (INode) source;
	}
	
	@Override
	public Object getSource() {
		return this.sourceNode;
	}

	@Override
	public boolean isValidTarget(Object target) {
		if (target == null) {
			return false;
		}
		
		if (!(target instanceof INode)) {
			return false;
		}
		
		// 'end Power Rail' element can't have connections terminating at it
		if (ConnectionUtils.isPowerRailOrGroundRail(target)) {
			return false;
		}

		// a node can't be connected to itself
		if (target.equals(sourceNode)) {
			return false;
		}
		
		// NOTE: an explicit call to the ConnectionModificationManager to validate the connection
		return performFullValidation((INode) target);
	}
	
	/**
	 * Performs a full validation on this connection creation. This includes a dry-run to place potential connections in the rung graph and determine whether this change will result in an illegal rung graph.
	 * @param target the candidate target if the connection modification was to go ahead.
	 * @throws IllegalStateException when {@link mainEditPart} is <code>null</code> or there is no {@link ConnectionModificationManager} instance associated with it.
	 * @return <code>true</code> if the connection modification was to go ahead, the rung graph stays legal, otherwise <code>false</code>.
	 */
	private boolean performFullValidation(INode target) throws IllegalStateException {
		// A missing manager is a setup error and is thrown. A validation failure inside the
		// manager only yields false.
		if ((mainEditPart != null) && (mainEditPart.getConnectionModificationManager() != null)) {
			final ConnectionModificationManager cmm = mainEditPart.getConnectionModificationManager();
			try {
				return cmm.isValidConnectionCreation(sourceNode, target);
			} catch (IllegalStateException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
				
				return false;
			}
		} else {
			throw new IllegalStateException("LadderNodeCreateConnectionCommand.performFullValidation() :: Could not perform the validation as the MainEditPart is either null or has no ConnectionModificationManager instance associated with it.");
		}
	}
	
	@Override
	public void setTarget(Object target) {
		this.targetNode = (INode) target;
	}
	
	@Override
	public void execute() {
		// Assumes the manager exists. isValidTarget should have passed first, so it is not checked
		// again.
		final ConnectionModificationManager cmm = mainEditPart.getConnectionModificationManager();		
		cmm.createNewConnections(sourceNode, targetNode);
		
		// set the old manager reference to use the new graph
		mainEditPart.resetConnectionModManager();
	}
	
	/**
	 * Refresh associated <code>RungEditPart</code> once a connection was created.
	 * <p>
	 * Note: this method must be called by the caller (e.g {@link LadderNodeEditPart}) after this command has executed 
	 */
	public void refreshAssociatedRung() {
		// The manager is reset again after the refresh because the layout, and so the predicted
		// graph, may have changed.
		if (rungEditPart != null) {
			rungEditPart.refresh();
			
			// reset the connection modification manager in predicted layout state
			final ConnectionModificationManager cmm = mainEditPart.getConnectionModificationManager();
			if (cmm != null) {
				mainEditPart.resetConnectionModManager();
			}
		}
	}

	@Override
	public Color getValidColour() {
		return ColorConstants.darkGreen;
	}

	@Override
	public Color getInvalidColour() {
		return ColorConstants.red;
	}
}

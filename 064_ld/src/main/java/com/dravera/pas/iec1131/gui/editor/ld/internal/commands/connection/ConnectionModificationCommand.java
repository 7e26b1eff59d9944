package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.Color;

/**
 * An generic command for modification of a {@link ProxyConnection} or a {@link LadderConnectionEditPart}.
 */
public abstract class ConnectionModificationCommand extends Command {

	/**
	 * Base type for create and delete connection commands, giving source and target checks plus
	 * feedback colours.
	 */
	public ConnectionModificationCommand() {
		super();
	}

	/**
	 * Reports whether the given object can be used as the source of a connection. The source must be a
	 * {@link INode} and also be on the <em>left side</em> of the target. Any implementation should make sure that
	 * <code>source</code> != <code>target</code>
	 * 
	 * @param source
	 *            the object to be verified
	 * @return <code>true</code> if the given object can be used as a source
	 */
	public abstract boolean isValidSource(Object source);
	
	/**
	 * Sets the source for the connection.
	 * 
	 * @param source
	 *            the source
	 */
	public abstract void setSource(Object source);
	
	/**
	 * Returns the source for the connection if set, null otherwise.
	 * 
	 * @return the source
	 */
	public abstract Object getSource();
	
	/**
	 * Reports whether the given object can serve as the target of the connection. The target must be a
	 * {@link INode} and also be on the <em>right side</em> of the source.
	 * 
	 * @param target
	 *            the object to be evaluated
	 * @return <code>true</code> if the given object can serve as the target
	 */
	public abstract boolean isValidTarget(Object target);
	
	/**
	 * Sets the target for the connection.
	 * 
	 * @param target
	 *            the connection target
	 */
	public abstract void setTarget(Object target);
	
	/**
	 * Returns the colour that should be highlighted when a valid connection is possible.
	 * @return the colour as a {@link Color}, <code>null</code> won't be used.
	 */
	public abstract Color getValidColour();
	
	/**
	 * Returns the colour that should be highlighted when a connection <b>cannot</b> be made. If <code>null</code> is returned, the default colour scheme (red) will be used.
	 * @return the colour as a {@link Color}, <code>null</code> represents the default.
	 */
	public abstract Color getInvalidColour();
}

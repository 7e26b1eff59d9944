/*
 * Serves as the base for symbol parts in the powerflow view that connections attach to. Each part
 * is entered in the viewer's registry under its proxy, by GEF's default registration, and also
 * under the ladder object the proxy wraps, so a lookup by either finds it. Connection parts get
 * their anchors from the symbol's figure.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.WithAnchor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;

import java.util.Map;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;

/**
 * A ladder symbol with connections in the LD powerflow view; it is registered under its ladder
 * model object as well as its proxy, as in the editor.
 */
public abstract class WithConnectionsEditPartPF extends CommonBaseEditPartPF implements NodeEditPart
{
	public WithConnectionsEditPartPF(ProxyModel model)
	{
		super();
		setModel(model);
	}

	@Override
	public ProxyModel getModel()
	{
		return (ProxyModel) super.getModel();
	}

	@Override
	protected void registerModel()
	{
		super.registerModel();
		getViewer().getEditPartRegistry().put(getModel().getModel(), this);
	}

	@Override
	protected void unregisterModel()
	{
		Map registry = getViewer().getEditPartRegistry();
		// The inner entry is removed only while it still points to this part, so a part that has
		// since registered the same ladder object keeps its entry.
		if (registry.get(getModel().getModel()) == this)
		{
			registry.remove(getModel().getModel());
		}
		super.unregisterModel();
	}

	/**
	 * Takes the proxy of a new layout of the rung, registered anew.
	 */
	public void updateModel(ProxyModel model)
	{
		// Unregistering must happen while the old proxy is still the model; otherwise the old
		// proxy's entries would stay in the registry.
		unregisterModel();
		setModel(model);
		registerModel();
	}

	protected ConnectionAnchor createConnectionAnchor()
	{
		if (getFigure() instanceof WithAnchor)
		{
			return ((WithAnchor) getFigure()).getAnchor(WithAnchor.Position.DYNAMIC);
		}
		// Figures without an anchor of their own get a chopbox anchor, which clips the connection
		// at the figure's bounds on its way to their centre.
		return new ChopboxAnchor(getFigure());
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection)
	{
		return createConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection)
	{
		return createConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request)
	{
		return createConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request)
	{
		return null;
	}
}

package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an interface of a block, shown on the block's border. Its wires start at an
 * output interface and end at an input interface; both ends are attached at the pin.
 * 
 * @generated NOT
 */
public abstract class AbstractInterfaceEditPart extends ShapeNodeEditPart implements MultiEditorEditPart, NodeEditPart {

	private ConnectionAnchor anchor;

	public AbstractInterfaceEditPart(View view) {
		super(view);
	}

	/**
	 * @return the interface this edit part shows
	 */
	public BlockInterface getBlockInterface() {
		return (BlockInterface) resolveSemanticElement();
	}

	@Override
	protected IFigure createNodeFigure() {
		return new DefaultBorderItemFigure(this, getBlockInterface() instanceof InputInterface);
	}

	public DefaultBorderItemFigure getBorderFigure() {
		return (DefaultBorderItemFigure) getFigure();
	}

	@Override
	protected void refreshVisuals() {
		BlockInterface blockInterface = getBlockInterface();
		if (blockInterface != null) {
			String name = blockInterface.getDisplayName();
			getBorderFigure().setName(name != null && !name.isEmpty() ? name : blockInterface.getName());
			getBorderFigure().setToolTip(PmultiGUIUtil.createToolTip(blockInterface, getBorderFigure()));
		}
		getFigure().repaint();
	}

	/**
	 * @return whether the interface can be worked on: its block can
	 */
	public boolean isEditModeEnabled() {
		return getParent() instanceof AbstractBlockEditPart && ((AbstractBlockEditPart) getParent()).isEditModeEnabled()
				&& getFigure().isEnabled();
	}

	public PageEditPart getPageEditPart() {
		EditPart parent = getParent();
		return parent instanceof MultiEditorEditPart ? ((MultiEditorEditPart) parent).getPageEditPart() : null;
	}

	/**
	 * @return the wires of the interface (their source is the input interface, their target the
	 *         output interface)
	 */
	@SuppressWarnings("unchecked")
	public List<org.eclipse.gef.ConnectionEditPart> getConnections() {
		List<org.eclipse.gef.ConnectionEditPart> connections = new ArrayList<org.eclipse.gef.ConnectionEditPart>();
		connections.addAll(getSourceConnections());
		connections.addAll(getTargetConnections());
		return connections;
	}

	/**
	 * Shows a label (the names of the interfaces at the other ends of the interface's wires) beside
	 * the interface on the given layer, for a printed page whose wires are not drawn.
	 */
	public void setConnectableInterfaceNamesVisible(AbstractInterfaceEditPart interfacePart, IFigure layer, String text) {
		Label label = new Label(text);
		label.setForegroundColor(ColorConstants.darkBlue);
		Dimension size = label.getPreferredSize();
		Rectangle bounds = interfacePart.getFigure().getBounds().getCopy();
		interfacePart.getFigure().translateToAbsolute(bounds);
		layer.translateToRelative(bounds);
		int x = interfacePart.getBlockInterface() instanceof InputInterface ? bounds.x - size.width - 2 : bounds.x + bounds.width + 2;
		label.setBounds(new Rectangle(x, bounds.y, size.width, size.height));
		layer.add(label);
	}

	@Override
	protected List getModelSourceConnections() {
		return getNotationView() == null ? super.getModelSourceConnections() : getNotationView().getSourceEdges();
	}

	@Override
	protected List getModelTargetConnections() {
		return getNotationView() == null ? super.getModelTargetConnections() : getNotationView().getTargetEdges();
	}

	/**
	 * The anchor of the interface's wires: the pin.
	 */
	protected ConnectionAnchor getAnchor() {
		if (anchor == null) {
			anchor = new AbstractConnectionAnchor(getFigure()) {
				public Point getLocation(Point reference) {
					Point p = getBorderFigure().getPinLocation();
					getOwner().translateToAbsolute(p);
					return p;
				}
			};
		}
		return anchor;
	}

	public ConnectionAnchor getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return getAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return getAnchor();
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getAnchor();
	}

	/**
	 * A change of the interface redraws it; the views follow in the page.
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		if (notification.getNotifier() instanceof View) {
			return;
		}
		refreshVisuals();
	}
}

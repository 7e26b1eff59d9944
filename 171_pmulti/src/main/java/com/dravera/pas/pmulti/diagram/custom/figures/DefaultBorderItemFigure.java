/*
 * Lays out and paints one interface row of a block: a pin line drawn in paintFigure, a name label,
 * and an optional power flow value figure that setPowerflowValue adds and removes. The input flag
 * fixed at construction mirrors everything. Inputs put the pin at the left edge and the value at
 * the right, and outputs do the reverse. getPinLocation gives wires the outer end of the pin, at
 * the vertical middle of the bounds.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The figure of an interface of a block: its name on the block's side (inputs on the left, outputs
 * on the right) with a short pin at the block's border where the wire is attached. A negated
 * interface has a small circle on its pin. On a power flow page the online value is shown beside
 * the name.
 */
public class DefaultBorderItemFigure extends Figure {

	/** Length of the pin outside the name. */
	public static final int PIN_LENGTH = 6;

	private final AbstractInterfaceEditPart editPart;

	/**
	 * Chosen once at construction; it decides the label alignment, the side of the pin and the
	 * side of the value.
	 */
	private final boolean input;

	private final Label nameLabel = new Label();

	/**
	 * Null while no online value is shown; it is a child of this figure only while it is non-null.
	 */
	private InterfacePfValueFigure powerflowFigure;

	public DefaultBorderItemFigure(AbstractInterfaceEditPart editPart, boolean input) {
		this.editPart = editPart;
		this.input = input;
		nameLabel.setLabelAlignment(input ? PositionConstants.LEFT : PositionConstants.RIGHT);
		add(nameLabel);
	}

	public boolean isInput() {
		return input;
	}

	public void setName(String name) {
		// Null is shown as an empty label.
		nameLabel.setText(name == null ? "" : name); //$NON-NLS-1$
	}

	public BlockInterface getBlockInterface() {
		return editPart.getBlockInterface();
	}

	/**
	 * @return the instance of the interface on the instance the page refers to, or null (type
	 *         editor, page not in a program)
	 */
	public TInterfaceInstance getInterfaceInstance() {
		return PmultiGUIUtil.getInterfaceInstance(editPart);
	}

	/**
	 * @return the online value shown beside the interface, or null when none is shown
	 */
	public InterfacePfValueFigure getPowerflowFigure() {
		return powerflowFigure;
	}

	/**
	 * Shows the online value beside the interface (null removes it).
	 */
	public void setPowerflowValue(String value) {
		if (value == null) {
			if (powerflowFigure != null) {
				remove(powerflowFigure);
				powerflowFigure = null;
			}
			return;
		}
		if (powerflowFigure == null) {
			powerflowFigure = new InterfacePfValueFigure();
			add(powerflowFigure);
		}
		powerflowFigure.setValue(value);
		// The value's preferred width changes how much room the name label gets, so layout must
		// run again.
		revalidate();
	}

	/**
	 * @return where a wire is attached: the end of the pin at the block's border
	 */
	public Point getPinLocation() {
		Rectangle r = getBounds();
		int y = r.y + r.height / 2;
		// The right-hand x is width - 1 because bounds end before x + width; for example, x 10 and
		// width 60 give an output pin point at x 69.
		return input ? new Point(r.x, y) : new Point(r.x + r.width - 1, y);
	}

	@Override
	protected void layout() {
		Rectangle r = getClientArea();
		// Space for the label and the value after the pin and a 2 pixel gap; for example, a client
		// width of 100 leaves 92.
		int width = r.width - PIN_LENGTH - 2;
		int valueWidth = 0;
		if (powerflowFigure != null) {
			// The value takes at most half of that space, so the name keeps at least half: with 92
			// and a preferred value width of 60, the value gets 46 and the name 46.
			valueWidth = Math.min(powerflowFigure.getPreferredSize().width, width / 2);
			int x = input ? r.x + r.width - valueWidth : r.x;
			powerflowFigure.setBounds(new Rectangle(x, r.y, valueWidth, r.height));
		}
		// An input's name starts after the pin, with the value at the far right; an output's name
		// starts right after the value at the left, leaving the pin space at the right end.
		int x = input ? r.x + PIN_LENGTH + 2 : r.x + valueWidth;
		nameLabel.setBounds(new Rectangle(x, r.y, width - valueWidth, r.height));
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Rectangle r = getBounds();
		int y = r.y + r.height / 2;
		// A disabled interface is drawn in grey.
		graphics.setForegroundColor(isEnabled() ? ColorConstants.black : ColorConstants.gray);
		BlockInterface blockInterface = getBlockInterface();
		boolean negated = blockInterface != null && blockInterface.isNegated();
		if (input) {
			graphics.drawLine(r.x, y, r.x + PIN_LENGTH, y);
			if (negated) {
				// The 4 pixel circle starts at the pin's inner end, and the offset of 2 centres it
				// on the pin line.
				graphics.drawOval(r.x + PIN_LENGTH, y - 2, 4, 4);
			}
		} else {
			graphics.drawLine(r.x + r.width - 1 - PIN_LENGTH, y, r.x + r.width - 1, y);
			if (negated) {
				// Mirror of the input case: the circle ends exactly at the pin's inner end, r.x +
				// r.width - 1 - PIN_LENGTH.
				graphics.drawOval(r.x + r.width - 5 - PIN_LENGTH, y - 2, 4, 4);
			}
		}
	}
}

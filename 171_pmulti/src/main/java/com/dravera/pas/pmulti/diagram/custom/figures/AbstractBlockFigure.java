/*
 * Draws a block as a white box with a black border, a title band and a line under that band, and
 * uses the inner InterfaceLayout to arrange the interface figures in two half-width columns. The
 * edit part sets the title, and setEnabled greys the frame, title and line for a filtered block.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.List;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The figure of a block: a box with the block's name as its title, the input interfaces down its
 * left side and the output interfaces down its right side, one per row.
 */
public class AbstractBlockFigure extends AbstractFigureWithAnnotation {

	private final Label title = new Label();

	public AbstractBlockFigure(AbstractBlockEditPart editPart) {
		super(editPart);
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		setForegroundColor(ColorConstants.black);
		setBorder(new LineBorder(ColorConstants.black, 1));
		setLayoutManager(new InterfaceLayout());
		// The title is a child but not a DefaultBorderItemFigure, so the layout places it
		// separately and leaves it out of the interface counts.
		add(title);
	}

	public void setTitle(String text) {
		title.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	public Label getTitle() {
		return title;
	}

	/**
	 * @return the instance of the block the page shows (the block of the program or of the
	 *         instance the type editor refers to), or null
	 */
	public TBlockInstance getTBlockInstance() {
		return PmultiGUIUtil.getBlockForEditPart(getEditPart());
	}

	/**
	 * Gives a disabled (filtered) block a grey frame.
	 */
	@Override
	public void setEnabled(boolean value) {
		super.setEnabled(value);
		setForegroundColor(value ? ColorConstants.black : ColorConstants.gray);
		title.setForegroundColor(getForegroundColor());
		((LineBorder) getBorder()).setColor(getForegroundColor());
		repaint();
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Rectangle r = getBounds();
		// The separator is placed BLOCK_HEADER_HEIGHT below the top, matching the title band in
		// layout, and it uses the foreground colour so it greys with the frame.
		int y = r.y + GridLayoutProvider.BLOCK_HEADER_HEIGHT;
		graphics.setForegroundColor(getForegroundColor());
		graphics.drawLine(r.x, y, r.x + r.width - 1, y);
	}

	/**
	 * Places the title on top, the input interfaces (left) and output interfaces (right) in rows
	 * below it.
	 */
	private class InterfaceLayout extends AbstractLayout {

		@Override
		protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
			int rows = 0;
			int inputs = 0;
			int outputs = 0;
			for (Object child : container.getChildren()) {
				if (child instanceof DefaultBorderItemFigure) {
					if (((DefaultBorderItemFigure) child).isInput()) {
						inputs++;
					} else {
						outputs++;
					}
				}
			}
			// With 3 inputs and 2 outputs, rows is 3, so the height is BLOCK_HEADER_HEIGHT + 3 *
			// INTERFACE_HEIGHT; with no interfaces it is just the header. The width hint is
			// ignored.
			rows = Math.max(inputs, outputs);
			return new Dimension(GridLayoutProvider.getStandardBlockWidth(),
					GridLayoutProvider.BLOCK_HEADER_HEIGHT + rows * GridLayoutProvider.INTERFACE_HEIGHT);
		}

		public void layout(IFigure container) {
			Rectangle area = container.getClientArea();
			title.setBounds(new Rectangle(area.x, area.y, area.width, GridLayoutProvider.BLOCK_HEADER_HEIGHT));
			int inputRow = 0;
			int outputRow = 0;
			// With a client width of 101, half is 50, so outputs start at area.x + 51.
			int half = area.width / 2;
			List<?> children = container.getChildren();
			for (Object child : children) {
				if (!(child instanceof DefaultBorderItemFigure)) {
					continue;
				}
				DefaultBorderItemFigure figure = (DefaultBorderItemFigure) child;
				// Each side keeps its own counter starting at 0, so the first input and the first
				// output share the row just below the header, in child order.
				int row = figure.isInput() ? inputRow++ : outputRow++;
				int y = area.y + GridLayoutProvider.BLOCK_HEADER_HEIGHT + row * GridLayoutProvider.INTERFACE_HEIGHT;
				int x = figure.isInput() ? area.x : area.x + area.width - half;
				figure.setBounds(new Rectangle(x, y, half, GridLayoutProvider.INTERFACE_HEIGHT));
			}
		}
	}
}

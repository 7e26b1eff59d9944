package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * {@link Figure} to represent the symbol of an empty block placeholder
 * 
 */
public class BlockPlaceholderFigure extends Figure implements ISelectableFigure {

	private final ITheme _theme;
	private Color SELECTED_BORDER;
	private Color STANDARD_BORDER;
	private Color MOUSE_OVER_BORDER;
	/**
	 * Black until the first selection or hover change sets a theme colour.
	 */
	private Color _lineColor = ITheme.BLACK;
	private ImageFigure _plusFigure;

	public BlockPlaceholderFigure(final ITheme theme) {
		_theme = theme;
		SELECTED_BORDER = _theme.getSelectedBlockPlaceholderBorderColor();
		STANDARD_BORDER = _theme.getBlockPlaceholderBorderColor();
		MOUSE_OVER_BORDER = _theme.getMouseOverBlockPlaceHolderBorderColor();
		setOpaque(false);
		setLayoutManager(new XYLayout());
		// Lets the placeholder take keyboard focus.
		setFocusTraversable(true);
		_plusFigure = new ImageFigure();
		Image image = Activator.getDefault().getImageRegistry()
				.get("/images/general/Add48x48.png");
		_plusFigure.setImage(image);
		_plusFigure.setVisible(false);
		int height = image.getImageData().height;
		int width = image.getImageData().width;
		// centre the plus image inside the placeholder
		int x = 72 - width / 2;
		// With a 48 by 48 image this gives x = 48 and y = 57, centring the image on the point (72,
		// 81).
		int y = 81 - height / 2;
		add(_plusFigure, new Rectangle(x, y, width, height));
	}

	public void showPlusFigure(boolean show) {
		_plusFigure.setVisible(show);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Figure#paint(org.eclipse.draw2d.Graphics)
	 */
	@Override
	public void paint(Graphics graphics) {
		_theme.paintBlockPlaceHolderBackground(graphics, getBounds(), 3,
				_lineColor);
		// Must be called at the end. Else, the plus image will not be
		// drawn
		super.paint(graphics);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.motion.safetycard.common.gui.io.figures.ISelectableFigure
	 * #showSelection()
	 */
	public void showSelection() {
		_lineColor = SELECTED_BORDER;
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.motion.safetycard.common.gui.io.figures.ISelectableFigure
	 * #hideSelection()
	 */
	public void hideSelection() {
		_lineColor = STANDARD_BORDER;
		repaint();
	}

	/**
	 * Show/hide mouse over feedback
	 * 
	 * @param isSelected
	 *            flag whether the figure is seleced or not
	 * @param showFeedback
	 *            flag whether the figure should show the feedback or not
	 */
	public void mouseOverFeedback(boolean isSelected, boolean showFeedback) {

		// The plus image follows the hover state even when the figure is selected.
		showPlusFigure(showFeedback);
		if (!isSelected) {
			// Unselected figures use the selected colour while hovered and the mouse-over colour
			// afterwards; selected figures keep their border.
			_lineColor = showFeedback ? SELECTED_BORDER : MOUSE_OVER_BORDER;
		}
		repaint();
	}

}

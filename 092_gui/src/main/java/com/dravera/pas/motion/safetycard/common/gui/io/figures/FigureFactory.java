/*
 * Builds block figures for function types: each one is a FunctionFigure that uses the shared theme
 * and a large icon made for the given type.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.graphics.Image;

/**
 * Creates the block, figures depending on the given property model object.
 * 
 */
public class FigureFactory {

	private final ITheme _theme;

	public FigureFactory(final ITheme theme) {
		_theme = theme;
	}

	public IFigure createBlockFigure(Object type) {

		IFigure blockFigure = null;

		// The icon is made from the type object in the large size before the figure wraps it.
		Image image = FunctionIconFactory.createIcon(type,
				FunctionIconFactory.ICON_SIZE.LARGE);
		blockFigure = new FunctionFigure(_theme, image);
		return blockFigure;
	}
}

/*
 * Builds the narrow column at a rung's left edge, with a comment icon in the top region and a fold
 * button filling the center. Both have a preferred size of 25 by 25 pixels, and the constructor's
 * flag decides whether the button shows an image and a tooltip.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;

public class LadderLeftColumnFigure extends Figure {
	
	public static final int MIDDLE_RECT_WIDTH = 25;
	private static final int MIDDLE_RECT_HEIGHT = 25;
	
	private FoldButton   _fold;
	private ImageFigure  _icon;
	private ImageFigure _foldIcon;
	
	public LadderLeftColumnFigure(boolean clickable) {
		super();
		setOpaque(true);
		setLayoutManager(new BorderLayout());
		addInfoIcon();
		addFoldButton(clickable);
	}

	private void addInfoIcon() {
		_icon =  new ImageFigure(LadderDiagramPlugin.getDefault().getBundledImage("icon.Comment"));
		_icon.setVisible(true);
		_icon.setOpaque(true);
		_icon.setPreferredSize(MIDDLE_RECT_WIDTH, MIDDLE_RECT_HEIGHT);
		
		add(_icon, BorderLayout.TOP);
	}
	
	/**
	 * Only a clickable button gets the fold image and tooltip; otherwise _foldIcon stays null and
	 * getFoldIcon returns null.
	 */
	private void addFoldButton(boolean clickable) {
		_fold = new FoldButton();
		_fold.setText("Tss");
		_fold.setVisible(true);
		_fold.setBackgroundColor(ColorConstants.white);
		_fold.setOpaque(true);
		_fold.setPreferredSize(MIDDLE_RECT_WIDTH, MIDDLE_RECT_HEIGHT);
		_fold.setBorder(null);
		
		if (clickable) {
			_fold.add(addFoldImage(), BorderLayout.CENTER);
			_fold.setToolTip(new Label(ResourceMessages.FoldButton_Tooltip));
		}
		
		add(_fold, BorderLayout.CENTER);
	}

	private ImageFigure addFoldImage() {
		_foldIcon = new ImageFigure(LadderDiagramPlugin.getDefault().getBundledImage("icon.foldComment")); 
		_foldIcon.setVisible(true);
		_foldIcon.setOpaque(true);
		// The image figure's own size is 20 by 20, five pixels less than its 25-by-25 preferred
		// size.
		_foldIcon.setSize(MIDDLE_RECT_WIDTH - 5, MIDDLE_RECT_HEIGHT - 5);
		_foldIcon.setPreferredSize(MIDDLE_RECT_WIDTH, MIDDLE_RECT_HEIGHT);
		
		return _foldIcon;
	}
	
	public FoldButton getFoldButton() {
		return _fold;
	}
	
	public ImageFigure getInfoIcon() {
		return this._icon;
	}
	
	public ImageFigure getFoldIcon() {
		return this._foldIcon;
	}
}

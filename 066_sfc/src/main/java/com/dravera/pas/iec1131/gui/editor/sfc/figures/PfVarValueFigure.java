package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.text.FlowAdapter;

/**
 * <p>
 * Represent the content of a persistence flag variable.
 * </p>
 *
 */
public class PfVarValueFigure extends FlowAdapter {
	private Label _varValueLabel;

	/**
	 * <p>
	 * Default Constructor.
	 * </p>
	 */
	public PfVarValueFigure() {
		super();
		// The outer 1-pixel left and right margin keeps the boxed value from touching the text
		// around it.
		this.setBorder(new MarginBorder(0, 1, 0, 1));
		// StackLayout gives the single label the full client area.
		this.setLayoutManager(new StackLayout());
		addVarValueLabel();
	}

	private void addVarValueLabel() {
		// The line border draws the box, and the inner margin keeps the text 1 pixel away from the
		// box sides.
		CompoundBorder labelBorder = new CompoundBorder(new LineBorder(), new MarginBorder(0, 1, 0, 1));
		_varValueLabel = new Label();
		// The label is opaque so its background colour is painted; otherwise it would be
		// transparent.
		_varValueLabel.setOpaque(true);
		_varValueLabel.setBackgroundColor(SWTConstants.PF_DISPLAYER_COLOR);
		_varValueLabel.setBorder(labelBorder);
		this.add(_varValueLabel);
	}

	/**
	 * <p>
	 * Returns the value of the persistence flag variable.
	 * </p>
	 *
	 * @return actual value.
	 */
	public String getVarValue() {
		return _varValueLabel.getText();
	}

	/**
	 * {@inheritDoc}
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		// A copy is taken so the minimum width is never written into the cached preferred size of
		// the superclass.
		Dimension returnDimension = super.getPreferredSize(wHint, hHint).getCopy();
		// The minimum width of 20 keeps an empty or short value visible as a box.
		if (returnDimension.width() < 20)
			returnDimension.width = 20;
		return returnDimension;
	}
	
	/**
	 * <p>
	 * Set the variable value.
	 * </p>
	 * 
	 * @param varValue the variable value.
	 */
	public void setVarValue(String varValue) {
		_varValueLabel.setText(varValue);
	}
}

package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIConstants;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Color;

/**
 * SfcStep represent a step in a SFC. This class builds the draw2d step figure.
 * 
 * 
 */
public class StepFigure extends RectangleFigure {

	/**
	 * Default Size of this Figure.
	 */
	private static final Dimension PREFFERED_FIGURE_SIZE = new Dimension(76, 50);

	/**
	 * Space between border and text in x direction.
	 */
	private static final int TEXT_BORDER_BUFFER_WIDTH = 20;

	/**
	 * Space between border and text in y direction.
	 */
	private static final int TEXT_BORDER_BUFFER_HEIGHT = 10;

	private SfcCustomFlowPage _stepFlowPage;

	private SfcCustomTextFlow _stepTextFlow;

	/**
	 * constructor. Create the figure and layout it.
	 * 
	 * @param name
	 *            set up the name for this step
	 */
	public StepFigure(final String name, final boolean isInitial) {
		super();

		// A vertical ToolbarLayout stacks the single flow page inside the step rectangle.
		ToolbarLayout tLayout = new ToolbarLayout();
		setLayoutManager(tLayout);
		setPreferredSize(PREFFERED_FIGURE_SIZE);
		setBackgroundColor(PilzColorEnum.ECLIPSE_GREY.getAsColor());
		// The border has to be set before setActive or setBorderColor is called, because both read
		// the border type to find the line to recolour.
		setInitial(isInitial);
		_stepFlowPage = new SfcCustomFlowPage();
		_stepTextFlow = new SfcCustomTextFlow(name);
		_stepFlowPage.setHorizontalAligment(2);
		_stepFlowPage.add(_stepTextFlow);
		add(_stepFlowPage);
	}

	@Override
	public void paintFigure(final Graphics graphics) {
		// Preferred size is recomputed before each paint so that the step grows as the text is
		// edited. The new size takes effect on the next layout.
		updateSize();
		super.paintFigure(graphics);
	}

	/**
	 * Checks if the text is longer than the preferred size of this step figure.
	 * If the text width fits the border width of the
	 * <code>PREFFERED_FIGURE_SIZE</code> the step will have this preffered
	 * value. Otherwise the step width will increase.
	 * 
	 */
	public void updateSize() {
		int height = 0;
		int width = 0;

		// The comparison adds the height buffer of 10, but the widened width adds the width buffer
		// of 20. Example: text 60 wide keeps width 76 (76 > 70), and text 70 wide gives width 90.
		if (PREFFERED_FIGURE_SIZE.width > _stepFlowPage.getPreferredSize().width
				+ TEXT_BORDER_BUFFER_HEIGHT) {
			width = PREFFERED_FIGURE_SIZE.width;
		} else {
			width = _stepFlowPage.getPreferredSize().width
					+ TEXT_BORDER_BUFFER_WIDTH;
		}

		// + 5 is because for not having "slipping" text in editable mode
		if (PREFFERED_FIGURE_SIZE.height > _stepFlowPage.getPreferredSize().height + 5) {
			height = PREFFERED_FIGURE_SIZE.height;
		} else {
			height = _stepFlowPage.getPreferredSize().height
					+ TEXT_BORDER_BUFFER_HEIGHT;
		}
		setPreferredSize(width, height);

	}

	/**
	 * Add the special border for the initial Step.
	 * 
	 * @param initial
	 *            true, if you want the special border for the initial step.
	 *            false for ordinary step border.
	 */
	public void setInitial(final boolean initial) {
		if (initial) {
			// The initial border is an InitialStepBorder, so isInitialStep, setActive and the
			// colour methods all tell initial steps apart by this type.
			setBorder(new InitialStepBorder());
		} else {
			setBorder(new LineBorder(2));
		}
	}

	/**
	 * checks if this step has the initial border.
	 * 
	 * @return false if this step is not initial true other wise;
	 */
	public boolean isInitialStep() {
		return (getBorder() instanceof InitialStepBorder);
	}

	/**
	 * 
	 * set up a colored border depending on the <code>activeStep</code>
	 * 
	 * @param activeStep
	 *            true, if you want an active step color. false for none active
	 *            color.
	 */
	public void setActive(final boolean activeStep) {

		// Create a line border
		LineBorder lineBorder = new LineBorder(2);

		if (activeStep) {
			lineBorder.setColor(SFCUIConstants.STEP_PF_ACTIVE_COLOUR);
		} else {
			lineBorder.setColor(SFCUIConstants.STEP_NONACTIVE_COLOUR);
		}

		// Set the line border
		if (isInitialStep()) {
			// A new initial border is built around the coloured line, which keeps the double
			// outline of the initial step.
			setBorder(new InitialStepBorder(lineBorder));
		} else {
			setBorder(lineBorder);
		}
	}

	/**
	 * Sets the Border color. if color is null the color will be black.
	 * 
	 * @param borderColor
	 *            The color used for the border.
	 */
	public void setBorderColor(final Color borderColor) {
		Color bgColor = borderColor;

		if (bgColor == null) {
			bgColor = ColorConstants.black;
		}

		if (getBorder() instanceof InitialStepBorder) {
			InitialStepBorder iStepBorder = (InitialStepBorder) getBorder();
			// This cast relies on the outer border always being the CompoundBorder of line and
			// margin that InitialStepBorder builds.
			CompoundBorder compoundBorder = (CompoundBorder) iStepBorder
					.getOuterBorder();
			LineBorder lineBorder = (LineBorder) compoundBorder
					.getOuterBorder();
			lineBorder.setColor(bgColor);
		} else if (getBorder() instanceof LineBorder) {
			LineBorder lineBorder = (LineBorder) getBorder();
			lineBorder.setColor(bgColor);
		}
	}

	/**
	 * Returns true if the step border is painted in the "active color".
	 * 
	 * @return true, if the colors is active otherwise false.
	 */
	public boolean isPaintedActive() {
		Color colour = null;

		if (getBorder() instanceof InitialStepBorder) {
			InitialStepBorder iStepBorder = (InitialStepBorder) getBorder();
			CompoundBorder compoundBorder = (CompoundBorder) iStepBorder
					.getOuterBorder();
			LineBorder lineBorder = (LineBorder) compoundBorder
					.getOuterBorder();
			colour = lineBorder.getColor();
		} else if (getBorder() instanceof LineBorder) {
			LineBorder lineBorder = (LineBorder) getBorder();
			colour = lineBorder.getColor();
		}

		if (colour != null) {
			// Colours are compared by identity, so only the exact STEP_PF_ACTIVE_COLOUR instance
			// counts as active.
			if (colour == SFCUIConstants.STEP_PF_ACTIVE_COLOUR) {
				return true;
			}
			return false;
		} else {
			// A border without a line colour, such as the plain LineBorder set by setInitial
			// before any colour is set, makes this throw.
			throw new IllegalStateException("Colour of Step border is not valid");
		}
	}

	/**
	 * Returns the <code>SfcCustomFlowPage</code> of this step figure.
	 * 
	 * @return a <code>SfcCustomFlowPage</code> from this <code>StepFigure</code>
	 */
	public SfcCustomFlowPage getFlowPage() {
		return _stepFlowPage;
	}

	/**
	 * get SfcCustomTextFLow from this <code>StepFigure</code> for the Step
	 * content.
	 * 
	 * @return an <code>SfcCustomTextFlow</code> Step
	 */
	public SfcCustomTextFlow getStepTextFlow() {
		return _stepTextFlow;
	}

	/**
	 * Border that indicates the initial step.
	 * 
	 * 
	 */
	private class InitialStepBorder extends CompoundBorder {

		/**
		 * Creates a new {@link InitialStepBorder} with a straight colored
		 * outline.
		 */
		private InitialStepBorder() {
			this(new LineBorder(2));
		}

		/**
		 * Creates a new {@link InitialStepBorder} with a certain line border.
		 * 
		 * @param lineBorder
		 *            The line border you want to set.
		 */
		private InitialStepBorder(final LineBorder lineBorder) {
			// The outer line is spaced from the inner 1-pixel line by a 2-pixel margin, which
			// draws the double frame of an initial step.
			outer = new CompoundBorder(lineBorder, new MarginBorder(2));
			inner = new LineBorder(1);
		}

	}

}

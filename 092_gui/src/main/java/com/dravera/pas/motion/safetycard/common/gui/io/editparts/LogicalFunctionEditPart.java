package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * The edit part for logical function in the Safety Diagram.
 */
public class LogicalFunctionEditPart extends AMotionNodeEditPart
{

	/**
	 * Constructor
	 *
	 * @param workspace the Safety card function block view
	 * @param safetyCard the connected safety card
	 * @param logicalFunction the logical function
	 * @param theme the theme to use
	 */
	public LogicalFunctionEditPart(final Workspace workspace, SafetyCard safetyCard, final LogicalFunction logicalFunction, final ITheme theme)
	{
		// All behaviour is inherited from AMotionNodeEditPart; this class only supplies the
		// function type and suppresses the tooltip.
		super(workspace, safetyCard, logicalFunction, theme);
	}

	@Override
	protected Object getFunctionType()
	{
		// Assumes the function passed to the constructor is a LogicalFunction; the cast fails
		// otherwise.
		return ((LogicalFunction)getFunction()).getLogicalFunctionType();
	}

	@Override
	public String getTooltipText() {
		// Returns null, so this block shows no tooltip.
		return null;
	}

}

/*
 * Turns a finished direct edit into a model command. The cell editor's value is read as a String.
 * Nodes whose model has a variable or label name, and rung, comment and anchor hosts, use the
 * "setter" object taken from the request's extended data. Nodes with two variables use the
 * "compareSetter" object and the Boolean stored under "topOrBottomLabel". If the needed setter is
 * absent, or the host matches none of these types, the result is null and no command runs.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AbstractLadderDirectEditManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * {@link DirectEditPolicy} for ladder nodes, rungs, comments and anchors.
 */
public class LadderDirectEditPolicy extends DirectEditPolicy {
	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {
		// The cell editor must return a String, or this cast throws ClassCastException.
		String value = (String) request.getCellEditor().getValue();

		LadderNodeEditPart nodeEditPart = null;
		if (getHost() instanceof LadderNodeEditPart) {
			nodeEditPart = (LadderNodeEditPart) getHost();

			// The var/label check runs first, so a model that also implements IWithTwoVars still
			// uses the single-text setter.
			if (nodeEditPart.getModel().getModel() instanceof IWithVarName
					|| nodeEditPart.getModel().getModel() instanceof IWithLabelName) {
				return getCommandForOneLabelNode(value, request);
			} else if (nodeEditPart.getModel().getModel() instanceof IWithTwoVars) {
				return getCommandForCompareNode(value, request);
			}
		} else if (getHost() instanceof RungEditPart || getHost() instanceof CommentEditPart|| getHost() instanceof AnchorEditPart) {
			return getCommandForOneLabelNode(value, request);
		}
		return null;
	}

	private Command getCommandForOneLabelNode(String value, DirectEditRequest request) {
		AbstractLadderDirectEditManager.ITextSetter setter = (AbstractLadderDirectEditManager.ITextSetter) request
				.getExtendedData().get("setter");
		if (setter != null) {
			ICommand cmd = setter.createCommand(value);
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;
	}

	private Command getCommandForCompareNode(String value, DirectEditRequest request) {
		AbstractLadderDirectEditManager.ICompareLabelSetter compareSetter = (AbstractLadderDirectEditManager.ICompareLabelSetter) request
				.getExtendedData().get("compareSetter");
		if (compareSetter != null) {
			ICommand cmd = compareSetter.createCommand(value,
					(Boolean) request.getExtendedData().get("topOrBottomLabel"));
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;
	}

	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		// no preview of the edited value
	}
}

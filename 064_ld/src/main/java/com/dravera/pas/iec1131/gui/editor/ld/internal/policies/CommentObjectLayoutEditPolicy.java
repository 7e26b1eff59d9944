/*
 * Handles creation requests on a comment edit part with a preview step. getCreateCommand asks the
 * injected EditGuesser for a pair of commands, keeps the preview command in a field and returns
 * only the edit command to GEF. showTargetFeedback then runs the stored preview once and redraws
 * the host with the new object as a preview node, and eraseTargetFeedback refreshes the host when
 * the feedback goes away. The order matters: feedback appears only after getCreateCommand has
 * stored a preview. The "GUSSER" timer started in getCreateCommand is stopped in
 * showTargetFeedback.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.EditGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.GuesserContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.IGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.Collections;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class CommentObjectLayoutEditPolicy extends XYLayoutEditPolicy {

	private EditGuesser _editGuesser = ConfigurationInjection.injectEditGuesser();
	/**
	 * Set by getCreateCommand and consumed by showTargetFeedback, which sets it back to null; null
	 * means no preview is pending.
	 */
	private ICommand _previewCommand;

	/**
	 * Return a Command to create a child.
	 */
	@Override
	protected Command getCreateCommand(CreateRequest request) {
		PerformaceTimer.start("GUSSER");
		getHost().refresh();
		GuesserContext context = createContext(request);
		IGuesser.Commands cmd = _editGuesser.createCommands(context);
		if (cmd != null) {
			_previewCommand = cmd.getPreviewCommand();
			return CommandUtil.convertToGEFCommand(cmd.getEditCommand());
		}
		return null;

	}

	@Override
	public void showTargetFeedback(Request request) {
		// "create child" is the value of GEF's create request type. Clearing the field after
		// execute means later feedback calls for the same pointer position do not run the preview
		// again until getCreateCommand stores a new one.
		if ("create child".equals(request.getType()) && _previewCommand != null) {
			CreateRequest cr = (CreateRequest) request;
			_previewCommand.execute();
			_previewCommand = null;
			((CommentEditPart) getHost()).refreshWithPreviewNodes(Collections.singleton(cr.getNewObject()));
			PerformaceTimer.endAndPrint("GUSSER");
		}
	}

	@Override
	public void eraseTargetFeedback(Request request) {
		// Refreshing rebuilds the host from its model, so the view no longer shows the preview
		// nodes added in showTargetFeedback.
		if ("create child".equals(request.getType())) {
			getHost().refresh();
		}
	}

	private GuesserContext createContext(CreateRequest request) {
		GuesserContext ctx = new GuesserContext();
		ctx.setRequest(request);
		ctx.setHost((AbstractGraphicalEditPart) getHost());
		return ctx;
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		// Each child gets this policy instead of the resize policy that XYLayoutEditPolicy
		// installs by default.
		return new NonResizableNonMovablePolicy();
	}

	
}

/*
 * Supplies the GEF commands for a comment edit part: deleting the host comment, and turning the
 * editor's own ladder request types (AND, OR, paste, cut, paste rung) into commands built from the
 * viewer's current selection. getCommand matches the request type string, casts the request to
 * CreateRequest and reads what it needs from its extended data. Any other type goes to
 * ComponentEditPolicy, which calls createDeleteCommand for delete requests. Every command is first
 * built as a model ICommand and then wrapped by CommandUtil.convertToGEFCommand.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CutCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;

public class CommentObjectComponentEditPolicy extends ComponentEditPolicy {

	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// A host that is not a CommentEditPart gets null, so this policy adds nothing to a delete.
		EditPart target = getHost();
		if (target instanceof CommentEditPart) {
			CommentEditPart ep = (CommentEditPart) target;
			Comment commentToDelete = ep.getModel();
			ICommand cmd = new DeleteCommentCommand(commentToDelete);
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;
	}

	@Override
	public Command getCommand(Request request) {
		// Each of these custom types is cast to CreateRequest, so a request of one of these types
		// from another class fails with ClassCastException before any command is built.
		if (request.getType().equals("AndRequest")) {
			return createAndCommand((CreateRequest) request);
		} else if (request.getType().equals("OrRequest")) {
			return createORCommand((CreateRequest) request);
		} else if (request.getType().equals("LadderPasteRequest")) {
			return createPasteCommand((CreateRequest) request);
		}else if (request.getType().equals("LadderCutRequest")) {
			return createCutCommand((CreateRequest) request);
		} else if (request.getType().equals("LadderPasteRungRequest")) {
			return createPasteRungCommand((CreateRequest) request);
		}
		return super.getCommand(request);
	}

	private Command createPasteRungCommand(CreateRequest request) {
		// The "afterBefore" entry must be present and Boolean; unboxing a missing entry throws
		// NullPointerException. Its value is handed to PasteRungCommand as the after flag, along
		// with the selected edit parts.
		boolean after = (boolean) request.getExtendedData().get("afterBefore");
		return CommandUtil.convertToGEFCommand(new PasteRungCommand(getHost().getViewer().getSelectedEditParts(),
				after));
	}

	private Command createPasteCommand(CreateRequest request) {
		// Same unboxing rule for "andOr". The paste command also needs the main edit part found
		// from this host, set before the command is wrapped.
		boolean and = (boolean) request.getExtendedData().get("andOr");
		PasteCommand pasteCommand = new PasteCommand(getHost().getViewer().getSelectedEditParts(), and, true);
		pasteCommand.setMainEditPart(ConnectionUtils.findMainEditPart(getHost()));
		return  CommandUtil.convertToGEFCommand(pasteCommand);
	}

	/**
	 * Cuts whole rungs if a top level object is selected, otherwise the
	 * minimal rung of the selection.
	 * 
	 * @param request
	 * @return
	 */
	private Command createCutCommand(CreateRequest request) {
		List<Object> models = new ArrayList<Object>();
		if (LadderUtility.topLevelObjectSelected(getHost().getViewer().getSelectedEditParts())) {
			models.addAll(LadderUtility.getRungs(getHost().getViewer().getSelectedEditParts()));
		} else {
			models.addAll(MinimalRungUtility.getMinimalRung(getHost().getViewer().getSelectedEditParts()));
		}
		// The request itself is not read; only the selection decides which models are passed to
		// CutCommand.
		return CommandUtil.convertToGEFCommand(new CutCommand(models));
	}

	private Command createORCommand(CreateRequest request) {
		// The single new object is wrapped in a list because the minimal-rung helper takes a list
		// of models together with the current selection.
		Object object = request.getExtendedData().get("newObjectOR");
		List<Object> model = new ArrayList<>();
		model.add(object);
		return CommandUtil.convertToGEFCommand(MinimalRungUtility.getMinimalRungOrCommand(
				getHost().getViewer().getSelectedEditParts(), model, true));
	}

	private Command createAndCommand(CreateRequest request) {
		Object object = request.getExtendedData().get("newObjectAnd");
		List<Object> model = new ArrayList<>();
		model.add(object);
		// Same as the OR case, except that the new object is placed with AndDirection.AFTER.
		return CommandUtil.convertToGEFCommand(MinimalRungUtility.getMinimalRungAndCommand(
				getHost().getViewer().getSelectedEditParts(), model, true, AndDirection.AFTER));
	}

}

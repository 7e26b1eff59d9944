/*
 * Turns requests sent to a rung edit part into editor commands. getCommand matches the request
 * type string and hands each of seven custom types to a private factory; all other requests go to
 * the inherited GEF handling, which reaches createDeleteCommand for deletes. Most factories read
 * the current selection from the host's viewer and extra parameters from the request's extended
 * data, build an editor ICommand, and wrap it as a GEF Command through CommandUtil. Deleting a
 * rung is first gated on a feature check for the rung's project.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CutCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteComplianceSuppressionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Component edit policy of a rung: creates the delete, paste, cut, AND/OR and
 * compliance suppression commands.
 */
public class RungComponentEditPolicy extends ComponentEditPolicy
{

	public RungComponentEditPolicy()
	{
		super();
	}

	/**
	 * Returns null when the host is not a rung edit part, or when the authentication service
	 * rejects the EDIT_FS_ST_PROJECT feature for the rung's project; a null command means GEF
	 * offers no delete for this rung.
	 */
	protected Command createDeleteCommand(GroupRequest deleteRequest)
	{
		EditPart target = getHost();
		if (target instanceof RungEditPart)
		{
			RungEditPart ep = (RungEditPart) target;
			Rung rungToDelete = ep.getModel();

			// Check if delete is allowed:
			IPasProject project = PlatformLogicPlugin.getProjectManager()
					.getPasProject(rungToDelete);
			IAuthenticationService iAuthenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean success = iAuthenticationService.evaluateFeatureExpression(project,
					"EDIT_FS_ST_PROJECT", false);
			if (success)
			{
				ICommand cmd = new DeleteRungCommand(rungToDelete);
				return CommandUtil.convertToGEFCommand(cmd);

			}
		}

		return null;
	}

	/**
	 * Creates the GEF command for all available LD editor requests
	 * 
	 */
	@Override
	public Command getCommand(Request request)
	{
		// Six of the custom branches cast the request to CreateRequest without checking, so
		// requests of those types must arrive as CreateRequest; only the compliance suppression
		// branch accepts any Request.
		if (request.getType().equals("AndRequest"))
		{
			return createAndCommand((CreateRequest) request);
		}
		else if (request.getType().equals("OrRequest"))
		{
			return createORCommand((CreateRequest) request);
		}
		else if (request.getType().equals("LadderPasteRequest"))
		{
			return createPasteCommand((CreateRequest) request);
		}
		else if (request.getType().equals("LadderCommonPasteRequest"))
		{
			return createCommonPasteCommand((CreateRequest) request);
		}
		else if (request.getType().equals("LadderCutRequest"))
		{
			return createCutCommand((CreateRequest) request);
		}
		else if (request.getType().equals("LadderPasteRungRequest"))
		{
			return createPasteRungCommand((CreateRequest) request);
		}
		else if (request.getType().equals("RemoveComplianceSuppressionRequest"))
		{
			return createRemoveComplianceSuppressionCommand(request);
		}

		return super.getCommand(request);
	}

	/**
	 * The choice follows the selection: when LadderUtility reports a top-level object selected,
	 * the clipboard is pasted as rungs with the flag true; otherwise elements are pasted into the
	 * selection with both flags true, and the main edit part found from the host is set on the
	 * command.
	 */
	private Command createCommonPasteCommand(CreateRequest request)
	{
		List<Object> models = new ArrayList<Object>();
		if (LadderUtility.topLevelObjectSelected(getHost().getViewer().getSelectedEditParts()))
		{
			return CommandUtil.convertToGEFCommand(new PasteRungCommand(getHost().getViewer()
					.getSelectedEditParts(), true));
		}
		else
		{
			PasteCommand pasteCommand = new PasteCommand(getHost().getViewer().getSelectedEditParts(),
					true, true);
			pasteCommand.setMainEditPart(ConnectionUtils.findMainEditPart(getHost()));
			return CommandUtil.convertToGEFCommand(pasteCommand);
		}
	}

	private Command createPasteRungCommand(CreateRequest request)
	{
		// The afterBefore entry must be present as a Boolean; if it is missing, unboxing throws
		// NullPointerException.
		boolean after = (Boolean) request.getExtendedData().get("afterBefore");
		return CommandUtil.convertToGEFCommand(new PasteRungCommand(getHost().getViewer()
				.getSelectedEditParts(), after));
	}

	/**
	 * As with delete, only a rung host yields a command; any other host gets null.
	 */
	private Command createRemoveComplianceSuppressionCommand(Request request)
	{
		EditPart target = getHost();
		if (target instanceof RungEditPart)
		{
			RungEditPart rungEditPart = (RungEditPart) target;
			Rung rungToRemoveSuppressionFrom = rungEditPart.getModel();
			ICommand cmd = new DeleteComplianceSuppressionCommand(rungToRemoveSuppressionFrom);
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;
	}

	private Command createPasteCommand(CreateRequest request)
	{
		// The andOr entry becomes the PasteCommand's second argument, the position that the common
		// paste fixes to true; it must be a non-null Boolean.
		boolean and = (Boolean) request.getExtendedData().get("andOr");

		PasteCommand pasteCommand = new PasteCommand(getHost().getViewer().getSelectedEditParts(), and,
				true);
		pasteCommand.setMainEditPart(ConnectionUtils.findMainEditPart(getHost()));
		return CommandUtil.convertToGEFCommand(pasteCommand);
	}

	private Command createCutCommand(CreateRequest request)
	{
		List<Object> models = new ArrayList<Object>();
		// When top-level objects are selected, the selected rungs themselves are cut; otherwise
		// the models returned by MinimalRungUtility.getMinimalRung for the selection are cut.
		if (LadderUtility.topLevelObjectSelected(getHost().getViewer().getSelectedEditParts()))
		{
			models.addAll(LadderUtility.getRungs(getHost().getViewer().getSelectedEditParts()));
		}
		else
		{
			models.addAll(MinimalRungUtility.getMinimalRung(getHost().getViewer().getSelectedEditParts()));
		}
		// The cast requires the host's parent to be the MainEditPart; any other parent type throws
		// ClassCastException.
		return CommandUtil.convertToGEFCommand(new CutCommand(models, (MainEditPart) getHost().getParent()));
	}

	private Command createORCommand(CreateRequest request)
	{
		// The single new element from newObjectOR is wrapped in a one-item list and combined with
		// the current selection.
		Object object = request.getExtendedData().get("newObjectOR");
		List<Object> model = new ArrayList<Object>();
		model.add(object);
		return CommandUtil.convertToGEFCommand(MinimalRungUtility.getMinimalRungOrCommand(getHost().getViewer()
				.getSelectedEditParts(), model, true));
	}

	private Command createAndCommand(CreateRequest request)
	{
		// The new element comes from newObjectAnd, and AndDirection.AFTER is always passed, so
		// this request has no way to choose another direction.
		Object object = request.getExtendedData().get("newObjectAnd");
		List<Object> model = new ArrayList<Object>();
		model.add(object);
		return CommandUtil.convertToGEFCommand(MinimalRungUtility.getMinimalRungAndCommand(getHost().getViewer()
				.getSelectedEditParts(), model, true, AndDirection.AFTER));
	}
}

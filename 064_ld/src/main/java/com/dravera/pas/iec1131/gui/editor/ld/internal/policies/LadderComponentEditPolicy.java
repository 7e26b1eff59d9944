/*
 * Builds the delete command for ladder node edit parts, and only for nodes whose model has an
 * in/out slot. It also requires the authentication service to grant the "EDIT_FS_ST_PROJECT"
 * feature for the node's project. The result is a compound command: the DeleteCommand first, then
 * a SetFocusOnDeleteCommand that receives the rung part, the main part and that same delete
 * command. In every other case it returns null, so a delete request gets no command from this
 * policy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.SetFocusOnDeleteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

public class LadderComponentEditPolicy extends ComponentEditPolicy {

	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		EditPart target = getHost();
		if (target instanceof LadderNodeEditPart) {
			LadderNodeEditPart ep = (LadderNodeEditPart) target;
			// The edit part's model wraps the INode, hence the double getModel.
			if (LadderModelUtil.hasInOutSlot((INode) ep.getModel().getModel())) {
				INode node = (INode) ep.getModel().getModel();
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(node);
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class);
				// A false result returns null, and the node stays in place.
				boolean success = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
				if (success) {
					CompoundCommand cc = new CompoundCommand();
					DeleteCommand dc = new DeleteCommand(node);
					cc.addCommand(dc);
					// The casts assume the node part's parent is a RungEditPart whose parent is a
					// MainEditPart; any other hierarchy throws ClassCastException.
					cc.addCommand(new SetFocusOnDeleteCommand(ep, (RungEditPart) ep.getParent(),
							(MainEditPart) ep.getParent().getParent(), dc));
					return CommandUtil.convertToGEFCommand(cc);
				}
			}
		}
		return null;
	}
}

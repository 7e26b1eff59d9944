package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * The semantic edit policy of a page's blocks: deleting a block destroys it with its wires and
 * saves the pages it changes.
 * 
 * @generated NOT
 */
public class AbstractBlockItemSemanticEditPolicy extends PmultiBaseItemSemanticEditPolicy {

	@Override
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		CompositeCommand command = new CompositeCommand(PASmultiMessages.Delete_Action);
		PmultiGUIUtil.createBlockDeleteCommands((AbstractBlock) req.getElementToDestroy(), command);
		return getMSLWrapper(command);
	}
}

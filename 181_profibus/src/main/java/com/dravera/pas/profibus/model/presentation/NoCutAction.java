/*
 * Cut action whose command can never run, so the editor never offers cut.
 */
package com.dravera.pas.profibus.model.presentation;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.ui.action.CutAction;

/**
 * Do nothing
 * 
 */
public class NoCutAction extends CutAction {
    @Override
    public Command createCommand(Collection<?> selection) {
	// Same command for every selection, so nothing is ever cut.
	return UnexecutableCommand.INSTANCE;
    }
}

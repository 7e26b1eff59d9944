/*
 * Paste action whose command can never run, so pasting into the editor is never possible.
 */
package com.dravera.pas.profibus.model.presentation;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.ui.action.PasteAction;

/**
 * Do nothing
 * 
 */
public class NoPasteAction extends PasteAction {
    @Override
    public Command createCommand(Collection<?> selection) {
	// Returned whatever the selection holds, so the inherited action stays disabled.
	return UnexecutableCommand.INSTANCE;
    }
}

/*
 * Menu action that runs a workbench command by its ID, so the real work is done by whichever
 * handler is bound to that command. Its label is the localized text plus an ellipsis. It is
 * registered both as an editor action and as a ladder-menu extension, and serves as its own menu
 * entry. The attribute map is only stored and returned, never read here.
 */
package com.dravera.pas.iec1131.aparameters.action;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

public class AddVariableAsAPAction extends Action implements IEditorAction, ILadderMenuExtension
{
	/**
	 * executeCommand throws NotDefinedException or NotHandledException when no command or handler
	 * exists under this ID, and run turns either into a RuntimeException.
	 */
	private static final String ADD_VAR_TO_APP_PARAM_CMD_ID = "com.dravera.pas.iec1131.application.parameters.addVarToAP"; //$NON-NLS-1$
	private Map<String, Object> _actionAttributesMap;

	public static final String ACTION_ID = AddVariableAsAPAction.class.getName();

	public AddVariableAsAPAction()
	{
		super(Messages.ApplicationParameters_AddVarToAP + "..."); //$NON-NLS-1$
		setId(ACTION_ID);
	}

	@Override
	public IAction getActionMenu()
	{
		return this;
	}

	@Override
	public Map<String, Object> getActionAttributes()
	{
		return _actionAttributesMap;
	}

	@Override
	public void setActionAttributes(final Map<String, Object> actionAttributes)
	{
		// Keeps the caller's map reference as given, so getActionAttributes returns that same
		// object.
		_actionAttributesMap = actionAttributes;
	}

	@Override
	public void run()
	{
		IHandlerService handlerService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(IHandlerService.class);
		try {
			// A null event is passed, so the handler gets no trigger details from this action.
			handlerService.executeCommand(ADD_VAR_TO_APP_PARAM_CMD_ID, null);
		} catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e) {
			// run cannot declare checked exceptions, so the four command exceptions are rethrown
			// unchecked, carrying only their message.
			throw new RuntimeException(e.getMessage());
		}
	}

}

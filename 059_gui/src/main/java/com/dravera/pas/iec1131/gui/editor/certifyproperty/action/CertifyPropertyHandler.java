/*
 * Handles a 'Certify' command that seals the selected Program with READ_CERTIFY protection through
 * GeneralProtectionAction. It does this only when the authentication service allows the
 * SEAL_BLOCKS feature. validateAction sets _selection and the static fCurrentValue. updateElement
 * then compares each menu element's PARM_INFO parameter with fCurrentValue to set its checked
 * state. The command is enabled only for a Program in an active project that has no
 * CertifyProperty and has a matching AST node.
 */
package com.dravera.pas.iec1131.gui.editor.certifyproperty.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * {@link CertifyPropertyHandler}
 * Action handler for the 'Certify' menu item
 */
public class CertifyPropertyHandler extends AbstractHandler implements IElementUpdater {

	/**
	 * Written by validateAction on each enablement check and cast to Program in execute.
	 */
	private Object _selection; // Selected element from the project view

	/**
	 * This method is used to return a default logger to be used throughout the
	 * class.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CertifyPropertyHandler.class);
		}
		return logger;
	}

	public static String PARAM_VALUE = "Certify POU";
	/**
	 * Key of the command parameter: its name becomes fCurrentValue, and the same key is read from
	 * each element's parameters.
	 */
	private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.certify.toggle";
	/**
	 * Static, so it is shared by every instance of this handler. It is null when the last
	 * validated program has no CertifyProperty.
	 */
	public static String fCurrentValue;
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.certifyproperty"; //$NON-NLS-1$

	/**
	 * Main logic for handling 'Certify' handler for Program
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		final Program pou = ((Program) _selection);
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Sealing POU " + pou.getName()); //$NON-NLS-1$

		if (pou != null) 
		{
			IAuthenticationService authenticationService = (IAuthenticationService)  PASServicePlugin.getPASService(IAuthenticationService.class);
			// If the feature expression evaluates to false, nothing is sealed and no message is
			// shown.
			boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "SEAL_BLOCKS", true); //$NON-NLS-1$
			if (isEnable) {
				GeneralProtectionAction generalAction = new GeneralProtectionAction();
				generalAction.performAction(pou, ProtectionStatus.READ_CERTIFY);
			}
		}
		return null;
	}

	/**
	 *  Method to check if Executed action is enabled or disabled
	 */
	@Override
	public boolean isEnabled() {
		StructuredSelection selection = ((StructuredSelection) ProjectViewManager.getCommonViewer().getSelection());
		if (selection.size() > 1) {
			return false;
		}
		return validateAction(selection);
	}

	/**
	 * Method responsible for GUI validation
	 */
	private boolean validateAction(StructuredSelection sselection) {

		// Starts as false, and only the no-CertifyProperty branch sets it to true.
		boolean enabled = false;

		_selection = sselection.getFirstElement();
		String parm;
		try {
			ICommandService service = ((ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class));
			Command command = service.getCommand(COMMAND_ID);



			if (_selection instanceof Program) 
			{
				Program impl = (Program) _selection;

				if (PermissionsUtils.isInActiveProject(impl)) {

					// Only a program without a CertifyProperty can be certified, so an already
					// certified program leaves the command disabled.
					if (impl.getCertifyProperty() == null) {
						if (PermissionsUtils.isInActiveProject(impl))
							enabled = true;
					} 

					// Example: a program with a CertifyProperty sets fCurrentValue to the
					// parameter's name. A menu element whose PARM_INFO value matches that name is
					// then shown as checked.
					CertifyProperty property = impl.getCertifyProperty();
					if (property == null) {
						fCurrentValue = null;
					} else {
						IParameter param = command.getParameter(PARM_INFO);
						parm = param.getName();
						fCurrentValue = parm;
					}

					//check if POU found in HAL as well

					PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
					// The AST lookup can still turn off an enablement granted above.
					if (pouFoundInAst == null) {
						enabled = false;
					}
					// Triggers updateElement so the checked state follows the new fCurrentValue.
					// This happens only for programs in an active project.
					service.refreshElements(command.getId(), null);

				}


			}
		} catch (NotDefinedException e) { // Command not defined, log the error and return enabled (disabled)
			// This catch is reached only when a CertifyProperty exists and its parameter lookup
			// fails, so enabled is still false here.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("Unable to find command " + e.getMessage());
			return enabled;
		}

		return enabled;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		String parm = (String) parameters.get(PARM_INFO);
		// Elements registered without this parameter keep their current checked state.
		if (parm != null) {
			// The match ignores case. A null fCurrentValue always unchecks the element.
			if (fCurrentValue != null && fCurrentValue.equalsIgnoreCase(parm)) {
				element.setChecked(true);
			} else {
				element.setChecked(false);
			}
		}

	}

}

package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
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
 *<code>ReadProtectionHandler</code> is an handler for Read protection.
 */
public class ReadProtectionHandler extends AbstractHandler implements IElementUpdater {
	
	/**
	 * Written by validateAction during isEnabled and read by execute. The handler therefore acts
	 * on the selection from the last enablement check.
	 */
	private Object _selection;
	
	private static Logger logger = null;
	
	/** This method returns the logger field **/
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ReadProtectionHandler.class); //$NON-NLS-1$
		}

		return logger;
	}
	
	public static String PARAM_VALUE = "Read"; //$NON-NLS-1$
	private static final String PARM_INFO = "com.dravera.pas.iec1131.gui.read.toggle"; //$NON-NLS-1$
	/**
	 * Static and shared with updateElement. When it matches the toggle parameter name, the Read
	 * menu element is shown as checked.
	 */
	public static String fCurrentValue; 
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.editor.protection.read.write"; //$NON-NLS-1$
	
	/**
	 * This method read protects the selected POU
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {	
		GeneralProtectionAction generalAction = new GeneralProtectionAction();
		Program program = getPOU();
		if (program != null){
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
					new StringBuilder().append("Write and read protecting POU ").append(program.getName()).toString());
			generalAction.performAction(program, ProtectionStatus.READ);
		}
		return null;
	}
	
	/**
	 * This method is to get the selected POU.
	 * @return
	 */
	private Program getPOU(){
		Program program = null;
		if (_selection instanceof Program) {
			program = (Program) _selection;
		}
		return program;
	}
	
	@Override
	public boolean isEnabled() {
		//only active if a single element is selected
		StructuredSelection selection = (StructuredSelection) ProjectViewManager
				.getCommonViewer().getSelection();
		// More than one selected element disables the command. An empty selection has a null first
		// element and is disabled further down.
		if (selection.size() > 1) {
			return false;
		}
			
		return validateAction(selection);
	}
	
	/**
	 * This method is to fetch the data of the selected object
	 * to perform the action based on the protection
	 * @param sselection
	 * @return
	 */
	
	private boolean validateAction(StructuredSelection sselection){
		boolean enabled =true;
		_selection = sselection.getFirstElement();
		//This code is for togglestate command
		try {	
		ICommandService service = (ICommandService) PlatformUI.getWorkbench()
					.getService(ICommandService.class);
		Command command = service.getCommand(COMMAND_ID);
			if (_selection instanceof TypeDefinitions) {
				enabled = false;
			} else if (_selection instanceof Program) {
				Program impl = (Program) _selection;

				//Check if the user has permission to protect the pou
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class);
				// A POU may only be protected when the PROTECT_BLOCKS feature expression holds for
				// it.
				final boolean success = authenticationService
						.evaluateFeatureExpression(impl,
								"PROTECT_BLOCKS", false); //$NON-NLS-1$
				if (success) {
					if(!PermissionsUtils.isInActiveProject(impl)){
						// This early return skips the refreshElements call and leaves
						// fCurrentValue unchanged.
						return false;
					}
					POUProtectionProperty pouProperty = impl.getPouProtectionProperty();
					ProtectionStatus pouPropertyStatus = pouProperty.getProtectionStatus();

					// Only allow to protect if the POU isn't already read protected
					if(pouPropertyStatus.equals(ProtectionStatus.READ)
							|| pouPropertyStatus.equals(ProtectionStatus.READ_CERTIFY)){
						// An already read-protected POU disables the command and records the
						// parameter name, so the toggle shows as checked.
						enabled = false;

						// This code is for togglestate command for button Read and button Read_Certify protection status
						IParameter param = command.getParameter(PARM_INFO);
						String parm = param.getName();
						fCurrentValue= parm;

					} else {
						if(!PermissionsUtils.isInActiveProject(impl)){
							// Allow user to browse open editor windows, but not
							// change the protect state
							enabled = false;
						}
						//Reset the value to null for toggleState command
						fCurrentValue = null;
					}
				//If the corresponding AST node for the POU cannot be found,
				//disable the protection buttons
				PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
				if(pouFoundInAst == null){
					enabled= false;
				}
				} else {
					//Grey out the command if the user lacks the permission
					enabled = false;
					//Reset the value to null for toggleState command
					fCurrentValue = null;
				}
			}else  {
				enabled = false;
				//Reset the value to null for toggleState command
				fCurrentValue = null;
			}
			// Asks the command service to re-run updateElement, so the checked state follows
			// fCurrentValue.
			service.refreshElements(command.getId(), null);
		} catch (NotDefinedException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					getLogger().error("Unable to find command "+e.getMessage());
		}
		return enabled;	
	}

	@SuppressWarnings("rawtypes")
	public void updateElement(UIElement element, Map parameters) {
		//This code is for togglestate command
		String parm = (String) parameters.get(PARM_INFO);
		
		if (parm != null){	
			
			// Case is ignored when comparing with the stored parameter name.
			if(fCurrentValue!= null && fCurrentValue.equalsIgnoreCase(parm)){
				element.setChecked(true);
			}else{
				element.setChecked(false);
			}
		}
	}
}

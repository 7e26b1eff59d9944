/*
 * Runs the 'Make block independent' command for one Program selected in the project view. The
 * workbench asks isEnabled, which calls validateAction; that stores the first selected element in
 * _selection. execute then casts _selection to Program, so it relies on an earlier enablement
 * check for the current selection. execute saves dirty editors and asks BlockIndependentController
 * whether the protection rules allow the operation. It then either shows a message or opens
 * BlockIndependentWizard with the same controller and the set of dependent programs.
 */
package com.dravera.pas.iec1131.gui.editor.blockindependant.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * {@link BlockIndependentWizard}
 * Action handler for the 'Make block independant' menu
 */
public class BlockIndependantHandlerAction extends AbstractHandler  implements IElementUpdater {


	/**
	 * Overwritten on every validateAction call and read only by execute, so it always holds the
	 * element seen at the last enablement check.
	 */
	private Object _selection; // Selected element from the project view

	/**
	 * This method is used to return a default logger to be used throughout the
	 * class.
	 */
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns that same instance on later calls.
	 */
	public static Logger getLogger() 
	{
		if (logger == null) 
		{
			logger = PlatformCorePlugin.getLogger(BlockIndependantHandlerAction.class);
		}
		return logger;
	}

	/**
	 * Used to look up the Command whose menu elements are refreshed at the end of each validation.
	 */
	private static final String COMMAND_ID = "com.dravera.pas.iec1131.gui.blockIndependant"; //$NON-NLS-1$

	/**
	 * Main logic for handling 'Make Block Independant ' handler for Program
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Save all the dirty Editors
		if (!EditorLinkUtil.saveAllDirtyEditors()) {
			// If the dirty editors are not all saved, no check or dialog runs, and the handler
			// returns Boolean false instead of null.
			return false;
		}

		final Program pou = ((Program) _selection);
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Copy Hierarchy of a POU " + pou.getName()); //$NON-NLS-1$

		if (pou != null) {

			/*If pou is found run the logic, the errors will be shown if any
			 * otherwise initiate the wizard or open error or info dialog
			 */
			BlockIndependentController controller = new BlockIndependentController();
			// This controller instance is queried again below for dependents and protected
			// elements and is handed to the wizard, so every step goes through one object.
			POUProtectionRulesResult result = controller.canBlockIndependenceContinue(pou);
			if ( result.getType() != POUProtectionRulesResultType.NO_ERROR) {
				String message = controller.getDisplayErrorString(result);
				{
					// An empty error string ends the command with no dialog at all.
					if (!message.isEmpty()) {
						GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, 1,
								new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
					}

				}

			} else {
				Set<Program> allDependent1131POUs = controller.getAllDependent1131Objects();
				// With zero or one dependent program the wizard is not opened and only a message
				// is shown. Two or more programs go to the wizard.
				if (allDependent1131POUs.size() == 1 || allDependent1131POUs.isEmpty()) {
					String message = NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE, pou.getName());
					if (controller.hasProtectedElement()) {
						// When the controller reports a protected element, the tree-references
						// text replaces the default message.
						message = NLS.bind(ResourceMessages.BlockIndependence_NOT_POSSIBLE_TREE_REFERENCES, pou.getName());
					}
					GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(), message, 4,
							new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
				} else {

					// The wizard gets the same controller and dependent set that this check used,
					// so Finish acts on that analysis.
					BlockIndependentWizard wizard = new BlockIndependentWizard(pou, controller, allDependent1131POUs);
					WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
					dlg.open();

				}

			}
		}
		// Every path after the save step returns null, whichever dialog was shown.
		return null;
	}

	/**
	 *  Method to check if Executed action is enabled or disabled
	 */
	@Override
	public boolean isEnabled() {
		StructuredSelection selection = ((StructuredSelection) ProjectViewManager.getCommonViewer().getSelection());
		// A multi-selection disables the command. An empty selection reaches validateAction, where
		// getFirstElement gives null and the final else branch disables it.
		if (selection.size() > 1) {
			return false;
		}

		return validateAction(selection);
	}

	/**
	 * Method responsible for GUI validation
	 */
	private boolean validateAction(StructuredSelection sselection) {
		boolean enabled = true;

		// Side effect: this is where execute's target is chosen.
		_selection = sselection.getFirstElement();
		ICommandService service = ((ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class));
		Command command = service.getCommand(COMMAND_ID);

		// TypeDefinitions are excluded before the Program test.
		if (_selection instanceof TypeDefinitions) {
			enabled = false; // Not Applicable
		} else if (_selection instanceof Program) {

			Program impl = (Program) _selection;

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(impl);
			// Programs outside an active project are always disabled.
			if (pasProject.isActive()) {
				POUProtectionProperty pouProperty = impl.getPouProtectionProperty();
				ProtectionStatus pouPropertyStatus = pouProperty.getProtectionStatus();

				// Any protection status other than NONE, whatever its kind, disables the command.
				if (!pouPropertyStatus.equals(ProtectionStatus.NONE)) {
					enabled = false;
				}

				//check if POU found in HAL as well

				PElem pouFoundInAst = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
				// An unprotected program in an active project is still disabled when no matching
				// AST node is found.
				if (pouFoundInAst == null) {
					enabled = false;
				}
			} else {
				enabled = false;
			}

		} else {
			enabled = false; //NA
		}

		// The refresh runs for every outcome, including disabled ones, so menu elements are
		// redrawn after each check.
		service.refreshElements(command.getId(), null);
		return enabled;
	}

	/**
	 * Does nothing, so the command's menu elements carry no checked state.
	 */
	@Override
	public void updateElement(UIElement element, Map parameters) {
	}
}

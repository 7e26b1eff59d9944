package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.IDependencyProvider;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.POUExportValidationStatus;
import com.dravera.pas.librarymanagement.ui.export.dialogs.ExportLibraryElementWizard;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.utils.ExtensionPointUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handles the command that exports the selected POU as a library element, after checking that
 * every contributed exporter and the dependency rules allow the export.
 */
public class ExportLibraryElementHandler extends AbstractHandler
{
	/** Logger to log user action messages. **/
	private static final Logger _LOGGER = PlatformCorePlugin.getUserActionsLogger();
	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		// The level is resolved by name at runtime, so it depends on a custom USER_ACTION level
		// being registered with log4j.
		_LOGGER.log(Level.toLevel("USER_ACTION"), "Export POU as library element initiated by user"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Only a structured selection can contain an exportable POU
		final ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		if(!(currentSelection instanceof IStructuredSelection))
		{
			_LOGGER.log(Level.toLevel("USER_ACTION"), "No POU selected which can be exported as library element."); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
				
		final IStructuredSelection selection = (IStructuredSelection) currentSelection;
		// Only the first selected element is considered; any further elements are ignored, and a
		// first element that is not a Program ends the command without a message.
		Object firstSelectionElement =  selection.getFirstElement();
		if (firstSelectionElement instanceof Program)
		{
			Program pou = (Program) firstSelectionElement;

            // Validate the POU to check if it can be exported as library element
			if(!validateForExport(pou))
            {
                return null;
            }
			_LOGGER.log(Level.toLevel("USER_ACTION"), "Exporting POU: " + pou.getName() + " as library element "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// Load and open export wizard 
			openExportWizard(pou);
        }
		
		return null;
		
	}
	
	/**
	 * Returns the current active workbench shell.
	 * 
	 * @return Active workbench shell
	 */
	private Shell getActiveWindowShell() 
	{
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}
	
	/**
	 * Opens the configurable library element export wizard.
	 * 
	 * @param pou
	 *            POU which is exported as library element
	 */
	private void openExportWizard(Program pou)
	{
		final ExportLibraryElementWizard wizard = new ExportLibraryElementWizard(pou);
		final Shell shell = getActiveWindowShell();
		WizardDialog dialog = new WizardDialog(shell, wizard);

		// set initial size of the wizard
		dialog.setPageSize(570, 360);

		// create() builds the dialog's controls before open(), which blocks until the wizard is
		// finished or cancelled.
		dialog.create();
		dialog.open();
	}
	
	/**
	 * Validates the POU if it can be exported as library element
	 * 
	 * @param pou POU which must be exported as library element
	 * @return <code>true</code> if the POU can be exported as library element <br>
	 * 		   <code>false</code> otherwise
	 */
	private boolean validateForExport(Program pou) 
	{
		// Contributed exporters are checked first and the first failing one wins; the built-in
		// dependency checks then run only when every exporter accepted the POU.
		List<ILibraryElementExporter> libraryElementExporters = ExtensionPointUtils.getAllLibraryElementExporters();
		String errorMessage = null;

		for (ILibraryElementExporter exporter : libraryElementExporters)
		{
			final POUExportValidationStatus status = exporter.validate(pou);
			if (!status.isOK())
			{
				errorMessage = status.getErrorMessage();
				break;
			}
		}
		
		// Only process further if there are no contributed errors
		if (errorMessage == null)
		{
			final IDependencyProvider.ExportStatus status = LibraryElementDependencyUtils.areExportConditionsMet(pou);
			// Each blocking status maps to its own error text, shown below in an error box with
			// false returned.
			switch (status)
			{
				case IS_R1_PROJECT:
					errorMessage = Messages.ExportLibraryElement_ERROR_UpgradeProjectLibrary;
					break;
					
				case CONTAINS_ERRORS:
					errorMessage = Messages.ExportLibraryElement_ERROR_ContainsErrors;
					break;
					
				case CONTAINS_EXTERNAL_VARS:
					errorMessage = Messages.ExportLibraryElement_ERROR_ContainsExternalVars;
					break;
					
				case MAX_CALL_DEPTH_EXCEEDED:
					errorMessage = Messages.ExportLibraryElement_ERROR_CallDepthExceeded;
					break;
					
				case IS_DIRTY:
					errorMessage = Messages.ExportLibraryElement_ERROR_SaveFirst;
					break;
				case  CONTAINS_SFC_POU:
					errorMessage = Messages.ExportLibraryElement_ERROR_ContainsSfcPOU;
					break;
					
				// Unlike the other statuses, this case asks the user and returns directly,
				// bypassing the error box below.
				case CONTAINS_USER_DEFINED_DDTS_ON_INTERFACE:
					
					errorMessage = getUserDefinedDDTsWarningMessage(pou);
					final Shell shell = getActiveWindowShell();
					final String[] buttons = new String[] {IDialogConstants.CANCEL_LABEL, IDialogConstants.PROCEED_LABEL};
					
					// Buttons are indexed in array order, so Cancel is 0 and Proceed is 1; the
					// default button index 1 makes Proceed the preselected choice.
					MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.INFORMATION, buttons, 1); //$NON-NLS-1$
					errorDialog.open();
					// Only an explicit Proceed continues the export; Cancel or closing the dialog
					// returns false.
					if (errorDialog.getReturnCode() == 1)
					{
						return true;
					}
					return false;
				case OK:
				// OK and any status not listed here let the export continue.
				default:
					errorMessage = null;
			}			 
		}
		
		// Reached only when an exporter or a blocking status produced a message; it is logged and
		// shown modally, then the export stops.
		if (errorMessage != null)
		{
			Shell shell = getActiveWindowShell();
			_LOGGER.log(Level.toLevel("USER_ACTION"), "Cannot export element - " + errorMessage); //$NON-NLS-1$ //$NON-NLS-2$
			final MessageBox messageBox = new MessageBox(shell, SWT.OK | SWT.ICON_ERROR);
			messageBox.setText(Messages.ExportLibraryElement_ERROR_TITLE);
			messageBox.setMessage(errorMessage);
			messageBox.open();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the warning message which informs that the instance of library element contains library DDTs on interface and references to 
	 * user defined DDT on interface 
	 * 
	 * @param pou {@link Program} which is an instance of the library element
	 * @return Warning message which informs that the instance of library element contains library DDTs on interface and references to 
	 * user defined DDT on interface 
	 */
	private String getUserDefinedDDTsWarningMessage(Program pou) 
	{
		// The message text is expected to hold an NLS placeholder that receives the interface DDT
		// names.
		String errorMessage = Messages.ExportLibraryElement_WARNING_ContainsUserDefinedDDTsOnInterface;
		@SuppressWarnings("restriction")
        final Set<String> interfaceDDTs = LogicUtils.getInterfaceDDTs(pou);
		// Names are joined with a bare comma, for example {"A","B"} gives "A,B"; an empty set
		// binds an empty string.
		final String nonLibIfaceDDTsString = String.join(",", interfaceDDTs); //$NON-NLS-1$
		errorMessage = NLS.bind(errorMessage, nonLibIfaceDDTsString);
		return errorMessage;
	}
}

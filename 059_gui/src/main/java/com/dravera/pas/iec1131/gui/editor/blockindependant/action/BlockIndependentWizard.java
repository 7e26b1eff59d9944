/*
 * Drives the Finish step of block independence from a wizard with a single CallTreePage that lists
 * the dependent programs. On Finish it saves any open, dirty editor of those programs. It then
 * calls the controller's performBlockIndependenceIEC1131 on the selected POU and refreshes the
 * property view for it. The bDone flag lets this happen only once per wizard instance.
 */
package com.dravera.pas.iec1131.gui.editor.blockindependant.action;

import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.protection.wizards.CallTreePage;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class BlockIndependentWizard extends Wizard {

	/**
	 * This method is used to return a default logger to be used throughout the
	 * class.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BlockIndependentWizard.class);
		}
		return logger;
	}

	private Set<Program> _allDependentPOUs;
	private BlockIndependentController _controller;
	private Program _pou;
	/**
	 * Set on the first Finish and never reset.
	 */
	private boolean bDone = false;

	public BlockIndependentWizard(Program pou, BlockIndependentController controller, Set<Program> allDependentPOUs) {
		_controller = controller;

		super.setWindowTitle(ResourceMessages.BlockIndependence_TITLE);
		String protectionString = ResourceMessages.BlockIndependence_TITLE;
		
		// The wizard title is passed to the page as its protection text, and the page receives the
		// same dependent set that performFinish later walks.
		CallTreePage initialPage = new CallTreePage(allDependentPOUs, protectionString, null, pou, true);
		_allDependentPOUs = allDependentPOUs;
		this.addPage(initialPage);
		_pou = pou;

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {
		// A repeated Finish returns false, which keeps the dialog open but does not run the
		// operation again.
		if (bDone) {
			return false;
		}
		bDone = true;
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Finish button is pressed on make block independent wizard");
		
		// Save the dirty editors of the dependent POUs first

		for (Iterator iterator = _allDependentPOUs.iterator(); iterator.hasNext();) 
		{
			Program depPOU = (Program) iterator.next(); 
			// Programs with no editor reference are skipped, since there is nothing to save.
			IEditorReference reference = EditorController.getCurrentEditorRef(depPOU);
			if (reference !=null){			
				// The false argument avoids restoring an editor that is not yet created; if null
				// comes back, the editor is skipped.
				IEditorPart editor = reference.getEditor(false);				
				// saveEditor is called with confirm set to false, so dirty editors are saved
				// without prompting the user.
				if(editor != null && editor.isDirty())
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().saveEditor(editor, false);
				

			}


		}

		// Runs only after the loop above, so unsaved edits in open dependent editors are written
		// before the operation.
		this._controller.performBlockIndependenceIEC1131(_pou);
		
		//Refreshes the property view
		PropertySheetRefresh.refreshPropsView(_pou, false);
		
		return true;
	}
}

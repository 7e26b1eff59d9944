/*
 * Collects every marker the problem view currently holds into MarkerDetails objects. These are
 * passed to ProblemsExportLocationWizard, shown in a blocking wizard dialog. The part name given
 * at construction is handed on to the wizard unchanged.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.MarkerDetails;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.ProblemsExportLocationWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.markers.internal.MarkerList;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class ExportProblemsAction extends Action {

	/**
	 * This is the part name forwarded to the wizard. It is not used anywhere else in this class.
	 */
	private String _partName;
	private PlatformProblemView _problemView;
	public ExportProblemsAction(PlatformProblemView problemView, String partName) {
		super(PASMessages.ProblemsView_EXPORT_Label);
		_problemView = problemView;
		setImageDescriptor(PlatformUIPlugin
				.getImageDescriptor("icons/full/etool16/export_wiz.gif"));

		this._partName = partName;
	}
	@Override
	public void run() {
		// All current markers are exported, not just the selected ones.
		MarkerList list = _problemView.getCurrentMarkers();

		// We are exporting all current markers in the table of problems view
		List<MarkerDetails> markerDetails = new ArrayList<MarkerDetails>();
		// Each element is cast to ProblemMarker, so any other marker type in the list would throw
		// ClassCastException. An empty list still opens the wizard with no details.
		for(int i=0;i<((MarkerList)list).getArray().length; i++){

			final ProblemMarker iMarker = (ProblemMarker) ((MarkerList)list).getArray()[i];
			markerDetails.add(new MarkerDetails(_problemView, iMarker));
		}

		// Open a "Export Problems Details" dialog
		problemsExportDialog(markerDetails);
	}

	/*
	 *  Opens the export problems wizard
	 */
	private void problemsExportDialog(List<MarkerDetails> md) {
		// Display.getCurrent returns null off the UI thread, so run must be called on the UI
		// thread.
		final Display display = Display.getCurrent();
		final Shell activeShell = display.getActiveShell();
		final ProblemsExportLocationWizard problemsExportLocationWizard = new ProblemsExportLocationWizard(md, _problemView, _partName);

		final PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell, problemsExportLocationWizard);		
		// Because the dialog blocks on open, problemsExportDialog returns only after the wizard is
		// closed. Calling create first builds the shell and pages before open shows them.
		wizardDialog.setBlockOnOpen(true);
		wizardDialog.create();
		wizardDialog.open();
	}
}

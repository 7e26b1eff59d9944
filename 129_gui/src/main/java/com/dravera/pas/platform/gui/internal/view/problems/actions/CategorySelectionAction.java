/*
 * Opens the category filter dialog and passes its result to the problem view. The view is then
 * told whether the whole saved filter is selected, and the viewer is refreshed.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.MarkerFilterDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class CategorySelectionAction extends Action{

	private PlatformProblemView _problemView;

	public CategorySelectionAction(PlatformProblemView problemView) {
		super(PASMessages.ProblemsView_OPEN_CATEGORY_SELECTION_DIALOG);
		_problemView = problemView;
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("elcl16/filter_ps.png"));
	}

	public void run() {
		MarkerFilterDialog dialog = new MarkerFilterDialog(Display.getDefault().getActiveShell());
		dialog.open();

		// The result is read only after open returns.
		_problemView.setCategoryFiltersSet(dialog.getResult());

		//When every item is selected, it should be equal to saved filters
		boolean isSizeSame = (dialog.getSavedFilter().size() == dialog.getResult().getDisplayableSelectedCategories().size());
						
		_problemView.setShowSelectedCategories(isSizeSame);
		
		// The refresh comes last, so the viewer sees both the new filter set and the show flag.
		_problemView.refreshViewer();
	}
}

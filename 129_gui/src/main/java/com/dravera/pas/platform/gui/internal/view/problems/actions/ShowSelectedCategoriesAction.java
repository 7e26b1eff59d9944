/*
 * Toolbar check box for showing only selected categories. Checking it also reloads the saved
 * category filters into the view before the viewer refreshes.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.MarkerFilterDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class ShowSelectedCategoriesAction extends Action{

	private PlatformProblemView _problemView;

	public ShowSelectedCategoriesAction(PlatformProblemView problemView) {
		super("", AS_CHECK_BOX);
		_problemView = problemView;
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("elcl16/filter_ps.png"));
		setChecked(_problemView.isShowSelectedCategories());		
	}

	public void run() {
		// The flag is toggled in the view, and setChecked then reads it back, so the filter reload
		// happens only when the new state is on.
		_problemView.setShowSelectedCategories(!_problemView.isShowSelectedCategories());
		setChecked(_problemView.isShowSelectedCategories());
		_problemView.refreshViewer();
	}


	private String getTextForToolTip() {
		return _problemView.isShowSelectedCategories() ? PASMessages.ProblemsView_SHOW_SELECTED_CATEGORIES_PUSHED
				: PASMessages.ProblemsView_SHOW_SELECTED_CATEGORIES_NOT_PUSHED;
	}

	public void setChecked(boolean value) {
		super.setChecked(value);
		setToolTipText(getTextForToolTip());
		// Each time the button becomes checked, including in the constructor, the view's category
		// set is replaced by the saved filters. Unchecking leaves the current set unchanged.
		if(value){
			_problemView.setCategoryFiltersSet(MarkerFilterDialog.loadSavedFilters());
		}
	}
}

/*
 * Toolbar check box that turns the stored warning suppressions on and off in the problem view. The
 * view owns the flag: the action flips it, mirrors it in its checked state and refreshes the
 * viewer. Enablement and tooltip both depend on WarningTypeHandler.supressionsExist, which is true
 * only when the suppression preference node has at least one key.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.WarningTypeHandler;

import org.eclipse.jface.action.Action;

public class ApplyWarningSuppressionAction extends Action {
	private PlatformProblemView _problemView;

	public ApplyWarningSuppressionAction(PlatformProblemView problemView) {
		super("", AS_CHECK_BOX);
		_problemView = problemView;
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/warning_suppression.png"));
		setChecked(_problemView.isApplyWarningSuppression());
		// Enablement is computed once here, so after suppressions are added or removed,
		// updateEnablement must be called again to follow the preference store.
		updateEnablement();
	}

	public void updateEnablement() {
		// Enable only if there is any error type available for suppression
		setEnabled(WarningTypeHandler.supressionsExist());
		// The tooltip is recomputed here too, because its "none exist" text depends on the store
		// and not on the checked state.
		setToolTipText(getTextForToolTip());
	}

	public void run() {
		// The checked state is read back from the view after the toggle, so the button shows what
		// the view actually stored.
		_problemView.setApplyWarningSuppression(!_problemView.isApplyWarningSuppression());
		setChecked(_problemView.isApplyWarningSuppression());
		_problemView.refreshViewer();
	}

	private String getTextForToolTip() {
		// There are three tooltip cases: no suppressions, suppressions with the flag on, and
		// suppressions with the flag off.
		if (WarningTypeHandler.supressionsExist()) {
			return _problemView.isApplyWarningSuppression() ? PASMessages.ProblemsView_APPLY_WARNING_SUPPRESSION_PUSHED
					: PASMessages.ProblemsView_APPLY_WARNING_SUPPRESSION_NOT_PUSHED;
		} else {
			return PASMessages.ProblemsView_APPLY_WARNING_SUPPRESSION_NONE_EXIST;
		}
	}

	/**
	 * The override keeps the tooltip in step with every checked-state change, including the one
	 * the constructor makes.
	 */
	public void setChecked(boolean value) {
		super.setChecked(value);
		setToolTipText(getTextForToolTip());
	}

}

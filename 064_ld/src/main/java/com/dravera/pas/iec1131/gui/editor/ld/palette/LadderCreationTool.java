/*
 * Creation tool that defers target updates while the mouse moves. Each move cancels the pending
 * timer task and schedules a new one 100 ms later. On the UI thread, through syncExec, that task
 * refreshes the target request, the target under the mouse, the current command and the feedback.
 * A button press that finds a task still pending cancels it and does the update at once. Losing
 * focus reloads the domain's default tool, and targeting skips notes and ladder nodes.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.widgets.Display;

public class LadderCreationTool extends CreationTool {
	private Timer _timer = new Timer();
	private TimerTask _task;
	private static final int REQUEST_CREATION_DELAY_TIME = 100;

	public LadderCreationTool() {
		super();
	}

	public LadderCreationTool(CreationFactory aFactory) {
		super(aFactory);
	}
	/**
	 * cancels the previously scheduled task and resets the field
	 */
	private void cancelScheduledTask() {
		if (_task != null) {
			_task.cancel();
			this._task = null;
		}
	}

	/**
	 * This method simulates a call to:
	 * <ul>
	 * <li>setCurrentCommand</li>
	 * <li>showTargetFeedback</li>
	 * <li>updateTargetUnderMouse</li>
	 * <li>updateTargetRequest</li>
	 * </ul>
	 * 
	 */
	private void scheduleNewTask() {
		this._task = new TimerTask() {
			public void run() {
				Runnable runnable = new Runnable() {
					public void run() {
						updateTargetRequest();
						updateTargetUnderMouse();
						setCurrentCommand(getCommand());
						showTargetFeedback();
					}
				};
				// the timer task runs outside the UI thread
				Display.getDefault().syncExec(runnable);
			}
		};
		_timer.schedule(this._task, REQUEST_CREATION_DELAY_TIME);
	}

	protected boolean handleMove() {
		// Cancelling first keeps at most one update pending. For example, moves at 0, 40 and 80 ms
		// leave only the task due at 180 ms.
		cancelScheduledTask();
		scheduleNewTask();
		return true;
	}

	/**
	 * A click before the deferred update has run creates at the click's place, not at the place of
	 * the last update.
	 */
	@Override
	protected boolean handleButtonDown(int button) {
		// TimerTask.cancel returns true only if the task had not yet run. So the update is done
		// here only when the deferred one is still pending; if it already ran, the command is
		// current.
		if (_task != null && _task.cancel()) {
			updateTargetRequest();
			updateTargetUnderMouse();
			setCurrentCommand(getCommand());
		}
		return super.handleButtonDown(button);
	}

	@Override
	protected boolean handleFocusGained() {
		if (this.getCurrentViewer() != null) {
			getCurrentViewer().setCursor(null);
		}
		return false;
	}

	protected boolean handleFocusLost() {
		boolean retValue = super.handleFocusLost();
		// Switching back to the default tool keeps this creation tool from staying active after
		// the viewer loses focus.
		getDomain().loadDefaultTool();
		return retValue;
	}

	/**
	 * Left empty, so the viewer does not auto-scroll when the pointer nears its edge during
	 * creation.
	 */
	protected void handleAutoexpose() {

	}

	protected boolean handleViewerEntered() {
		if (this.getCurrentViewer() != null) {
			getCurrentViewer().setCursor(null);
		}
		return false;
	}

	protected boolean updateTargetUnderMouse() {
		// With no current viewer, for instance when a deferred task runs after the viewer was
		// cleared, the lookup is skipped and true is returned.
		if (getCurrentViewer() == null) {
			return true;
		} else
			return super.updateTargetUnderMouse();
	}

	protected EditPartViewer.Conditional getTargetingConditional() {
		return new EditPartViewer.Conditional() {
			@Override
			public boolean evaluate(EditPart e) {
				// Notes and ladder nodes are never creation targets. Any other part qualifies only
				// if it yields a target edit part for the current creation request.
				if (e instanceof NoteEditPart || e instanceof LadderNodeEditPart)
					return false;
				return e.getTargetEditPart(getTargetRequest()) != null;
			}
		};
	}
	
	@Override
	protected EditPart getTargetEditPart() {
		return super.getTargetEditPart();
	}
}

package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LDConnectionLayer;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.gef.tools.PanningSelectionTool;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Display;

/**
 * This class changes the behavior of the base panning selection tool such that the user need not explicitly select the Marquee Tool of the palette to perform rubber band selection. This panning selection tool will be the default tool of the palette and when activated it will normal work (scroll) as usual. However, if the user presses down the mouse-button for a period of 300ms and continues pressing the button, the system will assume that the user wishes to perform multiple selection and will switch to a Marquee Tool with the mouse-down location as the initial or start point of the Marquee.
 */
public class LDPanningSelectionTool extends PanningSelectionTool {
	/**
	 * One timer, and so one background thread, per tool instance; every scheduled task runs on it,
	 * never on the UI thread.
	 */
	private Timer _timer = new Timer();
	private TimerTask _task;
	private static final int MARQUEE_AUTO_ACTIVATION_DELAY = 300;

	/**
	 * cancels the previously scheduled task and resets the field
	 */
	private void cancelPreviouslyScheduledTask() {
		// A repeated mouse-down replaces the pending task, so at most one activation is ever
		// waiting.
		if (_task != null) {
			_task.cancel();
			_task = null;
		}
	}

	/**
	 * False for a null viewer or when any selected part is a WithConnectionsEditPart or a
	 * NoteEditPart; an empty selection is valid.
	 */
	private boolean isValidState(EditPartViewer viewer) {
		if (viewer != null) {
			Iterator<?> iterator = viewer.getSelectedEditParts().iterator();
			while (iterator.hasNext()) {
				Object p = iterator.next();
				if (p instanceof WithConnectionsEditPart || p instanceof NoteEditPart) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Schedules a task to automatically activate the Marquee tool if any of the covered cases, as mentioned in the main comment are true.
	 * 
	 * @param me
	 *            the mouse event.
	 * @param viewer
	 *            the edit-part viewer.
	 */
	private void scheduleMarqueeToolActivation(final MouseEvent me, final EditPartViewer viewer) {
		cancelPreviouslyScheduledTask();
		// The mouse event and viewer are captured at press time, so the marquee starts at the
		// press location, not where the cursor is after the delay.
		this._task = new TimerTask() {
			public void run() {
				Runnable runnable = new Runnable() {
					public void run() {
						/*
						 * The marquee tool is only activated when no node, connection or note is currently selected, since such selections result in a drag operation and not a rubber band selection.
						 */
						if (isValidState(viewer)) {
							PaletteRoot paletteRoot = getDomain().getPaletteViewer().getPaletteRoot();
							if (paletteRoot instanceof LDPaletteRoot) {
								LDPaletteRoot ldPaletteRoot = (LDPaletteRoot) paletteRoot;
								activateMarqueeTool(me, viewer, ldPaletteRoot);
							}
						}
					}

					/**
					 * Marquee tool is activated.
					 * 
					 * @param me
					 *            the mouse event.
					 * @param viewer
					 *            the edit-part viewer.
					 * @param ldPaletteRoot
					 *            the palette root.
					 */
					private void activateMarqueeTool(final MouseEvent me, final EditPartViewer viewer, LDPaletteRoot ldPaletteRoot) {
						LDMarqueeToolEntry marqueeToolEntry = (LDMarqueeToolEntry) ldPaletteRoot.getMarqueeToolEntry();
						// activates the marquee tool entry in the palette so that it is shown in the checked state
						getDomain().getPaletteViewer().setActiveTool(marqueeToolEntry);
						MarqueeSelectionTool marqueeTool = (MarqueeSelectionTool) marqueeToolEntry.getCurrentTool();
						// Focus is handed to the marquee tool before the replayed mouse-down, so
						// it treats the press as happening in this viewer.
						marqueeTool.focusGained(null, viewer);
						marqueeTool.mouseDown(me, viewer);
					}

				};
				/*
				 * The timer task runs outside the UI thread, so the UI work above is executed on the UI thread.
				 */
				Display.getDefault().syncExec(runnable);
			}
		};
		// Fires once after 300 ms unless mouseUp cancels it first; a press shorter than that stays
		// a plain click.
		_timer.schedule(this._task, MARQUEE_AUTO_ACTIVATION_DELAY);
	}

	/**
	 * Continues the default handling by the super class after scheduling a timer task to auto activate the Marquee tool if the above mentioned case is encountered.
	 * 
	 * @see org.eclipse.gef.tools.AbstractTool#mouseDown(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 * @param e
	 *            the mouse event.
	 * @param viewer
	 *            the edit-part viewer.
	 */
	public void mouseDown(MouseEvent e, EditPartViewer viewer) {
		// Only the first button arms the marquee; other buttons go straight to the default
		// handling.
		if (e.button == 1) {
			scheduleMarqueeToolActivation(e, viewer);
		}
		super.mouseDown(e, viewer);
	}

	/**
	 * Cancels any schedule auto Marquee tool related tasks that may exist if the mouse button is pressed and released in less than the auto activation threshold delay interval since that case would indicate a simple click without a drag.
	 * 
	 * @see org.eclipse.gef.tools.AbstractTool#mouseUp(org.eclipse.swt.events.MouseEvent, org.eclipse.gef.EditPartViewer)
	 * @param e
	 *            the mouse event.
	 * @param viewer
	 *            the edit-part viewer.
	 */
	public void mouseUp(MouseEvent e, EditPartViewer viewer) {
		// Cancelling is harmless when nothing is pending, since the helper checks for null.
		cancelPreviouslyScheduledTask();
		super.mouseUp(e, viewer);
	}

	/**
	 * @see org.eclipse.gef.tools.TargetingTool#updateTargetUnderMouse()
	 * @return the boolean value.
	 */
	protected boolean updateTargetUnderMouse() {
		/*
		 * In the drag state, the connection layer is marked as having a selection in progress while the target is searched.
		 */
		if (getState() != STATE_DRAG) {
			return super.updateTargetUnderMouse();
		}
		LDConnectionLayer connectionLayer = null;
		// The flag is set only when the root is scalable and its connection layer is an
		// LDConnectionLayer; otherwise the lookup runs unchanged.
		if (getCurrentViewer().getRootEditPart() instanceof ScalableRootEditPart) {
			ScalableRootEditPart rootEP = (ScalableRootEditPart) getCurrentViewer().getRootEditPart();
			IFigure layer = rootEP.getLayer("Connection Layer");
			if (layer instanceof LDConnectionLayer) {
				connectionLayer = (LDConnectionLayer) layer;
				connectionLayer.setSelectionInProgress(true);
			}
		}
		// If this call throws, the flag stays true because no finally block resets it.
		boolean retValue = super.updateTargetUnderMouse();
		if (connectionLayer != null) {
			connectionLayer.setSelectionInProgress(false);
		}
		return retValue;
	}
}

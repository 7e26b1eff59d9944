package com.dravera.pas.motion.common.gui.comm;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.testsupport.DisplayProbe;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * The progress dialog that a mission's start opens closes by itself when the mission ends well. The
 * dialog is a widget: it runs in a JVM of its own on a display (the one of DISPLAY, else an Xvfb
 * that the test starts).
 */
public class GlobalDefaultMissionEventProgressListenerTest {

	private static final String PREFIX = "[progress] ";

	@Test
	public void theDialogClosesForAMissionThatEndedWellBeforeItRan() throws Exception {
		List<String> out = DisplayProbe.run(Probe.class, PREFIX, 60_000, Map.of());
		assertEquals(List.of("dialog open: false"), out);
	}

	/** Starts a mission that ends well before the display runs the dialog, then shows the dialog. */
	public static class Probe {

		public static void main(String[] args) throws Exception {
			Display display = new Display();
			QuickMission mission = new QuickMission();
			new GlobalDefaultMissionEventProgressListener().updateMission(new PMCMissionEvent(mission));
			mission.end();
			while (display.readAndDispatch()) {
				// runs the dialog
			}
			boolean open = Arrays.stream(display.getShells()).anyMatch(s -> s.getData() instanceof ProgressMonitorDialog);
			System.out.println(PREFIX + "dialog open: " + open);
			display.dispose();
		}
	}

	/** Ends as finishMission does: its listeners hear END_OK, then it has terminated. */
	private static class QuickMission extends APMCMission {

		@Override
		protected void doRun() {
		}

		@Override
		protected int getMaxMissionStepProgress() {
			return 1;
		}

		void end() {
			_missionEvent.setEventType(PMCMissionEvent.PMCMissionEventType.END_OK);
			updateListeners();
			_hasTerminated = true;
		}
	}
}

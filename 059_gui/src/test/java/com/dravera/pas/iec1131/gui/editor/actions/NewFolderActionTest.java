/*
 * Attaches a collecting appender to the shared user-action logger, runs the new-folder action once
 * with an empty selection, and expects exactly one event at the USER_ACTION level. The logger's
 * earlier level is saved and restored in a finally block, and the appender is removed there as
 * well.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.Test;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

/**
 * The new-folder action records itself in the user-action log.
 */
public class NewFolderActionTest {

	@Test
	public void runningTheActionIsLoggedAsAUserAction() {
		final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		// The appender only stores each event, so it needs no layout.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				events.add(event);
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger logger = PlatformCorePlugin.getUserActionsLogger();
		// The logger is shared, so its previous level is saved here and set back after the run.
		Level level = logger.getLevel();
		// the user-action log records user actions, not debug output
		logger.setLevel(Level.INFO);
		logger.addAppender(appender);
		try {
			NewFolderAction action = new NewFolderAction();
			// The action receives an empty selection before it runs, and null is passed for both
			// the action and the selection argument.
			action.selectionChanged(null, StructuredSelection.EMPTY);
			action.run(null);
		} finally {
			// This cleanup runs even if the action throws, so the appender does not keep
			// collecting events from other tests.
			logger.removeAppender(appender);
			logger.setLevel(level);
		}
		// Exactly one event, which means the single run logged once.
		assertEquals(1, events.size());
		assertEquals(UserActions.USER_ACTION, events.get(0).getLevel());
	}
}

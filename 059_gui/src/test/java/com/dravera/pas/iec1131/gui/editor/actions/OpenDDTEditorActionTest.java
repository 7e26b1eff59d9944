package com.dravera.pas.iec1131.gui.editor.actions;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

/**
 * Opening a type definitions object records itself in the user-action log.
 */
public class OpenDDTEditorActionTest {

	@Test
	public void openingTypeDefinitionsIsLoggedAsAUserAction() {
		final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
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
		// type definitions named Motor that are not in a project, so no editor opens for them
		TypeDefinitions motor = (TypeDefinitions) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TypeDefinitions.class },
				(proxy, method, args) -> "getName".equals(method.getName()) ? "Motor" : null);
		Logger logger = PlatformCorePlugin.getUserActionsLogger();
		Level level = logger.getLevel();
		// the user-action log records user actions, not debug output
		logger.setLevel(Level.INFO);
		logger.addAppender(appender);
		try {
			new OpenDDTEditorAction().run(motor);
		} finally {
			logger.removeAppender(appender);
			logger.setLevel(level);
		}
		assertEquals(1, events.size());
		assertEquals(UserActions.USER_ACTION, events.get(0).getLevel());
		assertEquals("Opening DDT Motor", events.get(0).getMessage());
	}
}

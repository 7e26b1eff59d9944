/*
 * Collects, in a StringWriter, every log4j event that reaches the root logger once record() is
 * called. Each event is formatted by SimpleLayout. Events from the licence package's loggers, or
 * whose stack trace names that package, are dropped.
 */
package com.dravera.pas.product.build;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The program's log from now on, as its log file gets it, less what the licence thread logs at
 * each start without a licence (README): that thread runs beside the user's steps, at no fixed
 * time. Loaded below the program's bundles (see ProgramProbe), log4j's among them.
 */
final class ProgramLog {

	private static final String LICENCE = "com.dravera.pas.platform.license.";

	private ProgramLog() {
	}

	static StringWriter record() {
		StringWriter logged = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), logged);
		appender.addFilter(new Filter() {
			@Override
			public int decide(LoggingEvent event) {
				String[] trace = event.getThrowableStrRep();
				// An event is denied when its logger name starts with LICENCE or a line of its
				// stack trace contains it. Every other event stays NEUTRAL, so the appender writes
				// it.
				return event.getLoggerName().startsWith(LICENCE) || trace != null && String.join("\n", trace).contains(LICENCE) ? DENY : NEUTRAL;
			}
		});
		Logger.getRootLogger().addAppender(appender);
		return logged;
	}
}

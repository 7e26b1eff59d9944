package com.dravera.ssp.xmlmodel.safetyloop;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.NullEnumeration;

public class LoggerConfig {

    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    static {
        // configure a basic console appender if log4j has no appenders yet
        if (Logger.getRootLogger().getAllAppenders() instanceof NullEnumeration) {
            BasicConfigurator.configure();
        }

        logger.setLevel(Level.TRACE); //enable Trace Level by default
    }

    /**
     * SafetyLoop uses this as its logger name, so its logger is not the one whose level
     * setLogLevel changes.
     */
    public static Class loggerClass() {
        return Logger.class;
    }

    /**
     * sets the log level
     *
     * @param level log level
     */
    public static void setLogLevel(Level level) {
        logger.setLevel(level);
    }
}

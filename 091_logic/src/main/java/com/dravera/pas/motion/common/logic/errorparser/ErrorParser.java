package com.dravera.pas.motion.common.logic.errorparser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IParser;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.Status;

/**
 * A specific Terminal Parser for parsing errors for the MotionDevice
 */
public class ErrorParser implements IParser {

    private static final String ERROR_PREFIX = "001: ";
    private static final String TAB = "\t";
    private static final String BELL = "\u0007";

    private StringBuffer buffer = new StringBuffer();

    private List<ErrorItem> errors;
    private final Lock lock = new ReentrantLock();

    private IErrorViewRefresher refresher;

    private boolean active = true;
    private boolean errorFound = false;

    public static final int MAX_ERRORS_IN_LIST = 500;

    public ErrorParser(IErrorViewRefresher refresher) {

        MotionLogger.getLog().log(
                new Status(Status.INFO, "com.dravera.pas.motion.common.logic", "Added ErrorParser to Editor"));
        errors = new ArrayList<ErrorItem>();
        this.refresher = refresher;
    }

    @Override
    public void parseData(String data) {

        if (active) {
            buffer.append(data);
            MotionLogger.logInfo(data, "com.dravera.pas.motion.common.logic");
            /* we are ready now to start parsing */
            if (buffer.indexOf("\r\n") != -1) { //$NON-NLS-1$
                processBuffer();
            }
        }
    }

    private void processBuffer() {

        errorFound = false;
        String buf = buffer.toString();
        String[] lines = buf.split("\n");

        for (int i = 0; i < lines.length; i++) {

            String line = lines[i];
            line = line.replace(BELL + "\r\n", "\r\n");

            /* Having found the special prefixes seems to be ok for finding the status */
            if ((line.contains(ERROR_PREFIX) || line.startsWith(BELL)) && line.endsWith("\r")
                    && (i < lines.length - 1 || buf.endsWith("\r\n"))) {

                errorFound = true;
                ErrorItem errorItem = new ErrorItem();
                /* we remove TAB characters, BELL and CR for to display the lines nicely */
                line = line.replace(BELL, "");
                line = line.replace(TAB, " ");
                line = line.replace("\r", "");
                MotionLogger.logInfo("Found error - " + line, "com.dravera.pas.motion.common.logic");
                errorItem.setErrorText(line);
                try {
                    lock.lock();
                    addError(errorItem);
                } finally {
                    lock.unlock();
                }
            }
        }
        /* if the buffer does not finish with \r\n then we have to maintain a remnant */
        if (!buf.endsWith("\r\n")) {
            buffer = new StringBuffer(lines[lines.length - 1]);
        } else {
            buffer = new StringBuffer();
        }
        if (errorFound) {
            refresher.refreshErrors(this);
        }
    }

	private void addError(ErrorItem errorItem) {
		if (errors.size() >= MAX_ERRORS_IN_LIST) {
			ListIterator<ErrorItem> li = errors.listIterator(MAX_ERRORS_IN_LIST - 1);
			while (li.hasNext()) {
				li.next();
				li.remove();
			}
		}
		errors.add(0, errorItem);

	}

    @Override
    public void setStatus(ConnectionState state) {
        // connection state changes are ignored
    }

    public List<ErrorItem> getErrors() {
        return errors;
    }

    public void clearErrors() {
        try {
            lock.lock();
            errors.clear();
            MotionLogger.getLog().log(
                    new Status(Status.INFO, "com.dravera.pas.motion.common.logic", "Cleared Errors from ErrorParser - "
                            + toString()));
        } finally {
            lock.unlock();
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

/*
 * Converts an IOStatus to a power-flow integer: ON gives 1, OFF gives 0, UNKNOWN gives -1.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

public class IOStatusUtil {

    public static int iOStatus2PowerFlowValue(final IOStatus status) {
	int bit;
	switch (status) {
	case UNKNOWN:
	    bit = -1;
	    break;
	case OFF:
	    bit = 0;
	    break;
	case ON:
	    bit = 1;
	    break;
	// Any constant not handled above is logged and also mapped to -1.
	default:
	    bit = -1;
	    MotionLogger.logError(new Exception("Unexpected IOStatus in switch statement: " + status));
	    break;
	}
	return bit;
    }

}

/*
 * Sorts IOSystem values into two categories, hardwired digital and bus, so callers can test
 * whether an IO system belongs to one. The nested switches map IO and TWOPOLBRAKE to HW_DIGITAL,
 * map SNET, MLINK and FSOE to BUS, and let NONE match neither.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

public enum StatIOSystem
{
    HW_DIGITAL, BUS;

    /**
     * Returns true only when ioSystem belongs to this category; a null ioSystem makes the inner
     * switch throw NullPointerException.
     */
    public boolean matchesIOSystem(IOSystem ioSystem)
    {
        switch (this)
        {
            case HW_DIGITAL:
                switch (ioSystem)
                {
                    case NONE:
                        return false;
                    case IO:
                        return true;
                    case SNET:
                        return false;
                    case MLINK:
                        return false;
                    case FSOE:
                        return false;
                    case TWOPOLBRAKE:
                    	return true;
                    // Reached by any IOSystem constant not listed above; the error is logged, not
                    // thrown, so the caller just sees no match.
                    default:
                        MotionLogger.logError(new Exception("Unexpected IO system " + ioSystem));
                        return false;
                }

            case BUS:
                switch (ioSystem)
                {
                    case NONE:
                        return false;
                    case IO:
                        return false;
                    case SNET:
                        return true;
                    case MLINK:
                        return true;
                    case FSOE:
                        return true;
                    case TWOPOLBRAKE:
                    	return false;
                    default:
                        MotionLogger.logError(new Exception("Unexpected IO system " + ioSystem));
                        return false;
                }

            // Reached only if a constant is added to this enum without its own branch; it is
            // logged and treated as no match.
            default:
                MotionLogger.logError(new Exception("Incomplete switch for " + this));
                return false;
        }
    }
}

/*
 * Wraps the two launch arguments, turning the first into the write-to target and the second into
 * the read-from source, and logs both while it is built.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ini.FromPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

public class ProgramArguments {

    private WriteToPASmotion _writeToPASmotion;

    private FromPASmotion _fromPASmotion;

    public ProgramArguments(String[] args) {
        // 0: writeToMotion
        // 1: readFromMotion
        MotionLogger.logInfo("Arg1: " + args[0], "com.dravera.pas.motion.safetycard.stober.logic");
        MotionLogger.logInfo("Arg2: " + args[1], "com.dravera.pas.motion.safetycard.stober.logic");
        _writeToPASmotion = new WriteToPASmotion(args[0]);
        _fromPASmotion = new FromPASmotion(args[1]);
    }

    /**
     * @return the writeToPASmotion
     */
    public WriteToPASmotion getWriteToPASmotion() {
        return _writeToPASmotion;
    }

    /**
     * @return the fromPASmotion
     */
    public FromPASmotion getFromPASmotion() {
        return _fromPASmotion;
    }
}

/*
 * Attaches or detaches an ErrorParser on the OperationController of a device's communication
 * logic, looked up through the MotionCoreLogic singleton. Both methods do nothing when the device
 * has no communication logic or that logic has no controller, so callers get no signal that the
 * step was skipped.
 */
package com.dravera.pas.motion.common.logic.errorparser;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Helper Class to remove duplication for registering parsers with Operation Controller
 */
public class ErrorParserHelper {
    /**
     * Registers an Error Parser with the terminal
     */
    public static void registerErrorParser(ErrorParser parser, MotionDevice device) {

        IMissionCommunicationLogic comm = MotionCoreLogic.getInstance().getCommunicationLogic(device);
        if (comm != null) {
            OperationController controller = comm.getOperationController();
            if (controller != null) {
                controller.addParser(parser);
            }
        }

    }

    /**
     * Uses the same lookup and null checks as registerErrorParser, then asks the controller to
     * remove the parser.
     */
    public static void unRegisterErrorParser(ErrorParser parser, MotionDevice device) {

        IMissionCommunicationLogic comm = MotionCoreLogic.getInstance().getCommunicationLogic(device);
        if (comm != null) {
            OperationController controller = comm.getOperationController();
            if (controller != null) {
                controller.removeParser(parser);
            }
        }

    }
}

package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Maps the "MotorType" entry onto a MotorType hint, ignoring case: "synchron" gives rotative
 * synchronous, "asynchron" gives rotative asynchronous and "linear" gives linear. Each test is an
 * exact whole-string match, so "Synchron " with a trailing space is rejected through the
 * invalid-value exception.
 */
class MTypeParser extends AEntryParser {
    public MTypeParser(Map<Integer, AxisInfo> target) {
        super("MotorType", target);
    }

    @Override
    protected void handleMatch(AxisInfo dai, String value) throws ValidationException {
        if ("synchron".equalsIgnoreCase(value)) {
            dai.setMotorTypeHint(MotorType.ROTATIVE_SYNCHRONOUS);
        } else if ("asynchron".equalsIgnoreCase(value)) {
            dai.setMotorTypeHint(MotorType.ROTATIVE_ASYNCHRONOUS);
        } else if ("linear".equalsIgnoreCase(value)) {
            dai.setMotorTypeHint(MotorType.LINEAR);
        } else {
            throwInvalidValueException(value);
        }
    }
}

package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Reads the "MotorPoleNumber" entry as a decimal int into the axis's pole-number hint. "8" stores
 * 8, while "8.0", "" or a value outside the int range raise the base class's invalid-value
 * exception.
 */
class MPolesParser extends AEntryParser {
    public MPolesParser(Map<Integer, AxisInfo> target) {
        super("MotorPoleNumber", target);
    }

    @Override
    protected void handleMatch(AxisInfo dai, String value) throws ValidationException {
        // The broad catch turns any failure into the invalid-value exception, including one thrown
        // by the setter.
        try {
            int v = Integer.parseInt(value);
            dai.setMotorPoleNumberHint(v);
        } catch (Exception e) {
            throwInvalidValueException(value);
        }
    }
}

package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Reads the "MaxDec" entry as a decimal int into the axis maximum deceleration. A value such as
 * "1.5", or one beyond the int range, ends in the base class's invalid-value exception.
 */
class PosUnitMaxDecParser extends AEntryParser {
    public PosUnitMaxDecParser(Map<Integer, AxisInfo> target) {
        super("MaxDec", target);
    }

    @Override
    protected void handleMatch(AxisInfo driveAxisInfo, String value) throws ValidationException {
        try {
            final int valueInt = Integer.parseInt(value);
            driveAxisInfo.setMaxDec(valueInt);
        } catch (Exception e) {
            throwInvalidValueException(value);
        }
    }
}

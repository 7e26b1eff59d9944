package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Reads the "PosUnit_Numerator" entry as a long and stores it as the axis position-unit numerator.
 */
class PosUnitNumeratorParser extends AEntryParser {
    public PosUnitNumeratorParser(Map<Integer, AxisInfo> target) {
        super("PosUnit_Numerator", target);
    }

    @Override
    protected void handleMatch(AxisInfo driveAxisInfo, String value) throws ValidationException {
        try {
            // A long is used here, like the denominator, so "3000000000" is accepted. Non-numeric
            // text ends in the invalid-value exception.
            final long valueLong = Long.parseLong(value);
            driveAxisInfo.setPosUnitNumerator(valueLong);
        } catch (Exception e) {
            throwInvalidValueException(value);
        }
    }
}

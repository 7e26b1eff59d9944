package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Reads the "PosUnit_Denominator" entry as a long and stores it as the axis position-unit
 * denominator.
 */
class PosUnitDenominatorParser extends AEntryParser {
    public PosUnitDenominatorParser(Map<Integer, AxisInfo> target) {
        super("PosUnit_Denominator", target);
    }

    @Override
    protected void handleMatch(AxisInfo driveAxisInfo, String value) throws ValidationException {
        try {
            // A long is used here, so "3000000000" is accepted even though it is beyond the int
            // range. Non-numeric text still ends in the invalid-value exception.
            final long valueLong = Long.parseLong(value);
            driveAxisInfo.setPosUnitDenominator(valueLong);
        } catch (Exception e) {
            throwInvalidValueException(value);
        }
    }
}

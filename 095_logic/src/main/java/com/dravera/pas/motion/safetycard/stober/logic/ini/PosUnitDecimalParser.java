package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Reads the "PosUnit_Decimal" entry as a decimal int and stores it as the axis position-unit
 * decimal. "3" stores 3, while text such as "three" or an out-of-range number ends in the
 * invalid-value exception.
 */
class PosUnitDecimalParser extends AEntryParser {
    public PosUnitDecimalParser(Map<Integer, AxisInfo> target) {
        super("PosUnit_Decimal", target);
    }

    @Override
    protected void handleMatch(AxisInfo driveAxisInfo, String value) throws ValidationException {
        try {
            final int valueInt = Integer.parseInt(value);
            driveAxisInfo.setPosUnitDecimal(valueInt);
        } catch (Exception e) {
            throwInvalidValueException(value);
        }
    }
}

package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Copies the "PosUnit_Name" entry onto the axis exactly as given. No format check is made, so this
 * parser itself never raises the invalid-value exception.
 */
class PosUnitNameParser extends AEntryParser {
    public PosUnitNameParser(Map<Integer, AxisInfo> target) {
        super("PosUnit_Name", target);
    }

    @Override
    protected void handleMatch(AxisInfo driveAxisInfo, String value) throws ValidationException {
        driveAxisInfo.setPosUnitName(value);
    }
}

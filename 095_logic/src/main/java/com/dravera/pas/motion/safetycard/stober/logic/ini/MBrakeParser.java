/*
 * Reads the "WithBrake" entry into an axis's brake hint. The match ignores case, so "YES" gives
 * true and "No" gives false. Any other value, including an empty one, raises the base class's
 * invalid-value exception.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

class MBrakeParser extends AEntryParser {
    public MBrakeParser(Map<Integer, AxisInfo> target) {
        super("WithBrake", target);
    }
    @Override
    protected void handleMatch(AxisInfo dai, String value) throws ValidationException {
        if ("yes".equalsIgnoreCase(value)) {
            dai.setWithBrakeHint(true);
        } else if ("no".equalsIgnoreCase(value)) {
            dai.setWithBrakeHint(false);
        } else {
            throwInvalidValueException(value);
        }
    }
}

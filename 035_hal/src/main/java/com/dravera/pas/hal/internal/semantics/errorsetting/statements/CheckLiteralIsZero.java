/*
 * Visits an expression and records whether a numeric constant in it has the value zero.
 * DivModByZeroLiteral creates a new instance for each check, because the flag is never reset.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;

import java.math.BigDecimal;
import java.math.BigInteger;

class CheckLiteralIsZero extends DepthFirstAdapter {

    private boolean _isZero = false;

    final DivModByZeroLiteral owner;

    /**
     * @param mBZL the owning error setter
     */
    public CheckLiteralIsZero(DivModByZeroLiteral mBZL) {
        owner = mBZL;
    }

    public boolean isZero() {
        return this._isZero;
    }

    public void caseANumericConstant(ANumericConstant node) {

        final LiteralValueGetter lvg = new LiteralValueGetter();

        node.apply(lvg);

        if (lvg.getLiteralNumericValue() != null) {

            // The integer value is tried first, and the decimal value only when no integer value
            // is found.
            if (lvg.getLiteralNumericValue().compareTo(BigInteger.ZERO) == 0) {

                _isZero = true;
            }
        } else if (lvg.getLiteralDecimalValue() != null) {

            // compareTo is used instead of equals, so 0.0 and 0.00 also count as zero whatever
            // their scale.
            if (lvg.getLiteralDecimalValue().compareTo(BigDecimal.ZERO) == 0) {

                _isZero = true;
            }
        }
    }

}

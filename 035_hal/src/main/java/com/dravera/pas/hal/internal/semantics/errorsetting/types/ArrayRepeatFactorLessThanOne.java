/*
 * Checks the repeat factor of each array initial value element, n(value), and reports a factor
 * below 1 on the factor token.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

import java.math.BigInteger;

/**
 * The repeat factor of an array initial value, n(value), must be at least 1. Parameter: the
 * factor.
 */
public class ArrayRepeatFactorLessThanOne extends ErrorSetter {

	public ArrayRepeatFactorLessThanOne(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PArrayInitElemValue && ((PArrayInitElemValue) node).getRepeat() != null) {
			TTkInteger repeat = ((PArrayInitElemValue) node).getRepeat();
			// The old error goes first, so a corrected factor loses it, even when the new text
			// fails to parse.
			removeError(repeat, ErrorCodes.TYPE_AND_VAR_ARRAY_REPEAT_LT_ONE);
			BigInteger factor;
			try {
				// Underscores are stripped, so 1_0 reads as 10.
				factor = new BigInteger(repeat.getText().replace("_", "").trim());
			} catch (NumberFormatException e) {
				// Text that is not a plain decimal integer is not reported.
				return;
			}
			// A signum below 1 covers zero and negatives: 0(5) is reported, 1(5) is not.
			if (factor.signum() < 1) {
				List<String> params = new ArrayList<String>();
				params.add(repeat.getText());
				repeat.addError(new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_REPEAT_LT_ONE, params,
						Utilities.createTextPositionFromNode(repeat)));
			}
		}
	}
}

/*
 * Checks named input parameters of function calls against the start index of the function's
 * extensible parameter. The library manager supplies the extensible parameter name and its start
 * index, with a default of 1. Each input name made of that prefix plus digits is compared
 * numerically to the start. Parameters that match the pattern and fall below the start get the
 * error; all others have it cleared.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The names of an extensible parameter are numbered from the start index the library gives the
 * function (IN1, IN2, ... for start 1): a lower number (IN0) is out of range. Parameters: the
 * parameter, the start index.
 */
public class ExtensibleParamNumberChecker extends ErrorSetter {

	public ExtensibleParamNumberChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void inAFunctionExpression(AFunctionExpression node) {
		if (node.getFunctionRef() == null || node.getFunctionRef().getFunctionName() == null || node.getParameters() == null) {
			return;
		}
		String function = node.getFunctionRef().getFunctionName().getText();
		String extensible = _astCtrler.getLibManager().getExtensibleParameterName(function);
		// Functions without an extensible parameter are not checked.
		if (extensible == null) {
			return;
		}
		String start = _astCtrler.getLibManager().getStartIndex(function, extensible);
		int startIndex = 1;
		if (start != null) {
			try {
				// The library gives the index as text. A null or unparsable value leaves the start
				// at 1.
				startIndex = Integer.parseInt(start.trim());
			} catch (NumberFormatException e) {
				startIndex = 1;
			}
		}
		for (PParamAssignment param : node.getParameters()) {
			// Only named input assignments are examined; positional and output parameters are
			// skipped.
			if (!(param instanceof AInputParamAssignment) || !(((AInputParamAssignment) param).getInp() instanceof AParamVariableReference)) {
				continue;
			}
			AParamVariableReference inp = (AParamVariableReference) ((AInputParamAssignment) param).getInp();
			if (inp.getName() == null) {
				continue;
			}
			String name = inp.getName().getText();
			// Cleared before the pattern test, so a parameter renamed away from the prefix loses
			// its old error.
			removeError(inp, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_OUT_OF_RANGE);
			// Prefix matching ignores case, and the name must be longer than the prefix, so the
			// bare name "IN" is never checked.
			if (name.length() > extensible.length() && name.regionMatches(true, 0, extensible, 0, extensible.length())) {
				String digits = name.substring(extensible.length());
				// Digits are compared as a BigInteger, so a very long number cannot overflow or
				// throw. With prefix IN and start 1, "in0" gives digits "0", which is below 1, so
				// it is flagged with parameters "in0" and "1". "IN12" passes, and "INX" fails the
				// digit pattern and is skipped.
				if (digits.matches("[0-9]+") && new BigInteger(digits).compareTo(BigInteger.valueOf(startIndex)) < 0) {
					List<String> params = new ArrayList<String>();
					params.add(name);
					params.add(String.valueOf(startIndex));
					inp.addError(new TextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_OUT_OF_RANGE, params,
							Utilities.createTextPositionFromNode(inp)));
				}
			}
		}
	}
}

/*
 * Sets or clears the error for an array with more subscripts than MAX_SUBSCRIPTS while an
 * ErrorSetter walks the tree. Each array specification first loses its old error, then gets a new
 * one with the subscript count and the limit when the count is too large.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * An array may have at most 16 subscripts (dimensions), the limit of the safety compiler.
 * Parameters: the number of subscripts, the limit.
 */
public class ArraySubscriptMaximumExceeded extends ErrorSetter {
	public static final int MAX_SUBSCRIPTS = 16;

	public ArraySubscriptMaximumExceeded(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PArraySpecification) {
			PArraySpecification spec = (PArraySpecification) node;
			// The old error is removed first, so a declaration reduced to the limit loses it, and
			// a repeated walk does not add a second one.
			removeError(spec, ErrorCodes.TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT);
			int count = spec.getSubranges() == null ? 0 : spec.getSubranges().size();
			// The comparison is strict: 16 subscripts pass, while 17 give the parameters "17" and
			// "16".
			if (count > MAX_SUBSCRIPTS) {
				List<String> params = new ArrayList<String>();
				params.add(String.valueOf(count));
				params.add(String.valueOf(MAX_SUBSCRIPTS));
				spec.addError(new TextError(ErrorCodes.TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT, params,
						Utilities.createTextPositionFromNode(spec)));
			}
		}
	}
}

/*
 * Flags LD and LDN operations whose operand resolves to a function block instance. Both out hooks
 * call check. check obtains the operand type, resolves it through UserDefinedResolver to its
 * elementary type, and tests that type against the function block POU node. The result always
 * passes through setError, so the error is removed whenever the condition no longer holds.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * A function block instance cannot be loaded into the accumulator (LD, LDN).
 */
public class ILFuncBlockLoadedChecker extends ErrorSetter {

	public ILFuncBlockLoadedChecker(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		// Removal comes first, so a false result only clears and a true one replaces the error
		// instead of adding a second.
		removeError(node, ErrorCodes.IL_FUNCTION_BLOCK_LOADED);
		if (holds) {
			node.addError(new TextError(ErrorCodes.IL_FUNCTION_BLOCK_LOADED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private void check(PIlOperation node) {
		ILOperationOperandTypeGetter getter = new ILOperationOperandTypeGetter(_astCtrler);
		node.apply(getter);
		IType type = getter.getType();
		boolean fb = false;
		// With no resolvable operand type, fb stays false and any old error is removed.
		if (type != null) {
			UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
			type.recogniseType(resolver);
			// Resolving matters because a user-defined type name may stand for a function block;
			// only when the elementary type is the function block POU node is the load flagged.
			fb = resolver.getElementaryIType() instanceof AFunctionblockPou;
		}
		List<String> params = new ArrayList<String>();
		// The type name is the only parameter; when the type is null the list stays empty, which
		// is harmless because no error is then added.
		if (type != null) {
			params.add(type.getTypeName());
		}
		setError(node, fb, params);
	}

	@Override
	public void outALoadIlOperation(ALoadIlOperation node) {
		check(node);
	}

	@Override
	public void outALoadnotIlOperation(ALoadnotIlOperation node) {
		check(node);
	}
}

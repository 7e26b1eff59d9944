/*
 * Works out a call's result type from a function declaration that is found once, at construction.
 * A fixed declared type is returned as it is. A generic one is narrowed: the call's formal inputs
 * are collected with FormalParameterCollector, those the library names for the return type are
 * kept, and their value types are folded into one through the smallest common super type that the
 * role checker finds.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.Collection;
import java.util.Map;

/**
 * The type a call of a function returns. A function with a generic result (ANY_NUM, ANY_BIT...)
 * returns the type of its arguments: of the inputs the library names for it
 * (paramToUseForRetType), else of all inputs, the smallest type all of them fit in.
 */
public class FuncRetTypeGetter {

	private final AstController _astController;
	private final AFunctionVarSection _function;

	/**
	 * @param astController the controller of the AST the call is in
	 * @param functionDefinition the function's declaration (its FUNCTION section), or the element
	 *            holding it
	 */
	public FuncRetTypeGetter(AstController astController, TextNode functionDefinition) {
		_astController = astController;
		// Resolved once; every later call reuses this section, and a null here makes every result
		// null.
		_function = findFunction(functionDefinition);
	}

	private static AFunctionVarSection findFunction(Node node) {
		if (node == null || node instanceof AFunctionVarSection) {
			return (AFunctionVarSection) node;
		}
		// A one-slot array, because the anonymous visitor cannot assign a local variable.
		final AFunctionVarSection[] found = new AFunctionVarSection[1];
		node.apply(new DepthFirstAdapter() {
			@Override
			public void caseAFunctionVarSection(AFunctionVarSection section) {
				// Keeps the first section met in depth-first order; later nested ones are ignored.
				if (found[0] == null) {
					found[0] = section;
				}
			}
		});
		return found[0];
	}

	/**
	 * The return type of the call: the declared one, or for a generic result the type resolved
	 * from the call's input arguments (null when they give none).
	 */
	public IType getReturnTypeFromFormalFunctionCall(TextNode call) {
		if (_function == null || _function.getReturnVariable() == null) {
			return null;
		}
		IType declared = _function.getReturnVariable().getType();
		TypeRoleChecker roles = TypeRoleChecker.getInstance();
		// Without a call there are no arguments, so a generic declared type is returned
		// unresolved.
		if (declared == null || !roles.isGenericType(declared) || call == null) {
			return declared;
		}
		Collection<String> retParams = _function.getName() == null ? null
				: _astController.getLibManager().getParamNameToUseForRetreivingType(_function.getName().getText());
		FormalParameterCollector collector = new FormalParameterCollector(_astController);
		call.apply(collector);
		IType result = null;
		for (Map.Entry<AParamVariableReference, IType> input : collector.getInputParams().entrySet()) {
			// A null or empty name list from the library means every input takes part; otherwise
			// names are matched ignoring case.
			if (retParams != null && !retParams.isEmpty() && !containsIgnoreCase(retParams, paramName(input.getKey()))) {
				continue;
			}
			IType argType = input.getValue();
			if (argType == null) {
				// Inputs of unknown type, as from LD, are skipped rather than forcing a null
				// result.
				continue;
			}
			if (result == null) {
				result = argType;
			} else if (result.getTypeName() == null || !result.getTypeName().equalsIgnoreCase(argType.getTypeName())) {
				String common = roles.getSmallestCommonSuperTypeAnyMagAnyBit(result, argType);
				if (common != null) {
					result = _astController.getLibManager().getTypeFromInternalLibraryByName(common);
				}
			}
		}
		return result;
	}

	private static String paramName(AParamVariableReference ref) {
		return ref.getName() == null ? null : ref.getName().getText();
	}

	private static boolean containsIgnoreCase(Collection<String> names, String name) {
		if (name == null) {
			return false;
		}
		for (String candidate : names) {
			if (name.equalsIgnoreCase(candidate)) {
				return true;
			}
		}
		return false;
	}
}

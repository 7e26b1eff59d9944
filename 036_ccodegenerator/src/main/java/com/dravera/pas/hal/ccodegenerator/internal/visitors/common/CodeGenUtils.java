/*
 * Turns a function call into inline C code by filling a library inlining template with the call's
 * data, and offers helpers for classifying variables and finding POUs. generateCode collects the
 * macro arguments and a return type code. It then reshapes the template text by expanding its
 * REPEAT block to the call's parameter count and keeping or dropping its DEFAULT block. Finally it
 * expands the text through MacroExpander as a macro named Header.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.macroexpander.MacroExpander;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

public class CodeGenUtils {

	/**
	 * Parameter and function names that generateCode compares case-insensitively to take the
	 * return type from an input parameter instead of the formal return type.
	 */
	private static final String inParamName = "IN";
	private static final String in2ParamName = "IN2";
	private static final String multimeFuncName = "MULTIME";
	private static final String divtimeFuncName = "DIVTIME";
	private static final String truncFuncName = "TRUNC";
	/**
	 * True only when the variable has a type and the resolved aggregate type is an array or a
	 * structure; a variable with a null type yields false.
	 */
	public static Predicate<PVariable> isAggregateVariable = variable ->
	{
		UserDefinedResolver resolver = new UserDefinedResolver(variable.getAstControllerFor());
		if (variable.getType() != null) {
			variable.getType().recogniseType(resolver);
			if (resolver.getAggregateType() instanceof AArrayType || resolver.getAggregateType() instanceof AStructureType)
				return true;
		}
		return false;
	};
	
	/**
	 * Macro arguments are passed in a fixed order: call site reference, returnData, return type
	 * code, number of extension arguments, functionCode, then every call parameter. Templates must
	 * therefore address call parameters after these five leading values. If the template cannot be
	 * read or has more parameter slots than arguments, the exception is logged and the method
	 * returns whatever text reached the string writer, which may be empty.
	 */
	public static String generateCode(String functionCallCode, int callsiteRef, TextNode callee, String funcCallType, AstController astController, int functionCode, String returnData) {
		
		StringWriter codeGen = new StringWriter();
		CallNodeUtility cNU = new CallNodeUtility(astController, callee);
		Collection<String> calleeParams = cNU.getCompleteCallParameters();
		ArrayList<String> templateParameters = new ArrayList<String>();
		templateParameters.add(new Integer(callsiteRef).toString());
		templateParameters.add(returnData);
		IType returnType = getCallReturnType(callee, astController);
		// For MULTIME and DIVTIME the result type follows the IN2 argument, and for TRUNC the IN
		// argument, rather than the function's formal return type.
		if (cNU.getCalledPouName().equalsIgnoreCase(divtimeFuncName) || cNU.getCalledPouName().equalsIgnoreCase(multimeFuncName))
		{
			returnType = cNU.getParameterElemType(in2ParamName);
		}
		if (cNU.getCalledPouName().equalsIgnoreCase(truncFuncName))
		{
			returnType = cNU.getParameterElemType(inParamName);
		}
		templateParameters.add(CodeGenUtils.typeCodeOf(returnType));
		templateParameters.add(new Integer(cNU.getNumberOfExtArguments()).toString());
		templateParameters.add(String.valueOf(functionCode));
		templateParameters.addAll(calleeParams);
		// The concatenated text, not a file path, is what buildInlineTemplate reshapes.
		String tmpPath = functionCallCode + astController.getLibManager().getInliningTemplate(cNU.getCalledPouName());
		String templateString = buildInlineTemplate(tmpPath, calleeParams.size(), cNU.doCallHaveMissedExtArgs());
		StringReader templateReader= new StringReader(templateString);
		try {
			BufferedWriter bw = new BufferedWriter(codeGen);
			MacroExpander me = new MacroExpander(templateReader);
			me.apply(bw,"Header",templateParameters.toArray(new String[templateParameters.size()]));
			bw.close();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			String errorMessage = "Error. Inline code generation: cannot read template or cannot write to output string";
		} catch (ArrayIndexOutOfBoundsException e) {
			ExceptionLogger.logException(e);
			String errorMessage = "Error. Inline code generation: number of params in call smaller then required by template";
		} 
		String result = codeGen.toString();		
		return result;
		
	}

	
	/**
	 * Resolves the return type from the formal call at the callee node, using the function
	 * definition that CallNodeUtility locates.
	 */
	private static IType getCallReturnType(TextNode callee, AstController astController) {
		CallNodeUtility cNU = new CallNodeUtility(astController, callee);
		
		IType result = new FuncRetTypeGetter(astController, cNU.getFuncDefinition()).getReturnTypeFromFormalFunctionCall(callee);
		
		return result;
	}

	/**
	 * Encodes the return type for the template: BOOL gives 0, LWORD 2, ULINT 3, LFIXED 4, and each
	 * safe variant gets the same code as its plain type. Any other type, including null, gives 1.
	 */
	private static String typeCodeOf(IType type) {
		if ((type instanceof ElementaryBoolType) 
		   || (type instanceof ElementarySafeBoolType)) {
			return "0";
		} else if ((type instanceof ElementaryLWordType)
				|| (type instanceof ElementarySafeLWordType)){
			return "2";
		} else if ((type instanceof ElementaryUlintType)
				|| (type instanceof ElementarySafeUlintType)) {
			return "3";
		} else if ((type instanceof ElementaryLFixedType)
				|| (type instanceof ElementarySafeLFixedType)) {
			return "4";
		}
		return "1";	
	}

	/**
	 * The REPEAT block is expanded before the DEFAULT block is handled. The result is wrapped as a
	 * macro named Header and terminated with "@", which matches the name generateCode applies.
	 */
	private static String buildInlineTemplate(String tmpPath,
			int numOfCallInputParams, boolean doCallHaveMissedExtArgs) {
		StringBuilder templateStringB = new StringBuilder(tmpPath);
		expandRepeatBlock(templateStringB, numOfCallInputParams);
		removeDefaultBlock(templateStringB, doCallHaveMissedExtArgs);
		templateStringB.insert(0, "Macro:Header\n");
		templateStringB.append("\n@");
		return templateStringB.toString();
	}


	/**
	 * With missed extension arguments, only the two markers are removed, each together with the
	 * single character that follows it, so the block's content stays. Otherwise everything from
	 * DEFAULT through DEFAULT_END and one following character is deleted. Nothing changes unless
	 * both markers are found.
	 */
	private static void removeDefaultBlock(StringBuilder templateString,
			boolean doCallHaveMissedExtArgs) {
		int defaultStartIndex = templateString.indexOf("DEFAULT");
		int defaultEndIndex = templateString.indexOf("DEFAULT_END");
		if ((defaultStartIndex >= 0) && (defaultEndIndex >= 0)) {
			if (doCallHaveMissedExtArgs){
				templateString.delete(defaultStartIndex, defaultStartIndex + "DEFAULT".length() + 1 );
				defaultEndIndex = templateString.indexOf("DEFAULT_END");
				templateString.delete(defaultEndIndex, defaultEndIndex + "DEFAULT_END".length() + 1 );
			}
			else {
				templateString.delete(defaultStartIndex, defaultEndIndex + "DEFAULT_END".length() + 1);
			}
		}
		
	}


	/**
	 * The marker is REPEAT_ followed by one digit n, and the block body starts two characters
	 * after the marker. The block is emitted (parameter count / 2 - n) times. With 10 parameters
	 * and REPEAT_2 it is emitted 3 times, with #i*2+6# becoming 6, 8 and 10, #i*2+7# becoming 7, 9
	 * and 11, and #i*2+8# becoming 8, 10 and 12. A count of zero or less drops the block, and text
	 * after REPEAT_END is kept.
	 */
	private static void expandRepeatBlock(StringBuilder templateStringB,
			int numOfCallInputParams) {
		if (templateStringB.indexOf("REPEAT_") >= 0) {
			int repeatStartIndex = templateStringB.indexOf("REPEAT_");
			int repeatEndIndex =  templateStringB.indexOf("REPEAT_END");
			String repeatBlock = templateStringB.substring(repeatStartIndex + 2 + "REPEAT_".length(), repeatEndIndex);
			String endblock = templateStringB.substring(repeatEndIndex + "REPEAT_END".length());
			Integer templateIntParam = new Integer(templateStringB.substring(repeatStartIndex + "REPEAT_".length(), repeatStartIndex + "REPEAT_".length() + 1));
			int repeatNumber = numOfCallInputParams/2 - templateIntParam;
			templateStringB.delete(repeatStartIndex, templateStringB.length());
			for (int i=0 ; i < repeatNumber; i++) {
				String temp = repeatBlock.replace("#i*2+6#", new Integer(2*i+6).toString());
				temp = temp.replace("#i*2+7#", new Integer(2*i+7).toString());
				temp = temp.replace("#i*2+8#", new Integer(2*i+8).toString());
				templateStringB.append(temp);
			}
			templateStringB.append(endblock);
		}
		
	}

	/**
	 * Tries the direct lookup by name first and falls back to a full AST traversal with
	 * NamedPouGetter. It returns null when neither finds the POU.
	 */
	public static PElem getElemFor(String pouName, AstController astController) {
		PElem elemById = astController.getElemById(pouName);
		if (elemById == null) {
			NamedPouGetter ng = new NamedPouGetter(pouName);
			astController.apply(ng);
			if (ng.getNamedPouAsElem() != null) { 
				elemById = ng.getNamedPouAsElem();
			}
		}
		return elemById;
	}
	
	public static boolean isComplexWithInitialValues(PVariable var){
		if (isAggregateVariable.test(var)) {
			// For an aggregate user-defined variable, the result depends only on whether an
			// initial value is set.
			if (var instanceof AUserDefinedVariable) {
				if (((AUserDefinedVariable)var).getInitialValue() != null)
					return true;
				else 
					return false;
			} else if (var.getType() instanceof AArrayType) {
				if (((AArrayType)var.getType()).getArraySpecInit().getInitialValue() != null) {
					return true;
				} else {
					return false;
				}
			}
		}
		return true;
		
	}
	
	public static Predicate<VariableContext> isVariableOnStack(TextNode callee) {
		// Because && binds tighter than ||, a TEMP_VAR always matches, while a LOCAL_VAR matches
		// only when the callee lies inside a function element.
		return aVar -> aVar.equals(VariableContext.TEMP_VAR) || aVar.equals(VariableContext.LOCAL_VAR) && Utilities.getContainingElem(callee) instanceof AFunctionElem;
	}
	
}

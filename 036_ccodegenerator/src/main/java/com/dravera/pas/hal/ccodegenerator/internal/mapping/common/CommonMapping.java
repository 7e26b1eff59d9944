/*
 * Builds fragments of generated C/C++ source as strings: includes and header guards, struct and
 * class frames, declarations, assignments, function frames, casts, diagnostic comments, and calls
 * to the runtime's system functions for memory, errors and 64-bit arithmetic. All methods are
 * static and keep no state besides the string constants and two type-name predicates. Most
 * fragments end in CRLF, so callers can concatenate results in order. Begin and End methods are
 * meant to bracket content that the caller writes between them. The class also decides
 * FIXED/LFIXED implicit-cast shifts, either from two type names or from an initial value whose
 * types it resolves through AST visitors.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.DefaultConstantTypeResolver;
import com.dravera.pas.hal.astvisitors.InputParamTypesCollector;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PouParamDeclVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.ErrorCode;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.function.Predicate;

public class CommonMapping {

	public final static String EQUALS_SIGN = "=";
	private final static String COMMA = ",";
	public final static String OPEN_PAREN = "(";
	public final static String CLOSE_PAREN = ")";
	public final static String SPACE = " ";
	public final static String SEMICOLON = ";";
	public final static String TAB_CHAR = "\t";
	public final static String NEWLINE = "\r\n";
	/**
	 * Matches a type name case-insensitively against FIXED, SAFEFIXED, LFIXED and SAFELFIXED. A
	 * null name gives false.
	 */
	public static Predicate<String> isFixedType = targetType -> targetType != null
			&& (targetType.equalsIgnoreCase(AccumulatorType.FIXED.name())
					|| targetType.equalsIgnoreCase(AccumulatorType.SAFEFIXED.name())
					|| targetType.equalsIgnoreCase(AccumulatorType.LFIXED.name())
					|| targetType.equalsIgnoreCase(AccumulatorType.SAFELFIXED.name()));
	/**
	 * Only LINT and SAFELINT match here. The unsigned forms are not included, unlike
	 * CDataType.getLongIntTypes.
	 */
	public static Predicate<String> isLongIntType = targetType -> targetType != null
			&& (targetType.equalsIgnoreCase(AccumulatorType.LINT.name())
					|| targetType.equalsIgnoreCase(AccumulatorType.SAFELINT.name()));

	/**
	 * Lower-cases the name and appends the identifier suffix from Consts. For example, "Motor"
	 * becomes "motor" followed by that suffix. A null name throws NullPointerException.
	 */
	public static String getCIdentifier(String name) {
		return new StringBuilder()//
				.append(name.toLowerCase())//
				.append(Consts.IDENTIFIER_SUFFIX.get())//
				.toString();
	}

	/**
	 * Writes the include directive with the file name in double quotes, followed by CRLF.
	 * getIncludeLibrary is the angle-bracket form.
	 */
	public static String getInclude(String file) {
		return new StringBuilder()//
				.append(Consts.INCLUDE.get())//
				.append(" \"") //
				.append(file)  //
				.append("\"").append("\r\n")  //
				.toString();
	}

	/**
	 * Returns the C name of a known data type constant, otherwise the C
	 * identifier built from the name.
	 */
	public static String getCType(String name) {
		// Names known to Consts take its spelling. Any other name, such as a user type, is
		// lower-cased and suffixed through getCIdentifier.
		if (Consts.hasConst(name)) {
			return Consts.valueOf(name).get();
		} else {
			return getCIdentifier(name);
		}
	}

	public static String getIncludeLibrary(String file) {
		return new StringBuilder() //
				.append(Consts.INCLUDE.get()).append(" <") //
				.append(file).append(">") //
				.append("\r\n")  //
				.toString();
	}

	/**
	 * Emits the IFNDEF and DEFINE lines of a header guard named __<lower-cased name>_h; for
	 * example, "Pump" gives __pump_h on both lines. Close the guard with
	 * getPreventDuplicateInclusionsEnd after the header body.
	 */
	public static String getPreventDuplicateInclusionsBegin(String PouOrFBname) {
		return new StringBuilder() //
				.append(Consts.IFNDEF.get()).append(" __") //
				.append(PouOrFBname.toLowerCase()).append("_h") //
				.append("\r\n") //
				.append(Consts.DEFINE.get()).append(" __") //
				.append(PouOrFBname.toLowerCase()).append("_h") //
				.append("\r\n") //
				.toString();
	}
	
	/**
	 * Uses the lower-cased name as the guard symbol without prefix or suffix. The DEFINE line has
	 * no trailing CRLF, so the caller must add a line break before any further text.
	 */
	public static String getPreventDuplicateInclusionsBeginWithouthPostfix(String name) {
		return new StringBuilder() //
		.append(Consts.IFNDEF.get()).append(" ") //
		.append(name.toLowerCase()) //
		.append("\r\n") //
		.append(Consts.DEFINE.get()).append(" ") //
		.append(name.toLowerCase()) //
		.toString();
	}

	public static String getPreventDuplicateInclusionsEnd() {
		return new StringBuilder() //
				.append(Consts.ENDIF.get()) //
				.append("\r\n")//
				.toString();
	}

	/**
	 * Returns the same fixed comment block on every call. It is meant to be written at the top of
	 * a generated file.
	 */
	public static String getSignature() {
		StringBuffer buf = new StringBuffer();
		buf.append("/*").append("\r\n");
		buf.append("* Auto-generated code by compiler" ).append("\r\n");
		buf.append("* Created: by the ACME C Code Generator").append("\r\n");
		buf.append("*/").append("\r\n");
		return buf.toString();
	}

	public static String getUsingNamespace(String namespace) {
		return new StringBuilder() //
				.append(Consts.USING_NAMEPSACE.get()).append(" ").append(namespace).append(";\r\n") //
				.toString();
	}

	/**
	 * The opening brace goes on its own line. Close the struct with getStructEnd, which adds the
	 * terminating semicolon.
	 */
	public static String getStructBegin(String name) {
		return new StringBuilder()//
				.append(Consts.STRUCT.get()) //
				.append(" ") //
				.append(name) //
				.append("\r\n{\r\n") //
				.toString();
	}

	public static String getStructEnd() {
		return "};\r\n";
	}
	
	public static String getClassBegin(String name) {
		return new StringBuilder() //
				.append(Consts.CLASS.get()) //
				.append(" ") //
				.append(name) //
				.append("\r\n{\r\n") //
				.toString();
	}

	public static String getClassEnd() {
		return "};\r\n";
	}

	/**
	 * The typedef struct stays anonymous until getTypeDefStructEnd supplies the name at the
	 * closing brace.
	 */
	public static String getTypeDefStructBegin() {
		return new StringBuilder()//
				.append(Consts.TYPEDEF.get()) //
				.append(" ") //
				.append(Consts.STRUCT.get()) //
				.append("\r\n{\r\n") //
				.toString();
	}

	/**
	 * Appends the name as a C identifier directly after the brace. For example, "Data" gives
	 * "}data" plus the suffix and ";".
	 */
	public static String getTypeDefStructEnd(String name) {
		return new StringBuilder().append("}") //
				.append(getCIdentifier(name)).append(";\r\n") //
				.toString();
	}

	public static String getVarDeclaration(String type, String name) {
		return new StringBuilder()//
				.append(type).append(SPACE).append(name).append(SEMICOLON).append(NEWLINE).toString();
	}

	/**
	 * Reuses getAssignment with zero indentation, so type "INT", name "x" and value "5" give "INT
	 * x = 5;" and CRLF.
	 */
	public static String getInitializedVarDeclaration(String type, String name, String value) {
		return new StringBuilder()//
				.append(type).append(SPACE)//
				.append(getAssignment(name, value)).toString();
	}

	public static String getAssignment(String to, String from) {
		return getAssignment(0, to, from);
	}

	/**
	 * For example, tabCount 2, to "a" and from "b" give two tabs, then "a = b;" and CRLF.
	 */
	public static String getAssignment(int tabCount, String to, String from) {
		return new StringBuilder()//
				.append(getTabs(tabCount))//
				.append(to).append(SPACE).append(EQUALS_SIGN).append(SPACE).append(from).append(SEMICOLON).append(NEWLINE)//
				.toString();
	}

	/**
	 * Emits an access-specifier line for a class body opened by getClassBegin. getPrivateDelimiter
	 * does the same for the private section.
	 */
	public static String getPublicDelimiter() {
		return new StringBuilder() //
				.append(Consts.PUBLIC.get()).append(":") //
				.append("\r\n") //
				.toString();
	}

	public static String getPrivateDelimiter() {
		return new StringBuilder() //
				.append(Consts.PRIVATE.get()).append(":") //
				.append("\r\n") //
				.toString();
	}

	/**
	 * An empty returnType drops the leading type and its space. params is placed inside
	 * parentheses exactly as given, so an empty string gives "()". A null returnType throws
	 * NullPointerException.
	 */
	public static String getMethodCall(String returnType, String functionName, String params) {
		if (!returnType.isEmpty()) {
			return new StringBuilder() //
					.append(returnType).append(" ")//
					.append(functionName).append(wrap(params)).append(";").append("\r\n") //
					.toString();
		} else {
			return new StringBuilder() //
					.append(functionName).append(wrap(params)).append(";").append("\r\n") //
					.toString();
		}
	}

	/**
	 * Builds the qualified head className::methodName(params) and puts the opening brace on the
	 * next line. A non-empty return type is prefixed, so "void", "Fb", "run" and "" give "void
	 * Fb::run()" and then "{". Close the body with getClassMethodEnd.
	 */
	public static String getClassMethodBegin(String returnType, String className, String methodName, String params) {
		StringBuilder sb = new StringBuilder()//
				.append(className).append("::").append(methodName)//
				.append(wrap(params)).append("\r\n") //
				.append("{").append("\r\n");

		if (!returnType.isEmpty()) {
			return new StringBuilder() //
					.append(returnType).append(" ")//
					.append(sb.toString())//
					.toString();
		} else {
			return sb.toString();
		}
	}

	public static String getClassMethodEnd() {
		return "}\r\n";
	}

	/**
	 * Same as getClassMethodBegin but for an unqualified function. Pair it with getMethodEnd.
	 */
	public static String getMethodBegin(String returnType, String methodName, String params) {
		StringBuilder sb = new StringBuilder()//
				.append(methodName)//
				.append(wrap(params)).append("\r\n") //
				.append("{").append("\r\n");

		if (!returnType.isEmpty()) {
			return new StringBuilder() //
					.append(returnType).append(" ")//
					.append(sb.toString())//
					.toString();
		} else {
			return sb.toString();
		}
	}

	public static String getMethodEnd() {
		return "}\r\n";
	}

	public static String wrap(String expr) {
		return new StringBuilder(OPEN_PAREN).append(expr).append(CLOSE_PAREN).toString();
	}

	/**
	 * Produces "((type )expr)". The outer parentheses keep the cast together when it is embedded
	 * in a larger expression. For example, cast("INT", "a+b") gives "((INT )a+b)", so the cast
	 * applies only to a unless expr is already parenthesised.
	 */
	public static String cast(String type, String expr) {
		StringBuilder sb = new StringBuilder();
		return sb
				.append(OPEN_PAREN)
				.append(OPEN_PAREN)
				.append(type)
				.append(SPACE)
				.append(CLOSE_PAREN)
				.append(expr)
				.append(CLOSE_PAREN)
				.toString();
	}

	/**
	 * Starts with one tab and always writes both the start and end line of the node.
	 */
	public static String getUnreachableComment(IOperationType type, TextNode node) {
		return new StringBuilder("\t") //
				.append("//Unreachable code - ").append(type).append(" - Line: ").append(node.getLine()).append(" to ")
				.append(node.getLineEnd()).append("\r\n") //
				.toString();
	}

	/**
	 * Without a node, only the operation type and title follow the ERROR TRANSLATING marker. With
	 * a node, the start line is written, and " to <end>" is added only when the end line differs.
	 * Then each distinct error code is appended as " : <code>", or the text No errors when the
	 * node has none.
	 */
	public static String getErrorComment(int tabCount, IOperationType type, String title, TextNode node) {
		StringBuilder sb = new StringBuilder();
		if(node == null) {
			sb.append(new StringBuilder()//
					.append(getTabs(tabCount)).append("// ERROR TRANSLATING - ").append(type).append(" ")//
					.append(title).append("\r\n") //
					.toString());
		} else {
			sb.append(new StringBuilder()//
					.append(getTabs(tabCount)).append("// ").append(type).append(" ") //
					.append(title).append(" - Line: ").append(node.getLine())//
					.toString());

			if (node.getLineEnd() != node.getLine()) {
				sb.append(new StringBuilder()//
						.append(" to ").append(node.getLineEnd()) //
						.toString());
			}
			if (node.getErrors() != null && node.getErrors().size() > 0) {
				// The TreeSet drops repeated codes and orders them by ErrorCode's natural order.
				// Two errors with the same code therefore print once.
				SortedSet<ErrorCode> uniqueErrors = new TreeSet<ErrorCode>();
				for (TextError texterror : node.getErrors()) {
					uniqueErrors.add(texterror.getCode());
				}
				for (ErrorCode code : uniqueErrors) {
					sb.append(new StringBuilder()//
					.append(" : ").append(code.toString()) //
					.toString());
				}
			} else {
				sb.append("No errors");
			}
			sb.append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * Like getUnreachableComment, but with a fixed LABEL marker and no operation type.
	 */
	public static String getLabelError(TextNode node) {
		return new StringBuilder("\t") //
				.append("//ERROR TRANSLATING - LABEL").append(" - Line: ").append(node.getLine()).append(" to ")
				.append(node.getLineEnd()).append("\r\n") //
				.toString();
	}

	/**
	 * Defaults the indentation to one tab.
	 */
	public static String getHeaderComment(IOperationType type, String title, TextNode node) {
		return getHeaderComment(1, type, title, node);
	}

	/**
	 * Emits the memory-compare call with each argument on its own indented line, in this order:
	 * task data, a literal 0, sizeof(param4), param1, param2 and param3. The call line itself is
	 * not indented, and the fragment ends with ");" and CRLF.
	 */
	public static String getOFIMemCmp(int tabCount, String param1, String param2, String param3, String param4) {
		StringBuilder sb = new StringBuilder("X_RPL_SYSTEMFUNCTIONS_u32MemCompare") //
				.append("(").append("\r\n") //
				.append(getTabs(tabCount)).append(Consts.TASKDATA.get()).append(",").append("\r\n") //
				.append(getTabs(tabCount)).append("0").append(",").append("\r\n")//
				.append(getTabs(tabCount)).append(Consts.SIZEOF.get()).append(wrap(param4)).append(",").append("\r\n") //
				.append(getTabs(tabCount)).append(param1).append(",").append("\r\n")//
				.append(getTabs(tabCount)).append(param2).append(",").append("\r\n")//
				.append(getTabs(tabCount)).append(param3).append(");").append("\r\n");
		return sb.toString();
	}

	/**
	 * The called function name is the prefix, then function, then a width tag. The tag is "64", or
	 * "U64" when longIntType is exactly ULINT or SAFEULINT (case-sensitive). Result and both
	 * operands are passed by address, so function "Add", ULINT and result "r" give a call ending
	 * in U64 with &(r) as its second argument. No line break follows ");".
	 */
	public static String get64BitOperation(int tabCount, String result, String op1, String op2, String longIntType,
			String function) {
		String sStatus = "64";
		if (longIntType.equals(AccumulatorType.ULINT.name()) || longIntType.equals(AccumulatorType.SAFEULINT.name()))
			sStatus = new StringBuilder("U").append(sStatus).toString();

		StringBuilder sb = new StringBuilder(getTabs(tabCount)) //
				.append("X_RPL_SYSTEMFUNCTIONS_u32").append(function).append(sStatus).append("(").append("\r\n") //
				.append(getTabs(tabCount)).append(Consts.TASKDATA.get()).append(",").append("\r\n") //
				.append(getTabs(tabCount)).append(reference(result)).append(",").append("\r\n") //
				.append(getTabs(tabCount)).append(reference(op1)).append(",").append("\r\n") //
				.append(getTabs(tabCount)).append(reference(op2)).append(");");
		return sb.toString();

	}

	/**
	 * Produces *(op), the counterpart of reference's &(var).
	 */
	public static String dereference(String op) {
		return new StringBuilder("*").append(wrap(op)).toString();
	}

	/**
	 * This form always treats var as a pointer, so the size argument is sizeof(*(var)), unless var
	 * already starts with "(*".
	 */
	public static String getOFIMemSet(String var, String param) {
		StringBuilder sb = new StringBuilder() //
				.append("X_RPL_SYSTEMFUNCTIONS_u32MemSet").append(OPEN_PAREN).append("\r\n").append("\t\t")
				.append(Consts.TASKDATA.get()).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append("0").append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(var).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(getSizeOf(var, true)).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(param).append(");").append("\r\n");
		return sb.toString();
	}

	/**
	 * var is the buffer argument, and castedVar only feeds the sizeof. With parameterIsPointer
	 * false, the size is sizeof(castedVar) exactly as written.
	 */
	public static String getOFIMemSet(String var, String castedVar, String param, boolean parameterIsPointer) {
		StringBuilder sb = new StringBuilder() //
				.append("X_RPL_SYSTEMFUNCTIONS_u32MemSet").append(OPEN_PAREN).append("\r\n").append("\t\t")
				.append(Consts.TASKDATA.get()).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append("0").append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(var).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(getSizeOf(castedVar, parameterIsPointer)).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(param).append(");").append("\r\n");
		return sb.toString();
	}

	/**
	 * Dereferences only pointers not already written as "(*...". So "p" becomes sizeof(*(p)),
	 * while "(*p)" becomes sizeof((*p)) without a second star.
	 */
	private static String getSizeOf(String var, boolean parameterIsPointer) {
		String castedVar = var;
		if (parameterIsPointer) {
			if (!var.startsWith("(*")) {
				castedVar = dereference(castedVar);
			}
		}
		return new StringBuilder().append(Consts.SIZEOF.get()).append(wrap(castedVar)).toString();
	}

	/**
	 * Arguments are written in this order: task data, a literal 0, fbName, functionName and
	 * sizeof(instance). Each is on its own line indented by two tabs.
	 */
	public static String getOFIMemCopy(String fbName, String functionName, String instance) {
		StringBuilder sb = new StringBuilder() //
				.append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy").append(OPEN_PAREN).append("\r\n").append("\t\t")
				.append(Consts.TASKDATA.get()).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append("0").append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(fbName).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(functionName).append(COMMA).append("\r\n")//
				.append("\t").append("\t").append(Consts.SIZEOF.get()).append(wrap(instance)).append(");").append("\r\n");
		return sb.toString();
	}

	/**
	 * Arguments are indented one tab deeper than the call. The reaction argument is fixed at 2.
	 * The explanatory text after each argument is emitted as C line comments into the generated
	 * source.
	 */
	public static String getOFIu32Error(int tabCount, String code, String destinationFile) {
		StringBuilder sb = new StringBuilder(getTabs(tabCount)) //
				.append("X_RPL_SYSTEMFUNCTIONS_u32Error (").append("\r\n") //
				.append(getTabs(tabCount + 1)).append(Consts.TASKDATA.get()).append(",").append("\r\n") //
				.append(getTabs(tabCount + 1)).append(destinationFile).append(",").append("\t")
				.append("// Location of the error. Future expansion - can be set to zero at the moment.").append("\r\n")
				.append(getTabs(tabCount + 1)).append(code).append(",").append("\t")
				.append("// u32ErrorCode_p: 1 - out of bounds - too low; 2 - out of bounds - too high; 7 - divide by 0")
				.append("\r\n").append(getTabs(tabCount + 1)).append("2);").append("\t")
				.append("// u32Reaction_p: 1 - Task will continue; 2 - Stop of task ").append("\r\n");
		return sb.toString();
	}

	public static String reference(String var) {
		return new StringBuilder("&").append(wrap(var)).toString();
	}

	/**
	 * Appends one bracketed subscript per index, in list order. For example, [2, 0] gives
	 * "[2][0]", and an empty list gives an empty string.
	 */
	public static String getArrayIndex(List<Integer> indexes) {
		String result = "";

		for (Integer index : indexes) {
			result = new StringBuilder(result).append("[").append(index).append("]").toString();
		}
		return result;
	}

	/**
	 * Each variable becomes its C identifier with recursionName appended, and the entries are
	 * joined by commas. For example, "A" and "B" with "_r" give a<suffix>_r,b<suffix>_r. A null
	 * list gives an empty string.
	 */
	public static String getCArrayList(List<String> variables, String recursionName) {
		StringBuilder sb = new StringBuilder();

		if (variables != null) {
			for (String variable : variables) {
				sb.append(getCIdentifier(variable) + recursionName);
				if (variables.indexOf(variable) < variables.size() - 1)
					sb.append(",");
			}
		}

		return sb.toString();
	}

	/**
	 * Writes one [n] per subrange using its element count, not its bounds, so the result can be
	 * used directly as C array dimensions. A null list gives an empty string.
	 */
	public static String getArrayRangeList(ArrayList<SubRange> ranges) {
		StringBuilder sb = new StringBuilder();

		if (ranges != null) {
			for (SubRange range : ranges) {
				sb.append("[");
				sb.append(range.getNoElements());
				sb.append("]");
			}
		}
		return sb.toString();
	}

	public static String getDoubleUnderScore() {
		return "__";
	}

	public static String getSingleUnderScore() {
		return "_";
	}

	public static String getTAB() {
		return TAB_CHAR;
	}

	/**
	 * Unlike getErrorComment, this always writes both the start and end line. It therefore needs a
	 * non-null node.
	 */
	public static String getHeaderComment(int tabCount, IOperationType type, String title, TextNode node) {
		return new StringBuilder()//
				.append(getTabs(tabCount)) //
				.append("//").append(type).append(" ") //
				.append(title).append(" - Line: ").append(node.getLine()).append(" to ").append(node.getLineEnd())
				.append("\r\n") //
				.toString();
	}

	/**
	 * Returns tabCount tab characters. Zero or a negative count gives an empty string.
	 */
	public static String getTabs(int tabCount) {
		String tabs = "";
		for (int i = 0; i < tabCount; i++) {
			tabs = new StringBuilder(tabs).append(TAB_CHAR).toString();
		}
		return tabs;
	}

	/**
	 * Defaults the indentation to one tab.
	 */
	public static String getErrorComment(IOperationType opType, String title, TextNode node) {
		return getErrorComment(1, opType, title, node);
	}

	/**
	 * Places value between the prefix and postfix chosen for the source/target pair. For example,
	 * "x" with source INT and target LFIXED gives "((LFIXED) x << (UDINT) 32UL )". The result is
	 * empty when no shift applies.
	 */
	public static Optional<String> getFormattedImplicitCastFixedLFixedCCode(final String value,
			final String sourceType, final String targetType) {
		Optional<String[]> preAndPostFix = getImplicitCastFixedLFixedTemplate(sourceType, targetType);
		if (preAndPostFix.isPresent())
			return Optional.of(String.format("%s%s%s", preAndPostFix.get()[0], value, preAndPostFix.get()[1]));
		return Optional.empty();
	}

	/**
	 * 
	 * @return 0 - prefix, 1 - postfix
	 */
	public static Optional<String[]> getImplicitCastFixedLFixedTemplate(final String leftType, final String leftDataType) {
		// leftType is treated as the source type and leftDataType as the target. Both are
		// upper-cased first, so case does not matter, and a null for either gives an empty result.
		if (leftType == null || leftDataType == null) {
			return Optional.empty();
		}
		final String targetType = leftDataType.toUpperCase();
		final String sourceType = leftType.toUpperCase();
		// For an LFIXED or SAFELFIXED target, FIXED and SAFEFIXED sources shift by 16 and the
		// listed integer types and their SAFE forms shift by 32. LINT, ULINT, LFIXED and all other
		// sources get no template.
		if (targetType.equals(AccumulatorType.LFIXED.name())
				|| targetType.equals(AccumulatorType.SAFELFIXED.name())) {
			/* NOW WE KNOW THAT TARGET TYPE IS OF LFIXED, SO WE CAN APPLY THE FOLLOWING LOGIC */
			switch (sourceType) {
			case "SAFEFIXED" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 16UL )" });
			}
			case "FIXED" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 16UL )" });
			}
			case "SAFEINT" :
			case "INT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			case "SAFEUDINT" :
			case "UDINT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			case "SAFEDINT" :
			case "DINT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			case "SAFEUINT" :
			case "UINT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			case "SAFESINT" :
			case "SINT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			case "SAFEUSINT" :
			case "USINT" : {
				return Optional.of(new String[] { "((LFIXED) ", " << (UDINT) 32UL )" });
			}
			default:
				return Optional.empty();
			}


		} else if (targetType.equals(AccumulatorType.FIXED.name()) 
				|| targetType.equals(AccumulatorType.SAFEFIXED.name())) {
			/* NOW WE KNOW THAT TARGET TYPE IS OF FIXED, SO WE CAN APPLY THE FOLLOWING LOGIC */
			switch (sourceType) {
			// For a FIXED or SAFEFIXED target, only SINT, INT, USINT and their SAFE forms get the
			// 16-bit shift. UINT, DINT and every other source fall to the default and get none.
			case "SAFESINT" :
			case "SINT" : {
				return Optional.of(new String[] { "((FIXED) ", " << (UDINT) 16UL )" });
			}
			case "SAFEINT" :
			case "INT" : {
				return Optional.of(new String[] { "((FIXED) ", " << (UDINT) 16UL )" });
			}
			case "SAFEUSINT" :
			case "USINT" : {
				return Optional.of(new String[] { "((FIXED) ", " << (UDINT) 16UL )" });
			}
			default:
				return Optional.empty();
			}
		}
		// Targets outside the four fixed-point types never get a template.
		return Optional.empty();
	}

	/**
	 * Wraps the expression in a FIXED/LFIXED shift when the initial value's type
	 * differs from the elementary type of the initialized node.
	 */
	public static String shiftInitialValueIfNeeded(String expr, ITInitialValueObject initialValue) {
		String result = expr;

		// The value's type comes from running the constant-type resolver on the value node, using
		// the library manager of the controller that built the instance's AST node. The cast
		// requires that controller to be an AstController.
		Node valueNode = initialValue.getValue();
		IAstController creator = initialValue.getInstanceTreeNode().getASTNode().getAstControllerFor();
		DefaultConstantTypeResolver tr = new DefaultConstantTypeResolver(((AstController) creator).getLibManager());
		valueNode.apply(tr);
		IType valueType = tr.getType();

		// The target type is the declared type of the instance-tree node. It is reduced to its
		// elementary type first, so a user-defined type is compared by its underlying elementary
		// type.
		ITNodeTypeGetter nodeTypeGetter = new ITNodeTypeGetter(creator);
		initialValue.getInstanceTreeNode().getASTNode().apply(nodeTypeGetter);
		IType type2 = nodeTypeGetter.getIType();
		UserDefinedResolver resolver = new UserDefinedResolver(creator);
		type2.recogniseType(resolver);
		IType identifierIType = resolver.getElementaryIType();

		// When no template applies, expr is returned unchanged.
		Optional<String> optString = getFormattedImplicitCastFixedLFixedCCode(
				result, valueType.getTypeName(), identifierIType.getTypeName());
		if(optString.isPresent())
			result = optString.get();
		
		return result;
	}

	/**
	 * 
	 * @param parameterName
	 * @param astController
	 * @return the parameter type defined during the declaration
	 */
	public static IType getInputParamType(TextNode parameterName, AstController astController) {
		// The type is read from the declaration that PouParamDeclVisitor finds when applied to the
		// name node.
		PouParamDeclVisitor paramTypeFinder = new PouParamDeclVisitor();
		parameterName.apply(paramTypeFinder);
		return paramTypeFinder.getPouParameterVarDecl().getType();
	}

	/**
	 *
	 * @param textNode the variable name whose type should be deduced. The variable has to be
	 * an input var of a POU
	 * @param astController the ast controller that was used to create the AST tree
	 * @return the deduced type of the variable based on the variable usage in the
	 * POU. If no type could be deduced, it returns null
	 */
	public static IType getInputVarType(TextNode textNode, AstController astController) {
		IType deducedType = null;

		// Collects the types of assignments made to this input. Only one type is used, and if
		// several were collected, which one is taken depends on HashSet iteration order. An empty
		// set leaves the result null.
		InputParamTypesCollector paramsCollector = new InputParamTypesCollector(astController);
		textNode.apply(paramsCollector);
		HashSet<IType> typeList = paramsCollector.getInputAssignmentTypes();
		if (typeList.iterator().hasNext()) {
			UserDefinedResolver resolverList = new UserDefinedResolver();
			typeList.iterator().next().recogniseType(resolverList);
			deducedType = resolverList.getElementaryIType();
		}

		return deducedType;
	}
	
	/**
	 * This overload takes AccumulatorType values and returns the finished formatted expression
	 * rather than the prefix/postfix pair.
	 */
	public static Optional<String> getImplicitCastFixedLFixedTemplate(
			final String value, final AccumulatorType sourceType,
			final AccumulatorType targetType) {
		return getFormattedImplicitCastFixedLFixedCCode(value, sourceType.name(), targetType.name());
	}


	/** The two members of a shared variable (an IO, located or external one): its value and its mask. */
	public enum SharedVariablesElement {
		VALUE("value"), //$NON-NLS-1$
		MASK("mask"); //$NON-NLS-1$

		private final String member;

		SharedVariablesElement(String member) {
			this.member = member;
		}

		/** The C member name. */
		public String get() {
			return member;
		}
	}
}

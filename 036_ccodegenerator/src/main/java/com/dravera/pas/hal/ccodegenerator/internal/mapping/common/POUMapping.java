package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.Subscript;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.TypeSet;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.VariablesDeclarationTranslator;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Generates program organization unit C mappings
 *
 */
public class POUMapping {
	/**
	 * Textual fragments of the generated C source; every line break in the output is CRLF.
	 */
	public static final String ZERO = "0"; //$NON-NLS-1$
	public static final String SPACE = " "; //$NON-NLS-1$
	public static final String TAB = "\t"; //$NON-NLS-1$
	public static final String NEW_LINE = "\r\n"; //$NON-NLS-1$

	/**
	 * Shared indentation prefix prepended by several generators below. It is global mutable state:
	 * getFbCallBegin sets it to a tab for conditional calls, and only setIndent changes it
	 * otherwise, so it stays set across later calls until a caller resets it.
	 */
	public static String indent = ""; //$NON-NLS-1$

	/**
	 * Gets a comma separated list of elements
	 *
	 * @param list
	 *            the list to be implemented
	 * @return comma separated list of elements as string
	 */
	public static String getCList(List<String> list) {
		StringBuilder c = new StringBuilder();
		if (list != null) {
			for (String element : list) {
				c.append(CommonMapping.getCIdentifier(element));
				// The separator is decided by the element's index in the list, so the comma goes
				// between elements only.
				if (list.indexOf(element) < list.size() - 1) {
					c.append(","); //$NON-NLS-1$
				}
			}
		}
		return c.toString();
	}

	/**
	 * Gets a comma separated list of array pointers with a specific suffix
	 *
	 * @param list
	 *            the list to be implemented
	 * @param suffix
	 *            the suffix of the element
	 * @return comma separated list of array as string
	 */
	public static String getCArrayPointerList(List<String> list, String suffix) {
		StringBuilder c = new StringBuilder();
		if (list != null) {
			for (String element : list) {
				c.append(CommonMapping.wrap("*" + CommonMapping.getCIdentifier(element)) + suffix); //$NON-NLS-1$
				if (list.indexOf(element) < list.size() - 1) {
					c.append(","); //$NON-NLS-1$
				}
			}
		}
		return c.toString();
	}

	/**
	 * Gets a comma separated list of pointers
	 *
	 * @param list
	 *            the list to be implemented
	 * @param suffix
	 *            the suffix of the element (not used)
	 * @return comma separated list of array as string
	 */
	public static String getCPointerList(List<String> list, String suffix) {
		StringBuilder c = new StringBuilder();
		if (list != null) {
			for (String element : list) {
				c.append("*" + CommonMapping.getCIdentifier(element)); //$NON-NLS-1$
				if (list.indexOf(element) < list.size() - 1) {
					c.append(","); //$NON-NLS-1$
				}
			}
		}
		return c.toString();
	}

	/**
	 * Gets a comma separated list of arrays with a specific suffix
	 *
	 * @param list
	 *            the list to be implemented
	 * @param suffix
	 *            the suffix of the element
	 * @return comma separated list of array as string
	 */
	public static String getCArrayList(List<String> list, String suffix) {
		StringBuilder c = new StringBuilder();
		if (list != null) {
			for (String element : list) {
				c.append(CommonMapping.getCIdentifier(element) + suffix);
				if (list.indexOf(element) < list.size() - 1) {
					c.append(","); //$NON-NLS-1$
				}
			}
		}
		return c.toString();
	}

	/**
	 *
	 * Creates a div by zero check
	 *
	 * @param body
	 *            the body
	 * @param operation
	 *            the operator
	 * @param referenceOperator
	 *            the reference operator
	 * @param referenceArgument
	 *            the reference argument
	 * @param identifierText
	 *            the identifier
	 * @param typeSet
	 *            the type set
	 *
	 * @return string representation of the div/mod by zero-check
	 *
	 */
	public static String divideByZeroCheck(String body, IOperationType operation,
			OperatorModifier referenceOperator, String referenceArgument, String identifierText,
			TypeSet typeSet) {
		// Only IL DIV and IL MOD get the check; any other operation returns the body untouched.
		if (operation != ILOperationType.DIV && operation != ILOperationType.MOD) {
			return body;
		}

		// Error status 7 marks a division by zero and 8 a modulo by zero. The same codes are used
		// in getDivModByZeroCheck.
		String errorStatus = operation == ILOperationType.DIV || operation == STOperators.DIV ? "7" //$NON-NLS-1$
				: "8"; //$NON-NLS-1$

		String output = "	if ( "; //$NON-NLS-1$
		// The reference operator for the operand type is prefixed to the argument, so the test
		// reads the value the argument refers to.
		output += referenceOperator.get(typeSet.getOperandType()) + referenceArgument + "==0)"; //$NON-NLS-1$
		output += "\r\n	{\r\n	"; //$NON-NLS-1$
		output += CommonMapping.getOFIu32Error(2, errorStatus, identifierText);
		output += "\r\n"; //$NON-NLS-1$
		output += "	" + "}"; //$NON-NLS-1$ //$NON-NLS-2$
		output += "\r\n	else\r\n	{\r\n"; //$NON-NLS-1$
		// We need to add a tab to all elements.
		output += body.replaceAll("((^|\\n)\\t+)", "$1\t"); //$NON-NLS-1$ //$NON-NLS-2$
		output += "	}" + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$

		return output;
	}

	/**
	 * Get a function instance name
	 *
	 * @param functionName
	 *            the function name
	 * @param instanceName
	 *            the name of the instance
	 *
	 * @return the function instance name as string
	 */
	public static String getFunctionInstanceName(String functionName, String instanceName) {

		String output = new String();
		output += CommonMapping
				.wrap(CommonMapping.wrap(CommonMapping.getCIdentifier(functionName) + "*") + Consts.INSTANCEDATA.get() //$NON-NLS-1$
						+ "->" + CommonMapping.getCIdentifier(instanceName) + ".pvInstanceAddress"); //$NON-NLS-1$ //$NON-NLS-2$

		return output;
	}

	/**
	 * Gets the initialization of input call parameters
	 *
	 * @param tabs
	 *            the tabulators
	 * @param actualParameter
	 *            the actual call parameter
	 * @param operandType
	 *            the operand type
	 *
	 * @return the C-Code as string
	 */
	public static String getInitializeInputCallParameter(int tabs, Parameter actualParameter,
			PrimaryKind operandType) {

		StringBuffer output = new StringBuffer();
		Set<String> keys;

		switch (operandType) {
		case LITERAL:
		case SIMPLE_VARIABLE:
		case OPERATION:
			// Elementary values and expressions are copied with a plain C assignment.
			keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				output.append(indent + CommonMapping.getTabs(tabs));
				output.append(CommonMapping.getAssignment(key, actualParameter.getValues().get(key)));
			}
			break;
		// Function blocks and structures cannot be assigned as scalars, so they are copied by
		// memory copy from the address of the source to the address of the target.
		case FUNCTION_BLOCK:
		case STRUCTURE:
			keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				output.append(indent + CommonMapping.getTabs(tabs));
				output.append(CommonMapping.getOFIMemCopy(CommonMapping.reference(key),
						CommonMapping.reference(actualParameter.getValues().get(key)), key));
			}
			break;
		// Array operands are passed to the memory copy as they are, without taking their address.
		case ARRAY:

			keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				output.append(indent + CommonMapping.getTabs(tabs));
				output.append(CommonMapping.getOFIMemCopy(key, actualParameter.getValues().get(key), key));
			}
			break;
		default:
			break;
		}

		return output.toString();
	}

	/**
	 * Gets the operation for initializing input / output call parameters
	 *
	 * @param tabCount
	 *            the number of tabs
	 * @param actualParameter
	 *            the parameters
	 * @param referenceType
	 *            the data type
	 *
	 * @return the C Code presentation as string
	 */
	public static String getInitializeInputOutputCallParameter(int tabCount, Parameter actualParameter,
			PrimaryKind referenceType) {

		StringBuffer output = new StringBuffer();
		switch (referenceType) {
		case LITERAL:
		case SIMPLE_VARIABLE:
		case FUNCTION_BLOCK:
		case STRUCTURE:
		case ARRAY:
		case OPERATION:
			Set<String> keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				// The guard applies only to keys ending in ".mask" whose value is not "0". Every
				// other entry is assigned unconditionally.
				if (!actualParameter.getValues().get(key).equalsIgnoreCase(ZERO) && key.endsWith(".mask")) { //$NON-NLS-1$
					output.append(indent + CommonMapping.getTabs(tabCount));
					output.append(Consts.IF.get()
							+ CommonMapping.wrap(
									getSharedVariableMask(actualParameter.getOutput()) + "!=0") //$NON-NLS-1$
							+ NEW_LINE + TAB + "{" + NEW_LINE); //$NON-NLS-1$
					output.append(CommonMapping.getTabs(tabCount + 1)
							+ CommonMapping.getAssignment(key, actualParameter.getValues().get(key)));
					output.append(CommonMapping.getTabs(tabCount) + "}"); //$NON-NLS-1$
				} else {
					output.append(CommonMapping.getTabs(tabCount)
							+ CommonMapping.getAssignment(key, actualParameter.getValues().get(key)));
				}
			}
			break;
		default:
			break;
		}

		return output.toString();
	}

	/**
	 * Gets the body that initializes the return parameters (ofi and elementary
	 * types).
	 *
	 * @param tabCount
	 *            the number of tabs
	 * @param callIdentifier
	 *            the call identifier for the method body
	 * @param calleeIdentifier
	 *            the identifier
	 * @param functionSourceType
	 *            the function source type
	 * @param actualParameter
	 *            the actual parameter
	 * @param referenceOperator
	 *            the reference operator for the operation
	 *
	 * @return the body for the return parameters as string
	 */
	public static String getInitializeOutputCallParameter(int tabCount, String callIdentifier,
			String calleeIdentifier, int functionSourceType, Parameter actualParameter,
			OperatorModifier referenceOperator) {

		StringBuffer output = new StringBuffer();

		// This is declared outside the loops, so once a shared prefix is built it is reused for
		// the following keys of the same parameter.
		String sharedVariable = ""; //$NON-NLS-1$
		String formalParameter;

		Set<String> keys;
		switch (actualParameter.getOperandType()) {
		case LITERAL:
		case SIMPLE_VARIABLE:
			keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				if (actualParameter.getShared()) {
					sharedVariable = Consts.IF.get()
							+ CommonMapping.wrap(
									getSharedVariableMask(actualParameter.getOutput()) + "!=0") //$NON-NLS-1$
							+ NEW_LINE + TAB + "{" + NEW_LINE; //$NON-NLS-1$

					// Types with a defined mask constant get that constant assigned. Other types
					// have their whole mask set to 0xff bytes.
					if (MaskValues.hasConst(actualParameter.getType().toString())) {
						formalParameter = CommonMapping.getAssignment(
								actualParameter.getOperandVisitor()
										.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.MASK)
										.getAsUniqueString(),
								MaskValues.valueOf(actualParameter.getType().toString()).get())
								+ CommonMapping.getTabs(tabCount);
					} else {
						formalParameter = CommonMapping.getOFIMemSet(getSharedVariableMask(actualParameter.getOutput()),
								"0xff") + CommonMapping.getTabs(tabCount); //$NON-NLS-1$
					}

					formalParameter += "}" + NEW_LINE + CommonMapping.getTabs(tabCount); //$NON-NLS-1$

					sharedVariable += CommonMapping.getTabs(tabCount + 1) + formalParameter;
				}
				output.append(indent + CommonMapping.getTabs(tabCount));
				// The reference operator for the parameter type is applied to the source before
				// assignment.
				output.append(sharedVariable + CommonMapping.getAssignment(actualParameter.getValues().get(key),
						referenceOperator.get(actualParameter.getType()) + key));
			}
			break;
		case FUNCTION_BLOCK:
		case STRUCTURE:
			keys = actualParameter.getValues().keySet();

			for (String key : keys) {
				if (actualParameter.getShared()) {
					sharedVariable = Consts.IF.get()
							+ CommonMapping.wrap(
									getSharedVariableMask(actualParameter.getOutput()) + "!=0") //$NON-NLS-1$
							+ NEW_LINE + TAB + "{" + NEW_LINE; //$NON-NLS-1$

					if (MaskValues.hasConst(actualParameter.getType().toString())) {
						formalParameter = CommonMapping.getAssignment(
								CommonMapping.dereference(getSharedVariableMask(actualParameter.getOutput())),
								MaskValues.valueOf(actualParameter.getType().toString()).get())
								+ CommonMapping.getTabs(tabCount);
					} else {
						formalParameter = CommonMapping.getOFIMemSet(getSharedVariableMask(actualParameter.getOutput()),
								"0xff") + CommonMapping.getTabs(tabCount); //$NON-NLS-1$
					}

					formalParameter += CommonMapping.getTabs(tabCount) + "}" + NEW_LINE; //$NON-NLS-1$

					sharedVariable += CommonMapping.getTabs(tabCount + 1) + formalParameter;
				}

				output.append(indent + CommonMapping.getTabs(tabCount));

				// Structures and function blocks are copied back by memory copy between addresses.
				output.append(sharedVariable + CommonMapping.getOFIMemCopy(
						CommonMapping.reference(actualParameter.getValues().get(key)), CommonMapping.reference(key),
						actualParameter.getValues().get(key)));
			}
			break;
		case ARRAY:
			keys = actualParameter.getValues().keySet();

			for (String key : keys) {

				if (actualParameter.getShared()) {
					sharedVariable = Consts.IF.get()
							+ CommonMapping.wrap(
									getSharedVariableMask(actualParameter.getOutput()) + "!=0") //$NON-NLS-1$
							+ NEW_LINE + CommonMapping.getTabs(tabCount) + "{" + NEW_LINE; //$NON-NLS-1$

					String closingBracket = CommonMapping.getTabs(tabCount) + "}" + NEW_LINE; //$NON-NLS-1$

					if (MaskValues.hasConst(actualParameter.getType().toString())) {
						formalParameter = CommonMapping.getAssignment(
								CommonMapping.dereference(getSharedVariableMask(actualParameter.getOutput())),
								MaskValues.valueOf(actualParameter.getType().toString()).get())
								+ CommonMapping.getTabs(tabCount);
					} else if (actualParameter.getOperandVisitor().isStructureElement()) {
						formalParameter = CommonMapping.getOFIMemSet(
								actualParameter.getOperandVisitor().getInstance().getAsMask(), "0xff") //$NON-NLS-1$
								+ CommonMapping.getTabs(tabCount);
					} else {
						formalParameter = CommonMapping.getOFIMemSet(getSharedVariableMask(actualParameter.getOutput()),
								"0xff") + CommonMapping.getTabs(tabCount); //$NON-NLS-1$
					}

					sharedVariable += CommonMapping.getTabs(tabCount + 1) + formalParameter + closingBracket;
				}

				// This uses a fixed single tab here, not tabCount.
				output.append(indent + "	");
				output.append(sharedVariable + CommonMapping.getOFIMemCopy(actualParameter.getValues().get(key), key,
						actualParameter.getValues().get(key)));
			}
			break;
		default:
			break;
		}

		return output.toString();
	}

	/**
	 * Gets a label
	 *
	 * @param labelName
	 *            the name of the label
	 * @return the created label as string
	 */
	public static String getLabel(String labelName) {

		String output = new String();
		output += "  " + CommonMapping.getCIdentifier(labelName) + ":;" + NEW_LINE; //$NON-NLS-1$ //$NON-NLS-2$
		return output;
	}

	/**
	 * Gets the name of the accumulator variable, prefixed with the given name
	 * and an underscore
	 *
	 * @param varName
	 *            the prefix
	 * @param accumulatorPosition
	 *            the position of the accumulator
	 *
	 * @return the ACCVar as string
	 */
	public static String getTempVarNameWithinExpression(String varName, int accumulatorPosition) {
		return varName + CommonMapping.getSingleUnderScore() + ILMapping.getAccVar(accumulatorPosition);
	}

	/**
	 * Gets an operation string according to the data type
	 *
	 * @param type
	 *            the accumulator data type
	 * @param operation
	 *            the operation
	 *
	 * @return the operation string taking account the accumulator type
	 */
	public static String getOperation(AccumulatorType type, ILOperationType operation) {
		String operationString = operation.get();

		if (type.equals(AccumulatorType.BOOL) || type.equals(AccumulatorType.SAFEBOOL)) {
			switch (operation) {
			case AND:
			case OR:
			case ANDN:
			case ORN:
				operationString += operation.get();
				break;
			default:
				break;
			}
		}

		return operationString;
	}

	/**
	 * Gets a compare operation, as ofi
	 *
	 * @param operation
	 *            the operation for the compare
	 * @param operand
	 *            the operand elements
	 * @param typeSet
	 *            the type rules for AC/OP
	 * @param accumulatorIndex
	 *            the index of the accumulator
	 * @param referenceOperator
	 *            the reference operator
	 * @param context
	 *            the context of the operation
	 *
	 * @return the compare operation as string
	 */
	public static String getArrayComparisonOperation(ILOperationType operation, String operand, TypeSet typeSet,
			int accumulatorIndex, OperatorModifier referenceOperator, VariableContext context) {
		String operandAsMem = operand;
		if (context.equals(VariableContext.IN_OUT_VAR)) {
			operandAsMem = "&" + operand;
		}
		// The same index serves as both the value accumulator and the boolean result accumulator.
		return getArrayComparisonOperationILExp(operation, operandAsMem, typeSet, accumulatorIndex, accumulatorIndex,
				referenceOperator, operand);
	}

	/**
	 * Get a compare array operation for an IL-Expression
	 *
	 * @param operation
	 *            the operation
	 * @param operand
	 *            the operand
	 * @param typeSet
	 *            the type set
	 * @param accumulatorIndex
	 *            the accumulator
	 * @param boolAccumulatorIndex
	 *            the bool index of the accumulator
	 * @param referenceOperator
	 *            the reference operator
	 * @param identifier
	 *            the identifier
	 *
	 * @return the IL-Expression as string
	 */
	public static String getArrayComparisonOperationILExp(ILOperationType operation, String operand, TypeSet typeSet,
			int accumulatorIndex, int boolAccumulatorIndex, OperatorModifier referenceOperator, String identifier) {
		String compareLine = "	" + CommonMapping.getOFIMemCmp( //$NON-NLS-1$
				2, operand, ILMapping.getAccumulatorReference(accumulatorIndex, typeSet.getAccumType()),
				CommonMapping.reference(ILMapping.getAccumulatorReference(boolAccumulatorIndex, AccumulatorType.BOOL)),
				identifier);

		if (operation.equals(ILOperationType.NE)) {
			compareLine += NEW_LINE + ILMapping.getNotOperation(boolAccumulatorIndex, AccumulatorType.BOOL,
					OperatorModifier.BOOLEAN_NEGATED);
		}
		return compareLine;
	}

	/**
	 * Get a compare struct operation for an IL-Expression
	 *
	 * @param operation
	 *            the operation
	 * @param operand
	 *            the operand
	 * @param typeSet
	 *            the type set
	 * @param accumulatorIndex
	 *            the accumulator
	 * @param boolAccumulatorIndex
	 *            the bool index of the accumulator
	 * @param referenceOperator
	 *            the reference operator
	 * @param identifier
	 *            the identifier
	 *
	 * @return the IL-Expression as string
	 */
	public static String getStructComparisonOperation(ILOperationType operation, String operand, TypeSet typeSet,
			int accumulatorIndex, int boolAccumulatorIndex, OperatorModifier referenceOperator, String identifier) {
		String compareLine = "	" + CommonMapping.getOFIMemCmp( //$NON-NLS-1$
				2, operand, ILMapping.getAccumulatorReference(accumulatorIndex, typeSet.getAccumType()),
				CommonMapping.reference(ILMapping.getAccumulatorReference(boolAccumulatorIndex, AccumulatorType.BOOL)),
				identifier);

		if (operation.equals(ILOperationType.NE)) {
			compareLine += NEW_LINE + ILMapping.getNotOperation(boolAccumulatorIndex, AccumulatorType.BOOL,
					OperatorModifier.BOOLEAN_NEGATED);
		}
		return compareLine;
	}

	/**
	 * Gets a method body begin
	 *
	 * @param elementUnderTest
	 *            the p element under test
	 * @param referenceTypeName
	 *            the reference type name
	 * @param includedHeader
	 *            the included header
	 * @param mode
	 *            the document mode
	 * @param arrayDefinitions
	 *            the array element definitions as array
	 * @param parsedSourceCode
	 *            the parsed source code
	 *
	 * @return the string representation for a method body begin
	 */
	public static String getPOUBodyBegin(PElem elementUnderTest, String referenceTypeName, Set<String> includedHeader,
			EDocumentType mode, LinkedHashMap<IType, String> arrayDefinitions, AstController parsedSourceCode) {

		StringBuilder formalParameter = new StringBuilder();
		formalParameter.append(Consts.TADDRESS.get() + SPACE + Consts.TASKDATA.get() + ",");
		formalParameter.append(CommonMapping.getCIdentifier(referenceTypeName) + "* " + Consts.INSTANCEDATA.get() + ","); //$NON-NLS-1$ //$NON-NLS-2$
		formalParameter.append(Consts.TADDRESS.get() + SPACE + Consts.DEBUGDATA.get());
		String parameter = formalParameter.toString();
		StringBuilder include = new StringBuilder();

		for (String headerFile : includedHeader) {
			// Header names are lower-cased and given a ".h" suffix.
			include.append(CommonMapping.getInclude((headerFile.toLowerCase() + ".h"))); //$NON-NLS-1$
		}
		if (null != arrayDefinitions && arrayDefinitions.size() > 0) {
			include.append(NEW_LINE);
			for (IType eleType : arrayDefinitions.keySet()) {
				String typeName = arrayDefinitions.get(eleType);
				// Every key of arrayDefinitions must be an AArrayType, or the cast throws
				// ClassCastException.
				AArrayType arrayType = (AArrayType) eleType;
				String typeDefinition = Consts.TYPEDEF.toString().toLowerCase()
						+ VariableMapping.getArrayTypeDefinition(typeName, arrayType, parsedSourceCode);
				include.append(typeDefinition);
			}
		}

		StringBuilder result = new StringBuilder();
		result.append(CommonMapping.getInclude(Consts.SYSTEM_FUNCTIONS_HEADER.get()) + include.toString()
				+ NEW_LINE + CommonMapping.getMethodBegin(Consts.VOID.get(),
						referenceTypeName.toLowerCase() + Consts.IMPLEMENTATION.get(), parameter));
		result.append(ILMapping.getAccumulatorsDeclaration(elementUnderTest, mode));
		return result.toString();
	}

	/**
	 * Gets a method body end
	 *
	 * @return the method body end as string
	 */
	public static String getPOUBodyEnd() {
		return CommonMapping.getMethodEnd();
	}

	/**
	 * Gets a method call body (takes a tabCount = 1 as default value)
	 *
	 * @param referenceName
	 *            the reference string for the call
	 * @param taskIndex
	 *            the index of the task
	 * @param referenceOperator
	 *            the reference operator
	 *
	 * @return the method body call as string
	 */
	public static String getFbCallBody(String referenceName, int taskIndex, OperatorModifier referenceOperator) {
		return getFbCallBody(1, referenceName, taskIndex, referenceOperator);
	}

	/**
	 * Gets a method body for calling a function block
	 *
	 * @param tabCount
	 *            the number of tabs
	 * @param referenceTypeName
	 *            the reference type name
	 * @param taskIndex
	 *            the task index
	 * @param referenceOperator
	 *            the reference operator
	 *
	 * @return the method body call as string
	 */
	public static String getFbCallBody(int tabCount, String referenceTypeName, Integer taskIndex,
			OperatorModifier referenceOperator) {

		StringBuilder c = new StringBuilder();
		c.append(CommonMapping.getTabs(tabCount) + "X_RPL_TASKFUNCTIONS_vExecutePOU(" + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.TASKDATA.get() + "," + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ CommonMapping.getCIdentifier(referenceTypeName) + ".pvInstanceAddress," + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ CommonMapping.getCIdentifier(referenceTypeName) + ".u32CodeIndex," + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + taskIndex + "," + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + ZERO + NEW_LINE //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount) + ");" + NEW_LINE); //$NON-NLS-1$

		return c.toString();
	}

	/**
	 * Gets a CEL-expression that represent the beginning of a call
	 *
	 * @param referenceOperator
	 *            the reference operator
	 * @param accumulatorIndex
	 *            the index of the accumulator
	 *
	 * @return the CEL-expression as string
	 */
	public static String getFbCallBegin(OperatorModifier referenceOperator, int accumulatorIndex) {
		StringBuilder c = new StringBuilder();

		switch (referenceOperator) {
		case CONDITIONAL:
		case CONDITIONAL_NEGATED:
			// This indent stays set after the call; getFbCallEnd closes the brace but does not
			// reset it.
			indent = TAB;
			c.append(TAB + Consts.IF.get()
					+ CommonMapping.wrap(referenceOperator.get(AccumulatorType.BOOL)
							+ ILMapping.getAccumulatorReference(accumulatorIndex, AccumulatorType.BOOL))
					+ NEW_LINE + TAB + "{" + NEW_LINE); //$NON-NLS-1$
			break;
		default:
			break;
		}
		return c.toString();
	}

	/**
	 * Gets a CEL-expression that represent the end of a call
	 *
	 * @param referenceOperator
	 *            the reference operator
	 *
	 * @return the CEL-expression as string
	 */
	public static String getFbCallEnd(OperatorModifier referenceOperator) {
		StringBuilder c = new StringBuilder();

		switch (referenceOperator) {
		case CONDITIONAL:
		case CONDITIONAL_NEGATED:
			c.append(TAB + "}" + NEW_LINE); //$NON-NLS-1$ 
			break;
		default:
			break;
		}
		return c.toString();
	}

	/**
	 * Gets a pou header
	 *
	 * @param referenceTypeName
	 *            the reference type name
	 * @param includedHeaders
	 *            the included headers as string
	 *
	 * @return the pou header as string
	 *
	 */
	public static String getPOUHeaderBegin(String referenceTypeName, Set<String> includedHeaders) {
		StringBuffer include = new StringBuffer();
		for (String string : includedHeaders) {
			include.append(CommonMapping.getInclude((string + ".h")) + NEW_LINE); //$NON-NLS-1$
		}

		StringBuilder result = new StringBuilder();

		result.append(CommonMapping.getPreventDuplicateInclusionsBegin(referenceTypeName) + NEW_LINE
				+ CommonMapping.getInclude(Consts.BASIC_TYPES_HEADER.get())
				+ CommonMapping.getInclude(Consts.FIXEDPOINTFUNCS_HEADER.get())
				+ CommonMapping.getInclude(Consts.ACCUMULATOR_HEADER.get()) + NEW_LINE + include.toString()
				+ CommonMapping.getTypeDefStructBegin());
		return result.toString();
	}

	/**
	 * Gets the end of a pou header
	 *
	 * @param structurename
	 *            the name of the structure
	 *
	 * @return the end of the pou header as string
	 */
	public static String getPOUHeaderEnd(String structurename) {
		StringBuilder result = new StringBuilder();
		result.append(CommonMapping.getTypeDefStructEnd(structurename));
		return result.toString();
	}

	/**
	 * Get a reference from an shared variable
	 *
	 * @param sharedVariableName
	 *            the name of the shared variable
	 *
	 * @return the shared variable as string
	 */
	public static String getSharedVariableMask(String sharedVariableName) {
		return Consts.INSTANCEDATA.get() + "->" + CommonMapping.getCIdentifier(sharedVariableName) + ".mask"; //$NON-NLS-1$ //$NON-NLS-2$ 
	}

	/**
	 * Get a shared variable
	 *
	 * @param sharedVariableName
	 *            the variable's name
	 * @param flagIsPoint
	 *            true to convert the name to a C identifier, otherwise it is
	 *            only converted to lower case
	 *
	 * @return the shared variable as string
	 */
	public static String getSharedVariableMask(String sharedVariableName, boolean flagIsPoint) {
		if (flagIsPoint) {
			return getSharedVariableMask(sharedVariableName);
		} else {
			// With the flag false, the name is only lower-cased and is not converted to a C
			// identifier.
			return Consts.INSTANCEDATA.get() + "->" + sharedVariableName.toLowerCase() + ".mask"; //$NON-NLS-1$ //$NON-NLS-2$		
		}
	}

	/**
	 * Gets a function header reference to a generate instance variable in the task
	 * datastruct
	 *
	 * @param functionBlockVarName
	 *            the function block name
	 * @return the function header reference as string
	 */
	public static String getFunctionHeaderReference(String functionBlockVarName) {
		// Declares the instance member named by getFunctionReference inside the task data struct.
		return TAB + Consts.POU_STRUCT.get() + SPACE + getFunctionReference(functionBlockVarName) + ";" + NEW_LINE; //$NON-NLS-1$
	}

	/**
	 * Gets the pss get ms ticker call
	 *
	 * @return the ticker call as string
	 */
	@Deprecated
	public static String getFirstPssGetMsTickCounterCall() {
		StringBuilder result = new StringBuilder();
		result.append(TAB + CommonMapping.getVarDeclaration(Consts.UDINT.get(), Consts.PSS_BUFFER_VAR.get()));
		result.append(indent + TAB + "X_RPL_TASKFUNCTIONS_vExecutePOU(" + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + Consts.TASKDATA.get() + "," + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(Consts.PSSGETMSTICKCOUNTER.get()) + ".pvInstanceAddress," + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(Consts.PSSGETMSTICKCOUNTER.get()) + ".u32CodeIndex," + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + 0 + "," + NEW_LINE + indent + TAB + TAB + ZERO + NEW_LINE //$NON-NLS-1$
				+ indent + TAB + ");" + NEW_LINE); //$NON-NLS-1$

		// Copies the function's result member from the typed instance into the buffer variable.
		result.append(TAB + CommonMapping.getAssignment(Consts.PSS_BUFFER_VAR.get(),
				getFunctionInstancePointer(Consts.PSSGETMSTICKCOUNTER.get()) + "->" //$NON-NLS-1$
						+ CommonMapping.getCIdentifier(Consts.PSSGETMSTICKCOUNTER.get())));

		return result.toString();
	}

	/**
	 * Gets a function call body, with a defined index
	 *
	 *
	 * @param tabCount
	 *            the number of tabs
	 * @param referenceTypeName
	 *            the reference type name that should be converted
	 * @param functionIndex
	 *            the index of the function
	 * @param accumulatorVarName
	 *            the name of the accumulator variable
	 *
	 * @return the C-Code as string
	 */
	public static String getFunctionCallBody(int tabCount, String referenceTypeName, Integer functionIndex,
			String accumulatorVarName) {
		StringBuilder result = new StringBuilder();

		result.append(indent + CommonMapping.getTabs(tabCount) + "X_RPL_TASKFUNCTIONS_vExecutePOU(" + NEW_LINE //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.TASKDATA.get() + "," + NEW_LINE //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(referenceTypeName) + ".pvInstanceAddress," + NEW_LINE //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(referenceTypeName) + ".u32CodeIndex," + NEW_LINE //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + functionIndex + "," + NEW_LINE + indent //$NON-NLS-1$
				+ CommonMapping.getTabs(tabCount + 1) + ZERO + NEW_LINE + indent
				+ CommonMapping.getTabs(tabCount) + ");" + NEW_LINE); //$NON-NLS-1$

		result.append(CommonMapping.getTabs(tabCount)
				+ CommonMapping.getAssignment(accumulatorVarName, getFunctionInstanceMember(referenceTypeName)));
		return result.toString();
	}

	/**
	 * Gets a function call body that assigns a reference to the function's
	 * result
	 *
	 * @param tabCount
	 *            the number of tabs (not used)
	 * @param referenceTypeName
	 *            the reference type to be converted
	 * @param functionIndex
	 *            the function index
	 * @param accumulatorVarName
	 *            the accumulator variable name
	 *
	 * @return the function call body as string
	 */
	public static String getFunctionCallBodyStruct(int tabCount, String referenceTypeName, Integer functionIndex,
			String accumulatorVarName) {
		@SuppressWarnings("unused")
		StringBuilder result = new StringBuilder();
		StringBuilder functionCallHeader = getFunctionCallHeader(referenceTypeName, functionIndex);
		functionCallHeader.append(CommonMapping.getAssignment(accumulatorVarName,
				CommonMapping.reference(getFunctionInstanceMember(referenceTypeName))));

		return functionCallHeader.toString();
	}

	/**
	 * Gets a function call body that copies the function's result
	 *
	 * @param tabCount
	 *            the number of tabs (not used)
	 * @param referenceTypeName
	 *            the reference type that should be converted
	 * @param functionIndex
	 *            the function index
	 * @param accumulatorVarName
	 *            the accumulator variable as string
	 *
	 * @return the function call body as string
	 */
	public static String getFunctionCallBodyStruct_STL(int tabCount, String referenceTypeName, Integer functionIndex,
			String accumulatorVarName) {
		@SuppressWarnings("unused")
		StringBuilder result = new StringBuilder();
		StringBuilder functionCallHeader = getFunctionCallHeader(referenceTypeName, functionIndex);
		functionCallHeader.append(
				CommonMapping.getOFIMemCopy(CommonMapping.reference(accumulatorVarName),
						CommonMapping.reference(getFunctionInstanceMember(referenceTypeName)),
						getFunctionInstanceMember(referenceTypeName)));

		return functionCallHeader.toString();
	}

	/**
	 * Gets the function instance member
	 *
	 * @param referenceTypeName
	 *            the reference type name
	 *
	 * @return the function instance as string
	 */
	private static String getFunctionInstanceMember(String referenceTypeName) {
		return getFunctionInstancePointer(referenceTypeName) + "->" //$NON-NLS-1$
				+ CommonMapping.getCIdentifier(referenceTypeName);
	}

	/**
	 * Gets a call header
	 *
	 * @param referenceTypeName
	 *            the reference type name
	 * @param functionIndex
	 *            the function index
	 *
	 * @return a call header as string
	 */
	private static StringBuilder getFunctionCallHeader(String referenceTypeName, Integer functionIndex) {
		StringBuilder result = new StringBuilder();

		result.append(indent + TAB + "X_RPL_TASKFUNCTIONS_vExecutePOU(" + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + Consts.TASKDATA.get() + "," + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(referenceTypeName) + ".pvInstanceAddress," + NEW_LINE + TAB + TAB //$NON-NLS-1$
				+ Consts.INSTANCEDATA.get() + "->" //$NON-NLS-1$
				+ getFunctionReference(referenceTypeName) + ".u32CodeIndex," + NEW_LINE //$NON-NLS-1$
				+ TAB + TAB + functionIndex + "," + NEW_LINE + indent + TAB + TAB //$NON-NLS-1$
				+ "0" + NEW_LINE + indent //$NON-NLS-1$
				+ TAB + ");" + NEW_LINE); //$NON-NLS-1$
		result.append(TAB);
		return result;
	}

	/**
	 * Gets the function instance pointer
	 *
	 * @param referenceTypeName
	 *            the reference type name
	 *
	 * @return the function instance pointer as string
	 */
	public static String getFunctionInstancePointer(String referenceTypeName) {
		return CommonMapping
				.wrap(CommonMapping.wrap(CommonMapping.getCIdentifier(referenceTypeName) + "*") + Consts.INSTANCEDATA.get() //$NON-NLS-1$
						+ "->" + getFunctionReference(referenceTypeName) + ".pvInstanceAddress"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get a member for a function instance reference
	 *
	 * @param referenceTypeName
	 *            the reference type name
	 *
	 * @return the function instance as string
	 */
	public static String getFunctionReference(String referenceTypeName) {
		return CommonMapping.getCIdentifier(referenceTypeName + "__instance__"); //$NON-NLS-1$
	}

	/**
	 * Sets the indent as string
	 *
	 * @param indentParameter
	 *            the indent parameter that should be set
	 *
	 */
	public static void setIndent(String indentParameter) {
		indent = indentParameter;
	}

	/**
	 * Gets an initializer
	 *
	 * @param actualParameter
	 *            the parameters
	 * @param operandType
	 *            the operand type
	 *
	 * @return the initialized input call parameter as string
	 */
	public static String getInitializeInternalVariable(Parameter actualParameter, PrimaryKind operandType) {
		return getInitializeInputCallParameter(1, actualParameter, operandType);
	}

	/**
	 * Gets an div/mod by zero check as string
	 *
	 * @param tabCount
	 *            the number of tabs
	 * @param operation
	 *            the operation
	 * @param identifierText
	 *            the identifier
	 * @param referenceArgument
	 *            the reference argument
	 *
	 * @return the check as string, empty if the operation is no division or
	 *         modulo
	 */
	public static String getDivModByZeroCheck(int tabCount, IOperationType operation, String identifierText,
			String referenceArgument) {
		if (operation == ILOperationType.DIV || operation == ILOperationType.MOD || operation == STOperators.DIV
				|| operation == STOperators.MOD) {
			String output = "if ( " + identifierText + " == 0)"; //$NON-NLS-1$ //$NON-NLS-2$
			String errorStatus = operation == ILOperationType.DIV || operation == STOperators.DIV ? "7" //$NON-NLS-1$
					: "8"; //$NON-NLS-1$
			output += NEW_LINE + CommonMapping.getTabs(tabCount)
					+ CommonMapping.getOFIu32Error(2, errorStatus, referenceArgument);
			return output;
		}

		return ""; //$NON-NLS-1$
	}

	/**
	 * Gets an array bounds check as string
	 *
	 * @param identifierText
	 *            the identifier
	 * @param instanceElement
	 *            the instance element
	 * @param referenceArgument
	 *            the reference argument
	 *
	 * @return the array bounds check as string
	 */
	public static String getArrBoundsCheck(String identifierText, InstanceElement instanceElement,
			String referenceArgument) {
		if (instanceElement != null && instanceElement.getCheck() != null
				&& !instanceElement.getCheck().isEmpty()) {

			// The too-high check comes first and the too-low check is chained after it with
			// "else", so at most one error is reported.
			String output = getCheck("", instanceElement, BoundsErrorType.indexTooHigh, //$NON-NLS-1$
					referenceArgument);
			output += "\t\telse "; //$NON-NLS-1$
			output += getCheck(output, instanceElement, BoundsErrorType.indexTooLow, referenceArgument);

			return output;
		}

		return ""; //$NON-NLS-1$
	}

	/**
	 *
	 * Get a check
	 *
	 * @param output
	 *            the output (not used)
	 * @param instance
	 *            the att instance
	 * @param typeToCheck
	 *            the type to check
	 * @param referenceArgument
	 *            the reference argument
	 *
	 * @return the check as string
	 */
	public static String getCheck(String output, InstanceElement instance, BoundsErrorType typeToCheck,
			String referenceArgument) {
		StringBuilder c = new StringBuilder();
		String boundsCheckExpression = getBoundsCheckExpression(typeToCheck, instance);
		if (!boundsCheckExpression.isEmpty()) {
			c.append("if ("); //$NON-NLS-1$
			c.append(boundsCheckExpression);
			c.append(")" + NEW_LINE); //$NON-NLS-1$
			c.append(CommonMapping.getOFIu32Error(2, typeToCheck.getErrorCode(), referenceArgument));
		}
		return c.toString();
	}

	/**
	 * Gets an array bounds check expression
	 *
	 * @param boundsCheckType
	 *            the bounds check type
	 * @param instanceElement
	 *            the instance element
	 *
	 * @return the bounds check expression as string
	 */
	private static String getBoundsCheckExpression(BoundsErrorType boundsCheckType, InstanceElement instanceElement) {
		StringBuilder result = new StringBuilder();
		if (instanceElement != null) {
			int numberOfConditions = 0;
			for (Subscript check : instanceElement.getCheck()) {
				String boundCheckExpression = getSubscriptCheckExpression(boundsCheckType, check);
				if (!boundCheckExpression.isEmpty()) {
					if (numberOfConditions > 0) {
						result.append("||"); //$NON-NLS-1$
					}
					result.append(boundCheckExpression);
					numberOfConditions++;
				}
			}
		}
		return result.toString();
	}

	/**
	 * Generates the expression for the bounds check of a subscript Checks are
	 * violated when the returned expression is true
	 *
	 * @param boundsCheckType
	 *            type that specifies whether too high or too low
	 * @param subscript
	 *            subscript for which the check should be generated
	 * @return string representation of the value comparison
	 */
	private static String getSubscriptCheckExpression(BoundsErrorType boundsCheckType, Subscript subscript) {
		StringBuilder result = new StringBuilder();
		boolean uniqueExpression = false;

		// checks of subscripts nested within this subscript
		String constantBoundsCheckExpression = getBoundsCheckExpression(boundsCheckType, subscript.getSubscript());
		if (!constantBoundsCheckExpression.isEmpty()) {
			result.append(constantBoundsCheckExpression);
			uniqueExpression = true;
		}

		String variableBoundsCheckExpression = getBoundsCondition(boundsCheckType,
				subscript.getSubscript().getAsUniqueString(), subscript.getLowerBound(), subscript.getUpperBound());
		if (!variableBoundsCheckExpression.isEmpty()) {
			if (uniqueExpression) {
				result.append("||\r\n\t\t"); //$NON-NLS-1$
			}
			result.append(variableBoundsCheckExpression);
		}
		return result.toString();
	}

	/**
	 * Returns a condition that is true when the bound is violated, e.g. "i > 10" for too high or
	 * "i < 1" for too low.
	 */
	private static String getBoundsCondition(BoundsErrorType boundsCheckType, String identifier, String lowerBound,
			String upperBound) {
		switch (boundsCheckType) {
		case indexTooHigh:
			return identifier + " > " + upperBound; //$NON-NLS-1$
		case indexTooLow:
			return identifier + "	 < " + lowerBound; //$NON-NLS-1$
		default:
			break;
		}

		return null;
	}

	/**
	 * Adds the declarations of all given variables, each variable only once
	 *
	 * @param variableBase
	 *            the variables
	 * @param sourceCreator
	 *            the source creator controller to be used
	 * @param headerOnly
	 *            defines if only the header needs to be created (otherwise the
	 *            variable referencing code is generated too
	 */
	public static void addVariableDeclarations(Collection<ArrayList<PVariable>> variableBase,
			SourceCreatorController sourceCreator, boolean headerOnly) {
		List<PVariable> visitedVariables = new ArrayList<PVariable>();
		for (ArrayList<PVariable> variableCollection : variableBase) {
			for (PVariable pvar : variableCollection) {
				if (!visitedVariables.contains(pvar)) {
					addVariable(sourceCreator, pvar, headerOnly);
					visitedVariables.add(pvar);
				}
			}
		}
	}

	/**
	 * Adds a variable declaration to the specified source code generator
	 *
	 *
	 * @param sourceCreator
	 *            the source creator controller to be used
	 * @param pvar
	 *            the variable to be added
	 * @param headerOnly
	 *            defines if only the header needs to be created (otherwise the
	 *            variable referencing code is generated too
	 */
	public static void addVariable(SourceCreatorController sourceCreator, PVariable pvar, boolean headerOnly) {
		pvar.apply(new VariablesDeclarationTranslator((AstController) pvar.getAstControllerFor(), sourceCreator,
				headerOnly));
	}

	/**
	 * How an IL instruction uses its operand or the accumulator: as is (NORMAL), negated (the N
	 * forms: "!" on BOOL, "~" on bit strings), negated as a boolean ("!"), or as the condition of a
	 * conditional jump, call or return (C and CN forms).
	 */
	public enum OperatorModifier {
		NORMAL, NEGATED, BOOLEAN_NEGATED, CONDITIONAL, CONDITIONAL_NEGATED;

		/** The C prefix the modifier puts before a value of the given type. */
		public String get(IDataTypeEnum type) {
			switch (this) {
			case NEGATED:
				return type != null && ("BOOL".equals(type.name()) || "SAFEBOOL".equals(type.name())) ? "!" : "~";
			case BOOLEAN_NEGATED:
			case CONDITIONAL_NEGATED:
				return "!";
			default:
				return "";
			}
		}
	}
}

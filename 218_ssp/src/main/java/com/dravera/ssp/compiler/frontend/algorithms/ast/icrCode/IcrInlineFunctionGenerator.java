/*
 * Expands calls to built-in inline functions into lists of ICR statements instead of real calls. A
 * public getInlinedFunction wraps the AST instruction or expression in a CallInformation, and
 * dispatchInlineFunction picks one generator per function kind from it. Each generator reads its
 * operands from the callExpression given to the constructor, checks names and types, hoists each
 * operand's setup statements, fills absent operands with zero literals, declares a temporary
 * output and appends the matching inline ICR node. Result type and code number come from
 * CallInformation while operands come from callExpression, so both must describe the same call.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.EMathSystemFunction;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.fixedPoint.IcrFixedPointBuilder;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ABS_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.CONCAT_DATE_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.DIVTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.LIMIT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MAX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MIN_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MULTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MUX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SEL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DATE_DATE_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_DT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_fixed_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_real_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Holds the state for one call: every generate method reads the same callExpression and creates
 * temporaries and conversions through the same generator. Each generator returns a fresh
 * StatementListICR whose statements, in order, are the hoisted operand setup, any declarations,
 * and the inline node that writes the output.
 */
public class IcrInlineFunctionGenerator {
    /**
     * Shared code generator: it creates the temporary variables, performs type conversions,
     * exposes icrStack and takes the fixed-point header flag.
     */
    private IcrCodeGenerationBase generator;
    /**
     * Source of every operand: all generate methods iterate its getInParameters(), never the
     * parameter list held in CallInformation.
     */
    private FunctionCallExpressionICR callExpression;

    /**
     * Both arguments are stored as given; nothing is generated until getInlinedFunction is called.
     */
    public IcrInlineFunctionGenerator(IcrCodeGenerationBase generator, FunctionCallExpressionICR callExpression) {
        this.generator = generator;
        this.callExpression = callExpression;
    }

    /**
     * Tries to bind one parameter assignment to a named formal parameter, compared without regard
     * to case. Returns false when the name differs, so the caller can test the next name. On a
     * match it throws if currentOperand is already set, which catches a repeated name, or if
     * operandTypeMatcher rejects the input type; typeDescription only feeds the message. Before
     * returning true it appends the assignment's additional statements to parentICR, so the code
     * computing the operand precedes the inline node. The caller must then store getInput()
     * itself.
     */
    private boolean matchFunctionParameter(ParameterInputAssignmentICR parameterAssignment, String parameterName, IICROperand currentOperand, String functionName, IICRWithStatements parentICR, Function<IType, Boolean> operandTypeMatcher, String typeDescription) {
        if (parameterAssignment.getParameterName().equalsIgnoreCase(parameterName)) {
            if (currentOperand != null) {
                throw new InternalCompilerException(String.format("There are multiple '%s' parameters to a %s function.", parameterName, functionName));
            }

            if (!operandTypeMatcher.apply(parameterAssignment.getInput().getType())) {
                throw new InternalCompilerException(String.format("The input '%s' to the %s function can only be of type %s", parameterName, functionName, typeDescription));
            }

            // Null and empty lists are both skipped, so parameters without setup code add nothing
            // to the parent.
            if (parameterAssignment.getAdditionalStatements() != null && !parameterAssignment.getAdditionalStatements().isEmpty()) {
                parentICR.addStatementList(parameterAssignment.getAdditionalStatements());
            }

            return true;
        }

        return false;
    }

    /**
     * Same binding protocol as matchFunctionParameter, but the type check is exact equality of the
     * input's type qualifier with expectedType rather than a family predicate, so only that one
     * ETypes value passes. Setup statements go into result.
     */
    private boolean matchTypedParameter(ParameterInputAssignmentICR paramAssignment, String targetParamName, IICROperand currentValue, String functionName, StatementListICR result, ETypes expectedType) {
        if (paramAssignment.getParameterName().equalsIgnoreCase(targetParamName)) {
            if (currentValue != null) {
                throw new InternalCompilerException(String.format("There are multiple '%s' parameters to a %s function.", targetParamName, functionName));
            }

            if(paramAssignment.getInput().getType().getTypeQualifier() != expectedType) {
                throw new InternalCompilerException(String.format("The input '%s' to the %s function can only be of type %s", targetParamName, functionName, expectedType.getName()));
            }

            if (paramAssignment.getAdditionalStatements() != null && !paramAssignment.getAdditionalStatements().isEmpty()) {
                result.addStatementList(paramAssignment.getAdditionalStatements());
            }

            return true;
        }

        return false;
    }

    /**
     * Converts MAX/MIN inputs to the call's result type only when that type is a real type. Each
     * convertToCommonType call may append conversion statements to result, so it must run after
     * the inputs' setup statements were hoisted. For any other result type the very same list
     * object is returned untouched. Example: a result type of LREAL with two operands yields a new
     * two-element list of converted operands in the same order.
     */
    private ArrayList<IICROperand> convertListToType(long codeNumber, StatementListICR result, ArrayList<IICROperand> operands, IType resultType) {
        if(resultType.isAnyReal()) {
            ArrayList<IICROperand> retVal = new ArrayList<>();
            for (IICROperand operand : operands) {
                retVal.add(generator.convertToCommonType(codeNumber, result, operand, resultType));
            }
            return retVal;
        } else {
            return operands;
        }
    }

    /**
     * Map counterpart used by MUX: each index keeps its operand slot, so key 2 maps to the
     * converted IN2 operand. As with the list version, a non-real result type returns the original
     * map object and adds no statements.
     */
    private HashMap<Long, IICROperand> convertMapToType(long codeNumber, IICRWithStatements parent, HashMap<Long, IICROperand> operands, IType resultType) {
        if(resultType.isAnyReal()) {
            HashMap<Long, IICROperand> retVal = new HashMap<Long, IICROperand>();

            for (Long index : operands.keySet()) {
                retVal.put(index, generator.convertToCommonType(codeNumber, parent, operands.get(index), resultType));
            }

            return retVal;
        } else {
            return operands;
        }
    }

    /**
     * ABS takes a single IN parameter of any numeric type; any other name throws. The output
     * temporary copies the input's type, so ABS of an INT yields an INT. IN is expected to be
     * present: unlike most generators here this one creates no default operand.
     */
    private StatementListICR generateAbs(CallInformation callInfo) {
        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        // The comment node goes first, so the hoisted setup statements of IN follow it.
        result.addStatement(new CommentICR(codeNumber, "inline function: ABS"));

        IICROperand inVar = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            // A repeated IN already throws inside matchFunctionParameter; continue only skips the
            // unknown-name throw below.
            if (matchFunctionParameter(paramAssignment, "in", inVar, "ABS", result, IType::isAnyNum, "isAnyNum")) {
                inVar = paramAssignment.getInput();
                continue;
            }

            throw new InternalCompilerException(String.format("%s is not a valid parameter name for the ABS function", paramAssignment.getParameterName()));
        }

        // Declared before the ABS node is added, so the node refers to a variable that already
        // exists in the list.
        InternalVariableICR outVar = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        ABS_inlineICR abs = ABS_inlineICR.Generator.create(generator, codeNumber, outVar, inVar);
        result.addStatement(abs);

        return result;
    }

    /**
     * ADD_DT_TIME: IN1 must be exactly DATE_AND_TIME and IN2 exactly TIME; absent ones become zero
     * literals. The output is always a DATE_AND_TIME temporary, independent of the call's result
     * type.
     */
    private StatementListICR generateAddDtTime(CallInformation callInfo) {
        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: ADD_DT_TIME"));

        IICROperand in1 = null;
        IICROperand in2 = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "ADD_DT_TIME", result, ETypes.DATE_AND_TIME)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "ADD_DT_TIME", result, ETypes.TIME)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the ADD_DT_TIME function", paramAssignment.getParameterName()));
            }
        }

        // Looked up once and reused for both the IN1 default and the output temporary.
        IType dtType = InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString());

        // Defaults are filled only after the loop, so a parameter given anywhere in the call is
        // never replaced; createLiteral chooses an integer or a float zero by the type's family.
        if (in1 == null) in1 = createLiteral(0, dtType);
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));

        InternalVariableICR outVar = generator.createTemporaryVariable(dtType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        ADD_DT_TIME_inlineICR addDtTime = ADD_DT_TIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(addDtTime);

        return result;
    }

    /**
     * ADD_TOD_TIME mirrors ADD_DT_TIME with IN1 of exact type TIME_OF_DAY; the TIME_OF_DAY type
     * serves for both the IN1 default and the output.
     */
    private StatementListICR generateAddTodTime(CallInformation callInfo) {
        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: ADD_TOD_TIME"));

        IICROperand in1 = null;
        IICROperand in2 = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "ADD_TOD_TIME", result, ETypes.TIME_OF_DAY)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "ADD_TOD_TIME", result, ETypes.TIME)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the ADD_TOD_TIME function", paramAssignment.getParameterName()));
            }
        }

        IType todType = InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString());

        if (in1 == null) in1 = createLiteral(0, todType);
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));

        InternalVariableICR outVar = generator.createTemporaryVariable(todType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        ADD_TOD_TIME_inlineICR addTodTime = ADD_TOD_TIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(addTodTime);

        return result;
    }

    /**
     * CONCAT_DATE_TOD accepts IN1 of exact type DATE and IN2 of exact type TIME_OF_DAY, each
     * defaulting to a zero of that type. Unlike the ADD generators, its output temporary takes the
     * call's result type rather than a fixed type.
     */
    private StatementListICR generateConcatDateTod(CallInformation callInfo) {
        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: CONCAT_DATE_TOD"));

        IICROperand in1 = null;
        IICROperand in2 = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "CONCAT_DATE_TOD", result, ETypes.DATE)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "CONCAT_DATE_TOD", result, ETypes.TIME_OF_DAY)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the ADD_TOD_TIME function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));

        InternalVariableICR outVar = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        CONCAT_DATE_TOD_inlineICR concatDateTod = CONCAT_DATE_TOD_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(concatDateTod);

        return result;
    }

    /**
     * DIVTIME: IN1 is exactly TIME while IN2 is checked by the integer-family predicate, so any
     * integer width is accepted for it. Absent IN1 becomes a TIME zero and absent IN2 a LINT zero.
     */
    private StatementListICR generateDivTime(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: DIVTIME"));

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "DIVTIME", result, ETypes.TIME)) {
                in1 = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "in2", in2, "DIVTIME", result, IType::isAnyInt, "AnyInt")) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the DIVTIME function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.LINT.toString()));

        // The output takes IN1's type after defaulting, so it is TIME whether IN1 was supplied or
        // not.
        InternalVariableICR outVar = generator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        result.addStatement(DIVTIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2));

        return result;
    }

    /**
     * LIMIT takes MN, IN and MX, each of any elementary type. Missing ones default to a zero
     * literal of the call's result type, and the operands are passed to LIMIT_inlineICR without
     * conversion to a common type, unlike SEL's elementary path.
     */
    private StatementListICR generateLimit(CallInformation callInfo) {
        IICROperand mn = null;
        IICROperand in = null;
        IICROperand mx = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: LIMIT"));

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "mn", mn, "LIMIT", result, IType::isAnyElementary, "AnyElementary")) {
                mn = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "in", in, "LIMIT", result, IType::isAnyElementary, "AnyElementary")) {
                in = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "mx", mx, "LIMIT", result, IType::isAnyElementary, "AnyElementary")) {
                mx = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the LIMIT function", paramAssignment.getParameterName()));
            }
        }

        // createLiteral throws for a result type outside its integer-like and real families, so
        // defaulting an operand of such a type fails here.
        if (mn == null) mn = createLiteral(0, callInfo.getResultType());
        if (in == null) in = createLiteral(0, callInfo.getResultType());
        if (mx == null) mx = createLiteral(0, callInfo.getResultType());

        InternalVariableICR outVar = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        result.addStatement(LIMIT_inlineICR.Generator.create(generator, codeNumber, outVar, mn, in, mx));

        return result;
    }

    /**
     * Builds a literal of the given type from a long. Integer, bit, time, date and fixed families
     * are checked first and get an IntegerLiteralICR; real types get a FloatLiteralICR; anything
     * else throws. Example: createLiteral(0, TIME) yields an integer literal 0 typed TIME,
     * createLiteral(0, REAL) a float literal 0. Every caller in this class passes 0.
     */
    private IICROperand createLiteral(long value, IType type) {
        if(type.isAnyInt() || type.isAnyBit() || type.isTime() || type.isAnyDate() || type.isAnyFixed()) {
            return new IntegerLiteralICR(type, BigInteger.valueOf(value));
        }
        if(type.isAnyReal()) {
            return new FloatLiteralICR(type, value);
        }

        throw new InternalCompilerException("unsupported type");
    }

    /**
     * MAX accepts IN1..INn, numbered from 1 and without gaps; each name must start with IN and the
     * rest must parse as a number. The inputs list keeps call order, not index order, and when the
     * result type is real all inputs are converted to it before MAX_inlineICR consumes them.
     * Unlike most generators, no comment node or DeclareICR is added here for the output.
     */
    private StatementListICR generateMax(CallInformation callInfo) {
        StatementListICR result = new StatementListICR();

        long largestIndex = 0;
        Set<Long> usedInputs = new HashSet();
        // The MAX prefix tags the temporary, and its type is the call's result type rather than
        // any input's type.
        InternalVariableICR outVar = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.MAX);

        ArrayList<IICROperand> inputs = new ArrayList<>();

        for(ParameterInputAssignmentICR input : callExpression.getInParameters()) {
            // Case-insensitive prefix test, so in3 and IN3 both qualify.
            if(input.getParameterName().toLowerCase().startsWith("in")) {
                // Parses what follows the first two characters; a bare IN or a name such as INX
                // leaves text that new Long rejects with a NumberFormatException rather than an
                // InternalCompilerException.
                long index = new Long(input.getParameterName().substring(2));

                // Rejects indices below 1 or above Integer.MAX_VALUE; IN0 is valid for MUX but not
                // here.
                if(index > Integer.MAX_VALUE || index < 1) {
                    throw new InternalCompilerException("INX to MAX function must be between IN1 and IN214748364");
                }

                if(largestIndex < index) largestIndex = index;
                // Set.add returns false for an index seen before, so IN2 given twice throws at its
                // second occurrence.
                if(!usedInputs.add(index)) throw new InternalCompilerException(String.format("The input IN%s in the Max function is present multiple times", index));

                if (input.getAdditionalStatements() != null && !input.getAdditionalStatements().isEmpty()) {
                    result.addStatementList(input.getAdditionalStatements());
                }

                inputs.add(input.getInput());
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the Max functions", input.getParameterName()));
            }
        }

        // Gap check: with IN1 and IN3 given, largestIndex is 3 and i = 2 is absent, so the call
        // throws for IN2. With no parameters largestIndex stays 0, the loop does nothing and an
        // empty list reaches MAX_inlineICR.
        for(long i = 1; i <= largestIndex; i++) {
            if(!usedInputs.contains(i)) {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in Max function call", i));
            }
        }

        // Runs after all hoisting, so conversion statements come after the operands' setup code.
        inputs = convertListToType(callInfo.getCallNumber(), result, inputs, callInfo.getResultType());

        MAX_inlineICR maxFunction = MAX_inlineICR.Generator.create(callInfo.getCallNumber(), outVar, inputs, generator);
        result.addStatement(maxFunction);

        return result;
    }

    /**
     * MIN follows the same rules as generateMax: contiguous IN1..INn, duplicate and gap checks, a
     * call-order list and conversion to a real result type; only the temporary's prefix and the
     * messages differ.
     */
    private StatementListICR generateMin(CallInformation callInfo) {
        StatementListICR result = new StatementListICR();
        InternalVariableICR outVar = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.MIN);

        ArrayList<IICROperand> inputs = new ArrayList<>();

        long largestIndex = 0;
        Set<Long> usedInputs = new HashSet();

        for(ParameterInputAssignmentICR input : callExpression.getInParameters()) {
            if(input.getParameterName().toLowerCase().startsWith("in")) {
                // Same parsing as MAX: the suffix after IN must be a valid long.
                long index = new Long(input.getParameterName().substring(2));

                if(index > Integer.MAX_VALUE || index < 1) {
                    throw new InternalCompilerException("INX to MIN/MAX function must be between IN1 and IN214748364");
                }

                if(largestIndex < index) {
                    largestIndex = index;
                }

                if(!usedInputs.add(index)) {
                    throw new InternalCompilerException(String.format("The input IN%s in the Min function is present multiple times", index));
                }

                if (input.getAdditionalStatements() != null && !input.getAdditionalStatements().isEmpty()) {
                    result.addStatementList(input.getAdditionalStatements());
                }

                inputs.add(input.getInput());
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the Min functions", input.getParameterName()));
            }
        }

        // Example: IN2 and IN1 given in that order pass, since only membership of 1..2 is checked;
        // the inputs list is then IN2, IN1.
        for(long i = 1; i <= largestIndex; i++) {
            if(!usedInputs.contains(i)) {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in Min function call", i));
            }
        }

        inputs = convertListToType(callInfo.getCallNumber(), result, inputs, callInfo.getResultType());

        MIN_inlineICR minFunction = MIN_inlineICR.Generator.create(callInfo.getCallNumber(), outVar, inputs, this.generator);
        result.addStatement(minFunction);


        return result;
    }

    /**
     * MULTIME: IN1 exactly TIME, IN2 any integer type; absent ones default to a TIME zero and a
     * LINT zero. Each bound parameter stores its assign operand, no comment node is added, and the
     * output is typed after IN1, which is TIME even when defaulted.
     */
    private StatementListICR generateMulTime(CallInformation callInfo) {
        StatementListICR result = new StatementListICR();

        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();

        for(ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if(matchTypedParameter(paramAssignment, "in1", in1, "MULTIME", result, ETypes.TIME)) {
                in1 = paramAssignment.getAssignOperand();
            } else if(matchFunctionParameter(paramAssignment, "in2", in2, "MULTIME", result, IType::isAnyInt, "AnyInt")) {
                in2 = paramAssignment.getAssignOperand();
            } else {
                throw new InternalCompilerException("Unknown Multime Parameter");
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.LINT.toString()));

        InternalVariableICR outVar = generator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        MULTIME_inlineICR multime = MULTIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(multime);

        return result;
    }

    /**
     * MUX selects among IN0..INn by K. Indices start at 0 and must be contiguous; K must be an
     * integer type and defaults to a DINT zero. Operands are kept in a map keyed by index, so call
     * order does not matter. For complex result types the output is an address temporary, and an
     * enclosing complex copy, when present, is rebuilt around the MUX output.
     */
    private StatementListICR generateMux(CallInformation callInfo) {
        StatementListICR result = new StatementListICR();

        IICROperand k = null;
        HashMap<Long, IICROperand> inputs = new HashMap<>();

        long largestIndex = 0;

        for(ParameterInputAssignmentICR input : callExpression.getInParameters()) {
            if(input.getParameterName().toLowerCase().startsWith("in")) {
                // Long.parseLong of the suffix; IN alone or a non-numeric suffix throws
                // NumberFormatException.
                long index = Long.parseLong(input.getParameterName().substring(2));

                // A suffix such as -1 parses, so the lower bound rejects negative indices; the
                // upper bound is Integer.MAX_VALUE as in MAX and MIN.
                if(index > Integer.MAX_VALUE || index < 0) {
                    throw new InternalCompilerException("the value of INX of the MUX function has to be between IN0 and IN214748364");
                }

                // Checked before put, so a duplicate never replaces the first operand stored for
                // that index.
                if(inputs.containsKey(index)) {
                    throw new InternalCompilerException(String.format("The input %s of the MUX function is present multiple times", input.getParameterName()));
                }

                if (index > largestIndex) {
                    largestIndex = index;
                }

                inputs.put(index, input.getInput());

                if (input.getAdditionalStatements() != null && !input.getAdditionalStatements().isEmpty()) {
                    result.addStatementList(input.getAdditionalStatements());
                }
            } else {
               // Any name not starting with IN must be K; K's setup statements are hoisted into
               // result just like the inputs'.
               if(matchFunctionParameter(input, "k", k, "MUX", result, IType::isAnyInt, "AnyInt")) {
                   k = input.getInput();
               } else {
                   throw new InternalCompilerException(String.format("%s is not a valid parameter name for the MUX functions", input.getParameterName()));
               }
            }
        }

        // MUX needs at least one input; unlike MAX and MIN an empty call is rejected.
        if(inputs.isEmpty()) {
            throw new InternalCompilerException("There are no inputs to the MUX function");
        }

        // Indices 0..largestIndex must all be present: IN0, IN1, IN2 pass, while IN0 and IN2 alone
        // throw for IN1. Since 0 is always in range, a call with only IN3 throws for IN0.
        for(long i = 0; i <= largestIndex; i++) {
            if(!inputs.containsKey(i)) {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in MUX function call", i));
            }
        }

        // Defaulted only after validation, so a missing K never hides an input error.
        if (k == null) k = createLiteral(0, InternalTypes.lookupType("DINT"));

        // Only a real result type triggers conversion; the map keys stay the same either way.
        inputs = convertMapToType(callInfo.getCallNumber(), result, inputs, callInfo.getResultType());

        if(callInfo.getResultType().isComplex()) {
            // For complex results the temporary is typed TADDRESS rather than the result type and
            // is created with the second flag set to true; the MUX node gets the same k, inputs
            // and largestIndex as in the elementary case.
            InternalVariableICR outVar = generator.createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.getName()), true, ETemporaryVariablePrefix.MUX);
            MUX_inlineICR muxFunction = MUX_inlineICR.Generator.create(callInfo.getCallNumber(), outVar, k, inputs, largestIndex, generator);
            result.addStatement(muxFunction);

            // When the statement on top of the shared icrStack is a CopyComplexStatementICR, that
            // copy is marked obsolete and replaced: a MemoryBarrierICR gets every statement built
            // so far plus a new copy from the MUX result into the old copy's target, keeping the
            // old code number and builtin flag.
            if (generator.icrStack.peek() instanceof CopyComplexStatementICR) {
                CopyComplexStatementICR copyComplex = (CopyComplexStatementICR) generator.icrStack.peek();
                copyComplex.setObsolete();

                MemoryBarrierICR barrier = new MemoryBarrierICR(callInfo.getCallNumber());
                barrier.addStatementList(result);
                barrier.addStatement(new CopyComplexStatementICR(copyComplex.getCodeNumber(), copyComplex.getResult(), muxFunction.getResultOperand(), copyComplex.supportLLVMBuiltins()));

                // The returned list holds the barrier and then a TemporaryResultStatementICR
                // carrying the MUX result operand; without an enclosing copy, result is returned
                // unchanged below.
                StatementListICR retVal = new StatementListICR();
                retVal.addStatement(barrier);
                retVal.addStatement(new TemporaryResultStatementICR(muxFunction.getResultOperand()));
                return retVal;
            }
        } else {
            // Elementary result: the temporary has the result type itself and no barrier is built.
            InternalVariableICR outVar = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.MUX);
            result.addStatement(MUX_inlineICR.Generator.create(callInfo.getCallNumber(), outVar, k, inputs, largestIndex, generator));
        }

        return result;
    }

    /**
     * ROL: IN any bit type, N any integer type defaulting to a DINT zero. For a BOOL input no
     * rotation is generated; the result is IN itself, while N is still evaluated and checked.
     * Other bit types get an output temporary of IN's type filled by ROL_inlineICR. IN is
     * required, since its type is read without a default.
     */
    private StatementListICR generateRol(CallInformation callInfo) {
        IICROperand inVar = null;
        IICROperand nVar = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: ROL"));

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, "ROL", result, IType::isAnyBit, "AnyBit")) {
                inVar = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "n", nVar, "ROL", result, IType::isAnyInt, "AnyInt")) {
                nVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the LIMIT function", paramAssignment.getParameterName()));
            }
        }

        if (nVar == null) nVar = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));

        // BOOL case: N is copied into a temporary, and an if statement raises
        // BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO when it is below zero, all inside a barrier built
        // with CodeNumbersOption.IGNORE. Example: N = -1 enters the branch; N = 3 does not, and
        // the result is IN unchanged in both cases.
        if(ETypes.BOOL == inVar.getType().getTypeQualifier()) {
            MemoryBarrierICR barrier = new MemoryBarrierICR(callInfo.getCallNumber(), IICRWithStatements.CodeNumbersOption.IGNORE);
            ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
            InternalVariableICR nVariable = generator.createTemporaryVariable(nVar.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(codeNumber, nVariable, nVar, "N");
            barrier.addStatement(declareAndAssignICR);
            // The zero literal takes N's temporary type, so both sides of the less-than comparison
            // have the same type.
            BinaryExpressionICR binaryExpressionICR = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new IntegerLiteralICR(declareAndAssignICR.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
            IfBranchICR trueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            trueBranchICR.addStatement(errorSystemFunctionICR);
            trueBranchICR.addOperand(binaryExpressionICR);
            IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);
            ifStatementICR.addBranch(trueBranchICR);
            barrier.addStatement(ifStatementICR);
            barrier.addStatement(new CommentICR(codeNumber, "ROL code not generated because it's not necessary!"));

            // The temporary result is added before the barrier, so IN is the value passed on even
            // though the N check follows it in the list.
            result.addStatement(new TemporaryResultStatementICR(inVar));
            result.addStatement(barrier);
        }
        else {
            InternalVariableICR outVar = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.OUT);
            DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
            result.addStatement(outVarDeclare);
            ROL_inlineICR rol = ROL_inlineICR.Generator.create(generator, codeNumber, outVar, inVar, nVar);
            result.addStatement(rol);
        }

        return result;
    }

    /**
     * ROR follows generateRol step for step, including the BOOL case with the negative-N check; it
     * differs only in the node built and in adding no leading comment node.
     */
    private StatementListICR generateRor(CallInformation callInfo) {
        IICROperand inVar = null;
        IICROperand nVar = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, "ROR", result, IType::isAnyBit, "AnyBit")) {
                inVar = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "n", nVar, "ROR", result, IType::isAnyInt, "AnyInt")) {
                nVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the LIMIT function", paramAssignment.getParameterName()));
            }
        }

        // Same DINT zero default for N as in ROL.
        if (nVar == null) nVar = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));

        if(ETypes.BOOL == inVar.getType().getTypeQualifier()) {
            MemoryBarrierICR barrier = new MemoryBarrierICR(callInfo.getCallNumber(), IICRWithStatements.CodeNumbersOption.IGNORE);
            ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);
            InternalVariableICR nVariable = generator.createTemporaryVariable(nVar.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(codeNumber, nVariable, nVar, "N");
            barrier.addStatement(declareAndAssignICR);
            BinaryExpressionICR binaryExpressionICR = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new IntegerLiteralICR(declareAndAssignICR.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
            IfBranchICR trueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
            trueBranchICR.addStatement(errorSystemFunctionICR);
            trueBranchICR.addOperand(binaryExpressionICR);
            IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);
            ifStatementICR.addBranch(trueBranchICR);
            barrier.addStatement(ifStatementICR);
            barrier.addStatement(new CommentICR(codeNumber, "ROR code not generated because it's not necessary!"));

            result.addStatement(new TemporaryResultStatementICR(inVar));
            result.addStatement(barrier);
        }
        else {
            InternalVariableICR outVar = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.OUT);
            DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
            result.addStatement(outVarDeclare);
            result.addStatement(ROR_inlineICR.Generator.create(generator, codeNumber, outVar, inVar, nVar));

        }

        return result;
    }

    /**
     * SEL picks IN0 or IN1 by G. G must be exactly BOOL and defaults to a BOOL zero; IN0 and IN1
     * accept any type. Complex results need both inputs and may rewrite an enclosing complex copy
     * the way MUX does; elementary results default missing inputs to zero and convert both to the
     * result type.
     */
    private StatementListICR generateSel(CallInformation callInfo) {
        IICROperand g = null;
        IICROperand in0 = null;
        IICROperand in1 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(codeNumber, "inline function: SEL"));

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if(matchTypedParameter(paramAssignment, "g", g, "SEL", result, ETypes.BOOL)) {
                g = paramAssignment.getInput();
            } else if (paramAssignment.getParameterName().equalsIgnoreCase("in0")) {
                if(in0 != null) {
                    throw new InternalCompilerException("There are multiple 'in0' parameters to a SEL function.");
                }

                in0 = paramAssignment.getInput();
                result.addStatementList(paramAssignment.getAdditionalStatements());
            } else if (paramAssignment.getParameterName().equalsIgnoreCase("in1")) {
                if(in1 != null) {
                    throw new InternalCompilerException("There are multiple 'in1' parameters to a SEL function.");
                }

                in1 = paramAssignment.getInput();
                result.addStatementList(paramAssignment.getAdditionalStatements());
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SEL function", paramAssignment.getParameterName()));
            }
        }

        if(g == null) g = createLiteral(0, InternalTypes.lookupType("BOOL"));

        // Complex inputs are never defaulted, so either one missing throws.
        if(callInfo.getResultType().isComplex()) {
            if (in0 == null) throw new InternalCompilerException("not yet supported");
            if (in1 == null) throw new InternalCompilerException("not yet supported");

            SEL_inlineICR sel = SEL_inlineICR.Generator.create_complex(generator, codeNumber, callInfo.getResultType(), g, in0, in1);
            result.addStatement(sel);

            // Same rewrite as in generateMux: the pending copy is marked obsolete, and a barrier
            // holding the SEL statements and a fresh copy from the SEL result into the old target
            // is returned together with the result operand.
            if(generator.icrStack.peek() instanceof CopyComplexStatementICR) {
                CopyComplexStatementICR copyComplexStatementICR = (CopyComplexStatementICR)generator.icrStack.peek();
                copyComplexStatementICR.setObsolete();

                MemoryBarrierICR barrierICR = new MemoryBarrierICR(callInfo.getCallNumber());
                barrierICR.addStatementList(result);
                barrierICR.addStatement(new CopyComplexStatementICR(copyComplexStatementICR.getCodeNumber(), copyComplexStatementICR.getResult(), sel.getResultOperand(), copyComplexStatementICR.supportLLVMBuiltins()));

                StatementListICR retVal = new StatementListICR();
                retVal.addStatement(barrierICR);
                retVal.addStatement(new TemporaryResultStatementICR(sel.getResultOperand()));

                return retVal;
            }
        } else {
            if (in0 == null) in0 = createLiteral(0, callInfo.getResultType());
            if (in1 == null) in1 = createLiteral(0, callInfo.getResultType());

            // Both inputs are converted even when the result type is not real, unlike MAX, MIN and
            // MUX; with a DINT result an INT input also goes through convertToCommonType.
            in0 = generator.convertToCommonType(codeNumber, result, in0, callInfo.getResultType());
            in1 = generator.convertToCommonType(codeNumber, result, in1, callInfo.getResultType());

            SEL_inlineICR sel = SEL_inlineICR.Generator.create_elementary(generator, codeNumber, callInfo.getResultType(),g, in0, in1);
            result.addStatement(sel);
        }

        return result;
    }

    /**
     * SHL: IN any bit type, N any integer type defaulting to a DINT zero; the output has IN's type
     * and IN is required. The comment node is added after the loop, so hoisted setup statements
     * precede it.
     */
    private StatementListICR generateShl(CallInformation callInfo) {
        IICROperand in = null;
        IICROperand n = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", in, "SHL", result, IType::isAnyBit, "AnyBit")) {
                in = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "n", n, "SHL", result, IType::isAnyInt, "AnyInt")) {
                n = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SHL function", paramAssignment.getParameterName()));
            }
        }

        if (n == null) n = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SHL (shift left)"));
        InternalVariableICR outVar = generator.createTemporaryVariable(in.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SHL_inlineICR shl = SHL_inlineICR.Generator.create(generator, codeNumber, outVar, in, n);
        shl.setCodeNumber(codeNumber);
        result.addStatement(shl);

        return result;
    }

    /**
     * SHR matches SHL apart from the node built; like SHL it has no BOOL case, and IN is required.
     */
    private StatementListICR generateShr(CallInformation callInfo) {
        IICROperand in = null;
        IICROperand n = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", in, "SHR", result, IType::isAnyBit, "AnyBit")) {
                in = paramAssignment.getInput();
            } else if (matchFunctionParameter(paramAssignment, "n", n, "SHR", result, IType::isAnyInt, "AnyInt")) {
                n = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SHR function", paramAssignment.getParameterName()));
            }
        }

        if (n == null) n = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SHR (shift right)"));
        InternalVariableICR outVar = generator.createTemporaryVariable(in.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SHR_inlineICR shr = SHR_inlineICR.Generator.create(generator, codeNumber, outVar, in, n);
        result.addStatement(shr);

        return result;
    }


    /**
     * SUB_DATE_DATE: both inputs exactly DATE, each defaulting to a DATE zero; the difference goes
     * into a TIME temporary.
     */
    private StatementListICR generateSubDateDate(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "SUB_DATE_DATE", result, ETypes.DATE)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "SUB_DATE_DATE", result, ETypes.DATE)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SUB_DATE_DATE function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SUB_DATE_DATE"));
        IType timeType = InternalTypes.lookupType("TIME");
        InternalVariableICR outVar = generator.createTemporaryVariable(timeType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SUB_DATE_DATE_inlineICR subDateDate =  SUB_DATE_DATE_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(subDateDate);

        return result;
    }

    /**
     * SUB_DT_DT: both inputs exactly DATE_AND_TIME, defaulting to zeros of that type; the output
     * is a TIME temporary.
     */
    private StatementListICR generateSubDtDt(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "SUB_DT_DT", result, ETypes.DATE_AND_TIME)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "SUB_DT_DT", result, ETypes.DATE_AND_TIME)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SUB_DT_DT function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SUB_DT_DT"));
        IType timeType = InternalTypes.lookupType("TIME");
        InternalVariableICR outVar = generator.createTemporaryVariable(timeType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SUB_DT_DT_inlineICR subDtDt =  SUB_DT_DT_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(subDtDt);

        return result;
    }

    /**
     * SUB_DT_TIME: IN1 exactly DATE_AND_TIME, IN2 exactly TIME; the output takes IN1's type, so
     * the result stays DATE_AND_TIME.
     */
    private StatementListICR generateSubDtTime(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "SUB_DT_TIME", result, ETypes.DATE_AND_TIME)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "SUB_DT_TIME", result, ETypes.TIME)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SUB_DT_TIME function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SUB_DT_TIME"));
        InternalVariableICR outVar = generator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SUB_DT_TIME_inlineICR subDtTime =  SUB_DT_TIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(subDtTime);

        return result;
    }

    /**
     * SUB_TOD_TIME: IN1 exactly TIME_OF_DAY, IN2 exactly TIME; the output takes IN1's type.
     */
    private StatementListICR generateSubTodTime(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "SUB_TOD_TIME", result, ETypes.TIME_OF_DAY)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "SUB_TOD_TIME", result, ETypes.TIME)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SUB_TOD_TIME function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SUB_TOD_TIME"));
        InternalVariableICR outVar = generator.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SUB_TOD_TIME_inlineICR subTodTime =  SUB_TOD_TIME_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(subTodTime);

        return result;
    }

    /**
     * SUB_TOD_TOD: both inputs exactly TIME_OF_DAY, each defaulting to a zero of that type; the
     * output is a TIME temporary.
     */
    private StatementListICR generateSubTodTod(CallInformation callInfo) {
        IICROperand in1 = null;
        IICROperand in2 = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchTypedParameter(paramAssignment, "in1", in1, "SUB_TOD_TOD", result, ETypes.TIME_OF_DAY)) {
                in1 = paramAssignment.getInput();
            } else if (matchTypedParameter(paramAssignment, "in2", in2, "SUB_TOD_TOD", result, ETypes.TIME_OF_DAY)) {
                in2 = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the SUB_TOD_TOD function", paramAssignment.getParameterName()));
            }
        }

        if (in1 == null) in1 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        if (in2 == null) in2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));

        result.addStatement(new CommentICR(codeNumber, "inline function: SUB_TOD_TOD"));
        IType timeType = InternalTypes.lookupType("TIME");
        InternalVariableICR outVar = generator.createTemporaryVariable(timeType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);
        SUB_TOD_TOD_inlineICR subTodTod =  SUB_TOD_TOD_inlineICR.Generator.create(generator, codeNumber, outVar, in1, in2);
        result.addStatement(subTodTod);

        return result;
    }

    /**
     * Chooses the TRUNC variant from the first parameter named IN: a real type goes to
     * generateTruncReal, anything else, including a missing IN, goes to generateTruncFixed. The
     * chosen method scans all parameters again, so duplicates and unknown names are reported
     * there.
     */
    private StatementListICR generateTrunc(CallInformation callInfo) {
        ParameterInputAssignmentICR inParam = null;
        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (paramAssignment.getParameterName().equalsIgnoreCase("in")) {
                inParam = paramAssignment;
                break;
            }
        }

        if(inParam != null && inParam.getInput().getType().isAnyReal()) {
            return generateTruncReal(callInfo);
        } else {
            return generateTruncFixed(callInfo);
        }
    }

    /**
     * TRUNC for fixed-point input: IN must be a fixed type and defaults to a FIXED zero. IN is
     * first copied into an IN temporary so TRUNC_fixed_inlineICR always works on a variable, and
     * the result is a DINT temporary whatever the input type.
     */
    private StatementListICR generateTruncFixed(CallInformation callInfo) {
        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        IICROperand inVar = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, "TRUNC", result, IType::isAnyFixed, "AnyFixed")) {
                inVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the TRUNC function", paramAssignment.getParameterName()));
            }
        }

        // Built directly as an integer literal rather than through createLiteral.
        if (inVar == null) inVar = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.FIXED.toString()), BigInteger.ZERO);

        result.addStatement(new CommentICR(callInfo.getCallNumber(), "inline function: TRUNC (ANY_FIXED)"));
        InternalVariableICR in = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.IN);
        DeclareAndAssignICR inVarAssignment = new DeclareAndAssignICR(codeNumber, in, inVar, "IN");
        result.addStatement(inVarAssignment);

        IType outType = InternalTypes.lookupType("DINT");
        InternalVariableICR outVar = generator.createTemporaryVariable(outType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);

        TRUNC_fixed_inlineICR trunc_fixed_inlineICR = TRUNC_fixed_inlineICR.Generator.create(codeNumber, outVar, in, generator);
        result.addStatement(trunc_fixed_inlineICR);
        return result;
    }

    /**
     * TRUNC for real input: same shape as the fixed variant, with a REAL 0.0 default and a DINT
     * output; TRUNC_real_inlineICR is created without the generator.
     */
    private StatementListICR generateTruncReal(CallInformation callInfo) {

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();


        IICROperand inVar = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, "TRUNC", result, IType::isAnyReal, "AnyReal")) {
                inVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the TRUNC function", paramAssignment.getParameterName()));
            }
        }

        if (inVar == null) inVar = new FloatLiteralICR(InternalTypes.lookupType(ETypes.REAL.toString()), 0.0);

        result.addStatement(new CommentICR(callInfo.getCallNumber(), "inline function: TRUNC (ANY_REAL)"));
        InternalVariableICR in = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.IN);
        DeclareAndAssignICR inVarAssignment = new DeclareAndAssignICR(codeNumber, in, inVar, "IN");
        result.addStatement(inVarAssignment);

        IType outType = InternalTypes.lookupType("DINT");
        InternalVariableICR outVar = generator.createTemporaryVariable(outType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR outVarDeclare = new DeclareICR(codeNumber, outVar, "OUT");
        result.addStatement(outVarDeclare);

        TRUNC_real_inlineICR trunc_real_inlineICR = TRUNC_real_inlineICR.Generator.create(codeNumber, outVar, in);
        result.addStatement(trunc_real_inlineICR);
        return result;
    }

    /**
     * Emits a math system function on a real input together with domain checks. IN must be a real
     * type and defaults to REAL 0.0. It is copied into an IN temporary, an OUT temporary of the
     * same type and a UDINT eResult temporary are declared, then checks chosen by function kind
     * precede the MathSystemFunction_inlineICR, and EXP also gets an overflow check after it.
     */
    private StatementListICR generateRealSystemFunction(CallInformation callInfo) {
        IICROperand inVar = null;

        long codeNumber = callInfo.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            // The function name used in messages comes from the inline-function enum, so errors
            // name the actual function.
            if (matchFunctionParameter(paramAssignment, "in", inVar, callInfo.getInlineFunction().getFunctionName(), result, IType::isAnyReal, "AnyReal")) {
                inVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the %s function", paramAssignment.getParameterName(), callInfo.getInlineFunction().getFunctionName()));
            }
        }

        if (inVar == null) inVar = new FloatLiteralICR(InternalTypes.lookupType(ETypes.REAL.toString()), 0.0);
        result.addStatement(new CommentICR(codeNumber, "inline function: SYSTEMFUNCTIONCALL " + callInfo.getInlineFunction().getFunctionName()));
        InternalVariableICR in = generator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.IN);
        DeclareAndAssignICR inVarAssignment = new DeclareAndAssignICR(codeNumber, in, inVar, "IN");
        result.addStatement(inVarAssignment);
        // OUT copies IN's type, so SQRT of an LREAL input yields an LREAL.
        InternalVariableICR out = generator.createTemporaryVariable(in.getType(), false, ETemporaryVariablePrefix.OUT);
        DeclareICR outDeclare = new DeclareICR(codeNumber, out, "OUT");
        result.addStatement(outDeclare);
        InternalVariableICR eResult = generator.createTemporaryVariable(InternalTypes.lookupType(ETypes.UDINT.getName()), false, ETemporaryVariablePrefix.ERESULT);
        DeclareICR eResultDeclare = new DeclareICR(codeNumber, eResult, "eResult");
        result.addStatement(eResultDeclare);

        // The function name is upper-cased and looked up with valueOf; a name without a matching
        // constant throws IllegalArgumentException before any check is built.
        EMathSystemFunction command = EMathSystemFunction.valueOf(callInfo.getInlineFunction().getFunctionName().toUpperCase());

        switch (command) {
            // LOG and LN: a negative IN raises FLOATING_POINT_INVALID_VALUE in the first branch
            // and a zero IN raises DIVISION_THROUGH_ZERO in a following branch of the same if.
            // Example: IN = -2.0 hits the first branch, IN = 0.0 fails the first test and hits the
            // second, IN = 5.0 hits neither.
            case LOG:
            case LN: {
                // One zero literal typed like IN's temporary serves both comparisons.
                FloatLiteralICR zeroLiteral = new FloatLiteralICR(inVarAssignment.getResultOperand().getType(), 0.0);

                IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);

                // First
                ErrorSystemFunctionICR errorSystemFunctionICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                BinaryExpressionICR binaryExpressionICR = new BinaryExpressionICR(inVarAssignment.getResultOperand(), zeroLiteral, new LtOperatorICR());
                IfBranchICR trueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                trueBranchICR.addStatement(errorSystemFunctionICR);
                trueBranchICR.addOperand(binaryExpressionICR);
                ifStatementICR.addBranch(trueBranchICR);

                // Last
                ErrorSystemFunctionICR errorSystemFunctionICR2 = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);
                BinaryExpressionICR binaryExpressionICR2 = new BinaryExpressionICR(inVarAssignment.getResultOperand(), zeroLiteral, new EqOperatorICR());
                IfBranchICR afterTrueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                afterTrueBranchICR.addStatement(errorSystemFunctionICR2);
                afterTrueBranchICR.addOperand(binaryExpressionICR2);
                ifStatementICR.addBranch(afterTrueBranchICR);

                result.addStatement(ifStatementICR);
                break;
            }
            // ACOS and ASIN: inputs below -1.0 or above 1.0 raise FLOATING_POINT_INVALID_VALUE,
            // each in its own branch; -1.0 and 1.0 themselves pass, since both tests are strict.
            case ACOS:
            case ASIN:
                // First
                IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);
                BinaryExpressionICR binaryExpressionICR = new BinaryExpressionICR(inVarAssignment.getResultOperand(), new FloatLiteralICR(inVarAssignment.getResultOperand().getType(), -1.0), new LtOperatorICR());
                ErrorSystemFunctionICR belowErrorCodeICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                IfBranchICR trueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                trueBranchICR.addStatement(belowErrorCodeICR);
                trueBranchICR.addOperand(binaryExpressionICR);
                ifStatementICR.addBranch(trueBranchICR);

                BinaryExpressionICR binaryExpressionICR2 = new BinaryExpressionICR(inVarAssignment.getResultOperand(), new FloatLiteralICR(inVarAssignment.getResultOperand().getType(), 1.0), new GtOperatorICR());
                ErrorSystemFunctionICR upperErrorCodeICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                IfBranchICR afterTrueBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                afterTrueBranchICR.addStatement(upperErrorCodeICR);
                afterTrueBranchICR.addOperand(binaryExpressionICR2);
                ifStatementICR.addBranch(afterTrueBranchICR);
                result.addStatement(ifStatementICR);
                break;
            // SQRT: only IN < 0.0 is rejected, so SQRT of 0.0 passes the check.
            case SQRT:
                ErrorSystemFunctionICR sqrtErrorSystemFunctionICR = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);

                IfStatementICR ifStatement = new IfStatementICR(codeNumber);
                BinaryExpressionICR sqrtBinaryExpression = new BinaryExpressionICR(inVarAssignment.getResultOperand(), new FloatLiteralICR(inVarAssignment.getResultOperand().getType(), 0.0), new LtOperatorICR());
                IfBranchICR trueBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
                trueBranch.addStatement(sqrtErrorSystemFunctionICR);
                trueBranch.addOperand(sqrtBinaryExpression);
                ifStatement.addBranch(trueBranch);

                result.addStatement(ifStatement);
                break;
            // No domain check is emitted for these five; the math node is added directly.
            case ATAN:
            case COS:
            case SIN:
            case TAN:
            case EXP:
                break;
            // Any other EMathSystemFunction constant throws here.
            default:
                throw new InternalCompilerException("Unsupported real arithmetic function");
        }

        // Added after the checks, so the domain tests come first in the list; the node receives
        // OUT, IN and eResult.
        MathSystemFunction_inlineICR mathSystemFunction = new MathSystemFunction_inlineICR(codeNumber, command, out, in, eResult);
        result.addStatement(mathSystemFunction);

        // EXP alone gets an overflow check, built from IN, OUT and eResult by
        // IcrRealOverflowGenerator and appended after the math node.
        if (command == EMathSystemFunction.EXP) {
            IcrRealOverflowGenerator realOverflowGenerator = new IcrRealOverflowGenerator();
            StatementListICR overflowCheck = realOverflowGenerator.createExpOverflowCheck(codeNumber, in, out, eResult);
            result.addStatementList(overflowCheck);
        }

        return result;
    }

    /**
     * Fixed-point variant of the math functions: IN must be a fixed type and defaults to a FIXED
     * zero; the call itself is built by IcrFixedPointBuilder from the call information and IN.
     */
    private StatementListICR generateFixedPointFunction(CallInformation callInfo) {
        IICROperand inVar = null;
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, callInfo.getInlineFunction().getFunctionName(), result, IType::isAnyFixed, "AnyFixed")) {
                inVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the %s function", paramAssignment.getParameterName(), callInfo.getInlineFunction().getFunctionName()));
            }
        }

        if (inVar == null) inVar = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.FIXED.toString()), BigInteger.ZERO);

        IcrFixedPointBuilder fixedPointBuilder = new IcrFixedPointBuilder(generator);
        // Sets a flag on the shared generator before building, so the fixed-point header is
        // requested whenever any such call is inlined.
        generator.setFixedPointHeaderNeeded(true);
        StatementListICR fixedPointCall = fixedPointBuilder.createFixedPointArithmeticFunctionCall(callInfo, inVar);
        result.addStatementList(fixedPointCall);

        return result;
    }

    /**
     * Entry point for a call instruction; its result type is taken from
     * getAccuState().getEndType().
     */
    public StatementListICR getInlinedFunction(FunctionCallInstruction instruction) {
        CallInformation callInfo = new CallInformation(instruction);
        return dispatchInlineFunction(callInfo);
    }

    /**
     * Entry point for a call expression; its result type comes from the expression itself.
     */
    public StatementListICR getInlinedFunction(FunctionCallExpression expression) {
        CallInformation callInfo = new CallInformation(expression);
        return dispatchInlineFunction(callInfo);
    }

    /**
     * Routes the call to one generator by its inline-function kind; a call without one throws.
     * Enum values with no case return null, so callers must handle a null list.
     */
    private StatementListICR dispatchInlineFunction(CallInformation callInfo) {
        if (callInfo.getInlineFunction() == null) {
            throw new InternalCompilerException("This is not an inline function.");
        }

        switch (callInfo.getInlineFunction()) {
            case ABS: return generateAbs(callInfo);
            case MAX: return generateMax(callInfo);
            case MIN: return generateMin(callInfo);
            case SEL: return generateSel(callInfo);
            case LIMIT: return generateLimit(callInfo);
            case MUX: return generateMux(callInfo);
            case TRUNC: return generateTrunc(callInfo);
            case SHL: return generateShl(callInfo);
            case SHR: return generateShr(callInfo);
            case ROL: return generateRol(callInfo);
            case ROR: return generateRor(callInfo);
            case TYPE_CONVERSION: return generateTypeConversion(callInfo);
            case ADD_TOD_TIME: return generateAddTodTime(callInfo);
            case ADD_DT_TIME: return generateAddDtTime(callInfo);
            case DIVTIME: return generateDivTime(callInfo);
            case CONCAT_DATE_TOD: return generateConcatDateTod(callInfo);
            case MULTIME: return generateMulTime(callInfo);
            case SUB_DATE_DATE: return generateSubDateDate(callInfo);
            case SUB_DT_DT: return generateSubDtDt(callInfo);
            case SUB_DT_TIME: return generateSubDtTime(callInfo);
            case SUB_TOD_TIME: return generateSubTodTime(callInfo);
            case SUB_TOD_TOD: return generateSubTodTod(callInfo);
            case ASIN:
            case ACOS:
            case ATAN:
            case SQRT:
            case LOG:
            case EXP:
            case SIN:
            case COS:
            case TAN:
            case LN:
                // These ten math functions go to the real path when the result type is real and to
                // the fixed-point path otherwise, where IN must then be a fixed type.
                if(callInfo.getResultType().isAnyReal()) {
                    return generateRealSystemFunction(callInfo);
                } else {
                    return generateFixedPointFunction(callInfo);
                }
            // LOG2 exists only as a fixed-point function here; any non-fixed result type throws.
            case LOG2: {
                if (callInfo.getResultType().isAnyFixed()) {
                    return generateFixedPointFunction(callInfo);
                }

                throw new InternalCompilerException("LOG2 is unsupported for REAL/LREAL!");
            }

            default:
                return null;
        }
    }

    /**
     * Inline type conversion driven by CallInformation's TypeConvertEnum; IN may be any type
     * passing isSupported. Without IN, a zero of the result type is assigned to a TYC temporary
     * and returned. Otherwise, when IN's type differs from the conversion's source type, IN is
     * first converted to the source type, then the main conversion writes a TYC temporary of the
     * result type.
     */
    private StatementListICR generateTypeConversion(CallInformation callInfo) {
        StatementListICR result = new StatementListICR();
        IICROperand inVar = null;

        for (ParameterInputAssignmentICR paramAssignment : callExpression.getInParameters()) {
            if (matchFunctionParameter(paramAssignment, "in", inVar, "conversion", result, IType::isSupported, "supported")) {
                inVar = paramAssignment.getInput();
            } else {
                throw new InternalCompilerException(String.format("%s is not a valid parameter name for the conversion function", paramAssignment.getParameterName()));
            }
        }

        if (inVar == null) {
            IICROperand val;
            // Real result types get a 0.0 float literal, all others an integer zero, without
            // createLiteral's family check.
            if(callInfo.getResultType().isAnyReal()) {
                val = new FloatLiteralICR(callInfo.getResultType(), 0.0);
            } else {
                val = new IntegerLiteralICR(callInfo.getResultType(), BigInteger.ZERO);
            }

            InternalVariableICR result2 = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.TYC);
            DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(callInfo.getCallNumber(), result2, val);
            result.addStatement(declareAndAssignICR);
            return result;
        }

        // If the operand is itself a parameter assignment, its own setup statements are appended
        // as well.
        if (inVar instanceof ParameterInputAssignmentICR) {
            ParameterInputAssignmentICR additionalStatements = (ParameterInputAssignmentICR)inVar;
            result.addStatementList(additionalStatements.getAdditionalStatements());
        }

        // Example: with source type INT and an input of another type, the input is accepted only
        // if getCommonType returns INT; it is then converted into an INT TYC temporary, which
        // replaces inVar for the main conversion.
        if (inVar.getType().getTypeQualifier() != callInfo.getInlineConversion().getSourceType()) {
            ETypes convertedType = TypeConversion.getCommonType(callInfo.getInlineConversion().getSourceType(), inVar.getType().getTypeQualifier());

            if(convertedType != callInfo.getInlineConversion().getSourceType()){
                throw new InternalCompilerException("The object being converted in a conversion function must be implcitly convertible to the source type of the conversion");
            }

            TypeConvertEnum convertToNeededInputType = TypeConversion.getConversionCommand(inVar.getType().getTypeQualifier(), callInfo.getInlineConversion().getSourceType(), true);
            IcrConversionBuilder byteConversionBuilder = new IcrConversionBuilder(generator);
            IType targetType = InternalTypes.lookupType(convertedType.getTypeName());
            InternalVariableICR in = generator.createTemporaryVariable(targetType, false, ETemporaryVariablePrefix.TYC);
            StatementListICR conversion = byteConversionBuilder.getIcrSegmentForConversion(callInfo.getCallNumber(), convertToNeededInputType, in, inVar);
            result.addStatementList(conversion);
            inVar = in;
        }

        // Every path with an input ends here, so the final TYC temporary always has the call's
        // result type.
        InternalVariableICR result2 = generator.createTemporaryVariable(callInfo.getResultType(), false, ETemporaryVariablePrefix.TYC);
        IcrConversionBuilder typeConversionBuilder = new IcrConversionBuilder(generator);
        StatementListICR conversion = typeConversionBuilder.getIcrSegmentForConversion(callInfo.getCallNumber(), callInfo.getInlineConversion(), result2, inVar);
        result.addStatementList(conversion);
        return result;
    }

    /**
     * Snapshot of one call, taken from either a FunctionCallExpression or a
     * FunctionCallInstruction, giving the generators one view of kind, conversion, result type and
     * code number. The parameter list is copied into a new ArrayList, though the generators in
     * this class read operands from callExpression instead.
     */
    public class CallInformation {

        /**
         * Defaults to false; the expression constructor also sets formal to false explicitly.
         */
        private boolean inlined = false;
        private TypeConvertEnum conversion;
        private InlineFuctionEnum inlineFunction;
        private List<ParameterAssignment> paramAssignments;
        private FunctionReference referencedFunction;
        private boolean formal = false;
        private IType resultType;
        private SourceLocation location;


        /**
         * From an expression: the result type is the expression's own and formal is always false.
         */
        public CallInformation(FunctionCallExpression callExpression) {
            this.inlined = callExpression.isInline();
            this.conversion = callExpression.getConversion();
            this.inlineFunction = callExpression.getInlineFunction();
            this.referencedFunction = callExpression.getReferencedFunction();

            paramAssignments = new ArrayList<>();
            paramAssignments.addAll(callExpression.getParameterAssignments());
            this.resultType = callExpression.getResultType();
            this.location = callExpression.getLocation();

            this.formal = false;
        }

        /**
         * From an instruction: the result type is getAccuState().getEndType() and formal comes
         * from the instruction.
         */
        public CallInformation(FunctionCallInstruction callInstruction) {
            this.inlined = callInstruction.isInline();
            this.conversion = callInstruction.getConversion();
            this.inlineFunction = callInstruction.getInlineFunction();
            this.referencedFunction = callInstruction.getReferencedFunction();

            paramAssignments = new ArrayList<>();
            paramAssignments.addAll(callInstruction.getParameterAssignments());
            this.resultType = callInstruction.getAccuState().getEndType();
            this.location = callInstruction.getLocation();
            this.formal = callInstruction.isFormal();
        }

        public boolean isInline() { return inlined; }

        public TypeConvertEnum getInlineConversion() { return conversion; }

        public InlineFuctionEnum getInlineFunction() { return inlineFunction; }

        /**
         * Returns the referenced function as a FunctionReference, not a string.
         */
        public FunctionReference getFunctionName() {
            return referencedFunction;
        }

        public boolean isFormal() {
            return formal;
        }

        public List<ParameterAssignment> getParamAssignments() {
            return paramAssignments;
        }

        public IType getResultType() {
            return resultType;
        }

        /**
         * Used as the code number of every node generated for the call; it is the getStartLine()
         * value of the stored location, so location must be non-null.
         */
        public long getCallNumber() { return this.location.getStartLine(); }

        public SourceLocation getLocation() {
            return location;
        }
    }
}

/*
 * Walks the parse tree of IL (Instruction List) code as a depth-first visitor and appends the
 * matching C code for each instruction to a shared SourceCreatorController. Each case or out hook
 * picks an ILOperationType and an operator modifier and passes them to an append helper. The
 * helper first turns unreachable instructions into a comment only, then resolves the operand
 * through one reused OperandVisitor, builds code through ILMapping or POUMapping, and wraps that
 * code with instruction checks. On entry, a nested parenthesised expression stores its TypeSet and
 * raises stackDepth; the expression's out hook lowers it again, so accumulator references follow
 * the nesting. Calls hand their parameters to the input and output parameter visitors, and
 * structure or array comparisons go through temporaries that are declared once per name.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.IlInstructionTypes;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.TypeSet;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OperandVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * One instance builds up translation state across every node it is applied to: depth, accumulator
 * type, call counters and temporaries. None of it is cleared here. The parameter visitors receive
 * this instance as their last argument.
 */
public class ILInstructionsTranslatorVisitor extends DepthFirstAdapter {
    /**
     * Keyed by the lowercased instance or function name, this holds the number of calls emitted so
     * far minus one. The first call of a name stores 0 and the third stores 2; that number goes
     * into the generated call body.
     */
    private final HashMap<String, Integer> instanceCounts = new HashMap<String, Integer>();
    /**
     * Nesting depth of parenthesised IL expressions, starting at the value given by the caller.
     * ILMapping addresses the accumulator of a level by this depth, and typeSets[depth - 1] holds
     * the type set of the expression that opened that level.
     */
    private int stackDepth = 0;
    /**
     * Receives all emitted output. The four-argument append takes code, header comment, error
     * comment and node; a single-string form is used for labels and a missing jump label.
     */
    private SourceCreatorController sourceController = null;
    /**
     * Reused for every operand lookup. Each use calls reset() and then applies it to the
     * instruction, so its results describe only the instruction it was last applied to.
     */
    private final OperandVisitor operandVisitor;
    /**
     * Accumulator type set by the last load, binary operation, store, NOT, S or R; null until one
     * of those has run.
     */
    private AccumulatorType currentAccumulator;
    private final AstController astController;

    /**
     * Type sets of the open nested expressions, indexed by depth minus one. There are nine slots,
     * so stackDepth must be below 9 whenever a nested expression is entered.
     */
    private TypeSet[] typeSets = new TypeSet[9];
    /**
     * Maps nodes whose compared type is an anonymous array to the type name declared for it. It
     * may be null, which createTempVarForCompare checks before using it.
     */
    private HashMap<TextNode, String> anonArrayTypeDeclMap;
    /**
     * For each depth index, the comparison temporaries created there, each mapped to the node that
     * last requested it. Function calls hand this map to their parameter visitors.
     */
    private HashMap<Integer, HashMap<String, TextNode>> tempVarsByDepth = new HashMap<Integer, HashMap<String, TextNode>>(
            9);
    /**
     * Names of temporaries whose declaration has already been emitted; a name found here is never
     * declared again.
     */
    private HashSet<String> declaredTempVars;

    /**
     * Starts with an empty set of declared temporaries.
     */
    public ILInstructionsTranslatorVisitor(final SourceCreatorController sourceController, AstController astController,
            int stackDepth, HashMap<TextNode, String> anonArrayTypeDeclMap) {
        this(sourceController, astController, stackDepth, anonArrayTypeDeclMap,
                new HashSet<String>());
    }

    /**
     * Pass the same declaredTempVars set to several translators and a temporary declared through
     * one of them is not declared again by another.
     */
    public ILInstructionsTranslatorVisitor(final SourceCreatorController sourceController, AstController astController,
            int stackDepth, HashMap<TextNode, String> anonArrayTypeDeclMap, HashSet<String> declaredTempVars) {
        this.sourceController = sourceController;
        this.astController = astController;
        this.operandVisitor = new OperandVisitor(this.astController);
        this.stackDepth = stackDepth;
        this.anonArrayTypeDeclMap = anonArrayTypeDeclMap;
        this.declaredTempVars = declaredTempVars;
    }

    /**
     * Returns the map given at construction, not a copy.
     */
    public HashMap<TextNode, String> getAnonArrayTypeDeclMap() {
        return anonArrayTypeDeclMap;
    }

    /**
     * Picks how a negation is rendered from the operand type, compared by string name. BOOL and
     * SAFEBOOL get BOOLEAN_NEGATED, and any other type gets NEGATED. For example, LDN on a BOOL
     * operand ends up with BOOLEAN_NEGATED.
     */
    private POUMapping.OperatorModifier getNegatedModifier(IDataTypeEnum dataTypeEnum) {

        if (dataTypeEnum.toString().equals(Consts.BOOL.get())
                || dataTypeEnum.toString().equals(Consts.SAFEBOOL.get())) {

            return POUMapping.OperatorModifier.BOOLEAN_NEGATED;
        } else {
            return POUMapping.OperatorModifier.NEGATED;
        }
    }

    /**
     * True when the parser attached an IL_UNREACHABLE_CODE error to the node; a null error list
     * counts as no errors. Each entry is cast to TextError, so the list must hold only TextError
     * objects.
     */
    private boolean hasUnreachableError(TextNode node) {
        if (node.getErrors() != null) {
            for (final Object error : node.getErrors()) {
                if (((TextError) error).getCode() == ErrorCodes.IL_UNREACHABLE_CODE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Emits a CAL, CALC or CALCN of a function block instance in this order: call begin, input
     * assignments, then the call body or an error comment if input handling failed, then output
     * copies and call end. Call begin and call end are written whether or not the inputs failed.
     */
    private void appendFbCall(TextNode node, PVariableReference variableRef, LinkedList<PIlParam> ilParam,
            ILOperationType operation, POUMapping.OperatorModifier operatorModifier) {

        // An unreachable call produces only a comment, and the instance counter is not advanced.
        if (hasUnreachableError(node)) {
            String comment = CommonMapping.getUnreachableComment(operation, node);
            sourceController.append("", comment, null, node);
            return;
        }

        // variableRef must be an AVariableReference, or the cast fails. The name is lowercased, so
        // FB1 and fb1 share one counter.
        final String instanceName =
                ((AVariableReference) variableRef).getName().getText().toLowerCase();
        // Counting happens before any output, so getFbCallBody receives this call's own number.
        countInstanceName(instanceName);
        // The declared type name comes from the local variable first and from the external
        // variable otherwise. It stays null when neither carries a type name.
        String typeName = null;
        if (variableRef.getVariable() != null && variableRef.getVariable().getType() != null
                && variableRef.getVariable().getType().getTypeName() != null) {
            typeName = variableRef.getVariable().getType().getTypeName();
        } else if (variableRef.getExternalVariable() != null
                && variableRef.getExternalVariable().getType() != null
                && variableRef.getExternalVariable().getType().getTypeName() != null) {
            typeName = variableRef.getExternalVariable().getType().getTypeName();
        }
        // Call begin is built from the modifier and the current depth, so a conditional call is
        // tied to the accumulator of this level.
        sourceController.append(
                POUMapping.getFbCallBegin(operatorModifier, stackDepth),
                CommonMapping.getHeaderComment(operation, instanceName, node), null, node);

        // The parameter visitors run at stackDepth + 1, and no signature getter is given for a
        // function block call.
        final InputParametersVisitor inputParametersVisitor =
                new InputParametersVisitor(astController, sourceController, instanceName, typeName,
                        stackDepth + 1, null, node, this);

        // Applying the visitor to the whole call node lets it find the parameter list without
        // ilParam being passed in.
        node.apply(inputParametersVisitor);
        if (inputParametersVisitor.errorOccurred()) {
            String comment = CommonMapping.getErrorComment(operation, instanceName, node);
            sourceController.append(null, null, comment, node);
        } else {
            // The body gets the count recorded above, e.g. 1 for the second call of the same
            // instance.
            sourceController.append(
                    POUMapping.getFbCallBody(instanceName, instanceCounts.get(instanceName),
                            operatorModifier), null, null, node);
        }

        // Output handling runs even after an input error.
        final OutputParametersVisitor outputParametersVisitor =
                new OutputParametersVisitor(astController, sourceController, instanceName,
                        typeName, stackDepth + 1, null, node, this);

        node.apply(outputParametersVisitor);
        sourceController.append(POUMapping.getFbCallEnd(operatorModifier), null, null, node);
    }

    /**
     * Emits a call of a non-inlined function in this order: header comment, input assignments, the
     * call body that stores the result into the current accumulator, and output copies. The
     * parameter visitors use the pseudo instance name + "__instance__", the function name as type,
     * the signature getter and tempVarsByDepth.
     */
    private void appendFunctionCall(TextNode node, PFunctionRef functionRef,
            LinkedList<PIlParam> ilParam, POUSignatureGetter instanceElementHelper,
            IOperationType ilOperationType) {

        if (hasUnreachableError(node)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, node);
            sourceController.append("", comment, null, node);
            return;
        }

        // Lowercased like function block names, so every spelling of a function name shares one
        // counter.
        final String name = functionRef.getFunctionName().getText().toLowerCase();

        countInstanceName(name);
        sourceController.append("", CommonMapping.getHeaderComment(ilOperationType, name, node),
                null, node);

        // Runs at stackDepth + 1, like the inputs of function block calls.
        final InputParametersVisitor inputParametersVisitor = new InputParametersVisitor(
                astController, sourceController, name + "__instance__", name,
                stackDepth + 1, instanceElementHelper, node, tempVarsByDepth, this);

        node.apply(inputParametersVisitor);

        if (inputParametersVisitor.errorOccurred()) {
            String comment = CommonMapping.getErrorComment(ilOperationType, name, node);
            sourceController.append(null, null, comment, node);
        } else {
            // Default values for inputs the call leaves out are added only when input handling
            // succeeded.
            inputParametersVisitor.addInitialValueForMissingInputParameters();
            // Without a resolvable return type no call body is emitted, only the parameter code.
            if (functionRef.getFunctionDefinition() != null
                    && functionRef.getFunctionDefinition().getReturnVariable() != null
                    && functionRef.getFunctionDefinition().getReturnVariable().getType() != null) {
                final IType returnType =
                        functionRef.getFunctionDefinition().getReturnVariable().getType();

                // The result's accumulator type, taken from the return type, selects the
                // accumulator reference at the current depth that receives the value.
                AccumulatorType accum = TypeSet.getType(astController, returnType);
                UserDefinedResolver resolver = new UserDefinedResolver(astController);
                returnType.recogniseType(resolver);
                // Function block and structure results use the struct form of the call body; every
                // other result, arrays included, uses the plain form. The first argument is 1 in
                // both forms.
                if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)
                        || resolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)) {
                    sourceController.append(POUMapping.getFunctionCallBodyStruct(1, name,
                            instanceCounts.get(name), ILMapping.getAccumulatorReference(stackDepth,
                                    accum)), null, null, node);
                } else {
                    sourceController.append(POUMapping.getFunctionCallBody(1, name,
                            instanceCounts.get(name), ILMapping.getAccumulatorReference(stackDepth,
                                    accum)), null, null, node);
                }

            }
        }

        // Output copies are emitted even when input handling failed or no body was written.
        final OutputParametersVisitor outputParametersVisitor = new OutputParametersVisitor(
                astController, sourceController, name + "__instance__", name,
                stackDepth + 1, instanceElementHelper, node, tempVarsByDepth, this);

        node.apply(outputParametersVisitor);
    }

    /**
     * Emits JMP, JMPC or JMPCN. The modifier (NORMAL, CONDITIONAL or CONDITIONAL_NEGATED) and the
     * current depth are passed to ILMapping, which builds the jump.
     */
    private void appendJump(PIlOperation operation, String label, ILOperationType ilOperationType,
            POUMapping.OperatorModifier operatorModifier) {

        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }

        // A missing label produces only an error comment, written through the single-argument
        // append, so no node is attached.
        if (label == null) {
            String comment = CommonMapping.getErrorComment(ilOperationType,
                    "LABEL", operation);
            sourceController.append(comment);
            return;
        }

        sourceController.append(ILMapping.getJmpOperation(label, operatorModifier, stackDepth),
                CommonMapping.getHeaderComment(ilOperationType, label, operation), null,
                operation);
    }

    /**
     * EQ and NE expressions need work on both sides of their nested instructions: on entry the
     * outer accumulator may be saved to a temporary, and on exit the comparison is emitted.
     */
    @Override
    public void inAEqIlExpression(AEqIlExpression node) {
        super.inAEqIlExpression(node);
        appendCompareTemp(node, ILOperationType.EQ);
    }

    @Override
    public void inANeIlExpression(ANeIlExpression node) {
        super.inANeIlExpression(node);
        appendCompareTemp(node, ILOperationType.NE);
    }

    /**
     * Runs on entry to a nested EQ or NE, after the enclosing expression has already raised
     * stackDepth. If the accumulator type recorded on the enclosing operation is a structure or
     * array, the outer accumulator (level stackDepth - 1) is stored into a temporary. The
     * temporary is named after that type and depth index, and appendCompare later gets the same
     * name. Elementary types emit nothing here.
     */
    private void appendCompareTemp(PIlExpression operation, ILOperationType ilOperationType) {

        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }
        String comment;
        // The parent must be the PIlOperation that wraps this expression; its execution flow info
        // gives the accumulator type at this point.
        IlExecutionFlowInfo operationEFI =
                ((PIlOperation) operation.parent()).getExecutionFlowInfo();

        String temp = "";

        if (operationEFI.getAccumType() instanceof AStructureType
                || operationEFI.getAccumType() instanceof AArrayType) {

            String dataType = "";
            String name = "";
            dataType = operationEFI.getAccumType().getTypeName();

            name = createTempVarForCompare(operation, dataType);
            // Stores the outer accumulator, described by typeSets[stackDepth - 1], into the
            // temporary as a STRUCTURE or ARRAY copy with the NORMAL modifier.
            temp = ILMapping.getStoreVariableForComp(typeSets[stackDepth - 1], name,
                    stackDepth - 1, OperatorModifier.NORMAL,
                    operationEFI.getAccumType() instanceof AStructureType ? PrimaryKind.STRUCTURE
                            : PrimaryKind.ARRAY, "");

            comment = CommonMapping.getHeaderComment(ilOperationType,
                    " : Temp Variable Before Compare ", operation);
            sourceController.append(temp, comment, null, operation);

        }

    }

    @Override
    public void outAEqIlExpression(AEqIlExpression node) {
        super.outAEqIlExpression(node);
        appendCompare(node, ILOperationType.EQ);
    }

    @Override
    public void outANeIlExpression(ANeIlExpression node) {
        super.outANeIlExpression(node);
        appendCompare(node, ILOperationType.NE);
    }

    /**
     * Emits the comparison when a nested EQ or NE closes and lowers stackDepth by one. For a
     * TADDRESS outer accumulator it asks for the temporary again with the same depth index and
     * type name. It then compares through a reference to that temporary. Otherwise ILMapping
     * builds an elementary comparison. Example: closing at depth 2, both paths use typeSets[1] and
     * leave stackDepth at 1.
     */
    private void appendCompare(PIlExpression operation, ILOperationType ilOperationType) {
        String temp = null;
        String tempVariable = null;
        if (typeSets[stackDepth - 1].getAccumType() == AccumulatorType.TADDRESS) {
            PIlOperation parentNode = (PIlOperation) operation.parent();
            String accumulatorTypeName =
                    parentNode.getExecutionFlowInfo().getAccumType().getTypeName();
            // If appendCompareTemp already declared this name, no second declaration is emitted;
            // otherwise it is declared now.
            tempVariable = createTempVarForCompare(operation, accumulatorTypeName);
            temp = appendExpression(operation, ilOperationType, OperatorModifier.NORMAL,
                    CommonMapping.reference(tempVariable));
            // The four-argument appendExpression leaves stackDepth alone, so the level is closed
            // here.
            stackDepth--;
        } else {
            // stackDepth-- passes the current depth to getExpression and then lowers it.
            temp = ILMapping.getExpression(ilOperationType, OperatorModifier.NORMAL,
                    typeSets[stackDepth - 1], stackDepth--, String.valueOf(operation.getLine()));
        }

        // Both paths emit the code under an "EXPRESSION" header comment.
        sourceController.append(temp, CommonMapping.getHeaderComment(ilOperationType, "EXPRESSION",
                operation), null, operation);
    }

    /**
     * Returns the name of a temporary for a structure or array comparison at depth index
     * stackDepth - 1, declaring it on first use. A node listed in anonArrayTypeDeclMap gets a name
     * built from its mapped type plus "Anon" and is declared with that type. Any other node gets a
     * name from the actual type and depth index, so comparisons of one type at one depth share a
     * single temporary.
     */
    public String createTempVarForCompare(TextNode parentOper, String actualType) {
        String tempVar;
        String tempDecl;
        int tempVarIndex = stackDepth - 1;
        // The map for this depth is created on first use.
        if (tempVarsByDepth.get(tempVarIndex) == null) {
            HashMap<String, TextNode> tempVarDepth = new HashMap<String, TextNode>();
            tempVarsByDepth.put(tempVarIndex, tempVarDepth);
        }
        if (anonArrayTypeDeclMap != null && anonArrayTypeDeclMap.get(parentOper) != null) {
            tempVar = CommonMapping
                    .getCIdentifier(anonArrayTypeDeclMap.get(parentOper) + "Anon");
            tempDecl = VariableMapping.createTempVar(tempVar, anonArrayTypeDeclMap.get(parentOper));
        } else {
            tempVar = POUMapping.getTempVarNameWithinExpression(actualType, tempVarIndex);
            tempDecl = VariableMapping.createTempVar(tempVar, actualType);
        }
        // The declaration goes out only once per name across every translator sharing
        // declaredTempVars; its header comment is always that of EQ.
        if (!declaredTempVars.contains(tempVar)) {
            sourceController.append(tempDecl,
                    CommonMapping.getHeaderComment(ILOperationType.EQ, "Declare Temp Variable",
                            parentOper),
                    null, parentOper);
            declaredTempVars.add(tempVar);
        }
        // When a name is reused at the same depth, the node last requesting it replaces the
        // earlier one.
        tempVarsByDepth.get(tempVarIndex).put(tempVar, parentOper);
        return tempVar;
    }

    /**
     * Emits LD or LDN. The operand sets the accumulator type and, for LDN, the negation form.
     * Literals are loaded as constants; simple variables, function block instances, structures and
     * arrays go through getLoadVariable. Any other operand kind leaves code and comment empty
     * before checks are added.
     */
    private void appendLoad(TextNode operation, ILOperationType ilOperationType,
            POUMapping.OperatorModifier operatorModifier) {

        // check if the operation is unreachable
        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }

        // reset() clears what the previous instruction left before this operand is resolved.
        operandVisitor.reset();
        operation.apply(operandVisitor);
        // The accumulator type is updated before the error check, so it changes even when operand
        // resolution failed.
        setAccumulatorType(operandVisitor.getDataType());

        if ((operatorModifier.equals(POUMapping.OperatorModifier.NEGATED))
                || (operatorModifier.equals(POUMapping.OperatorModifier.BOOLEAN_NEGATED))) {
            operatorModifier = getNegatedModifier(operandVisitor.getDataType());
        }

        // On a failed operand lookup only an error comment naming the operand is written, always
        // labelled as LD even for LDN.
        if (operandVisitor.errorOccurred()) {
            String comment =
                    CommonMapping.getErrorComment(ILOperationType.LD,
                            operandVisitor.getValueAsString(), operation);

            sourceController.append(null, null, comment, operation);
        } else {
            String code = "";
            String comment = "";

            switch (operandVisitor.getPrimaryKind()) {
            case LITERAL:
                code =
                        ILMapping.getLoadConstant(operandVisitor.getValueForLiteral(),
                                operandVisitor.getDataType(), stackDepth, operatorModifier);
                comment = CommonMapping.getHeaderComment(ilOperationType, operation.toString(),
                        operation);
                break;
            case SIMPLE_VARIABLE:
            case FUNCTION_BLOCK:
            case STRUCTURE:
            case ARRAY:
                code = ILMapping.getLoadVariable(operandVisitor, stackDepth, operatorModifier);
                comment = CommonMapping.getHeaderComment(ilOperationType, operation.toString(),
                        operation);
                break;
            default:
                break;
            }

            // Wraps the load with the checks ILMapping adds for this instruction, given the last
            // operand value, the source line as a string and the operand's instance.
            code = ILMapping.addChecksToInstr(stackDepth, code, ilOperationType,
                    operandVisitor.getValueLast(), null, new Integer(operation.getLine()).toString(),
                    operandVisitor.getInstance());

            sourceController.append(code, comment, null, operation);

        }
    }

    /**
     * Emits RET, RETC or RETCN; the modifier carries the condition and the current depth selects
     * the accumulator.
     */
    private void appendReturn(PIlOperation operation, ILOperationType ilOperationType,
            OperatorModifier operatorModifier) {
        // check if unreachable and flag
        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }

        sourceController.append(
                ILMapping.getRetOperation(operatorModifier, stackDepth),
                CommonMapping.getHeaderComment(ilOperationType, "", operation), null, operation);
    }

    /**
     * Emits the combined result when a nested arithmetic or logical expression closes. The outer
     * type set typeSets[stackDepth - 1] gives the operand type and negation form, and code1 names
     * the inner accumulator at the current depth. getExpression receives the current depth, and
     * then stackDepth drops by one. Example: closing an ADD at depth 2 builds code with depth 2
     * and typeSets[1], then adds checks at depth 1.
     */
    private void appendExpression(PIlExpression operation, ILOperationType ilOperationType,
            POUMapping.OperatorModifier operatorModifier) {

        if ((operatorModifier.equals(POUMapping.OperatorModifier.NEGATED))
                || (operatorModifier.equals(POUMapping.OperatorModifier.BOOLEAN_NEGATED))) {
            operatorModifier = getNegatedModifier(typeSets[stackDepth - 1].getOperandType());
        }

        // Built before the decrement below, so it refers to the inner level.
        final String code1 = ILMapping.getAccumulatorReference(stackDepth,
                typeSets[stackDepth - 1].getOperandType());
        final String code2 = ILMapping.getExpression(ilOperationType, operatorModifier,
                typeSets[stackDepth - 1], stackDepth--, String.valueOf(operation.getLine()));

        // stackDepth is already lowered here, so typeSets[stackDepth] is the type set of the level
        // just closed. The new depth, not a line number, goes in the string argument.
        final String code = ILMapping.addChecksToInstr(stackDepth, code2, ilOperationType, code1,
                typeSets[stackDepth], new Integer(stackDepth).toString(), null);

        sourceController.append(code, CommonMapping.getHeaderComment(ilOperationType, "EXPRESSION",
                operation), null, operation);
    }

    /**
     * Returns, without emitting anything or changing stackDepth, the comparison of a structure or
     * array accumulator with tempVarName. The C type name comes from the expression's type name.
     * An anonymous array has no type name, so its name is taken from the declaring variable
     * instead.
     */
    private String appendExpression(PIlExpression operation, ILOperationType ilOperationType,
            OperatorModifier operatorModifier, String tempVarName) {
        String code;
        String dataType = null;
        if (operation.getType().getTypeName() != null) {
            dataType = CommonMapping.getCIdentifier(operation.getType().getTypeName());
        }
        final CInstanceBuilderVisitor c =
                new CInstanceBuilderVisitor(astController);
        // The resolver decides between the array path and the structure path.
        final UserDefinedResolver aggregateTypeResolver = new UserDefinedResolver(astController);
        operation.getType().recogniseType(aggregateTypeResolver);
        // Only arrays can take the declaration-based type name; every other aggregate goes to the
        // structure comparison.
        if (aggregateTypeResolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
            if (dataType == null) {
                // The type node's parent is the declaration. If it is a local variable, its
                // context decides whether the variable lives in instance data or on the stack.
                if (operation.getType().getNode().parent() instanceof PVariable) {
                    PVariable var = (PVariable) operation.getType().getNode().parent();

                    VarContextGetter variableContext = new VarContextGetter();
                    var.parent().apply(variableContext);

                    // Only the first name of a multi-name declaration is used.
                    c.setVarReferenceName(((TTkIdentifier) var.getVarNames().getFirst()).getText());
                    // A variable not on the stack is prefixed with the instance data element and
                    // read in its value form.
                    if (!CodeGenUtils.isVariableOnStack(var)
                            .test(variableContext.getVariableContext())) {

                        final InstanceElement instanceElementPre =
                                new InstanceElement(Consts.INSTANCEDATA.get(), "");

                        // The builder fills its instance element from the declaration, and that
                        // element is then merged into the prefix element.
                        var.apply(c);

                        c.getInstanceElement().mergeInstance(instanceElementPre);
                        dataType = instanceElementPre.getAsValue();
                    } else {
                        // A variable on the stack gets no prefix, and the unique string form is
                        // used.
                        final InstanceElement instanceElementPre =
                                new InstanceElement("", "");

                        var.apply(c);

                        c.getInstanceElement().mergeInstance(instanceElementPre);
                        dataType = instanceElementPre.getAsUniqueString();
                    }
                } else {
                    // Otherwise the declaring node must be an external variable, with instance
                    // data set as the post part instead of the prefix.
                    PExternalVariable var =
                            (PExternalVariable) operation.getType().getNode().parent();

                    c.setVarReferenceName(var.getName().getText());
                    final InstanceElement instanceElementPre =
                            new InstanceElement("", "");
                    instanceElementPre.setPost(Consts.INSTANCEDATA.get());

                    var.apply(c);

                    c.getInstanceElement().mergeInstance(instanceElementPre);
                    dataType = instanceElementPre.getAsValue();
                }
            }
            // The array comparison gets both the inner depth and the outer depth stackDepth - 1,
            // plus the resolved C type name.
            code =
                    POUMapping.getArrayComparisonOperationILExp(ilOperationType, tempVarName,
                            typeSets[stackDepth - 1], stackDepth, stackDepth - 1, operatorModifier,
                            dataType);
        } else {
            // Structures use the same depths, and dataType may still be null when the expression
            // type has no name.
            code =
                    POUMapping.getStructComparisonOperation(ilOperationType, tempVarName,
                            typeSets[stackDepth - 1], stackDepth, stackDepth - 1, operatorModifier,
                            dataType);
        }
        return code;
    }

    /**
     * Emits a single-operand IL operation such as ADD, ANDN or GT against the accumulator at the
     * current depth. After the unreachable, operand and type-set checks, the operand kind picks
     * the mapping. A literal becomes a constant, a variable goes through its VALUE form, and EQ or
     * NE on a structure or array uses a dedicated comparison. A kind without a case leaves code
     * null, and an error comment is written.
     */
    private void appendBinaryOperation(PIlOperation operation, ILOperationType ilOperationType,
            POUMapping.OperatorModifier operatorModifier) {

        // check if unreachable and flag
        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }

        // Resolves the operand and updates the tracked accumulator type before any error is
        // checked.
        operandVisitor.reset();
        operation.apply(operandVisitor);
        setAccumulatorType(operandVisitor.getDataType());

        if (operandVisitor.errorOccurred()) {
            String errorComment =
                    CommonMapping.getErrorComment(ilOperationType,
                            operandVisitor.getValueAsString(), operation);

            sourceController.append(null, null, errorComment, operation);

            return;
        }

        String code = null;
        // The type set comes from the operation itself; if it is invalid, translation stops with
        // an error comment.
        final TypeSet typeSet = new TypeSet(astController, operation);

        if (!typeSet.isValid()) {
            String errorComment =
                    CommonMapping.getErrorComment(ilOperationType,
                            operandVisitor.getValueAsString(), operation);

            sourceController.append(null, null, errorComment, operation);

            return;
        }

        // ANDN, ORN and XORN arrive as NEGATED and become BOOLEAN_NEGATED for BOOL or SAFEBOOL
        // operands.
        if ((operatorModifier.equals(POUMapping.OperatorModifier.NEGATED))
                || (operatorModifier.equals(POUMapping.OperatorModifier.BOOLEAN_NEGATED))) {
            operatorModifier = getNegatedModifier(operandVisitor.getDataType());
        }

        String value = null;

        switch (operandVisitor.getPrimaryKind()) {
        case LITERAL:
            value = operandVisitor.getValueForLiteral();
            code =
                    ILMapping.getOperationWithConstant(ilOperationType, value, typeSet, stackDepth,
                            operatorModifier, String.valueOf(operation.getLine()));
            break;
        case SIMPLE_VARIABLE:
        case FUNCTION_BLOCK:
            // replaceMaskValuePlaceholder with VALUE yields the operand's value form, and its
            // unique string becomes the C operand.
            value =
                    operandVisitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE)
                            .getAsUniqueString();

            code =
                    ILMapping.getOperationWithVariable(ilOperationType, value, typeSet, stackDepth,
                            operatorModifier, String.valueOf(operation.getLine()));
            break;
        case STRUCTURE:
            // Comparing with a structure variable passes a reference to it and the C identifier of
            // its type name; both depth arguments are the current depth.
            if (ilOperationType.equals(ILOperationType.EQ)
                    || ilOperationType.equals(ILOperationType.NE)) {
                value =
                        operandVisitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE)
                                .getAsUniqueString();
                code =
                        POUMapping.getStructComparisonOperation(ilOperationType,
                                CommonMapping.reference(value), typeSet, stackDepth, stackDepth,
                                operatorModifier,
                                CommonMapping.getCIdentifier(operandVisitor.getVarKindName()));
                break;
            }
            // other operations on a structure are handled like a simple variable
            value =
                    operandVisitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE)
                            .getAsUniqueString();
            code =
                    ILMapping.getOperationWithVariable(ilOperationType, value, typeSet, stackDepth,
                            operatorModifier, String.valueOf(operation.getLine()));
            break;
        case ARRAY:
            if (ilOperationType.equals(ILOperationType.EQ)
                    || ilOperationType.equals(ILOperationType.NE)) {
                value =
                        operandVisitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE)
                                .getAsUniqueString();
                // Array comparisons also receive the operand's variable context instead of a type
                // name.
                code =
                        POUMapping.getArrayComparisonOperation(ilOperationType, value, typeSet,
                                stackDepth, operatorModifier, operandVisitor.getVariableContext());
                break;
            }
            // other operations on an array are handled like a simple variable
            value =
                    operandVisitor.replaceMaskValuePlaceholder(CommonMapping.SharedVariablesElement.VALUE)
                            .getAsUniqueString();
            code =
                    ILMapping.getOperationWithVariable(ilOperationType, value, typeSet, stackDepth,
                            operatorModifier, String.valueOf(operation.getLine()));
            break;
        default:
            break;

        }

        String errorComment = null;

        // code is null here only when the operand kind had no case; the error comment is then
        // written next to the header comment.
        if (code == null) {
            errorComment =
                    CommonMapping.getErrorComment(ilOperationType, operation.toString(), operation);
        } else {
            // The checks receive the operand value, the type set, the source line and the
            // operand's instance.
            code =
                    ILMapping.addChecksToInstr(stackDepth, code, ilOperationType, value, typeSet,
                            new Integer(operation.getLine()).toString(),
                            operandVisitor.getInstance());
        }

        sourceController.append(code, CommonMapping.getHeaderComment(ilOperationType,
                operation.toString(), operation), errorComment, operation);
    }

    /**
     * Emits ST or STN, storing the accumulator at the current depth into the operand. Besides kind
     * and depth, the store mapping receives the last value, the VALUE and MASK forms of the
     * operand, whether it is shared and whether it is a structure element.
     */
    private void appendStore(PIlOperation operation, ILOperationType ilOperationType,
            POUMapping.OperatorModifier operatorModifier) {

        // check if unreachable and flag
        if (hasUnreachableError(operation)) {
            String comment = CommonMapping.getUnreachableComment(ilOperationType, operation);
            sourceController.append("", comment, null, operation);
            return;
        }

        operandVisitor.reset();
        operation.apply(operandVisitor);
        // As with loads, the tracked accumulator type follows the operand even if resolution then
        // fails.
        setAccumulatorType(operandVisitor.getDataType());

        if ((operatorModifier.equals(POUMapping.OperatorModifier.NEGATED))
                || (operatorModifier.equals(POUMapping.OperatorModifier.BOOLEAN_NEGATED))) {
            operatorModifier = getNegatedModifier(operandVisitor.getDataType());
        }

        if (operandVisitor.errorOccurred()) {
            String comment =
                    CommonMapping.getErrorComment(ilOperationType,
                            operandVisitor.getValueAsString(), operation);

            sourceController.append(null, null, comment, operation);

        } else {
            // Built only after a successful operand lookup; an invalid set writes only an error
            // comment.
            final TypeSet typeSet = new TypeSet(astController, operation);
            if (!typeSet.isValid()) {
                String errorComment =
                        CommonMapping.getErrorComment(ilOperationType,
                                operandVisitor.getValueAsString(), operation);

                sourceController.append(null, null, errorComment, operation);

            } else {
                final String value =
                        ILMapping.getStoreVariable(
                                operandVisitor.getValueLast(),
                                typeSet,
                                operandVisitor.replaceMaskValuePlaceholder(
                                        CommonMapping.SharedVariablesElement.VALUE)
                                        .getAsUniqueString(),
                                operandVisitor.replaceMaskValuePlaceholder(
                                        CommonMapping.SharedVariablesElement.MASK)
                                        .getAsUniqueString(), stackDepth, operatorModifier,
                                operandVisitor.isShared(), operandVisitor.getPrimaryKind(),
                                operandVisitor.isStructureElement());

                // The checks get the operand's full value string, unlike loads, which pass the
                // last value.
                final String code =
                        ILMapping.addChecksToInstr(stackDepth, value, ilOperationType,
                                operandVisitor.getValue().toString(), typeSet,
                                new Integer(operation.getLine()).toString(),
                                operandVisitor.getInstance());

                sourceController.append(
                        code,
                        CommonMapping.getHeaderComment(ilOperationType, operation.toString(),
                                operation), null, operation);
            }
        }
    }

    /**
     * Type set by the last instruction that updates it; null before any such instruction.
     */
    public AccumulatorType getCurrentAccumulatorType() {
        return currentAccumulator;
    }

    /**
     * The type's string name must match an AccumulatorType constant.
     */
    private void setAccumulatorType(IDataTypeEnum dataType) {
        currentAccumulator = AccumulatorType.valueOf(dataType.toString());
    }

    /**
     * Each binary IL operator maps to appendBinaryOperation; the N forms ANDN, ORN and XORN pass
     * NEGATED and the rest NORMAL.
     */
    public void caseAAddIlOperation(AAddIlOperation node) {
        appendBinaryOperation(node, ILOperationType.ADD, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAAndIlOperation(AAndIlOperation node) {
        appendBinaryOperation(node, ILOperationType.AND, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAAndnIlOperation(AAndnIlOperation node) {
        appendBinaryOperation(node, ILOperationType.ANDN, POUMapping.OperatorModifier.NEGATED);
    }

    /**
     * CALC and CALCN differ from CAL only by the conditional modifier handed to the call begin,
     * body and end.
     */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
        appendFbCall(node, node.getFbName(), node.getIlParam(), ILOperationType.CALC,
                POUMapping.OperatorModifier.CONDITIONAL);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
        appendFbCall(node, node.getFbName(), node.getIlParam(), ILOperationType.CALCN,
                POUMapping.OperatorModifier.CONDITIONAL_NEGATED);
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node) {
        appendFbCall(node, node.getFbName(), node.getIlParam(), ILOperationType.CAL,
                POUMapping.OperatorModifier.NORMAL);
    }

    public void caseADivIlOperation(ADivIlOperation node) {
        appendBinaryOperation(node, ILOperationType.DIV, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAEqIlOperation(AEqIlOperation node) {
        appendBinaryOperation(node, ILOperationType.EQ, POUMapping.OperatorModifier.NORMAL);
    }

    /*
     * Formal function calls have a dedicated ast node and are processed here. Functions that are
     * not inlined are called like user defined functions; inlined functions get generated code.
     */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {

        // Every link up to the definition's name text must be present; otherwise only an error
        // comment is written.
        if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionDefinition() != null
                && node.getFunctionRef().getFunctionDefinition().getName() != null
                && node.getFunctionRef().getFunctionDefinition().getName().getText() != null) {

            String functionName = node.getFunctionRef().getFunctionDefinition().getName().getText();
            // The library manager decides by function name whether the call is inlined or emitted
            // as a real call.
            if (!astController.getLibManager().isInlined(functionName)) {
                // not inlined: a function call is generated like it is handled for user
                // defined functions
                POUSignatureGetter f = null;
                if (node.getFunctionRef().getFunctionDefinition() != null) {
                    // The signature getter is created for, and applied to, the node containing the
                    // definition before it is handed to appendFunctionCall.
                    f = new POUSignatureGetter(astController,
                            node.getFunctionRef().getFunctionDefinition().parent());
                    node.getFunctionRef().getFunctionDefinition().parent().apply(f);
                    appendFunctionCall(node, node.getFunctionRef(),
                            node.getIlParam(), f, CommonOperationType.FUNCTION_CALL);
                } else {
                    // error
                    final String comment = CommonMapping.getErrorComment(
                            CommonOperationType.FUNCTION_CALL,
                            node.getFunctionRef().getFunctionName().getText(), node);

                    sourceController.append(null, null, comment, node);
                }
            } else {
                // generated function code writing its result in to the accumulator
                IType returnTypeFromFormalFunctionCall = new FuncRetTypeGetter(astController,
                        node.getFunctionRef().getFunctionDefinition())
                        .getReturnTypeFromFormalFunctionCall(node);
                String accumulatorReference = ILMapping.getAccumulatorReference(stackDepth,
                        toAccumulatorType(returnTypeFromFormalFunctionCall, astController));
                String newValue =
                        CodeGenUtils.generateCode(CommonMapping.getTabs(1), stackDepth, node, "",
                                astController,
                                sourceController.getVarSectionEndLine() + node.getLine(),
                                accumulatorReference);
                String comment = CommonMapping.getHeaderComment(CommonOperationType.FUNCTION_CALL,
                        functionName, node);
                sourceController.append(newValue, comment, "", node);
            }
        } else {
            final String comment = CommonMapping.getErrorComment(CommonOperationType.FUNCTION_CALL,
                    node.getFunctionRef().getFunctionName().getText(), node);
            sourceController.append(null, null, comment, node);
        }
    }

    /**
     * <p>
     * determine the accumulator type used in the parsing
     * </p>
     * 
     * @param type IType object of the instruction
     * @param astController Ast controller object used in the parsing
     * @return AccumulatorType accumulator type for the instruction
     */
    private static AccumulatorType toAccumulatorType(IType type, AstController astController) {
        if (type == null) {
            return null;
        }

        UserDefinedResolver recogniser = new UserDefinedResolver(astController);
        type.recogniseType(recogniser);

        // Arrays, function blocks and structures all map to TADDRESS. Any other aggregate, or an
        // elementary type without a matching constant, gives null. Example: a resolver reporting
        // STRUCTURE yields TADDRESS.
        if (recogniser.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED) {
            if (recogniser.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
                return AccumulatorType.TADDRESS;
            } else if (recogniser.getAggregateTypeName()
                    .equals(CompositeTypeConstants.FUNCTION_BLOCK)) {
                return AccumulatorType.TADDRESS;
            } else if (recogniser.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)) {
                return AccumulatorType.TADDRESS;
            }

        } else if (AccumulatorType.hasConst(recogniser.getElementaryType())) {
            return AccumulatorType.valueOf(recogniser.getElementaryType());
        }

        return null;
    }

    /**
     * An IL function call without formal parameters skips the inlining check and is always emitted
     * as a real call.
     */
    public void caseAFunctionIlOperation(AFunctionIlOperation node) {

        POUSignatureGetter f = null;
        // Without a definition only an error comment naming the function is written.
        if (node.getFunctionRef().getFunctionDefinition() != null) {
            f = new POUSignatureGetter(astController,
                    node.getFunctionRef().getFunctionDefinition().parent());
            node.getFunctionRef().getFunctionDefinition().parent().apply(f);
            appendFunctionCall(node, node.getFunctionRef(), node.getIlParam(), f,
                    CommonOperationType.FUNCTION_CALL);
        } else {
            // error
            final String comment = CommonMapping.getErrorComment(CommonOperationType.FUNCTION_CALL,
                    node.getFunctionRef().getFunctionName().getText(), node);

            sourceController.append(null, null, comment, node);
        }

    }

    public void caseAGeIlOperation(AGeIlOperation node) {
        appendBinaryOperation(node, ILOperationType.GE, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAGtIlOperation(AGtIlOperation node) {
        appendBinaryOperation(node, ILOperationType.GT, POUMapping.OperatorModifier.NORMAL);
    }

    /**
     * The label text stays null if any link of the label reference is missing, and appendJump then
     * reports it.
     */
    public void caseAJmpcIlOperation(AJmpcIlOperation node) {
        String label = null;

        if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null
                && node.getLabelRef().getLabelRef().getText() != null) {
            label = node.getLabelRef().getLabelRef().getText();
        }
        appendJump(node, label, ILOperationType.JMPC, POUMapping.OperatorModifier.CONDITIONAL);
    }

    public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
        String label = null;
        if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null
                && node.getLabelRef().getLabelRef().getText() != null) {
            label = node.getLabelRef().getLabelRef().getText();
        }

        appendJump(node, label, ILOperationType.JMPCN,
                POUMapping.OperatorModifier.CONDITIONAL_NEGATED);
    }

    public void caseAJmpIlOperation(AJmpIlOperation node) {
        String label = null;

        if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null
                && node.getLabelRef().getLabelRef().getText() != null) {
            label = node.getLabelRef().getLabelRef().getText();
        }

        appendJump(node, label, ILOperationType.JMP, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseALeIlOperation(ALeIlOperation node) {

        appendBinaryOperation(node, ILOperationType.LE, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseALoadIlOperation(ALoadIlOperation node) {
        appendLoad(node, ILOperationType.LD, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
        appendLoad(node, ILOperationType.LDN, POUMapping.OperatorModifier.NEGATED);
    }

    public void caseALtIlOperation(ALtIlOperation node) {
        appendBinaryOperation(node, ILOperationType.LT, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAModIlOperation(AModIlOperation node) {
        appendBinaryOperation(node, ILOperationType.MOD, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAMulIlOperation(AMulIlOperation node) {
        appendBinaryOperation(node, ILOperationType.MUL, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseANeIlOperation(ANeIlOperation node) {
        appendBinaryOperation(node, ILOperationType.NE, POUMapping.OperatorModifier.NORMAL);
    }

    /**
     * NOT has no operand. Nothing is emitted when the execution flow info carries no accumulator
     * types. Both the tracked accumulator type and the negation form come from that info, so NOT
     * on a BOOL accumulator uses BOOLEAN_NEGATED and NOT on other types uses NEGATED.
     */
    public void caseANotIlOperation(ANotIlOperation node) {

        if (IlExectionFlowUtils.hasAccumulatorTypes(node)) {
            final IType accType = IlExectionFlowUtils.getAccumulatorType(node);
            final AccumulatorType type = TypeSet.getType(astController, accType);

            setAccumulatorType(type);

            // operandVisitor is neither reset nor applied here, so its error flag, last value and
            // instance are those of the previous instruction that used it.
            if (operandVisitor.errorOccurred()) {
                String comment =
                        CommonMapping.getErrorComment(ILOperationType.NOT, "", node);
                sourceController.append(null, null, comment, node);

            } else {
                String code =
                        ILMapping.getNotOperation(stackDepth, type, getNegatedModifier(type));

                final IlInstructionTypes iit = new IlInstructionTypes(astController);
                node.apply(iit);
                code =
                        ILMapping.addChecksToInstr(stackDepth, code, ILOperationType.NOT,
                                operandVisitor.getValueLast(), new TypeSet(astController, node),
                                new Integer(node.getLine()).toString(),
                                operandVisitor.getInstance());
                sourceController.append(
                        code,
                        CommonMapping.getHeaderComment(ILOperationType.NOT, "", node), null, node);
            }
        }
    }

    public void caseAOrIlOperation(AOrIlOperation node) {
        appendBinaryOperation(node, ILOperationType.OR, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAOrnIlOperation(AOrnIlOperation node) {
        appendBinaryOperation(node, ILOperationType.ORN, POUMapping.OperatorModifier.NEGATED);
    }

    /**
     * R sets the tracked accumulator type to BOOL whatever the operand is. A failed operand lookup
     * or an invalid type set writes only an error comment. Otherwise getResetVariable receives the
     * depth, the last value, the VALUE and MASK forms and the shared flag.
     */
    public void caseAResetIlOperation(AResetIlOperation node) {
        operandVisitor.reset();
        node.apply(operandVisitor);
        setAccumulatorType(AccumulatorType.BOOL);
        if (operandVisitor.errorOccurred()) {
            String comment =
                    CommonMapping.getErrorComment(ILOperationType.R,
                            operandVisitor.getValueAsString(), node);

            sourceController.append(null, null, comment, node);
        } else {
            final TypeSet typeSet = new TypeSet(astController, node);
            if (!typeSet.isValid()) {
                String errorComment =
                        CommonMapping.getErrorComment(ILOperationType.R,
                                operandVisitor.getValueAsString(), node);

                sourceController.append(null, null, errorComment, node);

            } else {
                final String value =
                        ILMapping.getResetVariable(
                                stackDepth,
                                operandVisitor.getValueLast(),
                                operandVisitor.replaceMaskValuePlaceholder(
                                        CommonMapping.SharedVariablesElement.VALUE)
                                        .getAsUniqueString(),
                                operandVisitor.replaceMaskValuePlaceholder(
                                        CommonMapping.SharedVariablesElement.MASK)
                                        .getAsUniqueString(), operandVisitor.isShared(), typeSet);

                final String code =
                        ILMapping.addChecksToInstr(stackDepth, value, ILOperationType.R,
                                operandVisitor.getValueLast(), typeSet, new Integer(node.getLine())
                                        .toString(), operandVisitor.getInstance());
                // The header comment names the reset variable by its last value.
                sourceController.append(
                        code,
                        CommonMapping.getHeaderComment(ILOperationType.R,
                                operandVisitor.getValueLast(), node), null, node);
            }
        }
    }

    public void caseARetcIlOperation(ARetcIlOperation node) {
        appendReturn(node, ILOperationType.RETC, OperatorModifier.CONDITIONAL);
    }

    public void caseARetcnIlOperation(ARetcnIlOperation node) {
        appendReturn(node, ILOperationType.RETCN, OperatorModifier.CONDITIONAL_NEGATED);
    }

    public void caseARetIlOperation(ARetIlOperation node) {
        appendReturn(node, ILOperationType.RET, OperatorModifier.NORMAL);
    }

    /**
     * S follows the same steps as R, with getSetVariable, but only an invalid type set stops it.
     */
    public void caseASetIlOperation(ASetIlOperation node) {
        operandVisitor.reset();
        node.apply(operandVisitor);
        setAccumulatorType(AccumulatorType.BOOL);

        final TypeSet typeSet = new TypeSet(astController, node);
        if (!typeSet.isValid()) {
            String errorComment =
                    CommonMapping.getErrorComment(ILOperationType.S,
                            operandVisitor.getValueAsString(), node);

            sourceController.append(null, null, errorComment, node);

        } else {
            final String value =
                    ILMapping.getSetVariable(
                            stackDepth,
                            operandVisitor.getValueLast(),
                            operandVisitor.replaceMaskValuePlaceholder(
                                    CommonMapping.SharedVariablesElement.VALUE)
                                    .getAsUniqueString(),
                            operandVisitor.replaceMaskValuePlaceholder(
                                    CommonMapping.SharedVariablesElement.MASK).getAsUniqueString(),
                            operandVisitor.isShared(), typeSet);

            final String code =
                    ILMapping.addChecksToInstr(stackDepth, value, ILOperationType.S,
                            operandVisitor.getValueLast(), typeSet, new Integer(node.getLine())
                                    .toString(), operandVisitor.getInstance());
            sourceController.append(
                    code,
                    CommonMapping.getHeaderComment(ILOperationType.S,
                            operandVisitor.getValueLast().toString(), node), null, node);
        }
    }

    /**
     * ST and STN share appendStore; STN passes NEGATED, which becomes BOOLEAN_NEGATED for BOOL or
     * SAFEBOOL targets.
     */
    public void caseAStoreIlOperation(AStoreIlOperation node) {
        appendStore(node, ILOperationType.ST, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAStorenotIlOperation(AStorenotIlOperation node) {
        appendStore(node, ILOperationType.STN, POUMapping.OperatorModifier.NEGATED);
    }

    public void caseASubIlOperation(ASubIlOperation node) {
        appendBinaryOperation(node, ILOperationType.SUB, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAXorIlOperation(AXorIlOperation node) {
        appendBinaryOperation(node, ILOperationType.XOR, POUMapping.OperatorModifier.NORMAL);
    }

    public void caseAXornIlOperation(AXornIlOperation node) {
        appendBinaryOperation(node, ILOperationType.XORN, POUMapping.OperatorModifier.NEGATED);
    }

    // pushes the type set of a nested IL expression
    public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {

        // Stores the nested expression's type set at the current depth, then enters the next
        // level; appendExpression or appendCompare lowers it again. Example: from depth 0 this
        // fills typeSets[0] and makes stackDepth 1.
        typeSets[stackDepth] = new TypeSet(astController, node);
        stackDepth++;
    }

    /**
     * Runs before the labelled instruction's own hooks, so the C label comes before that
     * instruction's code.
     */
    public void inALabelledIlInstruction(ALabelledIlInstruction node) {
        if (node.getJumpTarget() != null && node.getJumpTarget().getLabel() != null
                && node.getJumpTarget().getLabel().getText() != null) {
            sourceController.append(POUMapping.getLabel(node.getJumpTarget().getLabel().getText()));
        } else {
            sourceController.append(null, null, CommonMapping.getLabelError(node), node);
        }
    }

    /**
     * The first use of a name stores 0 and each later use one more, so three calls of one instance
     * store 0, 1 and 2.
     */
    private void countInstanceName(final String instanceName) {

        int count = 0;
        if (instanceCounts.containsKey(instanceName)) {
            count = instanceCounts.get(instanceName) + 1;
        }

        instanceCounts.put(instanceName, count);
    }

    // processing of the complex expression
    @Override
    public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        // check if the operation is unreachable
        if (hasUnreachableError(node)) {
            // Returning before super also skips the in and out hooks, so stackDepth and typeSets
            // stay untouched for an unreachable nested expression.
            String comment = CommonMapping.getUnreachableComment(ILOperationType.AND, node);
            sourceController.append("", comment, null, node);
            return;
        }
        // super calls inAIlExpressionIlOperation, visits the nested instructions and then runs the
        // closing expression's out hook, which lowers stackDepth.
        super.caseAIlExpressionIlOperation(node);
    }

    /**
     * Each nested non-comparison expression is emitted through appendExpression when it closes,
     * lowering stackDepth by one; the N forms pass NEGATED.
     */
    public void outAAddIlExpression(AAddIlExpression node) {
        appendExpression(node, ILOperationType.ADD, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAAndIlExpression(AAndIlExpression node) {
        appendExpression(node, ILOperationType.AND, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAAndnIlExpression(AAndnIlExpression node) {
        appendExpression(node, ILOperationType.ANDN, POUMapping.OperatorModifier.NEGATED);
    }

    public void outADivIlExpression(ADivIlExpression node) {
        appendExpression(node, ILOperationType.DIV, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAGeIlExpression(AGeIlExpression node) {
        appendExpression(node, ILOperationType.GE, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAGtIlExpression(AGtIlExpression node) {
        appendExpression(node, ILOperationType.GT, POUMapping.OperatorModifier.NORMAL);
    }

    public void outALeIlExpression(ALeIlExpression node) {
        appendExpression(node, ILOperationType.LE, POUMapping.OperatorModifier.NORMAL);
    }

    public void outALtIlExpression(ALtIlExpression node) {
        appendExpression(node, ILOperationType.LT, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAModIlExpression(AModIlExpression node) {
        appendExpression(node, ILOperationType.MOD, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAMulIlExpression(AMulIlExpression node) {
        appendExpression(node, ILOperationType.MUL, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAOrIlExpression(AOrIlExpression node) {
        appendExpression(node, ILOperationType.OR, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAOrnIlExpression(AOrnIlExpression node) {
        appendExpression(node, ILOperationType.ORN, POUMapping.OperatorModifier.NEGATED);
    }

    public void outASubIlExpression(ASubIlExpression node) {
        appendExpression(node, ILOperationType.SUB, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAXorIlExpression(AXorIlExpression node) {
        appendExpression(node, ILOperationType.XOR, POUMapping.OperatorModifier.NORMAL);
    }

    public void outAXornIlExpression(AXornIlExpression node) {

        appendExpression(node, ILOperationType.XORN, POUMapping.OperatorModifier.NEGATED);
    }

}

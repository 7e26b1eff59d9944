/*
 * Walks an IEC 61131 syntax tree and attaches to each instruction-list instruction an AccuVariable
 * recording the accumulator's type before (start) and after (end) that instruction. The fields
 * operandType, startType and endType carry type information between callbacks. Variable references
 * and literal operands set operandType, operator handlers set endType, and each instruction's end
 * handler packs both into the AccuVariable, then moves endType into startType for the next
 * instruction. A nested instruction list inside an expression instruction is resolved by a
 * separate child visitor, and its last instruction's end type becomes the outer end type. Jump,
 * return and conditional function block call instructions get the accumulator symbol as their
 * condition.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InlineFunctionReturnTypeVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Resolves start and end types of accumulators
 *
 */
public class ResolveAccuVisitor extends StateControlledVisitor {

    /**
     * Pou variable table
     */
    private ISymbolTable symbolTable = null;
    /**
     * Currently processed operand type
     */
    private IType operandType = null;

    /**
     * Start TypeReference for the currently active accumulator.
     */
    private IType startType;
    /**
     * End TypeReference for the currently active accumulator.
     */
    private IType endType;
    /**
     * Whether an inline standard function call is being processed
     */
    private boolean inInlineCall = false;
    /**
     * Identifier for the currently active accumulator.
     */
    private String accuName = ETypes.ACCUMULATOR.getTypeName();
    /**
     * Nesting depth for nested instruction lists
     */
    private int nestingDepth = -1;

    /**
     * PouType of the function or function block currently being called. It is set when a call
     * begins and cleared when it ends. Parameter assignments and unbound variable references look
     * up element types by name in it.
     */
    private PouType calleeType;

    // ------------------------
    //   JumpInstruction
    // ------------------------

    /**
     * Check if an accumulator exists for the jump condition, and stop traversal
     */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction insn) {
        // Only conditional jumps take a condition; unconditional ones are left untouched.
        if (!insn.isUnconditional()) {
            // The condition is set only when the current accumulator name maps to exactly one
            // entry and that entry is an AccuVariable; otherwise it stays unset and nothing is
            // reported.
            ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
            if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
                insn.setJumpCondition(entries.get(0));
            }
        }
        // NO_TRAVERSAL keeps this visitor from descending into the jump's children.
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

// ------------------------
//   ParameterAssignment
// ------------------------

    /**
     * Check types of the target references
     */
    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment param) {
        AParamVariableReference target = param.getTarget();
        // The whole check is skipped inside inline standard function calls, where
        // actOnFunctionCallInstructionBegin sets inInlineCall.
        if (!inInlineCall) {
            if (target != null) {
                // A separate ParameterSymbolClassCheckVisitor inspects the assignment, and any
                // errors it collects are copied into this visitor.
                ParameterSymbolClassCheckVisitor psccv = new ParameterSymbolClassCheckVisitor();
                param.acceptWalker(psccv);
                if (psccv.hasError()) {
                    addProblems(psccv.getErrors());
                }

                try {
                    String name = target.getName();
                    IType type = null;
                    // For an input parameter, the type comes from the callee's declared element of
                    // the same name. A missing element throws, and the catch below turns that into
                    // a reported internal error.
                    if (param.getDirection() == DirectionEnum.PARAM_IN) {
                        TypeReference ref = this.calleeType.lookupElement(name);
                        if (ref != null) {
                            type = ref.getReferencedType();
                        } else {
                            throw new InternalCompilerException("Could not find type reference.");
                        }
                    } else if (param.getDirection() == DirectionEnum.PARAM_OUT) {
                        // For an output parameter, the type is taken from the target reference
                        // itself.
                        type = target.getType();
                    }
                    // The resolved type is only tested for null here. A direction other than
                    // PARAM_IN or PARAM_OUT also leaves it null and is reported the same way.
                    if (type == null) {
                        String msg = String.format("No type assigned to variable %s", name);
                        reportNodeProblem(param, EProblemType.INTERNAL_ERROR, msg);
                    }
                } catch (InternalCompilerException e) {
                    reportInternalError(e, param);
                }
            } else {
                reportNodeProblem(param, EProblemType.INTERNAL_ERROR, "No variable reference exists for Parameter Assignment");
            }
        }
    }

// ------------------------
//   Event Handlers
// ------------------------

    /**
     * Increases nesting depth and updates used accumulator name
     */
    @Override
    public void actOnInstructionListBegin(InstructionList iList) {
        // nestingDepth starts at -1, so the outermost list gets depth 0 and an accumulator name
        // ending in "0". A list nested one level deeper gets a name ending in "1".
        this.nestingDepth++;
        this.accuName = ETypes.ACCUMULATOR.getName() + nestingDepth;
    }

    /**
     * Decreases nesting depth and updates used accumulator name
     */
    @Override
    public void actOnInstructionListEnd(InstructionList iList) {
        // Restores the enclosing list's depth and accumulator name, so depth and name stay paired
        // on the way out.
        this.nestingDepth--;
        this.accuName = ETypes.ACCUMULATOR.getName() + nestingDepth;
    }

    /**
     * Stores the symbol table for the current pou
     */
    @Override
    public void actOnSymbolTableBegin(SymbolTable table) {
        // The traverseIec61131* methods also assign the symbol table directly, before the POU's
        // code frames are walked.
        this.symbolTable = table;
    }

    /**
     * Stops traversal ...
     */
    @Override
    public void actOnStatementListBegin(StatementList list) {
        // Structured text statement lists have no accumulator, so they are not descended into.
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Sets the reference type.
     */
    @Override
    public void actOnVariableReferenceBegin(VariableReference vari) {
        // A reference bound to a declared variable supplies the operand type that
        // actOnSimpleInstructionEnd later turns into the accumulator end type.
        if (vari.getReferencedVariable() != null) { //get the operand type for resolving the accumulators
            this.operandType = vari.getType();
            if (this.operandType == null) {
                // The reference's own errors are copied first. The generic UNDECLARD_TYPE message
                // is added only if the visitor still holds no errors at all after that.
                addProblems(vari.getErrors());
                if (getErrors().isEmpty()) {
                    reportNodeProblem(vari, EProblemType.UNDECLARD_TYPE,
                            String.format("Unable to get referenced type of '%s'", vari.getName()));
                }
            }
        } else if (this.calleeType != null) {
            //might be a paraminput or paramoutput thingy
            try {
                String name = vari.getName();
                TypeReference typeRef = calleeType.lookupElement(name);
                if (typeRef != null) {
                    this.operandType = typeRef.getReferencedType();
                } else {
                    String msg = String.format("No referenced type found for %s", name);
                    reportNodeProblem(vari, EProblemType.UNDECLARD_TYPE, msg);
                }
            } catch (InternalCompilerException e) {
                reportInternalError(e, vari);
            }
        }
    }

    /**
     * Sets the accumulator state for simple instructions
     */
    @Override
    public void actOnSimpleInstructionEnd(SimpleInstruction insn) {
        // Without exactly one AccuVariable under the current name, the instruction gets no
        // accumulator state at all.
        ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
        if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
            // Each instruction gets its own new AccuVariable, so every instruction carries a
            // separate start/end snapshot.
            AccuVariable accuVar = new AccuVariable(accuName);
            TypeReference typeRef = new TypeReference(ETypes.ACCUMULATOR.getTypeName());
            typeRef.setReferencedType(InternalTypes.lookupType(ETypes.ACCUMULATOR.getTypeName()));
            accuVar.setDeclaredType(typeRef);

            // The operand sets the end type only when no operator handler has set it already and
            // the operator is not ST. Example: "LD x" with x of type INT gives end INT. A
            // following "GT y" already has end BOOL from actOnGtOperatorBegin, so y's INT does not
            // override it.
            if (this.operandType != null && endType == null && !(insn.getOperator() instanceof STOperator)) {
                // An operand of DIAG_ITEM type yields a BOOL accumulator instead of its own type.
                if (operandType.getTypeQualifier() == ETypes.DIAG_ITEM) {
                    this.endType = TypeFactory.createElementaryType(ETypes.BOOL);
                } else {
                    this.endType = this.operandType;
                }

            }
            // Cleared so that a later instruction without an operand cannot reuse a stale operand
            // type.
            this.operandType = null;  //erase operand type for next call
            // LD replaces the accumulator, so its start type is the loaded type rather than the
            // previous instruction's result. In "LD x" with x of type INT, both start and end
            // become INT.
            if (insn.getOperator() instanceof LDOperator) {
                this.startType = this.endType;
            }
            if (startType != null) {
                accuVar.setStartType(this.startType);
            }
            if (endType != null) {
                accuVar.setEndType(this.endType);
            } else {
                // The accumulator is still attached below even when its end type is missing; only
                // a problem is recorded.
                reportNodeProblem(insn, EProblemType.INTERNAL_ERROR, "[Compiler Error] Unresolved Accumulator Found.");
            }
            insn.setAccuState(accuVar);
            // The end type becomes the next instruction's start type, and endType is cleared so
            // the next instruction must set it again.
            this.startType = this.endType;
            this.endType = null;
        }
    }

    /**
     * Sets the accumulator state for expression instructions
     */
    @Override
    public void actOnExpressionInstructionEnd(ExpressionInstruction insn) {
        // Runs after traverseExpressionInstruction has visited the operator and any nested list,
        // so endType may already come from the nested list's last instruction.
        ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
        if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
            AccuVariable accuVar = new AccuVariable(accuName);
            TypeReference typeRef = new TypeReference(ETypes.ACCUMULATOR.getTypeName());
            typeRef.setReferencedType(new IntegralType(ETypes.ACCUMULATOR));
            accuVar.setDeclaredType(typeRef);

            // The start type must be left over from the previous instruction, because this handler
            // never derives one itself.
            if (this.startType != null) {
                accuVar.setStartType(this.startType);
            } else {
                reportNodeProblem(insn, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
            }
            // Comparison and equality results are forced to BOOL even after the nested list
            // supplied its end type. Example: for "GT( LD a ADD b )", the nested list ends as INT,
            // but the accumulator after GT is BOOL.
            if (insn.getOperator() instanceof ComparisonOperator || insn.getOperator() instanceof EqualityOperator) {
                this.endType = lookupBoolType();
            }
            if (endType != null) {
                accuVar.setEndType(this.endType);
            } else {
                reportNodeProblem(insn, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
            }
            insn.setAccuState(accuVar);
            this.startType = this.endType;
            this.endType = null;
        }
    }

    /**
     * Sets the call condition and the callee type for function block call instructions
     */
    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction insn) {
        // After a function block call, the accumulator type is unknown, so both types are cleared.
        this.startType = null;
        this.endType = null;
        // A conditional call takes the current accumulator as its call condition, using the same
        // single-AccuVariable rule as jumps.
        if (!insn.isUnconditional()) {
            ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
            if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
                insn.setCallCondition((AccuVariable) entries.get(0));
            }
        }
        // The callee's PouType is stored so that parameter assignments and references inside the
        // call can look up its elements.
        PouType calleeType = insn.getFBReference().getReferencedType();
        this.calleeType = calleeType;
    }

    /**
     * Remove the current callee type so that we cannot access it outside a function hereafter
     *
     * @param insn - function block call instruction for which this call is called
     */
    @Override
    public void actOnFBCallInstructionEnd(FBCallInstruction insn) {
        // Cleared so that variable references after the call are not resolved against the callee's
        // elements.
        this.calleeType = null;
    }

    /**
     * Stores the inline flag and the callee type for function call instructions
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction insn) {
        // The inline flag suppresses the parameter assignment checks for this call. startType is
        // cleared, so the start type recorded at the end is only what the parameter traversal
        // leaves behind.
        this.inInlineCall = insn.isInline();
        this.calleeType = insn.getReferencedFunction().getReferencedType();
        this.startType = null;
    }

    /**
     * Sets the accumulator state for function call instructions
     */
    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction insn) {
        // Call state is reset before the accumulator is built, so later references are not
        // resolved against this callee.
        this.inInlineCall = false;
        this.calleeType = null;
        ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
        if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
            AccuVariable accuVar = new AccuVariable(accuName);
            TypeReference typeRef = new TypeReference(ETypes.ACCUMULATOR.getTypeName());
            typeRef.setReferencedType(new IntegralType(ETypes.ACCUMULATOR));
            accuVar.setDeclaredType(typeRef);

            if (this.startType != null) {
                accuVar.setStartType(this.startType);
            }
            // A non-inline call ends with the callee's declared return type. An inline standard
            // function instead gets a common type computed over its inputs by
            // InlineFunctionReturnTypeVisitor.
            if (!insn.isInline()) {
                accuVar.setEndType(insn.getReferencedFunction().getReferencedType().getReturnType().getReferencedType());
            } else {
                InlineFunctionReturnTypeVisitor ifrtv = new InlineFunctionReturnTypeVisitor();
                insn.acceptWalker(ifrtv);
                if (ifrtv.getResultType() != null) {
                    accuVar.setEndType(ifrtv.getResultType());
                } else {
                    reportNodeProblem(insn, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "Cannot find a common type among inputs to standard function: " + insn.getInlineFunction().getFunctionName());
                }
            }
            insn.setAccuState(accuVar);
            // The next instruction starts from this call's end type. That type is null if the
            // inline type could not be found.
            this.startType = accuVar.getEndType();
        }
    }


// ------------------------
//   Operator processing
// ------------------------

    /**
     * Sets end type of ST Operator to the current start typed.
     */
    @Override
    public void actOnSTOperatorEnd(STOperator op) {
        // ST stores the accumulator without changing it, so its end type equals its start type.
        // actOnSimpleInstructionEnd then skips the operand for ST.
        this.endType = this.startType;
    }

    /**
     * Sets start and end types for S Operator to boolean.
     */
    @Override
    public void actOnSOperatorEnd(SOperator op) {
        // S and R work on booleans, so both start and end are forced to BOOL, whatever type the
        // accumulator had before.
        this.endType = lookupBoolType();
        this.startType = lookupBoolType();
    }

    /**
     * Sets start and end types for R Operator to boolean.
     */
    @Override
    public void actOnROperatorEnd(ROperator op) {
        this.endType = lookupBoolType();
        this.startType = lookupBoolType();
    }

    /**
     * Sets end type of NOT Operator to the current start typed.
     */
    @Override
    public void actOnNotOperatorBegin(NotOperator op) {
        // NOT leaves the accumulator type unchanged.
        this.endType = this.startType;
    }

    /**
     * Handle GE operator
     */
    @Override
    public void actOnGeOperatorBegin(GeOperator op) {
        // Set at operator begin, so endType is already non-null when actOnSimpleInstructionEnd
        // runs, and the compared operand's type does not override BOOL.
        this.endType = lookupBoolType();
    }

    /**
     * Handle GT operator
     */
    @Override
    public void actOnGtOperatorBegin(GtOperator op) {
        this.endType = lookupBoolType();
    }

    /**
     * Handle EQ operator
     */
    @Override
    public void actOnEqOperatorBegin(EqOperator op) {
        this.endType = lookupBoolType();
    }

    /**
     * Handle NE operator
     */
    @Override
    public void actOnNeOperatorBegin(NeOperator op) {
        this.endType = lookupBoolType();
    }

    /**
     * Handle LT operator
     */
    @Override
    public void actOnLtOperatorBegin(LtOperator op) {
        this.endType = lookupBoolType();
    }

    /**
     * Handle LE operator
     */
    @Override
    public void actOnLeOperatorBegin(LeOperator op) {
        this.endType = lookupBoolType();
    }

    /**
     * Process unary plus operators.
     * IL does not allow unary operators, thus we signal an error.
     */
    @Override
    public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator op) {
        // Only a syntax problem is reported; traversal continues normally.
        reportNodeProblem(op, EProblemType.SYNTAX_ERROR, "Unary Operator not allowed");
    }

    /**
     * Process unary minus operators.
     * IL does not allow unary operators, thus we signal an error.
     */
    @Override
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator op) {
        reportNodeProblem(op, EProblemType.SYNTAX_ERROR, "Unary Operator not allowed");
    }

    /**
     * Stop traversal of index reference segment, since we can't resolve accus there
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment irs) {
        // Without this stop, variable references inside an array index would overwrite operandType
        // with the index variable's type.
        this.setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Retrieve the operand type (for non variable literals)
     */
    @Override
    public void actOnOperandExpressionBegin(OperandExpression op) {
        // Only literals are handled here; variable operands get their type through
        // actOnVariableReferenceBegin.
        if (op.getOperand() instanceof ALiteral) {
            this.operandType = op.getOperand().getType();
        }
    }

    // ------------------------
    //   Traversals
    // ------------------------

    /**
     * Get the internal boolean type
     *
     * @return the internal bool type, or null if it cannot be found
     */
    private IType lookupBoolType() {
        // Returns null when InternalTypes has no BOOL registered. Callers then see a null end
        // type, which is reported as an unresolved accumulator.
        IType result = null;
        IType type = InternalTypes.lookupType(ETypes.BOOL.getTypeName());
        if (type != null) {
            result = type;
        }
        return result;
    }

    /**
     * Custom traversal, different recursion behaviour
     */
    @Override
    public void traverseExpressionInstruction(ExpressionInstruction insn) {
        // Jump labels attached to the instruction are visited first, while the state is still
        // WORKING.
        List<JumpLabel> labels = insn.getJumpLabels();
        //recurse
        if (this.getState() == VisitorStateEnum.WORKING && labels != null) {
            ListIterator<JumpLabel> lit = labels.listIterator();
            while (lit.hasNext()) {
                lit.next().acceptWalker(this);
            }
        }
        AOperator op = insn.getOperator();
        // The accumulator state and nested list are read before the begin callback runs.
        AccuVariable accu = insn.getAccuState();
        InstructionList nested = insn.getInstructionList();

        actOnExpressionInstructionBegin(insn);
        if (this.getState() == VisitorStateEnum.WORKING && op != null) {
            // The operator is visited before the nested list, so comparison begin handlers set
            // endType to BOOL first.
            op.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.WORKING && nested != null) {
            if (nested.hasEntries()) {
                // The nested list uses a separate visitor, so its start, end and operand state
                // cannot overwrite this instruction's. Example: an outer visitor at depth 0 hands
                // depth 0 to the child, whose list begin raises it to 1, so nested instructions
                // use the name ending in "1".
                ResolveAccuVisitor accuVisitor = createNestedVisitor();
                nested.acceptWalker(accuVisitor);
                //Transfer the errors from the nested visitor into this instance.
                if (accuVisitor.hasError()) {
                    addProblems(accuVisitor.getErrors());
                }

                //the last element of a nested list sets the end type of the current accu for an expression instruction
                AInstruction lastInstruction = nested.getLastElement();
                // Unlike other problems here, a missing last instruction is thrown rather than
                // reported, and nothing in this method catches it.
                if (lastInstruction == null) {
                    throw new InternalCompilerException("Could not find instruction.");
                }
                IType accuEndType = lastInstruction.getAccuState().getEndType();
                // An UNDEFINED end type from the nested list is reported, and endType keeps its
                // prior value.
                if (accuEndType.getTypeQualifier() != ETypes.UNDEFINED) {
                    this.endType = accuEndType;
                } else {
                    reportNodeProblem(insn, EProblemType.INTERNAL_ERROR, "Unresolved Accumulator Found.");
                }
            } else {
                reportNodeProblem(insn, EProblemType.SYNTAX_ERROR, "IL Expression is empty.");
            }
        }

        if (this.getState() == VisitorStateEnum.WORKING && accu != null) {
            accu.acceptWalker(this);
        }

        // A NO_TRAVERSAL set by any child is cleared here, so the end handler still runs and
        // sibling nodes are visited.
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }

        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnExpressionInstructionEnd(insn);
        }
    }

    /**
     * Convenience method for creating nested visitor instances for inner instruction lists
     *
     * @return the nested ResolveAccuVisitor instance
     */
    private ResolveAccuVisitor createNestedVisitor() {
        // Only the accumulator name, depth and symbol table are copied. The child starts with null
        // start, end and operand types, no callee and no inline flag.
        ResolveAccuVisitor accuVisitor = new ResolveAccuVisitor();
        accuVisitor.accuName = this.accuName;
        accuVisitor.nestingDepth = this.nestingDepth;
        accuVisitor.symbolTable = this.symbolTable;
        return accuVisitor;
    }



    /*
     * The next set of methods overrides the standard traversal methods to trigger state changes.
     */

    @Override
    public void traverseParameterAssignment(ParameterAssignment param) {
        // The begin check runs before the source expression and the source instruction list are
        // walked.
        actOnParameterAssignmentBegin(param);
        //recurse down
        Expression source = param.getSource();
        InstructionList list = param.getSourceList();
        if (this.getState() == VisitorStateEnum.WORKING && source != null) {
            source.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.WORKING && list != null) {
            list.acceptWalker(this);
        }
        //reset state
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        //action depends on state
        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnParameterAssignmentEnd(param);
        }
    }

    @Override
    public void actOnReturnInstructionBegin(ReturnInstruction insn) {
        // Uses the same single-AccuVariable rule as jumps, but does not stop traversal of the
        // return instruction's children.
        if (!insn.isUnconditional()) {
            ArrayList<ISymbol> entries = symbolTable.lookup(accuName);
            if (entries.size() == 1 && entries.get(0) instanceof AccuVariable) {
                insn.setReturnCondition(entries.get(0));
            }
        }
    }

    @Override
    public void traverseAst(Ast ast) {
        // Only the POU table below the tree root is walked.
        actOnAstBegin(ast);
        PouTable pouTable = ast.getPouTable();
        if (this.getState() == VisitorStateEnum.WORKING && pouTable != null) {
            pouTable.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnAstEnd(ast);
        }
    }

    @Override
    public void traverseIec61131Function(Iec61131Function fun) {
        actOnIec61131FunctionBegin(fun);
        // The symbol table is switched to the function's own table after the begin callback and
        // before its code frames are walked, so accumulator lookups use this POU's declarations.
        this.symbolTable = fun.getSymbolTable();
        CodeFrameList list = fun.getCodeFrameList();
        if (this.getState() == VisitorStateEnum.WORKING && list != null) {
            list.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionEnd(fun);
        }
    }

    @Override
    public void traverseIec61131FunctionBlock(Iec61131FunctionBlock fub) {
        actOnIec61131FunctionBlockBegin(fub);
        // Same order as for functions, using the function block's symbol table.
        this.symbolTable = fub.getSymbolTable();
        CodeFrameList list = fub.getCodeFrameList();
        if (this.getState() == VisitorStateEnum.WORKING && list != null) {
            list.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionBlockEnd(fub);
        }
    }

    @Override
    public void traverseIec61131Program(Iec61131Program fub) {
        actOnIec61131ProgramBegin(fub);
        // Same order as for functions, using the program's symbol table.
        this.symbolTable = fub.getSymbolTable();
        CodeFrameList list = fub.getCodeFrameList();
        if (this.getState() == VisitorStateEnum.WORKING && list != null) {
            list.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnIec61131ProgramEnd(fub);
        }
    }
}

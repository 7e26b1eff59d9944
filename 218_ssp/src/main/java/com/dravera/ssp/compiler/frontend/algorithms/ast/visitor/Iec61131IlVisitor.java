/*
 * Builds the compiler's AST instruction objects from an IEC 61131-3 Instruction List parse tree.
 * visitInstructionList is the entry point. It passes each instruction context to parseInstruction,
 * which checks which child alternative is present and calls the matching parse method for that
 * construct. Those methods build operators, operands and parameter assignments, and hand literal
 * and variable conversion to a new Iec61131BaseVisitor. The only shared state is
 * pendingJumpLabels, which holds labels seen before an instruction until the next instruction is
 * produced, so instructions must be parsed in source order. Labels still pending at the end are
 * placed on an EmptyInstruction. Parenthesised expression bodies and parameter values go through
 * parseSimpleInstrList, which has no label handling.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlExprOperatorContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlFBCallContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlFormalFunctCallContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlInstructionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlJumpOperationContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlOperandContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlOperandListContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlParamAssignmentContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlParamInstructionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlParamLastInstructionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlParamListContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlParamOutAssignmentContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlReturnOperatorContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlSimpleInstructionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlSimpleOperationContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IlSimpleOperatorContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.InstructionListContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.SimpleInstrListContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A Custom-Visitor implementation for parsing IL code.
 *
 */
public class Iec61131IlVisitor {

    /**
     * The JumpLabels that have been found, but are not used yet.
     */
    private ArrayList<JumpLabel> pendingJumpLabels = null;

    /**
     * Parses the IL text lines.
     *
     * @param ctx The parentcontext, where the InstructionList is defined.
     * @return The parsed InstructionList.
     */
    public InstructionList visitInstructionList(InstructionListContext ctx) {
        InstructionList instructionList = new InstructionList();

        // Children are parsed strictly in order because parseInstruction moves the labels
        // collected so far onto the next instruction it returns. A child that yields null, such as
        // a line holding only a label, adds nothing to the list but leaves its label pending.
        for (IlInstructionContext child : ctx.ilInstruction()) {
            AInstruction instruction = parseInstruction(child);
            if (instruction != null) {
                instructionList.addStatement(instruction);
            }
        }

        /*
         * if attached jump labels are left at the end, and not attached to a
         * statement, add them to an empty instruction
         */
        if (pendingJumpLabels != null && !pendingJumpLabels.isEmpty()) {
            // The labels are copied into a new list before the field is reset, so the
            // EmptyInstruction keeps them. Example: a final line holding only 'end:' becomes an
            // EmptyInstruction labelled 'end'.
            List<JumpLabel> jumpLabels = new ArrayList<>();
            for (JumpLabel j : pendingJumpLabels) {
                jumpLabels.add(j);
            }
            AInstruction emptyInstruction = new EmptyInstruction();
            emptyInstruction.addJumpLabels(jumpLabels);
            instructionList.addStatement(emptyInstruction);
            // Resetting to null means a later call on the same visitor starts without stale
            // labels.
            pendingJumpLabels = null;
        }

        /*
         * SetUp the coordinates of the InstructionList using the coordinates
         * of the first and the last instruction
         */
        AInstruction firstInstruction = instructionList.getFirstElement();
        // Coordinates are set only when both a first and a last instruction exist, so a list with
        // no statements is returned without them.
        AInstruction lastInstruction = instructionList.getLastElement();
        if (firstInstruction != null && lastInstruction != null) {
            instructionList.setTextCoordinates(firstInstruction.getLocation(), lastInstruction.getLocation());
        }
        return instructionList;
    }

    /**
     * Visits a single instruction in a instruction list.
     *
     * @param ctx The Parse tree that describes the instruction.
     * @return The parsed AInstruction.
     */
    private AInstruction parseInstruction(IlInstructionContext ctx) {
        AInstruction instruction = null;

        // The list is created lazily because the field is set to null each time its labels are
        // handed to an instruction.
        if (pendingJumpLabels == null) {
            pendingJumpLabels = new ArrayList<>();
        }

        if (ctx.IDENTIFIER() != null) {
            final CToken identifierToken = (CToken) ctx.IDENTIFIER().getSymbol();
            final JumpLabel jumpLabel = new JumpLabel();
            // Labels are stored lowercased, as are jump targets in parseJumpOperation, so 'Loop:'
            // and 'JMP LOOP' name the same label.
            jumpLabel.setJumpLabel(identifierToken.getText().toLowerCase());
            jumpLabel.setTextCoordinates(identifierToken);

            // The label is only queued here. It is attached once the instruction on this line is
            // built, or to a later instruction if this line yields none.
            pendingJumpLabels.add(jumpLabel);
        }

        // ilSimpleOperation
        if (ctx.ilSimpleOperation() != null) {
            // At most one alternative is taken. If none is present the instruction stays null and
            // any queued labels wait for the next instruction.
            instruction = parseSimpleOperation(ctx.ilSimpleOperation());
        } // ilExpression
        else if (ctx.ilExpression() != null) {
            instruction = parseExpression(ctx.ilExpression());
        } // ilJumpOperation
        else if (ctx.ilJumpOperation() != null) {
            instruction = parseJumpOperation(ctx.ilJumpOperation());
        } // ilFBCall
        else if (ctx.ilFBCall() != null) {
            instruction = parseFBCall(ctx.ilFBCall());
        } // ilFormalFunctCall
        else if (ctx.ilFormalFunctCall() != null) {
            instruction = parseFormalFunctCall(ctx.ilFormalFunctCall());
        } // ilReturnOperator
        else if (ctx.ilReturnOperator() != null) {
            instruction = parseReturnOperator(ctx.ilReturnOperator());
        }

        // Labels are attached only to a real instruction. The field is then set to null rather
        // than cleared, and the next call makes a new list, so the list handed over is not reused.
        // Several label-only lines in a row therefore all end up on the same following
        // instruction.
        if(!pendingJumpLabels.isEmpty() && instruction != null){
            instruction.addJumpLabels(pendingJumpLabels);
            pendingJumpLabels = null;
        }
        return instruction;
    }

    /**
     * Visits a simpleOperation. A simpleOperation consists of a operator and an
     * optional operand, or of a functioncall (functionname and optional
     * operandlist).
     *
     * @param ctx the parsecontext.
     * @return The parsed AInstruction.
     */
    private AInstruction parseSimpleOperation(IlSimpleOperationContext ctx) {
        AInstruction instruction = null;

        // ilSimpleOperator
        if (ctx.ilSimpleOperator() != null) {
            // Operator form, e.g. 'ST x'. The instruction first takes the operator's location.
            // When an operand follows, the span is widened to run from the operator to the
            // operand.
            SimpleInstruction simpleInstruction = parseSimpleOperator(ctx.ilSimpleOperator());
            if (ctx.ilOperand() != null) {
                Expression operand = parseOperand(ctx.ilOperand());
                simpleInstruction.setOperand(operand);
                simpleInstruction.setTextCoordinates(simpleInstruction.getLocation(), operand.getLocation());
            }

            instruction = simpleInstruction;
        } // IDENTIFIER
        else if (ctx.IDENTIFIER() != null) {
            // Otherwise the line is a call by function name with an optional positional operand
            // list, and the call is located at the name token.
            CToken identifierToken = (CToken) ctx.IDENTIFIER().getSymbol();
            instruction = new FunctionCallInstruction();
            ((FunctionCallInstruction) instruction).setReferencedFunction(new FunctionReference(identifierToken));
            instruction.setTextCoordinates(identifierToken);

            // Without an operand list no parameter assignments are set here. This differs from
            // parseFormalFunctCall, which sets an empty list.
            if (ctx.ilOperandList() != null) {
                ArrayList<ParameterAssignment> list = parseOperandList(ctx.ilOperandList());
                ((FunctionCallInstruction) instruction).setParameterAssignments(list);
            }
        }

        return instruction;
    }

    /**
     * Parsed a simpleInstruction.
     *
     * @param ctx The parsetree.
     * @return The parsed SimpleInstruction.
     */
    private SimpleInstruction parseSimpleOperator(IlSimpleOperatorContext ctx) {
        AOperator operator = null;

        // Expression operators can also appear in this unparenthesised form. parseExprOperator
        // returns null when none of its tokens match, and that case ends in the exception below.
        if (ctx.ilExprOperator() != null) {
            operator = parseExprOperator(ctx.ilExprOperator());
        } else if (ctx.LD() != null) {
            operator = new LDOperator();
        } else if (ctx.LDN() != null) {
            // LDN and STN reuse the LD and ST operator classes with setNot() called, instead of
            // using separate classes.
            operator = new LDOperator();
            ((LDOperator) operator).setNot();
        } else if (ctx.ST() != null) {
            operator = new STOperator();
        } else if (ctx.STN() != null) {
            operator = new STOperator();
            ((STOperator) operator).setNot();
        } else if (ctx.NOT() != null) {
            operator = new NotOperator();
        } else if (ctx.S() != null) {
            operator = new SOperator();
        } else if (ctx.R() != null) {
            operator = new ROperator();
        }

        SimpleInstruction instruction = new SimpleInstruction();

        // An operator context that matches none of the branches is reported as an internal
        // compiler error rather than producing an instruction without an operator.
        if (operator == null) {
            throw new InternalCompilerException("unexpected instruction operator.");
        }

        instruction.setOperator(operator);
        // The operator is located at the context's first token and the instruction takes that
        // location. parseSimpleOperation may later widen it to include the operand.
        operator.setTextCoordinates((CToken) ctx.getStart());
        instruction.setLocation(operator.getLocation());

        return instruction;
    }

    /**
     * Parses the Operands. They are either Literals, VariableReferences or
     * EnumLiterals.
     *
     * @param ctx The parse tree.
     * @return The parsed operand as Expression.
     */
    private Expression parseOperand(IlOperandContext ctx) {
        Expression operandExpr = null;
        // A new Iec61131BaseVisitor is created on each call to do the literal, variable and enum
        // conversions.
        Iec61131BaseVisitor extractor = new Iec61131BaseVisitor();

        if (ctx.constants() != null) {
            // Constants go through the base visitor's static literal-to-expression conversion. The
            // other two cases wrap the reference or enum literal in an OperandExpression that
            // takes the operand's location.
            operandExpr = Iec61131BaseVisitor.convertALiteralToExpression(extractor.visitConstants(ctx.constants()));
        } else if (ctx.symbolicVariable() != null) {
            // The true flag passed here differs from parseParamOutAssignment, which passes false
            // when converting its receiving variable.
            final VariableReference ref = extractor.visitSymbolicVariable(ctx.symbolicVariable(), true);
            operandExpr = new OperandExpression();
            ((OperandExpression) operandExpr).setOperand(ref);
            operandExpr.setLocation(ref.getLocation());
        } else if (ctx.enumeratedInitValue() != null) {
            final EnumLiteral enumLiteral = extractor.visitEnumeratedInitValue(ctx.enumeratedInitValue());
            operandExpr = new OperandExpression();
            ((OperandExpression) operandExpr).setOperand(enumLiteral);
            operandExpr.setLocation(enumLiteral.getLocation());
        }
        // If the context matches none of the three alternatives, null is returned.
        // parseOperandList checks for this and throws.
        return operandExpr;
    }

    /**
     * Visits an OperandList. This OperandList will be used as Parameterlist for
     * functions calls.
     *
     * @param ctx ParseTree for the operandlist.
     * @return Prepared List with ParameterAssignments.
     */
    private ArrayList<ParameterAssignment> parseOperandList(IlOperandListContext ctx) {
        ArrayList<ParameterAssignment> parentList = new ArrayList<>();

        /* Extract the operands */

        for (IlOperandContext child : ctx.ilOperand()) {
            Expression operandExpr = parseOperand(child);
            ParameterAssignment pAssign = new ParameterAssignment();

            // Operand-list entries are positional. No target is set, they are marked non-formal,
            // their direction is UNDEFINED, and they keep source order. Example: 'x, 5' yields two
            // assignments with sources x and 5.
            if (operandExpr == null) {
                throw new InternalCompilerException("Could not find operand.");
            } else {
                pAssign.setSource(operandExpr);
                pAssign.setLocation(operandExpr.getLocation());
                pAssign.setFormality(false);
                pAssign.setDirection(DirectionEnum.UNDEFINED);
                parentList.add(pAssign);
            }
        }

        return parentList;
    }

    /**
     * Parses an expression.
     *
     * @param ctx Tree that describes the expression.
     * @return Prepared ExpressionInstruction
     */
    private ExpressionInstruction parseExpression(IlExpressionContext ctx) {

        InstructionList prepareInstructionList = null;
        // The closing parenthesis token is read first because it also serves as the coordinates of
        // the LD instruction built below.
        CToken rParenToken = (CToken) ctx.RPAREN().getSymbol();

        // An operand written inside the parentheses before the nested instructions is turned into
        // an explicit LD of that operand, so the nested list begins by loading it.
        if (ctx.ilOperand() != null) {
            prepareInstructionList = new InstructionList();

            SimpleInstruction ldOp = new SimpleInstruction();
            ldOp.setOperator(new LDOperator());
            ldOp.setOperand(parseOperand(ctx.ilOperand()));
            // The generated LD has no source text of its own, so it is given the right parenthesis
            // token as its coordinates.
            ldOp.setTextCoordinates(rParenToken);

            prepareInstructionList.addStatement(ldOp);
        }

        InstructionList simpleInstrList = null;
        if (ctx.simpleInstrList() != null) {
            simpleInstrList = parseSimpleInstrList(ctx.simpleInstrList());
        }

        // If there is only a nested list, it is used directly. If both are present, the nested
        // statements are appended after the generated LD. Example: 'AND( a OR b )' gives an AND
        // expression over the list [LD a, OR b].
        if (simpleInstrList != null && prepareInstructionList == null) {
            prepareInstructionList = simpleInstrList;
        } else if (simpleInstrList != null) {
            for (AInstruction instr : simpleInstrList.getContainedStatements()) {
                prepareInstructionList.addStatement(instr);
            }
        }

        ExpressionInstruction expressionInstruction = new ExpressionInstruction();

        // With neither an operand nor a nested list, no instruction list is set on the expression.
        if (prepareInstructionList != null) {
            expressionInstruction.setInstructionList(prepareInstructionList);
        }

        // The operator comes from the expression's operator context, and the whole instruction
        // spans from the LPAREN token to the RPAREN token.
        expressionInstruction.setOperator(parseExprOperator(ctx.ilExprOperator()));
        expressionInstruction.setTextCoordinates((CToken) ctx.LPAREN().getSymbol(), rParenToken);

        return expressionInstruction;
    }

    /**
     * Parses the ExprOperators.
     *
     * @param ctx Parsrtree that describes the expressionoperator.
     * @return Prepared Operator which was parsed.
     */
    private AOperator parseExprOperator(IlExprOperatorContext ctx) {
        AOperator operator = null;

        // Both the AND keyword and the AND_OP token map to AndOperator.
        if (ctx.AND() != null || ctx.AND_OP() != null) {
            operator = new AndOperator();
        } else if (ctx.OR() != null) {
            operator = new OrOperator();
        } else if (ctx.XOR() != null) {
            operator = new XorOperator();
        } else if (ctx.ANDN() != null) {
            // ANDN, ORN and XORN reuse the base operator classes with setNot(true) rather than
            // separate classes.
            operator = new AndOperator();
            ((AndOperator) operator).setNot(true);
        } else if (ctx.ORN() != null) {
            operator = new OrOperator();
            ((OrOperator) operator).setNot(true);
        } else if (ctx.XORN() != null) {
            operator = new XorOperator();
            ((XorOperator) operator).setNot(true);
        } else if (ctx.ADD() != null) {
            operator = new AddOperator();
        } else if (ctx.SUB() != null) {
            operator = new SubOperator();
        } else if (ctx.MUL() != null) {
            operator = new MulOperator();
        } else if (ctx.DIV() != null) {
            operator = new DivOperator();
        } else if (ctx.MOD() != null) {
            operator = new ModOperator();
        } else if (ctx.GT() != null) {
            operator = new GtOperator();
        } else if (ctx.GE() != null) {
            operator = new GeOperator();
        } else if (ctx.EQ() != null) {
            operator = new EqOperator();
        } else if (ctx.LT() != null) {
            operator = new LtOperator();
        } else if (ctx.LE() != null) {
            operator = new LeOperator();
        } else if (ctx.NE() != null) {
            operator = new NeOperator();
        }

        // When no token matched, null is returned without coordinates. parseSimpleOperator throws
        // on that, while parseExpression passes it on as the expression's operator.
        if (operator != null) {
            operator.setTextCoordinates((CToken) ctx.getStart(), (CToken) ctx.getStop());
        }

        return operator;
    }

    /**
     * Parses a JumpOperation.
     *
     * @param ctx The parse tree.
     * @return JumpInstruction.
     */
    private JumpInstruction parseJumpOperation(IlJumpOperationContext ctx) {

        JumpLabel jumpLabel = new JumpLabel();
        // The target name is lowercased to match the labels recorded by parseInstruction, so jump
        // targets are compared case-insensitively.
        CToken token = (CToken) ctx.IDENTIFIER().getSymbol();
        jumpLabel.setJumpLabel(token.getText().toLowerCase());
        jumpLabel.setTextCoordinates(token);

        // The instruction is located at the context's first token. The unconditional jump sets
        // neither modifier, JMPC sets the C modifier and JMPCN sets the CN modifier.
        JumpInstruction retJump = new JumpInstruction((CToken) ctx.getStart());

        if (ctx.JMPC() != null) {
            retJump.setModC(true);
        } else if (ctx.JMPCN() != null) {
            retJump.setModCN(true);
        }

        retJump.setJumpLabel(jumpLabel);
        return retJump;
    }

    /**
     * Creates a FBCall.
     *
     * @param ctx ILFBCallContext
     * @return FBCallInstruction.
     */
    private FBCallInstruction parseFBCall(IlFBCallContext ctx) {
        FBCallInstruction fbCall = new FBCallInstruction();

        // CALC/CALCN
        if (ctx.CALC() != null) {
            // CALC and CALCN set the C or CN modifier. The unconditional form leaves both unset.
            fbCall.setModC(true);
        } else if (ctx.CALCN() != null) {
            fbCall.setModCN(true);
        }

        // Get the text position.
        fbCall.setTextCoordinates((CToken) ctx.getStart());

        // Parameters
        if (ctx.ilParamList() != null) {
            // A parameter list yields the assignments built by parseParamList. Only the
            // operand-list form explicitly marks the call non-formal. Otherwise the formal flag
            // keeps whatever value FBCallInstruction starts with.
            fbCall.setParameterAssignments(parseParamList(ctx.ilParamList()));
        } else if (ctx.ilOperandList() != null) {
            fbCall.setParameterAssignments(parseOperandList(ctx.ilOperandList()));
            fbCall.setFormal(false);
        }

        // referenced fb
        fbCall.setFBReference(new PouReference((CToken) ctx.IDENTIFIER().getSymbol()));

        return fbCall;
    }

    /**
     * Creates a parameterlist.
     *
     * @param ctx ILParamList parsetree;
     * @return ParameterAssignmentList
     */
    private ArrayList<ParameterAssignment> parseParamList(IlParamListContext ctx) {
        ArrayList<ParameterAssignment> parameters = new ArrayList<>();

        // All leading parameter instructions are parsed first and the last one is appended after
        // them, so the list keeps source order. Example: an input for IN followed by an output for
        // Q gives IN then Q.
        for (IlParamInstructionContext child : ctx.ilParamInstruction()) {
            parameters.add(parseParamInstruction(child));
        }

        // The final entry has its own grammar rule and is always appended after the loop.
        parameters.add(parseParamLastInstruction(ctx.ilParamLastInstruction()));

        return parameters;
    }

    /**
     * Visits a paramInstruction, which can bei an ASSIGN or an OUTASSIGN
     * @param ctx ctx paramInstruction context.
     * @return ParameterAssignment
     */
    private ParameterAssignment parseParamInstruction (IlParamInstructionContext ctx){
        ParameterAssignment retVal = null;
        // Input (ASSIGN) and output (ASSIGN_OUT) forms are built by separate methods. A context
        // matching neither returns null.
        if(ctx.ilParamAssignment() != null) {
            retVal = parseParamAssignment(ctx.ilParamAssignment());
        }
        else if(ctx.ilParamOutAssignment() != null) {
            retVal = parseParamOutAssignment(ctx.ilParamOutAssignment());
        }
        return retVal;
    }

    /**
     * Visits a paramLastInstruction, which can be an ASSIGN or an OUTASSIGN
     * @param ctx paramlastinstruction context.
     * @return ParameterAssignment.
     */
    private ParameterAssignment parseParamLastInstruction (IlParamLastInstructionContext ctx){
        ParameterAssignment retVal = null;
        // Uses the same split as parseParamInstruction, applied to the final entry of the list.
        if(ctx.ilParamAssignment() != null) {
            retVal = parseParamAssignment(ctx.ilParamAssignment());
        }
        else if(ctx.ilParamOutAssignment() != null) {
            retVal = parseParamOutAssignment(ctx.ilParamOutAssignment());
        }
        return retVal;
    }

    /**
     * Visitor for the paramassignment.
     * @param ctx Context of the ilparamassignment.
     * @return ParameterAssignment.
     */
    private ParameterAssignment parseParamAssignment(IlParamAssignmentContext ctx) {
        ParameterAssignment retAssignment = new ParameterAssignment();
        CToken tmpCToken;
        // ASSIGN ilOperand
        if(ctx.ilOperand() != null) {
            // Form 'name ASSIGN operand'. The operand expression becomes the source, the direction
            // is PARAM_IN, and the assignment is located at the ASSIGN token.
            tmpCToken = (CToken) ctx.ASSIGN().getSymbol();
            retAssignment.setSource(parseOperand(ctx.ilOperand()));
            retAssignment.setDirection(DirectionEnum.PARAM_IN);
            retAssignment.setTextCoordinates(tmpCToken);
        }// ASSIGN LPAREN simpleInstrList RPAREN
        else if(ctx.LPAREN() != null) {
            // Parenthesised form. The InstructionList parsed from the nested simple instructions
            // becomes the source, so the value is computed by nested IL instructions.
            tmpCToken = (CToken) ctx.ASSIGN().getSymbol();
            retAssignment.setSource(this.parseSimpleInstrList(ctx.simpleInstrList()));
            retAssignment.setDirection(DirectionEnum.PARAM_IN);
            retAssignment.setTextCoordinates(tmpCToken);
        }

        // The parameter name is first read as a VariableReference, then its segments are copied
        // into a ParameterReference that becomes the target. The OperandExpression is only an
        // intermediate wrapper.
        Expression expr = new OperandExpression();
        VariableReference ref = new VariableReference( (CToken) ctx.IDENTIFIER().getSymbol());
        ((OperandExpression)expr).setOperand(ref);
        expr.setLocation(ref.getLocation());
        IOperand var = ((OperandExpression)expr).getOperand();
        // Convert the Variable to a parameter.
        if(var instanceof VariableReference){
            ParameterReference parRef = new ParameterReference();
            parRef.getContainedSegments().addAll(((VariableReference)var).getContainedSegments());
            retAssignment.setTarget(parRef);
        }
        // Flag the assignment as formal.
        retAssignment.setFormality(true);
        
        return retAssignment;
    }

    /**
     * Visitor for the paramoutassignment.
     * @param ctx Context of the ilparamoutassignment.
     * @return ParameterAssignment.
     */
    private ParameterAssignment parseParamOutAssignment(IlParamOutAssignmentContext ctx) {
        // Output form: a parameter name, optionally preceded by NOT, then ASSIGN_OUT and a
        // receiving variable. The parameter becomes the source and the variable becomes the
        // target.
        Expression assignmentTarget = null;

        // Set up the parameterassignment.
        VariableReference ref = new VariableReference( (CToken)ctx.IDENTIFIER().getSymbol() );
        // NegExpression
        if( ctx.NOT() != null ){
            // With NOT, the source becomes a UnaryExpression holding a NotOperator over an
            // OperandExpression of the name, spanning from the NOT token to the name. Example:
            // 'NOT Q' assigned out to 'done' gives source NOT Q and target done.
            assignmentTarget = new OperandExpression();
            Expression negExpr = new UnaryExpression();
            UnaryOperator operator = new NotOperator();
            operator.setTextCoordinates( (CToken)ctx.NOT().getSymbol() );
            ((UnaryExpression)negExpr).setOperator(operator);
            negExpr.setTextCoordinates(operator.getLocation(), ref.getLocation());
            ((OperandExpression)assignmentTarget).setOperand(ref);
            assignmentTarget.setLocation(ref.getLocation());
            ((UnaryExpression)negExpr).setChildExpression(assignmentTarget);
            assignmentTarget = negExpr;
        }else {
            // Without NOT, the source is just the OperandExpression for the parameter name.
            assignmentTarget = new OperandExpression();
            ((OperandExpression)assignmentTarget).setOperand(ref);
            assignmentTarget.setLocation(ref.getLocation());
        }
        // In either shape, the VariableReference is replaced by a ParameterReference with the same
        // segments. This matches the target of parseParamAssignment.
        if(assignmentTarget instanceof OperandExpression) {
            IOperand variableRef = ((OperandExpression)assignmentTarget).getOperand();
            if (variableRef instanceof VariableReference){
                ParameterReference parRef = new ParameterReference();
                parRef.getContainedSegments().addAll(((VariableReference)variableRef).getContainedSegments());
                ((OperandExpression)assignmentTarget).setOperand(parRef);
            }
        }
        else if( assignmentTarget instanceof UnaryExpression){
            Expression childExpr = ((UnaryExpression) assignmentTarget).getChildExpression();
            if ( childExpr instanceof OperandExpression) {
                OperandExpression operExpr = (OperandExpression) childExpr;
                IOperand varRef = operExpr.getOperand();
                // Convert Variable to parameter.
                if (varRef instanceof VariableReference) {
                    ParameterReference parRef = new ParameterReference();
                    parRef.getContainedSegments().addAll(((VariableReference) varRef).getContainedSegments());
                    operExpr.setOperand(parRef);
                }
                ((UnaryExpression) assignmentTarget).setChildExpression(operExpr);
            }
        }

        ParameterAssignment paramAssignment = new ParameterAssignment();
        paramAssignment.setFormality(true);
        // The receiving variable is converted by the base visitor with the flag set to false,
        // unlike parseOperand, which passes true.
        paramAssignment.setTarget(new Iec61131BaseVisitor().visitSymbolicVariable(ctx.symbolicVariable(), false));
        paramAssignment.setDirection(DirectionEnum.PARAM_OUT);
        paramAssignment.setSource(assignmentTarget);
        // The assignment is marked formal with direction PARAM_OUT, and it is located at the
        // ASSIGN_OUT token rather than at the parameter name.
        paramAssignment.setTextCoordinates((CToken) ctx.ASSIGN_OUT().getSymbol());

        return paramAssignment;
    }


    /**
     * FormalFunctionCall without jump as prefix and postfix and without
     * parentheses.
     *
     * @param ctx Context of the FormalFuncCall
     * @return Prepared functionCall.
     */
    private FunctionCallInstruction parseFormalFunctCall(IlFormalFunctCallContext ctx) {
        FunctionCallInstruction functionCallInstruction = new FunctionCallInstruction();
        // A call without a parameter list is given an empty list rather than none, unlike the
        // positional call form in parseSimpleOperation.
        if (ctx.ilParamList() != null) {
            functionCallInstruction.setParameterAssignments(parseParamList(ctx.ilParamList()));
        } else {
            functionCallInstruction.setParameterAssignments(new ArrayList<>());
        }
        CToken identifierCToken = (CToken) ctx.IDENTIFIER().getSymbol();
        functionCallInstruction.setReferencedFunction(new FunctionReference(identifierCToken));
        // This form is always marked formal and is located at the function name token.
        functionCallInstruction.setFormal(true);
        functionCallInstruction.setTextCoordinates(identifierCToken);
        return functionCallInstruction;
    }

    /**
     * Prepares the right ReturnOperator with the modifer values.
     *
     * @param ctx ctx tree
     * @return Prepared ReturnInstruction.
     */
    private ReturnInstruction parseReturnOperator(IlReturnOperatorContext ctx) {
        final ReturnInstruction returnInstruction = new ReturnInstruction((CToken) ctx.getStart());
        // The plain return sets neither modifier, RETC sets C and RETCN sets CN. The instruction
        // is located at the context's first token.
        if (ctx.RETC() != null) {
            returnInstruction.setModC(true);
        } else if (ctx.RETCN() != null) {
            returnInstruction.setModCN(true);
        }
        return returnInstruction;
    }

    /**
     * Parses a SimpleInstructionlist.
     *
     * @param ctx ParseTree for the SimpleInstructionlist.
     * @return Prepared InstructionList.
     */
    private InstructionList parseSimpleInstrList(SimpleInstrListContext ctx) {
        InstructionList parentInstrList = new InstructionList();

        // IlSimpleInstruction
        for (IlSimpleInstructionContext child : ctx.ilSimpleInstruction()) {
            // Nested lists carry no jump labels, so each simple instruction is added directly in
            // source order.
            parentInstrList.addStatement(parseSimpleInstruction(child));
        }
        return parentInstrList;
    }

    /**
     * Parses a single simple instruction (simple operation, expression or
     * formal function call).
     *
     * @param ctx ParseTree for the simple instruction.
     * @return The parsed AInstruction, or null if none matched.
     */
    private AInstruction parseSimpleInstruction(IlSimpleInstructionContext ctx) {
        AInstruction retStatement = null;

        // Only simple operations, parenthesised expressions and formal calls are handled here.
        // Jumps, FB calls, returns and labels are handled only by parseInstruction. Null is
        // returned when none matches.
        if (ctx.ilSimpleOperation() != null) {
            retStatement = parseSimpleOperation(ctx.ilSimpleOperation());
        } else if (ctx.ilExpression() != null) {
            retStatement = parseExpression(ctx.ilExpression());
        } else if (ctx.ilFormalFunctCall() != null) {
            retStatement = parseFormalFunctCall(ctx.ilFormalFunctCall());
        }

        return retStatement;
    }
}

/*
 * Turns ANTLR parse-tree contexts for IEC 61131 expressions, literals, variable references,
 * parameter assignments and subranges into the compiler's AST nodes. visitExpression descends a
 * fixed chain of converters, one per precedence level from OR down to prefix operators and primary
 * expressions. Each level folds its operands left to right into BinaryExpression nodes, and
 * primary expressions recurse back into visitExpression for parenthesised parts, subscripts and
 * call arguments. Literal converters rebuild typed literals as one text of prefix, '#', optional
 * sign and number. Every node takes its text coordinates from the CToken objects the parser
 * produced, and no state is kept between calls.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddSubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MultiplyOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.AddExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.AndExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.BitStringLiteralContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.BoolLiteralContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ComparisonContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.Constants1Context;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ConstantsContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.EnumeratedInitValueContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.EquExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.FixedLiteralContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.FunctionCallContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IntegerLiteral1Context;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.IntegerLiteralContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.OperatorAddContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.OperatorAndContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.OperatorCompareContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.OperatorEqualContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.OperatorMultiContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.ParamAssignmentContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.PowerExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.PrimaryExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.RealLiteral1Context;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.RealLiteralContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.SubrangeContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.SubscriptListContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.SymbolicVariableContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.TermContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.UnaryExpression2Context;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.UnaryExpressionContext;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser.XorExpressionContext;

import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * Holds only static constants, so one instance can convert any number of trees, in any order, and
 * each call returns freshly built AST nodes. Every token read from a context is cast to CToken, so
 * the parser must be fed by a lexer that produces CToken objects, or a ClassCastException is
 * thrown.
 */
public class Iec61131BaseVisitor {

    /**
     * Written between a type prefix and the value when typed literals are rebuilt into one string,
     * e.g. "INT" and "5" become "INT#5".
     */
    private static final String HASH_SEPARATOR = "#";
    /**
     * Spellings of the eight bit-string type keywords; convertBitStringLiteral writes the same
     * words as string literals when it prefixes a bit-string value.
     */
    private static final String BYTE_KEYWORD = "BYTE";
    private static final String WORD_KEYWORD = "WORD";
    private static final String DWORD_KEYWORD = "DWORD";
    private static final String LWORD_KEYWORD = "LWORD";
    private static final String SAFE_BYTE_KEYWORD = "SAFEBYTE";
    private static final String SAFE_WORD_KEYWORD = "SAFEWORD";
    private static final String SAFE_DWORD_KEYWORD = "SAFEDWORD";
    private static final String SAFE_LWORD_KEYWORD = "SAFELWORD";

    /**
     * Visit an expression.
     *
     * @param exprCtx - context
     * @return The visited <code>Expression</code>
     */
    public Expression visitExpression(ExpressionContext exprCtx) {
        // Lowest precedence level: the operands are XOR-level expressions joined by OR. With n
        // operands there are n - 1 OR tokens, so operand i pairs with OR(i - 1). The fold is
        // left-associative: a OR b OR c becomes (a OR b) OR c, the previous result always being
        // the left child. The node is built inline here rather than through
        // createBinaryExpression, with the same span from the left operand's location to the right
        // one's.
        Expression expr = convertXorExpression(exprCtx.xorExpression(0));
        for (int i = 1; i < exprCtx.xorExpression().size(); i++) {
            Expression secondExpr = convertXorExpression(exprCtx.xorExpression(i));
            BinaryExpression binExpression = new BinaryExpression();
            OrOperator operator = new OrOperator();
            // The operator's own coordinates point at the OR keyword alone, while the binary node
            // built below spans both operands.
            operator.setTextCoordinates((CToken) exprCtx.OR(i - 1).getSymbol());
            binExpression.setOperator(operator);

            // A null operand means a converter below produced nothing for a matched rule; this is
            // treated as a compiler fault rather than a user error, so an
            // InternalCompilerException ends the conversion.
            if (expr != null && secondExpr != null) {
                binExpression.setLeftChild(expr);
                binExpression.setRightChild(secondExpr);
                binExpression.setTextCoordinates(expr.getLocation(), secondExpr.getLocation());
                expr = binExpression;
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * XOR level: folds AND-level operands left to right, so a XOR b XOR c gives (a XOR b) XOR c,
     * with operand i paired with XOR token i - 1.
     */
    private Expression convertXorExpression(XorExpressionContext xorExprCtx) {
        Expression expr = convertAndExpression(xorExprCtx.andExpression(0));

        for (int i = 1; i < xorExprCtx.andExpression().size(); i++) {
            Expression secondExpr = convertAndExpression(xorExprCtx.andExpression(i));
            XorOperator operator = new XorOperator();
            operator.setTextCoordinates((CToken) xorExprCtx.XOR(i - 1).getSymbol());

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * AND level: folds comparison-level operands; the operator comes from an operatorAnd sub-rule,
     * and whatever token spells it, the AST always gets an AndOperator.
     */
    private Expression convertAndExpression(AndExpressionContext andExprCtx) {
        Expression expr = convertComparison(andExprCtx.comparison(0));

        for (int i = 1; i < andExprCtx.comparison().size(); i++) {

            Expression secondExpr = convertComparison(andExprCtx.comparison(i));
            AndOperator operator = convertOperatorAnd(andExprCtx.operatorAnd(i - 1));

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * Uses the first token of the operatorAnd rule as the operator's position; every alternative
     * of that rule maps to the same AndOperator.
     */
    private AndOperator convertOperatorAnd(OperatorAndContext operatorAndCtx) {
        AndOperator operator = new AndOperator();
        operator.setTextCoordinates((CToken) operatorAndCtx.getStart());
        return operator;
    }

    /**
     * Operands here are joined by equality operators (EqOperator or NeOperator), and each operand
     * is a relational-level expression from convertEquExpression, so relational operators bind
     * tighter; a = b <> c folds to (a = b) <> c.
     */
    private Expression convertComparison(ComparisonContext compCtx) {
        Expression expr = convertEquExpression(compCtx.equExpression(0));
        for (int i = 1; i < compCtx.equExpression().size(); i++) {
            Expression secondExpr = convertEquExpression(compCtx.equExpression(i));
            EqualityOperator operator = convertOperatorEqual(compCtx.operatorEqual(i - 1));

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * EQUAL is checked before NOT_EQUAL and the first present token decides the operator; a
     * context with neither throws InternalCompilerException.
     */
    private EqualityOperator convertOperatorEqual(OperatorEqualContext operatorEqualCtx) {
        EqualityOperator operator;
        CToken token;
        if (operatorEqualCtx.EQUAL() != null) {
            token = (CToken) operatorEqualCtx.EQUAL().getSymbol();
            operator = new EqOperator();
        } else if (operatorEqualCtx.NOT_EQUAL() != null) {
            token = (CToken) operatorEqualCtx.NOT_EQUAL().getSymbol();
            operator = new NeOperator();
        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }
        operator.setTextCoordinates(token);
        return operator;
    }

    /**
     * Relational level: folds additive operands with <, >, <= or >=, e.g. a < b < c becomes (a <
     * b) < c; the operand count is always one more than the operator count.
     */
    private Expression convertEquExpression(EquExpressionContext equExprCtx) {
        Expression expr = convertAddExpression(equExprCtx.addExpression(0));

        for (int i = 1; i < equExprCtx.addExpression().size(); i++) {
            Expression secondExpr = convertAddExpression(equExprCtx.addExpression(i));
            ComparisonOperator operator = convertOperatorCompare(equExprCtx.operatorCompare(i - 1));

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * Maps the matched token to Lt, Gt, Le or Ge in that check order; the first non-null token
     * wins, and a context with none of them throws InternalCompilerException.
     */
    private ComparisonOperator convertOperatorCompare(OperatorCompareContext operatorCompareCtx) {
        CToken token;
        ComparisonOperator operator;
        if (operatorCompareCtx.LOWERTHEN() != null) {
            token = (CToken) operatorCompareCtx.LOWERTHEN().getSymbol();
            operator = new LtOperator();
        } else if (operatorCompareCtx.GREATERTHEN() != null) {
            token = (CToken) operatorCompareCtx.GREATERTHEN().getSymbol();
            operator = new GtOperator();
        } else if (operatorCompareCtx.LOWEREQUAL() != null) {
            token = (CToken) operatorCompareCtx.LOWEREQUAL().getSymbol();
            operator = new LeOperator();
        } else if (operatorCompareCtx.GRATEREQUAL() != null) {
            token = (CToken) operatorCompareCtx.GRATEREQUAL().getSymbol();
            operator = new GeOperator();
        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }
        operator.setTextCoordinates(token);
        return operator;
    }

    /**
     * Additive level: folds multiplicative terms with + and -, left-associative, so a - b + c
     * becomes (a - b) + c and not a - (b + c).
     */
    private Expression convertAddExpression(AddExpressionContext addExprCtx) {
        Expression expr = convertTerm(addExprCtx.term(0));
        for (int i = 1; i < addExprCtx.term().size(); i++) {
            Expression secondExpr = convertTerm(addExprCtx.term(i));
            AddSubOperator operator = convertOperatorAdd(addExprCtx.operatorAdd(i - 1));

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * PLUS maps to AddOperator and MINUS to SubOperator; these are binary operators, separate from
     * the unary plus and minus built in the prefix converters.
     */
    private AddSubOperator convertOperatorAdd(OperatorAddContext operatorAddCtx) {
        CToken token;
        AddSubOperator operator;
        if (operatorAddCtx.PLUS() != null) {
            token = (CToken) operatorAddCtx.PLUS().getSymbol();
            operator = new AddOperator();
        } else if (operatorAddCtx.MINUS() != null) {
            token = (CToken) operatorAddCtx.MINUS().getSymbol();
            operator = new SubOperator();
        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }
        operator.setTextCoordinates(token);
        return operator;
    }

    /**
     * Multiplicative level: folds power-level operands with *, / or MOD, e.g. a / b * c becomes (a
     * / b) * c, so the division happens first.
     */
    private Expression convertTerm(TermContext termCtx) {
        Expression expr = convertPowerExpression(termCtx.powerExpression(0));

        for (int i = 1; i < termCtx.powerExpression().size(); i++) {
            Expression secondExpr = convertPowerExpression(termCtx.powerExpression(i));
            MultiplyOperator operator = convertOperatorMulti(termCtx.operatorMulti(i - 1));

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(operator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * STAR, SLASH and MOD map to Mul, Div and Mod operators in that check order; a context with
     * none of them throws.
     */
    private MultiplyOperator convertOperatorMulti(OperatorMultiContext operatorMultiCtx) {
        CToken token;
        MultiplyOperator operator;
        if (operatorMultiCtx.STAR() != null) {
            token = (CToken) operatorMultiCtx.STAR().getSymbol();
            operator = new MulOperator();
        } else if (operatorMultiCtx.SLASH() != null) {
            token = (CToken) operatorMultiCtx.SLASH().getSymbol();
            operator = new DivOperator();
        } else if (operatorMultiCtx.MOD() != null) {
            token = (CToken) operatorMultiCtx.MOD().getSymbol();
            operator = new ModOperator();
        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }
        operator.setTextCoordinates(token);
        return operator;
    }

    /**
     * Power level: folds prefix-level operands with ** tokens. The fold runs left to right like
     * every other level, so 2 ** 3 ** 2 becomes (2 ** 3) ** 2, which evaluates as 8 ** 2 = 64.
     */
    private Expression convertPowerExpression(PowerExpressionContext powerExprCtx) {
        Expression expr = convertUnaryExpression(powerExprCtx.unaryExpression(0));

        for (int i = 1; i < powerExprCtx.unaryExpression().size(); i++) {
            Expression secondExpr = convertUnaryExpression(powerExprCtx.unaryExpression(i));
            ExptOperator exptOperator = new ExptOperator();
            exptOperator.setTextCoordinates((CToken) powerExprCtx.STAR2(i - 1).getSymbol());

            if (expr != null && secondExpr != null) {
                expr = createBinaryExpression(exptOperator, expr, secondExpr);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expr;
    }

    /**
     * Prefix operators come in two shapes: a unaryExpression2 child is handed over whole;
     * otherwise this context carries one optional NOT, MINUS or PLUS and a nested unaryExpression.
     * Stacked prefixes therefore recurse here once per operator, the outermost operator becoming
     * the outermost UnaryExpression.
     */
    private Expression convertUnaryExpression(UnaryExpressionContext unaryExprCtx) {
        if (unaryExprCtx.unaryExpression2() != null) {
            return convertUnaryExpression2(unaryExprCtx.unaryExpression2());
        } else {
            CToken token = null;
            UnaryOperator operator = null;
            if (unaryExprCtx.NOT() != null) {
                token = (CToken) unaryExprCtx.NOT().getSymbol();
                operator = new NotOperator(token);
            } else if (unaryExprCtx.MINUS() != null) {
                token = (CToken) unaryExprCtx.MINUS().getSymbol();
                operator = new UnaryMinusOperator(token);
            } else if (unaryExprCtx.PLUS() != null) {
                token = (CToken) unaryExprCtx.PLUS().getSymbol();
                operator = new UnaryPlusOperator(token);
            }

            // The operand is converted before the node is built, so the innermost prefix is
            // resolved first and each outer operator wraps the result.
            Expression childExpression = convertUnaryExpression(unaryExprCtx.unaryExpression());

            Expression regarding = new UnaryExpression();
            // regarding starts as a fresh UnaryExpression and is replaced by the child when no
            // operator was found, so no unary node without an operator is ever returned.
            if (operator != null) {
                ((UnaryExpression) regarding).setOperator(operator);
                ((UnaryExpression) regarding).setChildExpression(childExpression);
                // The span runs from the operator token to the end of the operand, e.g. in -x it
                // covers both the minus and x.
                regarding.setTextCoordinates(operator.getLocation(), childExpression.getLocation());
            } else {
                // no prefix operator: the child expression is used as is
                regarding = childExpression;
            }
            return regarding;
        }
    }

    /**
     * Handles at most one prefix operator directly in front of a primary expression; the checks
     * run NOT, MINUS, PLUS, and with none present the primary expression is returned as it is
     * rather than wrapped.
     */
    private Expression convertUnaryExpression2(UnaryExpression2Context unaryExprCtx) {
        CToken token = null;
        UnaryOperator operator = null;
        if (unaryExprCtx.NOT() != null) {
            token = (CToken) unaryExprCtx.NOT().getSymbol();
            operator = new NotOperator(token);
        } else if (unaryExprCtx.MINUS() != null) {
            token = (CToken) unaryExprCtx.MINUS().getSymbol();
            operator = new UnaryMinusOperator(token);
        } else if (unaryExprCtx.PLUS() != null) {
            token = (CToken) unaryExprCtx.PLUS().getSymbol();
            operator = new UnaryPlusOperator(token);
        }

        // The operand here is always a primary expression, so this form carries a single prefix;
        // nesting of prefixes goes through convertUnaryExpression.
        Expression childExpression = convertPrimaryExpression(unaryExprCtx.primaryExpression());

        Expression regarding = new UnaryExpression();
        if (operator != null) {
            ((UnaryExpression) regarding).setOperator(operator);
            // A prefix operator without an operand is an internal error, reported before any span
            // is computed from a null location.
            if (childExpression != null) {
                ((UnaryExpression) regarding).setChildExpression(childExpression);
                regarding.setTextCoordinates(operator.getLocation(), childExpression.getLocation());
            } else {
                throw new InternalCompilerException("Could not find child expression.");
            }
        } else {
            regarding = childExpression;
        }
        return regarding;
    }

    /**
     * Chooses among the primary forms in a fixed order: parenthesised expression, literal,
     * enumerated value, symbolic variable, and otherwise a function call. A parenthesised
     * expression leaves no node of its own, so (a + b) * c yields a Mul node whose left child is
     * the Add node. Literals, enum values and variables are each wrapped in an OperandExpression
     * that reuses the operand's location.
     */
    private Expression convertPrimaryExpression(PrimaryExpressionContext primExprCtx) {
        Expression regarding;
        if (null != primExprCtx.expression()) {
            regarding = visitExpression(primExprCtx.expression());
        } else if (primExprCtx.constants1() != null) {
            ALiteral lit = convertConstants1(primExprCtx.constants1());
            if (lit != null) {
                regarding = new OperandExpression();
                ((OperandExpression) regarding).setOperand(lit);
                regarding.setLocation(lit.getLocation());
            } else {
                // convertConstants1 returns null when none of its alternatives matched, and that
                // case ends here as an internal error.
                throw new InternalCompilerException("Could not find literal.");
            }
        } else if (primExprCtx.enumeratedInitValue() != null) {
            EnumLiteral enumLit = visitEnumeratedInitValue(primExprCtx.enumeratedInitValue());
            regarding = new OperandExpression();
            ((OperandExpression) regarding).setOperand(enumLit);
            regarding.setLocation(enumLit.getLocation());
        } else if (primExprCtx.symbolicVariable() != null) {
            // Passes true for asRvalue; visitParamAssignment passes false when it visits the
            // target variable of an output assignment.
            VariableReference regardingRef = visitSymbolicVariable(primExprCtx.symbolicVariable(), true);
            regarding = new OperandExpression();
            ((OperandExpression) regarding).setOperand(regardingRef);
            regarding.setLocation(regardingRef.getLocation());
        } else {
            // Reached when none of the checks above found a child; the functionCall child is then
            // converted.
            regarding = convertFunctionCall(primExprCtx.functionCall());
        }
        return regarding;
    }

    /**
     * Arguments are converted and added in source order, so the parameter list keeps the call's
     * written order, formal and positional alike. The called function is identified by the first
     * token of the call context, and the node spans from that token to the closing parenthesis.
     */
    private Expression convertFunctionCall(FunctionCallContext functionCallCtx) {
        FunctionCallExpression functionCallExpr = new FunctionCallExpression();

        for (ParamAssignmentContext paramCtx : functionCallCtx.paramAssignment()) {
            ParameterAssignment param = visitParamAssignment(paramCtx);
            functionCallExpr.addParameter(param);
        }
        // The start token serves both as the function reference and as the left end of the call's
        // span.
        CToken startToken = (CToken) functionCallCtx.getStart();
        functionCallExpr.setReferencedFunction(new FunctionReference(startToken));
        functionCallExpr.setTextCoordinates(startToken, (CToken) functionCallCtx.RPAREN().getSymbol());
        return functionCallExpr;
    }

    /**
     * Visist parameter assignment
     *
     * @param paramCtx - context
     */
    public ParameterAssignment visitParamAssignment(ParamAssignmentContext paramCtx) {
        // Three shapes are told apart. An expression with ASSIGN is a formal input: its target is
        // a ParameterReference naming the parameter from IDENTIFIER. An expression without ASSIGN
        // is a positional input with no target. An ASSIGN_OUT form is a formal output. If none of
        // these matches, the assignment is returned with nothing set.
        ParameterAssignment param = new ParameterAssignment();
        if (paramCtx.expression() != null) {
            Expression expression = visitExpression(paramCtx.expression());

            if (paramCtx.ASSIGN() != null) {// formal parameter
                ParameterReference paramRef = new ParameterReference();
                paramRef.addSegment(
                        new NamedReferenceSegment((CToken) paramCtx.IDENTIFIER().getSymbol()));
                param.setTarget(paramRef);
                // For a formal input the assignment's position is the assignment token, not the
                // start of the expression.
                param.setTextCoordinates((CToken) paramCtx.ASSIGN().getSymbol());
                param.setFormality(true);
            }
            // Formal and positional inputs alike get the converted expression as source and
            // PARAM_IN as direction.
            param.setSource(expression);
            param.setDirection(DirectionEnum.PARAM_IN);
            // When the assignment still has no location at this point, it borrows the argument
            // expression's location.
            if (param.getLocation() == null) {
                param.setLocation(expression.getLocation());
            }
        } else if (paramCtx.ASSIGN_OUT() != null) { // Formal output
            // For an output the data flows out of the callee: the source is the callee's parameter
            // named by IDENTIFIER, and the target is the caller's variable.
            CToken startTokenAssign = (CToken) paramCtx.IDENTIFIER().getSymbol();
            ParameterReference sourceParameterReference = new ParameterReference();
            sourceParameterReference.addSegment(new NamedReferenceSegment(startTokenAssign));

            // Inner expression, which accesses parameter and optionally gets the negation
            Expression sourceExpression;
            // With NOT present the parameter value is negated on its way to the target: a NOT
            // UnaryExpression wraps an OperandExpression over the parameter reference, spanning
            // from the NOT token to the parameter name.
            if (paramCtx.NOT() != null) { // Negations
                CToken negation = (CToken) paramCtx.NOT().getSymbol();
                UnaryExpression innerUnary = new UnaryExpression();
                UnaryOperator operator = new NotOperator(negation);
                innerUnary.setOperator(operator);

                OperandExpression innerOperand = new OperandExpression();
                innerOperand.setOperand(sourceParameterReference);
                innerUnary.setChildExpression(innerOperand);
                innerUnary.setTextCoordinates(negation, startTokenAssign);
                sourceExpression = innerUnary;
            } else {
                sourceExpression = new OperandExpression();
                ((OperandExpression) sourceExpression).setOperand(sourceParameterReference);
                sourceExpression.setTextCoordinates(startTokenAssign);
            }

            param.setSource(sourceExpression);
            // The target variable is visited with asRvalue false, unlike variables read inside
            // expressions, which are visited with true.
            param.setTarget(visitSymbolicVariable(paramCtx.symbolicVariable(), false));
            // Output assignments are always marked formal; positional inputs never call
            // setFormality.
            param.setFormality(true);
            param.setDirection(DirectionEnum.PARAM_OUT);
            // Output assignments take their position from the ASSIGN_OUT token rather than from
            // the parameter name or the target.
            param.setTextCoordinates((CToken) paramCtx.ASSIGN_OUT().getSymbol());
        }
        return param;
    }

    /**
     * Visit the symbolic variable and its subscript lists
     *
     * @param cultivCtx symbolic variable
     * @return the visited <i>SymbolicVariable</i>
     */
    public VariableReference visitSymbolicVariable(SymbolicVariableContext cultivCtx, boolean asRvalue) {
        // The first IDENTIFIER is the base name. When the context has more children, each later
        // child is scanned in order while the first is skipped: subscript lists become
        // IndexReferenceSegments, and terminal children of one token type become
        // NamedReferenceSegments. Segments are appended in source order, so a name followed by two
        // subscript lists gets two index segments in that order.
        VariableReference cultivRef;
        cultivRef = new VariableReference((CToken) cultivCtx.IDENTIFIER(0).getSymbol());
        if (cultivCtx.children.size() > 1) {
            int count = 0;
            for (ParseTree child : cultivCtx.children) {
                if (count > 0) {
                    if (child instanceof SubscriptListContext) {
                        cultivRef.addSegment(visitSubscrpitList((SubscriptListContext) child));
                    } else {
                        // Any child that is not a subscript list is cast to TerminalNodeImpl, so
                        // after the first identifier the rule is expected to contain only tokens
                        // and subscript lists.
                        TerminalNodeImpl terminalNodeImpl = (TerminalNodeImpl) child;
                        // The token type compared here decides which terminals become named
                        // segments; terminals of any other type add nothing to the reference.
                        if (terminalNodeImpl.getSymbol().getType() == 189) {
                            cultivRef.addSegment(new NamedReferenceSegment((CToken) terminalNodeImpl.getSymbol()));
                        }
                    }
                }
                count++;
            }
            // A reference with further children is flagged as not possibly an enum; only a bare
            // single identifier is flagged as possibly one.
            cultivRef.setPossiblyEnum(false);
        } else {
            cultivRef.setPossiblyEnum(true);
        }
        return cultivRef;
    }

    /**
     * Visit the subscrpit list
     *
     * @param subListCtx - The context
     * @return the visited <i>SubscriptList</i>
     */
    public IndexReferenceSegment visitSubscrpitList(SubscriptListContext subListCtx) {
        // Each index expression in the list becomes one entry of a single segment, so a[i, j + 1]
        // yields one IndexReferenceSegment with two expressions, and its span runs from the
        // opening to the closing bracket.
        IndexReferenceSegment segment = new IndexReferenceSegment();
        for (ExpressionContext expr : subListCtx.expression()) {
            segment.addExpression(visitExpression(expr));
        }
        segment.setTextCoordinates((CToken) subListCtx.LBRACK().getSymbol(),
                (CToken) subListCtx.RBRACK().getSymbol());
        return segment;
    }

    /**
     * Visist the constants node
     *
     * @param constantsCtx Constants context
     */
    public ALiteral visitConstants(ConstantsContext constantsCtx) {
        // Tries the literal kinds in a fixed order and converts the first one present: integer,
        // bit string, bool, real, string, duration, time of day, date, date and time, fixed point.
        // Kinds that map to one token are wrapped straight in their literal class; the rest go
        // through helpers that rebuild typed text. A context matching none of them throws, unlike
        // convertConstants1, which returns null.
        if (constantsCtx.integerLiteral() != null) {
            return visitIntegerLiteral(constantsCtx.integerLiteral());
        } else if (constantsCtx.bitStringLiteral() != null) {
            return convertBitStringLiteral(constantsCtx.bitStringLiteral());
        } else if (constantsCtx.boolLiteral() != null) {
            return convertBoolLiteral(constantsCtx.boolLiteral());
        } else if (constantsCtx.realLiteral() != null) {
            return convertRealLiteral(constantsCtx.realLiteral());
        } else if (constantsCtx.CHARACTER_STRING() != null) {
            ALiteral lit = null;
            CToken token = (CToken) constantsCtx.CHARACTER_STRING().getSymbol();
            lit = new StringLiteral(token);
            return lit;
        } else if (constantsCtx.DURATION() != null) {
            ALiteral lit = null;
            CToken token = (CToken) constantsCtx.DURATION().getSymbol();
            lit = new TimeLiteral(token);
            return lit;
        } else if (constantsCtx.TIME_OF_DAY() != null) {
            ALiteral lit = null;
            CToken token = (CToken) constantsCtx.TIME_OF_DAY().getSymbol();
            lit = new TimeOfDayLiteral(token);
            return lit;
        } else if (constantsCtx.DATES() != null) {
            ALiteral lit = null;
            CToken token = (CToken) constantsCtx.DATES().getSymbol();
            lit = new DateLiteral(token);
            return lit;
        } else if (constantsCtx.DATE_AND_TIME() != null) {
            ALiteral lit = null;
            CToken token = (CToken) constantsCtx.DATE_AND_TIME().getSymbol();
            lit = new DateAndTimeLiteral(token);
            return lit;
        } else if (constantsCtx.fixedLiteral() != null) {
            return convertFixedLiteral(constantsCtx.fixedLiteral());
        }
        // Reached only when none of the alternatives above matched.
        throw new InternalCompilerException("unexpected constant literal.");
    }

    // Helper method for boolLiteral
    private ALiteral convertBoolLiteral(BoolLiteralContext ctx) {
        // With a BOOL or SAFEBOOL prefix and a number, the literal is rebuilt as prefix text, '#',
        // number, e.g. BOOL and 1 give "BOOL#1", spanning from the prefix to the number. Any other
        // form is built from its first token alone. Both paths produce an IntegerLiteral, so
        // boolean values are carried as integer literals.
        if ((ctx.BOOL() != null || ctx.SAFEBOOL() != null) && ctx.INTEGER_LITERALS() != null) {
            CToken token1 = (CToken) ctx.INTEGER_LITERALS().getSymbol();
            CToken token2 = (CToken) ctx.getStart();
            CToken token3 = (CToken) ctx.getStart();
            String literalString = token3.getText() + HASH_SEPARATOR + ctx.INTEGER_LITERALS().getText();
            IntegerLiteral intLit = new IntegerLiteral();
            intLit.setStringFromToken(literalString);
            intLit.setTextCoordinates(token2, token1);
            return intLit;
        } else {
            CToken token2 = (CToken) ctx.getStart();
            return new IntegerLiteral(token2);
        }
    }

    // Helper method for constants1
    private ALiteral convertConstants1(Constants1Context constants1Ctx) {
        // Literal conversion for primary expressions: the same kinds as visitConstants, but using
        // the integerLiteral1 and realLiteral1 forms and checking fixed-point and bool before
        // real. It returns null when nothing matches, and convertPrimaryExpression turns that null
        // into an internal error.
        ALiteral lit = null;
        if (constants1Ctx.integerLiteral1() != null) {
            lit = convertIntegerLiteral1(constants1Ctx.integerLiteral1());
        } else if (constants1Ctx.bitStringLiteral() != null) {
            lit = convertBitStringLiteral(constants1Ctx.bitStringLiteral());
        } else if (constants1Ctx.fixedLiteral() != null) {
            lit = convertFixedLiteral(constants1Ctx.fixedLiteral());
        } else if (constants1Ctx.boolLiteral() != null) {
            return convertBoolLiteral(constants1Ctx.boolLiteral());
        } else if (constants1Ctx.realLiteral1() != null) {
            lit = convertRealLiteral1(constants1Ctx.realLiteral1());
        } else if (constants1Ctx.CHARACTER_STRING() != null) {
            CToken token = (CToken) constants1Ctx.CHARACTER_STRING().getSymbol();
            return new StringLiteral(token);
        } else if (constants1Ctx.DURATION() != null) {
            CToken token = (CToken) constants1Ctx.DURATION().getSymbol();
            lit = new TimeLiteral(token);
        } else if (constants1Ctx.TIME_OF_DAY() != null) {
            CToken token = (CToken) constants1Ctx.TIME_OF_DAY().getSymbol();
            lit = new TimeOfDayLiteral(token);
        } else if (constants1Ctx.DATES() != null) {
            CToken token = (CToken) constants1Ctx.DATES().getSymbol();
            lit = new DateLiteral(token);
        } else if (constants1Ctx.DATE_AND_TIME() != null) {
            CToken token = (CToken) constants1Ctx.DATE_AND_TIME().getSymbol();
            lit = new DateAndTimeLiteral(token);
        }
        return lit;
    }

    /**
     * Visit an integer literal
     *
     * @param numCtx - context
     */
    public ALiteral visitIntegerLiteral(IntegerLiteralContext numCtx) {
        // A literal that is a single token is built straight from it. Otherwise the text is
        // rebuilt from its tokens: a leading sign gives sign and digits, e.g. - and 5 give "-5"; a
        // type prefix gives prefix, '#', optional sign, digits, e.g. INT, - and 5 give "INT#-5",
        // and INT with 5 gives "INT#5". The rebuilt literal spans from the first token to the
        // number.
        CToken endToken = (CToken) numCtx.INTEGER_LITERALS().getSymbol();
        CToken startToken = (CToken) numCtx.getStart();
        ALiteral lit = null;
        if (!startToken.equals(endToken)) {
            // optional +- sign
            Token token = null;
            if (numCtx.PLUS() != null) {
                token = numCtx.PLUS().getSymbol();
            } else if (numCtx.MINUS() != null) {
                token = numCtx.MINUS().getSymbol();
            }
            String literalString;
            if (token != null) {
                // Whether the sign is the first token decides between the plain signed form and
                // the typed form with the sign written after '#'.
                if (!startToken.equals(token)) {
                    literalString = startToken.getText() + HASH_SEPARATOR + token.getText() + endToken.getText();
                } else {
                    literalString = token.getText() + endToken.getText();
                }
            } else {
                literalString = startToken.getText() + HASH_SEPARATOR + endToken.getText();
            }
            lit = new IntegerLiteral();
            lit.setStringFromToken(literalString);
            lit.setTextCoordinates(startToken, endToken);
        } else {
            lit = new IntegerLiteral(endToken);
        }
        return lit;
    }

    /**
     * Fixed-point literals are always rebuilt as start-token text, '#', optional sign, number,
     * taking the number from whichever of INTEGER_LITERALS or REAL_LITERALS is present. For
     * example, a prefix X, sign - and number 2 give "X#-2". There is no single-token or sign-first
     * case here, unlike the integer and real converters.
     */
    private ALiteral convertFixedLiteral(FixedLiteralContext fixedLiteralCtx) {
        CToken startToken = (CToken) fixedLiteralCtx.getStart();
        CToken endToken = null;
        if (fixedLiteralCtx.INTEGER_LITERALS() != null) {
            endToken = (CToken) fixedLiteralCtx.INTEGER_LITERALS().getSymbol();
        } else if (fixedLiteralCtx.REAL_LITERALS() != null) {
            endToken = (CToken) fixedLiteralCtx.REAL_LITERALS().getSymbol();
        }

        Token token = null;
        if (fixedLiteralCtx.PLUS() != null) {
            token = fixedLiteralCtx.PLUS().getSymbol();
        } else if (fixedLiteralCtx.MINUS() != null) {
            token = fixedLiteralCtx.MINUS().getSymbol();
        }
        String literalString;
        if (token != null) {
            // The sign is written after '#', directly in front of the number, so the prefix always
            // stays first in the text.
            literalString = startToken.getText() + HASH_SEPARATOR + token.getText() + endToken.getText();
        } else {
            literalString = startToken.getText() + HASH_SEPARATOR + endToken.getText();
        }

        ALiteral lit = new FixedPointLiteral();
        lit.setStringFromToken(literalString);
        lit.setTextCoordinates(startToken, endToken);

        return lit;
    }

    /**
     * Real-number counterpart of visitIntegerLiteral with the same single-token and three
     * multi-token shapes, producing a FloatLiteral; e.g. REAL and 1.5 give "REAL#1.5", and a
     * leading - with 1.5 gives "-1.5".
     */
    private ALiteral convertRealLiteral(RealLiteralContext ctx) {
        CToken endToken = (CToken) ctx.REAL_LITERALS().getSymbol();
        CToken startToken = (CToken) ctx.getStart();
        if (!startToken.equals(endToken)) {
            Token token = null;
            if (ctx.PLUS() != null) {
                token = ctx.PLUS().getSymbol();
            } else if (ctx.MINUS() != null) {
                token = ctx.MINUS().getSymbol();
            }
            String literalString;
            if (token != null) {
                if (!startToken.equals(token)) {
                    literalString = startToken.getText() + HASH_SEPARATOR + token.getText() + endToken.getText();
                } else {
                    literalString = token.getText() + endToken.getText();
                }
            } else {
                literalString = startToken.getText() + HASH_SEPARATOR + endToken.getText();
            }

            FloatLiteral lit = new FloatLiteral();
            lit.setStringFromToken(literalString);
            lit.setTextCoordinates(startToken, endToken);
            return lit;
        } else {
            return new FloatLiteral(endToken);
        }
    }

    // Helper method for integerLiteral1
    private ALiteral convertIntegerLiteral1(IntegerLiteral1Context intLitCtx1) {
        // Integer literal inside an expression: a single token is used as is, and any multi-token
        // form is rebuilt as first-token text, '#', optional sign, digits, e.g. DINT, + and 7 give
        // "DINT#+7". There is no branch that writes the sign without '#'.
        CToken endToken = (CToken) intLitCtx1.INTEGER_LITERALS().getSymbol();
        CToken startToken = (CToken) intLitCtx1.getStart();
        String literalString;
        if (!startToken.equals(endToken)) {
            Token token = null;
            if (intLitCtx1.PLUS() != null) {
                token = intLitCtx1.PLUS().getSymbol();
            } else if (intLitCtx1.MINUS() != null) {
                token = intLitCtx1.MINUS().getSymbol();
            }

            if (token != null) {
                literalString = startToken.getText() + HASH_SEPARATOR + token.getText() + endToken.getText();
            } else {
                literalString = startToken.getText() + HASH_SEPARATOR + endToken.getText();
            }
            ALiteral lit = new IntegerLiteral();
            lit.setStringFromToken(literalString);
            lit.setTextCoordinates(startToken, endToken);
            return lit;
        } else {
            return new IntegerLiteral(endToken);
        }
    }

    // Helper method for realLiteral1
    private ALiteral convertRealLiteral1(RealLiteral1Context realLiteralCtx1) {
        // Same construction as convertIntegerLiteral1 for real numbers, producing a FloatLiteral,
        // e.g. LREAL and 2.0 give "LREAL#2.0".
        CToken endToken = (CToken) realLiteralCtx1.REAL_LITERALS().getSymbol();
        CToken startToken = (CToken) realLiteralCtx1.getStart();
        if (!startToken.equals(endToken)) {
            String literalString;
            Token token = null;
            if (realLiteralCtx1.PLUS() != null) {
                token = realLiteralCtx1.PLUS().getSymbol();
            } else if (realLiteralCtx1.MINUS() != null) {
                token = realLiteralCtx1.MINUS().getSymbol();
            }
            if (token != null) {
                literalString = startToken.getText() + HASH_SEPARATOR + token.getText() + endToken.getText();
            } else {
                literalString = startToken.getText() + HASH_SEPARATOR + endToken.getText();
            }
            FloatLiteral lit = new FloatLiteral();
            lit.setStringFromToken(literalString);
            lit.setTextCoordinates(startToken, endToken);
            return lit;
        } else {
            return new FloatLiteral(endToken);
        }
    }

    // Helper method for bitStringLiteral
    private ALiteral convertBitStringLiteral(BitStringLiteralContext bsLiteralCtx) {
        // Rebuilds a bit-string literal as its type keyword, '#', number; the keywords are checked
        // BYTE, WORD, DWORD, LWORD, then the four SAFE variants, e.g. WORD with 255 gives
        // "WORD#255". Without any keyword the number text is used alone. The result is an
        // IntegerLiteral spanning from the context's first token to the number.
        String str = null;
        CToken token = (CToken) bsLiteralCtx.INTEGER_LITERALS().getSymbol();
        if (bsLiteralCtx.BYTE() != null) {
            str = "BYTE" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.WORD() != null) {
            str = "WORD" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.DWORD() != null) {
            str = "DWORD" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.LWORD() != null) {
            str = "LWORD" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.SAFEBYTE() != null) {
            str = "SAFEBYTE" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.SAFEWORD() != null) {
            str = "SAFEWORD" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.SAFEDWORD() != null) {
            str = "SAFEDWORD" + HASH_SEPARATOR + token.getText();
        } else if (bsLiteralCtx.SAFELWORD() != null) {
            str = "SAFELWORD" + HASH_SEPARATOR + token.getText();
        }
        ALiteral lit = new IntegerLiteral();
        if (str != null) {
            lit.setStringFromToken(str);
        } else {
            lit.setStringFromToken(token.getText());
        }
        lit.setTextCoordinates((CToken) bsLiteralCtx.getStart(), token);
        return lit;
    }

    /**
     * Visit the enumeratedInitValue node
     *
     * @param enCtx - EnumeratedInitValue context
     */
    public EnumLiteral visitEnumeratedInitValue(EnumeratedInitValueContext enCtx) {
        // An enumerated value is either typed, two identifiers joined by HASH, or a bare
        // identifier. The typed form keeps the HASH token's own text, so Color, # and Red give
        // "Color#Red" spanning both identifiers; the bare form is the identifier text alone, with
        // coordinates of that one token.
        EnumLiteral enumLit = new EnumLiteral();
        String literalString;
        if (enCtx.HASH() != null) {
            CToken startToken = (CToken) enCtx.IDENTIFIER(0).getSymbol();
            CToken endToken = (CToken) enCtx.IDENTIFIER(1).getSymbol();
            Token token = enCtx.HASH().getSymbol();
            literalString = startToken.getText() + token.getText() + endToken.getText();
            enumLit.setTextCoordinates(startToken, endToken);
        } else {
            CToken startToken = (CToken) enCtx.IDENTIFIER(0).getSymbol();
            literalString = startToken.getText();
            enumLit.setTextCoordinates(startToken);
        }
        enumLit.setStringFromToken(literalString);
        return enumLit;
    }

    /**
     * Visit the enumeratedValue node
     *
     * @param evCtx - EnumeratedInitValue context
     */
    public EnumElement visitEnumeratedValue(EnumeratedInitValueContext evCtx) {
        // Same text construction as visitEnumeratedInitValue from the same context kind, but it
        // produces an EnumElement and stores the text as its value string instead of building an
        // EnumLiteral.
        EnumElement enumValue = new EnumElement();
        String value;
        if (evCtx.HASH() != null) {
            CToken startToken = (CToken) evCtx.IDENTIFIER(0).getSymbol();
            CToken endToken = (CToken) evCtx.IDENTIFIER(1).getSymbol();
            Token token = evCtx.HASH().getSymbol();
            value = startToken.getText() + token.getText() + endToken.getText();
            enumValue.setTextCoordinates(startToken, endToken);
        } else {
            CToken startToken = (CToken) evCtx.IDENTIFIER(0).getSymbol();
            value = startToken.getText();
            enumValue.setTextCoordinates(startToken);
        }
        enumValue.setValueString(value);
        return enumValue;
    }

    /**
     * Visit the subrange context
     *
     * @param subRange - The context
     * @return The range expression
     */
    public RangeExpression visitSubrange(SubrangeContext subRange) {
        // Both bounds are read as integer literals, integerLiteral(0) and integerLiteral(1), and
        // each is wrapped as an OperandExpression, so bounds 0 and 255 give a RangeExpression over
        // two operand expressions holding those literals.
        ALiteral beginCon = visitIntegerLiteral(subRange.integerLiteral(0));
        ALiteral endCon = visitIntegerLiteral(subRange.integerLiteral(1));


        Expression subBeginCon = convertALiteralToExpression(beginCon);
        Expression subEndCon = convertALiteralToExpression(endCon);

        return new RangeExpression(subBeginCon, subEndCon);
    }

    /**
     * Shared node builder for every level below OR: sets the operator and both children, and spans
     * the node from the left operand's location to the right one's, so after folding a + b + c the
     * outer node covers a through c.
     */
    private Expression createBinaryExpression(AOperator operator, Expression leftOperand, Expression rightOperand) {
        Expression expr = new BinaryExpression();
        ((BinaryExpression) expr).setOperator(operator);
        ((BinaryExpression) expr).setLeftChild(leftOperand);
        ((BinaryExpression) expr).setRightChild(rightOperand);
        expr.setTextCoordinates(leftOperand.getLocation(), rightOperand.getLocation());
        return expr;
    }

    /**
     * Static, so code outside the visitor can wrap a literal too; the expression reuses the
     * literal's location rather than computing a new span.
     */
    public static Expression convertALiteralToExpression(ALiteral literal) {
        OperandExpression expr = new OperandExpression();
        expr.setOperand(literal);
        expr.setLocation(literal.getLocation());
        return expr;
    }
}

/*
 * Converts a Structured Text statement list parse tree into the statement model.
 * visitStatementList is the entry point and is also called back for the bodies of IF, CASE, FOR,
 * WHILE and REPEAT, so nesting is handled by recursion. Expressions, variables, parameters,
 * literals and subranges go to fresh Iec61131BaseVisitor instances. The class has no fields, so
 * calls share no state. Compound statements span from their opening keyword to their END keyword,
 * and lists and branches span to their last statement.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.EmptyStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import java.util.ArrayList;
import java.util.List;

public class Iec61131StVisitor {

    /**
     * Each statement is paired with the semicolon of the same index. A statement that
     * parseStatement does not recognise becomes an EmptyStatement at that semicolon, or is dropped
     * if there is none. For example, with statements [assignment, unrecognised] and SEMI(0),
     * SEMI(1), the result is [AssignmentStatement, EmptyStatement at SEMI(1)]. A new list is
     * always returned, even when it is empty.
     */
    public StatementList visitStatementList(IEC61131Parser.StatementListContext context) {

        List<IEC61131Parser.StatementContext> statementList = context.statement();
        StatementList statements = new StatementList();
        int i = 0;

        for (IEC61131Parser.StatementContext statement : statementList) {

            ABaseStatement baseStatement = parseStatement(statement);

            // The match is by index alone, so this assumes the i-th semicolon ends the i-th
            // statement.
            if (context.SEMI(i) != null && baseStatement == null) {

                CToken semiToken = (CToken) context.SEMI(i).getSymbol();
                baseStatement = new EmptyStatement();
                baseStatement.setTextCoordinates(semiToken);
            }

            if (baseStatement != null) {

                statements.addStatement(baseStatement);
            }

            ++i;
        }

        ABaseStatement firstStatement = statements.getFirstElement();
        ABaseStatement lastStatement = statements.getLastElement();
        // An empty list has no first or last element and is returned without text coordinates.
        if (firstStatement != null && lastStatement != null) {
            statements.setTextCoordinates(firstStatement.getLocation(), lastStatement.getLocation());
        }
        return statements;
    }

    /**
     * The first matching alternative wins. Null is returned when none match, and
     * visitStatementList turns that into an EmptyStatement or drops it.
     */
    private ABaseStatement parseStatement(IEC61131Parser.StatementContext statement) {

        ABaseStatement baseStatement = null;

        if (statement.assignmentStatement() != null) {
            baseStatement = parseAssignment(statement.assignmentStatement());

        } else if (statement.fbInvocation() != null) {
            baseStatement = parseFbInvocation(statement.fbInvocation());

        } else if (statement.ifStatement() != null) {
            baseStatement = parseIfStatement(statement.ifStatement());

        } else if (statement.caseStatement() != null) {
            baseStatement = parseCaseStatement(statement.caseStatement());

        } else if (statement.forStatement() != null) {
            baseStatement = parseForStatement(statement.forStatement());

        } else if (statement.whileStatement() != null) {
            baseStatement = parseWhileStatement(statement.whileStatement());

        } else if (statement.repeatStatement() != null) {
            baseStatement = parseRepeatStatement(statement.repeatStatement());

        } else if (statement.RETURN() != null) {
            CToken token = (CToken) statement.RETURN().getSymbol();
            baseStatement = new ReturnStatement(token);
        } else if (statement.EXIT() != null) {

            baseStatement = new ExitStatement((CToken) statement.EXIT().getSymbol());
        }

        return baseStatement;
    }

    /**
     * The target variable and the source expression are built by one base visitor. A missing
     * expression raises InternalCompilerException instead of producing a half-filled assignment.
     * The statement spans from the target's location to the expression's location.
     */
    private ABaseStatement parseAssignment(IEC61131Parser.AssignmentStatementContext assignment) {

        Iec61131BaseVisitor visitor = new Iec61131BaseVisitor();
        VariableReference variable = visitor.visitSymbolicVariable(assignment.symbolicVariable(), false);
        Expression expression = visitor.visitExpression(assignment.expression());

        ABaseStatement assignmentStatement = new AssignmentStatement();

        if (expression != null) {
            ((AssignmentStatement) assignmentStatement).setSource(expression);
            ((AssignmentStatement) assignmentStatement).setTarget(variable);
            assignmentStatement.setTextCoordinates(variable.getLocation(), expression.getLocation());
        } else {
            throw new InternalCompilerException("Could not find expression.");
        }
        return assignmentStatement;
    }

    /**
     * Parameters are added in source order. The block is referenced by its name token, and the
     * span runs from that name to the closing parenthesis.
     */
    private FBCallStatement parseFbInvocation(IEC61131Parser.FbInvocationContext fbInvocation) {

        FBCallStatement fbCallStatement = new FBCallStatement();

        for (IEC61131Parser.ParamAssignmentContext paramAssignment : fbInvocation.paramAssignment()) {
            fbCallStatement.addParameter(new Iec61131BaseVisitor().visitParamAssignment(paramAssignment));
        }
        CToken start = (CToken) fbInvocation.IDENTIFIER().getSymbol();
        CToken end = (CToken) fbInvocation.RPAREN().getSymbol();
        fbCallStatement.setFBReference(new PouReference(start));
        fbCallStatement.setTextCoordinates(start, end);

        return fbCallStatement;
    }

    /**
     * Conditions and bodies share one index. Index 0 is the IF part, 1 to n are the ELSIF parts
     * and n+1 is the ELSE body. For IF a … ELSIF b … ELSIF c … ELSE … END_IF, elsifCount is 2:
     * conditions are expression(0..2) and the ELSE body is statementList(3).
     */
    private IfStatement parseIfStatement(IEC61131Parser.IfStatementContext ifStatement) {

        List<IfBranch> ifBranches = new ArrayList<IfBranch>();
        Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor();

        CToken endIfToken = (CToken) ifStatement.END_IF().getSymbol();
        CToken ifToken = (CToken) ifStatement.IF().getSymbol();
        Expression conditionExpr = baseVisitor.visitExpression(ifStatement.expression(0));

        StatementList ifStmts = visitStatementList(ifStatement.statementList(0));
        if (ifStmts != null) {
            IfBranch ifBranch = createIfBranch(ifToken, conditionExpr, ifStmts);
            ifBranches.add(ifBranch);
        }

        int elsifCount = ifStatement.ELSIF().size();
        // The loop counts from 1 so that ELSIF(i-1), the keyword token, lines up with
        // expression(i) and statementList(i).
        for (int i = 1; i <= elsifCount; ++i) {
            CToken elsifToken = (CToken) ifStatement.ELSIF(i - 1).getSymbol();

            conditionExpr = baseVisitor.visitExpression(ifStatement.expression(i));
            if (ifStmts != null) {
                ifStmts = visitStatementList(ifStatement.statementList(i));
            } else {
                throw new InternalCompilerException("unexpected statement list.");
            }

            IfBranch elsifBranch = createIfBranch(elsifToken, conditionExpr, ifStmts);
            ifBranches.add(elsifBranch);
        }

        if (ifStatement.ELSE() != null) {
            CToken elseToken = (CToken) ifStatement.ELSE().getSymbol();
            ifStmts = visitStatementList(ifStatement.statementList(elsifCount + 1));

            if (ifStmts != null) {
                // A null condition is how the ELSE branch is told apart from the conditional
                // branches.
                IfBranch elseBranch = createIfBranch(elseToken, null, ifStmts);
                ifBranches.add(elseBranch);
            }
        }

        IfStatement ifStatementModel = new IfStatement();
        for (IfBranch ifBranch : ifBranches) {
            ifStatementModel.addBranch(ifBranch);
        }

        // The statement spans from IF to END_IF, while each branch covers only its keyword to its
        // last statement.
        ifStatementModel.setTextCoordinates(ifToken, endIfToken);
        return ifStatementModel;
    }

    /**
     * The branch spans from its keyword token to its last statement. A body with no statements,
     * not even an EmptyStatement from a lone semicolon, raises InternalCompilerException.
     */
    private IfBranch createIfBranch(CToken ifToken, Expression conditionExpr, StatementList statementList) {
        IfBranch ifBranch = new IfBranch();
        ifBranch.setExpression(conditionExpr);
        ifBranch.setStatementList(statementList);

        ABaseStatement lastStmt = statementList.getLastElement();
        if (lastStmt != null) {

            ifBranch.setTextCoordinates(ifToken.getSourceLocation(), lastStmt.getLocation());
        } else {
            throw new InternalCompilerException("could not find last statment.");
        }

        return ifBranch;
    }

    /**
     * The selector is converted first, then each labelled branch in source order. The ELSE body is
     * appended last as a CaseBranch(true). An ELSE with no statements throws, and the whole
     * statement spans from CASE to END_CASE.
     */
    private CaseStatement parseCaseStatement(IEC61131Parser.CaseStatementContext caseStatement) {

        List<CaseBranch> allCaseBranches = new ArrayList<CaseBranch>();

        Expression conditionExpr = new Iec61131BaseVisitor().visitExpression(caseStatement.expression());

        for (IEC61131Parser.CaseElementContext caseElement : caseStatement.caseElement()) {
            CaseBranch caseBranch = parseCaseElement(caseElement);
            allCaseBranches.add(caseBranch);
        }

        if (caseStatement.ELSE() != null) {
            CToken startToken = (CToken) caseStatement.ELSE().getSymbol();
            // At this level statementList() is only the ELSE body; each labelled branch reads its
            // own list from its caseElement.
            StatementList elseStatements = visitStatementList(caseStatement.statementList());

            if (elseStatements != null) {

                CaseBranch caseBranch = new CaseBranch(true);

                ABaseStatement lastStmt = elseStatements.getLastElement();
                if (lastStmt == null) {
                    throw new InternalCompilerException("could not find base statement.");
                }

                caseBranch.setTextCoordinates(startToken.getSourceLocation(), lastStmt.getLocation());
                caseBranch.setStatementList(elseStatements);

                allCaseBranches.add(caseBranch);
            }
        }

        CaseStatement caseStatementElement = new CaseStatement();
        caseStatementElement.setCondition(conditionExpr);
        for (CaseBranch caseBranch : allCaseBranches) {
            caseStatementElement.addBranch(caseBranch);
        }

        CToken endToken = (CToken) caseStatement.END_CASE().getSymbol();
        CToken startToken = (CToken) caseStatement.CASE().getSymbol();
        caseStatementElement.setTextCoordinates(startToken, endToken);
        return caseStatementElement;
    }

    /**
     * Each label is sorted into single expressions or ranges. The branch spans from its first
     * label to its last statement, so at least one label is needed. An empty body throws.
     */
    private CaseBranch parseCaseElement(IEC61131Parser.CaseElementContext caseElement) {

        StatementList elementStmts = visitStatementList(caseElement.statementList());

        CaseBranch caseBranch = new CaseBranch(false);

        List<AAstNode> caseList = parseCaseList(caseElement.caseList());

        for (AAstNode node : caseList) {

            // A null label, returned when no alternative matched, passes neither instanceof test
            // and is left out.
            if (node instanceof Expression) {
                caseBranch.addExpression((Expression) node);
            } else if (node instanceof RangeExpression) {
                caseBranch.addRange((RangeExpression) node);
            }
        }

        if (elementStmts != null) {
            caseBranch.setStatementList(elementStmts);

            ABaseStatement lastElementStmt = elementStmts.getLastElement();
            if (lastElementStmt == null) {
                throw new InternalCompilerException("could not find base statement.");
            }
            caseBranch.setTextCoordinates(caseList.get(0).getLocation(), lastElementStmt.getLocation());
        }

        return caseBranch;
    }

    /**
     * The result holds one entry per label in source order, including any null entries from
     * parseCaseListElement.
     */
    private List<AAstNode> parseCaseList(IEC61131Parser.CaseListContext caseList) {

        List<AAstNode> caseExprList = new ArrayList<AAstNode>();

        for (IEC61131Parser.CaseListElementContext caseListElement : caseList.caseListElement()) {

            AAstNode expr = parseCaseListElement(caseListElement);
            caseExprList.add(expr);
        }
        return caseExprList;
    }

    /**
     * A subrange such as 1..5 is kept as a RangeExpression. An enumerated value or integer literal
     * such as 3 is wrapped in an OperandExpression that takes the literal's location. Null is
     * returned when none of the three is present.
     */
    private AAstNode parseCaseListElement(IEC61131Parser.CaseListElementContext caseListElement) {
        AAstNode element = null;

        Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor();
        if (caseListElement.subrange() != null) {
            RangeExpression range = baseVisitor.visitSubrange(caseListElement.subrange());
            element = range;

        } else if (caseListElement.enumeratedInitValue() != null) {

            ALiteral literal = baseVisitor.visitEnumeratedInitValue(caseListElement.enumeratedInitValue());
            element = new OperandExpression();
            ((OperandExpression) element).setOperand(literal);
            element.setLocation(literal.getLocation());

        } else if (caseListElement.integerLiteral() != null) {

            ALiteral literal = baseVisitor.visitIntegerLiteral(caseListElement.integerLiteral());
            element = new OperandExpression();
            ((OperandExpression) element).setOperand(literal);
            element.setLocation(literal.getLocation());
        }
        return element;
    }

    /**
     * The control variable is referenced by its IDENTIFIER token. For FOR i := 1 TO 10 BY 2, the
     * list is [1, 10, 2] and 2 becomes the loop expression. Without BY, the list has two entries
     * and the loop expression is never set.
     */
    private ForStatement parseForStatement(IEC61131Parser.ForStatementContext forStatement) {

        ForStatement statement = new ForStatement();

        CToken controlVarToken = (CToken) forStatement.IDENTIFIER().getSymbol();
        CToken startToken = (CToken) forStatement.FOR().getSymbol();
        statement.setControlVariable(new VariableReference(controlVarToken));

        List<Expression> forList = parseForList(forStatement.forList());
        statement.setInitExpr(forList.get(0));
        statement.setFinalExpr(forList.get(1));

        if (forList.size() == 3) {
            statement.setLoopExpr(forList.get(2));
        }

        StatementList stmtList = visitStatementList(forStatement.statementList());
        if (stmtList != null) {
            statement.setStatementList(stmtList);
        }

        CToken endToken = (CToken) forStatement.END_FOR().getSymbol();
        statement.setTextCoordinates(startToken, endToken);
        return statement;
    }

    /**
     * expression(0) is the start value and expression(1) is the end value. expression(2), the
     * step, is read only when a BY keyword is present, giving a list of two or three expressions.
     */
    private List<Expression> parseForList(IEC61131Parser.ForListContext forList) {

        Iec61131BaseVisitor baseVisitor = new Iec61131BaseVisitor();

        List<Expression> expressionList = new ArrayList<Expression>();

        Expression firstExpression = baseVisitor.visitExpression(forList.expression(0));
        expressionList.add(firstExpression);

        if (forList.BY() != null) {
            Expression secondExpression = baseVisitor.visitExpression(forList.expression(1));
            Expression thirdExpression = baseVisitor.visitExpression(forList.expression(2));

            expressionList.add(secondExpression);
            expressionList.add(thirdExpression);
        } else {
            Expression secondExpression = baseVisitor.visitExpression(forList.expression(1));
            expressionList.add(secondExpression);
        }
        return expressionList;
    }

    /**
     * <br>
     * Example code:
     * <br>
     * WHILE c > 4 DO <br>
     * a := 4; <br>
     * END_WHILE; <br>
     */
    private WhileStatement parseWhileStatement(IEC61131Parser.WhileStatementContext whileStatement) {

        WhileStatement statement = new WhileStatement();

        Expression expression = new Iec61131BaseVisitor().visitExpression(whileStatement.expression());
        statement.setCondition(expression);

        StatementList stmtList = visitStatementList(whileStatement.statementList());
        if (stmtList != null) {
            statement.setStatementList(stmtList);
        }

        // The span runs from the WHILE keyword to END_WHILE, so any semicolon after END_WHILE is
        // not part of this statement.
        statement.setTextCoordinates((CToken) whileStatement.WHILE().getSymbol(), (CToken) whileStatement.END_WHILE().getSymbol());
        return statement;
    }

    /**
     * <br>
     * Example code:
     * <br>
     * REPEAT <br>
     * a := 5 * 4; <br>
     * fb(par := 11); <br>
     * UNTIL a > 5 <br>
     * END_REPEAT;<br>
     */
    private RepeatStatement parseRepeatStatement(IEC61131Parser.RepeatStatementContext repeatStatement) {

        // The body is converted before the UNTIL condition, following their order in the source.
        // The statement spans from REPEAT to END_REPEAT.
        RepeatStatement statement = new RepeatStatement();

        StatementList stmtList = visitStatementList(repeatStatement.statementList());
        if (stmtList != null) {
            statement.setStatementList(stmtList);
        }

        Expression expression = new Iec61131BaseVisitor().visitExpression(repeatStatement.expression());
        statement.setCondition(expression);

        statement.setTextCoordinates((CToken) repeatStatement.REPEAT().getSymbol(), (CToken) repeatStatement.END_REPEAT().getSymbol());
        return statement;
    }

}

package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PForList;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser {

    private int currentPos;
    private int currentLine;
    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    private final int[] action = new int[2];
    private boolean commentsSkipped = false;
    private boolean eofReached = false;
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();

    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    private ParserType parserType = ParserType.ST;

    private Token lastToken = null;

    // IF ... THEN ... ELSIF ... END_IF
    ArrayList parseIfStatement() {
        // Entries come off the stack in reverse grammar order: END_IF first, the IF keyword last.
        // Each unnamed pop() drops a keyword or separator entry, so the number and order of pops
        // must match the production exactly.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList elsifNodes = pop();
        ArrayList thenNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList startNodes = pop();
        LinkedList elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        // ifPartTmp is always null at this point, so the popped list itself is adopted rather than
        // copied. The AST node ends up sharing that list instance.
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        // The span starts at the condition. Its end is the last THEN statement, or is left unset
        // when the branch is empty.
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elsifParts = (LinkedList) elsifNodes.get(0);
        if (elsifParts != null) {
            if (elsifPartTmp == null) {
                elsifPartTmp = elsifParts;
            } else {
                elsifPartTmp.addAll(elsifParts);
            }
        }
        // There is no ELSE in this form, so elsePartTmp stays null. The end check on the next
        // lines then never applies, and the end comes only from the END_IF entry.
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        // A LinkedList here means an empty or list-valued reduction rather than a token. Only a
        // real TextNode overrides the provisional start taken from the condition.
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        // The closing keyword, when it is a node, gives the final end position. It overrides any
        // end taken from the last body statement.
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    // IF ... THEN ... ELSE ... END_IF
    ArrayList parseIfElseStatement() {
        // Same order as parseIfStatement, but with two extra separator pops around the ELSE body.
        // An ELSIF-less IF passes a null elsif list to AIfStatement.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList elseNodes = pop();
        pop();
        ArrayList thenNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList startNodes = pop();
        List elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elseStatements = (LinkedList) elseNodes.get(0);
        if (elseStatements != null) {
            if (elsePartTmp == null) {
                elsePartTmp = elseStatements;
            } else {
                elsePartTmp.addAll(elseStatements);
            }
        }
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    // IF ... THEN ... ELSIF ... ELSE ... END_IF
    ArrayList parseIfElsifStatement() {
        // This form pops both an elsif list and an else list. The elsif list comes directly after
        // THEN's body, with no separator pop between them.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList elseNodes = pop();
        pop();
        ArrayList elsifNodes = pop();
        ArrayList thenNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList startNodes = pop();
        LinkedList elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elsifParts = (LinkedList) elsifNodes.get(0);
        if (elsifParts != null) {
            if (elsifPartTmp == null) {
                elsifPartTmp = elsifParts;
            } else {
                elsifPartTmp.addAll(elsifParts);
            }
        }
        Object nullNode3 = null;
        LinkedList elseStatements = (LinkedList) elseNodes.get(0);
        if (elseStatements != null) {
            if (elsePartTmp == null) {
                elsePartTmp = elseStatements;
            } else {
                elsePartTmp.addAll(elseStatements);
            }
        }
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    /**
     * The case head arrives as a single stack entry carrying three values: index 0 is the selector
     * expression, index 1 the case elements and index 2 the ELSE statements. Either list may be
     * null.
     */
    ArrayList parseCaseStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList caseNodes = pop();
        LinkedList caseElements = null;
        LinkedList elseStatements = null;
        PExpression pExp = (PExpression) caseNodes.get(0);
        Object nullNode = null;
        LinkedList poppedElements = (LinkedList) caseNodes.get(1);
        if (poppedElements != null) {
            if (caseElements == null) {
                caseElements = poppedElements;
            } else {
                caseElements.addAll(poppedElements);
            }
        }
        Object nullNode2 = null;
        LinkedList poppedElse = (LinkedList) caseNodes.get(2);
        if (poppedElse != null) {
            if (elseStatements == null) {
                elseStatements = poppedElse;
            } else {
                elseStatements.addAll(poppedElse);
            }
        }
        PStatement aCaseStatement = new ACaseStatement(pExp, caseElements, elseStatements);
        ((ACaseStatement) aCaseStatement).setPos(pExp.getPos());
        ((ACaseStatement) aCaseStatement).setLine(pExp.getLine());
        // The provisional end is the last ELSE statement only. When there is no ELSE, the end
        // relies on the END_CASE entry.
        if (elseStatements != null && elseStatements.size() > 0) {
            ((ACaseStatement) aCaseStatement).setPosEnd(((TextNode) elseStatements.get(elseStatements.size() - 1)).getPosEnd());
            ((ACaseStatement) aCaseStatement).setLineEnd(((TextNode) elseStatements.get(elseStatements.size() - 1)).getLineEnd());
        }
        // Index 0 is cast to PExpression above, so this check only matters when that expression is
        // also a TextNode.
        if (!(caseNodes.get(0) instanceof LinkedList)) {
            aCaseStatement.setPos(((TextNode) caseNodes.get(0)).getPos());
            aCaseStatement.setLine(((TextNode) caseNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aCaseStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aCaseStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aCaseStatement);
        return aStack;
    }

    ArrayList parseWhileStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList bodyNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList startNodes = pop();
        LinkedList bodyStatements = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PStatement aWhileStatement = new AWhileStatement(pExpress, bodyStatements);
        ((AWhileStatement) aWhileStatement).setPos(pExpress.getPos());
        ((AWhileStatement) aWhileStatement).setLine(pExpress.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AWhileStatement) aWhileStatement).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AWhileStatement) aWhileStatement).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aWhileStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aWhileStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aWhileStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aWhileStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aWhileStatement);
        return aStack;
    }

    /**
     * REPEAT puts the body before the condition, so the body is popped after the condition. This
     * is the reverse of the WHILE and IF layouts.
     */
    ArrayList parseRepeatStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList bodyNodes = pop();
        ArrayList startNodes = pop();
        LinkedList bodyStatements = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        PStatement pRepStat = new ARepeatStatement(bodyStatements, pExpress);
        // The provisional start is the first body statement rather than the condition. An empty
        // body leaves the start unset until the REPEAT token supplies it.
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((ARepeatStatement) pRepStat).setPos(((TextNode) bodyStatements.get(0)).getPos());
            ((ARepeatStatement) pRepStat).setLine(((TextNode) bodyStatements.get(0)).getLine());
        }
        ((ARepeatStatement) pRepStat).setPosEnd(pExpress.getPosEnd());
        ((ARepeatStatement) pRepStat).setLineEnd(pExpress.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList)) {
            pRepStat.setPos(((TextNode) startNodes.get(0)).getPos());
            pRepStat.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            pRepStat.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            pRepStat.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(pRepStat);
        return aStack;
    }

    /**
     * EXIT carries no children. Its span comes only from its start and end entries, and stays
     * unset if both are lists.
     */
    ArrayList parseExitStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        ArrayList startNodes = pop();
        PStatement aExitStatement = new AExitStatement();
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aExitStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aExitStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aExitStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aExitStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aExitStatement);
        return aStack;
    }

    /**
     * The pops read, from END_FOR backwards: the separator, the body, the for-list, the ':='
     * entry, the loop variable, and then FOR.
     */
    ArrayList parseForStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        pop();
        ArrayList bodyNodes = pop();
        ArrayList forListNodes = pop();
        pop();
        ArrayList identifierNodes = pop();
        ArrayList startNodes = pop();
        LinkedList bodyStatements = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierNodes.get(0);
        // The loop variable becomes a plain variable reference with no subscript or field parts.
        // Its span is exactly the identifier token's span.
        AVariableReference aVarRef = new AVariableReference(tTkIdentifier, null, null);
        ((AVariableReference) aVarRef).setPos(tTkIdentifier.getPos());
        ((AVariableReference) aVarRef).setLine(tTkIdentifier.getLine());
        ((AVariableReference) aVarRef).setPosEnd(tTkIdentifier.getPosEnd());
        ((AVariableReference) aVarRef).setLineEnd(tTkIdentifier.getLineEnd());
        PForList pForList = (PForList) forListNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PStatement aForStatement = new AForStatement(aVarRef, pForList, bodyStatements);
        ((AForStatement) aForStatement).setPos(aVarRef.getPos());
        ((AForStatement) aForStatement).setLine(aVarRef.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AForStatement) aForStatement).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AForStatement) aForStatement).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aForStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aForStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForStatement);
        return aStack;
    }

    /**
     * This returns the body list unchanged, or null when it is empty. The leading pop discards the
     * trailing separator.
     */
    ArrayList parseElseBody() {
        ArrayList aStack = new ArrayList<>();
        pop();
        ArrayList bodyNodes = pop();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (listCombineTemp == null) {
                listCombineTemp = poppedBody;
            } else {
                listCombineTemp.addAll(poppedBody);
            }
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * This has no closing keyword of its own. The end override reads the body entry, which is a
     * LinkedList for non-empty bodies, so the end usually comes from the last statement.
     */
    ArrayList parseElsifPart() {
        ArrayList aStack = new ArrayList<>();
        ArrayList bodyNodes = pop();
        pop();
        ArrayList conditionNodes = pop();
        ArrayList startNodes = pop();
        LinkedList bodyStatements = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PElsifPart aElsifPart = new AElsifPart(pExpress, bodyStatements);
        ((AElsifPart) aElsifPart).setPos(pExpress.getPos());
        ((AElsifPart) aElsifPart).setLine(pExpress.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AElsifPart) aElsifPart).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AElsifPart) aElsifPart).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aElsifPart.setPos(((TextNode) startNodes.get(0)).getPos());
            aElsifPart.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(bodyNodes.get(0) instanceof LinkedList)) {
            aElsifPart.setPosEnd(((TextNode) bodyNodes.get(0)).getPosEnd());
            aElsifPart.setLineEnd(((TextNode) bodyNodes.get(0)).getLineEnd());
        }
        aStack.add(aElsifPart);
        return aStack;
    }

    /**
     * The form is "from TO to" with no BY. The step argument is null, and the provisional end is
     * the start expression's until the last entry overrides it.
     */
    ArrayList parseForListBounds() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        ArrayList toNodes = pop();
        pop();
        ArrayList fromNodes = pop();
        PExpression pExp1 = (PExpression) fromNodes.get(0);
        PExpression pExp2 = (PExpression) toNodes.get(0);
        PForList aForList = new AForList(pExp1, pExp2, null);
        ((AForList) aForList).setPos(pExp1.getPos());
        ((AForList) aForList).setLine(pExp1.getLine());
        ((AForList) aForList).setPosEnd(pExp1.getPosEnd());
        ((AForList) aForList).setLineEnd(pExp1.getLineEnd());
        if (!(fromNodes.get(0) instanceof LinkedList)) {
            aForList.setPos(((TextNode) fromNodes.get(0)).getPos());
            aForList.setLine(((TextNode) fromNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForList);
        return aStack;
    }

    /**
     * Because this form has a BY clause, the provisional end is the step expression's. The end
     * entry replaces it when it is a node.
     */
    ArrayList parseForListStep() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = pop();
        ArrayList stepNodes = pop();
        pop();
        ArrayList toNodes = pop();
        pop();
        ArrayList fromNodes = pop();
        PExpression pExp1 = (PExpression) fromNodes.get(0);
        PExpression pExp2 = (PExpression) toNodes.get(0);
        PExpression pExp3 = (PExpression) stepNodes.get(0);
        PForList aForList = new AForList(pExp1, pExp2, pExp3);
        ((AForList) aForList).setPos(pExp1.getPos());
        ((AForList) aForList).setLine(pExp1.getLine());
        ((AForList) aForList).setPosEnd(pExp3.getPosEnd());
        ((AForList) aForList).setLineEnd(pExp3.getLineEnd());
        if (!(fromNodes.get(0) instanceof LinkedList)) {
            aForList.setPos(((TextNode) fromNodes.get(0)).getPos());
            aForList.setLine(((TextNode) fromNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForList);
        return aStack;
    }

    /**
     * Same shape as parseElseBody: it drops the separator and passes through the statement list,
     * or null.
     */
    ArrayList parseStatementBody() {
        ArrayList aStack = new ArrayList<>();
        pop();
        ArrayList bodyNodes = pop();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (listCombineTemp == null) {
                listCombineTemp = poppedBody;
            } else {
                listCombineTemp.addAll(poppedBody);
            }
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * This wraps a single case condition into a new one-element list. A null condition yields a
     * null list, not an empty one.
     */
    ArrayList parseCaseConditions() {
        ArrayList aStack = new ArrayList<>();
        ArrayList conditionNodes = pop();
        LinkedList listCombineTemp = null;
        PCaseCondition aCondList = (PCaseCondition) conditionNodes.get(0);
        if (aCondList != null) {
            if (listCombineTemp == null) {
                listCombineTemp = new LinkedList<>();
            }
            listCombineTemp.add(aCondList);
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * The existing list is on the stack below the separator, and the new condition is on top. The
     * condition is appended last so that source order is kept.
     */
    ArrayList parseCaseConditionList() {
        ArrayList aStack = new ArrayList<>();
        ArrayList conditionNodes = pop();
        pop();
        ArrayList listNodes = pop();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList aList = (LinkedList) listNodes.get(0);
        PCaseCondition aCondition = (PCaseCondition) conditionNodes.get(0);
        // The popped list is extended in place, so the list from the earlier reduction grows
        // rather than being copied.
        if (aList != null) {
            if (listCombineTemp == null) {
                listCombineTemp = aList;
            } else {
                listCombineTemp.addAll(aList);
            }
        }
        if (aCondition != null) {
            if (listCombineTemp == null) {
                listCombineTemp = new LinkedList<>();
            }
            listCombineTemp.add(aCondition);
        }
        aStack.add(listCombineTemp);
        return aStack;
    }
}

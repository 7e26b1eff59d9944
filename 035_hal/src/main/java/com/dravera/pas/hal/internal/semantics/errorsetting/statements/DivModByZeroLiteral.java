/*
 * Marks DIV and MOD operations whose divisor is a literal zero, in both ST expressions and IL
 * code. Each case method calls super first, so nested expressions are checked before the enclosing
 * one. It then tests the divisor with a new CheckLiteralIsZero. For ST, the right operand must be
 * a constant expression. For IL, the operand of a DIV or MOD operation must be a constant operand,
 * or a parenthesised expression must consist of exactly one load of a constant operand. Errors are
 * set on the operation node itself. Declarations and LD diagram bodies are not visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Sets error in situations where zero literals are being used with Div and Mod
 * operators.
 * 
 */
public class DivModByZeroLiteral extends ErrorSetter {

    /**
     * Set the one instance of the astController (house-keeping).
     * 
     * @param astCtrler
     *            The ast controller
     */
    public DivModByZeroLiteral(final AstController astCtrler) {
        super(astCtrler);
    }

    @Override
    public void caseADivExpression(ADivExpression node) {

        super.caseADivExpression(node);

        // Only a right operand that is itself a constant expression is tested. A computed divisor
        // such as (1 - 1) is not evaluated.
        if ((node.getR() != null) && ((Object) node.getR() instanceof AConstantExpression)) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            node.getR().apply(clz);

            if (clz.isZero()) {

                setDivByZeroError(node);
            }
        }
    }

    @Override
    public void caseAModExpression(AModExpression node) {

        super.caseAModExpression(node);

        if ((node.getR() != null) && ((Object) node.getR() instanceof AConstantExpression)) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            node.getR().apply(clz);

            if (clz.isZero()) {

                setModByZeroError(node);
            }
        }
    }

    /**
     * Checks a parenthesised IL expression consisting of a single load of a
     * constant operand.
     */
    @Override
    public void caseADivIlExpression(ADivIlExpression node) {

        super.caseADivIlExpression(node);

        // For example, DIV ( LD 0 ) qualifies: there is one operation, it is a load, and its
        // operand is a constant. A parenthesised list with two or more operations is skipped.
        if (node.getIlOperationList() != null && node.getIlOperationList().getIlOperation() != null
                && node.getIlOperationList().getIlOperation().size() == 1
                && node.getIlOperationList().getIlOperation().get(0) instanceof ALoadIlOperation
                && (Object) ((ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0))
                        .getOperand() instanceof AConstantOperand) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            ((ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0)).getOperand()
                    .apply(clz);

            if (clz.isZero()) {

                setDivByZeroError(node);
            }
        }
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node) {

        super.caseADivIlOperation(node);

        // This covers the plain IL form with an inline operand, such as DIV 0.
        if ((Object) node.getOperand() instanceof AConstantOperand) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            node.getOperand().apply(clz);

            if (clz.isZero()) {

                setDivByZeroError(node);
            }
        }
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node) {

        super.caseAModIlExpression(node);

        // The same single-load-of-a-constant rule as for the parenthesised DIV applies here.
        if (node.getIlOperationList() != null && node.getIlOperationList().getIlOperation() != null
                && node.getIlOperationList().getIlOperation().size() == 1
                && node.getIlOperationList().getIlOperation().get(0) instanceof ALoadIlOperation
                && (Object) ((ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0))
                        .getOperand() instanceof AConstantOperand) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            ((ALoadIlOperation) node.getIlOperationList().getIlOperation().get(0)).getOperand()
                    .apply(clz);

            if (clz.isZero()) {

                setModByZeroError(node);
            }
        }
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node) {

        super.caseAModIlOperation(node);

        if ((Object) node.getOperand() instanceof AConstantOperand) {

            CheckLiteralIsZero clz = new CheckLiteralIsZero(this);

            node.getOperand().apply(clz);

            if (clz.isZero()) {

                setModByZeroError(node);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseATypesElem(ATypesElem node) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void caseAVarSection(AVarSection node) {

    }

    /**
     * The empty bodies here and for type elements and variable sections stop descent, so constants
     * in declarations and LD diagrams are never checked.
     */
    public void caseALDDiagramBody(ALDDiagramBody node) {

        // LD diagram bodies are not checked
    }

    /**
     * In graphical languages, the error carries the enclosing LD node's id and is always
     * positioned at that node, not at the operation. Text languages use the operation's own
     * position.
     */
    private void setDivByZeroError(TextNode node) {

        TextError error;

        if (Utilities.isGraphLanguage(node)) {

            final PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);

            error = new IdableTextError(ErrorCodes.STATEMENT_DIV_BY_ZERO, null, idable
                    .getNodeId().getText());
            ((IdableTextError) error)
                    .setPosition(Utilities.createTextPositionFromNode(idable));
        } else {

            final TextPosition pos = Utilities.createTextPositionFromNode(node);

            error = new TextError(ErrorCodes.STATEMENT_DIV_BY_ZERO, pos);
        }

        node.addError(error);
    }

    /**
     * This mirrors setDivByZeroError but uses the MOD error code.
     */
    private void setModByZeroError(TextNode node) {

        TextError error;

        if (Utilities.isGraphLanguage(node)) {

            final PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);

            error = new IdableTextError(ErrorCodes.STATEMENT_MOD_BY_ZERO, null, idable
                    .getNodeId().getText());
            ((IdableTextError) error)
                    .setPosition(Utilities.createTextPositionFromNode(idable));

        } else {

            final TextPosition pos = Utilities.createTextPositionFromNode(node);

            error = new TextError(ErrorCodes.STATEMENT_MOD_BY_ZERO, pos);
        }

        node.addError(error);
    }
}

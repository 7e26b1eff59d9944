/*
 * Replaces ANTLR's default error reporting: each recognition error becomes a PARSE_ERROR Problem
 * stored in the parser, located at the offending CToken, and a new error is dropped when one with
 * the same start and end position already exists. Missing and unwanted tokens are turned into
 * InputMismatchException instead of ANTLR's inline repair. reportMissingToken records the current
 * token in errorToken, and the following mismatch report uses it to build an "expecting ..., found
 * ..." message.
 */
package com.dravera.ssp.compiler.frontend.parser;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.FailedPredicateException;
import org.antlr.v4.runtime.InputMismatchException;
import org.antlr.v4.runtime.NoViableAltException;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.misc.IntervalSet;

/**
 * Error handling strategy for ANTLR Parser. Stores encountered errors as {@code Problem} in the parser,
 * skipping errors at an already reported location.
 */
public class InternalErrorStrategy extends DefaultErrorStrategy {
    private IEC61131Parser _parser;
    /**
     * Handoff from reportMissingToken to the next mismatch report; null when no missing-token
     * report is pending.
     */
    private Token errorToken = null;

    public InternalErrorStrategy(IEC61131Parser parser) {
        this.setParser(parser);
    }

    public void setParser(IEC61131Parser parser) {
        _parser = parser;
    }

    @Override
    public void reportError(Parser recognizer, RecognitionException e) {
        boolean add = true;
        Problem newError = this.errorNodeFromException(e);

        // Scans all stored errors; the loop does not stop at a match, but any match clears add.
        for (IAstProblem existingError : _parser.getErrors()) {
            if (existingError.getLocation().getStartColumn() == newError.getLocation().getStartColumn()
                    && existingError.getLocation().getStartLine() == newError.getLocation().getStartLine()
                    && existingError.getLocation().getEndColumn() == newError.getLocation().getEndColumn()
                    && existingError.getLocation().getEndLine() == newError.getLocation().getEndLine()) {
                add = false;
            }
        }
        if (add) {
            _parser.addError(newError);
        }
    }

    /**
     * Casts the offending token to CToken, so the token stream must come from CTokenFactory or a
     * ClassCastException follows.
     */
    private Problem errorNodeFromException(RecognitionException e) {
        Problem errorNode = new Problem();

        errorNode.setProblemType(EProblemType.PARSE_ERROR);
        String errorText;
        CToken offendingToken;

        // Recall: Ordering of ifs matters since RecognitionException superclasses the other classes
        if (e instanceof NoViableAltException) {
            offendingToken = (CToken) e.getOffendingToken();
            errorText = "unexpected token: " + offendingToken.getText();

        } else if (e instanceof InputMismatchException) {
            // errorToken is set only by reportMissingToken and is cleared once used, so later
            // mismatches report their own offending token.
            if (errorToken != null) {
                // Expected tokens come from the parser's current state and are printed with its
                // vocabulary names.
                IntervalSet errorSet = this.getExpectedTokens((Parser) e.getRecognizer());
                offendingToken = (CToken) errorToken;
                errorToken = null;
                errorText = "expecting " + errorSet.toString(e.getRecognizer().getVocabulary()) + ", found '" +
                        offendingToken.getText() + "'";
            } else {
                offendingToken = (CToken) e.getOffendingToken();
                errorText = "unexpected token: " + offendingToken.getText();
            }
        } else if (e instanceof FailedPredicateException) {
            offendingToken = (CToken) e.getOffendingToken();
            errorText = "FaildPredicate, token: " + offendingToken.getText();

        } else {
            offendingToken = (CToken) e.getOffendingToken();
            errorText = "unknown recognition error type: " + offendingToken.getText();

        }

        errorNode.setErrorText(errorText);
        errorNode.addTraceLog(1);


        // get lexical token information
        errorNode.setLocation(offendingToken.getSourceLocation());

        return errorNode;
    }

    /**
     * Throwing here gives up ANTLR's single-token insertion; the exception reaches the generated
     * rule's catch, which calls reportError and then recovery.
     */
    @Override
    protected void reportMissingToken(Parser recognizer) {
        errorToken = recognizer.getCurrentToken();
        throw new InputMismatchException(recognizer);
    }

    @Override
    protected void reportUnwantedToken(Parser recognizer) {
        throw new InputMismatchException(recognizer);
    }


}

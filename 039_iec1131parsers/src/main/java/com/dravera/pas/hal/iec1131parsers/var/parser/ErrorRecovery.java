/*
 * Repairs the input and stack of an LR parser after a syntax error, judging each candidate repair
 * by replaying the action and goto tables on copied state stacks and by reading ahead under lexer
 * marks that are then reset. recover is the entry point. LD input first tries a repair anchored on
 * the next "$ identifier $" group; then recoverGeneric skips tokens and tries the registered
 * recovery goals or a stray closing keyword. When nothing fits, finishError keeps one pending
 * SYNTAX_ERROR, skips a token per call, and at end of input wraps the leftover stack in a Start.
 * Goals, token sets and the rule table are static.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ASyntaxErrorElem;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer.Mark;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Per-parse results (collected errors, lifted elements, the pending error) live in instance fields
 * and are cleared by reset. The insert-token set is built once per instance, on the first recover
 * call, from the parser type.
 */
public class ErrorRecovery {

    /**
     * Element nodes lifted out of built subtrees by applyVisitor and out of parse stacks by
     * collectUnrecognised; buildStart places them after the unrecognised-text element.
     */
    LinkedList<Node> elements = new LinkedList<>();
    /**
     * Reports gathered during the parse; getSyntaxErrors hands out this same list and buildStart
     * attaches it to the Start node.
     */
    private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<>();
    /**
     * Error still being extended by finishError: it is set on the first unrecoverable error, its
     * end moves forward on each later call, and flushError moves it into syntaxErrors.
     */
    private PSyntaxError firstError;

    Parser parser;

    /**
     * Goals registered through addRecoveryDeclaration; the linked set keeps registration order,
     * which is the order every goal loop tries them, and it is shared by all instances.
     */
    static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<>();
    /**
     * Indexed by rule number; ruleOf and reduce read entry 0 as the left-hand nonterminal and
     * entry 1 as the number of right-hand symbols to pop.
     */
    static int[][] gotoTable = null;

    /**
     * Token-id sets referenced by a goal's matchSetId and insertSetId; addTokenSet stores them
     * sorted, so insert candidates are tried in ascending id order.
     */
    private static final HashMap<Integer, int[]> tokenSets = new HashMap<>();

    // Tracing constants
    private static final boolean traceRecovery = false;
    private static final boolean traceErrors = false;

    /**
     * Ids of tokens that recoverGeneric treats as a possibly stray terminator; null until recover
     * first calls initInsertTokens.
     */
    private Set<Integer> insertTokens = null;

    /**
     * When true, the goto-based probes also require the token after the lookahead to fit, which
     * rejects repairs that only hold for one token.
     */
    private boolean checkTwoTokens = false;

    ErrorRecovery(Parser parser) {
        this.parser = parser;
    }

    /**
     * Gets each terminator id by creating one instance of its token class and asking the parser
     * for the id, so the result depends only on the parser type. For example, VAR gets the
     * semicolon and END_VAR and turns on two-token checks, while IL gets only END_FUNCTION,
     * END_FUNCTION_BLOCK and END_PROGRAM and keeps one-token checks.
     */
    private void initInsertTokens() {
        insertTokens = new LinkedHashSet<>();
        if (parser.getParserType().equals(ParserType.VAR) || parser.getParserType().equals(ParserType.ST) || parser.getParserType().equals(ParserType.TYPE) || parser.getParserType().equals(ParserType.LD) || parser.getParserType().equals(ParserType.SFC)) {
            TTkSemicolon s = new TTkSemicolon(";");
            insertTokens.add(parser.tokenId(s));
        }
        if (parser.getParserType().equals(ParserType.IL) || parser.getParserType().equals(ParserType.ST) || parser.getParserType().equals(ParserType.LD) || parser.getParserType().equals(ParserType.SFC)) {
            TTkEndFunction e = new TTkEndFunction("END_FUNCTION");
            insertTokens.add(parser.tokenId(e));
            TTkEndFb ef = new TTkEndFb("END_FUNCTION_BLOCK");
            insertTokens.add(parser.tokenId(ef));
            TTkEndProgram ep = new TTkEndProgram("END_PROGRAM");
            insertTokens.add(parser.tokenId(ep));
        }
        if (parser.getParserType().equals(ParserType.ST)) {
            checkTwoTokens = true;
            TTkEndIf ttei = new TTkEndIf("END_IF");
            insertTokens.add(parser.tokenId(ttei));
            TTkEndCase ttec = new TTkEndCase("END_CASE");
            insertTokens.add(parser.tokenId(ttec));
            TTkEndWhile ttew = new TTkEndWhile("END_WHILE");
            insertTokens.add(parser.tokenId(ttew));
            TTkEndRepeat ttepr = new TTkEndRepeat("END_REPEAT");
            insertTokens.add(parser.tokenId(ttepr));
            TTkEndFor ttef = new TTkEndFor("END_FOR");
            insertTokens.add(parser.tokenId(ttef));
        }
        if (parser.getParserType().equals(ParserType.VAR)) {
            checkTwoTokens = true;
            TTkEndVar var = new TTkEndVar("END_VAR");
            insertTokens.add(parser.tokenId(var));
        }
        if (parser.getParserType().equals(ParserType.TYPE)) {
            checkTwoTokens = true;
            TTkEndType type = new TTkEndType("END_TYPE");
            insertTokens.add(parser.tokenId(type));
            TTkEndStruct struct = new TTkEndStruct("END_STRUCT");
            insertTokens.add(parser.tokenId(struct));
        }
        if (parser.getParserType().equals(ParserType.LD)) {
            checkTwoTokens = true;
            TTkEndRung rung = new TTkEndRung("END_RUNG");
            insertTokens.add(parser.tokenId(rung));
        }
        if (parser.getParserType().equals(ParserType.SFC)) {
            checkTwoTokens = true;
            TTkEndAction endAction = new TTkEndAction("END_ACTION");
            insertTokens.add(parser.tokenId(endAction));
            TTkEndTransition endTransition = new TTkEndTransition("END_TRANSITION");
            insertTokens.add(parser.tokenId(endTransition));
            TTkEndStep step = new TTkEndStep("END_STEP");
            insertTokens.add(parser.tokenId(step));
        }
    }

    /**
     * Clears per-parse results before the parser is reused; the insert-token set and the static
     * tables are kept.
     */
    void reset() {
        elements.clear();
        syntaxErrors.clear();
        firstError = null;
    }

    /**
     * Returns null when the parser should go on, either because a repair was applied to its stack
     * and lexer or because finishError skipped one token. A Start is returned only once
     * finishError reaches end of input. While an error is pending from an earlier call, generic
     * recovery is not tried and each call goes straight to finishError.
     */
    Start recover(Token errorToken, Token nextToken, Lexer lexer, int currState, int action, int token) throws ParserException, LexerException, IOException {
        // A true result from the LD repair means the stack and lexer were already adjusted, so
        // generic recovery and the pending-error path are bypassed.
        if (parser.getParserType().equals(ParserType.LD)) {
            if(recoverLd(errorToken, nextToken, lexer)) {
                return null;
            }
        }
        Start result = null;
        // Built once, on the first call; later calls reuse the set.
        if (insertTokens == null) {
            initInsertTokens();
        }

        TTkIdentifier fbIdentifier = null;
        // For SFC, the identifier of the next "$ identifier $" group after the error is attached
        // to every report made during this call. It stays null when no such group exists before
        // end of input.
        if(parser.getParserType().equals(ParserType.SFC)) {
            Token fbToken = scanAheadIdentifier(errorToken, lexer);
            if (fbToken != null) {
                fbIdentifier = new TTkIdentifier(fbToken.getText());
            }
        }

        if (firstError != null || !recoverGeneric(nextToken, lexer, currState, action, token, fbIdentifier)) {
            result = finishError(errorToken, nextToken, lexer, currState, action, token, fbIdentifier);
        }

        return result;
    }

    /**
     * LD repair. It finds the "$" that opens the next "$ identifier $" group, then tests on the
     * top state whether that "$" can be taken directly or after an inserted identifier; the
     * group's identifier is recorded as a graphical error. It returns false without touching the
     * stack when no group exists before end of input.
     */
    private boolean recoverLd(Token errorToken, Token nextToken, Lexer lexer) throws LexerException, IOException, ParserException {
        boolean success = false;

        Token lost = scanAhead(errorToken, lexer);
        if(Objects.isNull(lost)) {
            return success;
        }
        Token fbIdentifierToken = null;

        // The list starts with the top of the stack, so stateStack yields a deque whose head is
        // the current state, and the loop walks downwards.
        LinkedList<State> stateList = parser.stateList();
        recordStates(stateList);
        ArrayDeque<Integer> restStack = stateStack(stateList);
        // Synthetic identifier with fixed text. It is pushed into the lexer when inserting an
        // identifier before the "$" lets the stack take it.
        TTkIdentifier deletedToken = new TTkIdentifier("__athshlanu o earraid");

        // Every outcome of the first iteration ends in break, so the decision is made on the top
        // state.
        for(State state : stateList) {
            boolean tokenApplied;
            boolean delete = false;
            // applyActions works on restStack itself here, so any reduction or shift it performs
            // stays in the deque.
            tokenApplied = applyActions(restStack, parser.tokenId(lost));

            if(!tokenApplied) {
                // Otherwise tests on a copy whether an identifier followed by the "$" is taken.
                delete = tryDeleteToken(restStack, nextToken, lexer, deletedToken, lost, null);
            }
            if(delete || tokenApplied) {
                this.popStatesTo(state);
                // Reads forward until the lexer stands on the "$" found by scanAhead, dropping the
                // tokens in between so the parser resumes there.
                if (errorToken != lost) {
                    while(nextMeaningful(lexer) != lost);
                }
                // Pushing the synthetic identifier back makes the parser read it before the "$";
                // the graphical error is then named after the identifier that follows.
                if(delete) {
                    lexer.pushBack(deletedToken);
                    fbIdentifierToken = scanAheadIdentifier(deletedToken, lexer);
                }
                if(tokenApplied) {
                    fbIdentifierToken = scanAheadIdentifier(lost, lexer);
                }
                success = true;
                if(Objects.nonNull(fbIdentifierToken)) {
                    addGraphicalError(fbIdentifierToken.getText());
                }
                break;
            }
            if(delete || tokenApplied) {
                restStack.pop();
            }
            else {
                // Neither repair fits. The top state is dropped by popping to the one below it,
                // the "$" is pushed back for the parser, and the error is named after the
                // identifier of the group found from that "$".
                this.popStatesTo(stateList.get(stateList.indexOf(state) + 1));
                lexer.pushBack(lost);
                success = true;
                fbIdentifierToken = scanAheadIdentifier(scanAhead(lost, lexer), lexer);
                addGraphicalError(fbIdentifierToken.getText());
                recordStates(parser.stateList());
                break;
            }
        }
        return success;
    }

    /**
     * Both wrappers share scanAheadToken: scanAhead returns the opening "$" of the next "$
     * identifier $" group, and scanAheadIdentifier returns its identifier.
     */
    private Token scanAhead(Token errorToken, Lexer lexer) throws LexerException, IOException {
        return scanAheadToken(errorToken, lexer, false);
    }

    private Token scanAheadIdentifier(Token errorToken, Lexer lexer) throws LexerException, IOException {
        return scanAheadToken(errorToken, lexer, true);
    }

        /**
         * Slides a window of three meaningful tokens until the middle one is an identifier and the
         * last one a "$"; skipUntilDollar keeps the first slot on a "$". Example: from error token
         * x in "x ; $ A := $ B $", it skips to the first "$" and sees A and ":=". It then skips to
         * the next "$", sees B and "$", and stops with token1 on the second "$". The lexer is
         * reset to its mark before returning, so no input is consumed, and end of input in any
         * slot yields null.
         */
        private Token scanAheadToken(Token errorToken, Lexer lexer, boolean searchForIdentifier) throws LexerException, IOException {
        Mark mark = lexer.mark();
        Token token1 = errorToken;
        if(!(token1 instanceof TTkDollar)) {
                token1 = skipUntilDollar(lexer, token1);
            }
        Token token2 = nextMeaningful(lexer);
        Token token3 = nextMeaningful(lexer);

        boolean passed = false;
        boolean exit = false;
        while (!exit) {
            if(token1 instanceof EOF || token2 instanceof EOF || token3 instanceof EOF) {
                lexer.reset(mark);
                return null;
            }
            if (token2 instanceof TTkIdentifier && token3 instanceof TTkDollar) {
                exit = true;
                passed = true;
                break;
            }
            else {
                // A "$" in the middle slot may itself open the group, so the window shifts by one
                // instead of skipping ahead.
                if (token2 instanceof TTkDollar) {
                    token1 = token2;
                    token2 = token3;
                } else {
                    token1 = skipUntilDollar(lexer, token3);
                    token2 = nextMeaningful(lexer);
                }
                token3 = nextMeaningful(lexer);
            }
        }

        //lexer is back at old reading position after the loop
        lexer.reset(mark);
        if(passed && searchForIdentifier) {
            return token2;
        }
        return token1;
    }

    /**
     * Adds at most one graphical error per identifier text, so repeated LD recoveries inside the
     * same group report it once.
     */
    private void addGraphicalError(String tokenName) {
        if(!syntaxErrors.stream().filter(e -> {
            if(e instanceof AGraphSyntaxError) {
                return ((AGraphSyntaxError) e).getPosId().getText().equals(tokenName);
            }
            return false;
        }).findAny().isPresent()) {
            syntaxErrors.add(new AGraphSyntaxError(new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"), new TTkIdentifier(tokenName)));
        }
    }

    /**
     * Returns the first "$" at or after token1, or EOF when the input ends first, with the lexer
     * positioned on the returned token.
     */
    private Token skipUntilDollar(Lexer lexer, Token token1) throws LexerException, IOException {
        while (!(token1 instanceof TTkDollar)) {
            if(token1 instanceof EOF) {
                break;
            }
            token1 = this.nextMeaningful(lexer);
        }
        return token1;
    }

    /**
     * Sorts the caller's array in place before storing it; a later call with the same id replaces
     * the earlier set.
     */
    public static void addTokenSet(int id, int[] set) {
        Arrays.sort(set);
        tokenSets.put(id, set);
    }

    /**
     * Scans forward from the current token. A token in some goal's follow or match set first gets
     * the goal-based repairs. A terminator from insertTokens is either kept, with the tokens
     * before it reported, or treated as stray. Any other token is collected in skippedTokens and
     * passed over. Returns true once a repair has been reported and applied, and false on reaching
     * end of input without one.
     */
    private boolean recoverGeneric(Token nextToken, Lexer lexer, int currState, int action, int token, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        boolean recovered = false;
        boolean skippedAll = false;

        LinkedList<State> stateList = parser.stateList();
        recordStates(stateList);
        Token lookahead = lexer.peek();
        LinkedList<Token> skippedTokens = new LinkedList<>();

        // Restored when every token up to end of input was skipped, so finishError sees the lexer
        // where recovery began.
        Mark mark = lexer.mark();

        while (!recovered && !skippedAll) {
            if (isRecoveryToken(lookahead)) {
                recovered = this.recoverWithGoals(nextToken, lexer, recovered, stateList, lookahead, skippedTokens, fbIdentifier);
            }
            if (!recovered) {
                if (insertTokens.contains(this.parser.tokenId(lookahead))) {
                    Token firstErrorToken = lookahead;
                    Mark mark2 = lexer.mark();
                    lookahead = this.nextMeaningful(lexer);
                    // Checks on the full stack whether the terminator and the token after it are
                    // both taken. If so, only the tokens skipped before it are reported, and the
                    // reset to mark2 puts the terminator back at the head of the input.
                    recovered = this.tryDeleteToken(stateStack(stateList), nextToken, lexer, firstErrorToken, lookahead, skippedTokens);
                    if (recovered) {
                        this.reportDelete(nextToken, firstErrorToken, skippedTokens, null, fbIdentifier);
                        lexer.reset(mark2);
                        break;
                    }
                    // The terminator did not fit at the top, so it is counted as skipped and
                    // tryInsertBetween searches the lower states.
                    skippedTokens.add(firstErrorToken);
                    recovered = this.tryInsertBetween(stateList, lookahead, nextToken, skippedTokens, lexer, firstErrorToken, mark2, fbIdentifier);
                } else {
                    // Tokens outside every goal and terminator set are passed over and later
                    // become part of the reported span.
                    skippedTokens.add(lookahead);
                    lookahead = this.nextMeaningful(lexer);
                }
            }
            // Each unsuccessful pass advances lookahead by at least one token, so the loop ends at
            // end of input at the latest.
            skippedAll = lookahead instanceof EOF;
        }
        if (!recovered && skippedAll) {
            lexer.reset(mark);
        }
        return recovered;
    }

    private boolean tryDeleteToken(ArrayDeque<Integer> stateStack, Token nextToken, Lexer lexer, Token firstErrorToken, Token lookahead, LinkedList<Token> skippedTokens) throws ParserException, LexerException, IOException {
        ArrayDeque<Integer> stack = stateStack.clone();
        boolean doesDelete = applyActions(stack, parser.tokenId(firstErrorToken)) && applyActions(stack, parser.tokenId(lookahead));
        if(doesDelete) {
            if(skippedTokens !=null && skippedTokens.size()>0 && skippedTokens.getLast() == firstErrorToken) {
                skippedTokens.removeLast();
            }
            return true;
        }
        return false;
    }

    /**
     * Walks the stack from the top, taking each state in turn as the point to cut back to, and
     * tries four repairs in order. First, the lookahead leads to a reduction to some goal. Second,
     * one token inserted before a lookahead from a goal's match set lets three tokens parse.
     * Third, a goal that may follow this state is assumed complete and the lookahead fits after
     * it. Fourth, such a goal plus one inserted token fits. The first repair found is reported and
     * applied; tokenStack loses its top after each failed iteration so its head stays on oldState.
     */
    private boolean recoverWithGoals(Token nextToken, Lexer lexer, boolean recovered, LinkedList<State> stateList,
                                     Token lookahead, LinkedList<Token> skippedTokens, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        ArrayDeque<Integer> tokenStack = stateStack(stateList);
        for (State oldState : stateList) {
            // When the lookahead, and possibly the token after it, reach a reduction to a goal,
            // parsing can go on from here. The states above oldState and the skipped tokens are
            // then reported as deleted.
            if (this.canReachAfterGoal(tokenStack, lookahead, lexer)) {
                recovered = reportDelete(nextToken, lookahead, skippedTokens, oldState, fbIdentifier);
                break;
            }

            // check for a malformed element before a goal
            for (RecoveryGoal goal : recoveryGoals) {
                Token insertToken = goalInsertToken(goal, tokenStack, lookahead, lexer);
                if (insertToken != null) {
                    // The inserted token is pushed back into the lexer so the parser reads it
                    // next, ahead of the lookahead.
                    lexer.pushBack(insertToken);
                    reportMalformedGoal(nextToken, lookahead, skippedTokens, oldState, goal, insertToken, fbIdentifier);
                    recovered = true;
                    break;
                }
            }

            if (recovered) {
                break;
            }

            // check for some recovery goals that could fit for the state
            Set<RecoveryGoal> goals = goalsForState(oldState, recoveryGoals);
            // Goals are limited to those whose predecessor set holds oldState's table state; a
            // goal matches when the lookahead is taken after that goal's goto.
            Set<RecoveryGoal> matchingGoals = goalsMatching(lookahead, tokenStack, goals, lexer);

            // check insert on shift
            Map<RecoveryGoal, Integer> insertables = insertTokensForGoals(lookahead, tokenStack, goals, lexer);
            // A matching goal wins over an insertion; in both sets the first goal in iteration
            // order is used.
            if (matchingGoals.size() > 0) {
                reportMalformedGotoGoal(nextToken, lookahead, skippedTokens, oldState, firstGoal(matchingGoals), fbIdentifier);
                recovered = true;
                break;
            } else if (insertables.size() > 0) {
                this.insertFromMap(nextToken, lexer, stateList, lookahead, skippedTokens, oldState, insertables, fbIdentifier);
                recovered = true;
                break;
            } else {
                // No repair at this depth. If the state below can take the lookahead itself and
                // ends with a stack size different from the full stack's, the search stops
                // unrecovered; otherwise the top state is dropped and the next one down is tried.
                ArrayDeque<Integer> backStack = new ArrayDeque<>();
                backStack.addAll(tokenStack);
                backStack.pop();
                if (!backStack.isEmpty() && applyActions(backStack, parser.tokenId(lookahead)) && backStack.size() != stateList.size()) {
                    break;
                } else {
                    tokenStack.pop();
                }
            }
        }
        return recovered;
    }

    /**
     * Runs after a terminator did not fit at the top. For each state from the top down, it retries
     * the terminator-then-lookahead check. Failing that, it checks whether the lookahead and the
     * token after it parse from that state; if so, the terminator is treated as stray and the
     * states above are reported as malformed. Returns false when no depth works.
     */
    private boolean tryInsertBetween(LinkedList<State> stateList, Token lookahead, Token nextToken, LinkedList<Token> skippedTokens, Lexer lexer, Token firstErrorToken, Mark mark2, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        boolean recovered = false;
        // mark1 sits on the lookahead after the terminator, and mark2 on the terminator itself;
        // which one is restored decides whether the terminator is read again.
        Mark mark1 = lexer.mark();
        ArrayDeque<Integer> tokenStack = stateStack(stateList);
        for (State oldState : stateList) {
            recovered = tryDeleteToken(tokenStack, nextToken, lexer, firstErrorToken, lookahead, skippedTokens);
            if (recovered) {
                this.reportDelete(nextToken, firstErrorToken, skippedTokens, oldState, fbIdentifier);
                lexer.reset(mark2);
                break;
            }
            ArrayDeque<Integer> copiedStack = tokenStack.clone();
            boolean doesInsert = applyActions(copiedStack, parser.tokenId(lookahead));
            if (doesInsert) {
                // Reads one token past the lookahead for the two-token check; the reset to mark1
                // in both branches undoes that read.
                Token nextNextToken = nextMeaningful(lexer);
                boolean secondDoesInsert = applyActions(copiedStack, parser.tokenId(nextNextToken));
                if (secondDoesInsert) {
                    this.reportMalformedGeneric(nextToken, lookahead, skippedTokens, oldState, fbIdentifier);
                    lexer.reset(mark1);
                    recovered = true;
                    break;
                } else {
                    lexer.reset(mark1);
                }
            }
            // Drops the top so the next iteration checks the state that oldState will then hold.
            tokenStack.pop();
        }
        return recovered;
    }

    /**
     * Reports the popped states plus the skipped tokens as one malformed region without naming
     * tokens. A region with any coordinate at -1 is not reported, and LD never gets text errors.
     */
    private void reportMalformedGeneric(Token nextToken, Token lookahead, LinkedList<Token> skippedTokens, State oldState, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        LinkedList<State> poppedStates = this.popStatesTo(oldState);
        ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, fbIdentifier);
        TextPosition position = spanOf(poppedStates, skippedTokens);
        applyPosition(error, position);
        if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
            syntaxErrors.add(error);
        }
    }

    /**
     * When nothing was popped or skipped, the repair was a plain insertion, and the error names
     * the inserted token's class at nextToken. Otherwise it names the goal, followed by the class
     * names of the skipped tokens (or of nextToken when none were skipped), over the span of the
     * removed input.
     */
    private void reportMalformedGoal(Token nextToken, Token lookahead, LinkedList<Token> skippedTokens, State oldState, RecoveryGoal goal, Token insertToken, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        LinkedList<State> poppedStates = this.popStatesTo(oldState);
        ArrayList<TTkIdentifier> tokens = new ArrayList<>();
        ATextSyntaxError error;
        if (poppedStates.size() == 0 && skippedTokens.size() == 0) {
            tokens.add(new TTkIdentifier(insertToken.getClass().getSimpleName()));
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), tokens, fbIdentifier);
            applyPosition(error, positionOf(nextToken));
        } else {
            tokens.add(new TTkIdentifier(goal.getName()));
            if (skippedTokens.size() != 0) {
                for (Token tok : skippedTokens) {
                    tokens.add(new TTkIdentifier(tok.getClass().getSimpleName()));
                }
            } else {
                tokens.add(new TTkIdentifier(nextToken.getClass().getSimpleName()));
            }
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), tokens, fbIdentifier);
            if (poppedStates.size() <= 0 && skippedTokens.size() <= 0) {
                applyPosition(error, positionOf(lookahead));
            } else {
                applyPosition(error, spanOf(poppedStates, skippedTokens));
            }

        }
        if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
            syntaxErrors.add(error);
        }
    }

    /**
     * Cuts the stack back to oldState and reports the removed input as a malformed instance of the
     * goal, or as an insertion of it when nothing was removed. It then pushes the goal's goto
     * state with nodes built from the popped states, as if the goal had been parsed.
     */
    private void reportMalformedGotoGoal(Token nextToken, Token lookahead, LinkedList<Token> skippedTokens, State oldState, RecoveryGoal goal, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        LinkedList<State> poppedStates = this.popStatesTo(oldState);
        ArrayList<TTkIdentifier> tokens = new ArrayList<>();
        tokens.add(new TTkIdentifier(goal.getName()));
        ATextSyntaxError error;
        if (poppedStates.size() == 0 && skippedTokens.size() == 0) {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), tokens, fbIdentifier);
            applyPosition(error, positionOf(nextToken));
        } else {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), tokens, fbIdentifier);
            if (poppedStates.size() <= 0 && skippedTokens.size() <= 0) {
                applyPosition(error, positionOf(lookahead));
            } else {
                applyPosition(error, spanOf(poppedStates, skippedTokens));
            }
        }
        if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
            syntaxErrors.add(error);
        }

        ArrayList<Object> nodes = buildNodesFor(goal, poppedStates);
        // The goto is taken from oldState's table state, the same step canReachAfterGoto simulated
        // when it accepted this goal.
        parser.push(parser.getGoto(oldState.analysis, goal.id), nodes);
    }

    /**
     * Applies the first goal/token pair found by insertTokensForGoals. A token of that id is built
     * at nextToken's start with zero width. If that token followed by nextToken fits on the
     * original stack, the popped states are restored and only an insertion is reported. Otherwise
     * the popped states are replaced by a goal node and its goto state, and a malformed goal is
     * reported. In both cases the token is pushed back into the lexer to be read next.
     */
    private void insertFromMap(Token nextToken, Lexer lexer, LinkedList<State> stateList, Token lookahead, LinkedList<Token> skippedTokens, State oldState, Map<RecoveryGoal, Integer> insertables, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        RecoveryGoal goal = firstGoal(insertables.keySet());
        int toBeInserted = insertables.get(goal);
        LinkedList<State> poppedStates = this.popStatesTo(oldState);

        Token insertToken;
        insertToken = TokenFactory.createToken(toBeInserted, "__athshlanu o earraid", nextToken.getLine(), nextToken.getPos());
        insertToken.setLineEnd(nextToken.getLine());
        insertToken.setPosEnd(nextToken.getPos());
        stateStack(parser.stateList());

        // The check runs on the stack as it was before popStatesTo, so success means the token
        // fits without the goal reduction.
        ArrayDeque<Integer> copyStack = stateStack(stateList);
        boolean insertionFails = !(applyActions(copyStack, toBeInserted) && applyActions(copyStack, parser.tokenId(nextToken)));
        boolean insertSuccessful = !insertionFails;

        if (insertSuccessful) {
            // popStatesTo returns the states bottom-first, so taking them from the front re-pushes
            // them in their original order.
            while (!poppedStates.isEmpty()) {
                State toBeReplaced = poppedStates.remove(0);
                parser.push(toBeReplaced.analysis, toBeReplaced.parseStack);
            }

            ArrayList<TTkIdentifier> tokens = new ArrayList<>();
            tokens.add(new TTkIdentifier(goal.getName()));
            tokens.add(new TTkIdentifier(insertToken.getClass().getSimpleName()));
            ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), tokens, fbIdentifier);
            applyPosition(error, positionOf(nextToken));
            if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
                syntaxErrors.add(error);
            }
        } else {
            // Insertion alone fails, so the removed states are replaced by a goal node, the same
            // step reportMalformedGotoGoal performs.
            ArrayList<Object> goalNodes = buildNodesFor(goal, poppedStates);
            parser.push(parser.getGoto(oldState.analysis, goal.id), goalNodes);
            ArrayList<TTkIdentifier> tokens = new ArrayList<>();
            tokens.add(new TTkIdentifier(goal.getName()));
            ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), tokens, fbIdentifier);
            if (poppedStates.size() <= 0 && skippedTokens.size() <= 0) {
                // For SFC with nothing removed, a "$" as nextToken marks the error position
                // instead of the lookahead.
                if(nextToken.getText().length() == 1 && nextToken.getText().charAt(0) == '$' && parser.getParserType().equals(ParserType.SFC)) {
                    applyPosition(error, positionOf(nextToken));
                }
                else {
                    applyPosition(error, positionOf(lookahead));
                }
            } else {
                applyPosition(error, spanOf(poppedStates, skippedTokens));
            }
            if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
                syntaxErrors.add(error);
            }
        }
        lexer.pushBack(insertToken);
    }

    /**
     * Advances at least once, then past every token the parser gives a negative id, and returns
     * the token now at the head of the lexer without consuming it.
     */
    private Token nextMeaningful(Lexer lexer) throws LexerException, IOException {
        do {
            lexer.next();
        } while (parser.tokenId(lexer.peek()) < 0);
        return lexer.peek();
    }

    /**
     * Reports deleted input and returns true on every path; callers store the result as their
     * recovered flag. With a state given, it first cuts the stack back to that state. An empty cut
     * with nothing skipped becomes a delete error at nextToken. More than one removed item in
     * total, counting popped states and skipped tokens, becomes a generic malformed error.
     * Anything else, including calls without a state, becomes a delete error over the span.
     * Example: two popped states and one skipped token give 3 > 1, so the generic error is used.
     */
    private boolean reportDelete(Token nextToken, Token errorToken, LinkedList<Token> skippedTokens, State
            poppedState, TTkIdentifier fbIdentifier) throws ParserException, LexerException, IOException {
        LinkedList<State> popped = null;
        if (poppedState != null) {
            popped = this.popStatesTo(poppedState);
        }
        ArrayList<TTkIdentifier> tokens = new ArrayList<>();
        ATextSyntaxError error;
        if (popped != null && popped.size() == 0 && skippedTokens.size() == 0) {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), tokens, fbIdentifier);
            applyPosition(error, positionOf(nextToken));
        } else if (popped != null && popped.size() + skippedTokens.size() > 1) {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, fbIdentifier);
            applyPosition(error, spanOf(popped, skippedTokens));
        } else {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), tokens, fbIdentifier);
            applyPosition(error, spanOf(popped, skippedTokens));
        }
        if (!isUnpositioned(error) && !parser.getParserType().equals(ParserType.LD)) {
            syntaxErrors.add(error);
        }
        return true;
    }


    /**
     * The list's first element becomes the deque head, which peek, push and pop treat as the top.
     */
    private ArrayDeque<Integer> stateStack(LinkedList<State> stateList) {
        ArrayDeque<Integer> restStack = new ArrayDeque<>();
        for (State st : stateList) {
            restStack.offerLast(st.analysis);
        }
        return restStack;
    }


    /**
     * Keeps goal order; each goal is probed on its own clone, so the caller's stack is left as it
     * was.
     */
    private Set<RecoveryGoal> goalsMatching(Token lookahead, ArrayDeque<Integer> stateStack, Set<RecoveryGoal>
            goals, Lexer lexer) throws IOException, LexerException {
        Set<RecoveryGoal> matchingGoals = new LinkedHashSet<>();

        for (RecoveryGoal goal : goals) {
            if (canReachAfterGoto(stateStack, goal.id, lookahead, lexer)) {
                matchingGoals.add(goal);
            }
        }

        return matchingGoals;
    }

    // check if a goal could be reached with inserting a single token and return that token
    private Token createInsertToken(Deque<Integer> stack, int insertElement, Token nextToken, Lexer lexer) throws IOException, LexerException {
        Token insertToken = null;
        ArrayDeque<Integer> rests = new ArrayDeque<>();
        Mark mark = lexer.mark();
        rests.addAll(stack);
        Token secondNextToken = nextMeaningful(lexer);
        // The insertion counts only if the inserted token, the lookahead and the token after it
        // all parse in sequence; the lexer is reset afterwards either way. The returned token has
        // nextToken's start as both its start and its end.
        if (applyActions(rests, insertElement) && applyActions(rests, parser.tokenId(nextToken)) && applyActions(rests, parser.tokenId(secondNextToken))) {

            try {
                insertToken = TokenFactory.createToken(insertElement, "__athshlanu o earraid", nextToken.getLine(), nextToken.getPos());
            } catch (LexerException e) {
                lexer.reset(mark);
                e.printStackTrace();
            }
            insertToken.setLineEnd(nextToken.getLine());
            insertToken.setPosEnd(nextToken.getPos());
        }
        lexer.reset(mark);
        return insertToken;
    }

    /**
     * Simulates the parser on the deque for one terminal, repeating reductions until the terminal
     * is shifted, accepted or rejected. Example: if the top state reduces a two-symbol rule and
     * the exposed state then shifts the terminal to state 17, two entries are popped, the goto
     * state is pushed, and 17 is pushed on top. The deque keeps every change, so callers that need
     * their stack intact pass a copy.
     */
    private boolean applyActions(Deque<Integer> rests, int nextToken) {
        boolean accepted = false;
        boolean failed = false;
        while (!accepted && !failed) {
            int[] action = parser.getAction(rests.peek(), nextToken);
            int state;
            switch (action[0]) {
                // Code 0 shifts and pushes the target state, 2 accepts without pushing, 1 reduces
                // and loops again, and 3 rejects.
                case 0:
                    accepted = true;
                    state = action[1];
                    rests.push(state);
                    break;
                case 2:
                    accepted = true;
                    break;
                case 1:
                    reduce(rests, action[1]);
                    break;
                case 3:
                    failed = true;
                    break;
                default:
                    break;
            }
        }
        return accepted;
    }

    /**
     * Returns null when the goal has no registered match set or the lookahead is not in it.
     * Otherwise it returns a token for the first id of the goal's insert set, in ascending order,
     * for which createInsertToken succeeds.
     */
    private Token goalInsertToken(RecoveryGoal goal, Deque<Integer> stack, Token nextToken, Lexer lexer) throws LexerException, IOException {
        Token insertToken = null;
        if (tokenSets.get(goal.matchSetId) == null || !tokenInSet(nextToken, goal)) {
            return insertToken;
        }

        int[] inserts = tokenSets.get(goal.insertSetId);
        for (int insertElement : inserts) {
            insertToken = createInsertToken(stack, insertElement, nextToken, lexer);
            if (insertToken != null) {
                break;
            }
        }
        return insertToken;
    }

    /**
     * True when the token is shifted and the resulting state has a reduce action for a rule whose
     * left-hand side is a goal. If not, one more token is read and the check is repeated once,
     * after which the lexer is reset. Only the copied stack is changed.
     */
    private boolean canReachAfterGoal(Deque<Integer> stateStack, Token token, Lexer lexer) throws LexerException, IOException {
        Deque<Integer> rests = new ArrayDeque<>();
        rests.addAll(stateStack);
        boolean accepted = applyActions(rests, parser.tokenId(token));
        if (accepted) {
            int state;
            accepted = false;
            outer:
            for (int[] row : Parser.actionTable[(rests.peek())]) {
                // In the action table rows for a state, entry 1 equal to 1 marks a reduce and
                // entry 2 holds its rule number.
                if (row[1] == 1) {
                    state = ruleOf(row[2])[0];
                    for (RecoveryGoal g : recoveryGoals) {
                        if (g.id == state) {
                            accepted = true;
                            break outer;
                        }
                    }
                }
            }
            if (!accepted) {
                Mark mark = lexer.mark();
                Token nextToken = nextMeaningful(lexer);
                accepted = applyActions(rests, parser.tokenId(nextToken));
                if (accepted) {
                    accepted = false;
                    outer:
                    for (int[] row : Parser.actionTable[(rests.peek())]) {
                        if (row[1] == 1) {
                            state = ruleOf(row[2])[0];
                            for (RecoveryGoal g : recoveryGoals) {
                                if (g.id == state) {
                                    accepted = true;
                                    break outer;
                                }
                            }
                        }
                    }
                }
                lexer.reset(mark);
            }
        }
        return accepted;
    }

    /**
     * Keeps the goals whose predecessor set contains the state's table number, preserving goal
     * order.
     */
    private Set<RecoveryGoal> goalsForState(State oldState, Set<RecoveryGoal> goals) {
        Set<RecoveryGoal> result = new LinkedHashSet<>();
        for (RecoveryGoal goal : goals) {
            if (goalFollows(goal, oldState)) {
                result.add(goal);
            }
        }
        return result;
    }

    /**
     * For each goal whose match set contains the lookahead, maps the goal to the first insert id
     * that passes canReachWithToken. The HashMap does not keep goal order, so when several goals
     * qualify, which one insertFromMap picks depends on hashing.
     */
    private Map<RecoveryGoal, Integer> insertTokensForGoals(Token lookahead, ArrayDeque<Integer> stateStack, Set<RecoveryGoal> goals, Lexer lexer) throws IOException, LexerException {
        Map<RecoveryGoal, Integer> result = new HashMap<>();
        for (RecoveryGoal goal : goals) {
            if (tokenSets.get(goal.matchSetId) == null || !tokenInSet(lookahead, goal)) continue;
            int[] inserts = tokenSets.get(goal.insertSetId);
            for (int it : inserts) {
                if (!canReachWithToken(stateStack, goal.id, it, lookahead, lexer)) continue;
                result.put(goal, it);
                break;
            }
        }
        return result;
    }


    /**
     * Linear scan of the goal's match set; callers check that the set is registered before
     * calling.
     */
    private boolean tokenInSet(Token t, RecoveryGoal goal) {
        int id = parser.tokenId(t);
        boolean match = false;
        for (int i : tokenSets.get(goal.matchSetId)) {
            if (i != id) continue;
            match = true;
            break;
        }
        return match;
    }

    private String joinText(List tokens) {
        StringBuffer result = new StringBuffer();
        Iterator i = tokens.iterator();
        while (i.hasNext()) {
            Object cur = i.next();
            if (cur instanceof List) {
                result.append(joinText((List) cur));
                continue;
            }
            if (cur instanceof Token) {
                result.append(tokenText((Token) cur));
                continue;
            }
            if (cur instanceof TextNode) {
                result.append(nodeText((TextNode) cur));
                continue;
            }
            result.append("Internal ERROR: " + cur.toString());
        }
        return result.toString();
    }

    private String nodeText(TextNode n) {
        return n.toString();
    }

    private String tokenText(Token t) {
        return t.getText();
    }

    /**
     * Copies the token's start and end into a TextPosition whose x is the column and y the line,
     * matching how applyPosition reads them back.
     */
    private TextPosition positionOf(Token t) {
        return new TextPosition(t.getPos(), t.getLine(), t.getPosEnd(), t.getLineEnd());
    }

    private void applyPosition(ATextSyntaxError err, TextPosition pos) {
        err.setLine(pos.getStartYPos());
        err.setLineEnd(pos.getEndYPos());
        err.setPos(pos.getStartXPos());
        err.setPosEnd(pos.getEndXPos());
    }

    /**
     * Span of the removed input. The start comes from the first popped state whose parse stack
     * leads to a TextNode. The end comes from the last popped state and then, if any tokens were
     * skipped, from the last skipped token. Example: popped nodes at 3:5–3:9 and 3:11–3:14 plus a
     * skipped token at 4:1–4:6 give the span 3:5 to 4:6.
     */
    private TextPosition spanOf(LinkedList<State> states, LinkedList<Token> skipped) {
        TextPosition result = new TextPosition();
        boolean foundTextNode = false;

        if (states != null) {
            for (State state : states) {
                extendEnd(state.parseStack, result);
                if (!foundTextNode) {
                    foundTextNode = extendStart(state.parseStack, result);
                }
            }
        }

        extendEnd(skipped, result);
        // The first skipped token supplies the start when no state gave one or when the start
        // still reads -1 in either coordinate.
        if (!foundTextNode || result.getStartXPos() == -1 || result.getStartYPos() == -1) {
            foundTextNode = extendStart(skipped, result);
        }

        return result;
    }

    /**
     * Follows the last element of nested lists down to a TextNode and takes its end; a list ending
     * in anything else leaves the end unchanged.
     */
    private void extendEnd(Object node, TextPosition result) {
        if (node instanceof List) {
            List list = (List) node;
            if (!list.isEmpty()) {
                extendEnd(list.get(list.size() - 1), result);
            }
            return;
        }

        if (node instanceof TextNode) {
            TextNode n = (TextNode) node;
            result.setEndPos(n.getPosEnd(), n.getLineEnd());
        }
    }

    /**
     * Follows the first element of nested lists and returns true once a TextNode has supplied the
     * start.
     */
    private boolean extendStart(Object node, TextPosition result) {
        if (node instanceof List) {
            List list = (List) node;
            if (!list.isEmpty()) {
                return extendStart(list.get(0), result);
            }
            return false;
        }

        if (node instanceof TextNode) {
            TextNode t = (TextNode) node;

            short line = t.getLine();
            short pos = t.getPos();

            if (pos == 0 && line == 0) {
                line = 1;
                pos = 1;
            }
            result.setStartPos(pos, line);
            return true;
        }

        return false;
    }

    // pops all states on the stack down to the given one (not included) and returns the popped states
    private LinkedList<State> popStatesTo(State to) throws ParserException, LexerException, IOException {
        // Walks the parser's state iterator backwards from its current position, collecting every
        // state above "to" in bottom-first order. "to" must lie on that path, or the iterator runs
        // out.
        LinkedList<State> additionalStates = new LinkedList<>();
        State current = (State) parser.stateIterator.previous();

        while (current != to) {
            additionalStates.addFirst(current);
            current = (State) parser.stateIterator.previous();
        }

        // Then pushes "to" again through the parser and removes every entry still ahead of the
        // iterator.
        parser.push(to.analysis, to.parseStack);
        while (parser.stateIterator.hasNext()) {
            parser.stateIterator.next();
            parser.stateIterator.remove();
        }

        return additionalStates;
    }

    // doesn't have a purpose in this case
    private void recordStates(LinkedList<State> stateList) {
    }

    /**
     * Returns the first goal in the set's iteration order: registration order for the linked sets,
     * unspecified for a HashMap key set.
     */
    private RecoveryGoal firstGoal(Set<RecoveryGoal> goals) {
        if (goals.size() == 1) {
            return goals.iterator().next();
        }
        return goals.iterator().next();
    }


    // check if there is a Goto action with the stack (not changed)
    private boolean canReachAfterGoto(ArrayDeque<Integer> stack, int goal, Token token, Lexer lexer) throws IOException, LexerException {
        // Simulates the goal having been parsed by pushing its goto from the current top, then
        // checks that the lookahead fits and, under checkTwoTokens, that the token after it fits
        // too. The lexer is reset on every path.
        ArrayDeque<Integer> rests = stack.clone();
        rests.push(parser.getGoto(rests.peek(), goal));

        Mark mark = lexer.mark();
        Token nextToken = nextMeaningful(lexer);

        if(checkTwoTokens) {
            if(applyActions(rests, parser.tokenId(token)) && applyActions(rests, parser.tokenId(nextToken))) {
                lexer.reset(mark);
                return true;
            }
        }
        else {
            if (applyActions(rests, parser.tokenId(token))) {
                lexer.reset(mark);
                return true;
            }
        }

        lexer.reset(mark);
        return false;
    }

    // check if there is an Action with the stack (not changed) PLUS the next Token going forward
    private boolean canReachWithToken(ArrayDeque<Integer> stack, int goal, int shift, Token token, Lexer lexer) throws IOException, LexerException {
        // Like canReachAfterGoto, but with the shift id fed in between, so it tests goal, inserted
        // token, lookahead and, under checkTwoTokens, the next token.
        ArrayDeque<Integer> rests = stack.clone();
        rests.push(parser.getGoto(rests.peek(), goal));

        Mark mark = lexer.mark();
        Token nextToken = nextMeaningful(lexer);
        if(checkTwoTokens) {
            if(applyActions(rests, shift) && applyActions(rests, parser.tokenId(token)) && applyActions(rests, parser.tokenId(nextToken))) {
                lexer.reset(mark);
                return true;
            }
        }
        else {
            if(applyActions(rests, shift) && applyActions(rests, parser.tokenId(token))) {
                lexer.reset(mark);
                return true;
            }
        }

        lexer.reset(mark);
        return false;
    }

    /**
     * Pops as many states as the rule has right-hand symbols and pushes the goto for its left-hand
     * nonterminal from the newly exposed state. Example: for a three-symbol rule on a stack a b c
     * d with d on top, d, c and b are popped and the goto from a is pushed.
     */
    private int reduce(Deque<Integer> states, int rule) {
        int state = states.peek();
        int[] rhs = ruleOf(rule);
        for (int i = 0; i < rhs[1]; ++i) {
            state = (states.pop());
        }

        state = parser.getGoto(states.peek(), rhs[0]);
        states.push(state);

        return state;
    }

    private int[] ruleOf(int rule) {
        return gotoTable[rule];
    }

    /**
     * A token starts goal-based recovery when any goal lists it in its follow set or its match
     * set; every goal needs a registered match set here.
     */
    private boolean isRecoveryToken(Token token) {
        int id = parser.tokenId(token);
        for (RecoveryGoal goal : recoveryGoals) {
            if (goal.getFollowSet().contains(id)) {
                return true;
            }
            int[] between = tokenSets.get(goal.matchSetId);
            for (int i = 0; i < between.length; ++i) {
                if (between[i] == id) {
                    return true;
                }
            }
        }
        return false;
    }

    // flow definition of a goal regarding the state which is parsed on that goal rule
    private boolean goalFollows(RecoveryGoal goal, State from) {
        int ruleLength = 0;
        // A goal is considered for a state when that state's table number is in the goal's
        // predecessor set.
        return goal.getNonterminalPrecessor().contains(from.analysis);
    }

    /**
     * Panic-mode fallback. The first call creates a SYNTAX_ERROR naming the expected symbol,
     * placed on the error token, or on nextToken when the error token is EOF. Later calls only
     * move its end to the current error token. Each call then either skips one token or, at end of
     * input, flushes the error and returns a Start built from what is left on the stack.
     */
    private Start finishError(Token errorToken, Token nextToken, Lexer lexer, int currState, int action, int token, TTkIdentifier fbIdentifier) throws LexerException, IOException {
        Start result = null;
        String expectedSymbol = Parser.symbolNames[Parser.productionLengths[token]];

        if (this.firstError != null) {
            // An end of 0 in either coordinate counts as no position and leaves the end where it
            // was.
            if(errorToken.getLineEnd() != 0 && errorToken.getPosEnd() != 0) {
                firstError.setPosEnd(errorToken.getPosEnd());
                firstError.setLineEnd(errorToken.getLineEnd());
            }
        } else {
            ArrayList<TTkIdentifier> tokens = new ArrayList<>();
            tokens.add(new TTkIdentifier(expectedSymbol));
            TTkIdentifier name = new TTkIdentifier("SYNTAX_ERROR");
            this.firstError = new ATextSyntaxError(name, tokens, fbIdentifier);
            if(!(errorToken instanceof EOF)) {
                firstError.setPos(errorToken.getPos());
                firstError.setLine(errorToken.getLine());
                firstError.setPosEnd(errorToken.getPosEnd());
                firstError.setLineEnd(errorToken.getLineEnd());
            }
            else {
                if (nextToken != null) {
                    this.firstError.setPos(nextToken.getPos());
                    this.firstError.setLine(nextToken.getLine());
                    this.firstError.setPosEnd(nextToken.getPosEnd());
                    this.firstError.setLineEnd(nextToken.getLineEnd());
                }
                else {
                    // With no next token, the EOF start serves as both start and end, giving a
                    // zero-width error.
                    this.firstError.setPos(errorToken.getPos());
                    this.firstError.setLine(errorToken.getLine());
                    firstError.setPosEnd(errorToken.getPos());
                    firstError.setLineEnd(errorToken.getLine());
                }
            }
        }

        if (lexer.peek() instanceof EOF) {
            this.flushError();
            result = this.buildStart((EOF) lexer.peek());
        } else {
            // Skipping one token lets the parser retry on the next one, while the pending error
            // keeps growing until end of input.
            lexer.next(); // advance one token
        }

        return result;
    }

    /**
     * Moves the pending error into syntaxErrors once and clears it; does nothing when none is
     * pending.
     */
    void flushError() {
        if (this.firstError != null) {
            syntaxErrors.add(firstError);
            this.firstError = null;
        }
    }

    /**
     * Returns the live list, so later recovery keeps adding to what callers hold.
     */
    ArrayList<PSyntaxError> getSyntaxErrors() {
        return this.syntaxErrors;
    }

    /**
     * Builds the tree for input that ended in error: one unrecognised element holding the loose
     * text nodes, followed by the lifted elements. collectUnrecognised must run first because it
     * adds to elements.
     */
    private Start buildStart(EOF eof) throws LexerException, IOException {
        AAspect aspect = new AAspect();
        LinkedList<TextNode> textNodes = this.collectUnrecognised();
        AUnrecognisedElem unrecElem = new AUnrecognisedElem();
        unrecElem.setTextNode(textNodes);
        LinkedList<PElem> elemList = new LinkedList<>();
        elemList.add(unrecElem);
        for (Node elem : this.elements) {
            elemList.add((PElem) elem);
        }
        aspect.setElem(elemList);
        Start start = new Start(aspect, eof);
        start.setSyntaxErrorList(this.syntaxErrors);
        return start;
    }

    /**
     * Looks only at the first entry of each state's parse stack. A list is split into element
     * nodes, which go to elements, and text nodes; a single text node is kept; states with no
     * parse stack or any other entry are passed over.
     */
    private LinkedList<TextNode> collectUnrecognised() {
        LinkedList<TextNode> textNodes = new LinkedList<>();
        LinkedList<State> stateList = parser.stateList();
        for (int i = 0; i < stateList.size(); ++i) {
            if (stateList.get(i).parseStack == null) continue;
            if (stateList.get(i).parseStack.get(0) instanceof LinkedList) {
                LinkedList<Node> helpList = (LinkedList<Node>) stateList.get(i).parseStack.get(0);
                for (Node elem : helpList) {
                    if (elem instanceof PElem) {
                        this.elements.add(elem);
                        continue;
                    }
                    // Entries of the list that are not PElem are cast to TextNode.
                    textNodes.add((TextNode) elem);
                }
                continue;
            }
            if (!(stateList.get(i).parseStack.get(0) instanceof TextNode)) continue;
            textNodes.add((TextNode) stateList.get(i).parseStack.get(0));
        }
        return textNodes;
    }

    /**
     * Registration order is kept and decides the order in which goals are tried; the set is shared
     * by every parser instance.
     */
    public static void addRecoveryDeclaration(String non, int nonterm, int[] followSet, int[] preSet, int insertSet, int matchSet) {
        recoveryGoals.add(new RecoveryGoal(non, nonterm, followSet, preSet, insertSet, matchSet));
    }

    /**
     * Replaces the shared rule table that reduce and canReachAfterGoal read, for all instances.
     */
    public static void setGotoMap(int[][] gotoTable) {
        ErrorRecovery.gotoTable = gotoTable;
    }

    /**
     * Gives a built node a position from the popped states, in list order. The first TextNode met
     * sets the end, and every TextNode met overwrites the start, so the start comes from the last
     * one. Only the first entry of each parse stack is inspected, and null arguments leave the
     * node untouched.
     */
    private void copyPositions(List<State> states, TextNode textNode) {
        if (textNode == null || states == null) {
            return;
        }

        boolean haveEnd = false;
        for (State state : states) {
            ArrayList s = state.parseStack;
            if (s.get(0) instanceof LinkedList) {
                for (Object token : (LinkedList) s.get(0)) {
                    if (token instanceof TextNode) {
                        TextNode t = (TextNode) token;
                        if (!haveEnd) {
                            haveEnd = true;
                            textNode.setPosEnd(t.getPosEnd());
                            textNode.setLineEnd(t.getLineEnd());
                        }

                        textNode.setPos(t.getPos());
                        textNode.setLine(t.getLine());
                    }
                }
            } else if (s.get(0) instanceof TextNode) {
                TextNode t = (TextNode) s.get(0);
                if (!haveEnd) {
                    haveEnd = true;
                    textNode.setPosEnd(t.getPosEnd());
                    textNode.setLineEnd(t.getLineEnd());
                }

                textNode.setPos(t.getPos());
                textNode.setLine(t.getLine());
            }
        }
    }

    /**
     * List builders return their nodes in a LinkedList, and the first entry of that list takes the
     * positions.
     */
    private void copyPositions(List<State> states, LinkedList recursiveRet) {
        copyPositions(states, (TextNode) recursiveRet.get(0));
    }

    /**
     * Dispatches on the goal's nonterminal id to the matching builder; any other id returns null.
     * Each builder returns a one-element list holding the node that reportMalformedGotoGoal and
     * insertFromMap push with the goal's goto state.
     */
    private ArrayList buildNodesFor(RecoveryGoal goal, List<State> poppedStates) {
        switch (goal.id) {
            case 5:
                return functionReturnVarNodes(poppedStates);
            case 8:
                return functionVarDeclsNodes(poppedStates);
            case 11:
                return inputDeclarationNodes(poppedStates);
            case 12:
                return outputDeclarationsNodes(poppedStates);
            case 13:
                return inputVarDeclNodes(poppedStates);
            case 14:
                return outputVarDeclNodes(poppedStates);
            case 20:
                return varlListNodes(poppedStates);
            case 23:
                return ioDeclarationsNodes(poppedStates);
            case 24:
                return ioVarDeclNodes(poppedStates);
            case 25:
                return otherVarDeclNodes(poppedStates);
            case 29:
                return varDeclNodes(poppedStates);
            case 38:
                return globalVarDeclNodes(poppedStates);
            case 78:
                return arraySubrangeNodes(poppedStates);
        }
        return null;
    }

    /**
     * Builds the node from the popped states through CreatorFunctions and positions it. It then
     * visits the node so that unpositioned error nodes inside are reported and the elements of
     * error elements are lifted out.
     */
    ArrayList functionVarDeclsNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariables functionVarDecls = CreatorFunctions.createPFunctionVarDecls(poppedStates);
        nodes.add(functionVarDecls);
        copyPositions(poppedStates, functionVarDecls);
        applyVisitor(functionVarDecls);
        return nodes;
    }

    /**
     * List-valued builder: the single entry pushed is the whole list, and every node in it is
     * visited.
     */
    ArrayList arraySubrangeNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        LinkedList arraySubrangeList = CreatorFunctions.createPArraySubrangeList(poppedStates);
        nodes.add(arraySubrangeList);
        copyPositions(poppedStates, arraySubrangeList);
        applyVisitorAll(arraySubrangeList);
        return nodes;
    }

    /**
     * Same steps as functionVarDeclsNodes, producing a PVariables node.
     */
    ArrayList inputDeclarationNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariables inputDeclarations = CreatorFunctions.createPInputDeclarations(poppedStates);
        nodes.add(inputDeclarations);
        copyPositions(poppedStates, inputDeclarations);
        applyVisitor(inputDeclarations);
        return nodes;
    }

    /**
     * Same steps, producing a single PVariable node; the other PVariable builders below differ
     * only in the CreatorFunctions call.
     */
    ArrayList varDeclNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable varDecl = CreatorFunctions.createPVarDecl(poppedStates);
        nodes.add(varDecl);
        copyPositions(poppedStates, varDecl);
        applyVisitor(varDecl);
        return nodes;
    }

    ArrayList inputVarDeclNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable inputVarDecl = CreatorFunctions.createPInputVarDecl(poppedStates);
        nodes.add(inputVarDecl);
        copyPositions(poppedStates, inputVarDecl);
        applyVisitor(inputVarDecl);
        return nodes;
    }

    ArrayList outputVarDeclNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable outputVarDecl = CreatorFunctions.createPOutputVarDecl(poppedStates);
        nodes.add(outputVarDecl);
        copyPositions(poppedStates, outputVarDecl);
        applyVisitor(outputVarDecl);
        return nodes;
    }

    ArrayList functionReturnVarNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable functionReturnVar = CreatorFunctions.createPFunctionReturnVar(poppedStates);
        nodes.add(functionReturnVar);
        copyPositions(poppedStates, functionReturnVar);
        applyVisitor(functionReturnVar);
        return nodes;
    }

    ArrayList ioVarDeclNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable ioVarDecl = CreatorFunctions.createPIoVarDecl(poppedStates);
        nodes.add(ioVarDecl);
        copyPositions(poppedStates, ioVarDecl);
        applyVisitor(ioVarDecl);
        return nodes;
    }

    ArrayList ioDeclarationsNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariables ioDeclarations = CreatorFunctions.createPIoDeclarations(poppedStates);
        nodes.add(ioDeclarations);
        copyPositions(poppedStates, ioDeclarations);
        applyVisitor(ioDeclarations);
        return nodes;
    }

    ArrayList globalVarDeclNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariable globalVarDecl = CreatorFunctions.createPGlobalVarDecl(poppedStates);
        nodes.add(globalVarDecl);
        copyPositions(poppedStates, globalVarDecl);
        applyVisitor(globalVarDecl);
        return nodes;
    }

    ArrayList outputDeclarationsNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        PVariables outputDeclarations = CreatorFunctions.createPOutputDeclarations(poppedStates);
        nodes.add(outputDeclarations);
        copyPositions(poppedStates, outputDeclarations);
        applyVisitor(outputDeclarations);
        return nodes;
    }

    /**
     * List-valued like arraySubrangeNodes, so each node of the list is visited.
     */
    ArrayList varlListNodes(List<State> poppedStates) {
        ArrayList nodes = new ArrayList();
        LinkedList varlList = CreatorFunctions.createPVarlList(poppedStates);
        nodes.add(varlList);
        copyPositions(poppedStates, varlList);
        applyVisitorAll(varlList);
        return nodes;
    }

    /**
     * Same steps as the other PVariables builders.
     */
    ArrayList otherVarDeclNodes(List<State> poppedStates){
        ArrayList nodes = new ArrayList();
        PVariables otherVarDeclaration =  CreatorFunctions.createPOtherVarDeclaration(poppedStates);
        nodes.add(otherVarDeclaration);
        copyPositions(poppedStates, otherVarDeclaration);
        applyVisitor(otherVarDeclaration);
        return nodes;
    }

    /**
     * Any coordinate of -1 counts as unpositioned. The report methods drop such errors, while
     * applyVisitor adds the ones nested in built nodes.
     */
    private boolean isUnpositioned(TextNode node) {
        return node.getPos() == -1 || node.getPosEnd() == -1 || node.getLine() == -1 || node.getLineEnd() == -1;
    }

    /**
     * Walks the built subtree depth first. Error nodes found unpositioned are added to
     * syntaxErrors; for an unpositioned error element, both its error and its element are lifted
     * out. Nothing is added for LD.
     */
    private void applyVisitor(TextNode element) {
        element.apply(new DepthFirstAdapter() {

            @Override
            public void inATextSyntaxError(ATextSyntaxError node) {
                if(isUnpositioned(node) && !parser.getParserType().equals(ParserType.LD)) {
                    syntaxErrors.add(node);
                }
            }

            @Override
            public void inAGraphSyntaxError(AGraphSyntaxError node) {
                if(isUnpositioned(node) && !parser.getParserType().equals(ParserType.LD)) {
                    syntaxErrors.add(node);
                }
            }

            public void inASyntaxErrorElem(ASyntaxErrorElem node) {
                if(isUnpositioned(node) && !parser.getParserType().equals(ParserType.LD)) {
                    if (node.getSyntaxError() != null) {
                        syntaxErrors.add(node.getSyntaxError());
                    }
                    if (node.getElem() != null) {
                        elements.add(node.getElem());
                    }
                }
            }
        });
    }

    /**
     * Visits each node of a list returned by a list-valued builder.
     */
    private void applyVisitorAll(LinkedList<TextNode> elements) {
        for(TextNode node : elements) {
            applyVisitor(node);
        }
    }
}

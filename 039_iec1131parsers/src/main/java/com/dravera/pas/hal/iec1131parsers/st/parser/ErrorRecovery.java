/*
 * Recovers from syntax errors reported by Parser by simulating its action and goto tables on
 * copies of the state stack, looking for a token to skip, a token to insert, or a recovery goal
 * nonterminal to reduce the broken input to. Once a plan works in simulation, it rewrites the real
 * parser state list and lexer to match and records a syntax error node. Parser calls recover on
 * each error: LD input first tries resynchronising on identifier-dollar markers, then
 * attemptRecovery runs, and if that fails a single pending error keeps growing until it is
 * flushed. Recovery goals, token sets and goto rows are static and shared by every instance, so
 * addRecoveryDeclaration, addTokenSet and setGotoMap must run before any recovery. When input ends
 * with an error still open, buildStart wraps the leftover parse-stack text into an unrecognised
 * element and attaches the collected errors.
 */
package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PForList;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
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
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;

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
 * Bound to one Parser, whose state cursor, tables, token indices and pushState it drives directly;
 * per-run state is cleared by reset.
 */
public class ErrorRecovery {
    /**
     * PElem nodes lifted out of the parse stack by collectRemainingText; buildStart appends them
     * after the unrecognised element. Only reset empties this list.
     */
    LinkedList<Node> elements = new LinkedList<Node>();

    /**
     * Errors recorded so far, in the order they were found; buildStart hands this list to the
     * Start tree and getSyntaxErrors returns it.
     */
    private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();
    /**
     * Opened by recordFirstError when no recovery plan worked. While it is set, recover skips
     * attemptRecovery and only widens this error's end, until flushPendingError moves it into
     * syntaxErrors.
     */
    private PSyntaxError pendingError;

    Parser parser;

    /**
     * Filled by addRecoveryDeclaration. LinkedHashSet keeps registration order, and that order
     * decides which goal tryGoals and filterGoals try first.
     */
    static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<RecoveryGoal>();
    /**
     * Production rows read through rowOf: element 0 is the left-hand nonterminal and element 1 the
     * number of states to pop, as reduce uses them. Set by setGotoMap.
     */
    static int[][] gotoTable = null;

    /**
     * Token sets keyed by number; goals refer to them through triggerSet and insertSet. Each array
     * is sorted when added.
     */
    private static final HashMap<Integer, int[]> tokenSets = new HashMap<Integer, int[]>();
    private static final boolean traceEnabled = false;
    private static final boolean verboseEnabled = false;

    /**
     * Token indices at which recovery may resynchronise. Built lazily on the first recover call
     * because the set depends on the parser type.
     */
    private Set<Integer> syncTokens = null;

    /**
     * When true, canGotoOn and canGotoWith also require the token after the current one to be
     * accepted after the goto, which makes a goal harder to accept.
     */
    private boolean lookaheadTwo = false;

    ErrorRecovery(Parser parser) {
        this.parser = parser;
    }

    /**
     * The blocks add up, so a parser type can collect keywords from several of them; ST, for
     * example, gets the semicolon, the three POU end keywords and the five statement end keywords.
     * Each token object is built only so getTokenIndex can map it to its table index. IL gets only
     * the POU end keywords and is the only type that leaves lookaheadTwo false.
     */
    private void buildSyncTokens() {
        syncTokens = new LinkedHashSet<Integer>();
        if (parser.getParserType().equals(ParserType.VAR) || parser.getParserType().equals(ParserType.ST)
                || parser.getParserType().equals(ParserType.TYPE) || parser.getParserType().equals(ParserType.LD)
                || parser.getParserType().equals(ParserType.SFC)) {
            TTkSemicolon token = new TTkSemicolon(";");
            syncTokens.add(parser.getTokenIndex(token));
        }
        if (parser.getParserType().equals(ParserType.IL) || parser.getParserType().equals(ParserType.ST)
                || parser.getParserType().equals(ParserType.LD) || parser.getParserType().equals(ParserType.SFC)) {

            TTkEndFunction token1 = new TTkEndFunction("END_FUNCTION");
            syncTokens.add(parser.getTokenIndex(token1));
            TTkEndFb token2 = new TTkEndFb("END_FUNCTION_BLOCK");
            syncTokens.add(parser.getTokenIndex(token2));
            TTkEndProgram token3 = new TTkEndProgram("END_PROGRAM");
            syncTokens.add(parser.getTokenIndex(token3));

        }
        if (parser.getParserType().equals(ParserType.ST)) {
            lookaheadTwo = true;
            TTkEndIf token = new TTkEndIf("END_IF");
            syncTokens.add(parser.getTokenIndex(token));
            TTkEndCase token1 = new TTkEndCase("END_CASE");
            syncTokens.add(parser.getTokenIndex(token1));
            TTkEndWhile token2 = new TTkEndWhile("END_WHILE");
            syncTokens.add(parser.getTokenIndex(token2));
            TTkEndRepeat token3 = new TTkEndRepeat("END_REPEAT");
            syncTokens.add(parser.getTokenIndex(token3));
            TTkEndFor token4 = new TTkEndFor("END_FOR");
            syncTokens.add(parser.getTokenIndex(token4));
        }
        if (parser.getParserType().equals(ParserType.VAR)) {
            lookaheadTwo = true;
            TTkEndVar token = new TTkEndVar("END_VAR");
            syncTokens.add(parser.getTokenIndex(token));
        }
        if (parser.getParserType().equals(ParserType.TYPE)) {
            lookaheadTwo = true;
            TTkEndType token = new TTkEndType("END_TYPE");
            syncTokens.add(parser.getTokenIndex(token));
            TTkEndStruct token1 = new TTkEndStruct("END_STRUCT");
            syncTokens.add(parser.getTokenIndex(token1));
        }

        if (parser.getParserType().equals(ParserType.LD)) {
            lookaheadTwo = true;
            TTkEndRung token = new TTkEndRung("END_RUNG");
            syncTokens.add(parser.getTokenIndex(token));
        }

        if (parser.getParserType().equals(ParserType.SFC)) {
            lookaheadTwo = true;
            TTkEndAction token = new TTkEndAction("END_ACTION");
            syncTokens.add(parser.getTokenIndex(token));
            TTkEndTransition token1 = new TTkEndTransition("END_TRANSITION");
            syncTokens.add(parser.getTokenIndex(token1));
            TTkEndStep token2 = new TTkEndStep("END_STEP");
            syncTokens.add(parser.getTokenIndex(token2));
        }
    }

    /**
     * Clears per-run state but keeps syncTokens and lookaheadTwo, since both depend only on the
     * parser type.
     */
    void reset() {
        elements.clear();
        syntaxErrors.clear();
        pendingError = null;
    }

    /**
     * Called by the parser on each syntax error. It returns null whenever parsing should continue.
     * It returns a finished Start only when recordFirstError reaches end of input, in which case
     * the errors collected so far travel with that tree.
     */
    Start recover(Token current, Token previous, Lexer lexer, int a_token, int state, int a_prod)
            throws ParserException, LexerException, IOException {
        Start returnParsed = null;
        // LD input first tries marker-based resynchronisation; if it succeeds the parser simply
        // continues from the rewritten state list.
        if (parser.getParserType().equals(ParserType.LD)) {
            boolean recovered = recoverWithStates(current, previous, lexer);
            if (recovered) {
                return null;
            }
        }
        if (syncTokens == null)
            buildSyncTokens();

        TTkIdentifier text = null;
        // For SFC, the identifier of the next "identifier $" pair ahead names the element being
        // parsed; its text goes into every error created during this call.
        if (parser.getParserType().equals(ParserType.SFC)) {
            Token next = findSyncTokenNext(current, lexer);
            if (next != null)
                text = new TTkIdentifier(next.getText());
        }

        // attemptRecovery runs only while no error is pending. After one failure, later errors go
        // straight to recordFirstError, which consumes one token per call until the pending error
        // is flushed.
        if (pendingError == null && attemptRecovery(previous, lexer, a_token, state, a_prod, text))
            return returnParsed;

        returnParsed = recordFirstError(current, previous, lexer, a_token, state, a_prod, text);
        return returnParsed;
    }

    /**
     * Skips ahead to the next identifier-dollar marker and looks for a saved state from which
     * parsing can resume at that marker. The marker may be shifted directly, or after an
     * identifier with fixed text that is pushed back in front of it. On success, the states above
     * that saved state are dropped and one graphical error is recorded for the marker.
     */
    private boolean recoverWithStates(Token current, Token previous, Lexer lexer)
            throws LexerException, IOException, ParserException {
        boolean returnbool = false;
        // findSyncToken returns the dollar token that precedes an "identifier $" pair, or null
        // when end of input comes first.
        Token findSyncToken = findSyncToken(current, lexer);

        if (Objects.isNull(findSyncToken))
            return returnbool;

        // toStateStack keeps list order, so the first listed state is the top of the simulated
        // stack that applyActions reads.
        LinkedList<State> reversedTranslate = parser.snapshotStates();
        resetStates(reversedTranslate);
        ArrayDeque<Integer> cloneStatesList = toStateStack(reversedTranslate);
        // Shifted ahead of the marker when the marker alone is rejected, so the parser reads
        // identifier then dollar. applyVisitor removes identifiers carrying this text from rebuilt
        // subtrees.
        TTkIdentifier dummy = new TTkIdentifier("__athshlanu o earraid");
        for (State state : reversedTranslate) {
            boolean applyActions = applyActions(cloneStatesList, parser.getTokenIndex(findSyncToken));

            boolean canRecover = false;
            if (!applyActions) {
                canRecover = canRecoverWith(cloneStatesList, previous, lexer, dummy, findSyncToken, null);
            }

            if (canRecover || applyActions) {
                // Drops every parser state above the matching one; popStatesUntil re-pushes that
                // state as the new top.
                popStatesUntil(state);
                Token previousSyncToken = null;
                // Advances the real lexer until it peeks the very token object that findSyncToken
                // returned; the comparison is by identity, not by text.
                if (current != findSyncToken)
                    while (nextNonSkippable(lexer) != findSyncToken) {
                    }

                if (canRecover) {
                    lexer.pushBack(dummy);
                    previousSyncToken = findSyncTokenNext(dummy, lexer);
                }

                if (applyActions) {
                    // The identifier after the marker names the graphical error, so repeated
                    // failures inside one marker block are reported once.
                    previousSyncToken = findSyncTokenNext(findSyncToken, lexer);
                }

                returnbool = true;
                if (Objects.nonNull(previousSyncToken))
                    addGraphicalError(previousSyncToken.getText());
                return returnbool;
            } else if (canRecover || applyActions) {
                cloneStatesList.pop();
                continue;
            }

            // When neither test passes for the first state, the parser is unwound to the next
            // saved state and the marker is pushed back. The error is then named after the
            // identifier of the marker pair that follows.
            State nextState = reversedTranslate.get(reversedTranslate.indexOf(state) + 1);
            popStatesUntil(nextState);
            lexer.pushBack(findSyncToken);
            returnbool = true;
            Token prevSyncToken = findSyncToken(findSyncToken, lexer);
            Token currentSyncToken = findSyncTokenNext(prevSyncToken, lexer);
            addGraphicalError(currentSyncToken.getText());
            resetStates(parser.snapshotStates());
            break;
        }

        return returnbool;
    }

    private Token findSyncToken(Token previous, Lexer lexer) throws LexerException, IOException {
        return scanSyncToken(previous, lexer, false);
    }

    private Token findSyncTokenNext(Token previous, Lexer lexer) throws LexerException, IOException {
        return scanSyncToken(previous, lexer, true);
    }

    // Looks ahead for an identifier followed by '$'; the lexer position is restored afterwards.
    private Token scanSyncToken(Token previous, Lexer lexer, boolean returnNext) throws LexerException, IOException {
        Lexer.Mark peekAhead = lexer.mark();
        Token current = previous;

        if (!(current instanceof TTkDollar))
            current = skipUntilDollar(lexer, current);

        Token first = nextNonSkippable(lexer);
        Token second = nextNonSkippable(lexer);

        boolean match = false;
        while (!match) {
            if (current instanceof EOF || first instanceof EOF || second instanceof EOF) {
                lexer.reset(peekAhead);
                return null;
            }

            if (first instanceof TTkIdentifier && second instanceof TTkDollar) {
                match = true;
                break;
            }

            current = skipUntilDollar(lexer, current);

            first = nextNonSkippable(lexer);
            second = nextNonSkippable(lexer);
        }

        lexer.reset(peekAhead);
        if (match && returnNext)
            return first;
        return current;
    }

    /**
     * Deduplicates by the identifier text: a second call with the same text adds nothing, so each
     * marker produces at most one graphical error.
     */
    private void addGraphicalError(String text) {
        if (syntaxErrors.stream().filter(error -> {
            if (error instanceof AGraphSyntaxError) {
                return (((AGraphSyntaxError) error).getPosId().getText().equals(text));
            }
            return false;
        }).findAny().isPresent()) {
            return;
        }
        syntaxErrors.add(
                new AGraphSyntaxError(new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"), new TTkIdentifier(text)));
    }

    /**
     * Returns current unchanged when it is already a dollar. It stops at EOF so that scanSyncToken
     * can detect the end of input and give up.
     */
    private Token skipUntilDollar(Lexer lexer, Token current) throws LexerException, IOException {
        while (!(current instanceof TTkDollar) && !(current instanceof EOF)) {
            current = nextNonSkippable(lexer);
        }
        return current;
    }

    /**
     * Sorts the caller's array in place, so tokenForGoal and mapGoalsToTokens try insertion
     * candidates in ascending token index order. A later call with the same number replaces the
     * set.
     */
    public static void addTokenSet(int setNum, int[] tokens) {
        Arrays.sort(tokens);
        tokenSets.put(setNum, tokens);
    }

    /**
     * Scans forward from the current token, collecting skipped tokens, until a plan works. A token
     * in some goal's follow or trigger set first tries the goal strategies in tryGoals. A
     * synchronising token tries deleting everything before it and then tryDeleteAhead. Any other
     * token is skipped. If EOF is reached without a plan, the lexer is rewound to where the scan
     * started, so recordFirstError resumes from the failing token.
     */
    private boolean attemptRecovery(Token previous, Lexer lexer, int a_token, int state, int a_prod,
            TTkIdentifier tt) throws ParserException, LexerException, IOException {
        boolean recovered = false;
        boolean eof = false;
        LinkedList<State> cloneStatesList = parser.snapshotStates();
        // snapshotStates gives a copy of the parser's state list; the real parser is touched only
        // once a plan is chosen, through popStatesUntil or pushState.
        resetStates(cloneStatesList);
        Token current = lexer.peek();
        LinkedList<Token> ignoredTokens = new LinkedList<Token>();
        Lexer.Mark peekAhead = lexer.mark();

        while (!recovered && !eof) {
            if (isRecoveryToken(current)) {
                recovered = tryGoals(previous, lexer, recovered, cloneStatesList, current, ignoredTokens, tt);
            }

            if (!recovered) {
                // Tests whether resuming at this synchronising token and the token after it works
                // from the full saved stack. If it does, every token skipped before it is reported
                // as deleted.
                if (syncTokens.contains(parser.getTokenIndex(current))) {
                    Token trySync = current;
                    Lexer.Mark peekDeleteAhead = lexer.mark();
                    current = nextNonSkippable(lexer);
                    recovered = canRecoverWith(toStateStack(cloneStatesList), previous, lexer, trySync, current,
                            ignoredTokens);
                    if (recovered) {
                        addDeleteError(previous, trySync, ignoredTokens, null, tt);
                        // peekDeleteAhead was marked while the synchronising token was current, so
                        // the parser re-reads it next.
                        lexer.reset(peekDeleteAhead);
                        break;
                    }

                    // If the plan fails, the synchronising token counts as skipped too, and
                    // current already points at the following token for the next round.
                    ignoredTokens.add(trySync);
                    recovered = tryDeleteAhead(cloneStatesList, current, previous, ignoredTokens, lexer, trySync,
                            peekDeleteAhead, tt);
                } else {
                    ignoredTokens.add(current);
                    current = nextNonSkippable(lexer);
                }
            }

            if (!recovered && current instanceof EOF) {
                eof = true;
            }
        }

        if (!recovered && eof) {
            lexer.reset(peekAhead);
        }

        return recovered;
    }

    /**
     * Works on a clone, so the caller's stack is unchanged. It is true only when trySync and then
     * current both shift. On success, trySync is removed again if it was the last skipped token,
     * so it is not reported as deleted.
     */
    private boolean canRecoverWith(ArrayDeque<Integer> recoveryStates, Token previous, Lexer lexer, Token trySync,
            Token current, LinkedList<Token> ignoredTokens) throws ParserException, LexerException, IOException {
        boolean returnVal = false;
        ArrayDeque<Integer> cloneStatesList = recoveryStates.clone();
        boolean test1 = applyActions(cloneStatesList, parser.getTokenIndex(trySync));
        returnVal = test1 && applyActions(cloneStatesList, parser.getTokenIndex(current));

        if (returnVal && ((ignoredTokens != null) && (ignoredTokens.size() > 0) && ignoredTokens.getLast() == trySync)) {
            ignoredTokens.removeLast();
        }

        return returnVal;
    }

    /**
     * Walks the saved states from the top down and pops tmp in step, so at each state tmp holds
     * exactly that state and the ones below it. At each state it tries, in order: a reduction to a
     * goal nonterminal; inserting a token from a triggered goal's insert set; a goto on a goal
     * whose predecessor set holds this state; and a goto on such a goal combined with an inserted
     * token. The first success rewrites the parser and stops the walk.
     */
    private boolean tryGoals(Token previous, Lexer lexer, boolean recovered, LinkedList<State> cloneStatesList,
            Token tt, LinkedList<Token> ignoredTokens, TTkIdentifier tt2)
            throws ParserException, LexerException, IOException {
        ArrayDeque<Integer> tmp = toStateStack(cloneStatesList);
        for (State state : cloneStatesList) {
            // The current token leads to a reduction to some goal nonterminal from this depth, so
            // unwinding to this state and dropping the skipped tokens is enough.
            if (canReduceTo(tmp, tt, lexer)) {
                recovered = addDeleteError(previous, tt, ignoredTokens, state, tt2);
                break;
            }

            for (RecoveryGoal goal : recoveryGoals) {
                Token missingToken = tokenForGoal(goal, tmp, tt, lexer);
                if (missingToken == null)
                    continue;

                // The inserted token is pushed back so the parser reads it before tt; the stack is
                // still unwound to this state.
                lexer.pushBack(missingToken);
                addGoalError(previous, tt, ignoredTokens, state, goal, missingToken, tt2);
                recovered = true;
                break;
            }

            if (!recovered) {
                Set<RecoveryGoal> matchedGoals = goalsForState(state, recoveryGoals);
                Set<RecoveryGoal> fitGoals = filterGoals(tt, tmp, matchedGoals, lexer);
                Map<RecoveryGoal, Integer> goalsMap = mapGoalsToTokens(tt, tmp, matchedGoals, lexer);

                // fitGoals can resume at tt right after a goto, so the discarded states are folded
                // into a goal node. goalsMap needs an inserted token as well, and is used only
                // when no goal fits without one.
                if (fitGoals.size() > 0) {
                    addGoalErrorNoToken(previous, tt, ignoredTokens, state, firstGoal(fitGoals), tt2);
                    recovered = true;
                    break;
                } else if (goalsMap.size() > 0) {
                    insertTokenRecovery(previous, lexer, cloneStatesList, tt, ignoredTokens, state, goalsMap, tt2);
                    recovered = true;
                    break;
                } else {
                    // tmp2 is tmp minus its top. The walk ends without recovery if tt shifts from
                    // one state lower and the resulting simulated depth differs from the full
                    // snapshot's depth.
                    ArrayDeque<Integer> tmp2 = new ArrayDeque<Integer>();
                    tmp2.addAll(tmp);
                    tmp2.pop();
                    if (!tmp2.isEmpty() && applyActions(tmp2, parser.getTokenIndex(tt))) {
                        if (tmp2.size() != cloneStatesList.size()) {
                            break;
                        }
                    }
                }
                tmp.pop();
            } else {
                break;
            }
        }

        return recovered;
    }

    /**
     * Entered after resuming at trySync failed from the full stack. The same test is repeated at
     * every lower depth. At each depth it also checks whether current and the token after it shift
     * without trySync; if so, trySync is treated as the stray and a generic malformed error is
     * recorded. peekDeleteAhead_2 was marked while current was peeked, so resetting to it makes
     * the parser resume at current.
     */
    private boolean tryDeleteAhead(LinkedList<State> cloneStatesList, Token current, Token previous,
            LinkedList<Token> ignoredTokens, Lexer lexer, Token trySync, Lexer.Mark peekDeleteAhead, TTkIdentifier tt)
            throws ParserException, LexerException, IOException {
        boolean recovered = false;
        Lexer.Mark peekDeleteAhead_2 = lexer.mark();
        ArrayDeque<Integer> tmp = toStateStack(cloneStatesList);

        for (State state : cloneStatesList) {
            recovered = canRecoverWith(tmp, previous, lexer, trySync, current, ignoredTokens);
            if (recovered) {
                addDeleteError(previous, trySync, ignoredTokens, state, tt);
                lexer.reset(peekDeleteAhead);
                break;
            } else {
                ArrayDeque<Integer> tmp2 = tmp.clone();
                if (applyActions(tmp2, parser.getTokenIndex(current))) {
                    Token current2 = nextNonSkippable(lexer);
                    if (applyActions(tmp2, parser.getTokenIndex(current2))) {
                        addMalformedError(previous, current, ignoredTokens, state, tt);
                        lexer.reset(peekDeleteAhead_2);
                        recovered = true;
                        break;
                    }
                    lexer.reset(peekDeleteAhead_2);
                }
            }
            tmp.pop();
        }

        return recovered;
    }

    /**
     * Unwinds the parser to discardedState and spans the error over the dropped states and skipped
     * tokens; the error has no arguments. Like the other builders, it drops errors without a
     * position and all errors for LD.
     */
    private void addMalformedError(Token previous, Token current, LinkedList<Token> ignoredTokens, State discardedState,
            TTkIdentifier tt) throws ParserException, LexerException, IOException {
        LinkedList<State> tmp = popStatesUntil(discardedState);
        ATextSyntaxError tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"),
                null, tt);
        setErrorPosition(tmpSyntaxError, spanOf(tmp, ignoredTokens));
        if (hasNoPosition(tmpSyntaxError) || parser.getParserType().equals(ParserType.LD))
            return;

        syntaxErrors.add(tmpSyntaxError);
    }

    /**
     * Records INSERT, naming the missing token's class, at previous when nothing was dropped.
     * Otherwise it records MALFORMED with the goal name followed by the class names of the skipped
     * tokens, or previous's class if no tokens were skipped. For example, goal name g with skipped
     * semicolon gives arguments [g, TTkSemicolon].
     */
    private void addGoalError(Token previous, Token current, LinkedList<Token> ignoredTokens, State discardedState,
            RecoveryGoal goal, Token missingToken, TTkIdentifier tt)
            throws ParserException, LexerException, IOException {
        LinkedList<State> tmp = popStatesUntil(discardedState);
        List<TTkIdentifier> arguments = new ArrayList<>();
        ATextSyntaxError tmpSyntaxError;

        if (tmp.size() != 0 || ignoredTokens.size() != 0) {
            arguments.add(new TTkIdentifier(goal.getName()));
            if (ignoredTokens.size() != 0) {
                for (Token token : ignoredTokens) {
                    arguments.add(new TTkIdentifier(token.getClass().getSimpleName()));
                }
            } else {
                arguments.add(new TTkIdentifier(previous.getClass().getSimpleName()));
            }
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), arguments, tt);
            if (tmp.size() > 0 || ignoredTokens.size() > 0) {
                setErrorPosition(tmpSyntaxError, spanOf(tmp, ignoredTokens));
            } else {
                setErrorPosition(tmpSyntaxError, positionOf(current));
            }
        } else {
            arguments.add(new TTkIdentifier(missingToken.getClass().getSimpleName()));
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments, tt);
            setErrorPosition(tmpSyntaxError, positionOf(previous));
        }

        if (hasNoPosition(tmpSyntaxError) || parser.getParserType().equals(ParserType.LD))
            return;

        syntaxErrors.add(tmpSyntaxError);
    }

    /**
     * Same classification as addGoalError, but the arguments hold only the goal name. Afterwards,
     * the states above discardedState become one goal node pushed on the goto state for the goal.
     * For stack [.. D, s1, s2], popStatesUntil(D) leaves [.. D] and returns [s1, s2], then goto(D,
     * goal) is pushed with the node built from s1 and s2. The push happens even when the error
     * itself is not recorded.
     */
    private void addGoalErrorNoToken(Token previous, Token current, LinkedList<Token> ignoredTokens,
            State discardedState, RecoveryGoal goal, TTkIdentifier tt)
            throws ParserException, LexerException, IOException {
        LinkedList<State> tmp = popStatesUntil(discardedState);
        List<TTkIdentifier> arguments = new ArrayList<>();
        arguments.add(new TTkIdentifier(goal.getName()));
        ATextSyntaxError tmpSyntaxError;

        if (tmp.size() == 0 && ignoredTokens.size() == 0) {
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments, tt);
            setErrorPosition(tmpSyntaxError, positionOf(previous));
        } else {
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), arguments, tt);
            if (tmp.size() > 0 || ignoredTokens.size() > 0) {
                setErrorPosition(tmpSyntaxError, spanOf(tmp, ignoredTokens));
            } else {
                setErrorPosition(tmpSyntaxError, positionOf(current));
            }
        }
        if (!hasNoPosition(tmpSyntaxError) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tmpSyntaxError);

        ArrayList<Object> childElements = buildNodesForGoal(goal, tmp);
        parser.pushState(parser.getGoto(discardedState.analysis, goal.nonterminal), childElements);
    }

    /**
     * Takes the first entry of goalsMap; since goalsMap is a HashMap, with several goals the
     * choice follows hash iteration order rather than registration order.
     */
    private void insertTokenRecovery(Token previous, Lexer lexer, LinkedList<State> cloneStatesList, Token current,
            LinkedList<Token> ignoredTokens, State discardedState, Map<RecoveryGoal, Integer> goalsMap, TTkIdentifier tt)
            throws ParserException, LexerException, IOException {
        RecoveryGoal goal = firstGoal(goalsMap.keySet());
        Integer a_token = goalsMap.get(goal);
        LinkedList<State> ignoredStates = popStatesUntil(discardedState);

        // The new token has zero width at current's start and carries the fixed text that
        // applyVisitor later removes from rebuilt subtrees.
        Token goalToken = TokenFactory.createToken(a_token, "__athshlanu o earraid", current.getLine(),
                current.getPos());
        goalToken.setLineEnd(current.getLine());
        goalToken.setPosEnd(current.getPos());

        toStateStack(parser.snapshotStates());
        ArrayDeque<Integer> tmp = toStateStack(cloneStatesList);
        boolean test1 = applyActions(tmp, a_token);
        // Tested on the stack as it was before popStatesUntil: if the inserted token and then
        // current shift from there, no states need to be dropped.
        boolean shouldInsert = test1 && applyActions(tmp, parser.getTokenIndex(current));

        if (shouldInsert) {
            // Re-pushes the popped states bottom to top, restoring the original stack, so only the
            // insertion is reported.
            while (!ignoredStates.isEmpty()) {
                State pushBackState = ignoredStates.remove(0);
                parser.pushState(pushBackState.analysis, pushBackState.parseStack);
            }

            ArrayList<TTkIdentifier> arguments = new ArrayList<>();
            arguments.add(new TTkIdentifier(goal.getName()));
            arguments.add(new TTkIdentifier(goalToken.getClass().getSimpleName()));
            ATextSyntaxError tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments,
                    tt);
            setErrorPosition(tmpSyntaxError, positionOf(previous));
            if (!hasNoPosition(tmpSyntaxError) && !parser.getParserType().equals(ParserType.LD))
                syntaxErrors.add(tmpSyntaxError);

        } else {
            // Otherwise the popped states are folded into a goal node on the goal's goto state.
            // The error spans them and the skipped tokens; with neither, SFC anchors at previous
            // when current is a lone "$", and every other case anchors at current.
            ArrayList<Object> childElements = buildNodesForGoal(goal, ignoredStates);
            parser.pushState(parser.getGoto(discardedState.analysis, goal.nonterminal), childElements);

            ArrayList<TTkIdentifier> arguments2 = new ArrayList<>();
            arguments2.add(new TTkIdentifier(goal.getName()));
            ATextSyntaxError tmpSyntaxError2 = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"),
                    arguments2, tt);
            if (ignoredStates.size() > 0 || ignoredTokens.size() > 0) {
                setErrorPosition(tmpSyntaxError2, spanOf(ignoredStates, ignoredTokens));
            } else if (current.getText().length() == 1 && current.getText().charAt(0) == '$'
                    && parser.getParserType().equals(ParserType.SFC)) {
                setErrorPosition(tmpSyntaxError2, positionOf(previous));
            } else {
                setErrorPosition(tmpSyntaxError2, positionOf(current));
            }
            if (!hasNoPosition(tmpSyntaxError2) && !parser.getParserType().equals(ParserType.LD))
                syntaxErrors.add(tmpSyntaxError2);
        }

        // Both branches push the created token back, so the parser reads it next.
        lexer.pushBack(goalToken);
    }

    /**
     * Always advances at least once, then keeps skipping tokens whose index is negative because
     * the parser has no entry for them. The returned token is only peeked, so it is still the
     * lexer's next token afterwards.
     */
    private Token nextNonSkippable(Lexer lexer) throws LexerException, IOException {
        do {
            lexer.next();
        } while (parser.getTokenIndex(lexer.peek()) < 0);
        return lexer.peek();
    }

    /**
     * Three cases. With nothing dropped, DELETE is anchored at previous. With more than one
     * dropped item in total, for example one popped state plus one skipped token,
     * MALFORMED_GENERIC spans them. Otherwise DELETE spans what was dropped. A null
     * discardedState, as in the synchronising-token path of attemptRecovery, leaves the parser
     * stack untouched and lands in the last case. The method returns true so callers can use it as
     * the recovered flag.
     */
    private boolean addDeleteError(Token previous, Token current, LinkedList<Token> ignoredTokens,
            State discardedState, TTkIdentifier tt) throws ParserException, LexerException, IOException {
        LinkedList<State> tmp = null;
        if (discardedState != null) {
            tmp = popStatesUntil(discardedState);
        }
        List<TTkIdentifier> arguments = new ArrayList<>();
        ATextSyntaxError tmpSyntaxError;
        if (tmp != null && tmp.size() == 0 && ignoredTokens.size() == 0) {
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), arguments, tt);
            setErrorPosition(tmpSyntaxError, positionOf(previous));
        } else if (tmp != null && tmp.size() + ignoredTokens.size() > 1) {
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, tt);
            setErrorPosition(tmpSyntaxError, spanOf(tmp, ignoredTokens));
        } else {
            tmpSyntaxError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), arguments, tt);
            setErrorPosition(tmpSyntaxError, spanOf(tmp, ignoredTokens));
        }

        if (hasNoPosition(tmpSyntaxError) || parser.getParserType().equals(ParserType.LD))
            return true;

        syntaxErrors.add(tmpSyntaxError);

        return true;
    }

    /**
     * Builds the stack with the list's first state at the head, which is what applyActions peeks
     * and what pop removes.
     */
    private ArrayDeque<Integer> toStateStack(LinkedList<State> cloneStatesList) {
        ArrayDeque<Integer> tmp = new ArrayDeque<Integer>();
        for (State state : cloneStatesList) {
            tmp.offerLast(state.analysis);
        }
        return tmp;
    }

    /**
     * Keeps the goals for which a goto followed by tt (and the next token when lookaheadTwo is
     * set) is accepted, preserving their order.
     */
    private Set<RecoveryGoal> filterGoals(Token tt, ArrayDeque<Integer> recoveryStack, Set<RecoveryGoal> goals,
            Lexer lexer) throws IOException, LexerException {
        Set<RecoveryGoal> result = new LinkedHashSet<RecoveryGoal>();
        for (RecoveryGoal g : goals) {
            if (canGotoOn(recoveryStack, g.nonterminal, tt, lexer))
                result.add(g);
        }
        return result;
    }

    /**
     * Simulates inserting candidate before tt and requires candidate, tt and the token after tt
     * all to shift. On success it creates a zero-width token at tt's position. The lexer is always
     * reset to its mark before returning.
     */
    private Token goalToken(Deque<Integer> recoveryStack, int candidate, Token tt, Lexer lexer)
            throws IOException, LexerException {
        Token goalToken = null;

        ArrayDeque<Integer> tmp = new ArrayDeque<Integer>();
        Lexer.Mark peek = lexer.mark();
        tmp.addAll(recoveryStack);
        Token tt2 = nextNonSkippable(lexer);

        if (applyActions(tmp, candidate) && applyActions(tmp, parser.getTokenIndex(tt))
                && applyActions(tmp, parser.getTokenIndex(tt2))) {
            try {
                goalToken = TokenFactory.createToken(candidate, "__athshlanu o earraid", tt.getLine(), tt.getPos());
            } catch (LexerException e) {
                lexer.reset(peek);
                e.printStackTrace();
            }
            goalToken.setLineEnd(tt.getLine());
            goalToken.setPosEnd(tt.getPos());
        }
        lexer.reset(peek);
        return goalToken;
    }

    // Simulates the parser on the given state stack; true once the token is shifted or accepted.
    private boolean applyActions(Deque<Integer> recoveryStack, int a_token) {
        int[] action = null;
        boolean success = false;
        boolean stop = false;
        while (!success && !stop) {
            action = parser.getAction(recoveryStack.peek(), a_token);
            switch (action[0]) {
            case 3:
                stop = true;
                break;

            case 1:
                reduce(recoveryStack, action[1]);
                break;

            case 0:
                recoveryStack.push(action[1]);
                success = true;
                break;

            case 2:
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * Returns null unless the goal's trigger set exists and contains tt. Otherwise the first
     * candidate from the insert set, in ascending order, that passes goalToken is returned.
     */
    private Token tokenForGoal(RecoveryGoal goal, Deque<Integer> recoveryStack, Token tt, Lexer lexer)
            throws LexerException, IOException {
        Token goalToken = null;

        if (tokenSets.get(goal.triggerSet) == null || !matchesToken(tt, goal))
            return goalToken;

        for (int candidate : tokenSets.get(goal.insertSet)) {
            goalToken = goalToken(recoveryStack, candidate, tt, lexer);
            if (goalToken != null) {
                return goalToken;
            }
        }

        return goalToken;
    }

    /**
     * After tt shifts on a copy, it scans the action row of the new top state for reduce entries
     * (code 1) whose production's left-hand nonterminal belongs to some goal. If there are none,
     * it also shifts the token after tt and repeats the scan. The lexer is restored after that
     * second look.
     */
    private boolean canReduceTo(Deque<Integer> cloneStatesList, Token tt, Lexer lexer)
            throws LexerException, IOException {
        Deque<Integer> tmp = new ArrayDeque<Integer>();
        tmp.addAll(cloneStatesList);

        boolean value = applyActions(tmp, parser.getTokenIndex(tt));
        if (value) {
            value = false;
            for (int[] x : Parser.actionTable[tmp.peek()]) {
                if (x[1] != 1) {
                    continue;
                }

                int args[] = rowOf(x[2]);
                int a_prod = args[0];
                boolean found = false;
                for (RecoveryGoal g : recoveryGoals) {
                    if (g.nonterminal == a_prod) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    value = true;
                    break;
                }
            }

            if (!value) {
                Lexer.Mark peek = lexer.mark();
                Token tt2 = nextNonSkippable(lexer);
                value = applyActions(tmp, parser.getTokenIndex(tt2));

                if (value) {
                    value = false;

                    for (int[] x : Parser.actionTable[tmp.peek()]) {
                        if (x[1] != 1) {
                            continue;
                        }

                        int args[] = rowOf(x[2]);
                        int a_prod = args[0];
                        boolean found = false;

                        for (RecoveryGoal g : recoveryGoals) {
                            if (g.nonterminal == a_prod) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            value = true;
                            break;
                        }
                    }
                }
                lexer.reset(peek);
            }
        }
        return value;
    }

    /**
     * Keeps the goals whose predecessor set contains the state's analysis number, in registration
     * order.
     */
    private Set<RecoveryGoal> goalsForState(State state, Set<RecoveryGoal> crudeFit) {
        Set<RecoveryGoal> matches = new LinkedHashSet<RecoveryGoal>();
        for (RecoveryGoal recoveryGoal : crudeFit) {
            if (matchesState(recoveryGoal, state)) {
                matches.add(recoveryGoal);
            }
        }
        return matches;
    }

    /**
     * For each goal triggered by tt, it stores the first insertion token, in ascending order, for
     * which a goto, the inserted token and tt (plus the next token when lookaheadTwo is set) all
     * shift. Goals with no such token are left out.
     */
    private Map<RecoveryGoal, Integer> mapGoalsToTokens(Token tt, ArrayDeque<Integer> recoveryStack,
            Set<RecoveryGoal> goals, Lexer lexer) throws IOException, LexerException {
        Map<RecoveryGoal, Integer> returnVal = new HashMap<RecoveryGoal, Integer>();
        for (RecoveryGoal goal : goals) {
            if (tokenSets.get(goal.triggerSet) != null && matchesToken(tt, goal)) {
                for (int a_token : tokenSets.get(goal.insertSet)) {
                    if (canGotoWith(recoveryStack, goal.nonterminal, a_token, tt, lexer)) {
                        returnVal.put(goal, a_token);
                        break;
                    }
                }
            }
        }

        return returnVal;
    }

    /**
     * Linear scan of the goal's trigger set for tt's token index; the set must already be
     * registered.
     */
    private boolean matchesToken(Token tt, RecoveryGoal goal) {
        int a_token = parser.getTokenIndex(tt);
        boolean value = false;

        for (int tt2 : tokenSets.get(goal.triggerSet)) {
            if (tt2 == a_token) {
                value = true;
                break;
            }
        }
        return value;
    }

    /**
     * Concatenates token texts and node strings, descending into nested lists; any other object is
     * written with an "Internal ERROR" prefix.
     */
    private String describeNodes(List nodes) {
        StringBuffer buffer = new StringBuffer();

        Iterator i = nodes.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            if (obj instanceof List) {
                buffer.append(describeNodes((List) obj));
            } else if (obj instanceof Token) {
                buffer.append(tokenText((Token) obj));
            } else if (obj instanceof TextNode) {
                buffer.append(textOf((TextNode) obj));
            } else {
                buffer.append("Internal ERROR: " + obj.toString());
            }
        }
        return buffer.toString();
    }

    private String textOf(TextNode node) {

        return node.toString();
    }

    private String tokenText(Token t) {

        return t.getText();
    }

    /**
     * Maps start and end to TextPosition with x as column and y as line, the same order
     * setErrorPosition reads back.
     */
    private TextPosition positionOf(Token token) {
        return new TextPosition(token.getPos(), token.getLine(), token.getPosEnd(), token.getLineEnd());
    }

    private void setErrorPosition(ATextSyntaxError syntaxError, TextPosition position) {
        syntaxError.setLine(position.getStartYPos());
        syntaxError.setLineEnd(position.getEndYPos());
        syntaxError.setPos(position.getStartXPos());
        syntaxError.setPosEnd(position.getEndXPos());
    }

    /**
     * The end is taken from every state in turn, so the last state with text wins, and then the
     * skipped tokens override it when there are any. The start comes from the first state yielding
     * a text node; it falls back to the skipped tokens if none did or a coordinate is still -1.
     * For example, states spanning 3:5-3:9 and 3:11-3:14 plus a token at 4:1-4:3 give start 3:5
     * and end 4:3.
     */
    private TextPosition spanOf(LinkedList<State> tmp, LinkedList<Token> ignoredTokens) {
        TextPosition result = new TextPosition();
        boolean found = false;
        if (tmp != null) {
            for (State state : tmp) {
                extendEnd(state.parseStack, result);
                if (!found) {
                    found = extendStart(state.parseStack, result);
                }
            }
        }

        extendEnd(ignoredTokens, result);
        if (!found || result.getStartXPos() == -1 || result.getStartYPos() == -1) {
            extendStart(ignoredTokens, result);
        }

        return result;
    }

    /**
     * Descends into the last element of nested lists; objects that are neither lists nor text
     * nodes leave the result unchanged.
     */
    private void extendEnd(Object obj, TextPosition result) {
        if (obj instanceof List) {
            List list = (List) obj;
            if (!list.isEmpty())
                extendEnd(list.get(list.size() - 1), result);
        } else if (obj instanceof TextNode) {
            TextNode node = (TextNode) obj;
            result.setEndPos(node.getPosEnd(), node.getLineEnd());
        }
    }

    /**
     * Descends into the first element of nested lists and returns true once a text node sets the
     * start. A node at 0,0 is moved to 1,1 so the start is still usable.
     */
    private boolean extendStart(Object obj, TextPosition result) {
        if (obj instanceof List) {
            List list = (List) obj;
            if (!list.isEmpty()) {
                return extendStart(list.get(0), result);
            } else
                return false;
        } else if (obj instanceof TextNode) {
            TextNode node = (TextNode) obj;
            short posx = node.getPos();
            short posy = node.getLine();
            if (posx == 0 && posy == 0) {
                posx = 1;
                posy = 1;
            }
            result.setStartPos(posx, posy);
            return true;
        } else
            return false;
    }

    // Unwinds the parser back to the given state and returns the states above it.
    private LinkedList<State> popStatesUntil(State thisState) throws ParserException, LexerException, IOException {
        LinkedList<State> tmp = new LinkedList<State>();
        State s = (State) parser.cursor.previous();
        while (s != thisState) {
            tmp.addFirst(s);
            s = (State) parser.cursor.previous();
        }
        parser.pushState(thisState.analysis, thisState.parseStack);

        while (parser.cursor.hasNext()) {
            parser.cursor.next();
            parser.cursor.remove();
        }

        return tmp;
    }

    private void resetStates(LinkedList cloneStatesList) {

    }

    /**
     * Returns the first goal in the set's iteration order; the set must not be empty.
     */
    private RecoveryGoal firstGoal(Set goals) {
        if (goals.size() == 1)
            return (RecoveryGoal) goals.iterator().next();

        Iterator i = goals.iterator();
        return (RecoveryGoal) i.next();
    }

    /**
     * Pushes the goto state for the nonterminal on a clone, then requires tt to shift, and also
     * the next token when lookaheadTwo is set. The lexer is reset to its mark on both outcomes.
     */
    private boolean canGotoOn(ArrayDeque<Integer> recoveryStack, int nonterminal, Token tt, Lexer lexer)
            throws IOException, LexerException {
        Deque<Integer> tmp = recoveryStack.clone();
        tmp.push(parser.getGoto(tmp.peek(), nonterminal));
        boolean gotoOnOK = false;
        Lexer.Mark lookAhead = lexer.mark();
        Token tt2 = nextNonSkippable(lexer);
        if (lookaheadTwo) {
            gotoOnOK = applyActions(tmp, parser.getTokenIndex(tt)) && applyActions(tmp, parser.getTokenIndex(tt2));
        } else {
            gotoOnOK = applyActions(tmp, parser.getTokenIndex(tt));
        }
        if (gotoOnOK) {
            lexer.reset(lookAhead);
            return true;
        }
        lexer.reset(lookAhead);
        return gotoOnOK;
    }

    /**
     * Like canGotoOn, but a_token must shift after the goto and before tt, which models inserting
     * a_token into the input.
     */
    private boolean canGotoWith(ArrayDeque<Integer> recoveryStack, int nonterminal, int a_token, Token tt, Lexer lexer)
            throws IOException, LexerException {
        boolean gotoOK = false;
        Deque<Integer> tmp = recoveryStack.clone();
        tmp.push(parser.getGoto(tmp.peek(), nonterminal));
        Lexer.Mark lookAhead = lexer.mark();
        Token tt2 = nextNonSkippable(lexer);
        if (lookaheadTwo) {
            gotoOK = applyActions(tmp, a_token) && applyActions(tmp, parser.getTokenIndex(tt))
                    && applyActions(tmp, parser.getTokenIndex(tt2));
        } else {
            gotoOK = applyActions(tmp, a_token) && applyActions(tmp, parser.getTokenIndex(tt));
        }
        if (gotoOK) {
            lexer.reset(lookAhead);
            return true;
        }
        lexer.reset(lookAhead);
        return false;
    }

    // Pops the production's right-hand side and pushes the goto state of its nonterminal.
    private int reduce(Deque<Integer> recoveryStack, int a_prod) {
        int state = recoveryStack.peek();
        int args[] = rowOf(a_prod);
        int a_nonterminal = args[0];
        for (int i = 0; i < args[1]; i++) {
            state = recoveryStack.pop();
        }
        state = parser.getGoto(recoveryStack.peek(), a_nonterminal);
        recoveryStack.push(state);

        return state;
    }

    private int[] rowOf(int index) {
        return gotoTable[index];
    }

    /**
     * True when any goal's follow set or trigger set contains the token's index. Every goal's
     * trigger set must have been added through addTokenSet beforehand, because the lookup is
     * dereferenced directly.
     */
    private boolean isRecoveryToken(Token tt) {
        int a_token = parser.getTokenIndex(tt);
        for (RecoveryGoal goal : recoveryGoals) {
            if (goal.getFollowSet().contains(a_token)) {
                return true;
            }
            int tokenSetNum = goal.triggerSet;
            for (int i = 0; i < tokenSets.get(tokenSetNum).length; i++) {
                int tt2 = tokenSets.get(tokenSetNum)[i];
                if (tt2 == a_token)
                    return true;
            }
        }
        return false;
    }

    private boolean matchesState(RecoveryGoal recoveryGoal, State s) {
        int index = 0;

        return recoveryGoal.getNonterminalPrecessor().contains(s.analysis);
    }

    /**
     * On the first failure it opens a SYNTAX_ERROR. Its argument is text taken from
     * Parser.tokenNames through Parser.productionLengths at a_prod. Its position is current's, or
     * previous's when current is EOF; with no previous token it is current's start, zero width.
     * Later calls only widen the end to current, unless current's end line or column is 0. Either
     * way it then consumes one token, or at end of input flushes the error and builds the Start.
     */
    private Start recordFirstError(Token current, Token previous, Lexer lexer, int a_token, int state, int a_prod,
            TTkIdentifier tt) throws LexerException, IOException {
        Start returnParsed = null;

        String a_token_desc = Parser.tokenNames[Parser.productionLengths[a_prod]];

        if (pendingError == null) {
            List<TTkIdentifier> arguments = new ArrayList<>();
            arguments.add(new TTkIdentifier(a_token_desc));
            TTkIdentifier tmpIdentifier = new TTkIdentifier("SYNTAX_ERROR");
            pendingError = new ATextSyntaxError(tmpIdentifier, arguments, tt);
            if (!(current instanceof EOF)) {
                pendingError.setPos(current.getPos());
                pendingError.setLine(current.getLine());
                pendingError.setPosEnd(current.getPosEnd());
                pendingError.setLineEnd(current.getLineEnd());
            } else if (previous != null) {
                pendingError.setPos(previous.getPos());
                pendingError.setLine(previous.getLine());
                pendingError.setPosEnd(previous.getPosEnd());
                pendingError.setLineEnd(previous.getLineEnd());
            } else {
                pendingError.setPos(current.getPos());
                pendingError.setLine(current.getLine());
                pendingError.setPosEnd(current.getPos());
                pendingError.setLineEnd(current.getLine());
            }
        } else {
            if (current.getLineEnd() != 0 && current.getPosEnd() != 0) {
                pendingError.setPosEnd(current.getPosEnd());
                pendingError.setLineEnd(current.getLineEnd());
            }
        }

        if (lexer.peek() instanceof EOF) {
            flushPendingError();
            returnParsed = buildStart((EOF) lexer.peek());
        } else
            lexer.next();
        return returnParsed;
    }

    /**
     * Moves the pending error into syntaxErrors; it does nothing when no error is pending.
     */
    void flushPendingError() {
        if (pendingError != null) {
            syntaxErrors.add(pendingError);
            pendingError = null;
        }
    }

    ArrayList<PSyntaxError> getSyntaxErrors() {
        return syntaxErrors;
    }

    /**
     * The aspect's element list begins with one unrecognised element holding all leftover text,
     * followed by the PElem nodes found in the parse stack. collectRemainingText must run before
     * the loop, since it is what fills elements.
     */
    private Start buildStart(EOF tmpEOF) throws LexerException, IOException {
        AAspect tmpAspect = new AAspect();

        LinkedList<TextNode> fillList = collectRemainingText();

        AUnrecognisedElem tmp = new AUnrecognisedElem();
        tmp.setTextNode(fillList);
        LinkedList<PElem> listWithElement = new LinkedList<PElem>();
        listWithElement.add(tmp);
        for (Node node : elements) {
            listWithElement.add((PElem) node);
        }
        tmpAspect.setElem(listWithElement);
        Start tmpParsed = new Start(tmpAspect, tmpEOF);
        tmpParsed.setSyntaxErrorList(syntaxErrors);

        return tmpParsed;
    }

    /**
     * Only the first parse-stack entry of each saved state is read. Lists are split into PElem
     * nodes, which go to elements, and everything else, which is cast to TextNode. A single text
     * node goes to the result, and other kinds are skipped.
     */
    private LinkedList<TextNode> collectRemainingText() {
        LinkedList<TextNode> text = new LinkedList<TextNode>();

        LinkedList<State> cloneStatesList = parser.snapshotStates();

        for (int i = 0; i < cloneStatesList.size(); i++) {
            if (cloneStatesList.get(i).parseStack != null) {
                if (cloneStatesList.get(i).parseStack.get(0) instanceof LinkedList<?>) {
                    for (Node element : (LinkedList<Node>) cloneStatesList.get(i).parseStack.get(0)) {
                        if (element instanceof PElem) {
                            elements.add(element);
                        } else {
                            text.add((TextNode) element);
                        }
                    }
                } else if (cloneStatesList.get(i).parseStack.get(0) instanceof TextNode) {
                    text.add((TextNode) cloneStatesList.get(i).parseStack.get(0));
                }
            }
        }

        return text;
    }

    /**
     * Adds a goal to the static set shared by all instances, including ones already created.
     */
    public static void addRecoveryDeclaration(String name, int a_prod, int[] preState, int[] follow, int triggerSet,
            int insertSet) {
        recoveryGoals.add(new RecoveryGoal(name, a_prod, preState, follow, triggerSet, insertSet));
    }

    /**
     * Replaces the shared production rows that reduce and canReduceTo read.
     */
    public static void setGotoMap(int[][] rowOf) {
        gotoTable = rowOf;
    }

    /**
     * Only the first parse-stack entry of each state is read. The first text node found sets both
     * start and end of tmpNode, and each later one moves only the start.
     */
    private void copyPositions(List<State> tmp, TextNode tmpNode) {
        if (tmpNode != null && tmp != null) {
            boolean first = true;
            for (State state : tmp) {
                ArrayList tmpParse = state.parseStack;
                if (tmpParse.get(0) instanceof LinkedList) {
                    for (Object text : (LinkedList) tmpParse.get(0)) {
                        if (text instanceof TextNode) {
                            TextNode tmpText = (TextNode) text;
                            if (!first) {
                                tmpNode.setPos(tmpText.getPos());
                                tmpNode.setLine(tmpText.getLine());
                            } else {
                                first = false;
                                tmpNode.setPosEnd(tmpText.getPosEnd());
                                tmpNode.setLineEnd(tmpText.getLineEnd());
                                tmpNode.setPos(tmpText.getPos());
                                tmpNode.setLine(tmpText.getLine());
                            }
                        }
                    }
                } else if (tmpParse.get(0) instanceof TextNode) {
                    TextNode tmpText = (TextNode) tmpParse.get(0);
                    if (!first) {
                        tmpNode.setPos(tmpText.getPos());
                        tmpNode.setLine(tmpText.getLine());
                    } else {
                        first = false;
                        tmpNode.setPosEnd(tmpText.getPosEnd());
                        tmpNode.setLineEnd(tmpText.getLineEnd());
                        tmpNode.setPos(tmpText.getPos());
                        tmpNode.setLine(tmpText.getLine());
                    }
                }
            }
        }
    }

    /**
     * Takes positions for the first element of the created list; the list must be non-empty and
     * its first element a TextNode.
     */
    private void copyPositionsFromFirst(List<State> tmp, LinkedList tmpNode) {
        copyPositions(tmp, (TextNode) tmpNode.get(0));
    }

    /**
     * Picks the node builder by the goal's nonterminal index; any other index yields null, which
     * is then passed to pushState as the child elements.
     */
    private ArrayList buildNodesForGoal(RecoveryGoal recoveryGoal, List<State> ignoredStates) {
        switch (recoveryGoal.nonterminal) {
        case 3:
            return buildStatement(ignoredStates);
        case 6:
            return buildForList(ignoredStates);
        case 7:
            return buildCaseList(ignoredStates);
        case 4:
            return buildRepeatUntil(ignoredStates);
        case 29:
            return buildSubscripts(ignoredStates);
        case 16:
            return buildExpression(ignoredStates);
        }
        return null;
    }

    /**
     * Each builder wraps the created node in a one-element list, the form pushState receives,
     * copies positions from the discarded states, and strips error and inserted identifiers.
     */
    ArrayList buildForList(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        PForList po = CreatorFunctions.createPForList(ignoredStates);
        list.add(po);
        copyPositions(ignoredStates, po);
        applyVisitor(po);
        return list;
    }

    ArrayList buildStatement(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        PStatement po = CreatorFunctions.createPStatement(ignoredStates);
        list.add(po);
        copyPositions(ignoredStates, po);
        applyVisitor(po);
        return list;
    }

    ArrayList buildCaseList(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        LinkedList tmpNode = CreatorFunctions.createPCaseListComplete(ignoredStates);
        list.add(tmpNode);
        copyPositionsFromFirst(ignoredStates, tmpNode);
        applyVisitorToAll(tmpNode);
        return list;
    }

    ArrayList buildRepeatUntil(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        LinkedList tmpNode = CreatorFunctions.createPRepeatUntil(ignoredStates);
        list.add(tmpNode);
        copyPositionsFromFirst(ignoredStates, tmpNode);
        applyVisitorToAll(tmpNode);
        return list;
    }

    ArrayList buildSubscripts(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        PSubscripts po = CreatorFunctions.createPSubscriptList(ignoredStates);
        list.add(po);
        copyPositions(ignoredStates, po);
        applyVisitor(po);
        return list;
    }

    ArrayList buildExpression(List<State> ignoredStates) {
        ArrayList list = new ArrayList();
        PExpression po = CreatorFunctions.createPExpression(ignoredStates);
        list.add(po);
        copyPositions(ignoredStates, po);
        applyVisitor(po);
        return list;
    }

    /**
     * An error with any coordinate at -1 is not recorded by the builders above.
     */
    private boolean hasNoPosition(TextNode tmp) {
        if (tmp.getPos() == -1 || tmp.getPosEnd() == -1 || tmp.getLine() == -1 || tmp.getLineEnd() == -1)
            return true;
        return false;
    }

    /**
     * Walks the subtree depth first and detaches, via replaceBy(null), identifiers whose text
     * contains SYNTAX_ERROR or the fixed text given to inserted tokens, so neither error markers
     * nor inserted tokens stay in the rebuilt node.
     */
    private void applyVisitor(TextNode tmpNode) {
        tmpNode.apply(new com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter() {
            @Override
            public void caseTTkIdentifier(TTkIdentifier node) {
                if (node.getText().contains("SYNTAX_ERROR")) {
                    node.replaceBy(null);
                    return;
                }
                if (node.getText().contains("__athshlanu o earraid"))
                    node.replaceBy(null);
            }

        });
    }

    /**
     * Every element of the list must be a TextNode, since each one is visited as such.
     */
    private void applyVisitorToAll(LinkedList<TextNode> tmpNodes) {
        for (TextNode tmpNode : tmpNodes) {
            applyVisitor(tmpNode);
        }
    }
}

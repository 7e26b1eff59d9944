/*
 * Repairs an LR parse after a syntax error by simulating the parser's action and goto tables on
 * copies of its state stack while reading ahead in the token stream. recover is the entry point.
 * For ladder input it first tries a search for the next "$ identifier $" sync sequence, then tries
 * to resume at a sync token by deleting tokens, inserting an anchor token or reducing to a
 * registered recovery goal. If none fits, recordSyntaxError skips a token and widens a single
 * pending error. The recovery goals, the rule table and the token sets are static and must be
 * registered before recovery runs. Lookahead is bracketed by lexer marks and resets, so input is
 * consumed only where a repair commits.
 */
package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer.Mark;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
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
 * Holds the recovery state for one Parser. The error list, pending error and pending elements are
 * cleared by reset, while the static tables are shared by every instance.
 */
public class ErrorRecovery
{
    /**
     * Filled by collectUnrecognised with the PElem nodes found on the parse stack, and emitted
     * after the unrecognised element in buildStartAtEof.
     */
    LinkedList<Node> pendingElems = new LinkedList<Node>();

    /**
     * Collects every reported error. The same list object is handed out by getSyntaxErrors and
     * attached to the Start built at end of file.
     */
    private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();

    /**
     * While set, recover skips the recovery search and each further call only widens this error's
     * end position; flushPendingError moves it into syntaxErrors.
     */
    private PSyntaxError pendingError;

    Parser parser;

    /**
     * Registration order is kept, so every loop over goals and pickGoal see goals in the order
     * addRecoveryDeclaration added them.
     */
    static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<RecoveryGoal>();

    /**
     * Indexed by rule id. reduce reads element 0 as the nonterminal the rule produces and element
     * 1 as the number of states it pops. It must be set through setGotoMap before any reduction is
     * simulated.
     */
    static int[][] gotoTable = null;

    /**
     * Keyed by set id. A goal's followSetId and tokenSetId point here, and each array is sorted
     * when it is stored.
     */
    private final static HashMap<Integer, int[]> tokenSets = new HashMap<>();

    private final static boolean debugTrace = false;

    private final static boolean debugDump = false;

    /**
     * Built lazily on the first recover call, because it depends on the parser type; it stays null
     * until then.
     */
    private Set<Integer> syncTokens = null;

    /**
     * Set to true for ST, VAR, TYPE, LD and SFC. In that case canGotoWithFollow and
     * canGotoWithTokens also require the token after the follow token to parse.
     */
    private boolean endKeywordsRequired = false; // resume iff endKw follows

    ErrorRecovery(Parser parser)
    {
        this.parser = parser;
    }

    /**
     * Collects the token codes at which scanning in tryRecoverAt stops to test a resume. Codes
     * come from throwaway token instances passed to parser.tokenCode. For example, IL gets only
     * the three end-of-unit keywords and keeps endKeywordsRequired false, while ST gets the
     * semicolon, those three and five statement end keywords, nine codes in all.
     */
    private void initSyncTokens()
    {
        syncTokens = new LinkedHashSet<Integer>();

        if(parser.getParserType().equals(ParserType.VAR)
                || parser.getParserType().equals(ParserType.ST)
                || parser.getParserType().equals(ParserType.TYPE)
                || parser.getParserType().equals(ParserType.LD)
                || parser.getParserType().equals(ParserType.SFC))
        {
            TTkSemicolon tkSemicolon = new TTkSemicolon(";");
            syncTokens.add(parser.tokenCode(tkSemicolon));
        }
        if(parser.getParserType().equals(ParserType.IL)
                || parser.getParserType().equals(ParserType.ST)
                || parser.getParserType().equals(ParserType.LD)
                || parser.getParserType().equals(ParserType.SFC))
        {
            TTkEndFunction tkEndFunction = new TTkEndFunction("END_FUNCTION");
            //End of the function
            syncTokens.add(parser.tokenCode(tkEndFunction));
            TTkEndFb tkEndFb = new TTkEndFb("END_FUNCTION_BLOCK");
            //End of the function block
            syncTokens.add(parser.tokenCode(tkEndFb));
            TTkEndProgram tkEndProgram = new TTkEndProgram("END_PROGRAM");
            //End of the program
            syncTokens.add(parser.tokenCode(tkEndProgram));
        }

        if(parser.getParserType().equals(ParserType.ST))
        {
            endKeywordsRequired = true;
            TTkEndIf tkEndIf = new TTkEndIf("END_IF");
            syncTokens.add(parser.tokenCode(tkEndIf));
            TTkEndCase tkEndCase = new TTkEndCase("END_CASE");
            syncTokens.add(parser.tokenCode(tkEndCase));
            TTkEndWhile tkEndWhile = new TTkEndWhile("END_WHILE");
            syncTokens.add(parser.tokenCode(tkEndWhile));
            TTkEndRepeat tkEndRepeat = new TTkEndRepeat("END_REPEAT");
            syncTokens.add(parser.tokenCode(tkEndRepeat));
            TTkEndFor tkEndFor = new TTkEndFor("END_FOR");
            syncTokens.add(parser.tokenCode(tkEndFor));

        }
        if(parser.getParserType().equals(ParserType.VAR))
        {
            endKeywordsRequired = true;
            TTkEndVar tkEndVar = new TTkEndVar("END_VAR");
            syncTokens.add(parser.tokenCode(tkEndVar));
        }
        if(parser.getParserType().equals(ParserType.TYPE))
        {
            endKeywordsRequired = true;
            TTkEndType tkEndType = new TTkEndType("END_TYPE");
            syncTokens.add(parser.tokenCode(tkEndType));
            TTkEndStruct endStruct = new TTkEndStruct("END_STRUCT");
            syncTokens.add(parser.tokenCode(endStruct));
        }
        if(parser.getParserType().equals(ParserType.LD))
        {
            endKeywordsRequired = true;
            TTkEndRung tkEndRung = new TTkEndRung("END_RUNG");
            syncTokens.add(parser.tokenCode(tkEndRung));
        }
        if(parser.getParserType().equals(ParserType.SFC))
        {
            endKeywordsRequired = true;
            TTkEndAction tkEndAction = new TTkEndAction("END_ACTION");
            syncTokens.add(parser.tokenCode(tkEndAction));
            TTkEndTransition tkEndTransition = new TTkEndTransition("END_TRANSITION");
            syncTokens.add(parser.tokenCode(tkEndTransition));
            TTkEndStep tkEndStep = new TTkEndStep("END_STEP");
            syncTokens.add(parser.tokenCode(tkEndStep));
        }
    }

    /**
     * syncTokens and endKeywordsRequired are left as they are, so they keep the values computed at
     * the first recovery.
     */
    void reset()
    {
        pendingElems.clear();
        syntaxErrors.clear();
        pendingError = null;
    }

    /**
     * Returns null unless recordSyntaxError reached end of file and built a Start. The Start
     * carries the collected errors, and a null result tells the caller that parsing goes on.
     */
    Start recover(Token currentToken, Token nextToken, Lexer lexer, int state, int symbol, int rule)
            throws ParserException, LexerException, IOException
    {
        Start retStart = null;

        // Special handling for LADDER
        if(parser.getParserType().equals(ParserType.LD))
        {
            // A successful ladder recovery returns before syncTokens is built and records only a
            // graphical error, never a text error.
            if(tryLadderRecovery(currentToken, nextToken, lexer))
            {
                return retStart; //record recovery markings only
            }
        }

        if(syncTokens == null)
        {
            initSyncTokens();
        }

        // For SFC the error carries the identifier of the next sync point as its name; other
        // parser types leave the name null.
        TTkIdentifier syntactiveErrorName = null;
        // Name the error after the next sync point in case of SFC
        if(parser.getParserType().equals(ParserType.SFC))
        {
            // If no later sync point exists, this is null and the error stays unnamed.
            Token rawNextToken = this.findNextSyncToken(currentToken, lexer);
            if(rawNextToken != null)
            {
                syntactiveErrorName = new TTkIdentifier(rawNextToken.getText());
            }
        }

        // Once an error is pending, further errors are merged into it instead of attempting a new
        // repair. Note that nextToken is what tryRecoverAt treats as its current token.
        if(pendingError != null
                || !tryRecoverAt(nextToken, lexer, state, symbol, rule, syntactiveErrorName))
        {
            retStart = recordSyntaxError(currentToken, nextToken, lexer, state, symbol, rule,
                    syntactiveErrorName);
        }
        return retStart;
    }

    /**
     * Handles LADDER recovery
     */
    private boolean tryLadderRecovery(Token currentToken, Token nextToken, Lexer lexer)
            throws LexerException, IOException, ParserException
    {
        // Finds the '$' that opens the next "$ identifier $" sequence and tests it against the
        // current state stack, either alone or preceded by a dummy identifier. On a fit it unwinds
        // the parser, moves the lexer up to that '$' and records a graphical error named after the
        // sync point's identifier.
        Token rawNextToken = null;
        boolean ladderRecoverySuccessful = false;

        //Step0: Find next identifier
        Token identifier = findSyncToken(currentToken, lexer);
        // No sync sequence before end of file, so false is returned and recover falls through to
        // the text-based recovery.
        if(Objects.isNull(identifier))
        {
            //Early exit (end of program)
            return ladderRecoverySuccessful;
        }

        // Step1a: Get a snapshot of the parser states
        LinkedList<State> originalParseState = parser.snapshotStates();
        // The deque built from the snapshot has the first snapshot entry at its head, so the head
        // is the top of the simulated stack.
        discardStates(originalParseState);

        // Step1b: Create state stack as context
        ArrayDeque<Integer> context = toStateStack(originalParseState);

        // Step1c: Create dummy identifier (we own this instance!)
        TTkIdentifier dummyIdentifierToken = new TTkIdentifier("__athshlanu o earraid");

        // Step 2: foreach originalParseState do {ParseTemp = ParseState; Context = StateStack}
        for(State state : originalParseState)
        {
            boolean tryRecovery1 = false;

            //Step3a: Case 1) Is identifier acceptable? > set rawNextToken
            boolean identifierIsAcceptable = simulateParse(context, parser.tokenCode(identifier));
            // simulateParse works directly on context, not on a copy, so any reductions and the
            // shift it performs remain on context afterwards.
            if(!identifierIsAcceptable) //CASE 2) Is pattern [%,{!lastidentifier}],[identifier] acceptable? > set rawNextToken
            {
                // Tests on a clone whether a dummy identifier followed by the '$' would parse.
                // Passing null means no skipped-token list is trimmed.
                tryRecovery1 = matchesAfterPop(context, nextToken, lexer, dummyIdentifierToken,
                        identifier, null);
            }

            // Restores the parser to the snapshot state that accepted the sync token; the states
            // above it are dropped.
            if(tryRecovery1 || identifierIsAcceptable)
            {
                //We have a recovery designation
                unwindTo(state);
                // The comparison is by identity, so the loop stops only when the lexer yields the
                // very Token instance that findSyncToken returned.
                if(currentToken != identifier)
                {
                    Token popToken = null;
                    while((popToken = advanceToken(lexer)) != identifier)
                    {
                        ;
                    }
                }

                // The dummy identifier is pushed back so it is read before the '$', and the sync
                // point's identifier is then scanned for starting from it.
                if(tryRecovery1)
                {
                    lexer.pushBack(dummyIdentifierToken);
                    rawNextToken = findNextSyncToken(dummyIdentifierToken, lexer);
                }

                if(identifierIsAcceptable)
                {
                    rawNextToken = findNextSyncToken(identifier, lexer);
                }
                ladderRecoverySuccessful = true;
                break;
            }

            // Step3b: Case 3) No recovery possible> try in next parseState (step2) or report error
            else if(tryRecovery1 || identifierIsAcceptable)
            {
                context.pop();
                continue;
            }
            else
            {
                // If no context accepts the identifier, the parse unwinds to the next snapshot
                // state. When the state is the last snapshot, no ladder recovery is made.
                if(originalParseState.indexOf(state) + 1 >= originalParseState.size())
                {
                    // The last snapshot state has no state below it to unwind to, so the loop ends
                    // with no recovery.
                    break;
                }
                // Unwinds one level below the rejected state and pushes the '$' back, so the scan
                // for the sync point restarts at it.
                unwindTo(originalParseState.get(originalParseState.indexOf(state) + 1));
                lexer.pushBack(identifier);
                // findSyncToken returns the opening '$', and findNextSyncToken from that '$'
                // returns the identifier that names the graphical error.
                rawNextToken = findSyncToken(identifier, lexer);
                rawNextToken = findNextSyncToken(rawNextToken, lexer);
                ladderRecoverySuccessful = true;
                discardStates(parser.snapshotStates());
                break;
            }
        }
        // Report the graphical element of the next sync point
        if(Objects.nonNull(rawNextToken))
        {
            // The error is keyed by the sync point's identifier text; addGraphicalError drops
            // repeats.
            addGraphicalError(rawNextToken.getText());
        }
        return ladderRecoverySuccessful;
    }

    /**
     * Find the token in front of the next synchronization point
     */
    private Token findSyncToken(Token currentToken, Lexer lexer) throws LexerException, IOException
    {
        return scanSyncToken(currentToken, lexer, false);
    }

    /**
     * Find the identifier of the next synchronization point
     */
    private Token findNextSyncToken(Token currentToken, Lexer lexer) throws LexerException,
            IOException
    {
        return scanSyncToken(currentToken, lexer, true);
    }

    /**
     * Scan for synchronization point <ident>$
     *
     * @param currentToken Token to start the scan from
     * @param lexer Lexer to read from
     * @param returnNextToken Flag to signal if the result token should be the identifier of the
     *            synchronization point or the token right in front of it
     * @return The resulting token, or null if end of file is reached.
     * @throws LexerException
     * @throws IOException
     */
    private Token scanSyncToken(Token currentToken, Lexer lexer, boolean returnNextToken)
            throws LexerException, IOException
    {
        Token resultToken = null;
        boolean sequenceFound = false;

        // The scan always ends with a reset to this mark, so callers see the lexer where it was
        // before the call.
        Mark initialReadWritePosition = lexer.mark();

        // When the start token is not a '$', the lexer is advanced to the first '$' or to EOF.
        if(!(currentToken instanceof TTkDollar))
            currentToken = skipUntilDollar(lexer, currentToken);
        // Three consecutive tokens form a window. For the input "$ R1 $" the window is
        // previous='$', candidate=R1, previousCandidate='$', and the sequence is found.
        Token previous = currentToken;
        Token candidate = advanceToken(lexer); // Lookahead token
        Token previousCandidate = advanceToken(lexer);

        while(!sequenceFound)
        {
            // EOF in any slot ends the scan with no match, so null is returned.
            if(previous instanceof EOF || candidate instanceof EOF
                    || previousCandidate instanceof EOF)
            {
                break;
            }
            else if(previous instanceof TTkDollar && candidate instanceof TTkIdentifier
                    && previousCandidate instanceof  TTkDollar)
            {
                sequenceFound = true;
                break;
            }
            else
            {
                // Slides the triple forward by one token, so every '$' is tried as a start.
                previous = candidate;
                candidate = previousCandidate;
                previousCandidate = advanceToken(lexer);
            }
        }
        //Reset to initial read/write position
        lexer.reset(initialReadWritePosition);
        // The caller chooses between the identifier in the middle of the window and the opening
        // '$'.
        if(sequenceFound)
        {
            if(returnNextToken)
            {
                resultToken = candidate;
            }
            else
            {
                resultToken = previous;
            }
        }
        return resultToken;
    }

    /**
     * Add on graphical error
     *
     * @param graphicalElem Referenced graphical element (Ladder)
     */
    private void addGraphicalError(String graphicalElem)
    {
        //Makes sure the graphical error is unique
        if(!syntaxErrors.stream()
                .filter(error -> error instanceof AGraphSyntaxError) // Is SyntaxError?
                .filter(error ->
                {
                    // Matches on the text of the position identifier, so two errors for the same
                    // graphical element are never stored.
                    return ((AGraphSyntaxError) error).getPosId().getText().equals(graphicalElem);
                }) //Is Graphical Element
                .findAny()
                .isPresent())
        {
            syntaxErrors.add(new AGraphSyntaxError(new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"),
                    new TTkIdentifier(graphicalElem)));
        }
    }

    /**
     * Skip (and forward Lexer read/write position) to $ literal
     */
    private Token skipUntilDollar(Lexer lexer, Token previous) throws LexerException, IOException
    {
        // If previous is already '$', it is returned without reading; otherwise the result is
        // either the next '$' or EOF.
        while(!(previous instanceof TTkDollar) && !(previous instanceof EOF))
        {
            previous = advanceToken(lexer);
        }
        return previous;
    }

    public static void addTokenSet(int id, int[] s)
    {
        // Sorts the caller's array in place, so anchor tokens are later tried in ascending code
        // order. Registering the same id again replaces the earlier set.
        Arrays.sort(s);
        tokenSets.put(id, s);
    }

    /**
     * Tries to recover at next available sync token
     */
    private boolean tryRecoverAt(Token currentToken, Lexer lexer, int state, int symbol, int rule,
            TTkIdentifier tkIdentifierFragment) throws ParserException, LexerException, IOException
    {
        // Reads forward from lexer.peek. At each token that lies in a goal's follow set it tries
        // recoverWithStates. Tokens outside syncTokens are buffered in partialList and skipped,
        // and tokens inside syncTokens are tested for deletion or shift recovery. The loop ends on
        // success or at EOF.
        boolean done = false;
        boolean eofFound = false;

        // The snapshot is taken once and reused as the base stack for every candidate sync point.
        LinkedList<State> originalParseStates = parser.snapshotStates(); // get a snapshot of the parser states, and save it away!
        discardStates(originalParseStates);
        Token token = lexer.peek();

        // Tokens skipped while searching for a sync point
        LinkedList<Token> partialList = new LinkedList<Token>();

        // Position to return to if no sync point is found
        Mark initialReadWritePosition = lexer.mark(); // Current pos is lexer.peek()

        while(!done && !eofFound)
        {
            // isSyncToken checks the goals' follow sets, which is a different test from the
            // syncTokens set checked below.
            if(isSyncToken(token))
            {
                done = recoverWithStates(currentToken, lexer, done, originalParseStates, token,
                        partialList, tkIdentifierFragment);
            }
            if(!done)
            {
                // The skipped tokens in partialList later decide the span and wording of the
                // reported error.
                if(!syncTokens.contains(Integer.valueOf(parser.tokenCode(token))))
                {
                    partialList.add(token); //add buffered lexem
                    token = advanceToken(lexer);
                }
                else
                {
                    // The mark sits on the pivot sync token; a successful deletion resets the
                    // lexer to it.
                    Token pivot = token;
                    Mark existsForPosition = lexer.mark();
                    token = advanceToken(lexer);

                    // Here we have to check the most likely accepting sync-sequence (two sync tokens
                    // - first is discardable)
                    done = matchesAfterPop(toStateStack(originalParseStates), currentToken, lexer,
                            pivot, token, partialList);
                    // The pivot followed by the next token parses on a fresh stack from the
                    // snapshot, so the pivot is reported as a deletion.
                    if(done)
                    { // Here we remove a token that never should have been there
                        reportDeletion(currentToken, pivot, partialList, null, tkIdentifierFragment);
                        lexer.reset(existsForPosition);
                        break;
                    }
                    // The pivot is buffered before shift recovery; if that recovery deletes it,
                    // matchesAfterPop takes it out again.
                    partialList.add(pivot); //add buffered lexem(es)
                    done = tryShiftRecovery(originalParseStates, token, currentToken, partialList,
                            lexer, pivot, existsForPosition, tkIdentifierFragment);
                }
            }
            eofFound = token instanceof EOF;
        }
        // Nothing fit before EOF, so the lexer returns to where the search began, and recover then
        // records a plain syntax error.
        if(!done && eofFound)
        {
            lexer.reset(initialReadWritePosition);
        }
        return done;
    }

    private boolean matchesAfterPop(ArrayDeque<Integer> context, Token currentToken,
            Lexer lexer, Token dummyToken, Token lookaheadToken, LinkedList<Token> preceeding)
            throws ParserException, LexerException, IOException
    {
        // Works on a clone, so the caller's context is unchanged whatever the outcome.
        ArrayDeque<Integer> stack = context.clone();
        // simulate parse of both tokens
        if(simulateParse(stack, parser.tokenCode(dummyToken))
                && simulateParse(stack, parser.tokenCode(lookaheadToken)))
        {
            // MATCH
            if(preceeding != null && preceeding.size() > 0 && preceeding.getLast() == dummyToken)
            {
                // The matched dummy token was buffered as skipped. Removing it keeps it out of the
                // error span, but only when it is the same instance and the last entry.
                preceeding.removeLast();
            }
            return true;
        }
        return false;
    }

    /**
     * Walks the snapshot states from the top down, popping one state from context per step so the
     * deque head always matches the state being examined. For each state it tries, in this order:
     * the token reducing to a goal nonterminal, which is reported as a deletion; inserting a
     * goal's anchor token; reducing to a goal whose predecessor set holds this state; and the
     * insertion table. The done argument only gives the starting value.
     */
    private boolean recoverWithStates(Token currentToken, Lexer lexer, boolean done,
            LinkedList<State> originalParseState, Token token, LinkedList<Token> partialList,
            TTkIdentifier syntacticErrorName) throws ParserException, LexerException, IOException
    {
        LinkedList<State> parseState = originalParseState;
        ArrayDeque<Integer> context = toStateStack(parseState);

        for(State state : parseState)
        {
            // The token parses here and leads to a reduction to some goal nonterminal, so only the
            // skipped tokens need to be reported as deleted.
            if(lookaheadAllowsGoto(context, token, lexer))
            {
                done = reportDeletion(currentToken, token, partialList, state, syntacticErrorName);
                break;
            }

            // try recovery goals from recoveryGoals list ...
            for(RecoveryGoal goal : recoveryGoals)
            {
                Token recoveryToken = tryGoalTokens(goal, context, token, lexer);

                if(recoveryToken != null)
                {
                    // The synthetic anchor token is pushed back so it is read before the sync
                    // token.
                    lexer.pushBack(recoveryToken);
                    reportGoalMalformed(currentToken, token, partialList, state, goal,
                            recoveryToken, syntacticErrorName);
                    done = true;
                    // This break leaves only the goal loop; the !done test below then sends
                    // control to the else branch, which ends the state loop.
                    break;
                }
            }

            // .... and look for recovery goals, which have the current state
            // as nonterminalPredeccessor ...
            if(!done)
            {
                // Only goals whose predecessor set contains this state's analysis number are
                // considered for a goto.
                Set<RecoveryGoal> viaState = goalsForState(state, recoveryGoals);

                Set<RecoveryGoal> viaLookahead = filterGoalsByLookahead(token, context, viaState,
                        lexer);
                Map<RecoveryGoal, Integer> viaInsertion = goalInsertions(token, context, viaState,
                        lexer);

                // A goto on the goal nonterminal that lets the sync token parse is preferred over
                // inserting a token.
                if(viaLookahead.size() > 0)
                {
                    RecoveryGoal chosen = pickGoal(viaLookahead);
                    reportGoalError(currentToken, token, partialList, state, chosen,
                            syntacticErrorName);
                    done = true;
                    break;
                }

                if(viaInsertion.size() > 0)
                {
                    reportInsertion(currentToken, lexer, parseState, token, partialList, state,
                            viaInsertion, syntacticErrorName);
                    done = true;
                    break;
                }

                // check whether the removal of one additional initial state hits the goal
                ArrayDeque<Integer> deletedContext = new ArrayDeque<Integer>();
                deletedContext.addAll(context);
                deletedContext.pop();
                // When the token parses one state lower and the resulting size differs from the
                // snapshot's size, false is returned and tryRecoverAt moves on to the next token.
                // The size is taken after simulateParse has shifted and reduced on deletedContext.
                if(!deletedContext.isEmpty() && simulateParse(deletedContext,
                        parser.tokenCode(token)) && deletedContext.size() != parseState.size())
                    return done;
                // drop the topmost state
                context.pop();
            }
            else
            {
                // done
                break;
            }
        }
        // True only when one of the four repairs above was reported.
        return done;
    }

    /**
     * For each snapshot state from the top down, first tries deleting the pivot; failing that, it
     * checks whether the token after the pivot and the one after that both parse. The lexer is
     * reset to the matching mark on every path, so only the chosen repair's position survives.
     */
    private boolean tryShiftRecovery(LinkedList<State> originalParseState, Token token,
            Token startToken, LinkedList<Token> partialList, Lexer lexer, Token pivot,
            Mark existsForPosition, TTkIdentifier tkIdentifierFragment)
            throws ParserException, LexerException, IOException
    {
        boolean done = false;

        // Marks the position of the token following the pivot.
        Mark lookaheadReadWritePosition = lexer.mark();
        LinkedList<State> parseState = originalParseState;
        ArrayDeque<Integer> context = toStateStack(parseState);
        for(State state : parseState)
        {
            // partialList is passed in, so a match also removes the pivot buffered just before
            // this call.
            done = matchesAfterPop(context, startToken, lexer, pivot, token, partialList);
            if(done)
            {// Here we remove a token that never should have been there

                reportDeletion(startToken, pivot, partialList, state, tkIdentifierFragment);

                lexer.reset(existsForPosition);
                break;
            }

            // check whether the removal of one additional initial state hits the goal
            /*********************************************** BEGIN CHECK *****************/

            ArrayDeque<Integer> deletedContext = context.clone();
            // Two tokens are required to fit, which makes it more likely that this is the right
            // place to resume.
            if(simulateParse(deletedContext, parser.tokenCode(token)))
            {
                // Here we check with the next token as well (check a bit ahead in the stream that
                // this is indeed the right location for resuming)
                Token candidate_NextToken = advanceToken(lexer);
                if(simulateParse(deletedContext, parser.tokenCode(candidate_NextToken)))
                {
                    reportMalformedGeneric(startToken, token, partialList, state,
                            tkIdentifierFragment);
                    lexer.reset(lookaheadReadWritePosition);
                    return true;
                }
                // Resetting on failure makes every state start its check from the same token.
                lexer.reset(lookaheadReadWritePosition);
            }
            /********************************************* END CHECK *******************/

            context.pop();
        }
        return done;
    }

    /**
     * Unwinds the parser to state and reports a malformed region spanning the unwound stack
     * contents and the skipped tokens.
     */
    private void reportMalformedGeneric(Token currentToken, Token token,
            LinkedList<Token> partialList, State state, TTkIdentifier syntacticErrorName)
            throws ParserException, LexerException, IOException
    {
        LinkedList<State> list = unwindTo(state);

        ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier(
                "SYNTAX_ERROR_MALFORMED_GENERIC"), null, syntacticErrorName);
        TextPosition pos = computePosition(list, partialList);
        applyPosition(error, pos);
        // Errors with any position still at -1 are dropped, and LD never gets text errors from
        // here.
        if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
        { // Damage detected
            syntaxErrors.add(error);
        }
    }

    /**
     * With nothing unwound and nothing skipped, the error is an insertion naming the class of the
     * synthetic token, placed at currentToken. Otherwise it is a malformed error listing the goal
     * name, then the class names of the skipped tokens, or of currentToken if none were skipped.
     */
    private void reportGoalMalformed(Token currentToken, Token token,
            LinkedList<Token> partialList, State state, RecoveryGoal recoveryGoal, Token goalToken,
            TTkIdentifier syntacticErrorName) throws ParserException, LexerException, IOException
    {
        // Unwinding also changes the parser itself, so the parse resumes from state.
        LinkedList<State> list = unwindTo(state);
        ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
        ATextSyntaxError error;
        if(list.size() == 0 && partialList.size() == 0)
        {
            text.add(new TTkIdentifier(goalToken.getClass().getSimpleName()));
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), text,
                    syntacticErrorName);
            TextPosition pos = positionOf(currentToken);
            applyPosition(error, pos);
        }
        else
        {
            text.add(new TTkIdentifier(recoveryGoal.getName()));
            if(partialList.size() != 0)
            {
                for(Token elem : partialList)
                {
                    text.add(new TTkIdentifier(elem.getClass().getSimpleName()));
                }
            }
            else
            {
                text.add(new TTkIdentifier(currentToken.getClass().getSimpleName()));
            }
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), text,
                    syntacticErrorName);

            if(list.size() <= 0 && partialList.size() <= 0)
            {
                applyPosition(error, positionOf(token));
            }
            else
            {
                TextPosition pos = computePosition(list, partialList);
                applyPosition(error, pos);
            }
        }

        if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
        { // Damage
            // detected
            syntaxErrors.add(error);
        }
    }

    /**
     * Reports the goal as inserted or malformed, then pushes the goto state for the goal
     * nonterminal together with nodes built from the unwound states. The parser then continues as
     * if that goal had just been reduced.
     */
    private void reportGoalError(Token currentToken, Token token, LinkedList<Token> partialList,
            State state, RecoveryGoal chosen, TTkIdentifier syntacticErrorName)
            throws ParserException, LexerException, IOException
    {
        LinkedList<State> list = unwindTo(state);

        ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
        text.add(new TTkIdentifier(chosen.getName()));
        ATextSyntaxError error;
        if(list.size() == 0 && partialList.size() == 0)
        {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), text,
                    syntacticErrorName);
            TextPosition pos = positionOf(currentToken);
            applyPosition(error, pos);
        }
        else
        {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), text,
                    syntacticErrorName);
            if(list.size() <= 0 && partialList.size() <= 0)
            {
                applyPosition(error, positionOf(token));
            }
            else
            {
                TextPosition pos = computePosition(list, partialList);
                applyPosition(error, pos);
            }
        }

        if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
        { // Damage
            // detected
            syntaxErrors.add(error);
        }

        // For a goal nonterminal that createRecoveryNodes does not list, nodes is null.
        ArrayList<Node> nodes = createRecoveryNodes(chosen, list);

        parser.pushState(parser.getGoto(state.analysis, chosen.nonterminal), nodes);
    }

    /**
     * Inserts the chosen goal's anchor token. If the anchor and then the sync token parse on the
     * original snapshot stack, the unwound states are pushed back and an insertion is reported.
     * Otherwise the parser takes the goto on the goal nonterminal and a malformed error is
     * reported. In both cases the synthetic token is pushed back so it is read next.
     */
    private void reportInsertion(Token currentToken, Lexer lexer, LinkedList<State> parseState,
            Token token, LinkedList<Token> partialList, State state,
            Map<RecoveryGoal, Integer> viaInsertion, TTkIdentifier syntacticErrorName)
            throws ParserException, LexerException, IOException
    {
        // goalInsertions returns a HashMap, so the goal taken here follows HashMap iteration order
        // rather than registration order.
        RecoveryGoal toInsertGoal = pickGoal(viaInsertion.keySet());
        int toInsertToken = viaInsertion.get(toInsertGoal);
        LinkedList<State> list = unwindTo(state);
        // The inserted token has zero width, sitting at the start of the sync token.
        Token insertToken = TokenFactory.createToken(toInsertToken,
                "__athshlanu o earraid", token.getLine(), token.getPos());
        insertToken.setLineEnd(token.getLine());
        insertToken.setPosEnd(token.getPos());
        toStateStack(parser.snapshotStates());
        ArrayDeque<Integer> context = toStateStack(parseState);
        boolean insertionFits = simulateParse(context, toInsertToken) && simulateParse(context,
                parser.tokenCode(token));
        if(insertionFits)
        {
            // Pushing the unwound states back in the order unwindTo returned them restores the
            // stack as it was before the unwind.
            while(!list.isEmpty())
            {
                State next = list.remove(0);
                parser.pushState(next.analysis, next.parseStack);
            }
            ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
            text.add(new TTkIdentifier(toInsertGoal.getName()));
            text.add(new TTkIdentifier(insertToken.getClass().getSimpleName()));
            ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"),
                    text, syntacticErrorName);
            TextPosition pos = positionOf(currentToken);

            applyPosition(error, pos);
            if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
            { // Damage detected
                syntaxErrors.add(error);
            }
        }
        else
        {
            ArrayList<Node> nodes = createRecoveryNodes(toInsertGoal, list);

            parser.pushState(parser.getGoto(state.analysis, toInsertGoal.nonterminal), nodes);
            ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
            text.add(new TTkIdentifier(toInsertGoal.getName()));
            ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"),
                    text, syntacticErrorName);

            if(list.size() <= 0 && partialList.size() <= 0)
            {
                // Special case for SFC: a lone '$' token takes the position of the current token
                if(token.getText().length() == 1 && token.getText().charAt(0) == '$'
                        && parser.getParserType().equals(ParserType.SFC))
                {
                    applyPosition(error, positionOf(currentToken));
                }
                else
                {
                    applyPosition(error, positionOf(token));
                }
            }
            else
            {
                TextPosition pos = computePosition(list, partialList);
                applyPosition(error, pos);
            }
            if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
            { // Damage detected
                syntaxErrors.add(error);
            }
        }
        lexer.pushBack(insertToken);
    }

    /**
     * Moves the lexer forward past every token the parser gives a negative code, and returns the
     * first token with a code of zero or more, which is then the lexer's current token.
     */
    private Token advanceToken(Lexer lexer) throws LexerException, IOException
    {
        Token candidate_Token;
        do
        {
            lexer.next();
        }
        while(parser.tokenCode(lexer.peek()) < 0);
        candidate_Token = lexer.peek();

        return candidate_Token;
    }

    /**
     * Three cases. With a state given and nothing unwound or skipped, a deletion is reported at
     * currentToken. When unwound states plus skipped tokens number more than one, the whole span
     * is reported as malformed. Otherwise a deletion is reported over the computed span. With no
     * state, list is null and the span comes from partialList alone. The result is always true.
     */
    private boolean reportDeletion(Token currentToken, Token token, LinkedList<Token> partialList,
            State state, TTkIdentifier tkIdentifierFragment)
            throws ParserException, LexerException, IOException
    {
        boolean done;
        LinkedList<State> list = null;
        if(state != null)
        {
            list = unwindTo(state);
        }
        ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
        ATextSyntaxError error;
        if(list != null && list.size() == 0 && partialList.size() == 0)
        {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), text,
                    tkIdentifierFragment);
            TextPosition pos = positionOf(currentToken);
            applyPosition(error, pos);
        }
        else if(list != null && list.size() + partialList.size() > 1)
        {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null,
                    tkIdentifierFragment);

            TextPosition pos = computePosition(list, partialList);
            applyPosition(error, pos);
        }
        else
        {
            error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), text,
                    tkIdentifierFragment);
            TextPosition pos = computePosition(list, partialList);
            applyPosition(error, pos);
        }
        if(!isPositionUnset(error) && !parser.getParserType().equals(ParserType.LD))
        { // Damage
            // detected
            syntaxErrors.add(error);
        }
        done = true;
        return done;
    }

    /**
     * The first snapshot entry becomes the head, so peek and pop act on it. For example, the
     * snapshot [s7, s3, s0] gives a head of 7, and one pop leaves 3.
     */
    private ArrayDeque<Integer> toStateStack(LinkedList<State> parseState)
    {
        ArrayDeque<Integer> context = new ArrayDeque<Integer>();
        for(State state : parseState)
            context.offerLast(Integer.valueOf(state.analysis));
        return context;
    }

    private Set<RecoveryGoal> filterGoalsByLookahead(Token token,
            ArrayDeque<Integer> context, Set<RecoveryGoal> viaState, Lexer lexer)
            throws IOException, LexerException
    {
        // Keeps a goal only if a goto on its nonterminal lets the lookahead parse; the goals keep
        // their order.
        Set<RecoveryGoal> viaLookahead = new LinkedHashSet();
        for(RecoveryGoal goal : viaState){
            if(canGotoWithFollow(context, goal.nonterminal, token, lexer)){
                viaLookahead.add(goal);
            }
        }

        return viaLookahead;
    }



    /**
     * Copies the stack, reads one token ahead and requires the anchor, the current token and that
     * next token to parse in sequence. Only then is a zero-width token with the anchor's code
     * created at the current token's position. The lexer is reset in every case, so a null result
     * consumes no input.
     */
    private Token makeRecoveryToken(Deque<Integer> context,
            int anchorId, Token token, Lexer lexer) throws IOException, LexerException
    {
        Token recoveryToken = null;
        ArrayDeque<Integer> evalContext = new ArrayDeque<Integer>();
        Mark initialReadWritePosition = lexer.mark(); //get a snapshot
        evalContext.addAll(context);
        Token nextToken = advanceToken(lexer);
        if(simulateParse(evalContext, anchorId) && simulateParse(evalContext, parser.tokenCode(token))
                && simulateParse(evalContext, parser.tokenCode(nextToken)))
        {

            try
            {
                recoveryToken = TokenFactory.createToken(anchorId,
                        "__athshlanu o earraid", token.getLine(), token.getPos());
            }
            catch(LexerException le)
            {
                lexer.reset(initialReadWritePosition); // Reset to initial read/write position
                le.printStackTrace();
            }
            recoveryToken.setLineEnd(token.getLine());
            recoveryToken.setPosEnd(token.getPos());
        }
        //Reset to initial read/write position
        lexer.reset(initialReadWritePosition);
        return recoveryToken;

    }

    /**
     * Repeats reductions until the lookahead is shifted, the input is accepted, or an error
     * occurs, and returns true for a shift or an accept. Action code 0 shifts, 1 reduces, 2
     * accepts and 3 is an error. All changes stay on stack. For example, with (1, r) then (0, 9)
     * the rule r's states are popped, its goto is pushed, and then 9 is pushed.
     */
    private boolean simulateParse(Deque<Integer> stack, int lookahead){
        boolean accept = false;
        boolean parseError = false;
        while(!accept && !parseError){
            int[] action = parser.getAction(stack.peek(), lookahead);
            switch(action[0])
            {
                case 0: { // shift
                    accept = true;
                    stack.push(action[1]);
                } break;
                case 1: { // reduce
                    reduce(stack, action[1]);
                } break;
                case 2: { // accept
                    accept = true;
                } break;
                case 3: { // error
                    parseError = true;
                }
            }
        }
        return accept;
    }

    /**
     * Returns null when the goal has no follow set or the token is not in it. Otherwise the
     * anchors are tried in ascending code order and the first that fits wins.
     */
    private Token tryGoalTokens(RecoveryGoal goal, Deque<Integer> context, Token token, Lexer lexer)
            throws LexerException, IOException
    {
        Token recoveryToken = null;
        if(tokenSets.get(goal.followSetId) == null || !tokenInGoalSet(token, goal))
            return recoveryToken;
        for(int anchorId : tokenSets.get(goal.tokenSetId)){
            recoveryToken = makeRecoveryToken(context, anchorId, token, lexer);
            if(recoveryToken != null){
                return recoveryToken;
            }
        }

        return recoveryToken;
    }

    /**
     * Shifts the token on a copy and then scans the action row of the resulting state. Entries
     * here carry the action kind at index 1 and the rule at index 2. A reduce entry whose rule
     * produces a goal nonterminal counts as a hit. Without a hit, the following token is shifted
     * and the row is checked again.
     */
    private boolean lookaheadAllowsGoto(Deque<Integer> context, Token token, Lexer lexer)
            throws LexerException, IOException
    {
        boolean gotoGoal;
        ArrayDeque<Integer> lookaheadContext = new ArrayDeque<Integer>();
        lookaheadContext.addAll(context);

        gotoGoal = simulateParse(lookaheadContext, parser.tokenCode(token));
        if(gotoGoal){
            gotoGoal = false;
            for(int[] action : Parser.actionTable[lookaheadContext.peek()]){
                if(action[1] == 1){
                    int[] rule = getRule(action[2]);
                    for(RecoveryGoal goal : recoveryGoals){
                        if(goal.nonterminal == rule[0]){
                            gotoGoal = true;
                            break;
                        }
                    }
                }
            }

            if(!gotoGoal){
                // Reading the second token is undone by the reset below, so the lexer is left
                // unmoved.
                Mark initialReadWritePosition = lexer.mark(); //Get snapshot
                Token next = advanceToken(lexer);
                gotoGoal = simulateParse(lookaheadContext, parser.tokenCode(next));

                if(gotoGoal){
                    gotoGoal = false;
                    for(int[] action : Parser.actionTable[lookaheadContext.peek()]){
                        if(action[1] == 1){
                            int[] rule = getRule(action[2]);
                            for(RecoveryGoal goal : recoveryGoals){
                                if(goal.nonterminal == rule[0]){
                                    gotoGoal = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                lexer.reset(initialReadWritePosition);
            }
        }


        return gotoGoal;
    }

    /**
     * The parameter receives the full goal set from recoverWithStates; the filter keeps the goals
     * whose predecessor set holds the state's analysis number.
     */
    private Set<RecoveryGoal> goalsForState(State state,
            Set<RecoveryGoal> viaLookahead)
    {
        Set<RecoveryGoal> viaState = new LinkedHashSet<RecoveryGoal>();

        for(RecoveryGoal goal : viaLookahead)
            if(goalFollowsState(goal, state))
                viaState.add(goal);

        return viaState;
    }

    private Map<RecoveryGoal, Integer> goalInsertions(Token token,
            ArrayDeque<Integer> context, Set<RecoveryGoal> viaLookahead, Lexer lexer) throws IOException, LexerException{
        // Maps each goal to its first anchor code, in ascending order, that fits between a goto on
        // the goal and the current token; goals with no fitting anchor are left out.
        Map<RecoveryGoal, Integer> viaInsertion = new HashMap();
        for(RecoveryGoal goal : viaLookahead){

            if(tokenSets.get(goal.followSetId) != null && tokenInGoalSet(token, goal)){
                for(int anchorId : tokenSets.get(goal.tokenSetId)){
                    if(canGotoWithTokens(context, goal.nonterminal, anchorId, token, lexer)){
                        viaInsertion.put(goal, anchorId);
                        break;
                    }
                }
            }
        }
        return viaInsertion;
    }

    private boolean tokenInGoalSet(Token token, RecoveryGoal goal)
    {
        // Linear scan of the follow-set array; callers check that the set exists before calling.
        int tokenCode = parser.tokenCode(token);
        boolean inFollowSet = false;

        for(int entry : tokenSets.get(goal.followSetId))
        {
            if(entry == tokenCode)
            {
                inFollowSet = true;
                break;
            }
        }
        return inFollowSet;
    }

    /**
     * Pops as many states as the rule's length and pushes the goto of the exposed state on the
     * rule's nonterminal. For example, with the rule entry {11, 3} the stack [20, 14, 8, 2]
     * becomes [2] and then gains goto(2, 11).
     */
    private int reduce(Deque<Integer> stack, int rule)
    {
        int beforeReduce = ((Integer) stack.peek()).intValue();
        int[] entry = getRule(rule);

        for(int k = 0; k < entry[1]; k++)
            stack.pop();
        int goto_ = parser.getGoto(((Integer) stack.peek()).intValue(), entry[0]);
        stack.push(Integer.valueOf(goto_));
        return goto_;
    }

    private int[] getRule(int ruleId)
    {
        return gotoTable[ruleId];
    }

    /**
     * A token is a resume candidate when any goal lists its code, either in the goal's own
     * follow-set collection or in the token set stored under its followSetId.
     */
    private boolean isSyncToken(Token t)
    {
        int tokenCode = parser.tokenCode(t);
        for(RecoveryGoal goal : recoveryGoals)
        {
            if(goal.getFollowSet().contains(Integer.valueOf(tokenCode)))
                return true;
            int ts[] = tokenSets.get(goal.followSetId);
            for(int i = 0; i < ts.length; i++)
                if(ts[i] == tokenCode)
                    return true;
        }

        return false;
    }

    private boolean goalFollowsState(RecoveryGoal goal, State state)
    {
        boolean goalToInsertNext = false;
        int state2 = 0;
        goalToInsertNext = goal.getNonterminalPrecessor().contains(state.analysis);
        return goalToInsertNext;
    }

    /**
     * The label for a new error is looked up in Parser.tokenNames at the index that
     * Parser.ruleLengths holds for the rule. For a new error, the span is taken from token, or
     * from nextToken when token is EOF. For a pending error, only the end is moved forward, and
     * only when token's end line and end column are both non-zero.
     */
    private Start recordSyntaxError(Token token, Token nextToken, Lexer lexer, int state,
            int symbol, int rule, TTkIdentifier syntacticErrorName) throws LexerException, IOException
    {
        Start retStart = null;
        String ruleName = Parser.tokenNames[Parser.ruleLengths[rule]];
        if(pendingError == null)
        {
            ArrayList<TTkIdentifier> text = new ArrayList<TTkIdentifier>();
            text.add(new TTkIdentifier(ruleName));
            TTkIdentifier recoverable = new TTkIdentifier("SYNTAX_ERROR");
            pendingError = new ATextSyntaxError(recoverable, text, syntacticErrorName);
            if(!(token instanceof EOF))
            {
                pendingError.setPos(token.getPos());
                pendingError.setLine(token.getLine());
                pendingError.setPosEnd(token.getPosEnd());
                pendingError.setLineEnd(token.getLineEnd());
            }
            else if(nextToken != null)
            {
                pendingError.setPos(nextToken.getPos());
                pendingError.setLine(nextToken.getLine());
                pendingError.setPosEnd(nextToken.getPosEnd());
                pendingError.setLineEnd(nextToken.getLineEnd());
            }
            else
            {
                // When token is EOF and there is no next token, both ends are set to token's start
                // position.
                pendingError.setPos(token.getPos());
                pendingError.setLine(token.getLine());
                pendingError.setPosEnd(token.getPos());
                pendingError.setLineEnd(token.getLine());
            }
        }
        else if(token.getLineEnd() != 0 && token.getPosEnd() != 0)
        {
            pendingError.setPosEnd(token.getPosEnd());
            pendingError.setLineEnd(token.getLineEnd());
        }

        // At end of file the pending error is flushed and a Start is built from what is left on
        // the stack. Otherwise one token is skipped and the caller retries.
        if((lexer.peek() instanceof EOF))
        {
            flushPendingError();
            EOF t = (EOF) lexer.peek();
            retStart = buildStartAtEof(t);
        }
        else
        {
            lexer.next(); // try to circumvent (skip) problem
        }

        return retStart;
    }

    void flushPendingError()
    {
        if(pendingError != null)
        {
            syntaxErrors.add(pendingError);
            pendingError = null;
        }
    }

    /**
     * The live list is returned, so later errors and reset are visible through it.
     */
    ArrayList<PSyntaxError> getSyntaxErrors()
    {
        return syntaxErrors;
    }

    /**
     * The aspect's first element is an AUnrecognisedElem holding the leftover text nodes, followed
     * by every element in pendingElems, and the error list is attached to the Start.
     */
    private Start buildStartAtEof(EOF t) throws LexerException, IOException
    {
        LinkedList<PElem> elems;
        AAspect aspect = new AAspect();
        LinkedList<TextNode> unrecognisedTokens = collectUnrecognised();
        AUnrecognisedElem unrecognisedElem = new AUnrecognisedElem();
        unrecognisedElem.setTextNode((LinkedList<TextNode>) unrecognisedTokens);
        elems = new LinkedList<PElem>();
        elems.add(unrecognisedElem);

        for(Iterator<Node> eit = pendingElems.iterator(); eit.hasNext();)
        {
            Node elemObject = eit.next();
            elems.add((PElem) elemObject);
        }
        aspect.setElem(elems);
        Start retStart = new Start(aspect, t);
        retStart.setSyntaxErrorList(syntaxErrors);
        return retStart;
    }

    /**
     * Looks only at element 0 of each snapshot state's stack. From a list, PElem entries go to
     * pendingElems and every other entry is cast to TextNode and returned. A bare TextNode is
     * returned as it is, and anything else is ignored.
     */
    private LinkedList<TextNode> collectUnrecognised()
    {
        LinkedList<TextNode> result = new LinkedList<TextNode>();
        LinkedList<State> originalState = parser.snapshotStates();

        for(int i = 0; i < originalState.size(); i++)
        {
            if(((State) originalState.get(i)).parseStack != null)
            {
                if(((State) originalState.get(i)).parseStack.get(0) instanceof LinkedList)
                {
                    for(Iterator<Node> it = ((LinkedList<Node>) ((State) originalState.get(i)).parseStack.get(0))
                            .iterator(); it.hasNext();)
                    {
                        Node t = (Node) it.next();
                        if(t instanceof PElem)
                        {
                            pendingElems.add(t);
                            continue;
                        }
                        result.add((TextNode) t);

                    }

                }
                else if(((State) originalState.get(i)).parseStack.get(0) instanceof TextNode)
                {
                    result.add((TextNode) ((State) originalState.get(i)).parseStack.get(0));
                }
            }
        }
        return result;
    }

    /**
     * Goals are matched in the order they are registered here.
     */
    public static void addRecoveryDeclaration(String nonterminal, int nonterminalId, int[] followSet,
            int[] nonterminalPredeccessor, int followSetId, int tokenSetId)
    {
        recoveryGoals.add(new RecoveryGoal(nonterminal, nonterminalId, followSet, nonterminalPredeccessor,
                followSetId, tokenSetId));
    }

    public static void setGotoMap(int[][] gotoTable)
    {
        ErrorRecovery.gotoTable = gotoTable;
    }

    // Transformations from state lists / objects to visitable nodes ...................................................

    private void copyPosition(List<State> state, TextNode recoveryNode)
    {
        // The end position comes from the first TextNode met and the start from the last one met,
        // walking the states in list order. For example, nodes at 3:5–3:9 then 2:1–2:4 give a span
        // of 2:1–3:9. With no TextNode found the node is left unchanged.
        if(recoveryNode != null && state != null)
        {
            boolean posStartSet = false;
            for(Iterator<State> it = state.iterator(); it.hasNext();)
            {
                State s = it.next();
                ArrayList poppedElems = s.parseStack;
                // map to current nodes which have accordance ...
                if(poppedElems.get(0) instanceof LinkedList)
                {
                    for(Iterator<Object> it2 = ((LinkedList) poppedElems.get(0)).iterator(); it2
                            .hasNext();)
                    {
                        Object o = it2.next();
                        if(o instanceof TextNode)
                        {
                            TextNode tn = (TextNode) o;
                            if(!posStartSet)
                            {
                                posStartSet = true;
                                recoveryNode.setPosEnd(tn.getPosEnd());
                                recoveryNode.setLineEnd(tn.getLineEnd());
                            }
                            recoveryNode.setPos(tn.getPos());
                            recoveryNode.setLine(tn.getLine());
                        }
                    }
                }
                else if(poppedElems.get(0) instanceof TextNode)
                {
                    TextNode tn = (TextNode) poppedElems.get(0);
                    if(!posStartSet)
                    {
                        posStartSet = true;
                        recoveryNode.setPosEnd(tn.getPosEnd());
                        recoveryNode.setLineEnd(tn.getLineEnd());
                    }
                    recoveryNode.setPos(tn.getPos());
                    recoveryNode.setLine(tn.getLine());
                }
            }

        }
    }

    private void copyPositionFrom(List<State> list, LinkedList partialList)
    {
        // The first skipped element receives the span of the states.
        copyPosition(list, (TextNode) partialList.get(0));
    }

    private ArrayList<Node> createRecoveryNodes(RecoveryGoal goal, List<State> state)
    {
        // Only the nonterminal ids listed here have node builders; any other goal gets null.
        switch(goal.nonterminal)
        {
            case 4:
                return this.makeLabeledInstructionNodes(state);
            case 6:
                return this.makeSimpleOperationNodes(state);
            case 8:
                return this.makeOperandNodes(state);
            case 11:
                return this.makeExpressionNodes(state);
            case 13:
                return this.makeSimpleInstructionNodes(state);
            case 18:
                return this.makeParamAssignmentNodes(state);
            case 19:
                return this.makeParamOutAssignmentNodes(state);
            default:
                return null;
        }
    }

    /**
     * Builds one node from the unwound states with CreatorFunctions, gives it their span, and
     * passes it to applyVisitor. The other make methods below follow the same steps for their own
     * node types.
     */
    ArrayList<Node> makeOperandNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        POperand opt = CreatorFunctions.createPOperand(state);
        nodes.add(opt);

        copyPosition(state, opt);
        applyVisitor(opt);
        return nodes;
    }

    ArrayList<Node> makeSimpleInstructionNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlOperation opt = CreatorFunctions.createPIlSimpleInstruction(state);
        nodes.add(opt);
        copyPosition(state, opt);
        applyVisitor(opt);
        return nodes;
    }

    ArrayList<Node> makeParamAssignmentNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlParam pp = CreatorFunctions.createPIlParamAssignment(state);
        nodes.add(pp);
        copyPosition(state, pp);
        applyVisitor(pp);
        return nodes;
    }

    ArrayList<Node> makeExpressionNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlExpression pexpr = CreatorFunctions.createPIlExpression(state);
        nodes.add(pexpr);
        copyPosition(state, pexpr);
        applyVisitor(pexpr);
        return nodes;
    }

    ArrayList<Node> makeParamOutAssignmentNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlParam pp = CreatorFunctions.createPIlParamOutAssignment(state);
        nodes.add(pp);
        copyPosition(state, pp);
        applyVisitor(pp);
        return nodes;
    }

    ArrayList<Node> makeSimpleOperationNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlOperation opt = CreatorFunctions.createPIlSimpleOperation(state);
        nodes.add(opt);
        copyPosition(state, opt);
        applyVisitor(opt);
        return nodes;
    }

    ArrayList<Node> makeLabeledInstructionNodes(List<State> state)
    {
        ArrayList<Node> nodes = new ArrayList<Node>();

        PIlInstruction opt = CreatorFunctions.createPIlLabeledInstruction(state);
        nodes.add(opt);
        copyPosition(state, opt);
        applyVisitor(opt);
        return nodes;
    }

    // Helpers .......................................................................................................................

    private boolean isPositionUnset(TextNode node)
    {
        // A value of -1 in any of the four coordinates marks the position as unset, and the report
        // methods then drop the error.
        if(node.getPos() == -1 || node.getPosEnd() == -1 || node.getLine() == -1
                || node.getLineEnd() == -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Every node that the adapter's defaultCase receives is printed to standard output.
     */
    private void applyVisitor(final TextNode node)
    {
        AnalysisAdapter adapter = new AnalysisAdapter()
        {
            @Override
            public void defaultCase(Node node)
            {
                System.out.println("" + node.toString());
            }

        };
        node.apply(adapter);
    }

    @SuppressWarnings("unused")
    private void applyVisitorToAll(final LinkedList<TextNode> list)
    {
        for(Iterator<TextNode> it = list.iterator(); it.hasNext();)
        {
            TextNode t = it.next();
            applyVisitor(t);
        }
    }

    /**
     * Pushes the goto for the goal nonterminal on a copy and requires followToken to parse. When
     * endKeywordsRequired is set, the token after it must parse as well. The lexer is reset after
     * reading that extra token.
     */
    private boolean canGotoWithFollow(Deque<Integer> context, int goal, Token followToken, Lexer lexer) throws IOException, LexerException
    {
        boolean gotoGoal = false;
        ArrayDeque<Integer> evalContext = new ArrayDeque<Integer>();
        evalContext.addAll(context);

        int goNext = parser.getGoto(evalContext.peek(), goal);
        evalContext.push(goNext);
        Mark initialReadWritePosition = lexer.mark();
        Token next = advanceToken(lexer);

        if(endKeywordsRequired)
        {
            if(simulateParse(evalContext, parser.tokenCode(followToken))
                    && simulateParse(evalContext, parser.tokenCode(next)))
            {
                gotoGoal = true;
            }
        }
        else if(simulateParse(evalContext, parser.tokenCode(followToken)))
        {
            gotoGoal = true;
        }

        lexer.reset(initialReadWritePosition); //Reset to initial read/write position
        return gotoGoal;
    }

    /**
     * Same test as canGotoWithFollow, with the anchor token inserted between the goto and
     * followToken.
     */
    private boolean canGotoWithTokens(Deque<Integer> context, int goal, int anchorToken, Token followToken, Lexer lexer) throws IOException, LexerException
    {

        boolean gotoGoal = false;
        ArrayDeque<Integer> evalContext = new ArrayDeque<Integer>();
        evalContext.addAll(context);

        int goNext = parser.getGoto(evalContext.peek(), goal);
        evalContext.push(goNext);

        //** Mark the current token for reset later **
        Mark initialReadWritePosition = lexer.mark();
        Token next = advanceToken(lexer);

        if(endKeywordsRequired)
        {
            if(simulateParse(evalContext, anchorToken)
                    && simulateParse(evalContext, parser.tokenCode(followToken))
                    && simulateParse(evalContext, parser.tokenCode(next)))
            {
                gotoGoal = true;
            }
        }
        else
        {
            if(simulateParse(evalContext, anchorToken)
                    && simulateParse(evalContext, parser.tokenCode(followToken)))
            {
                gotoGoal = true;
            }
        }
        //** Reset to initial read/write position **
        lexer.reset(initialReadWritePosition);
        return gotoGoal;
    }

    /**
     * Returns the first goal in the set's iteration order. An empty set would throw, so callers
     * check the size first.
     */
    private RecoveryGoal pickGoal(Set<RecoveryGoal> goals)
    {
        if(goals.size() == 1)
            return goals.iterator().next();
        return goals.iterator().next();
    }

    /**
     * This functions ensures that the parse stack state is equal to the state, passed before
     *
     * @param state
     * state, we wish to reestablish
     * @return drained states
     * @throws LexerException
     * @throws IOException
     *
     */
    @SuppressWarnings("DuplicatedCode")
    private LinkedList<State> unwindTo(State state) throws ParserException, LexerException, IOException
    {
        // Walks parser.emptyIterator backwards, collecting each state it passes until it meets
        // state by identity. addFirst keeps the collected states in stack order. The target state
        // is then pushed again and every entry after the iterator is removed.
        LinkedList<State> result = new LinkedList<State>();
        State next = (State) parser.emptyIterator.previous();
        while(next != state)
        {
            result.addFirst(next);
            next = (State) parser.emptyIterator.previous();
        }
        parser.pushState(state.analysis, state.parseStack);

        while(parser.emptyIterator.hasNext())
        {
            parser.emptyIterator.next();
            parser.emptyIterator.remove();
        }
        return result;
    }

    @SuppressWarnings("DuplicatedCode")
    private void discardStates(LinkedList<State> parseState)
    {
        // Does nothing; the snapshot is kept as it is
    }

    private TextPosition positionOf(Token t)
    {
        // TextPosition takes start column, start line, end column and end line, in that order.
        return new TextPosition(t.getPos(), t.getLine(), t.getPosEnd(), t.getLineEnd());
    }

    private void applyPosition(ATextSyntaxError error, TextPosition r)
    {
        // Y coordinates map to lines and X coordinates to columns.
        error.setLine(r.getStartYPos());
        error.setLineEnd(r.getEndYPos());
        error.setPos(r.getStartXPos());
        error.setPosEnd(r.getEndXPos());
    }

    /**
     * The end comes from the last TextNode of each state's stack in turn, then from the last
     * skipped token, so a non-empty partialList sets the end. The start comes from the first state
     * that yields a TextNode, otherwise from the first skipped token. For example, a first node at
     * 3:5 and skipped tokens ending at 4:9 give a span of 3:5–4:9.
     */
    private TextPosition computePosition(LinkedList<State> list, LinkedList<Token> partialList)
    {
        TextPosition result = new TextPosition();
        boolean start = false;
        if(list != null)
        {
            for(State state : list)
            {
                extendEnd(state.parseStack, result);
                if(!start)
                    start = extendStart(state.parseStack, result);
            }
        }
        extendEnd(partialList, result);
        if(!start || result.getStartXPos() == -1 || result.getStartYPos() == -1)
        {
            extendStart(partialList, result);
        }
        return result;
    }

    private void extendEnd(Object object, TextPosition result)
    {
        // Descends through nested lists to the last element; an empty list leaves result
        // unchanged.
        if(object instanceof List)
        {
            List list = (List) object;
            if(list.isEmpty())
                return;
            extendEnd(list.get(list.size() - 1), result);
        }
        else if(object instanceof TextNode)
        {
            TextNode node = (TextNode) object;
            result.setEndPos(node.getPosEnd(), node.getLineEnd());
        }
    }

    private boolean extendStart(Object object, TextPosition result)
    {
        boolean start = false;
        // Descends to the first element and returns true only when it reaches a TextNode.
        if(object instanceof List)
        {
            List list = (List) object;
            if(list.isEmpty())
                return start;
            start = extendStart(list.get(0), result);
        }
        else if(object instanceof TextNode)
        {
            start = true;
            TextNode node = (TextNode) object;

            short startXPos = node.getPos();
            short startYPos = node.getLine();
            // A start of 0:0 is stored as 1:1.
            if(startXPos == 0 && startYPos == 0)
            {
                startXPos = 1;
                startYPos = 1;
            }
            result.setStartPos(startXPos,
                    startYPos);
        }
        return start;
    }

    private String flattenToText(List list)
    {
        // Concatenates text recursively through nested lists. Tokens are tested before TextNode so
        // they use getText, and any other object adds an "Internal ERROR" marker instead.
        StringBuffer result = new StringBuffer();
        for(Object object : list)
        {
            if(object instanceof List)
            {
                List objectList = (List) object;
                result.append(flattenToText(objectList));
            }
            else if(object instanceof Token)
            {
                Token objectToken = (Token) object;
                String tokenText = tokenText(objectToken);
                result.append(tokenText);
            }
            else if(object instanceof TextNode)
            {
                String nodeText = nodeText((TextNode) object);
                result.append(nodeText);
            }
            else
            {
                result.append("Internal ERROR: " + object.toString());
            }
        }
        return result.toString();
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private String nodeText(TextNode textNode)
    {
        return textNode.toString();
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private String tokenText(Token token)
    {
        return token.getText();
    }
}

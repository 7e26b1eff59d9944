package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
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
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer.Mark;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;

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
import java.util.Optional;
import java.util.Set;

/**
 * <b>ErrorRecovery</b><br>
 * Recovers from parsing errors.
 */
public class ErrorRecovery {
	/** Store to buffer new nodes */
	LinkedList<Node> pendingNodes = new LinkedList<Node>();
	private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();

	private PSyntaxError firstError;

	/** The parser instance */
	Parser parser;

	/** Goals which the recovery can have */
	static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<RecoveryGoal>();

	/** Rule table from the parser: for each rule index, the produced nonterminal and the number of symbols to pop */
	static int[][] gotoTable = null;

	/**
	 * The token sets used by the recovery, indexed by their id
	 */
	private static final HashMap<Integer, int[]> tokenSets = new HashMap<Integer, int[]>();

	private static final boolean traceEnabled = false;
	private static final boolean debugEnabled = false;

	/** Set of tokens to synchronise with */
	private Set<Integer> syncTokens = null;

	/** If true, need to check that we can take the next two tokens */
	private boolean lookaheadTwo = false;

	/**
	 * Constructor
	 *
	 * @param parser
	 *            the parser instance owning this instance
	 */
	ErrorRecovery(Parser parser) {
		this.parser = parser;
	}

	/**
	 * Initialises the synchronisation tokens for the various different parsers.
	 */
	private void initSyncTokens() {
		// Built lazily on the first recovery and kept for the life of the instance. The parser
		// type is therefore read only once per instance.
		syncTokens = new LinkedHashSet<Integer>();
		
		// If we're doing VAR, ST, TYPE, LD or SFC error recovery
		if (this.parser.getParserType().equals(ParserType.VAR)
				|| this.parser.getParserType().equals(ParserType.ST)
				|| this.parser.getParserType().equals(ParserType.TYPE)
				|| this.parser.getParserType().equals(ParserType.LD)
				|| this.parser.getParserType().equals(ParserType.SFC))
		{
			// ... add the semicolon token to the list of synchronisation tokens
			TTkSemicolon semicolon = new TTkSemicolon(";");
			// The index comes from a fresh token instance, so membership depends on the token's
			// kind, not on its text or position.
			syncTokens.add(this.parser.tokenIndex(semicolon));
		}
		
		// IL gets only the end-of-POU tokens and never the semicolon, and it leaves lookaheadTwo
		// false.
		if (this.parser.getParserType().equals(ParserType.IL)
				|| this.parser.getParserType().equals(ParserType.ST)
				|| this.parser.getParserType().equals(ParserType.LD)
				|| this.parser.getParserType().equals(ParserType.SFC))
		{
			// End of POU tokens
			TTkEndFunction function = new TTkEndFunction("END_FUNCTION");
			syncTokens.add(this.parser.tokenIndex(function));
			TTkEndFb fb = new TTkEndFb("END_FUNCTION_BLOCK");
			syncTokens.add(this.parser.tokenIndex(fb));
			TTkEndProgram program = new TTkEndProgram("END_PROGRAM");
			syncTokens.add(this.parser.tokenIndex(program));
		}
		
		// ST, VAR, TYPE, LD and SFC all switch on two-token lookahead in canReduceTo and
		// canReduceToWith.
		if (this.parser.getParserType().equals(ParserType.ST)) {
			// Remember to look two tokens ahead for this alphabet
			this.lookaheadTwo = true;

			// Add terminal tokens at which we continue
			TTkEndIf endIf = new TTkEndIf("END_IF");
			this.syncTokens.add(this.parser.tokenIndex(endIf));
			TTkEndCase endCase = new TTkEndCase("END_CASE");
			this.syncTokens.add(this.parser.tokenIndex(endCase));
			TTkEndWhile endWhile = new TTkEndWhile("END_WHILE");
			this.syncTokens.add(this.parser.tokenIndex(endWhile));
			TTkEndRepeat endRepeat = new TTkEndRepeat("END_REPEAT");
			this.syncTokens.add(this.parser.tokenIndex(endRepeat));
			TTkEndFor endFor = new TTkEndFor("END_FOR");
			this.syncTokens.add(this.parser.tokenIndex(endFor));
		}

		if (this.parser.getParserType().equals(ParserType.VAR)) {
			this.lookaheadTwo = true;
			TTkEndVar endVar = new TTkEndVar("END_VAR");
			this.syncTokens.add(this.parser.tokenIndex(endVar));
		}
		
		if (this.parser.getParserType().equals(ParserType.TYPE)) {
			this.lookaheadTwo = true;
			TTkEndType endType = new TTkEndType("END_TYPE");
			this.syncTokens.add(this.parser.tokenIndex(endType));
			TTkEndStruct endStruct = new TTkEndStruct("END_STRUCT");
			this.syncTokens.add(this.parser.tokenIndex(endStruct));
		}
		
		if (this.parser.getParserType().equals(ParserType.LD)) {
			this.lookaheadTwo = true;
			TTkEndRung endRung = new TTkEndRung("END_RUNG");
			this.syncTokens.add(this.parser.tokenIndex(endRung));
		}
		
		if (this.parser.getParserType().equals(ParserType.SFC)) {
			this.lookaheadTwo = true;
			TTkEndAction endAction = new TTkEndAction("END_ACTION");
			this.syncTokens.add(this.parser.tokenIndex(endAction));
			TTkEndTransition endTransition = new TTkEndTransition("END_TRANSITION");
			this.syncTokens.add(this.parser.tokenIndex(endTransition));
			TTkEndStep endStep = new TTkEndStep("END_STEP");
			this.syncTokens.add(this.parser.tokenIndex(endStep));
		}
	}

	/**
	 * Reset the recovery. This method must be called at the beginning of each new parse.
	 */
	void reset() {
		// Clears the state of the previous parse, including the pending error and the buffered
		// element nodes. Sync tokens and lookahead stay as they were.
		this.pendingNodes.clear();
		this.syntaxErrors.clear();
		this.firstError = null;
	}

	/**
	 * Attempt to recover from a parse error.
	 *
	 * This method has access to the lexer so it can look ahead (using mark and reset) to decide what state to put the parse in.
	 * It can also determine what goals (reductions) are possible or impossible.
	 *
	 * @param prevToken The token used for the position of a recorded syntax error.
	 * @param curToken The token from which the recovery is attempted.
	 * @param lexer the lexer returning the token after <code>peek</code>.
	 * @param parseState the state the parser was when the parse error happened.
	 * @param ruleIndex the rule index passed by the parser.
	 * @param entryIndex the index of the entry point were the error happened.
	 *
	 * @return a start object if all tokens where consumed; otherwise, returns <code>null</code>.
	 *
	 * @throws ParserException if there was a Syntax Error during the parsing of the Token.
	 * @throws LexerException if the Lexer Grammar is wrong.
	 * @throws IOException if the error recovery throws an IO-Exception.
	 */
	Start recover(Token prevToken, Token curToken, Lexer lexer, int parseState, int ruleIndex, int entryIndex) throws ParserException, LexerException, IOException {
		// If we're doing LD error recovery ...
		if (this.parser.getParserType().equals(ParserType.LD)) {
			// Try to do ladder recovery.  If that succeeds, we're done.
			if (this.recoverLadder(prevToken, curToken, lexer)) {
				return null;
			}
		}
		
		Start start = null;

		// If we haven't set up the list of synchronisation tokens, do so
		if (this.syncTokens == null) {
			this.initSyncTokens();
		}

		// For SFC, we can pass the identifier of the next element.  This is
		// used for putting that into syntax error messages
		TTkIdentifier nextElemIdent = null;
		if (this.parser.getParserType().equals(ParserType.SFC)) {
			// For SFC, the identifier after the next "$ identifier $" pattern is used as the name
			// of the element in any error reported during this recovery.
			Token nextElemToken = this.findSyncTokenNext(prevToken, lexer);
			if (nextElemToken != null) {
				nextElemIdent = new TTkIdentifier(nextElemToken.getText());
			}
		}

		// Try recovering at a token, otherwise record the syntax error.  Don't attempt recovery
		// if there is already a pending error
		if (this.firstError != null || !this.recoverAtToken(curToken, lexer, parseState, ruleIndex, entryIndex, nextElemIdent)) {
			start = this.recordSyntaxError(prevToken, curToken, lexer, parseState, ruleIndex, entryIndex, nextElemIdent);
		}

		return start;
	}

	/**
	 * Recovers from syntax errors in graphical languages (currently just Ladder Logic)
	 *
	 * @param prevToken The token from which the synchronisation token is searched.
	 * @param curToken The token passed on to the pair check
	 * @param lexer The lexer returning the token after <code>peek()</code>.
	 * @throws LexerException if there was a lexer error when recovering from the parsing error.
	 * @throws IOException if the error recovery throws an IO-Exception.
	 * @throws ParserException if there was a syntax error when trying to recover from the parsing error.
	 *
	 * @return True if we could recover, False if not.
	 */
	private boolean recoverLadder(Token prevToken, Token curToken, Lexer lexer) throws LexerException, IOException, ParserException {
		boolean recovered = false;

		// Find the first synchronisation token
		Token syncToken = this.findSyncTokenFrom(prevToken, lexer);
		if (Objects.isNull(syncToken)) {
			// No synchronisation token found.  We can't recover
			return recovered;
		}

		// Try finding matching goals for states prior to the error.
		// Otherwise, discard one of the states and try again.
		Token cutToken = null;
		LinkedList<State> states = this.parser.snapshotStates();
		this.discardStates(states);
		ArrayDeque<Integer> deque = this.stateStack(states);

		// Create a dummy identifier which is used in syntax error messages
		TTkIdentifier elemName = new TTkIdentifier("__athshlanu o earraid");

		// Try to find a goal justifying the state
		for (State state : states) {
			// Checks whether the sync token can be taken by the stack as it currently stands.
			boolean rungRecovery = this.runParserActions(deque, this.parser.tokenIndex(syncToken));

			// Check whether we can recover using goals or via a graphical element recovery
			boolean succeeded = false;
			if (!rungRecovery) {
				// The pair check runs only when the sync token alone fails. It checks the dummy
				// element name followed by the sync token.
				succeeded = this.canRecoverWithPair(deque, curToken, lexer, elemName, syncToken, null);
			}

			if (succeeded || rungRecovery) {
				// We've done the recovery.  Cut the offending states from the parse stack
				this.popStatesAbove(state);

				// Cut tokens from the input
				if (prevToken != syncToken) {
					// Tokens are read until the lexer returns the sync token object itself,
					// compared by identity. The loop depends on the lexer handing back that same
					// instance after the mark and reset in findSyncToken.
					while (this.advanceToken(lexer) != syncToken) {
						/* Do nothing */
					}
				}
				
				if (succeeded) {
					// Next tokens are the ladder element name
					lexer.pushBack(elemName);
					cutToken = this.findSyncTokenNext(elemName, lexer);
				}

				if (rungRecovery) {
					// Next tokens are a new rung
					cutToken = this.findSyncTokenNext(syncToken, lexer);
				}

				recovered = true;

				if (Objects.nonNull(cutToken)) {
					this.addGraphicalError(cutToken.getText());
				}

				break;
			} else if (succeeded || rungRecovery) {
				deque.pop();
			} else {
				// If neither check succeeds on the first state, the stack is cut to the state just
				// below it. The sync token is pushed back, and the element named after the
				// following pattern gets a graphical error.
				int belowIndex = states.indexOf(state) + 1;
				if (belowIndex >= states.size()) {
					// There is no lower state to cut back to
					return recovered;
				}
				this.popStatesAbove(states.get(belowIndex));

				lexer.pushBack(syncToken);

				recovered = true;
				cutToken = this.findSyncTokenNext(this.findSyncTokenFrom(syncToken, lexer), lexer);
				this.addGraphicalError(cutToken.getText());

				// Get a new copy of all the states which remain on the stack
				states = this.parser.snapshotStates();

				// Hand the remaining states to discardStates
				this.discardStates(states);
				break;
			}
		}

		return recovered;
	}

	/**
	 * Finds the next synchronisation token from the given position
	 *
	 * @param currentToken The current token.
	 * @param lexer The lexer returning the token after <code>peek()</code>.
	 * @throws LexerException if there was a wrong Token.
	 * @throws IOException if there was an IO Exception from reading the next Token.
	 *
	 * @return The next token
	 */
	private Token findSyncTokenFrom(Token currentToken, Lexer lexer) throws LexerException, IOException {
		return this.findSyncToken(currentToken, lexer, false);
	}

	/**
	 * Finds the next synchronisation token after the current token
	 *
	 * @param currentToken The current token.
	 * @param lexer The lexer returning the token after <code>peek()</code>.
	 * @throws LexerException if there was a wrong Token.
	 * @throws IOException if there was an IO Exception from reading the next Token.
	 *
	 * @return The next token
	 */
	private Token findSyncTokenNext(Token currentToken, Lexer lexer) throws LexerException, IOException {
		return this.findSyncToken(currentToken, lexer, true);
	}

	/**
	 * Finds the next synchronisation token.
	 *
	 * @param currentToken The current token.
	 * @param lexer The lexer returning the token after <code>peek()</code>.
	 * @param next If <code>true</code>, then return the next token; if <code>false</code>, return the current one
	 * @throws LexerException if there was a wrong Token.
	 * @throws IOException if there was an IO Exception from reading the next Token.
	 *
	 * @return The next token
	 */
	private Token findSyncToken(Token currentToken, Lexer lexer, boolean next) throws LexerException, IOException {
		// Mark our position in the lexer, as we're going to be peeking ahead
		Mark mark = lexer.mark();
		// The lexer is marked before peeking ahead and reset on every return, so the search
		// consumes no input.
		Token curToken = currentToken;

		// Find the first dollar sign
		if (!(curToken instanceof TTkDollar)) {
			curToken = this.skipUntilDollar(lexer, curToken);
		}

		// Now go through looking for a pattern:
		//  $ <identifier> $
		// If it is found, then we now know the position of the cut
		Token nextToken = this.advanceToken(lexer);
		Token nextNextToken = this.advanceToken(lexer);
		boolean matched = false;

		while (!matched) {
			// Reaching EOF in any of the three positions ends the search with null and the lexer
			// reset.
			if (curToken instanceof EOF || nextToken instanceof EOF || nextNextToken instanceof EOF) {
				// These are our stop conditions.
				lexer.reset(mark);
				return null;
			}

			// Check for the pattern
			if ((curToken instanceof TTkDollar) && (nextToken instanceof TTkIdentifier) && (nextNextToken instanceof TTkDollar)) {
				matched = true;
				break;
			}

			// Keep searching
			curToken = nextToken;
			nextToken = nextNextToken;
			nextNextToken = this.advanceToken(lexer);
		}

		// Reset the lexer
		lexer.reset(mark);
		// With next set, the identifier is returned. Otherwise the opening "$" is returned.
		if (matched && next) {
			// We've done the match and want the next token
			return nextToken;
		} else {
			// We've either not finished the match or we want the last token
			return curToken;
		}
	}

	/**
	 * Adds a graphical syntax error for the given position id, unless one already exists
	 *
	 * @param posId The name of the SFC step
	 */
	private void addGraphicalError(String posId) {
		Optional<PSyntaxError> err = this.syntaxErrors.stream().filter(
				e -> {
					if (e instanceof AGraphSyntaxError) {
						return ((AGraphSyntaxError)e).getPosId().getText().equals(posId);
					}
					return false;
				}).findAny();
		// One graphical error per position id: a second error for the same element name is not
		// added.
		if (!err.isPresent()) {
			// There isn't an error of this type yet, create one
			syntaxErrors.add(new AGraphSyntaxError(new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"), 
											       new TTkIdentifier(posId)));
		}

	}

	/**
	 * Uses the lexer to skip to the next <code>$</code>
	 *
	 * @param currentToken The current token.
	 * @param lexer The lexer returning the token after <code>peek()</code>.
	 * @throws LexerException if the next lexer Token could not be loaded.
	 * @throws IOException if an IO-Exception was thrown in the lexer during reading the next token.
	 *
	 * @return The next token
	 */
	private Token skipUntilDollar(Lexer lexer, Token currentToken) throws LexerException, IOException {
		Token curToken = currentToken;
		// Stops at the first "$" or EOF. A "$" passed in is returned unchanged without reading
		// further.
		while (!(curToken instanceof TTkDollar) && !(curToken instanceof EOF)) {
			curToken = this.advanceToken(lexer);
		}

		return curToken;
	}

	/**
	 * Add a token set for use in err recovery. The method sorts the set into ascending order of the token ID.
	 *
	 * @param tokenId the id identifying the set
	 * @param tokens an array of integer token IDs, any order
	 */
	public static void addTokenSet(int tokenId, int[] tokens) {
		// Sorts the caller's array in place before storing it. A later call with the same id
		// replaces the earlier set.
		Arrays.sort(tokens);
		ErrorRecovery.tokenSets.put(tokenId, tokens);
	}

	/**
	 * Try to recover based on finding a matching state
	 *
	 * @param curToken Next token to parse
	 * @param lexer Lexer in the project
	 * @param curState Current parser state
	 * @param lineNumber Line number
	 * @param curEntryState Current entry state
	 * @param nextElemIdent Identifier of the next element
	 *
	 * @return True if the token could be recovered, false otherwise
	 *
	 * @throws ParserException If the recovery enters the wrong parser state
	 * @throws LexerException If the recovery encounters a lexer state
	 * @throws IOException If there's an IO error during the recovery
	 */
	private boolean recoverAtToken(Token curToken, Lexer lexer, int curState, int lineNumber, int curEntryState, TTkIdentifier nextElemIdent)
			throws ParserException, LexerException, IOException {
		boolean recovered = false;
		boolean reachedEOF = false;

		// Get state stack
		LinkedList<State> states = this.parser.snapshotStates();
		this.discardStates(states);

		// Look forward to find a synchronisation token
		Token nextToken = lexer.peek();
		LinkedList<Token> tokenToRemove = new LinkedList<Token>();
		// This mark is the point to return to if the search runs to EOF without recovering.
		Mark mark = lexer.mark();

		// Go through tokens until we reach EOF or get a token which succeeds somewhere
		while (!recovered && !reachedEOF) {
			// Check stream for goals (inserting and replacing tokens)
			if (this.isRecoveryToken(nextToken)) {
				recovered = this.recoverWithGoals(curToken, lexer, recovered, states, nextToken, tokenToRemove, nextElemIdent);
			}

			if (!recovered) {
				// Try a deletion
				if (this.syncTokens.contains(this.parser.tokenIndex(nextToken))) {
					Token deletedToken = nextToken;
					Mark nextMark = lexer.mark();
					nextToken = this.advanceToken(lexer);

					// Can we recover with the current state?
					recovered = this.canRecoverWithPair(this.stateStack(states), curToken, lexer, deletedToken, nextToken, tokenToRemove);

					if (recovered) {
						// Don't mutate the state or push back any tokens
						this.reportDeletion(curToken, deletedToken, tokenToRemove, null, nextElemIdent);

						// Reset the lexer
						lexer.reset(nextMark);
						break;
					}

					// Once the pair check fails, the sync token counts as removed before shifting
					// is tried.
					tokenToRemove.add(deletedToken);

					recovered = this.recoverByShifting(states, nextToken, curToken, tokenToRemove, lexer, deletedToken, nextMark, nextElemIdent);
				} else {
					// Not a synchronisation token: skip it
					tokenToRemove.add(nextToken);
					// Tokens that are not sync tokens are skipped and remembered so that the error
					// span covers them.
					nextToken = this.advanceToken(lexer);
				}
			}

			// Reached end of input => cannot fix error
			reachedEOF = nextToken instanceof EOF;
		}

		// The lexer is reset only when the search reached EOF without recovering. After a success
		// it stays where the chosen recovery left it.
		if (!recovered && reachedEOF) {
			lexer.reset(mark);
		}

		return recovered;
	}

	/**
	 * Checks whether we can recover with a state from a removed state or modified next token.
	 *
	 * @param states Parser stack
	 * @param curToken Current token to parse
	 * @param lexer Lexer to peek at tokens
	 * @param removedToken Deleted or modified token
	 * @param nextToken Next token after the deleted or modified one
	 * @param tokenToRemove List of tokens to remove
	 *
	 * @return True if we can recover using this stack state
	 *
	 * @throws ParserException If there's a parser error
	 * @throws LexerException If there's a lexer error
	 * @throws IOException If there's an IO error
	 */
	private boolean canRecoverWithPair(ArrayDeque<Integer> states, Token curToken, Lexer lexer, Token removedToken, Token nextToken,
			LinkedList<Token> tokenToRemove) throws ParserException, LexerException, IOException {
		ArrayDeque<Integer> tempDeque = states.clone();

		// Both tokens must be taken in sequence on one copied stack. The second check runs on the
		// stack the first one left, so a pair passes only if it parses back to back.
		boolean recovered = this.runParserActions(tempDeque, this.parser.tokenIndex(removedToken)) && this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken));

		// If we recovered using the deleted token, don't remove it later
		if (recovered) {
			// The deleted token is taken off the removal list only when it is the same object as
			// the last entry. A token that was parsed successfully must not be reported as
			// removed.
			if (((tokenToRemove != null) && (tokenToRemove.size() > 0)) && (tokenToRemove.getLast() == removedToken)) {
				tokenToRemove.removeLast();
			}
		}

		return recovered;
	}

	/**
	 * Checks to see that we can recover using any known recovery goals.
	 * This is used to identify new tokens we can insert into the syntax.
	 *
	 * @param curToken The current token we're looking at when the error happened.
	 * @param lexer Lexer in the project.
	 * @param recovered Current recovery status.
	 * @param states Parser stack.
	 * @param nextToken Next token to parse.
	 * @param tokenToRemove List of tokens to remove
	 * @param nextElemIdent Identifier of the next element
	 *
	 * @return new status regarding the recovery
	 *
	 * @throws ParserException Parser recovery entered the wrong state.
	 * @throws LexerException Lexer could not resolve the next state.
	 * @throws IOException Input/Output Error
	 */
	private boolean recoverWithGoals(Token curToken, Lexer lexer, boolean recovered, LinkedList<State> states, Token nextToken,
			LinkedList<Token> tokenToRemove, TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {
		// Can we recover with a particular state by some token?
		ArrayDeque<Integer> tempDeque = this.stateStack(states);
		for (State state : states) {
			// Can we continue with the next token?
			if (!this.canContinueAfter(tempDeque, nextToken, lexer)) {

				// Can we recover by inserting a token of a goal?
				for (RecoveryGoal startGoal : recoveryGoals) {
					Token newToken = this.tryGoalToken(startGoal, tempDeque, nextToken, lexer);
					if (newToken != null) {
						// Re-insert the token
						lexer.pushBack(newToken);
						this.reportInsertOrMalformed(curToken, nextToken, tokenToRemove, state, startGoal, newToken, nextElemIdent);
						recovered = true;
						break;
					}
				}

				if (!recovered) {
					// Goals matching this state
					Set<RecoveryGoal> goals = this.goalsForState(state, recoveryGoals);

					// Can I reduce to these goals?
					Set<RecoveryGoal> matchingGoals = this.matchingGoals(nextToken, tempDeque, goals, lexer);

					// Map matching the goal to a suitable token
					Map<RecoveryGoal, Integer> goalTokenMap = this.goalTokenMap(nextToken, tempDeque, goals, lexer);

					if (matchingGoals.size() > 0) {
						// Reduce the prior states to the goal
						this.reportGoalError(curToken, nextToken, tokenToRemove, state, this.firstGoal(matchingGoals), nextElemIdent);
						recovered = true;
						break;
					} else if (goalTokenMap.size() > 0) {
						// Re-insert tokens
						this.reportInsertion(curToken, lexer, states, nextToken, tokenToRemove, state, goalTokenMap, nextElemIdent);
						recovered = true;
						break;
					} else {
						// Nothing found, roll back a state and try again
						ArrayDeque<Integer> deque = new ArrayDeque<Integer>();
						deque.addAll(tempDeque);
						deque.pop();

						// On a copy with the top state dropped, if a lower state can take the next
						// token and the copy's size differs from the snapshot's, the search stops
						// without recovering here.
						if (!deque.isEmpty() && this.runParserActions(deque, this.parser.tokenIndex(nextToken)) && deque.size() != states.size()) {
							// The next token can be taken by a lower state: give up here
							break;
						}

						// tempDeque is popped once per loop pass, so on each pass its top stays
						// aligned with the state the for loop is looking at.
						tempDeque.pop();
					}
				} else {
					break;
				}
			} else {
				// The next token can be taken: report the skipped tokens as deleted
				recovered = this.reportDeletion(curToken, nextToken, tokenToRemove, state, nextElemIdent);
				break;
			}
		}

		return recovered;
	}

	/**
	 * Checks whether shifting the next token can result in a recovery
	 *
	 * @param states Current parsing state stack
	 * @param nextToken Next token to parse
	 * @param curToken Current token to parse
	 * @param tokenToRemove List of tokens to remove.
	 * @param lexer Lexer in the project.
	 * @param removedToken The token which was deleted
	 * @param acceptMark Point for the Lexer to reset to if the deletion is accepted.
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @return new status regarding the recovery
	 *
	 * @throws ParserException Parser recovery entered the wrong state.
	 * @throws LexerException Lexer could not resolve the next state.
	 * @throws IOException Input/Output Error
	 */
	private boolean recoverByShifting(LinkedList<State> states, Token nextToken, Token curToken, LinkedList<Token> tokenToRemove, Lexer lexer,
			Token removedToken, Mark acceptMark, TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {
		boolean recovered = false;
		Mark afterMark = lexer.mark();
		ArrayDeque<Integer> tempDeque = this.stateStack(states);

		for (State state : states) {
			// Can we recover with the current top-of-stack token?
			recovered = this.canRecoverWithPair(tempDeque, curToken, lexer, removedToken, nextToken, tokenToRemove);
			if (recovered) {
				this.reportDeletion(curToken, removedToken, tokenToRemove, state, nextElemIdent);

				// Reset the lexer
				lexer.reset(acceptMark);
				break;
			}

			// Can we recover with the current top-of-stack-token + the next token?
			ArrayDeque<Integer> nextDeque = tempDeque.clone();
			// Works on a clone, so a failed try leaves tempDeque ready to be popped.
			recovered = this.runParserActions(nextDeque, this.parser.tokenIndex(nextToken));
			if (recovered) {
				// Reads one token past nextToken so that the two tokens following the deletion can
				// be checked in a row.
				Token afterToken = this.advanceToken(lexer);
				recovered = this.runParserActions(nextDeque, this.parser.tokenIndex(afterToken));
				if (recovered) {
					this.reportMalformedGeneric(curToken, nextToken, tokenToRemove, state, nextElemIdent);

					lexer.reset(afterMark);
					break;
				}

				// The lookahead is undone on every path, whether the try passed or failed.
				lexer.reset(afterMark);
			}

			tempDeque.pop();
		}

		return recovered;
	}

	/**
	 * Adds a new syntax error telling the user that there is some sort of malformed statement.
	 *
	 * @param curToken Current token where the parser stopped.
	 * @param nextToken Next token which could not be parsed or replaced by anything.
	 * @param tokenToRemove List of tokens which could be removed.
	 * @param topState The state above which states are removed.
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @throws ParserException If there's a parsing error when recovering from the error
	 * @throws LexerException If there's a lexing error when recovering from the error.
	 * @throws IOException If there's an IO error when recovering from the error
	 */
	private void reportMalformedGeneric(Token curToken, Token nextToken, LinkedList<Token> tokenToRemove, State topState,
			TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {

		// Cut the offending statements from the states
		LinkedList<State> removedStates = this.popStatesAbove(topState);

		// Add the syntax error
		ATextSyntaxError newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC") , null,
				nextElemIdent);

		// Mutate this new syntax error so that it fits what it is describing
		this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
		// Errors without a full position, and all errors from the LD parser, are not recorded.
		if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
			this.syntaxErrors.add(newMessage);
		}
	}

	/**
	 * Report an "insert missing element" or "malformed statement" error.
	 *
	 * <ul>
	 * <li>"insert missing element" if there are no prior tokens
	 * <li>"malformed statement" if there are prior tokens
	 * </ul>
	 *
	 * @param curToken current token where parser stopped
	 * @param nextToken token that could not be parsed or replaced by anything
	 * @param tokenToRemove list of tokens which could be removed instead (will be included in error message)
	 * @param topState the top state
	 * @param goal the first goal
	 * @param inserterdToken the inserted token
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @throws ParserException If there's a parsing error when recovering from the error
	 * @throws LexerException If there's a lexing error when recovering from the error.
	 * @throws IOException If there's an IO error when recovering from the error
	 */
	private void reportInsertOrMalformed(Token curToken, Token nextToken, LinkedList<Token> tokenToRemove, State topState, RecoveryGoal goal,
			Token inserterdToken, TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {
		LinkedList<State> removedStates = this.popStatesAbove(topState);

		// Add a syntax errors.
		ATextSyntaxError newMessage;
		ArrayList<TTkIdentifier> list = new ArrayList<TTkIdentifier>();
		// With nothing popped and nothing skipped, the error is an insertion at the current token,
		// named by the inserted token's class.
		if (removedStates.size() == 0 && tokenToRemove.size() == 0) {

			// "insert missing element"
			list.add(new TTkIdentifier(inserterdToken.getClass().getSimpleName()));
			newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), list, nextElemIdent);
			this.applyPosition(newMessage, this.positionOf(curToken));
		} else {
			// "malformed statement". Add a message.
			list.add(new TTkIdentifier(goal.getName()));
			// With no skipped tokens the current token's class is listed. Otherwise the class of
			// every skipped token is listed, in order.
			if (tokenToRemove.size() == 0) {
				list.add(new TTkIdentifier(curToken.getClass().getSimpleName()));
			} else {
				for (Token token : tokenToRemove) {
					list.add(new TTkIdentifier(token.getClass().getSimpleName()));
				}
			}
			newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), list, nextElemIdent);

			// Mutate this message so that the position corresponds to what this syntax error is describing,
			// not the token in which the error occurred.
			if (removedStates.size() > 0 || tokenToRemove.size() > 0) {
				this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
			} else {
				this.applyPosition(newMessage, this.positionOf(nextToken));
			}
		}

		if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
			this.syntaxErrors.add(newMessage);
		}
	}

	/**
	 * Report a goal (reduction) error
	 *
	 * @param curToken Current token, which was the last one being read before the error constituted itself.
	 * @param nextToken Next token to be parsed.
	 * @param tokenToRemove Current List of Tokens that were there to be removed.
	 * @param topState The state above which states are removed.
	 * @param goal The goal to reduce to
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @throws ParserException if there was a syntax error when recovering from the error.
	 * @throws LexerException if there was a Lexer error when recovering from the error.
	 * @throws IOException if there was an IO error when recovering from the error.
	 */
	private void reportGoalError(Token curToken, Token nextToken, LinkedList<Token> tokenToRemove, State topState, RecoveryGoal goal,
			TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {
		//Remove the States above topState
		LinkedList<State> removedStates = this.popStatesAbove(topState);

		// Add a syntax error.
		ATextSyntaxError newMessage;
		ArrayList<TTkIdentifier> list = new ArrayList<TTkIdentifier>();
		list.add(new TTkIdentifier(goal.getName()));

		// With nothing popped or skipped, the error is reported as a missing goal at the current
		// token.
		if (removedStates.size() == 0 && tokenToRemove.size() == 0) {

			// "insert missing element"
			newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), list, nextElemIdent);
			this.applyPosition(newMessage, this.positionOf(curToken));

		} else {
			// "malformed statement". Add a message.
			newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), list, nextElemIdent);

			// Mutate this message so that the position corresponds to what this syntax error is describing,
			// not where the error was detected.
			if (removedStates.size() > 0 || tokenToRemove.size() > 0) {
				this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
			} else {
				this.applyPosition(newMessage, this.positionOf(nextToken));
			}
		}

		if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
			this.syntaxErrors.add(newMessage);
		}

		// Insert nodes we're removing into the goal
		ArrayList buildNodes = this.buildGoalNodes(goal, removedStates);
		this.parser.pushState(this.parser.getGoto(topState.index, goal.id), buildNodes);
	}

	/**
	 * Re-insert a placeholder token for the goal. A "insert missing element" error is reported if the placeholder and the next
	 * token can be taken, otherwise the removed states are reduced to the goal and a "malformed statement" error is reported.
	 *
	 * @param curToken Current token, which was the last one being read before the error constituted itself.
	 * @param lexer The Lexer in the project.
	 * @param states The parsing states.
	 * @param nextToken Next token to be parsed, next after the current one.
	 * @param tokenToRemove The List of Tokens that had the potential to be removed.
	 * @param topState The state above which states are removed.
	 * @param goalTokenMap The Mapping of goals to insertable tokens.
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @throws ParserException if there was a syntax error when recovering from the error.
	 * @throws LexerException if there was a Lexer error when recovering from the error.
	 * @throws IOException if there was an IO error when recovering from the error.
	 */
	private void reportInsertion(Token curToken, Lexer lexer, LinkedList<State> states, Token nextToken, LinkedList<Token> tokenToRemove,
			State topState, Map<RecoveryGoal, Integer> goalTokenMap, TTkIdentifier nextElemIdent) throws ParserException, LexerException, IOException {
		// Take the first goal
		RecoveryGoal goal = this.firstGoal(goalTokenMap.keySet());
		// Unboxes the token id that goalTokenMap stored for the chosen goal.
		int goalToken = (int) goalTokenMap.get(goal);

		// Remove the States above topState
		LinkedList<State> removedStates = this.popStatesAbove(topState);

		// Create a placeholder token. Set to be the same place as the token we rejected...
		Token placeholderToken = TokenFactory.createToken(goalToken, "__athshlanu o earraid", nextToken.getLine(), nextToken.getPos());
		placeholderToken.setLineEnd(nextToken.getLine());
		placeholderToken.setPosEnd(nextToken.getPos());

		// Check whether the placeholder and the next token can be taken
		boolean newMessageNoReduceError = false;

		// Build a state stack of the present parser states (the result is not used)
		this.stateStack(this.parser.snapshotStates());

		ArrayDeque<Integer> tempStack = this.stateStack(states);
		// The flag is true when the placeholder and the rejected token cannot be taken in a row on
		// the stack rebuilt from the snapshot. In that case the removed states are reduced to the
		// goal instead of being restored.
		newMessageNoReduceError = !this.runParserActions(tempStack, goalToken) || !this.runParserActions(tempStack, this.parser.tokenIndex(nextToken));

		if (!newMessageNoReduceError) {
			// Put the removed states on the stack again
			while (!removedStates.isEmpty()) {
				State removedState = removedStates.remove(0);
				this.parser.pushState(removedState.index, removedState.items);
			}

			ArrayList list = new ArrayList<TTkIdentifier>();
			list.add(new TTkIdentifier(goal.getName()));
			list.add(new TTkIdentifier(placeholderToken.getClass().getSimpleName()));

			ATextSyntaxError newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), list, nextElemIdent);

			this.applyPosition(newMessage, this.positionOf(curToken));
			if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
				this.syntaxErrors.add(newMessage);
			}
		} else {
			// Don't restore the removed states; reduce them to the recovery goal instead
			ArrayList buildNodes = this.buildGoalNodes(goal, removedStates);
			this.parser.pushState(this.parser.getGoto(topState.index, goal.id), buildNodes);

			// For malformed errors, use the offending token, not just the start error
			ArrayList list = new ArrayList<TTkIdentifier>();
			list.add(new TTkIdentifier(goal.getName()));
			ATextSyntaxError newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), list, nextElemIdent);
			if (removedStates.size() > 0 || tokenToRemove.size() > 0) {
				this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
			} else {
				// Handle SFC differently: don't cover the $ with error message
				if (((nextToken.getText().length() == 1) && (nextToken.getText().charAt(0) == '$')) &&
				      this.parser.getParserType().equals(ParserType.SFC)) {
					this.applyPosition(newMessage, this.positionOf(curToken));
				} else {
					this.applyPosition(newMessage, this.positionOf(nextToken));
				}
			}

			if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
				this.syntaxErrors.add(newMessage);
			}
		}

		// Re-insert modified token
		lexer.pushBack(placeholderToken);
	}

	/**
	 * Fetches the next Token from the Lexer, skipping tokens the parser ignores.
	 *
	 * @param lexer The current lexer.
	 *
	 * @throws IOException If there is an IO-Exception when trying to read the next lexer state.
	 * @throws LexerException If the next lexer Token could not be loaded.
	 *
	 * @return the next Lexed Token.
	 */
	private Token advanceToken(Lexer lexer) throws LexerException, IOException {
		// Tokens whose index is negative are skipped, so only tokens the parser uses are returned.
		// At least one token is always consumed.
		do {
			lexer.next();
		} while (this.parser.tokenIndex(lexer.peek()) < 0);
		return lexer.peek();
	}

	/**
	 * Report a "deleted element" error.
	 *
	 * @param curToken Current Token, last token till the Error occurred.
	 * @param nextToken The next Token Element to look at.
	 * @param tokenToRemove List of Tokens to remove, only gets reported, not using them to remove something specifically.
	 * @param topState The current Top State in the sequence of States, can be null.
	 * @param nextElemIdent The abstract syntax tree node of next element
	 *
	 * @return Will always return a <i>true</i>.
	 *
	 * @throws ParserException If the performed Removal from the statemachine produces a Parser Exception.
	 * @throws LexerException If something in the Lexer Grammar is wrong.
	 * @throws IOException If some occurring IO-Exception produces a problem, while reporting.
	 */
	private boolean reportDeletion(Token curToken, Token nextToken, LinkedList<Token> tokenToRemove, State topState, TTkIdentifier nextElemIdent)
			throws ParserException, LexerException, IOException {
		// Remove the States above topState
		LinkedList<State> removedStates = null;
		// With no top state the stack is not cut. removedStates stays null, which routes to the
		// span branch below.
		if (topState != null) {
			removedStates = this.popStatesAbove(topState);
		}

		ArrayList list;
		ATextSyntaxError newMessage;
		// A missing state list is never treated as empty, so a null list never produces the first
		// message.
		if ((removedStates != null) && (removedStates.size() == 0) && (tokenToRemove.size() == 0)) {
			// Don't remove to any depth
			list = new ArrayList<TTkIdentifier>();

			// Add a syntax error
			newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), list, nextElemIdent);
			this.applyPosition(newMessage, this.positionOf(curToken));
		} else {
			// More than one popped state or skipped token together gives a generic malformed error
			// instead of a deletion.
			if ((removedStates != null) && (removedStates.size() + tokenToRemove.size() > 1)) {
				newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, nextElemIdent);
				this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
			} else {
				list = new ArrayList<TTkIdentifier>();

				// Add a syntax error
				newMessage = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), list, nextElemIdent);
				// With a null state list, the span comes only from the skipped tokens.
				this.applyPosition(newMessage, this.spanOf(removedStates, tokenToRemove));
			}
		}

		if (!this.hasNoPosition(newMessage) && !this.parser.getParserType().equals(ParserType.LD)) {
			this.syntaxErrors.add(newMessage);
		}

		// Always true, so callers can use it directly as their recovery result.
		return true;
	}

	/**
	 * Builds a list of state indices corresponding to the table <code>states</code>.
	 *
	 * @param states the states
	 *
	 * @return the state stack
	 */
	private ArrayDeque<Integer> stateStack(LinkedList<State> states) {
		ArrayDeque<Integer> stateStack = new ArrayDeque<Integer>();
		for (State state : states) {
			// offerLast keeps the snapshot order, so the first state of the list ends up at the
			// head, which push, peek and pop treat as the top. Callers that walk the list while
			// popping the deque depend on this, because the list must come top-first.
			stateStack.offerLast(state.index);
		}
		return stateStack;
	}

	/**
	 * Determine which goals in <code>goalSet</code> can be reduced to from <code>stack</code> so that the parse continues with
	 * <code>alphabet</code>.
	 *
	 * @param alphabet the next token
	 * @param stack a stack of state (integer table) indices
	 * @param goalSet a set of goals to investigate
	 * @param lexer the lexer to use
	 *
	 * @return A set of goals that can be reduced to.
	 *
	 * @throws IOException If there is an IO-Error while trying to peek the next Token
	 * @throws LexerException If the next Token can't be read in from the lexer.
	 */
	private Set<RecoveryGoal> matchingGoals(Token alphabet, ArrayDeque<Integer> stack, Set<RecoveryGoal> goalSet, Lexer lexer)
			throws IOException, LexerException {
		Set<RecoveryGoal> matchingSet = new LinkedHashSet<RecoveryGoal>();

		// Try to find a goal which we can reduce to after this alphabet token
		for (RecoveryGoal goal : goalSet) {
			// Look at if we'd get into a parse state where we can reduce
			if (this.canReduceTo(stack, goal.id, alphabet, lexer)) {
				matchingSet.add(goal);
			}
		}
		return matchingSet;
	}

	/**
	 * Creates a placeholder token of the given id if the parse can continue with it, the given token and the token after.
	 *
	 * @param tempStack The temporary Stack by which the evaluation takes place.
	 * @param nextTokenId The id of the token to insert.
	 * @param alphabet The token which follows the inserted one.
	 * @param lexer The Lexer in the project.
	 *
	 * @throws IOException If the reading of next Token doesn't succeed.
	 * @throws LexerException If there was a Lexer Grammar error.
	 *
	 * @return The created token, or <code>null</code>.
	 */
	private Token createGotoToken(Deque<Integer> tempStack, int nextTokenId, Token alphabet, Lexer lexer) throws IOException, LexerException {
		Token syntaxToken = null;

		// Make a copy of the state stack
		ArrayDeque<Integer> tempDeque = new ArrayDeque<Integer>();
		tempDeque.addAll(tempStack);

		Mark lexerMark = lexer.mark();
		// The token after alphabet is read so that three symbols can be checked in order: the
		// inserted id, alphabet, and the token that follows it.
		Token nextToken = this.advanceToken(lexer);

		// Try generating the new id
		boolean newIdError = this.runParserActions(tempDeque, nextTokenId);

		// If we can't accept the new token ...
		if (!newIdError) {
			// ... we can handle this outside the method.
			lexer.reset(lexerMark);
			return syntaxToken;
		}

		// If we can't accept the current token after ...
		if (!this.runParserActions(tempDeque, this.parser.tokenIndex(alphabet))) {
			// ... we can handle this outside the method.
			lexer.reset(lexerMark);
			return syntaxToken;
		}

		// If we can't accept the next token after ...
		if (!this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken))) {
			// ... we can handle this outside the method.
			lexer.reset(lexerMark);
			return syntaxToken;
		}

		// We can accept the original token, so we can now generate the new one
		try {
			// The placeholder takes the start position of the token it is inserted before. Line
			// 1117 and line 1118 make its end the same point, so its width is zero.
			syntaxToken = TokenFactory.createToken(nextTokenId, "__athshlanu o earraid", alphabet.getLine(), alphabet.getPos());
		} catch (LexerException e) {
			lexer.reset(lexerMark);
			e.printStackTrace();
		}
		syntaxToken.setLineEnd(alphabet.getLine());
		syntaxToken.setPosEnd(alphabet.getPos());
		// The lexer is always reset, so creating the placeholder consumes no input.
		lexer.reset(lexerMark);

		return syntaxToken;
	}

	/**
	 * Runs the parser actions for the given token on the stack until it is shifted, accepted or rejected.
	 *
	 * @param tempStack The temporary Stack by which the evaluation takes place.
	 * @param nextTokenId The next Token that gets read in as its ID.
	 *
	 * @return Boolean flag whether the method was successful or not.
	 */
	private boolean runParserActions(Deque<Integer> tempStack, int nextTokenId) {
		boolean success = false;
		boolean error = false;
		int[] action;
		int topState;

		// The loop keeps applying reductions for the same token until it is shifted (success),
		// accepted (success) or rejected (error). Only a shift or an accept ends it with success,
		// so a run of reductions alone never counts. The deque is changed in place, which is why
		// callers pass a copy whenever the real stack must stay as it was.
		while (!success && !error) {
			topState = tempStack.peek().intValue();
			action = this.parser.getAction(topState, nextTokenId);

			// Action codes read here are 0 shift, 1 reduce, 2 accept and 3 error. Any other code
			// leaves both flags false and the loop runs again with the same top state.
			switch (action[0]) {
			case 2:
				// Accept
				success = true;
				break;
			case 1:
				// Reduce according to the rule stored in action[1]
				this.reduce(tempStack, action[1]);
				break;
			case 0:
				// Shift and continue
				success = true;
				// A shift pushes the target state on the head of the deque. The head is what peek
				// and pop use as the top of the stack.
				tempStack.push(action[1]);
				break;
			case 3:
				// Error
				error = true;
				break;
			default:
				break;
			}
		}

		return success;
	}

	/**
	 * Tries each insertable token of the goal and returns a placeholder token for the first one with which the parse can continue.
	 */
	private Token tryGoalToken(RecoveryGoal goal, Deque<Integer> tempStack, Token nextToken, Lexer lexer) throws LexerException, IOException {
		Token newToken = null;
		// The next token must belong to the set keyed by the goal's maxCount. The tokens tried for
		// insertion come from the set keyed by its minCount.
		if (tokenSets.get(Integer.valueOf(goal.maxCount)) != null && this.isInTokenSet(nextToken, goal)) {
			int[] candidates;
			int length;
			int index;
			// Candidates are tried in the ascending order that addTokenSet sorted them into. The
			// first insertable one wins.
			for (candidates = tokenSets.get(Integer.valueOf(goal.minCount)), length = candidates.length, index = 0; index < length; ++index) {
				int id = candidates[index];
				newToken = this.createGotoToken(tempStack, id, nextToken, lexer);
				if (newToken != null) {
					return newToken;
				}
			}
		}

		return newToken;
	}

	/**
	 * Checks whether the parser can take the next token, or the token after it, and then reaches a state with a reduction to one
	 * of the recovery goals.
	 */
	private boolean canContinueAfter(Deque<Integer> tempStack, Token nextToken, Lexer lexer) throws LexerException, IOException {
		Deque<Integer> tempDeque = new ArrayDeque<Integer>();
		tempDeque.addAll(tempStack);

		boolean newIdError = this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken));
		if (newIdError) {
			newIdError = false;
			// Rows of the parser's action table are read here with the action kind at index 1 and
			// the rule index at index 2. This is a different layout from the triple returned by
			// getAction.
			int[][] actions = Parser.actionTable[tempDeque.peek()];
			int length = actions.length;

			for (int index = 0; index < length; ++index) {
				int[] appliedRule = actions[index];
				// Only reduce entries count. The token is accepted when any rule reducible from
				// the new top state produces one of the recovery goals.
				if (appliedRule[1] == 1) {
					int[] ruleInfo = this.gotoRow(appliedRule[2]);
					int newSymbol = ruleInfo[0];
					Iterator goalIterator = recoveryGoals.iterator();

					while (goalIterator.hasNext()) {
						RecoveryGoal goal = (RecoveryGoal) goalIterator.next();
						if (goal.id == newSymbol) {
							newIdError = true;
							break;
						}
					}
				}
			}

			// If one token does not reach such a state, a second token is tried on the same
			// advanced stack. The lexer is marked first so that the peek ahead is undone.
			if (!newIdError) {
				Mark lexerMark = lexer.mark();
				Token nextNextToken = this.advanceToken(lexer);
				newIdError = this.runParserActions(tempDeque, this.parser.tokenIndex(nextNextToken));
				if (newIdError) {
					newIdError = false;
					int[][] nextActions = Parser.actionTable[tempDeque.peek()];
					int nextLength = nextActions.length;

					for (int nextIndex = 0; nextIndex < nextLength; ++nextIndex) {
						int[] appliedRule2 = nextActions[nextIndex];
						if (appliedRule2[1] == 1) {
							int[] ruleInfo2 = this.gotoRow(appliedRule2[2]);
							int newSymbol2 = ruleInfo2[0];
							Iterator goalIterator2 = recoveryGoals.iterator();

							while (goalIterator2.hasNext()) {
								RecoveryGoal goal2 = (RecoveryGoal) goalIterator2.next();
								if (goal2.id == newSymbol2) {
									newIdError = true;
									break;
								}
							}
						}
					}
				}

				// Resetting here puts the lexer back where it was after the extra token was read
				// for lookahead.
				lexer.reset(lexerMark);
			}
		}

		return newIdError;
	}

	/**
	 * Collects the goals of <code>goalSet</code> which may be substituted for <code>state</code>.
	 *
	 * @param state the state being considered
	 * @param goalSet the goals to check
	 * @return the matching goals
	 */
	private Set<RecoveryGoal> goalsForState(State state, Set<RecoveryGoal> goalSet) {
		Set<RecoveryGoal> matchingGoals = new LinkedHashSet<RecoveryGoal>();
		for (RecoveryGoal goal : goalSet) {
			if (this.goalMatchesState(goal, state)) {
				matchingGoals.add(goal);
			}
		}
		return matchingGoals;
	}

	/**
	 * If there is a token we can insert so that we can reduce to <code>goal</code> and continue on <code>alphabet</code>, map the goal
	 * to the missing token that we can insert in this case.
	 *
	 * @param alphabet the next token
	 * @param stack a stack of state (integer table) indices
	 * @param goalSet a set of goals which are attempted
	 * @param lexer the lexer to use
	 *
	 * @throws IOException If there is an IO-Error while trying to peek the next Token
	 * @throws LexerException If the next Token can't be read in from the lexer.
	 *
	 * @return A mapping between a recovery goal and a possible insertion
	 */
	private Map<RecoveryGoal, Integer> goalTokenMap(Token alphabet, ArrayDeque<Integer> stack, Set<RecoveryGoal> goalSet, Lexer lexer) throws IOException, LexerException {
		// This is a HashMap, so the iteration order of its keySet is not defined. The goal that
		// firstGoal picks from it does not follow the order in which goals were registered.
		Map<RecoveryGoal, Integer> goalTokenMap = new HashMap<RecoveryGoal, Integer>();
		for (RecoveryGoal goal : goalSet) {
			// If it's possible to reduce to this goal, try and see whether it's
			// possible to get anywhere by inserting a token
			if (tokenSets.get(Integer.valueOf(goal.maxCount)) != null && this.isInTokenSet(alphabet, goal)) {
				int[] candidates = tokenSets.get(Integer.valueOf(goal.minCount));
				int length = candidates.length;

				for (int index = 0; index < length; ++index) {
					int token = candidates[index];
					if (this.canReduceToWith(stack, goal.id, token, alphabet, lexer)) {
						goalTokenMap.put(goal, Integer.valueOf(token));
						break;
					}
				}
			}
		}

		return goalTokenMap;
	}

	/**
	 * Does the given token appear in the goal's token set?
	 *
	 * @param currToken the token
	 * @param goal the goal
	 *
	 * @return <code>true</code> if there is a match otherwise <code>false</code>
	 */
	private boolean isInTokenSet(Token currToken, RecoveryGoal goal) {
		int currTokenId = this.parser.tokenIndex(currToken);
		// Requires a token set to be registered for the goal's maxCount. Callers check for it
		// first.
		int[] ids = tokenSets.get(Integer.valueOf(goal.maxCount));
		int length = ids.length;

		boolean isInTokenSet = false;
		for (int index = 0; index < length; ++index) {
			int id = ids[index];
			if (id == currTokenId) {
				isInTokenSet = true;
				break;
			}
		}

		return isInTokenSet;
	}

	private String describeList(List list) {
		StringBuffer buf = new StringBuffer();
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof List) {
				buf.append(this.describeList((List) obj));
			} else if (obj instanceof Token) {
				buf.append(this.tokenText((Token) obj));
			} else if (obj instanceof TextNode) {
				buf.append(this.nodeText((TextNode) obj));
			} else {
				// Anything that is neither a list, a token nor a text node is written with a
				// marker prefix instead of being skipped.
				buf.append("Internal ERROR: " + obj.toString());
			}
		}

		return buf.toString();
	}

	private String nodeText(TextNode node) {
		return node.toString();
	}

	private String tokenText(Token token) {
		return token.getText();
	}

	/**
	 * Produces a text position representing a single token
	 *
	 * @param token the token
	 * @return the position
	 */
	private TextPosition positionOf(Token token) {
		return new TextPosition(token.getPos(), token.getLine(), token.getPosEnd(), token.getLineEnd());
	}

	/**
	 * Applies a text position to a node
	 *
	 * @param node the node
	 * @param textPosition the position
	 */
	private void applyPosition(ATextSyntaxError node, TextPosition textPosition) {
		// Y coordinates hold lines and X coordinates hold columns.
		node.setLine(textPosition.getStartYPos());
		node.setLineEnd(textPosition.getEndYPos());
		node.setPos(textPosition.getStartXPos());
		node.setPosEnd(textPosition.getEndXPos());
	}

	/**
	 * Produces a text position representing an entire set of states and tokens
	 *
	 * @param states the states
	 * @param tokens the tokens
	 * @return the position
	 */
	private TextPosition spanOf(LinkedList<State> states, LinkedList<Token> tokens) {
		TextPosition span = new TextPosition();

		boolean foundStartPosition = false;
		// Get start and end from list of states and stack
		if (states != null) {
			for (State state : states) {
				// The end is overwritten for every state, so the last state with a position gives
				// the end. The start comes from the first state that has one.
				this.extendEnd(state.items, span);
				if (!foundStartPosition) {
					foundStartPosition = this.extendStart(state.items, span);
				}
			}
		}

		// Get end position from tokens
		this.extendEnd(tokens, span);
		
		// Get start position from tokens if we couldn't get it from the state list or still have bad values
		if (!foundStartPosition || (span.getStartXPos() == -1) || (span.getStartYPos() == -1)) {
			this.extendStart(tokens, span);
		}

		return span;
	}

	/**
	 * Extends the given span using a token or list of tokens
	 *
	 * @param items an item
	 * @param span the span
	 */
	private void extendEnd(Object items, TextPosition span) {
		if (items instanceof List) {
			List list = (List) items;
			if (!list.isEmpty()) {
				// Only the last element of a list is looked at, searched recursively, for the end.
				this.extendEnd(list.get(list.size() - 1), span);
			}
		} else if (items instanceof TextNode) {
			TextNode node = (TextNode) items;
			span.setEndPos(node.getPosEnd(), node.getLineEnd());
		}

		return;
	}

	/**
	 * Extends the given span using a start position from a token or list of tokens
	 *
	 * @param items an item
	 * @param span the span
	 * @return whether a start position was set
	 */
	private boolean extendStart(Object items, TextPosition span) {
		if (items instanceof List) {
			List list = (List) items;
			if (!list.isEmpty()) {
				// Only the first element of a list is looked at for the start. An empty list at
				// any level yields no start.
				return this.extendStart(list.get(0), span);
			} else {
				return false;
			}
		} else if (items instanceof TextNode) {
			TextNode node = (TextNode) items;
			short startXpos = node.getPos();
			short startYpos = node.getLine();
			// If both start positions are 0, replace them with 1
			if ((startXpos == 0) && (startYpos == 0)) {
				startXpos = 1;
				startYpos = 1;
			}
			span.setStartPos(startXpos, startYpos);
			
			return true;
		}

		return false;
	}

	/**
	 * Pops states off the state stack until <code>state</code> is found, in which case that state is left on the stack
	 *
	 * @param state the top state
	 *
	 * @return the removed states
	 *
	 * @throws ParserException If there is a problem while fetching the last state.
	 * @throws LexerException If the Lexer Grammar is wrong somehow.
	 * @throws IOException If there is an IO-Error while fetching the last state.
	 */
	private LinkedList<State> popStatesAbove(State state) throws ParserException, LexerException, IOException {
		// Move back the state iterator until we find the top state of the state we are trying to recover from
		LinkedList<State> states = new LinkedList<State>();
		
		// Walks the parser's state iterator backwards until it reaches the given state, compared
		// by identity, not equality. addFirst keeps the removed states in their original stack
		// order, oldest first.
		for (State nextState = (State) this.parser.stateIterator.previous(); nextState != state; nextState = (State) this.parser.stateIterator.previous()) {
			states.addFirst(nextState);
		}
		
		// Push the state on the top again
		this.parser.pushState(state.index, state.items);
		
		// Remove states beyond where we showed the error
		while (this.parser.stateIterator.hasNext()) {
			this.parser.stateIterator.next();
			this.parser.stateIterator.remove();
		}

		return states;
	}

	/**
	 * Receives the states taken from the parser; does nothing.
	 *
	 * @param states the states
	 */
	private void discardStates(LinkedList<State> states) {
	}

	/**
	 * Returns the first goal from a set of goals
	 *
	 * @param goals goals
	 * @return the first goal
	 */
	private RecoveryGoal firstGoal(Set<RecoveryGoal> goals) {
		// Both branches return the first element in the set's iteration order. For a LinkedHashSet
		// this is the order of insertion.
		if (goals.size() == 1) {
			return goals.iterator().next();
		} else {
			return goals.iterator().next();
		}
	}

	/**
	 * Can we reduce to <code>nonterminal</code> from <code>states</code> when <code>nextToken</code> is on the input stream used by
	 * <code>lexer</code>?
	 *
	 * @param states the state stack
	 * @param nonterminal the nonterminal being reduced to
	 * @param nextToken the next token to consume
	 * @param lexer the lexer to use
	 *
	 * @return whether can reduce
	 */
	private boolean canReduceTo(ArrayDeque<Integer> states, int nonterminal, Token nextToken, Lexer lexer) throws IOException, LexerException {
		// Make a copy of the state stack
		Deque tempDeque = ((ArrayDeque) states).clone();

		// Get the state we'd get to if we reduced with the nonterminal
		int gotoState = this.parser.getGoto((Integer) tempDeque.peek(), nonterminal);

		// Push it as the new top state
		tempDeque.push(gotoState);

		// Look at the token after the next one
		Mark lexerMark = lexer.mark();
		// The token after the next one is read even when only one token of lookahead is used. The
		// mark is reset on every path.
		Token newToken = this.advanceToken(lexer);

		// Try to find if we actually have a state to continue the parse
		boolean reducible = false;

		// Depending on whether we're looking at one or two tokens, check the two token
		// sequence
		if (this.lookaheadTwo) {
			// Can we reduce with the next and the current token?
			reducible = this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken)) && this.runParserActions(tempDeque, this.parser.tokenIndex(newToken));

			if (reducible) {
				// We can reduce!
				lexer.reset(lexerMark);
				return true;
			}
		} else {
			// Can we reduce with the next token?
			reducible = this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken));

			if (reducible) {
				// We can reduce!
				lexer.reset(lexerMark);
				return true;
			}
		}

		// Reset the lexer
		lexer.reset(lexerMark);
		return false;
	}

	/**
	 * Can we reduce to <code>nonterminal</code> from <code>states</code> when we insert token <code>alphabet</code> with
	 * <code>nextToken</code> on the input stream used by <code>lexer</code>?
	 *
	 * @param states the state stack
	 * @param nonterminal the nonterminal
	 * @param alphabet the symbol to insert
	 * @param nextToken the next token to consume
	 * @param lexer the lexer to use
	 *
	 * @return whether can reduce
	 */
	private boolean canReduceToWith(ArrayDeque<Integer> states, int nonterminal, int alphabet, Token nextToken, Lexer lexer) throws IOException,
			LexerException {
		// Make a copy of the state stack
		Deque tempDeque = ((ArrayDeque) states).clone();

		// Get the state we'd get to if we reduced with the nonterminal
		int gotoState = this.parser.getGoto((Integer) tempDeque.peek(), nonterminal);

		// Push it as the new top state
		tempDeque.push(gotoState);

		// Look at the token after the next one
		Mark lexerMark = lexer.mark();
		Token newToken = this.advanceToken(lexer);

		// Try to find if we actually have a state to continue the parse
		boolean reducible = false;

		// Depending on whether we're looking at one or two tokens, check the two token
		// sequence
		if (this.lookaheadTwo) {
			// Can we reduce with the next and the current token?
			reducible = this.runParserActions(tempDeque, alphabet) && this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken))
					&& this.runParserActions(tempDeque, this.parser.tokenIndex(newToken));

			if (reducible) {
				// We can reduce!
				lexer.reset(lexerMark);
				return true;
			}
		} else {
			// Can we reduce with the next and the current token?
			reducible = this.runParserActions(tempDeque, alphabet) && this.runParserActions(tempDeque, this.parser.tokenIndex(nextToken));

			if (reducible) {
				// We can reduce!
				lexer.reset(lexerMark);
				return true;
			}
		}

		// Reset the lexer
		lexer.reset(lexerMark);
		return false;
	}

	/**
	 * Applies the reduce to <code>states</code> and returns the next state
	 *
	 * @param states the state stack
	 * @param ruleIndex the rule to reduce by
	 *
	 * @return the next state
	 */
	private int reduce(Deque<Integer> states, int ruleIndex) {
		int topState = states.peek().intValue();
		int[] ruleInfo = this.gotoRow(ruleIndex);

		// Now remove symbols and discard states
		for (int i = 0; i < ruleInfo[1]; ++i) {
			topState = states.pop().intValue();
		}

		// The goto is looked up from the state left exposed after popping, not from the state that
		// was popped last.
		topState = this.parser.getGoto(states.peek().intValue(), ruleInfo[0]);

		states.push(topState);
		return topState;
	}

	/**
	 * Returns the table entry for a rule: the produced nonterminal and the number of symbols to pop
	 *
	 * @param ruleIndex the rule to be used
	 * @return the table entry
	 */
	private int[] gotoRow(int ruleIndex) {
		return gotoTable[ruleIndex];
	}

	/**
	 * Is the given token in the follow set or token set of a recovery goal
	 *
	 * @param currToken current token to check
	 * @return true if in goal set false if not.
	 */
	private boolean isRecoveryToken(Token currToken) {
		int currTokenId = this.parser.tokenIndex(currToken);
		for (RecoveryGoal goal : recoveryGoals) {
			// A token counts if it is in any goal's follow set or in the set keyed by that goal's
			// maxCount. This assumes every goal's maxCount has a registered token set.
			if (goal.getFollowSet().contains(Integer.valueOf(currTokenId))) {
				return true;
			}

			int[] ids = tokenSets.get(Integer.valueOf(goal.maxCount));
			for (int i = 0; i < ids.length; ++i) {
				int id = ids[i];
				if (id == currTokenId) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Determine whether a goal may be substituted for a state
	 *
	 * @param goal the goal currently being investigated
	 * @param state the state being considered
	 * @return <code>true</code> if the goal matches the state and <code>false</code> otherwise
	 */
	private boolean goalMatchesState(RecoveryGoal goal, State state) {
		// A goal applies to a state when the state's index is listed among the goal's predecessor
		// states.
		return goal.getNonterminalPrecessor().contains(state.index);
	}

	/**
	 * Records the current syntax error or extends the pending one.
	 *
	 * @param tempToken The token whose position is used for the error.
	 * @param prevToken The token whose position is used when <code>tempToken</code> is EOF.
	 * @param lexer The lexer to peek at the next token.
	 * @param parseState The state the parser was left in.
	 * @param lineNumber The rule index passed by the parser.
	 * @param curEntryState Current entry state.
	 * @param nextElemIdent The ID for the next element.
	 *
	 * @return A start node if the end of the input was reached, otherwise <code>null</code>.
	 *
	 * @throws LexerException Whenever the based Lexer throws an exception.
	 * @throws IOException   Whenever the based Lexer throws an IO Exception.
	 */
	private Start recordSyntaxError(Token tempToken, Token prevToken, Lexer lexer, int parseState, int lineNumber, int curEntryState, TTkIdentifier nextElemIdent) throws LexerException, IOException {
		Start start = null;

		// The name of the rule for the entry point goes into the error message.
		String invalidRule = Parser.names[Parser.entryStates[curEntryState]];
		TTkIdentifier posid;
		if (this.firstError == null) {
			ArrayList<TTkIdentifier> rules = new ArrayList<TTkIdentifier>();
			rules.add(new TTkIdentifier(invalidRule));

			posid = new TTkIdentifier("SYNTAX_ERROR");
			this.firstError = new ATextSyntaxError(posid, rules, nextElemIdent);

			// Normally the error covers the given token. At EOF the other token's range is used,
			// and if there is none, a zero-width position at the EOF token.
			if (!(tempToken instanceof EOF)) {
				this.firstError.setPos(tempToken.getPos());
				this.firstError.setLine(tempToken.getLine());
				this.firstError.setPosEnd(tempToken.getPosEnd());
				this.firstError.setLineEnd(tempToken.getLineEnd());
			} else if (prevToken != null) {
				this.firstError.setPos(prevToken.getPos());
				this.firstError.setLine(prevToken.getLine());
				this.firstError.setPosEnd(prevToken.getPosEnd());
				this.firstError.setLineEnd(prevToken.getLineEnd());
			} else {
				this.firstError.setPos(tempToken.getPos());
				this.firstError.setLine(tempToken.getLine());
				this.firstError.setPosEnd(tempToken.getPos());
				this.firstError.setLineEnd(tempToken.getLine());
			}

		} else {
			// Keep extending the error to include new tokens we are discarding
			if ((tempToken.getLineEnd() != 0) && (tempToken.getPosEnd() != 0)) {
				this.firstError.setPosEnd(tempToken.getPosEnd());
				this.firstError.setLineEnd(tempToken.getLineEnd());
			}
		}

		// Advance to the next token
		if (lexer.peek() instanceof EOF) {
			this.flushFirstError();
			start = this.buildEofStart((EOF) lexer.peek());
		} else {
			lexer.next();
		}

		return start;
	}

	/**
	 * If there is a pending syntax error, close it off and add it to the list of syntax errors
	 */
	void flushFirstError() {
		// Clears the pending error after adding it, so calling this again has no effect.
		if (this.firstError != null) {
			this.syntaxErrors.add(this.firstError);
			this.firstError = null;
		}
	}

	/**
	 * Gets all recorded errors.
	 *
	 * @return List of all recorded errors.
	 */
	ArrayList<PSyntaxError> getSyntaxErrors() {
		// Returns the live list: later recoveries keep adding to it until reset is called.
		return this.syntaxErrors;
	}

	/**
	 * Generates a start node with an unrecognised element holding the remaining parser stack, used when the end of the input is
	 * reached during error recovery.
	 *
	 * @param eof The current eof token.
	 *
	 * @throws LexerException Whenever the based Lexer throws an Exception.
	 * @throws IOException Whenever the based Lexer throws an IO Exception.
	 *
	 * @return The start node.
	 */
	private Start buildEofStart(EOF eof) throws LexerException, IOException {
		AAspect aspectElement = new AAspect();
		LinkedList<TextNode> textNode = this.collectTextNodes();

		AUnrecognisedElem elem = new AUnrecognisedElem();
		// Everything left on the parser stack ends up in one unrecognised element.
		elem.setTextNode(textNode);

		LinkedList<PElem> elemList = new LinkedList<PElem>();
		elemList.add(elem);

		// Add pending elements
		for (Node node : this.pendingNodes) {
			// Element nodes found on the stack follow the unrecognised element, in stack order.
			// pendingNodes persists until reset, so nodes from earlier calls are included as well.
			elemList.add((PElem) node);
		}

		aspectElement.setElem(elemList);

		Start startNode = new Start(aspectElement, eof);
		// The start node gets this same list object, not a copy.
		startNode.setSyntaxErrorList(this.syntaxErrors);
		return startNode;
	}

	/**
	 * Returns the present value of the parser stack as a list of texts; elements are collected as pending nodes
	 *
	 * @return the list of text nodes
	 */
	private LinkedList<TextNode> collectTextNodes() {
		LinkedList<TextNode> textNodes = new LinkedList<TextNode>();
		LinkedList<State> parserStack = this.parser.snapshotStates();

		for (int indexParser = 0; indexParser < parserStack.size(); indexParser++) {
			if (parserStack.get(indexParser).items != null) {
				// Only the first item of each state is looked at. A list is split into element
				// nodes, kept aside, and text nodes; any other entry in that list is cast to
				// TextNode.
				if (parserStack.get(indexParser).items.get(0) instanceof LinkedList) {
					for (Node node : (LinkedList<Node>) parserStack.get(indexParser).items.get(0)) {
						if (node instanceof PElem) {
							this.pendingNodes.add(node);
						} else {
							textNodes.add((TextNode) node);
						}
					}
				} else if (parserStack.get(indexParser).items.get(0) instanceof TextNode) {
					textNodes.add((TextNode) parserStack.get(indexParser).items.get(0));
				}
			}
		}

		return textNodes;
	}

	/**
	 * Add a recovery goal
	 *
	 * @param name name of the recovery
	 * @param id id of the recovery
	 * @param startSet start set for the recovery
	 * @param followSet follow set for the recovery
	 * @param min min id
	 * @param max max id
	 */
	public static void addRecoveryDeclaration(String name, int id, int[] startSet, int[] followSet, int min, int max) {
		// Goals are static and shared by every instance. The LinkedHashSet keeps registration
		// order and drops duplicates by RecoveryGoal equality.
		recoveryGoals.add(new RecoveryGoal(name, id, startSet, followSet, min, max));
	}

	/**
	 * Set the gotoTable from the parser itself.
	 *
	 * @param gotoTable gotoTable
	 */
	public static void setGotoMap(int[][] gotoTable) {
		// The table is static, so every instance uses the last table set. gotoRow fails until this
		// has been called.
		ErrorRecovery.gotoTable = gotoTable;
	}

	/**
	 * Copy the position from some states to the given node
	 *
	 * @param states the states
	 * @param textNode node to which the position should be copied
	 */
	private void copyPosition(List<State> states, TextNode textNode) {
		if (textNode == null) {
			return;
		}

		if (states == null) {
			return;
		}

		// Where reductions have been made, we can get the position from the reduction
		boolean firstFound = false;
		for (State state : states) {
			LinkedList partialSubtree;

			// Where the first item is a list, every TextNode in it updates the position.
			if (state.items.get(0) instanceof LinkedList) {
				partialSubtree = (LinkedList) state.items.get(0);

				// Add positions found here to the node
				for (Object item : partialSubtree) {
					if (item instanceof TextNode) {
						TextNode tempNode = (TextNode) item;
						// The first node met sets the end. Every node met overwrites the start, so
						// the last node gives the start. This expects the states and items to run
						// from the end of the text to its start.
						if (!firstFound) {
							// Mark that we've found the first textnode
							firstFound = true;

							// The first node found gives the end position
							textNode.setPosEnd(tempNode.getPosEnd());
							textNode.setLineEnd(tempNode.getLineEnd());
						}

						textNode.setPos(tempNode.getPos());
						textNode.setLine(tempNode.getLine());
					}
				}
			}
			// If there are no reductions, we'll just have a base token which we can get the position from
			else if (state.items.get(0) instanceof TextNode) {
				TextNode tempNode = (TextNode) state.items.get(0);
				if (!firstFound) {
					firstFound = true;
					textNode.setPosEnd(tempNode.getPosEnd());
					textNode.setLineEnd(tempNode.getLineEnd());
				}

				textNode.setPos(tempNode.getPos());
				textNode.setLine(tempNode.getLine());
			}
		}
	}

	/**
	 * Copy the position from some states to the first node of the given list
	 *
	 * @param states the states
	 * @param returnedToken the list whose first element receives the position
	 */
	private void copyPositionFrom(List<State> states, LinkedList returnedToken) {
		this.copyPosition(states, (TextNode) returnedToken.get(0));
	}

	/**
	 * <b>buildGoalNodes</b><br>
	 * Given a goal and the list of parser state built during the recovery, build AST objects describing the goal
	 *
	 * @param goal Goal to build
	 * @param removedStates State list corresponding to the logic which leads to the goal
	 * @return List of nodes that can be pushed to the parser stack, or <code>null</code> for other goals.
	 */
	private ArrayList buildGoalNodes(RecoveryGoal goal, List<State> removedStates) {
		// Goal ids not listed here produce null nodes.
		switch (goal.id) {
		case 5:
			return this.buildFuncCall(removedStates);
		case 6:
			return this.buildFbInvocation(removedStates);
		case 18:
			return this.buildExpression(removedStates);
		default:
			return null;
		}
	}

	/**
	 * <b>buildFuncCall</b><br>
	 * Create PSfcFuncCall corresponding to the given states
	 *
	 * @param removedStates State list corresponding to the logic which leads to the goal
	 * @return List of nodes that can be pushed to the parser stack.
	 */
	ArrayList buildFuncCall(List<State> removedStates) {
		ArrayList goalList = new ArrayList();

		PStatement funcCall = CreatorFunctions.createPSfcFuncCall(removedStates);
		goalList.add(funcCall);

		this.copyPosition(removedStates, funcCall);

		// Apply error visitor to all new elements
		this.applyVisitor(funcCall);

		return goalList;
	}

	/**
	 * <b>buildFbInvocation</b><br>
	 * Create PSfcFbInvocation corresponding to the given states
	 *
	 * @param removedStates State list corresponding to the logic which leads to the goal
	 * @return List of nodes that can be pushed to the parser stack.
	 */
	ArrayList buildFbInvocation(List<State> removedStates) {
		ArrayList goalList = new ArrayList();

		PStatement fbInvocation = CreatorFunctions.createPSfcFbInvocation(removedStates);
		goalList.add(fbInvocation);

		this.copyPosition(removedStates, fbInvocation);

		// Apply error visitor to all new elements
		this.applyVisitor(fbInvocation);

		return goalList;
	}

	/**
	 * <b>buildExpression</b><br>
	 * Create PExpression corresponding to the given states
	 *
	 * @param removedStates State list corresponding to the logic which leads to the goal
	 * @return List of nodes that can be pushed to the parser stack.
	 */
	ArrayList buildExpression(List<State> removedStates) {
		ArrayList goalList = new ArrayList();

		PExpression expression = CreatorFunctions.createPExpression(removedStates);
		goalList.add(expression);

		this.copyPosition(removedStates, expression);

		// Apply error visitor to all new elements
		this.applyVisitor(expression);

		return goalList;
	}

	/**
	 * Does the given text node have a negative text position?
	 *
	 * @param node node to check
	 *
	 * @return True if there is no position
	 */
	private boolean hasNoPosition(TextNode node) {
		// A -1 in any of the four fields counts as no position, and such errors are not added to
		// the list.
		if ((node.getPos() == -1) || (node.getPosEnd() == -1) || (node.getLine() == -1) || (node.getLineEnd() == -1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Apply the error recovery visitor to a node
	 *
	 * @param node node to apply to
	 */
	private void applyVisitor(TextNode node) {
		node.apply(new ErrorRecoveryVisitor());
	}

	/**
	 * Apply the error recovery visitor to all nodes
	 *
	 * @param list The LinkedList of TextNodes.
	 */
	private void applyVisitorToAll(LinkedList<TextNode> list) {
		for (TextNode node : list) {
			this.applyVisitor(node);
		}
	}

	private class ErrorRecoveryVisitor extends DepthFirstAdapter {
		/**
		 * <b>defaultIn</b><br>
		 *
		 * Looks at nodes without a position; no inline type applies to them
		 */
		@Override
		public void defaultIn(Node node) {
			// Set output var
			TextNode textNode = (TextNode) node;
			// Only nodes that lack a position are given an inline type. Nodes that already have
			// one are left alone.
			if (textNode == null || !hasNoPosition(textNode)) {
				return;
			}

			// No inline type is kept for any node class, so a placeholder node is left as built.
			return;
		}
	}
}

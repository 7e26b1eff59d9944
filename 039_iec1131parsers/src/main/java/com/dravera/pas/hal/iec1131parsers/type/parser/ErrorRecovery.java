/*
 * Recovers an LR parser from syntax errors so that parsing can go on, and records each problem as
 * an ATextSyntaxError or AGraphSyntaxError in syntaxErrors. For each error, recover() first tries
 * resynchronisation: it replays the parser's action and goto tables on copies of the state-id
 * stack, then inserts a token, jumps to a declared nonterminal goal, or deletes input up to a sync
 * token. On success it rewrites the parser's state list through popStateTo and may push tokens
 * back into the lexer. When nothing fits, a pending error grows one skipped token at a time until
 * EOF, where it is committed and a fallback Start tree is built from the parser's leftover states.
 * The static goal, token-set and goto tables must be filled through addRecoveryDeclaration,
 * addTokenSet and setGotoMap first. Every lookahead probe marks the lexer and resets it
 * afterwards, so probing consumes no input.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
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
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Recover from syntax errors during parsing.
 * Encapsulates a parser and manages error recovery.
 */
public class ErrorRecovery {
	/**
	 * Nodes gathered for the fallback tree: text nodes that applyVisitor finds without a full
	 * position, and PElem nodes found by collectUnrecognised. Only the PElem entries reach
	 * buildStart's output. Cleared by reset.
	 */
	LinkedList<Node> analysis = new LinkedList<>();

	/**
	 * Recorded errors in the order they were found; getSyntaxErrors and buildStart hand out this
	 * same list object.
	 */
	private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<>();

	/**
	 * Non-null while tokens are being skipped. recover then goes straight to createPendingError
	 * and stops trying stack recovery until the error is committed.
	 */
	private PSyntaxError pendingError;
	Parser parser;

	/**
	 * Shared by all instances. Insertion order is kept, so sets built by filtering it, and
	 * pickGoal on those sets, favour the earliest-declared goal.
	 */
	static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<RecoveryGoal>();
	/**
	 * Indexed by production number: row[0] is the left-hand nonterminal and row[1] the number of
	 * states popped on reduce, as read by reduce and canReduceAhead.
	 */
	static int[][] gotoMap = null;
	/**
	 * Maps a set id to a sorted array of token indices; RecoveryGoal.recoverySet and insertSet are
	 * keys into it.
	 */
	private static final HashMap<Integer, int[]> tokenSets = new HashMap<Integer, int[]>();
	private static final boolean DEBUG_TRACE = false;
	private static final boolean DEBUG_DUMP = false;
	/**
	 * Token indices where deletion may stop and try to resync. Built lazily on the first recover
	 * because it depends on the parser type.
	 */
	private Set<Integer> syncTokens = null;
	/**
	 * When true, goto probes must also accept the token after current. It is set for ST, VAR,
	 * TYPE, LD and SFC parsers.
	 */
	private boolean checkTwoTokens = false;

	/**
	 * The parser is shared rather than copied: recovery reads its tables and rewrites its state
	 * list in place.
	 */
	ErrorRecovery(Parser parser) {
		this.parser=parser;
	}
	
	/**
	 * The token objects are built only to obtain their index from parser.tokenIndex, so the texts
	 * passed to the constructors do not affect the set. Each parser type adds its own block-ending
	 * keywords on top of the shared semicolon and POU-ending tokens.
	 */
	private void initSyncTokens() {
		syncTokens = new LinkedHashSet<>();
		if(parser.getParserType().equals(ParserType.VAR) ||
			parser.getParserType().equals(ParserType.ST) ||
			parser.getParserType().equals(ParserType.TYPE) ||
			parser.getParserType().equals(ParserType.LD) ||
			parser.getParserType().equals(ParserType.SFC)
				) {
			TTkSemicolon token = new TTkSemicolon(";");
			syncTokens.add(parser.tokenIndex(token));
		}
		if(parser.getParserType().equals(ParserType.IL)||
			parser.getParserType().equals(ParserType.ST)||
			parser.getParserType().equals(ParserType.LD)||
			parser.getParserType().equals(ParserType.SFC)) {
			TTkEndFunction fun = new TTkEndFunction("END_FUNCTION");
			syncTokens.add(parser.tokenIndex(fun));
			
			TTkEndFb fb = new TTkEndFb("END_FUNCTION_BLOCK");
			syncTokens.add(parser.tokenIndex(fb));
			
			TTkEndProgram program = new TTkEndProgram("END_PROGRAM");
			syncTokens.add(parser.tokenIndex(program));
		}
		if(parser.getParserType().equals(ParserType.ST)) {
			checkTwoTokens = true;
			TTkEndIf ifTk = new TTkEndIf("END_IF");
			syncTokens.add(parser.tokenIndex(ifTk));
			TTkEndCase caseTk = new TTkEndCase("END_CASE");
			syncTokens.add(parser.tokenIndex(caseTk));
			TTkEndWhile while_ = new TTkEndWhile("END_WHILE");
			syncTokens.add(parser.tokenIndex(while_));
			TTkEndRepeat repeat = new TTkEndRepeat("END_REPEAT");
			syncTokens.add(parser.tokenIndex(repeat));
			TTkEndFor for_ = new TTkEndFor("END_FOR");
			syncTokens.add(parser.tokenIndex(for_));
		}
		if(parser.getParserType().equals(ParserType.VAR)) {
			checkTwoTokens = true;
			TTkEndVar var = new TTkEndVar("END_VAR");
			syncTokens.add(parser.tokenIndex(var));
		}
		if(parser.getParserType().equals(ParserType.TYPE)) {
			checkTwoTokens = true;
			TTkEndType endType = new TTkEndType("END_TYPE");
			syncTokens.add(parser.tokenIndex(endType));
			TTkEndStruct endStruct = new TTkEndStruct("END_STRUCT");
			syncTokens.add(parser.tokenIndex(endStruct));
		}
		if(parser.getParserType().equals(ParserType.LD)) {
			checkTwoTokens = true;
			TTkEndRung rungTk = new TTkEndRung("END_RUNG");
			syncTokens.add(parser.tokenIndex(rungTk));
		}
		if(parser.getParserType().equals(ParserType.SFC)) {
			checkTwoTokens = true;
			TTkEndAction actionTk = new TTkEndAction("END_ACTION");
			syncTokens.add(parser.tokenIndex(actionTk));
			TTkEndTransition transition = new TTkEndTransition("END_TRANSITION");
			syncTokens.add(parser.tokenIndex(transition));
			TTkEndStep stepTk = new TTkEndStep("END_STEP");
			syncTokens.add(parser.tokenIndex(stepTk));
		}

	}

	/**
	 * Clears per-parse results only. syncTokens and checkTwoTokens stay, because they depend only
	 * on the parser type.
	 */
	void reset() {
		analysis.clear();
		syntaxErrors.clear();
		pendingError = null;
	}

	/**
	 * Recover when we get a syntax error
	 * @return a Start object for the text parsed so far, or null if the parse/lookahead continues
	 */
	Start recover(Token state, Token error, Lexer lexer, int lookAhead, int dollar, int pushed) throws ParserException, LexerException, IOException {

		// LD parsers try element-level graphical recovery first. On success null is returned so
		// parsing resumes; otherwise text recovery runs below.
		if(parser.getParserType().equals(ParserType.LD))
			if( tryLdRecovery(state, error, lexer)) return null;
		
		Start rval = null;
		
		// Must come before recoverStack, which reads syncTokens.
		if(syncTokens == null) initSyncTokens();

		// For SFC the identifier of the next element (an identifier followed by a dollar) is
		// copied into every text error recorded for this recovery. findNextStrict rewinds the
		// lexer, so nothing is consumed.
		var expiratedIdentifier = (TTkIdentifier) null;
		if(parser.getParserType().equals(ParserType.SFC)) {
			Token found = findNextStrict(state, lexer);
			if(Objects.nonNull(found)) expiratedIdentifier = new TTkIdentifier(found.getText());
		}
		// With a pending error already open, stack recovery is skipped and one more token is
		// swallowed into that error.
		if (pendingError != null || !recoverStack(error, lexer, lookAhead, dollar, pushed, expiratedIdentifier)) {
			rval = createPendingError(state, error, lexer, lookAhead, dollar, pushed, expiratedIdentifier);
		}
		return rval;
	}

	/**
	 * LD recovery works per graphical element delimited by dollar tokens. It rewinds to the first
	 * state that can take the next element, or recover into it, and records one graphical error
	 * per element name. Returns false when no next element exists before EOF, or when the only state
	 * cannot resume.
	 */
	private boolean tryLdRecovery(Token state, Token error, Lexer lexer) throws LexerException, IOException, ParserException {
		
		boolean recovered = false;
		// Non-strict search returns the dollar that opens the next identifier-dollar pair, or null
		// when EOF comes first.
		Token nextPos = findNext(state, lexer);
		if(Objects.isNull(nextPos)) return recovered;
		Token found = null;
		LinkedList<State> states = parser.stateList();
		ignoreStates(states);
		// stackOf keeps list order, so the head of stack is the first state of the list and each
		// pop drops it in step with the loop.
		ArrayDeque<Integer> stack = stackOf(states);
		// Placeholder identifier that stands in for an element name: canRecoverAt tests it ahead
		// of nextPos, and it is pushed into the lexer when that test passes.
		var expiratedIdentifier = new TTkIdentifier("__athshlanu o earraid");
		
		for(State st : states) {
			boolean canAccept = canAccept(stack, parser.tokenIndex(nextPos));
			boolean canRecover = false;
			if(!canAccept) {
				canRecover = canRecoverAt(stack, error, lexer, expiratedIdentifier, nextPos, null);
			}
			if(canRecover || canAccept) {
				// Truncates the parser to this state and then drains the lexer until its peeked
				// token is the very object findNext returned.
				popStateTo(st);
				if(state!=nextPos) {
					Token current = null;
					while((current=advanceToken(lexer)) != nextPos);
				}
				if(canRecover) {
					// The placeholder is read before nextPos, and the name for the error comes
					// from the element after it.
					lexer.pushBack(expiratedIdentifier);
					found =  findNextStrict(expiratedIdentifier, lexer);
				}
				if(canAccept) {
					found = findNextStrict(nextPos, lexer);
				}
				recovered = true;
				if(Objects.nonNull(found)) {
					addGraphicalError(found.getText());
				}
				break;
			}
			
			else if(states.indexOf(st)+1 >= states.size()) {
				stack.pop();
				continue;
			}

			
			else {
				// This branch runs when the first state cannot resume; it keeps the state after
				// it. Without a state after it nothing is recovered here.
				popStateTo(states.get(states.indexOf(st)+1));
				// nextPos is pushed back so the parser reads it again after the rewind. The error
				// is named after the element that follows it.
				lexer.pushBack(nextPos);
				recovered = true;
				found = findNextStrict(findNext(nextPos, lexer), lexer);
				if(Objects.nonNull(found)) addGraphicalError(found.getText());
				states = parser.stateList();
				ignoreStates(states);
				break;
			}
			
		}
		return recovered;
	}
	
	private Token findNext(Token state, Lexer lexer) throws LexerException, IOException {
		return findNextToken(state, lexer, false);
	}
	
	private Token findNextStrict(Token state, Lexer lexer) throws LexerException, IOException {
		return findNextToken(state, lexer, true);
	}
	
	/**
	 * Walks dollar-delimited elements until it finds a token pair of identifier then dollar.
	 * Example: with input "$ foo $", starting at the first "$", strict mode returns foo and
	 * non-strict mode returns that first "$". The lexer is reset before every return.
	 */
	private Token findNextToken(Token state, Lexer lexer, boolean strict) throws LexerException, IOException {
		Token found = null;
		Lexer.Mark lexState = lexer.mark();
		Token current = state;
		if(!(current instanceof TTkDollar)) {
			current = skipToDollar(lexer, current);
		}
		// Two-token window; when it does not match, the search jumps to the next dollar from the
		// second token and refills the window.
		Token firstPos = advanceToken(lexer);
		Token secondPos = advanceToken(lexer);
		boolean done = false;
		while (!done) {
			// Any EOF means no complete element lies ahead, so the search gives up and restores
			// the lexer.
			if(current instanceof EOF || firstPos instanceof EOF || secondPos instanceof EOF) {
				lexer.reset(lexState);
				return null;
			}
			if(firstPos instanceof TTkIdentifier && secondPos instanceof TTkDollar) {
				done = true;
			}
			else {
				current = skipToDollar(lexer, secondPos);
				firstPos = advanceToken(lexer);
				secondPos = advanceToken(lexer);
			}
		}
		lexer.reset(lexState);
		if(done && strict) {
			found = firstPos;
		}
		else {
			found=current;
		}
		return found;
	}

	/**
	 * Records at most one graphical error per element name; later calls with the same name are
	 * ignored.
	 */
	private void addGraphicalError(String found) {
		Optional<PSyntaxError> graphErr = syntaxErrors.stream().filter(error->{
			if(error instanceof AGraphSyntaxError) {
				return ((AGraphSyntaxError) error).getPosId().getText().equals(found);
			}
			return false;	
			}).findAny();
		if(!graphErr.isPresent()) syntaxErrors.add(new AGraphSyntaxError (new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"),new TTkIdentifier(found)));
	}

	/**
	 * Returns current itself when it is already a dollar or EOF; otherwise it advances until one
	 * is peeked.
	 */
	private Token skipToDollar(Lexer lexer, Token current) throws LexerException, IOException {
		while(!(current instanceof TTkDollar) && !(current instanceof EOF)) {
			current = advanceToken(lexer);
		}
		return current;
	}
	
	/**
	 * Sorts the caller's array in place and replaces any earlier set stored under the same id.
	 */
	public static void addTokenSet(int tkSet, int[] set) {
		Arrays.sort(set);
		tokenSets.put(tkSet, set);
	}

	/**
	 * Panic-mode loop over the input, where state is the error token. Tokens in a goal's follow or
	 * recovery set trigger tryGoals. Sync tokens are tested for resumption, first from the full
	 * stack and then down it. Any other token is added to deleted and skipped. The loop stops on
	 * success or at EOF.
	 */
	private boolean recoverStack(Token state, Lexer lexer, int lookAhead, int dollar, int pushed, TTkIdentifier expiratedIdentifier) throws ParserException, LexerException, IOException {
		boolean recovered = false;
		boolean reachedEOF = false;
		LinkedList<State> states = parser.stateList();
		ignoreStates(states);
		Token current = lexer.peek();
		LinkedList<Token> deleted = new LinkedList<>();
		// save position to reset if no recovery possible
		Lexer.Mark lexState = lexer.mark();

		while (!recovered && !reachedEOF) {
			
			// isRecoverable is true when the token is in some goal's follow set or recovery set.
			if(isRecoverable(current)) {
				recovered = tryGoals(state, lexer, recovered, states, current, deleted, expiratedIdentifier);
			}
			
			if(!recovered) {
				
				if(syncTokens.contains(parser.tokenIndex(current))) {
					Token currentSync = current;
					Lexer.Mark syncState = lexer.mark();
					current = advanceToken(lexer);
					// Checks whether the full stack accepts the sync token followed by the token
					// after it.
					recovered = canRecoverAt(stackOf(states), state, lexer, currentSync, current, deleted);
					if(recovered) {
						addDeleteError(state, currentSync, deleted, null, expiratedIdentifier);
						// Rewinds to the mark taken while the sync token was current, so the
						// parser reads the sync token again.
						lexer.reset(syncState);
						break;
					}
					else {
						// The sync token is treated as deleted before deeper states are tried;
						// canRecoverAt removes it again if one of them accepts it.
						deleted.add(currentSync);
						recovered = tryDeleteSequence(states, current, state, deleted, lexer, currentSync, syncState, expiratedIdentifier);
					}
				}
				
				else {
					deleted.add(current);
					current = advanceToken(lexer);
				}
			}
			reachedEOF = (current instanceof EOF);
		}
		// The lexer is rewound only after reaching EOF without success. A successful recovery
		// leaves the lexer where that recovery placed it.
		if (!recovered) {
			if (reachedEOF)
				lexer.reset(lexState);
		}
		return recovered;
	}

	/**
	 * Probes a clone, so stack itself is unchanged. Because canAccept advances the clone on a
	 * shift, current is tested in the configuration reached after currentSync. On success, a
	 * currentSync at the tail of deleted is taken off again, since it will be parsed after all.
	 * deleted may be null.
	 */
	private boolean canRecoverAt(ArrayDeque<Integer> stack, Token state, Lexer lexer, Token currentSync,
			Token current, LinkedList<Token> deleted) throws ParserException, LexerException, IOException {
		ArrayDeque<Integer> stackCopy = stack.clone();
		if(canAccept(stackCopy, parser.tokenIndex(currentSync)) && canAccept(stackCopy, parser.tokenIndex(current))) {
			if(deleted!=null && deleted.size() > 0 &&deleted.getLast() == currentSync) {
				deleted.removeLast();
			}
			return true;
		}
		return false;
	}

	/**
	 * For each state from the error outward it tries, in order: continuing with nothing inserted,
	 * inserting a token from a goal's insert set, jumping to a reachable goal, and inserting a
	 * carrier token for a goal. Callers pass recovered as false.
	 */
	private boolean tryGoals(Token state, Lexer lexer, boolean recovered, LinkedList<State> states, Token current,
			LinkedList<Token> deleted, TTkIdentifier expiratedIdentifier) throws ParserException, LexerException, IOException {
		// see if we can insert something to satisfy the goal of 
		// something farther down the stack.  Start with the stack at the error and work up.
		ArrayDeque<Integer> stack = stackOf(states);

		// states and stack advance together: each pop of stack below matches the loop moving to
		// the next state.
		for (State st : states) {
			// if there are reductions we may encounter farther in the look ahead, insert
			// nothing in hopes they will fix the error
			if (canReduceAhead(stack, current, lexer)) {
				recovered = addDeleteError(state, current, deleted, st, expiratedIdentifier);
				break;
			}

			// try to insert a goal-token pair matching the parser's current configuration.
			for (RecoveryGoal goal : recoveryGoals) {
				Token toks = tryGoalTokens(goal, stack, current, lexer);
				if (toks != null) {
					// The inserted token is pushed back so the parser reads it before current.
					lexer.pushBack(toks);
					addGoalError(state, current, deleted, st, goal, toks, expiratedIdentifier);
					recovered = true;
					break;
				}
			}
			if (recovered)
				break;

			// see which goals are viable for this state, alone and conditioned on the first
			// token of look ahead
			Set<RecoveryGoal> viable = goalsForState(st, recoveryGoals);
			Set<RecoveryGoal> reachable = goalsReachable(current, stack, viable, lexer);
			Map<RecoveryGoal, Integer> carriers = tokensForGoals(current, stack, viable, lexer);

			if (reachable.size() > 0) {
				// pick one and insert code to satisfy it, breaking the loop
				addGotoError(state, current, deleted, st, pickGoal(reachable), expiratedIdentifier);
				recovered = true;
				break;
			}

			else if (carriers.size() > 0) {
				insertByMap(state, lexer, states, current, deleted, st, carriers, expiratedIdentifier);
				recovered = true;
				break;
			}
			
			else {
				//check next state
				ArrayDeque<Integer> next = new ArrayDeque<>();
				// Copies the stack and probes the state below the head. canAccept on that copy
				// leaves stack untouched.
				next.addAll(stack);
				next.pop();
				// The loop moves on when the state below cannot take current. When it can, the
				// loop stops without recovering, and recoverStack falls back to deletion.
				if(next.isEmpty() || (!canAccept(next, parser.tokenIndex(current)) ||next.size() == states.size())) {
					stack.pop();
				}
				else {
					break;
				}
			}
		}
		return recovered;
	}
	
	/**
	 * Walks down the stack from the error. At each depth it first retries the sync token plus
	 * current; failing that, it checks whether current and the token after it parse from that
	 * depth. This records either a delete error (rewinding to the sync token) or a generic
	 * malformed error (rewinding to current).
	 */
	private boolean tryDeleteSequence(LinkedList<State> states, Token current, Token state, LinkedList<Token> deleted, Lexer lexer, Token currentSync, Lexer.Mark syncState, TTkIdentifier expiratedIdentifier) throws ParserException, LexerException, IOException {
		
		boolean recovered = false;
		Lexer.Mark currentState = lexer.mark();
		ArrayDeque<Integer> stack = stackOf(states);
		for(State st : states) {
			
			recovered = canRecoverAt(stack, state, lexer, currentSync, current, deleted);
			if(recovered) {
				addDeleteError(state, currentSync, deleted, st, expiratedIdentifier);
				lexer.reset(syncState);
				return recovered;
			}
			else {
				// Clone kept apart from stack, which canAccept would otherwise advance, so the
				// later pop still removes the right state.
				ArrayDeque<Integer> tokenRecoveryStack = stack.clone();
				if(canAccept(tokenRecoveryStack, parser.tokenIndex(current))) {
					Token tokenAhead = advanceToken(lexer);
					if(canAccept(tokenRecoveryStack, parser.tokenIndex(tokenAhead))) {
						addMalformedGenericError(state, current, deleted, st, expiratedIdentifier);
						// Rewinds to the token after the sync token, so the sync token stays
						// deleted.
						lexer.reset(currentState);
						return true;
					}
					else {
						lexer.reset(currentState);
					}
				}
			}
			stack.pop();
		}
		return recovered;
	}
	
	private void addMalformedGenericError(Token state, Token current, LinkedList<Token> deleted, State st, TTkIdentifier expiratedIdentifier)
			throws ParserException, LexerException, IOException {
		// Truncates the parser to st; the states removed are part of what the error spans.
		LinkedList<State> deletedStates = popStateTo(st);
		
		ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, expiratedIdentifier);
		applyPosition(error, positionOf(deletedStates, deleted));
		// As in the other goal, goto, insert and delete helpers, an error lacking any position
		// coordinate, or raised in an LD parser, is dropped.
		if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
	}

	/**
	 * Runs after the inserted token has been pushed back. When nothing was discarded it reports a
	 * plain insert named by the inserted token's class. Otherwise it reports a malformed goal
	 * followed by the classes of the deleted tokens, or by the error token's class when only
	 * states were dropped.
	 */
	private void addGoalError(Token state, Token current, LinkedList<Token> deleted, State st, RecoveryGoal goal, Token toks, TTkIdentifier expiratedIdentifier)
			throws ParserException, LexerException, IOException {
		LinkedList<State> deletedStates = popStateTo(st);

		ATextSyntaxError error;
		List<TTkIdentifier> arguments = new ArrayList<>();
		if(deletedStates.size() == 0 && deleted.size() == 0) {
			// Insert error, print inserted token
			arguments.add(new TTkIdentifier(toks.getClass().getSimpleName()));
			error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments, expiratedIdentifier);
			applyPosition(error, positionOfToken(state));
		}
		else {
			arguments.add(new TTkIdentifier(goal.getName()));
			if(deleted.size() != 0 ) {
				for (Token tk: deleted){
					arguments.add(new TTkIdentifier(tk.getClass().getSimpleName()));
				}
			}
			else {
				arguments.add(new TTkIdentifier(state.getClass().getSimpleName()));

			}
			error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), arguments,expiratedIdentifier);
			if(deletedStates.size() <= 0 && deleted.size() <= 0) {
				applyPosition(error, positionOfToken(current));
			}
			else {
				applyPosition(error, positionOf(deletedStates, deleted));
			}
		}
		if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
	}

	/**
	 * After truncating to st it acts as if goal had just been reduced. A node is built from the
	 * discarded states, and the parser is given the goto state of st on the goal symbol.
	 */
	private void addGotoError(Token state, Token current, LinkedList<Token> deleted, State st, RecoveryGoal goal, TTkIdentifier expiratedIdentifier)
			throws ParserException, LexerException, IOException {
		LinkedList<State> deletedStates = popStateTo(st);

		ATextSyntaxError error;
		List<TTkIdentifier> arguments = new ArrayList<>();
		arguments.add(new TTkIdentifier(goal.getName()));
		
		if(deletedStates.size() == 0 && deleted.size() == 0) {
			// Insert error, print goal
			error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments,expiratedIdentifier);
			applyPosition(error, positionOfToken(state));
		}
		else {
			error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), arguments,expiratedIdentifier);
			if(deletedStates.size() <= 0 && deleted.size() <= 0) {
				applyPosition(error, positionOfToken(current));
			}
			else {
				applyPosition(error, positionOf(deletedStates, deleted));
			}
		}
		if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
		// recoverNode returns null for goal symbols other than 1, 5 and 27, so such goals push the
		// goto state with a null node list.
		ArrayList recoveredNode = recoverNode(goal, deletedStates);
		// combine with state to goto the next state
		parser.pushState(parser.getGoto(st.stateId, goal.symbol), recoveredNode);
	}

	/**
	 * Inserts a carrier token of kind tkSet at current's position, with its end equal to its
	 * start. If the stack built from the passed-in states accepts that token and then current, the
	 * discarded states are pushed back in list order and an insert error is recorded. Otherwise it
	 * behaves like addGotoError. Either way the token is pushed back into the lexer last.
	 */
	private void insertByMap(Token state, Lexer lexer, LinkedList<State> states, Token current, LinkedList<Token> deleted, State st, Map<RecoveryGoal, Integer> carriers, TTkIdentifier expiratedIdentifier)
			throws ParserException, LexerException, IOException {
		// pick one
		RecoveryGoal goal = pickGoal(carriers.keySet());
		// insert syntax error with goal and insertion event
		int tkSet = carriers.get(goal);
		LinkedList<State> deletedStates = popStateTo(st);
		//"annotated insert"
		Token toks = TokenFactory.createToken(tkSet, "__athshlanu o earraid", current.getLine(), current.getPos());
		toks.setLineEnd(current.getLine());
		toks.setPosEnd(current.getPos());
		stackOf(parser.stateList());
		ArrayDeque<Integer> stack = stackOf(states);
		boolean accept = canAccept(stack, tkSet)&& canAccept(stack,parser.tokenIndex(current));
		if(accept) {
			while(!deletedStates.isEmpty()) {
				State st2 = deletedStates.remove(0);
				parser.pushState(st2.stateId, st2.nodes);
			}
			List<TTkIdentifier> arguments = new ArrayList<>();
			arguments.add(new TTkIdentifier(goal.getName()));
			arguments.add(new TTkIdentifier(toks.getClass().getSimpleName()));

			ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), arguments, expiratedIdentifier);
			applyPosition(error, positionOfToken(state));
			if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
		}
		else {
			ArrayList recoveredNode = recoverNode(goal, deletedStates);
			
			// combine with state to goto the next state
			parser.pushState(parser.getGoto(st.stateId, goal.symbol), recoveredNode);
						
			List<TTkIdentifier> arguments = new ArrayList<>();
			arguments.add(new TTkIdentifier(goal.getName()));
			
			ATextSyntaxError error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), arguments, expiratedIdentifier);
			if(deletedStates.size() <= 0 && deleted.size() <= 0) {
				// In SFC, when nothing was discarded and current is a lone "$", the error is
				// placed at the error token rather than on the dollar.
				if(current.getText().length() == 1 && current.getText().charAt(0) == '$' && parser.getParserType().equals(ParserType.SFC)) 
					applyPosition(error, positionOfToken(state));
				else applyPosition(error, positionOfToken(current));
			}
			else {
				applyPosition(error, positionOf(deletedStates, deleted));
			}
			if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
		}
		lexer.pushBack(toks);			
			
	}

	/**
	 * Always moves at least one token, and skips tokens whose tokenIndex is negative, so callers
	 * see only tokens the grammar knows. The returned token is the new lookahead and is not
	 * consumed.
	 */
	private Token advanceToken(Lexer lexer) throws LexerException, IOException {
		do {
			lexer.next();
		} while (parser.tokenIndex(lexer.peek()) < 0);
		return lexer.peek();
	}
	/**
	 * st is null on the first sync path, which leaves the parser's states alone; deletedStates
	 * then stays null and a plain delete error is recorded. When more than one item is discarded
	 * in total (states plus tokens), a generic malformed error is recorded instead. Returns true
	 * in every case.
	 */
	private boolean addDeleteError(Token state, Token current, LinkedList<Token> deleted, State st, TTkIdentifier expiratedIdentifier)
			throws ParserException, LexerException, IOException {
		LinkedList<State> deletedStates = null;
		if (st != null)
			deletedStates = popStateTo(st);
		ATextSyntaxError error;
		List<TTkIdentifier> arguments = new ArrayList<>();
		if(deletedStates != null && deletedStates.size() == 0 && deleted.size() == 0) {
			error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), arguments, expiratedIdentifier);
			applyPosition(error, positionOfToken(state));
		}
		else {
			if(deletedStates !=null && deletedStates.size()+deleted.size() > 1)
				error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, expiratedIdentifier);
			else error = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), arguments, expiratedIdentifier);
			applyPosition(error, positionOf(deletedStates,deleted));
		}
		if(!hasNoPosition(error) && !parser.getParserType().equals(ParserType.LD)) syntaxErrors.add(error);
		return true;
	}

	/**
	 * offerLast keeps list order, so peek returns the first state of the list.
	 */
	private ArrayDeque<Integer> stackOf(LinkedList<State> states) {
		ArrayDeque<Integer> rval = new ArrayDeque<>();
		for (State st : states) {
			rval.offerLast(st.stateId);
		}
		return rval;
	}

	/**
	 * Keeps the viable goals for which a goto from the head state, followed by acceptance of
	 * current (and the next token when checkTwoTokens is set), succeeds. Order is preserved.
	 */
	private Set<RecoveryGoal> goalsReachable(Token current, ArrayDeque<Integer> stack, Set<RecoveryGoal> viable,
			Lexer lexer) throws IOException, LexerException {
		Set<RecoveryGoal> rval = new LinkedHashSet<>();

		// try to make a goto and see if it accepts some token
		for (RecoveryGoal goal : viable) {
			if (canGotoAndAccept(stack, goal.symbol, current, lexer))
				rval.add(goal);
		}
		return rval;
	}

	/**
	 * Probes a copy: symbol, then current, then the token after current must be accepted one after
	 * another. Only then does it create the annotated token, located at current and ending where
	 * it starts. The lexer is reset before returning.
	 */
	private Token insertToken(Deque<Integer> stack, int symbol, Token current, Lexer lexer) throws IOException, LexerException {
		Token rval = null;
		ArrayDeque<Integer> stackCopy = new ArrayDeque<>();
		Lexer.Mark state = lexer.mark();
		stackCopy.addAll(stack);
		//look ahead one
		Token oneAhead = advanceToken(lexer);
		if (canAccept(stackCopy, symbol) 
				&& canAccept(stackCopy, parser.tokenIndex(current))
				&& canAccept(stackCopy, parser.tokenIndex(oneAhead))) {
			try {
				// "annotated insert"
				rval = TokenFactory.createToken(symbol, "__athshlanu o earraid", current.getLine(), current.getPos());
			} catch (LexerException e) {
				lexer.reset(state);
				e.printStackTrace();
			}
			rval.setLineEnd(current.getLine());
			rval.setPosEnd(current.getPos());
		}

		lexer.reset(state);
		return rval;
	}
			
	/** Try to make the parser accept a token in the current configuration of the given stack, without consuming input */
	private boolean canAccept(Deque<Integer> stack, int current) {
		boolean done = false;
		boolean rval = false;
		while (!done) {
			int[] action = parser.getAction(stack.peek(), current);
			switch (action[0]) {
			case 2: { // accept
				done = true;
				rval = true;
				break;
			}
			
			case 1: { // reduce
				reduce(stack, action[1]);
				break;
			}
			case 3: { // error
				done = true;
				break;
			}
			case 0: { // shift
				rval = true;
				done = true;
				stack.push(action[1]);	// shift the symbol onto the stack
			}
			}
		}
		return rval;

	}

	/**
	 * Applies only when current lies in the goal's recovery set. Insert-set symbols are tried in
	 * ascending index order (addTokenSet sorts them), and the first one insertToken accepts is
	 * returned.
	 */
	private Token tryGoalTokens(RecoveryGoal goal, Deque<Integer> stack, Token current, Lexer lexer) throws LexerException, IOException {
		Token toks = null;
		if (tokenSets.get(goal.recoverySet) != null && tokenInRecoverySet(current, goal)) {
			for (int symbol : tokenSets.get(goal.insertSet)) {
				toks = insertToken(stack, symbol, current, lexer);
				if (toks != null) {
					return toks;

				}
			}
		}
		return toks;
	}

	/**
	 * Uses a copy of the stack. After accepting current, it scans the action table row of the
	 * resulting state for reduce entries (row[1] == 1) whose production, looked up in gotoMap via
	 * row[2], has a goal symbol as its left-hand side. Example: a reduce to production p with
	 * gotoMap[p][0] equal to a goal's symbol returns true straight away. Without one, the same
	 * test is repeated after also accepting the next token.
	 */
	private boolean canReduceAhead(Deque<Integer> stack, Token current, Lexer lexer) throws LexerException, IOException {
		Deque<Integer> stackCopy = new ArrayDeque<>();
		stackCopy.addAll(stack);

		boolean rval = canAccept(stackCopy, parser.tokenIndex(current));
		if (rval) {
			// don't advance if it's just a shift in the current configuration
			rval = false;
			for (int[] row : Parser.actionTable[stackCopy.peek()]) {
				if (row[1] == 1) { // reduce action
					int lhs = tableRow(row[2])[0];
					for (RecoveryGoal goal : recoveryGoals) {
						if (goal.symbol == lhs) {
							rval = true;
							break;
						}
					}
				}
			}

			if (!rval) {
				// try the next token
				Lexer.Mark state = lexer.mark();
				Token next = advanceToken(lexer);
				rval = canAccept(stackCopy, parser.tokenIndex(next));
				if (rval) {
					// only advance when next token causes a reduction and not a shift
					rval = false;
					for (int[] row : Parser.actionTable[stackCopy.peek()]) {
						if (row[1] == 1) { // reduce action
							int lhs = tableRow(row[2])[0];

							for (RecoveryGoal goal : recoveryGoals) {
								if (goal.symbol == lhs) {
									rval = true;
									break;
								}
							}
						}
					}
				}
				// Rewinds the one-token lookahead so the check consumes nothing.
				lexer.reset(state);
			}
		}
		return rval;
	}

	/**
	 * Keeps the goals whose predecessor-state set contains this state's id.
	 */
	private Set<RecoveryGoal> goalsForState(State state, Set<RecoveryGoal> recoveryGoals) {
		Set<RecoveryGoal> rval = new LinkedHashSet<>();
		for (RecoveryGoal goal : recoveryGoals) {
			if (precedesState(goal, state)) {
				rval.add(goal);
			}
		}

		return rval;
	}

	/**
	 * Maps each viable goal whose recovery set holds current to the first insert-set symbol that
	 * works after a goto on the goal. The result is a HashMap, so pickGoal's choice among these
	 * keys follows hash order rather than declaration order.
	 */
	private Map<RecoveryGoal, Integer> tokensForGoals(Token current, ArrayDeque<Integer> stack, Set<RecoveryGoal> viable, Lexer lexer)
			throws IOException, LexerException {
		Map<RecoveryGoal, Integer> rval = new HashMap<>();
		for (RecoveryGoal goal : viable) {
			if (tokenSets.get(goal.recoverySet) != null && tokenInRecoverySet(current, goal)) {
				for (int symbol : tokenSets.get(goal.insertSet)) {
					if (canGotoAcceptPair(stack, goal.symbol, symbol, current, lexer)) {
						rval.put(goal, symbol);
						break;
					}
				}
			}
		}
		return rval;
	}

	private boolean tokenInRecoverySet(Token current, RecoveryGoal goal) {
		int currentIndex = parser.tokenIndex(current);
		boolean rval = false;
		for (int toks : tokenSets.get(goal.recoverySet)) {
			if (toks == currentIndex) {
				rval = true;
				break;
			}
		}
		return rval;
	}

	private String textOf(List list) {
		StringBuffer rval = new StringBuffer();
		for (Object o : list) {
			if (o instanceof List) {
				rval.append(textOf((List) o));
			} else if (o instanceof Token) {
				rval.append(textOfToken((Token) o));
			} else if (o instanceof TextNode) {
				rval.append(textOfNode(((TextNode) o)));
			} else {
				rval.append("Internal ERROR: " + o.toString());
			}
		}
		return rval.toString();
	}

	private String textOfNode(TextNode tn) {
		return tn.toString();
	}

	private String textOfToken(Token o) {
		return o.getText();
	}

	/**
	 * Start and end are taken from the token itself; applyPosition maps the X values to pos and
	 * the Y values to line.
	 */
	private TextPosition positionOfToken(Token current) {
		TextPosition tp = new TextPosition(current.getPos(), current.getLine(),current.getPosEnd(), current.getLineEnd());
		return tp;
	}
	private void applyPosition(ATextSyntaxError syntaxError, TextPosition tp) {
		syntaxError.setLine(tp.getStartYPos());
		syntaxError.setLineEnd(tp.getEndYPos());
		syntaxError.setPos(tp.getStartXPos());
		syntaxError.setPosEnd(tp.getEndXPos());
	}

	/**
	 * The end comes from the last node of each state in turn and then from the last deleted token,
	 * so the latest non-empty source wins. The start comes from the first state holding a text
	 * node, otherwise from the first deleted token. Example: states spanning 3:5 to 3:9 plus a
	 * deleted token at 4:1 to 4:3 give 3:5 to 4:3.
	 */
	private TextPosition positionOf(LinkedList<State> states, LinkedList<Token> deleted) {
		TextPosition rval = new TextPosition();
		boolean found = false;
		if (states != null)
			for (State st : states) {
				extendEnd(st.nodes, rval);
				if(!found) found = setStart(st.nodes, rval);
			}

		extendEnd(deleted, rval);
		if(found && rval.getStartXPos() != -1 && rval.getStartYPos() != -1) return rval;
		else setStart(deleted, rval);

		return rval;
	}

	/**
	 * Follows the last element of nested lists down to a text node; empty lists and other objects
	 * leave the end as it was.
	 */
	private void extendEnd(Object deleted, TextPosition rval) {
		if (deleted instanceof List) {
			List l = (List) deleted;
			if (!l.isEmpty())
				extendEnd(l.get(l.size() - 1), rval);
		} else if (deleted instanceof TextNode) {
			TextNode obj = (TextNode) deleted;
			rval.setEndPos(obj.getPosEnd(), obj.getLineEnd());
		}
	}
	
	/**
	 * Follows the first element of nested lists. A 0/0 position is turned into 1/1. Returns false
	 * when no text node is reached.
	 */
	private boolean setStart(Object node, TextPosition pos) {
		if (node instanceof List) {
			List l = (List) node;
			if(!l.isEmpty())
				return setStart(l.get(0), pos);
		} else if(node instanceof TextNode){
			TextNode obj = (TextNode) node;
			short min_pos = obj.getPos();
			short min_line = obj.getLine();
			if(min_pos == 0 && min_line == 0) {
				min_pos = 1;
				min_line = 1;
			}
			pos.setStartPos(min_pos, min_line);
			return true;

		}
		return false;
	}
	/**
	 * Walks the parser's tokenIterator backwards, collecting states until it meets state by
	 * identity; each earlier one is added at the front, so the list keeps forward order. The
	 * target must lie behind the iterator. The target is then pushed again, and every entry after
	 * the iterator is removed.
	 */
	private LinkedList<State> popStateTo(State state) throws ParserException, LexerException, IOException {
		LinkedList<State> states = new LinkedList<>();
		State st = (State) parser.tokenIterator.previous();
		while (st != state) {
			states.addFirst(st);
			st = (State) parser.tokenIterator.previous();
		}
		parser.pushState(state.stateId, state.nodes);// swap in last good state
		while (parser.tokenIterator.hasNext()) {
			parser.tokenIterator.next();
			parser.tokenIterator.remove(); // remove versions of future states
		}
		return states;
	}

	private void ignoreStates(LinkedList<State> states) {
	}

	/**
	 * Returns the first goal in the set's iteration order.
	 */
	private RecoveryGoal pickGoal(Set<RecoveryGoal> goals) {
		if (goals.size() == 1) {
			return goals.iterator().next();
		}

		return goals.iterator().next();
	}

	/**
	 * Simulates the goal having just been reduced: it pushes the goto of the head state on goalLHS
	 * onto a copy. It then probes current, and also the next token when checkTwoTokens is set. The
	 * next token is read in both modes, and the lexer is reset on every path.
	 */
	private boolean canGotoAndAccept(ArrayDeque<Integer> stack, int goalLHS, Token current, Lexer lexer) throws IOException, LexerException {
		ArrayDeque<Integer> stackCopy = stack.clone();
		int state = parser.getGoto(stackCopy.peek(), goalLHS);
		stackCopy.push(state);
		Lexer.Mark save = lexer.mark();
		Token next = advanceToken(lexer);
		if(checkTwoTokens) {
			if (canAccept(stackCopy, parser.tokenIndex(current)) && canAccept(stackCopy, parser.tokenIndex(next))) {
				lexer.reset(save);
				return true;
			}
		}
		else if (canAccept(stackCopy, parser.tokenIndex(current))) {
			lexer.reset(save);
			return true;
		}
		lexer.reset(save);
		return false;
	}

	/**
	 * Same probe as canGotoAndAccept, but the token kind acceptables must be accepted before
	 * current.
	 */
	private boolean canGotoAcceptPair(ArrayDeque<Integer> stack, int goalLHS, int acceptables, Token current, Lexer lexer) throws IOException, LexerException {
		ArrayDeque<Integer> stackCopy = stack.clone();
		int state = parser.getGoto(stackCopy.peek(), goalLHS);
		stackCopy.push(state);
		Lexer.Mark save = lexer.mark();
		Token next = advanceToken(lexer);
		if(checkTwoTokens) {
			if (canAccept(stackCopy, acceptables) && canAccept(stackCopy, parser.tokenIndex(current)) && canAccept(stackCopy, parser.tokenIndex(next))) {
				lexer.reset(save);
				return true;
			}
		}
		else if (canAccept(stackCopy, acceptables) && canAccept(stackCopy, parser.tokenIndex(current))) {
			lexer.reset(save);
			return true;
		}
		lexer.reset(save);
		return false;
	}

	/**
	 * Example: for a gotoMap row {5, 2}, two states are popped and goto(newHead, 5) is pushed and
	 * returned.
	 */
	private int reduce(Deque<Integer> stack, int table) {
		// reduce to the table row's nonterminal
		int top = stack.peek();

		int[] tableRow = tableRow(table);
		for (int i = 0; i < tableRow[1]; i++) {
			stack.pop();
		}

		// grab the "state" now at the top of the stack and push a new state
		int in = parser.getGoto(stack.peek(), tableRow[0]);

		stack.push(in);
		return in;
	}

	private int[] tableRow(int in) {
		return gotoMap[in];
	}

	/**
	 * True when the token's index lies in any goal's follow set or recovery set.
	 */
	private boolean isRecoverable(Token state) {
		int tk = parser.tokenIndex(state);
		for (RecoveryGoal goal : recoveryGoals) {
			if (goal.getFollowSet().contains(tk)) {
				return true;
			} else {
				for (int refreshmentToken : tokenSets.get(goal.recoverySet)) {
					if (refreshmentToken == tk) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean precedesState(RecoveryGoal goal, State state) {
		return goal.getNonterminalPrecessor().contains(state.stateId);
	}

	/**
	 * On first use it opens a SYNTAX_ERROR located at state, or at current when state is EOF, or
	 * at state's start when current is also null. Later calls only extend the end to state's end,
	 * and only when both end coordinates are non-zero. At EOF the error is committed and the
	 * fallback tree returned; otherwise one token is consumed and null tells the parser to
	 * continue.
	 */
	private Start createPendingError(Token state, Token current, Lexer lexer, int la, int dl, int pb, TTkIdentifier expiratedIdentifier)
			throws LexerException, IOException {

		Start rval = null;
		String errString = Parser.literals[Parser.productionLengths[pb]];
		if (pendingError == null) {
			List<TTkIdentifier> arguments = new ArrayList<>();
			arguments.add(new TTkIdentifier(errString));
			TTkIdentifier identifier = new TTkIdentifier("SYNTAX_ERROR");
			pendingError = new ATextSyntaxError(identifier, arguments, expiratedIdentifier);
			if (!(state instanceof EOF)) {
				pendingError.setPos(state.getPos());
				pendingError.setLine(state.getLine());
				pendingError.setPosEnd(state.getPosEnd());
				pendingError.setLineEnd(state.getLineEnd());
			} else if (current != null) {

				pendingError.setPos(current.getPos());
				pendingError.setLine(current.getLine());
				pendingError.setPosEnd(current.getPosEnd());
				pendingError.setLineEnd(current.getLineEnd());

			} else {
				pendingError.setPos(state.getPos());
				pendingError.setLine(state.getLine());
				pendingError.setPosEnd(state.getPos());
				pendingError.setLineEnd(state.getLine());
			}
		} else {
			if (state.getLineEnd() != 0 && state.getPosEnd() != 0) {
				pendingError.setPosEnd(state.getPosEnd());
				pendingError.setLineEnd(state.getLineEnd());
			}

		}

		if (lexer.peek() instanceof EOF) {
			commitPendingError();

			rval = buildStart((EOF) lexer.peek());
		} else {
			lexer.next();
		}
		return rval;
	}

	/**
	 * Clearing pendingError makes the next recover attempt stack recovery again.
	 */
	void commitPendingError() {
		if (pendingError != null) {
			syntaxErrors.add(pendingError);
			pendingError = null;
		}
	}

	ArrayList<PSyntaxError> getSyntaxErrors() {
		return syntaxErrors;
	}

	/**
	 * collectUnrecognised runs first because it adds PElem nodes to analysis, which the loop below
	 * then copies into the tree after the single unrecognised element.
	 */
	private Start buildStart(EOF eof) throws LexerException, IOException {
		/*
		 * aspect
		 * 	| unrecognised_elem
		 * 		{Aspect unrecognised_elem elem.*
		 */
		AAspect aspect = new AAspect();
		LinkedList<TextNode> unrecognizedElem = collectUnrecognised();	
		AUnrecognisedElem unrecognised = new AUnrecognisedElem();
		unrecognised.setTextNode(unrecognizedElem);
		LinkedList<PElem> elem = new LinkedList<>();
		elem.add(unrecognised);
		for(Node node: analysis){
			if(node instanceof PElem) elem.add((PElem) node);
		}
		aspect.setElem(elem);
		Start start = new Start(aspect,eof);
		start.setSyntaxErrorList(syntaxErrors);
		return start;
	}

	/**
	 * Only the first node of each state is examined. A list contributes its PElem entries to
	 * analysis and its other entries, cast to TextNode, to the result; a lone TextNode is added
	 * directly.
	 */
	private LinkedList<TextNode> collectUnrecognised() {
		LinkedList<TextNode> rval = new LinkedList<>();
		LinkedList<State> states = parser.stateList();
		for(int i =0;i <states.size();i++) {
			if(states.get(i).nodes != null) {
				if(states.get(i).nodes.get(0) instanceof LinkedList) {
					LinkedList<Node> elems = (LinkedList<Node>) states.get(i).nodes.get(0);
					for(Node node:elems) {
						if(node instanceof PElem) {
							analysis.add(node);
							continue;
						}
						rval.add((TextNode) node);
					}
				}
				else if(states.get(i).nodes.get(0) instanceof TextNode) {
					rval.add((TextNode) states.get(i).nodes.get(0));
				}
			}

		}
		
		return rval;
	}
	
	/**
	 * add a recovery declaration to the static recoveryGoals list
	 */
	public static void addRecoveryDeclaration(String name, int goal, int[] thevoid, int[] theghost, int theVoid, int theGhost) {
		recoveryGoals.add(new RecoveryGoal(name, goal, thevoid, theghost, theVoid, theGhost));		
	}

	/**
	 * Must be set before any simulated reduce, since reduce and canReduceAhead read it through
	 * tableRow.
	 */
	public static void setGotoMap(int[][] gotoMap) {
		ErrorRecovery.gotoMap = gotoMap;
	}
	
	/**
	 * Sets the node's start from the first text node and its end from the last one found; states
	 * are read from first to last.
	 */
	private void copyPosition(List<State> states, TextNode node) {
		if(Objects.isNull(node) || Objects.isNull(states)) return;
		boolean isFirst = false;
		for(State state : states) {
			ArrayList nodes = state.nodes;
			// Only each state's first node is checked; a list there contributes every text node it
			// holds.
			if(nodes.get(0) instanceof LinkedList) {
				for(Object o:(LinkedList) nodes.get(0)) {
					if(o instanceof TextNode) {
						TextNode textNode= (TextNode) o;
						if(!isFirst) {
							isFirst = true;
							node.setPos(textNode.getPos());
							node.setLine(textNode.getLine());
						}
						node.setPosEnd(textNode.getPosEnd());
						node.setLineEnd(textNode.getLineEnd());
					}
				}
			}
			else if (nodes.get(0) instanceof TextNode ) {
				TextNode textNode= (TextNode) nodes.get(0);
				if(!isFirst) {
					isFirst = true;
					node.setPos(textNode.getPos());
					node.setLine(textNode.getLine());
				}
				node.setPosEnd(textNode.getPosEnd());
				node.setLineEnd(textNode.getLineEnd());
			}			
		}
	}
	
	
	/**
	 * Positions are copied onto the list's first element, which must be a TextNode.
	 */
	private void copyPosition(List<State> states, LinkedList token) {
		copyPosition(states, (TextNode) token.get(0));
	}
	
	/**
	 * The returned list becomes the node list passed to parser.pushState alongside the goto state.
	 */
	private ArrayList recoverNode(RecoveryGoal goal, List<State> states) {
		switch(goal.symbol) {
		case 1: // type block
			return recoverTypeBlock(states);
		case 5: // simple type
			return recoverSimpleType(states);
		case 27: // array subrange list
			return recoverSubrange(states);
			default: return null;	
	}
	}
	
	/**
	 * Each recovered result is wrapped in a one-element list. Its span is copied from the
	 * discarded states, and any inner text nodes lacking positions are gathered into analysis.
	 */
	ArrayList recoverSubrange(List<State> states) {
		ArrayList rval = new ArrayList<>();
		LinkedList result = CreatorFunctions.createPArraySubrangeList(states);
		rval.add(result);
		copyPosition(states, result);
		applyVisitorAll(result);
		return rval;
	}
	
	ArrayList recoverSimpleType(List<State> states) {
		ArrayList rval = new ArrayList<>();
		PSimpleType result = CreatorFunctions.createPSimpleType(states);
		rval.add(result);
		copyPosition(states, result);
		applyVisitor(result);
		return rval;
	}

	ArrayList recoverTypeBlock(List<State> states) {
		ArrayList rval = new ArrayList<>();
		PTypeBlock result = CreatorFunctions.createPTypeBlock(states);
		rval.add(result);
		copyPosition(states, result);
		applyVisitor(result);
		return rval;
	}
	
	/**
	 * True when any of the four coordinates is -1.
	 */
	private boolean hasNoPosition(TextNode node) {
		if(node.getPos() != -1 &&
				node.getPosEnd() != -1 &&
				node.getLine() != -1 &&
				node.getLineEnd() != -1) return false;
		return true;
	}

	/**
	 * Collects into analysis every text node lacking a full position; the fallback tree takes only
	 * the element nodes among them.
	 */
	private void applyVisitor(TextNode node) {
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				// Only text nodes reach the superclass hook; other nodes skip it.
				if(node instanceof TextNode) super.defaultIn(node);
			}
			public void outTextNode(TextNode node) {
				// Fully positioned nodes are skipped; only nodes with some coordinate at -1 are
				// collected.
				if(node.getPos() != -1 &&
						node.getPosEnd() != -1 &&
						node.getLine() != -1 &&
						node.getLineEnd() != -1) return;
				analysis.add(node);
			}
		});
	}

	/**
	 * Visits each subrange node separately because the recovered result here is a list rather than
	 * a single node.
	 */
	private void applyVisitorAll(LinkedList<TextNode> result) {
		for(TextNode node:result) {
			applyVisitor(node);
		}
	}
}

/*
 * Repairs syntax errors for a table-driven LR parser that serves several IEC 61131 languages,
 * chosen by the parser's ParserType. On each parse error, recoverParse first tries rung
 * resynchronisation for LD, then scans ahead for sync tokens and runs copies of the state stack
 * through the parser's action table to choose a repair: reduce to a recovery goal, insert a token,
 * or delete tokens. A chosen repair trims the parser's live state list through popStatesAbove and
 * records an ATextSyntaxError or AGraphSyntaxError in syntaxErrors. When nothing fits,
 * reportFirstError keeps one widening SYNTAX_ERROR and skips a token per call, and at end of input
 * builds a Start tree from the text it could not place. The goals, token sets and rule table are
 * static and shared by every instance, so they must be loaded before any recovery runs. Per-parse
 * state lives in instance fields that clearState resets.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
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
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * One instance is bound to one parser and keeps its error list, pending first error and recovered
 * elements across calls until clearState runs.
 */
public class ErrorRecovery
{
   /**
    * Supplies the parser type, token classification, action and goto lookups, the state snapshot
    * and the state iterator that recovery rewrites in place.
    */
   Parser parser;

   /**
    * Package-private, so only parser-package code creates the recovery helper for its own parser.
    */
   ErrorRecovery(Parser parser)
   {
      this.parser = parser;
   }

   // =================================================
   // Configuration
   // =================================================

   static Set<RecoveryGoal> recoveryGoals = new LinkedHashSet<>();

   /**
    * Each row, indexed by rule number, holds the rule's left-hand nonterminal at index 0 and its
    * right-hand-side length at index 1, as ruleInfo and reduceByRule read it. It stays null until
    * setGotoMap is called.
    */
   static int[][] gotoTable = null;

   /**
    * Maps a token-set id to its token codes, each array sorted ascending by addTokenSet. Recovery
    * goals refer to these sets through their trigger and insert ids.
    */
   private static final HashMap<Integer, int[]> tokenSets = new HashMap<>();

   private static final boolean debugEnabled = false;

   private static final boolean traceEnabled = false;

   /**
    * Token codes at which scanning may resynchronise. A null value means initSyncSets has not run
    * yet for this instance.
    */
   private Set<Integer> syncTokens = null;

   /**
    * When true, goal checks also require the token after the lookahead to fit. ST, VAR, TYPE, LD
    * and SFC set it; IL leaves it false.
    */
   private boolean requireLookahead = false;

   /**
    * Builds the sync set as a union of groups chosen by parser type. For ST, for example, it holds
    * the semicolon, END_FUNCTION, END_FUNCTION_BLOCK, END_PROGRAM and the five END_IF to END_FOR
    * closers, and IL gets only the three POU closers.
    */
   private void initSyncSets()
   {
      syncTokens = new LinkedHashSet<>();

      if (parser.getParserType().equals(ParserType.VAR) || parser.getParserType().equals(ParserType.ST)
            || parser.getParserType().equals(ParserType.TYPE) || parser.getParserType().equals(ParserType.LD)
            || parser.getParserType().equals(ParserType.SFC))
      {
         // Each token is built only so classify can turn it into the numeric code the action table
         // uses; the object itself is thrown away.
         TTkSemicolon stSemicolon = new TTkSemicolon(";");
         syncTokens.add(parser.classify(stSemicolon));
      }

      // The closers for functions, function blocks and programs end a whole unit, so the languages
      // that parse unit bodies resynchronise on them.
      if (parser.getParserType().equals(ParserType.IL) || parser.getParserType().equals(ParserType.ST)
            || parser.getParserType().equals(ParserType.LD) || parser.getParserType().equals(ParserType.SFC))
      {
         TTkEndFunction function = new TTkEndFunction("END_FUNCTION");
         syncTokens.add(parser.classify(function));
         TTkEndFb fb = new TTkEndFb("END_FUNCTION_BLOCK");
         syncTokens.add(parser.classify(fb));
         TTkEndProgram program = new TTkEndProgram("END_PROGRAM");
         syncTokens.add(parser.classify(program));
      }

      // The language-specific blocks below also turn on the two-token lookahead check used by
      // canReduceToGoal and canReduceToGoalWithToken.
      if (parser.getParserType().equals(ParserType.ST))
      {
         requireLookahead = true;
         TTkEndIf ttei = new TTkEndIf("END_IF");
         syncTokens.add(parser.classify(ttei));

         TTkEndCase ttec = new TTkEndCase("END_CASE");
         syncTokens.add(parser.classify(ttec));

         TTkEndWhile ttew = new TTkEndWhile("END_WHILE");
         syncTokens.add(parser.classify(ttew));

         TTkEndRepeat ttenr = new TTkEndRepeat("END_REPEAT");
         syncTokens.add(parser.classify(ttenr));

         TTkEndFor ttef = new TTkEndFor("END_FOR");
         syncTokens.add(parser.classify(ttef));
      }

      if (parser.getParserType().equals(ParserType.VAR))
      {
         requireLookahead = true;
         TTkEndVar ttev = new TTkEndVar("END_VAR");
         syncTokens.add(parser.classify(ttev));
      }

      if (parser.getParserType().equals(ParserType.TYPE))
      {
         requireLookahead = true;
         TTkEndType ttet = new TTkEndType("END_TYPE");
         syncTokens.add(parser.classify(ttet));

         TTkEndStruct ttestr = new TTkEndStruct("END_STRUCT");
         syncTokens.add(parser.classify(ttestr));
      }

      if (parser.getParserType().equals(ParserType.LD))
      {
         requireLookahead = true;
         TTkEndRung ttenr = new TTkEndRung("END_RUNG");
         syncTokens.add(parser.classify(ttenr));
      }

      if (parser.getParserType().equals(ParserType.SFC))
      {
         requireLookahead = true;
         TTkEndAction otena = new TTkEndAction("END_ACTION");
         syncTokens.add(parser.classify(otena));
         TTkEndTransition otent = new TTkEndTransition("END_TRANSITION");
         syncTokens.add(parser.classify(otent));
         TTkEndStep otens = new TTkEndStep("END_STEP");
         syncTokens.add(parser.classify(otens));
      }
   }

   // =================================================
   // Instance fields
   // =================================================

   LinkedList<Node> recoveredElems = new LinkedList<Node>();

   /**
    * Errors collected during the parse. getSyntaxErrors hands out this same list, and
    * buildEofStart attaches it to the result tree.
    */
   private ArrayList<PSyntaxError> syntaxErrors = new ArrayList<PSyntaxError>();

   /**
    * A pending generic error. While it is set, recoverParse skips token recovery and only widens
    * this error. flushError moves it into syntaxErrors.
    */
   private PSyntaxError firstError;

   // =================================================
   // Entry points
   // =================================================

   void clearState()
   {
      // Static configuration is left alone; only per-parse results and the pending error are
      // dropped.
      recoveredElems.clear();
      syntaxErrors.clear();
      firstError = null;
   }

   /**
    * Returns null whenever a repair was applied or a token was skipped. It returns a Start only
    * when reportFirstError reaches end of input.
    */
   Start recoverParse(Token token, Token next, Lexer lexer, int stateTos, int symbolTos, int target)
         throws ParserException, LexerException, IOException
   {
      Start ret = null;

      // The LD rung path runs before the sync set is built. A successful rung resync returns at
      // once.
      if (parser.getParserType().equals(ParserType.LD))
      {
         // Rung-based recovery for LD
         if (recoverRung(token, next, lexer))
         {
            return ret;
         }
      }

      // The sync set is built once per instance, on the first recovery that gets past the LD path.
      if (syncTokens == null)
         initSyncSets();

      TTkIdentifier dummy = null;

      // For SFC, each error carries an identifier holding the text of the next marker identifier,
      // the name between two '$' tokens, if one exists.
      if (parser.getParserType().equals(ParserType.SFC))
      {
         Token firstMatch = findMarkerToken(token, lexer);
         if (firstMatch != null)
            dummy = new TTkIdentifier(firstMatch.getText());
      }

      // Once a first error is pending, further errors only widen it. Otherwise token recovery is
      // tried with the lookahead, and reportFirstError runs only if that fails.
      return this.firstError != null || !tryRecoverTokens(next, lexer, stateTos, symbolTos, target, dummy) ? reportFirstError(token, next, lexer, stateTos, symbolTos, target, dummy) : ret;
   }

   /**
    * Resynchronises LD at the next "$ identifier $" marker. It walks the snapshot from the top
    * state down and stops at the first state that can take the marker's '$', either directly or
    * after a pushed-back identifier. Found markers are reported once each as graphical errors.
    */
   private boolean recoverRung(Token token, Token next, Lexer lexer)
         throws LexerException, IOException, ParserException
   {
      boolean handled = false;
      // This is the leading '$' of the next marker; with no marker before end of input, the rung
      // path reports nothing and the caller goes on to token recovery.
      Token firstMatch = findSyncToken(token, lexer);

      if (Objects.isNull(firstMatch))
         return handled;

      Token secondMatch = null;

      // The stack copy puts the first snapshot entry at its head, so each stack.pop below keeps
      // the loop's state aligned with the stack top.
      LinkedList<State> snapshot = parser.snapshotStates();
      resetStateList(snapshot);
      ArrayDeque<Integer> stack = stateStack(snapshot);

      // Identifier pushed into the lexer when a state accepts an identifier followed by the '$'
      // but not the '$' alone.
      TTkIdentifier ident = new TTkIdentifier("__athshlanu o earraid");
      for (State state : snapshot)
      {
         // canShiftOrReduce simulates on this deque in place, so a failed probe can leave
         // reductions on it before the pop below.
         boolean canShiftOrReduce = canShiftOrReduce(stack, parser.classify(firstMatch));
         boolean canDrop = false;
         if (!canShiftOrReduce)
         {
            // canDropTokens works on a clone and checks the identifier and then the '$' in that
            // order. A null deleted list means no token bookkeeping is done.
            canDrop = canDropTokens(stack, next, lexer, ident, firstMatch, null);
         }

         if (canDrop || canShiftOrReduce)
         {
            // Pop stack back to that state
            popStatesAbove(state);

            // Advance to that token
            if (token != firstMatch)
            {
               // The lexer is stepped until its lookahead is the marker token itself, so every
               // token before the marker is skipped.
               do
               {
                  token = advanceToken(lexer);
               }
               while (token != firstMatch);
            }

            // The identifier is pushed back so it is read before the '$'. The marker name for the
            // error is then searched from there.
            if (canDrop)
            {
               lexer.pushBack(ident);
               secondMatch = findMarkerToken(ident, lexer);
            }

            // If both checks passed, this later search wins, so the name comes from the marker
            // after firstMatch.
            if (canShiftOrReduce)
            {
               secondMatch = findMarkerToken(firstMatch, lexer);
            }

            handled = true;
            if (Objects.nonNull(secondMatch))
            {
               // addGraphicalError keeps one error per marker text, so repeated resyncs on the
               // same rung do not duplicate it.
               addGraphicalError(secondMatch.getText());
            }
            break;
         }

         // If no state accepts the sync token, recovery falls back to the next snapshot entry. The
         // tokens up to the sync token are skipped, so the parser reads it next from that state.
         if (!canDrop && !canShiftOrReduce && snapshot.indexOf(state) + 1 < snapshot.size())
         {
            // Pop stack back to next state
            state = snapshot.get(snapshot.indexOf(state) + 1);
            popStatesAbove(state);

            while (token != firstMatch)
               token = advanceToken(lexer);
            handled = true;
            // Reports the marker that follows the next sync point. This chained lookup expects two
            // further markers before end of input.
            addGraphicalError(findMarkerToken(findSyncToken(firstMatch, lexer), lexer).getText());
            resetStateList(parser.snapshotStates());
            break;
         }

         // Moves the probe one state down, to match the next snapshot entry in the loop.
         stack.pop();

      }

      return handled;
   }

   // =================================================
   // Token handling
   // =================================================

   // Find token that marks the resync point
   private Token findSyncToken(Token start, Lexer lexer) throws LexerException, IOException
   {
      // Returns the leading '$' of the next "$ identifier $" triple, or null.
      return findSyncTokenIn(start, lexer, false);
   }

   // Find the identifier that is followed by a '$' marker
   private Token findMarkerToken(Token token, Lexer lexer) throws LexerException, IOException
   {
      // Returns the identifier between the two '$' tokens of the next triple, or null.
      return findSyncTokenIn(token, lexer, true);
   }

   /**
    * Slides a three-token window over the input until it reads '$', identifier, '$'. Example: for
    * "x $ R1 $" it skips x, and the window becomes $, R1, $. It then returns the first '$', or R1
    * when returnSecond is set. The lexer is always reset to its starting mark, so the search
    * consumes nothing.
    */
   private Token findSyncTokenIn(Token start, Lexer lexer, boolean returnSecond) throws LexerException, IOException
   {
      boolean foundFirstMatch = false;
      Lexer.Mark lexerRollbackMark = lexer.mark();
      Token firstToken = start;
      if (!(firstToken instanceof TTkDollar))
         firstToken = skipToDollar(lexer, firstToken);

      // The window's second and third tokens come from the lexer, while the first may be the start
      // token itself.
      Token secondToken = advanceToken(lexer);
      Token thirdToken = advanceToken(lexer);

      // The loop ends only on a match. Any EOF in the window returns null at once.
      while (foundFirstMatch == false)
      {
         if (firstToken instanceof EOF || secondToken instanceof EOF || thirdToken instanceof EOF)
         {
            lexer.reset(lexerRollbackMark);
            return null;
         }

         if (secondToken instanceof TTkIdentifier && thirdToken instanceof TTkDollar)
         {
            foundFirstMatch = true;
         }
         else if (secondToken instanceof TTkDollar)
         {
            // A '$' in the middle slot may open the next triple, so the window shifts by exactly
            // one token.
            firstToken = secondToken;
            secondToken = thirdToken;
            thirdToken = advanceToken(lexer);
         }
         else
         {
            // Otherwise no triple can start inside the window, so scanning jumps to the next '$'
            // after the third token.
            firstToken = skipToDollar(lexer, thirdToken);
            secondToken = advanceToken(lexer);
            thirdToken = advanceToken(lexer);
         }
      }

      // Restoring the mark keeps the probe free of side effects for callers that then step the
      // lexer themselves.
      lexer.reset(lexerRollbackMark);
      if (foundFirstMatch && returnSecond)
         return secondToken;
      return firstToken;
   }

   /**
    * Adds a graphical error for the given marker text unless one with the same position id text is
    * already recorded. Text errors are ignored in that check.
    */
   private void addGraphicalError(String str)
   {
      Optional<PSyntaxError> optional = syntaxErrors.stream().filter((error) -> {
         if (error instanceof AGraphSyntaxError)
         {
            AGraphSyntaxError gsse = (AGraphSyntaxError) error;
            return gsse.getPosId().getText().equals(str) ? true : false;
         }
         return false;
      }).findAny();
      // The first identifier is the fixed error key, and the second carries the marker text.
      if (!optional.isPresent())
         syntaxErrors.add(new AGraphSyntaxError(new TTkIdentifier("SYNTAX_ERROR_GRAPHICAL"), new TTkIdentifier(str)));
   }

   /**
    * Advance to next token where token is $ or EOF
    */
   private Token skipToDollar(Lexer lexer, Token token) throws LexerException, IOException
   {
      // Returns the given token if it is already '$' or EOF; otherwise it steps the lexer until
      // the lookahead is one of them.
      do
      {
         if (token instanceof TTkDollar || token instanceof EOF)
            return token;

         token = advanceToken(lexer);
      }
      while (true);
   }

   // =================================================
   // Configuration of the token sets
   // =================================================

   public static void addTokenSet(int setAddr, int[] values)
   {
      // Sorts the caller's array in place. Insert candidates are then tried from the lowest token
      // code up, and a set stored again under the same id replaces the old one.
      Arrays.sort(values);
      tokenSets.put(setAddr, values);
   }

   // =================================================
   // Core error recovery algorithms
   // =================================================

   private boolean tryRecoverTokens(Token token, Lexer lexer, int stateTos, int symbolTos, int target,
         TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {

      // Scans forward from the lookahead, collecting skipped tokens in deleted, until a goal
      // recovery or sync-token drop succeeds or end of input is reached. Here token is the
      // parser's lookahead, passed in as next by recoverParse.
      boolean handled = false;
      boolean eof = false;

      // Copy parallel states
      LinkedList<State> snapshot = parser.snapshotStates();
      // Kept with the LD path for symmetry; the snapshot itself is what the probes below use.
      resetStateList(snapshot);

      // Lookahead token
      Token next = lexer.peek();

      // Tokens encountered after error recovery point
      LinkedList<Token> deleted = new LinkedList<>();
      // Remember position of error
      Lexer.Mark errorMark = lexer.mark();

      // At least one pass runs even when the lookahead is already EOF, because eof is only updated
      // at the end of each pass.
      while (!handled && !eof)
      {
         // A token in any goal's follow or trigger set gives goal recovery the first chance at the
         // current position.
         if (isSyncToken(next))
         {
            handled = tryGoalRecovery(token, lexer, handled, snapshot, next, deleted, dummy);
         }

         if (!handled)
         {
            // Configured sync tokens get a drop test: can parsing resume at this token with the
            // token after it?
            if (syncTokens.contains(parser.classify(next)))
            {
               Token syncToken = next;

               // The mark sits on the sync token, so resetting to it makes that token the next one
               // the parser reads.
               Lexer.Mark mark = lexer.mark();
               next = advanceToken(lexer);

               // Dropping is first tested from the top state only; deeper states are tried in
               // tryDeleteRecovery.
               handled = canDropTokens(stateStack(snapshot), token, lexer, syncToken, next, deleted);
               if (handled)
               {
                  reportDeletion(token, syncToken, deleted, null, dummy);
                  // Resets the lexer so the sync token is read next; the deleted tokens before it
                  // stay consumed.
                  lexer.reset(mark);
                  break;
               }
               else
               {
                  // The sync token is counted as deleted before the deeper search; canDropTokens
                  // removes it again if it ends up being kept.
                  deleted.add(syncToken);
                  handled = tryDeleteRecovery(snapshot, next, token, deleted, lexer, syncToken, mark, dummy);
               }
            }
            else
            {
               // Continue looking for error recovery point
               deleted.add(next);
               // Tokens that neither trigger a goal nor sync are skipped and recorded for the
               // error span.
               next = advanceToken(lexer);
            }
         }

         // End of input stops the scan even if nothing matched.
         eof = next instanceof EOF;
      }

      if (!handled && eof)
      {
         // On failure, the lexer goes back to the error point, so reportFirstError positions and
         // skips from there.
         lexer.reset(errorMark);
      }

      return handled;
   }

   /**
    * Checks, on a clone, whether syncToken and then next can both be shifted. Example: a state
    * that accepts ';' but then rejects the following IF returns false. On success, a sync token at
    * the end of deleted is removed so it is not reported as dropped.
    */
   private boolean canDropTokens(ArrayDeque<Integer> copiedStack, Token token, Lexer lexer, Token syncToken,
         Token next, LinkedList<Token> deleted) throws ParserException, LexerException, IOException
   {
      // The clone leaves the caller's stack untouched for further probes.
      ArrayDeque<Integer> _copiedStack = copiedStack.clone();
      boolean handled = canShiftOrReduce(_copiedStack, parser.classify(syncToken));

      if (handled)
      {
         // Explicitly try to shift token after sync token
         handled = canShiftOrReduce(_copiedStack, parser.classify(next));
         // Do not count the sync token as deleted
         if (handled)
         {
            // The identity check matters because deleted may end with a different token than the
            // sync token.
            if (deleted != null && deleted.size() > 0)
            {
               if (deleted.getLast() == syncToken)
               {
                  deleted.removeLast();
               }
            }
         }
      }

      return handled;
   }

   /**
    * Walks states from the top of the stack down, trying goal repairs in a fixed order. If the
    * lookahead leads to a goal reduction, the tokens are reported as deleted. Otherwise it tries a
    * goal-specific inserted token, then a direct reduction to a goal allowed in this state, then
    * inserting a token and reducing. The incoming handled flag is false at every call site.
    */
   private boolean tryGoalRecovery(Token token, Lexer lexer, boolean handled, LinkedList<State> snapshot, Token next,
         LinkedList<Token> deleted, TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {

      // Parser stack copies
      ArrayDeque<Integer> stack = stateStack(snapshot);

      // The loop state and the stack top stay aligned because each pass pops exactly once or
      // leaves the loop.
      for (State state : snapshot)
      {
         // canReachGoal works on a copy, so this test does not alter stack.
         if (!canReachGoal(stack, next, lexer))
         {
            // Because we cannot reach a goal, we assume that the
            // parser is in an error state

            RecoveryGoal globalGoal = null;

            // Goals are tried in declaration order. The first goal whose trigger set holds the
            // lookahead and whose insert set gives a fitting token wins.
            for (RecoveryGoal goal : recoveryGoals)
            {
               Token probeToken = findGoalToken(goal, stack, next, lexer);
               if (probeToken != null)
               {
                  // The probe token is pushed back, so the parser reads the inserted token before
                  // the lookahead.
                  lexer.pushBack(probeToken);
                  globalGoal = goal;
                  reportGoalMismatch(token, next, deleted, state, globalGoal, probeToken, dummy);
                  handled = true;
                  break;
               }
            }

            if (!handled)
            {

               // Only goals that list this state's number among their predecessors may be reduced
               // here.
               Set<RecoveryGoal> filteredGoals = goalsForState(state, recoveryGoals);

               // Reduction is accepted if, after the goto for the goal, the lookahead fits, plus
               // the following token when requireLookahead is set.
               Set<RecoveryGoal> filteredGoals2 = filterGoalsByToken(next, stack, filteredGoals, lexer);
               if (filteredGoals2.size() > 0)
               {
                  reportGoalInsert(token, next, deleted, state, firstGoal(filteredGoals2), dummy);

                  handled = true;
                  break;
               }

               // Maps each remaining goal to the lowest insert-set code that makes the reduction
               // fit together with the lookahead.
               Map<RecoveryGoal, Integer> filteredGoals3 = tokensForGoals(next, stack, filteredGoals, lexer);
               if (filteredGoals3.size() > 0)
               {
                  insertTokenRecovery(token, lexer, snapshot, next, deleted, state, filteredGoals3, dummy);

                  handled = true;
                  break;
               }

               // Probes whether the lookahead fits one state lower, without touching the main
               // probe stack.
               ArrayDeque<Integer> tryShiftStack = new ArrayDeque<>();
               tryShiftStack.addAll(stack);
               // Pop current tree node
               tryShiftStack.pop();

               // When the lookahead fits lower down and the simulated depth differs from the
               // snapshot size, the search stops without a repair.
               if (!tryShiftStack.isEmpty() && canShiftOrReduce(tryShiftStack, parser.classify(next)))
               {
                  // Example: with five snapshot states, a probe that ends at depth four stops the
                  // search here, and one that ends at depth five lets it go on down.
                  if (tryShiftStack.size() != snapshot.size())
                  {
                     // Give up current state
                     break;
                  }
               }

               // Go up the tree.
               stack.pop();

            }
            else
            {
               // Reached after a goal-token insertion, which already popped states and reported
               // the error.
               return handled;
            }
         }
         else
         {
            // Discard this token
            handled = reportDeletion(token, next, deleted, state, dummy);
            // The lookahead leads to a goal reduction from this state, so the skipped tokens count
            // as deleted and nothing is inserted.
            break;
         }
      }

      return handled;
   }

   /**
    * Walks states from the top down after a sync token has been deleted. At the first state that
    * takes the sync token and its follower, it resumes at the sync token. At the first state that
    * takes the token after the sync token and the one after that, it resumes just past the sync
    * token and reports a malformed region.
    */
   private boolean tryDeleteRecovery(LinkedList<State> snapshot, Token next, Token token, LinkedList<Token> deleted,
         Lexer lexer, Token syncToken, Lexer.Mark mark, TTkIdentifier dummy)
         throws ParserException, LexerException, IOException
   {
      boolean handled = false;

      // This mark sits on the token after the sync token, while mark sits on the sync token
      // itself.
      Lexer.Mark rollback = lexer.mark();
      // Walk down the state stack looking for a state that accepts the following tokens
      ArrayDeque<Integer> stack = stateStack(snapshot);

      for (State state : snapshot)
      {
         // Success here also removes the sync token from deleted, because it is kept.
         handled = canDropTokens(stack, token, lexer, syncToken, next, deleted);

         if (handled)
         {
            reportDeletion(token, syncToken, deleted, state, dummy);
            // Resuming at the sync token makes the parser read it again from the restored state.
            lexer.reset(mark);
            break;
         }

         // A clone is used so the real probe stack only changes through the pop below.
         ArrayDeque<Integer> tryShiftStack = stack.clone();
         if (canShiftOrReduce(tryShiftStack, parser.classify(next)))
         {
            // This step moves the lexer, so both branches below restore it to rollback.
            Token tryShiftToken = advanceToken(lexer);

            if (canShiftOrReduce(tryShiftStack, parser.classify(tryShiftToken)))
            {
               // The sync token stays in deleted and is skipped, because resuming from rollback
               // starts after it.
               reportMalformedGeneric(token, next, deleted, state, dummy);
               lexer.reset(rollback);
               return true;
            }

            lexer.reset(rollback);
         }

         // Moves down to match the next snapshot entry.
         stack.pop();
      }

      return handled;
   }

   // =================================================
   // Recovery reporting
   // =================================================

   private void reportMalformedGeneric(Token token, Token next, LinkedList<Token> deleted, State state,
         TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {
      // Trims the parser to state. The removed states give the start of the error span, and the
      // deleted tokens usually give its end.
      LinkedList<State> popped = popStatesAbove(state);
      // Generic malformed errors carry no argument list, only the SFC marker identifier when one
      // exists.
      ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, dummy);
      applyPosition(tse, spanOf(popped, deleted));
      if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
         syntaxErrors.add(tse);
   }

   /**
    * Reports a goal repair done by inserting probeToken. With nothing popped or skipped it is an
    * insert error at token. Otherwise it is a malformed error naming the goal and the skipped
    * token classes, or the class of token when nothing was skipped.
    */
   private void reportGoalMismatch(Token token, Token next, LinkedList<Token> deleted, State state, RecoveryGoal goal,
         Token probeToken, TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {
      LinkedList<State> popped = popStatesAbove(state);
      ArrayList args = new ArrayList();
      ATextSyntaxError tse;

      // Nothing popped and nothing skipped means the only change is the inserted token, so the
      // error names its token class.
      if (popped.size() == 0 && deleted.size() == 0)
      {
         args.add(new TTkIdentifier(probeToken.getClass().getSimpleName()));
         tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), args, dummy);
         applyPosition(tse, positionOf(token));
      }
      else
      {
         // The first argument is always the goal name; token class names follow it.
         args.add(new TTkIdentifier(goal.getName()));
         if (deleted.size() != 0)
         {
            for (Token deletedToken : deleted)
            {
               args.add(new TTkIdentifier(deletedToken.getClass().getSimpleName()));
            }
         }
         else
         {
            args.add(new TTkIdentifier(token.getClass().getSimpleName()));
         }

         tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), args, dummy);
         if (popped.size() <= 0 && deleted.size() <= 0)
         {
            applyPosition(tse, positionOf(next));
         }
         else
         {
            applyPosition(tse, spanOf(popped, deleted));
         }
      }

      if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
         syntaxErrors.add(tse);
   }

   /**
    * Reports and applies a direct reduction to a goal. After trimming the parser to state, it
    * pushes the goto state for the goal nonterminal with operands built from the popped states, as
    * if the goal had been parsed.
    */
   private void reportGoalInsert(Token token, Token next, LinkedList<Token> deleted, State state, RecoveryGoal goal,
         TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {
      LinkedList<State> popped = popStatesAbove(state);
      ArrayList args = new ArrayList();
      args.add(new TTkIdentifier(goal.getName()));
      ATextSyntaxError tse;

      // An insert error at token when nothing was consumed; otherwise a malformed error over the
      // popped and skipped input.
      if (popped.size() == 0 && deleted.size() == 0)
      {
         tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), args, dummy);
         applyPosition(tse, positionOf(token));
      }
      else
      {
         tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), args, dummy);
         if (popped.size() <= 0 && deleted.size() <= 0)
         {
            applyPosition(tse, positionOf(next));
         }
         else
         {
            applyPosition(tse, spanOf(popped, deleted));
         }
      }

      if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
         syntaxErrors.add(tse);

      // Build the goal from the popped states
      ArrayList operands = buildGoalOperands(goal, popped);
      // Pushed regardless of LD; only the error report is withheld for LD.
      parser.push(parser.getGoto(state.analysis, goal.nonterminal), operands);
   }

   // =================================================
   // Recovery action: inserting a missing token
   // =================================================

   private void insertTokenRecovery(Token token, Lexer lexer, LinkedList<State> snapshot, Token next,
         LinkedList<Token> deleted, State state, Map<RecoveryGoal, Integer> filteredGoals3, TTkIdentifier dummy)
         throws ParserException, LexerException, IOException
   {

      // Takes the first key the map yields; because the map is a HashMap, that follows hash order,
      // not declaration order.
      RecoveryGoal goal = firstGoal(filteredGoals3.keySet());
      // Synthetic token
      int missingCode = filteredGoals3.get(goal);
      // Pop all states above this one
      LinkedList<State> popped = popStatesAbove(state);

      // The synthetic token starts and ends at the lookahead's position, so it has no width in the
      // source.
      Token missingToken = TokenFactory.createToken(missingCode, "__athshlanu o earraid", next.getLine(),
            next.getPos());
      missingToken.setLineEnd(next.getLine());
      missingToken.setPosEnd(next.getPos());

      stateStack(parser.snapshotStates());
      ArrayDeque<Integer> stack = stateStack(snapshot);

      boolean malformed = true;

      // Both checks run on a stack rebuilt from the unpopped snapshot, so the test is whether the
      // missing token and then the lookahead fit from the original top state.
      if (canShiftOrReduce(stack, missingCode) && canShiftOrReduce(stack, parser.classify(next)))
      {
         malformed = false;
      }

      ArrayList args = null;

      // If the missing token alone repairs the input, the popped states are put back and only an
      // insert is reported.
      if (!malformed)
      {
         // Pushed nodes
         while (!popped.isEmpty())
         {
            // popStatesAbove lists states from lowest to highest, so pushing them in this order
            // restores the original stack.
            State poppedState = popped.remove(0);

            // Restore pushed states
            parser.push(poppedState.analysis, poppedState.parseStack);
         }

         // The arguments name the goal and the class of the token that will be inserted.
         args = new ArrayList<>();
         args.add(new TTkIdentifier(goal.getName()));
         args.add(new TTkIdentifier(missingToken.getClass().getSimpleName()));
         ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_INSERT"), args, dummy);
         applyPosition(tse, positionOf(token));
         if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tse);
      }
      else
      {

         // No restore to pushed states
         // Instead, build goal

         args = buildGoalOperands(goal, popped);

         // Otherwise the popped input is folded into the goal nonterminal through its goto state,
         // like reportGoalInsert.
         int gotoState = parser.getGoto(state.analysis, goal.nonterminal);
         parser.push(gotoState, args);

         args = new ArrayList();
         args.add(new TTkIdentifier(goal.getName()));
         ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED"), args, dummy);
         // The span covers popped and skipped input when there is any; otherwise it falls back to
         // a single token.
         if (popped.size() > 0 || deleted.size() > 0)
         {
            applyPosition(tse, spanOf(popped, deleted));
         }
         else
         {
            // In SFC a lone '$' marker is reported at the original token
            if (next.getText().length() == 1 && next.getText().charAt(0) == '$'
                  && parser.getParserType().equals(ParserType.SFC))
            {
               applyPosition(tse, positionOf(token));
            }
            else
            {
               applyPosition(tse, positionOf(next));
            }
         }

         if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tse);
      }

      // In both branches the missing token is read next, before the lookahead.
      lexer.pushBack(missingToken);
   }

   // =================================================
   // Token advancement and deletion reporting
   // =================================================

   private Token advanceToken(Lexer lexer) throws LexerException, IOException
   {

      // Steps at least once and keeps stepping while classify gives a negative code, so tokens
      // without a parser code are passed over. It returns the new lookahead.
      do
      {
         lexer.next();
      }
      while (parser.classify(lexer.peek()) < 0);

      return lexer.peek();
   }

   /**
    * Reports deleted input. A null state means the parser is not trimmed. Example: nothing popped
    * and two skipped tokens gives a delete error over both. One popped state and two skipped
    * tokens gives a generic malformed error. It always returns true, so callers can use the result
    * as handled.
    */
   private boolean reportDeletion(Token token, Token syncToken, LinkedList<Token> deleted, State state,
         TTkIdentifier dummy) throws ParserException, LexerException, IOException
   {
      LinkedList<State> popped = null;
      // With a null state, popped stays null and the first two branches are skipped.
      if (state != null)
      {
         popped = popStatesAbove(state);
      }

      ArrayList args = new ArrayList();

      // Nothing removed on either side means the fault is at the current token itself.
      if (popped != null && popped.size() == 0 && deleted.size() == 0)
      {
         ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), args, dummy);
         applyPosition(tse, positionOf(token));
         if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tse);
      }
      else if (popped != null && popped.size() + deleted.size() > 1)
      {
         // More than one removed item in total is reported as one malformed region rather than a
         // deletion.
         ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_MALFORMED_GENERIC"), null, dummy);
         applyPosition(tse, spanOf(popped, deleted));
         if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tse);
      }
      else
      {
         // Covers a single removed item, or any number of skipped tokens when state was null.
         ATextSyntaxError tse = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR_DELETE"), args, dummy);
         applyPosition(tse, spanOf(popped, deleted));
         if (!isUnpositioned(tse) && !parser.getParserType().equals(ParserType.LD))
            syntaxErrors.add(tse);
      }

      // The call has already trimmed the parser and, except for LD, recorded the error.
      return true;
   }

   // =================================================
   // Goal / token matching primitives
   // =================================================

   private ArrayDeque<Integer> stateStack(LinkedList<State> states)
   {
      // The first snapshot entry becomes the deque head, so peek and push treat it as the top of
      // the stack.
      ArrayDeque<Integer> res = new ArrayDeque<Integer>();
      for (State state : states)
      {
         res.offerLast(state.analysis);
      }
      return res;
   }

   /**
    * Keeps, in input order, the goals for which reducing to the goal nonterminal lets the token be
    * read.
    */
   private Set<RecoveryGoal> filterGoalsByToken(Token token, ArrayDeque<Integer> stack, Set<RecoveryGoal> set,
         Lexer lexer) throws IOException, LexerException
   {
      Set<RecoveryGoal> res = new LinkedHashSet<>();

      for (RecoveryGoal goal : set)
      {
         if (canReduceToGoal(stack, goal.nonterminal, token, lexer))
         {
            res.add(goal);
         }
      }

      return res;
   }

   /**
    * Returns a zero-width token with code t at the token's position if, on a copy of the stack, t,
    * then token, then the following input token can all be shifted. Otherwise it returns null. The
    * lexer is reset to its mark before returning, so the probe consumes nothing.
    */
   private Token buildGoalToken(Deque<Integer> stack, int t, Token token, Lexer lexer)
         throws IOException, LexerException
   {
      Token ret = null;
      ArrayDeque<Integer> clone = new ArrayDeque<Integer>();
      Lexer.Mark mark = lexer.mark();
      clone.addAll(stack);

      // Here token is the current lookahead, so this reads the token after it.
      Token next = advanceToken(lexer);
      if (canShiftOrReduce(clone, t) && canShiftOrReduce(clone, parser.classify(token))
            && canShiftOrReduce(clone, parser.classify(next)))
      {
         try
         {
            ret = TokenFactory.createToken(t, "__athshlanu o earraid", token.getLine(), token.getPos());
         }

         catch (LexerException e)
         {
            lexer.reset(mark);
            e.printStackTrace();
         }

         ret.setLineEnd(token.getLine());
         ret.setPosEnd(token.getPos());
      }

      // Runs on every path, including when no token was built.
      lexer.reset(mark);
      return ret;
   }

   /**
    * Simulates the LR driver on the given deque and changes it in place. Reductions repeat until
    * the token is shifted (true), accepted (true) or rejected (false). Example: reduce by a rule,
    * then shift, leaves the reduced state plus the shifted state on the deque.
    */
   private boolean canShiftOrReduce(Deque<Integer> stack, int token)
   {
      boolean ret = false;
      boolean escape = false;

      // Only shift, accept and error end the loop; a reduce loops again with the same token.
      while (!ret && !escape)
      {
         // The action row's first cell is the action kind and the second is the target state or
         // rule number.
         int[] action = parser.getAction(stack.peek(), token);
         switch (action[0])
         {
            case 0: // Shift
               ret = true;
               stack.push(action[1]);
               break;

            case 1: // Reduce
               // Pops the rule's right-hand side and pushes the goto state, so the next round
               // looks up the new top.
               reduceByRule(stack, action[1]);
               break;

            case 2: // Accept
               ret = true;
               break;

            case 3: // Error
               escape = true;
               break;
         }
      }

      return ret;
   }

   /**
    * Returns null unless the goal has a trigger set that contains the token. It then returns the
    * first insert-set code, in ascending order, from which buildGoalToken can make a fitting
    * token.
    */
   private Token findGoalToken(RecoveryGoal goal, Deque<Integer> stack, Token token, Lexer lexer)
         throws LexerException, IOException
   {
      Token next = null;
      // A goal without a trigger set never offers an insertion.
      int[] tokenSet = tokenSets.get(goal.triggerTokenSetId);
      if (tokenSet == null || !tokenInGoalSet(token, goal))
         return next;

      // The insert set replaces the trigger set from here on; only its codes are tried.
      tokenSet = tokenSets.get(goal.insertTokenSetId);
      for (int t : tokenSet)
      {
         next = buildGoalToken(stack, t, token, lexer);
         if (next != null)
            return next;
      }

      return next;
   }

   /**
    * Reports whether reading the token, or that token plus the following one, reaches a state
    * whose action row holds a reduction to any recovery goal's nonterminal. Both steps run on one
    * copy, and the lexer is reset after the second step.
    */
   private boolean canReachGoal(ArrayDeque<Integer> stack, Token token, Lexer lexer)
         throws LexerException, IOException
   {
      boolean ret = false;
      Deque<Integer> clone = new ArrayDeque<Integer>();

      clone.addAll(stack);

      // The copy keeps the caller's stack unchanged.
      int code = parser.classify(token);
      ret = canShiftOrReduce(clone, code);

      if (ret)
      {
         ret = false;
         // Check whether a reduction in the reached state yields a recovery goal
         for (int[] table : Parser.actionTable[clone.peek()])
         {
            // In these action-table rows, the second cell marks a reduce and the third holds the
            // rule number.
            if (table[1] == 1)
            {
               // The rule's left-hand nonterminal is compared with every goal's nonterminal.
               int code2 = ruleInfo(table[2])[0];
               for (RecoveryGoal goal : recoveryGoals)
               {
                  if (goal.nonterminal == code2)
                     ret = true;
               }
            }
         }

         if (!ret)
         {
            // The second step advances the real lexer, so its mark is restored before returning.
            Lexer.Mark lookahead = lexer.mark();
            Token proceed = advanceToken(lexer);
            code = parser.classify(proceed);
            ret = canShiftOrReduce(clone, code);
            if (ret)
            {
               ret = false;
               int[][] clonePeek = Parser.actionTable[clone.peek()];
               for (int[] table : clonePeek)
               {
                  if (table[1] == 1)
                  {
                     int rule = table[2];
                     int rule2 = ruleInfo(rule)[0];
                     for (RecoveryGoal goal : recoveryGoals)
                     {
                        if (goal.nonterminal == rule2)
                           ret = true;
                     }
                  }
               }
            }

            lexer.reset(lookahead);
         }

      }
      return ret;
   }

   /**
    * Keeps, in the given order, the goals that allow this state as a predecessor.
    */
   private Set<RecoveryGoal> goalsForState(State state, Set<RecoveryGoal> set)
   {
      Set<RecoveryGoal> ret = new LinkedHashSet<>();
      for (RecoveryGoal goal : set)
      {
         if (goalAllowsState(goal, state))
         {
            ret.add(goal);
         }
      }

      return ret;
   }

   /**
    * For each goal triggered by the token, finds the lowest insert code after which, following a
    * reduction to the goal, the token fits. The following input token must also fit when
    * requireLookahead is set.
    */
   private Map<RecoveryGoal, Integer> tokensForGoals(Token token, ArrayDeque<Integer> stack, Set<RecoveryGoal> set,
         Lexer lexer) throws IOException, LexerException
   {

      Map<RecoveryGoal, Integer> ret = new HashMap<>();
      for (RecoveryGoal goal : set)
      {
         int[] tokenSet = tokenSets.get(goal.triggerTokenSetId);
         if (tokenSet == null)
            continue;

         if (!tokenInGoalSet(token, goal))
            continue;

         // As in findGoalToken, only insert-set codes are candidates once the trigger test passes.
         tokenSet = tokenSets.get(goal.insertTokenSetId);
         for (int t : tokenSet)
         {
            if (canReduceToGoalWithToken(stack, goal.nonterminal, t, token, lexer))
            {
               // Only the first fitting code per goal is kept, and goals without a fitting code
               // are left out.
               ret.put(goal, t);
               break;
            }
         }
      }

      return ret;
   }

   /**
    * Linear scan of the goal's trigger set for the token's code; a goal with no such set would
    * fail on the lookup.
    */
   private boolean tokenInGoalSet(Token token, RecoveryGoal goal)
   {
      boolean ret = false;

      int tokenCode = parser.classify(token);

      for (int t : tokenSets.get(goal.triggerTokenSetId))
      {
         if (t == tokenCode)
         {
            ret = true;
            break;
         }
      }

      return ret;
   }

   // =================================================
   // Debug/description helpers
   // =================================================

   private String describeList(List value)
   {
      // Joins the text of a nested list depth-first: tokens as their text, text nodes as their
      // string form, anything else behind the "Internal ERROR: " prefix.
      StringBuffer buffer = new StringBuffer();
      for (Object item : value)
      {
         if (item instanceof List)
         {
            buffer.append(describeList((List) item));
         }
         else if (item instanceof Token)
         {
            buffer.append(tokenText((Token) item));
         }
         else if (item instanceof TextNode)
         {
            buffer.append(textOf((TextNode) item));
         }
         else
         {
            buffer.append("Internal ERROR: " + item.toString());
         }
      }

      return buffer.toString();
   }

   /**
    * Uses the node's own string form.
    */
   private String textOf(TextNode node)
   {
      return node.toString();
   }

   /**
    * Uses the token's source text unchanged.
    */
   private String tokenText(Token token)
   {
      return token.getText();
   }

   // =================================================
   // Position computation helpers
   // =================================================

   private TextPosition positionOf(Token token)
   {
      // The constructor takes start column, start line, end column and end line, in that order.
      TextPosition ret = new TextPosition(token.getPos(), token.getLine(), token.getPosEnd(), token.getLineEnd());
      return ret;
   }

   /**
    * X positions are columns and Y positions are lines, so the start and end column and line are
    * copied into the error.
    */
   private void applyPosition(ATextSyntaxError tse, TextPosition position)
   {
      tse.setLine(position.getStartYPos());
      tse.setLineEnd(position.getEndYPos());
      tse.setPos(position.getStartXPos());
      tse.setPosEnd(position.getEndXPos());
   }

   private TextPosition spanOf(LinkedList<State> popped, LinkedList<Token> deleted)
   {
      TextPosition ret = new TextPosition();

      boolean startPositionFound = false;
      // Every popped state moves the end forward, but only the first one with a text node sets the
      // start.
      if (popped != null)
      {
         for (State state : popped)
         {
            extendEnd(state.parseStack, ret);
            if (!startPositionFound)
            {
               startPositionFound = extendStart(state.parseStack, ret);
            }
         }
      }

      // The last deleted token, if any, sets the end because it comes after the popped input.
      extendEnd(deleted, ret);

      // Skipped tokens give the start only when no popped node did, or when the start found is -1.
      if (!startPositionFound || ret.getStartXPos() == -1 || ret.getStartYPos() == -1)
      {
         extendStart(deleted, ret);
      }

      return ret;
   }

   /**
    * Sets the end position of startPoint to the end of the given text node, or of the last element of a list.
    *
    * @param object  a TextNode or a (nested) list of them
    * @param startPoint position to update
    */
   private void extendEnd(Object object, TextPosition startPoint)
   {
      // Descends through the last element of nested lists. Empty lists and other objects leave the
      // position unchanged.
      if (object instanceof List)
      {
         List list = (List) object;
         if (!list.isEmpty())
         {
            object = list.get(list.size() - 1);
            extendEnd(object, startPoint);
         }
      }
      else if (object instanceof TextNode)
      {
         TextNode textNode = (TextNode) object;
         startPoint.setEndPos(textNode.getPosEnd(), textNode.getLineEnd());
      }
   }

   /**
    * Sets the start position of startPoint to the start of the given text node, or of the first element of a list.
    *
    * @param object  a TextNode or a (nested) list of them
    * @param startPoint position to update
    * @return true if a start position was set
    */
   private boolean extendStart(Object object, TextPosition startPoint)
   {
      boolean startExtendSuccesful = false;
      if (object instanceof List)
      {
         List list = (List) object;
         if (!list.isEmpty())
         {
            object = list.get(0);
            startExtendSuccesful = extendStart(object, startPoint);
         }
      }
      else if (object instanceof TextNode)
      {
         TextNode textNode = (TextNode) object;
         short startpos = textNode.getPos();
         short startline = textNode.getLine();
         if (startpos == 0 && startline == 0)
         {
            startpos = startline = 1;
         }
         startPoint.setStartPos(startpos, startline);
         startExtendSuccesful = true;
      }
      return startExtendSuccesful;
   }

   // =================================================
   // Parser state manipulation
   // =================================================

   private LinkedList<State> popStatesAbove(State state) throws ParserException, LexerException, IOException
   {
      // Collects the states above the target, from lowest to highest, because each one found by
      // the backward walk goes to the front.
      LinkedList<State> ret = new LinkedList<>();
      // Walks the parser's live iterator backward and stops only on the identical target state,
      // which must be present.
      State top = parser.stateIterator.previous();
      while (top != state)
      {
         ret.addFirst(top);
         top = parser.stateIterator.previous();
      }

      // The target state is pushed again from its stored state number and parse stack before the
      // entries above it are removed.
      parser.push(state.analysis, state.parseStack);

      // Clears every entry after the iterator position, so the parser continues from the target
      // state.
      while (parser.stateIterator.hasNext())
      {
         parser.stateIterator.next();
         parser.stateIterator.remove();
      }

      return ret;
   }

   private void resetStateList(LinkedList<State> stateList)
   {
   }

   /**
    * Returns the set's first element in iteration order; callers check for a non-empty set first.
    */
   private RecoveryGoal firstGoal(Set<RecoveryGoal> filteredGoals)
   {
      if (filteredGoals.size() == 1)
      {
         return filteredGoals.iterator().next();
      }

      return filteredGoals.iterator().next();
   }

   // =================================================
   // Reductions / goal reachability primitives
   // =================================================

   private boolean canReduceToGoal(ArrayDeque<Integer> stack, int goal, Token token, Lexer lexer)
         throws IOException, LexerException
   {
      // Works on a clone, so the caller's probe stack is unchanged.
      Deque<Integer> clone = stack.clone();
      // Acts as if the goal had just been reduced: takes the goto from the current top on the goal
      // nonterminal.
      clone.push(parser.getGoto(clone.peek(), goal));

      // The following input token is read only for the lookahead check; the mark is restored on
      // every return.
      Lexer.Mark lookahead = lexer.mark();
      Token proceed = advanceToken(lexer);
      // With lookahead required, the goal must take both the token and the following input token;
      // otherwise the token alone is enough.
      if (requireLookahead)
      {
         if (canShiftOrReduce(clone, parser.classify(token)) && canShiftOrReduce(clone, parser.classify(proceed)))
         {
            lexer.reset(lookahead);
            return true;
         }
      }
      else
      {
         if (canShiftOrReduce(clone, parser.classify(token)))
         {
            lexer.reset(lookahead);
            return true;
         }
      }
      lexer.reset(lookahead);
      return false;
   }

   /**
    * Like canReduceToGoal, but first shifts the candidate inserted code and then the current
    * lookahead. Example: a goal reduction, then a candidate ';', then the lookahead END_IF must
    * all fit.
    */
   private boolean canReduceToGoalWithToken(ArrayDeque<Integer> stack, int goal, int token, Token afterToken,
         Lexer lexer) throws IOException, LexerException
   {
      Deque<Integer> clone = stack.clone();
      clone.push(parser.getGoto(clone.peek(), goal));

      Lexer.Mark lookahead = lexer.mark();
      Token proceed = advanceToken(lexer);
      if (requireLookahead)
      {
         if (canShiftOrReduce(clone, token) && canShiftOrReduce(clone, parser.classify(afterToken))
               && canShiftOrReduce(clone, parser.classify(proceed)))
         {
            lexer.reset(lookahead);
            return true;
         }
      }
      else
      {
         if (canShiftOrReduce(clone, token) && canShiftOrReduce(clone, parser.classify(afterToken)))
         {
            lexer.reset(lookahead);
            return true;
         }
      }
      lexer.reset(lookahead);
      return false;
   }

   /**
    * Reduces parser stack using rule specified by rule index
    */
   private int reduceByRule(Deque<Integer> stack, int ruleIndex)
   {
      // Get rule info
      int[] rule = ruleInfo(ruleIndex);

      // Pop RHS symbols
      for (int i = 0; i < rule[1]; i++)
         stack.pop();

      // Find goto state
      int next = parser.getGoto(stack.peek(), rule[0]);

      // Push into stack
      stack.push(next);

      // Returns the pushed goto state; callers that only need the stack change ignore it.
      return next;
   }

   /**
    * Returns the rule's row; the table must be loaded through setGotoMap first.
    */
   private int[] ruleInfo(int number)
   {
      return gotoTable[number];
   }

   // =================================================
   // State / goal membership predicates
   // =================================================

   private boolean isSyncToken(Token token)
   {
      // A token counts as a goal sync point if any goal lists it in its follow set or in its
      // trigger token set.
      int tokenCode = parser.classify(token);

      for (RecoveryGoal globalGoal : recoveryGoals)
      {
         if (globalGoal.getFollowSet().contains(tokenCode))
         {
            return true;
         }
         else
         {
            // Every goal checked here must have a trigger set in tokenSets.
            int[] funTokenSet = tokenSets.get(globalGoal.triggerTokenSetId);
            for (int t = 0; t < funTokenSet.length; t++)
            {
               if (funTokenSet[t] == tokenCode)
               {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Membership of the state number in the goal's predecessor set decides whether the goal may be
    * reduced from this state.
    */
   private boolean goalAllowsState(RecoveryGoal goal, State state)
   {
      return goal.getNonterminalPrecessor().contains(state.analysis);
   }

   // =================================================
   // Error reporting
   // =================================================

   private Start reportFirstError(Token token, Token next, Lexer lexer, int stateTos, int symbolTos, int target,
         TTkIdentifier dummy) throws LexerException, IOException
   {

      Start start = null;
      // The argument is looked up by indexing tokenNames with the ruleLengths entry for target.
      String nonTerminal = Parser.tokenNames[Parser.ruleLengths[target]];

      // The first unrecoverable error opens a SYNTAX_ERROR at the current token; later ones only
      // move its end forward.
      if (firstError == null)
      {
         ArrayList args = new ArrayList();
         args.add(new TTkIdentifier(nonTerminal));

         firstError = new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR"), args, dummy);

         // At end of input the error is placed on next when one is given; otherwise it is a
         // zero-width mark at the EOF token.
         if (token instanceof EOF)
         {
            if (next != null)
            {
               firstError.setPos(next.getPos());
               firstError.setLine(next.getLine());
               firstError.setPosEnd(next.getPosEnd());
               firstError.setLineEnd(next.getLineEnd());
            }
            else
            {
               firstError.setPos(token.getPos());
               firstError.setLine(token.getLine());
               firstError.setPosEnd(token.getPos());
               firstError.setLineEnd(token.getLine());
            }
         }
         else
         {
            firstError.setPos(token.getPos());
            firstError.setLine(token.getLine());
            firstError.setPosEnd(token.getPosEnd());
            firstError.setLineEnd(token.getLineEnd());
         }
      }
      else
      {
         // An end of 0 is treated as no end position, and the error keeps its current end.
         if (token.getLineEnd() != 0 && token.getPosEnd() != 0)
         {
            firstError.setPosEnd(token.getPosEnd());
            firstError.setLineEnd(token.getLineEnd());
         }
      }

      // At end of input the pending error is flushed and a partial tree is returned; otherwise one
      // token is consumed, and each later call goes on skipping.
      if (lexer.peek() instanceof EOF)
      {
         flushError();
         start = buildEofStart((EOF) lexer.peek());
      }
      else
      {
         // Skips exactly one token per failed recovery.
         lexer.next();
      }

      return start;
   }

   /**
    * Moves the pending error into the list at most once, because the field is cleared afterwards.
    */
   void flushError()
   {
      if (firstError != null)
      {
         syntaxErrors.add(firstError);
         firstError = null;
      }
   }

   /**
    * Returns the live list, so clearState also empties it for any caller holding the reference.
    */
   ArrayList<PSyntaxError> getSyntaxErrors()
   {
      return this.syntaxErrors;
   }

   /**
    * Builds the end-of-input tree: an aspect whose elements are one unrecognised-text element,
    * then every recovered element, and whose syntax error list is this instance's list.
    */
   private Start buildEofStart(EOF eof) throws LexerException, IOException
   {
      // The unrecognised text is gathered first because collectUnrecognised also fills
      // recoveredElems, which the loop below reads.
      var elem = new AAspect();
      LinkedList<TextNode> unrecognized = collectUnrecognised();
      AUnrecognisedElem ue = new AUnrecognisedElem();
      ue.setTextNode(unrecognized);
      LinkedList<PElem> elems = new LinkedList<>();
      elems.add(ue);
      // recoveredElems persists until clearState, so elements from earlier builds in the same
      // parse are also included.
      for (var value : recoveredElems)
      {
         elems.add((PElem) value);
      }

      elem.setElem(elems);

      Start start = new Start(elem, eof);
      start.setSyntaxErrorList(syntaxErrors);

      return start;

   }

   /**
    * Reads element 0 of each state's parse stack. Lists are split into PElem nodes, which go to
    * recoveredElems, and other nodes, which are taken as unrecognised text. A single text node is
    * taken as unrecognised directly.
    */
   private LinkedList<TextNode> collectUnrecognised()
   {
      LinkedList<TextNode> unrecognized = new LinkedList<>();
      LinkedList<State> curList = parser.snapshotStates();
      for (int i = 0; i < curList.size(); i++)
      {
         // States without a parse stack add nothing.
         if (curList.get(i).parseStack == null)
         {
            continue;
         }

         // Every non-PElem entry in such a list is cast to TextNode.
         if (curList.get(i).parseStack.get(0) instanceof LinkedList)
         {
            var ll = (LinkedList<Node>) curList.get(i).parseStack.get(0);
            for (var value : ll)
            {
               if (value instanceof PElem)
               {
                  recoveredElems.add(value);
               }
               else
               {
                  unrecognized.add((TextNode) value);
               }
            }
         }
         else if (curList.get(i).parseStack.get(0) instanceof TextNode)
         {
            // Element 0 of each parse stack is the only one examined.
            unrecognized.add((TextNode) curList.get(i).parseStack.get(0));
         }
      }

      return unrecognized;
   }

   /**
    * Goals are kept in declaration order, which sets the order in which every recovery path tries
    * them.
    */
   public static void addRecoveryDeclaration(String name, int nonterminal, int[] followSet, int[] predecessors,
         int insertTokenSetId, int triggerTokenSetId)
   {
      recoveryGoals.add(new RecoveryGoal(name, nonterminal, followSet, predecessors, insertTokenSetId,
            triggerTokenSetId));
   }

   /**
    * Installs the rule table shared by all instances; ruleInfo reads it directly.
    */
   public static void setGotoMap(int[][] gotoMap)
   {
      gotoTable = gotoMap;
   }

   /**
    * Sets the node's end from the first text node met and its start from the last one met,
    * scanning element 0 of each state's parse stack in list order.
    */
   private void setNodePositions(List<State> states, TextNode atraceable)
   {
      if (atraceable == null || states == null)
         return;

      boolean isInitialValuePresent = false;
      List value = null;
      for (State state : states)
      {
         // Only text nodes directly inside the list are looked at; nested lists are not searched.
         if (state.parseStack.get(0) instanceof LinkedList)
         {

            value = (LinkedList) state.parseStack.get(0);

            for (Object token : value)
            {
               if (token instanceof TextNode)
               {
                  TextNode traceable2 = (TextNode) token;
                  // The end is taken only once, from the first node found.
                  if (!isInitialValuePresent)
                  {
                     isInitialValuePresent = true;
                     atraceable.setPosEnd(traceable2.getPosEnd());
                     atraceable.setLineEnd(traceable2.getLineEnd());
                  }
                  // The start is overwritten by every node, so the last one found wins.
                  atraceable.setPos(traceable2.getPos());
                  atraceable.setLine(traceable2.getLine());
               }
            }
         }
         else if (state.parseStack.get(0) instanceof TextNode)
         {

            TextNode treenode = (TextNode) state.parseStack.get(0);
            if (!isInitialValuePresent)
            {
               isInitialValuePresent = true;
               atraceable.setPosEnd(treenode.getPosEnd());
               atraceable.setLineEnd(treenode.getLineEnd());
            }
            atraceable.setPos(treenode.getPos());
            atraceable.setLine(treenode.getLine());
         }
      }
   }

   /**
    * Uses the first deleted item as the node to position, so deleted must be non-empty and start
    * with a TextNode.
    */
   private void setNodePositionsFromList(List<State> positions, LinkedList deleted)
   {
      TextNode base = (TextNode) deleted.get(0);
      setNodePositions(positions, base);
   }

   /**
    * Only goal nonterminal 6 gets operands; every other goal is pushed with a null operand list.
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   private ArrayList buildGoalOperands(RecoveryGoal goal, List<State> positions)
   {
      switch (goal.nonterminal)
      {
         case 6:
            return buildOperand(positions);

         default:
            return null;
      }
   }

   /**
    * Wraps the operand built from the popped states in a one-element list, which parser.push
    * receives as that goal's parse stack.
    */
   ArrayList buildOperand(List<State> positions)
   {
      ArrayList args = new ArrayList<>();
      // CreatorFunctions builds the operand node from the popped states.
      POperand operand = CreatorFunctions.createPOperand(positions);
      args.add(operand);
      setNodePositions(positions, operand);
      // Visits the new operand subtree after its position is set.
      applyVisitor(operand);
      return args;
   }

   /**
    * A -1 in any of the four coordinates marks a node without a source position; such errors are
    * never recorded.
    */
   private boolean isUnpositioned(TextNode atraceable)
   {
      if (atraceable.getPos() == -1 || atraceable.getPosEnd() == -1 || atraceable.getLine() == -1
            || atraceable.getLineEnd() == -1)
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Runs a depth-first walk whose default case only defers to the adapter, so every node in the
    * subtree is visited with default handling.
    */
   private void applyVisitor(TextNode node)
   {
      node.apply(new DepthFirstAdapter()
      {
         @Override
         public void defaultCase(Node node)
         {
            super.defaultCase(node);
         }
      });
   }

   /**
    * Applies the same walk to each node in list order.
    */
   private void applyVisitorToAll(LinkedList<TextNode> texts)
   {
      for (TextNode node : texts)
      {
         applyVisitor(node);
      }
   }

}

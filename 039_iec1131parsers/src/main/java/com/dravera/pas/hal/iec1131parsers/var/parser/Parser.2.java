package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Table-driven shift-reduce parser. Each step looks up an action for the current state and the
 * lookahead's column, then shifts, reduces, accepts or hands over to error recovery. Node lists
 * use raw ArrayList types throughout, so warnings are silenced for the whole class.
 */
@SuppressWarnings("all")
public class Parser
{
  public final Analysis analysis = new AnalysisAdapter();
  protected ArrayList parseStack;
  /**
   * Reset at the start of every parse and told of every shift, reduce and accept through
   * markProgress.
   */
  ErrorRecovery errorRecovery = new ErrorRecovery(this);

  private Lexer lexer;
  final ListIterator stateIterator = new LinkedList().listIterator();

  private int lastPos;
  private int lastLine;
  private Token currentToken;
  private final TokenIndex tokenIndex = new TokenIndex();

  /**
   * Two-slot result that every getAction call overwrites. Slot 0 holds SHIFT, REDUCE, ACCEPT or
   * ERROR. Slot 1 holds the target state for a shift, the production number for a reduce, or the
   * value handed to error recovery for an error.
   */
  private final int action[] = new int[2];

  /**
   * Compared with action[0] as read from the action table, so these values must stay equal to the
   * codes stored there.
   */
  static final int SHIFT = 0;
  static final int REDUCE = 1;
  static final int ACCEPT = 2;
  static final int ERROR = 3;

  private boolean debugEnabled = false;

  private boolean eofReached = false;

  /**
   * Cleared at the start of every parse and handed to the Start that ends it.
   */
  private ArrayList<AComment> comments = new ArrayList<AComment>();

  private ArrayList<APragma> pragmas = new ArrayList<APragma>();

  /**
   * These getters are consulted only in the ERROR branch, and only when parserType is LD or SFC
   * respectively.
   */
  private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
  private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
  /**
   * With the default VAR, the ERROR branch skips both keyword checks and, unless a function
   * operator is ahead, goes straight to error recovery.
   */
  private ParserType parserType = ParserType.VAR;
  /**
   * Set by every shift and every identifier relabel. It stays null until the first shift, and
   * while null both the LD and SFC checks are skipped.
   */
  private Token lastToken = null;

  /**
   * Static, so every Parser instance shares one copy of each table.
   */
  static int[][][] actionTable;
  static int[][][] gotoTable;
  static String[] symbolNames;
  static int[] productionLengths;

  /**
   * Runs one parse from the lexer's current position. It returns only on ACCEPT or when error
   * recovery yields a Start, and otherwise keeps looping; lexer, parser and IO exceptions
   * propagate to the caller.
   */
  public Start parse()
    throws ParserException, LexerException, IOException
  {
    // Per-parse state is cleared before state 0 goes on the stack. ACCEPT calls reset again before
    // returning.
    reset();

    errorRecovery.reset();

    comments.clear();
    pragmas.clear();

    // State 0 is the start state. It carries no node list, so null is pushed with it.
    push(0, null);

    for(;;)
    {
      // A negative index means the token has no column in the action table and never reaches
      // getAction.
      if(actionIndex(lexer.peek()) >= 0)
      {
        // Position and token are saved before the lookup. On ERROR, recover then receives the
        // token that failed, not the one shifted before it.
        this.lastPos = lexer.peek().getPos();
        this.lastLine = lexer.peek().getLine();
        this.currentToken = lexer.peek();

        // Fills both action slots for the state on top of the stack and the lookahead's column.
        // The token is not consumed here.
        getAction(currentStateNumber(), actionIndex(lexer.peek()));
      }
      else
      {
        // tokens without a parser action are only collected as comments or pragmas
        collectComment();
        collectPragma();
        // The token is consumed only after both collectors have run, so it is still at the front
        // of the lexer while they work.
        lexer.next();
        // The lookup is skipped, and lastPos, lastLine and currentToken keep pointing at the last
        // token that had an action.
        continue;
      }

      switch(action[0])
      {
        case SHIFT :
          // Every shift, reduce and accept reports progress to error recovery. The ERROR branch
          // does the same when it relabels a token.
          errorRecovery.markProgress();
          ArrayList list_shift = new ArrayList();
          // The shifted token becomes lastToken, which the LD and SFC checks compare against on a
          // later error.
          lastToken = lexer.next();
          list_shift.add(lastToken);
          // action[1] is the target state, and the node list pushed with it holds only the shifted
          // token.
          push(action[1], list_shift);
          break;
        case REDUCE :
          errorRecovery.markProgress();
          // action[1] is the production number, from 0 to 890. Each case builds the node list for
          // its production and pushes it with the goto state for that production's left-hand
          // column. Keep the builder call ahead of gotoState, because the goto is looked up from
          // whatever state is on top after the builder has run. Case labels must stay equal to the
          // production numbers used by the tables, and the productions of one column are numbered
          // consecutively. A number with no case pushes nothing and leaves the stack as it was.
          switch(action[1])
          {
            // Productions 0 and 1 reduce to goto column 0.
            case 0:
            {
              ArrayList list = createEmptyAspect();
              push(gotoState(0), list);
            }
            break;
            case 1:
            {
              ArrayList list = reduceToAspect();
              push(gotoState(0), list);
            }
            break;
            // Productions 2 to 5 reduce to goto column 1.
            case 2:
            {
              ArrayList list = reduceToElem();
              push(gotoState(1), list);
            }
            break;
            case 3:
            {
              ArrayList list = reduceFunctionVarSection();
              push(gotoState(1), list);
            }
            break;
            case 4:
            {
              ArrayList list = reduceFunctionVarSectionWithList();
              push(gotoState(1), list);
            }
            break;
            case 5:
            {
              ArrayList list = reduceGlobalVarSection();
              push(gotoState(1), list);
            }
            break;
            // Productions 6 to 9 reduce to goto column 2.
            case 6:
            {
              ArrayList list = reduceGlobalVariables();
              push(gotoState(2), list);
            }
            break;
            case 7:
            {
              ArrayList list = reduceGlobalVariablesWithQualifier();
              push(gotoState(2), list);
            }
            break;
            case 8:
            {
              ArrayList list = reduceGlobalVariablesList();
              push(gotoState(2), list);
            }
            break;
            case 9:
            {
              ArrayList list = reduceGlobalVariablesQualifiedList();
              push(gotoState(2), list);
            }
            break;
            // Productions 10 to 13 reduce to goto column 3.
            case 10:
            {
              ArrayList list = reduceProgramVarSection();
              push(gotoState(3), list);
            }
            break;
            case 11:
            {
              ArrayList list = reduceProgramVarSectionWithList();
              push(gotoState(3), list);
            }
            break;
            case 12:
            {
              ArrayList list = reduceFunctionBlockVarSection();
              push(gotoState(3), list);
            }
            break;
            case 13:
            {
              ArrayList list = reduceTempVarSection();
              push(gotoState(3), list);
            }
            break;
            // Production 14 is the only one reducing to goto column 4.
            case 14:
            {
              ArrayList list = reduceInputVarSection();
              push(gotoState(4), list);
            }
            break;
            // Productions 15 to 61 all reduce to goto column 5.
            case 15:
            {
              ArrayList list = reduceOutputVarSection();
              push(gotoState(5), list);
            }
            break;
            case 16:
            {
              ArrayList list = reduceInOutVarSection();
              push(gotoState(5), list);
            }
            break;
            case 17:
            {
              ArrayList list = reduceRetainVarSection();
              push(gotoState(5), list);
            }
            break;
            case 18:
            {
              ArrayList list = reducePersistentVarSection();
              push(gotoState(5), list);
            }
            break;
            case 19:
            {
              ArrayList list = reduceConstantVarSection();
              push(gotoState(5), list);
            }
            break;
            case 20:
            {
              ArrayList list = reduceExternalVarSection();
              push(gotoState(5), list);
            }
            break;
            case 21:
            {
              ArrayList list = reduceAccessVarSection();
              push(gotoState(5), list);
            }
            break;
            case 22:
            {
              ArrayList list = reduceStructVarSection();
              push(gotoState(5), list);
            }
            break;
            case 23:
            {
              ArrayList list = reduceArrayVarSection();
              push(gotoState(5), list);
            }
            break;
            case 24:
            {
              ArrayList list = reduceStringVarSection();
              push(gotoState(5), list);
            }
            break;
            case 25:
            {
              ArrayList list = createBaseVariable();
              push(gotoState(5), list);
            }
            break;
            case 26:
            {
              ArrayList list = createUdintVariable();
              push(gotoState(5), list);
            }
            break;
            case 27:
            {
              ArrayList list = createUlintVariable();
              push(gotoState(5), list);
            }
            break;
            case 28:
            {
              ArrayList list = createRealVariable();
              push(gotoState(5), list);
            }
            break;
            case 29:
            {
              ArrayList list = createLrealVariable();
              push(gotoState(5), list);
            }
            break;
            case 30:
            {
              ArrayList list = createFixedVariable();
              push(gotoState(5), list);
            }
            break;
            case 31:
            {
              ArrayList list = createLfixedVariable();
              push(gotoState(5), list);
            }
            break;
            case 32:
            {
              ArrayList list = createDateVariable();
              push(gotoState(5), list);
            }
            break;
            case 33:
            {
              ArrayList list = createTodVariable();
              push(gotoState(5), list);
            }
            break;
            case 34:
            {
              ArrayList list = createTimeOfDayVariable();
              push(gotoState(5), list);
            }
            break;
            case 35:
            {
              ArrayList list = createDateAndTimeVariable();
              push(gotoState(5), list);
            }
            break;
            case 36:
            {
              ArrayList list = createDtVariable();
              push(gotoState(5), list);
            }
            break;
            case 37:
            {
              ArrayList list = createTimeVariable();
              push(gotoState(5), list);
            }
            break;
            case 38:
            {
              ArrayList list = createUserDefinedVariable();
              push(gotoState(5), list);
            }
            break;
            case 39:
            {
              ArrayList list = createSafeBoolVariable();
              push(gotoState(5), list);
            }
            break;
            case 40:
            {
              ArrayList list = parseSafeByteVariable();
              push(gotoState(5), list);
            }
            break;
            case 41:
            {
              ArrayList list = parseSafeWordVariable();
              push(gotoState(5), list);
            }
            break;
            case 42:
            {
              ArrayList list = createReservedVariable();
              push(gotoState(5), list);
            }
            break;
            case 43:
            {
              ArrayList list = parseSafeLwordVariable();
              push(gotoState(5), list);
            }
            break;
            case 44:
            {
              ArrayList list = parseSafeIntVariable();
              push(gotoState(5), list);
            }
            break;
            case 45:
            {
              ArrayList list = parseSafeSintVariable();
              push(gotoState(5), list);
            }
            break;
            case 46:
            {
              ArrayList list = parseSafeDintVariable();
              push(gotoState(5), list);
            }
            break;
            case 47:
            {
              ArrayList list = parseSafeLintVariable();
              push(gotoState(5), list);
            }
            break;
            case 48:
            {
              ArrayList list = parseSafeUsintVariable();
              push(gotoState(5), list);
            }
            break;
            case 49:
            {
              ArrayList list = parseSafeUintVariable();
              push(gotoState(5), list);
            }
            break;
            case 50:
            {
              ArrayList list = parseSafeUdintVariable();
              push(gotoState(5), list);
            }
            break;
            case 51:
            {
              ArrayList list = parseSafeUlintVariable();
              push(gotoState(5), list);
            }
            break;
            case 52:
            {
              ArrayList list = parseFixedVariable();
              push(gotoState(5), list);
            }
            break;
            case 53:
            {
              ArrayList list = parseLfixedVariable();
              push(gotoState(5), list);
            }
            break;
            case 54:
            {
              ArrayList list = parseSafeRealVariable();
              push(gotoState(5), list);
            }
            break;
            case 55:
            {
              ArrayList list = parseSafeLrealVariable();
              push(gotoState(5), list);
            }
            break;
            case 56:
            {
              ArrayList list = parseSafeDateVariable();
              push(gotoState(5), list);
            }
            break;
            case 57:
            {
              ArrayList list = parseSafeTodVariable();
              push(gotoState(5), list);
            }
            break;
            case 58:
            {
              ArrayList list = parseSafeTodVariableList();
              push(gotoState(5), list);
            }
            break;
            case 59:
            {
              ArrayList list = parseSafeDateAndTimeVariable();
              push(gotoState(5), list);
            }
            break;
            case 60:
            {
              ArrayList list = parseSafeDateAndTimeVariableList();
              push(gotoState(5), list);
            }
            break;
            case 61:
            {
              ArrayList list = parseSafeTimeVariable();
              push(gotoState(5), list);
            }
            break;
            // Productions 62 to 65 reduce to goto column 6.
            case 62:
            {
              ArrayList list = parseVariablesFirst();
              push(gotoState(6), list);
            }
            break;
            case 63:
            {
              ArrayList list = parseVariablesSecond();
              push(gotoState(6), list);
            }
            break;
            case 64:
            {
              ArrayList list = parseVariablesThird();
              push(gotoState(6), list);
            }
            break;
            case 65:
            {
              ArrayList list = parseVariablesFourth();
              push(gotoState(6), list);
            }
            break;
            // Productions 66 to 69 reduce to goto column 7.
            case 66:
            {
              ArrayList list = parseVariablesFifth();
              push(gotoState(7), list);
            }
            break;
            case 67:
            {
              ArrayList list = parseVariablesSixth();
              push(gotoState(7), list);
            }
            break;
            case 68:
            {
              ArrayList list = parseVariablesSeventh();
              push(gotoState(7), list);
            }
            break;
            case 69:
            {
              ArrayList list = parseVariablesEighth();
              push(gotoState(7), list);
            }
            break;
            // Productions 70 to 73 reduce to goto column 8.
            case 70:
            {
              ArrayList list = parseOrdinaryVariables();
              push(gotoState(8), list);
            }
            break;
            case 71:
            {
              ArrayList list = parseOrdinaryVariablesList();
              push(gotoState(8), list);
            }
            break;
            case 72:
            {
              ArrayList list = parseConstantVariables();
              push(gotoState(8), list);
            }
            break;
            case 73:
            {
              ArrayList list = reduceOrdinaryVariables();
              push(gotoState(8), list);
            }
            break;
            // Productions 74 to 78 reduce to goto column 9.
            case 74:
            {
              ArrayList list = reduceVariable();
              push(gotoState(9), list);
            }
            break;
            case 75:
            {
              ArrayList list = reduceVariableItem();
              push(gotoState(9), list);
            }
            break;
            case 76:
            {
              ArrayList list = reduceVariableElement();
              push(gotoState(9), list);
            }
            break;
            case 77:
            {
              ArrayList list = reduceVariableEntry();
              push(gotoState(9), list);
            }
            break;
            case 78:
            {
              ArrayList list = reduceVariableNode();
              push(gotoState(9), list);
            }
            break;
            // Productions 79 to 82 reduce to goto column 10.
            case 79:
            {
              ArrayList list = reduceVariables();
              push(gotoState(10), list);
            }
            break;
            case 80:
            {
              ArrayList list = reduceVariableGroup();
              push(gotoState(10), list);
            }
            break;
            case 81:
            {
              ArrayList list = reduceVariableList();
              push(gotoState(10), list);
            }
            break;
            case 82:
            {
              ArrayList list = reduceVariableSet();
              push(gotoState(10), list);
            }
            break;
            // Productions 83 to 86 reduce to goto column 11.
            case 83:
            {
              ArrayList list = reduceInputVariables();
              push(gotoState(11), list);
            }
            break;
            case 84:
            {
              ArrayList list = reduceQualifiedInputVariables();
              push(gotoState(11), list);
            }
            break;
            case 85:
            {
              ArrayList list = reduceMergedInputVariables();
              push(gotoState(11), list);
            }
            break;
            case 86:
            {
              ArrayList list = reduceQualifiedMergedInputVariables();
              push(gotoState(11), list);
            }
            break;
            // Productions 87 to 90 reduce to goto column 12.
            case 87:
            {
              ArrayList list = reduceOutputVariables();
              push(gotoState(12), list);
            }
            break;
            case 88:
            {
              ArrayList list = reduceQualifiedOutputVariables();
              push(gotoState(12), list);
            }
            break;
            case 89:
            {
              ArrayList list = reduceMergedOutputVariables();
              push(gotoState(12), list);
            }
            break;
            case 90:
            {
              ArrayList list = reduceQualifiedMergedOutputVariables();
              push(gotoState(12), list);
            }
            break;
            // Productions 91 to 97 reduce to goto column 13.
            case 91:
            {
              ArrayList list = reduceVariableSingle();
              push(gotoState(13), list);
            }
            break;
            case 92:
            {
              ArrayList list = reduceREdgeVariable();
              push(gotoState(13), list);
            }
            break;
            case 93:
            {
              ArrayList list = reduceFEdgeVariable();
              push(gotoState(13), list);
            }
            break;
            case 94:
            {
              ArrayList list = buildSafeRisingEdgeVariable();
              push(gotoState(13), list);
            }
            break;
            case 95:
            {
              ArrayList list = buildSafeFallingEdgeVariable();
              push(gotoState(13), list);
            }
            break;
            case 96:
            {
              ArrayList list = keepVariable();
              push(gotoState(13), list);
            }
            break;
            case 97:
            {
              ArrayList list = keepPlainVariable();
              push(gotoState(13), list);
            }
            break;
            // Productions 98 to 100 reduce to goto column 14.
            case 98:
            {
              ArrayList list = keepIndexedVariable();
              push(gotoState(14), list);
            }
            break;
            case 99:
            {
              ArrayList list = keepWrappedVariable();
              push(gotoState(14), list);
            }
            break;
            case 100:
            {
              ArrayList list = keepTypedVariable();
              push(gotoState(14), list);
            }
            break;
            // Productions 101 to 103 reduce to goto column 15.
            case 101:
            {
              ArrayList list = keepSizedVariable();
              push(gotoState(15), list);
            }
            break;
            case 102:
            {
              ArrayList list = keepRangedVariable();
              push(gotoState(15), list);
            }
            break;
            case 103:
            {
              ArrayList list = keepSingleVariable();
              push(gotoState(15), list);
            }
            break;
            // Productions 104 to 197 all reduce to goto column 16.
            case 104:
            {
              ArrayList list = buildBoolVariable();
              push(gotoState(16), list);
            }
            break;
            case 105:
            {
              ArrayList list = buildBoolVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 106:
            {
              ArrayList list = buildByteVariable();
              push(gotoState(16), list);
            }
            break;
            case 107:
            {
              ArrayList list = buildByteVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 108:
            {
              ArrayList list = buildWordVariable();
              push(gotoState(16), list);
            }
            break;
            case 109:
            {
              ArrayList list = buildWordVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 110:
            {
              ArrayList list = buildDwordVariable();
              push(gotoState(16), list);
            }
            break;
            case 111:
            {
              ArrayList list = buildDwordVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 112:
            {
              ArrayList list = parseWordVariable();
              push(gotoState(16), list);
            }
            break;
            case 113:
            {
              ArrayList list = parseInitializedWordVariable();
              push(gotoState(16), list);
            }
            break;
            case 114:
            {
              ArrayList list = parseIntVariable();
              push(gotoState(16), list);
            }
            break;
            case 115:
            {
              ArrayList list = parseInitializedIntVariable();
              push(gotoState(16), list);
            }
            break;
            case 116:
            {
              ArrayList list = parseSintVariable();
              push(gotoState(16), list);
            }
            break;
            case 117:
            {
              ArrayList list = parseInitializedSintVariable();
              push(gotoState(16), list);
            }
            break;
            case 118:
            {
              ArrayList list = parseDintVariable();
              push(gotoState(16), list);
            }
            break;
            case 119:
            {
              ArrayList list = parseInitializedDintVariable();
              push(gotoState(16), list);
            }
            break;
            case 120:
            {
              ArrayList list = parseLintVariable();
              push(gotoState(16), list);
            }
            break;
            case 121:
            {
              ArrayList list = parseInitializedLintVariable();
              push(gotoState(16), list);
            }
            break;
            case 122:
            {
              ArrayList list = parseUsintVariable();
              push(gotoState(16), list);
            }
            break;
            case 123:
            {
              ArrayList list = parseInitializedUsintVariable();
              push(gotoState(16), list);
            }
            break;
            case 124:
            {
              ArrayList list = parseUintVariable();
              push(gotoState(16), list);
            }
            break;
            case 125:
            {
              ArrayList list = parseInitializedUintVariable();
              push(gotoState(16), list);
            }
            break;
            case 126:
            {
              ArrayList list = parseUdintVariable();
              push(gotoState(16), list);
            }
            break;
            case 127:
            {
              ArrayList list = parseUdintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 128:
            {
              ArrayList list = parseUlintVariable();
              push(gotoState(16), list);
            }
            break;
            case 129:
            {
              ArrayList list = parseUlintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 130:
            {
              ArrayList list = parseRealVariable();
              push(gotoState(16), list);
            }
            break;
            case 131:
            {
              ArrayList list = parseRealVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 132:
            {
              ArrayList list = parseLrealVariable();
              push(gotoState(16), list);
            }
            break;
            case 133:
            {
              ArrayList list = parseLrealVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 134:
            {
              ArrayList list = parseFixedVariable2();
              push(gotoState(16), list);
            }
            break;
            case 135:
            {
              ArrayList list = parseFixedVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 136:
            {
              ArrayList list = parseLfixedVariable2();
              push(gotoState(16), list);
            }
            break;
            case 137:
            {
              ArrayList list = parseLfixedVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 138:
            {
              ArrayList list = parseDateVariable();
              push(gotoState(16), list);
            }
            break;
            case 139:
            {
              ArrayList list = parseDateVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 140:
            {
              ArrayList list = createTodVariable2();
              push(gotoState(16), list);
            }
            break;
            case 141:
            {
              ArrayList list = createTodVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 142:
            {
              ArrayList list = createTodVariableFromList();
              push(gotoState(16), list);
            }
            break;
            case 143:
            {
              ArrayList list = createTodVariableWithConstantFromList();
              push(gotoState(16), list);
            }
            break;
            case 144:
            {
              ArrayList list = createDateAndTimeVariable2();
              push(gotoState(16), list);
            }
            break;
            case 145:
            {
              ArrayList list = createDateAndTimeVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 146:
            {
              ArrayList list = createDateAndTimeVariableFromList();
              push(gotoState(16), list);
            }
            break;
            case 147:
            {
              ArrayList list = createDateAndTimeVariableWithConstantFromList();
              push(gotoState(16), list);
            }
            break;
            case 148:
            {
              ArrayList list = createTimeVariable2();
              push(gotoState(16), list);
            }
            break;
            case 149:
            {
              ArrayList list = createTimeVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 150:
            {
              ArrayList list = createUserDefinedVariable2();
              push(gotoState(16), list);
            }
            break;
            case 151:
            {
              ArrayList list = createUserDefinedVariableWithDefault();
              push(gotoState(16), list);
            }
            break;
            case 152:
            {
              ArrayList list = createSafeBoolVariable2();
              push(gotoState(16), list);
            }
            break;
            case 153:
            {
              ArrayList list = createBoolVariable();
              push(gotoState(16), list);
            }
            break;
            case 154:
            {
              ArrayList list = createByteVariable();
              push(gotoState(16), list);
            }
            break;
            case 155:
            {
              ArrayList list = createByteVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 156:
            {
              ArrayList list = createWordVariable();
              push(gotoState(16), list);
            }
            break;
            case 157:
            {
              ArrayList list = createWordVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 158:
            {
              ArrayList list = createDwordVariable();
              push(gotoState(16), list);
            }
            break;
            case 159:
            {
              ArrayList list = createDwordVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 160:
            {
              ArrayList list = createLwordVariable();
              push(gotoState(16), list);
            }
            break;
            case 161:
            {
              ArrayList list = createLwordVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 162:
            {
              ArrayList list = createIntVariable();
              push(gotoState(16), list);
            }
            break;
            case 163:
            {
              ArrayList list = createIntVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 164:
            {
              ArrayList list = createSintVariable();
              push(gotoState(16), list);
            }
            break;
            case 165:
            {
              ArrayList list = createSintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 166:
            {
              ArrayList list = buildSafeDintVariable();
              push(gotoState(16), list);
            }
            break;
            case 167:
            {
              ArrayList list = buildSafeDintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 168:
            {
              ArrayList list = buildSafeLintVariable();
              push(gotoState(16), list);
            }
            break;
            case 169:
            {
              ArrayList list = buildSafeLintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 170:
            {
              ArrayList list = buildSafeUsintVariable();
              push(gotoState(16), list);
            }
            break;
            case 171:
            {
              ArrayList list = buildSafeUsintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 172:
            {
              ArrayList list = buildSafeUintVariable();
              push(gotoState(16), list);
            }
            break;
            case 173:
            {
              ArrayList list = buildSafeUintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 174:
            {
              ArrayList list = buildSafeUdintVariable();
              push(gotoState(16), list);
            }
            break;
            case 175:
            {
              ArrayList list = buildSafeUdintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 176:
            {
              ArrayList list = buildSafeUlintVariable();
              push(gotoState(16), list);
            }
            break;
            case 177:
            {
              ArrayList list = buildSafeUlintVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 178:
            {
              ArrayList list = buildSafeFixedVariable();
              push(gotoState(16), list);
            }
            break;
            case 179:
            {
              ArrayList list = createSafeFixedVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 180:
            {
              ArrayList list = createSafeLfixedVariable();
              push(gotoState(16), list);
            }
            break;
            case 181:
            {
              ArrayList list = createSafeLfixedVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 182:
            {
              ArrayList list = createSafeRealVariable();
              push(gotoState(16), list);
            }
            break;
            case 183:
            {
              ArrayList list = createSafeRealVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 184:
            {
              ArrayList list = createSafeLrealVariable();
              push(gotoState(16), list);
            }
            break;
            case 185:
            {
              ArrayList list = createSafeLrealVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 186:
            {
              ArrayList list = createSafeDateVariable();
              push(gotoState(16), list);
            }
            break;
            case 187:
            {
              ArrayList list = createSafeDateVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 188:
            {
              ArrayList list = createSafeTodVariable();
              push(gotoState(16), list);
            }
            break;
            case 189:
            {
              ArrayList list = createSafeTodVariableWithConstant();
              push(gotoState(16), list);
            }
            break;
            case 190:
            {
              ArrayList list = createSafeTodVariable2();
              push(gotoState(16), list);
            }
            break;
            case 191:
            {
              ArrayList list = createSafeTodVariableWithConstant2();
              push(gotoState(16), list);
            }
            break;
            case 192:
            {
              ArrayList list = buildDateAndTimeVariable();
              push(gotoState(16), list);
            }
            break;
            case 193:
            {
              ArrayList list = buildDateAndTimeVariableWithInit();
              push(gotoState(16), list);
            }
            break;
            case 194:
            {
              ArrayList list = buildDateAndTimeVariableAlt();
              push(gotoState(16), list);
            }
            break;
            case 195:
            {
              ArrayList list = buildDateAndTimeVariableWithInitAlt();
              push(gotoState(16), list);
            }
            break;
            case 196:
            {
              ArrayList list = buildTimeVariable();
              push(gotoState(16), list);
            }
            break;
            case 197:
            {
              ArrayList list = buildTimeVariableWithInit();
              push(gotoState(16), list);
            }
            break;
            // Productions 198 and 199 reduce to goto column 17.
            case 198:
            {
              ArrayList list = buildEnumVariable();
              push(gotoState(17), list);
            }
            break;
            case 199:
            {
              ArrayList list = buildEnumVariableWithValue();
              push(gotoState(17), list);
            }
            break;
            // Productions 200 and 201 reduce to goto column 18.
            case 200:
            {
              ArrayList list = buildSubrangeVariable();
              push(gotoState(18), list);
            }
            break;
            case 201:
            {
              ArrayList list = buildSubrangeVariableWithInit();
              push(gotoState(18), list);
            }
            break;
            // Production 202 is the only one reducing to goto column 19.
            case 202:
            {
              ArrayList list = buildArrayVariable();
              push(gotoState(19), list);
            }
            break;
            // Productions 203 and 204 reduce to goto column 20.
            case 203:
            {
              ArrayList list = buildIdentifierList();
              push(gotoState(20), list);
            }
            break;
            case 204:
            {
              ArrayList list = reduceIdentifierList();
              push(gotoState(20), list);
            }
            break;
            // Productions 205 to 212 reduce to goto column 21.
            case 205:
            {
              ArrayList list = reduceSizedStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 206:
            {
              ArrayList list = reduceInitStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 207:
            {
              ArrayList list = reduceStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 208:
            {
              ArrayList list = reduceConstStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 209:
            {
              ArrayList list = reduceSizedWideStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 210:
            {
              ArrayList list = reduceInitWideStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 211:
            {
              ArrayList list = reduceWideStringVariable();
              push(gotoState(21), list);
            }
            break;
            case 212:
            {
              ArrayList list = reduceConstWideStringVariable();
              push(gotoState(21), list);
            }
            break;
            // Productions 213 to 215 reduce to goto column 22.
            case 213:
            {
              ArrayList list = reduceRetainQualifier();
              push(gotoState(22), list);
            }
            break;
            case 214:
            {
              ArrayList list = reduceRetainPersistentQualifier();
              push(gotoState(22), list);
            }
            break;
            case 215:
            {
              ArrayList list = reducePersistentQualifier();
              push(gotoState(22), list);
            }
            break;
            // Productions 216 and 217 reduce to goto column 23.
            case 216:
            {
              ArrayList list = reduceIOVariables();
              push(gotoState(23), list);
            }
            break;
            case 217:
            {
              ArrayList list = reduceIOVariablesWithList();
              push(gotoState(23), list);
            }
            break;
            // Productions 218 to 271 all reduce to goto column 24.
            case 218:
            {
              ArrayList list = reduceBoolVariable();
              push(gotoState(24), list);
            }
            break;
            case 219:
            {
              ArrayList list = reduceByteVariable();
              push(gotoState(24), list);
            }
            break;
            case 220:
            {
              ArrayList list = createWordVariable2();
              push(gotoState(24), list);
            }
            break;
            case 221:
            {
              ArrayList list = createDwordVariable2();
              push(gotoState(24), list);
            }
            break;
            case 222:
            {
              ArrayList list = createLwordVariable2();
              push(gotoState(24), list);
            }
            break;
            case 223:
            {
              ArrayList list = createIntVariable2();
              push(gotoState(24), list);
            }
            break;
            case 224:
            {
              ArrayList list = createSintVariable2();
              push(gotoState(24), list);
            }
            break;
            case 225:
            {
              ArrayList list = createDintVariable();
              push(gotoState(24), list);
            }
            break;
            case 226:
            {
              ArrayList list = createLintVariable();
              push(gotoState(24), list);
            }
            break;
            case 227:
            {
              ArrayList list = createUsintVariable();
              push(gotoState(24), list);
            }
            break;
            case 228:
            {
              ArrayList list = createUintVariable();
              push(gotoState(24), list);
            }
            break;
            case 229:
            {
              ArrayList list = createUdintVariable2();
              push(gotoState(24), list);
            }
            break;
            case 230:
            {
              ArrayList list = createUlintVariable2();
              push(gotoState(24), list);
            }
            break;
            case 231:
            {
              ArrayList list = createRealVariable2();
              push(gotoState(24), list);
            }
            break;
            case 232:
            {
              ArrayList list = createLrealVariable2();
              push(gotoState(24), list);
            }
            break;
            case 233:
            {
              ArrayList list = createFixedVariable2();
              push(gotoState(24), list);
            }
            break;
            case 234:
            {
              ArrayList list = buildFixedVariable();
              push(gotoState(24), list);
            }
            break;
            case 235:
            {
              ArrayList list = buildDateVariable();
              push(gotoState(24), list);
            }
            break;
            case 236:
            {
              ArrayList list = buildTodVariable();
              push(gotoState(24), list);
            }
            break;
            case 237:
            {
              ArrayList list = buildTodVariableAlt();
              push(gotoState(24), list);
            }
            break;
            case 238:
            {
              ArrayList list = buildDateAndTimeVariable2();
              push(gotoState(24), list);
            }
            break;
            case 239:
            {
              ArrayList list = buildDateAndTimeVariableAlt2();
              push(gotoState(24), list);
            }
            break;
            case 240:
            {
              ArrayList list = buildTimeVariable2();
              push(gotoState(24), list);
            }
            break;
            case 241:
            {
              ArrayList list = buildUserDefinedVariable();
              push(gotoState(24), list);
            }
            break;
            case 242:
            {
              ArrayList list = buildSubrangeVariable2();
              push(gotoState(24), list);
            }
            break;
            case 243:
            {
              ArrayList list = buildEnumVariable2();
              push(gotoState(24), list);
            }
            break;
            case 244:
            {
              ArrayList list = buildArrayVariable2();
              push(gotoState(24), list);
            }
            break;
            case 245:
            {
              ArrayList list = buildStringVariable();
              push(gotoState(24), list);
            }
            break;
            case 246:
            {
              ArrayList list = createStringVariable();
              push(gotoState(24), list);
            }
            break;
            case 247:
            {
              ArrayList list = createBoundedWideStringVariable();
              push(gotoState(24), list);
            }
            break;
            case 248:
            {
              ArrayList list = createWideStringVariable();
              push(gotoState(24), list);
            }
            break;
            case 249:
            {
              ArrayList list = createSafeBoolVariable3();
              push(gotoState(24), list);
            }
            break;
            case 250:
            {
              ArrayList list = createSafeByteVariable();
              push(gotoState(24), list);
            }
            break;
            case 251:
            {
              ArrayList list = createSafeWordVariable();
              push(gotoState(24), list);
            }
            break;
            case 252:
            {
              ArrayList list = createSafeDwordVariable();
              push(gotoState(24), list);
            }
            break;
            case 253:
            {
              ArrayList list = createSafeLwordVariable();
              push(gotoState(24), list);
            }
            break;
            case 254:
            {
              ArrayList list = createSafeIntVariable();
              push(gotoState(24), list);
            }
            break;
            case 255:
            {
              ArrayList list = createSafeSintVariable();
              push(gotoState(24), list);
            }
            break;
            case 256:
            {
              ArrayList list = createSafeDintVariable();
              push(gotoState(24), list);
            }
            break;
            case 257:
            {
              ArrayList list = createSafeLintVariable();
              push(gotoState(24), list);
            }
            break;
            case 258:
            {
              ArrayList list = createSafeUsintVariable();
              push(gotoState(24), list);
            }
            break;
            case 259:
            {
              ArrayList list = createUintVariable2();
              push(gotoState(24), list);
            }
            break;
            case 260:
            {
              ArrayList list = createUdintVariable3();
              push(gotoState(24), list);
            }
            break;
            case 261:
            {
              ArrayList list = createUlintVariable3();
              push(gotoState(24), list);
            }
            break;
            case 262:
            {
              ArrayList list = createFixedVariable4();
              push(gotoState(24), list);
            }
            break;
            case 263:
            {
              ArrayList list = createLfixedVariable3();
              push(gotoState(24), list);
            }
            break;
            case 264:
            {
              ArrayList list = createRealVariable4();
              push(gotoState(24), list);
            }
            break;
            case 265:
            {
              ArrayList list = createLrealVariable4();
              push(gotoState(24), list);
            }
            break;
            case 266:
            {
              ArrayList list = createDateVariable3();
              push(gotoState(24), list);
            }
            break;
            case 267:
            {
              ArrayList list = createTodVariable4();
              push(gotoState(24), list);
            }
            break;
            case 268:
            {
              ArrayList list = createTodVariableAlt2();
              push(gotoState(24), list);
            }
            break;
            case 269:
            {
              ArrayList list = createDateAndTimeVariable4();
              push(gotoState(24), list);
            }
            break;
            case 270:
            {
              ArrayList list = createDateAndTimeVariableAlt2();
              push(gotoState(24), list);
            }
            break;
            case 271:
            {
              ArrayList list = createTimeVariable4();
              push(gotoState(24), list);
            }
            break;
            // Productions 272 to 274 reduce to goto column 25.
            case 272:
            {
              ArrayList list = wrapVariables();
              push(gotoState(25), list);
            }
            break;
            case 273:
            {
              ArrayList list = wrapVariablesAlt();
              push(gotoState(25), list);
            }
            break;
            case 274:
            {
              ArrayList list = reduceVariables2();
              push(gotoState(25), list);
            }
            break;
            // Productions 275 to 278 reduce to goto column 26.
            case 275:
            {
              ArrayList list = reduceConstantVariables();
              push(gotoState(26), list);
            }
            break;
            case 276:
            {
              ArrayList list = reduceQualifiedVariables();
              push(gotoState(26), list);
            }
            break;
            case 277:
            {
              ArrayList list = reduceEmptyVariables();
              push(gotoState(26), list);
            }
            break;
            case 278:
            {
              ArrayList list = reduceVariableList2();
              push(gotoState(26), list);
            }
            break;
            // Productions 279 to 332 all reduce to goto column 27.
            case 279:
            {
              ArrayList list = reduceBoolVariable2();
              push(gotoState(27), list);
            }
            break;
            case 280:
            {
              ArrayList list = reduceByteVariable2();
              push(gotoState(27), list);
            }
            break;
            case 281:
            {
              ArrayList list = reduceWordVariable();
              push(gotoState(27), list);
            }
            break;
            case 282:
            {
              ArrayList list = reduceDwordVariable();
              push(gotoState(27), list);
            }
            break;
            case 283:
            {
              ArrayList list = reduceLwordVariable();
              push(gotoState(27), list);
            }
            break;
            case 284:
            {
              ArrayList list = reduceIntVariable();
              push(gotoState(27), list);
            }
            break;
            case 285:
            {
              ArrayList list = reduceSintVariable();
              push(gotoState(27), list);
            }
            break;
            case 286:
            {
              ArrayList list = reduceDintVariable();
              push(gotoState(27), list);
            }
            break;
            case 287:
            {
              ArrayList list = reduceLintVariable();
              push(gotoState(27), list);
            }
            break;
            case 288:
            {
              ArrayList list = reduceUsintVariable();
              push(gotoState(27), list);
            }
            break;
            case 289:
            {
              ArrayList list = reduceUintVariable();
              push(gotoState(27), list);
            }
            break;
            case 290:
            {
              ArrayList list = reduceUdintVariable();
              push(gotoState(27), list);
            }
            break;
            case 291:
            {
              ArrayList list = reduceUlintVariable();
              push(gotoState(27), list);
            }
            break;
            case 292:
            {
              ArrayList list = createFixedVariable3();
              push(gotoState(27), list);
            }
            break;
            case 293:
            {
              ArrayList list = createLfixedVariable2();
              push(gotoState(27), list);
            }
            break;
            case 294:
            {
              ArrayList list = createRealVariable3();
              push(gotoState(27), list);
            }
            break;
            case 295:
            {
              ArrayList list = createLrealVariable3();
              push(gotoState(27), list);
            }
            break;
            case 296:
            {
              ArrayList list = createDateVariable2();
              push(gotoState(27), list);
            }
            break;
            case 297:
            {
              ArrayList list = createTodVariable3();
              push(gotoState(27), list);
            }
            break;
            case 298:
            {
              ArrayList list = createTodVariableAlt();
              push(gotoState(27), list);
            }
            break;
            case 299:
            {
              ArrayList list = createDateAndTimeVariable3();
              push(gotoState(27), list);
            }
            break;
            case 300:
            {
              ArrayList list = createDateAndTimeVariableAlt();
              push(gotoState(27), list);
            }
            break;
            case 301:
            {
              ArrayList list = createTimeVariable3();
              push(gotoState(27), list);
            }
            break;
            case 302:
            {
              ArrayList list = createStringVariable2();
              push(gotoState(27), list);
            }
            break;
            case 303:
            {
              ArrayList list = createWideStringVariable2();
              push(gotoState(27), list);
            }
            break;
            case 304:
            {
              ArrayList list = createSizedStringVariable();
              push(gotoState(27), list);
            }
            break;
            case 305:
            {
              ArrayList list = createSizedWideStringVariable();
              push(gotoState(27), list);
            }
            break;
            case 306:
            {
              ArrayList list = createSubrangeVariable();
              push(gotoState(27), list);
            }
            break;
            case 307:
            {
              ArrayList list = createEnumVariable();
              push(gotoState(27), list);
            }
            break;
            case 308:
            {
              ArrayList list = arrayExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 309:
            {
              ArrayList list = userDefinedExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 310:
            {
              ArrayList list = safeBoolExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 311:
            {
              ArrayList list = safeByteExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 312:
            {
              ArrayList list = safeWordExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 313:
            {
              ArrayList list = safeDwordExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 314:
            {
              ArrayList list = safeLwordExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 315:
            {
              ArrayList list = safeIntExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 316:
            {
              ArrayList list = safeSintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 317:
            {
              ArrayList list = safeDintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 318:
            {
              ArrayList list = safeLintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 319:
            {
              ArrayList list = safeUsintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 320:
            {
              ArrayList list = safeUintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 321:
            {
              ArrayList list = safeUdintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 322:
            {
              ArrayList list = safeUlintExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 323:
            {
              ArrayList list = safeFixedExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 324:
            {
              ArrayList list = safeLfixedExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 325:
            {
              ArrayList list = buildSafeRealExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 326:
            {
              ArrayList list = buildSafeLrealExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 327:
            {
              ArrayList list = buildSafeDateExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 328:
            {
              ArrayList list = buildSafeTodExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 329:
            {
              ArrayList list = buildSafeTodExternalVariableList();
              push(gotoState(27), list);
            }
            break;
            case 330:
            {
              ArrayList list = buildSafeDateAndTimeExternalVariables();
              push(gotoState(27), list);
            }
            break;
            case 331:
            {
              ArrayList list = buildSafeDateAndTimeExternalVariableList();
              push(gotoState(27), list);
            }
            break;
            case 332:
            {
              ArrayList list = buildSafeTimeExternalVariables();
              push(gotoState(27), list);
            }
            break;
            // Productions 333 to 336 reduce to goto column 28.
            case 333:
            {
              ArrayList list = buildOrdinaryVariables();
              push(gotoState(28), list);
            }
            break;
            case 334:
            {
              ArrayList list = buildQualifiedOrdinaryVariables();
              push(gotoState(28), list);
            }
            break;
            case 335:
            {
              ArrayList list = buildMergedOrdinaryVariables();
              push(gotoState(28), list);
            }
            break;
            case 336:
            {
              ArrayList list = buildQualifiedMergedOrdinaryVariables();
              push(gotoState(28), list);
            }
            break;
            // Productions 337 to 341 reduce to goto column 29.
            case 337:
            {
              ArrayList list = buildVariable();
              push(gotoState(29), list);
            }
            break;
            case 338:
            {
              ArrayList list = buildVariableList();
              push(gotoState(29), list);
            }
            break;
            case 339:
            {
              ArrayList list = buildVariableNode();
              push(gotoState(29), list);
            }
            break;
            case 340:
            {
              ArrayList list = buildVariableItem();
              push(gotoState(29), list);
            }
            break;
            case 341:
            {
              ArrayList list = buildVariableEntry();
              push(gotoState(29), list);
            }
            break;
            // Productions 342 and 343 reduce to goto column 30.
            case 342:
            {
              ArrayList list = buildConstantVarQualifier();
              push(gotoState(30), list);
            }
            break;
            case 343:
            {
              ArrayList list = buildVarQualifier();
              push(gotoState(30), list);
            }
            break;
            // Productions 344 and 345 reduce to goto column 31.
            case 344:
            {
              ArrayList list = buildTempVariables();
              push(gotoState(31), list);
            }
            break;
            case 345:
            {
              ArrayList list = buildTempVariables2();
              push(gotoState(31), list);
            }
            break;
            // Productions 346 to 350 reduce to goto column 32.
            case 346:
            {
              ArrayList list = forwardVariable();
              push(gotoState(32), list);
            }
            break;
            case 347:
            {
              ArrayList list = forwardVariableK();
              push(gotoState(32), list);
            }
            break;
            case 348:
            {
              ArrayList list = forwardVariableL();
              push(gotoState(32), list);
            }
            break;
            case 349:
            {
              ArrayList list = forwardVariableM();
              push(gotoState(32), list);
            }
            break;
            case 350:
            {
              ArrayList list = forwardVariableN();
              push(gotoState(32), list);
            }
            break;
            // Productions 351 to 458 all reduce to goto column 33.
            case 351:
            {
              ArrayList list = buildBoolVariable2();
              push(gotoState(33), list);
            }
            break;
            case 352:
            {
              ArrayList list = buildByteVariable2();
              push(gotoState(33), list);
            }
            break;
            case 353:
            {
              ArrayList list = buildWordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 354:
            {
              ArrayList list = buildDwordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 355:
            {
              ArrayList list = buildLwordVariable();
              push(gotoState(33), list);
            }
            break;
            case 356:
            {
              ArrayList list = buildIntVariable();
              push(gotoState(33), list);
            }
            break;
            case 357:
            {
              ArrayList list = buildSintVariable();
              push(gotoState(33), list);
            }
            break;
            case 358:
            {
              ArrayList list = buildDintVariable();
              push(gotoState(33), list);
            }
            break;
            case 359:
            {
              ArrayList list = buildLintVariable();
              push(gotoState(33), list);
            }
            break;
            case 360:
            {
              ArrayList list = buildUsintVariable();
              push(gotoState(33), list);
            }
            break;
            case 361:
            {
              ArrayList list = buildUintVariable();
              push(gotoState(33), list);
            }
            break;
            case 362:
            {
              ArrayList list = buildUdintVariable();
              push(gotoState(33), list);
            }
            break;
            case 363:
            {
              ArrayList list = buildUlintVariable();
              push(gotoState(33), list);
            }
            break;
            case 364:
            {
              ArrayList list = buildFixedVariable2();
              push(gotoState(33), list);
            }
            break;
            case 365:
            {
              ArrayList list = buildLfixedVariable();
              push(gotoState(33), list);
            }
            break;
            case 366:
            {
              ArrayList list = buildRealVariable();
              push(gotoState(33), list);
            }
            break;
            case 367:
            {
              ArrayList list = buildLrealVariable();
              push(gotoState(33), list);
            }
            break;
            case 368:
            {
              ArrayList list = buildDateVariable2();
              push(gotoState(33), list);
            }
            break;
            case 369:
            {
              ArrayList list = buildTodVariable2();
              push(gotoState(33), list);
            }
            break;
            case 370:
            {
              ArrayList list = buildTimeOfDayVariable();
              push(gotoState(33), list);
            }
            break;
            case 371:
            {
              ArrayList list = parseDateAndTimeVariable();
              push(gotoState(33), list);
            }
            break;
            case 372:
            {
              ArrayList list = parseDateAndTimeVariableAlt();
              push(gotoState(33), list);
            }
            break;
            case 373:
            {
              ArrayList list = parseTimeVariable();
              push(gotoState(33), list);
            }
            break;
            case 374:
            {
              ArrayList list = parseSubrangeVariable();
              push(gotoState(33), list);
            }
            break;
            case 375:
            {
              ArrayList list = parseEnumVariable();
              push(gotoState(33), list);
            }
            break;
            case 376:
            {
              ArrayList list = parseArrayVariable();
              push(gotoState(33), list);
            }
            break;
            case 377:
            {
              ArrayList list = parseStringVariable();
              push(gotoState(33), list);
            }
            break;
            case 378:
            {
              ArrayList list = parseWideStringVariable();
              push(gotoState(33), list);
            }
            break;
            case 379:
            {
              ArrayList list = parseSizedStringVariable();
              push(gotoState(33), list);
            }
            break;
            case 380:
            {
              ArrayList list = createWideStringVariable3();
              push(gotoState(33), list);
            }
            break;
            case 381:
            {
              ArrayList list = createUserDefinedVariable3();
              push(gotoState(33), list);
            }
            break;
            case 382:
            {
              ArrayList list = createSafeBoolVariable4();
              push(gotoState(33), list);
            }
            break;
            case 383:
            {
              ArrayList list = createSafeByteVariable2();
              push(gotoState(33), list);
            }
            break;
            case 384:
            {
              ArrayList list = createSafeWordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 385:
            {
              ArrayList list = createSafeDwordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 386:
            {
              ArrayList list = createSafeLwordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 387:
            {
              ArrayList list = createSafeIntVariable2();
              push(gotoState(33), list);
            }
            break;
            case 388:
            {
              ArrayList list = createSafeSintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 389:
            {
              ArrayList list = createSafeDintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 390:
            {
              ArrayList list = parseLintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 391:
            {
              ArrayList list = parseUsintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 392:
            {
              ArrayList list = parseUintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 393:
            {
              ArrayList list = parseUdintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 394:
            {
              ArrayList list = parseUlintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 395:
            {
              ArrayList list = parseFixedVariable3();
              push(gotoState(33), list);
            }
            break;
            case 396:
            {
              ArrayList list = parseLfixedVariable3();
              push(gotoState(33), list);
            }
            break;
            case 397:
            {
              ArrayList list = parseRealVariable2();
              push(gotoState(33), list);
            }
            break;
            case 398:
            {
              ArrayList list = parseLrealVariable2();
              push(gotoState(33), list);
            }
            break;
            case 399:
            {
              ArrayList list = parseDateVariable2();
              push(gotoState(33), list);
            }
            break;
            case 400:
            {
              ArrayList list = parseTodVariable();
              push(gotoState(33), list);
            }
            break;
            case 401:
            {
              ArrayList list = buildSafeTodVariable();
              push(gotoState(33), list);
            }
            break;
            case 402:
            {
              ArrayList list = buildSafeDateAndTimeVariable();
              push(gotoState(33), list);
            }
            break;
            case 403:
            {
              ArrayList list = buildSafeDateAndTimeVariableAlt();
              push(gotoState(33), list);
            }
            break;
            case 404:
            {
              ArrayList list = buildSafeTimeVariable();
              push(gotoState(33), list);
            }
            break;
            case 405:
            {
              ArrayList list = buildBoolVariable3();
              push(gotoState(33), list);
            }
            break;
            case 406:
            {
              ArrayList list = buildByteVariable3();
              push(gotoState(33), list);
            }
            break;
            case 407:
            {
              ArrayList list = buildWordVariable3();
              push(gotoState(33), list);
            }
            break;
            case 408:
            {
              ArrayList list = buildDwordVariable3();
              push(gotoState(33), list);
            }
            break;
            case 409:
            {
              ArrayList list = buildLwordVariable2();
              push(gotoState(33), list);
            }
            break;
            case 410:
            {
              ArrayList list = buildIntVariable2();
              push(gotoState(33), list);
            }
            break;
            case 411:
            {
              ArrayList list = buildSintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 412:
            {
              ArrayList list = buildDintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 413:
            {
              ArrayList list = parseLintVariable3();
              push(gotoState(33), list);
            }
            break;
            case 414:
            {
              ArrayList list = parseUsintVariable3();
              push(gotoState(33), list);
            }
            break;
            case 415:
            {
              ArrayList list = parseUintVariable3();
              push(gotoState(33), list);
            }
            break;
            case 416:
            {
              ArrayList list = parseUdintVariable3();
              push(gotoState(33), list);
            }
            break;
            case 417:
            {
              ArrayList list = parseUlintVariable3();
              push(gotoState(33), list);
            }
            break;
            case 418:
            {
              ArrayList list = parseFixedVariable4();
              push(gotoState(33), list);
            }
            break;
            case 419:
            {
              ArrayList list = parseLfixedVariable4();
              push(gotoState(33), list);
            }
            break;
            case 420:
            {
              ArrayList list = parseRealVariable3();
              push(gotoState(33), list);
            }
            break;
            case 421:
            {
              ArrayList list = parseLrealVariable3();
              push(gotoState(33), list);
            }
            break;
            case 422:
            {
              ArrayList list = parseDateVariable3();
              push(gotoState(33), list);
            }
            break;
            case 423:
            {
              ArrayList list = parseTodVariable2();
              push(gotoState(33), list);
            }
            break;
            case 424:
            {
              ArrayList list = parseTodVariableAlternate();
              push(gotoState(33), list);
            }
            break;
            case 425:
            {
              ArrayList list = parseDateAndTimeVariable2();
              push(gotoState(33), list);
            }
            break;
            case 426:
            {
              ArrayList list = createDateAndTimeVariable6();
              push(gotoState(33), list);
            }
            break;
            case 427:
            {
              ArrayList list = createTimeVariable5();
              push(gotoState(33), list);
            }
            break;
            case 428:
            {
              ArrayList list = createSubrangeVariable2();
              push(gotoState(33), list);
            }
            break;
            case 429:
            {
              ArrayList list = createEnumVariable2();
              push(gotoState(33), list);
            }
            break;
            case 430:
            {
              ArrayList list = createArrayVariable();
              push(gotoState(33), list);
            }
            break;
            case 431:
            {
              ArrayList list = createStringVariable3();
              push(gotoState(33), list);
            }
            break;
            case 432:
            {
              ArrayList list = createWideStringVariable4();
              push(gotoState(33), list);
            }
            break;
            case 433:
            {
              ArrayList list = createSizedStringVariable2();
              push(gotoState(33), list);
            }
            break;
            case 434:
            {
              ArrayList list = createSizedWideStringVariable2();
              push(gotoState(33), list);
            }
            break;
            case 435:
            {
              ArrayList list = createUserDefinedVariable4();
              push(gotoState(33), list);
            }
            break;
            case 436:
            {
              ArrayList list = createSafeBoolVariable5();
              push(gotoState(33), list);
            }
            break;
            case 437:
            {
              ArrayList list = buildSafeByteVariable();
              push(gotoState(33), list);
            }
            break;
            case 438:
            {
              ArrayList list = buildSafeWordVariable();
              push(gotoState(33), list);
            }
            break;
            case 439:
            {
              ArrayList list = buildSafeDwordVariable();
              push(gotoState(33), list);
            }
            break;
            case 440:
            {
              ArrayList list = buildSafeLwordVariable();
              push(gotoState(33), list);
            }
            break;
            case 441:
            {
              ArrayList list = buildSafeIntVariable();
              push(gotoState(33), list);
            }
            break;
            case 442:
            {
              ArrayList list = buildSafeSintVariable();
              push(gotoState(33), list);
            }
            break;
            case 443:
            {
              ArrayList list = buildSafeDintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 444:
            {
              ArrayList list = buildSafeLintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 445:
            {
              ArrayList list = buildSafeUsintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 446:
            {
              ArrayList list = buildSafeUintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 447:
            {
              ArrayList list = buildSafeUdintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 448:
            {
              ArrayList list = buildSafeUlintVariable2();
              push(gotoState(33), list);
            }
            break;
            case 449:
            {
              ArrayList list = createSafeFixedVariable();
              push(gotoState(33), list);
            }
            break;
            case 450:
            {
              ArrayList list = createSafeLfixedVariable2();
              push(gotoState(33), list);
            }
            break;
            case 451:
            {
              ArrayList list = createSafeRealVariable2();
              push(gotoState(33), list);
            }
            break;
            case 452:
            {
              ArrayList list = createSafeLrealVariable2();
              push(gotoState(33), list);
            }
            break;
            case 453:
            {
              ArrayList list = createSafeDateVariable2();
              push(gotoState(33), list);
            }
            break;
            case 454:
            {
              ArrayList list = createTodVariable5();
              push(gotoState(33), list);
            }
            break;
            case 455:
            {
              ArrayList list = createTimeOfDayVariable2();
              push(gotoState(33), list);
            }
            break;
            case 456:
            {
              ArrayList list = createDateAndTimeVariable5();
              push(gotoState(33), list);
            }
            break;
            case 457:
            {
              ArrayList list = createDtVariable2();
              push(gotoState(33), list);
            }
            break;
            case 458:
            {
              ArrayList list = createSafeTimeVariable();
              push(gotoState(33), list);
            }
            break;
            // Productions 459 and 460 reduce to goto column 34.
            case 459:
            {
              ArrayList list = createInputLocationPrefix();
              push(gotoState(34), list);
            }
            break;
            case 460:
            {
              ArrayList list = createOutputLocationPrefix();
              push(gotoState(34), list);
            }
            break;
            // Productions 461 and 462 reduce to goto column 35.
            case 461:
            {
              ArrayList list = createBoolVariable2();
              push(gotoState(35), list);
            }
            break;
            case 462:
            {
              ArrayList list = buildSafeBoolVariable();
              push(gotoState(35), list);
            }
            break;
            // Productions 463 and 464 reduce to goto column 36.
            case 463:
            {
              ArrayList list = buildExtensionList();
              push(gotoState(36), list);
            }
            break;
            case 464:
            {
              ArrayList list = mergeExtensions();
              push(gotoState(36), list);
            }
            break;
            // Production 465 is the only one reducing to goto column 37.
            case 465:
            {
              ArrayList list = buildExtension();
              push(gotoState(37), list);
            }
            break;
            // Productions 466 to 565 all reduce to goto column 38.
            case 466:
            {
              ArrayList list = wrapVariable();
              push(gotoState(38), list);
            }
            break;
            case 467:
            {
              ArrayList list = passVariable2();
              push(gotoState(38), list);
            }
            break;
            case 468:
            {
              ArrayList list = buildBoolVariable4();
              push(gotoState(38), list);
            }
            break;
            case 469:
            {
              ArrayList list = buildConstBoolVariable();
              push(gotoState(38), list);
            }
            break;
            case 470:
            {
              ArrayList list = buildByteVariable4();
              push(gotoState(38), list);
            }
            break;
            case 471:
            {
              ArrayList list = buildConstByteVariable();
              push(gotoState(38), list);
            }
            break;
            case 472:
            {
              ArrayList list = buildWordVariable4();
              push(gotoState(38), list);
            }
            break;
            case 473:
            {
              ArrayList list = buildConstWordVariable();
              push(gotoState(38), list);
            }
            break;
            case 474:
            {
              ArrayList list = buildDwordVariable4();
              push(gotoState(38), list);
            }
            break;
            case 475:
            {
              ArrayList list = buildConstDwordVariable();
              push(gotoState(38), list);
            }
            break;
            case 476:
            {
              ArrayList list = buildLwordVariable3();
              push(gotoState(38), list);
            }
            break;
            case 477:
            {
              ArrayList list = buildConstLwordVariable();
              push(gotoState(38), list);
            }
            break;
            case 478:
            {
              ArrayList list = buildIntVariable3();
              push(gotoState(38), list);
            }
            break;
            case 479:
            {
              ArrayList list = buildIntVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 480:
            {
              ArrayList list = buildSintVariable3();
              push(gotoState(38), list);
            }
            break;
            case 481:
            {
              ArrayList list = buildSintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 482:
            {
              ArrayList list = buildDintVariable3();
              push(gotoState(38), list);
            }
            break;
            case 483:
            {
              ArrayList list = buildDintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 484:
            {
              ArrayList list = buildLintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 485:
            {
              ArrayList list = buildLintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 486:
            {
              ArrayList list = buildUsintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 487:
            {
              ArrayList list = buildUsintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 488:
            {
              ArrayList list = buildUintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 489:
            {
              ArrayList list = buildUintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 490:
            {
              ArrayList list = buildUdintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 491:
            {
              ArrayList list = buildUdintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 492:
            {
              ArrayList list = buildStructVariable();
              push(gotoState(38), list);
            }
            break;
            case 493:
            {
              ArrayList list = buildStructArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 494:
            {
              ArrayList list = buildArrayOfStructVariable();
              push(gotoState(38), list);
            }
            break;
            case 495:
            {
              ArrayList list = buildEnumVariable3();
              push(gotoState(38), list);
            }
            break;
            case 496:
            {
              ArrayList list = buildEnumArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 497:
            {
              ArrayList list = buildStringArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 498:
            {
              ArrayList list = buildWideStringArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 499:
            {
              ArrayList list = buildTimeArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 500:
            {
              ArrayList list = buildDateArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 501:
            {
              ArrayList list = buildTodArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 502:
            {
              ArrayList list = buildDtArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 503:
            {
              ArrayList list = buildRealArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 504:
            {
              ArrayList list = buildLrealArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 505:
            {
              ArrayList list = buildFixedArrayVariable();
              push(gotoState(38), list);
            }
            break;
            case 506:
            {
              ArrayList list = createTodVariable6();
              push(gotoState(38), list);
            }
            break;
            case 507:
            {
              ArrayList list = createTodVariableWithConstant2();
              push(gotoState(38), list);
            }
            break;
            case 508:
            {
              ArrayList list = createDateAndTimeVariable7();
              push(gotoState(38), list);
            }
            break;
            case 509:
            {
              ArrayList list = createDateAndTimeVariableWithConstant2();
              push(gotoState(38), list);
            }
            break;
            case 510:
            {
              ArrayList list = createDateAndTimeVariableAt();
              push(gotoState(38), list);
            }
            break;
            case 511:
            {
              ArrayList list = createDateAndTimeVariableWithConstantAt();
              push(gotoState(38), list);
            }
            break;
            case 512:
            {
              ArrayList list = createTimeVariable6();
              push(gotoState(38), list);
            }
            break;
            case 513:
            {
              ArrayList list = createTimeVariableWithConstant2();
              push(gotoState(38), list);
            }
            break;
            case 514:
            {
              ArrayList list = createUserDefinedVariable5();
              push(gotoState(38), list);
            }
            break;
            case 515:
            {
              ArrayList list = createUserDefinedVariableWithDefault2();
              push(gotoState(38), list);
            }
            break;
            case 516:
            {
              ArrayList list = passVariable();
              push(gotoState(38), list);
            }
            break;
            case 517:
            {
              ArrayList list = passVariableAt();
              push(gotoState(38), list);
            }
            break;
            case 518:
            {
              ArrayList list = passVariableAgain();
              push(gotoState(38), list);
            }
            break;
            case 519:
            {
              ArrayList list = passVariableOnce();
              push(gotoState(38), list);
            }
            break;
            case 520:
            {
              ArrayList list = createSafeBoolVariable6();
              push(gotoState(38), list);
            }
            break;
            case 521:
            {
              ArrayList list = createSafeBoolVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 522:
            {
              ArrayList list = reduceSafeByteVariable();
              push(gotoState(38), list);
            }
            break;
            case 523:
            {
              ArrayList list = reduceSafeByteVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 524:
            {
              ArrayList list = reduceSafeWordVariable();
              push(gotoState(38), list);
            }
            break;
            case 525:
            {
              ArrayList list = reduceSafeWordVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 526:
            {
              ArrayList list = reduceSafeDwordVariable();
              push(gotoState(38), list);
            }
            break;
            case 527:
            {
              ArrayList list = reduceSafeDwordVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 528:
            {
              ArrayList list = reduceSafeLwordVariable();
              push(gotoState(38), list);
            }
            break;
            case 529:
            {
              ArrayList list = reduceSafeLwordVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 530:
            {
              ArrayList list = reduceSafeIntVariable();
              push(gotoState(38), list);
            }
            break;
            case 531:
            {
              ArrayList list = reduceSafeIntVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 532:
            {
              ArrayList list = reduceSafeSintVariable();
              push(gotoState(38), list);
            }
            break;
            case 533:
            {
              ArrayList list = reduceSafeSintVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 534:
            {
              ArrayList list = reduceSafeDintVariable();
              push(gotoState(38), list);
            }
            break;
            case 535:
            {
              ArrayList list = parseSafeDintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 536:
            {
              ArrayList list = parseSafeLintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 537:
            {
              ArrayList list = parseSafeLintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 538:
            {
              ArrayList list = parseSafeUsintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 539:
            {
              ArrayList list = parseSafeUsintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 540:
            {
              ArrayList list = parseSafeUintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 541:
            {
              ArrayList list = parseSafeUintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 542:
            {
              ArrayList list = parseSafeUdintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 543:
            {
              ArrayList list = parseSafeUdintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 544:
            {
              ArrayList list = parseSafeUlintVariable2();
              push(gotoState(38), list);
            }
            break;
            case 545:
            {
              ArrayList list = parseSafeUlintConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 546:
            {
              ArrayList list = parseSafeFixedVariable();
              push(gotoState(38), list);
            }
            break;
            case 547:
            {
              ArrayList list = parseSafeFixedConstantVariable();
              push(gotoState(38), list);
            }
            break;
            case 548:
            {
              ArrayList list = buildLfixedVariable2();
              push(gotoState(38), list);
            }
            break;
            case 549:
            {
              ArrayList list = buildLfixedVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 550:
            {
              ArrayList list = buildRealVariable2();
              push(gotoState(38), list);
            }
            break;
            case 551:
            {
              ArrayList list = buildRealVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 552:
            {
              ArrayList list = buildLrealVariable2();
              push(gotoState(38), list);
            }
            break;
            case 553:
            {
              ArrayList list = buildLrealVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 554:
            {
              ArrayList list = buildDateVariable3();
              push(gotoState(38), list);
            }
            break;
            case 555:
            {
              ArrayList list = buildDateVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 556:
            {
              ArrayList list = buildTodVariable3();
              push(gotoState(38), list);
            }
            break;
            case 557:
            {
              ArrayList list = buildTodVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 558:
            {
              ArrayList list = buildTodVariableAlt2();
              push(gotoState(38), list);
            }
            break;
            case 559:
            {
              ArrayList list = buildTodVariableWithConstantAlt();
              push(gotoState(38), list);
            }
            break;
            case 560:
            {
              ArrayList list = buildDateAndTimeVariable3();
              push(gotoState(38), list);
            }
            break;
            case 561:
            {
              ArrayList list = buildDateAndTimeVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            case 562:
            {
              ArrayList list = buildDateAndTimeVariable4();
              push(gotoState(38), list);
            }
            break;
            case 563:
            {
              ArrayList list = buildDateAndTimeVariableWithInit2();
              push(gotoState(38), list);
            }
            break;
            case 564:
            {
              ArrayList list = buildTimeVariable3();
              push(gotoState(38), list);
            }
            break;
            case 565:
            {
              ArrayList list = buildTimeVariableWithConstant();
              push(gotoState(38), list);
            }
            break;
            // Productions 566 to 584 reduce to goto column 39.
            case 566:
            {
              ArrayList list = booleanConstant();
              push(gotoState(39), list);
            }
            break;
            case 567:
            {
              ArrayList list = stringConstant();
              push(gotoState(39), list);
            }
            break;
            case 568:
            {
              ArrayList list = signedIntegerConstant();
              push(gotoState(39), list);
            }
            break;
            case 569:
            {
              ArrayList list = negativeIntegerConstant();
              push(gotoState(39), list);
            }
            break;
            case 570:
            {
              ArrayList list = plainIntegerConstant();
              push(gotoState(39), list);
            }
            break;
            case 571:
            {
              ArrayList list = qualifiedSignedIntegerConstant();
              push(gotoState(39), list);
            }
            break;
            case 572:
            {
              ArrayList list = binaryNumericConstant();
              push(gotoState(39), list);
            }
            break;
            case 573:
            {
              ArrayList list = qualifiedBinaryNumericConstant();
              push(gotoState(39), list);
            }
            break;
            case 574:
            {
              ArrayList list = octalNumericConstant();
              push(gotoState(39), list);
            }
            break;
            case 575:
            {
              ArrayList list = buildOctalConstant();
              push(gotoState(39), list);
            }
            break;
            case 576:
            {
              ArrayList list = buildHexConstant();
              push(gotoState(39), list);
            }
            break;
            case 577:
            {
              ArrayList list = buildQualifiedHexConstant();
              push(gotoState(39), list);
            }
            break;
            case 578:
            {
              ArrayList list = buildQualifiedRealConstant();
              push(gotoState(39), list);
            }
            break;
            case 579:
            {
              ArrayList list = buildRealConstant();
              push(gotoState(39), list);
            }
            break;
            case 580:
            {
              ArrayList list = buildRealConstantAltPos();
              push(gotoState(39), list);
            }
            break;
            case 581:
            {
              ArrayList list = buildNegativeRealConstant();
              push(gotoState(39), list);
            }
            break;
            case 582:
            {
              ArrayList list = buildFixedConstant();
              push(gotoState(39), list);
            }
            break;
            case 583:
            {
              ArrayList list = buildNegativeFixedConstant();
              push(gotoState(39), list);
            }
            break;
            case 584:
            {
              ArrayList list = buildTimeConstant();
              push(gotoState(39), list);
            }
            break;
            // Productions 585 to 588 reduce to goto column 40.
            case 585:
            {
              ArrayList list = buildSimpleDefaultAssignment();
              push(gotoState(40), list);
            }
            break;
            case 586:
            {
              ArrayList list = buildEnumeratedDefaultAssignment();
              push(gotoState(40), list);
            }
            break;
            case 587:
            {
              ArrayList list = buildStructDefaultAssignment();
              push(gotoState(40), list);
            }
            break;
            case 588:
            {
              ArrayList list = toArrayDefaultAssignment();
              push(gotoState(40), list);
            }
            break;
            // Production 589 is the only one reducing to goto column 41.
            case 589:
            {
              ArrayList list = mergeLinkedLists();
              push(gotoState(41), list);
            }
            break;
            // Productions 590 and 591 reduce to goto column 42.
            case 590:
            {
              ArrayList list = wrapStructElemInit();
              push(gotoState(42), list);
            }
            break;
            case 591:
            {
              ArrayList list = combineStructElemInits();
              push(gotoState(42), list);
            }
            break;
            // Productions 592 to 614 reduce to goto column 43.
            case 592:
            {
              ArrayList list = booleanStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 593:
            {
              ArrayList list = stringStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 594:
            {
              ArrayList list = signedIntegerStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 595:
            {
              ArrayList list = negativeIntegerStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 596:
            {
              ArrayList list = plainIntegerStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 597:
            {
              ArrayList list = qualifiedSignedStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 598:
            {
              ArrayList list = binaryStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 599:
            {
              ArrayList list = qualifiedBinaryStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 600:
            {
              ArrayList list = octalStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 601:
            {
              ArrayList list = qualifiedOctalStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 602:
            {
              ArrayList list = buildHexStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 603:
            {
              ArrayList list = buildQualifiedHexStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 604:
            {
              ArrayList list = buildQualifiedRealStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 605:
            {
              ArrayList list = buildRealStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 606:
            {
              ArrayList list = buildRealStructElemInitSkipTwo();
              push(gotoState(43), list);
            }
            break;
            case 607:
            {
              ArrayList list = buildNegativeRealStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 608:
            {
              ArrayList list = buildFixedStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 609:
            {
              ArrayList list = buildNegativeFixedStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 610:
            {
              ArrayList list = buildTimeStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 611:
            {
              ArrayList list = buildArrayStructElemInit();
              push(gotoState(43), list);
            }
            break;
            case 612:
            {
              ArrayList list = structElemInitFromIdentifier();
              push(gotoState(43), list);
            }
            break;
            case 613:
            {
              ArrayList list = structElemInitFromVarRef();
              push(gotoState(43), list);
            }
            break;
            case 614:
            {
              ArrayList list = structElemInitWithList();
              push(gotoState(43), list);
            }
            break;
            // Production 615 is the only one reducing to goto column 44.
            case 615:
            {
              ArrayList list = arrayInitElemPassthrough();
              push(gotoState(44), list);
            }
            break;
            // Production 616 is the only one reducing to goto column 45.
            case 616:
            {
              ArrayList list = arrayInitElemFromList();
              push(gotoState(45), list);
            }
            break;
            // Productions 617 and 618 reduce to goto column 46.
            case 617:
            {
              ArrayList list = arrayInitElemValueList();
              push(gotoState(46), list);
            }
            break;
            case 618:
            {
              ArrayList list = arrayInitElemValueListConcat();
              push(gotoState(46), list);
            }
            break;
            // Productions 619 to 663 all reduce to goto column 47.
            case 619:
            {
              ArrayList list = boolArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 620:
            {
              ArrayList list = stringArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 621:
            {
              ArrayList list = positiveNumericArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 622:
            {
              ArrayList list = negativeNumericArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 623:
            {
              ArrayList list = unsignedIntegerArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 624:
            {
              ArrayList list = qualifiedIntegerArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 625:
            {
              ArrayList list = binaryIntegerArrayInitValue();
              push(gotoState(47), list);
            }
            break;
            case 626:
            {
              ArrayList list = qualifiedBinaryValue();
              push(gotoState(47), list);
            }
            break;
            case 627:
            {
              ArrayList list = octalValue();
              push(gotoState(47), list);
            }
            break;
            case 628:
            {
              ArrayList list = qualifiedOctalValue();
              push(gotoState(47), list);
            }
            break;
            case 629:
            {
              ArrayList list = hexValue();
              push(gotoState(47), list);
            }
            break;
            case 630:
            {
              ArrayList list = qualifiedHexValue();
              push(gotoState(47), list);
            }
            break;
            case 631:
            {
              ArrayList list = qualifiedRealValue();
              push(gotoState(47), list);
            }
            break;
            case 632:
            {
              ArrayList list = realValue();
              push(gotoState(47), list);
            }
            break;
            case 633:
            {
              ArrayList list = realValueWithPosition();
              push(gotoState(47), list);
            }
            break;
            case 634:
            {
              ArrayList list = negativeRealValue();
              push(gotoState(47), list);
            }
            break;
            case 635:
            {
              ArrayList list = qualifiedFixedValue();
              push(gotoState(47), list);
            }
            break;
            case 636:
            {
              ArrayList list = fixedNumericArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 637:
            {
              ArrayList list = timeArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 638:
            {
              ArrayList list = booleanArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 639:
            {
              ArrayList list = stringArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 640:
            {
              ArrayList list = repeatedIntegerArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 641:
            {
              ArrayList list = negativeIntegerArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 642:
            {
              ArrayList list = integerArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 643:
            {
              ArrayList list = qualifiedSignedArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 644:
            {
              ArrayList list = binaryArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 645:
            {
              ArrayList list = qualifiedBinaryArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 646:
            {
              ArrayList list = octalArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 647:
            {
              ArrayList list = buildOctalArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 648:
            {
              ArrayList list = buildHexArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 649:
            {
              ArrayList list = buildQualifiedHexArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 650:
            {
              ArrayList list = buildQualifiedRealArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 651:
            {
              ArrayList list = buildRealArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 652:
            {
              ArrayList list = buildRepeatedRealArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 653:
            {
              ArrayList list = buildNegativeRealArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 654:
            {
              ArrayList list = buildFixedArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 655:
            {
              ArrayList list = buildNegativeFixedArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 656:
            {
              ArrayList list = buildTimeArrayElem();
              push(gotoState(47), list);
            }
            break;
            case 657:
            {
              ArrayList list = buildIntegerArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 658:
            {
              ArrayList list = buildEnumArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 659:
            {
              ArrayList list = buildRepeatedEnumArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 660:
            {
              ArrayList list = buildStructArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 661:
            {
              ArrayList list = buildRepeatedStructArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 662:
            {
              ArrayList list = buildNestedArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            case 663:
            {
              ArrayList list = buildRepeatedArrayInitElem();
              push(gotoState(47), list);
            }
            break;
            // Production 664 is the only one reducing to goto column 48.
            case 664:
            {
              ArrayList list = buildEnumeratedValueRef();
              push(gotoState(48), list);
            }
            break;
            // Productions 665 to 667 reduce to goto column 49.
            case 665:
            {
              ArrayList list = buildPositiveNumericConstant();
              push(gotoState(49), list);
            }
            break;
            case 666:
            {
              ArrayList list = buildNegativeNumericConstant();
              push(gotoState(49), list);
            }
            break;
            case 667:
            {
              ArrayList list = buildPlainNumericConstant();
              push(gotoState(49), list);
            }
            break;
            // Production 668 is the only one reducing to goto column 50.
            case 668:
            {
              ArrayList list = buildStringConstant();
              push(gotoState(50), list);
            }
            break;
            // Production 669 is the only one reducing to goto column 51.
            case 669:
            {
              ArrayList list = buildWideStringConstant();
              push(gotoState(51), list);
            }
            break;
            // Productions 670 and 671 reduce to goto column 52.
            case 670:
            {
              ArrayList list = passVariableReference();
              push(gotoState(52), list);
            }
            break;
            case 671:
            {
              ArrayList list = passDirectVariableReference();
              push(gotoState(52), list);
            }
            break;
            // Productions 672 and 673 reduce to goto column 53.
            case 672:
            {
              ArrayList list = buildArrayVariableReference();
              push(gotoState(53), list);
            }
            break;
            case 673:
            {
              ArrayList list = buildSubscriptedVariableReference();
              push(gotoState(53), list);
            }
            break;
            // Production 674 is the only one reducing to goto column 54.
            case 674:
            {
              ArrayList list = buildSubscripts();
              push(gotoState(54), list);
            }
            break;
            // Productions 675 and 676 reduce to goto column 55.
            case 675:
            {
              ArrayList list = buildExpressionListOne();
              push(gotoState(55), list);
            }
            break;
            case 676:
            {
              ArrayList list = buildExpressionListPair();
              push(gotoState(55), list);
            }
            break;
            // Productions 677 and 678 reduce to goto column 56.
            case 677:
            {
              ArrayList list = makeIdentifierSubReference();
              push(gotoState(56), list);
            }
            break;
            case 678:
            {
              ArrayList list = makeSubVariableReference();
              push(gotoState(56), list);
            }
            break;
            // Productions 679 and 680 reduce to goto column 57.
            case 679:
            {
              ArrayList list = passParenExpression();
              push(gotoState(57), list);
            }
            break;
            case 680:
            {
              ArrayList list = makeOrExpression();
              push(gotoState(57), list);
            }
            break;
            // Productions 681 and 682 reduce to goto column 58.
            case 681:
            {
              ArrayList list = passTermExpression();
              push(gotoState(58), list);
            }
            break;
            case 682:
            {
              ArrayList list = makeXorExpression();
              push(gotoState(58), list);
            }
            break;
            // Productions 683 and 684 reduce to goto column 59.
            case 683:
            {
              ArrayList list = passFactorExpression();
              push(gotoState(59), list);
            }
            break;
            case 684:
            {
              ArrayList list = makeAndExpression();
              push(gotoState(59), list);
            }
            break;
            // Productions 685 to 687 reduce to goto column 60.
            case 685:
            {
              ArrayList list = passUnaryExpression();
              push(gotoState(60), list);
            }
            break;
            case 686:
            {
              ArrayList list = makeNotEqualExpression();
              push(gotoState(60), list);
            }
            break;
            case 687:
            {
              ArrayList list = makeEqualExpression();
              push(gotoState(60), list);
            }
            break;
            // Productions 688 to 692 reduce to goto column 61.
            case 688:
            {
              ArrayList list = passPowerExpression();
              push(gotoState(61), list);
            }
            break;
            case 689:
            {
              ArrayList list = makeLessThanExpression();
              push(gotoState(61), list);
            }
            break;
            case 690:
            {
              ArrayList list = makeLessEqualExpression();
              push(gotoState(61), list);
            }
            break;
            case 691:
            {
              ArrayList list = makeGreaterEqualExpression();
              push(gotoState(61), list);
            }
            break;
            case 692:
            {
              ArrayList list = makeGreaterThanExpression();
              push(gotoState(61), list);
            }
            break;
            // Productions 693 to 695 reduce to goto column 62.
            case 693:
            {
              ArrayList list = passPrimaryExpression();
              push(gotoState(62), list);
            }
            break;
            case 694:
            {
              ArrayList list = makeMinusExpression();
              push(gotoState(62), list);
            }
            break;
            case 695:
            {
              ArrayList list = makePlusExpression();
              push(gotoState(62), list);
            }
            break;
            // Productions 696 to 699 reduce to goto column 63.
            case 696:
            {
              ArrayList list = passThroughExpression();
              push(gotoState(63), list);
            }
            break;
            case 697:
            {
              ArrayList list = divide();
              push(gotoState(63), list);
            }
            break;
            case 698:
            {
              ArrayList list = modulo();
              push(gotoState(63), list);
            }
            break;
            case 699:
            {
              ArrayList list = multiply();
              push(gotoState(63), list);
            }
            break;
            // Productions 700 and 701 reduce to goto column 64.
            case 700:
            {
              ArrayList list = wrapExpression();
              push(gotoState(64), list);
            }
            break;
            case 701:
            {
              ArrayList list = power();
              push(gotoState(64), list);
            }
            break;
            // Productions 702 to 770 all reduce to goto column 65.
            case 702:
            {
              ArrayList list = boolConstant();
              push(gotoState(65), list);
            }
            break;
            case 703:
            {
              ArrayList list = stringConstant2();
              push(gotoState(65), list);
            }
            break;
            case 704:
            {
              ArrayList list = signedIntegerConstant2();
              push(gotoState(65), list);
            }
            break;
            case 705:
            {
              ArrayList list = integerConstant();
              push(gotoState(65), list);
            }
            break;
            case 706:
            {
              ArrayList list = qualifiedSignedConstant();
              push(gotoState(65), list);
            }
            break;
            case 707:
            {
              ArrayList list = binaryConstant();
              push(gotoState(65), list);
            }
            break;
            case 708:
            {
              ArrayList list = qualifiedBinaryConstant();
              push(gotoState(65), list);
            }
            break;
            case 709:
            {
              ArrayList list = octalConstant();
              push(gotoState(65), list);
            }
            break;
            case 710:
            {
              ArrayList list = qualifiedOctalConstant();
              push(gotoState(65), list);
            }
            break;
            case 711:
            {
              ArrayList list = createHexConstant();
              push(gotoState(65), list);
            }
            break;
            case 712:
            {
              ArrayList list = createQualifiedHexConstant();
              push(gotoState(65), list);
            }
            break;
            case 713:
            {
              ArrayList list = createQualifiedRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 714:
            {
              ArrayList list = createRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 715:
            {
              ArrayList list = createRealConstantSpanned();
              push(gotoState(65), list);
            }
            break;
            case 716:
            {
              ArrayList list = createFixedConstant();
              push(gotoState(65), list);
            }
            break;
            case 717:
            {
              ArrayList list = createTimeConstant();
              push(gotoState(65), list);
            }
            break;
            case 718:
            {
              ArrayList list = createEnumeratedValueExpression();
              push(gotoState(65), list);
            }
            break;
            case 719:
            {
              ArrayList list = createNamedVariableExpression();
              push(gotoState(65), list);
            }
            break;
            case 720:
            {
              ArrayList list = createVariableExpression();
              push(gotoState(65), list);
            }
            break;
            case 721:
            {
              ArrayList list = applyExpressionPosition();
              push(gotoState(65), list);
            }
            break;
            case 722:
            {
              ArrayList list = createFunctionExpression();
              push(gotoState(65), list);
            }
            break;
            case 723:
            {
              ArrayList list = negatedBooleanConstant();
              push(gotoState(65), list);
            }
            break;
            case 724:
            {
              ArrayList list = negatedCharacterConstant();
              push(gotoState(65), list);
            }
            break;
            case 725:
            {
              ArrayList list = negatedUnsignedIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 726:
            {
              ArrayList list = negatedSignedIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 727:
            {
              ArrayList list = negatedIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 728:
            {
              ArrayList list = negatedQualifiedSignedIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 729:
            {
              ArrayList list = negatedBinaryIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 730:
            {
              ArrayList list = negatedQualifiedBinaryIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 731:
            {
              ArrayList list = negatedOctalIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 732:
            {
              ArrayList list = buildNegatedOctalConstant();
              push(gotoState(65), list);
            }
            break;
            case 733:
            {
              ArrayList list = buildNegatedHexConstant();
              push(gotoState(65), list);
            }
            break;
            case 734:
            {
              ArrayList list = buildNegatedQualifiedHexConstant();
              push(gotoState(65), list);
            }
            break;
            case 735:
            {
              ArrayList list = buildNegatedQualifiedRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 736:
            {
              ArrayList list = buildNegatedRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 737:
            {
              ArrayList list = buildNegatedRealConstantFromThirdList();
              push(gotoState(65), list);
            }
            break;
            case 738:
            {
              ArrayList list = buildNegatedSignedRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 739:
            {
              ArrayList list = buildNegatedFixedConstant();
              push(gotoState(65), list);
            }
            break;
            case 740:
            {
              ArrayList list = buildNegatedFixedConstant2();
              push(gotoState(65), list);
            }
            break;
            case 741:
            {
              ArrayList list = buildNegatedTimeConstant();
              push(gotoState(65), list);
            }
            break;
            case 742:
            {
              ArrayList list = buildNegatedEnumeratedValue();
              push(gotoState(65), list);
            }
            break;
            case 743:
            {
              ArrayList list = buildNegatedVariableIdentifier();
              push(gotoState(65), list);
            }
            break;
            case 744:
            {
              ArrayList list = buildNegatedVariableExpression();
              push(gotoState(65), list);
            }
            break;
            case 745:
            {
              ArrayList list = buildNegatedExpression();
              push(gotoState(65), list);
            }
            break;
            case 746:
            {
              ArrayList list = buildNegatedFunctionCall2();
              push(gotoState(65), list);
            }
            break;
            case 747:
            {
              ArrayList list = buildNotBooleanConstant();
              push(gotoState(65), list);
            }
            break;
            case 748:
            {
              ArrayList list = buildNotStringConstant();
              push(gotoState(65), list);
            }
            break;
            case 749:
            {
              ArrayList list = buildNotIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 750:
            {
              ArrayList list = buildNotNegativeIntegerConstant();
              push(gotoState(65), list);
            }
            break;
            case 751:
            {
              ArrayList list = notSignedIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 752:
            {
              ArrayList list = notQualifiedSignedIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 753:
            {
              ArrayList list = notBinaryIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 754:
            {
              ArrayList list = notQualifiedBinaryIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 755:
            {
              ArrayList list = notOctalIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 756:
            {
              ArrayList list = notQualifiedOctalIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 757:
            {
              ArrayList list = notHexIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 758:
            {
              ArrayList list = notQualifiedHexIntegerLiteral();
              push(gotoState(65), list);
            }
            break;
            case 759:
            {
              ArrayList list = notQualifiedRealLiteral();
              push(gotoState(65), list);
            }
            break;
            case 760:
            {
              ArrayList list = createNotRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 761:
            {
              ArrayList list = createNotRealConstantAltPos();
              push(gotoState(65), list);
            }
            break;
            case 762:
            {
              ArrayList list = createNotNegativeRealConstant();
              push(gotoState(65), list);
            }
            break;
            case 763:
            {
              ArrayList list = createNotFixedConstant();
              push(gotoState(65), list);
            }
            break;
            case 764:
            {
              ArrayList list = createNotNegativeFixedConstant();
              push(gotoState(65), list);
            }
            break;
            case 765:
            {
              ArrayList list = createNotTimeConstant();
              push(gotoState(65), list);
            }
            break;
            case 766:
            {
              ArrayList list = createNotEnumeratedValue();
              push(gotoState(65), list);
            }
            break;
            case 767:
            {
              ArrayList list = createNotVariableByIdentifier();
              push(gotoState(65), list);
            }
            break;
            case 768:
            {
              ArrayList list = createNotVariableReference();
              push(gotoState(65), list);
            }
            break;
            case 769:
            {
              ArrayList list = createNotExpression();
              push(gotoState(65), list);
            }
            break;
            case 770:
            {
              ArrayList list = buildNegatedFunctionCall();
              push(gotoState(65), list);
            }
            break;
            // Productions 771 and 772 reduce to goto column 66.
            case 771:
            {
              ArrayList list = buildParamAssignmentList();
              push(gotoState(66), list);
            }
            break;
            case 772:
            {
              ArrayList list = appendParamAssignments();
              push(gotoState(66), list);
            }
            break;
            // Productions 773 to 779 reduce to goto column 67.
            case 773:
            {
              ArrayList list = buildEmptyParamAssignment();
              push(gotoState(67), list);
            }
            break;
            case 774:
            {
              ArrayList list = buildExpressionParamAssignment();
              push(gotoState(67), list);
            }
            break;
            case 775:
            {
              ArrayList list = buildInputParamAssignment();
              push(gotoState(67), list);
            }
            break;
            case 776:
            {
              ArrayList list = buildOutputParamAssignment();
              push(gotoState(67), list);
            }
            break;
            case 777:
            {
              ArrayList list = buildOutputParamAssignmentRef();
              push(gotoState(67), list);
            }
            break;
            case 778:
            {
              ArrayList list = buildInvertedOutputParamAssignment();
              push(gotoState(67), list);
            }
            break;
            case 779:
            {
              ArrayList list = buildInvertedOutputParamAssignmentRef();
              push(gotoState(67), list);
            }
            break;
            // Productions 780 to 782 reduce to goto column 68.
            case 780:
            {
              ArrayList list = buildBoolLiteral();
              push(gotoState(68), list);
            }
            break;
            case 781:
            {
              ArrayList list = buildTrueValueLiteral();
              push(gotoState(68), list);
            }
            break;
            case 782:
            {
              ArrayList list = buildFalseValueLiteral();
              push(gotoState(68), list);
            }
            break;
            // Productions 783 to 786 reduce to goto column 69.
            case 783:
            {
              ArrayList list = buildDurationLiteral();
              push(gotoState(69), list);
            }
            break;
            case 784:
            {
              ArrayList list = buildTimeOfDayLiteral();
              push(gotoState(69), list);
            }
            break;
            case 785:
            {
              ArrayList list = buildDateLiteral();
              push(gotoState(69), list);
            }
            break;
            case 786:
            {
              ArrayList list = buildDateAndTimeLiteral();
              push(gotoState(69), list);
            }
            break;
            // Production 787 is the only one reducing to goto column 70.
            case 787:
            {
              ArrayList list = collectLinkedList();
              push(gotoState(70), list);
            }
            break;
            // Productions 788 and 789 reduce to goto column 71.
            case 788:
            {
              ArrayList list = buildEnumeratedValueList();
              push(gotoState(71), list);
            }
            break;
            case 789:
            {
              ArrayList list = mergeEnumeratedValueLists();
              push(gotoState(71), list);
            }
            break;
            // Production 790 is the only one reducing to goto column 72.
            case 790:
            {
              ArrayList list = createEnumeratedValue();
              push(gotoState(72), list);
            }
            break;
            // Productions 791 to 806 reduce to goto column 73.
            case 791:
            {
              ArrayList list = createIntSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 792:
            {
              ArrayList list = createSintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 793:
            {
              ArrayList list = createDintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 794:
            {
              ArrayList list = createLintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 795:
            {
              ArrayList list = createUsintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 796:
            {
              ArrayList list = createUintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 797:
            {
              ArrayList list = createUdintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 798:
            {
              ArrayList list = createUlintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 799:
            {
              ArrayList list = createSafeIntSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 800:
            {
              ArrayList list = createSafeIntSubrangeSpecInitAlt();
              push(gotoState(73), list);
            }
            break;
            case 801:
            {
              ArrayList list = createSafeDintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 802:
            {
              ArrayList list = createSafeLintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 803:
            {
              ArrayList list = createSafeUsintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 804:
            {
              ArrayList list = createSafeUintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 805:
            {
              ArrayList list = createSafeUdintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            case 806:
            {
              ArrayList list = createSafeUlintSubrangeSpecInit();
              push(gotoState(73), list);
            }
            break;
            // Production 807 is the only one reducing to goto column 74.
            case 807:
            {
              ArrayList list = buildNumericSubrange();
              push(gotoState(74), list);
            }
            break;
            // Productions 808 to 810 reduce to goto column 75.
            case 808:
            {
              ArrayList list = buildPositiveIntegerLiteral();
              push(gotoState(75), list);
            }
            break;
            case 809:
            {
              ArrayList list = buildNegativeIntegerLiteral();
              push(gotoState(75), list);
            }
            break;
            case 810:
            {
              ArrayList list = buildUnsignedIntegerLiteral();
              push(gotoState(75), list);
            }
            break;
            // Productions 811 and 812 reduce to goto column 76.
            case 811:
            {
              ArrayList list = buildArraySpecInit();
              push(gotoState(76), list);
            }
            break;
            case 812:
            {
              ArrayList list = buildArraySpecInitWithElement();
              push(gotoState(76), list);
            }
            break;
            // Productions 813 to 861 all reduce to goto column 77.
            case 813:
            {
              ArrayList list = buildBoolArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 814:
            {
              ArrayList list = buildByteArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 815:
            {
              ArrayList list = buildIntArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 816:
            {
              ArrayList list = buildSintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 817:
            {
              ArrayList list = buildLintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 818:
            {
              ArrayList list = buildUsintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 819:
            {
              ArrayList list = buildUlintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 820:
            {
              ArrayList list = buildDintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 821:
            {
              ArrayList list = buildUdintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 822:
            {
              ArrayList list = buildUintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 823:
            {
              ArrayList list = buildStringArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 824:
            {
              ArrayList list = buildWideStringArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 825:
            {
              ArrayList list = buildTimeArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 826:
            {
              ArrayList list = buildTimeOfDayArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 827:
            {
              ArrayList list = buildTimeOfDayArraySpecificationVariant();
              push(gotoState(77), list);
            }
            break;
            case 828:
            {
              ArrayList list = buildDateArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 829:
            {
              ArrayList list = buildDateAndTimeArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 830:
            {
              ArrayList list = buildDateAndTimeArraySpecificationVariant();
              push(gotoState(77), list);
            }
            break;
            case 831:
            {
              ArrayList list = buildFixedArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 832:
            {
              ArrayList list = buildLfixedArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 833:
            {
              ArrayList list = buildRealArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 834:
            {
              ArrayList list = buildLrealArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 835:
            {
              ArrayList list = buildWordArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 836:
            {
              ArrayList list = buildLwordArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 837:
            {
              ArrayList list = buildDwordArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 838:
            {
              ArrayList list = buildUsertypeArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 839:
            {
              ArrayList list = buildSafeBoolArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 840:
            {
              ArrayList list = buildSafeByteArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 841:
            {
              ArrayList list = buildSafeIntArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 842:
            {
              ArrayList list = buildSafeSintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 843:
            {
              ArrayList list = buildSafeLintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 844:
            {
              ArrayList list = buildSafeUsintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 845:
            {
              ArrayList list = buildSafeUlintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 846:
            {
              ArrayList list = buildSafeDintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 847:
            {
              ArrayList list = buildSafeUdintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 848:
            {
              ArrayList list = buildSafeUintArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 849:
            {
              ArrayList list = buildSafeTimeArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 850:
            {
              ArrayList list = buildSafeTimeOfDayArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 851:
            {
              ArrayList list = buildSafeTimeOfDayArraySpecificationAlt();
              push(gotoState(77), list);
            }
            break;
            case 852:
            {
              ArrayList list = buildSafeDateArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 853:
            {
              ArrayList list = buildSafeDateAndTimeArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 854:
            {
              ArrayList list = buildSafeDateAndTimeArraySpecificationAlt();
              push(gotoState(77), list);
            }
            break;
            case 855:
            {
              ArrayList list = buildSafeFixedArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 856:
            {
              ArrayList list = buildSafeLfixedArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 857:
            {
              ArrayList list = buildSafeRealArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 858:
            {
              ArrayList list = buildSafeLrealArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 859:
            {
              ArrayList list = buildSafeWordArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 860:
            {
              ArrayList list = buildSafeLwordArraySpecification();
              push(gotoState(77), list);
            }
            break;
            case 861:
            {
              ArrayList list = createArraySpecification();
              push(gotoState(77), list);
            }
            break;
            // Productions 862 and 863 reduce to goto column 78.
            case 862:
            {
              ArrayList list = createSubrangeList();
              push(gotoState(78), list);
            }
            break;
            case 863:
            {
              ArrayList list = combineSubranges();
              push(gotoState(78), list);
            }
            break;
            // Production 864 is the only one reducing to goto column 79.
            case 864:
            {
              ArrayList list = createTypeReference();
              push(gotoState(79), list);
            }
            break;
            // Production 865 is the only one reducing to goto column 80.
            case 865:
            {
              ArrayList list = createExpression();
              push(gotoState(80), list);
            }
            break;
            // Production 866 is the only one reducing to goto column 81.
            case 866:
            {
              ArrayList list = createStructElemRef();
              push(gotoState(81), list);
            }
            break;
            // Productions 867 and 868 reduce to goto column 82.
            case 867:
            {
              ArrayList list = createVariablesList();
              push(gotoState(82), list);
            }
            break;
            case 868:
            {
              ArrayList list = appendVariablesList();
              push(gotoState(82), list);
            }
            break;
            // Productions 869 and 870 reduce to goto column 83.
            case 869:
            {
              ArrayList list = createVariablesListCopy();
              push(gotoState(83), list);
            }
            break;
            case 870:
            {
              ArrayList list = prependVariablesList();
              push(gotoState(83), list);
            }
            break;
            // Productions 871 and 872 reduce to goto column 84.
            case 871:
            {
              ArrayList list = createSingleVariableList();
              push(gotoState(84), list);
            }
            break;
            case 872:
            {
              ArrayList list = prependSingleVariable();
              push(gotoState(84), list);
            }
            break;
            // Productions 873 and 874 reduce to goto column 85.
            case 873:
            {
              ArrayList list = createVariablesListAlt();
              push(gotoState(85), list);
            }
            break;
            case 874:
            {
              ArrayList list = prependVariablesAlt();
              push(gotoState(85), list);
            }
            break;
            // Productions 875 and 876 reduce to goto column 86.
            case 875:
            {
              ArrayList list = createVariablesListOther();
              push(gotoState(86), list);
            }
            break;
            case 876:
            {
              ArrayList list = prependVariablesOther();
              push(gotoState(86), list);
            }
            break;
            // Productions 877 and 878 reduce to goto column 87.
            case 877:
            {
              ArrayList list = createVariableListAlt();
              push(gotoState(87), list);
            }
            break;
            case 878:
            {
              ArrayList list = prependVariableAlt();
              push(gotoState(87), list);
            }
            break;
            // Productions 879 and 880 reduce to goto column 88.
            case 879:
            {
              ArrayList list = createVariableListOther();
              push(gotoState(88), list);
            }
            break;
            case 880:
            {
              ArrayList list = prependVariableOther();
              push(gotoState(88), list);
            }
            break;
            // Productions 881 and 882 reduce to goto column 89.
            case 881:
            {
              ArrayList list = createVariableListLast();
              push(gotoState(89), list);
            }
            break;
            case 882:
            {
              ArrayList list = prependVariableLast();
              push(gotoState(89), list);
            }
            break;
            // Productions 883 and 884 reduce to goto column 90.
            case 883:
            {
              ArrayList list = createVariableListFinal();
              push(gotoState(90), list);
            }
            break;
            case 884:
            {
              ArrayList list = prependVariableFinal();
              push(gotoState(90), list);
            }
            break;
            // Productions 885 and 886 reduce to goto column 91.
            case 885:
            {
              ArrayList list = createExternalVariableList();
              push(gotoState(91), list);
            }
            break;
            case 886:
            {
              ArrayList list = prependExternalVariable();
              push(gotoState(91), list);
            }
            break;
            // Productions 887 and 888 reduce to goto column 92.
            case 887:
            {
              ArrayList list = createVariableListEnd();
              push(gotoState(92), list);
            }
            break;
            case 888:
            {
              ArrayList list = prependVariableEnd();
              push(gotoState(92), list);
            }
            break;
            // Productions 889 and 890 reduce to goto column 93. Production 890 is the highest
            // number with a case.
            case 889:
            {
              ArrayList list = createVariableListRest();
              push(gotoState(93), list);
            }
            break;
            case 890:
            {
              ArrayList list = prependVariableRest();
              push(gotoState(93), list);
            }
            break;
          }
          break;
        case ACCEPT :
          // The lookahead is cast to EOF, so the tables may accept only with the end-of-file token
          // in front; any other token fails with a ClassCastException.
          EOF node2 = (EOF) lexer.next();
          // The reduction just before ACCEPT must leave a PAspect as entry 0 of the top list. The
          // test below further assumes that it is an AAspect.
          PAspect node1 = (PAspect) currentStack().get(0);
          errorRecovery.markProgress();

          // A null element list and an empty one are treated the same.
          if(((AAspect) node1).getElem() == null || ((AAspect) node1).getElem().size() == 0)
          {
            // an aspect without elements is marked unrecognised when syntax errors were collected
            if(errorRecovery.getSyntaxErrors().size() > 0)
              node1 = markAspectUnrecognised((AAspect)node1);
          }
          // Syntax errors gathered by earlier recoveries are attached even though the parse ended
          // in ACCEPT, so a returned Start can still carry errors.
          Start startSymbol = new Start(node1, node2);
          startSymbol.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
          startSymbol.setCommentList(comments);
          startSymbol.setPragmaList(pragmas);

          reset();
          return startSymbol;

        // On ERROR the lookahead is first offered for relabelling as an identifier. Only when no
        // relabel applies does recovery run, with action[1] passed on as the table's error value.
        case ERROR :
          // the current token is shifted again as an identifier
          if(isFunctionOperatorAhead())
          {
            errorRecovery.markProgress();
            ArrayList list = new ArrayList();
            // The empty TTkIdentifier serves only to find the identifier column. The new token
            // copies text, line and position from the lookahead, so the tree keeps the original
            // source location.
            lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
            // The original token is consumed here, and the relabelled token takes its place.
            lexer.next();
            list.add(lastToken);
            // A fresh lookup, this time for the identifier column in the current state.
            getAction(currentStateNumber(), actionIndex(lastToken));
            // action[1] is pushed as a target state without looking at action[0], so this relies
            // on the identifier column holding a shift in the current state.
            push(action[1], list);
            break;
          }
          // LD and SFC keywords next to identifiers are shifted as identifiers as well
          if(parserType.equals(ParserType.LD) && lastToken != null && !ldTokenGetter.isTokenInList(lastToken.getText()))
          {
            // The outer test has already required that lastToken is not an LD word, so the second
            // half of this condition cannot hold here. In effect, a token is relabelled only when
            // the lookahead is an LD word and lastToken is not an identifier.
            if((ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)))
            {
              errorRecovery.markProgress();
              ArrayList list = new ArrayList();
              lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
              lexer.next();
              list.add(lastToken);
              getAction(currentStateNumber(), actionIndex(lastToken));
              push(action[1], list);
              break;
            }
          }
          else if(parserType.equals(ParserType.SFC) && lastToken != null && !sfcTokenGetter.isTokenInList(lastToken.getText())
              && ((sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))))
          {
            // Same shape as the LD check, folded into one condition. Here too, given the first
            // part, a token is relabelled only when the lookahead is an SFC word and lastToken is
            // neither an SFC word nor an identifier.
            errorRecovery.markProgress();
            ArrayList list = new ArrayList();
            lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
            lexer.next();
            list.add(lastToken);
            getAction(currentStateNumber(), actionIndex(lastToken));
            push(action[1], list);
            break;
          }
          // recover receives the token looked up last, the token shifted last, the lexer, the
          // saved line and position, and the error value from the table.
          Start startSymbol2 = errorRecovery.recover(currentToken, lastToken, lexer, lastLine, lastPos, action[1]);
          // A non-null Start ends the parse. Null means the loop continues from whatever state and
          // lexer position recovery left behind.
          if(startSymbol2 != null)
          {
            startSymbol2.setCommentList(comments);
            startSymbol2.setPragmaList(pragmas);
            return startSymbol2;
          }
          break;
      }
    }
  }
}

package com.dravera.pas.hal.iec1131parsers.type.parser;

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
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser{
	public final Analysis analysis = new AnalysisAdapter();
	protected ArrayList reducedNodes;

	/**
	 * Error recovery receives this parser and is reset at the start of every parse.
	 */
	ErrorRecovery errorRecovery = new ErrorRecovery(this);
	private Lexer lexer;
	/**
	 * Only the iterator is kept, not the list behind it, so every stack operation goes through
	 * this one handle. It is package-private and therefore reachable from other classes of this
	 * package.
	 */
	final ListIterator stateStack = new LinkedList().listIterator();
	/**
	 * This snapshot of the lookahead is retaken at every table step and read only when error
	 * recovery is called.
	 */
	private int lastPos;
	private int lastLine;
	private Token peekedToken;
	private final TokenIndex tokenIndex = new TokenIndex();
	/**
	 * This array is reused for every lookup. Slot 0 holds the action kind and slot 1 holds its
	 * value.
	 */
	private final int[] action = new int[2];

	/**
	 * These codes must match the kinds stored in actionTable.
	 */
	static final int SHIFT = 0;
	static final int REDUCE = 1;
	static final int ACCEPT = 2;
	static final int ERROR = 3;

	private boolean stateFlag = false;
	private boolean modeFlag = false;

	/**
	 * These lists are collected during one parse and attached to its result, whether the parse
	 * ends by accept or by recovery.
	 */
	private ArrayList<AComment> comments = new ArrayList<AComment>();
	private ArrayList<APragma> pragmas = new ArrayList<APragma>();
	/**
	 * The LD and SFC word lists are consulted only in the ERROR branch, and only for the matching
	 * parser type.
	 */
	private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
	private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
	/**
	 * The default is TYPE. Only LD and SFC enable the identifier rewrites in the ERROR branch.
	 */
	private ParserType parserType = ParserType.TYPE;
	/**
	 * lastToken stays null until the first shift. The LD and SFC rewrites require it to be
	 * non-null.
	 */
	private Token lastToken = null;

	/**
	 * The tables are static, so they are loaded once and shared by all Parser instances.
	 */
	static int[][][] actionTable;
	static int[][][] gotoTable;
	static String[] errorMessages;
	static int[] errorIndexes;

	/**
	 * Runs the shift/reduce loop until the tables accept, returning the tree, or until error
	 * recovery returns a Start of its own. Lexer and I/O exceptions propagate out of the loop.
	 */
	public Start parse() throws ParserException, LexerException, IOException{
		// The reset runs at the start rather than relying on the one at accept, because a parse
		// that ended through recovery or an exception returns without it.
		resetState();
		errorRecovery.reset();
		comments.clear();
		pragmas.clear();
		// State 0 is the start state. It carries no nodes, so the bottom of the stack has a null
		// node list.
		pushState(0, null);
		while(true){
			// Only tokens that have a column in the action table drive the automaton. Any other
			// token skips the table step and goes to the collection step at the bottom of the
			// loop.
			if(getCaseIndex(lexer.peek()) >= 0){
				// The position and lookahead are saved before the action, so an ERROR in this
				// iteration hands recovery the location of the token that failed. A reduction
				// keeps the same lookahead, so these values are refreshed with the same token
				// until it is shifted or rejected.
				lastPos = lexer.peek().getPos();
				lastLine = lexer.peek().getLine();
				peekedToken = lexer.peek();
				int cindex = getCaseIndex(lexer.peek());
				// getAction writes into the shared action array instead of returning a value.
				// action[0] holds the kind. action[1] holds the shift target state, the production
				// number, or the error value, depending on that kind.
				getAction(currentState(), cindex);
				switch(action[0]){
					case SHIFT:
						// Error recovery is told about every successful step, shifts and
						// reductions alike, but not about table errors.
						errorRecovery.tokenProcessed();
						{
							ArrayList rv = new ArrayList();
							// lastToken changes only on shifts and on the identifier rewrites in
							// the ERROR branch. Reductions leave it pointing at the last terminal
							// consumed.
							lastToken = lexer.next();
							rv.add(lastToken);
							// The shifted token is wrapped in a one-element list, so the stack
							// holds node lists for terminals and reductions alike.
							pushState(action[1], rv);
						}
						continue;
					case REDUCE:
						errorRecovery.tokenProcessed();
						// each reduction builds its nodes and pushes the goto state of its production
						switch(action[1]){
							// Productions 0 and 1 share column 0, and productions 2 and 3 share
							// column 1. Every alternative of one left-hand side must pass the same
							// column, and the columns must stay in step with gotoTable.
							case 0:
							{
								ArrayList rv = typeAspect();
								pushState(gotoFromTop(0), rv);
							}
								continue;
							case 1:
							{
								ArrayList rv = typeSectionAspect();
								pushState(gotoFromTop(0), rv);
							}
								continue;
							case 2:
							{
								ArrayList rv = typeBlock();
								pushState(gotoFromTop(1), rv);
							}
								continue;
							case 3:
							{
								ArrayList rv = typeBlockWithElems();
								pushState(gotoFromTop(1), rv);
							}
								continue;
							case 4:
							{
								// Productions 4 to 8 share column 2 and productions 9 to 12 share
								// column 3, so each group reduces to one left-hand side.
								ArrayList rv = typeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 5:
							{
								ArrayList rv = arrayTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 6:
							{
								ArrayList rv = structureTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 7:
							{
								ArrayList rv = stringTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 8:
							{
								ArrayList rv = stringTypeDeclVariant();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 9:
							{
								ArrayList rv = simpleTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 10:
							{
								ArrayList rv = subrangeTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 11:
							{
								ArrayList rv = enumeratedTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 12:
							{
								ArrayList rv = userTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 13:
							{
								ArrayList rv = userType();
								pushState(gotoFromTop(4), rv);
							}
								continue;
							case 14:
							{
								ArrayList rv = userTypeWithDefault();
								pushState(gotoFromTop(4), rv);
							}
								continue;
							case 15:
							{
								// Column 5 is shared by productions 15 to 106, the elementary type
								// builders, both plain and with an initial value.
								ArrayList rv = parseBoolType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 16:
							{
								ArrayList rv = parseBoolTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 17:
							{
								ArrayList rv = parseByteType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 18:
							{
								ArrayList rv = parseByteTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 19:
							{
								ArrayList rv = parseWordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 20:
							{
								ArrayList rv = parseWordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 21:
							{
								ArrayList rv = parseDwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 22:
							{
								ArrayList rv = parseDwordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 23:
							{
								ArrayList rv = parseLwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 24:
							{
								ArrayList rv = parseLwordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 25:
							{
								ArrayList rv = parseIntType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 26:
							{
								ArrayList rv = parseIntTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 27:
							{
								ArrayList rv = parseSintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 28:
							{
								ArrayList rv = parseSintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 29:
							{
								ArrayList rv = parseDintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 30:
							{
								ArrayList rv = parseDintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 31:
							{
								ArrayList rv = parseLintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 32:
							{
								ArrayList rv = parseLintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 33:
							{
								ArrayList rv = createUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 34:
							{
								ArrayList rv = createUsintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 35:
							{
								ArrayList rv = createUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 36:
							{
								ArrayList rv = createUintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 37:
							{
								ArrayList rv = createUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 38:
							{
								ArrayList rv = createUdintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 39:
							{
								ArrayList rv = createUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 40:
							{
								ArrayList rv = createUlintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 41:
							{
								ArrayList rv = createRealSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 42:
							{
								ArrayList rv = createRealConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 43:
							{
								ArrayList rv = createLrealSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 44:
							{
								ArrayList rv = createLrealConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 45:
							{
								ArrayList rv = createFixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 46:
							{
								ArrayList rv = createFixedConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 47:
							{
								ArrayList rv = createLfixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 48:
							{
								ArrayList rv = createLfixedConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 49:
							{
								ArrayList rv = createDateSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 50:
							{
								ArrayList rv = createDateConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 51:
							{
								ArrayList rv = createTimeOfDaySimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 52:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstant2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 53:
							{
								ArrayList rv = buildTimeOfDayType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 54:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstantAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 55:
							{
								ArrayList rv = buildDateAndTimeType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 56:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstant2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 57:
							{
								ArrayList rv = buildDateAndTimeTypeAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 58:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstantAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 59:
							{
								ArrayList rv = buildTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 60:
							{
								ArrayList rv = buildTimeTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 61:
							{
								ArrayList rv = buildSafeBoolType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 62:
							{
								ArrayList rv = buildSafeBoolTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 63:
							{
								ArrayList rv = buildSafeByteType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 64:
							{
								ArrayList rv = buildSafeByteTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 65:
							{
								ArrayList rv = buildSafeWordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 66:
							{
								ArrayList rv = buildSafeWordTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 67:
							{
								ArrayList rv = buildSafeDwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 68:
							{
								ArrayList rv = buildSafeDwordTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 69:
							{
								ArrayList rv = buildSafeLwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 70:
							{
								ArrayList rv = parseLwordSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 71:
							{
								ArrayList rv = parseIntSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 72:
							{
								ArrayList rv = parseBoundedIntSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 73:
							{
								ArrayList rv = parseSintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 74:
							{
								ArrayList rv = parseBoundedSintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 75:
							{
								ArrayList rv = parseDintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 76:
							{
								ArrayList rv = parseBoundedDintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 77:
							{
								ArrayList rv = parseLintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 78:
							{
								ArrayList rv = parseBoundedLintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 79:
							{
								ArrayList rv = parseUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 80:
							{
								ArrayList rv = parseBoundedUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 81:
							{
								ArrayList rv = parseUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 82:
							{
								ArrayList rv = parseBoundedUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 83:
							{
								ArrayList rv = parseUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 84:
							{
								ArrayList rv = parseBoundedUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 85:
							{
								ArrayList rv = parseUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 86:
							{
								ArrayList rv = parseBoundedUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 87:
							{
								ArrayList rv = parseFixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 88:
							{
								ArrayList rv = buildFixedTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 89:
							{
								ArrayList rv = buildLfixedType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 90:
							{
								ArrayList rv = buildLfixedTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 91:
							{
								ArrayList rv = buildRealType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 92:
							{
								ArrayList rv = buildRealTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 93:
							{
								ArrayList rv = buildLrealType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 94:
							{
								ArrayList rv = buildLrealTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 95:
							{
								ArrayList rv = buildDateType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 96:
							{
								ArrayList rv = buildDateTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 97:
							{
								ArrayList rv = buildTimeOfDayType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 98:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 99:
							{
								ArrayList rv = buildTimeOfDayTypeWithoutValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 100:
							{
								ArrayList rv = buildTimeOfDayTypeWithValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 101:
							{
								ArrayList rv = buildDateAndTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 102:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 103:
							{
								ArrayList rv = buildDateAndTimeTypeWithoutValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 104:
							{
								ArrayList rv = buildDateAndTimeTypeWithValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 105:
							{
								ArrayList rv = buildTimeType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 106:
							{
								ArrayList rv = createSafeTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 107:
							{
								// Column 6 takes productions 107 to 125, the constant forms used
								// as initial values.
								ArrayList rv = createBooleanConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 108:
							{
								ArrayList rv = createStringConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 109:
							{
								ArrayList rv = createIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 110:
							{
								ArrayList rv = createSignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 111:
							{
								ArrayList rv = createUnsignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 112:
							{
								ArrayList rv = createQualifiedSignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 113:
							{
								ArrayList rv = createBinaryConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 114:
							{
								ArrayList rv = createQualifiedBinaryConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 115:
							{
								ArrayList rv = createOctalConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 116:
							{
								ArrayList rv = createQualifiedOctalConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 117:
							{
								ArrayList rv = createHexConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 118:
							{
								ArrayList rv = createQualifiedHexConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 119:
							{
								ArrayList rv = createQualifiedRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 120:
							{
								ArrayList rv = createRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 121:
							{
								ArrayList rv = createPositiveRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 122:
							{
								ArrayList rv = createNegativeRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 123:
							{
								ArrayList rv = createFixedConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 124:
							{
								ArrayList rv = createNegativeFixedConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 125:
							{
								ArrayList rv = createTimeConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 126:
							{
								// Column 7 takes the four default-assignment forms: simple,
								// enumerated, structure and array.
								ArrayList rv = createSimpleDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 127:
							{
								ArrayList rv = createEnumeratedDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 128:
							{
								ArrayList rv = createStructDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 129:
							{
								ArrayList rv = createArrayDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 130:
							{
								// Columns 8 to 10 build structure initialisers. The list is
								// started by a single element and grown by prepending, so elements
								// keep their source order.
								ArrayList rv = mergeStructElemInitLists();
								pushState(gotoFromTop(8), rv);
							}
								continue;
							case 131:
							{
								ArrayList rv = createSingleStructElemInitList();
								pushState(gotoFromTop(9), rv);
							}
								continue;
							case 132:
							{
								ArrayList rv = prependStructElemInit();
								pushState(gotoFromTop(9), rv);
							}
								continue;
							case 133:
							{
								ArrayList rv = createBooleanStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 134:
							{
								ArrayList rv = createStringStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 135:
							{
								ArrayList rv = buildIntegerStructElemInitSkipped();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 136:
							{
								ArrayList rv = buildNegativeIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 137:
							{
								ArrayList rv = buildIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 138:
							{
								ArrayList rv = buildQualifiedSignedIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 139:
							{
								ArrayList rv = buildBinaryIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 140:
							{
								ArrayList rv = buildQualifiedBinaryIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 141:
							{
								ArrayList rv = buildOctalIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 142:
							{
								ArrayList rv = buildQualifiedOctalIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 143:
							{
								ArrayList rv = buildHexIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 144:
							{
								ArrayList rv = buildQualifiedHexIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 145:
							{
								ArrayList rv = qualifiedRealElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 146:
							{
								ArrayList rv = realElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 147:
							{
								ArrayList rv = realElemInitAltRef();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 148:
							{
								ArrayList rv = negativeRealElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 149:
							{
								ArrayList rv = qualifiedFixedElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 150:
							{
								ArrayList rv = negativeFixedElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 151:
							{
								ArrayList rv = timeElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 152:
							{
								ArrayList rv = arrayElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 153:
							{
								ArrayList rv = identifierVariableElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 154:
							{
								ArrayList rv = variableElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 155:
							{
								ArrayList rv = variableElemInitAlt();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 156:
							{
								// Productions 156 and 157 each have a column of their own, 11 and
								// 12.
								ArrayList rv = reduceEmptyArrayInitElem();
								pushState(gotoFromTop(11), rv);
							}
								continue;
							case 157:
							{
								ArrayList rv = reduceArrayInitElemList();
								pushState(gotoFromTop(12), rv);
							}
								continue;
							case 158:
							{
								ArrayList rv = wrapArrayInitValue();
								pushState(gotoFromTop(13), rv);
							}
								continue;
							case 159:
							{
								ArrayList rv = prependArrayInitValue();
								pushState(gotoFromTop(13), rv);
							}
								continue;
							case 160:
							{
								// Column 14 collects productions 160 to 204, the array
								// initial-value element forms.
								ArrayList rv = reduceBoolConstantValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 161:
							{
								ArrayList rv = reduceCharConstantValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 162:
							{
								ArrayList rv = reducePlusSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 163:
							{
								ArrayList rv = reduceMinusSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 164:
							{
								ArrayList rv = reduceIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 165:
							{
								ArrayList rv = reduceQualifiedSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 166:
							{
								ArrayList rv = reduceBinaryIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 167:
							{
								ArrayList rv = reduceQualifiedBinaryIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 168:
							{
								ArrayList rv = reduceOctalIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 169:
							{
								ArrayList rv = reduceQualifiedOctalIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 170:
							{
								ArrayList rv = buildHexValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 171:
							{
								ArrayList rv = buildQualifiedHexValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 172:
							{
								ArrayList rv = buildQualifiedRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 173:
							{
								ArrayList rv = buildRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 174:
							{
								ArrayList rv = buildRealValueAtPos();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 175:
							{
								ArrayList rv = buildNegatedRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 176:
							{
								ArrayList rv = buildFixedValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 177:
							{
								ArrayList rv = buildNegatedFixedValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 178:
							{
								ArrayList rv = buildTimeValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 179:
							{
								ArrayList rv = buildBooleanValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 180:
							{
								ArrayList rv = buildStringArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 181:
							{
								ArrayList rv = buildUnsignedNumericArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 182:
							{
								ArrayList rv = buildNegativeNumericArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 183:
							{
								ArrayList rv = buildSignedIntArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 184:
							{
								ArrayList rv = buildQualifiedSignedArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 185:
							{
								ArrayList rv = buildBinaryArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 186:
							{
								ArrayList rv = buildQualifiedBinaryArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 187:
							{
								ArrayList rv = buildOctalArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 188:
							{
								ArrayList rv = buildQualifiedOctalArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 189:
							{
								ArrayList rv = buildHexArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 190:
							{
								ArrayList rv = buildHexArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 191:
							{
								ArrayList rv = buildQualRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 192:
							{
								ArrayList rv = buildRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 193:
							{
								ArrayList rv = buildRealArrayInitOffset();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 194:
							{
								ArrayList rv = buildNegativeRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 195:
							{
								ArrayList rv = buildFixedArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 196:
							{
								ArrayList rv = buildNegativeFixedArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 197:
							{
								ArrayList rv = buildTimeArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 198:
							{
								ArrayList rv = buildPlainArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 199:
							{
								ArrayList rv = buildEnumArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 200:
							{
								ArrayList rv = buildEnumArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 201:
							{
								ArrayList rv = buildStructArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 202:
							{
								ArrayList rv = buildTypedStructArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 203:
							{
								ArrayList rv = buildArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 204:
							{
								ArrayList rv = buildRepeatedArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 205:
							{
								ArrayList rv = buildEnumeratedValueRef();
								pushState(gotoFromTop(15), rv);
							}
								continue;
							case 206:
							{
								ArrayList rv = buildNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 207:
							{
								ArrayList rv = buildNegativeNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 208:
							{
								ArrayList rv = buildUnsignedNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 209:
							{
								ArrayList rv = buildStringConstant();
								pushState(gotoFromTop(17), rv);
							}
								continue;
							case 210:
							{
								ArrayList rv = buildWideStringConstant();
								pushState(gotoFromTop(18), rv);
							}
								continue;
							case 211:
							{
								ArrayList rv = buildEnumeratedValueList();
								pushState(gotoFromTop(19), rv);
							}
								continue;
							case 212:
							{
								ArrayList rv = newEnumeratedValueList();
								pushState(gotoFromTop(20), rv);
							}
								continue;
							case 213:
							{
								ArrayList rv = appendEnumeratedValue();
								pushState(gotoFromTop(20), rv);
							}
								continue;
							case 214:
							{
								ArrayList rv = buildEnumeratedValue();
								pushState(gotoFromTop(21), rv);
							}
								continue;
							case 215:
							{
								// Column 22 collects the subrange specifications, 215 to 230, for
								// the plain and safe integer types.
								ArrayList rv = buildIntSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 216:
							{
								ArrayList rv = buildSintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 217:
							{
								ArrayList rv = buildDintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 218:
							{
								ArrayList rv = lintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 219:
							{
								ArrayList rv = usintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 220:
							{
								ArrayList rv = uintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 221:
							{
								ArrayList rv = udintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 222:
							{
								ArrayList rv = ulintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 223:
							{
								ArrayList rv = safeIntSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 224:
							{
								ArrayList rv = safeIntSubrangeSpecInitCopy();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 225:
							{
								ArrayList rv = safeDintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 226:
							{
								ArrayList rv = safeLintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 227:
							{
								ArrayList rv = safeUsintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 228:
							{
								ArrayList rv = safeUintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 229:
							{
								ArrayList rv = safeUdintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 230:
							{
								ArrayList rv = safeUlintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 231:
							{
								ArrayList rv = subrange();
								pushState(gotoFromTop(23), rv);
							}
								continue;
							case 232:
							{
								ArrayList rv = positiveNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 233:
							{
								ArrayList rv = negativeNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 234:
							{
								ArrayList rv = unsignedNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 235:
							{
								ArrayList rv = createArraySpecInit();
								pushState(gotoFromTop(25), rv);
							}
								continue;
							case 236:
							{
								ArrayList rv = createArraySpecInitWithElem();
								pushState(gotoFromTop(25), rv);
							}
								continue;
							case 237:
							{
								// Column 26 collects productions 237 to 285, the array element
								// type specifications.
								ArrayList rv = createBoolArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 238:
							{
								ArrayList rv = createByteArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 239:
							{
								ArrayList rv = createIntArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 240:
							{
								ArrayList rv = createSintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 241:
							{
								ArrayList rv = createLintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 242:
							{
								ArrayList rv = createUsintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 243:
							{
								ArrayList rv = createUlintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 244:
							{
								ArrayList rv = createDintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 245:
							{
								ArrayList rv = createUdintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 246:
							{
								ArrayList rv = createUintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 247:
							{
								ArrayList rv = createStringArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 248:
							{
								ArrayList rv = createWideStringArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 249:
							{
								ArrayList rv = buildTimeArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 250:
							{
								ArrayList rv = buildTimeOfDayArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 251:
							{
								ArrayList rv = buildTimeOfDayArraySpecCopy();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 252:
							{
								ArrayList rv = buildDateArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 253:
							{
								ArrayList rv = buildDateAndTimeArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 254:
							{
								ArrayList rv = buildDateAndTimeArraySpecCopy();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 255:
							{
								ArrayList rv = buildFixedArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 256:
							{
								ArrayList rv = buildLongFixedArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 257:
							{
								ArrayList rv = buildRealArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 258:
							{
								ArrayList rv = buildLongRealArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 259:
							{
								ArrayList rv = buildWordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 260:
							{
								ArrayList rv = buildLongWordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 261:
							{
								ArrayList rv = buildDwordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 262:
							{
								ArrayList rv = parseUsertypeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 263:
							{
								ArrayList rv = parseSafeBoolArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 264:
							{
								ArrayList rv = parseSafeByteArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 265:
							{
								ArrayList rv = parseSafeIntArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 266:
							{
								ArrayList rv = parseSafeSintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 267:
							{
								ArrayList rv = parseSafeLintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 268:
							{
								ArrayList rv = parseSafeUsintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 269:
							{
								ArrayList rv = parseSafeUlintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 270:
							{
								ArrayList rv = parseSafeDintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 271:
							{
								ArrayList rv = parseSafeUdintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 272:
							{
								ArrayList rv = parseSafeUintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 273:
							{
								ArrayList rv = parseSafeTimeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 274:
							{
								ArrayList rv = parseSafeTimeOfDayArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 275:
							{
								ArrayList rv = buildTimeOfDayArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 276:
							{
								ArrayList rv = buildDateArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 277:
							{
								ArrayList rv = buildDateAndTimeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 278:
							{
								ArrayList rv = buildDtArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 279:
							{
								ArrayList rv = buildFixedArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 280:
							{
								ArrayList rv = buildLfixedArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 281:
							{
								ArrayList rv = buildRealArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 282:
							{
								ArrayList rv = buildLrealArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 283:
							{
								ArrayList rv = buildWordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 284:
							{
								ArrayList rv = buildLwordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 285:
							{
								ArrayList rv = buildDwordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 286:
							{
								ArrayList rv = wrapSubrangeInList();
								pushState(gotoFromTop(27), rv);
							}
								continue;
							case 287:
							{
								ArrayList rv = mergeSubrangeList();
								pushState(gotoFromTop(27), rv);
							}
								continue;
							case 288:
							{
								ArrayList rv = buildTypeReference();
								pushState(gotoFromTop(28), rv);
							}
								continue;
							case 289:
							{
								ArrayList rv = buildStructElemRef();
								pushState(gotoFromTop(29), rv);
							}
								continue;
							case 290:
							{
								ArrayList rv = buildSubrangeTypeWithoutConstant();
								pushState(gotoFromTop(30), rv);
							}
								continue;
							case 291:
							{
								ArrayList rv = buildSubrangeTypeWithConstant();
								pushState(gotoFromTop(30), rv);
							}
								continue;
							case 292:
							{
								ArrayList rv = buildEnumeratedTypeWithoutInitialValue();
								pushState(gotoFromTop(31), rv);
							}
								continue;
							case 293:
							{
								ArrayList rv = buildEnumeratedTypeWithInitialValue();
								pushState(gotoFromTop(31), rv);
							}
								continue;
							case 294:
							{
								ArrayList rv = buildStringTypeWithLength();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 295:
							{
								ArrayList rv = buildStringTypeWithLengthAndConstant();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 296:
							{
								ArrayList rv = buildStringTypeWithoutLength();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 297:
							{
								ArrayList rv = buildStringTypeWithConstant();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 298:
							{
								ArrayList rv = buildWideStringTypeWithLength();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 299:
							{
								ArrayList rv = buildWideStringTypeWithLengthAndConstant();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 300:
							{
								ArrayList rv = buildWideStringTypeWithoutLength();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 301:
							{
								ArrayList rv = buildWideStringTypeWithConstant();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 302:
							{
								ArrayList rv = buildArrayType();
								pushState(gotoFromTop(34), rv);
							}
								continue;
							case 303:
							{
								ArrayList rv = buildStructureType();
								pushState(gotoFromTop(35), rv);
							}
								continue;
							case 304:
							{
								ArrayList rv = buildStructElementList();
								pushState(gotoFromTop(36), rv);
							}
								continue;
							case 305:
							{
								ArrayList rv = buildSimpleStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 306:
							{
								ArrayList rv = buildUserTypeStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 307:
							{
								ArrayList rv = createEnumStructElement();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 308:
							{
								ArrayList rv = createArrayStructElement();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 309:
							{
								ArrayList rv = createSubrangeStructElement();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 310:
							{
								ArrayList rv = createStringStructElement();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 311:
							{
								ArrayList rv = createStringStructElementAlt();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 312:
							{
								ArrayList rv = createBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 313:
							{
								ArrayList rv = createTrueBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 314:
							{
								ArrayList rv = createFalseBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 315:
							{
								ArrayList rv = createDurationTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 316:
							{
								ArrayList rv = createTimeOfDayLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 317:
							{
								ArrayList rv = createDateLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 318:
							{
								ArrayList rv = createDateAndTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 319:
							{
								ArrayList rv = createVariableReference();
								pushState(gotoFromTop(40), rv);
							}
								continue;
							case 320:
							{
								ArrayList rv = createVariableReferenceAlt();
								pushState(gotoFromTop(40), rv);
							}
								continue;
							case 321:
							{
								ArrayList rv = createArrayVariableReferenceFromIdentifier();
								pushState(gotoFromTop(41), rv);
							}
								continue;
							case 322:
							{
								ArrayList rv = createArrayVariableReference();
								pushState(gotoFromTop(41), rv);
							}
								continue;
							case 323:
							{
								ArrayList rv = createSubscripts();
								pushState(gotoFromTop(42), rv);
							}
								continue;
							case 324:
							{
								ArrayList rv = createExpressionList();
								pushState(gotoFromTop(43), rv);
							}
								continue;
							case 325:
							{
								ArrayList rv = createExpressionListWithFirst();
								pushState(gotoFromTop(43), rv);
							}
								continue;
							case 326:
							{
								ArrayList rv = buildSubReferenceFromIdentifier();
								pushState(gotoFromTop(44), rv);
							}
								continue;
							case 327:
							{
								ArrayList rv = buildSubReference();
								pushState(gotoFromTop(44), rv);
							}
								continue;
							case 328:
							{
								// Productions 328 to 350 form a chain of columns 45 to 52. Each
								// level has a keep alternative that passes the lower level
								// through, plus its operator builders. Moving a builder to another
								// column breaks agreement with gotoTable and changes how
								// expressions group.
								ArrayList rv = keepExpression();
								pushState(gotoFromTop(45), rv);
							}
								continue;
							case 329:
							{
								ArrayList rv = buildOrExpression();
								pushState(gotoFromTop(45), rv);
							}
								continue;
							case 330:
							{
								ArrayList rv = keepOperand();
								pushState(gotoFromTop(46), rv);
							}
								continue;
							case 331:
							{
								ArrayList rv = buildXorExpression();
								pushState(gotoFromTop(46), rv);
							}
								continue;
							case 332:
							{
								ArrayList rv = keepTerm();
								pushState(gotoFromTop(47), rv);
							}
								continue;
							case 333:
							{
								ArrayList rv = buildAndExpression();
								pushState(gotoFromTop(47), rv);
							}
								continue;
							case 334:
							{
								ArrayList rv = keepFactor();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 335:
							{
								ArrayList rv = buildNotEqualExpression();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 336:
							{
								ArrayList rv = buildEqualExpression();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 337:
							{
								ArrayList rv = keepPrimary();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 338:
							{
								ArrayList rv = buildLessThanExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 339:
							{
								ArrayList rv = buildLessOrEqualExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 340:
							{
								ArrayList rv = buildGreaterOrEqualExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 341:
							{
								ArrayList rv = buildGreaterThanExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 342:
							{
								ArrayList rv = keepUnaryOperand();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 343:
							{
								ArrayList rv = buildMinusExpression();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 344:
							{
								ArrayList rv = buildPlusExpression();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 345:
							{
								ArrayList rv = keepAtom();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 346:
							{
								ArrayList rv = buildDivExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 347:
							{
								ArrayList rv = createModExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 348:
							{
								ArrayList rv = createMulExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 349:
							{
								ArrayList rv = wrapExpression();
								pushState(gotoFromTop(52), rv);
							}
								continue;
							case 350:
							{
								ArrayList rv = createPowerExpression();
								pushState(gotoFromTop(52), rv);
							}
								continue;
							case 351:
							{
								// Column 53 takes productions 351 to 419: literals, references and
								// calls, together with their negated and NOT forms.
								ArrayList rv = createBooleanConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 352:
							{
								ArrayList rv = createStringConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 353:
							{
								ArrayList rv = createSignedIntegerWithSign();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 354:
							{
								ArrayList rv = createSignedIntegerConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 355:
							{
								ArrayList rv = createQualifiedSignedConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 356:
							{
								ArrayList rv = createBinaryConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 357:
							{
								ArrayList rv = createQualifiedBinaryConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 358:
							{
								ArrayList rv = createOctalConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 359:
							{
								ArrayList rv = createQualifiedOctalConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 360:
							{
								ArrayList rv = createHexConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 361:
							{
								ArrayList rv = hexLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 362:
							{
								ArrayList rv = qualifiedRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 363:
							{
								ArrayList rv = realLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 364:
							{
								ArrayList rv = realLiteralExpressionFromPos();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 365:
							{
								ArrayList rv = fixedLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 366:
							{
								ArrayList rv = timeLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 367:
							{
								ArrayList rv = enumeratedValueExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 368:
							{
								ArrayList rv = variableNameExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 369:
							{
								ArrayList rv = variableExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 370:
							{
								ArrayList rv = withSourcePositions();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 371:
							{
								ArrayList rv = functionCallExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 372:
							{
								ArrayList rv = negatedBooleanExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 373:
							{
								ArrayList rv = negatedStringConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 374:
							{
								ArrayList rv = negatedUnsignedIntegerLiteral();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 375:
							{
								ArrayList rv = negatedMinusSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 376:
							{
								ArrayList rv = negatedSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 377:
							{
								ArrayList rv = negatedQualifiedSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 378:
							{
								ArrayList rv = negatedBinaryInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 379:
							{
								ArrayList rv = negatedQualifiedBinaryInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 380:
							{
								ArrayList rv = negatedOctalInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 381:
							{
								ArrayList rv = negatedQualifiedOctalInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 382:
							{
								ArrayList rv = negatedHexInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 383:
							{
								ArrayList rv = negatedQualifiedHexInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 384:
							{
								ArrayList rv = negatedRealConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 385:
							{
								ArrayList rv = negatedQualifiedRealConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 386:
							{
								ArrayList rv = negatedFixedConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 387:
							{
								ArrayList rv = negatedBooleanConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 388:
							{
								ArrayList rv = negatedSpecialConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 389:
							{
								ArrayList rv = negatedStructuredLiteral();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 390:
							{
								ArrayList rv = negatedTimeConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 391:
							{
								ArrayList rv = negatedEnumeratedValue();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 392:
							{
								ArrayList rv = negatedVariableIdentifier();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 393:
							{
								ArrayList rv = negatedVariableReference();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 394:
							{
								ArrayList rv = negatedExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 395:
							{
								ArrayList rv = negatedFunctionCall();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 396:
							{
								ArrayList rv = notBooleanConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 397:
							{
								ArrayList rv = notStringConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 398:
							{
								ArrayList rv = notPlusIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 399:
							{
								ArrayList rv = notMinusIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 400:
							{
								ArrayList rv = notIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 401:
							{
								ArrayList rv = notSignedIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 402:
							{
								ArrayList rv = notBinaryIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 403:
							{
								ArrayList rv = notQualifiedBinaryExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 404:
							{
								ArrayList rv = notOctalIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 405:
							{
								ArrayList rv = notQualifiedOctalExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 406:
							{
								ArrayList rv = notHexIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 407:
							{
								ArrayList rv = notQualifiedHexExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 408:
							{
								ArrayList rv = notQualifiedRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 409:
							{
								ArrayList rv = notRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 410:
							{
								ArrayList rv = makeRealNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 411:
							{
								ArrayList rv = makeNegatedRealNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 412:
							{
								ArrayList rv = makeFixedNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 413:
							{
								ArrayList rv = makeNegatedFixedNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 414:
							{
								ArrayList rv = makeTimeNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 415:
							{
								ArrayList rv = makeEnumeratedValueNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 416:
							{
								ArrayList rv = makeVariableNameNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 417:
							{
								ArrayList rv = makeVariableNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 418:
							{
								ArrayList rv = makeNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 419:
							{
								ArrayList rv = makeFunctionCallNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 420:
							{
								// Column 54 holds the parameter lists of a call. Column 55 holds
								// single parameters: empty, expression, input, output and inverted
								// output.
								ArrayList rv = collectParamAssignments();
								pushState(gotoFromTop(54), rv);
							}
								continue;
							case 421:
							{
								ArrayList rv = collectParamAssignments2();
								pushState(gotoFromTop(54), rv);
							}
								continue;
							case 422:
							{
								ArrayList rv = emptyExpressionParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 423:
							{
								ArrayList rv = expressionParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 424:
							{
								ArrayList rv = inputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 425:
							{
								ArrayList rv = outputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 426:
							{
								ArrayList rv = outputParamRef();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 427:
							{
								ArrayList rv = invertedOutputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 428:
							{
								ArrayList rv = invertedOutputParamRef();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 429:
							{
								ArrayList rv = expressionList();
								pushState(gotoFromTop(56), rv);
							}
								continue;
							case 430:
							{
								// Columns 57 to 59 are list productions. The first form starts a
								// list and the append form extends it.
								ArrayList rv = typeBlockList();
								pushState(gotoFromTop(57), rv);
							}
								continue;
							case 431:
							{
								ArrayList rv = appendTypeBlocks();
								pushState(gotoFromTop(57), rv);
							}
								continue;
							case 432:
							{
								ArrayList rv = typeDeclList();
								pushState(gotoFromTop(58), rv);
							}
								continue;
							case 433:
							{
								ArrayList rv = appendTypeDecls();
								pushState(gotoFromTop(58), rv);
							}
								continue;
							case 434:
							{
								ArrayList rv = structElementList();
								pushState(gotoFromTop(59), rv);
							}
								continue;
							case 435:
							{
								ArrayList rv = appendStructElements();
								pushState(gotoFromTop(59), rv);
							}
								continue;
							// A production number not listed here leaves the stack unchanged
							// before the next pass.
							default:
								continue;
						}
					case ACCEPT:
						{
							// The cast assumes the tables accept only on end of input. Any other
							// token here throws ClassCastException.
							EOF eof = (EOF)lexer.next();
							// The root is the first node in the list on top of the stack, and it
							// is treated as an AAspect just below.
							PAspect root = (PAspect)topNodes().get(0);
							// This call comes after the root is read, so the accept step is
							// counted like any other processed step.
							errorRecovery.tokenProcessed();
							LinkedList mbersOfAspect = ((AAspect)root).getElem();
							// An aspect whose element list is null or empty counts as empty. It is
							// replaced by unrecognisedAspect only when syntax errors were also
							// recorded. Input that failed throughout is then not reported as a
							// valid empty aspect, while an empty input with no errors keeps its
							// plain empty aspect.
							if(((mbersOfAspect == null) || (mbersOfAspect.size() == 0)) && (errorRecovery.getSyntaxErrors().size() > 0)){
								root = unrecognisedAspect((AAspect)root);
							}
							// The EOF token consumed above becomes part of the tree, next to the
							// root.
							Start result = new Start(root, eof);
							// Syntax errors recorded along the way are attached even to an
							// accepted parse, so a Start can be complete and still carry errors.
							result.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
							result.setCommentList(comments);
							result.setPragmaList(pragmas);
							resetState();
							return result;
						}
					case ERROR:
						{
							// This is the first fallback on a table error. When
							// isVarOperatorContinuation holds, the lookahead is retyped as an
							// identifier with the same text, line and position and is shifted.
							// Parsing then carries on without going through general recovery.
							if(isVarOperatorContinuation()){
								ArrayList rv = new ArrayList();
								errorRecovery.tokenProcessed();
								// The case index comes from a throwaway TTkIdentifier, and only
								// its token class matters. The new token takes the text, line and
								// position of the current lookahead, so locations in the tree
								// still point at the source.
								lastToken =
									TokenFactory.createToken(getCaseIndex(new TTkIdentifier( "" )),
										lexer.peek().getText(),
										lexer.peek().getLine(),
										lexer.peek().getPos());
								// The original lookahead is consumed here and the retyped token
								// takes its place on the stack. The lexer is therefore one token
								// further on, just as after an ordinary shift.
								lexer.next();
								rv.add(lastToken);
								// The action is looked up again in the identifier column, and its
								// second slot is pushed as the new state with the retyped token as
								// the node list.
								getAction(currentState(), getCaseIndex(lastToken));
								pushState(action[1], rv);
								continue;
							}
							else if(((parserType.equals(ParserType.LD)) && (lastToken != null) && (!ldTokenGetter.isTokenInList(lastToken.getText())))){
								// The lookahead is retyped as an identifier when it is an LD word
								// following a token that is not an identifier. The test also
								// covers the case where lastToken is an LD word and the lookahead
								// is not an identifier. In both cases an LD word sitting where the
								// tables reject it is read as a name instead.
								if(((ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)))){
									ArrayList rv = new ArrayList();
									errorRecovery.tokenProcessed();
									lastToken =
										TokenFactory.createToken(getCaseIndex(new TTkIdentifier( "" )),
											lexer.peek().getText(),
											lexer.peek().getLine(),
											lexer.peek().getPos());
									lexer.next();
									rv.add(lastToken);
									getAction(currentState(), getCaseIndex(lastToken));
									pushState(action[1], rv);
									continue;
								}
							}
							else if(((parserType.equals(ParserType.SFC)) && (lastToken != null) && (!sfcTokenGetter.isTokenInList(lastToken.getText())))){
								// The lookahead is retyped as an identifier when it is an SFC word
								// following a non-identifier, or when lastToken is an SFC word and
								// the lookahead is not an identifier.
								if(((sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)))){
									ArrayList rv = new ArrayList();
									errorRecovery.tokenProcessed();
									lastToken =
										TokenFactory.createToken(getCaseIndex(new TTkIdentifier( "" )),
											lexer.peek().getText(),
											lexer.peek().getLine(),
											lexer.peek().getPos());
									lexer.next();
									rv.add(lastToken);
									getAction(currentState(), getCaseIndex(lastToken));
									pushState(action[1], rv);
									continue;
								}
							}
							// This general recovery is reached whenever none of the identifier
							// rewrites applied. It receives the lookahead and position recorded at
							// the start of this step, the last shifted token, the lexer, and
							// action[1] as the table gave it for this error.
							Start result = errorRecovery.recover(peekedToken, lastToken, lexer, lastLine, lastPos, action[1]);
							if(result != null){
								result.setCommentList(comments);
								result.setPragmaList(pragmas);
								return result;
							}
						}
						continue;
					default:
						continue;
				}
			}
			// Control reaches here only for tokens with a negative case index, meaning tokens that
			// have no column in the action table. They never change parser state. collectComment
			// and collectPragma run before lexer.next(), while the skipped token is still the
			// lookahead.
			collectComment();
			collectPragma();
			lexer.next();
		}
	}

}

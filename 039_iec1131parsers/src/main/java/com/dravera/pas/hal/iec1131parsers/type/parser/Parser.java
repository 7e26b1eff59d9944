package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Parser {

	public final Analysis analysis = new AnalysisAdapter();
	protected ArrayList nodeStack;
	ErrorRecovery errorRecovery = new ErrorRecovery(this);
	private Lexer lexer;
	// stack of parser states; the LinkedList only serves as the basis for the listIterator
	final ListIterator tokenIterator = new LinkedList<>()
			.listIterator();
	private int currentPosition;
	private int columnNo;
	private Token currentToken;
	private final TokenIndex tokenIndex = new TokenIndex();
	private final int[] actionResult = new int[2];
	static final int ACTION_ERROR = 0;
	static final int ACTION_SHIFT = 1;
	static final int ACTION_REDUCE = 2;
	static final int ACTION_ACCEPT = 3;
	private boolean debug = false;
	private boolean endReached = false;
	private ArrayList<AComment> comments = new ArrayList<AComment>();
	private ArrayList<APragma> pragmas = new ArrayList<APragma>();
	private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
	private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
	private ParserType parserType = ParserType.TYPE;
	private Token lastToken = null;

	/*---Generated Tables---*/

	static int[][][] actionTable;

	static int[][][] gotoTable;

	static String[] literals;

	static int[] productionLengths;


	/*---Parser Tables Initialization---*/

	static {
		// Tables are read in the exact order they are stored in parser.dat, so any change to the
		// file layout needs the same change here.
		try {
			DataInputStream s = new DataInputStream(new BufferedInputStream(Parser.class.getResourceAsStream("parser.dat")));

			// Read actionTable
			actionTable = new int[s.readInt()][][];
			for (int i = 0; i < actionTable.length; i++) {
				// Each actionTable entry is a triple: token code, action kind and action argument.
				actionTable[i] = new int[s.readInt()][3];

				for (int j = 0; j < actionTable[i].length; j++) {
					for (int k = 0; k < 3; k++) {
						actionTable[i][j][k] = s.readInt();
					}
				}
			}

			// Read gotoTable
			gotoTable = new int[s.readInt()][][];
			for (int i = 0; i < gotoTable.length; i++) {
				// Each gotoTable entry is a pair: state and target state.
				gotoTable[i] = new int[s.readInt()][2];

				for (int j = 0; j < gotoTable[i].length; j++) {
					for (int k = 0; k < 2; k++) {
						gotoTable[i][j][k] = s.readInt();
					}
				}
			}

			// read literals
			literals = new String[s.readInt()];
			for (int i = 0; i < literals.length; i++) {
				// The length is a count of two-byte chars read with readChar, not a byte count.
				int length = s.readInt();
				StringBuffer buffer = new StringBuffer();

				for (int j = 0; j < length; j++) {
					buffer.append(s.readChar());
				}
				literals[i] = buffer.toString();
			}

			// read productionLengths
			productionLengths = new int[s.readInt()];
			for (int i = 0; i < productionLengths.length; i++) {
				productionLengths[i] = s.readInt();
			}

			readTokenSets(s);
			int recoveryListSize = s.readInt();
			if (recoveryListSize > 0) {
				// read ErrorRecovery
				for (int i = 0; i < recoveryListSize; i++) {
					int startTokenLength = s.readInt();
					StringBuffer startTokenBuffer = new StringBuffer();

					for (int j = 0; j < startTokenLength; j++) {
						startTokenBuffer.append(s.readChar());
					}
					String startToken = startTokenBuffer.toString();

					int baseErrorIndex = s.readInt();

					int syncTokensFirstListSize = s
							.readInt();
					int[] syncTokensFirst = new int[syncTokensFirstListSize];
					for (int j = 0; j < syncTokensFirstListSize; j++) {
						syncTokensFirst[j] = s.readInt();
					}

					int syncTokensFollowListSize = s.readInt();
					int[] syncTokensFollow = new int[syncTokensFollowListSize];
					for (int j = 0; j < syncTokensFollowListSize; j++) {
						syncTokensFollow[j] = s.readInt();
					}

					int skipToken = s.readInt();
					int insertToken = s.readInt();

					ErrorRecovery.addRecoveryDeclaration(startToken,
							baseErrorIndex, syncTokensFirst, syncTokensFollow, skipToken,
							insertToken);
				}
			}

			// read Goto (for errorRecovery)
			int gotoSize = s.readInt();
			// Each errorGoto entry is a pair read as two ints.
			if (gotoSize > 0) {
				int[][] errorGoto = new int[gotoSize][];
				for (int i = 0; i < gotoSize; i++) {
					errorGoto[i] = new int[2];
					errorGoto[i][0] = s.readInt();
					errorGoto[i][1] = s.readInt();
				}
				ErrorRecovery.setGotoMap(errorGoto);
			}
			s.close();

		} catch (Exception e) {
			// Any failure, including a missing resource that yields a null stream, is turned into
			// this exception, so the class fails to initialise.
			throw new RuntimeException(
					"The file \"parser.dat\" is either missing or corrupted.");
		}

	}

	/*---Constructors---*/

	public Parser(Lexer lexer) {
		this.lexer = lexer;
	}

	public Parser() {
	}

	public ParserType getParserType() {
		return parserType;
	}

	protected void setLexer(Lexer lexer) {
		this.lexer = lexer;
	}

	protected void setReader(PushbackReader reader) {
		lexer.setReader(reader);
	}

	protected void resetParser() throws ParserException, LexerException, IOException {
		this.currentToken = null;
		this.nodeStack = null;
		clearHistory();
		// Parsing restarts from state 0 with no nodes.
		pushState(0, null);
		lexer.emptyRead();
		lastToken = null;
	}

	// The iterator cursor marks the top of the state stack. Entries past the cursor are left over
	// from earlier parses and are overwritten here instead of allocating new ones.
	void pushState(int state, ArrayList nodeStack) throws ParserException,
			LexerException, IOException {
		this.nodeStack = nodeStack;
		// reuse an existing state entry if there is one
		if (!tokenIterator.hasNext()) {
			tokenIterator.add(new State(state, this.nodeStack));
		} else {
			State t = (State) tokenIterator.next();
			t.analysis = state;
			t.parseStack = this.nodeStack;
		}

	}

	public int getGoto(int state, int nonterm) {
		int min = 0;
		int max = gotoTable[nonterm].length - 1;

		// Entry 0's target is the fallback when the state is not found. The search still covers
		// entry 0, so every entry must be sorted by state.
		int defTarget = gotoTable[nonterm][0][1];

		while (min <= max) {
			int cur = (min + max) / 2;
			if (state < gotoTable[nonterm][cur][0]) {
				max = cur - 1;
			} else if (state > gotoTable[nonterm][cur][0]) {
				min = cur + 1;
			} else {
				defTarget = gotoTable[nonterm][cur][1];
				break;
			}
		}
		return defTarget;
	}

	private int gotoFromTop(int nonterm) {
		return getGoto(currentState(), nonterm);
	}

	private int currentState() {
		// Steps back and then forward so the top state is read without moving the cursor.
		State state = (State) tokenIterator.previous();
		tokenIterator.next();
		return state.analysis;
	}

	private ArrayList topNodes() {
		// Leaves the cursor one entry back, which also pops the top state.
		return ((State) tokenIterator.previous()).parseStack;
	}

	/*---Translator Access---*/

	int getCaseIndex(Switchable sw) {
		// Stays -1 if apply does not set a code.
		tokenIndex.tokenCode = -1;
		sw.apply(tokenIndex);
		return tokenIndex.tokenCode;
	}

	/*---Parser Internal---*/

	public int[] getAction(int state, int token) {

		// Entry 0 of each state row holds the default action and its token column is ignored. The
		// search starts at 1, and entries from 1 on must be sorted by token.
		actionResult[0] = actionTable[state][0][1];
		actionResult[1] = actionTable[state][0][2];

		int min = 1;
		int max = actionTable[state].length - 1;

		while (min <= max) {
			int cur = (min + max) / 2;
			if (token < actionTable[state][cur][0]) {
				max = cur - 1;
			} else if (token > actionTable[state][cur][0]) {
				min = cur + 1;
			} else {
				actionResult[0] = actionTable[state][cur][1];
				actionResult[1] = actionTable[state][cur][2];
				break;
			}

		}
		// The same array is returned every time, so callers must read it before the next call.
		return actionResult;

	}

}

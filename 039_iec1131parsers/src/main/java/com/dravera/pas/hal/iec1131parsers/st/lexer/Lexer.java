/*
 * Turns characters from a PushbackReader into Token objects using a table-driven DFA that prefers
 * the longest match. scanToken follows the current lexer state's transitions one character at a
 * time, remembers the last accepting point, builds the token through TokenFactory and pushes any
 * overrun back into the reader. readToken records each scanned token in a history list with a
 * cursor, which mark, reset and pushBack use to replay tokens without rescanning. peek and next
 * hold one lookahead token and call onRead each time it is loaded. Positions are kept as
 * zero-based counters and handed to tokens as one-based values, and the tables load once from the
 * resource lexer.dat.
 */
package com.dravera.pas.hal.iec1131parsers.st.lexer;

import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Table driven lexer. The DFA transition and accept tables are loaded from the
 * resource "lexer.dat" and a deterministic method processes the input stream.
 */
public class Lexer
{
	/**
	 * Token that the next peek or next call returns; null means one must first be fetched through
	 * readToken. pushBack also writes it, and mark and reset save and restore it, so it can hold a
	 * token that has already been recorded in the history.
	 */
	protected Token lookahead;
	/**
	 * Chooses which set of transition and accept tables scanToken uses, by indexing both static
	 * arrays with its id. Within this class it changes only through reset and setReader, and it
	 * starts at State.INITIAL.
	 */
	protected State state = State.INITIAL;
	/**
	 * Character source. scanToken reads past the end of a token before it knows where the token
	 * stops and then pushes the extra characters back, so the reader's pushback capacity must be
	 * at least as large as the longest such overrun, or unread throws an IOException.
	 */
	private PushbackReader reader;
	/**
	 * Zero-based line counter. While a token is scanned it advances with every line break read;
	 * between tokens it holds the line at which the previous token ended, which scanToken takes as
	 * the start of the next token.
	 */
	private int line;
	/**
	 * Zero-based count of characters since the last line break, reset to 0 by CR or by a lone LF.
	 * For example, after "ab" at the start of a line it is 2, and the next token is reported at
	 * position 3.
	 */
	private int column;

	/**
	 * Set right after a CR so that an LF that immediately follows is not counted as a second line
	 * break; any other character clears it.
	 */
	private boolean lastWasCr;
	/**
	 * Latches end of input: once the reader has returned -1, readChar returns -1 without calling
	 * read again. Pushing characters back into the reader clears it so they can be read.
	 */
	private boolean eofReached;

	/**
	 * Characters consumed by the current scanToken call, including those read past the last
	 * accepting point. The same instance is reused for every token and emptied with setLength(0)
	 * at the start of each scan.
	 */
	private final StringBuffer buffer = new StringBuffer();
	/**
	 * History of the tokens produced since the last setReader, in input order. emptyRead empties
	 * it, and setReader replaces it with a new list.
	 */
	private LinkedList<Token> pushedTokens = new LinkedList<Token>();
	/**
	 * Cursor into the history. Entries after it are replayed by readToken before any new input is
	 * scanned, and its nextIndex is the value that mark stores.
	 */
	private ListIterator<Token> tokenIterator = pushedTokens.listIterator();

	/**
	 * Called by peek() and next() after each token read. Subclasses can
	 * override it to inspect or replace the current lookahead token.
	 * 
	 * @throws LexerException
	 *             If the overriding method fails.
	 * @throws IOException
	 *             If the overriding method reads from the input.
	 */
	protected void onRead() throws LexerException, IOException
	{

	}

	public Lexer(PushbackReader pushbackReader)
	{
		this.reader = pushbackReader;
	}

	/**
	 * Leaves the reader null, so setReader must be called before peek or next, because readChar
	 * calls read on the reader directly.
	 */
	public Lexer()
	{

	}

	/**
	 * Captures what reset needs to return to this point: the lexer state, the position, the CR and
	 * end-of-input flags, the lookahead and the cursor index. Returning relies on the token
	 * history rather than the reader, so a mark can be used only while the history still holds the
	 * entries up to its index; emptyRead and setReader remove them.
	 */
	public Mark mark()
	{
		Mark mark = new Mark(this);
		mark.state = this.state;
		// With a lookahead pending, the position comes from that token's getLineEnd and getPosEnd
		// values, minus one to get back to zero-based counters; with none, the current counters
		// are used unchanged.
		if (this.lookahead != null)
		{
			mark.line = this.lookahead.getLineEnd() - 1;
			mark.column = this.lookahead.getPosEnd() - 1;
		} else
		{
			mark.line = this.line;
			mark.column = this.column;
		}
		// mark also writes the chosen position back into the lexer, so calling it while a
		// lookahead is pending moves the live line and column counters to the values it records.
		this.line = mark.line;
		this.column = mark.column;
		mark.lastWasCr = this.lastWasCr;
		mark.eofReached = this.eofReached;
		mark.lookahead = this.lookahead;
		// nextIndex is the number of history entries before the cursor, and reset reopens the
		// cursor at that index. For example, with history [A, B, C] and the cursor after B, the
		// index is 2, and after reset C is the next token readToken returns.
		mark.index = this.tokenIterator.nextIndex();
		return mark;
	}

	/**
	 * Restores every field that mark captured. The reader is not rewound: characters consumed
	 * after the mark stay consumed, and tokens are served from the history until the cursor
	 * reaches its end, after which scanning continues where the reader stopped.
	 */
	public void reset(Mark mark)
	{
		this.state = mark.state;
		this.line = mark.line;
		this.column = mark.column;
		this.lastWasCr = mark.lastWasCr;
		this.eofReached = mark.eofReached;

		// listIterator(index) throws IndexOutOfBoundsException when the index is larger than the
		// list size. That happens if the history was emptied or replaced after the mark was taken.
		this.tokenIterator = this.pushedTokens.listIterator(mark.index);
		// Restoring the lookahead means a peek right after reset returns the same token that was
		// pending when the mark was taken, without reading anything.
		this.lookahead = mark.lookahead;
	}

	/**
	 * Switches to new input and discards everything tied to the old one: the lexer state, the
	 * counters, both flags, the lookahead and the token history.
	 */
	public void setReader(PushbackReader pushbackReader)
	{
		this.reader = pushbackReader;

		this.state = State.INITIAL;
		this.line = 0;
		this.column = 0;
		this.lastWasCr = false;
		// Clearing the latch matters because readChar would otherwise return -1 for the new reader
		// without calling read.
		this.eofReached = false;

		// A new list and a new cursor replace the old ones, so no token from the previous input
		// can be replayed. Marks taken earlier hold only an index, which now refers to the new,
		// empty list.
		this.lookahead = null;
		this.pushedTokens = new LinkedList<Token>();
		this.tokenIterator = this.pushedTokens.listIterator();
	}

	/**
	 * Removes every token from the history. The first loop moves the cursor past the last entry,
	 * and the second walks backward removing each one, leaving an empty list with the cursor at 0.
	 * The lookahead is left untouched, and marks with an index above 0 can no longer be reset to.
	 */
	public void emptyRead()
	{
		while (this.tokenIterator.hasNext())
		{
			this.tokenIterator.next();
		}

		while (this.tokenIterator.hasPrevious())
		{
			// ListIterator.remove deletes the element returned by the most recent next or previous
			// call and may be called only once after each such call, so every removal is paired
			// with a previous call.
			this.tokenIterator.previous();
			this.tokenIterator.remove();
		}
	}

	/**
	 * Takes the next token from the history if the cursor has entries ahead of it; otherwise it
	 * scans a new token from the reader and appends it to the history.
	 */
	protected Token readToken() throws IOException, LexerException
	{
		// Entries lie ahead of the cursor only after reset or pushBack has moved it back.
		if (this.tokenIterator.hasNext())
		{
			Token result = this.tokenIterator.next();
			// The reader is already past a replayed token's characters, so only the counters move,
			// to the token's end minus one. When replay runs out, the next scanned token therefore
			// starts from the position where the reader actually is.
			this.column = result.getPosEnd() - 1;
			this.line = result.getLineEnd() - 1;
			return result;
		}

		// Each scanned token, including TTkLexicalError and EOF tokens, is inserted at the cursor.
		// The cursor ends up after it, so hasNext stays false and the following call scans again.
		Token token = scanToken();
		this.tokenIterator.add(token);
		return token;
	}

	/**
	 * Makes the given token the lookahead and moves the cursor back one entry, so that the entry
	 * is replayed after the given token has been consumed. When no entries lie ahead of the
	 * cursor, the current lookahead is first inserted at the cursor, so that it becomes the entry
	 * that is stepped back over.
	 */
	public void pushBack(Token token)
	{
		if (!this.tokenIterator.hasNext())
		{
			this.tokenIterator.add(this.lookahead);
		}
		// previous throws NoSuchElementException when no entry lies before the cursor. It cannot
		// happen in the insert branch, which has just added one.
		this.tokenIterator.previous();
		// The lookahead is replaced, not stacked: a token held before this call is kept only if
		// the branch above placed it in the history.
		this.lookahead = token;
	}

	/**
	 * Returns the pending token without consuming it, so repeated peeks return the same token and
	 * read nothing more.
	 */
	public Token peek() throws LexerException, IOException
	{
		// The loop, rather than a single if, lets onRead set the lookahead back to null to drop a
		// token; another is then read. onRead runs again for tokens replayed from the history, not
		// only for newly scanned ones.
		while (this.lookahead == null)
		{
			this.lookahead = readToken();
			onRead();
		}
		return this.lookahead;
	}

	/**
	 * Fills the lookahead exactly as peek does, then hands it over and clears it, so each token is
	 * returned once unless pushBack or reset brings it back.
	 */
	public Token next() throws LexerException, IOException
	{
		while (this.lookahead == null)
		{
			this.lookahead = readToken();
			onRead();
		}

		Token result = this.lookahead;
		// Clearing the lookahead makes the following peek or next fetch a token from the history
		// or from the scanner.
		this.lookahead = null;
		return result;
	}

	/**
	 * Finds the longest prefix of the remaining input that the DFA of the current state accepts.
	 * It feeds characters through the transitions until none applies, remembering the last
	 * accepting point, then returns the token for that prefix and pushes the rest back. If no
	 * prefix is accepted, it returns a one-character TTkLexicalError, or an EOF token when the
	 * input has already ended.
	 */
	protected Token scanToken() throws IOException, LexerException
	{
		// serial is the current DFA state: 0 is the start state of every table set, -1 means no
		// transition, and values below -1 encode a fallback state.
		int serial;
		int currentLine;
		int currentColumn;
		int lastAcceptingStateNumber;
		int lastAcceptedTokenAction;
		int lastAcceptedTokenLength;
		int lastAcceptedTokenLine;
		int lastAcceptedTokenColumn;

		serial = 0;
		// The start position is saved before anything is read, because the counters advance with
		// each character while the token must carry the position of its first character.
		currentLine = this.line;
		currentColumn = this.column;

		// -1 in these variables means no accepting state has been passed yet; only
		// lastAcceptingStateNumber is tested to tell the cases apart.
		lastAcceptingStateNumber = -1;
		lastAcceptedTokenAction = -1;
		lastAcceptedTokenLength = -1;
		lastAcceptedTokenColumn = -1;
		lastAcceptedTokenLine = -1;

		// transitionTable[dfaState] lists the edges of one DFA state. Each edge is {low, high,
		// target}, covering character codes low to high inclusive, and the binary search below
		// requires the edges to be sorted by code and not to overlap.
		int[][][] transitionTable = transitions[this.state.id()];
		// acceptMask[dfaState] is the action number of an accepting state, or -1 for a state that
		// does not accept.
		int[] acceptMask = acceptActions[this.state.id()];

		// The buffer holds only the characters of this call, so its length at any point equals the
		// number of characters read since the scan began.
		this.buffer.setLength(0);

		while (true)
		{
			int c = readChar();
			// End of input is treated like a character with no transition: nothing is appended,
			// and the text read so far is resolved against the last accepting point.
			if (c == -1)
			{
				serial = -1;
			} else
			{
				switch (c)
				{
					case 10:
						if (this.lastWasCr)
						{
							this.lastWasCr = false;
						} else
						{
							this.line++;
							this.column = 0;
						}
						break;
					// A CR always counts as a line break and arms lastWasCr for a possible
					// following LF.
					case 13:
						this.line++;
						this.column = 0;
						this.lastWasCr = true;
						break;
					// Every other character, tab included, advances the column by one and clears
					// lastWasCr, so a later LF on the same line counts as a break.
					default:
						this.column++;
						this.lastWasCr = false;
				}
				// The character is appended whatever its kind, so line breaks and overrun
				// characters are part of the buffer that takeText and unreadMatched work on.
				this.buffer.append((char) c);

				// values below -1 encode a fallback state as -2 - state
				do
				{
					// The loop repeats while the lookup lands on an encoded fallback state,
					// retrying the same character from that state. For example, a target of -5
					// restarts the search from state 3, because -2 - (-5) = 3.
					int startState;
					if (serial < -1)
						startState = -2 - serial;
					else
					{
						startState = serial;
					}
					// Resetting serial before the search means that a character covered by no edge
					// leaves serial at -1, which is the no-transition result.
					serial = -1;

					// An empty edge list gives high = -1, so the search loop does not run and
					// serial stays -1.
					int[][] edges = transitionTable[startState];
					int low = 0;
					int high = edges.length - 1;

					while (low <= high)
					{
						// Binary search over the edge ranges. For the edges
						// [[48,57,4],[65,90,7],[97,122,7]] and c = 98: middle 1 has 98 greater
						// than 90, so low becomes 2; middle 2 has 97 ≤ 98 ≤ 122, so serial becomes
						// 7.
						int middle = (low + high) / 2;
						int[] edge = edges[middle];
						if (c < edge[0])
						{
							high = middle - 1;
							continue;
						}
						// Reaching this test means c is not below edge[0], so c ≤ edge[1] is
						// enough to place it inside the range.
						if (c <= edge[1])
						{
							serial = edge[2];
							break;
						}
						low = middle + 1;
					}

				} while (serial < -1);
			}

			// In a live state, each accepting state overwrites the recorded one, so when the DFA
			// dies the recorded data describes the longest accepted prefix, not the first.
			if (serial >= 0)
			{
				if (acceptMask[serial] != -1)
				{
					lastAcceptingStateNumber = serial;
					lastAcceptedTokenAction = acceptMask[serial];
					// The length and position recorded here, taken after this character, are where
					// the scan returns to if the characters read afterward lead nowhere. For "abc"
					// accepted after "ab", the length is 2 and 'c' is later pushed back.
					lastAcceptedTokenLength = this.buffer.length();
					lastAcceptedTokenColumn = this.column;
					lastAcceptedTokenLine = this.line;
				}
			} else
			{
				// The DFA died, or input ended, before any accepting state: the loop ends and the
				// error-or-EOF handling below runs. This includes input that was already at its
				// end when the call began.
				if (lastAcceptingStateNumber == -1)
				{
					break;
				}

				// The recorded action number selects the token kind. Each case from 1 to 212
				// passes its own number to TokenFactory.createToken and then runs the same steps.
				switch (lastAcceptedTokenAction)
				{
					case 1:
					{
						Token token = TokenFactory.createToken(1,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						// Pushes back everything read after the accepting point. For example, with
						// the buffer "ab=" and an accepted length of 2, '=' goes back into the
						// reader and starts the next scan.
						unreadMatched(lastAcceptedTokenLength);
						// The counters return to their values at the accepting point, which undoes
						// the counting of the pushed-back characters; they are counted again when
						// they are reread. For example, if the accept was at column 6 and two more
						// characters moved it to 8, the column returns to 6.
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 2:
					{
						Token token = TokenFactory.createToken(2,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 3:
					{
						Token token = TokenFactory.createToken(3,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 4:
					{
						Token token = TokenFactory.createToken(4,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 5:
					{
						Token token = TokenFactory.createToken(5,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 6:
					{
						Token token = TokenFactory.createToken(6,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 7:
					{
						Token token = TokenFactory.createToken(7,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 8:
					{
						Token token = TokenFactory.createToken(8,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 9:
					{
						Token token = TokenFactory.createToken(9,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 10:
					{
						Token token = TokenFactory.createToken(10,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 11:
					{
						Token token = TokenFactory.createToken(11,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 12:
					{
						Token token = TokenFactory.createToken(12,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 13:
					{
						Token token = TokenFactory.createToken(13,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 14:
					{
						Token token = TokenFactory.createToken(14,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 15:
					{
						Token token = TokenFactory.createToken(15,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 16:
					{
						Token token = TokenFactory.createToken(16,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 17:
					{
						Token token = TokenFactory.createToken(17,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 18:
					{
						Token token = TokenFactory.createToken(18,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 19:
					{
						Token token = TokenFactory.createToken(19,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 20:
					{
						Token token = TokenFactory.createToken(20,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 21:
					{
						Token token = TokenFactory.createToken(21,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 22:
					{
						Token token = TokenFactory.createToken(22,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 23:
					{
						Token token = TokenFactory.createToken(23,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 24:
					{
						Token token = TokenFactory.createToken(24,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 25:
					{
						Token token = TokenFactory.createToken(25,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 26:
					{
						Token token = TokenFactory.createToken(26,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 27:
					{
						Token token = TokenFactory.createToken(27,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 28:
					{
						Token token = TokenFactory.createToken(28,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 29:
					{
						Token token = TokenFactory.createToken(29,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 30:
					{
						Token token = TokenFactory.createToken(30,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 31:
					{
						Token token = TokenFactory.createToken(31,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 32:
					{
						Token token = TokenFactory.createToken(32,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 33:
					{
						Token token = TokenFactory.createToken(33,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 34:
					{
						Token token = TokenFactory.createToken(34,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 35:
					{
						Token token = TokenFactory.createToken(35,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 36:
					{
						Token token = TokenFactory.createToken(36,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 37:
					{
						Token token = TokenFactory.createToken(37,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 38:
					{
						Token token = TokenFactory.createToken(38,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 39:
					{
						Token token = TokenFactory.createToken(39,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 40:
					{
						Token token = TokenFactory.createToken(40,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 41:
					{
						Token token = TokenFactory.createToken(41,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 42:
					{
						Token token = TokenFactory.createToken(42,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 43:
					{
						Token token = TokenFactory.createToken(43,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 44:
					{
						Token token = TokenFactory.createToken(44,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 45:
					{
						Token token = TokenFactory.createToken(45,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 46:
					{
						Token token = TokenFactory.createToken(46,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 47:
					{
						Token token = TokenFactory.createToken(47,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 48:
					{
						Token token = TokenFactory.createToken(48,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 49:
					{
						Token token = TokenFactory.createToken(49,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 50:
					{
						Token token = TokenFactory.createToken(50,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 51:
					{
						Token token = TokenFactory.createToken(51,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 52:
					{
						Token token = TokenFactory.createToken(52,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 53:
					{
						Token token = TokenFactory.createToken(53,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 54:
					{
						Token token = TokenFactory.createToken(54,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 55:
					{
						Token token = TokenFactory.createToken(55,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 56:
					{
						Token token = TokenFactory.createToken(56,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 57:
					{
						Token token = TokenFactory.createToken(57,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 58:
					{
						Token token = TokenFactory.createToken(58,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 59:
					{
						Token token = TokenFactory.createToken(59,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 60:
					{
						Token token = TokenFactory.createToken(60,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 61:
					{
						Token token = TokenFactory.createToken(61,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 62:
					{
						Token token = TokenFactory.createToken(62,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 63:
					{
						Token token = TokenFactory.createToken(63,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 64:
					{
						Token token = TokenFactory.createToken(64,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 65:
					{
						Token token = TokenFactory.createToken(65,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 66:
					{
						Token token = TokenFactory.createToken(66,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 67:
					{
						Token token = TokenFactory.createToken(67,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 68:
					{
						Token token = TokenFactory.createToken(68,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 69:
					{
						Token token = TokenFactory.createToken(69,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 70:
					{
						Token token = TokenFactory.createToken(70,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 71:
					{
						Token token = TokenFactory.createToken(71,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 72:
					{
						Token token = TokenFactory.createToken(72,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 73:
					{
						Token token = TokenFactory.createToken(73,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 74:
					{
						Token token = TokenFactory.createToken(74,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 75:
					{
						Token token = TokenFactory.createToken(75,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 76:
					{
						Token token = TokenFactory.createToken(76,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 77:
					{
						Token token = TokenFactory.createToken(77,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 78:
					{
						Token token = TokenFactory.createToken(78,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 79:
					{
						Token token = TokenFactory.createToken(79,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 80:
					{
						Token token = TokenFactory.createToken(80,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 81:
					{
						Token token = TokenFactory.createToken(81,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 82:
					{
						Token token = TokenFactory.createToken(82,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 83:
					{
						Token token = TokenFactory.createToken(83,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 84:
					{
						Token token = TokenFactory.createToken(84,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 85:
					{
						Token token = TokenFactory.createToken(85,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 86:
					{
						Token token = TokenFactory.createToken(86,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 87:
					{
						Token token = TokenFactory.createToken(87,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 88:
					{
						Token token = TokenFactory.createToken(88,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 89:
					{
						Token token = TokenFactory.createToken(89,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 90:
					{
						Token token = TokenFactory.createToken(90,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 91:
					{
						Token token = TokenFactory.createToken(91,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 92:
					{
						Token token = TokenFactory.createToken(92,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 93:
					{
						Token token = TokenFactory.createToken(93,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 94:
					{
						Token token = TokenFactory.createToken(94,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 95:
					{
						Token token = TokenFactory.createToken(95,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 96:
					{
						Token token = TokenFactory.createToken(96,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 97:
					{
						Token token = TokenFactory.createToken(97,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 98:
					{
						Token token = TokenFactory.createToken(98,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 99:
					{
						Token token = TokenFactory.createToken(99,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 100:
					{
						Token token = TokenFactory.createToken(100,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 101:
					{
						Token token = TokenFactory.createToken(101,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 102:
					{
						Token token = TokenFactory.createToken(102,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 103:
					{
						Token token = TokenFactory.createToken(103,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 104:
					{
						Token token = TokenFactory.createToken(104,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 105:
					{
						Token token = TokenFactory.createToken(105,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 106:
					{
						Token token = TokenFactory.createToken(106,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 107:
					{
						Token token = TokenFactory.createToken(107,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 108:
					{
						Token token = TokenFactory.createToken(108,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 109:
					{
						Token token = TokenFactory.createToken(109,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 110:
					{
						Token token = TokenFactory.createToken(110,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 111:
					{
						Token token = TokenFactory.createToken(111,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 112:
					{
						Token token = TokenFactory.createToken(112,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 113:
					{
						Token token = TokenFactory.createToken(113,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 114:
					{
						Token token = TokenFactory.createToken(114,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 115:
					{
						Token token = TokenFactory.createToken(115,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 116:
					{
						Token token = TokenFactory.createToken(116,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 117:
					{
						Token token = TokenFactory.createToken(117,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 118:
					{
						Token token = TokenFactory.createToken(118,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 119:
					{
						Token token = TokenFactory.createToken(119,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 120:
					{
						Token token = TokenFactory.createToken(120,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 121:
					{
						Token token = TokenFactory.createToken(121,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 122:
					{
						Token token = TokenFactory.createToken(122,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 123:
					{
						Token token = TokenFactory.createToken(123,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 124:
					{
						Token token = TokenFactory.createToken(124,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 125:
					{
						Token token = TokenFactory.createToken(125,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 126:
					{
						Token token = TokenFactory.createToken(126,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 127:
					{
						Token token = TokenFactory.createToken(127,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 128:
					{
						Token token = TokenFactory.createToken(128,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 129:
					{
						Token token = TokenFactory.createToken(129,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 130:
					{
						Token token = TokenFactory.createToken(130,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 131:
					{
						Token token = TokenFactory.createToken(131,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 132:
					{
						Token token = TokenFactory.createToken(132,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 133:
					{
						Token token = TokenFactory.createToken(133,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 134:
					{
						Token token = TokenFactory.createToken(134,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 135:
					{
						Token token = TokenFactory.createToken(135,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 136:
					{
						Token token = TokenFactory.createToken(136,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 137:
					{
						Token token = TokenFactory.createToken(137,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 138:
					{
						Token token = TokenFactory.createToken(138,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 139:
					{
						Token token = TokenFactory.createToken(139,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 140:
					{
						Token token = TokenFactory.createToken(140,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 141:
					{
						Token token = TokenFactory.createToken(141,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 142:
					{
						Token token = TokenFactory.createToken(142,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 143:
					{
						Token token = TokenFactory.createToken(143,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 144:
					{
						Token token = TokenFactory.createToken(144,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 145:
					{
						Token token = TokenFactory.createToken(145,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 146:
					{
						Token token = TokenFactory.createToken(146,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 147:
					{
						Token token = TokenFactory.createToken(147,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 148:
					{
						Token token = TokenFactory.createToken(148,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 149:
					{
						Token token = TokenFactory.createToken(149,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 150:
					{
						Token token = TokenFactory.createToken(150,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 151:
					{
						Token token = TokenFactory.createToken(151,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 152:
					{
						Token token = TokenFactory.createToken(152,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 153:
					{
						Token token = TokenFactory.createToken(153,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 154:
					{
						Token token = TokenFactory.createToken(154,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 155:
					{
						Token token = TokenFactory.createToken(155,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 156:
					{
						Token token = TokenFactory.createToken(156,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 157:
					{
						Token token = TokenFactory.createToken(157,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 158:
					{
						Token token = TokenFactory.createToken(158,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 159:
					{
						Token token = TokenFactory.createToken(159,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 160:
					{
						Token token = TokenFactory.createToken(160,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 161:
					{
						Token token = TokenFactory.createToken(161,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 162:
					{
						Token token = TokenFactory.createToken(162,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 163:
					{
						Token token = TokenFactory.createToken(163,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 164:
					{
						Token token = TokenFactory.createToken(164,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 165:
					{
						Token token = TokenFactory.createToken(165,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 166:
					{
						Token token = TokenFactory.createToken(166,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 167:
					{
						Token token = TokenFactory.createToken(167,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 168:
					{
						Token token = TokenFactory.createToken(168,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 169:
					{
						Token token = TokenFactory.createToken(169,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 170:
					{
						Token token = TokenFactory.createToken(170,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 171:
					{
						Token token = TokenFactory.createToken(171,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 172:
					{
						Token token = TokenFactory.createToken(172,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 173:
					{
						Token token = TokenFactory.createToken(173,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 174:
					{
						Token token = TokenFactory.createToken(174,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 175:
					{
						Token token = TokenFactory.createToken(175,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 176:
					{
						Token token = TokenFactory.createToken(176,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 177:
					{
						Token token = TokenFactory.createToken(177,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 178:
					{
						Token token = TokenFactory.createToken(178,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 179:
					{
						Token token = TokenFactory.createToken(179,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 180:
					{
						Token token = TokenFactory.createToken(180,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 181:
					{
						Token token = TokenFactory.createToken(181,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 182:
					{
						Token token = TokenFactory.createToken(182,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 183:
					{
						Token token = TokenFactory.createToken(183,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 184:
					{
						Token token = TokenFactory.createToken(184,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 185:
					{
						Token token = TokenFactory.createToken(185,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 186:
					{
						Token token = TokenFactory.createToken(186,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 187:
					{
						Token token = TokenFactory.createToken(187,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 188:
					{
						Token token = TokenFactory.createToken(188,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 189:
					{
						Token token = TokenFactory.createToken(189,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 190:
					{
						Token token = TokenFactory.createToken(190,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 191:
					{
						Token token = TokenFactory.createToken(191,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 192:
					{
						Token token = TokenFactory.createToken(192,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 193:
					{
						Token token = TokenFactory.createToken(193,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 194:
					{
						Token token = TokenFactory.createToken(194,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 195:
					{
						Token token = TokenFactory.createToken(195,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 196:
					{
						Token token = TokenFactory.createToken(196,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 197:
					{
						Token token = TokenFactory.createToken(197,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 198:
					{
						Token token = TokenFactory.createToken(198,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 199:
					{
						Token token = TokenFactory.createToken(199,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 200:
					{
						Token token = TokenFactory.createToken(200,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 201:
					{
						Token token = TokenFactory.createToken(201,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 202:
					{
						Token token = TokenFactory.createToken(202,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 203:
					{
						Token token = TokenFactory.createToken(203,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 204:
					{
						Token token = TokenFactory.createToken(204,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 205:
					{
						Token token = TokenFactory.createToken(205,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 206:
					{
						Token token = TokenFactory.createToken(206,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 207:
					{
						Token token = TokenFactory.createToken(207,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 208:
					{
						Token token = TokenFactory.createToken(208,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 209:
					{
						Token token = TokenFactory.createToken(209,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 210:
					{
						Token token = TokenFactory.createToken(210,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 211:
					{
						Token token = TokenFactory.createToken(211,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						return token;
					}
					case 212:
					{
						Token token = TokenFactory.createToken(212,
								takeText(lastAcceptedTokenLength),
								currentLine + 1, currentColumn + 1);
						unreadMatched(lastAcceptedTokenLength);
						this.column = lastAcceptedTokenColumn;
						this.line = lastAcceptedTokenLine;
						// Case 212 is the highest action number handled; like every case above, it
						// returns the token immediately, so the enclosing loop ends here.
						return token;
					}
				}
			}
		}

		// A non-empty buffer means characters were read but no prefix was accepted. Only the first
		// character is reported as the error and the rest are pushed back, so the next scan starts
		// at the second character. For example, the buffer "#x" yields an error with text "#" and
		// leaves "x" to be read again.
		if (this.buffer.length() > 0)
		{
			TTkLexicalError error = new TTkLexicalError(takeText(1),
					currentLine + 1, currentColumn + 1);
			unreadMatched(1);
			// The counters are set directly to one column past the scan start on the same line, as
			// if the rejected character took exactly one column.
			this.column = currentColumn + 1;
			this.line = currentLine;
			return error;
		}
		// An empty buffer means the very first read hit end of input. Because eofReached stays
		// set, every later scan also returns an EOF token without calling the reader.
		return new EOF(currentLine + 1, currentColumn + 1);
	}

	/**
	 * Wraps reader.read with the end-of-input latch: after the first -1, it returns -1 without
	 * touching the reader until unreading clears the latch.
	 */
	private int readChar() throws IOException
	{
		if (this.eofReached)
		{
			return -1;
		}
		// read returns a single UTF-16 code unit as 0 to 65535, or -1 at end of input.
		int result = this.reader.read();
		if (result == -1)
		{
			this.eofReached = true;
		}

		return result;
	}

	/**
	 * Pushes the characters after the first acceptedLength back to the reader. The last character
	 * goes back first, so they are read again in their original order. When the last buffered
	 * character is '\r' and one character was accepted, they are pushed back only if input has not
	 * ended; lastWasCr is cleared so that the '\r' is counted again when reread.
	 */
	private void unreadMatched(int acceptedLength) throws IOException
	{
		int bufferLength = this.buffer.length();
		// charAt(bufferLength - 1) needs a non-empty buffer. Callers pass an accepted length of at
		// least 1, which is recorded only after a character has been appended.
		if ((this.buffer.charAt(bufferLength - 1) == '\r')
				&& (acceptedLength == 1))
		{
			// While the end-of-input latch is set, this branch pushes nothing back and leaves the
			// latch set.
			if (!this.eofReached)
			{
				this.lastWasCr = false;
				for (int i = bufferLength - 1; i >= acceptedLength; i--)
				{
					// PushbackReader.unread throws an IOException when its pushback buffer is
					// full, so the reader's capacity must cover the characters read past any
					// accepted token. A PushbackReader built without an explicit size holds only
					// one character.
					this.reader.unread(this.buffer.charAt(i));
				}
			}
		} else
		{
			// Walking from the end toward acceptedLength pushes the last character first, so the
			// reader returns them in their original order. When the accepted length equals the
			// buffer length, the loop does not run.
			for (int i = bufferLength - 1; i >= acceptedLength; i--)
			{
				this.reader.unread(this.buffer.charAt(i));
				// Once characters wait in the reader again, readChar must call read rather than
				// return -1. The latch is cleared inside the loop, so it stays set when nothing is
				// pushed back, as when end of input finished a token exactly at its accepting
				// point.
				this.eofReached = false;
			}
		}
	}

	/**
	 * Pushes a whole token's text back into the reader and rewinds the counters to its start, so
	 * that the next scan reads it again, possibly under a different state. The history and the
	 * lookahead are left unchanged, so a caller must deal with them separately. The reader's
	 * pushback capacity must hold the entire text.
	 */
	protected void unreadToken(Token token) throws IOException
	{
		String text = token.getText();

		for (int i = text.length() - 1; i >= 0; i--)
		{
			// The latch is cleared for each character pushed back, so an empty text leaves it as
			// it was.
			this.eofReached = false;
			this.reader.unread(text.charAt(i));
		}

		// getPos and getLine carry the one-based values that scanToken assigned, so subtracting
		// one gives back the zero-based counters.
		this.column = (token.getPos() - 1);
		this.line = (token.getLine() - 1);
	}

	/**
	 * Returns the accepted prefix as an interned string, so every token with the same text shares
	 * one String instance and texts can be compared by reference.
	 */
	private String takeText(int acceptedLength)
	{
		return this.buffer.substring(0, acceptedLength).intern();
	}

	/**
	 * Indexed as [lexer state id][DFA state][edge][0 = low, 1 = high, 2 = target]; it is shared by
	 * all Lexer instances and filled once by the static block.
	 */
	private static int[][][][] transitions;
	/**
	 * Indexed as [lexer state id][DFA state]; a value is an action number, or -1 for a state that
	 * does not accept.
	 */
	private static int[][] acceptActions;

	/**
	 * Runs once, when the class is initialised. If it throws, the JVM reports an
	 * ExceptionInInitializerError and later uses of Lexer fail with NoClassDefFoundError, so the
	 * resource must ship with the class.
	 */
	static
	{
		try
		{
			// A resource name without a leading slash is resolved relative to the package of
			// Lexer, so lexer.dat must sit in the same package directory.
			DataInputStream s = new DataInputStream(new BufferedInputStream(Lexer.class.getResourceAsStream("lexer.dat")));

			// Every array level is preceded by its length as a four-byte big-endian int, the
			// format DataInputStream.readInt reads, and the levels are nested in index order.
			int length = s.readInt();
			transitions = new int[length][][][];
			for(int i0 = 0; i0 < transitions.length; i0++)
			{
				length = s.readInt();
				transitions[i0] = new int[length][][];
				for(int i1 = 0; i1 < transitions[i0].length; i1++)
				{
					length = s.readInt();
					// Edges have no length prefix of their own: each one is exactly three ints,
					// low, high and target.
					transitions[i0][i1] = new int[length][3];
					for(int i2 = 0; i2 < transitions[i0][i1].length; i2++)
					{
						for(int i3 = 0; i3 < 3; i3++)
						{
							transitions[i0][i1][i2][i3] = s.readInt();
						}
					}
				}
			}

			// The accept table follows the transition data directly, with the same length-prefixed
			// layout at two levels.
			length = s.readInt();
			acceptActions = new int[length][];
			for(int i0 = 0; i0 < acceptActions.length; i0++)
			{
				length = s.readInt();
				acceptActions[i0] = new int[length];
				for(int i1 = 0; i1 < acceptActions[i0].length; i1++)
				{
					acceptActions[i0][i1] = s.readInt();
				}
			}

			s.close();
		}
		catch(Exception e)
		{
			// Any failure, whether a missing resource, a short file or a read error, ends here
			// with the same message.
			throw new RuntimeException("The file \"" + "lexer.dat" + "\" is either missing or corrupted.");
		}
	}

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * Lexer state to restore, used to choose the table set for scans after reset.
         */
        State state;
        /**
         * Zero-based line and column to restore; when a lookahead was pending they come from its
         * end rather than from the live counters.
         */
        int line;
        int column;
        boolean lastWasCr;
        boolean eofReached;
        /**
         * Token pending when the mark was taken; it becomes the lookahead again on reset.
         */
        Token lookahead;
        /**
         * Cursor index into the history; reset reopens the cursor here, so it must not exceed the
         * history size at that time.
         */
        int index;

        /**
         * Package-private, so only code in this package creates marks; the lexer argument is
         * neither stored nor read.
         */
        Mark(@SuppressWarnings("unused") Lexer lexer)
        {
            // filled in by mark()
        }
    }

    /**
     * A lexer state; its id selects the scanner tables.
     */
    public static class State
    {
        /**
         * Id 0 selects the first table set; both constructors and setReader start scanning in this
         * state.
         */
        public static final State INITIAL = new State(0);

        /**
         * Used directly as the first index into both static tables, so it must be valid for each
         * of them.
         */
        private final int id;

        /**
         * A private constructor means every State instance is a constant declared inside this
         * class, which keeps ids tied to the table layout.
         */
        private State(int id)
        {
            this.id = id;
        }

        /**
         * Read by scanToken to pick the transition and accept tables for each scan.
         */
        public int id()
        {
            return this.id;
        }
    }
}

/*
 * Splits a character stream into tokens by running table-driven automata loaded once from the
 * "lexer.dat" resource, always taking the longest text an accepting state allows. Callers use peek
 * and next, which fill the held token through readToken. readToken replays tokens kept in a
 * linked-list buffer or else scans a new one with scanToken, which reads and pushes back
 * characters on a PushbackReader. mark and reset save and restore the lexer state, 0-based line
 * and column, CR and end flags, the held token and the buffer cursor, so a parser can backtrack
 * without rescanning. setReader starts over on a new reader and clears the buffer.
 */
package com.dravera.pas.hal.iec1131parsers.sfc.lexer;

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
 * Silences every compiler warning for the class, including the raw LinkedList constructions used
 * for the token buffer.
 */
@SuppressWarnings({"all"})
public class Lexer
{
	// The held token: set by peek and next, returned by peek without being consumed, cleared by
	// next, and replaced by pushBack. Null means the next peek or next must read a token.
	protected Token token;
	// Selects which automaton scanToken uses: its id indexes the first dimension of both gotoTable
	// and accept. It is protected, so a subclass can switch it between tokens; the tables for the
	// new id are picked up at the start of the next scan.
	protected Lexer.State state = Lexer.State.INITIAL;

	// Source of characters. scanToken reads past the end of a match and pushes the extra
	// characters back, so the reader's pushback buffer must hold as many characters as a scan
	// overshoots, or unread throws IOException.
	private PushbackReader in;
	// 0-based line of the last character consumed. Tokens receive line + 1, and buffered tokens
	// carry 1-based end values that are turned back by subtracting one.
	private int line;
	// 0-based column on the current line: 0 right after a line break, then increased by one for
	// each other character. Tokens receive pos + 1 as their column.
	private int pos;
	// True when the last character read was a CR, so that a following LF is treated as part of the
	// same line break and does not count a second line.
	private boolean cr;
	// Sticky end-of-input flag: once readChar sees -1 it returns -1 without touching the reader
	// until unreadChars or unreadText pushes characters back and clears it.
	private boolean eof;
	// Characters read during the current scanToken call, reset to empty at its start. The token
	// text is a prefix of it, and whatever lies beyond the accepted length is pushed back to the
	// reader.
	private final StringBuffer text = new StringBuffer();
	// Buffer of every token scanned since the last setReader or emptyRead. It lets tokens be
	// returned again after pushBack or reset without scanning the characters a second time.
	private LinkedList<Token> read = new LinkedList();
	// Cursor into read. Entries before it have been handed out. readToken takes the next entry if
	// there is one, or scans and inserts a new token before the cursor. reset replaces this
	// iterator with a fresh one at the saved index.
	private ListIterator<Token> iterator = this.read.listIterator();
	// Transition tables indexed as [lexer state][automaton state][range][0..2]. Each range holds
	// the low and high character codes it covers and the target state, and scanToken
	// binary-searches the ranges, so within one automaton state they must be sorted and must not
	// overlap.
	private static int[][][][] gotoTable;
	// Accepting table indexed as [lexer state][automaton state]. The value is the token kind
	// passed to TokenFactory, or -1 when that automaton state does not end a token.
	private static int[][] accept;

	// Hook run by peek and next after every token readToken returns. It does nothing here. If an
	// override sets token back to null, the loops in peek and next read another token, which lets
	// a subclass drop tokens or change state between tokens.
	protected void afterRead() throws LexerException, IOException{}

	// constructors
	public Lexer(PushbackReader in) { this.in = in; }
	// Leaves in unset, so setReader must be called before any token is read; otherwise readChar
	// dereferences a null reader.
	public Lexer() {}

	// caching
	public Lexer.Mark mark()
	{
		// Snapshot taken by the parser before a speculative read; passing it to reset later
		// returns to exactly this point in the token stream.
		Lexer.Mark mark = new Lexer.Mark(this);
		mark.state = this.state;

		if (this.token != null) {
			mark.line = this.token.getLineEnd() - 1;
			mark.pos = this.token.getPosEnd() - 1;
		}
		else {
			mark.line = this.line;
			mark.pos = this.pos;
		}
		// Also moves the live line and column to the snapshot values, so the lexer agrees with the
		// mark from this call onward, not only after a reset.
		this.line = mark.line;
		this.pos = mark.pos;

		mark.cr = this.cr;
		mark.eof = this.eof;
		mark.token = this.token;
		// Remembers the buffer cursor as a count of tokens already handed out, so reset can make
		// readToken replay from here.
		mark.index = this.iterator.nextIndex();
		return mark;
	}

	// Restores every field mark recorded. The characters behind buffered tokens are not reread:
	// tokens after mark.index come back from the buffer in their original order before any new
	// scanning happens.
	public void reset(Lexer.Mark mark)
	{
		this.state = mark.state;

		this.line = mark.line;
		this.pos = mark.pos;

		this.cr = mark.cr;
		this.eof = mark.eof;

		// A new iterator is built at the saved index, because the old cursor may have moved on.
		// LinkedList.listIterator throws IndexOutOfBoundsException if the index now exceeds the
		// buffer size, for example after emptyRead has removed entries.
		this.iterator = this.read.listIterator(mark.index);
		this.token = mark.token;
	}

	// Starts lexing a new source: the initial state, 0-based line and column 0, no held token and
	// an empty new buffer. Marks taken earlier refer to the old buffer and are not meant to be
	// passed to reset afterwards.
	public void setReader(PushbackReader in)
	{
		this.in = in;
		this.state = Lexer.State.INITIAL;

		this.line = 0;
		this.pos = 0;
		this.cr = false;
		this.eof = false;

		this.token = null;
		this.read = new LinkedList();
		this.iterator = this.read.listIterator();
	}

	// Drops every buffered token, both those already handed out and those waiting to be replayed.
	// The first loop walks the cursor to the end; the second walks back and removes each entry, so
	// the list ends empty. The held token is left in place.
	public void emptyRead()
	{
		while (this.iterator.hasNext())
			this.iterator.next();
		while (this.iterator.hasPrevious()) {
			this.iterator.previous();
			this.iterator.remove();
		}
	}

	// Returns the next token in buffer order, scanning only when the cursor is at the end of the
	// buffer, so tokens that were pushed back or saved by a mark are handed out again rather than
	// rescanned.
	protected Token readToken() throws IOException, LexerException
	{
		// iterate over tokens already read
		if (this.iterator.hasNext()) {
			Token token = this.iterator.next();
			this.pos = token.getPosEnd() - 1;
			this.line = token.getLineEnd() - 1;
			return token;
		}

		// read new token
		Token token = this.scanToken();
		// ListIterator.add inserts before the cursor, so the new token counts as handed out, and
		// nextIndex, which mark records, moves past it.
		this.iterator.add(token);
		return token;
	}

	// When the cursor is at the end of the buffer, the held token, which may be null, is appended
	// first. The cursor then steps back one entry so the following readToken returns that entry,
	// and the given token becomes the held token that the next peek or next returns. A null entry
	// returned later is skipped by the loops in peek and next.
	public void pushBack(Token token)
	{
		  // add current peeked token to token buffer
		if (!this.iterator.hasNext())
			this.iterator.add(this.token);

		// go back to previous pos in buffer
		this.iterator.previous();

		// let token be peeked
		this.token = token;
	}

	// Returns the held token without consuming it, so repeated peek calls return the same token
	// until next clears it.
	public Token peek() throws LexerException, IOException
	{
		// return next token
		while (this.token == null) {
			// The loop repeats while no token is held: a null entry from the buffer, or an
			// afterRead override that clears token, makes it read again.
			this.token = this.readToken();
			// Runs after the token is stored in this.token, so the hook can inspect or replace it.
			this.afterRead();
		}
		// The token stays held, so the following next returns this same token without reading.
		return this.token;
	}

	// Same reading loop as peek, but the held token is cleared before returning, so each call
	// advances by one token.
	public Token next() throws LexerException, IOException
	{
		// return next token
		while (this.token == null) {
			this.token = this.readToken();
			this.afterRead();
		}

		Token result = this.token;
		this.token = null;
		return result;
	}

	// Runs the automaton for the current lexer state one character at a time and remembers the
	// last accepting state reached, together with its text length, column and line. When no
	// transition applies or input ends, it returns the longest accepted token and pushes back the
	// characters read after it. If nothing was accepted it returns a one-character error token, or
	// EOF when no character was read.
	protected Token scanToken() throws IOException, LexerException
	{
		// Start of the token in 0-based terms; every token built here receives these values plus
		// one.
		int posStart = this.pos;
		int lineStart = this.line;
		// -1 in all the accept fields means no accepting state has been reached yet in this scan.
		int acceptState = -1;
		int acceptToken = -1;
		int acceptLength = -1;
		int acceptPos = -1;
		int acceptLine = -1;

		// Tables are picked once per scan, so a state change made by a subclass affects only later
		// scans.
		int[][][] aGotoTable = gotoTable[this.state.id()];
		int[] aAccept = accept[this.state.id()];

		this.text.setLength(0);

		// Scanning starts in automaton state 0. lastValidState holds the state reached by the last
		// character, or -1 when there was no transition.
		int currentState, lastValidState = 0;
		while (true) {
			// A return value of -1 means end of input, and readChar keeps returning -1 while eof
			// stays set.
			int c = this.readChar();
			if (c != -1) {
				switch(c) {
					case 10: if (this.cr) { this.cr = false; }
							 else { this.line++; this.pos = 0; }
							 break;
					// A CR counts a new line at once and sets cr so that an LF right after it does
					// not count again.
					case 13: this.line++; this.pos = 0; this.cr = true;
							 break;
					default: this.pos++; this.cr = false; break;
				}
				// Line-break characters are kept in text too, so they can be pushed back and form
				// part of token text.
				this.text.append((char) c);
				do {
					// A target below -1 encodes a move to another state and a retry with the same
					// character: state = -2 - target. Example: target -5 gives state 3, and the
					// lookup runs again in row 3 for the same character before the next character
					// is read.
					currentState = (lastValidState < -1) ? -2 - lastValidState : lastValidState;
					// Checks if an input char is found corresponding to a regular Token Definition
					lastValidState = -1;

					// Binary search over this state's sorted ranges, each [low, high, target].
					// Example: ranges [10,20,3] and [30,40,7] with c = 35: middle 0 gives 35 > 20,
					// so low becomes 1; middle 1 has 30 ≤ 35 ≤ 40, so the target is 7.
					int[][] aRow0 = aGotoTable[currentState];
					int low = 0;
					int high = aRow0.length-1;

					while (low <= high) {
						int middle = (low + high)/2;
						int[] aRow1 = aRow0[middle];

						// Below the range means search left, above it means search right, inside
						// it means take its target. No matching range leaves lastValidState at -1,
						// which ends the scan.
						if (c < aRow1[0]) high = middle - 1;
						else if (c > aRow1[1]) low = middle + 1;
						else { lastValidState = aRow1[2]; break; }

					}
				} while (lastValidState < -1);
			} else { lastValidState = -1; }

			// A transition was taken. Reaching an accepting state records it, so a later accepting
			// state overwrites an earlier one and the longest match wins.
			if (lastValidState != -1) {
				if (aAccept[lastValidState] != -1) {
					acceptState = lastValidState;
					acceptToken = aAccept[lastValidState];
					// Length of text including the character just read; takeText later cuts the
					// token to exactly this many characters.
					acceptLength = this.text.length();
					// The position after the accepted text is kept so it can be restored once
					// characters read past the match are pushed back.
					acceptPos = this.pos;
					acceptLine = this.line;
				}
			}
			else {
				// No transition, either from a character or from end of input: the scan ends here
				// and a token is built from what was recorded.
				if (acceptState == -1) {
					// Nothing matched. At least one character was read, so the first one alone
					// becomes an error token and the scan resumes right after it.
					if (this.text.length() > 0) {
						// Unknown token found. No acceptable regular Token found either.

						Token token = new TTkLexicalError(takeText(1), lineStart + 1, posStart + 1);
						// Pushes back everything after the first character, so only one character
						// is consumed by the error. The special case in unreadChars handles the
						// two-character case whose second character is a CR.
						unreadChars(1);
						// The column is forced to one past the start and the line to the start
						// line, whatever characters were read during the scan.
						this.pos = posStart + 1;
						this.line = lineStart;
						return token;
					} else {
						// No character was read and none matched, which only happens at end of
						// input. Because eof stays set, every later call returns another EOF token
						// at the same place.
						return new EOF(lineStart + 1, posStart + 1);
					}
				} else {
					// Builds the token for the longest accepted match; acceptToken is the kind
					// from the accept table. Every case follows the same four steps: build the
					// token from the first acceptLength characters, push back the rest, then
					// restore the column and line recorded at acceptance so the pushed-back
					// characters are counted again when reread.
					switch (acceptToken) {
						// Example for this case: text "ab?" with acceptance after "ab"
						// (acceptLength 2) and no transition on '?' gives a kind-1 token "ab" at
						// the starting position plus one. The '?' is pushed back and will be the
						// first character of the next scan.
						case 1: {
							Token token = TokenFactory.createToken(1, takeText(acceptLength), lineStart + 1, posStart + 1);
							// Only characters beyond acceptLength go back to the reader. If the
							// match used every character read, nothing is pushed back.
							unreadChars(acceptLength);
							// Restoring these after the pushback is needed because the counters
							// already include the characters that will be reread.
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 2: {
							Token token = TokenFactory.createToken(2, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 3: {
							Token token = TokenFactory.createToken(3, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 4: {
							Token token = TokenFactory.createToken(4, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 5: {
							Token token = TokenFactory.createToken(5, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 6: {
							Token token = TokenFactory.createToken(6, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 7: {
							Token token = TokenFactory.createToken(7, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 8: {
							Token token = TokenFactory.createToken(8, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 9: {
							Token token = TokenFactory.createToken(9, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 10: {
							Token token = TokenFactory.createToken(10, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 11: {
							Token token = TokenFactory.createToken(11, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 12: {
							Token token = TokenFactory.createToken(12, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 13: {
							Token token = TokenFactory.createToken(13, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 14: {
							Token token = TokenFactory.createToken(14, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 15: {
							Token token = TokenFactory.createToken(15, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 16: {
							Token token = TokenFactory.createToken(16, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 17: {
							Token token = TokenFactory.createToken(17, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 18: {
							Token token = TokenFactory.createToken(18, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 19: {
							Token token = TokenFactory.createToken(19, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 20: {
							Token token = TokenFactory.createToken(20, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 21: {
							Token token = TokenFactory.createToken(21, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 22: {
							Token token = TokenFactory.createToken(22, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 23: {
							Token token = TokenFactory.createToken(23, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 24: {
							Token token = TokenFactory.createToken(24, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 25: {
							Token token = TokenFactory.createToken(25, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 26: {
							Token token = TokenFactory.createToken(26, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 27: {
							Token token = TokenFactory.createToken(27, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 28: {
							Token token = TokenFactory.createToken(28, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 29: {
							Token token = TokenFactory.createToken(29, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 30: {
							Token token = TokenFactory.createToken(30, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 31: {
							Token token = TokenFactory.createToken(31, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 32: {
							Token token = TokenFactory.createToken(32, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 33: {
							Token token = TokenFactory.createToken(33, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 34: {
							Token token = TokenFactory.createToken(34, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 35: {
							Token token = TokenFactory.createToken(35, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 36: {
							Token token = TokenFactory.createToken(36, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 37: {
							Token token = TokenFactory.createToken(37, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 38: {
							Token token = TokenFactory.createToken(38, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 39: {
							Token token = TokenFactory.createToken(39, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 40: {
							Token token = TokenFactory.createToken(40, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 41: {
							Token token = TokenFactory.createToken(41, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 42: {
							Token token = TokenFactory.createToken(42, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 43: {
							Token token = TokenFactory.createToken(43, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 44: {
							Token token = TokenFactory.createToken(44, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 45: {
							Token token = TokenFactory.createToken(45, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 46: {
							Token token = TokenFactory.createToken(46, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 47: {
							Token token = TokenFactory.createToken(47, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 48: {
							Token token = TokenFactory.createToken(48, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 49: {
							Token token = TokenFactory.createToken(49, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 50: {
							Token token = TokenFactory.createToken(50, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 51: {
							Token token = TokenFactory.createToken(51, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 52: {
							Token token = TokenFactory.createToken(52, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 53: {
							Token token = TokenFactory.createToken(53, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 54: {
							Token token = TokenFactory.createToken(54, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 55: {
							Token token = TokenFactory.createToken(55, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 56: {
							Token token = TokenFactory.createToken(56, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 57: {
							Token token = TokenFactory.createToken(57, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 58: {
							Token token = TokenFactory.createToken(58, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 59: {
							Token token = TokenFactory.createToken(59, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 60: {
							Token token = TokenFactory.createToken(60, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 61: {
							Token token = TokenFactory.createToken(61, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 62: {
							Token token = TokenFactory.createToken(62, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 63: {
							Token token = TokenFactory.createToken(63, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 64: {
							Token token = TokenFactory.createToken(64, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 65: {
							Token token = TokenFactory.createToken(65, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 66: {
							Token token = TokenFactory.createToken(66, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 67: {
							Token token = TokenFactory.createToken(67, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 68: {
							Token token = TokenFactory.createToken(68, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 69: {
							Token token = TokenFactory.createToken(69, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 70: {
							Token token = TokenFactory.createToken(70, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 71: {
							Token token = TokenFactory.createToken(71, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 72: {
							Token token = TokenFactory.createToken(72, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 73: {
							Token token = TokenFactory.createToken(73, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 74: {
							Token token = TokenFactory.createToken(74, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 75: {
							Token token = TokenFactory.createToken(75, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 76: {
							Token token = TokenFactory.createToken(76, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 77: {
							Token token = TokenFactory.createToken(77, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 78: {
							Token token = TokenFactory.createToken(78, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 79: {
							Token token = TokenFactory.createToken(79, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 80: {
							Token token = TokenFactory.createToken(80, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 81: {
							Token token = TokenFactory.createToken(81, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 82: {
							Token token = TokenFactory.createToken(82, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 83: {
							Token token = TokenFactory.createToken(83, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 84: {
							Token token = TokenFactory.createToken(84, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 85: {
							Token token = TokenFactory.createToken(85, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 86: {
							Token token = TokenFactory.createToken(86, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 87: {
							Token token = TokenFactory.createToken(87, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 88: {
							Token token = TokenFactory.createToken(88, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 89: {
							Token token = TokenFactory.createToken(89, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 90: {
							Token token = TokenFactory.createToken(90, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 91: {
							Token token = TokenFactory.createToken(91, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 92: {
							Token token = TokenFactory.createToken(92, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 93: {
							Token token = TokenFactory.createToken(93, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 94: {
							Token token = TokenFactory.createToken(94, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 95: {
							Token token = TokenFactory.createToken(95, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 96: {
							Token token = TokenFactory.createToken(96, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 97: {
							Token token = TokenFactory.createToken(97, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 98: {
							Token token = TokenFactory.createToken(98, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 99: {
							Token token = TokenFactory.createToken(99, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						// Kinds are passed through unchanged: case 100 calls TokenFactory with
						// kind 100, and the accept table must hold the same number for the state
						// that ends such a token.
						case 100: {
							Token token = TokenFactory.createToken(100, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 101: {
							Token token = TokenFactory.createToken(101, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 102: {
							Token token = TokenFactory.createToken(102, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 103: {
							Token token = TokenFactory.createToken(103, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 104: {
							Token token = TokenFactory.createToken(104, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 105: {
							Token token = TokenFactory.createToken(105, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 106: {
							Token token = TokenFactory.createToken(106, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 107: {
							Token token = TokenFactory.createToken(107, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 108: {
							Token token = TokenFactory.createToken(108, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 109: {
							Token token = TokenFactory.createToken(109, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 110: {
							Token token = TokenFactory.createToken(110, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 111: {
							Token token = TokenFactory.createToken(111, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 112: {
							Token token = TokenFactory.createToken(112, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 113: {
							Token token = TokenFactory.createToken(113, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 114: {
							Token token = TokenFactory.createToken(114, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 115: {
							Token token = TokenFactory.createToken(115, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 116: {
							Token token = TokenFactory.createToken(116, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 117: {
							Token token = TokenFactory.createToken(117, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 118: {
							Token token = TokenFactory.createToken(118, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 119: {
							Token token = TokenFactory.createToken(119, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 120: {
							Token token = TokenFactory.createToken(120, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 121: {
							Token token = TokenFactory.createToken(121, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 122: {
							Token token = TokenFactory.createToken(122, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 123: {
							Token token = TokenFactory.createToken(123, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 124: {
							Token token = TokenFactory.createToken(124, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 125: {
							Token token = TokenFactory.createToken(125, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 126: {
							Token token = TokenFactory.createToken(126, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 127: {
							Token token = TokenFactory.createToken(127, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 128: {
							Token token = TokenFactory.createToken(128, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 129: {
							Token token = TokenFactory.createToken(129, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 130: {
							Token token = TokenFactory.createToken(130, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 131: {
							Token token = TokenFactory.createToken(131, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 132: {
							Token token = TokenFactory.createToken(132, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 133: {
							Token token = TokenFactory.createToken(133, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 134: {
							Token token = TokenFactory.createToken(134, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 135: {
							Token token = TokenFactory.createToken(135, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 136: {
							Token token = TokenFactory.createToken(136, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 137: {
							Token token = TokenFactory.createToken(137, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 138: {
							Token token = TokenFactory.createToken(138, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 139: {
							Token token = TokenFactory.createToken(139, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 140: {
							Token token = TokenFactory.createToken(140, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 141: {
							Token token = TokenFactory.createToken(141, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 142: {
							Token token = TokenFactory.createToken(142, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 143: {
							Token token = TokenFactory.createToken(143, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 144: {
							Token token = TokenFactory.createToken(144, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 145: {
							Token token = TokenFactory.createToken(145, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 146: {
							Token token = TokenFactory.createToken(146, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 147: {
							Token token = TokenFactory.createToken(147, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 148: {
							Token token = TokenFactory.createToken(148, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 149: {
							Token token = TokenFactory.createToken(149, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 150: {
							Token token = TokenFactory.createToken(150, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 151: {
							Token token = TokenFactory.createToken(151, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 152: {
							Token token = TokenFactory.createToken(152, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 153: {
							Token token = TokenFactory.createToken(153, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 154: {
							Token token = TokenFactory.createToken(154, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 155: {
							Token token = TokenFactory.createToken(155, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 156: {
							Token token = TokenFactory.createToken(156, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 157: {
							Token token = TokenFactory.createToken(157, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 158: {
							Token token = TokenFactory.createToken(158, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 159: {
							Token token = TokenFactory.createToken(159, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 160: {
							Token token = TokenFactory.createToken(160, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 161: {
							Token token = TokenFactory.createToken(161, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 162: {
							Token token = TokenFactory.createToken(162, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 163: {
							Token token = TokenFactory.createToken(163, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 164: {
							Token token = TokenFactory.createToken(164, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 165: {
							Token token = TokenFactory.createToken(165, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 166: {
							Token token = TokenFactory.createToken(166, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 167: {
							Token token = TokenFactory.createToken(167, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 168: {
							Token token = TokenFactory.createToken(168, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 169: {
							Token token = TokenFactory.createToken(169, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 170: {
							Token token = TokenFactory.createToken(170, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 171: {
							Token token = TokenFactory.createToken(171, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 172: {
							Token token = TokenFactory.createToken(172, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 173: {
							Token token = TokenFactory.createToken(173, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 174: {
							Token token = TokenFactory.createToken(174, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 175: {
							Token token = TokenFactory.createToken(175, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 176: {
							Token token = TokenFactory.createToken(176, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 177: {
							Token token = TokenFactory.createToken(177, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 178: {
							Token token = TokenFactory.createToken(178, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 179: {
							Token token = TokenFactory.createToken(179, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 180: {
							Token token = TokenFactory.createToken(180, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 181: {
							Token token = TokenFactory.createToken(181, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 182: {
							Token token = TokenFactory.createToken(182, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 183: {
							Token token = TokenFactory.createToken(183, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 184: {
							Token token = TokenFactory.createToken(184, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 185: {
							Token token = TokenFactory.createToken(185, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 186: {
							Token token = TokenFactory.createToken(186, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 187: {
							Token token = TokenFactory.createToken(187, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 188: {
							Token token = TokenFactory.createToken(188, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 189: {
							Token token = TokenFactory.createToken(189, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 190: {
							Token token = TokenFactory.createToken(190, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 191: {
							Token token = TokenFactory.createToken(191, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 192: {
							Token token = TokenFactory.createToken(192, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 193: {
							Token token = TokenFactory.createToken(193, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 194: {
							Token token = TokenFactory.createToken(194, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 195: {
							Token token = TokenFactory.createToken(195, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 196: {
							Token token = TokenFactory.createToken(196, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 197: {
							Token token = TokenFactory.createToken(197, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 198: {
							Token token = TokenFactory.createToken(198, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 199: {
							Token token = TokenFactory.createToken(199, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 200: {
							Token token = TokenFactory.createToken(200, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 201: {
							Token token = TokenFactory.createToken(201, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 202: {
							Token token = TokenFactory.createToken(202, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 203: {
							Token token = TokenFactory.createToken(203, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 204: {
							Token token = TokenFactory.createToken(204, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 205: {
							Token token = TokenFactory.createToken(205, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 206: {
							Token token = TokenFactory.createToken(206, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 207: {
							Token token = TokenFactory.createToken(207, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 208: {
							Token token = TokenFactory.createToken(208, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 209: {
							Token token = TokenFactory.createToken(209, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 210: {
							Token token = TokenFactory.createToken(210, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 211: {
							Token token = TokenFactory.createToken(211, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 212: {
							Token token = TokenFactory.createToken(212, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						case 213: {
							Token token = TokenFactory.createToken(213, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}

						// The highest kind handled here; the accept table for each lexer state may
						// only name kinds from 1 to 214 or -1.
						case 214: {
							Token token = TokenFactory.createToken(214, takeText(acceptLength), lineStart + 1, posStart + 1);
							unreadChars(acceptLength);
							this.pos = acceptPos;
							this.line = acceptLine;
							return token;
						}
					}// switch
				}// else
			}// else
		}// while
	}

	// Wraps the reader so that reaching the end is remembered. After the first -1, the reader is
	// not asked again until characters are pushed back.
	private int readChar() throws IOException
	{
		if (this.eof)
			return -1;

		int c = this.in.read();
		// Set only here and cleared by the pushback methods, which lets scanToken return EOF
		// repeatedly without reading.
		if (c == -1)
			this.eof = true;
		return c;
	}

	// Pushes back the characters of text from index newSize to the end, last one first, so they
	// come back from the reader in their original order. Example: text "abc" with newSize 1
	// unreads 'c' then 'b', and the next reads return 'b', 'c'.
	private void unreadChars(int newSize) throws IOException
	{
		// Callers only reach this with text holding at least one character, which keeps the charAt
		// index below valid.
		int oldSize = this.text.length();
		// Special case: when one char is kept and the only char past it is a CR, that CR is
		// pushed back, and cr is cleared so rereading it counts the line again. At end of input,
		// nothing is pushed back.
		if(this.text.charAt(oldSize-1) == 13 && newSize == 1 && oldSize == 2) {
			// At end of input the CR is not pushed back, so it is left consumed and cr keeps its
			// value.
			if(!this.eof) {
				this.cr = false;
				this.in.unread(this.text.charAt(oldSize-1));
			}
		}
		else{
			// Every character pushed back clears eof, since the reader again has input to return.
			// If newSize equals the text length, the loop does nothing and eof stays as it was.
			for (int i = oldSize - 1; i >= newSize; i--) {
				this.in.unread(this.text.charAt(i));
				this.eof = false;
			}
		}
	}

	// Returns a whole token's text to the reader, last character first, and moves the 0-based line
	// and column to the token's start. The next scan then reads those characters again, possibly
	// under a different lexer state.
	protected void unreadText(Token token) throws IOException
	{
		String text = token.getText();
		for (int i = text.length() - 1; i >= 0; i--) {
			this.eof = false;
			this.in.unread(text.charAt(i));
		}
		// The token's 1-based start minus one turns it back into the 0-based counters the scanner
		// keeps.
		this.pos = token.getPos() - 1;
		this.line = token.getLine() - 1;
	}

	// Interned, so tokens with equal text share one String instance.
	private String takeText(int length) { return this.text.substring(0, length).intern(); }

	static{
		// Loads both tables once, when the class is initialized, from the resource "lexer.dat" in
		// the package of Lexer. Each count is an int written before the elements it sizes.
		try {
			DataInputStream s = new DataInputStream(
									new BufferedInputStream(
										Lexer.class.getResourceAsStream("lexer.dat")));

			int len;

			// read gotoTable
			len = s.readInt();
			// Number of lexer states. For each one follows a count of automaton states, and for
			// each of those a count of ranges followed by three ints per range: low, high and
			// target.
			gotoTable = new int[len][][][];
			for(int i = 0; i < gotoTable.length; i++) {
 			    len = s.readInt();
 			    gotoTable[i] = new int[len][][];
			    for(int j = 0; j < gotoTable[i].length; j++) {
			    	len = s.readInt();
			    	gotoTable[i][j] = new int[len][3];
			    	for(int k = 0; k < gotoTable[i][j].length; k++) {
			    		for(int l=0; l < 3; l++) {
			    			gotoTable[i][j][k][l] = s.readInt();
			    		}
					}
				}
			}

			// read accept Table
			len = s.readInt();
			// Accept table: number of lexer states, then for each one a count of automaton states
			// followed by one kind or -1 per automaton state.
			accept = new int[len][];
			for(int i = 0; i < accept.length; i++) {
				len = s.readInt();
				accept[i] = new int[len];
				for(int j = 0; j < accept[i].length; j++) {
					accept[i][j] = s.readInt();
				}
			}
			s.close();

		} catch(Exception e) {
			// Any failure, including a missing resource, which surfaces as an exception on the
			// first read, is rethrown unchecked. Thrown from a static initializer, it makes
			// loading Lexer fail with ExceptionInInitializerError, so no Lexer can be created.
			throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.");
		}
	}

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * Lexer state in effect when the mark was taken, so reset also restores which tables
         * scanning uses.
         */
        State state;
        /**
         * 0-based line and column the lexer had at the mark, taken from the held token's end when
         * one was held.
         */
        int line;
        int pos;
        /**
         * CR and end-of-input flags, restored so line counting and EOF handling continue as they
         * were.
         */
        boolean cr;
        boolean eof;
        /**
         * Held token at the mark, which becomes the held token again on reset, so a peeked token
         * is not lost.
         */
        Token token;
        /**
         * Buffer cursor index from nextIndex; reset resumes replay from this many tokens into the
         * buffer.
         */
        int index;

        /**
         * The lexer argument is not stored; the fields are set by mark right after construction.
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
         * The state every lexer starts in and returns to on setReader; id 0 selects the first
         * table in gotoTable and accept.
         */
        public static final State INITIAL = new State(0);

        private final int id;

        /**
         * Private, so new states can only be created inside Lexer and its nested classes. Each id
         * must be a valid index into both tables.
         */
        private State(int id)
        {
            this.id = id;
        }

        public int id()
        {
            return this.id;
        }
    }
}

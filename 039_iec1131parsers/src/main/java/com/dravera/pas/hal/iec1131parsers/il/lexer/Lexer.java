/*
 * Turns characters from a PushbackReader into Token objects, using a table-driven longest-match
 * automaton loaded once from the lexer.dat resource, and hands them out through a one-token
 * lookahead. peek and next fill the lookahead field through readToken. readToken either replays a
 * token kept in the tokens list or calls scanToken, and every scanned token is appended to that
 * list. Because tokens are kept, mark and reset can move a list cursor back and deliver the same
 * tokens again without rescanning, and pushBack can put a token in front of the current lookahead.
 * scanToken reads through readChar, keeps a 0-based line and a column count, and pushes overread
 * characters back with unreadChars. setReader or the reader constructor must supply input before
 * anything is read.
 */
package com.dravera.pas.hal.iec1131parsers.il.lexer;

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
 * line and column are 0-based while the lexer runs and become 1-based only when a token is
 * created. peeked, tokens and tokenIter together decide whether the next token comes from memory
 * or from the reader.
 */
public class Lexer  { 
	
	/**
	 * The single lookahead token, where null means none is held, so peek and next must fetch one.
	 * next hands it out and clears it, pushBack replaces it, and mark records it.
	 */
	protected Token peeked;
	/**
	 * Selects which slice of transitionTable and stateActions scanToken uses. Only State.INITIAL
	 * (id 0) is defined here, and only setReader and reset assign this field.
	 */
	protected State state = State.INITIAL;

	
	/**
	 * Characters are pushed back into this reader after each scan. PushbackReader.unread throws
	 * IOException when its pushback buffer is full, so the buffer must be large enough for the
	 * characters a scan reads past a token, and for whole tokens given to unreadToken.
	 */
	private PushbackReader reader;
	/**
	 * Count of line breaks consumed so far, starting at 0. Tokens get line+1 as their 1-based
	 * line.
	 */
	private int line;
	/**
	 * Number of characters consumed on the current line, which equals the 1-based position of the
	 * last character read. Each line break resets it to 0, and a token whose scan starts at column
	 * c gets position c+1.
	 */
	private int column;
	/**
	 * True right after a '\r', so that a following '\n' counts as the second half of one \r\n
	 * break and not as a new line.
	 */
	private boolean lastWasCr;
	/**
	 * Set when reader.read returns -1. readChar then answers -1 without calling the reader again,
	 * until a pushed-back character clears the flag.
	 */
	private boolean atEof;
	/**
	 * Characters read during the current scanToken call, including any read past the accepted
	 * token. It is emptied at the start of each scan so its indexes match the characters of that
	 * scan.
	 */
	private final StringBuffer buffer = new StringBuffer();
	/**
	 * Every token delivered through readToken since the last setReader or emptyRead, in order. It
	 * lets reset and pushBack replay tokens without scanning them again.
	 */
	private LinkedList<Token> tokens = new LinkedList<Token>();   
	/**
	 * Cursor into tokens. Its nextIndex is the position of the next token readToken will replay,
	 * and it equals tokens.size() when the next token has to be scanned.
	 */
	private ListIterator<Token> tokenIter = tokens.listIterator();
	
	/**
	 * Runs after every token that peek or next obtains through readToken, whether scanned or
	 * replayed. Both callers loop while peeked is null, so an override that sets peeked to null
	 * makes them fetch another token, and an override may also replace peeked with a different
	 * token.
	 */
	protected void onTokenScanned() throws LexerException, IOException{
		// hook for subclasses, called after a token has been read
	};
	
	/**
	 * Starts with state INITIAL, line and column 0 and an empty token list, the same starting
	 * point setReader sets up.
	 */
	public Lexer(PushbackReader reader)
	{
		this.reader = reader;
	}
	
	/**
	 * reader stays null here, so setReader must be called before peek, next or unreadToken, since
	 * each of them reaches the reader.
	 */
	public Lexer()
	{
		// no reader, if you like to use some methods of the lexer
	}
	
	/**
	 * Records the lexer state, position, line-break flag, end-of-input flag, lookahead and list
	 * cursor index, so that reset can return to this point. When a lookahead is held, the recorded
	 * position is that token's end rather than the current scan position. The lexer's own line and
	 * column are moved there too, so both agree from now on.
	 */
	public Mark mark() {
		Mark mark = new Mark(this);
		mark.state = state;
		if (peeked!=null) {
			// getLineEnd and getPosEnd are 1-based, so subtracting 1 converts them to the 0-based
			// line and column count used internally. readToken applies the same conversion when it
			// replays a token.
			mark.line = peeked.getLineEnd()-1;
			mark.column = peeked.getPosEnd()-1;
		}
		else {
			mark.line = line;
			mark.column = column;
		}
		// Written back so the live fields match the mark, also in the branch where a lookahead was
		// held and the position was taken from it.
		line = mark.line;
		column = mark.column;
		mark.lastWasCr = lastWasCr;
		mark.atEof = atEof;
		mark.token = peeked;
		// nextIndex is the number of tokens before the cursor. reset reopens the iterator at this
		// index, so tokens read after the mark are replayed from the list. Example: after three
		// tokens were scanned with nothing pushed back, the index is 3.
		mark.tokenIndex = tokenIter.nextIndex();
		return mark;
	}
	
	/**
	 * Puts back every field mark recorded. The reader itself is not rewound: tokens read since the
	 * mark come back out of the tokens list through readToken, and only once that list runs out
	 * does scanning continue where the reader stopped. The mark's index must still lie within
	 * tokens, since listIterator rejects an index beyond the list size. This rules out marks taken
	 * before setReader or emptyRead.
	 */
	public void reset(Mark mark) {
		state = mark.state;
		line = mark.line;
		column = mark.column;
		lastWasCr = mark.lastWasCr;
		atEof = mark.atEof;
		tokenIter = tokens.listIterator(mark.tokenIndex);
		peeked = mark.token;
	}
	
	/**
	 * Starts a fresh input. The token list is replaced, so marks taken earlier no longer match it,
	 * and line and column restart at 0.
	 */
	public void setReader(PushbackReader reader)
	{
		this.reader = reader;
		state = State.INITIAL;
		line = 0;
		column = 0;
		lastWasCr = false;
		atEof = false;
		peeked = null;
		tokens = new LinkedList<Token>();
		tokenIter = tokens.listIterator();
		
	}
	
	/**
	 * Discards every token kept for replay and leaves an empty list with the cursor at index 0, so
	 * the next readToken scans from the reader. peeked is not touched, so a held lookahead
	 * survives. Marks taken earlier refer to indexes that no longer exist.
	 */
	public void emptyRead()
	{
		// Moves the cursor to the end first, so the backward pass below can reach and remove every
		// element.
		while (tokenIter.hasNext()) {
			tokenIter.next();
		}
		
		// ListIterator.remove deletes the element just returned by previous. Each step therefore
		// shortens the list by one until nothing is left before the cursor.
		while (tokenIter.hasPrevious()) {
			tokenIter.previous();
			tokenIter.remove();
		}
		
		
	}
	
	
	/**
	 * Serves the next kept token if the cursor is not at the end of the list. Otherwise it scans a
	 * new token and appends it. peek and next call onTokenScanned after it returns.
	 */
	protected Token readToken() throws IOException, LexerException
	{
		
		if (tokenIter.hasNext()) {
			// get token from list
			Token t = tokenIter.next();
			// Moves the position to the replayed token's end. After the last kept token has been
			// replayed, these values match the point where the reader stopped, so a following scan
			// counts positions from there.
			column = t.getPosEnd()-1;
			line = t.getLineEnd() -1;
			return t;
		}
		else {
			// read token
			Token t;
			t = scanToken();
			// ListIterator.add inserts before the cursor, so the cursor stays at the end and
			// hasNext remains false. The token is kept for a later reset or pushBack.
			tokenIter.add(t);
			return t;
			
		}
		
		
	}
	/**
	 * Makes t the lookahead and arranges for the current lookahead to come after it. At the end of
	 * the list, the held lookahead is appended and the cursor steps back over it, so readToken
	 * returns it once t has been consumed. Inside the list, the cursor just steps back one place,
	 * so the token before it is served again. Example: after next() returned A and peek() holds B,
	 * pushBack(A) makes the next two next() calls return A and then B.
	 */
	public void pushBack(Token t)
	{
		if (!tokenIter.hasNext()) { 
			tokenIter.add(peeked);
		}
		
		// ListIterator.previous throws NoSuchElementException when nothing is before the cursor.
		// This step therefore needs at least one element ahead of the cursor position, which the
		// append above provides at the end of the list.
		tokenIter.previous();
		peeked = t;
		
	}
	
	/**
	 * Returns the lookahead without consuming it. Repeated calls return the same token until next
	 * or pushBack changes it.
	 */
	public Token peek() throws LexerException, IOException
	{    
		while(peeked == null)
		{
			// Each token read here passes through onTokenScanned before peek returns. The while
			// loop lets that hook discard a token by setting peeked back to null.
			peeked = readToken();                 
			onTokenScanned();
			
		}
		
		return peeked;
	}
	
	/**
	 * Fills the lookahead with the same loop as peek, then hands it over and clears it, so the
	 * following call reads a new token. Once input is exhausted, every call produces a new EOF
	 * token, which readToken also appends to the list.
	 */
	public Token next() throws LexerException, IOException
	{       
		
		while(this.peeked == null)
		{                 
			this.peeked = readToken(); 
			onTokenScanned();
		}
	  
	
		Token result = this.peeked;
		// Clearing peeked is what consumes the token. pushBack can make it the lookahead again.
		this.peeked = null;
		return result;
	}
	
	/**
	 * Runs the automaton of the current lexer state from the reader's position and returns the
	 * longest prefix that reached an accepting state. That prefix becomes a token whose kind is
	 * the state's action number. Characters read past the prefix are pushed back, and line and
	 * column are rolled back to their values right after it. If no prefix was accepted, a
	 * one-character TTkLexicalError is returned, or an EOF token when the input was already
	 * exhausted.
	 */
	protected Token scanToken() throws IOException, LexerException
	{
		// Saved before any character is read. The token's 1-based line and position are these
		// values plus one.
		int ush_startColumn = this.column;
		int ush_startLine = this.line;
		
		// The accept variables stay -1 until some prefix reaches an accepting state. Each later
		// accepting state overwrites them, which is what makes the result the longest match.
		int ush_acceptState = -1;
		int ush_acceptAction = -1;
		int ush_acceptLength = -1;
		int ush_acceptColumn=-1;
		int ush_acceptLine=-1;
		
		
		// Holds the current character, or -1 at end of input.
		int ush_cu = 0 ;
		// Automaton state 0 is where every scan starts, whatever the lexer state.
		int ush_state = 0;
		
    
		// Indexed as lexerTable[automaton state][range] = {lowest character, highest character,
		// target}. The ranges of one state must be sorted and must not overlap, for the binary
		// search below to work.
		int[][][] lexerTable = transitionTable[state.id()];
		int[] accept;
		// accept[s] is the action number of automaton state s, or -1 when s does not accept.
		accept = stateActions[state.id()]; 
		
		// Emptying the buffer makes its indexes line up with the characters read in this call,
		// which takeText and unreadChars rely on.
		buffer.setLength(0);
		
		loop:
			for(;;)
			{
				// Reads directly from the reader. scanToken is reached only after readToken has no
				// kept token left to replay.
				ush_cu = readChar();
			
				if(ush_cu != -1)
				{
					switch(ush_cu)
					{
						// line-breaks: \n, \r\n or \r
						case '\n':
						if (lastWasCr) // \r\n -> don't increase lines or reset column
						{
							lastWasCr = false;
						}
						else
						{
						   // A '\n' not preceded by '\r' starts a new line. Column 0 means nothing
						   // has been consumed on it yet.
						   line++;
						   column = 0;
						}
					   break;
					   
					   case '\r':
						   line++;
						   column = 0;
						   lastWasCr = true;
					   break;
					   
				    
					   default:
						   // Every other character, tabs included, advances the column by exactly
						   // one.
						   column++;
						   lastWasCr = false;
					   break;
					   
					}
				  
					// Line-break characters stay in the text like any other character, so they can
					// be part of a token.
					buffer.append((char)ush_cu);    
				
					// A target can be a code below -1, meaning the lookup continues in state -2
					// minus that code with the same character. Example: -5 continues in state 3.
					// The loop repeats until it gets a real state, 0 or more, or -1 for no
					// transition.
					do
					{ 
						// values below -1 encode a follow-up state as -2 - value
						int ush_lookupState = ush_state < -1 ? -2 - ush_state : ush_state;
						// This is the result when no range of the state contains the character.
						ush_state = -1;
						
						// binary search over the character ranges of the state
						int[][] ranges = lexerTable[ush_lookupState];
						// Binary search over the state's ranges, ordered by their low bounds.
						// Example with ranges such as {'0','9',5},{'A','Z',7} and character 'C':
						// index 0 is checked first, 'C' is above '9' so low becomes 1, and index 1
						// yields target 7.
						int ush_low = 0;
						int ush_high = ranges.length -1;
						
						while (ush_low <= ush_high)
						{
							int ush_mid = (ush_low + ush_high)/2;
							int[] range = ranges[ush_mid];
							
							if(ush_cu < range[0])
							{
								ush_high = ush_mid - 1;
							}
							else if(ush_cu > range[1])
							{
								ush_low = ush_mid+ 1;
							}
							else
							{
								// range[2] may be a follow-up code below -1, which the enclosing
								// do-while then resolves.
								ush_state = range[2];
								break;
							} 
						}
					}
					while (ush_state < -1); 
				}
				else
				{
					// End of input is treated as having no transition, so the scan ends with
					// whatever was last accepted.
					ush_state = -1;
				}
				
				// if EOF or no valid transition has been found use the most recent accepted state
				
				if(ush_state >= 0) 
				{
					// Recording the length, position and action at each accepting state lets the
					// scan keep reading in search of a longer match while still able to fall back
					// to this one.
					if (accept[ush_state] != -1)
					{
						ush_acceptAction = accept[ush_state];
						ush_acceptLength = buffer.length();
						ush_acceptState = ush_state;
						ush_acceptColumn = this.column;
						ush_acceptLine = this.line;
					}
					// A valid transition continues the scan even from an accepting state. So a
					// two-character match is preferred over a one-character match whenever the
					// tables allow both.
					continue loop;
				}
				
				// No accepting state was seen. Either the very first read hit end of input, or the
				// characters read formed no token. The code after the loop handles both.
				if(ush_acceptState == -1)
				{
					// nothing found - invalid char
					break loop;
				}
				
				// return longest match
				switch(ush_acceptAction)
				{
			// Every case below does the same work. They differ only in the kind number passed to
			// TokenFactory, which equals the action number. Actions 1 to 212 have a case.
			case 1:
			{
				Token token = TokenFactory.createToken(1, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				// Pushes back the characters past the accepted length, so they are read again by
				// the next scan. In the example above only ';' goes back.
				unreadChars(ush_acceptLength);
				// Undoes the position changes made by the characters just pushed back, so the next
				// scan counts from right after the token.
				column = ush_acceptColumn;
				line = ush_acceptLine;
				// Returning here ends the scan. readToken appends the token to the list.
				return token;
			}

			case 2:
			{
				Token token = TokenFactory.createToken(2, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 3:
			{
				Token token = TokenFactory.createToken(3, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 4:
			{
				Token token = TokenFactory.createToken(4, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 5:
			{
				Token token = TokenFactory.createToken(5, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 6:
			{
				Token token = TokenFactory.createToken(6, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 7:
			{
				Token token = TokenFactory.createToken(7, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 8:
			{
				Token token = TokenFactory.createToken(8, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 9:
			{
				Token token = TokenFactory.createToken(9, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 10:
			{
				Token token = TokenFactory.createToken(10, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 11:
			{
				Token token = TokenFactory.createToken(11, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 12:
			{
				Token token = TokenFactory.createToken(12, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 13:
			{
				Token token = TokenFactory.createToken(13, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 14:
			{
				Token token = TokenFactory.createToken(14, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 15:
			{
				Token token = TokenFactory.createToken(15, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 16:
			{
				Token token = TokenFactory.createToken(16, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 17:
			{
				Token token = TokenFactory.createToken(17, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 18:
			{
				Token token = TokenFactory.createToken(18, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 19:
			{
				Token token = TokenFactory.createToken(19, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 20:
			{
				Token token = TokenFactory.createToken(20, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 21:
			{
				Token token = TokenFactory.createToken(21, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 22:
			{
				Token token = TokenFactory.createToken(22, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 23:
			{
				Token token = TokenFactory.createToken(23, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 24:
			{
				Token token = TokenFactory.createToken(24, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 25:
			{
				Token token = TokenFactory.createToken(25, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 26:
			{
				Token token = TokenFactory.createToken(26, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 27:
			{
				Token token = TokenFactory.createToken(27, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 28:
			{
				Token token = TokenFactory.createToken(28, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 29:
			{
				Token token = TokenFactory.createToken(29, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 30:
			{
				Token token = TokenFactory.createToken(30, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 31:
			{
				Token token = TokenFactory.createToken(31, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 32:
			{
				Token token = TokenFactory.createToken(32, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 33:
			{
				Token token = TokenFactory.createToken(33, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 34:
			{
				Token token = TokenFactory.createToken(34, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 35:
			{
				Token token = TokenFactory.createToken(35, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 36:
			{
				Token token = TokenFactory.createToken(36, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 37:
			{
				Token token = TokenFactory.createToken(37, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 38:
			{
				Token token = TokenFactory.createToken(38, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 39:
			{
				Token token = TokenFactory.createToken(39, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 40:
			{
				Token token = TokenFactory.createToken(40, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 41:
			{
				Token token = TokenFactory.createToken(41, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 42:
			{
				Token token = TokenFactory.createToken(42, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 43:
			{
				Token token = TokenFactory.createToken(43, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 44:
			{
				Token token = TokenFactory.createToken(44, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 45:
			{
				Token token = TokenFactory.createToken(45, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 46:
			{
				Token token = TokenFactory.createToken(46, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 47:
			{
				Token token = TokenFactory.createToken(47, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 48:
			{
				Token token = TokenFactory.createToken(48, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 49:
			{
				Token token = TokenFactory.createToken(49, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 50:
			{
				Token token = TokenFactory.createToken(50, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 51:
			{
				Token token = TokenFactory.createToken(51, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 52:
			{
				Token token = TokenFactory.createToken(52, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 53:
			{
				Token token = TokenFactory.createToken(53, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 54:
			{
				Token token = TokenFactory.createToken(54, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 55:
			{
				Token token = TokenFactory.createToken(55, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 56:
			{
				Token token = TokenFactory.createToken(56, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 57:
			{
				Token token = TokenFactory.createToken(57, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 58:
			{
				Token token = TokenFactory.createToken(58, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 59:
			{
				Token token = TokenFactory.createToken(59, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 60:
			{
				Token token = TokenFactory.createToken(60, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 61:
			{
				Token token = TokenFactory.createToken(61, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 62:
			{
				Token token = TokenFactory.createToken(62, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 63:
			{
				Token token = TokenFactory.createToken(63, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 64:
			{
				Token token = TokenFactory.createToken(64, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 65:
			{
				Token token = TokenFactory.createToken(65, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 66:
			{
				Token token = TokenFactory.createToken(66, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 67:
			{
				Token token = TokenFactory.createToken(67, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 68:
			{
				Token token = TokenFactory.createToken(68, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 69:
			{
				Token token = TokenFactory.createToken(69, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 70:
			{
				Token token = TokenFactory.createToken(70, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 71:
			{
				Token token = TokenFactory.createToken(71, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 72:
			{
				Token token = TokenFactory.createToken(72, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 73:
			{
				Token token = TokenFactory.createToken(73, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 74:
			{
				Token token = TokenFactory.createToken(74, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 75:
			{
				Token token = TokenFactory.createToken(75, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 76:
			{
				Token token = TokenFactory.createToken(76, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 77:
			{
				Token token = TokenFactory.createToken(77, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 78:
			{
				Token token = TokenFactory.createToken(78, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 79:
			{
				Token token = TokenFactory.createToken(79, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 80:
			{
				Token token = TokenFactory.createToken(80, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 81:
			{
				Token token = TokenFactory.createToken(81, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 82:
			{
				Token token = TokenFactory.createToken(82, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 83:
			{
				Token token = TokenFactory.createToken(83, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 84:
			{
				Token token = TokenFactory.createToken(84, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 85:
			{
				Token token = TokenFactory.createToken(85, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 86:
			{
				Token token = TokenFactory.createToken(86, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 87:
			{
				Token token = TokenFactory.createToken(87, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 88:
			{
				Token token = TokenFactory.createToken(88, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 89:
			{
				Token token = TokenFactory.createToken(89, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 90:
			{
				Token token = TokenFactory.createToken(90, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 91:
			{
				Token token = TokenFactory.createToken(91, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 92:
			{
				Token token = TokenFactory.createToken(92, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 93:
			{
				Token token = TokenFactory.createToken(93, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 94:
			{
				Token token = TokenFactory.createToken(94, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 95:
			{
				Token token = TokenFactory.createToken(95, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 96:
			{
				Token token = TokenFactory.createToken(96, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 97:
			{
				Token token = TokenFactory.createToken(97, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 98:
			{
				Token token = TokenFactory.createToken(98, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 99:
			{
				Token token = TokenFactory.createToken(99, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 100:
			{
				Token token = TokenFactory.createToken(100, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 101:
			{
				Token token = TokenFactory.createToken(101, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 102:
			{
				Token token = TokenFactory.createToken(102, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 103:
			{
				Token token = TokenFactory.createToken(103, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 104:
			{
				Token token = TokenFactory.createToken(104, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 105:
			{
				Token token = TokenFactory.createToken(105, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 106:
			{
				Token token = TokenFactory.createToken(106, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 107:
			{
				Token token = TokenFactory.createToken(107, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 108:
			{
				Token token = TokenFactory.createToken(108, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 109:
			{
				Token token = TokenFactory.createToken(109, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 110:
			{
				Token token = TokenFactory.createToken(110, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 111:
			{
				Token token = TokenFactory.createToken(111, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 112:
			{
				Token token = TokenFactory.createToken(112, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 113:
			{
				Token token = TokenFactory.createToken(113, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 114:
			{
				Token token = TokenFactory.createToken(114, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 115:
			{
				Token token = TokenFactory.createToken(115, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 116:
			{
				Token token = TokenFactory.createToken(116, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 117:
			{
				Token token = TokenFactory.createToken(117, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 118:
			{
				Token token = TokenFactory.createToken(118, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 119:
			{
				Token token = TokenFactory.createToken(119, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 120:
			{
				Token token = TokenFactory.createToken(120, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 121:
			{
				Token token = TokenFactory.createToken(121, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 122:
			{
				Token token = TokenFactory.createToken(122, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 123:
			{
				Token token = TokenFactory.createToken(123, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 124:
			{
				Token token = TokenFactory.createToken(124, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 125:
			{
				Token token = TokenFactory.createToken(125, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 126:
			{
				Token token = TokenFactory.createToken(126, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 127:
			{
				Token token = TokenFactory.createToken(127, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 128:
			{
				Token token = TokenFactory.createToken(128, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 129:
			{
				Token token = TokenFactory.createToken(129, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 130:
			{
				Token token = TokenFactory.createToken(130, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 131:
			{
				Token token = TokenFactory.createToken(131, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 132:
			{
				Token token = TokenFactory.createToken(132, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 133:
			{
				Token token = TokenFactory.createToken(133, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 134:
			{
				Token token = TokenFactory.createToken(134, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 135:
			{
				Token token = TokenFactory.createToken(135, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 136:
			{
				Token token = TokenFactory.createToken(136, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 137:
			{
				Token token = TokenFactory.createToken(137, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 138:
			{
				Token token = TokenFactory.createToken(138, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 139:
			{
				Token token = TokenFactory.createToken(139, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 140:
			{
				Token token = TokenFactory.createToken(140, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 141:
			{
				Token token = TokenFactory.createToken(141, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 142:
			{
				Token token = TokenFactory.createToken(142, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 143:
			{
				Token token = TokenFactory.createToken(143, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 144:
			{
				Token token = TokenFactory.createToken(144, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 145:
			{
				Token token = TokenFactory.createToken(145, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 146:
			{
				Token token = TokenFactory.createToken(146, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 147:
			{
				Token token = TokenFactory.createToken(147, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 148:
			{
				Token token = TokenFactory.createToken(148, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 149:
			{
				Token token = TokenFactory.createToken(149, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 150:
			{
				Token token = TokenFactory.createToken(150, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 151:
			{
				Token token = TokenFactory.createToken(151, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 152:
			{
				Token token = TokenFactory.createToken(152, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 153:
			{
				Token token = TokenFactory.createToken(153, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 154:
			{
				Token token = TokenFactory.createToken(154, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 155:
			{
				Token token = TokenFactory.createToken(155, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 156:
			{
				Token token = TokenFactory.createToken(156, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 157:
			{
				Token token = TokenFactory.createToken(157, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 158:
			{
				Token token = TokenFactory.createToken(158, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 159:
			{
				Token token = TokenFactory.createToken(159, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 160:
			{
				Token token = TokenFactory.createToken(160, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 161:
			{
				Token token = TokenFactory.createToken(161, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 162:
			{
				Token token = TokenFactory.createToken(162, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 163:
			{
				Token token = TokenFactory.createToken(163, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 164:
			{
				Token token = TokenFactory.createToken(164, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 165:
			{
				Token token = TokenFactory.createToken(165, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 166:
			{
				Token token = TokenFactory.createToken(166, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 167:
			{
				Token token = TokenFactory.createToken(167, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 168:
			{
				Token token = TokenFactory.createToken(168, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 169:
			{
				Token token = TokenFactory.createToken(169, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 170:
			{
				Token token = TokenFactory.createToken(170, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 171:
			{
				Token token = TokenFactory.createToken(171, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 172:
			{
				Token token = TokenFactory.createToken(172, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 173:
			{
				Token token = TokenFactory.createToken(173, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 174:
			{
				Token token = TokenFactory.createToken(174, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 175:
			{
				Token token = TokenFactory.createToken(175, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 176:
			{
				Token token = TokenFactory.createToken(176, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 177:
			{
				Token token = TokenFactory.createToken(177, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 178:
			{
				Token token = TokenFactory.createToken(178, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 179:
			{
				Token token = TokenFactory.createToken(179, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 180:
			{
				Token token = TokenFactory.createToken(180, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 181:
			{
				Token token = TokenFactory.createToken(181, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 182:
			{
				Token token = TokenFactory.createToken(182, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 183:
			{
				Token token = TokenFactory.createToken(183, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 184:
			{
				Token token = TokenFactory.createToken(184, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 185:
			{
				Token token = TokenFactory.createToken(185, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 186:
			{
				Token token = TokenFactory.createToken(186, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 187:
			{
				Token token = TokenFactory.createToken(187, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 188:
			{
				Token token = TokenFactory.createToken(188, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 189:
			{
				Token token = TokenFactory.createToken(189, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 190:
			{
				Token token = TokenFactory.createToken(190, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 191:
			{
				Token token = TokenFactory.createToken(191, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 192:
			{
				Token token = TokenFactory.createToken(192, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 193:
			{
				Token token = TokenFactory.createToken(193, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 194:
			{
				Token token = TokenFactory.createToken(194, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 195:
			{
				Token token = TokenFactory.createToken(195, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 196:
			{
				Token token = TokenFactory.createToken(196, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 197:
			{
				Token token = TokenFactory.createToken(197, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 198:
			{
				Token token = TokenFactory.createToken(198, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 199:
			{
				Token token = TokenFactory.createToken(199, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 200:
			{
				Token token = TokenFactory.createToken(200, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 201:
			{
				Token token = TokenFactory.createToken(201, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 202:
			{
				Token token = TokenFactory.createToken(202, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 203:
			{
				Token token = TokenFactory.createToken(203, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 204:
			{
				Token token = TokenFactory.createToken(204, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 205:
			{
				Token token = TokenFactory.createToken(205, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 206:
			{
				Token token = TokenFactory.createToken(206, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 207:
			{
				Token token = TokenFactory.createToken(207, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 208:
			{
				Token token = TokenFactory.createToken(208, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 209:
			{
				Token token = TokenFactory.createToken(209, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 210:
			{
				Token token = TokenFactory.createToken(210, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 211:
			{
				Token token = TokenFactory.createToken(211, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				return token;
			}

			case 212:
			{
				Token token = TokenFactory.createToken(212, takeText(ush_acceptLength),ush_startLine+1,ush_startColumn+1);
				unreadChars(ush_acceptLength);
				column = ush_acceptColumn;
				line = ush_acceptLine;
				// This is the last case. An action number without a case leaves the switch without
				// returning a token.
				return token;
			}
	 
				}
			}
	  
		// Reached only when no prefix was accepted. A non-empty buffer means characters were read
		// but none formed a token: the first character becomes a TTkLexicalError, and the rest are
		// pushed back so scanning resumes right after it. Example: a buffer "#x" with no accepting
		// state gives an error token for "#", and 'x' is read again by the next scan.
		if(buffer.length() > 0)
		{
			// takeText(1) takes the offending character alone. Like normal tokens, the error token
			// gets the 1-based start position.
			Token token = new TTkLexicalError(takeText(1),ush_startLine+1,ush_startColumn+1);
			unreadChars(1);
			// Line and column are placed just past the one character on the start line, whichever
			// character it was.
			column = ush_startColumn + 1;
			line = ush_startLine;
			return token;
		}
		else
		{
			// An empty buffer means the first read returned -1. Because atEof stays set, later
			// calls keep producing EOF tokens at this position without touching the reader.
			return new EOF(ush_startLine+1,ush_startColumn+1);
		}  
	}
	
	/**
	 * Wraps reader.read so that end of input is remembered. Once -1 is seen, later calls return -1
	 * without reading, until unreadChars or unreadToken clears atEof.
	 */
	private int readChar() throws IOException
	{
		if (atEof ) return -1;
		int result = reader.read();
		// Only the -1 result sets the flag. Any other value is passed through unchanged as the
		// next character.
		if (result == -1) atEof = true;
		return result;
	}
	
	/**
	 * Returns the buffer characters from index length to the end to the reader, last character
	 * first, so the next read starts with the character right after the accepted prefix. Example:
	 * buffer "ab+" with length 2 pushes back only '+'.
	 */
	private void unreadChars(int ush_length) throws IOException
	{
		int len = buffer.length();
		
		// The second branch applies only when the buffer ends in '\r' and the length is 1, as with
		// one-character tokens and the error path. Every other case takes the plain loop.
		if ((buffer.charAt(len-1) != '\r')||(ush_length != 1))
		{
			// When length equals the buffer length, nothing is pushed back. That happens when the
			// accepting state was reached on the last character read.
			for(int ii_i=len-1; ii_i >= ush_length; ii_i--)
			{
				// push the chars back and clear the end-of-stream flag
				reader.unread(buffer.charAt(ii_i));
				// A character in the reader's pushback buffer means input is available again, so
				// end of input must no longer be reported.
				atEof = false;
			}
		}
		else 
		{
			// a trailing '\r' is only pushed back while the stream is
			// not exhausted; the pending \r\n state is cleared then
			if (!atEof)
			{
			   lastWasCr = false;
			   reader.unread(buffer.charAt(len-1));
			}
			// The characters between the accepted one and the trailing '\r' go back, last first,
			// as in the plain branch.
			for(int ii_i=len-2; ii_i >= ush_length; ii_i--)
			{
				reader.unread(buffer.charAt(ii_i));
				atEof = false;
			}
		}
	}
	/**
	 * Puts a whole token's text back into the reader and moves line and column to the token's
	 * start, so the next scan reads and positions those characters again. Unlike pushBack, it
	 * changes neither peeked nor the token list. getPos and getLine are 1-based, so subtracting
	 * one restores the values scanToken started from for that token.
	 */
	protected void unreadToken(Token t) throws IOException
	{
		// pushes the token's text back into the reader
		String text = t.getText();
		
		// Reverse order makes the reader yield the text in its original order. The reader's
		// pushback buffer must have room for the whole text.
		for(int ii_i=text.length()-1; ii_i >= 0; ii_i--)
		{
			atEof = false;
			reader.unread(text.charAt(ii_i));
		}
		column = t.getPos()-1;
		line = t.getLine()-1;
	}
	
	/**
	 * Returns the first length characters of the current buffer, so length must not exceed the
	 * buffer length. intern makes equal token texts share one String instance.
	 */
	private String takeText(int ush_length)
	{  
		return buffer.substring(0, ush_length).intern();
	}

	/**
	 * Indexed [lexer state id][automaton state][range][0..2]. It is filled only by the static
	 * initializer and shared by all Lexer instances.
	 */
	private static int[][][][] transitionTable;
	/**
	 * Indexed [lexer state id][automaton state], giving the action number or -1. For each id, the
	 * inner array must cover every automaton state that transitionTable has for that id.
	 */
	private static int[][] stateActions;

	   

	static {
		   
		// Runs once when the class is initialized. getResourceAsStream resolves the relative name
		// against this class's package.
		try 
		{   
			
			// The file is read as a sequence of big-endian ints by DataInputStream.readInt. Each
			// array is preceded by its length.
			DataInputStream s = new DataInputStream(
				  new BufferedInputStream(
					 Lexer.class.getResourceAsStream("lexer.dat")));

			// Read the transition table.
			transitionTable = new int[s.readInt()][][][];
			// The outer length is the number of lexer states, and State ids must stay below it.
			for(int ii_i = 0; ii_i < transitionTable.length; ii_i++)
			{
				transitionTable[ii_i] = new int[s.readInt()][][];
				for(int ii_j = 0; ii_j < transitionTable[ii_i].length; ii_j++)
				{
					// Each range row has exactly 3 entries, read in order: low character, high
					// character, target.
					transitionTable[ii_i][ii_j] = new int[s.readInt()][3];
					for(int ii_k = 0; ii_k < transitionTable[ii_i][ii_j].length; ii_k++)
					{
						for(int ii_l = 0; ii_l < 3; ii_l++)
						{
							transitionTable[ii_i][ii_j][ii_k][ii_l] = s.readInt();
						}
					}
				}
			}
					
			// Read the table of state accept symbols.
			stateActions=new int[s.readInt()][];
			for(int ii_i = 0; ii_i < stateActions.length; ii_i++)
			{
				// Each lexer state's action array is stored as its length followed by that many
				// ints.
				stateActions[ii_i] = new int[s.readInt()];
				for(int ii_j = 0; ii_j < stateActions[ii_i].length; ii_j++)
				{
					stateActions[ii_i][ii_j] = s.readInt();
				}
			}
						 
			s.close();
		} 
		catch(Exception e)
		{
			// Any failure, including a missing resource, ends in this RuntimeException. Thrown
			// from a static initializer, it surfaces as ExceptionInInitializerError, and later
			// uses of the class fail with NoClassDefFoundError.
			throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.");
		}

			  
	}
 

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * The Mark fields are package-private and are copied straight back by reset.
         */
        State state;
        int line;
        int column;
        boolean lastWasCr;
        boolean atEof;
        /**
         * The lookahead held when the mark was taken, which may be null.
         */
        Token token;
        /**
         * Index into the lexer's tokens list. It is only meaningful while that list has not been
         * replaced or emptied.
         */
        int tokenIndex;

        /**
         * The lexer argument is not stored. mark fills the fields after construction.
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
         * The only state defined here. Its id 0 selects the first slice of both tables.
         */
        public static final State INITIAL = new State(0);

        private final int id;

        /**
         * The constructor is private, so the states are exactly the constants declared in this
         * class.
         */
        private State(int id)
        {
            this.id = id;
        }

        /**
         * Used as the first index into transitionTable and stateActions.
         */
        public int id()
        {
            return this.id;
        }
    }
}

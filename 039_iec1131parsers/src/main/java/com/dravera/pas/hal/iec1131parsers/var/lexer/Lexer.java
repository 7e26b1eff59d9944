/*
 * Splits characters from a PushbackReader into tokens by longest-match scanning over tables, and
 * keeps every token so a parser can look ahead, push tokens back and rewind. The transition and
 * accept tables load once from the lexer.dat resource. scan walks those tables one character at a
 * time and remembers the last accepting point. It builds that token through TokenFactory and
 * pushes the extra characters back onto the reader. peek and next pull tokens through fetchToken,
 * which replays cached tokens before scanning new ones. mark and reset save and restore position,
 * flags, lookahead and cache index, and setReader starts over with an empty cache.
 */
package com.dravera.pas.hal.iec1131parsers.var.lexer;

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
 * Subclasses can override onStep and can reach the token and state fields and the fetchToken, scan
 * and unreadToken methods, which are protected; the reader, position and cache stay private.
 */
public class Lexer 
{ 
  /**
   * The lookahead token. peek fills it and leaves it, next fills it and then clears it to null,
   * and pushBack replaces it. Null means no token has been fetched for the current position yet.
   */
  protected Token token; 
  /**
   * Selects which set of tables scan uses, through state.id(). setReader and reset restore it, and
   * INITIAL is the only value defined in this class.
   */
  protected State state = State.INITIAL; 
   
  /**
   * Source of characters. scan reads from it, and unreadFrom and unreadToken push characters back
   * onto it. Its pushback buffer must be able to hold the longest run read past an accepted token,
   * because PushbackReader.unread throws IOException when that buffer is full.
   */
  private PushbackReader in; 
  /**
   * Zero-based line of the next character to read. Tokens receive this value plus one, so the
   * first line is reported as 1.
   */
  private int line; 
  /**
   * Zero-based column of the next character to read, which returns to 0 after each line break.
   * Tokens receive this value plus one.
   */
  private int pos; 
  /**
   * Set after a CR so that an LF right after it does not count a second line break. Any character
   * other than CR or LF clears it.
   */
  private boolean cr; 
  /**
   * Set once the reader returns -1, after which readChar stops calling the reader. Pushing
   * characters back clears it, because input is then available again.
   */
  private boolean eof; 
  /**
   * Characters read during the current scan call, emptied at its start. The accepted token is a
   * prefix of it, and the rest is pushed back onto the reader.
   */
  private final StringBuffer buffer = new StringBuffer(); 
   
  /**
   * Every token scan has produced since the last setReader or emptyRead, in order. It lets reset
   * and pushBack replay tokens without reading the reader again.
   */
  private LinkedList<Token> tokens = new LinkedList<Token>(); 
  /**
   * Cursor into tokens. When it has a next element, fetchToken replays that element; otherwise
   * fetchToken scans and inserts the new token before the cursor, so the cursor stays at the end.
   */
  private ListIterator<Token> tokenIterator = tokens.listIterator(); 
   
  /**
   * Transition tables, indexed by lexer state id, then by scanner state, then by a sorted list of
   * {low, high, target} rows with inclusive character bounds. A target below -2 means that the
   * search goes on in the rows of scanner state -2 - target.
   */
  private static int[][][][] gotoTable; 
  /**
   * For each lexer state id, maps each scanner state to the token kind it accepts, or to -1 when
   * that scanner state accepts nothing.
   */
  private static int[][] accept; 
   
  /**
   * Loads both tables once, when the class is loaded, reading big-endian ints in the form
   * DataInputStream.readInt expects. Each array level is preceded by its length, and the goto
   * section comes first.
   */
  static 
  { 
    try 
    { 
      // The name has no leading slash, so Class.getResourceAsStream looks it up in this class's
      // package.
      final String s = "lexer.dat"; 
      @SuppressWarnings("resource") 
      DataInputStream s2 = new DataInputStream(new BufferedInputStream(Lexer.class.getResourceAsStream(s))); 
      int length; 
      { 
        // The first int is the number of lexer states. Each state then gives its count of scanner
        // states, and each scanner state gives its row count followed by three ints per row.
        gotoTable = new int[s2.readInt()] [][][]; 
 
        for (int state = 0; state < gotoTable.length; state++) 
        { 
          // length is reused for each level, and each read is consumed right away to size the next
          // array.
          length = s2.readInt(); 
          gotoTable[state] = new int[length] [][]; 
          for (int i = 0; i < gotoTable[state].length; i++) 
          { 
            length = s2.readInt(); 
            // Each row holds exactly three ints (lowest character, highest character and target
            // state), which scan reads as entry[0], entry[1] and entry[2].
            gotoTable[state][i] = new int[length] [3]; 
            for (int c = 0; c < gotoTable[state][i].length; c++) 
              for (int index = 0; index < 3; index++) 
                gotoTable[state][i][c][index] = s2.readInt(); 
          } 
        } 
      } 
 
      { 
        // The accept section follows the goto section directly: a count of lexer states, then for
        // each one a length and that many token kinds. The length should equal that state's
        // scanner-state count, because scan indexes accept by the same scanner state.
        accept = new int[s2.readInt()] []; 
        for (int i = 0; i < accept.length; i++) 
        { 
          // One entry per scanner state. A value of -1 marks a state that accepts nothing, and any
          // other value is the token kind passed to TokenFactory.
          length = s2.readInt(); 
          accept[i] = new int[length]; 
          for (int low = 0; low < accept[i].length; low++) 
            accept[i][low] = s2.readInt(); 
        } 
      } 
 
      // Closing the DataInputStream also closes the BufferedInputStream and the resource stream it
      // wraps.
      s2.close(); 
    } 
    catch (Exception e) 
    { 
      // Any failure, such as a missing resource (a null stream fails on the first readInt) or a
      // stream that ends early, becomes this RuntimeException. Because it is thrown from a static
      // initializer, Java reports it as ExceptionInInitializerError, and later uses of the class
      // in the same class loader fail with NoClassDefFoundError.
      throw new RuntimeException("The file \"" + "lexer.dat" + "\" is either missing or corrupted."); 
    } 
  } 
   
  /**
   * Hook run by peek and next after each fetchToken call, with the new token already stored in the
   * token field. It is empty here. If an override sets token back to null, the loop in peek or
   * next fetches again, so an override can skip tokens, and it can also change state before the
   * next scan.
   */
  protected void onStep() throws LexerException, IOException { }
   
  public Lexer(PushbackReader in) 
  { 
    this.in = in; 
  } 
   
  /**
   * Leaves the reader null, so setReader must be called before peek or next; otherwise scanning
   * calls read on null and throws NullPointerException.
   */
  public Lexer() { } 
   
  /**
   * Saves the current position for a later reset. When a lookahead token is pending, the saved
   * line and column are that token's getLineEnd and getPosEnd minus one, which converts them to
   * the zero-based form kept here; for example 3 and 8 become 2 and 7. With no lookahead, the
   * lexer's own line and pos are saved.
   */
  public Mark mark() 
  { 
    // Mark ignores the lexer passed in, so every field is assigned here.
    Mark mark = new Mark(this);
 
    mark.state = state; 
    if(token!=null) 
    { 
      mark.line = token.getLineEnd()-1; 
      mark.pos = token.getPosEnd()-1; 
    } 
    else
    { 
      mark.line = line; 
      mark.pos = pos; 
    } 
    // Unlike the other saved fields, line and pos are also written back into the lexer, so with a
    // pending lookahead the lexer now sits where replaying that token would leave it.
    line = mark.line; 
    pos = mark.pos; 
    mark.cr = cr; 
    mark.eof = eof; 
    mark.token = token; 
    // The cache index, not the reader, is what makes rewinding work: reset restarts the cursor
    // here, so every token fetched after this call is replayed from the cache.
    mark.tokenIndex = tokenIterator.nextIndex(); 
     
    return mark; 
  } 
   
  /**
   * Restores every field that mark saved. The reader is not rewound. Instead, a new iterator
   * starts at the saved index, so fetchToken replays cached tokens from there before it scans more
   * input. If emptyRead or setReader has shortened the cache below the saved index, listIterator
   * throws IndexOutOfBoundsException.
   */
  public void reset(Mark mark) 
  { 
    state = mark.state; 
    line = mark.line; 
    pos = mark.pos; 
    cr = mark.cr; 
    eof = mark.eof; 
    // A new iterator replaces the old one because a ListIterator cannot jump to an index directly.
    // Tokens after the saved index stay in the list for replay.
    tokenIterator = tokens.listIterator(mark.tokenIndex); 
    token = mark.token; 
  } 
   
  /**
   * Switches to a new reader and drops all progress: state returns to INITIAL, the position to
   * 0,0, the flags and lookahead are cleared, and a new cache replaces the old one. Marks taken
   * earlier refer to the old cache.
   */
  public void setReader(PushbackReader in) 
  { 
    this.in = in; 
    state = State.INITIAL; 
    line = 0; 
    pos = 0; 
    cr = false; 
    eof = false; 
    token = null; 
    tokens = new LinkedList<Token>(); 
    tokenIterator = tokens.listIterator(); 
  } 
   
  /**
   * Empties the token cache. The first loop moves the cursor past the last element, and the second
   * walks back, removing each element, which leaves an empty list with the cursor at index 0.
   * Tokens ahead of the cursor that were waiting to be replayed are dropped too, while the token
   * field and the reader position are not changed.
   */
  public void emptyRead() 
  { 
    // remove must follow a previous call, so the cursor is first moved to the end to make every
    // element reachable by walking backwards.
    while(tokenIterator.hasNext()) 
      tokenIterator.next(); 
    while(tokenIterator.hasPrevious()) 
    { 
      tokenIterator.previous(); 
      tokenIterator.remove(); 
    } 
  } 
   
  /**
   * Returns the next token, taken from the cache when the cursor has one there and from scan
   * otherwise.
   */
  protected Token fetchToken() throws IOException, LexerException 
  { 
    if(tokenIterator.hasNext()) 
    { 
      // For a replayed token, line and pos are set from its getLineEnd and getPosEnd minus one, so
      // the position matches what scanning past that token produced the first time.
      Token token = tokenIterator.next(); 
      pos = token.getPosEnd()-1; 
      line = token.getLineEnd()-1; 
      return token; 
    } 
     
    // A newly scanned token is inserted before the cursor. It is kept for replay after a reset,
    // while hasNext stays false for the next call.
    Token token = scan(); 
    tokenIterator.add(token); 
    return token; 
  } 
   
  /**
   * Makes the given token the lookahead and moves the cache cursor back one entry, so that
   * fetchToken returns that entry again later. When the cursor is at the end, the current
   * lookahead is appended first and becomes the entry to replay. Otherwise the entry stepped over
   * is the one just before the cursor.
   */
  public void pushBack(Token token) 
  { 
    // At the end of the cache, the displaced lookahead would otherwise be lost, because it is
    // stored here only if it was scanned after the cursor.
    if(!tokenIterator.hasNext()) 
      tokenIterator.add(this.token); 
     
    // After an add, previous returns the element just added. Either way, the cursor ends just
    // before the entry to be replayed.
    tokenIterator.previous(); 
    this.token = token; 
  } 
   
  /**
   * Returns the lookahead without consuming it, fetching until a non-null token is present.
   * Repeated calls return the same token until next or pushBack changes it.
   */
  public Token peek() throws LexerException, IOException 
  { 
    // Loops instead of fetching once so that an onStep override can discard a token by setting it
    // to null.
    while(token==null) 
    { 
      token = fetchToken(); 
      onStep(); 
    } 
    return token; 
  } 
   
  /**
   * Returns the lookahead and clears it, so the following call fetches a new token. At end of
   * input, scan returns a new EOF token on each call, so callers stop on an EOF token rather than
   * on null.
   */
  public Token next() throws LexerException, IOException 
  { 
    while(token==null) 
    { 
      token = fetchToken(); 
      onStep(); 
    } 
 
    // The result is held in a local because token must be null before returning, so the next call
    // does not return the same token again.
    Token result = token; 
    token = null; 
    return result; 
  } 
   
  /**
   * Scans one token using the tables of the current lexer state. Each character read is fed
   * through the transition rows, and whenever an accepting scanner state is reached, its token
   * kind, the buffer length and the line and column are recorded. When no transition exists or
   * input ends, the last recorded match wins. For example, if states accept after one and after
   * two characters and the third character has no transition, the two-character token is returned
   * and the third character is pushed back.
   */
  protected Token scan() throws IOException, LexerException 
  { 
    // These locals select this lexer state's tables once and hide the static fields of the same
    // names for the rest of the method.
    int[][][] gotoTable = Lexer.gotoTable[state.id()]; 
	int[] accept = Lexer.accept[state.id()];
    // Scanner state 0 is where matching starts in every lexer state's tables.
    int currentState = 0; 
    // -1 in lastAccept means that no accepting state has been seen yet. lastToken, lastLength,
    // lastPos and lastLine have meaning only once lastAccept is set.
    int lastAccept = -1; 
    int lastToken = -1; 
    int lastLength = -1; 
    int lastPos = -1; 
    int lastLine = -1; 
 
    // Zero-based start of the token. The created token, the error token and the EOF token all
    // receive these values plus one.
    int startPos = pos; 
    int startLine = line; 
    // The buffer is shared across calls, so it is emptied first; the text of earlier tokens has
    // already been copied out by takeText.
    buffer.setLength(0); 
    while(true) 
    { 
      // -1 from readChar means end of input, which is handled like a missing transition so that
      // any pending match is still returned.
      int currentChar = readChar(); 
      if(currentChar==-1) 
        currentState = -1; 
      else
      { 
        switch(currentChar) 
        { 
          case 10: if(cr) { cr = false; } else { line++; pos = 0; } break; 
          // A CR always counts as a line break and sets cr, so that an LF right after it is
          // absorbed.
          case 13: pos = 0; line++; cr = true; break; 
          // Any other character moves one column to the right; a tab also counts as one column.
          default: pos++; cr = false; 
        } 
        // Line breaks are kept in the buffer, so token text and pushed-back characters include
        // them.
        buffer.append((char)currentChar); 
        do 
        { 
          // A state below -2 is mapped to -2 - state, whose rows are searched instead; for example
          // -5 searches scanner state 3. States 0 and above are searched directly. The do-while
          // repeats the lookup for as long as it yields another value below -1.
          int first = -2 > currentState ? -2 - currentState : currentState; 
          // Set to no transition by default; the value stays if the binary search finds no row
          // containing the character.
          currentState = -1; 
          int[][] aGotoTable = gotoTable[first]; 
          int low = 0; 
          int high = aGotoTable.length - 1; 
          // Binary search over rows sorted by their low bound, with inclusive ends, which only
          // works if the rows do not overlap. Example: with rows {48,57,4} and {65,90,7},
          // character 70 lies above 57, so low moves to the second row, which contains it and
          // gives state 7.
          while(low<=high) 
          { 
            int mid = (low+high)/2; 
            int[] entry = aGotoTable[mid]; 
            if(currentChar<entry[0]) 
            { 
              high = mid-1; 
            } 
            else
              if(currentChar>entry[1]) 
              { 
                low = mid+1; 
              } 
              else
              { 
                // The break leaves only the search loop. The outer do-while still checks whether
                // the target is another value below -1.
                currentState = entry[2]; 
                break; 
              } 
          } 
        } 
        while(currentState<-1); 
      } 
      // A valid state may accept. Recording it here, and not only when matching stops, is what
      // lets the scan read past a match and still fall back to it.
      if(currentState>=0) 
      { 
        if(accept[currentState]!=-1) 
        { 
          lastAccept = currentState; 
          lastToken = accept[currentState]; 
          // Buffer length, line and column are captured together, so that returning to this match
          // later restores all three consistently.
          lastLength = buffer.length(); 
          lastPos = pos; 
          lastLine = line; 
        } 
      } 
      else
      { 
        // No accepting state was reached since the start, so the input here matches no token. The
        // loop ends, and the error or EOF branch after it handles this case.
        if(lastAccept==-1) 
          break; 
         
        // Every case builds its token the same way and differs only in the kind number passed to
        // TokenFactory.
        switch(lastToken) 
        { 
 
			case 1: {
				// The text is the first lastLength buffered characters, and the buffer from that
				// length on goes back to the reader. Example: buffer "abc" with lastLength 2 gives
				// text "ab" and pushes back "c".
				Token token = TokenFactory.createToken(1, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				// pos and line go back to the values recorded right after the accepted text,
				// because the pushed-back characters were counted while reading and will be
				// counted again when they are read in the next scan.
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 2: {
				Token token = TokenFactory.createToken(2, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 3: {
				Token token = TokenFactory.createToken(3, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 4: {
				Token token = TokenFactory.createToken(4, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 5: {
				Token token = TokenFactory.createToken(5, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 6: {
				Token token = TokenFactory.createToken(6, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 7: {
				Token token = TokenFactory.createToken(7, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 8: {
				Token token = TokenFactory.createToken(8, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 9: {
				Token token = TokenFactory.createToken(9, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 10: {
				Token token = TokenFactory.createToken(10, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 11: {
				Token token = TokenFactory.createToken(11, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 12: {
				Token token = TokenFactory.createToken(12, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 13: {
				Token token = TokenFactory.createToken(13, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 14: {
				Token token = TokenFactory.createToken(14, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 15: {
				Token token = TokenFactory.createToken(15, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 16: {
				Token token = TokenFactory.createToken(16, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 17: {
				Token token = TokenFactory.createToken(17, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 18: {
				Token token = TokenFactory.createToken(18, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 19: {
				Token token = TokenFactory.createToken(19, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 20: {
				Token token = TokenFactory.createToken(20, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 21: {
				Token token = TokenFactory.createToken(21, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 22: {
				Token token = TokenFactory.createToken(22, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 23: {
				Token token = TokenFactory.createToken(23, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 24: {
				Token token = TokenFactory.createToken(24, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 25: {
				Token token = TokenFactory.createToken(25, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 26: {
				Token token = TokenFactory.createToken(26, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 27: {
				Token token = TokenFactory.createToken(27, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 28: {
				Token token = TokenFactory.createToken(28, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 29: {
				Token token = TokenFactory.createToken(29, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 30: {
				Token token = TokenFactory.createToken(30, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 31: {
				Token token = TokenFactory.createToken(31, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 32: {
				Token token = TokenFactory.createToken(32, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 33: {
				Token token = TokenFactory.createToken(33, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 34: {
				Token token = TokenFactory.createToken(34, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 35: {
				Token token = TokenFactory.createToken(35, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 36: {
				Token token = TokenFactory.createToken(36, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 37: {
				Token token = TokenFactory.createToken(37, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 38: {
				Token token = TokenFactory.createToken(38, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 39: {
				Token token = TokenFactory.createToken(39, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 40: {
				Token token = TokenFactory.createToken(40, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 41: {
				Token token = TokenFactory.createToken(41, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 42: {
				Token token = TokenFactory.createToken(42, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 43: {
				Token token = TokenFactory.createToken(43, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 44: {
				Token token = TokenFactory.createToken(44, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 45: {
				Token token = TokenFactory.createToken(45, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 46: {
				Token token = TokenFactory.createToken(46, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 47: {
				Token token = TokenFactory.createToken(47, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 48: {
				Token token = TokenFactory.createToken(48, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 49: {
				Token token = TokenFactory.createToken(49, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 50: {
				Token token = TokenFactory.createToken(50, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 51: {
				Token token = TokenFactory.createToken(51, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 52: {
				Token token = TokenFactory.createToken(52, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 53: {
				Token token = TokenFactory.createToken(53, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 54: {
				Token token = TokenFactory.createToken(54, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 55: {
				Token token = TokenFactory.createToken(55, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 56: {
				Token token = TokenFactory.createToken(56, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 57: {
				Token token = TokenFactory.createToken(57, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 58: {
				Token token = TokenFactory.createToken(58, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 59: {
				Token token = TokenFactory.createToken(59, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 60: {
				Token token = TokenFactory.createToken(60, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 61: {
				Token token = TokenFactory.createToken(61, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 62: {
				Token token = TokenFactory.createToken(62, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 63: {
				Token token = TokenFactory.createToken(63, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 64: {
				Token token = TokenFactory.createToken(64, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 65: {
				Token token = TokenFactory.createToken(65, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 66: {
				Token token = TokenFactory.createToken(66, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 67: {
				Token token = TokenFactory.createToken(67, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 68: {
				Token token = TokenFactory.createToken(68, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 69: {
				Token token = TokenFactory.createToken(69, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 70: {
				Token token = TokenFactory.createToken(70, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 71: {
				Token token = TokenFactory.createToken(71, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 72: {
				Token token = TokenFactory.createToken(72, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 73: {
				Token token = TokenFactory.createToken(73, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 74: {
				Token token = TokenFactory.createToken(74, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 75: {
				Token token = TokenFactory.createToken(75, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 76: {
				Token token = TokenFactory.createToken(76, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 77: {
				Token token = TokenFactory.createToken(77, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 78: {
				Token token = TokenFactory.createToken(78, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 79: {
				Token token = TokenFactory.createToken(79, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 80: {
				Token token = TokenFactory.createToken(80, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 81: {
				Token token = TokenFactory.createToken(81, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 82: {
				Token token = TokenFactory.createToken(82, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 83: {
				Token token = TokenFactory.createToken(83, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 84: {
				Token token = TokenFactory.createToken(84, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 85: {
				Token token = TokenFactory.createToken(85, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 86: {
				Token token = TokenFactory.createToken(86, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 87: {
				Token token = TokenFactory.createToken(87, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 88: {
				Token token = TokenFactory.createToken(88, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 89: {
				Token token = TokenFactory.createToken(89, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 90: {
				Token token = TokenFactory.createToken(90, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 91: {
				Token token = TokenFactory.createToken(91, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 92: {
				Token token = TokenFactory.createToken(92, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 93: {
				Token token = TokenFactory.createToken(93, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 94: {
				Token token = TokenFactory.createToken(94, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 95: {
				Token token = TokenFactory.createToken(95, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 96: {
				Token token = TokenFactory.createToken(96, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 97: {
				Token token = TokenFactory.createToken(97, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 98: {
				Token token = TokenFactory.createToken(98, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 99: {
				Token token = TokenFactory.createToken(99, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 100: {
				Token token = TokenFactory.createToken(100, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 101: {
				Token token = TokenFactory.createToken(101, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 102: {
				Token token = TokenFactory.createToken(102, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 103: {
				Token token = TokenFactory.createToken(103, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 104: {
				Token token = TokenFactory.createToken(104, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 105: {
				Token token = TokenFactory.createToken(105, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 106: {
				Token token = TokenFactory.createToken(106, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 107: {
				Token token = TokenFactory.createToken(107, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 108: {
				Token token = TokenFactory.createToken(108, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 109: {
				Token token = TokenFactory.createToken(109, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 110: {
				Token token = TokenFactory.createToken(110, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 111: {
				Token token = TokenFactory.createToken(111, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 112: {
				Token token = TokenFactory.createToken(112, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 113: {
				Token token = TokenFactory.createToken(113, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 114: {
				Token token = TokenFactory.createToken(114, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 115: {
				Token token = TokenFactory.createToken(115, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 116: {
				Token token = TokenFactory.createToken(116, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 117: {
				Token token = TokenFactory.createToken(117, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 118: {
				Token token = TokenFactory.createToken(118, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 119: {
				Token token = TokenFactory.createToken(119, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 120: {
				Token token = TokenFactory.createToken(120, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 121: {
				Token token = TokenFactory.createToken(121, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 122: {
				Token token = TokenFactory.createToken(122, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 123: {
				Token token = TokenFactory.createToken(123, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 124: {
				Token token = TokenFactory.createToken(124, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 125: {
				Token token = TokenFactory.createToken(125, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 126: {
				Token token = TokenFactory.createToken(126, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 127: {
				Token token = TokenFactory.createToken(127, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 128: {
				Token token = TokenFactory.createToken(128, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 129: {
				Token token = TokenFactory.createToken(129, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 130: {
				Token token = TokenFactory.createToken(130, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 131: {
				Token token = TokenFactory.createToken(131, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 132: {
				Token token = TokenFactory.createToken(132, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 133: {
				Token token = TokenFactory.createToken(133, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 134: {
				Token token = TokenFactory.createToken(134, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 135: {
				Token token = TokenFactory.createToken(135, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 136: {
				Token token = TokenFactory.createToken(136, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 137: {
				Token token = TokenFactory.createToken(137, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 138: {
				Token token = TokenFactory.createToken(138, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 139: {
				Token token = TokenFactory.createToken(139, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 140: {
				Token token = TokenFactory.createToken(140, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 141: {
				Token token = TokenFactory.createToken(141, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 142: {
				Token token = TokenFactory.createToken(142, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 143: {
				Token token = TokenFactory.createToken(143, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 144: {
				Token token = TokenFactory.createToken(144, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 145: {
				Token token = TokenFactory.createToken(145, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 146: {
				Token token = TokenFactory.createToken(146, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 147: {
				Token token = TokenFactory.createToken(147, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 148: {
				Token token = TokenFactory.createToken(148, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 149: {
				Token token = TokenFactory.createToken(149, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 150: {
				Token token = TokenFactory.createToken(150, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 151: {
				Token token = TokenFactory.createToken(151, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 152: {
				Token token = TokenFactory.createToken(152, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 153: {
				Token token = TokenFactory.createToken(153, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 154: {
				Token token = TokenFactory.createToken(154, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 155: {
				Token token = TokenFactory.createToken(155, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 156: {
				Token token = TokenFactory.createToken(156, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 157: {
				Token token = TokenFactory.createToken(157, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 158: {
				Token token = TokenFactory.createToken(158, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 159: {
				Token token = TokenFactory.createToken(159, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 160: {
				Token token = TokenFactory.createToken(160, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 161: {
				Token token = TokenFactory.createToken(161, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 162: {
				Token token = TokenFactory.createToken(162, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 163: {
				Token token = TokenFactory.createToken(163, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 164: {
				Token token = TokenFactory.createToken(164, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 165: {
				Token token = TokenFactory.createToken(165, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 166: {
				Token token = TokenFactory.createToken(166, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 167: {
				Token token = TokenFactory.createToken(167, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 168: {
				Token token = TokenFactory.createToken(168, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 169: {
				Token token = TokenFactory.createToken(169, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 170: {
				Token token = TokenFactory.createToken(170, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 171: {
				Token token = TokenFactory.createToken(171, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 172: {
				Token token = TokenFactory.createToken(172, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 173: {
				Token token = TokenFactory.createToken(173, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 174: {
				Token token = TokenFactory.createToken(174, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 175: {
				Token token = TokenFactory.createToken(175, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 176: {
				Token token = TokenFactory.createToken(176, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 177: {
				Token token = TokenFactory.createToken(177, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 178: {
				Token token = TokenFactory.createToken(178, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 179: {
				Token token = TokenFactory.createToken(179, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 180: {
				Token token = TokenFactory.createToken(180, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 181: {
				Token token = TokenFactory.createToken(181, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 182: {
				Token token = TokenFactory.createToken(182, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 183: {
				Token token = TokenFactory.createToken(183, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 184: {
				Token token = TokenFactory.createToken(184, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 185: {
				Token token = TokenFactory.createToken(185, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 186: {
				Token token = TokenFactory.createToken(186, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 187: {
				Token token = TokenFactory.createToken(187, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 188: {
				Token token = TokenFactory.createToken(188, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 189: {
				Token token = TokenFactory.createToken(189, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 190: {
				Token token = TokenFactory.createToken(190, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 191: {
				Token token = TokenFactory.createToken(191, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 192: {
				Token token = TokenFactory.createToken(192, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 193: {
				Token token = TokenFactory.createToken(193, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 194: {
				Token token = TokenFactory.createToken(194, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 195: {
				Token token = TokenFactory.createToken(195, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 196: {
				Token token = TokenFactory.createToken(196, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 197: {
				Token token = TokenFactory.createToken(197, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 198: {
				Token token = TokenFactory.createToken(198, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 199: {
				Token token = TokenFactory.createToken(199, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 200: {
				Token token = TokenFactory.createToken(200, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 201: {
				Token token = TokenFactory.createToken(201, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 202: {
				Token token = TokenFactory.createToken(202, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 203: {
				Token token = TokenFactory.createToken(203, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 204: {
				Token token = TokenFactory.createToken(204, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 205: {
				Token token = TokenFactory.createToken(205, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 206: {
				Token token = TokenFactory.createToken(206, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 207: {
				Token token = TokenFactory.createToken(207, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 208: {
				Token token = TokenFactory.createToken(208, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 209: {
				Token token = TokenFactory.createToken(209, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 210: {
				Token token = TokenFactory.createToken(210, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 211: {
				Token token = TokenFactory.createToken(211, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
			case 212: {
				// Kind 212 is the last value handled by this switch. Like every case above, it
				// passes its own number and the same arguments to TokenFactory.
				Token token = TokenFactory.createToken(212, takeText(lastLength), startLine + 1, startPos + 1);
				unreadFrom(lastLength);
				this.pos = lastPos;
				this.line = lastLine;
				return token;
			}
        } 
      } 
    } 
    // Reaching this point means no token matched. With characters buffered, only the first one
    // becomes a TTkLexicalError token, so scanning resumes at the next character. pos is set one
    // past the start, and line is set back to startLine.
    if(buffer.length()>0) 
	{
	  TTkLexicalError result = new TTkLexicalError(takeText(1), startLine+1, startPos+1); 
      // Every character after the first is returned to the reader, so a bad character costs one
      // error token and no more input.
      unreadFrom(1); 
	  pos = startPos + 1; 
      line = startLine; 
      return result; 
    } 

	// An empty buffer means input ended before any character was read, so an EOF token marks the
	// current position. Because eof stays set, every later scan returns another EOF token at the
	// same place.
	return new EOF(startLine+1, startPos+1);
  } 
   
  /**
   * Returns -1 without calling the reader once end of input has been seen, so the reader is not
   * read again after it has reported the end.
   */
  private int readChar() throws IOException 
  { 
    if(eof) 
      return -1; 
    // A -1 here sets the eof flag, which the unread methods clear when they give characters back.
    int c = in.read(); 
    if(c==-1) 
      eof = true; 
    return c; 
  } 
   
  /**
   * Pushes the buffer characters from index from to the end back onto the reader, last first, so
   * they are read again in their original order. Example: buffer "abc" with from 1 unreads 'c'
   * then 'b', and the next two reads give 'b' and 'c'. Clearing eof lets readChar reach these
   * characters even after the end was seen.
   */
  private void unreadFrom(int from) throws IOException 
  { 
    // The buffer has at least one character here: scan calls this only after a match recorded a
    // length of at least 1, or after checking that the buffer is not empty.
    int count = buffer.length(); 
	// Special case when one character was kept and the last buffered character is a CR. Everything
	// after the kept character is pushed back, and the cr flag is cleared.
	if(buffer.charAt(count-1)=='\r' && from==1)
	{
      cr = false; 
      for(int i = count-1; i>=from; i--) 
      { 
        in.unread(buffer.charAt(i)); 
        eof = false; 
      } 
	}
	else
    for(int i = count-1; i>=from; i--) 
    { 
      // The same pushback as in the branch above, but cr keeps the value set by the last character
      // read.
      in.unread(buffer.charAt(i)); 
      eof = false; 
    } 
  } 
 
  /**
   * Returns a whole token's text to the reader and moves the position to the token's start, which
   * is its getLine and getPos minus one, so the next scan reads that text again. The token cache
   * is not changed, and the reader's pushback buffer must be able to hold the whole text.
   */
  protected void unreadToken(Token t) throws IOException 
  { 
    String text = t.getText(); 
    int count = text.length(); 
    // Characters are unread from last to first, so the first character of the text is read first.
    for (int i = count - 1; i >= 0; i--) 
    { 
      eof = false; 
      in.unread(text.charAt(i)); 
    } 
    // Token positions are 1-based while line and pos are zero-based, which is why one is
    // subtracted.
    pos = t.getPos()-1; 
    line = t.getLine()-1; 
  } 
   
  /**
   * The result is interned, so tokens with equal text share one String instance. length is at most
   * the buffer length.
   */
  private String takeText(int length) 
  { 
    return buffer.substring(0, length).intern(); 
  } 

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * Copy of the lexer's state field. reset writes this field and the others below back into
         * the lexer.
         */
        State state;
        int line;
        int pos;
        boolean cr;
        boolean eof;
        /**
         * The lookahead that was pending when mark was called, possibly null; reset makes it the
         * lookahead again.
         */
        Token token;
        /**
         * Position of the cache cursor when mark was called. reset restarts the cursor here.
         */
        int tokenIndex;

        /**
         * The lexer argument is ignored. The fields are package-private so that mark can assign
         * them directly.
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
         * The only state defined here. Its id 0 selects the first set of tables read from
         * lexer.dat.
         */
        public static final State INITIAL = new State(0);

        /**
         * Used by scan as an index into gotoTable and accept, so it must be below the number of
         * lexer states in the data.
         */
        private final int id;

        /**
         * The constructor is private, so only the constants declared in this class can exist.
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

/*
 * Turns a numeric token index, together with the matched text and its source line and column, into
 * a new token object of the matching TTk class from the node package. The single static method
 * keeps no state, so each call is independent and returns a fresh instance; nothing is cached or
 * shared between calls. The indices form one unbroken range from 0x0001 to 0x00D4 (1 to 212), and
 * each value in that range selects one class. Any other index, including 0 and negatives, is
 * printed to standard output and then rejected with a LexerException, so the method never returns
 * null.
 */
package com.dravera.pas.hal.iec1131parsers.type.lexer;

import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAnd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAndn;
import com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe;
import com.dravera.pas.hal.iec1131parsers.node.TTkArray;
import com.dravera.pas.hal.iec1131parsers.node.TTkArrow;
import com.dravera.pas.hal.iec1131parsers.node.TTkAssign;
import com.dravera.pas.hal.iec1131parsers.node.TTkAsterix;
import com.dravera.pas.hal.iec1131parsers.node.TTkAt;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBool;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkBy;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkCal;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalc;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
import com.dravera.pas.hal.iec1131parsers.node.TTkEn;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkIgnore;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInterval;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmp;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpc;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkLd;
import com.dravera.pas.hal.iec1131parsers.node.TTkLdn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLe;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQuote;
import com.dravera.pas.hal.iec1131parsers.node.TTkR;
import com.dravera.pas.hal.iec1131parsers.node.TTkREdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkRParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkRet;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkReturn;
import com.dravera.pas.hal.iec1131parsers.node.TTkRising;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebool;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedate;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedt;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafefixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafereal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafesint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetod;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingle;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSt;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartTask;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkStn;
import com.dravera.pas.hal.iec1131parsers.node.TTkString;
import com.dravera.pas.hal.iec1131parsers.node.TTkStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkThen;
import com.dravera.pas.hal.iec1131parsers.node.TTkTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTo;
import com.dravera.pas.hal.iec1131parsers.node.TTkTod;
import com.dravera.pas.hal.iec1131parsers.node.TTkTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore;
import com.dravera.pas.hal.iec1131parsers.node.TTkUntil;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkWith;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TTkWstring;
import com.dravera.pas.hal.iec1131parsers.node.TTkXor;
import com.dravera.pas.hal.iec1131parsers.node.TTkXorn;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * The class has no fields and no instance methods, so all token creation goes through the static
 * factory method and no instance is ever needed.
 */
public class TokenFactory {
	/**
	 * Builds the token for one lexeme. tokenIndex chooses the class, text is the matched
	 * characters, and line and pos locate them; these are passed straight to the chosen
	 * constructor, except for nine classes whose constructors take only line and pos. The
	 * numbering is a fixed mapping: renumbering or inserting a case changes what every later index
	 * means, so whatever produces these indices must change in step with this switch. Example:
	 * index 0x00B1 (177) with text "42" yields a TTkInteger built from "42" and the given line and
	 * pos.
	 */
	public static Token createToken(int tokenIndex, String text, int line, int pos) throws LexerException {
		
        // Starts as null only so the variable is definitely assigned before the return; every case
        // overwrites it and the default branch throws, so null cannot reach the caller.
        Token token = null;
       
        // Each case builds exactly one token and then breaks. There is no intended fall-through,
        // so a new case added without its break would run on into the next case, build that case's
        // token as well, and return the wrong class.
        switch(tokenIndex) {
        // Numbering starts at 0x0001 because 0x0000 has no case and falls to the default branch.
        // Indices 0x0001 to 0x0006 pair start and end tokens for TTkStartProgram/TTkEndProgram,
        // TTkStartFb/TTkEndFb and TTkStartFunction/TTkEndFunction, with each start on an odd index
        // and its end on the next even one.
        case 0x0001:
        	token = new TTkStartProgram(text, line, pos);
        	break;
        case 0x0002:
        	token = new TTkEndProgram(text, line, pos);
        	break;
        case 0x0003:
        	token = new TTkStartFb(text, line, pos);
        	break;
        case 0x0004:
        	token = new TTkEndFb(text, line, pos);
        	break;
        case 0x0005:
        	token = new TTkStartFunction(text, line, pos);
        	break;
        case 0x0006:
        	token = new TTkEndFunction(text, line, pos);
        	break;
        // TTkReturn at 0x0007 closes the first block. It keeps the matched text, like the
        // surrounding keyword tokens.
        case 0x0007:
        	token = new TTkReturn(text, line, pos);
        	break;
        // TTkArrow is built from line and pos only, so the text argument is dropped here and this
        // call does not carry the lexeme into the token. The same holds for 0x000C through 0x0012
        // and for 0x0015, which makes nine such cases in all. A class changed to accept text needs
        // its case updated to match.
        case 0x0008:
        	token = new TTkArrow(line, pos);
        	break;
        // Indices 0x0009 to 0x000B (9 to 11) build TTkOr, TTkXor and TTkAnd with their text. Their
        // negated forms TTkOrn, TTkXorn and TTkAndn sit much later, at 0x007B, 0x007C and 0x007A,
        // so base and negated forms do not share a block.
        case 0x0009:
        	token = new TTkOr(text, line, pos);
        	break;
        case 0x000A:
        	token = new TTkXor(text, line, pos);
        	break;
        case 0x000B:
        	token = new TTkAnd(text, line, pos);
        	break;
        // Indices 0x000C to 0x0011 give six comparison tokens in the order equals, not-equals,
        // greater, less, greater-or-equal and less-or-equal. None of them takes text. They are
        // different classes from TTkEq, TTkNe, TTkGt, TTkGe, TTkLt and TTkLe at 0x0081 to 0x0086,
        // so which of the two families is produced depends solely on the index passed in.
        case 0x000C:
        	token = new TTkEquals(line, pos);
        	break;
        case 0x000D:
        	token = new TTkNotEquals(line, pos);
        	break;
        case 0x000E:
        	token = new TTkGreaterThan(line, pos);
        	break;
        case 0x000F:
        	token = new TTkLessThan(line, pos);
        	break;
        case 0x0010:
        	token = new TTkGreaterThanEquals(line, pos);
        	break;
        case 0x0011:
        	token = new TTkLessThanEquals(line, pos);
        	break;
        // TTkDivide at 0x0012 (18) is a separate class from TTkDiv at 0x0080 (128). Only the index
        // decides which of the two a lexeme becomes.
        case 0x0012:
        	token = new TTkDivide(line, pos);
        	break;
        // TTkMod and TTkNot at 0x0013 and 0x0014 keep their text, unlike the comparison tokens
        // just before them.
        case 0x0013:
        	token = new TTkMod(text, line, pos);
        	break;
        case 0x0014:
        	token = new TTkNot(text, line, pos);
        	break;
        // TTkPower at 0x0015 (21) is the last of the nine cases that drop text. TTkNeg at 0x0016,
        // which follows it, takes text again.
        case 0x0015:
        	token = new TTkPower(line, pos);
        	break;
        case 0x0016:
        	token = new TTkNeg(text, line, pos);
        	break;
        // Indices 0x0017 through 0x0028 (23 to 40) build the control-flow keyword tokens in
        // grammar order: TTkIf, TTkThen, TTkElsif, TTkElse and TTkEndIf; then TTkCase and
        // TTkEndCase; then TTkFor, TTkDo, TTkEndFor, TTkTo and TTkBy; then TTkWhile and
        // TTkEndWhile; then TTkRepeat, TTkUntil and TTkEndRepeat; and finally TTkExit.
        case 0x0017:
        	token = new TTkIf(text, line, pos);
        	break;
        case 0x0018:
        	token = new TTkThen(text, line, pos);
        	break;
        case 0x0019:
        	token = new TTkElsif(text, line, pos);
        	break;
        case 0x001A:
        	token = new TTkElse(text, line, pos);
        	break;
        case 0x001B:
        	token = new TTkEndIf(text, line, pos);
        	break;
        case 0x001C:
        	token = new TTkCase(text, line, pos);
        	break;
        case 0x001D:
        	token = new TTkEndCase(text, line, pos);
        	break;
        case 0x001E:
        	token = new TTkFor(text, line, pos);
        	break;
        case 0x001F:
        	token = new TTkDo(text, line, pos);
        	break;
        case 0x0020:
        	token = new TTkEndFor(text, line, pos);
        	break;
        case 0x0021:
        	token = new TTkTo(text, line, pos);
        	break;
        case 0x0022:
        	token = new TTkBy(text, line, pos);
        	break;
        case 0x0023:
        	token = new TTkWhile(text, line, pos);
        	break;
        case 0x0024:
        	token = new TTkEndWhile(text, line, pos);
        	break;
        case 0x0025:
        	token = new TTkRepeat(text, line, pos);
        	break;
        case 0x0026:
        	token = new TTkUntil(text, line, pos);
        	break;
        case 0x0027:
        	token = new TTkEndRepeat(text, line, pos);
        	break;
        case 0x0028:
        	token = new TTkExit(text, line, pos);
        	break;
        // Indices 0x0029 to 0x0035 build the variable-section tokens: TTkVar and TTkEndVar, the
        // qualifiers TTkReadWrite, TTkReadOnly, TTkRetain and TTkPersistent, the section kinds
        // from TTkVarInput to TTkVarGlobal, and TTkConstant. Related tokens lie outside this
        // block: TTkVarAccess at 0x0090, TTkVarConfig at 0x0095 and TTkNonRetain at 0x00A0.
        case 0x0029:
        	token = new TTkVar(text, line, pos);
        	break;
        case 0x002A:
        	token = new TTkEndVar(text, line, pos);
        	break;
        case 0x002B:
        	token = new TTkReadWrite(text, line, pos);
        	break;
        case 0x002C:
        	token = new TTkReadOnly(text, line, pos);
        	break;
        case 0x002D:
        	token = new TTkRetain(text, line, pos);
        	break;
        case 0x002E:
        	token = new TTkPersistent(text, line, pos);
        	break;
        case 0x002F:
        	token = new TTkVarInput(text, line, pos);
        	break;
        case 0x0030:
        	token = new TTkVarOutput(text, line, pos);
        	break;
        case 0x0031:
        	token = new TTkVarInOut(text, line, pos);
        	break;
        case 0x0032:
        	token = new TTkVarExternal(text, line, pos);
        	break;
        case 0x0033:
        	token = new TTkVarTemp(text, line, pos);
        	break;
        case 0x0034:
        	token = new TTkVarGlobal(text, line, pos);
        	break;
        case 0x0035:
        	token = new TTkConstant(text, line, pos);
        	break;
        // TTkREdge and TTkFEdge at 0x0036 and 0x0037 are followed by TTkAt and TTkAsterix.
        // TTkAsterix is a separate class from TTkMul at 0x007F.
        case 0x0036:
        	token = new TTkREdge(text, line, pos);
        	break;
        case 0x0037:
        	token = new TTkFEdge(text, line, pos);
        	break;
        case 0x0038:
        	token = new TTkAt(text, line, pos);
        	break;
        case 0x0039:
        	token = new TTkAsterix(text, line, pos);
        	break;
        // TTkStartType and TTkEndType at 0x003A and 0x003B use consecutive indices but, unlike the
        // pairs at the top, start on an even index. The odd/even pattern therefore does not hold
        // across the whole table.
        case 0x003A:
        	token = new TTkStartType(text, line, pos);
        	break;
        case 0x003B:
        	token = new TTkEndType(text, line, pos);
        	break;
        // TTkTrue and TTkFalse at 0x003C and 0x003D are separate from TTkBooleanLiteralValue at
        // 0x00BB, so three different indices produce boolean-related tokens of three different
        // classes.
        case 0x003C:
        	token = new TTkTrue(text, line, pos);
        	break;
        case 0x003D:
        	token = new TTkFalse(text, line, pos);
        	break;
        // Indices 0x003E through 0x0056 build the 25 elementary type-name tokens, from TTkBool to
        // TTkTime. TTkTimeOfDay and TTkTod (0x0050, 0x0051) are separate classes with separate
        // indices, and so are TTkDateAndTime and TTkDt (0x0052, 0x0053).
        case 0x003E:
        	token = new TTkBool(text, line, pos);
        	break;
        case 0x003F:
        	token = new TTkByte(text, line, pos);
        	break;
        case 0x0040:
        	token = new TTkWord(text, line, pos);
        	break;
        case 0x0041:
        	token = new TTkDword(text, line, pos);
        	break;
        case 0x0042:
        	token = new TTkLword(text, line, pos);
        	break;
        case 0x0043:
        	token = new TTkSint(text, line, pos);
        	break;
        case 0x0044:
        	token = new TTkInt(text, line, pos);
        	break;
        case 0x0045:
        	token = new TTkDint(text, line, pos);
        	break;
        case 0x0046:
        	token = new TTkLint(text, line, pos);
        	break;
        case 0x0047:
        	token = new TTkUsint(text, line, pos);
        	break;
        case 0x0048:
        	token = new TTkUint(text, line, pos);
        	break;
        case 0x0049:
        	token = new TTkUdint(text, line, pos);
        	break;
        case 0x004A:
        	token = new TTkUlint(text, line, pos);
        	break;
        case 0x004B:
        	token = new TTkReal(text, line, pos);
        	break;
        case 0x004C:
        	token = new TTkLreal(text, line, pos);
        	break;
        case 0x004D:
        	token = new TTkFixed(text, line, pos);
        	break;
        case 0x004E:
        	token = new TTkLfixed(text, line, pos);
        	break;
        case 0x004F:
        	token = new TTkDate(text, line, pos);
        	break;
        case 0x0050:
        	token = new TTkTimeOfDay(text, line, pos);
        	break;
        case 0x0051:
        	token = new TTkTod(text, line, pos);
        	break;
        case 0x0052:
        	token = new TTkDateAndTime(text, line, pos);
        	break;
        case 0x0053:
        	token = new TTkDt(text, line, pos);
        	break;
        // TTkString and TTkWstring at 0x0054 and 0x0055 have no TTkSafe counterpart in the block
        // that follows. That is why the safe block is two entries shorter than this one.
        case 0x0054:
        	token = new TTkString(text, line, pos);
        	break;
        case 0x0055:
        	token = new TTkWstring(text, line, pos);
        	break;
        case 0x0056:
        	token = new TTkTime(text, line, pos);
        	break;
        // Indices 0x0057 through 0x006D build 23 TTkSafe tokens in the same order as the plain
        // type names. For TTkBool through TTkDt the safe index equals the plain index plus 0x19;
        // for example, TTkBool 0x003E + 0x19 = 0x0057 gives TTkSafebool, and TTkDt 0x0053 + 0x19 =
        // 0x006C gives TTkSafedt. TTkTime 0x0056 maps to TTkSafetime 0x006D, an offset of only
        // 0x17, because the two string types are skipped.
        case 0x0057:
        	token = new TTkSafebool(text, line, pos);
        	break;
        case 0x0058:
        	token = new TTkSafebyte(text, line, pos);
        	break;
        case 0x0059:
        	token = new TTkSafeword(text, line, pos);
        	break;
        case 0x005A:
        	token = new TTkSafedword(text, line, pos);
        	break;
        case 0x005B:
        	token = new TTkSafelword(text, line, pos);
        	break;
        case 0x005C:
        	token = new TTkSafesint(text, line, pos);
        	break;
        case 0x005D:
        	token = new TTkSafeint(text, line, pos);
        	break;
        case 0x005E:
        	token = new TTkSafedint(text, line, pos);
        	break;
        case 0x005F:
        	token = new TTkSafelint(text, line, pos);
        	break;
        case 0x0060:
        	token = new TTkSafeusint(text, line, pos);
        	break;
        case 0x0061:
        	token = new TTkSafeuint(text, line, pos);
        	break;
        case 0x0062:
        	token = new TTkSafeudint(text, line, pos);
        	break;
        case 0x0063:
        	token = new TTkSafeulint(text, line, pos);
        	break;
        case 0x0064:
        	token = new TTkSafereal(text, line, pos);
        	break;
        case 0x0065:
        	token = new TTkSafelreal(text, line, pos);
        	break;
        case 0x0066:
        	token = new TTkSafefixed(text, line, pos);
        	break;
        case 0x0067:
        	token = new TTkSafelfixed(text, line, pos);
        	break;
        case 0x0068:
        	token = new TTkSafedate(text, line, pos);
        	break;
        case 0x0069:
        	token = new TTkSafetimeOfDay(text, line, pos);
        	break;
        case 0x006A:
        	token = new TTkSafetod(text, line, pos);
        	break;
        case 0x006B:
        	token = new TTkSafedateAndTime(text, line, pos);
        	break;
        case 0x006C:
        	token = new TTkSafedt(text, line, pos);
        	break;
        case 0x006D:
        	token = new TTkSafetime(text, line, pos);
        	break;
        // Indices 0x006E to 0x0071 build TTkArray, TTkOf, TTkStruct and TTkEndStruct. They are
        // kept apart from the type-name block above.
        case 0x006E:
        	token = new TTkArray(text, line, pos);
        	break;
        case 0x006F:
        	token = new TTkOf(text, line, pos);
        	break;
        case 0x0070:
        	token = new TTkStruct(text, line, pos);
        	break;
        case 0x0071:
        	token = new TTkEndStruct(text, line, pos);
        	break;
        // TTkIncompleteInputLoc and TTkIncompleteOutputLoc at 0x0072 and 0x0073 are built with
        // their text like every other case that accepts text. This method does no checking of the
        // lexeme's content.
        case 0x0072:
        	token = new TTkIncompleteInputLoc(text, line, pos);
        	break;
        case 0x0073:
        	token = new TTkIncompleteOutputLoc(text, line, pos);
        	break;
        // Indices 0x0074 through 0x008F (116 to 143) build 28 mnemonic tokens. Where a mnemonic
        // has suffixed variants they follow it directly: TTkLd/TTkLdn, TTkSt/TTkStn,
        // TTkCal/TTkCalc/TTkCalcn, TTkRet/TTkRetc/TTkRetcn and TTkJmp/TTkJmpc/TTkJmpcn.
        case 0x0074:
        	token = new TTkLd(text, line, pos);
        	break;
        case 0x0075:
        	token = new TTkLdn(text, line, pos);
        	break;
        case 0x0076:
        	token = new TTkSt(text, line, pos);
        	break;
        case 0x0077:
        	token = new TTkStn(text, line, pos);
        	break;
        case 0x0078:
        	token = new TTkR(text, line, pos);
        	break;
        case 0x0079:
        	token = new TTkS(text, line, pos);
        	break;
        case 0x007A:
        	token = new TTkAndn(text, line, pos);
        	break;
        case 0x007B:
        	token = new TTkOrn(text, line, pos);
        	break;
        case 0x007C:
        	token = new TTkXorn(text, line, pos);
        	break;
        // TTkAdd, TTkSub, TTkMul and TTkDiv at 0x007D to 0x0080 are distinct from TTkPlus
        // (0x00C3), TTkMinus (0x00C4), TTkAsterix (0x0039) and TTkDivide (0x0012). Producing one
        // where the other was meant yields a different class.
        case 0x007D:
        	token = new TTkAdd(text, line, pos);
        	break;
        case 0x007E:
        	token = new TTkSub(text, line, pos);
        	break;
        case 0x007F:
        	token = new TTkMul(text, line, pos);
        	break;
        case 0x0080:
        	token = new TTkDiv(text, line, pos);
        	break;
        // Indices 0x0081 to 0x0086 run in the order TTkGt, TTkGe, TTkEq, TTkLt, TTkLe, TTkNe. This
        // differs from the order of the comparison block at 0x000C, so one block's offsets cannot
        // be used to find entries in the other.
        case 0x0081:
        	token = new TTkGt(text, line, pos);
        	break;
        case 0x0082:
        	token = new TTkGe(text, line, pos);
        	break;
        case 0x0083:
        	token = new TTkEq(text, line, pos);
        	break;
        case 0x0084:
        	token = new TTkLt(text, line, pos);
        	break;
        case 0x0085:
        	token = new TTkLe(text, line, pos);
        	break;
        case 0x0086:
        	token = new TTkNe(text, line, pos);
        	break;
        case 0x0087:
        	token = new TTkCal(text, line, pos);
        	break;
        case 0x0088:
        	token = new TTkCalc(text, line, pos);
        	break;
        case 0x0089:
        	token = new TTkCalcn(text, line, pos);
        	break;
        case 0x008A:
        	token = new TTkRet(text, line, pos);
        	break;
        case 0x008B:
        	token = new TTkRetc(text, line, pos);
        	break;
        case 0x008C:
        	token = new TTkRetcn(text, line, pos);
        	break;
        case 0x008D:
        	token = new TTkJmp(text, line, pos);
        	break;
        case 0x008E:
        	token = new TTkJmpc(text, line, pos);
        	break;
        case 0x008F:
        	token = new TTkJmpcn(text, line, pos);
        	break;
        // Indices 0x0090 to 0x0095 build TTkVarAccess, then TTkStartConfiguration and
        // TTkEndConfiguration, TTkStartResource and TTkEndResource, and TTkVarConfig. These are
        // consecutive indices even though the two var tokens frame the start/end pairs.
        case 0x0090:
        	token = new TTkVarAccess(text, line, pos);
        	break;
        case 0x0091:
        	token = new TTkStartConfiguration(text, line, pos);
        	break;
        case 0x0092:
        	token = new TTkEndConfiguration(text, line, pos);
        	break;
        case 0x0093:
        	token = new TTkStartResource(text, line, pos);
        	break;
        case 0x0094:
        	token = new TTkEndResource(text, line, pos);
        	break;
        case 0x0095:
        	token = new TTkVarConfig(text, line, pos);
        	break;
        // Indices 0x0096 to 0x009F build TTkStartTask and the nine tokens after it: TTkSingle,
        // TTkInterval, TTkPriority, TTkWith, TTkRising, TTkFalling, TTkWdTime, TTkWdSensitivity
        // and TTkOn.
        case 0x0096:
        	token = new TTkStartTask(text, line, pos);
        	break;
        case 0x0097:
        	token = new TTkSingle(text, line, pos);
        	break;
        case 0x0098:
        	token = new TTkInterval(text, line, pos);
        	break;
        case 0x0099:
        	token = new TTkPriority(text, line, pos);
        	break;
        case 0x009A:
        	token = new TTkWith(text, line, pos);
        	break;
        case 0x009B:
        	token = new TTkRising(text, line, pos);
        	break;
        case 0x009C:
        	token = new TTkFalling(text, line, pos);
        	break;
        case 0x009D:
        	token = new TTkWdTime(text, line, pos);
        	break;
        case 0x009E:
        	token = new TTkWdSensitivity(text, line, pos);
        	break;
        case 0x009F:
        	token = new TTkOn(text, line, pos);
        	break;
        // TTkNonRetain sits alone at 0x00A0, well away from TTkRetain at 0x002D. Any search for
        // the retain-related tokens has to check both places.
        case 0x00A0:
        	token = new TTkNonRetain(text, line, pos);
        	break;
        // Indices 0x00A1 to 0x00A8 build TTkAction/TTkEndAction, TTkStep/TTkEndStep and
        // TTkTransition/TTkEndTransition, followed by TTkFrom and TTkInitialStep. TTkInitialStep
        // has no paired end token here.
        case 0x00A1:
        	token = new TTkAction(text, line, pos);
        	break;
        case 0x00A2:
        	token = new TTkEndAction(text, line, pos);
        	break;
        case 0x00A3:
        	token = new TTkStep(text, line, pos);
        	break;
        case 0x00A4:
        	token = new TTkEndStep(text, line, pos);
        	break;
        case 0x00A5:
        	token = new TTkTransition(text, line, pos);
        	break;
        case 0x00A6:
        	token = new TTkEndTransition(text, line, pos);
        	break;
        case 0x00A7:
        	token = new TTkFrom(text, line, pos);
        	break;
        case 0x00A8:
        	token = new TTkInitialStep(text, line, pos);
        	break;
        // Indices 0x00A9 to 0x00AC build TTkEn, TTkEno, TTkExtension and TTkEol, each with its
        // matched text.
        case 0x00A9:
        	token = new TTkEn(text, line, pos);
        	break;
        case 0x00AA:
        	token = new TTkEno(text, line, pos);
        	break;
        case 0x00AB:
        	token = new TTkExtension(text, line, pos);
        	break;
        case 0x00AC:
        	token = new TTkEol(text, line, pos);
        	break;
        // Indices 0x00AD to 0x00B0 build the four time and date literal tokens. They are separate
        // from the type-name tokens TTkTime, TTkTimeOfDay, TTkDate and TTkDateAndTime, so a type
        // name and a literal of that type never share a class.
        case 0x00AD:
        	token = new TTkTimeLiteral(text, line, pos);
        	break;
        case 0x00AE:
        	token = new TTkTimeOfDayLiteral(text, line, pos);
        	break;
        case 0x00AF:
        	token = new TTkDateLiteral(text, line, pos);
        	break;
        case 0x00B0:
        	token = new TTkDateAndTimeLiteral(text, line, pos);
        	break;
        // Indices 0x00B1 to 0x00B8 alternate a plain and a qualified integer literal. Odd indices
        // give TTkInteger, TTkBinaryInteger, TTkOctalInteger and TTkHexInteger; each even index
        // after them gives the qualified form, for example 0x00B3 for binary and 0x00B4 for
        // qualified binary.
        case 0x00B1:
        	token = new TTkInteger(text, line, pos);
        	break;
        case 0x00B2:
        	token = new TTkQualifiedSignedInteger(text, line, pos);
        	break;
        case 0x00B3:
        	token = new TTkBinaryInteger(text, line, pos);
        	break;
        case 0x00B4:
        	token = new TTkQualifiedBinaryInteger(text, line, pos);
        	break;
        case 0x00B5:
        	token = new TTkOctalInteger(text, line, pos);
        	break;
        case 0x00B6:
        	token = new TTkQualifiedOctalInteger(text, line, pos);
        	break;
        case 0x00B7:
        	token = new TTkHexInteger(text, line, pos);
        	break;
        case 0x00B8:
        	token = new TTkQualifiedHexInteger(text, line, pos);
        	break;
        // Here the qualified form comes first: TTkRealQualifiedLiteral at 0x00B9 precedes
        // TTkRealLiteral at 0x00BA, the reverse of the integer pairs above. The plain/qualified
        // order cannot be inferred from parity when cases are added.
        case 0x00B9:
        	token = new TTkRealQualifiedLiteral(text, line, pos);
        	break;
        case 0x00BA:
        	token = new TTkRealLiteral(text, line, pos);
        	break;
        case 0x00BB:
        	token = new TTkBooleanLiteralValue(text, line, pos);
        	break;
        // TTkFixedQualifiedLiteral at 0x00BC has no plain counterpart in this table. It ends the
        // literal block.
        case 0x00BC:
        	token = new TTkFixedQualifiedLiteral(text, line, pos);
        	break;
        // Indices 0x00BD through 0x00CD (189 to 205) build 17 punctuation tokens: TTkColon,
        // TTkAssign, TTkSemicolon, the round and square brackets, TTkDots, TTkPlus, TTkMinus,
        // TTkComma, TTkHash, TTkApostraphe, TTkQuote, TTkDollar, TTkPeriod and TTkUnderscore.
        // Unlike the comparison tokens near the top, all of them keep their text.
        case 0x00BD:
        	token = new TTkColon(text, line, pos);
        	break;
        case 0x00BE:
        	token = new TTkAssign(text, line, pos);
        	break;
        case 0x00BF:
        	token = new TTkSemicolon(text, line, pos);
        	break;
        case 0x00C0:
        	token = new TTkLParen(text, line, pos);
        	break;
        case 0x00C1:
        	token = new TTkRParen(text, line, pos);
        	break;
        case 0x00C2:
        	token = new TTkDots(text, line, pos);
        	break;
        case 0x00C3:
        	token = new TTkPlus(text, line, pos);
        	break;
        case 0x00C4:
        	token = new TTkMinus(text, line, pos);
        	break;
        case 0x00C5:
        	token = new TTkComma(text, line, pos);
        	break;
        case 0x00C6:
        	token = new TTkHash(text, line, pos);
        	break;
        case 0x00C7:
        	token = new TTkLsbracket(text, line, pos);
        	break;
        case 0x00C8:
        	token = new TTkRsbracket(text, line, pos);
        	break;
        case 0x00C9:
        	token = new TTkApostraphe(text, line, pos);
        	break;
        case 0x00CA:
        	token = new TTkQuote(text, line, pos);
        	break;
        case 0x00CB:
        	token = new TTkDollar(text, line, pos);
        	break;
        case 0x00CC:
        	token = new TTkPeriod(text, line, pos);
        	break;
        case 0x00CD:
        	token = new TTkUnderscore(text, line, pos);
        	break;
        // TTkIdentifier is 0x00CE (206). It is separate from TTkConvIdentifier at 0x00D1, with the
        // two character tokens TTkSingleByteCharacter and TTkDoubleByteCharacter in between.
        case 0x00CE:
        	token = new TTkIdentifier(text, line, pos);
        	break;
        case 0x00CF:
        	token = new TTkSingleByteCharacter(text, line, pos);
        	break;
        case 0x00D0:
        	token = new TTkDoubleByteCharacter(text, line, pos);
        	break;
        case 0x00D1:
        	token = new TTkConvIdentifier(text, line, pos);
        	break;
        // Indices 0x00D2 to 0x00D4 build TTkComment, TTkPragma and TTkIgnore. This method creates
        // them like any other token and does not drop them, so any filtering has to happen
        // wherever the returned tokens are used.
        case 0x00D2:
        	token = new TTkComment(text, line, pos);
        	break;
        case 0x00D3:
        	token = new TTkPragma(text, line, pos);
        	break;
        // 0x00D4 (212) is the highest index handled. A new token class would take 0x00D5 and needs
        // its own case, or it reaches the default branch.
        case 0x00D4:
        	token = new TTkIgnore(text, line, pos);
        	break;
        // Catches 0, every negative value and anything above 212. No token is built for these, and
        // the assignment to token is never reached.
        default:
        	// The line is written to standard output before the throw, so it appears even when the
        	// exception is caught. It does not include the index itself, which is carried only in
        	// the exception message.
        	System.out.println("TokenFactory.java: Unknown Token Index");
        	// The message embeds the index in decimal: passing 0x00D5 gives "Unknown Token
        	// Index(213) found", and passing -1 gives "Unknown Token Index(-1) found". This branch
        	// is why the method declares LexerException.
        	throw new LexerException("Unknown Token Index(" + tokenIndex +") found");
        }
        
        // Reached only after one of the 212 cases has assigned a newly constructed token, so the
        // value returned is never null.
        return token;
	}
}

/*
 * Turns a numeric token index from the lexer into the matching Token subclass from the node
 * package, carrying the scanned text and its line and column. All work happens in one static
 * switch, and nothing is kept between calls, so calls can come in any order and the factory needs
 * no instance. Indexes 1 through 229 each have a case, and several of them share a class: nine
 * different indexes all yield TTkIdentifier. Any index outside that range prints a message and
 * throws LexerException, so the caller gets either a new token or an exception, never null.
 */
package com.dravera.pas.hal.iec1131parsers.ld.lexer;

import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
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
 * This class creates an object of type Token. It is used by the lexer to
 * create a Token object from scanned text contents.
 */
public class TokenFactory {

	/**
	 * Creates a new Token object
	 * @return a token object
	 * @throws LexerException if the token index is unknown
	 */
	public static Token createToken(int tokenIndex, String text, int line, int pos) throws LexerException {
		// Starts as null only so it can be assigned once inside the switch. Every case in 1 to 229
		// assigns a newly constructed token, and the default case throws before reaching the
		// return, so the null start value never reaches a caller.
		Token tokenLine = null;
		// A switch on the int index picks one constructor per value. The text, line and pos
		// arguments are passed through as they are, with no checks here. A null or empty text, or
		// a negative line or pos, goes straight to the token constructor, and whatever it does
		// with them is what the caller gets.
		switch (tokenIndex)
		{
	      case 1: // TTokStartProgram
	         tokenLine = new TTkStartProgram(text, line, pos);
	         break;
	      case 2: // TTokEndProgram
	         tokenLine = new TTkEndProgram(text, line, pos);
	         break;
	      case 3: // TTokStartFb
	         tokenLine = new TTkStartFb(text, line, pos);
	         break;
	      case 4: // TTokEndFb
	         tokenLine = new TTkEndFb(text, line, pos);
	         break;
	      case 5: // TTokStartFunction
	         tokenLine = new TTkStartFunction(text, line, pos);
	         break;
	      case 6: // TTokEndFunction
	         tokenLine = new TTkEndFunction(text, line, pos);
	         break;
	      case 7: // TTokReturn
	         tokenLine = new TTkReturn(text, line, pos);
	         break;
	      // This constructor gets only line and pos, so the scanned text is not passed on for an
	      // arrow token. Cases 12 to 18 and case 21 do the same, while the other cases pass text
	      // as the first argument.
	      case 8: // TTokArrow
	         tokenLine = new TTkArrow(line, pos);
	         break;
	      // OR, XOR and AND (cases 9 to 11) get their own classes here. Their negated forms appear
	      // much later as cases 122 to 124, so keep both groups in mind when changing how the
	      // parser handles logical operators.
	      case 9: // TTokOr
	         tokenLine = new TTkOr(text, line, pos);
	         break;
	      case 10: // TTokXor
	         tokenLine = new TTkXor(text, line, pos);
	         break;
	      case 11: // TTokAnd
	         tokenLine = new TTkAnd(text, line, pos);
	         break;
	      // Cases 12 to 17 build the comparison tokens from line and pos alone. Cases 129 to 134
	      // build a second set of comparison classes (TTkGt, TTkGe, TTkEq, TTkLt, TTkLe, TTkNe)
	      // that do keep the text, so the two ranges give the parser different token types.
	      case 12: // TTokEquals
	         tokenLine = new TTkEquals(line, pos);
	         break;
	      case 13: // TTokNotEquals
	         tokenLine = new TTkNotEquals(line, pos);
	         break;
	      case 14: // TTokGreaterThan
	         tokenLine = new TTkGreaterThan(line, pos);
	         break;
	      case 15: // TTokLessThan
	         tokenLine = new TTkLessThan(line, pos);
	         break;
	      case 16: // TTokGreaterThanEquals
	         tokenLine = new TTkGreaterThanEquals(line, pos);
	         break;
	      case 17: // TTokLessThanEquals
	         tokenLine = new TTkLessThanEquals(line, pos);
	         break;
	      // Like the comparisons above, the divide token is built without the scanned text, so
	      // anything that reads this token's text cannot rely on it matching the input.
	      case 18: // TTokDivide
	         tokenLine = new TTkDivide(line, pos);
	         break;
	      // Index 19 is the first of several that produce TTkIdentifier. Indexes 125 to 128, 186,
	      // 187, 223 and 226 also do so. The index itself is not passed to the constructor, so
	      // once built, a token carries no record of which of these indexes produced it.
	      case 19: // TTokIdentifier
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      // NOT and NEG (cases 20 and 22) both keep their text. Power (case 21) sits between them
	      // and, like the comparison tokens, is built without text.
	      case 20: // TTokNot
	         tokenLine = new TTkNot(text, line, pos);
	         break;
	      case 21: // TTokPower
	         tokenLine = new TTkPower(line, pos);
	         break;
	      case 22: // TTokNeg
	         tokenLine = new TTkNeg(text, line, pos);
	         break;
	      // Cases 23 to 40 cover the structured statement keywords: IF/THEN/ELSIF/ELSE/END_IF,
	      // CASE, FOR/TO/BY/DO, WHILE, REPEAT/UNTIL and EXIT. Each one keeps its text, line and
	      // pos.
	      case 23: // TTokIf
	         tokenLine = new TTkIf(text, line, pos);
	         break;
	      case 24: // TTokThen
	         tokenLine = new TTkThen(text, line, pos);
	         break;
	      case 25: // TTokElsif
	         tokenLine = new TTkElsif(text, line, pos);
	         break;
	      case 26: // TTokElse
	         tokenLine = new TTkElse(text, line, pos);
	         break;
	      case 27: // TTokEndIf
	         tokenLine = new TTkEndIf(text, line, pos);
	         break;
	      case 28: // TTokCase
	         tokenLine = new TTkCase(text, line, pos);
	         break;
	      case 29: // TTokEndCase
	         tokenLine = new TTkEndCase(text, line, pos);
	         break;
	      // The FOR-loop tokens are not numbered in the order they appear in a FOR statement: DO
	      // (31) and END_FOR (32) come before TO (33) and BY (34). The index only picks a class
	      // and says nothing about grammar order.
	      case 30: // TTokFor
	         tokenLine = new TTkFor(text, line, pos);
	         break;
	      case 31: // TTokDo
	         tokenLine = new TTkDo(text, line, pos);
	         break;
	      case 32: // TTokEndFor
	         tokenLine = new TTkEndFor(text, line, pos);
	         break;
	      case 33: // TTokTo
	         tokenLine = new TTkTo(text, line, pos);
	         break;
	      case 34: // TTokBy
	         tokenLine = new TTkBy(text, line, pos);
	         break;
	      case 35: // TTokWhile
	         tokenLine = new TTkWhile(text, line, pos);
	         break;
	      case 36: // TTokEndWhile
	         tokenLine = new TTkEndWhile(text, line, pos);
	         break;
	      case 37: // TTokRepeat
	         tokenLine = new TTkRepeat(text, line, pos);
	         break;
	      case 38: // TTokUntil
	         tokenLine = new TTkUntil(text, line, pos);
	         break;
	      case 39: // TTokEndRepeat
	         tokenLine = new TTkEndRepeat(text, line, pos);
	         break;
	      case 40: // TTokExit
	         tokenLine = new TTkExit(text, line, pos);
	         break;
	      case 41: // TTokVar
	         tokenLine = new TTkVar(text, line, pos);
	         break;
	      case 42: // TTokEndVar
	         tokenLine = new TTkEndVar(text, line, pos);
	         break;
	      case 43: // TTokReadWrite
	         tokenLine = new TTkReadWrite(text, line, pos);
	         break;
	      case 44: // TTokReadOnly
	         tokenLine = new TTkReadOnly(text, line, pos);
	         break;
	      case 45: // TTokRetain
	         tokenLine = new TTkRetain(text, line, pos);
	         break;
	      case 46: // TTokPersistent
	         tokenLine = new TTkPersistent(text, line, pos);
	         break;
	      // The VAR_INPUT, VAR_OUTPUT, VAR_IN_OUT, VAR_EXTERNAL, VAR_TEMP and VAR_GLOBAL section
	      // tokens (47 to 52) each have a class of their own. VAR_ACCESS and VAR_CONFIG come much
	      // later, as cases 144 and 149.
	      case 47: // TTokVarInput
	         tokenLine = new TTkVarInput(text, line, pos);
	         break;
	      case 48: // TTokVarOutput
	         tokenLine = new TTkVarOutput(text, line, pos);
	         break;
	      case 49: // TTokVarInOut
	         tokenLine = new TTkVarInOut(text, line, pos);
	         break;
	      case 50: // TTokVarExternal
	         tokenLine = new TTkVarExternal(text, line, pos);
	         break;
	      case 51: // TTokVarTemp
	         tokenLine = new TTkVarTemp(text, line, pos);
	         break;
	      case 52: // TTokVarGlobal
	         tokenLine = new TTkVarGlobal(text, line, pos);
	         break;
	      case 53: // TTokConstant
	         tokenLine = new TTkConstant(text, line, pos);
	         break;
	      // Rising- and falling-edge qualifiers (54 and 55) are separate from the RISING and
	      // FALLING keywords built by cases 155 and 156. Those are different classes, so the
	      // parser treats them as different tokens.
	      case 54: // TTokREdge
	         tokenLine = new TTkREdge(text, line, pos);
	         break;
	      case 55: // TTokFEdge
	         tokenLine = new TTkFEdge(text, line, pos);
	         break;
	      // AT and the asterisk (56 and 57) both keep their text, unlike the operator tokens built
	      // from line and pos alone.
	      case 56: // TTokAt
	         tokenLine = new TTkAt(text, line, pos);
	         break;
	      case 57: // TTokAsterix
	         tokenLine = new TTkAsterix(text, line, pos);
	         break;
	      case 58: // TTokStartType
	         tokenLine = new TTkStartType(text, line, pos);
	         break;
	      case 59: // TTokEndType
	         tokenLine = new TTkEndType(text, line, pos);
	         break;
	      // TRUE and FALSE (60 and 61) get separate classes, while case 204 builds a third class,
	      // TTkBooleanLiteralValue. Which one a given input produces depends only on the index the
	      // lexer passes.
	      case 60: // TTokTrue
	         tokenLine = new TTkTrue(text, line, pos);
	         break;
	      case 61: // TTokFalse
	         tokenLine = new TTkFalse(text, line, pos);
	         break;
	      // Cases 62 to 86 create the elementary type-name tokens (bit strings, signed and
	      // unsigned integers, reals, fixed, date and time, and strings). Each has its own class,
	      // so the parser can tell every type name apart by token type.
	      case 62: // TTokBool
	         tokenLine = new TTkBool(text, line, pos);
	         break;
	      case 63: // TTokByte
	         tokenLine = new TTkByte(text, line, pos);
	         break;
	      case 64: // TTokWord
	         tokenLine = new TTkWord(text, line, pos);
	         break;
	      case 65: // TTokDword
	         tokenLine = new TTkDword(text, line, pos);
	         break;
	      case 66: // TTokLword
	         tokenLine = new TTkLword(text, line, pos);
	         break;
	      case 67: // TTokSint
	         tokenLine = new TTkSint(text, line, pos);
	         break;
	      case 68: // TTokInt
	         tokenLine = new TTkInt(text, line, pos);
	         break;
	      case 69: // TTokDint
	         tokenLine = new TTkDint(text, line, pos);
	         break;
	      case 70: // TTokLint
	         tokenLine = new TTkLint(text, line, pos);
	         break;
	      case 71: // TTokUsint
	         tokenLine = new TTkUsint(text, line, pos);
	         break;
	      case 72: // TTokUint
	         tokenLine = new TTkUint(text, line, pos);
	         break;
	      case 73: // TTokUdint
	         tokenLine = new TTkUdint(text, line, pos);
	         break;
	      case 74: // TTokUlint
	         tokenLine = new TTkUlint(text, line, pos);
	         break;
	      case 75: // TTokReal
	         tokenLine = new TTkReal(text, line, pos);
	         break;
	      case 76: // TTokLreal
	         tokenLine = new TTkLreal(text, line, pos);
	         break;
	      case 77: // TTokFixed
	         tokenLine = new TTkFixed(text, line, pos);
	         break;
	      case 78: // TTokLfixed
	         tokenLine = new TTkLfixed(text, line, pos);
	         break;
	      case 79: // TTokDate
	         tokenLine = new TTkDate(text, line, pos);
	         break;
	      // Cases 80 and 81 build TTkTimeOfDay and TTkTod, and cases 82 and 83 build
	      // TTkDateAndTime and TTkDt, so each pair gives two token types. Any rule that should
	      // accept both spellings has to match both classes.
	      case 80: // TTokTimeOfDay
	         tokenLine = new TTkTimeOfDay(text, line, pos);
	         break;
	      case 81: // TTokTod
	         tokenLine = new TTkTod(text, line, pos);
	         break;
	      case 82: // TTokDateAndTime
	         tokenLine = new TTkDateAndTime(text, line, pos);
	         break;
	      case 83: // TTokDt
	         tokenLine = new TTkDt(text, line, pos);
	         break;
	      case 84: // TTokString
	         tokenLine = new TTkString(text, line, pos);
	         break;
	      case 85: // TTokWstring
	         tokenLine = new TTkWstring(text, line, pos);
	         break;
	      case 86: // TTokTime
	         tokenLine = new TTkTime(text, line, pos);
	         break;
	      // Cases 87 to 109 mirror the elementary type names with a safe-prefixed class for each.
	      // Each index maps to exactly one class, with nothing shared between the plain and safe
	      // forms.
	      case 87: // TTokSafebool
	         tokenLine = new TTkSafebool(text, line, pos);
	         break;
	      case 88: // TTokSafebyte
	         tokenLine = new TTkSafebyte(text, line, pos);
	         break;
	      case 89: // TTokSafeword
	         tokenLine = new TTkSafeword(text, line, pos);
	         break;
	      case 90: // TTokSafedword
	         tokenLine = new TTkSafedword(text, line, pos);
	         break;
	      case 91: // TTokSafelword
	         tokenLine = new TTkSafelword(text, line, pos);
	         break;
	      case 92: // TTokSafesint
	         tokenLine = new TTkSafesint(text, line, pos);
	         break;
	      case 93: // TTokSafeint
	         tokenLine = new TTkSafeint(text, line, pos);
	         break;
	      case 94: // TTokSafedint
	         tokenLine = new TTkSafedint(text, line, pos);
	         break;
	      case 95: // TTokSafelint
	         tokenLine = new TTkSafelint(text, line, pos);
	         break;
	      case 96: // TTokSafeusint
	         tokenLine = new TTkSafeusint(text, line, pos);
	         break;
	      case 97: // TTokSafeuint
	         tokenLine = new TTkSafeuint(text, line, pos);
	         break;
	      case 98: // TTokSafeudint
	         tokenLine = new TTkSafeudint(text, line, pos);
	         break;
	      case 99: // TTokSafeulint
	         tokenLine = new TTkSafeulint(text, line, pos);
	         break;
	      case 100: // TTokSafereal
	         tokenLine = new TTkSafereal(text, line, pos);
	         break;
	      case 101: // TTokSafelreal
	         tokenLine = new TTkSafelreal(text, line, pos);
	         break;
	      case 102: // TTokSafefixed
	         tokenLine = new TTkSafefixed(text, line, pos);
	         break;
	      case 103: // TTokSafelfixed
	         tokenLine = new TTkSafelfixed(text, line, pos);
	         break;
	      case 104: // TTokSafedate
	         tokenLine = new TTkSafedate(text, line, pos);
	         break;
	      // The safe time-of-day and date-and-time tokens also come in pairs (105 and 106, 107 and
	      // 108), just like the plain pairs at 80/81 and 82/83.
	      case 105: // TTokSafetimeOfDay
	         tokenLine = new TTkSafetimeOfDay(text, line, pos);
	         break;
	      case 106: // TTokSafetod
	         tokenLine = new TTkSafetod(text, line, pos);
	         break;
	      case 107: // TTokSafedateAndTime
	         tokenLine = new TTkSafedateAndTime(text, line, pos);
	         break;
	      case 108: // TTokSafedt
	         tokenLine = new TTkSafedt(text, line, pos);
	         break;
	      case 109: // TTokSafetime
	         tokenLine = new TTkSafetime(text, line, pos);
	         break;
	      // ARRAY, OF, STRUCT and END_STRUCT (110 to 113) are the tokens for building derived
	      // types. They each keep their text.
	      case 110: // TTokArray
	         tokenLine = new TTkArray(text, line, pos);
	         break;
	      case 111: // TTokOf
	         tokenLine = new TTkOf(text, line, pos);
	         break;
	      case 112: // TTokStruct
	         tokenLine = new TTkStruct(text, line, pos);
	         break;
	      case 113: // TTokEndStruct
	         tokenLine = new TTkEndStruct(text, line, pos);
	         break;
	      // Cases 114 and 115 build the two incomplete-location tokens. The text is kept as
	      // scanned, so any detail a later stage needs from it has to be read from that text.
	      case 114: // TTokIncompleteInputLoc
	         tokenLine = new TTkIncompleteInputLoc(text, line, pos);
	         break;
	      case 115: // TTokIncompleteOutputLoc
	         tokenLine = new TTkIncompleteOutputLoc(text, line, pos);
	         break;
	      // Cases 116 to 124 build instruction-list operator tokens such as LD, ST, R and S, plus
	      // the negated forms. Indexes 120 and 121 build the single-letter classes TTkR and TTkS.
	      case 116: // TTokLd
	         tokenLine = new TTkLd(text, line, pos);
	         break;
	      case 117: // TTokLdn
	         tokenLine = new TTkLdn(text, line, pos);
	         break;
	      case 118: // TTokSt
	         tokenLine = new TTkSt(text, line, pos);
	         break;
	      case 119: // TTokStn
	         tokenLine = new TTkStn(text, line, pos);
	         break;
	      case 120: // TTokR
	         tokenLine = new TTkR(text, line, pos);
	         break;
	      case 121: // TTokS
	         tokenLine = new TTkS(text, line, pos);
	         break;
	      case 122: // TTokAndn
	         tokenLine = new TTkAndn(text, line, pos);
	         break;
	      case 123: // TTokOrn
	         tokenLine = new TTkOrn(text, line, pos);
	         break;
	      case 124: // TTokXorn
	         tokenLine = new TTkXorn(text, line, pos);
	         break;
	      // Cases 125 to 128 have no token name of their own here. Each builds a plain
	      // TTkIdentifier from the scanned text, so the parser sees them exactly like index 19.
	      case 125:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      case 126:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      case 127:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      case 128:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      // Cases 129 to 134 build the text-carrying comparison classes. Unlike cases 12 to 17,
	      // these constructors receive the scanned text.
	      case 129: // TTokGt
	         tokenLine = new TTkGt(text, line, pos);
	         break;
	      case 130: // TTokGe
	         tokenLine = new TTkGe(text, line, pos);
	         break;
	      case 131: // TTokEq
	         tokenLine = new TTkEq(text, line, pos);
	         break;
	      case 132: // TTokLt
	         tokenLine = new TTkLt(text, line, pos);
	         break;
	      case 133: // TTokLe
	         tokenLine = new TTkLe(text, line, pos);
	         break;
	      case 134: // TTokNe
	         tokenLine = new TTkNe(text, line, pos);
	         break;
	      // CAL, RET and JMP come in three forms each: plain, conditional (c) and
	      // conditional-negated (cn). They take the consecutive indexes 135 to 143, three per
	      // family.
	      case 135: // TTokCal
	         tokenLine = new TTkCal(text, line, pos);
	         break;
	      case 136: // TTokCalc
	         tokenLine = new TTkCalc(text, line, pos);
	         break;
	      case 137: // TTokCalcn
	         tokenLine = new TTkCalcn(text, line, pos);
	         break;
	      case 138: // TTokRet
	         tokenLine = new TTkRet(text, line, pos);
	         break;
	      case 139: // TTokRetc
	         tokenLine = new TTkRetc(text, line, pos);
	         break;
	      case 140: // TTokRetcn
	         tokenLine = new TTkRetcn(text, line, pos);
	         break;
	      case 141: // TTokJmp
	         tokenLine = new TTkJmp(text, line, pos);
	         break;
	      case 142: // TTokJmpc
	         tokenLine = new TTkJmpc(text, line, pos);
	         break;
	      case 143: // TTokJmpcn
	         tokenLine = new TTkJmpcn(text, line, pos);
	         break;
	      // VAR_ACCESS sits at 144, apart from the other VAR section keywords at 47 to 52. It
	      // keeps text, line and pos like the others.
	      case 144: // TTokVarAccess
	         tokenLine = new TTkVarAccess(text, line, pos);
	         break;
	      // Cases 145 to 160 build the configuration, resource and task keywords, along with the
	      // task attributes SINGLE, INTERVAL and PRIORITY, the WITH/ON keywords, the watchdog
	      // tokens and NON_RETAIN.
	      case 145: // TTokStartConfiguration
	         tokenLine = new TTkStartConfiguration(text, line, pos);
	         break;
	      case 146: // TTokEndConfiguration
	         tokenLine = new TTkEndConfiguration(text, line, pos);
	         break;
	      case 147: // TTokStartResource
	         tokenLine = new TTkStartResource(text, line, pos);
	         break;
	      case 148: // TTokEndResource
	         tokenLine = new TTkEndResource(text, line, pos);
	         break;
	      case 149: // TTokVarConfig
	         tokenLine = new TTkVarConfig(text, line, pos);
	         break;
	      case 150: // TTokStartTask
	         tokenLine = new TTkStartTask(text, line, pos);
	         break;
	      case 151: // TTokSingle
	         tokenLine = new TTkSingle(text, line, pos);
	         break;
	      case 152: // TTokInterval
	         tokenLine = new TTkInterval(text, line, pos);
	         break;
	      case 153: // TTokPriority
	         tokenLine = new TTkPriority(text, line, pos);
	         break;
	      case 154: // TTokWith
	         tokenLine = new TTkWith(text, line, pos);
	         break;
	      // RISING and FALLING here (155 and 156) are separate classes from the edge tokens built
	      // at 54 and 55, even if the scanned text looks alike.
	      case 155: // TTokRising
	         tokenLine = new TTkRising(text, line, pos);
	         break;
	      case 156: // TTokFalling
	         tokenLine = new TTkFalling(text, line, pos);
	         break;
	      case 157: // TTokWdTime
	         tokenLine = new TTkWdTime(text, line, pos);
	         break;
	      case 158: // TTokWdSensitivity
	         tokenLine = new TTkWdSensitivity(text, line, pos);
	         break;
	      case 159: // TTokOn
	         tokenLine = new TTkOn(text, line, pos);
	         break;
	      // NON_RETAIN (160) is a class of its own, separate from TTkRetain at case 45.
	      case 160: // TTokNonRetain
	         tokenLine = new TTkNonRetain(text, line, pos);
	         break;
	      // Cases 161 and 162 build the prime input and output tokens, keeping their text just
	      // like the incomplete-location tokens at 114 and 115.
	      case 161: // TTokPrimeInput
	         tokenLine = new TTkPrimeInput(text, line, pos);
	         break;
	      case 162: // TTokPrimeOutput
	         tokenLine = new TTkPrimeOutput(text, line, pos);
	         break;
	      // Cases 163 to 175 build the ladder contact and coil tokens. Contacts, coils and their
	      // transition and set/reset forms each get a separate class, so each graphic element
	      // reaches the parser as its own token type.
	      case 163: // TTokNoc
	         tokenLine = new TTkNoc(text, line, pos);
	         break;
	      case 164: // TTokNcc
	         tokenLine = new TTkNcc(text, line, pos);
	         break;
	      case 165: // TTokCoil
	         tokenLine = new TTkCoil(text, line, pos);
	         break;
	      // FUNC (166) sits among the coil tokens in the numbering, but it builds its own TTkFunc
	      // class rather than a coil class.
	      case 166: // TTokFunc
	         tokenLine = new TTkFunc(text, line, pos);
	         break;
	      case 167: // TTokNCoil
	         tokenLine = new TTkNCoil(text, line, pos);
	         break;
	      case 168: // TTokPr
	         tokenLine = new TTkPr(text, line, pos);
	         break;
	      case 169: // TTokGr
	         tokenLine = new TTkGr(text, line, pos);
	         break;
	      case 170: // TTokPtsc
	         tokenLine = new TTkPtsc(text, line, pos);
	         break;
	      case 171: // TTokNtsc
	         tokenLine = new TTkNtsc(text, line, pos);
	         break;
	      case 172: // TTokSCoil
	         tokenLine = new TTkSCoil(text, line, pos);
	         break;
	      case 173: // TTokRsCoil
	         tokenLine = new TTkRsCoil(text, line, pos);
	         break;
	      case 174: // TTokPtsCoil
	         tokenLine = new TTkPtsCoil(text, line, pos);
	         break;
	      case 175: // TTokNtsCoil
	         tokenLine = new TTkNtsCoil(text, line, pos);
	         break;
	      // Cases 176 and 177 mark the start and end of a rung. Like every case here, they only
	      // construct the token; this method does not check that rungs are balanced.
	      case 176: // TTokRung
	         tokenLine = new TTkRung(text, line, pos);
	         break;
	      case 177: // TTokEndRung
	         tokenLine = new TTkEndRung(text, line, pos);
	         break;
	      // Cases 178 to 185 build the step, transition and action block tokens, along with FROM
	      // and INITIAL_STEP.
	      case 178: // TTokAction
	         tokenLine = new TTkAction(text, line, pos);
	         break;
	      case 179: // TTokEndAction
	         tokenLine = new TTkEndAction(text, line, pos);
	         break;
	      case 180: // TTokStep
	         tokenLine = new TTkStep(text, line, pos);
	         break;
	      case 181: // TTokEndStep
	         tokenLine = new TTkEndStep(text, line, pos);
	         break;
	      case 182: // TTokTransition
	         tokenLine = new TTkTransition(text, line, pos);
	         break;
	      case 183: // TTokEndTransition
	         tokenLine = new TTkEndTransition(text, line, pos);
	         break;
	      case 184: // TTokFrom
	         tokenLine = new TTkFrom(text, line, pos);
	         break;
	      case 185: // TTokInitialStep
	         tokenLine = new TTkInitialStep(text, line, pos);
	         break;
	      // Indexes 186 and 187 also fall back to TTkIdentifier, so any text the lexer reports
	      // under them reaches the parser as an ordinary identifier.
	      case 186:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      case 187:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      // The extension and end-of-line tokens (188 and 189) both keep their text. Nothing here
	      // drops or merges end-of-line tokens; each one the lexer reports becomes its own TTkEol.
	      case 188: // TTokExtension
	         tokenLine = new TTkExtension(text, line, pos);
	         break;
	      case 189: // TTokEol
	         tokenLine = new TTkEol(text, line, pos);
	         break;
	      // Cases 190 to 205 build literal tokens. The scanned text is stored as a string and not
	      // turned into a number, date or time here, so any value conversion or range check for
	      // these literals happens outside this method.
	      case 190: // TTokTimeLiteral
	         tokenLine = new TTkTimeLiteral(text, line, pos);
	         break;
	      case 191: // TTokTimeOfDayLiteral
	         tokenLine = new TTkTimeOfDayLiteral(text, line, pos);
	         break;
	      case 192: // TTokDateLiteral
	         tokenLine = new TTkDateLiteral(text, line, pos);
	         break;
	      case 193: // TTokDateAndTimeLiteral
	         tokenLine = new TTkDateAndTimeLiteral(text, line, pos);
	         break;
	      // Plain, binary, octal and hex integers each have a plain class and a qualified class
	      // (194 to 201), one pair per base. A change to how one base is lexed may need both
	      // classes of its pair.
	      case 194: // TTokInteger
	         tokenLine = new TTkInteger(text, line, pos);
	         break;
	      case 195: // TTokQualifiedSignedInteger
	         tokenLine = new TTkQualifiedSignedInteger(text, line, pos);
	         break;
	      case 196: // TTokBinaryInteger
	         tokenLine = new TTkBinaryInteger(text, line, pos);
	         break;
	      case 197: // TTokQualifiedBinaryInteger
	         tokenLine = new TTkQualifiedBinaryInteger(text, line, pos);
	         break;
	      case 198: // TTokOctalInteger
	         tokenLine = new TTkOctalInteger(text, line, pos);
	         break;
	      case 199: // TTokQualifiedOctalInteger
	         tokenLine = new TTkQualifiedOctalInteger(text, line, pos);
	         break;
	      case 200: // TTokHexInteger
	         tokenLine = new TTkHexInteger(text, line, pos);
	         break;
	      case 201: // TTokQualifiedHexInteger
	         tokenLine = new TTkQualifiedHexInteger(text, line, pos);
	         break;
	      // The qualified real literal takes the lower index (202), ahead of the plain real
	      // literal (203), which is the opposite of the integer pairs just above, where the plain
	      // form comes first.
	      case 202: // TTokRealQualifiedLiteral
	         tokenLine = new TTkRealQualifiedLiteral(text, line, pos);
	         break;
	      case 203: // TTokRealLiteral
	         tokenLine = new TTkRealLiteral(text, line, pos);
	         break;
	      // TTkBooleanLiteralValue is separate from TTkTrue and TTkFalse at 60 and 61. The parser
	      // gets whichever class the lexer's index selects.
	      case 204: // TTokBooleanLiteralValue
	         tokenLine = new TTkBooleanLiteralValue(text, line, pos);
	         break;
	      case 205: // TTokFixedQualifiedLiteral
	         tokenLine = new TTkFixedQualifiedLiteral(text, line, pos);
	         break;
	      // Cases 206 to 222 build punctuation tokens. Unlike the operator tokens at 8, 12 to 18
	      // and 21, all of these keep their scanned text.
	      case 206: // TTokColon
	         tokenLine = new TTkColon(text, line, pos);
	         break;
	      case 207: // TTokAssign
	         tokenLine = new TTkAssign(text, line, pos);
	         break;
	      case 208: // TTokSemicolon
	         tokenLine = new TTkSemicolon(text, line, pos);
	         break;
	      // Parentheses and square brackets (209/210 and 216/217) are built one at a time. Whether
	      // they are balanced is not checked in this method.
	      case 209: // TTokLParen
	         tokenLine = new TTkLParen(text, line, pos);
	         break;
	      case 210: // TTokRParen
	         tokenLine = new TTkRParen(text, line, pos);
	         break;
	      case 211: // TTokDots
	         tokenLine = new TTkDots(text, line, pos);
	         break;
	      // Plus and minus (212 and 213) are single tokens here. Nothing in this method decides
	      // whether a minus is unary or binary; that is up to whatever reads the token stream.
	      case 212: // TTokPlus
	         tokenLine = new TTkPlus(text, line, pos);
	         break;
	      case 213: // TTokMinus
	         tokenLine = new TTkMinus(text, line, pos);
	         break;
	      case 214: // TTokComma
	         tokenLine = new TTkComma(text, line, pos);
	         break;
	      case 215: // TTokHash
	         tokenLine = new TTkHash(text, line, pos);
	         break;
	      case 216: // TTokLsbracket
	         tokenLine = new TTkLsbracket(text, line, pos);
	         break;
	      case 217: // TTokRsbracket
	         tokenLine = new TTkRsbracket(text, line, pos);
	         break;
	      // The class names TTkApostraphe and TTkAsterix are spelled as declared in the node
	      // package, and the imports and constructor calls must use those exact names.
	      case 218: // TTokApostraphe
	         tokenLine = new TTkApostraphe(text, line, pos);
	         break;
	      case 219: // TTokQuote
	         tokenLine = new TTkQuote(text, line, pos);
	         break;
	      case 220: // TTokDollar
	         tokenLine = new TTkDollar(text, line, pos);
	         break;
	      case 221: // TTokPeriod
	         tokenLine = new TTkPeriod(text, line, pos);
	         break;
	      case 222: // TTokUnderscore
	         tokenLine = new TTkUnderscore(text, line, pos);
	         break;
	      // Index 223 builds the same TTkIdentifier class as 19, so the parser cannot tell the two
	      // apart except through text and position.
	      case 223: // TTokIdentifier
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      // Cases 224 and 225 build the single-byte and double-byte character tokens, keeping the
	      // scanned text as it is.
	      case 224: // TTokSingleByteCharacter
	         tokenLine = new TTkSingleByteCharacter(text, line, pos);
	         break;
	      case 225: // TTokDoubleByteCharacter
	         tokenLine = new TTkDoubleByteCharacter(text, line, pos);
	         break;
	      // Index 226 is the last of the indexes that map to TTkIdentifier.
	      case 226:
	         tokenLine = new TTkIdentifier(text, line, pos);
	         break;
	      case 227: // TTokComment
	         tokenLine = new TTkComment(text, line, pos);
	         break;
	      case 228: // TTokPragma
	         tokenLine = new TTkPragma(text, line, pos);
	         break;
	      case 229: // TTokIgnore
	         tokenLine = new TTkIgnore(text, line, pos);
	         break;
			// Reached for any index below 1 or above 229, including zero and negative values,
			// since the cases cover 1 to 229 with no gaps.
			default:
				// The message goes to standard output before the exception is thrown, so it prints
				// even if a caller catches the LexerException.
				System.out.println("TokenFactory.java: Unknown Token Index");
				// The message includes the bad index. Example trace: an index of 230 throws a
				// LexerException with the message "Unknown Token Index(230) found", and no token
				// is returned.
				throw new LexerException("Unknown Token Index(" + tokenIndex + ") found");
		}
		// Only reached through one of the 229 cases, each of which has just assigned a new token,
		// so the value returned is never null.
		return tokenLine;
	}
}

/*
 * Turns an integer token code, plus the matched text and a line and position, into a new instance
 * of the matching token node class, using a single static switch in TokenFactory.createToken.
 * Codes 1 through 210 each select exactly one class. Any other code prints a message to standard
 * output and throws a LexerException that carries the code. The factory keeps no state, so calls
 * do not depend on one another and may come in any order. Most constructors get the text, line and
 * position unchanged, but codes 8, 12 to 18 and 21 build their classes from line and position
 * alone and drop the text.
 */
package com.dravera.pas.hal.iec1131parsers.sfc.parser;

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
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvergent;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivergent;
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
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;

/**
 * Has no fields and only the one static method, so callers use it without creating an instance.
 * The numbering inside its switch is the whole contract between whatever supplies token codes and
 * the node classes those codes produce.
 */
public class TokenFactory {

	/**
	 * Builds one token for the given code. a_strText, a_nLine and a_nPos are forwarded exactly as
	 * received, with no checks here, so their allowed ranges and nullness are whatever the chosen
	 * constructor accepts. Example: createToken(207, "Count", 4, 12) returns a TTkIdentifier built
	 * from "Count", 4 and 12. createToken(0, "x", 1, 1) instead throws a LexerException whose
	 * message is Unknown Token Index(0) found.
	 */
	public static Token createToken(int a_nTokenType, String a_strText, int a_nLine, int a_nPos) throws LexerException {
		// Starts as null only so the variable is definitely assigned for the compiler; every case
		// below overwrites it before the return is reached, so null never escapes this method.
		Token token = null;
		// Matches on the exact code. The cases cover the contiguous range 1 to 210 with one class
		// per code, so the caller and this switch must use the same numbering; renumbering a
		// single case silently swaps which class the caller receives, with no error.
		switch (a_nTokenType) {
		case 1:
			token = new TTkStartProgram(a_strText, a_nLine, a_nPos);
			// Every case ends in break. Without it, Java would fall through into the next case and
			// token would be overwritten by the next constructor; for example, code 1 would come
			// back as a TTkEndProgram instead of a TTkStartProgram.
			break;
		case 2:
			token = new TTkEndProgram(a_strText, a_nLine, a_nPos);
			break;
		case 3:
			token = new TTkStartFb(a_strText, a_nLine, a_nPos);
			break;
		case 4:
			token = new TTkEndFb(a_strText, a_nLine, a_nPos);
			break;
		case 5:
			token = new TTkStartFunction(a_strText, a_nLine, a_nPos);
			break;
		case 6:
			token = new TTkEndFunction(a_strText, a_nLine, a_nPos);
			break;
		case 7:
			token = new TTkReturn(a_strText, a_nLine, a_nPos);
			break;
		// Code 8 uses a two-argument constructor, so the matched text is not handed to TTkArrow;
		// only the line and position reach the token.
		case 8:
			token = new TTkArrow(a_nLine, a_nPos);
			break;
		case 9:
			token = new TTkOr(a_strText, a_nLine, a_nPos);
			break;
		case 10:
			token = new TTkXor(a_strText, a_nLine, a_nPos);
			break;
		case 11:
			token = new TTkAnd(a_strText, a_nLine, a_nPos);
			break;
		// Codes 12 to 18 also use the two-argument form, so TTkEquals, TTkNotEquals,
		// TTkGreaterThan, TTkLessThan, TTkGreaterThanEquals, TTkLessThanEquals and TTkDivide
		// receive no text from this method, even though a_strText is still a parameter.
		case 12:
			token = new TTkEquals(a_nLine, a_nPos);
			break;
		case 13:
			token = new TTkNotEquals(a_nLine, a_nPos);
			break;
		case 14:
			token = new TTkGreaterThan(a_nLine, a_nPos);
			break;
		case 15:
			token = new TTkLessThan(a_nLine, a_nPos);
			break;
		case 16:
			token = new TTkGreaterThanEquals(a_nLine, a_nPos);
			break;
		case 17:
			token = new TTkLessThanEquals(a_nLine, a_nPos);
			break;
		case 18:
			token = new TTkDivide(a_nLine, a_nPos);
			break;
		// Code 19 returns to the three-argument form, so TTkMod gets the text, and so does TTkNot
		// at 20; from the caller's side nothing changes, since createToken has the same signature
		// for every code.
		case 19:
			token = new TTkMod(a_strText, a_nLine, a_nPos);
			break;
		case 20:
			token = new TTkNot(a_strText, a_nLine, a_nPos);
			break;
		// Code 21 sits between the text-carrying codes 20 and 22 but drops its text like codes 12
		// to 18; for createToken(21, s, 9, 3) the TTkPower receives only 9 and 3, and s is
		// discarded.
		case 21:
			token = new TTkPower(a_nLine, a_nPos);
			break;
		case 22:
			token = new TTkNeg(a_strText, a_nLine, a_nPos);
			break;
		// Codes 23 to 40 select TTkIf through TTkExit in order, each with the three-argument form,
		// so the node gets exactly the string passed in; createToken(23, "if", 2, 1) builds a
		// TTkIf from "if", 2 and 1.
		case 23:
			token = new TTkIf(a_strText, a_nLine, a_nPos);
			break;
		case 24:
			token = new TTkThen(a_strText, a_nLine, a_nPos);
			break;
		case 25:
			token = new TTkElsif(a_strText, a_nLine, a_nPos);
			break;
		case 26:
			token = new TTkElse(a_strText, a_nLine, a_nPos);
			break;
		case 27:
			token = new TTkEndIf(a_strText, a_nLine, a_nPos);
			break;
		case 28:
			token = new TTkCase(a_strText, a_nLine, a_nPos);
			break;
		case 29:
			token = new TTkEndCase(a_strText, a_nLine, a_nPos);
			break;
		case 30:
			token = new TTkFor(a_strText, a_nLine, a_nPos);
			break;
		case 31:
			token = new TTkDo(a_strText, a_nLine, a_nPos);
			break;
		case 32:
			token = new TTkEndFor(a_strText, a_nLine, a_nPos);
			break;
		case 33:
			token = new TTkTo(a_strText, a_nLine, a_nPos);
			break;
		case 34:
			token = new TTkBy(a_strText, a_nLine, a_nPos);
			break;
		case 35:
			token = new TTkWhile(a_strText, a_nLine, a_nPos);
			break;
		case 36:
			token = new TTkEndWhile(a_strText, a_nLine, a_nPos);
			break;
		case 37:
			token = new TTkRepeat(a_strText, a_nLine, a_nPos);
			break;
		case 38:
			token = new TTkUntil(a_strText, a_nLine, a_nPos);
			break;
		case 39:
			token = new TTkEndRepeat(a_strText, a_nLine, a_nPos);
			break;
		case 40:
			token = new TTkExit(a_strText, a_nLine, a_nPos);
			break;
		// Codes 41 to 53 build TTkVar through TTkConstant. TTkEndVar at 42 is a separate class
		// from TTkEndType at 59 and TTkEndStruct at 113, so these tokens differ in class, not only
		// in their text.
		case 41:
			token = new TTkVar(a_strText, a_nLine, a_nPos);
			break;
		case 42:
			token = new TTkEndVar(a_strText, a_nLine, a_nPos);
			break;
		case 43:
			token = new TTkReadWrite(a_strText, a_nLine, a_nPos);
			break;
		case 44:
			token = new TTkReadOnly(a_strText, a_nLine, a_nPos);
			break;
		case 45:
			token = new TTkRetain(a_strText, a_nLine, a_nPos);
			break;
		case 46:
			token = new TTkPersistent(a_strText, a_nLine, a_nPos);
			break;
		case 47:
			token = new TTkVarInput(a_strText, a_nLine, a_nPos);
			break;
		case 48:
			token = new TTkVarOutput(a_strText, a_nLine, a_nPos);
			break;
		case 49:
			token = new TTkVarInOut(a_strText, a_nLine, a_nPos);
			break;
		case 50:
			token = new TTkVarExternal(a_strText, a_nLine, a_nPos);
			break;
		case 51:
			token = new TTkVarTemp(a_strText, a_nLine, a_nPos);
			break;
		case 52:
			token = new TTkVarGlobal(a_strText, a_nLine, a_nPos);
			break;
		case 53:
			token = new TTkConstant(a_strText, a_nLine, a_nPos);
			break;
		// Codes 54 and 55 build TTkREdge and TTkFEdge, which are distinct classes from TTkRising
		// at 155 and TTkFalling at 156; passing the code of the wrong member of either pair
		// changes the node class without any error here.
		case 54:
			token = new TTkREdge(a_strText, a_nLine, a_nPos);
			break;
		case 55:
			token = new TTkFEdge(a_strText, a_nLine, a_nPos);
			break;
		case 56:
			token = new TTkAt(a_strText, a_nLine, a_nPos);
			break;
		case 57:
			token = new TTkAsterix(a_strText, a_nLine, a_nPos);
			break;
		case 58:
			token = new TTkStartType(a_strText, a_nLine, a_nPos);
			break;
		case 59:
			token = new TTkEndType(a_strText, a_nLine, a_nPos);
			break;
		// Codes 60 and 61 give TTkTrue and TTkFalse, which are separate from code 188 and its
		// TTkBooleanLiteralValue, so the same text can yield any of three classes depending only
		// on the code supplied.
		case 60:
			token = new TTkTrue(a_strText, a_nLine, a_nPos);
			break;
		case 61:
			token = new TTkFalse(a_strText, a_nLine, a_nPos);
			break;
		// Codes 62 to 86 build TTkBool through TTkTime in sequence. Every integer from 1 to 210
		// already has a case, so a new class can only be added by appending a code above 210 or by
		// renumbering existing cases and every caller along with them.
		case 62:
			token = new TTkBool(a_strText, a_nLine, a_nPos);
			break;
		case 63:
			token = new TTkByte(a_strText, a_nLine, a_nPos);
			break;
		case 64:
			token = new TTkWord(a_strText, a_nLine, a_nPos);
			break;
		case 65:
			token = new TTkDword(a_strText, a_nLine, a_nPos);
			break;
		case 66:
			token = new TTkLword(a_strText, a_nLine, a_nPos);
			break;
		case 67:
			token = new TTkSint(a_strText, a_nLine, a_nPos);
			break;
		case 68:
			token = new TTkInt(a_strText, a_nLine, a_nPos);
			break;
		case 69:
			token = new TTkDint(a_strText, a_nLine, a_nPos);
			break;
		case 70:
			token = new TTkLint(a_strText, a_nLine, a_nPos);
			break;
		case 71:
			token = new TTkUsint(a_strText, a_nLine, a_nPos);
			break;
		case 72:
			token = new TTkUint(a_strText, a_nLine, a_nPos);
			break;
		case 73:
			token = new TTkUdint(a_strText, a_nLine, a_nPos);
			break;
		case 74:
			token = new TTkUlint(a_strText, a_nLine, a_nPos);
			break;
		case 75:
			token = new TTkReal(a_strText, a_nLine, a_nPos);
			break;
		case 76:
			token = new TTkLreal(a_strText, a_nLine, a_nPos);
			break;
		case 77:
			token = new TTkFixed(a_strText, a_nLine, a_nPos);
			break;
		case 78:
			token = new TTkLfixed(a_strText, a_nLine, a_nPos);
			break;
		case 79:
			token = new TTkDate(a_strText, a_nLine, a_nPos);
			break;
		// Code 80 builds TTkTimeOfDay and code 81 builds TTkTod as two separate classes, so only
		// the code decides which one results; codes 82 and 83 split TTkDateAndTime and TTkDt the
		// same way.
		case 80:
			token = new TTkTimeOfDay(a_strText, a_nLine, a_nPos);
			break;
		case 81:
			token = new TTkTod(a_strText, a_nLine, a_nPos);
			break;
		case 82:
			token = new TTkDateAndTime(a_strText, a_nLine, a_nPos);
			break;
		case 83:
			token = new TTkDt(a_strText, a_nLine, a_nPos);
			break;
		case 84:
			token = new TTkString(a_strText, a_nLine, a_nPos);
			break;
		case 85:
			token = new TTkWstring(a_strText, a_nLine, a_nPos);
			break;
		case 86:
			token = new TTkTime(a_strText, a_nLine, a_nPos);
			break;
		// Codes 87 to 109 build the TTkSafe classes in the same order as codes 62 to 86, except
		// that TTkString and TTkWstring at 84 and 85 have no counterpart. Code 62 gives TTkBool
		// and 87 gives TTkSafebool, an offset of 25 that holds through 83 and 108. TTkTime at 86
		// pairs with TTkSafetime at 109, an offset of 23.
		case 87:
			token = new TTkSafebool(a_strText, a_nLine, a_nPos);
			break;
		case 88:
			token = new TTkSafebyte(a_strText, a_nLine, a_nPos);
			break;
		case 89:
			token = new TTkSafeword(a_strText, a_nLine, a_nPos);
			break;
		case 90:
			token = new TTkSafedword(a_strText, a_nLine, a_nPos);
			break;
		case 91:
			token = new TTkSafelword(a_strText, a_nLine, a_nPos);
			break;
		case 92:
			token = new TTkSafesint(a_strText, a_nLine, a_nPos);
			break;
		case 93:
			token = new TTkSafeint(a_strText, a_nLine, a_nPos);
			break;
		case 94:
			token = new TTkSafedint(a_strText, a_nLine, a_nPos);
			break;
		case 95:
			token = new TTkSafelint(a_strText, a_nLine, a_nPos);
			break;
		case 96:
			token = new TTkSafeusint(a_strText, a_nLine, a_nPos);
			break;
		case 97:
			token = new TTkSafeuint(a_strText, a_nLine, a_nPos);
			break;
		case 98:
			token = new TTkSafeudint(a_strText, a_nLine, a_nPos);
			break;
		case 99:
			token = new TTkSafeulint(a_strText, a_nLine, a_nPos);
			break;
		case 100:
			token = new TTkSafereal(a_strText, a_nLine, a_nPos);
			break;
		case 101:
			token = new TTkSafelreal(a_strText, a_nLine, a_nPos);
			break;
		case 102:
			token = new TTkSafefixed(a_strText, a_nLine, a_nPos);
			break;
		case 103:
			token = new TTkSafelfixed(a_strText, a_nLine, a_nPos);
			break;
		case 104:
			token = new TTkSafedate(a_strText, a_nLine, a_nPos);
			break;
		case 105:
			token = new TTkSafetimeOfDay(a_strText, a_nLine, a_nPos);
			break;
		case 106:
			token = new TTkSafetod(a_strText, a_nLine, a_nPos);
			break;
		case 107:
			token = new TTkSafedateAndTime(a_strText, a_nLine, a_nPos);
			break;
		case 108:
			token = new TTkSafedt(a_strText, a_nLine, a_nPos);
			break;
		case 109:
			token = new TTkSafetime(a_strText, a_nLine, a_nPos);
			break;
		// Codes 110 to 115 build TTkArray through TTkIncompleteOutputLoc, one class each with the
		// text passed on unchanged; TTkEndStruct at 113 is the closing class paired with nothing
		// else in this range.
		case 110:
			token = new TTkArray(a_strText, a_nLine, a_nPos);
			break;
		case 111:
			token = new TTkOf(a_strText, a_nLine, a_nPos);
			break;
		case 112:
			token = new TTkStruct(a_strText, a_nLine, a_nPos);
			break;
		case 113:
			token = new TTkEndStruct(a_strText, a_nLine, a_nPos);
			break;
		case 114:
			token = new TTkIncompleteInputLoc(a_strText, a_nLine, a_nPos);
			break;
		case 115:
			token = new TTkIncompleteOutputLoc(a_strText, a_nLine, a_nPos);
			break;
		// Codes 116 to 143 build TTkLd through TTkJmpcn. Several sit beside similar classes
		// elsewhere: TTkAndn at 122 and TTkAnd at 11, TTkOrn at 123 and TTkOr at 9, TTkXorn at 124
		// and TTkXor at 10. Each member of such a pair needs its own code.
		case 116:
			token = new TTkLd(a_strText, a_nLine, a_nPos);
			break;
		case 117:
			token = new TTkLdn(a_strText, a_nLine, a_nPos);
			break;
		case 118:
			token = new TTkSt(a_strText, a_nLine, a_nPos);
			break;
		case 119:
			token = new TTkStn(a_strText, a_nLine, a_nPos);
			break;
		case 120:
			token = new TTkR(a_strText, a_nLine, a_nPos);
			break;
		case 121:
			token = new TTkS(a_strText, a_nLine, a_nPos);
			break;
		case 122:
			token = new TTkAndn(a_strText, a_nLine, a_nPos);
			break;
		case 123:
			token = new TTkOrn(a_strText, a_nLine, a_nPos);
			break;
		case 124:
			token = new TTkXorn(a_strText, a_nLine, a_nPos);
			break;
		case 125:
			token = new TTkAdd(a_strText, a_nLine, a_nPos);
			break;
		case 126:
			token = new TTkSub(a_strText, a_nLine, a_nPos);
			break;
		case 127:
			token = new TTkMul(a_strText, a_nLine, a_nPos);
			break;
		// Code 128 gives TTkDiv with its text, while code 18 gives TTkDivide without it. Likewise
		// TTkGt, TTkGe, TTkEq, TTkLt, TTkLe and TTkNe at 129 to 134 keep their text, whereas the
		// two-argument classes at 12 to 17 do not.
		case 128:
			token = new TTkDiv(a_strText, a_nLine, a_nPos);
			break;
		case 129:
			token = new TTkGt(a_strText, a_nLine, a_nPos);
			break;
		case 130:
			token = new TTkGe(a_strText, a_nLine, a_nPos);
			break;
		case 131:
			token = new TTkEq(a_strText, a_nLine, a_nPos);
			break;
		case 132:
			token = new TTkLt(a_strText, a_nLine, a_nPos);
			break;
		case 133:
			token = new TTkLe(a_strText, a_nLine, a_nPos);
			break;
		case 134:
			token = new TTkNe(a_strText, a_nLine, a_nPos);
			break;
		case 135:
			token = new TTkCal(a_strText, a_nLine, a_nPos);
			break;
		case 136:
			token = new TTkCalc(a_strText, a_nLine, a_nPos);
			break;
		case 137:
			token = new TTkCalcn(a_strText, a_nLine, a_nPos);
			break;
		case 138:
			token = new TTkRet(a_strText, a_nLine, a_nPos);
			break;
		case 139:
			token = new TTkRetc(a_strText, a_nLine, a_nPos);
			break;
		case 140:
			token = new TTkRetcn(a_strText, a_nLine, a_nPos);
			break;
		case 141:
			token = new TTkJmp(a_strText, a_nLine, a_nPos);
			break;
		case 142:
			token = new TTkJmpc(a_strText, a_nLine, a_nPos);
			break;
		case 143:
			token = new TTkJmpcn(a_strText, a_nLine, a_nPos);
			break;
		// Code 144 builds TTkVarAccess, apart from the other TTkVar classes at 47 to 52 and
		// TTkVarConfig at 149; the lookup is by exact code, with no grouping by class name.
		case 144:
			token = new TTkVarAccess(a_strText, a_nLine, a_nPos);
			break;
		// Codes 145 to 160 build TTkStartConfiguration through TTkNonRetain; TTkNonRetain at 160
		// is a different class from TTkRetain at 45, so the two are told apart only by their
		// codes.
		case 145:
			token = new TTkStartConfiguration(a_strText, a_nLine, a_nPos);
			break;
		case 146:
			token = new TTkEndConfiguration(a_strText, a_nLine, a_nPos);
			break;
		case 147:
			token = new TTkStartResource(a_strText, a_nLine, a_nPos);
			break;
		case 148:
			token = new TTkEndResource(a_strText, a_nLine, a_nPos);
			break;
		case 149:
			token = new TTkVarConfig(a_strText, a_nLine, a_nPos);
			break;
		case 150:
			token = new TTkStartTask(a_strText, a_nLine, a_nPos);
			break;
		case 151:
			token = new TTkSingle(a_strText, a_nLine, a_nPos);
			break;
		case 152:
			token = new TTkInterval(a_strText, a_nLine, a_nPos);
			break;
		case 153:
			token = new TTkPriority(a_strText, a_nLine, a_nPos);
			break;
		case 154:
			token = new TTkWith(a_strText, a_nLine, a_nPos);
			break;
		case 155:
			token = new TTkRising(a_strText, a_nLine, a_nPos);
			break;
		case 156:
			token = new TTkFalling(a_strText, a_nLine, a_nPos);
			break;
		case 157:
			token = new TTkWdTime(a_strText, a_nLine, a_nPos);
			break;
		case 158:
			token = new TTkWdSensitivity(a_strText, a_nLine, a_nPos);
			break;
		case 159:
			token = new TTkOn(a_strText, a_nLine, a_nPos);
			break;
		case 160:
			token = new TTkNonRetain(a_strText, a_nLine, a_nPos);
			break;
		// Codes 161 to 170 build TTkAction through TTkConvergent, again one class per code with
		// the text forwarded. TTkStep at 163 and TTkInitialStep at 168 are distinct classes, so
		// the code alone picks which one results.
		case 161:
			token = new TTkAction(a_strText, a_nLine, a_nPos);
			break;
		case 162:
			token = new TTkEndAction(a_strText, a_nLine, a_nPos);
			break;
		case 163:
			token = new TTkStep(a_strText, a_nLine, a_nPos);
			break;
		case 164:
			token = new TTkEndStep(a_strText, a_nLine, a_nPos);
			break;
		case 165:
			token = new TTkTransition(a_strText, a_nLine, a_nPos);
			break;
		case 166:
			token = new TTkEndTransition(a_strText, a_nLine, a_nPos);
			break;
		case 167:
			token = new TTkFrom(a_strText, a_nLine, a_nPos);
			break;
		case 168:
			token = new TTkInitialStep(a_strText, a_nLine, a_nPos);
			break;
		case 169:
			token = new TTkDivergent(a_strText, a_nLine, a_nPos);
			break;
		case 170:
			token = new TTkConvergent(a_strText, a_nLine, a_nPos);
			break;
		// Codes 171 and 172 give TTkEn and TTkEno as two classes, and 173 gives TTkExtension. Like
		// every three-argument case, these receive text, line and position in the same order as
		// createToken's own parameters.
		case 171:
			token = new TTkEn(a_strText, a_nLine, a_nPos);
			break;
		case 172:
			token = new TTkEno(a_strText, a_nLine, a_nPos);
			break;
		case 173:
			token = new TTkExtension(a_strText, a_nLine, a_nPos);
			break;
		// Codes 174 to 189 build the literal classes. The text is forwarded unchanged, so any
		// value it contains is left to the node class or a later stage; this method does no
		// conversion or range check.
		case 174:
			token = new TTkTimeLiteral(a_strText, a_nLine, a_nPos);
			break;
		case 175:
			token = new TTkTimeOfDayLiteral(a_strText, a_nLine, a_nPos);
			break;
		case 176:
			token = new TTkDateLiteral(a_strText, a_nLine, a_nPos);
			break;
		case 177:
			token = new TTkDateAndTimeLiteral(a_strText, a_nLine, a_nPos);
			break;
		// From 178 to 185 the plain form takes the even code and the qualified form the next odd
		// one: 178 TTkInteger and 179 TTkQualifiedSignedInteger, 180 and 181 for binary, 182 and
		// 183 for octal, 184 TTkHexInteger and 185 TTkQualifiedHexInteger.
		case 178:
			token = new TTkInteger(a_strText, a_nLine, a_nPos);
			break;
		case 179:
			token = new TTkQualifiedSignedInteger(a_strText, a_nLine, a_nPos);
			break;
		case 180:
			token = new TTkBinaryInteger(a_strText, a_nLine, a_nPos);
			break;
		case 181:
			token = new TTkQualifiedBinaryInteger(a_strText, a_nLine, a_nPos);
			break;
		case 182:
			token = new TTkOctalInteger(a_strText, a_nLine, a_nPos);
			break;
		case 183:
			token = new TTkQualifiedOctalInteger(a_strText, a_nLine, a_nPos);
			break;
		case 184:
			token = new TTkHexInteger(a_strText, a_nLine, a_nPos);
			break;
		case 185:
			token = new TTkQualifiedHexInteger(a_strText, a_nLine, a_nPos);
			break;
		// Here the order flips: 186 is TTkRealQualifiedLiteral and 187 TTkRealLiteral, so the
		// even-plain, odd-qualified pattern of 178 to 185 does not carry on.
		case 186:
			token = new TTkRealQualifiedLiteral(a_strText, a_nLine, a_nPos);
			break;
		case 187:
			token = new TTkRealLiteral(a_strText, a_nLine, a_nPos);
			break;
		case 188:
			token = new TTkBooleanLiteralValue(a_strText, a_nLine, a_nPos);
			break;
		case 189:
			token = new TTkFixedQualifiedLiteral(a_strText, a_nLine, a_nPos);
			break;
		// Codes 190 to 206 build the classes TTkColon through TTkUnderscore, all with the
		// three-argument form. Unlike codes 8, 12 to 18 and 21, each receives its text; for
		// instance, TTkColon gets the string while TTkArrow does not.
		case 190:
			token = new TTkColon(a_strText, a_nLine, a_nPos);
			break;
		case 191:
			token = new TTkAssign(a_strText, a_nLine, a_nPos);
			break;
		case 192:
			token = new TTkSemicolon(a_strText, a_nLine, a_nPos);
			break;
		case 193:
			token = new TTkLParen(a_strText, a_nLine, a_nPos);
			break;
		case 194:
			token = new TTkRParen(a_strText, a_nLine, a_nPos);
			break;
		case 195:
			token = new TTkDots(a_strText, a_nLine, a_nPos);
			break;
		case 196:
			token = new TTkPlus(a_strText, a_nLine, a_nPos);
			break;
		case 197:
			token = new TTkMinus(a_strText, a_nLine, a_nPos);
			break;
		case 198:
			token = new TTkComma(a_strText, a_nLine, a_nPos);
			break;
		case 199:
			token = new TTkHash(a_strText, a_nLine, a_nPos);
			break;
		case 200:
			token = new TTkLsbracket(a_strText, a_nLine, a_nPos);
			break;
		case 201:
			token = new TTkRsbracket(a_strText, a_nLine, a_nPos);
			break;
		case 202:
			token = new TTkApostraphe(a_strText, a_nLine, a_nPos);
			break;
		case 203:
			token = new TTkQuote(a_strText, a_nLine, a_nPos);
			break;
		case 204:
			token = new TTkDollar(a_strText, a_nLine, a_nPos);
			break;
		case 205:
			token = new TTkPeriod(a_strText, a_nLine, a_nPos);
			break;
		case 206:
			token = new TTkUnderscore(a_strText, a_nLine, a_nPos);
			break;
		// Code 207 builds TTkIdentifier and code 210 builds TTkConvIdentifier; these are different
		// classes, so the same text becomes one or the other only according to the code passed in.
		case 207:
			token = new TTkIdentifier(a_strText, a_nLine, a_nPos);
			break;
		// Codes 208 and 209 give TTkSingleByteCharacter and TTkDoubleByteCharacter; the text is
		// not inspected here, so the choice between the two rests entirely on the code.
		case 208:
			token = new TTkSingleByteCharacter(a_strText, a_nLine, a_nPos);
			break;
		case 209:
			token = new TTkDoubleByteCharacter(a_strText, a_nLine, a_nPos);
			break;
		case 210:
			token = new TTkConvIdentifier(a_strText, a_nLine, a_nPos);
			break;
		// Reached for every code outside 1 to 210, including 0, negative values and 211 or above;
		// there is no fallback class, so an unmatched code never yields a token.
		default:
			// Writes a fixed message to standard output before throwing; it carries neither the
			// code nor the position, so the thrown exception is the only place the offending value
			// appears.
			System.out.println("TokenFactory.java: Unknown Token Index");
			// The exception text embeds the raw code; for example, code 211 gives Unknown Token
			// Index(211) found. Line and position are not part of the message.
			throw new LexerException("Unknown Token Index(" + a_nTokenType + ") found");
		}
		// Reached only after a case has assigned a new token, so the value returned is a freshly
		// constructed, non-null instance of the class chosen for the code.
		return token;
	}

}

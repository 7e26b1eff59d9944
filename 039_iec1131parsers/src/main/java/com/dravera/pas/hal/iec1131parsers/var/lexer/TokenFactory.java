/*
 * Turns a numeric token index, the matched source text and its line and column into a typed Token
 * object. The single static method createToken maps each index from 1 to 212 to one Token
 * subclass, builds it with the given position, and returns it. Any other index, such as 0, a
 * negative number or 213, gets a console message and then a LexerException, so callers get either
 * a fresh token or an exception. The class keeps no state between calls, and each call builds a
 * new object, so calls can come in any order.
 */
package com.dravera.pas.hal.iec1131parsers.var.lexer;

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
 * Holds no fields and no instance methods; everything goes through the static createToken, so the
 * class never needs to be instantiated. The table below is the only place that ties an index to a
 * token class, so anything that produces indices must use the same numbering for the right token
 * type to come out.
 */
public class TokenFactory {
	/**
	 * The suppression only affects compiler or IDE warnings and has no effect on what createToken
	 * returns or throws.
	 */
	@SuppressWarnings("unused")
	public static Token createToken(final int tokenIndex, final String text, final int lineIdx, final int colIdx) throws LexerException{
		// Starts as null only so the variable has a value before the switch. Every listed case
		// replaces it with a newly constructed token, and the default case throws before reaching
		// the return. The null therefore never reaches a caller.
		Token retVal=null;
		
		// Dispatch depends on tokenIndex alone; text is never examined here. For example,
		// createToken(23, "anything", 1, 1) still yields a TTkIf, so matching the right characters
		// to the right index is the caller's job. The indices run without gaps from 1 to 212, and
		// each one appears in exactly one case.
		switch( tokenIndex ){
		  // Indices 1 to 7 cover the program, function block and function start/end tokens plus
		  // TTkReturn. Each of these passes the text, line and column straight to the token
		  // constructor.
		  case 1: retVal = new TTkStartProgram(text,lineIdx,colIdx); break;

		  case 2: retVal = new TTkEndProgram(text,lineIdx,colIdx); break;

		  case 3: retVal = new TTkStartFb(text,lineIdx,colIdx); break;

		  case 4: retVal = new TTkEndFb(text,lineIdx,colIdx); break;

		  case 5: retVal = new TTkStartFunction(text,lineIdx,colIdx); break;

		  case 6: retVal = new TTkEndFunction(text,lineIdx,colIdx); break;

		  case 7: retVal = new TTkReturn(text,lineIdx,colIdx); break;

		  // Unlike its neighbours, index 8 calls a constructor that takes only line and column, so
		  // the text argument is dropped. For example, createToken(8, "=>", 4, 10) builds
		  // TTkArrow(4, 10), and the characters are not handed on by this call.
		  case 8: retVal = new TTkArrow(lineIdx,colIdx); break;

		  // Indices 9 to 11 build the word-style logical operator tokens TTkOr, TTkXor and TTkAnd,
		  // and these keep the caller's text.
		  case 9: retVal = new TTkOr(text,lineIdx,colIdx); break;

		  case 10: retVal = new TTkXor(text,lineIdx,colIdx); break;

		  case 11: retVal = new TTkAnd(text,lineIdx,colIdx); break;

		  // Indices 12 to 18 and index 21 also use the two-argument constructors, so their text is
		  // discarded as well. Tracing createToken(12, "=", 3, 7): the switch lands here and
		  // returns new TTkEquals(3, 7).
		  case 12: retVal = new TTkEquals(lineIdx,colIdx); break;

		  case 13: retVal = new TTkNotEquals(lineIdx,colIdx); break;

		  case 14: retVal = new TTkGreaterThan(lineIdx,colIdx); break;

		  case 15: retVal = new TTkLessThan(lineIdx,colIdx); break;

		  case 16: retVal = new TTkGreaterThanEquals(lineIdx,colIdx); break;

		  case 17: retVal = new TTkLessThanEquals(lineIdx,colIdx); break;

		  case 18: retVal = new TTkDivide(lineIdx,colIdx); break;

		  // TTkMod, TTkNot and TTkNeg at 19, 20 and 22 receive the text, while TTkPower between
		  // them at 21 does not. When adding a case, check which constructor form the token class
		  // offers.
		  case 19: retVal = new TTkMod(text,lineIdx,colIdx); break;

		  case 20: retVal = new TTkNot(text,lineIdx,colIdx); break;

		  case 21: retVal = new TTkPower(lineIdx,colIdx); break;

		  case 22: retVal = new TTkNeg(text,lineIdx,colIdx); break;

		  // Indices 23 to 40 cover the conditional, case, loop and exit keywords. Their start and
		  // end tokens are separate classes with separate indices, for example 23 for TTkIf and 27
		  // for TTkEndIf.
		  case 23: retVal = new TTkIf(text,lineIdx,colIdx); break;

		  case 24: retVal = new TTkThen(text,lineIdx,colIdx); break;

		  case 25: retVal = new TTkElsif(text,lineIdx,colIdx); break;

		  case 26: retVal = new TTkElse(text,lineIdx,colIdx); break;

		  case 27: retVal = new TTkEndIf(text,lineIdx,colIdx); break;

		  case 28: retVal = new TTkCase(text,lineIdx,colIdx); break;

		  case 29: retVal = new TTkEndCase(text,lineIdx,colIdx); break;

		  case 30: retVal = new TTkFor(text,lineIdx,colIdx); break;

		  case 31: retVal = new TTkDo(text,lineIdx,colIdx); break;

		  case 32: retVal = new TTkEndFor(text,lineIdx,colIdx); break;

		  case 33: retVal = new TTkTo(text,lineIdx,colIdx); break;

		  case 34: retVal = new TTkBy(text,lineIdx,colIdx); break;

		  case 35: retVal = new TTkWhile(text,lineIdx,colIdx); break;

		  case 36: retVal = new TTkEndWhile(text,lineIdx,colIdx); break;

		  case 37: retVal = new TTkRepeat(text,lineIdx,colIdx); break;

		  case 38: retVal = new TTkUntil(text,lineIdx,colIdx); break;

		  case 39: retVal = new TTkEndRepeat(text,lineIdx,colIdx); break;

		  case 40: retVal = new TTkExit(text,lineIdx,colIdx); break;

		  // Indices 41 to 53 build the variable-section keywords and qualifiers, from TTkVar and
		  // TTkEndVar to TTkConstant. The index alone picks among them, so two indices can never
		  // share a section token.
		  case 41: retVal = new TTkVar(text,lineIdx,colIdx); break;

		  case 42: retVal = new TTkEndVar(text,lineIdx,colIdx); break;

		  case 43: retVal = new TTkReadWrite(text,lineIdx,colIdx); break;

		  case 44: retVal = new TTkReadOnly(text,lineIdx,colIdx); break;

		  case 45: retVal = new TTkRetain(text,lineIdx,colIdx); break;

		  case 46: retVal = new TTkPersistent(text,lineIdx,colIdx); break;

		  case 47: retVal = new TTkVarInput(text,lineIdx,colIdx); break;

		  case 48: retVal = new TTkVarOutput(text,lineIdx,colIdx); break;

		  case 49: retVal = new TTkVarInOut(text,lineIdx,colIdx); break;

		  case 50: retVal = new TTkVarExternal(text,lineIdx,colIdx); break;

		  case 51: retVal = new TTkVarTemp(text,lineIdx,colIdx); break;

		  case 52: retVal = new TTkVarGlobal(text,lineIdx,colIdx); break;

		  case 53: retVal = new TTkConstant(text,lineIdx,colIdx); break;

		  // Indices 54 to 57 produce TTkREdge, TTkFEdge, TTkAt and TTkAsterix. TTkAsterix is a
		  // different class from TTkMul at index 127, so the index a caller chooses decides which
		  // of the two the parser sees.
		  case 54: retVal = new TTkREdge(text,lineIdx,colIdx); break;

		  case 55: retVal = new TTkFEdge(text,lineIdx,colIdx); break;

		  case 56: retVal = new TTkAt(text,lineIdx,colIdx); break;

		  case 57: retVal = new TTkAsterix(text,lineIdx,colIdx); break;

		  // TTkStartType and TTkEndType at 58 and 59 enclose type declarations. TTkStruct and
		  // TTkEndStruct sit far away at 112 and 113.
		  case 58: retVal = new TTkStartType(text,lineIdx,colIdx); break;

		  case 59: retVal = new TTkEndType(text,lineIdx,colIdx); break;

		  // TTkTrue and TTkFalse at 60 and 61 are separate from TTkBooleanLiteralValue at 187. A
		  // caller reaches each one only through its own index.
		  case 60: retVal = new TTkTrue(text,lineIdx,colIdx); break;

		  case 61: retVal = new TTkFalse(text,lineIdx,colIdx); break;

		  // Indices 62 to 86 build the elementary data type keyword tokens, from TTkBool through
		  // TTkTime, in the order listed. Short and long spellings such as TTkTimeOfDay at 80 and
		  // TTkTod at 81 are separate classes with separate indices.
		  case 62: retVal = new TTkBool(text,lineIdx,colIdx); break;

		  case 63: retVal = new TTkByte(text,lineIdx,colIdx); break;

		  case 64: retVal = new TTkWord(text,lineIdx,colIdx); break;

		  case 65: retVal = new TTkDword(text,lineIdx,colIdx); break;

		  case 66: retVal = new TTkLword(text,lineIdx,colIdx); break;

		  case 67: retVal = new TTkSint(text,lineIdx,colIdx); break;

		  case 68: retVal = new TTkInt(text,lineIdx,colIdx); break;

		  case 69: retVal = new TTkDint(text,lineIdx,colIdx); break;

		  case 70: retVal = new TTkLint(text,lineIdx,colIdx); break;

		  case 71: retVal = new TTkUsint(text,lineIdx,colIdx); break;

		  case 72: retVal = new TTkUint(text,lineIdx,colIdx); break;

		  case 73: retVal = new TTkUdint(text,lineIdx,colIdx); break;

		  case 74: retVal = new TTkUlint(text,lineIdx,colIdx); break;

		  case 75: retVal = new TTkReal(text,lineIdx,colIdx); break;

		  case 76: retVal = new TTkLreal(text,lineIdx,colIdx); break;

		  case 77: retVal = new TTkFixed(text,lineIdx,colIdx); break;

		  case 78: retVal = new TTkLfixed(text,lineIdx,colIdx); break;

		  case 79: retVal = new TTkDate(text,lineIdx,colIdx); break;

		  case 80: retVal = new TTkTimeOfDay(text,lineIdx,colIdx); break;

		  case 81: retVal = new TTkTod(text,lineIdx,colIdx); break;

		  case 82: retVal = new TTkDateAndTime(text,lineIdx,colIdx); break;

		  case 83: retVal = new TTkDt(text,lineIdx,colIdx); break;

		  case 84: retVal = new TTkString(text,lineIdx,colIdx); break;

		  case 85: retVal = new TTkWstring(text,lineIdx,colIdx); break;

		  case 86: retVal = new TTkTime(text,lineIdx,colIdx); break;

		  // Indices 87 to 109 mirror the elementary types with their TTkSafe counterparts, from
		  // TTkSafebool to TTkSafetime. Each one is a distinct class, so a safe type keyword never
		  // yields the plain type token.
		  case 87: retVal = new TTkSafebool(text,lineIdx,colIdx); break;

		  case 88: retVal = new TTkSafebyte(text,lineIdx,colIdx); break;

		  case 89: retVal = new TTkSafeword(text,lineIdx,colIdx); break;

		  case 90: retVal = new TTkSafedword(text,lineIdx,colIdx); break;

		  case 91: retVal = new TTkSafelword(text,lineIdx,colIdx); break;

		  case 92: retVal = new TTkSafesint(text,lineIdx,colIdx); break;

		  case 93: retVal = new TTkSafeint(text,lineIdx,colIdx); break;

		  case 94: retVal = new TTkSafedint(text,lineIdx,colIdx); break;

		  case 95: retVal = new TTkSafelint(text,lineIdx,colIdx); break;

		  case 96: retVal = new TTkSafeusint(text,lineIdx,colIdx); break;

		  case 97: retVal = new TTkSafeuint(text,lineIdx,colIdx); break;

		  case 98: retVal = new TTkSafeudint(text,lineIdx,colIdx); break;

		  case 99: retVal = new TTkSafeulint(text,lineIdx,colIdx); break;

		  case 100: retVal = new TTkSafereal(text,lineIdx,colIdx); break;

		  case 101: retVal = new TTkSafelreal(text,lineIdx,colIdx); break;

		  case 102: retVal = new TTkSafefixed(text,lineIdx,colIdx); break;

		  case 103: retVal = new TTkSafelfixed(text,lineIdx,colIdx); break;

		  case 104: retVal = new TTkSafedate(text,lineIdx,colIdx); break;

		  case 105: retVal = new TTkSafetimeOfDay(text,lineIdx,colIdx); break;

		  case 106: retVal = new TTkSafetod(text,lineIdx,colIdx); break;

		  case 107: retVal = new TTkSafedateAndTime(text,lineIdx,colIdx); break;

		  case 108: retVal = new TTkSafedt(text,lineIdx,colIdx); break;

		  case 109: retVal = new TTkSafetime(text,lineIdx,colIdx); break;

		  // Indices 110 to 115 handle the array and struct keywords and the TTkIncompleteInputLoc
		  // and TTkIncompleteOutputLoc tokens, all built with the caller's text.
		  case 110: retVal = new TTkArray(text,lineIdx,colIdx); break;

		  case 111: retVal = new TTkOf(text,lineIdx,colIdx); break;

		  case 112: retVal = new TTkStruct(text,lineIdx,colIdx); break;

		  case 113: retVal = new TTkEndStruct(text,lineIdx,colIdx); break;

		  case 114: retVal = new TTkIncompleteInputLoc(text,lineIdx,colIdx); break;

		  case 115: retVal = new TTkIncompleteOutputLoc(text,lineIdx,colIdx); break;

		  // Indices 116 to 143 form a contiguous run of instruction-style tokens, from TTkLd
		  // through TTkJmpcn. Several have namesakes elsewhere, such as TTkGt at 129 versus
		  // TTkGreaterThan at 14, and the index decides which one is built.
		  case 116: retVal = new TTkLd(text,lineIdx,colIdx); break;

		  case 117: retVal = new TTkLdn(text,lineIdx,colIdx); break;

		  case 118: retVal = new TTkSt(text,lineIdx,colIdx); break;

		  case 119: retVal = new TTkStn(text,lineIdx,colIdx); break;

		  case 120: retVal = new TTkR(text,lineIdx,colIdx); break;

		  case 121: retVal = new TTkS(text,lineIdx,colIdx); break;

		  case 122: retVal = new TTkAndn(text,lineIdx,colIdx); break;

		  case 123: retVal = new TTkOrn(text,lineIdx,colIdx); break;

		  case 124: retVal = new TTkXorn(text,lineIdx,colIdx); break;

		  case 125: retVal = new TTkAdd(text,lineIdx,colIdx); break;

		  case 126: retVal = new TTkSub(text,lineIdx,colIdx); break;

		  case 127: retVal = new TTkMul(text,lineIdx,colIdx); break;

		  case 128: retVal = new TTkDiv(text,lineIdx,colIdx); break;

		  case 129: retVal = new TTkGt(text,lineIdx,colIdx); break;

		  case 130: retVal = new TTkGe(text,lineIdx,colIdx); break;

		  case 131: retVal = new TTkEq(text,lineIdx,colIdx); break;

		  case 132: retVal = new TTkLt(text,lineIdx,colIdx); break;

		  case 133: retVal = new TTkLe(text,lineIdx,colIdx); break;

		  case 134: retVal = new TTkNe(text,lineIdx,colIdx); break;

		  case 135: retVal = new TTkCal(text,lineIdx,colIdx); break;

		  case 136: retVal = new TTkCalc(text,lineIdx,colIdx); break;

		  case 137: retVal = new TTkCalcn(text,lineIdx,colIdx); break;

		  case 138: retVal = new TTkRet(text,lineIdx,colIdx); break;

		  case 139: retVal = new TTkRetc(text,lineIdx,colIdx); break;

		  case 140: retVal = new TTkRetcn(text,lineIdx,colIdx); break;

		  case 141: retVal = new TTkJmp(text,lineIdx,colIdx); break;

		  case 142: retVal = new TTkJmpc(text,lineIdx,colIdx); break;

		  case 143: retVal = new TTkJmpcn(text,lineIdx,colIdx); break;

		  // TTkVarAccess at 144 belongs with the other variable sections, but it is numbered here,
		  // between the instruction tokens and the configuration keywords.
		  case 144: retVal = new TTkVarAccess(text,lineIdx,colIdx); break;

		  // Indices 145 to 160 cover configuration, resource, task and watchdog-related keywords,
		  // from TTkStartConfiguration to TTkNonRetain. Each gets the text and position like the
		  // keyword cases above.
		  case 145: retVal = new TTkStartConfiguration(text,lineIdx,colIdx); break;

		  case 146: retVal = new TTkEndConfiguration(text,lineIdx,colIdx); break;

		  case 147: retVal = new TTkStartResource(text,lineIdx,colIdx); break;

		  case 148: retVal = new TTkEndResource(text,lineIdx,colIdx); break;

		  case 149: retVal = new TTkVarConfig(text,lineIdx,colIdx); break;

		  case 150: retVal = new TTkStartTask(text,lineIdx,colIdx); break;

		  case 151: retVal = new TTkSingle(text,lineIdx,colIdx); break;

		  case 152: retVal = new TTkInterval(text,lineIdx,colIdx); break;

		  case 153: retVal = new TTkPriority(text,lineIdx,colIdx); break;

		  case 154: retVal = new TTkWith(text,lineIdx,colIdx); break;

		  case 155: retVal = new TTkRising(text,lineIdx,colIdx); break;

		  case 156: retVal = new TTkFalling(text,lineIdx,colIdx); break;

		  case 157: retVal = new TTkWdTime(text,lineIdx,colIdx); break;

		  case 158: retVal = new TTkWdSensitivity(text,lineIdx,colIdx); break;

		  case 159: retVal = new TTkOn(text,lineIdx,colIdx); break;

		  case 160: retVal = new TTkNonRetain(text,lineIdx,colIdx); break;

		  // Indices 161 to 168 build the action, step, transition and initial-step tokens, with
		  // separate end tokens for action, step and transition.
		  case 161: retVal = new TTkAction(text,lineIdx,colIdx); break;

		  case 162: retVal = new TTkEndAction(text,lineIdx,colIdx); break;

		  case 163: retVal = new TTkStep(text,lineIdx,colIdx); break;

		  case 164: retVal = new TTkEndStep(text,lineIdx,colIdx); break;

		  case 165: retVal = new TTkTransition(text,lineIdx,colIdx); break;

		  case 166: retVal = new TTkEndTransition(text,lineIdx,colIdx); break;

		  case 167: retVal = new TTkFrom(text,lineIdx,colIdx); break;

		  case 168: retVal = new TTkInitialStep(text,lineIdx,colIdx); break;

		  // TTkEn, TTkEno, TTkExtension and TTkEol at 169 to 172 follow. TTkEol is created with
		  // its text like any other token, so nothing here treats it differently.
		  case 169: retVal = new TTkEn(text,lineIdx,colIdx); break;

		  case 170: retVal = new TTkEno(text,lineIdx,colIdx); break;

		  case 171: retVal = new TTkExtension(text,lineIdx,colIdx); break;

		  case 172: retVal = new TTkEol(text,lineIdx,colIdx); break;

		  // Indices 173 to 188 produce the literal tokens for time, date, integer, real, boolean
		  // and fixed values. Plain and qualified forms have neighbouring indices, for example 183
		  // for TTkHexInteger and 184 for TTkQualifiedHexInteger. Their text is passed on for
		  // later use.
		  case 173: retVal = new TTkTimeLiteral(text,lineIdx,colIdx); break;

		  case 174: retVal = new TTkTimeOfDayLiteral(text,lineIdx,colIdx); break;

		  case 175: retVal = new TTkDateLiteral(text,lineIdx,colIdx); break;

		  case 176: retVal = new TTkDateAndTimeLiteral(text,lineIdx,colIdx); break;

		  case 177: retVal = new TTkInteger(text,lineIdx,colIdx); break;

		  case 178: retVal = new TTkQualifiedSignedInteger(text,lineIdx,colIdx); break;

		  case 179: retVal = new TTkBinaryInteger(text,lineIdx,colIdx); break;

		  case 180: retVal = new TTkQualifiedBinaryInteger(text,lineIdx,colIdx); break;

		  case 181: retVal = new TTkOctalInteger(text,lineIdx,colIdx); break;

		  case 182: retVal = new TTkQualifiedOctalInteger(text,lineIdx,colIdx); break;

		  case 183: retVal = new TTkHexInteger(text,lineIdx,colIdx); break;

		  case 184: retVal = new TTkQualifiedHexInteger(text,lineIdx,colIdx); break;

		  case 185: retVal = new TTkRealQualifiedLiteral(text,lineIdx,colIdx); break;

		  case 186: retVal = new TTkRealLiteral(text,lineIdx,colIdx); break;

		  case 187: retVal = new TTkBooleanLiteralValue(text,lineIdx,colIdx); break;

		  case 188: retVal = new TTkFixedQualifiedLiteral(text,lineIdx,colIdx); break;

		  // Indices 189 to 205 build the single punctuation and symbol tokens, from TTkColon to
		  // TTkUnderscore. Unlike the operators at 12 to 18, all of these receive the text
		  // argument.
		  case 189: retVal = new TTkColon(text,lineIdx,colIdx); break;

		  case 190: retVal = new TTkAssign(text,lineIdx,colIdx); break;

		  case 191: retVal = new TTkSemicolon(text,lineIdx,colIdx); break;

		  case 192: retVal = new TTkLParen(text,lineIdx,colIdx); break;

		  case 193: retVal = new TTkRParen(text,lineIdx,colIdx); break;

		  case 194: retVal = new TTkDots(text,lineIdx,colIdx); break;

		  case 195: retVal = new TTkPlus(text,lineIdx,colIdx); break;

		  case 196: retVal = new TTkMinus(text,lineIdx,colIdx); break;

		  case 197: retVal = new TTkComma(text,lineIdx,colIdx); break;

		  case 198: retVal = new TTkHash(text,lineIdx,colIdx); break;

		  case 199: retVal = new TTkLsbracket(text,lineIdx,colIdx); break;

		  case 200: retVal = new TTkRsbracket(text,lineIdx,colIdx); break;

		  case 201: retVal = new TTkApostraphe(text,lineIdx,colIdx); break;

		  case 202: retVal = new TTkQuote(text,lineIdx,colIdx); break;

		  case 203: retVal = new TTkDollar(text,lineIdx,colIdx); break;

		  case 204: retVal = new TTkPeriod(text,lineIdx,colIdx); break;

		  case 205: retVal = new TTkUnderscore(text,lineIdx,colIdx); break;

		  // TTkIdentifier at 206 is built from the caller's text in the same way as keywords.
		  // Because the switch never looks at the text, createToken(206, "IF", 1, 1) gives an
		  // identifier token, not TTkIf.
		  case 206: retVal = new TTkIdentifier(text,lineIdx,colIdx); break;

		  // TTkSingleByteCharacter and TTkDoubleByteCharacter at 207 and 208 take the same three
		  // arguments as the other text-carrying cases.
		  case 207: retVal = new TTkSingleByteCharacter(text,lineIdx,colIdx); break;

		  case 208: retVal = new TTkDoubleByteCharacter(text,lineIdx,colIdx); break;

		  // Indices 209 to 212 are the last valid values. They build TTkConvIdentifier,
		  // TTkComment, TTkPragma and TTkIgnore, and like every other case they return a token
		  // instead of skipping the input.
		  case 209: retVal = new TTkConvIdentifier(text, lineIdx, colIdx); break;
		  // A comment still comes back from this method as a full TTkComment token with its text
		  // and position.
		  case 210: retVal = new TTkComment(text, lineIdx, colIdx); break;
		  // TTkPragma at 211 is built the same way as the comment token, keeping the full text.
		  case 211: retVal = new TTkPragma(text, lineIdx, colIdx); break;
		  // Index 212 produces a TTkIgnore object with text and position like any other token.
		  case 212: retVal = new TTkIgnore(text, lineIdx, colIdx); break;

		  // Every index outside 1 to 212 lands here, including 0, negative values and anything
		  // above 212. For example, createToken(0, "x", 1, 1) never builds a token.
		  default:
	      	    // The message goes to standard output before the exception is thrown. It omits the
	      	    // index, so the exception message is the place to find the value.
	      	    System.out.println("TokenFactory.java: Unknown Token Index");
	      	    // Throwing here is why retVal can never be returned as null. Continuing the
	      	    // example, index 0 gives the message "Unknown Token Index(0) found", and the
	      	    // caller must catch or declare LexerException to handle it.
	      	    throw new LexerException("Unknown Token Index("+tokenIndex+") found");
		  
		}
	    
		// Only reached after a case has assigned a freshly constructed token. Each call therefore
		// returns a new object, even when the same index, text and position are passed twice.
		return retVal;
	}
}

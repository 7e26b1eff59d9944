package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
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

/**
 * Keeps no per-token data beyond the last code, so one instance can serve a whole token stream as
 * long as each read follows its own visit. It is package-private, so only code in this parser
 * package can create or query it. Every case method ignores its node argument: the code depends
 * only on which overload the dispatch selects, never on the token's text or position.
 */
class TokenIndex extends AnalysisAdapter {
  /**
   * Starts at the Java default of 0, which equals the code given to a lexical error. A fresh
   * instance that has visited nothing therefore reads the same as one that just saw an error
   * token. No case method resets it, and each one simply overwrites it.
   */
  int tokenCode;
  
  /**
   * Lowest code in the dense range; together with EOF at 211 it bounds the non-negative values, so
   * a check like code >= 0 && code <= 211 accepts every ordinary token.
   */
  @Override
public void caseTTkLexicalError(TTkLexicalError node) {
    this.tokenCode = 0;
  }
  
  /**
   * Codes 1 to 6 pair each start keyword with its end keyword (program, function block, function),
   * so within this block a start's code plus one is its end: 3 for TTkStartFb gives 4 for
   * TTkEndFb.
   */
  @Override
public void caseTTkStartProgram(TTkStartProgram node) {
    this.tokenCode = 1;
  }
  
  @Override
public void caseTTkEndProgram(TTkEndProgram node) {
    this.tokenCode = 2;
  }
  
  @Override
public void caseTTkStartFb(TTkStartFb node) {
    this.tokenCode = 3;
  }
  
  @Override
public void caseTTkEndFb(TTkEndFb node) {
    this.tokenCode = 4;
  }
  
  @Override
public void caseTTkStartFunction(TTkStartFunction node) {
    this.tokenCode = 5;
  }
  
  @Override
public void caseTTkEndFunction(TTkEndFunction node) {
    this.tokenCode = 6;
  }
  
  /**
   * Sits right after the unit delimiters and before the arrow at 8, so it falls outside both the 1
   * to 6 pairs and the operator block that begins at 9.
   */
  @Override
public void caseTTkReturn(TTkReturn node) {
    this.tokenCode = 7;
  }
  
  @Override
public void caseTTkArrow(TTkArrow node) {
    this.tokenCode = 8;
  }
  
  /**
   * Codes 9 to 22 hold operator tokens. Three logical ones come first, then six comparison tokens
   * at 12 to 17, then divide, mod, not, power and neg at 18 to 22, so a single range test selects
   * the whole group.
   */
  @Override
public void caseTTkOr(TTkOr node) {
    this.tokenCode = 9;
  }
  
  @Override
public void caseTTkXor(TTkXor node) {
    this.tokenCode = 10;
  }
  
  @Override
public void caseTTkAnd(TTkAnd node) {
    this.tokenCode = 11;
  }
  
  /**
   * TTkEquals gets 12 while TTkEq gets 131. Distinct token classes get distinct codes here even
   * when their names look alike, so a code comparison never treats the two as one.
   */
  @Override
public void caseTTkEquals(TTkEquals node) {
    this.tokenCode = 12;
  }
  
  @Override
public void caseTTkNotEquals(TTkNotEquals node) {
    this.tokenCode = 13;
  }
  
  @Override
public void caseTTkGreaterThan(TTkGreaterThan node) {
    this.tokenCode = 14;
  }
  
  @Override
public void caseTTkLessThan(TTkLessThan node) {
    this.tokenCode = 15;
  }
  
  /**
   * The ordering here is greater-than 14, less-than 15, greater-than-equals 16, less-than-equals
   * 17, which differs from the order used by the codes at 129 to 133.
   */
  @Override
public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node) {
    this.tokenCode = 16;
  }
  
  @Override
public void caseTTkLessThanEquals(TTkLessThanEquals node) {
    this.tokenCode = 17;
  }
  
  /**
   * TTkDivide at 18 and TTkDiv at 128 are separate codes, just as TTkMod here and the arithmetic
   * tokens at 125 to 128 are unrelated ranges.
   */
  @Override
public void caseTTkDivide(TTkDivide node) {
    this.tokenCode = 18;
  }
  
  @Override
public void caseTTkMod(TTkMod node) {
    this.tokenCode = 19;
  }
  
  @Override
public void caseTTkNot(TTkNot node) {
    this.tokenCode = 20;
  }
  
  @Override
public void caseTTkPower(TTkPower node) {
    this.tokenCode = 21;
  }
  
  @Override
public void caseTTkNeg(TTkNeg node) {
    this.tokenCode = 22;
  }
  
  /**
   * Codes 23 to 27 run IF, THEN, ELSIF, ELSE, END_IF in that order, and the CASE pair follows at
   * 28 and 29.
   */
  @Override
public void caseTTkIf(TTkIf node) {
    this.tokenCode = 23;
  }
  
  @Override
public void caseTTkThen(TTkThen node) {
    this.tokenCode = 24;
  }
  
  @Override
public void caseTTkElsif(TTkElsif node) {
    this.tokenCode = 25;
  }
  
  @Override
public void caseTTkElse(TTkElse node) {
    this.tokenCode = 26;
  }
  
  @Override
public void caseTTkEndIf(TTkEndIf node) {
    this.tokenCode = 27;
  }
  
  @Override
public void caseTTkCase(TTkCase node) {
    this.tokenCode = 28;
  }
  
  @Override
public void caseTTkEndCase(TTkEndCase node) {
    this.tokenCode = 29;
  }
  
  /**
   * The FOR group takes 30 to 34, but TTkTo and TTkBy come after TTkEndFor, so the numbering does
   * not follow the order these words appear in a FOR header.
   */
  @Override
public void caseTTkFor(TTkFor node) {
    this.tokenCode = 30;
  }
  
  @Override
public void caseTTkDo(TTkDo node) {
    this.tokenCode = 31;
  }
  
  @Override
public void caseTTkEndFor(TTkEndFor node) {
    this.tokenCode = 32;
  }
  
  @Override
public void caseTTkTo(TTkTo node) {
    this.tokenCode = 33;
  }
  
  @Override
public void caseTTkBy(TTkBy node) {
    this.tokenCode = 34;
  }
  
  /**
   * Each loop keeps its own contiguous pair or triple: WHILE at 35 and 36, REPEAT at 37 to 39.
   * TTkDo is shared at 31 rather than repeated here.
   */
  @Override
public void caseTTkWhile(TTkWhile node) {
    this.tokenCode = 35;
  }
  
  @Override
public void caseTTkEndWhile(TTkEndWhile node) {
    this.tokenCode = 36;
  }
  
  @Override
public void caseTTkRepeat(TTkRepeat node) {
    this.tokenCode = 37;
  }
  
  @Override
public void caseTTkUntil(TTkUntil node) {
    this.tokenCode = 38;
  }
  
  @Override
public void caseTTkEndRepeat(TTkEndRepeat node) {
    this.tokenCode = 39;
  }
  
  /**
   * Exit sits alone at 40, between the loop keywords and the variable-block keywords that start at
   * 41.
   */
  @Override
public void caseTTkExit(TTkExit node) {
    this.tokenCode = 40;
  }
  
  /**
   * TTkVar and TTkEndVar are 41 and 42. The qualifiers at 43 to 46 and the section keywords at 47
   * to 52 follow them, but TTkVarAccess (144), TTkVarConfig (149) and TTkNonRetain (160) lie far
   * outside this stretch, so a range test on 41 to 53 misses them.
   */
  @Override
public void caseTTkVar(TTkVar node) {
    this.tokenCode = 41;
  }
  
  @Override
public void caseTTkEndVar(TTkEndVar node) {
    this.tokenCode = 42;
  }
  
  @Override
public void caseTTkReadWrite(TTkReadWrite node) {
    this.tokenCode = 43;
  }
  
  @Override
public void caseTTkReadOnly(TTkReadOnly node) {
    this.tokenCode = 44;
  }
  
  @Override
public void caseTTkRetain(TTkRetain node) {
    this.tokenCode = 45;
  }
  
  @Override
public void caseTTkPersistent(TTkPersistent node) {
    this.tokenCode = 46;
  }
  
  /**
   * Codes 47 to 52 cover the six section keywords in this order, and TTkConstant follows at 53.
   */
  @Override
public void caseTTkVarInput(TTkVarInput node) {
    this.tokenCode = 47;
  }
  
  @Override
public void caseTTkVarOutput(TTkVarOutput node) {
    this.tokenCode = 48;
  }
  
  @Override
public void caseTTkVarInOut(TTkVarInOut node) {
    this.tokenCode = 49;
  }
  
  @Override
public void caseTTkVarExternal(TTkVarExternal node) {
    this.tokenCode = 50;
  }
  
  @Override
public void caseTTkVarTemp(TTkVarTemp node) {
    this.tokenCode = 51;
  }
  
  @Override
public void caseTTkVarGlobal(TTkVarGlobal node) {
    this.tokenCode = 52;
  }
  
  @Override
public void caseTTkConstant(TTkConstant node) {
    this.tokenCode = 53;
  }
  
  /**
   * Edge tokens take 54 and 55. They are distinct from TTkRising and TTkFalling at 155 and 156.
   */
  @Override
public void caseTTkREdge(TTkREdge node) {
    this.tokenCode = 54;
  }
  
  @Override
public void caseTTkFEdge(TTkFEdge node) {
    this.tokenCode = 55;
  }
  
  @Override
public void caseTTkAt(TTkAt node) {
    this.tokenCode = 56;
  }
  
  @Override
public void caseTTkAsterix(TTkAsterix node) {
    this.tokenCode = 57;
  }
  
  /**
   * Type definition delimiters are 58 and 59, following the same start-then-end pattern as codes 1
   * to 6.
   */
  @Override
public void caseTTkStartType(TTkStartType node) {
    this.tokenCode = 58;
  }
  
  @Override
public void caseTTkEndType(TTkEndType node) {
    this.tokenCode = 59;
  }
  
  /**
   * TTkTrue and TTkFalse get 60 and 61, apart from TTkBooleanLiteralValue at 188, so code tests
   * for a boolean value must check all three.
   */
  @Override
public void caseTTkTrue(TTkTrue node) {
    this.tokenCode = 60;
  }
  
  @Override
public void caseTTkFalse(TTkFalse node) {
    this.tokenCode = 61;
  }
  
  /**
   * Codes 62 to 86 cover the elementary type keywords. The safe type keywords at 87 to 109 mirror
   * Bool through Dt with an offset of 25: Int 68 plus 25 gives Safeint 93.
   */
  @Override
public void caseTTkBool(TTkBool node) {
    this.tokenCode = 62;
  }
  
  @Override
public void caseTTkByte(TTkByte node) {
    this.tokenCode = 63;
  }
  
  @Override
public void caseTTkWord(TTkWord node) {
    this.tokenCode = 64;
  }
  
  @Override
public void caseTTkDword(TTkDword node) {
    this.tokenCode = 65;
  }
  
  @Override
public void caseTTkLword(TTkLword node) {
    this.tokenCode = 66;
  }
  
  @Override
public void caseTTkSint(TTkSint node) {
    this.tokenCode = 67;
  }
  
  @Override
public void caseTTkInt(TTkInt node) {
    this.tokenCode = 68;
  }
  
  @Override
public void caseTTkDint(TTkDint node) {
    this.tokenCode = 69;
  }
  
  @Override
public void caseTTkLint(TTkLint node) {
    this.tokenCode = 70;
  }
  
  @Override
public void caseTTkUsint(TTkUsint node) {
    this.tokenCode = 71;
  }
  
  @Override
public void caseTTkUint(TTkUint node) {
    this.tokenCode = 72;
  }
  
  @Override
public void caseTTkUdint(TTkUdint node) {
    this.tokenCode = 73;
  }
  
  @Override
public void caseTTkUlint(TTkUlint node) {
    this.tokenCode = 74;
  }
  
  @Override
public void caseTTkReal(TTkReal node) {
    this.tokenCode = 75;
  }
  
  @Override
public void caseTTkLreal(TTkLreal node) {
    this.tokenCode = 76;
  }
  
  @Override
public void caseTTkFixed(TTkFixed node) {
    this.tokenCode = 77;
  }
  
  @Override
public void caseTTkLfixed(TTkLfixed node) {
    this.tokenCode = 78;
  }
  
  @Override
public void caseTTkDate(TTkDate node) {
    this.tokenCode = 79;
  }
  
  @Override
public void caseTTkTimeOfDay(TTkTimeOfDay node) {
    this.tokenCode = 80;
  }
  
  /**
   * TTkTimeOfDay and TTkTod are separate codes, 80 and 81, as are TTkDateAndTime 82 and TTkDt 83.
   * Long and short spellings are never merged by code.
   */
  @Override
public void caseTTkTod(TTkTod node) {
    this.tokenCode = 81;
  }
  
  @Override
public void caseTTkDateAndTime(TTkDateAndTime node) {
    this.tokenCode = 82;
  }
  
  @Override
public void caseTTkDt(TTkDt node) {
    this.tokenCode = 83;
  }
  
  /**
   * String and Wstring at 84 and 85 have no safe counterparts, which breaks the offset of 25 for
   * the next keyword: Time 86 maps to Safetime 109, an offset of 23.
   */
  @Override
public void caseTTkString(TTkString node) {
    this.tokenCode = 84;
  }
  
  @Override
public void caseTTkWstring(TTkWstring node) {
    this.tokenCode = 85;
  }
  
  @Override
public void caseTTkTime(TTkTime node) {
    this.tokenCode = 86;
  }
  
  /**
   * The safe keywords start at 87, which is Bool 62 plus 25. The offset of 25 holds through Safedt
   * 108 and Dt 83.
   */
  @Override
public void caseTTkSafebool(TTkSafebool node) {
    this.tokenCode = 87;
  }
  
  @Override
public void caseTTkSafebyte(TTkSafebyte node) {
    this.tokenCode = 88;
  }
  
  @Override
public void caseTTkSafeword(TTkSafeword node) {
    this.tokenCode = 89;
  }
  
  @Override
public void caseTTkSafedword(TTkSafedword node) {
    this.tokenCode = 90;
  }
  
  @Override
public void caseTTkSafelword(TTkSafelword node) {
    this.tokenCode = 91;
  }
  
  @Override
public void caseTTkSafesint(TTkSafesint node) {
    this.tokenCode = 92;
  }
  
  @Override
public void caseTTkSafeint(TTkSafeint node) {
    this.tokenCode = 93;
  }
  
  @Override
public void caseTTkSafedint(TTkSafedint node) {
    this.tokenCode = 94;
  }
  
  @Override
public void caseTTkSafelint(TTkSafelint node) {
    this.tokenCode = 95;
  }
  
  @Override
public void caseTTkSafeusint(TTkSafeusint node) {
    this.tokenCode = 96;
  }
  
  @Override
public void caseTTkSafeuint(TTkSafeuint node) {
    this.tokenCode = 97;
  }
  
  @Override
public void caseTTkSafeudint(TTkSafeudint node) {
    this.tokenCode = 98;
  }
  
  @Override
public void caseTTkSafeulint(TTkSafeulint node) {
    this.tokenCode = 99;
  }
  
  @Override
public void caseTTkSafereal(TTkSafereal node) {
    this.tokenCode = 100;
  }
  
  @Override
public void caseTTkSafelreal(TTkSafelreal node) {
    this.tokenCode = 101;
  }
  
  @Override
public void caseTTkSafefixed(TTkSafefixed node) {
    this.tokenCode = 102;
  }
  
  @Override
public void caseTTkSafelfixed(TTkSafelfixed node) {
    this.tokenCode = 103;
  }
  
  @Override
public void caseTTkSafedate(TTkSafedate node) {
    this.tokenCode = 104;
  }
  
  @Override
public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node) {
    this.tokenCode = 105;
  }
  
  @Override
public void caseTTkSafetod(TTkSafetod node) {
    this.tokenCode = 106;
  }
  
  @Override
public void caseTTkSafedateAndTime(TTkSafedateAndTime node) {
    this.tokenCode = 107;
  }
  
  @Override
public void caseTTkSafedt(TTkSafedt node) {
    this.tokenCode = 108;
  }
  
  /**
   * Safetime is the last safe keyword at 109. Its offset from Time 86 is 23, not 25, because the
   * two string types at 84 and 85 have no safe entries.
   */
  @Override
public void caseTTkSafetime(TTkSafetime node) {
    this.tokenCode = 109;
  }
  
  /**
   * Aggregate type keywords pair up: ARRAY and OF at 110 and 111, then STRUCT and END_STRUCT at
   * 112 and 113.
   */
  @Override
public void caseTTkArray(TTkArray node) {
    this.tokenCode = 110;
  }
  
  @Override
public void caseTTkOf(TTkOf node) {
    this.tokenCode = 111;
  }
  
  @Override
public void caseTTkStruct(TTkStruct node) {
    this.tokenCode = 112;
  }
  
  @Override
public void caseTTkEndStruct(TTkEndStruct node) {
    this.tokenCode = 113;
  }
  
  /**
   * The two incomplete-location tokens take 114 and 115, ahead of the run of short operator
   * keywords that starts at 116.
   */
  @Override
public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node) {
    this.tokenCode = 114;
  }
  
  @Override
public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node) {
    this.tokenCode = 115;
  }
  
  /**
   * Codes 116 to 143 form one contiguous run. Where a negated or conditional form exists, it
   * directly follows its base: Ld 116 then Ldn 117, St 118 then Stn 119.
   */
  @Override
public void caseTTkLd(TTkLd node) {
    this.tokenCode = 116;
  }
  
  @Override
public void caseTTkLdn(TTkLdn node) {
    this.tokenCode = 117;
  }
  
  @Override
public void caseTTkSt(TTkSt node) {
    this.tokenCode = 118;
  }
  
  @Override
public void caseTTkStn(TTkStn node) {
    this.tokenCode = 119;
  }
  
  @Override
public void caseTTkR(TTkR node) {
    this.tokenCode = 120;
  }
  
  @Override
public void caseTTkS(TTkS node) {
    this.tokenCode = 121;
  }
  
  /**
   * TTkAndn, TTkOrn and TTkXorn sit at 122 to 124, far from TTkAnd 11, TTkOr 9 and TTkXor 10, so
   * no fixed offset links a negated form to its base here.
   */
  @Override
public void caseTTkAndn(TTkAndn node) {
    this.tokenCode = 122;
  }
  
  @Override
public void caseTTkOrn(TTkOrn node) {
    this.tokenCode = 123;
  }
  
  @Override
public void caseTTkXorn(TTkXorn node) {
    this.tokenCode = 124;
  }
  
  /**
   * Add, Sub, Mul and Div take 125 to 128. They are distinct from TTkPlus 196, TTkMinus 197 and
   * TTkDivide 18.
   */
  @Override
public void caseTTkAdd(TTkAdd node) {
    this.tokenCode = 125;
  }
  
  @Override
public void caseTTkSub(TTkSub node) {
    this.tokenCode = 126;
  }
  
  @Override
public void caseTTkMul(TTkMul node) {
    this.tokenCode = 127;
  }
  
  @Override
public void caseTTkDiv(TTkDiv node) {
    this.tokenCode = 128;
  }
  
  /**
   * The comparison keywords here run Gt 129, Ge 130, Eq 131, Lt 132, Le 133, Ne 134. Both the
   * order and the codes differ from the symbol tokens at 12 to 17.
   */
  @Override
public void caseTTkGt(TTkGt node) {
    this.tokenCode = 129;
  }
  
  @Override
public void caseTTkGe(TTkGe node) {
    this.tokenCode = 130;
  }
  
  @Override
public void caseTTkEq(TTkEq node) {
    this.tokenCode = 131;
  }
  
  @Override
public void caseTTkLt(TTkLt node) {
    this.tokenCode = 132;
  }
  
  @Override
public void caseTTkLe(TTkLe node) {
    this.tokenCode = 133;
  }
  
  @Override
public void caseTTkNe(TTkNe node) {
    this.tokenCode = 134;
  }
  
  /**
   * Cal, Ret and Jmp each come as a triple of base, then c-suffixed, then cn-suffixed: 135 to 137,
   * 138 to 140 and 141 to 143.
   */
  @Override
public void caseTTkCal(TTkCal node) {
    this.tokenCode = 135;
  }
  
  @Override
public void caseTTkCalc(TTkCalc node) {
    this.tokenCode = 136;
  }
  
  @Override
public void caseTTkCalcn(TTkCalcn node) {
    this.tokenCode = 137;
  }
  
  @Override
public void caseTTkRet(TTkRet node) {
    this.tokenCode = 138;
  }
  
  @Override
public void caseTTkRetc(TTkRetc node) {
    this.tokenCode = 139;
  }
  
  @Override
public void caseTTkRetcn(TTkRetcn node) {
    this.tokenCode = 140;
  }
  
  @Override
public void caseTTkJmp(TTkJmp node) {
    this.tokenCode = 141;
  }
  
  @Override
public void caseTTkJmpc(TTkJmpc node) {
    this.tokenCode = 142;
  }
  
  @Override
public void caseTTkJmpcn(TTkJmpcn node) {
    this.tokenCode = 143;
  }
  
  /**
   * VarAccess is placed after the jump codes at 144 rather than among the sections at 47 to 52.
   */
  @Override
public void caseTTkVarAccess(TTkVarAccess node) {
    this.tokenCode = 144;
  }
  
  /**
   * Configuration and resource delimiters pair start and end at 145/146 and 147/148. VarConfig at
   * 149 and StartTask at 150 follow them.
   */
  @Override
public void caseTTkStartConfiguration(TTkStartConfiguration node) {
    this.tokenCode = 145;
  }
  
  @Override
public void caseTTkEndConfiguration(TTkEndConfiguration node) {
    this.tokenCode = 146;
  }
  
  @Override
public void caseTTkStartResource(TTkStartResource node) {
    this.tokenCode = 147;
  }
  
  @Override
public void caseTTkEndResource(TTkEndResource node) {
    this.tokenCode = 148;
  }
  
  @Override
public void caseTTkVarConfig(TTkVarConfig node) {
    this.tokenCode = 149;
  }
  
  @Override
public void caseTTkStartTask(TTkStartTask node) {
    this.tokenCode = 150;
  }
  
  /**
   * Task attribute tokens run from 151 to 160 in this order: single, interval, priority, with,
   * rising, falling, the two wd tokens, on, non-retain.
   */
  @Override
public void caseTTkSingle(TTkSingle node) {
    this.tokenCode = 151;
  }
  
  @Override
public void caseTTkInterval(TTkInterval node) {
    this.tokenCode = 152;
  }
  
  @Override
public void caseTTkPriority(TTkPriority node) {
    this.tokenCode = 153;
  }
  
  @Override
public void caseTTkWith(TTkWith node) {
    this.tokenCode = 154;
  }
  
  @Override
public void caseTTkRising(TTkRising node) {
    this.tokenCode = 155;
  }
  
  @Override
public void caseTTkFalling(TTkFalling node) {
    this.tokenCode = 156;
  }
  
  @Override
public void caseTTkWdTime(TTkWdTime node) {
    this.tokenCode = 157;
  }
  
  @Override
public void caseTTkWdSensitivity(TTkWdSensitivity node) {
    this.tokenCode = 158;
  }
  
  @Override
public void caseTTkOn(TTkOn node) {
    this.tokenCode = 159;
  }
  
  /**
   * NonRetain at 160 is unrelated to TTkRetain at 45, so any test for retention keywords must name
   * both codes.
   */
  @Override
public void caseTTkNonRetain(TTkNonRetain node) {
    this.tokenCode = 160;
  }
  
  /**
   * Codes 161 to 166 give action, step and transition start-then-end pairs, matching the plus-one
   * pattern of 1 to 6: TTkStep 163 gives TTkEndStep 164.
   */
  @Override
public void caseTTkAction(TTkAction node) {
    this.tokenCode = 161;
  }
  
  @Override
public void caseTTkEndAction(TTkEndAction node) {
    this.tokenCode = 162;
  }
  
  @Override
public void caseTTkStep(TTkStep node) {
    this.tokenCode = 163;
  }
  
  @Override
public void caseTTkEndStep(TTkEndStep node) {
    this.tokenCode = 164;
  }
  
  @Override
public void caseTTkTransition(TTkTransition node) {
    this.tokenCode = 165;
  }
  
  @Override
public void caseTTkEndTransition(TTkEndTransition node) {
    this.tokenCode = 166;
  }
  
  @Override
public void caseTTkFrom(TTkFrom node) {
    this.tokenCode = 167;
  }
  
  /**
   * TTkInitialStep at 168 is separate from TTkStep at 163. A check for step starts must accept
   * both.
   */
  @Override
public void caseTTkInitialStep(TTkInitialStep node) {
    this.tokenCode = 168;
  }
  
  /**
   * Divergent and convergent take 169 and 170, closing the run that began with TTkAction at 161.
   */
  @Override
public void caseTTkDivergent(TTkDivergent node) {
    this.tokenCode = 169;
  }
  
  @Override
public void caseTTkConvergent(TTkConvergent node) {
    this.tokenCode = 170;
  }
  
  /**
   * En and Eno are 171 and 172, and TTkExtension follows at 173, just before the literal tokens.
   */
  @Override
public void caseTTkEn(TTkEn node) {
    this.tokenCode = 171;
  }
  
  @Override
public void caseTTkEno(TTkEno node) {
    this.tokenCode = 172;
  }
  
  @Override
public void caseTTkExtension(TTkExtension node) {
    this.tokenCode = 173;
  }
  
  /**
   * Literal tokens fill 174 to 189. The time and date literals come first at 174 to 177, in the
   * same order as their keyword codes 86, 80, 79 and 82.
   */
  @Override
public void caseTTkTimeLiteral(TTkTimeLiteral node) {
    this.tokenCode = 174;
  }
  
  @Override
public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node) {
    this.tokenCode = 175;
  }
  
  @Override
public void caseTTkDateLiteral(TTkDateLiteral node) {
    this.tokenCode = 176;
  }
  
  @Override
public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node) {
    this.tokenCode = 177;
  }
  
  /**
   * The integer literals alternate plain and qualified from 178 to 185, so for binary, octal and
   * hex the qualified form is the plain code plus one: HexInteger 184 gives QualifiedHexInteger
   * 185.
   */
  @Override
public void caseTTkInteger(TTkInteger node) {
    this.tokenCode = 178;
  }
  
  @Override
public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node) {
    this.tokenCode = 179;
  }
  
  @Override
public void caseTTkBinaryInteger(TTkBinaryInteger node) {
    this.tokenCode = 180;
  }
  
  @Override
public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node) {
    this.tokenCode = 181;
  }
  
  @Override
public void caseTTkOctalInteger(TTkOctalInteger node) {
    this.tokenCode = 182;
  }
  
  @Override
public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node) {
    this.tokenCode = 183;
  }
  
  @Override
public void caseTTkHexInteger(TTkHexInteger node) {
    this.tokenCode = 184;
  }
  
  @Override
public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node) {
    this.tokenCode = 185;
  }
  
  /**
   * The real literals reverse the integer pattern: the qualified form takes 186 and the plain form
   * 187, so the plus-one rule for qualified literals does not apply here.
   */
  @Override
public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node) {
    this.tokenCode = 186;
  }
  
  @Override
public void caseTTkRealLiteral(TTkRealLiteral node) {
    this.tokenCode = 187;
  }
  
  @Override
public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node) {
    this.tokenCode = 188;
  }
  
  @Override
public void caseTTkFixedQualifiedLiteral(TTkFixedQualifiedLiteral node) {
    this.tokenCode = 189;
  }
  
  /**
   * Punctuation tokens take 190 to 206. TTkColon 190 and TTkAssign 191 differ, so a colon never
   * compares equal to an assignment.
   */
  @Override
public void caseTTkColon(TTkColon node) {
    this.tokenCode = 190;
  }
  
  @Override
public void caseTTkAssign(TTkAssign node) {
    this.tokenCode = 191;
  }
  
  @Override
public void caseTTkSemicolon(TTkSemicolon node) {
    this.tokenCode = 192;
  }
  
  @Override
public void caseTTkLParen(TTkLParen node) {
    this.tokenCode = 193;
  }
  
  @Override
public void caseTTkRParen(TTkRParen node) {
    this.tokenCode = 194;
  }
  
  @Override
public void caseTTkDots(TTkDots node) {
    this.tokenCode = 195;
  }
  
  /**
   * TTkPlus 196 and TTkMinus 197 are separate from TTkAdd 125 and TTkSub 126, so symbol and
   * keyword spellings keep different codes.
   */
  @Override
public void caseTTkPlus(TTkPlus node) {
    this.tokenCode = 196;
  }
  
  @Override
public void caseTTkMinus(TTkMinus node) {
    this.tokenCode = 197;
  }
  
  @Override
public void caseTTkComma(TTkComma node) {
    this.tokenCode = 198;
  }
  
  @Override
public void caseTTkHash(TTkHash node) {
    this.tokenCode = 199;
  }
  
  /**
   * The square brackets pair at 200 and 201, just as the round brackets pair at 193 and 194.
   */
  @Override
public void caseTTkLsbracket(TTkLsbracket node) {
    this.tokenCode = 200;
  }
  
  @Override
public void caseTTkRsbracket(TTkRsbracket node) {
    this.tokenCode = 201;
  }
  
  @Override
public void caseTTkApostraphe(TTkApostraphe node) {
    this.tokenCode = 202;
  }
  
  @Override
public void caseTTkQuote(TTkQuote node) {
    this.tokenCode = 203;
  }
  
  @Override
public void caseTTkDollar(TTkDollar node) {
    this.tokenCode = 204;
  }
  
  @Override
public void caseTTkPeriod(TTkPeriod node) {
    this.tokenCode = 205;
  }
  
  @Override
public void caseTTkUnderscore(TTkUnderscore node) {
    this.tokenCode = 206;
  }
  
  /**
   * TTkIdentifier at 207 is separate from TTkConvIdentifier at 210. The two character tokens
   * between them take 208 and 209.
   */
  @Override
public void caseTTkIdentifier(TTkIdentifier node) {
    this.tokenCode = 207;
  }
  
  @Override
public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node) {
    this.tokenCode = 208;
  }
  
  @Override
public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node) {
    this.tokenCode = 209;
  }
  
  /**
   * TTkConvIdentifier is the highest code before EOF. A new ordinary token added in the middle of
   * the range would shift every later code, including EOF.
   */
  @Override
public void caseTTkConvIdentifier(TTkConvIdentifier node) {
    this.tokenCode = 210;
  }
  
  /**
   * This negative value lies outside 0 to 211, so its sign alone separates it from ordinary
   * tokens. A caller that indexes an array with tokenCode must handle it first, or Java throws
   * ArrayIndexOutOfBoundsException. No case here assigns -1.
   */
  @Override
public void caseTTkComment(TTkComment node) {
    this.tokenCode = -2;
  }
  
  @Override
public void caseTTkPragma(TTkPragma node) {
    this.tokenCode = -3;
  }
  
  /**
   * EOF takes the highest code, 211, one past TTkConvIdentifier. With 0 as the lowest ordinary
   * code, an array indexed by these values needs 212 slots.
   */
  @Override
public void caseEOF(EOF node) {
    this.tokenCode = 211;
  }
}

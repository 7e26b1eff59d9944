/*
 * Turns a numeric token kind, together with the matched text and its source line and position,
 * into a concrete Token object from the iec1131parsers node package. One static method holds the
 * whole mapping as a switch. Each integer from 1 through 208 selects exactly one TTk class and
 * constructs it. Most constructors receive text, line and position unchanged, but a few take only
 * line and position, so the text is dropped for those kinds. No state is kept between calls, so
 * calls can come in any order. An index outside 1..208 is reported on standard output and then
 * rejected with a LexerException that names the index.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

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
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;

/**
 * Declares no fields and only one static method, so the class works purely as a lookup from token
 * index to token class and needs no instance.
 */
public class TokenFactory 
{
	/**
	 * Builds the token for one index by letting the switch pick the class, then returns the new
	 * instance; for example createToken(176, "42", 3, 10) returns a TTkInteger built from "42", 3
	 * and 10. Whoever supplies index must use exactly this numbering. If one number shifts, every
	 * later kind maps to the wrong class, and nothing fails as long as the index stays within
	 * 1..208. An unknown index throws LexerException. The method never returns null, because every
	 * case assigns a new object and the default throws.
	 */
	public static Token createToken(int index, String text, int line, int pos) throws LexerException
	{
		// Starts as null only so the variable is definitely assigned before the return; every case
		// below replaces it and the default throws, so this null never reaches the caller.
		Token token = null;

		// Cases cover 1 to 208 in ascending order with no gaps, and each ends in break, so exactly
		// one constructor runs per call. Dropping a break would fall through into the next case
		// and overwrite the token with that kind's class.
		switch (index) 
		{
			// Indices 1 to 6 come as start and end classes on consecutive numbers. A new pair
			// inserted here would need two consecutive numbers, and every later index, and its
			// caller's numbering, would have to move with it.
			case(1):
				token = new TTkStartProgram(text,line,pos);
				break;
			case(2):
				token = new TTkEndProgram(text,line,pos);
				break;
			case(3):
				token = new TTkStartFb(text,line,pos);
				break;
			case(4):
				token = new TTkEndFb(text,line,pos);
				break;
			case(5):
                token = new TTkStartFunction(text,line,pos);
				break;
			case(6):
                token = new TTkEndFunction(text,line,pos);
				break;
			// Index 7 builds TTkReturn, which is a different class and number from TTkRet at 138.
			// The two never share a case, so a parser receives distinct kinds for them.
			case(7):
                token = new TTkReturn(text,line,pos);
				break;
			// Index 8 is the first kind whose constructor takes only line and position. The text
			// argument is not forwarded, so whatever text was passed in for this kind is not
			// handed to TTkArrow by this call.
			case(8):
                token = new TTkArrow(line,pos);
				break;
			case(9):
                token = new TTkOr(text,line,pos);
				break;
			case(10):
                token = new TTkXor(text,line,pos);
				break;
			case(11):
                token = new TTkAnd(text,line,pos);
				break;
			// Indices 12 through 18 use the same two-argument form as 8, with no text. If any of
			// these classes gains a text constructor, the call here must change as well, or the
			// text stays unused.
			case(12):
                token = new TTkEquals(line,pos);
				break;
			case(13):
                token = new TTkNotEquals(line,pos);
				break;
			case(14):
                token = new TTkGreaterThan(line,pos);
				break;
			case(15):
                token = new TTkLessThan(line,pos);
				break;
			case(16):
                token = new TTkGreaterThanEquals(line,pos);
				break;
			case(17):
                token = new TTkLessThanEquals(line,pos);
				break;
			case(18):
                token = new TTkDivide(line,pos);
				break;
			// Index 19 switches back to the three-argument form in the middle of the operator
			// range. So the right constructor must be checked per class, not assumed from
			// neighbouring cases.
			case(19):
                token = new TTkMod(text,line,pos);
				break;
			case(20):
                token = new TTkNot(text,line,pos);
				break;
			// Index 21 is the last two-argument case. From 22 up to 208, every case forwards text,
			// line and position.
			case(21):
                token = new TTkPower(line,pos);
				break;
			case(22):
                token = new TTkNeg(text,line,pos);
				break;
			case(23):
                token = new TTkIf(text,line,pos);
				break;
			case(24):
                token = new TTkThen(text,line,pos);
				break;
			case(25):
                token = new TTkElsif(text,line,pos);
				break;
			case(26):
                token = new TTkElse(text,line,pos);
				break;
			case(27):
                token = new TTkEndIf(text,line,pos);
				break;
			case(28):
                token = new TTkCase(text,line,pos);
				break;
			case(29):
                token = new TTkEndCase(text,line,pos);
				break;
			case(30):
                token = new TTkFor(text,line,pos);
				break;
			// TTkDo has only this one case at 31. Any construct that needs that keyword therefore
			// gets the same class and must be told apart by the parser, not by the index.
			case(31):
                token = new TTkDo(text,line,pos);
				break;
			case(32):
                token = new TTkEndFor(text,line,pos);
				break;
			case(33):
                token = new TTkTo(text,line,pos);
				break;
			case(34):
                token = new TTkBy(text,line,pos);
				break;
			case(35):
                token = new TTkWhile(text,line,pos);
				break;
			case(36):
                token = new TTkEndWhile(text,line,pos);
				break;
			case(37):
                token = new TTkRepeat(text,line,pos);
				break;
			case(38):
                token = new TTkUntil(text,line,pos);
				break;
			case(39):
                token = new TTkEndRepeat(text,line,pos);
				break;
			// Index 40 closes the run of statement keywords that began at 23. Index 41 starts the
			// variable section kinds.
			case(40):
                token = new TTkExit(text,line,pos);
				break;
			case(41):
                token = new TTkVar(text,line,pos);
				break;
			case(42):
                token = new TTkEndVar(text,line,pos);
				break;
			case(43):
                token = new TTkReadWrite(text,line,pos);
				break;
			case(44):
                token = new TTkReadOnly(text,line,pos);
				break;
			// Index 45 builds TTkRetain, but its counterpart TTkNonRetain sits at 160. Kinds that
			// sound related are not always adjacent, so ranges of numbers are not a reliable way
			// to group kinds.
			case(45):
                token = new TTkRetain(text,line,pos);
				break;
			case(46):
                token = new TTkPersistent(text,line,pos);
				break;
			// Indices 47 to 52 build six separate section classes next to the plain TTkVar at 41.
			// Further section kinds appear much later, at 144 and 149.
			case(47):
                token = new TTkVarInput(text,line,pos);
				break;
			case(48):
                token = new TTkVarOutput(text,line,pos);
				break;
			case(49):
                token = new TTkVarInOut(text,line,pos);
				break;
			case(50):
                token = new TTkVarExternal(text,line,pos);
				break;
			case(51):
                token = new TTkVarTemp(text,line,pos);
				break;
			case(52):
                token = new TTkVarGlobal(text,line,pos);
				break;
			case(53):
                token = new TTkConstant(text,line,pos);
				break;
			case(54):
                token = new TTkREdge(text,line,pos);
				break;
			case(55):
                token = new TTkFEdge(text,line,pos);
				break;
			case(56):
                token = new TTkAt(text,line,pos);
				break;
			case(57):
                token = new TTkAsterix(text,line,pos);
				break;
			case(58):
                token = new TTkStartType(text,line,pos);
				break;
			case(59):
                token = new TTkEndType(text,line,pos);
				break;
			// TTkTrue at 60 and TTkFalse at 61 are separate from TTkBooleanLiteralValue at 186.
			// Three distinct classes can therefore arrive for boolean values, and the switch never
			// merges them.
			case(60):
                token = new TTkTrue(text,line,pos);
				break;
			case(61):
                token = new TTkFalse(text,line,pos);
				break;
			// Indices 62 to 86 build the plain type keywords in a fixed order. The Safe block at
			// 87 to 109 follows that same order.
			case(62):
                token = new TTkBool(text,line,pos);
				break;
			case(63):
                token = new TTkByte(text,line,pos);
				break;
			case(64):
                token = new TTkWord(text,line,pos);
				break;
			case(65):
                token = new TTkDword(text,line,pos);
				break;
			case(66):
                token = new TTkLword(text,line,pos);
				break;
			case(67):
                token = new TTkSint(text,line,pos);
				break;
			case(68):
                token = new TTkInt(text,line,pos);
				break;
			case(69):
                token = new TTkDint(text,line,pos);
				break;
			case(70):
                token = new TTkLint(text,line,pos);
				break;
			case(71):
                token = new TTkUsint(text,line,pos);
				break;
			case(72):
                token = new TTkUint(text,line,pos);
				break;
			case(73):
                token = new TTkUdint(text,line,pos);
				break;
			case(74):
                token = new TTkUlint(text,line,pos);
				break;
			case(75):
                token = new TTkReal(text,line,pos);
				break;
			case(76):
                token = new TTkLreal(text,line,pos);
				break;
			case(77):
                token = new TTkFixed(text,line,pos);
				break;
			case(78):
                token = new TTkLfixed(text,line,pos);
				break;
			case(79):
                token = new TTkDate(text,line,pos);
				break;
			case(80):
                token = new TTkTimeOfDay(text,line,pos);
				break;
			// Index 80 builds TTkTimeOfDay and 81 builds TTkTod as different classes; 82 and 83
			// split the same way. Any equivalence between such pairs is left to whatever consumes
			// the tokens.
			case(81):
                token = new TTkTod(text,line,pos);
				break;
			case(82):
                token = new TTkDateAndTime(text,line,pos);
				break;
			case(83):
                token = new TTkDt(text,line,pos);
				break;
			case(84):
                token = new TTkString(text,line,pos);
				break;
			case(85):
                token = new TTkWstring(text,line,pos);
				break;
			case(86):
                token = new TTkTime(text,line,pos);
				break;
			// Safe kinds mirror the plain type order. From Bool to Dt the Safe index is the plain
			// index plus 25: Bool 62 maps to Safebool 87, and Dt 83 maps to Safedt 108. String
			// (84) and Wstring (85) have no Safe case, so Time 86 maps to Safetime 109, an offset
			// of 23.
			case(87):
                token = new TTkSafebool(text,line,pos);
				break;
			case(88):
                token = new TTkSafebyte(text,line,pos);
				break;
			case(89):
                token = new TTkSafeword(text,line,pos);
				break;
			case(90):
                token = new TTkSafedword(text,line,pos);
				break;
			case(91):
                token = new TTkSafelword(text,line,pos);
				break;
			case(92):
                token = new TTkSafesint(text,line,pos);
				break;
			case(93):
                token = new TTkSafeint(text,line,pos);
				break;
			case(94):
                token = new TTkSafedint(text,line,pos);
				break;
			case(95):
                token = new TTkSafelint(text,line,pos);
				break;
			case(96):
                token = new TTkSafeusint(text,line,pos);
				break;
			case(97):
                token = new TTkSafeuint(text,line,pos);
				break;
			case(98):
                token = new TTkSafeudint(text,line,pos);
				break;
			case(99):
                token = new TTkSafeulint(text,line,pos);
				break;
			case(100):
                token = new TTkSafereal(text,line,pos);
				break;
			case(101):
                token = new TTkSafelreal(text,line,pos);
				break;
			case(102):
                token = new TTkSafefixed(text,line,pos);
				break;
			case(103):
                token = new TTkSafelfixed(text,line,pos);
				break;
			case(104):
                token = new TTkSafedate(text,line,pos);
				break;
			case(105):
                token = new TTkSafetimeOfDay(text,line,pos);
				break;
			case(106):
                token = new TTkSafetod(text,line,pos);
				break;
			case(107):
                token = new TTkSafedateAndTime(text,line,pos);
				break;
			case(108):
                token = new TTkSafedt(text,line,pos);
				break;
			// Index 109 ends the Safe block. A new plain type placed between 62 and 86 would break
			// the offset pattern unless a matching Safe case is added in the same relative
			// position.
			case(109):
                token = new TTkSafetime(text,line,pos);
				break;
			// Indices 110 to 113 build the array and struct keywords. TTkStruct and TTkEndStruct
			// again take consecutive numbers, like the pairs at 1 to 6.
			case(110):
                token = new TTkArray(text,line,pos);
				break;
			case(111):
                token = new TTkOf(text,line,pos);
				break;
			case(112):
                token = new TTkStruct(text,line,pos);
				break;
			case(113):
                token = new TTkEndStruct(text,line,pos);
				break;
			// Indices 114 and 115 are the two incomplete-location kinds. Each is built from the
			// given text like any keyword.
			case(114):
                token = new TTkIncompleteInputLoc(text,line,pos);
				break;
			case(115):
                token = new TTkIncompleteOutputLoc(text,line,pos);
				break;
			// Indices 116 to 143 use short upper-case class names, several of which echo earlier
			// kinds under separate numbers. For example, 125 TTkAdd differs from 194 TTkPlus, and
			// 128 TTkDiv differs from 18 TTkDivide. They also differ in constructor form:
			// createToken(131, ...) passes text to TTkEq, while createToken(12, ...) builds
			// TTkEquals without text.
			case(116):
                token = new TTkLd(text,line,pos);
				break;
			case(117):
                token = new TTkLdn(text,line,pos);
				break;
			case(118):
                token = new TTkSt(text,line,pos);
				break;
			case(119):
                token = new TTkStn(text,line,pos);
				break;
			case(120):
                token = new TTkR(text,line,pos);
				break;
			case(121):
                token = new TTkS(text,line,pos);
				break;
			// Indices 122 to 124 add an n-suffixed class for each of Or, And and Xor, like Ld/Ldn
			// at 116/117 and St/Stn at 118/119. Each variant is its own class, never a flag on the
			// base class.
			case(122):
                token = new TTkAndn(text,line,pos);
				break;
			case(123):
                token = new TTkOrn(text,line,pos);
				break;
			case(124):
                token = new TTkXorn(text,line,pos);
				break;
			case(125):
                token = new TTkAdd(text,line,pos);
				break;
			case(126):
                token = new TTkSub(text,line,pos);
				break;
			case(127):
                token = new TTkMul(text,line,pos);
				break;
			case(128):
                token = new TTkDiv(text,line,pos);
				break;
			case(129):
                token = new TTkGt(text,line,pos);
				break;
			case(130):
                token = new TTkGe(text,line,pos);
				break;
			case(131):
                token = new TTkEq(text,line,pos);
				break;
			case(132):
                token = new TTkLt(text,line,pos);
				break;
			case(133):
                token = new TTkLe(text,line,pos);
				break;
			case(134):
                token = new TTkNe(text,line,pos);
				break;
			// Indices 135 to 143 come in threes: a base name, then a c suffix, then a cn suffix,
			// for Cal, Ret and Jmp. For example 141, 142 and 143 give TTkJmp, TTkJmpc and
			// TTkJmpcn.
			case(135):
                token = new TTkCal(text,line,pos);
				break;
			case(136):
                token = new TTkCalc(text,line,pos);
				break;
			case(137):
                token = new TTkCalcn(text,line,pos);
				break;
			case(138):
                token = new TTkRet(text,line,pos);
				break;
			case(139):
                token = new TTkRetc(text,line,pos);
				break;
			case(140):
                token = new TTkRetcn(text,line,pos);
				break;
			case(141):
                token = new TTkJmp(text,line,pos);
				break;
			case(142):
                token = new TTkJmpc(text,line,pos);
				break;
			case(143):
                token = new TTkJmpcn(text,line,pos);
				break;
			// Index 144 sits between the jump kinds and the configuration kinds. Its place in the
			// numbering does not follow the Var* group at 47 to 52.
			case(144):
                token = new TTkVarAccess(text,line,pos);
				break;
			// Indices 145 to 148 are two more start and end pairs on consecutive numbers. Index
			// 149 and the task-related kinds from 150 to 159 follow as single keywords.
			case(145):
                token = new TTkStartConfiguration(text,line,pos);
				break;
			case(146):
                token = new TTkEndConfiguration(text,line,pos);
				break;
			case(147):
                token = new TTkStartResource(text,line,pos);
				break;
			case(148):
                token = new TTkEndResource(text,line,pos);
				break;
			case(149):
                token = new TTkVarConfig(text,line,pos);
				break;
			case(150):
                token = new TTkStartTask(text,line,pos);
				break;
			case(151):
                token = new TTkSingle(text,line,pos);
				break;
			case(152):
                token = new TTkInterval(text,line,pos);
				break;
			case(153):
                token = new TTkPriority(text,line,pos);
				break;
			case(154):
                token = new TTkWith(text,line,pos);
				break;
			// TTkRising at 155 and TTkFalling at 156 are separate classes from TTkREdge at 54 and
			// TTkFEdge at 55, so the two pairs cannot be swapped for each other.
			case(155):
                token = new TTkRising(text,line,pos);
				break;
			case(156):
                token = new TTkFalling(text,line,pos);
				break;
			case(157):
                token = new TTkWdTime(text,line,pos);
				break;
			case(158):
                token = new TTkWdSensitivity(text,line,pos);
				break;
			case(159):
                token = new TTkOn(text,line,pos);
				break;
			case(160):
                token = new TTkNonRetain(text,line,pos);
				break;
			// Indices 161 to 166 are three start and end pairs. They are followed by 167 TTkFrom
			// and 168 TTkInitialStep, which is a different class from TTkStep at 163.
			case(161):
                token = new TTkAction(text,line,pos);
				break;
			case(162):
                token = new TTkEndAction(text,line,pos);
				break;
			case(163):
                token = new TTkStep(text,line,pos);
				break;
			case(164):
                token = new TTkEndStep(text,line,pos);
				break;
			case(165):
                token = new TTkTransition(text,line,pos);
				break;
			case(166):
                token = new TTkEndTransition(text,line,pos);
				break;
			case(167):
                token = new TTkFrom(text,line,pos);
				break;
			case(168):
                token = new TTkInitialStep(text,line,pos);
				break;
			case(169):
                token = new TTkEn(text,line,pos);
				break;
			case(170):
                token = new TTkEno(text,line,pos);
				break;
			case(171):
                token = new TTkExtension(text,line,pos);
				break;
			// Index 171 ends the keyword kinds. From 172 to 187 the cases build literal classes
			// whose text carries the literal itself, so forwarding text is essential here.
			case(172):
                token = new TTkTimeLiteral(text,line,pos);
				break;
			case(173):
                token = new TTkTimeOfDayLiteral(text,line,pos);
				break;
			case(174):
                token = new TTkDateLiteral(text,line,pos);
				break;
			case(175):
                token = new TTkDateAndTimeLiteral(text,line,pos);
				break;
			// Integer kinds mostly alternate plain then qualified. 178 and 179 give binary, 180
			// and 181 octal, and 182 and 183 hex; createToken(183, ...) yields
			// TTkQualifiedHexInteger while 182 yields TTkHexInteger. Index 176 TTkInteger is
			// paired with 177 TTkQualifiedSignedInteger.
			case(176):
                token = new TTkInteger(text,line,pos);
				break;
			case(177):
                token = new TTkQualifiedSignedInteger(text,line,pos);
				break;
			case(178):
                token = new TTkBinaryInteger(text,line,pos);
				break;
			case(179):
                token = new TTkQualifiedBinaryInteger(text,line,pos);
				break;
			case(180):
                token = new TTkOctalInteger(text,line,pos);
				break;
			case(181):
                token = new TTkQualifiedOctalInteger(text,line,pos);
				break;
			case(182):
                token = new TTkHexInteger(text,line,pos);
				break;
			case(183):
                token = new TTkQualifiedHexInteger(text,line,pos);
				break;
			// The real kinds reverse the integer order: the qualified class comes first at 184 and
			// the plain TTkRealLiteral follows at 185. Relying on the alternation above would mix
			// these two up.
			case(184):
                token = new TTkRealQualifiedLiteral(text,line,pos);
				break;
			case(185):
                token = new TTkRealLiteral(text,line,pos);
				break;
			case(186):
                token = new TTkBooleanLiteralValue(text,line,pos);
				break;
			case(187):
                token = new TTkFixedQualifiedLiteral(text,line,pos);
				break;
			// Indices 188 to 204 are punctuation kinds, all built with their text. TTkAssign at
			// 189 is distinct from TTkEquals at 12, and TTkDots at 193 is distinct from TTkPeriod
			// at 203.
			case(188):
                token = new TTkColon(text,line,pos);
				break;
			case(189):
                token = new TTkAssign(text,line,pos);
				break;
			case(190):
                token = new TTkSemicolon(text,line,pos);
				break;
			case(191):
                token = new TTkLParen(text,line,pos);
				break;
			case(192):
                token = new TTkRParen(text,line,pos);
				break;
			case(193):
                token = new TTkDots(text,line,pos);
				break;
			case(194):
                token = new TTkPlus(text,line,pos);
				break;
			case(195):
                token = new TTkMinus(text,line,pos);
				break;
			case(196):
                token = new TTkComma(text,line,pos);
				break;
			case(197):
                token = new TTkHash(text,line,pos);
				break;
			case(198):
                token = new TTkLsbracket(text,line,pos);
				break;
			case(199):
                token = new TTkRsbracket(text,line,pos);
				break;
			case(200):
                token = new TTkApostraphe(text,line,pos);
				break;
			case(201):
                token = new TTkQuote(text,line,pos);
				break;
			case(202):
                token = new TTkDollar(text,line,pos);
				break;
			case(203):
                token = new TTkPeriod(text,line,pos);
				break;
			case(204):
                token = new TTkUnderscore(text,line,pos);
				break;
			// TTkIdentifier at 205 and TTkConvIdentifier at 208 are separated by the two character
			// kinds. Index 208 is the highest, so a new kind at 209 needs only one more case here,
			// with no renumbering.
			case(205):
                token = new TTkIdentifier(text,line,pos);
				break;
			case(206):
                token = new TTkSingleByteCharacter(text,line,pos);
				break;
			case(207):
                token = new TTkDoubleByteCharacter(text,line,pos);
				break;
			case(208):
                token = new TTkConvIdentifier(text,line,pos);
				break;
			// Catches every index not listed, which means 0, any negative value, and anything
			// above 208. It first prints a fixed message to standard output that does not include
			// the index. It then throws, so index 0, for example, yields the message "Unknown
			// Token Index(0) found".
			default:
				System.out.println("TokenFactory.java: Unknown Token Index");
	            throw new LexerException("Unknown Token Index("+index+") found");
		}
	    // Reached only after some case has assigned a new token, so the value returned here is
	    // never null.
	    return token;
	}
}

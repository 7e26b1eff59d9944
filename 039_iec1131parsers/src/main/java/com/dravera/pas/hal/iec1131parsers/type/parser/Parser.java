package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings({"unchecked", "rawtypes", "all"})
public class Parser {

	public final Analysis analysis = new AnalysisAdapter();
	protected ArrayList nodeStack;
	ErrorRecovery errorRecovery = new ErrorRecovery(this);
	private Lexer lexer;
	// stack of parser states; the LinkedList only serves as the basis for the listIterator
	final ListIterator tokenIterator = new LinkedList<>()
			.listIterator();
	private int currentPosition;
	private int columnNo;
	private Token currentToken;
	private final TokenIndex tokenIndex = new TokenIndex();
	private final int[] actionResult = new int[2];
	static final int ACTION_SHIFT = 0;
	static final int ACTION_REDUCE = 1;
	static final int ACTION_ACCEPT = 2;
	static final int ACTION_ERROR = 3;
	private boolean debug = false;
	private boolean endReached = false;
	private ArrayList<AComment> comments = new ArrayList<AComment>();
	private ArrayList<APragma> pragmas = new ArrayList<APragma>();
	private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
	private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
	private ParserType parserType = ParserType.TYPE;
	private Token lastToken = null;

	/*---Generated Tables---*/

	static int[][][] actionTable;

	static int[][][] gotoTable;

	static String[] literals;

	static int[] productionLengths;


	/*---Parser Tables Initialization---*/

	static {
		// Tables are read in the exact order they are stored in parser.dat, so any change to the
		// file layout needs the same change here.
		try {
			DataInputStream s = new DataInputStream(new BufferedInputStream(Parser.class.getResourceAsStream("parser.dat")));

			// Read actionTable
			actionTable = new int[s.readInt()][][];
			for (int i = 0; i < actionTable.length; i++) {
				// Each actionTable entry is a triple: token code, action kind and action argument.
				actionTable[i] = new int[s.readInt()][3];

				for (int j = 0; j < actionTable[i].length; j++) {
					for (int k = 0; k < 3; k++) {
						actionTable[i][j][k] = s.readInt();
					}
				}
			}

			// Read gotoTable
			gotoTable = new int[s.readInt()][][];
			for (int i = 0; i < gotoTable.length; i++) {
				// Each gotoTable entry is a pair: state and target state.
				gotoTable[i] = new int[s.readInt()][2];

				for (int j = 0; j < gotoTable[i].length; j++) {
					for (int k = 0; k < 2; k++) {
						gotoTable[i][j][k] = s.readInt();
					}
				}
			}

			// read literals
			literals = new String[s.readInt()];
			for (int i = 0; i < literals.length; i++) {
				// The length is a count of two-byte chars read with readChar, not a byte count.
				int length = s.readInt();
				StringBuffer buffer = new StringBuffer();

				for (int j = 0; j < length; j++) {
					buffer.append(s.readChar());
				}
				literals[i] = buffer.toString();
			}

			// read productionLengths
			productionLengths = new int[s.readInt()];
			for (int i = 0; i < productionLengths.length; i++) {
				productionLengths[i] = s.readInt();
			}

			readTokenSets(s);
			int recoveryListSize = s.readInt();
			if (recoveryListSize > 0) {
				// read ErrorRecovery
				for (int i = 0; i < recoveryListSize; i++) {
					int startTokenLength = s.readInt();
					StringBuffer startTokenBuffer = new StringBuffer();

					for (int j = 0; j < startTokenLength; j++) {
						startTokenBuffer.append(s.readChar());
					}
					String startToken = startTokenBuffer.toString();

					int baseErrorIndex = s.readInt();

					int syncTokensFirstListSize = s
							.readInt();
					int[] syncTokensFirst = new int[syncTokensFirstListSize];
					for (int j = 0; j < syncTokensFirstListSize; j++) {
						syncTokensFirst[j] = s.readInt();
					}

					int syncTokensFollowListSize = s.readInt();
					int[] syncTokensFollow = new int[syncTokensFollowListSize];
					for (int j = 0; j < syncTokensFollowListSize; j++) {
						syncTokensFollow[j] = s.readInt();
					}

					int skipToken = s.readInt();
					int insertToken = s.readInt();

					ErrorRecovery.addRecoveryDeclaration(startToken,
							baseErrorIndex, syncTokensFirst, syncTokensFollow, skipToken,
							insertToken);
				}
			}

			// read Goto (for errorRecovery)
			int gotoSize = s.readInt();
			// Each errorGoto entry is a pair read as two ints.
			if (gotoSize > 0) {
				int[][] errorGoto = new int[gotoSize][];
				for (int i = 0; i < gotoSize; i++) {
					errorGoto[i] = new int[2];
					errorGoto[i][0] = s.readInt();
					errorGoto[i][1] = s.readInt();
				}
				ErrorRecovery.setGotoMap(errorGoto);
			}
			s.close();

		} catch (Exception e) {
			// Any failure, including a missing resource that yields a null stream, is turned into
			// this exception, so the class fails to initialise.
			throw new RuntimeException(
					"The file \"parser.dat\" is either missing or corrupted.");
		}

	}

	/*---Constructors---*/

	public Parser(Lexer lexer) {
		this.lexer = lexer;
	}

	public Parser() {
	}

	public ParserType getParserType() {
		return parserType;
	}

	protected void setLexer(Lexer lexer) {
		this.lexer = lexer;
	}

	protected void setReader(PushbackReader reader) {
		lexer.setReader(reader);
	}

	protected void resetParser() throws ParserException, LexerException, IOException {
		this.currentToken = null;
		this.nodeStack = null;
		clearHistory();
		// Parsing restarts from state 0 with no nodes.
		pushState(0, null);
		lexer.emptyRead();
		lastToken = null;
	}

	// The iterator cursor marks the top of the state stack. Entries past the cursor are left over
	// from earlier parses and are overwritten here instead of allocating new ones.
	void pushState(int state, ArrayList nodeStack) throws ParserException,
			LexerException, IOException {
		this.nodeStack = nodeStack;
		// reuse an existing state entry if there is one
		if (!tokenIterator.hasNext()) {
			tokenIterator.add(new State(state, this.nodeStack));
		} else {
			State t = (State) tokenIterator.next();
			t.stateId = state;
			t.nodes = this.nodeStack;
		}

	}

	public int getGoto(int state, int nonterm) {
		int min = 0;
		int max = gotoTable[nonterm].length - 1;

		// Entry 0's target is the fallback when the state is not found. The search still covers
		// entry 0, so every entry must be sorted by state.
		int defTarget = gotoTable[nonterm][0][1];

		while (min <= max) {
			int cur = (min + max) / 2;
			if (state < gotoTable[nonterm][cur][0]) {
				max = cur - 1;
			} else if (state > gotoTable[nonterm][cur][0]) {
				min = cur + 1;
			} else {
				defTarget = gotoTable[nonterm][cur][1];
				break;
			}
		}
		return defTarget;
	}

	private int gotoFromTop(int nonterm) {
		return getGoto(currentState(), nonterm);
	}

	private int currentState() {
		// Steps back and then forward so the top state is read without moving the cursor.
		State state = (State) tokenIterator.previous();
		tokenIterator.next();
		return state.stateId;
	}

	private ArrayList topNodes() {
		// Leaves the cursor one entry back, which also pops the top state.
		return ((State) tokenIterator.previous()).nodes;
	}

	/*---Translator Access---*/

	int tokenIndex(Switchable sw) {
		// Stays -1 if apply does not set a code.
		tokenIndex.tokenCode = -1;
		sw.apply(tokenIndex);
		return tokenIndex.tokenCode;
	}

	/*---Parser Internal---*/

	public int[] getAction(int state, int token) {

		// Entry 0 of each state row holds the default action and its token column is ignored. The
		// search starts at 1, and entries from 1 on must be sorted by token.
		actionResult[0] = actionTable[state][0][1];
		actionResult[1] = actionTable[state][0][2];

		int min = 1;
		int max = actionTable[state].length - 1;

		while (min <= max) {
			int cur = (min + max) / 2;
			if (token < actionTable[state][cur][0]) {
				max = cur - 1;
			} else if (token > actionTable[state][cur][0]) {
				min = cur + 1;
			} else {
				actionResult[0] = actionTable[state][cur][1];
				actionResult[1] = actionTable[state][cur][2];
				break;
			}

		}
		// The same array is returned every time, so callers must read it before the next call.
		return actionResult;

	}

	/**
	 * Runs the shift/reduce loop until the tables accept, returning the tree, or until error
	 * recovery returns a Start of its own. Lexer and I/O exceptions propagate out of the loop.
	 */
	public Start parse() throws ParserException, LexerException, IOException{
		// The reset runs at the start rather than relying on the one at accept, because a parse
		// that ended through recovery or an exception returns without it.
		resetParser();
		errorRecovery.reset();
		comments.clear();
		pragmas.clear();
		// State 0 is the start state. It carries no nodes, so the bottom of the stack has a null
		// node list.
		pushState(0, null);
		while(true){
			// Only tokens that have a column in the action table drive the automaton. Any other
			// token skips the table step and goes to the collection step at the bottom of the
			// loop.
			if(tokenIndex(lexer.peek()) >= 0){
				// The position and lookahead are saved before the action, so an ERROR in this
				// iteration hands recovery the location of the token that failed. A reduction
				// keeps the same lookahead, so these values are refreshed with the same token
				// until it is shifted or rejected.
				currentPosition = lexer.peek().getPos();
				columnNo = lexer.peek().getLine();
				currentToken = lexer.peek();
				int cindex = tokenIndex(lexer.peek());
				// getAction writes into the shared action array instead of returning a value.
				// actionResult[0] holds the kind. actionResult[1] holds the shift target state, the production
				// number, or the error value, depending on that kind.
				getAction(currentState(), cindex);
				switch(actionResult[0]){
					case ACTION_SHIFT:
						// Error recovery is told about every successful step, shifts and
						// reductions alike, but not about table errors.
						errorRecovery.commitPendingError();
						{
							ArrayList rv = new ArrayList();
							// lastToken changes only on shifts and on the identifier rewrites in
							// the ERROR branch. Reductions leave it pointing at the last terminal
							// consumed.
							lastToken = lexer.next();
							rv.add(lastToken);
							// The shifted token is wrapped in a one-element list, so the stack
							// holds node lists for terminals and reductions alike.
							pushState(actionResult[1], rv);
						}
						continue;
					case ACTION_REDUCE:
						errorRecovery.commitPendingError();
						// each reduction builds its nodes and pushes the goto state of its production
						switch(actionResult[1]){
							// Productions 0 and 1 share column 0, and productions 2 and 3 share
							// column 1. Every alternative of one left-hand side must pass the same
							// column, and the columns must stay in step with gotoTable.
							case 0:
							{
								ArrayList rv = typeAspect();
								pushState(gotoFromTop(0), rv);
							}
								continue;
							case 1:
							{
								ArrayList rv = typeSectionAspect();
								pushState(gotoFromTop(0), rv);
							}
								continue;
							case 2:
							{
								ArrayList rv = typeBlock();
								pushState(gotoFromTop(1), rv);
							}
								continue;
							case 3:
							{
								ArrayList rv = typeBlockWithElems();
								pushState(gotoFromTop(1), rv);
							}
								continue;
							case 4:
							{
								// Productions 4 to 8 share column 2 and productions 9 to 12 share
								// column 3, so each group reduces to one left-hand side.
								ArrayList rv = typeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 5:
							{
								ArrayList rv = arrayTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 6:
							{
								ArrayList rv = structureTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 7:
							{
								ArrayList rv = stringTypeDecl();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 8:
							{
								ArrayList rv = stringTypeDeclVariant();
								pushState(gotoFromTop(2), rv);
							}
								continue;
							case 9:
							{
								ArrayList rv = simpleTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 10:
							{
								ArrayList rv = subrangeTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 11:
							{
								ArrayList rv = enumeratedTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 12:
							{
								ArrayList rv = userTypeDecl();
								pushState(gotoFromTop(3), rv);
							}
								continue;
							case 13:
							{
								ArrayList rv = userType();
								pushState(gotoFromTop(4), rv);
							}
								continue;
							case 14:
							{
								ArrayList rv = userTypeWithDefault();
								pushState(gotoFromTop(4), rv);
							}
								continue;
							case 15:
							{
								// Column 5 is shared by productions 15 to 106, the elementary type
								// builders, both plain and with an initial value.
								ArrayList rv = parseBoolType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 16:
							{
								ArrayList rv = parseBoolTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 17:
							{
								ArrayList rv = parseByteType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 18:
							{
								ArrayList rv = parseByteTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 19:
							{
								ArrayList rv = parseWordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 20:
							{
								ArrayList rv = parseWordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 21:
							{
								ArrayList rv = parseDwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 22:
							{
								ArrayList rv = parseDwordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 23:
							{
								ArrayList rv = parseLwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 24:
							{
								ArrayList rv = parseLwordTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 25:
							{
								ArrayList rv = parseIntType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 26:
							{
								ArrayList rv = parseIntTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 27:
							{
								ArrayList rv = parseSintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 28:
							{
								ArrayList rv = parseSintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 29:
							{
								ArrayList rv = parseDintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 30:
							{
								ArrayList rv = parseDintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 31:
							{
								ArrayList rv = parseLintType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 32:
							{
								ArrayList rv = parseLintTypeInit();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 33:
							{
								ArrayList rv = createUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 34:
							{
								ArrayList rv = createUsintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 35:
							{
								ArrayList rv = createUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 36:
							{
								ArrayList rv = createUintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 37:
							{
								ArrayList rv = createUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 38:
							{
								ArrayList rv = createUdintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 39:
							{
								ArrayList rv = createUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 40:
							{
								ArrayList rv = createUlintConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 41:
							{
								ArrayList rv = createRealSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 42:
							{
								ArrayList rv = createRealConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 43:
							{
								ArrayList rv = createLrealSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 44:
							{
								ArrayList rv = createLrealConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 45:
							{
								ArrayList rv = createFixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 46:
							{
								ArrayList rv = createFixedConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 47:
							{
								ArrayList rv = createLfixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 48:
							{
								ArrayList rv = createLfixedConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 49:
							{
								ArrayList rv = createDateSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 50:
							{
								ArrayList rv = createDateConstantSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 51:
							{
								ArrayList rv = createTimeOfDaySimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 52:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstant2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 53:
							{
								ArrayList rv = buildTimeOfDayType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 54:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstantAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 55:
							{
								ArrayList rv = buildDateAndTimeType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 56:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstant2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 57:
							{
								ArrayList rv = buildDateAndTimeTypeAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 58:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstantAlt();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 59:
							{
								ArrayList rv = buildTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 60:
							{
								ArrayList rv = buildTimeTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 61:
							{
								ArrayList rv = buildSafeBoolType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 62:
							{
								ArrayList rv = buildSafeBoolTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 63:
							{
								ArrayList rv = buildSafeByteType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 64:
							{
								ArrayList rv = buildSafeByteTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 65:
							{
								ArrayList rv = buildSafeWordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 66:
							{
								ArrayList rv = buildSafeWordTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 67:
							{
								ArrayList rv = buildSafeDwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 68:
							{
								ArrayList rv = buildSafeDwordTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 69:
							{
								ArrayList rv = buildSafeLwordType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 70:
							{
								ArrayList rv = parseLwordSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 71:
							{
								ArrayList rv = parseIntSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 72:
							{
								ArrayList rv = parseBoundedIntSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 73:
							{
								ArrayList rv = parseSintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 74:
							{
								ArrayList rv = parseBoundedSintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 75:
							{
								ArrayList rv = parseDintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 76:
							{
								ArrayList rv = parseBoundedDintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 77:
							{
								ArrayList rv = parseLintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 78:
							{
								ArrayList rv = parseBoundedLintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 79:
							{
								ArrayList rv = parseUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 80:
							{
								ArrayList rv = parseBoundedUsintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 81:
							{
								ArrayList rv = parseUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 82:
							{
								ArrayList rv = parseBoundedUintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 83:
							{
								ArrayList rv = parseUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 84:
							{
								ArrayList rv = parseBoundedUdintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 85:
							{
								ArrayList rv = parseUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 86:
							{
								ArrayList rv = parseBoundedUlintSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 87:
							{
								ArrayList rv = parseFixedSimpleType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 88:
							{
								ArrayList rv = buildFixedTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 89:
							{
								ArrayList rv = buildLfixedType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 90:
							{
								ArrayList rv = buildLfixedTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 91:
							{
								ArrayList rv = buildRealType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 92:
							{
								ArrayList rv = buildRealTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 93:
							{
								ArrayList rv = buildLrealType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 94:
							{
								ArrayList rv = buildLrealTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 95:
							{
								ArrayList rv = buildDateType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 96:
							{
								ArrayList rv = buildDateTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 97:
							{
								ArrayList rv = buildTimeOfDayType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 98:
							{
								ArrayList rv = buildTimeOfDayTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 99:
							{
								ArrayList rv = buildTimeOfDayTypeWithoutValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 100:
							{
								ArrayList rv = buildTimeOfDayTypeWithValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 101:
							{
								ArrayList rv = buildDateAndTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 102:
							{
								ArrayList rv = buildDateAndTimeTypeWithConstant();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 103:
							{
								ArrayList rv = buildDateAndTimeTypeWithoutValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 104:
							{
								ArrayList rv = buildDateAndTimeTypeWithValue();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 105:
							{
								ArrayList rv = buildTimeType2();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 106:
							{
								ArrayList rv = createSafeTimeType();
								pushState(gotoFromTop(5), rv);
							}
								continue;
							case 107:
							{
								// Column 6 takes productions 107 to 125, the constant forms used
								// as initial values.
								ArrayList rv = createBooleanConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 108:
							{
								ArrayList rv = createStringConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 109:
							{
								ArrayList rv = createIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 110:
							{
								ArrayList rv = createSignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 111:
							{
								ArrayList rv = createUnsignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 112:
							{
								ArrayList rv = createQualifiedSignedIntegerConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 113:
							{
								ArrayList rv = createBinaryConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 114:
							{
								ArrayList rv = createQualifiedBinaryConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 115:
							{
								ArrayList rv = createOctalConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 116:
							{
								ArrayList rv = createQualifiedOctalConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 117:
							{
								ArrayList rv = createHexConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 118:
							{
								ArrayList rv = createQualifiedHexConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 119:
							{
								ArrayList rv = createQualifiedRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 120:
							{
								ArrayList rv = createRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 121:
							{
								ArrayList rv = createPositiveRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 122:
							{
								ArrayList rv = createNegativeRealConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 123:
							{
								ArrayList rv = createFixedConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 124:
							{
								ArrayList rv = createNegativeFixedConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 125:
							{
								ArrayList rv = createTimeConstant();
								pushState(gotoFromTop(6), rv);
							}
								continue;
							case 126:
							{
								// Column 7 takes the four default-assignment forms: simple,
								// enumerated, structure and array.
								ArrayList rv = createSimpleDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 127:
							{
								ArrayList rv = createEnumeratedDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 128:
							{
								ArrayList rv = createStructDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 129:
							{
								ArrayList rv = createArrayDefaultAssignment();
								pushState(gotoFromTop(7), rv);
							}
								continue;
							case 130:
							{
								// Columns 8 to 10 build structure initialisers. The list is
								// started by a single element and grown by prepending, so elements
								// keep their source order.
								ArrayList rv = mergeStructElemInitLists();
								pushState(gotoFromTop(8), rv);
							}
								continue;
							case 131:
							{
								ArrayList rv = createSingleStructElemInitList();
								pushState(gotoFromTop(9), rv);
							}
								continue;
							case 132:
							{
								ArrayList rv = prependStructElemInit();
								pushState(gotoFromTop(9), rv);
							}
								continue;
							case 133:
							{
								ArrayList rv = createBooleanStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 134:
							{
								ArrayList rv = createStringStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 135:
							{
								ArrayList rv = buildIntegerStructElemInitSkipped();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 136:
							{
								ArrayList rv = buildNegativeIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 137:
							{
								ArrayList rv = buildIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 138:
							{
								ArrayList rv = buildQualifiedSignedIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 139:
							{
								ArrayList rv = buildBinaryIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 140:
							{
								ArrayList rv = buildQualifiedBinaryIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 141:
							{
								ArrayList rv = buildOctalIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 142:
							{
								ArrayList rv = buildQualifiedOctalIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 143:
							{
								ArrayList rv = buildHexIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 144:
							{
								ArrayList rv = buildQualifiedHexIntegerStructElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 145:
							{
								ArrayList rv = qualifiedRealElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 146:
							{
								ArrayList rv = realElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 147:
							{
								ArrayList rv = realElemInitAltRef();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 148:
							{
								ArrayList rv = negativeRealElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 149:
							{
								ArrayList rv = qualifiedFixedElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 150:
							{
								ArrayList rv = negativeFixedElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 151:
							{
								ArrayList rv = timeElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 152:
							{
								ArrayList rv = arrayElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 153:
							{
								ArrayList rv = identifierVariableElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 154:
							{
								ArrayList rv = variableElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 155:
							{
								ArrayList rv = structElemInit();
								pushState(gotoFromTop(10), rv);
							}
								continue;
							case 156:
							{
								// Productions 156 and 157 each have a column of their own, 11 and
								// 12.
								ArrayList rv = reduceEmptyArrayInitElem();
								pushState(gotoFromTop(11), rv);
							}
								continue;
							case 157:
							{
								ArrayList rv = reduceArrayInitElemList();
								pushState(gotoFromTop(12), rv);
							}
								continue;
							case 158:
							{
								ArrayList rv = wrapArrayInitValue();
								pushState(gotoFromTop(13), rv);
							}
								continue;
							case 159:
							{
								ArrayList rv = prependArrayInitValue();
								pushState(gotoFromTop(13), rv);
							}
								continue;
							case 160:
							{
								// Column 14 collects productions 160 to 204, the array
								// initial-value element forms.
								ArrayList rv = reduceBoolConstantValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 161:
							{
								ArrayList rv = reduceCharConstantValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 162:
							{
								ArrayList rv = reducePlusSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 163:
							{
								ArrayList rv = reduceMinusSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 164:
							{
								ArrayList rv = reduceIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 165:
							{
								ArrayList rv = reduceQualifiedSignedIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 166:
							{
								ArrayList rv = reduceBinaryIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 167:
							{
								ArrayList rv = reduceQualifiedBinaryIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 168:
							{
								ArrayList rv = reduceOctalIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 169:
							{
								ArrayList rv = reduceQualifiedOctalIntegerValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 170:
							{
								ArrayList rv = buildHexValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 171:
							{
								ArrayList rv = buildQualifiedHexValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 172:
							{
								ArrayList rv = buildQualifiedRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 173:
							{
								ArrayList rv = buildRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 174:
							{
								ArrayList rv = buildRealValueAtPos();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 175:
							{
								ArrayList rv = buildNegatedRealValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 176:
							{
								ArrayList rv = buildFixedValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 177:
							{
								ArrayList rv = buildNegatedFixedValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 178:
							{
								ArrayList rv = buildTimeValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 179:
							{
								ArrayList rv = buildBooleanValue();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 180:
							{
								ArrayList rv = buildStringArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 181:
							{
								ArrayList rv = buildUnsignedNumericArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 182:
							{
								ArrayList rv = buildNegativeNumericArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 183:
							{
								ArrayList rv = buildSignedIntArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 184:
							{
								ArrayList rv = buildQualifiedSignedArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 185:
							{
								ArrayList rv = buildBinaryArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 186:
							{
								ArrayList rv = buildQualifiedBinaryArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 187:
							{
								ArrayList rv = buildOctalArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 188:
							{
								ArrayList rv = buildQualifiedOctalArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 189:
							{
								ArrayList rv = buildHexArrayElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 190:
							{
								ArrayList rv = buildHexArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 191:
							{
								ArrayList rv = buildQualRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 192:
							{
								ArrayList rv = buildRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 193:
							{
								ArrayList rv = buildRealArrayInitOffset();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 194:
							{
								ArrayList rv = buildNegativeRealArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 195:
							{
								ArrayList rv = buildFixedArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 196:
							{
								ArrayList rv = buildNegativeFixedArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 197:
							{
								ArrayList rv = buildTimeArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 198:
							{
								ArrayList rv = buildPlainArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 199:
							{
								ArrayList rv = buildEnumArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 200:
							{
								ArrayList rv = buildEnumArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 201:
							{
								ArrayList rv = buildStructArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 202:
							{
								ArrayList rv = buildTypedStructArrayInit();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 203:
							{
								ArrayList rv = buildArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 204:
							{
								ArrayList rv = buildRepeatedArrayInitElem();
								pushState(gotoFromTop(14), rv);
							}
								continue;
							case 205:
							{
								ArrayList rv = buildEnumeratedValueRef();
								pushState(gotoFromTop(15), rv);
							}
								continue;
							case 206:
							{
								ArrayList rv = buildNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 207:
							{
								ArrayList rv = buildNegativeNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 208:
							{
								ArrayList rv = buildUnsignedNumericConstant();
								pushState(gotoFromTop(16), rv);
							}
								continue;
							case 209:
							{
								ArrayList rv = buildStringConstant();
								pushState(gotoFromTop(17), rv);
							}
								continue;
							case 210:
							{
								ArrayList rv = buildWideStringConstant();
								pushState(gotoFromTop(18), rv);
							}
								continue;
							case 211:
							{
								ArrayList rv = buildEnumeratedValueList();
								pushState(gotoFromTop(19), rv);
							}
								continue;
							case 212:
							{
								ArrayList rv = newEnumeratedValueList();
								pushState(gotoFromTop(20), rv);
							}
								continue;
							case 213:
							{
								ArrayList rv = appendEnumeratedValue();
								pushState(gotoFromTop(20), rv);
							}
								continue;
							case 214:
							{
								ArrayList rv = buildEnumeratedValue();
								pushState(gotoFromTop(21), rv);
							}
								continue;
							case 215:
							{
								// Column 22 collects the subrange specifications, 215 to 230, for
								// the plain and safe integer types.
								ArrayList rv = buildIntSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 216:
							{
								ArrayList rv = buildSintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 217:
							{
								ArrayList rv = buildDintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 218:
							{
								ArrayList rv = lintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 219:
							{
								ArrayList rv = usintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 220:
							{
								ArrayList rv = uintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 221:
							{
								ArrayList rv = udintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 222:
							{
								ArrayList rv = ulintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 223:
							{
								ArrayList rv = safeIntSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 224:
							{
								ArrayList rv = safeIntSubrangeSpecInitCopy();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 225:
							{
								ArrayList rv = safeDintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 226:
							{
								ArrayList rv = safeLintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 227:
							{
								ArrayList rv = safeUsintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 228:
							{
								ArrayList rv = safeUintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 229:
							{
								ArrayList rv = safeUdintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 230:
							{
								ArrayList rv = safeUlintSubrangeSpecInit();
								pushState(gotoFromTop(22), rv);
							}
								continue;
							case 231:
							{
								ArrayList rv = subrange();
								pushState(gotoFromTop(23), rv);
							}
								continue;
							case 232:
							{
								ArrayList rv = positiveNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 233:
							{
								ArrayList rv = negativeNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 234:
							{
								ArrayList rv = unsignedNumericLiteral();
								pushState(gotoFromTop(24), rv);
							}
								continue;
							case 235:
							{
								ArrayList rv = createArraySpecInit();
								pushState(gotoFromTop(25), rv);
							}
								continue;
							case 236:
							{
								ArrayList rv = createArraySpecInitWithElem();
								pushState(gotoFromTop(25), rv);
							}
								continue;
							case 237:
							{
								// Column 26 collects productions 237 to 285, the array element
								// type specifications.
								ArrayList rv = createBoolArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 238:
							{
								ArrayList rv = createByteArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 239:
							{
								ArrayList rv = createIntArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 240:
							{
								ArrayList rv = createSintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 241:
							{
								ArrayList rv = createLintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 242:
							{
								ArrayList rv = createUsintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 243:
							{
								ArrayList rv = createUlintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 244:
							{
								ArrayList rv = createDintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 245:
							{
								ArrayList rv = createUdintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 246:
							{
								ArrayList rv = createUintArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 247:
							{
								ArrayList rv = createStringArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 248:
							{
								ArrayList rv = createWideStringArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 249:
							{
								ArrayList rv = buildTimeArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 250:
							{
								ArrayList rv = buildTimeOfDayArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 251:
							{
								ArrayList rv = buildTimeOfDayArraySpecCopy();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 252:
							{
								ArrayList rv = buildDateArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 253:
							{
								ArrayList rv = buildDateAndTimeArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 254:
							{
								ArrayList rv = buildDateAndTimeArraySpecCopy();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 255:
							{
								ArrayList rv = buildFixedArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 256:
							{
								ArrayList rv = buildLongFixedArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 257:
							{
								ArrayList rv = buildRealArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 258:
							{
								ArrayList rv = buildLongRealArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 259:
							{
								ArrayList rv = buildWordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 260:
							{
								ArrayList rv = buildLongWordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 261:
							{
								ArrayList rv = buildDwordArraySpec();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 262:
							{
								ArrayList rv = parseUsertypeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 263:
							{
								ArrayList rv = parseSafeBoolArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 264:
							{
								ArrayList rv = parseSafeByteArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 265:
							{
								ArrayList rv = parseSafeIntArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 266:
							{
								ArrayList rv = parseSafeSintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 267:
							{
								ArrayList rv = parseSafeLintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 268:
							{
								ArrayList rv = parseSafeUsintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 269:
							{
								ArrayList rv = parseSafeUlintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 270:
							{
								ArrayList rv = parseSafeDintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 271:
							{
								ArrayList rv = parseSafeUdintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 272:
							{
								ArrayList rv = parseSafeUintArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 273:
							{
								ArrayList rv = parseSafeTimeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 274:
							{
								ArrayList rv = parseSafeTimeOfDayArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 275:
							{
								ArrayList rv = buildTimeOfDayArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 276:
							{
								ArrayList rv = buildDateArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 277:
							{
								ArrayList rv = buildDateAndTimeArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 278:
							{
								ArrayList rv = buildDtArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 279:
							{
								ArrayList rv = buildFixedArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 280:
							{
								ArrayList rv = buildLfixedArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 281:
							{
								ArrayList rv = buildRealArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 282:
							{
								ArrayList rv = buildLrealArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 283:
							{
								ArrayList rv = buildWordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 284:
							{
								ArrayList rv = buildLwordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 285:
							{
								ArrayList rv = buildDwordArraySpecification();
								pushState(gotoFromTop(26), rv);
							}
								continue;
							case 286:
							{
								ArrayList rv = wrapSubrangeInList();
								pushState(gotoFromTop(27), rv);
							}
								continue;
							case 287:
							{
								ArrayList rv = mergeSubrangeList();
								pushState(gotoFromTop(27), rv);
							}
								continue;
							case 288:
							{
								ArrayList rv = buildTypeReference();
								pushState(gotoFromTop(28), rv);
							}
								continue;
							case 289:
							{
								ArrayList rv = buildStructElemRef();
								pushState(gotoFromTop(29), rv);
							}
								continue;
							case 290:
							{
								ArrayList rv = buildSubrangeTypeWithoutConstant();
								pushState(gotoFromTop(30), rv);
							}
								continue;
							case 291:
							{
								ArrayList rv = buildSubrangeTypeWithConstant();
								pushState(gotoFromTop(30), rv);
							}
								continue;
							case 292:
							{
								ArrayList rv = buildEnumeratedTypeWithoutInitialValue();
								pushState(gotoFromTop(31), rv);
							}
								continue;
							case 293:
							{
								ArrayList rv = buildEnumeratedTypeWithInitialValue();
								pushState(gotoFromTop(31), rv);
							}
								continue;
							case 294:
							{
								ArrayList rv = buildStringTypeWithLength();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 295:
							{
								ArrayList rv = buildStringTypeWithLengthAndConstant();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 296:
							{
								ArrayList rv = buildStringTypeWithoutLength();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 297:
							{
								ArrayList rv = buildStringTypeWithConstant();
								pushState(gotoFromTop(32), rv);
							}
								continue;
							case 298:
							{
								ArrayList rv = buildWideStringTypeWithLength();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 299:
							{
								ArrayList rv = buildWideStringTypeWithLengthAndConstant();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 300:
							{
								ArrayList rv = buildWideStringTypeWithoutLength();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 301:
							{
								ArrayList rv = buildWideStringTypeWithConstant();
								pushState(gotoFromTop(33), rv);
							}
								continue;
							case 302:
							{
								ArrayList rv = buildArrayType();
								pushState(gotoFromTop(34), rv);
							}
								continue;
							case 303:
							{
								ArrayList rv = buildStructureType();
								pushState(gotoFromTop(35), rv);
							}
								continue;
							case 304:
							{
								ArrayList rv = buildStructElementList();
								pushState(gotoFromTop(36), rv);
							}
								continue;
							case 305:
							{
								ArrayList rv = buildSimpleStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 306:
							{
								ArrayList rv = buildUserTypeStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 307:
							{
								ArrayList rv = newEnumStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 308:
							{
								ArrayList rv = newArrayStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 309:
							{
								ArrayList rv = newSubrangeStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 310:
							{
								ArrayList rv = newStringStructElementDeclaration();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 311:
							{
								ArrayList rv = newStringStructElementDeclarationAlternative();
								pushState(gotoFromTop(37), rv);
							}
								continue;
							case 312:
							{
								ArrayList rv = newBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 313:
							{
								ArrayList rv = newTrueBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 314:
							{
								ArrayList rv = newFalseBoolLiteral();
								pushState(gotoFromTop(38), rv);
							}
								continue;
							case 315:
							{
								ArrayList rv = newDurationTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 316:
							{
								ArrayList rv = newTimeOfDayTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 317:
							{
								ArrayList rv = newDateTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 318:
							{
								ArrayList rv = newDateAndTimeTimeLiteral();
								pushState(gotoFromTop(39), rv);
							}
								continue;
							case 319:
							{
								ArrayList rv = passVariableReference();
								pushState(gotoFromTop(40), rv);
							}
								continue;
							case 320:
							{
								ArrayList rv = passVariableReferenceAlternative();
								pushState(gotoFromTop(40), rv);
							}
								continue;
							case 321:
							{
								ArrayList rv = newArrayVariableReferenceFromIdentifier();
								pushState(gotoFromTop(41), rv);
							}
								continue;
							case 322:
							{
								ArrayList rv = newArrayVariableReferenceFromReference();
								pushState(gotoFromTop(41), rv);
							}
								continue;
							case 323:
							{
								ArrayList rv = newSubscripts();
								pushState(gotoFromTop(42), rv);
							}
								continue;
							case 324:
							{
								ArrayList rv = newExpressionList();
								pushState(gotoFromTop(43), rv);
							}
								continue;
							case 325:
							{
								ArrayList rv = newPrefixedExpressionList();
								pushState(gotoFromTop(43), rv);
							}
								continue;
							case 326:
							{
								ArrayList rv = buildSubReferenceFromIdentifier();
								pushState(gotoFromTop(44), rv);
							}
								continue;
							case 327:
							{
								ArrayList rv = buildSubReference();
								pushState(gotoFromTop(44), rv);
							}
								continue;
							case 328:
							{
								// Productions 328 to 350 form a chain of columns 45 to 52. Each
								// level has a keep alternative that passes the lower level
								// through, plus its operator builders. Moving a builder to another
								// column breaks agreement with gotoTable and changes how
								// expressions group.
								ArrayList rv = keepExpression();
								pushState(gotoFromTop(45), rv);
							}
								continue;
							case 329:
							{
								ArrayList rv = buildOrExpression();
								pushState(gotoFromTop(45), rv);
							}
								continue;
							case 330:
							{
								ArrayList rv = keepOperand();
								pushState(gotoFromTop(46), rv);
							}
								continue;
							case 331:
							{
								ArrayList rv = buildXorExpression();
								pushState(gotoFromTop(46), rv);
							}
								continue;
							case 332:
							{
								ArrayList rv = keepTerm();
								pushState(gotoFromTop(47), rv);
							}
								continue;
							case 333:
							{
								ArrayList rv = buildAndExpression();
								pushState(gotoFromTop(47), rv);
							}
								continue;
							case 334:
							{
								ArrayList rv = keepFactor();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 335:
							{
								ArrayList rv = buildNotEqualExpression();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 336:
							{
								ArrayList rv = buildEqualExpression();
								pushState(gotoFromTop(48), rv);
							}
								continue;
							case 337:
							{
								ArrayList rv = keepPrimary();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 338:
							{
								ArrayList rv = buildLessThanExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 339:
							{
								ArrayList rv = buildLessOrEqualExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 340:
							{
								ArrayList rv = buildGreaterOrEqualExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 341:
							{
								ArrayList rv = buildGreaterThanExpression();
								pushState(gotoFromTop(49), rv);
							}
								continue;
							case 342:
							{
								ArrayList rv = keepUnaryOperand();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 343:
							{
								ArrayList rv = buildMinusExpression();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 344:
							{
								ArrayList rv = buildPlusExpression();
								pushState(gotoFromTop(50), rv);
							}
								continue;
							case 345:
							{
								ArrayList rv = keepAtom();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 346:
							{
								ArrayList rv = buildDivExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 347:
							{
								ArrayList rv = createModExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 348:
							{
								ArrayList rv = createMulExpression();
								pushState(gotoFromTop(51), rv);
							}
								continue;
							case 349:
							{
								ArrayList rv = wrapExpression();
								pushState(gotoFromTop(52), rv);
							}
								continue;
							case 350:
							{
								ArrayList rv = createPowerExpression();
								pushState(gotoFromTop(52), rv);
							}
								continue;
							case 351:
							{
								// Column 53 takes productions 351 to 419: literals, references and
								// calls, together with their negated and NOT forms.
								ArrayList rv = createBooleanConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 352:
							{
								ArrayList rv = createStringConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 353:
							{
								ArrayList rv = createSignedIntegerWithSign();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 354:
							{
								ArrayList rv = createSignedIntegerConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 355:
							{
								ArrayList rv = createQualifiedSignedConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 356:
							{
								ArrayList rv = createBinaryConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 357:
							{
								ArrayList rv = createQualifiedBinaryConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 358:
							{
								ArrayList rv = createOctalConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 359:
							{
								ArrayList rv = createQualifiedOctalConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 360:
							{
								ArrayList rv = createHexConstant2();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 361:
							{
								ArrayList rv = hexLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 362:
							{
								ArrayList rv = qualifiedRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 363:
							{
								ArrayList rv = realLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 364:
							{
								ArrayList rv = realLiteralExpressionFromPos();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 365:
							{
								ArrayList rv = fixedLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 366:
							{
								ArrayList rv = timeLiteralExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 367:
							{
								ArrayList rv = enumeratedValueExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 368:
							{
								ArrayList rv = variableNameExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 369:
							{
								ArrayList rv = variableExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 370:
							{
								ArrayList rv = withSourcePositions();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 371:
							{
								ArrayList rv = functionCallExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 372:
							{
								ArrayList rv = negatedBooleanExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 373:
							{
								ArrayList rv = negatedStringConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 374:
							{
								ArrayList rv = negatedUnsignedIntegerLiteral();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 375:
							{
								ArrayList rv = negatedMinusSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 376:
							{
								ArrayList rv = negatedSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 377:
							{
								ArrayList rv = negatedQualifiedSignedInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 378:
							{
								ArrayList rv = negatedBinaryInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 379:
							{
								ArrayList rv = negatedQualifiedBinaryInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 380:
							{
								ArrayList rv = negatedOctalInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 381:
							{
								ArrayList rv = negatedQualifiedOctalInteger();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 382:
							{
								ArrayList rv = hexNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 383:
							{
								ArrayList rv = qualifiedHexNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 384:
							{
								ArrayList rv = qualifiedRealNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 385:
							{
								ArrayList rv = realNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 386:
							{
								ArrayList rv = realExpressionAltPositions();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 387:
							{
								ArrayList rv = signedRealNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 388:
							{
								ArrayList rv = fixedNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 389:
							{
								ArrayList rv = signedFixedNumericExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 390:
							{
								ArrayList rv = negatedTimeConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 391:
							{
								ArrayList rv = negatedEnumeratedValue();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 392:
							{
								ArrayList rv = negatedVariableIdentifier();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 393:
							{
								ArrayList rv = negatedVariableReference();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 394:
							{
								ArrayList rv = negatedExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 395:
							{
								ArrayList rv = negatedFunctionCall();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 396:
							{
								ArrayList rv = notBooleanConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 397:
							{
								ArrayList rv = notStringConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 398:
							{
								ArrayList rv = notPlusIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 399:
							{
								ArrayList rv = notMinusIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 400:
							{
								ArrayList rv = notIntegerConstant();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 401:
							{
								ArrayList rv = notSignedIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 402:
							{
								ArrayList rv = notBinaryIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 403:
							{
								ArrayList rv = notQualifiedBinaryExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 404:
							{
								ArrayList rv = notOctalIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 405:
							{
								ArrayList rv = notQualifiedOctalExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 406:
							{
								ArrayList rv = notHexIntegerExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 407:
							{
								ArrayList rv = notQualifiedHexExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 408:
							{
								ArrayList rv = notQualifiedRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 409:
							{
								ArrayList rv = notRealExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 410:
							{
								ArrayList rv = makeRealNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 411:
							{
								ArrayList rv = makeNegatedRealNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 412:
							{
								ArrayList rv = makeFixedNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 413:
							{
								ArrayList rv = makeNegatedFixedNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 414:
							{
								ArrayList rv = makeTimeNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 415:
							{
								ArrayList rv = makeEnumeratedValueNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 416:
							{
								ArrayList rv = makeVariableNameNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 417:
							{
								ArrayList rv = makeVariableNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 418:
							{
								ArrayList rv = makeNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 419:
							{
								ArrayList rv = makeFunctionCallNotExpression();
								pushState(gotoFromTop(53), rv);
							}
								continue;
							case 420:
							{
								// Column 54 holds the parameter lists of a call. Column 55 holds
								// single parameters: empty, expression, input, output and inverted
								// output.
								ArrayList rv = collectParamAssignments();
								pushState(gotoFromTop(54), rv);
							}
								continue;
							case 421:
							{
								ArrayList rv = collectParamAssignments2();
								pushState(gotoFromTop(54), rv);
							}
								continue;
							case 422:
							{
								ArrayList rv = emptyExpressionParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 423:
							{
								ArrayList rv = expressionParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 424:
							{
								ArrayList rv = inputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 425:
							{
								ArrayList rv = outputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 426:
							{
								ArrayList rv = outputParamRef();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 427:
							{
								ArrayList rv = invertedOutputParam();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 428:
							{
								ArrayList rv = invertedOutputParamRef();
								pushState(gotoFromTop(55), rv);
							}
								continue;
							case 429:
							{
								ArrayList rv = expressionList();
								pushState(gotoFromTop(56), rv);
							}
								continue;
							case 430:
							{
								// Columns 57 to 59 are list productions. The first form starts a
								// list and the append form extends it.
								ArrayList rv = typeBlockList();
								pushState(gotoFromTop(57), rv);
							}
								continue;
							case 431:
							{
								ArrayList rv = appendTypeBlocks();
								pushState(gotoFromTop(57), rv);
							}
								continue;
							case 432:
							{
								ArrayList rv = typeDeclList();
								pushState(gotoFromTop(58), rv);
							}
								continue;
							case 433:
							{
								ArrayList rv = appendTypeDecls();
								pushState(gotoFromTop(58), rv);
							}
								continue;
							case 434:
							{
								ArrayList rv = structElementList();
								pushState(gotoFromTop(59), rv);
							}
								continue;
							case 435:
							{
								ArrayList rv = appendStructElements();
								pushState(gotoFromTop(59), rv);
							}
								continue;
							// A production number not listed here leaves the stack unchanged
							// before the next pass.
							default:
								continue;
						}
					case ACTION_ACCEPT:
						{
							// The cast assumes the tables accept only on end of input. Any other
							// token here throws ClassCastException.
							EOF eof = (EOF)lexer.next();
							// The root is the first node in the list on top of the stack, and it
							// is treated as an AAspect just below.
							PAspect root = (PAspect)topNodes().get(0);
							// This call comes after the root is read, so the accept step is
							// counted like any other processed step.
							errorRecovery.commitPendingError();
							LinkedList mbersOfAspect = ((AAspect)root).getElem();
							// An aspect whose element list is null or empty counts as empty. It is
							// replaced by unrecognisedAspect only when syntax errors were also
							// recorded. Input that failed throughout is then not reported as a
							// valid empty aspect, while an empty input with no errors keeps its
							// plain empty aspect.
							if(((mbersOfAspect == null) || (mbersOfAspect.size() == 0)) && (errorRecovery.getSyntaxErrors().size() > 0)){
								root = unrecognisedAspect((AAspect)root);
							}
							// The EOF token consumed above becomes part of the tree, next to the
							// root.
							Start result = new Start(root, eof);
							// Syntax errors recorded along the way are attached even to an
							// accepted parse, so a Start can be complete and still carry errors.
							result.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
							result.setCommentList(comments);
							result.setPragmaList(pragmas);
							resetParser();
							return result;
						}
					case ACTION_ERROR:
						{
							// This is the first fallback on a table error. When
							// isVarOperatorContinuation holds, the lookahead is retyped as an
							// identifier with the same text, line and position and is shifted.
							// Parsing then carries on without going through general recovery.
							if(isVarOperatorContinuation()){
								ArrayList rv = new ArrayList();
								errorRecovery.commitPendingError();
								// The case index comes from a throwaway TTkIdentifier, and only
								// its token class matters. The new token takes the text, line and
								// position of the current lookahead, so locations in the tree
								// still point at the source.
								lastToken =
									TokenFactory.createToken(tokenIndex(new TTkIdentifier( "" )),
										lexer.peek().getText(),
										lexer.peek().getLine(),
										lexer.peek().getPos());
								// The original lookahead is consumed here and the retyped token
								// takes its place on the stack. The lexer is therefore one token
								// further on, just as after an ordinary shift.
								lexer.next();
								rv.add(lastToken);
								// The action is looked up again in the identifier column, and its
								// second slot is pushed as the new state with the retyped token as
								// the node list.
								getAction(currentState(), tokenIndex(lastToken));
								pushState(actionResult[1], rv);
								continue;
							}
							else if(((parserType.equals(ParserType.LD)) && (lastToken != null) && (!ldTokenGetter.isTokenInList(lastToken.getText())))){
								// The lookahead is retyped as an identifier when it is an LD word
								// following a token that is not an identifier. The test also
								// covers the case where lastToken is an LD word and the lookahead
								// is not an identifier. In both cases an LD word sitting where the
								// tables reject it is read as a name instead.
								if(((ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)))){
									ArrayList rv = new ArrayList();
									errorRecovery.commitPendingError();
									lastToken =
										TokenFactory.createToken(tokenIndex(new TTkIdentifier( "" )),
											lexer.peek().getText(),
											lexer.peek().getLine(),
											lexer.peek().getPos());
									lexer.next();
									rv.add(lastToken);
									getAction(currentState(), tokenIndex(lastToken));
									pushState(actionResult[1], rv);
									continue;
								}
							}
							else if(((parserType.equals(ParserType.SFC)) && (lastToken != null) && (!sfcTokenGetter.isTokenInList(lastToken.getText())))){
								// The lookahead is retyped as an identifier when it is an SFC word
								// following a non-identifier, or when lastToken is an SFC word and
								// the lookahead is not an identifier.
								if(((sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)) || (sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)))){
									ArrayList rv = new ArrayList();
									errorRecovery.commitPendingError();
									lastToken =
										TokenFactory.createToken(tokenIndex(new TTkIdentifier( "" )),
											lexer.peek().getText(),
											lexer.peek().getLine(),
											lexer.peek().getPos());
									lexer.next();
									rv.add(lastToken);
									getAction(currentState(), tokenIndex(lastToken));
									pushState(actionResult[1], rv);
									continue;
								}
							}
							// This general recovery is reached whenever none of the identifier
							// rewrites applied. It receives the lookahead and position recorded at
							// the start of this step, the last shifted token, the lexer, and
							// actionResult[1] as the table gave it for this error.
							Start result = errorRecovery.recover(currentToken, lastToken, lexer, columnNo, currentPosition, actionResult[1]);
							if(result != null){
								result.setCommentList(comments);
								result.setPragmaList(pragmas);
								return result;
							}
						}
						continue;
					default:
						continue;
				}
			}
			// Control reaches here only for tokens with a negative case index, meaning tokens that
			// have no column in the action table. They never change parser state. collectComment
			// and collectPragma run before lexer.next(), while the skipped token is still the
			// lookahead.
			collectComment();
			collectPragma();
			lexer.next();
		}
	}

	/**
	 * In a VAR parser, tells whether a function start token is followed by a
	 * conversion identifier or an arithmetic operator.
	 */
	private boolean isVarOperatorContinuation() throws LexerException,
			IOException {
		// With the default parserType of TYPE this always returns false. It is true only for a VAR
		// parser whose previous token was a function start and whose next token is a conversion
		// identifier or one of + - * / MOD.
		if (parserType.equals(ParserType.VAR) && lastToken != null
				&& lastToken instanceof TTkStartFunction
				&& (lexer.peek() instanceof TTkConvIdentifier
						|| lexer.peek() instanceof TTkAdd
						|| lexer.peek() instanceof TTkMul
						|| lexer.peek() instanceof TTkMod
						|| lexer.peek() instanceof TTkSub
						|| lexer.peek() instanceof TTkDiv)) {
			return true;
		}

		return false;
	}

	// Pops nothing from the stack. It builds an aspect holding one type section whose lists are
	// all null, so neither the section nor the aspect gets a position from its lists.
	ArrayList typeAspect() {
		ArrayList ret = new ArrayList();
		// PAspect
		LinkedList /* <PAspectElem> */elem___ = null;
		LinkedList /* <TextNode> */nl___ = null;
		// PTypeSection base
		LinkedList tn1___ = null;
		List ld___ = null;
		List sema___ = null;
		LinkedList typ___ = null;
		ATypeSection objB = new ATypeSection(tn1___, ld___, sema___, typ___);
		if (tn1___ != null && tn1___.size() > 0) {
			objB.setPos(((TextNode) tn1___.get(0)).getPos());
			objB.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (typ___ != null && typ___.size() > 0) {
			objB.setPosEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getPosEnd());
			objB.setLineEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getLineEnd());
		}

		// create typesElem from TypeSection
		ATypesElem typesElemSection = new ATypesElem(objB);
		// The wrapper copies the section's extent, so both nodes report the same position.
		typesElemSection.setPos(objB.getPos());
		typesElemSection.setLine(objB.getLine());
		typesElemSection.setPosEnd(objB.getPosEnd());
		typesElemSection.setLineEnd(objB.getLineEnd());
		if (typesElemSection != null) {
			if (elem___ == null) {
				// Created lazily, so the aspect always gets a one-element list here.
				elem___ = new LinkedList();
			}
			elem___.add(typesElemSection);
		}

		AAspect obj = new AAspect(elem___, nl___);

		if (elem___ != null && elem___.size() > 0) {
			obj.setPos(((TextNode) elem___.get(0)).getPos());
			obj.setLine(((TextNode) elem___.get(0)).getLine());
		}
		if (nl___ != null && nl___.size() > 0) {
			obj.setPosEnd(((TextNode) nl___.get(nl___.size() - 1)).getPosEnd());
			obj.setLineEnd(((TextNode) nl___.get(nl___.size() - 1))
					.getLineEnd());
		}
		ret.add(obj);
		return ret;
	}

	// Pops one symbol, whose first node must be a LinkedList; anything else throws
	// ClassCastException at the cast below.
	ArrayList typeSectionAspect() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		// PAspect
		LinkedList /* <PAspectElem> */elem___ = null;
		LinkedList /* <TextNode> */nl___ = null;
		// PTypeSection base
		LinkedList tn1___ = null;
		// ld___ and sema___ are never filled in this method and reach the section as null.
		List ld___ = null;
		List sema___ = null;
		LinkedList typ___ = null;
		LinkedList tmpList;
		ATypeSection objB;
		ATypesElem typesElemSection;

		tmpList = (LinkedList) t.get(0);
		if (tmpList != null) {
			if (tn1___ == null) {
				// The popped list itself becomes the section's list, with no copy made, so both
				// refer to the same list.
				tn1___ = tmpList; // create new
			} else {
				tn1___.addAll(tmpList); // append
			}
		}

		// ld___, sema___ and typ___ are still null here, so the end position is never taken from
		// typ___.
		objB = new ATypeSection(tn1___, ld___, sema___, typ___);

		if (tn1___ != null && tn1___.size() > 0) {
			objB.setPos(((TextNode) tn1___.get(0)).getPos());
			objB.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (typ___ != null && typ___.size() > 0) {
			objB.setPosEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getPosEnd());
			objB.setLineEnd(((TextNode) typ___.get(typ___.size() - 1))
					.getLineEnd());
		}

		// create typesElem from TypeSection
		typesElemSection = new ATypesElem(objB);
		typesElemSection.setPos(objB.getPos());
		typesElemSection.setLine(objB.getLine());
		typesElemSection.setPosEnd(objB.getPosEnd());
		typesElemSection.setLineEnd(objB.getLineEnd());
		if (typesElemSection != null) {
			if (elem___ == null) {
				elem___ = new LinkedList();
			}
			elem___.add(typesElemSection);
		}

		PAspect obj = new AAspect(elem___, nl___);

		if (elem___ != null && elem___.size() > 0) {
			obj.setPos(((TextNode) elem___.get(0)).getPos());
			obj.setLine(((TextNode) elem___.get(0)).getLine());
		}
		if (nl___ != null && nl___.size() > 0) {
			obj.setPosEnd(((TextNode) nl___.get(nl___.size() - 1)).getPosEnd());
			obj.setLineEnd(((TextNode) nl___.get(nl___.size() - 1))
					.getLineEnd());
		}

		// A single node from the stack replaces the extent taken from the element list.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// A block with no elements. tn1___ stays null, so the extent comes only from the opening
	// symbol t and the closing nl.
	ArrayList typeBlock() {
		ArrayList ret = new ArrayList();
		// nodes are popped last symbol first
		ArrayList nl = topNodes();
		ArrayList t = topNodes();

		// PTypeBlock base
		LinkedList tn1___ = null;
		PTypeBlock obj = new ATypeBlock(tn1___);
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPos(((TextNode) tn1___.get(0)).getPos());
			obj.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPosEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getPosEnd());
			obj.setLineEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getLineEnd());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Pops three symbols in reverse source order: the closing nl, the element list cb, then the
	// opening t.
	ArrayList typeBlockWithElems() {
		ArrayList ret = new ArrayList();
		// nodes are popped last symbol first
		ArrayList nl = topNodes();
		ArrayList cb = topNodes();
		ArrayList t = topNodes();

		// PTypeBlock base
		LinkedList tn1___ = null;
		LinkedList tmpList;

		// cb must hold a LinkedList of elements; the block takes that list as it is.
		tmpList = (LinkedList) cb.get(0);
		if (tmpList != null) {
			if (tn1___ == null) {
				tn1___ = tmpList; // create new
			} else {
				tn1___.addAll(tmpList); // append
			}
		}

		PTypeBlock obj = new ATypeBlock(tn1___);
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPos(((TextNode) tn1___.get(0)).getPos());
			obj.setLine(((TextNode) tn1___.get(0)).getLine());
		}
		if (tn1___ != null && tn1___.size() > 0) {
			obj.setPosEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getPosEnd());
			obj.setLineEnd(((TextNode) tn1___.get(tn1___.size() - 1))
					.getLineEnd());
		}

		// These assignments run after the element-based ones on purpose, so the block spans its
		// opening and closing tokens and not only its elements.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// The popped declaration is passed through unchanged. obj is t.get(0) itself, so the two
	// blocks below copy its extent onto itself.
	ArrayList typeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		PTypeDecl obj = (PTypeDecl) (t.get(0));

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList arrayTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		// Must be a PArrayType; any other node throws ClassCastException.
		PArrayType base = (PArrayType) (t.get(0));
		// wrap the array type in a type declaration with the same extent
		PTypeDecl obj = new AArrayTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		// t.get(0) is base here, so this sets the same values again.
		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList structureTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();
		PStructureType base = (PStructureType) (t.get(0));
		// wrap the structure type in a type declaration with the same extent
		PTypeDecl obj = new AStructureTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList stringTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PStringType base = (PStringType) (t.get(0));
		// wrap the string type in a type declaration with the same extent
		PTypeDecl obj = new AStringTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Builds exactly what stringTypeDecl builds: an AStringTypeDecl with the popped string type's
	// extent.
	ArrayList stringTypeDeclVariant() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PStringType base = (PStringType) (t.get(0));
		// wrap the string type in a type declaration with the same extent
		PTypeDecl obj = new AStringTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList simpleTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PSimpleType base = (PSimpleType) (t.get(0));
		// wrap the simple type in a type declaration with the same extent
		PTypeDecl obj = new ASimpleTypeDecl(base);

		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList subrangeTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PSubrangeType base = (PSubrangeType) (t.get(0));
		// wrap the subrange type in a type declaration with the same extent
		PTypeDecl obj = new ASubrangeTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList enumeratedTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PEnumeratedType base = (PEnumeratedType) (t.get(0));
		// wrap the enumerated type in a type declaration with the same extent
		PTypeDecl obj = new AEnumeratedTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	ArrayList userTypeDecl() {
		ArrayList ret = new ArrayList();
		ArrayList t = topNodes();

		PUserType base = (PUserType) (t.get(0));
		// wrap the user type in a type declaration with the same extent
		PTypeDecl obj = new AUserTypeDecl(base);
		obj.setPos(base.getPos());
		obj.setLine(base.getLine());
		obj.setPosEnd(base.getPosEnd());
		obj.setLineEnd(base.getLineEnd());

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPos(((TextNode) t.get(0)).getPos());
			obj.setLine(((TextNode) t.get(0)).getLine());
		}

		if (!(t.get(0) instanceof LinkedList)) {
			obj.setPosEnd(((TextNode) t.get(0)).getPosEnd());
			obj.setLineEnd(((TextNode) t.get(0)).getLineEnd());
		}

		ret.add(obj);
		return ret;
	}

	// Pops four symbols in reverse source order: identifier, separator, type reference, trailing
	// nl. The separator is dropped and the default assignment is null.
	ArrayList userType() {
		ArrayList ret = new ArrayList();
		// nl___
		ArrayList nl = topNodes();
		// TypeRef
		ArrayList ref = topNodes();
		// separator, not kept
		topNodes();
		// TkIdentifier
		ArrayList ti = topNodes();
		// The identifier must be a single TTkIdentifier node; a list in this slot fails the cast.
		TTkIdentifier tiO = (TTkIdentifier) ti.get(0);
		PTypeReference refO = (PTypeReference) ref.get(0);
		PUserType usrT = new AUserType(tiO, refO, null);
		usrT.setPos(tiO.getPos());
		usrT.setLine(tiO.getLine());
		// The end starts at the identifier. It moves to nl's end only when nl's first node is a
		// single node and not a list.
		usrT.setPosEnd(tiO.getPosEnd());
		usrT.setLineEnd(tiO.getLineEnd());

		if (!(ti.get(0) instanceof LinkedList)) {
			usrT.setPos(((TextNode) ti.get(0)).getPos());
			usrT.setLine(((TextNode) ti.get(0)).getLine());
		}

		// If nl holds a list, the extent still ends at the identifier.
		if (!(nl.get(0) instanceof LinkedList)) {
			usrT.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			usrT.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(usrT);
		return ret;
	}

	// Same as userType with a default assignment between the type reference and nl, so five
	// symbols are popped.
	ArrayList userTypeWithDefault() {
		ArrayList ret = new ArrayList();
		// nl___
		ArrayList nl = topNodes();
		// pDefaultAssignment
		ArrayList pDefaultAssignment = topNodes();
		// TypeRef
		ArrayList ref = topNodes();
		// separator, not kept
		topNodes();
		// TkIdentifier
		ArrayList ti = topNodes();
		TTkIdentifier tiO = (TTkIdentifier) ti.get(0);
		PTypeReference refO = (PTypeReference) ref.get(0);
		// The symbol popped just after nl must be a PDefaultAssignment, or the cast throws.
		PDefaultAssignment defA = (PDefaultAssignment) pDefaultAssignment.get(0);
		PUserType usrT = new AUserType(tiO, refO, defA);
		usrT.setPos(tiO.getPos());
		usrT.setLine(tiO.getLine());
		// The end starts at the default assignment. nl's end replaces it below when nl's first
		// node is a single node.
		usrT.setPosEnd(defA.getPosEnd());
		usrT.setLineEnd(defA.getLineEnd());

		if (!(ti.get(0) instanceof LinkedList)) {
			usrT.setPos(((TextNode) ti.get(0)).getPos());
			usrT.setLine(((TextNode) ti.get(0)).getLine());
		}

		if (!(nl.get(0) instanceof LinkedList)) {
			usrT.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			usrT.setLineEnd(((TextNode) nl.get(0)).getLineEnd());
		}

		ret.add(usrT);
		return ret;
	}

    /**
     * Plain form: reduces a four-symbol production by popping four node lists, last symbol first.
     * The identifier is in the fourth list popped. There is no initial value, so the constant
     * child is null.
     */
    ArrayList parseBoolType()
    {
        ArrayList nodeList = new ArrayList();
        // The first list popped belongs to the production's last symbol. Its first element
        // supplies the node's end position below.
        ArrayList nodeList1 = this.topNodes();
        // The two middle lists give the node no child, but they must still be popped. Each call
        // removes one list, so the number of calls has to match the production length or later
        // reductions read the wrong lists.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        // A ClassCastException here means the stack does not hold this production's lists in the
        // expected order.
        TTkIdentifier tTkIdentifierBoolSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ABoolSimpleType(tTkIdentifierBoolSimpleType, null);
        ((ABoolSimpleType) e).setPos(tTkIdentifierBoolSimpleType.getPos());
        ((ABoolSimpleType) e).setLine(tTkIdentifierBoolSimpleType.getLine());
        ((ABoolSimpleType) e).setPosEnd(tTkIdentifierBoolSimpleType.getPosEnd());
        ((ABoolSimpleType) e).setLineEnd(tTkIdentifierBoolSimpleType.getLineEnd());
        // Casting a LinkedList to TextNode would throw, so a position is copied only from a single
        // node.
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        // Moves the end from the identifier out to the last symbol. If that list starts with a
        // LinkedList, the end stays at the identifier's end.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one node.
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Initialised form: five lists are popped, last symbol first. The second holds the initial
     * constant, the third and fourth are dropped, and the fifth holds the identifier.
     */
    ArrayList parseBoolTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Must be the second pop. The constant sits just before the production's last symbol, so
        // popping in another order hands the wrong node to the PConstant cast.
        ArrayList nodeList2 = this.topNodes();
        // Popped only to keep the stack aligned with the five-symbol production.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierBoolSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        // Only the PConstant cast applies here. Nothing in this method checks which kind of
        // constant was parsed.
        PConstant pBoolConstantBoolSimpleType = (PConstant) nodeList2.get(0);
        // The end is first taken from the constant and may be widened below.
        PSimpleType e = new ABoolSimpleType(tTkIdentifierBoolSimpleType2, pBoolConstantBoolSimpleType);
        ((ABoolSimpleType) e).setPos(tTkIdentifierBoolSimpleType2.getPos());
        ((ABoolSimpleType) e).setLine(tTkIdentifierBoolSimpleType2.getLine());
        ((ABoolSimpleType) e).setPosEnd(pBoolConstantBoolSimpleType.getPosEnd());
        ((ABoolSimpleType) e).setLineEnd(pBoolConstantBoolSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // Example: identifier at positions 4 to 8 on line 2, constant ending at 14, and the last
        // list's first node ending at 15 gives a node spanning 4 to 15. If that list starts with a
        // LinkedList, the node ends at 14.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one node.
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType: four lists, identifier in the fourth, null constant, built as
     * an AByteSimpleType.
     */
    ArrayList parseByteType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Popped only to keep the stack aligned. Removing this call shifts every later pop by one
        // list.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierByteSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AByteSimpleType(tTkIdentifierByteSimpleType, null);
        ((AByteSimpleType) e).setPos(tTkIdentifierByteSimpleType.getPos());
        ((AByteSimpleType) e).setLine(tTkIdentifierByteSimpleType.getLine());
        ((AByteSimpleType) e).setPosEnd(tTkIdentifierByteSimpleType.getPosEnd());
        ((AByteSimpleType) e).setLineEnd(tTkIdentifierByteSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: the second list's constant becomes the initial value of
     * the AByteSimpleType node, the fifth list holds the identifier.
     */
    ArrayList parseByteTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierByteSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantByteSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AByteSimpleType(tTkIdentifierByteSimpleType2, pNbrConstantByteSimpleType);
        ((AByteSimpleType) e).setPos(tTkIdentifierByteSimpleType2.getPos());
        ((AByteSimpleType) e).setLine(tTkIdentifierByteSimpleType2.getLine());
        ((AByteSimpleType) e).setPosEnd(pNbrConstantByteSimpleType.getPosEnd());
        ((AByteSimpleType) e).setLineEnd(pNbrConstantByteSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an AWordSimpleType with a null constant.
     */
    ArrayList parseWordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierWordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AWordSimpleType(tTkIdentifierWordSimpleType, null);
        ((AWordSimpleType) e).setPos(tTkIdentifierWordSimpleType.getPos());
        ((AWordSimpleType) e).setLine(tTkIdentifierWordSimpleType.getLine());
        ((AWordSimpleType) e).setPosEnd(tTkIdentifierWordSimpleType.getPosEnd());
        ((AWordSimpleType) e).setLineEnd(tTkIdentifierWordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        // Without a single node in the last list, the end stays at the identifier's end.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an AWordSimpleType.
     */
    ArrayList parseWordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierWordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantWordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AWordSimpleType(tTkIdentifierWordSimpleType2, pNbrConstantWordSimpleType);
        ((AWordSimpleType) e).setPos(tTkIdentifierWordSimpleType2.getPos());
        ((AWordSimpleType) e).setLine(tTkIdentifierWordSimpleType2.getLine());
        ((AWordSimpleType) e).setPosEnd(pNbrConstantWordSimpleType.getPosEnd());
        ((AWordSimpleType) e).setLineEnd(pNbrConstantWordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ADwordSimpleType with a null constant.
     */
    ArrayList parseDwordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierDwordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ADwordSimpleType(tTkIdentifierDwordSimpleType, null);
        ((ADwordSimpleType) e).setPos(tTkIdentifierDwordSimpleType.getPos());
        ((ADwordSimpleType) e).setLine(tTkIdentifierDwordSimpleType.getLine());
        ((ADwordSimpleType) e).setPosEnd(tTkIdentifierDwordSimpleType.getPosEnd());
        ((ADwordSimpleType) e).setLineEnd(tTkIdentifierDwordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ADwordSimpleType.
     */
    ArrayList parseDwordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierDwordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantDwordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ADwordSimpleType(tTkIdentifierDwordSimpleType2, pNbrConstantDwordSimpleType);
        ((ADwordSimpleType) e).setPos(tTkIdentifierDwordSimpleType2.getPos());
        ((ADwordSimpleType) e).setLine(tTkIdentifierDwordSimpleType2.getLine());
        ((ADwordSimpleType) e).setPosEnd(pNbrConstantDwordSimpleType.getPosEnd());
        ((ADwordSimpleType) e).setLineEnd(pNbrConstantDwordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant only when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ALwordSimpleType with a null constant.
     */
    ArrayList parseLwordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierLwordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ALwordSimpleType(tTkIdentifierLwordSimpleType, null);
        ((ALwordSimpleType) e).setPos(tTkIdentifierLwordSimpleType.getPos());
        ((ALwordSimpleType) e).setLine(tTkIdentifierLwordSimpleType.getLine());
        ((ALwordSimpleType) e).setPosEnd(tTkIdentifierLwordSimpleType.getPosEnd());
        ((ALwordSimpleType) e).setLineEnd(tTkIdentifierLwordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ALwordSimpleType.
     */
    ArrayList parseLwordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierLwordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantLwordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ALwordSimpleType(tTkIdentifierLwordSimpleType2, pNbrConstantLwordSimpleType);
        ((ALwordSimpleType) e).setPos(tTkIdentifierLwordSimpleType2.getPos());
        ((ALwordSimpleType) e).setLine(tTkIdentifierLwordSimpleType2.getLine());
        ((ALwordSimpleType) e).setPosEnd(pNbrConstantLwordSimpleType.getPosEnd());
        ((ALwordSimpleType) e).setLineEnd(pNbrConstantLwordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an AIntSimpleType with a null constant.
     */
    ArrayList parseIntType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Popped only to keep the stack aligned with the four-symbol production.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierIntSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AIntSimpleType(tTkIdentifierIntSimpleType, null);
        ((AIntSimpleType) e).setPos(tTkIdentifierIntSimpleType.getPos());
        ((AIntSimpleType) e).setLine(tTkIdentifierIntSimpleType.getLine());
        ((AIntSimpleType) e).setPosEnd(tTkIdentifierIntSimpleType.getPosEnd());
        ((AIntSimpleType) e).setLineEnd(tTkIdentifierIntSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an AIntSimpleType.
     */
    ArrayList parseIntTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Must stay the second pop, because the constant sits just before the last symbol.
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierIntSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantIntSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AIntSimpleType(tTkIdentifierIntSimpleType2, pNbrConstantIntSimpleType);
        ((AIntSimpleType) e).setPos(tTkIdentifierIntSimpleType2.getPos());
        ((AIntSimpleType) e).setLine(tTkIdentifierIntSimpleType2.getLine());
        ((AIntSimpleType) e).setPosEnd(pNbrConstantIntSimpleType.getPosEnd());
        ((AIntSimpleType) e).setLineEnd(pNbrConstantIntSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ASintSimpleType with a null constant.
     */
    ArrayList parseSintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierSintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ASintSimpleType(tTkIdentifierSintSimpleType, null);
        ((ASintSimpleType) e).setPos(tTkIdentifierSintSimpleType.getPos());
        ((ASintSimpleType) e).setLine(tTkIdentifierSintSimpleType.getLine());
        ((ASintSimpleType) e).setPosEnd(tTkIdentifierSintSimpleType.getPosEnd());
        ((ASintSimpleType) e).setLineEnd(tTkIdentifierSintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ASintSimpleType.
     */
    ArrayList parseSintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierSintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantSintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ASintSimpleType(tTkIdentifierSintSimpleType2, pNbrConstantSintSimpleType);
        ((ASintSimpleType) e).setPos(tTkIdentifierSintSimpleType2.getPos());
        ((ASintSimpleType) e).setLine(tTkIdentifierSintSimpleType2.getLine());
        ((ASintSimpleType) e).setPosEnd(pNbrConstantSintSimpleType.getPosEnd());
        ((ASintSimpleType) e).setLineEnd(pNbrConstantSintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ADintSimpleType with a null constant.
     */
    ArrayList parseDintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierDintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ADintSimpleType(tTkIdentifierDintSimpleType, null);
        ((ADintSimpleType) e).setPos(tTkIdentifierDintSimpleType.getPos());
        ((ADintSimpleType) e).setLine(tTkIdentifierDintSimpleType.getLine());
        ((ADintSimpleType) e).setPosEnd(tTkIdentifierDintSimpleType.getPosEnd());
        ((ADintSimpleType) e).setLineEnd(tTkIdentifierDintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ADintSimpleType.
     */
    ArrayList parseDintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierDintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantDintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ADintSimpleType(tTkIdentifierDintSimpleType2, pNbrConstantDintSimpleType);
        ((ADintSimpleType) e).setPos(tTkIdentifierDintSimpleType2.getPos());
        ((ADintSimpleType) e).setLine(tTkIdentifierDintSimpleType2.getLine());
        ((ADintSimpleType) e).setPosEnd(pNbrConstantDintSimpleType.getPosEnd());
        ((ADintSimpleType) e).setLineEnd(pNbrConstantDintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ALintSimpleType with a null constant.
     */
    ArrayList parseLintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierLintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ALintSimpleType(tTkIdentifierLintSimpleType, null);
        ((ALintSimpleType) e).setPos(tTkIdentifierLintSimpleType.getPos());
        ((ALintSimpleType) e).setLine(tTkIdentifierLintSimpleType.getLine());
        ((ALintSimpleType) e).setPosEnd(tTkIdentifierLintSimpleType.getPosEnd());
        ((ALintSimpleType) e).setLineEnd(tTkIdentifierLintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ALintSimpleType.
     */
    ArrayList parseLintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierLintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantLintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ALintSimpleType(tTkIdentifierLintSimpleType2, pNbrConstantLintSimpleType);
        ((ALintSimpleType) e).setPos(tTkIdentifierLintSimpleType2.getPos());
        ((ALintSimpleType) e).setLine(tTkIdentifierLintSimpleType2.getLine());
        ((ALintSimpleType) e).setPosEnd(pNbrConstantLintSimpleType.getPosEnd());
        ((ALintSimpleType) e).setLineEnd(pNbrConstantLintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant only when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

   // The reduced nodes come off the stack last one first: the closing token,
   // then the middle ones, then the type's identifier.
   ArrayList createUsintSimpleType() {
      ArrayList nodeList = new ArrayList();
      // There are exactly four pops here. The two middle results are thrown away, but the calls
      // are still needed to clear those entries off the stack before the identifier can be
      // reached.
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      // The first entry of the last popped list must be a TTkIdentifier. Anything else fails here
      // with a ClassCastException, and an empty list fails with an IndexOutOfBoundsException.
      TTkIdentifier identifier = (TTkIdentifier) start.get(0);
       // This form has no constant, so the node holds a null constant and its span first covers
       // only the identifier.
       PConstant constant = null;
       PSimpleType  simpleType = new AUsintSimpleType((TTkIdentifier)identifier,(PConstant)constant);
       ((AUsintSimpleType)simpleType).setPos(((TTkIdentifier) identifier).getPos());
       ((AUsintSimpleType)simpleType).setLine(((TTkIdentifier) identifier).getLine());
       ((AUsintSimpleType)simpleType).setPosEnd(((TTkIdentifier) identifier).getPosEnd());
       ((AUsintSimpleType)simpleType).setLineEnd(((TTkIdentifier) identifier).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      // When the closing entry is a node rather than a LinkedList, its end replaces the
      // identifier's end, so the span reaches the closing token. For example, an identifier
      // starting at line 2, pos 4 and a closing token ending at line 2, pos 15 give a span of 2:4
      // to 2:15. When it is a LinkedList, the identifier's own end is kept.
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
       
      // Callers receive a list holding exactly this one node.
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * The form with a constant takes five pops: closing element, constant, two dropped entries,
    * then the identifier. Leaving out any pop shifts the identifier and constant onto the wrong
    * entries.
    */
   ArrayList createUsintConstantSimpleType() {
     ArrayList nodeList = new ArrayList();
     ArrayList endList = topNodes();
     // The constant sits directly below the closing element, and the first entry of its list must
     // be a PConstant or the cast below fails.
     ArrayList constant = topNodes();
     topNodes();
     topNodes();
     ArrayList start = topNodes();
     TTkIdentifier identifier = (TTkIdentifier) start.get(0);
     // Here the default end comes from the constant rather than the identifier. If the closing
     // entry is a LinkedList, the span stops after the constant.
     PSimpleType simpleType = new AUsintSimpleType((TTkIdentifier)identifier,(PConstant)constant.get(0));
    ((AUsintSimpleType)simpleType).setPos(((TTkIdentifier) identifier).getPos());
     ((AUsintSimpleType)simpleType).setLine(((TTkIdentifier) identifier).getLine());
     ((AUsintSimpleType)simpleType).setPosEnd(((PConstant)constant.get(0)).getPosEnd());
     ((AUsintSimpleType)simpleType).setLineEnd(((PConstant)constant.get(0)).getLineEnd());
     if(!(start.get(0) instanceof LinkedList)) {
      simpleType.setPos((((TextNode)start.get(0)).getPos()));
      simpleType.setLine((((TextNode)start.get(0)).getLine()));
                   
       }
       // A node as closing entry moves the end past the constant to the closing token. Example: a
       // constant ending at 5:12 and a closing token ending at 5:13 give an end of 5:13.
       if(!(endList.get(0) instanceof LinkedList)) {
        simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
      simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
       
       }                                               
     nodeList.add(simpleType);
     return nodeList;
   }
   
   /**
    * This has the same four-pop layout as createUsintSimpleType. Only the node class differs, and
    * the constant is null.
    */
   ArrayList createUintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier uintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUintSimpleType((TTkIdentifier)uintToken,(PConstant)constant);
       ((AUintSimpleType)simpleType).setPos(((TTkIdentifier) uintToken).getPos());
       ((AUintSimpleType)simpleType).setLine(((TTkIdentifier) uintToken).getLine());
       ((AUintSimpleType)simpleType).setPosEnd(((TTkIdentifier) uintToken).getPosEnd());
       ((AUintSimpleType)simpleType).setLineEnd(((TTkIdentifier) uintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This has the same five-pop layout as createUsintConstantSimpleType. The constant comes from
    * the second list popped.
    */
   ArrayList createUintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier uintToken = (TTkIdentifier) start.get(0);
       // intConstant's first entry must be a PConstant. It supplies both the node's constant and
       // its default end.
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUintSimpleType((TTkIdentifier)uintToken,(PConstant)constant);
       ((AUintSimpleType)simpleType).setPos(((TTkIdentifier) uintToken).getPos());
       ((AUintSimpleType)simpleType).setLine(((TTkIdentifier) uintToken).getLine());
       ((AUintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AUdintSimpleType with no constant, so the span starts and
    * by default ends on the identifier.
    */
   ArrayList createUdintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier udintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUdintSimpleType((TTkIdentifier)udintToken,(PConstant)constant);
       ((AUdintSimpleType)simpleType).setPos(((TTkIdentifier) udintToken).getPos());
       ((AUdintSimpleType)simpleType).setLine(((TTkIdentifier) udintToken).getLine());
       ((AUdintSimpleType)simpleType).setPosEnd(((TTkIdentifier) udintToken).getPosEnd());
       ((AUdintSimpleType)simpleType).setLineEnd(((TTkIdentifier) udintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AUdintSimpleType. The pop order must stay closing element,
    * constant, two dropped entries, identifier.
    */
   ArrayList createUdintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier udintToken = (TTkIdentifier) start.get(0);
       // The constant is taken from the second pop. A non-PConstant entry there throws a
       // ClassCastException.
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUdintSimpleType((TTkIdentifier)udintToken,(PConstant)constant);
       ((AUdintSimpleType)simpleType).setPos(((TTkIdentifier) udintToken).getPos());
       ((AUdintSimpleType)simpleType).setLine(((TTkIdentifier) udintToken).getLine());
       ((AUdintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUdintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AUlintSimpleType with a null constant.
    */
   ArrayList createUlintSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier ulintToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AUlintSimpleType((TTkIdentifier)ulintToken,(PConstant)constant);
       ((AUlintSimpleType)simpleType).setPos(((TTkIdentifier) ulintToken).getPos());
       ((AUlintSimpleType)simpleType).setLine(((TTkIdentifier) ulintToken).getLine());
       ((AUlintSimpleType)simpleType).setPosEnd(((TTkIdentifier) ulintToken).getPosEnd());
       ((AUlintSimpleType)simpleType).setLineEnd(((TTkIdentifier) ulintToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AUlintSimpleType. The span runs from the identifier to the
    * constant, or to the closing token when that entry is a node.
    */
   ArrayList createUlintConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList intConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier ulintToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) intConstant.get(0);
       PSimpleType  simpleType = new AUlintSimpleType((TTkIdentifier)ulintToken,(PConstant)constant);
       ((AUlintSimpleType)simpleType).setPos(((TTkIdentifier) ulintToken).getPos());
       ((AUlintSimpleType)simpleType).setLine(((TTkIdentifier) ulintToken).getLine());
       ((AUlintSimpleType)simpleType).setPosEnd(((PConstant)intConstant.get(0)).getPosEnd());
       ((AUlintSimpleType)simpleType).setLineEnd(((PConstant)intConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ARealSimpleType with a null constant.
    */
   ArrayList createRealSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier realToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ARealSimpleType((TTkIdentifier)realToken,(PConstant)constant);
       ((ARealSimpleType)simpleType).setPos(((TTkIdentifier) realToken).getPos());
       ((ARealSimpleType)simpleType).setLine(((TTkIdentifier) realToken).getLine());
       ((ARealSimpleType)simpleType).setPosEnd(((TTkIdentifier) realToken).getPosEnd());
       ((ARealSimpleType)simpleType).setLineEnd(((TTkIdentifier) realToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ARealSimpleType, with the constant from the second pop.
    */
   ArrayList createRealConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList realConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier realToken = (TTkIdentifier) start.get(0);
       // realConstant's first entry becomes the constant. Its end is the default end of the span.
       PConstant constant = (PConstant) realConstant.get(0);
       PSimpleType  simpleType = new ARealSimpleType((TTkIdentifier)realToken,(PConstant)constant);
       ((ARealSimpleType)simpleType).setPos(((TTkIdentifier) realToken).getPos());
       ((ARealSimpleType)simpleType).setLine(((TTkIdentifier) realToken).getLine());
       ((ARealSimpleType)simpleType).setPosEnd(((PConstant)realConstant.get(0)).getPosEnd());
       ((ARealSimpleType)simpleType).setLineEnd(((PConstant)realConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ALrealSimpleType with a null constant.
    */
   ArrayList createLrealSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lrealToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ALrealSimpleType((TTkIdentifier)lrealToken,(PConstant)constant);
       ((ALrealSimpleType)simpleType).setPos(((TTkIdentifier) lrealToken).getPos());
       ((ALrealSimpleType)simpleType).setLine(((TTkIdentifier) lrealToken).getLine());
       ((ALrealSimpleType)simpleType).setPosEnd(((TTkIdentifier) lrealToken).getPosEnd());
       ((ALrealSimpleType)simpleType).setLineEnd(((TTkIdentifier) lrealToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ALrealSimpleType. The constant list is named realConstant
    * here as well.
    */
   ArrayList createLrealConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList realConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lrealToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) realConstant.get(0);
       PSimpleType  simpleType = new ALrealSimpleType((TTkIdentifier)lrealToken,(PConstant)constant);
       ((ALrealSimpleType)simpleType).setPos(((TTkIdentifier) lrealToken).getPos());
       ((ALrealSimpleType)simpleType).setLine(((TTkIdentifier) lrealToken).getLine());
       ((ALrealSimpleType)simpleType).setPosEnd(((PConstant)realConstant.get(0)).getPosEnd());
       ((ALrealSimpleType)simpleType).setLineEnd(((PConstant)realConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for AFixedSimpleType with a null constant.
    */
   ArrayList createFixedSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier fixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new AFixedSimpleType((TTkIdentifier)fixedToken,(PConstant)constant);
       ((AFixedSimpleType)simpleType).setPos(((TTkIdentifier) fixedToken).getPos());
       ((AFixedSimpleType)simpleType).setLine(((TTkIdentifier) fixedToken).getLine());
       ((AFixedSimpleType)simpleType).setPosEnd(((TTkIdentifier) fixedToken).getPosEnd());
       ((AFixedSimpleType)simpleType).setLineEnd(((TTkIdentifier) fixedToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for AFixedSimpleType, with the constant from the second pop.
    */
   ArrayList createFixedConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList fixedConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier fixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) fixedConstant.get(0);
       PSimpleType  simpleType = new AFixedSimpleType((TTkIdentifier)fixedToken,(PConstant)constant);
       ((AFixedSimpleType)simpleType).setPos(((TTkIdentifier) fixedToken).getPos());
       ((AFixedSimpleType)simpleType).setLine(((TTkIdentifier) fixedToken).getLine());
       ((AFixedSimpleType)simpleType).setPosEnd(((PConstant)fixedConstant.get(0)).getPosEnd());
       ((AFixedSimpleType)simpleType).setLineEnd(((PConstant)fixedConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ALfixedSimpleType with a null constant.
    */
   ArrayList createLfixedSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lfixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ALfixedSimpleType((TTkIdentifier)lfixedToken,(PConstant)constant);
       ((ALfixedSimpleType)simpleType).setPos(((TTkIdentifier) lfixedToken).getPos());
       ((ALfixedSimpleType)simpleType).setLine(((TTkIdentifier) lfixedToken).getLine());
       ((ALfixedSimpleType)simpleType).setPosEnd(((TTkIdentifier) lfixedToken).getPosEnd());
       ((ALfixedSimpleType)simpleType).setLineEnd(((TTkIdentifier) lfixedToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ALfixedSimpleType. The constant list is named fixedConstant
    * as in the AFixedSimpleType method.
    */
   ArrayList createLfixedConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList fixedConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier lfixedToken = (TTkIdentifier) start.get(0);
       PConstant constant = (PConstant) fixedConstant.get(0);
       PSimpleType  simpleType = new ALfixedSimpleType((TTkIdentifier)lfixedToken,(PConstant)constant);
       ((ALfixedSimpleType)simpleType).setPos(((TTkIdentifier) lfixedToken).getPos());
       ((ALfixedSimpleType)simpleType).setLine(((TTkIdentifier) lfixedToken).getLine());
       ((ALfixedSimpleType)simpleType).setPosEnd(((PConstant)fixedConstant.get(0)).getPosEnd());
       ((ALfixedSimpleType)simpleType).setLineEnd(((PConstant)fixedConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ADateSimpleType with a null constant.
    */
   ArrayList createDateSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier dateToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType  simpleType = new ADateSimpleType((TTkIdentifier)dateToken,(PConstant)constant);
       ((ADateSimpleType)simpleType).setPos(((TTkIdentifier) dateToken).getPos());
       ((ADateSimpleType)simpleType).setLine(((TTkIdentifier) dateToken).getLine());
       ((ADateSimpleType)simpleType).setPosEnd(((TTkIdentifier) dateToken).getPosEnd());
       ((ADateSimpleType)simpleType).setLineEnd(((TTkIdentifier) dateToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the five-pop layout for ADateSimpleType, with the constant from the second pop.
    */
   ArrayList createDateConstantSimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      ArrayList dateConstant = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier dateToken = (TTkIdentifier) start.get(0);
       // dateConstant's first entry must be a PConstant. It becomes the node's constant and its
       // default end.
       PConstant constant = (PConstant) dateConstant.get(0);
       PSimpleType  simpleType = new ADateSimpleType((TTkIdentifier)dateToken,(PConstant)constant);
       ((ADateSimpleType)simpleType).setPos(((TTkIdentifier) dateToken).getPos());
       ((ADateSimpleType)simpleType).setLine(((TTkIdentifier) dateToken).getLine());
       ((ADateSimpleType)simpleType).setPosEnd(((PConstant)dateConstant.get(0)).getPosEnd());
       ((ADateSimpleType)simpleType).setLineEnd(((PConstant)dateConstant.get(0)).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }
   
   /**
    * This uses the four-pop layout for ATimeOfDaySimpleType with a null constant. No form with a
    * constant is built for this type here.
    */
   ArrayList createTimeOfDaySimpleType() {
      ArrayList nodeList = new ArrayList();
      ArrayList endList = topNodes();
      topNodes();
      topNodes();
      ArrayList start = topNodes();
      TTkIdentifier timeOfDayToken = (TTkIdentifier) start.get(0);
       PConstant constant = null;
       PSimpleType simpleType = new ATimeOfDaySimpleType((TTkIdentifier)timeOfDayToken,(PConstant)constant);
       ((ATimeOfDaySimpleType)simpleType).setPos(((TTkIdentifier) timeOfDayToken).getPos());
       ((ATimeOfDaySimpleType)simpleType).setLine(((TTkIdentifier) timeOfDayToken).getLine());
       ((ATimeOfDaySimpleType)simpleType).setPosEnd(((TTkIdentifier) timeOfDayToken).getPosEnd());
       ((ATimeOfDaySimpleType)simpleType).setLineEnd(((TTkIdentifier) timeOfDayToken).getLineEnd());
      if(!(start.get(0) instanceof LinkedList)) {
  			simpleType.setPos((((TextNode)start.get(0)).getPos()));
			simpleType.setLine((((TextNode)start.get(0)).getLine()));
			             
      }
      if(!(endList.get(0) instanceof LinkedList)) {
      	 simpleType.setPosEnd((((TextNode)endList.get(0)).getPosEnd()));
		 simpleType.setLineEnd((((TextNode)endList.get(0)).getLineEnd()));
		
      }                                               
      nodeList.add(simpleType);
      return nodeList;
   }

    // Builds an ATimeOfDaySimpleType from a type name plus a constant. Its body matches
    // buildTimeOfDayTypeWithConstantAlt, so a change to one belongs in both.
    ArrayList buildTimeOfDayTypeWithConstant2()
    {
        ArrayList peek_ret = new ArrayList();

            // The results are positional and the calls must stay in this count and order. The
            // first result gives the node that closes the span, the second the constant, and the
            // fifth the type name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            // These two results are dropped, but the calls still have to be made so that the type
            // name comes from the fifth result rather than an earlier one.
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            // get(0) throws on an empty result list, and the cast throws if the fifth result does
            // not start with a TTkIdentifier.
            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            // The second result must start with a PConstant, otherwise the cast throws before any
            // node is built.
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The span first runs from the start of the name to the end of the constant. For
            // example, a name at line 3 pos 5 and a constant ending at line 3 pos 20 give 3:5 to
            // 3:20.
            PSimpleType timeOfDayTypeWith = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, symbConstant);
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // When the first result holds a single node rather than a LinkedList, the end moves
            // out to that node's end. In the example above, a closing node ending at 3:21 turns
            // the span into 3:5 to 3:21. Otherwise the end stays at the constant.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            // The caller receives a list with exactly this one node in it.
            peek_ret.add((PSimpleType)timeOfDayTypeWith);


        return peek_ret;
    }

    // Builds an ATimeOfDaySimpleType with no constant. Three entries come before the name here,
    // not four as in the constant variants.
    ArrayList buildTimeOfDayType2()
    {
        ArrayList peek_ret = new ArrayList();

            // The first result is read only for the span end. The next two are dropped, and the
            // name comes from the fourth.
            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            // null stands for the absent constant, so the node starts out spanning only the name.
            PSimpleType timeOfDayType = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, null);
            ((ATimeOfDaySimpleType)timeOfDayType).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayType).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayType).setPosEnd(timeOfDayTypeName.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayType).setLineEnd(timeOfDayTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayType.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // Only a single node, not a LinkedList, can push the end past the name's own end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeOfDayType);


        return peek_ret;
    }

    // Same steps as buildTimeOfDayTypeWithConstant2. Keep the two bodies in step.
    ArrayList buildTimeOfDayTypeWithConstantAlt()
    {
        ArrayList peek_ret = new ArrayList();

            // Same positional reading as the other constant variants: first result for the span
            // end, second for the constant, fifth for the name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType timeOfDayTypeWith = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, symbConstant);
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeOfDayTypeWith);


        return peek_ret;
    }

    // Builds an ADateAndTimeSimpleType with no constant. Its body matches buildDateAndTimeTypeAlt.
    ArrayList buildDateAndTimeType2()
    {
        ArrayList peek_ret = new ArrayList();

            // First result for the span end, two dropped, fourth for the name. The number of calls
            // has to match what this rule leaves behind.
            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            // With no constant, the initial span is the name's own start and end.
            PSimpleType dateAndTimeType = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, null);
            ((ADateAndTimeSimpleType)dateAndTimeType).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeType).setPosEnd(dateAndTimeTypeName.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLineEnd(dateAndTimeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeType.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // The end extends to the last node only when that result is not a LinkedList.
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeType);


        return peek_ret;
    }

    // Builds an ADateAndTimeSimpleType with a constant. Its body matches
    // buildDateAndTimeTypeWithConstantAlt.
    ArrayList buildDateAndTimeTypeWithConstant2()
    {
        ArrayList peek_ret = new ArrayList();

            // First result for the span end, second for the constant, two dropped, fifth for the
            // name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The span starts as name start to constant end, before the override from the first
            // result.
            PSimpleType dateAndTimeTypeWith = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, symbConstant);
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeTypeWith);


        return peek_ret;
    }

    // Same steps as buildDateAndTimeType2. Keep the two bodies in step.
    ArrayList buildDateAndTimeTypeAlt()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType dateAndTimeType = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, null);
            ((ADateAndTimeSimpleType)dateAndTimeType).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeType).setPosEnd(dateAndTimeTypeName.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLineEnd(dateAndTimeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeType.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeType);


        return peek_ret;
    }

    // Same steps as buildDateAndTimeTypeWithConstant2. Keep the two bodies in step.
    ArrayList buildDateAndTimeTypeWithConstantAlt()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType dateAndTimeTypeWith = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, symbConstant);
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeTypeWith);


        return peek_ret;
    }

    // Builds an ATimeSimpleType without a constant. It reads four results, with the name in the
    // fourth.
    ArrayList buildTimeType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeTypeName = (TTkIdentifier)temp6.get(0);
            // A null constant leaves the span at the name until the first result is checked.
            PSimpleType timeType = (PSimpleType)new ATimeSimpleType(timeTypeName, null);
            ((ATimeSimpleType)timeType).setPos(timeTypeName.getPos());
            ((ATimeSimpleType)timeType).setLine(timeTypeName.getLine());
            ((ATimeSimpleType)timeType).setPosEnd(timeTypeName.getPosEnd());
            ((ATimeSimpleType)timeType).setLineEnd(timeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeType.setPos(((TextNode)temp6.get(0)).getPos());
                timeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // Only a non-list first result moves the span end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeType);


        return peek_ret;
    }

    // Builds an ATimeSimpleType with a constant. It reads five results, with the constant in the
    // second and the name in the fifth.
    ArrayList buildTimeTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The initial span runs from the name start to the constant end.
            PSimpleType timeTypeWithConstant = (PSimpleType)new ATimeSimpleType(timeTypeName, symbConstant);
            ((ATimeSimpleType)timeTypeWithConstant).setPos(timeTypeName.getPos());
            ((ATimeSimpleType)timeTypeWithConstant).setLine(timeTypeName.getLine());
            ((ATimeSimpleType)timeTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ATimeSimpleType)timeTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                timeTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // A non-list first result replaces the constant's end as the span end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeBoolSimpleType without a constant, following the same four-result layout as
    // buildTimeType.
    ArrayList buildSafeBoolType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeBoolTypeName = (TTkIdentifier)temp6.get(0);
            // The null second argument marks the absent constant.
            PSimpleType safeBoolType = (PSimpleType)new ASafeBoolSimpleType(safeBoolTypeName, null);
            ((ASafeBoolSimpleType)safeBoolType).setPos(safeBoolTypeName.getPos());
            ((ASafeBoolSimpleType)safeBoolType).setLine(safeBoolTypeName.getLine());
            ((ASafeBoolSimpleType)safeBoolType).setPosEnd(safeBoolTypeName.getPosEnd());
            ((ASafeBoolSimpleType)safeBoolType).setLineEnd(safeBoolTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeBoolType.setPos(((TextNode)temp6.get(0)).getPos());
                safeBoolType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeBoolType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeBoolType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeBoolType);


        return peek_ret;
    }

    // Builds an ASafeBoolSimpleType with a constant, following the same five-result layout as
    // buildTimeTypeWithConstant.
    ArrayList buildSafeBoolTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeBoolTypeName = (TTkIdentifier)temp6.get(0);
            // The cast throws if the second result does not start with a PConstant.
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeBoolTypeWithConstant = (PSimpleType)new ASafeBoolSimpleType(safeBoolTypeName, symbConstant);
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setPos(safeBoolTypeName.getPos());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setLine(safeBoolTypeName.getLine());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeBoolTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeBoolTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeBoolTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeBoolTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeBoolTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeByteSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeByteType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeByteTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeByteType = (PSimpleType)new ASafeByteSimpleType(safeByteTypeName, null);
            ((ASafeByteSimpleType)safeByteType).setPos(safeByteTypeName.getPos());
            ((ASafeByteSimpleType)safeByteType).setLine(safeByteTypeName.getLine());
            ((ASafeByteSimpleType)safeByteType).setPosEnd(safeByteTypeName.getPosEnd());
            ((ASafeByteSimpleType)safeByteType).setLineEnd(safeByteTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeByteType.setPos(((TextNode)temp6.get(0)).getPos());
                safeByteType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeByteType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeByteType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeByteType);


        return peek_ret;
    }

    // Builds an ASafeByteSimpleType with a constant, reading five results with the constant second
    // and the name fifth.
    ArrayList buildSafeByteTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeByteTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeByteTypeWithConstant = (PSimpleType)new ASafeByteSimpleType(safeByteTypeName, symbConstant);
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setPos(safeByteTypeName.getPos());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setLine(safeByteTypeName.getLine());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeByteTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeByteTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeByteTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeByteTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeByteTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeWordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeWordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeWordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeWordType = (PSimpleType)new ASafeWordSimpleType(safeWordTypeName, null);
            ((ASafeWordSimpleType)safeWordType).setPos(safeWordTypeName.getPos());
            ((ASafeWordSimpleType)safeWordType).setLine(safeWordTypeName.getLine());
            ((ASafeWordSimpleType)safeWordType).setPosEnd(safeWordTypeName.getPosEnd());
            ((ASafeWordSimpleType)safeWordType).setLineEnd(safeWordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeWordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeWordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeWordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeWordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeWordType);


        return peek_ret;
    }

    // Builds an ASafeWordSimpleType with a constant, reading five results with the constant second
    // and the name fifth.
    ArrayList buildSafeWordTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeWordTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeWordTypeWithConstant = (PSimpleType)new ASafeWordSimpleType(safeWordTypeName, symbConstant);
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setPos(safeWordTypeName.getPos());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setLine(safeWordTypeName.getLine());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeWordTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeWordTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeWordTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeWordTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeWordTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeDwordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeDwordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeDwordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeDwordType = (PSimpleType)new ASafeDwordSimpleType(safeDwordTypeName, null);
            ((ASafeDwordSimpleType)safeDwordType).setPos(safeDwordTypeName.getPos());
            ((ASafeDwordSimpleType)safeDwordType).setLine(safeDwordTypeName.getLine());
            ((ASafeDwordSimpleType)safeDwordType).setPosEnd(safeDwordTypeName.getPosEnd());
            ((ASafeDwordSimpleType)safeDwordType).setLineEnd(safeDwordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeDwordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeDwordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeDwordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeDwordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeDwordType);


        return peek_ret;
    }

    // Builds an ASafeDwordSimpleType with a constant, reading five results with the constant
    // second and the name fifth.
    ArrayList buildSafeDwordTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeDwordTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeDwordTypeWithConstant = (PSimpleType)new ASafeDwordSimpleType(safeDwordTypeName, symbConstant);
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setPos(safeDwordTypeName.getPos());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setLine(safeDwordTypeName.getLine());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeDwordTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeDwordTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeDwordTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeDwordTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeDwordTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeLwordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeLwordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeLwordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeLwordType = (PSimpleType)new ASafeLwordSimpleType(safeLwordTypeName, null);
            ((ASafeLwordSimpleType)safeLwordType).setPos(safeLwordTypeName.getPos());
            ((ASafeLwordSimpleType)safeLwordType).setLine(safeLwordTypeName.getLine());
            ((ASafeLwordSimpleType)safeLwordType).setPosEnd(safeLwordTypeName.getPosEnd());
            ((ASafeLwordSimpleType)safeLwordType).setLineEnd(safeLwordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeLwordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeLwordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // If the first result is a LinkedList, the span ends where the name ends.
            if (!(temp0.get(0) instanceof LinkedList)){
                safeLwordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeLwordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeLwordType);


        return peek_ret;
    }

    /**
     * Bounded LWORD form: five topNodes() results, of which the first, second and fifth are used.
     */
    ArrayList parseLwordSimpleType()
    {
        ArrayList result = new ArrayList();

        // The calls must stay in this order. The first result supplies the end position, the
        // second the constant and the fifth the identifier, so adding or dropping a call moves
        // every later node into the wrong slot.
        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        // These two results are not used, but the calls still have to be made so the identifier
        // comes from the fifth call.
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        // Element 0 must be a TTkIdentifier. An empty list fails with IndexOutOfBoundsException
        // and any other type fails with ClassCastException.
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // The constant is the element that fixes the provisional end of the span, which runs from
        // the identifier start to the constant end.
        PConstant constant = (PConstant)constantNodes.get(0);

        // The setters below give a full span even if both overrides further down are skipped.
        PSimpleType type = new ASafeLwordSimpleType(identifier, constant);

        ((ASafeLwordSimpleType)type).setPos(identifier.getPos());
        ((ASafeLwordSimpleType)type).setLine(identifier.getLine());
        ((ASafeLwordSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeLwordSimpleType)type).setLineEnd(constant.getLineEnd());

        // This reads the same element already cast to identifier above, so the start position is
        // the identifier's on either branch.
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // A LinkedList here leaves the end at the constant's end. Any other element must be a
        // TextNode, and its end wins. For example, an identifier starting at line 3 pos 5, a
        // constant ending at 3:20 and an end node ending at 3:21 give a span of 3:5 to 3:21.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        // Callers get a list holding exactly one node.
        result.add(type);
        return result;
    }

    /**
     * Unbounded INT form: four calls and no constant.
     */
    ArrayList parseIntSimpleType()
    {
        ArrayList result = new ArrayList();
        // The first result is kept only for the end position. The middle two are discarded, and
        // the fourth holds the identifier.
        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // Passing null marks the missing constant, so the provisional span covers the identifier
        // alone.
        PSimpleType type = new ASafeIntSimpleType(identifier, null);

        ((ASafeIntSimpleType)type).setPos(identifier.getPos());
        ((ASafeIntSimpleType)type).setLine(identifier.getLine());
        ((ASafeIntSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeIntSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // If the end element is a LinkedList, the span stays at the identifier's own end.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * This method builds the same node class as parseIntSimpleType. It differs only in the extra
     * call and the constant, which sits in the second result.
     */
    ArrayList parseBoundedIntSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // The constant must be element 0 of the second result, or the cast throws.
        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeIntSimpleType(identifier, constant);

        ((ASafeIntSimpleType)type).setPos(identifier.getPos());
        ((ASafeIntSimpleType)type).setLine(identifier.getLine());
        ((ASafeIntSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeIntSimpleType)type).setLineEnd(constant.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // If the end element is a LinkedList, the span ends at the constant rather than at the
        // identifier.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded SINT form. It takes the same four-call layout as parseIntSimpleType, with a null
     * constant.
     */
    ArrayList parseSintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeSintSimpleType(identifier, null);

        ((ASafeSintSimpleType)type).setPos(identifier.getPos());
        ((ASafeSintSimpleType)type).setLine(identifier.getLine());
        ((ASafeSintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeSintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded SINT form. It takes the same five-call layout as parseBoundedIntSimpleType, with the
     * constant in the second result.
     */
    ArrayList parseBoundedSintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeSintSimpleType(identifier, constant);

      ((ASafeSintSimpleType)type).setPos(identifier.getPos());
      ((ASafeSintSimpleType)type).setLine(identifier.getLine());
      ((ASafeSintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeSintSimpleType)type).setLineEnd(constant.getLineEnd());
      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The end node overrides the constant's end only when it is not a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded DINT form: four calls, the identifier from the fourth.
     */
    ArrayList parseDintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        // A null constant leaves the provisional end at the identifier.
        PSimpleType type = new ASafeDintSimpleType(identifier, null);

        ((ASafeDintSimpleType)type).setPos(identifier.getPos());
        ((ASafeDintSimpleType)type).setLine(identifier.getLine());
        ((ASafeDintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeDintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded DINT form: five calls, the constant from the second and the identifier from the
     * fifth.
     */
    ArrayList parseBoundedDintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeDintSimpleType(identifier, constant);

      ((ASafeDintSimpleType)type).setPos(identifier.getPos());
      ((ASafeDintSimpleType)type).setLine(identifier.getLine());
      ((ASafeDintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeDintSimpleType)type).setLineEnd(constant.getLineEnd());

      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The constant's end is kept only when the first result holds a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded LINT form. It follows the same call order as the other unbounded methods.
     */
    ArrayList parseLintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeLintSimpleType(identifier, null);

        ((ASafeLintSimpleType)type).setPos(identifier.getPos());
        ((ASafeLintSimpleType)type).setLine(identifier.getLine());
        ((ASafeLintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeLintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded LINT form. It follows the same call order as the other bounded methods.
     */
    ArrayList parseBoundedLintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeLintSimpleType(identifier, constant);

        ((ASafeLintSimpleType)type).setPos(identifier.getPos());
        ((ASafeLintSimpleType)type).setLine(identifier.getLine());
        ((ASafeLintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeLintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // A non-LinkedList end element must be a TextNode, or the cast throws.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded USINT form: four calls, with the end position from the first and the identifier
     * from the fourth.
     */
    ArrayList parseUsintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUsintSimpleType(identifier, null);

        ((ASafeUsintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUsintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUsintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUsintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded USINT form: five calls, with the third and fourth results discarded.
     */
    ArrayList parseBoundedUsintSimpleType()
    {
      ArrayList result = new ArrayList();

      ArrayList endNodes = topNodes();
      ArrayList constantNodes = topNodes();
      topNodes();
      topNodes();
      ArrayList identifierNodes = topNodes();
      TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

      PConstant constant = (PConstant)constantNodes.get(0);

      PSimpleType type = new ASafeUsintSimpleType(identifier, constant);

      ((ASafeUsintSimpleType)type).setPos(identifier.getPos());
      ((ASafeUsintSimpleType)type).setLine(identifier.getLine());
      ((ASafeUsintSimpleType)type).setPosEnd(constant.getPosEnd());
      ((ASafeUsintSimpleType)type).setLineEnd(constant.getLineEnd());

      if (!(identifierNodes.get(0) instanceof LinkedList))
      {
        type.setPos(((TextNode)identifierNodes.get(0)).getPos());
        type.setLine(((TextNode)identifierNodes.get(0)).getLine());
      }
      // The span falls back to the constant's end when the first result holds a LinkedList.
      if (!(endNodes.get(0) instanceof LinkedList))
      {
        type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
        type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
      }
      result.add(type);
      return result;
    }

    /**
     * Unbounded UINT form. The constant argument is null.
     */
    ArrayList parseUintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUintSimpleType(identifier, null);

        ((ASafeUintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUintSimpleType)type).setLineEnd(identifier.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded UINT form. The constant is the second result and the identifier the fifth.
     */
    ArrayList parseBoundedUintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUintSimpleType(identifier, constant);

        ((ASafeUintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUintSimpleType)type).setLineEnd(constant.getLineEnd());
        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded UDINT form: four calls.
     */
    ArrayList parseUdintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUdintSimpleType(identifier, null);

        ((ASafeUdintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUdintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUdintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUdintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded UDINT form: five calls, with the constant included in the node.
     */
    ArrayList parseBoundedUdintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUdintSimpleType(identifier, constant);

        ((ASafeUdintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUdintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUdintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUdintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Unbounded ULINT form: four calls.
     */
    ArrayList parseUlintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeUlintSimpleType(identifier, null);

        ((ASafeUlintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUlintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUlintSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeUlintSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * Bounded ULINT form: five calls, with the constant included in the node.
     */
    ArrayList parseBoundedUlintSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        ArrayList constantNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PConstant constant = (PConstant)constantNodes.get(0);

        PSimpleType type = new ASafeUlintSimpleType(identifier, constant);

        ((ASafeUlintSimpleType)type).setPos(identifier.getPos());
        ((ASafeUlintSimpleType)type).setLine(identifier.getLine());
        ((ASafeUlintSimpleType)type).setPosEnd(constant.getPosEnd());
        ((ASafeUlintSimpleType)type).setLineEnd(constant.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }

    /**
     * FIXED has only an unbounded form in this class. It uses four calls and passes a null
     * constant, so without the end override its span is the identifier alone.
     */
    ArrayList parseFixedSimpleType()
    {
        ArrayList result = new ArrayList();

        ArrayList endNodes = topNodes();
        topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier)identifierNodes.get(0);

        PSimpleType type = new ASafeFixedSimpleType(identifier, null);

        ((ASafeFixedSimpleType)type).setPos(identifier.getPos());
        ((ASafeFixedSimpleType)type).setLine(identifier.getLine());
        ((ASafeFixedSimpleType)type).setPosEnd(identifier.getPosEnd());
        ((ASafeFixedSimpleType)type).setLineEnd(identifier.getLineEnd());

        if (!(identifierNodes.get(0) instanceof LinkedList))
        {
          type.setPos(((TextNode)identifierNodes.get(0)).getPos());
          type.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
          type.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
          type.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(type);
        return result;
    }
    
    /**
     * Builds a date-and-time node with no constant from four topNodes() results. The returned list
     * always holds exactly one node.
     */
    ArrayList buildDateAndTimeType() {
        ArrayList l = new ArrayList();
        // The first result gives the end of the span and the fourth gives the identifier. The two
        // discarded calls in between keep that order, so dropping one would hand a different
        // result to stackList.
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        // stackList must be non-empty and its first element must be a TTkIdentifier, or get or the
        // cast throws.
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, null);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        // A first element that is not a LinkedList is read as a TextNode and sets the start line
        // and position of the span.
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        // The end of the span moves from the identifier to the first result's node, so the node
        // reaches through the last token read. For example, an identifier at line 3, pos 5 to 9,
        // and a first-result node ending at line 4, pos 12, give a span from 3:5 to 4:12. If that
        // element is a LinkedList, the end stays where the lines above set it.
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        // Only one node is added, so callers get a single-element list.
        l.add(node);
        return l;
    }
    
    ArrayList buildDateAndTimeTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        // The constant comes from the second result and must be a PConstant. The identifier now
        // comes from the fifth result, after two discarded calls, so the method reads one more
        // result than buildDateAndTimeType.
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, constant);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        // When the first result is a TextNode, its end replaces the constant's end. Example: a
        // constant ending at pos 30 and a first-result node ending at pos 31 leave the node ending
        // at 31.
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Reads the same four results as buildDateAndTimeType and builds a date-and-time node whose
     * constant is null.
     */
    ArrayList buildDateAndTimeTypeWithoutValue() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, null);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Reads the same five results as buildDateAndTimeTypeWithConstant: the end node first, the
     * constant second and the identifier fifth.
     */
    ArrayList buildDateAndTimeTypeWithValue() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateAndTimeSimpleType(identifier, constant);
        ((ASafeDateAndTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateAndTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateAndTimeSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateAndTimeSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a date node from five results: the end node, a PConstant, two discarded results and
     * the identifier.
     */
    ArrayList buildDateTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeDateSimpleType(identifier, constant);
        ((ASafeDateSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeDateSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a date node with a null constant from four results. The span defaults to the
     * identifier alone.
     */
    ArrayList buildDateType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeDateSimpleType(identifier, null);
        ((ASafeDateSimpleType)node).setPos(identifier.getPos());
        ((ASafeDateSimpleType)node).setLine(identifier.getLine());
        ((ASafeDateSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeDateSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a fixed node from five results. The constant must be a PConstant, and its end is the
     * span end unless the first result overrides it.
     */
    ArrayList buildFixedTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeFixedSimpleType(identifier, constant);
        ((ASafeFixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeFixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeFixedSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeFixedSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node with a null constant. The identifier comes from the fourth result.
     */
    ArrayList buildTimeOfDayType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, null);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node from five results with the constant in the second.
     */
    ArrayList buildTimeOfDayTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, constant);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node with a null constant from four results. The first gives the span
     * end and the fourth the identifier.
     */
    ArrayList buildTimeOfDayTypeWithoutValue() {
        ArrayList l = new ArrayList();
        // In this method the first result is named stackList and the identifier comes from
        // stackList2. The four calls and their roles are the same as in buildTimeOfDayType.
        ArrayList stackList = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList2 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList2.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, null);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList2.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList2.get(0)).getPos());
            node.setLine(((TextNode)stackList2.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time-of-day node that carries a constant from five results.
     */
    ArrayList buildTimeOfDayTypeWithValue() {
        ArrayList l = new ArrayList();
        // stackList, the first result, gives the end of the span. stackList2, the second, holds
        // the constant. stackList3, the fifth, holds the identifier. The third and fourth results
        // are read and discarded.
        ArrayList stackList = this.topNodes();
        ArrayList stackList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList3 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList3.get(0);
        PConstant constant = (PConstant)stackList2.get(0);
        PSimpleType node = new ASafeTimeOfDaySimpleType(identifier, constant);
        ((ASafeTimeOfDaySimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeOfDaySimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeOfDaySimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeOfDaySimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList3.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList3.get(0)).getPos());
            node.setLine(((TextNode)stackList3.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a time node with a null constant from four results. stackList gives the end and
     * stackList2 the identifier.
     */
    ArrayList buildTimeType2() {
        ArrayList l = new ArrayList();
        ArrayList stackList = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList2 = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList2.get(0);
        PSimpleType node = new ASafeTimeSimpleType(identifier, null);
        ((ASafeTimeSimpleType)node).setPos(identifier.getPos());
        ((ASafeTimeSimpleType)node).setLine(identifier.getLine());
        ((ASafeTimeSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeTimeSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList2.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList2.get(0)).getPos());
            node.setLine(((TextNode)stackList2.get(0)).getLine());
        }
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)stackList.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)stackList.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a real node with a null constant from four results.
     */
    ArrayList buildRealType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeRealSimpleType(identifier, null);
        ((ASafeRealSimpleType)node).setPos(identifier.getPos());
        ((ASafeRealSimpleType)node).setLine(identifier.getLine());
        ((ASafeRealSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeRealSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds a real node from five results. The constant in the second result must be a PConstant.
     */
    ArrayList buildRealTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeRealSimpleType(identifier, constant);
        ((ASafeRealSimpleType)node).setPos(identifier.getPos());
        ((ASafeRealSimpleType)node).setLine(identifier.getLine());
        ((ASafeRealSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeRealSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lreal node from five results with the constant in the second.
     */
    ArrayList buildLrealTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeLrealSimpleType(identifier, constant);
        ((ASafeLrealSimpleType)node).setPos(identifier.getPos());
        ((ASafeLrealSimpleType)node).setLine(identifier.getLine());
        ((ASafeLrealSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeLrealSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lreal node with a null constant from four results.
     */
    ArrayList buildLrealType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeLrealSimpleType(identifier, null);
        ((ASafeLrealSimpleType)node).setPos(identifier.getPos());
        ((ASafeLrealSimpleType)node).setLine(identifier.getLine());
        ((ASafeLrealSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeLrealSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lfixed node from five results with the constant in the second.
     */
    ArrayList buildLfixedTypeWithConstant() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        ArrayList listConstant = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PConstant constant = (PConstant)listConstant.get(0);
        PSimpleType node = new ASafeLfixedSimpleType(identifier, constant);
        ((ASafeLfixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeLfixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeLfixedSimpleType)node).setPosEnd(constant.getPosEnd());
        ((ASafeLfixedSimpleType)node).setLineEnd(constant.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    
    /**
     * Builds an lfixed node with a null constant from four results.
     */
    ArrayList buildLfixedType() {
        ArrayList l = new ArrayList();
        ArrayList list = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList stackList = this.topNodes();
        TTkIdentifier identifier = (TTkIdentifier)stackList.get(0);
        PSimpleType node = new ASafeLfixedSimpleType(identifier, null);
        ((ASafeLfixedSimpleType)node).setPos(identifier.getPos());
        ((ASafeLfixedSimpleType)node).setLine(identifier.getLine());
        ((ASafeLfixedSimpleType)node).setPosEnd(identifier.getPosEnd());
        ((ASafeLfixedSimpleType)node).setLineEnd(identifier.getLineEnd());
        if (!(stackList.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)stackList.get(0)).getPos());
            node.setLine(((TextNode)stackList.get(0)).getLine());
        }
        if (!(list.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)list.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)list.get(0)).getLineEnd());
        }
        l.add(node);
        return l;
    }
    /**
     * Builds an ASafeTimeSimpleType from a five-symbol rule. The first topNodes() call yields the
     * rightmost symbol, so the calls run right to left. Each list must hold at least one element,
     * or get(0) throws.
     */
    ArrayList createSafeTimeType(){
        ArrayList nts = new ArrayList();

        // Rightmost symbol. It is used only to set the end position of the node.
        ArrayList node158 = topNodes();
        ArrayList node157 = topNodes();
        // These two lists are popped only to keep the stack aligned with the rule. Dropping either
        // call would shift which lists end up as the constant and the identifier.
        topNodes();
        topNodes();
        ArrayList node154 = topNodes();

        // The leftmost list must start with a TTkIdentifier and the second from the right with a
        // PConstant. Any other type fails here with a ClassCastException.
        TTkIdentifier getId =(TTkIdentifier) node154.get(0);
        PConstant constant =(PConstant) node157.get(0);

        // The first guess at the span runs from the identifier to the end of the constant. The
        // checks below widen it to the outer symbols.
        PSimpleType node = new ASafeTimeSimpleType(getId,constant);
        ((ASafeTimeSimpleType) node).setPos(getId.getPos());
        ((ASafeTimeSimpleType) node).setLine(getId.getLine());
        ((ASafeTimeSimpleType) node).setPosEnd(constant.getPosEnd());
        ((ASafeTimeSimpleType) node).setLineEnd(constant.getLineEnd());

        // A LinkedList entry carries no position, so the start already taken from the identifier
        // is kept.
        if (!(node154.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) node154.get(0)).getPos());
            node.setLine(((TextNode) node154.get(0)).getLine());
        }

        // The end moves to the rightmost symbol. For example, an identifier at 4:10 and a
        // rightmost token ending at 4:31 give a span of 4:10 to 4:31, even if the constant ends
        // earlier.
        if (!(node158.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) node158.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) node158.get(0)).getLineEnd());
        }
        nts.add(node);
        return nts;
    }

    /**
     * Builds an ABooleanConstant from a two-symbol rule, popped right to left.
     */
    ArrayList createBooleanConstant(){
        ArrayList nts = new ArrayList();

        // The right list holds the literal. The left list is read only for the start position.
        ArrayList node231 = topNodes();
        ArrayList node230 = topNodes();

        // The right list must start with a PBoolLiteral, or the cast throws.
        PBoolLiteral literal = (PBoolLiteral) node231.get(0);

        PConstant constant = new ABooleanConstant(literal);
        ((ABooleanConstant) constant).setPos(literal.getPos());
        ((ABooleanConstant) constant).setLine(literal.getLine());
        ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
        ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());

        // Start and end are taken from the outer symbols only when they are TextNodes. A
        // LinkedList leaves the literal's own bounds in place.
        if (!(node230.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node230.get(0))).getPos());
            constant.setLine(((TextNode)(node230.get(0))).getLine());
        }

        if (!(node231.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node231.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node231.get(0))).getLineEnd());
        }
        nts.add(constant);

        return nts;
    }



    /**
     * Builds an AStringConstant from a two-symbol rule. The right symbol is the
     * TTkSingleByteCharacter token and the left one supplies only the start position.
     */
    ArrayList createStringConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node217 = topNodes();
        ArrayList node216 = topNodes();

        // The string token must be first in the right list, or the cast throws.
        TTkSingleByteCharacter string =(TTkSingleByteCharacter) node217.get(0);

        PConstant constant = new AStringConstant(string);

        ((AStringConstant) constant).setPos(string.getPos());
        ((AStringConstant) constant).setLine(string.getLine());
        ((AStringConstant) constant).setPosEnd(string.getPosEnd());
        ((AStringConstant) constant).setLineEnd(string.getLineEnd());

        // The start of the constant moves to the left symbol. The end stays at the string token.
        if (!(node216.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node216.get(0))).getPos());
            constant.setLine(((TextNode)(node216.get(0))).getLine());
        }

        if (!(node217.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node217.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node217.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }


        /**
         * Builds an unsigned numeric constant from a three-symbol rule. The middle symbol is
         * popped and discarded.
         */
        ArrayList createIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        // This pop is kept only so that the left symbol lands in node175.
        topNodes();
        ArrayList node175 = topNodes();

        TTkInteger tkInt = (TTkInteger) node177.get(0);

        // ASignedNumericLiteral takes four slots. Only the fourth, the plain integer token, is
        // filled here, so no sign token is stored.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        // Every wrapper copies the span of the node it wraps, so both layers start with the same
        // bounds.
        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos(literal.getPos());
        ((ANumericConstant) constant).setLine(literal.getLine());
        ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());

        // Only the outer ANumericConstant is widened to the leftmost symbol. The inner literal
        // keeps the integer token's span.
        if (!(node175.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node175.get(0))).getPos());
            constant.setLine(((TextNode)(node175.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a negative numeric constant from three symbols: a left symbol, a minus token and
         * an integer token, popped right to left.
         */
        ArrayList createSignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node176 = topNodes();
        ArrayList node175 = topNodes();
        ArrayList node174 = topNodes();

        // The middle list must start with a TTkMinus. It goes into the second slot of the literal.
        TTkMinus minus = (TTkMinus) node175.get(0);
        TTkInteger tkInt = (TTkInteger) node176.get(0);

        // The span of the literal starts at the integer token, not at the minus sign. For example,
        // "-42" with '-' at pos 5 gives a literal starting at pos 6.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos(literal.getPos());
        ((ANumericConstant) constant).setLine(literal.getLine());
        ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());

        // The constant's start comes from the leftmost symbol, so the constant covers the minus
        // sign even though the literal does not.
        if (!(node174.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node174.get(0))).getPos());
            constant.setLine(((TextNode)(node174.get(0))).getLine());
        }

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node176.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node176.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Same as createIntegerConstant, but for a two-symbol rule with no discarded middle
         * symbol.
         */
        ArrayList createUnsignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        ArrayList node176 = topNodes();

        TTkInteger tkInt = (TTkInteger) node177.get(0);

        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, tkInt);
        ((ASignedNumericLiteral)literal).setPos(tkInt.getPos());
        ((ASignedNumericLiteral)literal).setLine(tkInt.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(tkInt.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(tkInt.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node176.get(0))).getPos());
            constant.setLine(((TextNode)(node176.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from one qualified signed integer token. The token fills the
         * first slot, and the sign and integer slots stay null.
         */
        ArrayList createQualifiedSignedIntegerConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node177 = topNodes();
        ArrayList node176 = topNodes();

        TTkQualifiedSignedInteger qsigint = (TTkQualifiedSignedInteger) node177.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(qsigint, null, null, null);
        ((ASignedNumericLiteral)literal).setPos(qsigint.getPos());
        ((ASignedNumericLiteral)literal).setLine(qsigint.getLine());
        ((ASignedNumericLiteral)literal).setPosEnd(qsigint.getPosEnd());
        ((ASignedNumericLiteral)literal).setLineEnd(qsigint.getLineEnd());


        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node176.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node176.get(0))).getPos());
            constant.setLine(((TextNode)(node176.get(0))).getLine());
        }

        if (!(node177.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node177.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node177.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from an unqualified binary token. The token fills the third
         * slot of ABinaryNumericLiteral and the first two stay null.
         */
        ArrayList createBinaryConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node180 = topNodes();
        ArrayList node179 = topNodes();

        TTkBinaryInteger binlit = (TTkBinaryInteger) node180.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null, null, binlit);
        ((ABinaryNumericLiteral)literal).setPos(binlit.getPos());
        ((ABinaryNumericLiteral)literal).setLine(binlit.getLine());
        ((ABinaryNumericLiteral)literal).setPosEnd(binlit.getPosEnd());
        ((ABinaryNumericLiteral)literal).setLineEnd(binlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node179.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node179.get(0))).getPos());
            constant.setLine(((TextNode)(node179.get(0))).getLine());
        }

        if (!(node180.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node180.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node180.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Qualified variant of createBinaryConstant. The token goes in the first slot and the rest
         * stay null. Which slot is filled is what tells the two forms apart.
         */
        ArrayList createQualifiedBinaryConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node181 = topNodes();
        ArrayList node180 = topNodes();

        TTkQualifiedBinaryInteger quaBinlit = (TTkQualifiedBinaryInteger) node181.get(0);
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(quaBinlit,null, null);
        ((ABinaryNumericLiteral)literal).setPos(quaBinlit.getPos());
        ((ABinaryNumericLiteral)literal).setLine(quaBinlit.getLine());
        ((ABinaryNumericLiteral)literal).setPosEnd(quaBinlit.getPosEnd());
        ((ABinaryNumericLiteral)literal).setLineEnd(quaBinlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node180.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node180.get(0))).getPos());
            constant.setLine(((TextNode)(node180.get(0))).getLine());
        }

        if (!(node181.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node181.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node181.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from an unqualified octal token in the third slot of
         * AOctalNumericLiteral.
         */
        ArrayList createOctalConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node184 = topNodes();
        ArrayList node183 = topNodes();

        TTkOctalInteger octlit = (TTkOctalInteger) node184.get(0);
        AOctalNumericLiteral literal = new AOctalNumericLiteral(null, null, octlit);
        ((AOctalNumericLiteral)literal).setPos(octlit.getPos());
        ((AOctalNumericLiteral)literal).setLine(octlit.getLine());
        ((AOctalNumericLiteral)literal).setPosEnd(octlit.getPosEnd());
        ((AOctalNumericLiteral)literal).setLineEnd(octlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node183.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node183.get(0))).getPos());
            constant.setLine(((TextNode)(node183.get(0))).getLine());

        }
        if (!(node184.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node184.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node184.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

        /**
         * Qualified octal variant. The token goes in the first slot.
         */
        ArrayList createQualifiedOctalConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node185 = topNodes();
        ArrayList node184 = topNodes();

        TTkQualifiedOctalInteger quaOctalLit = (TTkQualifiedOctalInteger) node185.get(0);
        AOctalNumericLiteral literal = new AOctalNumericLiteral(quaOctalLit, null, null);
        ((AOctalNumericLiteral)literal).setPos(quaOctalLit.getPos());
        ((AOctalNumericLiteral)literal).setLine(quaOctalLit.getLine());
        ((AOctalNumericLiteral)literal).setPosEnd(quaOctalLit.getPosEnd());
        ((AOctalNumericLiteral)literal).setLineEnd(quaOctalLit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node184.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node184.get(0))).getPos());
            constant.setLine(((TextNode)(node184.get(0))).getLine());
        }
        if (!(node185.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node185.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node185.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }


        /**
         * Builds a numeric constant from an unqualified hex token in the third slot of
         * AHexNumericLiteral.
         */
        ArrayList createHexConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node188 = topNodes();
        ArrayList node187 = topNodes();

        TTkHexInteger hexlit = (TTkHexInteger) node188.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, hexlit);
        ((AHexNumericLiteral)literal).setPos(hexlit.getPos());
        ((AHexNumericLiteral)literal).setLine(hexlit.getLine());
        ((AHexNumericLiteral)literal).setPosEnd(hexlit.getPosEnd());
        ((AHexNumericLiteral)literal).setLineEnd(hexlit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());

        if (!(node187.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node187.get(0))).getPos());
            constant.setLine(((TextNode)(node187.get(0))).getLine());
        }
        if (!(node188.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) (node188.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node188.get(0))).getLineEnd());
        }
        nts.add(constant);

        return nts;
    }

        /**
         * Qualified hex variant. The token goes in the first slot.
         */
        ArrayList createQualifiedHexConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node189 = topNodes();
        ArrayList node188 = topNodes();

        TTkQualifiedHexInteger quaHexLit = (TTkQualifiedHexInteger) node189.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(quaHexLit, null, null);
        ((AHexNumericLiteral)literal).setPos(quaHexLit.getPos());
        ((AHexNumericLiteral)literal).setLine(quaHexLit.getLine());
        ((AHexNumericLiteral)literal).setPosEnd(quaHexLit.getPosEnd());
        ((AHexNumericLiteral)literal).setLineEnd(quaHexLit.getLineEnd());

        PConstant constant = new ANumericConstant(literal);

        ((ANumericConstant) constant).setPos((literal).getPos());
        ((ANumericConstant) constant).setLine((literal).getLine());
        ((ANumericConstant) constant).setPosEnd((literal).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((literal).getLineEnd());


        if (!(node188.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node188.get(0))).getPos());
            constant.setLine(((TextNode)(node188.get(0))).getLine());
        }
        if (!(node189.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)(node189.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)(node189.get(0))).getLineEnd());

        }

        nts.add(constant);

        return nts;
    }

        /**
         * Builds a numeric constant from a qualified real token. The token is wrapped three times:
         * token, AQualRealPpToken, ARealNumericLiteral, then ANumericConstant.
         */
        ArrayList createQualifiedRealConstant(){
        ArrayList nts = new ArrayList();

        ArrayList node190 = topNodes();
        ArrayList node189 = topNodes();

        TTkRealQualifiedLiteral quaRealLit = (TTkRealQualifiedLiteral) node190.get(0);
        AQualRealPpToken pptoken = new AQualRealPpToken(quaRealLit);

        ((AQualRealPpToken) pptoken).setPos(quaRealLit.getPos());
        ((AQualRealPpToken) pptoken).setLine(quaRealLit.getLine());
        ((AQualRealPpToken) pptoken).setPosEnd(quaRealLit.getPosEnd());
        ((AQualRealPpToken) pptoken).setLineEnd(quaRealLit.getLineEnd());

        // Only the first of the six slots is set. Each layer copies its span from the layer below,
        // so all three start with the token's bounds.
        ARealNumericLiteral realLit  = new ARealNumericLiteral(pptoken, null, null, null, null, null);

        ((ARealNumericLiteral) realLit).setPos(pptoken.getPos());
        ((ARealNumericLiteral) realLit).setLine(pptoken.getLine());
        ((ARealNumericLiteral) realLit).setPosEnd(pptoken.getPosEnd());
        ((ARealNumericLiteral) realLit).setLineEnd(pptoken.getLineEnd());

        PConstant constant = new ANumericConstant(realLit);

        ((ANumericConstant) constant).setPos((realLit).getPos());
        ((ANumericConstant) constant).setLine((realLit).getLine());
        ((ANumericConstant) constant).setPosEnd((realLit).getPosEnd());
        ((ANumericConstant) constant).setLineEnd((realLit).getLineEnd());

        // Only the outermost constant is widened to the symbol left of the token. The inner layers
        // keep the token's span.
        if (!(node189.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode)(node189.get(0))).getPos());
            constant.setLine(((TextNode)(node189.get(0))).getLine());
        }
        if (!(node190.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode)( node190.get(0))).getPosEnd());
            constant.setLineEnd(((TextNode)( node190.get(0))).getLineEnd());
        }

        nts.add(constant);

        return nts;
    }

    // Reduces a plain real literal to a numeric constant.
    ArrayList createRealConstant() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        // Each wrapper copies the start and end of the node it wraps, so the token, literal and
        // constant all span the same text before the outer symbols widen it.
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, null, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        // The start is taken from the leftmost popped symbol and the end from the rightmost one.
        // For example, a leading symbol at line 3, pos 10 and a literal ending at line 3, pos 18
        // give the constant the span 3:10 to 3:18. A symbol that is a LinkedList leaves the copied
        // span unchanged. Anything else must be a TextNode, or the cast throws ClassCastException.
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a signed real literal whose sign is not kept in the tree.
    ArrayList createPositiveRealConstant() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = topNodes();
        // The middle symbol, the sign, is popped and dropped, so the tree has no trace of it. Only
        // its neighbours set the span.
        topNodes();
        ArrayList list3 = topNodes();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, null, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a real literal preceded by a minus sign.
    ArrayList createNegativeRealConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal, then the minus sign, then the leading symbol whose start
        // begins the constant.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        ArrayList list3 = topNodes();
        TTkRealLiteral literal = (TTkRealLiteral) list1.get(0);
        ANoqualRealPpToken token = new ANoqualRealPpToken(literal);
        ((ANoqualRealPpToken) token).setPos(literal.getPos());
        ((ANoqualRealPpToken) token).setLine(literal.getLine());
        ((ANoqualRealPpToken) token).setPosEnd(literal.getPosEnd());
        ((ANoqualRealPpToken) token).setLineEnd(literal.getLineEnd());
        TTkMinus minus = (TTkMinus) list2.get(0);
        // The minus token goes in the third constructor slot, the same slot used in
        // createNegativeFixedConstant.
        ARealNumericLiteral literal1 = new ARealNumericLiteral(token, null, minus, null, null, null);
        ((ARealNumericLiteral) literal1).setPos(token.getPos());
        ((ARealNumericLiteral) literal1).setLine(token.getLine());
        ((ARealNumericLiteral) literal1).setPosEnd(token.getPosEnd());
        ((ARealNumericLiteral) literal1).setLineEnd(token.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a fixed qualified literal to a numeric constant.
    ArrayList createFixedConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the fixed literal, then the leading symbol whose start begins the constant.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        TTkFixedQualifiedLiteral literal = (TTkFixedQualifiedLiteral) list1.get(0);
        AFixedNumericLiteral literal1 = new AFixedNumericLiteral(literal, null, null, null, null);
        ((AFixedNumericLiteral) literal1).setPos(literal.getPos());
        ((AFixedNumericLiteral) literal1).setLine(literal.getLine());
        ((AFixedNumericLiteral) literal1).setPosEnd(literal.getPosEnd());
        ((AFixedNumericLiteral) literal1).setLineEnd(literal.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a fixed qualified literal preceded by a minus sign.
    ArrayList createNegativeFixedConstant() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal, then the minus sign, then the leading symbol whose start
        // begins the constant.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        ArrayList list3 = topNodes();
        TTkFixedQualifiedLiteral literal = (TTkFixedQualifiedLiteral) list1.get(0);
        TTkMinus minus = (TTkMinus) list2.get(0);
        // The minus token goes in the third constructor slot, matching the real-literal case.
        AFixedNumericLiteral literal1 = new AFixedNumericLiteral(literal, null, minus, null, null);
        ((AFixedNumericLiteral) literal1).setPos(literal.getPos());
        ((AFixedNumericLiteral) literal1).setLine(literal.getLine());
        ((AFixedNumericLiteral) literal1).setPosEnd(literal.getPosEnd());
        ((AFixedNumericLiteral) literal1).setLineEnd(literal.getLineEnd());
        PConstant constant = new ANumericConstant(literal1);
        ((ANumericConstant) constant).setPos(literal1.getPos());
        ((ANumericConstant) constant).setLine(literal1.getLine());
        ((ANumericConstant) constant).setPosEnd(literal1.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(literal1.getLineEnd());
        if (!(list3.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list3.get(0)).getPos());
            constant.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Reduces a time literal to a time constant.
    ArrayList createTimeConstant() {
        ArrayList list = new ArrayList<>();
        // The time literal is already a node, so it is wrapped directly into the constant.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        PTimeLiteral literal = (PTimeLiteral) list1.get(0);
        PConstant constant = new ATimeConstant(literal);
        ((ATimeConstant) constant).setPos(literal.getPos());
        ((ATimeConstant) constant).setLine(literal.getLine());
        ((ATimeConstant) constant).setPosEnd(literal.getPosEnd());
        ((ATimeConstant) constant).setLineEnd(literal.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            constant.setPos(((TextNode) list2.get(0)).getPos());
            constant.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            constant.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            constant.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(constant);
        return list;
    }

    // Wraps a constant into a simple default assignment.
    ArrayList createSimpleDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The assignment has only one symbol, so the constant gives both its start and its end.
        ArrayList list1 = topNodes();
        PConstant constant = (PConstant) list1.get(0);
        PDefaultAssignment assignment = new ASimpleDefaultAssignment(constant);
        ((ASimpleDefaultAssignment) assignment).setPos(constant.getPos());
        ((ASimpleDefaultAssignment) assignment).setLine(constant.getLine());
        ((ASimpleDefaultAssignment) assignment).setPosEnd(constant.getPosEnd());
        ((ASimpleDefaultAssignment) assignment).setLineEnd(constant.getLineEnd());
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list1.get(0)).getPos());
            assignment.setLine(((TextNode) list1.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps an enumerated value identifier into a default assignment.
    ArrayList createEnumeratedDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The pops are the identifier, then the leading symbol whose start begins the assignment.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        TTkIdentifier identifier = (TTkIdentifier) list1.get(0);
        // The first slot of the reference is left null, so only the identifier is stored.
        AEnumeratedValueRef ref = new AEnumeratedValueRef(null, identifier);
        ((AEnumeratedValueRef) ref).setPos(identifier.getPos());
        ((AEnumeratedValueRef) ref).setLine(identifier.getLine());
        ((AEnumeratedValueRef) ref).setPosEnd(identifier.getPosEnd());
        ((AEnumeratedValueRef) ref).setLineEnd(identifier.getLineEnd());
        PDefaultAssignment assignment = new AEnumeratedDefaultAssignment(ref);
        ((AEnumeratedDefaultAssignment) assignment).setPos(ref.getPos());
        ((AEnumeratedDefaultAssignment) assignment).setLine(ref.getLine());
        ((AEnumeratedDefaultAssignment) assignment).setPosEnd(ref.getPosEnd());
        ((AEnumeratedDefaultAssignment) assignment).setLineEnd(ref.getLineEnd());
        if (!(list2.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list2.get(0)).getPos());
            assignment.setLine(((TextNode) list2.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps a bracketed list of struct element initialisations into a default assignment.
    ArrayList createStructDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The pops are the closing symbol, the element list, a dropped symbol, and the opening
        // symbol, in that order.
        ArrayList list1 = topNodes();
        ArrayList list2 = topNodes();
        topNodes();
        ArrayList list4 = topNodes();
        LinkedList list5 = null;
        Object o = null;
        // The popped list is handed to the assignment as the same instance, so later changes to it
        // show in the tree. A null here gives an assignment with a null list.
        LinkedList list6 = (LinkedList) list2.get(0);
        if (list6 != null) {
            if (list5 == null) {
                list5 = list6;
            } else {
                list5.addAll(list6);
            }
        }
        PDefaultAssignment assignment = new AStructDefaultAssignment(list5);
        // The span first covers the first through the last element. This is skipped when the list
        // is null or empty, and the outer symbols below then widen or set it.
        if (list5 != null && list5.size() > 0) {
            ((AStructDefaultAssignment) assignment).setPos(((TextNode) list5.get(0)).getPos());
            ((AStructDefaultAssignment) assignment).setLine(((TextNode) list5.get(0)).getLine());
        }
        if (list5 != null && list5.size() > 0) {
            ((AStructDefaultAssignment) assignment).setPosEnd(((TextNode) list5.get(list5.size() - 1)).getPosEnd());
            ((AStructDefaultAssignment) assignment).setLineEnd(((TextNode) list5.get(list5.size() - 1)).getLineEnd());
        }
        // The opening and closing symbols override the element-based span when they are text
        // nodes.
        if (!(list4.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list4.get(0)).getPos());
            assignment.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Wraps an array initialisation element into a default assignment.
    ArrayList createArrayDefaultAssignment() {
        ArrayList list = new ArrayList<>();
        // The element is the only symbol, so it gives both the start and the end.
        ArrayList list1 = topNodes();
        PArrayInitElem elem = (PArrayInitElem) list1.get(0);
        PDefaultAssignment assignment = new AArrayDefaultAssignment(elem);
        ((AArrayDefaultAssignment) assignment).setPos(elem.getPos());
        ((AArrayDefaultAssignment) assignment).setLine(elem.getLine());
        ((AArrayDefaultAssignment) assignment).setPosEnd(elem.getPosEnd());
        ((AArrayDefaultAssignment) assignment).setLineEnd(elem.getLineEnd());
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPos(((TextNode) list1.get(0)).getPos());
            assignment.setLine(((TextNode) list1.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            assignment.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(assignment);
        return list;
    }

    // Passes an existing struct element initialisation list through.
    ArrayList mergeStructElemInitLists() {
        ArrayList list = new ArrayList<>();
        // The list from the single popped symbol is passed on as the same instance, not copied. A
        // null stays null.
        ArrayList list1 = topNodes();
        LinkedList list2 = null;
        Object o = null;
        LinkedList list3 = (LinkedList) list1.get(0);
        if (list3 != null) {
            if (list2 == null) {
                list2 = list3;
            } else {
                list2.addAll(list3);
            }
        }
        list.add(list2);
        return list;
    }

    // Starts a struct element initialisation list with a single element.
    ArrayList createSingleStructElemInitList() {
        ArrayList list = new ArrayList<>();
        // A null element yields a null list, not an empty one. Code that uses the result must
        // allow for null.
        ArrayList list1 = topNodes();
        LinkedList list2 = null;
        PStructElemInit init = (PStructElemInit) list1.get(0);
        if (init != null) {
            if (list2 == null) {
                // A new list is made so each initialisation list starts with its own container.
                list2 = new LinkedList<>();
            }
            list2.add(init);
        }
        list.add(list2);
        return list;
    }

    // Puts a struct element initialisation in front of the following list.
    ArrayList prependStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the tail list, a dropped separator, and the leading element.
        ArrayList list1 = topNodes();
        topNodes();
        ArrayList list3 = topNodes();
        LinkedList list4 = null;
        Object o = null;
        PStructElemInit init = (PStructElemInit) list3.get(0);
        LinkedList list5 = (LinkedList) list1.get(0);
        // The element is added before the tail's contents, so the source order is kept. For
        // example, element a with tail [b, c] gives [a, b, c].
        if (init != null) {
            if (list4 == null) {
                list4 = new LinkedList<>();
            }
            list4.add(init);
        }
        // With no element, the tail list itself is passed on without a copy. With an element, the
        // tail's entries are copied into the new list. If both are null, the result is null.
        if (list5 != null) {
            if (list4 == null) {
                list4 = list5;
            } else {
                list4.addAll(list5);
            }
        }
        list.add(list4);
        return list;
    }

    // Builds a struct element initialisation with a boolean literal value.
    ArrayList createBooleanStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the literal value, a dropped separator, and the element reference.
        ArrayList list1 = topNodes();
        topNodes();
        ArrayList list3 = topNodes();
        PStructElemRef ref = (PStructElemRef) list3.get(0);
        PBoolLiteral literal = (PBoolLiteral) list1.get(0);
        // The boolean literal is wrapped as a constant that keeps the literal's span.
        ABooleanConstant constant = new ABooleanConstant(literal);
        ((ABooleanConstant) constant).setPos(literal.getPos());
        ((ABooleanConstant) constant).setLine(literal.getLine());
        ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
        ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());
        // The second slot is left null. The span runs from the start of the reference to the end
        // of the constant.
        PStructElemInit init = new ALiteralStructElemInit(ref, null, constant);
        ((ALiteralStructElemInit) init).setPos(ref.getPos());
        ((ALiteralStructElemInit) init).setLine(ref.getLine());
        ((ALiteralStructElemInit) init).setPosEnd(constant.getPosEnd());
        ((ALiteralStructElemInit) init).setLineEnd(constant.getLineEnd());
        // The reference is expected to be a TextNode here, since anything other than a LinkedList
        // is cast to one.
        if (!(list3.get(0) instanceof LinkedList)) {
            init.setPos(((TextNode) list3.get(0)).getPos());
            init.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            init.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            init.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(init);
        return list;
    }

    // Builds a struct element initialisation with a single-byte character string value.
    ArrayList createStringStructElemInit() {
        ArrayList list = new ArrayList<>();
        // The pops are the character token, a dropped separator, and the element reference.
        ArrayList list1 = topNodes();
        topNodes();
        ArrayList list3 = topNodes();
        PStructElemRef ref = (PStructElemRef) list3.get(0);
        TTkSingleByteCharacter character = (TTkSingleByteCharacter) list1.get(0);
        // The character token is wrapped as a string constant that keeps the token's span.
        AStringConstant constant = new AStringConstant(character);
        ((AStringConstant) constant).setPos(character.getPos());
        ((AStringConstant) constant).setLine(character.getLine());
        ((AStringConstant) constant).setPosEnd(character.getPosEnd());
        ((AStringConstant) constant).setLineEnd(character.getLineEnd());
        // The second slot is left null, as in the boolean case. The span runs from the reference
        // to the constant.
        PStructElemInit init = new ALiteralStructElemInit(ref, null, constant);
        ((ALiteralStructElemInit) init).setPos(ref.getPos());
        ((ALiteralStructElemInit) init).setLine(ref.getLine());
        ((ALiteralStructElemInit) init).setPosEnd(constant.getPosEnd());
        ((ALiteralStructElemInit) init).setLineEnd(constant.getLineEnd());
        // The reference must be a TextNode or a LinkedList, or the cast throws ClassCastException.
        if (!(list3.get(0) instanceof LinkedList)) {
            init.setPos(((TextNode) list3.get(0)).getPos());
            init.setLine(((TextNode) list3.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            init.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            init.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(init);
        return list;
    }

	// Pops the integer, two further nodes and the element reference.
	ArrayList buildIntegerStructElemInitSkipped()
	{
		// The result holds exactly one node, the new initialiser, which the caller takes in place
		// of the four popped nodes.
		ArrayList result = new ArrayList();
		// The first call yields the integer and the fourth the element reference, as the casts
		// below require; reordering the calls makes a cast fail with ClassCastException.
		ArrayList nodes1 = topNodes();
		// These two results are dropped, but both calls must stay so that all four nodes of the
		// rule leave the stack.
		topNodes();
		topNodes();
		ArrayList nodes4 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes4.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// The plain integer goes in the fourth slot; the slots that other rules use for a
		// qualified token and a minus sign stay null.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, null, null, tTTkInteger );
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		// The constant copies the literal's span, so the literal's positions must be set first or
		// the constant would copy stale values.
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		// The middle slot stays null. The initialiser runs from the start of the reference to the
		// end of the constant: a reference at line 4 column 10 and an integer ending at line 4
		// column 18 give 4:10 to 4:18.
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		// Start positions are read only from an entry that is not a LinkedList; for a list entry
		// the values set above stay in place.
		if( !(nodes4.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes4.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes4.get(0)).getLine());
		}
		// The end position comes from the integer token under the same LinkedList rule.
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, a dropped node, a minus sign and an integer into one
	 * initialiser with a negative literal.
	 */
	ArrayList buildNegativeIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		// Pops come back last symbol first: integer, minus, dropped node, element reference.
		ArrayList nodes1 = topNodes();
		ArrayList nodes2 = topNodes();
		// This result is unused, but the pop keeps the stack in step with the four-symbol rule.
		topNodes();
		ArrayList nodes4 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes4.get(0);
		TTkMinus tTTkMinus = ( TTkMinus ) nodes2.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// The minus token fills the second slot and the integer the fourth; the qualified-token
		// slot stays null.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, tTTkMinus, null, tTTkInteger );
		// Only the integer token's positions are copied, so the literal's span starts at the
		// digits and the minus sign lies before it. The initialiser still covers the minus because
		// its span starts at the element reference.
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes4.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes4.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes4.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a plain integer; only three nodes are
	 * popped here, against four in the form above.
	 */
	ArrayList buildIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		// The middle node is dropped, but the call must stay so the reference is the next pop.
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// Same slot layout as the four-node integer form: only the fourth slot is filled.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, null, null, tTTkInteger );
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified signed integer token.
	 */
	ArrayList buildQualifiedSignedIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedSignedInteger tTTkQualifiedSignedInteger = ( TTkQualifiedSignedInteger ) nodes1.get(0);
		// The qualified token takes the first slot, so no separate minus or plain integer is
		// attached.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( tTTkQualifiedSignedInteger, null, null, null );
		// The literal spans the whole qualified token, including any sign or qualifier it holds.
		tASignedNumericLiteral.setPos( tTTkQualifiedSignedInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkQualifiedSignedInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkQualifiedSignedInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkQualifiedSignedInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a binary integer token.
	 */
	ArrayList buildBinaryIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkBinaryInteger tTTkBinaryInteger = ( TTkBinaryInteger ) nodes1.get(0);
		// The binary token takes the third slot; the first slot, used for the qualified form,
		// stays null.
		ABinaryNumericLiteral tABinaryNumericLiteral = new ABinaryNumericLiteral( null, null, tTTkBinaryInteger );
		tABinaryNumericLiteral.setPos( tTTkBinaryInteger.getPos());
		tABinaryNumericLiteral.setLine(tTTkBinaryInteger.getLine());
		tABinaryNumericLiteral.setPosEnd( tTTkBinaryInteger.getPosEnd());
		tABinaryNumericLiteral.setLineEnd( tTTkBinaryInteger.getLineEnd());
		// Binary, octal and hex literals all end up wrapped in the same ANumericConstant, so the
		// initialiser shape is the same for every base.
		ANumericConstant tANumericConstant = new ANumericConstant( tABinaryNumericLiteral );
		tANumericConstant.setPos( tABinaryNumericLiteral.getPos());
		tANumericConstant.setLine( tABinaryNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tABinaryNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tABinaryNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified binary integer token.
	 */
	ArrayList buildQualifiedBinaryIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedBinaryInteger tTTkQualifiedBinaryInteger = ( TTkQualifiedBinaryInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain binary slot stays null, the
		// reverse of the unqualified rule.
		ABinaryNumericLiteral tABinaryNumericLiteral = new ABinaryNumericLiteral( tTTkQualifiedBinaryInteger, null, null );
		tABinaryNumericLiteral.setPos( tTTkQualifiedBinaryInteger.getPos());
		tABinaryNumericLiteral.setLine(tTTkQualifiedBinaryInteger.getLine());
		tABinaryNumericLiteral.setPosEnd( tTTkQualifiedBinaryInteger.getPosEnd());
		tABinaryNumericLiteral.setLineEnd( tTTkQualifiedBinaryInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tABinaryNumericLiteral );
		tANumericConstant.setPos( tABinaryNumericLiteral.getPos());
		tANumericConstant.setLine( tABinaryNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tABinaryNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tABinaryNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and an octal integer token.
	 */
	ArrayList buildOctalIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkOctalInteger tTTkOctalInteger = ( TTkOctalInteger ) nodes1.get(0);
		// The octal token takes the third slot; the qualified slot stays null.
		AOctalNumericLiteral tAOctalNumericLiteral = new AOctalNumericLiteral( null, null, tTTkOctalInteger );
		tAOctalNumericLiteral.setPos( tTTkOctalInteger.getPos());
		tAOctalNumericLiteral.setLine(tTTkOctalInteger.getLine());
		tAOctalNumericLiteral.setPosEnd( tTTkOctalInteger.getPosEnd());
		tAOctalNumericLiteral.setLineEnd( tTTkOctalInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAOctalNumericLiteral );
		tANumericConstant.setPos( tAOctalNumericLiteral.getPos());
		tANumericConstant.setLine( tAOctalNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAOctalNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAOctalNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified octal integer token.
	 */
	ArrayList buildQualifiedOctalIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedOctalInteger tTTkQualifiedOctalInteger = ( TTkQualifiedOctalInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain octal slot stays null.
		AOctalNumericLiteral tAOctalNumericLiteral = new AOctalNumericLiteral( tTTkQualifiedOctalInteger, null, null );
		tAOctalNumericLiteral.setPos( tTTkQualifiedOctalInteger.getPos());
		tAOctalNumericLiteral.setLine(tTTkQualifiedOctalInteger.getLine());
		tAOctalNumericLiteral.setPosEnd( tTTkQualifiedOctalInteger.getPosEnd());
		tAOctalNumericLiteral.setLineEnd( tTTkQualifiedOctalInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAOctalNumericLiteral );
		tANumericConstant.setPos( tAOctalNumericLiteral.getPos());
		tANumericConstant.setLine( tAOctalNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAOctalNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAOctalNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a hex integer token.
	 */
	ArrayList buildHexIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkHexInteger tTTkHexInteger = ( TTkHexInteger ) nodes1.get(0);
		// The hex token takes the third slot; the qualified slot stays null.
		AHexNumericLiteral tAHexNumericLiteral = new AHexNumericLiteral( null, null, tTTkHexInteger );
		tAHexNumericLiteral.setPos( tTTkHexInteger.getPos());
		tAHexNumericLiteral.setLine(tTTkHexInteger.getLine());
		tAHexNumericLiteral.setPosEnd( tTTkHexInteger.getPosEnd());
		tAHexNumericLiteral.setLineEnd( tTTkHexInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAHexNumericLiteral );
		tANumericConstant.setPos( tAHexNumericLiteral.getPos());
		tANumericConstant.setLine( tAHexNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAHexNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAHexNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified hex integer token.
	 */
	ArrayList buildQualifiedHexIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedHexInteger tTTkQualifiedHexInteger = ( TTkQualifiedHexInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain hex slot stays null.
		AHexNumericLiteral tAHexNumericLiteral = new AHexNumericLiteral( tTTkQualifiedHexInteger, null, null );
		tAHexNumericLiteral.setPos( tTTkQualifiedHexInteger.getPos());
		tAHexNumericLiteral.setLine(tTTkQualifiedHexInteger.getLine());
		tAHexNumericLiteral.setPosEnd( tTTkQualifiedHexInteger.getPosEnd());
		tAHexNumericLiteral.setLineEnd( tTTkQualifiedHexInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAHexNumericLiteral );
		tANumericConstant.setPos( tAHexNumericLiteral.getPos());
		tANumericConstant.setLine( tAHexNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAHexNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAHexNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		// As in every rule here, the start position comes from the first popped-last entry and the
		// end position from the first popped entry, each only when that entry is not a LinkedList.
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
    /**
     * Reference followed by a qualified real literal. The token is wrapped in a qualified pp-token
     * before it becomes a real numeric literal.
     */
    ArrayList qualifiedRealElemInit() {
        ArrayList ret = new ArrayList();

            // Nodes come off the stack last symbol first.
            ArrayList p1 = topNodes();
            // The symbol between reference and value is popped only to remove it. Without this pop
            // p2 would hold that symbol and the PStructElemRef cast would throw.
            topNodes();
            ArrayList p2 = topNodes();

            PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
            TTkRealQualifiedLiteral tTkRealQualifiedLiteral = (TTkRealQualifiedLiteral)p1.get(0);

            // Each wrapper copies its child's span, so token, pp-token, literal and constant all
            // report the same start and end.
            AQualRealPpToken aQualRealPpToken = new AQualRealPpToken(tTkRealQualifiedLiteral);
            aQualRealPpToken.setPos(tTkRealQualifiedLiteral.getPos());
            aQualRealPpToken.setLine(tTkRealQualifiedLiteral.getLine());
            aQualRealPpToken.setPosEnd(tTkRealQualifiedLiteral.getPosEnd());
            aQualRealPpToken.setLineEnd(tTkRealQualifiedLiteral.getLineEnd());

            // Only the pp-token is supplied. The sign slot, the third argument, stays null for
            // this unsigned form.
            ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aQualRealPpToken, null, null, null, null, null);
            ((ARealNumericLiteral)realNumericLiteral).setPos(aQualRealPpToken.getPos());
            ((ARealNumericLiteral)realNumericLiteral).setLine(aQualRealPpToken.getLine());
            ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aQualRealPpToken.getPosEnd());
            ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aQualRealPpToken.getLineEnd());

            ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
            ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
            ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
            ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
            ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

            // The span runs from the reference's start to the value's end. A reference at line 3,
            // position 5 and a literal ending at line 3, position 12 give an initialiser spanning
            // 3:5 to 3:12.
            PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
            ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
            ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
            ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
            ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

            // The start is re-read from the first popped node only when that node is a single
            // node, not a list. A list-valued symbol has no position of its own, so it leaves the
            // start taken from the reference.
            if (!(p2.get(0) instanceof LinkedList)){
                pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
                pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
            }

            // Same rule for the end, using the last popped node.
            if (!(p1.get(0) instanceof LinkedList)){
                pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
                pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
            }

            // Callers always get a one-element list and never the bare node.
            ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Reference followed by an unqualified real literal, wrapped in an unqualified pp-token.
     */
    ArrayList realElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Builds the same tree as realElemInit, for a rule with one more symbol between reference and
     * value.
     */
    ArrayList realElemInitAltRef() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // This rule has two symbols between reference and value. Both are popped and dropped
            // so that p2 still lands on the reference.
            topNodes();
                topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, null, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Reference, minus sign and unqualified real literal. The sign is stored on the real numeric
     * literal, not on the initialiser.
     */
    ArrayList negativeRealElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // Here the symbols are reference, a dropped symbol, the minus sign, then the literal,
            // so the sign is the second pop. Reordering these pops makes the TTkMinus cast below
            // throw ClassCastException.
            ArrayList p3 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkRealLiteral tTkRealLiteral = (TTkRealLiteral)p1.get(0);

        ANoqualRealPpToken aNoqualRealPpToken = new ANoqualRealPpToken(tTkRealLiteral);
        aNoqualRealPpToken.setPos(tTkRealLiteral.getPos());
        aNoqualRealPpToken.setLine(tTkRealLiteral.getLine());
        aNoqualRealPpToken.setPosEnd(tTkRealLiteral.getPosEnd());
        aNoqualRealPpToken.setLineEnd(tTkRealLiteral.getLineEnd());

        TTkMinus tTkMinus = (TTkMinus)p3.get(0);

        // The third argument carries the minus sign. The literal's span is copied from the digits
        // token only, so the sign lies outside the literal's and the constant's spans. The outer
        // initialiser still starts at the element reference.
        ARealNumericLiteral realNumericLiteral = new ARealNumericLiteral(aNoqualRealPpToken, null, tTkMinus, null, null, null);
        ((ARealNumericLiteral)realNumericLiteral).setPos(aNoqualRealPpToken.getPos());
        ((ARealNumericLiteral)realNumericLiteral).setLine(aNoqualRealPpToken.getLine());
        ((ARealNumericLiteral)realNumericLiteral).setPosEnd(aNoqualRealPpToken.getPosEnd());
        ((ARealNumericLiteral)realNumericLiteral).setLineEnd(aNoqualRealPpToken.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(realNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(realNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(realNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(realNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(realNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Qualified fixed literal. Unlike the real forms, the token goes into the literal directly,
     * with no pp-token wrapper.
     */
    ArrayList qualifiedFixedElemInit() {
        ArrayList ret = new ArrayList();

            ArrayList p1 = topNodes();
                topNodes();
            ArrayList p2 = topNodes();

            PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
            TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)p1.get(0);

            AFixedNumericLiteral fixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, null, null, null);
            ((AFixedNumericLiteral)fixedNumericLiteral).setPos(tTkFixedQualifiedLiteral.getPos());
            ((AFixedNumericLiteral)fixedNumericLiteral).setLine(tTkFixedQualifiedLiteral.getLine());
            ((AFixedNumericLiteral)fixedNumericLiteral).setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
            ((AFixedNumericLiteral)fixedNumericLiteral).setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());

            ANumericConstant pNumericConstant = new ANumericConstant(fixedNumericLiteral);
            ((ANumericConstant)pNumericConstant).setPos(fixedNumericLiteral.getPos());
            ((ANumericConstant)pNumericConstant).setLine(fixedNumericLiteral.getLine());
            ((ANumericConstant)pNumericConstant).setPosEnd(fixedNumericLiteral.getPosEnd());
            ((ANumericConstant)pNumericConstant).setLineEnd(fixedNumericLiteral.getLineEnd());

            PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
            ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
            ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
            ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
            ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

            if (!(p2.get(0) instanceof LinkedList)){
                pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
                pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
            }

            if (!(p1.get(0) instanceof LinkedList)){
                pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
                pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
            }

            ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Negative fixed literal. The minus is the second pop, as in negativeRealElemInit.
     */
    ArrayList negativeFixedElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            ArrayList p3 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral = (TTkFixedQualifiedLiteral)p1.get(0);
        TTkMinus tTkMinus = (TTkMinus)p3.get(0);

        // As in the real case, the sign goes into the literal but the span covers only the
        // unsigned token.
        AFixedNumericLiteral fixedNumericLiteral = new AFixedNumericLiteral(tTkFixedQualifiedLiteral, null, tTkMinus, null, null);
        ((AFixedNumericLiteral)fixedNumericLiteral).setPos(tTkFixedQualifiedLiteral.getPos());
        ((AFixedNumericLiteral)fixedNumericLiteral).setLine(tTkFixedQualifiedLiteral.getLine());
        ((AFixedNumericLiteral)fixedNumericLiteral).setPosEnd(tTkFixedQualifiedLiteral.getPosEnd());
        ((AFixedNumericLiteral)fixedNumericLiteral).setLineEnd(tTkFixedQualifiedLiteral.getLineEnd());

        ANumericConstant pNumericConstant = new ANumericConstant(fixedNumericLiteral);
        ((ANumericConstant)pNumericConstant).setPos(fixedNumericLiteral.getPos());
        ((ANumericConstant)pNumericConstant).setLine(fixedNumericLiteral.getLine());
        ((ANumericConstant)pNumericConstant).setPosEnd(fixedNumericLiteral.getPosEnd());
        ((ANumericConstant)pNumericConstant).setLineEnd(fixedNumericLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, pNumericConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(pNumericConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(pNumericConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * A time literal becomes a time constant rather than a numeric constant, then a literal
     * initialiser.
     */
    ArrayList timeElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PTimeLiteral pTimeLiteral = (PTimeLiteral)p1.get(0);

        ATimeConstant timeConstant = new ATimeConstant(pTimeLiteral);
        ((ATimeConstant)timeConstant).setPos(pTimeLiteral.getPos());
        ((ATimeConstant)timeConstant).setLine(pTimeLiteral.getLine());
        ((ATimeConstant)timeConstant).setPosEnd(pTimeLiteral.getPosEnd());
        ((ATimeConstant)timeConstant).setLineEnd(pTimeLiteral.getLineEnd());

        PStructElemInit pStructElemInit = new ALiteralStructElemInit(pStructElemRef, null, timeConstant);
        ((ALiteralStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((ALiteralStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((ALiteralStructElemInit)pStructElemInit).setPosEnd(timeConstant.getPosEnd());
        ((ALiteralStructElemInit)pStructElemInit).setLineEnd(timeConstant.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * The array initialiser is already built, so it is attached as is to an array-kind
     * initialiser.
     */
    ArrayList arrayElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PArrayInitElem pArrayInitElem = (PArrayInitElem)p1.get(0);

        PStructElemInit pStructElemInit = new AArrayStructElemInit(pStructElemRef, null, pArrayInitElem);
        ((AArrayStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AArrayStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AArrayStructElemInit)pStructElemInit).setPosEnd(pArrayInitElem.getPosEnd());
        ((AArrayStructElemInit)pStructElemInit).setLineEnd(pArrayInitElem.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * A bare identifier value becomes a variable reference with no further parts, then a
     * variable-kind initialiser.
     */
    ArrayList identifierVariableElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        TTkIdentifier tTkIdentifier = (TTkIdentifier)p1.get(0);

        AVariableReference aVariableReference = new AVariableReference(tTkIdentifier, null, null);
        aVariableReference.setPos(tTkIdentifier.getPos());
        aVariableReference.setLine(tTkIdentifier.getLine());
        aVariableReference.setPosEnd(tTkIdentifier.getPosEnd());
        aVariableReference.setLineEnd(tTkIdentifier.getLineEnd());

        PStructElemInit pStructElemInit = new AVarStructElemInit(pStructElemRef, null, aVariableReference);
        ((AVarStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AVarStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AVarStructElemInit)pStructElemInit).setPosEnd(aVariableReference.getPosEnd());
        ((AVarStructElemInit)pStructElemInit).setLineEnd(aVariableReference.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * The value is already a variable reference and is used without wrapping.
     */
    ArrayList variableElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        PVariableReference pVariableReference = (PVariableReference)p1.get(0);

        PStructElemInit pStructElemInit = new AVarStructElemInit(pStructElemRef, null, pVariableReference);
        ((AVarStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AVarStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        ((AVarStructElemInit)pStructElemInit).setPosEnd(pVariableReference.getPosEnd());
        ((AVarStructElemInit)pStructElemInit).setLineEnd(pVariableReference.getLineEnd());

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

    /**
     * Nested struct initialiser: reference, two dropped symbols, a list of inner initialisers, and
     * a final symbol.
     */
    ArrayList structElemInit() {
        ArrayList ret = new ArrayList();

        ArrayList p1 = topNodes();
            // Pops run last symbol first. p1 is the final symbol and p3 the nested initialiser
            // list. The two pops after it are dropped, which leaves the element reference for p2.
            ArrayList p3 = topNodes();
            topNodes();
            topNodes();
        ArrayList p2 = topNodes();

        LinkedList listOfStructElemInit = null;
        PStructElemRef pStructElemRef = (PStructElemRef)p2.get(0);
        Object emptyNode = null;

        LinkedList pStructElemInitList;
        // The popped list itself becomes the child list and is not copied, so both places share
        // one list object. A null entry leaves the child list null.
        pStructElemInitList = (LinkedList)p3.get(0);
        if(pStructElemInitList != null) {
            if(listOfStructElemInit == null){
                listOfStructElemInit = pStructElemInitList;
            } else {
                listOfStructElemInit.addAll(pStructElemInitList);
            }
        }

        // The start comes from the element reference. The end is set below from the nested list or
        // from the final symbol.
        PStructElemInit pStructElemInit = new AStructElemInit(pStructElemRef, null,listOfStructElemInit);
        ((AStructElemInit)pStructElemInit).setPos(pStructElemRef.getPos());
        ((AStructElemInit)pStructElemInit).setLine(pStructElemRef.getLine());
        // The end comes from the last nested initialiser only when the list has one. With a null
        // or empty list the end stays unset here and is filled only if the override below applies.
        if(listOfStructElemInit != null && listOfStructElemInit.size()>0) {
            ((AStructElemInit)pStructElemInit).setPosEnd(((TextNode)listOfStructElemInit.get(listOfStructElemInit.size()-1)).getPosEnd());
            ((AStructElemInit)pStructElemInit).setLineEnd(((TextNode)listOfStructElemInit.get(listOfStructElemInit.size()-1)).getLineEnd());
        }

        if (!(p2.get(0) instanceof LinkedList)){
            pStructElemInit.setPos(((TextNode)p2.get(0)).getPos());
            pStructElemInit.setLine(((TextNode)p2.get(0)).getLine());
        }

        // This runs after the list-based end, so a single node in p1 always decides the final end
        // and wins over the last nested initialiser.
        if (!(p1.get(0) instanceof LinkedList)){
            pStructElemInit.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
            pStructElemInit.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
        }

        ret.add(pStructElemInit);

        return ret;
    }

  /**
   * Takes an already built array init element and widens its position
   * to the preceding token.
   */
  ArrayList reduceEmptyArrayInitElem()
    {
        ArrayList nodeStack = new ArrayList();
        // The first topNodes call yields the rightmost symbol, so helper0 is the element itself
        // and helper1 the item before it.
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        // helper0 must already hold a PArrayInitElem. This reduction returns that same node with
        // its start moved, not a new one.
        PArrayInitElem node4 = (PArrayInitElem) helper0.get(0);
        // A popped LinkedList has no position of its own, so the start is only moved when the
        // preceding item is a token node.
        if ((helper1.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper1.get(0)).getPos());
            node4.setLine(((TextNode) helper1.get(0)).getLine());
        }
        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

  /**
   * Reduces three popped items into one AArrayInitElem: helper2 is the leftmost item, helper1 the
   * LinkedList of values and helper0 the rightmost item.
   */
  ArrayList reduceArrayInitElemList()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        ArrayList helper2 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node = null;
        // The popped list is handed to the new node as is, not copied, because kernelelement_0 is
        // still null here. A null list yields an element with a null value list.
        LinkedList node3 = (LinkedList) helper1.get(0);
        if (node3 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = node3;
            else
                kernelelement_0.addAll(node3);
        }  
        PArrayInitElem node4 = new AArrayInitElem(kernelelement_0);
        // First guess at the span, from the first to the last value in the list; an empty or null
        // list leaves it unset. This must run before the outer-item updates below, which replace
        // it whenever those items are token nodes.
        if(kernelelement_0!= null && kernelelement_0.size() > 0) {
            ((AArrayInitElem)node4).setPos(((TextNode)kernelelement_0.get(0)).getPos());
            ((AArrayInitElem)node4).setLine(((TextNode)kernelelement_0.get(0)).getLine());
        }
        if(kernelelement_0!= null && kernelelement_0.size() > 0) {
          ((AArrayInitElem)node4).setPosEnd(((TextNode)kernelelement_0.get(kernelelement_0.size() - 1)).getPosEnd());
          ((AArrayInitElem)node4).setLineEnd(((TextNode)kernelelement_0.get(kernelelement_0.size() - 1)).getLineEnd());
        }
          
        // the element spans from the first popped-last token to the first popped token
        if ((helper2.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper2.get(0)).getPos());
            node4.setLine(((TextNode) helper2.get(0)).getLine());
        }
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode)helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

  /**
   * Starts a value list from a single popped value. A null value gives a null list, not an empty
   * one, and prependArrayInitValue and reduceArrayInitElemList both check for that null.
   */
  ArrayList wrapArrayInitValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node1 = (PArrayInitElemValue) helper0.get(0);
        if (node1 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = new LinkedList();
            kernelelement_0.add(node1);
        }
        LinkedList node3 = kernelelement_0;
        nodeStack.add(node3);
        return nodeStack;
    }

  /**
   * Builds a value list as a head value followed by the already reduced tail list. Pop order is
   * tail (helper0), middle item (helper1, dropped), head (helper2). Example: head a and tail [b,
   * c] give [a, b, c].
   */
  ArrayList prependArrayInitValue()
   {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        ArrayList helper2 = topNodes();
        LinkedList kernelelement_0 = null;
        PArrayInitElemValue node = null;
        PArrayInitElemValue node1 = (PArrayInitElemValue) helper2.get(0);
        LinkedList node2 = (LinkedList) helper0.get(0);
        // The head is added first so the result keeps source order; adding the tail first would
        // move the head to the end.
        if (node1 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = new LinkedList();
            kernelelement_0.add(node1);
        }
        // With a null head the tail list itself is returned, not a copy; with both null the result
        // is null.
        if (node2 != null) {
            if (kernelelement_0 == null)
                kernelelement_0 = node2;
            else
                kernelelement_0.addAll(node2);
        }
        LinkedList node3 = kernelelement_0;
        nodeStack.add(node3);
        return nodeStack;
    }

    /**
     * Wraps a boolean literal as an ABooleanConstant inside an AConstantArrayInitElemValue. Every
     * layer gets the literal's span, so both nodes report the same start and end.
     */
    ArrayList reduceBoolConstantValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        // The top of the stack must be a PBoolLiteral; any other item makes this cast throw
        // ClassCastException.
        PBoolLiteral p = (PBoolLiteral) helper0.get(0);
        ABooleanConstant node2 = new ABooleanConstant(p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        PArrayInitElemValue node3 = new AConstantArrayInitElemValue(null, node2);
        ((AConstantArrayInitElemValue) node3).setPos(node2.getPos());
        ((AConstantArrayInitElemValue) node3).setLine(node2.getLine());
        ((AConstantArrayInitElemValue) node3).setPosEnd(node2.getPosEnd());
        ((AConstantArrayInitElemValue) node3).setLineEnd(node2.getLineEnd());
        // update the position from the popped token
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node3.setPos(((TextNode) helper0.get(0)).getPos());
          node3.setLine(((TextNode) helper0.get(0)).getLine());
        }

          if ((helper0.get(0) instanceof LinkedList == false)) {
            node3.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
          }

        nodeStack.add(node3);
        return nodeStack;
    }

    /**
     * Same shape as reduceBoolConstantValue for a single-byte character token, which becomes an
     * AStringConstant.
     */
    ArrayList reduceCharConstantValue()
        {
            ArrayList nodeStack = new ArrayList();
            ArrayList helper0 = topNodes();
            TTkSingleByteCharacter p = (TTkSingleByteCharacter) helper0.get(0);
            AStringConstant node2 = new AStringConstant(p);
            node2.setPos(p.getPos());
            node2.setLine(p.getLine());
            node2.setPosEnd(p.getPosEnd());
            node2.setLineEnd(p.getLineEnd());
            PArrayInitElemValue node3 = new AConstantArrayInitElemValue(null, node2);
            ((AConstantArrayInitElemValue) node3).setPos(node2.getPos());
            ((AConstantArrayInitElemValue) node3).setLine(node2.getLine());
            ((AConstantArrayInitElemValue) node3).setPosEnd(node2.getPosEnd());
            ((AConstantArrayInitElemValue) node3).setLineEnd(node2.getLineEnd());
            // helper0.get(0) is p here, so these updates reassign the span already copied up from
            // node2.
            if ((helper0.get(0) instanceof LinkedList == false)) {
                node3.setPos(((TextNode) helper0.get(0)).getPos());
                node3.setLine(((TextNode) helper0.get(0)).getLine());
            }

            if ((helper0.get(0) instanceof LinkedList == false)) {
              node3.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
              node3.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
            }
            nodeStack.add(node3);
            return nodeStack;
    }

  /**
   * Pops the integer (helper0) and the item before it (helper1). Only the integer is stored;
   * ASignedNumericLiteral gets the same arguments as for an unsigned integer, so the preceding
   * item survives only as the start position of node4.
   */
  ArrayList reducePlusSignedIntegerValue()
  {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      ArrayList helper1 = topNodes();
      TTkInteger p = (TTkInteger) helper0.get(0);
      ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, null, null, p);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      // Only the outermost node is widened to the preceding token; node2 and node3 keep the
      // integer's own span. Example: with the preceding token at position 10 and the integer at
      // 11, node4 starts at 10 while node3 starts at 11.
      if ((helper1.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper1.get(0)).getPos());
          node4.setLine(((TextNode) helper1.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
  }

    /**
     * Like reducePlusSignedIntegerValue, but the minus token is kept as the second child of
     * ASignedNumericLiteral.
     */
    ArrayList reduceMinusSignedIntegerValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        ArrayList helper1 = topNodes();
        // The item below the integer must be a TTkMinus, or this cast throws ClassCastException.
        TTkMinus p0 = (TTkMinus)helper1.get(0);
        TTkInteger p = (TTkInteger) helper0.get(0);
        ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, p0, null, p);
        // The literal's span comes from the integer alone, although the minus token is one of its
        // children; the minus position reaches only node4 below.
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper1.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper1.get(0)).getPos());
            node4.setLine(((TextNode) helper1.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

    /**
     * Unsigned integer with nothing before it: one pop, with the token in the fourth slot of
     * ASignedNumericLiteral as in the signed reductions.
     */
    ArrayList reduceIntegerValue()
    {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkInteger p = (TTkInteger) helper0.get(0);
        ASignedNumericLiteral node2 = new ASignedNumericLiteral(null, null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPos(((TextNode) helper0.get(0)).getPos());
            node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
            node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
            node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
    }

    /**
     * A qualified signed integer is a single token placed in the first slot, leaving the other
     * three slots null.
     */
    ArrayList reduceQualifiedSignedIntegerValue()
    {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      TTkQualifiedSignedInteger p = (TTkQualifiedSignedInteger) helper0.get(0);
      ASignedNumericLiteral node2 = new ASignedNumericLiteral(p, null, null, null);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPos(((TextNode) helper0.get(0)).getPos());
        node4.setLine(((TextNode) helper0.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
        node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
    }

    /**
     * The binary integer token goes in the last of the three ABinaryNumericLiteral slots;
     * reduceQualifiedBinaryIntegerValue uses the first slot instead.
     */
    ArrayList reduceBinaryIntegerValue()
      {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkBinaryInteger p = (TTkBinaryInteger) helper0.get(0);
        ABinaryNumericLiteral node2 = new ABinaryNumericLiteral(null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper0.get(0)).getPos());
          node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
      }

    /**
     * The qualified binary token goes in the first slot, leaving the other two null.
     */
    ArrayList reduceQualifiedBinaryIntegerValue()
     {
       ArrayList nodeStack = new ArrayList();
       ArrayList helper0 = topNodes();
       TTkQualifiedBinaryInteger p = (TTkQualifiedBinaryInteger) helper0.get(0);
       ABinaryNumericLiteral node2 = new ABinaryNumericLiteral(p, null, null);
       node2.setPos(p.getPos());
       node2.setLine(p.getLine());
       node2.setPosEnd(p.getPosEnd());
       node2.setLineEnd(p.getLineEnd());
       ANumericConstant node3 = new ANumericConstant(node2);
       ((ANumericConstant) node3).setPos(node2.getPos());
       ((ANumericConstant) node3).setLine(node2.getLine());
       ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
       ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
       PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
       ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
       ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
       ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
       ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
       if ((helper0.get(0) instanceof LinkedList == false)) {
         node4.setPos(((TextNode) helper0.get(0)).getPos());
         node4.setLine(((TextNode) helper0.get(0)).getLine());
       }

       if ((helper0.get(0) instanceof LinkedList == false)) {
         node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
         node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
       }
       nodeStack.add(node4);
       return nodeStack;
     }

    /**
     * Octal counterpart of reduceBinaryIntegerValue, with the token in the last
     * AOctalNumericLiteral slot.
     */
    ArrayList reduceOctalIntegerValue()
      {
        ArrayList nodeStack = new ArrayList();
        ArrayList helper0 = topNodes();
        TTkOctalInteger p = (TTkOctalInteger) helper0.get(0);
        AOctalNumericLiteral node2 = new AOctalNumericLiteral(null, null, p);
        node2.setPos(p.getPos());
        node2.setLine(p.getLine());
        node2.setPosEnd(p.getPosEnd());
        node2.setLineEnd(p.getLineEnd());
        ANumericConstant node3 = new ANumericConstant(node2);
        ((ANumericConstant) node3).setPos(node2.getPos());
        ((ANumericConstant) node3).setLine(node2.getLine());
        ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
        ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
        PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
        ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
        ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
        ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
        ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPos(((TextNode) helper0.get(0)).getPos());
          node4.setLine(((TextNode) helper0.get(0)).getLine());
        }

        if ((helper0.get(0) instanceof LinkedList == false)) {
          node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
          node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
        }
        nodeStack.add(node4);
        return nodeStack;
      }

  /**
   * The qualified octal token goes in the first slot, leaving the other two null.
   */
  ArrayList reduceQualifiedOctalIntegerValue()
    {
      ArrayList nodeStack = new ArrayList();
      ArrayList helper0 = topNodes();
      TTkQualifiedOctalInteger p = (TTkQualifiedOctalInteger) helper0.get(0);
      AOctalNumericLiteral node2 = new AOctalNumericLiteral(p, null, null);
      node2.setPos(p.getPos());
      node2.setLine(p.getLine());
      node2.setPosEnd(p.getPosEnd());
      node2.setLineEnd(p.getLineEnd());
      ANumericConstant node3 = new ANumericConstant(node2);
      ((ANumericConstant) node3).setPos(node2.getPos());
      ((ANumericConstant) node3).setLine(node2.getLine());
      ((ANumericConstant) node3).setPosEnd(node2.getPosEnd());
      ((ANumericConstant) node3).setLineEnd(node2.getLineEnd());
      PArrayInitElemValue node4 = new AConstantArrayInitElemValue(null, node3);
      ((AConstantArrayInitElemValue) node4).setPos(node3.getPos());
      ((AConstantArrayInitElemValue) node4).setLine(node3.getLine());
      ((AConstantArrayInitElemValue) node4).setPosEnd(node3.getPosEnd());
      ((AConstantArrayInitElemValue) node4).setLineEnd(node3.getLineEnd());
      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPos(((TextNode) helper0.get(0)).getPos());
        node4.setLine(((TextNode) helper0.get(0)).getLine());
      }

      if ((helper0.get(0) instanceof LinkedList == false)) {
        node4.setPosEnd(((TextNode)helper0.get(0)).getPosEnd());
        node4.setLineEnd(((TextNode) helper0.get(0)).getLineEnd());
      }
      nodeStack.add(node4);
      return nodeStack;
    }

    /**
     * Builds an element from an unqualified hex integer. It reads one entry, which must be a
     * TTkHexInteger. Any other type throws ClassCastException, and an empty entry list throws
     * IndexOutOfBoundsException.
     */
    ArrayList buildHexValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The unqualified hex token goes in the third constructor slot. The other two slots stay
        // null. buildQualifiedHexValue uses the first slot instead.
        AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(null, null, (TTkHexInteger)(nd.get(0)));
        ahexnumericliteral.setPos(((TTkHexInteger)(nd.get(0))).getPos());
        ahexnumericliteral.setLine(((TTkHexInteger)(nd.get(0))).getLine());
        ahexnumericliteral.setPosEnd(((TTkHexInteger)(nd.get(0))).getPosEnd());
        ahexnumericliteral.setLineEnd(((TTkHexInteger)(nd.get(0))).getLineEnd());
        // Each wrapper takes the span of the node it wraps, so the constant and element nodes
        // start out covering exactly the token's text.
        ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
        anumericconstant.setPos(ahexnumericliteral.getPos());
        anumericconstant.setLine(ahexnumericliteral.getLine());
        anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        // An entry may be a LinkedList rather than a TextNode, and only a TextNode can be cast
        // here. If it is a list, the element keeps the span it copied from its child.
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }


    /**
     * Same as buildHexValue, but the one entry must be a TTkQualifiedHexInteger.
     */
    ArrayList buildQualifiedHexValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The qualified hex token goes in the first constructor slot, not the third.
        AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(
                (TTkQualifiedHexInteger)(nd.get(0)), null, null);
        ahexnumericliteral.setPos(((TTkQualifiedHexInteger)(nd.get(0))).getPos());
        ahexnumericliteral.setLine(((TTkQualifiedHexInteger)(nd.get(0))).getLine());
        ahexnumericliteral.setPosEnd(((TTkQualifiedHexInteger)(nd.get(0))).getPosEnd());
        ahexnumericliteral.setLineEnd(((TTkQualifiedHexInteger)(nd.get(0))).getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
        anumericconstant.setPos(ahexnumericliteral.getPos());
        anumericconstant.setLine(ahexnumericliteral.getLine());
        anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }




    /**
     * Builds an element from a qualified real literal. The one entry must be a
     * TTkRealQualifiedLiteral. It is wrapped in a qualified pp-token and then a real numeric
     * literal with every other slot null.
     */
    ArrayList buildQualifiedRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        AQualRealPpToken aqualrealpptoken = new AQualRealPpToken((TTkRealQualifiedLiteral)(nd.get(0)));
        aqualrealpptoken.setPos(((TTkRealQualifiedLiteral)(nd.get(0))).getPos());
        aqualrealpptoken.setLine(((TTkRealQualifiedLiteral)(nd.get(0))).getLine());
        aqualrealpptoken.setPosEnd(((TTkRealQualifiedLiteral)(nd.get(0))).getPosEnd());
        aqualrealpptoken.setLineEnd(((TTkRealQualifiedLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(aqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(aqualrealpptoken.getPos());
        arealnumericliteral.setLine(aqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(aqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(aqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;

    }


    /**
     * Builds an element from an unqualified real literal. The one entry must be a TTkRealLiteral.
     * No sign slot is filled.
     */
    ArrayList buildRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }



    /**
     * Reads two entries. The first must be the TTkRealLiteral that becomes the value. The second
     * gives only the start position, and its content is not stored in the tree.
     */
    ArrayList buildRealValueAtPos() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // The order of the two calls matters. The first result supplies the end of the span and
        // the second supplies the start. Swapping them reverses the span and breaks the
        // TTkRealLiteral cast.
        ArrayList nd1 = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null, null, null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());
        // The start is taken from the second entry, so the element's span can begin before the
        // literal's own position.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd1.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }




    /**
     * Builds a negative real value from two entries. The first is the TTkRealLiteral and the
     * second is the TTkMinus before it. The element spans from the minus sign to the end of the
     * literal.
     */
    ArrayList buildNegatedRealValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        // This second call yields the minus sign. It must come after the call for the literal, or
        // both casts below fail.
        ArrayList nd1 = topNodes();
        ANoqualRealPpToken anoqualrealpptoken = new ANoqualRealPpToken((TTkRealLiteral)(nd.get(0)));
        anoqualrealpptoken.setPos(((TTkRealLiteral)(nd.get(0))).getPos());
        anoqualrealpptoken.setLine(((TTkRealLiteral)(nd.get(0))).getLine());
        anoqualrealpptoken.setPosEnd(((TTkRealLiteral)(nd.get(0))).getPosEnd());
        anoqualrealpptoken.setLineEnd(((TTkRealLiteral)(nd.get(0))).getLineEnd());
        // The minus token goes in the third slot of ARealNumericLiteral. The real literal's own
        // span still covers only the number; only the outer element is widened to include the
        // sign.
        ARealNumericLiteral arealnumericliteral = new ARealNumericLiteral(anoqualrealpptoken, null,
                (TTkMinus)(nd1.get(0)), null, null, null);
        arealnumericliteral.setPos(anoqualrealpptoken.getPos());
        arealnumericliteral.setLine(anoqualrealpptoken.getLine());
        arealnumericliteral.setPosEnd(anoqualrealpptoken.getPosEnd());
        arealnumericliteral.setLineEnd(anoqualrealpptoken.getLineEnd());
        ANumericConstant anumericconstant = new ANumericConstant(arealnumericliteral);
        anumericconstant.setPos(arealnumericliteral.getPos());
        anumericconstant.setLine(arealnumericliteral.getLine());
        anumericconstant.setPosEnd(arealnumericliteral.getPosEnd());
        anumericconstant.setLineEnd(arealnumericliteral.getLineEnd());
        PArrayInitElemValue parrayinitelemvalue = new AConstantArrayInitElemValue(null, anumericconstant);
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPos(anumericconstant.getPos());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLine(anumericconstant.getLine());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setPosEnd(anumericconstant.getPosEnd());
        ((AConstantArrayInitElemValue)parrayinitelemvalue).setLineEnd(anumericconstant.getLineEnd());

        // The start comes from the minus sign and the end, below, from the literal. If either
        // entry is a LinkedList, that side keeps the literal's position.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPos(((TextNode)(nd1.get(0))).getPos());
            parrayinitelemvalue.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            parrayinitelemvalue.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            parrayinitelemvalue.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(parrayinitelemvalue);
        return v;
    }



    /**
     * Builds an element from a fixed qualified literal. The one entry must be a
     * TTkFixedQualifiedLiteral, placed in the first slot with the rest null.
     */
    ArrayList buildFixedValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        AFixedNumericLiteral afixednumericliteral = new AFixedNumericLiteral(
                (TTkFixedQualifiedLiteral)(nd.get(0)), null, null, null, null);
        afixednumericliteral.setPos(((TTkFixedQualifiedLiteral)(nd.get(0))).getPos());
        afixednumericliteral.setLine(((TTkFixedQualifiedLiteral)(nd.get(0))).getLine());
        afixednumericliteral.setPosEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getPosEnd());
        afixednumericliteral.setLineEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getLineEnd());
        ANumericConstant afixedconstant = new ANumericConstant(afixednumericliteral);
        afixedconstant.setPos(afixednumericliteral.getPos());
        afixedconstant.setLine(afixednumericliteral.getLine());
        afixedconstant.setPosEnd(afixednumericliteral.getPosEnd());
        afixedconstant.setLineEnd(afixednumericliteral.getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, afixedconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(afixedconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(afixedconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(afixedconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(afixedconstant.getLineEnd());

        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }

    /**
     * Builds a negative fixed value from two entries. The first is the TTkFixedQualifiedLiteral
     * and the second is the TTkMinus.
     */
    ArrayList buildNegatedFixedValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ArrayList nd1 = topNodes();
        // The minus token goes in the third slot, the same place ARealNumericLiteral uses.
        AFixedNumericLiteral afixednumericliteral = new AFixedNumericLiteral(
                (TTkFixedQualifiedLiteral)(nd.get(0)), null, (TTkMinus)(nd1.get(0)), null, null);
        afixednumericliteral.setPos(((TTkFixedQualifiedLiteral)(nd.get(0))).getPos());
        afixednumericliteral.setLine(((TTkFixedQualifiedLiteral)(nd.get(0))).getLine());
        afixednumericliteral.setPosEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getPosEnd());
        afixednumericliteral.setLineEnd(((TTkFixedQualifiedLiteral)(nd.get(0))).getLineEnd());
        ANumericConstant afixedconstant = new ANumericConstant(afixednumericliteral);
        afixedconstant.setPos(afixednumericliteral.getPos());
        afixedconstant.setLine(afixednumericliteral.getLine());
        afixedconstant.setPosEnd(afixednumericliteral.getPosEnd());
        afixedconstant.setLineEnd(afixednumericliteral.getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, afixedconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(afixedconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(afixedconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(afixedconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(afixedconstant.getLineEnd());
        // The element starts at the minus sign and ends at the literal. The inner literal and
        // constant keep the literal's span only.
        if (!(nd1.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd1.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd1.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }


    /**
     * Builds an element from a time literal. This entry is already a PTimeLiteral node, not a raw
     * token, so only one wrapper is added before the element.
     */
    ArrayList buildTimeValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ATimeConstant atimeconstant = new ATimeConstant((PTimeLiteral)(nd.get(0)));
        atimeconstant.setPos(((PTimeLiteral)(nd.get(0))).getPos());
        atimeconstant.setLine(((PTimeLiteral)(nd.get(0))).getLine());
        atimeconstant.setPosEnd(((PTimeLiteral)(nd.get(0))).getPosEnd());
        atimeconstant.setLineEnd(((PTimeLiteral)(nd.get(0))).getLineEnd());
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue(null, atimeconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(atimeconstant.getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(atimeconstant.getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(atimeconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(atimeconstant.getLineEnd());
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd.get(0))).getLine());
        }
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }




    /**
     * Reads four entries, from the last symbol back to the first. The first gives only the end
     * position. The second is the PBoolLiteral value. The third is discarded. The fourth is the
     * TTkInteger stored as the element's leading part. The order of these calls fixes which entry
     * is cast to which type.
     */
    ArrayList buildBooleanValue() {
        ArrayList v = new ArrayList();
        ArrayList nd = topNodes();
        ArrayList nd1 = topNodes();
        // the third entry is popped but not used
        topNodes();
        ArrayList nd3 = topNodes();
        // Only the boolean literal goes into the constant. The first and third entries contribute
        // no content.
        ABooleanConstant aboolconstant = new ABooleanConstant((PBoolLiteral)(nd1.get(0)));
        aboolconstant.setPos(((PBoolLiteral)(nd1.get(0))).getPos());
        aboolconstant.setLine(((PBoolLiteral)(nd1.get(0))).getLine());
        aboolconstant.setPosEnd(((PBoolLiteral)(nd1.get(0))).getPosEnd());
        aboolconstant.setLineEnd(((PBoolLiteral)(nd1.get(0))).getLineEnd());

        // This is the only builder that passes a non-null first argument. The element's span
        // starts at the integer token, not at the boolean value.
        PArrayInitElemValue apushbyte = new AConstantArrayInitElemValue((TTkInteger)(nd3.get(0)), aboolconstant);
        ((AConstantArrayInitElemValue)apushbyte).setPos(((TTkInteger)(nd3.get(0))).getPos());
        ((AConstantArrayInitElemValue)apushbyte).setLine(((TTkInteger)(nd3.get(0))).getLine());
        ((AConstantArrayInitElemValue)apushbyte).setPosEnd(aboolconstant.getPosEnd());
        ((AConstantArrayInitElemValue)apushbyte).setLineEnd(aboolconstant.getLineEnd());

        if (!(nd3.get(0) instanceof LinkedList))
        {
            apushbyte.setPos(((TextNode)(nd3.get(0))).getPos());
            apushbyte.setLine(((TextNode)(nd3.get(0))).getLine());
        }
        // The end is taken from the first entry, the last symbol read. So the span can extend past
        // the boolean literal to include trailing symbols.
        if (!(nd.get(0) instanceof LinkedList))
        {
            apushbyte.setPosEnd(((TextNode)(nd.get(0))).getPosEnd());
            apushbyte.setLineEnd(((TextNode)(nd.get(0))).getLineEnd());
        }
        v.add(apushbyte);
        return v;
    }
  /**
   * Element for an index paired with a single-byte character string. The string token is wrapped
   * straight in an AStringConstant, with no ANumericConstant layer.
   */
  ArrayList buildStringArrayElem()
  {
    ArrayList result = new ArrayList();

    // The order of these calls fixes which list is which. lNodes1 supplies the end of the element
    // and the last call supplies the index integer at its start. Reordering them swaps the sources
    // of the casts below.
    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    // Both casts throw ClassCastException if the lists do not hold these token types at index 0.
    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkSingleByteCharacter literalString = (TTkSingleByteCharacter)lNodes2.get(0);

    //Create Expression
    AStringConstant appExpression = new AStringConstant(literalString);
    // Each wrapper copies the full span (pos, line, posEnd, lineEnd) of the node it wraps, so
    // every layer starts out exactly as wide as the token.
    appExpression.setPos(literalString.getPos());
    appExpression.setLine(literalString.getLine());
    appExpression.setPosEnd(literalString.getPosEnd());
    appExpression.setLineEnd(literalString.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression.getLineEnd());

    // Only a TextNode carries a position. When the first element is a LinkedList, the span set
    // above from the index and value nodes is kept.
    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    // Moves the end to the node in lNodes1, so the element can reach past the value literal to the
    // end of the first list fetched.
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    // Callers always get exactly one element.
    result.add(lPElems);
    return result;
  }



  /**
   * Element for an index paired with an unsigned integer value. It has the same shape as
   * buildSignedIntArrayElem, but the rule supplies five lists, so the index comes from lNodes5.
   */
  ArrayList buildUnsignedNumericArrayElem()
  {
    ArrayList result = new ArrayList();

    // Five calls, not four, because the index integer is in the fifth list.
    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();
    ArrayList lNodes5 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes5.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null,null,null,literalPosNum);
    // The plain integer goes in the last constructor slot, and the other three stay null.
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    // The numeric literal is wrapped in ANumericConstant so the value child has the same node type
    // as in the other numeric builders.
    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    // The start comes from the index node in lNodes5 here, matching the cast above.
    if(!(lNodes5.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes5.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes5.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a minus sign and an integer.
   */
  ArrayList buildNegativeNumericArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();
    ArrayList lNodes5 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes5.get(0);
    // The minus token sits in lNodes3, between the index and the digits in lNodes2.
    TTkMinus literalMinNum = (TTkMinus)lNodes3.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null, literalMinNum, null, literalPosNum);
    // The span is taken from the digits alone. The minus token is passed to the constructor but
    // does not move the literal's recorded start.
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes5.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes5.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes5.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with an integer without a minus sign. The literal is built as in
   * buildUnsignedNumericArrayElem, but from four lists.
   */
  ArrayList buildSignedIntArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkInteger literalPosNum = (TTkInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(null,null,null,literalPosNum);
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a qualified signed integer.
   */
  ArrayList buildQualifiedSignedArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkQualifiedSignedInteger literalProNum = (TTkQualifiedSignedInteger)lNodes2.get(0);

    //Create Expression
    ASignedNumericLiteral appExpression = new ASignedNumericLiteral(literalProNum, null, null, null);
    // The qualified token goes in the first constructor slot and the others stay null, unlike the
    // plain integer, which goes in the last slot.
    appExpression.setPos(literalProNum.getPos());
    appExpression.setLine(literalProNum.getLine());
    appExpression.setPosEnd(literalProNum.getPosEnd());
    appExpression.setLineEnd(literalProNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * Element for an index paired with a binary integer. The token fills the last of the three
   * ABinaryNumericLiteral slots.
   */
  ArrayList buildBinaryArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkBinaryInteger literalPosNum = (TTkBinaryInteger)lNodes2.get(0);

    //Create Expression
    ABinaryNumericLiteral appExpression = new ABinaryNumericLiteral(null, null, literalPosNum);
    appExpression.setPos(literalPosNum.getPos());
    appExpression.setLine(literalPosNum.getLine());
    appExpression.setPosEnd(literalPosNum.getPosEnd());
    appExpression.setLineEnd(literalPosNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }


  /**
   * As buildBinaryArrayElem, but the qualified binary token fills the first slot.
   */
  ArrayList buildQualifiedBinaryArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger literalNumber = (TTkInteger)lNodes4.get(0);
    TTkQualifiedBinaryInteger literalProNum = (TTkQualifiedBinaryInteger)lNodes2.get(0);

    //Create Expression
    ABinaryNumericLiteral appExpression = new ABinaryNumericLiteral(literalProNum, null, null);
    appExpression.setPos(literalProNum.getPos());
    appExpression.setLine(literalProNum.getLine());
    appExpression.setPosEnd(literalProNum.getPosEnd());
    appExpression.setLineEnd(literalProNum.getLineEnd());

    ANumericConstant appExpression2 = new ANumericConstant(appExpression);
    appExpression2.setPos(appExpression.getPos());
    appExpression2.setLine(appExpression.getLine());
    appExpression2.setPosEnd(appExpression.getPosEnd());
    appExpression2.setLineEnd(appExpression.getLineEnd());

    //Create Element
    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(literalNumber,appExpression2);
    ((AConstantArrayInitElemValue)lPElems).setPos(literalNumber.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(literalNumber.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(appExpression2.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(appExpression2.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }

    result.add(lPElems);
    return result;
  }

  /**
   * Element for an index paired with an octal integer, placed in the last AOctalNumericLiteral
   * slot.
   */
  ArrayList buildOctalArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes();
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes();

    TTkInteger lInt = (TTkInteger)lNodes4.get(0);
    TTkOctalInteger lOctInt = (TTkOctalInteger)lNodes2.get(0);

    AOctalNumericLiteral lONumL = new AOctalNumericLiteral(null, null, lOctInt);
    lONumL.setPos(lOctInt.getPos());
    lONumL.setLine(lOctInt.getLine());
    lONumL.setPosEnd(lOctInt.getPosEnd());
    lONumL.setLineEnd(lOctInt.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lONumL);
    lNConst.setPos(lONumL.getPos());
    lNConst.setLine(lONumL.getLine());
    lNConst.setPosEnd(lONumL.getPosEnd());
    lNConst.setLineEnd(lONumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;

  }

  /**
   * As buildOctalArrayElem, but the qualified octal token fills the first slot.
   */
  ArrayList buildQualifiedOctalArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes(); // literal
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes(); // integer

    TTkInteger lInt = (TTkInteger)lNodes4.get(0); //integer
    TTkQualifiedOctalInteger literalQualOct = (TTkQualifiedOctalInteger)lNodes2.get(0);

    AOctalNumericLiteral lONumL = new AOctalNumericLiteral(literalQualOct, null, null);
    lONumL.setPos(literalQualOct.getPos());
    lONumL.setLine(literalQualOct.getLine());
    lONumL.setPosEnd(literalQualOct.getPosEnd());
    lONumL.setLineEnd(literalQualOct.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lONumL);
    lNConst.setPos(lONumL.getPos());
    lNConst.setLine(lONumL.getLine());
    lNConst.setPosEnd(lONumL.getPosEnd());
    lNConst.setLineEnd(lONumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;
  }

  /**
   * Element for an index paired with a hexadecimal integer in the last AHexNumericLiteral slot.
   * The flow matches the octal builder.
   */
  ArrayList buildHexArrayElem()
  {
    ArrayList result = new ArrayList();

    ArrayList lNodes1 = topNodes();
    ArrayList lNodes2 = topNodes(); // literal
    ArrayList lNodes3 = topNodes();
    ArrayList lNodes4 = topNodes(); // integer

    TTkInteger lInt = (TTkInteger)lNodes4.get(0); //integer
    TTkHexInteger lHexInt = (TTkHexInteger)lNodes2.get(0);

    AHexNumericLiteral lHNumL = new AHexNumericLiteral(null, null, lHexInt);
    lHNumL.setPos(lHexInt.getPos());
    lHNumL.setLine(lHexInt.getLine());
    lHNumL.setPosEnd(lHexInt.getPosEnd());
    lHNumL.setLineEnd(lHexInt.getLineEnd());

    ANumericConstant lNConst = new ANumericConstant(lHNumL);
    lNConst.setPos(lHNumL.getPos());
    lNConst.setLine(lHNumL.getLine());
    lNConst.setPosEnd(lHNumL.getPosEnd());
    lNConst.setLineEnd(lHNumL.getLineEnd());

    PArrayInitElemValue lPElems = new AConstantArrayInitElemValue(lInt,lNConst);
    ((AConstantArrayInitElemValue)lPElems).setPos(lInt.getPos());
    ((AConstantArrayInitElemValue)lPElems).setLine(lInt.getLine());
    ((AConstantArrayInitElemValue)lPElems).setPosEnd(lNConst.getPosEnd());
    ((AConstantArrayInitElemValue)lPElems).setLineEnd(lNConst.getLineEnd());

    if(!(lNodes4.get(0) instanceof LinkedList))
    {
      lPElems.setPos(((TextNode)lNodes4.get(0)).getPos());
      lPElems.setLine(((TextNode)lNodes4.get(0)).getLine());
    }
    if(!(lNodes1.get(0) instanceof LinkedList))
    {
      lPElems.setPosEnd(((TextNode)lNodes1.get(0)).getPosEnd());
      lPElems.setLineEnd(((TextNode)lNodes1.get(0)).getLineEnd());
    }
    result.add(lPElems);
    return result;
  }

    /** Builds a repeated array init element holding a qualified hex integer constant. */
    ArrayList buildHexArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList hexNumberTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkQualifiedHexInteger _HexIntegerElementValue;
        AHexNumericLiteral _HexNumericLiteral;
        ANumericConstant _NumericConstant;

        // The first list supplies the end position, the second the hex token, the third is
        // discarded and the fourth holds the element count.
        nodeList = topNodes();
                hexNumberTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                // Only entry 0 of each list is read. An empty list throws
                // IndexOutOfBoundsException, and a token of another type fails the cast with
                // ClassCastException.
                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _HexIntegerElementValue = (TTkQualifiedHexInteger) hexNumberTokens.get(0);

                // The hex token is the only filled slot; the other two stay null.
                _HexNumericLiteral = new AHexNumericLiteral(_HexIntegerElementValue, null, null);
                // Each wrapper copies its span from the node it wraps. The inner node must have
                // its positions set before the outer one reads them, or the outer span is copied
                // unset.
                _HexNumericLiteral.setPos(_HexIntegerElementValue.getPos());
                _HexNumericLiteral.setLine(_HexIntegerElementValue.getLine());
                _HexNumericLiteral.setPosEnd(_HexIntegerElementValue.getPosEnd());
                _HexNumericLiteral.setLineEnd(_HexIntegerElementValue.getLineEnd());

                _NumericConstant = new ANumericConstant(_HexNumericLiteral);
                _NumericConstant.setPos(_HexNumericLiteral.getPos());
                _NumericConstant.setLine(_HexNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_HexNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_HexNumericLiteral.getLineEnd());

                // The element starts at the count token and, for now, ends where the constant
                // ends. For example, a count at line 5 and a constant ending at line 5 give a
                // one-line span.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());

                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end is widened to the first node of the first list unless that node is a
                // LinkedList. In that case the end set just above is kept. Any other non-TextNode
                // entry fails the cast.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                // The result always holds exactly one element.
                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding an unqualified real constant. */
    ArrayList buildRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        // These calls use the same order as in buildHexArrayInit: end node, real token, one
        // discarded list, then the count.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                // The unqualified real token is wrapped three times: ANoqualRealPpToken, then
                // ARealNumericLiteral, then ANumericConstant. Each layer gets the same span as the
                // token.
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                // Only the pp token slot is filled; the five other slots stay null, including the
                // one that takes the minus in buildNegativeRealArrayInit.
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit: a LinkedList in the first list keeps the
                // constant's end.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a qualified real constant. */
    ArrayList buildQualRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealQualifiedLiteral _RealPpTokenElementValue;
        AQualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        nodeList = topNodes();
                // The layout matches buildRealArrayInit, but the value list must hold a
                // TTkRealQualifiedLiteral.
                realNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // A token of any other type fails this cast with ClassCastException.
                _RealPpTokenElementValue = (TTkRealQualifiedLiteral)realNumberPpTokens.get(0);
                
                // AQualRealPpToken takes the place of ANoqualRealPpToken. The numeric literal and
                // constant layers above it are built the same way.
                _RealPpToken = new AQualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealQualifiedLiteral) _RealPpTokenElementValue).getLineEnd());
                
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated unqualified real constant element; one more node is skipped than in buildRealArrayInit. */
    ArrayList buildRealArrayInitOffset() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;

        // Two lists are discarded here instead of one, so the count comes from the fifth call.
        // Making this match buildRealArrayInit would shift the count onto a discarded list.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // Apart from the extra discarded list, the tree is identical to the one built by
                // buildRealArrayInit.
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, null, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a negative unqualified real constant. */
    ArrayList buildNegativeRealArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList minus;
        ArrayList realNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkRealLiteral _RealPpTokenElementValue;
        ANoqualRealPpToken _RealPpToken;
        ARealNumericLiteral _RealNumericLiteral;
        ANumericConstant _NumericConstant;
        TTkMinus _Minus;
        
        // In this order the minus list sits between the real token list and the discarded list;
        // the count still comes last.
        nodeList = topNodes();
                realNumberPpTokens = topNodes();
                minus = topNodes();              
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _RealPpTokenElementValue = (TTkRealLiteral)realNumberPpTokens.get(0);
                
                // The pp token's span covers only the real token, not the minus sign.
                _RealPpToken = new ANoqualRealPpToken(_RealPpTokenElementValue);
                _RealPpToken.setPos(((TTkRealLiteral) _RealPpTokenElementValue).getPos());
                _RealPpToken.setLine(((TTkRealLiteral) _RealPpTokenElementValue).getLine());
                _RealPpToken.setPosEnd(((TTkRealLiteral) _RealPpTokenElementValue).getPosEnd());
                _RealPpToken.setLineEnd(((TTkRealLiteral) _RealPpTokenElementValue).getLineEnd());
                
                // The minus list must start with a TTkMinus, otherwise this cast throws.
                _Minus = (TTkMinus) minus.get(0);

                // The minus token goes into the third slot, which buildRealArrayInit leaves null.
                // The literal's span is still copied from the real token alone.
                _RealNumericLiteral = new ARealNumericLiteral(_RealPpToken, null, _Minus, null, null, null);
                _RealNumericLiteral.setPos(_RealPpToken.getPos());
                _RealNumericLiteral.setLine(_RealPpToken.getLine());
                _RealNumericLiteral.setPosEnd(_RealPpToken.getPosEnd());
                _RealNumericLiteral.setLineEnd(_RealPpToken.getLineEnd());
                
                _NumericConstant = new ANumericConstant(_RealNumericLiteral);
                _NumericConstant.setPos(_RealNumericLiteral.getPos());
                _NumericConstant.setLine(_RealNumericLiteral.getLine());
                _NumericConstant.setPosEnd(_RealNumericLiteral.getPosEnd());
                _NumericConstant.setLineEnd(_RealNumericLiteral.getLineEnd());
                
                // The literal and constant spans leave out the minus sign. This element's span
                // starts at the count token, so it still covers the sign.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a fixed qualified literal constant. */
    ArrayList buildFixedArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList fixedNumberPpTokens;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkFixedQualifiedLiteral _FixedNumberPpTokenElementValue;
        AFixedNumericLiteral _FixedNumberPpToken;
        ANumericConstant _NumericConstant;

        // The order is end node, fixed literal, one discarded list, then the count.
        nodeList = topNodes();
                fixedNumberPpTokens = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _FixedNumberPpTokenElementValue = (TTkFixedQualifiedLiteral)fixedNumberPpTokens.get(0);
                
                // AFixedNumericLiteral is built directly on the token, with no separate pp token
                // layer. Its four other slots stay null.
                _FixedNumberPpToken = new AFixedNumericLiteral(_FixedNumberPpTokenElementValue, null, null, null, null);
                _FixedNumberPpToken.setPos(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPos());
                _FixedNumberPpToken.setLine(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLine());
                _FixedNumberPpToken.setPosEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPosEnd());
                _FixedNumberPpToken.setLineEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLineEnd());
                
                // ANumericConstant wraps the fixed literal directly and takes its span.
                _NumericConstant = new ANumericConstant(_FixedNumberPpToken);
                _NumericConstant.setPos(_FixedNumberPpToken.getPos());
                _NumericConstant.setLine(_FixedNumberPpToken.getLine());
                _NumericConstant.setPosEnd(_FixedNumberPpToken.getPosEnd());
                _NumericConstant.setLineEnd(_FixedNumberPpToken.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a negative fixed qualified literal constant. */
    ArrayList buildNegativeFixedArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList fixedNumberPpTokens;
        ArrayList numberOfElements;
        ArrayList minus;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        TTkMinus _MinusElementValue;
        TTkFixedQualifiedLiteral _FixedNumberPpTokenElementValue;
        AFixedNumericLiteral _FixedNumberPpToken;
        ANumericConstant _NumericConstant;

        // The minus list sits third, between the fixed literal list and the discarded list; the
        // count comes from the fifth call.
        nodeList = topNodes();
                fixedNumberPpTokens = topNodes();
                minus = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                _FixedNumberPpTokenElementValue = (TTkFixedQualifiedLiteral)fixedNumberPpTokens.get(0);
                // The minus list must start with a TTkMinus, otherwise this cast throws.
                _MinusElementValue = (TTkMinus)minus.get(0);
                
                // The minus goes into the third slot, which buildFixedArrayInit leaves null. The
                // span is still copied from the fixed literal token alone, so it leaves out the
                // sign.
                _FixedNumberPpToken = new AFixedNumericLiteral(_FixedNumberPpTokenElementValue, null, _MinusElementValue, null, null);
                _FixedNumberPpToken.setPos(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPos());
                _FixedNumberPpToken.setLine(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLine());
                _FixedNumberPpToken.setPosEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getPosEnd());
                _FixedNumberPpToken.setLineEnd(((TTkFixedQualifiedLiteral) _FixedNumberPpTokenElementValue).getLineEnd());
                
                _NumericConstant = new ANumericConstant(_FixedNumberPpToken);
                _NumericConstant.setPos(_FixedNumberPpToken.getPos());
                _NumericConstant.setLine(_FixedNumberPpToken.getLine());
                _NumericConstant.setPosEnd(_FixedNumberPpToken.getPosEnd());
                _NumericConstant.setLineEnd(_FixedNumberPpToken.getLineEnd());
                
                // The element span starts at the count token, so it covers the minus sign even
                // though the constant's span does not.
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _NumericConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_NumericConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_NumericConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds a repeated array init element holding a time constant. */
    ArrayList buildTimeArrayInit() {

        ArrayList liste = new ArrayList();
        ArrayList nodeList;
        ArrayList timeLiterals;
        ArrayList numberOfElements;
        PArrayInitElemValue _ArrayInitElementValue;
        TTkInteger _numberOfElements;
        PTimeLiteral _Literal;
        ATimeConstant _TimeConstant;

        // The layout matches buildHexArrayInit, but the value list must hold a PTimeLiteral node
        // instead of a token.
        nodeList = topNodes();
                timeLiterals = topNodes();
                topNodes();
                numberOfElements = topNodes();

                _numberOfElements = (TTkInteger) numberOfElements.get(0);
                // A node of any other type fails this cast with ClassCastException.
                _Literal = (PTimeLiteral)timeLiterals.get(0);
                
                // There is no numeric wrapper here; ATimeConstant wraps the literal directly and
                // becomes the element's value.
                _TimeConstant = new ATimeConstant(_Literal);
                _TimeConstant.setPos(_Literal.getPos());
                _TimeConstant.setLine(_Literal.getLine());
                _TimeConstant.setPosEnd(_Literal.getPosEnd());
                _TimeConstant.setLineEnd(_Literal.getLineEnd());
                
                _ArrayInitElementValue = new AConstantArrayInitElemValue(_numberOfElements, _TimeConstant);
                _ArrayInitElementValue.setPos(_numberOfElements.getPos());
                _ArrayInitElementValue.setLine(_numberOfElements.getLine());
                _ArrayInitElementValue.setPosEnd(_TimeConstant.getPosEnd());
                _ArrayInitElementValue.setLineEnd(_TimeConstant.getLineEnd());
                    
                if (!(numberOfElements.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPos(((TextNode) numberOfElements.get(0)).getPos());
                    _ArrayInitElementValue.setLine(((TextNode) numberOfElements.get(0)).getLine());
                }

                // The end rule matches buildHexArrayInit.
                if (!(nodeList.get(0) instanceof LinkedList)) {
                    _ArrayInitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
                    _ArrayInitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
                }

                liste.add(_ArrayInitElementValue);
            return liste;
    }

    /** Builds an array init element that only carries its element count. */
    ArrayList buildPlainArrayInit() {
        ArrayList liste;
        // Only three lists are read: the end node, one discarded list, then the count. There is no
        // value list.
        ArrayList nodeList = topNodes();
        topNodes();
        ArrayList pldValue = topNodes();
        PArrayInitElemValue _InitElementValue;
        TTkInteger _elementValue;

        // The count token is the element's only content.
        _elementValue = (TTkInteger) pldValue.get(0);
        // The value slot stays null, so this element carries a count and nothing else.
        _InitElementValue = new AArrayInitElemValue(_elementValue, null);
        // The span starts as the count token's own span.
        _InitElementValue.setPos(_elementValue.getPos());
        _InitElementValue.setLine(_elementValue.getLine());
        _InitElementValue.setPosEnd(_elementValue.getPosEnd());
        _InitElementValue.setLineEnd(_elementValue.getLineEnd());
        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPos(((TextNode) pldValue.get(0)).getPos());
            _InitElementValue.setLine(((TextNode) pldValue.get(0)).getLine());
        }
        // Unless the first list starts with a LinkedList, the end is widened to its first node.
        // Otherwise the element ends where the count token ends.
        if (!(nodeList.get(0) instanceof LinkedList)) {
            _InitElementValue.setPosEnd(((TextNode) nodeList.get(0)).getPosEnd());
            _InitElementValue.setLineEnd(((TextNode) nodeList.get(0)).getLineEnd());
        }

        // The result always holds exactly one element.
        liste = new ArrayList();
        liste.add(_InitElementValue);
        return liste;
    }

    /** Builds an array init element referring to an enumerated value by identifier. */
    ArrayList buildEnumArrayInit() {
        ArrayList liste;
        // Only one list is read. The identifier supplies both the value and the whole span, and no
        // count is taken.
        ArrayList pldValue = topNodes();
        PArrayInitElemValue _InitElementValue = null;

        TTkIdentifier _Identifier;
        AEnumeratedValueRef _enumeratedValueRef;

        // The list must start with a TTkIdentifier, otherwise this cast throws.
        _Identifier = (TTkIdentifier) pldValue.get(0);
        // The first slot stays null; only the identifier is given.
        _enumeratedValueRef = new AEnumeratedValueRef(null, _Identifier);
        _enumeratedValueRef.setPos(_Identifier.getPos());
        _enumeratedValueRef.setLine(_Identifier.getLine());
        _enumeratedValueRef.setPosEnd(_Identifier.getPosEnd());
        _enumeratedValueRef.setLineEnd(_Identifier.getLineEnd());

        // The first slot stays null, so this element has no count.
        _InitElementValue = new AEnumArrayInitElemValue(null, _enumeratedValueRef);
        
        // The element's span equals the identifier's span.
        _InitElementValue.setPos(_enumeratedValueRef.getPos());
        _InitElementValue.setLine(_enumeratedValueRef.getLine());
        _InitElementValue.setPosEnd(_enumeratedValueRef.getPosEnd());
        _InitElementValue.setLineEnd(_enumeratedValueRef.getLineEnd());

        // This block and the next one re-read the same identifier that set the span above, so the
        // resulting positions are unchanged.
        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPos(((TextNode) pldValue.get(0)).getPos());
            _InitElementValue.setLine(((TextNode) pldValue.get(0)).getLine());
        }

        if (!(pldValue.get(0) instanceof LinkedList)) {
            _InitElementValue.setPosEnd(((TextNode) pldValue.get(0)).getPosEnd());
            _InitElementValue.setLineEnd(((TextNode) pldValue.get(0)).getLineEnd());
        }

        // The result always holds exactly one element.
        liste = new ArrayList();
        liste.add(_InitElementValue);
        return liste;
    } /* buildEnumArrayInit() */

    // Node lists are popped last-to-first: nodeList1 holds the production's last element.

    ArrayList buildEnumArrayInitElem()
    {
        // Four elements are popped. nodeList4 is the integer index, nodeList2 the identifier, and
        // nodeList3 is popped only to discard it. The finished node spans from the index to the
        // last element.
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        TTkInteger numberIndexUnsigned = (TTkInteger) nodeList4.get(0);
        TTkIdentifier iname = (TTkIdentifier) nodeList2.get(0);
        // The reference has no first child, and its span is the identifier's alone.
        PEnumeratedValueRef EnumeratedValueRef_iname = new AEnumeratedValueRef(null, iname);
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPos(iname.getPos());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLine(iname.getLine());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLineEnd(iname.getLineEnd());

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AEnumArrayInitElemValue(numberIndexUnsigned, EnumeratedValueRef_iname);
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(numberIndexUnsigned.getPos());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(numberIndexUnsigned.getLine());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(EnumeratedValueRef_iname.getPosEnd());
        ((AEnumArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(EnumeratedValueRef_iname.getLineEnd());
        
        // A boundary element replaces the child-based span only when it is a single node. A
        // LinkedList there cannot be cast to TextNode, so in that case the span from the children
        // is kept. A null boundary element would throw on getPos().
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList4.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(ArrayInitElemValue_enumtype);

        return nodeList5;
    }
    /**
     * Three elements are popped. The middle one is the list of initialisers, and the outer two
     * bound it. The node gets no index, so its first child is null.
     */
    ArrayList buildStructArrayInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList ArrayInitElems_ArrayInitElems = null;
        Object tempNode = null;
        // The popped list object itself is handed to the node, not a copy of it. A null list
        // leaves the node's element list null.
        LinkedList l = (LinkedList) nodeList2.get(0);
        if(l != null)  {
            {
                if(ArrayInitElems_ArrayInitElems == null)  {
                ArrayInitElems_ArrayInitElems = l;
                }
                else  {
                ArrayInitElems_ArrayInitElems.addAll(l);
                }

            }

        }


        PArrayInitElemValue ArrayInitElemValue_enumtype = new AStructArrayInitElemValue(null, ArrayInitElems_ArrayInitElems);

        // Every initialiser must be a TextNode. The span first runs from the first to the last
        // initialiser, and stays unset when the list is null or empty.
        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(((TextNode)ArrayInitElems_ArrayInitElems.get(0)).getPos());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(((TextNode)ArrayInitElems_ArrayInitElems.get(0)).getLine());
        }

        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getPosEnd());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getLineEnd());
        }

        // The bounding elements then widen the span to take them in. For example, initialisers at
        // columns 5..20 inside bounds at 4 and 21 give a node spanning 4..21.
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList3.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(ArrayInitElemValue_enumtype);

        return nodeList4;
    }

    /**
     * Six elements are popped. nodeList6 is the integer index and nodeList3 the initialiser list;
     * nodeList5, nodeList4 and nodeList2 are popped only to discard them. The start always comes
     * from the index. The end comes from the last initialiser and is then replaced by nodeList1.
     */
    ArrayList buildTypedStructArrayInit()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodeList6 = topNodes();
        ArrayList nodeList7 = new ArrayList();
        LinkedList ArrayInitElems_ArrayInitElems = null;
        TTkInteger numberIndexUnsigned = (TTkInteger) nodeList6.get(0);
        Object tempNode = null;
        // As in buildStructArrayInit, the popped list is passed on as is, and null stays null.
        LinkedList l = (LinkedList) nodeList3.get(0);
        if(l != null)  {
            {
                if(ArrayInitElems_ArrayInitElems == null)  {
                ArrayInitElems_ArrayInitElems = l;
                }
                else  {
                ArrayInitElems_ArrayInitElems.addAll(l);
                }

            }

        }


        PArrayInitElemValue ArrayInitElemValue_enumtype = new AStructArrayInitElemValue(numberIndexUnsigned, ArrayInitElems_ArrayInitElems);
        ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(numberIndexUnsigned.getPos());
        ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(numberIndexUnsigned.getLine());

        // With a null or empty list the end stays unset until nodeList1 supplies it.
        if(ArrayInitElems_ArrayInitElems != null && ArrayInitElems_ArrayInitElems.size() > 0) {
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getPosEnd());
            ((AStructArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(((TextNode)ArrayInitElems_ArrayInitElems.get(ArrayInitElems_ArrayInitElems.size() - 1)).getLineEnd());
        }

        if(!(nodeList6.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList6.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList6.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList7.add(ArrayInitElemValue_enumtype);

        return nodeList7;
    }

    /**
     * Only one element is popped, so it is both first and last. The boundary checks below assign
     * the element's own span again, and the node's span equals the element's. The node has no
     * index.
     */
    ArrayList buildArrayInitElem()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        PArrayInitElem ArrayInitElem_default = (PArrayInitElem) nodeList1.get(0);

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AArrayInitElemValue(null, ArrayInitElem_default);
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(ArrayInitElem_default.getPos());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(ArrayInitElem_default.getLine());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(ArrayInitElem_default.getPosEnd());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(ArrayInitElem_default.getLineEnd());
        
        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList1.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList1.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList2.add(ArrayInitElemValue_enumtype);

        return nodeList2;
    }

    /**
     * Four elements are popped. The integer from nodeList4 becomes the first child and nodeList2
     * the element; nodeList3 is discarded. The span runs from the integer to nodeList1.
     */
    ArrayList buildRepeatedArrayInitElem()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        TTkInteger j = (TTkInteger) nodeList4.get(0);
        PArrayInitElem ArrayInitElem_default0 = (PArrayInitElem) nodeList2.get(0);

        PArrayInitElemValue ArrayInitElemValue_enumtype = new AArrayInitElemValue(j, ArrayInitElem_default0);
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPos(j.getPos());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLine(j.getLine());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setPosEnd(ArrayInitElem_default0.getPosEnd());
        ((AArrayInitElemValue)ArrayInitElemValue_enumtype).setLineEnd(ArrayInitElem_default0.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPos(((TextNode)nodeList4.get(0)).getPos());
            ArrayInitElemValue_enumtype.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            ArrayInitElemValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            ArrayInitElemValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(ArrayInitElemValue_enumtype);

        return nodeList5;
    }

    /**
     * Two elements are popped, with the identifier last. The first element only sets the start, so
     * the span covers both although only the identifier is kept.
     */
    ArrayList buildEnumeratedValueRef()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkIdentifier iname = (TTkIdentifier) nodeList1.get(0);
        PEnumeratedValueRef EnumeratedValueRef_iname = new AEnumeratedValueRef(null, iname);
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPos(iname.getPos());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLine(iname.getLine());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValueRef)EnumeratedValueRef_iname).setLineEnd(iname.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            EnumeratedValueRef_iname.setPos(((TextNode)nodeList2.get(0)).getPos());
            EnumeratedValueRef_iname.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValueRef_iname.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            EnumeratedValueRef_iname.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(EnumeratedValueRef_iname);

        return nodeList3;
    }

    /**
     * Three elements are popped and the middle one is discarded. The tree is therefore the same as
     * in buildUnsignedNumericConstant; only the start position differs, taken from nodeList3.
     */
    ArrayList buildNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        // Only the integer is filled in, and the other three children stay null.
        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, null, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        // The literal spans the integer alone. The constant's span is then widened to begin at the
        // production's first element.
        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList3.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(Constant_default0);

        return nodeList4;
    }

    /**
     * nodeList2 holds the minus token, which becomes the literal's second child. The literal's
     * span still covers only the integer, while the constant's span starts at nodeList3, before
     * the minus.
     */
    ArrayList buildNegativeNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        TTkMinus op = (TTkMinus) nodeList2.get(0);
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, op, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList3.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList3.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList3.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList4.add(Constant_default0);

        return nodeList4;
    }

    /**
     * Two elements are popped. The tree is the same as in buildNumericConstant, with the start
     * taken from nodeList2.
     */
    ArrayList buildUnsignedNumericConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkInteger i = (TTkInteger) nodeList1.get(0);

        ASignedNumericLiteral SignedNumericLiteral_specific = new ASignedNumericLiteral(null, null, null, i);
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPos(i.getPos());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLine(i.getLine());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setPosEnd(i.getPosEnd());
        ((ASignedNumericLiteral)SignedNumericLiteral_specific).setLineEnd(i.getLineEnd());
        

        PConstant Constant_default0 = new ANumericConstant(SignedNumericLiteral_specific);
        ((ANumericConstant)Constant_default0).setPos(SignedNumericLiteral_specific.getPos());
        ((ANumericConstant)Constant_default0).setLine(SignedNumericLiteral_specific.getLine());
        ((ANumericConstant)Constant_default0).setPosEnd(SignedNumericLiteral_specific.getPosEnd());
        ((ANumericConstant)Constant_default0).setLineEnd(SignedNumericLiteral_specific.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_default0.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_default0.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_default0.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_default0.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_default0);

        return nodeList3;
    }

    /**
     * The character token is the string's only child. The preceding element only moves the start
     * of the span.
     */
    ArrayList buildStringConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkSingleByteCharacter s = (TTkSingleByteCharacter) nodeList1.get(0);
        PConstant Constant_enumtype = new AStringConstant(s);
        ((AStringConstant)Constant_enumtype).setPos(s.getPos());
        ((AStringConstant)Constant_enumtype).setLine(s.getLine());
        ((AStringConstant)Constant_enumtype).setPosEnd(s.getPosEnd());
        ((AStringConstant)Constant_enumtype).setLineEnd(s.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_enumtype.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_enumtype);

        return nodeList3;
    }

    /**
     * Same shape as buildStringConstant, but with the double-byte token and node class.
     */
    ArrayList buildWideStringConstant()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        ArrayList nodeList3 = new ArrayList();
        TTkDoubleByteCharacter s = (TTkDoubleByteCharacter) nodeList1.get(0);
        PConstant Constant_enumtype = new AWideStringConstant(s);
        ((AWideStringConstant)Constant_enumtype).setPos(s.getPos());
        ((AWideStringConstant)Constant_enumtype).setLine(s.getLine());
        ((AWideStringConstant)Constant_enumtype).setPosEnd(s.getPosEnd());
        ((AWideStringConstant)Constant_enumtype).setLineEnd(s.getLineEnd());
        
        if(!(nodeList2.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPos(((TextNode)nodeList2.get(0)).getPos());
            Constant_enumtype.setLine(((TextNode)nodeList2.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            Constant_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            Constant_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList3.add(Constant_enumtype);

        return nodeList3;
    }

    /**
     * Only the middle of three elements, the list, is kept. No node is built and no position is
     * set. A null list yields a one-element result holding null.
     */
    ArrayList buildEnumeratedValueList()
    {
        topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        Object tempNode = null;
        // The popped list is returned as is, not copied.
        LinkedList l = (LinkedList) nodeList2.get(0);
        if(l != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = l;
                }
                else  {
                EnumeratedValues_ExamplesList.addAll(l);
                }

            }
        }

        nodeList4.add(EnumeratedValues_ExamplesList);

        return nodeList4;
    }

    /**
     * Starts a list from one value. A null value yields a result holding null, not an empty list.
     */
    ArrayList newEnumeratedValueList()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        PEnumeratedValue EnumeratedValue_SoloExample = (PEnumeratedValue) nodeList1.get(0);
        if(EnumeratedValue_SoloExample != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = new LinkedList();
}
                EnumeratedValues_ExamplesList.add(EnumeratedValue_SoloExample);

            }
        }

        nodeList2.add(EnumeratedValues_ExamplesList);

        return nodeList2;
    }

    /**
     * nodeList3 is a single value and nodeList1 the list that follows it; the middle element is
     * discarded. The value goes first, then the list's elements. For example, value A and list [B,
     * C] give [A, B, C].
     */
    ArrayList appendEnumeratedValue()
    {
        ArrayList nodeList1 = topNodes();
        topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList4 = new ArrayList();
        LinkedList<PEnumeratedValue> EnumeratedValues_ExamplesList = null;
        Object tempNode = null;
        PEnumeratedValue EnumeratedValue_SoloExample = (PEnumeratedValue) nodeList3.get(0);
        LinkedList l = (LinkedList) nodeList1.get(0);
        // With a non-null value the result is a fresh list and l's elements are copied in by
        // addAll. With a null value l itself is returned, so the result shares l. If both are null
        // the result holds null.
        if(EnumeratedValue_SoloExample != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = new LinkedList();
}
                EnumeratedValues_ExamplesList.add(EnumeratedValue_SoloExample);

            }
        }
        if(l != null)  {
            {
                if(EnumeratedValues_ExamplesList == null)  {
                EnumeratedValues_ExamplesList = l;
                }
                else  {
                EnumeratedValues_ExamplesList.addAll(l);
                }

            }
        }

        nodeList4.add(EnumeratedValues_ExamplesList);

        return nodeList4;
    }

    /**
     * A single identifier is popped, so the boundary checks assign its own span again.
     */
    ArrayList buildEnumeratedValue()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = new ArrayList();
        TTkIdentifier iname = (TTkIdentifier) nodeList1.get(0);
        PEnumeratedValue EnumeratedValue_enumtype = new AEnumeratedValue(iname);
        ((AEnumeratedValue)EnumeratedValue_enumtype).setPos(iname.getPos());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setLine(iname.getLine());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setPosEnd(iname.getPosEnd());
        ((AEnumeratedValue)EnumeratedValue_enumtype).setLineEnd(iname.getLineEnd());
        
        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValue_enumtype.setPos(((TextNode)nodeList1.get(0)).getPos());
            EnumeratedValue_enumtype.setLine(((TextNode)nodeList1.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            EnumeratedValue_enumtype.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            EnumeratedValue_enumtype.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList2.add(EnumeratedValue_enumtype);

        return nodeList2;
    }

    /**
     * Four elements are popped. nodeList2 is the subrange and nodeList3 is discarded. The span
     * runs from nodeList4 to nodeList1, so it is wider than the subrange's own span.
     */
    ArrayList buildIntSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new AIntSubrangeSpecInit(Subrange_enumtype);
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((AIntSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }

    /**
     * Same shape as buildIntSubrangeSpecInit; only the node class differs.
     */
    ArrayList buildSintSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new ASintSubrangeSpecInit(Subrange_enumtype);
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((ASintSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }

    /**
     * Same shape as buildIntSubrangeSpecInit; only the node class differs.
     */
    ArrayList buildDintSubrangeSpecInit()
    {
        ArrayList nodeList1 = topNodes();
        ArrayList nodeList2 = topNodes();
        topNodes();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList5 = new ArrayList();
        PSubrange Subrange_enumtype = (PSubrange) nodeList2.get(0);
        PSubrangeSpecInit SubrangeSpecInit_specific = new ADintSubrangeSpecInit(Subrange_enumtype);
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setPos(Subrange_enumtype.getPos());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setLine(Subrange_enumtype.getLine());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setPosEnd(Subrange_enumtype.getPosEnd());
        ((ADintSubrangeSpecInit)SubrangeSpecInit_specific).setLineEnd(Subrange_enumtype.getLineEnd());
        
        if(!(nodeList4.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPos(((TextNode)nodeList4.get(0)).getPos());
            SubrangeSpecInit_specific.setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        if(!(nodeList1.get(0) instanceof LinkedList)) {
            SubrangeSpecInit_specific.setPosEnd(((TextNode)nodeList1.get(0)).getPosEnd());
            SubrangeSpecInit_specific.setLineEnd(((TextNode)nodeList1.get(0)).getLineEnd());
        }

        nodeList5.add(SubrangeSpecInit_specific);

        return nodeList5;
    }
    /**
     * This builds an ALintSubrangeSpecInit around the subrange. Each *SubrangeSpecInit method
     * below follows exactly these steps and differs only in the node class it creates.
     */
    ArrayList lintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        // These calls run in a fixed order, and each result is tied to its place in it. Swapping
        // two of them would put a different item where the PSubrange cast below expects the
        // subrange.
        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        // The result of this call is ignored, but the call still has to be made: it keeps the next
        // result lined up with the leftmost item, and dropping it would shift what alUint_1
        // receives by one.
        topNodes();
        ArrayList alUint_1 = topNodes();

        // Every result list must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        // The node first takes the subrange's own span, so it still has a position when neither
        // outer item can supply one.
        PSubrangeSpecInit node = new ALintSubrangeSpecInit(pSubrange);
        ((ALintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ALintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ALintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ALintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        // A LinkedList in first position carries no position, so the start stays at the subrange's
        // start. An item that is neither a LinkedList nor a TextNode makes this cast throw
        // ClassCastException.
        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        // The end follows the same rule: a TextNode here moves the end of the span to its own end,
        // and a LinkedList leaves the subrange's end in place.
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        // The single node is wrapped in a list so that every method here returns the same shape.
        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUsintSubrangeSpecInit.
     */
    ArrayList usintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUsintSubrangeSpecInit(pSubrange);
        ((AUsintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUsintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUsintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUsintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUintSubrangeSpecInit.
     */
    ArrayList uintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUintSubrangeSpecInit(pSubrange);
        ((AUintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUdintSubrangeSpecInit.
     */
    ArrayList udintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUdintSubrangeSpecInit(pSubrange);
        ((AUdintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUdintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUdintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUdintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an AUlintSubrangeSpecInit.
     */
    ArrayList ulintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new AUlintSubrangeSpecInit(pSubrange);
        ((AUlintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((AUlintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((AUlintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((AUlintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an ASafeIntSubrangeSpecInit.
     */
    ArrayList safeIntSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeIntSubrangeSpecInit(pSubrange);
        ((ASafeIntSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeIntSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeIntSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeIntSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This uses the same steps and the same node class as safeIntSubrangeSpecInit, so both give
     * identical nodes for the same items.
     */
    ArrayList safeIntSubrangeSpecInitCopy() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeIntSubrangeSpecInit(pSubrange);
        ((ASafeIntSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeIntSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeIntSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeIntSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeDintSubrangeSpecInit.
     */
    ArrayList safeDintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeDintSubrangeSpecInit(pSubrange);
        ((ASafeDintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeDintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeDintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeDintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeLintSubrangeSpecInit.
     */
    ArrayList safeLintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeLintSubrangeSpecInit(pSubrange);
        ((ASafeLintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeLintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeLintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeLintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUsintSubrangeSpecInit.
     */
    ArrayList safeUsintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUsintSubrangeSpecInit(pSubrange);
        ((ASafeUsintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUsintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUsintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUsintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUintSubrangeSpecInit.
     */
    ArrayList safeUintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUintSubrangeSpecInit(pSubrange);
        ((ASafeUintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUdintSubrangeSpecInit.
     */
    ArrayList safeUdintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUdintSubrangeSpecInit(pSubrange);
        ((ASafeUdintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUdintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUdintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUdintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This follows the same steps as lintSubrangeSpecInit and creates an
     * ASafeUlintSubrangeSpecInit.
     */
    ArrayList safeUlintSubrangeSpecInit() {
        ArrayList alAll = new ArrayList();

        ArrayList alRbrace_1 = topNodes();
        ArrayList alSubrange = topNodes();
        topNodes();
        ArrayList alUint_1 = topNodes();

        PSubrange pSubrange = ((PSubrange) alSubrange.get(0));
        PSubrangeSpecInit node = new ASafeUlintSubrangeSpecInit(pSubrange);
        ((ASafeUlintSubrangeSpecInit) node).setPos(pSubrange.getPos());
        ((ASafeUlintSubrangeSpecInit) node).setLine(pSubrange.getLine());
        ((ASafeUlintSubrangeSpecInit) node).setPosEnd(pSubrange.getPosEnd());
        ((ASafeUlintSubrangeSpecInit) node).setLineEnd(pSubrange.getLineEnd());

        if (!(alUint_1.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alUint_1.get(0)).getPos());
            node.setLine(((TextNode) alUint_1.get(0)).getLine());
        }
        if (!(alRbrace_1.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRbrace_1.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRbrace_1.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This builds an ASubrange from a lower and an upper numeric literal, each wrapped in its own
     * ANumericConstant. The upper bound's item is taken first and the lower bound's item last.
     */
    ArrayList subrange() {
        ArrayList alAll = new ArrayList();

        ArrayList alUpper = topNodes();
        // The item between the two bounds is taken and discarded, so the bounds are the node's
        // only children.
        topNodes();
        ArrayList alLower = topNodes();

        // Both bounds must be PNumericLiteral nodes; otherwise these casts throw
        // ClassCastException.
        PNumericLiteral clLowerBound = (PNumericLiteral) alLower.get(0);
        ANumericConstant clLower = new ANumericConstant(clLowerBound);
        ((ANumericConstant) clLower).setPos(clLowerBound.getPos());
        ((ANumericConstant) clLower).setLine(clLowerBound.getLine());
        ((ANumericConstant) clLower).setPosEnd(clLowerBound.getPosEnd());
        ((ANumericConstant) clLower).setLineEnd(clLowerBound.getLineEnd());
        PNumericLiteral clUpperBound = (PNumericLiteral) alUpper.get(0);
        ANumericConstant clUpper = new ANumericConstant(clUpperBound);
        ((ANumericConstant) clUpper).setPos(clUpperBound.getPos());
        ((ANumericConstant) clUpper).setLine(clUpperBound.getLine());
        ((ANumericConstant) clUpper).setPosEnd(clUpperBound.getPosEnd());
        ((ANumericConstant) clUpper).setLineEnd(clUpperBound.getLineEnd());

        // The span runs from the start of the lower constant to the end of the upper one. For
        // example, a lower bound on line 3 and an upper bound on line 4 give a node with line 3
        // and lineEnd 4.
        PSubrange node = new ASubrange(clLower, clUpper);
        ((ASubrange) node).setPos(clLower.getPos());
        ((ASubrange) node).setLine(clLower.getLine());
        ((ASubrange) node).setPosEnd(clUpper.getPosEnd());
        ((ASubrange) node).setLineEnd(clUpper.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alLower.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alLower.get(0)).getPos());
            node.setLine(((TextNode) alLower.get(0)).getLine());
        }
        if (!(alUpper.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alUpper.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alUpper.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This builds an ASignedNumericLiteral that holds only the integer. The leading item is not
     * stored in the node; it only moves the start of the node's span.
     */
    ArrayList positiveNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        ArrayList alNum_0 = topNodes();

        // The first result must be a TTkInteger, and all sign slots of the node stay null.
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, null, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alNum_0.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alNum_0.get(0)).getPos());
            node.setLine(((TextNode) alNum_0.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This works like positiveNumericLiteral, except that the leading item must be a TTkMinus and
     * is kept in the node's second slot, so the sign stays in the tree. The span then starts at
     * the minus token rather than at the integer: a minus token at position 10 and an integer at
     * 11 give a node starting at 10.
     */
    ArrayList negativeNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        ArrayList alNum_0 = topNodes();

        // A leading item that is not a TTkMinus throws ClassCastException here.
        TTkMinus rMinusSign = (TTkMinus) alNum_0.get(0);
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, rMinusSign, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        // Take the span from the outer items unless they are lists.
        if (!(alNum_0.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alNum_0.get(0)).getPos());
            node.setLine(((TextNode) alNum_0.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }

    /**
     * This takes a single item, which must be a TTkInteger. Both checks below read that same item,
     * so the node's span is exactly the token's span.
     */
    ArrayList unsignedNumericLiteral() {
        ArrayList alAll = new ArrayList();

        ArrayList alRnum = topNodes();
        TTkInteger rSubrangeNumber = (TTkInteger) alRnum.get(0);
        PNumericLiteral node = new ASignedNumericLiteral(null, null, null, rSubrangeNumber);
        ((ASignedNumericLiteral) node).setPos(rSubrangeNumber.getPos());
        ((ASignedNumericLiteral) node).setLine(rSubrangeNumber.getLine());
        ((ASignedNumericLiteral) node).setPosEnd(rSubrangeNumber.getPosEnd());
        ((ASignedNumericLiteral) node).setLineEnd(rSubrangeNumber.getLineEnd());

        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) alRnum.get(0)).getPos());
            node.setLine(((TextNode) alRnum.get(0)).getLine());
        }
        if (!(alRnum.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) alRnum.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) alRnum.get(0)).getLineEnd());
        }

        alAll.add(node);
        return alAll;
    }
    /**
     * Reduction with one symbol, the array specification, and no initializer. The source span is
     * copied from that specification.
     */
    ArrayList createArraySpecInit()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist0 = topNodes();
        PArraySpecification node1 = (PArraySpecification) nodelist0.get(0);
        // No initializer element belongs to this form, so the node is built with a null second
        // child.
        PArrayInitElem node2 = null;


        // The span is set from node1 first, then set again from the popped entry when that entry
        // is not a list. The later setters win.
        PArraySpecInit r = new AArraySpecInit(node1,node2);
        ((AArraySpecInit)r).setPos(((PArraySpecification)node1).getPos());
        ((AArraySpecInit)r).setLine(((PArraySpecification)node1).getLine());
        ((AArraySpecInit)r).setPosEnd(((PArraySpecification)node1).getPosEnd());
        ((AArraySpecInit)r).setLineEnd(((PArraySpecification)node1).getLineEnd());
        

        // The entry is cast to TextNode for its position. If the grammar ever delivers a
        // non-TextNode, non-list value here, this line throws ClassCastException.
        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPos(((TextNode)nodelist0.get(0)).getPos());
          r.setLine(((TextNode)nodelist0.get(0)).getLine());
        }

        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPosEnd(((TextNode)nodelist0.get(0)).getPosEnd());
          r.setLineEnd(((TextNode)nodelist0.get(0)).getLineEnd());
        }

        ret.add(r); 
        return ret;
    }

    /**
     * Reduction with two symbols: the array specification followed by its initializer element. The
     * span runs from the start of the specification to the end of the element.
     */
    ArrayList createArraySpecInitWithElem()
    {
        ArrayList ret = new ArrayList();
        // the stack is popped last symbol first
        ArrayList nodelist1 = topNodes();
        // This must stay the second pop. Swapping it with the line above would hand the
        // initializer to the PArraySpecification cast and throw ClassCastException.
        ArrayList nodelist0 = topNodes();
        PArraySpecification node1 = (PArraySpecification) nodelist0.get(0);
        PArrayInitElem node2 = (PArrayInitElem) nodelist1.get(0);


        // Start position and line come from the specification, end position and line from the
        // initializer element.
        PArraySpecInit r = new AArraySpecInit(node1,node2);
        ((AArraySpecInit)r).setPos(((PArraySpecification)node1).getPos());
        ((AArraySpecInit)r).setLine(((PArraySpecification)node1).getLine());
        ((AArraySpecInit)r).setPosEnd(((PArrayInitElem)node2).getPosEnd());
        ((AArraySpecInit)r).setLineEnd(((PArrayInitElem)node2).getLineEnd());
        

        // The start is refined only from the first symbol and the end only from the second. Each
        // is skipped when its entry is a list.
        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPos(((TextNode)nodelist0.get(0)).getPos());
          r.setLine(((TextNode)nodelist0.get(0)).getLine());
        }

        if (!(nodelist1.get(0) instanceof LinkedList)) {
          r.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
          r.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
        }

        ret.add(r);
        return ret;
    }

    /**
     * Reduction with six symbols for a BOOL array; only the fourth, the list, becomes the node's
     * content. The span is widened to the first and last symbols, so it covers the whole
     * construct.
     */
    ArrayList createBoolArraySpec()
    {
        ArrayList ret = new ArrayList();
        // six symbols are popped, last first; the fourth one holds the list
        ArrayList nodelist6 = topNodes();
        // The popped values are discarded, but every pop must stay. Dropping one would leave a
        // symbol on the stack, and nodelist0 would then read a node from the surrounding rule.
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        // value is still null when the list is checked, so it ends up referring to the popped list
        // object itself.
        LinkedList value = null;
        String parsedtxt = null;
        // The cast throws ClassCastException if the fourth symbol is not a LinkedList. A null
        // entry passes and leaves value null, so the node is built with null.
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
        }
        
          
        // The sixth pop is the first symbol of the rule and supplies the start position below.
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ABoolArraySpecification(value);
       // Guarded so an empty or null list leaves the span unset at this step. In that case only
       // the outer symbols below can supply it.
       if (value != null && value.size() > 0) {
        ((ABoolArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ABoolArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      // End position comes from the last list element. For a list of three elements that is
      // value.get(2).
      if (value != null && value.size() > 0) {
        ((ABoolArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ABoolArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    // This runs after the list-based positions so the outer symbols override them. The result is a
    // span from the first symbol to the last, not just around the list.
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    // nodelist6 came from the first pop, so it is the last symbol and gives the end of the span.
    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a byte array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createByteArraySpec()
    {
        ArrayList ret = new ArrayList();
        // Every array spec method depends on this pop order: last symbol, two skipped, the list,
        // one skipped, first symbol.
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        // A non-list in this slot throws ClassCastException here as in every array spec method. A
        // null entry yields a node built with null.
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AByteArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AByteArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AByteArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AByteArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AByteArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building an INT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createIntArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AIntArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AIntArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AIntArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AIntArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AIntArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a SINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createSintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ASintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ASintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ASintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ASintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ASintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a LINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createLintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ALintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ALintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ALintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ALintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ALintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a USINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUsintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUsintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUsintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUsintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUsintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUsintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a ULINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUlintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUlintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUlintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUlintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUlintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUlintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a DINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createDintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ADintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ADintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ADintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ADintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ADintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a UDINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUdintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUdintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUdintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUdintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUdintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUdintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a UINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a STRING array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createStringArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AStringArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AStringArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AStringArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AStringArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AStringArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a wide string array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createWideStringArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       // As in the other array spec methods, the list-based span set next is replaced by the outer
       // symbols whenever they are not lists.
       PArraySpecification r = new AWideStringArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AWideStringArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AWideStringArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AWideStringArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AWideStringArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }
  /**
   * Returns a one-element list holding an ATimeArraySpecification. Its parts come from the fourth
   * topNodes result, and its span covers those parts unless single-token results override it.
   */
  ArrayList buildTimeArraySpec() {
    ArrayList list = new ArrayList();
    // Results are used by their position in this call sequence: the first supplies the end token,
    // the fourth the parts list and the sixth the start token. Dropping or reordering any call,
    // used or not, changes which result lands in each variable.
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // The first element must be a LinkedList or null, or this throws ClassCastException. An empty
    // result list throws IndexOutOfBoundsException.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      // parts1 is still null here, so parts1 refers to the same list as parts2 and no copy is
      // made.
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null and is passed to the constructor as it is.
    PArraySpecification arraySpecification = new ATimeArraySpecification(parts);

    // With a null or empty parts list, no span is set from the parts. For three parts, the start
    // comes from index 0 and the end from index 2.
    if (parts != null && parts.size() > 0) {
      ((ATimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element also reaches this line, because instanceof is false for null, and
      // getPos then throws NullPointerException. A non-TextNode throws ClassCastException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so an end token from the first result wins over
    // the last part.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    // The list always holds exactly one node, even when parts is null.
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ATimeOfDayArraySpecification. The first result
   * sets the end, the fourth the parts and the sixth the start.
   */
  ArrayList buildTimeOfDayArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // A non-LinkedList first element throws ClassCastException, and null leaves the span to the
    // single-token results.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ATimeOfDayArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeOfDayArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeOfDayArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element gets here and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps and node class as buildTimeOfDayArraySpec, consuming the same six results in the
   * same order.
   */
  ArrayList buildTimeOfDayArraySpecCopy() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // The node shares the parts list from the fourth result rather than a copy made here.
    PArraySpecification arraySpecification = new ATimeOfDayArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ATimeOfDayArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ATimeOfDayArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ATimeOfDayArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADateArraySpecification. The start token from
   * the sixth result and the end token from the first override the parts span.
   */
  ArrayList buildDateArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADateArraySpecification(parts);

    // For a null or empty parts list, only the single-token results can set the span.
    if (parts != null && parts.size() > 0) {
      ((ADateArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADateAndTimeArraySpecification from the fourth
   * result's parts.
   */
  ArrayList buildDateAndTimeArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADateAndTimeArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateAndTimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateAndTimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element reaches this line and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps and node class as buildDateAndTimeArraySpec, consuming the same six results in the
   * same order.
   */
  ArrayList buildDateAndTimeArraySpecCopy() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null here and is passed on as it is.
    PArraySpecification arraySpecification = new ADateAndTimeArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADateAndTimeArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADateAndTimeArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADateAndTimeArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an AFixedArraySpecification. The call order fixes
   * which result gives the start, the parts and the end.
   */
  ArrayList buildFixedArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new AFixedArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((AFixedArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((AFixedArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    // With one part, the start and end both come from index 0 before any override.
    if (parts != null && parts.size() > 0) {
      ((AFixedArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((AFixedArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALfixedArraySpecification.
   */
  ArrayList buildLongFixedArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ALfixedArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALfixedArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALfixedArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALfixedArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALfixedArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so the first result's token wins.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ARealArraySpecification from the fourth result's
   * parts.
   */
  ArrayList buildRealArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    // A non-LinkedList first element throws ClassCastException.
    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ARealArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ARealArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ARealArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ARealArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ARealArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALrealArraySpecification.
   */
  ArrayList buildLongRealArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ALrealArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALrealArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALrealArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALrealArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALrealArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      // A null first element reaches this line and throws NullPointerException.
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an AWordArraySpecification. The start comes from
   * the sixth result and the end from the first when they are single tokens.
   */
  ArrayList buildWordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new AWordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((AWordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((AWordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    // For five parts, the end comes from index 4 before any override.
    if (parts != null && parts.size() > 0) {
      ((AWordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((AWordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ALwordArraySpecification.
   */
  ArrayList buildLongWordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    // parts may be null here, and the node still goes into the returned list.
    PArraySpecification arraySpecification = new ALwordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ALwordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ALwordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ALwordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ALwordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }

  /**
   * Same steps as buildTimeArraySpec, creating an ADwordArraySpecification from the fourth
   * result's parts.
   */
  ArrayList buildDwordArraySpec() {
    ArrayList list = new ArrayList();
    ArrayList topNodes3 = topNodes();
    topNodes();
    topNodes();
    ArrayList topNodes4 = topNodes();
    topNodes();
    ArrayList topNodes5 = topNodes();

    // build the full parts list
    LinkedList parts1 = null;
    LinkedList parts2 = null;
    LinkedList parts;

    parts2 = (LinkedList)topNodes4.get(0);
    if (parts2 != null) {
      if (parts1 == null) {
        parts1 = parts2;
      } else {  
        parts1.addAll(parts2); // merge lists
      }
    }
    parts = parts1;

    PArraySpecification arraySpecification = new ADwordArraySpecification(parts);

    if (parts != null && parts.size() > 0) {
      ((ADwordArraySpecification)arraySpecification).setPos(((TextNode)parts.get(0)).getPos());
      ((ADwordArraySpecification)arraySpecification).setLine(((TextNode)parts.get(0)).getLine());
    }
    if (parts != null && parts.size() > 0) {
      ((ADwordArraySpecification)arraySpecification).setPosEnd(((TextNode)parts.get(parts.size() - 1)).getPosEnd());
      ((ADwordArraySpecification)arraySpecification).setLineEnd(((TextNode)parts.get(parts.size() - 1)).getLineEnd());
    }
    
    // single tokens override the positions taken from the parts
    if (!(topNodes5.get(0) instanceof LinkedList)) {
      arraySpecification.setPos(((TextNode)topNodes5.get(0)).getPos());
      arraySpecification.setLine(((TextNode)topNodes5.get(0)).getLine());
    }
    // This check runs after the parts-based end, so an end token from the first result replaces
    // the last part's end.
    if (!(topNodes3.get(0) instanceof LinkedList)) {
      arraySpecification.setPosEnd(((TextNode)topNodes3.get(0)).getPosEnd());
      arraySpecification.setLineEnd(((TextNode)topNodes3.get(0)).getLineEnd());
    }
    
    list.add(arraySpecification);
    return list;   
  }


    /**
     * Builds an AUsertypeArraySpecification from six topNodes() results. The first holds the type
     * reference, the fourth the subscript list, and the sixth an optional start node. p1, p4 and
     * p6 must each have at least one element, or get(0) throws IndexOutOfBoundsException.
     */
    ArrayList parseUsertypeArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        // Only the call order decides which results become p1, p4 and p6. The second, third and
        // fifth results are discarded, so removing or moving any of these calls shifts the others.
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // p4result is always null at this point, so a non-null list is taken by reference, not
        // copied, and later changes to it show up in the node. A null first entry leaves p4result
        // null, and every subscript-based position below is skipped.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        // The first entry of p1 must be a PTypeReference, or this cast throws ClassCastException.
        PTypeReference a_typeref = (PTypeReference) p1.get(0);
        PArraySpecification a_usertype_array_specification =
                new AUsertypeArraySpecification(p4result, a_typeref);

        // The start comes from the first subscript node; a null or empty list leaves it unset. The
        // end that follows is always taken from a_typeref, so here the subscripts never supply it.
        if (p4result != null && p4result.size() > 0) {
            ((AUsertypeArraySpecification) a_usertype_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((AUsertypeArraySpecification) a_usertype_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        ((AUsertypeArraySpecification) a_usertype_array_specification)
                .setPosEnd(a_typeref.getPosEnd());
        ((AUsertypeArraySpecification) a_usertype_array_specification)
                .setLineEnd(a_typeref.getLineEnd());

        // This runs after the subscript-based start, so a non-LinkedList first entry of p6
        // replaces that start. instanceof is false for null, so a null entry reaches the TextNode
        // cast, and getPos() throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_usertype_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_usertype_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // This uses the same element as a_typeref, so it sets the end from the same node again.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_usertype_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_usertype_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_usertype_array_specification);
        return result;
    }

    /**
     * Builds an ASafeBoolArraySpecification from the same six topNodes() results as
     * parseUsertypeArraySpecification. Here p1 is used only for the end position, and the
     * subscripts can supply both start and end.
     */
    ArrayList parseSafeBoolArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        // The second, third and fifth results are discarded, but their calls keep p4 and p6 at the
        // fourth and sixth positions.
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A non-null list is shared with the node, not copied. A null first entry of p4 leaves
        // p4result null, so no position is set from subscripts.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_bool_array_specification =
                new ASafeBoolArraySpecification(p4result);

        // Example: with subscripts [a, b, c], the start comes from a and the end from c (index
        // size - 1 = 2). With an empty list, neither is set here.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeBoolArraySpecification) a_safe_bool_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // These two checks run last and overwrite the subscript span: p6 wins for the start, and
        // p1 wins for the end. The subscripts keep a bound only when the matching first entry is a
        // LinkedList. A null first entry throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_bool_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_bool_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // A first entry of p1 that is not a LinkedList must be a TextNode, or this cast throws
        // ClassCastException.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_bool_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_bool_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_bool_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeByteArraySpecification. p6
     * still overrides the start, and p1 still overrides the end.
     */
    ArrayList parseSafeByteArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A null first entry of p4 leaves p4result null and passes null to the constructor.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_byte_array_specification =
                new ASafeByteArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeByteArraySpecification) a_safe_byte_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeByteArraySpecification) a_safe_byte_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeByteArraySpecification) a_safe_byte_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeByteArraySpecification) a_safe_byte_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // The override order matters: moving this above the subscript span would let the
        // subscripts win.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_byte_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_byte_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_byte_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_byte_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_byte_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeIntArraySpecification. p1,
     * p4 and p6 must each be non-empty.
     */
    ArrayList parseSafeIntArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // A non-null list is shared with the node, not copied.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_int_array_specification =
                new ASafeIntArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeIntArraySpecification) a_safe_int_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeIntArraySpecification) a_safe_int_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeIntArraySpecification) a_safe_int_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeIntArraySpecification) a_safe_int_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // A null first entry of p6 is not a LinkedList, so it reaches getPos() and throws
        // NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_int_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_int_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_int_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_int_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_int_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeSintArraySpecification.
     */
    ArrayList parseSafeSintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_sint_array_specification =
                new ASafeSintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeSintArraySpecification) a_safe_sint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeSintArraySpecification) a_safe_sint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        // The end comes from the last subscript, for example index 1 for two subscripts. p1 may
        // replace it below.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeSintArraySpecification) a_safe_sint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeSintArraySpecification) a_safe_sint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_sint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_sint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_sint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_sint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_sint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeLintArraySpecification.
     */
    ArrayList parseSafeLintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_lint_array_specification =
                new ASafeLintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeLintArraySpecification) a_safe_lint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeLintArraySpecification) a_safe_lint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        // An empty subscript list skips both span blocks, so only the p6 and p1 checks can set
        // positions.
        if (p4result != null && p4result.size() > 0) {
            ((ASafeLintArraySpecification) a_safe_lint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeLintArraySpecification) a_safe_lint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_lint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_lint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_lint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_lint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_lint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUsintArraySpecification.
     */
    ArrayList parseSafeUsintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_usint_array_specification =
                new ASafeUsintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUsintArraySpecification) a_safe_usint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // This runs after the subscript span, so p6 wins for the start whenever its first entry is
        // not a LinkedList.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_usint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_usint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_usint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_usint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_usint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUlintArraySpecification.
     */
    ArrayList parseSafeUlintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_ulint_array_specification =
                new ASafeUlintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUlintArraySpecification) a_safe_ulint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_ulint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_ulint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // This runs last, so p1 wins for the end whenever its first entry is not a LinkedList.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_ulint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_ulint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_ulint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeDintArraySpecification.
     */
    ArrayList parseSafeDintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        // The list is shared with the node, not copied. A null first entry skips all subscript
        // positions.
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_dint_array_specification =
                new ASafeDintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeDintArraySpecification) a_safe_dint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeDintArraySpecification) a_safe_dint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeDintArraySpecification) a_safe_dint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeDintArraySpecification) a_safe_dint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_dint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_dint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_dint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_dint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_dint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUdintArraySpecification.
     */
    ArrayList parseSafeUdintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_udint_array_specification =
                new ASafeUdintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUdintArraySpecification) a_safe_udint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // Overrides the subscript start. A null first entry here throws NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_udint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_udint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_udint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_udint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_udint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeUintArraySpecification.
     */
    ArrayList parseSafeUintArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_uint_array_specification =
                new ASafeUintArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeUintArraySpecification) a_safe_uint_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeUintArraySpecification) a_safe_uint_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeUintArraySpecification) a_safe_uint_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeUintArraySpecification) a_safe_uint_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_uint_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_uint_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        // Overrides the end taken from the last subscript.
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_uint_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_uint_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_uint_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeTimeArraySpecification.
     */
    ArrayList parseSafeTimeArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        PArraySpecification a_safe_time_array_specification =
                new ASafeTimeArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeArraySpecification) a_safe_time_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeTimeArraySpecification) a_safe_time_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeArraySpecification) a_safe_time_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeTimeArraySpecification) a_safe_time_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // p6 overrides the subscript start and p1 the subscript end, in that order.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_time_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_time_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_time_array_specification);
        return result;
    }

    /**
     * Same steps as parseSafeBoolArraySpecification, building an ASafeTimeOfDayArraySpecification
     * held in a_safe_time_array_specification.
     */
    ArrayList parseSafeTimeOfDayArraySpecification() {
        ArrayList<PArraySpecification> result = new ArrayList<PArraySpecification>();
        ArrayList p1 = (ArrayList) this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList p4temp = (ArrayList) this.topNodes();
        ArrayList p4 = p4temp;
        this.topNodes();
        ArrayList p6 = (ArrayList) this.topNodes();

        LinkedList p4result = null;
        Object tempA = (Object) null;

        //take the subscript list from the first p4 entry
        LinkedList l = (LinkedList) p4.get(0);
        if (l != null) {
            if (p4result == null) {
                p4result = l;
            } else {
                p4result.addAll(l);
            }
        }
        // The casts below must name ASafeTimeOfDayArraySpecification to match this constructor, or
        // they throw ClassCastException.
        PArraySpecification a_safe_time_array_specification =
                new ASafeTimeOfDayArraySpecification(p4result);

        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification).setPos(
                    ((TextNode) p4result.get(0)).getPos());
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification).setLine(
                    ((TextNode) p4result.get(0)).getLine());
        }
        if (p4result != null && p4result.size() > 0) {
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification)
                    .setPosEnd(((TextNode) p4result.get(p4result.size() - 1)).getPosEnd());
            ((ASafeTimeOfDayArraySpecification) a_safe_time_array_specification)
                    .setLineEnd(((TextNode) p4result.get(p4result.size() - 1)).getLineEnd());
        }
        // p6 overrides the subscript start and p1 the subscript end. Null first entries throw
        // NullPointerException.
        if (!(p6.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification.setPos(((TextNode) p6.get(0)).getPos());
            a_safe_time_array_specification.setLine(((TextNode) p6.get(0)).getLine());
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            a_safe_time_array_specification
                    .setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            a_safe_time_array_specification
                    .setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }

        result.add(a_safe_time_array_specification);
        return result;
    }
    /**
     * Reduces a six-symbol production whose third symbol is the subrange_list. Its positions are
     * copied into the new array node.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildTimeOfDayArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        // Pops come off right to left, so temp0 is the sixth (rightmost) symbol, temp1 the third
        // and temp2 the first. For symbols S1..S6 the pops yield S6, S5, S4, S3, S2, S1.
        // Reordering these calls shifts every temp to the wrong symbol.
        ArrayList temp0 = topNodes();
        // These popped values are unused, but each pop must still happen so the stack stays
        // aligned with the production's length.
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                // The entry must be a LinkedList or null; anything else throws ClassCastException
                // here.
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        // m0 is the very list object that was popped, not a copy, so the node gets
                        // the list built by wrapSubrangeInList or mergeSubrangeList.
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        // m0 is null when the subrange_list entry was null, and the constructor then receives
        // null.
        PArraySpecification qq = new ASafeTimeOfDayArraySpecification(m0);
        
        // Each end element is cast to TextNode, so every subrange in the list must be a TextNode
        // subclass. An empty or null list skips both blocks and leaves the positions unset here.
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeTimeOfDayArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeTimeOfDayArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeTimeOfDayArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeTimeOfDayArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Order matters: the range positions are set first and then overwritten by the outer
        // tokens. When the first and sixth entries are tokens, the node spans the whole
        // specification. For example, with the first token at line 3 pos 5 and the last at line 3
        // pos 40, the span is 3:5 to 3:40 whatever the ranges held. Range positions survive only
        // where an outer entry is a LinkedList.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            // A null first entry is not a LinkedList, so this branch would run and the getPos call
            // would throw. The entry has to be non-null.
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        // Same rule as above, applied to the end position and the rightmost entry.
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDateArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDateArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        // subrange_list is the third symbol of six; the unnamed pops around it keep the stack
        // aligned.
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDateArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDateAndTimeArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDateAndTimeArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDateAndTimeArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDtArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        // This builds the same node class as buildDateAndTimeArraySpecification, so the resulting
        // nodes are indistinguishable by type.
        PArraySpecification qq = new ASafeDateAndTimeArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeFixedArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildFixedArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeFixedArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeFixedArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeFixedArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeFixedArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeFixedArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLfixedArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLfixedArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLfixedArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLfixedArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLfixedArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLfixedArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLfixedArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeRealArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildRealArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeRealArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeRealArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeRealArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeRealArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeRealArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLrealArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLrealArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLrealArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLrealArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLrealArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLrealArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLrealArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeWordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildWordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeWordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeWordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeWordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeWordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeWordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLwordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLwordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLwordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLwordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLwordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLwordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLwordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDwordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDwordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDwordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDwordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDwordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDwordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDwordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * 'builds' a ONE element LinkedList
     * 'wraps' <I>subrange</I> into a LinkedList
     * 
     * @return  an ArrayList with a single entry containing the LinkedList with a single entry.
     */
    @SuppressWarnings("unchecked")
    ArrayList wrapSubrangeInList()
    {
        ArrayList result = new ArrayList();

        // A one-symbol production, so a single pop holds the whole right-hand side.
        ArrayList temp0 = topNodes();                                  //  subrange

        LinkedList m0 = null;

        {
            // The entry must be a PSubrange or null; any other type throws ClassCastException.
            PSubrange node = (PSubrange) temp0.get(0);
            if(node != null)
            {
                // A null subrange leaves m0 null, so the result then holds a null entry. The list
                // consumers here test for null before using it.
                if(m0 == null) m0 = new LinkedList();
                m0.add(node);
            }
        }

        // The result always has exactly one entry, even when that entry is null.
        result.add(m0);

        return result;
    }  // wrapSubrangeInList
    
    /**
     * puts 'subrange' in front of 'subrange_list'
     * @return an ArrayList with a single entry, the combined 'subrange_list&lt;LinkedList&gt;'
     */
    @SuppressWarnings("unchecked")
    ArrayList mergeSubrangeList()
    {
        ArrayList result = new ArrayList();

        // The list is the rightmost symbol and comes off first; the single subrange is the
        // leftmost and comes off last.
        ArrayList temp0 = topNodes();                                  //  subrange_list
        // The middle symbol is popped only to keep the stack aligned.
        topNodes();
        ArrayList temp1 = topNodes();                                  //  subrange

        LinkedList m0 = null;

        {
            Object o = null;
            {
                // The subrange goes in first so it precedes the elements built for later
                // subranges. For example, subrange A with list [B, C] gives [A, B, C].
                PSubrange node = (PSubrange) temp1.get(0);
                if(node != null)
                {
                    if(m0 == null) m0 = new LinkedList();
                    m0.add(node);
                }
            }

            {
                // The entry must be a LinkedList or null; anything else throws ClassCastException.
                LinkedList ll = (LinkedList) temp0.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        // With a null subrange, the popped list object itself becomes the result
                        // rather than a copy.
                        m0 = ll;
                    }
                    else
                    {
                        // addAll appends the popped list's elements after the subrange; the popped
                        // list object is not modified.
                        m0.addAll(ll);
                    }
                }
            }
        }

        // If both entries were null, the result holds a null entry.
        result.add(m0);

        return result;
    }  // mergeSubrangeList
    
    /**
     * A type reference can only be created from an 'identifier', so the parser needs to unwrap whatever the
     * 'identifier' has been parsed into -> a TTkIdentifier.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildTypeReference()
    {
        ArrayList result = new ArrayList();

        // The single popped entry must be a TTkIdentifier; the cast throws ClassCastException on
        // any other type.
        ArrayList temp0 = topNodes();                                 //  identifier

        // The reference spans exactly the identifier token: start and end are both copied from it.
        PTypeReference qq = new ATypeReference((TTkIdentifier)temp0.get(0));
        ((ATypeReference) qq).setPos(((TTkIdentifier)temp0.get(0)).getPos());
        ((ATypeReference) qq).setLine(((TTkIdentifier)temp0.get(0)).getLine());
        ((ATypeReference) qq).setPosEnd(((TTkIdentifier)temp0.get(0)).getPosEnd());
        ((ATypeReference) qq).setLineEnd(((TTkIdentifier)temp0.get(0)).getLineEnd());
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            // The identifier is a token, so its positions are copied directly onto the reference.
            qq.setPos(((TextNode)temp0.get(0)).getPos());         //  take token position from 'identifier' token
            qq.setLine(((TextNode)temp0.get(0)).getLine());
        }

        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }

        result.add(qq);

        return result;

    }  // buildTypeReference

    /**
     * A struct element reference can only be created from an 'identifier', so the parser needs to unwrap whatever the
     * 'identifier' has been parsed into -> a TTkIdentifier.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildStructElemRef()
    {
        ArrayList result = new ArrayList();

        // <identifier>
        ArrayList temp0 = topNodes();

        // The single popped entry must be a TTkIdentifier; the cast throws ClassCastException on
        // any other type. The element reference spans exactly that token.
        PStructElemRef qq = new AStructElemRef((TTkIdentifier)temp0.get(0));
        ((AStructElemRef) qq).setPos(((TTkIdentifier)temp0.get(0)).getPos());
        ((AStructElemRef) qq).setLine(((TTkIdentifier)temp0.get(0)).getLine());
        ((AStructElemRef) qq).setPosEnd(((TTkIdentifier)temp0.get(0)).getPosEnd());
        ((AStructElemRef) qq).setLineEnd(((TTkIdentifier)temp0.get(0)).getLineEnd());

        if(!(temp0.get(0) instanceof LinkedList))
        {
            // The identifier is a token, so its positions are copied directly onto the element
            // reference.
            qq.setPos(((TextNode)temp0.get(0)).getPos());         //  take token position from 'identifier' token
            qq.setLine(((TextNode)temp0.get(0)).getLine());
        }

        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }

        result.add(qq);

        return result;

    }  // buildStructElemRef
  /**
   * Pops four groups, last to first: the closing group, the subrange spec, one discarded group,
   * then the type name. Changing the pop count or order shifts every later group and breaks the
   * casts below.
   */
  ArrayList buildSubrangeTypeWithoutConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_subrange_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PSubrangeSpecInit subrangeSpec = (PSubrangeSpecInit) gsn_subrange_spec_init.get(0);
    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);

    // Without a constant, the first span covers only the spec. It survives only where the name or
    // closing group holds a list instead of a TextNode.
    PSubrangeType mainNode = new ASubrangeType(subrangeSpec, typeName, null);
    ((ASubrangeType) mainNode).setPos(subrangeSpec.getPos());
    ((ASubrangeType) mainNode).setLine(subrangeSpec.getLine());
    ((ASubrangeType) mainNode).setPosEnd(subrangeSpec.getPosEnd());
    ((ASubrangeType) mainNode).setLineEnd(subrangeSpec.getLineEnd());
    // A group whose element is a LinkedList has no position, so it is skipped and the span set
    // just above is kept.
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    // Otherwise the closing group sets the end. For example, a name at pos 5 on line 2 and a
    // closing token ending at pos 40 on line 3 give a span from 5/2 to 40/3.
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups. The constant sits between the closing group and the spec, and the discarded
   * group sits between the spec and the name.
   */
  ArrayList buildSubrangeTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    ArrayList gsn_subrange_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PSubrangeSpecInit subrangeSpec = (PSubrangeSpecInit) gsn_subrange_spec_init.get(0);
    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    // Before the overrides below, the span runs from the spec start to the constant end. The
    // constant's end is read unconditionally, so this group must hold a non-null constant.
    PSubrangeType mainNode = new ASubrangeType(subrangeSpec, typeName, constant);
    ((ASubrangeType) mainNode).setPos(subrangeSpec.getPos());
    ((ASubrangeType) mainNode).setLine(subrangeSpec.getLine());
    ((ASubrangeType) mainNode).setPosEnd(constant.getPosEnd());
    ((ASubrangeType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the value list, one discarded group, then the name. No
   * initial value is given, so the node gets null for it.
   */
  ArrayList buildEnumeratedTypeWithoutInitialValue()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_enumerated_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PEnumeratedValueRef initialValue = null;
    LinkedList enumValues = null;
    TTkIdentifier typeName = null;

    {
      // enumValues is null at this point, so it becomes the very list object held in the group
      // rather than a new list.
      LinkedList innerNode = (LinkedList) gsn_enumerated_spec_init.get(0);

      // A null list passes through as null, and the node is built with no values.
      if (innerNode != null)
      {
        if (enumValues == null)
        {
          enumValues = innerNode;
        }
        else
        {
          enumValues.addAll(innerNode);
        }
      }
    }

    typeName = (TTkIdentifier) gsn_simple_t_name.get(0);

    PEnumeratedType mainNode = new AEnumeratedType(enumValues, typeName, initialValue);
    // With a null or empty value list, neither start nor end is taken from the values. The name
    // and closing-group overrides below are then the only source of the span.
    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPos(((TextNode) enumValues.get(0)).getPos());
      ((AEnumeratedType) mainNode).setLine(((TextNode) enumValues.get(0)).getLine());
    }

    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPosEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getPosEnd());
      ((AEnumeratedType) mainNode).setLineEnd(((TextNode) enumValues.get(enumValues.size() - 1)).getLineEnd());
    }

    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups, with the initial value between the closing group and the value list.
   */
  ArrayList buildEnumeratedTypeWithInitialValue()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_enumerated_value = this.topNodes();
    ArrayList gsn_enumerated_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    PEnumeratedValueRef initialValue = null;
    TTkIdentifier typeName = null;
    LinkedList enumValues = null;

    {
      LinkedList innerNode = (LinkedList) gsn_enumerated_spec_init.get(0);

      if (innerNode != null)
      {
        if (enumValues == null)
        {
          enumValues = innerNode;
        }
        else
        {
          enumValues.addAll(innerNode);
        }
      }
    }

    typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    // The initial value's end is read unconditionally below, so this group must hold a non-null
    // value.
    initialValue = (PEnumeratedValueRef) gsn_enumerated_value.get(0);

    PEnumeratedType mainNode = new AEnumeratedType(enumValues, typeName, initialValue);
    if (enumValues != null && enumValues.size() > 0)
    {
      ((AEnumeratedType) mainNode).setPos(((TextNode) enumValues.get(0)).getPos());
      ((AEnumeratedType) mainNode).setLine(((TextNode) enumValues.get(0)).getLine());
    }

    ((AEnumeratedType) mainNode).setPosEnd(initialValue.getPosEnd());
    ((AEnumeratedType) mainNode).setLineEnd(initialValue.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops seven groups: the closing group, one discarded, the length, three discarded, then the
   * name. The length is stored in the node but plays no part in the span.
   */
  ArrayList buildStringTypeWithLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);

    // The first span is the name alone. The closing group below normally stretches it to the end
    // of the declaration.
    PStringType mainNode = new AStringType(typeName, length, (PConstant) null);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops eight groups: the same layout as the plain length variant, with the constant popped right
   * after the closing group.
   */
  ArrayList buildStringTypeWithLengthAndConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    // The constant must be non-null, since its end is read for the first span.
    PStringType mainNode = new AStringType(typeName, length, constant);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, two discarded, then the name. Both length and constant
   * are null.
   */
  ArrayList buildStringTypeWithoutLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);

    PStringType mainNode = new AStringType(typeName, (TTkInteger) null,
                                           (PConstant) null);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops five groups: the closing group, the constant, two discarded, then the name.
   */
  ArrayList buildStringTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_str = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_str.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AStringType(typeName, (TTkInteger) null, constant);
    ((AStringType) mainNode).setPos(typeName.getPos());
    ((AStringType) mainNode).setLine(typeName.getLine());
    ((AStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_str.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_str.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_str.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same seven-group layout as buildStringTypeWithLength, but builds an AWideStringType.
   */
  ArrayList buildWideStringTypeWithLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);

    PStringType mainNode = new AWideStringType(typeName, length, (PConstant) null);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same eight-group layout as buildStringTypeWithLengthAndConstant, for an AWideStringType.
   */
  ArrayList buildWideStringTypeWithLengthAndConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    ArrayList gsn_integer = this.topNodes();
    this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    TTkInteger length = (TTkInteger) gsn_integer.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AWideStringType(typeName, length, constant);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same four-group layout as buildStringTypeWithoutLength, for an AWideStringType.
   */
  ArrayList buildWideStringTypeWithoutLength()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);

    PStringType mainNode = new AWideStringType(typeName, (TTkInteger) null,
                                               (PConstant) null);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(typeName.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(typeName.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Same five-group layout as buildStringTypeWithConstant, for an AWideStringType. The constant
   * must be non-null.
   */
  ArrayList buildWideStringTypeWithConstant()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_constant = this.topNodes();
    this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name_wstr = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name_wstr.get(0);
    PConstant constant = (PConstant) gsn_constant.get(0);

    PStringType mainNode = new AWideStringType(typeName, (TTkInteger) null, constant);
    ((AWideStringType) mainNode).setPos(typeName.getPos());
    ((AWideStringType) mainNode).setLine(typeName.getLine());
    ((AWideStringType) mainNode).setPosEnd(constant.getPosEnd());
    ((AWideStringType) mainNode).setLineEnd(constant.getLineEnd());
    if ( !(gsn_simple_t_name_wstr.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name_wstr.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name_wstr.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the array spec, one discarded group, then the name. The
   * first span runs from the name to the end of the spec.
   */
  ArrayList buildArrayType()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_array_spec_init = this.topNodes();
    this.topNodes();
    ArrayList gsn_simple_t_name = this.topNodes();

    TTkIdentifier typeName = (TTkIdentifier) gsn_simple_t_name.get(0);
    PArraySpecInit arraySpec = (PArraySpecInit) gsn_array_spec_init.get(0);

    PArrayType mainNode = new AArrayType(typeName, arraySpec);
    ((AArrayType) mainNode).setPos(typeName.getPos());
    ((AArrayType) mainNode).setLine(typeName.getLine());
    ((AArrayType) mainNode).setPosEnd(arraySpec.getPosEnd());
    ((AArrayType) mainNode).setLineEnd(arraySpec.getLineEnd());
    if ( !(gsn_simple_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops four groups: the closing group, the element list, one discarded group, then the name. The
   * start comes from the name and the end from the last element.
   */
  ArrayList buildStructureType()
  {
    ArrayList res = new ArrayList();
    ArrayList lastNodes = this.topNodes();
    ArrayList gsn_struct_elem_list = this.topNodes();
    this.topNodes();
    ArrayList gsn_structure_t_name = this.topNodes();

    LinkedList elements = null;
    TTkIdentifier typeName = null;

    {
      LinkedList innerNode;
      innerNode = (LinkedList) gsn_struct_elem_list.get(0);
      // The element list is the LinkedList placed in its group by buildStructElementList. It may
      // be null, and it is used as is, not copied.
      if (innerNode != null)
      {
        if (elements == null)
        {
          elements = innerNode;
        }
        else
        {
          elements.addAll(innerNode);
        }
      }
    }
    typeName = (TTkIdentifier) gsn_structure_t_name.get(0);

    PStructureType mainNode = new AStructureType(typeName, elements);
    ((AStructureType) mainNode).setPos(typeName.getPos());
    ((AStructureType) mainNode).setLine(typeName.getLine());
    // With no elements, this step leaves the end as the constructor set it. Only the closing group
    // below can then give an end.
    if (elements != null && elements.size() > 0)
    {
      ((AStructureType) mainNode).setPosEnd(((TextNode) elements.get(elements.size() - 1)).
                                            getPosEnd());
      ((AStructureType) mainNode).setLineEnd(((TextNode) elements.get(elements.size() - 1)).
                                             getLineEnd());
    }

    if ( !(gsn_structure_t_name.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_structure_t_name.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_structure_t_name.get(0)).getLine());
    }
    if ( !(lastNodes.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops three groups and keeps only the middle one. The outer two are discarded.
   */
  ArrayList buildStructElementList()
  {
    ArrayList res = new ArrayList();
    this.topNodes();
    ArrayList gsn_struct_elem_decl_list = this.topNodes();
    this.topNodes();

    LinkedList elements = null;

    {
      LinkedList innerNode;
      innerNode = (LinkedList) gsn_struct_elem_decl_list.get(0);
      if (innerNode != null)
      {
        if (elements == null)
        {
          elements = innerNode;
        }
        else
        {
          elements.addAll(innerNode);
        }
      }
    }

    // The single result is a LinkedList, or null, rather than a TextNode. Builders taking
    // positions from a group skip such a list through their instanceof LinkedList checks.
    res.add(elements);

    return res;
  }

  /**
   * Pops one group. The declaration takes exactly the span of its simple type, so both checks
   * below set the same values already written above.
   */
  ArrayList buildSimpleStructElementDeclaration()
  {
    ArrayList res = new ArrayList();
    ArrayList gsn_simple_type = this.topNodes();

    PSimpleType simpleType = (PSimpleType) gsn_simple_type.get(0);

    PStructElementDeclaration mainNode = new ASimpleStructElementDeclaration(simpleType);
    ((ASimpleStructElementDeclaration) mainNode).setPos(simpleType.getPos());
    ((ASimpleStructElementDeclaration) mainNode).setLine(simpleType.getLine());
    ((ASimpleStructElementDeclaration) mainNode).setPosEnd(simpleType.getPosEnd());
    ((ASimpleStructElementDeclaration) mainNode).setLineEnd(simpleType.getLineEnd());
    if ( !(gsn_simple_type.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_simple_type.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_simple_type.get(0)).getLine());
    }
    if ( !(gsn_simple_type.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) gsn_simple_type.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) gsn_simple_type.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Pops one group. The declaration takes exactly the span of its user type, and the two checks
   * below repeat the values set above.
   */
  ArrayList buildUserTypeStructElementDeclaration()
  {
    ArrayList res = new ArrayList();
    ArrayList gsn_user_type = this.topNodes();

    PUserType userType = (PUserType) gsn_user_type.get(0);

    PStructElementDeclaration mainNode = new AUserTypeStructElementDeclaration(userType);
    ((AUserTypeStructElementDeclaration) mainNode).setPos(userType.getPos());
    ((AUserTypeStructElementDeclaration) mainNode).setLine(userType.getLine());
    ((AUserTypeStructElementDeclaration) mainNode).setPosEnd(userType.getPosEnd());
    ((AUserTypeStructElementDeclaration) mainNode).setLineEnd(userType.getLineEnd());
    if ( !(gsn_user_type.get(0) instanceof LinkedList))
    {
      mainNode.setPos(((TextNode) gsn_user_type.get(0)).getPos());
      mainNode.setLine(((TextNode) gsn_user_type.get(0)).getLine());
    }
    if ( !(gsn_user_type.get(0) instanceof LinkedList))
    {
      mainNode.setPosEnd(((TextNode) gsn_user_type.get(0)).getPosEnd());
      mainNode.setLineEnd(((TextNode) gsn_user_type.get(0)).getLineEnd());
    }

    res.add(mainNode);

    return res;
  }

  /**
   * Reduces an enumerated type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newEnumStructElementDeclaration() {
    ArrayList list = new ArrayList();
    // Only element 0 of the fetched list is read. A symbol of a different type makes the cast
    // below throw ClassCastException.
    ArrayList node = topNodes();
    
    PEnumeratedType enumerated = (PEnumeratedType)node.get(0); 
    PStructElementDeclaration newNode = new AEnumStructElementDeclaration(enumerated);
    ((AEnumStructElementDeclaration)newNode).setPos(enumerated.getPos());
    ((AEnumStructElementDeclaration)newNode).setLine(enumerated.getLine());
    ((AEnumStructElementDeclaration)newNode).setPosEnd(enumerated.getPosEnd()); 
    ((AEnumStructElementDeclaration)newNode).setLineEnd(enumerated.getLineEnd());
    // A LinkedList is not a TextNode and has no position, so the cast is guarded. In that case the
    // span copied from the child above is kept.
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces an array type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newArrayStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    // Same shape as the enumerated reduction. The declaration takes its whole span from the array
    // type.
    PArrayType array = (PArrayType)node.get(0); 
    PStructElementDeclaration newNode = new AArrayStructElementDeclaration(array);
    ((AArrayStructElementDeclaration)newNode).setPos(array.getPos());
    ((AArrayStructElementDeclaration)newNode).setLine(array.getLine());
    ((AArrayStructElementDeclaration)newNode).setPosEnd(array.getPosEnd()); 
    ((AArrayStructElementDeclaration)newNode).setLineEnd(array.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a subrange type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newSubrangeStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PSubrangeType subrange = (PSubrangeType)node.get(0); 
    PStructElementDeclaration newNode = new ASubrangeStructElementDeclaration(subrange);
    ((ASubrangeStructElementDeclaration)newNode).setPos(subrange.getPos());
    ((ASubrangeStructElementDeclaration)newNode).setLine(subrange.getLine());
    ((ASubrangeStructElementDeclaration)newNode).setPosEnd(subrange.getPosEnd()); 
    ((ASubrangeStructElementDeclaration)newNode).setLineEnd(subrange.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a string type to a struct element declaration
   * @return The list holding the new node
   */
  ArrayList newStringStructElementDeclaration() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PStringType string = (PStringType)node.get(0); 
    PStructElementDeclaration newNode = new AStringStructElementDeclaration(string);
    ((AStringStructElementDeclaration)newNode).setPos(string.getPos());
    ((AStringStructElementDeclaration)newNode).setLine(string.getLine());
    ((AStringStructElementDeclaration)newNode).setPosEnd(string.getPosEnd()); 
    ((AStringStructElementDeclaration)newNode).setLineEnd(string.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a string type to a struct element declaration (second grammar alternative)
   * @return The list holding the new node
   */
  ArrayList newStringStructElementDeclarationAlternative() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PStringType string = (PStringType)node.get(0); 
    // Builds the same node type as newStringStructElementDeclaration. Only the grammar alternative
    // that reaches it differs.
    PStructElementDeclaration newNode = new AStringStructElementDeclaration(string);
    ((AStringStructElementDeclaration)newNode).setPos(string.getPos());
    ((AStringStructElementDeclaration)newNode).setLine(string.getLine());
    ((AStringStructElementDeclaration)newNode).setPosEnd(string.getPosEnd()); 
    ((AStringStructElementDeclaration)newNode).setLineEnd(string.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a boolean literal value token to a bool literal
   * @return The list holding the new node
   */
  ArrayList newBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkBooleanLiteralValue literal = (TTkBooleanLiteralValue)node.get(0); 
    PBoolLiteral newNode = new ABoolLiteral(literal);
    ((ABoolLiteral)newNode).setPos(literal.getPos());
    ((ABoolLiteral)newNode).setLine(literal.getLine());
    ((ABoolLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ABoolLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces to a TRUE bool literal
   * @return The list holding the new node
   */
  ArrayList newTrueBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    // This node has no child. If the symbol is a LinkedList, no position is ever set on it.
    PBoolLiteral newNode = new ATvalueBoolLiteral();
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces to a FALSE bool literal
   * @return The list holding the new node
   */
  ArrayList newFalseBoolLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    // Mirrors newTrueBoolLiteral. Only the token's span is recorded, not its text.
    PBoolLiteral newNode = new AFvalueBoolLiteral();
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a time literal token to a duration time literal
   * @return The list holding the new node
   */
  ArrayList newDurationTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkTimeLiteral literal = (TTkTimeLiteral)node.get(0); 
    // Only the literal token is supplied here. The second child stays null.
    PTimeLiteral newNode = new ADurationTimeLiteral(literal, null);
    ((ADurationTimeLiteral)newNode).setPos(literal.getPos());
    ((ADurationTimeLiteral)newNode).setLine(literal.getLine());
    ((ADurationTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADurationTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a time-of-day literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newTimeOfDayTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkTimeOfDayLiteral literal = (TTkTimeOfDayLiteral)node.get(0); 
    PTimeLiteral newNode = new ATimeOfDayTimeLiteral(literal, null);
    ((ATimeOfDayTimeLiteral)newNode).setPos(literal.getPos());
    ((ATimeOfDayTimeLiteral)newNode).setLine(literal.getLine());
    ((ATimeOfDayTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ATimeOfDayTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a date literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newDateTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkDateLiteral literal = (TTkDateLiteral)node.get(0); 
    PTimeLiteral newNode = new ADateTimeLiteral(literal, null);
    ((ADateTimeLiteral)newNode).setPos(literal.getPos());
    ((ADateTimeLiteral)newNode).setLine(literal.getLine());
    ((ADateTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADateTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Reduces a date-and-time literal token to a time literal
   * @return The list holding the new node
   */
  ArrayList newDateAndTimeTimeLiteral() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    TTkDateAndTimeLiteral literal = (TTkDateAndTimeLiteral)node.get(0); 
    // Both extra children stay null. Only the literal token is stored.
    PTimeLiteral newNode = new ADateAndTimeTimeLiteral(literal, null, null);
    ((ADateAndTimeTimeLiteral)newNode).setPos(literal.getPos());
    ((ADateAndTimeTimeLiteral)newNode).setLine(literal.getLine());
    ((ADateAndTimeTimeLiteral)newNode).setPosEnd(literal.getPosEnd()); 
    ((ADateAndTimeTimeLiteral)newNode).setLineEnd(literal.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Passes a variable reference through unchanged
   * @return The list holding the node
   */
  ArrayList passVariableReference() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    PVariableReference variablereference = (PVariableReference)node.get(0); 
    // No new node is made. The popped reference is returned and its positions are rewritten from
    // its own values.
    PVariableReference newNode = variablereference;
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Passes a variable reference through unchanged (second grammar alternative)
   * @return The list holding the node
   */
  ArrayList passVariableReferenceAlternative() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    
    // Same pass-through as passVariableReference. The reference's type is not checked beyond
    // PVariableReference.
    PVariableReference arrayvariablereference = (PVariableReference)node.get(0); 
    PVariableReference newNode = arrayvariablereference;
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds an array variable reference from an identifier and its subscripts
   * @return The list holding the new node
   */
  ArrayList newArrayVariableReferenceFromIdentifier() {
    ArrayList list = new ArrayList();
    // The call order matters. The first topNodes() result is cast to subscripts and the second to
    // the identifier. Swapping the two calls would make the casts throw.
    ArrayList node3 = topNodes();
    ArrayList node = topNodes();
    
    TTkIdentifier identifier = (TTkIdentifier)node.get(0); 
    // The bare identifier is wrapped in a plain variable reference first. This gives the array
    // reference a uniform PVariableReference child.
    AVariableReference newNode1 = new AVariableReference(identifier, null, null);
    ((AVariableReference)newNode1).setPos(identifier.getPos());
    ((AVariableReference)newNode1).setLine(identifier.getLine());
    ((AVariableReference)newNode1).setPosEnd(identifier.getPosEnd()); 
    ((AVariableReference)newNode1).setLineEnd(identifier.getLineEnd());
    
    PSubscripts subscripts = (PSubscripts)node3.get(0); 
    // Span example: for "a[1,2]" starting at column 5, pos is 5 (from "a") and posEnd is the end
    // of the subscripts, including the closing bracket.
    PVariableReference newNode = new AArrayVariableReference(newNode1, subscripts);
    ((AArrayVariableReference)newNode).setPos(newNode1.getPos());
    ((AArrayVariableReference)newNode).setLine(newNode1.getLine());
    ((AArrayVariableReference)newNode).setPosEnd(subscripts.getPosEnd()); 
    ((AArrayVariableReference)newNode).setLineEnd(subscripts.getLineEnd());
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node.get(0)).getPos());
      newNode.setLine(((TextNode)node.get(0)).getLine());
    }
    // The end is taken from the subscripts symbol, not from the identifier. The span therefore
    // covers the whole indexed expression.
    if(node3.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node3.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node3.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds an array variable reference from a variable reference and its subscripts
   * @return The list holding the new node
   */
  ArrayList newArrayVariableReferenceFromReference() {
    ArrayList list = new ArrayList();
    // The subscripts come off first, then the reference they index, matching the casts below.
    // Chained indexing like "m[1][2]" nests one AArrayVariableReference inside another.
    ArrayList node = topNodes();
    ArrayList node1 = topNodes();
    
    PVariableReference variablereference = (PVariableReference)node1.get(0); 
    PSubscripts subscripts = (PSubscripts)node.get(0); 
    PVariableReference newNode = new AArrayVariableReference(variablereference, subscripts);
    ((AArrayVariableReference)newNode).setPos(variablereference.getPos());
    ((AArrayVariableReference)newNode).setLine(variablereference.getLine());
    ((AArrayVariableReference)newNode).setPosEnd(subscripts.getPosEnd()); 
    ((AArrayVariableReference)newNode).setLineEnd(subscripts.getLineEnd());
    // The start follows the indexed reference and the end follows the subscripts. This is the same
    // rule as the identifier form.
    if(node1.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node1.get(0)).getPos());
      newNode.setLine(((TextNode)node1.get(0)).getLine());
    }
    if(node.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Builds a subscripts node from the expression list between the opening and closing tokens
   * @return The list holding the new node
   */
  ArrayList newSubscripts() {
    ArrayList list = new ArrayList();
    // There are three symbols in right-to-left order: the closing token, the expression list, then
    // the opening token. The list is the only one turned into a child.
    ArrayList node4 = topNodes();
    ArrayList node = topNodes();
    ArrayList node1 = topNodes();
    LinkedList linkedlist = null;
    Object newNode1 = null;
    // The list may be null when the expression list held no node. ASubscripts is then built with
    // null.
    LinkedList arraylist = (LinkedList)node.get(0);
    if(arraylist != null)
    {
      if(linkedlist == null)
      {
        linkedlist = arraylist;
      }else
      {
        
        linkedlist.addAll(arraylist);
      }
    }
    PSubscripts newNode = new ASubscripts(linkedlist);
    // For a null or empty list no position is taken from the expressions. Only the delimiter
    // tokens below can set one.
    if(linkedlist != null && linkedlist.size() > 0)
    {
      ((ASubscripts)newNode).setPos(((TextNode)linkedlist.get(0)).getPos());
      ((ASubscripts)newNode).setLine(((TextNode)linkedlist.get(0)).getLine());
    }
    // The end comes from the last expression. For "[i, j+1]" that is the end of "j+1", before the
    // closing token.
    if(linkedlist != null && linkedlist.size() > 0)
    {
      ((ASubscripts)newNode).setPosEnd(((TextNode)linkedlist.get(linkedlist.size() - 1)).getPosEnd());
      ((ASubscripts)newNode).setLineEnd(((TextNode)linkedlist.get(linkedlist.size() - 1)).getLineEnd());
    }
    // The opening and closing tokens override the expression-based span when they are TextNodes.
    // The final span then includes the delimiters.
    if(node1.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPos(((TextNode)node1.get(0)).getPos());
      newNode.setLine(((TextNode)node1.get(0)).getLine());
    }
    if(node4.get(0) instanceof LinkedList)
    {
    }else
    {
      newNode.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
      newNode.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
    }
    list.add(newNode);
    return list;
  }

  /**
   * Starts an expression list with a single expression
   * @return The list holding the expression list
   */
  ArrayList newExpressionList() {
    ArrayList list = new ArrayList();
    ArrayList node = topNodes();
    LinkedList linkedlist = null;
    // A null expression leaves linkedlist null rather than creating an empty list.
    PExpression expression = (PExpression)node.get(0);
    if(expression != null)
    {
      if(linkedlist == null)
      {
        linkedlist = new LinkedList();
      }
      linkedlist.add(expression);
    }
    // The result may hold null instead of a list. The callers shown check for null before using
    // it.
    list.add(linkedlist);
    return list;
  }

  /**
   * Builds an expression list from a leading expression followed by the rest of the list;
   * the separator in between is discarded
   * @return The list holding the expression list
   */
  ArrayList newPrefixedExpressionList() {
    ArrayList list = new ArrayList();
    // There are three symbols in right-to-left order: the rest of the list, the separator, then
    // the leading expression. The separator result is fetched only to consume it.
    ArrayList node2 = topNodes();
    topNodes();
    ArrayList node1 = topNodes();
    LinkedList linkedlist = null;
    Object newNode1 = null;
    PExpression expression = (PExpression)node1.get(0);
    LinkedList arraylist = (LinkedList)node2.get(0);
    // The leading expression goes in first so that source order is kept. For "1, 2, 3" the rest
    // list is [2, 3] and the result is [1, 2, 3].
    if(expression != null)
    {
      if(linkedlist == null)
      {
        linkedlist = new LinkedList();
      }
      linkedlist.add(expression);
    }
    if(arraylist != null)
    {
      if(linkedlist == null)
      {
        // With no leading expression, the rest list is returned as the same object without
        // copying.
        linkedlist = arraylist;
      }else
      {
        
        // The elements of the rest list are appended after the leading expression. The rest list
        // itself is not modified.
        linkedlist.addAll(arraylist);
      }
    }
    // If both the leading expression and the rest list are null, the result holds a null entry
    // instead of a list.
    list.add(linkedlist);
    return list;
  }

    /**
     * Builds a sub-reference whose base is a bare identifier. The identifier is first wrapped in
     * an AVariableReference with both optional children null, so both sub-reference builders take
     * the same kind of base.
     */
    ArrayList buildSubReferenceFromIdentifier() {

        // start rule buildSubReferenceFromIdentifier
        ArrayList result = new ArrayList();

        // Nodes come off the stack in reverse order: right-hand side first,
        // then the separator token, then the left-hand side.
        ArrayList nodelist740 = this.topNodes();

        // The separator between base and element is popped only to clear it from the stack. Its
        // position is not needed because the base start and element end already bound the span.
        this.topNodes();

        ArrayList nodelist741 = this.topNodes();

        // Element 0 must be a TTkIdentifier, or this cast throws ClassCastException. Every popped
        // list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        TTkIdentifier identifier = (TTkIdentifier) nodelist741.get(0);
        // The wrapper takes its whole span from the identifier token, so a one-token reference
        // spans exactly that token.
        AVariableReference variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference) variableReference).setPos(identifier.getPos());
        ((AVariableReference) variableReference).setLine(identifier.getLine());
        ((AVariableReference) variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference) variableReference).setLineEnd(identifier.getLineEnd());

        // The element reference must be a PStructElemRef. The cast is checked before the span
        // logic below runs.
        PStructElemRef structElemRef = (PStructElemRef) nodelist740.get(0);
        // The span starts as the base's span only. The end is widened to the element's end below
        // when that element is a terminal.
        PVariableReference subReference = new ASubVariableReference(variableReference, structElemRef, null);
        ((ASubVariableReference) subReference).setPos(variableReference.getPos());
        ((ASubVariableReference) subReference).setLine(variableReference.getLine());
        ((ASubVariableReference) subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) subReference).setLineEnd(variableReference.getLineEnd());

        // A terminal at either end supplies the span directly
        if (!(nodelist741.get(0) instanceof LinkedList)) {
            subReference.setPos(((TextNode) nodelist741.get(0)).getPos());
            subReference.setLine(((TextNode) nodelist741.get(0)).getLine());
        }
        // Once this runs, the end comes from the element reference. Example: base at 4:2..4:5 and
        // element ending at 4:11 give 4:2..4:11. Without it the node would end at the base's end.
        if (!(nodelist740.get(0) instanceof LinkedList)) {
            subReference.setPosEnd(((TextNode) nodelist740.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode) nodelist740.get(0)).getLineEnd());
        }
        // Only the combined sub-reference is returned. The inner AVariableReference survives only
        // as its child.
        result.add(subReference);

        return result;
        // end rule buildSubReferenceFromIdentifier
    }


    /**
     * Extends an existing variable reference with one more element. The left side may itself be an
     * ASubVariableReference, so repeated elements nest with the earlier part inside.
     */
    ArrayList buildSubReference() {

        // start rule buildSubReference
        ArrayList result = new ArrayList();

        ArrayList nodelist737 = this.topNodes();

        // Discards the separator. Only the pops before and after it carry nodes.
        this.topNodes();

        ArrayList nodelist738 = this.topNodes();

        // The left side is the third pop, because the stack yields the right side first. Swapping
        // the two lists would attach the element to the wrong base.
        PVariableReference variableReference = (PVariableReference) nodelist738.get(0);
        PStructElemRef structElemRef = (PStructElemRef) nodelist737.get(0);
        PVariableReference subReference = new ASubVariableReference(variableReference, structElemRef, null);
        ((ASubVariableReference) subReference).setPos(variableReference.getPos());
        ((ASubVariableReference) subReference).setLine(variableReference.getLine());
        ((ASubVariableReference) subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) subReference).setLineEnd(variableReference.getLineEnd());

        // A non-list element here is cast to TextNode. Any node at this position that is not a
        // LinkedList must therefore be a TextNode.
        if (!(nodelist738.get(0) instanceof LinkedList)) {
            subReference.setPos(((TextNode) nodelist738.get(0)).getPos());
            subReference.setLine(((TextNode) nodelist738.get(0)).getLine());
        }
        // Sets the end from the element reference, as the identifier-based builder does.
        if (!(nodelist737.get(0) instanceof LinkedList)) {
            subReference.setPosEnd(((TextNode) nodelist737.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode) nodelist737.get(0)).getLineEnd());
        }
        result.add(subReference);

        return result;
        // end rule buildSubReference
    }


    /**
     * Pass-through rule with one right-hand-side node. It returns that expression unchanged as the
     * rule result.
     */
    ArrayList keepExpression() {

        // start rule keepExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist733 = this.topNodes();

        PExpression expression = (PExpression) nodelist733.get(0);
        // The span is copied from element 0 onto the same object, so a single-node rule keeps the
        // span its child already had.
        if (!(nodelist733.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist733.get(0)).getPos());
            expression.setLine(((TextNode) nodelist733.get(0)).getLine());
        }
        if (!(nodelist733.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist733.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist733.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepExpression
    }


    /**
     * Binary rule. Pops the right operand, then the operator token, then the left operand.
     */
    ArrayList buildOrExpression() {

        // start rule buildOrExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist730 = this.topNodes();

        // The operator token is dropped. The node's class records which operator was used.
        this.topNodes();

        ArrayList nodelist729 = this.topNodes();

        // first is the left operand and second the right, in source order. For order-sensitive
        // operators such as minus, divide and the comparisons, swapping them would change the
        // meaning. For example, a - b would become b - a.
        PExpression first = (PExpression) nodelist729.get(0);
        PExpression second = (PExpression) nodelist730.get(0);
        // The span runs from the left operand's start to the right operand's end. Example: left at
        // 2:1..2:3 and right at 2:8..2:10 give 2:1..2:10.
        PExpression expression = new AOrExpression(first, second);
        ((AOrExpression) expression).setPos(first.getPos());
        ((AOrExpression) expression).setLine(first.getLine());
        ((AOrExpression) expression).setPosEnd(second.getPosEnd());
        ((AOrExpression) expression).setLineEnd(second.getLineEnd());

        // The terminal checks set the same start and end again from the same two operand nodes.
        // They may move the span only if an operand's TextNode position differs from its
        // PExpression position.
        if (!(nodelist729.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist729.get(0)).getPos());
            expression.setLine(((TextNode) nodelist729.get(0)).getLine());
        }
        if (!(nodelist730.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist730.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist730.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildOrExpression
    }


    /**
     * Pass-through for an operand, with the same single-node handling as keepExpression.
     */
    ArrayList keepOperand() {

        // start rule keepOperand
        ArrayList result = new ArrayList();

        ArrayList nodelist724 = this.topNodes();

        PExpression expression = (PExpression) nodelist724.get(0);
        if (!(nodelist724.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist724.get(0)).getPos());
            expression.setLine(((TextNode) nodelist724.get(0)).getLine());
        }
        if (!(nodelist724.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist724.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist724.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepOperand
    }


    /**
     * Same stack layout and span rule as buildOrExpression, building AXorExpression(left, right).
     */
    ArrayList buildXorExpression() {

        // start rule buildXorExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist721 = this.topNodes();

        this.topNodes();

        ArrayList nodelist720 = this.topNodes();

        PExpression first = (PExpression) nodelist720.get(0);
        PExpression second = (PExpression) nodelist721.get(0);
        PExpression expression = new AXorExpression(first, second);
        ((AXorExpression) expression).setPos(first.getPos());
        ((AXorExpression) expression).setLine(first.getLine());
        ((AXorExpression) expression).setPosEnd(second.getPosEnd());
        ((AXorExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist720.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist720.get(0)).getPos());
            expression.setLine(((TextNode) nodelist720.get(0)).getLine());
        }
        if (!(nodelist721.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist721.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist721.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildXorExpression
    }


    /**
     * Pass-through for a term. It returns the popped expression as it is.
     */
    ArrayList keepTerm() {

        // start rule keepTerm
        ArrayList result = new ArrayList();

        ArrayList nodelist715 = this.topNodes();

        PExpression expression = (PExpression) nodelist715.get(0);
        if (!(nodelist715.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist715.get(0)).getPos());
            expression.setLine(((TextNode) nodelist715.get(0)).getLine());
        }
        if (!(nodelist715.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist715.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist715.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepTerm
    }


    /**
     * Same stack layout and span rule as buildOrExpression, building AAndExpression(left, right).
     */
    ArrayList buildAndExpression() {

        // start rule buildAndExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist712 = this.topNodes();

        this.topNodes();

        ArrayList nodelist711 = this.topNodes();

        PExpression first = (PExpression) nodelist711.get(0);
        PExpression second = (PExpression) nodelist712.get(0);
        PExpression expression = new AAndExpression(first, second);
        ((AAndExpression) expression).setPos(first.getPos());
        ((AAndExpression) expression).setLine(first.getLine());
        ((AAndExpression) expression).setPosEnd(second.getPosEnd());
        ((AAndExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist711.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist711.get(0)).getPos());
            expression.setLine(((TextNode) nodelist711.get(0)).getLine());
        }
        if (!(nodelist712.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist712.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist712.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildAndExpression
    }


    /**
     * Pass-through for a factor. It returns the popped expression as it is.
     */
    ArrayList keepFactor() {

        // start rule keepFactor
        ArrayList result = new ArrayList();

        ArrayList nodelist706 = this.topNodes();

        PExpression expression = (PExpression) nodelist706.get(0);
        if (!(nodelist706.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist706.get(0)).getPos());
            expression.setLine(((TextNode) nodelist706.get(0)).getLine());
        }
        if (!(nodelist706.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist706.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist706.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepFactor
    }


    /**
     * Builds ANEqExpression(left, right). The operand order is kept even though inequality does
     * not depend on it, so the tree mirrors the source.
     */
    ArrayList buildNotEqualExpression() {

        // start rule buildNotEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist703 = this.topNodes();

        this.topNodes();

        ArrayList nodelist702 = this.topNodes();

        PExpression first = (PExpression) nodelist702.get(0);
        PExpression second = (PExpression) nodelist703.get(0);
        PExpression expression = new ANEqExpression(first, second);
        ((ANEqExpression) expression).setPos(first.getPos());
        ((ANEqExpression) expression).setLine(first.getLine());
        ((ANEqExpression) expression).setPosEnd(second.getPosEnd());
        ((ANEqExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist702.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist702.get(0)).getPos());
            expression.setLine(((TextNode) nodelist702.get(0)).getLine());
        }
        if (!(nodelist703.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist703.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist703.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildNotEqualExpression
    }


    /**
     * Builds AEqExpression(left, right), with the span running from the left start to the right
     * end.
     */
    ArrayList buildEqualExpression() {

        // start rule buildEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist699 = this.topNodes();

        this.topNodes();

        ArrayList nodelist698 = this.topNodes();

        PExpression first = (PExpression) nodelist698.get(0);
        PExpression second = (PExpression) nodelist699.get(0);
        PExpression expression = new AEqExpression(first, second);
        ((AEqExpression) expression).setPos(first.getPos());
        ((AEqExpression) expression).setLine(first.getLine());
        ((AEqExpression) expression).setPosEnd(second.getPosEnd());
        ((AEqExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist698.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist698.get(0)).getPos());
            expression.setLine(((TextNode) nodelist698.get(0)).getLine());
        }
        if (!(nodelist699.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist699.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist699.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildEqualExpression
    }


    /**
     * Pass-through for a primary. It returns the popped expression as it is.
     */
    ArrayList keepPrimary() {

        // start rule keepPrimary
        ArrayList result = new ArrayList();

        ArrayList nodelist694 = this.topNodes();

        PExpression expression = (PExpression) nodelist694.get(0);
        if (!(nodelist694.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist694.get(0)).getPos());
            expression.setLine(((TextNode) nodelist694.get(0)).getLine());
        }
        if (!(nodelist694.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist694.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist694.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepPrimary
    }


    /**
     * Builds ALTExpression(left, right). Here the operand order decides the result, so left must
     * stay the third pop.
     */
    ArrayList buildLessThanExpression() {

        // start rule buildLessThanExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist691 = this.topNodes();

        this.topNodes();

        ArrayList nodelist690 = this.topNodes();

        PExpression first = (PExpression) nodelist690.get(0);
        PExpression second = (PExpression) nodelist691.get(0);
        PExpression expression = new ALTExpression(first, second);
        ((ALTExpression) expression).setPos(first.getPos());
        ((ALTExpression) expression).setLine(first.getLine());
        ((ALTExpression) expression).setPosEnd(second.getPosEnd());
        ((ALTExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist690.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist690.get(0)).getPos());
            expression.setLine(((TextNode) nodelist690.get(0)).getLine());
        }
        if (!(nodelist691.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist691.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist691.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildLessThanExpression
    }


    /**
     * Builds ALTEExpression(left, right). The operand order is significant, as it is for
     * less-than.
     */
    ArrayList buildLessOrEqualExpression() {

        // start rule buildLessOrEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist687 = this.topNodes();

        this.topNodes();

        ArrayList nodelist686 = this.topNodes();

        PExpression first = (PExpression) nodelist686.get(0);
        PExpression second = (PExpression) nodelist687.get(0);
        PExpression expression = new ALTEExpression(first, second);
        ((ALTEExpression) expression).setPos(first.getPos());
        ((ALTEExpression) expression).setLine(first.getLine());
        ((ALTEExpression) expression).setPosEnd(second.getPosEnd());
        ((ALTEExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist686.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist686.get(0)).getPos());
            expression.setLine(((TextNode) nodelist686.get(0)).getLine());
        }
        if (!(nodelist687.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist687.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist687.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildLessOrEqualExpression
    }


    /**
     * Builds AGTEExpression(left, right). The operand order is significant.
     */
    ArrayList buildGreaterOrEqualExpression() {

        // start rule buildGreaterOrEqualExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist683 = this.topNodes();

        this.topNodes();

        ArrayList nodelist682 = this.topNodes();

        PExpression first = (PExpression) nodelist682.get(0);
        PExpression second = (PExpression) nodelist683.get(0);
        PExpression expression = new AGTEExpression(first, second);
        ((AGTEExpression) expression).setPos(first.getPos());
        ((AGTEExpression) expression).setLine(first.getLine());
        ((AGTEExpression) expression).setPosEnd(second.getPosEnd());
        ((AGTEExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist682.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist682.get(0)).getPos());
            expression.setLine(((TextNode) nodelist682.get(0)).getLine());
        }
        if (!(nodelist683.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist683.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist683.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildGreaterOrEqualExpression
    }


    /**
     * Builds AGTExpression(left, right). The operand order is significant.
     */
    ArrayList buildGreaterThanExpression() {

        // start rule buildGreaterThanExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist679 = this.topNodes();

        this.topNodes();

        ArrayList nodelist678 = this.topNodes();

        PExpression first = (PExpression) nodelist678.get(0);
        PExpression second = (PExpression) nodelist679.get(0);
        PExpression expression = new AGTExpression(first, second);
        ((AGTExpression) expression).setPos(first.getPos());
        ((AGTExpression) expression).setLine(first.getLine());
        ((AGTExpression) expression).setPosEnd(second.getPosEnd());
        ((AGTExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist678.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist678.get(0)).getPos());
            expression.setLine(((TextNode) nodelist678.get(0)).getLine());
        }
        if (!(nodelist679.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist679.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist679.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildGreaterThanExpression
    }


    /**
     * Pass-through for a unary operand. It returns the popped expression as it is.
     */
    ArrayList keepUnaryOperand() {

        // start rule keepUnaryOperand
        ArrayList result = new ArrayList();

        ArrayList nodelist675 = this.topNodes();

        PExpression expression = (PExpression) nodelist675.get(0);
        if (!(nodelist675.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist675.get(0)).getPos());
            expression.setLine(((TextNode) nodelist675.get(0)).getLine());
        }
        if (!(nodelist675.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist675.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist675.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepUnaryOperand
    }


    /**
     * Builds AMinusExpression(left, right). Left is the minuend, taken from the third pop.
     */
    ArrayList buildMinusExpression() {

        // start rule buildMinusExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist672 = this.topNodes();

        this.topNodes();

        ArrayList nodelist671 = this.topNodes();

        PExpression first = (PExpression) nodelist671.get(0);
        PExpression second = (PExpression) nodelist672.get(0);
        PExpression expression = new AMinusExpression(first, second);
        ((AMinusExpression) expression).setPos(first.getPos());
        ((AMinusExpression) expression).setLine(first.getLine());
        ((AMinusExpression) expression).setPosEnd(second.getPosEnd());
        ((AMinusExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist671.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist671.get(0)).getPos());
            expression.setLine(((TextNode) nodelist671.get(0)).getLine());
        }
        if (!(nodelist672.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist672.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist672.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildMinusExpression
    }


    /**
     * Builds APlusExpression(left, right), with the span running from the left start to the right
     * end.
     */
    ArrayList buildPlusExpression() {

        // start rule buildPlusExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist668 = this.topNodes();

        this.topNodes();

        ArrayList nodelist667 = this.topNodes();

        PExpression first = (PExpression) nodelist667.get(0);
        PExpression second = (PExpression) nodelist668.get(0);
        PExpression expression = new APlusExpression(first, second);
        ((APlusExpression) expression).setPos(first.getPos());
        ((APlusExpression) expression).setLine(first.getLine());
        ((APlusExpression) expression).setPosEnd(second.getPosEnd());
        ((APlusExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist667.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist667.get(0)).getPos());
            expression.setLine(((TextNode) nodelist667.get(0)).getLine());
        }
        if (!(nodelist668.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist668.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist668.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildPlusExpression
    }


    /**
     * Pass-through for an atom. It returns the popped expression as it is.
     */
    ArrayList keepAtom() {

        // start rule keepAtom
        ArrayList result = new ArrayList();

        ArrayList nodelist664 = this.topNodes();

        PExpression expression = (PExpression) nodelist664.get(0);
        if (!(nodelist664.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist664.get(0)).getPos());
            expression.setLine(((TextNode) nodelist664.get(0)).getLine());
        }
        if (!(nodelist664.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist664.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist664.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule keepAtom
    }


    /**
     * Builds ADivExpression(left, right). Left is the dividend, taken from the third pop.
     */
    ArrayList buildDivExpression() {

        // start rule buildDivExpression
        ArrayList result = new ArrayList();

        ArrayList nodelist660 = this.topNodes();

        this.topNodes();

        ArrayList nodelist659 = this.topNodes();

        // The third pop is the dividend and the first pop the divisor. Swapping them would invert
        // the division.
        PExpression first = (PExpression) nodelist659.get(0);
        PExpression second = (PExpression) nodelist660.get(0);
        PExpression expression = new ADivExpression(first, second);
        ((ADivExpression) expression).setPos(first.getPos());
        ((ADivExpression) expression).setLine(first.getLine());
        ((ADivExpression) expression).setPosEnd(second.getPosEnd());
        ((ADivExpression) expression).setLineEnd(second.getLineEnd());

        if (!(nodelist659.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodelist659.get(0)).getPos());
            expression.setLine(((TextNode) nodelist659.get(0)).getLine());
        }
        if (!(nodelist660.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodelist660.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodelist660.get(0)).getLineEnd());
        }
        result.add(expression);

        return result;
        // end rule buildDivExpression
    }
	// Pops three entries in reverse of source order. The right operand was pushed last, so it
	// comes off first, then the operator, then the left operand. Swapping the first and last pop
	// would build the MOD node with its operands reversed.
	ArrayList createModExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		// The node spans from the start of the left operand to the end of the right. A left
		// operand starting at line 2, pos 5 and a right operand ending at line 2, pos 12 give a
		// node covering line 2, pos 5 to 12.
		PExpression add = new AModExpression(left,right);
		((AModExpression) add).setPos(left.getPos());
		((AModExpression) add).setLine(left.getLine());
		((AModExpression) add).setPosEnd(right.getPosEnd());
		((AModExpression) add).setLineEnd(right.getLineEnd());
		// This block runs whenever the left entry is not a LinkedList. It then reads the entry as
		// a TextNode, so the entry must be one here.
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Same three-pop order as createModExpression. AMulExpression holds only the two operands, so
	// the operator token between them is dropped.
	ArrayList createMulExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		PExpression add = new AMulExpression(left,right);
		((AMulExpression) add).setPos(left.getPos());
		((AMulExpression) add).setLine(left.getLine());
		((AMulExpression) add).setPosEnd(right.getPosEnd());
		((AMulExpression) add).setLineEnd(right.getLineEnd());
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Pops one expression and returns the same node object in a new list. No wrapper node is
	// created, and the span assignments copy the node's own values back onto it.
	ArrayList wrapExpression() {
		ArrayList liste = new ArrayList();
		ArrayList node = topNodes();
		PExpression expression = (PExpression) node.get(0);
		if (!(node.get(0) instanceof LinkedList)) {
			expression.setPos(((TextNode) node.get(0)).getPos());
			expression.setLine(((TextNode) node.get(0)).getLine());
		}
		if (!(node.get(0) instanceof LinkedList)) {
			expression.setPosEnd(((TextNode) node.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode) node.get(0)).getLineEnd());
		}
		liste.add(expression);
		return liste;
	}
	// Same pop order as createModExpression. The first entry popped becomes the second constructor
	// argument, so reversing the pops would swap the operands of the power node.
	ArrayList createPowerExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		PExpression add = new APowerExpression(left,right);
		((APowerExpression) add).setPos(left.getPos());
		((APowerExpression) add).setLine(left.getLine());
		((APowerExpression) add).setPosEnd(right.getPosEnd());
		((APowerExpression) add).setLineEnd(right.getLineEnd());
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Wraps a boolean literal in ABooleanConstant and then AConstantExpression. Each layer copies
	// its child's span, so all three nodes report the literal's position.
	ArrayList createBooleanConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		PBoolLiteral boolLiteral = (PBoolLiteral) proExp2.get(0);
		ABooleanConstant constant = new ABooleanConstant(boolLiteral);
		((ABooleanConstant) constant).setPos(boolLiteral.getPos());
		((ABooleanConstant) constant).setLine(boolLiteral.getLine());
		((ABooleanConstant) constant).setPosEnd(boolLiteral.getPosEnd());
		((ABooleanConstant) constant).setLineEnd(boolLiteral.getLineEnd());
		// Typed as PExpression so the result can serve as an operand in createModExpression and
		// its siblings, which cast index 0 to PExpression.
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// The single-byte character token itself becomes the string constant's child. No separate
	// literal node sits between them.
	ArrayList createStringConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkSingleByteCharacter character = (TTkSingleByteCharacter) proExp2.get(0);
		AStringConstant constant = new AStringConstant(character);
		((AStringConstant) constant).setPos(character.getPos());
		((AStringConstant) constant).setLine(character.getLine());
		((AStringConstant) constant).setPosEnd(character.getPosEnd());
		((AStringConstant) constant).setLineEnd(character.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Pops the integer first and the sign entry below it. The sign is not passed to
	// ASignedNumericLiteral, whose other three slots stay null, so the literal holds only the
	// integer token.
	ArrayList createSignedIntegerWithSign() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the sign token only widens the start position of the expression
		ArrayList proExp1 = topNodes();
		TTkInteger integer = (TTkInteger) proExp2.get(0);
		// The plain integer goes in the fourth constructor slot, while
		// createQualifiedSignedConstant fills the first. In both cases exactly one slot is
		// non-null.
		ASignedNumericLiteral literal = new ASignedNumericLiteral(null,null,null,integer);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		// The start comes from the sign token and the end from the integer. A sign at pos 7 and an
		// integer ending at pos 9 on the same line give an expression covering pos 7 to 9. The
		// inner literal and constant still span only the integer.
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Same layering as createSignedIntegerWithSign, but no sign entry sits on the stack. Only one
	// entry is popped, and every level spans just the integer.
	ArrayList createSignedIntegerConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkInteger integer = (TTkInteger) proExp2.get(0);
		ASignedNumericLiteral literal = new ASignedNumericLiteral(null,null,null,integer);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedSignedConstant() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) proExp2.get(0);
		// The qualified token takes the first slot and the plain-integer slot stays null, the
		// reverse of createSignedIntegerConstant2.
		ASignedNumericLiteral literal = new ASignedNumericLiteral(integer,null,null,null);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createBinaryConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkBinaryInteger integer = (TTkBinaryInteger) proExp2.get(0);
		// The plain binary token goes in the third slot. createQualifiedBinaryConstant2 puts its
		// token in the first slot instead.
		ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null,null,integer);
		((ABinaryNumericLiteral) literal).setPos(integer.getPos());
		((ABinaryNumericLiteral) literal).setLine(integer.getLine());
		((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedBinaryConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedBinaryInteger integer = (TTkQualifiedBinaryInteger) proExp2.get(0);
		// The qualified binary token takes the first slot, and the slot used by
		// createBinaryConstant2 stays null.
		ABinaryNumericLiteral literal = new ABinaryNumericLiteral(integer,null,null);
		((ABinaryNumericLiteral) literal).setPos(integer.getPos());
		((ABinaryNumericLiteral) literal).setLine(integer.getLine());
		((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createOctalConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkOctalInteger integer = (TTkOctalInteger) proExp2.get(0);
		// The plain octal token goes in the third slot. createQualifiedOctalConstant2 uses the
		// first slot.
		AOctalNumericLiteral literal = new AOctalNumericLiteral(null,null,integer);
		((AOctalNumericLiteral) literal).setPos(integer.getPos());
		((AOctalNumericLiteral) literal).setLine(integer.getLine());
		((AOctalNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AOctalNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedOctalConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) proExp2.get(0);
		// The qualified octal token takes the first slot, and the third slot stays null.
		AOctalNumericLiteral literal = new AOctalNumericLiteral(integer,null,null);
		((AOctalNumericLiteral) literal).setPos(integer.getPos());
		((AOctalNumericLiteral) literal).setLine(integer.getLine());
		((AOctalNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AOctalNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createHexConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkHexInteger integer = (TTkHexInteger) proExp2.get(0);
		// Only the unqualified hex token is handled here, in the third constructor slot.
		AHexNumericLiteral literal = new AHexNumericLiteral(null,null,integer);
		((AHexNumericLiteral) literal).setPos(integer.getPos());
		((AHexNumericLiteral) literal).setLine(integer.getLine());
		((AHexNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AHexNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}

    /**
     * A single qualified hex token becomes AConstantExpression → ANumericConstant →
     * AHexNumericLiteral. The literal's two other children are null.
     */
    ArrayList hexLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        // Throws ClassCastException if the symbol on top is not a TTkQualifiedHexInteger; the rule
        // must match what was pushed.
        com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger) nodeArrayList1.get(0);
        // Each layer copies the full span of the layer beneath it, so the outer expression covers
        // exactly the token.
        com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral(node1, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // A LinkedList element carries no position, so the span copied up the chain is kept. Any
        // other element must be a TextNode. Here it is the same token the chain started from, so
        // the values set are the ones already copied.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A qualified real token gets one extra layer, AQualRealPpToken, before the numeric literal.
     * ARealNumericLiteral's five other children are null.
     */
    ArrayList qualifiedRealExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * Same as qualifiedRealExpression but for an unqualified real token, wrapped in
     * ANoqualRealPpToken.
     */
    ArrayList realLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * Like realLiteralExpression, but the rule has a symbol before the literal. That symbol widens
     * the span to the left and adds nothing to the tree.
     */
    ArrayList realLiteralExpressionFromPos()
    {
        ArrayList node_0 = new ArrayList();

        // nodeArrayList1 is the literal (rightmost) and nodeArrayList2 the symbol before it.
        // Swapping these two calls would cast the wrong symbol to TTkRealLiteral.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken realPp_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken) realPp_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(realPp_1, null, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPos(
                realPp_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLine(
                realPp_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setPosEnd(
                realPp_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral) expression_1).setLineEnd(
                realPp_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // The start is taken from the leading symbol, overwriting the start copied up from the
        // literal. If it is not a LinkedList it must be a TextNode, or the cast throws.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A fixed qualified token goes straight into AFixedNumericLiteral, with no extra token layer.
     * Its four other children are null.
     */
    ArrayList fixedLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(node1, null, null, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ANumericConstant) expression_2).setLineEnd(
                expression_1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_2.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * The time literal is an already-built node, not a raw token. It is wrapped in ATimeConstant
     * with no ANumericConstant layer.
     */
    ArrayList timeLiteralExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ATimeConstant expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.ATimeConstant(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ATimeConstant) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // Same node as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    ArrayList enumeratedValueExpression()
    {
        ArrayList node_0 = new ArrayList();

        // First call gives the identifier (rightmost), second the symbol between, third the type
        // reference (leftmost).
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        // The middle symbol is not used. The call only removes it so that nodeArrayList3 receives
        // the type reference.
        topNodes();
        ArrayList nodeArrayList3 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PTypeReference node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PTypeReference) nodeArrayList3.get(0);
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node2 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList1.get(0);
        // The span runs from the start of the type reference to the end of the identifier,
        // covering the symbol between them.
        com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef(node1, node2);
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef) expression_1).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // The start comes from the leftmost symbol and the end from the rightmost. In this rule
        // those are the same nodes the span was built from, so the values match.
        if (!(nodeArrayList3.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A bare identifier becomes AVariableExpression → AVariableReference. The reference's two
     * other children are null.
     */
    ArrayList variableNameExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node1 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AVariableReference expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableReference(node1, null, null);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableReference) expression_1).setLineEnd(
                node1.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // Same token as the chain started from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * An already-built variable reference is wrapped directly, with no new reference node.
     */
    ArrayList variableExpression()
    {
        ArrayList node_0 = new ArrayList();

        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PVariableReference node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PVariableReference) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AVariableExpression(node1);
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPos(
                node1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLine(
                node1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setPosEnd(
                node1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AVariableExpression) exp_0).setLineEnd(
                node1.getLineEnd());

        // Same node the span was copied from; only a LinkedList element skips the overwrite.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList1.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList1.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    ArrayList withSourcePositions()
    {
        ArrayList node_0 = new ArrayList();

        // Three symbols, rightmost first. The middle one is an expression already built; the outer
        // two only supply positions.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList0 = topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        // The expression is updated in place rather than wrapped, so the returned node is the same
        // object that was on the stack. Example: outer symbols starting at 4 and ending at 12
        // around an inner expression spanning 5 to 11 leave it spanning 4 to 12.
        com.dravera.pas.hal.iec1131parsers.node.PExpression node1 =
                (com.dravera.pas.hal.iec1131parsers.node.PExpression) nodeArrayList0.get(0);

        // Start moves to the leftmost symbol and end to the rightmost. A LinkedList there has no
        // position of its own, so the inner expression keeps that side of its span.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            node1.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            node1.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            node1.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(node1);

        return (ArrayList) node_0;
    }

    ArrayList functionCallExpression()
    {
        ArrayList node_0 = new ArrayList();

        // Four symbols, rightmost first: nodeArrayList1 is the closing symbol and nodeArrayList2
        // the argument list. The third is dropped, and nodeArrayList4 is the leftmost, the
        // function identifier. The call order must match the rule, because each list is read by
        // position.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        // Popped only to keep the count right; without it nodeArrayList4 would read the dropped
        // symbol instead of the identifier.
        topNodes();
        ArrayList nodeArrayList4 = (ArrayList) topNodes();
        LinkedList declarations_2 = null;
        com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier node2 =
                (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier) nodeArrayList4.get(0);
        // The function name node takes the identifier's span. The call expression starts there,
        // and its end is decided below.
        com.dravera.pas.hal.iec1131parsers.node.AFunctionRef expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AFunctionRef(node2);
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setPos(
                node2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setLine(
                node2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionRef) expression_1).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 = null;
        LinkedList nodes_1 = null;
        // The argument slot holds a LinkedList, not a single node. It may be null, and then
        // AFunctionExpression is built with a null argument list.
        nodes_1 = (LinkedList) nodeArrayList2.get(0);

        if (nodes_1 != null)
        {
            // declarations_2 is always null at this point, so the list from the stack is handed to
            // the node as is. This method makes no copy of it.
            if (declarations_2 == null)
            {
                declarations_2 = nodes_1;
            }
            else
            {
                declarations_2.addAll(nodes_1);
            }
        }

        exp_0 = new com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression(expression_1, declarations_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setLine(
                expression_1.getLine());

        // The end is taken from the last argument only when the list has at least one element.
        // With a null or empty list the end stays as the constructor left it until the closing
        // symbol is applied below. Every argument must be a TextNode or this cast throws
        // ClassCastException.
        if (!(declarations_2 == null) && !(declarations_2.size() < 1))
        {
            ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setPosEnd(
                    ((TextNode) declarations_2.get(declarations_2.size() - 1)).getPosEnd());
            ((com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression) exp_0).setLineEnd(
                    ((TextNode) declarations_2.get(declarations_2.size() - 1)).getLineEnd());
        }

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
        }

        // The rightmost symbol overrides the end taken from the last argument, so a token after
        // the arguments is inside the span. Example: identifier at pos 3, last argument ending at
        // 9, closing symbol ending at 10 gives a span of 3 to 10.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }

    /**
     * A boolean literal preceded by one symbol becomes AUnaryNegateExpression →
     * AConstantExpression → ABooleanConstant. The literal gives the content and end, and the
     * leading symbol gives the start.
     */
    ArrayList negatedBooleanExpression()
    {
        ArrayList node_0 = new ArrayList();

        // nodeArrayList1 is the boolean literal (rightmost) and nodeArrayList2 the symbol before
        // it.
        ArrayList nodeArrayList1 = (ArrayList) topNodes();
        ArrayList nodeArrayList2 = (ArrayList) topNodes();
        com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral node2 =
                (com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral) nodeArrayList1.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant expression_2 =
                new com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant(node2);
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setPos(
                node2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setLine(
                node2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setPosEnd(
                node2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant) expression_2).setLineEnd(
                node2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression expression_1 =
                new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(expression_2);
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setPos(
                expression_2.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setLine(
                expression_2.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setPosEnd(
                expression_2.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AConstantExpression) expression_1).setLineEnd(
                expression_2.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.PExpression exp_0 =
                new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(expression_1);
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setPos(
                expression_1.getPos());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setLine(
                expression_1.getLine());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setPosEnd(
                expression_1.getPosEnd());
        ((com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression) exp_0).setLineEnd(
                expression_1.getLineEnd());

        // The leading symbol replaces the start copied from the literal, so the span covers the
        // operator too. Example: operator at pos 7, literal spanning 8 to 12 gives a span of 7 to
        // 12.
        if (!(nodeArrayList2.get(0) instanceof LinkedList))
        {
            exp_0.setPos(((TextNode) nodeArrayList2.get(0)).getPos());
            exp_0.setLine(((TextNode) nodeArrayList2.get(0)).getLine());
        }

        if (!(nodeArrayList1.get(0) instanceof LinkedList))
        {
            exp_0.setPosEnd(((TextNode) nodeArrayList1.get(0)).getPosEnd());
            exp_0.setLineEnd(((TextNode) nodeArrayList1.get(0)).getLineEnd());
        }

        node_0.add(exp_0);

        return (ArrayList) node_0;
    }
	// Builds a unary negation around a single-byte character constant. Two node lists are taken.
	// The first holds the character token, and the second supplies only the start position of the
	// result.
	ArrayList negatedStringConstant()
	{
		ArrayList nonterm = new ArrayList();
		// The order of these calls matters. The first list taken supplies the operand and the end
		// position, and the later one supplies the start, so swapping them would cast the wrong
		// node and reverse the span.
		ArrayList minus = topNodes();
		ArrayList start = topNodes();

		// A ClassCastException is thrown if the first list does not start with a
		// TTkSingleByteCharacter.
		TTkSingleByteCharacter singleByteCharacter_6 = (TTkSingleByteCharacter) minus.get(0);

		AStringConstant pstringconstant_5 = new AStringConstant(singleByteCharacter_6);
		// Each wrapper level copies the span of its child, so the string constant, the constant
		// expression and the negation all start with the token's span.
		pstringconstant_5.setPos(singleByteCharacter_6.getPos());
		pstringconstant_5.setLine(singleByteCharacter_6.getLine());
		pstringconstant_5.setPosEnd(singleByteCharacter_6.getPosEnd());
		pstringconstant_5.setLineEnd(singleByteCharacter_6.getLineEnd());

		AConstantExpression pconstantexpression_4 = new AConstantExpression(pstringconstant_5);
		pconstantexpression_4.setPos(pstringconstant_5.getPos());
		pconstantexpression_4.setLine(pstringconstant_5.getLine());
		pconstantexpression_4.setPosEnd(pstringconstant_5.getPosEnd());
		pconstantexpression_4.setLineEnd(pstringconstant_5.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_4);
		pnonarrayexpression_3.setPos(pconstantexpression_4.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_4.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_4.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_4.getLineEnd());

		// The negation is widened to begin at the earlier symbol. If that element is a LinkedList,
		// the negation keeps the start of the character token.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) start.get(0)).getLine());
		}
		// The end is set from the same token that was wrapped, so it matches the span already
		// copied.
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}
		
		// The result list always holds exactly one element, the negation node.
		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a plain integer literal. Three lists are taken. The first holds the integer token,
	// the second is discarded, and the third supplies the start position.
	ArrayList negatedUnsignedIntegerLiteral()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList minus = topNodes();
		// This result is discarded, but the call still has to be made so that the following call
		// reaches the list that supplies the start position.
		topNodes();
		ArrayList start = topNodes();
		
		TTkInteger integer_1 = (TTkInteger) minus.get(0);

		// Only the fourth slot is filled. The qualified and minus slots stay null because neither
		// token is part of this form.
		ASignedNumericLiteral signednumericliteral_5 = new ASignedNumericLiteral(
			null,
			null,
			null,
			integer_1);
		signednumericliteral_5.setPos(integer_1.getPos());
		signednumericliteral_5.setLine(integer_1.getLine());
		signednumericliteral_5.setPosEnd(integer_1.getPosEnd());
		signednumericliteral_5.setLineEnd(integer_1.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(signednumericliteral_5);
		pnumericconstant_4.setPos(signednumericliteral_5.getPos());
		pnumericconstant_4.setLine(signednumericliteral_5.getLine());
		pnumericconstant_4.setPosEnd(signednumericliteral_5.getPosEnd());
		pnumericconstant_4.setLineEnd(signednumericliteral_5.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		// If start.get(0) is a LinkedList, the negation keeps the integer's own start.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) start.get(0)).getLine());
		}
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
	
	// Negates an integer preceded by a minus token. Three lists are taken: the integer, then the
	// minus, then the list that supplies the start position.
	ArrayList negatedMinusSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList minus = topNodes();
		// The middle list is kept here, unlike in negatedUnsignedIntegerLiteral, because its first
		// element is the TTkMinus passed into the literal.
		ArrayList signedInteger = topNodes() ;
		ArrayList start = topNodes();
		
		TTkMinus tkminus_10 = (TTkMinus) signedInteger.get(0);
		TTkInteger tkinteger_8 = (TTkInteger) minus.get(0);

		// The minus token goes in the second slot. The first and third slots stay null.
		ASignedNumericLiteral signednumericliteral_6 = new ASignedNumericLiteral(
			null,
			tkminus_10,
			null,
			tkinteger_8);
		// The literal's span starts at the integer token, not at the minus, so the inner nodes
		// exclude the sign. Only the outer negation is widened to cover it.
		signednumericliteral_6.setPos(tkinteger_8.getPos());
		signednumericliteral_6.setLine(tkinteger_8.getLine());
		signednumericliteral_6.setPosEnd(tkinteger_8.getPosEnd());
		signednumericliteral_6.setLineEnd(tkinteger_8.getLineEnd());

		ANumericConstant pnumericconstant_5 = new ANumericConstant(signednumericliteral_6);
		pnumericconstant_5.setPos(signednumericliteral_6.getPos());
		pnumericconstant_5.setLine(signednumericliteral_6.getLine());
		pnumericconstant_5.setPosEnd(signednumericliteral_6.getPosEnd());
		pnumericconstant_5.setLineEnd(signednumericliteral_6.getLineEnd());

		AConstantExpression pconstantexpression_4 = new AConstantExpression(pnumericconstant_5);
		pconstantexpression_4.setPos(pnumericconstant_5.getPos());
		pconstantexpression_4.setLine(pnumericconstant_5.getLine());
		pconstantexpression_4.setPosEnd(pnumericconstant_5.getPosEnd());
		pconstantexpression_4.setLineEnd(pnumericconstant_5.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_4);
		pnonarrayexpression_3.setPos(pconstantexpression_4.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_4.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_4.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_4.getLineEnd());

		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) start.get(0)).getLine());
		}
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a plain integer, taking two lists. In this method the list named start is taken
	// first and holds the integer. The list named plus is taken second and supplies the start
	// position.
	ArrayList negatedSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		// The integer also supplies the end position below, so the negation ends where the integer
		// ends.
		TTkInteger tkinteger_5 = (TTkInteger) start.get(0);

		ASignedNumericLiteral signednumericliteral_3 = new ASignedNumericLiteral(
			null,
			null,
			null,
			tkinteger_5);
		signednumericliteral_3.setPos(tkinteger_5.getPos());
		signednumericliteral_3.setLine(tkinteger_5.getLine());
		signednumericliteral_3.setPosEnd(tkinteger_5.getPosEnd());
		signednumericliteral_3.setLineEnd(tkinteger_5.getLineEnd());

		ANumericConstant pnumericconstant_2 = new ANumericConstant(signednumericliteral_3);
		pnumericconstant_2.setPos(signednumericliteral_3.getPos());
		pnumericconstant_2.setLine(signednumericliteral_3.getLine());
		pnumericconstant_2.setPosEnd(signednumericliteral_3.getPosEnd());
		pnumericconstant_2.setLineEnd(signednumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_1 = new AConstantExpression(pnumericconstant_2);
		pconstantexpression_1.setPos(pnumericconstant_2.getPos());
		pconstantexpression_1.setLine(pnumericconstant_2.getLine());
		pconstantexpression_1.setPosEnd(pnumericconstant_2.getPosEnd());
		pconstantexpression_1.setLineEnd(pnumericconstant_2.getLineEnd());

		PExpression pnonarrayexpression_1 = new AUnaryNegateExpression(pconstantexpression_1);
		pnonarrayexpression_1.setPos(pconstantexpression_1.getPos());
		pnonarrayexpression_1.setLine(pconstantexpression_1.getLine());
		pnonarrayexpression_1.setPosEnd(pconstantexpression_1.getPosEnd());
		pnonarrayexpression_1.setLineEnd(pconstantexpression_1.getLineEnd());

		// Here plus, not start, gives the beginning of the negation, which is the reverse of what
		// the names suggest. Renaming the lists without swapping these uses would shift the span.
		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_1.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_1.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_1.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_1.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_1);
		return nonterm;
	}
	
	// This method follows the same two-list layout as negatedSignedInteger, but the operand is a
	// qualified signed integer token.
	ArrayList negatedQualifiedSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedSignedInteger tkqualifiedsignedinteger_7 = (TTkQualifiedSignedInteger) start.get(0);

		// The qualified token fills the first slot, and the other three slots stay null. A plain
		// integer would go in the fourth slot instead.
		ASignedNumericLiteral signednumericliteral_4 = new ASignedNumericLiteral(
			tkqualifiedsignedinteger_7, 
			null, 
			null,
			null);
		signednumericliteral_4.setPos(tkqualifiedsignedinteger_7.getPos());
		signednumericliteral_4.setLine(tkqualifiedsignedinteger_7.getLine());
		signednumericliteral_4.setPosEnd(tkqualifiedsignedinteger_7.getPosEnd());
		signednumericliteral_4.setLineEnd(tkqualifiedsignedinteger_7.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(signednumericliteral_4);
		pnumericconstant_3.setPos(signednumericliteral_4.getPos());
		pnumericconstant_3.setLine(signednumericliteral_4.getLine());
		pnumericconstant_3.setPosEnd(signednumericliteral_4.getPosEnd());
		pnumericconstant_3.setLineEnd(signednumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a binary integer, using the same two-list layout as negatedSignedInteger. The first
	// list holds the token, and the second supplies the start position.
	ArrayList negatedBinaryInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkBinaryInteger tkbinaryinteger_9 = (TTkBinaryInteger) start.get(0);

		// ABinaryNumericLiteral takes three slots. A plain binary token goes in the third slot,
		// and the first two stay null.
		ABinaryNumericLiteral pbinarynumericliteral_3 = new ABinaryNumericLiteral(
			null, null, 
			tkbinaryinteger_9);
		pbinarynumericliteral_3.setPos(tkbinaryinteger_9.getPos());
		pbinarynumericliteral_3.setLine(tkbinaryinteger_9.getLine());
		pbinarynumericliteral_3.setPosEnd(tkbinaryinteger_9.getPosEnd());
		pbinarynumericliteral_3.setLineEnd(tkbinaryinteger_9.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(pbinarynumericliteral_3);
		pnumericconstant_3.setPos(pbinarynumericliteral_3.getPos());
		pnumericconstant_3.setLine(pbinarynumericliteral_3.getLine());
		pnumericconstant_3.setPosEnd(pbinarynumericliteral_3.getPosEnd());
		pnumericconstant_3.setLineEnd(pbinarynumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a qualified binary integer. The two lists are taken in the same order as in
	// negatedBinaryInteger.
	ArrayList negatedQualifiedBinaryInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedBinaryInteger tkqualifiedbinaryinteger_10 = (TTkQualifiedBinaryInteger) start.get(0);

		// The qualified token goes in the first slot, the opposite end from the plain binary case,
		// and the other two slots stay null.
		ABinaryNumericLiteral pbinarynumericliteral_4 = new ABinaryNumericLiteral(
			tkqualifiedbinaryinteger_10, 
			null, 
			null);
		pbinarynumericliteral_4.setPos(tkqualifiedbinaryinteger_10.getPos());
		pbinarynumericliteral_4.setLine(tkqualifiedbinaryinteger_10.getLine());
		pbinarynumericliteral_4.setPosEnd(tkqualifiedbinaryinteger_10.getPosEnd());
		pbinarynumericliteral_4.setLineEnd(tkqualifiedbinaryinteger_10.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(pbinarynumericliteral_4);
		pnumericconstant_4.setPos(pbinarynumericliteral_4.getPos());
		pnumericconstant_4.setLine(pbinarynumericliteral_4.getLine());
		pnumericconstant_4.setPosEnd(pbinarynumericliteral_4.getPosEnd());
		pnumericconstant_4.setLineEnd(pbinarynumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
	
	// Negates an octal integer, using the same two-list layout as negatedBinaryInteger.
	ArrayList negatedOctalInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkOctalInteger tkoctalinteger_9 = (TTkOctalInteger) start.get(0);

		// The plain octal token goes in the third slot, as the plain binary token does in
		// ABinaryNumericLiteral.
		AOctalNumericLiteral poctalnumericliteral_3 = new AOctalNumericLiteral(
			null, 
			null, 
			tkoctalinteger_9);
		poctalnumericliteral_3.setPos(tkoctalinteger_9.getPos());
		poctalnumericliteral_3.setLine(tkoctalinteger_9.getLine());
		poctalnumericliteral_3.setPosEnd(tkoctalinteger_9.getPosEnd());
		poctalnumericliteral_3.setLineEnd(tkoctalinteger_9.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(poctalnumericliteral_3);
		pnumericconstant_3.setPos(poctalnumericliteral_3.getPos());
		pnumericconstant_3.setLine(poctalnumericliteral_3.getLine());
		pnumericconstant_3.setPosEnd(poctalnumericliteral_3.getPosEnd());
		pnumericconstant_3.setLineEnd(poctalnumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		// If plus.get(0) is a LinkedList, the negation keeps the octal token's start, so its span
		// can be narrower than the source text.
		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a qualified octal integer. The two lists are taken in the same order as in
	// negatedOctalInteger.
	ArrayList negatedQualifiedOctalInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedOctalInteger tkqualifiedoctalinteger_10 = (TTkQualifiedOctalInteger) start.get(0);

		// The qualified token goes in the first slot, and the other two slots stay null, as in
		// negatedQualifiedBinaryInteger.
		AOctalNumericLiteral poctalnumericliteral_4 = new AOctalNumericLiteral(
			tkqualifiedoctalinteger_10, 
			null, 
			null);
		poctalnumericliteral_4.setPos(tkqualifiedoctalinteger_10.getPos());
		poctalnumericliteral_4.setLine(tkqualifiedoctalinteger_10.getLine());
		poctalnumericliteral_4.setPosEnd(tkqualifiedoctalinteger_10.getPosEnd());
		poctalnumericliteral_4.setLineEnd(tkqualifiedoctalinteger_10.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(poctalnumericliteral_4);
		pnumericconstant_4.setPos(poctalnumericliteral_4.getPos());
		pnumericconstant_4.setLine(poctalnumericliteral_4.getLine());
		pnumericconstant_4.setPosEnd(poctalnumericliteral_4.getPosEnd());
		pnumericconstant_4.setLineEnd(poctalnumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) plus.get(0)).getLine());
		}
		// The end always comes from the qualified token taken first, so the negation ends where
		// that token ends.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
 
    /**
     * Builds a negated plain hex literal. Index 0 of the first topNodes() result must hold a
     * TTkHexInteger or the cast throws. The second result supplies the start position of the whole
     * expression.
     */
    ArrayList hexNumericExpression() {
        ArrayList result = new ArrayList();
        // Call order matters here. The first topNodes() call yields the literal and the second
        // yields the element before it. Swapping these two lines would cast the wrong element to
        // the token type.
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkHexInteger nodeToken2 = (TTkHexInteger) nodeList3.get(0);
        // The unqualified hex token goes in the third constructor slot and the other two stay
        // null. qualifiedHexNumericExpression uses the first slot instead.
        AHexNumericLiteral nodeAHexNumericLiteral5 = new AHexNumericLiteral(null, null, nodeToken2);
        // Each wrapper copies start and end from its child, so every inner node spans exactly the
        // literal token.
        nodeAHexNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAHexNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAHexNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAHexNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAHexNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAHexNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAHexNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAHexNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAHexNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        // The negate node takes the literal's span first, so it still has a full position when the
        // start element gives none.
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        // The start is widened only when the element is a TextNode; a LinkedList element leaves
        // the literal's start in place. Example: the element starts at pos 5 on line 2 and the
        // literal runs from pos 6 to 12 on line 2. The negate expression then spans 5 to 12, while
        // every inner node keeps 6 to 12.
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        // The end comes from the literal token, the same value the wrappers already carry.
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        // Callers get a one-element raw ArrayList holding a PExpression.
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated qualified hex literal. The layout matches hexNumericExpression, but the
     * token is a TTkQualifiedHexInteger stored in the first slot of AHexNumericLiteral.
     */
    ArrayList qualifiedHexNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkQualifiedHexInteger nodeToken2 = (TTkQualifiedHexInteger) nodeList3.get(0);
        AHexNumericLiteral nodeAHexNumericLiteral5 = new AHexNumericLiteral(nodeToken2, null, null);
        nodeAHexNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAHexNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAHexNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAHexNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAHexNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAHexNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAHexNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAHexNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAHexNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated qualified real literal. The token is wrapped in AQualRealPpToken, which
     * fills the first of the six ARealNumericLiteral slots; the other five stay null.
     */
    ArrayList qualifiedRealNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealQualifiedLiteral nodeToken2 = (TTkRealQualifiedLiteral) nodeList3.get(0);
        AQualRealPpToken nodeAQualRealPpToken5 = new AQualRealPpToken(nodeToken2);
        nodeAQualRealPpToken5.setPos(nodeToken2.getPos());
        nodeAQualRealPpToken5.setLine(nodeToken2.getLine());
        nodeAQualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeAQualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeAQualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeAQualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeAQualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeAQualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeAQualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated unqualified real literal. The token is wrapped in ANoqualRealPpToken rather
     * than AQualRealPpToken; everything else follows qualifiedRealNumericExpression.
     */
    ArrayList realNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList3.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken5 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken5.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken5.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeANoqualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeANoqualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeANoqualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeANoqualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeANoqualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Works like realNumericExpression but reads three lists. The start position comes from the
     * third list read, not the second.
     */
    ArrayList realExpressionAltPositions() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        // The result of this call is never used, and nothing from it enters the tree. The call
        // must stay, though: removing it would change which list nodeList1 receives.
        topNodes();
        ArrayList nodeList1 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList3.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken5 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken5.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken5.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken5.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken5.setLineEnd(nodeToken2.getLineEnd());
        ARealNumericLiteral nodeARealNumericLiteral4 = new ARealNumericLiteral(nodeANoqualRealPpToken5, null, null, null, null, null);
        nodeARealNumericLiteral4.setPos(nodeANoqualRealPpToken5.getPos());
        nodeARealNumericLiteral4.setLine(nodeANoqualRealPpToken5.getLine());
        nodeARealNumericLiteral4.setPosEnd(nodeANoqualRealPpToken5.getPosEnd());
        nodeARealNumericLiteral4.setLineEnd(nodeANoqualRealPpToken5.getLineEnd());
        ANumericConstant nodeANumericConstant3 = new ANumericConstant(nodeARealNumericLiteral4);
        nodeANumericConstant3.setPos(nodeARealNumericLiteral4.getPos());
        nodeANumericConstant3.setLine(nodeARealNumericLiteral4.getLine());
        nodeANumericConstant3.setPosEnd(nodeARealNumericLiteral4.getPosEnd());
        nodeANumericConstant3.setLineEnd(nodeARealNumericLiteral4.getLineEnd());
        AConstantExpression nodeAConstantExpression2 = new AConstantExpression(nodeANumericConstant3);
        nodeAConstantExpression2.setPos(nodeANumericConstant3.getPos());
        nodeAConstantExpression2.setLine(nodeANumericConstant3.getLine());
        nodeAConstantExpression2.setPosEnd(nodeANumericConstant3.getPosEnd());
        nodeAConstantExpression2.setLineEnd(nodeANumericConstant3.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression2);
        nodePExpression.setPos(nodeAConstantExpression2.getPos());
        nodePExpression.setLine(nodeAConstantExpression2.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression2.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression2.getLineEnd());
        // The start comes from nodeList1, so the expression spans from that element to the end of
        // the real literal, covering the unused middle element as well.
        if (!(nodeList1.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList1.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList1.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated real literal that also carries a TTkMinus. It reads three lists in order:
     * the literal, then the minus token, then the start element.
     */
    ArrayList signedRealNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkRealLiteral nodeToken2 = (TTkRealLiteral) nodeList4.get(0);
        ANoqualRealPpToken nodeANoqualRealPpToken6 = new ANoqualRealPpToken(nodeToken2);
        nodeANoqualRealPpToken6.setPos(nodeToken2.getPos());
        nodeANoqualRealPpToken6.setLine(nodeToken2.getLine());
        nodeANoqualRealPpToken6.setPosEnd(nodeToken2.getPosEnd());
        nodeANoqualRealPpToken6.setLineEnd(nodeToken2.getLineEnd());
        // The minus token goes into the third slot of ARealNumericLiteral, yet the literal is
        // still wrapped in AUnaryNegateExpression, so the tree holds both. The cast throws
        // ClassCastException unless this element is a TTkMinus.
        TTkMinus nodeToken5 = (TTkMinus) nodeList3.get(0);
        ARealNumericLiteral nodeARealNumericLiteral5 = new ARealNumericLiteral(nodeANoqualRealPpToken6, null, nodeToken5, null, null, null);
        // The literal takes the span of the real token only; the position of the minus token is
        // not included.
        nodeARealNumericLiteral5.setPos(nodeANoqualRealPpToken6.getPos());
        nodeARealNumericLiteral5.setLine(nodeANoqualRealPpToken6.getLine());
        nodeARealNumericLiteral5.setPosEnd(nodeANoqualRealPpToken6.getPosEnd());
        nodeARealNumericLiteral5.setLineEnd(nodeANoqualRealPpToken6.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeARealNumericLiteral5);
        nodeANumericConstant4.setPos(nodeARealNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeARealNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeARealNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeARealNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        // The start comes from nodeList2, the last list read, not from the minus token.
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList4.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList4.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Builds a negated fixed qualified literal. The token fills the first of the five
     * AFixedNumericLiteral slots and the rest stay null.
     */
    ArrayList fixedNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkFixedQualifiedLiteral nodeToken2 = (TTkFixedQualifiedLiteral) nodeList3.get(0);
        AFixedNumericLiteral nodeAFixedNumericLiteral5 = new AFixedNumericLiteral(nodeToken2, null, null, null, null);
        nodeAFixedNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAFixedNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAFixedNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAFixedNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAFixedNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAFixedNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAFixedNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAFixedNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAFixedNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList3.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList3.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList3.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }


    /**
     * Signed variant of fixedNumericExpression. It reads the literal, a TTkMinus and the start
     * element, in that order.
     */
    ArrayList signedFixedNumericExpression() {
        ArrayList result = new ArrayList();
        ArrayList nodeList4 = topNodes();
        ArrayList nodeList3 = topNodes();
        ArrayList nodeList2 = topNodes();
        TTkFixedQualifiedLiteral nodeToken2 = (TTkFixedQualifiedLiteral) nodeList4.get(0);
        TTkMinus nodeToken5 = (TTkMinus) nodeList3.get(0);
        // As in signedRealNumericExpression, the minus token sits in the literal's third slot
        // under a negate node. The literal's span is still taken from the fixed token alone.
        AFixedNumericLiteral nodeAFixedNumericLiteral5 = new AFixedNumericLiteral(nodeToken2, null, nodeToken5, null, null);
        nodeAFixedNumericLiteral5.setPos(nodeToken2.getPos());
        nodeAFixedNumericLiteral5.setLine(nodeToken2.getLine());
        nodeAFixedNumericLiteral5.setPosEnd(nodeToken2.getPosEnd());
        nodeAFixedNumericLiteral5.setLineEnd(nodeToken2.getLineEnd());
        ANumericConstant nodeANumericConstant4 = new ANumericConstant(nodeAFixedNumericLiteral5);
        nodeANumericConstant4.setPos(nodeAFixedNumericLiteral5.getPos());
        nodeANumericConstant4.setLine(nodeAFixedNumericLiteral5.getLine());
        nodeANumericConstant4.setPosEnd(nodeAFixedNumericLiteral5.getPosEnd());
        nodeANumericConstant4.setLineEnd(nodeAFixedNumericLiteral5.getLineEnd());
        AConstantExpression nodeAConstantExpression3 = new AConstantExpression(nodeANumericConstant4);
        nodeAConstantExpression3.setPos(nodeANumericConstant4.getPos());
        nodeAConstantExpression3.setLine(nodeANumericConstant4.getLine());
        nodeAConstantExpression3.setPosEnd(nodeANumericConstant4.getPosEnd());
        nodeAConstantExpression3.setLineEnd(nodeANumericConstant4.getLineEnd());
        PExpression nodePExpression = new AUnaryNegateExpression(nodeAConstantExpression3);
        nodePExpression.setPos(nodeAConstantExpression3.getPos());
        nodePExpression.setLine(nodeAConstantExpression3.getLine());
        nodePExpression.setPosEnd(nodeAConstantExpression3.getPosEnd());
        nodePExpression.setLineEnd(nodeAConstantExpression3.getLineEnd());
        if (!(nodeList2.get(0) instanceof LinkedList)) {
            nodePExpression.setPos(((TextNode) nodeList2.get(0)).getPos());
            nodePExpression.setLine(((TextNode) nodeList2.get(0)).getLine());
        }
        if (!(nodeList4.get(0) instanceof LinkedList)) {
            nodePExpression.setPosEnd(((TextNode) nodeList4.get(0)).getPosEnd());
            nodePExpression.setLineEnd(((TextNode) nodeList4.get(0)).getLineEnd());
        }
        result.add(nodePExpression);
        return result;
    }
  /**
   * Builds a unary negation of a time literal from two entries, operand then operator.
   */
  ArrayList negatedTimeConstant () 
  {
    // Each topNodes call yields the next entry, rightmost symbol first. So a is the operand and
    // the last call is the operator, and the order of these declarations must match the rule read
    // backward. Only element 0 of each entry is used.
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    // The casts require the entries to hold these node types; any other node raises
    // ClassCastException.
    PTimeLiteral        p_time_literal        = (PTimeLiteral) (a.get (0));
    
            ATimeConstant constant       = new ATimeConstant (p_time_literal);
            constant.setPos (p_time_literal.getPos ());
            constant.setLine (p_time_literal.getLine ());
            constant.setPosEnd (p_time_literal.getPosEnd ());
            constant.setLineEnd (p_time_literal.getLineEnd ());
            
      AConstantExpression expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      // The span is first copied from the operand so the node has a full span even when widening
      // is skipped. For example, an operator at column 10 and a time literal at 11..20 give 11..20
      // here, then 10..20 after widening.
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      // An entry that is a list has no single position, so for it the end copied from the operand
      // node is kept.
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of an enumerated value from four entries: value identifier, separator,
   * type reference, operator.
   */
  ArrayList negatedEnumeratedValue () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          // The discarded entry is the separator between the type
                                          // reference and the value identifier.
                                          topNodes ();
                                          ArrayList c        = topNodes ();
                                          ArrayList stack = topNodes ();

    PTypeReference  typeReference = (PTypeReference) (c.get (0));
    TTkIdentifier       valueIdentifier        = (TTkIdentifier) (a.get (0));
              
              
      AEnumeratedValueRef ref            = new AEnumeratedValueRef (typeReference, valueIdentifier);
      // The reference runs from the start of the type reference to the end of the value
      // identifier, so it covers both parts.
      ref.setPos (typeReference.getPos ());
      ref.setLine (typeReference.getLine ());
      ref.setPosEnd (valueIdentifier.getPosEnd ());
      ref.setLineEnd (valueIdentifier.getLineEnd ());
      
      AEnumeratedValueRefExpression expression     = new AEnumeratedValueRefExpression (ref);
      expression.setPos (ref.getPos ());
      expression.setLine (ref.getLine ());
      expression.setPosEnd (ref.getPosEnd ());
      expression.setLineEnd (ref.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of a plain variable identifier from two entries.
   */
  ArrayList negatedVariableIdentifier () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    TTkIdentifier
        p_variable_identifier        = (TTkIdentifier) (a.get (0));
    
      // The reference is built from the identifier alone; its other two parts are passed as null.
      AVariableReference reference     = new AVariableReference(p_variable_identifier,
                                      null,
                                      null);
      reference.setPos (p_variable_identifier.getPos ());
    reference.setLine (p_variable_identifier.getLine ());
    reference.setPosEnd (p_variable_identifier.getPosEnd ());
    reference.setLineEnd (p_variable_identifier.getLineEnd ());
    
      AVariableExpression expression    = new AVariableExpression (reference);
      expression.setPos (reference.getPos ());
      expression.setLine (reference.getLine ());
      expression.setPosEnd (reference.getPosEnd ());
      expression.setLineEnd (reference.getLineEnd ());
          
          
      PExpression         real_expression     = new AUnaryNegateExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * The operand is already a variable reference node, so it is wrapped directly without building
   * an AVariableReference.
   */
  ArrayList negatedVariableReference () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    PVariableReference
        p_variable_reference        = (PVariableReference) (a.get (0));
    
      AVariableExpression expression    = new AVariableExpression (p_variable_reference);
      expression.setPos (p_variable_reference.getPos ());
      expression.setLine (p_variable_reference.getLine ());
      expression.setPosEnd (p_variable_reference.getPosEnd ());
      expression.setLineEnd (p_variable_reference.getLineEnd ());
          
          
      PExpression        real_expression  = new AUnaryNegateExpression (expression);

      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a unary negation of a bracketed expression from four entries: closing token,
   * expression, opening token, operator.
   */
  ArrayList negatedExpression () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          // The discarded entry is the opening token. The operand
                                          // in b keeps its own span, so only the negation node
                                          // covers the brackets.
                                          topNodes ();
                                          ArrayList stack = topNodes ();

    PExpression             expression        = (PExpression) (b.get (0));
    
      
      PExpression         full_expression = new AUnaryNegateExpression (expression);

      full_expression.setPos (expression.getPos ());
      full_expression.setLine (expression.getLine ());
      full_expression.setPosEnd (expression.getPosEnd ());
      full_expression.setLineEnd (expression.getLineEnd ());
      

      // widen the span from the operator token to the closing token
      if (!(stack.get (0) instanceof LinkedList)) {full_expression.setPos (((TextNode) stack.get (0)).getPos ());
        full_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {full_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        full_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (full_expression);    
      
    return nodeList;
  }

  /**
   * Builds a unary negation of a function call from five entries: closing token, argument list,
   * opening token, function name, operator.
   */
  ArrayList negatedFunctionCall () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          // The discarded entry lies between the function name and
                                          // the argument list.
                                          topNodes ();
                                          ArrayList c        = topNodes ();
                                          ArrayList stack = topNodes ();

    LinkedList       actual = null;     
    
    // The function reference spans only the name token.
    TTkIdentifier    function_name = (TTkIdentifier) (c.get (0));      AFunctionRef     functionRef   = new AFunctionRef (function_name);
      functionRef.setPos (function_name.getPos ());
      functionRef.setLine (function_name.getLine ());
      functionRef.setPosEnd (function_name.getPosEnd ());
      functionRef.setLineEnd (function_name.getLineEnd ());
      
    Object           assign_op   = null;
    
    // The argument list is taken as one object. When b.get(0) is null, no arguments are passed,
    // actual stays null, and the call node gets no end position from its arguments.
    LinkedList       actualArgumentList1 = (LinkedList) b.get (0);
    if (actualArgumentList1!=null)
    {
      // actual is still null at this point, so the list from b becomes the call's argument list
      // itself rather than a copy of it.
      if (actual==null) actual = actualArgumentList1;
      else actual.addAll (actualArgumentList1);
    }
    
    AFunctionExpression expr         = new AFunctionExpression (functionRef,
                                            actual);
    // The call starts at the function name. Its end comes only from the last argument, if there is
    // one.
    expr.setPos (functionRef.getPos ());
    expr.setLine (functionRef.getLine ());
    // the call ends with its last argument, if there is one
    if (actual!=null && actual.size ()>0) expr.setPosEnd (((TextNode) actual.get (actual.size ()-1)).getPosEnd ());
    if (actual!=null && actual.size ()>0) expr.setLineEnd (((TextNode) actual.get (actual.size ()-1)).getLineEnd ());
    
    // After a call with no arguments, this copies whatever end the call node holds. The closing
    // token below then sets the end of the negation node only.
    PExpression         full_expression = new AUnaryNegateExpression (expr);
    full_expression.setPos (expr.getPos ());
      full_expression.setLine (expr.getLine ());
      full_expression.setPosEnd (expr.getPosEnd ());
      full_expression.setLineEnd (expr.getLineEnd ());
      
      // widen the span from the operator token to the closing token
      if (!(stack.get (0) instanceof LinkedList)) {full_expression.setPos (((TextNode) stack.get (0)).getPos ());
        full_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {full_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        full_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (full_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a boolean literal from two entries, operand then operator.
   */
  ArrayList notBooleanConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    PBoolLiteral p_bool_literal      = (PBoolLiteral) (a.get (0));
      
      ABooleanConstant         constant       = new ABooleanConstant (p_bool_literal);
      constant.setPos (p_bool_literal.getPos ());
      constant.setLine (p_bool_literal.getLine ());
      constant.setPosEnd (p_bool_literal.getPosEnd ());
      constant.setLineEnd (p_bool_literal.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression         real_expression     = new ANotExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a string constant made from a single-byte character token, using two entries.
   */
  ArrayList notStringConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList stack = topNodes ();

    // The token itself becomes the constant, with its span copied unchanged.
    TTkSingleByteCharacter ttkSingleByteCharacter      = (TTkSingleByteCharacter) (a.get (0));
                      
      AStringConstant           constant       = new AStringConstant (ttkSingleByteCharacter);
      constant.setPos (ttkSingleByteCharacter.getPos ());
      constant.setLine (ttkSingleByteCharacter.getLine ());
      constant.setPosEnd (ttkSingleByteCharacter.getPosEnd ());
      constant.setLineEnd (ttkSingleByteCharacter.getLineEnd ());

      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression         real_expression     = new ANotExpression (expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of an integer written with a plus sign, using three entries: integer, plus,
   * operator.
   */
  ArrayList notPlusIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          // The middle entry is the plus sign. It is dropped and
                                          // the literal gets no sign, so NOT +5 and NOT 5 give the
                                          // same tree apart from the span start.
                                          topNodes ();
                                          ArrayList stack = topNodes ();

    TTkInteger tTkInteger        = (TTkInteger) (a.get (0));
    // Only the integer token goes into the literal; all sign parts are null.
    ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, null, null,
                                                  tTkInteger);
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      // The cast only changes the static type; AConstantExpression is passed unchanged.
      PExpression         real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(stack.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) stack.get (0)).getPos ());
        real_expression.setLine (((TextNode) stack.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of a negative integer constant from three entries: integer, minus, NOT operator.
   */
  ArrayList notMinusIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();
                                          ArrayList c        = topNodes ();

    // b is the minus token between NOT and the integer. It is stored inside the literal, so the
    // constant itself is negative and NOT applies to the signed value.
    TTkMinus   ttkMinus         = (TTkMinus) (b.get (0));
    TTkInteger tTkInteger          = (TTkInteger) (a.get (0));
  ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, ttkMinus, null,
                                                  (TTkInteger)tTkInteger);
      // The literal's span starts at the integer, so the minus token lies outside it. Only the NOT
      // node is widened back to the operator.
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression(constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression                real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
      
      // widen the span from the operator token to the operand token
      if (!(c.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) c.get (0)).getPos ());
        real_expression.setLine (((TextNode) c.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

  /**
   * Builds a NOT of an integer with no sign token, using two entries; b is the operator.
   */
  ArrayList notIntegerConstant () 
  {
    ArrayList nodeList = new ArrayList ();ArrayList a        = topNodes ();
                                          ArrayList b        = topNodes ();

    TTkInteger tTkInteger        = (TTkInteger) (a.get (0));
  ASignedNumericLiteral    signedNumericLiteral       = new ASignedNumericLiteral (null, null, null,
                                                  tTkInteger);
      signedNumericLiteral.setPos (tTkInteger.getPos ());
      signedNumericLiteral.setLine (tTkInteger.getLine ());
      signedNumericLiteral.setPosEnd (tTkInteger.getPosEnd ());
      signedNumericLiteral.setLineEnd (tTkInteger.getLineEnd ());
            
      ANumericConstant          constant       = new ANumericConstant (signedNumericLiteral);
      constant.setPos (signedNumericLiteral.getPos ());
      constant.setLine (signedNumericLiteral.getLine ());
      constant.setPosEnd (signedNumericLiteral.getPosEnd ());
      constant.setLineEnd (signedNumericLiteral.getLineEnd ());
            
      AConstantExpression       expression     = new AConstantExpression (constant);
      expression.setPos (constant.getPos ());
      expression.setLine (constant.getLine ());
      expression.setPosEnd (constant.getPosEnd ());
      expression.setLineEnd (constant.getLineEnd ());
          
      PExpression               real_expression     = new ANotExpression ((PExpression)expression);
          
      real_expression.setPos (expression.getPos ());
      real_expression.setLine (expression.getLine ());
      real_expression.setPosEnd (expression.getPosEnd ());
      real_expression.setLineEnd (expression.getLineEnd ());
       
      // widen the span from the operator token to the operand token
      if (!(b.get (0) instanceof LinkedList)) {real_expression.setPos (((TextNode) b.get (0)).getPos ());
        real_expression.setLine (((TextNode) b.get (0)).getLine ());}
      if (!(a.get (0) instanceof LinkedList)) {real_expression.setPosEnd (((TextNode) a.get (0)).getPosEnd ());
        real_expression.setLineEnd (((TextNode) a.get (0)).getLineEnd ());}
      nodeList.add (real_expression);

    return nodeList;
  }

    /**
     * Builds a NOT expression over a qualified signed integer constant.
     */
    ArrayList notSignedIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        // The first call yields the literal token, and the second yields the element taken as the
        // expression's start. Swapping the two calls would cast the wrong element and fail.
        ArrayList nodeList = topNodes();
        // Only the start position and line of this element are used; nothing from it enters the
        // tree.
        ArrayList nodeList1 = topNodes();
        // This requires a non-empty list whose first element is a TTkQualifiedSignedInteger.
        // Otherwise get throws IndexOutOfBoundsException or the cast throws ClassCastException.
        TTkQualifiedSignedInteger p1 = (TTkQualifiedSignedInteger) nodeList.get(0);
        // The token fills the first slot, and the remaining slots stay null.
        ASignedNumericLiteral p2 = new ASignedNumericLiteral(p1, null, null, null);
        // Each wrapper copies its child's start and end, so every level shares the token's span
        // until the NOT node is widened below.
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        // The NOT node is typed as PExpression, so only the generic setters are used on it from
        // here on.
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // If the element is a TextNode, the expression's start moves back to it, so the span
        // covers the NOT keyword as well. If it is a LinkedList, it carries no single position,
        // and the start stays at the literal.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            // The end comes from the literal element, so the expression ends where the literal
            // ends.
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        // The caller receives exactly one node per reduction.
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a binary integer constant.
     */
    ArrayList notBinaryIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkBinaryInteger.
        TTkBinaryInteger p1 = (TTkBinaryInteger) nodeList.get(0);
        // An unqualified binary token goes in the third slot, with the first two null. The
        // qualified variant uses the first slot instead.
        ABinaryNumericLiteral p2 = new ABinaryNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified binary integer constant.
     */
    ArrayList notQualifiedBinaryExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedBinaryInteger.
        TTkQualifiedBinaryInteger p1 = (TTkQualifiedBinaryInteger) nodeList.get(0);
        // A qualified binary token takes the first slot, which is the opposite end from the
        // unqualified form.
        ABinaryNumericLiteral p2 = new ABinaryNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over an octal integer constant.
     */
    ArrayList notOctalIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkOctalInteger.
        TTkOctalInteger p1 = (TTkOctalInteger) nodeList.get(0);
        // An unqualified octal token goes in the third slot, mirroring the binary case.
        AOctalNumericLiteral p2 = new AOctalNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified octal integer constant.
     */
    ArrayList notQualifiedOctalExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedOctalInteger.
        TTkQualifiedOctalInteger p1 = (TTkQualifiedOctalInteger) nodeList.get(0);
        // A qualified octal token takes the first slot.
        AOctalNumericLiteral p2 = new AOctalNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a hex integer constant.
     */
    ArrayList notHexIntegerExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkHexInteger.
        TTkHexInteger p1 = (TTkHexInteger) nodeList.get(0);
        // An unqualified hex token goes in the third slot.
        AHexNumericLiteral p2 = new AHexNumericLiteral(null, null, p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified hex integer constant.
     */
    ArrayList notQualifiedHexExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkQualifiedHexInteger.
        TTkQualifiedHexInteger p1 = (TTkQualifiedHexInteger) nodeList.get(0);
        // A qualified hex token takes the first slot.
        AHexNumericLiteral p2 = new AHexNumericLiteral(p1, null, null);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new ANotExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p5.setPos(((TextNode)nodeList1.get(0)).getPos());
            p5.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p5.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p5.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p5);
        return visited;
    }

    /**
     * Builds a NOT expression over a qualified real literal constant.
     */
    ArrayList notQualifiedRealExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkRealQualifiedLiteral.
        TTkRealQualifiedLiteral p1 = (TTkRealQualifiedLiteral) nodeList.get(0);
        // Real literals get one extra wrapping level, so the NOT node here is p6 rather than p5.
        AQualRealPpToken p2 = new AQualRealPpToken(p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        // Only the first of the six slots is filled, and the rest stay null.
        ARealNumericLiteral p3 = new ARealNumericLiteral(p2, null, null, null, null, null);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        ANumericConstant p4 = new ANumericConstant(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AConstantExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new ANotExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p6.setPos(((TextNode)nodeList1.get(0)).getPos());
            p6.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p6.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p6.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p6);
        return visited;
    }

    /**
     * Builds a NOT expression over an unqualified real literal constant.
     */
    ArrayList notRealExpression()
    {
        ArrayList visited = new ArrayList();
        ArrayList nodeList = topNodes();
        ArrayList nodeList1 = topNodes();
        // This requires the first element to be a TTkRealLiteral.
        TTkRealLiteral p1 = (TTkRealLiteral) nodeList.get(0);
        // An unqualified real token uses ANoqualRealPpToken. Otherwise it follows the same
        // five-level chain as the qualified case.
        ANoqualRealPpToken p2 = new ANoqualRealPpToken(p1);
        p2.setPos(p1.getPos());
        p2.setLine(p1.getLine());
        p2.setPosEnd(p1.getPosEnd());
        p2.setLineEnd(p1.getLineEnd());
        ARealNumericLiteral p3 = new ARealNumericLiteral(p2, null, null, null, null, null);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        ANumericConstant p4 = new ANumericConstant(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AConstantExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new ANotExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start is widened to the preceding TextNode, and kept at the literal when that
        // element is a LinkedList.
        if (!(nodeList1.get(0)  instanceof LinkedList)) {
            p6.setPos(((TextNode)nodeList1.get(0)).getPos());
            p6.setLine(((TextNode)nodeList1.get(0)).getLine());
        }        if (!(nodeList.get(0) instanceof LinkedList)) {
            p6.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            p6.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        visited.add(p6);
        return visited;
    }

    // Each reduction pops the rule's symbols (last symbol first) and wraps the operand in a NOT
    // expression whose span runs from the NOT token to the last symbol.

	ArrayList makeRealNotExpression() {
        ArrayList list = new ArrayList();
        // The literal is popped first because it is the rule's last symbol. Popping in any other
        // order would bind the wrong lists to these names.
        ArrayList literalNodes = topNodes();
        // The middle symbol adds nothing to the tree, but it must still be popped so that the next
        // pop reaches the NOT symbol.
        topNodes();
        ArrayList notNodes = topNodes();
        TTkRealLiteral realLiteral = (TTkRealLiteral) literalNodes.get(0);
        // Every wrapper below copies its child's start and end, so the literal's span reaches the
        // NOT node unchanged before the NOT node is widened.
        ANoqualRealPpToken ppToken = new ANoqualRealPpToken(realLiteral);
        ((ANoqualRealPpToken) ppToken).setPos(realLiteral.getPos());
        ((ANoqualRealPpToken) ppToken).setLine(realLiteral.getLine());
        ((ANoqualRealPpToken) ppToken).setPosEnd(realLiteral.getPosEnd());
        ((ANoqualRealPpToken) ppToken).setLineEnd(realLiteral.getLineEnd());
        // Only the token slot is filled. The other five parts stay null for an unsigned real
        // literal.
        ARealNumericLiteral numericLiteral = new ARealNumericLiteral(ppToken, null, null, null, null,
            null);
        ((ARealNumericLiteral) numericLiteral).setPos(ppToken.getPos());
        ((ARealNumericLiteral) numericLiteral).setLine(ppToken.getLine());
        ((ARealNumericLiteral) numericLiteral).setPosEnd(ppToken.getPosEnd());
        ((ARealNumericLiteral) numericLiteral).setLineEnd(ppToken.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        // An entry that is a LinkedList has no position of its own, so the start copied from the
        // operand is kept. Otherwise the NOT expression starts at the NOT token. For example, if
        // NOT starts at pos 10 and the literal spans 14 to 17, the NOT expression spans 10 to 17.
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        // The end comes from the last popped symbol, which here is the literal itself.
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        // The returned list has exactly one entry, the node that replaces all the popped symbols.
        list.add(notExpression);
        return list;
    }

    /**
     * This is the same as makeRealNotExpression, but the rule has a minus sign between NOT and the
     * literal. The minus is kept in the tree instead of being dropped.
     */
    ArrayList makeNegatedRealNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList minusNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkRealLiteral realLiteral = (TTkRealLiteral) literalNodes.get(0);
        ANoqualRealPpToken ppToken = new ANoqualRealPpToken(realLiteral);
        ((ANoqualRealPpToken) ppToken).setPos(realLiteral.getPos());
        ((ANoqualRealPpToken) ppToken).setLine(realLiteral.getLine());
        ((ANoqualRealPpToken) ppToken).setPosEnd(realLiteral.getPosEnd());
        ((ANoqualRealPpToken) ppToken).setLineEnd(realLiteral.getLineEnd());
        // The minus token goes into the third slot of ARealNumericLiteral. All other optional
        // parts stay null.
        TTkMinus minus = (TTkMinus) minusNodes.get(0);
        ARealNumericLiteral numericLiteral = new ARealNumericLiteral(ppToken, null, minus, null, null, null);
        ((ARealNumericLiteral) numericLiteral).setPos(ppToken.getPos());
        ((ARealNumericLiteral) numericLiteral).setLine(ppToken.getLine());
        ((ARealNumericLiteral) numericLiteral).setPosEnd(ppToken.getPosEnd());
        ((ARealNumericLiteral) numericLiteral).setLineEnd(ppToken.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The fixed literal rule has only two symbols, NOT and the literal, so there are just two pops
     * and nothing is dropped.
     */
    ArrayList makeFixedNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkFixedQualifiedLiteral fixedLiteral = (TTkFixedQualifiedLiteral) literalNodes.get(0);
        // Unlike the real case, the literal token goes straight into AFixedNumericLiteral with no
        // intermediate token node.
        AFixedNumericLiteral numericLiteral = new AFixedNumericLiteral(fixedLiteral, null, null, null, null);
        ((AFixedNumericLiteral) numericLiteral).setPos(fixedLiteral.getPos());
        ((AFixedNumericLiteral) numericLiteral).setLine(fixedLiteral.getLine());
        ((AFixedNumericLiteral) numericLiteral).setPosEnd(fixedLiteral.getPosEnd());
        ((AFixedNumericLiteral) numericLiteral).setLineEnd(fixedLiteral.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, minus, fixed literal, popped in reverse.
     */
    ArrayList makeNegatedFixedNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList minusNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkFixedQualifiedLiteral fixedLiteral = (TTkFixedQualifiedLiteral) literalNodes.get(0);
        TTkMinus minus = (TTkMinus) minusNodes.get(0);
        // The minus fills the third slot. The span below is taken from the literal token alone, so
        // it does not cover the minus.
        AFixedNumericLiteral numericLiteral = new AFixedNumericLiteral(fixedLiteral, null, minus, null, null);
        ((AFixedNumericLiteral) numericLiteral).setPos(fixedLiteral.getPos());
        ((AFixedNumericLiteral) numericLiteral).setLine(fixedLiteral.getLine());
        ((AFixedNumericLiteral) numericLiteral).setPosEnd(fixedLiteral.getPosEnd());
        ((AFixedNumericLiteral) numericLiteral).setLineEnd(fixedLiteral.getLineEnd());
        ANumericConstant constant = new ANumericConstant(numericLiteral);
        ((ANumericConstant) constant).setPos(numericLiteral.getPos());
        ((ANumericConstant) constant).setLine(numericLiteral.getLine());
        ((ANumericConstant) constant).setPosEnd(numericLiteral.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(numericLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The time literal arrives as an already built PTimeLiteral, so only the constant and
     * expression wrappers are added here.
     */
    ArrayList makeTimeNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList literalNodes = topNodes();
        ArrayList notNodes = topNodes();
        PTimeLiteral timeLiteral = (PTimeLiteral) literalNodes.get(0);
        ATimeConstant constant = new ATimeConstant(timeLiteral);
        ((ATimeConstant) constant).setPos(timeLiteral.getPos());
        ((ATimeConstant) constant).setLine(timeLiteral.getLine());
        ((ATimeConstant) constant).setPosEnd(timeLiteral.getPosEnd());
        ((ATimeConstant) constant).setLineEnd(timeLiteral.getLineEnd());
        AConstantExpression constantExpression = new AConstantExpression(constant);
        ((AConstantExpression) constantExpression).setPos(constant.getPos());
        ((AConstantExpression) constantExpression).setLine(constant.getLine());
        ((AConstantExpression) constantExpression).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) constantExpression).setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(constantExpression);
        ((ANotExpression) notExpression).setPos(constantExpression.getPos());
        ((ANotExpression) notExpression).setLine(constantExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(constantExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(constantExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(literalNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) literalNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) literalNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, type, a separating symbol, identifier. The four pops run in reverse of that
     * order.
     */
    ArrayList makeEnumeratedValueNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList identifierNodes = topNodes();
        // The symbol between type and identifier is discarded, but it must still be popped to
        // reach the type.
        topNodes();
        ArrayList typeNodes = topNodes();
        ArrayList notNodes = topNodes();
        PTypeReference typeReference = (PTypeReference) typeNodes.get(0);
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        // The value reference spans from the start of the type to the end of the identifier. That
        // covers both parts and the symbol between them.
        AEnumeratedValueRef valueRef = new AEnumeratedValueRef(typeReference, identifier);
        ((AEnumeratedValueRef) valueRef).setPos(typeReference.getPos());
        ((AEnumeratedValueRef) valueRef).setLine(typeReference.getLine());
        ((AEnumeratedValueRef) valueRef).setPosEnd(identifier.getPosEnd());
        ((AEnumeratedValueRef) valueRef).setLineEnd(identifier.getLineEnd());
        AEnumeratedValueRefExpression refExpression = new AEnumeratedValueRefExpression(valueRef);
        ((AEnumeratedValueRefExpression) refExpression).setPos(valueRef.getPos());
        ((AEnumeratedValueRefExpression) refExpression).setLine(valueRef.getLine());
        ((AEnumeratedValueRefExpression) refExpression).setPosEnd(valueRef.getPosEnd());
        ((AEnumeratedValueRefExpression) refExpression).setLineEnd(valueRef.getLineEnd());
        PExpression notExpression = new ANotExpression(refExpression);
        ((ANotExpression) notExpression).setPos(refExpression.getPos());
        ((ANotExpression) notExpression).setLine(refExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(refExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(refExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) identifierNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) identifierNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * A bare identifier becomes a variable reference whose other two parts are null.
     * makeVariableNotExpression handles an operand that is already a reference.
     */
    ArrayList makeVariableNameNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList identifierNodes = topNodes();
        ArrayList notNodes = topNodes();
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        AVariableReference variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference) variableReference).setPos(identifier.getPos());
        ((AVariableReference) variableReference).setLine(identifier.getLine());
        ((AVariableReference) variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference) variableReference).setLineEnd(identifier.getLineEnd());
        AVariableExpression variableExpression = new AVariableExpression(variableReference);
        ((AVariableExpression) variableExpression).setPos(variableReference.getPos());
        ((AVariableExpression) variableExpression).setLine(variableReference.getLine());
        ((AVariableExpression) variableExpression).setPosEnd(variableReference.getPosEnd());
        ((AVariableExpression) variableExpression).setLineEnd(variableReference.getLineEnd());
        PExpression notExpression = new ANotExpression(variableExpression);
        ((ANotExpression) notExpression).setPos(variableExpression.getPos());
        ((ANotExpression) notExpression).setLine(variableExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(variableExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(variableExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) identifierNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) identifierNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The operand arrives as a built PVariableReference, so its span is used as it stands.
     */
    ArrayList makeVariableNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList referenceNodes = topNodes();
        ArrayList notNodes = topNodes();
        PVariableReference variableReference = (PVariableReference) referenceNodes.get(0);
        AVariableExpression variableExpression = new AVariableExpression(variableReference);
        ((AVariableExpression) variableExpression).setPos(variableReference.getPos());
        ((AVariableExpression) variableExpression).setLine(variableReference.getLine());
        ((AVariableExpression) variableExpression).setPosEnd(variableReference.getPosEnd());
        ((AVariableExpression) variableExpression).setLineEnd(variableReference.getLineEnd());
        PExpression notExpression = new ANotExpression(variableExpression);
        ((ANotExpression) notExpression).setPos(variableExpression.getPos());
        ((ANotExpression) notExpression).setLine(variableExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(variableExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(variableExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(referenceNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) referenceNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) referenceNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, an opening symbol, an expression, a closing symbol.
     */
    ArrayList makeNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList closingNodes = topNodes();
        ArrayList operandNodes = topNodes();
        // The opening symbol is popped and dropped. Its position is not needed, because the start
        // comes from NOT.
        topNodes();
        ArrayList notNodes = topNodes();
        PExpression operand = (PExpression) operandNodes.get(0);
        PExpression notExpression = new ANotExpression(operand);
        ((ANotExpression) notExpression).setPos(operand.getPos());
        ((ANotExpression) notExpression).setLine(operand.getLine());
        ((ANotExpression) notExpression).setPosEnd(operand.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(operand.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        // Ending at the closing symbol makes the NOT span cover that symbol, which the operand's
        // own span does not.
        if (!(closingNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * The rule is NOT, identifier, an opening symbol, the parameter entry, a closing symbol. The
     * five pops run in reverse of that order.
     */
    ArrayList makeFunctionCallNotExpression() {
        ArrayList list = new ArrayList();
        ArrayList closingNodes = topNodes();
        ArrayList parameterNodes = topNodes();
        topNodes();
        ArrayList identifierNodes = topNodes();
        ArrayList notNodes = topNodes();
        // This starts as null, so a call with no parameters passes null to AFunctionExpression,
        // not an empty list.
        LinkedList parameters = null;
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        AFunctionRef functionRef = new AFunctionRef(identifier);
        ((AFunctionRef) functionRef).setPos(identifier.getPos());
        ((AFunctionRef) functionRef).setLine(identifier.getLine());
        ((AFunctionRef) functionRef).setPosEnd(identifier.getPosEnd());
        ((AFunctionRef) functionRef).setLineEnd(identifier.getLineEnd());
        // The parameter entry is either a LinkedList or null, and null means the call has no
        // parameters.
        LinkedList poppedParameters = (LinkedList) parameterNodes.get(0);
        if (poppedParameters != null) {
            // parameters is always null at this point, so the popped list object itself is adopted
            // rather than merged into another.
            if (parameters == null) {
                parameters = poppedParameters;
            } else {
                parameters.addAll(poppedParameters);
            }
        }
        // Only the start is set here for a call without parameters. The NOT expression still gets
        // its end from the closing symbol below when that entry is a TextNode.
        AFunctionExpression functionExpression = new AFunctionExpression(functionRef, parameters);
        ((AFunctionExpression) functionExpression).setPos(functionRef.getPos());
        ((AFunctionExpression) functionExpression).setLine(functionRef.getLine());
        // the call ends where its last parameter ends
        if (parameters != null && parameters.size() > 0) {
            ((AFunctionExpression) functionExpression).setPosEnd(((TextNode) parameters.get(parameters.size() - 1)).getPosEnd());
            ((AFunctionExpression) functionExpression).setLineEnd(((TextNode) parameters.get(parameters.size() - 1)).getLineEnd());
        }
        PExpression notExpression = new ANotExpression(functionExpression);
        ((ANotExpression) notExpression).setPos(functionExpression.getPos());
        ((ANotExpression) notExpression).setLine(functionExpression.getLine());
        ((ANotExpression) notExpression).setPosEnd(functionExpression.getPosEnd());
        ((ANotExpression) notExpression).setLineEnd(functionExpression.getLineEnd());
        if (!(notNodes.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode) notNodes.get(0)).getPos());
            notExpression.setLine(((TextNode) notNodes.get(0)).getLine());
        }
        if (!(closingNodes.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
        }
        list.add(notExpression);
        return list;
    }

    /**
     * This wraps a single popped assignment into a parameter list. The result holds either null,
     * when the assignment is null, or a new one-element LinkedList. This matches the
     * LinkedList-or-null entry that makeFunctionCallNotExpression checks for.
     */
    ArrayList collectParamAssignments() {
        ArrayList list = new ArrayList();
        ArrayList assignmentNodes = topNodes();
        LinkedList assignments = null;
        PParamAssignment assignment = (PParamAssignment) assignmentNodes.get(0);
        if (assignment != null) {
            if (assignments == null) {
                // assignments is always null here, so every call builds a fresh list.
                assignments = new LinkedList();
            }
            assignments.add(assignment);
        }
        // A null is added as is, so the returned list always has exactly one entry.
        list.add(assignments);
        return list;
    }
  
  @SuppressWarnings("rawtypes")
  ArrayList collectParamAssignments2()
  {
    // The first topNodes() value is read as the new assignment and the third as the list built so
    // far. The second is discarded, so the calls must stay in this order.
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll1 = (LinkedList)ot3[0];
    LinkedList llResult = null;
    PParamAssignment nd = (PParamAssignment)ot1[0];
    // llResult is always null here, so the earlier list object is reused and extended in place,
    // not copied. For example, [a, b] plus c gives the same list object holding [a, b, c].
    if (ll1 != null) {
      if (llResult == null) {
        llResult = ll1;
      } else {
        llResult.addAll(ll1);
      }
    }

    // A null assignment leaves the list unchanged. If both values are null the result is null, not
    // an empty list.
    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
        
    list.add(result[0]);
    return list;    
  }

  
  
    // Takes no values and sets no position, so the node's span is unset.
    ArrayList emptyExpressionParam()
        {
          ArrayList list = new ArrayList();
          
          Object[] result = new Object[1];
          
          PParamAssignment nd = new AExpressionParamAssignment(null);
          result[0] = nd;
          
          list.add(result[0]);
          return list;    
        }
  
    
    
  ArrayList expressionParam()
      {
        ArrayList list = new ArrayList();
        
        Object[] ot1 = new Object[1];
        ArrayList ott1 = topNodes();
        ot1[0] = ott1.get(0);
        
        Object[] result = new Object[1];
        PParamAssignment nd = new AExpressionParamAssignment((PExpression)ot1[0]);
        ((AExpressionParamAssignment)nd).setPos((((PExpression)ot1[0])).getPos());
        ((AExpressionParamAssignment)nd).setLine((((PExpression)ot1[0])).getLine());
        ((AExpressionParamAssignment)nd).setPosEnd((((PExpression)ot1[0])).getPosEnd());
        ((AExpressionParamAssignment)nd).setLineEnd((((PExpression)ot1[0])).getLineEnd());
        
         // This repeats the span copy through TextNode, and only when the value is a single node
         // rather than a list.
         if (!(ot1[0] instanceof LinkedList ))
       {
         nd.setPos(((TextNode) ot1[0]).getPos());
       nd.setLine(((TextNode )ot1[0]).getLine());
       } 
        if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
       nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
        
        result[0] = nd;
        
        list.add(result[0]);
        return list;    
      }
  
  

  // Rule values arrive as: first the expression, second discarded, third the parameter name. The
  // span runs from the name's start to the expression's end.
  ArrayList inputParam()
    {
      ArrayList list = new ArrayList();
      
      Object ot1[] = new Object[1];
      ArrayList ott1 = topNodes();
      ot1[0] = ott1.get(0);
      
      topNodes();
      
      Object ot3[] = new Object[1];
      ArrayList ott3 = topNodes();
      ot3[0] = ott3.get(0);
      
      Object result[] = new Object[1];
      
      AParamVariableReference ad =  new AParamVariableReference((TTkIdentifier)ot3[0]);
      ad.setPos(((TTkIdentifier)ot3[0]).getPos());
      ad.setLine(((TTkIdentifier)ot3[0]).getLine());
      ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
      ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
      PParamAssignment nd = new AInputParamAssignment(
                                     ad,
                                      (PExpression)ot1[0]);     
                                
      ((AInputParamAssignment)nd).setPos(ad.getPos());
      ((AInputParamAssignment)nd).setLine(ad.getLine());
      ((AInputParamAssignment)nd).setPosEnd(((PExpression)ot1[0]).getPosEnd());
      ((AInputParamAssignment)nd).setLineEnd((((PExpression)ot1[0])).getLineEnd());
      
      if (!(ot3[0] instanceof LinkedList ))
      {
        nd.setPos(((TextNode )ot3[0]).getPos());
        nd.setLine(((TextNode )ot3[0]).getLine());
      }
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
        nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
      
      result[0] = nd;
      
      list.add(result[0]);
      return list;    
    }

  
  // Same layout as inputParam, but the first value is a bare identifier wrapped as a variable
  // reference with null extra children.
  ArrayList outputParam()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad =  new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    AVariableReference ad2 = new AVariableReference((TTkIdentifier)ot1[0],null,null);
    ad2.setPos(((TTkIdentifier)ot1[0]).getPos());
    ad2.setLine(((TTkIdentifier)ot1[0]).getLine());
    ad2.setPosEnd(((TTkIdentifier)ot1[0]).getPosEnd());
    ad2.setLineEnd(((TTkIdentifier)ot1[0]).getLineEnd());
    PParamAssignment nd =      
        new AOutputParamAssignment(
          ad, ad2);   
    
    ((AOutputParamAssignment)nd).setPos(ad.getPos());
    ((AOutputParamAssignment)nd).setLine(ad.getLine());
    ((AOutputParamAssignment)nd).setPosEnd(ad2.getPosEnd());
    ((AOutputParamAssignment)nd).setLineEnd(ad2.getLineEnd());
    
    if (!(ot3[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot3[0]).getPos());
      nd.setLine(((TextNode )ot3[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Differs from outputParam only in that the first value is already a variable reference and is
  // used as is.
  ArrayList outputParamRef()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad =       new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    PParamAssignment nd =      new AOutputParamAssignment(
          ad, 
          (PVariableReference)ot1[0]);   
    ((AOutputParamAssignment)nd).setPos(ad.getPos());
    ((AOutputParamAssignment)nd).setLine(ad.getLine());
    ((AOutputParamAssignment)nd).setPosEnd(((PVariableReference)ot1[0]).getPosEnd());
    ((AOutputParamAssignment)nd).setLineEnd((((PVariableReference)ot1[0])).getLineEnd());
    
    if (!(ot3[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot3[0]).getPos());
      nd.setLine(((TextNode )ot3[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Takes four values. The start position is first taken from the name (third value), then
  // overwritten from the fourth value, so the span begins at the fourth value.
  ArrayList invertedOutputParam()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);
    
    Object ot4[] = new Object[1];
    ArrayList ott4 = topNodes();
    ot4[0] = ott4.get(0);
    
    
    Object result[] = new Object[1];
    
    
    AParamVariableReference ad =       new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
    AVariableReference ad2 = new AVariableReference((TTkIdentifier)ot1[0],null,null);
    ad2.setPos(((TTkIdentifier)ot1[0]).getPos());
    ad2.setLine(((TTkIdentifier)ot1[0]).getLine());
    ad2.setPosEnd(((TTkIdentifier)ot1[0]).getPosEnd());
    ad2.setLineEnd(((TTkIdentifier)ot1[0]).getLineEnd());         
         
    PParamAssignment nd =        new AInvertedOutputParamAssignment(
          ad,
          ad2);     
    
    ((AInvertedOutputParamAssignment)nd).setPos(ad.getPos());
    ((AInvertedOutputParamAssignment)nd).setLine(ad.getLine());
    ((AInvertedOutputParamAssignment)nd).setPosEnd(ad2.getPosEnd());
    ((AInvertedOutputParamAssignment)nd).setLineEnd(ad2.getLineEnd());
    
    // The fourth value is cast to TextNode here, so it must be a single node whenever it is not a
    // list.
    if (!(ot4[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot4[0]).getPos());
      nd.setLine(((TextNode )ot4[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  // Like invertedOutputParam, but the first value is already a variable reference.
  ArrayList invertedOutputParamRef()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    
    topNodes();
    
    Object ot3[] = new Object[1];
    ArrayList ott3 = topNodes();
    ot3[0] = ott3.get(0);    



    Object ot4[] = new Object[1];
    ArrayList ott4 = topNodes();
    ot4[0] = ott4.get(0);        
    
    Object result[] = new Object[1];
    
    AParamVariableReference ad = new AParamVariableReference((TTkIdentifier)ot3[0]);
    ad.setPos(((TTkIdentifier)ot3[0]).getPos());
    ad.setLine(((TTkIdentifier)ot3[0]).getLine());
    ad.setPosEnd(((TTkIdentifier)ot3[0]).getPosEnd());
    ad.setLineEnd(((TTkIdentifier)ot3[0]).getLineEnd());
         
    PParamAssignment nd =      new AInvertedOutputParamAssignment(
          ad,
          (PVariableReference)ot1[0]);      
          
    ((AInvertedOutputParamAssignment)nd).setPos(ad.getPos());
    ((AInvertedOutputParamAssignment)nd).setLine(ad.getLine());
    ((AInvertedOutputParamAssignment)nd).setPosEnd(((PVariableReference)ot1[0]).getPosEnd());
    ((AInvertedOutputParamAssignment)nd).setLineEnd((((PVariableReference)ot1[0])).getLineEnd());
    
    if (!(ot4[0] instanceof LinkedList ))
    {
      nd.setPos(((TextNode )ot4[0]).getPos());
      nd.setLine(((TextNode )ot4[0]).getLine());
    }
    if (!(ot1[0] instanceof LinkedList ))
    {
      nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
      nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
    }
    
    result[0] = nd;
    
    list.add(result[0]);
    return list;    
  }

  
  ArrayList expressionList()
  {
      ArrayList list = new ArrayList();      
      
      Object ot1[] = new Object[1];
      ArrayList ott1 = topNodes();
      ot1[0] = ott1.get(0);
      
      Object result[] = new Object[1];
      
      // The expression is passed through unchanged. The position calls only write its own values
      // back onto it.
      PExpression nd = (PExpression)ot1[0];
     
      
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPos(((TextNode )ot1[0]).getPos());
        nd.setLine(((TextNode )ot1[0]).getLine());
      }
      if (!(ot1[0] instanceof LinkedList ))
      {
        nd.setPosEnd(((TextNode )ot1[0]).getPosEnd());
        nd.setLineEnd(((TextNode )ot1[0]).getLineEnd());
      }
      
      result[0] = nd;  
      
      list.add(result[0]); 
      return list;
  }
  
  
  // Starts a new list from one block. A null block yields a null list, not an empty one.
  ArrayList typeBlockList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PTypeBlock nd = (PTypeBlock) ot1[0]; 

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    list.add(result[0]);
    return list;
  }
  
  // The first value is the new block and the second the list so far. The block is appended to that
  // same list object, at its end.
  ArrayList appendTypeBlocks()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PTypeBlock nd = (PTypeBlock) ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }  
  
  
  
  // Same rules as typeBlockList, for type declarations.
  ArrayList typeDeclList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PTypeDecl nd = (PTypeDecl)ot1[0]; 
    

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;

    list.add(result[0]);

    return list;    
  }

  // Same rules as appendTypeBlocks: the declaration is appended in place to the list from the
  // second value.
  ArrayList appendTypeDecls()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PTypeDecl nd = (PTypeDecl)ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }
  
  
  // Same rules as typeBlockList, for struct elements.
  ArrayList structElementList()
  {
    ArrayList list = new ArrayList();
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList llResult = null;
    PStructElementDeclaration nd = (PStructElementDeclaration)ot1[0]; 
    
    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;

    list.add(result[0]);

    return list;    
  }

  // Same rules as appendTypeBlocks: the element is appended in place to the list from the second
  // value.
  ArrayList appendStructElements()
  {
    ArrayList list = new ArrayList();
    
    
    Object ot1[] = new Object[1];
    ArrayList ott1 = topNodes();
    ot1[0] = ott1.get(0);
    
    Object ot2[] = new Object[1];
    ArrayList ott2 = topNodes();
    ot2[0] = ott2.get(0);
    
    Object result[] = new Object[1]; 
    
    LinkedList ll2 = (LinkedList) ot2[0];
    LinkedList llResult = null;
    PStructElementDeclaration nd = (PStructElementDeclaration)ot1[0];
    if (ll2 != null) {
      if (llResult == null) {
        llResult = ll2;
      } else {
        llResult.addAll(ll2);
      }
    }

    if (nd != null) {
      if (llResult == null) {
        llResult = new LinkedList();
      }
      llResult.add(nd);
    }
    result[0] = llResult;
    
    list.add(result[0]);
    
    return list;    
  }
  

  
  // Stream layout, all big-endian ints: set count, then for each set a node number, an item count
  // and that many items. For example 1, 7, 2, 4, 9 registers set {4, 9} for node 7. A count of
  // zero or less reads no sets, and a negative item count throws when the array is created.
  private static void readTokenSets(DataInputStream in) throws IOException
  {
    int ts_nodeNr;
    int ts_tokenSetItems;
    int ts_index;
    int[] ts_rep;
    int ts_nrTokenSets = in.readInt();
    for(int ts_i=0; ts_i<ts_nrTokenSets; ts_i++)
    {
      ts_nodeNr = in.readInt();
      ts_tokenSetItems = in.readInt();
      ts_rep = new int[ts_tokenSetItems];
      for(int ts_j=0; ts_j<ts_tokenSetItems; ts_j++)
      {
        ts_index =  in.readInt();
        ts_rep[ts_j] = ts_index;
      }
      ErrorRecovery.addTokenSet(ts_nodeNr,ts_rep);
    }
  }
  
  // Mutates the given aspect and returns the same object. Its element list is replaced by a new
  // one holding a single unrecognised element.
  private PAspect unrecognisedAspect(AAspect aspect)
  { 
    AUnrecognisedElem dummyUnrecognisedElem = new AUnrecognisedElem();
    LinkedList dummyElemList = new LinkedList();
    dummyElemList.add(dummyUnrecognisedElem);
    aspect.setElem(dummyElemList);
    return aspect;
  } 
  
  
  // Only peeks, so the comment token is not consumed and the caller must still advance the lexer.
  private void collectComment() 
      throws LexerException, IOException
      {
        // add the comments to a holding ArrayList
        
        // Convert Lexer Component Tokens into Node Tokens.
        int tidx = tokenIndex(lexer.peek());
        
        // -2 is the case index of a comment token
        if (tidx == -2)
        {
          TTkComment tkc = (TTkComment)lexer.peek();
          // The comment text is stored wrapped in an identifier token, and the source span is
          // copied from the comment token.
          TTkIdentifier tid = new TTkIdentifier(tkc.getText());
          AComment xml = new AComment();
          xml.setText(tid);
          xml.setPos(tkc.getPos());
          xml.setPosEnd(tkc.getPosEnd());
          xml.setLine(tkc.getLine());
          xml.setLineEnd(tkc.getLineEnd());
          
          comments.add(xml);
        }          
      }
  
  // Like collectComment, this consumes nothing except in the channelAonly branch.
  private void collectPragma() 
      throws LexerException, IOException
      {
        // add the pragmas to a holding ArrayList
        // Convert Lexer Component Tokens into Node Tokens.
        int tidx = tokenIndex(lexer.peek());
        // -3 is the case index of a pragma token
        if (tidx == -3)
        {
          if (((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}"))
          {
            // The tokens following this pragma are skipped up to the next pragma;
            // pragmas other than "{channelAonly end}" met on the way are skipped as well
            lexer.next();  
            while(    !(tokenIndex(lexer.peek()) == -3)
                      && !(lexer.peek() instanceof EOF)) {
              lexer.next();
              if (lexer.peek() instanceof TTkPragma) {
                if (!((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")) {
                  lexer.next();
                };
              }
            };
          }
          else
          {
            
            TTkPragma tkc = (TTkPragma)lexer.peek();
            TTkIdentifier tid = new TTkIdentifier(tkc.getText());
            APragma xml = new APragma();
            xml.setText(tid);
            xml.setPos(tkc.getPos());
            xml.setPosEnd(tkc.getPosEnd());
            xml.setLine(tkc.getLine());
            xml.setLineEnd(tkc.getLineEnd());     
            pragmas.add(xml);
          }       
          
        }          
      }



  // remove() is only valid right after next() or previous(), so the cursor first moves to the end
  // and entries are then removed walking backwards. The list ends up empty.
  private void clearHistory()
    {
      while (tokenIterator.hasNext()) {tokenIterator.next();}
      while (tokenIterator.hasPrevious()) {tokenIterator.previous(); tokenIterator.remove();}
    }
    
    
    // Returns the entries before the cursor, newest first, and then puts the cursor back where it
    // was. Entries after the cursor are left out. For example, [s0, s1, s2] with the cursor after
    // s2 gives [s2, s1, s0] and the cursor is restored after s2. With the cursor at the start, the
    // result is an empty list.
    LinkedList<State> stateList()
    {
      LinkedList<State> ll = new LinkedList<State>();
      int cursor;
      if (tokenIterator.hasPrevious()) {
        cursor = tokenIterator.previousIndex();
        while (tokenIterator.hasPrevious()) {
          ll.add((State)tokenIterator.previous());
        }
        // cursor holds the old previousIndex. Stepping forward until they match restores the
        // position: previousIndex 2 is reached after three next() calls from the start.
        while (tokenIterator.hasNext() && tokenIterator.previousIndex() != cursor) {
          tokenIterator.next();
        }
      }
      return ll;
    }
    
    
  /**
   * Collect the contents of the history buffer and print it.
   */
  private void printHistory() {
    // Prints nothing unless both debug and endReached are set.
    if (debug && endReached) printStates(stateList());
  }
  
  /**
   * Print the contents of a parser buffer, ll.
   */
  private void printStates(LinkedList<State> ll) {
    // The same check is repeated so that direct calls are gated as well.
    if (debug && endReached) {
      //we are printing the contents of the list to check on error recovery
      System.out.println(" [ Size=" + Integer.toString(ll.size()) + ":");
      for (int x = 0 ; x< ll.size() ;x++) {
        System.out.print("\t["+"("+x+"-"+ll.get(x).stateId+")");
        if (ll.get(x).nodes != null) {
          for (Object nd : ll.get(x).nodes) {
            if (nd != null) System.out.print(nd.getClass().getSimpleName() + " " + nd.toString());
            else System.out.print("null");
          } //for state
        }    
        else System.out.print("null");
        System.out.println("]");
      } //for
      System.out.println(" ] ");
    } //if
  } //printStates

}

package com.dravera.pas.hal.iec1131parsers.analysis;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANameIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFbInvocation;
import com.dravera.pas.hal.iec1131parsers.node.ASfcFuncCall;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeEndPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PPragma;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>This class implements the Adapter Design Pattern and
 * offers predefined methods in a depth first manner for
 * translating an abstract syntax tree.</p>
 * Each in- or out-method can be overridden by subclasses
 * to specify the behaviour at the various nodes of the tree.
 * 
 * Additionally, with this class one can iterate over the lists
 * of children in reversed order.
 * 
 */    
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /*
     * does not visit the rest of parent/child node, if stop is set to true
     */
    protected boolean _stopVisiting = false;


    /**
     * Every inX hook runs before that node's children and every outX hook after them, so
     * overriding one pair sees the whole subtree between its two calls.
     */
    public void inStart(Start node){defaultIn(node);}
    public void outStart(Start node){defaultOut(node);}
    /**
     * The default hooks do nothing. Every inX and outX delegates here, so overriding these two
     * reaches every node type at once.
     */
    public void defaultIn(Node node){}
    public void defaultOut(Node node){}
    
    /**
     * Children are visited back to front, so the EOF token comes before the aspect. This method
     * never checks _stopVisiting: both children and outStart always run, and only the deeper
     * levels skip work once the flag is set.
     */
    @Override
    public void caseStart(Start node)
    {
        inStart(node);
        node.getEOF().apply(this);
        node.getPAspect().apply(this);
        outStart(node);
    }

    public void inAAspect(AAspect node){defaultIn(node);}
    public void outAAspect(AAspect node){defaultOut(node);}
    /**
     * The whole libelem list is visited before the elem list, each back to front. For libelem [a,
     * b, c] the order is c, b, a, then the elem list from its last entry.
     */
    @Override
    public void caseAAspect(AAspect node)
    {
        inAAspect(node);
        {
            // The list is copied before it is reversed. Reversing in place would reorder the
            // tree's own child list. The copy also keeps the loop working if a visitor adds or
            // removes siblings during apply.
            List<PElem> copy = new ArrayList<PElem>(node.getLibelem());
            Collections.reverse(copy);
            for(PElem e : copy){
                // Once _stopVisiting is true the rest of this list is skipped. Every later list
                // and optional child in this method is skipped too, because each checks the flag
                // first. outAAspect still runs, so out hooks fire all the way back up to the root.
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getElem());
            Collections.reverse(copy);
            for(PElem e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAAspect(node);
    }

    public void inATypesElem(ATypesElem node){defaultIn(node);}
    public void outATypesElem(ATypesElem node){defaultOut(node);}
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        inATypesElem(node);
        // Single children may be null and are then skipped without a call. The flag is checked
        // here because a sibling visited earlier may have set it.
        if(node.getTypeSection() != null && !_stopVisiting)
        {
            node.getTypeSection().apply(this);
        }
        outATypesElem(node);
    }

    public void inAPouElem(APouElem node){defaultIn(node);}
    public void outAPouElem(APouElem node){defaultOut(node);}
    @Override
    public void caseAPouElem(APouElem node)
    {
        inAPouElem(node);
        if(node.getPou() != null && !_stopVisiting)
        {
            node.getPou().apply(this);
        }
        outAPouElem(node);
    }

    public void inAFunctionElem(AFunctionElem node){defaultIn(node);}
    public void outAFunctionElem(AFunctionElem node){defaultOut(node);}
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        // The code section is visited before the var section, the reverse of their order in the
        // source text.
        inAFunctionElem(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAFunctionElem(node);
    }

    public void inAGlobalDeclarationsElem(AGlobalDeclarationsElem node){defaultIn(node);}
    public void outAGlobalDeclarationsElem(AGlobalDeclarationsElem node){defaultOut(node);}
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        inAGlobalDeclarationsElem(node);
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAGlobalDeclarationsElem(node);
    }

    public void inAUnrecognisedElem(AUnrecognisedElem node){defaultIn(node);}
    public void outAUnrecognisedElem(AUnrecognisedElem node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        // The order is type section, code section, var section, then the text nodes.
        inAUnrecognisedElem(node);
        if(node.getTypeSection() != null && !_stopVisiting)
        {
            node.getTypeSection().apply(this);
        }
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        // Text nodes are the only list here that is null-checked. They are walked front to back,
        // not reversed. Subclasses that rely on reverse order get these in source order.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            // The array is a snapshot, so changes to the list made by a visitor do not affect this
            // loop.
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedElem(node);
    }

    public void inAProgramPou(AProgramPou node){defaultIn(node);}
    public void outAProgramPou(AProgramPou node){defaultOut(node);}
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        inAProgramPou(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAProgramPou(node);
    }

    public void inAFunctionblockPou(AFunctionblockPou node){defaultIn(node);}
    public void outAFunctionblockPou(AFunctionblockPou node){defaultOut(node);}
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        inAFunctionblockPou(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAFunctionblockPou(node);
    }

    public void inAVarSection(AVarSection node){defaultIn(node);}
    public void outAVarSection(AVarSection node){defaultOut(node);}
    @Override
    public void caseAVarSection(AVarSection node)
    {
        inAVarSection(node);
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAVarSection(node);
    }

    public void inAGlobalVarSection(AGlobalVarSection node){defaultIn(node);}
    public void outAGlobalVarSection(AGlobalVarSection node){defaultOut(node);}
    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        inAGlobalVarSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAGlobalVarSection(node);
    }

    public void inAFunctionVarSection(AFunctionVarSection node){defaultIn(node);}
    public void outAFunctionVarSection(AFunctionVarSection node){defaultOut(node);}
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        inAFunctionVarSection(node);
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getReturnVariable() != null && !_stopVisiting)
        {
            node.getReturnVariable().apply(this);
        }
        outAFunctionVarSection(node);
    }

    public void inACodeSection(ACodeSection node){defaultIn(node);}
    public void outACodeSection(ACodeSection node){defaultOut(node);}
    /**
     * The end-of-POU node is visited first and the body last, so a visitor meets the closing token
     * before any statement.
     */
    @Override
    public void caseACodeSection(ACodeSection node)
    {
        inACodeSection(node);
        // The end node may be null and is then skipped. The lists that follow are still walked
        // unless the flag is set.
        if(node.getEndPou() != null && !_stopVisiting)
        {
            node.getEndPou().apply(this);
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getBody() != null && !_stopVisiting)
        {
            node.getBody().apply(this);
        }
        outACodeSection(node);
    }

    public void inATypeSection(ATypeSection node){defaultIn(node);}
    public void outATypeSection(ATypeSection node){defaultOut(node);}
    @Override
    public void caseATypeSection(ATypeSection node)
    {
        inATypeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PTypeBlock> copy = new ArrayList<PTypeBlock>(node.getTypes());
            Collections.reverse(copy);
            for(PTypeBlock e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outATypeSection(node);
    }

    public void inAUnrecognisedVarSection(AUnrecognisedVarSection node){defaultIn(node);}
    public void outAUnrecognisedVarSection(AUnrecognisedVarSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        inAUnrecognisedVarSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedVarSection(node);
    }

    public void inAUnrecognisedCodeSection(AUnrecognisedCodeSection node){defaultIn(node);}
    public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        inAUnrecognisedCodeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedCodeSection(node);
    }

    public void inAUnrecognisedTypeSection(AUnrecognisedTypeSection node){defaultIn(node);}
    public void outAUnrecognisedTypeSection(AUnrecognisedTypeSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        inAUnrecognisedTypeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedTypeSection(node);
    }

    public void inAStatementsBody(AStatementsBody node){defaultIn(node);}
    public void outAStatementsBody(AStatementsBody node){defaultOut(node);}
    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        inAStatementsBody(node);
        {
            // Statements are visited from the last to the first, so for [s1, s2, s3] the order is
            // s3, s2, s1.
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            Collections.reverse(copy);
            for(PStatement e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAStatementsBody(node);
    }

    public void inAIlInstructionsBody(AIlInstructionsBody node){defaultIn(node);}
    public void outAIlInstructionsBody(AIlInstructionsBody node){defaultOut(node);}
    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        inAIlInstructionsBody(node);
        // The IL instruction list is a single child, not a list, so its own case method decides
        // the order of the instructions.
        if(node.getIlInstructionList() != null && !_stopVisiting)
        {
            node.getIlInstructionList().apply(this);
        }
        outAIlInstructionsBody(node);
    }

    public void inALDDiagramBody(ALDDiagramBody node){defaultIn(node);}
    public void outALDDiagramBody(ALDDiagramBody node){defaultOut(node);}
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        inALDDiagramBody(node);
        {
            // Rungs are visited from the last to the first.
            List<PLDRung> copy = new ArrayList<PLDRung>(node.getRungs());
            Collections.reverse(copy);
            for(PLDRung e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outALDDiagramBody(node);
    }

    public void inASfcDiagramBody(ASfcDiagramBody node){defaultIn(node);}
    public void outASfcDiagramBody(ASfcDiagramBody node){defaultOut(node);}
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node)
    {
        inASfcDiagramBody(node);
        {
            // SFC nodes are visited from the last to the first, not in any order given by their
            // transitions.
            List<PSfcNode> copy = new ArrayList<PSfcNode>(node.getSfcNodes());
            Collections.reverse(copy);
            for(PSfcNode e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outASfcDiagramBody(node);
    }

    public void inAProgramEndPou(AProgramEndPou node){defaultIn(node);}
    public void outAProgramEndPou(AProgramEndPou node){defaultOut(node);}
    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        inAProgramEndPou(node);
        // The end token is optional and is skipped when null.
        if(node.getTkEndProgram() != null && !_stopVisiting)
        {
            node.getTkEndProgram().apply(this);
        }
        outAProgramEndPou(node);
    }

    public void inAFbEndPou(AFbEndPou node){defaultIn(node);}
    public void outAFbEndPou(AFbEndPou node){defaultOut(node);}
    @Override
    public void caseAFbEndPou(AFbEndPou node)
    {
        inAFbEndPou(node);
        if(node.getTkEndFb() != null && !_stopVisiting)
        {
            node.getTkEndFb().apply(this);
        }
        outAFbEndPou(node);
    }

    /**
     * No case method in this class calls these two hooks, so overriding them here has no effect on
     * this traversal.
     */
    public void inAFunctionEndPou(AFunctionEndPou node){defaultIn(node);}
    public void outAFunctionEndPou(AFunctionEndPou node){defaultOut(node);}

    /**
     * Visits only the end-function token. The flag is checked before descending, so
     * outAFunctionEndPou runs even when the child is skipped.
     */
    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        // The in hook runs even if _stopVisiting is already true. A subclass that needs to do
        // nothing once stopped must check the flag itself.
        inAFunctionEndPou(node);
        if(node.getTkEndFunction() != null && !_stopVisiting)
        {
            node.getTkEndFunction().apply(this);
        }
        outAFunctionEndPou(node);
    }

    /**
     * Default entry hook for ATypeEndPou. It delegates to defaultIn, so a subclass can override
     * either this method or defaultIn for every node type at once.
     */
    public void inATypeEndPou(ATypeEndPou node)
    {
        defaultIn(node);
    }

    public void outATypeEndPou(ATypeEndPou node)
    {
        defaultOut(node);
    }

    /**
     * A null end-type token is skipped rather than visited, so an absent optional child never
     * throws here.
     */
    @Override
    public void caseATypeEndPou(ATypeEndPou node)
    {
        inATypeEndPou(node);
        if(node.getTkEndType() != null && !_stopVisiting)
        {
            node.getTkEndType().apply(this);
        }
        outATypeEndPou(node);
    }

    public void inAVarEndPou(AVarEndPou node)
    {
        defaultIn(node);
    }

    public void outAVarEndPou(AVarEndPou node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the other end-POU cases: in hook, at most one child, then out hook, whether or
     * not the child was visited.
     */
    @Override
    public void caseAVarEndPou(AVarEndPou node)
    {
        inAVarEndPou(node);
        if(node.getTkEndVar() != null && !_stopVisiting)
        {
            node.getTkEndVar().apply(this);
        }
        outAVarEndPou(node);
    }

    public void inATextSyntaxError(ATextSyntaxError node)
    {
        defaultIn(node);
    }

    public void outATextSyntaxError(ATextSyntaxError node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is posId first, then the params from last to first, then code. A subclass
     * that collects params into a list receives them in reverse of the node's own order.
     */
    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        inATextSyntaxError(node);
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
        }
        {
            // Iterates over a copy, so reversing never reorders the node's own params list. It
            // also keeps the loop clear of any changes a visitor makes to that list while it is
            // running.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getParams());
            // Only the copy is reversed. For params [a, b, c], the visiting order is c, b, a.
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                // Checked before every element. If a visitor sets _stopVisiting while handling one
                // param, the params after it are not visited.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // Skipped if any earlier child or param set the flag, even though the out hook below still
        // runs.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        outATextSyntaxError(node);
    }

    public void inAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultIn(node);
    }

    public void outAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultOut(node);
    }

    /**
     * Visits posId and then code. Unlike the text variant, this node has no parameter list to
     * walk.
     */
    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        inAGraphSyntaxError(node);
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
        }
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        outAGraphSyntaxError(node);
    }

    public void inAComment(AComment node)
    {
        defaultIn(node);
    }

    public void outAComment(AComment node)
    {
        defaultOut(node);
    }

    /**
     * Only the comment's text child is visited. Null text is tolerated.
     */
    @Override
    public void caseAComment(AComment node)
    {
        inAComment(node);
        if(node.getText() != null && !_stopVisiting)
        {
            node.getText().apply(this);
        }
        outAComment(node);
    }

    public void inAPragma(APragma node)
    {
        defaultIn(node);
    }

    public void outAPragma(APragma node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPragma(APragma node)
    {
        inAPragma(node);
        if(node.getText() != null && !_stopVisiting)
        {
            node.getText().apply(this);
        }
        outAPragma(node);
    }

    public void inATypeBlock(ATypeBlock node)
    {
        defaultIn(node);
    }

    public void outATypeBlock(ATypeBlock node)
    {
        defaultOut(node);
    }

    /**
     * Type declarations are visited from last to first. An empty list visits nothing, and the in
     * and out hooks still run.
     */
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        inATypeBlock(node);
        {
            // Copied so the reverse below leaves node.getTypeDecl() in its parsed order for other
            // users of the tree.
            List<PTypeDecl> copy = new ArrayList<PTypeDecl>(node.getTypeDecl());
            Collections.reverse(copy);
            for(PTypeDecl e : copy)
            {
                // Stopping the walk inside one declaration skips every declaration before it in
                // source order, because the list runs backwards.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATypeBlock(node);
    }

    public void inAStringTypeDecl(AStringTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStringTypeDecl(AStringTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Each *TypeDecl case wraps exactly one child. A null child or a set flag means only the in
     * and out hooks run.
     */
    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        if(node.getStringType() != null && !_stopVisiting)
        {
            node.getStringType().apply(this);
        }
        outAStringTypeDecl(node);
    }

    public void inAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureTypeDecl(AStructureTypeDecl node)
    {
        inAStructureTypeDecl(node);
        if(node.getStructureType() != null && !_stopVisiting)
        {
            node.getStructureType().apply(this);
        }
        outAStructureTypeDecl(node);
    }

    public void inAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayTypeDecl(AArrayTypeDecl node)
    {
        inAArrayTypeDecl(node);
        if(node.getArrayType() != null && !_stopVisiting)
        {
            node.getArrayType().apply(this);
        }
        outAArrayTypeDecl(node);
    }

    public void inASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * The simple-type child is dispatched through apply, which reaches one of the per-type cases
     * further down.
     */
    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {
        inASimpleTypeDecl(node);
        if(node.getSimpleType() != null && !_stopVisiting)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleTypeDecl(node);
    }

    public void inASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        inASubrangeTypeDecl(node);
        if(node.getSubrangeType() != null && !_stopVisiting)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeTypeDecl(node);
    }

    public void inAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        inAEnumeratedTypeDecl(node);
        if(node.getEnumeratedType() != null && !_stopVisiting)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumeratedTypeDecl(node);
    }

    public void inAUserTypeDecl(AUserTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAUserTypeDecl(AUserTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * The wrapped user type is handled by caseAUserType below.
     */
    @Override
    public void caseAUserTypeDecl(AUserTypeDecl node)
    {
        inAUserTypeDecl(node);
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeDecl(node);
    }

    public void inAUserType(AUserType node)
    {
        defaultIn(node);
    }

    public void outAUserType(AUserType node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is initialValue, then userType, then name. A visitor that needs the name
     * before the initial value has to store state and resolve it in outAUserType.
     */
    @Override
    public void caseAUserType(AUserType node)
    {
        inAUserType(node);
        // The initial value is optional. A null one is skipped and the remaining children are
        // still visited.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUserType(node);
    }

    public void inABoolSimpleType(ABoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outABoolSimpleType(ABoolSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Every simple-type case follows this pattern: initial value first, then name, then the out
     * hook. The name is therefore not yet visited when the initial value's hooks fire.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        inABoolSimpleType(node);
        // Null when no initial value is given, so only the name is visited.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outABoolSimpleType(node);
    }

    public void inAByteSimpleType(AByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outAByteSimpleType(AByteSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same initial-value-then-name order as caseABoolSimpleType.
     */
    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        inAByteSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAByteSimpleType(node);
    }

    public void inAWordSimpleType(AWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outAWordSimpleType(AWordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node)
    {
        inAWordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAWordSimpleType(node);
    }

    public void inADwordSimpleType(ADwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outADwordSimpleType(ADwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node)
    {
        inADwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADwordSimpleType(node);
    }

    public void inALwordSimpleType(ALwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outALwordSimpleType(ALwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node)
    {
        inALwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALwordSimpleType(node);
    }

    public void inAIntSimpleType(AIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outAIntSimpleType(AIntSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The integer simple types share the same two-child order. Changing one of them without the
     * others would make visitors see different orders per type.
     */
    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        inAIntSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAIntSimpleType(node);
    }

    public void inASintSimpleType(ASintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASintSimpleType(ASintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node)
    {
        inASintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASintSimpleType(node);
    }

    public void inADintSimpleType(ADintSimpleType node)
    {
        defaultIn(node);
    }

    public void outADintSimpleType(ADintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node)
    {
        inADintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADintSimpleType(node);
    }

    public void inALintSimpleType(ALintSimpleType node)
    {
        defaultIn(node);
    }

    public void outALintSimpleType(ALintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node)
    {
        inALintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALintSimpleType(node);
    }

    public void inAUsintSimpleType(AUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUsintSimpleType(AUsintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node)
    {
        inAUsintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUsintSimpleType(node);
    }

    public void inAUintSimpleType(AUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUintSimpleType(AUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node)
    {
        inAUintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUintSimpleType(node);
    }

    public void inAUdintSimpleType(AUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUdintSimpleType(AUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node)
    {
        inAUdintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUdintSimpleType(node);
    }

    public void inAUlintSimpleType(AUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUlintSimpleType(AUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node)
    {
        inAUlintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUlintSimpleType(node);
    }

    public void inARealSimpleType(ARealSimpleType node)
    {
        defaultIn(node);
    }

    public void outARealSimpleType(ARealSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The real types follow the same order as the integer types.
     */
    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        inARealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outARealSimpleType(node);
    }

    public void inALrealSimpleType(ALrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outALrealSimpleType(ALrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node)
    {
        inALrealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALrealSimpleType(node);
    }

    public void inADateSimpleType(ADateSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateSimpleType(ADateSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The date and time types also visit the initial value before the name.
     */
    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        inADateSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateSimpleType(node);
    }

    public void inATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        inATimeOfDaySimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATimeOfDaySimpleType(node);
    }

    public void inADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        inADateAndTimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateAndTimeSimpleType(node);
    }

    public void inATimeSimpleType(ATimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeSimpleType(ATimeSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * If the flag is set while visiting the initial value, the name is skipped but
     * outATimeSimpleType still runs.
     */
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        inATimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATimeSimpleType(node);
    }

    public void inAFixedSimpleType(AFixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outAFixedSimpleType(AFixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same reverse order as every simple type below: the initial value before the name. Each child
     * is null-checked, so a node without an initial value only has its name visited.
     */
    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node)
    {
        // Not overridden in this class, so this hook behaves as the superclass defines it. Like
        // the other in hooks, it fires before any child and ignores the stop flag.
        inAFixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        // The flag is read after the initial value has been visited, so a stop raised during that
        // visit suppresses the name.
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        // Called even when both children were skipped or absent.
        outAFixedSimpleType(node);
    }

    /**
     * The default hooks forward to defaultIn and defaultOut. A subclass can therefore override one
     * shared handler for every node type, or only the hook for this type.
     */
    public void inALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as caseAFixedSimpleType. The safe-prefixed simple types that follow repeat it
     * line for line, so a change to visit order or to the stop check has to be made in each of
     * them to keep the traversal consistent.
     */
    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node)
    {
        inALfixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outALfixedSimpleType(node);
    }

    public void inASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        inASafeBoolSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeBoolSimpleType(node);
    }

    public void inASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node)
    {
        inASafeByteSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeByteSimpleType(node);
    }

    public void inASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        inASafeWordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeWordSimpleType(node);
    }

    public void inASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        inASafeDwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeDwordSimpleType(node);
    }

    public void inASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        inASafeLwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeLwordSimpleType(node);
    }

    public void inASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        inASafeIntSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeIntSimpleType(node);
    }

    public void inASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node)
    {
        inASafeSintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeSintSimpleType(node);
    }

    public void inASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node)
    {
        inASafeDintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeDintSimpleType(node);
    }

    public void inASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node)
    {
        inASafeLintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeLintSimpleType(node);
    }

    public void inASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        inASafeUsintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeUsintSimpleType(node);
    }

    public void inASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node)
    {
        inASafeUintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeUintSimpleType(node);
    }

    public void inASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        inASafeUdintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeUdintSimpleType(node);
    }

    public void inASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        inASafeUlintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeUlintSimpleType(node);
    }

    public void inASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        inASafeRealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeRealSimpleType(node);
    }

    public void inASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        inASafeLrealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeLrealSimpleType(node);
    }

    public void inASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        inASafeDateSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeDateSimpleType(node);
    }

    public void inASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        inASafeTimeOfDaySimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeTimeOfDaySimpleType(node);
    }

    public void inASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        inASafeDateAndTimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeDateAndTimeSimpleType(node);
    }

    public void inASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        inASafeTimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeTimeSimpleType(node);
    }

    public void inASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        inASafeFixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeFixedSimpleType(node);
    }

    public void inASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        inASafeLfixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeLfixedSimpleType(node);
    }

    public void inASubrangeType(ASubrangeType node)
    {
        defaultIn(node);
    }

    public void outASubrangeType(ASubrangeType node)
    {
        defaultOut(node);
    }

    /**
     * Children are visited with the last declared first: initial value, then name, then subrange
     * spec. A subclass that sets the stop flag while handling the initial value never sees the
     * name or the spec of this node.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        inASubrangeType(node);
        // A stop raised inside this visit also skips the name and spec below, not just deeper
        // nodes of the initial value.
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        // The flag is tested again here because visiting the initial value or the name may have
        // set it. The spec is the last child reached, so it is the first one lost when a stop is
        // raised.
        if(node.getSubrangeSpecInit() != null && !_stopVisiting)
            node.getSubrangeSpecInit().apply(this);
        // Runs whether or not the flag cut the children short, so the out hook always pairs with
        // the in hook above.
        outASubrangeType(node);
    }

    public void inAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * Spec-init nodes have a single child. The flag only decides whether the subrange is visited;
     * the in and out hooks always run.
     */
    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        inAIntSubrangeSpecInit(node);
        // A null subrange is skipped silently, leaving only the in and out hooks for this node.
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAIntSubrangeSpecInit(node);
    }

    public void inASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        inASintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outASintSubrangeSpecInit(node);
    }

    public void inADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        inADintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outADintSubrangeSpecInit(node);
    }

    public void inALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        inALintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outALintSubrangeSpecInit(node);
    }

    public void inAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        inAUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUsintSubrangeSpecInit(node);
    }

    public void inAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        inAUintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUintSubrangeSpecInit(node);
    }

    public void inAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        inAUdintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUdintSubrangeSpecInit(node);
    }

    public void inAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        inAUlintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUlintSubrangeSpecInit(node);
    }

    /**
     * Forwards to defaultIn, like the other in hooks, so a subclass that only overrides defaultIn
     * still sees this node type.
     */
    public void inASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        // The in hook always runs, even when _stopVisiting is already set. Only the descent into
        // children is guarded.
        this.inASafeIntSubrangeSpecInit(node);
        // A missing subrange and a set stop flag both skip the child. outASafeIntSubrangeSpecInit
        // still runs in both cases.
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        // This runs even when the stop flag was set while visiting the subrange, so out-hooks can
        // rely on being paired with in-hooks.
        this.outASafeIntSubrangeSpecInit(node);
    }

    /**
     * Hook run before the children are visited. It delegates to defaultIn, so overriding defaultIn
     * affects every node type that is not overridden individually.
     */
    public void inASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    /**
     * Hook run after the children, or straight after the in hook when there are none or visiting
     * has stopped.
     */
    public void outASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        this.inASafeSintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeSintSubrangeSpecInit(node);
    }

    public void inASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        this.inASafeDintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeDintSubrangeSpecInit(node);
    }

    public void inASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        this.inASafeLintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeLintSubrangeSpecInit(node);
    }

    public void inASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        this.inASafeUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUsintSubrangeSpecInit(node);
    }

    public void inASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        this.inASafeUintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUintSubrangeSpecInit(node);
    }

    public void inASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        this.inASafeUdintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUdintSubrangeSpecInit(node);
    }

    public void inASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        this.inASafeUlintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUlintSubrangeSpecInit(node);
    }

    public void inASubrange(ASubrange node)
    {
        defaultIn(node);
    }

    public void outASubrange(ASubrange node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrange(ASubrange node)
    {
        // ASubrange has no list children, so its bounds are its only descent points.
        this.inASubrange(node);
        // The upper bound is visited before the lower bound, the reverse of source order. For a
        // range 1..10 a subclass sees the node for 10 first. If visiting the upper bound sets
        // _stopVisiting, the lower bound is never visited.
        if(node.getUpperBound() != null && !this._stopVisiting)
        {
            node.getUpperBound().apply(this);
        }
        if(node.getLowerBound() != null && !this._stopVisiting)
        {
            node.getLowerBound().apply(this);
        }
        this.outASubrange(node);
    }

    public void inAEnumeratedType(AEnumeratedType node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedType(AEnumeratedType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedType(AEnumeratedType node)
    {
        // The in hook may set _stopVisiting to skip this whole enumerated type while still
        // receiving the matching out hook.
        this.inAEnumeratedType(node);
        // Children go last-to-first: the initial value, then the name, then the enum values in
        // reversed order. A subclass that sets _stopVisiting while handling the initial value
        // therefore never sees the name or any value.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        {
            // The children are copied before reversing so that Collections.reverse only ever
            // reorders this private list and never the one returned by getEnumValues(). The loop
            // then runs over a snapshot taken here, so a visit that adds or removes enum values on
            // this node does not change which elements this loop sees.
            List<PEnumeratedValue> copy = new ArrayList<PEnumeratedValue>(node.getEnumValues());
            Collections.reverse(copy);
            for(PEnumeratedValue e : copy)
            {
                // The flag is tested before each element, so an element whose visit sets
                // _stopVisiting still finishes, but every sibling after it is skipped. With values
                // [A, B, C], C is visited first. If B sets the flag, A is never visited.
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This runs after a break from the loop as well, so it is reached even when only some
        // values were visited.
        this.outAEnumeratedType(node);
    }

    public void inAEnumeratedValue(AEnumeratedValue node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValue(AEnumeratedValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValue(AEnumeratedValue node)
    {
        this.inAEnumeratedValue(node);
        // This is the only child, so stopping here changes nothing but this node's subtree.
        if(node.getEnumValue() != null && !this._stopVisiting)
        {
            node.getEnumValue().apply(this);
        }
        this.outAEnumeratedValue(node);
    }

    public void inAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        this.inAEnumeratedValueRef(node);
        // The value name is visited before the type it is qualified with.
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getTypeRef() != null && !this._stopVisiting)
        {
            node.getTypeRef().apply(this);
        }
        this.outAEnumeratedValueRef(node);
    }

    public void inATypeReference(ATypeReference node)
    {
        defaultIn(node);
    }

    public void outATypeReference(ATypeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeReference(ATypeReference node)
    {
        this.inATypeReference(node);
        // A null name is skipped silently. The in and out hooks run either way.
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        this.outATypeReference(node);
    }

    public void inAArrayType(AArrayType node)
    {
        defaultIn(node);
    }

    public void outAArrayType(AArrayType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayType(AArrayType node)
    {
        // Setting _stopVisiting in inAArrayType skips both the spec and the name, but
        // outAArrayType still runs.
        this.inAArrayType(node);
        // The array spec init is visited before the type name, the reverse of source order.
        if(node.getArraySpecInit() != null && !this._stopVisiting)
        {
            node.getArraySpecInit().apply(this);
        }
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        this.outAArrayType(node);
    }

    public void inAArraySpecInit(AArraySpecInit node)
    {
        defaultIn(node);
    }

    public void outAArraySpecInit(AArraySpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArraySpecInit(AArraySpecInit node)
    {
        this.inAArraySpecInit(node);
        // The initial value is visited before the element specification, so subranges are reached
        // last within an array spec init.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getSpecification() != null && !this._stopVisiting)
        {
            node.getSpecification().apply(this);
        }
        this.outAArraySpecInit(node);
    }

    public void inABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolArraySpecification(ABoolArraySpecification node)
    {
        // The in hook runs before the list is copied, so changes it makes to the node's subranges
        // are reflected in what gets visited.
        this.inABoolArraySpecification(node);
        {
            // Same copy-and-reverse as for enumerated values. For ARRAY[1..2, 3..4] the subrange
            // 3..4 is visited before 1..2, and an empty subrange list just runs the in and out
            // hooks.
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                // A subrange that sets _stopVisiting prevents the subranges before it in source
                // order from being visited.
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This runs whether the subrange list was fully walked, cut short, or empty.
        this.outABoolArraySpecification(node);
    }

    public void inAByteArraySpecification(AByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAByteArraySpecification(AByteArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteArraySpecification(AByteArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAByteArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAByteArraySpecification(node);
    }

    public void inAIntArraySpecification(AIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAIntArraySpecification(AIntArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntArraySpecification(AIntArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAIntArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAIntArraySpecification(node);
    }

    public void inALintArraySpecification(ALintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALintArraySpecification(ALintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintArraySpecification(ALintArraySpecification node)
    {
        this.inALintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALintArraySpecification(node);
    }

    public void inAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintArraySpecification(AUlintArraySpecification node)
    {
        this.inAUlintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUlintArraySpecification(node);
    }

    public void inADintArraySpecification(ADintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADintArraySpecification(ADintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintArraySpecification(ADintArraySpecification node)
    {
        this.inADintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outADintArraySpecification(node);
    }

    public void inAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintArraySpecification(AUdintArraySpecification node)
    {
        this.inAUdintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUdintArraySpecification(node);
    }

    public void inASintArraySpecification(ASintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASintArraySpecification(ASintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintArraySpecification(ASintArraySpecification node)
    {
        this.inASintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outASintArraySpecification(node);
    }

    public void inAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintArraySpecification(AUsintArraySpecification node)
    {
        this.inAUsintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUsintArraySpecification(node);
    }

    public void inAUintArraySpecification(AUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUintArraySpecification(AUintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintArraySpecification(AUintArraySpecification node)
    {
        this.inAUintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUintArraySpecification(node);
    }

    public void inARealArraySpecification(ARealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outARealArraySpecification(ARealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealArraySpecification(ARealArraySpecification node)
    {
        this.inARealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outARealArraySpecification(node);
    }

    public void inALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealArraySpecification(ALrealArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inALrealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALrealArraySpecification(node);
    }

    public void inAFixedArraySpecification(AFixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAFixedArraySpecification(AFixedArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedArraySpecification(AFixedArraySpecification node)
    {
        this.inAFixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAFixedArraySpecification(node);
    }

    public void inALfixedArraySpecification(ALfixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALfixedArraySpecification(ALfixedArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.inALfixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALfixedArraySpecification(node);
    }

    public void inAStringArraySpecification(AStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAStringArraySpecification(AStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAStringArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAStringArraySpecification(node);
    }

    public void inAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.inAWideStringArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAWideStringArraySpecification(node);
    }

    public void inATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inATimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outATimeArraySpecification(node);
    }


    /**
     * Hooks default to defaultIn and defaultOut. Override them to act on this node type without
     * changing the traversal order.
     */
    public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Replaces the inherited handling: in hook, then the subranges from last to first, then the
     * out hook.
     */
    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        inATimeOfDayArraySpecification(node);
        {
            // The loop walks a copy taken before any child is visited. A child visit that changes
            // the node's subrange list therefore cannot disturb this iteration, and reversing the
            // copy leaves the node's own list in source order.
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            // The last subrange is visited first. For ARRAY[1..3, 0..9] the walk visits 0..9 and
            // then 1..3, so pushing each visited range onto a stack leaves 1..3 on top.
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                // The flag is checked before each child rather than after it, so a child that sets
                // it still finishes its own visit. Only the siblings that would follow it are
                // skipped.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // The out hook runs even when the flag ended the loop early or the subrange list was
        // empty. Each in call is therefore always paired with one out call.
        outATimeOfDayArraySpecification(node);
    }



    public void inADateArraySpecification(ADateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateArraySpecification(ADateArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same traversal as the time-of-day case: subranges from last to first, stopping when the flag
     * is set.
     */
    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        inADateArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADateArraySpecification(node);
    }



    public void inADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        inADateAndTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADateAndTimeArraySpecification(node);
    }



    public void inAWordArraySpecification(AWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWordArraySpecification(AWordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        inAWordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAWordArraySpecification(node);
    }



    public void inADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        inADwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADwordArraySpecification(node);
    }



    public void inALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        inALwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outALwordArraySpecification(node);
    }



    public void inAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Replaces the inherited handling: in hook, then the element type, then the subranges from
     * last to first, then the out hook.
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        inAUsertypeArraySpecification(node);
        // The element type is visited before any subrange. It is skipped when absent or when the
        // flag is already set, for example by the in hook.
        if(node.getType() != null && !_stopVisiting)
        {
            node.getType().apply(this);
        }
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAUsertypeArraySpecification(node);
    }



    public void inASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case. A safe element type adds no extra child
     * visit.
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        inASafeBoolArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeBoolArraySpecification(node);
    }



    public void inASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        inASafeByteArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeByteArraySpecification(node);
    }



    public void inASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        inASafeIntArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeIntArraySpecification(node);
    }



    public void inASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        inASafeLintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLintArraySpecification(node);
    }



    public void inASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        inASafeUlintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUlintArraySpecification(node);
    }



    public void inASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        inASafeDintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDintArraySpecification(node);
    }



    public void inASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        inASafeUdintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUdintArraySpecification(node);
    }



    public void inASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        inASafeSintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeSintArraySpecification(node);
    }



    public void inASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        inASafeUsintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUsintArraySpecification(node);
    }



    public void inASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        inASafeUintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUintArraySpecification(node);
    }



    public void inASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        inASafeRealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeRealArraySpecification(node);
    }



    public void inASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        inASafeLrealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLrealArraySpecification(node);
    }



    public void inASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        inASafeFixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeFixedArraySpecification(node);
    }



    public void inASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        inASafeLfixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLfixedArraySpecification(node);
    }



    public void inASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        inASafeTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeTimeArraySpecification(node);
    }



    public void inASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        inASafeTimeOfDayArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeTimeOfDayArraySpecification(node);
    }



    public void inASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        inASafeDateArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDateArraySpecification(node);
    }



    public void inASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        inASafeDateAndTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDateAndTimeArraySpecification(node);
    }



    public void inASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        inASafeWordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeWordArraySpecification(node);
    }



    public void inASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        inASafeDwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDwordArraySpecification(node);
    }



    public void inASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        inASafeLwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLwordArraySpecification(node);
    }



    /**
     * No case method for this node type is defined here. These hooks run only when other code
     * calls them, and nothing in this class walks the element's children.
     */
    public void inAArrayInitElem(AArrayInitElem node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElem(AArrayInitElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElem(AArrayInitElem node) {
        inAArrayInitElem(node);
        {
            // The elements are visited last to first. The list is copied before reversing so the
            // node's own list keeps its order. The loop also runs over this snapshot, so elements
            // a handler adds to or removes from the node during the walk do not change which
            // elements are visited here.
            List<PArrayInitElemValue> copy = new ArrayList<PArrayInitElemValue>(node.getArrayInitElemValue());
            Collections.reverse(copy);
            for (PArrayInitElemValue e : copy) {
                // The flag is checked before each element rather than once. If a handler sets it
                // while one element is being visited, every element still left in the reversed
                // list is skipped.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // The out-hook runs even when visiting stopped part way through the children. Out handlers
        // must therefore cope with a node whose children were only partly visited.
        outAArrayInitElem(node);
    }

    /**
     * This in-hook and the matching out-hook only forward to defaultIn and defaultOut. Override
     * them to act on this node type before or after its children; the same pattern repeats for
     * every node type below.
     */
    public void inAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        inAConstantArrayInitElemValue(node);
        // A null child is skipped. The stop flag is tested again before every child, so setting it
        // in one child's handler also skips the remaining siblings of that node.
        if (node.getConstant() != null && !_stopVisiting) {
            node.getConstant().apply(this);
        }
        // Repeat is visited after the constant it belongs to, so a repeat handler sees the
        // constant already walked.
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAConstantArrayInitElemValue(node);
    }

    public void inAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        inAEnumArrayInitElemValue(node);
        // Order here is the enumerated value reference, then repeat.
        if (node.getEnumeratedValueRef() != null && !_stopVisiting) {
            node.getEnumeratedValueRef().apply(this);
        }
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAEnumArrayInitElemValue(node);
    }

    public void inAArrayInitElemValue(AArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAArrayInitElemValue(AArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node) {
        inAArrayInitElemValue(node);
        // The nested element list is walked completely, in its own reversed order, before repeat
        // is visited.
        if (node.getArrayInitElem() != null && !_stopVisiting) {
            node.getArrayInitElem().apply(this);
        }
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAArrayInitElemValue(node);
    }

    public void inAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        inAStructArrayInitElemValue(node);
        {
            // Struct element inits are visited last to first over a snapshot copy, so the node's
            // list is neither reordered nor affected by changes made during the walk.
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            Collections.reverse(copy);
            for (PStructElemInit e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Repeat comes only after all struct element inits, and is skipped if any of them set the
        // stop flag.
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAStructArrayInitElemValue(node);
    }

    public void inAStructureType(AStructureType node) {
        defaultIn(node);
    }

    public void outAStructureType(AStructureType node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        inAStructureType(node);
        {
            // Declarations are visited last to first over a copy, leaving the node's list in its
            // original order.
            List<PStructElementDeclaration> copy = new ArrayList<PStructElementDeclaration>(node.getStructElementDeclaration());
            Collections.reverse(copy);
            for (PStructElementDeclaration e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Name is visited after every declaration, so a handler on the name runs once all the
        // declarations have been walked.
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAStructureType(node);
    }

    public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        inASimpleStructElementDeclaration(node);
        // Struct element declarations of each kind have a single child, which is visited only when
        // present and visiting has not stopped.
        if (node.getSimpleType() != null && !_stopVisiting) {
            node.getSimpleType().apply(this);
        }
        outASimpleStructElementDeclaration(node);
    }

    public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        inASubrangeStructElementDeclaration(node);
        if (node.getSubrangeType() != null && !_stopVisiting) {
            node.getSubrangeType().apply(this);
        }
        outASubrangeStructElementDeclaration(node);
    }

    public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        inAEnumStructElementDeclaration(node);
        if (node.getEnumeratedType() != null && !_stopVisiting) {
            node.getEnumeratedType().apply(this);
        }
        outAEnumStructElementDeclaration(node);
    }

    public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        inAArrayStructElementDeclaration(node);
        if (node.getArrayType() != null && !_stopVisiting) {
            node.getArrayType().apply(this);
        }
        outAArrayStructElementDeclaration(node);
    }

    public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        inAUserTypeStructElementDeclaration(node);
        if (node.getUserType() != null && !_stopVisiting) {
            node.getUserType().apply(this);
        }
        outAUserTypeStructElementDeclaration(node);
    }

    public void inAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        inAStringStructElementDeclaration(node);
        if (node.getStringType() != null && !_stopVisiting) {
            node.getStringType().apply(this);
        }
        outAStringStructElementDeclaration(node);
    }

    public void inAStringType(AStringType node) {
        defaultIn(node);
    }

    public void outAStringType(AStringType node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringType(AStringType node) {
        inAStringType(node);
        // Order here is initial value, then default length, then name, so the name is always
        // reached last.
        if (node.getInitialValue() != null && !_stopVisiting) {
            node.getInitialValue().apply(this);
        }
        if (node.getDefaultLen() != null && !_stopVisiting) {
            node.getDefaultLen().apply(this);
        }
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAStringType(node);
    }

    public void inAWideStringType(AWideStringType node) {
        defaultIn(node);
    }

    public void outAWideStringType(AWideStringType node) {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node) {
        inAWideStringType(node);
        // Same order as the narrow string type: initial value, default length, then name.
        if (node.getInitialValue() != null && !_stopVisiting) {
            node.getInitialValue().apply(this);
        }
        if (node.getDefaultLen() != null && !_stopVisiting) {
            node.getDefaultLen().apply(this);
        }
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAWideStringType(node);
    }

    public void inAStringConstant(AStringConstant node) {
        defaultIn(node);
    }

    public void outAStringConstant(AStringConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringConstant(AStringConstant node) {
        inAStringConstant(node);
        // Constant nodes wrap a single token or literal child, which is skipped when null.
        if (node.getString() != null && !_stopVisiting) {
            node.getString().apply(this);
        }
        outAStringConstant(node);
    }

    public void inAWideStringConstant(AWideStringConstant node) {
        defaultIn(node);
    }

    public void outAWideStringConstant(AWideStringConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node) {
        inAWideStringConstant(node);
        if (node.getString() != null && !_stopVisiting) {
            node.getString().apply(this);
        }
        outAWideStringConstant(node);
    }

    public void inANumericConstant(ANumericConstant node) {
        defaultIn(node);
    }

    public void outANumericConstant(ANumericConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node) {
        inANumericConstant(node);
        if (node.getNumeric() != null && !_stopVisiting) {
            node.getNumeric().apply(this);
        }
        outANumericConstant(node);
    }

    public void inABooleanConstant(ABooleanConstant node) {
        defaultIn(node);
    }

    public void outABooleanConstant(ABooleanConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node) {
        inABooleanConstant(node);
        if (node.getBool() != null && !_stopVisiting) {
            node.getBool().apply(this);
        }
        outABooleanConstant(node);
    }

    public void inATimeConstant(ATimeConstant node) {
        defaultIn(node);
    }

    public void outATimeConstant(ATimeConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node) {
        inATimeConstant(node);
        if (node.getTime() != null && !_stopVisiting) {
            node.getTime().apply(this);
        }
        outATimeConstant(node);
    }

    public void inASignedNumericLiteral(ASignedNumericLiteral node) {
        defaultIn(node);
    }

    public void outASignedNumericLiteral(ASignedNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
        inASignedNumericLiteral(node);
        // Order here is value, qualifier, sign, then qualified value. A handler that needs the
        // sign before the value must not rely on visit order.
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outASignedNumericLiteral(node);
    }

    public void inABinaryNumericLiteral(ABinaryNumericLiteral node) {
        defaultIn(node);
    }

    public void outABinaryNumericLiteral(ABinaryNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
        inABinaryNumericLiteral(node);
        // Order here is value, qualifier, then qualified value; the binary, octal and hex literals
        // share this order.
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outABinaryNumericLiteral(node);
    }

    public void inAOctalNumericLiteral(AOctalNumericLiteral node) {
        defaultIn(node);
    }

    public void outAOctalNumericLiteral(AOctalNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
        inAOctalNumericLiteral(node);
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outAOctalNumericLiteral(node);
    }

    public void inAHexNumericLiteral(AHexNumericLiteral node) {
        defaultIn(node);
    }

    public void outAHexNumericLiteral(AHexNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAHexNumericLiteral(AHexNumericLiteral node) {
        inAHexNumericLiteral(node);
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outAHexNumericLiteral(node);
    }

    public void inARealNumericLiteral(ARealNumericLiteral node) {
        defaultIn(node);
    }

    public void outARealNumericLiteral(ARealNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseARealNumericLiteral(ARealNumericLiteral node) {
        inARealNumericLiteral(node);
        // Order here is exponent, fraction, integral part, sign, qualifier, then the literal kept
        // for the pp token. A handler on the sign therefore runs after the digits it applies to.
        if (node.getExponent() != null && !_stopVisiting) {
            node.getExponent().apply(this);
        }
        if (node.getFraction() != null && !_stopVisiting) {
            node.getFraction().apply(this);
        }
        if (node.getIntegral() != null && !_stopVisiting) {
            node.getIntegral().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getRealLitForPp() != null && !_stopVisiting) {
            node.getRealLitForPp().apply(this);
        }
        outARealNumericLiteral(node);
    }

    public void inAFixedNumericLiteral(AFixedNumericLiteral node) {
        defaultIn(node);
    }

    public void outAFixedNumericLiteral(AFixedNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAFixedNumericLiteral(AFixedNumericLiteral node) {
        inAFixedNumericLiteral(node);
        // Same order as the real literal without the exponent: fraction, integral part, sign,
        // qualifier, then the fixed literal kept for the pp token.
        if (node.getFraction() != null && !_stopVisiting) {
            node.getFraction().apply(this);
        }
        if (node.getIntegral() != null && !_stopVisiting) {
            node.getIntegral().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getFixedLitForPp() != null && !_stopVisiting) {
            node.getFixedLitForPp().apply(this);
        }
        outAFixedNumericLiteral(node);
    }

    public void inAQualRealPpToken(AQualRealPpToken node) {
        defaultIn(node);
    }

    public void outAQualRealPpToken(AQualRealPpToken node) {
        defaultOut(node);
    }

    @Override
    public void caseAQualRealPpToken(AQualRealPpToken node) {
        inAQualRealPpToken(node);
        // Each pp token wraps one literal token, visited only when present.
        if (node.getTkRealQualifiedLiteral() != null && !_stopVisiting) {
            node.getTkRealQualifiedLiteral().apply(this);
        }
        outAQualRealPpToken(node);
    }

    public void inANoqualRealPpToken(ANoqualRealPpToken node) {
        defaultIn(node);
    }

    public void outANoqualRealPpToken(ANoqualRealPpToken node) {
        defaultOut(node);
    }

    @Override
    public void caseANoqualRealPpToken(ANoqualRealPpToken node) {
        inANoqualRealPpToken(node);
        if (node.getTkRealLiteral() != null && !_stopVisiting) {
            node.getTkRealLiteral().apply(this);
        }
        outANoqualRealPpToken(node);
    }

    public void inASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        defaultIn(node);
    }

    public void outASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        inASimpleDefaultAssignment(node);
        // A simple default assignment has a single constant child, visited only when present.
        if (node.getConstant() != null && !_stopVisiting) {
            node.getConstant().apply(this);
        }
        outASimpleDefaultAssignment(node);
    }

    public void inAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        inAEnumeratedDefaultAssignment(node);
        if (node.getEnumeratedValueRef() != null && !_stopVisiting) {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumeratedDefaultAssignment(node);
    }

    public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAStructDefaultAssignment(AStructDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructDefaultAssignment(AStructDefaultAssignment node) {
        inAStructDefaultAssignment(node);
        {
            // Struct element inits are visited last to first over a snapshot copy. An empty list
            // visits nothing, but the in- and out-hooks still run.
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            Collections.reverse(copy);
            for (PStructElemInit e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAStructDefaultAssignment(node);
    }

    public void inAArrayDefaultAssignment(AArrayDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAArrayDefaultAssignment(AArrayDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        // Only arrayInitElem is walked, and it is skipped when null or when the walk has been
        // stopped.
        inAArrayDefaultAssignment(node);
        // Every child visit checks _stopVisiting first. Once a hook sets it, no further children
        // are entered, but every node already entered still gets its out hook. Nothing in this
        // class clears the flag, so an instance stays stopped until a subclass resets it.
        if(node.getArrayInitElem() != null && !_stopVisiting)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayDefaultAssignment(node);
    }

    /**
     * The in/out pairs only forward to defaultIn/defaultOut. Subclasses override a pair to react
     * to one node type, and the case method always runs in before the children and out after them.
     */
    public void inALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultIn(node);
    }

    public void outALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALiteralStructElemInit(ALiteralStructElemInit node)
    {
        // The in hook runs before any child, so setting _stopVisiting here skips all three
        // children while the out hook below still runs.
        inALiteralStructElemInit(node);
        // Children are visited last-to-first: initialValue, then paramName, then element. A null
        // child is skipped, so optional parts need no separate handling.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outALiteralStructElemInit(node);
    }

    public void inAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAEnumStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAEnumStructElemInit(node);
    }

    public void inAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElemInit(AArrayStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAArrayStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAArrayStructElemInit(node);
    }

    public void inAVarStructElemInit(AVarStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAVarStructElemInit(AVarStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarStructElemInit(AVarStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAVarStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAVarStructElemInit(node);
    }

    public void inAStructElemInit(AStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAStructElemInit(AStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemInit(AStructElemInit node)
    {
        inAStructElemInit(node);
        {
            // The reversal is done on a copy, so the node's own sub-struct list keeps its order.
            // The loop also runs over the copy, so changes a hook makes to the node's list during
            // the walk don't change which elements are visited here.
            List copy = new ArrayList(node.getSubStruct());
            // For a sub-struct list [a, b, c] the visit order is c, b, a. An empty list visits
            // nothing and goes straight on to paramName and element.
            Collections.reverse(copy);
            // The stop check is part of the loop condition, so setting the flag inside one element
            // halts the rest of the list. Each element must be a PStructElemInit, or the cast
            // throws ClassCastException.
            for(java.util.Iterator i = copy.iterator(); i.hasNext() && !_stopVisiting;)
            {
                ((PStructElemInit) i.next()).apply(this);
            }
        }
        // The sub-structs are visited before paramName and element. This keeps the last-to-first
        // order used for the other struct-init cases.
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAStructElemInit(node);
    }

    public void inAStructElemRef(AStructElemRef node)
    {
        defaultIn(node);
    }

    public void outAStructElemRef(AStructElemRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemRef(AStructElemRef node)
    {
        inAStructElemRef(node);
        // name is the only child. A null name gives just the in and out hooks.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAStructElemRef(node);
    }

    public void inABoolLiteral(ABoolLiteral node)
    {
        defaultIn(node);
    }

    public void outABoolLiteral(ABoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolLiteral(ABoolLiteral node)
    {
        inABoolLiteral(node);
        // value is the only child. A null value gives just the in and out hooks.
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outABoolLiteral(node);
    }

    public void inATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        // There are no children, so only the two hooks run and _stopVisiting has no effect on this
        // node.
        inATvalueBoolLiteral(node);
        outATvalueBoolLiteral(node);
    }

    public void inAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        // There are no children, so only the two hooks run and _stopVisiting has no effect on this
        // node.
        inAFvalueBoolLiteral(node);
        outAFvalueBoolLiteral(node);
    }

    public void inARealQualifier(ARealQualifier node)
    {
        defaultIn(node);
    }

    public void outARealQualifier(ARealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealQualifier(ARealQualifier node)
    {
        inARealQualifier(node);
        // Each qualifier case walks its single child if it is present. The same pattern repeats
        // for every qualifier below.
        if(node.getReal() != null && !_stopVisiting)
        {
            node.getReal().apply(this);
        }
        outARealQualifier(node);
    }

    public void inALrealQualifier(ALrealQualifier node)
    {
        defaultIn(node);
    }

    public void outALrealQualifier(ALrealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealQualifier(ALrealQualifier node)
    {
        inALrealQualifier(node);
        if(node.getLreal() != null && !_stopVisiting)
        {
            node.getLreal().apply(this);
        }
        outALrealQualifier(node);
    }

    public void inAFixedQualifier(AFixedQualifier node)
    {
        defaultIn(node);
    }

    public void outAFixedQualifier(AFixedQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedQualifier(AFixedQualifier node)
    {
        inAFixedQualifier(node);
        if(node.getFixed() != null && !_stopVisiting)
        {
            node.getFixed().apply(this);
        }
        outAFixedQualifier(node);
    }

    public void inALfixedQualifier(ALfixedQualifier node)
    {
        defaultIn(node);
    }

    public void outALfixedQualifier(ALfixedQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedQualifier(ALfixedQualifier node)
    {
        inALfixedQualifier(node);
        if(node.getLfixed() != null && !_stopVisiting)
        {
            node.getLfixed().apply(this);
        }
        outALfixedQualifier(node);
    }

    public void inAIntQualifier(AIntQualifier node)
    {
        defaultIn(node);
    }

    public void outAIntQualifier(AIntQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntQualifier(AIntQualifier node)
    {
        inAIntQualifier(node);
        if(node.getInt() != null && !_stopVisiting)
        {
            node.getInt().apply(this);
        }
        outAIntQualifier(node);
    }

    public void inASintQualifier(ASintQualifier node)
    {
        defaultIn(node);
    }

    public void outASintQualifier(ASintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintQualifier(ASintQualifier node)
    {
        inASintQualifier(node);
        if(node.getSint() != null && !_stopVisiting)
        {
            node.getSint().apply(this);
        }
        outASintQualifier(node);
    }

    public void inADintQualifier(ADintQualifier node)
    {
        defaultIn(node);
    }

    public void outADintQualifier(ADintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintQualifier(ADintQualifier node)
    {
        inADintQualifier(node);
        if(node.getDint() != null && !_stopVisiting)
        {
            node.getDint().apply(this);
        }
        outADintQualifier(node);
    }

    public void inALintQualifier(ALintQualifier node)
    {
        defaultIn(node);
    }

    public void outALintQualifier(ALintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintQualifier(ALintQualifier node)
    {
        inALintQualifier(node);
        if(node.getLint() != null && !_stopVisiting)
        {
            node.getLint().apply(this);
        }
        outALintQualifier(node);
    }

    public void inAUsintQualifier(AUsintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUsintQualifier(AUsintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintQualifier(AUsintQualifier node)
    {
        inAUsintQualifier(node);
        if(node.getUsint() != null && !_stopVisiting)
        {
            node.getUsint().apply(this);
        }
        outAUsintQualifier(node);
    }

    public void inAUintQualifier(AUintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUintQualifier(AUintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintQualifier(AUintQualifier node)
    {
        inAUintQualifier(node);
        if(node.getUint() != null && !_stopVisiting)
        {
            node.getUint().apply(this);
        }
        outAUintQualifier(node);
    }

    public void inAUdintQualifier(AUdintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUdintQualifier(AUdintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintQualifier(AUdintQualifier node)
    {
        inAUdintQualifier(node);
        if(node.getUdint() != null && !_stopVisiting)
        {
            node.getUdint().apply(this);
        }
        outAUdintQualifier(node);
    }

    public void inAUlintQualifier(AUlintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUlintQualifier(AUlintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintQualifier(AUlintQualifier node)
    {
        inAUlintQualifier(node);
        if(node.getUlint() != null && !_stopVisiting)
        {
            node.getUlint().apply(this);
        }
        outAUlintQualifier(node);
    }

    public void inAByteQualifier(AByteQualifier node)
    {
        defaultIn(node);
    }

    public void outAByteQualifier(AByteQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteQualifier(AByteQualifier node)
    {
        inAByteQualifier(node);
        if(node.getByte() != null && !_stopVisiting)
        {
            node.getByte().apply(this);
        }
        outAByteQualifier(node);
    }

    public void inAWordQualifier(AWordQualifier node)
    {
        defaultIn(node);
    }

    public void outAWordQualifier(AWordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordQualifier(AWordQualifier node)
    {
        inAWordQualifier(node);
        if(node.getWord() != null && !_stopVisiting)
        {
            node.getWord().apply(this);
        }
        outAWordQualifier(node);
    }

    public void inADwordQualifier(ADwordQualifier node)
    {
        defaultIn(node);
    }

    public void outADwordQualifier(ADwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordQualifier(ADwordQualifier node)
    {
        inADwordQualifier(node);
        if(node.getDword() != null && !_stopVisiting)
        {
            node.getDword().apply(this);
        }
        outADwordQualifier(node);
    }

    public void inALwordQualifier(ALwordQualifier node)
    {
        defaultIn(node);
    }

    public void outALwordQualifier(ALwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordQualifier(ALwordQualifier node)
    {
        inALwordQualifier(node);
        if(node.getLword() != null && !_stopVisiting)
        {
            node.getLword().apply(this);
        }
        outALwordQualifier(node);
    }

    public void inADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        inADurationTimeLiteral(node);
        // The components are visited before fullToken, so a listener sees the parts of the literal
        // before the whole token.
        if(node.getDuration() != null && !_stopVisiting)
        {
            node.getDuration().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        outADurationTimeLiteral(node);
    }

    public void inATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        inATimeOfDayTimeLiteral(node);
        // daytime is visited first and fullToken last.
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        outATimeOfDayTimeLiteral(node);
    }

    public void inADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        inADateTimeLiteral(node);
        // dateSpec is visited first and fullToken last.
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        outADateTimeLiteral(node);
    }

    public void inADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        inADateAndTimeTimeLiteral(node);
        // The order is daytime, then dateSpec, then fullToken. A stop set while visiting daytime
        // skips both of the later children.
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        outADateAndTimeTimeLiteral(node);
    }

    public void inAInterval(AInterval node)
    {
        defaultIn(node);
    }

    public void outAInterval(AInterval node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAInterval(AInterval node)
    {
        inAInterval(node);
        // The order is millisecs, daytime, days, sign, so the sign is reached last. Any of the
        // four may be null, and a null part is skipped without affecting the others.
        if(node.getMillisecs() != null && !_stopVisiting)
        {
            node.getMillisecs().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getDays() != null && !_stopVisiting)
        {
            node.getDays().apply(this);
        }
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
        }
        outAInterval(node);
    }

    public void inADays(ADays node)
    {
        defaultIn(node);
    }

    public void outADays(ADays node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADays(ADays node)
    {
        inADays(node);
        // fractionalPart is visited before day. A null fractional part still lets day be visited.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
        }
        outADays(node);
    }

    public void inAHours(AHours node)
    {
        defaultIn(node);
    }

    public void outAHours(AHours node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAHours(AHours node)
    {
        inAHours(node);
        // fractionalPart is visited before hour, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        outAHours(node);
    }

    public void inAMinutes(AMinutes node)
    {
        defaultIn(node);
    }

    public void outAMinutes(AMinutes node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMinutes(AMinutes node)
    {
        inAMinutes(node);
        // fractionalPart is visited before min, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getMin() != null && !_stopVisiting)
        {
            node.getMin().apply(this);
        }
        outAMinutes(node);
    }

    public void inASeconds(ASeconds node)
    {
        defaultIn(node);
    }

    public void outASeconds(ASeconds node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASeconds(ASeconds node)
    {
        inASeconds(node);
        // fractionalPart is visited before sec, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getSec() != null && !_stopVisiting)
        {
            node.getSec().apply(this);
        }
        outASeconds(node);
    }

    /**
     * Only the hooks are declared here. There is no caseAMillisecs override in this class, so the
     * case method inherited from AnalysisAdapter is the one that runs for this node.
     */
    public void inAMillisecs(AMillisecs node)
    {
        defaultIn(node);
    }

    public void outAMillisecs(AMillisecs node)
    {
        defaultOut(node);
    }

    /**
     * Every case method calls its in hook first and its out hook last, with no condition;
     * _stopVisiting only gates the children. Nothing in this class clears the flag. Once it is
     * set, every remaining child of every enclosing node is skipped, but each enclosing node still
     * gets its out call as the walk unwinds.
     */
    public void caseAMillisecs(AMillisecs node)
    {
        inAMillisecs(node);
        // Children are visited in the reverse of their declared order: the fractional part first,
        // then the millisec. A null child is skipped rather than applied.
        if (node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if (node.getMillisec() != null && !_stopVisiting)
        {
            node.getMillisec().apply(this);
        }
        outAMillisecs(node);
    }

    /**
     * The in and out hooks fall back to defaultIn and defaultOut. Overriding one of them replaces
     * that default for this node type only.
     */
    public void inADaytime(ADaytime node)
    {
        defaultIn(node);
    }

    public void outADaytime(ADaytime node)
    {
        defaultOut(node);
    }

    public void caseADaytime(ADaytime node)
    {
        inADaytime(node);
        // The time fields come in reverse order: second, then minute, then hour.
        if (node.getSecond() != null && !_stopVisiting)
        {
            node.getSecond().apply(this);
        }
        if (node.getMinute() != null && !_stopVisiting)
        {
            node.getMinute().apply(this);
        }
        if (node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        outADaytime(node);
    }

    public void inADateSpec(ADateSpec node)
    {
        defaultIn(node);
    }

    public void outADateSpec(ADateSpec node)
    {
        defaultOut(node);
    }

    public void caseADateSpec(ADateSpec node)
    {
        inADateSpec(node);
        // The date fields come in reverse order: day, then month, then year.
        if (node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
        }
        if (node.getMonth() != null && !_stopVisiting)
        {
            node.getMonth().apply(this);
        }
        if (node.getYear() != null && !_stopVisiting)
        {
            node.getYear().apply(this);
        }
        outADateSpec(node);
    }

    public void inAAssignmentStatement(AAssignmentStatement node)
    {
        defaultIn(node);
    }

    public void outAAssignmentStatement(AAssignmentStatement node)
    {
        defaultOut(node);
    }

    public void caseAAssignmentStatement(AAssignmentStatement node)
    {
        inAAssignmentStatement(node);
        // The right-hand expression is visited before the assigned variable reference, so a
        // visitor meets the value before the target.
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if (node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAAssignmentStatement(node);
    }

    public void inAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultIn(node);
    }

    public void outAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultOut(node);
    }

    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        inAFbInvocationStatement(node);
        {
            // The list is copied before reversing, so the node's own parameter list keeps its
            // source order; Collections.reverse changes only the copy. Walking the copy also fixes
            // which parameters get visited. For parameters [a, b, c] the loop visits c, b, a, even
            // if visiting c removes b from the node's list.
            List<PParamAssignment> copy = new ArrayList<PParamAssignment>(
                    node.getParameters());
            Collections.reverse(copy);
            Iterator<PParamAssignment> it = copy.iterator();
            // The flag is rechecked before each element, so a visit that sets it ends the loop
            // right after that element. An empty list visits nothing and falls through to the next
            // child.
            while (it.hasNext() && !_stopVisiting)
            {
                ((PParamAssignment) it.next()).apply(this);
            }
        }
        // This check runs after the parameter loop, so a stop set while visiting any parameter
        // also skips the function block name. outAFbInvocationStatement still runs.
        if (node.getFbName() != null && !_stopVisiting)
        {
            node.getFbName().apply(this);
        }
        outAFbInvocationStatement(node);
    }

    public void inAIfStatement(AIfStatement node)
    {
        defaultIn(node);
    }

    public void outAIfStatement(AIfStatement node)
    {
        defaultOut(node);
    }

    public void caseAIfStatement(AIfStatement node)
    {
        // The whole if statement is walked back to front: the else statements last-to-first, then
        // the elsif parts last-to-first, then the if part. Inside each part the body statements
        // again come before the condition.
        inAIfStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getElseStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PElsifPart> copy = new ArrayList<PElsifPart>(
                    node.getElsifPart());
            Collections.reverse(copy);
            Iterator<PElsifPart> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PElsifPart) it.next()).apply(this);
            }
        }
        if (node.getIfPart() != null && !_stopVisiting)
        {
            node.getIfPart().apply(this);
        }
        outAIfStatement(node);
    }

    public void inAWhileStatement(AWhileStatement node)
    {
        defaultIn(node);
    }

    public void outAWhileStatement(AWhileStatement node)
    {
        defaultOut(node);
    }

    public void caseAWhileStatement(AWhileStatement node)
    {
        // The body statements are visited last-to-first, then the loop condition. A stop set
        // inside the body also skips the condition.
        inAWhileStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outAWhileStatement(node);
    }

    public void inARepeatStatement(ARepeatStatement node)
    {
        defaultIn(node);
    }

    public void outARepeatStatement(ARepeatStatement node)
    {
        defaultOut(node);
    }

    public void caseARepeatStatement(ARepeatStatement node)
    {
        inARepeatStatement(node);
        // Here the condition is visited before the body, unlike the while statement, where the
        // body comes first. Swapping these two blocks would change the order that subclasses
        // observe, even though the tree stays the same.
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        {
            // Each call copies the statement list again, so nesting does not share state between
            // loops. For a body [s1, s2, s3] the order is s3, s2, s1.
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        outARepeatStatement(node);
    }

    public void inAForStatement(AForStatement node)
    {
        defaultIn(node);
    }

    public void outAForStatement(AForStatement node)
    {
        defaultOut(node);
    }

    public void caseAForStatement(AForStatement node)
    {
        // The body statements come last-to-first, then the for list, then the control variable
        // reference. The variable is therefore the last child seen.
        inAForStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getForList() != null && !_stopVisiting)
        {
            node.getForList().apply(this);
        }
        if (node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAForStatement(node);
    }

    public void inACaseStatement(ACaseStatement node)
    {
        defaultIn(node);
    }

    public void outACaseStatement(ACaseStatement node)
    {
        defaultOut(node);
    }

    public void caseACaseStatement(ACaseStatement node)
    {
        // The else statements come first, then the case elements last-to-first, then the selector
        // expression. The selector is therefore the last child seen.
        inACaseStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getElsePart());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PCaseElement> copy = new ArrayList<PCaseElement>(
                    node.getCaseElement());
            Collections.reverse(copy);
            Iterator<PCaseElement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PCaseElement) it.next()).apply(this);
            }
        }
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outACaseStatement(node);
    }

    public void inAExitStatement(AExitStatement node)
    {
        defaultIn(node);
    }

    public void outAExitStatement(AExitStatement node)
    {
        defaultOut(node);
    }

    /**
     * This node has no children, so the flag has no effect here; in and out both always run.
     */
    public void caseAExitStatement(AExitStatement node)
    {
        inAExitStatement(node);
        outAExitStatement(node);
    }

    public void inAReturnStatement(AReturnStatement node)
    {
        defaultIn(node);
    }

    public void outAReturnStatement(AReturnStatement node)
    {
        defaultOut(node);
    }

    /**
     * As with the exit statement, there is nothing to descend into; only the two hooks run.
     */
    public void caseAReturnStatement(AReturnStatement node)
    {
        inAReturnStatement(node);
        outAReturnStatement(node);
    }

    public void inANilStatement(ANilStatement node)
    {
        defaultIn(node);
    }

    public void outANilStatement(ANilStatement node)
    {
        defaultOut(node);
    }

    /**
     * There are no children here either; in and out run back to back.
     */
    public void caseANilStatement(ANilStatement node)
    {
        inANilStatement(node);
        outANilStatement(node);
    }

    public void inAIfPart(AIfPart node)
    {
        defaultIn(node);
    }

    public void outAIfPart(AIfPart node)
    {
        defaultOut(node);
    }

    /**
     * The body statements come last-to-first, then the condition, so a part's condition is met
     * only after its whole body.
     */
    public void caseAIfPart(AIfPart node)
    {
        inAIfPart(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        outAIfPart(node);
    }

    public void inAElsifPart(AElsifPart node)
    {
        defaultIn(node);
    }

    public void outAElsifPart(AElsifPart node)
    {
        defaultOut(node);
    }

    /**
     * This uses the same order as the if part: the body last-to-first, then the condition.
     */
    public void caseAElsifPart(AElsifPart node)
    {
        inAElsifPart(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        outAElsifPart(node);
    }

    public void inAForList(AForList node)
    {
        defaultIn(node);
    }

    public void outAForList(AForList node)
    {
        defaultOut(node);
    }

    public void caseAForList(AForList node)
    {
        inAForList(node);
        // The bounds are visited as by, to, from. A null bound is skipped, and the remaining
        // bounds are still visited.
        if (node.getBy() != null && !_stopVisiting)
        {
            node.getBy().apply(this);
        }
        if (node.getTo() != null && !_stopVisiting)
        {
            node.getTo().apply(this);
        }
        if (node.getFrom() != null && !_stopVisiting)
        {
            node.getFrom().apply(this);
        }
        outAForList(node);
    }

    public void inACaseElement(ACaseElement node)
    {
        defaultIn(node);
    }

    public void outACaseElement(ACaseElement node)
    {
        defaultOut(node);
    }

    public void caseACaseElement(ACaseElement node)
    {
        // The statements come last-to-first, then this element's case conditions last-to-first.
        // This element has no single-valued child, so both lists are always walked unless the flag
        // is set.
        inACaseElement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PCaseCondition> copy = new ArrayList<PCaseCondition>(
                    node.getCaseCondition());
            Collections.reverse(copy);
            Iterator<PCaseCondition> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PCaseCondition) it.next()).apply(this);
            }
        }
        outACaseElement(node);
    }

    public void inANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultIn(node);
    }

    public void outANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set on entry, the constant is skipped but
     * both hooks still run.
     */
    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        inANumericCaseCondition(node);
        if (node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outANumericCaseCondition(node);
    }

    public void inASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultIn(node);
    }

    public void outASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set, the subrange is skipped but both hooks
     * still run.
     */
    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        inASubrangeCaseCondition(node);
        if (node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outASubrangeCaseCondition(node);
    }

    public void inAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultIn(node);
    }

    public void outAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set, the name is skipped but both hooks
     * still run.
     */
    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        inAEnumCaseCondition(node);
        if (node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAEnumCaseCondition(node);
    }

    public void inAPlusExpression(APlusExpression node)
    {
        defaultIn(node);
    }

    public void outAPlusExpression(APlusExpression node)
    {
        defaultOut(node);
    }

    /**
     * The right operand is visited before the left. For a + b the visitor meets b, then a. Every
     * binary expression case in this class keeps the same R-then-L order, so code relying on it
     * holds for all operators.
     */
    public void caseAPlusExpression(APlusExpression node)
    {
        inAPlusExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAPlusExpression(node);
    }

    public void inAMinusExpression(AMinusExpression node)
    {
        defaultIn(node);
    }

    public void outAMinusExpression(AMinusExpression node)
    {
        defaultOut(node);
    }

    public void caseAMinusExpression(AMinusExpression node)
    {
        inAMinusExpression(node);
        // For a - b, b is visited before a. Reordering these blocks changes only the visit order,
        // not the tree.
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAMinusExpression(node);
    }

    public void inADivExpression(ADivExpression node)
    {
        defaultIn(node);
    }

    public void outADivExpression(ADivExpression node)
    {
        defaultOut(node);
    }

    public void caseADivExpression(ADivExpression node)
    {
        inADivExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outADivExpression(node);
    }

    public void inAMulExpression(AMulExpression node)
    {
        defaultIn(node);
    }

    public void outAMulExpression(AMulExpression node)
    {
        defaultOut(node);
    }

    public void caseAMulExpression(AMulExpression node)
    {
        inAMulExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAMulExpression(node);
    }

    public void inAModExpression(AModExpression node)
    {
        defaultIn(node);
    }

    public void outAModExpression(AModExpression node)
    {
        defaultOut(node);
    }

    public void caseAModExpression(AModExpression node)
    {
        inAModExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAModExpression(node);
    }

    public void inAPowerExpression(APowerExpression node)
    {
        defaultIn(node);
    }

    public void outAPowerExpression(APowerExpression node)
    {
        defaultOut(node);
    }

    public void caseAPowerExpression(APowerExpression node)
    {
        inAPowerExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAPowerExpression(node);
    }

    public void inAGTExpression(AGTExpression node)
    {
        defaultIn(node);
    }

    public void outAGTExpression(AGTExpression node)
    {
        defaultOut(node);
    }

    /**
     * Comparisons follow the same right-then-left order: for a > b, b is visited before a.
     */
    public void caseAGTExpression(AGTExpression node)
    {
        inAGTExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAGTExpression(node);
    }

    public void inAGTEExpression(AGTEExpression node)
    {
        defaultIn(node);
    }

    public void outAGTEExpression(AGTEExpression node)
    {
        defaultOut(node);
    }

    public void caseAGTEExpression(AGTEExpression node)
    {
        inAGTEExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAGTEExpression(node);
    }

    public void inALTExpression(ALTExpression node)
    {
        defaultIn(node);
    }

    public void outALTExpression(ALTExpression node)
    {
        defaultOut(node);
    }

    public void caseALTExpression(ALTExpression node)
    {
        inALTExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outALTExpression(node);
    }

    public void inALTEExpression(ALTEExpression node)
    {
        defaultIn(node);
    }

    public void outALTEExpression(ALTEExpression node)
    {
        defaultOut(node);
    }

    public void caseALTEExpression(ALTEExpression node)
    {
        inALTEExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outALTEExpression(node);
    }

    public void inAEqExpression(AEqExpression node)
    {
        defaultIn(node);
    }

    public void outAEqExpression(AEqExpression node)
    {
        defaultOut(node);
    }

    public void caseAEqExpression(AEqExpression node)
    {
        inAEqExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAEqExpression(node);
    }

    public void inANEqExpression(ANEqExpression node)
    {
        defaultIn(node);
    }

    public void outANEqExpression(ANEqExpression node)
    {
        defaultOut(node);
    }

    public void caseANEqExpression(ANEqExpression node)
    {
        inANEqExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outANEqExpression(node);
    }

    public void inAAndExpression(AAndExpression node)
    {
        defaultIn(node);
    }

    public void outAAndExpression(AAndExpression node)
    {
        defaultOut(node);
    }

    /**
     * For a AND b, b is visited before a. The walk does not short-circuit: both operands are
     * visited unless the flag is set in between.
     */
    public void caseAAndExpression(AAndExpression node)
    {
        inAAndExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAAndExpression(node);
    }

    public void inAOrExpression(AOrExpression node)
    {
        defaultIn(node);
    }

    public void outAOrExpression(AOrExpression node)
    {
        defaultOut(node);
    }

    /**
     * For a OR b, b is visited first. Setting the flag while visiting b skips a, but
     * outAOrExpression still runs.
     */
    public void caseAOrExpression(AOrExpression node)
    {
        inAOrExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAOrExpression(node);
    }

  /**
   * Each in/out hook delegates to defaultIn/defaultOut, so overriding those two in a subclass
   * covers every node type whose specific hook is not overridden.
   */
  public void inAXorExpression(AXorExpression node)
  {
    defaultIn(node);
  }

  public void outAXorExpression(AXorExpression node)
  {
    defaultOut(node);
  }

  /**
   * The right operand is walked before the left. For "a XOR b", b's hooks fire before a's.
   */
  public void caseAXorExpression(AXorExpression node)
  {
    // The in-hook runs even when _stopVisiting is already true, and the out-hook below is never
    // skipped; only the children depend on the flag.
    inAXorExpression(node);
    if(node.getR() != null && !_stopVisiting)
    {
      node.getR().apply(this);
    }
    if(node.getL() != null && !_stopVisiting)
    {
      node.getL().apply(this);
    }
    outAXorExpression(node);
  }

  public void inAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    defaultIn(node);
  }

  public void outAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    defaultOut(node);
  }

  public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    inAUnaryNegateExpression(node);
    if(node.getExpression() != null && !_stopVisiting)
    {
      node.getExpression().apply(this);
    }
    outAUnaryNegateExpression(node);
  }

  public void inANotExpression(ANotExpression node)
  {
    defaultIn(node);
  }

  public void outANotExpression(ANotExpression node)
  {
    defaultOut(node);
  }

  public void caseANotExpression(ANotExpression node)
  {
    inANotExpression(node);
    if(node.getExpression() != null && !_stopVisiting)
    {
      node.getExpression().apply(this);
    }
    outANotExpression(node);
  }

  public void inAVariableExpression(AVariableExpression node)
  {
    defaultIn(node);
  }

  public void outAVariableExpression(AVariableExpression node)
  {
    defaultOut(node);
  }

  public void caseAVariableExpression(AVariableExpression node)
  {
    inAVariableExpression(node);
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outAVariableExpression(node);
  }

  public void inAConstantExpression(AConstantExpression node)
  {
    defaultIn(node);
  }

  public void outAConstantExpression(AConstantExpression node)
  {
    defaultOut(node);
  }

  public void caseAConstantExpression(AConstantExpression node)
  {
    inAConstantExpression(node);
    if(node.getConstant() != null && !_stopVisiting)
    {
      node.getConstant().apply(this);
    }
    outAConstantExpression(node);
  }

  public void inAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    defaultIn(node);
  }

  public void outAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    defaultOut(node);
  }

  public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    inAEnumeratedValueRefExpression(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    outAEnumeratedValueRefExpression(node);
  }

  public void inAFunctionExpression(AFunctionExpression node)
  {
    defaultIn(node);
  }

  public void outAFunctionExpression(AFunctionExpression node)
  {
    defaultOut(node);
  }

  /**
   * Parameters are walked last to first, and the function reference comes after them. For F(x, y),
   * the order is y, x, then F.
   */
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    inAFunctionExpression(node);
    // Reversing a copy leaves the node's own parameter list in source order. Children added to or
    // removed from the node during the walk do not change this loop. An empty list simply skips
    // the loop.
    List<PParamAssignment> temp = new ArrayList<PParamAssignment>(node.getParameters());
    Collections.reverse(temp);
    Iterator<PParamAssignment> it = temp.iterator();
    // The flag is rechecked per element, so setting it while visiting one parameter skips the
    // remaining ones.
    while(it.hasNext() && !_stopVisiting)
    {
      ((PParamAssignment) it.next()).apply(this);
    }
    if(node.getFunctionRef() != null && !_stopVisiting)
    {
      node.getFunctionRef().apply(this);
    }
    outAFunctionExpression(node);
  }

  public void inAFunctionRef(AFunctionRef node)
  {
    defaultIn(node);
  }

  public void outAFunctionRef(AFunctionRef node)
  {
    defaultOut(node);
  }

  public void caseAFunctionRef(AFunctionRef node)
  {
    inAFunctionRef(node);
    if(node.getFunctionName() != null && !_stopVisiting)
    {
      node.getFunctionName().apply(this);
    }
    outAFunctionRef(node);
  }

  public void inAInputParamAssignment(AInputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAInputParamAssignment(AInputParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * The value is visited before the parameter name, the reverse of the written "name := value"
   * order.
   */
  public void caseAInputParamAssignment(AInputParamAssignment node)
  {
    inAInputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getInp() != null && !_stopVisiting)
    {
      node.getInp().apply(this);
    }
    outAInputParamAssignment(node);
  }

  public void inAOutputParamAssignment(AOutputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAOutputParamAssignment(AOutputParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * As with input assignments, the value is visited before the output name.
   */
  public void caseAOutputParamAssignment(AOutputParamAssignment node)
  {
    inAOutputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getOutp() != null && !_stopVisiting)
    {
      node.getOutp().apply(this);
    }
    outAOutputParamAssignment(node);
  }

  public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    defaultOut(node);
  }

  public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    inAInvertedOutputParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    if(node.getOutp() != null && !_stopVisiting)
    {
      node.getOutp().apply(this);
    }
    outAInvertedOutputParamAssignment(node);
  }

  public void inAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    defaultIn(node);
  }

  public void outAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    defaultOut(node);
  }

  /**
   * Only the value child is walked; this assignment form has no name child.
   */
  public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    inAExpressionParamAssignment(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    outAExpressionParamAssignment(node);
  }

  public void inAVariableReference(AVariableReference node)
  {
    defaultIn(node);
  }

  public void outAVariableReference(AVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * Children are visited in reverse declaration order: the enumerated value reference, then the
   * struct element reference, then the name. Any of them may be null and is then skipped.
   */
  public void caseAVariableReference(AVariableReference node)
  {
    inAVariableReference(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    if(node.getStructElemRef() != null && !_stopVisiting)
    {
      node.getStructElemRef().apply(this);
    }
    if(node.getName() != null && !_stopVisiting)
    {
      node.getName().apply(this);
    }
    outAVariableReference(node);
  }

  public void inAArrayVariableReference(AArrayVariableReference node)
  {
    defaultIn(node);
  }

  public void outAArrayVariableReference(AArrayVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * Subscripts are visited before the array being indexed. For a[i], i is walked before a.
   */
  public void caseAArrayVariableReference(AArrayVariableReference node)
  {
    inAArrayVariableReference(node);
    if(node.getSubscripts() != null && !_stopVisiting)
    {
      node.getSubscripts().apply(this);
    }
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outAArrayVariableReference(node);
  }

  public void inASubVariableReference(ASubVariableReference node)
  {
    defaultIn(node);
  }

  public void outASubVariableReference(ASubVariableReference node)
  {
    defaultOut(node);
  }

  /**
   * The enclosing variable reference is walked last, after the foreign variable and the field.
   */
  public void caseASubVariableReference(ASubVariableReference node)
  {
    inASubVariableReference(node);
    if(node.getForeignPouVar() != null && !_stopVisiting)
    {
      node.getForeignPouVar().apply(this);
    }
    if(node.getField() != null && !_stopVisiting)
    {
      node.getField().apply(this);
    }
    if(node.getVariableReference() != null && !_stopVisiting)
    {
      node.getVariableReference().apply(this);
    }
    outASubVariableReference(node);
  }

  public void inAParamVariableReference(AParamVariableReference node)
  {
    defaultIn(node);
  }

  public void outAParamVariableReference(AParamVariableReference node)
  {
    defaultOut(node);
  }

  public void caseAParamVariableReference(AParamVariableReference node)
  {
    inAParamVariableReference(node);
    if(node.getName() != null && !_stopVisiting)
    {
      node.getName().apply(this);
    }
    outAParamVariableReference(node);
  }

  public void inASubscripts(ASubscripts node)
  {
    defaultIn(node);
  }

  public void outASubscripts(ASubscripts node)
  {
    defaultOut(node);
  }

  /**
   * Index expressions are walked from last to first. For a[i, j], j is visited before i.
   */
  public void caseASubscripts(ASubscripts node)
  {
    inASubscripts(node);
    // The copy keeps the node's expression list in its original order. An empty list visits
    // nothing.
    List<PExpression> temp = new ArrayList<PExpression>(node.getExprList());
    Collections.reverse(temp);
    Iterator<PExpression> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      it.next().apply(this);
    }
    outASubscripts(node);
  }

  public void inASingleByteCharacterString(ASingleByteCharacterString node)
  {
    defaultIn(node);
  }

  public void outASingleByteCharacterString(ASingleByteCharacterString node)
  {
    defaultOut(node);
  }

  public void caseASingleByteCharacterString(ASingleByteCharacterString node)
  {
    inASingleByteCharacterString(node);
    if(node.getTkSingleByteCharacter() != null && !_stopVisiting)
    {
      node.getTkSingleByteCharacter().apply(this);
    }
    outASingleByteCharacterString(node);
  }

  public void inADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    defaultIn(node);
  }

  public void outADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    defaultOut(node);
  }

  public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    inADoubleByteCharacterString(node);
    if(node.getTkDoubleByteCharacter() != null && !_stopVisiting)
    {
      node.getTkDoubleByteCharacter().apply(this);
    }
    outADoubleByteCharacterString(node);
  }

  public void inAInputVariables(AInputVariables node)
  {
    defaultIn(node);
  }

  public void outAInputVariables(AInputVariables node)
  {
    defaultOut(node);
  }

  /**
   * The declared variables are walked last to first, and the qualifier after all of them. If the
   * qualifier is null, it is skipped.
   */
  public void caseAInputVariables(AInputVariables node)
  {
    inAInputVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAInputVariables(node);
  }

  public void inAOrdinaryVariables(AOrdinaryVariables node)
  {
    defaultIn(node);
  }

  public void outAOrdinaryVariables(AOrdinaryVariables node)
  {
    defaultOut(node);
  }

  /**
   * Same order as the input section: variables reversed, then the qualifier.
   */
  public void caseAOrdinaryVariables(AOrdinaryVariables node)
  {
    inAOrdinaryVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAOrdinaryVariables(node);
  }

  public void inAExternalVariables(AExternalVariables node)
  {
    defaultIn(node);
  }

  public void outAExternalVariables(AExternalVariables node)
  {
    defaultOut(node);
  }

  /**
   * External variables are walked last to first, followed by the qualifier.
   */
  public void caseAExternalVariables(AExternalVariables node)
  {
    inAExternalVariables(node);
    List<PExternalVariable> temp = new ArrayList<PExternalVariable>(node.getExternalVariable());
    Collections.reverse(temp);
    Iterator<PExternalVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExternalVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAExternalVariables(node);
  }

  public void inATempVariables(ATempVariables node)
  {
    defaultIn(node);
  }

  public void outATempVariables(ATempVariables node)
  {
    defaultOut(node);
  }

  /**
   * Only the variable list is walked here; this section has no qualifier child.
   */
  public void caseATempVariables(ATempVariables node)
  {
    inATempVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    outATempVariables(node);
  }

  public void inAOutputVariables(AOutputVariables node)
  {
    defaultIn(node);
  }

  public void outAOutputVariables(AOutputVariables node)
  {
    defaultOut(node);
  }

  public void caseAOutputVariables(AOutputVariables node)
  {
    inAOutputVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAOutputVariables(node);
  }

  public void inAIOVariables(AIOVariables node)
  {
    defaultIn(node);
  }

  public void outAIOVariables(AIOVariables node)
  {
    defaultOut(node);
  }

  /**
   * Like the temp section, only the variable list is walked and no qualifier is visited.
   */
  public void caseAIOVariables(AIOVariables node)
  {
    inAIOVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    outAIOVariables(node);
  }

  public void inAGlobalVariables(AGlobalVariables node)
  {
    defaultIn(node);
  }

  public void outAGlobalVariables(AGlobalVariables node)
  {
    defaultOut(node);
  }

  /**
   * Variables are reversed, then the qualifier is visited last.
   */
  public void caseAGlobalVariables(AGlobalVariables node)
  {
    inAGlobalVariables(node);
    List<PVariable> temp = new ArrayList<PVariable>(node.getVariable());
    Collections.reverse(temp);
    Iterator<PVariable> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PVariable) it.next()).apply(this);
    }
    if(node.getVarQualifier() != null && !_stopVisiting)
    {
      node.getVarQualifier().apply(this);
    }
    outAGlobalVariables(node);
  }

  public void inABoolVariable(ABoolVariable node)
  {
    defaultIn(node);
  }

  public void outABoolVariable(ABoolVariable node)
  {
    defaultOut(node);
  }

  /**
   * The fields are visited in reverse of their usual declaration order: extension-of, extensible,
   * extensions, location prefix, initial value, then names. Both lists are walked from last to
   * first.
   */
  public void caseABoolVariable(ABoolVariable node)
  {
    inABoolVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    // The extension list is copied before reversing, so the node's list keeps its order. An empty
    // list contributes nothing.
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    // The initial value is visited before the variable names it applies to.
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    // For "x, y, z : BOOL", the names are walked z, y, x. A separate copy is used so the two
    // reversals do not interfere.
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outABoolVariable(node);
  }

  public void inAByteVariable(AByteVariable node)
  {
    defaultIn(node);
  }

  public void outAByteVariable(AByteVariable node)
  {
    defaultOut(node);
  }

  /**
   * Same traversal order as the BOOL case: single children and reversed extensions first, then
   * prefix, initial value and reversed names.
   */
  public void caseAByteVariable(AByteVariable node)
  {
    inAByteVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outAByteVariable(node);
  }

  public void inAWordVariable(AWordVariable node)
  {
    defaultIn(node);
  }

  public void outAWordVariable(AWordVariable node)
  {
    defaultOut(node);
  }

  /**
   * Same traversal order as the BOOL and BYTE cases.
   */
  public void caseAWordVariable(AWordVariable node)
  {
    inAWordVariable(node);
    if(node.getExtensionOf() != null && !_stopVisiting)
    {
      node.getExtensionOf().apply(this);
    }
    if(node.getExtensible() != null && !_stopVisiting)
    {
      node.getExtensible().apply(this);
    }
    List<PExtension> temp = new ArrayList<PExtension>(node.getExtension());
    Collections.reverse(temp);
    Iterator<PExtension> it = temp.iterator();
    while(it.hasNext() && !_stopVisiting)
    {
      ((PExtension) it.next()).apply(this);
    }
    if(node.getLocationPrefix() != null && !_stopVisiting)
    {
      node.getLocationPrefix().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    List<TTkIdentifier> temp2 = new ArrayList<TTkIdentifier>(node.getVarNames());
    Collections.reverse(temp2);
    Iterator<TTkIdentifier> it2 = temp2.iterator();
    while(it2.hasNext() && !_stopVisiting)
    {
      ((TTkIdentifier) it2.next()).apply(this);
    }
    outAWordVariable(node);
  }

  public void inADwordVariable(ADwordVariable node)
  {
    defaultIn(node);
  }

	/**
	 * Runs after the children of an ADwordVariable, even when _stopVisiting cut them short.
	 * Forwarding to defaultOut lets a subclass that overrides only defaultOut still see this node.
	 */
	public void outADwordVariable(ADwordVariable node) {
		defaultOut(node);
	}

	/**
	 * Children are visited in this order: extensionOf, extensible, the extensions last to first,
	 * locationPrefix, initialValue, then the variable names last to first. Each child visit tests
	 * _stopVisiting first. A visitor that sets the flag while handling one child therefore skips
	 * every later sibling here. This class never clears the flag, so it also skips the children of
	 * every node visited afterwards. The in and out hooks still run whatever the flag says.
	 */
	@Override
	public void caseADwordVariable(ADwordVariable node) {
		// The in hook runs even when _stopVisiting is already set, so every in call is matched by
		// an out call.
		inADwordVariable(node);
		// Absent optional children are null and are skipped. The flag is tested again for each
		// child because the previous apply may have set it.
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			// A copy is reversed rather than the node's own list, so the tree keeps its order. For
			// example, extensions [a, b, c] are visited c, b, a while the node still holds [a, b,
			// c]. An empty list visits nothing.
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				// Tested before each element, so a stop raised while visiting c also skips b and
				// a.
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		// Reached only after the extensions loop has ended or broken off; the flag may have
		// changed inside it.
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			// The names follow the same rule as the extensions: for names [x, y] the visitor sees
			// y before x.
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		// Called whether or not the children were cut short.
		outADwordVariable(node);
	}

	/**
	 * The in/out hooks for each variable type forward to defaultIn/defaultOut, as for
	 * ADwordVariable.
	 */
	public void inALwordVariable(ALwordVariable node) {
		defaultIn(node);
	}

	public void outALwordVariable(ALwordVariable node) {
		defaultOut(node);
	}

	/**
	 * Same order and stop rules as caseADwordVariable. A change to one variant must be made in all
	 * of them, or the variable types will be walked differently.
	 */
	@Override
	public void caseALwordVariable(ALwordVariable node) {
		inALwordVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALwordVariable(node);
	}

	public void inAIntVariable(AIntVariable node) {
		defaultIn(node);
	}

	public void outAIntVariable(AIntVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseAIntVariable(AIntVariable node) {
		inAIntVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAIntVariable(node);
	}

	public void inASintVariable(ASintVariable node) {
		defaultIn(node);
	}

	public void outASintVariable(ASintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseASintVariable(ASintVariable node) {
		inASintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outASintVariable(node);
	}

	public void inADintVariable(ADintVariable node) {
		defaultIn(node);
	}

	public void outADintVariable(ADintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseADintVariable(ADintVariable node) {
		inADintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outADintVariable(node);
	}

	public void inALintVariable(ALintVariable node) {
		defaultIn(node);
	}

	public void outALintVariable(ALintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseALintVariable(ALintVariable node) {
		inALintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALintVariable(node);
	}

	public void inAUsintVariable(AUsintVariable node) {
		defaultIn(node);
	}

	public void outAUsintVariable(AUsintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		inAUsintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUsintVariable(node);
	}

	public void inAUintVariable(AUintVariable node) {
		defaultIn(node);
	}

	public void outAUintVariable(AUintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; a stop set inside any child skips the remaining
	 * children.
	 */
	@Override
	public void caseAUintVariable(AUintVariable node) {
		inAUintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUintVariable(node);
	}

	public void inAUdintVariable(AUdintVariable node) {
		defaultIn(node);
	}

	public void outAUdintVariable(AUdintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		inAUdintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUdintVariable(node);
	}

	public void inAUlintVariable(AUlintVariable node) {
		defaultIn(node);
	}

	public void outAUlintVariable(AUlintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		inAUlintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUlintVariable(node);
	}

	public void inARealVariable(ARealVariable node) {
		defaultIn(node);
	}

	public void outARealVariable(ARealVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseARealVariable(ARealVariable node) {
		inARealVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outARealVariable(node);
	}

	public void inALrealVariable(ALrealVariable node) {
		defaultIn(node);
	}

	public void outALrealVariable(ALrealVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseALrealVariable(ALrealVariable node) {
		inALrealVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALrealVariable(node);
	}

	public void inAFixedVariable(AFixedVariable node) {
		defaultIn(node);
	}

	public void outAFixedVariable(AFixedVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; a stop set inside any child skips the remaining
	 * children.
	 */
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		inAFixedVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAFixedVariable(node);
	}

	public void inALfixedVariable(ALfixedVariable node) {
		defaultIn(node);
	}

	public void outALfixedVariable(ALfixedVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		inALfixedVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALfixedVariable(node);
	}

	public void inADateVariable(ADateVariable node) {
		defaultIn(node);
	}

	public void outADateVariable(ADateVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseADateVariable(ADateVariable node) {
		inADateVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outADateVariable(node);
	}

	public void inATodVariable(ATodVariable node) {
		defaultIn(node);
	}

	public void outATodVariable(ATodVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseATodVariable(ATodVariable node) {
		inATodVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outATodVariable(node);
	}

	/**
	 * Forwards to the default hook like the other variable types, so a subclass overriding only
	 * defaultIn also sees these nodes.
	 */
	public void inADateAndTimeVariable(ADateAndTimeVariable node) {
		defaultIn(node);
	}

	public void outADateAndTimeVariable(ADateAndTimeVariable node) {
		defaultOut(node);
	}

    /**
     * Walks the children in a fixed order: extensionOf, extensible, the extension list from last
     * to first, locationPrefix, initialValue, then the variable names from last to first. A null
     * single child is skipped, and an empty list visits nothing. Every other variable case keeps
     * this same order, so subclasses can rely on it across node types.
     */
    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        // The in hook always runs, even when _stopVisiting is already true on entry, so subclasses
        // see the node itself before any stop takes effect.
        inADateAndTimeVariable(node);
        // The flag is checked again before each child because the previous child's visit may have
        // set it.
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            // With extensions e1, e2, e3 the visit order is e3, e2, e1. Because the loop runs over
            // the copy, a visitor that adds or removes extensions on this node during the walk
            // does not upset the iteration, and those changes are not picked up in this pass.
            Collections.reverse(copy);
            for (PExtension e : copy) {
                // Tested before each element, so when element k sets the flag, element k+1 and all
                // later ones are skipped.
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        // Stop checks skip the remaining children only. The out hook at the end of the method
        // still runs.
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            // With names a, b, c the visit order is c, b, a. The names are the last children
            // visited, so they come after every type and value child of the declaration.
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        // The out hook runs even after a stop, so in and out calls stay paired for every node that
        // was entered.
        outADateAndTimeVariable(node);
    }

    /**
     * Default hooks pass the node on to defaultIn and defaultOut. A subclass overrides the typed
     * hook to act on one node type, or the default hook to act on all of them.
     */
    public void inATimeVariable(ATimeVariable node)
    {
        defaultIn(node);
    }

    public void outATimeVariable(ATimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same order and stop rules as the date-and-time case. A time variable has no type-specific
     * child.
     */
    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        inATimeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outATimeVariable(node);
    }

    public void inAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedVariable(AUserDefinedVariable node)
    {
        defaultOut(node);
    }

    /**
     * A user-defined variable adds its userType child. It is visited after initialValue and before
     * the names.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        inAUserDefinedVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // Keeping userType here means a visitor sees the type reference only after it has seen the
        // initial value.
        if (node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAUserDefinedVariable(node);
    }

    public void inAEnumVariable(AEnumVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumVariable(AEnumVariable node)
    {
        defaultOut(node);
    }

    /**
     * An enum variable visits its anonymous type after initialValue and before the names, in the
     * same slot that userType takes for user-defined variables.
     */
    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        inAEnumVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAEnumVariable(node);
    }

    public void inASubrangeVariable(ASubrangeVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeVariable(ASubrangeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A subrange variable visits its children in the same order as an enum variable, with anonType
     * as the last single child.
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        inASubrangeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASubrangeVariable(node);
    }

    public void inAArrayVariable(AArrayVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayVariable(AArrayVariable node)
    {
        defaultOut(node);
    }

    /**
     * An array variable has no initialValue step. After locationPrefix it goes straight to
     * anonType, then to the names.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        inAArrayVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayVariable(node);
    }

    public void inAStringVariable(AStringVariable node)
    {
        defaultIn(node);
    }

    public void outAStringVariable(AStringVariable node)
    {
        defaultOut(node);
    }

    /**
     * A string variable visits its length child after initialValue and before the names.
     */
    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        inAStringVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // The length is visited after the initial value, so a visitor cannot use this walk to
        // learn the length before it sees the initial value.
        if (node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAStringVariable(node);
    }

    public void inAWideStringVariable(AWideStringVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringVariable(AWideStringVariable node)
    {
        defaultOut(node);
    }

    /**
     * A wide string variable visits its children in the same order as a string variable, including
     * length as the last single child.
     */
    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        inAWideStringVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if (node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAWideStringVariable(node);
    }

    public void inAREdgeVariable(AREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAREdgeVariable(AREdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A rising-edge variable visits neither an initial value nor a type. After locationPrefix only
     * the names remain.
     */
    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        inAREdgeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAREdgeVariable(node);
    }

    public void inAFEdgeVariable(AFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outAFEdgeVariable(AFEdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * A falling-edge variable visits its children in the same order as the rising-edge case.
     */
    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        inAFEdgeVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outAFEdgeVariable(node);
    }

    public void inASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolVariable(ASafeBoolVariable node)
    {
        defaultOut(node);
    }

    /**
     * The safe bool, byte, word, dword and lword cases all share one order with no type-specific
     * child: extensionOf, extensible, the extensions reversed, locationPrefix, initialValue, then
     * the names reversed.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        inASafeBoolVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeBoolVariable(node);
    }

    public void inASafeByteVariable(ASafeByteVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteVariable(ASafeByteVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        inASafeByteVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeByteVariable(node);
    }

    public void inASafeWordVariable(ASafeWordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordVariable(ASafeWordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        inASafeWordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeWordVariable(node);
    }

    public void inASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordVariable(ASafeDwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        inASafeDwordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeDwordVariable(node);
    }

    public void inASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordVariable(ASafeLwordVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        inASafeLwordVariable(node);
        if (node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        if (node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for (PExtension e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        if (node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if (node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Visit a reversed copy, leaving the node's list untouched
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for (TTkIdentifier e : copy) {
                if (_stopVisiting) {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeLwordVariable(node);
    }

    /**
     * These hooks follow the same default pattern, but this class adds no traversal for
     * ASafeIntVariable, so its children are walked however the base adapter handles that node
     * type.
     */
    public void inASafeIntVariable(ASafeIntVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntVariable(ASafeIntVariable node)
    {
        defaultOut(node);
    }

	/**
	 * Child order for every case method here: extensionOf, extensible, extensions last to first,
	 * location prefix, initial value, then variable names last to first. A subclass that expects,
	 * say, the initial value before the names depends on this order.
	 */
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		// The in hook runs even when _stopVisiting is already set, so each node that is reached
		// gets both its in and out call.
		inASafeIntVariable(node);

		// The flag is read before each child, not inside it. A child that sets the flag still
		// finishes its own subtree under the same checks, and only the remaining siblings are
		// skipped.
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		// Reversing a copy leaves the node's own list in its parsed order. It also lets a hook
		// change that list while the loop runs without breaking iteration. The copy constructor
		// throws NullPointerException if the getter returns null; an empty list visits nothing.
		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		// With extensions e1, e2, e3 the visits go e3, e2, e1.
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		// With names a, b, c in one declaration, c is visited first and a last.
		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		// Runs even when the walk was stopped, closing the in call made at entry.
		outASafeIntVariable(node);
	}

	/**
	 * Hook before a SINT declaration's children; the default forwards to defaultIn, so one
	 * override there covers every node type.
	 */
	public void inASafeSintVariable(ASafeSintVariable node) {
		defaultIn(node);
	}

	/**
	 * Hook after the children, forwarded to defaultOut; it still runs when the walk was stopped.
	 */
	public void outASafeSintVariable(ASafeSintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same child order and stop checks as the INT case, including reversed copies of both lists.
	 */
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		inASafeSintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		outASafeSintVariable(node);
	}

	public void inASafeDintVariable(ASafeDintVariable node) {
		defaultIn(node);
	}

	public void outASafeDintVariable(ASafeDintVariable node) {
		defaultOut(node);
	}

	/**
	 * DINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		inASafeDintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeDintVariable(node);
	}

	public void inASafeLintVariable(ASafeLintVariable node) {
		defaultIn(node);
	}

	public void outASafeLintVariable(ASafeLintVariable node) {
		defaultOut(node);
	}

	/**
	 * LINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		inASafeLintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLintVariable(node);
	}

	public void inASafeUsintVariable(ASafeUsintVariable node) {
		defaultIn(node);
	}

	public void outASafeUsintVariable(ASafeUsintVariable node) {
		defaultOut(node);
	}

	/**
	 * USINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		inASafeUsintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUsintVariable(node);
	}

	public void inASafeUintVariable(ASafeUintVariable node) {
		defaultIn(node);
	}

	public void outASafeUintVariable(ASafeUintVariable node) {
		defaultOut(node);
	}

	/**
	 * UINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		inASafeUintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUintVariable(node);
	}

	public void inASafeUdintVariable(ASafeUdintVariable node) {
		defaultIn(node);
	}

	public void outASafeUdintVariable(ASafeUdintVariable node) {
		defaultOut(node);
	}

	/**
	 * UDINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		inASafeUdintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUdintVariable(node);
	}

	public void inASafeUlintVariable(ASafeUlintVariable node) {
		defaultIn(node);
	}

	public void outASafeUlintVariable(ASafeUlintVariable node) {
		defaultOut(node);
	}

	/**
	 * ULINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		inASafeUlintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUlintVariable(node);
	}

	public void inASafeFixedVariable(ASafeFixedVariable node) {
		defaultIn(node);
	}

	public void outASafeFixedVariable(ASafeFixedVariable node) {
		defaultOut(node);
	}

	/**
	 * FIXED declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		inASafeFixedVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeFixedVariable(node);
	}

	public void inASafeLfixedVariable(ASafeLfixedVariable node) {
		defaultIn(node);
	}

	public void outASafeLfixedVariable(ASafeLfixedVariable node) {
		defaultOut(node);
	}

	/**
	 * LFIXED declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		inASafeLfixedVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLfixedVariable(node);
	}

	public void inASafeRealVariable(ASafeRealVariable node) {
		defaultIn(node);
	}

	public void outASafeRealVariable(ASafeRealVariable node) {
		defaultOut(node);
	}

	/**
	 * REAL declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		inASafeRealVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeRealVariable(node);
	}

	public void inASafeLrealVariable(ASafeLrealVariable node) {
		defaultIn(node);
	}

	public void outASafeLrealVariable(ASafeLrealVariable node) {
		defaultOut(node);
	}

	/**
	 * LREAL declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		inASafeLrealVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLrealVariable(node);
	}

	public void inASafeDateVariable(ASafeDateVariable node) {
		defaultIn(node);
	}

	public void outASafeDateVariable(ASafeDateVariable node) {
		defaultOut(node);
	}

	/**
	 * DATE declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		inASafeDateVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeDateVariable(node);
	}

	public void inASafeTodVariable(ASafeTodVariable node) {
		defaultIn(node);
	}

	public void outASafeTodVariable(ASafeTodVariable node) {
		defaultOut(node);
	}

	/**
	 * TOD declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		inASafeTodVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeTodVariable(node);
	}

	public void inASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		defaultIn(node);
	}

	public void outASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		defaultOut(node);
	}

	/**
	 * DATE_AND_TIME declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		inASafeDateAndTimeVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		outASafeDateAndTimeVariable(node);
	}

	public void inASafeTimeVariable(ASafeTimeVariable node) {
		defaultIn(node);
	}

	public void outASafeTimeVariable(ASafeTimeVariable node) {
		defaultOut(node);
	}

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        // The in hook runs even if the flag is already set on entry. In that case every child is
        // skipped and the out hook follows at once.
        inASafeTimeVariable(node);
        // Optional children are null when absent. A null child is skipped silently, and so is
        // every child once the flag is set.
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            // The list is copied before it is reversed. Reversing the node's own list in place
            // would reorder the tree's children. Iterating the copy also means that if a hook adds
            // or removes extensions during the loop, the loop neither fails nor changes order; it
            // still visits the original elements.
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                // The flag is checked before each element, not once before the loop. This lets a
                // stop raised while visiting one extension skip the rest. With extensions [E1, E2,
                // E3], stopping inside E3 means E2 and E1 are never applied.
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getInitialValue() != null && _stopVisiting == false)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Variable names are visited after every other child, from last to first. Names [A, B,
            // C] are applied as C, B, A. An empty name list visits nothing and goes straight to
            // the out hook.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The out hook runs on every path, including after a stop, so per-node state opened in the
        // in hook can always be closed here.
        outASafeTimeVariable(node);
    }

    /**
     * Default hooks forward to defaultIn and defaultOut. Override the typed hook to act on just
     * this node type. Override the default pair to act on every node.
     */
    public void inASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        // Child order is extension-of, extensible, extensions in reverse, location prefix, then
        // names in reverse. Reordering these steps changes the order in which hooks of subclasses
        // fire.
        inASafeREdgeVariable(node);
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This type has no initial value step. After the location prefix, the visit goes straight
        // to the variable names.
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Same reversed, stoppable walk over a copy as the other name lists. The node's own
            // list is left in its order.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeREdgeVariable(node);
    }

    public void inASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        inASafeFEdgeVariable(node);
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // As with the rising-edge variable, the falling-edge variable visits no initial value. Its
        // child order otherwise matches the time variable.
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeFEdgeVariable(node);
    }

    public void inAIsExtensible(AIsExtensible node)
    {
        defaultIn(node);
    }

    public void outAIsExtensible(AIsExtensible node)
    {
        defaultOut(node);
    }

    /**
     * The start index is the only child, and it may be null. Its in and out hooks run regardless.
     */
    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        inAIsExtensible(node);
        if(node.getStartIndex() != null && _stopVisiting == false)
        {
            node.getStartIndex().apply(this);
        }
        outAIsExtensible(node);
    }

    public void inANotExtensible(ANotExtensible node)
    {
        defaultIn(node);
    }

    public void outANotExtensible(ANotExtensible node)
    {
        defaultOut(node);
    }

    /**
     * This node has no children, so its in and out hooks fire back to back. Setting the flag in
     * the in hook has no effect on this node.
     */
    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        inANotExtensible(node);
        outANotExtensible(node);
    }

    public void inABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * For the simple-typed external variables, the name is the only child visited. Every scalar
     * type below follows this same shape.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        inABoolExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outABoolExternalVariable(node);
    }

    public void inAByteExternalVariable(AByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAByteExternalVariable(AByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        inAByteExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAByteExternalVariable(node);
    }

    public void inAWordExternalVariable(AWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWordExternalVariable(AWordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node)
    {
        inAWordExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAWordExternalVariable(node);
    }

    public void inADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node)
    {
        inADwordExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outADwordExternalVariable(node);
    }

    public void inALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node)
    {
        inALwordExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outALwordExternalVariable(node);
    }

    public void inAIntExternalVariable(AIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAIntExternalVariable(AIntExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node)
    {
        inAIntExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAIntExternalVariable(node);
    }

    public void inASintExternalVariable(ASintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASintExternalVariable(ASintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node)
    {
        inASintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outASintExternalVariable(node);
    }

    public void inADintExternalVariable(ADintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADintExternalVariable(ADintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node)
    {
        inADintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outADintExternalVariable(node);
    }

    public void inALintExternalVariable(ALintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALintExternalVariable(ALintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node)
    {
        inALintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outALintExternalVariable(node);
    }

    public void inAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node)
    {
        inAUsintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAUsintExternalVariable(node);
    }

    public void inAUintExternalVariable(AUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUintExternalVariable(AUintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node)
    {
        inAUintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAUintExternalVariable(node);
    }

    public void inAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node)
    {
        inAUdintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAUdintExternalVariable(node);
    }

    public void inAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node)
    {
        inAUlintExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAUlintExternalVariable(node);
    }

    public void inARealExternalVariable(ARealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outARealExternalVariable(ARealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node)
    {
        inARealExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outARealExternalVariable(node);
    }

    public void inALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node)
    {
        inALrealExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outALrealExternalVariable(node);
    }

    public void inAFixedExternalVariable(AFixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAFixedExternalVariable(AFixedExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedExternalVariable(AFixedExternalVariable node)
    {
        inAFixedExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAFixedExternalVariable(node);
    }

    public void inALfixedExternalVariable(ALfixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALfixedExternalVariable(ALfixedExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedExternalVariable(ALfixedExternalVariable node)
    {
        inALfixedExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outALfixedExternalVariable(node);
    }

    public void inADateExternalVariable(ADateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateExternalVariable(ADateExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node)
    {
        inADateExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outADateExternalVariable(node);
    }

    public void inATodExternalVariable(ATodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATodExternalVariable(ATodExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node)
    {
        inATodExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outATodExternalVariable(node);
    }

    public void inADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        inADateAndTimeExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outADateAndTimeExternalVariable(node);
    }

    public void inATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node)
    {
        inATimeExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outATimeExternalVariable(node);
    }

    public void inAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * The user type is visited before the name. A stop raised while visiting the type therefore
     * leaves the name unvisited.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        inAUserDefinedExternalVariable(node);
        if(node.getUserType() != null && _stopVisiting == false)
        {
            node.getUserType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAUserDefinedExternalVariable(node);
    }

    public void inAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        inAEnumExternalVariable(node);
        // The anonymous type comes first, then the name. A null anonymous type leaves only the
        // name to visit.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAEnumExternalVariable(node);
    }

    public void inASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        inASubrangeExternalVariable(node);
        // Same order as the enum form: the anonymous subrange type, then the name.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outASubrangeExternalVariable(node);
    }

    public void inAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        inAArrayExternalVariable(node);
        // Same order as the enum form: the anonymous array type, then the name.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAArrayExternalVariable(node);
    }

    public void inAStringExternalVariable(AStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAStringExternalVariable(AStringExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        inAStringExternalVariable(node);
        // The length is optional and is visited before the name. When it is null, only the name is
        // visited.
        if(node.getLength() != null && _stopVisiting == false)
        {
            node.getLength().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAStringExternalVariable(node);
    }

    public void inAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        inAWideStringExternalVariable(node);
        // Same shape as the plain string variable: the optional length first, then the name.
        if(node.getLength() != null && _stopVisiting == false)
        {
            node.getLength().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAWideStringExternalVariable(node);
    }

    public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        // Safe external variables follow the scalar pattern. Only the name is visited.
        inASafeBoolExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outASafeBoolExternalVariable(node);
    }

    /**
     * Hooks for this type default to the shared defaultIn and defaultOut, like every other pair
     * here.
     */
    public void inASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Every external-variable case below has this shape: in-hook, then the name child, then
     * out-hook. The in- and out-hooks run even when the name is null or the walk has already
     * stopped, because only child visits check the flag.
     */
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        inASafeByteExternalVariable(node);
        if(node.getName() != null)
        {
            // The flag is read after the in-hook, so an in-hook that sets it keeps this node's own
            // name from being visited.
            if (!_stopVisiting) node.getName().apply(this);
        }
        // Always reached, including after a stop, so every in-hook call is matched by an out-hook
        // call.
        outASafeByteExternalVariable(node);
    }

    public void inASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        inASafeWordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeWordExternalVariable(node);
    }

    public void inASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        inASafeDwordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDwordExternalVariable(node);
    }

    public void inASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        inASafeLwordExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLwordExternalVariable(node);
    }

    public void inASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        inASafeIntExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeIntExternalVariable(node);
    }

    public void inASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        inASafeSintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeSintExternalVariable(node);
    }

    public void inASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        inASafeDintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDintExternalVariable(node);
    }

    public void inASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        inASafeLintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLintExternalVariable(node);
    }

    public void inASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        inASafeUsintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUsintExternalVariable(node);
    }

    public void inASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        inASafeUintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUintExternalVariable(node);
    }

    public void inASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        inASafeUdintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUdintExternalVariable(node);
    }

    public void inASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        inASafeUlintExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeUlintExternalVariable(node);
    }

    public void inASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        inASafeFixedExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeFixedExternalVariable(node);
    }

    public void inASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        inASafeLfixedExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLfixedExternalVariable(node);
    }

    public void inASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        inASafeRealExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeRealExternalVariable(node);
    }

    public void inASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        inASafeLrealExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeLrealExternalVariable(node);
    }

    public void inASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
        inASafeDateExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDateExternalVariable(node);
    }

    public void inASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        inASafeTodExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeTodExternalVariable(node);
    }

    public void inASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
        inASafeDateAndTimeExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeDateAndTimeExternalVariable(node);
    }

    public void inASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        defaultOut(node);
    }

    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
    {
        inASafeTimeExternalVariable(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outASafeTimeExternalVariable(node);
    }

    public void inAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultIn(node);
    }

    public void outAConstantVarQualifier(AConstantVarQualifier node)
    {
        defaultOut(node);
    }

    /**
     * Qualifier and location-prefix nodes have no children walked here, so their case methods only
     * pair the in- and out-hooks, and the stop flag never suppresses them.
     */
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        inAConstantVarQualifier(node);
        outAConstantVarQualifier(node);
    }

    public void inARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainVarQualifier(ARetainVarQualifier node)
    {
        defaultOut(node);
    }

    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        inARetainVarQualifier(node);
        outARetainVarQualifier(node);
    }

    public void inARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        defaultOut(node);
    }

    public void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
    {
        inARetainPersistentVarQualifier(node);
        outARetainPersistentVarQualifier(node);
    }

    public void inAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAInputLocationPrefix(AInputLocationPrefix node)
    {
        defaultOut(node);
    }

    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        inAInputLocationPrefix(node);
        outAInputLocationPrefix(node);
    }

    public void inAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultIn(node);
    }

    public void outAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        defaultOut(node);
    }

    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        inAOutputLocationPrefix(node);
        outAOutputLocationPrefix(node);
    }

    public void inAExtension(AExtension node)
    {
        defaultIn(node);
    }

    public void outAExtension(AExtension node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the external variables: the name is the only child visited.
     */
    public void caseAExtension(AExtension node)
    {
        inAExtension(node);
        if(node.getName() != null)
        {
            if (!_stopVisiting) node.getName().apply(this);
        }
        outAExtension(node);
    }

    public void inAIlInstructionList(AIlInstructionList node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionList(AIlInstructionList node)
    {
        defaultOut(node);
    }

    /**
     * The order here is end op, then start op, then the instructions from last to first. With
     * instructions [i1, i2, i3] and no stop, hooks fire as: in list, end op, start op, i3, i2, i1,
     * out list.
     */
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        inAIlInstructionList(node);
        // A null end op or start op is skipped without error, and the instruction loop still runs.
        if(node.getEndOp() != null)
        {
            if (!_stopVisiting) node.getEndOp().apply(this);
        }
        if(node.getStartOp() != null)
        {
            if (!_stopVisiting) node.getStartOp().apply(this);
        }
        {
            // The reversal works on a copy, so the node's own list keeps its order. Changes a
            // visitor makes to the node's list during the walk are not seen by this loop.
            List<PIlInstruction> copy = new ArrayList<PIlInstruction>(node.getIlInstruction());
            Collections.reverse(copy);
            // An empty instruction list gives no iterations and goes straight to the out-hook.
            for(PIlInstruction e : copy)
            {
                // Checked before each element, so stopping while inside i3 leaves i2 and i1
                // unvisited. The parts of i3 still pending are cut by the checks in its own case
                // method.
                if(_stopVisiting) break;
                e.apply(this);
            }
        }
        outAIlInstructionList(node);
    }

    public void inALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultIn(node);
    }

    public void outALabelledIlInstruction(ALabelledIlInstruction node)
    {
        defaultOut(node);
    }

    /**
     * The operation is entered before the jump target. Each is skipped if null or if the walk has
     * stopped, and the out-hook always runs.
     */
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        inALabelledIlInstruction(node);
        if(node.getIlOperation() != null)
        {
            if (!_stopVisiting) node.getIlOperation().apply(this);
        }
        if(node.getJumpTarget() != null)
        {
            if (!_stopVisiting) node.getJumpTarget().apply(this);
        }
        outALabelledIlInstruction(node);
    }

    public void inAIlInstruction(AIlInstruction node)
    {
        defaultIn(node);
    }

    public void outAIlInstruction(AIlInstruction node)
    {
        defaultOut(node);
    }

    /**
     * Only the operation child is walked; a null operation leaves just the in/out pair.
     */
    public void caseAIlInstruction(AIlInstruction node)
    {
        inAIlInstruction(node);
        if(node.getIlOperation() != null)
        {
            if (!_stopVisiting) node.getIlOperation().apply(this);
        }
        outAIlInstruction(node);
    }

    public void inALoadIlOperation(ALoadIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadIlOperation(ALoadIlOperation node)
    {
        defaultOut(node);
    }

    /**
     * Load, store and their negated forms share this shape: the operand is the only child, skipped
     * when null or stopped.
     */
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        inALoadIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outALoadIlOperation(node);
    }

    public void inALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outALabelOpIlOperation(ALabelOpIlOperation node)
    {
        defaultOut(node);
    }

    /**
     * Label, start, end and not operations have no walked children here, so only their hooks fire.
     */
    public void caseALabelOpIlOperation(ALabelOpIlOperation node)
    {
        inALabelOpIlOperation(node);
        outALabelOpIlOperation(node);
    }

    public void inAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStartOpIlOperation(AStartOpIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStartOpIlOperation(AStartOpIlOperation node)
    {
        inAStartOpIlOperation(node);
        outAStartOpIlOperation(node);
    }

    public void inAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultIn(node);
    }

    public void outAEndOpIlOperation(AEndOpIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAEndOpIlOperation(AEndOpIlOperation node)
    {
        inAEndOpIlOperation(node);
        outAEndOpIlOperation(node);
    }

    public void inANotIlOperation(ANotIlOperation node)
    {
        defaultIn(node);
    }

    public void outANotIlOperation(ANotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseANotIlOperation(ANotIlOperation node)
    {
        inANotIlOperation(node);
        outANotIlOperation(node);
    }

    public void inAStoreIlOperation(AStoreIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStoreIlOperation(AStoreIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        inAStoreIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outAStoreIlOperation(node);
    }

    public void inALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultIn(node);
    }

    public void outALoadnotIlOperation(ALoadnotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        inALoadnotIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outALoadnotIlOperation(node);
    }

    public void inAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultIn(node);
    }

    public void outAStorenotIlOperation(AStorenotIlOperation node)
    {
        defaultOut(node);
    }

    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        inAStorenotIlOperation(node);
        if(node.getOperand() != null)
        {
            if (!_stopVisiting) node.getOperand().apply(this);
        }
        outAStorenotIlOperation(node);
    }

    public void inASetIlOperation(ASetIlOperation node)
    {
        defaultIn(node);
    }

    /**
     * This delegates to defaultOut, so a subclass can override this one hook or override
     * defaultOut for every node type at once.
     */
    public void outASetIlOperation(final ASetIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseASetIlOperation(final ASetIlOperation operation) {
        inASetIlOperation(operation);
        // The operand is null-checked because it may be absent. When it is absent, or visiting has
        // stopped, only the in and out hooks run for this node.
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outASetIlOperation(operation);
    }

    /**
     * This delegates to defaultIn, so overriding defaultIn alone affects every node type that
     * keeps this default.
     */
    public void inAResetIlOperation(final AResetIlOperation operation) {
        defaultIn(operation);
    }

    public void outAResetIlOperation(final AResetIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAResetIlOperation(final AResetIlOperation operation) {
        inAResetIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAResetIlOperation(operation);
    }

    public void inAFunctionIlOperation(final AFunctionIlOperation operation) {
        defaultIn(operation);
    }

    public void outAFunctionIlOperation(final AFunctionIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAFunctionIlOperation(final AFunctionIlOperation operation) {
        inAFunctionIlOperation(operation);
        {
            // The loop runs over a copy. Reversing the copy leaves the node's own parameter list
            // in its original order. A visitor that adds or removes parameters during apply also
            // cannot disturb this iteration.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            // This makes the last parameter come first. With parameters a, b, c the visits run c,
            // b, a, then the function reference.
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                // The flag is checked before each parameter. If visiting c sets it, b, a and the
                // function reference are skipped, but outAFunctionIlOperation still runs.
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // Because children go in reverse order, the function reference comes after every
        // parameter. It is skipped if any parameter visit set the stop flag.
        if(operation.getFunctionRef() != null && !_stopVisiting) {
            operation.getFunctionRef().apply(this);
        }
        outAFunctionIlOperation(operation);
    }

    public void inAAndIlOperation(final AAndIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAndIlOperation(final AAndIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAndIlOperation(final AAndIlOperation operation) {
        inAAndIlOperation(operation);
        // Each single-operand operation follows the same pattern: the in hook, then the operand if
        // present and not stopped, then the out hook.
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAndIlOperation(operation);
    }

    public void inAOrIlOperation(final AOrIlOperation operation) {
        defaultIn(operation);
    }

    public void outAOrIlOperation(final AOrIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAOrIlOperation(final AOrIlOperation operation) {
        inAOrIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAOrIlOperation(operation);
    }

    public void inAXorIlOperation(final AXorIlOperation operation) {
        defaultIn(operation);
    }

    public void outAXorIlOperation(final AXorIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAXorIlOperation(final AXorIlOperation operation) {
        inAXorIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAXorIlOperation(operation);
    }

    public void inAAndnIlOperation(final AAndnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAndnIlOperation(final AAndnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAndnIlOperation(final AAndnIlOperation operation) {
        inAAndnIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAndnIlOperation(operation);
    }

    public void inAXornIlOperation(final AXornIlOperation operation) {
        defaultIn(operation);
    }

    public void outAXornIlOperation(final AXornIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAXornIlOperation(final AXornIlOperation operation) {
        inAXornIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAXornIlOperation(operation);
    }

    public void inAOrnIlOperation(final AOrnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAOrnIlOperation(final AOrnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAOrnIlOperation(final AOrnIlOperation operation) {
        inAOrnIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAOrnIlOperation(operation);
    }

    public void inAAddIlOperation(final AAddIlOperation operation) {
        defaultIn(operation);
    }

    public void outAAddIlOperation(final AAddIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAAddIlOperation(final AAddIlOperation operation) {
        inAAddIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAAddIlOperation(operation);
    }

    public void inASubIlOperation(final ASubIlOperation operation) {
        defaultIn(operation);
    }

    public void outASubIlOperation(final ASubIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseASubIlOperation(final ASubIlOperation operation) {
        inASubIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outASubIlOperation(operation);
    }

    public void inAMulIlOperation(final AMulIlOperation operation) {
        defaultIn(operation);
    }

    public void outAMulIlOperation(final AMulIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAMulIlOperation(final AMulIlOperation operation) {
        inAMulIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAMulIlOperation(operation);
    }

    public void inADivIlOperation(final ADivIlOperation operation) {
        defaultIn(operation);
    }

    public void outADivIlOperation(final ADivIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseADivIlOperation(final ADivIlOperation operation) {
        inADivIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outADivIlOperation(operation);
    }

    public void inAModIlOperation(final AModIlOperation operation) {
        defaultIn(operation);
    }

    public void outAModIlOperation(final AModIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAModIlOperation(final AModIlOperation operation) {
        inAModIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAModIlOperation(operation);
    }

    public void inAGtIlOperation(final AGtIlOperation operation) {
        defaultIn(operation);
    }

    public void outAGtIlOperation(final AGtIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAGtIlOperation(final AGtIlOperation operation) {
        inAGtIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAGtIlOperation(operation);
    }

    public void inAGeIlOperation(final AGeIlOperation operation) {
        defaultIn(operation);
    }

    public void outAGeIlOperation(final AGeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAGeIlOperation(final AGeIlOperation operation) {
        inAGeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAGeIlOperation(operation);
    }

    public void inAEqIlOperation(final AEqIlOperation operation) {
        defaultIn(operation);
    }

    public void outAEqIlOperation(final AEqIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAEqIlOperation(final AEqIlOperation operation) {
        inAEqIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outAEqIlOperation(operation);
    }

    public void inALtIlOperation(final ALtIlOperation operation) {
        defaultIn(operation);
    }

    public void outALtIlOperation(final ALtIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseALtIlOperation(final ALtIlOperation operation) {
        inALtIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outALtIlOperation(operation);
    }

    public void inALeIlOperation(final ALeIlOperation operation) {
        defaultIn(operation);
    }

    public void outALeIlOperation(final ALeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseALeIlOperation(final ALeIlOperation operation) {
        inALeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outALeIlOperation(operation);
    }

    public void inANeIlOperation(final ANeIlOperation operation) {
        defaultIn(operation);
    }

    public void outANeIlOperation(final ANeIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANeIlOperation(final ANeIlOperation operation) {
        inANeIlOperation(operation);
        if(operation.getOperand() != null && !_stopVisiting) {
            operation.getOperand().apply(this);
        }
        outANeIlOperation(operation);
    }

    public void inAJmpIlOperation(final AJmpIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpIlOperation(final AJmpIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpIlOperation(final AJmpIlOperation operation) {
        inAJmpIlOperation(operation);
        // The label reference is the only child of a jump, so reversing has no effect on the order
        // here.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpIlOperation(operation);
    }

    public void inAJmpcIlOperation(final AJmpcIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpcIlOperation(final AJmpcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpcIlOperation(final AJmpcIlOperation operation) {
        inAJmpcIlOperation(operation);
        // The label reference is the only child, so reverse order makes no difference. This is
        // guarded by the stop flag like every other child.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpcIlOperation(operation);
    }

    public void inAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAJmpcnIlOperation(final AJmpcnIlOperation operation) {
        inAJmpcnIlOperation(operation);
        // The label reference is the only child, so reverse order makes no difference. This is
        // guarded by the stop flag like every other child.
        if(operation.getLabelRef() != null && !_stopVisiting) {
            operation.getLabelRef().apply(this);
        }
        outAJmpcnIlOperation(operation);
    }

    public void inANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalIlOperation(final ANonFormalCalIlOperation operation) {
        inANonFormalCalIlOperation(operation);
        {
            // The parameters are copied and reversed as in caseAFunctionIlOperation, so they are
            // visited last to first and the block name comes after them.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // The block name is entered only if no parameter visit set the stop flag.
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalIlOperation(operation);
    }

    public void inANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalcIlOperation(final ANonFormalCalcIlOperation operation) {
        inANonFormalCalcIlOperation(operation);
        {
            // The order is the same as for the other call forms: reversed parameters first, block
            // name last.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalcIlOperation(operation);
    }

    public void inANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation operation) {
        inANonFormalCalcnIlOperation(operation);
        {
            // The order is the same as for the other call forms: reversed parameters first, block
            // name last.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outANonFormalCalcnIlOperation(operation);
    }

    public void inACalIlOperation(final ACalIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalIlOperation(final ACalIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalIlOperation(final ACalIlOperation operation) {
        inACalIlOperation(operation);
        {
            // The parameters are visited from a reversed copy, so changes the visitor makes to the
            // node's list do not affect this pass.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalIlOperation(operation);
    }

    public void inACalcIlOperation(final ACalcIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalcIlOperation(final ACalcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalcIlOperation(final ACalcIlOperation operation) {
        inACalcIlOperation(operation);
        {
            // The order is the same as the other call forms: reversed parameters, then the block
            // name, each guarded by the stop flag.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalcIlOperation(operation);
    }

    public void inACalcnIlOperation(final ACalcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outACalcnIlOperation(final ACalcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseACalcnIlOperation(final ACalcnIlOperation operation) {
        inACalcnIlOperation(operation);
        {
            // The order is the same as the other call forms: reversed parameters, then the block
            // name, each guarded by the stop flag.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        if(operation.getFbName() != null && !_stopVisiting) {
            operation.getFbName().apply(this);
        }
        outACalcnIlOperation(operation);
    }

    public void inAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        defaultIn(operation);
    }

    public void outAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation operation) {
        inAFormalFuncCallIlOperation(operation);
        {
            // Formal function calls keep the order of caseAFunctionIlOperation: reversed
            // parameters first, then the function reference.
            final List<PIlParam> copy = new ArrayList<PIlParam>(operation.getIlParam());
            Collections.reverse(copy);
            for(final PIlParam temp: copy)
            {
                if(_stopVisiting) {
                    break;
                }
                temp.apply(this);
            }
        }
        // This is skipped once any parameter visit has set the stop flag. The out hook below still
        // runs.
        if(operation.getFunctionRef() != null && !_stopVisiting) {
            operation.getFunctionRef().apply(this);
        }
        outAFormalFuncCallIlOperation(operation);
    }

    public void inARetIlOperation(final ARetIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetIlOperation(final ARetIlOperation operation) {
        defaultOut(operation);
    }

    /**
     * Return operations have no children, so the in and out hooks run back to back. The stop flag
     * never suppresses them.
     */
    @Override
    public void caseARetIlOperation(final ARetIlOperation operation) {
        inARetIlOperation(operation);
        outARetIlOperation(operation);
    }

    public void inARetcIlOperation(final ARetcIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetcIlOperation(final ARetcIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseARetcIlOperation(final ARetcIlOperation operation) {
        // Like the plain return, this has no children, so only the hooks run.
        inARetcIlOperation(operation);
        outARetcIlOperation(operation);
    }

    public void inARetcnIlOperation(final ARetcnIlOperation operation) {
        defaultIn(operation);
    }

    public void outARetcnIlOperation(final ARetcnIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseARetcnIlOperation(final ARetcnIlOperation operation) {
        // Like the plain return, this has no children, so only the hooks run.
        inARetcnIlOperation(operation);
        outARetcnIlOperation(operation);
    }

    public void inAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        defaultIn(operation);
    }

    public void outAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        defaultOut(operation);
    }

    @Override
    public void caseAIlExpressionIlOperation(final AIlExpressionIlOperation operation) {
        inAIlExpressionIlOperation(operation);
        // The nested expression is the only child, so reverse order makes no difference. Its whole
        // subtree is skipped once the stop flag is set.
        if(operation.getIlExpression() != null && !_stopVisiting) {
            operation.getIlExpression().apply(this);
        }
        outAIlExpressionIlOperation(operation);
    }

    public void inAAndIlExpression(final AAndIlExpression expression) {
        defaultIn(expression);
    }

    public void outAAndIlExpression(final AAndIlExpression expression) {
        defaultOut(expression);
    }

    @Override
    public void caseAAndIlExpression(final AAndIlExpression expression) {
        inAAndIlExpression(expression);
        // The operation list is visited before the first operand, in reverse of their child order.
        // If visiting the list sets the stop flag, the first operand is not entered, but
        // outAAndIlExpression still runs.
        if(expression.getIlOperationList() != null && !_stopVisiting) {
            expression.getIlOperationList().apply(this);
        }
        // This is checked again because the operation list visit above may have set the flag.
        if(expression.getFirstOp() != null && !_stopVisiting) {
            expression.getFirstOp().apply(this);
        }
        outAAndIlExpression(expression);
    }

    public void inAOrIlExpression(final AOrIlExpression expression) {
        defaultIn(expression);
    }

    public void outAOrIlExpression(final AOrIlExpression expression) {
        defaultOut(expression);
    }

    /**
     * The operation list is visited before the first operand because children go last to first. A
     * subclass that relies on seeing the first operand early will see it last here.
     */
    @Override
    public void caseAOrIlExpression(AOrIlExpression node)
    {
        inAOrIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAOrIlExpression(node);
    }

    @Override
    public void caseAXorIlExpression(AXorIlExpression node)
    {
        inAXorIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAXorIlExpression(node);
    }

    /**
     * Each in hook runs before any child of its node and each out hook after the last child. Both
     * default to defaultIn and defaultOut, so overriding those two covers every node type at once.
     */
    public void inAXorIlExpression(AXorIlExpression node)
    {
        defaultIn(node);
    }

    public void outAXorIlExpression(AXorIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlExpression(AAndnIlExpression node)
    {
        inAAndnIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAAndnIlExpression(node);
    }

    public void inAAndnIlExpression(AAndnIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAndnIlExpression(AAndnIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXornIlExpression(AXornIlExpression node)
    {
        inAXornIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAXornIlExpression(node);
    }

    public void inAXornIlExpression(AXornIlExpression node)
    {
        defaultIn(node);
    }

    public void outAXornIlExpression(AXornIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrnIlExpression(AOrnIlExpression node)
    {
        inAOrnIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAOrnIlExpression(node);
    }

    public void inAOrnIlExpression(AOrnIlExpression node)
    {
        defaultIn(node);
    }

    public void outAOrnIlExpression(AOrnIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAddIlExpression(AAddIlExpression node)
    {
        inAAddIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAAddIlExpression(node);
    }

    public void inAAddIlExpression(AAddIlExpression node)
    {
        defaultIn(node);
    }

    public void outAAddIlExpression(AAddIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubIlExpression(ASubIlExpression node)
    {
        inASubIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outASubIlExpression(node);
    }

    public void inASubIlExpression(ASubIlExpression node)
    {
        defaultIn(node);
    }

    public void outASubIlExpression(ASubIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        inAMulIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAMulIlExpression(node);
    }

    public void inAMulIlExpression(AMulIlExpression node)
    {
        defaultIn(node);
    }

    public void outAMulIlExpression(AMulIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        inADivIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outADivIlExpression(node);
    }

    public void inADivIlExpression(ADivIlExpression node)
    {
        defaultIn(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAModIlExpression(AModIlExpression node)
    {
        inAModIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAModIlExpression(node);
    }

    public void inAModIlExpression(AModIlExpression node)
    {
        defaultIn(node);
    }

    public void outAModIlExpression(AModIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        inAGtIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAGtIlExpression(node);
    }

    public void inAGtIlExpression(AGtIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGtIlExpression(AGtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        inAGeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAGeIlExpression(node);
    }

    public void inAGeIlExpression(AGeIlExpression node)
    {
        defaultIn(node);
    }

    public void outAGeIlExpression(AGeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        inAEqIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outAEqIlExpression(node);
    }

    public void inAEqIlExpression(AEqIlExpression node)
    {
        defaultIn(node);
    }

    public void outAEqIlExpression(AEqIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALtIlExpression(ALtIlExpression node)
    {
        inALtIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outALtIlExpression(node);
    }

    public void inALtIlExpression(ALtIlExpression node)
    {
        defaultIn(node);
    }

    public void outALtIlExpression(ALtIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeIlExpression(ALeIlExpression node)
    {
        inALeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outALeIlExpression(node);
    }

    public void inALeIlExpression(ALeIlExpression node)
    {
        defaultIn(node);
    }

    public void outALeIlExpression(ALeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        inANeIlExpression(node);
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        outANeIlExpression(node);
    }

    public void inANeIlExpression(ANeIlExpression node)
    {
        defaultIn(node);
    }

    public void outANeIlExpression(ANeIlExpression node)
    {
        defaultOut(node);
    }

    /**
     * The end and start operations are visited before the operations between them, so the whole
     * list is walked in reverse.
     */
    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        inAIlOperationList(node);
        if(node.getEndOp() != null && !_stopVisiting)
        {
            node.getEndOp().apply(this);
        }
        if(node.getStartOp() != null && !_stopVisiting)
        {
            node.getStartOp().apply(this);
        }
        {
            // The reversal is done on a copy so the node's own list keeps its source order.
            // Reversing the original would reorder the tree for every later walker. Because the
            // loop iterates the copy, a visit that adds or removes operations in the node's list
            // does not disturb this loop. Operations removed that way are still visited, and added
            // ones are not.
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            Collections.reverse(copy);
            for(PIlOperation e : copy)
            {
                // With operations a, b, c, setting the flag while b is being visited means a is
                // skipped. outAIlOperationList still runs.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAIlOperationList(node);
    }

    public void inAIlOperationList(AIlOperationList node)
    {
        defaultIn(node);
    }

    public void outAIlOperationList(AIlOperationList node)
    {
        defaultOut(node);
    }

    /**
     * The parameter's operations are walked first, last to first, then the operand, then the input
     * name. This is the reverse of how these children are declared.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        inAInputIlParam(node);
        {
            // This list is copied before it is reversed so the parameter's own list keeps its
            // order. The walk therefore cannot be disturbed by visits that edit the list.
            List<PIlOperation> copy = new ArrayList<PIlOperation>(node.getIlOperation());
            Collections.reverse(copy);
            for(PIlOperation e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        if(node.getInp() != null && !_stopVisiting)
        {
            node.getInp().apply(this);
        }
        outAInputIlParam(node);
    }

    public void inAInputIlParam(AInputIlParam node)
    {
        defaultIn(node);
    }

    public void outAInputIlParam(AInputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * The value is visited before the output name, so for an output parameter the target is
     * reached last.
     */
    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        inAOutputIlParam(node);
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        outAOutputIlParam(node);
    }

    public void inAOutputIlParam(AOutputIlParam node)
    {
        defaultIn(node);
    }

    public void outAOutputIlParam(AOutputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * This follows the same order as caseAOutputIlParam: the value first, then the output name.
     */
    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        inANoutputIlParam(node);
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        outANoutputIlParam(node);
    }

    public void inANoutputIlParam(ANoutputIlParam node)
    {
        defaultIn(node);
    }

    public void outANoutputIlParam(ANoutputIlParam node)
    {
        defaultOut(node);
    }

    /**
     * Only the operand is visited. The in and out hooks run even when the operand is null.
     */
    @Override
    public void caseAIlParam(AIlParam node)
    {
        inAIlParam(node);
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        outAIlParam(node);
    }

    public void inAIlParam(AIlParam node)
    {
        defaultIn(node);
    }

    public void outAIlParam(AIlParam node)
    {
        defaultOut(node);
    }

    /**
     * A constant operand has a single child, which is visited only when it is present and the flag
     * is still false.
     */
    @Override
    public void caseAConstantOperand(AConstantOperand node)
    {
        inAConstantOperand(node);
        if(node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outAConstantOperand(node);
    }

    public void inAConstantOperand(AConstantOperand node)
    {
        defaultIn(node);
    }

    public void outAConstantOperand(AConstantOperand node)
    {
        defaultOut(node);
    }

    /**
     * The variable reference is the only child visited here. A null reference yields just the in
     * and out calls.
     */
    @Override
    public void caseAVariableOperand(AVariableOperand node)
    {
        inAVariableOperand(node);
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableOperand(node);
    }

    public void inAVariableOperand(AVariableOperand node)
    {
        defaultIn(node);
    }

    public void outAVariableOperand(AVariableOperand node)
    {
        defaultOut(node);
    }

    /**
     * The enumerated value reference is the only child, and a null one is skipped.
     */
    @Override
    public void caseAEnumOperand(AEnumOperand node)
    {
        inAEnumOperand(node);
        if(node.getEnumeratedValueRef() != null && !_stopVisiting)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumOperand(node);
    }

    public void inAEnumOperand(AEnumOperand node)
    {
        defaultIn(node);
    }

    public void outAEnumOperand(AEnumOperand node)
    {
        defaultOut(node);
    }

    /**
     * Indices are visited last to first. For an element written with indices 1, 2, 3 the tokens
     * come in the order 3, 2, 1. Any code that rebuilds the index list from these visits must
     * prepend rather than append.
     */
    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        inAArrayElement(node);
        {
            // The reversal is done on a copy so the element's index list keeps its source order.
            List<TTkInteger> copy = new ArrayList<TTkInteger>(node.getIndex());
            Collections.reverse(copy);
            for(TTkInteger e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outAArrayElement(node);
    }

    public void inAArrayElement(AArrayElement node)
    {
        defaultIn(node);
    }

    public void outAArrayElement(AArrayElement node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the idable child, then the node id. The id is
     * therefore the last thing seen, after every connection of the transition.
     */
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        inATransitionSfcNode(node);
        {
            // Each child list gets its own reversed copy, so neither list in the node is
            // reordered.
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // Reached only if the flag stayed false through both lists. Otherwise the id children are
        // skipped, but outATransitionSfcNode still runs.
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outATransitionSfcNode(node);
    }

    public void inATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultIn(node);
    }

    public void outATransitionSfcNode(ATransitionSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is step actions, then outputs, then inputs, then the initial marker, then the
     * idable child, then the node id. A subclass that needs to know whether the step is initial
     * before handling its actions will not have that information from this walk.
     */
    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        inAStepSfcNode(node);
        {
            // Actions are visited last to first over a copy, so the step's own action list is left
            // in source order.
            List<PSfcAction> copy = new ArrayList<PSfcAction>(node.getStepActions());
            Collections.reverse(copy);
            for(PSfcAction e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The initial child may be null, and then it is skipped without a visit.
        if(node.getInitial() != null && !_stopVisiting)
        {
            node.getInitial().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAStepSfcNode(node);
    }

    public void inAStepSfcNode(AStepSfcNode node)
    {
        defaultIn(node);
    }

    public void outAStepSfcNode(AStepSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the idable child, then the node id. This matches
     * caseATransitionSfcNode.
     */
    @Override
    public void caseAJumpSfcNode(AJumpSfcNode node)
    {
        inAJumpSfcNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAJumpSfcNode(node);
    }

    public void inAJumpSfcNode(AJumpSfcNode node)
    {
        defaultIn(node);
    }

    public void outAJumpSfcNode(AJumpSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is outputs, then inputs, then the alternative child, then the node id. A null
     * alternative is skipped.
     */
    @Override
    public void caseADivergentSfcNode(ADivergentSfcNode node)
    {
        inADivergentSfcNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for(POutput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for(PInput e : copy)
            {
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The alternative is reached only after every output and input has been visited, and only
        // if none of those visits set the flag.
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outADivergentSfcNode(node);
    }

    public void inADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outADivergentSfcNode(ADivergentSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * These hooks run only when some case method for a convergent node calls them. Like the
     * others, they default to defaultIn and defaultOut.
     */
    public void inAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConvergentSfcNode(AConvergentSfcNode node)
    {
        this.inAConvergentSfcNode(node);
        {
            // The child list is copied before reversing because Collections.reverse works in
            // place. Reversing the node's own list would reorder the tree for every later reader.
            // Iterating a separate ArrayList also means changes a visitor makes to the node's list
            // during apply do not disturb this loop.
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            // Outputs [o1, o2, o3] are visited as o3, o2, o1. An empty list visits nothing.
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                // The flag is tested before each element, so a stop raised while visiting o3
                // prevents o2 and o1 from being applied.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Single children are visited only after both lists, in reverse field order, so the
        // alternative comes before the node id.
        if (node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        // This runs even when _stopVisiting is set, so every in-hook that fired gets its matching
        // out-hook.
        this.outAConvergentSfcNode(node);
    }

    /**
     * Entry hook called before any child of an ASfcFuncCall is visited. By default it forwards to
     * defaultIn, so subclasses override only the node types they care about.
     */
    public void inASfcFuncCall(ASfcFuncCall node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook, called after the children even if visiting was stopped partway. It defaults to
     * defaultOut.
     */
    public void outASfcFuncCall(ASfcFuncCall node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFuncCall(ASfcFuncCall node)
    {
        this.inASfcFuncCall(node);
        // The statement is optional. A null statement, or a stop already in effect, leaves only
        // the in and out hooks to run.
        if (node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        this.outASfcFuncCall(node);
    }

    /**
     * Entry hook for an ASfcFbInvocation; it defaults to defaultIn.
     */
    public void inASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for an ASfcFbInvocation. It runs even when the statement was skipped.
     */
    public void outASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFbInvocation(ASfcFbInvocation node)
    {
        this.inASfcFbInvocation(node);
        // Like the function-call case, the statement is applied only when present and visiting has
        // not been stopped.
        if (node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        this.outASfcFbInvocation(node);
    }

    public void inAVariableSfcAction(AVariableSfcAction node)
    {
        defaultIn(node);
    }

    public void outAVariableSfcAction(AVariableSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        this.inAVariableSfcAction(node);
        // The idable is visited before the node id. This is the reverse of how a forward walk
        // would take these two fields.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAVariableSfcAction(node);
    }

    public void inAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        defaultIn(node);
    }

    public void outAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
    {
        this.inAFunctionCallSfcAction(node);
        // Same order as the variable action: idable, then node id, each only when non-null and not
        // stopped.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAFunctionCallSfcAction(node);
    }

    public void inAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        defaultIn(node);
    }

    public void outAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
    {
        this.inAFbInvocationSfcAction(node);
        // Same order as the other SFC actions: idable, then node id.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAFbInvocationSfcAction(node);
    }

    /**
     * Entry hook for a rung, called before its LD nodes are visited.
     */
    public void inALDRung(ALDRung node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for a rung, called after its LD nodes and idable, or after the walk was stopped.
     */
    public void outALDRung(ALDRung node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDRung(ALDRung node)
    {
        // A rung's LD nodes are walked last-to-first before its idable. A stop inside any LD node
        // therefore also skips the idable.
        this.inALDRung(node);
        {
            List<PLDNode> copy = new ArrayList<PLDNode>(node.getLDNode());
            Collections.reverse(copy);
            for (PLDNode e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // A null idable is skipped, not applied.
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        this.outALDRung(node);
    }

    /**
     * Entry hook for a node reference; it defaults to defaultIn.
     */
    public void inANodeReference(ANodeReference node)
    {
        defaultIn(node);
    }

    /**
     * Exit hook for a node reference; it defaults to defaultOut.
     */
    public void outANodeReference(ANodeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANodeReference(ANodeReference node)
    {
        this.inANodeReference(node);
        // The children are visited in the order ParamvarrefId, Paramvarref, NodeId. A stop raised
        // in any of them skips the rest.
        if (node.getParamvarrefId() != null && !_stopVisiting)
        {
            node.getParamvarrefId().apply(this);
        }
        if (node.getParamvarref() != null && !_stopVisiting)
        {
            node.getParamvarref().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANodeReference(node);
    }

    public void inANOCLDNode(ANOCLDNode node)
    {
        defaultIn(node);
    }

    public void outANOCLDNode(ANOCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANOCLDNode(ANOCLDNode node)
    {
        // All LD node cases share one order: outputs reversed, inputs reversed, then idable, then
        // node id. Each step is guarded by the stop flag.
        this.inANOCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANOCLDNode(node);
    }

    public void inANCCLDNode(ANCCLDNode node)
    {
        defaultIn(node);
    }

    public void outANCCLDNode(ANCCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCCLDNode(ANCCLDNode node)
    {
        // Same traversal as the other LD node cases. Only the in/out hooks differ per node type.
        this.inANCCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANCCLDNode(node);
    }

    public void inAPTSCLDNode(APTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCLDNode(APTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCLDNode(APTSCLDNode node)
    {
        this.inAPTSCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPTSCLDNode(node);
    }

    public void inAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeInputLDNode(APrimeInputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node)
    {
        this.inAPrimeInputLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPrimeInputLDNode(node);
    }

    public void inANTSCLDNode(ANTSCLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCLDNode(ANTSCLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCLDNode(ANTSCLDNode node)
    {
        this.inANTSCLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANTSCLDNode(node);
    }

    public void inACoilLDNode(ACoilLDNode node)
    {
        defaultIn(node);
    }

    public void outACoilLDNode(ACoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACoilLDNode(ACoilLDNode node)
    {
        // Coil nodes are walked exactly like contact nodes: outputs and inputs reversed, then
        // idable and node id.
        this.inACoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outACoilLDNode(node);
    }

    public void inASCoilLDNode(ASCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outASCoilLDNode(ASCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASCoilLDNode(ASCoilLDNode node)
    {
        this.inASCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outASCoilLDNode(node);
    }

    public void inANCoilLDNode(ANCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANCoilLDNode(ANCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANCoilLDNode(ANCoilLDNode node)
    {
        this.inANCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANCoilLDNode(node);
    }

    public void inARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outARSCoilLDNode(ARSCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node)
    {
        // The children of a reset/set coil are walked in the same reversed order as the other
        // coils.
        this.inARSCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outARSCoilLDNode(node);
    }

    public void inAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        this.inAPTSCCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPTSCCoilLDNode(node);
    }

    public void inANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultIn(node);
    }

    public void outANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        this.inANTSCCoilLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outANTSCCoilLDNode(node);
    }

    public void inAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        this.inAPrimeOutputLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAPrimeOutputLDNode(node);
    }

    public void inAGtLDNode(AGtLDNode node)
    {
        defaultIn(node);
    }

    public void outAGtLDNode(AGtLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGtLDNode(AGtLDNode node)
    {
        // Comparison nodes add two operands between the input list and the node id.
        this.inAGtLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Because the order is reversed, the second operand is visited before the first. A
        // subclass that collects operands will see them as second, then first.
        if (node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if (node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        // The node id is always the last child visited, after both operands.
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAGtLDNode(node);
    }

    public void inAGeLDNode(AGeLDNode node)
    {
        defaultIn(node);
    }

    public void outAGeLDNode(AGeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGeLDNode(AGeLDNode node)
    {
        // Same reversed order as the greater-than case: outputs, inputs, second operand, first
        // operand, node id.
        this.inAGeLDNode(node);
        {
            List<POutput> copy = new ArrayList<POutput>(node.getOutputs());
            Collections.reverse(copy);
            for (POutput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        {
            List<PInput> copy = new ArrayList<PInput>(node.getInputs());
            Collections.reverse(copy);
            for (PInput e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        if (node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if (node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if (node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        this.outAGeLDNode(node);
    }

    /**
     * Hooks for ALtLDNode. They default to defaultIn and defaultOut like every other node type
     * here.
     */
    public void inALtLDNode(ALtLDNode node)
    {
        defaultIn(node);
    }

    public void outALtLDNode(ALtLDNode node)
    {
        defaultOut(node);
    }

    /**
     * The visit order is outputs (last to first), inputs (last to first), second operand, first
     * operand, then node id. The node id is therefore the final child seen before outALtLDNode.
     * The other comparison nodes below use the same order, and subclasses that collect results in
     * visit order depend on it.
     */
    @Override
    public void caseALtLDNode(ALtLDNode node)
    {
        inALtLDNode(node);
        {
            // The list is copied before reversing because Collections.reverse works in place, and
            // reversing the node's own list would reorder the tree itself. Iterating the copy also
            // means that children added or removed by a visitor during this loop don't change
            // which children are visited and don't cause a ConcurrentModificationException.
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            // The flag is rechecked before each child. With outputs [a, b, c], a stop raised while
            // visiting c skips b and a. An empty list visits nothing. A null element fails with a
            // NullPointerException at apply, and an element of another type fails the cast.
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        // Single children are optional, and a null child is skipped rather than treated as an
        // error.
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        // This runs even when the walk was stopped inside this node, so cleanup placed in an out
        // method happens for every node whose in method ran.
        outALtLDNode(node);
    }

    /**
     * Each in and out method delegates to defaultIn or defaultOut, so overriding those two catches
     * every node type. Overriding a specific in or out method replaces the default for that type
     * only.
     */
    public void inALeLDNode(ALeLDNode node)
    {
        defaultIn(node);
    }

    public void outALeLDNode(ALeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALeLDNode(ALeLDNode node)
    {
        inALeLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outALeLDNode(node);
    }

    public void inAEqLDNode(AEqLDNode node)
    {
        defaultIn(node);
    }

    public void outAEqLDNode(AEqLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEqLDNode(AEqLDNode node)
    {
        inAEqLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAEqLDNode(node);
    }

    public void inANeLDNode(ANeLDNode node)
    {
        defaultIn(node);
    }

    public void outANeLDNode(ANeLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeLDNode(ANeLDNode node)
    {
        inANeLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getSecondOperand() != null && !_stopVisiting)
        {
            node.getSecondOperand().apply(this);
        }
        if(node.getFirstOperand() != null && !_stopVisiting)
        {
            node.getFirstOperand().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outANeLDNode(node);
    }

    public void inAFuncLDNode(AFuncLDNode node)
    {
        defaultIn(node);
    }

    public void outAFuncLDNode(AFuncLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Function nodes have a single idable in place of the two operands. It is visited after the
     * inputs and before the node id, and jump nodes follow the same order.
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        inAFuncLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAFuncLDNode(node);
    }

    public void inACalLDNode(ACalLDNode node)
    {
        defaultIn(node);
    }

    public void outACalLDNode(ACalLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Call nodes visit the type reference before the variable reference. Both come after the
     * outputs and inputs and before the node id.
     */
    @Override
    public void caseACalLDNode(ACalLDNode node)
    {
        inACalLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getTyperef() != null && !_stopVisiting)
        {
            node.getTyperef().apply(this);
        }
        if(node.getVarref() != null && !_stopVisiting)
        {
            node.getVarref().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outACalLDNode(node);
    }

    public void inAJmpLDNode(AJmpLDNode node)
    {
        defaultIn(node);
    }

    public void outAJmpLDNode(AJmpLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJmpLDNode(AJmpLDNode node)
    {
        inAJmpLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAJmpLDNode(node);
    }

    public void inARetLDNode(ARetLDNode node)
    {
        defaultIn(node);
    }

    public void outARetLDNode(ARetLDNode node)
    {
        defaultOut(node);
    }

    /**
     * Return nodes have no operand or idable, only the two lists and the node id. APrLDNode and
     * AGrLDNode below have the same shape.
     */
    @Override
    public void caseARetLDNode(ARetLDNode node)
    {
        inARetLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outARetLDNode(node);
    }

    public void inAPrLDNode(APrLDNode node)
    {
        defaultIn(node);
    }

    public void outAPrLDNode(APrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPrLDNode(APrLDNode node)
    {
        inAPrLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAPrLDNode(node);
    }

    public void inAGrLDNode(AGrLDNode node)
    {
        defaultIn(node);
    }

    public void outAGrLDNode(AGrLDNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGrLDNode(AGrLDNode node)
    {
        inAGrLDNode(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((POutput) i.next()).apply(this);
            }
        }
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PInput) i.next()).apply(this);
            }
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        outAGrLDNode(node);
    }

    public void inAOperandIdable(AOperandIdable node)
    {
        defaultIn(node);
    }

    public void outAOperandIdable(AOperandIdable node)
    {
        defaultOut(node);
    }

    /**
     * Most idable cases visit the node id before their content. This is the opposite of the LD
     * nodes, where the node id comes last.
     */
    @Override
    public void caseAOperandIdable(AOperandIdable node)
    {
        inAOperandIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        outAOperandIdable(node);
    }

    public void inAVarRefIdable(AVarRefIdable node)
    {
        defaultIn(node);
    }

    public void outAVarRefIdable(AVarRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarRefIdable(AVarRefIdable node)
    {
        inAVarRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAVarRefIdable(node);
    }

    public void inAFuncRefIdable(AFuncRefIdable node)
    {
        defaultIn(node);
    }

    public void outAFuncRefIdable(AFuncRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFuncRefIdable(AFuncRefIdable node)
    {
        inAFuncRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getFunctionRef() != null && !_stopVisiting)
        {
            node.getFunctionRef().apply(this);
        }
        outAFuncRefIdable(node);
    }

    public void inATypeRefIdable(ATypeRefIdable node)
    {
        defaultIn(node);
    }

    public void outATypeRefIdable(ATypeRefIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeRefIdable(ATypeRefIdable node)
    {
        inATypeRefIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getTypeReference() != null && !_stopVisiting)
        {
            node.getTypeReference().apply(this);
        }
        outATypeRefIdable(node);
    }

    public void inALabelRefIdable(ALabelRefIdable node)
    {
        defaultIn(node);
    }

    public void outALabelRefIdable(ALabelRefIdable node)
    {
        defaultOut(node);
    }

    /**
     * The order here is variable reference, node id, then instance, so the node id is not the
     * first child as it is in the other idable cases.
     */
    @Override
    public void caseALabelRefIdable(ALabelRefIdable node)
    {
        inALabelRefIdable(node);
        if(node.getVarRef() != null && !_stopVisiting)
        {
            node.getVarRef().apply(this);
        }
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getInstance() != null && !_stopVisiting)
        {
            node.getInstance().apply(this);
        }
        outALabelRefIdable(node);
    }

    public void inALabelIdable(ALabelIdable node)
    {
        defaultIn(node);
    }

    public void outALabelIdable(ALabelIdable node)
    {
        defaultOut(node);
    }

    /**
     * The order is node id, variable reference, then jump target, so the jump target's label is
     * reached last.
     */
    @Override
    public void caseALabelIdable(ALabelIdable node)
    {
        inALabelIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getVarRef() != null && !_stopVisiting)
        {
            node.getVarRef().apply(this);
        }
        if(node.getJumpTarget() != null && !_stopVisiting)
        {
            node.getJumpTarget().apply(this);
        }
        outALabelIdable(node);
    }

    public void inANameIdable(ANameIdable node)
    {
        defaultIn(node);
    }

    public void outANameIdable(ANameIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANameIdable(ANameIdable node)
    {
        inANameIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getTkIdentifier() != null && !_stopVisiting)
        {
            node.getTkIdentifier().apply(this);
        }
        outANameIdable(node);
    }

    public void inAExpIdable(AExpIdable node)
    {
        defaultIn(node);
    }

    public void outAExpIdable(AExpIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAExpIdable(AExpIdable node)
    {
        inAExpIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outAExpIdable(node);
    }

    public void inASfcActionCallIdable(ASfcActionCallIdable node)
    {
        defaultIn(node);
    }

    public void outASfcActionCallIdable(ASfcActionCallIdable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcActionCallIdable(ASfcActionCallIdable node)
    {
        inASfcActionCallIdable(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcActionCallIdable(node);
    }

    public void inAInput(AInput node)
    {
        defaultIn(node);
    }

    public void outAInput(AInput node)
    {
        defaultOut(node);
    }

    /**
     * Inputs hold only node references, visited last to first through a copied list as in the LD
     * nodes. A stop raised partway skips the earlier references but still reaches outAInput.
     */
    @Override
    public void caseAInput(AInput node)
    {
        inAInput(node);
        {
            List copy = new ArrayList(node.getNodeReference());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        outAInput(node);
    }

    public void inACallInput(ACallInput node)
    {
        defaultIn(node);
    }

    public void outACallInput(ACallInput node)
    {
        defaultOut(node);
    }

    /**
     * A call input wraps one parameter assignment. When it is null, only the in and out calls
     * happen.
     */
    @Override
    public void caseACallInput(ACallInput node)
    {
        inACallInput(node);
        if(node.getLDParamAssignment() != null && !_stopVisiting)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallInput(node);
    }

    public void inAOutput(AOutput node)
    {
        defaultIn(node);
    }

    public void outAOutput(AOutput node)
    {
        defaultOut(node);
    }

    /**
     * Outputs are handled the same way as inputs, last reference first.
     */
    @Override
    public void caseAOutput(AOutput node)
    {
        inAOutput(node);
        {
            List copy = new ArrayList(node.getNodeReference());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        outAOutput(node);
    }

    public void inACallOutput(ACallOutput node)
    {
        defaultIn(node);
    }

    public void outACallOutput(ACallOutput node)
    {
        defaultOut(node);
    }

    /**
     * A call output wraps one parameter assignment in the same way as a call input.
     */
    @Override
    public void caseACallOutput(ACallOutput node)
    {
        inACallOutput(node);
        if(node.getLDParamAssignment() != null && !_stopVisiting)
        {
            node.getLDParamAssignment().apply(this);
        }
        outACallOutput(node);
    }

    public void inAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInLDParamAssignment(AInLDParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * The input references are visited last to first before the idable, so the idable is the final
     * child reached.
     */
    @Override
    public void caseAInLDParamAssignment(AInLDParamAssignment node)
    {
        inAInLDParamAssignment(node);
        {
            List copy = new ArrayList(node.getInputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAInLDParamAssignment(node);
    }

    public void inAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * The output references are visited last to first before the idable, matching the input
     * assignment.
     */
    @Override
    public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
    {
        inAOutLDParamAssignment(node);
        {
            List copy = new ArrayList(node.getOutputs());
            Collections.reverse(copy);
            Iterator i = copy.iterator();
            while(i.hasNext() && !_stopVisiting)
            {
                ((PNodeReference) i.next()).apply(this);
            }
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAOutLDParamAssignment(node);
    }

    public void inAJumpTarget(AJumpTarget node)
    {
        defaultIn(node);
    }

    public void outAJumpTarget(AJumpTarget node)
    {
        defaultOut(node);
    }

    /**
     * A jump target has one label child. A null label leaves only the in and out calls.
     */
    @Override
    public void caseAJumpTarget(AJumpTarget node)
    {
        inAJumpTarget(node);
        if(node.getLabel() != null && !_stopVisiting)
        {
            node.getLabel().apply(this);
        }
        outAJumpTarget(node);
    }

    public void inALabelRef(ALabelRef node)
    {
        defaultIn(node);
    }

    public void outALabelRef(ALabelRef node)
    {
        defaultOut(node);
    }

    /**
     * A label reference has one child, and it is skipped when null or when the walk has been
     * stopped.
     */
    @Override
    public void caseALabelRef(ALabelRef node)
    {
        inALabelRef(node);
        if(node.getLabelRef() != null && !_stopVisiting)
        {
            node.getLabelRef().apply(this);
        }
        outALabelRef(node);
    }

}

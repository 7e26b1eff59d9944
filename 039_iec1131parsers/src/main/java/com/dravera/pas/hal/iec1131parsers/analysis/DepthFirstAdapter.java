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

// Walks the syntax tree depth first; setting _stopVisiting ends the walk over child lists early.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once true, nothing in this class sets the flag back to false. Every remaining optional child
     * and child list in the walk is skipped, and a reused adapter stays stopped. The flag is only
     * tested between children, and out-hooks are never guarded, so every node whose in-hook ran
     * still gets its out-hook.
     */
    protected boolean _stopVisiting = false;

    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Every in-hook that is not overridden ends up here, so overriding this one method reaches all
     * node types at once. A subclass that overrides a specific in-hook bypasses this unless it
     * calls it itself.
     */
    public void defaultIn(Node node)
    {
        // Do nothing
    }

    /**
     * Same rule as defaultIn, for the out-hooks: overriding this covers every node type whose
     * out-hook is not overridden.
     */
    public void defaultOut(Node node)
    {
        // Do nothing
    }

    @Override
    public void caseStart(Start node)
    {
        // Unlike the other case methods, this one neither tests the stop flag nor null-checks its
        // children. Both the aspect and the EOF token must be non-null, and both are applied even
        // if the flag was already set before the walk began.
        inStart(node);
        node.getPAspect().apply(this);
        node.getEOF().apply(this);
        // Runs even when the walk was stopped early, so a subclass can rely on it for final work
        // after every walk.
        outStart(node);
    }

    public void inAAspect(AAspect node)
    {
        defaultIn(node);
    }

    public void outAAspect(AAspect node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAspect(AAspect node)
    {
        inAAspect(node);
        if (node.getElem() != null && node.getElem().size() > 0)
        {
            // The list is copied into an array before visiting. A visitor that adds, removes or
            // replaces children of this node during the loop therefore does not disturb the
            // iteration. The walk sees the children as they were when the loop started: newly
            // added ones are not visited, and removed ones still are.
            PElem[] temp = node.getElem().toArray(new PElem[node.getElem().size()]);
            // The flag is tested before each child, so a child that sets it keeps its later
            // siblings and every later list from being visited. A null or empty list goes straight
            // on to the next step.
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        // Library elements come only after all ordinary elements, so a stop raised among the
        // ordinary elements also skips every library element.
        if (node.getLibelem() != null && node.getLibelem().size() > 0)
        {
            PElem[] temp = node.getLibelem().toArray(new PElem[node.getLibelem().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAAspect(node);
    }

    public void inATypesElem(ATypesElem node)
    {
        defaultIn(node);
    }

    public void outATypesElem(ATypesElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        inATypesElem(node);
        // A null optional child is skipped, and the stop flag is checked just as in the list
        // loops, so a stop raised earlier keeps this subtree from being entered.
        if (node.getTypeSection() != null && !_stopVisiting) {

            node.getTypeSection().apply(this);
        }
        outATypesElem(node);
    }

    public void inAPouElem(APouElem node)
    {
        defaultIn(node);
    }

    public void outAPouElem(APouElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPouElem(APouElem node)
    {
        inAPouElem(node);
        if (node.getPou() != null && !_stopVisiting) {

            node.getPou().apply(this);
        }
        outAPouElem(node);
    }

    public void inAFunctionElem(AFunctionElem node)
    {
        defaultIn(node);
    }

    public void outAFunctionElem(AFunctionElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        inAFunctionElem(node);
        // Declarations are visited before code, so a visitor collecting variables has them by the
        // time it reaches the code section. Reordering these two blocks would change what such
        // visitors see.
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAFunctionElem(node);
    }

    public void inAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultIn(node);
    }

    public void outAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        inAGlobalDeclarationsElem(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        outAGlobalDeclarationsElem(node);
    }

    public void inAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        inAUnrecognisedElem(node);
        // Children are visited by kind, not by position: var, code and type sections first, then
        // the text nodes.
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        if (node.getTypeSection() != null && !_stopVisiting) {

            node.getTypeSection().apply(this);
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedElem(node);
    }

    public void inAProgramPou(AProgramPou node)
    {
        defaultIn(node);
    }

    public void outAProgramPou(AProgramPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        inAProgramPou(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAProgramPou(node);
    }

    public void inAFunctionblockPou(AFunctionblockPou node)
    {
        defaultIn(node);
    }

    public void outAFunctionblockPou(AFunctionblockPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        inAFunctionblockPou(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAFunctionblockPou(node);
    }

    public void inAVarSection(AVarSection node)
    {
        defaultIn(node);
    }

    public void outAVarSection(AVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
        inAVarSection(node);
        if (node.getName() != null && !_stopVisiting) {

            node.getName().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAVarSection(node);
    }

    public void inAGlobalVarSection(AGlobalVarSection node)
    {
        defaultIn(node);
    }

    public void outAGlobalVarSection(AGlobalVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        inAGlobalVarSection(node);
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAGlobalVarSection(node);
    }

    public void inAFunctionVarSection(AFunctionVarSection node)
    {
        defaultIn(node);
    }

    public void outAFunctionVarSection(AFunctionVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        inAFunctionVarSection(node);
        // The return variable is visited before every list in the section, so it is seen ahead of
        // the declared variables.
        if (node.getReturnVariable() != null && !_stopVisiting) {

            node.getReturnVariable().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAFunctionVarSection(node);
    }

    public void inACodeSection(ACodeSection node)
    {
        defaultIn(node);
    }

    public void outACodeSection(ACodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        inACodeSection(node);
        if (node.getBody() != null && !_stopVisiting) {

            node.getBody().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        // Tested after all the lists, so a stop raised anywhere in the body or the lists also
        // skips the end token.
        if (node.getEndPou() != null && !_stopVisiting) {

            node.getEndPou().apply(this);
        }
        outACodeSection(node);
    }

    public void inATypeSection(ATypeSection node)
    {
        defaultIn(node);
    }

    public void outATypeSection(ATypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeSection(ATypeSection node)
    {
        inATypeSection(node);
        if (node.getTypes() != null && node.getTypes().size() > 0)
        {
            PTypeBlock[] temp = node.getTypes().toArray(new PTypeBlock[node.getTypes().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outATypeSection(node);
    }

    public void inAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        inAUnrecognisedVarSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedVarSection(node);
    }

    public void inAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        inAUnrecognisedCodeSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedCodeSection(node);
    }

    public void inAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        inAUnrecognisedTypeSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedTypeSection(node);
    }

    public void inAStatementsBody(AStatementsBody node)
    {
        defaultIn(node);
    }

    public void outAStatementsBody(AStatementsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        inAStatementsBody(node);
        if (node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement[] temp = node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAStatementsBody(node);
    }

    public void inAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        inAIlInstructionsBody(node);
        // The instruction list is a single optional child, not a list, so it is guarded like one.
        // Stopping is decided inside its own case method.
        if (node.getIlInstructionList() != null && !_stopVisiting) {

            node.getIlInstructionList().apply(this);
        }
        outAIlInstructionsBody(node);
    }

    public void inALDDiagramBody(ALDDiagramBody node)
    {
        defaultIn(node);
    }

    public void outALDDiagramBody(ALDDiagramBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        inALDDiagramBody(node);
        // Rungs are visited in list order, with the same array copy and per-rung stop test as the
        // other lists.
        if (node.getRungs() != null && node.getRungs().size() > 0)
        {
            PLDRung[] temp = node.getRungs().toArray(new PLDRung[node.getRungs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outALDDiagramBody(node);
    }
    
    /**
     * Entry hook, which by default forwards to defaultIn. A subclass that overrides only defaultIn
     * therefore sees every node type, while overriding this method replaces that call for SFC
     * diagram bodies only.
     */
    public void inASfcDiagramBody(ASfcDiagramBody node)
    {
        defaultIn(node);
    }
    
    /**
     * Exit hook, called after the children even when visiting was stopped partway.
     */
    public void outASfcDiagramBody(ASfcDiagramBody node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node)
    {
        inASfcDiagramBody(node);
        // A null or empty list skips the copy entirely, and the body then gets only its in and out
        // calls.
        if(node.getSfcNodes() != null && node.getSfcNodes().size() > 0)
        {
            // The children are copied into an array before the loop. Hooks that add or remove SFC
            // nodes from this body during the walk therefore do not disturb the iteration; only
            // the nodes present at this point are visited.
            PSfcNode nodes[] = node.getSfcNodes().toArray(new PSfcNode[node.getSfcNodes().size()]);
            // The stop flag is tested before every element, so a hook can end the walk between two
            // siblings. The rest of the array is skipped, but outASfcDiagramBody still runs.
            for(int i = 0; i < nodes.length && !_stopVisiting; i++)
            {
                nodes[i].apply(this);
            }
        }
        // Runs whether or not visiting was stopped, which keeps in and out calls paired for every
        // node that was entered.
        outASfcDiagramBody(node);
    }
    
    public void inAProgramEndPou(AProgramEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAProgramEndPou(AProgramEndPou node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        inAProgramEndPou(node);
        // Only the closing keyword token is visited, and a missing token leaves just the in and
        // out calls. The other end-of-POU cases work the same way.
        if(node.getTkEndProgram() != null && !_stopVisiting)
        {
            node.getTkEndProgram().apply(this);
        }
        outAProgramEndPou(node);
    }
    
    public void inAFbEndPou(AFbEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAFbEndPou(AFbEndPou node)
    {
        defaultOut(node);
    }
    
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
    
    public void inAFunctionEndPou(AFunctionEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAFunctionEndPou(AFunctionEndPou node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        inAFunctionEndPou(node);
        if(node.getTkEndFunction() != null && !_stopVisiting)
        {
            node.getTkEndFunction().apply(this);
        }
        outAFunctionEndPou(node);
    }
    
    public void inATypeEndPou(ATypeEndPou node)
    {
        defaultIn(node);
    }
    
    public void outATypeEndPou(ATypeEndPou node)
    {
        defaultOut(node);
    }
    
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
    
    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        inATextSyntaxError(node);
        // Children are visited in a fixed order: code, then the parameter identifiers, then the
        // position id. A subclass that records tokens as they arrive sees them in that order.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        // This test does not check the stop flag; the loop condition does. A stop set while
        // visiting the code still takes the snapshot but visits none of the parameters.
        if(node.getParams() != null && node.getParams().size() > 0)
        {
            // The parameter list is copied before the loop for the same reason as the SFC nodes,
            // so changes made by hooks during the walk do not affect which identifiers are
            // visited.
            TTkIdentifier identifiers[] = node.getParams().toArray(new TTkIdentifier[node.getParams().size()]);
            for(int i = 0; i < identifiers.length && !_stopVisiting; i++)
            {
                identifiers[i].apply(this);
            }
        }
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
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
    
    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        inAGraphSyntaxError(node);
        // Same order as for text errors, without parameters: code first, then the position id.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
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
    
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        inATypeBlock(node);
        if(node.getTypeDecl() != null && node.getTypeDecl().size() > 0)
        {
            // The declarations are copied before the loop, as in caseASfcDiagramBody; a null or
            // empty list visits nothing.
            PTypeDecl decls[] = node.getTypeDecl().toArray(new PTypeDecl[node.getTypeDecl().size()]);
            // Stopping in the middle of a type block skips the remaining declarations but still
            // calls outATypeBlock.
            for(int i = 0; i < decls.length && !_stopVisiting; i++)
            {
                decls[i].apply(this);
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
    
    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        // Each type declaration wraps exactly one type node. The case visits it unless it is null
        // or visiting has stopped, and calls the in and out hooks either way.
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
    
    @Override
    public void caseAUserType(AUserType node)
    {
        inAUserType(node);
        // Visits the declared name, then the referenced user type, then the initial value. Any of
        // them may be null and is then skipped.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        inABoolSimpleType(node);
        // The simple type cases all follow this pattern: name first, then the optional initial
        // value. Each is skipped when it is null or when visiting has stopped.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        inAByteSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        inAIntSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        inARealSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        inADateSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outADateSimpleType(node);
    }
    
    public void inATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    /**
     * The out hook runs after both children by default. Override it to act once the name and
     * initial value have been processed.
     */
    public void outATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is: in hook, then the name, then the initial value, then the out hook. A type
     * declared without an initial value produces only the in hook, the name visit and the out
     * hook.
     */
    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        inATimeOfDaySimpleType(node);
        // The flag is tested before each child rather than once on entry. A hook fired while
        // visiting the name can therefore still keep the initial value from being walked.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // An absent initial value is skipped here. Subclasses that need a default value must
        // supply it themselves in the out hook.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // This is called unconditionally, so it also runs when the flag was already set on entry
        // and no child was visited.
        outATimeOfDaySimpleType(node);
    }

    /**
     * Forwarding to defaultIn lets a subclass handle every node type in one place. A subclass can
     * still override this hook for date-and-time types only.
     */
    public void inADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the other simple types: the name comes before the initial value. Both children
     * are guarded by a null test and by the flag.
     */
    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        inADateAndTimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
     * Overriding this case method instead of the in or out hooks replaces the child walk itself.
     * Any override must keep the flag checks for stopping to work under this type.
     */
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        inATimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
     * Fixed-point types follow the same name-then-initial-value walk as the other simple types.
     */
    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node)
    {
        inAFixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAFixedSimpleType(node);
    }

    public void inALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The long fixed-point type has no extra children, so its walk matches the fixed-point case
     * above.
     */
    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node)
    {
        inALfixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The safe variants have the same two optional children as the plain ones. Their traversal
     * differs only in which in and out hooks are called, so per-type behaviour belongs in those
     * hooks.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        inASafeBoolSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeBoolSimpleType(node);
    }

    /**
     * The hooks default to defaultIn and defaultOut, like every other pair in this class.
     */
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The name is always walked before the initial value, so a hook on the initial value can rely
     * on the name having been seen unless the flag stopped the walk.
     */
    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        inASafeWordSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * Only the node-specific hooks differ from the safe boolean case.
     */
    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        inASafeIntSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The unsigned safe integer types use the same two-child walk.
     */
    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        inASafeUsintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The safe real types visit the name first and then the initial value.
     */
    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        inASafeRealSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The safe date and time types share the walk of their plain counterparts.
     */
    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        inASafeDateSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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

    /**
     * The safe fixed-point types have the same two optional children as the plain fixed-point
     * types.
     */
    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        inASafeFixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLfixedSimpleType(node);
    }

    /**
     * Called before any child of the subrange type, including the spec init.
     */
    public void inASubrangeType(ASubrangeType node)
    {
        defaultIn(node);
    }

    public void outASubrangeType(ASubrangeType node)
    {
        defaultOut(node);
    }

    /**
     * This order differs from the simple types. The subrange spec init, which holds the bounds, is
     * visited before the name and the initial value. A hook that reads the bounds while handling
     * the name or initial value depends on this order.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        inASubrangeType(node);
        // Each child is optional. A null child is skipped without calling any hook, so a subrange
        // with no spec init goes straight to the name.
        if(node.getSubrangeSpecInit() != null && !_stopVisiting)
        {
            node.getSubrangeSpecInit().apply(this);
        }
        // The flag is tested again here because a hook run inside the spec init may have set it.
        // In that case the name and initial value are not visited, but the out hook below still
        // runs.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // This runs even when visiting stopped part-way, so it may see a node whose children were
        // only partly walked.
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
     * A subrange spec init has a single optional child, the subrange. Its in and out hooks
     * therefore bracket only that one visit.
     */
    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        inAIntSubrangeSpecInit(node);
        // When the flag is already set on entry, only the in and out hooks run and the subrange is
        // not visited.
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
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

    /**
     * The short integer spec init uses the same one-child walk as the int case.
     */
    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        inASintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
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

    /**
     * The double integer spec init uses the same one-child walk.
     */
    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        inADintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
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

    /**
     * The long integer spec init uses the same one-child walk.
     */
    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        inALintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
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

    /**
     * The unsigned short integer spec init has the same single subrange child.
     */
    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        inAUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outAUsintSubrangeSpecInit(node);
    }

    /**
     * Forwards to defaultIn like the other in hooks.
     */
    public void inAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

	/**
	 * Default out hook. Override to act after this node's subrange has been walked.
	 */
	public void outAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
	{
		inAUintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		// Runs even when the flag cut the child visit short, so every in hook is matched by an out
		// hook. Subclasses that push state in the in hook can rely on popping it here.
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
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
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
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outAUlintSubrangeSpecInit(node);
	}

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
		inASafeIntSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeIntSubrangeSpecInit(node);
	}

	public void inASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
	{
		defaultIn(node);
	}

	public void outASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
	{
		defaultOut(node);
	}

	@Override
	public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
	{
		inASafeSintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeSintSubrangeSpecInit(node);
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
		inASafeDintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeDintSubrangeSpecInit(node);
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
		inASafeLintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeLintSubrangeSpecInit(node);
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
		inASafeUsintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeUsintSubrangeSpecInit(node);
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
		inASafeUintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeUintSubrangeSpecInit(node);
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
		inASafeUdintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeUdintSubrangeSpecInit(node);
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
		inASafeUlintSubrangeSpecInit(node);
		{
			// Subrange
			if (node.getSubrange() != null && !_stopVisiting)
			{
				node.getSubrange().apply(this);
			}
		}
		outASafeUlintSubrangeSpecInit(node);
	}

	/**
	 * Called before the lower and upper bounds are visited.
	 */
	public void inASubrange(ASubrange node)
	{
		defaultIn(node);
	}

	/**
	 * Called after both bounds, or after the flag stopped the walk between them.
	 */
	public void outASubrange(ASubrange node)
	{
		defaultOut(node);
	}

	@Override
	public void caseASubrange(ASubrange node)
	{
		inASubrange(node);
		{
			// LowerBound
			if (node.getLowerBound() != null && !_stopVisiting)
			{
				node.getLowerBound().apply(this);
			}

			// UpperBound
			if (node.getUpperBound() != null && !_stopVisiting)
			{
				node.getUpperBound().apply(this);
			}
		}
		outASubrange(node);
	}

	/**
	 * Called before any enumerated value, the name or the initial value is visited.
	 */
	public void inAEnumeratedType(AEnumeratedType node)
	{
		defaultIn(node);
	}

	/**
	 * Called after the values, name and initial value, in that order.
	 */
	public void outAEnumeratedType(AEnumeratedType node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node)
	{
		inAEnumeratedType(node);
		{
			// EnumValues
			if (node.getEnumValues() != null && node.getEnumValues().size() > 0)
			{
				// Copies the list into an array before the loop, so a hook that removes or
				// replaces list entries during the walk cannot disturb the iteration. Entries
				// added during the walk are not visited.
				PEnumeratedValue[] arr = node.getEnumValues().toArray(new PEnumeratedValue[node.getEnumValues().size()]);
				// The flag is checked before each element, so setting it partway through stops at
				// the next element. With three values and the flag set while visiting the first,
				// only that one is visited.
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}

			// Name
			if (node.getName() != null && !_stopVisiting)
			{
				node.getName().apply(this);
			}

			// InitialValue
			if (node.getInitialValue() != null && !_stopVisiting)
			{
				node.getInitialValue().apply(this);
			}
		}
		outAEnumeratedType(node);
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
		inAEnumeratedValue(node);
		{
			// EnumValue
			if (node.getEnumValue() != null && !_stopVisiting)
			{
				node.getEnumValue().apply(this);
			}
		}
		outAEnumeratedValue(node);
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
		inAEnumeratedValueRef(node);
		{
			// TypeRef
			if (node.getTypeRef() != null && !_stopVisiting)
			{
				node.getTypeRef().apply(this);
			}

			// Name
			if (node.getName() != null && !_stopVisiting)
			{
				node.getName().apply(this);
			}
		}
		outAEnumeratedValueRef(node);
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
		inATypeReference(node);
		{
			// Name
			if (node.getName() != null && !_stopVisiting)
			{
				node.getName().apply(this);
			}
		}
		outATypeReference(node);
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
		inAArrayType(node);
		{
			// Name
			if (node.getName() != null && !_stopVisiting)
			{
				node.getName().apply(this);
			}

			// ArraySpecInit
			if (node.getArraySpecInit() != null && !_stopVisiting)
			{
				node.getArraySpecInit().apply(this);
			}
		}
		outAArrayType(node);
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
		inAArraySpecInit(node);
		{
			// Specification
			if (node.getSpecification() != null && !_stopVisiting)
			{
				node.getSpecification().apply(this);
			}

			// InitialValue
			if (node.getInitialValue() != null && !_stopVisiting)
			{
				node.getInitialValue().apply(this);
			}
		}
		outAArraySpecInit(node);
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
		inABoolArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				// Same snapshot pattern as the enumerated values: subranges are visited in list
				// order, and edits to the list during the walk do not affect this loop.
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outABoolArraySpecification(node);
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
		inAByteArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAByteArraySpecification(node);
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
		inAIntArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAIntArraySpecification(node);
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
		inALintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outALintArraySpecification(node);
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
		inAUlintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAUlintArraySpecification(node);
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
		inADintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outADintArraySpecification(node);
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
		inAUdintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAUdintArraySpecification(node);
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
		inASintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outASintArraySpecification(node);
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
		inAUsintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAUsintArraySpecification(node);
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
		inAUintArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outAUintArraySpecification(node);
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
		inARealArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outARealArraySpecification(node);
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
		inALrealArraySpecification(node);
		{
			// Subranges
			if (node.getSubranges() != null && node.getSubranges().size() > 0)
			{
				PSubrange[] arr = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
				for (int i = 0; i < arr.length && !_stopVisiting; i++) {
					arr[i].apply(this);
				}
			}
		}
		outALrealArraySpecification(node);
	}

	/**
	 * Default in hook for this node type. Override to act on it.
	 */
	public void inAFixedArraySpecification(AFixedArraySpecification node)
	{
		defaultIn(node);
	}

	/**
	 * Default out hook for this node type. Override to act on it.
	 */
	public void outAFixedArraySpecification(AFixedArraySpecification node)
	{
		defaultOut(node);
	}

    /**
     * Visits an array specification depth first: in hook, each subrange in list order, then out
     * hook. The other case methods follow this same order.
     */
    @Override
    public void caseAFixedArraySpecification(AFixedArraySpecification node)
    {
        this.inAFixedArraySpecification(node);
        // A null or empty subrange list visits no children, but the in and out hooks still run.
        // The size test also avoids building an empty array.
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            // The children are copied into a fresh array before the walk. A visitor can then add,
            // remove or replace this node's subranges during the walk without upsetting the loop.
            // Such changes are only seen on a later visit.
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            // The flag is tested before each child. With three subranges, if the flag is set while
            // the first is visited, the second and third are skipped.
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        // This runs even when visiting stopped partway, so every in hook is matched by its out
        // hook. A subclass keeping stack-like state in the hooks stays balanced.
        this.outAFixedArraySpecification(node);
    }

    /**
     * The hooks fall back to defaultIn and defaultOut. A subclass can handle every node kind there
     * at once and override one specific hook only where that kind needs different handling.
     */
    public void inALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    /**
     * Called after the children, including when visiting stopped partway.
     */
    public void outALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.inALfixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outALfixedArraySpecification(node);
    }

    public void inAStringArraySpecification(AStringArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAStringArraySpecification(AStringArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        this.inAStringArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAStringArraySpecification(node);
    }

    public void inAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.inAWideStringArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAWideStringArraySpecification(node);
    }

    public void inATimeArraySpecification(ATimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outATimeArraySpecification(ATimeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        this.inATimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outATimeArraySpecification(node);
    }

    public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.inATimeOfDayArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outATimeOfDayArraySpecification(node);
    }

    public void inADateArraySpecification(ADateArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADateArraySpecification(ADateArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        this.inADateArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADateArraySpecification(node);
    }

    public void inADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.inADateAndTimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADateAndTimeArraySpecification(node);
    }

    public void inAWordArraySpecification(AWordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAWordArraySpecification(AWordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        this.inAWordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAWordArraySpecification(node);
    }

    public void inADwordArraySpecification(ADwordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADwordArraySpecification(ADwordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        this.inADwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADwordArraySpecification(node);
    }

    public void inALwordArraySpecification(ALwordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outALwordArraySpecification(ALwordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        this.inALwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outALwordArraySpecification(node);
    }

    public void inAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * This is the only array kind here with a child besides its subranges. The order is in hook,
     * subranges, element type, out hook.
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.inAUsertypeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        // The element type is visited after all subranges. It is skipped if the flag was set
        // before this node or by one of its subranges. A null type is passed over without error.
        if(node.getType() != null && !_stopVisiting) {
            node.getType().apply(this);
        }
        this.outAUsertypeArraySpecification(node);
    }

    public void inASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.inASafeBoolArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeBoolArraySpecification(node);
    }

    public void inASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.inASafeByteArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeByteArraySpecification(node);
    }

    public void inASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.inASafeIntArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeIntArraySpecification(node);
    }

    public void inASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.inASafeLintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLintArraySpecification(node);
    }

    public void inASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.inASafeUlintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUlintArraySpecification(node);
    }

    public void inASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.inASafeDintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeDintArraySpecification(node);
    }

    public void inASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.inASafeUdintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUdintArraySpecification(node);
    }

    public void inASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.inASafeSintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeSintArraySpecification(node);
    }

    public void inASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.inASafeUsintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUsintArraySpecification(node);
    }

    public void inASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.inASafeUintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUintArraySpecification(node);
    }

    public void inASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.inASafeRealArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeRealArraySpecification(node);
    }

    public void inASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.inASafeLrealArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLrealArraySpecification(node);
    }

    public void inASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.inASafeFixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeFixedArraySpecification(node);
    }

    public void inASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.inASafeLfixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLfixedArraySpecification(node);
    }

    public void inASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Visits the subranges in list order between the in- and out-hooks. Overriding this method
     * replaces the whole traversal for this node type, including the stop checks.
     */
    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        inASafeTimeArraySpecification(node);
        // A null list and an empty list both skip the loop. The in- and out-hooks run either way,
        // so a specification with zero subranges still produces one in/out pair.
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            // The list is copied into an array before any child is visited. If a hook replaces or
            // removes nodes in this list during the loop, the iteration is not disturbed; it works
            // on the children present when it began. With three subranges, if the second one's
            // hook removes the third from the list, the third is still visited from the copy.
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            // The stop flag is checked before every element. With subranges [a, b, c] and a hook
            // on b setting it, c is skipped while outASafeTimeArraySpecification still runs.
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        // Runs even after visiting has stopped, keeping in- and out-hooks paired.
        outASafeTimeArraySpecification(node);
    }

    /**
     * Hook for subclasses, called before the node's children; by default it passes the node to
     * defaultIn. Override this rather than the case method to act on one node type without
     * changing traversal.
     */
    public void inASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    /**
     * Called after the children, even when visiting stopped part way through; by default it passes
     * the node to defaultOut.
     */
    public void outASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        inASafeTimeOfDayArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        inASafeDateArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        inASafeDateAndTimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        inASafeWordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        inASafeDwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        inASafeLwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeLwordArraySpecification(node);
    }

    public void inAArrayInitElem(AArrayInitElem node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElem(AArrayInitElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElem(AArrayInitElem node)
    {
        inAArrayInitElem(node);
        // Each value is visited with this same visitor, so nested values recurse through the case
        // methods. A stop set at any depth also ends this loop at its next check.
        if(node.getArrayInitElemValue() != null && node.getArrayInitElemValue().size() > 0)
        {
            PArrayInitElemValue temp[] = new PArrayInitElemValue[node.getArrayInitElemValue().size()];
            temp = (PArrayInitElemValue[]) node.getArrayInitElemValue().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAArrayInitElem(node);
    }

    public void inAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        inAConstantArrayInitElemValue(node);
        // The repeat count, when present, is visited before the constant it repeats. Either child
        // may be absent, and each is skipped if null.
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outAConstantArrayInitElemValue(node);
    }

    public void inAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        inAEnumArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getEnumeratedValueRef() != null && !_stopVisiting)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumArrayInitElemValue(node);
    }

    public void inAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultOut(node);
    }

    /**
     * The repeat count comes before the nested init elem, so hooks see the count first.
     */
    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node)
    {
        inAArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getArrayInitElem() != null && !_stopVisiting)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayInitElemValue(node);
    }

    public void inAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        inAStructArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        // Unlike the single-child checks, this condition does not test the stop flag; the loop
        // condition does. A stopped visitor enters here but visits no element.
        if(node.getStructElemInit() != null && node.getStructElemInit().size() > 0)
        {
            PStructElemInit temp[] = new PStructElemInit[node.getStructElemInit().size()];
            temp = (PStructElemInit[]) node.getStructElemInit().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAStructArrayInitElemValue(node);
    }

    public void inAStructureType(AStructureType node)
    {
        defaultIn(node);
    }

    public void outAStructureType(AStructureType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureType(AStructureType node)
    {
        inAStructureType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // The name is visited first, then the element declarations in list order. A null or empty
        // declaration list still gets the in- and out-hooks.
        if(node.getStructElementDeclaration() != null && node.getStructElementDeclaration().size() > 0)
        {
            PStructElementDeclaration temp[] = new PStructElementDeclaration[node.getStructElementDeclaration().size()];
            temp = (PStructElementDeclaration[]) node.getStructElementDeclaration().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAStructureType(node);
    }

    public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        inASimpleStructElementDeclaration(node);
        // Single-child declaration: the in- and out-hooks bracket at most one visited child.
        if(node.getSimpleType() != null && !_stopVisiting)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleStructElementDeclaration(node);
    }

    public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        inASubrangeStructElementDeclaration(node);
        if(node.getSubrangeType() != null && !_stopVisiting)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeStructElementDeclaration(node);
    }

    public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        inAEnumStructElementDeclaration(node);
        if(node.getEnumeratedType() != null && !_stopVisiting)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumStructElementDeclaration(node);
    }

    public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        inAArrayStructElementDeclaration(node);
        if(node.getArrayType() != null && !_stopVisiting)
        {
            node.getArrayType().apply(this);
        }
        outAArrayStructElementDeclaration(node);
    }

    public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        inAUserTypeStructElementDeclaration(node);
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeStructElementDeclaration(node);
    }

    public void inAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        inAStringStructElementDeclaration(node);
        if(node.getStringType() != null && !_stopVisiting)
        {
            node.getStringType().apply(this);
        }
        outAStringStructElementDeclaration(node);
    }

    public void inAStringType(AStringType node)
    {
        defaultIn(node);
    }

    public void outAStringType(AStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringType(AStringType node)
    {
        // Name, default length and initial value are visited in that order, each only if present.
        // A string type without a length or initial value still gets both hooks.
        inAStringType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getDefaultLen() != null && !_stopVisiting)
        {
            node.getDefaultLen().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAStringType(node);
    }

    public void inAWideStringType(AWideStringType node)
    {
        defaultIn(node);
    }

    public void outAWideStringType(AWideStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node)
    {
        inAWideStringType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getDefaultLen() != null && !_stopVisiting)
        {
            node.getDefaultLen().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAWideStringType(node);
    }

    public void inAStringConstant(AStringConstant node)
    {
        defaultIn(node);
    }

    public void outAStringConstant(AStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringConstant(AStringConstant node)
    {
        inAStringConstant(node);
        if(node.getString() != null && !_stopVisiting)
        {
            node.getString().apply(this);
        }
        outAStringConstant(node);
    }

    public void inAWideStringConstant(AWideStringConstant node)
    {
        defaultIn(node);
    }

    public void outAWideStringConstant(AWideStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node)
    {
        inAWideStringConstant(node);
        if(node.getString() != null && !_stopVisiting)
        {
            node.getString().apply(this);
        }
        outAWideStringConstant(node);
    }

    public void inANumericConstant(ANumericConstant node)
    {
        defaultIn(node);
    }

    public void outANumericConstant(ANumericConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        inANumericConstant(node);
        if(node.getNumeric() != null && !_stopVisiting)
        {
            node.getNumeric().apply(this);
        }
        outANumericConstant(node);
    }

    public void inABooleanConstant(ABooleanConstant node)
    {
        defaultIn(node);
    }

    public void outABooleanConstant(ABooleanConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node)
    {
        inABooleanConstant(node);
        if(node.getBool() != null && !_stopVisiting)
        {
            node.getBool().apply(this);
        }
        outABooleanConstant(node);
    }

    public void inATimeConstant(ATimeConstant node)
    {
        defaultIn(node);
    }

    public void outATimeConstant(ATimeConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node)
    {
        inATimeConstant(node);
        if(node.getTime() != null && !_stopVisiting)
        {
            node.getTime().apply(this);
        }
        outATimeConstant(node);
    }

    public void inASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        inASignedNumericLiteral(node);
        // Children are visited in this fixed order: qualified value, sign, qualifier, then value,
        // each only if present. Reordering these blocks changes the order in which any subclass
        // sees their hooks.
        if(node.getQualifiedValue() != null && !_stopVisiting)
        {
            node.getQualifiedValue().apply(this);
        }
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
        }
        if(node.getQualifier() != null && !_stopVisiting)
        {
            node.getQualifier().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outASignedNumericLiteral(node);
    }

    public void inABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Same order as the signed literal, qualified value, qualifier, then value, but with no sign
     * child.
     */
    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        inABinaryNumericLiteral(node);
        if(node.getQualifiedValue() != null && !_stopVisiting)
        {
            node.getQualifiedValue().apply(this);
        }
        if(node.getQualifier() != null && !_stopVisiting)
        {
            node.getQualifier().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outABinaryNumericLiteral(node);
    }

    public void inAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        inAOctalNumericLiteral(node);
        if(node.getQualifiedValue() != null && !_stopVisiting)
        {
            node.getQualifiedValue().apply(this);
        }
        if(node.getQualifier() != null && !_stopVisiting)
        {
            node.getQualifier().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outAOctalNumericLiteral(node);
    }

    public void inAHexNumericLiteral(AHexNumericLiteral node)
    {
        // Called before a hex literal's children; by default it passes the node to defaultIn.
        defaultIn(node);
    }

  public void outAHexNumericLiteral(AHexNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAHexNumericLiteral(AHexNumericLiteral node)
  {
    inAHexNumericLiteral(node);
    // The qualified value is visited before the qualifier and the value. A subclass relying on
    // token order sees them in this order.
    if(node.getQualifiedValue() != null && !_stopVisiting)
    {
      node.getQualifiedValue().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    outAHexNumericLiteral(node);
  }

  public void inARealNumericLiteral(ARealNumericLiteral node)
  {
    defaultIn(node);
  }

  public void outARealNumericLiteral(ARealNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseARealNumericLiteral(ARealNumericLiteral node)
  {
    inARealNumericLiteral(node);
    // The getRealLitForPp child is visited before the qualifier, sign, integral, fraction and
    // exponent children. A hook on those parts runs after the hook on that child, and an override
    // that collects tokens sees them in this order.
    if(node.getRealLitForPp() != null && !_stopVisiting)
    {
      node.getRealLitForPp().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getSign() != null && !_stopVisiting)
    {
      node.getSign().apply(this);
    }
    if(node.getIntegral() != null && !_stopVisiting)
    {
      node.getIntegral().apply(this);
    }
    if(node.getFraction() != null && !_stopVisiting)
    {
      node.getFraction().apply(this);
    }
    if(node.getExponent() != null && !_stopVisiting)
    {
      node.getExponent().apply(this);
    }
    outARealNumericLiteral(node);
  }

  public void inAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    defaultIn(node);
  }

  public void outAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    inAFixedNumericLiteral(node);
    // The order matches the real literal case, except that there is no exponent child.
    if(node.getFixedLitForPp() != null && !_stopVisiting)
    {
      node.getFixedLitForPp().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getSign() != null && !_stopVisiting)
    {
      node.getSign().apply(this);
    }
    if(node.getIntegral() != null && !_stopVisiting)
    {
      node.getIntegral().apply(this);
    }
    if(node.getFraction() != null && !_stopVisiting)
    {
      node.getFraction().apply(this);
    }
    outAFixedNumericLiteral(node);
  }

  public void inAQualRealPpToken(AQualRealPpToken node)
  {
    defaultIn(node);
  }

  public void outAQualRealPpToken(AQualRealPpToken node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAQualRealPpToken(AQualRealPpToken node)
  {
    inAQualRealPpToken(node);
    if(node.getTkRealQualifiedLiteral() != null && !_stopVisiting)
    {
      node.getTkRealQualifiedLiteral().apply(this);
    }
    outAQualRealPpToken(node);
  }

  public void inANoqualRealPpToken(ANoqualRealPpToken node)
  {
    defaultIn(node);
  }

  public void outANoqualRealPpToken(ANoqualRealPpToken node)
  {
    defaultOut(node);
  }

  @Override
  public void caseANoqualRealPpToken(ANoqualRealPpToken node)
  {
    inANoqualRealPpToken(node);
    if(node.getTkRealLiteral() != null && !_stopVisiting)
    {
      node.getTkRealLiteral().apply(this);
    }
    outANoqualRealPpToken(node);
  }

  public void inASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    inASimpleDefaultAssignment(node);
    // The constant is the only child. When it is null, in and out run back to back.
    if(node.getConstant() != null && !_stopVisiting)
    {
      node.getConstant().apply(this);
    }
    outASimpleDefaultAssignment(node);
  }

  public void inAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    inAEnumeratedDefaultAssignment(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    outAEnumeratedDefaultAssignment(node);
  }

  public void inAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    inAStructDefaultAssignment(node);
    // The list is not tested against the flag here; the loop condition is, so when stopped no
    // element is applied. An absent or empty list still reaches the out hook below.
    if(node.getStructElemInit() != null
        && !node.getStructElemInit().isEmpty())
    {
      // Iterate over a copy of the list.
      PStructElemInit[] mnd_copy = node.getStructElemInit()
      .toArray(new PStructElemInit[node.getStructElemInit().size()]);
      // The loop runs over the array snapshot, so a hook may replace or remove entries of the
      // node's list without disturbing iteration. Elements added during the walk are not visited,
      // and elements removed during it still are. The flag is rechecked per element: with three
      // entries and the flag set while the first is visited, the second and third are skipped.
      for(int i = 0;
          i < mnd_copy.length  && !_stopVisiting;  i++)
      {
        mnd_copy[i].apply(this);
      }
    }
    outAStructDefaultAssignment(node);
  }

	public void inAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    inAArrayDefaultAssignment(node);
    // This child is a single node, not a list, so there is no snapshot. It is skipped when null or
    // when the walk has been stopped.
    if(node.getArrayInitElem() != null
      && !_stopVisiting)
    {
      node.getArrayInitElem().apply(this);
    }

    outAArrayDefaultAssignment(node);
  }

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
    inALiteralStructElemInit(node);
    // The literal, enum, array and variable struct element forms all visit element, parameter name
    // and initial value in that order. They differ only in node type, so a subclass tells them
    // apart by which hook fires.
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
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
    inAEnumStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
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
    inAArrayStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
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
    inAVarStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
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
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    // This form has no initial value child. Its sub-struct list is visited after the element and
    // parameter name, so hooks for nested entries run before the out hook of this one.
    if(node.getSubStruct() != null
        && !node.getSubStruct().isEmpty())
    {
      // Iterate over a copy of the list.
      PStructElemInit[] mnd_copy = node.getSubStruct()
      .toArray(new PStructElemInit[node.getSubStruct().size()]);
      // Nested struct inits come back through this same method for each level. The per-element
      // flag check therefore stops the walk at any depth, and each enclosing node still gets its
      // out hook.
      for(int i = 0;
          i < mnd_copy.length  && !_stopVisiting;  i++)
      {
        mnd_copy[i].apply(this);
      }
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
    // Only the name child is visited. When it is null the node still gets both hooks.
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
    // This node has no children. Its out hook follows the in hook directly, and the flag has no
    // effect between them.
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
    // Like the node above, this has no children to visit.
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
    // Each qualifier case applies just its one keyword child. Overriding one qualifier's hooks
    // leaves the other qualifiers on the default path.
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

    public void caseALwordQualifier(ALwordQualifier node)
    {
        // If the flag is already set on entry, the child is skipped, but both the in and out hooks
        // still fire for this node.
        inALwordQualifier(node);
        if(node.getLword() != null && !_stopVisiting)
        {
            node.getLword().apply(this);
        }
        outALwordQualifier(node);
    }

    /**
     * By default this forwards to defaultIn. A subclass can therefore override defaultIn to handle
     * every node kind in one place instead of overriding each in hook.
     */
    public void inADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultIn(node);
    }

    /**
     * By default this forwards to defaultOut, the common hook for all node kinds.
     */
    public void outADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultOut(node);
    }

    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        inADurationTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDuration() != null && !_stopVisiting)
        {
            node.getDuration().apply(this);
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

    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        inATimeOfDayTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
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

    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        inADateTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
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

    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        inADateAndTimeTimeLiteral(node);
        // The full token is visited first, then the date, then the time of day. This order follows
        // the order of the parts in the literal.
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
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

    public void caseAInterval(AInterval node)
    {
        inAInterval(node);
        // Any of sign, days, daytime and millisecs may be absent from an interval. Each is
        // null-checked separately, and the present ones are visited in this fixed order.
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
        }
        if(node.getDays() != null && !_stopVisiting)
        {
            node.getDays().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getMillisecs() != null && !_stopVisiting)
        {
            node.getMillisecs().apply(this);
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

    public void caseADays(ADays node)
    {
        inADays(node);
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
        }
        // The fractional part is optional. A null one is skipped, so a value without a fraction
        // visits only the whole-number child.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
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

    public void caseAHours(AHours node)
    {
        inAHours(node);
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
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

    public void caseAMinutes(AMinutes node)
    {
        inAMinutes(node);
        if(node.getMin() != null && !_stopVisiting)
        {
            node.getMin().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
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

    public void caseASeconds(ASeconds node)
    {
        inASeconds(node);
        if(node.getSec() != null && !_stopVisiting)
        {
            node.getSec().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outASeconds(node);
    }

    public void inAMillisecs(AMillisecs node)
    {
        defaultIn(node);
    }

    public void outAMillisecs(AMillisecs node)
    {
        defaultOut(node);
    }

    public void caseAMillisecs(AMillisecs node)
    {
        inAMillisecs(node);
        if(node.getMillisec() != null && !_stopVisiting)
        {
            node.getMillisec().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outAMillisecs(node);
    }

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
        // Hour, minute and second are visited in that order. Any of them that is null is skipped.
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        if(node.getMinute() != null && !_stopVisiting)
        {
            node.getMinute().apply(this);
        }
        if(node.getSecond() != null && !_stopVisiting)
        {
            node.getSecond().apply(this);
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
        // The date parts are visited as year, month, day. This is the order in which they are
        // written in the literal.
        if(node.getYear() != null && !_stopVisiting)
        {
            node.getYear().apply(this);
        }
        if(node.getMonth() != null && !_stopVisiting)
        {
            node.getMonth().apply(this);
        }
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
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
        // The target reference is visited before the assigned expression, the same order as in the
        // source text.
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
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
        // The block name is visited before its parameters. Parameters are then visited in list
        // order.
        if(node.getFbName() != null && !_stopVisiting)
        {
            node.getFbName().apply(this);
        }
        // A null or empty list is skipped entirely. Unlike the single-child checks, this test does
        // not look at the stop flag, because the loop condition already does.
        if(node.getParameters() != null && node.getParameters().size() > 0)
        {
            // Children are visited from an array copy of the list rather than the live list. A
            // visitor that alters the parent's list during apply does not disturb this loop:
            // elements added meanwhile are not visited, and elements removed meanwhile still are.
            PParamAssignment temp[] = (PParamAssignment[])node.getParameters().toArray(new PParamAssignment[node.getParameters().size()]);
            // The stop flag is checked before each element, not only once before the loop. Setting
            // it while visiting one parameter skips the remaining ones.
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inAIfStatement(node);
        // The IF part comes first, then each ELSIF in list order, then the ELSE statements. The
        // ELSE statements are a plain statement list, not a wrapped node, so no in/out hooks fire
        // around them as a group.
        if(node.getIfPart() != null && !_stopVisiting)
        {
            node.getIfPart().apply(this);
        }
        if(node.getElsifPart() != null && node.getElsifPart().size() > 0)
        {
            PElsifPart temp[] = (PElsifPart[])node.getElsifPart().toArray(new PElsifPart[node.getElsifPart().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getElseStatements() != null && node.getElseStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getElseStatements().toArray(new PStatement[node.getElseStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inAWhileStatement(node);
        // The condition is visited before the body, matching source order.
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        // The body is visited before the UNTIL condition, matching source order. This is unlike
        // WHILE, where the condition comes first. Code that assumes conditions are always seen
        // before bodies will differ between the two loops.
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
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
        inAForStatement(node);
        // Order is loop variable, then the range list, then the body. A visitor collecting
        // definitions therefore sees the variable before any use in the body.
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getForList() != null && !_stopVisiting)
        {
            node.getForList().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inACaseStatement(node);
        // The selector expression is visited before any case element. ELSE statements come last,
        // after all elements, with no in/out hooks of their own.
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if(node.getCaseElement() != null && node.getCaseElement().size() > 0)
        {
            PCaseElement temp[] = (PCaseElement[])node.getCaseElement().toArray(new PCaseElement[node.getCaseElement().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getElsePart() != null && node.getElsePart().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getElsePart().toArray(new PStatement[node.getElsePart().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
     * There are no children here. The in and out hooks still both fire, so a subclass can react to
     * this statement.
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
     * There are no children here. The in and out hooks are kept so that a subclass still sees the
     * node.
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
     * An empty statement has no children, but it still produces a matched in/out pair.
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

    public void caseAIfPart(AIfPart node)
    {
        inAIfPart(node);
        // The condition is visited before the guarded statements. A missing or empty statement
        // list is skipped without error.
        if(node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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

    public void caseAElsifPart(AElsifPart node)
    {
        inAElsifPart(node);
        // This follows the same order as the IF part: condition first, then statements.
        if(node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        if(node.getFrom() != null && !_stopVisiting)
        {
            node.getFrom().apply(this);
        }
        if(node.getTo() != null && !_stopVisiting)
        {
            node.getTo().apply(this);
        }
        // The BY step is optional in the source. When it is absent this child is null and is
        // skipped, so only FROM and TO are visited.
        if(node.getBy() != null && !_stopVisiting)
        {
            node.getBy().apply(this);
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
        inACaseElement(node);
        // All conditions of an element are visited before its statements. For example, with labels
        // 1, 2..5 and three statements, the two conditions are visited first, then the three
        // statements.
        if(node.getCaseCondition() != null && node.getCaseCondition().size() > 0)
        {
            PCaseCondition temp[] = (PCaseCondition[])node.getCaseCondition().toArray(new PCaseCondition[node.getCaseCondition().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        inANumericCaseCondition(node);
        if(node.getConstant() != null && !_stopVisiting)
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

    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        inASubrangeCaseCondition(node);
        if(node.getSubrange() != null && !_stopVisiting)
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

    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        inAEnumCaseCondition(node);
        if(node.getName() != null && !_stopVisiting)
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
	 * Pre-order entry, left subtree, right subtree, then post-order exit. The whole left subtree,
	 * including its out calls, finishes before the right subtree is entered. Every binary
	 * expression case below follows this same order.
	 */
	public void caseAPlusExpression(APlusExpression node)
    {
        inAPlusExpression(node);
        // A null child is skipped rather than applied. The stop flag is tested before each child,
        // so setting it while visiting the left side also skips the right side.
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        // This runs even when visiting was stopped during this node, or in its own in hook, so out
        // hooks must not assume the children were visited.
        outAPlusExpression(node);
    }

    /**
     * By default each in and out hook forwards to defaultIn or defaultOut. A subclass can override
     * those two to handle every node type at once, or override one specific hook.
     */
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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

    public void caseAGTExpression(AGTExpression node)
    {
        inAGTExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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

    public void caseAAndExpression(AAndExpression node)
    {
        inAAndExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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

    public void caseAOrExpression(AOrExpression node)
    {
        inAOrExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAOrExpression(node);
    }

    public void inAXorExpression(AXorExpression node)
    {
        defaultIn(node);
    }

    public void outAXorExpression(AXorExpression node)
    {
        defaultOut(node);
    }

    public void caseAXorExpression(AXorExpression node)
    {
        inAXorExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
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

    /**
     * Unary nodes have a single operand, so entry, operand, exit is the whole walk.
     */
    public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        inAUnaryNegateExpression(node);
        if(node.getExpression() != null && _stopVisiting == false)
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
        if(node.getExpression() != null && _stopVisiting == false)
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
        if(node.getVariableReference() != null && _stopVisiting == false)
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
        if(node.getConstant() != null && _stopVisiting == false)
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
        if(node.getEnumeratedValueRef() != null && _stopVisiting == false)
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
     * The function reference is visited before any parameter, and the parameters follow in list
     * order. An out hook can therefore rely on the function reference having been seen first,
     * unless visiting was stopped.
     */
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        inAFunctionExpression(node);
        if(node.getFunctionRef() != null && _stopVisiting == false)
        {
            node.getFunctionRef().apply(this);
        }
        // The stop flag is not tested here but in the loop condition. Setting it during the
        // function reference means the loop runs zero times, and a null list is skipped entirely.
        if(node.getParameters() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getParameters().toArray();
            // The loop walks the array snapshot, not the live list. Parameters added to the node
            // during the walk are not visited, and removed ones are still visited. The loop stops
            // before the next element once the flag is set, e.g. stopping at the second of four
            // parameters skips the third and fourth. Each element is cast to PParamAssignment, so
            // any other element type throws ClassCastException.
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PParamAssignment) temp[i]).apply(this);
            }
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
        if(node.getFunctionName() != null && _stopVisiting == false)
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
     * The parameter name side is visited before the assigned value. The two output assignment
     * cases below keep the same order.
     */
    public void caseAInputParamAssignment(AInputParamAssignment node)
    {
        inAInputParamAssignment(node);
        if(node.getInp() != null && _stopVisiting == false)
        {
            node.getInp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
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

    public void caseAOutputParamAssignment(AOutputParamAssignment node)
    {
        inAOutputParamAssignment(node);
        if(node.getOutp() != null && _stopVisiting == false)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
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
        if(node.getOutp() != null && _stopVisiting == false)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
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
     * Only the value is visited here, since this assignment form has no name child.
     */
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        inAExpressionParamAssignment(node);
        if(node.getValue() != null && _stopVisiting == false)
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
     * The name, the struct element reference and the enumerated value reference are each optional
     * and visited in that order. A reference may carry any subset of them, and absent ones are
     * skipped.
     */
    public void caseAVariableReference(AVariableReference node)
    {
        inAVariableReference(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        if(node.getStructElemRef() != null && _stopVisiting == false)
        {
            node.getStructElemRef().apply(this);
        }
        if(node.getEnumeratedValueRef() != null && _stopVisiting == false)
        {
            node.getEnumeratedValueRef().apply(this);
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
     * The base reference is visited before its subscripts. A subscript-handling hook can therefore
     * rely on the base having been processed, e.g. for a[i][j] the base a comes before the
     * subscript list i, j.
     */
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        inAArrayVariableReference(node);
        if(node.getVariableReference() != null && _stopVisiting == false)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getSubscripts() != null && _stopVisiting == false)
        {
            node.getSubscripts().apply(this);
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
     * Order is the base reference, then the field, then the foreign POU variable. Each is optional
     * and independently skipped when null.
     */
    public void caseASubVariableReference(ASubVariableReference node)
    {
        inASubVariableReference(node);
        if(node.getVariableReference() != null && _stopVisiting == false)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getField() != null && _stopVisiting == false)
        {
            node.getField().apply(this);
        }
        if(node.getForeignPouVar() != null && _stopVisiting == false)
        {
            node.getForeignPouVar().apply(this);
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
        if(node.getName() != null && _stopVisiting == false)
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
     * Subscript expressions are visited in list order, one per dimension, from the snapshot taken
     * here. Each element must be a PExpression or the cast throws.
     */
    public void caseASubscripts(ASubscripts node)
    {
        inASubscripts(node);
        // A null list is skipped. An empty list visits nothing, and the in and out hooks still
        // run.
        if(node.getExprList() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getExprList().toArray();
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PExpression) temp[i]).apply(this);
            }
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

    /**
     * The character token is the only child, so this walk is entry, token, exit.
     */
    public void caseASingleByteCharacterString(ASingleByteCharacterString node)
    {
        inASingleByteCharacterString(node);
        if(node.getTkSingleByteCharacter() != null && _stopVisiting == false)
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
        if(node.getTkDoubleByteCharacter() != null && _stopVisiting == false)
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
     * The variable qualifier, when present, is visited before any variable in the list. The
     * variables then follow in list order from a snapshot, so edits to the list during the walk do
     * not change which variables are visited.
     */
    public void caseAInputVariables(AInputVariables node)
    {
        inAInputVariables(node);
        if(node.getVarQualifier() != null && _stopVisiting == false)
        {
            node.getVarQualifier().apply(this);
        }
        // As with the other lists, the stop flag is tested per element in the loop rather than
        // here. A flag set while visiting the qualifier therefore skips every variable.
        if(node.getVariable() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getVariable().toArray();
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PVariable) temp[i]).apply(this);
            }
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

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        // Called before any child and regardless of the flag, so a subclass sees every node whose
        // case method is entered.
        inAOrdinaryVariables(node);
        // The qualifier is visited before the variables, so hooks on the variables run after those
        // on the qualifier.
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        // A null or empty list means there are no children to visit; the out hook below still
        // runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
		{
            // The children are copied into an array before the loop. A visitor that replaces or
            // removes nodes in this list during the walk then does not disturb the iteration, and
            // the walk covers the list as it was when this node was entered.
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            // The flag is tested before every element, so setting it while visiting one element
            // skips all later elements of this list.
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Runs even when the walk was stopped part way through the children.
        outAOrdinaryVariables(node);
    }

    /**
     * The default hooks forward to defaultIn and defaultOut. Override these to act on a node
     * without changing how its children are walked.
     */
    public void inAExternalVariables(AExternalVariables node) {defaultIn(node);}

    public void outAExternalVariables(AExternalVariables node) {defaultOut(node);}

    /**
     * This follows the same order as the ordinary section, qualifier first and then elements. The
     * elements here are PExternalVariable rather than PVariable.
     */
    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        // Called before any child and regardless of the flag.
        inAExternalVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        // A null or empty list of external variables is skipped; the out hook still runs.
        if(node.getExternalVariable() != null && node.getExternalVariable().size() > 0)
        {
            // Copied into an array before visiting, so changes to the list during the walk do not
            // affect this loop.
            PExternalVariable[] temp = (PExternalVariable[]) node.getExternalVariable().toArray(
                    new PExternalVariable[node.getExternalVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAExternalVariables(node);
    }

    public void inATempVariables(ATempVariables node) {defaultIn(node);}

    public void outATempVariables(ATempVariables node) {defaultOut(node);}

    /**
     * Only the variable list is visited; no qualifier child is walked for this section.
     */
    @Override
    public void caseATempVariables(ATempVariables node)
    {
        inATempVariables(node);
        // A null or empty variable list is skipped; the out hook still runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
		{
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        outATempVariables(node);
    }

    public void inAOutputVariables(AOutputVariables node) {defaultIn(node);}

    public void outAOutputVariables(AOutputVariables node) {defaultOut(node);}

    /**
     * Qualifier first, then the variables, with the same stop checks as the ordinary section.
     */
    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        inAOutputVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAOutputVariables(node);
    }

    public void inAIOVariables(AIOVariables node) {defaultIn(node);}

    public void outAIOVariables(AIOVariables node) {defaultOut(node);}

    /**
     * Only the variable list is visited; no qualifier child is walked for this section.
     */
    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        inAIOVariables(node);
        // A null or empty variable list is skipped; the out hook still runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAIOVariables(node);
    }

    public void inAGlobalVariables(AGlobalVariables node) {defaultIn(node);}

    public void outAGlobalVariables(AGlobalVariables node) {defaultOut(node);}

    /**
     * Qualifier first, then the variables, with the same stop checks as the ordinary section.
     */
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        inAGlobalVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAGlobalVariables(node);
    }

    public void inABoolVariable(ABoolVariable node) {defaultIn(node);}

    public void outABoolVariable(ABoolVariable node) {defaultOut(node);}

    /**
     * Children are visited in a fixed order: names, initial value, location prefix, extensions,
     * getExtensible(), then getExtensionOf(). Every sized variable case below uses the same order,
     * and a subclass that gathers state across hooks may depend on it, so change them together.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        inABoolVariable(node);
        // Each declared name is visited in list order. A null or empty name list is skipped
        // without error.
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
		{
            // The names are copied into an array for the same reason as the variable lists: the
            // name list may change while it is being visited.
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Single optional children are skipped when absent or once the walk has been stopped.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        // Extensions are copied before visiting, like the names, and the loop stops at the first
        // element after the flag is set.
        if(node.getExtension() != null && node.getExtension().size() > 0)
		{
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Visited only when present and the walk has not been stopped.
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        // The last child visited; its hooks run after all extensions of this variable.
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        // Reached in every case, so the out hook pairs with the in hook above.
        outABoolVariable(node);
    }

    public void inAByteVariable(AByteVariable node) {defaultIn(node);}

    public void outAByteVariable(AByteVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable: names, initial value, location
     * prefix, extensions, getExtensible(), getExtensionOf().
     */
    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        inAByteVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAByteVariable(node);
    }

    public void inAWordVariable(AWordVariable node) {defaultIn(node);}

    public void outAWordVariable(AWordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        inAWordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAWordVariable(node);
    }

    public void inADwordVariable(ADwordVariable node) {defaultIn(node);}

    public void outADwordVariable(ADwordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        inADwordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outADwordVariable(node);
    }

    public void inALwordVariable(ALwordVariable node) {defaultIn(node);}

    public void outALwordVariable(ALwordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        inALwordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outALwordVariable(node);
    }

    public void inAIntVariable(AIntVariable node) {defaultIn(node);}

    public void outAIntVariable(AIntVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        inAIntVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAIntVariable(node);
    }

    public void inASintVariable(ASintVariable node) {defaultIn(node);}

    public void outASintVariable(ASintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseASintVariable(ASintVariable node)
    {
        inASintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outASintVariable(node);
    }

    public void inADintVariable(ADintVariable node) {defaultIn(node);}

    public void outADintVariable(ADintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseADintVariable(ADintVariable node)
    {
        inADintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outADintVariable(node);
    }

    public void inALintVariable(ALintVariable node) {defaultIn(node);}

    public void outALintVariable(ALintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseALintVariable(ALintVariable node)
    {
        inALintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outALintVariable(node);
    }

    public void inAUsintVariable(AUsintVariable node) {defaultIn(node);}

    public void outAUsintVariable(AUsintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        inAUsintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAUsintVariable(node);
    }

    public void inAUintVariable(AUintVariable node) {defaultIn(node);}

    public void outAUintVariable(AUintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        inAUintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAUintVariable(node);
    }

    public void inAUdintVariable(AUdintVariable node) {defaultIn(node);}

    public void outAUdintVariable(AUdintVariable node) {defaultOut(node);}
    /**
     * Children are visited in a fixed order: variable names, initial value, location prefix,
     * extensions, extensible, then extension-of. Subclasses that build state in the in and out
     * hooks can rely on this order.
     */
    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        this.inAUdintVariable(node);
        // A null or empty name list skips the copy entirely. No name is visited and the walk moves
        // on to the next child.
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                // The loop runs over an array taken from the list before the first name is
                // visited, not over the live list, so the loop bounds are fixed here. For three
                // names the array has length 3, and indices 0 to 2 are visited unless the stop
                // switch is set part way.
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                // The switch is tested before each name, so a name whose hook sets it prevents
                // every later name and every later child of this node from being visited.
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // Each single child is optional. A null child is skipped without calling any hook, and the
        // stop switch is checked again before each one.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        // This if does not test the stop switch; the loop condition does. When the switch is
        // already set, the array is still built but no extension is visited.
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                // Same copy-then-loop pattern as the names. An empty extension list is caught by
                // the size check and never reaches this line.
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        // Last child of the node. After it only the out hook remains.
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        // Runs even when the walk was stopped early, so every in hook on this node is matched by
        // an out hook.
        this.outAUdintVariable(node);
    }

    /**
     * Default in hook. An override runs before any child of the node is visited.
     */
    public void inAUlintVariable(AUlintVariable node)
    {
        this.defaultIn(node);
    }

    /**
     * Default out hook. An override runs after all children that were visited, and also after a
     * stopped walk.
     */
    public void outAUlintVariable(AUlintVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        this.inAUlintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAUlintVariable(node);
    }

    public void inARealVariable(ARealVariable node)
    {
        this.defaultIn(node);
    }

    public void outARealVariable(ARealVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseARealVariable(ARealVariable node)
    {
        this.inARealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outARealVariable(node);
    }

    public void inALrealVariable(ALrealVariable node)
    {
        this.defaultIn(node);
    }

    public void outALrealVariable(ALrealVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        this.inALrealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outALrealVariable(node);
    }

    public void inAFixedVariable(AFixedVariable node)
    {
        this.defaultIn(node);
    }

    public void outAFixedVariable(AFixedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseAFixedVariable(AFixedVariable node)
    {
        this.inAFixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAFixedVariable(node);
    }

    public void inALfixedVariable(ALfixedVariable node)
    {
        this.defaultIn(node);
    }

    public void outALfixedVariable(ALfixedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseALfixedVariable(ALfixedVariable node)
    {
        this.inALfixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outALfixedVariable(node);
    }

    public void inADateVariable(ADateVariable node)
    {
        this.defaultIn(node);
    }

    public void outADateVariable(ADateVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseADateVariable(ADateVariable node)
    {
        this.inADateVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outADateVariable(node);
    }

    public void inATodVariable(ATodVariable node)
    {
        this.defaultIn(node);
    }

    public void outATodVariable(ATodVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseATodVariable(ATodVariable node)
    {
        this.inATodVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outATodVariable(node);
    }

    public void inADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.defaultIn(node);
    }

    public void outADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.inADateAndTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outADateAndTimeVariable(node);
    }

    public void inATimeVariable(ATimeVariable node)
    {
        this.defaultIn(node);
    }

    public void outATimeVariable(ATimeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        this.inATimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outATimeVariable(node);
    }

    public void inAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.defaultIn(node);
    }

    public void outAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds a user type child between the names and the initial value. Otherwise the order and stop
     * rules match caseAUdintVariable.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.inAUserDefinedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // The user type is visited after every name and before the initial value. The numeric and
        // time variants visit no type child at all.
        if(node.getUserType() != null && !this._stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAUserDefinedVariable(node);
    }

    public void inAEnumVariable(AEnumVariable node)
    {
        this.defaultIn(node);
    }

    public void outAEnumVariable(AEnumVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds an anonymous type child between the names and the initial value. Otherwise the order
     * and stop rules match caseAUdintVariable.
     */
    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        this.inAEnumVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // A hook on the anonymous type sees all names already visited, but not yet the initial
        // value.
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAEnumVariable(node);
    }

    public void inASubrangeVariable(ASubrangeVariable node)
    {
        this.defaultIn(node);
    }

    public void outASubrangeVariable(ASubrangeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds an anonymous type child between the names and the initial value, as in
     * caseAEnumVariable.
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        this.inASubrangeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outASubrangeVariable(node);
    }

    public void inAArrayVariable(AArrayVariable node)
    {
        this.defaultIn(node);
    }

    public void outAArrayVariable(AArrayVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Array variables visit names, anonymous type, location prefix, extensions, extensible and
     * extension-of. No initial value child is visited here.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        this.inAArrayVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // After the anonymous type the walk goes straight to the location prefix, with no initial
        // value step in between.
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAArrayVariable(node);
    }

    /**
     * Default in hook for string variables. An override runs before any child of the node.
     */
    public void inAStringVariable(AStringVariable node)
    {
        this.defaultIn(node);
    }

	/**
	 * Runs after all visited children of a string variable; calls defaultOut unless overridden.
	 */
	public void outAStringVariable(AStringVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		// The in hook always runs; the stop flag only guards the children that follow it.
		this.inAStringVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			// Names are visited from an array copy of the list, so a hook that adds to or removes
			// from the name list during the walk does not upset this loop. The flag is rechecked
			// before each name. A null or empty list is skipped without visiting anything.
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		// An absent optional child is null and is skipped. For a string variable the children are
		// visited in this order: names, length, initial value, location prefix, extensions,
		// extensible, extension of.
		if (node.getLength() != null && ! _stopVisiting) {
			node.getLength().apply(this);
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		// The size check ignores the stop flag; the loop condition tests it before each extension,
		// so none is visited once the flag is set.
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// The out hook runs even when the stop flag cut the children short, so it may see a string
		// variable whose later children were never visited.
		this.outAStringVariable(node);
	}

	/**
	 * Runs before any child of a wide string variable; calls defaultIn unless overridden.
	 */
	public void inAWideStringVariable(AWideStringVariable node) {
		defaultIn(node);
	}

	public void outAWideStringVariable(AWideStringVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		// Same child order and stop rules as a string variable, including the length child.
		this.inAWideStringVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLength() != null && ! _stopVisiting) {
			node.getLength().apply(this);
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outAWideStringVariable(node);
	}

	/**
	 * Runs before any child of a rising edge variable; calls defaultIn unless overridden.
	 */
	public void inAREdgeVariable(AREdgeVariable node) {
		defaultIn(node);
	}

	public void outAREdgeVariable(AREdgeVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		// Edge variables carry neither a length nor an initial value, so the walk goes straight
		// from the names to the location prefix.
		this.inAREdgeVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outAREdgeVariable(node);
	}

	/**
	 * Runs before any child of a falling edge variable; calls defaultIn unless overridden.
	 */
	public void inAFEdgeVariable(AFEdgeVariable node) {
		defaultIn(node);
	}

	public void outAFEdgeVariable(AFEdgeVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		// Same order and stop rules as a rising edge variable: names, location prefix, extensions,
		// extensible, extension of.
		this.inAFEdgeVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outAFEdgeVariable(node);
	}

	/**
	 * Runs before any child of a safe BOOL variable; calls defaultIn unless overridden.
	 */
	public void inASafeBoolVariable(ASafeBoolVariable node) {
		defaultIn(node);
	}

	public void outASafeBoolVariable(ASafeBoolVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		// Safe variables have no length child. The order is names, initial value, location prefix,
		// extensions, extensible, extension of. The other safe cases below follow the same order.
		this.inASafeBoolVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outASafeBoolVariable(node);
	}

	public void inASafeByteVariable(ASafeByteVariable node) {
		defaultIn(node);
	}

	public void outASafeByteVariable(ASafeByteVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeByteVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeByteVariable(node);
	}

	public void inASafeWordVariable(ASafeWordVariable node) {
		defaultIn(node);
	}

	public void outASafeWordVariable(ASafeWordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeWordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeWordVariable(node);
	}

	public void inASafeDwordVariable(ASafeDwordVariable node) {
		defaultIn(node);
	}

	public void outASafeDwordVariable(ASafeDwordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeDwordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeDwordVariable(node);
	}

	public void inASafeLwordVariable(ASafeLwordVariable node) {
		defaultIn(node);
	}

	public void outASafeLwordVariable(ASafeLwordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeLwordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeLwordVariable(node);
	}

	public void inASafeIntVariable(ASafeIntVariable node) {
		defaultIn(node);
	}

	public void outASafeIntVariable(ASafeIntVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeIntVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeIntVariable(node);
	}

	public void inASafeSintVariable(ASafeSintVariable node) {
		defaultIn(node);
	}

	public void outASafeSintVariable(ASafeSintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeSintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeSintVariable(node);
	}

	public void inASafeDintVariable(ASafeDintVariable node) {
		defaultIn(node);
	}

	public void outASafeDintVariable(ASafeDintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeDintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeDintVariable(node);
	}

	public void inASafeLintVariable(ASafeLintVariable node) {
		defaultIn(node);
	}

	public void outASafeLintVariable(ASafeLintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeLintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeLintVariable(node);
	}

	public void inASafeUsintVariable(ASafeUsintVariable node) {
		defaultIn(node);
	}

	public void outASafeUsintVariable(ASafeUsintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeUsintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Like every out hook here, called even after the stop flag cut the children short.
		this.outASafeUsintVariable(node);
	}

    /**
     * Pre-order hook. It runs before any child of the node is visited.
     */
    public void inASafeUintVariable(ASafeUintVariable node)
    {
        defaultIn(node);
    }

    /**
     * Post-order hook. It runs after the children, even when _stopVisiting cut the child walk
     * short.
     */
    public void outASafeUintVariable(ASafeUintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Children are visited in this order: var names, initial value, location prefix, extensions,
     * extensible, extension-of. Reordering these steps changes the order in which a subclass hook
     * sees the children.
     */
    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        inASafeUintVariable(node);
        // A null or empty name list is skipped entirely. The stop flag is checked in the loop
        // condition rather than here, so a stop set in inASafeUintVariable still keeps every name
        // from being visited.
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            // The loop runs over an array copy of the list, so a visitor that edits the node's
            // name list during apply does not disturb this loop.
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        // Optional children are null when absent. Each one is visited only if it is present and no
        // stop has been requested.
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        // Handled like the name list: an array snapshot, with the stop flag checked before every
        // element.
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        // Called unconditionally, even after a stop, so in and out calls stay paired.
        outASafeUintVariable(node);
    }

    public void inASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        inASafeUdintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeUdintVariable(node);
    }

    public void inASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        inASafeUlintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeUlintVariable(node);
    }

    public void inASafeFixedVariable(ASafeFixedVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFixedVariable(ASafeFixedVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable node)
    {
        inASafeFixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeFixedVariable(node);
    }

    public void inASafeLfixedVariable(ASafeLfixedVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedVariable(ASafeLfixedVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable node)
    {
        inASafeLfixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeLfixedVariable(node);
    }

    public void inASafeRealVariable(ASafeRealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealVariable(ASafeRealVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        inASafeRealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeRealVariable(node);
    }

    public void inASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        inASafeLrealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeLrealVariable(node);
    }

    public void inASafeDateVariable(ASafeDateVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateVariable(ASafeDateVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        inASafeDateVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeDateVariable(node);
    }

    public void inASafeTodVariable(ASafeTodVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodVariable(ASafeTodVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        inASafeTodVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeTodVariable(node);
    }

    public void inASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        inASafeDateAndTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeDateAndTimeVariable(node);
    }

    public void inASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        inASafeTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeTimeVariable(node);
    }

    public void inASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Unlike the other safe variable cases, this one visits no initial value. The order is names,
     * location prefix, extensions, extensible, extension-of.
     */
    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        inASafeREdgeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        // Directly follows the names, because this node has no initial value step.
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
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

    /**
     * Like the rising-edge case, this one visits no initial value. The order is names, location
     * prefix, extensions, extensible, extension-of.
     */
    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        inASafeFEdgeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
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
     * The only child is the start index, which is visited if it is present and no stop has been
     * requested.
     */
    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        inAIsExtensible(node);
        if(node.getStartIndex() != null && !_stopVisiting)
            node.getStartIndex().apply(this);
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
     * This node has no children, so only the in and out hooks run. They run even if a stop was
     * already requested.
     */
    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        inANotExtensible(node);
        outANotExtensible(node);
    }

    /**
     * This class declares no case method for ABoolExternalVariable, so nothing here calls this
     * hook or outABoolExternalVariable.
     */
    public void inABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultOut(node);
    }
    
    /**
     * The name is the only child here. It is skipped when it is null or when visiting has been
     * stopped, and the hooks run either way.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        // Runs even when _stopVisiting is already true; only the child visits are suppressed.
        inABoolExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            // apply dispatches back into this adapter, so the name subtree is walked with the same
            // flag and the same overrides.
            node.getName().apply(this);
        }
        // Runs after the name subtree has been visited, so an override here sees the finished work
        // of the child visit.
        outABoolExternalVariable(node);
    }

    /**
     * Override point for work that must happen before the children of an AByteExternalVariable are
     * visited. The default only delegates to defaultIn.
     */
    public void inAByteExternalVariable(AByteExternalVariable node)
    {
        defaultIn(node);
    }

    /**
     * Runs after the children of an AByteExternalVariable, and also when their visit was skipped
     * because visiting had been stopped.
     */
    public void outAByteExternalVariable(AByteExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same name-only traversal as caseABoolExternalVariable. The remaining scalar cases below
     * repeat it with their own in and out hooks.
     */
    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        inAByteExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
        if(node.getName() != null && !_stopVisiting)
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
     * User-defined variables have two children, visited name first and then user type. The in hook
     * runs before both and the out hook after both.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        inAUserDefinedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // The flag is checked again here. If visiting the name set _stopVisiting, the user type is
        // skipped even though it is present.
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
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

    /**
     * Name first, then the anonymous type. A null anon type is skipped, so the out hook can run
     * with only the name visited.
     */
    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        inAEnumExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Checked separately from the name, so stopping during the name visit leaves the anonymous
        // type unvisited.
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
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

    /**
     * Same two-child order as the enum case: name, then anonymous type, each guarded by its own
     * null and flag check.
     */
    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        inASubrangeExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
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

    /**
     * Same two-child order as the enum case. The anonymous type subtree is entered only after the
     * name subtree has finished.
     */
    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        inAArrayExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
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

    /**
     * Name first, then length. When the length is null, the node is walked like the scalar
     * variables, with only its name visited.
     */
    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        inAStringExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Also skipped when the name visit set _stopVisiting, so an out hook override cannot
        // assume the length was visited.
        if(node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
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

    /**
     * Same name-then-length order and the same null handling as caseAStringExternalVariable, with
     * its own hooks.
     */
    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        inAWideStringExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        outAWideStringExternalVariable(node);
    }

    /**
     * The safe variants have the same in, out and default delegation as the plain types, so
     * overriding a plain hook does not affect its safe counterpart.
     */
    public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Name-only traversal, identical in order and stop handling to caseABoolExternalVariable.
     */
    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        // Runs even if visiting has already been stopped, keeping the in and out calls paired.
        inASafeBoolExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Runs whether or not the name was visited.
        outASafeBoolExternalVariable(node);
    }

    public void inASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        inASafeByteExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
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

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        inASafeWordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        inASafeDwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        inASafeLwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        inASafeIntExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        inASafeSintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        inASafeDintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        inASafeLintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        inASafeUsintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeUsintExternalVariable(node);
    }

    public void inASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        // The per-type in hooks fall back to defaultIn. Overriding one of them without calling the
        // superclass bypasses the generic hook for that type only.
        defaultIn(node);
    }

    public void outASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        // The per-type out hooks fall back to defaultOut in the same way.
        defaultOut(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
    {
        inASafeUintExternalVariable(node);
        // A child is visited only when it exists and the walk has not been stopped. A missing name
        // is silently skipped, and the in and out hooks for this node still run. The same guard
        // protects every single child below.
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
        }
        // This runs even when the flag was set by a hook inside the name's subtree. A subclass can
        // therefore always close whatever its in hook opened.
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

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
    {
        inASafeUdintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
    {
        inASafeUlintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
    {
        inASafeFixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
    {
        inASafeLfixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
    {
        inASafeRealExternalVariable(node);
        if(node.getName() != null && !_stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
    {
        inASafeLrealExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeDateExternalVariable(
            ASafeDateExternalVariable node)
    {
        inASafeDateExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
    {
        inASafeTodExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
        }
        outASafeTodExternalVariable(node);
    }

    public void inASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(
            ASafeDateAndTimeExternalVariable node)
    {
        inASafeDateAndTimeExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseASafeTimeExternalVariable(
            ASafeTimeExternalVariable node)
    {
        inASafeTimeExternalVariable(node);
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseAConstantVarQualifier(AConstantVarQualifier node)
    {
        // This node has no children to visit, so the in hook is immediately followed by the out
        // hook, even when the walk has been stopped. The qualifier, location prefix and label,
        // start, end and NOT operation cases work the same way.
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

    @Override
    public void caseARetainVarQualifier(ARetainVarQualifier node)
    {
        inARetainVarQualifier(node);
        outARetainVarQualifier(node);
    }

    public void inARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
    {
        defaultIn(node);
    }

    public void outARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARetainPersistentVarQualifier(
            ARetainPersistentVarQualifier node)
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

    @Override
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

    @Override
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

    @Override
    public void caseAExtension(AExtension node)
    {
        inAExtension(node);
        // The extension's name is its only child.
        if(node.getName() != null && ! _stopVisiting )
        {
            node.getName().apply(this);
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

    @Override
    public void caseAIlInstructionList(AIlInstructionList node)
    {
        inAIlInstructionList(node);
        // A null instruction list and an empty one are handled the same way: no instruction is
        // visited, and the start and end operations are still considered.
        if(node.getIlInstruction() != null && node.getIlInstruction().size() > 0 )
        {
            // The loop runs over an array taken from the list before any instruction is applied.
            // Replacing or removing instructions in the list during the walk therefore does not
            // shift the loop index or skip elements. With three instructions and the second one
            // removed while it is being visited, the third is still visited from the array.
            PIlInstruction[] ilInstruction = (PIlInstruction[]) (node.getIlInstruction()).toArray( new PIlInstruction[ node.getIlInstruction().size() ] );
            // The flag is checked before each element. If the flag is set while the first of five
            // instructions is visited, the other four are skipped and control goes straight on to
            // the start and end operations, which are skipped too.
            for( int iIn = 0; iIn < ilInstruction.length && ! _stopVisiting; iIn++)
            {
                ilInstruction[ iIn ].apply(this);
            }
        }
        // The start and end operations are visited after all instructions, not before them. A
        // subclass that counts or orders nodes during the walk sees the list's children in this
        // sequence: the instructions, then the start operation, then the end operation.
        if(node.getStartOp() != null && ! _stopVisiting )
        {
            node.getStartOp().apply(this);
        }
        if(node.getEndOp() != null && ! _stopVisiting )
        {
            node.getEndOp().apply(this);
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

    @Override
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        inALabelledIlInstruction(node);
        // The jump target is visited before the operation, so an in hook on the label sees it
        // before anything in the instruction it marks.
        if(node.getJumpTarget() != null && ! _stopVisiting )
        {
            node.getJumpTarget().apply(this);
        }
        if(node.getIlOperation() != null && ! _stopVisiting )
        {
            node.getIlOperation().apply(this);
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

    @Override
    public void caseAIlInstruction(AIlInstruction node)
    {
        inAIlInstruction(node);
        if(node.getIlOperation() != null && !_stopVisiting )
        {
            node.getIlOperation().apply(this);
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

    @Override
    public void caseALoadIlOperation(ALoadIlOperation node)
    {
        // Operations that carry a single operand visit only that operand. A null operand leaves
        // just the in and out hooks.
        inALoadIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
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

    @Override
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

    @Override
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

    @Override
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

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        inAStoreIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node)
    {
        inALoadnotIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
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

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        inAStorenotIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAStorenotIlOperation(node);
    }

    public void inASetIlOperation(ASetIlOperation node)
    {
        defaultIn(node);
    }

    public void outASetIlOperation(ASetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node)
    {
        inASetIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outASetIlOperation(node);
    }

    public void inAResetIlOperation(AResetIlOperation node)
    {
        defaultIn(node);
    }

    public void outAResetIlOperation(AResetIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        inAResetIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAResetIlOperation(node);
    }

    public void inAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultIn(node);
    }

    public void outAFunctionIlOperation(AFunctionIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        inAFunctionIlOperation(node);
        // The function reference is visited before any parameter.
        if(node.getFunctionRef() != null && ! _stopVisiting )
        {
            node.getFunctionRef().apply(this);
        }
        // Unlike the other child guards, this one does not test the flag. The loop condition tests
        // it before the first element, so no parameter is visited once the walk has stopped. A
        // null or empty parameter list visits nothing.
        if(node.getIlParam() != null && node.getIlParam().size() > 0 )
        {
            // The parameters are snapshotted into an array for the same reason as the
            // instructions, so changes to the list during the walk do not disturb the index.
            PIlParam[] ilParam = (PIlParam[]) (node.getIlParam().toArray(new PIlParam[ node.getIlParam().size() ]) );
            for( int iIn = 0; iIn < ilParam.length  && ! _stopVisiting ; iIn++)
            {
                ilParam[iIn].apply(this);
            }
        }
        outAFunctionIlOperation(node);
    }

    public void inAAndIlOperation(AAndIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndIlOperation(AAndIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndIlOperation(AAndIlOperation node)
    {
        inAAndIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAAndIlOperation(node);
    }

    public void inAOrIlOperation(AOrIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrIlOperation(AOrIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node)
    {
        inAOrIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAOrIlOperation(node);
    }

    public void inAXorIlOperation(AXorIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXorIlOperation(AXorIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node)
    {
        inAXorIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAXorIlOperation(node);
    }

    public void inAAndnIlOperation(AAndnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAAndnIlOperation(AAndnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node)
    {
        inAAndnIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAAndnIlOperation(node);
    }

    public void inAXornIlOperation(AXornIlOperation node)
    {
        defaultIn(node);
    }

    public void outAXornIlOperation(AXornIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node)
    {
        inAXornIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAXornIlOperation(node);
    }

    public void inAOrnIlOperation(AOrnIlOperation node)
    {
        defaultIn(node);
    }

    public void outAOrnIlOperation(AOrnIlOperation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node)
    {
        inAOrnIlOperation(node);
        if(node.getOperand() != null && ! _stopVisiting )
        {
            node.getOperand().apply(this);
        }
        outAOrnIlOperation(node);
    }

	/**
	 * Default entry hook. Delegates to defaultIn so that one shared override can cover every node
	 * type that is not overridden individually.
	 */
	public void inAAddIlOperation(AAddIlOperation node)
	{
		defaultIn(node);
	}

	/**
	 * Default exit hook. Delegates to defaultOut for the same reason as the entry hook.
	 */
	public void outAAddIlOperation(AAddIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAAddIlOperation(AAddIlOperation node)
	{
		inAAddIlOperation(node);
		// Both a null operand and a raised stop flag skip only the child visit. The in and out
		// hooks always run in pairs, so state pushed in the in hook can be popped in the out hook.
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		// The out hook runs after all children. Logic that needs the results gathered from the
		// subtree belongs here, not in the in hook.
		outAAddIlOperation(node);
	}

	public void inASubIlOperation(ASubIlOperation node)
	{
		defaultIn(node);
	}

	public void outASubIlOperation(ASubIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node)
	{
		inASubIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outASubIlOperation(node);
	}

	public void inAMulIlOperation(AMulIlOperation node)
	{
		defaultIn(node);
	}

	public void outAMulIlOperation(AMulIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node)
	{
		inAMulIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAMulIlOperation(node);
	}

	public void inADivIlOperation(ADivIlOperation node)
	{
		defaultIn(node);
	}

	public void outADivIlOperation(ADivIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node)
	{
		inADivIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outADivIlOperation(node);
	}

	public void inAModIlOperation(AModIlOperation node)
	{
		defaultIn(node);
	}

	public void outAModIlOperation(AModIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node)
	{
		inAModIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAModIlOperation(node);
	}

	public void inAGtIlOperation(AGtIlOperation node)
	{
		defaultIn(node);
	}

	public void outAGtIlOperation(AGtIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node)
	{
		inAGtIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAGtIlOperation(node);
	}

	public void inAGeIlOperation(AGeIlOperation node)
	{
		defaultIn(node);
	}

	public void outAGeIlOperation(AGeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node)
	{
		inAGeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAGeIlOperation(node);
	}

	public void inAEqIlOperation(AEqIlOperation node)
	{
		defaultIn(node);
	}

	public void outAEqIlOperation(AEqIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAEqIlOperation(AEqIlOperation node)
	{
		inAEqIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outAEqIlOperation(node);
	}

	public void inALtIlOperation(ALtIlOperation node)
	{
		defaultIn(node);
	}

	public void outALtIlOperation(ALtIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node)
	{
		inALtIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outALtIlOperation(node);
	}

	public void inALeIlOperation(ALeIlOperation node)
	{
		defaultIn(node);
	}

	public void outALeIlOperation(ALeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node)
	{
		inALeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outALeIlOperation(node);
	}

	public void inANeIlOperation(ANeIlOperation node)
	{
		defaultIn(node);
	}

	public void outANeIlOperation(ANeIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node)
	{
		inANeIlOperation(node);
		if(node.getOperand() != null && !_stopVisiting)
		{
			node.getOperand().apply(this);
		}
		outANeIlOperation(node);
	}

	public void inAJmpIlOperation(AJmpIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpIlOperation(AJmpIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpIlOperation(AJmpIlOperation node)
	{
		inAJmpIlOperation(node);
		// Jump operations have only the label reference as a child. The target label is not
		// resolved or visited through this reference.
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpIlOperation(node);
	}

	public void inAJmpcIlOperation(AJmpcIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpcIlOperation(AJmpcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node)
	{
		inAJmpcIlOperation(node);
		// The conditional jump is walked exactly like the plain jump. Only the label reference is
		// visited.
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpcIlOperation(node);
	}

	public void inAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
	{
		// The negated conditional jump is walked exactly like the plain jump. The condition is not
		// represented as a child of this node.
		inAJmpcnIlOperation(node);
		if(node.getLabelRef() != null && !_stopVisiting)
		{
			node.getLabelRef().apply(this);
		}
		outAJmpcnIlOperation(node);
	}

	public void inANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
		inANonFormalCalIlOperation(node);
		// The function block name is visited before any parameter, so name-dependent state set up
		// here is in place when the parameters are visited.
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		// This block does not test the stop flag itself. If visiting the function block name set
		// the flag, the array is still built, but the loop visits no param. An absent or empty
		// param list skips the block entirely.
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			// The params are copied into an array of exactly the list's size before the loop. The
			// loop therefore walks a fixed snapshot, so a hook that edits the param list while the
			// loop runs does not change which params are visited.
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			// The stop flag is checked before each param. A stop raised inside one param's subtree
			// skips the remaining params but still reaches the out hook below.
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalIlOperation(node);
	}

	public void inANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
		inANonFormalCalcIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalcIlOperation(node);
	}

	public void inANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
	{
		inANonFormalCalcnIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outANonFormalCalcnIlOperation(node);
	}

	public void inACalIlOperation(ACalIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalIlOperation(ACalIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node)
	{
		inACalIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalIlOperation(node);
	}

	public void inACalcIlOperation(ACalcIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalcIlOperation(ACalcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node)
	{
		inACalcIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalcIlOperation(node);
	}

	public void inACalcnIlOperation(ACalcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outACalcnIlOperation(ACalcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
		inACalcnIlOperation(node);
		if(node.getFbName() != null && !_stopVisiting)
		{
			node.getFbName().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outACalcnIlOperation(node);
	}

	public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		defaultIn(node);
	}

	public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
	{
		inAFormalFuncCallIlOperation(node);
		// The function reference is visited before the parameters, in the same order as the call
		// operations above.
		if(node.getFunctionRef() != null && !_stopVisiting)
		{
			node.getFunctionRef().apply(this);
		}
		if(node.getIlParam() != null && node.getIlParam().size() > 0)
		{
			PIlParam ilParams[] = new PIlParam[node.getIlParam().size()];
			node.getIlParam().toArray(ilParams);
			for(int i = 0; i < ilParams.length && !_stopVisiting; i++)
			{
				ilParams[i].apply(this);
			}
		}
		outAFormalFuncCallIlOperation(node);
	}

	public void inARetIlOperation(ARetIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetIlOperation(ARetIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetIlOperation(ARetIlOperation node)
	{
		// Return operations have no children, so only the in and out hooks run, and the stop flag
		// has no effect here.
		inARetIlOperation(node);
		outARetIlOperation(node);
	}

	public void inARetcIlOperation(ARetcIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetcIlOperation(ARetcIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node)
	{
		// Conditional return has no children, so the visit is just the in and out hooks.
		inARetcIlOperation(node);
		outARetcIlOperation(node);
	}

	public void inARetcnIlOperation(ARetcnIlOperation node)
	{
		defaultIn(node);
	}

	public void outARetcnIlOperation(ARetcnIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node)
	{
		// Negated conditional return has no children, so the visit is just the in and out hooks.
		inARetcnIlOperation(node);
		outARetcnIlOperation(node);
	}

	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		defaultIn(node);
	}

	public void outAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node)
	{
		// This node wraps one nested IL expression. Applying the adapter to it dispatches to the
		// matching expression case method further down.
		inAIlExpressionIlOperation(node);
		if(node.getIlExpression() != null && !_stopVisiting)
		{
			node.getIlExpression().apply(this);
		}
		outAIlExpressionIlOperation(node);
	}

	public void inAAndIlExpression(AAndIlExpression node)
	{
		defaultIn(node);
	}

	public void outAAndIlExpression(AAndIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAAndIlExpression(AAndIlExpression node)
	{
		inAAndIlExpression(node);
		// Both children are optional. A null first operand or a null operation list is skipped
		// without error, so hooks must not assume either was visited.
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		// The first operand is always visited before the operation list. A stop raised while
		// visiting the first operand leaves the list unvisited, and the out hook still runs.
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAndIlExpression(node);
	}

	public void inAOrIlExpression(AOrIlExpression node)
	{
		defaultIn(node);
	}

	public void outAOrIlExpression(AOrIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAOrIlExpression(AOrIlExpression node)
	{
		inAOrIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAOrIlExpression(node);
	}

	public void inAXorIlExpression(AXorIlExpression node)
	{
		defaultIn(node);
	}

	public void outAXorIlExpression(AXorIlExpression node)
	{
		defaultOut(node);
	}

	@Override
	public void caseAXorIlExpression(AXorIlExpression node)
	{
		inAXorIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAXorIlExpression(node);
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
	public void caseAAndnIlExpression(AAndnIlExpression node)
	{
		inAAndnIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAndnIlExpression(node);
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
	public void caseAXornIlExpression(AXornIlExpression node)
	{
		inAXornIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAXornIlExpression(node);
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
	public void caseAOrnIlExpression(AOrnIlExpression node)
	{
		inAOrnIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAOrnIlExpression(node);
	}

	public void inAAddIlExpression(AAddIlExpression node)
	{
		defaultIn(node);
	}

	public void outAAddIlExpression(AAddIlExpression node)
	{
		defaultOut(node);
	}

	/**
	 * Arithmetic expressions use the same two-child order as the logical ones: first operand, then
	 * operation list.
	 */
	@Override
	public void caseAAddIlExpression(AAddIlExpression node)
	{
		inAAddIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outAAddIlExpression(node);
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
	public void caseASubIlExpression(ASubIlExpression node)
	{
		inASubIlExpression(node);
		if(node.getFirstOp() != null && !_stopVisiting)
		{
			node.getFirstOp().apply(this);
		}
		if(node.getIlOperationList() != null && !_stopVisiting)
		{
			node.getIlOperationList().apply(this);
		}
		outASubIlExpression(node);
	}

	public void inAMulIlExpression(AMulIlExpression node)
	{
		defaultIn(node);
	}

	public void outAMulIlExpression(AMulIlExpression node)
	{
		defaultOut(node);
	}

    /**
     * Children are applied first operand, then operation list. Each is skipped when it is null or
     * when the walk has already been stopped, and the out hook runs either way. The Div, Mod, Gt,
     * Ge, Eq, Lt, Le and Ne cases below repeat this shape and order.
     */
    @Override
    public void caseAMulIlExpression(AMulIlExpression node)
    {
        inAMulIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAMulIlExpression(node);
    }

    /**
     * The in and out hooks only forward to defaultIn and defaultOut. Overriding those two
     * therefore reaches every node type here whose specific hook is not overridden.
     */
    public void inADivIlExpression(ADivIlExpression node)
    {
        defaultIn(node);
    }

    public void outADivIlExpression(ADivIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADivIlExpression(ADivIlExpression node)
    {
        inADivIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outADivIlExpression(node);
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
    public void caseAModIlExpression(AModIlExpression node)
    {
        inAModIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAModIlExpression(node);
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
    public void caseAGtIlExpression(AGtIlExpression node)
    {
        inAGtIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAGtIlExpression(node);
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
    public void caseAGeIlExpression(AGeIlExpression node)
    {
        inAGeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAGeIlExpression(node);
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
    public void caseAEqIlExpression(AEqIlExpression node)
    {
        inAEqIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outAEqIlExpression(node);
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
    public void caseALtIlExpression(ALtIlExpression node)
    {
        inALtIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outALtIlExpression(node);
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
    public void caseALeIlExpression(ALeIlExpression node)
    {
        inALeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outALeIlExpression(node);
    }

    public void inANeIlExpression(ANeIlExpression node)
    {
        defaultIn(node);
    }

    public void outANeIlExpression(ANeIlExpression node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANeIlExpression(ANeIlExpression node)
    {
        inANeIlExpression(node);
        if(node.getFirstOp() != null && !_stopVisiting)
        {
            node.getFirstOp().apply(this);
        }
        if(node.getIlOperationList() != null && !_stopVisiting)
        {
            node.getIlOperationList().apply(this);
        }
        outANeIlExpression(node);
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
     * The operation list is walked before startOp and endOp, so hooks on the start and end
     * operands fire only after every operation in the list has been visited. A subclass that
     * collects operands in visiting order gets the list's operations first.
     */
    @Override
    public void caseAIlOperationList(AIlOperationList node)
    {
        inAIlOperationList(node);
        if(node.getIlOperation() != null && node.getIlOperation().size() > 0)
        {
            // The list is copied to an array before the loop, so elements added to or removed from
            // the list while one is being applied do not change which elements this loop visits. A
            // null or empty list skips the block. The stop flag is rechecked before each element.
            // For example, with three operations and the flag set while the second is applied, the
            // third is not visited, nor are startOp and endOp, but outAIlOperationList still runs.
            PIlOperation operations[] = (PIlOperation[])node.getIlOperation().toArray(new PIlOperation[node.getIlOperation().size()]);
            for(int i = 0; i < operations.length && !_stopVisiting; i++)
            {
                operations[i].apply(this);
            }

        }
        if(node.getStartOp() != null && !_stopVisiting)
        {
            node.getStartOp().apply(this);
        }
        if(node.getEndOp() != null && !_stopVisiting)
        {
            node.getEndOp().apply(this);
        }
        outAIlOperationList(node);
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
     * The order is inp, then operand, then the trailing operations. The operations go through the
     * same null check, empty check and per-element stop check as the operation list above.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        inAInputIlParam(node);
        if(node.getInp() != null && !_stopVisiting)
        {
            node.getInp().apply(this);
        }
        if(node.getOperand() != null && !_stopVisiting)
        {
            node.getOperand().apply(this);
        }
        if(node.getIlOperation() != null && node.getIlOperation().size() > 0)
        {
            PIlOperation operations[] = (PIlOperation[])node.getIlOperation().toArray(new PIlOperation[node.getIlOperation().size()]);
            for(int i = 0; i < operations.length && !_stopVisiting; i++)
            {
                operations[i].apply(this);
            }

        }
        outAInputIlParam(node);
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
     * The order is outp before value. The Noutput case below applies its children in the same
     * order.
     */
    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        inAOutputIlParam(node);
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outAOutputIlParam(node);
    }

    public void inANoutputIlParam(ANoutputIlParam node)
    {
        defaultIn(node);
    }

    public void outANoutputIlParam(ANoutputIlParam node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        inANoutputIlParam(node);
        if(node.getOutp() != null && !_stopVisiting)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outANoutputIlParam(node);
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
     * Only the operand is visited. A null operand leaves just the in and out hooks.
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

    public void inAConstantOperand(AConstantOperand node)
    {
        defaultIn(node);
    }

    public void outAConstantOperand(AConstantOperand node)
    {
        defaultOut(node);
    }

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

    public void inAVariableOperand(AVariableOperand node)
    {
        defaultIn(node);
    }

    public void outAVariableOperand(AVariableOperand node)
    {
        defaultOut(node);
    }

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

    public void inAEnumOperand(AEnumOperand node)
    {
        defaultIn(node);
    }

    public void outAEnumOperand(AEnumOperand node)
    {
        defaultOut(node);
    }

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

    public void inAArrayElement(AArrayElement node)
    {
        defaultIn(node);
    }

    public void outAArrayElement(AArrayElement node)
    {
        defaultOut(node);
    }

    /**
     * Each index is a token and is applied in list order. A stop set while one index is applied
     * leaves the later indices unvisited. An element with no indices produces only its in and out
     * hooks.
     */
    @Override
    public void caseAArrayElement(AArrayElement node)
    {
        inAArrayElement(node);
        if(node.getIndex() != null && node.getIndex().size() > 0)
        {
            TTkInteger indices[] = (TTkInteger[])node.getIndex().toArray(new TTkInteger[node.getIndex().size()]);
            for(int i = 0; i < indices.length && !_stopVisiting; i++)
            {
                indices[i].apply(this);
            }

        }
        outAArrayElement(node);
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
     * The order is nodeId, idable, every input, then every output. Inputs and outputs are walked
     * over array copies with the stop flag checked before each element, so a stop set inside an
     * input skips the remaining inputs and all outputs.
     */
    @Override
    public void caseATransitionSfcNode(ATransitionSfcNode node)
    {
        inATransitionSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outATransitionSfcNode(node);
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
     * A step adds initial after idable and puts its step actions after the outputs. Action hooks
     * therefore run only after both connection lists have been walked, and a stop set in any input
     * or output means no action is visited.
     */
    @Override
    public void caseAStepSfcNode(AStepSfcNode node)
    {
        inAStepSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInitial() != null && !_stopVisiting)
        {
            node.getInitial().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            // As in the list loops above, this loop walks an array copy and rechecks the stop flag
            // before each element.
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        if(node.getStepActions() != null && node.getStepActions().size() > 0)
        {
            PSfcAction actions[] = (PSfcAction[])node.getStepActions().toArray(new PSfcAction[node.getStepActions().size()]);
            for(int i = 0; i < actions.length && !_stopVisiting; i++)
            {
                actions[i].apply(this);
            }

        }
        outAStepSfcNode(node);
    }

    public void inAJumpSfcNode(AJumpSfcNode node)
    {
        defaultIn(node);
    }

    public void outAJumpSfcNode(AJumpSfcNode node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAJumpSfcNode(AJumpSfcNode node)
    {
        // Jumps follow the transition shape: nodeId, idable, inputs, then outputs.
        inAJumpSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outAJumpSfcNode(node);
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
     * A divergent node applies its alternative child where the other node types apply idable,
     * between nodeId and the inputs. The convergent case below uses the same order.
     */
    @Override
    public void caseADivergentSfcNode(ADivergentSfcNode node)
    {
        inADivergentSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outADivergentSfcNode(node);
    }

    public void inAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultIn(node);
    }

    public void outAConvergentSfcNode(AConvergentSfcNode node)
    {
        defaultOut(node);
    }

    /**
     * The order is nodeId, alternative, inputs, then outputs, the same as for the divergent node.
     */
    @Override
    public void caseAConvergentSfcNode(AConvergentSfcNode node)
    {
        inAConvergentSfcNode(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getAlternative() != null && !_stopVisiting)
        {
            node.getAlternative().apply(this);
        }
        if(node.getInputs() != null && node.getInputs().size() > 0)
        {
            PInput inputs[] = (PInput[])node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for(int i = 0; i < inputs.length && !_stopVisiting; i++)
            {
                inputs[i].apply(this);
            }

        }
        if(node.getOutputs() != null && node.getOutputs().size() > 0)
        {
            POutput outputs[] = (POutput[])node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for(int i = 0; i < outputs.length && !_stopVisiting; i++)
            {
                outputs[i].apply(this);
            }

        }
        outAConvergentSfcNode(node);
    }

    public void inASfcFuncCall(ASfcFuncCall node)
    {
        defaultIn(node);
    }

    public void outASfcFuncCall(ASfcFuncCall node)
    {
        defaultOut(node);
    }

    /**
     * Only the statement is visited. The function-block invocation case below has the same
     * single-child shape.
     */
    @Override
    public void caseASfcFuncCall(ASfcFuncCall node)
    {
        inASfcFuncCall(node);
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcFuncCall(node);
    }

    public void inASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultIn(node);
    }

    public void outASfcFbInvocation(ASfcFbInvocation node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASfcFbInvocation(ASfcFbInvocation node)
    {
        inASfcFbInvocation(node);
        if(node.getStatement() != null && !_stopVisiting)
        {
            node.getStatement().apply(this);
        }
        outASfcFbInvocation(node);
    }

    public void inAVariableSfcAction(AVariableSfcAction node)
    {
        defaultIn(node);
    }

    public void outAVariableSfcAction(AVariableSfcAction node)
    {
        defaultOut(node);
    }

    /**
     * An action visits nodeId and then idable. The function-call and function-block action cases
     * below share this shape, so a visitor that tells the action kinds apart has to do it in the
     * in or out hooks.
     */
    @Override
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        inAVariableSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAVariableSfcAction(node);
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
        inAFunctionCallSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAFunctionCallSfcAction(node);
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
        inAFbInvocationSfcAction(node);
        if(node.getNodeId() != null && !_stopVisiting)
        {
            node.getNodeId().apply(this);
        }
        if(node.getIdable() != null && !_stopVisiting)
        {
            node.getIdable().apply(this);
        }
        outAFbInvocationSfcAction(node);
    }

    /**
     * These hooks only forward to the defaults, like the other hook pairs in this class.
     */
    public void inALDRung(ALDRung node)
    {
        defaultIn(node);
    }

    public void outALDRung(ALDRung node)
    {
        defaultOut(node);
    }

    /**
     * Visits the idable child first, then every rung node in list order.
     */
    @Override
    public void caseALDRung(ALDRung node) {
        // The in hook runs even if the flag is already set. The flag only suppresses children,
        // never the in and out hooks.
        inALDRung(node);

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        // A null or empty node list skips the loop, and the rung still gets its out hook.
        if (node.getLDNode() != null && node.getLDNode().size() > 0) {
            // The loop walks a copy of the list taken before it starts. A visitor that adds or
            // removes rung nodes therefore does not shift the indices in use here, and the change
            // does not reach this walk.
            PLDNode[] temp = node.getLDNode().toArray(
                    new PLDNode[node.getLDNode().size()]);
            // The flag is rechecked before each element. With five rung nodes and the flag set
            // while visiting the second, the last three are never visited.
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // The out hook is called even after a stop, so every in call is matched by an out call and
        // hook-based bookkeeping stays balanced.
        outALDRung(node);
    }

    public void inANodeReference(ANodeReference node) {
        defaultIn(node);
    }

    public void outANodeReference(ANodeReference node) {
        defaultOut(node);
    }

    /**
     * Visits node id, then paramvarref, then paramvarrefId. A null child is skipped without ending
     * the walk of its siblings.
     */
    @Override
    public void caseANodeReference(ANodeReference node) {
        inANodeReference(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getParamvarref() != null && !_stopVisiting) {
            node.getParamvarref().apply(this);
        }

        if (node.getParamvarrefId() != null && !_stopVisiting) {
            node.getParamvarrefId().apply(this);
        }

        outANodeReference(node);
    }

    public void inANOCLDNode(ANOCLDNode node) {
        defaultIn(node);
    }

    public void outANOCLDNode(ANOCLDNode node) {
        defaultOut(node);
    }

    /**
     * Visits node id, then idable, then all inputs, then all outputs. Every input is finished
     * before any output is visited. The other contact and coil node types below use the same
     * order.
     */
    @Override
    public void caseANOCLDNode(ANOCLDNode node) {
        inANOCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        // The flag is not tested here, but the loop condition stops before the first input once
        // the flag is set.
        if (node.getInputs() != null && node.getInputs().size() > 0) {
            // Inputs are copied first, so changes to the list made by a visitor do not affect this
            // loop.
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // If the flag was set while visiting an input, no output is visited.
        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            // Outputs are copied for the same reason as the inputs.
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        // Reached even when the walk was stopped partway through the children.
        outANOCLDNode(node);
    }

    public void inANCCLDNode(ANCCLDNode node) {
        defaultIn(node);
    }

    public void outANCCLDNode(ANCCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case: node id, idable, inputs, outputs.
     */
    @Override
    public void caseANCCLDNode(ANCCLDNode node) {
        inANCCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANCCLDNode(node);
    }

    public void inAPTSCLDNode(APTSCLDNode node) {
        defaultIn(node);
    }

    public void outAPTSCLDNode(APTSCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPTSCLDNode(APTSCLDNode node) {
        inAPTSCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPTSCLDNode(node);
    }

    public void inAPrimeInputLDNode(APrimeInputLDNode node) {
        defaultIn(node);
    }

    public void outAPrimeInputLDNode(APrimeInputLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
        inAPrimeInputLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPrimeInputLDNode(node);
    }

    public void inANTSCLDNode(ANTSCLDNode node) {
        defaultIn(node);
    }

    public void outANTSCLDNode(ANTSCLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANTSCLDNode(ANTSCLDNode node) {
        inANTSCLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANTSCLDNode(node);
    }

    public void inACoilLDNode(ACoilLDNode node) {
        defaultIn(node);
    }

    public void outACoilLDNode(ACoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseACoilLDNode(ACoilLDNode node) {
        inACoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outACoilLDNode(node);
    }

    public void inASCoilLDNode(ASCoilLDNode node) {
        defaultIn(node);
    }

    public void outASCoilLDNode(ASCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseASCoilLDNode(ASCoilLDNode node) {
        inASCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outASCoilLDNode(node);
    }

    public void inANCoilLDNode(ANCoilLDNode node) {
        defaultIn(node);
    }

    public void outANCoilLDNode(ANCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANCoilLDNode(ANCoilLDNode node) {
        inANCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANCoilLDNode(node);
    }

    public void inARSCoilLDNode(ARSCoilLDNode node) {
        defaultIn(node);
    }

    public void outARSCoilLDNode(ARSCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseARSCoilLDNode(ARSCoilLDNode node) {
        inARSCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outARSCoilLDNode(node);
    }

    public void inAPTSCCoilLDNode(APTSCCoilLDNode node) {
        defaultIn(node);
    }

    public void outAPTSCCoilLDNode(APTSCCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
        inAPTSCCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPTSCCoilLDNode(node);
    }

    public void inANTSCCoilLDNode(ANTSCCoilLDNode node) {
        defaultIn(node);
    }

    public void outANTSCCoilLDNode(ANTSCCoilLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
        inANTSCCoilLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outANTSCCoilLDNode(node);
    }

    public void inAPrimeOutputLDNode(APrimeOutputLDNode node) {
        defaultIn(node);
    }

    public void outAPrimeOutputLDNode(APrimeOutputLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the ANOCLDNode case.
     */
    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
        inAPrimeOutputLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getIdable() != null && !_stopVisiting) {
            node.getIdable().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAPrimeOutputLDNode(node);
    }

    public void inAGtLDNode(AGtLDNode node) {
        defaultIn(node);
    }

    public void outAGtLDNode(AGtLDNode node) {
        defaultOut(node);
    }

    /**
     * Comparison nodes have no idable child. They visit node id, then the first operand, then the
     * second operand, then inputs, then outputs. A subclass that relies on seeing the left operand
     * before the right depends on this order.
     */
    @Override
    public void caseAGtLDNode(AGtLDNode node) {
        inAGtLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        // A null first operand is skipped, and the second operand is still visited.
        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        // Operands are always visited before any input, so a visitor sees both operands of the
        // comparison before its connections.
        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAGtLDNode(node);
    }

    public void inAGeLDNode(AGeLDNode node) {
        defaultIn(node);
    }

    public void outAGeLDNode(AGeLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case: node id, first operand, second operand, inputs,
     * outputs.
     */
    @Override
    public void caseAGeLDNode(AGeLDNode node) {
        inAGeLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outAGeLDNode(node);
    }

    public void inALtLDNode(ALtLDNode node) {
        defaultIn(node);
    }

    public void outALtLDNode(ALtLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case.
     */
    @Override
    public void caseALtLDNode(ALtLDNode node) {
        inALtLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outALtLDNode(node);
    }

    public void inALeLDNode(ALeLDNode node) {
        defaultIn(node);
    }

    public void outALeLDNode(ALeLDNode node) {
        defaultOut(node);
    }

    /**
     * Same child order as the AGtLDNode case.
     */
    @Override
    public void caseALeLDNode(ALeLDNode node) {
        inALeLDNode(node);

        if (node.getNodeId() != null && !_stopVisiting) {
            node.getNodeId().apply(this);
        }

        if (node.getFirstOperand() != null && !_stopVisiting) {
            node.getFirstOperand().apply(this);
        }

        if (node.getSecondOperand() != null && !_stopVisiting) {
            node.getSecondOperand().apply(this);
        }

        if (node.getInputs() != null && node.getInputs().size() > 0) {
            PInput[] temp = node.getInputs().toArray(new PInput[node.getInputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        if (node.getOutputs() != null && node.getOutputs().size() > 0) {
            POutput[] temp = node.getOutputs().toArray(new POutput[node.getOutputs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {
                temp[i].apply(this);
            }
        }

        outALeLDNode(node);
    }

    /**
     * Hooks for AEqLDNode. They delegate to defaultIn and defaultOut like the other node types.
     */
    public void inAEqLDNode(AEqLDNode node) {
        defaultIn(node);
    }

    public void outAEqLDNode(AEqLDNode node) {
        defaultOut(node);
    }

	/**
	 * The node id is visited first, then both operands, then inputs, then outputs. Subclasses that
	 * collect ids before operands rely on this order.
	 */
	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		inAEqLDNode(node);
		// Every single child may be null and is then skipped without error.
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getFirstOperand() != null && !_stopVisiting) {
			node.getFirstOperand().apply(this);
		}
		if (node.getSecondOperand() != null && !_stopVisiting) {
			node.getSecondOperand().apply(this);
		}
		// A null or empty list is skipped. The loop runs over an array filled from the list before
		// the first element is visited. Visiting can therefore change the list without disturbing
		// this loop, but elements added during the visit are not reached.
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			// The stop flag is checked before each element, so setting it mid-list ends the list
			// walk at once. The out-hook below still runs.
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		// The outputs block is reached even after a stop. It only visits elements while the flag
		// is clear, so with the flag set it visits nothing.
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		// The out-hook runs on every path, including after a stop.
		outAEqLDNode(node);
	}

	/**
	 * Default hooks pass to defaultIn and defaultOut. A subclass can react to all nodes in one
	 * place or override per node type.
	 */
	public void inANeLDNode(ANeLDNode node) {
		defaultIn(node);
	}

	public void outANeLDNode(ANeLDNode node) {
		defaultOut(node);
	}

	/**
	 * Same walk order as the equality node: id, first operand, second operand, inputs, outputs.
	 */
	@Override
	public void caseANeLDNode(ANeLDNode node) {
		inANeLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getFirstOperand() != null && !_stopVisiting) {
			node.getFirstOperand().apply(this);
		}
		if (node.getSecondOperand() != null && !_stopVisiting) {
			node.getSecondOperand().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outANeLDNode(node);
	}

	public void inAFuncLDNode(AFuncLDNode node) {
		defaultIn(node);
	}

	public void outAFuncLDNode(AFuncLDNode node) {
		defaultOut(node);
	}

	/**
	 * The callee idable sits between the node id and the connection lists. Its children are walked
	 * before any input or output.
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		inAFuncLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAFuncLDNode(node);
	}

	public void inACalLDNode(ACalLDNode node) {
		defaultIn(node);
	}

	public void outACalLDNode(ACalLDNode node) {
		defaultOut(node);
	}

	/**
	 * The variable reference is visited before the type reference. Both come after the node id and
	 * before the connection lists.
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		inACalLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getVarref() != null && !_stopVisiting) {
			node.getVarref().apply(this);
		}
		if (node.getTyperef() != null && !_stopVisiting) {
			node.getTyperef().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outACalLDNode(node);
	}

	public void inAJmpLDNode(AJmpLDNode node) {
		defaultIn(node);
	}

	public void outAJmpLDNode(AJmpLDNode node) {
		defaultOut(node);
	}

	/**
	 * The jump target idable is visited after the node id, like the function node's idable.
	 */
	@Override
	public void caseAJmpLDNode(AJmpLDNode node) {
		inAJmpLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAJmpLDNode(node);
	}

	public void inARetLDNode(ARetLDNode node) {
		defaultIn(node);
	}

	public void outARetLDNode(ARetLDNode node) {
		defaultOut(node);
	}

	/**
	 * This node and the next two carry no operands: only the id and the connection lists are
	 * walked.
	 */
	@Override
	public void caseARetLDNode(ARetLDNode node) {
		inARetLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outARetLDNode(node);
	}

	public void inAPrLDNode(APrLDNode node) {
		defaultIn(node);
	}

	public void outAPrLDNode(APrLDNode node) {
		defaultOut(node);
	}

	@Override
	public void caseAPrLDNode(APrLDNode node) {
		inAPrLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAPrLDNode(node);
	}

	public void inAGrLDNode(AGrLDNode node) {
		defaultIn(node);
	}

	public void outAGrLDNode(AGrLDNode node) {
		defaultOut(node);
	}

	@Override
	public void caseAGrLDNode(AGrLDNode node) {
		inAGrLDNode(node);
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PInput[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PInput) temp[i]).apply(this);
			}
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new POutput[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((POutput) temp[i]).apply(this);
			}
		}
		outAGrLDNode(node);
	}

	public void inAOperandIdable(AOperandIdable node) {
		defaultIn(node);
	}

	public void outAOperandIdable(AOperandIdable node) {
		defaultOut(node);
	}

	/**
	 * In the idable cases the content is visited before the node id, the reverse of the ladder
	 * nodes above. A visitor that tracks the current id must allow for this.
	 */
	@Override
	public void caseAOperandIdable(AOperandIdable node) {
		inAOperandIdable(node);
		if (node.getOperand() != null && !_stopVisiting) {
			node.getOperand().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAOperandIdable(node);
	}

	public void inAVarRefIdable(AVarRefIdable node) {
		defaultIn(node);
	}

	public void outAVarRefIdable(AVarRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAVarRefIdable(AVarRefIdable node) {
		inAVarRefIdable(node);
		if (node.getVariableReference() != null && !_stopVisiting) {
			node.getVariableReference().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAVarRefIdable(node);
	}

	public void inAFuncRefIdable(AFuncRefIdable node) {
		defaultIn(node);
	}

	public void outAFuncRefIdable(AFuncRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAFuncRefIdable(AFuncRefIdable node) {
		inAFuncRefIdable(node);
		if (node.getFunctionRef() != null && !_stopVisiting) {
			node.getFunctionRef().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAFuncRefIdable(node);
	}

	public void inATypeRefIdable(ATypeRefIdable node) {
		defaultIn(node);
	}

	public void outATypeRefIdable(ATypeRefIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseATypeRefIdable(ATypeRefIdable node) {
		inATypeRefIdable(node);
		if (node.getTypeReference() != null && !_stopVisiting) {
			node.getTypeReference().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outATypeRefIdable(node);
	}

	public void inALabelRefIdable(ALabelRefIdable node) {
		defaultIn(node);
	}

	public void outALabelRefIdable(ALabelRefIdable node) {
		defaultOut(node);
	}

	/**
	 * Order here is instance, node id, then variable reference. The id sits between the two other
	 * children.
	 */
	@Override
	public void caseALabelRefIdable(ALabelRefIdable node) {
		inALabelRefIdable(node);
		if (node.getInstance() != null && !_stopVisiting) {
			node.getInstance().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		if (node.getVarRef() != null && !_stopVisiting) {
			node.getVarRef().apply(this);
		}
		outALabelRefIdable(node);
	}

	public void inALabelIdable(ALabelIdable node) {
		defaultIn(node);
	}

	public void outALabelIdable(ALabelIdable node) {
		defaultOut(node);
	}

	/**
	 * Order here is jump target, variable reference, then node id last.
	 */
	@Override
	public void caseALabelIdable(ALabelIdable node) {
		inALabelIdable(node);
		if (node.getJumpTarget() != null && !_stopVisiting) {
			node.getJumpTarget().apply(this);
		}
		if (node.getVarRef() != null && !_stopVisiting) {
			node.getVarRef().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outALabelIdable(node);
	}

	public void inANameIdable(ANameIdable node) {
		defaultIn(node);
	}

	public void outANameIdable(ANameIdable node) {
		defaultOut(node);
	}

	/**
	 * The identifier token is applied like any other child, so the token's own case method is
	 * reached before the node id.
	 */
	@Override
	public void caseANameIdable(ANameIdable node) {
		inANameIdable(node);
		if (node.getTkIdentifier() != null && !_stopVisiting) {
			node.getTkIdentifier().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outANameIdable(node);
	}

	public void inAExpIdable(AExpIdable node) {
		defaultIn(node);
	}

	public void outAExpIdable(AExpIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseAExpIdable(AExpIdable node) {
		inAExpIdable(node);
		if (node.getExpression() != null && !_stopVisiting) {
			node.getExpression().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outAExpIdable(node);
	}

	public void inASfcActionCallIdable(ASfcActionCallIdable node) {
		defaultIn(node);
	}

	public void outASfcActionCallIdable(ASfcActionCallIdable node) {
		defaultOut(node);
	}

	@Override
	public void caseASfcActionCallIdable(ASfcActionCallIdable node) {
		inASfcActionCallIdable(node);
		if (node.getStatement() != null && !_stopVisiting) {
			node.getStatement().apply(this);
		}
		if (node.getNodeId() != null && !_stopVisiting) {
			node.getNodeId().apply(this);
		}
		outASfcActionCallIdable(node);
	}

	public void inAInput(AInput node) {
		defaultIn(node);
	}

	public void outAInput(AInput node) {
		defaultOut(node);
	}

	/**
	 * Only node references are walked. The elements are cast to PNodeReference, so any other
	 * element type in this list raises ClassCastException.
	 */
	@Override
	public void caseAInput(AInput node) {
		inAInput(node);
		if (node.getNodeReference() != null && node.getNodeReference().size() > 0) {
			Object[] temp = node.getNodeReference()
					.toArray(new PNodeReference[node.getNodeReference().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAInput(node);
	}

	public void inACallInput(ACallInput node) {
		defaultIn(node);
	}

	public void outACallInput(ACallInput node) {
		defaultOut(node);
	}

	/**
	 * A call input holds one parameter assignment. Its idable and node references are reached
	 * through the assignment's own case method.
	 */
	@Override
	public void caseACallInput(ACallInput node) {
		inACallInput(node);
		if (node.getLDParamAssignment() != null && !_stopVisiting) {
			node.getLDParamAssignment().apply(this);
		}
		outACallInput(node);
	}

	public void inAOutput(AOutput node) {
		defaultIn(node);
	}

	public void outAOutput(AOutput node) {
		defaultOut(node);
	}

	/**
	 * Same as the input case: only node references are walked, each cast to PNodeReference.
	 */
	@Override
	public void caseAOutput(AOutput node) {
		inAOutput(node);
		if (node.getNodeReference() != null && node.getNodeReference().size() > 0) {
			Object[] temp = node.getNodeReference()
					.toArray(new PNodeReference[node.getNodeReference().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAOutput(node);
	}

	public void inACallOutput(ACallOutput node) {
		defaultIn(node);
	}

	public void outACallOutput(ACallOutput node) {
		defaultOut(node);
	}

	@Override
	public void caseACallOutput(ACallOutput node) {
		inACallOutput(node);
		if (node.getLDParamAssignment() != null && !_stopVisiting) {
			node.getLDParamAssignment().apply(this);
		}
		outACallOutput(node);
	}

	public void inAInLDParamAssignment(AInLDParamAssignment node) {
		defaultIn(node);
	}

	public void outAInLDParamAssignment(AInLDParamAssignment node) {
		defaultOut(node);
	}

	/**
	 * Although named inputs, this list is cast to PNodeReference, not PInput. An element of
	 * another type raises ClassCastException.
	 */
	@Override
	public void caseAInLDParamAssignment(AInLDParamAssignment node) {
		inAInLDParamAssignment(node);
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getInputs() != null && node.getInputs().size() > 0) {
			Object[] temp = node.getInputs()
					.toArray(new PNodeReference[node.getInputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAInLDParamAssignment(node);
	}

	public void inAOutLDParamAssignment(AOutLDParamAssignment node) {
		defaultIn(node);
	}

	public void outAOutLDParamAssignment(AOutLDParamAssignment node) {
		defaultOut(node);
	}

	/**
	 * The outputs list is cast to PNodeReference as well, and it is walked after the idable.
	 */
	@Override
	public void caseAOutLDParamAssignment(AOutLDParamAssignment node) {
		inAOutLDParamAssignment(node);
		if (node.getIdable() != null && !_stopVisiting) {
			node.getIdable().apply(this);
		}
		if (node.getOutputs() != null && node.getOutputs().size() > 0) {
			Object[] temp = node.getOutputs()
					.toArray(new PNodeReference[node.getOutputs().size()]);
			for (int i = 0; i < temp.length && !_stopVisiting; i++) {
				((PNodeReference) temp[i]).apply(this);
			}
		}
		outAOutLDParamAssignment(node);
	}

	public void inAJumpTarget(AJumpTarget node) {
		defaultIn(node);
	}

	public void outAJumpTarget(AJumpTarget node) {
		defaultOut(node);
	}

	/**
	 * The label is the only child of a jump target. It is applied as a node, so its own case
	 * method is reached.
	 */
	@Override
	public void caseAJumpTarget(AJumpTarget node) {
		inAJumpTarget(node);
		if (node.getLabel() != null && !_stopVisiting) {
			node.getLabel().apply(this);
		}
		outAJumpTarget(node);
	}

	public void inALabelRef(ALabelRef node) {
		defaultIn(node);
	}

	public void outALabelRef(ALabelRef node) {
		defaultOut(node);
	}

	@Override
	public void caseALabelRef(ALabelRef node) {
		inALabelRef(node);
		if (node.getLabelRef() != null && !_stopVisiting) {
			node.getLabelRef().apply(this);
		}
		outALabelRef(node);
	}

}

/*
 * Gives a tree pass a do-nothing handler for every node and token class plus two per-node
 * attribute tables, so a subclass only has to override the kinds it cares about. Each caseX method
 * receives one object of a single class and forwards it to defaultCase. defaultCase is empty, so
 * by default a call has no effect and never reaches the node's children. The in and out tables let
 * a pass attach any value to any Node; they are created on first write, and writing null removes
 * an entry. A subclass can override defaultCase, which catches every kind it has not overridden,
 * or override single case methods, which bypass defaultCase unless they call it.
 */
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
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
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

import java.util.Hashtable;

/**
 * Holds no reference to any tree, and which case method runs for a node is left to whoever calls
 * it. The only state kept between calls is the two lazily built tables, so an instance reused for
 * a second tree still carries the attributes stored for the first.
 */
public class AnalysisAdapter
  implements Analysis
{
  /**
   * Attributes written by setIn, keyed by Node and compared through Node's equals and hashCode.
   * The table stays null until the first setIn, so a pass that only reads never allocates it.
   * Hashtable rejects null keys and null values, which is why setIn turns a null value into a
   * removal.
   */
  private Hashtable<Node, Object> in;
  /**
   * Attributes written by setOut, kept apart from the in table and created lazily in the same way,
   * so the same node can carry two unrelated values, one in each table.
   */
  private Hashtable<Node, Object> out;

  /**
   * Returns the value last stored for this node by setIn. It returns null when nothing was stored,
   * when the entry was cleared with a null, or when setIn has never run on this adapter. Example:
   * setIn(n, 3) followed by getIn(n) gives 3, and after setIn(n, null) getIn(n) gives null again.
   */
  public Object getIn(Node node)
  {
    // With no table yet, every lookup answers null, even for a null node. Once the table exists, a
    // null node reaches Hashtable.get, which throws NullPointerException, so the result for a null
    // node depends on whether anything was stored before.
    if (this.in == null) {
      return null;
    }
    // Null is never stored as a value, so a null result always means there is no entry for this
    // node, never a stored null.
    return this.in.get(node);
  }

  /**
   * Stores or clears the in attribute of one node. A later call for the same node replaces the
   * earlier value, so each node holds at most one in value at a time.
   */
  public void setIn(Node node, Object value)
  {
    // Creating the table on first write keeps adapters that never use attributes from allocating
    // it. The capacity of 1 is only a starting size; Hashtable grows as more nodes are added.
    if (this.in == null) {
      this.in = new Hashtable<Node, Object>(1);
    }

    // A null value means clear: Hashtable.put would throw NullPointerException on it, so remove is
    // used instead, and removing a node that has no entry changes nothing. A null node still
    // throws here, from put or from remove.
    if (value != null)
      this.in.put(node, value);
    else
      this.in.remove(node);
  }

  /**
   * Mirror of getIn over the out table. The two tables never share entries, so setIn(n, x) on its
   * own leaves getOut(n) returning null.
   */
  public Object getOut(Node node)
  {
    // Same lazy rule as getIn: the answer is null until setOut has stored something.
    if (this.out == null) {
      return null;
    }
    // A null answer means no out entry, because setOut never puts null into the table.
    return this.out.get(node);
  }

  /**
   * Every case method returns void, so a value computed for a node can be stored here and read
   * back with getOut by the code that called the case method.
   */
  public void setOut(Node node, Object value)
  {
    // Allocated only on the first write, with the same growable starting size as the in table.
    if (this.out == null) {
      this.out = new Hashtable<Node, Object>(1);
    }

    // Same null rule as setIn: writing null removes the entry so that getOut answers null again.
    // Entries otherwise stay until removed, which keeps their Node keys reachable for as long as
    // the adapter lives.
    if (value != null)
      this.out.put(node, value);
    else
      this.out.remove(node);
  }

  /**
   * Handler for the Start node. Overriding defaultCase is enough to see it. Overriding this method
   * takes Start out of defaultCase unless the override calls defaultCase or super itself.
   */
  public void caseStart(Start node)
  {
    // Forwarding rather than leaving the body empty lets a single override of defaultCase act as
    // the fallback for every kind at once.
    defaultCase(node);
  }

  /**
   * Handler for AAspect nodes. Without an override the node is passed to the empty defaultCase and
   * its contents are not visited.
   */
  public void caseAAspect(AAspect node)
  {
    defaultCase(node);
  }

  /**
   * The ATypesElem, APouElem, AFunctionElem, AGlobalDeclarationsElem and AUnrecognisedElem
   * handlers are separate methods. A pass that must treat all of them alike has to override each
   * one or rely on defaultCase.
   */
  public void caseATypesElem(ATypesElem node)
  {
    defaultCase(node);
  }

  public void caseAPouElem(APouElem node)
  {
    defaultCase(node);
  }

  public void caseAFunctionElem(AFunctionElem node)
  {
    defaultCase(node);
  }

  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {
    defaultCase(node);
  }

  /**
   * AUnrecognisedElem has a handler of its own, so a pass can report unrecognised input here while
   * leaving well-formed elements to other handlers or to defaultCase.
   */
  public void caseAUnrecognisedElem(AUnrecognisedElem node)
  {
    defaultCase(node);
  }

  /**
   * Program and function-block units arrive through different handlers. Code shared by both must
   * sit in a common helper or in defaultCase, because overriding one handler leaves the other
   * forwarding to defaultCase.
   */
  public void caseAProgramPou(AProgramPou node)
  {
    defaultCase(node);
  }

  public void caseAFunctionblockPou(AFunctionblockPou node)
  {
    defaultCase(node);
  }

  /**
   * AVarSection, AGlobalVarSection and AFunctionVarSection are three distinct classes with three
   * distinct handlers. A check on variable sections that overrides only this one never fires for
   * the global or function forms.
   */
  public void caseAVarSection(AVarSection node)
  {
    defaultCase(node);
  }

  public void caseAGlobalVarSection(AGlobalVarSection node)
  {
    defaultCase(node);
  }

  public void caseAFunctionVarSection(AFunctionVarSection node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ACodeSection. Its body is reached through this node only if an override descends
   * into it, since defaultCase does nothing with the node's children.
   */
  public void caseACodeSection(ACodeSection node)
  {
    defaultCase(node);
  }

  public void caseATypeSection(ATypeSection node)
  {
    defaultCase(node);
  }

  /**
   * The three AUnrecognised section handlers let a pass tell unparsed var, code and type sections
   * apart. Each one falls back to defaultCase like the rest.
   */
  public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
  {
    defaultCase(node);
  }

  public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
  {
    defaultCase(node);
  }

  public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
  {
    defaultCase(node);
  }

  /**
   * AStatementsBody, AIlInstructionsBody, ALDDiagramBody and ASfcDiagramBody each have their own
   * handler. A pass over one body form does not see the others unless it overrides those methods
   * too or handles them in defaultCase.
   */
  public void caseAStatementsBody(AStatementsBody node)
  {
    defaultCase(node);
  }

  public void caseAIlInstructionsBody(AIlInstructionsBody node)
  {
    defaultCase(node);
  }

  public void caseALDDiagramBody(ALDDiagramBody node)
  {
    defaultCase(node);
  }

  public void caseASfcDiagramBody(ASfcDiagramBody node)
  {
    defaultCase(node);
  }

  /**
   * The AProgramEndPou, AFbEndPou, AFunctionEndPou, ATypeEndPou and AVarEndPou handlers are
   * independent of each other and of the handlers for the units they close.
   */
  public void caseAProgramEndPou(AProgramEndPou node)
  {
    defaultCase(node);
  }

  public void caseAFbEndPou(AFbEndPou node)
  {
    defaultCase(node);
  }

  public void caseAFunctionEndPou(AFunctionEndPou node)
  {
    defaultCase(node);
  }

  public void caseATypeEndPou(ATypeEndPou node)
  {
    defaultCase(node);
  }

  public void caseAVarEndPou(AVarEndPou node)
  {
    defaultCase(node);
  }

  /**
   * Text and graph syntax errors come in as two node classes with their own handlers. A pass that
   * ignores both lets them fall silently into the empty defaultCase, so an error count needs
   * overrides here or a check in defaultCase.
   */
  public void caseATextSyntaxError(ATextSyntaxError node)
  {
    defaultCase(node);
  }

  public void caseAGraphSyntaxError(AGraphSyntaxError node)
  {
    defaultCase(node);
  }

  /**
   * Handler for AComment. Overriding it is the way to see comment nodes; otherwise they are
   * dropped by defaultCase like any other node.
   */
  public void caseAComment(AComment node)
  {
    defaultCase(node);
  }

  /**
   * Handler for APragma, separate from the TTkPragma token handler further down, so the node and
   * the token can be handled differently.
   */
  public void caseAPragma(APragma node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ATypeBlock. The typed declarations inside it arrive through the TypeDecl handlers
   * that follow, but only if something calls them for those children.
   */
  public void caseATypeBlock(ATypeBlock node)
  {
    defaultCase(node);
  }

  /**
   * The TypeDecl handlers cover string, structure, array, simple, subrange, enumerated and user
   * type declarations, each through its own method with no shared handler apart from defaultCase.
   */
  public void caseAStringTypeDecl(AStringTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseAStructureTypeDecl(AStructureTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseAArrayTypeDecl(AArrayTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseASimpleTypeDecl(ASimpleTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
  {
    defaultCase(node);
  }

  public void caseAUserTypeDecl(AUserTypeDecl node)
  {
    defaultCase(node);
  }

  /**
   * AUserType is handled apart from AUserTypeDecl, so a reference to a user type and the
   * declaration of one can be treated differently.
   */
  public void caseAUserType(AUserType node)
  {
    defaultCase(node);
  }

  /**
   * Each elementary type has its own SimpleType handler, from ABoolSimpleType to
   * ALfixedSimpleType. A type check must override every kind it supports; any kind it leaves out
   * reaches defaultCase.
   */
  public void caseABoolSimpleType(ABoolSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAByteSimpleType(AByteSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAWordSimpleType(AWordSimpleType node)
  {
    defaultCase(node);
  }

  public void caseADwordSimpleType(ADwordSimpleType node)
  {
    defaultCase(node);
  }

  public void caseALwordSimpleType(ALwordSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * The signed integer handlers (Int, Sint, Dint, Lint) and the unsigned ones (Usint, Uint, Udint,
   * Ulint) are all separate methods, so range or width logic has to be supplied for each of the
   * eight.
   */
  public void caseAIntSimpleType(AIntSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASintSimpleType(ASintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseADintSimpleType(ADintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseALintSimpleType(ALintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAUsintSimpleType(AUsintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAUintSimpleType(AUintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAUdintSimpleType(AUdintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAUlintSimpleType(AUlintSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * Real and Lreal simple types have separate handlers, as do Fixed and Lfixed below. Code meant
   * for every non-integer numeric kind has to cover all four.
   */
  public void caseARealSimpleType(ARealSimpleType node)
  {
    defaultCase(node);
  }

  public void caseALrealSimpleType(ALrealSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * Date, TimeOfDay, DateAndTime and Time simple types each have a handler of their own. Nothing
   * groups them except defaultCase.
   */
  public void caseADateSimpleType(ADateSimpleType node)
  {
    defaultCase(node);
  }

  public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
  {
    defaultCase(node);
  }

  public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
  {
    defaultCase(node);
  }

  public void caseATimeSimpleType(ATimeSimpleType node)
  {
    defaultCase(node);
  }

  public void caseAFixedSimpleType(AFixedSimpleType node)
  {
    defaultCase(node);
  }

  public void caseALfixedSimpleType(ALfixedSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * Every Safe simple type has its own handler, apart from the plain type of the same name.
   * Overriding caseABoolSimpleType, for example, does not affect ASafeBoolSimpleType, which still
   * goes to defaultCase.
   */
  public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeByteSimpleType(ASafeByteSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeWordSimpleType(ASafeWordSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * The Safe integer handlers mirror the plain ones one for one. A rule that must hold for both
   * families needs the override in both places.
   */
  public void caseASafeIntSimpleType(ASafeIntSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeSintSimpleType(ASafeSintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeDintSimpleType(ASafeDintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeLintSimpleType(ASafeLintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeUintSimpleType(ASafeUintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeRealSimpleType(ASafeRealSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * The Safe date and time simple types repeat the plain date and time kinds, each through a
   * separate method.
   */
  public void caseASafeDateSimpleType(ASafeDateSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * ASafeFixedSimpleType and ASafeLfixedSimpleType complete the Safe simple type handlers. Any
   * Safe kind left without an override reaches defaultCase.
   */
  public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
  {
    defaultCase(node);
  }

  public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ASubrangeType, kept apart from the per-kind SubrangeSpecInit handlers that follow
   * and from ASubrange.
   */
  public void caseASubrangeType(ASubrangeType node)
  {
    defaultCase(node);
  }

  /**
   * SubrangeSpecInit handlers exist here only for the integer kinds (Int, Sint, Dint, Lint and the
   * four unsigned ones) and their Safe forms. No real, fixed or time kind has one.
   */
  public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  /**
   * The unsigned SubrangeSpecInit handlers are distinct from the signed ones, so bounds checks
   * that depend on signedness can be written separately for each.
   */
  public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  /**
   * Safe subrange initialisers arrive through their own handlers. Overriding only the plain
   * integer versions leaves these going to defaultCase.
   */
  public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ASubrange on its own, separate from the type-specific initialiser handlers above.
   */
  public void caseASubrange(ASubrange node)
  {
    defaultCase(node);
  }

  /**
   * Enumerated types, their values and references to those values use three separate handlers. A
   * pass that resolves enumeration names typically needs AEnumeratedType and AEnumeratedValueRef
   * at least.
   */
  public void caseAEnumeratedType(AEnumeratedType node)
  {
    defaultCase(node);
  }

  public void caseAEnumeratedValue(AEnumeratedValue node)
  {
    defaultCase(node);
  }

  public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ATypeReference. Left alone, a type reference is passed to defaultCase and nothing
   * is resolved.
   */
  public void caseATypeReference(ATypeReference node)
  {
    defaultCase(node);
  }

  /**
   * AArrayType and AArraySpecInit are handled apart from the per-element-kind ArraySpecification
   * handlers that follow.
   */
  public void caseAArrayType(AArrayType node)
  {
    defaultCase(node);
  }

  public void caseAArraySpecInit(AArraySpecInit node)
  {
    defaultCase(node);
  }

  /**
   * One ArraySpecification handler exists per element kind, from ABoolArraySpecification through
   * AUsertypeArraySpecification. A pass over arrays must override each element kind it supports,
   * or use defaultCase.
   */
  public void caseABoolArraySpecification(ABoolArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAByteArraySpecification(AByteArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAIntArraySpecification(AIntArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseALintArraySpecification(ALintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAUlintArraySpecification(AUlintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseADintArraySpecification(ADintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAUdintArraySpecification(AUdintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASintArraySpecification(ASintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAUsintArraySpecification(AUsintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAUintArraySpecification(AUintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseARealArraySpecification(ARealArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseALrealArraySpecification(ALrealArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAFixedArraySpecification(AFixedArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseALfixedArraySpecification(ALfixedArraySpecification node)
  {
    defaultCase(node);
  }

  /**
   * String and WideString array specifications have their own handlers, separate from the numeric
   * kinds above them.
   */
  public void caseAStringArraySpecification(AStringArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseATimeArraySpecification(ATimeArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseADateArraySpecification(ADateArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseAWordArraySpecification(AWordArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseADwordArraySpecification(ADwordArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseALwordArraySpecification(ALwordArraySpecification node)
  {
    defaultCase(node);
  }

  /**
   * AUsertypeArraySpecification handles arrays whose element type is a user type, through a method
   * separate from every elementary element kind.
   */
  public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
  {
    defaultCase(node);
  }

  /**
   * The Safe ArraySpecification handlers cover the numeric, bit-string, date and time kinds. There
   * is no Safe counterpart here for String, WideString or Usertype arrays.
   */
  public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
  {
    defaultCase(node);
  }

  /**
   * Safe fixed, time and date array specifications keep the same one-handler-per-kind pattern as
   * their plain forms.
   */
  public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
  {
    defaultCase(node);
  }

  public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
  {
    defaultCase(node);
  }

  /**
   * Array initialiser elements and their values use separate handlers. AConstant, AEnum, AArray
   * and AStruct forms each arrive through their own method, so nested array and struct
   * initialisers are reached only if an override descends into them.
   */
  public void caseAArrayInitElem(AArrayInitElem node)
  {
    defaultCase(node);
  }

  public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
  {
    defaultCase(node);
  }

  public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
  {
    defaultCase(node);
  }

  public void caseAArrayInitElemValue(AArrayInitElemValue node)
  {
    defaultCase(node);
  }

  public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node)
  {
    defaultCase(node);
  }

  /**
   * Handler for AStructureType. Its element declarations arrive through the
   * StructElementDeclaration handlers only when something calls them for the children.
   */
  public void caseAStructureType(AStructureType node)
  {
    defaultCase(node);
  }

  /**
   * Struct element declarations come in simple, subrange, enum, array, user type and string forms,
   * each handled separately. A pass that collects field names must cover all six.
   */
  public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
  {
    defaultCase(node);
  }

  public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
  {
    defaultCase(node);
  }

  public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
  {
    defaultCase(node);
  }

  public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
  {
    defaultCase(node);
  }

  public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
  {
    defaultCase(node);
  }

  public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
  {
    defaultCase(node);
  }

  /**
   * AStringType and AWideStringType are distinct handlers, so length or encoding rules can be kept
   * apart for the two.
   */
  public void caseAStringType(AStringType node)
  {
    defaultCase(node);
  }

  public void caseAWideStringType(AWideStringType node)
  {
    defaultCase(node);
  }

  /**
   * The Constant handlers split by kind (string, wide string, numeric, boolean, time). Each falls
   * back to defaultCase independently.
   */
  public void caseAStringConstant(AStringConstant node)
  {
    defaultCase(node);
  }

  public void caseAWideStringConstant(AWideStringConstant node)
  {
    defaultCase(node);
  }

  public void caseANumericConstant(ANumericConstant node)
  {
    defaultCase(node);
  }

  public void caseABooleanConstant(ABooleanConstant node)
  {
    defaultCase(node);
  }

  public void caseATimeConstant(ATimeConstant node)
  {
    defaultCase(node);
  }

  /**
   * Numeric literals come as signed, binary, octal, hex, real and fixed forms, each with its own
   * handler. A pass that evaluates literals needs one override per form, or it sees nothing for
   * the forms it skips.
   */
  public void caseASignedNumericLiteral(ASignedNumericLiteral node)
  {
    defaultCase(node);
  }

  public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
  {
    defaultCase(node);
  }

  public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
  {
    defaultCase(node);
  }

  public void caseAHexNumericLiteral(AHexNumericLiteral node)
  {
    defaultCase(node);
  }

  public void caseARealNumericLiteral(ARealNumericLiteral node)
  {
    defaultCase(node);
  }

  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    defaultCase(node);
  }

  /**
   * The two real token forms, AQualRealPpToken and ANoqualRealPpToken, are handled separately from
   * each other and from ARealNumericLiteral.
   */
  public void caseAQualRealPpToken(AQualRealPpToken node)
  {
    defaultCase(node);
  }

  public void caseANoqualRealPpToken(ANoqualRealPpToken node)
  {
    defaultCase(node);
  }

  /**
   * Default assignments come in simple, enumerated, struct and array forms with four separate
   * handlers.
   */
  public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    defaultCase(node);
  }

  public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    defaultCase(node);
  }

  public void caseAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    defaultCase(node);
  }

  public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    defaultCase(node);
  }

  /**
   * Struct element initialisers by literal, enum, array or variable each have a handler, plus
   * AStructElemInit and AStructElemRef. The containing and contained forms can therefore be told
   * apart.
   */
  public void caseALiteralStructElemInit(ALiteralStructElemInit node)
  {
    defaultCase(node);
  }

  public void caseAEnumStructElemInit(AEnumStructElemInit node)
  {
    defaultCase(node);
  }

  public void caseAArrayStructElemInit(AArrayStructElemInit node)
  {
    defaultCase(node);
  }

  public void caseAVarStructElemInit(AVarStructElemInit node)
  {
    defaultCase(node);
  }

  public void caseAStructElemInit(AStructElemInit node)
  {
    defaultCase(node);
  }

  public void caseAStructElemRef(AStructElemRef node)
  {
    defaultCase(node);
  }

  /**
   * ABoolLiteral, ATvalueBoolLiteral and AFvalueBoolLiteral are three handlers. Overriding only
   * ABoolLiteral does not see the two value forms.
   */
  public void caseABoolLiteral(ABoolLiteral node)
  {
    defaultCase(node);
  }

  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    defaultCase(node);
  }

  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    defaultCase(node);
  }

  /**
   * Each numeric qualifier class has its own handler, from ARealQualifier through ALwordQualifier.
   * A pass that derives a literal's type from its qualifier must override each one it needs.
   */
  public void caseARealQualifier(ARealQualifier node)
  {
    defaultCase(node);
  }

  public void caseALrealQualifier(ALrealQualifier node)
  {
    defaultCase(node);
  }

  public void caseAFixedQualifier(AFixedQualifier node)
  {
    defaultCase(node);
  }

  public void caseALfixedQualifier(ALfixedQualifier node)
  {
    defaultCase(node);
  }

  public void caseAIntQualifier(AIntQualifier node)
  {
    defaultCase(node);
  }

  public void caseASintQualifier(ASintQualifier node)
  {
    defaultCase(node);
  }

  public void caseADintQualifier(ADintQualifier node)
  {
    defaultCase(node);
  }

  public void caseALintQualifier(ALintQualifier node)
  {
    defaultCase(node);
  }

  public void caseAUsintQualifier(AUsintQualifier node)
  {
    defaultCase(node);
  }

  public void caseAUintQualifier(AUintQualifier node)
  {
    defaultCase(node);
  }

  public void caseAUdintQualifier(AUdintQualifier node)
  {
    defaultCase(node);
  }

  public void caseAUlintQualifier(AUlintQualifier node)
  {
    defaultCase(node);
  }

  /**
   * Byte, Word, Dword and Lword qualifiers are handled apart from the integer qualifiers above.
   */
  public void caseAByteQualifier(AByteQualifier node)
  {
    defaultCase(node);
  }

  public void caseAWordQualifier(AWordQualifier node)
  {
    defaultCase(node);
  }

  public void caseADwordQualifier(ADwordQualifier node)
  {
    defaultCase(node);
  }

  public void caseALwordQualifier(ALwordQualifier node)
  {
    defaultCase(node);
  }

  /**
   * Duration, time-of-day, date and date-and-time literals each arrive through a separate
   * TimeLiteral handler.
   */
  public void caseADurationTimeLiteral(ADurationTimeLiteral node)
  {
    defaultCase(node);
  }

  public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
  {
    defaultCase(node);
  }

  public void caseADateTimeLiteral(ADateTimeLiteral node)
  {
    defaultCase(node);
  }

  public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
  {
    defaultCase(node);
  }

  /**
   * AInterval and the ADays, AHours, AMinutes, ASeconds and AMillisecs parts have separate
   * handlers. A pass that totals a duration must combine what it finds in each, for example with
   * setOut on every part and getOut on the interval.
   */
  public void caseAInterval(AInterval node)
  {
    defaultCase(node);
  }

  public void caseADays(ADays node)
  {
    defaultCase(node);
  }

  public void caseAHours(AHours node)
  {
    defaultCase(node);
  }

  public void caseAMinutes(AMinutes node)
  {
    defaultCase(node);
  }

  public void caseASeconds(ASeconds node)
  {
    defaultCase(node);
  }

  public void caseAMillisecs(AMillisecs node)
  {
    defaultCase(node);
  }

  /**
   * ADaytime and ADateSpec are handled apart from the literal nodes that contain them.
   */
  public void caseADaytime(ADaytime node)
  {
    defaultCase(node);
  }

  public void caseADateSpec(ADateSpec node)
  {
    defaultCase(node);
  }

  /**
   * Each statement kind has its own handler: assignment, function-block invocation, if, while,
   * repeat, for, case, exit, return and nil. Statements nested in a body are reached only if an
   * override descends into them.
   */
  public void caseAAssignmentStatement(AAssignmentStatement node)
  {
    defaultCase(node);
  }

  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    defaultCase(node);
  }

  /**
   * AIfStatement is separate from AIfPart and AElsifPart below. Handling the statement does not by
   * itself handle its branches.
   */
  public void caseAIfStatement(AIfStatement node)
  {
    defaultCase(node);
  }

  public void caseAWhileStatement(AWhileStatement node)
  {
    defaultCase(node);
  }

  public void caseARepeatStatement(ARepeatStatement node)
  {
    defaultCase(node);
  }

  /**
   * AForStatement and AForList are separate handlers, so the loop and its bounds list can be
   * processed in different methods.
   */
  public void caseAForStatement(AForStatement node)
  {
    defaultCase(node);
  }

  /**
   * The case statement, its ACaseElement entries and the numeric, subrange and enum case
   * conditions are all separate handlers.
   */
  public void caseACaseStatement(ACaseStatement node)
  {
    defaultCase(node);
  }

  public void caseAExitStatement(AExitStatement node)
  {
    defaultCase(node);
  }

  public void caseAReturnStatement(AReturnStatement node)
  {
    defaultCase(node);
  }

  /**
   * ANilStatement has its own handler, so an empty statement can be counted or skipped
   * deliberately instead of dropping into defaultCase.
   */
  public void caseANilStatement(ANilStatement node)
  {
    defaultCase(node);
  }

  public void caseAIfPart(AIfPart node)
  {
    defaultCase(node);
  }

  public void caseAElsifPart(AElsifPart node)
  {
    defaultCase(node);
  }

  public void caseAForList(AForList node)
  {
    defaultCase(node);
  }

  public void caseACaseElement(ACaseElement node)
  {
    defaultCase(node);
  }

  public void caseANumericCaseCondition(ANumericCaseCondition node)
  {
    defaultCase(node);
  }

  public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
  {
    defaultCase(node);
  }

  public void caseAEnumCaseCondition(AEnumCaseCondition node)
  {
    defaultCase(node);
  }

  /**
   * The arithmetic expression handlers (plus, minus, div, mul, mod, power) are separate. An
   * evaluator stores each result with setOut and reads the operands' results with getOut after
   * visiting them.
   */
  public void caseAPlusExpression(APlusExpression node)
  {
    defaultCase(node);
  }

  public void caseAMinusExpression(AMinusExpression node)
  {
    defaultCase(node);
  }

  public void caseADivExpression(ADivExpression node)
  {
    defaultCase(node);
  }

  public void caseAMulExpression(AMulExpression node)
  {
    defaultCase(node);
  }

  public void caseAModExpression(AModExpression node)
  {
    defaultCase(node);
  }

  public void caseAPowerExpression(APowerExpression node)
  {
    defaultCase(node);
  }

  /**
   * Comparison expressions come as GT, GTE, LT, LTE, Eq and NEq handlers, each independent of the
   * others.
   */
  public void caseAGTExpression(AGTExpression node)
  {
    defaultCase(node);
  }

  public void caseAGTEExpression(AGTEExpression node)
  {
    defaultCase(node);
  }

  public void caseALTExpression(ALTExpression node)
  {
    defaultCase(node);
  }

  public void caseALTEExpression(ALTEExpression node)
  {
    defaultCase(node);
  }

  public void caseAEqExpression(AEqExpression node)
  {
    defaultCase(node);
  }

  public void caseANEqExpression(ANEqExpression node)
  {
    defaultCase(node);
  }

  /**
   * And, Or and Xor expressions have separate handlers, and unary negate and not follow below as
   * their own kinds.
   */
  public void caseAAndExpression(AAndExpression node)
  {
    defaultCase(node);
  }

  public void caseAOrExpression(AOrExpression node)
  {
    defaultCase(node);
  }

  public void caseAXorExpression(AXorExpression node)
  {
    defaultCase(node);
  }

  public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    defaultCase(node);
  }

  public void caseANotExpression(ANotExpression node)
  {
    defaultCase(node);
  }

  /**
   * Expressions that wrap a variable, a constant, an enumerated value reference or a function call
   * each have a handler. A leaf value is reached through these wrappers only when an override
   * descends into them.
   */
  public void caseAVariableExpression(AVariableExpression node)
  {
    defaultCase(node);
  }

  public void caseAConstantExpression(AConstantExpression node)
  {
    defaultCase(node);
  }

  public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
  {
    defaultCase(node);
  }

  public void caseAFunctionExpression(AFunctionExpression node)
  {
    defaultCase(node);
  }

  /**
   * AFunctionRef is separate from AFunctionExpression, so the callee name and the call can be
   * handled in different places.
   */
  public void caseAFunctionRef(AFunctionRef node)
  {
    defaultCase(node);
  }

  /**
   * Parameter assignments come in input, output, inverted output and expression forms. Code that
   * binds arguments to parameters must treat all four.
   */
  public void caseAInputParamAssignment(AInputParamAssignment node)
  {
    defaultCase(node);
  }

  public void caseAOutputParamAssignment(AOutputParamAssignment node)
  {
    defaultCase(node);
  }

  public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
  {
    defaultCase(node);
  }

  public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    defaultCase(node);
  }

  /**
   * Plain, array, sub and parameter variable references each have a handler, and ASubscripts is
   * handled on its own.
   */
  public void caseAVariableReference(AVariableReference node)
  {
    defaultCase(node);
  }

  public void caseAArrayVariableReference(AArrayVariableReference node)
  {
    defaultCase(node);
  }

  public void caseASubVariableReference(ASubVariableReference node)
  {
    defaultCase(node);
  }

  public void caseAParamVariableReference(AParamVariableReference node)
  {
    defaultCase(node);
  }

  public void caseASubscripts(ASubscripts node)
  {
    defaultCase(node);
  }

  /**
   * Single-byte and double-byte character strings have separate handlers.
   */
  public void caseASingleByteCharacterString(ASingleByteCharacterString node)
  {
    defaultCase(node);
  }

  public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
  {
    defaultCase(node);
  }

  /**
   * Input, ordinary, external, temp, output, IO and global variable groups each arrive through
   * their own handler, so a pass can apply different rules per group.
   */
  public void caseAInputVariables(AInputVariables node)
  {
    defaultCase(node);
  }

  public void caseAOrdinaryVariables(AOrdinaryVariables node)
  {
    defaultCase(node);
  }

  public void caseAExternalVariables(AExternalVariables node)
  {
    defaultCase(node);
  }

  public void caseATempVariables(ATempVariables node)
  {
    defaultCase(node);
  }

  public void caseAOutputVariables(AOutputVariables node)
  {
    defaultCase(node);
  }

  public void caseAIOVariables(AIOVariables node)
  {
    defaultCase(node);
  }

  public void caseAGlobalVariables(AGlobalVariables node)
  {
    defaultCase(node);
  }

  /**
   * One Variable handler exists per declared kind, from ABoolVariable to AWideStringVariable. A
   * symbol table builder must override every kind it records; any kind it skips goes only to
   * defaultCase.
   */
  public void caseABoolVariable(ABoolVariable node)
  {
    defaultCase(node);
  }

  public void caseAByteVariable(AByteVariable node)
  {
    defaultCase(node);
  }

  public void caseAWordVariable(AWordVariable node)
  {
    defaultCase(node);
  }

  public void caseADwordVariable(ADwordVariable node)
  {
    defaultCase(node);
  }

  public void caseALwordVariable(ALwordVariable node)
  {
    defaultCase(node);
  }

  public void caseAIntVariable(AIntVariable node)
  {
    defaultCase(node);
  }

  public void caseASintVariable(ASintVariable node)
  {
    defaultCase(node);
  }

  public void caseADintVariable(ADintVariable node)
  {
    defaultCase(node);
  }

  public void caseALintVariable(ALintVariable node)
  {
    defaultCase(node);
  }

  public void caseAUsintVariable(AUsintVariable node)
  {
    defaultCase(node);
  }

  public void caseAUintVariable(AUintVariable node)
  {
    defaultCase(node);
  }

  public void caseAUdintVariable(AUdintVariable node)
  {
    defaultCase(node);
  }

  public void caseAUlintVariable(AUlintVariable node)
  {
    defaultCase(node);
  }

  public void caseARealVariable(ARealVariable node)
  {
    defaultCase(node);
  }

  public void caseALrealVariable(ALrealVariable node)
  {
    defaultCase(node);
  }

  public void caseAFixedVariable(AFixedVariable node)
  {
    defaultCase(node);
  }

  public void caseALfixedVariable(ALfixedVariable node)
  {
    defaultCase(node);
  }

  public void caseADateVariable(ADateVariable node)
  {
    defaultCase(node);
  }

  public void caseATodVariable(ATodVariable node)
  {
    defaultCase(node);
  }

  public void caseADateAndTimeVariable(ADateAndTimeVariable node)
  {
    defaultCase(node);
  }

  public void caseATimeVariable(ATimeVariable node)
  {
    defaultCase(node);
  }

  /**
   * User-defined, enum, subrange, array, string and wide string variables have handlers apart from
   * the elementary kinds above them.
   */
  public void caseAUserDefinedVariable(AUserDefinedVariable node)
  {
    defaultCase(node);
  }

  public void caseAEnumVariable(AEnumVariable node)
  {
    defaultCase(node);
  }

  public void caseASubrangeVariable(ASubrangeVariable node)
  {
    defaultCase(node);
  }

  public void caseAArrayVariable(AArrayVariable node)
  {
    defaultCase(node);
  }

  public void caseAStringVariable(AStringVariable node)
  {
    defaultCase(node);
  }

  public void caseAWideStringVariable(AWideStringVariable node)
  {
    defaultCase(node);
  }

  /**
   * Rising and falling edge variables each have a handler of their own, distinct from
   * ABoolVariable.
   */
  public void caseAREdgeVariable(AREdgeVariable node)
  {
    defaultCase(node);
  }

  public void caseAFEdgeVariable(AFEdgeVariable node)
  {
    defaultCase(node);
  }

  /**
   * Safe variable kinds mirror the plain ones through separate methods, including the Safe REdge
   * and FEdge forms below. Overriding a plain kind leaves its Safe counterpart with defaultCase.
   */
  public void caseASafeBoolVariable(ASafeBoolVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeByteVariable(ASafeByteVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeWordVariable(ASafeWordVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDwordVariable(ASafeDwordVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLwordVariable(ASafeLwordVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeIntVariable(ASafeIntVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeSintVariable(ASafeSintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDintVariable(ASafeDintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLintVariable(ASafeLintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUsintVariable(ASafeUsintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUintVariable(ASafeUintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUdintVariable(ASafeUdintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUlintVariable(ASafeUlintVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeFixedVariable(ASafeFixedVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLfixedVariable(ASafeLfixedVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeRealVariable(ASafeRealVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLrealVariable(ASafeLrealVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDateVariable(ASafeDateVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeTodVariable(ASafeTodVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeVariable(ASafeTimeVariable node)
  {
    defaultCase(node);
  }

  /**
   * The Safe edge variables complete the Safe Variable handlers. Their plain counterparts are
   * AREdgeVariable and AFEdgeVariable above.
   */
  public void caseASafeREdgeVariable(ASafeREdgeVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
  {
    defaultCase(node);
  }

  /**
   * AIsExtensible and ANotExtensible are two handlers. A pass that reads the extensible flag has
   * to override both to see both outcomes.
   */
  public void caseAIsExtensible(AIsExtensible node)
  {
    defaultCase(node);
  }

  public void caseANotExtensible(ANotExtensible node)
  {
    defaultCase(node);
  }

  /**
   * ExternalVariable handlers mirror the Variable kinds for external declarations. There are no
   * edge forms here, so edge variables appear only among the plain and Safe Variable handlers.
   */
  public void caseABoolExternalVariable(ABoolExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAByteExternalVariable(AByteExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAWordExternalVariable(AWordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseADwordExternalVariable(ADwordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseALwordExternalVariable(ALwordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAIntExternalVariable(AIntExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASintExternalVariable(ASintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseADintExternalVariable(ADintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseALintExternalVariable(ALintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAUsintExternalVariable(AUsintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAUintExternalVariable(AUintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAUdintExternalVariable(AUdintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAUlintExternalVariable(AUlintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseARealExternalVariable(ARealExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseALrealExternalVariable(ALrealExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAFixedExternalVariable(AFixedExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseALfixedExternalVariable(ALfixedExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseADateExternalVariable(ADateExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseATodExternalVariable(ATodExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseATimeExternalVariable(ATimeExternalVariable node)
  {
    defaultCase(node);
  }

  /**
   * User-defined, enum, subrange, array, string and wide string external variables have their own
   * handlers as well.
   */
  public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAEnumExternalVariable(AEnumExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAArrayExternalVariable(AArrayExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAStringExternalVariable(AStringExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
  {
    defaultCase(node);
  }

  /**
   * The Safe external variable handlers follow the Safe Variable kinds without the edge forms.
   */
  public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUintExternalVariable(ASafeUintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeRealExternalVariable(ASafeRealExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
  {
    defaultCase(node);
  }

  public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
  {
    defaultCase(node);
  }

  /**
   * Constant, retain and retain-persistent variable qualifiers each have a handler. A qualifier
   * with no override has no effect beyond reaching defaultCase.
   */
  public void caseAConstantVarQualifier(AConstantVarQualifier node)
  {
    defaultCase(node);
  }

  public void caseARetainVarQualifier(ARetainVarQualifier node)
  {
    defaultCase(node);
  }

  public void caseARetainPersistentVarQualifier(ARetainPersistentVarQualifier node)
  {
    defaultCase(node);
  }

  /**
   * Input and output location prefixes are handled separately, so address direction can be decided
   * by which handler fires.
   */
  public void caseAInputLocationPrefix(AInputLocationPrefix node)
  {
    defaultCase(node);
  }

  public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
  {
    defaultCase(node);
  }

  /**
   * Handler for AExtension, separate from the TTkExtension token handler near the end.
   */
  public void caseAExtension(AExtension node)
  {
    defaultCase(node);
  }

  /**
   * The instruction list, labelled instructions and single instructions are three separate
   * handlers. A labelled instruction's label and its operation are reached only through the
   * instruction's children.
   */
  public void caseAIlInstructionList(AIlInstructionList node)
  {
    defaultCase(node);
  }

  public void caseALabelledIlInstruction(ALabelledIlInstruction node)
  {
    defaultCase(node);
  }

  public void caseAIlInstruction(AIlInstruction node)
  {
    defaultCase(node);
  }

  /**
   * Each Il operation kind has its own handler, from load and store through jumps, calls and
   * returns. An interpreter must override every one it runs, or the rest end in defaultCase with
   * no effect.
   */
  public void caseALoadIlOperation(ALoadIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * ALabelOpIlOperation, AStartOpIlOperation and AEndOpIlOperation are separate handlers, apart
   * from the arithmetic and logic operations.
   */
  public void caseALabelOpIlOperation(ALabelOpIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAStartOpIlOperation(AStartOpIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAEndOpIlOperation(AEndOpIlOperation node)
  {
    defaultCase(node);
  }

  public void caseANotIlOperation(ANotIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAStoreIlOperation(AStoreIlOperation node)
  {
    defaultCase(node);
  }

  public void caseALoadnotIlOperation(ALoadnotIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAStorenotIlOperation(AStorenotIlOperation node)
  {
    defaultCase(node);
  }

  public void caseASetIlOperation(ASetIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAResetIlOperation(AResetIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAFunctionIlOperation(AFunctionIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * Logic operations and their negated forms (And, Or, Xor, Andn, Xorn, Orn) are six separate
   * handlers. A negated form does not reach the plain one's override.
   */
  public void caseAAndIlOperation(AAndIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAOrIlOperation(AOrIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAXorIlOperation(AXorIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAAndnIlOperation(AAndnIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAXornIlOperation(AXornIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAOrnIlOperation(AOrnIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * Arithmetic and comparison Il operations each have a handler. Gt, Ge, Eq, Lt, Le and Ne are
   * independent of each other.
   */
  public void caseAAddIlOperation(AAddIlOperation node)
  {
    defaultCase(node);
  }

  public void caseASubIlOperation(ASubIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAMulIlOperation(AMulIlOperation node)
  {
    defaultCase(node);
  }

  public void caseADivIlOperation(ADivIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAModIlOperation(AModIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAGtIlOperation(AGtIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAGeIlOperation(AGeIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAEqIlOperation(AEqIlOperation node)
  {
    defaultCase(node);
  }

  public void caseALtIlOperation(ALtIlOperation node)
  {
    defaultCase(node);
  }

  public void caseALeIlOperation(ALeIlOperation node)
  {
    defaultCase(node);
  }

  public void caseANeIlOperation(ANeIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * Unconditional, conditional and negated conditional jumps are three handlers, so a control-flow
   * pass must override all three to see every jump.
   */
  public void caseAJmpIlOperation(AJmpIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAJmpcIlOperation(AJmpcIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAJmpcnIlOperation(AJmpcnIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * The non-formal and formal call operations are split into six handlers, three non-formal and
   * three formal, plus AFormalFuncCallIlOperation. Each falls back to defaultCase on its own.
   */
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
  {
    defaultCase(node);
  }

  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
  {
    defaultCase(node);
  }

  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
  {
    defaultCase(node);
  }

  public void caseACalIlOperation(ACalIlOperation node)
  {
    defaultCase(node);
  }

  public void caseACalcIlOperation(ACalcIlOperation node)
  {
    defaultCase(node);
  }

  public void caseACalcnIlOperation(ACalcnIlOperation node)
  {
    defaultCase(node);
  }

  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * Ret, Retc and Retcn each have their own handler, so conditional returns need overrides of
   * their own.
   */
  public void caseARetIlOperation(ARetIlOperation node)
  {
    defaultCase(node);
  }

  public void caseARetcIlOperation(ARetcIlOperation node)
  {
    defaultCase(node);
  }

  public void caseARetcnIlOperation(ARetcnIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * AIlExpressionIlOperation wraps the IlExpression kinds below. Handling it does not handle the
   * inner expression unless an override descends into it.
   */
  public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node)
  {
    defaultCase(node);
  }

  /**
   * Each IlExpression kind has its own handler, mirroring the Il operations of the same name. An
   * override on an operation handler does not cover the matching expression handler.
   */
  public void caseAAndIlExpression(AAndIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAOrIlExpression(AOrIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAXorIlExpression(AXorIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAAndnIlExpression(AAndnIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAXornIlExpression(AXornIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAOrnIlExpression(AOrnIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAAddIlExpression(AAddIlExpression node)
  {
    defaultCase(node);
  }

  public void caseASubIlExpression(ASubIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAMulIlExpression(AMulIlExpression node)
  {
    defaultCase(node);
  }

  public void caseADivIlExpression(ADivIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAModIlExpression(AModIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAGtIlExpression(AGtIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAGeIlExpression(AGeIlExpression node)
  {
    defaultCase(node);
  }

  public void caseAEqIlExpression(AEqIlExpression node)
  {
    defaultCase(node);
  }

  public void caseALtIlExpression(ALtIlExpression node)
  {
    defaultCase(node);
  }

  public void caseALeIlExpression(ALeIlExpression node)
  {
    defaultCase(node);
  }

  public void caseANeIlExpression(ANeIlExpression node)
  {
    defaultCase(node);
  }

  /**
   * AIlOperationList is handled apart from the operations it holds.
   */
  public void caseAIlOperationList(AIlOperationList node)
  {
    defaultCase(node);
  }

  /**
   * Input, output, negated output and plain Il parameters have four handlers.
   */
  public void caseAInputIlParam(AInputIlParam node)
  {
    defaultCase(node);
  }

  public void caseAOutputIlParam(AOutputIlParam node)
  {
    defaultCase(node);
  }

  public void caseANoutputIlParam(ANoutputIlParam node)
  {
    defaultCase(node);
  }

  public void caseAIlParam(AIlParam node)
  {
    defaultCase(node);
  }

  /**
   * Constant, variable and enum operands each have a handler, and AArrayElement follows as its own
   * kind.
   */
  public void caseAConstantOperand(AConstantOperand node)
  {
    defaultCase(node);
  }

  public void caseAVariableOperand(AVariableOperand node)
  {
    defaultCase(node);
  }

  public void caseAEnumOperand(AEnumOperand node)
  {
    defaultCase(node);
  }

  public void caseAArrayElement(AArrayElement node)
  {
    defaultCase(node);
  }

  /**
   * Transition, step, jump, divergent and convergent Sfc nodes have separate handlers. A pass that
   * walks the step chart must override each node kind it follows.
   */
  public void caseATransitionSfcNode(ATransitionSfcNode node)
  {
    defaultCase(node);
  }

  public void caseAStepSfcNode(AStepSfcNode node)
  {
    defaultCase(node);
  }

  public void caseAJumpSfcNode(AJumpSfcNode node)
  {
    defaultCase(node);
  }

  public void caseADivergentSfcNode(ADivergentSfcNode node)
  {
    defaultCase(node);
  }

  public void caseAConvergentSfcNode(AConvergentSfcNode node)
  {
    defaultCase(node);
  }

  /**
   * Sfc function calls and function-block invocations are handled here, apart from the three
   * SfcAction kinds that follow.
   */
  public void caseASfcFuncCall(ASfcFuncCall node)
  {
    defaultCase(node);
  }

  public void caseASfcFbInvocation(ASfcFbInvocation node)
  {
    defaultCase(node);
  }

  public void caseAVariableSfcAction(AVariableSfcAction node)
  {
    defaultCase(node);
  }

  public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
  {
    defaultCase(node);
  }

  public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
  {
    defaultCase(node);
  }

  /**
   * Handler for ALDRung. The LD nodes on the rung are reached only if an override descends into
   * them.
   */
  public void caseALDRung(ALDRung node)
  {
    defaultCase(node);
  }

  /**
   * ANodeReference is handled apart from the LD node kinds, so references between nodes can be
   * resolved in one place.
   */
  public void caseANodeReference(ANodeReference node)
  {
    defaultCase(node);
  }

  /**
   * Contact-style LD nodes (NOC, NCC, PTSC, NTSC and prime input) each have their own handler.
   */
  public void caseANOCLDNode(ANOCLDNode node)
  {
    defaultCase(node);
  }

  public void caseANCCLDNode(ANCCLDNode node)
  {
    defaultCase(node);
  }

  public void caseAPTSCLDNode(APTSCLDNode node)
  {
    defaultCase(node);
  }

  public void caseAPrimeInputLDNode(APrimeInputLDNode node)
  {
    defaultCase(node);
  }

  public void caseANTSCLDNode(ANTSCLDNode node)
  {
    defaultCase(node);
  }

  /**
   * Each coil kind (coil, S, N, RS, PTSC and NTSC) has its own handler, separate from the contacts
   * above. Output-writing logic must cover every coil kind it supports.
   */
  public void caseACoilLDNode(ACoilLDNode node)
  {
    defaultCase(node);
  }

  public void caseASCoilLDNode(ASCoilLDNode node)
  {
    defaultCase(node);
  }

  public void caseANCoilLDNode(ANCoilLDNode node)
  {
    defaultCase(node);
  }

  public void caseARSCoilLDNode(ARSCoilLDNode node)
  {
    defaultCase(node);
  }

  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
  {
    defaultCase(node);
  }

  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
  {
    defaultCase(node);
  }

  /**
   * APrimeOutputLDNode is handled apart from the coil kinds.
   */
  public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
  {
    defaultCase(node);
  }

  /**
   * Comparison LD nodes (Gt, Ge, Lt, Le, Eq, Ne) have six handlers of their own, separate from the
   * Il and expression comparisons elsewhere in this class.
   */
  public void caseAGtLDNode(AGtLDNode node)
  {
    defaultCase(node);
  }

  public void caseAGeLDNode(AGeLDNode node)
  {
    defaultCase(node);
  }

  public void caseALtLDNode(ALtLDNode node)
  {
    defaultCase(node);
  }

  public void caseALeLDNode(ALeLDNode node)
  {
    defaultCase(node);
  }

  public void caseAEqLDNode(AEqLDNode node)
  {
    defaultCase(node);
  }

  public void caseANeLDNode(ANeLDNode node)
  {
    defaultCase(node);
  }

  /**
   * Function, call, jump, return, Pr and Gr LD nodes each have a handler.
   */
  public void caseAFuncLDNode(AFuncLDNode node)
  {
    defaultCase(node);
  }

  public void caseACalLDNode(ACalLDNode node)
  {
    defaultCase(node);
  }

  public void caseAJmpLDNode(AJmpLDNode node)
  {
    defaultCase(node);
  }

  public void caseARetLDNode(ARetLDNode node)
  {
    defaultCase(node);
  }

  public void caseAPrLDNode(APrLDNode node)
  {
    defaultCase(node);
  }

  public void caseAGrLDNode(AGrLDNode node)
  {
    defaultCase(node);
  }

  /**
   * Each Idable kind has its own handler, from operand and variable references to labels, names,
   * expressions and Sfc action calls. A pass that gathers identifiers must override all the kinds
   * it needs.
   */
  public void caseAOperandIdable(AOperandIdable node)
  {
    defaultCase(node);
  }

  public void caseAVarRefIdable(AVarRefIdable node)
  {
    defaultCase(node);
  }

  public void caseAFuncRefIdable(AFuncRefIdable node)
  {
    defaultCase(node);
  }

  public void caseATypeRefIdable(ATypeRefIdable node)
  {
    defaultCase(node);
  }

  public void caseALabelRefIdable(ALabelRefIdable node)
  {
    defaultCase(node);
  }

  public void caseALabelIdable(ALabelIdable node)
  {
    defaultCase(node);
  }

  public void caseANameIdable(ANameIdable node)
  {
    defaultCase(node);
  }

  public void caseAExpIdable(AExpIdable node)
  {
    defaultCase(node);
  }

  public void caseASfcActionCallIdable(ASfcActionCallIdable node)
  {
    defaultCase(node);
  }

  /**
   * AInput, ACallInput, AOutput and ACallOutput are four handlers, so call and non-call ports can
   * be told apart.
   */
  public void caseAInput(AInput node)
  {
    defaultCase(node);
  }

  public void caseACallInput(ACallInput node)
  {
    defaultCase(node);
  }

  public void caseAOutput(AOutput node)
  {
    defaultCase(node);
  }

  public void caseACallOutput(ACallOutput node)
  {
    defaultCase(node);
  }

  /**
   * LD input and output parameter assignments are handled separately from the textual parameter
   * assignments earlier in this class.
   */
  public void caseAInLDParamAssignment(AInLDParamAssignment node)
  {
    defaultCase(node);
  }

  public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
  {
    defaultCase(node);
  }

  /**
   * AJumpTarget and ALabelRef are separate handlers. Matching jumps to labels needs both
   * overridden, for example by recording targets with setIn and checking references against them.
   */
  public void caseAJumpTarget(AJumpTarget node)
  {
    defaultCase(node);
  }

  public void caseALabelRef(ALabelRef node)
  {
    defaultCase(node);
  }

  /**
   * From here on the handlers take TTk token classes instead of tree nodes. They still forward to
   * the same defaultCase, so a defaultCase override sees tokens and nodes alike and must check the
   * class if it wants only one family.
   */
  public void caseTTkLexicalError(TTkLexicalError node)
  {
    defaultCase(node);
  }

  /**
   * Start and end keywords for programs, function blocks and functions each have separate token
   * handlers.
   */
  public void caseTTkStartProgram(TTkStartProgram node)
  {
    defaultCase(node);
  }

  public void caseTTkEndProgram(TTkEndProgram node)
  {
    defaultCase(node);
  }

  public void caseTTkStartFb(TTkStartFb node)
  {
    defaultCase(node);
  }

  public void caseTTkEndFb(TTkEndFb node)
  {
    defaultCase(node);
  }

  public void caseTTkStartFunction(TTkStartFunction node)
  {
    defaultCase(node);
  }

  public void caseTTkEndFunction(TTkEndFunction node)
  {
    defaultCase(node);
  }

  public void caseTTkReturn(TTkReturn node)
  {
    defaultCase(node);
  }

  public void caseTTkArrow(TTkArrow node)
  {
    defaultCase(node);
  }

  /**
   * Operator tokens each have a handler of their own, apart from the expression nodes that use
   * them.
   */
  public void caseTTkOr(TTkOr node)
  {
    defaultCase(node);
  }

  public void caseTTkXor(TTkXor node)
  {
    defaultCase(node);
  }

  public void caseTTkAnd(TTkAnd node)
  {
    defaultCase(node);
  }

  public void caseTTkEquals(TTkEquals node)
  {
    defaultCase(node);
  }

  public void caseTTkNotEquals(TTkNotEquals node)
  {
    defaultCase(node);
  }

  public void caseTTkGreaterThan(TTkGreaterThan node)
  {
    defaultCase(node);
  }

  public void caseTTkLessThan(TTkLessThan node)
  {
    defaultCase(node);
  }

  public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
  {
    defaultCase(node);
  }

  public void caseTTkLessThanEquals(TTkLessThanEquals node)
  {
    defaultCase(node);
  }

  public void caseTTkDivide(TTkDivide node)
  {
    defaultCase(node);
  }

  public void caseTTkMod(TTkMod node)
  {
    defaultCase(node);
  }

  public void caseTTkNot(TTkNot node)
  {
    defaultCase(node);
  }

  public void caseTTkPower(TTkPower node)
  {
    defaultCase(node);
  }

  public void caseTTkNeg(TTkNeg node)
  {
    defaultCase(node);
  }

  /**
   * Control keywords (if, case, for, while, repeat, exit and their ends) each have a token
   * handler.
   */
  public void caseTTkIf(TTkIf node)
  {
    defaultCase(node);
  }

  public void caseTTkThen(TTkThen node)
  {
    defaultCase(node);
  }

  public void caseTTkElsif(TTkElsif node)
  {
    defaultCase(node);
  }

  public void caseTTkElse(TTkElse node)
  {
    defaultCase(node);
  }

  public void caseTTkEndIf(TTkEndIf node)
  {
    defaultCase(node);
  }

  public void caseTTkCase(TTkCase node)
  {
    defaultCase(node);
  }

  public void caseTTkEndCase(TTkEndCase node)
  {
    defaultCase(node);
  }

  public void caseTTkFor(TTkFor node)
  {
    defaultCase(node);
  }

  public void caseTTkDo(TTkDo node)
  {
    defaultCase(node);
  }

  public void caseTTkEndFor(TTkEndFor node)
  {
    defaultCase(node);
  }

  public void caseTTkTo(TTkTo node)
  {
    defaultCase(node);
  }

  public void caseTTkBy(TTkBy node)
  {
    defaultCase(node);
  }

  public void caseTTkWhile(TTkWhile node)
  {
    defaultCase(node);
  }

  public void caseTTkEndWhile(TTkEndWhile node)
  {
    defaultCase(node);
  }

  public void caseTTkRepeat(TTkRepeat node)
  {
    defaultCase(node);
  }

  public void caseTTkUntil(TTkUntil node)
  {
    defaultCase(node);
  }

  public void caseTTkEndRepeat(TTkEndRepeat node)
  {
    defaultCase(node);
  }

  public void caseTTkExit(TTkExit node)
  {
    defaultCase(node);
  }

  /**
   * Var section keywords and access keywords each have a token handler. Overriding TTkVar does not
   * see TTkVarInput, TTkVarGlobal or the others.
   */
  public void caseTTkVar(TTkVar node)
  {
    defaultCase(node);
  }

  public void caseTTkEndVar(TTkEndVar node)
  {
    defaultCase(node);
  }

  public void caseTTkReadWrite(TTkReadWrite node)
  {
    defaultCase(node);
  }

  public void caseTTkReadOnly(TTkReadOnly node)
  {
    defaultCase(node);
  }

  public void caseTTkRetain(TTkRetain node)
  {
    defaultCase(node);
  }

  public void caseTTkPersistent(TTkPersistent node)
  {
    defaultCase(node);
  }

  public void caseTTkVarInput(TTkVarInput node)
  {
    defaultCase(node);
  }

  public void caseTTkVarOutput(TTkVarOutput node)
  {
    defaultCase(node);
  }

  public void caseTTkVarInOut(TTkVarInOut node)
  {
    defaultCase(node);
  }

  public void caseTTkVarExternal(TTkVarExternal node)
  {
    defaultCase(node);
  }

  public void caseTTkVarTemp(TTkVarTemp node)
  {
    defaultCase(node);
  }

  public void caseTTkVarGlobal(TTkVarGlobal node)
  {
    defaultCase(node);
  }

  public void caseTTkConstant(TTkConstant node)
  {
    defaultCase(node);
  }

  public void caseTTkREdge(TTkREdge node)
  {
    defaultCase(node);
  }

  public void caseTTkFEdge(TTkFEdge node)
  {
    defaultCase(node);
  }

  public void caseTTkAt(TTkAt node)
  {
    defaultCase(node);
  }

  public void caseTTkAsterix(TTkAsterix node)
  {
    defaultCase(node);
  }

  public void caseTTkStartType(TTkStartType node)
  {
    defaultCase(node);
  }

  public void caseTTkEndType(TTkEndType node)
  {
    defaultCase(node);
  }

  public void caseTTkTrue(TTkTrue node)
  {
    defaultCase(node);
  }

  public void caseTTkFalse(TTkFalse node)
  {
    defaultCase(node);
  }

  /**
   * Every elementary type keyword has its own token handler, matching the SimpleType node handlers
   * earlier.
   */
  public void caseTTkBool(TTkBool node)
  {
    defaultCase(node);
  }

  public void caseTTkByte(TTkByte node)
  {
    defaultCase(node);
  }

  public void caseTTkWord(TTkWord node)
  {
    defaultCase(node);
  }

  public void caseTTkDword(TTkDword node)
  {
    defaultCase(node);
  }

  public void caseTTkLword(TTkLword node)
  {
    defaultCase(node);
  }

  public void caseTTkSint(TTkSint node)
  {
    defaultCase(node);
  }

  public void caseTTkInt(TTkInt node)
  {
    defaultCase(node);
  }

  public void caseTTkDint(TTkDint node)
  {
    defaultCase(node);
  }

  public void caseTTkLint(TTkLint node)
  {
    defaultCase(node);
  }

  public void caseTTkUsint(TTkUsint node)
  {
    defaultCase(node);
  }

  public void caseTTkUint(TTkUint node)
  {
    defaultCase(node);
  }

  public void caseTTkUdint(TTkUdint node)
  {
    defaultCase(node);
  }

  public void caseTTkUlint(TTkUlint node)
  {
    defaultCase(node);
  }

  public void caseTTkReal(TTkReal node)
  {
    defaultCase(node);
  }

  public void caseTTkLreal(TTkLreal node)
  {
    defaultCase(node);
  }

  public void caseTTkFixed(TTkFixed node)
  {
    defaultCase(node);
  }

  public void caseTTkLfixed(TTkLfixed node)
  {
    defaultCase(node);
  }

  public void caseTTkDate(TTkDate node)
  {
    defaultCase(node);
  }

  public void caseTTkTimeOfDay(TTkTimeOfDay node)
  {
    defaultCase(node);
  }

  /**
   * TTkTod and TTkTimeOfDay are separate token handlers, as are TTkDt and TTkDateAndTime, so both
   * spellings must be covered.
   */
  public void caseTTkTod(TTkTod node)
  {
    defaultCase(node);
  }

  public void caseTTkDateAndTime(TTkDateAndTime node)
  {
    defaultCase(node);
  }

  public void caseTTkDt(TTkDt node)
  {
    defaultCase(node);
  }

  public void caseTTkString(TTkString node)
  {
    defaultCase(node);
  }

  public void caseTTkWstring(TTkWstring node)
  {
    defaultCase(node);
  }

  public void caseTTkTime(TTkTime node)
  {
    defaultCase(node);
  }

  /**
   * Safe type keywords have token handlers apart from the plain keywords, including both spellings
   * of the Safe time-of-day and date-and-time kinds.
   */
  public void caseTTkSafebool(TTkSafebool node)
  {
    defaultCase(node);
  }

  public void caseTTkSafebyte(TTkSafebyte node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeword(TTkSafeword node)
  {
    defaultCase(node);
  }

  public void caseTTkSafedword(TTkSafedword node)
  {
    defaultCase(node);
  }

  public void caseTTkSafelword(TTkSafelword node)
  {
    defaultCase(node);
  }

  public void caseTTkSafesint(TTkSafesint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeint(TTkSafeint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafedint(TTkSafedint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafelint(TTkSafelint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeusint(TTkSafeusint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeuint(TTkSafeuint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeudint(TTkSafeudint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafeulint(TTkSafeulint node)
  {
    defaultCase(node);
  }

  public void caseTTkSafereal(TTkSafereal node)
  {
    defaultCase(node);
  }

  public void caseTTkSafelreal(TTkSafelreal node)
  {
    defaultCase(node);
  }

  public void caseTTkSafefixed(TTkSafefixed node)
  {
    defaultCase(node);
  }

  public void caseTTkSafelfixed(TTkSafelfixed node)
  {
    defaultCase(node);
  }

  public void caseTTkSafedate(TTkSafedate node)
  {
    defaultCase(node);
  }

  public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
  {
    defaultCase(node);
  }

  public void caseTTkSafetod(TTkSafetod node)
  {
    defaultCase(node);
  }

  public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
  {
    defaultCase(node);
  }

  public void caseTTkSafedt(TTkSafedt node)
  {
    defaultCase(node);
  }

  public void caseTTkSafetime(TTkSafetime node)
  {
    defaultCase(node);
  }

  public void caseTTkArray(TTkArray node)
  {
    defaultCase(node);
  }

  public void caseTTkOf(TTkOf node)
  {
    defaultCase(node);
  }

  public void caseTTkStruct(TTkStruct node)
  {
    defaultCase(node);
  }

  public void caseTTkEndStruct(TTkEndStruct node)
  {
    defaultCase(node);
  }

  public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
  {
    defaultCase(node);
  }

  public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
  {
    defaultCase(node);
  }

  /**
   * Il mnemonic tokens (load, store, set, reset, logic, arithmetic, comparison, call, return and
   * jump) each have a token handler.
   */
  public void caseTTkLd(TTkLd node)
  {
    defaultCase(node);
  }

  public void caseTTkLdn(TTkLdn node)
  {
    defaultCase(node);
  }

  public void caseTTkSt(TTkSt node)
  {
    defaultCase(node);
  }

  public void caseTTkStn(TTkStn node)
  {
    defaultCase(node);
  }

  public void caseTTkR(TTkR node)
  {
    defaultCase(node);
  }

  public void caseTTkS(TTkS node)
  {
    defaultCase(node);
  }

  public void caseTTkAndn(TTkAndn node)
  {
    defaultCase(node);
  }

  public void caseTTkOrn(TTkOrn node)
  {
    defaultCase(node);
  }

  public void caseTTkXorn(TTkXorn node)
  {
    defaultCase(node);
  }

  public void caseTTkAdd(TTkAdd node)
  {
    defaultCase(node);
  }

  public void caseTTkSub(TTkSub node)
  {
    defaultCase(node);
  }

  public void caseTTkMul(TTkMul node)
  {
    defaultCase(node);
  }

  public void caseTTkDiv(TTkDiv node)
  {
    defaultCase(node);
  }

  public void caseTTkGt(TTkGt node)
  {
    defaultCase(node);
  }

  public void caseTTkGe(TTkGe node)
  {
    defaultCase(node);
  }

  public void caseTTkEq(TTkEq node)
  {
    defaultCase(node);
  }

  public void caseTTkLt(TTkLt node)
  {
    defaultCase(node);
  }

  public void caseTTkLe(TTkLe node)
  {
    defaultCase(node);
  }

  public void caseTTkNe(TTkNe node)
  {
    defaultCase(node);
  }

  public void caseTTkCal(TTkCal node)
  {
    defaultCase(node);
  }

  public void caseTTkCalc(TTkCalc node)
  {
    defaultCase(node);
  }

  public void caseTTkCalcn(TTkCalcn node)
  {
    defaultCase(node);
  }

  public void caseTTkRet(TTkRet node)
  {
    defaultCase(node);
  }

  public void caseTTkRetc(TTkRetc node)
  {
    defaultCase(node);
  }

  public void caseTTkRetcn(TTkRetcn node)
  {
    defaultCase(node);
  }

  public void caseTTkJmp(TTkJmp node)
  {
    defaultCase(node);
  }

  public void caseTTkJmpc(TTkJmpc node)
  {
    defaultCase(node);
  }

  public void caseTTkJmpcn(TTkJmpcn node)
  {
    defaultCase(node);
  }

  public void caseTTkVarAccess(TTkVarAccess node)
  {
    defaultCase(node);
  }

  /**
   * Configuration, resource, task and related keywords each have a token handler, even though no
   * node handler above covers those sections.
   */
  public void caseTTkStartConfiguration(TTkStartConfiguration node)
  {
    defaultCase(node);
  }

  public void caseTTkEndConfiguration(TTkEndConfiguration node)
  {
    defaultCase(node);
  }

  public void caseTTkStartResource(TTkStartResource node)
  {
    defaultCase(node);
  }

  public void caseTTkEndResource(TTkEndResource node)
  {
    defaultCase(node);
  }

  public void caseTTkVarConfig(TTkVarConfig node)
  {
    defaultCase(node);
  }

  public void caseTTkStartTask(TTkStartTask node)
  {
    defaultCase(node);
  }

  public void caseTTkSingle(TTkSingle node)
  {
    defaultCase(node);
  }

  public void caseTTkInterval(TTkInterval node)
  {
    defaultCase(node);
  }

  public void caseTTkPriority(TTkPriority node)
  {
    defaultCase(node);
  }

  public void caseTTkWith(TTkWith node)
  {
    defaultCase(node);
  }

  public void caseTTkRising(TTkRising node)
  {
    defaultCase(node);
  }

  public void caseTTkFalling(TTkFalling node)
  {
    defaultCase(node);
  }

  public void caseTTkWdTime(TTkWdTime node)
  {
    defaultCase(node);
  }

  public void caseTTkWdSensitivity(TTkWdSensitivity node)
  {
    defaultCase(node);
  }

  public void caseTTkOn(TTkOn node)
  {
    defaultCase(node);
  }

  public void caseTTkNonRetain(TTkNonRetain node)
  {
    defaultCase(node);
  }

  /**
   * Action, step, transition and initial step keywords have their own token handlers.
   */
  public void caseTTkAction(TTkAction node)
  {
    defaultCase(node);
  }

  public void caseTTkEndAction(TTkEndAction node)
  {
    defaultCase(node);
  }

  public void caseTTkStep(TTkStep node)
  {
    defaultCase(node);
  }

  public void caseTTkEndStep(TTkEndStep node)
  {
    defaultCase(node);
  }

  public void caseTTkTransition(TTkTransition node)
  {
    defaultCase(node);
  }

  public void caseTTkEndTransition(TTkEndTransition node)
  {
    defaultCase(node);
  }

  public void caseTTkFrom(TTkFrom node)
  {
    defaultCase(node);
  }

  public void caseTTkInitialStep(TTkInitialStep node)
  {
    defaultCase(node);
  }

  public void caseTTkEn(TTkEn node)
  {
    defaultCase(node);
  }

  public void caseTTkEno(TTkEno node)
  {
    defaultCase(node);
  }

  public void caseTTkExtension(TTkExtension node)
  {
    defaultCase(node);
  }

  public void caseTTkEol(TTkEol node)
  {
    defaultCase(node);
  }

  /**
   * Literal tokens for times, dates and the various integer and real forms each have a handler.
   * Qualified and unqualified forms are separate methods.
   */
  public void caseTTkTimeLiteral(TTkTimeLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkDateLiteral(TTkDateLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkInteger(TTkInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkBinaryInteger(TTkBinaryInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkOctalInteger(TTkOctalInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkHexInteger(TTkHexInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
  {
    defaultCase(node);
  }

  public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkRealLiteral(TTkRealLiteral node)
  {
    defaultCase(node);
  }

  public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
  {
    defaultCase(node);
  }

  public void caseTTkFixedQualifiedLiteral(TTkFixedQualifiedLiteral node)
  {
    defaultCase(node);
  }

  /**
   * Punctuation tokens each have a handler, so a pass reacting to, say, TTkSemicolon sees nothing
   * for TTkComma.
   */
  public void caseTTkColon(TTkColon node)
  {
    defaultCase(node);
  }

  public void caseTTkAssign(TTkAssign node)
  {
    defaultCase(node);
  }

  public void caseTTkSemicolon(TTkSemicolon node)
  {
    defaultCase(node);
  }

  public void caseTTkLParen(TTkLParen node)
  {
    defaultCase(node);
  }

  public void caseTTkRParen(TTkRParen node)
  {
    defaultCase(node);
  }

  public void caseTTkDots(TTkDots node)
  {
    defaultCase(node);
  }

  public void caseTTkPlus(TTkPlus node)
  {
    defaultCase(node);
  }

  public void caseTTkMinus(TTkMinus node)
  {
    defaultCase(node);
  }

  public void caseTTkComma(TTkComma node)
  {
    defaultCase(node);
  }

  public void caseTTkHash(TTkHash node)
  {
    defaultCase(node);
  }

  public void caseTTkLsbracket(TTkLsbracket node)
  {
    defaultCase(node);
  }

  public void caseTTkRsbracket(TTkRsbracket node)
  {
    defaultCase(node);
  }

  public void caseTTkApostraphe(TTkApostraphe node)
  {
    defaultCase(node);
  }

  public void caseTTkQuote(TTkQuote node)
  {
    defaultCase(node);
  }

  public void caseTTkDollar(TTkDollar node)
  {
    defaultCase(node);
  }

  public void caseTTkPeriod(TTkPeriod node)
  {
    defaultCase(node);
  }

  public void caseTTkUnderscore(TTkUnderscore node)
  {
    defaultCase(node);
  }

  /**
   * TTkIdentifier and TTkConvIdentifier are separate handlers; an identifier pass must cover both.
   */
  public void caseTTkIdentifier(TTkIdentifier node)
  {
    defaultCase(node);
  }

  public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
  {
    defaultCase(node);
  }

  public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
  {
    defaultCase(node);
  }

  public void caseTTkConvIdentifier(TTkConvIdentifier node)
  {
    defaultCase(node);
  }

  public void caseTTkComment(TTkComment node)
  {
    defaultCase(node);
  }

  public void caseTTkPragma(TTkPragma node)
  {
    defaultCase(node);
  }

  public void caseTTkIgnore(TTkIgnore node)
  {
    defaultCase(node);
  }

  /**
   * LD symbol tokens (prime input and output, contacts, coils and the others) each have a handler.
   */
  public void caseTTkPrimeInput(TTkPrimeInput node)
  {
    defaultCase(node);
  }

  public void caseTTkPrimeOutput(TTkPrimeOutput node)
  {
    defaultCase(node);
  }

  public void caseTTkNoc(TTkNoc node)
  {
    defaultCase(node);
  }

  public void caseTTkNcc(TTkNcc node)
  {
    defaultCase(node);
  }

  public void caseTTkCoil(TTkCoil node)
  {
    defaultCase(node);
  }

  public void caseTTkFunc(TTkFunc node)
  {
    defaultCase(node);
  }

  public void caseTTkNCoil(TTkNCoil node)
  {
    defaultCase(node);
  }

  public void caseTTkPr(TTkPr node)
  {
    defaultCase(node);
  }

  public void caseTTkGr(TTkGr node)
  {
    defaultCase(node);
  }

  public void caseTTkPtsc(TTkPtsc node)
  {
    defaultCase(node);
  }

  public void caseTTkNtsc(TTkNtsc node)
  {
    defaultCase(node);
  }

  public void caseTTkSCoil(TTkSCoil node)
  {
    defaultCase(node);
  }

  public void caseTTkRsCoil(TTkRsCoil node)
  {
    defaultCase(node);
  }

  public void caseTTkPtsCoil(TTkPtsCoil node)
  {
    defaultCase(node);
  }

  public void caseTTkNtsCoil(TTkNtsCoil node)
  {
    defaultCase(node);
  }

  /**
   * Rung start and end tokens, and the divergent and convergent tokens, are handled separately.
   */
  public void caseTTkRung(TTkRung node)
  {
    defaultCase(node);
  }

  public void caseTTkEndRung(TTkEndRung node)
  {
    defaultCase(node);
  }

  public void caseTTkDivergent(TTkDivergent node)
  {
    defaultCase(node);
  }

  public void caseTTkConvergent(TTkConvergent node)
  {
    defaultCase(node);
  }

  /**
   * Handler for the EOF token. Like every other kind it forwards to defaultCase, so a pass that
   * needs an end-of-input action must override this method.
   */
  public void caseEOF(EOF node)
  {
    defaultCase(node);
  }

  /**
   * The shared fallback for every case method in this class. It does nothing, so an unhandled node
   * is ignored and its children are never visited from here. Overriding it supplies behaviour for
   * every kind that has no override of its own.
   */
  public void defaultCase(Node node)
  {
  }
}

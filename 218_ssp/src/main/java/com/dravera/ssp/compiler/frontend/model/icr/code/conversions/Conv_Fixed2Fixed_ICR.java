/*
 * Builds and holds the ICR that converts between the two fixed-point widths by shifting 16 bits.
 * For FIXED_TO_LFIXED, create emits one assignment that converts the input to the result type and
 * shifts it left by 16. Every other command takes the LFIXED_TO_FIXED path. That path has three
 * steps: a range check that raises a conversion error, the input shifted right by 16 and
 * converted, and rounding statements nested in a MemoryBarrierICR. The rounding uses two temporary
 * variables from the supplied IcrCodeGenerationBase. All statements go into one StatementListICR,
 * which toString renders under a header comment and getContainedCode returns.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.TernaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * This ICR defines a conversion of FIXED to LFIXED {or LFIXED to FIXED}
 */

// iec_code_generation_icr
public class Conv_Fixed2Fixed_ICR extends	AICRConversion
								  implements IICRCodeContainer {

	/**
	 * Ordered generated code. List order is statement order, so the range check comes before the
	 * assignment and the rounding comes after it.
	 */
	final private StatementListICR statementList;

	public Conv_Fixed2Fixed_ICR(long codeNumber,
							    IICROperand resultOperand,
							    IICROperand inOperand,
							    TypeConvertEnum conversionCommand,
							    StatementListICR statementList) {

		this.setCodeNumber(codeNumber);
		this.setResultOperand(resultOperand);
		this.setInOperand(inOperand);
		this.setConversionCommand(conversionCommand);
		this.statementList = statementList;
	}


	@Override
	public String toString(int hierarchy) {
		StringBuilder out = new StringBuilder();
		out.append(IcrUtil.indent(hierarchy))
		   .append("// Fixed2Fixed")
		   .append(" (").append(getConversionCommand().getConversionName()).append(")")
		   .append("\n");
		out.append(statementList.toString(hierarchy));
		return out.toString();
	}


	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_Fixed2Fixed_ICR(this);
	}


	@Override
	public IICRNode getContainedCode() {
		return statementList;
	}

	/** This class generates the statement for the given ICR  */
	public static class Generator {

		public static Conv_Fixed2Fixed_ICR create(long codeNumber,
											  	  IICROperand resultOperand,
											  	  IICROperand inOperand,
											  	  TypeConvertEnum conversionCommand,
											  	  IcrCodeGenerationBase base) {

			// Collects statements in the order they are added; both branches below append to this
			// one list.
			StatementListICR resultStatementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			IType typeUdint = InternalTypes.lookupType(ETypes.UDINT.getName());
			IType boolType  = InternalTypes.lookupType(ETypes.BOOL.getName());
			// Shift count used in both directions, typed UDINT.
			IntegerLiteralICR lit16 = new IntegerLiteralICR(typeUdint, BigInteger.valueOf(16L));
			DeclareAndAssignICR valueAssignment = new DeclareAndAssignICR(codeNumber);
			valueAssignment.addOperand(resultOperand);

			// Widening needs no range check or rounding. The input is wrapped in a conversion to
			// the result type before the shift, so the shift happens at the result width; for
			// example, 0x10000 becomes 0x1_00000000.
			if(conversionCommand == TypeConvertEnum.FIXED_TO_LFIXED) {
				valueAssignment.addOperand(new BinaryExpressionICR(new ConversionExpressionICR(resultOperand.getType(),
																						   inOperand),
																   		   lit16,
																   		   new ShiftLeftOperatorICR()));
				resultStatementList.addStatement(valueAssignment);
			} else { //LFIXED_TO_FIXED
				IfStatementICR resultIf = new IfStatementICR(codeNumber);
				IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
				// Lower bound 0xFFFF800000000000 is -2^47 as a signed long; shifted right by 16 it
				// gives -2^31.
				BinaryExpressionICR lt = new BinaryExpressionICR(inOperand,
															 	 new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(0xFFFF800000000000L)),
															 	 new LtOperatorICR());
				// Upper bound 0x7FFFFFFF7FFF shifts to 0x7FFFFFFF = 2^31 - 1. Its low 16 bits,
				// 0x7FFF, are below 0x8000, so rounding never adds 1 to it. The next value,
				// 0x7FFFFFFF8000, would round to 0x80000000 and is rejected.
				BinaryExpressionICR gt = new BinaryExpressionICR(inOperand,
															 	 new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(0x00007FFFFFFF7FFFL)),
															 	 new GtOperatorICR());
				// An input outside [-2^47, 0x7FFFFFFF7FFF] selects the error branch. Inside that
				// range, the shifted and rounded result stays within the signed 32-bit range.
				ifBranch.setCondition(new BinaryExpressionICR(lt, gt, new LogicalOrOperatorICR()));
				// The if has only this branch and no else; the assignment below is a sibling in
				// the list, not nested under the check.
				ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));
				resultIf.addBranch(ifBranch);
				resultStatementList.addStatement(resultIf);

				// Truncating step: the shift runs at the input width and the converted value is
				// stored, so for example 0x2_8000 becomes 2 before rounding.
				valueAssignment.addOperand(new ConversionExpressionICR(resultOperand.getType(),
						new BinaryExpressionICR(inOperand, lit16, new ShiftRightOperatorICR())));
				resultStatementList.addStatement(valueAssignment);

				// The rounding statements are nested in this node, which is appended after the
				// assignment, so they read the already shifted result.
				MemoryBarrierICR membarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);
				resultStatementList.addStatement(membarrier);
				// Holds the 16 bits dropped by the shift (input & 0xFFFF); it is created through
				// base with the DISTANCE prefix.
				InternalVariableICR distance = base.createTemporaryVariable(inOperand.getType(), false, ETemporaryVariablePrefix.DISTANCE);
				membarrier.addStatement(new DeclareAndAssignICR(codeNumber, distance,
						new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(0x0000FFFF), 16), new BinaryAndOperatorICR())));

				// True when the shifted result is odd, computed as result & 1 converted to BOOL.
				InternalVariableICR uneven = base.createTemporaryVariable(boolType, false, ETemporaryVariablePrefix.UNEVEN);
				membarrier.addStatement(new DeclareAndAssignICR(codeNumber, uneven,
						new ConversionExpressionICR(boolType, new BinaryExpressionICR(resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.ONE), new BinaryAndOperatorICR()))));
				IfStatementICR resultIfMembarrier = new IfStatementICR(codeNumber);
				IfBranchICR ifBranchMembarrier = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
				resultIfMembarrier.addBranch(ifBranchMembarrier);
				membarrier.addStatement(resultIfMembarrier);
				// 0x8000 is exactly half of the 0x10000 step that the shift drops.
				IntegerLiteralICR halfDistance = new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(0x00008000), 16);
				IntegerLiteralICR lit1 = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ONE);
				IntegerLiteralICR lit0 = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO);
				// Round half to even: dropped bits above half always round up, and exactly half
				// rounds up only when the result is odd. For example, 0x1_8000 gives 1, which is
				// odd, so it becomes 2; 0x2_8000 gives 2, which is even, so it stays 2; 0x2_8001
				// has distance 0x8001 and becomes 3.
				ifBranchMembarrier.setCondition(new BinaryExpressionICR(new BinaryExpressionICR(distance, halfDistance, new GtOperatorICR()),
																	new BinaryExpressionICR(uneven, new BinaryExpressionICR(distance, halfDistance, new GeOperatorICR()),
																	new LogicalAndOperatorICR()),
																	new LogicalOrOperatorICR()));
				// The result is adjusted by +1 regardless of sign, because the arithmetic shift
				// already rounded toward negative infinity.
				ifBranchMembarrier.addStatement(new AssignStatementICR(codeNumber, resultOperand,
																   	new TernaryOperatorICR(new BinaryExpressionICR(resultOperand, lit0, new GeOperatorICR()),
																   		  			   new BinaryExpressionICR(resultOperand, lit1,new AddOperatorICR()),
																   					   new BinaryExpressionICR(resultOperand, lit1,new AddOperatorICR()))
													));
			}
			// Both paths wrap the same list. The command passed through is the one that selected
			// the path and the one toString prints.
			Conv_Fixed2Fixed_ICR icr = new Conv_Fixed2Fixed_ICR(codeNumber,
															    resultOperand,
															    inOperand,
															    conversionCommand,
				resultStatementList);
			return icr;
		}
	}
}

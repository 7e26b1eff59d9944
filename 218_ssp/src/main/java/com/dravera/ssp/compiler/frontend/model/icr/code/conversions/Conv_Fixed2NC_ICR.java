/*
 * Builds the intermediate code that converts a fixed-point value into an integer type, rounding to
 * the nearest integer with ties to even. The fixed-point value has 16 fraction bits when the
 * source type is FIXED and 32 otherwise. The nested Generator.create assembles a StatementListICR
 * that declares the result and then fills a memory barrier. The barrier holds an optional range
 * check that raises a conversion-out-of-range error, the truncated integer part, the fractional
 * remainder, and a three-way if that assigns the truncated value plus one, minus one, or
 * unchanged. The finished list is wrapped in a Conv_Fixed2NC_ICR, which prints it, hands it to
 * walkers and exposes it as contained code.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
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
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * This is a special ICR class including also other ICR expressions/statements
 * like if statements, depending on the conversion type
 * 
 * Fixed to natural
 */
public class Conv_Fixed2NC_ICR extends AICRConversion implements IICRCodeContainer {

	/**
	 * contained code for conversion
	 */
	private final StatementListICR statementList;

	/**
	 * private constructor, instantiation via generator
	 * 
	 * @param inOperand
	 *            the operand to convert
	 * @param resultOperand
	 *            the operand receiving the result
	 * @param conversionCommand
	 *            the conversion command
	 * @param statementList
	 *            the contained code for the conversion
	 */
	private Conv_Fixed2NC_ICR(IICROperand inOperand, IICROperand resultOperand, TypeConvertEnum conversionCommand, StatementListICR statementList) {
		super();
		setInOperand(inOperand);
		setResultOperand(resultOperand);
		setConversionCommand(conversionCommand);
		// The statement list is built completely by Generator.create before construction and is
		// never replaced afterwards; toString and getContainedCode both read this same list.
		this.statementList = statementList;
	}

	@Override
	public String toString(int indent) {
		StringBuilder builder = new StringBuilder();
		// Prints a header naming the conversion, then the contained statements at the same indent,
		// so the generated code appears directly under the header.
		builder.append(IcrUtil.indent(indent)).append("// Fixed R2NC (")
				.append(getConversionCommand().getConversionName()).append(")\n");
		builder.append(statementList.toString(indent));
		return builder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// Double dispatch: the walker receives this node through its Fixed-to-natural hook rather
		// than a generic conversion hook.
		walker.traverseConv_Fixed2NC_ICR(this);
	}

	/**
	 * @return the statementList
	 */
	@Override
	public IICRNode getContainedCode() {
		return statementList;
	}

	public static class Generator {
		/**
		 * create fixed to natural ICR expression
		 */
		public static Conv_Fixed2NC_ICR create(long codeNumber, IICROperand resultOperand, IICROperand inOperand,
				TypeConvertEnum conversionCommand, IcrCodeGenerationBase base) {
			// Range limits are raw fixed-point values compared against the unconverted input; a
			// null limit means that side is not checked at all.
			Long min = null; 
			Long max = null;
			
			StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			DeclareICR declareICR = new DeclareICR(codeNumber, resultOperand);
			
			// The declaration is the first entry of the list, ahead of the memory barrier, which
			// is appended only at the end of create.
			statementList.addStatement(declareICR);
			
			// Every check and rounding statement below goes into this barrier, and the barrier is
			// added to the list only after it is fully populated.
			MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);
			
			ETypes sourceType = inOperand.getType().getTypeQualifier();
			switch (resultOperand.getType().getTypeQualifier()) {
			case USINT:
				min = 0L;
				// Each upper limit is the largest raw input whose rounding stays in range: for
				// FIXED to USINT, 0xFF7FFF shifts to 0xFF (255) with remainder 0x7FFF, below the
				// half-way 0x8000, so it stays 255, while 0xFF8000 would tie on an odd 255 and
				// round up to 256.
				max = sourceType == ETypes.FIXED ? 0xFF7FFFL : 0xFF7FFFFFFFL;
				break;
			case UINT:
				min = 0L;
				// With a FIXED source no upper comparison is generated for UINT; likewise DINT
				// below gets no comparison at all for a FIXED source.
				max = sourceType == ETypes.FIXED ? null : 0xFFFF7FFFFFFFL;
				break;
			// no upper limit check for UDINT, ULINT
			case UDINT:
			case ULINT:
				min = 0L;
				max = null;
				break;
			case SINT:
				// Lower limits sit half a unit below the most negative target value: for SINT from
				// FIXED, -128 scaled by 0x10000 is -0x800000, minus 0x8000 gives -0x808000, and
				// only inputs strictly less than it raise the error.
				min = sourceType == ETypes.FIXED ? -0x808000L : -0x8080000000L;
				max = sourceType == ETypes.FIXED ? 0x7F7FFFL : 0x7F7FFFFFFFL;
				break;
			case INT:
				min = sourceType == ETypes.FIXED ? null : -0x800080000000L;
				max = sourceType == ETypes.FIXED ? 0x7FFF7FFFL : 0x7FFF7FFFFFFFL;
				break;
			// no lower limit check for DINT, no checks at all for LINT
			case DINT:
				min = null;
				max = sourceType == ETypes.FIXED ? null : 0x7FFFFFFF7FFFFFFFL;
				break;
			// LINT leaves both limits null, so no range check statement is generated for it.
			case LINT:			
				break;
			default:
				// Any target qualifier not listed above is rejected with an internal compiler
				// error before any further code is built.
				throw new InternalCompilerException("Unsupported Conversion");
			}
			
			BinaryExpressionICR minCheck = null;
			BinaryExpressionICR maxCheck = null;
			BinaryExpressionICR overallCheck = null;
			
			// The limit literals are typed like the input, so both sides of each comparison are
			// raw fixed-point values.
			if(min!=null) {
				// check for underflow
				minCheck = new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(min)), new LtOperatorICR());
			}
			
			if(max!=null) {
				// check for overflow
				maxCheck = new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(max)), new GtOperatorICR());
			}
			
			// The check statement is built only when at least one limit applies; with both limits
			// the condition is in < min || in > max.
			if(minCheck!=null || maxCheck!=null) {
				// if under / over flow
				IfStatementICR checkStatement = new IfStatementICR(codeNumber);
				IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST,IICRWithStatements.CodeNumbersOption.IGNORE);
				
				if(minCheck==null) {
					overallCheck = maxCheck;
				} else if(maxCheck==null) {
					overallCheck = minCheck;
				} else {
					overallCheck = new BinaryExpressionICR(minCheck, maxCheck, new LogicalOrOperatorICR());
				}
				
				ifBranch.setCondition(overallCheck);
				// The error call is the only statement of this branch; the rounding code that
				// follows in the barrier is not placed in an else.
				ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));
				checkStatement.addBranch(ifBranch);
				memoryBarrier.addStatement(checkStatement);
			}
			
			
			IType targetType = resultOperand.getType();
			IType sourceOperandType = inOperand.getType();
			
			// Shift distances are UDINT literals whatever the source type is.
			IType udintType = InternalTypes.lookupType(ETypes.UDINT.getName());
			
			// The literal one is typed as the source, so the odd test and the plus or minus one
			// below are computed in the source type before the final cast.
			IntegerLiteralICR one = new IntegerLiteralICR(sourceOperandType,  BigInteger.ONE);
			
			IntegerLiteralICR shift;
			IntegerLiteralICR distanceMax;
			IntegerLiteralICR distanceMin;
			
			// FIXED has 16 fraction bits, so half a unit is 0x8000; any other source is treated as
			// having 32 fraction bits, where half a unit is 2147483648.
			if(sourceOperandType.getTypeQualifier() == ETypes.FIXED) {
				shift = new IntegerLiteralICR(udintType, BigInteger.valueOf(16));
				distanceMax = new IntegerLiteralICR(sourceOperandType, BigInteger.valueOf(0x8000));
				distanceMin = new IntegerLiteralICR(sourceOperandType, BigInteger.valueOf(-0x8000));
			} else {
		    	shift = new IntegerLiteralICR(udintType, BigInteger.valueOf(32));
		    	distanceMax = new IntegerLiteralICR(sourceOperandType, new BigInteger("2147483648"));
		    	distanceMin = new IntegerLiteralICR(sourceOperandType, new BigInteger("-2147483648"));
			}
			
	    	// Holds the integer part, which is the input shifted right by the fraction width; the
	    	// temporary is typed as the source, not the target.
	    	InternalVariableICR trunded = base.createTemporaryVariable(sourceOperandType, false, ETemporaryVariablePrefix.TYC);
	    	
	    	// The conversion targets the temporary's type, which is the source type, so no
	    	// narrowing to the target happens here.
	    	ConversionExpressionICR innerConversionToTargetType = new ConversionExpressionICR(trunded.getType(), new BinaryExpressionICR(inOperand, shift, new ShiftRightOperatorICR()));
			
	    	DeclareAndAssignICR trundedDeclAndAss = new DeclareAndAssignICR(codeNumber, trunded, innerConversionToTargetType);
	    	memoryBarrier.addStatement(trundedDeclAndAss);

	    	
	    	// The distance is the fractional remainder, the input minus the integer part shifted
	    	// back left; for FIXED 0x38000 the truncated value is 3, shifted back it is 0x30000,
	    	// and the distance is 0x8000.
	    	InternalVariableICR distance = base.createTemporaryVariable(sourceOperandType, false, ETemporaryVariablePrefix.DISTANCE);
	    	ConversionExpressionICR castedTruded = new ConversionExpressionICR(sourceOperandType, trunded);
			BinaryExpressionICR leftShifted = new BinaryExpressionICR(castedTruded, shift, new ShiftLeftOperatorICR());
			BinaryExpressionICR distanceSubtraction = new BinaryExpressionICR(inOperand, leftShifted, new SubOperatorICR());
	    	DeclareAndAssignICR distanceDeclAndAss = new DeclareAndAssignICR(codeNumber, distance, distanceSubtraction);
	    	memoryBarrier.addStatement(distanceDeclAndAss);
			
			// round to nearest, ties to even, based on the fractional distance
			IfStatementICR ifStatement = new IfStatementICR(codeNumber);
	    	// The if statement is appended to the barrier now and its branches are added
	    	// afterwards; their order decides which assignment runs.
	    	memoryBarrier.addStatement(ifStatement);
	    	
	    	BinaryExpressionICR truncedAndOneExpression = new BinaryExpressionICR(one, trunded, new BinaryAndOperatorICR());
	    	// Tests whether the truncated integer is odd; the test only matters for exact half-way
	    	// ties.
	    	BinaryExpressionICR truncedAndOneExpressionEQOne = new BinaryExpressionICR(truncedAndOneExpression, one, new EqOperatorICR());
	    	
			
	    	// First branch rounds up when the remainder exceeds half, or equals half with an odd
	    	// truncated value: 0x38000 gives 3 (odd) and becomes 4, while 0x28000 gives 2 (even)
	    	// and falls through to the else branch as 2.
	    	IfBranchICR ifBranchGTEQMax = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
	    	BinaryExpressionICR distEQMax = new BinaryExpressionICR(distance, distanceMax, new EqOperatorICR());
			BinaryExpressionICR truncedAndOneExpressionEQOneAND = new BinaryExpressionICR(distEQMax, truncedAndOneExpressionEQOne, new LogicalAndOperatorICR());
			BinaryExpressionICR distGTMax = new BinaryExpressionICR(distance, distanceMax, new GtOperatorICR());
			BinaryExpressionICR truncedAndOneExpressionEQOneANDOR = new BinaryExpressionICR(truncedAndOneExpressionEQOneAND, distGTMax, new LogicalOrOperatorICR());
			
	    	
			ifBranchGTEQMax.setCondition(truncedAndOneExpressionEQOneANDOR);
			ifStatement.addBranch(ifBranchGTEQMax);
			
			BinaryExpressionICR truncedAdd1 = new BinaryExpressionICR(trunded, one, new AddOperatorICR());
			// The value is cast to the target type only here, after one has been added.
			AssignStatementICR assignTruncedAdd1ToResult = new AssignStatementICR(codeNumber, resultOperand, new ConversionExpressionICR(targetType, truncedAdd1));
			ifBranchGTEQMax.addStatement(assignTruncedAdd1ToResult);		
			
			
			// A separate odd-test expression is built for this branch instead of reusing the nodes
			// of the first condition.
			BinaryExpressionICR truncedAndOneExpressionNumberOdd = new BinaryExpressionICR(one, trunded, new BinaryAndOperatorICR());
			BinaryExpressionICR truncedAndOneExpressionEQOneNegative = new BinaryExpressionICR(truncedAndOneExpressionNumberOdd, one, new EqOperatorICR());
			
			// Second branch rounds down when the remainder is below minus half, or exactly minus
			// half with an odd truncated value.
			IfBranchICR ifBranchLTEQMin = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			BinaryExpressionICR distEQMin = new BinaryExpressionICR(distance, distanceMin, new EqOperatorICR());
			BinaryExpressionICR truncedAndOneExpressionEQOneANDNegative = new BinaryExpressionICR(distEQMin, truncedAndOneExpressionEQOneNegative, new LogicalAndOperatorICR());
			BinaryExpressionICR distLTMin =  new BinaryExpressionICR(distance, distanceMin, new LtOperatorICR());
			BinaryExpressionICR truncedAndOneExpressionEQOneANDORNegative = new BinaryExpressionICR(truncedAndOneExpressionEQOneANDNegative,distLTMin, new LogicalOrOperatorICR());
			
			ifBranchLTEQMin.setCondition(truncedAndOneExpressionEQOneANDORNegative);
			ifStatement.addBranch(ifBranchLTEQMin);
				
			BinaryExpressionICR truncedSub1ToResult = new BinaryExpressionICR(trunded, one, new SubOperatorICR());
			AssignStatementICR assignTruncedSub1ToResult = new AssignStatementICR(codeNumber, resultOperand, new ConversionExpressionICR(targetType, truncedSub1ToResult));
			ifBranchLTEQMin.addStatement(assignTruncedSub1ToResult);
			
			// The else branch has no condition: it assigns the truncated integer unchanged,
			// covering remainders within half a unit and ties on an even value.
			IfBranchICR elseBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			ifStatement.addBranch(elseBranch);
			
			AssignStatementICR assintTruncedToResult = new AssignStatementICR(codeNumber, resultOperand, new ConversionExpressionICR(targetType, trunded));
			elseBranch.addStatement(assintTruncedToResult);
			statementList.addStatement(memoryBarrier);
		
			
			// The constructor takes the input before the result, the reverse of the parameter
			// order of create.
			return new Conv_Fixed2NC_ICR(inOperand, resultOperand, conversionCommand, statementList);
		}
		
	}

	
	
	
	
}

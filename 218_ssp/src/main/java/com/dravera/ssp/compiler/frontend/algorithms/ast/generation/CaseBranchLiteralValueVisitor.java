/*
 * Types and validates the integer labels of one CASE branch and rejects any label that is not a
 * plain constant. traverseCaseBranch walks the branch's expressions and then its ranges.
 * actOnIntegerLiteralBegin parses each literal, checks it against its prefix type (DINT when
 * unprefixed), and gives it the case type, or an UNDEFINED type when the value lies outside the
 * case type's bounds. Calls, unary, binary and conversion expressions, and non-constant operands
 * are reported and set NO_TRAVERSAL. Only a walk that ends in WORKING reaches actOnCaseBranchEnd,
 * which drops out-of-range labels and clamps or drops ranges, so literals must be typed first.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

public class CaseBranchLiteralValueVisitor extends StateControlledVisitor {

	/**
	 * Type qualifier of the CASE selector; every label value is checked against its bounds, and
	 * accepted labels take its type name.
	 */
	private final ETypes caseType;
	
	public CaseBranchLiteralValueVisitor(ETypes caseType) {
		this.caseType = caseType;
	}
	
	/**
	 * Special visit function for ALiterals which get the correct type assigned and a value set to the token.
	 */
	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral literal){
		int base = 10;
		// The raw token text, e.g. "DINT#1_000", which becomes "DINT#1000" once underscores are
		// removed below.
		String originalToken = literal.getStringFromToken();
		
		//	remove all underscores
		originalToken = originalToken.replace("_", "");
		
		// Splits an optional type prefix from the digits: "DINT#42" gives two parts and "42" gives
		// one; the value is always taken from the last part.
		String [] tokenParts = originalToken.split("#", 0);  
		int size = tokenParts.length;
		try {
			
			//	initialize BigInteger
			tokenParts[size-1] = tokenParts[size-1].replace("+", "");
			// The '+' sign was stripped just above, so "+5" parses as 5. Parsing is base 10 only,
			// so non-decimal digits throw NumberFormatException, which the catch below reports as
			// INVALID_RANGE.
			BigInteger value = new BigInteger(tokenParts[size-1], base);
			
			// The value is stored before any type check, so a literal that later fails a check
			// still carries its parsed number.
			literal.setValue(value);
			
			/*
			 * Check if type prefix was given.
			 * Set default type given by visitor state otherwise.
			 */
			if(size == 2){
				String matchableType = "[0-9]+";
				// A purely numeric prefix such as in "2#101" is a base prefix, which is not
				// accepted in a CASE list and is reported as an invalid element.
				if(tokenParts[0].matches(matchableType)){
					throw new NumberFormatException(String.format("String %s is an invalid CASE list element", originalToken));
				}else{
					IType labelType = null;
					// The prefix must name a known type; an unknown name raises
					// InternalCompilerException, which the NumberFormatException catch does not
					// intercept.
					labelType = InternalTypes.lookupType(tokenParts[0]);
					if(labelType == null)
						throw new InternalCompilerException("Could not find declared type.");
						
					ETypes labelETypes = labelType.getTypeQualifier();
					// The label type must share a common type with the case type; UNDEFINED means
					// no implicit conversion exists, and it is reported through the same catch.
					ETypes conversionType = TypeConversion.getCommonType(caseType, labelETypes);
					//	literal type is incompatible with the state type
					if(conversionType == ETypes.UNDEFINED){
						
						throw new NumberFormatException(String.format("Literal of type %s is not compatible with a case expressions with result type %s.",
								labelETypes.getTypeName(), caseType.getTypeName()));
						
					}
					//	check for overflow of labelType
					if(labelType.getTypeQualifier().getLowerBoundLong() > value.longValue() ||
							labelType.getTypeQualifier().getUpperBoundBigInt().compareTo(value) < 0 ){
						// The value must first fit the label's own type; only then is it compared
						// with the case type's bounds.
						throw new NumberFormatException("Value exceeds valid range");
					}
					
					//	everything ok - now check if the value falls within the expected type
					if(caseType.getLowerBoundLong() > value.longValue() || caseType.getUpperBoundBigInt().compareTo(value) < 0 ){
						// A value that is valid for its label type but outside the case type is
						// not an error here. It gets an UNDEFINED type so that actOnCaseBranchEnd
						// can drop it as a single label or clamp it as a range end.
						TypeReference undefinedTypeRef = new TypeReference(ETypes.UNDEFINED.getTypeName());
						UndefinedType undefinedType = new UndefinedType(ETypes.UNDEFINED);
						undefinedTypeRef.setReferencedType(undefinedType);
						literal.setDefinedType(undefinedTypeRef);  
					}else{
						// Accepted labels take the case type, not their prefix type, so later
						// checks see one type across the branch.
						applyLiteralType(caseType.getTypeName(), literal);
					}
					
					
					
				}
			}else{
				//	label was untyped
				ETypes labelETypes = ETypes.DINT;
				// Unprefixed labels are checked as if they were DINT, both for compatibility with
				// the case type and for the allowed value range.
				ETypes conversionType = TypeConversion.getCommonType(caseType, labelETypes);
				//	literal type is incompatible with the state type
				if(conversionType == ETypes.UNDEFINED){
					throw new NumberFormatException(String.format("Untyped literal is not compatible with a case expressions with result type %s.",
							caseType.getTypeName()));
				
				}
				//	check for overflow of labelType
				if(labelETypes.getLowerBoundLong() > value.longValue() ||
						labelETypes.getUpperBoundBigInt().compareTo(value) < 0 ){
					throw new NumberFormatException("Value exceeds valid range");
				}
			
				
				//	everything ok - now check if the value falls within the expected type
				if(caseType.getLowerBoundLong() > value.longValue() || caseType.getUpperBoundBigInt().compareTo(value) < 0 ){
					// Same rule as for prefixed labels: a value outside the case type's range gets
					// an UNDEFINED type, not a reported problem.
					TypeReference undefinedTypeRef = new TypeReference(ETypes.UNDEFINED.getTypeName());
					UndefinedType undefinedType = new UndefinedType(ETypes.UNDEFINED);
					undefinedTypeRef.setReferencedType(undefinedType);
					literal.setDefinedType(undefinedTypeRef);  
				}else{
					applyLiteralType(caseType.getTypeName(), literal);
				}
					
			}
			
		} catch (NumberFormatException e) {
			
			//	Report invalid range
			this.reportNodeProblem(literal, EProblemType.INVALID_RANGE, e.getMessage());
			
		}
	}
	
	
	/**
	 * Checks the actual CaseBranch for Type conformity with the CASE Expression in exit.
	 */
	@Override
	public void actOnCaseBranchEnd(CaseBranch caseBranch){
		//	check the expression list
		ArrayList<Expression> checkedExpressionList = new ArrayList<Expression>(); 
		// Rebuilds the label list, keeping only integer-literal operands whose type is not
		// UNDEFINED; any other expression is dropped from the branch.
		for(Iterator<Expression> iter = caseBranch.getContainedExpressions().iterator();iter.hasNext();){
			Expression expr = iter.next();
			if(expr instanceof OperandExpression){
				OperandExpression operandExpr = (OperandExpression) expr;
				if(operandExpr.getOperand() instanceof IntegerLiteral){
					IntegerLiteral literal = (IntegerLiteral) operandExpr.getOperand();
					/*	literals of type UNDEFINED are dropped */
					if(literal.getType().getTypeQualifier() != ETypes.UNDEFINED){
						checkedExpressionList.add(expr);
					}
				}
			}
 		}
		// Replaces the branch's list, so out-of-range labels disappear from later phases without
		// any problem report.
		caseBranch.setContainedExpressions(checkedExpressionList);
		
		//	check the ranges
			//	create the check list
			ArrayList <RangeExpression> checkedRangeList = new ArrayList<RangeExpression>();
			// Each range is either dropped, kept unchanged, or kept with its out-of-range ends
			// clamped to the case type's bounds.
			for(Iterator<RangeExpression> iter = caseBranch.getContainedRanges().iterator();iter.hasNext();){
				
				RangeExpression expr = iter.next();
				Expression expr1 = expr.getRangeBegin();
				Expression expr2 = expr.getRangeEnd();
				
				// A range whose ends are not both operand expressions is left out of the checked
				// list, so it is dropped.
				if (!(expr1 instanceof OperandExpression)) {
					continue;
				}
				if (!(expr2 instanceof OperandExpression)) {
					continue;
				}				

				IntegerLiteral rangeBegin = null;
				IntegerLiteral rangeEnd = null;
				
				boolean rangeBeginIsUntyped = false; 
				boolean rangeEndIsUntyped = false;
				
				boolean correctRange = false;
				
				// Bounds are read as long; clamped ends receive exactly these values.
				long caseTypeLowerBoundLong = caseType.getLowerBoundLong();
				long caseTypeUpperBoundLong = caseType.getUpperBoundLong();
				
				if(((OperandExpression)expr1).getOperand() instanceof IntegerLiteral){
					rangeBegin = (IntegerLiteral)(((OperandExpression)expr1).getOperand());
				}
				if(((OperandExpression)expr2).getOperand() instanceof IntegerLiteral){
					rangeEnd = (IntegerLiteral)(((OperandExpression)expr2).getOperand());
				}
				
				// check which literals have the type UNDEFINED
				if(rangeBegin != null && rangeBegin.getDefinedType().getReferencedType().getTypeQualifier() == ETypes.UNDEFINED){
					// Here "untyped" means that actOnIntegerLiteralBegin gave the literal the
					// UNDEFINED type because it lies outside the case type.
					rangeBeginIsUntyped = true;
				}
				if(rangeEnd != null && rangeEnd.getDefinedType().getReferencedType().getTypeQualifier() == ETypes.UNDEFINED){
					rangeEndIsUntyped = true;
				}
				
				
				
				// If both ends lie outside, the range is kept only when it encloses the whole case
				// type. For example, with case bounds 0..255 the range -10..300 becomes 0..255,
				// while 300..400 is dropped.
				if(rangeBeginIsUntyped && rangeEndIsUntyped){
					//	only a range enclosing the whole case type is kept
					if(rangeBegin.getValue().longValue() < caseTypeLowerBoundLong && rangeEnd.getValue().longValue() > caseTypeUpperBoundLong){
						correctRange = true;
					}
				}
				else if(!rangeBeginIsUntyped && rangeEndIsUntyped){
					// Only the end lies outside, so it is clamped to the upper bound below.
					correctRange = true;
				}
				else if(rangeBeginIsUntyped && !rangeEndIsUntyped){
					// Only the begin lies outside, so it is clamped to the lower bound below.
					correctRange = true;
				}
				else{
					//both literals are typed
					correctRange = true;
				}
				
				// Reached for every range except a fully out-of-range one that does not enclose
				// the case type.
				if(correctRange){
					if(rangeBeginIsUntyped && rangeEndIsUntyped){
						applyLiteralType(caseType.getTypeName(), rangeBegin);
						// Each out-of-range literal takes the case type and the matching bound as
						// its new value, so the range covers only values the selector can hold.
						rangeBegin.setValue(BigInteger.valueOf(caseTypeLowerBoundLong));
						
						
						applyLiteralType(caseType.getTypeName(), rangeEnd);
						rangeEnd.setValue(BigInteger.valueOf(caseTypeUpperBoundLong));
					}
					else if(!rangeBeginIsUntyped && rangeEndIsUntyped){
						applyLiteralType(caseType.getTypeName(), rangeEnd);
						rangeEnd.setValue(BigInteger.valueOf(caseTypeUpperBoundLong));
					}
					else if(rangeBeginIsUntyped && !rangeEndIsUntyped){
						applyLiteralType(caseType.getTypeName(), rangeBegin);
						rangeBegin.setValue(BigInteger.valueOf(caseTypeLowerBoundLong));
					}
					// Kept ranges are the same RangeExpression objects, with their literals
					// updated in place.
					checkedRangeList.add(expr);
				}
			}
			caseBranch.setContainedRanges(checkedRangeList);
	}
	

	
	
	/**
	 * Catches CASE branch expressions which aren't constant, because only constant are allowed.
	 */
	@Override
	public void actOnOperandExpressionEnd(OperandExpression operandExpression) {

		// A null operand means the node is malformed and is reported as an internal error.
		if (operandExpression.getOperand() != null) {

			boolean isConst = operandExpression.getOperand().isConstant();
			// A non-constant operand cannot be a CASE label. NO_TRAVERSAL makes traverseCaseBranch
			// skip the ranges and actOnCaseBranchEnd for this branch.
			if (!isConst) {
				reportNodeProblem(operandExpression, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						"Case selector not a constant");
				setState(VisitorStateEnum.NO_TRAVERSAL);
			}

			// The flag is recorded even for a non-constant operand, after the problem has been
			// reported.
			operandExpression.setExpressionConstant(isConst);
		} else {
			String message = String.format("Node corrupt: " + operandExpression.getLocation().toString());
			reportNodeProblem(operandExpression, EProblemType.INTERNAL_ERROR, message);
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}
	
	
	/**
	 * Catches all function calls, because only constant are allowed.
	 */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression){
		
		// Any function call in a label is rejected; NO_TRAVERSAL leaves this branch's lists
		// unfiltered.
		String message = String.format("Function Call Expression found in CASE BRANCH: " + functionCallExpression.getLocation().toString());
		reportNodeProblem(functionCallExpression, EProblemType.SYNTAX_ERROR, message);
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	
	/**
	 * Catches all unary expession, because only constant values are allowed. 
	 */
	@Override
	public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression){
		// Unary, binary and conversion expressions get the same handling as function calls.
		String message = String.format("Unary Expression found in CASE BRANCH: " + unaryExpression.getLocation().toString());
		reportNodeProblem(unaryExpression, EProblemType.SYNTAX_ERROR, message);
		setState(VisitorStateEnum.NO_TRAVERSAL);		
	}
	
	
	/**
	 * Catches all binary expession, because only constant values are allowed. 
	 */
	@Override
	public void actOnBinaryExpressionBegin(BinaryExpression binaryExpression){
		String message = String.format("Binary Expression found in CASE BRANCH: " + binaryExpression.getLocation().toString());
		reportNodeProblem(binaryExpression, EProblemType.SYNTAX_ERROR, message);
		setState(VisitorStateEnum.NO_TRAVERSAL);			
	}
	
	
	/**
	 * Catches all conversion expession, because only constant values are allowed. 
	 */
	@Override
	public void actOnConversionExpressionBegin(ConversionExpression conversionExpression){
		String message = String.format("Conversion Expression found in CASE BRANCH: " + conversionExpression.getLocation().toString());
		reportNodeProblem(conversionExpression, EProblemType.SYNTAX_ERROR, message);
		setState(VisitorStateEnum.NO_TRAVERSAL);		
	}
	
	
	
	/**
	 * Gives a literal the type named by caseExpressionType. REAL, LREAL, STRING and WSTRING are
	 * reported as not supported, but the type is still assigned. For an unknown name, only a
	 * problem is reported and the literal keeps its previous type.
	 */
	private void applyLiteralType(String caseExpressionType, ALiteral literal){
		IType type = InternalTypes.lookupType(caseExpressionType);
		
		if(type != null){
			
			if(
				type.getTypeQualifier().getTypeData() == ETypeData.REAL  ||
				type.getTypeQualifier().getTypeData() == ETypeData.LREAL ||
				type.getTypeQualifier().getTypeData() == ETypeData.STRING ||
				type.getTypeQualifier().getTypeData() == ETypeData.WSTRING ){
				
					this.reportNodeProblem(literal, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, 
							String.format("%s is a currently not supported type", caseExpressionType));
				
			}
			
			TypeReference explicitTypeDefinition = new TypeReference(caseExpressionType);
			explicitTypeDefinition.setReferencedType(type);
			literal.setDefinedType(explicitTypeDefinition);
		}else{
			this.reportNodeProblem(literal, EProblemType.UNDECLARD_TYPE, "Predefined type not found");
		}
	}

	
	@Override
	public void traverseCaseBranch(CaseBranch caseBranch){
		// Overrides the default walk so that actOnCaseBranchEnd runs only after every label and
		// range literal has been typed, and only if no label was rejected.
		actOnCaseBranchBegin(caseBranch);
		ArrayList<Expression> caseBranchExpressions = caseBranch.getContainedExpressions();
		ArrayList<RangeExpression> caseBranchRanges = caseBranch.getContainedRanges();
		
		// The state is checked before each loop, so a rejection among the expressions stops the
		// ranges from being walked.
		if (getState() == VisitorStateEnum.WORKING && caseBranchExpressions != null) {
			for (Expression inputExpr : caseBranchExpressions) {
					inputExpr.acceptWalker(this);
			}
		}
		
		if (getState() == VisitorStateEnum.WORKING && caseBranchRanges != null) {
			for (RangeExpression inputExpr : caseBranchRanges) {
					inputExpr.acceptWalker(this);
			}
		}
		
		// The state is reset to WORKING before returning, so the next branch is checked afresh
		// while this branch keeps its lists unfiltered.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
			return;
		}
		
		if (getState() == VisitorStateEnum.WORKING ){
			actOnCaseBranchEnd(caseBranch);
		}
	}
}

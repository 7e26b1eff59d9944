/*
 * Builds the default initializer for a type by walking it. The begin handler for the kind of type
 * met stores an InitializerValue holding that type's default, and getInitializerStructure returns
 * it afterwards. Scalar handlers store a value and set NO_TRAVERSAL. A subrange takes its lower
 * bound when that bound is an integer literal; strings and other subranges only report an advisory
 * problem. This class only ever overwrites the field, so a walk that reaches no storing handler
 * leaves the earlier value in place, which is null on a new instance.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.FixedPointType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;

public class BuildDefaultInitializer extends StateControlledVisitor {
	
	/**
	 * Result of the last storing handler; this class does not clear it between walks.
	 */
	private ABaseInitializer initializer;
	
	/**
	 * Call after the type has accepted this visitor; the result is null if no handler stored a
	 * value on a fresh instance.
	 */
	public ABaseInitializer getInitializerStructure() {
		return initializer;
	}
	
	@Override
	public void actOnPouTypeBegin(PouType pouType) {
		// can not initialize pou instances, abandon operation here.
		//
		initializer = new InitializerValue(0L);
		
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

    @Override
    public void actOnEnumerationTypeBegin(EnumerationType enumType) {
        // The enumeration default is widened to long; unlike the scalar handlers, this one leaves
        // the state unchanged.
        initializer = new InitializerValue((long) enumType.getDefaultValue());
    }
    
    @Override
    public void actOnBitTypeBegin(BitType bitType) {
        initializer = new InitializerValue(bitType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
	
	@Override
	public void actOnIntegralTypeBegin(IntegralType intType) {
        initializer = new InitializerValue(intType.getDefaultValueAsLong());
		
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
    
    @Override
    public void actOnFixedPointTypeBegin(FixedPointType realType) {
        // Fixed-point defaults are stored as a long, like integral ones, not as a double.
        initializer = new InitializerValue(realType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnRealTypeBegin(RealType realType) {
        // The real type is the only handler here that stores its default as a double.
        initializer = new InitializerValue(realType.getDefaultValueAsDouble());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnTimeTypeBegin(TimeType timeType) {
        initializer = new InitializerValue(timeType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnDateTypeBegin(DateType dateType) {
        initializer = new InitializerValue(dateType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnTimeOfDayTypeBegin(TimeOfDayType todType) {
        initializer = new InitializerValue(todType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnDateAndTimeTypeBegin(DateAndTimeType dandtType) {
        initializer = new InitializerValue(dandtType.getDefaultValueAsLong());
        
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
	@Override
    public void actOnSubrangeTypeBegin(SubrangeType subrangeType) {
		// The default of a subrange is its lower bound: for a range 5..10 the begin expression is
		// the literal 5, which gives an initializer of 5.
		Expression exp = subrangeType.getTypeSubrange().getRangeBegin();

		// Only a bare integer literal is handled. A computed bound such as 2+3 falls to the
		// advisory report below and leaves the initializer as it was.
		if (exp instanceof OperandExpression) {
			IOperand op = ((OperandExpression)exp).getOperand();
			
			if (op instanceof IntegerLiteral) {
				IntegerLiteral lit = (IntegerLiteral)op;
				
				// Create a type reference to this type and clone the literal
				//
                TypeReference ref = new TypeReference(subrangeType.getTypeName());
                ref.setReferencedType(lit.getType());
				
				IntegerLiteral l = new IntegerLiteral();
				l.setBase(lit.getBase());
				l.setDefinedType(ref);
				l.setStringFromToken(lit.getValue().toString());
				l.setValue(lit.getValue());
				
				// Set as initializer
				//
				initializer = new InitializerValue(lit.getValue());
			} else {
	            // If we have an enumeration subrange, we need to fetch the enumeration and generate a new enumeration with all the 
	            // missing literals added.
	            //
	            reportTypeProblem(subrangeType, EProblemType.INTERNAL_ERROR, "actOnSubrangeTypeBegin(SubrangeType) - [Advisory]: Initializer for subrange types not supported");
			}
		} else {
			// If we have an enumeration subrange, we need to fetch the enumeration and generate a new enumeration with all the 
			// missing literals added.
			//
			reportTypeProblem(subrangeType, EProblemType.INTERNAL_ERROR, "actOnSubrangeTypeBegin(SubrangeType) - [Advisory]: Initializer for subrange types not supported");
		}
	}
	
	@Override
	public void actOnStringTypeBegin(StringType strType) {
		// Only reports the problem; no initializer is stored and the state is not changed.
		reportTypeProblem(strType, EProblemType.INTERNAL_ERROR, "actOnStringTypeBegin(StringType) - [Advisory]: Initializer for string types not supported");
	}	
}

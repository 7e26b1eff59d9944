/*
 * Walks parsed declarations depth-first and records each literal initial value under the path of
 * names and array indices that leads to it. Declaration and element-init handlers push names onto
 * a shared InstancePath on entry and pop them on exit. Array specifications are pushed onto
 * arraySpecStack so caseAArrayInitElem and advanceIndex can generate index digits and wrap them at
 * subrange upper bounds. Each literal case calls recordValue, which maps a copy of the current
 * path to the literal node in initialValuesMap; getInitialValues returns that map after the walk.
 * Entries and exits must stay paired, because the path and the stack are shared across the whole
 * traversal.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;

public class InitialValuesRecogniser extends DepthFirstAdapter{

	/**
	 * Current path from the root to the node being visited; a trailing run of digit-led elements
	 * holds the array indices, one per dimension entered so far.
	 */
	private final InstancePath instancePath = new InstancePath();
	/**
	 * Path copy mapped to its literal node; recording again at the same path replaces the earlier
	 * value.
	 */
	private final HashMap<List<String>,Node> initialValuesMap = new HashMap<List<String>,Node>();
	/**
	 * Array specs in nesting order; the top is the innermost array whose indices are being
	 * generated, and every bound and dimension query reads it.
	 */
	private final Stack<PArraySpecInit> arraySpecStack = new Stack<PArraySpecInit>();
	/**
	 * Set by padDimensions and not cleared anywhere in this class, so zero padding for
	 * multi-dimensional arrays runs at most once per visitor instance.
	 */
	private boolean padPending;
	private static final Logger logger = Logger.getLogger(InitialValuesRecogniser.class);	
	/**
	 * Key used when a literal is recorded while the path is empty; the same list instance is
	 * shared by every recogniser.
	 */
	public static final List<String> rootPath = new ArrayList<String>();
	/**
	 * Reused for every type lookup, so each recogniseType call is preceded by resetValues.
	 */
	UserDefinedResolver typeResolver = null;

	/**
	 * Used by countSubranges, which reads its subrange list after applying it to a type node.
	 */
	private ArraySpecInitVisitor arraySpecVisitor;
	private boolean dumpEnabled = false;
	/**
	 * getRepeatCount replaces every digitSeparator with this before parsing, so a repeat token
	 * "1_000" parses as 1000.
	 */
	private String replacement ="";
	private String digitSeparator ="_";
	
	public InitialValuesRecogniser(final AstController astController) {
	 typeResolver = new UserDefinedResolver(astController);
	 arraySpecVisitor = new ArraySpecInitVisitor(astController);
	}
	
	/**
	 * Evaluates the upper bound of subrange `index` of the top spec with a LiteralValueGetter.
	 * Returns -1 when any part of the chain is null, the index is past the end, or the bound is
	 * not a numeric literal; advanceIndex treats -1 as no bound and never wraps.
	 */
	private int getSubrangeUpperBound(final int index) {	
		if( (arraySpecStack.lastElement() != null)
				&& arraySpecStack.lastElement().getSpecification() != null
				&& arraySpecStack.lastElement().getSpecification().getSubranges() != null
				&& index < arraySpecStack.lastElement().getSpecification().getSubranges().size()
				&& arraySpecStack.lastElement().getSpecification().getSubranges().get(index) != null
				&& arraySpecStack.lastElement().getSpecification().getSubranges().get(index).getUpperBound() != null
		){	
			LiteralValueGetter valueGetter = new LiteralValueGetter();
			arraySpecStack.lastElement().getSpecification().getSubranges().get(index).getUpperBound().apply(valueGetter);
			if(valueGetter.getLiteralNumericValue() != null){
				return valueGetter.getLiteralNumericValue().intValue();
			}
		}
		return -1;		
	}	

	/**
	 * True only when a spec is stacked and its top has at least two subranges.
	 */
	private boolean isMultiDimensional() {
		if(!arraySpecStack.isEmpty()){
			if(arraySpecStack.lastElement().getSpecification().getSubranges().size()> 1){
			return true;
			}
		}
		return false;
	}

	/**
	 * The stack must be non-empty here, because lastElement is read without a check.
	 */
	private int getDimensionCount() {
		return arraySpecStack.lastElement().getSpecification().getSubranges().size();
	}

	private void pushArraySpec(final PArraySpecInit arraySpecInit) {
		
		//Create an AArraySpecInit for the User-type
		//If we have a user-defined type in a VAR statement, the AArrayType has no SubRanges (we only have an AUserType)
		//So we must traverse until we find the AArrayType
		//But this AArrayType does not have the size correct (does not count the first subrange sizes)
		//Therefore, we get the size from the AUserType, and copy them to the new AAarraySpec we create here
		//This will also contain the sizes from the previous AArraySpec, since it must be added from the AArrayType
		
		if(	arraySpecInit.getSpecification() instanceof AUsertypeArraySpecification){
				// Rebuilds each bound as a fresh numeric constant from its evaluated literal; a
				// bound that is not a numeric literal is left unset on the new subrange.
				AArraySpecInit newArraySpec= new AArraySpecInit();
				AUsertypeArraySpecification usertype= new AUsertypeArraySpecification();
				LinkedList<PSubrange> subranges= new LinkedList<PSubrange>();
				
				for(PSubrange subrange:arraySpecInit.getSpecification().getSubranges()){
					ASubrange subrange2= new ASubrange();	
					
					//Initiate the valueGetter to get the values from the SubRange
					LiteralValueGetter valueGetter = new LiteralValueGetter();
					subrange.getLowerBound().apply(valueGetter);
					
					//set the LowerBound for the subrange subrange2
					if(valueGetter.getLiteralNumericValue() != null){
						// The integer token carries only the magnitude, so a negative bound such
						// as -3 becomes a minus token plus the text "3".
						if(valueGetter.getLiteralNumericValue().signum()==-1){
							subrange2.setLowerBound(new ANumericConstant(new ASignedNumericLiteral(null,new TTkMinus("-"),null,new TTkInteger(valueGetter.getLiteralNumericValue().abs().toString()))));
						}else{
							subrange2.setLowerBound(new ANumericConstant(new ASignedNumericLiteral(null,null,null,new TTkInteger(valueGetter.getLiteralNumericValue().abs().toString()))));
						}
					}
					
					//reset the valueGetter and set the UpperBound for SubRange subrange2
					valueGetter.reset();
					subrange.getUpperBound().apply(valueGetter);			
					if(valueGetter.getLiteralNumericValue() != null){
						if(valueGetter.getLiteralNumericValue().signum()==-1){
							subrange2.setUpperBound(new ANumericConstant(new ASignedNumericLiteral(null,new TTkMinus("-"),null,new TTkInteger(valueGetter.getLiteralNumericValue().abs().toString()))));
						}else{
							subrange2.setUpperBound(new ANumericConstant(new ASignedNumericLiteral(null,null,null,new TTkInteger(valueGetter.getLiteralNumericValue().abs().toString()))));
						}
					}
					
					//add the new SubRange to the SubRange-List
					subranges.add(subrange2);
				}
				
				usertype.setSubranges(subranges);
				newArraySpec.setSpecification(usertype);
				
				//Making the set of subranges and appending all the earlier subranges come from variable-array
				collectSubranges(newArraySpec, ((PArrayType)arraySpecInit.parent()).getType());
			
				//finally add the Array-Spec to the ArraySpec-Stack
				arraySpecStack.add(newArraySpec);
				
		}else{
			// Any other specification is stacked as the node itself, not as a copy.
			arraySpecStack.add(arraySpecInit);	
		}	
		}
	
	/**
	 * Appends the subranges of `node` to `top` when it is an array type, recursing while that
	 * array's spec is again a user-type spec. `top` therefore ends with its own subranges followed
	 * by those of each referenced array in chain order; a non-array node adds nothing.
	 */
	private void collectSubranges(AArraySpecInit top,IType node){
		if(node instanceof AArrayType){
			
			//Append the subranges from the new ArraySpec-Init
			LinkedList<PSubrange>  subranges=((AArrayType)node).getArraySpecInit().getSpecification().getSubranges();
			top.getSpecification().getSubranges().addAll(subranges);
 
				//if for the ArraySpec-Init Created from User-type ist another UserType,
				//get the arraySpec-init for the latter from the user-type-Array-declaration
				if(((AArrayType)node).getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification){
					collectSubranges(top, ((AArrayType)node).getType());		
				}
		}
		
	}
	
	/**
	 * Returns the live stack, so callers see later pushes and pops.
	 */
	public Stack<PArraySpecInit> getArraySpecsSize(){
		return arraySpecStack;
	}
	
	/**
	 * Each in-handler pushes the declared element's name and its matching out-handler pops it, so
	 * the path mirrors the struct nesting.
	 */
	public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node){
		instancePath.addElement(node.getUserType().getName().getText());
	}
	
	public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node){
		 instancePath.removeLastElement();
	}
	
	public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node){
		 instancePath.addElement(node.getArrayType().getName().getText());
	}
	
	public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node){
		 instancePath.addElement(node.getSubrangeType().getName().getText());
	}
	
	/**
	 * Pops the name, then one extra element when the array has an initial value, which is the
	 * trailing index left by its initializer. It then pops the spec that caseAArraySpecInit pushed
	 * for this array.
	 */
	public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node){
		instancePath.removeLastElement();
		if(node.getArrayType().getArraySpecInit().getInitialValue()!=null)
			instancePath.removeLastElement();
		arraySpecStack.pop();
		}
	
	public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node){
		instancePath.removeLastElement();		
		}
	
	public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node){
		instancePath.addElement(node.getSimpleType().getName().getText());
	}
	
	public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node){
	    instancePath.removeLastElement();
	}
	
	public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node){
		// Children of this declaration are visited only when an enumerated type is present, and
		// its name is pushed only in that case.
		_stopVisiting = true;
	    if(node.getEnumeratedType() != null){
	    	instancePath.addElement(node.getEnumeratedType().getName().getText());
	    	_stopVisiting = false;
	    }
	}
	
	public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node){		
	    instancePath.removeLastElement();
	}
	
	public void inAStringStructElementDeclaration(AStringStructElementDeclaration node){
		instancePath.addElement(node.getStringType().getName().getText());
	}
	
	public void outAStringStructElementDeclaration(AStringStructElementDeclaration node){
	    instancePath.removeLastElement();
	}
	
	@Override
	public void caseAArraySpecInit(final AArraySpecInit initSpec){
		// Pushed before the children are visited, so the initial values below see this spec on top
		// of the stack.
		pushArraySpec(initSpec);
		super.caseAArraySpecInit(initSpec);
	}
	
	@Override 
	public void inAArrayStructElemInit(AArrayStructElemInit node){
	    	
		_stopVisiting = true;	//Always stop by default, if code found, reset flag
		if(node.getElement() != null && node.getElement().getType() != null){
			typeResolver.resetValues();
			node.getElement().getType().recogniseType(typeResolver);
			if(typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0){
				pushArraySpec(((AArrayType)typeResolver.getAggregateType()).getArraySpecInit());
				_stopVisiting = false;
			}
		}else if(	node.getParamName() != null 
					&& node.getParamName().getVariable() != null
					&& node.getParamName().getVariable().getType() != null){
			typeResolver.resetValues();
			node.getParamName().getVariable().getType().recogniseType(typeResolver);
			if(typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0){
				pushArraySpec(((AArrayType)typeResolver.getAggregateType()).getArraySpecInit());
				_stopVisiting = false;
			}
		  }				
	    }

	@Override
	public void caseAArrayInitElem(final AArrayInitElem initElem){
		for(PArrayInitElemValue elem : initElem.getArrayInitElemValue()){
			// Before the first element of a multi-dimensional array, the outer dimensions are
			// given their leading zero indices.
			if(!padPending){
				if(isMultiDimensional()){
					padDimensions();
				}
			}
			if(!(elem instanceof AArrayInitElemValue)){
				if(elem.getRepeat() != null){
					//if normal array of array and repeat factor is specified -  n(<element>) 
					BigInteger repeatCount = getRepeatCount(elem);	
					// A repeat factor n applies the same element n times, so its literal is
					// recorded at n consecutive indices.
					for(long i=0 ; i<repeatCount.longValue() ; i++){
						if(instancePath.getCurrentDimension() < getDimensionCount()){
							while(instancePath.getCurrentDimension() < getDimensionCount() ){
								pushZeroIndex();
							}
						}else{
							advanceIndex();
						}
						if(elem instanceof AArrayInitElemValue){
							if(((AArrayInitElemValue)elem).getArrayInitElem() == null){
								elem.apply(this);
							}
						}else{
							elem.apply(this);
						}
					}
				}else{
					//A normal array init elem without repeat factor
					if(instancePath.getCurrentDimension() < getDimensionCount()){
						while(instancePath.getCurrentDimension() < getDimensionCount() ){
							pushZeroIndex();
						}
					}else{
						advanceIndex();
					}
					elem.apply(this);
				}
				continue;	
			}
			//Initialization for Array of Structure
			//If repeat factor is specified -  n(<element>)
			if(elem.getRepeat() != null){		
				if(elem instanceof AArrayInitElemValue){
					if(((AArrayInitElemValue)elem).getArrayInitElem() != null){
						//Repeated nested init element: apply it once, then apply
						//the nested element once per repeat count
						PArrayInitElemValue arrInitElem=elem;
						elem.apply(this);
						BigInteger repeatCount = getRepeatCount(elem);
						for(long i=0 ; i<repeatCount.longValue() ; i++){
							((AArrayInitElemValue)arrInitElem).getArrayInitElem().apply(this);//Recursive call...
						}
					}else{
						//Array of users defined type case.
						//Array of Array initElem Elem
						BigInteger repeatCount = getRepeatCount(elem);
						// With no nested element, a repeat only moves the index and records
						// nothing. Each missing dimension digit pushed as zero uses one repeat,
						// and the rest are advances; for example, a count of 3 at dimension 0 of 1
						// pushes "0" and then advances twice, ending at index 2.
						if(instancePath.getCurrentDimension() < getDimensionCount()){
							while(instancePath.getCurrentDimension() < getDimensionCount() ){
								pushZeroIndex();
								repeatCount = repeatCount.subtract(BigInteger.ONE);
							}
						}
						for(long iterInitValueCount=0; iterInitValueCount<repeatCount.longValue();iterInitValueCount++){
							advanceIndex();
						}
					}
				}
			}else{
				// Without a repeat, the structure element is applied once; outAArrayInitElemValue
				// then moves the index on.
				elem.apply(this);
			}

		}
	}


	/**
	 * Values above Long.MAX_VALUE are logged and still returned; callers loop on longValue.
	 */
	private BigInteger getRepeatCount(final PArrayInitElemValue elem) {	
		//strip the digit separators from the repeat count
		BigInteger repeatCount;
		String temp = elem.getRepeat().getText();
		String result = temp.replaceAll(digitSeparator,replacement);
		repeatCount = new BigInteger(result);
		if(repeatCount.compareTo(BigInteger.valueOf(Long.MAX_VALUE))>0){
			logger.fatal("InitialValuesRecogniser.java  getRepeatValue : Repeat value is > than Max LONG");
			System.out.println("InitialValuesRecogniser.java  getRepeatValue : Repeat value is > than Max LONG");
			
            
		}
		return repeatCount;
	   
      
	}

	/**
	 * Pushes one zero for every dimension except the last, so for a three-dimensional array the
	 * path gains "0","0" and caseAArrayInitElem supplies the last digit.
	 */
	private void padDimensions() {
		padPending = true;
		for(int iterDigitcounter=0; iterDigitcounter<(getDimensionCount()-1);iterDigitcounter++){
			pushZeroIndex();
		}
	}
	
	/**
	 * Reference names extend the path and are removed by the out-handlers of the element-init
	 * nodes.
	 */
	public void inAStructElemRef(AStructElemRef node){
		instancePath.addElement(node.getName().getText());
	}
	
	public void inAParamVariableReference(AParamVariableReference node){
		instancePath.addElement(node.getName().getText());
	}
	
	public void outAVarStructElemInit(AVarStructElemInit node){
		instancePath.removeLastElement();
	}
	
	@Override
	public void outAArrayStructElemInit(AArrayStructElemInit node){
		// Runs only when inAArrayStructElemInit left the flag clear. It pops the element name, and
		// for an array type it also pops one more path element and the spec pushed on entry.
		if(!_stopVisiting){
			instancePath.removeLastElement();
			if(node.getElement() != null && node.getElement().getType() != null){
				typeResolver.resetValues();
				node.getElement().getType().recogniseType(typeResolver);
				if(typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0){
					instancePath.removeLastElement();
					arraySpecStack.pop();
				}
			}else if(	node.getParamName() != null 
						&& node.getParamName().getVariable() != null
						&& node.getParamName().getVariable().getType() != null){
				typeResolver.resetValues();
				node.getParamName().getVariable().getType().recogniseType(typeResolver);
				if(typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0){
					instancePath.removeLastElement();
					arraySpecStack.pop();
				}
			}
		}
	}
	
	public void outAEnumStructElemInit(AEnumStructElemInit node){
		instancePath.removeLastElement();
	}
	
	public void outALiteralStructElemInit(ALiteralStructElemInit node){
		instancePath.removeLastElement();
	}
	
	/**
	 * A newly entered dimension starts at index "0".
	 */
	private void pushZeroIndex() {
		instancePath.addElement("0");
	}
	
	private void popPathElement() {
		instancePath.removeLastElement();
	}
	
	/**
	 * Empty path or a trailing name starts a new index at "0". If the last index equals its
	 * dimension's upper bound, it carries: the index is popped, the outer index is advanced
	 * recursively, and "0" is pushed. For ARRAY[0..1,0..2], [a,0,2] becomes [a,1,0]; otherwise the
	 * last index is incremented.
	 */
	private void advanceIndex() {
		if(!instancePath.isEmpty()){
			if(!instancePath.isLastElementADigit()){
				pushZeroIndex();
			}else{
				//upper bound check: wrap to the next index of the outer dimension
				if(getSubrangeUpperBound(instancePath.getCurrentDimension()-1) != -1){
					if(instancePath.getLastElementAsDigit() == getSubrangeUpperBound(instancePath.getCurrentDimension()-1)){
						popPathElement();
						advanceIndex();
						pushZeroIndex();
					}else{
						instancePath.incrementLastElement();
					}
				}else{				
					instancePath.incrementLastElement();
				}	
			}
		}else{
			pushZeroIndex();
		}
	}
	
	/**
	 * Drops one element per subrange of the element's array type before advancing. When
	 * countSubranges returns -1, nothing is popped and only the advance happens.
	 */
	public void outAArrayInitElemValue(AArrayInitElemValue node){
		//Pop one path element per subrange to advance to the next dimension 
		int countSubranges = countSubranges(node);
		for (int iterSRCount=0 ; iterSRCount<countSubranges; iterSRCount++){
			popPathElement();
		}
		advanceIndex();
	}
	

	/**
	 * Climbs parents until it reaches an array type, a user type or an element node. It counts the
	 * element type's subranges for an array, or the resolved array's subranges for a user type; on
	 * reaching an element node it returns -1.
	 */
	private int countSubranges(final Node node) {
		int subrangeCount=-1;
		Node nodeConsidered=node;
		while(!(nodeConsidered instanceof AArrayType) && !(nodeConsidered instanceof AUserType)&&!(nodeConsidered instanceof PElem)){
			nodeConsidered = nodeConsidered.parent();
		}		
		if(nodeConsidered instanceof AArrayType){
			AArrayType arrType= (AArrayType)nodeConsidered;
			if(arrType.getType()!=null && arrType.getType().getNode()!=null){
				arrType.getType().getNode().apply(arraySpecVisitor);
				subrangeCount = arraySpecVisitor.getSubRanges().size();	
			}
		}else{
			if(nodeConsidered instanceof AUserType){
				typeResolver.resetValues();
				((AUserType)nodeConsidered).recogniseType(typeResolver);
				if(typeResolver.getAggregateType()!=null && typeResolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) ==0){
					typeResolver.getAggregateType().getNode().apply(arraySpecVisitor);
				}
				subrangeCount = arraySpecVisitor.getSubRanges().size();
			}
		}		
		return subrangeCount;
	}
	
	/**
	 * Stores a copy of the path, so later pushes and pops do not alter keys already in the map.
	 */
	private void recordValue(final Node newValue) {
		if(!instancePath.isEmpty()){
			initialValuesMap.put(instancePath.getInstancePathCopy(), newValue);
		}else{
			//Case for the root path
			initialValuesMap.put(rootPath, newValue);			 
		}
		dumpInitValues(initialValuesMap);
	}
	
	/**
	 * Prints every map entry after each recording, but only when dumpEnabled is set.
	 */
	private void dumpInitValues(HashMap<List<String>,Node> Map){
		 if(dumpEnabled){
				 // Display all of the variables
					System.out.println("InitialValuesRecogniser.java  dumpInitValuesMap " );
				    for (Map.Entry<List<String>, Node> me : Map.entrySet())
				      System.out.println( " Path: " + me.getKey() + " Value : "+ me.getValue());		        
			}
	}
	/**
	 * Each literal case records the literal node at the current path and does not descend into it.
	 */
	public void caseAFvalueBoolLiteral(final AFvalueBoolLiteral fvalueBoolLiteral){
		recordValue(fvalueBoolLiteral);
	}
	
	public void caseATvalueBoolLiteral(final ATvalueBoolLiteral fvalueBoolLiteral){
		recordValue(fvalueBoolLiteral);
	}
	
	public void caseABinaryNumericLiteral(final ABinaryNumericLiteral binaryLiteral){
		recordValue(binaryLiteral);
	}
	
	@Override
	public void caseABoolLiteral(final ABoolLiteral boolLiteral){
		recordValue(boolLiteral);
	}
	
	public void caseADateAndTimeTimeLiteral(final ADateAndTimeTimeLiteral dateAndTimeLiteral){
		recordValue(dateAndTimeLiteral);
	}
	
	public void caseADateTimeLiteral(final ADateTimeLiteral dateLiteral){
		recordValue(dateLiteral);
	}
	
	public void caseATimeOfDayTimeLiteral(final ATimeOfDayTimeLiteral literal){
		recordValue(literal);
	}
	
	public void caseADurationTimeLiteral(final ADurationTimeLiteral durationLiteral){
		recordValue(durationLiteral);
	}
	
	public void caseAOctalNumericLiteral(final AOctalNumericLiteral octalLiteral){
		recordValue(octalLiteral);
	}
	
	public void caseAHexNumericLiteral(final AHexNumericLiteral hexLiteral){
		recordValue(hexLiteral);
	}
	
	public void caseARealNumericLiteral(final ARealNumericLiteral realLiteral){
		recordValue(realLiteral);
	}
	
	public void caseASignedNumericLiteral(final ASignedNumericLiteral signedLiteral){
		recordValue(signedLiteral);
	}
		
	
	/**
	 * Left empty so that literal bounds inside array specifications are not recorded as initial
	 * values.
	 */
	public void caseASubrange(final ASubrange subrange) {
		//do nothing
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<List<String>, Node> getInitialValues() {
		return initialValuesMap;
	}

   @Override
	public void caseAUserDefinedVariable(AUserDefinedVariable userDefinedVariable) {
	   // When the variable's type resolves to an array, its spec is pushed before the children are
	   // visited, so the initializer indexes against it.
	   typeResolver.resetValues();
	   userDefinedVariable.getType().recogniseType(typeResolver);	
	   // The cast below uses the resolved aggregate, so it also holds when the array is reached
	   // through a user type.
	   if(typeResolver.getAggregateType() instanceof AArrayType){
	    pushArraySpec(((AArrayType) typeResolver.getAggregateType()).getArraySpecInit());  
       }
 		super.caseAUserDefinedVariable(userDefinedVariable);	
	}

	@Override
	public void caseAUserType(AUserType userType) {
		// Both the array push and the visit of the children happen only when the user type has a
		// type node.
		if(userType.getType() != null){
		typeResolver.resetValues(); 
		userType.getType().recogniseType(typeResolver); 	
		 if(typeResolver.getAggregateType() instanceof AArrayType){
		   pushArraySpec((( AArrayType )typeResolver.getAggregateType()).getArraySpecInit());
		}
		super.caseAUserType(userType);
		}
	}
	
	//AEnumeratedValueRef
	@Override
	public void caseAEnumeratedValueRef(final AEnumeratedValueRef enumLit) {
		// An enumerated value reference is recorded as a value in its own right, like a literal.
		recordValue(enumLit);
	}
}

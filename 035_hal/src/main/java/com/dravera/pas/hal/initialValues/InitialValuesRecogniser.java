/*
 * Walks an IEC 1131-3 syntax tree depth first and maps the instance path of each non-zero literal
 * initial value to its literal node, in visiting order. The path is made of variable and structure
 * element names plus one index per array dimension. Entering an array pushes its specification,
 * flattened to zero-based bounds for user-type arrays, onto a stack and pushes one zero index per
 * dimension. Each literal consumed then advances the last index, carrying into outer dimensions at
 * a bound. Zero numerics, zero BOOL and FALSE only advance the index, so the map holds just
 * non-default values; read it with getInitialValues after applying the visitor.
 */
package com.dravera.pas.hal.initialValues;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.InitialValueUtils;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * 
 * Implementation to recognized Initial Values of IEC 1131-3 elements such as
 * FB, diagnostics and array.
 */
public class InitialValuesRecogniser extends DepthFirstAdapter {
	/**
	 * Current position in the walk; literals are keyed by a copy of it and advanceIndex moves its
	 * trailing index.
	 */
	private final InstancePath path = new InstancePath();
	/**
	 * LinkedHashMap keeps insertion order; a second value recorded at an equal path replaces the
	 * first.
	 */
	private final HashMap<List<String>, Node> initialValues = new LinkedHashMap<List<String>, Node>();
	/**
	 * The innermost array spec is last; getDimensionBound and getDimensionCount read it via
	 * lastElement, which throws NoSuchElementException on an empty stack.
	 */
	private final Stack<PArraySpecInit> arraySpecStack = new Stack<PArraySpecInit>();
	private static final Logger logger = Logger.getLogger(InitialValuesRecogniser.class);
	/**
	 * Key for a value met while the path is empty; as an empty list it equals any other empty list
	 * key.
	 */
	public final static List<String> rootPath = new ArrayList<String>();
	/**
	 * Reused for every type check, so resetValues must precede each recogniseType.
	 */
	UserDefinedResolver resolver = null;
	
	/**
	 * When true, recordValue prints the whole map to standard output after each insert.
	 */
	private boolean dumpEnabled = false;

	private AstController astController;
	
	public InitialValuesRecogniser(AstController astController) {
		
		this.astController = astController;
		resolver = new UserDefinedResolver(this.astController);
		
	}

	/**
	 * Returns the last zero-based index of the given dimension of the innermost array (its upper
	 * bound minus its literal lower bound), or -1 when the upper bound is missing or not a literal
	 * number.
	 */
	private int getDimensionBound(int dimension) {
		// Each check guards one step of the chain; a dimension at or past the subrange count also
		// yields -1.
		if (arraySpecStack.lastElement() != null
				&& arraySpecStack.lastElement().getSpecification() != null
				&& arraySpecStack.lastElement().getSpecification().getSubranges() != null
				&& dimension < arraySpecStack.lastElement().getSpecification().getSubranges().size()
				&& arraySpecStack.lastElement().getSpecification().getSubranges().get(dimension) != null
				&& ((PSubrange) arraySpecStack.lastElement().getSpecification().getSubranges().get(dimension)).getUpperBound() != null) {
			PSubrange subrange = arraySpecStack.lastElement().getSpecification().getSubranges().get(dimension);
			LiteralValueGetter getter = new LiteralValueGetter();
			subrange.getUpperBound().apply(getter);
			if (getter.getLiteralNumericValue() != null) {
				int upper = getter.getLiteralNumericValue().intValue();
				// The getter is reset so the lower bound is read fresh and not mixed with the
				// upper bound's value.
				getter.reset();
				if (subrange.getLowerBound() != null) {
					subrange.getLowerBound().apply(getter);
					if (getter.getLiteralNumericValue() != null) {
						// For example [2..5] yields 3; a flattened spec such as [0..2] yields 2.
						return upper - getter.getLiteralNumericValue().intValue();
					}
				}
				// Without a literal lower bound the upper bound is taken as is, as if counting
				// from zero.
				return upper;
			}
		}
		return -1;
	}

	/**
	 * Counts subranges of the innermost spec, which for a flattened user-type array includes the
	 * element type's dimensions.
	 */
	private int getDimensionCount() {
		  int dimensionCount = arraySpecStack.lastElement().getSpecification().getSubranges().size();
		return dimensionCount;
	}

	private void pushArraySpec(PArraySpecInit arraySpec) {
		// A user-type array is flattened into a new spec whose bounds start at 0, so index
		// advancing can count from zero; e.g. ARRAY[1..3] becomes [0..2].
		if (arraySpec.getSpecification() instanceof AUsertypeArraySpecification) {
			// The spec's parent must be a PArrayType, since the element type is read through that
			// cast.
			AArraySpecInit flatSpec = new AArraySpecInit();
			AUsertypeArraySpecification s = new AUsertypeArraySpecification();
			LinkedList<PSubrange> subranges = new LinkedList<PSubrange>();
			for (PSubrange sr : (LinkedList<PSubrange>) arraySpec.getSpecification().getSubranges()) {
				subranges.add(zeroBasedSubrange(sr));
			}
			s.setSubranges(subranges);
			flatSpec.setSpecification(s);
			// Recursively add the subranges of the element type
			addSubranges(flatSpec, ((PArrayType)arraySpec.parent()).getType());
			// Outer dimensions come first and the element type's follow, e.g. ARRAY[1..3] OF a
			// type ARRAY[0..1] becomes [0..2, 0..1], so getDimensionCount gives 2.
			arraySpecStack.add(flatSpec);
		} else {
			arraySpecStack.add(arraySpec);
		}
	}

	/**
	 * Builds a new subrange starting at literal 0 whose upper bound is |upper - lower|, e.g.
	 * [3..7] becomes [0..4]; a non-literal lower bound leaves lowerBound at 0 and the new lower
	 * bound unset.
	 */
	private static PSubrange zeroBasedSubrange(PSubrange sr) {
		ASubrange nsr = new ASubrange();
		LiteralValueGetter getter = new LiteralValueGetter();
		sr.getLowerBound().apply(getter);
		long lowerBound = 0;
		if (getter.getLiteralNumericValue() != null) {
			lowerBound = getter.getLiteralNumericValue().longValue();
			nsr.setLowerBound(new ANumericConstant(new ASignedNumericLiteral(null, null, null, new TTkInteger("0"))));
		}
		getter.reset();
		sr.getUpperBound().apply(getter);
		if (getter.getLiteralNumericValue() != null) {
			// The upper bound is shifted by the lower bound; a non-literal upper bound
			// stays unset, so getDimensionBound reports -1 for it.
			nsr.setUpperBound(new ANumericConstant(new ASignedNumericLiteral(null, null, null, new TTkInteger(BigInteger.valueOf(getter.getLiteralNumericValue().longValue() - lowerBound).abs().toString()))));
		}
		return nsr;
	}
	
	
	/*
	 * Passes
	 * a) the ArraySpecInit(s) and 
	 * b) acts recursively through the simple/user defined types.
	 */
	private void addSubranges(AArraySpecInit arraySpecInit, IType t) {	
		// Anything but an AArrayType adds nothing, which ends the recursion.
		if( t instanceof AArrayType) {
			AArrayType arrayType = (AArrayType) t;
			LinkedList<PSubrange> subranges = ((AArrayType) arrayType).getArraySpecInit().getSpecification().getSubranges();
			// The element type's dimensions count from zero too, e.g. ARRAY[1..3] as [0..2].
			for (PSubrange sr : subranges) {
				arraySpecInit.getSpecification().getSubranges().add(zeroBasedSubrange(sr));
			}
			/*
			 * Act recursively since we are dealing with User Defined type 
			 * eg.
			 *  	apVector1 : ARRAY[0..2] OF USTypArrLnv.typArray;
			 *  	element #2:  element #1 of apVector1   
			 */
			if( ((AArrayType) arrayType).getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification ) { 
				addSubranges(arraySpecInit,((AArrayType) arrayType).getType());
			}
			
		}		
	}

	/**
	 * Pushes the spec and one zero index per dimension before the default traversal, so the first
	 * literal inside lands at index 0 of each dimension.
	 */
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		pushArraySpec(node);
		pushZeroIndices();
		super.caseAArraySpecInit(node);
	}

	@Override
	public void outAArrayStructElemInit(AArrayStructElemInit node) {
			if (node.getElement() != null && node.getElement().getType() != null) {
				path.removeLastElement();
				/*
				 * Branching depending on the type of the element
				 */
				resolver.resetValues();
				node.getElement().getType().recogniseType(resolver);
				if(resolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0 ) {
					for (int i = 0; i<getDimensionCount(); i++) {
						popIndex();
					} 
					arraySpecStack.pop();
				}
				
			}
	}

	/**
	 * Consumes one slot of the array per value, repeat or default until all slots are used; e.g.
	 * ARRAY[0..3] with [1, 2] records 1 at 0 and 2 at 1, then advances twice for the missing
	 * values.
	 */
	@Override
	public void caseAArrayInitElem(AArrayInitElem node) {
		// re-use Utilities here
		PArrayType correspondingArray = InitialValueUtils.getCorrespondingArray(node);
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(this.astController);
		correspondingArray.apply(visitor);
		// size is the element count of this array, taken from the subranges the visitor collected;
		// the loop compares it as an int.
		BigInteger size = Utilities.getArraySize(correspondingArray, visitor.getSubRanges());
		int index = 0;
		Iterator<PArrayInitElemValue> vIterator = node.getArrayInitElemValue().iterator();

		while (index < size.intValue()) {
			PArrayInitElemValue value = null;
			// Stays 0 unless the value carries a repeat token.
			Long lRepeat = 0L;
			/*
			 * Track the array if array of structure appears,
			 * 
			 * Otherwise advance the index
			 */
			if (vIterator.hasNext()) {
				value = vIterator.next();
				if (!(value instanceof AArrayInitElemValue)) {
					/*
					 * Array_init_elem : array_init_elem_value*
					 * array_init_elem_value :repeat? array_init_elem |repeat? const
					 * const : number | true_bool | false_bool
					 */
					if (value.getRepeat() != null) {
						// The repeat token text is turned into the count; each repetition
						// re-applies the same value node, so 3(7) records 7 at three consecutive
						// slots.
						lRepeat = (Long)InitialValueUtils.FUNCTION_GET_REPEAT_VALUE.apply(value.getRepeat().getText());
						for (long i = 0; i < lRepeat.intValue(); i++) {
							if (value instanceof AArrayInitElemValue) {
								if (((AArrayInitElemValue) value).getArrayInitElem() == null) {
									index++;
									value.apply(this);
								}
							} else {
								index++;
								value.apply(this);
							}
						}
					} else {
						index++;
						value.apply(this);
					}
				} else {
					if (value.getRepeat() != null) {
						lRepeat = (Long)InitialValueUtils.FUNCTION_GET_REPEAT_VALUE.apply(value.getRepeat().getText());
						if (value instanceof AArrayInitElemValue) {
							// A repeated nested initializer is walked once per repetition, each
							// walk taking one slot of this array.
							if (((AArrayInitElemValue) value).getArrayInitElem() != null) {
								for (long i = 0; i < lRepeat; i++) {
									index++;
									((AArrayInitElemValue) value).getArrayInitElem().apply(this);
								}
							} else {
								// A repeat without nested initializer leaves its slots at default,
								// so the path is only advanced; with an array element type each
								// slot spans size2 positions, e.g. 3 repeats of a 2-element inner
								// array advance 6 times while index grows by 3.
								if (correspondingArray.getType() instanceof AArrayType) {
									visitor.reset();
									correspondingArray.getType().getNode().apply(visitor);
									BigInteger size2 = Utilities.getArraySize(correspondingArray.getType(), visitor.getSubRanges());
									BigInteger bigRepeat = BigInteger.valueOf(lRepeat);
									bigRepeat = size2.multiply(bigRepeat);
									for (long i = 0; i < bigRepeat.longValue(); i++) {
										advanceIndex();
									}
									index += lRepeat.intValue();
								} else {
									for (long i = 0; i < lRepeat; i++) {
										advanceIndex();
										index++;
									}
								}
							}
						}
					} else {
						// A nested initializer without repeat is walked once;
						// outAArrayInitElemValue realigns the path when it ends.
						value.apply(this);
						index++;
					}
				}
			} else {
				// No value left: the slot keeps its default and only the path moves on.
				advanceIndex();
				index++;
			}
		}
	}

	@Override
	public void outAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		// Each structure value in an array takes one slot, so the index moves on once the value
		// has been walked.
		advanceIndex();
	}

	/**
	 * Appends the element name; an array-typed element also gets its spec and zero indices, so its
	 * literals are keyed as name followed by indices.
	 */
	public void inAStructElemRef(AStructElemRef node) {
		path.addElement(node.getName().getText());
		resolver.resetValues();
		/*
		 * Branching depending on the type of the element
		 */
		node.getType().recogniseType(resolver);
		if(resolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0 ) {
			pushArraySpec(((AArrayType)resolver.getAggregateType()).getArraySpecInit());
			pushZeroIndices();
		}
	}

	@Override
	public void outALiteralStructElemInit(ALiteralStructElemInit node) {
		// Each of these out-methods removes one trailing path element when its node is left.
		path.removeLastElement();
	}

	@Override
	public void outAStructElemInit(AStructElemInit node) {
		path.removeLastElement();
	}

	public void inAParamVariableReference(AParamVariableReference node) {
		/* Add the parameter variable name to the path */
		path.addElement(node.getName().getText());
	}

	public void outAVarStructElemInit(AVarStructElemInit node) {
		path.removeLastElement();
	}

	/**
	 * Appends a zero index to the path.
	 * 
	 */
	private void pushZeroIndex() {
		path.addElement("0");
	}

	/**
	 * Must follow pushArraySpec, since the count comes from the spec on top of the stack.
	 */
	private void pushZeroIndices() {
		for (int i = 0; i < getDimensionCount(); i++) {
			pushZeroIndex();
		}
	}

	private void popIndex() {
		path.removeLastElement();
	}
	
	/*
	 *  Identifies the subscript impacted by advancement and advances accordingly
	 */
	private void advanceIndex() {
		/*
		 * Check whether the path is empty and then initialize the path to zero.
		 */
		if(!path.isEmpty()) { 
			// A trailing name is not a digit, so nothing changes; an index with no literal bound
			// is incremented without limit.
			if (path.isLastElementADigit()) {
				int nDimensionRange = getDimensionBound(path.getCurrentDimension()-1);
				if (nDimensionRange != -1) {
					// At the bound the index wraps: pop it, advance the one before, push 0. If
					// getCurrentDimension gives 2 for the last index and 1 for the one before,
					// indices 0,2 under [0..1, 0..2] become 1,0.
					if (path.getLastElementAsDigit() == nDimensionRange) {
						popIndex();
						advanceIndex();
						pushZeroIndex();
					} else {
						path.incrementLastElement();
					}
				} else {
					path.incrementLastElement();
				}
			}
		} else {
			// An empty path starts at index 0.
			pushZeroIndex();
		}
	}

	@Override
	public void outAArrayInitElemValue(AArrayInitElemValue node) {
		// Uses only the parent array's own subranges; each popped index is followed by zeros until
		// the path again has as many dimensions as the spec on top.
		int count = getNodeDimensionCount(node);
		for (int i = 0; i < count; i++) {
			popIndex();
			while( path.getCurrentDimension() < getDimensionCount()) {
				pushZeroIndex();
			}
		}
	}

	private int getNodeDimensionCount(Node n) {
		PArrayType parentArray = InitialValueUtils.getCorrespondingArray(n.parent());
	  int dimensionCount = parentArray.getArraySpecInit().getSpecification().getSubranges().size();
		return dimensionCount;
	}

	/*
	 * Associate a path to the node as key value pair.
	 */
	private void recordValue(Node node) {
		if( !path.isEmpty() ) {
			// A copy is stored because the path keeps changing; advancing afterwards sends the
			// next literal to the next slot.
			initialValues.put(path.getInstancePathCopy(), node);
			advanceIndex();
		} else {
			// At the root no index exists, so nothing is advanced.
			initialValues.put(InitialValuesRecogniser.rootPath, node);
		}
		/*
		 * This option will allow developers to get a clear image of
		 * printout for debbugging.
		 */
		dumpInitValues(initialValues);
	}

	private void dumpInitValues(HashMap<List<String>,Node> iValues) {
		if (dumpEnabled) {
			System.out.println("InitialValuesRecogniser.java  dumpInitValuesMap ");
			for (Map.Entry<List<String>, Node> mEntry : iValues.entrySet()) {
				System.out.println(" Path: " + mEntry.getKey() + " Value : " + mEntry.getValue());
			}
		}
	}
	/**
	 * FALSE is a default value: it only takes its slot and is never recorded.
	 */
	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
		if( !path.isEmpty() ) {
			advanceIndex();
		}
	}

	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
		recordValue(node);
	}

	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		BigInteger bigInteger = new BigInteger(node.getValue().getText());
		if (bigInteger.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
				advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	@Override
	public void caseABoolLiteral(ABoolLiteral node) {
		// Integer.valueOf throws NumberFormatException when the trimmed text is not a decimal
		// integer; 0 is treated like FALSE and any other value is recorded.
		Integer value = Integer.valueOf(node.getValue().getText().trim());
		if (value == 0) {
			if( !path.isEmpty() ) {
			   advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	/**
	 * Date and time literals have no zero test here, so each one is recorded.
	 */
	public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
		recordValue(node);
	}

	public void caseADateTimeLiteral(ADateTimeLiteral node) {
		recordValue(node);
	}

	public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
		recordValue(node);
	}

	public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
		recordValue(node);
	}

	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		BigInteger bigInteger = new BigInteger(node.getValue().getText());
		if (bigInteger.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
			  advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		// Parsed in base 16, so 16#00 counts as zero and is only skipped over.
		BigInteger bigInteger = new BigInteger(node.getValue().getText(), 16);
		if (bigInteger.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
			   advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		BigInteger bigInteger = new BigInteger(node.getIntegral().getText());
		BigInteger bigInteger1 = new BigInteger(node.getFraction().getText());
		// Both parts must be zero, e.g. 0.0 is skipped while 0.5 is recorded.
		if (bigInteger.equals(BigInteger.ZERO) && bigInteger1.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
			   advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		BigInteger bigInteger = new BigInteger(node.getValue().getText());

		if (bigInteger.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
				advanceIndex();
			}
		} else {
			recordValue(node);
		}

	}

	public void caseAFixedNumericLiteral(AFixedNumericLiteral node) {
		BigInteger bigInteger = new BigInteger(node.getIntegral().getText());
		BigInteger bigInteger1 = new BigInteger(node.getFraction().getText());
		if (bigInteger.equals(BigInteger.ZERO) && bigInteger1.equals(BigInteger.ZERO)) {
			if( !path.isEmpty() ) {
			  advanceIndex();
			}
		} else {
			recordValue(node);
		}
	}

	/**
	 * The empty body stops the walk at subranges, so bound literals such as 1 and 10 in [1..10]
	 * are never taken for initial values.
	 */
	public void caseASubrange(ASubrange node) {
		// used to avoid tracking subrange
	}
	
	/**
	 * Returns the field itself, so a later walk with this instance keeps adding to the same map.
	 */
	public HashMap<List<String>, Node> getInitialValues() {
		return initialValues;
	}
	/*
	 *  Pushes the array specification of array typed user defined variables
	 *  before descending into them.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		resolver.resetValues();
		
		node.getType().recogniseType(resolver);
		
		// Checks and uses the resolved type, so a user type name resolving to an array works.
		if(resolver.getAggregateType() instanceof AArrayType ) {
			pushArraySpec(((AArrayType)resolver.getAggregateType()).getArraySpecInit());
			pushZeroIndices();
		}
		// The default traversal then visits the variable's children with the spec and zero indices
		// in place.
		super.caseAUserDefinedVariable(node);
	}
}

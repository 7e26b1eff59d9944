package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

/**
 * Walks the tree depth-first. Each case method calls the node's in hook, visits its children in a
 * fixed order, then calls the node's out hook. Subclasses override the in and out hooks to act on
 * a node, or a case method to change how its children are visited. By default every in and out
 * hook forwards to defaultIn or defaultOut.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
	// When set, the traversal skips all remaining children.
	protected boolean _stopVisiting = false;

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

}

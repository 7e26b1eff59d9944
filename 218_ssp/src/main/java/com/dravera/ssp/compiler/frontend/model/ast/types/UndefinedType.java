/*
 * Holds a type that is not yet resolved as a list of candidate types, and narrows that list
 * against a known elementary type or against another unresolved type. Candidates are added through
 * addPossibleType and read back through two getters that return the same live list. Both narrowing
 * methods order candidates with a size comparator, smallest first, so the first match they find is
 * the narrowest. Operations that need one concrete type, such as size or interface strings, report
 * an internal problem or throw instead.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UndefinedType extends AType {

	private static final long serialVersionUID = 8472527274533945671L;

	/**
	 * Candidate types in insertion order; duplicates are kept. Sorting through sortBySize reorders
	 * this list in place.
	 */
	private final LinkedList<IType> possibleTypes = new LinkedList<IType>();

	/**
	 * The enum goes to the superclass, and the display name is copied from the enum's type name.
	 */
	public UndefinedType(final ETypes pTypeName) {
		super(pTypeName);
		setTypeName(pTypeName.getTypeName());
	}

	@Override
	public void acceptWalker(final IAstWalker pWalker) {
	}

	@Override
	public String toString() {
		String text = "[UnknownType]\n" + getClass().toString() + "\n";
		text += describeLocation();

		return text;
	}

	/**
	 * Returns the live field, not a copy, so callers that sort or add to it change this object.
	 */
	public List<IType> getTypeList() {
		return this.possibleTypes;
	}

	public void addPossibleType(final IType pTargetType) {
		this.possibleTypes.add(pTargetType);
	}

	/**
	 * @return the possibleTypes
	 */
	public List<IType> getPossibleTypes() {
		return this.possibleTypes;
	}

	/**
	 * An exact enum match wins at once and returns the stored candidate itself. Otherwise the
	 * candidates go into a second list if the class of their type class accepts pType's type class
	 * as an instance. Returns null when no candidate matches and no common type exists.
	 */
	public IType getSmallestCompatibleType(final ETypes pType) {
		IType smallestType = null;
		final List<IType> compatibleTypeList = new LinkedList<IType>();

		for (final IType type : this.possibleTypes) {
			final ETypes typeEnum = type.getTypeQualifier();

			if (typeEnum.equals(pType)) {
				smallestType = type;
				break;
			} else if (typeEnum._typeClass != null && typeEnum._typeClass.getClass().isInstance(pType._typeClass)) {
				compatibleTypeList.add(type);
			}
		}

		// The fallback sorts ascending, so with an unsigned and a signed candidate of equal size,
		// the signed one is tried first. The first one for which getCommonType gives something
		// other than UNDEFINED decides the result. That result is a new elementary type built from
		// the common type, not a stored candidate.
		if (compatibleTypeList.size() > 0 && smallestType == null) {
			sortBySize(compatibleTypeList);

			// Find the first compatible type (smallest first) with a common type
			ETypes superordinateType = ETypes.UNDEFINED;

			final Iterator<IType> iterator = compatibleTypeList.iterator();
			while (iterator.hasNext() && superordinateType == ETypes.UNDEFINED) {
				final IType type = iterator.next();
				superordinateType = TypeConversion.getCommonType(type.getTypeQualifier(), pType);
			}

			if (superordinateType != ETypes.UNDEFINED) {
				smallestType = TypeFactory.createElementaryType(superordinateType);
			}

		}

		return smallestType;
	}

	/**
	 * Sorts the other object's live list in place, smallest first, then returns the first of this
	 * object's candidates that equals an entry in that order. Returns null if the lists share no
	 * equal entry or the other list is empty.
	 */
	public IType getSmallestCompatibleType(final UndefinedType pUndefinedType) {
		IType smallestType = null;
		final List<IType> inList = pUndefinedType.getTypeList();

		sortBySize(inList);

		final Iterator<IType> inListIterator = inList.iterator();

		while (smallestType == null && inListIterator.hasNext()) {
			final IType nextType = inListIterator.next();

			// The match returned is this object's instance, not the one from the other list.
			for (final IType intType : this.possibleTypes) {
				if (intType.equals(nextType)) {
					smallestType = intType;
					break;
				}
			}

		}

		return smallestType;
	}

	@Override
	public int getTypeSize() {
		// No single size exists for a candidate set, so the call records an internal error and
		// returns 0. Callers must not rely on that value.
		addProblem(EProblemType.INTERNAL_ERROR, " Unsupported method in 'UndefinedType'");
		return 0;
	}

	/**
	 * Orders candidates by the size of their type qualifier, smallest first. At equal size, a
	 * signed type comes before an unsigned one, and two signed types compare equal. Among unsigned
	 * types, only BOOL is placed before BYTE; any other unsigned pair compares equal.
	 */
	private static class TypeSizeComparator implements Comparator<Object> {

		/**********************************************************************************************
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 **********************************************************************************************/
		@Override
		public int compare(final Object obj1, final Object obj2) {
			int result = 0;

			// Example: sizes 2 and 1 give 1, so the second argument sorts first.
			if (((IType)obj1).getTypeQualifier().getTypeSize() > ((IType)obj2).getTypeQualifier().getTypeSize()) {
				result = 1;
			} else if (((IType)obj1).getTypeQualifier().getTypeSize() == ((IType)obj2).getTypeQualifier().getTypeSize()) {
				if (((IType)obj1).getTypeQualifier().isSignedType() && ((IType)obj2).getTypeQualifier().isSignedType()) {
					result = 0;
				} else if (((IType)obj1).getTypeQualifier().isSignedType() == false && ((IType)obj2).getTypeQualifier().isSignedType() == false){
					// For example, two unsigned types of equal size such as BOOL and BYTE give -1,
					// placing BOOL first; BYTE against BOOL gives 1.
					if (((IType)obj1).getTypeQualifier() == ETypes.BOOL && ((IType)obj2).getTypeQualifier() == ETypes.BYTE){
						result = -1;
					}else if (((IType)obj1).getTypeQualifier() == ETypes.BYTE && ((IType)obj2).getTypeQualifier() == ETypes.BOOL){
						result = 1;
					}
				} else {
					// Example: at equal size, a signed first argument against an unsigned second
					// gives -1, placing the signed type first; the reverse pairing gives 1.
					if (((IType)obj1).getTypeQualifier().isSignedType() == true && ((IType)obj2).getTypeQualifier().isSignedType() == false) {
						result = -1;
					} else {
						result = 1;
					}
				}
			} else {
				result = -1;
			}

			return result;
		}

	}

	/**
	 * Collections.sort is stable, so candidates that compare equal keep their insertion order.
	 */
	private static void sortBySize(final List<IType> pList) {
		Collections.sort(pList, new TypeSizeComparator());
	}

	@Override
	public boolean isAnyBit() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyBit() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyDate() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyDate() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyDerived() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyDerived() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyElementary() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyElementary() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyInt() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyInt() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyMagnitude() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyMagnitude() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyNum() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyNum() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyReal() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyReal() == false) {
				result = true;
				break;
			}
		}

		return result;
	}
	
	@Override
	public boolean isAnyFixed() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyFixed() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isAnyString() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isAnyString() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isSigned() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier().isSignedType() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public boolean isTime() {
		boolean result = false;

		for (final IType type : this.possibleTypes) {
			if (type.getTypeQualifier()._typeClass.isTime() == false) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		// There is no interface string for a candidate set, so any interface-string request
		// throws.
		throw new InternalCompilerException("No interface string for Undefined type.");
	}

	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException {
		// Delegates to getInterfaceString, so it always throws the same exception.
		return getInterfaceString();
	}

	@Override
	public int getNestingLevel(final INestingCalculation calc) {
		// Passes this object to the calculation so it can pick the overload for unresolved types.
		return calc.calcNestingLevel(this);
	}
}

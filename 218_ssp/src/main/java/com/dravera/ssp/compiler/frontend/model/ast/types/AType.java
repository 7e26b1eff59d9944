/*
 * Base for AST type nodes: it fixes an ETypes qualifier at construction, keeps a type name and an
 * optional initializer, and answers the type-class predicates. Most predicates forward to the
 * qualifier's _typeClass, but a null qualifier or ACCUMULATOR yields false, so the accumulator is
 * not classified as bit, numeric, date, string and so on. Walkers are not dispatched into type
 * nodes, and matches returns false here, so type matching has to come from subclasses.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

/**
 * Class which models a generic type in the AST
 * 
 * 
 */
public abstract class AType extends AAstNode implements IType, ITypeClass {

	private static final long serialVersionUID = 5933870852188579214L;

	private String typeName;

	/**
	 * Set once and possibly null; each predicate that dereferences it checks for null first.
	 */
	private final ETypes typeQualifier;

	private ABaseInitializer initializer;

	/**
	 * Constructor
	 * 
	 * @param typeQualifier
	 *            TypeQualifier of this AstType
	 */
	public AType(final ETypes typeQualifier) {
		this.typeQualifier = typeQualifier;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public void setTypeName(final String typeName) {
		this.typeName = StringCache.intern(typeName);
	}

	/**
	 * Leaves the walker unused, so a traversal that reaches a type node goes no deeper.
	 */
	@Override
	public void acceptWalker(final IAstWalker walker) {
		// Do not accept a walker in the symbol type
	}

	@Override
	public ABaseInitializer getInitializer() {
		return initializer;
	}

	/**
	 * @param aBaseInitializer
	 *            the initializer of this type
	 */
	public void setInitializer(final ABaseInitializer aBaseInitializer) {
		this.initializer = aBaseInitializer;
	}

	/**
	 * Returns a string which indicates if this type is implicitly defined and
	 * thus do not have a definition in the source code
	 * 
	 * @return Marker line if implicitly defined, empty string otherwise
	 */
	protected String getImplicitMarker() {
		// Yields either a line ending in a newline or an empty string, so the result can be
		// concatenated into a toString dump unchanged.
		return isImplicit() ? "[Implicitly defined]\n" : "";
	}

	@Override
	public boolean isAnyBit() {
		boolean b = false;

		if (typeQualifier != null) {
			// DIAG_ITEM is treated as a bit type outright, before its type class is consulted.
			if (typeQualifier == ETypes.DIAG_ITEM) {
				return true;
			}

			// ACCUMULATOR skips the type-class lookup and stays false; most predicates below
			// repeat this guard.
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyBit();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyDate() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyDate();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyFixed() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyFixed();
			}
		}

		return b;
	}

	@Override
	public boolean isDate() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isDate();
			}
		}
		return b;
	}

	@Override
	public boolean isDateAndTime() {
		boolean b = false;
		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isDateAndTime();
			}
		}

		return b;
	}

	@Override
	public boolean isTimeOfDay() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isTimeOfDay();
			}
		}

		return b;
	}

	@Override
	public boolean isUndefined() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isUndefined();
			}
		}

		return b;
	}

	/**
	 * Fixed to false at this level regardless of the qualifier, as is isComplex.
	 */
	@Override
	public boolean isAnyDerived() {
		return false;
	}

	@Override
	public boolean isComplex() {
		return false;
	}

	@Override
	public boolean isAnyElementary() {
		boolean b = false;

		if (typeQualifier != null) {
			// Function and function-block pointer qualifiers are also excluded, so FB_PTR, for
			// example, reports false here whatever its type class says.
			if ((typeQualifier != ETypes.ACCUMULATOR) && (typeQualifier != ETypes.FCT_PTR) && (typeQualifier != ETypes.FB_PTR)) {
				b = typeQualifier._typeClass.isAnyElementary();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyInt() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyInt();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyMagnitude() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyMagnitude();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyNum() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyNum();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyReal() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyReal();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyString() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyString();
			}
		}

		return b;
	}

	@Override
	public boolean isAnyEnum() {
		boolean b = false;
		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isAnyEnum();
			}
		}
		return b;
	}

	/**
	 * Unlike the other predicates, this asks the qualifier itself and has no ACCUMULATOR
	 * exclusion, so the answer rests on isSignedType alone.
	 */
	@Override
	public boolean isSigned() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier.isSignedType()) {
				b = true;
			}
		}

		return b;
	}

	@Override
	public boolean isTime() {
		boolean b = false;

		if (typeQualifier != null) {
			if (typeQualifier != ETypes.ACCUMULATOR) {
				b = typeQualifier._typeClass.isTime();
			}
		}
		return b;
	}

	/**
	 * Only STRING and WSTRING count as unsupported; a null qualifier compares unequal to both and
	 * so reports true.
	 */
	@Override
	public boolean isSupported() {
		return ((getTypeQualifier() != ETypes.STRING) && (getTypeQualifier() != ETypes.WSTRING));
	}

	/**
	 * @return The typeQualifier of this IType
	 */
	@Override
	public ETypes getTypeQualifier() {
		return typeQualifier;
	}

	/**
	 * The default match fails for every argument, including this same instance; AddressType
	 * overrides it.
	 */
	@Override
	public boolean matches(final IType tClass) {
		return false;
	}

}

/*
 * Models a struct type as an ordered, case-insensitive map from element name to StructElement. The
 * map is filled through addElement and read through lookups that lowercase the requested name.
 * Keys are lowercased while each stored element keeps its own spelling, so lookups ignore case but
 * output strings use the declared spelling. The two interface-string methods walk the elements in
 * insertion order and build a bracketed signature. In it, each element's type appears either
 * inline or, for complex types, as an MD5 hex digest of the nested signature. Walkers and nesting
 * calculations reach the struct through double dispatch.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * This class represents the IEC 61131-3 struct type.
 */
public class StructType extends AType implements IStructuredType  {

	private static final long serialVersionUID = -1462285348533628132L;

	/** Maximum element count */
	private static final int MAX_ELEMENT_COUNT = 255;

	/** Prefix written before each element in the interface strings */
	private static final String ELEMENT_PREFIX = "@";

	/** Separator between element name and element type in the interface strings */
	private static final String TYPE_SEPARATOR = ":";

	/** text coordinates of struct specification */
	private SourceLocation specificationCoordinates;

	/** List of elements */
	private final LinkedHashMap<String, StructElement> elements;

	/**
	 * Constructor
	 */
	public StructType() {
		// Each constructor creates the element map, so the map exists right after construction;
		// this no-argument form leaves the type name and text coordinates unset.
		super(ETypes.STRUCT);
		elements = new LinkedHashMap<>();
	}

	/**
	 * Constructor
	 * @param nameCoordinates
	 */
	public StructType(CToken nameCoordinates) {
		super(ETypes.STRUCT);
		// The name token serves both as the node's text position and, through its text, as the
		// type name used by getContainerName and toString.
		setTextCoordinates(nameCoordinates);
		setTypeName(nameCoordinates.getText());
		elements = new LinkedHashMap<>();
	}

	/**
	 * Constructor
	 * @param usedQualifier
	 * @param nameCoordinates
	 */
	public StructType(ETypes usedQualifier, CToken nameCoordinates) {
		// Same as the token constructor, but uses the given qualifier instead of STRUCT.
		super(usedQualifier);
		setTextCoordinates(nameCoordinates);
		setTypeName(nameCoordinates.getText());
		elements = new LinkedHashMap<>();
	}

	/**
	 * Constructor
	 * @param usedQualifier
	 */
	public StructType(ETypes usedQualifier) {
		super(usedQualifier);
		elements = new LinkedHashMap<>();
	}

	/**
	 * Inserts a struct element into this type.
	 * @param newElement The struct element to insert
	 */
	public void addElement(StructElement newElement) {
		if (elements != null) {
			// The key is the lowercased name, so adding "Speed" after "SPEED" replaces the earlier
			// element under the same key; LinkedHashMap keeps that key's original iteration
			// position, and the size does not grow.
			elements.put(newElement.getName().toLowerCase(), newElement);
			// Checked after insertion: the 256th distinct element triggers the problem, and every
			// further distinct element reports it again, while the element itself stays stored.
			if (elements.size() > MAX_ELEMENT_COUNT) {
				addProblemAt(getLocation(),
						EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						String.format(
								"Struct contains more than the maximum allowed number of elements: %s",
								MAX_ELEMENT_COUNT));
			}
		}
	}
	/**
	 * Returns the map's live values view in insertion order, so it reflects elements added later.
	 */
	public Collection<StructElement> getElements() {
		return elements.values();
	}

	public SourceLocation getSpecificationCoordinates() {
		return specificationCoordinates;
	}

	public void setSpecificationCoordinates(
			SourceLocation specificationCoordinates) {
		this.specificationCoordinates = specificationCoordinates;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		// Double dispatch: the walker's struct-specific traverse method handles this node.
		walker.traverseStructType(this);
	}

	@Override
	public String toString() {
		String result = "[StructType]\n" + this.getClass().toString() + "\n" 
		+ getImplicitMarker() 
		+ "Name: " + getTypeName() + "\n"
		+ "Struct specification at:\n";
		// specificationCoordinates is only set through its setter, so it may still be null here.
		if (specificationCoordinates != null) {
			result += specificationCoordinates.toString();
		} else {
			result += "[No source location available]";
		}
		result += "\n" + describeLocation();
		return result;
	}

	@Override
	public boolean isAnyDerived() {
		return true;
	}

	@Override
	public boolean isComplex() {
		return true;
	}

	@Override
	public int getTypeSize() {
		// Struct size is not computed: a problem is recorded on this node and 0 is returned.
		addProblem(EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "'getTypeSize' Not implemented for Struct type!!");
		return 0;
	}

	/**
	 * The map of struct elements is case insensitive. Thus the map key consists of the elements name in
	 * lower case. The real case spelling is used for output only.
	 * @param elementName
	 * @return The struct element of denoted name or null.
	 */
	@Override
	public StructElement getElement(String elementName) {
		// elementName must not be null, since it is lowercased before the lookup.
		return elements.get(elementName.toLowerCase());
	}

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		StringBuilder result = new StringBuilder();
		// Layout is "[#STRUCT#", then "@name:typeString" per element in insertion order, then "]";
		// elements A of a simple type and B of a struct type give "[#STRUCT#@A:<A's type
		// string>@B:<hex MD5 of B's lowercased signature>]".
		result.append("[#STRUCT#");
		for (StructElement e : elements.values()) {
			result.append(ELEMENT_PREFIX);
			result.append(e.getName());
			result.append(TYPE_SEPARATOR);
			// A complex element type is replaced by the hex MD5 of its own lowercased signature,
			// so a nested type contributes a digest, and case differences inside its signature do
			// not change the result.
			if (e.getTypeReference().getReferencedType().isComplex()) {
				result.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(e.getTypeReference().getReferencedType().getInterfaceString().toLowerCase())));
			} else if (e.getTypeReference().getReferencedType() instanceof RedefinedType) {
				// A redefined type that is not itself complex is judged by its underlying type: a
				// complex base is hashed as above, a simple one is written inline, and a null base
				// leaves nothing after the separator for this element.
				IType baseType = ((RedefinedType) e.getTypeReference().getReferencedType()).getUnderlyingType();
				if (baseType != null) {
					if (baseType.isComplex()) {
						result.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(e.getTypeReference().getReferencedType().getInterfaceString().toLowerCase())));
					} else {
						result.append(e.getTypeReference().getReferencedType().getInterfaceString());
					}
				}
			} else {
				result.append(e.getTypeReference().getReferencedType().getInterfaceString());
			}
		}
		result.append("]");
		return result.toString();
	}

	@Override
	public String getDataAccessInterfaceString() throws InternalCompilerException {
		StringBuilder result = new StringBuilder();
		// Same layout and hashing rules as getInterfaceString, but complex and redefined element
		// types contribute their data-access strings.
		result.append("[#STRUCT#");
		for (StructElement e : elements.values()) {
			result.append(ELEMENT_PREFIX);
			result.append(e.getName());
			result.append(TYPE_SEPARATOR);
			if (e.getTypeReference().getReferencedType().isComplex()) {
				result.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(e.getTypeReference().getReferencedType().getDataAccessInterfaceString().toLowerCase())));
			} else if (e.getTypeReference().getReferencedType() instanceof RedefinedType) {
				IType baseType = ((RedefinedType) e.getTypeReference().getReferencedType()).getUnderlyingType();
				if (baseType != null) {
					if (baseType.isComplex()) {
						result.append(Md5Calculator.encodeHexString(Md5Calculator.calcMD5(e.getTypeReference().getReferencedType().getDataAccessInterfaceString().toLowerCase())));
					} else {
						result.append(e.getTypeReference().getReferencedType().getDataAccessInterfaceString());
					}
				}
			} else {
				result.append(e.getTypeReference().getReferencedType().getInterfaceString());
			}
		}
		result.append("]");
		return result.toString();
	}

	@Override
	public boolean existsElement(String elementName) {
		// Case-insensitive like getElement; elementName must not be null.
		return elements.containsKey(elementName.toLowerCase());
	}

	@Override
	public String getContainerName() {
		return getTypeName();
	}

	@Override
	public TypeReference lookupElement(String elementName) {
		// Yields the element's type reference, or null when no element has that name in any case
		// spelling.
		TypeReference rc = null;
		StructElement foundElement = elements.get(elementName.toLowerCase());
		if (foundElement != null) {
			rc = foundElement.getTypeReference();
		}
		return rc;
	}

	@Override
	public IType getInterfaceType() {
		// A struct is its own interface type.
		return this;
	}

	@Override
	public int getNestingLevel(INestingCalculation nestingCalculation) {
		// Passes this struct to the given calculation, which determines the level.
		return nestingCalculation.calcNestingLevel(this);
	}
}

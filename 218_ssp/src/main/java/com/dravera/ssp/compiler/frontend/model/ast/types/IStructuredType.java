package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * Common view of types whose elements are addressed by name.
 */
public interface IStructuredType
{
	/**
	 * True when an element with this qualifier exists.
	 */
	public boolean existsElement(String qualifier);

	/**
	 * Returns the container name for the elements.
	 */
	public String getContainerName();


	/**
	 * Can be used instead getTypeReference().getReferencedType(). This is save.
	 * Never tries to dereference bad/recursive data types.
	 */
	public IType getInterfaceType();


	/**
	 * Returns the type reference of the element which matches that name.
	 */
	public TypeReference lookupElement(String name);


	/**
	 * Returns the element which matches that name.
	 */
	public IComplexTypeElement getElement(String elementName);


	/**
	 * The qualified Name of the element without any names of namespaces / containers.
	 */
	public String getTypeName();
}

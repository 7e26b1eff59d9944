package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * An datum of a complex data type (an element). <BR>
 */
public interface IComplexTypeElement
{
	/**
	 * Reference to the declared type of this element.
	 */
	public TypeReference getTypeReference();


	/** Returns the name of the element, without any container */
	public String getName();


	public StorageClassEnum getStorageClass();


	public SymbolClassEnum getSymbolClass();


	public EdgeClassEnum getEdgeClass();


	public LocationTypeEnum getIOLocation();


	/**
	 * Whether the element holds failsafe data.
	 */
	public boolean isFailsafe();


	public boolean isChannelAonly();
}

package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * Class which represents an IEC 61131-3 function in the AST.
 */
public class Iec61131Function extends AIec61131Pou
{

	/** Serial version Id */
	private static final long serialVersionUID = 7216592874623725502L;
	
	/**
	 * Type reference for this function. This is the data type of the return value for the function
	 */
	private TypeReference typeReference = null;

	/**
	 * Constructor. Only calls the super class constructor.
	 */
	public Iec61131Function(EProtectionState protectionState)
	{
		// The return type is left null here and must be set via setTypeReference.
		super(protectionState);
	}
	
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		// Double dispatch: the walker chooses the function-specific traversal.
		walker.traverseIec61131Function(this);
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[Iec61131Function]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "Name: " + this.getPouName() + "\n";
		
		// add the source location
    	SourceLocation loc = this.getLocation();
    	// A POU built without source location still prints a placeholder instead of failing.
    	if (loc != null)
		{	
			strOut += loc.toString();
		}
    	else
    	{
    		strOut += "[No source location available]";
    	}
		return strOut;
	}
	
	/**
	 * Null until the return type has been set.
	 */
	public TypeReference getTypeReference()
	{
		return this.typeReference;
	}
	
	public void setTypeReference(TypeReference typeReference)
	{
		this.typeReference = typeReference;
	}
}

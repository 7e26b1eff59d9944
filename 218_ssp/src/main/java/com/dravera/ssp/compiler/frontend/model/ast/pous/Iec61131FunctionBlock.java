package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Class which represents an IEC 61131-3 function block in the AST.
 */
public class Iec61131FunctionBlock extends AIec61131Pou
{

	/** Serial version Id */
	private static final long serialVersionUID = 5394672630607792537L;

	/**
	 * Constructor. Only calls the super class constructor.
	 */
	public Iec61131FunctionBlock(EProtectionState protectionState)
	{
		super(protectionState);
	}
	
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		// Double dispatch so the walker runs its function block traversal.
		walker.traverseIec61131FunctionBlock(this);
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[Iec61131FunctionBlock]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "Name: " + this.getPouName() + "\n";
		
		// add the source location
    	SourceLocation loc = this.getLocation();
    	// Prints a placeholder when no source location was attached.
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
}

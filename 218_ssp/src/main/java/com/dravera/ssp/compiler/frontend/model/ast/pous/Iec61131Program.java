package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Class which represents an IEC 61131-3 program in the AST.
 */
public class Iec61131Program extends AIec61131Pou
{
	
	/** Serial version Id */
	private static final long serialVersionUID = 845339259904228974L;
	
	/**
	 * Flag if this POU is a pseudo POU.
	 */
	private boolean pseudoPou = false;

	/**
	 * Constructor. Only calls the super class constructor.
	 */
	public Iec61131Program(EProtectionState protectionState)
	{
		super(protectionState);
	}
	
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		// Double dispatch so the walker runs its program traversal.
		walker.traverseIec61131Program(this);
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[Iec61131Program]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "Name: " + this.getPouName() + "\n";
		
		// add the source location
    	SourceLocation loc = this.getLocation();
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
	 * Overrides the base, which always answers false; only programs carry this flag.
	 */
	@Override
	public boolean isPseudoPou()
	{
		return pseudoPou;
	}

	/**
	 * @param pseudoPou flag if this POU is a pseudo POU to set
	 */
	public void setPseudoPou(boolean pseudoPou)
	{
		// Defaults to false, so only explicitly marked programs appear in PouTable.getPseudoPous.
		this.pseudoPou = pseudoPou;
	}
}

package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

/**
 * Common view of programs, functions and function blocks; start and end lines cover the
 * declaration while getMaxLine gives the implementation end.
 */
public interface IIec61131Pou extends IAstNode
{
	/**
	 * Getter for the unique ID of this POU
	 * 
	 * @return String specifying the uniqueID for this POU
	 */
	public String getUniqueID();
	
	/**
	 * Get the highest line number
	 * 
	 * @return The highest line number
	 */
	int getMaxLine();

	/**
	 * Get end line (POU declaration)
	 * 
	 * @return end line (inclusive)
	 */
	@Override
	public int getEndLine();

	/**
	 * Get start line (POU declaration)
	 * 
	 * @return start line (inclusive)
	 */
	@Override
	public int getStartLine();
	
	public CodeFrameList getCodeFrameList();
	
	public void addSymbol(ISymbol symbol);
	
	public void setSymbolTable(SymbolTable symbolTable);
	
	public SymbolTable getSymbolTable();
	
	/**
	 * May return null; the shared base implementation does so for every class.
	 */
	public SymbolTable getSymbolTableByClass(SymbolClassEnum symbolClass);
	
	/**
	 * Set end line (POU declaration)
	 * 
	 * @param endLine end line (inclusive)
	 */
	@Override
	public void setEndLine(int endLine);

	/**
	 * Set start line (POU declaration)
	 * 
	 * @param startLine start line (inclusive)
	 */
	@Override
	public void setStartLine(int startLine);

	public String getPouName();
	
	public void setPouName(String pouName);

	public PouType getType();

	/**
	 * Check if POU is a pseudo POU.
	 * @return True if POU is a pseudo POU
	 */
	public boolean isPseudoPou();

	public boolean isDiagPou();

	/**
	 * Getter for the protection state of the POU.
	 * 
	 * @return {@link EProtectionState} specifying the protection state for this POU
	 */
	public EProtectionState getProtectionState();

	public EDocumentType getDocumentType();

	public void setDocumentType(EDocumentType documentType);
	
	public void setCFileName(String cFileName);

	public String getCFileName();
}

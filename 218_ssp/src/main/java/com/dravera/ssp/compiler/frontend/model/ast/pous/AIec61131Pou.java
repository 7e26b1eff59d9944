package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

/**
 * Abstract common base class for PLC programs, functions and function blocks
 */
public abstract class AIec61131Pou extends AAstNode implements IIec61131Pou
{
	/**
	 * Serial version id to comply with {@link Serializable} interface
	 */
	private static final long serialVersionUID = 8081908073765964012L;
	
	/**
	 * The symbol table that contains all declared variables
	 */
	private SymbolTable symbolTable;
	
	/**
	 * The code frame list of the program, function or function block
	 */
	private final CodeFrameList codeFrameList;
	
	/**
	 * The type of the program, function or function block
	 */
	private PouType type = null;
	
	/**
	 * The document type of the program, function or function block
	 */
	private EDocumentType documentType = null;

	/**
	 * The name of the program, function or function block
	 */
	private String pouName = "";
	
	/**
	 * The unique ID for the program, function or function block
	 */
	private String uniqueID = null;

	/**
	 * Highest line number of a POU (implementation end)
	 */
	private int maxLine;

	/**
	 * Whether this POU is a diagnosis POU
	 */
	private boolean diagPou;
	
	/**
	 * Protection state of the POU
	 */
	private EProtectionState protectionState;

	/**
	 * C file name of this POU
	 */
	private String cFileName = null;

	/**
	 * Constructor
	 * 
	 * @param protectionState the protection state of the POU
	 */
	public AIec61131Pou(EProtectionState protectionState)
	{
		// The table starts empty but non-null, so addSymbol works before any setSymbolTable call.
		symbolTable = new SymbolTable();
		codeFrameList = new CodeFrameList();
		// Document type and unique ID stay null until set; callers must handle null from their
		// getters.
		documentType = null;
		maxLine = 0;
		this.protectionState = protectionState;
	}
	
	/**
	 * Sets the highest occurring line
	 * 
	 * @param maxLine the highest occurring line
	 */
	public void setMaxConfigLine(int maxLine)
	{
		// Stored as given with no range check; zero means no line was set since the constructor
		// starts at zero.
		this.maxLine = maxLine;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getMaxLine()
	 */
	@Override
	public int getMaxLine()
	{
		return this.maxLine;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getCodeFrameList()
	 */
	@Override
	public CodeFrameList getCodeFrameList()
	{
		return codeFrameList;
	}
	

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getPouName()
	 */
	@Override
	public String getPouName()
	{
		return pouName;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setPouName(java.lang.String)
	 */
	@Override
	public void setPouName(String pouName)
	{
		this.pouName = pouName;
	}

	@Override
	public void addSymbol(ISymbol symbol)
	{
		// Adds to whichever table is current, so after setSymbolTable the symbols go to the
		// replacement, not the original.
		symbolTable.add(symbol);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#setSymbolTable(com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable)
	 */
	@Override
	public void setSymbolTable(SymbolTable symbolTable)
	{
		// Replaces the table wholesale; symbols added earlier through addSymbol stay only in the
		// old table.
		this.symbolTable = symbolTable;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou#getSymbolTable()
	 */
	@Override
	public SymbolTable getSymbolTable()
	{
		return symbolTable;
	}

	/**
	 * The base class always returns null here regardless of the class asked for, so callers must
	 * check for null.
	 */
	@Override
	public SymbolTable getSymbolTableByClass(SymbolClassEnum symbolClass)
	{
		return null;
	}

	@Override
	public PouType getType()
	{
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(PouType type)
	{
		this.type = type;
	}
	
	@Override
	public boolean isPseudoPou()
	{
		// Only programs can be pseudo POUs; functions and function blocks always report false.
		return false;
	}

	@Override
	public void setDocumentType(EDocumentType documentType)
	{
		this.documentType = documentType;
	}

	@Override
	public EDocumentType getDocumentType()
	{
		return documentType;
	}

	@Override
	public String getUniqueID()
	{
		return uniqueID;
	}
	
	/**
	 * Sets the unique ID for the program, function or function block.
	 */
	public void setUniqueID(String uniqueID)
	{
		this.uniqueID = uniqueID;
	}
	
	/**
	 * Sets if this is a diag pou or not.
	 * 
	 * @param diagPou if this is a diag pou 
	 */
	public void setDiagPou(boolean diagPou)
	{
		this.diagPou = diagPou;
	}
	
	@Override
	public boolean isDiagPou()
	{
		return diagPou;
	}
	
	/**
	 * Sets the protection state for this POU
	 * 
	 * @param protectionState the protection state to set
	 */
	public void setProtectionState(EProtectionState protectionState)
	{
		this.protectionState = protectionState;
	}
	
	@Override
	public EProtectionState getProtectionState()
	{
		return this.protectionState;
	}
	
	@Override
	public void setCFileName(String cFileName) {  this.cFileName = cFileName; }
	
	@Override
	public String getCFileName() { return this.cFileName; }
}

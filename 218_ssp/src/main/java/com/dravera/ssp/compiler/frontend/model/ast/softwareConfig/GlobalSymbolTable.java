package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Class describing the global symbol table of the PLC software configuration.
 * It holds all symbol tables of one configuration. 
 */
public class GlobalSymbolTable extends AAstNode implements IGlobalSymbolTable
{
	/** Serial version Id */
	private static final long serialVersionUID = 3807413784075051094L;
	/**
	 * Used only for debug and error logs from unsupported operations.
	 */
	private static final Logger logger = Logger.getLogger(GlobalSymbolTable.class);

	/** TreeMap with all symbol tables. */
	private final TreeMap<String, ISymbolTable> symbolTables = new TreeMap<String, ISymbolTable>();

	@Override
	public void addSymbolTable(ISymbolTable symbolTable, String symTabIdentifier)
	{
		// Keys are uppercased, so identifiers differing only in case collide; the new table wins
		// and the old one is dropped.
		ISymbolTable existTable = this.symbolTables.put(symTabIdentifier.toUpperCase(), symbolTable);
		if (existTable != null)
		{
			// Symbol table already exists. New table replaced the old one.
			String msg = String.format("Global SymbolTable %s already exists", symTabIdentifier);
			// The problem is attached to the new table that replaced the old one.
			reportProblem(symbolTable, EProblemType.DUPLICATE_VARIABLE_NAME, msg);
		}
	}

	private void reportProblem(ISymbolTable token, EProblemType problemType, String msg)
	{
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(msg);
		// Records a trace at depth one so the logged origin is the caller of reportProblem.
		problem.addTraceLog(1);
		token.addError(problem);
	}

	@Override
	public void acceptWalker(IAstWalker walker)
	{
		walker.traverseGlobalSymbolTable(this);
	}

	@Override
	public void add(ISymbol symbol)
	{
		// Symbols belong to child tables; this call is ignored rather than raising an error.
		if (logger.isDebugEnabled())
			logger.debug("add(ISymbol) - 'add' Not supported by GlobalSymbolTable");
	}

	@Override
	public void addVarBlock(VarBlock varBlock)
	{
		if (logger.isDebugEnabled())
			logger.debug("addVarBlock(VarBlock) - 'addVarBlock' Not supported by GlobalSymbolTable");
	}

	@Override
	public ArrayList<ISymbol> lookup(String symbolName)
	{
		ArrayList<ISymbol> symbol = null;

		// try to lookup a symbol with that name in all symbol tables present
		Iterator<ISymbolTable> iterator = symbolTables.values().iterator();
		// Stops at the first table whose lookup returns non-null, searched in uppercase-key order;
		// an empty list still stops the search.
		while (symbol == null && iterator.hasNext())
		{
			ISymbolTable symTab = iterator.next();
			symbol = symTab.lookup(symbolName);
		}
		return symbol;
	}

	@Override
	public ISymbolTable lookupSymbolTable(String identifier)
	{
		// Uppercased to match the keys written by addSymbolTable; a null identifier throws.
		return this.symbolTables.get(identifier.toUpperCase());
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[GlobalSymbolTable]\n";
		strOut += this.getClass().toString() + "\n";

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
	 * Returns the data interface {@code String}, which is always empty.
	 *
	 * @return an empty {@code String}
	 */
	public static String toDataInterfaceString()
	{
		return "";
	}

	@Override
	public boolean isEmpty()
	{
		// TreeMap empty?
		return this.symbolTables.size() == 0;
	}

	/**
	 * Returns the {@link Collection} of all child {@link ISymbolTable}s.
	 *
	 * @return {@link Collection} with all child {@link ISymbolTable}s
	 */
	public Collection<ISymbolTable> getAllSymbolTables()
	{
		return this.symbolTables.values();
	}

	/**
	 * Gives the uppercased keys with the tables, e.g. for iteration in sorted order.
	 */
	public Set<Map.Entry<String, ISymbolTable>> getAllSymbolTableSets()
	{
		return this.symbolTables.entrySet();
	}

	@Override
	public List<ISymbol> getAllSymbols()
	{
		// Always returns null; callers must gather symbols via getAllSymbolTables instead.
		logger.error("getAllSymbols() - GlobalSymbolTable::getAllSymbols() not implemented", null);
		return null;
	}

}

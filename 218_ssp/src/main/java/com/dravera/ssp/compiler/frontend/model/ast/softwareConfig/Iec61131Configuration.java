package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * Class representing a complete configuration in the AST.
 */
public class Iec61131Configuration extends AAstNode implements ISoftwareConfig
{
	/** Serial version Id */
	private static final long serialVersionUID = 1507768328016482884L;

	/** Name of the configuration. */
	private String name;

	/** List of all instance initializations. */
	private final LinkedList<IInstanceInitializer> instanceInitializers;

	/** TreeMap of all resource declarations. */
	private final TreeMap<String, IResourceDeclaration> resourceDeclarations;

	/**
	 * Global symbol table of the configuration.
	 */
	private final IGlobalSymbolTable globalSymbolTable= new GlobalSymbolTable();

	/**
	 * Constructor.
	 */
	public Iec61131Configuration()
	{
		// create a new LinkedList for the instance initializations
		instanceInitializers = new LinkedList<IInstanceInitializer>();

		// create a new TreeMap for the resource declarations
		resourceDeclarations = new TreeMap<String, IResourceDeclaration>();

	}

	@Override
	public void acceptWalker(IAstWalker walker)
	{
		walker.traverseSoftwareConfiguration(this);
	}

	/**
	 * Adds a new instance initialization to a configuration.
	 */
	@Override
	public void addInstanceInitialization(IInstanceInitializer instanceInitializer)
	{
		// Kept in insertion order; duplicates are not checked.
		instanceInitializers.add(instanceInitializer);
	}

	/**
	 * Adds a new resource declaration to a configuration.
	 */
	public void addResourceDeclaration(Iec61131ResourceDeclaration resourceDeclaration)
	{
		// Lowercased key, so a later resource whose name differs only in case replaces the earlier
		// one silently.
		resourceDeclarations.put(resourceDeclaration.getName().toLowerCase(), resourceDeclaration);
	}

	/**
	 * Returns a list of all instance initializations in a configuration.
	 *
	 * @return a list of all instance initializations
	 */
	@Override
	public final LinkedList<IInstanceInitializer> getInstanceInitializations()
	{
		// Returns the live list, so changes by callers alter this configuration.
		return instanceInitializers;
	}

	/**
	 * Returns the name of a configuration.
	 *
	 * @return the name of a configuration
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Returns a collection of all resource declarations in a configuration.
	 *
	 * @return a collection of all resource declarations
	 */
	@Override
	public final Collection<IResourceDeclaration> getResourceDeclarations()
	{
		// A live view in lowercase-name order, not declaration order.
		return resourceDeclarations.values();
	}

	/**
	 * Sets the name of a configuration.
	 */
	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Getter for the global symbol table.
	 *
	 * @return the global symbol table of the configuration
	 */
	@Override
	public IGlobalSymbolTable getGlobalSymbolTable()
	{
		return globalSymbolTable;
	}
	
	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[Iec61131Configuration]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "Config name: " + this.getName() + "\n";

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

	@Override
	public IResourceDeclaration lookupResource(String resourceName)
	{
		// Lowercased to match addResourceDeclaration; a null name throws.
		return resourceDeclarations.get(resourceName.toLowerCase());
	}

}

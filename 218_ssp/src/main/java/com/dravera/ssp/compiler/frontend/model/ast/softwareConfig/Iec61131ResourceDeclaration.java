package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Class representing a resource declaration in the AST.
 */
public class Iec61131ResourceDeclaration extends AAstNode implements IResourceDeclaration
{
	/** Serial version Id */
	private static final long serialVersionUID = 3891147747896725471L;

	/** Name of the resource. */
	private String name;

	/** List of all program configurations. */
	private final LinkedList<IProgramConfiguration> programConfigurations;

	/** List of all task configurations. */
	private final LinkedList<ITaskConfiguration> taskConfigurations;

	/** Name of the resource type. */
	private String resourceTypeName;

	/**
	 * Constructor.
	 */
	public Iec61131ResourceDeclaration()
	{
		// create a new LinkedList for storing program and task
		// configurations (contains references to those objects)
		programConfigurations = new LinkedList<IProgramConfiguration>();
		// Both lists are created here and never reassigned, so they are never null.
		taskConfigurations = new LinkedList<ITaskConfiguration>();
	}

	/**
	 * Adds a new program configuration to a resource declaration.
	 */
	@Override
	public void addProgramConfiguration(IProgramConfiguration programConfiguration)
	{
		// Appended in order without duplicate check.
		this.programConfigurations.add(programConfiguration);
	}

	/**
	 * Adds a new task configuration to a resource declaration.
	 */
	@Override
	public void addTaskConfiguration(ITaskConfiguration taskConfiguration)
	{
		this.taskConfigurations.add(taskConfiguration);
	}

	/**
	 * Returns the name of a resource declaration.
	 *
	 * @return the name of a resource declaration
	 */
	@Override
	public final String getName()
	{
		return name;
	}

	/**
	 * Returns a list of all program configurations in a resource declaration.
	 *
	 * @return a list of all program configurations
	 */
	@Override
	public final LinkedList<IProgramConfiguration> getProgramConfigurations()
	{
		// The live list is returned, so callers can modify it directly.
		return programConfigurations;
	}

	/**
	 * Returns a list of all task configurations in a resource declaration.
	 *
	 * @return a list of all task configurations
	 */
	@Override
	public final Collection<ITaskConfiguration> getTaskConfigurations()
	{
		return taskConfigurations;
	}

	/**
	 * Sets the name of a resource declaration.
	 */
	@Override
	public void setName(String name)
	{
		// Names are stored uppercase and interned, so equal names share one instance; a null name
		// throws.
		this.name = StringCache.intern(name.toUpperCase());
	}

	@Override
	public void acceptWalker(IAstWalker walker)
	{
		walker.traverseResourceDeclaration(this);
	}

	@Override
	public String getResourceTypeName()
	{
		return this.resourceTypeName;
	}

	/**
	 * Sets the name of the resource type.
	 *
	 * @param resourceTypeName
	 *            name of the resource type
	 */
	public void setResourceTypeName(String resourceTypeName)
	{
		// Same rule as the name: uppercased and interned, null throws.
		this.resourceTypeName = StringCache.intern(resourceTypeName.toUpperCase());
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[Iec61131ResourceDeclaration]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "Resource name: " + this.getName() + "\n";
		strOut += "Resource type name: " + this.getResourceTypeName() + "\n";
		if (this.taskConfigurations != null)
		{
			strOut += "Assigned Tasks: " + this.taskConfigurations.size() + "\n";
		}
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
	public ITaskConfiguration lookupTask(String taskName)
	{
		ITaskConfiguration taskConfiguration = null;
		for (ITaskConfiguration curTaskConfiguration : this.taskConfigurations)
		{
			// Case-insensitive first match in insertion order; a task with a null name throws
			// here.
			if (curTaskConfiguration.getName().equalsIgnoreCase(taskName))
			{
				taskConfiguration = curTaskConfiguration;
				break;
			}
		}

		// Null when no task matches.
		return taskConfiguration;
	}

}

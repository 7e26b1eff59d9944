package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.IVariableData;

import java.util.stream.Collectors;

/**
 * Links a variable reference with its declared type and initial value inside a configuration.
 */
public class InstanceInitializer extends AAstNode implements IInstanceInitializer, IVariableData
{
	/** Serial version Id */
	private static final long serialVersionUID = -1228301688721461147L;

	/** Reference to the initialized variable */
	private VariableReference referencedVariable;
	
	/**
	 * Declared type of the referenced variable
	 */
	private TypeReference declaredType;
	
	/** Initializer value */
	private ABaseInitializer initializer;
	
	/**
	 * Flag which indicates if the instance belongs to the global variables of the configuration. False by default.
	 */
	private boolean globalInstance;
	
	public InstanceInitializer()
	{
		// The declared type stays null until resolved and set through setDeclaredType.
		declaredType = null;
		globalInstance = false;
	}

	@Override
	public void setDeclaredType(TypeReference declaredType)
	{
		this.declaredType = declaredType;
	}
	
	public TypeReference getDeclaredType()
	{
		return this.declaredType;
	}

	@Override
	public void acceptWalker(IAstWalker walker)
	{
		walker.traverseInstanceInitializer(this);
	}

	/**
	 * @return the referencedVariable
	 */
	public VariableReference getReferencedVariable()
	{
		return referencedVariable;
	}

	/**
	 * @param referencedVariable
	 *            the referencedVariable to set
	 */
	public void setReferencedVariable(VariableReference referencedVariable)
	{
		this.referencedVariable = referencedVariable;
	}

	/**
	 * @return the initializer
	 */
	public ABaseInitializer getInitializer()
	{
		return initializer;
	}

	/**
	 * @param initializer
	 *            the initializer to set
	 */
	@Override
	public void setInitializer(ABaseInitializer initializer)
	{
		this.initializer = initializer;
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[InstanceInitializer]\n";
		strOut += this.getClass().toString() + "\n";

		// print the referenced identifier name
		if (this.referencedVariable != null)
		{
			// Joins the segment names with dots, e.g. segments "inst" and "x" print as "inst.x".
			String identifier = this.referencedVariable.getContainedSegments().stream()
					.map(ReferenceSegment::getSegmentName)
					.collect(Collectors.joining("."));
			strOut += "Identifier: " + identifier + "\n";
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

	public boolean isGlobalInstance()
	{
		// False unless setGlobalInstance(true) was called.
		return globalInstance;
	}

	/**
	 * @param globalInstance if the instance initializer instances a global variable.
	 */
	public void setGlobalInstance(boolean globalInstance)
	{
		this.globalInstance = globalInstance;
	}
}

/*
 * Leaf-style initializer for elementary, pointer and enum types that never carries a reference
 * name. Equality needs the exact same class and then compares the shared fields through
 * equalsContent.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

/** Class representing a basic initialization. */
public class BasicInitializerObject extends AInitializerObject
{
	/** Serial version UID. */
	private static final long serialVersionUID = -3024663877661504329L;

	public BasicInitializerObject(String pelementName)
	{
		super(pelementName);
	}

	public BasicInitializerObject(BasicInitializerObject other)
	{
		super(other);
	}

	public BasicInitializerObject()
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result;

		if (this == obj)
		{
			result = true;
		}
		else if (obj == null || this.getClass() != obj.getClass())
		{
			result = false;
		}
		else
		{
			// The getClass check above guarantees the cast; a ComplexInitializerObject with the
			// same fields is never equal to this.
			result = equalsContent((AInitializerObject) obj);
		}

		return result;
	}

	@Override
	public String toString()
	{
		String result = "\t" + this.elementName + " ";

		result += this.typeEnum + " ";
		if (this.leaf)
		{
			result += "leaf value\t";
			result += String.format("%6s ", this.value.toString());

		}

		result += "\n";

		return result;
	}

	@Override
	public BasicInitializerObject clone()
	{
		return new BasicInitializerObject(this);
	}

	@Override
	public String getReferenceName()
	{
		// Always null, since this kind holds no reference.
		return null;
	}

	@Override
	public void setReferenceName(String pstructureName)
	{
		// null and "" are accepted and ignored; any other name is rejected with
		// InternalCompilerException.
		if (pstructureName != null && !pstructureName.equals(""))
		{
			throw new InternalCompilerException("structureName is not supported");
		}
	}
}

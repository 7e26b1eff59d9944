/*
 * Extends the shared initializer state with a lowercased reference name, which takes part in
 * equals and hashCode alongside the common fields.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.tools.StringCache;

/**
 * A complex initializer object, e.g. of a struct or array type. <br>
 *
 * It has either <br>
 *  <ul>
 *  <li>a leaf value and type</li>
 *  <li>or a reference name</li>
 *  </ul>
 */
public class ComplexInitializerObject extends AInitializerObject
{
	private static final long serialVersionUID2 = -3024663877661504329L;

	protected String referenceName;

	public ComplexInitializerObject(String pelementName)
	{
		super(pelementName);
	}

	public ComplexInitializerObject(ComplexInitializerObject other)
	{
		super(other);
		// Copies the reference through the getter; the name is already lowercased, so it is not
		// normalized again.
		this.referenceName = other.getReferenceName();
	}

	public ComplexInitializerObject()
	{
	}

	@Override
	public String getReferenceName()
	{
		return referenceName;
	}

	@Override
	public void setReferenceName(String pstructureName)
	{
		// A null name is ignored; otherwise it is lowercased, matching the case-insensitive
		// comparison in equals.
		if (pstructureName != null)
			this.referenceName = StringCache.intern(pstructureName.toLowerCase());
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
			ComplexInitializerObject other = (ComplexInitializerObject) obj;
			result = equalsContent(other) && equalsStrings(this.referenceName, other.referenceName);
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		final int prime = 31;

		// Adds rather than mixes: a null reference contributes 31, otherwise the string's own hash
		// is added to the shared fields' hash.
		result += (this.referenceName == null) ? prime : this.referenceName.hashCode();

		return result;
	}

	@Override
	public String toString()
	{
		String result = "\t" + this.elementName + " ";

		// A leaf prints its value and type and hides any reference; a non-leaf without a reference
		// prints only the name.
		if (this.leaf)
		{
			result += "leaf value\t";
			result += String.format("%6s ", this.value.toString());
			result += this.typeEnum;
		}
		else if (this.referenceName != null)
		{
			result += "reference: ";
			result += this.referenceName;
		}

		result += "\n";

		return result;
	}

	@Override
	public ComplexInitializerObject clone()
	{
		return new ComplexInitializerObject(this);
	}
}

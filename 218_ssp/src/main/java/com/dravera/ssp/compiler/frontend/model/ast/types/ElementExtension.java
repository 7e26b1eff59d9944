/*
 * Holds a list of extension kinds and a reference string for one element; hasReference becomes
 * true once setReference stores a non-empty string.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ExtensionType;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/** Stores extension data and a reference belonging to an element. */
public class ElementExtension implements Serializable
{
	private static final long	serialVersionUID	= -3617949652862278102L;

	private final Vector<ExtensionType>	extensions			= new Vector<ExtensionType>();

	/**
	 * Starts empty, so hasReference is false until a non-empty reference is set.
	 */
	String									reference			= "";

	public void setReference(String reference)
	{
		this.reference = reference;
	}


	public String getExtensionOf()
	{
		return this.reference;
	}


	/**
	 * Returns the internal vector itself, so changes made by callers change this object.
	 */
	public List<ExtensionType> getExtensions()
	{
		return this.extensions;
	}


	/**
	 * Copies the entries into the existing vector instead of keeping the caller's list; null just
	 * leaves it empty.
	 */
	public void setExtensions(List<ExtensionType> extensions)
	{
		this.extensions.clear();
		if (extensions != null)
		{
			this.extensions.addAll(extensions);
		}
	}


	/**
	 * Replaces any previous entries with this single extension, or with none if it is null.
	 */
	public void setExtensions(ExtensionType extension)
	{
		this.extensions.clear();
		if (extension != null)
		{
			this.extensions.add(extension);
		}
	}


	public boolean hasReference()
	{
		return !reference.isEmpty();
	}
}

/*
 * Typed view over ATInterfaceInstance: its three constructors pass straight to the parent class,
 * and getDomainObject casts the parent's _domainObject field to T.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

/**
 * Instance of a block interface in the instance tree (see {@link ATInterfaceInstance}); T is the
 * type of its domain object, the variable made from the interface.
 */
public class TInterfaceInstance<T extends IMAbstractVariable> extends ATInterfaceInstance
{
	/**
	 * An interface of a block instance.
	 */
	public TInterfaceInstance(TBlockInstance block, BlockInterface blockInterface, IPasProject project)
	{
		super(block, blockInterface, project);
	}

	/**
	 * A sub interface of an interface instance.
	 */
	public TInterfaceInstance(ATInterfaceInstance parentInterface, BlockInterface blockInterface, IPasProject project)
	{
		super(parentInterface, blockInterface, project);
	}

	/**
	 * An element of the array interface instance, with the element's link.
	 */
	public TInterfaceInstance(ATInterfaceInstance arrayInstance, BlockInterface blockInterface, IPasProject project,
			Link elementLink)
	{
		super(arrayInstance, blockInterface, project, elementLink);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getDomainObject()
	{
		if (_domainObject == null)
		{
			// Calls getMultiDomainObject and discards its result; the method then returns whatever
			// _domainObject holds afterwards, null included.
			getMultiDomainObject();
		}
		// The cast is unchecked, so an object of another type fails only where a caller uses it as
		// T.
		return (T) _domainObject;
	}

	public void setDomainObject(T domainObject)
	{
		// Stores an object directly, so getDomainObject will not call getMultiDomainObject.
		_domainObject = domainObject;
	}
}

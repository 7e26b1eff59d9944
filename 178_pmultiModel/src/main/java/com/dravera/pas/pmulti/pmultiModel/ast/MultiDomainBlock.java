/*
 * Presents a block instance as an interface object of the platform model, taking name, link,
 * project and safety type from the instance and its block. Setters have no effect, and tree,
 * folder and library queries answer null or false, so the object holds no state of its own besides
 * the instance. createVariable builds the variables found inside the block. Equality by link lets
 * two wrappers of the same instance match.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.core.resources.IFolder;

/**
 * The domain object of a block instance: the interface the mapping, the link resolver and the
 * instance tree see for it. It lies in no resource; its link and project are those of the
 * instance.
 */
public class MultiDomainBlock extends PBaseObjectImpl implements IMInterface
{
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so after deserialization the field is null and the getters that use it cannot
	 * reach an instance.
	 */
	private final transient TBlockInstance _instance;

	public MultiDomainBlock(TBlockInstance instance)
	{
		_instance = instance;
	}

	public TBlockInstance getInstance()
	{
		return _instance;
	}

	/**
	 * The block of the instance; null for a program.
	 */
	public AbstractBlock getAbstractBlock()
	{
		return _instance.getAbstractBlock();
	}

	public IPasProject getPasProject()
	{
		return _instance.getProject();
	}

	@Override
	public Project getProject()
	{
		// Turns the instance's logic project into its model project; an instance without a project
		// gives null.
		return _instance.getProject() == null ? null : _instance.getProject().getModel();
	}

	@Override
	public Link getLink()
	{
		return _instance.getLink();
	}

	/**
	 * A variable inside the block (e.g. of the POU an aspect block calls), with its link in the
	 * multi domain and the link of the variable it stands for.
	 */
	public MultiDomainObject createVariable(Link domainLink, IMAbstractVariable variable, String interfaceName,
			Link runtimeLink)
	{
		AbstractBlock block = getAbstractBlock();
		// A program has no block, so its variables take the instance's page instead of the block's
		// page.
		MultiDomainObject domainObject = new MultiDomainObject(domainLink, getPasProject(),
				block != null ? block.getPage() : _instance.getPage(), block);
		domainObject.setDatatype(variable.getDatatype());
		domainObject.setInput(variable.isInput());
		domainObject.setOutput(variable.isOutput());
		domainObject.setSafetytype(variable.getSafetytype());
		domainObject.setDisplayName(variable.getDisplayName());
		domainObject.setInterfaceName(interfaceName);
		// The runtime link holds the link of the variable this one stands for, alongside the
		// multi-domain link it is known by.
		domainObject.setRuntimeLink(runtimeLink);
		return domainObject;
	}

	@Override
	public String getInterfaceName()
	{
		return _instance.getBlockName();
	}

	/**
	 * Ignored: the name always comes from the instance's block name.
	 */
	@Override
	public void setInterfaceName(String value)
	{
	}

	@Override
	public int getAspectID()
	{
		// the aspect id of the multi domain, as for the multi domain variables
		return 5;
	}

	@Override
	public void setAspectID(int value)
	{
	}

	@Override
	public Safetytype getSafetytype()
	{
		AbstractBlock block = getAbstractBlock();
		// A program has no block and so no safety type.
		return block != null ? block.getSafetytype() : null;
	}

	@Override
	public void setSafetytype(Safetytype value)
	{
	}

	@Override
	public String getDisplayName()
	{
		return _instance.getBlockName();
	}

	@Override
	public void setDisplayName(String value)
	{
	}

	@Override
	public Object getInstanceTree()
	{
		return null;
	}

	@Override
	public void setInstanceTree(Object value)
	{
	}

	@Override
	public Object getInstanceTree(boolean includeInstances)
	{
		return null;
	}

	@Override
	public boolean isInLibrary()
	{
		return false;
	}

	@Override
	public void setInLibrary(boolean value)
	{
	}

	@Override
	public IFolder getFolder()
	{
		return null;
	}

	@Override
	public void apply(IMSwitch visitor)
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two wrappers with the same instance link are equal, and hashCode uses the same link, so
		// they match in sets and maps.
		return obj instanceof MultiDomainBlock && getLink().equals(((MultiDomainBlock) obj).getLink());
	}

	@Override
	public int hashCode()
	{
		return getLink().hashCode();
	}
}

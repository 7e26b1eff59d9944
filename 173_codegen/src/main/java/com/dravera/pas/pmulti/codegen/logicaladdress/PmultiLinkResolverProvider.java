package com.dravera.pas.pmulti.codegen.logicaladdress;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Link resolver for the "multi" logical address domain.
 * Given a logical address for a graphical interface this link resolver resolves it to the corresponding
 * interface in the multi model
 */

public class PmultiLinkResolverProvider implements ILinkResolver
{

	private static Logger logger = null;

	private static Logger getLogger()
	{
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(PmultiLinkResolverProvider.class);
		return logger;
	}

	public IInterface resolve(IPasProject pPasProject, Link pLink)
	{
		// Only resolve multi addresses
		if(pLink.getDomain() != Link.Domain.MULTI)
			return null;

		// The head is dropped, so the first remaining element names the page definition or
		// component block type.
		Link[] elems = pLink.removeHead().getElements();

		if(elems == null || elems.length < 1)
		{
			getLogger().warn("Failed to resolve multi address: " + pLink);
			return null;
		}

		int index = 0;
		// Get the corresponding PageDefinition from the program name
		BlockInstance currentInstance = getPageDefinition(pPasProject, elems[index].getInstance());
		if(currentInstance == null)
		{
			getLogger().warn("Failed to resolve multi address: " + pLink);
			return null;
		}

		// Walk through the parts of the link and find the corresponding instance in the model
		// at the end we should have an block instance, all elements after are layer 2 instances.
		boolean failed = false;
		// Descends through child block instances for as long as names match; index stops at the
		// first element that is not a child block, or at the end.
		do
		{
			index++;
			if (index >= elems.length) break; // Break out if we have reached the end of the link elements

			// locate the next child

			failed = true;
			for (BlockInstance childInstance : currentInstance.getChildInstances())
			{
				if (elems[index].getInstance().equals(childInstance.getName()))
				{
					currentInstance = childInstance;
					failed = false;
					break;
				}
			}
		}
		while (!failed);

		// The link must go on past the block path to name an interface.
		if(index == elems.length)
		{
			// All elements matched block instances, no interface name is left
			getLogger().warn("Unsupported multi logical address: " + pLink);
			return null;
		}


		// The bii must be the next element
		BlockInterfaceInstance bii = null;
		for (BlockInterfaceInstance b : currentInstance.getInterfaceInstances())
		{
			if(elems[index].getInstance().equals(b.getName()))
			{
				bii = b;
				break;
			}
		}

		if(bii == null)
		{
			// one more try with using all link elements
			// Find the corresponding BlockInterfaceInstance which is a Child of BuildResourcesContainer

			BuildResourcesContainer container = MultiModelUtils.getBuildResourcesContainer(pPasProject);

			for (PBaseObject obj : container.getChildren())
			{
				if(!(obj instanceof BlockInterfaceInstance))
					continue;
				BlockInterfaceInstance biiBuild = (BlockInterfaceInstance)obj;

				// Test if the biiBuild matches the elems
				if(matchAllLinkElement(elems, biiBuild.getDisplayName()))
				{
					// match
					bii = biiBuild;
					break;
				}
			}

			if(bii == null)
				return null;
		}

		// Only one level below the interface is resolved; any deeper elements are not checked.
		if (index == elems.length-1) // The link ends at the interface itself
		{
			PmultiInterface pmultiInterface = new PmultiInterface(pPasProject, pLink, bii, null);
			return pmultiInterface;
		}
		else
		{
			index++;
			//Check if datatype is an IfaceDataTypeUserDefined
			//Child links should be specified in form
			// struct_1.field_1
			//  -------- -------
			PmultiInterface parentInterface = new PmultiInterface(pPasProject, pLink.removeTail(), bii, null);
			if(bii.getDatatype() instanceof IfaceDataTypeUserDefined)
			{
				for (BlockInterfaceInstance subInterfaceBii : bii.getSubInterfaceInstances())
				{
					if(elems[index].getInstance().equals(subInterfaceBii.getName()))
					{
						PmultiInterface type = new PmultiInterface(pPasProject, pLink, subInterfaceBii, parentInterface);
						return type;
					}
				}
			}
			//If datatype is an IfaceDataTypeArray the last element in the link should contain the next element in the array.
			//Child links should be specified in the form
			// array_var[5]
			//  -------- ---
			// Where array_var is the name of the array and [5] is the next element in the array
			// Only one array dimension is handled
			else if (bii.getDatatype() instanceof IfaceDataTypeArray)
			{
				// For example, link elements "arr" and "5" give "arr[5]", which is matched against
				// the sub-interface names.
				String toMatch = "" + elems[index-1].getInstance() + '[' + elems[index].getInstance() + ']';
				for (BlockInterfaceInstance subInterfaceBii : bii.getSubInterfaceInstances())
				{
					if(toMatch.equals(subInterfaceBii.getName()))
					{
						PmultiInterface subInterface = new PmultiInterface(pPasProject, pLink, subInterfaceBii, parentInterface);
						return subInterface;
					}
				}
				IfaceDataTypeArray arr = (IfaceDataTypeArray)bii.getDatatype();
				// With no matching sub-interface, a block-less element is built from the array
				// type, taking its safe flag from the parent's block.
				PmultiInterface subInterface = new PmultiInterface(pPasProject, pLink, arr.getArrayType(), null,parentInterface);
				return subInterface;
			}
		}


		
		// Reached when a struct has no field of that name, or when the datatype is neither a
		// struct nor an array.
		return null;
	}

	private boolean matchAllLinkElement(Link[] elems, String displayName)
	{
		boolean match = true;

		// split display name
		StringTokenizer t = new StringTokenizer(displayName, String.valueOf(DOT));
		// StringTokenizer skips empty tokens, so "a..b" splits into two parts.
		String[] displayNameElems = new String[t.countTokens()];
		int i = 0;
		while(t.hasMoreTokens())
			displayNameElems[i++] = t.nextToken();

		// compare display name elements with link elements
		if(elems.length == displayNameElems.length)
		{
			// compare every name element
			for (int j = 0; j < elems.length; j++)
			{
				// Each link element is compared by its toString form, not by getInstance.
				String linkPart = elems[j].toString();
				if(!linkPart.equalsIgnoreCase(displayNameElems[j]))
				{
					match = false;
					break;
				}

			}
		}
		else
			match = false;

		return match;
	}

	/**
	 * Locate the PageDefinition with given name from the model
	 *
	 * @param pProgramName - page definition program name
	 * @return the matching PageDefinition, or null if none is found
	 */
	private static PageDefinition getPageDefinition(IPasProject pPasProject, String pProgramName)
	{
		PageDefinition pageDefinition = null;
		PasMultiProgram multiProgram = (PasMultiProgram)pPasProject.getModel().getChild(PasMultiProgram.class.getSimpleName());

		List<? extends BlockInstance> childInstances = multiProgram.getProgramsContainer().getPageDefinitions();

		for(BlockInstance childInstance : childInstances)
		{
			// Program names match regardless of case, unlike the child block and interface names
			// matched later.
			if(childInstance.getName().equalsIgnoreCase(pProgramName))
			{
				pageDefinition = (PageDefinition)childInstance;
				break;
			}
		}

		if(pageDefinition == null)
		{
			// Special case: Components on PageDefinitions

			List<PBaseObject> cbTypes = multiProgram.getComponentBlockTypesContainer().getChildren();
			for(PBaseObject childInstance : cbTypes)
			{
				if(childInstance instanceof ComponentBlockType)
				{
					ComponentBlockType tmp = (ComponentBlockType)childInstance;
					if(tmp.getName().equalsIgnoreCase(pProgramName))
					{
						// A component block type stands in for a page definition by returning its
						// wrapped object.
						pageDefinition = tmp.getWrappedObject();
						break;
					}
				}

			}
		}

		return pageDefinition;
	}

	public List<IInterface> resolve(IPasProject pPasProject, List<Link> pLinks)
	{
		List<IInterface> resObjs = new ArrayList<>();
		for (Link linkToRes : pLinks)
		{
			// The result has one entry per input link, holding null wherever resolution failed.
			resObjs.add(resolve(pPasProject, linkToRes));
		}

		return resObjs;
	}

	public com.dravera.pas.platform.logicaladdress.model.Link.Domain getDomain()
	{

		return Link.Domain.MULTI;
	}

	public static final String LOCATOR_1131_PREFIX = "1131:-";
	public static final char DOT = '.';

}

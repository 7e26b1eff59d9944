/*
 * Resolves links of the MULTI domain to model interface objects and converts such links to and
 * from the display strings of several DisplayFormat values. Plain links are looked up through the
 * code generation service. Array elements are resolved through their parent array and turned into
 * element proxies. Compound links that join a multi block with an IEC1131-domain part are resolved
 * by handing the second part to the global LinkResolverService and wrapping the result with the
 * block's createVariable. The display side first rewrites a compound link with
 * convertToInternalFormat, and for several formats it resolves the link again to tell protected
 * blocks, multi interfaces and array proxies apart; the reverse direction strips known prefixes
 * from a display or runtime path and rebuilds a link by asking MultiInstanceController for
 * instances.
 */
package com.dravera.pas.pmulti.logic.logicaladdress;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.controller.AccessProtectionStatusService;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.dravera.pas.services.core.logic.interfaces.PMultiCodeGenService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

public class PmultiLinkResolverProvider implements ILinkResolver
{
	
	
	public static final String LOCATOR_1131_PREFIX = "1131:-";
	/**
	 * Joined behind the runtime prefix and the model name to form the USER_PRG namespace in
	 * generatePasNamespace.
	 */
	public static final String PAS_NAMESPACE_CENTRE = ".user_prg:app:"; //$NON-NLS-1$
	public static final String GLOBAL_PAS_NAMESPACE_CENTRE = ".user_prg:var_global:"; //$NON-NLS-1$
	public static final String RT_NAMESPACE_PREFIX = "prj::"; //$NON-NLS-1$
	public static final String RTP = "RTP"; //$NON-NLS-1$
	private static final String CLOSE_ARRAY = "]";
	private static final String OPEN_ARRAY = "[";
	private static final String PASMulti = "PAS Multi";
	/**
	 * Resource segments of a fully qualified variable name, chosen by the task's isIsFS flag.
	 */
	private static final String _ST_RESOURCE_TASK = "_stResource.task:"; //$NON-NLS-1$
	private static final String _FS_RESOURCE_TASK = "_fsResource.task:"; //$NON-NLS-1$
	private static final String EXEC = ".exec:"; 	 //$NON-NLS-1$
	private static final String PRJ = "prj::"; 	 //$NON-NLS-1$
	
	 public static final char DOT = '.';
	
	
	/**
	 * Splits a fully qualified name into project, resource, task, first instance segment and
	 * remainder; with lazy groups, "prj::P.exec:D_stResource.task:T.I.a.b" gives group 5 "a.b",
	 * while a name that ends right after the first instance segment does not match at all.
	 */
	private static final Pattern LINK_FROM_FQVN = Pattern.compile("prj::(.+?)\\.[Ee]xec:(.+?)\\.task:(.+?)\\.(.+?)\\.(.*)");

	/**
	 * Resolve the abstract link to the general interface object for this type.
	 * @param project_p
	 *            The project the address belongs to.
	 * @param link_p
	 *            The abstract address to be resolved.
	 * @return the {@link LinkResult} which will either contain the
	 *         interface object (if the address is a valid address) or an error
	 *         string (if the address is not valid).
	 */
	@Override
	public LinkResult resolve(IPasProject project_p,Link link_p)
	{
		IPasProject project = project_p;
		Link link = link_p;
		// Only MULTI-domain links are handled here; any other domain yields the
		// unresolvable-address message without a lookup.
		if (link.getDomain() != Link.Domain.MULTI)
		{
			//Not correct domain
			return new LinkResult(link, getError(project_p,link));
		}
		
		
		// An array element is resolved by first resolving the link without its last element, which
		// is the array itself, and then building a proxy for the index held in the element's
		// instance name.
		if (link.isArrayElement())
		{


			// Get the InterfaceObject of the array in order to calculate it's array size
			Link arrayParent = link.removeTail();

			// Call recursively the resolve to get the InterfaceOject for the parent (Array)
			LinkResult result = resolve(project, arrayParent);
			
			// When the parent fails to resolve, or later when it is not an array or the index is
			// out of range, control drops to the generic error at the end of the method.
			if (result.getError() == null) 
				
			{			

				// A non-numeric instance such as "x" makes parseInt throw, and this is reported as
				// an unresolvable address.
				try
				{
					{

						// The parent's interface is used as a variable from here on, so that its
						// datatype and safety type can be read.
						IMAbstractVariable parentVariable = (IMAbstractVariable) result.getInterface();


						if (StructUtils.isAnonymousOrDDTArray(parentVariable.getDatatype()))
						{

							// calculate the arraySize
							int arraySize = ArrayIndexVarProxiesFactory.getArraySize(parentVariable);

							// get from link value the position inside the parents Array (ArrayIndex)
							int linkArrayIndex = Integer.parseInt(link.getInstance());

							// Valid indices run from 0 to arraySize - 1; for a size of 4, index 4
							// or -1 skips proxy creation and ends in the generic error.
							if (linkArrayIndex >= 0 && linkArrayIndex < arraySize)
							{
								// If there was no error create the ArrayIndexProxyObject
								IMAbstractVariable arrayProxy = null;
								
								// An element belongs to a block instance either when the parent
								// object already carries an instance or, for compound links, when
								// the multi part resolves to a block that has one; only then is
								// the element built through MultiArrayUtils.
								boolean isInstance = false;
								
								//Get the element directly
								if (parentVariable instanceof MultiDomainObject && ((MultiDomainObject)parentVariable).getInstance() != null)
								{
									isInstance = true;
								}
								else if (link.isCompound())
								{
									Link[] links = link_p.splitByDomain();
									Link multiLink = links[0];
									boolean linkHasType = multiLink.getElementsAsList().get(1).hasType();
									Link iec1131Link = links[1];
									List<Link> linkList = iec1131Link.getElementsAsList();
									
									if (linkHasType)
									{
										// When the second multi element carries a type, the first
										// two IEC1131-domain elements are appended so that the
										// code generation service sees the full block address, the
										// same extension that is1131BlockLink makes.
										multiLink = new LinkBuilder().add(multiLink).add(linkList.get(0)).add(linkList.get(1)).toLink();
									}
									LinkResult multiResult = this.resolve(project, multiLink);

									if (multiResult.getInterface() instanceof MultiDomainBlock && ((MultiDomainBlock)multiResult.getInterface()).getInstance() != null)
									{
										isInstance = true;
									}
								}
								
								if (isInstance)
								{
									AIfaceDataType arrayDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(parentVariable).getArrayType();
									// The type string is produced in its safe or standard
									// spelling, depending on whether the parent array is SAFE.
									String type = DatatypeUtilities.getStringForDatatype(parentVariable.getSafetytype() == Safetytype.SAFE, arrayDatatype);
									arrayProxy = MultiArrayUtils.createArrayElement((MultiDomainObject)parentVariable, arrayDatatype, type,linkArrayIndex);
								}
								else
								{
									arrayProxy = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(parentVariable, linkArrayIndex, false);
								}
								
								Link arrayLink = arrayProxy.getLink(); 
								// A type given in the requested link must match the element's
								// type, ignoring case; otherwise a type-mismatch message naming
								// both types is returned instead of the proxy.
								if (link_p.hasType())
								{
									if (!arrayLink.getType().equalsIgnoreCase(link_p.getType()))
									{
										String displayableFormat = getDisplayableFormat(project_p, DisplayFormat.GEN_NAMESPACE_NAME, link_p);
										String msg = NLS.bind(PASmultiLogicMessages.LinkResolver_TypeMismatchError, new String[] {displayableFormat, link_p.getType(), arrayLink.getType()});
										return new LinkResult(link, msg);
									}
								}
								
								return new LinkResult(link, arrayProxy);
							}
						}
					}
				} catch (NumberFormatException e)
				{

					// Number is not valid
					// write out appropriate error message
					return new LinkResult(link, getError(project_p, link));
				}

			}
		}
		else if (is1131BlockLink(project, link))
		{	
			// Compound links whose IEC1131-domain part names the type of a non-sensor multi block
			// are resolved by wrapping the resolved IEC1131 variable.
			return resolveTypedCompoundLink(project_p, link);
		}
		else
		{

			// Plain links are first looked up exactly as given.
			PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());
			IMInterface multiVar = codeGenService.findVariableFromLink(project_p, link_p);
			
			if (multiVar != null)
			{
				return new LinkResult(link, multiVar);
			}
			// A second lookup without the tail types tells a wrong type apart from a missing
			// variable: if the variable exists under another type, a type-mismatch message is
			// returned.
			multiVar = codeGenService.findVariableFromLink(project_p, link_p.removeTailTypes());
			if (multiVar != null)
			{
				if (!multiVar.getLink().getType().equalsIgnoreCase(link_p.getType()))
				{
					String displayableFormat = getDisplayableFormat(project_p, DisplayFormat.GEN_NAMESPACE_NAME, link_p);
					String msg = NLS.bind(PASmultiLogicMessages.LinkResolver_TypeMismatchError, new String[] {displayableFormat, link_p.getType(), multiVar.getLink().getType()});
					return new LinkResult(link, msg);
				}
			}
		}

		// Shared fallback for every branch above that found nothing to return.
		return new LinkResult(link, getError(project_p,link));
	}
	
	
	
	/**
	 * True only for a compound link whose multi part resolves to a MultiDomainBlock that is not
	 * backed by a SensorBlock and whose type equals, ignoring case, the instance of the second
	 * IEC1131-domain element. The multi part needs at least two elements, and when the second one
	 * has a type, the IEC1131-domain part needs two as well.
	 */
	private boolean is1131BlockLink(IPasProject project_p,Link link_p) 
	{

		if (link_p.isCompound())
		{
			Link[] links = link_p.splitByDomain();
			Link multiLink = links[0];
			Link iec1131Link = links[1];
			List<Link> linkList = iec1131Link.getElementsAsList();
			
			boolean linkHasType = multiLink.getElementsAsList().get(1).hasType();
			if (linkHasType)
			{
				multiLink = new LinkBuilder().add(multiLink).add(linkList.get(0)).add(linkList.get(1)).toLink();

			}
			
			PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());
			IMInterface im = codeGenService.findVariableFromLink(project_p, multiLink);
			if (im != null && im instanceof MultiDomainBlock)
			{
				MultiDomainBlock parent = (MultiDomainBlock)im;
				
				if (linkList.get(1).getInstance().equalsIgnoreCase(parent.getLink().getType()))
				{
					if (!(parent.getAbstractBlock() instanceof SensorBlock))
					{
						
						return true;
					}
				}
			}
			
		}	
		return false;
	}


	/**
	 * Resolves a compound link by combining the multi block at its head with the variable that the
	 * IEC1131-domain part resolves to. The link of a successful result is the rebuilt domain link,
	 * whose IEC1131-domain part is replaced by the link of the resolved variable and can therefore
	 * differ from the requested one.
	 */
	private LinkResult resolveTypedCompoundLink(IPasProject project_p, Link link_p) 
	{
		Link[] links = null;
		Link multiLink = null;
		Link iec1131Link = null;
		
		links = link_p.splitByDomain();
		multiLink = links[0];
		iec1131Link = links[1];
		List<Link> linkList = iec1131Link.getElementsAsList();
		
		boolean linkHasType = multiLink.getElementsAsList().get(1).hasType();
		// The extension needs two IEC1131-domain elements; with fewer, the multi part is used
		// unextended.
		if (linkHasType && linkList.size() > 1)
		{
			multiLink = new LinkBuilder().add(multiLink).add(linkList.get(0)).add(linkList.get(1)).toLink();
	
		}
		
		PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());
		// An object that the code generation service already knows for the full link is returned
		// unchanged, before any wrapping is tried.
		IMInterface multiVar = codeGenService.findVariableFromLink(project_p, link_p);
		if (multiVar != null)
		{
			return new LinkResult(link_p, multiVar);
		}
		
		
		IMInterface im = codeGenService.findVariableFromLink(project_p, multiLink);
		if (im != null && im instanceof MultiDomainBlock)
		{
			MultiDomainBlock parent = (MultiDomainBlock)im;

			// The IEC1131-domain part goes through the global resolver, and its error, if any, is
			// passed on under the original link.
			LinkResult iec1131LinkResult = LinkResolverService.getInstance().resolve(project_p, iec1131Link);
			if (iec1131LinkResult.getError() != null)
			{
				return new LinkResult(link_p, iec1131LinkResult.getError());
			}
			if ((iec1131LinkResult.getError() == null) && (iec1131LinkResult.getInterface() instanceof IMAbstractVariable))
			{
				iec1131Link = iec1131LinkResult.getInterface().getLink();
				
				if (linkHasType)
				{
					// The extended multi link is cut back to its first domain part, so the two
					// IEC1131-domain elements added above are not repeated when the resolved link
					// is appended.
					multiLink = multiLink.splitByDomain()[0];
				}
					
				Link domainLink = new LinkBuilder().add(multiLink).add(iec1131Link).toLink();
				// The block builds the combined object from the rebuilt link, the resolved
				// variable, its own interface name and the resolved link; a null result falls
				// through to the generic error.
				MultiDomainObject domainObject = parent.createVariable(domainLink, (IMAbstractVariable)iec1131LinkResult.getInterface(), parent.getInterfaceName(), iec1131Link);
				if (domainObject != null)
				{
					return new LinkResult(domainLink, domainObject);
				}	
			}
		}
		return new LinkResult(link_p, getError(project_p,link_p));
	}

	/**
	 * Return error string, if this address cannot be resolved.
	 * @param link_p
	 * @return
	 */

	private String getError(IPasProject project_p,Link link_p) {
		
		// A link without an instance name gets an empty name in the message rather than a
		// formatted path.
		String displayableFormat = ""; //$NON-NLS-1$
		
		if (link_p.getInstance() != null && !link_p.getInstance().isEmpty())
		{
			displayableFormat = getDisplayableFormat(project_p, DisplayFormat.GEN_NAMESPACE_NAME, link_p);
		}
		
		String msg = NLS.bind(PASmultiLogicMessages.LinkResolver_UnresolvableAddressError, displayableFormat);
		return msg;
	}
	
	
	/**
	 * Resolve these abstract links to the general interface object for this type.
	 * <br>
	 * NOTE: This method should be overridden, if a more efficient version to resolve multiple links at once
	 * is available. The parameters and the resulting objects of the list have to keep the same order as the abstract links in the original list!
	 * @param links
	 *            The abstract addresses to be resolved.
	 * @return The {@link List} of {@link LinkResult}s which will either contain the
	 *         interface object (if the address is a valid address) or an error
	 *         string (if the address is not valid).
	 */
	@Override
	public List<LinkResult> resolve(IPasProject project, List<Link> links)
	{
		// Each link is resolved on its own, so the results keep the order and size of the input
		// list.
		List<LinkResult> resObjs = new ArrayList<LinkResult>();
		for (Link linkToRes : links)
		{
			resObjs.add(resolve(project, linkToRes));
		}
		return resObjs;
	}	

	/**
	 * Get the domain that this link resolver provider can resolve
	 */
	public Link.Domain getDomain() {
		return Link.Domain.MULTI;
	}
	

	/**
	 * Builds the display string for the chosen format. Compound links are first rewritten with
	 * convertToInternalFormat, which throws IllegalArgumentException when the link does not split
	 * into exactly two domain parts. Formats that break out of the switch end with the instance
	 * path of the rewritten link.
	 */
	@Override
	public String getDisplayableFormat(IPasProject project, 
			DisplayFormat format, Link p_link)
	{
		Link link = convertToInternalFormat(p_link);
		StringBuilder builder = new StringBuilder();
		switch (format)
		{
		// GEN_NAMESPACE_NAME adds the project name and then falls through to the prefix it shares
		// with GEN_NAMESPACE_NAME_NO_PROJ; both then append the instance path after the switch.
		case GEN_NAMESPACE_NAME:
			builder.append(project.getName());
			builder.append(DOT);
			//$FALL-THROUGH$
		case GEN_NAMESPACE_NAME_NO_PROJ:
			builder.append(PASmultiLogicMessages.PAS_CONSTANT_Application);
			builder.append(DOT);
			builder.append(PASmultiLogicMessages.PASMULTI_GUI_LABEL);
			builder.append(DOT);
			break;
		case USER_PRG:
			// USER_PRG starts with the runtime namespace and adds the instance path; compound
			// links add the block and its inner path instead.
			String nameSpace = generatePasNamespace(project);
			if (nameSpace == null)
			{
				return null;
			}
			builder.append(nameSpace);
			if (p_link.isCompound())
			{
				//POU Block
				Link[] linkElements = p_link.splitByDomain();
				Link multiPart = linkElements[0];
				Link linkTail = multiPart.removeTail();
				builder.append(formatLinkToSimpleInstancePath(linkTail));
				// The instance of the last multi element is written behind an ".IEC61131:" marker,
				// which separates the block from its inner path.
				builder.append(new StringBuilder(".IEC61131:").append(multiPart.getTail().getInstance()).toString());
				Link iec1131part = linkElements[1];
				// When the link resolves to a multi object with an instance, the inner path is
				// formatted here; otherwise the IEC1131-domain resolver formats it.
				if (isMultiInterface(project, p_link))
				{
					builder.append(new StringBuilder(".").append(formatLinkToSimpleInstancePath(iec1131part.removeHead())).toString());
				}
				else
				{
					// For a read-protected block, only the first element after the head of the
					// IEC1131-domain part is formatted instead of the full inner path.
					if (isProtectedBlock(project, p_link))
					{
						iec1131part = p_link.splitByDomain()[1].removeHead().getHead();
					}
					LinkResolverService service = LinkResolverService.getInstance();
					String instPath = service.getDisplayableFormat(project, DisplayFormat.DIAG_PATH_INSTANCE, iec1131part);
					// The first dotted segment of the delegated path is dropped; for "p.b.c" the
					// text ".b.c" is appended, and a path without a dot adds nothing.
					if (instPath.indexOf('.') != -1) //remove prefix such as SB: or FB: etc.
					{
						String[] strElements = instPath.split("\\.");
						for (int i=1; i<strElements.length; i++)
						{
							builder.append(new StringBuilder(".").append(strElements[i]).toString()); //$NON-NLS-1$
						}
					}
				}
			}
			else
			{
				builder.append(formatLinkToSimpleInstancePath(link));
			}
			
			return builder.toString();
		case RTP_INSTANCE_PATH:
			// RTP_INSTANCE_PATH is produced entirely by the code generation service from the
			// original link.
			PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());
			return codeGenService.getRTPInstancePath(project, p_link);
		case FQVN:
			return getFullyQualifiedVariableName(project, link, p_link);
		case VW_IPATH:
			return getVWInstancePath(project, link);
		case VAR_AND_TYPE_MAPPING:
			return getVarAndTypeForMapping(project, p_link, link);
		case VAR_AND_TYPE_DIAG:
			return getVarAndTypeForDiag(link);
		// For a compound link, the type shown is the protected block's own element type or the POU
		// text from the location service; a null result falls back to the link's own type.
		case DIAG_PATH_TYPE:
			{
				String result = null;
				if (p_link.isCompound())
				{
					if (isProtectedBlock(project, p_link))
					{
						result = p_link.splitByDomain()[1].removeHead().getHead().getType();
					}
					else
					{
						ILocationInformation locInfo = (ILocationInformation)PASServicePlugin.getPASService(ILocationInformation.class.getName());
						LocationInformationBean deviceBean = locInfo.getLocationInformation(project.getModel(), ILocationInformation.LocationKey.POU, p_link.splitByDomain()[1]);
						result = deviceBean.getTextFor();
					}
				}				
				if (result == null)
				{
					result = p_link.getType();
				}
				return result;
			}
		case DIAG_PATH_INSTANCE:
			// A protected compound link is cut down to its multi part and shown like a plain link
			// after the switch. An unprotected one shows the multi path, the last multi instance
			// and the delegated IEC1131-domain path from its first dot on, dot included.
			if (p_link.isCompound())
			{
				Link iec1131part = null;
				if (isProtectedBlock(project, p_link))
				{
					p_link = p_link.splitByDomain()[0];
					link = convertToInternalFormat(p_link);
				}
				else
				{
					Link[] linkElements = p_link.splitByDomain();
					Link multiPart = linkElements[0];
					Link linkTail = multiPart.removeTail();
					builder.append(formatLinkToSimpleInstancePath(linkTail)).append(".").append(multiPart.getTail().getInstance());
					iec1131part = isProtectedBlock(project, p_link) ? p_link.splitByDomain()[1].removeHead().getHead() : linkElements[1];
					String iec1131 = LinkResolverService.getInstance().getDisplayableFormat(project, DisplayFormat.DIAG_PATH_INSTANCE, iec1131part);
					if (iec1131.indexOf('.') != -1) //remove prefix such as SB: or FB: etc.
					{
						String iec1131str = iec1131.substring(iec1131.indexOf("."));
						builder.append(iec1131str);
					}
					return builder.toString();
				}
			}
			break;

		// CONSISTENT_LANG_INDEPENDENT returns the rewritten link's own text with tail types
		// removed and no display labels.
		case CONSISTENT_LANG_INDEPENDENT:
			return link.removeTailTypes().toString();
		default:
			break;
		}
		// Reached by the two namespace formats, by a non-compound or protected DIAG_PATH_INSTANCE,
		// and by any format not listed.
		builder.append(formatLinkToSimpleInstancePath(link));
		return builder.toString();
	}

	/**
	 * Checks whether the block behind the given link is read-protected.
	 */
	private boolean isProtectedBlock(IPasProject project, Link p_link)
	{
		boolean isProtected = false;
		// Resolving the whole link again means this check repeats the full resolution work on
		// every call.
		IMInterface parentInterface = resolve(project, p_link).getInterface();
		if (parentInterface instanceof MultiDomainObject)
		{
			AbstractBlock ab = ((MultiDomainObject)parentInterface).getBlock();
			if (ab != null)
			{
				// Protection is read from the POU whose name matches the block's type name in the
				// block's own project.
				IMInterface pou = ProjectNavigation.getPOUByName(ab.getProject(), ab.getTypeName());
				// A block whose type name has no matching POU is treated as not protected.
				IAccessProtectionStatusService accessProtectionStatus = pou != null ? AccessProtectionStatusService.getProtectionStatusProvider(pou.getLink()) : null;
				if (pou != null && accessProtectionStatus.isProtectionStatusReadCertify(pou))
				{
					isProtected = true;
				}
			}
		}
		return isProtected;
	}
	/**
	 * Checks whether the link resolves to a multi domain object with an instance.
	 */
	private boolean isMultiInterface(IPasProject project, Link p_link)
	{
		boolean isMultiInterface = false;
		// True only when the link resolves to a MultiDomainObject that carries an instance.
		IMInterface parentInterface = resolve(project, p_link).getInterface();
		if (parentInterface instanceof MultiDomainObject && ((MultiDomainObject)parentInterface).getInstance() != null)
		{
			isMultiInterface = true;
		}
		return isMultiInterface;
	}
	
	/**
	 * Create the instance path for the given path (link). Removes the domain and the types for display.
	 * 
	 * @param link
	 * @return The link as a path string.
	 */
	private String formatLinkToSimpleInstancePath(Link link)
	{
		// Stays null for a null link.
		String instancePath = null;
		if (link != null)
		{
			link = link.removeTailTypes();
			link = link.removeHead();
			instancePath = link.toString().replace('/', '.');
			// Only the last index is rewritten: the text after the last dot becomes a bracketed
			// index, so an array that sits earlier in the path keeps its dotted form.
			if (link.isArrayElement())
			{
				//Change format from DouWdt.star.0 to DouWdt.star[0]
				
				String arrayElement = new StringBuilder(OPEN_ARRAY).append(link.getInstance()).append(CLOSE_ARRAY).toString();
				instancePath = new StringBuilder(instancePath.substring(0, instancePath.lastIndexOf('.'))).append(arrayElement).toString();
			}
		}
		return instancePath;
	}



	/**
	 * Converts a display string back into a link. The cases fall through: a string that lacks the
	 * expected prefix for one format is tried as the next format, ending in the RTP_INSTANCE_PATH
	 * handling. Formats that are not listed return null.
	 */
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject project,
			DisplayFormat format, String namespace) {

		String path = namespace;
		switch (format)
		{ 
		case GEN_NAMESPACE_NAME_NO_PROJ:
			// The application label and the text up to its first dot are stripped, and the rest
			// must start with the GUI label to take the display-path route.
			if (path.startsWith(PASmultiLogicMessages.PAS_CONSTANT_Application))
			{
				
				path = path.substring(path.indexOf('.')+1);
				if (path.startsWith(PASmultiLogicMessages.PASMULTI_GUI_LABEL))
				{
					return getLinkFromDisplayableFormat(project, path);
				}
			}
			//$FALL-THROUGH$
		case VW_IPATH: 
			// Strings starting with the PASMulti text are treated as display paths, whose first
			// segment the private overload drops.
			if (path.startsWith(PASMulti))
			{
				return getLinkFromDisplayableFormat(project, path);
			}
			//$FALL-THROUGH$
			case RTP_INSTANCE_PATH: 
				// The index is at least 0, so the check always passes: without a dot the whole
				// string is used, and with one, everything after the first dot is taken as a
				// runtime path.
				int index = path.indexOf(".") + 1;
				if (index != -1)
				{
					path = path.substring(index);
					if (path != null)
					{	
						return getLinkFromRtsPath(project, path);
					}
				}
				break;
		case LINK_FROM_FQVN:
		case PASSERVER_TEST:
			// Only the part after the first instance segment of a fully qualified name is looked
			// up; a name that fails the pattern gives null.
			Matcher matcher = LINK_FROM_FQVN.matcher(path);
			
			if (matcher.matches())
			{
				String group = matcher.group(5);
				return getLinkFromRtsPath(project, group);
			}			
			break;
			
		default:
			break;
		}

		return null;
	}

	/**
	 * Finds the link of the instance addressed by a runtime path.
	 */
	private Link getLinkFromRtsPath(IPasProject project, String path) {
		// Maps the first dotted segment, a runtime name, to a model instance path through the code
		// generation service, and returns null when the service has none.
		PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());

		String[] pathList = path.split("\\.");
		String instPath = codeGenService.getInstancePathFromRuntimeName(pathList[0]);
		if (instPath != null)
		{
			// The dots of the instance path become link separators under the MULTI domain.
			Link addressLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(instPath.replace('.', '/'))).toLink();
			ITInstance inst = MultiInstanceController.getInstance(project).findInstance(addressLink);
			// Remaining segments are appended to the found instance's link as nested elements; for
			// runtime path "R.a.b", with R mapped to an instance whose link text is L, the lookup
			// uses "L/a/b".
			if (pathList.length > 1 &&
				inst != null)
			{
				String nestedPath = inst.getLink().toString();
				for (int x = 1; x < pathList.length; x++)
				{
					nestedPath = nestedPath + '/' + pathList[x];
				}
				addressLink = new Link(nestedPath);
				inst = MultiInstanceController.getInstance(project).findInstance(addressLink.removeTailTypes());
				if (inst == null 
						&& is1131BlockLink(project, addressLink.removeTailTypes()))
				{
					// When no nested instance exists but the nested link addresses an IEC1131
					// block, the link of the compound resolution is returned.
					return resolveTypedCompoundLink(project, addressLink).getLink();
				}
			}
			// A nested path that finds neither an instance nor an IEC1131 block returns null, even
			// when the first segment matched.
			if (inst != null)
			{	
				return inst.getLink();
			}
		}
		return null;
	}

	/**
	 * Finds the link for a dot separated display path.
	 */
	private Link getLinkFromDisplayableFormat(IPasProject project, String path) {
		//remove instance part of the path
		path = path.substring(path.indexOf('.')+1).replace('.', '/');
		// The text up to the first dot has been dropped, and the rest, with slashes as separators,
		// is first tried as a plain MULTI link.
		Link typelessLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(path)).toLink();
		LinkResult result = this.resolve(project, typelessLink);
		// On failure, the path is rebuilt with an IEC1131-domain locator inserted after the first
		// aspect, sensor or function block found along it.
		if (result.getError() != null && !result.getError().isEmpty())
		{
			//try to find a block which has a Link to an IEC61131 block
			String[] pathElements = path.split("\\/");
			String currentPath = "";
			TBlockInstance blockInst = null;
			boolean foundPou = false;
			for (String ele : pathElements)
			{
				if (!currentPath.isEmpty())
				{
					currentPath += '/';
				}
				currentPath += ele;
				
				//only the first matching block gets the IEC61131 part
				if (!foundPou)
				{	
					// Each prefix of the path is looked up as a block instance; for "A/B/x" the
					// prefixes "A", "A/B" and "A/B/x" are tried until one matches.
					blockInst = MultiInstanceController.getInstance(project).findBlockInstance(new Link(currentPath));
					if (blockInst != null && blockInst.getAbstractBlock() != null)
					{
						if (blockInst.getAbstractBlock() instanceof AspectBlock
								|| blockInst.getAbstractBlock() instanceof SensorBlock
								|| blockInst.getAbstractBlock() instanceof FunctionBlock)
						{
							// The locator is the IEC1131 domain marker with "-" and the block's
							// type id, placed right after the matching block so that the remaining
							// elements address the inside of its POU.
							currentPath += '/' + Link.Domain.IEC1131.toString() + ':' + "-" + '/' + blockInst.getAbstractBlock().getTypeId();
							foundPou = true;
						}
					}
				}
			}
			//construct link
			String replace = currentPath.replace('[', '/').replace(CLOSE_ARRAY, "");
			typelessLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(replace)).toLink();
			result = this.resolve(project, typelessLink);
			// After a second failure, the link that was tried is returned rather than null.
			if (result.getError() != null && !result.getError().isEmpty())
			{
				return result.getLink();
			}
			else
			{
				return result.getInterface().getLink();
			}
		}
		else
		{
			return result.getInterface().getLink();
		}
	}


	
	/**
	 * Rewrites a compound link into a single-domain link: the multi part, typed with the type of
	 * the first IEC1131-domain element after its head, followed by one instance that joins the
	 * later elements. Non-compound links are returned unchanged.
	 */
	public static Link convertToInternalFormat(Link link)			
	{			
		if(link.isCompound())  			
		{   
			Link[] links = link.splitByDomain();
			// Only a split into exactly two domain parts is supported.
			if (links.length != 2)
			{
				throw new IllegalArgumentException(link + " is not supported"); //$NON-NLS-1$
			}
			LinkBuilder linkBuilder = new LinkBuilder();
			Link mainLink = links[0];
			Link subLink = links[1];
			
			// Element 0 after the head supplies only its type, and elements 1 to n-2 supply only
			// their instance names, joined by dots.
			Link[] subElements = subLink.removeHead().getElements();
			linkBuilder.add(mainLink.toString(), subElements[0].getType());
			StringBuffer sub = new StringBuffer();
			int length = subElements.length;
			for (int i=1; i < length; i++)
			{	
				if (i > 1)
				{
					sub.append(".");
				}
				if (i == length -1)
				{
					//Quick test if this was an array or an struct
					if (i > 0)
					{
						Link lastElement = subElements[i];
						Link secondLastElement = subElements[i-1];
						String type = secondLastElement.getType();
						// For the last element, an array position or a struct type on the element
						// before it replaces the last dot with ":type/", or with "/" when that
						// type is empty; with elements x of type S and y, the instance becomes
						// "x:S/y" instead of "x.y".
						if (lastElement.isArrayElement() || StructUtils.isStruct(type))
						{
							//Replace last '.' with '/' - an array pos has no '.' , if this is in an struct 
							if (type.equals(""))
							{
								sub.replace(sub.length()-1, sub.length(), "/");
							}
							else
							{
								sub.replace(sub.length()-1, sub.length(), new StringBuilder(":").append(type).append('/').toString());
							}
						}
					}
					// The last element is appended whole rather than just its instance name, so
					// its own text is kept.
					sub.append(subElements[i]);
				}
				else
				{
					sub.append(subElements[i].getInstance());
				}
			}	
			
			linkBuilder.addInstance(sub.toString());
			return linkBuilder.toLink();
		}	
		return link;
	}	
	 


	/**
	 * Builds the fully qualified variable name.
	 * @param p_link
	 * @param link
	 * @return 
	 */
	private String getFullyQualifiedVariableName(IPasProject project, Link link, Link p_link)
	{
		//Get the leaf task of this instance.

		StringBuilder fqvn = new StringBuilder();

		// The link is resolved first; an array proxy, a multi object and any other interface each
		// take a different route to the name.
		LinkResult result = resolve(project, p_link);
		Link linkForTask = null;
		LinkResult iec1131LinkResult = null; 
		// A compound link that does not resolve as a whole takes the task from its multi part and
		// the trailing name from the IEC1131-domain variable; if either part fails, an empty
		// string is returned.
		if (result.getInterface() == null && p_link.isCompound())
		{
			//There is no multi interface for a compound address path (e.g. MAIN/POU:a/typeid)
			//the interface does not represent the interface name used in the plc
			Link[] links = p_link.splitByDomain();
			Link multiLink = links[0];
			result = resolve(project, multiLink);
			if (result.getInterface() == null)
			{
				return ""; //$NON-NLS-1$
			}
			linkForTask = result.getInterface().getLink();
			Link iec1131Link = links[1];
			iec1131LinkResult = LinkResolverService.getInstance().resolve(project, iec1131Link);
			if (iec1131LinkResult.getInterface() == null)
			{
				return ""; //$NON-NLS-1$
			}
		}
		else
		{
			if (result.getInterface() == null)
			{
				return ""; //$NON-NLS-1$
			}
			
			// An array element's name is its parent's name plus a dot and the index, built
			// recursively, so each nested index adds one segment.
			if (result.getInterface() instanceof ArrayIndexVarProxy)
			{
				Link parentLink = p_link.removeTail();
				String parentFqvn = getFullyQualifiedVariableName(project, parentLink, parentLink);
				return new StringBuilder(String.valueOf(parentFqvn)).append(".").append(link.getInstance()).toString();
			}
			if (result.getInterface() instanceof MultiDomainObject)
			{
				// A multi object backed by a model instance gets its name from the code generation
				// service; otherwise the variable watch service is asked.
				ITInstance block = MultiInstanceController.getInstance(project).findInstance(p_link);
				if (block != null)
				{
					PMultiCodeGenService codeGenService = (PMultiCodeGenService) PASServicePlugin.getPASService(PMultiCodeGenService.class.getName());
					String resultFqvn = codeGenService.getFqvnForInstance(block);
					return resultFqvn;
				}
				IVariableWatchService service = (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
				if (service != null)
				{
					String fqvnName = service.getFullyQualifiedVariableName(p_link);
					if (fqvnName != null)
					{
						return fqvnName;
					}
				}
			}
			else
			{
				// Other interfaces locate their task through the internal-format link.
				linkForTask = link;
			}
		}

		// No deployed leaf task yields null, unlike the unresolved cases above, which yield an
		// empty string.
		Task task = DeploymentUtilities.getDeployedLeafTask(project, linkForTask);
		if (task == null)
		{
			return null;
		}
		//<module prefix> := prj::<project name>.exec:<resource name>.task:<task name>.<pou instance name>
		

		fqvn.append(RT_NAMESPACE_PREFIX);
		//Module name is the project name
		fqvn.append(new StringBuilder(String.valueOf(project.getModel().getName())).append(EXEC).toString());
		//Device name
		fqvn.append(task.getDevice().getName());
		//Type of resource
		if (task.isIsFS())
		{
			// Tasks flagged isIsFS get the fs resource suffix and others the st one; for model
			// "Proj", device "Dev" and an unflagged task "T1", the prefix reads
			// "prj::Proj.exec:Dev_stResource.task:T1.".
			fqvn.append(_FS_RESOURCE_TASK);
		}
		else
		{
			fqvn.append(_ST_RESOURCE_TASK);
		}
		//Task name
		fqvn.append(new StringBuilder(String.valueOf(task.getName())).append('.').toString());
		
		//InstanceName
		fqvn.append(result.getInterface().getInterfaceName());
		// For compound links, the IEC1131-domain variable's name is added from its first dot on,
		// so its leading segment is not repeated; a name without a dot adds nothing.
		if (iec1131LinkResult != null)
		{
			String str = iec1131LinkResult.getInterface().getInterfaceName();
			if (str.indexOf('.') != -1)
			{
				fqvn.append(str.substring(str.indexOf('.')));
			}
		}
		return fqvn.toString();
	}	
	
	
	/**
	 * Return the VW instance path, prefixed with 'PAS Multi.'.
	 *
	 * @param link the link to the variable
	 * @return the instance path
	 */
	public String getVWInstancePath(IPasProject project, Link link) 
	{
		StringBuilder iPaths = new StringBuilder();
		iPaths.append(PASMulti).append('.');
		// Walks the elements after the head. An element followed by an array element is written
		// with that index in brackets and ends the walk, so elements a, b, 3 give the PASMulti
		// text followed by ".a.b[3]." and anything after the index is dropped; the result always
		// ends with a dot.
		List<Link> elems = link.removeHead().getElementsAsList();
		int i = 0;
		for (Link l : elems)
		{
			if (i == 0)
			{
				iPaths.append(new StringBuilder(String.valueOf(l.getInstance())).append('.').toString());
			}
			else if (elems.size() > i+1 && elems.get(i+1).isArrayElement())
			{
				iPaths.append(new StringBuilder(String.valueOf(l.getInstance())).append(OPEN_ARRAY).append(elems.get(i+1).getInstance()).append(CLOSE_ARRAY).append('.').toString());
				break;
			}
			else
			{
				iPaths.append(new StringBuilder(String.valueOf(l.getInstance())).append('.').toString());
			}
			i++;
		}
		return iPaths.toString();
	}
		
	private String getVarAndTypeForDiag(Link link)
	{
		// The link is expected already in internal format, as getDisplayableFormat passes it.
		return new StringBuilder(String.valueOf(formatLinkToSimpleInstancePath(link))).append(" : ").append(link.getType()).toString();		
	}
	
	/**
	 * The method calculates the mapping column for the mapping view data
	 * @param originalLink The original link
	 * @param link  The converted Link
	 * @return  The map string to be displayed in the mapping view for the mapping column
	 */
	private String getVarAndTypeForMapping(IPasProject project, Link originalLink, Link link)
	{
		String result = ""; //$NON-NLS-1$
		
		// An array element is shown as its parent's instance name with the index in brackets, such
		// as "arr[2]"; other links use the interface instance name, or an empty name when none is
		// found.
		if (originalLink.isArrayElement())
		{
		String index = originalLink.getInstance();
		
		String arrayName = originalLink.removeTail().getInstance();
		result =  arrayName + OPEN_ARRAY + index + CLOSE_ARRAY;  
		}
		else
		{

			TInterfaceInstance instance = MultiInstanceController.getInstance(project).findInterfaceInstance(originalLink);
			
			if (instance != null)
			{
				result = instance.getName();
			}
		}
		
		StringBuilder name = new StringBuilder();
		name.append(result);
		name.append(' ');
		name.append(':');
		name.append(' ');
		// The type comes from the converted link, while the name comes from the original one.
		name.append(link.getType());
		return name.toString();
	}
	
	/**
	 * Generate the namespace for pas@runtime requests with the usage of a PAS
	 * project.
	 * @param pasProject The project which contains the block
	 * @return generated namespace
	 */
	private String generatePasNamespace(IPasProject pasProject){
		// For model name "Proj" this gives "prj::Proj.user_prg:app:".
		String pasNamespace = RT_NAMESPACE_PREFIX + pasProject.getModel().getName()+ PAS_NAMESPACE_CENTRE;

		return pasNamespace;
	}	
}

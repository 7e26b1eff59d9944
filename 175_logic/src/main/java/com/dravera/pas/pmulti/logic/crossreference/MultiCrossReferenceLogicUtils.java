/*
 * Builds cross-reference beans and search helpers for variables and blocks in a multi-program
 * model. The handle methods take a selected model object, read its Link and reduce it with
 * getPartialLinkForVar or getPartialLinkForBlock to a short partial link. They then wrap that link
 * with the project, a target identifier and a display name from getNameForLink in a
 * CrossReferenceBean. Other helpers find the blocks that use a given interface across component
 * block types or programs, filter or classify the hits by a variable name, and pull block and
 * ladder-point names out of partial link strings. No state is shared between calls, and each
 * method reads only the model objects and links passed in or looked up from the project manager.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData.Direction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * All members are static, so the methods can be called in any order.
 */
public class MultiCrossReferenceLogicUtils {

	/**
	 * Searches the type's page inputs first, then its outputs, and appends only the first
	 * case-insensitive name match to insts; when nothing matches, insts is left unchanged.
	 */
	public static void findMatchingObjectForVarNameInCBT(String varName, List<IMInterface> insts, ComponentBlockType cbt) {
		EList<InputMulti> ins = cbt.getWrappedObject().getPage().getInputBlocks();
		EList<OutputMulti> outs = cbt.getWrappedObject().getPage().getOutputBlocks();
		List<AbstractLadderBlock> inOuts = new ArrayList<>();
		inOuts.addAll(ins);
		inOuts.addAll(outs);
		for (AbstractLadderBlock inputMulti : inOuts) {
			if (inputMulti.getName().equalsIgnoreCase(varName)) {
				insts.add((IMInterface) inputMulti);
				break;
			}
		}		
	}

	/**
	 * Only links in the MULTI domain produce a new bean; for any other domain the incoming bean is
	 * returned as it came, and it may be null.
	 */
	public static CrossReferenceBean handleILinkable(
			CrossReferenceBean bean, 
			Object selectedObject, 
			TInterfaceInstance tInterfaceInstance) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) selectedObject);
		LinkResolverService service = LinkResolverService.getInstance();

			Link link = ((ILinkable)selectedObject).getLink();
			ICrossReferenceDataService.CrossReferenceTargetIdentifier id = ICrossReferenceDataService.CrossReferenceTargetIdentifier.MULTI_VAR;

			if (link.getDomain() == Link.Domain.MULTI) {				
				Link instanceLink = null;
				String nameForLink = "";
				String name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
				String nameAdditions = null;
				Domain domain = Link.Domain.MULTI;

				// A component block type is handled as a whole programming block rather than as a
				// variable.
				if (selectedObject instanceof ComponentBlockType) {
					bean = handleCBT((ComponentBlockType)selectedObject, project, service, link, domain);
				} else {

					// A block interface gets its full datatype appended to the printed name, and
					// an interface owned by an aspect block is reported as an IEC 1131 variable
					// instead of a multi variable.
					if (selectedObject instanceof BlockInterface) {
						BlockInterface bi = (BlockInterface)selectedObject;
						String type = DatatypeUtilities.getFullStringForDataType(bi.getDatatype());
						nameAdditions = ", " + type;
						if (bi.getBlock() instanceof AspectBlock) {
							domain = Link.Domain.IEC1131;
							id = ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR;
						}
					}

					// A ladder block's own link is replaced by the link of the port it exposes, so
					// the reference points at the variable behind it: the output port for an input
					// block and the input port for an output block.
					if (selectedObject instanceof AbstractLadderBlock) {
						if (selectedObject instanceof InputMulti) {
							InputMulti im = ((InputMulti) selectedObject);
							link = im.getOutput().getLink();
							String type = DatatypeUtilities.getFullStringForDataType(im.getOutput().getDatatype());
							nameAdditions = ", " + type;
						} else if (selectedObject instanceof OutputMulti) {
							OutputMulti om = ((OutputMulti) selectedObject);
							link = om.getInput().getLink();
							String type = DatatypeUtilities.getFullStringForDataType(om.getInput().getDatatype());
							nameAdditions = ", " + type;
						}
						// For a compound link, the part after the domain symbol loses its head
						// element, the next element's type becomes the leading ':Type', that
						// element is dropped, and each remaining element contributes only its
						// instance name.
						if (link.isCompound()) {
							Link portionAfterDomainSymbol = link.splitByDomain()[1];
							link = portionAfterDomainSymbol.removeHead();
							LinkBuilder linkBuilder = new LinkBuilder(new Link(':' + link.getHead().getType()));
							link = link.removeHead();
							for (Link tLink : link.getElements()) {
								linkBuilder.add(new Link(tLink.getInstance()));
							}
							link = linkBuilder.toLink();
						} else {
							link = getPartialLinkForVar(link);
						}
					}
					if (name == null) {
						name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
					}
					if(nameAdditions != null) {
						name = name + nameAdditions;
					}
					// Whatever link the earlier steps produced is cut down here to the
					// ':parentType/instance' form, so every variable bean carries the same partial
					// shape.
					link = getPartialLinkForVar(link);
					// Without an interface instance the bean is built with a null instance link,
					// meaning no component block is attached.
					if (tInterfaceInstance != null) {
						instanceLink = tInterfaceInstance.getLink();
					}
					// The bean's printed name comes from the reduced link plus the datatype
					// suffix, not from the instance path resolved above.
					nameForLink = getNameForLink(link, nameAdditions);
					bean =  new CrossReferenceBean(
							(ILinkable)selectedObject, 
							/* link represents the variable link*/
							link, 
							id, 
							project, 
							/*nameForLink represents the current variable, and where it is printed*/
							nameForLink, 
							/*instanceLink represents a component block*/
							instanceLink);
				}
			}

		return bean;
	}



	/**
	 * The display name is resolved from the full link before it is reduced to ':Type', so the bean
	 * shows the complete instance path while keying on the block type alone.
	 */
	public static CrossReferenceBean handleCBT(ComponentBlockType cbt, IPasProject project, LinkResolverService service, Link link, Domain domain) {
		String name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
		link = getPartialLinkForBlock(link);
		CrossReferenceBean bean = new CrossReferenceBean(
				cbt, link,
				ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, 
				project,
				name);
		return bean;
	}


	/**
	 * As with the other handlers, a block outside the MULTI domain leaves the passed bean
	 * unchanged.
	 */
	public static CrossReferenceBean handleAbstractBlock(CrossReferenceBean bean, Object selectedObject) {
		Link link  = null;
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((AbstractBlock)selectedObject);
			if (link == null) {
				link = ((AbstractBlock)selectedObject).getLink();
			}
			if (link.getDomain() == Link.Domain.MULTI) {
				link = getPartialLinkForBlock(((AbstractBlock)selectedObject).getLink());
				bean = new CrossReferenceBean(
						(AbstractBlock)selectedObject, 
						/* link represents the variable link*/
						link, 
						ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, 
						project,
						/*nameForLink represents the current variable, and where it is printed*/
						getNameForLink(link, null));				
			}
		return bean;
	}

	/**
	 * The link's string form has its slashes turned into dots and its first character dropped; a
	 * link that prints as ':T/x' yields 'T.x', and with the additions ', INT' it yields 'T.x,
	 * INT'.
	 */
	public static String getNameForLink(Link link, String nameAdditions) {
		String name = null;
		name = link.toString();
		name = name.replace('/', '.');
		// Dropping the first character assumes the string starts with the ':' that the partial
		// links built here begin with, and an empty string would throw.
		name = name.substring(1, name.length());
		if(nameAdditions != null) {
		name = name + nameAdditions;
		}
		return name;
	}

	/**
	 * The project comes from the block instance itself rather than from the project manager.
	 */
	public static CrossReferenceBean handleTBlockInstance(CrossReferenceBean bean, Object selectedObject) {
		IPasProject project = ((TBlockInstance)selectedObject).getProject();
		Link link = ((TBlockInstance)selectedObject).getLink();
		if (link.getDomain() == Link.Domain.MULTI) {
			link = getPartialLinkForBlock(link);
			bean = new CrossReferenceBean(
					(ILinkable)selectedObject, 
					/* link represents the variable link*/
					link, 
					ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, 
					project,
					/*nameForLink represents the current variable, and where it is printed*/
					getNameForLink(link, null));				
		}
		return bean;
	}



	/**
	 * The first ladder block in insts decides the result by its class alone, whatever varName is:
	 * an InputMulti gives INPUT and any other ladder block gives OUTPUT.
	 */
	public static Direction getDirection(IPasProject project, List<IMInterface> insts, String varName) {

		for (IMInterface inst : insts) {
			if (inst instanceof AbstractLadderBlock) {
				AbstractLadderBlock ladder = (AbstractLadderBlock)inst;
				if (ladder instanceof InputMulti) {
					return Direction.INPUT;
				} else {
					return Direction.OUTPUT;
				}
			} else if (inst instanceof AbstractBlock) {
				AbstractBlock ab = (AbstractBlock)inst;
				List<BlockInterface> ifaces = new ArrayList<>();
				ifaces.addAll(ab.getInputInterfaces());
				ifaces.addAll(ab.getOutputInterfaces());
				for (BlockInterface blockInterface : ifaces) {
					if (blockInterface.getName().equalsIgnoreCase(varName)) {
						if (blockInterface instanceof InputInterface) {
							return Direction.INPUT;
						} else {
							if (blockInterface instanceof OutputInterface) {
								return Direction.OUTPUT;
							}
						} 
					}
				}
			}
		}

		// Null means no element of insts was a ladder block or had a matching input or output
		// interface.
		return null;
	}
	
	
	/**
	 * Ladder blocks are always kept, while other blocks stay only when an interface named varName
	 * (ignoring case) is wired. For an input that means a non-null connection, and for an output a
	 * non-empty connection list.
	 */
	public static List<IMInterface> filterForOnlyConnected(IPasProject project, List<IMInterface> insts, String varName) {
		List<IMInterface> filteredLinks = new ArrayList<>();
		for (IMInterface inst : insts) {
			if (inst instanceof AbstractLadderBlock) {
				filteredLinks.add(inst);
			} else if (inst instanceof AbstractBlock) {
				AbstractBlock ab = (AbstractBlock)inst;
				List<BlockInterface> ifaces = new ArrayList<>();
				ifaces.addAll(ab.getInputInterfaces());
				ifaces.addAll(ab.getOutputInterfaces());
				// A block is added once for each matching interface that is connected, so the
				// result can hold the same block more than once.
				for (BlockInterface blockInterface : ifaces) {
					if (blockInterface.getName().equalsIgnoreCase(varName)) {
						if (blockInterface instanceof InputInterface) {
							InputInterface ii  = (InputInterface)blockInterface;
							if (ii.getConnection() != null) {
								filteredLinks.add(inst);
							}
						} 
						if (blockInterface instanceof OutputInterface) {
							OutputInterface ii  = (OutputInterface)blockInterface;
							if (ii.getConnections() != null && !ii.getConnections().isEmpty()) {
								filteredLinks.add(inst);
							}
						}
					}
				}
			}
		}
		return filteredLinks;
	}
	

	/**
	 * The link must have at least one element, or get(length-1) throws. Elements ending in one of
	 * type Blk and then instance x give ':Blk/x', and a single element with instance x gives
	 * ':-/x'.
	 */
	public static Link getPartialLinkForVar(Link link) {
		List<Link> listLink = link.getElementsAsList();
		int length = listLink.size();
		String instanceOfEnd = listLink.get(length-1).getInstance();
		String typeOfParent = "-";
		if (length >= 2) {
			typeOfParent = listLink.get(length-2).getType();
		}
		String partial = ':' + typeOfParent + '/' + instanceOfEnd;
		return new Link(partial);
	}

	/**
	 * A compound link is first cut to its part after the domain symbol, and a remaining domain
	 * head is dropped. The last element's type alone is then kept, so a path ending in a Blk
	 * element becomes ':Blk'.
	 */
	public static Link getPartialLinkForBlock(Link link) {
		if (link.isCompound()) {
			Link[] links = link.splitByDomain();
			link = links[1];
		}
		if (link.getDomain() != null) {
			link = link.removeHead();
		}
		List<Link> listLink = link.getElementsAsList();
		String typeOfParent = listLink.get(listLink.size()-1).getType();
		String partial = ':' + typeOfParent;
		return new Link(partial);
	}

	/**
	 * Only a target that starts with ':' and contains '/' gives a link; any other target returns
	 * null.
	 */
	public static Link extractBlockName(final Domain d, final Link target) {
		Link ret = null;
		String targetString = target.toString();
		if ((targetString.startsWith(":")) && (targetString.indexOf("/") != -1)) {
			// The text between the first ':' and the first '/' is the block name, so ':Blk/x'
			// gives 'Blk', which is then built into d's string form followed by ':-/:Blk'.
			targetString = targetString.substring(targetString.indexOf(":") + 1, targetString.indexOf("/"));
			String linkStr = new String(d.toString() + ":-/" + ":" + targetString);
			ret = new Link(linkStr);
		}
		return ret;
	}

	/**
	 * Unlike the overload above, this one does not check for '/'. The target must contain one,
	 * since indexOf returning -1 would make substring throw.
	 */
	public static String extractBlockName(final Link target) {
		String ret = null;
		String targetString = target.toString();
		if ((targetString.startsWith(":"))) {
			targetString = targetString.substring(targetString.indexOf(":") + 1, targetString.indexOf("/"));
			ret = targetString;
		}
		return ret;
	}

	/**
	 * Returns the text after the first '/', so ':Blk/x' gives 'x'. Without a '/' the index becomes
	 * zero and the whole string comes back, ':' included, while a target not starting with ':'
	 * returns null.
	 */
	public static String extractLadderPtName(final Link target) {
		String ret = null;
		String targetString = target.toString();
		if ((targetString.startsWith(":"))) {
			targetString = targetString.substring(targetString.indexOf("/") + 1, targetString.length());
			ret = targetString;
		}
		return ret;
	}

	/**
	 * Collects AspectBlocks whose POU link equals inter's link, and CompoundBlocks whose cbType link
	 * equals it, across all component block types. The links list is filled but never returned.
	 */
	public static List<IMInterface> getComponentBlockInstancesFor(IMInterface inter) {
		List<Link> links = new ArrayList<>();
		List<IMInterface> ims = new ArrayList<>();
		ComponentBlockTypesContainer cbtc = MultiModelUtils.getComponentBlockTypesContainer();
		// Every block on each type's page is cast to AbstractBlock, and aspect blocks without a
		// POU are skipped instead of compared.
		for (Iterator iterator = cbtc.getChildren().iterator(); iterator.hasNext();) {
			ComponentBlockType type = (ComponentBlockType) iterator.next();
			for (Iterator iterator2 = type.getWrappedObject().getPage().getBlocks().iterator(); iterator2.hasNext();) {
				AbstractBlock block = (AbstractBlock) iterator2.next();
				if (block instanceof AspectBlock) {
					AspectBlock ab = (AspectBlock)block;
					if (ab.getPOU() != null && inter.getLink().equals(ab.getPOU().getLink())) {
						Link l = ab.getLink();
						links.add(l);
						ims.add((IMInterface) ab);
					}
				} else if (block instanceof CompoundBlock) {
					CompoundBlock ab = (CompoundBlock)block;
					if (inter.getLink().equals(ab.getCbType().getLink())) {
						Link l = ab.getLink();
						links.add(l);
						ims.add((IMInterface) ab);
					}
				}
			}
		}
		return ims;
	}

	
	/**
	 * Searches every page of every PasMultiProgram in inter's project. As in the method above, a
	 * CompoundBlock matches on its cbType link.
	 */
	public static List<IMInterface> getProgramInstancesFor(IMInterface inter) {
		List<Link> links = new ArrayList<>();
		List<IMInterface> ims = new ArrayList<>();
		// The search covers only the project that owns inter, and only those of its top-level
		// children that are multi programs.
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(inter);
		Project model = pasProj.getModel();
		PasMultiProgram program = null;
		List<PBaseObject> children = model.getChildren();
		for (PBaseObject child : children) {
			if (child instanceof PasMultiProgram) {
				program = (PasMultiProgram)child;
				if (program != null) {
					ProgramsContainer prgsContainer = program.getProgramsContainer();
					for (PageDefinition pageDef : prgsContainer.getPageDefinitions()) {
						for (Iterator iterator2 = pageDef.getPage().getBlocks().iterator(); iterator2.hasNext();) {
							AbstractBlock block = (AbstractBlock) iterator2.next();
							if (block instanceof AspectBlock) {
								AspectBlock ab = (AspectBlock)block;
								if (ab.getPOU() != null && inter.getLink().equals(ab.getPOU().getLink())) {
									Link l = ab.getLink();
									links.add(l);
									ims.add((IMInterface) ab);
								}
							} else if (block instanceof CompoundBlock) {
								CompoundBlock ab = (CompoundBlock)block;
								if (inter.getLink().equals(ab.getCbType().getLink())) {
									Link l = ab.getLink();
									links.add(l);
									ims.add((IMInterface) ab);
								}
							}
						}
					}
				}
			}
		}
		return ims;
	}
	
	

	/**
	 * Wraps each element one-to-one and keeps the input order, so an empty list gives an empty
	 * list.
	 */
	public static List<Object> createBeans(List<Object> rets) {
		List<Object> beans = new ArrayList<>();
		for (Object object : rets) {

			beans.add(new MultiVariableCrossReferenceBean(object));
		}

		return beans;
	}

	/**
	 * Holds a found object together with the target link and direction computed for it; all three
	 * values are set once in the constructor and exposed only through getters.
	 */
	public static class MultiVarObject {

		Object _insts;
		Link _target;
		Direction _direction;

		public MultiVarObject(Object insts, Link target, Direction direction) {
			super();
			this._insts = insts;
			this._target = target;
			this._direction = direction;
		}

		public Object getObject() {
			return _insts;
		}

		public Link getTargetLink() {
			return _target;
		}

		public Direction getDirection() {
			return _direction;
		}

	}




}

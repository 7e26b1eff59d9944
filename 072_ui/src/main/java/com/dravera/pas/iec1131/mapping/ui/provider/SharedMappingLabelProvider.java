/*
 * Supplies the text for the four table columns (container, data type, direction, variable). A row
 * may be an IEC 1131 domain object, a PASconnect domain object, a multi domain object (directly or
 * behind an array index proxy), or a raw link. getColumnText branches first on the element's kind
 * and then on the column index; raw links are further split by their semantic domain. Link paths
 * become display text through a name space provider that is created once and reused, or, for multi
 * and PASconnect links, through resolvers built fresh on each call. All of these are given the
 * project held by the base class.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMTableUtils;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131LinkNameSpaceProvider;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMTableLabelProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDomainObject;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkResolver;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.swt.graphics.Image;

public class SharedMappingLabelProvider extends AbstractICMTableLabelProvider {
	/**
	 * Created on the first call to getLinkNameSpaceProvider and reused for every later call.
	 */
	private IEC1131LinkNameSpaceProvider linkNameSpaceProvider;

	public SharedMappingLabelProvider(IPasProject pasProject) {
		super(pasProject);
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		if(element instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) element;
			
			switch(columnIndex) {
				
				//container
				case 0:
					// Global variables show the shared global label in place of a POU instance
					// name.
					return (domainObject.isGlobal()) ? PluginTexts.LabelProvider_GLOBAL : 
												IEC1131ICMTableUtils.getPouInstanceName(domainObject);
				//datatype
				case 1:
					return DatatypeUtilities.getFullStringForDataType(domainObject.getDatatype());
				
				//direction
				case 2:
					return IEC1131ICMTableUtils.getDirection(domainObject);
				
				//variable
				case 3:
					return IEC1131ICMTableUtils.getVariableName(domainObject);
			}
		}else if(element instanceof PASconnectDomainObject) {
			PASconnectDomainObject domainObject = (PASconnectDomainObject) element;
			switch(columnIndex) {
				case 0:
					return domainObject.getParentName();
				case 1:
					return  DatatypeUtilities.getFullStringForDataType(domainObject.getDatatype());
				case 2:
					return IEC1131ICMTableUtils.getDirection(domainObject);
				case 3:
					return MappingUtilities.getName(domainObject); 
			}
		}else if(element instanceof MultiDomainObject || (element instanceof ArrayIndexVarProxy && ((ArrayIndexVarProxy) element).getArrayVar() instanceof MultiDomainObject)){
			MultiDomainObject multiObj = null;
			if(element instanceof MultiDomainObject){
				multiObj = (MultiDomainObject) element;
			}
			else{
				ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) element;
				multiObj = (MultiDomainObject) proxy.getArrayVar();
			}
			switch(columnIndex) {
				case 0:
					// Get the MultiInstance (block)
					if(multiObj.getInstance() == null) {
						// With no instance, the container comes from the object's own link, unless
						// the parent is a multi domain object that has an instance, whose block
						// link is used instead.
						Link link = multiObj.getLink();
						// Check if the container is a MultiDomainObject itself
						if(multiObj.getParent() instanceof MultiDomainObject) {
							TInterfaceInstance parentInst = ((MultiDomainObject)multiObj.getParent()).getInstance();
							if(parentInst != null) {
								link = parentInst.getBlock().getLink();
							} 					
						} 

						// A compound link spans several domains; only its first part is shown as
						// the container.
						if(link.isCompound()) {						
							link = link.splitByDomain()[0];
						}
						return getDisplayableFormat(link);
					}else {
						// With an instance, the container is the block's instance path.
						return multiObj.getInstance().getBlock().getInstancePathAsString();
					}
				case 1:	return multiObj.getDisplayDataType();
				case 2: return getDirection(multiObj);
				case 3: 
					Link link = multiObj.getLink();
					// A new resolver is built on each call to format the link as an instance path.
					return new PmultiLinkResolverProvider().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
			}	
			
		}else if(element instanceof Link) {
			Link link = (Link) element;
			
			if(link.getSemanticDomain() == Link.Domain.IEC1131) {
				switch(columnIndex) {
					case 0:
						// The container is the head left after dropping the first segment;
						// VAR_GLOBAL in any letter case is shown as the global label.
						Link head = link.removeHead().getHead();
						final String instance = head.getInstance();
						return instance.equalsIgnoreCase("VAR_GLOBAL") ? PluginTexts.LabelProvider_GLOBAL : instance;
					case 1:
						return link.getType();
					case 2:
						// Not supported
						return null;
					case 3:
						return getDisplayableFormat(link);
				}
			}
			
			if(link.getSemanticDomain() == Link.Domain.PASCONNECT) {
				// With PASconnect location info, the container is the head left after dropping two
				// segments, and the variable path is the link minus its first segment.
				if(PASconnectUtils.isPASconnectLocationInfo(getPasProject())) {
					switch(columnIndex) {
					case 0:
						Link head = link.removeHead().removeHead().getHead();
						return head.getInstance();
					case 1:
						return link.getType();
					case 2:
						// Not supported
						return null;
					case 3:
						return getDisplayableFormat(link.removeHead());
				   }
				}else {
					// Not supported
					switch(columnIndex) {
						case 0:	return null;
						case 1: return null;
						case 2: return null;
						// Without location info only the variable column is filled, showing the
						// full instance path from a new PASconnect resolver.
						case 3: 
							// Display pure path 
							final PASconnectLinkResolver resolver = new PASconnectLinkResolver();
							return resolver.getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
					}	
				}
			}
			else if(link.getSemanticDomain() == Link.Domain.MULTI){
				switch(columnIndex) {
					case 0:
						// For a compound link the path is the first domain part without tail types
						// and head; otherwise it is the link without tail types, head and last
						// segment. Slashes then become dots, so a/b/c becomes a.b.c.
						String path = "";
						if(link.isCompound()){
							String multiPath = link.splitByDomain()[0].removeTailTypes().removeHead().toString();
							path = multiPath.replace('/', '.');
						}
						else{
							String multiPath =link.removeTailTypes().removeHead().removeTail().toString();
							path = multiPath.replace('/', '.');
						}
						return path;
				
					case 1:
						return link.getType();
					case 2:
						// Not supported
						return null;
					case 3: 
						if(link.isArrayElement()) {
							// The tail holds the index, the element before it the array name
							final String index = link.getInstance();
							final StringBuilder builder = new StringBuilder(link.removeTail().getInstance());
							return builder.append('[').append(index).append(']').toString();	
						}else {
							return link.getInstance();
						}
				}
			}
		}
		
		return null;
	}

	/**
	 * Uses the same direction text as IEC 1131 and PASconnect rows, so all kinds read alike in
	 * column 2.
	 */
	private String getDirection(MultiDomainObject multiObj) {
		return IEC1131ICMTableUtils.getDirection(multiObj);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	private IEC1131LinkNameSpaceProvider getLinkNameSpaceProvider() {
		if(this.linkNameSpaceProvider == null) {
			this.linkNameSpaceProvider = new IEC1131LinkNameSpaceProvider();
		}
		return linkNameSpaceProvider;
	}
	
	/**
	 * Formats a link as an instance path through the IEC 1131 name space provider; used for
	 * IEC1131 links and for multi containers.
	 */
	private String getDisplayableFormat(Link link) {
		return getLinkNameSpaceProvider().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH ,link);
	}

}

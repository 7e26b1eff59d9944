/*
 * Supplies the images, plain text and styled text for the nodes of a multi-program mapping tree:
 * blocks, domain variables, array index proxies and array ranges. getImage prefers the shared
 * AbstractICMLabelProvider image; for a block without one, it builds a composed image from the
 * block's icon or the page container's icon plus a protection overlay, and then applies the
 * mapping-type overlay. getUndecoratedText formats variables through the link resolver, proxies by
 * name and type, and blocks by the instance name taken from their link. getStyledText colours
 * mapped variables by whether they are inputs.
 */
package com.dravera.pas.iec1131.mapping.ui.multi.provider;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.internal.providers.MultiComposedAdapterFactoryBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class MultiTreeLabelProvider extends AdapterFactoryLabelProvider implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider, IUndecoratedTextProvider {

	/**
	 * Created in the constructor and set to null in dispose; it provides the first-choice image
	 * and the mapped background colours.
	 */
	private AbstractICMLabelProvider _abstractICMLabelProvider = null;
	private CompleteMappingEditorConstants.MappingType mappingType;
	
	public MultiTreeLabelProvider() {
		super(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
		_abstractICMLabelProvider = new AbstractICMLabelProvider();
	}

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
		this.mappingType = mappingType;
	}
	
	
	@Override
	public Image getImage(Object object) {
		// The helper's image always wins, and composing only happens when it returns null.
		Image image = _abstractICMLabelProvider.getImage(object);
		Page page = null;
		AbstractBlock abstractBlock = null;
		// Holds at most the base icon and one protection overlay.
		List<Object> images = new ArrayList<Object>(2);
		if (image == null) {
			// tree node is MultiDomainBlock
			if (object instanceof MultiDomainBlock) {
				TBlockInstance _domainOject = ((MultiDomainBlock)object).getInstance();
				Object o = null;
				if (_domainOject != null) {
					// Without an abstract block, the icon comes from the page's container;
					// otherwise it comes from the block itself.
					if (_domainOject.getAbstractBlock() == null) {
						o = _domainOject.getPage().eContainer();
					} else {
						o = _domainOject.getAbstractBlock();
					}
					// Both are remembered for choosing the overlay, and a non-null page takes
					// precedence over an AspectBlock.
					page = _domainOject.getPage();
					abstractBlock = _domainOject.getAbstractBlock();
				}
				// A fresh item provider factory adapts the chosen object to obtain its icon URL.
				IItemLabelProvider itemProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter((Notifier) o);
				if (itemProvider != null) {
					Object url = itemProvider.getImage(o);
					if (url != null)
						images.add(ExtendedImageRegistry.getInstance().getImage(url));
				}
			} 

			// default: check base provider
			if (images.isEmpty()) 
				images.add(super.getImage(object));

			// setup cumulated composed image if possible
			Object protectionOverlayImage = null;
			// Page protection is checked first; aspect block protection is used only when no page
			// was found.
			if (page != null)
				protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(page);
			else if (abstractBlock instanceof AspectBlock)
				protectionOverlayImage = MultiModelUtils.getAspectBlockProtectionOverlayImage((AspectBlock)abstractBlock);
			
			if (protectionOverlayImage != null)
				images.add(protectionOverlayImage);
			
			// ComposedImage layers the list in order, base icon first and overlay on top, and the
			// registry turns it into an SWT image.
			if (!images.isEmpty())
				image = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
		}
		// The mapping-type overlay is applied to whichever image was chosen, including the
		// helper's image.
		return Activator.getOverlayedImage(image, mappingType, object);
	}
	
	
	@Override
	public StyledString getStyledText(Object element) {
		StringBuilder name = new StringBuilder();
		
		// The styled text uses the same characters as the plain text; styling only changes the
		// background.
		final String displayName = getUndecoratedText(element);
		
		name.append(displayName);
		
		if (element instanceof IMAbstractVariable) {
			if (isMapped((IMAbstractVariable)element))
				return new StyledString(name.toString(), new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						// isInput is read each time the styler is applied, not when the
						// StyledString is created.
						boolean input = ((IMAbstractVariable) element).isInput();
						textStyle.background = input ? _abstractICMLabelProvider.MAPPED_AND_DISABLED : _abstractICMLabelProvider.MAPPED_AND_ENABLED;
					}
				});
		}
		return new StyledString(name.toString());
	}
	
	private boolean isMapped(IMAbstractVariable domainObject) {
		// A wrapper's mapping state is that of its array variable.
		if (domainObject instanceof ArrayRangeWrapper) {
			domainObject = ((ArrayRangeWrapper)domainObject).getArrayVar();
		}
		
		Project project = domainObject.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		// The mapper is resolved for the project that owns the variable, and the check is made on
		// the variable's link.
		return mapper.isMapped(domainObject.getLink());
	}
	
	
	@Override
	public void dispose() {
		if (_abstractICMLabelProvider != null) {
			_abstractICMLabelProvider.dispose();
			_abstractICMLabelProvider = null;
		}
		super.dispose();
	}

	
	@Override
	public String getUndecoratedText(Object element) {
		StringBuilder name = new StringBuilder();

		if (element instanceof MultiDomainObject) {
			MultiDomainObject domainObj = (MultiDomainObject)element;
			Project project = domainObj.getProject();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			// Text comes from the link resolver of the object's project in VAR_AND_TYPE_MAPPING
			// format.
			String displayName = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.VAR_AND_TYPE_MAPPING, domainObj.getLink());
			
			if (domainObj.getDatatype() instanceof IfaceDataTypeArray) {
				String arrayDisplay = DatatypeUtilities.getFullStringForDataType(domainObj.getDatatype());
				// For arrays, every occurrence of the link tail's type text in the display name is
				// replaced by the full array type string.
				displayName = displayName.replace(domainObj.getLink().getTail().getType(), arrayDisplay);
			}
			
			name.append(displayName);
			
		} else
		
		if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			// Produces "name : " followed by an optional SAFE and the type; with a null datatype
			// only "name : " remains.
			ArrayIndexVarProxy var = (ArrayIndexVarProxy) element;
			name.append(var.getDisplayName());
			name.append(" ");
			name.append(":");
			name.append(" ");
			AIfaceDataType datatype = var.getDatatype();
			if (datatype != null) {
				if (!(datatype instanceof IfaceDataTypeUserDefined) && datatype.isSafe()) {
					name.append("SAFE");
				}
				// A wrapper whose type is an array shows the element type; plain proxies show
				// their own type.
				if (element instanceof ArrayRangeWrapper && datatype instanceof IfaceDataTypeArray) {
					name.append(DatatypeUtilities.getStringForDatatype(((IfaceDataTypeArray)datatype).getArrayType()));
				} else {
					name.append(DatatypeUtilities.getStringForDatatype(datatype));
				}
			}
		} else
			
		if (element instanceof MultiDomainBlock) {
			Link link = ((MultiDomainBlock)element).getLink();
			String instance = "";
			// A compound link is split by domain, and the instance is read from the first part
			// after its tail types are removed.
			if (link.isCompound()) {
				Link[] links = link.splitByDomain();
				Link multiLink = links[0].removeTailTypes(); // Multi specific methode
				instance = multiLink.getInstance();
			} else {
				instance = link.getInstance();
			}
			
			name.append(instance);
		}
		// An element of an unhandled type, or an empty result, falls back to the adapter factory
		// text.
		return name.length() > 0 ? name.toString() : super.getText(element);
	}
}

/*
 * Builds the labels and icons for the Profinet mapping tree. getStyledText formats modules,
 * datapoints and array elements differently, then gives the label a background colour when the
 * element's link is mapped, picking the colour by direction. getImage starts from an input or
 * output icon for modules, or the superclass image for anything else. It adds an error overlay
 * when MappingMarkerUtil reports severity 2 for the element's link under the mapping type stored
 * by setMappingType.
 */
package com.dravera.pas.profinet.mapping.cnf.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.Activator;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Label provider for the Profinet mapping tree. Provides styled labels and
 * images for Profinet modules, IO points and array elements.
 */
public class ProfinetMappingTreeLabelProvider extends AbstractICMLabelProvider
		implements
			DelegatingStyledCellLabelProvider.IStyledLabelProvider,
			IMappingTypeAware {

	/**
	 * Used only for the marker severity lookup, so it stays null until setMappingType is called.
	 */
	private CompleteMappingEditorConstants.MappingType _mappingType;

	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
		_mappingType=mappingType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(final Object element) {

		Image result=getDefaultImage(element);
		// Stays null for elements that are neither configurations, modules nor interface
		// variables, so the severity check then receives a null link.
		Link knownLink=null;
		IPasProject pasProject=PlatformLogicPlugin.getProjectManager()
				.getPasProject((EObject) element);

		if (ProfinetPackage.eINSTANCE.getProfinetConfiguration()
				.isInstance(element)
				|| ProfinetPackage.eINSTANCE.getProfinetModuleCCA()
						.isInstance(element)) {

			// Configurations and modules have no link of their own, so a partial link is resolved
			// for them through the service.
			DeviceLinkResult dlr=SubLinkResolverService.getInstance()
					.resolvePartialLink(element);
			knownLink=dlr.getLink();

		} else if (InterfaceModelPackage.eINSTANCE.getIMAbstractVariable()
				.isInstance(element)) {
			IMAbstractVariable absVar=(IMAbstractVariable) element;
			knownLink=absVar.getLink();
		}
		if (isPartialLinkInError(pasProject, knownLink)) {
			// severity 2 = error
			result=getOverlayedImage(result, 2, true);
		}

		return result;
	}

	@Override
	public StyledString getStyledText(Object element) {
		
		boolean isMapped=false;
		boolean isInput=false;
		String result=null;
		
		if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(element)) {

			ProfinetModuleCCA profinetModule=(ProfinetModuleCCA) element;
			String moduleType=profinetModule.getModuleName();
			
			// The label is the slot number, the module name and the module's datatype string,
			// joined by " : ".
			result = String.format("%s : %s : %s", profinetModule.getSlotNumber(),
					moduleType,
					ProfinetStaticDataUtils.getDatatypeString(moduleType));
			
			// Array modules get no highlight here, because the content provider shows their
			// datapoint in the module's place and that node carries the mapping colour.
			if (!ProfinetStaticDataUtils.isArray(moduleType)) {
				isMapped=checkForMappings(profinetModule.getDatapoint());
				isInput=profinetModule.getDatapoint().isInput();
			}
		}
		else if(ProfinetPackage.eINSTANCE.getProfinetIOPoint().isInstance(element))
		{
			IMAbstractVariable absVar=(IMAbstractVariable) element;
			isMapped=checkForMappings(absVar);

			ProfinetIOPoint profinetIOPoint=(ProfinetIOPoint)absVar;
			
			// Only datapoints whose parent is a module get a label; for any other parent, result
			// stays null.
			if(ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(profinetIOPoint.getParent())){
				ProfinetModuleCCA profinetModule = (ProfinetModuleCCA) profinetIOPoint.getParent();
				String moduleType=profinetModule.getModuleName();
				boolean isArrayRoot=ProfinetStaticDataUtils.isArray(moduleType);
				// An array datapoint stands in for its module in the tree, so it reuses the
				// module's slot, name and datatype label.
				if(isArrayRoot){
					result = String.format("%s : %s : %s", profinetModule.getSlotNumber(),
							moduleType,
							ProfinetStaticDataUtils.getDatatypeString(moduleType));
					isInput = profinetIOPoint.isInput();
				
				}else{
					// A point that is neither input nor output keeps an empty direction, so its
					// label begins with " : ", and isInput stays false.
					String direction="";
					if (profinetIOPoint.isInput()) {
						direction="InputData";
						isInput=true;
					} else if (profinetIOPoint.isOutput()) {
						direction="OutputData";
						isInput=false;
					}
					result = String.format("%s : %s", direction,
								createNameFor(profinetIOPoint.getSafetytype(),
										profinetIOPoint.getDatatype()));
				}

			}
		}
		else if(element instanceof ArrayIndexVarProxy){
			ArrayIndexVarProxy proxy=(ArrayIndexVarProxy) element;
			// An element counts as mapped when either its own link or the link of its whole array
			// variable is mapped, so every element of a mapped array is highlighted.
			isMapped=checkForMappings(proxy) || checkForMappings(proxy.getArrayVar());
			StringBuilder builder=new StringBuilder();
			if (proxy.isInput()) {
				builder.append("InputData");
				isInput=true;
			} else if (proxy.isOutput()) {
				builder
						.append("OutputData");
				isInput=false;
			}
			// For example, element 2 of an input array gives "InputData[2] : " followed by the
			// full datatype string.
			builder.append(String.format("[%s] : ", proxy.getElementIndex()));
			builder.append(DatatypeUtilities.getFullStringForDataType(proxy.getDatatype()));
			result=builder.toString();
		}

		if (isMapped) {
			// Copied into a final local so that the anonymous Styler can read it.
			final boolean isInputDirection=isInput;
			return new StyledString(result, new StyledString.Styler() {
				@Override
				public void applyStyles(TextStyle textStyle) {
					// Mapped inputs get MAPPED_AND_ENABLED, and every other mapped element gets
					// MAPPED_AND_DISABLED.
					if (isInputDirection) {
						textStyle.background=MAPPED_AND_ENABLED;
					} else {
						textStyle.background=MAPPED_AND_DISABLED;
					}
				}
			});
		}

		return new StyledString(result);
	}

	/**
	 * Only modules get the Profinet input or output icon, chosen from the module name.
	 */
	private Image getDefaultImage(final Object element) {
		if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA()
				.isInstance(element)) {
			ProfinetModuleCCA module=(ProfinetModuleCCA) element;
			if (ProfinetStaticDataUtils
					.isInputModule(module.getModuleName())) {
				return Activator.getDefault()
						.getImageFromRegistry("icons/standardinput.gif");
			} else {
				return Activator.getDefault()
						.getImageFromRegistry("icons/standardoutput.gif");
			}
		}
		return super.getImage(element);
	}
	
	/**
	 * Delegates to the activator of the mapping GUI plugin; getImage always passes inherited as
	 * true.
	 */
	private Image getOverlayedImage(Image image,
			int severity, boolean inherited) {
		return com.dravera.pas.platform.interaspect.mapping.gui.Activator
				.getOverlayedImage(image, severity, inherited);
	}
	
	private boolean isPartialLinkInError(IPasProject pasProject,
			Link partialLink) {

		// Any other severity leaves the image unchanged.
		if (2 == MappingMarkerUtil.getSeverity(pasProject, _mappingType, partialLink)) {
			return true;
		}

		return false;
	}
	
	/**
	 * Looks up the mapper of the project that owns the interface and asks whether the interface's
	 * link is mapped.
	 */
	private boolean checkForMappings(IMInterface imInterface){
		IPasProject pasProject=PlatformLogicPlugin.getProjectManager()
				.getPasProject(imInterface);
		IMapper mapper=MapperFactory.getMapper(pasProject);
		return mapper.isMapped(imInterface.getLink());
	}

	/**
	 * Create the name for an IO datapoint
	 * 
	 * @param safetytype
	 * @param dataType
	 * @return the name
	 */
	private static String createNameFor(final Safetytype safetytype,
			final AIfaceDataType dataType) {
		// For safe types, "SAFE" is put directly in front of the datatype string with no
		// separator; other types use the datatype string alone.
		if (safetytype == Safetytype.SAFE) {
			return new StringBuilder(
					"SAFE").append(DatatypeUtilities.getStringForDatatype(dataType)).toString();
		} else {
			return DatatypeUtilities.getStringForDatatype(dataType);
		}
	}

	protected final boolean isDataSink(ArrayIndexVarProxy aivp) {
		// DataSinks are outputs.
		return aivp.isOutput();
	}

	protected final boolean isDataSink(IMAbstractVariable imav) {
		// DataSinks are outputs.
		return imav.isOutput();
	}
}

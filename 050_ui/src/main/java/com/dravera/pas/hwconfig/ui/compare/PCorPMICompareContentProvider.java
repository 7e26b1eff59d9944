/*
 * Builds the compare-tree content for a device's general properties. createCategory wraps a
 * non-null object in an ordered general category. getChildren answers only for Device instances:
 * it takes the device's property descriptors, picks out six named property groups, and collects
 * each group's compare elements into one list in a fixed sequence.
 */
package com.dravera.pas.hwconfig.ui.compare;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class PCorPMICompareContentProvider extends AComparePropertySheetContentProvider{ 
	
	public PCorPMICompareContentProvider(EObject pcOBj) {
		super(pcOBj);
	}

	@Override
	public DeviceCompareCategory createCategory(EObject object) {
		// A null object gets no category, so callers must handle a null result.
		if (object != null){
			return DeviceCompareCategory.createOrderedCategory(Messages.DeviceCompare_CategoryGeneral , "" ,object,this,2); //$NON-NLS-1$//
		}
		return null;
	}
	
	@Override
	public Object[] getChildren(Object parentElement) {
		// The EMF Device class's isInstance test accepts any Device subtype, not just the exact
		// class. Any other parent returns null rather than an empty array.
		if (DevicePackage.eINSTANCE.getDevice().isInstance(parentElement)) 
			return createPMIorPCChildren((Device)parentElement).toArray();
		else 
			return null;
	}
	
	private List<IDeviceCompareElement> createPMIorPCChildren(Device model){
		// All descriptors of the device are fetched once and then filtered per group below.
		List<IItemPropertyDescriptor> descList = getPropertyDescriptors(model);
		
		// Group names are resolved through resource keys. The system time group uses a feature
		// label key instead of a property section key.
		String NAMING_GRP = getResString("_UI_PropertySection_Naming");  
		String GEN_INFO_GRP = getResString("_UI_PropertySection_GeneralInfo"); 
		String SYS_TIME_GRP = getResString("_UI_Device_sntpConfiguration_feature"); 
		String OPC_SERVER_GRP= getResString("_UI_PropertySection_OPC"); 
		String COMMENT_GRP = getResString("_UI_PropertySection_Comment"); 
		String LOCATION_GRP = getResString("_UI_PropertySection_LocationInfo"); 
		
		List<IItemPropertyDescriptor> namingList = extractDescriptorsByCategory(model, descList, NAMING_GRP);
		List<IItemPropertyDescriptor> generalList = extractDescriptorsByCategory(model, descList, GEN_INFO_GRP);
		List<IItemPropertyDescriptor> sysTimeList = extractDescriptorsByCategory(model, descList, SYS_TIME_GRP);
		List<IItemPropertyDescriptor> opcList = extractDescriptorsByCategory(model, descList, OPC_SERVER_GRP);
		List<IItemPropertyDescriptor> commentList = extractDescriptorsByCategory(model, descList, COMMENT_GRP);
		List<IItemPropertyDescriptor> locationInfoList = extractDescriptorsByCategory(model, descList, LOCATION_GRP);
		
		// A single accumulator list is passed to every group call below and then returned.
		List<IDeviceCompareElement> generalGrpChildren = new ArrayList<IDeviceCompareElement>();
		// The order of these six calls sets the order in which the groups are added to the shared
		// list: naming first, location info last.
		createUnorderedGroupWithChildren(model, namingList,model, generalGrpChildren, 0, true);
		createUnorderedGroupWithChildren(model, generalList,model, generalGrpChildren, 0, true);
		createUnorderedGroupWithChildren(model, sysTimeList,model, generalGrpChildren, 0, true);
		createUnorderedGroupWithChildren(model, opcList,model, generalGrpChildren, 0, true);
		createUnorderedGroupWithChildren(model, commentList,model, generalGrpChildren, 0, true);
		createUnorderedGroupWithChildren(model, locationInfoList,model, generalGrpChildren, 0, true);

		return generalGrpChildren;
	}
	

}

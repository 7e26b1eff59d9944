/*
 * Searches the IO points of hardware configurations for a text in their equipment id, location
 * description or text-for column, and feeds the hits into a results tree. getMatchesFromDomain
 * picks the hardware devices that match each selected element and reads their rows through an
 * EquipIDContentProvider. It records every matching column in DeviceSearchCache and in a hit
 * counter for each device, and returns one entry per matching IO point, numbered in the order
 * found. The results view then calls insertChild to build each entry's ancestry, the label and
 * image methods to render nodes, and the registered sorter to keep the found order. handleOpen
 * takes a chosen result into the equip-id page of the multi-page editor, and clearAnnotations
 * empties the cache and refreshes open editors.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.gui.cnf.DeviceComposedAdapterFactoryBuilder;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.search.ISearchHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class LocationInformationSearchHandler implements ISearchHandler {

	
    /**
     * Hit counts keyed by project name concatenated with device name, e.g. project "P1" and device
     * "D7" give key "P1D7". The map is replaced at the start of every search, so
     * getResultsTreeLabel always shows counts from the latest search.
     */
    private Map<String, Integer> _devicesFound;
    
    
	public LocationInformationSearchHandler() {
		super();
	}


	/**
	 * Resolves the hardware device behind the first selected element, which is either a Device or
	 * a search entry. It checks that a device with the same name exists in the project, opens the
	 * multi-page editor and focuses its equip-id table on the selected object. Returns false when
	 * any step fails; an element of any other type leaves hardwareDevice null and so also returns
	 * false.
	 */
	public boolean handleOpen(final IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches) {
		
		Object firstElement = actuallySelectedObject.getFirstElement();
		HardwareDevice hardwareDevice = null;
		EObject selectedEObject = null;
		
		// An empty selection has nothing to open.
		if(firstElement == null) {
			return false;
		}
		else if(firstElement instanceof Device) {
			selectedEObject = (Device) firstElement;
			hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent((Device)selectedEObject);
		}
		else if(firstElement instanceof HwconfigLocationInformationSearchInformation) {
			selectedEObject = (EObject) ((HwconfigLocationInformationSearchInformation)firstElement).getObject();
			// IO points, modules and communications sit inside a hardware device, so their owner
			// is looked up directly; any other wrapped object is treated as a Device and resolved
			// from its parent.
			if (selectedEObject instanceof IOPoint || selectedEObject instanceof Module || selectedEObject instanceof Communication) {
				hardwareDevice = HwconfigModelUtils.getHardwareDevice(selectedEObject);
			}
			else {
				hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent((Device) selectedEObject);
			}
		}
		if (hardwareDevice==null) {
            return false;
		}
		
		boolean handled = false;
        Device device = HwconfigModelUtils.getDevice(hardwareDevice);
        List<Device> allDevices = DeviceModelUtils.getDevicesFromProject(device.getProject());
        // Looks for a device of the same name among all devices of the project; if none is found,
        // nothing is opened.
        Optional<Device> findFirst = allDevices.stream().filter(e -> e.getName().equals(device.getName())).findFirst();
        if (!findFirst.isPresent()) {
            return false;
        }
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device.getProject());
        // The editor must be opened first so that its reference can be fetched below; if opening
        // fails, the method stops.
        handled = HwconfigMultiPageEditorUtils.openMultiPageEditor(pasProject, hardwareDevice, true);
        if (!handled) {
            return false;
        }
        
	    HwconfigMultiPageEditor editor = (HwconfigMultiPageEditor) HwconfigGMFEditorUtils.getEditorReferenceIfOpen(hardwareDevice).getPart(false);
	
		// Switches to the equip-id page, then refreshes its table with the selected object as the
		// target.
		editor.activateEquipIdPage();
		editor.updateTableAfterSearch(selectedEObject);

		return handled;
	}

	/**
	 * Builds the result list for every selected element against all hardware devices of that
	 * element's project. Matching is a plain substring test on three columns, either exact or
	 * after lowercasing both sides.
	 */
	public Collection<SearchInformation> getMatchesFromDomain(String searchString, Pattern searchPattern, Collection<PObject> selectedElements, boolean isCaseSentitive, IProgressMonitor monitor) {
		
		// Starts a fresh counter so that hits from an earlier search do not add up.
		_devicesFound = new HashMap<>();
		
		ArrayList<SearchInformation> result = new ArrayList<>();
		
        for (PObject selectedElement : selectedElements) {
        	
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(selectedElement);
            List<HardwareDevice> hwconfigs = HwconfigModelUtils.getHardwareDevices(pasProject);
            // Used only to list the rows of each hardware device through getElements.
            EquipIDContentProvider borrowedContentProvider = new EquipIDContentProvider(null);
            
            // Which hardware devices are kept depends on the selected element's type. A Device
            // keeps only the hardware device with the same name. A HardwareDevice,
            // ModuleContainer, IOModule or Structure keeps the hardware device that owns it, e.g.
            // an IOModule inside "HW1" keeps only "HW1". A DeviceContainer or Project keeps all of
            // them, and any other type keeps none.
            hwconfigs = hwconfigs.stream()
            		.filter(e -> {
            			HardwareDevice dev = null;
            			if (selectedElement instanceof Device) {
            				if (!e.getName().equals(((Device)selectedElement).getName())) {
            					return false;
            				}
            			}
            			else if (selectedElement instanceof HardwareDevice || 
            					selectedElement instanceof ModuleContainer || 
            					selectedElement instanceof IOModule || 
            					selectedElement instanceof Structure){
            				
            				dev = HwconfigModelUtils.getHardwareDevice(selectedElement);
            				if (!e.getName().equals(dev.getName())) {
            					return false;
            				}
            			}
            			else if (selectedElement instanceof DeviceContainer || selectedElement instanceof Project) {
							// containers keep every hardware device
						}
            			else {
            				return false;
            			}
            			return true;
            		})
            		.collect(Collectors.toList());
            
            for (HardwareDevice hwconfig : hwconfigs) {

				Object[] elemArr = borrowedContentProvider.getElements(hwconfig);
				List<Object> elemList = Arrays.asList(elemArr);
                
	            for (Object obj : elemList) {
	            	// Only IOPointObject rows are searched; other rows are skipped.
	            	if (obj != null && obj instanceof IOPointObject) {
	            		IOPointObject iopoint = (IOPointObject) obj;
		            	// The operator |= does not short-circuit, so all three columns are tested
		            	// even after a hit, and each matching column is cached and counted. One IO
		            	// point still yields at most one result entry: "pump" found in both the
		            	// equipment id and text-for adds 2 to the counter but creates 1 entry.
		            	boolean state = false;
		            	if (isCaseSentitive) {
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString, iopoint.getEquipId(),          EquipIdEditor.Columns.EQUIP_ID);
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString, iopoint.getLocDesc(),         EquipIdEditor.Columns.LOCATION_DESC);
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString, iopoint.getTextFor(),         EquipIdEditor.Columns.TEXT_FOR);
		            	}
		            	else {
			                // For a case-insensitive search both the search string and the column
			                // value are lowercased before the substring test.
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString.toLowerCase(), iopoint.getEquipId().toLowerCase(),          EquipIdEditor.Columns.EQUIP_ID);
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString.toLowerCase(), iopoint.getLocDesc().toLowerCase(),         EquipIdEditor.Columns.LOCATION_DESC);
			                state |= addToSearchCache(pasProject, hwconfig, iopoint, searchString.toLowerCase(), iopoint.getTextFor().toLowerCase(),         EquipIdEditor.Columns.TEXT_FOR);
		            	}
		            	if (state) {
		            		// The label reads slot, type and terminal separated by " : ", e.g. "3
		            		// : DI : 12".
		            		String displayStr = String.format("%s : %s : %s", iopoint.getSlot(), iopoint.getType(), iopoint.getTerminal());
		                    // The handler's class name is stored with the entry; it is the same
		                    // key that configureViewerSorters registers its sorter under.
		                    result.add(new HwconfigLocationInformationSearchInformation(iopoint.getEngReference(), Link.Domain.HW_CONFIG, hwconfig, displayStr, HwconfigModelUtils.getDevice(hwconfig).getName(), this.getClass().getName()));
		            	}
		            }
	            }
				if (hwconfig != null) {
					// The refresh lets an open editor show the cache entries just added for this
					// hardware device.
					if (HwconfigGMFEditorUtils.isEditorOpen(hwconfig)) { // refresh the editor (if open) 
						IEditorReference reference = HwconfigGMFEditorUtils.getEditorReferenceIfOpen(hwconfig);
						if (reference != null) {
							HwconfigMultiPageEditor editor = (HwconfigMultiPageEditor) reference.getPart(false);
							editor.updateTableAfterSearch();
						}
					}
				}
            }
        }
        
        // Numbers all entries across all selected elements in the order found, from 0 upward,
        // which the sorter uses to keep that order in the tree.
        for (int i = 0; i < result.size(); i++) {
        	((HwconfigLocationInformationSearchInformation)result.get(i)).setOrder(i);
        }
        
        return result;
    }

    /**
     * Returns true when searchParam contains searchString. On a match it increments the counter
     * for project plus device and records the IO point's reference id and column in
     * DeviceSearchCache. An empty search string matches every value, since contains("") is true.
     */
    private boolean addToSearchCache(IPasProject pasProject, HardwareDevice device, IOPointObject iopoint, String searchString, String searchParam,  EquipIdEditor.Columns col) {
        if (searchParam.contains(searchString)) {
            if (_devicesFound.containsKey(pasProject.getName() + device.getName())) {
                _devicesFound.put(pasProject.getName() + device.getName(), _devicesFound.get(pasProject.getName() + device.getName()) + 1);
            } else {
                _devicesFound.put(pasProject.getName() + device.getName(), 1);
            }
            DeviceSearchCache.INSTANCE.addToSearchCache(pasProject, iopoint.getEngReference().getId(), col);
            return true;
        }
        return false;
    }

	/**
	 * Device containers and hardware devices take their text from their item label providers. A
	 * Device gets its provider text plus the hit count that the latest search stored under project
	 * name plus device name. A search entry shows its display string, and any other object gets
	 * null.
	 */
	public String getResultsTreeLabel(Object object) {
		String result = null;
		
		if (ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = lp.getText(object);
		}
		
		else if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = lp.getText(object) + " " + NLS.bind(PluginTexts.GS_MatchesFound, _devicesFound.get(PlatformLogicPlugin.getProjectManager().getPasProject((Device)object).getName() + ((Device)object).getName()));
		}
		else if(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = lp.getText(object);
		}
		else if (object instanceof HwconfigLocationInformationSearchInformation) {
			result = ((HwconfigLocationInformationSearchInformation) object).getDisplay();
		}
		
		return result;
	}


	/**
	 * Gives images only for device containers, devices and hardware devices; every other object,
	 * search entries included, gets null.
	 */
	public Image getResultsTreeImage(Object object) {
		Image result = null;
		if (ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = ExtendedImageRegistry.getInstance().getImage(lp.getImage(object));
		}
		else if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = ExtendedImageRegistry.getInstance().getImage(lp.getImage(object));
		}
		else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(object)) {
			IItemLabelProvider lp = (IItemLabelProvider) HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(object, IItemLabelProvider.class);
			result = ExtendedImageRegistry.getInstance().getImage(lp.getImage(object));
		}
		return result;
	}

	/**
	 * The default tree display is used only for objects this handler does not manage itself.
	 */
	public boolean useDefaultDisplay(AbstractTreeViewer viewer, Object object) {
		boolean returnthis = !isManagedByHwconfig(object);
		
		return returnthis;
	}
	
	
	/**
	 * True for Device and for the hwconfig types ModuleContainer, HardwareDevice, Module, IOPoint
	 * and Communication.
	 */
	private boolean isManagedByHwconfig(Object object){
		if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {
			return true;
		}
		else if ( HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(object) ||
				HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(object) || 
				HwconfigPackage.eINSTANCE.getModule().isInstance(object) || 
				HwconfigPackage.eINSTANCE.getIOPoint().isInstance(object) || 
				HwconfigPackage.eINSTANCE.getCommunication().isInstance(object) ||
				DevicePackage.eINSTANCE.getDevice().isInstance(object) ) {
			return true;
		}
		return false;
	
	}

	/**
	 * The search cache is emptied only once an open multi-page hwconfig editor is found; each such
	 * editor then refreshes its table without search marks.
	 */
	public void clearAnnotations() {
		 // Iterate through all workbenches' open editor pages and clear annotations if found
        IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
        for (IWorkbenchWindow window : windows) {
            IWorkbenchPage activePage = window.getActivePage();
            if (activePage != null) {// Make sure is open
                IEditorReference[] editorReferences = activePage.getEditorReferences();
                for (IEditorReference reference : editorReferences) {
                    if (reference.getId().equalsIgnoreCase("com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")) {
                        if (reference.getPart(false) instanceof HwconfigMultiPageEditor) {
                            HwconfigMultiPageEditor hwconfigMultiPageEditor = (HwconfigMultiPageEditor) reference.getPart(false);
                            DeviceSearchCache.INSTANCE.expunge();		// clear search cache
                            hwconfigMultiPageEditor.updateTableAfterSearch();
                        }
                    }
                }
            }
        }
		
	}
	
	/**
	 * A search entry is placed under its own parent. A Module or IOPoint is replaced by its owning
	 * hardware device, which is then linked under its device, the device under its parent link,
	 * and the link under that link's container. A managed object that is neither a hardware device
	 * nor a device after this step, such as a Communication, inserts nothing.
	 */
	public void insertChild(final Object child, final ITreeStructureModifier treeModifier) {
		Object localRefChild; 
		if (child instanceof HwconfigLocationInformationSearchInformation) {
			HwconfigLocationInformationSearchInformation hwSearchInfo = (HwconfigLocationInformationSearchInformation) child;
			treeModifier.insertChildIntoTree(hwSearchInfo.getParent(), hwSearchInfo);
		}
		else if (isManagedByHwconfig(child)) {
			localRefChild = child;
			
			if(HwconfigPackage.eINSTANCE.getModule().isInstance(localRefChild)) {
				localRefChild = HwconfigModelUtils.getHardwareDevice((EObject) localRefChild);
			}
			else if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(localRefChild)) {
				localRefChild = HwconfigModelUtils.getHardwareDevice((EObject) localRefChild);
			}
			
			if(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(localRefChild)) {
				HardwareDevice hwconfig = (HardwareDevice)localRefChild;
				Device device = HwconfigModelUtils.getDevice(hwconfig);
				ParentSideOfReference psor = device.getParentLink();
				
				// Inserts run from the leaf upward, so each parent node is attached before the one
				// above it.
				treeModifier.insertChildIntoTree(device, hwconfig);
				treeModifier.insertChildIntoTree(psor, device);
				treeModifier.insertChildIntoTree(psor.eContainer(), psor);
			}
			if (DevicePackage.eINSTANCE.getDevice().isInstance(localRefChild)) {
				Device device = (Device)localRefChild;
				ParentSideOfReference psor = device.getParentLink();
				// For a Device the hardware device found through its parent goes underneath,
				// followed by the same chain up to the parent link's container.
				treeModifier.insertChildIntoTree(device, HwconfigModelUtils.getHardwareDeviceFromParent(device));
				treeModifier.insertChildIntoTree(psor, device);
				treeModifier.insertChildIntoTree(psor.eContainer(), psor);
			}
		}
	}
	
	/**
	 * Registers the sorter under this class's name, the same key stored in every result entry. It
	 * orders nodes by the index set in getMatchesFromDomain and expects both compared elements to
	 * be search entries.
	 */
	public void configureViewerSorters(final Map<String, ViewerSorter> sorterMap) {
		sorterMap.put(this.getClass().getName(), new ViewerSorter(){
			
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				return Integer.compare(((HwconfigLocationInformationSearchInformation)e1).getOrder(), ((HwconfigLocationInformationSearchInformation)e2).getOrder());
			}
		});
	}

}

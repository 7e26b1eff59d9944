package com.dravera.pas.device.gui.compare.provider.model;

import com.dravera.pas.device.gui.compare.extension.CompareContentProviderRegistry;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.DeviceAdapterFactoryLabelProvider;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Top node of a compare tree: it gathers one category from each registered contributor that
 * accepts the selected model.
 */
public class DeviceCompareRoot implements IDeviceCompareElement {

	private final Device _device;
	private final String _projectName;
	private String _deviceName;
	private final EObject _selectedModel;
	private List<DeviceCompareCategory> _categories;
	private boolean _isFSCompare ;

	/**
	 * The factory method to create a appropriate content element for a given model.
	 * @param modelToRender The model that is to be rendered.
	 * @param device Device The referencing device.
	 * @return DeviceCompareRoot The rendering root delegating its contents to a content provider.
	 */
	public static DeviceCompareRoot createCategoryCompareRootElement(EObject modelToRender, Device device) {
		return new DeviceCompareRoot(modelToRender, device);
	}
	
	/**
	 * The factory method to create a rendering method for full device comparison (all elements).
	 * @param device Device The device that is to be rendered fully.
	 * @return DeviceCompareRoot The rendering root element.
	 */
	public static DeviceCompareRoot createFullDeviceCompareRootElement(Device device) {
		return new DeviceCompareRoot(device);
	}
	/**
	 * The factory method to create a rendering method for full device comparison (all elements).
	 * @param device Device The device that is to be rendered fully.
	 * @return DeviceCompareRoot The rendering root element.
	 */
	public static DeviceCompareRoot createFullDeviceCompareRootElement(Device device, boolean forFS) {
		return new DeviceCompareRoot(device, forFS);
	}
	
	/**
	 * @param individualCategoryModel The model this category is build for.
	 * @param device The device.
	 */
	private DeviceCompareRoot(EObject individualCategoryModel, Device device) {
		_device = device;
		_selectedModel = individualCategoryModel;
		// The project is looked up from the device; a device belonging to no project fails here.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		_projectName = project.getName();
		// Caches the name so labels still work once the device no longer exists.
		_deviceName = device.getName();
		refresh();
	}
	
	private DeviceCompareRoot(Device device) {
		_device = device;
		_selectedModel = device;
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		_projectName = project.getName();
		_deviceName = device.getName();
		refresh();
	}
	
	private DeviceCompareRoot(Device device, boolean forFS) {
		// Set before refresh so that initCategories can filter on it.
		_isFSCompare = forFS;
		_device = device;
		_selectedModel = device;
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		_projectName = project.getName();
		_deviceName = device.getName();
		refresh();
	}

	/**
	 * Reinitialise the compare elements held by this composite.
	 */
	public void refresh() {
		// The cached name is updated only while the device exists, so the last known name is kept
		// after deletion.
		if(exists()) {
			_deviceName = _device.getName();
		}
		_categories = initCategories();
	}

	private List<DeviceCompareCategory> initCategories() {
		List<DeviceCompareCategory> categories = new ArrayList<DeviceCompareCategory>();
		
		List<ICompareContributionHandshaker> registeredProviders = CompareContentProviderRegistry.INSTANCE.getContentHandshakers();
		for (ICompareContributionHandshaker handshake : registeredProviders) {
			// Every contributor is told the FS mode before its FS content is tested, since
			// containsFSdata may depend on that mode.
			handshake.fetchOnlyFSdata(_isFSCompare);
			if (_isFSCompare && !handshake.containsFSdata()) {
				continue;
			}
			// A contributor that returns null does not handle this model and adds no category.
			ICompareCategoryContribution contribution = handshake.performHandshake(_selectedModel, _device);
			if (contribution != null) {
				categories.add(createChildCategory(contribution));
			}
		}
		
		return categories;
	}

	private DeviceCompareCategory createChildCategory(ICompareCategoryContribution info) {
		DeviceCompareCategory category = null;	
		if(info != null) {
			// The contribution's provider builds its category once in its constructor, so every
			// refresh reuses the same instance.
			category = info.getContentProvider().getCategory();
		}
		return category;
	}
	
	public boolean exists() {
		return ModelExaminer.exists(_device);
	}

	public Object[] getChildren() {
		List<IDeviceCompareElement> allKids = new ArrayList<IDeviceCompareElement>();
		// The list is copied so the array cannot change the held categories.
		allKids.addAll(_categories);
		return allKids.toArray(IDeviceCompareElement.EMPTY_ARRAY);
	}

	public String getDisplayValue() {
		return "-";
	}

	public String getCompareValue() {
		return getDisplayValue();
	}

	public String getName() {
		if(exists()) {
			// Label format is project.device, e.g. "Proj.Dev1"; the live name is used while the
			// device exists.
			return new StringBuilder(_projectName).append(".").append(_device.getName()).toString();
		} else {
			return new StringBuilder(_projectName).append(".").append(_deviceName).toString();
		}
	}

	public Image getImage() {
		ILabelProvider labelP = new DeviceAdapterFactoryLabelProvider();
		return labelP.getImage(_device);
	}

	public String getType() {
		return "???";
	}
	
	/**
	 * @return String The project name, this element's name and the names of all categories concatenated,
	 * allowing distinction of elements whose shown text matches.
	 */
	public String getHiddenName() {
		// The project name appears twice (prefix plus getName), then every category name is
		// appended in order.
		StringBuilder hiddenName = new StringBuilder(_projectName);
		hiddenName.append(getName());
		for (DeviceCompareCategory category : _categories) {
			hiddenName.append(category.getName());
		}
		return hiddenName.toString();
	}

	public String getEditorTitleContribution() {
		String editorTitleContribution = null ;
		
		// Only a single category other than General is added to the title, giving e.g. "Dev1 /
		// Inputs".
		boolean isSingleCategoryCompare = _categories.size() == 1;
		
		if(isSingleCategoryCompare && (_categories != null) && (_categories.get(0) != null) && !(_categories.get(0).getName().equalsIgnoreCase(Messages.DeviceCompare_CategoryGeneral))) {
			if(exists()) {
				editorTitleContribution = new StringBuilder(String.valueOf(_device.getName())).append(" / ").append(_categories.get(0).getName()).toString();
			} else {
				editorTitleContribution = new StringBuilder(String.valueOf(_deviceName)).append(" / ").append(_categories.get(0).getName()).toString();
			}
		} else {
			if(exists()) {
				editorTitleContribution = _device.getName();
			} else {
				editorTitleContribution = _deviceName;
			}
		}

		return editorTitleContribution;
	}
	
	/**
	 * Disabled, the children are the categories built by {@link #refresh()}.
	 * A call of this method has no effect.
	 * @see #refresh()
	 * @param kids A List holding the children.
	 */	
	public final void setChildren(List<IDeviceCompareElement> kids) {
		// disabled
	}

	/** no order at root */	
	public IDeviceCompareElementOrderComparable getPositionComparable() {
		return null;
	}

	/**
	 * Disabled as not of use at root level
	 * @see com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement#setLocation(java.lang.Object)
	 */
	public void setLocation(Object tab) {
		// disabled, meta data of no use at root level
	}

	public Object getLocation() {
		// A new Object on each call, so two results are never equal to each other.
		return new Object(); // never null at root level
	}
	
	public Object getProperty() {
		return NO_FOCUS_PROPERTY;
	}
	
	public boolean isFSCompare() {
		return _isFSCompare;
	}
	

}

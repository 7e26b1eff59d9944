/*
 * Gives the project tree its icon and text for each column. The main column shows a device icon
 * for network nodes and devices, a module icon for modules, and the device, module or project name
 * as text, where a PMC shows its project's display name. The two info columns show axis icons only
 * for devices whose type the generic utility classes as Stober devices, and only as many as the
 * device has drive motion axes. The icons are static images created once when the class loads and
 * shared by every instance; dispose releases nothing.
 */
package com.dravera.pas.motion.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.utils.ImageUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Provides textual and image values for the project tree nodes
 * 
 */
public class MotionDeviceProjectTreeLabelProvider implements ITableLabelProvider, 
																	   ICommonLabelProvider{

	/**
	 * Created once at class load by ImageUtils from the given path and plug-in id, shared by all
	 * instances, and not freed by dispose here.
	 */
	public static final Image DEVICE_ICON = ImageUtils.createImage("/images/MotionDevice.gif", "com.dravera.pas.motion.common.gui");	
	public static final Image MODULE_LEVEL_ICON  = ImageUtils.createImage("/images/module.png", "com.dravera.pas.motion.common.gui");
	
	/**
	 * AXIS_1_ICON belongs to the first info column and AXIS_2_ICON to the second, each shown once
	 * a device has at least that many axes.
	 */
	public static final Image AXIS_1_ICON = ImageUtils.createImage("/images/axisInfo_Axis_1.png", "com.dravera.pas.motion.common.gui");	
	public static final Image AXIS_2_ICON = ImageUtils.createImage("/images/axisInfo_Axis_2.png", "com.dravera.pas.motion.common.gui");	
	
	/**
	 * Return the tree node icons based on the Object's type
	 * 
	 * @param element - the type of the node
	 * @return the corresponding node icon
	 */
	 public Image getImage(Object element) {
		 
		// A network node gets the same icon as a device, since it is shown in place of its root
		// device; PMC and any other type get no image.
		if(element instanceof NetworkNode || 
		   element instanceof MotionDevice){
			
				return DEVICE_ICON;
			
		} else if(element instanceof MotionDeviceModule){
			return MODULE_LEVEL_ICON;
		}
			
		return null;
	}

	
	/**
	 * Return the tree node text to be presented, based on the node type.
	 * @param element
	 * @return
	 */
	public String getText(Object element) {
		// instanceof is false for null, so a null element reaches the final branch and gets an
		// empty string.
		if(element != null && element instanceof NetworkNode){
			NetworkNode networkNode = (NetworkNode) element;
			// A network node is labelled with the name of its own device.
			MotionDevice motionDevice = networkNode.getDevice();
			return motionDevice.getName();
			
		} else if(element != null && element instanceof MotionDevice){
			MotionDevice motionDevice = (MotionDevice) element;
			return motionDevice.getName();
			
		} else if(element != null && element instanceof MotionDeviceModule){
			MotionDeviceModule mdm = (MotionDeviceModule) element;
			return mdm.getModuleName();
			
		} else if(element instanceof PMC){
			// a project's model stands for its project: it shows the project's name
			return MotionProjectManager.getMotionProject((PMC) element).getDisplayName();
			
		} else {
			return "";
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public String getDescription(Object anElement) {
		//Nothing yet
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void addListener(ILabelProviderListener listener) {
		//Nothing yet		
	}

	/** {@inheritDoc} */
	@Override
	public void dispose() {
		//Nothing yet		
	}

	/** {@inheritDoc} */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		// True for every property, so any property change makes the viewer update the label.
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public void removeListener(ILabelProviderListener listener) {
		//Nothing yet
	}

	/** {@inheritDoc} */
	@Override
	public void restoreState(IMemento aMemento) {
		//Nothing yet	
		
	}

	/** {@inheritDoc} */
	@Override
	public void saveState(IMemento aMemento) {
		//Nothing yet
		
	}

	/** {@inheritDoc} */
	@Override
	public void init(ICommonContentExtensionSite aConfig) {
		//Nothing yet
	}

	/** {@inheritDoc} */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		/* Need to display some Motion Device column specific icons */
		
		switch(columnIndex){
		
			// The cases use the column index constants of ProjectTreeCommonNavigator, which
			// creates the main, info and second info columns in that order.
			case ProjectTreeCommonNavigator.MAIN_COLUMN_INDEX:
				 return getImage(element);
				 
			case ProjectTreeCommonNavigator.INFO_COLUMN_INDEX:
			case ProjectTreeCommonNavigator.INFO2_COLUMN_INDEX:
				// Only plain devices get info icons; a device shown as a network node gets none,
				// since the node is not a MotionDevice.
				if(element instanceof MotionDevice){
					return getInfoColumnImage((MotionDevice) element, columnIndex);
				}
		}
		
		return null;
		
	}

	private Image getInfoColumnImage(MotionDevice motionDevice, int columnIndex){ 
		
			if(GenericMotionDeviceUtil.getInstance().isStoberDevice(motionDevice.getDeviceType())){
				// The axis count is read only for Stober devices; other device types leave both
				// info columns empty.
				int axes = MotionDeviceInspectorUtils.getNumberOfDriveMotionCapabilityAxis(motionDevice);
				
				switch (columnIndex) {
					case ProjectTreeCommonNavigator.INFO_COLUMN_INDEX:
						// e.g. a device with 1 axis shows AXIS_1_ICON in column 1 and nothing in
						// column 2, one with 2 or more axes shows both icons, and one with 0 axes
						// shows neither.
						if( axes >= 1){
							return AXIS_1_ICON;
						}
						// Breaking out leads to the null return below.
						break;
					case ProjectTreeCommonNavigator.INFO2_COLUMN_INDEX:
						if( axes >= 2){
							return AXIS_2_ICON;
						}
						break;
				}	
			}
			
			
		return null;
	}
	
	
	/** {@inheritDoc} */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Only the main column has text; the info columns and any other index get an empty string
		// rather than null.
		switch(columnIndex){
			case ProjectTreeCommonNavigator.MAIN_COLUMN_INDEX:
				 return getText(element);
				 
			case ProjectTreeCommonNavigator.INFO_COLUMN_INDEX:
				 return "";
		}
		
		return "";
	}

}

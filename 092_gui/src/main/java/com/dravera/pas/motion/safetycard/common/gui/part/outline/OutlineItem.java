package com.dravera.pas.motion.safetycard.common.gui.part.outline;

import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * 
 *         Represents an Element in the outline with a <code>String</code>
 *         {@link #_displayName} and an {@link #_image}.
 *         {@link OutlineItem}s also contain a list of their {@link #_children}.
 * 
 */
public class OutlineItem
{
	/**
	 * The String displayed in the outline view.
	 */
	private String _displayName;

	/**
	 * Identifies the model object for this item; it can be the empty string when the item has
	 * none.
	 */
	private String _objectID;
	
	/**
	 * The image is shown in the left of the {@link #_displayName}.
	 */
	private final Image _image;

	/**
	 * The type of this outline item.
	 */
	private final SafetyComponentType _componentType;

	/**
	 * The children of this {@link OutlineItem}.
	 */
	private List<OutlineItem> _children;

	/**
	 * The safetyCard of this outline.
	 */
	private final SafetyCard _safetyCard;
	
	/**
	 * True for items that belong to the online view, for example the error stack.
	 */
	private final boolean _onlineItem;

	/**
	 * @param displayName
	 * @param image
	 * @param componentType
	 * @param objectID
	 * @param safetyCard
	 * @param onlineItem
	 */
	public OutlineItem(String displayName, Image image, SafetyComponentType componentType, String objectID, SafetyCard safetyCard, boolean onlineItem)
	{
		// Initialize fields
		_children = new ArrayList<OutlineItem>();
		_displayName = displayName;
		_image = image;
		_componentType = componentType;
		_objectID = objectID;
		_safetyCard = safetyCard;
		_onlineItem = onlineItem;
	}

	/**
	 * Returns the live list, so callers add and clear children directly on it.
	 */
	public List<OutlineItem> getChildren()
	{
		return _children;
	}

	/**
	 * Returns the normal displays name or if the display name is <code>null</code>, a special
	 * name, which shows additionally the module name and motion device name.
	 * 
	 * @return the display name
	 */
	public String getDisplayName()
	{
		// A null name is built on first use as "module / device / card name"; the module and
		// device parts are left out when they are not found. The result is cached, so later device
		// or card renames are not shown until setDisplayName is called.
		if (_displayName == null)
		{
			StringBuilder builder = new StringBuilder();
			
			MotionDevice motionDevice = SafetyCardConfigUtil.getMotionDevice(_safetyCard);
			if (motionDevice != null)
			{
				MotionDeviceModule deviceModule = MotionDeviceModuleUtil.findMotionDeviceModule(motionDevice);
				
				if (deviceModule != null)
				{
					builder.append(deviceModule.getModuleName() + " / ");
				}
				
				builder.append(motionDevice.getName() + " / ");
			}

			builder.append(_safetyCard.getInformation().getName());
			_displayName = builder.toString();
		}
		return _displayName;
	}
	
	/**
	 * Set the display name
	 * @param displayName				new display name
	 */
	public void setDisplayName(String displayName)
	{
		this._displayName = displayName;
	}

	protected Image getImage()
	{
		return _image;
	}

	public SafetyComponentType getComponentType()
	{
		return _componentType;
	}

	public String getObjectID()
	{
		return _objectID;
	}
	
	/**
	 * @return Returns the safetyCard object of this outline.
	 */
	public SafetyCard getSafetyCard()
	{
		return _safetyCard;
	}
	
	/**
	 * @return true if this item is an online item.
	 */
	public boolean isOnlineItem()
	{
		return _onlineItem;
	}

}

package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.IDriveComboBoxItemProvider;
import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboBoxXMLItemCache.CacheState;
import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboXML.CommandType;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.ConnectorHelper;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * Provider for combo items, which are loaded from XML specification file.
 * 
 * @see IDriveComboXML
 */
public class DriveComboBoxXMLItemProvider implements IDriveComboBoxItemProvider
{
	/**
	 * These fields hold the last request, so one provider instance serves one call at a time.
	 */
	protected String _driveParam;
	protected int _bitIndex = -1;
	protected MotionDeviceWrapper _device;

	protected String _pluginID = "com.dravera.pas.motion.common.logic";
	protected String _xmlFile = "/comboitems/drive_combo_items.xml";
	protected String _dtdFile = "/comboitems/drive_combo_items.dtd";
	protected final String _lang = IDriveComboXML.LANG; 
	
	protected CommandType _commandType = CommandType.NORMAL;

	protected IDriveComboBoxXMLItemCache _driveComboBoxXMLItemCache = DriveComboBoxXMLItemCache.getInstance();

	/**
	 * Constructor
	 */
	public DriveComboBoxXMLItemProvider()
	{
	}

	@Override
	public List<DriveComboBoxItem> getDriveComboItems(MotionDeviceWrapper motionDevice, String driveName)
	{
		// A plain parameter uses NORMAL with bit -1, so the bit index is not used for it.
		return doGetDriveComboItems(motionDevice, driveName, CommandType.NORMAL, -1);
	}
	
	/**
	 * This is the main function for obtaining combo items from the XML combo item list.
	 * <p>
	 * If the cache for the drive combo box items is loaded, it is used to find the requested 
	 * drive combo item (which contains the list of combo items to show in the combo box). 
	 * <p>
	 * If the cache is empty, it will be filled with all items defined in the XML resource file.  
	 *  
	 * @param dev						the device, for which the combo items should be obtained
	 * @param driveParamName			the name of the drive parameter
	 * @param commandType				the command type of the drive parameter, see also <code>CommandType</code>
	 * @param representativeValueBit	the requested bit index, used if command type is BIT
	 * 
	 * @return the list of drive combo box items; an empty list if none were found
	 * 
	 * @see	IDriveComboXML
	 * @see	DriveComboBoxItem
	 */
	protected List<DriveComboBoxItem> doGetDriveComboItems(MotionDeviceWrapper dev, String driveParamName, CommandType commandType, int representativeValueBit)
	{
		List<DriveComboBoxItem> driveComboItems = null;
		
		// Fields are written before loading so that cacheItems can report the request if loading
		// fails.
		_driveParam = driveParamName;
		_device = dev;
		_commandType = commandType;
		_bitIndex = representativeValueBit;

		// if the cache is empty, it is loaded *lazily*
		switch(_driveComboBoxXMLItemCache.getCacheState())
		{
			// Loading synchronously here runs on the calling thread; while the preloader job is
			// running the state is LOADING and the wait below applies instead.
			case EMPTY:
				// fill combo item cache
				this.cacheItems();
				break;
				
			case LOADING:
				// Blocks the caller until the background load leaves LOADING; it polls every 10 ms
				// and has no timeout.
				waitForCache();
				break;

			case LOADED:
			default:
				break;
		}
		
		// the key to get the combo items is the type name of the underlying drive, without whitespace
		String devName = DriveComboBoxXMLUtil.getInstance().getAttributTypeNameForUnderlyingDrive(_device);
		DriveComboBoxXMLItem driveComboBoxXMLItem = _driveComboBoxXMLItemCache.getDriveComboBoxXMLItem(devName, _driveParam, _commandType, _bitIndex);
		if(driveComboBoxXMLItem != null)
		{
			// This is the list held in the cache, not a copy, so changing it would change what
			// later calls return.
			driveComboItems = driveComboBoxXMLItem.getItemList();
		}
		if(driveComboItems == null)
		{
			// in case of 'not found', return empty list
			driveComboItems = new ArrayList<DriveComboBoxItem>();
		}
		
		// Filtering builds a new list, so the cached list is not changed by the X5 removal.
		if(ConnectorHelper.filterX5ConnectorOptions(dev.getDevice()))
		{
			driveComboItems = removeX5Connectors(driveComboItems);
		}
		
		return driveComboItems;
	}
	
	/**
	 * Removes options which contain an "X5" connector from a list.
	 * 
	 * @param driveComboItems	the list of <code>DriveComboBoxItems</code>
	 * @return					the list without any <code>DriveComboBoxItems</code> that refer to "X5".
	 */
	private List<DriveComboBoxItem> removeX5Connectors(List<DriveComboBoxItem> driveComboItems)
	{
		List<DriveComboBoxItem> result = new ArrayList<DriveComboBoxItem>();
		for (DriveComboBoxItem item : driveComboItems)
		{
			if(!ConnectorHelper.containsX5Connector(item.getText()))
			{
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * This method waits until the combo item cache is no longer loading.<br/> 
	 * Since the cache could be filled from the background (by a scheduled job), there may be 
	 * some time before the cache has items to show. 
	 */
	protected void waitForCache()
	{
		while(_driveComboBoxXMLItemCache.getCacheState() == CacheState.LOADING)
		{
			try
			{
				// An interrupt is logged and the wait goes on, so the interrupt status is not
				// kept.
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			}
		}
	}
	
	/**
	 * This method fills the item cache from the given XML file. 
	 */
	protected void cacheItems()
	{
		try
		{
			DriveComboXMLItemLoader loader = new DriveComboXMLItemLoader();
			
			// Rebinds to the singleton, replacing any other cache that was assigned to the field.
			_driveComboBoxXMLItemCache = DriveComboBoxXMLItemCache.getInstance();
			
			loader.load(_pluginID, _xmlFile, _lang, _driveComboBoxXMLItemCache, true);
			
		}
		catch (Exception e)
		{
			// Builds a detailed log text for the failure while the user sees only the exception's
			// localized message.
			String msg = e.getMessage() + "\r\n" +
				"Error loading drive combo items: " + "\r\n" +
				"pluginID: " + _pluginID + "\r\n" +
				"xmlFile: " + _xmlFile + _driveParam + "; " + _commandType.toString() + "; " + _bitIndex + "; " +
				_device.toString() + "; " + _lang;
			MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic", msg, e));

			MessageBox mbox = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			mbox.setMessage(e.getLocalizedMessage());
			mbox.open();
		}
	}
	
	@Override
	public List<DriveComboBoxItem> getDriveComboItems(MotionDeviceWrapper motionDevice, String driveName, int representativeValueBit)
	{
		// A bit request always uses BIT, so a NORMAL item for the same name is never returned
		// here.
		return doGetDriveComboItems(motionDevice, driveName, CommandType.BIT, representativeValueBit);
	}
	
	public String getPluginID()
	{
		return _pluginID;
	}

	public void setPluginID(String pluginID)
	{
		_pluginID = pluginID;
	}

	public String getDTDFile()
	{
		return _dtdFile;
	}

	public void setDTDFile(String file)
	{
		_dtdFile = file;
	}

	public String getLang()
	{
		return _lang;
	}

	public String getXMLFile()
	{
		return _xmlFile;
	}

	public void setXMLFile(String file)
	{
		_xmlFile = file;
	}
}

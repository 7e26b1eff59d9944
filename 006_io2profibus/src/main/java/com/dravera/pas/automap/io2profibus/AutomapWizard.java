/*
 * Wizard that gathers the automap settings for one hardware device. addPages looks up the device's
 * Profibus configuration and any mappings that already exist under its Profibus domain. When some
 * exist, a page listing what will be deleted comes first; the configuration page is added in every
 * case. performFinish copies the selected modules and the status and compression flags from that
 * page into fields, which the caller reads through the getters after the dialog returns OK.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;

public class AutomapWizard extends Wizard 
{
	private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(AutomapWizard.class);
    }
    
	/**The Hardware Device.*/
	private HardwareDevice hardwareDevice;

	/**
	 * @return the configuration Automap Page.
	 */
	public ConfigureAutomapPage getConfigureAutomapPage() {
		return configureAutomapPage;
	}
	
	/** The configure Automap page.*/
	private ConfigureAutomapPage configureAutomapPage;

	/** The hardware modules in a project*/
	private ArrayList<Module> moduleToMap = new ArrayList<Module>();
	/**
	 * Getter of hardware Device.
	 * @return the hardwareDevice
	 */
	public HardwareDevice getHardwareDevice() {
		return hardwareDevice;
	}



	/**
	 * Setter of hardware Device.
	 * @param hardwareDevice the hardwareDevice to set
	 */
	public void setHardwareDevice(HardwareDevice hardwareDevice) {
		this.hardwareDevice = hardwareDevice;
	}
	
	/**
	 * Returns the list last passed to setModuleToMap, or the empty list created with the wizard if
	 * none was set.
	 */
	public ArrayList<Module> getModuleToMap() {
		return moduleToMap;
	}


	public void setModuleToMap(ArrayList<Module> moduleToMap) {
		this.moduleToMap = moduleToMap;
	}


	/**
	 * Only stores the device and sets the title; pages are built later in addPages, so
	 * getConfigureAutomapPage returns null until then.
	 */
	public AutomapWizard(HardwareDevice hardwareDevice)
	{
		this.hardwareDevice = hardwareDevice;
		setWindowTitle(PluginTexts.AutoMapWizard_WindowTitle);
	}
	
	/**The Return code for the wizard.*/
	private int returnCode = Window.OK;
	

	/**Is the compression activated for Automap. */
	private boolean automapCompression;
	/**Shall status be considered for Automap.*/
	private boolean	automapWithStatus;
	
	/**
	 * @return the automapCompression
	 */
	public boolean isAutomapCompression() {
		return automapCompression;
	}



	/**
	 * @return the automapWithStatus
	 */
	public boolean isAutomapWithStatus() {
		return automapWithStatus;
	}



	/**
	 * @return the returnCode
	 */
	public int getReturnCode() {
		// Starts as Window.OK, and performFinish sets it to Window.OK again.
		return returnCode;
	}



	/**
	 * @param returnCode the returnCode to set
	 */
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Copies the page's choices into fields before returning true, because the caller reads them
	 * only after the dialog has closed; the log line asks the page again for the same two flags.
	 */
	@Override
    public boolean performFinish()
    {
		selectedModules = configureAutomapPage.getSelectedModules();
		automapCompression = configureAutomapPage.isCompression();
		automapWithStatus = configureAutomapPage.isWithStatus();
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                String.format("Execute AutoMap IO to Profibus, (withstatus == %s, withCompression == %s)", 
                		configureAutomapPage.isWithStatus(),
                		configureAutomapPage.isCompression()));
		setReturnCode(Window.OK);
        return true;
    }

	/**
	 * Null until performFinish runs, so a cancelled wizard leaves it null.
	 */
	private ArrayList<Module> selectedModules;
	
	
	
	/**
	 * @return the selectedModules
	 */
	public ArrayList<Module> getSelectedModules() {
		return selectedModules;
	}



	/**
	 * @param selectedModules the selectedModules to set
	 */
	public void setSelectedModules(ArrayList<Module> selectedModules) {
		this.selectedModules = selectedModules;
	}



	@Override
	public void addPages()
	{
		super.addPages();
		// Derived from the device's parent on each call, not cached.
		ProfibusConfiguration profibusConfiguration = getProfibusConfiguration();
		
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
		String deviceName = ProfibusModelUtils.getDevice(profibusConfiguration).getName();
		// The link names the device's Profibus domain in two segments: the device name under the
		// DEVICE link class, then the PROFIBUS link class as both name and class.
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
		builder.add(Link.Domain.PROFIBUS.getLinkClass(), Link.Domain.PROFIBUS.getLinkClass());
		
		// Link to the Profibus domain of the device
		Link shortLink = builder.toLink();
		List<BaseMapping> mappings = DeviceMapperUtil.getSubContainedMappings(iPasProject, shortLink );
		// With no mappings under that link, the wizard has only one page, the configuration page.
		if(mappings.size() > 0)
		{
			checkExistingConfigPage = new CheckExistingConfigPage("Check Existing Configuration",profibusConfiguration, mappings);
			addPage(checkExistingConfigPage);
		}
		configureAutomapPage = new ConfigureAutomapPage("Configure Automap",profibusConfiguration);
		addPage(configureAutomapPage);
	}
	
	/**
	 * Gets the ProfibusConfiguration from the device.
	 * @return The profibus configuration.
	 */
	public ProfibusConfiguration getProfibusConfiguration()
	{
		// The hardware device's parent must be a Device; any other parent type makes the cast
		// throw ClassCastException.
		return ProfibusDomainLogic.getProfibusConfiguration((Device)hardwareDevice.getParent());
	}
	/**
	 * Created only when addPages finds existing mappings; otherwise it stays null.
	 */
	private CheckExistingConfigPage checkExistingConfigPage;

}

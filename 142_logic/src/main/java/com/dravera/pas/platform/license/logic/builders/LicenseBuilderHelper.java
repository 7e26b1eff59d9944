/*
 * Builds the license document for a project by handing it to the build-system provider registered
 * on an Eclipse extension point. It then stores a CRC of the project's bin folder contents as the
 * project's BUILD_CRC property. When the extension registry is unavailable, neither step runs.
 * When only the extension point is missing, the CRC step still runs.
 */
package com.dravera.pas.platform.license.logic.builders;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class LicenseBuilderHelper
{
	public void buildXMLDocument(IPasProject project)
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		BuildSystemProviderModel buildSysProvider = null;
		
		if(registry != null)
		{
			IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");
			
			if(extensionPoint != null)
			{
				// The assert only fires when assertions are enabled. Otherwise the loop calls
				// every configuration element it finds, so two registered providers would each
				// build the document.
				int numberOfImplemntations = extensionPoint.getConfigurationElements().length;
				assert(numberOfImplemntations == 1);
				
				for (int i=0; i < numberOfImplemntations; i++)
				{
					buildSysProvider = new BuildSystemProviderModel( extensionPoint.getConfigurationElements()[i]);
					//provider is only one ssp build system provider... 
					buildSysProvider.buildLicenseDocument(project);
				}
			}
			
			// Failures while computing the CRC are logged and swallowed, so the document build
			// above is kept and the BUILD_CRC property is not updated.
			try
			{
				IFolder binFolder = project.getFolder("bin");
				// getLocation gives the folder's file-system path, which the CRC calculator needs
				// in the form of a java.io.File.
				String outputLoction = binFolder.getLocation().toOSString();
				File binDir = new File(outputLoction);
				project.setProperty(IPasProject.Prop.BUILD_CRC, CrcCheckSumCalculator.computeCRCOfBinDirectoryContents(binDir));
			}
			catch (Exception e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				PlatformCorePlugin.getLogger(LicenseBuilderHelper.class).error("Error updating BIN DIR CRC while downloading License document.");
			}			
		}	
	}
}

package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.IExtensionIDs;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.Preferences;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.model.crc.provider.IModelCRCProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.osgi.util.NLS;

/**
 * Loads platform models and, unless disabled, checks their CRC through the registered model CRC
 * providers.
 */
public class PlatformXMILoadImpl extends XMILoadImpl
{

	private static Logger logger = null;

	/**
	 * Mutable global switch. When true, CRC-checked resources other than "PasLibrary" are verified
	 * by re-saving them rather than by hashing the input stream.
	 */
	public static boolean DO_FULL_LOOP_CHECK = true;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformXMILoadImpl.class);
		}
		return logger;
	}

	
    public static final String POU_SECTION = "pouSection";

    public static final String RESOURCE_ID = "resId";

    public static final String R1_LIBRARY = "R1_LIB";

	public static final String CHECK_CRC = "CHECK_CRC";

    /**
     * The index of the URI segment used for the project name, e.g. for
     * <pre>
     * platform:/resource/ProjectName/folder/model.xmi
     * </pre>
     * the project name is segment 1.
     */
    private static int PROJECT_SEGMENT = 1;
	
    /**
     * Load Implementation for the Platform of Pas.
     */
    public PlatformXMILoadImpl(XMLHelper helper)
    {
        super(helper);
    }

	@Override
	public void load(XMLResource resource, InputStream inputStream,
			Map<?, ?> options) 
	{
		getLogger().debug("load resource :: "+resource.getURI());
        try
        {
    		// Ecore metamodels load without any CRC handling.
    		if (resource.getURI().lastSegment().endsWith(".ecore"))
    		{
    			super.load(resource, inputStream, options);
    			return;
    		}		
    			
            String resourceURIString = resource.getURI().toString();

            // CRC checking is on unless the CHECK_CRC option is exactly Boolean.FALSE.
            // Plugin-bundled resources are never checked.
            boolean optionsCheckCrc = options.get(CHECK_CRC) == null || !options.get(CHECK_CRC).equals(Boolean.FALSE);
            boolean checkCrcs =  optionsCheckCrc && !resourceURIString.startsWith("platform:/plugin/");
            if (checkCrcs)
            {

                if (checkCrcs)
                {
					// Sanity should not pass a WorkspacePath/FilePath
					if (checkCrcs && !"platform".equals(resource.getURI().scheme())) {
						String error = "FileURI's are not supported by PlatformXMILoadImpl.\n" + "Offending URI is: "
								+ resourceURIString + "\nContact jsmith.";
						ExceptionLogger.unhandledException(new Exception(error));
						AccessGUIThreadUtil.informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, error);
					}
					
					// Get the project
                    String projectURIString = resource
                                    .getURI()
                                    .trimSegments(
                                                    (resource.getURI().segments().length - (PROJECT_SEGMENT + 1)))
                                    .toString();

                    // Get the relative URI within the project.
                    final String relativeURIString = resourceURIString.substring(projectURIString.length());
                    // Only do the checkCrcs if enabled
                    checkCrcs = Preferences.checkCRCs() && !relativeURIString.endsWith("PILZ_BROKENREF")
                                    && !relativeURIString.endsWith(".notation") &&
					((!relativeURIString.contains("NonCRC") || (relativeURIString.toLowerCase().endsWith(".crl"))));

                }
            }

			boolean fullLoopCheck = false;

			if (DO_FULL_LOOP_CHECK) {
				fullLoopCheck = checkCrcs && !resource.getURI().toString().contains("PasLibrary");
			}

            InputStream istream = null;
            // In stream mode the CRC is accumulated over the raw bytes while EMF parses them.
            if (checkCrcs && !fullLoopCheck)
            {
                istream = new CRCInputStream(inputStream);
            }
            else
            {
                istream = inputStream;
            }

            // Uses the resource's own default options, not the caller's map.
            super.load(resource, istream, resource.getDefaultLoadOptions());

            if (checkCrcs && !fullLoopCheck) {
                verifyCRCisCorrect(resource, ((CRCInputStream) istream).getCRCHex());
            }
			else if (checkCrcs && fullLoopCheck) {

				// Save the loaded model into a CRC stream, without writing a CRC,
				// to recalculate the CRC of the loaded content.
				CRCOutputStream platformOutputStream = new CRCOutputStream(null);

				Map<Object, Object> opts = new HashMap<>(resource.getDefaultSaveOptions());
				opts.put("PAS_OPTION_SAVE_CRC", "N");
				// A debug copy of the re-save is written only when this local directory exists.
				File f = new File("c:\\jsmithsafetyloop");
				if (f.exists()) {
					f = new File("c:\\jsmithsafetyloop\\" + resource.getURI().lastSegment() + "sl");
					try (FileOutputStream fos = new FileOutputStream(f)) {
						resource.save(fos, opts);
					}
				}
				resource.save(platformOutputStream, opts);
				final String crcGeneratedOnSave = platformOutputStream.getHexCRC();

				verifyCRCisCorrect(resource, crcGeneratedOnSave);
			}

        }
        catch (IOException e)
        {
			ExceptionLogger.logException(e);
            getLogger().error(
                            "IO Exception loading resource.", e);
            // Any IO failure, including a CRC mismatch surfacing as an IO exception, marks the
            // whole project corrupt and asks for shutdown.
            setPasProjectCorrupt(resource.getURI().segment(PROJECT_SEGMENT));

            String message = NLS.bind(PASMessages.PAS_ERROR_LOADING_CRC, new String[] { resource.getURI().segment(PROJECT_SEGMENT),
                            resource.getURI().lastSegment() });
            AccessGUIThreadUtil.informUserOfErrorAndShutDown(PASMessages.PAS_ERROR_TITLE_CRC, message);
        }
	}

    /**
     * This method stores crc in referenced resource.
     *
     * @param resource
     *            the resource
     * @param loadedCRC
     *            the loaded CRC
     * @throws PASCRCException
     *             the PAS CRC exception
     */
    public static void saveCRC(XMLResource resource,
		String loadedCRC) throws PASCRCException
    {
        IConfigurationElement[] implementorsModelCRC = getConfigurationElements();
        if (implementorsModelCRC != null) {
			for (int i = 0; i < implementorsModelCRC.length; i++) {
				IModelCRCProvider modelCRCProvider = getExtensionImplementation(implementorsModelCRC[i]);
				if (modelCRCProvider != null) {
					modelCRCProvider.saveCRC(resource, loadedCRC);
				}
			}
		}
    }

    /**
     * This method get the configured extension and store critical failure in
     * the resource in case of error in in given projectName.
     *
     * @param projectName
     *            project name
     * @throws PASCRCException
     *             PASCRC Exception
     */
    public static void setPasProjectCorrupt(String projectName)
		throws PASCRCException
    {
        IConfigurationElement[] implementorsModelCRC = getConfigurationElements();
        if (implementorsModelCRC != null) {
			for (int i = 0; i < implementorsModelCRC.length; i++) {
				IModelCRCProvider modelCRCProvider = getExtensionImplementation(implementorsModelCRC[i]);
				if (modelCRCProvider != null) {
					modelCRCProvider.setPasProjectCorrupt(projectName);
				}
			}
		}
    }

    /**
     * Checks if the given CRC matches with calculating CRC of resource if not
     * throws exception.
     *
     * @param resource
     *            the resource
     * @param loadedCRC
     *            the loaded CRC
     * @throws PASCRCException
     *             PAS CRC Exception
     */
    private void verifyCRCisCorrect(XMLResource resource,
                    String loadedCRC) throws PASCRCException
    {
        // Each provider verifies independently; the first one to throw stops the loop.
        IConfigurationElement[] implementorsModelCRC = getConfigurationElements();
        if (Objects.nonNull(implementorsModelCRC)) {
			for (IConfigurationElement modelCRCProviderConfiguration : implementorsModelCRC) {
				IModelCRCProvider modelCRCProvider = getExtensionImplementation(modelCRCProviderConfiguration);
				if (Objects.nonNull(modelCRCProvider)) {
					modelCRCProvider.verifyCRC(resource, loadedCRC);
				}
			}
		}
    }

    /**
     * This method gets the configuration elements for the Model
     * Crc Provider extension point.
     *
     * @return configuration elements array
     */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.MODEL_CRC_PROVIDER);
		return extensionPoint.getConfigurationElements();
    }

    /**
     * This method returns the instance of the IModelCRCProvider implementing
     * class.
     *
     * @param element
     *            the element
     * @return the model CRC provider instance
     */
    private static IModelCRCProvider getExtensionImplementation(IConfigurationElement element)
    {
        if (element.getAttribute("modelCRCProviderClass") != null)
		{
            try
            {
                IModelCRCProvider editorLinkProvider = (IModelCRCProvider) element
                                .createExecutableExtension("modelCRCProviderClass");
                return editorLinkProvider;
            }
			catch (CoreException e)
			{
				ExceptionLogger.logException((Exception) e);
				getLogger().error("Failed to get Editor Link Provider by using Extension Point.", e);
				return null;
			}
        }
        else
        {
            return null;
        }
    }

}

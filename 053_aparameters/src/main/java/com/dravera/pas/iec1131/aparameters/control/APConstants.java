/*
 * Holds the shared names, attribute keys and limits for the application parameter model. It also
 * builds the options map used when the model's EMF XML resource is read or written.
 */
package com.dravera.pas.iec1131.aparameters.control;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLResource;

public class APConstants {
	/**
	 * Name of the model file, which AParamDAO looks for inside the container folder under the
	 * project's src folder.
	 */
	public static final String APP_PARAMS_RESOURCE_FILE = "app_parameters.config"; //$NON-NLS-1$
	public static final String APP_PARAMS_RESOURCE_FILE_EXTENSION = "config"; //$NON-NLS-1$
	public static final String APP_PARAMS_ROOT_NAME = "ApplicationParameters"; //$NON-NLS-1$
	public static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$
	public static final String IEC1131_MARKER_ID = "iec1131"; //$NON-NLS-1$
	public static final String COMMAND_ID_ADD_APARAMETERS_FROM_INSTANCE_TREE = "com.dravera.pas.iec1131.application.parameters.addFromInstanceTree"; //$NON-NLS-1$
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$
	public static final String HASH = "#"; //$NON-NLS-1$
	
	public static final String MARKER_ADDRESS = "MARKER_ADDRESS"; //$NON-NLS-1$
	public static final String MARKER_SOURCE_LINK = "MARKER_SOURCE_LINK"; //$NON-NLS-1$
	public static final String IS_GROUP_MARKER = "IS_GROUP_MARKER"; //$NON-NLS-1$
	
	/**
	 * Group cap checked by AParamDAO.addGroup: adding is refused once the root already holds this
	 * many groups.
	 */
	public static final int MAX_APPLICATION_PARAMETER_GROUPS = 50;
	public static final int MAX_APPLICATION_PARAMETERS_DEFAULT = 500;
	public static final int MAX_COMMENT_TEXT_CHARACTERS = 500;
	
	public static final String UNLIMITED_PARAMETERS_KEY_NAME = "unlimitedParameterInstances"; //$NON-NLS-1$
	public static final String APP_PARAMS_CONFIG_PROPERTIES_FILE_NAME = "parameters_config.properties"; //$NON-NLS-1$
	
	public static final String APPLICATION_PARAMETERS_CONTAINER_FOLDER = "-APARAMETERS";
	
    /**
     * Package-private, and wrapped unmodifiable once the static block has run, so code can pass it
     * to resource calls but cannot add options to it.
     */
    static final Map<Object,Object> RESOURCE_OPTIONS;
    static
    {
      Map<Object, Object> m = new HashMap<Object, Object>();

      m.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
      RESOURCE_OPTIONS = Collections.unmodifiableMap(m);
    }
}

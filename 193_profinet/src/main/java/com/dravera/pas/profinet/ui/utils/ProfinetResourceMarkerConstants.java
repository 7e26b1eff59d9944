package com.dravera.pas.profinet.ui.utils;

/**
 * <i> Resource Markers. </i>.
 *
 * <p><b>Classification:</b></p>
 *
 *  <ul>
 *  <li>Module name: profinet</li>
 *  <li>sub system: profinet.ui</li>
 *  <li>sub system: utils</li>
 *  </ul>
 *
 */
public class ProfinetResourceMarkerConstants
{

	    /**Profinet marker value.*/
	    public static final String PROFINET_MARKER = "PROFINET_MARKER"; //$NON-NLS-1$
	        
    // marker constants
	    /** Id to identify the problem marker.**/
	    public static final String PROFINET_UNSUPPORTED_ERROR = "PROFINET_UNSUPPORTED"; //$NON-NLS-1$
	    
	    /**class Id for the problem marker. **/  
	    public static final String PROFINET_MUT_EX_SUBTYPE_ERROR_MARKER =
	        "com.dravera.pas.profinet.ui.profinetMutExProblemMarker"; //$NON-NLS-1$
	    
	    /**id for the remove problem marker on configurations for unsupported devices. **/
	    public static final String PROFINET_UNSUPPORTED_REMOVE_MARKER = 
	        "com.dravera.pas.profinet.ui.profinetUnsupportedRemoveMarker";
	        

    /**
     * Private as utility class.
     */
    private ProfinetResourceMarkerConstants()
    {

    }
}

package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A Utility class for the handling of deviceRestrictions.
 * <p>
 * DeviceRestrictions can either contain device families, performance classes
 * or a detailed list of orderNumbers.
 * This class provides methods for the evaluation and preparation of device
 * restrictions.
 */
public class DeviceRestrictionsUtil 
{
	/**
	 * Looked up once at class load and used by every resolving method; if the lookup yields null,
	 * resolving any non-numeric entry or family fails.
	 */
	private static IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

	/**
	 * The field order matters, because static initializers run top to bottom and these calls use
	 * ddfService, so ddfService must be declared and assigned above them. The lists are resolved
	 * once at class load, so later changes in the service are not picked up.
	 */
	private static String defaultAllSupportedDeviceProducts        = getProcessedDeviceList(getDefaultAllSupportedDeviceFamilies());
	private static String defaultSupported1131DeviceProducts       = getProcessedDeviceList(getDefaultSupported1131DeviceFamilies());
	private static String defaultSupportedMultiDeviceProducts      = getProcessedDeviceList(getDefaultSupportedMultiDeviceFamilies());
	
public static String getAllSupportedDeviceProducts(){return defaultAllSupportedDeviceProducts;} 	
public static String getDefaultSupported1131DeviceProducts(){return defaultSupported1131DeviceProducts;} 	
public static String getDefaultSupportedMultiDeviceProducts(){return defaultSupportedMultiDeviceProducts;}
public static String getDefaultAllSupportedDeviceFamilies() { return "PSSu PLC,PSSu multi"; }	
public static String getDefaultSupportedMultiDeviceFamilies() { return "PSSu PLC"; }	
public static String getDefaultSupported1131DeviceFamilies() { return "PSSu PLC"; }	
	
/**
 * Returns the deviceRestrictions for a library element.
 * <p>
 * If elementDeploymentRestrictions is <code>null</code> or empty, the default
 * device families are returned instead, depending on whether the element is
 * user defined. The result is not converted to order numbers; use
 * getProcessedLibraryElementDeploymentRestrictions() for that.
 * @param elementDeploymentRestrictions the deviceRestrictions as string
 * @param userDefinedElement true if the element is an userDefinedElement, false otherwise
 * @return the deviceRestrictions for the element
 * 
 * @see #getProcessedLibraryElementDeploymentRestrictions(String, boolean)
 */
public static String getLibraryElementDeploymentRestrictions(String elementDeploymentRestrictions, boolean userDefinedElement)
{
	// An empty string counts as missing, so the defaults apply to both null and "".
	return elementDeploymentRestrictions != null && !elementDeploymentRestrictions.isEmpty()
			? elementDeploymentRestrictions
			: userDefinedElement ? DeviceRestrictionsUtil.getDefaultSupported1131DeviceFamilies() 
				                 : DeviceRestrictionsUtil.getDefaultAllSupportedDeviceFamilies();
}
	
/**
 * Returns a processed list of order numbers for the given list of device families or
 * performance classes.
 * <p>
 * Default values are used if elementDeploymentRestrictions is <code>null</code> or empty.
 * @param elementDeploymentRestrictions the restriction list as given by the content
 * @param userDefinedElement - indicates if an element was marked as userDefined
 * @return the processed device list
 * 
 * @see #getLibraryElementDeploymentRestrictions(String, boolean)
 * @see #getProcessedDeviceList(String)
 */
public static String getProcessedLibraryElementDeploymentRestrictions(String elementDeploymentRestrictions, boolean userDefinedElement)
{
	return getProcessedDeviceList(getLibraryElementDeploymentRestrictions(elementDeploymentRestrictions, userDefinedElement));
}

/**
 * Returns a processed list of order deviceNumbers from a comma separated string of
 * performance classes and order numbers.
 * <p>
 * Entries that are not purely numeric are resolved as performance classes.
 * This method returns only order numbers.
 * @param deviceList a comma separated string of device numbers or performance classes
 * @return a comma separated list of device numbers
 */
public static String getProcessedDeviceList(String deviceList)
{
	if(deviceList != null && !deviceList.isEmpty()) 
	{
      // The LinkedHashSet drops duplicate order numbers while keeping first-seen order, e.g.
      // "123,PSSu PLC" with the class yielding [123, 456] gives "123,456".
      LinkedHashSet<String> orderNumberSet = new LinkedHashSet<String>();
      
      for(String s : deviceList.split(",")) 
      {
        // Only entries made entirely of ASCII digits count as order numbers. Entries are not
        // trimmed, so "PSSu PLC, 123" sends " 123" to the service as a performance class.
        if(!s.matches("[0-9]+"))
        {
          List<String> orderNumbers = ddfService.getOrderNumbersFromPerformanceClass(s);
          // No null check on the service result here, unlike getDeviceProductsByFamily.
          for(String orderNumber : orderNumbers)
          {
            orderNumberSet.add(orderNumber);
          }
        }
        else
        {
          orderNumberSet.add(s);
        }
      }
      return makeCommaSeparatedString(orderNumberSet);
	}
	// Null or empty input gives an empty string, never null.
	return "";
}

/**
 * Resolves comma separated device classes (families) to order numbers. The HashSet removes
 * duplicates but the output order is unspecified. A null result for a family is skipped; a null
 * argument is not accepted.
 */
public static String getDeviceProductsByFamily(String productFamily) 
{
  String[] productFamilies = productFamily.split(",");
  HashSet<String> productSet = new HashSet<String>();
  for(String  f : productFamilies)
  {
    List<String> orderNumbers = ddfService.getOrderNumbersFromDeviceClass(f);
    if(orderNumbers != null)
    {
      productSet.addAll(orderNumbers);
    }
  }
  return makeCommaSeparatedString(productSet);
}

/**
 * Creates a comma separated string from the given string collection.
 * @param v - the collection
 * @return the comma separated string
 */
private static String makeCommaSeparatedString(Collection<String> v)
{
	StringBuilder sb = new StringBuilder();
	for(String s : v)
	{
		// A comma goes before every entry but the first; an empty collection gives "".
		if(sb.length() != 0)
		{
			sb.append(',');
		}
		sb.append(s);
	}
	return sb.toString();
}
}

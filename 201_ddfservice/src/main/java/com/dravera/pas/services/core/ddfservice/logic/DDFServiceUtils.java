/*
 * Reads device description data from the platform-specific part of a DDF configuration, which it
 * casts to PSS4000Product. From that data it derives firmware version strings, product type and
 * order number lookups, device variants, historic performance class names, and capability and
 * protocol support. Nearly every getter goes through getGeneralDeviceInfo, so each one needs the
 * platform-specific part to be a PSS4000Product that carries general product info. Capability
 * queries first ask the IDDFService, obtained from PASServicePlugin, for an entity name and then
 * resolve that name to a system entity through SystemEntityUtils. getInstance hands out one shared
 * object, and a static read-only map translates XML performance classes into their historic names.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import static com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols.ETHERNET_ST_PROTOCOL;
import static com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL;
import static com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols.PROFIBUS_PROTOCOL;
import static com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols.PROFINET_PROTOCOL;

import com.dravera.pas.services.core.ddfservice.logic.utils.SystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ConstraintDependenciesListComplexType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ConstraintDependencyComplexType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ConstraintDependencyComplexType.Target;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.GeneralProductInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ProductType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for {@link DDFService} to serve various processing related to device specific.
 */
@SuppressWarnings("restriction")
class DDFServiceUtils {

	/**
	 * Variant names that getDeviceVariant can return; they are instance fields, but only one
	 * instance is handed out through getInstance.
	 */
	private final String VARIANT_DEFAULT = "default"; //$NON-NLS-1$
	private final String VARIANT_RUGGED = "rugged"; //$NON-NLS-1$
	private final String VARIANT_M12_RUGGED = "m12_rugged"; //$NON-NLS-1$
	private final String VARIANT_RAIL = "rail"; //$NON-NLS-1$
	private final String VARIANT_M12_RAIL = "m12_rail"; //$NON-NLS-1$
	private final String VARIANT_PSS67 = "pss67_aix"; //$NON-NLS-1$

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	static DDFServiceUtils getInstance() {
		if(instance == null) {
			instance = new DDFServiceUtils();
		}
		return instance;
	}
	private static DDFServiceUtils instance = null;
	
	/**
	 * The cast throws ClassCastException when the platform-specific part is some other type, so
	 * every device info getter below fails the same way for such configurations.
	 */
	protected PSS4000Product getPSS4000(DDFType configuration) {
		return (PSS4000Product) configuration.getPlatformSpecificPart();
	}

	private GeneralProductInfoType getGeneralDeviceInfo(DDFType configuration) {
		return getPSS4000(configuration).getGeneralProductInfo();
	}

	private int getMajorFirmwareVersion(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getMajorFirmwareVersion();
	}

	private int getMinorFirmwareVersion(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getMinorFirmwareVersion();
	}

	/**
	 * Builds "major.minor" with no prefix and no bugfix part; for example, major 2 and minor 5
	 * give "2.5".
	 */
	protected String getFirmwareVersionNumber(DDFType configuration) {
		String firmwareVersion = ""; //$NON-NLS-1$
		firmwareVersion += getMajorFirmwareVersion(configuration);
		firmwareVersion += "."; //$NON-NLS-1$
		firmwareVersion += getMinorFirmwareVersion(configuration);
		return firmwareVersion;
	}

	/**
	 * Adds a "V" prefix and appends the bugfix number; for example, major 2, minor 5 and bugfix 1
	 * give "V2.5.1".
	 */
	protected String getFirmwareVersionNumberIncludingBugfixNumber(DDFType configuration) {
		String firmwareVersion = "V"; //$NON-NLS-1$
		firmwareVersion += getMajorFirmwareVersion(configuration);
		firmwareVersion += "."; //$NON-NLS-1$
		firmwareVersion += getMinorFirmwareVersion(configuration);
		firmwareVersion += "."; //$NON-NLS-1$
		firmwareVersion += getBugFixNumber(configuration);
		return firmwareVersion;
	}

	protected int getProductNumber(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getProductNumber();
	}

	protected String getDeviceClass(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getDeviceClass();
	}

	protected String getPerformanceClass(DDFType configuration) {
		// Converts the performance class from the XML into its historic name
		String performanceClassFromXML = getXMLPerformanceClass(configuration);
		// The XML value is only a lookup key; several XML classes can map to one historic name, as
		// "PMI 8", "PMI 5" and "PMI 4" all give "PMI".
		String performanceClassHistoric = _hardcodedPerformanceClassMap.get(performanceClassFromXML);
		// An XML class that is not in the static map throws instead of returning null, so each new
		// performance class must be added to the map below.
		if (performanceClassHistoric == null)
			throw new IllegalStateException(
					"Please update hardcoded performance class map?! could not convert the following:" //$NON-NLS-1$
							+ performanceClassFromXML);
		return performanceClassHistoric;
	}

	protected String getXMLPerformanceClass(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getPerformanceClass();
	}

	protected int getInternalReleaseNumber(DDFType configuration) {
		return getGeneralDeviceInfo(configuration).getInternalReleaseNumber();
	}

	protected int getBuildNumber(DDFType configuration) {
		int buildNumber = getGeneralDeviceInfo(configuration).getBuildNumber();
		return buildNumber;
	}

	protected int getVendorId(DDFType configuration) {
		int vendorId = getGeneralDeviceInfo(configuration).getCANopenVendorID();
		return vendorId;
	}

	protected int getServiceVersionSnapshotNumber(DDFType configuration) {
		Integer serviceVersionSnapshotNumber = getGeneralDeviceInfo(configuration).getServiceVersionSnapshotNumber();
		// A missing snapshot number comes back as 0, because unboxing a null Integer into the int
		// return type would throw NullPointerException.
		if (serviceVersionSnapshotNumber == null) {
			return 0;
		}
		return serviceVersionSnapshotNumber;
	}
	
	protected int getBugFixNumber(DDFType configuration) {
		int bugFixNumber = getGeneralDeviceInfo(configuration).getBugfixNumber();
		return bugFixNumber;
	}

	protected String getIntegrationSlice(DDFType configuration) {
		String integrationSlice = getGeneralDeviceInfo(configuration).getIntegrationSlice();
		return integrationSlice;
	}

	/**
	 * Every product type lookup below scans this list in order, so the list order decides which
	 * entry wins.
	 */
	private List<ProductType> getSupportedProductTypes(DDFType configutation) {
		GeneralProductInfoType deviceInfo = getGeneralDeviceInfo(configutation);
		List<ProductType> supportedProductTypes = deviceInfo.getProductType();
		return supportedProductTypes;
	}

	/**
	 * Returns one name per product type, in list order; if no product types are defined, the
	 * result is an empty list.
	 */
	protected List<String> getSupportedProductTypesByName(DDFType configuration) {
		List<String> supportedProductTypes = new ArrayList<String>();
		List<ProductType> listSupportedProducts = getSupportedProductTypes(configuration);
		for (ProductType supportedProduct : listSupportedProducts) {
			supportedProductTypes.add(supportedProduct.getName());
		}
		return supportedProductTypes;
	}

	/**
	 * Compares the string form of each order number with exact equality. The loop does not break,
	 * so when several entries share an order number the last name wins, and the result is "" when
	 * none match.
	 */
	protected String getSupportedProductType(DDFType configuration, String orderNumber) {
		String supportedType = ""; //$NON-NLS-1$
		List<ProductType> listOfSupportedProducts = getSupportedProductTypes(configuration);
		for (ProductType productType : listOfSupportedProducts) {
			if (String.valueOf(productType.getOrderNumber()).equals(orderNumber)) {
				supportedType = productType.getName();
			}
		}
		return supportedType;
	}

	/**
	 * Order numbers are converted with String.valueOf, the same form used for the comparisons in
	 * getSupportedProductType and getProductTypeCharacteristic.
	 */
	protected List<String> getSupportedOrderNumbers(DDFType configuration) {
		List<String> listOfSupportedOrderNumbers = new ArrayList<String>();
		List<ProductType> listOfSupportedProducts = getSupportedProductTypes(configuration);
		for (ProductType suppoertedType : listOfSupportedProducts) {
			listOfSupportedOrderNumbers.add(String.valueOf(suppoertedType.getOrderNumber()));
		}
		return listOfSupportedOrderNumbers;
	}

	/**
	 * Matches the product type name without regard to case and stops at the first match; the
	 * result is "" when no name matches.
	 */
	protected String getProductTypeOrderNumber(DDFType configuration, String productType) {
		String orderNumber = ""; //$NON-NLS-1$
		List<ProductType> supportedProductTypes = getSupportedProductTypes(configuration);
		for (ProductType supportedProduct : supportedProductTypes) {
			if (supportedProduct.getName().equalsIgnoreCase(productType)) {
				orderNumber = String.valueOf(supportedProduct.getOrderNumber());
				break;
			}
		}
		return orderNumber;
	}

	/**
	 * The order of the checks matters: the exact M12 numbers are tested before the broader
	 * prefixes that also match them. For example, "314071" gives m12_rugged while "314050" falls
	 * through to rugged; "315086" gives m12_rail, any other "315" number gives rail, "316" gives
	 * pss67_aix, and unmatched numbers give default.
	 */
	protected String getDeviceVariant(DDFType configuration, String orderNumber) {
		String variant = VARIANT_DEFAULT;
		if (orderNumber.startsWith("312")) { //$NON-NLS-1$
			variant = VARIANT_DEFAULT;
		} else if (orderNumber.equals("314071") || orderNumber.equals("314086") || orderNumber.equals("314078") || //$NON-NLS-1$
				orderNumber.equals("314088")) { //$NON-NLS-1$
			variant = VARIANT_M12_RUGGED;
		} else if (orderNumber.startsWith("314")) { //$NON-NLS-1$
			variant = VARIANT_RUGGED;
		} else if (orderNumber.equals("315071") || //$NON-NLS-1$
				orderNumber.equals("315078") || //$NON-NLS-1$
				orderNumber.equals("315088") || //$NON-NLS-1$
				orderNumber.equals("315086")) { //$NON-NLS-1$
			variant = VARIANT_M12_RAIL;
		} else if (orderNumber.startsWith("315")) { //$NON-NLS-1$
			variant = VARIANT_RAIL;
		} else if (orderNumber.startsWith("316")) { //$NON-NLS-1$
			variant = VARIANT_PSS67;
		} else {
			variant = VARIANT_DEFAULT;
		}
		return variant;
	}

	/**
	 * Reports false when no entity is found for the capability; otherwise the entity itself
	 * decides for this configuration.
	 */
	protected boolean isCapabilitySupported(DDFType configuration, SupportedCapabilities capability) {
		IDDFSystemEntity entity =  getCapabilitySupported(configuration, capability);
		boolean isCapabilitySupported = entity == null ? false : entity.isCapabilitySupported(configuration);
		return isCapabilitySupported;
	}

	/**
	 * Returns null when the service has no entity name for the capability; otherwise it returns
	 * whatever SystemEntityUtils finds, which may also be null.
	 */
	protected IDDFSystemEntity getCapabilitySupported(DDFType configuration, SupportedCapabilities capability) {
		SystemEntityUtils systemEntityUtils = SystemEntityUtils.getInstance();
		String entityName = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class)).getEntityName(capability);
		return entityName != null ? systemEntityUtils.getSystemEntity(configuration, entityName) : null;
	}

	/**
	 * Looks up five capability entities in a fixed order and appends a protocol for each entity
	 * that exists and supports its capability. The list follows that order and is empty when
	 * nothing matches.
	 */
	protected List<SupportedExternalProtocols> getSupportedExternalProtocols(DDFType configuration) {
		List<SupportedExternalProtocols> resultantProtocols = new ArrayList<>();
		SystemEntityUtils seUtils = SystemEntityUtils.getInstance();
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class));
		IDDFSystemEntity modbusSE = seUtils.getSystemEntity(configuration, ddfService.getEntityName(SupportedCapabilities.MODBUS_CAPABILITY));
		if(null != modbusSE && modbusSE.isCapabilitySupported(configuration)) {
			resultantProtocols.add(MODBUS_PROTOCOL);
		}
		IDDFSystemEntity profinetSE = seUtils.getSystemEntity(configuration, ddfService.getEntityName(SupportedCapabilities.PROFINET_CAPABILITY));
		if(null != profinetSE && profinetSE.isCapabilitySupported(configuration)) {
			resultantProtocols.add(PROFINET_PROTOCOL);
		}
		IDDFSystemEntity ethipSE = seUtils.getSystemEntity(configuration, ddfService.getEntityName(SupportedCapabilities.ETHERNETIP_CAPABILITY));
		if(null != ethipSE && ethipSE.isCapabilitySupported(configuration)) {
			resultantProtocols.add(ETHERNET_ST_PROTOCOL);
		}
		IDDFSystemEntity profibusSE = seUtils.getSystemEntity(configuration, ddfService.getEntityName(SupportedCapabilities.PROFIBUS_CAPABILITY));
		if(null != profibusSE && profibusSE.isCapabilitySupported(configuration)) {
			resultantProtocols.add(PROFIBUS_PROTOCOL);
		}
		IDDFSystemEntity profisafeSE = seUtils.getSystemEntity(configuration, ddfService.getEntityName(SupportedCapabilities.PROFISAFE_CAPABILITY));
		if(null != profisafeSE && profisafeSE.isCapabilitySupported(configuration)) {
			resultantProtocols.add(PROFIBUS_PROTOCOL);
		}
		return resultantProtocols;
	}

	/**
	 * Keeps only dependencies whose type equals the role, ignoring case, and whose source is a
	 * SystemPartType. For each one it maps the source's capability to the capabilities of its
	 * SystemPartType targets; targets with other ref types are skipped, so a list may be empty. If
	 * a later dependency has the same source, HashMap.put replaces the earlier entry.
	 */
	public Map<SupportedCapabilities, List<SupportedCapabilities>> processConstraintDependenciesComplexTypeListForMutualExclusivity(List<ConstraintDependenciesListComplexType> constraintDependencyListTypeList, String role) {
		Map<SupportedCapabilities, List<SupportedCapabilities>> resultMap = new HashMap<>();
		for(ConstraintDependenciesListComplexType constraintDependencyList : constraintDependencyListTypeList) {
			for(ConstraintDependencyComplexType constraintDependencyType : constraintDependencyList.getConstraintDependency()) {
				// A new list is made for each dependency, so no two map entries share a list.
				List<SupportedCapabilities> mutuallyExclusiveCapabilities = new ArrayList<SupportedCapabilities>();
				if(role.equalsIgnoreCase(constraintDependencyType.getType())) {
					if(constraintDependencyType.getSource() != null && constraintDependencyType.getSource() instanceof SystemPartType) {
						SystemPartType sourcePartType = (SystemPartType) constraintDependencyType.getSource();
						// Entity names that match no capability throw IllegalStateException from
						// the lookup, which aborts the whole map building.
						SupportedCapabilities sourceCapability = getSupportedCapabiliyGivenEntityName(sourcePartType.getEntityInstanceName());
						List<Target> targets = constraintDependencyType.getTarget();
						for(Target target : targets) {
							if(target.getRef() != null && target.getRef() instanceof SystemPartType) {
								SystemPartType targetPart = (SystemPartType) target.getRef();
								mutuallyExclusiveCapabilities.add(getSupportedCapabiliyGivenEntityName(targetPart.getEntityInstanceName()));
							}
						}
						resultMap.put(sourceCapability, mutuallyExclusiveCapabilities);
					}
				}
			}
		}
		return resultMap;
	}
	
	/**
	 * Scans all SupportedCapabilities values in declaration order and returns the first whose
	 * entity name equals the search name exactly, with case counted. Assert.isNotNull throws for a
	 * null search name before the service is queried.
	 */
	private SupportedCapabilities getSupportedCapabiliyGivenEntityName(String searchName) {
		Assert.isNotNull(searchName);
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class));
		String entitiyName = null;
		for(SupportedCapabilities capability : SupportedCapabilities.values()) {
			entitiyName = ddfService.getEntityName(capability);
			if(entitiyName == null) {
				// capabilities without an entity name are skipped
				continue;
			}
			if(searchName.compareTo(entitiyName) == 0) {
				return capability;
			}
		}
		// Reached only when no capability matches, so callers never get null back from this
		// method.
		String errorMsg = String.format("There exists an entity '%s' that does not have a corresponding SupportedCapability. Found when looking for '%s'!", entitiyName, searchName);
		throw new IllegalStateException(errorMsg);
	}

	/**
	 * The parameter is compared with each order number's string form, not with the type name; the
	 * first match wins, and the result is "" when nothing matches.
	 */
	protected String getProductTypeCharacteristic(DDFType configuration, String productType) {
		String characteristic = ""; //$NON-NLS-1$
		List<ProductType> supportedProductTypes = getSupportedProductTypes(configuration);
		for (ProductType supportedProduct : supportedProductTypes) {
			if (String.valueOf(supportedProduct.getOrderNumber()).equals(productType)) {
				characteristic = String.valueOf(supportedProduct.getCharacteristics());
				break;
			}
		}
		return characteristic;
	}

	/**
	 * Starts from five fixed capabilities and keeps those that the service reports as supported
	 * for this order number and release cycle; the result keeps the starting order.
	 */
	public List<SupportedCapabilities> supportedCapabilities(String orderNumber, int releseCycleNo) {
		List<SupportedCapabilities> capabilities = Arrays.asList(SupportedCapabilities.PROFIBUS_CAPABILITY,
				SupportedCapabilities.PROFISAFE_CAPABILITY,
				SupportedCapabilities.PROFINET_CAPABILITY,
				SupportedCapabilities.ETHERNETIP_CAPABILITY,
				SupportedCapabilities.MODBUS_CAPABILITY);
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class));
		return capabilities.stream()
				.filter(f -> ddfService.isCapabilitySupported(orderNumber, releseCycleNo, f))
				.collect(Collectors.toList());
	}

	/**
	 * Translation table from XML performance class to historic name, used only by
	 * getPerformanceClass.
	 */
	private static final Map<String, String> _hardcodedPerformanceClassMap;
	static
    {    
        Map<String,String> aMap = new HashMap<String, String>();
        aMap.put("PSS 4000 PLC", "PSSu PLC"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PSS 4000 multi", "PSSu multi"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PSS 4000 I/O", "PSSu IO"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PMI 8", "PMI"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PMI 5", "PMI"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PMI 4", "PMI"); //$NON-NLS-1$ //$NON-NLS-2$
        aMap.put("PC", "PC"); //$NON-NLS-1$ //$NON-NLS-2$
        // Wrapped as unmodifiable, so any attempt to change the shared table at runtime throws
        // UnsupportedOperationException.
        _hardcodedPerformanceClassMap = Collections.unmodifiableMap(aMap);
    }
}

/*
 * Loads every device description file found under the install location's PASConfig/devices folder
 * once, in the constructor, and answers queries about a device named by an order number (or a
 * product type name) and a release number. Parsing fills three lookup maps: order number to
 * release number to a "productNumber#release" key, that key to the parsed description, and
 * "documentType#documentVersion" to a single schema/converter-package pair. Most public queries
 * follow one path: convertToOrderNumberR4 normalises the identifier, orderNumberExists guards,
 * getDDFForDeviceType resolves the description, and a system entity or software component found by
 * name reads the value. Unknown order numbers yield defaults such as 0, -1, "", "unknownDevice" or
 * an empty list.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.services.core.ddfservice.logic.parser.DDFProcessor;
import com.dravera.pas.services.core.ddfservice.logic.utils.SystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFDataBrokerSFWComponent;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFDeviceManagerSFWComponent;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFEventBrokerSFWComponent;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFSFWComponentEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFDiagnosticServerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFEthipAdapterSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModbusSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModuleBusSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFOPCServerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfibusSlaveSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfinetAdapterSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfisafeSlaveSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProjectServerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSTPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSTSimuIOEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFVisuSystemEntity;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ConstraintDependenciesListComplexType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SpecificSystemPartPropertiesType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointBindingsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public class DDFServiceManager implements IDDFService
{
	/**
	 * Dependency kind handed to the constraint-dependency processing in getCapabilityMutExList to
	 * pick out mutual exclusions.
	 */
	private static final String EXCLUDES = "excludes";

	/**
	 * Variation point name read by the min, max and default network manager cycle-time queries.
	 */
	private static final String BASECYCLETIME = "SNpBaseCycleTime"; //$NON-NLS-1$

	/**
	 * Variation point name for the TxPDO cycle multiplier range read from the network manager
	 * entity.
	 */
	private static final String SNET_TXPDO_CYCLE_MULTIPLIER = "TxPdoCycleMultiplier"; //$NON-NLS-1$

	/**
	 * Variation point name for the TxSPDO cycle multiplier range read from the network manager
	 * entity.
	 */
	private static final String SNET_TXSPDO_CYCLE_MULTIPLIER = "TxSPdoCycleMultiplier"; //$NON-NLS-1$

	/**
	 * Severity strings produced by getTaskSeverity; the chosen one is passed as the variation
	 * point name when reading a runtime's default cycle time.
	 */
	private static final String HIGH_PRIORITY_CYCLETIME = "high"; //$NON-NLS-1$
	private static final String MEDIUM_PRIORITY_CYCLETIME = "medium"; //$NON-NLS-1$
	private static final String LOW_PRIORITY_CYCLETIME = "low"; //$NON-NLS-1$
	/**
	 * Shared lookup helper that finds system entities and software components inside a description
	 * by name; every entity query goes through it.
	 */
	private static final SystemEntityUtils _seUtils = SystemEntityUtils.getInstance();
	/**
	 * Every parsed description, including ones that lost the precedence contest for a key in
	 * _mapProductClassKeyToConfiguration; the stream-based queries near the end scan this list
	 * rather than the map.
	 */
	private List<DDFType> _ddfTypes;
	/**
	 * Key "productNumber#internalReleaseNumber" to description, e.g. product number 771 at release
	 * 3 gives "771#3". When two descriptions produce the same key, the one listing more product
	 * types is kept.
	 */
	private final Map<String, DDFType> _mapProductClassKeyToConfiguration = new HashMap<>();
	/**
	 * Order number to (release number to configuration key). Each release appears once per order
	 * number; a later description with the same order number and release overwrites the stored
	 * key.
	 */
	private final Map<String, Map<Integer, String>> _mapOrderNumberToFirmwareVersion = new HashMap<>();
	/**
	 * "documentType#documentVersion" to a map holding exactly one schema-to-converter-package
	 * entry; parsing aborts if another description disagrees with the stored pair.
	 */
	private final Map<String, Map<String, String>> _mapDocTypeVersionToSchemaPkg = new HashMap<>();
	/**
	 * Lazily filled cache of capability exclusions, keyed by the description object that
	 * getDDFForDeviceType returns, so repeat calls for the same device skip reprocessing the
	 * constraint list.
	 */
	private Map<DDFType, Map<SupportedCapabilities, List<SupportedCapabilities>>> _mutualExclusives = new HashMap<>();

	/**
	 * The logger is fetched from the platform plugin on each call, under the service interface
	 * class rather than this class.
	 */
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(IDDFService.class);
	}

	/**
	 * All parsing happens here, so construction fails with IllegalStateException when the folder
	 * is missing, holds no descriptions, or any description is invalid or inconsistent; no query
	 * can run on a half-built instance.
	 */
	public DDFServiceManager()
	{
		getLogger().info("Construct - IDDFService");
		initialiseDDFDatabase();
	}

	/**
	 * Parses every description and builds the doc-type and order-number maps; any problem ends in
	 * IllegalStateException, leaving the service unusable.
	 */
	private void initialiseDDFDatabase()
	{
		// Resolves "<install location>/PASConfig/devices" from the file part of the platform
		// install location URL, made absolute.
		String path = new StringBuilder(new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath()).append(File.separator).append("PASConfig").append(File.separator).append("devices").toString();

		File ddfPath = new File(path);

		// A missing folder is treated as fatal rather than yielding an empty service.
		if (!ddfPath.exists())
		{
			throw new IllegalStateException("Network Devices folder not found");
		}
		try
		{
			// DDFProcessor parses all files in the folder; a checksum failure (PASCRCException) or
			// a JAXB error is converted below into IllegalStateException.
			_ddfTypes = DDFProcessor.parseFiles(new File(path));

			// A null or empty result is as fatal as a missing folder.
			if (_ddfTypes != null && _ddfTypes.size() != 0)
			{
				for (DDFType ddfType : _ddfTypes)
				{
					// Converter information is registered first, so a description whose converter
					// entry conflicts with an earlier one aborts initialisation before its order
					// numbers are mapped.
					addInDocTypeVersionToSchemaPkgMap(ddfType);
					List<String> deviceOrderNumbers = getSupportedOrderNumbers(ddfType);
					// The product number and internal release number together form the
					// configuration key shared by every order number this description lists.
					String productClassNumber = String.valueOf(DDFServiceUtils.getInstance().getProductNumber(ddfType));
					int deviceReleaseNumber = DDFServiceUtils.getInstance().getInternalReleaseNumber(ddfType);

					// Example: product number 771 and release 3 produce "771#3"; all order numbers
					// of this description point at that key for release 3.
					String productClassNumberFirmwareVersion = new StringBuilder(String.valueOf(productClassNumber)).append("#").append(deviceReleaseNumber).toString();
					// Each order number listed by the description is registered under this
					// release, so several order numbers can share one description.
					for (String orderNumber : deviceOrderNumbers)
					{
						// Configure mapOrderNumberToFirmwareVersion
						Map<Integer, String> availableVersions = new HashMap<>();
						// Check the ordernumber is defined
						if (_mapOrderNumberToFirmwareVersion.containsKey(orderNumber))
						{
							// Modify "Entry" for current version
							availableVersions = _mapOrderNumberToFirmwareVersion.get(orderNumber);
							// The existing inner map is modified in place; if the same order
							// number already had this release, its key is replaced by this
							// description's key.
							availableVersions.put(deviceReleaseNumber, productClassNumberFirmwareVersion);
						}

						else
						{
							// New OrderNumber entry required
							availableVersions.put(deviceReleaseNumber, productClassNumberFirmwareVersion);
							// First time this order number is seen: it gets a fresh release map
							// holding just this release.
							_mapOrderNumberToFirmwareVersion.put(orderNumber, availableVersions);
						}

						// Configure _mapProductClassKeyToConfiguration
						if (_mapProductClassKeyToConfiguration.get(productClassNumberFirmwareVersion) != null)
						{
							// A key clash means another description (or this one, for an earlier
							// order number) already claimed the same product number and release.
							DDFType currentType = _mapProductClassKeyToConfiguration.get(productClassNumberFirmwareVersion);
							// The platform-specific part is cast to PSS4000Product; the product
							// type count decides precedence between the two descriptions.
							PSS4000Product product = (PSS4000Product) currentType.getPlatformSpecificPart();
							int currentSize = product.getGeneralProductInfo().getProductType().size();

							product = (PSS4000Product) ddfType.getPlatformSpecificPart();
							int nextSize = product.getGeneralProductInfo().getProductType().size();
							// Strictly more product types wins: 2 stored vs 3 new replaces the
							// entry, while 3 vs 3 keeps the earlier description.
							if (nextSize > currentSize)
							{
								// new entry takes presedence and should replace the old one
								_mapProductClassKeyToConfiguration.put(productClassNumberFirmwareVersion, ddfType);
							}
							else
							{ // Old entry takes presedance and nothing is replaced
								// Skips only the key-map update for this order number; the
								// order-number map above has already been updated.
								continue;
							}
						}

						else
						{
							// New entry required
							_mapProductClassKeyToConfiguration.put(productClassNumberFirmwareVersion, ddfType);
						}
					}
				}
			}
			else
			{
				// Descriptions were found as files but none were parsed, which is also fatal.
				throw new IllegalStateException("No device description files(ddf) found in devices folder");
			}
		} catch (PASCRCException crcEx)
		{
			// The checksum failure is logged with its stack trace before being rethrown without a
			// cause; the JAXB branch below neither logs nor keeps the cause.
			getLogger().error("", crcEx);
			throw new IllegalStateException("DDF Service could not initialize");
		} catch (JAXBException e)
		{
			throw new IllegalStateException("DDF Service could not initialize");
		}
	}

	/**
	 * Records, for each system part's doc converter entries, the schema and converter package
	 * under "type#version". The first entry for a key is kept; any later entry must name the same
	 * schema and package or initialisation aborts after logging the key, entity, product number
	 * and release. Example: "X#1" stored with schema S and package P; a later S/P passes, S/Q or
	 * T/P throws.
	 */
	private void addInDocTypeVersionToSchemaPkgMap(DDFType ddfType)
	{
		// DDFServiceUtils supplies the PSS4000 platform part whose system parts carry the
		// converter information.
		PSS4000Product platformSpecificPart = DDFServiceUtils.getInstance().getPSS4000(ddfType);
		List<SystemPartType> sysPartTypes = platformSpecificPart.getSystemPart();
		for (SystemPartType sysPartType : sysPartTypes)
		{
			List<DocConverterInfoType> docConverterInfoList = sysPartType.getCommonSystemPartProperties().getDocConverterInfo();

			for (DocConverterInfoType docConverterInfoType : docConverterInfoList)
			{
				String docType = docConverterInfoType.getDocumentType();
				String docVersion = docConverterInfoType.getDocumentVersion();
				// String.valueOf turns a null document type into the text "null" inside the key;
				// getConverterPackage and getDocumentSchema build their lookup key the same way.
				String key = new StringBuilder(String.valueOf(docType)).append("#").append(docVersion).toString();
				if (!_mapDocTypeVersionToSchemaPkg.containsKey(key))
				{
					Map<String, String> valueMap = new HashMap<>();
					valueMap.put(docConverterInfoType.getDocumentSchema(), docConverterInfoType.getConverterPackage());
					_mapDocTypeVersionToSchemaPkg.put(key, valueMap);
				}
				else
				{// check that combination already exists and is identical
					Map<String, String> current = _mapDocTypeVersionToSchemaPkg.get(key);
					Set<Map.Entry<String, String>> currentES = current.entrySet();
					// The stored map only ever gets one entry at creation, so this loop compares
					// against that single schema/package pair.
					for (Iterator iterator = currentES.iterator(); iterator.hasNext();)
					{
						Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
						String ekey = entry.getKey();
						String evalue = entry.getValue();
						if (docConverterInfoType.getDocumentSchema().compareTo(ekey) == 0)
						{
							if (docConverterInfoType.getConverterPackage().compareTo(evalue) == 0)
							{
								// Identical schema and package: the combination is accepted and
								// nothing is stored again.
								continue;
							} // found
							else
							{
								// Same schema but a different converter package: the log lines
								// show the key, entity, "product:release" and the expected package
								// before aborting.
								getLogger().error(new StringBuilder("Error processing DDF information for '").append(key).append("'").toString());
								getLogger().error(sysPartType.getEntityInstanceName());
								getLogger().error(new StringBuilder(String.valueOf(platformSpecificPart.getGeneralProductInfo().getProductNumber())).append(":").append(platformSpecificPart.getGeneralProductInfo().getInternalReleaseNumber()).toString());
								getLogger().error(new StringBuilder(String.valueOf(docConverterInfoType.getConverterPackage())).append(", should be -  (").append(evalue).append(')').toString());
								throw new IllegalStateException("DDF Service could not initialize: processing of DDFs has found an error!");
							}
						}
						else
						{
							// A different schema for the same document type and version is also
							// fatal; the expected schema is logged.
							getLogger().error(new StringBuilder("Error processing DDF information for '").append(key).append("'").toString());
							getLogger().error(sysPartType.getEntityInstanceName());
							getLogger().error(new StringBuilder(String.valueOf(platformSpecificPart.getGeneralProductInfo().getProductNumber())).append(":").append(platformSpecificPart.getGeneralProductInfo().getInternalReleaseNumber()).toString());
							getLogger().error(new StringBuilder(String.valueOf(docConverterInfoType.getDocumentSchema())).append(", should be -  (").append(ekey).append(')').toString());
							throw new IllegalStateException("DDF Service could not initialize: processing of DDFs has found an error!");
						}
					}
				}
			}

		}
	}

	/**
	 * Collects one converter package per document type/version key; equal packages under different
	 * keys appear repeatedly, and the order follows HashMap iteration, so it is unspecified.
	 */
	public List<String> getAllConverterPackages()
	{
		List<String> packages = new ArrayList<>();
		Collection<Map<String, String>> mapsSchemaPackages = _mapDocTypeVersionToSchemaPkg.values();
		for (Map<String, String> mapSchemaPackage : mapsSchemaPackages)
		{
			packages.addAll(mapSchemaPackage.values());
		}
		return packages;
	}

	/**
	 * Returns the converter package stored for the document type and version, or null when that
	 * combination was never seen in any description.
	 */
	public String getConverterPackage(String documentType, String documentVersion)
	{
		String converterPackage = null;
		Map<String, String> mapSchemaPackage =
				_mapDocTypeVersionToSchemaPkg.get(new StringBuilder(String.valueOf(documentType)).append("#").append(documentVersion).toString());
		if (mapSchemaPackage != null)
		{
			Collection<String> packages = mapSchemaPackage.values();
			// The inner map holds exactly one entry, so its first value is the only package.
			converterPackage = packages.iterator().next();
		}
		return converterPackage;
	}

	/**
	 * Returns the schema stored for the document type and version, or null when unknown; built
	 * exactly like getConverterPackage but reads the key side.
	 */
	public String getDocumentSchema(String documentType, String documentVersion)
	{
		String docSchema = null;
		Map<String, String> mapSchemaPackage =
				_mapDocTypeVersionToSchemaPkg.get(new StringBuilder(String.valueOf(documentType)).append("#").append(documentVersion).toString());
		if (mapSchemaPackage != null)
		{
			Set<String> schemaSet = mapSchemaPackage.keySet();
			docSchema = schemaSet.iterator().next();
		}
		return docSchema;
	}

	/**
	 * An order number counts as known only if at least one release maps to it. The lookup is an
	 * exact string match, so callers must pass the normalised order number; a null argument finds
	 * nothing and yields false.
	 */
	private boolean orderNumberExists(final String orderNumber)
	{
		boolean orderNumberExists = false;

		Map<Integer, String> mapRVersionToDDF = _mapOrderNumberToFirmwareVersion.get(orderNumber);
		if (mapRVersionToDDF == null || mapRVersionToDDF.isEmpty() || mapRVersionToDDF.size() == 0)
		{
			orderNumberExists = false;
		}
		else
		{
			orderNumberExists = true;
		}

		return orderNumberExists;
	}

	/**
	 * Tests every protocol enum value in declaration order, each through
	 * isExternalProtocolSupported, which re-resolves the description per value. Unknown order
	 * numbers give an empty list.
	 */
	@Override
	public List<SupportedExternalProtocols> getExternalProtocols(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);

		List<SupportedExternalProtocols> supportedProtocols = new ArrayList<>();

		if (orderNumberExists(orderNumber))
		{
			SupportedExternalProtocols[] possibleProtocols = SupportedExternalProtocols.values();

			for (SupportedExternalProtocols protocol : possibleProtocols)
			{
				if (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, protocol))
				{
					supportedProtocols.add(protocol);
				}
			}

			return supportedProtocols;
		}

		return supportedProtocols;
	}

	/**
	 * True only when the order number is known and the description resolved for the release lists
	 * the protocol; unknown releases fall back to the latest one.
	 */
	@Override
	public boolean isExternalProtocolSupported(String orderNumber, int deviceReleaseNumber, SupportedExternalProtocols extProtocol)
	{
		// Numeric strings pass through unchanged, so converting again in nested calls leaves an
		// order number as it is.
		orderNumber = convertToOrderNumberR4(orderNumber);

		boolean result = false;

		if (orderNumberExists(orderNumber))
		{
			result = getDeviceExternalProtocols(orderNumber, deviceReleaseNumber).contains(extProtocol);
		}

		return result;
	}

	/**
	 * The protocol list is copied into a new list taken from the resolved description; a null
	 * description (key absent from the configuration map) gives an empty list.
	 */
	private List<SupportedExternalProtocols> getDeviceExternalProtocols(String orderNumber, int deviceReleaseNumber)
	{
		List<SupportedExternalProtocols> supportedProtocols = new ArrayList<>();

		DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		if (configuration == null)
		{
			return supportedProtocols;
		}

		supportedProtocols.addAll(DDFServiceUtils.getInstance().getSupportedExternalProtocols(configuration));

		return supportedProtocols;
	}

	/**
	 * Numeric strings are taken as order numbers and returned unchanged; anything else is treated
	 * as a product type name and mapped by getOrderNumber, which yields "unknownDevice" on no
	 * match. Integer.valueOf decides numeric, so "+123" counts as numeric while an 11-digit number
	 * overflows int and goes through the name lookup. Empty input only logs a warning.
	 */
	public String convertToOrderNumberR4(final String unknown)
	{

		String number = unknown;
		if (unknown == null || unknown.isEmpty())
		{
			getLogger().warn("Empty DEVICE ORDER NUMBER received by DDF Service, invalid request!");
		}
		if (!isInteger(unknown))
		{
			number = getOrderNumber(unknown);
		}

		return number;
	}

	/**
	 * Numeric means Integer.valueOf accepts the string; a failed parse is logged at trace level
	 * and reported as false.
	 */
	private boolean isInteger(final String number)
	{
		try
		{
			Integer.valueOf(number);
			return true;
		} catch (NumberFormatException nfe)
		{
			getLogger().trace("Device Type passed to DDF Service instead of Order Number, can be ignored!");
			return false;
		}

	}

	/**
	 * Resolves the description for the release (latest when 0 or unknown) and lets DDFServiceUtils
	 * decide; false for unknown order numbers.
	 */
	@Override
	public boolean isCapabilitySupported(String orderNumber, int deviceReleaseNumber, SupportedCapabilities capability)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean isCapabilitySupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);

			isCapabilitySupported = DDFServiceUtils.getInstance().isCapabilitySupported(configuration, capability);
		}

		return isCapabilitySupported;
	}

	/**
	 * The description is resolved once and the capabilities are tested in collection order,
	 * stopping at the first supported one; an empty collection gives false.
	 */
	@Override
	public boolean isAnyCapabilitySupported(String orderNumber, int deviceReleaseNumber, Collection<SupportedCapabilities> capabilities)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			for (SupportedCapabilities capability : capabilities)
			{
				if (DDFServiceUtils.getInstance().isCapabilitySupported(configuration, capability))
				{
					return true;
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * Finds the system entity providing the capability, then searches all its variation point
	 * bindings, nested groups included, for a point whose name equals the variation point's XML
	 * name ignoring case. False when the order number is unknown, no entity provides the
	 * capability, or nothing matches.
	 */
	@Override
	public boolean isCapabilitySupportedVarPt(String orderNumber, int deviceReleaseNumber, SupportedCapabilities capability, VariationPoint varPt)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		if (orderNumberExists(orderNumber))
		{
			IDDFSystemEntity entity = getCapabilitySupported(orderNumber, deviceReleaseNumber, capability);

			if (entity != null)
			{
				// The entity maps back to its system part inside the resolved description; only
				// the specific properties of that part are searched.
				SpecificSystemPartPropertiesType properties = entity.getSystemEntity(getDDFForDeviceType(orderNumber, deviceReleaseNumber)).getSpecificSystemPartProperties();
				List<VariationPointBindingsType> bindings = properties.getVariationPointBindings();

				for (VariationPointBindingsType binding : bindings)
				{
					List<VariationPointType> points = getVarPts(binding.getVariationPointGroup());

					for (VariationPointType type : points)
					{
						if (type.getVariationPointName().equalsIgnoreCase(varPt.getXmlName()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Same search as isVarPSupportedByEntity, fixed to the FS network manager entity name.
	 */
	@Override
	public boolean isVarPSupportedByFSNetworkManager(String orderNumber, int deviceReleaseNumber, VariationPoint varPt)
	{
		return isVarPSupportedByEntity(orderNumber, deviceReleaseNumber, varPt, SystemEntityNames.NETWORK_MANAGER_SNET_ENTITY_FS);
	}

	/**
	 * Like isCapabilitySupportedVarPt, but the entity is chosen by name instead of by capability;
	 * a null name yields false.
	 */
	public boolean isVarPSupportedByEntity(String orderNumber, int deviceReleaseNumber, VariationPoint varPt, String entityName)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			SystemEntityUtils systemEntityUtils = SystemEntityUtils.getInstance();

			IDDFSystemEntity entity = (entityName != null) ? systemEntityUtils.getSystemEntity(configuration, entityName) : null;

			if (entity != null)
			{
				SpecificSystemPartPropertiesType properties = entity.getSystemEntity(getDDFForDeviceType(orderNumber, deviceReleaseNumber)).getSpecificSystemPartProperties();
				List<VariationPointBindingsType> bindings = properties.getVariationPointBindings();

				for (VariationPointBindingsType binding : bindings)
				{
					List<VariationPointType> points = getVarPts(binding.getVariationPointGroup());

					for (VariationPointType type : points)
					{
						if (type.getVariationPointName().equalsIgnoreCase(varPt.getXmlName()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Flattens variation point groups depth-first: each group's own points come before those of
	 * its subgroups. Example: group A with points a1, a2 and subgroup B holding b1 gives [a1, a2,
	 * b1].
	 */
	private List<VariationPointType> getVarPts(List<VariationPointGroupType> groups)
	{
		List<VariationPointType> points = new ArrayList<>();

		for (VariationPointGroupType group : groups)
		{
			points.addAll(group.getVariationPoint());

			if (!group.getVariationPointGroup().isEmpty())
			{
				points.addAll(getVarPts(group.getVariationPointGroup()));
			}
		}

		return points;
	}

	/**
	 * Returns the entity that provides the capability in the resolved description, or null for an
	 * unknown order number.
	 */
	private IDDFSystemEntity getCapabilitySupported(String orderNumber, int deviceReleaseNumber, SupportedCapabilities capability)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		IDDFSystemEntity entity = null;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			entity = DDFServiceUtils.getInstance().getCapabilitySupported(configuration, capability);
		}

		return entity;
	}

	/**
	 * Central resolver used by nearly every query. Release 0 means "latest"; a release not mapped
	 * for the order number falls back to the latest with a warning. Example: releases {3, 5}
	 * mapped; asking for 0 or 4 resolves 5, asking for 3 resolves 3. An unknown order number
	 * returns a new empty DDFType, which is why callers check orderNumberExists first.
	 */
	private DDFType getDDFForDeviceType(String orderNumber, int deviceReleaseNumber)
	{
		DDFType locatedDDFConfiguration = new DDFType();
		if (orderNumberExists(orderNumber))
		{
			Map<Integer, String> availableVersions = _mapOrderNumberToFirmwareVersion.get(orderNumber);


			if (deviceReleaseNumber == 0)
			{
				getLogger().warn("Zero device release number given. Latest device version will be used!");
				// getLatestReleaseCycleNumber takes the highest release mapped for this order
				// number.
				deviceReleaseNumber = getLatestReleaseCycleNumber(orderNumber);
				getLogger().info(new StringBuilder("Latest firmware version, ").append(deviceReleaseNumber).append(", will be used!").toString());
			}

			String ddfConfigurationKey = availableVersions.get(deviceReleaseNumber);
			if (ddfConfigurationKey == null)
			{
				getLogger().warn(new StringBuilder("Given device versions, ").append(deviceReleaseNumber).append(", was not found. Latest device version will be used!").toString());
				deviceReleaseNumber = getLatestReleaseCycleNumber(orderNumber);
				getLogger().info(new StringBuilder("Latest firmware version, ").append(deviceReleaseNumber).append(", will be used!").toString());
				ddfConfigurationKey = availableVersions.get(deviceReleaseNumber);
				// Thrown only when even the latest release has no key, so the fallback gives up
				// instead of returning an unrelated description.
				if (ddfConfigurationKey == null)
				{
					throw new IllegalStateException(new StringBuilder("No device configuration (DDF) found for the order number, ").append(orderNumber).append(", and firmware version, ").append(deviceReleaseNumber).append("!").toString());
				}
			}
			// The key "productNumber#release" leads to the description that won precedence during
			// parsing, which may be a different file than the one that registered this order
			// number.
			locatedDDFConfiguration = _mapProductClassKeyToConfiguration.get(ddfConfigurationKey);
		}

		return locatedDDFConfiguration;
	}


	/**
	 * Looks up the network manager entity under the ST name first, then the FS name, and returns
	 * the first one found or null when the description has neither; an ST network manager
	 * therefore takes precedence.
	 */
	private IDDFNetworkManagerSystemEntity getNetworkManagerSystemEntity(final DDFType configuration)
	{
		IDDFNetworkManagerSystemEntity networkManagerSystemEntity = null;
		int sanityCount = 0;

		// Index 1 and 2 select the two network manager entity names from SystemEntityNames.
		final String stNetworkManagerName = SystemEntityNames.getNetworkManagerEntityName(1);
		final String fsNetworkManagerName = SystemEntityNames.getNetworkManagerEntityName(2);
		for (String nwMgrName : Arrays.asList(stNetworkManagerName, fsNetworkManagerName))
		{

			networkManagerSystemEntity = (IDDFNetworkManagerSystemEntity) _seUtils.getSystemEntity(configuration, nwMgrName);

			if (networkManagerSystemEntity != null)
			{
				sanityCount++;
				break;
			}
		}

		if (sanityCount >= 2)
		{
			throw new IllegalStateException(new StringBuilder("There should be exactly 0 or 1 Network Manager System Entities in DDF config ").append(configuration.getGeneralFileInfo().getFileRevision()).append(", count was ").append(sanityCount).append(".").toString());
		}

		return networkManagerSystemEntity;
	}

	/**
	 * Channel count reported by the network manager entity; 0 when the order number is unknown or
	 * the description has no network manager.
	 */
	@Override
	public int getNumberChannelsOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int numberOfChannels = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			if (networkManagerSystemEntity != null)
			{
				numberOfChannels = networkManagerSystemEntity.getNumberOfChannelsOnDevice(configuration);
			}
		}

		return numberOfChannels;
	}

	/**
	 * The name is tried first as a system entity, then as a software component; 0 when neither
	 * exists or the order number is unknown.
	 */
	@Override
	public int getNumberChannelsOnEntity(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int numberOfChannels = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity systemEntity = _seUtils.getSystemEntity(configuration, entityType);

			if (systemEntity != null)
			{
				numberOfChannels = systemEntity.getNumberOfChannelsOnEntity(configuration);
			}
			else
			{
				IDDFSFWComponentEntity sfwSystemEntity = _seUtils.getSFWComponentEntity(configuration, entityType);
				if (sfwSystemEntity != null)
				{
					numberOfChannels = sfwSystemEntity.getNumberOfChannelsOnEntity(configuration);
				}
			}

		}
		return numberOfChannels;
	}

	/**
	 * Set of both network manager entity names as SystemEntityNames returns them; getCOMGroupOrder
	 * lower-cases the entity type before testing membership.
	 */
	private Set<String> getNetworkManagerSystemEntityNames()
	{
		return getNetworkManagerSystemEntityNames(true);
	}

	private Set<String> getNetworkManagerSystemEntityNames(boolean toLower)
	{
		final String stNetworkManagerName = SystemEntityNames.getNetworkManagerEntityName(1);
		final String fsNetworkManagerName = SystemEntityNames.getNetworkManagerEntityName(2);

		return new HashSet<>(Arrays.asList(stNetworkManagerName, fsNetworkManagerName));

	}

	/**
	 * Boot-up group order of the named entity in the resolved description; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getBootUpGroupOrder(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int bootUpOrder = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType ddf = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			bootUpOrder = _seUtils.getBootUpOrderNumber(ddf, entityType);
		}
		return bootUpOrder;
	}

	/**
	 * Takes the COM group order from the description; for a network manager entity on a device
	 * whose performance class is "PC" (any case) the order becomes 8 instead.
	 */
	@Override
	public int getCOMGroupOrder(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int comOrder = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType ddf = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			comOrder = _seUtils.getComGroupOrder(ddf, entityType);
			if (getNetworkManagerSystemEntityNames().contains(entityType.toLowerCase()))
			{
				// getProductClass returns a product number, which
				// getPerformanceClassFromProductClass then looks up as an order number key; if
				// that string is not a mapped order number the result is "unknownDevice" and no
				// override applies.
				String performanceClass = getPerformanceClassFromProductClass(getProductClass(orderNumber));
				if (performanceClass.equalsIgnoreCase("PC"))
				{
					comOrder = 8;
				}
			}

		}
		return comOrder;
	}

	/**
	 * Boot-up group membership from the resolved description; false for an unknown order number.
	 */
	public boolean isEntityInBootUpGroup(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean isInBootUpGroup = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType ddf = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			isInBootUpGroup = _seUtils.isInBootUpGroup(ddf, entityType);
		}
		return isInBootUpGroup;
	}

	/**
	 * The event broker is always put in the COM group for a known order number, the data broker
	 * only on "PC" performance class devices; other entities follow the description.
	 */
	public boolean isEntityInCOMGroup(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean isInComUpGroup = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType ddf = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			isInComUpGroup = _seUtils.isInComGroup(ddf, entityType);
			if (entityType.equalsIgnoreCase(IDDFEventBrokerSFWComponent.EVENTBROKER_NAME))
			{
				isInComUpGroup = true;
			}
			else if (entityType.equalsIgnoreCase(IDDFDataBrokerSFWComponent.DATABROKER_NAME))
			{
				String performanceClass = getPerformanceClassFromProductClass(getProductClass(orderNumber));
				if (performanceClass.equalsIgnoreCase("PC"))
				{
					isInComUpGroup = true;
				}
			}
		}
		return isInComUpGroup;
	}

	/**
	 * Maps a product type name to an order number. Underscores become spaces first, so "ABC_1"
	 * matches a product type "ABC 1". Descriptions are scanned in HashMap order and the first
	 * exact, case-sensitive match wins; "unknownDevice" is returned when none matches.
	 */
	@Override
	public String getOrderNumber(String deviceType)
	{
		String orderNumber = "unknownDevice"; // safe value

		if (deviceType.contains("_"))
		{ //$NON-NLS-1$
			deviceType = deviceType.replace("_", " "); //$NON-NLS-1$//$NON-NLS-2$
		}

		Collection<DDFType> mappedSet = _mapProductClassKeyToConfiguration.values();
		Iterator<DDFType> setIterator = mappedSet.iterator();
		// The finished flag ends the outer scan once the inner loop has broken out on a match.
		boolean finished = false;
		while (setIterator.hasNext() && !finished)
		{
			DDFType ddfType = setIterator.next();
			List<String> supportedProductTypes = DDFServiceUtils.getInstance().getSupportedProductTypesByName(ddfType);

			for (String productType : supportedProductTypes)
			{
				if (productType.equals(deviceType))
				{
					orderNumber = DDFServiceUtils.getInstance().getProductTypeOrderNumber(ddfType, productType);
					finished = true;
					break;
				}
			}
		}
		return orderNumber;
	}

	/**
	 * Reads the Modbus TCP/UDP entity's maximum remote connection count; 0 unless the order number
	 * is known and the resolved description supports the Modbus protocol.
	 */
	@Override
	public int getMaxNumberOfModbusConnections(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNumberModbusConnections = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			// The Modbus protocol check above is what allows this entity to be cast and used
			// directly.
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			maxNumberModbusConnections = modbusSystemEntity.getMaxNumberOfRioConnectionsForModbusTCP(configuration);
		}
		return maxNumberModbusConnections;
	}

	/**
	 * Default Modbus entity cycle time, read through the "ModbusCycleTime" variation point; 0
	 * without Modbus support.
	 */
	@Override
	public int getDefaultModbusEntityCycleTime(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTime = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			defaultCycleTime = modbusSystemEntity.getDefaultEntityCycleTime(configuration, "ModbusCycleTime");
		}

		return defaultCycleTime;
	}

	/**
	 * Default Modbus connection cycle time from the Modbus entity; 0 when the order number is
	 * unknown or Modbus is not supported.
	 */
	@Override
	public int getDefaultModbusConnectionCycleTime(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultConnectionCycleTime = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			defaultConnectionCycleTime = modbusSystemEntity.getDefaultModbusConnectionCycleTime(configuration);
		}
		return defaultConnectionCycleTime;
	}

	/**
	 * Maximum Modbus connection cycle time; same guard as the other Modbus queries, 0 otherwise.
	 */
	@Override
	public int getMaximumModbusConnectionCycleTime(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maximumConnectionCycleTime = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			maximumConnectionCycleTime = modbusSystemEntity.getMaximumModbusConnectionCycleTime(configuration);
		}
		return maximumConnectionCycleTime;
	}

	/**
	 * Minimum Modbus connection cycle time; same guard, 0 otherwise.
	 */
	@Override
	public int getMinimumModbusConnectionCycleTime(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minimumConnectionCycleTime = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			minimumConnectionCycleTime = modbusSystemEntity.getMinimumModbusConnectionCycleTime(configuration);
		}
		return minimumConnectionCycleTime;
	}

	/**
	 * Maximum TxPDO count from the network manager found by getNetworkManagerSystemEntity (ST name
	 * before FS name); 0 for an unknown order number.
	 */
	@Override
	public int getMaxNumberOfTxPDOs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNumberOfPDOsAsInt = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNumberOfPDOsAsInt = networkManagerSystemEntity.getSnetMaxNoOfTxPdos(configuration);
		}

		return maxNumberOfPDOsAsInt;
	}

	/**
	 * Maximum TxSPDO count from the network manager entity; 0 for an unknown order number.
	 */
	@Override
	public int getMaxNumberOfTxSPDOs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNumberOfPDOsAsInt = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNumberOfPDOsAsInt = networkManagerSystemEntity.getSnetMaxNoOfTxSpdos(configuration);
		}

		return maxNumberOfPDOsAsInt;
	}

	/**
	 * Maximum RxPDO count from the network manager entity; 0 for an unknown order number.
	 */
	@Override
	public int getMaxNoOfRxPDOs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNumberOfPDOsAsInt = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNumberOfPDOsAsInt = networkManagerSystemEntity.getSnetMaxNoOfRxPdos(configuration);
		}

		return maxNumberOfPDOsAsInt;
	}

	/**
	 * Maximum RxSPDO count from the network manager entity; 0 for an unknown order number.
	 */
	@Override
	public int getMaxNoOfRxSPDOs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNumberOfPDOsAsInt = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNumberOfPDOsAsInt = networkManagerSystemEntity.getSnetMaxNoOfRxSpdos(configuration);
		}

		return maxNumberOfPDOsAsInt;
	}

	/**
	 * Upper bound of the "ModbusCycleTime" variation point on the Modbus entity; 0 without Modbus
	 * support.
	 */
	@Override
	public int getMaxCycleTimeForModbusOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForModbus = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			maxCycleTimeForModbus = modbusSystemEntity.getMaximumEntityCycleTime(configuration, "ModbusCycleTime");
		}
		return maxCycleTimeForModbus;
	}

	/**
	 * Lower bound of the "ModbusCycleTime" variation point; 0 without Modbus support.
	 */
	@Override
	public int getMinCycleTimeForModbusOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeModbusForDevice = 0;
		if (orderNumberExists(orderNumber) && (isExternalProtocolSupported(orderNumber, deviceReleaseNumber, SupportedExternalProtocols.MODBUS_PROTOCOL)))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModbusSystemEntity modbusSystemEntity = (IDDFModbusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME);
			minCycleTimeModbusForDevice = modbusSystemEntity.getMinimumEntityCycleTime(configuration, "ModbusCycleTime");
		}
		return minCycleTimeModbusForDevice;
	}

	/**
	 * Maps task priority to a severity name: 1–3 give "high", 4–6 "medium", everything else (0,
	 * negatives, 7 and above) "low". Example: priority 5 gives "medium", 9 gives "low".
	 */
	private String getTaskSeverity(int taskPriority)
	{
		String taskSeverity = LOW_PRIORITY_CYCLETIME;
		if (taskPriority >= 1 && taskPriority <= 3)
		{
			taskSeverity = HIGH_PRIORITY_CYCLETIME;
		}
		else if (taskPriority >= 4 && taskPriority <= 6)
		{
			taskSeverity = MEDIUM_PRIORITY_CYCLETIME;
		}
		else
		{
			taskSeverity = LOW_PRIORITY_CYCLETIME;
		}
		return taskSeverity;
	}

	/**
	 * Guarded by FS runtime capability support, which already covers the order-number check; the
	 * task priority picks the variation point name. Example: priority 2 reads the "high" default
	 * cycle time.
	 */
	@Override
	public int getDefaultCycleTimeForFSRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeRuntimeForDevice = 0;
		if (isCapabilitySupported(orderNumber, deviceReleaseNumber, SupportedCapabilities.FS_RUNTIME_CAPABILITY))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFFSPLCRuntimeSystemEntity fsPLCRuntimeSystemEntity = (IDDFFSPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME);

			defaultCycleTimeRuntimeForDevice = fsPLCRuntimeSystemEntity.getDefaultEntityCycleTime(configuration, getTaskSeverity(taskPriority));
		}
		return defaultCycleTimeRuntimeForDevice;
	}

	/**
	 * Maximum of the FS runtime's "TaskCycleTime" variation point; 0 for an unknown order number.
	 */
	@Override
	public int getMaxCycleTimeForFSRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeRuntimeForDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFFSPLCRuntimeSystemEntity fsPLCRuntimeSystemEntity = (IDDFFSPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME);

			maxCycleTimeRuntimeForDevice = fsPLCRuntimeSystemEntity.getMaximumEntityCycleTime(configuration, "TaskCycleTime");
		}
		return maxCycleTimeRuntimeForDevice;
	}

	/**
	 * Minimum of the FS runtime's "TaskCycleTime" variation point; 0 for an unknown order number.
	 */
	@Override
	public int getMinCycleTimeForFSRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeRuntimeForDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFFSPLCRuntimeSystemEntity fsPLCRuntimeSystemEntity = (IDDFFSPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME);

			minCycleTimeRuntimeForDevice = fsPLCRuntimeSystemEntity.getMinimumEntityCycleTime(configuration, "TaskCycleTime");
		}
		return minCycleTimeRuntimeForDevice;
	}

	/**
	 * Runs without the orderNumberExists guard, so for an unknown order number the entity lookup
	 * happens on the empty description from getDDFForDeviceType; the result stays 0 whenever no ST
	 * runtime entity is returned.
	 */
	@Override
	public int getDefaultCycleTimeForSTRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeSTRuntimeForDevice = 0;
		// TODO: Check if this should also be done orderNumberExists(orderNumber)
		DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		IDDFSTPLCRuntimeSystemEntity stPLCRuntimeSystemEntity = (IDDFSTPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFSTPLCRuntimeSystemEntity.ST_PLC_RUNTIME_NAME);

		if (stPLCRuntimeSystemEntity != null)
		{
			defaultCycleTimeSTRuntimeForDevice = stPLCRuntimeSystemEntity.getDefaultEntityCycleTime(configuration, getTaskSeverity(taskPriority));
		}
		return defaultCycleTimeSTRuntimeForDevice;
	}

	/**
	 * Maximum of the ST runtime's "TaskCycleTime"; like the default query it has no order-number
	 * guard and relies on the null entity check for 0.
	 */
	@Override
	public int getMaxCycleTimeForSTRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeRuntimeForDevice = 0;
		DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		IDDFSTPLCRuntimeSystemEntity stPLCRuntimeSystemEntity = (IDDFSTPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFSTPLCRuntimeSystemEntity.ST_PLC_RUNTIME_NAME);
		if (stPLCRuntimeSystemEntity != null)
		{
			maxCycleTimeRuntimeForDevice = stPLCRuntimeSystemEntity.getMaximumEntityCycleTime(configuration, "TaskCycleTime");
		}
		return maxCycleTimeRuntimeForDevice;
	}

	/**
	 * Minimum of the ST runtime's "TaskCycleTime", guarded by both the order-number check and the
	 * entity null check.
	 */
	@Override
	public int getMinCycleTimeForSTRuntimeOnDevice(String orderNumber, int deviceReleaseNumber, int taskPriority)
	{
		int minCycleTimeRuntimeForDevice = 0;
		orderNumber = convertToOrderNumberR4(orderNumber);
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSTPLCRuntimeSystemEntity stPLCRuntimeSystemEntity = (IDDFSTPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, IDDFSTPLCRuntimeSystemEntity.ST_PLC_RUNTIME_NAME);

			if (stPLCRuntimeSystemEntity != null)
			{
				minCycleTimeRuntimeForDevice = stPLCRuntimeSystemEntity.getMinimumEntityCycleTime(configuration, "TaskCycleTime");
			}
		}
		return minCycleTimeRuntimeForDevice;
	}

	/**
	 * Lower bound of the network manager's base cycle time variation point; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getMinCycleTimeForNetworkManager(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForNetworkManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);

			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			minCycleTimeForNetworkManager = networkManagerSystemEntity.getMinimumEntityCycleTime(configuration, BASECYCLETIME);
		}
		return minCycleTimeForNetworkManager;
	}

	/**
	 * Upper bound of the base cycle time; also 0 when the description has no network manager
	 * entity.
	 */
	@Override
	public int getMaxCycleTimeForNetworkManager(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForNetworkManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			if (networkManagerSystemEntity != null)
			{

				maxCycleTimeForNetworkManager = networkManagerSystemEntity.getMaximumEntityCycleTime(configuration, BASECYCLETIME);
			}
		}

		return maxCycleTimeForNetworkManager;
	}

	/**
	 * Lower bound of "MBusSTCycleTime" on the module bus entity; 0 for an unknown order number.
	 */
	@Override
	public int getMinCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			minCycleTimeForModuleBusEntity = moduleBusSystemEntity.getMinimumEntityCycleTime(configuration, "MBusSTCycleTime");
		}

		return minCycleTimeForModuleBusEntity;
	}

	/**
	 * Upper bound of "MBusSTCycleTime" on the module bus entity.
	 */
	@Override
	public int getMaxCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			maxCycleTimeForModuleBusEntity = moduleBusSystemEntity.getMaximumEntityCycleTime(configuration, "MBusSTCycleTime");
		}

		return maxCycleTimeForModuleBusEntity;
	}

	/**
	 * Lower bound of "MBusFSCycleTime" on the module bus entity; the FS queries differ from the ST
	 * ones only in this variation point name.
	 */
	@Override
	public int getMinCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			minCycleTimeForModuleBusEntity = moduleBusSystemEntity.getMinimumEntityCycleTime(configuration, "MBusFSCycleTime");
		}

		return minCycleTimeForModuleBusEntity;
	}

	/**
	 * Upper bound of "MBusFSCycleTime" on the module bus entity.
	 */
	@Override
	public int getMaxCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			maxCycleTimeForModuleBusEntity = moduleBusSystemEntity.getMaximumEntityCycleTime(configuration, "MBusFSCycleTime");
		}

		return maxCycleTimeForModuleBusEntity;
	}

	/**
	 * Lower bound of "ProfibusDPCycleTime" on the Profibus slave entity; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getMinCycleTimeForProfibusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForProfibusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfibusSlaveSystemEntity profibusSlaveSystemEntity = (IDDFProfibusSlaveSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME);

			minCycleTimeForProfibusEntity = profibusSlaveSystemEntity.getMinimumEntityCycleTime(configuration, "ProfibusDPCycleTime");
		}

		return minCycleTimeForProfibusEntity;
	}

	/**
	 * Upper bound of "ProfibusDPCycleTime" on the Profibus slave entity.
	 */
	@Override
	public int getMaxCycleTimeForProfibusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForProfibusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfibusSlaveSystemEntity profibusSlaveSystemEntity = (IDDFProfibusSlaveSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME);

			maxCycleTimeForProfibusEntity = profibusSlaveSystemEntity.getMaximumEntityCycleTime(configuration, "ProfibusDPCycleTime");
		}

		return maxCycleTimeForProfibusEntity;
	}

	/**
	 * Default of "ProfibusDPCycleTime", read through the generic system entity interface without a
	 * cast.
	 */
	@Override
	public int getDefaultCycleTimeForProfibusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType ddftype = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity sysEntity = _seUtils.getSystemEntity(ddftype, IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME);

			result = sysEntity.getDefaultEntityCycleTime(ddftype, "ProfibusDPCycleTime");
		}

		return result;
	}

	/**
	 * Lower bound of "ProfibusDPSafeCycleTime" on the Profisafe slave entity; 0 for an unknown
	 * order number.
	 */
	@Override
	public int getMinCycleTimeForProfisafeEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForProfibusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfisafeSlaveSystemEntity systemEntity = (IDDFProfisafeSlaveSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME);

			minCycleTimeForProfibusEntity = systemEntity.getMinimumEntityCycleTime(configuration, "ProfibusDPSafeCycleTime");
		}

		return minCycleTimeForProfibusEntity;
	}

	/**
	 * Upper bound of "ProfibusDPSafeCycleTime" on the Profisafe slave entity.
	 */
	@Override
	public int getMaxCycleTimeForProfisafeEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForProfibusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfisafeSlaveSystemEntity systemEntity = (IDDFProfisafeSlaveSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME);

			maxCycleTimeForProfibusEntity = systemEntity.getMaximumEntityCycleTime(configuration, "ProfibusDPSafeCycleTime");
		}

		return maxCycleTimeForProfibusEntity;
	}

	/**
	 * Default of "ProfibusDPSafeCycleTime", read through the generic system entity interface.
	 */
	@Override
	public int getDefaultCycleTimeForProfisafeEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType ddftype = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity systemEntity = _seUtils.getSystemEntity(ddftype, IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME);

			result = systemEntity.getDefaultEntityCycleTime(ddftype, "ProfibusDPSafeCycleTime");
		}

		return result;
	}

	/**
	 * Lower bound of "EthipCycleTime" on the EtherNet/IP adapter entity; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getMinEntityCycleTimeForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForEthipEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			minCycleTimeForEthipEntity = ethipSystemEntity.getMinimumEntityCycleTime(configuration, "EthipCycleTime");
		}

		return minCycleTimeForEthipEntity;
	}

	/**
	 * Upper bound of "EthipCycleTime" on the EtherNet/IP adapter entity.
	 */
	@Override
	public int getMaxEntityCycleTimeForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForEthipEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			maxCycleTimeForEthipEntity = ethipSystemEntity.getMaximumEntityCycleTime(configuration, "EthipCycleTime");
		}

		return maxCycleTimeForEthipEntity;
	}

	/**
	 * Default of "EthipCycleTime" on the EtherNet/IP adapter entity.
	 */
	@Override
	public int getDefaultEntityCycleTimeForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForEthipEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			defaultCycleTimeForEthipEntity = ethipSystemEntity.getDefaultEntityCycleTime(configuration, "EthipCycleTime");
		}

		return defaultCycleTimeForEthipEntity;
	}

	/**
	 * Minimum task cycle time from the "EthipTaskCycletimeMin" variation point, returned as long;
	 * 0 for an unknown order number.
	 */
	@Override
	public long getMinTaskCycleTimeForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		long minTaskCycleTime = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			minTaskCycleTime = ethipSystemEntity.getMinimumTaskCycleTime(configuration, "EthipTaskCycletimeMin");
		}
		return minTaskCycleTime;
	}

	/**
	 * Lower bound of the "EthipCycleMultiplier" variation point.
	 */
	@Override
	public int getMinEthipCycleMultipler(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			minCycleMultiplier = ethipSystemEntity.getMinimumCycleMultiplier(configuration, "EthipCycleMultiplier");
		}

		return minCycleMultiplier;
	}

	/**
	 * Upper bound of the "EthipCycleMultiplier" variation point.
	 */
	@Override
	public int getMaxEthipCycleMultipler(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			maxCycleMultiplier = ethipSystemEntity.getMaximumCycleMultiplier(configuration, "EthipCycleMultiplier");
		}

		return maxCycleMultiplier;
	}

	/**
	 * Channel names of the named system entity; null, not an empty array, when the order number is
	 * unknown.
	 */
	@Override
	public String[] getChannelNamessOnEntity(String orderNumber, int deviceReleaseNumber, String entityType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String[] channelNames = null;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity ethipSystemEntity = _seUtils.getSystemEntity(configuration, entityType);

			channelNames = ethipSystemEntity.getNameOfChannelsOnEntity(configuration);

		}

		return channelNames;
	}

	/**
	 * Starts at -1 so callers can tell "unknown order number or no EtherNet/IP entity" apart from
	 * a real count of 0.
	 */
	@Override
	public int getMaxNumInputAssembliesForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxInAssemblies = -1;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			if (ethipSystemEntity != null)
			{
				maxInAssemblies = ethipSystemEntity.getMaxNbrOfAssemblies(configuration, "EthipMaxNbrInputAssemblies");
			}
		}

		return maxInAssemblies;
	}

	/**
	 * Output counterpart of the input assembly query, reading "EthipMaxNbrOutputAssemblies"; -1
	 * when unknown or absent.
	 */
	@Override
	public int getMaxNumOutputAssembliesForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxOutAssemblies = -1;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			if (ethipSystemEntity != null)
			{
				maxOutAssemblies = ethipSystemEntity.getMaxNbrOfAssemblies(configuration, "EthipMaxNbrOutputAssemblies");
			}
		}

		return maxOutAssemblies;
	}

	/**
	 * Minimum supported RPI from "EthipMinSupportedRPI", held as int and widened to long on
	 * return.
	 */
	@Override
	public long getMinSupportedRPIForEthipOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minSupportedRpiForEthipEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFEthipAdapterSystemEntity ethipSystemEntity = (IDDFEthipAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME);

			minSupportedRpiForEthipEntity = ethipSystemEntity.getMinSupportedRpi(configuration, "EthipMinSupportedRPI");
		}

		return minSupportedRpiForEthipEntity;
	}

	/**
	 * Default device cycle time from the device manager software component, which is looked up as
	 * an SFW component rather than a system entity.
	 */
	@Override
	public int getDefaultCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForDeviceManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			defaultCycleTimeForDeviceManager = deviceManager.getDefaultDeviceCycletime(configuration);
		}

		return defaultCycleTimeForDeviceManager;
	}

	/**
	 * Minimum device cycle time from the device manager component; 0 for an unknown order number.
	 */
	@Override
	public int getMinCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForDeviceManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			minCycleTimeForDeviceManager = deviceManager.getMinimumDeviceCycleTime(configuration);
		}

		return minCycleTimeForDeviceManager;
	}

	/**
	 * Maximum device cycle time from the device manager component; 0 for an unknown order number.
	 */
	@Override
	public int getMaxCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForDeviceManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			maxCycleTimeForDeviceManager = deviceManager.getMaximumDeviceCycleTime(configuration);
		}
		return maxCycleTimeForDeviceManager;
	}

	/**
	 * Whether the device manager component supports binding to a pool; false for an unknown order
	 * number.
	 */
	@Override
	public boolean isBindToPoolSupportedByDeviceManagerEntity(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean bindToPoolSupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			bindToPoolSupported = deviceManager.isBind2PoolSupported(configuration);
		}

		return bindToPoolSupported;
	}

	/**
	 * Whether the device manager component supports binding a device to a project; false for an
	 * unknown order number.
	 */
	@Override
	public boolean isBindDevToProjSupportedByDeviceManagerEntity(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean bindDevtoProjSupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			bindDevtoProjSupported = deviceManager.isBindDevToProjSupported(configuration);
		}

		return bindDevtoProjSupported;
	}

	/**
	 * Chooses the FS or ST runtime entity by the flag; the instanceof test also rejects a missing
	 * (null) entity, so such devices report false.
	 */
	@Override
	public boolean isPLCMemoryLoadSupported(String orderNumber, int deviceReleaseNumber, boolean isFS)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean supported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFPLCRuntimeSystemEntity PLCRuntimeSystemEntity = (IDDFPLCRuntimeSystemEntity) _seUtils.getSystemEntity(configuration, isFS ? IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME : IDDFSTPLCRuntimeSystemEntity.ST_PLC_RUNTIME_NAME);
			if (PLCRuntimeSystemEntity instanceof IDDFFSPLCRuntimeSystemEntity || PLCRuntimeSystemEntity instanceof IDDFSTPLCRuntimeSystemEntity)
				supported = PLCRuntimeSystemEntity.isMemoryLoadSupported(configuration);
		}

		return supported;
	}

	/**
	 * Firmware update support as reported by the device manager component; false for an unknown
	 * order number.
	 */
	@Override
	public boolean isFwUpdateSupportedByDeviceManagerEntity(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean fwUpdateSupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);

			fwUpdateSupported = deviceManager.isFwUpdateSupported(configuration);
		}

		return fwUpdateSupported;
	}

	// public NetworkManager folder entity methods

	@Override
	public int getMinCycleTimeForStConnectionOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		// Minimum TxPDO RTFN cycle time in microseconds from the network manager entity (ST
		// connection limits).
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForConnectionOnDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);

			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			minCycleTimeForConnectionOnDevice = networkManagerSystemEntity.getSnetTxPDOMinRTFNCycleTimeUS(configuration);
		}
		return minCycleTimeForConnectionOnDevice;
	}

	@Override
	public int getMaxCycleTimeForStConnectionOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		// Maximum TxPDO RTFN cycle time in microseconds from the network manager entity.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForConnectionOnDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			maxCycleTimeForConnectionOnDevice = networkManagerSystemEntity.getSnetTxPDOMaxRTFNCycleTimeUS(configuration);
		}
		return maxCycleTimeForConnectionOnDevice;
	}

	@Override
	public int getMinCycleTimeForFsConnectionOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		// Minimum TxSPDO RTFN cycle time in microseconds; the FS connection limits come from the
		// SPDO values.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForConnectionOnDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);

			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			minCycleTimeForConnectionOnDevice = networkManagerSystemEntity.getSnetTxSPDOMinRTFNCycleTimeUS(configuration);
		}
		return minCycleTimeForConnectionOnDevice;
	}

	@Override
	public int getMaxCycleTimeForFsConnectionOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		// Maximum TxSPDO RTFN cycle time in microseconds from the network manager entity.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForConnectionOnDevice = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			maxCycleTimeForConnectionOnDevice = networkManagerSystemEntity.getSnetTxSPDOMaxRTFNCycleTimeUS(configuration);
		}
		return maxCycleTimeForConnectionOnDevice;
	}

	@Override
	public int getMinTxPdoCycleMultiplier(String orderNumber, int deviceReleaseNumber)
	{
		// Lower bound of the TxPDO cycle multiplier variation point on the network manager.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			minCycleMultiplier = networkManagerSystemEntity.getMinimumCycleMultiplier(configuration, SNET_TXPDO_CYCLE_MULTIPLIER);
		}

		return minCycleMultiplier;
	}

	@Override
	public int getMaxTxPdoCycleMultiplier(String orderNumber, int deviceReleaseNumber)
	{
		// Upper bound of the TxPDO cycle multiplier variation point.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			maxCycleMultiplier = networkManagerSystemEntity.getMaximumCycleMultiplier(configuration, SNET_TXPDO_CYCLE_MULTIPLIER);
		}
		return maxCycleMultiplier;
	}

	@Override
	public int getMinTxSpdoCycleMultiplier(String orderNumber, int deviceReleaseNumber)
	{
		// Lower bound of the TxSPDO cycle multiplier variation point.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			minCycleMultiplier = networkManagerSystemEntity.getMinimumCycleMultiplier(configuration, SNET_TXSPDO_CYCLE_MULTIPLIER);
		}
		return minCycleMultiplier;
	}

	@Override
	public int getMaxTxSpdoCycleMultiplier(String orderNumber, int deviceReleaseNumber)
	{
		// Upper bound of the TxSPDO cycle multiplier variation point.
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			maxCycleMultiplier = networkManagerSystemEntity.getMaximumCycleMultiplier(configuration, SNET_TXSPDO_CYCLE_MULTIPLIER);
		}
		return maxCycleMultiplier;
	}

	@Override
	public List<Integer> getSupportedModules(String orderNumber, int deviceReleaseNumber)
	{
		// Unlike most queries the identifier is not passed through convertToOrderNumberR4, so only
		// an exact mapped order number yields modules; a product type name gives the empty list.
		List<Integer> supportedHardwareModules = new ArrayList<>(); // In
		// case
		// the
		// order
		// number
		// is
		// invalid
		// an
		// empty
		// list
		// will
		// be
		// returned
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);
			supportedHardwareModules = moduleBusSystemEntity.getSupportedHardwareModules(configuration);
		}
		return supportedHardwareModules;
	}


	/**
	 * Order numbers a description lists, as extracted by DDFServiceUtils; used both while building
	 * the maps and by later scans.
	 */
	private List<String> getSupportedOrderNumbers(DDFType configuration)
	{
		return DDFServiceUtils.getInstance().getSupportedOrderNumbers(configuration);
	}

	@Override
	public List<String> getFixedConfiguration(String orderNumber, int deviceReleaseNumber)
	{
		// Also skips convertToOrderNumberR4, so a product type name gets the empty list; the
		// module bus entity supplies the fixed configuration.
		List<String> fixedConfiguration = new ArrayList<>(); // In case the
		// order number is
		// invalid an empty
		// list will be
		// returned
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);
			fixedConfiguration = moduleBusSystemEntity.getFixedConfiguration(configuration);
		}
		return fixedConfiguration;
	}


	/**
	 * Product number of the resolved description as text; "" for an unknown order number.
	 */
	@Override
	public String getProductClassNumber(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String productClassNumber = "";

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			productClassNumber = String.valueOf(DDFServiceUtils.getInstance().getProductNumber(configuration));
		}
		return productClassNumber;
	}

	/**
	 * Variant for this order number within the resolved description; "" for an unknown order
	 * number.
	 */
	@Override
	public String getVariant(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String variant = "";

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			variant = DDFServiceUtils.getInstance().getDeviceVariant(configuration, orderNumber);
		}
		return variant;
	}

	/**
	 * Firmware version string of the resolved description; "" for an unknown order number.
	 */
	@Override
	public String getFirmwareVersion(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String firmwareVersion = "";

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			firmwareVersion = DDFServiceUtils.getInstance().getFirmwareVersionNumber(configuration);
		}
		return firmwareVersion;
	}

	/**
	 * Firmware version including the bug-fix part; "" for an unknown order number.
	 */
	@Override
	public String getFirmwareVersionIncludingBugfixNumber(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String firmwareVersion = "";

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			firmwareVersion = DDFServiceUtils.getInstance().getFirmwareVersionNumberIncludingBugfixNumber(configuration);
		}
		return firmwareVersion;
	}

	/**
	 * Build number of the resolved description; 0 for an unknown order number.
	 */
	@Override
	public int getBuildNumber(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int buildNumber = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			buildNumber = DDFServiceUtils.getInstance().getBuildNumber(configuration);
		}
		return buildNumber;
	}

	/**
	 * Bug-fix number of the resolved description; 0 for an unknown order number.
	 */
	@Override
	public int getBugFixNumber(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int bugFixNumber = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			bugFixNumber = DDFServiceUtils.getInstance().getBugFixNumber(configuration);
		}
		return bugFixNumber;
	}

	/**
	 * Integration slice text of the resolved description; "" for an unknown order number.
	 */
	@Override
	public String getIntegrationSlice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String integrationSlice = "";

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			integrationSlice = DDFServiceUtils.getInstance().getIntegrationSlice(configuration);
		}
		return integrationSlice;
	}

	/**
	 * @return Integer value denoting release cycle number. 0 is returned in the case of an invalid order number.
	 */
	@Override
	public int getReleaseCycleNumber(final String orderNumber, int deviceReleaseNumber)
	{
		// The result is the release of the description actually resolved, so an unmapped request
		// reports the fallback. Example: releases {3, 5}; asking for 4 or 0 returns 5.
		String deviceOrderNumber = convertToOrderNumberR4(orderNumber);
		int releaseCycleNumber = 0;

		if (orderNumberExists(deviceOrderNumber))
		{
			DDFType configuration = getDDFForDeviceType(deviceOrderNumber, deviceReleaseNumber);
			releaseCycleNumber = DDFServiceUtils.getInstance().getInternalReleaseNumber(configuration);
		}
		return releaseCycleNumber;
	}

	/**
	 * Release numbers mapped for the order number, sorted ascending (keys {5, 3} give [3, 5]); the
	 * identifier is not normalised, so a product type name gives an empty list.
	 */
	@Override
	public List<Integer> getAvailableReleaseCycleNumbers(final String orderNumber)
	{
		List<Integer> listOfVersions = new ArrayList<Integer>();

		if (orderNumberExists(orderNumber))
		{
			Map<Integer, String> mapRVersionToDDF = _mapOrderNumberToFirmwareVersion.get(orderNumber);
			Set<Integer> availableVersions = mapRVersionToDDF.keySet();

			for (Integer version : availableVersions)
			{
				if (!listOfVersions.contains(version))
				{
					listOfVersions.add(version);
				}
			}
		}

		Collections.sort(listOfVersions);

		return listOfVersions;
	}

	@Override
	public int getMaxNoOfProducedShbs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNoOfProducedShbs = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNoOfProducedShbs = networkManagerSystemEntity.getSnetMaxNoOfProducedShbs(configuration);

		}
		return maxNoOfProducedShbs;
	}

	@Override
	public int getMaxNoOfConsumedShbs(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNoOfConsumedShbs = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNoOfConsumedShbs = networkManagerSystemEntity.getSnetMaxNoOfConsumedShbs(configuration);

		}
		return maxNoOfConsumedShbs;
	}

	@Override
	public int getMaxNoOfFsReceivePackages(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNoOfFsReceivePackages = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNoOfFsReceivePackages = networkManagerSystemEntity.getSnetMaxNoOfFsReceivePackages(configuration);
		}
		return maxNoOfFsReceivePackages;
	}

	@Override
	public int getMaxNoOfStaticEventRoutes(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxNoOfStaticEventRoutes = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);

			maxNoOfStaticEventRoutes = networkManagerSystemEntity.getSnetMaxNoOfStaticEventRoutes(configuration);
		}
		return maxNoOfStaticEventRoutes;
	}

	public String getDocumentConverterName(String orderNumber, int deviceReleaseNumber, String entityType, String documentType, String channelId)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String converterName = "";
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			converterName = _seUtils.getDocumentConverter(configuration, entityType, documentType, channelId);
		}
		return converterName;
	}

	public String getDocumentConverterVersion(String orderNumber, int deviceReleaseNumber, String entityType, String documentType)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String converterVersion = "";
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			converterVersion = _seUtils.getDocumentConverterVersion(configuration, entityType, documentType);
		}
		return converterVersion;
	}

	/**
	 * Highest mapped release, starting from 0; an unknown order number therefore yields 0, which
	 * getDDFForDeviceType also reads as "latest".
	 */
	@Override
	public int getLatestReleaseCycleNumber(String orderNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int latestRelease = 0;
		List<Integer> allAvailableReleases = getAvailableReleaseCycleNumbers(orderNumber);
		for (Integer integer : allAvailableReleases)
		{
			int release = integer;
			if (release > latestRelease)
			{
				latestRelease = release;
			}
		}

		return latestRelease;
	}

	/**
	 * Exact membership test with no fallback, unlike getDDFForDeviceType. Example: releases {3,
	 * 5}; 4 gives false even though queries for 4 resolve to 5.
	 */
	@Override
	public boolean isReleaseNumberSupported(String orderNumber, final int releaseCycleNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean isReleaseNumberSupported = false;
		if (orderNumberExists(orderNumber))
		{
			List<Integer> availableReleaseCycles = getAvailableReleaseCycleNumbers(orderNumber);
			isReleaseNumberSupported = availableReleaseCycles.contains(releaseCycleNumber);
		}
		return isReleaseNumberSupported;
	}

	/**
	 * Every order number seen during parsing, in HashMap key order, so the order is unspecified.
	 */
	@Override
	public List<String> getAllOrderNumbers()
	{
		List<String> listOfOrderNumbers = new ArrayList<String>();

		Set<String> orderNumbers = _mapOrderNumberToFirmwareVersion.keySet();

		Iterator<String> orderNumberIterator = orderNumbers.iterator();

		while (orderNumberIterator.hasNext())
		{
			String orderNumber = orderNumberIterator.next();

			if (!listOfOrderNumbers.contains(orderNumber))
			{
				listOfOrderNumbers.add(orderNumber);
			}
		}

		return listOfOrderNumbers;
	}

	/**
	 * Always answers from the latest release; an empty product type for a known order number is
	 * treated as an error, while unknown order numbers give "unknownDevice".
	 */
	@Override
	public String getProductType(String orderNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		String deviceType = "unknownDevice"; // safe value

		if (orderNumberExists(orderNumber))
		{
			// Always use the latest device
			int deviceReleaseNumber = getLatestReleaseCycleNumber(orderNumber);
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			deviceType = DDFServiceUtils.getInstance().getSupportedProductType(configuration, orderNumber);

			if (deviceType.isEmpty())
			{
				throw new IllegalStateException("Product type of device is unknown");
			}
		}
		else
		{
			deviceType = "unknownDevice";
		}
		return deviceType;

	}

	/**
	 * The entity providing the capability must be a PLC runtime; otherwise, or when the capability
	 * is unsupported, the count stays 0. The description is resolved once and handed to the
	 * entity.
	 */
	@Override
	public int getMaxHighPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxHighPriorityTask = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, releaseCycleNumber);

			if (isCapabilitySupported(orderNumber, releaseCycleNumber, capability))
			{
				IDDFSystemEntity entity = getCapabilitySupported(orderNumber, releaseCycleNumber, capability);
				if (entity instanceof IDDFPLCRuntimeSystemEntity)
				{
					IDDFPLCRuntimeSystemEntity plcRuntime = (IDDFPLCRuntimeSystemEntity) entity;
					maxHighPriorityTask = plcRuntime.getMaxNumberOfHighPriorityTasks(configuration);
				}
			}
		}
		return maxHighPriorityTask;
	}

	/**
	 * Medium priority task limit, gated exactly like the high priority query.
	 */
	@Override
	public int getMaxMediumPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxMediumPriorityTasks = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, releaseCycleNumber);

			if (isCapabilitySupported(orderNumber, releaseCycleNumber, capability))
			{
				IDDFSystemEntity entity = getCapabilitySupported(orderNumber, releaseCycleNumber, capability);
				if (entity instanceof IDDFPLCRuntimeSystemEntity)
				{
					IDDFPLCRuntimeSystemEntity plcRuntime = (IDDFPLCRuntimeSystemEntity) entity;
					maxMediumPriorityTasks = plcRuntime.getMaxNumberOfMediumPriorityTasks(configuration);
				}
			}
		}
		return maxMediumPriorityTasks;
	}

	/**
	 * Low priority task limit, gated exactly like the high priority query.
	 */
	@Override
	public int getMaxLowPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxLowPriorityTasks = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, releaseCycleNumber);

			if (isCapabilitySupported(orderNumber, releaseCycleNumber, capability))
			{
				IDDFSystemEntity entity = getCapabilitySupported(orderNumber, releaseCycleNumber, capability);
				if (entity instanceof IDDFPLCRuntimeSystemEntity)
				{
					IDDFPLCRuntimeSystemEntity plcRuntime = (IDDFPLCRuntimeSystemEntity) entity;
					maxLowPriorityTasks = plcRuntime.getMaxNumberOfLowPriorityTasks(configuration);
				}
			}
		}
		return maxLowPriorityTasks;
	}

	/**
	 * Product number of the latest release's description, as text; "unknownDevice" for an unknown
	 * order number.
	 */
	@Override
	public String getProductClass(final String orderNumber)
	{
		String deviceOrderNumber = convertToOrderNumberR4(orderNumber);
		String productClass = "unknownDevice";

		if (orderNumberExists(deviceOrderNumber))
		{
			int latestReleaseCycle = getLatestReleaseCycleNumber(deviceOrderNumber);
			DDFType configuration = getDDFForDeviceType(deviceOrderNumber, latestReleaseCycle);
			productClass = String.valueOf(DDFServiceUtils.getInstance().getProductNumber(configuration));
		}
		return productClass;
	}

	/**
	 * Scans the winning descriptions in HashMap order; the first one listing the exact product
	 * type decides the result, which is resolved again through getOrderNumber and returned. A
	 * matching description whose internal release number equals the tracked release (initially 0)
	 * raises IllegalStateException; no match returns "".
	 */
	@Override
	public String getOrderNumberFromProductType(final String productType)
	{
		String orderNumber = "";

		Collection<DDFType> allDDFConfigurations = _mapProductClassKeyToConfiguration.values();
		int locatedRelaseCycle = 0;

		for (DDFType configuration : allDDFConfigurations)
		{
			List<String> allSupportedProductTypes = DDFServiceUtils.getInstance().getSupportedProductTypesByName(configuration);

			for (String supportedProductType : allSupportedProductTypes)
			{
				if (supportedProductType.equals(productType))
				{
					if (orderNumber != null && DDFServiceUtils.getInstance().getInternalReleaseNumber(configuration) == locatedRelaseCycle)
					{
						throw new IllegalStateException("Duplicate product type devices found in DDF Service call.");
					}

					locatedRelaseCycle = DDFServiceUtils.getInstance().getInternalReleaseNumber(configuration);
					orderNumber = this.getOrderNumber(productType);
					break;
				}
			}
			if (orderNumber.isEmpty() == false)
			{
				return orderNumber;
			}
		}
		return orderNumber;
	}

	/**
	 * Collects order numbers of every description whose device class matches ignoring case,
	 * without duplicates and in first-seen order; only descriptions kept in the configuration map
	 * take part.
	 */
	@Override
	public List<String> getOrderNumbersFromDeviceClass(final String deviceClass)
	{
		List<String> supportedOrderNumbers = new ArrayList<String>();

		Collection<DDFType> allDDFConfigurations = _mapProductClassKeyToConfiguration.values();

		for (DDFType configuration : allDDFConfigurations)
		{
			String configProduceFamily = DDFServiceUtils.getInstance().getDeviceClass(configuration);
			if (configProduceFamily.equalsIgnoreCase(deviceClass))
			{
				List<String> locatedOrderNumbers = getSupportedOrderNumbers(configuration);

				for (String orderNumber : locatedOrderNumbers)
				{
					if (!supportedOrderNumbers.contains(orderNumber))
					{
						supportedOrderNumbers.add(orderNumber);
					}
				}
			}
		}

		return supportedOrderNumbers;
	}

	/**
	 * Same as the device-class scan, matching the performance class ignoring case.
	 */
	@Override
	public List<String> getOrderNumbersFromPerformanceClass(String performanceClass)
	{
		List<String> supportedOrderNumbers = new ArrayList<String>();

		Collection<DDFType> allDDFConfigurations = _mapProductClassKeyToConfiguration.values();

		for (DDFType configuration : allDDFConfigurations)
		{
			String configProduceFamily = DDFServiceUtils.getInstance().getPerformanceClass(configuration);
			if (configProduceFamily.equalsIgnoreCase(performanceClass))
			{
				List<String> locatedOrderNumbers = getSupportedOrderNumbers(configuration);

				for (String orderNumber : locatedOrderNumbers)
				{
					if (!supportedOrderNumbers.contains(orderNumber))
					{
						supportedOrderNumbers.add(orderNumber);
					}
				}
			}
		}

		return supportedOrderNumbers;
	}

	/**
	 * Collects order numbers of descriptions whose product number equals the given value, without
	 * duplicates.
	 */
	@Override
	public List<String> getOrderNumbersFromProductClass(final int productClass)
	{
		List<String> orderNumbers = new ArrayList<String>();

		Collection<DDFType> allDDFConfigurations = _mapProductClassKeyToConfiguration.values();

		for (DDFType configuration : allDDFConfigurations)
		{
			if (DDFServiceUtils.getInstance().getProductNumber(configuration) == productClass)
			{
				List<String> allSupportedProductOrderNumber = DDFServiceUtils.getInstance().getSupportedOrderNumbers(configuration);

				for (String supportedProductOrderNumber : allSupportedProductOrderNumber)
				{
					if (!orderNumbers.contains(supportedProductOrderNumber))
					{
						orderNumbers.add(supportedProductOrderNumber);
					}
				}
			}
		}

		return orderNumbers;
	}

	/**
	 * The argument is looked up directly as an order number key without normalisation; callers
	 * such as isPMIDevice pass getProductClass's result, so a class is found only when that
	 * product number is also a mapped order number, otherwise "unknownDevice".
	 */
	@Override
	public String getDeviceClassFromProductClass(final String productClass)
	{
		String deviceClass = "unknownDevice";
		if (orderNumberExists(productClass))
		{
			int deviceReleaseNumber = getLatestReleaseCycleNumber(productClass);
			DDFType configuration = getDDFForDeviceType(productClass, deviceReleaseNumber);

			deviceClass = DDFServiceUtils.getInstance().getDeviceClass(configuration);
		}
		return deviceClass;
	}

	/**
	 * Same lookup rule as getDeviceClassFromProductClass, returning the performance class of the
	 * latest release or "unknownDevice".
	 */
	@Override
	public String getPerformanceClassFromProductClass(final String productClass)
	{
		String performanceClass = "unknownDevice";
		if (orderNumberExists(productClass))
		{
			int deviceReleaseNumber = getLatestReleaseCycleNumber(productClass);
			DDFType configuration = getDDFForDeviceType(productClass, deviceReleaseNumber);

			performanceClass = DDFServiceUtils.getInstance().getPerformanceClass(configuration);
		}
		return performanceClass;
	}

	/**
	 * accepts an orderNumber as argument and returns the mapDeviceOnlineCapabilites.
	 */
	@Override
	public Map<OnlineAction, Boolean> getOnlineActionCapabilitesForDevice(final String orderNumber, final int deviceReleaseNumber)
	{
		// No normalisation here: the order number must be numeric, because the result is read from
		// DDFOnlineCapabilitiesMap by Integer.valueOf(orderNumber), which throws
		// NumberFormatException for other text.
		List<Enum<?>> onlineCommands = new ArrayList<Enum<?>>();
		DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		List<IDDFSystemEntity> listOfSystemEntities = _seUtils.getSystemEntities(configuration);

		for (IDDFSystemEntity systemEntity : listOfSystemEntities)
		{
			Enum<?>[] containerOfEnums = systemEntity.getAllOnlineCommands(configuration);

			onlineCommands.addAll(Arrays.asList(containerOfEnums));

		}
		return DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(Integer.valueOf(orderNumber));
	}

	/**
	 * Requires the diagnostic server capability and a resolved release of at least 6. Example:
	 * releases {5, 7} with a diagnostic server; asking for 5 gives false, asking for 6 resolves 7
	 * and gives true.
	 */
	@Override
	public boolean isParameterPlacementSupported(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean isParamterPlacementSupported = false;
		if (orderNumberExists(orderNumber))
		{
			int releaseCycleNumber = getReleaseCycleNumber(orderNumber, deviceReleaseNumber);
			boolean isDiagnosticServer = isCapabilitySupported(orderNumber, deviceReleaseNumber, SupportedCapabilities.DIAGNOSTICSERVER_CAPABILITY);

			if (isDiagnosticServer && releaseCycleNumber >= 6)
			{
				isParamterPlacementSupported = true;
			}

		}

		return isParamterPlacementSupported;
	}

	/**
	 * Compares the historic performance class with "PSSu PLC"; the order number is not normalised,
	 * so anything other than a mapped order number gives "-1" and false.
	 */
	@Override
	public boolean isPLCDevice(String orderNumber)
	{
		return "PSSu PLC".equals(getHistoricPerformanceClassFromOrderNumber(orderNumber));
	}

	/**
	 * Chains product class to device class; see getDeviceClassFromProductClass for when this chain
	 * resolves.
	 */
	@Override
	public boolean isPMIDevice(String orderNumber)
	{
		String productClass = getProductClass(orderNumber);
		String deviceClass = getDeviceClassFromProductClass(productClass);
		return "PMI".equals(deviceClass);
	}

	/**
	 * True whenever the product-class chain cannot resolve a device class, which also covers a
	 * known order number whose product number is not itself a mapped order number.
	 */
	@Override
	public boolean isUnknownDevice(String orderNumber)
	{
		String productClass = getProductClass(orderNumber);
		String deviceClass = getDeviceClassFromProductClass(productClass);
		return "unknownDevice".equals(deviceClass);
	}

	/**
	 * Compares the product type characteristic for this order number with "R"; there is no
	 * order-number guard, so an unknown order number is looked up in an empty description.
	 */
	public boolean isRailCharacteristic(String orderNumber, int deviceReleaseNumber)
	{
		DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		String characteristic = DDFServiceUtils.getInstance().getProductTypeCharacteristic(configuration, orderNumber);
		return "R".equals(characteristic);
	}

	/**
	 * Device class, via the product-class chain, must equal "PC" exactly (case-sensitive).
	 */
	@Override
	public boolean isPC(String orderNumber)
	{
		String productClass = getProductClass(orderNumber);
		String deviceClass = getDeviceClassFromProductClass(productClass);
		return "PC".equals(deviceClass);
	}

	/**
	 * Historic performance class must equal "PSSu multi"; the order number is not normalised.
	 */
	@Override
	public boolean isMulti(String orderNumber)
	{
		return "PSSu multi".equals(getHistoricPerformanceClassFromOrderNumber(orderNumber));
	}

	/**
	 * Historic performance class must equal "PSSu IO"; the order number is not normalised.
	 */
	@Override
	public boolean isIODevice(String orderNumber)
	{
		return "PSSu IO".equals(getHistoricPerformanceClassFromOrderNumber(orderNumber));
	}

	/**
	 * Device class, via the product-class chain, must equal "PSS67".
	 */
	@Override
	public boolean isIP67Device(String orderNumber)
	{
		String productClass = getProductClass(orderNumber);
		String deviceClass = getDeviceClassFromProductClass(productClass);
		return "PSS67".equals(deviceClass);
	}

	/**
	 * Maps a capability to the system entity name that provides it; capabilities without a case
	 * here give null.
	 */
	@Override
	public String getEntityName(SupportedCapabilities capability)
	{
		String entityName = null;

		switch (capability)
		{
		case ST_RUNTIME_CAPABILITY:
			entityName = IDDFSTPLCRuntimeSystemEntity.ST_PLC_RUNTIME_NAME;
			break;
		case FS_RUNTIME_CAPABILITY:
			entityName = IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME;
			break;
		case MODULEBUS_CAPABILITY:
			entityName = IDDFModuleBusSystemEntity.MODULEBUS_NAME;
			break;
		case SIMULATED_MODULEBUS_CAPABILITY:
			entityName = IDDFSTSimuIOEntity.ST_SIMU_IO_NAME;
			break;
		case MODBUS_CAPABILITY:
			entityName = IDDFModbusSystemEntity.MODBUS_TCP_UDP_NAME;
			break;
		case PROFINET_CAPABILITY:
			entityName = IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME;
			break;
		case VISU_CAPABILITY:
			entityName = IDDFVisuSystemEntity.VISU_SYSTEM_ENTITY_NAME;
			break;
		case PROFIBUS_CAPABILITY:
			entityName = IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME;
			break;
		case PROFISAFE_CAPABILITY:
			entityName = IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME;
			break;
		case OPCSERVER_CAPABILITY:
			entityName = IDDFOPCServerSystemEntity.OPC_SERVCE_NAME;
			break;
		case DIAGNOSTICSERVER_CAPABILITY:
			entityName = IDDFDiagnosticServerSystemEntity.DIAGNOSTIC_SRV_NAME;
			break;
		case ETHERNETIP_CAPABILITY:
			entityName = IDDFEthipAdapterSystemEntity.ETHIP_ADAPTER_NAME;
			break;
		// OPC UA shares the OPC server interface but uses its own entity name constant.
		case OPCUASERVER_CAPABILITY:
			entityName = IDDFOPCServerSystemEntity.OPC_UA_SERVCE_NAME;
			break;
		default:
			break;
		}

		return entityName;
	}

	/**
	 * Checks against the latest release mapped for the order number; an unknown order number gives
	 * latest 0, which resolves as "latest" and still ends in false.
	 */
	@Override
	public boolean isProfisafeDevice(String orderNumber)
	{
		int release = getLatestReleaseCycleNumber(orderNumber);
		return isCapabilitySupported(orderNumber, release, SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * Profisafe capability check for a given release, with the usual fallback to the latest
	 * release.
	 */
	@Override
	public boolean isProfisafeDevice(String orderNumber, int release)
	{
		return isCapabilitySupported(orderNumber, release, SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * Profinet capability check for a given release.
	 */
	@Override
	public boolean isProfinetDevice(String orderNumber, int releaseNo)
	{
		return isCapabilitySupported(orderNumber, releaseNo, SupportedCapabilities.PROFINET_CAPABILITY);
	}

	/**
	 * Profibus capability check for a given release.
	 */
	@Override
	public boolean isProfibusDevice(String orderNumber, int releaseNo)
	{
		return isCapabilitySupported(orderNumber, releaseNo, SupportedCapabilities.PROFIBUS_CAPABILITY);
	}

	/**
	 * Reads a variation point from the named entity's group and returns its text value checked as
	 * an integer. The order number is not normalised, and an unknown one throws instead of
	 * returning a default.
	 */
	@Override
	public Integer getVariationPointAsInteger(String orderNumber, int deviceReleaseNumber, String entityName, String variationPointName, String groupName)
	{
		getLogger().trace(String.format("Call to getVariationPointAsInteger, for %s (%s), %s : %s ", orderNumber, deviceReleaseNumber, entityName, variationPointName));

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity systemEntity = SystemEntityUtils.getInstance().getSystemEntity(configuration, entityName);

			List<VariationPointType> listOfVariationPointGroup = VariationPointUtils.getInstance().getSpecificSystemPartOtherVariationPoints(systemEntity.getSystemEntity(configuration), groupName);
			VariationPointType defaultCycleTimeVariationPoint = VariationPointUtils.getInstance().getVariationPoint(listOfVariationPointGroup, variationPointName);
			// VariationPointUtils checks that the stored text is an integer before it is returned
			// as Integer.
			return VariationPointUtils.getInstance().verifyIntegerValue(defaultCycleTimeVariationPoint.getValue().getValue());
		}
		else
		{
			throw new IllegalStateException(String.format("Variation point as integer does not exist, please check data entry. (%s:%s)->%s", orderNumber, deviceReleaseNumber, variationPointName));
		}
	}

	/**
	 * EtherNet/IP capability check; isEthernetIPSupported below performs the same test.
	 */
	@Override
	public boolean isEthernetIPDevice(String orderNumber, int release)
	{
		return isCapabilitySupported(orderNumber, release, SupportedCapabilities.ETHERNETIP_CAPABILITY);
	}

	/**
	 * Service version snapshot number of the resolved description; 0 for an unknown order number.
	 */
	@Override
	public int getServiceVersionSnapshotNumber(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int snapShotNumber = 0;

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			snapShotNumber = DDFServiceUtils.getInstance().getServiceVersionSnapshotNumber(configuration);
		}
		return snapShotNumber;
	}

	/**
	 * EtherNet/IP capability check for a release, identical to isEthernetIPDevice.
	 */
	@Override
	public boolean isEthernetIPSupported(String orderNumber, int releaseCycleNum)
	{
		return isCapabilitySupported(orderNumber, releaseCycleNum, SupportedCapabilities.ETHERNETIP_CAPABILITY);
	}

	/**
	 * For PC or PMI devices a FL805APARAMS variation point on the OPC server or OPC UA server
	 * answers true early; otherwise, and as the final word, the device manager component decides.
	 */
	@Override
	public boolean isApplicationParametersSupported(String orderNumber, int deviceReleaseNumber)
	{

		if (isPC(orderNumber) || isPMIDevice(orderNumber))
		{
			boolean opcParams = isCapabilitySupportedVarPt(orderNumber, deviceReleaseNumber, SupportedCapabilities.OPCSERVER_CAPABILITY, VariationPoint.FL805APARAMS);

			if (opcParams)
			{
				return true;
			}

			boolean opcUAParams = isCapabilitySupportedVarPt(orderNumber, deviceReleaseNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY, VariationPoint.FL805APARAMS);

			if (opcUAParams)
			{
				return true;
			}
		}

		// Normalised only here, after the PC/PMI checks, which do their own conversion through
		// getProductClass.
		orderNumber = convertToOrderNumberR4(orderNumber);

		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);
			return deviceManager.isApplicationParametersSupported(configuration);
		}

		return false;
	}

	/**
	 * OPC UA server capability check for a release.
	 */
	@Override
	public boolean isOPCUASupported(String deviceOrderNo, int releaseCycleNumber)
	{
		return isCapabilitySupported(deviceOrderNo, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY);
	}

	/**
	 * Looks for the PQC73718READONLY variation point on the OPC UA server entity.
	 */
	@Override
	public boolean isOPCReadOnlySupported(String deviceOrderNumber, int releaseCycleNumber)
	{
		return isCapabilitySupportedVarPt(deviceOrderNumber, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY, VariationPoint.PQC73718READONLY);
	}

	/**
	 * Needs a PC or PMI device plus the PQC33394FIXEDPOINT variation point on the OPC UA server
	 * entity.
	 */
	@Override
	public boolean isOPCUAFixedPointSupported(String deviceOrderNumber, int releaseCycleNumber)
	{
		if ((isPC(deviceOrderNumber) || isPMIDevice(deviceOrderNumber)) && isCapabilitySupportedVarPt(deviceOrderNumber, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY, VariationPoint.PQC33394FIXEDPOINT))
		{
			return true;
		}

		return false;
	}

	/**
	 * Needs a PC or PMI device plus the FL1439OPCUACAR variation point on the OPC UA server
	 * entity.
	 */
	@Override
	public boolean isOPCUAConfigurableArrayAccessTypeSupported(String deviceOrderNumber, int releaseCycleNumber)
	{
		if ((isPC(deviceOrderNumber) || isPMIDevice(deviceOrderNumber)) && isCapabilitySupportedVarPt(deviceOrderNumber, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY, VariationPoint.FL1439OPCUACAR))
		{
			return true;
		}

		return false;
	}

	/**
	 * OPC classic server capability check for a release.
	 */
	@Override
	public boolean isOPCClassicSupported(String deviceOrderNo, int releaseCycleNumber)
	{
		return isCapabilitySupported(deviceOrderNo, releaseCycleNumber, SupportedCapabilities.OPCSERVER_CAPABILITY);
	}

	/**
	 * Needs a PLC device and the FL948TRACING variation point on both the ST and the FS runtime
	 * entities; either one missing gives false.
	 */
	@Override
	public boolean isVariableTracingSupported(String deviceOrderNumber, int releaseCycleNumber)
	{
		if (isPLCDevice(deviceOrderNumber) && isCapabilitySupportedVarPt(deviceOrderNumber, releaseCycleNumber, SupportedCapabilities.ST_RUNTIME_CAPABILITY, VariationPoint.FL948TRACING)
				&& isCapabilitySupportedVarPt(deviceOrderNumber, releaseCycleNumber, SupportedCapabilities.FS_RUNTIME_CAPABILITY, VariationPoint.FL948TRACING))
		{
			return true;
		}
		return false;
	}

	/**
	 * Lower bound of "PND_Cycle_Time" on the Profinet adapter entity; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getMinEntityCycleTimeForProfinetOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleTimeForProfinetEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);

			minCycleTimeForProfinetEntity = profinetSystemEntity.getMinimumEntityCycleTime(configuration, "PND_Cycle_Time");
		}
		return minCycleTimeForProfinetEntity;
	}

	/**
	 * Upper bound of "PND_Cycle_Time" on the Profinet adapter entity.
	 */
	@Override
	public int getMaxEntityCycleTimeForProfinetOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleTimeForProfinetEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);

			maxCycleTimeForProfinetEntity = profinetSystemEntity.getMaximumEntityCycleTime(configuration, "PND_Cycle_Time");
		}
		return maxCycleTimeForProfinetEntity;

	}

	/**
	 * Default of "PND_Cycle_Time"; 0 also when no Profinet adapter entity exists.
	 */
	@Override
	public int getDefaultEntityCycleTimeForProfinetOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForProfinetEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);

			// the device may have no Profinet adapter entity
			if (profinetSystemEntity != null)
			{
				defaultCycleTimeForProfinetEntity = profinetSystemEntity.getDefaultEntityCycleTime(configuration, "PND_Cycle_Time");
			}
		}

		return defaultCycleTimeForProfinetEntity;
	}

	/**
	 * Channel count of the Profinet adapter entity; 0 for an unknown order number.
	 */
	@Override
	public int getNumChannelsforProfinetOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int numChannels = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);
			numChannels = profinetSystemEntity.getNumberOfChannelsOnEntity(configuration);
		}
		return numChannels;
	}

	/**
	 * Lower bound of the "PND_Cycle_Multiplier" variation point.
	 */
	@Override
	public int getMinProfinetCycleMultipler(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int minCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);

			minCycleMultiplier = profinetSystemEntity.getMinimumCycleMultiplier(configuration, "PND_Cycle_Multiplier");
		}

		return minCycleMultiplier;
	}

	/**
	 * Upper bound of the "PND_Cycle_Multiplier" variation point.
	 */
	@Override
	public int getMaxProfinetCycleMultipler(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int maxCycleMultiplier = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProfinetAdapterSystemEntity profinetSystemEntity = (IDDFProfinetAdapterSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProfinetAdapterSystemEntity.PROFINET_ADAPTER_NAME);

			maxCycleMultiplier = profinetSystemEntity.getMaximumCycleMultiplier(configuration, "PND_Cycle_Multiplier");
		}

		return maxCycleMultiplier;
	}

	/**
	 * Returns the capabilities that the given one excludes on the resolved description. The
	 * exclusion map is built once per description and cached; descriptions that are not
	 * PSS4000Product or have no constraint dependencies yield an empty list and are checked again
	 * on each call.
	 */
	@Override
	public List<SupportedCapabilities> getCapabilityMutExList(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability)
	{
		String orderNumberConv = convertToOrderNumberR4(orderNumber);
		if (orderNumberExists(orderNumberConv))
		{
			DDFType type = getDDFForDeviceType(orderNumberConv, releaseCycleNumber);

			// A cached description answers directly, with whatever its exclusion map holds for
			// this capability.
			if (_mutualExclusives.get(type) != null)
			{
				return _mutualExclusives.get(type).get(capability);
			}

			if (type.getPlatformSpecificPart() instanceof PSS4000Product)
			{
				PSS4000Product product = (PSS4000Product) type.getPlatformSpecificPart();
				List<ConstraintDependenciesListComplexType> list = product.getConstraintDependenciesList();

				if (list != null && !list.isEmpty())
				{

					// Only dependencies of the EXCLUDES kind are turned into the
					// capability-to-excluded-capabilities map.
					Map<SupportedCapabilities, List<SupportedCapabilities>> processResult = DDFServiceUtils.getInstance().processConstraintDependenciesComplexTypeListForMutualExclusivity(list, EXCLUDES);
					_mutualExclusives.put(type, processResult);

					if (_mutualExclusives.get(type) != null)
					{
						return _mutualExclusives.get(type).get(capability);
					}
				}

			}
		}
		return Collections.emptyList();
	}

	/**
	 * Lower bound of "ProfibusDPCycleMultiplier" via the shared helper; 0 for an unknown order
	 * number.
	 */
	@Override
	public int getMinCycleMultiplerForProfibusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;
		if (orderNumberExists(orderNumber))
		{
			result = getMinimumCycleMultiplierNamed(orderNumber, deviceReleaseNumber, IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME, "ProfibusDPCycleMultiplier");
		}
		return result;
	}

	/**
	 * Upper bound of "ProfibusDPCycleMultiplier" via the shared helper.
	 */
	@Override
	public int getMaxCycleMultiplierForProfibusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;
		if (orderNumberExists(orderNumber))
		{
			result = getMaximumCycleMultiplierNamed(orderNumber, deviceReleaseNumber, IDDFProfibusSlaveSystemEntity.PROFIBUS_SLAVE_NAME, "ProfibusDPCycleMultiplier");
		}
		return result;
	}

	/**
	 * Lower bound of "ProfibusDPSafeCycleMultiplier" on the Profisafe slave entity.
	 */
	@Override
	public int getMinCycleMultiplerForProfisafeEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;
		if (orderNumberExists(orderNumber))
		{
			result = getMinimumCycleMultiplierNamed(orderNumber, deviceReleaseNumber, IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME, "ProfibusDPSafeCycleMultiplier");
		}
		return result;
	}

	/**
	 * Upper bound of "ProfibusDPSafeCycleMultiplier" on the Profisafe slave entity.
	 */
	@Override
	public int getMaxCycleMultiplierForProfisafeEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int result = 0;
		if (orderNumberExists(orderNumber))
		{
			result = getMaximumCycleMultiplierNamed(orderNumber, deviceReleaseNumber, IDDFProfisafeSlaveSystemEntity.PROFISAFE_SLAVE_NAME, "ProfibusDPSafeCycleMultiplier");
		}
		return result;
	}

	/**
	 * Reads a named multiplier's lower bound from a named entity; it does no order-number check
	 * itself, so callers guard with orderNumberExists.
	 */
	private int getMinimumCycleMultiplierNamed(String orderNumber, int deviceReleaseNumber, String adapterName, String multiplierName)
	{
		DDFType type = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		IDDFSystemEntity sysEntity = _seUtils.getSystemEntity(type, adapterName);

		return sysEntity.getMinimumCycleMultiplier(type, multiplierName);
	}

	/**
	 * Upper-bound counterpart of getMinimumCycleMultiplierNamed, with the same caller-side guard.
	 */
	private int getMaximumCycleMultiplierNamed(String orderNumber, int deviceReleaseNumber, String adapterName, String multiplierName)
	{
		DDFType type = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
		IDDFSystemEntity sysEntity = _seUtils.getSystemEntity(type, adapterName);

		return sysEntity.getMaximumCycleMultiplier(type, multiplierName);
	}

	/**
	 * Default base cycle time of the network manager; 0 when the order number is unknown or no
	 * network manager exists.
	 */
	@Override
	public int getDefaultCycleTimeForNetworkManager(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForNetworkManager = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFNetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(configuration);
			if (networkManagerSystemEntity != null)
			{
				defaultCycleTimeForNetworkManager = networkManagerSystemEntity.getDefaultEntityCycleTime(configuration, BASECYCLETIME);
			}
		}
		return defaultCycleTimeForNetworkManager;
	}

	/**
	 * Default of "MBusFSCycleTime" on the module bus entity.
	 */
	@Override
	public int getDefaultCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			defaultCycleTimeForModuleBusEntity = moduleBusSystemEntity.getDefaultEntityCycleTime(configuration, "MBusFSCycleTime");
		}

		return defaultCycleTimeForModuleBusEntity;
	}

	/**
	 * Default of "MBusSTCycleTime" on the module bus entity.
	 */
	@Override
	public int getDefaultCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int defaultCycleTimeForModuleBusEntity = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFModuleBusSystemEntity moduleBusSystemEntity = (IDDFModuleBusSystemEntity) _seUtils.getSystemEntity(configuration, IDDFModuleBusSystemEntity.MODULEBUS_NAME);

			defaultCycleTimeForModuleBusEntity = moduleBusSystemEntity.getDefaultEntityCycleTime(configuration, "MBusSTCycleTime");
		}

		return defaultCycleTimeForModuleBusEntity;
	}

	/**
	 * Vendor id of the resolved description; 0 for an unknown order number.
	 */
	public int getVendorId(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		int vendorId = 0;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			vendorId = DDFServiceUtils.getInstance().getVendorId(configuration);
		}
		return vendorId;
	}

	@Override
	public List<String> getPerformanceClassFromDeviceClass(String deviceClass)
	{
		// Scans every parsed DDF, including ones replaced in the configuration map. The device
		// class match is exact and case-sensitive (a description without a class matches none), and
		// duplicates are removed.
		Set<String> performanceClass = _ddfTypes.stream().filter(e -> deviceClass.equals(DDFServiceUtils.getInstance().getDeviceClass(e))).map(e -> DDFServiceUtils.getInstance().getXMLPerformanceClass(e))
				.collect(Collectors.toSet());
		// The values come from a HashSet, so the returned list has no defined order.
		return new ArrayList<>(performanceClass);
	}

	/**
	 * Despite the name, collects the order numbers of every parsed description matching the device
	 * class and the XML performance class exactly, without duplicates, sorted as strings, so "100"
	 * comes before "99".
	 */
	@Override
	public List<String> getProductTypeFromDeviceClassAndPerformanceClass(String deviceClass, String performaceClass)
	{

		Set<String> productType = new HashSet<>();
		_ddfTypes.stream().filter(e -> deviceClass.equals(DDFServiceUtils.getInstance().getDeviceClass(e))).filter(e -> DDFServiceUtils.getInstance().getXMLPerformanceClass(e).equals(performaceClass))
				.forEach(e -> productType.addAll(getSupportedOrderNumbers(e)));
		return productType.stream().sorted().collect(Collectors.toList());

	}

	/**
	 * Uses the first parsed description that lists the order number, which need not be the one
	 * getDDFForDeviceType resolves; "-1" for an unknown or non-normalised order number.
	 */
	@Override
	public String getPerformanceClassFromOrderNumber(final String orderNumber)
	{
		String subFamily = "-1";
		if (orderNumberExists(orderNumber))
		{
			// orderNumberExists implies some parsed description registered this order number, so
			// the filter finds at least one.
			Optional<DDFType> ddf = _ddfTypes.stream().filter(e -> getSupportedOrderNumbers(e).contains(orderNumber)).findFirst();
			subFamily = DDFServiceUtils.getInstance().getXMLPerformanceClass(ddf.get());
		}
		return subFamily;
	}

	/**
	 * Same lookup as getPerformanceClassFromOrderNumber but reads the older performance class
	 * field that the isPLCDevice, isMulti and isIODevice checks compare against.
	 */
	private String getHistoricPerformanceClassFromOrderNumber(final String orderNumber)
	{
		String subFamily = "-1";
		if (orderNumberExists(orderNumber))
		{
			Optional<DDFType> ddf = _ddfTypes.stream().filter(e -> getSupportedOrderNumbers(e).contains(orderNumber)).findFirst();
			subFamily = DDFServiceUtils.getInstance().getPerformanceClass(ddf.get());
		}
		return subFamily;
	}

	/**
	 * Backup-copy download support from the project server entity; false when the order number is
	 * unknown or the entity is absent.
	 */
	@Override
	public boolean isDownloadWithBackupCopySupported(String orderNumber, int releaseCycleNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean downloadWithBackup = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, releaseCycleNumber);
			IDDFProjectServerSystemEntity psrvSystemEntity = (IDDFProjectServerSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProjectServerSystemEntity.PROJECT_SERVER_NAME);
			if (psrvSystemEntity != null)
			{
				downloadWithBackup = psrvSystemEntity.isUpDownloadBackupSupported(configuration);
			}
		}
		return downloadWithBackup;
	}

	/**
	 * SD card binding support from the project server entity; false when unknown or absent.
	 */
	@Override
	public boolean isBindToSDCardSupportedByProjectServerEntity(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean bindToSDCard = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProjectServerSystemEntity psrvSystemEntity = (IDDFProjectServerSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProjectServerSystemEntity.PROJECT_SERVER_NAME);
			if (psrvSystemEntity != null)
			{
				bindToSDCard = psrvSystemEntity.isBind2SDCardSupported(configuration);
			}
		}
		return bindToSDCard;
	}

	/**
	 * Project source download/upload support from the project server entity; false when unknown or
	 * absent.
	 */
	@Override
	public boolean isDownloadUploadProjectSourceSupportedByProjectServerEntity(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean downloadUploadProjectSourceSupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFProjectServerSystemEntity psrvSystemEntity = (IDDFProjectServerSystemEntity) _seUtils.getSystemEntity(configuration, IDDFProjectServerSystemEntity.PROJECT_SERVER_NAME);
			if (psrvSystemEntity != null)
			{
				downloadUploadProjectSourceSupported = psrvSystemEntity.isDownloadUploadProjectSourceSupported(configuration);
			}
		}
		return downloadUploadProjectSourceSupported;
	}

	/**
	 * Permanent syslog support from the device manager component; false when the order number is
	 * unknown or the component is absent.
	 */
	@Override
	public boolean isPermanentSyslogSupported(String orderNumber, int deviceReleaseNumber)
	{
		orderNumber = convertToOrderNumberR4(orderNumber);
		boolean syslogSupported = false;
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFDeviceManagerSFWComponent deviceManager = (IDDFDeviceManagerSFWComponent) _seUtils.getSFWComponentEntity(configuration, IDDFDeviceManagerSFWComponent.DEVICEMANAGER_NAME);
			if (deviceManager != null)
			{
				syslogSupported = deviceManager.isSyslogSupported(configuration);
			}
		}
		return syslogSupported;
	}

	/**
	 * Returns the compiler target variation point value of the FS PLC runtime, or null if the device has none.
	 */
	@Override
	public String getCompilerTarget(String orderNumber, int deviceReleaseNumber)
	{
		// The variation point is looked up by the XML name of COMPILERTARGET; the instanceof test
		// also rejects a missing entity, leaving the result null.
		VariationPointType variationPoint = null;
		orderNumber = convertToOrderNumberR4(orderNumber);
		if (orderNumberExists(orderNumber))
		{
			DDFType configuration = getDDFForDeviceType(orderNumber, deviceReleaseNumber);
			IDDFSystemEntity fsPLCRuntimeSystemEntity = _seUtils.getSystemEntity(configuration, IDDFFSPLCRuntimeSystemEntity.FS_PLC_RUNTIME_NAME);
			if (fsPLCRuntimeSystemEntity instanceof IDDFFSPLCRuntimeSystemEntity)
			{
				variationPoint = fsPLCRuntimeSystemEntity.getVariationPoint(configuration, VariationPoint.COMPILERTARGET.getXmlName());
			}
		}
		return variationPoint != null && variationPoint.getValue() != null ? variationPoint.getValue().getValue() : null;
	}
}

/*
 * Builds the location entries of diagnostic server documents and deduplicates them across builders
 * through static, insertion-ordered maps. Each location's four texts are stored as idrefs into the
 * shared text map, so equal texts share one T_ id. Locations come from device-level entries via
 * createLocationFromEntry or from diagnostic items via createLocationFromInfo. registerLocation
 * then stores them, merges duplicates and renames them to LOC_n. Later, lookupLocationId turns an
 * id seen at registration into the id of the stored location. clearMaps must run between builds,
 * or numbering continues from the previous build.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection.Kind;
import com.dravera.pas.diag.ui.aspect.util.location.ModulebusSorter;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbstractDSVLocationInfoDocBuilder  extends AbstractDSVDocBuilder {

  /**
   * Maps a location id seen during registration to the key of the location that represents it. The
   * first key recorded for an id is kept.
   */
  protected static final Map<String, String> locationKeyById = Collections.synchronizedMap(new LinkedHashMap<>());
  /**
   * Holds the stored locations. Most are keyed by their four concatenated text idrefs, and
   * locations that keep their own id are keyed by that id.
   */
  protected static final Map<String, DSVLocation.Location> locationsByKey = Collections.synchronizedMap(new LinkedHashMap<>());
  protected static final Map<String, DSVActionPack.ActionPack> actionPacksById = Collections.synchronizedMap(new LinkedHashMap<>());
  protected static final Map<String, String> locationIdsByText = Collections.synchronizedMap(new LinkedHashMap<>());

  public AbstractDSVLocationInfoDocBuilder() {
    super();
  }

  /**
   * Hides the parent's clearMaps and does not touch the shared text map.
   */
  public static void clearMaps() {

    locationKeyById.clear();
    locationsByKey.clear();
    actionPacksById.clear();
    locationIdsByText.clear();

  }

  /**
   * Assumes the device has a DiagnosticServerEntity. Each of its stored entries becomes a location
   * and is passed through registerLocation. The returned, possibly merged, location is not used
   * here.
   */
  protected void addDeviceLocations(PilzDevice device) {

    // Add locations defined at device level
    ObjectFactory factory = new ObjectFactory();
    DiagnosticServerEntity diagServerEntity = (DiagnosticServerEntity)device
               .getSystemEntity(DiagnosticServerEntity.class);
    Map<String, LocationInformationHolder> locationInformations = diagServerEntity.getDsvLocationInformation();
    for (Map.Entry<String, LocationInformationHolder> entry: locationInformations.entrySet()) {
      DSVLocation.Location location = createLocationFromEntry(factory, entry);
      registerLocation(location);
    }

  }

 
  /**
   * Returns the stored location, which may be a different object from the one passed in when an
   * equal location already exists. Callers should use the returned object.
   */
  protected final DSVLocation.Location registerLocation(DSVLocation.Location location) {

    String id = location.getId();
    // The test is a substring match, so any id that contains one of these markers anywhere takes
    // this branch.
    if (id.contains("DEV") || id.contains("MOD") || id.contains("CPOi")
        || id.contains("INPs") || id.contains("OUTs") || id.contains("ACTs") || id.contains("SENs")) {
      // these locations keep their own id and are not deduplicated
      locationsByKey.put(id, location);
      return location;
    }

    // Two locations count as equal when all four text idrefs match, for example T_1 + T_2 + L_B +
    // T_3. Because idrefs are plain strings joined without a separator, the key depends only on
    // their concatenation.
    String key = location.getEquipmentId().getIdref() + location.getDeviceName().getIdref()
                 + location.getAddress().getIdref() + location.getLocationDescription().getIdref();

    // A duplicate location is not stored again. Its original id is still mapped to the existing
    // key so that lookupLocationId can resolve it.
    if (locationsByKey.containsKey(key)) {
      // deduplication
      if (!locationKeyById.containsKey(id)) {
        locationKeyById.put(location.getId(), key);
      }
      location = locationsByKey.get(key);
    } else {
      locationKeyById.put(location.getId(), key);
      // The number comes from the map size before the insert, and that size also counts entries
      // stored under their own id. Example: with three entries already stored, the new location
      // becomes LOC_3.
      id = "LOC_" + locationsByKey.size();
      location.setId(id);
      locationsByKey.put(key, location);
    }

    return location;
  }

  /**
   * The entry key is expected to hold the device name in braces, followed by one separator
   * character and a suffix. Example: for the key {Dev1}_S1, the id is LOC_, then the upper-case
   * hex MD5 of the lower-cased prefixed Dev1.drt name, then S1.
   */
  protected DSVLocation.Location createLocationFromEntry(ObjectFactory locationFactory, Map.Entry<String, LocationInformationHolder> entry) {

    DSVLocation.Location dsvLocation = locationFactory.createDSVLocationLocation();
    LocationInformation dummy = null;

    String entryKey = entry.getKey();
    String repressedDigits = "";
    int openIdx = entryKey.indexOf('{');
    int closeIdx = entryKey.indexOf('}');
    String deviceFullName = entryKey.substring(openIdx + 1, closeIdx);

    // the location id is derived from the MD5 of the device's drt document name
    deviceFullName = "pss4000.net::" + deviceFullName + ".drt";

    // Lower-casing before hashing makes the id independent of the letter case of the device name.
    byte[] md5 = DocumentUtils.getMD5(deviceFullName.toLowerCase());
    String hexString = (MD5Calculator.toHexString(md5)).toUpperCase();

    if (md5 != null) {
      // The offset closeIdx + 2 skips the closing brace and the character after it.
      String id = "LOC_" + hexString + entryKey.substring(closeIdx + 2);
      dsvLocation.setId(id);
      LocationInformationHolder value = entry.getValue();
      dsvLocation.setEquipmentId(createEquipmentIdRef(value.getEquipmentId()));
      dsvLocation.setAddress(createAddressRef(value.getPhysicalLocation()));
      dsvLocation.setDeviceName(createDeviceNameRef(value.getDeviceName()));
      dsvLocation.setLocationDescription(createLocationDescriptionRef(value.getLocationDescription()));
    } else {
      return null;
    }
    return dsvLocation;
  }


  /**
   * Builds a location without an id; the id is set later by the caller. The texts come from
   * resolveLocationBean when info is set and from a blank bean when it is not, so a null info
   * yields four L_B idrefs.
   */
  protected DSVLocation.Location createLocationFromInfo(LocationInformation info,
                                                        DiagnosticTreeInstanceWrapper instanceTreeRoot, DiagnosticItem diag, ObjectFactory factory,
                                                        BuildContext<?> buildContext) {

    DSVLocation.Location dsvLocation;
    Link linkToElement = null;
    String id = "";
    LocationInformationBean bean = null;

    if (info != null) {
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diag);

      // A directly mapped variable takes precedence. Otherwise the secondary variable is resolved
      // through the build context, and if it has no mapping, linkToElement stays null.
      if (info.getMappedVar() == null) {
        // check if secondary var is defined
        if (info.getSecondaryVar() != null) {
          // Call build context to resolve the linking into a mapping
          Link secondaryVar = info.getSecondaryVar();
          Map<String, Link> mappingsForVariableFromBuildContext = DiagnosticLocationInformationUtils.getMappingsForVariableFromBuildContext(
              pasProject, secondaryVar, buildContext);
          // take the first mapping in module bus order
          Set<String> keySet = mappingsForVariableFromBuildContext.keySet();
          if (!keySet.isEmpty()) {
            List<String> keyList = new ArrayList<>(keySet);
            // Sorting the keys with ModulebusSorter makes the choice of the first mapping
            // deterministic.
            Collections.sort(keyList, new ModulebusSorter());
            linkToElement = mappingsForVariableFromBuildContext.get(keyList.iterator().next());
          }
        }
      } else {
        linkToElement = info.getMappedVar();
      }
      bean = resolveLocationBean(pasProject, info, linkToElement, instanceTreeRoot);
    } else {
      bean = new LocationInformationBean("", "", "", "");
    }

    // With info null the bean holds blank texts, so the fallback is only reached with info set.
    if (bean != null) {
      dsvLocation = createLocationFromBean(bean, factory);
    } else {
      // fall back to the texts stored in the location information
      dsvLocation = factory.createDSVLocationLocation();
      // Reached only when resolveLocationBean returns null. Its other paths all assign new beans,
      // so that happens only when the location service returns null.
      dsvLocation.setEquipmentId(createEquipmentIdRef(info.getEquipmentID()));
      dsvLocation.setDeviceName(createDeviceNameRef(info.getDevice()));
      dsvLocation.setLocationDescription(createLocationDescriptionRef(info.getLocationDescription()));
      dsvLocation.setAddress(createAddressRef(info.getPhysicalLocation()));
    }
    return dsvLocation;
  }

  /**
   * The location information type is read as an ordinal into Kind. USER uses the texts stored in
   * info. TERMINAL, SENSOR and POU ask the location service about the linked object. Any other
   * kind keeps the blank bean.
   */
  private LocationInformationBean resolveLocationBean(IPasProject pasProject, LocationInformation info,
                                                      Link linkToElement, DiagnosticTreeInstanceWrapper instanceTreeRoot) {

    LocationInformationBean bean = new LocationInformationBean("", "", "", "");
    ILocationInformation locationInformationService = (ILocationInformation) PASServicePlugin
               .getPASService(ILocationInformation.class.getName());
    int index = info.getLocationInformationType();
    Kind kind = Kind.values()[index];
    switch (kind) {
      case USER:
        bean = new LocationInformationBean(info.getEquipmentID(), info.getDevice(), info.getLocationDescription(),
                 info.getPhysicalLocation());
        break;
      case TERMINAL:
      case SENSOR:
      case POU:
        Link linkedWithUser = DiagnosticLogicController.getObjectLinkForLocationInformationService(kind,
                 linkToElement, instanceTreeRoot);
        if (linkedWithUser != null) {
          bean = locationInformationService.getLocationInformation(pasProject.getModel(), kind.getLocationKey(),
                   linkedWithUser);
        } else if (index != Kind.POU.ordinal()) {
          bean = new LocationInformationBean("<???>", "<???>", "<???>", "<???>");
        }
        break;
      default:
        break;
    }
    return bean;
  }

  /**
   * Example: deviceId D1 and idx 2 give LOC_R_2_D1.
   */
  protected final String makeRouteLocationId(String deviceId, int idx) {

    String id = "LOC_R_" + idx + "_" + deviceId;
    return id;
  }

  /**
   * Resolves in two steps, from the original id to the deduplication key and then to the stored
   * location, so the result is that location's current LOC_n id. Ids registered under the
   * keep-own-id branch are not in locationKeyById and fall through to LOC_0.
   */
  protected String lookupLocationId(String key) {
    String locKey = locationKeyById.get(key);
    if (locKey != null) {
      DSVLocation.Location loc = locationsByKey.get(locKey);
      return loc.getId();
    }

    System.err.println("Location id not found: " + key);
    return "LOC_0";
  }

  private DSVLocation.Location createLocationFromBean(LocationInformationBean bean, ObjectFactory factory) {
    DSVLocation.Location dsvLocation;
    dsvLocation = factory.createDSVLocationLocation();
    dsvLocation.setEquipmentId(createEquipmentIdRef(bean.getEquipmentId()));
    // The device name text is taken from getTextFor.
    dsvLocation.setDeviceName(createDeviceNameRef(bean.getTextFor()));
    dsvLocation.setLocationDescription(createLocationDescriptionRef(bean.getLocationDescription()));
    dsvLocation.setAddress(createAddressRef(bean.getPhysicalLocation()));
    return dsvLocation;
  }

  /**
   * The four create...Ref methods share one scheme. Blank or --- text maps to L_B. A known text
   * reuses its id. A new text gets T_ plus the map size and is added to the map. Example: when the
   * map holds five texts, the next new text becomes T_5.
   */
  protected DSVLocation.Location.EquipmentId createEquipmentIdRef(String text) {
    DSVLocation.Location.EquipmentId equipmentId = (new ObjectFactory()).createDSVLocationLocationEquipmentId();
    if (isBlankOrPlaceholder(text)) {
      // point to the ID for the empty text
      equipmentId.setIdref("L_B");
    } else if (textIdMap.containsKey(text)) {
      Id2TextMap idTextMap = textIdMap.get(text);
      equipmentId.setIdref(idTextMap.getId());
    } else {
      String id = "T_" + textIdMap.size();
      equipmentId.setIdref(id);
      Id2TextMap idTextMap = new Id2TextMap(id, text);
      textIdMap.put(text, idTextMap);
    }
    return equipmentId;
  }

  /**
   * Uses the same text-id scheme as createEquipmentIdRef, so a text used as a device name and also
   * as an equipment id shares one id.
   */
  protected DSVLocation.Location.DeviceName createDeviceNameRef(String text) {
    DSVLocation.Location.DeviceName deviceName = (new ObjectFactory())
             .createDSVLocationLocationDeviceName();
    if (isBlankOrPlaceholder(text)) {
      deviceName.setIdref("L_B");
    } else if (textIdMap.containsKey(text)) {
      Id2TextMap idTextMap = textIdMap.get(text);
      deviceName.setIdref(idTextMap.getId());
    } else {
      String id = "T_" + textIdMap.size();
      deviceName.setIdref(id);
      Id2TextMap idTextMap = new Id2TextMap(id, text);
      textIdMap.put(text, idTextMap);
    }
    return deviceName;
  }

  /**
   * Uses the same text-id scheme and the same shared map as the other reference builders.
   */
  protected DSVLocation.Location.Address createAddressRef(String text) {
    DSVLocation.Location.Address address = (new ObjectFactory()).createDSVLocationLocationAddress();
    if (isBlankOrPlaceholder(text)) {
      address.setIdref("L_B");
    } else if (textIdMap.containsKey(text)) {
      Id2TextMap idTextMap = textIdMap.get(text);
      address.setIdref(idTextMap.getId());
    } else {
      String id = "T_" + textIdMap.size();
      address.setIdref(id);
      Id2TextMap idTextMap = new Id2TextMap(id, text);
      textIdMap.put(text, idTextMap);
    }
    return address;
  }

  /**
   * Uses the same text-id scheme and the same shared map as the other reference builders.
   */
  protected DSVLocation.Location.LocationDescription createLocationDescriptionRef(String text) {
    DSVLocation.Location.LocationDescription locDescr = (new ObjectFactory())
             .createDSVLocationLocationLocationDescription();
    if (isBlankOrPlaceholder(text)) {
      locDescr.setIdref("L_B");
    } else if (textIdMap.containsKey(text)) {
      Id2TextMap idTextMap = textIdMap.get(text);
      locDescr.setIdref(idTextMap.getId());
    } else {
      String id = "T_" + textIdMap.size();
      locDescr.setIdref(id);
      Id2TextMap idTextMap = new Id2TextMap(id, text);
      textIdMap.put(text, idTextMap);
    }
    return locDescr;
  }

  /**
   * matches requires the whole string to equal ---, so a text that only contains --- among other
   * characters does not count as a placeholder.
   */
  private boolean isBlankOrPlaceholder(String text) {

    return (text.isEmpty() || text.matches("---"));
  }
}

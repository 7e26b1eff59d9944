/*
 * Resolves the access rights of a monitored variable into an IPermission using one of three keys:
 * its block interface type, its variable declaration kind, or its namespace string. The
 * constructor fills fixed tables that pair enum values, or lowercase regular expressions, with
 * four-character rights strings, and the lookups here only read them. The public getPermission
 * tries the block interface type first, then the declaration, then the namespace. A namespace is
 * first sorted by its prefix into one of four regex tables and then matched in full against each
 * key of that table. A rights string becomes an IPermission by constructing a Permission, and
 * PASException failures along the way are logged through ExceptionLogger rather than passed to the
 * caller.
 */
package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance builds its own tables in the constructor, while the pattern strings are static and
 * shared by every instance. All namespace patterns are written in lowercase because every lookup
 * lowercases the namespace before matching it.
 */
public class PermissionMap implements IPermissionMap {

    /**
     * After prj:: the project segment is matched by [^.]*, so it may hold any characters except a
     * dot, and the escaped dot that follows forces exactly one segment before projectinformation.
     * For example, prj::plant.projectinformation.checksumfsproject matches the first checksum key
     * below.
     */
    static final String PROJECTINFORMATION_SUBPATTERN = "prj::[^\\.]*\\.projectinformation\\.";
    /**
     * These three keys differ only in their last word. They are used with String.matches, which
     * needs the whole namespace to match, so checksumfsproject does not also catch
     * checksumfsprojectappparams or checksumfsprojectwithoutappparams.
     */
    static final String PROJECTINFORMATION_CHECKSUMFSPROJECT_PATTERN = PROJECTINFORMATION_SUBPATTERN
            + "checksumfsproject";
    static final String PROJECTINFORMATION_CHECKSUMFSPROJECT_APP_PARAMS_PATTERN = PROJECTINFORMATION_SUBPATTERN
            + "checksumfsprojectappparams";
    static final String PROJECTINFORMATION_CHECKSUMFSPROJECT_WITHOUT_APP_PARAMS_PATTERN = PROJECTINFORMATION_SUBPATTERN
            + "checksumfsprojectwithoutappparams";

    /**
     * Root of every diagnostic list key. The line and index subpatterns below branch from it into
     * two parallel trees whose leaf names mirror each other: a line entry has an index leaf, and
     * an index entry has a line leaf.
     */
    static final String DIAG_LIST_SUBPATTERN = "prj::[^\\.]*\\.diag\\.list\\.";
    static final String DIAG_LIST_NUMBER_SUBPATTERN = DIAG_LIST_SUBPATTERN + "number\\.";
    /**
     * The \d* segment lets one pattern cover every numbered entry, so line.0., line.7. and
     * line.128. all match and the table needs no entry per line number.
     */
    static final String DIAG_LIST_LINE_SUBPATTERN = DIAG_LIST_SUBPATTERN + "line\\.\\d*\\.";
    /**
     * Location fields hang directly under a line entry. The action subpattern adds a second
     * numbered segment, so each line can carry several actions, each with its own location.
     */
    static final String DIAG_LIST_LINE_LOCATION_SUBPATTERN = DIAG_LIST_LINE_SUBPATTERN + "location\\.";
    static final String DIAG_LIST_LINE_ACTION_SUBPATTERN = DIAG_LIST_LINE_SUBPATTERN + "action\\.\\d*\\.";
    /**
     * A key such as prj::p.diag.list.line.3.action.1.location.address needs both numbered
     * segments, the line number and the action number, to match this prefix.
     */
    static final String DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "location\\.";
    /**
     * The index tree has the same shape as the line tree, with the index number taking the place
     * of the line number; its location and action prefixes nest in the same way.
     */
    static final String DIAG_LIST_INDEX_SUBPATTERN = DIAG_LIST_SUBPATTERN + "index\\.\\d*\\.";
    static final String DIAG_LIST_INDEX_LOCATION_SUBPATTERN = DIAG_LIST_INDEX_SUBPATTERN + "location\\.";
    static final String DIAG_LIST_INDEX_ACTION_SUBPATTERN = DIAG_LIST_INDEX_SUBPATTERN + "action\\.\\d*\\.";
    static final String DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "location\\.";

    /**
     * These counters sit directly under number. with no numbered segment, so one key per severity
     * covers the whole project, e.g. prj::p.diag.list.number.warning.
     */
    static final String DIAG_LIST_NUMBER_ERROR_PATTERN = DIAG_LIST_NUMBER_SUBPATTERN + "error";
    static final String DIAG_LIST_NUMBER_WARN_PATTERN = DIAG_LIST_NUMBER_SUBPATTERN + "warning";
    static final String DIAG_LIST_NUMBER_INFO_PATTERN = DIAG_LIST_NUMBER_SUBPATTERN + "information";

    /**
     * Line-level leaves. Because String.matches compares the whole string, priority and
     * priorityno, scope and scopeno, and state and stateno are distinct keys and never shadow each
     * other, even though one name is a prefix of the other.
     */
    static final String DIAG_LIST_LINE_INDEX_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "index";
    static final String DIAG_LIST_LINE_PRIORITYNO_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "priorityno";
    static final String DIAG_LIST_LINE_PRIORITY_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "priority";
    static final String DIAG_LIST_LINE_SCOPENO_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "scopeno";
    static final String DIAG_LIST_LINE_SCOPE_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "scope";
    static final String DIAG_LIST_LINE_DESCRIPTION_PATTERN = DIAG_LIST_LINE_SUBPATTERN
            + "description";
    static final String DIAG_LIST_LINE_TIMESTAMP_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "timestamp";

    static final String DIAG_LIST_LINE_DID_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "did";
    static final String DIAG_LIST_LINE_STATENO_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "stateno";
    static final String DIAG_LIST_LINE_STATE_PATTERN = DIAG_LIST_LINE_SUBPATTERN + "state";
    static final String DIAG_LIST_LINE_PARAMETERLIST_PATTERN = DIAG_LIST_LINE_SUBPATTERN
            + "parameterlist";
    /**
     * Location leaves under a line. The leaf word for the device name is device, so
     * prj::p.diag.list.line.2.location.device is the namespace this key accepts.
     */
    static final String DIAG_LIST_LINE_LOCATION_ADDRESS_PATTERN = DIAG_LIST_LINE_LOCATION_SUBPATTERN
            + "address";
    static final String DIAG_LIST_LINE_LOCATION_EQUIPMENTID_PATTERN = DIAG_LIST_LINE_LOCATION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LIST_LINE_LOCATION_DEVICENAME_PATTERN = DIAG_LIST_LINE_LOCATION_SUBPATTERN
            + "device";
    static final String DIAG_LIST_LINE_LOCATION_DESCRIPTION_PATTERN = DIAG_LIST_LINE_LOCATION_SUBPATTERN
            + "description";

    /**
     * Action leaves require the action number: prj::p.diag.list.line.2.action.0.scope matches this
     * key, but prj::p.diag.list.line.2.scope matches DIAG_LIST_LINE_SCOPE_PATTERN instead.
     */
    static final String DIAG_LIST_LINE_ACTION_SCOPENO_PATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "scopeno";
    static final String DIAG_LIST_LINE_ACTION_SCOPE_PATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "scope";
    static final String DIAG_LIST_LINE_ACTION_DESCRIPTION_PATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "description";
    static final String DIAG_LIST_LINE_ACTION_RESPONSIBILITYNO_PATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "responsibilityno";
    static final String DIAG_LIST_LINE_ACTION_RESPONSIBILITY_PATTERN = DIAG_LIST_LINE_ACTION_SUBPATTERN
            + "responsibility";
    static final String DIAG_LIST_LINE_ACTION_LOCATION_ADDRESS_PATTERN = DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN
            + "address";
    static final String DIAG_LIST_LINE_ACTION_LOCATION_EQUIPMENTID_PATTERN = DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LIST_LINE_ACTION_LOCATION_DEVICENAME_PATTERN = DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN
            + "device";
    static final String DIAG_LIST_LINE_ACTION_LOCATION_DESCRIPTION_PATTERN = DIAG_LIST_LINE_ACTION_LOCTION_SUBPATTERN
            + "description";

    /**
     * Index-level leaves. DIAG_LIST_INDEX_LINE_PATTERN ends in line and is the counterpart of
     * DIAG_LIST_LINE_INDEX_PATTERN, which ends in index.
     */
    static final String DIAG_LIST_INDEX_LINE_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "line";
    static final String DIAG_LIST_INDEX_PRIORITYNO_PATTERN = DIAG_LIST_INDEX_SUBPATTERN
            + "priorityno";
    static final String DIAG_LIST_INDEX_PRIORITY_PATTERN = DIAG_LIST_INDEX_SUBPATTERN
            + "priority";
    static final String DIAG_LIST_INDEX_SCOPENO_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "scopeno";
    static final String DIAG_LIST_INDEX_SCOPE_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "scope";
    static final String DIAG_LIST_INDEX_DESCRIPTION_PATTERN = DIAG_LIST_INDEX_SUBPATTERN
            + "description";
    static final String DIAG_LIST_INDEX_TIMESTAMP_PATTERN = DIAG_LIST_INDEX_SUBPATTERN
            + "timestamp";

    static final String DIAG_LIST_INDEX_DID_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "did";
    static final String DIAG_LIST_INDEX_STATENO_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "stateno";
    static final String DIAG_LIST_INDEX_STATE_PATTERN = DIAG_LIST_INDEX_SUBPATTERN + "state";
    static final String DIAG_LIST_INDEX_PARAMETERLIST_PATTERN = DIAG_LIST_INDEX_SUBPATTERN
            + "parameterlist";
    static final String DIAG_LIST_INDEX_LOCATION_ADDRESS_PATTERN = DIAG_LIST_INDEX_LOCATION_SUBPATTERN
            + "address";
    static final String DIAG_LIST_INDEX_LOCATION_EQUIPMENTID_PATTERN = DIAG_LIST_INDEX_LOCATION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LIST_INDEX_LOCATION_DEVICENAME_PATTERN = DIAG_LIST_INDEX_LOCATION_SUBPATTERN
            + "device";
    static final String DIAG_LIST_INDEX_LOCATION_DESCRIPTION_PATTERN = DIAG_LIST_INDEX_LOCATION_SUBPATTERN
            + "description";

    static final String DIAG_LIST_INDEX_ACTION_SCOPENO_PATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "scopeno";
    static final String DIAG_LIST_INDEX_ACTION_SCOPE_PATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "scope";
    static final String DIAG_LIST_INDEX_ACTION_DESCRIPTION_PATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "description";
    static final String DIAG_LIST_INDEX_ACTION_RESPONSIBILITYNO_PATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "responsibilityno";
    static final String DIAG_LIST_INDEX_ACTION_RESPONSIBILITY_PATTERN = DIAG_LIST_INDEX_ACTION_SUBPATTERN
            + "responsibility";
    static final String DIAG_LIST_INDEX_ACTION_LOCATION_ADDRESS_PATTERN = DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN
            + "address";
    static final String DIAG_LIST_INDEX_ACTION_LOCATION_EQUIPMENTID_PATTERN = DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LIST_INDEX_ACTION_LOCATION_DEVICENAME_PATTERN = DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN
            + "device";
    static final String DIAG_LIST_INDEX_ACTION_LOCATION_DESCRIPTION_PATTERN = DIAG_LIST_INDEX_ACTION_LOCTION_SUBPATTERN
            + "description";

    /**
     * Diagnostic log keys reuse the list layout with a line tree and an index tree, each with
     * location prefixes, but with no action subtrees.
     */
    static final String DIAG_LOG_SUBPATTERN = "prj::[^\\.]*\\.diag\\.log\\.";
    static final String DIAG_LOG_LINE_SUBPATTERN = DIAG_LOG_SUBPATTERN + "line\\.\\d*\\.";
    static final String DIAG_LOG_LINE_LOCATION_SUBPATTERN = DIAG_LOG_LINE_SUBPATTERN + "location\\.";
    static final String DIAG_LOG_INDEX_SUBPATTERN = DIAG_LOG_SUBPATTERN + "index\\.\\d*\\.";
    static final String DIAG_LOG_INDEX_LOCATION_SUBPATTERN = DIAG_LOG_INDEX_SUBPATTERN + "location\\.";

    /**
     * A single counter key for the whole log, unlike the list, which keeps one counter per
     * severity under its number segment.
     */
    static final String DIAG_LOG_NUMBER_PATTERN = DIAG_LOG_SUBPATTERN + "number";

    static final String DIAG_LOG_LINE_INDEX_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "index";
    static final String DIAG_LOG_LINE_PRIORITYNO_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "priorityno";
    static final String DIAG_LOG_LINE_PRIORITY_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "priority";
    static final String DIAG_LOG_LINE_SCOPENO_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "scopeno";
    static final String DIAG_LOG_LINE_SCOPE_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "scope";
    static final String DIAG_LOG_LINE_DESCRIPTION_PATTERN = DIAG_LOG_LINE_SUBPATTERN
            + "description";
    static final String DIAG_LOG_LINE_TIMESTAMP_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "timestamp";

    static final String DIAG_LOG_LINE_DID_PATTERN = DIAG_LOG_LINE_SUBPATTERN + "did";
    /**
     * In the log's line tree, statechangeno and statechange take the place of the list's stateno
     * and state leaves.
     */
    static final String DIAG_LOG_LINE_STATECHANGENO_PATTERN = DIAG_LOG_LINE_SUBPATTERN
            + "statechangeno";
    static final String DIAG_LOG_LINE_STATECHANGE_PATTERN = DIAG_LOG_LINE_SUBPATTERN
            + "statechange";
    static final String DIAG_LOG_LINE_PARAMETERLIST_PATTERN = DIAG_LOG_LINE_SUBPATTERN
            + "parameterlist";
    static final String DIAG_LOG_LINE_LOCATION_ADDRESS_PATTERN = DIAG_LOG_LINE_LOCATION_SUBPATTERN
            + "address";
    static final String DIAG_LOG_LINE_LOCATION_EQUIPMENTID_PATTERN = DIAG_LOG_LINE_LOCATION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LOG_LINE_LOCATION_DEVICENAME_PATTERN = DIAG_LOG_LINE_LOCATION_SUBPATTERN
            + "device";
    static final String DIAG_LOG_LINE_LOCATION_DESCRIPTION_PATTERN = DIAG_LOG_LINE_LOCATION_SUBPATTERN
            + "description";

    static final String DIAG_LOG_INDEX_LINE_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "line";
    static final String DIAG_LOG_INDEX_PRIORITYNO_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "priorityno";
    static final String DIAG_LOG_INDEX_PRIORITY_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "priority";
    static final String DIAG_LOG_INDEX_SCOPENO_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "scopeno";
    static final String DIAG_LOG_INDEX_SCOPE_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "scope";
    static final String DIAG_LOG_INDEX_DESCRIPTION_PATTERN = DIAG_LOG_INDEX_SUBPATTERN
            + "description";
    static final String DIAG_LOG_INDEX_TIMESTAMP_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "timestamp";

    static final String DIAG_LOG_INDEX_DID_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "did";
    static final String DIAG_LOG_INDEX_STATECHANGENO_PATTERN = DIAG_LOG_INDEX_SUBPATTERN
            + "stateno";
    static final String DIAG_LOG_INDEX_STATECHANGE_PATTERN = DIAG_LOG_INDEX_SUBPATTERN + "state";
    static final String DIAG_LOG_INDEX_PARAMETERLIST_PATTERN = DIAG_LOG_INDEX_SUBPATTERN
            + "parameterlist";
    static final String DIAG_LOG_INDEX_LOCATION_ADDRESS_PATTERN = DIAG_LOG_INDEX_LOCATION_SUBPATTERN
            + "address";
    static final String DIAG_LOG_INDEX_LOCATION_EQUIPMENTID_PATTERN = DIAG_LOG_INDEX_LOCATION_SUBPATTERN
            + "equipmentid";
    static final String DIAG_LOG_INDEX_LOCATION_DEVICENAME_PATTERN = DIAG_LOG_INDEX_LOCATION_SUBPATTERN
            + "device";
    static final String DIAG_LOG_INDEX_LOCATION_DESCRIPTION_PATTERN = DIAG_LOG_INDEX_LOCATION_SUBPATTERN
            + "description";

    /**
     * Root of the network namespace. The escaped dots keep the literal prefix exact, and [^.]*
     * takes exactly the one segment that follows the double colon before the next dot.
     */
    static final String PSS4000_NET_SUBPATTERN = "pss4000\\.net::[^\\.]*\\.";
    static final String PSS4000_NET_DEVICE_SUBPATTERN = PSS4000_NET_SUBPATTERN + "device\\.";
    static final String PSS4000_NET_DEVICE_STATE_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "state\\.";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "deviceproject\\.";
    static final String PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "product\\.";
    static final String PSS4000_NET_DEVICE_NETWORK_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "network\\.";
    /**
     * Ethernet link entries are numbered by digits joined to ethernetlinkx with no dot between
     * them, e.g. ethernetlinkx1., so this subpattern ends after the digits and a dot.
     */
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "ethernetlinkx\\d*\\.";
    /**
     * The NOTASK prefixes stop right after fs-resource. or st-resource. The variants below add one
     * more [^.]* segment, so keys built on those need a segment between the resource and its leaf,
     * and keys built on NOTASK must not have one.
     */
    static final String PSS4000_NET_DEVICE_FSRESOURCE_NOTASK_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "fs-resource\\.";
    static final String PSS4000_NET_DEVICE_FSRESOURCE_SUBPATTERN = PSS4000_NET_DEVICE_FSRESOURCE_NOTASK_SUBPATTERN
            + "[^\\.]*\\.";
    /**
     * Processing-time leaves sit under that extra segment:
     * device.fs-resource.t1.processingtime.current matches, while
     * device.fs-resource.processingtime.current does not.
     */
    static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_SUBPATTERN = PSS4000_NET_DEVICE_FSRESOURCE_SUBPATTERN
            + "processingtime\\.";
    static final String PSS4000_NET_DEVICE_STRESOURCE_NOTASK_SUBPATTERN = PSS4000_NET_DEVICE_SUBPATTERN
            + "st-resource\\.";
    static final String PSS4000_NET_DEVICE_STRESOURCE_SUBPATTERN = PSS4000_NET_DEVICE_STRESOURCE_NOTASK_SUBPATTERN
            + "[^\\.]*\\.";
    static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_SUBPATTERN = PSS4000_NET_DEVICE_STRESOURCE_SUBPATTERN
            + "processingtime\\.";
    static final String PSS4000_NET_DEVICE_STRESOURCE_UDP_SUBPATTERN = PSS4000_NET_DEVICE_STRESOURCE_SUBPATTERN
            + "udp\\.";
    /**
     * (?!device) is a lookahead, so any remainder after the first segment matches unless it begins
     * with the text device. A network key ending in .settings gets RIGHTS_NONE from this entry,
     * and anything under device. is left to the device keys; a remainder starting with devices is
     * excluded as well.
     */
    static final String PSS4000_NET_ENTITY_PATTERN = PSS4000_NET_SUBPATTERN + "(?!device).*";
    /**
     * Device state leaves: each is matched in full under device.state., and the constructor gives
     * every one of them bar-.
     */
    static final String PSS4000_NET_DEVICE_STATE_DIAG_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "diag";
    static final String PSS4000_NET_DEVICE_STATE_STRUN_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "strun";
    static final String PSS4000_NET_DEVICE_STATE_FSRUN_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "fsrun";
    static final String PSS4000_NET_DEVICE_STATE_STFORCE_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "stforce";
    static final String PSS4000_NET_DEVICE_STATE_FSFORCE_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "fsforce";
    static final String PSS4000_NET_DEVICE_STATE_STSAFETYNETP_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "stsafetynetp";
    static final String PSS4000_NET_DEVICE_STATE_FSSAFETYNETP_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "fssafetynetp";
    static final String PSS4000_NET_DEVICE_STATE_MODULEBUS_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "modulebus";
    static final String PSS4000_NET_DEVICE_STATE_MEDIA_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "media";
    static final String PSS4000_NET_DEVICE_STATE_SFPROFIBUS_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "sfprofibus";
    static final String PSS4000_NET_DEVICE_STATE_BFPROFIBUS_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "bfprofibus";
    static final String PSS4000_NET_DEVICE_STATE_BFPROFINET_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "bfprofinet";
    static final String PSS4000_NET_DEVICE_STATE_SOPROFISAFE_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "soprofisafe";
    static final String PSS4000_NET_DEVICE_STATE_MSETHERNETIP_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "msethernetip";
    static final String PSS4000_NET_DEVICE_STATE_NSETHERNETIP_PATTERN = PSS4000_NET_DEVICE_STATE_SUBPATTERN
            + "nsethernetip";
    /**
     * Device project leaves under device.deviceproject.; as with the other checksum keys, full
     * matching keeps checksumfs apart from its two longer variants.
     */
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_NAME_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "name";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "checksumfs";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_APP_PARAMS_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "checksumfsappparams";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_WITHOUT_APP_PARAMS_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "checksumfswithoutappparams";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_BUILDTIME_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "buildtime";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_VERSION_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "version";
    static final String PSS4000_NET_DEVICE_DEVICEPROJECT_LICENCESTATE_PATTERN = PSS4000_NET_DEVICE_DEVICEPROJECT_SUBPATTERN
            + "licencestate";
    /**
     * Product leaves under device.product.; hardwareversion, majorhardwareversion and
     * minorhardwareversion are distinct keys because the whole string must match.
     */
    static final String PSS4000_NET_DEVICE_PRODUCT_SERIALNO_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "serialno";
    static final String PSS4000_NET_DEVICE_PRODUCT_ORDERNO_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "orderno";
    static final String PSS4000_NET_DEVICE_PRODUCT_PRODUCTTYPE_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "producttype";
    static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREVERSION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "firmwareversion";
    static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREREVISION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "firmwarerevision";
    static final String PSS4000_NET_DEVICE_PRODUCT_FIRMWAREUPDATE_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "firmwareupdate";
    static final String PSS4000_NET_DEVICE_PRODUCT_HARDWAREVERSION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "hardwareversion";
    static final String PSS4000_NET_DEVICE_PRODUCT_MAJORHARDWAREVERSION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "majorhardwareversion";
    static final String PSS4000_NET_DEVICE_PRODUCT_MINORHARDWAREVERSION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "minorhardwareversion";
    static final String PSS4000_NET_DEVICE_PRODUCT_SUBVERSIONPATH_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "subversionpath";
    static final String PSS4000_NET_DEVICE_PRODUCT_BUILDHOST_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "buildhost";
    static final String PSS4000_NET_DEVICE_PRODUCT_BUILDOPTION_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "buildoption";
    static final String PSS4000_NET_DEVICE_PRODUCT_DEVICEKEY_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "devicekey";
    static final String PSS4000_NET_DEVICE_PRODUCT_DEVICEKEY_MANDATORY_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "devicekeyrestrictsprojects";
    static final String PSS4000_NET_DEVICE_PRODUCT_BINDTOSDCARD_PATTERN = PSS4000_NET_DEVICE_PRODUCT_SUBPATTERN
            + "pilzsecsdcardserialnumber";
    /**
     * Network settings leaves under device.network.; sntp and sntpv4 are separate keys, and full
     * matching keeps either from matching the other.
     */
    static final String PSS4000_NET_DEVICE_NETWORK_IPADDRESSV4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "ipaddressv4";
    static final String PSS4000_NET_DEVICE_NETWORK_SUBNETMASKV4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "subnetmaskv4";
    static final String PSS4000_NET_DEVICE_NETWORK_GATEWAYV4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "gatewayv4";
    static final String PSS4000_NET_DEVICE_NETWORK_DHCP_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "dhcp";
    static final String PSS4000_NET_DEVICE_NETWORK_DNS1V4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "dns1v4";
    static final String PSS4000_NET_DEVICE_NETWORK_DNS2V4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "dns2v4";
    static final String PSS4000_NET_DEVICE_NETWORK_MACADDRESS_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "macaddress";
    static final String PSS4000_NET_DEVICE_NETWORK_SNTP_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "sntp";
    static final String PSS4000_NET_DEVICE_NETWORK_SNTPV4_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "sntpv4";
    static final String PSS4000_NET_DEVICE_NETWORK_REALTIMECLOCK_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "realtimeclock";
    /**
     * Matches the link node itself, ending at the digits with no trailing dot, so it stays
     * distinct from the link's leaves below. For example, a key ending network.ethernetlinkx2 gets
     * -a-- while one ending network.ethernetlinkx2.link gets -ar-.
     */
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PATTERN = PSS4000_NET_DEVICE_NETWORK_SUBPATTERN
            + "ethernetlinkx\\d*";
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PHYSICSPRESENT_PATTERN = PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN
            + "physicspresent";
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_LINK_PATTERN = PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN
            + "link";
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_AUTONEGOTIATION_PATTERN = PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN
            + "autonegotiation";
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DUPLEX_PATTERN = PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN
            + "duplex";
    static final String PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DATATRANSFERRATE_PATTERN = PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_SUBPATTERN
            + "datatransferrate";
    /**
     * Resource state and processing-time leaves need the extra segment after the resource name, as
     * described at the NOTASK prefixes.
     */
    static final String PSS4000_NET_DEVICE_FSRESOURCE_STATE_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_SUBPATTERN
            + "state";
    static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "minimum";
    static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "maximum";
    static final String PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_CURRENT_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "current";
    /**
     * The st-resource leaves mirror the fs-resource leaves above, differing only in the resource
     * word.
     */
    static final String PSS4000_NET_DEVICE_STRESOURCE_STATE_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_SUBPATTERN
            + "state";
    static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "minimum";
    static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "maximum";
    static final String PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_CURRENT_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_SUBPATTERN
            + "current";
    /**
     * Leaf names shared by the st-resource and fs-resource memory keys that follow, so both
     * resources use the same leaf words.
     */
    static final String USER_PROGRAM_MEMORY_USAGE = "userprogrammemoryused";
    static final String USER_PROGRAM_MEMORY_LIMIT = "userprogrammemorysize";
    /**
     * Built on the NOTASK prefix, so the memory leaves sit directly under the resource segment:
     * device.st-resource.userprogrammemorysize matches, while
     * device.st-resource.task1.userprogrammemorysize does not.
     */
    static String PSS4000_NET_DEVICE_STRESOURCE_PROGRAM_MEMORY_SIZE_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_NOTASK_SUBPATTERN
            + USER_PROGRAM_MEMORY_LIMIT;
    static String PSS4000_NET_DEVICE_STRESOURCE_PROGRAM_MEMORY_USED_PATTERN = PSS4000_NET_DEVICE_STRESOURCE_NOTASK_SUBPATTERN
            + USER_PROGRAM_MEMORY_USAGE;
    static String PSS4000_NET_DEVICE_FSRESOURCE_PROGRAM_MEMORY_SIZE_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_NOTASK_SUBPATTERN
            + USER_PROGRAM_MEMORY_LIMIT;
    static String PSS4000_NET_DEVICE_FSRESOURCE_PROGRAM_MEMORY_USED_PATTERN = PSS4000_NET_DEVICE_FSRESOURCE_NOTASK_SUBPATTERN
            + USER_PROGRAM_MEMORY_USAGE;
    /**
     * These classifier patterns only decide which table a namespace is looked up in. Each ends in
     * .*, so any depth under its prefix qualifies, and since the segment after the project part is
     * fixed text that [^.]* cannot skip over, no two prj:: classifiers can match the same string.
     */
    static final String PROJECTINFORMATION_NAMESPACE_PATTERN = "prj::[^\\.]*\\.projectinformation\\..*";
    static final String USER_PRG_NAMESPACE_PATTERN = "prj::[^\\.]*\\.user_prg\\..*";
    static final String NET_NAMESPACE_PATTERN = "pss4000\\.net::.*";
    static final String DIAG_LIST_NAMESPACE_PATTERN = "prj::[^\\.]*\\.diag\\.list\\..*";
    static final String DIAG_LOG_NAMESPACE_PATTERN = "prj::[^\\.]*\\.diag\\.log\\..*";
    /**
     * No rights - "----"
     */
    private static final String RIGHTS_NONE = "----";
    /**
     * Access only - "-a--"
     */
    private static final String RIGHTS_ACCESS_ONLY = "-a--";
    /**
     * Access plus read only - "-ar-"
     */
    private static final String RIGHTS_ACCESS_READ_ONLY = "-ar-";
    /**
     * Browse, access and read - "bar-"
     */
    private static final String RIGHTS_BROWSE_ACCESS_READ = "bar-";
    /**
     * Browse, access and read/write - "barw"
     */
    private static final String RIGHTS_BROWSE_ACCESS_READ_WRITE = "barw";

    /**
     * Unlike the other tables, this one is created at its declaration rather than in the
     * constructor, but it is filled in the constructor like the rest.
     */
    Map<VariableDeclaration, String> varDeclPermMap = new HashMap<VariableDeclaration, String>();
    /**
     * Keyed by block interface type. A type that is not listed here yields a null permission from
     * the block interface lookup.
     */
    Map<BlockInterfaceType, String> blockInterfacePermMap;
    /**
     * The namespace tables are keyed by regex strings rather than by namespaces, so HashMap.get
     * cannot find an entry; lookups iterate over the keys and test each one with String.matches.
     */
    Map<String, String> projectInfoNamespacePermMap;
    Map<String, String> diagListNamespacePermMap;
    Map<String, String> diagLogNamespacePermMap;
    Map<String, String> netNamespacePermMap;

    public PermissionMap()
    {
        // Every ST symbolic, input and output declaration gets barw. All FS entries of those kinds
        // and both kinds of PI direct declaration get bar-. In-out, external and temp declarations
        // of either kind get ----.
        varDeclPermMap.put(VariableDeclaration.FS_NOT_PI_GLOBAL_SYMBOLIC, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_NOT_PI_GLOBAL_SYMBOLIC, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        varDeclPermMap.put(VariableDeclaration.FS_I_PI_GLOBAL_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_I_PI_GLOBAL_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.FS_O_PI_GLOBAL_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_O_PI_GLOBAL_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.FS_NOT_PI_SYMBOLIC, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_NOT_PI_SYMBOLIC, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        varDeclPermMap.put(VariableDeclaration.FS_I_PI_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_I_PI_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.FS_O_PI_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_O_PI_DIRECT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.FS_INPUT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_INPUT, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        varDeclPermMap.put(VariableDeclaration.FS_OUTPUT, RIGHTS_BROWSE_ACCESS_READ);
        varDeclPermMap.put(VariableDeclaration.ST_OUTPUT, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        varDeclPermMap.put(VariableDeclaration.FS_IN_OUT, RIGHTS_NONE);
        varDeclPermMap.put(VariableDeclaration.ST_IN_OUT, RIGHTS_NONE);
        varDeclPermMap.put(VariableDeclaration.FS_EXTERNAL, RIGHTS_NONE);
        varDeclPermMap.put(VariableDeclaration.ST_EXTERNAL, RIGHTS_NONE);
        varDeclPermMap.put(VariableDeclaration.FS_TEMP, RIGHTS_NONE);
        varDeclPermMap.put(VariableDeclaration.ST_TEMP, RIGHTS_NONE);

        // Only the ST input and output connection points get barw; every other listed point, FS or
        // ST, gets bar-.
        blockInterfacePermMap = new HashMap<BlockInterfaceType, String>(); 
        blockInterfacePermMap.put(BlockInterfaceType.ST_PARAMETER_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.FS_PARAMETER_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.ST_I_CONNECTION_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        blockInterfacePermMap.put(BlockInterfaceType.FS_I_CONNECTION_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.ST_O_CONNECTION_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ_WRITE);
        blockInterfacePermMap.put(BlockInterfaceType.FS_O_CONNECTION_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.ST_I_PI_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.FS_I_PI_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.ST_O_PI_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);
        blockInterfacePermMap.put(BlockInterfaceType.FS_O_PI_POINT_NAME, RIGHTS_BROWSE_ACCESS_READ);

        // Only the three checksum keys are listed, so any other projectinformation namespace finds
        // no match and falls back to RIGHTS_NONE.
        projectInfoNamespacePermMap = new HashMap<>();
        projectInfoNamespacePermMap.put(PROJECTINFORMATION_CHECKSUMFSPROJECT_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        projectInfoNamespacePermMap.put(PROJECTINFORMATION_CHECKSUMFSPROJECT_APP_PARAMS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        projectInfoNamespacePermMap.put(PROJECTINFORMATION_CHECKSUMFSPROJECT_WITHOUT_APP_PARAMS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);

        // In the list, the number counters and the whole line tree get bar-, except the line's
        // index leaf; every key in the index tree gets ----.
        diagListNamespacePermMap = new HashMap<>();
        diagListNamespacePermMap.put(DIAG_LIST_NUMBER_ERROR_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_NUMBER_WARN_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_NUMBER_INFO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // The line's index leaf drops the browse right but can still be accessed and read.
        diagListNamespacePermMap.put(DIAG_LIST_LINE_INDEX_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_PRIORITYNO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_PRIORITY_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_SCOPENO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_SCOPE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_TIMESTAMP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_DID_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_STATENO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_STATE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_PARAMETERLIST_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_ADDRESS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_DEVICENAME_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_LOCATION_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_SCOPENO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_SCOPE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_RESPONSIBILITYNO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_RESPONSIBILITY_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_ADDRESS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_DEVICENAME_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagListNamespacePermMap.put(DIAG_LIST_LINE_ACTION_LOCATION_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // Each index-tree key gets RIGHTS_NONE, the same value an unmatched key would get, so
        // these entries state the rule explicitly without changing the outcome.
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_LINE_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_PRIORITYNO_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_PRIORITY_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_SCOPENO_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_SCOPE_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_DESCRIPTION_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_TIMESTAMP_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_DID_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_STATENO_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_STATE_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_PARAMETERLIST_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_ADDRESS_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_DEVICENAME_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_LOCATION_DESCRIPTION_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_SCOPENO_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_SCOPE_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_DESCRIPTION_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_RESPONSIBILITYNO_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_RESPONSIBILITY_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_ADDRESS_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_DEVICENAME_PATTERN, RIGHTS_NONE);
        diagListNamespacePermMap.put(DIAG_LIST_INDEX_ACTION_LOCATION_DESCRIPTION_PATTERN, RIGHTS_NONE);

        // In the log, the number counter and the line tree get bar-, again except the line's index
        // leaf, which gets -ar-.
        diagLogNamespacePermMap = new HashMap<>();
        diagLogNamespacePermMap.put(DIAG_LOG_NUMBER_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_INDEX_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_PRIORITYNO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_PRIORITY_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_SCOPENO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_SCOPE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_TIMESTAMP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_DID_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_STATECHANGENO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_STATECHANGE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_PARAMETERLIST_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_ADDRESS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_DEVICENAME_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        diagLogNamespacePermMap.put(DIAG_LOG_LINE_LOCATION_DESCRIPTION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // Unlike the list, the log's index tree is readable: every index leaf gets -ar-, meaning
        // access and read without browse.
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LINE_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PRIORITYNO_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PRIORITY_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_SCOPENO_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_SCOPE_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_DESCRIPTION_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_TIMESTAMP_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_DID_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_STATECHANGENO_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_STATECHANGE_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_PARAMETERLIST_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_ADDRESS_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_EQUIPMENTID_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_DEVICENAME_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        diagLogNamespacePermMap.put(DIAG_LOG_INDEX_LOCATION_DESCRIPTION_PATTERN, RIGHTS_ACCESS_READ_ONLY);

        // Network table: non-device entities are shut out by the entity key, and each listed
        // device leaf gets its own rights. Any device path that is not listed matches nothing and
        // falls back to RIGHTS_NONE.
        netNamespacePermMap = new HashMap<>();
        netNamespacePermMap.put(PSS4000_NET_ENTITY_PATTERN, RIGHTS_NONE);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_DIAG_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STRUN_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSRUN_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STFORCE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSFORCE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_STSAFETYNETP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_FSSAFETYNETP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MODULEBUS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MEDIA_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_SFPROFIBUS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_BFPROFIBUS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_BFPROFINET_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_SOPROFISAFE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_MSETHERNETIP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STATE_NSETHERNETIP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_NAME_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_APP_PARAMS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_CHECKSUMFS_WITHOUT_APP_PARAMS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_BUILDTIME_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_VERSION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_DEVICEPROJECT_LICENCESTATE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_SERIALNO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_ORDERNO_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_PRODUCTTYPE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREVERSION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREREVISION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_FIRMWAREUPDATE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_HARDWAREVERSION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_MAJORHARDWAREVERSION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_MINORHARDWAREVERSION_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // These three build-detail product leaves get -ar- instead of bar-, so they can be read
        // but are not browsable.
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_SUBVERSIONPATH_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_BUILDHOST_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_BUILDOPTION_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_DEVICEKEY_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_DEVICEKEY_MANDATORY_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_PRODUCT_BINDTOSDCARD_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_IPADDRESSV4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SUBNETMASKV4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_GATEWAYV4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DHCP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DNS1V4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_DNS2V4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_MACADDRESS_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SNTP_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_SNTPV4_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_REALTIMECLOCK_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // The link node itself gets access only, while its leaves below add read; neither gets
        // browse.
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PATTERN, RIGHTS_ACCESS_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_PHYSICSPRESENT_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_LINK_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_AUTONEGOTIATION_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DUPLEX_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_NETWORK_ETHERNETLINKX_DATATRANSFERRATE_PATTERN, RIGHTS_ACCESS_READ_ONLY);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_STATE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROCESSINGTIME_CURRENT_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_STATE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MINIMUM_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_MAXIMIM_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROCESSINGTIME_CURRENT_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        // The memory keys use the NOTASK prefixes, so these four entries apply directly under the
        // resource, with no task segment.
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROGRAM_MEMORY_SIZE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_STRESOURCE_PROGRAM_MEMORY_USED_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROGRAM_MEMORY_SIZE_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
        netNamespacePermMap.put(PSS4000_NET_DEVICE_FSRESOURCE_PROGRAM_MEMORY_USED_PATTERN, RIGHTS_BROWSE_ACCESS_READ);
    }

    /**
     * Picks one key source by precedence: a usable block interface type wins, then a usable
     * declaration, and only then the namespace. The block interface and declaration paths return
     * null when their table has no entry. The namespace path returns the Permission(0) default
     * only when it throws.
     */
    @Override
    public IPermission getPermission(String pasNamespace, VariableDeclaration varDeclaration, BlockInterfaceType biType) {
        // This default survives only when the namespace lookup throws; both other branches replace
        // it, possibly with null.
        IPermission permission = new Permission(0);
        // UNKNOWN is treated like null, so a block interface type of UNKNOWN falls through to the
        // declaration. When both are usable, only the block interface type is consulted.
        if (biType != null && biType != BlockInterfaceType.UNKNOWN) {
            permission = getPermission(biType);
        } else if (varDeclaration != null && varDeclaration != VariableDeclaration.UNKNOWN) {
            permission = getPermission(varDeclaration);
        } else {
            // Only PASException is caught here, and the namespace lookup throws it for user
            // program namespaces. The namespace must be non-null on this path because it is
            // lowercased before any matching.
            try {
                permission = getPermission(pasNamespace);
            } catch (PASException e) {
                ExceptionLogger.handledException("Namespace Permission Invalid", e);
            }
        }
        return permission;
    }

    /**
     * Lowercases before matching because the classifier patterns are lowercase, so
     * PRJ::Plant.ProjectInformation.ChecksumFSProject qualifies just like its lowercase form.
     */
    private boolean isProjectInformationNamespace(String namespace) {
        String nameSpaceAsLowerCase = namespace.toLowerCase();
        return nameSpaceAsLowerCase.matches(PROJECTINFORMATION_NAMESPACE_PATTERN);
    }

    /**
     * Any namespace starting with the network prefix and double colon qualifies, whatever follows.
     */
    private boolean isNetworkNamespace(String namespace) {
        String nameSpaceAsLowerCase = namespace.toLowerCase();
        return nameSpaceAsLowerCase.matches(NET_NAMESPACE_PATTERN);
    }

    /**
     * Requires diag.list. right after the single project segment; diag.log. is tested separately.
     */
    private boolean isDiagnosticListNamespace(String namespace) {
        String nameSpaceAsLowerCase = namespace.toLowerCase();
        return nameSpaceAsLowerCase.matches(DIAG_LIST_NAMESPACE_PATTERN);
    }

    /**
     * Same test as the list check with log in place of list; since the two differ in fixed text, a
     * namespace passes at most one of them.
     */
    private boolean isDiagnosticLogNamespace(String namespace) {
        String nameSpaceAsLowerCase = namespace.toLowerCase();
        return nameSpaceAsLowerCase.matches(DIAG_LOG_NAMESPACE_PATTERN);
    }

    /**
     * Detects the user_prg branch, which the namespace lookup refuses.
     */
    private boolean isUserProgramNamespace(String namespace) {
        String nameSpaceAsLowerCase = namespace.toLowerCase();
        return nameSpaceAsLowerCase.matches(USER_PRG_NAMESPACE_PATTERN);
    }

    /**
     * Chooses a table by prefix, then returns the first key in it that matches the whole
     * lowercased namespace. For example, prj::p.diag.list.line.3.location.address passes the
     * diagnostic list check, matches DIAG_LIST_LINE_LOCATION_ADDRESS_PATTERN, and yields bar-. A
     * namespace with no matching table or key yields ----.
     */
    private IPermission getPermission(String namespace) throws PASException {
        // Starts as an empty map so that a namespace fitting no classifier skips the loop below
        // and gets RIGHTS_NONE.
        Map<String, String> namespacePermMap = new HashMap<>();
        // Checked first so that user program namespaces are refused before any table is consulted;
        // the public caller logs the exception and returns its Permission(0) default.
        if (isUserProgramNamespace(namespace)) {
            throw new PASException("User program namespace is not supported.");
        } else if (isProjectInformationNamespace(namespace)) {
            namespacePermMap = projectInfoNamespacePermMap;
        } else if (isDiagnosticListNamespace(namespace)) {
            namespacePermMap = diagListNamespacePermMap;
        } else if (isDiagnosticLogNamespace(namespace)) {
            namespacePermMap = diagLogNamespacePermMap;
        } else if (isNetworkNamespace(namespace)) {
            namespacePermMap = netNamespacePermMap;
        }
        // RIGHTS_NONE is the result whenever no key matches, e.g. a device path under the network
        // namespace that has no table entry.
        String symbolicPermission = RIGHTS_NONE;
        // HashMap iteration order is unspecified and the loop stops at the first match, so the
        // result is predictable only while the keys of a table match disjoint sets of namespaces;
        // keep that true when adding patterns.
        for (String pattern : namespacePermMap.keySet()) {
            // The namespace is lowercased before matching, so a key like PRJ::P.Diag.Log.Number
            // matches the lowercase DIAG_LOG_NUMBER_PATTERN.
            if (namespace.toLowerCase().matches(pattern)) {
                symbolicPermission = namespacePermMap.get(pattern);
                break;
            }
        }
        // If the rights string cannot be turned into a Permission, the failure is logged and
        // Permission(0) is returned instead.
        try {
            return new Permission(symbolicPermission);
        } catch (PASException e) {
            ExceptionLogger.handledException("Return default", e);
            return new Permission(0);
        }
    }

    /**
     * Looks up the rights string for a declaration kind. The result is null when the kind has no
     * entry, or when building the Permission fails; there is no Permission(0) fallback here.
     */
    private IPermission getPermission(VariableDeclaration declaration) {
        IPermission permission = null;
        String symbolicPermission = varDeclPermMap.get(declaration);
        if (symbolicPermission != null) {
            try {
                permission = new Permission(symbolicPermission);
            } catch (PASException e) {
                // Only logged; permission keeps its null value and is returned as is.
                ExceptionLogger.handledException("Do nothing",e);
            }
        }
        return permission;       
    }

    /**
     * Same approach as the declaration lookup, applied to the block interface table. The result is
     * null when the type has no entry or when the Permission constructor throws.
     */
    private IPermission getPermission(BlockInterfaceType blockInterface) {
        IPermission permission = null;
        String symbolicPermission = blockInterfacePermMap.get(blockInterface);
        if (symbolicPermission != null) {
            try {
                permission = new Permission(symbolicPermission);
            } catch (PASException e) {
                ExceptionLogger.handledException("Namespace Permission failed to create", e);
            }
        }
        return permission;
        
    }
}

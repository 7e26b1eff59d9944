package com.dravera.pas.hal;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;

import java.util.Date;

/**
 * Interface definition for an adapter which can return specific
 * content on any PObject.
 */
public interface IContentAdapter {


    /**
     * Check if the ContentAdapter is able to return specific content for a given PObject.
     *
     * @param object The object to adapt
     * @return If the ContentAdapter is able to return specific content
     */
    boolean canAdapt(PObject object);

    /**
     * Get the content of a POB as IEC code.
     * The method declaration, interface, etc. is included depending on the done type.
     *
     * @param object The object to get the code of
     * @return The code of the object or an empty String if it can't be returned
     */
    String getCodeSource(PObject object);

    /**
     * Get the name of an object.
     * The name can be used to classify it (e.g. in a dialog)
     *
     * @param object The object to get the name of
     * @return The name of the object or an empty String if it can't be returned
     */
    String getName(PObject object);


    /**
     * Return the hierarchical CRC for the object
     *
     * @param object The object to get the hierarchical crc
     * @return The hierarchical CRC of the object
     */
    String getHierarchicalCRC(PObject object);
    /**
     * Get the content of a POB as CSV (Comma Separated Values).
     * Used for interfaces of function blocks, programs, programtypes,
     * control modules and control module families.
     *
     * @param object The object to get the vars of
     * @return The variables of the object or an empty String if it can't be returned
     */
    String getVarSource(PObject object);

    /**
     * Get a language-specific type of the pou, e.g. for the PAS language. Such
     * as "PROGRAM", "ControlModule", "FunctionBlock".
     * This type might not be IEC standard conform.
     *
     * @param object The object to get the Type of
     * @return The type of the object or an empty String if it can't be returned
     */
    String getType(PObject object);

    /**
     * Get information about if this object is certified or not.
     *
     * @param object The {@link PObject} to get the property of.
     * @return <code>true</code> if the element is certified or <code>false</code> otherwise.
     */
    boolean isCertified(PObject object);

    /**
     * Get information about the safety type of this object.
     * Returns null if no safety type (and/or safety user group) was set or returned.
     *
     * @param object The {@link PObject} to get this property from.
     * @return The {@link Safetytype} object containing information about the safety type or <code>null</code>.
     */
    Safetytype getSafetyType(PObject object);

    /**
     * Get the last modification date for this object
     *
     * @param object The {@link PObject} to get this property from
     * @return The last modification date
     */
    Date getLastModificationDate(PObject object);


    /**
     * Convenience method to get the status of 'Protected by'
     * element.
     *
     * @param object The object to get the property of
     * @return The 'Protected by' status
     */
    String getProtectedBy(PObject object);

    /**
     * Get the CRC value  for the object
     *
     * @param object The object to get the CRC of
     * @return The CRC of the object or an empty String if it can't be returned
     */
    String getCRC(PObject object);

    /**
     * Get the language of the content (which can be get from getCodeSource()) in a multi language context.
     * The string is the local identifier such as de-DE or en-US.
     *
     * @param object The object to get the language of
     * @return the current language in which the runtime object is present
     */
    String getLanguage(PObject object);

    /**
     * Return the compressed ladder xmi
     *
     * @param object The object to get the ladder xmi of
     * @return The ladder xmi
     */
    String getLadderXMIFromFile(PObject object);

    /**
     * Method to get if an object is marked as hidden
     * @param object The object to check
     * @return True if hidden
     */
    boolean isHidden(PObject object);
}

package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF model object for one attach point of a LibraryElement, reached through
 * LibraryElement.getAttachPoints(). Apart from the PointType and the visibility flag, every
 * property is a plain String. Array bounds, safety type, default value and the extension links are
 * therefore stored as text and are not parsed or checked by this interface. Callers have to
 * interpret and validate them.
 */
public interface AttachPoint extends EObject
{
    /**
     * Returns the name of the variable that represents the point.
     *
     * @return the name of the variable that represents the point.
     */
    String getVarName();

    /**
     * Allows to set the name of the variable that represents the point.
     *
     * @param value variable name
     */
    void setVarName(String value);

    /**
     * Returns the name of the data type of the variable that represents the point.
     *
     * @return the name of the data type of the variable that represents the point.
     */
    String getVarType();

    /**
     * Allows to set the name of the data type of the variable that represents the point.
     *
     * @param value data type name
     */
    void setVarType(String value);

    /**
     * Returns the point type.
     *
     * @return the point type.
     */
    PointType getPointType();

    /**
     * Allows to set the point type.
     *
     * @param value point type
     */
    void setPointType(PointType value);

    /**
     * Returns if the point is to be displayed in Richedit or not.
     *
     * @return if the point is to be displayed in Richedit or not.
     */
    boolean isVisible();

    /**
     * Allows to set if the point is to be displayed in Richedit or not.
     *
     * @param value visibility
     */
    void setVisible(boolean value);

    /**
     * Returns the default value of the point.
     *
     * @return the default value of the point.
     */
    String getDefaultValue();

    /**
     * Allows to set the default value of the point.
     *
     * @param value default value
     */
    void setDefaultValue(String value);

    /**
     * Returns the multiple value attached to the point.
     *
     * @return the muliple value attached to the point.
     */
    String getExtensionOf();

    /**
     * Allows to set the muliple value attached to the point.
     *
     * @param value muliple value
     */
    void setExtensionOf(String value);

    /**
     * Returns the extended-by value of the point.
     *
     * @return the extended-by value of the point.
     */
    String getExtendedBy();

    /**
     * Allows to set the extended-by value of the point.
     *
     * @param value extended-by value
     */
    void setExtendedBy(String value);

    /**
     * Returns the Safety Type of the point.
     *
     * @return the Safety Type of the point.
     */
    String getSafetyType();

    /**
     * Allows to set the SafetyType of the point.
     *
     * @param value SafetyType.
     */
    void setSafetyType(String value);

    /**
     * Returns the Array Bounds defined at the point.
     *
     * @return the Array Bounds defined at the point.
     */
    String getArrayBounds();

    /**
     * Allows to set the  Array Bounds of the point.
     *
     * @param value Array Bounds.
     */
    void setArrayBounds(String value);
}

package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF model object naming one element that another element depends on, listed by
 * LibraryElement.getDependencies(). Identifier and version together select the exact element. The
 * signature and the functional safety checksum are kept as text, of the same kind
 * IDependencyProvider returns by id and version.
 */
public interface Dependency extends EObject
{
    /**
     * Returns the identifier of the element this element depends on (e.g. function block).
     *
     * @return the identifier of the element this element depends on (e.g. function block).
     */
    String getId();

    /**
     * Allows to set the identifier of the element this element depends on (e.g. function block).
     *
     * @param value identifier
     */
    void setId(String value);

    /**
     * Returns the version of the element this element depends on.
     *
     * @return the version of the element this element depends on.
     */
    String getVersion();

    /**
     * Allows to set the version of the element this element depends on.
     *
     * @param value version
     */
    void setVersion(String value);

    /**
     * Returns the name of the element this element depends on.
     *
     * @return the name of the element this element depends on.
     */
    String getName();

    /**
     * Allows to set the name of the element this element depends on.
     *
     * @param value name
     */
    void setName(String value);

    /**
     * Returns the signature of the element this element depends on.
     *
     * @return the signature of the element this element depends on.
     */
    String getSignature();

    /**
     * Allows to set the signature of the element this element depends on.
     *
     * @param value signature
     */
    void setSignature(String value);

    /**
     * Returns the  the function safety checksum of the element this element depends on.
     *
     * @return the function safety checksum of the element this element depends on.
     */
    String getFsChecksum();

    /**
     * Allows to set the  the function safety checksum of the element this element depends on.
     *
     * @param value  the function safety checksum
     */
    void setFsChecksum(String value);

    /**
     * Returns the element type this element depends on.
     *
     * @return the element type this element depends on.
     */
    ElementType getType();

    /**
     * Allows to set the element type this element depends on.
     *
     * @param value element type
     */
    void setType(ElementType value);

}

package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.library.model.LibElement;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a {@link LibraryElement} of the library model and provides Function Blocks and Program Organization Units.
 * Also {@link AttachPoint}s and {@link Dependency}s can be set.
 *
 */
public interface LibraryElement extends LibElement {
    /**
     * Returns a list of root objects that are the actual content of the element.
     *
     * @return a list of root objects that are the actual content of the element.
     */
    List<EObject> getContent();

    /**
     * Allows to set the safety state of this element.
     *
     * @param value the safety state.
     */
    void setSafetyState(String value);

    /**
     * Returns the safety state of this element.
     *
     * @return the safety state.
     */
    String getSafetyState();

    /**
     * Returns the {@link Dependency}s of this element.
     *
     * @return the {@link Dependency}s of this element.
     */
    EList<Dependency> getDependencies();

    /**
     * Returns the description of the element.
     *
     * @return the description of the element.
     */
    String getDescription();

    /**
     * Allows to set the description of the element.
     *
     * @param value String representing a description
     */
    void setDescription(String value);

    /**
     * Returns the manufacturer's name of the element.
     *
     * @return the manufacturer's name of the element.
     */
    String getManufacturerName();

    /**
     * Allows to set the manufacturer of the element.
     *
     * @param String representing the manufacturer's name
     */
    void setManufacturerName(String value);

    /**
     * Returns the value of the element.
     *
     * @return the value of the element.
     */
    int getValue();

    /**
     * Allows to set the element's value.
     *
     * @param int representing the element's value
     */
    void setValue(int value);

    /**
     * Returns the element's version.
     *
     * @return the version of the element.
     */
    String getVersion();

    /**
     * Allows to set the element's version.
     *
     * @param String representing the element's version
     */
    void setVersion(String value);

    /**
     * Returns the element's type.
     *
     * @return the type of the element.
     */
    String getType();

    /**
     * Allows to set the element's type.
     *
     * @param String representing the element's type
     */
    void setType(String value);

    /**
     * Returns the minimum firmware version used by the element.
     *
     * @return the minimum firmware version of the element.
     */
    String getMinFirmwareVersion();

    /**
     * Allows to set the minimum firmware version of the element.
     *
     * @param String representing the minimum firmware version
     */
    void setMinFirmwareVersion(String value);

    /**
     * Returns a String representing the element's location.
     *
     * @return the location of the element.
     */
    String getElementlocation();

    /**
     * Allows to set the String representing the element's location.
     *
     * @param String representing the location
     */
    void setElementlocation(String value);

    /**
     * Returns the function checksum of the element's interface.
     *
     * @return the function checksum of the element's interface.
     */
    String getFsChecksum();

    /**
     * Allows to set the String representing the function checksum of the element's interface.
     *
     *
     * @param String representing the function checksum
     */
    void setFsChecksum(String value);

    /**
     * Returns a String representing a list of customers for whom the element is exclusive.
     *
     * @return a list of customer for whom the element is exclusive.
     */
    String getCustomerExclusive();

    /**
     * Allows to set a String representing a list of customers for whom the element is exclusive.
     *
     * @param String representing a list of customer for whom the element is exclusive
     */
    void setCustomerExclusive(String value);

    /**
     * Returns a String representing the element's name.
     *
     * @return a String with the element's name.
     */
    String getElementName();

    /**
     * Allows to set a String representing the element's name.
     *
     * @param String representing the element's name
     */
    void setElementName(String value);

    /**
     * Returns a String representing the element's interface name.
     *
     * @return a String representing the element interface's name.
     */
    String getToolInterfaceName();

    /**
     * Allows to set a String representing the element's interface name.
     *
     * @param String
     */
    void setToolInterfaceName(String value);

    /**
     * Returns a list of languages used by the {@link LibraryElement}.
     *
     * @return a list of languages used by the {@link LibraryElement}.
     */
    String getUsedProgrammingLanguage();

    /**
     * Allows to set a list of languages used by the {@link LibraryElement}.
     *
     * @param String a list of languages used by the {@link LibraryElement}.
     */
    void setUsedProgrammingLanguage(String value);

    /**
     * Returns a String representing deployment restrictions of the {@link LibraryElement}.
     *
     * @return a String representing deployment restrictions of the {@link LibraryElement}.
     */
    String getDeploymentRestriction();

    /**
     * Allows to set a String representing deployment restrictions of the {@link LibraryElement}.
     *
     * @param String representing deployment restrictions of the {@link LibraryElement}.
     */
    void setDeploymentRestriction(String value);

    /**
     * Returns the {@link AttachPoint}s of the {@link LibraryElement}.
     *
     * @return the AttachPoints
     */
    EList<AttachPoint> getAttachPoints();

    /**
     * Returns the {@link ElementLocationType} of this {@link LibraryElement}.
     *
     * @return the {@link ElementLocationType}
     */
    ElementLocationType getElementLocationType();

    /**
     * Allows to set the {@link ElementLocationType} of this {@link LibraryElement}.
     *
     * @param ElementLocationType
     */
    void setElementLocationType(ElementLocationType value);

    /**
     * Returns the signature of this {@link LibraryElement}.
     *
     * @return the signature of this {@link LibraryElement}.
     */
    String getSignature();

    /**
     * Allows to set the signature of this {@link LibraryElement}.
     *
     * @param String to set the signature
     */
    void setSignature(String value);

    /**
     * Returns the {@link PaletteVisibility} of this {@link LibraryElement}.
     *
     * @return the {@link PaletteVisibility} of this {@link LibraryElement}.
     */
    PaletteVisibility getPaletteVisibility();

    /**
     * Allows to set the {@link PaletteVisibility} of this {@link LibraryElement}.
     *
     * @param PaletteVisibility to and get as String from the LibraryElement
     */
    void setPaletteVisibility(PaletteVisibility value);

    /**
     * Returns a String representing the small icon.
     *
     * @return a String representing the small icon
     */
    String getSmallIcon();

    /**
     * Allows to set a String representing the small icon.
     *
     * @param String a path to the icon image
     */
    void setSmallIcon(String value);

    /**
     * Returns a String representing the large icon.
     *
     * @return a String representing the large icon
     */
    String getLargeIcon();

    /**
     * Allows to set a String representing the large icon.
     *
     * @param String a path to the icon image
     */
    void setLargeIcon(String value);

    /**
     * Returns the type of element to which the current {@link LibraryElement} is refering to.
     *
     * @return the type of element to which the current {@link LibraryElement} is refering to.
     */
    ElementType getElementType();

    /**
     * Allows to set the type of element to which the current {@link LibraryElement} is refering to.
     *
     * @param ElementType
     */
    void setElementType(ElementType elementType);

    /**
     * Typed form of the programming language, declared alongside the String from
     * getUsedProgrammingLanguage. This interface does not tie the two together, so a caller
     * reading one should not assume the other matches.
     */
    ProgrammingLanguageType getUsedProgrammingLanguageType();

    /**
     * Sets only the typed form. The String returned by getUsedProgrammingLanguage is set
     * separately through setUsedProgrammingLanguage.
     */
    void setUsedProgrammingLanguageType(ProgrammingLanguageType value);

    /**
     * The corresponding minimal PAS version string.
     *
     * @return
     */
    String getMinPASVersion();

    /**
     * Sets the minimum PAS version string.
     *
     * @param minPASVersion {@link String}
     */
    void setMinPASVersion(String minPASVersion);

    /**
     * The used editors. Currently 'RichEdit' means that a Richedit editor is at least involved.
     *
     * @return
     */
    String getUsedEditors();

    /**
     * Sets the used editors. Currently 'RichEdit' means that a Richedit editor is at least involved.
     *
     * @param usedEditors usedEditors
     */
    void setUsedEditors(String usedEditors);

    /**
     * The comment.
     *
     * @return
     */
    String getComment();

    /**
     * Gets the last modification date.
     *
     * @return Date
     */
    Date getLastModificationDate();

    /**
     * Gets the metadata.
     *
     * @return the metadata
     */
    String getMetadata();

    /**
     * Sets the metadata.
     *
     * @param metadata the metadata to set
     */
    void setMetadata(String metadata);

    /**
     * Read only on this interface; no matching setter is declared.
     */
    String getLogicalAddress();

}

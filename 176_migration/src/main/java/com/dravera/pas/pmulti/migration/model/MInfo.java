/*
 * Descriptive metadata: comment, author, creation date, last modification date and crc, all stored
 * as strings. Any date or checksum format is left to whoever reads or writes these values.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

public interface MInfo extends EObject {
    public String getComment();

    public void setComment(String value);

    public String getAuthor();

    public void setAuthor(String value);

    public String getCreationDate();

    public void setCreationDate(String value);

    public String getLastModificationDate();

    public void setLastModificationDate(String value);

    public String getCrc();

    public void setCrc(String value);
}

/*
 * Holds five descriptive text attributes: a comment, an author, a creation date, a last
 * modification date and a CRC value, all kept as plain strings. Each setter stores the value and
 * notifies attached adapters with the old and new values. The reflective eGet, eSet, eUnset and
 * eIsSet methods route MigrationPackage feature IDs to those getters and setters, and other IDs
 * fall through to EObjectImpl.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MInfoImpl extends EObjectImpl implements MInfo {
  /**
   * Every default in this class is null, so a fresh object reports none of its attributes as set.
   */
  protected static final String COMMENT_EDEFAULT = null;
  protected String comment = COMMENT_EDEFAULT;
  protected static final String AUTHOR_EDEFAULT = null;
  protected String author = AUTHOR_EDEFAULT;
  protected static final String CREATION_DATE_EDEFAULT = null;
  /**
   * Dates are stored as free strings; no parsing or format check happens here.
   */
  protected String creationDate = CREATION_DATE_EDEFAULT;
  protected static final String LAST_MODIFICATION_DATE_EDEFAULT = null;
  protected String lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;
  protected static final String CRC_EDEFAULT = null;
  /**
   * The CRC is kept as a string and is neither computed nor checked in this class.
   */
  protected String crc = CRC_EDEFAULT;
  protected MInfoImpl()
  {
    super();
  }
  
  @Override
  protected EClass eStaticClass()
  {
    return MigrationPackage.Literals.MINFO;
  }
  
  public String getComment()
  {
    return comment;
  }
  
  public void setComment(String newComment)
  {
    String oldComment = comment;
    comment = newComment;
    // The notification is created only when adapters are attached and goes out even if the new
    // comment equals the old one.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINFO__COMMENT, oldComment, comment));
  }
  
  public String getAuthor()
  {
    return author;
  }
  
  public void setAuthor(String newAuthor)
  {
    String oldAuthor = author;
    author = newAuthor;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINFO__AUTHOR, oldAuthor, author));
  }
  
  public String getCreationDate()
  {
    return creationDate;
  }
  
  public void setCreationDate(String newCreationDate)
  {
    String oldCreationDate = creationDate;
    creationDate = newCreationDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINFO__CREATION_DATE, oldCreationDate, creationDate));
  }
  
  public String getLastModificationDate()
  {
    return lastModificationDate;
  }
  
  public void setLastModificationDate(String newLastModificationDate)
  {
    String oldLastModificationDate = lastModificationDate;
    lastModificationDate = newLastModificationDate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINFO__LAST_MODIFICATION_DATE, oldLastModificationDate, lastModificationDate));
  }
  
  public String getCrc()
  {
    return crc;
  }
  
  public void setCrc(String newCrc)
  {
    String oldCrc = crc;
    crc = newCrc;
    // No check ties the CRC to the other attributes; changing a date or the comment leaves it
    // untouched.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MINFO__CRC, oldCrc, crc));
  }
  
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case MigrationPackage.MINFO__COMMENT:
        return getComment();
      case MigrationPackage.MINFO__AUTHOR:
        return getAuthor();
      case MigrationPackage.MINFO__CREATION_DATE:
        return getCreationDate();
      case MigrationPackage.MINFO__LAST_MODIFICATION_DATE:
        return getLastModificationDate();
      case MigrationPackage.MINFO__CRC:
        return getCrc();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MigrationPackage.MINFO__COMMENT:
        // The cast accepts null, which resets the comment to its default; a value that is not a
        // String throws ClassCastException.
        setComment((String)newValue);
        return;
      case MigrationPackage.MINFO__AUTHOR:
        setAuthor((String)newValue);
        return;
      case MigrationPackage.MINFO__CREATION_DATE:
        setCreationDate((String)newValue);
        return;
      case MigrationPackage.MINFO__LAST_MODIFICATION_DATE:
        setLastModificationDate((String)newValue);
        return;
      case MigrationPackage.MINFO__CRC:
        setCrc((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINFO__COMMENT:
        // Unset is a set to null through the setter, so listeners get a normal SET notification.
        setComment(COMMENT_EDEFAULT);
        return;
      case MigrationPackage.MINFO__AUTHOR:
        setAuthor(AUTHOR_EDEFAULT);
        return;
      case MigrationPackage.MINFO__CREATION_DATE:
        setCreationDate(CREATION_DATE_EDEFAULT);
        return;
      case MigrationPackage.MINFO__LAST_MODIFICATION_DATE:
        setLastModificationDate(LAST_MODIFICATION_DATE_EDEFAULT);
        return;
      case MigrationPackage.MINFO__CRC:
        setCrc(CRC_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }
  
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MigrationPackage.MINFO__COMMENT:
        // Example: setComment("") makes this true, since only null matches the default;
        // setComment(null) makes it false again.
        return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
      case MigrationPackage.MINFO__AUTHOR:
        return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
      case MigrationPackage.MINFO__CREATION_DATE:
        return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
      case MigrationPackage.MINFO__LAST_MODIFICATION_DATE:
        return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null : !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
      case MigrationPackage.MINFO__CRC:
        // As with the other four attributes, an empty CRC string counts as set.
        return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
    }
    return super.eIsSet(featureID);
  }
  
  @Override
  public String toString()
  {
    // A proxy returns only the base description, without the five attributes.
    if (eIsProxy()) return super.toString();
    
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (comment: ");
    // A null attribute is appended as the text null by StringBuffer.
    result.append(comment);
    result.append(", author: ");
    result.append(author);
    result.append(", creationDate: ");
    result.append(creationDate);
    result.append(", lastModificationDate: ");
    result.append(lastModificationDate);
    result.append(", crc: ");
    result.append(crc);
    result.append(')');
    return result.toString();
  }

} //MInfoImpl

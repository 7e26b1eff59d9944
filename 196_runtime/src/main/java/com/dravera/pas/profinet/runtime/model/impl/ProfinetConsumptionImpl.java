/*
 * Holds the two PROFINET-specific consumption attributes, dataLength and listOfElementsId, on top
 * of the sspbuildsystem consumption. It exposes them through EMF's reflective eGet, eSet, eUnset
 * and eIsSet under feature ids 13 and 14 and passes every other id to the superclass. Setters send
 * SET notifications carrying the old and new values.
 */
package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ProfinetConsumptionImpl extends ConsumptionImpl implements ProfinetConsumption
{
	protected static final int DEFAULT_DATA_LENGTH = 0;
	protected int dataLength = 0;
	  /**
	   * The default is the empty string, not null. eUnset restores it and eIsSet compares against
	   * it.
	   */
	  protected static final String DEFAULT_LIST_OF_ELEMENTS_ID = "";
	  protected String listOfElementsId = "";

	  protected ProfinetConsumptionImpl()
	  {
	  }

	  protected EClass eStaticClass()
	  {
	    return ModelPackage.Literals.PROFINET_CONSUMPTION;
	  }

	  public int getDataLength()
	  {
	    return this.dataLength;
	  }

	  public void setDataLength(int newDataLength)
	  {
	    int oldDataLength = this.dataLength;
	    this.dataLength = newDataLength;
	    // Notification type 1 is a SET and 13 is the feature id; the event is built only when an
	    // adapter needs it.
	    if (eNotificationRequired())
	      eNotify(new ENotificationImpl(this, 1, 13, oldDataLength, this.dataLength));
	  }

	  public String getListOfElementsId()
	  {
	    return this.listOfElementsId;
	  }

	  public void setListOfElementsId(String newListOfElementsId)
	  {
	    String oldListOfElementsId = this.listOfElementsId;
	    this.listOfElementsId = newListOfElementsId;
	    if (eNotificationRequired())
	      eNotify(new ENotificationImpl(this, 1, 14, oldListOfElementsId, this.listOfElementsId));
	  }

	  public Object eGet(int featureID, boolean resolve, boolean coreType)
	  {
	    switch (featureID)
	    {
	    case 13:
	      return Integer.valueOf(getDataLength());
	    case 14:
	      return getListOfElementsId();
	    }
	    return super.eGet(featureID, resolve, coreType);
	  }

	  public void eSet(int featureID, Object newValue)
	  {
	    switch (featureID)
	    {
	    case 13:
	      // Expects an Integer; unboxing a null value would throw.
	      setDataLength(((Integer)newValue).intValue());
	      return;
	    case 14:
	      setListOfElementsId((String)newValue);
	      return;
	    }
	    super.eSet(featureID, newValue);
	  }

	  public void eUnset(int featureID)
	  {
	    switch (featureID)
	    {
	    case 13:
	      // Unset restores the defaults, 0 and "", through the normal setters, so it notifies like
	      // a set.
	      setDataLength(0);
	      return;
	    case 14:
	      setListOfElementsId("");
	      return;
	    }
	    super.eUnset(featureID);
	  }

	  public boolean eIsSet(int featureID)
	  {
	    switch (featureID)
	    {
	    case 13:
	      // Compares against the defaults, so a dataLength explicitly set to 0, or an id set to
	      // "", reports as unset, while a null id reports as set.
	      return this.dataLength != 0;
	    case 14:
	      return DEFAULT_LIST_OF_ELEMENTS_ID == null ? this.listOfElementsId != null : !DEFAULT_LIST_OF_ELEMENTS_ID.equals(this.listOfElementsId);
	    }
	    return super.eIsSet(featureID);
	  }

	  public String toString()
	  {
	    // A proxy prints only the superclass form, without the attribute values.
	    if (eIsProxy()) return super.toString();

	    StringBuffer result = new StringBuffer(super.toString());
	    result.append(" (dataLength: ");
	    result.append(this.dataLength);
	    result.append(", listOfElementsId: ");
	    result.append(this.listOfElementsId);
	    result.append(')');
	    return result.toString();
	  }
}

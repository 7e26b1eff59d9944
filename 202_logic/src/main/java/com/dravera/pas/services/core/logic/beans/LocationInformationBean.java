/*
 * Holds four location strings fixed at construction, with null or blank input replaced so that no
 * getter ever returns null. Three fields fall back to DEFAULT_EMPTY_VALUE and the physical
 * location falls back to an empty string. The private setters run only from the constructor, so an
 * instance never changes afterwards. equals and hashCode both use the same four values, and
 * toString renders them as a labelled four-line block.
 */
package com.dravera.pas.services.core.logic.beans;

/**
 *  This class encapsulates location information.
 */
public class LocationInformationBean {

	/**
	 * Placeholder stored in place of a null or blank equipment id, text or location description.
	 */
	public static final String DEFAULT_EMPTY_VALUE = "---";

	private String equipmentId		     = DEFAULT_EMPTY_VALUE;
        private String textForX	                 = DEFAULT_EMPTY_VALUE;
	private String locationDescription   = DEFAULT_EMPTY_VALUE;
	private String physicalLocation		 = "";
	
	/**
	 * Konstruktor. Die Location Informationen werden hier einfach gesetzt.
	 */
	public LocationInformationBean(String equipmentId, String textFor, String locationDescription, String physicalLocation) {
		
		this.setEquipmentId(equipmentId);
		this.setTextFor(textFor);
		this.setLocationDescription(locationDescription);
		this.setPhysicalLocation(physicalLocation);
	}

	/**
	 * @return Returns the equipmentId.
	 */
	public String getEquipmentId() {
		return equipmentId;
	}
        
	/**
	 * @return Returns the Text for X.
	 */
	public String getTextFor() {
		return textForX;
	}

	/**
	 * @return Returns the locationDescription.
	 */
	public String getLocationDescription() {
		return locationDescription;
	}

	/**
	 * @return Returns the physicalLocation.
	 */
	public String getPhysicalLocation() {
		return physicalLocation;
	}

	/**
	 * @param equipmentId The equipmentId to set.
	 */
	private void setEquipmentId(String equipmentId) {
		
		// A value that is null or only whitespace, such as "  ", becomes "---". Any other value is
		// kept as given and is not trimmed, so " A1 " stays " A1 ".
		this.equipmentId = (equipmentId == null || equipmentId.trim().isEmpty()) ? LocationInformationBean.DEFAULT_EMPTY_VALUE : equipmentId;
	}
        
	/**
	 * @param textFor The Text for X to set.
	 */
	private void setTextFor(String textFor) {
		
		this.textForX = textFor == null || textFor.trim().isEmpty() ? LocationInformationBean.DEFAULT_EMPTY_VALUE : textFor;
	}        

	/**
	 * @param locationDescription The locationDescription to set.
	 */
	private void setLocationDescription(String locationDescription) {
		
		this.locationDescription = locationDescription == null || locationDescription.trim().isEmpty() ? LocationInformationBean.DEFAULT_EMPTY_VALUE : locationDescription;
	}

	/**
	 * @param physicalLocation The physicalLocation to set.
	 */
	private void setPhysicalLocation(String physicalLocation) {
		
		// Unlike the other three fields, a missing physical location becomes "" rather than "---",
		// so toString prints an empty Address line.
		this.physicalLocation = physicalLocation == null || physicalLocation.trim().isEmpty() ? "" : physicalLocation;
	}
	
	@Override
	public String toString() {

		StringBuilder buff = new StringBuilder();
                
                // Lines are joined with \n and appear in the order text, equipment id, address,
                // location description.
                buff.append("Text for : " + this.getTextFor());
		buff.append("\nEquip-ID : " + this.getEquipmentId());
		buff.append("\nAddress : " + this.getPhysicalLocation());
		buff.append("\nLocation Desc : " + this.getLocationDescription());
		
		return buff.toString();
	}
	
	/**
	 * equals is overridden together with hashCode, so two equal beans hash alike in hash-based
	 * collections.
	 */
	@Override
	public boolean equals(Object obj) {

		LocationInformationBean locationBean = null;

		// Fields are compared with String.compareTo, which is zero exactly when the strings are
		// equal. None of them can be null because the setters replace null with a default.
		if (obj != null && obj instanceof LocationInformationBean) {

			locationBean = (LocationInformationBean) obj;
                        
                        if (locationBean.getEquipmentId().compareTo(this.getEquipmentId()) != 0) {
                            
                            return false;
                        }
                        
                        if (locationBean.getTextFor().compareTo(this.getTextFor()) != 0) {

                           return false;
                        }  
                        
                        if (locationBean.getLocationDescription().compareTo(this.getLocationDescription()) != 0) {

                           return false;
                        } 
                            
                        if (locationBean.getPhysicalLocation().compareTo(this.getPhysicalLocation()) != 0) {

                           return false;
                        }                         
                      
                        return true;
		}
		
		// Reached only for null or a non-bean object, where Object.equals compares identity and so
		// returns false.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {

		// Combines the same four fields as equals with the multiply-by-31 scheme, so equal beans
		// give equal hashes. No null check is needed because every getter returns a non-null
		// string.
		int result = this.getEquipmentId().hashCode();
		result = 31 * result + this.getTextFor().hashCode();
		result = 31 * result + this.getLocationDescription().hashCode();
		result = 31 * result + this.getPhysicalLocation().hashCode();
		return result;
	}
}

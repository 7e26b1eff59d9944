package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

/**
 * A Field can be a part of a {@link Table}.
 */
public class Field {
	/**
	 * Map key in Table. Keys must be unique within one table.
	 */
	private long key;
	private long offset;
	private long size;
	private long step;
	private long bits;
	/**
	 * Starts at 1, so a field that never calls setCount counts as a single entry.
	 */
	private long count = 1;
	private String label;
	/**
	 * Null for a top-level field.
	 */
	private Field parent;
	
	public long getKey(){
		return key;
	}
	public void setKey(final long key){
		this.key = key;
	}
	/**
	 * return the offset to the start of the table.
	 */
	public long getOffset(){
		// Relative to the start of the table.
		return offset;
	}
	public void setOffset(final long offset){
		this.offset = offset;
	}
	/**
	 * get the field size
	 */
	public long getSize(){
		return size;
	}
	public void setSize(final long size){
		this.size = size;
	}
	public long getStep(){
		return step;
	}
	public void setStep(final long step){
		this.step = step;
	}
	
	public long getBits(){
		return bits;
	}
	public void setBits(final long bits){
		this.bits = bits;
	}
	/**
	 * return number of entries of this field (defaults to 1).
	 */
	public long getCount(){
		return count;
	}
	public void setCount(final long count){
		this.count = count;
	}

	public String getLabel(){
		return label;
	}
	public void setLabel(final String label){
		this.label = label;
	}
	/**
	 * get the parent field, if any.
	 */
	public Field getParent(){
		return parent;
	}
	public void setParent(final Field parent){
		this.parent = parent;
	}

	// The readers of a production element name its values by what they stand for.

	/**
	 * @return the bit offset, kept as step
	 */
	public long getBitOffset(){
		return getStep();
	}

	/**
	 * @return the number of elements, kept as count
	 */
	public long getNumberOfElements(){
		return getCount();
	}

	/**
	 * @return the fsst attribute, kept as label
	 */
	public String getFsst(){
		return getLabel();
	}

	/**
	 * @return the index of the field holding the valid bit, kept as bits; 0xFFFFFFFF if there is none
	 */
	public long getValidBitIndex(){
		return getBits();
	}

	/**
	 * @return the index of the field holding the valid bit, kept as bits; 0xFFFFFFFF if there is none
	 */
	public long getValidBit(){
		return getBits();
	}

	/**
	 * @return the field holding the valid bit, which the table links as parent
	 */
	public Field getValidBitField(){
		return getParent();
	}
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

/**
 * A field of a {@link MemoryBlock}.
 */
public class BlockItem {
	/**
	 * Map key in MemoryBlock. Two items with equal keys cannot both be stored in one block.
	 */
	private long key;
	/**
	 * Relative to the block start, not to the block's own offset, so absolute position = block
	 * offset + item offset, e.g. 0x100 + 8 = 0x108.
	 */
	private long offset;
	private long size;
	private long step;
	private long repeat;
	/**
	 * Starts at 1, so a field that never calls setCount counts as a single entry.
	 */
	private long count = 1;
	/**
	 * Kept as text. No conversion to the field's type takes place here.
	 */
	private String defaultValue;
	private String unit;
	private String label;

	/**
	 * return the key of the field.
	 */
	public long getKey(){
		return key;
	}
	public void setKey(final long key){
		this.key = key;
	}
	/**
	 * return the offset to the start of the block.
	 */
	public long getOffset(){
		return offset;
	}
	public void setOffset(final long offset){
		this.offset = offset;
	}
	/**
	 * return the field size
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
	/**
	 * return a repetition counter.
	 */
	public long getRepeat(){
		return repeat;
	}
	public void setRepeat(final long repeat){
		this.repeat = repeat;
	}
	/**
	 * return the field-count value (defaults to 1).
	 */
	public long getCount(){
		return count;
	}
	public void setCount(final long count){
		this.count = count;
	}
	/**
	 * return the default value (as string).
	 */
	public String getDefaultValue(){
		return defaultValue;
	}
	public void setDefaultValue(final String defaultValue){
		this.defaultValue = defaultValue;
	}
	/**
	 * return the unit of the field.
	 */
	public String getUnit(){
		return unit;
	}
	public void setUnit(final String unit){
		this.unit = unit;
	}
	/**
	 * return the label of this field
	 */
	public String getLabel(){
		return label;
	}
	public void setLabel(final String label){
		this.label = label;
	}

	// The readers of a consumption element name its values by what they stand for.

	/**
	 * @return the number of elements, kept as count
	 */
	public long getNumberOfElements(){
		return getCount();
	}

	/**
	 * @return the bit offset, kept as step
	 */
	public long getBitOffset(){
		return getStep();
	}

	/**
	 * @return the invalidity reaction, kept as repeat
	 */
	public long getInvalidityReaction(){
		return getRepeat();
	}

	/**
	 * @return the fsst attribute, kept as label
	 */
	public String getFsst(){
		return getLabel();
	}
}

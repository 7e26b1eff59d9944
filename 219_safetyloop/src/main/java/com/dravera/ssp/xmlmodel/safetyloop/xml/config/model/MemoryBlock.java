package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.ConfigCounter;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A memory block with its {@link BlockItem} fields.
 */
public class MemoryBlock {
	/**
	 * Set through setOwner. Stays null until then.
	 */
	private ConfigCounter owner;
	private int index;
	private String id;
	private long length;
	private long offset;
	private String label;
	/**
	 * Keys are boxed Long values from BlockItem.getKey(). A LinkedHashMap keeps fields in the
	 * order they were first added.
	 */
	private LinkedHashMap fields;

	public ConfigCounter getOwner(){
		return owner;
	}
	
	/**
	 * get the index of the block.
	 */
	public int getIndex(){
		return index;
	}
	/**
	 * get ID of the block
	 */
	public String getId(){
		return id;
	}
	/**
	 * get length of the block
	 */
	public long getLength(){
		return length;
	}
	/**
	 * get offset of the block
	 */
	public long getOffset(){
		return offset;
	}
	/**
	 * get the label of this block
	 */
	public String getLabel(){
		return label;
	}
	/**
	 * get a map for {@link BlockItem}(s) which describe the content of the block, keyed by their key.
	 */
	public HashMap getFields(){
		if (fields == null){
			fields = new LinkedHashMap();
		}
		return fields;
	}
	/**
	 * get the {@link BlockItem} with the given key.
	 */
	public BlockItem getField(long hash){
		// The map is created even when only looking up.
		if (fields == null){
			fields = new LinkedHashMap();
		}
		// The long is boxed to Long, which matches the keys stored by addField. An absent key
		// returns null.
		return (BlockItem)fields.get(hash);
	}
	/**
	 * add a {@link BlockItem} to the content of the block.
	 */
	public void addField(BlockItem field){
		// A field whose key already exists replaces the old one, but keeps the old one's position
		// in the iteration order.
		if (fields == null){
			fields = new LinkedHashMap();
		}
		fields.put(field.getKey(),field);
	}
	
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setLength(long length) {
		this.length = length;
	}
	
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public void setOwner(ConfigCounter counter) {
		this.owner = counter;
	}

	// The readers of a consumption name its values by what they stand for.

	/**
	 * @return the grace time, kept as offset
	 */
	public long getGraceTime(){
		return getOffset();
	}

	/**
	 * @return the fsst attribute, kept as label
	 */
	public String getFsst(){
		return getLabel();
	}

	/**
	 * @return the chid of the block the consumption belongs to, kept as index
	 */
	public int getChannelId(){
		return getIndex();
	}

	/**
	 * @return the chid of the block the consumption belongs to, kept as index
	 */
	public int getDocSource(){
		return getIndex();
	}

	/**
	 * @return the counter of the block the consumption belongs to, kept as owner
	 */
	public ConfigCounter getCounter(){
		return getOwner();
	}

	/**
	 * @param index the index of a consumption element
	 * @return the element or null
	 */
	public BlockItem findItem(long index){
		return getField(index);
	}

	/**
	 * @param index the index of a consumption element
	 * @return the element or null
	 */
	public BlockItem getItem(long index){
		return getField(index);
	}
}

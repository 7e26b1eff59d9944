package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.ConfigCounter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A table with its {@link Field}s.
 */
public class Table {
	/**
	 * Set through setOwner. Stays null until then.
	 */
	private ConfigCounter owner;
	private int index;
	private String id;
	/**
	 * Bitmap stored as given. Nothing in this class interprets the bits.
	 */
	private long flags;
	private long length;
	private String label;
	/**
	 * Keys are boxed Long values from Field.getKey(). The map keeps fields in the order they were
	 * first added.
	 */
	private LinkedHashMap fields;

	public ConfigCounter getOwner(){
		return owner;
	}
	
	/**
	 * get the index of the table
	 */
	public int getIndex(){
		return index;
	}
	/**
	 * get the ID of the table
	 */
	public String getId(){
		return id;
	}
	/**
	 * get the flag bitmap of the table
	 */
	public long getFlags(){
		return flags;
	}
	/**
	 * get the length of the table
	 */
	public long getLength(){
		return length;
	}
	/**
	 * get the label of a table
	 */
	public String getLabel(){
		return label;
	}

	public void setIndex(final int index) {
		this.index = index;
	}
	
	public void setId(final String id) {
		this.id = id;
	}
	
	public void setFlags(final long flags){
		this.flags = flags;
	}
	
	public void setLength(final long length) {
		this.length = length;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public void setOwner(ConfigCounter owner) {
		this.owner = owner;
	}

	/**
	 * A field whose key already exists replaces the old one but keeps its earlier position.
	 */
	public void addField(Field field) {
		if (fields == null){
			fields = new LinkedHashMap();
		}
		fields.put(field.getKey(), field);
	}
	
	/**
	 * The long is boxed to Long to match the stored keys. Returns null if the key is absent. The
	 * map is created even on lookup.
	 */
	public Field getField(long hash){
		if (fields == null){
			fields = new LinkedHashMap();
		}
		return (Field)fields.get(hash);
		
	}
	/**
	 * Returns the live map, never null, in insertion order.
	 */
	public Map<Long, Field> getFields(){
		if (fields == null){
			fields = new LinkedHashMap();
		}
		return fields;
	}

	// The readers of a production name its values by what they stand for.

	/**
	 * @return the default valid time, kept as flags
	 */
	public long getDefaultValidTime(){
		return getFlags();
	}

	/**
	 * @return the fsst attribute, kept as label
	 */
	public String getFsst(){
		return getLabel();
	}

	/**
	 * @return the chid of the block the production belongs to, kept as index
	 */
	public int getChannelId(){
		return getIndex();
	}

	/**
	 * @return the chid of the block the production belongs to, kept as index
	 */
	public int getDocSource(){
		return getIndex();
	}

	/**
	 * @return the counter of the block the production belongs to, kept as owner
	 */
	public ConfigCounter getCounter(){
		return getOwner();
	}

	/**
	 * @param index the index of a production element
	 * @return the element or null
	 */
	public Field findField(long index){
		return getField(index);
	}

	/**
	 * @param index the index of a production element
	 * @return the element or null
	 */
	public Field getItem(long index){
		return getField(index);
	}
}

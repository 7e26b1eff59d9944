package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

/**
 * Name and version may be null. Info is created on first access and has no clear method.
 */
public class Header {
	private BlockHeader info;
	private String name;
	private String version;
	
	public BlockHeader getInfo(){
		if (info == null){
			info = new BlockHeader();
		}
		return info;
	}

	public String getName() {
		return name;
	}
	public String getVersion() {
		return version;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The document name, stored for the comparison with the binary as the name of its translation.
	 */
	private String transName;

	public void setTransName(String transName) {
		this.transName = transName;
	}

	public String getDocumentName() {
		return transName;
	}

	/**
	 * @return the document type, kept as name
	 */
	public String getDocumentType() {
		return getName();
	}

	public BlockHeader getBlockHeader() {
		return getInfo();
	}

	public BlockHeader getBlockInfo() {
		return getInfo();
	}
}

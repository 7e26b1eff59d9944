/*
 * Holds the properties of a POU for printing; the constructor turns each null argument into an
 * empty string, so every getter returns a non-null value and callers need no null checks.
 */
package com.dravera.pas.platform.gui.internal.printing.context;

public class PrintItemPOUProperties {
	
	private String _pouName;
	private String _programmingLanguage;
	
	private String _pouType;
	private String _returnType;
	
	private String _author;
	private String _version;
	/**
	 * Dates are stored as already formatted strings; nothing here parses or formats them.
	 */
	private String _creationDateString;
	private String _modifiedDateString;
	
	private String _comment; 

	
	/**
	 * All nine parameters are Strings, so swapping two in a call compiles without error; keep the
	 * order name, language, type, return type, author, version, creation date, modified date,
	 * comment.
	 */
	public PrintItemPOUProperties(String pouName, String programmingLanguage,
			String pouType, String returnType, String author, String version,
			String creationDateString, String modifiedDateString, String comment) {
		
		_pouName = pouName==null? "":pouName;  //$NON-NLS-1$
		_programmingLanguage = programmingLanguage==null? "":programmingLanguage;  //$NON-NLS-1$
		_pouType = pouType==null? "":pouType; //$NON-NLS-1$
		_returnType = returnType==null? "":returnType;   //$NON-NLS-1$
		_author = author==null? "":author; //$NON-NLS-1$
		_version = version==null? "":version; //$NON-NLS-1$
		_creationDateString = creationDateString==null? "":creationDateString; //$NON-NLS-1$
		_modifiedDateString = modifiedDateString==null? "":modifiedDateString; //$NON-NLS-1$
		_comment = comment==null? "":comment; //$NON-NLS-1$
	
	}

	public String getAuthor() {
		return _author;
	}

	public String getComment() {
		return _comment;
	}

	public String getCreationDateString() {
		return _creationDateString;
	}

	public String getModifiedDateString() {
		return _modifiedDateString;
	}

	public String getPouName() {
		return _pouName;
	}

	public String getPouType() {
		return _pouType;
	}

	public String getProgrammingLanguage() {
		return _programmingLanguage;
	}

	public String getReturnType() {
		return _returnType;
	}

	public String getVersion() {
		return _version;
	}

	
	
}

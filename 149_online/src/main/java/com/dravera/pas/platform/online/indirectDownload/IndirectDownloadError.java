package com.dravera.pas.platform.online.indirectDownload;

public enum IndirectDownloadError {
	  
	/** The DownloadDevice ran with no errors, with downloads for the associated project and/or device indicated as successful.*/
	NoError,
	
	/** Writing the naming data failed*/
	WriteNameFailed,
	
	/** The download for the associated device failed*/
	DownloadFailed,
	
	/** The download was cancelled*/
	Cancelled,

	/**
	 * Not set anywhere in the code shown.
	 */
	WriteFailure,

}

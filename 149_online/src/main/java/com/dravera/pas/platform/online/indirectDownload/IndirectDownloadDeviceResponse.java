/*
 * Turns a device's indirect download result into a user-facing text: a fixed success line when the
 * top-level response is SERVICE_OK, otherwise an error naming the target folder and the detailed
 * response's message.
 */
package com.dravera.pas.platform.online.indirectDownload;

public class IndirectDownloadDeviceResponse extends IndirectDownloadResponse {
	
	/**
	 * Template with two %s slots, filled in order by getMessage with the root directory and the
	 * detailed error message, split by the platform line separator.
	 */
	private static final String INDIRECTDOWNLOADERROR = new StringBuilder("Indirect Download failed").
			append(System.getProperty("line.separator")).
			
			append("To folder: ").append("%s").
			append(System.getProperty("line.separator")).
			
			append("With error: ").append("%s").
			toString();
			
	private static final String INDIRECTDOWNLOADOK = new StringBuilder("Indirect Download:").
			append(IndirectDownloadResponse.Response.SERVICE_OK).
			toString();
	
	public IndirectDownloadDeviceResponse(String rootDirectory) {
		super(rootDirectory);
	}



	@Override
	public String getMessage() {
		
		if(IndirectDownloadResponse.Response.SERVICE_OK.equals(response())){
			
			return INDIRECTDOWNLOADOK;
		
		} else {
			
			return String.format(INDIRECTDOWNLOADERROR,
					_deviceProjectRootDirectory,
					detailedResponse().getMessage()	);
			}
	
	}
}

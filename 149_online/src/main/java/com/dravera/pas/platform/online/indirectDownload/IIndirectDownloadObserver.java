package com.dravera.pas.platform.online.indirectDownload;

/**
 * Interface for observing IndirectDownloadDevice events.
 */
public interface IIndirectDownloadObserver {

	/**Called by IndirectDownloadDevice to indicate it is writing naming data */
	public void writingNamingData();
	
	/** Called by IndirectDownloadDevice to indicate a successful download*/
	public void downloaded(IndirectDownloadDevice device);
	
	/** Called by IndirectDownloadDevice to indicate an unsuccessful/untried download*/
	public void unDownloaded(IndirectDownloadDevice device);
	
	
}

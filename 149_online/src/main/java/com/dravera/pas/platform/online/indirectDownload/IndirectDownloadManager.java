/*
 * Runs one indirect download request synchronously. It fetches the download service, then
 * registers a listener that shares a one-count latch and the response object with the message
 * call. It then sends and waits. The finally block releases the service even when sendAndWait
 * throws.
 */
package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.communication.service.IService;

import java.util.concurrent.CountDownLatch;

class IndirectDownloadManager {

	private CountDownLatch _latch;

	public IndirectDownloadManager() {
		_latch = null;
	}

	public void downloadToDisk(IndirectDownloadResponse response,IndirectDownloadProject downloadProject,
			IndirectDownloadDevice downloadDevice){

		IService service = null;
		
		//first get the Download service.
		IndirectDownloadServiceRetreiver retreiver = new IndirectDownloadServiceRetreiver();
		service = retreiver.getDownloadService();
		
		try{

			// A new latch for each call; the same instance goes to the listener and the message
			// call, so the listener can end the wait.
			_latch = new CountDownLatch(1);
			
			//add a listener to the service.
			service.addListener(new IndirectDownloadServiceListener(_latch, response)); 

			//call indirect download and wait.
			IndirectDownloadMessageCall callIndirectDownload = 
					new IndirectDownloadMessageCall(service, _latch, response, downloadProject, downloadDevice);
			
			callIndirectDownload.sendAndWait();

		}finally{

			//release the service.
			service.release();	
		
		}
	}
}

/*
 * Feeds a PutDocumentListener a reply whose contents are not JSON, then checks that it counts the
 * latch down and marks the shared result as failed.
 */
package com.dravera.pas.platform.online.logic;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.communication.service.IMessage;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * A put document reply that cannot be read ends the caller's wait with a failure.
 */
public class PutDocumentListenerTest {

	@Test
	public void aReplyThatIsNotJsonReleasesTheCallerWithAFailure() {
		CountDownLatch latch = new CountDownLatch(1);
		JSONResult result = new JSONResult();
		// Starting from SUCCESS makes the FAILURE check below prove that the listener itself wrote
		// the state.
		result.setState(JSONResult.State.SUCCESS);
		new PutDocumentListener(latch, result).receive(new IMessage() {
			public int getID() {
				return 5;
			}

			public int getRequestID() {
				return 1;
			}

			public String getContents() {
				return "no json";
			}

			public String toStringLimitMemory() {
				return getContents();
			}
		});
		assertEquals(0, latch.getCount());
		assertEquals(JSONResult.State.FAILURE, result.getState());
	}
}

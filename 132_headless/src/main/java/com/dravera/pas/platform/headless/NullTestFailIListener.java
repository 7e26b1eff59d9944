/*
 * No-op listener; Application's no-argument constructor passes it as the default.
 */
package com.dravera.pas.platform.headless;

public class NullTestFailIListener implements ITestFailIListener {
	@Override
	public void handleTestFailed(String s) {
	}

	@Override
	public void handleTestPassed() {
	}
}

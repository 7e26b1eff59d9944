/*
 * Callbacks for a failed test, given its full name, and for a passed test.
 */
package com.dravera.pas.platform.headless;

public interface ITestFailIListener {
    public void handleTestFailed(String fullTestName);
    public void handleTestPassed();
}

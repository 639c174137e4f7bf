/*
 * Callback pair delivering a Console result or an error message string.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.Console;

public interface ConsoleFragmentWebServiceInterface {

	void consoleDataReceived(Console console);
	void consoleDataReceivedError(String consoleReceivedError);
}

/*
 * Bundles a user's UserDetails with a ConsoleVO so both travel as one object; both are null until
 * set.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class UserDTO implements Serializable{
	
	private UserDetails userVO;
	private  ConsoleVO consoleVO;

	
	public UserDetails getUserVO() {
		return userVO;
	}

	public void setUserVO(UserDetails userVO) {
		this.userVO = userVO;
	}

	public ConsoleVO getConsoleVO() {
		return consoleVO;
	}

	public void setConsoleVO(ConsoleVO consoleVO) {
		this.consoleVO = consoleVO;
	}

	
	

}

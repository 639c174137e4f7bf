/*
 * Pairs the nested result status with the pack list. InappProductList copies creditAmountVOList
 * into its own list, and only when stc is "0".
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the in-app product list call: status plus the credit packs on sale.
 */
public class InappListResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private List<CreditAmountVOList> creditAmountVOList;

	public Result getResult() {
		return result;
	}

	public List<CreditAmountVOList> getCreditAmountVOList() {
		return creditAmountVOList;
	}
}

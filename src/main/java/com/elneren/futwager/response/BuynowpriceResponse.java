/*
 * The status sits in the nested result; minimumbuynowprice stays 0 if the reply leaves it out,
 * since an int field defaults to zero.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

/**
 * Reply of the minimum buy-now price call: status plus the price in coins.
 */
public class BuynowpriceResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Result result;
	private int minimumbuynowprice;

	public Result getResult() {
		return result;
	}

	public int getMinimumbuynowprice() {
		return minimumbuynowprice;
	}
}

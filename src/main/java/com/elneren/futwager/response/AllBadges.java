/*
 * Response holder pairing a Result with a list of UserBadgeVO entries. Both fields are
 * package-private and stay null until they are set.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

public class AllBadges implements Serializable {

  Result result;


 List<UserBadgeVO> userBadgeVOs;

 public Result getResult() {
  return result;
 }

 public void setResult(Result result) {
  this.result = result;
 }

 public List<UserBadgeVO> getUserBadgeVOs() {
  return userBadgeVOs;
 }

 public void setUserBadgeVOs(List<UserBadgeVO> userBadgeVOs) {
  this.userBadgeVOs = userBadgeVOs;
 }
}

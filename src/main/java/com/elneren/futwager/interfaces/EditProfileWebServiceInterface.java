/*
 * Callbacks for buy, edit-profile and invite requests. Buy and edit-profile each pair a result
 * object with an error string, while the two invite callbacks, one taking InviteResponse and one
 * taking CommonStatus, have no error counterpart.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.BuynowpriceResponse;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.EditProfile;
import com.elneren.futwager.response.InviteResponse;

public interface EditProfileWebServiceInterface {
       void buyDataReceived(BuynowpriceResponse buyobj);
       void buyReceivedError(String buyerror);
       void editProfileDataReceived(EditProfile editobj);
       void editProfileReceivedError(String editProfileReceivedError);
       void inviteUserDataReceived(InviteResponse inviteobj);
       void inviteUsermainDataReceived(CommonStatus inviteobj);
       
}

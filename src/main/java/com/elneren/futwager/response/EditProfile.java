/*
 * Response holder for a profile edit: a Result, the updated UserDetails and an int gcStatus.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;

public class EditProfile implements Serializable {

       /**
        * This is an int here, while LoginDTO holds gcStatus as a String, so the two values can't
        * be compared directly.
        */
       int gcStatus;


       Result result;

    UserDetails userVO;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    public int getGcStatus() {
        return gcStatus;
    }

    public void setGcStatus(int gcStatus) {
        this.gcStatus = gcStatus;
    }

    public UserDetails getUserVO() {
        return userVO;
    }

    public void setUserVO(UserDetails userVO) {
        this.userVO = userVO;
    }
}

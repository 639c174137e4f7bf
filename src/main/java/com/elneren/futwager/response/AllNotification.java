/*
 * Response holder carrying a Result status, a list of NotificationVOS entries and the current time
 * as text. Every field starts null until it is set, so callers may get a null list when nothing
 * was filled in.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

public class AllNotification implements Serializable {

       private Result result;


       /**
        * Kept as the String received; nothing here parses or checks it.
        */
       private String currentTime;

       List<NotificationVOS> notificationVos;

       public Result getResult() {
              return result;
       }
       
       public void setResult(Result result) {
              this.result = result;
       }
       
       public List<NotificationVOS> getNotificationVos() {
              return notificationVos;
       }
       
       public void setNotificationVos(List<NotificationVOS> notificationVos) {
              this.notificationVos = notificationVos;
       }

       public String getCurrentTime() {
              return currentTime;
       }
       
       public void setCurrentTime(String currentTime) {
              this.currentTime = currentTime;
       }
}

/*
 * Wraps a UserInfoResponse in a holder object; the constructor and setData both write the same
 * data field.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class UserInfoEvent {
    public UserInfoResponse data;

    public UserInfoEvent(UserInfoResponse data) {
        this.data = data;
    }

    public UserInfoResponse getData() {
        return data;
    }

    public void setData(UserInfoResponse data) {
        this.data = data;
    }
}

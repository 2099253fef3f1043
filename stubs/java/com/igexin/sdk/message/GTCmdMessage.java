// Stand-in for the Getui push SDK's GTCmdMessage: the result of a command (e.g. bind alias).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;
    private final String code;

    public GTCmdMessage(int action, String code) {
        this.action = action;
        this.code = code;
    }

    public int getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }
}

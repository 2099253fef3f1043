// Stand-in for the Xiaomi push SDK's MiPushMessage: a message's id, title, content and target
// (topic, alias or user account).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String messageId;
    private String title;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public MiPushMessage() {
    }

    /**
     * Fields are set only here: this stub has no setters, unlike the SDK's MiPushMessage, which
     * has them.
     */
    public MiPushMessage(String messageId, String title, String content, String topic, String alias, String userAccount) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},title={" + title + "},content={" + content + "},alias={" + alias
                + "},topic={" + topic + "},userAccount={" + userAccount + "}";
    }
}

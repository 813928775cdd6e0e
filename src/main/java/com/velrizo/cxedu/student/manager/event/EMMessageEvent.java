/*
 * Mutable event that pairs a MessageType with the message data it concerns: either a single
 * EMMessage with a change object, or a list of messages, depending on which constructor built it.
 * Any field a constructor does not take stays null until a setter fills it.
 */
package com.velrizo.cxedu.student.manager.event;

import com.hyphenate.chat.EMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * EventBus 裡面的事件，關於 EMMessage 的加強類
 */
public class EMMessageEvent implements Serializable {

    /**
     * Carries only the type; the message, change and list stay null.
     */
    public EMMessageEvent(MessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * For events about one message; change is untyped, so readers have to cast it.
     */
    public EMMessageEvent(MessageType messageType, EMMessage emMessage, Object change) {
        this.messageType = messageType;
        this.emMessage = emMessage;
        this.change = change;
    }

    /**
     * For events about several messages; the single message and change stay null.
     */
    public EMMessageEvent(MessageType messageType, List<EMMessage> emMessageList) {
        this.messageType = messageType;
        this.emMessageList = emMessageList;
    }

    /**
     * Nothing in this class ties a type value to which fields are filled.
     */
    public enum MessageType {
        NORMAL_MESSAGE,
        CMD_MESSAGE,
        MESSAGE_READ,
        MESSAGE_DELIVERED,
        MESSAGE_RECALLED,
        MESSAGE_CHANGED,
        MESSAGE_RECALLED_UPDATE
    }

    // EMMessageEvent 的細分,作爲 EventBus 的參數
    private MessageType messageType;
    // 單個 EMMessage
    private EMMessage emMessage;
    // 對象改變
    private Object change;
    // EMMessage 列表
    private List<EMMessage> emMessageList;


    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * Null for events built with the type-only or list constructor unless set later.
     */
    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    /**
     * Null unless built with the list constructor or set later.
     */
    public List<EMMessage> getEmMessageList() {
        return emMessageList;
    }

    public void setEmMessageList(List<EMMessage> emMessageList) {
        this.emMessageList = emMessageList;
    }

    public Object getChange() {
        return change;
    }

    public void setChange(Object change) {
        this.change = change;
    }
}

/*
 * Holds a message summary, its unread count and two timestamps in a serializable bean whose
 * accessors each read or write one field only. Nothing is validated, so unread_num can be
 * negative, and message_type is an unchecked int code that reads 0 when unset. toString prints all
 * six fields.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class MessageCountBean implements Serializable {
    private String message_content;
    /**
     * unread_num is stored as given; the class does not count or update it when messages change.
     */
    private int unread_num;
    /**
     * book_start_time and create_time are raw longs with no unit fixed here and default to 0.
     * Because of that default, an absent time cannot be told apart from a real value of 0.
     */
    private long book_start_time;
    private long create_time;
    private String message_title;
    private int message_type;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public long getBook_start_time() {
        return book_start_time;
    }

    public void setBook_start_time(long book_start_time) {
        this.book_start_time = book_start_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    @Override
    public String toString() {
        return "MessageCountBean{" +
                "message_content='" + message_content + '\'' +
                ", unread_num=" + unread_num +
                ", book_start_time=" + book_start_time +
                ", create_time=" + create_time +
                ", message_title='" + message_title + '\'' +
                ", message_type=" + message_type +
                '}';
    }
}

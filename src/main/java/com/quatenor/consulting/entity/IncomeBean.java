/*
 * Holds one income record in a serializable bean whose getters and setters each touch only their
 * own field, with no validation or derived values. The type, scene_type, type_num and status
 * fields are plain int codes that default to 0. toString prints all ten fields.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    /**
     * scene_type_id is a String kept apart from the int scene_type, and setting one does not touch
     * the other.
     */
    private String scene_type_id;
    private int type_num;
    private String source_username;
    private String id;
    private int type;
    private String target_username;
    /**
     * create_date is a raw long with no unit fixed here; an unset value reads as 0.
     */
    private long create_date;
    private int scene_type;
    /**
     * coin is held as a String, not a number, so callers must parse it before summing; it is null
     * when unset.
     */
    private String coin;
    private int status;

    public String getScene_type_id() {
        return scene_type_id;
    }

    public void setScene_type_id(String scene_type_id) {
        this.scene_type_id = scene_type_id;
    }

    public int getType_num() {
        return type_num;
    }

    public void setType_num(int type_num) {
        this.type_num = type_num;
    }

    public String getSource_username() {
        return source_username;
    }

    public void setSource_username(String source_username) {
        this.source_username = source_username;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget_username() {
        return target_username;
    }

    public void setTarget_username(String target_username) {
        this.target_username = target_username;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getScene_type() {
        return scene_type;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Unlike the other String fields, coin is printed without quotes, so a coin of 5.0 appears
        // as coin=5.0 and a null one as coin=null.
        return "IncomeBean{" +
                "scene_type_id='" + scene_type_id + '\'' +
                ", type_num=" + type_num +
                ", source_username='" + source_username + '\'' +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", target_username='" + target_username + '\'' +
                ", create_date=" + create_date +
                ", scene_type=" + scene_type +
                ", coin=" + coin +
                ", status=" + status +
                '}';
    }
}

/*
 * Read-only update description holding a version number, a comment, a force-update flag and an
 * update link, all as strings.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    private String versionNum;
    private String comment;
    /**
     * The flag is a string, so callers compare its text rather than test a boolean.
     */
    private String isForceUpdate;
    private String updateLink;

    public String getVersionNum() {
        return versionNum;
    }

    public String getComment() {
        return comment;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    /**
     * Quotes every field for logging; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "VersionInfo{" +
                "versionNum='" + versionNum + '\'' +
                ", comment='" + comment + '\'' +
                ", isForceUpdate='" + isForceUpdate + '\'' +
                ", updateLink='" + updateLink + '\'' +
                '}';
    }
}

/*
 * Live room record whose fields have no setters here and are read through getters. Three helpers
 * build display text from them by plain string concatenation, so a null field shows up as the text
 * "null".
 */
package com.control.yun.bean.live;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseBean;

import live.LiveStatus;

import com.google.gson.annotations.SerializedName;

/**
 * @Title: LiveRoomBean
 * @Package com.control.yun.bean.live
 */

public class LiveRoomBean extends BaseBean {
    /**
     * Gson fills id from either the "id" or the "liveId" JSON key.
     */
    @SerializedName(value = "id", alternate = {"liveId"})
    @Nullable
    private String id;
    @Nullable
    private String roomNum;
    @Nullable
    private String roomName;
    @Nullable
    private String roomTypeUrl;
    @Nullable
    private String roomCover;
    @Nullable
    private String roomAvatar;
    @Nullable
    private String feeStandard;
    @Nullable
    private String startTime;
    @Nullable
    private String endTime;
    @Nullable
    private String roomUrl;
    @Nullable
    private String broadcasterNames;
    @Nullable
    private LiveStatus liveStatus;
    @Nullable
    private String liveStatusDesc;
    /**
     * A primitive, so it reads 0 when never assigned, unlike the nullable fields.
     */
    private int roomType;
    /**
     * Device counts are kept as strings and inserted into text as they are, without parsing.
     */
    @Nullable
    private String numOfDevice;
    @Nullable
    private String numOfDriving;
    @Nullable
    private String numOfIdle;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getRoomNum() {
        return roomNum;
    }

    @Nullable
    public final String getRoomName() {
        return roomName;
    }

    @Nullable
    public final String getRoomTypeUrl() {
        return roomTypeUrl;
    }

    @Nullable
    public final String getRoomCover() {
        return roomCover;
    }

    @Nullable
    public final String getRoomAvatar() {
        return roomAvatar;
    }

    @Nullable
    public final String getFeeStandard() {
        return feeStandard;
    }

    @Nullable
    public final String getStartTime() {
        return startTime;
    }

    @Nullable
    public final String getEndTime() {
        return endTime;
    }

    @Nullable
    public final String getRoomUrl() {
        return roomUrl;
    }

    @Nullable
    public final String getBroadcasterNames() {
        return broadcasterNames;
    }

    @Nullable
    public final LiveStatus getLiveStatus() {
        return liveStatus;
    }

    @Nullable
    public final String getLiveStatusDesc() {
        return liveStatusDesc;
    }

    public final int getRoomType() {
        return roomType;
    }

    @Nullable
    public final String getNumOfDevice() {
        return numOfDevice;
    }

    @Nullable
    public final String getNumOfDriving() {
        return numOfDriving;
    }

    @Nullable
    public final String getNumOfIdle() {
        return numOfIdle;
    }

    /**
     * Builds the room name followed by the host names after the Chinese label for host, e.g.
     * roomName "R1" and broadcasterNames "H1" give "R1(主播：H1)".
     */
    @NotNull
    public final String getTitleForDisplay() {
        return roomName + "(主播：" + broadcasterNames + ")";
    }

    /**
     * Wraps the start and end times in parentheses joined by a dash: "10:00" and "12:00" give
     * "(10:00-12:00)".
     */
    @NotNull
    public final String getLiveTimeForDisplay() {
        return "(" + startTime + "-" + endTime + ")";
    }

    /**
     * Shows the online count and the count under control, e.g. "在线 8 台 | 操控中 3 台" for 8 and 3;
     * numOfIdle is not part of this text.
     */
    @NotNull
    public final String getDeviceStatusForDisplay() {
        return "在线 " + numOfDevice + " 台 | 操控中 " + numOfDriving + " 台";
    }
}

package app.api;

import io.reactivex.rxjava3.core.Single;

// Applies default arguments selected by the mask before delegating to ControlApi
public final class ControlApiDefaultsKt {
    /**
     * Bit values follow parameter position from the first one = 1. A non-null handler marks a
     * super call, which is always rejected.
     */
    private static void checkHandler(Object handler, String function) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + function);
        }
    }

    // getAppVersion: appType defaults to "1", the same value as the appType header.
    public static Single stringArgDefault(ControlApi controlApi, String value, int mask, Object handler) {
        checkHandler(handler, "getAppVersion");
        if ((mask & 1) != 0) {
            value = "1";
        }
        return controlApi.getAppVersion(value);
    }

    public static Single buildRtcConnectDefault(ControlApi controlApi, String deviceId, String liveId, String password, int mask, Object handler) {
        checkHandler(handler, "buildRtcConnect");
        if ((mask & 2) != 0) {
            liveId = null;
        }
        if ((mask & 4) != 0) {
            password = null;
        }
        return controlApi.buildRtcConnect(deviceId, liveId, password);
    }

    public static Single getDriveHistoryDefault(ControlApi controlApi, String year, String month, int pageNo, int pageSize, int mask, Object handler) {
        checkHandler(handler, "getDriveHistory");
        if ((mask & 4) != 0) {
            pageNo = 1;
        }
        if ((mask & 8) != 0) {
            pageSize = 10;
        }
        return controlApi.getDriveHistory(year, month, pageNo, pageSize);
    }

    public static Single getChargeRankingsDefault(ControlApi controlApi, String rankType, int pageNo, int pageSize, int mask, Object handler) {
        checkHandler(handler, "getChargeRankings");
        if ((mask & 1) != 0) {
            rankType = "total";
        }
        if ((mask & 2) != 0) {
            pageNo = 1;
        }
        if ((mask & 4) != 0) {
            pageSize = 50;
        }
        return controlApi.getChargeRankings(rankType, pageNo, pageSize);
    }

    // showPasswordDevice defaults to 1: devices with a password are listed too.
    public static Single getLiveRoomDetailDefault(ControlApi controlApi, String liveId, int showPasswordDevice, int mask, Object handler) {
        checkHandler(handler, "getLiveRoomDetail");
        if ((mask & 2) != 0) {
            showPasswordDevice = 1;
        }
        return controlApi.getLiveRoomDetail(liveId, showPasswordDevice);
    }

    // The two ignored flags default to false, reason to null and reportFrom to 1 (the app).
    public static Single reportDeviceConnectionDefault(ControlApi controlApi, String deviceId, boolean ignore, boolean ignore2, String reason, int reportFrom, int connType, int actionType, int mask, Object handler) {
        checkHandler(handler, "reportDeviceConnection");
        if ((mask & 2) != 0) {
            ignore = false;
        }
        if ((mask & 4) != 0) {
            ignore2 = false;
        }
        if ((mask & 8) != 0) {
            reason = null;
        }
        if ((mask & 16) != 0) {
            reportFrom = 1;
        }
        return controlApi.reportDeviceConnection(deviceId, ignore, ignore2, reason, reportFrom, connType, actionType);
    }
}

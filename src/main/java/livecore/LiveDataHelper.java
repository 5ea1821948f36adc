package livecore;

/** The live id and status of the live page's intent extras. */
public final class LiveDataHelper {

    private LiveDataHelper() {
    }

    public static long parseLiveId(String liveId) {
        return LiveParamUtils.parseLong(liveId);
    }

    public static int parseStatus(String status) {
        return LiveParamUtils.parseInt(status);
    }
}

package com.ralvadex.libcommon.net.retrofit2;

/**
 * A successful answer that holds nothing to show.
 */
public class NoDataException extends ApiException {

    public NoDataException(String message) {
        super(message);
    }
}

package com.drarono.root.glide;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide request builder whose load keeps this type, so callers can hold it as GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequest<TranscodeType> load(String url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }
}

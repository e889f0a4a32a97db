/*
 * Plain holder for one media upload; in the tests its five numbers take 8 bytes ahead of the
 * media, since 592 media bytes give a body of 600.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

/**
 * Body of a media upload (0x0801): media id, type, format, event and channel, then the media bytes.
 */
public class MediaResponse implements JTT808Body {
    /**
     * Not limited to 16 bits: 123456 round-trips in the tests.
     */
    private int mediaId;
    private int mediaType;
    private int mediaFormat;
    private int eventCode;
    private int channelId;
    private byte[] mediaBytes;

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaFormat() {
        return mediaFormat;
    }

    public void setMediaFormat(int mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public byte[] getMediaBytes() {
        return mediaBytes;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show up in this body.
     */
    public void setMediaBytes(byte[] mediaBytes) {
        this.mediaBytes = mediaBytes;
    }
}

/*
 * Carries the settings of a camera request as plain int fields with getters and setters, along
 * with constant codes for the command, save flag, resolution and quality. Two static helpers turn
 * a resolution code into a pixel width and height, and return 0 for any unknown code. No setter
 * checks the value it stores.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

public class MediaRequest implements JTT808Body {

    /**
     * Values for command: COMMAND_STOP is 0, COMMAND_PICTURE is 1, and COMMAND_RECORD is 0xFFFF,
     * which is 65535, the largest unsigned 16-bit value.
     */
    public static final int COMMAND_STOP = 0;
    public static final int COMMAND_PICTURE = 1;
    public static final int COMMAND_RECORD = 0xFFFF;
    /**
     * Values for saveFlag: SAVE_FLAG_SAVE is 1 and SAVE_FLAG_UPLOAD is 0.
     */
    public static final int SAVE_FLAG_SAVE = 1;
    public static final int SAVE_FLAG_UPLOAD = 0;
    /**
     * Resolution codes 1 to 8; getResolutionWidth and getResolutionHeight below decode them to
     * pixel sizes.
     */
    public static final int RESOLUTION_320_240 = 1;
    public static final int RESOLUTION_640_480 = 2;
    public static final int RESOLUTION_800_600 = 3;
    public static final int RESOLUTION_1024_768 = 4;
    public static final int RESOLUTION_176_144_QCIF = 5;
    public static final int RESOLUTION_352_288_CIF = 6;
    public static final int RESOLUTION_704_288_HALF_D1 = 7;
    public static final int RESOLUTION_704_576_D1 = 8;
    public static final int QUALITY_MAX = 1;
    public static final int QUALITY_MIX = 16;

    /*
     * 摄像头ID
     */
    private int channelId;
    /*
     *命令
     */
    private int command;
    /*
     *拍照间隔或录像时间
     */
    private int intervalOrDuration;
    /*
     *保存标志
     */
    private int saveFlag;
    /*
     *分辨率
     */
    private int resolution;
    /*
     *画质
     */
    private int quality;
    /*
     *亮度
     */
    private int brightness;
    /*
     *对比度
     */
    private int contrast;
    /*
     *饱和度
     */
    private int saturation;
    /*
     * 色度
     */
    private int chroma;

    /**
     * Maps a resolution code to its pixel height. Codes 6 and 7 both give 288, and any code
     * outside 1 to 8, such as 0, gives 0.
     */
    public static int getResolutionHeight(int resolution) {
        switch (resolution) {

            case RESOLUTION_320_240:{
                return 240;
            }
            case RESOLUTION_640_480: {
                return 480;
            }

            case RESOLUTION_800_600: {
                return 600;
            }

            case RESOLUTION_1024_768: {
                return 768;
            }

            case RESOLUTION_176_144_QCIF: {
                return 144;
            }

            case RESOLUTION_352_288_CIF:
            case RESOLUTION_704_288_HALF_D1: {
                return 288;
            }

            case RESOLUTION_704_576_D1: {
                return 576;
            }

            default: {
                return 0;
            }
        }
    }

    /**
     * Width counterpart of getResolutionHeight. Codes 7 and 8 both give 704, so only the height
     * separates them: code 7 is 704 by 288 and code 8 is 704 by 576. Unknown codes give 0.
     */
    public static int getResolutionWidth(int resolution) {
        switch (resolution) {

            case RESOLUTION_320_240:{
                return 320;
            }
            case RESOLUTION_640_480: {
                return 640;
            }

            case RESOLUTION_800_600: {
                return 800;
            }

            case RESOLUTION_1024_768: {
                return 1024;
            }

            case RESOLUTION_176_144_QCIF: {
                return 176;
            }

            case RESOLUTION_352_288_CIF: {
                return 352;
            }
            case RESOLUTION_704_288_HALF_D1:
            case RESOLUTION_704_576_D1: {
                return 704;
            }
            default: {
                return 0;
            }
        }
    }

    public int getChroma() {
        return chroma;
    }

    public void setChroma(int chroma) {
        this.chroma = chroma;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getResolution() {
        return resolution;
    }

    /**
     * Stores any int; a code outside 1 to 8 makes both resolution helpers return 0.
     */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(int saveFlag) {
        this.saveFlag = saveFlag;
    }

    public int getIntervalOrDuration() {
        return intervalOrDuration;
    }

    public void setIntervalOrDuration(int intervalOrDuration) {
        this.intervalOrDuration = intervalOrDuration;
    }

    public int getCommand() {
        return command;
    }

    /**
     * Accepts any int, not only the COMMAND_ constants.
     */
    public void setCommand(int command) {
        this.command = command;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}

package com.alrilio.allvideodownloaderxenstudio.models;

/**
 * One quality of a Facebook video: its label ("720p"), class ("SD"/"HD"), size in pixels,
 * MIME type and URL.
 */
public class ResolutionDetail {
    private String fbQualityLabel;
    private String fbQualityClass;
    private String videoQualityURL;
    private String fbDefaultQuality;
    private String mimetype;
    private int width;
    private int height;

    public String getFBQualityLabel() { return fbQualityLabel; }
    public void setFBQualityLabel(String label) { fbQualityLabel = label; }
    public String getFBQualityClass() { return fbQualityClass; }
    public void setFBQualityClass(String qualityClass) { fbQualityClass = qualityClass; }
    public String getVideoQualityURL() { return videoQualityURL; }
    public void setVideoQualityURL(String url) { videoQualityURL = url; }
    public String getFBDefaultQuality() { return fbDefaultQuality; }
    public void setFBDefaultQuality(String quality) { fbDefaultQuality = quality; }
    public String getMimetype() { return mimetype; }
    public void setMimetype(String mimetype) { this.mimetype = mimetype; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}

// Stand-in for Umeng's share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** Common fields of shareable media. */
public abstract class BaseMediaObject implements UMediaObject {

    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject() {
    }

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    @Override
    public String toUrl() {
        return url;
    }

    @Override
    public boolean isUrlMedia() {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return description; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    public UMImage getThumbImage() { return thumb; }
}

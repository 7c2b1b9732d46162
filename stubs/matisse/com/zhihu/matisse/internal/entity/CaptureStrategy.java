// Stand-in for Matisse 0.5.x (not served by any registry): only the members this app calls.
package com.zhihu.matisse.internal.entity;

/** Where camera captures would go: public storage or not, and the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}

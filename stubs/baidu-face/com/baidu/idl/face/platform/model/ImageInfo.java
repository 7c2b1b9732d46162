// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform.model;

/** A captured face image, as Base64 text. */
public class ImageInfo {

    private String base64;
    private String secBase64;

    public ImageInfo() {
    }

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getSecBase64() {
        return secBase64;
    }

    public void setSecBase64(String secBase64) {
        this.secBase64 = secBase64;
    }
}

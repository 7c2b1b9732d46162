/*
 * Gson model holding one photo string and a list of photo strings, read from the JSON keys "photo"
 * and "photolist"; the list stays null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoInfo {

    @SerializedName("photo")
    private String photo;

    @SerializedName("photolist")
    private List<String> photoList;


    public String getPhoto() {
        return photo;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

}

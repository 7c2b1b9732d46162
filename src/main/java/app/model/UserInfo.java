/*
 * Gson model for a user profile: twenty string fields, each mapped to a JSON key and each with a
 * plain getter and setter, plus getUserId as a second getter for the id. No setter validates or
 * normalizes its input.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("id")
    private String id;

    /**
     * Read from "uname". This is separate from "name" and "nickname", which have their own keys
     * and fields.
     */
    @SerializedName("uname")
    private String uname;

    @SerializedName("name")
    private String name;

    /**
     * Token that arrives with the user data; it is stored and returned exactly as given, and
     * nothing here handles its expiry.
     */
    @SerializedName("token")
    private String token;

    /**
     * Sex, level and status are strings, so code that checks them must use string equality rather
     * than numbers.
     */
    @SerializedName("sex")
    private String sex;

    /**
     * "tel" and "phone" are two distinct keys with their own fields, and neither falls back to the
     * other.
     */
    @SerializedName("tel")
    private String tel;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("qq")
    private String qq;

    @SerializedName("addr")
    private String addr;

    @SerializedName("level")
    private String level;

    @SerializedName("status")
    private String status;

    @SerializedName("school")
    private String school;

    /**
     * The annotation, not the field name, fixes the JSON key, so the field can be renamed freely
     * but the string must match the JSON.
     */
    @SerializedName("school_id")
    private String schoolId;

    @SerializedName("photo")
    private String photo;

    @SerializedName("remark")
    private String remark;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("remark_qq")
    private String remarkQq;

    @SerializedName("remark_weibo")
    private String remarkWeibo;

    /**
     * The key is "faceID" with capitals. Gson matches keys exactly, so a "faceId" key in the JSON
     * would not fill this field.
     */
    @SerializedName("faceID")
    private String faceId;


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkQq(String remarkQq) {
        this.remarkQq = remarkQq;
    }

    public void setRemarkWeibo(String remarkWeibo) {
        this.remarkWeibo = remarkWeibo;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAddr() {
        return addr;
    }

    public String getEmail() {
        return email;
    }

    public String getFaceId() {
        return faceId;
    }

    /**
     * getId and getUserId return the same field, so setId changes both.
     */
    public String getId() {
        return id;
    }

    /** The same user id as getId(); request classes name it this way. */
    public String getUserId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkQq() {
        return remarkQq;
    }

    public String getRemarkWeibo() {
        return remarkWeibo;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getUname() {
        return uname;
    }


    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}

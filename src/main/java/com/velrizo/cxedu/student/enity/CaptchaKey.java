/*
 * Serializable holder pairing a captcha key with a telephone number; Gson maps captchaKey to the
 * JSON name given in its annotation, and telephone to its own field name by Gson's default.
 */
package com.velrizo.cxedu.student.enity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaptchaKey implements Serializable {
    @SerializedName("captchaKey")
    private String captchaKey;
    private String telephone;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}

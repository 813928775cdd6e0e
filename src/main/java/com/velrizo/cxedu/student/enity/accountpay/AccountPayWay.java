/*
 * Carries one payment option made of seven string fields and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel in declaration
 * order, and CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * them back in that same order. The two sequences must stay aligned or values land in the wrong
 * fields. The no-argument constructor leaves every field null for setter-based filling.
 */
package com.velrizo.cxedu.student.enity.accountpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

public class AccountPayWay extends BaseCheckModel {

    /**
     * The Parcelable contract requires a public static field with exactly the name CREATOR.
     * Renaming it or making it non-static breaks rebuilding objects from a Parcel.
     */
    public static final Parcelable.Creator<AccountPayWay> CREATOR = new Parcelable.Creator<AccountPayWay>() {
        @Override
        public AccountPayWay createFromParcel(Parcel source) {
            return new AccountPayWay(source);
        }

        @Override
        public AccountPayWay[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel
            // machinery to fill.
            return new AccountPayWay[size];
        }
    };
    private String paymentMerchantId;
    private String merchantName;
    private String payType;
    private String payTypeChs;
    private String callMethod;
    private String callMethodChs;
    private String wxpayWapUrl;

    public String getPaymentMerchantId() {
        return paymentMerchantId;
    }

    public void setPaymentMerchantId(String paymentMerchantId) {
        this.paymentMerchantId = paymentMerchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeChs() {
        return payTypeChs;
    }

    public void setPayTypeChs(String payTypeChs) {
        this.payTypeChs = payTypeChs;
    }

    public String getCallMethod() {
        return callMethod;
    }

    public void setCallMethod(String callMethod) {
        this.callMethod = callMethod;
    }

    public String getCallMethodChs() {
        return callMethodChs;
    }

    public void setCallMethodChs(String callMethodChs) {
        this.callMethodChs = callMethodChs;
    }

    public String getWxpayWapUrl() {
        return wxpayWapUrl;
    }

    public void setWxpayWapUrl(String wxpayWapUrl) {
        this.wxpayWapUrl = wxpayWapUrl;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors, so no special content
     * flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the seven fields declared here are written, each as a possibly null string. Adding
        // a field means writing it here and reading it in the Parcel constructor at the same
        // position.
        dest.writeString(this.paymentMerchantId);
        dest.writeString(this.merchantName);
        dest.writeString(this.payType);
        dest.writeString(this.payTypeChs);
        dest.writeString(this.callMethod);
        dest.writeString(this.callMethodChs);
        dest.writeString(this.wxpayWapUrl);
    }

    public AccountPayWay() {
    }

    protected AccountPayWay(Parcel in) {
        this.paymentMerchantId = in.readString();
        this.merchantName = in.readString();
        this.payType = in.readString();
        this.payTypeChs = in.readString();
        this.callMethod = in.readString();
        this.callMethodChs = in.readString();
        this.wxpayWapUrl = in.readString();
    }
}

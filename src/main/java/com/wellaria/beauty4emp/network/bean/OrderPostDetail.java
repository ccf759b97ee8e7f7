/*
 * Holds one order line to be sent out. Fields marked @Expose(deserialize = false) are written to
 * JSON but skipped when parsing, with itemId sent as "serviceItemId" and num as "mdseNum". type,
 * name and activity have no @Expose and stay local. The class is also Parcelable: writeToParcel
 * and CREATOR carry all nine fields, including the OrderPostSche list, in one fixed order that
 * both must keep.
 */
package com.wellaria.beauty4emp.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPostDetail implements Parcelable,Serializable {
    /**
     * The two type strings "ITEM" and "MDSE"; nothing in this class checks type against them.
     */
    public static final String TYPE_ORDER_POST_ITEM = "ITEM";
    public static final String TYPE_ORDER_POST_MDSE = "MDSE";

    @Expose(deserialize = false)
    @SerializedName("serviceItemId")
    private String itemId;

    @Expose(deserialize = false)
    private String mdseId;

    @Expose(deserialize = false)
    @SerializedName("mdseNum")
    private int num;

    @Expose(deserialize = false)
    private float price;

    /**
     * amount is an int while price is a float; this class does no conversion between them.
     */
    @Expose(deserialize = false)
    private int amount;

    @Expose(deserialize = false)
    private List<OrderPostSche> scheList;

    private String type;

    private String name;

    private float activity;

    public OrderPostDetail() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMdseId() {
        return mdseId;
    }

    public void setMdseId(String mdseId) {
        this.mdseId = mdseId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<OrderPostSche> getScheList() {
        return scheList;
    }

    public void setScheList(List<OrderPostSche> scheList) {
        this.scheList = scheList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getActivity() {
        return activity;
    }

    public void setActivity(float activity) {
        this.activity = activity;
    }

    public static final Creator<OrderPostDetail> CREATOR = new Creator<OrderPostDetail>() {
        // Reads the fields back in exactly the order writeToParcel wrote them, so adding or moving
        // a field on one side only would misread every later value. scheList is first set to a new
        // ArrayList because readList fills the list it is given. A null list written by writeList
        // therefore comes back empty, not null.
        @Override
        public OrderPostDetail createFromParcel(Parcel source) {
            ClassLoader classLoader = OrderPostDetail.class.getClassLoader();
            OrderPostDetail orderPostDetail = new OrderPostDetail();
            orderPostDetail.itemId = source.readString();
            orderPostDetail.mdseId = source.readString();
            orderPostDetail.num = source.readInt();
            orderPostDetail.price = source.readFloat();
            orderPostDetail.amount = source.readInt();
            orderPostDetail.scheList = new ArrayList<>();
            source.readList(orderPostDetail.scheList,classLoader);
            orderPostDetail.type = source.readString();
            orderPostDetail.name = source.readString();
            orderPostDetail.activity = source.readFloat();

            return orderPostDetail;
        }

        @Override
        public OrderPostDetail[] newArray(int size) {
            return new OrderPostDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in the order CREATOR reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(mdseId);
        dest.writeInt(num);
        dest.writeFloat(price);
        dest.writeInt(amount);
        dest.writeList(scheList);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeFloat(activity);
    }
}

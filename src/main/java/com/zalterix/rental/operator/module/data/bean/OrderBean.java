/*
 * Holds one order record, including nested user, staff, store, deposit and fare objects, and moves
 * it across Android component or process boundaries as a Parcelable. writeToParcel flattens the
 * fields one after another into the Parcel, and the protected Parcel constructor pulls them back
 * in the same sequence. The two methods share nothing but that agreed sequence, so any field
 * added, removed or retyped must change in both at the same position. CREATOR is what the platform
 * calls to rebuild an instance. The public no-arg constructor plus the setters are the other way
 * to fill one.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable order record. All 39 fields are written and read back, but in an order unrelated to
 * the declaration order below. Only the parcel order matters.
 */
public class OrderBean implements Parcelable {
    private String actualDays;
    private String actualHours;
    private String actualPickTime;
    private String actualReturnTime;
    private String appointmentDays;
    private String appointmentHours;
    private String brandId;
    private String brandModelId;
    private String brandModelName;
    private String cancelReason;
    /**
     * A nested Parcelable written with writeParcelable, which records its class name so the reader
     * can find its CREATOR; a null value comes back as null.
     */
    private DepositBean carDeposit;
    private String createTime;
    private int deliverType;
    private int fareStatus;
    /**
     * Parceled as a typed list without per-element class names, so the reader rebuilds every
     * element with StaffInfoBean.CREATOR; a null list comes back as null.
     */
    private List<StaffInfoBean> historyStaff;
    private String id;
    private int initEcontract;
    private int isServiceStaff;
    /**
     * Shares the UserInfoBean type with userInfo, and the two are parceled back to back with
     * memberInfo first, so swapping them in only one of the two methods would silently exchange
     * their contents.
     */
    private UserInfoBean  memberInfo;
    private OrderDetailFareBean orderDetailFare;
    private int orderStatus;
    private int payStatus;
    private int pickAddressType;
    private StoreBean pickStore;
    private String pickTime;
    private int returnAddressType;
    private StoreBean returnStore;
    private String returnTime;
    private String serialNum;
    private String sharer;
    private String source;
    private int sourceType;
    private StaffInfoBean staff;
    /**
     * Parceled with the untyped writeList and readList pair, and the constructor always creates a
     * fresh ArrayList first, so a null list written out comes back as an empty list rather than
     * null.
     */
    private List<Integer> supportPayment;
    private String totalDeposit;
    private UserInfoBean userInfo;
    private String vehicleNo;
    private DepositBean violationDeposit;
    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean hasInsurance;


    public String getActualDays() {
        return actualDays;
    }

    public String getActualHours() {
        return actualHours;
    }

    public String getActualPickTime() {
        return actualPickTime;
    }

    public String getActualReturnTime() {
        return actualReturnTime;
    }

    public String getAppointmentDays() {
        return appointmentDays;
    }

    public String getAppointmentHours() {
        return appointmentHours;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandModelId() {
        return brandModelId;
    }

    public String getBrandModelName() {
        return brandModelName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public DepositBean getCarDeposit() {
        return carDeposit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public int getFareStatus() {
        return fareStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this order and whatever a
     * later writeToParcel sends.
     */
    public List<StaffInfoBean> getHistoryStaff() {
        return historyStaff;
    }

    public String getId() {
        return id;
    }

    public int getInitEcontract() {
        return initEcontract;
    }

    public int getIsServiceStaff() {
        return isServiceStaff;
    }

    public UserInfoBean getMemberInfo() {
        return memberInfo;
    }

    public OrderDetailFareBean getOrderDetailFare() {
        return orderDetailFare;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPickAddressType() {
        return pickAddressType;
    }

    public StoreBean getPickStore() {
        return pickStore;
    }

    public String getPickTime() {
        return pickTime;
    }

    public int getReturnAddressType() {
        return returnAddressType;
    }

    public StoreBean getReturnStore() {
        return returnStore;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSharer() {
        return sharer;
    }

    public String getSource() {
        return source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public StaffInfoBean getStaff() {
        return staff;
    }

    public List<Integer> getSupportPayment() {
        return supportPayment;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public DepositBean getViolationDeposit() {
        return violationDeposit;
    }

    public boolean isHasInsurance() {
        return hasInsurance;
    }

    public void setActualDays(String actualDays) {
        this.actualDays = actualDays;
    }

    public void setActualHours(String actualHours) {
        this.actualHours = actualHours;
    }

    public void setActualPickTime(String actualPickTime) {
        this.actualPickTime = actualPickTime;
    }

    public void setActualReturnTime(String actualReturnTime) {
        this.actualReturnTime = actualReturnTime;
    }

    public void setAppointmentDays(String appointmentDays) {
        this.appointmentDays = appointmentDays;
    }

    public void setAppointmentHours(String appointmentHours) {
        this.appointmentHours = appointmentHours;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarDeposit(DepositBean carDeposit) {
        this.carDeposit = carDeposit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setFareStatus(int fareStatus) {
        this.fareStatus = fareStatus;
    }

    public void setHasInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setHistoryStaff(List<StaffInfoBean> historyStaff) {
        this.historyStaff = historyStaff;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitEcontract(int initEcontract) {
        this.initEcontract = initEcontract;
    }

    public void setIsServiceStaff(int isServiceStaff) {
        this.isServiceStaff = isServiceStaff;
    }

    public void setMemberInfo(UserInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setOrderDetailFare(OrderDetailFareBean orderDetailFare) {
        this.orderDetailFare = orderDetailFare;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPickAddressType(int pickAddressType) {
        this.pickAddressType = pickAddressType;
    }

    public void setPickStore(StoreBean pickStore) {
        this.pickStore = pickStore;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public void setReturnAddressType(int returnAddressType) {
        this.returnAddressType = returnAddressType;
    }

    public void setReturnStore(StoreBean returnStore) {
        this.returnStore = returnStore;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSharer(String sharer) {
        this.sharer = sharer;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStaff(StaffInfoBean staff) {
        this.staff = staff;
    }

    public void setSupportPayment(List<Integer> supportPayment) {
        this.supportPayment = supportPayment;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setViolationDeposit(DepositBean violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    /**
     * Leaves every object field null, every int 0 and hasInsurance false until setters run; such
     * an instance can still be parceled, because each write call used here accepts null or default
     * values.
     */
    public OrderBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special content flags, such as file descriptors, for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is a flat sequence with no field names, so the reader matches values purely by
        // position. For example, if a new int were written between orderStatus and payStatus
        // without a matching read, the constructor would store it in payStatus. Every later read,
        // starting with appointmentDays, would then take the wrong bytes.
        dest.writeString(this.id);
        dest.writeString(this.serialNum);
        dest.writeString(this.createTime);
        dest.writeString(this.source);
        dest.writeString(this.pickTime);
        dest.writeString(this.returnTime);
        dest.writeString(this.actualPickTime);
        dest.writeString(this.actualReturnTime);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeString(this.appointmentDays);
        dest.writeString(this.appointmentHours);
        dest.writeString(this.actualDays);
        dest.writeString(this.actualHours);
        // The nested beans go through writeParcelable, which writes the class name before the
        // object's own fields; a null reference is written as a null marker instead.
        dest.writeParcelable(this.memberInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.orderDetailFare, flags);
        dest.writeParcelable(this.carDeposit, flags);
        dest.writeParcelable(this.violationDeposit, flags);
        dest.writeString(this.brandModelName);
        dest.writeString(this.vehicleNo);
        dest.writeParcelable(this.pickStore, flags);
        dest.writeParcelable(this.returnStore, flags);
        dest.writeString(this.cancelReason);
        dest.writeParcelable(this.staff, flags);
        // Writes a count and then each element's fields, and pairs with createTypedArrayList and
        // StaffInfoBean.CREATOR in the constructor.
        dest.writeTypedList(this.historyStaff);
        dest.writeInt(this.fareStatus);
        // Each Integer is written with a type tag that readList in the constructor uses to rebuild
        // the value.
        dest.writeList(this.supportPayment);
        dest.writeInt(this.isServiceStaff);
        dest.writeInt(this.pickAddressType);
        dest.writeInt(this.returnAddressType);
        dest.writeString(this.totalDeposit);
        dest.writeString(this.brandModelId);
        dest.writeString(this.brandId);
        dest.writeByte(this.hasInsurance ? (byte) 1 : (byte) 0);
        dest.writeString(this.sharer);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.initEcontract);
        dest.writeInt(this.deliverType);
    }

    /**
     * CREATOR.createFromParcel calls this constructor. It must read every value the writer wrote,
     * in the same order and with the matching read method for each type.
     */
    protected OrderBean(Parcel in) {
        this.id = in.readString();
        this.serialNum = in.readString();
        this.createTime = in.readString();
        this.source = in.readString();
        this.pickTime = in.readString();
        this.returnTime = in.readString();
        this.actualPickTime = in.readString();
        this.actualReturnTime = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.appointmentDays = in.readString();
        this.appointmentHours = in.readString();
        this.actualDays = in.readString();
        this.actualHours = in.readString();
        // Each readParcelable gets the class loader of the expected bean so the class name stored
        // by writeParcelable can be resolved; a null marker yields null.
        this.memberInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.orderDetailFare = in.readParcelable(OrderDetailFareBean.class.getClassLoader());
        this.carDeposit = in.readParcelable(DepositBean.class.getClassLoader());
        this.violationDeposit = in.readParcelable(DepositBean.class.getClassLoader());
        this.brandModelName = in.readString();
        this.vehicleNo = in.readString();
        this.pickStore = in.readParcelable(StoreBean.class.getClassLoader());
        this.returnStore = in.readParcelable(StoreBean.class.getClassLoader());
        this.cancelReason = in.readString();
        this.staff = in.readParcelable(StaffInfoBean.class.getClassLoader());
        // Yields null when the writer wrote a null list, and otherwise a new ArrayList built with
        // StaffInfoBean.CREATOR.
        this.historyStaff = in.createTypedArrayList(StaffInfoBean.CREATOR);
        this.fareStatus = in.readInt();
        // readList appends into the list it is given, which is why an empty ArrayList must exist
        // before the call.
        this.supportPayment = new ArrayList<Integer>();
        in.readList(this.supportPayment, Integer.class.getClassLoader());
        this.isServiceStaff = in.readInt();
        this.pickAddressType = in.readInt();
        this.returnAddressType = in.readInt();
        this.totalDeposit = in.readString();
        this.brandModelId = in.readString();
        this.brandId = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 the writer produces.
        this.hasInsurance = in.readByte() != 0;
        this.sharer = in.readString();
        this.sourceType = in.readInt();
        this.initEcontract = in.readInt();
        this.deliverType = in.readInt();
    }

    /**
     * Android looks up this public static field by name when rebuilding an OrderBean, including
     * when one is nested inside another parcel; newArray just allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}

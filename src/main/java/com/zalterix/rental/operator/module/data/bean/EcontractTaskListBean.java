/*
 * Holds one e-contract signing task with its sponsor and participant list, and is Parcelable so a
 * whole task, nested objects included, can be handed between screens. writeToParcel writes seven
 * values in a fixed order, and the Parcel constructor reads them back in that same order. The
 * sponsor goes through writeParcelable and readParcelable with SponsorBean's class loader, and
 * participants go through writeTypedList and createTypedArrayList with ParticipantsBean.CREATOR.
 * SponsorBean is a nested Parcelable with its own matching write and read pair.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An e-contract signing task.
 */
public class EcontractTaskListBean implements Parcelable {
    private String taskId;
    private String theme;
    /** PDF address */
    private String url;
    /** 1 signing, 2 withdrawn by me, 3 completed, 4 withdrawn by the sponsor */
    private int status;
    private String withdrawReason;
    private SponsorBean sponsor;
    /**
     * Null until set. writeTypedList writes a -1 length for null and createTypedArrayList then
     * returns null, so null survives a parcel round trip.
     */
    private List<ParticipantsBean> participants;

    public EcontractTaskListBean() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWithdrawReason() {
        return withdrawReason;
    }

    public void setWithdrawReason(String withdrawReason) {
        this.withdrawReason = withdrawReason;
    }

    public SponsorBean getSponsor() {
        return sponsor;
    }

    public void setSponsor(SponsorBean sponsor) {
        this.sponsor = sponsor;
    }

    public List<ParticipantsBean> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantsBean> participants) {
        this.participants = participants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.theme);
        dest.writeString(this.url);
        dest.writeInt(this.status);
        dest.writeString(this.withdrawReason);
        // writeParcelable records the class name before the object, so a null sponsor is written
        // as a null marker and read back as null.
        dest.writeParcelable(this.sponsor, flags);
        dest.writeTypedList(this.participants);
    }

    protected EcontractTaskListBean(Parcel in) {
        this.taskId = in.readString();
        this.theme = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
        this.withdrawReason = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable wrote;
        // it must be able to load SponsorBean.
        this.sponsor = in.readParcelable(SponsorBean.class.getClassLoader());
        // Pairs with writeTypedList and builds each element through ParticipantsBean.CREATOR; an
        // empty list comes back as an empty ArrayList.
        this.participants = in.createTypedArrayList(ParticipantsBean.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild tasks, for example from an Intent extra or a
     * list of tasks.
     */
    public static final Creator<EcontractTaskListBean> CREATOR = new Creator<EcontractTaskListBean>() {
        @Override
        public EcontractTaskListBean createFromParcel(Parcel source) {
            return new EcontractTaskListBean(source);
        }

        @Override
        public EcontractTaskListBean[] newArray(int size) {
            return new EcontractTaskListBean[size];
        }
    };

    /**
     * The staff member who started the task.
     */
    public static class SponsorBean implements Parcelable {
        private String name;
        private String createTime;

        public SponsorBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two strings in the order SponsorBean(Parcel) reads them, nested inside the outer
         * task's sequence at the sponsor position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.createTime);
        }

        /**
         * Reached from the outer constructor when readParcelable calls this CREATOR's
         * createFromParcel.
         */
        protected SponsorBean(Parcel in) {
            this.name = in.readString();
            this.createTime = in.readString();
        }

        public static final Creator<SponsorBean> CREATOR = new Creator<SponsorBean>() {
            @Override
            public SponsorBean createFromParcel(Parcel source) {
                return new SponsorBean(source);
            }

            @Override
            public SponsorBean[] newArray(int size) {
                return new SponsorBean[size];
            }
        };
    }
}

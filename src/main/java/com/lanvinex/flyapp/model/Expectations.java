/*
 * Describes a wanted job: province and area, one trade id, two lists of trade and position
 * entries, and the salary and work-type labels. The class and its two nested entry types are
 * Parcelable. The outer writeToParcel writes each nested list with writeTypedList, and the private
 * constructor reads the lists back into new ArrayLists through the nested CREATOR fields. The
 * write order and read order must match exactly, because Parcel values are read back by position.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向岗位实体类--多条
 * 
 */
public class Expectations implements Parcelable {

    private String province;
    private String areaname;
    private String areaid;
    /**
     * This top-level trade id is a primitive int, while TradelistEntity keeps its own trade id as
     * a String. An unset value therefore reads as 0 here.
     */
    private int   tradeid;

   private List<TradelistEntity>  tradelist;

   private List<PositionlistEntity>  positionlist;

    private String strSalaryName; // 期望薪资
    private String strWorkType; // 工作性质

    public void setProvince(String province) {
        this.province = province;
    }
    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
    public void setTradeid(int tradeid) {
        this.tradeid = tradeid;
    }
    public void setTradelist(List<TradelistEntity> tradelist) {
        this.tradelist = tradelist;
    }
    public void setPositionlist(List<PositionlistEntity> positionlist) {
        this.positionlist = positionlist;
    }
    public String getProvince() {
        return province;
    }
    public String getAreaname() {
        return areaname;
    }
    /**
     * The int is boxed to Integer, so callers get an Object and must cast it to use it as a
     * number.
     */
    public Object getTradeid() {
        return tradeid;
    }
    public List<TradelistEntity> getTradelist() {
        return tradelist;
    }
    public List<PositionlistEntity> getPositionlist() {
        return positionlist;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;

    }

    public String getStrSalaryName() {
        return strSalaryName;
    }

    public void setStrSalaryName(String strSalaryName) {
        this.strSalaryName = strSalaryName;
    }

    public String getStrWorkType() {
        return strWorkType;
    }

    public void setStrWorkType(String strWorkType) {
        this.strWorkType = strWorkType;
    }

    /**
     * One trade entry made of an id and a name, both strings, so it can be written inside the
     * outer object's typed list.
     */
    public static class TradelistEntity implements Parcelable {
        private String tradeid;
        private String trade;
        public void setTradeid(String tradeid) {
            this.tradeid = tradeid;
        }
        public void setTrade(String trade) {
            this.trade = trade;
        }
        public String getTradeid() {
            return tradeid;
        }
        public String getTrade() {
            return trade;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {// 2.写入接口函数parcelable
			// The order is id first and name second; the private constructor below reads them in
			// this same order.
			dest.writeString(tradeid);
			dest.writeString(trade);
		}

        public TradelistEntity() {
		}

        /**
         * Used only by this entry's CREATOR, which the outer Parcel constructor passes to
         * readTypedList.
         */
        private TradelistEntity(Parcel in) {
			tradeid = in.readString();
			trade = in.readString();
		}

        public static final Creator<TradelistEntity> CREATOR = new Creator<TradelistEntity>() {
			@Override
            public TradelistEntity createFromParcel(Parcel source) {
                return new TradelistEntity(source);
            }
			@Override
            public TradelistEntity[] newArray(int size) {
                return new TradelistEntity[size];
            }
		};
    }

    /**
     * One position entry made of an id and a name, both strings, handled the same way as the trade
     * entry.
     */
    public static class PositionlistEntity implements Parcelable {
        private String positionid;
        private String positionname;
        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }
        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }
        public String getPositionid() {
            return positionid;
        }
        public String getPositionname() {
            return positionname;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {// 2.写入接口函数parcelable
			// The order is id first and name second, matching the reads in the private constructor
			// below.
			dest.writeString(positionid);
			dest.writeString(positionname);
		}

        public PositionlistEntity() {
		}

        private PositionlistEntity(Parcel in) {
			positionid = in.readString();
			positionname = in.readString();
		}

        public static final Creator<PositionlistEntity> CREATOR = new Creator<PositionlistEntity>() {
			@Override
            public PositionlistEntity createFromParcel(Parcel source) {
                return new PositionlistEntity(source);
            }
			@Override
            public PositionlistEntity[] newArray(int size) {
                return new PositionlistEntity[size];
            }
		};
    }

    public static Creator<Expectations> getCREATOR() {
		return CREATOR;
	}

    public Expectations() {
	}

    @Override
	public int describeContents() {// 1.接口内容描述，默认返回0即可
		return 0;
	}

    /**
     * The order is three strings, one int, the two typed lists, then salary and work type. The Parcel constructor
     * depends on exactly this sequence.
     */
    @Override
	public void writeToParcel(Parcel dest, int flags) {// 2.写入接口函数parcelable
        dest.writeString(province);
        dest.writeString(areaname);
        dest.writeString(areaid);
        dest.writeInt(tradeid);
        // A null list is written as a count of -1. On reading, it comes back as an empty list, not
        // null.
        dest.writeTypedList(tradelist);
        dest.writeTypedList(positionlist);
        dest.writeString(strSalaryName);
        dest.writeString(strWorkType);
	}

    /**
     * Mirrors writeToParcel read for read. One int and two lists sit between the strings, so
     * reading out of order would put the stream out of line.
     */
    private Expectations(Parcel in) {
        province = in.readString();
        areaname = in.readString();
        areaid = in.readString();
        tradeid= in.readInt();
        // Both lists are created before any reading, because readTypedList fills the list it is
        // given and does not return a new one.
        tradelist=new ArrayList<TradelistEntity>();
		positionlist = new ArrayList<PositionlistEntity>();
		// Each typed list needs the matching nested CREATOR to build its elements. Passing the
		// wrong one would read the data with the wrong layout.
		in.readTypedList(tradelist,TradelistEntity.CREATOR);
		in.readTypedList(positionlist,PositionlistEntity.CREATOR);
		strSalaryName = in.readString();
		strWorkType = in.readString();
	}

    /**
     * Android looks up this exact field name to rebuild an Expectations from a Parcel.
     */
    public static final Creator<Expectations> CREATOR = new Creator<Expectations>() {
		@Override
        public Expectations createFromParcel(Parcel source) {
            return new Expectations(source);
        }
		@Override
        public Expectations[] newArray(int size) {
            return new Expectations[size];
        }
	};
}

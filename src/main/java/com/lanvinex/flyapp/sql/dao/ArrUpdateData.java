package com.lanvinex.flyapp.sql.dao;

import java.util.List;

/**
 * The rows "Setting.rsyncDtaa" returned under arrUpateData, one list per local table. A list is
 * null when its table had no key in the reply.
 */
public class ArrUpdateData {

    private List<Agency> agencyList;
    private List<Area> areaList;
    private List<Salary> salaryList;
    private List<Trade> tradeList;
    private List<Mobilesn> mobilesnList;
    private List<ParttimeType> parttimeTypeList;
    private List<EduMajor> eduMajorList;

    public List<Agency> getAgencyList() {
        return agencyList;
    }

    public void setAgencyList(List<Agency> agencyList) {
        this.agencyList = agencyList;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public List<Salary> getSalaryList() {
        return salaryList;
    }

    public void setSalaryList(List<Salary> salaryList) {
        this.salaryList = salaryList;
    }

    public List<Trade> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Trade> tradeList) {
        this.tradeList = tradeList;
    }

    public List<Mobilesn> getMobilesnList() {
        return mobilesnList;
    }

    public void setMobilesnList(List<Mobilesn> mobilesnList) {
        this.mobilesnList = mobilesnList;
    }

    public List<ParttimeType> getParttimeTypeList() {
        return parttimeTypeList;
    }

    public void setParttimeTypeList(List<ParttimeType> parttimeTypeList) {
        this.parttimeTypeList = parttimeTypeList;
    }

    public List<EduMajor> getEduMajorList() {
        return eduMajorList;
    }

    public void setEduMajorList(List<EduMajor> eduMajorList) {
        this.eduMajorList = eduMajorList;
    }
}

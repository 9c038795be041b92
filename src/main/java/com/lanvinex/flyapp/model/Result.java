/*
 * Carries one parsed response as a single Serializable bean: scalar fields for status, flags,
 * error and message text, paging and assorted counts, plus one field per kind of payload, from job
 * and company lists to resume, shake, cooperation and version data. No method reads or combines
 * another field, so every value is exactly what was last set and the fields do not constrain one
 * another. Besides serialVersionUID, only isPass has an initializer, so an unset reference reads
 * as null and an unset number as 0. Most accessors use names unlike their fields, such as
 * getArrJobList for jobList, so trace a value by its accessor.
 */
package com.lanvinex.flyapp.model;

import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 解析的数据实体Bean 里面包含状态码 状态信息 真实数据
 */
public class Result<T> implements Serializable {
	/**
	 * Fixed version for Java serialization; if it changes, Result objects serialized with the old
	 * value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -361939727345278835L;
	/**
	 * Read and written as nStatus through getnStatus/setnStatus; most scalar accessors add an n or
	 * Str prefix that the field lacks.
	 */
	private int status; // 操作结果
	private int flag;

	/**
	 * Initialized to -1 instead of the int default of 0, so a Result where setnIsPass was never
	 * called reads -1 and can be told apart from an explicit 0.
	 */
	private int isPass = -1;

	/**
	 * One of three independent text fields, with msg and failDetail, reached through getStrError,
	 * getStrMsg and getStrFailDetail; none is filled from another.
	 */
	private String error; // 失败信息
	/**
	 * Paging values are stored as given: nothing here checks that curPage stays within maxPage or
	 * relates either to total.
	 */
	private int curPage;
	private int maxPage;

	private int total;
	/**
	 * Exposed as getnID/setnID, not under a resultId name.
	 */
	private int resultId;
	private String result;
	/**
	 * Held as a long, unlike the other numeric scalars, and exposed through getnTime/setnTime.
	 */
	private long time;
	private String msg; // 信息

	/**
	 * Numeric error code kept apart from the error text; setting one never updates the other.
	 */
	private int errorId;

	/**
	 * A single Data object; plList below holds a List of the same type, and the two are set
	 * independently.
	 */
	private Data data;

	private ResumeData resumeData; // 简历操作
	private GrowData growData;
	private int applyCount;
	/**
	 * First of five List<Company> fields, with jobSeekers, similarCompanies, companyList and
	 * myCompanyCircles; this one is read by getCompanyData while companyList is read by
	 * getArrCompanyList, so the accessor, not the type, decides which list a caller gets.
	 */
	private List<Company> companies;
	private List<Career> positions; // 职位
	/**
	 * Industry data lives in separate fields of different types: industries (getTradeData),
	 * tradeChildren (getTradeChild) and the two Trade lists, trades and tradeRecords.
	 */
	private List<IndustryData> industries; // 行业
	private List<Post> posts; // 岗位
	private List<TradeInfo> tradeChildren; // 2级行业
	private List<Education> educations; // 教育经历
	private List<Skill> skills; // 专业技能
	/**
	 * Two SkillInfo fields exist: getStrReturn returns this one and getStrData returns skillInfo,
	 * and setting one leaves the other untouched.
	 */
	private SkillInfo skillReturn;
	/**
	 * Returned by getArrJobList; one of six List<Job> fields alongside collectedJobs,
	 * jobApplications, otherSelectedJobs, zcplanJobs and recommendedJobs, while jobInfo holds a
	 * single Job.
	 */
	private List<Job> jobList;
	private List<Job> collectedJobs; // 收藏职位
	private List<Data> plList; // 评论
	private List<GroupCircle> circles; // 圈子
	private List<CompanyRankList> companyRanks; // 公司排行榜
	/**
	 * Holds strings, not Job objects, unlike the other job-related lists; read via
	 * getArrSelectedJobs.
	 */
	private List<String> selectedJobs;
	private List<SpecialTopic> topicTypes; // 专题分类
	private List<Company> jobSeekers;
	private List<Book> books; // 书籍
	private List<Talent> talents; // 大咖
	/**
	 * Shares its element type with cooperationList; getAdList returns this one and
	 * getCooperationlistData the other.
	 */
	private List<Banner> ads; // banner广告
	private List<String> keywords;
	/**
	 * Two List<Trade> fields: getTrData returns tradeRecords and getTradeList returns trades.
	 */
	private List<Trade> tradeRecords;
	private List<EvaluateComment> replies;
	private List<Trade> trades;
    private List<PositionFairListModel> positionFairs;
	private List<Job> jobApplications; // 申请
	private List<Job> otherSelectedJobs;
	private List<Job> zcplanJobs;
	private List<CompanyEvaluate> comments;// 职业点评
	private List<Char> characters;

	/**
	 * Accessors are getGetsubscription/setGetsubscription, so under JavaBean naming the property
	 * is getsubscription, not subscription.
	 */
	private Subscribe subscription;
	/**
	 * Two single Company fields exist: getArrCompanyInfo returns this one and getCompanydetailData
	 * returns companyDetail.
	 */
	private Company companyInfo;

	private Simple worksResult;
	private JobExperience workHistoryResult;
	private ResumeSkill skillAddResult;
	private UniversityExperience universityResult;

	private Certificate certificateResult; // 创建获证书的结果
    private List<Banner> cooperationList;//合作伙伴列表
    private CooperationDetailData cooperationDetail;


	private ResumePersonalInfo resumeDetail;

    private PositionFairListModel fairDetail;
    /**
     * Under JavaBean naming this pair exposes a property called fair_detail while the field is
     * fairDetail, so binding by property name and binding by field name see different keys.
     */
    public PositionFairListModel getFair_detail() {
        return fairDetail;
    }

    public void setFair_detail(PositionFairListModel fair_detail) {
        this.fairDetail = fair_detail;
    }

    public ResumePersonalInfo getResumeDetail() {
		return resumeDetail;
	}
	public void setResumeDetail(ResumePersonalInfo resumeDetail) {
		this.resumeDetail = resumeDetail;
	}


	private List<MyMessage> messages; // 消息
	private int messageCount;
	private List<Major> majors; // 专业
	private CompanyEvaluate commentDetail;
	private TopicData topicData;
	private Reward prizeResult; // 奖励结果
	private ShakeData shakeResult; // 摇一摇数据
	private Company companyDetail;
	private List<Company> similarCompanies;
	private CompletePercentList completePercents;

    	/**
    	 * Reached through getVersionData/setVersionData; no accessor carries the versionInfo name.
    	 */
    	private UpdateAppInfo versionInfo;
    public UpdateAppInfo getVersionData() {
		return versionInfo;
	}
	public void setVersionData(UpdateAppInfo versionData) {
		this.versionInfo = versionData;
	}
    	/**
    	 * Returns recommendedJobs, which is declared just below; the bean property name is
    	 * tuijian.
    	 */
    	public List<Job> getTuijian() {
        return recommendedJobs;
    }

    	private List<Job> recommendedJobs;
    	public void setTuijian(List<Job> tuijian) {
        this.recommendedJobs = tuijian;
    }
	/**
	 * Returns completePercents, an object, while the int completePercent further down is read by
	 * getnCompletePercent; the two are not linked.
	 */
	public CompletePercentList getCompletePercentList() {
		return completePercents;
	}

	public void setCompletePercentList(CompletePercentList completePercentList) {
		this.completePercents = completePercentList;
	}

	public Company getCompanydetailData() {
		return companyDetail;
	}

	public void setCompanydetailData(Company companyDetailData) {
		this.companyDetail = companyDetailData;
	}

	public List<Company> getMoreLikeComs() {
		return similarCompanies;
	}

	public void setMoreLikeComs(List<Company> moreLikeComs) {
		this.similarCompanies = moreLikeComs;
	}

	/**
	 * Returns the ShakeData field; getShakeData, further down, returns a different field of type
	 * ShakeActivityInfo.
	 */
	public ShakeData getShakeResult() {
		return shakeResult;
	}

	public void setShakeResult(ShakeData shakeResult) {
		this.shakeResult = shakeResult;
	}

	public Company getArrCompanyInfo() {
		return companyInfo;
	}

	public void setArrCompanyInfo(Company companyInfo) {
		this.companyInfo = companyInfo;
	}

	public List<Job> getJobCollectslist() {
		return collectedJobs;
	}

	public void setJobCollectslist(List<Job> jobCollectslist) {
		this.collectedJobs = jobCollectslist;
	}

	public List<Job> getOthersSelJob() {
		return otherSelectedJobs;
	}

	public void setOthersSelJob(List<Job> othersSelJob) {
		this.otherSelectedJobs = othersSelJob;
	}

	public List<Data> getPlList() {
		return plList;
	}

	public void setPlList(List<Data> plList) {
		this.plList = plList;
	}

	public List<Job> getArrJobList() {
		return jobList;
	}

	public void setArrJobList(List<Job> jobList) {
		this.jobList = jobList;
	}

    public List<PositionFairListModel> getPositionFairList() {
        return positionFairs;
    }

    public void setPositionFairList(List<PositionFairListModel> positionFairList) {
        this.positionFairs = positionFairList;
    }

	public GrowData getGrowData() {
		return growData;
	}

	public void setGrowData(GrowData growData2) {
		this.growData = growData2;
	}

	public List<Education> getEducationData() {
		return educations;
	}

	public void setEducationData(List<Education> educationData) {
		this.educations = educationData;
	}

	public SkillInfo getStrReturn() {
		return skillReturn;
	}

	public void setStrReturn(SkillInfo strReturn) {
		this.skillReturn = strReturn;
	}

	public List<Skill> getSkillData() {
		return skills;
	}

	public void setSkillData(List<Skill> skillData) {
		this.skills = skillData;
	}

	public ResumeData getResumeData() {
		return resumeData;
	}

	public void setResumeData(ResumeData resumeData) {
		this.resumeData = resumeData;
	}

	public List<Post> getPostData() {
		return posts;
	}

	public void setPostData(List<Post> postData) {
		this.posts = postData;
	}

	public List<Career> getPositionData() {
		return positions;
	}

	public void setPositionData(List<Career> positionData) {
		this.positions = positionData;
	}

	public List<IndustryData> getTradeData() {
		return industries;
	}

	public void setTradeData(List<IndustryData> tradeData) {
		this.industries = tradeData;
	}

	public int getnStatus() {
		return status;
	}

	public void setnStatus(int nStatus) {
		this.status = nStatus;
	}

	public int getnFlag() {
		return flag;
	}

	public void setnFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Static, returning the same constant for every instance; it reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getnIsPass() {
		return isPass;
	}

	public void setnIsPass(int nIsPass) {
		this.isPass = nIsPass;
	}

	public String getStrError() {
		return error;
	}

	public void setStrError(String error) {
		this.error = error;
	}

	public int getnCurPage() {
		return curPage;
	}

	public void setnCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getnMaxPage() {
		return maxPage;
	}

	public void setnMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public int getnTotal() {
		return total;
	}

	public void setnTotal(int nTotal) {
		this.total = nTotal;
	}

	public int getnID() {
		return resultId;
	}

	public void setnID(int nID) {
		this.resultId = nID;
	}

	public String getStrResult() {
		return result;
	}

	public void setStrResult(String result) {
		this.result = result;
	}

	public long getnTime() {
		return time;
	}

	public void setnTime(long nTime) {
		this.time = nTime;
	}

	public String getStrMsg() {
		return msg;
	}

	public void setStrMsg(String msg) {
		this.msg = msg;
	}

	public int getnErrorID() {
		return errorId;
	}

	public void setnErrorID(int errorID) {
		this.errorId = errorID;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Comment data comes in three fields: this single CompanyEvaluate (getPldetailData), the
	 * comments list (getPlData) and the replies list of EvaluateComment (getReplyData).
	 */
	public CompanyEvaluate getPldetailData() {
		return commentDetail;
	}

	public void setPldetailData(CompanyEvaluate pldetailData) {
		this.commentDetail = pldetailData;
	}

	public List<CompanyEvaluate> getPlData() {
		return comments;
	}

	public void setPlData(List<CompanyEvaluate> plData) {
		this.comments = plData;
	}

	public List<EvaluateComment> getReplyData() {
		return replies;
	}

	public void setReplyData(List<EvaluateComment> replyData) {
		this.replies = replyData;
	}

	public List<Company> getCompanyData() {
		return companies;
	}

	public void setCompanyData(List<Company> companyData) {
		this.companies = companyData;
	}

	public List<Major> getProfessionList() {
		return majors;
	}

	public void setProfessionList(List<Major> professionList) {
		this.majors = professionList;
	}

	public List<Char> getCharacterList() {
		return characters;
	}

	public void setCharacterList(List<Char> characters) {
		this.characters = characters;
	}

	public List<Trade> getTradeList() {
		return trades;
	}

	public void setTradeList(List<Trade> tradeList) {
		this.trades = tradeList;
	}

	/**
	 * getJaData returns jobApplications and getJsData returns jobSeekers, a List<Company>; the
	 * short prefixes are the only link to the fields.
	 */
	public List<Job> getJaData() {
		return jobApplications;
	}

	public void setJaData(List<Job> jaData) {
		this.jobApplications = jaData;
	}

	public List<Trade> getTrData() {
		return tradeRecords;
	}

	public void setTrData(List<Trade> trData) {
		this.tradeRecords = trData;
	}

	public List<Company> getJsData() {
		return jobSeekers;
	}

	public void setJsData(List<Company> jsData) {
		this.jobSeekers = jsData;
	}

	public List<Book> getBookList() {
		return books;
	}

	public void setBookList(List<Book> bookList) {
		this.books = bookList;
	}

	public Subscribe getGetsubscription() {
		return subscription;
	}

	public void setGetsubscription(Subscribe getsubscription) {
		this.subscription = getsubscription;
	}

	public List<Talent> getPeopleList() {
		return talents;
	}

	public void setPeopleList(List<Talent> peopleList) {
		this.talents = peopleList;
	}

	public List<Banner> getAdList() {
		return ads;
	}

	public void setAdList(List<Banner> adList) {
		this.ads = adList;
	}

	public List<TradeInfo> getTradeChild() {
		return tradeChildren;
	}

	public void setTradeChild(List<TradeInfo> tradeChild) {
		this.tradeChildren = tradeChild;
	}

	public List<MyMessage> getMessage() {
		return messages;
	}

	public void setMessage(List<MyMessage> message) {
		this.messages = message;
	}

	/**
	 * applyCount, messageCount, count, total and selectedNum are separate counters, each set on
	 * its own; none is computed from a list size here.
	 */
	public int getnApplyCount() {
		return applyCount;
	}

	public void setnApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}

	public List<String> getKeyWordList() {
		return keywords;
	}

	public void setKeyWordList(List<String> keyWordList) {
		this.keywords = keyWordList;
	}

	/**
	 * Returns educationResult, declared after this pair; it is a single EducationBackground,
	 * separate from the educations list of Education.
	 */
	public EducationBackground getAddEducationResult() {
		return educationResult;
	}

	public void setAddEducationResult(EducationBackground educationResult) {
		this.educationResult = educationResult;
	}

	private EducationBackground educationResult;

	public UniversityExperience getInschoolAddReturn() {
		return universityResult;
	}

	public void setInschoolAddReturn(UniversityExperience inschoolAddReturn) {
		this.universityResult = inschoolAddReturn;
	}

	public ResumeSkill getSkillAddReturnData() {
		return skillAddResult;
	}

	public void setSkillAddReturnData(ResumeSkill skillAddReturnData) {
		this.skillAddResult = skillAddReturnData;
	}

	/**
	 * Returns skillInfo, not skillReturn; see getStrReturn for the other SkillInfo field.
	 */
	public SkillInfo getStrData() {
		return skillInfo;
	}

	public void setStrData(SkillInfo strData) {
		this.skillInfo = strData;
	}

	private SkillInfo skillInfo;

	public JobExperience getAddWorkHistoryResult() {
		return workHistoryResult;
	}

	public void setAddWorkHistoryResult(JobExperience work_result) {
		this.workHistoryResult = work_result;
	}

	/**
	 * Returns companyList, declared just below, which is separate from the companies list returned
	 * by getCompanyData.
	 */
	public List<Company> getArrCompanyList() {
		return companyList;
	}

	public void setArrCompanyList(List<Company> arrCompanyList) {
		this.companyList = arrCompanyList;
	}

	private List<Company> companyList;

	public Simple getAddWorksResult() {
		return worksResult;
	}

	public void setAddWorksResult(Simple addWorksResult) {
		this.worksResult = addWorksResult;
	}

	public Certificate getAddCertificateResult() {
		return certificateResult;
	}

	public void setAddCertificateResult(Certificate addCertificateResult) {
		this.certificateResult = addCertificateResult;
	}

	public Reward getAddPrizeResult() {
		return prizeResult;
	}

	public void setAddPrizeResult(Reward addPrizeResult) {
		this.prizeResult = addPrizeResult;
	}


	public TopicData getTopicData() {
		return topicData;
	}

	public void setTopicData(TopicData topicData) {
		this.topicData = topicData;
	}

	public List<SpecialTopic> getTopictypeData() {
		return topicTypes;
	}

	public void setTopictypeData(List<SpecialTopic> topictypeData) {
		this.topicTypes = topictypeData;
	}

	public List<String> getArrSelectedJobs() {
		return selectedJobs;
	}

	public void setArrSelectedJobs(List<String> arrSelectedJobs) {
		this.selectedJobs = arrSelectedJobs;
	}

	public List<GroupCircle> getMyCircleList() {
		return circles;
	}

	public void setMyCircleList(List<GroupCircle> myCircleList) {
		this.circles = myCircleList;
	}

	public List<CompanyRankList> getCompanyRankList() {
		return companyRanks;
	}

	public void setCompanyRankList(List<CompanyRankList> companyRankList) {
		this.companyRanks = companyRankList;
	}

	public List<Job> getArrZcplanList() {
		return zcplanJobs;
	}

	public void setArrZcplanList(List<Job> arrZcplanList) {
		this.zcplanJobs = arrZcplanList;
	}

	/**
	 * Plain int as set; nothing here ties it to shakeId, shakeResult or shakeActivity.
	 */
	private int canShake;

	public int getnIsCanShake() {
		return canShake;
	}

	public void setnIsCanShake(int nIsCanShake) {
		this.canShake = nIsCanShake;
	}

    public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int message_count) {
		this.messageCount = message_count;
	}

	/**
	 * Returns count, declared below its accessors; it is separate from total and messageCount.
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	private String positionName;
	public String getPositionname() {
		return positionName;
	}

	public void setPositionname(String positionname) {
		this.positionName = positionname;
	}

	private int count;

	private String failDetail;
	public String getStrFailDetail() {
		return failDetail;
	}

	public void setStrFailDetail(String strFailDetail) {
		this.failDetail = strFailDetail;
	}

	/**
	 * The accessor pair is getnISJoin/setnISJoin, with the capitalization exactly as written.
	 */
	private int joinFlag;
	public int getnISJoin() {
		return joinFlag;
	}

	public void setnISJoin(int nISJoin) {
		this.joinFlag = nISJoin;
	}

	private int shakeId;

	public int getnShakeID() {
		return shakeId;
	}

	public void setnShakeID(int nShakeID) {
		this.shakeId = nShakeID;
	}


	private ShakeActivityInfo shakeActivity;

	/**
	 * Returns ShakeActivityInfo despite the name; the ShakeData field is reached through
	 * getShakeResult.
	 */
	public ShakeActivityInfo getShakeData() {
		return shakeActivity;
	}

	public void setShakeData(ShakeActivityInfo shake_activity) {
		this.shakeActivity = shake_activity;
	}



    	/**
    	 * One of the few fields whose accessor names match the field name exactly.
    	 */
    	private int isNewInFrom;

    public int getIsNewInFrom() {
        return isNewInFrom;
    }

    public void setIsNewInFrom(int isNewInFrom) {
        this.isNewInFrom = isNewInFrom;
    }
    	private int selectedNum;

    public int getnSelectedNum() {
        return selectedNum;
    }

    public void setnSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }
    	/**
    	 * An int here, while ResumePersonalInfo keeps its completePercent as a String and
    	 * ResumeData has its own int; setting one does not update the others.
    	 */
    	private int completePercent;

    public int getnCompletePercent() {
        return completePercent;
    }

    public void setnCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    /**
     * Cooperation data is split between this single detail object and the Banner list returned by
     * getCooperationlistData.
     */
    public CooperationDetailData getCooperationdetailData() {
        return cooperationDetail;
    }

    public void setCooperationdetailData(CooperationDetailData cooperationdetailData) {
        this.cooperationDetail = cooperationdetailData;
    }

    public List<Banner> getCooperationlistData() {
        return cooperationList;
    }

    public void setCooperationlistData(List<Banner> cooperationlistData) {
        this.cooperationList = cooperationlistData;
    }

    /**
     * Returns classDataList, declared below; the bean property name is classData.
     */
    public List<ClassData> getClassData() {
        return classDataList;
    }

    public void setClassData(List<ClassData> classDataList) {
        this.classDataList = classDataList;
    }

    	private List<ClassData> classDataList;

	/**
	 * Returns a single Job even though the accessor carries the Arr prefix used elsewhere for
	 * lists.
	 */
	public Job getArrJobInfo() {
		return jobInfo;
	}

	public void setArrJobInfo(Job arrJobInfo) {
		this.jobInfo = arrJobInfo;
	}

	private Job jobInfo;

    /**
     * The accessor is spelled getMyCompanyCricles while the field is myCompanyCircles; callers and
     * any name-based binding must use the accessor spelling.
     */
    public List<Company> getMyCompanyCricles() {
        return myCompanyCircles;
    }

    public void setMyCompanyCricles(List<Company> myCompanyCricles) {
        this.myCompanyCircles = myCompanyCricles;
    }

    private List<Company> myCompanyCircles;
}

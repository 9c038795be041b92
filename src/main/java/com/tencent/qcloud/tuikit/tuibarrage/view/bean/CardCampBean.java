package com.tencent.qcloud.tuikit.tuibarrage.view.bean;

/**
 * Plain data holder for a camp card. Every field is public and also has a getter and setter, and
 * both reach the same field. Nothing here validates or converts values. Status and flag codes are
 * plain ints with the meanings listed beside each field, and a value outside those lists is stored
 * as is. An int field that was never set reads 0, which several fields treat as a real state.
 */
public class CardCampBean {
    //课程ID
    public int id;
    //当前课程状态（1-预约跟进中；2-已开课）
    public int shelf_status;
    //是否退款跟进中（0-否；1-是）
    public int is_circle;
    /**
     * service_name has no note of its own. This class only stores it and hands it back unchanged.
     */
    public String service_name;
    //简说名称
    public String training_camp_name;
    //原价
    public String original_price;
    //现价
    public String present_price;
    //报名表单提交按钮颜色
    public String form_button_color;
    //报名表单提交按钮名称
    public String form_button_title;
    //报名表单跳转URL
    public String live_camp_camp_url;
    //报名表单提交按钮字体颜色
    public String form_button_title_color;
    //付费跟进-详情页右下角按钮颜色
    public String pay_reten_button_color;
    //付费跟进-详情页右下角按钮名称
    public String pay_reten_button_title;
    //营期其他信息引导页：1-顶部提示文案（考虑到文案较长，所以独立为一个图片）
    public int pay_reten_pic;
    //非付费跟进-详情页右下角按钮颜色
    public String reten_button_color;
    //非付费跟进-详情页右下角按钮项目名称
    public String reten_button_title;
    //非付费跟进-月详情页右下角按钮项目描述
    public Object reten_sub_title;
    //营期其他信息引导页：1-顶部提示文案（考虑到文案较长，所以独立为一个图片）
    public int reten_pic;
    //分享引导页：1-顶部提示文案（考虑到文案较长，所以独立为一个图片）
    public int share_pic;
    //分享引导页图片下面文字
    public String forward_sub_title;
    //分享引导页图片下面链接的按钮
    public String forward_title;
    //直播简说群聊ID
    public int live_camp_channel_id;
    //聊天列表海报展示文案
    public int live_camp_explain;
    //服务人员二维码
    public int service_qr_code;
    //简说ID
    public int live_camp_camp_id;
    //简说名字
    public String live_camp_camp_title;
    //简说图片
    public String live_camp_cover_picture;
    //简说点击数
    public int live_camp_click_count;
    //简说购买数
    public int live_camp_buy_count;
    //训练营总人数
    public int train_num;
    //简说是否已经废弃 0：否 1：是
    public int is_delete;
    //训练营开始时间
    public String train_time_start;
    //训练营结束时间
    public String train_time_end;
    //主直播间ID
    public int live_camp_main_id;
    //测试：1-显示；0-不显示
    public int live_camp_recommend;
    //排序:数字越大排序越前
    public int live_camp_sort;
    //最新状态（1-预告状态；2-直播中；0-直播结束）
    public int live_camp_camp_status;
    //简说展现文案
    public String live_camp_camp_desc;
    //已经购买展示文案
    public String live_camp_camp_paid_text;
    //未购买展示文案
    public String live_camp_camp_unpaid_text;
    /**
     * create_time and update_time are kept as raw strings. Nothing here parses them or checks
     * their order.
     */
    public String create_time;
    public String update_time;
    //付费跟进-详情页点击按钮后跳转URL地址
    public String detail_pay_title;
    //非付费跟进-详情页点击按钮后跳转URL地址
    public String detail_unpay_title;
    //详情页按钮颜色
    public String detail_button_color;
    //详情页按钮名称颜色
    public String detail_button_title_color;

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail_button_color() {
        return detail_button_color;
    }

    public String getDetail_button_title_color() {
        return detail_button_title_color;
    }

    public String getDetail_pay_title() {
        return detail_pay_title;
    }

    public String getDetail_unpay_title() {
        return detail_unpay_title;
    }

    public String getForm_button_color() {
        return form_button_color;
    }

    public String getForm_button_title() {
        return form_button_title;
    }

    public String getForm_button_title_color() {
        return form_button_title_color;
    }

    public String getForward_sub_title() {
        return forward_sub_title;
    }

    public String getForward_title() {
        return forward_title;
    }

    public int getId() {
        return id;
    }

    /**
     * Per the field note, 0 means not in refund follow-up and 1 means in follow-up. A value that
     * was never set reads 0, so it shows as not in follow-up.
     */
    public int getIs_circle() {
        return is_circle;
    }

    /**
     * An unset value reads 0, which the field note lists as not discarded. A missing flag
     * therefore leaves the camp looking active.
     */
    public int getIs_delete() {
        return is_delete;
    }

    public int getLive_camp_buy_count() {
        return live_camp_buy_count;
    }

    public String getLive_camp_camp_desc() {
        return live_camp_camp_desc;
    }

    public int getLive_camp_camp_id() {
        return live_camp_camp_id;
    }

    public String getLive_camp_camp_paid_text() {
        return live_camp_camp_paid_text;
    }

    /**
     * The note lists three states: 1 preview, 2 live, 0 ended. Because an unset int is 0, a camp
     * whose status never arrived looks ended rather than upcoming.
     */
    public int getLive_camp_camp_status() {
        return live_camp_camp_status;
    }

    public String getLive_camp_camp_title() {
        return live_camp_camp_title;
    }

    public String getLive_camp_camp_unpaid_text() {
        return live_camp_camp_unpaid_text;
    }

    public String getLive_camp_camp_url() {
        return live_camp_camp_url;
    }

    public int getLive_camp_channel_id() {
        return live_camp_channel_id;
    }

    public int getLive_camp_click_count() {
        return live_camp_click_count;
    }

    public String getLive_camp_cover_picture() {
        return live_camp_cover_picture;
    }

    public int getLive_camp_explain() {
        return live_camp_explain;
    }

    public int getLive_camp_main_id() {
        return live_camp_main_id;
    }

    /**
     * Per its note, 1 shows and 0 hides, so an unset value hides.
     */
    public int getLive_camp_recommend() {
        return live_camp_recommend;
    }

    /**
     * Larger numbers sort earlier. A camp with 5 goes before one with 2, and an unset value of 0
     * goes after every positive value but before any negative one.
     */
    public int getLive_camp_sort() {
        return live_camp_sort;
    }

    /**
     * Prices are strings here but ints in CardCourseBean. Parse them before comparing or doing
     * arithmetic.
     */
    public String getOriginal_price() {
        return original_price;
    }

    public String getPay_reten_button_color() {
        return pay_reten_button_color;
    }

    public String getPay_reten_button_title() {
        return pay_reten_button_title;
    }

    /**
     * pay_reten_pic, reten_pic and share_pic are ints even though their notes describe images.
     * Nothing in this class maps them to an image.
     */
    public int getPay_reten_pic() {
        return pay_reten_pic;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getReten_button_color() {
        return reten_button_color;
    }

    public String getReten_button_title() {
        return reten_button_title;
    }

    public int getReten_pic() {
        return reten_pic;
    }

    /**
     * reten_sub_title is typed Object. Callers must check its runtime type before casting, and it
     * is null until set.
     */
    public Object getReten_sub_title() {
        return reten_sub_title;
    }

    public String getService_name() {
        return service_name;
    }

    public int getService_qr_code() {
        return service_qr_code;
    }

    public int getShare_pic() {
        return share_pic;
    }

    /**
     * Only 1 and 2 are listed in the field note. The unset default of 0 is neither state.
     */
    public int getShelf_status() {
        return shelf_status;
    }

    public int getTrain_num() {
        return train_num;
    }

    public String getTrain_time_end() {
        return train_time_end;
    }

    /**
     * Start and end times are strings in no format fixed here. Nothing checks that start comes
     * before end.
     */
    public String getTrain_time_start() {
        return train_time_start;
    }

    public String getTraining_camp_name() {
        return training_camp_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDetail_button_color(String detail_button_color) {
        this.detail_button_color = detail_button_color;
    }

    public void setDetail_button_title_color(String detail_button_title_color) {
        this.detail_button_title_color = detail_button_title_color;
    }

    public void setDetail_pay_title(String detail_pay_title) {
        this.detail_pay_title = detail_pay_title;
    }

    public void setDetail_unpay_title(String detail_unpay_title) {
        this.detail_unpay_title = detail_unpay_title;
    }

    public void setForm_button_color(String form_button_color) {
        this.form_button_color = form_button_color;
    }

    public void setForm_button_title(String form_button_title) {
        this.form_button_title = form_button_title;
    }

    public void setForm_button_title_color(String form_button_title_color) {
        this.form_button_title_color = form_button_title_color;
    }

    public void setForward_sub_title(String forward_sub_title) {
        this.forward_sub_title = forward_sub_title;
    }

    public void setForward_title(String forward_title) {
        this.forward_title = forward_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_circle(int is_circle) {
        this.is_circle = is_circle;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLive_camp_buy_count(int live_camp_buy_count) {
        this.live_camp_buy_count = live_camp_buy_count;
    }

    public void setLive_camp_camp_desc(String live_camp_camp_desc) {
        this.live_camp_camp_desc = live_camp_camp_desc;
    }

    public void setLive_camp_camp_id(int live_camp_camp_id) {
        this.live_camp_camp_id = live_camp_camp_id;
    }

    public void setLive_camp_camp_paid_text(String live_camp_camp_paid_text) {
        this.live_camp_camp_paid_text = live_camp_camp_paid_text;
    }

    public void setLive_camp_camp_status(int live_camp_camp_status) {
        this.live_camp_camp_status = live_camp_camp_status;
    }

    public void setLive_camp_camp_title(String live_camp_camp_title) {
        this.live_camp_camp_title = live_camp_camp_title;
    }

    public void setLive_camp_camp_unpaid_text(String live_camp_camp_unpaid_text) {
        this.live_camp_camp_unpaid_text = live_camp_camp_unpaid_text;
    }

    public void setLive_camp_camp_url(String live_camp_camp_url) {
        this.live_camp_camp_url = live_camp_camp_url;
    }

    public void setLive_camp_channel_id(int live_camp_channel_id) {
        this.live_camp_channel_id = live_camp_channel_id;
    }

    public void setLive_camp_click_count(int live_camp_click_count) {
        this.live_camp_click_count = live_camp_click_count;
    }

    public void setLive_camp_cover_picture(String live_camp_cover_picture) {
        this.live_camp_cover_picture = live_camp_cover_picture;
    }

    public void setLive_camp_explain(int live_camp_explain) {
        this.live_camp_explain = live_camp_explain;
    }

    public void setLive_camp_main_id(int live_camp_main_id) {
        this.live_camp_main_id = live_camp_main_id;
    }

    public void setLive_camp_recommend(int live_camp_recommend) {
        this.live_camp_recommend = live_camp_recommend;
    }

    public void setLive_camp_sort(int live_camp_sort) {
        this.live_camp_sort = live_camp_sort;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPay_reten_button_color(String pay_reten_button_color) {
        this.pay_reten_button_color = pay_reten_button_color;
    }

    public void setPay_reten_button_title(String pay_reten_button_title) {
        this.pay_reten_button_title = pay_reten_button_title;
    }

    public void setPay_reten_pic(int pay_reten_pic) {
        this.pay_reten_pic = pay_reten_pic;
    }

    public void setPresent_price(String present_price) {
        this.present_price = present_price;
    }

    public void setReten_button_color(String reten_button_color) {
        this.reten_button_color = reten_button_color;
    }

    public void setReten_button_title(String reten_button_title) {
        this.reten_button_title = reten_button_title;
    }

    public void setReten_pic(int reten_pic) {
        this.reten_pic = reten_pic;
    }

    public void setReten_sub_title(Object reten_sub_title) {
        this.reten_sub_title = reten_sub_title;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_qr_code(int service_qr_code) {
        this.service_qr_code = service_qr_code;
    }

    public void setShare_pic(int share_pic) {
        this.share_pic = share_pic;
    }

    public void setShelf_status(int shelf_status) {
        this.shelf_status = shelf_status;
    }

    public void setTrain_num(int train_num) {
        this.train_num = train_num;
    }

    public void setTrain_time_end(String train_time_end) {
        this.train_time_end = train_time_end;
    }

    public void setTrain_time_start(String train_time_start) {
        this.train_time_start = train_time_start;
    }

    public void setTraining_camp_name(String training_camp_name) {
        this.training_camp_name = training_camp_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}

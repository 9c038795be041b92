/*
 * Request body whose only constructor takes an hr_id and fills the other two fields with preset
 * values; setters may later replace any field.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class ImUserBody {

    public String hr_id;
    public String message;
    public String sync_other_machine;

    public ImUserBody(String hr_id) {
        this.hr_id = hr_id;
        this.message = "用户来源：【示例应用】单品服务";
        // The preset is the string "2", not a number, matching the String type that every field of
        // this body uses.
        this.sync_other_machine = "2";
    }

    public String getHr_id() {
        return hr_id;
    }

    public String getMessage() {
        return message;
    }

    public String getSync_other_machine() {
        return sync_other_machine;
    }

    public void setHr_id(String hr_id) {
        this.hr_id = hr_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSync_other_machine(String sync_other_machine) {
        this.sync_other_machine = sync_other_machine;
    }
}

/*
 * Builds and reads the JSON payloads of custom chat messages. Each create method puts a fixed
 * description, an extension and a data value into a map, serializes it with the shared Gson
 * instance and passes the text to MessageInfoUtil.buildCustomMessage. On the reading side,
 * parseMsgExtra copies the JSON fields onto a MessageInfo. parseMsgType and the four-argument
 * parseExtra both call it first and then branch on the same description, extension and data
 * strings: one returns an integer layout code and the other a preview string, so a new description
 * needs a matching branch in each. parseNextElem derives a WaringMsg from a received V2TIMMessage.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.WaringMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.network.bean.InviteDetailData;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFactory {
    public static final String TAG = "MessageFactory";

    /**
     * Used both to serialize outgoing payloads and, in parseNextElem, to deserialize
     * InviteDetailData; it is public and non-final, so other code can replace it.
     */
    public static Gson gson = new Gson();

    /**
     * Carries extension "status" with empty data, which parseMsgType maps to 143; the one-argument
     * overload below leaves extension empty, so its messages map to 145 for the sender and 144 for
     * the receiver instead.
     */
    public static MessageInfo createResumeInvite() {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "invite");
        map.put("extension", "status");
        map.put("data", "");
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createResumeInvite(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "invite");
        map.put("extension", "");
        // A null argument is replaced by an empty string so that data stays a string value;
        // createResumeSend and several later factories pass their argument through unchanged.
        map.put("data", data == null ? "" : data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }


    /**
     * data is stored as plain text, and parseExtra shows it as the receiver's preview; when it is
     * empty, parseExtra builds an invitation line from the sender's nickname instead.
     */
    public static MessageInfo createResumeSend(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "send");
        map.put("extension", "");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }


    /**
     * 考官邀请面试
     */

    public static MessageInfo createInviteInterview(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "invite_interview");
        map.put("extension", "");
        // parseExtra later parses data as JSON and reads interview_expand_type from it; an empty
        // string fails that parse and yields the default online-invite label.
        map.put("data", data == null ? "" : data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    /**
     * Maps to 137 in parseMsgType for both sender and receiver.
     */
    public static MessageInfo createRefused() {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "refused");
        map.put("extension", "status");
        map.put("data", "");
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }


    /**
     * data is nested as an object; parseMsgExtra reads it back with optString, which yields its
     * JSON text, and parseExtra then reads positionname from that text for HR sessions.
     */
    public static MessageInfo createPosition(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "position");
        map.put("extension", "status");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createTipMsg(String data) {

        Map<String, Object> map = new HashMap<>();
        map.put("description", "tip");
        map.put("extension", "");
        map.put("data", data);
        // This is the only factory here that uses the two-argument buildCustomMessage, passing
        // false.
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map), false);
    }

    /**
     * Maps to 142 for the sender and 141 for the receiver; parseNextElem turns type 141 into a
     * WaringMsg that carries the sender flag.
     */
    public static MessageInfo createUserSend(Object data) {

        Map<String, Object> map = new HashMap<>();
        map.put("description", "userSend");
        map.put("extension", "");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createCourse(ClassInfo i) {

        Map<String, Object> map = new HashMap<>();
        map.put("description", "course");
        map.put("extension", "");
        // The ClassInfo is nested under data, but parseMsgExtra builds a ClassInfo only from a
        // top-level type key, so this payload is recognised through its course description, giving
        // 160.
        map.put("data", i);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createResumeVideoSend(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "userSendVideo");
        map.put("extension", "");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createYSZFQuestion(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "yszf_question");
        map.put("extension", "");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createYSZFService(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "yszf_service");
        map.put("extension", "");
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    /**
     * extension selects the step: send, accept, reject, edit, acceptEdit and rejectEdit each have
     * their own code and preview, and any other value falls out of the protocol branch to 128 and
     * the unsupported-type text.
     */
    public static MessageInfo createProtocol(String entension, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "protocol");
        map.put("extension", entension);
        map.put("data", data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }


    /**
     * A request and its answer share this shape: "success" or "fail" in data marks the reply, and
     * any other value marks the request. For example, "success" gives 131, while a null argument
     * becomes "" and gives 130 for the sender.
     */
    public static MessageInfo createMobile(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "exchange");
        map.put("extension", "mobile");
        map.put("data", data == null ? "" : data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    public static MessageInfo createWechat(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("description", "exchange");
        map.put("extension", "wechat");
        map.put("data", data == null ? "" : data);
        return MessageInfoUtil.buildCustomMessage(gson.toJson(map));
    }

    /**
     * 解析消息体的内容
     */

    public static String parseExtra(MessageInfo info, String selfNickname, String data) {
        // Takes the self flag from the message itself.
        return parseExtra(info, selfNickname, info.isSelf(), data);
    }

    /**
     * Returns false only when new JSONObject throws on data. It returns true whenever data parses,
     * even if none of the known keys is present, and in that case info is left unchanged.
     */
    public static boolean parseMsgExtra(MessageInfo info, String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            // The three key checks are independent, so one payload can set a warning, a ClassInfo
            // and the description fields together; is_waring becomes 0 when it is absent.
            if (jsonObject.has("waring_msg")) {
                int is_waring = jsonObject.optInt("is_waring");
                String warign = jsonObject.optString("waring_msg");
                info.setWaringMsg(new WaringMsg(is_waring, warign, 1));
            }

            // Any top-level type key, even an empty one, attaches a ClassInfo; missing fields
            // become empty strings or 0 through the opt getters.
            if (jsonObject.has("type")) {

                ClassInfo classInfo = new ClassInfo();
                classInfo.setUrl(jsonObject.optString("url"));
                classInfo.setImg(jsonObject.optString("img"));
                classInfo.setTitle(jsonObject.optString("title"));
                classInfo.setPresent_price(jsonObject.optString("present_price"));
                classInfo.setCourse_id(jsonObject.optInt("course_id"));
                classInfo.setCourse_type(jsonObject.optInt("course_type"));
                classInfo.setType(jsonObject.optString("type"));
                info.setClassInfo(classInfo);
            }

            if (jsonObject.has("description")) {
                String description = jsonObject.optString("description");
                String extension = jsonObject.optString("extension");
                // optString turns a nested object under data into its JSON text, which is why
                // later branches can parse mdata again with new JSONObject.
                String mdata = jsonObject.optString("data");
                info.setDescription(description);
                info.setExtension(extension);
                info.setData(mdata);
            }
            return true;
        }
        return false;
    }

    /**
     * 解析消息所属类型 用于约定好类型进行展示不同的布局
     */
    public static int parseMsgType(MessageInfo info, String selfNickname, String data) {
        LogLog.e(TAG, String.format("%s %s %s ", info.isSelf() + "", selfNickname, data));
        if (parseMsgExtra(info, data)) {
            String description = info.getDescription();
            String extension = info.getExtension();
            String mdata = info.getData();
            // A warning takes precedence over a course card, and both take precedence over the
            // description checks below; every unmatched path ends at 128.
            if (info.getWaringMsg() != null) {
                return 254;
            } else if (info.getClassInfo() != null) {
                return 160;
            }

            boolean isSelf = info.isSelf();
            // An empty or null nickname skips every description branch, so even a well-formed
            // payload falls through to 128.
            if (!TextUtils.isEmpty(selfNickname)) {
                if ("exchange".equals(description)) {
                    if ("mobile".equals(extension)) {
                        if ("success".equals(mdata)) {
                            return 131;
                        } else if ("fail".equals(mdata)) {
                            return 132;
                        } else return isSelf ? 130 : 129;
                    }

                    if ("wechat".equals(extension)) {
                        if ("success".equals(mdata)) {
                            return 135;
                        } else if ("fail".equals(mdata)) {
                            return 136;
                        } else
                            return isSelf ? 134 : 133;
                    }
                } else if ("refused".equals(description)) {
                    return 137;
                } else if ("position".equals(description)) {
                    // The result depends on the current login role rather than on the message: an
                    // HR session gets 139 and any other session gets 138.
                    if (UserInfo.getInstance().isHrLogin()) {
                        return 139;
                    }
                    return 138;
                } else if ("send".equals(description)) {
                    return 140;
                } else if ("userSend".equals(description)) {
                    return isSelf ? 142 : 141;
                } else if ("invite".equals(description)) {
                    if ("status".equals(extension))
                        return 143;
                    else {
                        return isSelf ? 145 : 144;
                    }
                } else if ("tip".equals(description)) return 255;
                else if ("yszf_welcome".equals(description)) return 253;
                else if ("protocol".equals(description)) {
                    // For example, extension "edit" gives 151 when sent by this user and 150 when
                    // received; an unknown extension leaves this chain without returning and
                    // reaches 128.
                    if ("send".equals(extension)) return isSelf?147:146;
                    else if ("accept".equals(extension)) return 148;
                    else if ("reject".equals(extension)) return 149;
                    else if ("edit".equals(extension)) return isSelf?151:150;
                    else if ("acceptEdit".equals(extension)) return 152;
                    else if ("rejectEdit".equals(extension)) return 153;
                } else if ("course".equals(description)) return 160;
                else if("userSendVideo".equals(description))return 161;
                else if ("yszf_question".equals(description)) return 162;
                else if ("yszf_service".equals(description)) return 163;
                else if ("offline_protocol".equals(description)) return  164;
                else if ("reject_offline_protocol".equals(description)) return  165;
                else if ("agree_offline_protocol".equals(description)) return  166;
                else if ("invite_interview".equals(description)) return 167;
            }
        }
        return 128;
    }

    /**
     * Text and image messages are checked for a trailing custom element that carries a warning.
     * Custom messages are rebuilt into a MessageInfo and handled by layout type: for 144, the
     * InviteDetailData parsed from data fills an interview reminder. A self-sent 254 or a null
     * detailData breaks out with nextElem still null, so null is returned, as it is for every
     * other element type.
     */
    public static WaringMsg parseNextElem(V2TIMMessage msg) {
        V2TIMElem nextElem = null;
        switch (msg.getElemType()) {
            case V2TIMElem.V2TIM_ELEM_TYPE_TEXT:
                nextElem = msg.getTextElem().getNextElem();
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_IMAGE:
                nextElem = msg.getImageElem().getNextElem();
                break;
            case V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM:
                MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
                if (info != null) {
                    if (info.getMsgType() == 144) {
                        InviteDetailData detailData = gson.fromJson(info.getData(), InviteDetailData.class);
                        if (detailData != null) {
                            String content = String.format("您跟%s的面试将在 %s 开始，请做好准备", detailData.getContact(), detailData.getInterview_time());
                            return new WaringMsg(0, content, 4);
                        }
                    } else if (info.getMsgType() == 141) {
                        return new WaringMsg(true, info.isSelf(), info.getMsgType());
                    } else if (info.getMsgType() == 254){
                        if (!info.isSelf())
                        return info.getWaringMsg();
                    } else
                        return new WaringMsg(true, info.isSelf(), info.getMsgType());


                }
                break;
        }

        if (nextElem instanceof V2TIMCustomElem) {
            V2TIMCustomElem customElem = (V2TIMCustomElem) nextElem;
            if (customElem != null) {
                try {
                    // The element bytes are turned into a String with the platform default charset
                    // and then URL-decoded as UTF-8 before JSON parsing; any failure is printed
                    // and null is returned.
                    String json = URLDecoder.decode(new String(customElem.getData()), "UTF-8");
                    JSONObject jsonObject = new JSONObject(json);
                    int is_waring = jsonObject.optInt("is_waring");
                    String waring_msg = jsonObject.optString("waring_msg");
                    // A warning is produced only for messages received from others and only when
                    // waring_msg is non-empty.
                    if (!TextUtils.isEmpty(waring_msg) && !msg.isSelf()) {
                        return new WaringMsg(is_waring, waring_msg, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取消息的名称
     */
    public static String parseExtra(MessageInfo info, String selfNickname, boolean isSelf, String data) {
        LogLog.e(TAG, String.format("%s %s %s %s ", info.isSelf() + "", isSelf + "", selfNickname, data));
        // Follows parseMsgType branch for branch but returns preview text. It uses the isSelf
        // argument rather than info.isSelf(), so a caller can pick which side's wording to show.
        if (parseMsgExtra(info, data)) {
            String description = info.getDescription();
            String extension = info.getExtension();
            String mdata = info.getData();
            // A warning's text or a course title is returned first, in the same order as the 254
            // and 160 checks in parseMsgType.
            if (info.getWaringMsg() != null) return info.getWaringMsg().waring_msg;
            else if (info.getClassInfo() != null) return info.getClassInfo().getTitle();

            LogLog.e(TAG, String.format("%s %s %s", description, extension, mdata));
            if (!TextUtils.isEmpty(selfNickname)) {

                if ("exchange".equals(description)) {
                    if ("mobile".equals(extension)) {
                        if ("success".equals(mdata)) {

                            return (isSelf ? "您" : "对方") + "已同意与对方交换手机";
                        } else if ("fail".equals(mdata)) {
                            return (isSelf ? "您" : "对方") + "已拒绝与对方交换手机";
                        } else
                            return isSelf ? "交换手机请求已发送" : "[交换手机邀请]";
                    }

                    if ("wechat".equals(extension)) {
                        if ("success".equals(mdata)) {
                            return (isSelf ? "您" : "对方") + "已同意与对方交换微信";
                        } else if ("fail".equals(mdata)) {
                            return (isSelf ? "您" : "对方") + "已拒绝与对方交换微信";
                        } else
                            return isSelf ? "交换微信请求已发送" : "[交换微信邀请]";
                    }
                } else if ("refused".equals(description)) {

                    return "简历不合适";
                } else if ("position".equals(description)) {
                    // For HR sessions the position name is read from the JSON in data; malformed
                    // JSON still yields the label, with an empty name.
                    if (UserInfo.getInstance().isHrLogin()) {
                        try {
                            JSONObject jsonObject = new JSONObject(mdata);
                            String positionName = jsonObject.optString("positionname");
                            return "正在沟通的职位：" + positionName;

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return "正在沟通的职位：";
                        }

                    } else {
                        return isSelf ? "[发送职位状态]" : "[收到职位状态]";
                    }

                } else if ("send".equals(description)) {
                    // info.getTimMessage() is used only when data is empty, so a send payload that
                    // carries text never reads the IM message.
                    String msg = TextUtils.isEmpty(mdata)?"【邀请投递】"+info.getTimMessage().getNickName() + "诚邀您投递" : mdata;
                    return isSelf ? "简历投递邀请已发送" : msg;
                } else if ("userSend".equals(description)) {
                    return isSelf ? "您已发送简历" : "[收到简历]";
                } else if ("invite".equals(description)) {

                    if ("status".equals(extension)){
                      return   isSelf ? "简历投递邀请已发送" : info.getTimMessage().getNickName() + "邀请您投递";
                    }else {
                            // The name starts as the sender's nickname. It is replaced by
                            // positionname once data parses (empty if that key is missing), then
                            // by position.shortname when that is non-empty; on a parse error the
                            // nickname remains.
                            String positionName = info.getTimMessage().getNickName();
                        try {
                            JSONObject jsonObject = new JSONObject(mdata);
                            positionName = jsonObject.optString("positionname");
                            JSONObject  jsonPosition = jsonObject.optJSONObject("position");
                            if (jsonPosition != null  && !TextUtils.isEmpty(jsonPosition.optString("shortname"))){
                                positionName = jsonPosition.optString("shortname");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return isSelf ? "您发起了面试邀请" : "【邀请面试】【"+positionName+"】诚邀您参加面试";

                    }
                } else if ("tip".equals(description)) {
                    return mdata;
                } else if ("yszf_welcome".equals(description)) {
                    return mdata;
                } else if ("protocol".equals(description)) {
                    if ("send".equals(extension)) return isSelf?"您已发送实习协议":"[对方邀您签订实习协议]";
                    else if ("accept".equals(extension)) return isSelf? "您已成功签订实习协议":"对方签订实习协议";
                    else if ("reject".equals(extension)) return isSelf? "您拒绝功签订实习协议":"对方拒绝签订实习协议";
                     else if ("edit".equals(extension)) return isSelf?"[修改实习协议申请]":"[实习协议修改申请]";
                    else if ("acceptEdit".equals(extension))return isSelf?"您同意修改实习协议":"对方同意修改实习协议";
                    else if ("rejectEdit".equals(extension)) return isSelf?"您拒绝修改协议":"对方拒绝修改协议";

                } else if ("course".equals(description)) return isSelf ? "发送课程" : "收到课程";
                else if ("userSendVideo".equals(description))return isSelf?"[发送视频简历]":"[收到视频简历]";
                else if ("yszf_question".equals(description)) return isSelf?"[发送想问]":"[猜您想问]";
                else if ("yszf_service".equals(description)){
                    // Shows the title from the JSON data in brackets, and a missing title gives
                    // "[]"; the sender-dependent label is used only when data is not valid JSON.
                    try {
                        JSONObject jsonObject = new JSONObject(mdata);
                        String title =jsonObject.optString("title");
                        return "["+title+"]";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return isSelf?"[发送产品]":"[收到产品]";
                }
                else if ("offline_protocol".equals(description)) return "[收到线下协议]";
                else if ("reject_offline_protocol".equals(description)) return "[拒绝线下协议]";
                else if ("agree_offline_protocol".equals(description)) return "[同意线下协议]";
                else if ("invite_interview".equals(description)) {
                    try {
                        JSONObject jsonObject =new JSONObject(mdata);
                        // A type of 0 or a missing type gives the online-invite label, 2 the voice
                        // variant and any other number the video variant; unparseable data also
                        // gives the online label.
                        int type = jsonObject.optInt("interview_expand_type");
                        if (type==0){
                            return "线上面试邀请";
                        }else {
                            return "面试邀请·"+(type==2?"语音面试":"视频面试");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return "线上面试邀请";
                }
            }
        }
        // Reached for invalid JSON, an empty nickname, an unknown description, or an exchange or
        // protocol payload whose extension matches none of the listed values.
        return "[暂不支持该消息类型，请更新到最新版本]";
    }
}

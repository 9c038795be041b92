/*
 * Turns the conversation lists produced by ConversationManagerUtils into React Native arrays and
 * delivers them to JavaScript. The user, class and teacher lists are each converted with their own
 * type number, 1, 2 or 3. When isCallback is set, each array goes to a pending one-shot callback
 * on IMModule that is then cleared; otherwise all three are emitted as events.
 */
package app.im.react;

import com.facebook.react.bridge.WritableArray;
import com.tencent.qcloud.tim.uikit.helper.ConversationManagerUtils;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.lanvinex.flyapp.tencent.rn.IMModule;

import java.util.List;

public class ConversationListener implements ConversationManagerUtils.IConversationListener {

    private final IMModule module;

    public ConversationListener(IMModule module) {
        this.module = module;
    }

    @Override
    public boolean emitList(List<ConversationInfo> allConversationInfoList, List<ConversationInfo> userConversationInfoList, List<ConversationInfo> classConversationInfoList, List<ConversationInfo> teacherConversationInfoList, boolean haveTeacher, boolean isCallback) {
        final WritableArray userArr = module.createList(userConversationInfoList, 1);
        final WritableArray classArr = module.createList(classConversationInfoList, 2);
        final WritableArray teacherArr = module.createList(teacherConversationInfoList, 3);

        LogLog.e("ZXIMManager", "userArr:" + userArr);
        LogLog.e("ZXIMManager", "classArr:" + classArr);
        LogLog.e("ZXIMManager", "teacherArr:" + teacherArr);

        // Only callbacks still set are invoked, and each is nulled after use because a React
        // Native callback may be invoked only once.
        if (isCallback) {
            try {
                if (module.userListenerCcallback != null) {
                    module.userListenerCcallback.invoke(userArr);
                    module.userListenerCcallback = null;
                }

                if (module.classListenerCcallback != null) {
                    module.classListenerCcallback.invoke(classArr);
                    module.classListenerCcallback = null;
                }

                if (module.teacherListenerCcallback != null) {
                    module.teacherListenerCcallback.invoke(teacherArr);
                    module.teacherListenerCcallback = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // Events go out in the order teacher, user, class; these names must match the
            // listeners registered in JavaScript.
            module.emit("EventEmitter_YSZFConversationForRN", teacherArr);
            module.emit("EventEmitter_ConversationForRN", userArr);
            module.emit("EventEmitter_ClassConversationForRN", classArr);
        }


        // Always returns true; the shown code never signals refusal.
        return true;
    }
}

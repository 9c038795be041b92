package com.lanvinex.flyapp.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.launch.RnHost;
import com.lanvinex.flyapp.tencent.im.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** The "ZXIMManager" module as the JS bundle calls it, and the chat screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    static final BackendServer SERVER = Backend.start();

    MainActivity main;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try { Thread.sleep(300); } catch (InterruptedException ignored) { }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    RnHost login(String id) throws Exception {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RnHost js = new RnHost().listen();
        String server = System.getProperty("flyapp.server") + "/";
        js.call("ZXIMManager", "setNet", id.startsWith("hr_")
                ? "[{\"api\":\"" + server + "\",\"header\":{\"UID\":\"15\",\"token\":\"seed-hr-15\",\"authorize\":\"hr\"}}]"
                : "[{\"api\":\"" + server + "\",\"header\":{\"UID\":\"" + id.substring(5) + "\",\"token\":\"seed-user-" + id.substring(5) + "\"},\"sign\":{\"class_api\":\"" + server + "\"}}]");
        js.call("ZXIMManager", "login", "[{\"id\":\"" + id + "\",\"sig\":\"sig\"}]");
        return js;
    }

    static void send(ChatActivity screen, String text) {
        ChatLayout layout = screen.findViewById(R.id.chat_layout);
        layout.getInputLayout().mTextInput.setText(text);
        layout.getInputLayout().mSendTextButton.performClick();
        idle();
    }

    /** The last list JS got as EventEmitter_ConversationForRN. */
    static ReadableArray lastList(RnHost js) {
        ReadableArray list = null;
        for (Object[] e : js.events) if ("EventEmitter_ConversationForRN".equals(e[0])) list = (ReadableArray) e[1];
        return list;
    }

    /** ZXIMManager.chat as JS calls it; the chat screen is started the way ChatFactory.chat starts it. */
    ChatActivity chat(RnHost js, String peer, String name) throws Exception {
        // The module outlives a test while Robolectric's clock starts again, so its 2 s throttle starts over too.
        ((com.lanvinex.flyapp.tencent.rn.IMModule) js.module("ZXIMManager")).preChatTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        js.call("ZXIMManager", "chat", "[{\"id\":\"" + peer + "\",\"name\":\"" + name + "\",\"picture\":\"\",\"positionId\":42}]");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(js.log + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), started);
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        idle();
        return activity;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void loginSetsProfileAndLogoutEnds() throws Exception {
        RnHost js = login("user_1001");
        assertEquals(true, js.callbacks.get(0)[0]);
        assertEquals("user_1001", V2TIMManager.getInstance().getLoginUser());
        js.call("ZXIMManager", "setUserInfo", "[{\"userName\":\"张晓明\",\"picture\":\"http://p/1.png\"}]");
        js.call("ZXIMManager", "logout", "[]");
        assertEquals(true, js.callbacks.get(1)[0]);
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void hrMessageReachesTheUsersListAndBothChats() throws Exception {
        RnHost hr = login("hr_15");
        ChatActivity hrScreen = chat(hr, "user_1001", "张晓明");
        assertEquals("true", hr.callbacks.get(hr.callbacks.size() - 1)[0]);
        assertTrue(texts(hrScreen.getWindow().getDecorView()).contains("张晓明"));
        send(hrScreen, "您好，看到您的简历了");
        assertTrue(texts(hrScreen.getWindow().getDecorView()).contains("您好，看到您的简历了"));
        hrScreen.finish();

        RnHost js = login("user_1001");
        js.call("ZXIMManager", "getMsgList", "[0, 20]");
        idle();
        ReadableMap item = lastList(js).getMap(0);
        assertEquals("hr_15", item.getString("userID"));
        assertEquals("您好，看到您的简历了", item.getString("subTitle"));
        assertEquals(1, item.getInt("unreadCount"));

        ChatActivity screen = chat(js, "hr_15", "王经理");
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("王经理"));
        assertTrue(shown.contains("您好，看到您的简历了"));
        send(screen, "您好，我想了解这个职位");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("您好，我想了解这个职位"));
    }

    @Test
    public void listPinReadAndRemove() throws Exception {
        RnHost hr = login("hr_15");
        send(chat(hr, "user_1001", "张晓明"), "在吗");
        RnHost js = login("user_1001");
        js.call("ZXIMManager", "getMsgList", "[0, 20]");
        idle();
        String id = lastList(js).getMap(0).getString("conversationID");
        js.call("ZXIMManager", "msgTopMost", "[\"" + id + "\", true]");
        js.call("ZXIMManager", "msgAsRead", "[0]");
        idle();
        ReadableMap item = lastList(js).getMap(0);
        assertTrue(item.getBoolean("isOnTop"));
        assertEquals(0, item.getInt("unreadCount"));
        js.call("ZXIMManager", "msgRemove", "[0, \"" + id + "\", \"ChatSettingScene\"]");
        Object[] deleted = null;
        for (Object[] e : js.events) if ("EventEmitter_DeleteConversationForRN".equals(e[0])) deleted = e;
        assertEquals(id, deleted[1]);
    }

    @Test
    public void sendMsgPositionCardReachesThePeer() throws Exception {
        RnHost js = login("hr_15");
        js.call("ZXIMManager", "sendMsg", "[{\"type\":\"position\",\"imId\":\"user_1001\",\"data\":{\"positionid\":42,\"positionname\":\"Android 开发实习生\",\"minsalary\":4000,\"maxsalary\":6000}}]");
        RnHost user = login("user_1001");
        ChatActivity screen = chat(user, "hr_15", "王经理");
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("Android 开发实习生"));
    }

    @Test
    public void blockAndUnblock() throws Exception {
        RnHost js = login("user_1001");
        js.call("ZXIMManager", "setBlackList", "[\"hr_15\", true]");
        assertEquals("", js.callbacks.get(js.callbacks.size() - 1)[0]);
        assertTrue(app.im.react.BlackListManager.getInstance().blackList.containsKey("hr_15"));
        js.call("ZXIMManager", "setBlackList", "[\"hr_15\", false]");
        assertEquals("", js.callbacks.get(js.callbacks.size() - 1)[0]);
        assertTrue(!app.im.react.BlackListManager.getInstance().blackList.containsKey("hr_15"));
    }

    @Test
    public void userSendsAResumeFromTheChat() throws Exception {
        RnHost js = login("user_1001");
        ChatActivity screen = chat(js, "hr_15", "王经理");
        screen.findViewById(R.id.chat_send_resume).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("张晓明的在线简历"));
        dialog.findViewById(R.id.dialog_send).performClick();
        idle();
        assertEquals(1, SERVER.getStore().deliveries.size());
        assertEquals(42L, SERVER.getStore().deliveries.get(0).get("position_id"));
    }

    @Test
    public void forceOfflineLogsOutAndShowsTheTip() throws Exception {
        RnHost js = login("user_1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        V2TIMManager.getInstance().loginElsewhere("user_1001");
        idle();
        boolean emitted = false;
        for (Object[] e : js.events) emitted |= "EventEmitter_IMLogoutForRN".equals(e[0]);
        assertTrue(emitted);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的帐号已在其它终端登录"));
    }

    @Test
    public void jsResumeSendPicksAResume() throws Exception {
        RnHost js = login("user_1001");
        js.call("ZXRNManager", "resumeSend", "[0, {\"positiontype\":1,\"positionname\":\"Android 开发实习生\"}]");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) dialog.findViewById(R.id.list_1)).getChildAt(0).findViewById(R.id.cb).performClick();
        dialog.findViewById(R.id.dialog_send).performClick();
        ReadableMap picked = (ReadableMap) js.callbacks.get(js.callbacks.size() - 1)[0];
        assertEquals(501, picked.getInt("id"));
    }

    /** Launch code the chat asked SecondMainActivity for, after a tap. */
    static int launched(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("com.lanvinex.flyapp.tencent.activity.SecondMainActivity", next.getComponent().getClassName());
        return next.getIntExtra("content_type", -1);
    }

    @Test
    public void chatScreenSettingsAndBack() throws Exception {
        RnHost js = login("user_1001");
        ChatActivity screen = chat(js, "hr_15", "王经理");
        ChatLayout layout = screen.findViewById(R.id.chat_layout);
        ((com.tencent.qcloud.tim.uikit.component.TitleBarLayout) layout.getTitleBar()).rightGroup.performClick();
        assertEquals(0, launched(screen));
        ((com.tencent.qcloud.tim.uikit.component.TitleBarLayout) layout.getTitleBar()).leftTitle.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hrInvitesAndOpensTheResume() throws Exception {
        RnHost hr = login("hr_15");
        hr.call("ZXIMManager", "setUserInfo", "[{\"userName\":\"王经理\",\"picture\":\"\"}]");
        ChatActivity screen = chat(hr, "user_1001", "张晓明");
        screen.findViewById(R.id.chat_invited).performClick();
        idle();
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("简历投递邀请已发送"));
        screen.findViewById(R.id.chat_resume_info).performClick();
        assertEquals(9, launched(screen));
    }

    @Test
    public void userAsksToExchangePhoneAfterTheHrReplied() throws Exception {
        send(chat(login("user_1001"), "hr_15", "王经理"), "您好");
        send(chat(login("hr_15"), "user_1001", "张晓明"), "您好，请讲");
        ChatActivity screen = chat(login("user_1001"), "hr_15", "王经理");
        screen.findViewById(R.id.chat_phone).performClick();
        idle();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("交换联系方式的请求已发送"));
        assertEquals(0L, SERVER.getStore().conversation(1001, 15).get("user_exchange_mobile"));
    }

    /**
     * With no WeChat id on file the user types one; once it is kept on the resume the exchange request goes out.
     * The HR, with none either, agrees by typing one: it is kept on the HR and the agreement goes out.
     */
    @Test
    public void userTypesAWeChatIdToExchangeIt() throws Exception {
        server.Store store = SERVER.getStore();
        send(chat(login("user_1001"), "hr_15", "王经理"), "您好");
        java.util.Map<String, Object> before = new java.util.LinkedHashMap<>(store.conversation(1001, 15));
        try {
            send(chat(login("hr_15"), "user_1001", "张晓明"), "您好，请讲");
            ChatActivity screen = chat(login("user_1001"), "hr_15", "王经理");
            screen.findViewById(R.id.chat_bar_user_view).findViewById(R.id.chat_weichat).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.dialog_editor)).setText("xiaoming_wx");
            dialog.findViewById(R.id.btn_pos).performClick();
            until(() -> texts(screen.getWindow().getDecorView()).contains("交换联系方式的请求已发送")
                    && Long.valueOf(0).equals(store.conversation(1001, 15).get("user_exchange_wechat")));
            assertTrue(texts(screen.getWindow().getDecorView()).contains("交换联系方式的请求已发送"));
            assertEquals(0L, store.conversation(1001, 15).get("user_exchange_wechat"));
            assertEquals("xiaoming_wx", store.resumes.get(0).get("wechat"));

            ChatActivity hr = chat(login("hr_15"), "user_1001", "张晓明");
            com.tencent.qcloud.tim.uikit.network.RequestData.setTokenId("", ""); // the HR's app signs no user in
            View agree = null;
            for (View v : views(hr.getWindow().getDecorView())) if (v.getId() == R.id.msg_agree && v.isShown()) agree = v;
            agree.performClick();
            dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.dialog_editor)).setText("wang-hr_0088");
            dialog.findViewById(R.id.btn_pos).performClick();
            until(() -> Long.valueOf(1).equals(store.conversation(1001, 15).get("admin_exchange_wechat")));
            assertEquals(1L, store.conversation(1001, 15).get("admin_exchange_wechat"));
            assertEquals("wang-hr_0088", store.hrs.get("15").get("wechat"));
        } finally {
            synchronized (store) {
                store.conversation(1001, 15).putAll(before);
                store.resumes.get(0).remove("wechat");
                store.hrs.get("15").remove("wechat");
            }
        }
    }

    @Test
    public void commonPhrasesFillTheInput() throws Exception {
        RnHost js = login("user_1001");
        ChatActivity screen = chat(js, "hr_15", "王经理");
        ChatLayout layout = screen.findViewById(R.id.chat_layout);
        layout.getInputLayout().mChangInputButton.performClick();
        idle();
        View phrase = null;
        for (View v : views(layout.getInputLayout().mInputPanelLayout)) {
            if (v instanceof TextView && "您好，我对这个职位很感兴趣，方便聊聊吗？".equals(((TextView) v).getText().toString())) phrase = v;
        }
        assertNotNull(phrase);
        phrase.performClick();
        assertEquals("您好，我对这个职位很感兴趣，方便聊聊吗？", layout.getInputLayout().mTextInput.getText().toString());
    }

    /** A user's first chat about a position sends its card, which names the area, degree and salary. */
    @Test
    public void firstChatAboutAPositionSendsItsCard() throws Exception {
        try {
            ChatActivity screen = chat(login("user_1002"), "hr_15", "王经理");
            until(() -> texts(screen.getWindow().getDecorView()).contains("4000-6000"));
            List<String> shown = texts(screen.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Android 开发实习生", "4000-6000", "北京", "本科")));
        } finally {
            synchronized (SERVER.getStore()) {
                SERVER.getStore().conversations.remove(SERVER.getStore().conversation(1002, 15));
            }
        }
    }

    @Test
    public void positionCardOpensThePosition() throws Exception {
        RnHost hr = login("hr_15");
        hr.call("ZXIMManager", "sendMsg", "[{\"type\":\"position\",\"imId\":\"user_1001\",\"data\":{\"positionid\":42,\"positiontype\":1,\"positionname\":\"Android 开发实习生\"}}]");
        RnHost js = login("user_1001");
        ChatActivity screen = chat(js, "hr_15", "王经理");
        View card = null;
        for (View v : views(screen.getWindow().getDecorView())) if (v.getId() == R.id.msg_layout && v.isShown()) card = v;
        card.performClick();
        assertEquals(12, launched(screen));
    }

    static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The settings screen (SecondMainActivity) the chat opens, started as Android starts it. */
    com.lanvinex.flyapp.tencent.activity.SecondMainActivity settings(ChatActivity screen) {
        ChatLayout layout = screen.findViewById(R.id.chat_layout);
        ((com.tencent.qcloud.tim.uikit.component.TitleBarLayout) layout.getTitleBar()).rightGroup.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(com.lanvinex.flyapp.tencent.activity.SecondMainActivity.class, next).setup().get();
    }

    @Test
    public void popToRootClosesTheSecondScreenForGood() throws Exception {
        RnHost js = login("user_1001");
        com.lanvinex.flyapp.tencent.activity.SecondMainActivity second = settings(chat(js, "hr_15", "王经理"));
        assertEquals("ReactFlyAppIM", second.getMainComponentName());
        js.call("ZXIMManager", "popToRoot", "[]");
        assertTrue(second.isFinishing());
        assertTrue(shadowOf(second).getResultIntent().getBooleanExtra("finish", false));
    }

    @Test
    public void forceOfflineClosesTheSecondScreenWithLogout() throws Exception {
        RnHost js = login("user_1001");
        com.lanvinex.flyapp.tencent.activity.SecondMainActivity second = settings(chat(js, "hr_15", "王经理"));
        V2TIMManager.getInstance().loginElsewhere("user_1001");
        idle();
        assertTrue(second.isFinishing());
        assertTrue(shadowOf(second).getResultIntent().getBooleanExtra("logout", false));
    }

    @Test
    public void serviceConsultingSendsTheServiceCard() throws Exception {
        ChatActivity screen = teacherChat(login("user_1001"));
        assertTrue(screen.findViewById(R.id.input_pop).isShown());
        assertEquals("简历精修", ((TextView) screen.findViewById(R.id.pop_title)).getText().toString());
        screen.findViewById(R.id.pop_send).performClick();
        idle();
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("一对一修改简历"));
    }

    /** The HR opens, collects and refuses the resume a user sent; the user's chat reads the status (and offers the VIP package). */
    @Test
    public void hrCollectAndRefusalReachTheUsersChat() throws Exception {
        server.Store store = SERVER.getStore();
        java.util.Map<String, Object> before = new java.util.LinkedHashMap<>(store.conversation(1010, 15));
        try {
            ChatActivity user = chat(login("user_1010"), "hr_15", "王经理");
            user.findViewById(R.id.chat_send_resume).performClick();
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_send) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_send).performClick();
            until(() -> server.Store.num(store.conversation(1010, 15), "company_resume_id") != 0);
            ChatActivity hr = chat(login("hr_15"), "user_1010", "赵同学");
            until(() -> "收藏TA".equals(((TextView) hr.findViewById(R.id.chat_collect_text)).getText().toString()));
            assertEquals(2, server.Store.num(store.conversation(1010, 15), "company_resume_status")); // opened
            hr.findViewById(R.id.chat_collect).performClick();
            until(() -> "已收藏".equals(((TextView) hr.findViewById(R.id.chat_collect_text)).getText().toString()));
            assertEquals(1, server.Store.num(store.conversation(1010, 15), "company_resume_status")); // collected
            ChatActivity again = chat(login("user_1010"), "hr_15", "王经理");
            until(() -> again.findViewById(R.id.input_vip_package).isShown());
            assertTrue(again.findViewById(R.id.input_vip_package).isShown());
            chat(login("hr_15"), "user_1010", "赵同学").findViewById(R.id.chat_unavable).performClick();
            until(() -> server.Store.num(store.conversation(1010, 15), "company_resume_status") == 3);
            assertEquals(3, server.Store.num(store.conversation(1010, 15), "company_resume_status")); // 不合适
        } finally {
            synchronized (store) {
                store.conversation(1010, 15).putAll(before);
                store.deliveries.removeIf(d -> server.Store.num(d, "user_id") == 1010);
                store.resumeCollects.clear();
            }
        }
    }

    /** A user who bought a teacher's service is offered to rate it in the chat; the rating is kept and not offered again. */
    @Test
    public void ratingABoughtServiceIsKept() throws Exception {
        server.Store store = SERVER.getStore();
        synchronized (store) {
            store.paid.put("1001", new java.util.LinkedHashMap<>(java.util.Map.of("services", List.of("7")))); // paid by the test alone
        }
        try {
            ChatActivity screen = teacherChat(login("user_1001"));
            until(() -> screen.findViewById(R.id.input_evaluate).isShown());
            screen.findViewById(R.id.input_evaluate).performClick();
            Dialog rating = ShadowDialog.getLatestDialog();
            ((android.widget.RatingBar) rating.findViewById(R.id.ratingbar)).setRating(5);
            ((TextView) rating.findViewById(R.id.dialog_editor)).setText("讲得很清楚");
            rating.findViewById(R.id.dialog_sure_btn).performClick();
            until(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(!rating.isShowing() && !screen.findViewById(R.id.input_evaluate).isShown());
            ChatActivity again = teacherChat(login("user_1001"));
            idle();
            assertTrue(!again.findViewById(R.id.input_evaluate).isShown());
            synchronized (store) {
                assertEquals("5 讲得很清楚", store.productComments.get(0).get("star") + " " + store.productComments.get(0).get("comment"));
            }
        } finally {
            synchronized (store) {
                store.paid.remove("1001");
            }
        }
    }

    /** The chat with teacher 7 about a service, as ZXIMManager.chat opens it. */
    ChatActivity teacherChat(RnHost js) throws Exception {
        ((com.lanvinex.flyapp.tencent.rn.IMModule) js.module("ZXIMManager")).preChatTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        js.call("ZXIMManager", "chat", "[{\"id\":\"teacher_7\",\"name\":\"张老师\",\"picture\":\"\",\"yszf\":{\"id\":7,\"type\":\"resume_diagnosis\",\"title\":\"简历精修\",\"content\":\"一对一修改简历\",\"price\":\"99\",\"img_url\":\"\",\"web_url\":\"\",\"url\":\"\"}}]");
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    @Test
    public void videoCallOpensTheCallScreen() throws Exception {
        RnHost js = login("hr_15");
        js.call("ZXIMManager", "callVideo", "[{\"im_id\":\"user_1001\",\"data\":{\"company_resume_id\":0,\"position_id\":42,\"group_id\":\"\"}}]");
        assertTrue(js.log.toString(), js.log.contains("RESOLVE null")); // JS awaiting the call goes on
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity", next.getComponent().getClassName());
        android.app.Activity call = Robolectric.buildActivity(com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity.class, next).setup().get();
        assertTrue(texts(call.getWindow().getDecorView()).contains("视频通话：正在呼叫 user_1001"));
    }

    @Test
    public void hrSharesTheResumeToWeChat() throws Exception {
        ChatActivity screen = chat(login("hr_15"), "user_1010", "赵同学");
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        until(() -> screen.findViewById(R.id.hr_sex).getBackground() != null);
        // The bar names the user's city, class, degree, age and expected salary from the resume.
        int age = java.time.Period.between(java.time.LocalDate.of(2003, 9, 1), java.time.LocalDate.now()).getYears();
        assertEquals("深圳 | 应届生 | 大专 | " + age + "岁 | 3000以下",
                ((TextView) screen.findViewById(R.id.chat_resume_info_desc)).getText().toString());
        screen.findViewById(R.id.chat_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_video_share_wechat).performClick();
        until(() -> "分享成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper run until the condition holds (up to 20 s of real time). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The first row a list (RecyclerView) shows, once it shows one, tapped. */
    static void tapFirst(View list) throws InterruptedException {
        until(() -> ((android.view.ViewGroup) list).getChildCount() > 0);
        ((android.view.ViewGroup) list).getChildAt(0).performClick();
    }

    @Test
    public void checkLeagueAttachesTheUserToASchoolLeague() throws Exception {
        RnHost js = login("user_1010");
        js.call("ZXRNManager", "checkLeague", "[{\"positiontype\":3,\"positionname\":\"团委助理\"}]");
        // Other dialogs of the main screen may show first: wait for the league dialog itself.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_school_name) != null);
        Dialog league = ShadowDialog.getLatestDialog();
        league.findViewById(R.id.view_school_name).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        android.app.Activity selector = Robolectric.buildActivity(com.tencent.qcloud.tim.uikit.component.SelectorActivity.class, pick.intent).setup().get();
        ((TextView) selector.findViewById(R.id.search)).setText("示例");
        selector.findViewById(R.id.search_btn).performClick();
        tapFirst(selector.findViewById(R.id.recycler_view));
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals("示例大学", ((TextView) league.findViewById(R.id.school_name)).getText().toString());
        league.findViewById(R.id.view_college_name).performClick();
        until(() -> ShadowDialog.getLatestDialog() != league);
        tapFirst(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        ((TextView) league.findViewById(R.id.profession_name)).setText("软件工程");
        ((TextView) league.findViewById(R.id.student_id)).setText("2021001");
        int before = js.callbacks.size();
        league.findViewById(R.id.dialog_sure_btn).performClick();
        until(() -> js.callbacks.size() > before);
        assertEquals("挂靠团委成功", js.callbacks.get(js.callbacks.size() - 1)[0]);
        assertEquals("1201", SERVER.getStore().leagueAuth.get("1010").get("leagueid"));
    }

    @Test
    public void previewOfAVideoResumeOpensThePlayer() throws Exception {
        RnHost js = login("user_1010");
        js.call("ZXRNManager", "resumeSend", "[0, {\"positiontype\":1,\"positionname\":\"Android 开发实习生\"}]");
        idle();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_2) != null);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.list_2)).getChildAt(0).findViewById(R.id.preview).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("https://video.example/q-1010-intro.mp4", next.getParcelableExtra("camera_video_path").toString());
        android.app.Activity player = Robolectric.buildActivity(com.tencent.qcloud.tim.uikit.component.video.NewVideoViewActivity.class, next).setup().get();
        assertTrue(texts(player.getWindow().getDecorView()).contains("自我介绍.mp4"));
    }

    @Test
    public void holdToTalkSendsTheRecording() throws Exception {
        ChatActivity screen = chat(login("user_1010"), "hr_15", "王经理");
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ((ChatLayout) screen.findViewById(R.id.chat_layout)).getInputLayout().mAudioInputSwitchButton.performClick();
        idle();
        View talk = screen.findViewById(R.id.chat_voice_view);
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        until(() -> texts(screen.getWindow().getDecorView()).contains("[语音]"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("[语音]"));
    }

    @Test
    public void customMessageOnTheMainScreenGoesToJs() throws Exception {
        RnHost js = login("user_1010");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String card = "{\"type\":\"position\",\"positionname\":\"Android 开发实习生\"}";
        V2TIMManager.getMessageManager().sendMessageFrom("hr_16", V2TIMManager.getMessageManager().createCustomMessage(java.net.URLEncoder.encode(card, "UTF-8").getBytes()), "user_1010");
        idle();
        Object[] custom = null;
        for (Object[] e : js.events) if ("EventEmitter_IMCustomMessageForRN".equals(e[0])) custom = e;
        assertEquals(card, custom[1]);
    }
}

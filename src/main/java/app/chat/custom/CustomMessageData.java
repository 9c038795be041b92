package app.chat.custom;

/**
 * Gson serialises these public fields by name, so renaming one changes the message JSON.
 */
public class CustomMessageData {
    public String type = "text_link";// 自定义 消息 类型
    public String text = "欢迎加入云通信IM大家庭！";// 自定义 消息 文本内容
    public String link = "https://cloud.tencent.com/document/product/269/3794";// 自定义 消息 链接 地址
    public int version = 0;
}

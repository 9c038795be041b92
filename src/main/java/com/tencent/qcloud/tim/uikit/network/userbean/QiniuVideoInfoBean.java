package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

/**
 * 七牛视频信息：各个流的类型和尺寸
 */
public class QiniuVideoInfoBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<StreamsBean> streams;

        public List<StreamsBean> getStreams() {
            return streams;
        }

        public static class StreamsBean {
            public String codec_type;
            public int width;
            public int height;
            /**
             * Whether the stream is stored rotated by 90 degrees.
             */
            public boolean rotate;

            public String getCodec_type() {
                return codec_type;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public boolean isRotate() {
                return rotate;
            }
        }
    }
}

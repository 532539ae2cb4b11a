package com.prilania.textreading.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** The channel that the app ships on. */
    public static String a = "official";
    /** The privacy policy. */
    public static String b = "本应用不收集个人信息，收藏和分享的图片只存在本机。";
    /** The user agreement. */
    public static String c = "您可以免费阅读、收藏和分享本应用中的句子与摘录。";
}
